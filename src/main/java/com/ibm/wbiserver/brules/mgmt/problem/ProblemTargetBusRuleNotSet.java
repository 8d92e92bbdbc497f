package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecord;

import java.io.Serializable;

/**
 * The target business rule in an OperationSelectionRecord is not set.
 */
public class ProblemTargetBusRuleNotSet extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = -117192311348444819L;

	/**
	 * The operation selection record for which this test is being performed
	 */
	private OperationSelectionRecord operationSelectionRecord = null;



	/**
	 * Records an operation selection record that has no target business rule. The record is kept
	 * as given and may be null.
	 */
	public ProblemTargetBusRuleNotSet(OperationSelectionRecord operationSelectionRecord) {

		// The code is fixed; callers can branch on it.
		super(ValidationError.TARGET_BUS_RULE_NOT_SET);

		this.operationSelectionRecord = operationSelectionRecord;
	}



	/**
	 * The operation selection record for which this test is being performed
	 *
	 * @return an operation selection record
	 */
	public OperationSelectionRecord getOperationSelectionRecord() {
		return operationSelectionRecord;
	}




	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage() {
		// The message is constant; the record itself is available from
		// getOperationSelectionRecord.
		return ("The target business rule in an OperationSelectionRecord is not set.");
	}
}
