package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleChangeDetector;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleValidateable;
import com.ibm.wbiserver.brules.mgmt.ValidationException;

import java.io.Serializable;
import java.util.List;

/**
 * One branch out of a condition node: a condition value paired with the child node reached when
 * that value matches.
 */
public interface CaseEdge extends BusinessRuleValidateable,
        BusinessRuleChangeDetector, Serializable {

    static public final String COPYRIGHT = "(C) Copyright Acme Software "
            + "2007.";

    /**
     * Gets the value definition for this case edge.
     * 
     * @return the value definition for this case edge.
     */
    public TreeConditionValueDefinition getValueDefinition();

    /**
     * Gets the text suitable for presentation to an end user for this case
     * edge.
     * 
     * @return the text suitable for presentation to an end user for this case
     *         edge.
     */
    public String getUserPresentation();

    /**
     * Gets the condition node containing this case edge.
     * 
     * @return the condition node containing this case edge.
     */
    public ConditionNode getContainingConditionNode();

    /**
     * Gets the child node of this case edge.
     * 
     * @return the child node of this case edge.
     */
    public TreeNode getChildNode();

    /**
     * Gets the condition value template instance for this case edge.
     * 
     * @return the condition value template instance for this case edge.
     */
    public TemplateInstanceExpression getValueTemplateInstance();

    /**
     * Sets the specified template instance as the condition value for this case
     * edge.
     * 
     * @param templateInstance -
     *            the new condition value for this case edge.
     */
    public void setValueTemplateInstance(
            TemplateInstanceExpression templateInstance)
            throws ValidationException, IllegalArgumentException;

    /**
     * Gets the list of the condition value templates available for this case
     * edge.
     * 
     * @return the list of the condition value templates available for this
     *         case edge.
     */
    public List<TreeConditionValueTemplate> getAvailableValueTemplates();

}
