package com.ibm.wbiserver.brules.mgmt.problem;

import java.io.Serializable;

/**
 * The specified target name space and name are already in use for an existing ruleset or decision
 * table.
 */
public class ProblemTNSAndNameAlreadyInUse extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = 9126637058162207077L;

	/**
	 * The new tns specified for the new ruleset or decision table
	 */
	private String targetNameSpace = null;

	/**
	 * The new name specified for the new ruleset or decision table
	 */
	private String name = null;



	/**
	 * Records a clash of target namespace and name. The existing ruleset or decision table is not
	 * stored, only the two strings.
	 */
	public ProblemTNSAndNameAlreadyInUse(String targetNameSpace, String name) {

		// The code is fixed; callers can dispatch on it.
		super(ValidationError.TNS_AND_NAME_ALREADY_IN_USE);

		this.targetNameSpace = targetNameSpace;
		this.name = name;
	}



	/**
	 * The new name specified for the new ruleset or decision table
	 *
	 * @return name
	 */
	public String getName() {
		return name;
	}



	/**
	 * The new tns specified for the new ruleset or decision table
	 *
	 * @return target name space
	 */
	public String getTargetNameSpace() {
		return targetNameSpace;
	}


	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage() {
		// The text covers both rulesets and decision tables and does not quote the namespace or
		// name.
		return (
			"The target name space and name specified for a new ruleset or decision table is already in use for an existing ruleset or decision table.");
	}
}
