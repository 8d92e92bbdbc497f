package com.ibm.wbiservers.brules.mgmt.dtable.impl;

import com.ibm.wbiserver.brules.mgmt.ParameterValue;
import com.ibm.wbiserver.brules.mgmt.Template;
import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiservers.brules.mgmt.impl.ChangeLockable;
import com.ibm.wbiservers.brules.mgmt.impl.ParameterValueImpl;
import com.ibm.wbiservers.brules.mgmt.impl.TemplateImpl;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is the implementation for template instances.
 */
public class TemplateInstanceExpressionImpl implements TemplateInstanceExpression, ChangeLockable {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007.";

	private static final long serialVersionUID = 5435446478237836141L;
	
	
	//Attributes:
	private Template template = null; 
	private List<ParameterValue> parameterValues = null;
	
	
	private static final String CLASS_NAME = "com.ibm.wbiservers.brules.mgmt.dtable.impl.TemplateInstanceExpressionImpl"; 
	
	protected TemplateInstanceExpressionImpl(com.ibm.wbit.br.core.model.TemplateInstanceExpression emfTemplateInstanceExpression, Class parentClass){
		
		PartialExpressionTemplate eMFTemplateRef = emfTemplateInstanceExpression.getTemplateRef();
		// The parent class decides which kind of value template wraps the EMF reference. Any
		// parent other than the action class gets a condition value template.
		if (parentClass.equals(TreeConditionTermDefinitionImpl.class))
			template = new TreeConditionValueTemplateImpl(eMFTemplateRef);
		else if (parentClass.equals(TreeActionImpl.class))
			template = new TreeActionValueTemplateImpl(eMFTemplateRef);
		else 
			template = new TreeConditionValueTemplateImpl(eMFTemplateRef);
		
		
		List eMFParameterValues = emfTemplateInstanceExpression.getParameterValue();
		// The list is synchronized, and the parameter values stay in EMF order because that order
		// decides the placeholder indexes.
		parameterValues = Collections.synchronizedList (new ArrayList<ParameterValue>(eMFParameterValues.size()));
		for ( int i = 0; i< eMFParameterValues.size(); i++){
			com.ibm.wbit.br.core.model.ParameterValue eMFParmValue = (com.ibm.wbit.br.core.model.ParameterValue) eMFParameterValues.get(i);
			
			parameterValues.add(new ParameterValueImpl(eMFParmValue, template));
		}
		
	}
	
	
	/**
	 * Copy constructor
	 * 
	 * @param conditionValueTemplateInstance
	 *            the template instance to copy
	 */
	public TemplateInstanceExpressionImpl(TemplateInstanceExpression conditionValueTemplateInstance) {
		
		final String signature = "TemplateInstanceExpressionImpl(TemplateInstanceExpression)"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
		
		// The template is shared with the source, while the parameter values are copied. Each
		// value must be a ParameterValueImpl, or the cast fails.
		this.template = conditionValueTemplateInstance.getTemplate();
		this.parameterValues = Collections.synchronizedList(
								new ArrayList<ParameterValue>(conditionValueTemplateInstance.getParameterValues().size()));
		
		for (ParameterValue parameterValue : conditionValueTemplateInstance.getParameterValues())
			this.parameterValues.add(new ParameterValueImpl((ParameterValueImpl) parameterValue, conditionValueTemplateInstance.getTemplate()));
		
		AutoLogger.exiting(CLASS_NAME, signature); 
	}

	public TemplateInstanceExpressionImpl(Template templateToCopy, List<ParameterValue> parameterValuesToCopy) {
		
		final String signature = "TemplateInstanceExpressionImpl(Template, List<ParameterValue>)"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
		
		this.template = templateToCopy;
		// The caller's list is kept as given rather than copied, so later changes through that
		// list show up in this instance.
		this.parameterValues = parameterValuesToCopy;
		
		AutoLogger.exiting(CLASS_NAME, signature); 
	}


	public List<ParameterValue> getParameterValues() {
		
		final String signature = "getParameterValues()"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
		
		AutoLogger.exiting(CLASS_NAME, signature); 
		
		// Callers get a read-only view. Values can be changed only through the ParameterValue
		// objects themselves.
		return Collections.unmodifiableList(this.parameterValues); 
	}

