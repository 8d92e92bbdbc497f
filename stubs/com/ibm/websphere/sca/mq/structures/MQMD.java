// Stand-in for the queue message descriptor; only the reply-to queue is read.
package com.ibm.websphere.sca.mq.structures;

public class MQMD {

    private String replyToQ;

    public String getReplyToQ() {
        return replyToQ;
    }

    public void setReplyToQ(String replyToQ) {
        this.replyToQ = replyToQ;
    }
}
