package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;

import java.io.Serializable;
import java.util.List;

/**
 * The number of parameter values specified for a template doesn't match the number of
 * parameters defined on that template.
 */
public class ProblemWrongNumberOfParameterValues extends Problem implements Serializable {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007.";
	private static final long serialVersionUID = 8725045502758468088L;

	/**
	 * Template associated with the problem
	 */
	private Template template = null;

	/**
	 * Parameter values associated with the problem
	 */
	private List<ParameterValue> parameterValues = null;



	/**
	 * Records a mismatch between the number of values and the number of parameters. Neither count
	 * is stored, so they must be taken from the template and the list.
	 */
	public ProblemWrongNumberOfParameterValues(Template template, List<ParameterValue> parameterValues) {

		// The code is fixed; callers can branch on it.
		super(ValidationError.WRONG_NUMBER_OF_PARAMETER_VALUES);

		this.template = template;
		// The list is kept by reference and may be null.
		this.parameterValues = parameterValues;

	}



	/**
	 * Parameter values associated with the problem
	 *
	 * @return List<ParameterValue>
	 */
	public List<ParameterValue> getParameterValues() {
		return parameterValues;
	}



	/**
	 * Template associated with the problem
	 *
	 * @return Template
	 */
	public Template getTemplate() {
		return template;
	}


	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage() {
		// The message gives no counts; compare the template's parameters with getParameterValues.
		return ("The number of parameter values doesn't match the number of parameters.");
	}
}
