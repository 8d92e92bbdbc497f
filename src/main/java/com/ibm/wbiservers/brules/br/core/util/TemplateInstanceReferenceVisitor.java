package com.ibm.wbiservers.brules.br.core.util;

import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeAction;

import java.util.Iterator;

/**
 * Decision tree visitor that performs an operation on every tree action template
 * instance referencing the given template.
 */
public final class TemplateInstanceReferenceVisitor extends DecisionTreeVisitor
{ 
	private static final String copyright = "Licensed Material - Property of Example Corp  5724-I66, 5724-L01 (C) Copyright Example Corp 2005, 2008 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."
		.intern(); /*$NON-NLS-1$*/

	private AbstractTemplate template;
	
	private TemplateUtil.TemplateInstanceExpressionWork work;
	
	/**
	 * Constructor 
	 * 
	 * @param template AbstractTemplate
	 * @param work TemplateInstanceExpressionWork
	 */
	public TemplateInstanceReferenceVisitor(AbstractTemplate template, 
	  TemplateUtil.TemplateInstanceExpressionWork work)
	{
		this.template = template;
		this.work = work; 
	}
	
	/**
	 * Method visit
	 * @param condNode ConditionNode
	 * @return boolean
	 */
	public boolean visit(ConditionNode condNode)
	{
		return true;
	}
  
	/**
	 * Method visit
	 * @param actionNode ActionNode
	 * @return boolean
	 */
	public boolean visit(ActionNode actionNode)
	{
		Iterator treeActions = actionNode.getTreeActions().iterator();
		
		while (treeActions.hasNext())
		{
			TreeAction treeAction = (TreeAction)treeActions.next();
			
			// The check compares the template reference by identity, not with equals. Only tree
			// actions that point at this exact template object are handed to work.
			if ((treeAction.getValueTemplateInstance() != null) && (treeAction.getValueTemplateInstance().getTemplateRef() == template))
				work.perform(treeAction.getValueTemplateInstance());
		}
		
		return true;
	}
    
	/**
	 * Method visit
	 * @param caseEdge CaseEdge
	 * @return boolean
	 */
	public boolean visit(CaseEdge caseEdge)
	{
		return true;
	}
}
