/*
 * Models a tree-shaped rule block as an EMF object. It holds two lazily created containment lists,
 * one of tree conditions and one of tree action terms, plus a single tree node reference whose
 * other end is kept in step whenever it changes. The reflective methods eGet, eSet, eUnset, eIsSet
 * and eInverseRemove all route feature ID 0 to the condition list, 1 to the action term list and 2
 * to the tree node. The plural, singular and "shared" accessors are aliases over these features,
 * and getSharedActionTerms unwraps each action term into its expression.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * The implementation of a tree block.
 * 
 */
public class TreeBlockImpl extends AbstractBlockImpl implements TreeBlock
{
  /**
   * Stays null until getConditionDefinition first runs, so eIsSet treats a never-created list the
   * same as an empty one.
   */
  protected EList conditionDefinition = null;

  /**
   * The cached value of the '{@link #getActionTermDefinition() <em>Action Term Definition</em>}' containment reference list.
   * 
   * @see #getActionTermDefinition()
   */
  protected EList actionTermDefinition = null;

  /**
   * Change this through setTreeNode rather than directly, so the node's link back to this block
   * stays consistent.
   */
  protected TreeNode treeNode = null;

  private static final String copyright = "Licensed Material - Property of Examplesoft  5724-I66, 5724-L01 (C) Copyright Examplesoft "
                                            + "Ltd 2005, 2011 - All Rights Reserved. Note to U.S. Government "
                                            + "Users Restricted Rights - Use, duplication or disclosure "
                                            + "restricted by GSA ADP Schedule Contract with Examplesoft Ltd.".intern();

  protected TreeBlockImpl()
  {
    super();
  }

  protected EClass eStaticClass()
  {
    return ModelPackage.Literals.TREE_BLOCK;
  }

  public EList getConditionDefinition()
  {
    if (conditionDefinition == null)
    {
      // Feature ID 0 ties the list's notifications and inverse bookkeeping to the same ID that the
      // reflective switches below use for conditions.
      conditionDefinition = new EObjectContainmentEList(TreeCondition.class, this, 0);
    }
    return conditionDefinition;
  }

  public EList getActionTermDefinition()
  {
    if (actionTermDefinition == null)
    {
      actionTermDefinition = new EObjectContainmentEList(TreeActionTerm.class, this, 1);
    }
    return actionTermDefinition;
  }

  public TreeNode getTreeNode()
  {
    return treeNode;
  }

  /**
   * Assigns the field without touching the node's other end. A SET notification either starts a
   * new chain or is appended to the caller's chain, and the caller dispatches it. Both setTreeNode
   * and eInverseRemove use this method.
   */
  public NotificationChain basicSetTreeNode(TreeNode newTreeNode, NotificationChain msgs)
  {
    Object old_treeNode = treeNode;
    treeNode = newTreeNode;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2,
          old_treeNode, newTreeNode);
      if (msgs == null)
      {
        msgs = notification;
      }
      else
      {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  public void setTreeNode(TreeNode newTreeNode)
  {
    if (newTreeNode != treeNode)
    {
      NotificationChain msgs = null;
      // Before the swap, the old node is detached from this block and the new node is attached,
      // using EOPPOSITE_FEATURE_BASE - 2, the inverse ID EMF derives from feature 2.
      if (treeNode != null)
        msgs = ((InternalEObject) treeNode).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null,
            msgs);
      if (newTreeNode != null)
        msgs = ((InternalEObject) newTreeNode).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2,
            null, msgs);
      msgs = basicSetTreeNode(newTreeNode, msgs);
      // Dispatching once at the end means listeners hear about the change only after both ends
      // have been updated.
      if (msgs != null)
        msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, newTreeNode,
          newTreeNode));
  }

  /**
   * EMF calls this when a contained object leaves from the other side. List members are removed
   * without re-notifying that object, and the tree node field is simply cleared.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 0:
        return ((InternalEList) getConditionDefinition()).basicRemove(otherEnd, msgs);
      case 1:
        return ((InternalEList) getActionTermDefinition()).basicRemove(otherEnd, msgs);
      case 2:
        return basicSetTreeNode(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 0:
        return getConditionDefinition();
      case 1:
        return getActionTermDefinition();
      case 2:
        return getTreeNode();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * List features are replaced wholesale by clear then addAll, so newValue must be a Collection or
   * the cast throws.
   */
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 0:
        getConditionDefinition().clear();
        getConditionDefinition().addAll((Collection) newValue);
        return;
      case 1:
        getActionTermDefinition().clear();
        getActionTermDefinition().addAll((Collection) newValue);
        return;
      case 2:
        setTreeNode((TreeNode) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 0:
        getConditionDefinition().clear();
        return;
      case 1:
        getActionTermDefinition().clear();
        return;
      case 2:
        setTreeNode((TreeNode) null);
        return;
    }
    super.eUnset(featureID);
  }

  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 0:
        return conditionDefinition != null && !conditionDefinition.isEmpty();
      case 1:
        return actionTermDefinition != null && !actionTermDefinition.isEmpty();
      case 2:
        return treeNode != null;
    }
    return super.eIsSet(featureID);
  }

  public TreeNode getRootNode()
  {
    return getTreeNode();
  }

  public void setRootNode(TreeNode node)
  {
    setTreeNode(node);
  }

  public EList getConditionDefinitions()
  {
    return getConditionDefinition();
  }

  public EList getActionTermDefinitions()
  {
    return getActionTermDefinition();
  }

  public EList getSharedConditions()
  {
    return this.getConditionDefinitions();
  }

  public EList getSharedCondition()
  {
    return this.getConditionDefinitions();
  }

  /**
   * Produces one entry per action term, in list order, including null expressions. The result is a
   * read-only snapshot, so later edits to the action terms are not reflected in it.
   */
  public List getSharedActionTerms()
  {
    ArrayList results = new ArrayList(this.getActionTermDefinitions().size());
    for (Iterator actionDefs = this.getActionTermDefinitions().iterator(); actionDefs.hasNext();)
    {
      TreeActionTerm actionDef = (TreeActionTerm) actionDefs.next();
      results.add(actionDef.getTermExpression());
    }
    return Collections.unmodifiableList(results);
  }

  public List getSharedActionTerm()
  {
    return this.getSharedActionTerms();
  }
} //TreeBlockImpl
