package com.ibm.wbiservers.common.runtimedata;

import com.ibm.wbiservers.common.runtimedata.impl.RuntimedataFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the runtime data model.
 */
public interface RuntimedataFactory extends EFactory {

	/**
	 * Shared instance; createRuntimeData returns a new RuntimeDataImpl on each call.
	 */
	RuntimedataFactory eINSTANCE = new RuntimedataFactoryImpl();

	RuntimeData createRuntimeData();

	RuntimedataPackage getRuntimedataPackage();

} // RuntimedataFactory
