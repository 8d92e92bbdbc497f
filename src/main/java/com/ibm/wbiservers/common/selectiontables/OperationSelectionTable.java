/*
 * Declares the table that holds one operation's selection records, its default selection data and
 * available targets, the inclusive flags for range starts and ends, and the default enabled and
 * deletion flags. It also keeps a back reference to the owning SelectionTables.
 */
package com.ibm.wbiservers.common.selectiontables;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Represents the selection table for a given operation.
 */
public interface OperationSelectionTable extends EObject {

	String getOperationName();

	void setOperationName(String value);

	String getOperationDescription();

	void setOperationDescription(String value);

	/**
	 * The user-managed modification date is held as a String, not a Date.
	 */
	String getUserManagedModificationDate();

	void setUserManagedModificationDate(String value);

	boolean isStartingRangeValueInclusive();

	void setStartingRangeValueInclusive(boolean value);

	boolean isEndingRangeValueInclusive();

	void setEndingRangeValueInclusive(boolean value);

	boolean isDefaultEnabled();

	void setDefaultEnabled(boolean value);

	boolean isDefaultMarkedForDeletion();

	void setDefaultMarkedForDeletion(boolean value);

	String getClassName();

	EList getOperationSelectionRecords();

	SelectionData getDefaultSelectionData();

	void setDefaultSelectionData(SelectionData value);

	SelectionTables getSelectionTables();

	void setSelectionTables(SelectionTables value);

	EList getAvailableTargets();

	List selectTargets(Object key, boolean returnAllMatches);

	boolean usesDefaultKeys();

	void removeAllMarkedRecords();

} // OperationSelectionTable
