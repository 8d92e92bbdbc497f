/*
 * Decision-tree node that tests a term, held directly or through a TreeConditionTerm reference.
 * Its CaseEdge list and default TreeNode lead to child nodes, and it has a row or column
 * Orientation.
 */
package com.ibm.wbit.br.core.model;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public interface ConditionNode extends TreeNode {
	
	public TreeConditionTerm getTermDefinitionRef();
	
	public void setTermDefinitionRef(TreeConditionTerm termDefinitionRef);

	public EList getEdge();
	
	public TreeNode getDefault();
	
	public void setDefault(TreeNode defaultNode);

	public PartialExpression getTerm();

	public EList getEdges();

	public TreeCondition getConditionDefinition();

	public Orientation getOrientation();

	public PartialExpression getRealTerm();

	public List getValueTemplateRefs();

	public List getValueTemplateRef();

	public TreeCondition getSharedCondition();

}
