// Stand-in for the host's SCA message headers: the interaction header kept in memory. Serialisable: the ports and the operation are written by module, part, interface and operation name and found again through the container when read.
package com.ibm.wsspi.sca.headers;

import java.io.Serializable;

import com.ibm.wsspi.sca.container.Container;
import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.OperationType;
import com.ibm.wsspi.sca.scdl.Part;
import com.ibm.wsspi.sca.scdl.Port;
import com.ibm.wsspi.sca.scdl.impl.InterfaceTypeImpl;
import com.ibm.wsspi.sca.scdl.impl.ModuleImpl;
import com.ibm.wsspi.sca.scdl.impl.PortImpl;

public class InteractionHeaderImpl implements InteractionHeader, Serializable {

	private static final long serialVersionUID = 1L;

	private InteractionType interactionType;

	private MessageType messageType = MessageType.REQUEST;

	private transient OperationType operationType;

	private transient Port targetPort;

	private transient Port sourcePort;

	private String[] operationName;

	private String[] targetName;

	private String[] sourceName;

	public InteractionHeaderImpl(InteractionType interactionType, OperationType operationType, Port targetPort, Port sourcePort) {
		this.interactionType = interactionType;
		this.operationType = operationType;
		this.targetPort = targetPort;
		this.sourcePort = sourcePort;
	}

	public InteractionType getInteractionType() {
		return interactionType;
	}

	public void setInteractionType(InteractionType value) {
		interactionType = value;
	}

	public MessageType getMessageType() {
		return messageType;
	}

	public void setMessageType(MessageType value) {
		messageType = value;
	}

	public OperationType getOperationType() {
		if (operationType == null && operationName != null) {
			InterfaceType type = InterfaceTypeImpl.lookup(operationName[0], operationName[1]);
			operationType = type == null ? null : type.getOperationType(operationName[2]);
		}
		return operationType;
	}

	public void setOperationType(OperationType value) {
		operationType = value;
	}

	public Port getTargetPort() {
		if (targetPort == null) {
			targetPort = port(targetName);
		}
		return targetPort;
	}

	public void setTargetPort(Port value) {
		targetPort = value;
	}

	public Port getSourcePort() {
		if (sourcePort == null) {
			sourcePort = port(sourceName);
		}
		return sourcePort;
	}

	public void setSourcePort(Port value) {
		sourcePort = value;
	}

	private static Port port(String[] name) {
		if (name == null) {
			return null;
		}
		Module module = Container.INSTANCE.getModule(name[0]);
		Part part = module == null ? null : ModuleImpl.part(module, name[1]);
		return part == null ? null : new PortImpl(part);
	}

	private static String[] name(Port port) {
		if (port == null) {
			return null;
		}
		Part part = port.getPart();
		Module module = part.getAggregate() instanceof Module ? (Module) part.getAggregate() : null;
		return new String[] { module == null ? null : module.getName(), part.getName() };
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		OperationType operation = getOperationType();
		if (operation != null && operation.getInterfaceType() != null) {
			operationName = new String[] { operation.getInterfaceType().getURI(), operation.getInterfaceType().getName(), operation.getName() };
		}
		targetName = targetPort != null ? name(targetPort) : targetName;
		sourceName = sourcePort != null ? name(sourcePort) : sourceName;
		out.defaultWriteObject();
	}

	public String toString() {
		return "InteractionHeader(" + interactionType + ", " + messageType + ", " + getOperationType() + ", target " + getTargetPort() + ")";
	}
}
