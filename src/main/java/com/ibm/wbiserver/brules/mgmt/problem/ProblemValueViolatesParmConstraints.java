package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.Parameter;

import java.io.Serializable;

/**
 * The new value entered for the parameter violates the constraints specified for that parameter
 */
public class ProblemValueViolatesParmConstraints extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = -117192311348444819L;

	/**
	 * The value currently set that violates the parameter constraints
	 */
	private String value = null;

	/**
	 * The parameter involved in the problem
	 */
	private Parameter parameter = null;



	/**
	 * Records a value that has the right type but breaks a constraint of its parameter. Both
	 * arguments are stored as given.
	 */
	public ProblemValueViolatesParmConstraints(String value, Parameter parameter) {

		// The code is fixed; callers can dispatch on it.
		super(ValidationError.VALUE_VIOLATES_PARAMETER_CONSTRAINTS);

		this.value = value;
		this.parameter = parameter;
	}



	/**
	 * The parameter involved in the problem
	 *
	 * @return a Parameter
	 */
	public Parameter getParameter() {
		return parameter;
	}



	/**
	 * The value currently set that violates the parameter constraints
	 *
	 * @return a value
	 */
	public String getValue() {
		return value;
	}



	@Override
	public String getErrorMessage() {
		// The message does not say which constraint failed; the parameter holds the constraints.
		return "The specified value violates a constraint associated with the parameter.";
	}
}
