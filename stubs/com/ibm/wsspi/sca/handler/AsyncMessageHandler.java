// Stand-in for the host's SCA container SPI: a message handler that may answer asynchronously.
package com.ibm.wsspi.sca.handler;

import com.ibm.wsspi.sca.message.Message;

public interface AsyncMessageHandler extends MessageHandler {
	boolean isAsync(Message message);
}
