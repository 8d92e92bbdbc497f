// Stand-in for the host's SCA container SPI: the handler of an implementation type; the container hands it each message for a component of that type and sends on what it returns.
package com.ibm.wsspi.sca.handler;

import com.ibm.wsspi.sca.message.Message;

public interface MessageHandler {
	Message processMessage(Message message);
}
