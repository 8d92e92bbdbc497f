/*
 * Carries the details of an overlapping-date-range validation failure. The constructor tags the
 * Problem with OVERLAPPING_RANGES and keeps references to the operation and its two conflicting
 * selection records, which the getters hand back unchanged. getErrorMessage returns fixed text
 * that names neither record, so callers must use the getters to show which two clash.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecord;

import java.io.Serializable;

public class ProblemOverlappingRanges extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = -7993593373909529017L;

	private Operation operation = null;

	// One of possible two overlapping records
	private OperationSelectionRecord selectionRecord1 = null;

	// One of possible two overlapping records
	private OperationSelectionRecord selectionRecord2 = null;

	/**
	 * Arguments are stored as given, with no null checks, so any getter may return null.
	 */
	public ProblemOverlappingRanges(
		Operation operation,
		OperationSelectionRecord selectionRecord1,
		OperationSelectionRecord selectionRecord2) {

		super(ValidationError.OVERLAPPING_RANGES);

		this.operation = operation;
		this.selectionRecord1 = selectionRecord1;
		this.selectionRecord2 = selectionRecord2;
	}

	public OperationSelectionRecord
		getSelectionRecord1() {
		return selectionRecord1;
	}

	public OperationSelectionRecord
                                    getSelectionRecord2() {
		return selectionRecord2;
	}

	public Operation getOperation() {
		return operation;
	}

	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage() {
		return ("The date ranges of two operation selection records overlap.");
	}
}
