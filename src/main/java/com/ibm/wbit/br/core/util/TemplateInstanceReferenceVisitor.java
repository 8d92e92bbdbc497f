/*
 * Walks a decision tree and, for each tree action whose value template instance refers to one
 * given template object, passes that instance to the supplied work callback. Only action nodes are
 * inspected; condition nodes and case edges contribute nothing.
 */
package com.ibm.wbit.br.core.util;

import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.TreeAction;

import java.util.Iterator;

public final class TemplateInstanceReferenceVisitor  extends DecisionTreeVisitor {
    
    private static final String copyright = "Licensed Material - Property of Example Corp  5724-I66, 5724-L01 (C) Copyright Example Corporation 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." .intern(); //$NON-NLS-1$
	private AbstractTemplate template;
	private TemplateUtil.TemplateInstanceExpressionWork work;

     public TemplateInstanceReferenceVisitor(AbstractTemplate template,
    		 TemplateUtil.TemplateInstanceExpressionWork work){
         this.template = template;
         this.work = work;
     }
     /**
      * Condition nodes carry no tree actions, so nothing is checked here.
      */
     public boolean visit(ConditionNode conditionNode) {
         
         return true;
    }
    
    /**
     * Tree actions with no value template instance are skipped before the template reference is
     * compared.
     */
    public boolean visit(ActionNode actionNode) {
    	
        Iterator it = actionNode.getTreeActions().iterator();
        while (it.hasNext()){
        	 TreeAction treeAction = (TreeAction) it.next();
        	 if (treeAction.getValueTemplateInstance()!=null){
        		 // The comparison is by identity, so only instances that point to this very
        		 // template object are handed to the callback, not an equal copy.
        		 if (treeAction.getValueTemplateInstance().getTemplateRef() == template) {
        			 work.perform(treeAction.getValueTemplateInstance());
        		}
        	 }
        }        
         return true;
    }
    
    public boolean visit(CaseEdge caseEdge) {
        
        return true;
    }
}
