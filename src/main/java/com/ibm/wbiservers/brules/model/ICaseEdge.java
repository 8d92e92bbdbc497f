package com.ibm.wbiservers.brules.model;

import com.webify.wsf.model.IThing;

/**
 * Edge of a decision tree linking a condition node to a child tree node for one case, recording
 * the condition definition and the value definition tied to that case.
 */
public interface ICaseEdge extends IThing {
   
   public ITreeNode getChildNode();
   
   public void setChildNode(ITreeNode aChildNode);
   
   public ITreeConditionDefinition getConditionDefinition();
   
   public void setConditionDefinition(ITreeConditionDefinition aConditionDefinition);
   
   /**
    * Points back to the condition node; IConditionNode holds these edges in its case-edge
    * collection.
    */
   public IConditionNode getConditionNode();
   
   public void setConditionNode(IConditionNode aConditionNode);
   
   public ITreeConditionValueDefinition getValueDefinition();
   
   public void setValueDefinition(ITreeConditionValueDefinition aValueDefinition);
}
