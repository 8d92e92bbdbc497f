package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.Parameter;
import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;

import java.io.Serializable;
import java.util.List;

/**
 * A value was not specified for a template parameter
 */
public class ProblemTemplateParameterNotSpecified extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = -117192311348444819L;

	/**
	 * Parameter for which a value was not specified
	 */
	private Parameter parameterNotSpecified = null;

	/**
	 * The template that is being instantiated
	 */
	private Template template = null;

	/**
	 * Pointer to the complete list of parameter values specified in the attempt to instantiate a new
	 * Template instance
	 */
	private List<ParameterValue> parameterValueList = null;



	/**
	 * Records a template parameter for which no value was given. The list is stored as the same
	 * reference and may be null.
	 */
	public ProblemTemplateParameterNotSpecified(Parameter parameterNotSpecified, Template template, List<ParameterValue> parameterValueList) {

		// The code is fixed; callers can branch on it.
		super(ValidationError.TEMPLATE_PARM_NOT_SPECIFIED);

		this.parameterNotSpecified = parameterNotSpecified;
		this.template = template;
		// No copy is made, so later changes to the caller's list show through
		// getParameterValueList.
		this.parameterValueList = parameterValueList;


	}



	/**
	 * Parameter for which a value was not specified
	 *
	 * @return a Parameter in the template for which a value was not specified
	 */
	public Parameter getParameterNotSpecified() {
		return parameterNotSpecified;
	}



	/**
	 * Pointer to the list of parameter values specified in the attempt to instantiate a new Template
	 * instance
	 *
	 * @return a list of parameter values being instantiated as a new Template instance
	 */
	public List<ParameterValue> getParameterValueList() {
		// Returns every value that was supplied; the missing parameter is not among them.
		return parameterValueList;
	}



	/**
	 * The template that is being instantiated
	 *
	 * @return a Template
	 */
	public Template getTemplate() {
		return template;
	}


	/**
	 * return an informative message describing the error
	 */
	@Override
	public String getErrorMessage() {
		// The text is constant and does not name the missing parameter; use
		// getParameterNotSpecified.
		return (
			"A value was not specified for a template parameter. You are attempting to create an instance based on a template and a value " +
			"is not specified for one of the template parameters.");
	}
}