	public Template getTemplate() {

		final String signature = "getTemplate()"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
		
		AutoLogger.exiting(CLASS_NAME, signature); 
		
		return this.template;
	}

	/**
	 * Returns the expanded user presentation - that is, the user presentation with the parameters in-line.
	 * 
	 * @return the expanded user presentation for the template instance
	 */
	public String getExpandedUserPresentation() {
		
		final String signature = "getExpandedUserPresentation()"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
		
		// MessageFormat treats single quotes and braces in the presentation as pattern syntax, so
		// a presentation containing them may be reshaped or throw IllegalArgumentException.
		final MessageFormat format = new MessageFormat(this.getUserPresentation());
		final Object[] formatArgs = new Object[this.parameterValues.size()];

		int i = 0;
		for (final ParameterValue parmValue : this.parameterValues) {
			formatArgs[i] = parmValue.getValue();
			i++;
		}
		
		AutoLogger.exiting(CLASS_NAME, signature); 
		
		return format.format(formatArgs);
	}

	/**
	 * Returns the user presentation of the template.
	 * 
	 * @return a human-readable representation of the template instance.
	 */
	public String getUserPresentation() {
		
		final String signature = "getUserPresentation()"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
		
		AutoLogger.exiting(CLASS_NAME, signature); 
		
		return this.template.getUserPresentation();
	}

	/**
	 * Returns true if any parameter value of this template instance has changes.
	 * 
	 * @return true if there are changes to this template instance, false if there are none.
	 */
	public boolean hasChanges() {
		
		final String signature = "hasChanges()"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
	
		
		for (ParameterValue parameterValue : this.parameterValues) {
			if (parameterValue.hasChanges()) {
				// This early return skips the exiting log call.
				return true;
			}
		}
		
		AutoLogger.exiting(CLASS_NAME, signature); 
		
		return false;
	}

	/**
	 * Returns a list of problems for the parameter values of this template instance.
	 * 
	 * @return A list of indicators that describe problems that exist with this template instance.
	 */
	public List<Problem> validate() {
		
		final String signature = "validate()"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
		
		AutoLogger.exiting(CLASS_NAME, signature); 
				
		// The template must be a TemplateImpl, or the cast fails.
		return ((TemplateImpl) this.template).validateParameterValues(this.parameterValues);
	}

	/**
	 * Store this object in an EObject. If the EObject has no template reference yet, the matching value template is looked up
	 * in the containing tree block.
	 * 
	 * @param eMFTemplateInstanceExpressionToStoreIn
	 *            the EMF object to store the EMF object inside of.
	 * @param containingEMFTreeBlock
	 *            the EMF tree block searched for the value template.
	 * @return true if the EObject was changed as a result of the store operation
	 */
	boolean storeInEObject(com.ibm.wbit.br.core.model.TemplateInstanceExpression eMFTemplateInstanceExpressionToStoreIn,
										TreeBlock containingEMFTreeBlock) {
		
		boolean hasChanged = false;
		// The store call comes before the OR, so every parameter value is stored even after an
		// earlier one has reported a change.
		for (ParameterValue parameterValue : this.parameterValues)
			hasChanged = ((ParameterValueImpl) parameterValue).storeInEObject(eMFTemplateInstanceExpressionToStoreIn) || hasChanged;
	
		// When the EObject already has a template reference it is left as it is, and only the
		// parameter values are stored.
		PartialExpressionTemplate eMFTemplateRef = eMFTemplateInstanceExpressionToStoreIn.getTemplateRef();
		if ( eMFTemplateRef == null) {
			String templateID = this.template.getId();
			// Look up this templateID among the condition and action value templates...
			List<TreeCondition> conditionDefinitions = containingEMFTreeBlock.getConditionDefinitions();
			for ( TreeCondition conditionDefinition : conditionDefinitions ) {
				TreeConditionTerm termDefinition = conditionDefinition.getTermDefinition();
				List<PartialExpressionTemplate> eMFValueTemplates = termDefinition.getValueTemplate();
				for ( PartialExpressionTemplate eMFValueTemplate : eMFValueTemplates ) {
					String eMFID = eMFValueTemplate.getId();
					if ( templateID.equals(eMFID) ) {
						eMFTemplateRef = eMFValueTemplate;
						// This break leaves only the inner loop, so scanning goes on through later
						// condition definitions. A later template with the same ID replaces the
						// earlier match.
						break;
					}							
				}
			}
			if ( eMFTemplateRef == null ) {
				List<TreeActionTerm> actionTermDefinitions = containingEMFTreeBlock.getActionTermDefinitions();
				for ( TreeActionTerm actionTermDefinition : actionTermDefinitions ) {
					List<PartialExpressionTemplate> eMFValueTemplates = actionTermDefinition.getValueTemplate();
					for ( PartialExpressionTemplate eMFValueTemplate : eMFValueTemplates ) {
						String eMFID = eMFValueTemplate.getId();
						if ( templateID.equals(eMFID) ) {
							eMFTemplateRef = eMFValueTemplate;
							break;
						}							
					}
				}
			}
			
			// Set the template ref()
			eMFTemplateInstanceExpressionToStoreIn.setTemplateRef( eMFTemplateRef );
			hasChanged = true;
		}
	
		return hasChanged;
	}

