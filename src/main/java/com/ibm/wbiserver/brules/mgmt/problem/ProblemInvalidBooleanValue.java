/*
 * Reports a string that failed to read as a boolean for a template parameter. It keeps the
 * rejected text and the parameter it was meant for.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.Parameter;

import java.io.Serializable;

public class ProblemInvalidBooleanValue extends Problem implements Serializable {

    static public final String COPYRIGHT = "(C) Copyright Acme Software " + "2007.";

    private static final long serialVersionUID = 7671197555719569740L;
    
    /**
     * The rejected text as given; per the message, anything other than exact lowercase true or
     * false lands here, for example True or yes.
     */
    private String value = null;
    private Parameter parameter = null;

    public ProblemInvalidBooleanValue(String value, Parameter parameter) {
        super(ValidationError.INVALID_BOOLEAN_VALUE);
        this.value = value;
        this.parameter = parameter;
    }

    public String getValue() {
        return value;
    }
    
    public Parameter getParameter() {
    	return parameter;
    }

    public String getErrorMessage() {
        return "The specified string does not represent a valid boolean " +
        			"value. Only the strings \"true\" and \"false\" (all " +
        			"lower case) are allowed as boolean values.";
    }

}
