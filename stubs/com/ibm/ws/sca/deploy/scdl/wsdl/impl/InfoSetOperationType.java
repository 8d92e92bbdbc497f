// Stand-in for the host's SCA deployment: an operation type read from a WSDL operation, with its WSDL input and output messages.
package com.ibm.ws.sca.deploy.scdl.wsdl.impl;

import javax.wsdl.Message;

import com.ibm.wsspi.sca.scdl.impl.OperationTypeImpl;

import commonj.sdo.Type;

public class InfoSetOperationType extends OperationTypeImpl {

	private final Message inputMessage;

	private final Message outputMessage;

	public InfoSetOperationType(String name, Type inputType, Type outputType, boolean wrappedStyle, Message inputMessage, Message outputMessage) {
		super(name, inputType, outputType, wrappedStyle);
		this.inputMessage = inputMessage;
		this.outputMessage = outputMessage;
	}

	public Message getInputMessage() {
		return inputMessage;
	}

	public Message getOutputMessage() {
		return outputMessage;
	}
}
