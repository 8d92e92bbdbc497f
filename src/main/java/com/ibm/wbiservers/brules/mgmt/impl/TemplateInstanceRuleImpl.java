package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.Constraint;
import com.ibm.wbiserver.brules.mgmt.EnumerationConstraint;
import com.ibm.wbiserver.brules.mgmt.EnumerationItem;
import com.ibm.wbiserver.brules.mgmt.Parameter;
import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Rule;
import com.ibm.wbiserver.brules.mgmt.RuleTemplate;
import com.ibm.wbiserver.brules.mgmt.TemplateInstanceRule;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.ruleset.RuleBlock;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.RuleSet;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Adapter that gives a Rule its template-based behaviour: it holds the referenced rule template
 * and one parameter value per template parameter, and delegates name, display name and description
 * to the encapsulating rule.
 */
public class TemplateInstanceRuleImpl implements TemplateInstanceRule, ChangeLockable {
                                                                                        
    public static final String COPYRIGHT =                                                
        "Copyright IBM Corporation 2007.";                              

    /**
     * An automatically generated ID used to uniquely identify the version of this class.
     */
    private static final long serialVersionUID = -5260245259182305834L;

    /** This contains the name of this class which is used for tracing and logging purposes. */
    private static final String CLASS_NAME = TemplateInstanceRuleImpl.class.getName();

    /** The logger for this class. */
    private static Logger logger = Logger.getLogger(CLASS_NAME, 
            "com.ibm.wbiservers.brules.BrulesPIIMessages");
    
    //-----------------------------------------------------------------------------------
    //                               ATTRIBUTE SECTION
    //-----------------------------------------------------------------------------------
    
    /** The rule template that is referenced by this template instance rule. */
    private RuleTemplate ruleTemplate = null;
    
    /** The list of parameter values that exist for this rule. */
    private List<ParameterValue> parameterValues = null;
    
    /** The rule that delegates to this template rule implementation to work correctly. */
    private Rule rule = null;
    
    /**
     * This flag records if the rule has unstored changes to be stored to the EObject Model.
     */
    private boolean hasChanges = false;
    
    //-----------------------------------------------------------------------------------
    //                            INITIALIZATION SECTION
    //-----------------------------------------------------------------------------------
    
    /**
     * This constructor is called when creating a TemplateInstanceRuleImpl from an EMF
     * TemplateInstanceRule object.
     * 
     * @param rule the rule that uses this implementation.
     * @param emfRule the EMF TemplateInstanceRule that will be used to populate the parameter
     *                value collection.
     * @param parentRuleBlock the RuleBlock that contains this TemplateInstanceRuleImpl so
     *                        the rule templates of its parent RuleSet can be searched.
     */
    public TemplateInstanceRuleImpl(Rule rule, 
                                    com.ibm.wbit.br.core.model.TemplateInstanceRule emfRule,
                                    RuleBlock parentRuleBlock) {
        String methodName = "TemplateInstanceRuleImpl(Rule, emfRule, RuleBlock)";
        logger.entering(CLASS_NAME, methodName);
        
        //  Save away the rule that is encapsulating this implementation.
        this.rule = rule;
        
        //First, find the corresponding rule template in the rule set...
        com.ibm.wbit.br.core.model.RuleTemplate emfTemplate = emfRule.getTemplateRef();
        // The template is matched by ID against the parent rule set's templates; if none matches,
        // ruleTemplate stays null and the cast and reorder call below fail with a
        // NullPointerException.
        String emfTemplateID = emfTemplate.getId();
        List<? extends RuleTemplate> templates =
            parentRuleBlock.getParentRuleSet().getRuleTemplates();
        for (RuleTemplate template : templates) {
            if (emfTemplateID.equals(template.getId())) {
                ruleTemplate = template;
                break;
            } //  End if (emfTemplateID.equals(template.getId())).
        } //  End for (RuleTemplate template : templates).
        
        //  Construct the parameterValues object from the emfRule's collection.
        List<com.ibm.wbit.br.core.model.ParameterValue> emfParmValuesList =
            emfRule.getParameterValue();
        // Sized to the EMF list so that adding every parameter value never grows the backing
        // array.
        List<ParameterValue> parmValues =
            new ArrayList<ParameterValue>(emfParmValuesList.size());
        Iterator<com.ibm.wbit.br.core.model.ParameterValue> emfParmValues =
            emfParmValuesList.iterator();
        while(emfParmValues.hasNext()) {
            com.ibm.wbit.br.core.model.ParameterValue emfParmValue = emfParmValues.next();
            // Each wrapper is bound to the resolved template, so the template lookup above must
            // finish before this loop runs.
            parmValues.add(new ParameterValueImpl(emfParmValue, 
                                                  ruleTemplate));
        }
        //  Call the reorder method in rule template to order the parameter values
        //  by the template.
        parameterValues = ((RuleTemplateImpl) ruleTemplate).reorderParameterValues(
            parmValues);
        
        logger.exiting(CLASS_NAME, methodName);
    } //  End public TemplateInstanceRuleImpl(Rule, emfRule, RuleBlock).

