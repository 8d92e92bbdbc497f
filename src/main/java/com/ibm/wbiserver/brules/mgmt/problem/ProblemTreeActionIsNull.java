/*
 * Reports a null tree action, and keeps the action node it was found under so getActionNode can
 * point the caller to it.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.ActionNode;

public class ProblemTreeActionIsNull extends Problem
{

	private static final long serialVersionUID = -8340937945663148927L;

	private ActionNode actionNode;

	public ProblemTreeActionIsNull(ActionNode parentActionNode)
	{
		super(ValidationError.TREE_ACTION_NULL);
		// The parent node passed in is the node that getActionNode returns.
		actionNode = parentActionNode;
	}

	/**
	 * @return actionNode the action node
	 */
	public ActionNode getActionNode() {
		return actionNode;
	}

	@Override
	public String getErrorMessage()
	{
		return "Tree action is null.";
	}
}
