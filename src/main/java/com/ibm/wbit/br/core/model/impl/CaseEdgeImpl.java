/*
 * An edge leaving a decision-tree condition node. Under feature 0 it points at a shared
 * TreeConditionValue without owning it, and under feature 1 it owns the child TreeNode it leads
 * to. The value expression and the condition definition are not stored on the edge but read
 * through that referenced value, so each such getter returns null while no value is set.
 * getConditionNode finds the parent by asking the container, and accept passes the edge to a
 * DecisionTreeTraversal.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.TreeNode;
import com.ibm.wbit.br.core.util.DecisionTreeTraversal;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Case Edge</b></em>'.
 */
public class CaseEdgeImpl extends EObjectImpl implements CaseEdge {
	/**
	 * A plain cross-reference: setting it never changes the referenced object's container, and
	 * eInverseRemove has no case for it.
	 */
	protected TreeConditionValue valueDefinitionRef = null;

	/**
	 * The owned child; replacing it through setTreeNode detaches the previous child from this
	 * edge.
	 */
	protected TreeNode treeNode = null;

	protected CaseEdgeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.CASE_EDGE;
	}

	public TreeConditionValue getValueDefinitionRef() {
		return valueDefinitionRef;
	}

	public void setValueDefinitionRef(TreeConditionValue newValueDefinitionRef) {
		TreeConditionValue oldValueDefinitionRef = valueDefinitionRef;
		valueDefinitionRef = newValueDefinitionRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValueDefinitionRef, valueDefinitionRef));
	}

	public TreeNode getTreeNode() {
		return treeNode;
	}

	public NotificationChain basicSetTreeNode(TreeNode newTreeNode, NotificationChain msgs) {
		TreeNode oldTreeNode = treeNode;
		treeNode = newTreeNode;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldTreeNode, newTreeNode);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Removing the old child and adding the new one both queue notifications onto msgs. dispatch
	 * runs once, after the field is updated, so listeners see the finished state.
	 */
	public void setTreeNode(TreeNode newTreeNode) {
		if (newTreeNode != treeNode) {
			NotificationChain msgs = null;
			if (treeNode != null)
				msgs = ((InternalEObject)treeNode).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newTreeNode != null)
				msgs = ((InternalEObject)newTreeNode).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetTreeNode(newTreeNode, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newTreeNode, newTreeNode));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return basicSetTreeNode(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getValueDefinitionRef();
			case 1:
				return getTreeNode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setValueDefinitionRef((TreeConditionValue)newValue);
				return;
			case 1:
				setTreeNode((TreeNode)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setValueDefinitionRef((TreeConditionValue)null);
				return;
			case 1:
				setTreeNode((TreeNode)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return valueDefinitionRef != null;
			case 1:
				return treeNode != null;
		}
		return super.eIsSet(featureID);
	}

	public boolean accept(DecisionTreeTraversal traversal) {
		return traversal.traverse(this);
	}

	public ConditionNode getConditionNode() {
		// Returns null when the edge has no container or sits in something other than a
		// ConditionNode, so callers must check before use.
		if (eContainer() instanceof ConditionNode) {
			return (ConditionNode) eContainer();
		}
		return null;
	}

	public TreeNode getChildNode() {
		return getTreeNode();
	}

	public void setChildNode(TreeNode childNode) {
		setTreeNode(childNode);
	}

	public PartialExpression getValue_2() {
		if (getValueDefinitionRef() != null) {
			return getValueDefinitionRef().getValueExpression();
		}
		return null;
	}

	public PartialExpression getRealValue() {
		return getValue_2();
	}

	/**
	 * Writes into the referenced TreeConditionValue, so the change is seen by every object that
	 * refers to that same value. With no reference set the call does nothing and the given value
	 * is dropped.
	 */
	public void setValue(PartialExpression value) {
		if (getValueDefinitionRef() != null) {
			getValueDefinitionRef().setValueExpression(value);
		}
	}

	/**
	 * Like getValue_2, resolves through the value reference and yields null when it is unset.
	 */
	public TreeCondition getConditionDefinition() {
		if (getValueDefinitionRef() != null) {
			return getValueDefinitionRef().getCondition();
		}
		return null;
	}

	public TreeCondition getSharedCondition() {
		return getConditionDefinition();
	}

} //CaseEdgeImpl