    /**
     * This constructor is called when creating a TemplateInstanceRuleImpl from an EMF
     * TemplateInstanceRule object when the RuleTemplate is already known.
     * 
     * @param rule the rule that uses this implementation.
     * @param emfRule the EMF TemplateInstanceRule that will be used to populate the parameter
     *                value collection.
     * @param ruleTemplate the known rule template for this template instance rule. 
     */
    public TemplateInstanceRuleImpl(Rule rule, 
                                    com.ibm.wbit.br.core.model.TemplateInstanceRule emfRule,
                                    RuleTemplate ruleTemplate) {
        String methodName = "TemplateInstanceRuleImpl(Rule, emfRule, RuleTemplate)";
        logger.entering(CLASS_NAME, methodName);
        
        this.rule = rule;
        
        // The caller must supply the template that belongs to this rule's rule set; it is not
        // checked against the EMF rule's template reference.
        this.ruleTemplate = ruleTemplate;
        
        //  Construct the parameterValues object from the emfRule's collection.
        List<com.ibm.wbit.br.core.model.ParameterValue> emfParmValuesList =
            emfRule.getParameterValue();
        List<ParameterValue> parmValues =
            new ArrayList<ParameterValue>(emfParmValuesList.size());
        Iterator<com.ibm.wbit.br.core.model.ParameterValue> emfParmValues =
            emfParmValuesList.iterator();
        while(emfParmValues.hasNext()) {
            com.ibm.wbit.br.core.model.ParameterValue emfParmValue = emfParmValues.next();
            parmValues.add(new ParameterValueImpl(emfParmValue,
                                                  this.ruleTemplate));
        }
        // Reordering puts the values in the template's parameter order, which
        // getExpandedUserPresentation relies on when it maps list position to a MessageFormat
        // argument index. The cast means the template must be a RuleTemplateImpl.
        parameterValues = ((RuleTemplateImpl) this.ruleTemplate).reorderParameterValues(
            parmValues);
        
        logger.exiting(CLASS_NAME, methodName);
    } //  End public TemplateInstanceRuleImpl(Rule, emfRule, RuleTemplate).

    /**
     * This constructor is called when creating a TemplateInstanceRuleImpl from another
     * TemplateInstanceRuleImpl, such as when copying rules.
     * Create a copy of this rule based on the passed rule. The RuleBlock is used to locate
     * the corresponding RuleSet and then the corresponding RuleTemplate in the new ruleset.
     * 
     * @param rule the rule that will encapuslate the new copy.
     * @param ruleToCopy the rule that will be copied to form the new TemplateInstanceRule
     *                   implementation.
     */
    public TemplateInstanceRuleImpl(Rule rule, TemplateInstanceRuleImpl ruleToCopy,
                                    RuleBlock parentRuleBlock) {
        String methodName = "TemplateInstanceRuleImpl(TemplateInstanceRuleImpl, RuleBlock)";
        logger.entering(CLASS_NAME, methodName);
        
        //  Save away the rule that will enacpsulate this implementation.
        this.rule = rule;
        
        //  First, find the corresponding rule template in the rule set...
        String templateID = ruleToCopy.getRuleTemplate().getId();
        // The copy is re-pointed at the same-ID template in the destination rule set rather than
        // reusing the source rule's template object; if none matches, ruleTemplate stays null.
        List<? extends RuleTemplate> templates =
            parentRuleBlock.getParentRuleSet().getRuleTemplates();
        for (RuleTemplate template : templates) {
            if (templateID.equals(template.getId())) {
                ruleTemplate = template;
                break;
            }
        }
        // Values are copied in the source's order without reordering, because that order was
        // already established when the source was built. Each value must be a ParameterValueImpl
        // for the copy constructor cast.
        List<ParameterValue> parmValuesToCopy = ruleToCopy.getParameterValues();
        parameterValues = new ArrayList<ParameterValue>(parmValuesToCopy.size());
        for (ParameterValue parmValue : parmValuesToCopy) {
            parameterValues.add(new ParameterValueImpl(
                                    (ParameterValueImpl) parmValue,
                                    ruleTemplate));
        }
        logger.exiting(CLASS_NAME, methodName);
    } //  End public TemplateInstanceRuleImpl(Rule, TemplateInstanceRuleImpl, RuleBlock).
    