	/**
	 * Sets the changeable flag for the condition template instance. Set to false to lock the condition template instance, and set to true to unlock the
	 * condition template instance.
	 * 
	 * @param changeable
	 *            the new changeable state.
	 */
	public void setChangeable(boolean changeable) {

		final String signature = "setChangeable(boolean changeable)"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
		
		((TemplateImpl) this.template).setChangeable(changeable);

		for (ParameterValue parameterValue : this.parameterValues)
			((ParameterValueImpl) parameterValue).setChangeable(changeable);
		
		AutoLogger.exiting(CLASS_NAME, signature); 
	}

	/**
	 * Compare this expression with another object.
	 * 
	 * @return true if the other object is a match.
	 */
	@Override
	public boolean equals(Object obj) {
		
		if (!(obj instanceof TemplateInstanceExpressionImpl)) {
			return false;
		}
		final TemplateInstanceExpressionImpl other = (TemplateInstanceExpressionImpl) obj;

		// The comparison is ordered, so the same values in a different order are not equal. This
		// matches hashCode, which also depends on order.
		if (this.parameterValues.size() != other.parameterValues.size()) {
			return false;
		}
		for (int i = 0; i < this.parameterValues.size(); i++) {
			if (!this.parameterValues.get(i).equals(other.parameterValues.get(i))) {
				return false;
			}
		}

		if (!this.template.equals(other.template)) {
			return false;
		}

		return true;
	}

	/**
	 * Return a hash code value.
	 * 
	 * @return an integer hash value.
	 */
	@Override
	public int hashCode() {
		// For example, one parameter with hash 5 and a template with hash 7 gives 37*(37*17+5)+7 =
		// 23465.
		int result = 17;

		int c = 0;
		for (final ParameterValue parameterValue : this.parameterValues){
			c = parameterValue.hashCode();
			result = 37 * result + c;
		}
		c = this.template.hashCode();
		result = 37 * result + c;

		return result;
		
	}

	/**
	 * Return the string representation of this expression.
	 * 
	 * @return a string containing all parameters for this object
	 */
	@Override
	public String toString() {

		final StringBuffer result = new StringBuffer();

		result.append("[");
		result.append(TemplateInstanceExpressionImpl.class.getSimpleName());
		result.append(": template=");
		result.append(this.template);
		result.append(", parameterValues=");
		result.append(this.parameterValues);
		result.append("]");

		return result.toString();
	}

	/**
	 * Clear the change flag for the condition template instance.
	 */
	public void clearChangeFlag() {
		
		final String signature = "clearChangeFlag()"; 
		
		AutoLogger.entering(CLASS_NAME, signature); 
		
		for (final ParameterValue parameterValue : this.parameterValues)
			((ParameterValueImpl) parameterValue).clearChangeFlag();


		AutoLogger.exiting(CLASS_NAME, signature); 
	}
	
}
