package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecord;
import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList;

import java.io.Serializable;

/**
 * An attempt was made to add an operation selection record to an operation selection record list
 * but the operation associated with the selection record is not the same as the operation
 * containing the operation selection record list.
 */
public class ProblemWrongOperationForOpSelectionRecord extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = -4673628147334113861L;

	/**
	 * Operation selection record that is being added to the list.
	 */
	private OperationSelectionRecord operationSelectionRecord = null;

	/**
	 * Operation selection record list to which the record was being added.
	 */
	private OperationSelectionRecordList operationSelectionRecordList = null;



	/**
	 * Records an attempt to add a record whose operation differs from the operation that owns the
	 * list. Both objects are kept as given.
	 */
	public ProblemWrongOperationForOpSelectionRecord(OperationSelectionRecord operationSelectionRecord, OperationSelectionRecordList operationSelectionRecordList) {

		// The code is fixed; callers can dispatch on it.
		super(ValidationError.WRONG_OPERATION_FOR_OP_SELECTION_RECORD);

		this.operationSelectionRecord = operationSelectionRecord;
		this.operationSelectionRecordList = operationSelectionRecordList;
	}



	/**
	 * The operation selection record that was being added to the operation selection record list.
	 *
	 * @return an OperationSelectionRecord
	 */
	public OperationSelectionRecord getOperationSelectionRecord() {
		return operationSelectionRecord;
	}



	/**
	 * The operation selection record list onto which a record was being added.
	 *
	 * @return an OperationSelectionRecordList
	 */
	public OperationSelectionRecordList getOperationSelectionRecordList() {
		return operationSelectionRecordList;
	}


	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage() {
		// The text is constant; the record and the list come from the getters.
		return (
			"An attempt was made to add an operation selection record to an operation selection record list " +
			"but the operation associated with the selection record is not the same as the operation " +
			"containing the operation selection record list.");
	}
}
