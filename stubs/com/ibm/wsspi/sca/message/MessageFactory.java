// Stand-in for the host's SCA container SPI: creates messages.
package com.ibm.wsspi.sca.message;

public interface MessageFactory {
	MessageFactory eINSTANCE = new MessageFactory() {
		public Message createMessage() {
			return new MessageImpl();
		}
	};

	Message createMessage();
}
