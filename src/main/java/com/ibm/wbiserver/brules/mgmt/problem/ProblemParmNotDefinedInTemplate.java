package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.Parameter;
import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;

import java.io.Serializable;
import java.util.List;

/**
 * This object indicates that an instance of a template was being created and one
 * of the parameter values specified was for a parameter that is not defined on the template being
 * instantiated.
 */
public class ProblemParmNotDefinedInTemplate extends Problem implements Serializable {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";
	private static final long serialVersionUID = -117192311348444819L;

	/**
	 * Parameter that was attempted to be instantiated but isn't defined for template
	 */
	private Parameter parameter = null;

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
	 * Records a parameter value aimed at a parameter the template does not define. The list is
	 * stored as the same reference, so later changes to it show through the getter.
	 */
	public ProblemParmNotDefinedInTemplate(Parameter parameter, Template template, List<ParameterValue> parameterValueList) {

		// The error code is fixed by the class, so callers can branch on it without an instanceof
		// test.
		super(ValidationError.PARM_NOT_DEFINED_IN_TEMPLATE);

		this.parameter = parameter;
		this.template = template;
		// No copy is made and null is accepted; the getter returns exactly what was passed in
		// here.
		this.parameterValueList = parameterValueList;
	}



	/**
	 * Parameter that was attempted to be instantiated but isn't defined for template
	 *
	 * @return parameter
	 */
	public Parameter getParameter() {
		return parameter;
	}



	/**
	 * Pointer to the complete list of parameter values specified in the attempt to instantiate a
	 * new Template instance
	 *
	 * @return list of parameter values associated with the parameters being instantiated on a Template
	 */
	public List<ParameterValue> getParameterValueList() {
		// This may be null if the caller passed null, and it holds every value supplied, not only
		// the offending one.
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
		// The message is constant and names neither the parameter nor the template; the getters
		// identify them.
		return (
			"An instance of a template was being created and one of the parameter values specified was for a parameter that is not defined on the template being instantiated.");
	}
}