    /**
     * This constructor is called when creating a TemplateInstanceRuleImpl from another
     * TemplateInstanceRuleImpl when the RuleTemplate is already known, such as when
     * copying rules.
     * Create a copy of this rule based on the passed rule. The RuleTemplate is the
     * corresponding rule template in the new rule block.
     * 
     * @param rule the rule that will encapuslate the new copy.
     * @param ruleToCopy the rule that will be copied to form the new TemplateInstanceRule
     *                   implementation.
     * @param ruleTemplate the corresponding rule template in the new ruleset to the rule
     *                     template in ruleToCopy.
     */
    public TemplateInstanceRuleImpl(Rule rule, TemplateInstanceRuleImpl ruleToCopy,
                                    RuleTemplate ruleTemplate) {
        String methodName = "TemplateInstanceRuleImpl(TemplateInstanceRuleImpl, RuleTemplate)";
        logger.entering(CLASS_NAME, methodName);
        
        this.rule = rule;
        
        this.ruleTemplate = ruleTemplate;
        
        List<ParameterValue> parmValuesToCopy = ruleToCopy.getParameterValues();
        // Deep copy: the new rule gets its own ParameterValueImpl objects, so edits to the copy do
        // not reach the source rule.
        parameterValues = new ArrayList<ParameterValue>(parmValuesToCopy.size());
        for (ParameterValue parmValue : parmValuesToCopy) {
            parameterValues.add(new ParameterValueImpl(
                                    (ParameterValueImpl) parmValue,
                                    this.ruleTemplate));
        }
        logger.exiting(CLASS_NAME, methodName);
    } //  End public TemplateInstanceRuleImpl(Rule, TemplateInstanceRuleImpl, RuleTemplate).

    /**
     * This constructor is called when creating a TemplateInstanceRuleImpl from a provided
     * RuleTemplate and parameter value list, such as when creating a rule using a
     * rule template to create the initial rule. The RuleTemplate is the known rule template
     * from this rule set for this rule.
     * Pass in the parameter list to use, the implementation does not copy this list!
     * 
     * @param rule the rule that will encapuslate this implementation.
     * @param parameterValues the list of parameter values to use in this new rule (Not a copy!).
     * @param ruleTemplate the rule template for this rule.
     */
    public TemplateInstanceRuleImpl(Rule rule, List<ParameterValue> parameterValues,
                                    RuleTemplate ruleTemplate) {
        String methodName = "TemplateInstanceRuleImpl(String, List, RuleTemplate)";
        logger.entering(CLASS_NAME, methodName);
        
        this.rule = rule;
        
        this.ruleTemplate = ruleTemplate;
        // The list is kept by reference, so later changes the caller makes to it show up in this
        // rule; it should already be in template parameter order.
        this.parameterValues = parameterValues;
        
        //  The new rule will contain changes that need to be stored in the model.
        hasChanges = true;
        
        logger.exiting(CLASS_NAME, methodName);
    } //  End public TemplateInstanceRuleImpl(Rule, List, RuleTemplate).

    //-----------------------------------------------------------------------------------
    //                            EXTERNAL ACCESS SECTION
    //-----------------------------------------------------------------------------------
    public RuleTemplate getRuleTemplate() {
        return ruleTemplate;
    }
    
    public List<ParameterValue> getParameterValues() {
        // Callers get a read-only view and must go through the parameter values themselves to make
        // changes.
        return Collections.unmodifiableList(parameterValues);
    }
    
