// Stand-in for the host's SCA message headers: the interaction header (kind, message type, operation, ports).
package com.ibm.wsspi.sca.headers;

import com.ibm.wsspi.sca.scdl.OperationType;
import com.ibm.wsspi.sca.scdl.Port;

public interface InteractionHeader {
	String HEADER_NAME = "InteractionHeader";

	InteractionType getInteractionType();
	void setInteractionType(InteractionType value);
	MessageType getMessageType();
	void setMessageType(MessageType value);
	OperationType getOperationType();
	void setOperationType(OperationType value);
	Port getTargetPort();
	void setTargetPort(Port value);
	Port getSourcePort();
	void setSourcePort(Port value);
}
