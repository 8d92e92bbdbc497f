package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;

import java.io.Serializable;
import java.util.List;

/**
 * The parameter value list specified when creating an instance of a template contains a value
 * that does not correspond to any parameter in that template.
 */
public class ProblemParmValueListContainsUnexpectedValue extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = 2450125702827316691L;

	/**
	 * The value that was passed in but does not correspond to any parameter in the specified
	 * template
	 */
	private ParameterValue unexpectedParameterValue = null;

	/**
	 * The template that is being instantiated
	 */
	private Template template = null;

	/**
	 * Pointer to the complete list of parameter values specified in the attempt to instantiate a
	 * new Template instance
	 */
	private List<ParameterValue> parameterValueList = null;



	/**
	 * The unexpected value is expected to be one element of the list, but this is not checked
	 * here.
	 */
	public ProblemParmValueListContainsUnexpectedValue(ParameterValue unexpectedParameterValue, Template template, List<ParameterValue> parameterValueList) {

		// The code is fixed for this class, so callers can dispatch on the code alone.
		super(ValidationError.PARM_VALUE_LIST_CONTAINS_UNEXPECTED_VALUE);

		this.unexpectedParameterValue = unexpectedParameterValue;
		this.template = template;
		// The list reference is kept, not copied, so changes the caller makes afterwards are
		// visible through the getter.
		this.parameterValueList = parameterValueList;

	} 



	/**
	 * The value that was passed in but does not correspond to any parameter in the specified
	 * template
	 *
	 * @return ParameterValue
	 */
	public ParameterValue getUnexpectedParameterValue() {
		return unexpectedParameterValue;
	}



	/**
	 * Pointer to the complete list of parameter values specified in the attempt to instantiate a
	 * new Template instance
	 *
	 * @return list of parameter values associated with the parameters being instantiated on a Template
	 */
	public List<ParameterValue> getParameterValueList() {
		// Returns the full list given to the constructor, which may be null, not just the
		// unexpected entry.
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
		// The text is constant and does not say which value was unexpected; use
		// getUnexpectedParameterValue for that.
		return (
			"The parameter value list specified when creating an instance of a template contains a value that does not correspond to any parameter in that template.");
	}
}
