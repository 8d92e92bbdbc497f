package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.ValidationException;

import java.io.Serializable;
import java.util.List;

/**
 * A tree node that branches on one condition term, with one case edge per value plus a separate
 * otherwise branch.
 */
public interface ConditionNode extends Serializable, TreeNode {

    static public final String COPYRIGHT = "(C) Copyright Acme Software "
            + "2007.";

    /**
     * Gets the condition term definition corresponding to this condition node.
     * 
     * @return the condition term definition corresponding to this condition
     *         node.
     */
    public TreeConditionTermDefinition getTermDefinition();

    /**
     * Gets the list of <code>CaseEdge</code>s emanating from this condition
     * node.
     * 
     * @return the list of <code>CaseEdge</code>s emanating from this
     *         condition node.
     */
    public List<CaseEdge> getCaseEdges();

    /**
     * Gets the tree node for the otherwise case of this condition node.
     * 
     * @return the tree node for the otherwise case of this condition node.
     */
    public TreeNode getOtherwiseCase();

    /**
     * Removes the case edge for the specified condition value template
     * instance from this condition node.
     * 
     * @param conditionValueTemplateInstance -
     *            the condition value template instance to match with an existing
     *            case edge.
     * @return boolean <em>true</em> if a matching case edge was removed.
     */
    public boolean removeConditionValue(
            TemplateInstanceExpression conditionValueTemplateInstance);

    /**
     * Adds the specified condition value to the condition values directly
     * contained by this condition node.
     * 
     * @param conditionValueTemplateInstance -
     *            the new condition value to add for this condition node.
     */
    public void addConditionValueToThisLevel(
            TemplateInstanceExpression conditionValueTemplateInstance)
            throws ValidationException, IllegalArgumentException;

    /**
     * Gets the list of the condition value templates available for this
     * condition node.
     * 
     * @return the list of the condition value templates available for this
     *         condition node.
     */
    public List<TreeConditionValueTemplate> getAvailableValueTemplates();

}
