/*
 * Declares the top object of a selection tables model: its namespace and name, runtime data, dirty
 * flag and per-operation tables. It adds a lookup of an operation's table by name and accessors
 * for the file, class, application and component names.
 */
package com.ibm.wbiservers.common.selectiontables;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * An abstraction representing different implementations of a selection table.
 */
public interface SelectionTables extends EObject {

	String getTargetNameSpace();

	void setTargetNameSpace(String value);

	String getName();

	void setName(String value);

	EObject getRuntimeData();

	void setRuntimeData(EObject value);

	boolean isDirty();

	void setDirty(boolean value);

	EList getOperationSelectionTables();

	boolean usesDefaultKeys();

	Date getLastModificationDate();

	OperationSelectionTable getOperationSelectionTableByName(String opName);

	String geFileName();

	String getClassName();

	String getApplicationName();

	String getComponentTNS();

	String getComponentName();

	void removeAllMarkedRecords();

	boolean inRuntimeEnv();

} // SelectionTables
