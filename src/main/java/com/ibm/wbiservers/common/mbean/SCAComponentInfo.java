/*
 * Holds the SCA module, component, interface and operation type of one managed operation. The
 * constructor sets them once, and afterwards they are only read. No argument is checked, so any of
 * them may be null, and each getter returns exactly what was passed in.
 */
package com.ibm.wbiservers.common.mbean;

import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.OperationType;

/**
 * The SCA module, component, interface and operation type found for an operation of a managed
 * component.
 */
public class SCAComponentInfo {

	private Module module;

	private Component component;

	/**
	 * Named compInterface because interface is a Java keyword.
	 */
	private Interface compInterface;

	private OperationType operationType;

	public SCAComponentInfo(Module module, Component component, Interface compInterface, OperationType operationType) {
		this.module = module;
		this.component = component;
		this.compInterface = compInterface;
		this.operationType = operationType;
	}

	public Module getModule() {
		return module;
	}

	public Component getComponent() {
		return component;
	}

	public Interface getInterface() {
		return compInterface;
	}

	public OperationType getOperationType() {
		return operationType;
	}

} // SCAComponentInfo
