package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleChangeDetector;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleValidateable;
import com.ibm.wbiserver.brules.mgmt.ValidationException;

import java.io.Serializable;
import java.util.List;

/**
 * One action term at an action node. Its value is either a template instance or marked not
 * applicable.
 */
public interface TreeAction extends BusinessRuleValidateable,
        BusinessRuleChangeDetector, Serializable {

    static public final String COPYRIGHT = "(C) Copyright Acme Software "
            + "2007.";

    /**
     * Gets the term definition currently associated with this tree action.
     * 
     * @return the term definition currently associated with this tree action.
     */
    public TreeActionTermDefinition getTermDefinition();

    /**
     * Boolean <em>true</em> if and only if value for the term definition of
     * this tree action is not applicable.
     * 
     * @return boolean <em>true</em> if and only if value for the term
     *         definition of this tree action is not applicable.
     */
    public boolean isValueNotApplicable();

    /**
     * Gets the action value template instance for this tree action.
     * 
     * @return the action value template instance for this tree action.
     */
    public TemplateInstanceExpression getValueTemplateInstance();

    /**
     * Sets the specified template instance as the action value for this tree
     * action.
     * 
     * @param templateInstance -
     *            the new value for this term.
     */
    public void setValueTemplateInstance(
            TemplateInstanceExpression templateInstance)
            throws ValidationException, IllegalArgumentException;

    /**
     * Gets the list of the action value templates available for this tree
     * action.
     * 
     * @return the list of the action value templates available for this tree
     *         action.
     */
    public List<TreeActionValueTemplate> getAvailableValueTemplates();

    /**
     * Gets the user presentation of the value of this tree action.
     * 
     * @return the user presentation of the value of this tree action.
     */
    public String getValueUserPresentation();

}
