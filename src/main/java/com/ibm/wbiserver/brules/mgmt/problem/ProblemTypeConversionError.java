package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.Parameter;

import java.io.Serializable;

/**
 * The specified value could not be converted to the specified dataType. This doesn't mean that the
 * value follows the parameter types constraints, it just means that some conversion within the
 * mgmt code does not worked.
 */
public class ProblemTypeConversionError extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = -117192311348444819L;

	/**
	 * The value that could not be converted
	 */
	private String value = null;

	/**
	 * The parameter involved in the problem
	 */
	private Parameter parameter = null;



	/**
	 * Records a string that could not be converted to the parameter's data type. This is separate
	 * from constraint checks, which have their own problem class.
	 */
	public ProblemTypeConversionError(String value, Parameter parameter) {

		// The code is fixed; callers can branch on it.
		super(ValidationError.TYPE_CONVERSION_ERROR);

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
	 * The value that could not be converted
	 *
	 * @return a value
	 */
	public String getValue() {
		return value;
	}



	@Override
	public String getErrorMessage() {
		// The message does not include the value; read it from getValue.
		return "The specified string value could not be converted to the data type of the parameter.";
	}
}
