package com.ibm.wbiservers.common.selectiontables;

import com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the selection tables model: creates its concrete classes.
 */
public interface SelectiontablesFactory extends EFactory {

	/**
	 * Created once, when the interface is first used, and shared by every caller.
	 */
	SelectiontablesFactory eINSTANCE = new SelectiontablesFactoryImpl();

	OperationSelectionRecord createOperationSelectionRecord();

	OperationSelectionTable createOperationSelectionTable();

	SelectionKey createSelectionKey();

	SelectiontablesPackage getSelectiontablesPackage();

} // SelectiontablesFactory
