/*
 * Tree node that carries tree actions, kept in a raw Collection managed by add, remove, get and
 * bulk set.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface IActionNode extends ITreeNode {
   
   public void addTreeActions(ITreeAction aTreeActions);
   
   public Collection getTreeActions();
   
   public void removeTreeActions(ITreeAction aTreeActions);
   
   public void setTreeActions(Collection aTreeActions);
}
