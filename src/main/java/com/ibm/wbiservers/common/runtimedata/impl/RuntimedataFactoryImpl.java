/*
 * Creates runtime data objects, either directly through createRuntimeData or reflectively through
 * create, which EMF calls when it loads a model.
 */
package com.ibm.wbiservers.common.runtimedata.impl;

import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.common.runtimedata.RuntimedataPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of the runtime data model.
 */
public class RuntimedataFactoryImpl extends EFactoryImpl implements RuntimedataFactory {

	public RuntimedataFactoryImpl() {
		super();
	}

	/**
	 * Only classifier ID 0 yields an object, a RuntimeDataImpl. Every other ID throws
	 * IllegalArgumentException naming the class.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createRuntimeData();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public RuntimeData createRuntimeData() {
		return new RuntimeDataImpl();
	}

	public RuntimedataPackage getRuntimedataPackage() {
		return (RuntimedataPackage) getEPackage();
	}

} // RuntimedataFactoryImpl
