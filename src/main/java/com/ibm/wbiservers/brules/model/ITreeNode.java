/*
 * Declares a tree node with an int level, a parent condition node and a tree block.
 */
package com.ibm.wbiservers.brules.model;

public interface ITreeNode extends com.webify.wsf.model.IThing {
	int getLevel();

	void setLevel(int level);

	IConditionNode getParentNode();

	void setParentNode(IConditionNode parentNode);

	ITreeBlock getTreeBlock();

	void setTreeBlock(ITreeBlock treeBlock);
}
