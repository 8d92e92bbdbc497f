/*
 * Reports a condition value template instance whose template is not among those of the condition
 * node's term definition. It carries the instance, the case edge being changed and the condition
 * node. From these a caller can retrace the check, since
 * ConditionNode.getTermDefinition().getConditionValueTemplates() supplies the allowed list.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.CaseEdge;
import com.ibm.wbiserver.brules.mgmt.dtable.ConditionNode;
import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;

import java.io.Serializable;

public class ProblemInvalidConditionValueTemplate extends Problem implements
		Serializable {

	public static final String COPYRIGHT = "Copyright Acme Software 2007.";
	private static final long serialVersionUID = 6149264375231602175L;
	
	/**
	 * The instance that failed; its getTemplate result is what was missing from the term
	 * definition's condition value templates.
	 */
	private TemplateInstanceExpression templateInstanceExpression = null;
	private CaseEdge caseEdgeBeingChanged = null;
	/**
	 * The node whose term definition supplied the allowed templates, reachable through
	 * getTermDefinition.
	 */
	private ConditionNode conditionNode = null;

	public ProblemInvalidConditionValueTemplate(
			TemplateInstanceExpression templateInstanceExpression,
			CaseEdge caseEdgeBeingChanged, ConditionNode conditionNode) {
		super(ValidationError.INVALID_CONDITION_VALUE_TEMPLATE);
		this.templateInstanceExpression = templateInstanceExpression;
		this.caseEdgeBeingChanged = caseEdgeBeingChanged;
		this.conditionNode = conditionNode;
	}

	public CaseEdge getCaseEdgeBeingChanged() {
		return caseEdgeBeingChanged;
	}

	public ConditionNode getConditionNode() {
		return conditionNode;
	}

	public TemplateInstanceExpression getTemplateInstanceExpression() {
		return templateInstanceExpression;
	}
	
	public String getErrorMessage() {
		return "The condition value template associated with a case edge " +
				"being added to a condition node is not contained within " +
				"the condition term definition for that condition node.";
	}

}
