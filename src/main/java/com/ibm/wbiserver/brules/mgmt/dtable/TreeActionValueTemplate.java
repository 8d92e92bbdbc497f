package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;
import com.ibm.wbiserver.brules.mgmt.ValidationException;

import java.io.Serializable;
import java.util.List;

/**
 * A template for action values; it builds instances from parameter values.
 */
public interface TreeActionValueTemplate extends Serializable, Template {

    static public final String COPYRIGHT = "Copyright Acme Software 2007.";

    /**
     * Creates a <code>TemplateInstanceExpression</code> from this template and
     * the specified list of parameter values.
     * 
     * @param parameterValues -
     *            the list of parameter values to instantiate.
     * @return the instantiated <code>TemplateInstanceExpression</code>.
     */
    public TemplateInstanceExpression createTemplateInstanceExpression(
            List<ParameterValue> parameterValues) throws ValidationException;

}
