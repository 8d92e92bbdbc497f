/*
 * Reports that the template instance chosen as an action's value comes from a template outside
 * that action's available list. It keeps the instance and the tree action. A caller can compare
 * the instance's getTemplate result with TreeAction.getAvailableValueTemplates to see the
 * mismatch.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.TemplateInstanceExpression;
import com.ibm.wbiserver.brules.mgmt.dtable.TreeAction;

import java.io.Serializable;

public class ProblemInvalidActionValueTemplate extends Problem implements
		Serializable {

	public static final String COPYRIGHT = "Copyright Acme Software 2007.";
	private static final long serialVersionUID = -4441844916102672070L;
	/**
	 * The rejected instance as it was offered, not a copy made here.
	 */
	private TemplateInstanceExpression templateInstanceBeingUsed = null;
	private TreeAction treeAction = null;

	public ProblemInvalidActionValueTemplate(
			TemplateInstanceExpression templateInstanceBeingUsed,
			TreeAction treeAction) {
		super(ValidationError.INVALID_ACTION_VALUE_TEMPLATE);
		this.templateInstanceBeingUsed = templateInstanceBeingUsed;
		this.treeAction = treeAction;
	}

	public TemplateInstanceExpression getTemplateInstanceBeingUsed() {
		return templateInstanceBeingUsed;
	}

	public TreeAction getTreeAction() {
		return treeAction;
	}

	public String getErrorMessage() {
		return "The action value template associated being used to define " +
				"the value for an action is not in the list of available " +
				"templates for that action.";
	}

}
