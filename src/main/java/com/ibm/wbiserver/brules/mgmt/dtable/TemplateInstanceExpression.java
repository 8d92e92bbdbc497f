package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleChangeDetector;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleValidateable;
import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;

import java.io.Serializable;
import java.util.List;

/**
 * A value built by filling a template's parameters; it is used for both condition values and
 * action values.
 */
public interface TemplateInstanceExpression extends BusinessRuleValidateable,
        BusinessRuleChangeDetector, Serializable {

    static public final String COPYRIGHT = "(C) Copyright Acme Software "
            + "2007.";

    /**
     * Gets the source template for this template instance expression.
     * 
     * @return the source template for this template instance expression.
     */
    public Template getTemplate();

    /**
     * Gets the list of values assigned to parameters of the source template.
     * 
     * @return the list of values assigned to parameters of the source template.
     */
    public List<ParameterValue> getParameterValues();

    /**
     * Gets the text suitable for presenting to an end user that describes this
     * template instance.
     * 
     * @return the text suitable for presenting to an end user that describes
     *         this template instance.
     */
    public String getUserPresentation();

    /**
     * Gets the expanded user presentation of this template instance
     * expression.
     * 
     * @return the expanded user presentation for this template instance
     *         expression.
     */
    public String getExpandedUserPresentation();

}
