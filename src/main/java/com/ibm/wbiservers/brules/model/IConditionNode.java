/*
 * Internal decision-tree node that branches on a condition, holding case edges to child nodes, a
 * default-case child, and the condition and term definitions it tests.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

/**
 * An internal case node of a decision tree
 */
public interface IConditionNode extends ITreeNode {
   
   /**
    * Case edges live in a raw Collection with add, remove, get and bulk set; each edge points back
    * through getConditionNode.
    */
   public void addCaseEdges(ICaseEdge aCaseEdges);
   
   public Collection getCaseEdges();
   
   public void removeCaseEdges(ICaseEdge aCaseEdges);
   
   public void setCaseEdges(Collection aCaseEdges);
   
   public ITreeConditionDefinition getConditionDefinition();
   
   public void setConditionDefinition(ITreeConditionDefinition aConditionDefinition);
   
   /**
    * The default case is a direct tree node, not a case edge, so it carries no value definition.
    */
   public ITreeNode getDefaultCase();
   
   public void setDefaultCase(ITreeNode aDefaultCase);
   
   public ITreeConditionTermDefinition getTermDef();
   
   public void setTermDef(ITreeConditionTermDefinition aTermDef);
}
