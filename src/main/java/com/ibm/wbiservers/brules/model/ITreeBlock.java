/*
 * Declares a tree container with one root ITreeNode and two raw collections of shared definitions,
 * one for action terms and one for conditions. ITreeNode declares a link back to its tree block,
 * so the root and the block refer to each other and are set separately.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ITreeBlock extends com.webify.wsf.model.IThing {
	ITreeNode getRootNode();

	void setRootNode(ITreeNode rootNode);

	void addSharedTreeActionTermDefs(ITreeActionTermDefinition sharedTreeActionTermDef);

	Collection getSharedTreeActionTermDefs();

	void removeSharedTreeActionTermDefs(ITreeActionTermDefinition sharedTreeActionTermDef);

	void setSharedTreeActionTermDefs(Collection sharedTreeActionTermDefs);

	void addSharedTreeConditionDefs(ITreeConditionDefinition sharedTreeConditionDef);

	Collection getSharedTreeConditionDefs();

	void removeSharedTreeConditionDefs(ITreeConditionDefinition sharedTreeConditionDef);

	void setSharedTreeConditionDefs(Collection sharedTreeConditionDefs);
}