    public ParameterValue getParameterValue(String parameterName) {
        ParameterValue parmValueToReturn = null;
        for (ParameterValue parmValue : parameterValues) {
            // Linear search by parameter name returning the first match, or null when no parameter
            // has that name or the list is empty.
            if (parmValue.getParameter().getName().equals(parameterName)) {
                parmValueToReturn = parmValue;
                break;
            } //  End if (parmValue.getParameter().getName().equals(parameterName)).
        } //  End for (ParameterValue parmValue : parameterValues).
        return parmValueToReturn;
    } //  End getParameterValue(String parameterName).
    
    public String getUserPresentation() {
        return ruleTemplate.getUserPresentation();
    } //  End public String getUserPresentation().
    
    /**
     * Get this rule's user presentation text with the parameter substitutions in place.
     * If the parameter is an enumeration then its display name will be used instead of its
     * value.
     * @return this rule's user presentation text with the parameter substitutions in place.
     */
    public String getExpandedUserPresentation() {
        // The template's presentation uses MessageFormat placeholders, where {0} takes the first
        // parameter value, {1} the second, and so on.
        MessageFormat format = new MessageFormat(getUserPresentation());
        //  Create the argument array with each argument being the user value of its
        //  matching parameter value, taking into account enumerations.
        Object[] formatArgs = new Object[parameterValues.size()];
        int i = 0;
        Iterator<ParameterValue> parmValueIterator =
            parameterValues.iterator();
        while(parmValueIterator.hasNext()) {
            ParameterValue parmValue = parmValueIterator.next();
            // Defaults to the raw value; only an enumeration item with an equal value replaces it
            // with that item's display text.
            formatArgs[i] = parmValue.getValue();
            Parameter parameter = parmValue.getParameter();
            Constraint constraint = parameter.getConstraint();
            if (constraint instanceof EnumerationConstraint) {
                EnumerationConstraint enumerationConstraint =
                    (EnumerationConstraint) constraint;
                List<EnumerationItem> enumerationItems =
                    enumerationConstraint.getEnumerationItems();
                Iterator<EnumerationItem> enumerationItemIterator =
                    enumerationItems.iterator();
                while(enumerationItemIterator.hasNext()) {
                    EnumerationItem enumerationItem =
                        enumerationItemIterator.next();
                    // If no enumeration item matches, the raw value stays. getValue() on an item
                    // must not be null, or equals throws.
                    if (enumerationItem.getValue().equals(parmValue.getValue())) {
                        formatArgs[i] = enumerationItem.getUserPresentation();
                        break;
                    } //  End if (enumerationItem.getValue().equals(parmValue.getValue())).
                } //  End while(enumerationItemIterator.hasNext()).
            } //  End if (constraint instanceof EnumerationConstraint).
            i++;
        } //  End while(parmValueIterator.hasNext()).
        //  Return the expanded version of the user text with its parameters filled in.
        return format.format(formatArgs);
    } //  End public String getExpandedUserPresentation().
    
    public String getName() {
        return rule.getName();
    } //  End public String getName().
    
    /**
     * This is the property accessed for the Display Name property.
     * @return the display name for this rule.
     */
    public String getDisplayName() {
        return rule.getDisplayName();
    } //  End public String getDisplayName().
    
    /**
     * Returns if the display name should be synchronized to the name automatically.
     * @return true if the display name should be synchronized to the name automatically.
     */
    public boolean isDisplayNameSynchronizedToName() {
        return rule.isDisplayNameSynchronizedToName();
    } //  End public boolean isDisplayNameSynchronizedToName().
    
    /**
     * Sets the display name to the supplied string.
     *  
     * @param newDisplayName the string to use as the new display name.
     */
    public void setDisplayName(String newDisplayName) {
        rule.setDisplayName(newDisplayName);
    } //  End public void setDisplayName(String newDisplayName).
    
    /**
     * Sets the rule display name synchronized flag to the boolean value of the
     * parameter sent into this method.
     * 
     * @param newDisplayNameIsSynchronizedToName boolean value to set the rule display
     *        name is synchronized to name flag too.
     */
    public void setDisplayNameIsSynchronizedToName(
        boolean newDisplayNameIsSynchronizedToName) {
        rule.setDisplayNameIsSynchronizedToName(newDisplayNameIsSynchronizedToName);
    } //  End setDisplayNameIsSynchronizedToName(boolean newDisplayNameIsSynchronizedToName).
    
    public String getDescription() {
        return rule.getDescription();
    } //  End public String getDescription().
    
    public void setDescription(String newDescription) {
        rule.setDescription(newDescription);
    } //  End public setDescription(String newDescription).
    
