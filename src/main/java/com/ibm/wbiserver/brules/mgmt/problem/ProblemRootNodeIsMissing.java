/*
 * Reports a tree block whose root node is missing, and keeps that block so getTreeBlock can return
 * it.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;

public class ProblemRootNodeIsMissing extends Problem
{

	private static final long serialVersionUID = -6032724441013969027L;

	private TreeBlock treeBlock;

	public ProblemRootNodeIsMissing(TreeBlock treeBlock)
	{
		// This shares its code and message with ProblemTreeConditionIsMissing, so only the class
		// type tells the two apart.
		super(ValidationError.TREE_CONDITION_IS_MISSING);
		this.treeBlock = treeBlock;
	}

	/**
	 * @return treeBlock
	 */
	public TreeBlock getTreeBlock() {
		return treeBlock;
	}

	@Override
	public String getErrorMessage()
	{
		return "A tree condition is missing in a tree block.";
	}
}
