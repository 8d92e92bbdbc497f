/*
 * Declares the base target type, linked to one operation selection table.
 */
package com.ibm.wbiservers.brules.model;

public interface ITargetData extends com.webify.wsf.model.IThing {
	IOperationSelectionTable getOperationSelectionTable();

	void setOperationSelectionTable(IOperationSelectionTable operationSelectionTable);
}