    public boolean hasChanges() {
        String methodName = "hasChanges";
        logger.entering(CLASS_NAME, methodName, this);
        
        // The rule's own flag (set only by the list constructor) is checked first; otherwise any
        // changed parameter value makes the rule count as changed.
        boolean result = hasChanges;
        //  Check the parameter values for changes.
        if (!result) {
            Iterator<ParameterValue> parmValueIterator =
                parameterValues.iterator();
            while(parmValueIterator.hasNext()) {
                ParameterValue parmValue = parmValueIterator.next();
                if (parmValue.hasChanges()) {
                    result = true;
                    break;
                } //  End if (parmValue.hasChanges()).
            } //  End while(parmValueIterator.hasNext()).
        } //  End if (!result).
        logger.exiting(CLASS_NAME, methodName, result);
        return result;
    } //  End public boolean hasChanges().
    
    public List<Problem> validate() {
        String methodName = "validate";
        logger.entering(CLASS_NAME, methodName, this);
        
        // Collects the problems of every parameter value; an empty list means none were found.
        List<Problem> problems = new ArrayList<Problem>(5);
        
        //  Validate each of the parameter values.
        for (ParameterValue parmValue : parameterValues) {
            problems.addAll(parmValue.validate());
        } //  End for (ParameterValue parmValue : parameterValues).
        logger.exiting(CLASS_NAME, methodName, problems);
        return problems;
    } //  End public List<Problem> validate().

    //-----------------------------------------------------------------------------------
    //                            INTERNAL ACCESS SECTION
    //-----------------------------------------------------------------------------------
    /**
     * This method and those like it are used to clear the change flag for this
     * rule and its child parameter values.
     */
    public void clearChangeFlag() {
        String methodName = "clearChangeFlag";
        logger.entering(CLASS_NAME, methodName, this);
        
        // Clears the rule's flag and every child's flag, so hasChanges() returns false until
        // something is edited again.
        hasChanges = false;
        Iterator<ParameterValue> parmValues = parameterValues.iterator();
        while(parmValues.hasNext()) {
            ParameterValueImpl parmValue =
                (ParameterValueImpl) parmValues.next();
            parmValue.clearChangeFlag();
        } //  End while(parmValues.hasNext()).
        
        logger.exiting(CLASS_NAME, methodName);
        
    } //  End public void clearChangeFlag().
    
    public boolean storeInEObject(com.ibm.wbit.br.core.model.Rule emfRule) {
        String methodName = "storeInEObject";
        logger.entering(CLASS_NAME, methodName, this);
        
        boolean artifactChanged = false;
        
        // The caller must pass an EMF TemplateInstanceRule, or this cast throws
        // ClassCastException.
        com.ibm.wbit.br.core.model.TemplateInstanceRule emfTIRule =
            (com.ibm.wbit.br.core.model.TemplateInstanceRule) emfRule;
        
        //  Iterate through the parameter values and store them into the template
        //  instance rule passed into this method.
        Iterator<ParameterValue> parmValues = parameterValues.iterator();
        while(parmValues.hasNext()) {
            ParameterValueImpl parmValue =
                (ParameterValueImpl) parmValues.next();
            // Every value is stored before the result is combined, so no store is skipped once a
            // change has already been seen.
            boolean parmChanged = parmValue.storeInEObject(emfTIRule);
            artifactChanged = artifactChanged || parmChanged;
        } //  End while(parmValues.hasNext()).
        
        logger.exiting(CLASS_NAME, methodName, artifactChanged);
        return artifactChanged;
    } //  End public boolean storeInEObject(com.ibm.wbit.br.core.model.Rule emfRule).

