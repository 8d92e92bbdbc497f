/*
 * Creates the concrete selection-table objects for a class of the selection tables package. create
 * chooses the object by classifier ID, and each typed method returns a new implementation instance
 * with its fields at their defaults.
 */
package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesFactory;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of the selection tables model.
 */
public class SelectiontablesFactoryImpl extends EFactoryImpl implements SelectiontablesFactory {

	public SelectiontablesFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// Only IDs 0, 1 and 3 can be created here. ID 2 and any other ID end in
		// IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case 0: return createOperationSelectionRecord();
			case 1: return createOperationSelectionTable();
			case 3: return createSelectionKey();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public OperationSelectionRecord createOperationSelectionRecord() {
		return new OperationSelectionRecordImpl();
	}

	public OperationSelectionTable createOperationSelectionTable() {
		return new OperationSelectionTableImpl();
	}

	public SelectionKey createSelectionKey() {
		return new SelectionKeyImpl();
	}

	public SelectiontablesPackage getSelectiontablesPackage() {
		// getEPackage returns the package this factory is attached to, and the cast expects that
		// package to be the selection tables package.
		return (SelectiontablesPackage) getEPackage();
	}

} // SelectiontablesFactoryImpl
