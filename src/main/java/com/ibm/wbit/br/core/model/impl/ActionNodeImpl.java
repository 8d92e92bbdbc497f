/*
 * A decision-tree node that owns an ordered, lazily created list of TreeAction children. The list
 * is reachable through getTreeAction, the alias getTreeActions and the reflective switch under
 * feature ID 0, and any other ID is passed to TreeNodeImpl. accept hands the node to a
 * DecisionTreeTraversal and returns whatever the traversal reports.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.util.DecisionTreeTraversal;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Action Node</b></em>'.
 */
public class ActionNodeImpl extends TreeNodeImpl implements ActionNode {
	protected EList treeAction = null;

	protected ActionNodeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.ACTION_NODE;
	}

	public EList getTreeAction() {
		if (treeAction == null) {
			// Being a containment list, it makes this node the container of each added TreeAction,
			// so an action already held elsewhere is moved here.
			treeAction = new EObjectContainmentEList(TreeAction.class, this, 0);
		}
		return treeAction;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return ((InternalEList)getTreeAction()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTreeAction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the whole list: clearing first detaches every current action, then the
				// given collection is added in its own order.
				getTreeAction().clear();
				getTreeAction().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getTreeAction().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return treeAction != null && !treeAction.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public EList getTreeActions() {
		return getTreeAction();
	}

	public boolean accept(DecisionTreeTraversal traversal) {
		return traversal.traverse(this);
	}

} //ActionNodeImpl