    public com.ibm.wbit.br.core.model.Rule createNewEObject(
        RuleSet emfRuleSet) {
        String methodName = "createNewEObject";
        logger.entering(CLASS_NAME, methodName, this);
        
        //  Create the model's representation of a rule and populate the fields.
        com.ibm.wbit.br.core.model.TemplateInstanceRule newEmfTIRule =
            ModelFactory.eINSTANCE.createTemplateInstanceRule();
        // Name, display-name sync flag, display name and description come from the encapsulating
        // rule, not from this object.
        newEmfTIRule.setLabel(rule.getName());
        newEmfTIRule.setSyncDisplayName(rule.isDisplayNameSynchronizedToName());
        newEmfTIRule.setDisplayName(rule.getDisplayName());
        newEmfTIRule.setDescription(rule.getDescription());
        
        //  Get the rule template ID from the rule's rule template object.
        String templateID = ruleTemplate.getId();
        // The template reference is found by ID in the target EMF rule set; if none matches, the
        // new rule is left with no template reference.
        Iterator emfRuleTemplates = emfRuleSet.getTemplate().iterator();
        while(emfRuleTemplates.hasNext()) {
            com.ibm.wbit.br.core.model.RuleTemplate emfRuleTemplate =
                (com.ibm.wbit.br.core.model.RuleTemplate) emfRuleTemplates.next();
            //  We have found a match to our rule template, add a template ref based
            //  on the rule template found in our collection.
            if (templateID.equals(emfRuleTemplate.getId())) {
                newEmfTIRule.setTemplateRef(emfRuleTemplate);
                break;
            } //  End if (templateID.equals(emfRuleTemplate.getId())).
        } //  End while(emfRuleTemplates.hasNext()).
        
        List<com.ibm.wbit.br.core.model.ParameterValue> emfParmValueList =
            newEmfTIRule.getParameterValue();
        //  Get a list of parameter values and populate them into the EMF objects list.
        Iterator<ParameterValue> parmValueIterator =
            parameterValues.iterator();
        while(parmValueIterator.hasNext()) {
            ParameterValue parmValue = parmValueIterator.next();
            com.ibm.wbit.br.core.model.ParameterValue emfParmValue =
                ModelFactory.eINSTANCE.createParameterValue();
            // Values are written by parameter name in list order, each as a new Expression holding
            // the raw value, never the enumeration display text.
            emfParmValue.setName(parmValue.getParameter().getName());
            //  Wrap the parameter's value in a new expression object.
            Expression emfExpression =
                ModelFactory.eINSTANCE.createExpression();
            emfExpression.setValue(parmValue.getValue());
            emfParmValue.setValue(emfExpression);
            emfParmValueList.add(emfParmValue);
        }
        
        logger.exiting(CLASS_NAME, methodName);
        return newEmfTIRule;
    } //  End public com.ibm.wbit.br.core.model.Rule createNewEObject(RuleSet emfRuleSet).

    /**
     * This method is called to change the changeability of this rule's parameter values.
     * 
     * @param changeable the new changeable for the parameter values.
     */
    public void setChangeable(boolean changeable) {
        // Every value must be a ParameterValueImpl for this cast to succeed.
        for (ParameterValue parmValue : parameterValues) {
            ((ParameterValueImpl) parmValue).setChangeable(changeable);
        }
    } //  End public void setChangeable(boolean changeable).
    
    //-----------------------------------------------------------------------------------
    //                               JAVA METHOD SECTION
    //-----------------------------------------------------------------------------------
    @Override
    public String toString() {
        return "[" + CLASS_NAME + ": ruleTemplate = " + ruleTemplate +
            ", parameterValue = " + parameterValues + "]";
    }

    /**
     * Equality and hashCode look only at the template and parameter values; the encapsulating rule
     * and the change flag are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        //  Check the object is not null.
        if (obj == null) {
            return false;
        }
        //  Check the object matches this class.
        else if (obj instanceof TemplateInstanceRuleImpl) {
            TemplateInstanceRuleImpl tiRule = (TemplateInstanceRuleImpl) obj;
            //  Check all fields are equal.
            boolean result =
                (ruleTemplate == null ? tiRule.getRuleTemplate() == null :
                    ruleTemplate.equals(tiRule.getRuleTemplate()) );
            // The other side is compared through its unmodifiable view, and List.equals compares
            // elements in order, so the same values in a different order are not equal.
            result = result && (parameterValues == null ?
                tiRule.getParameterValues() == null :
                parameterValues.equals(tiRule.getParameterValues()) );
            return result;
        } //  End else if (obj instanceof TemplateInstanceRuleImpl).
        else {
            return false;
        } //  End else of if (obj instanceof TemplateInstanceRuleImpl).
    } //  End public boolean equals(Object obj).

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal objects produce equal hash codes.
        int result = 17;
        result = 37 * result +
            ((ruleTemplate != null ? ruleTemplate.hashCode() : 0));
        result = 37 * result +
            ((parameterValues != null ? parameterValues.hashCode() : 0));
        return result;
    } //  End public int hashCode().
    
} //  End public class TemplateInstanceRuleImpl.
