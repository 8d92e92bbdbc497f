/*
 * Action in a decision-tree leaf that names a term, either directly or through a TreeActionTerm
 * reference. It gives that term a value, which can be a partial expression, a template instance or
 * a service Invoke. Web presentation text and a not-applicable flag go with the value, and
 * getActionNode reaches the containing node.
 */
package com.ibm.wbit.br.core.model;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public interface TreeAction extends EObject {
	
	public TreeActionTerm getTermDefinitionRef();
	
	public void setTermDefinitionRef(TreeActionTerm termDefinitionRef);
	
	public PartialExpression getValueExpression();
	
	public void setValueExpression(PartialExpression exp);
	
	public TemplateInstanceExpression getValueTemplateInstance();
	
	public void setValueTemplateInstance(TemplateInstanceExpression instance);
	
	public Invoke getValueInvocation();
	
	public void setValueInvocation(Invoke invoke);
	
	public String getValueWebPresentation();
	
	public void setValueWebPresentation(String valueWebPresentation);
	
	/**
	 * The not-applicable flag follows the EMF unset pattern: unsetValueNotApplicable clears it,
	 * and isSetValueNotApplicable tells an explicit value from the default.
	 */
	public boolean isValueNotApplicable();
	
	public void setValueNotApplicable(boolean valueNotApplicable);
	
	public void unsetValueNotApplicable();
	
    public boolean isSetValueNotApplicable();
    
    /**
     * Returns the action term in BOM
     */
    public PartialExpression getTerm();
    
    /**
     * Returns the action node that contains this tree action.
     */
    public ActionNode getActionNode();

	public List getValueTemplateRefs();
	
	public List getValueTemplateRef();

	public PartialExpression getRealTerm();

	public PartialExpression getValue_2();

	public void setValue(PartialExpression expression);

	/**
	 * Support adds the given expression to this leaf tree action
	 */
	public void setValue(TemplateInstanceExpression expression);
	
}
