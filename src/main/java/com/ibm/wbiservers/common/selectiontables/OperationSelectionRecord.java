/*
 * Declares one row of an operation's selection table: enabled and deletion flags, a back reference
 * to its table, the key the row is chosen by, and the selection data it leads to.
 */
package com.ibm.wbiservers.common.selectiontables;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents one row in the OperationSelectionTable.
 */
public interface OperationSelectionRecord extends EObject {

	boolean isEnabled();

	void setEnabled(boolean value);

	boolean isMarkedForDeletion();

	void setMarkedForDeletion(boolean value);

	String getClassName();

	OperationSelectionTable getOperationSelectionTable();

	void setOperationSelectionTable(OperationSelectionTable value);

	SelectionKey getSelectionKey();

	void setSelectionKey(SelectionKey value);

	SelectionData getSelectionData();

	void setSelectionData(SelectionData value);

	boolean isMatch(Object key, boolean srvInclusive, boolean ervInclusive);

} // OperationSelectionRecord
