package com.ibm.wbiservers.brules.core.codegen;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.util.DecisionTreeVisitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Walk through the DecisionTree nodes and store data from Template Instance expressions into lists of strings
 * @see DecisionTreeVisitor 
 */
public class ConfigConditionDataDecisionTreeVisitor extends DecisionTreeVisitor {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006"; //$NON-NLS-1$
	
	/*
	 * Working state of the DecisionTree visitor
	 */
	private int count = 0;
	/**
	 * Replaced at each condition node, so every node gets its own list inside configConditionData.
	 */
	List arrayList = new ArrayList();
	final List configConditionData = new ArrayList();
	
	/*
	 * Constructor
	 */
	public ConfigConditionDataDecisionTreeVisitor() {
		super();
	}
	
	/*
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(com.ibm.wbit.br.core.model.ConditionNode)
	 */
	public boolean visit(ConditionNode conditionNode) {
	
		// increment node count
		this.count++;
		
		// initialize our array list for this node
		this.arrayList = new ArrayList();
		
		// check marshaled configuration value for the term expression
		if (conditionNode.getTerm() instanceof TemplateInstanceExpression)	{
			generateDataArray((TemplateInstanceExpression)conditionNode.getTerm(), null);
		}
		else {
			// A term that is not a template instance is recorded as the plain string "0".
			generateDataArray(0);
		}
		
		// iterate through all the edges of the condition node 
		Iterator caseEdges = conditionNode.getEdges().iterator();
		// Counts every edge, including template edges, so a non-template edge records its position
		// among all the node's edges.
		int caseCount = 0;
		while (caseEdges.hasNext()){
			CaseEdge caseEdge = (CaseEdge) caseEdges.next();
			
			// check marshaled configuration value for the Value of the Term for the case
			if (caseEdge.getValue_2() instanceof TemplateInstanceExpression){
				// Template index is looked up among the term definition's value templates, so edge
				// values map to those templates.
				generateDataArray((TemplateInstanceExpression) caseEdge.getValue_2(), caseEdge.getConditionDefinition().getTermDefinition().getValueTemplates());
			}
			else {
				generateDataArray(caseCount);
			}
			caseCount++;
		}
		
		// store the array list
		configConditionData.add(arrayList);
		
		// continue traversal on the next node
		return true;
	}
	
	/*
	 * Given an instance of an TemplateInstanceExpression and the list of templates it is related to, generate
	 * a array of strings. If only TemplateInstanceExpression is passed, no mapping between the TemplateRef and 
	 * the template list will occur
	 */
	private void generateDataArray(TemplateInstanceExpression templateInstance, EList templates) {
		
		// check to see if we should compute an instance value
		int templateIndex = 0;
		if (templates != null){
			// indexOf gives -1 for an unknown template, which becomes 0 after the shift and is
			// indistinguishable from "no template".
			templateIndex = templates.indexOf(templateInstance.getTemplateRef());
			templateIndex += 1; // make non-zero based
		}
			
		// add the Template index to the beginning of the array list of Parameter Values
		String nextVal = Integer.toString(DecisionTableCodeGenerator.TEMPLATE_CASE_OFFSET + templateIndex);  // adding 10000 to base it from the number passed in (template index starts at 1, as 0=no template)
		arrayList.add(nextVal);
		
		// iterate through the instance parameter values and add each to the array list of Parameter Values 
		Iterator paramValues = templateInstance.getParameterValue().iterator();
		while (paramValues.hasNext())	{
			ParameterValue paramValue = (ParameterValue) paramValues.next();
			// Each parameter value is stored as its raw string, in declaration order, after the
			// template marker.
			String nextParamVal = paramValue.getValue_2().getValue_2();
			arrayList.add(nextParamVal);
		}
		
		return;
	}

	/*
	 * Generate an array of strings given a constant value (usually from a case edge not related to a template)
	 */
	private void generateDataArray(int index) {
		
		// add the passed in value to the array list
		String nextVal = Integer.toString(index);
		arrayList.add(nextVal);
		
		return;
	}

	/*
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(com.ibm.wbit.br.core.model.ActionNode)
	 */
	public boolean visit(ActionNode actionNode) {
		// no template instances to worry about
		
		// continue traversal on any subsequent nodes
		return true;
	}

	/*
	 * @see com.ibm.wbit.br.core.util.DecisionTreeVisitor#visit(com.ibm.wbit.br.core.model.CaseEdge)
	 */
	public boolean visit(CaseEdge caseEdge) {
		// case edges are handled while visiting their condition node
		
		return true;
	}

	/*
	 * Return back the configConditionData list
	 */
	public List getConfigConditionData() {
		return this.configConditionData;
	}
	
}
