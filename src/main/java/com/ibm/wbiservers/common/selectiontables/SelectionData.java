package com.ibm.wbiservers.common.selectiontables;

import org.eclipse.emf.ecore.EObject;

/**
 * An abstraction that represents the actual data in a selection record.
 */
public interface SelectionData extends EObject {

	/**
	 * The table this selection data belongs to.
	 */
	OperationSelectionTable getOperationSelectionTable();

	void setOperationSelectionTable(OperationSelectionTable value);

} // SelectionData
