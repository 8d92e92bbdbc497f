// Stand-in for the queue binding's function selector base type: the binding hands each message's
// descriptor, format, headers and body to generateEISFunctionName and calls the operation it names.
package com.ibm.websphere.sca.mq.selector;

import java.io.IOException;
import java.util.List;

import com.ibm.mq.data.MQDataInputStream;
import com.ibm.websphere.sca.mq.structures.MQMD;

import commonj.connector.runtime.SelectorException;

public abstract class MQFunctionSelector {

    public abstract String generateEISFunctionName(MQMD md, String format, List headers, MQDataInputStream body) throws IOException, SelectorException;
}
