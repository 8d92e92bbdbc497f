/*
 * Reports a tree block that lacks an action term. The block is kept as passed and returned by
 * getTreeBlock, while getErrorMessage returns fixed text that does not identify it.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.dtable.TreeBlock;

public class ProblemTreeActionTermIsMissing extends Problem
{

	private static final long serialVersionUID = -6032724441013969027L;

	private TreeBlock treeBlock;

	public ProblemTreeActionTermIsMissing(TreeBlock treeBlock)
	{
		super(ValidationError.TREE_ACTION_TERM_IS_MISSING);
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
		return "A tree action term is missing in a tree block.";
	}
}
