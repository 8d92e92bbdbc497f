// Stand-in for the queue client's message body stream: reads the body of a received message.
package com.ibm.mq.data;

import java.io.IOException;
import java.io.InputStream;

public class MQDataInputStream extends InputStream {

    private final InputStream body;

    public MQDataInputStream(InputStream body) {
        this.body = body;
    }

    public int read() throws IOException {
        return body.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return body.read(b, off, len);
    }

    public void close() throws IOException {
        body.close();
    }
}
