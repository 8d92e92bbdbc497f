/*
 * A decision-tree node that tests one condition term and branches. It refers to a
 * TreeConditionTerm it does not own (feature 0), owns an ordered list of CaseEdge branches
 * (feature 1) and owns one default child node (feature 2). The term expression, condition
 * definition, orientation and value templates are not stored here but looked up through the term
 * reference, so all of them come back null while that reference is unset. The edges and the
 * default child change through containment-aware setters and lists, and accept hands the node to a
 * DecisionTreeTraversal.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Orientation;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeNode;
import com.ibm.wbit.br.core.util.DecisionTreeTraversal;

import java.util.Collection;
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
 * An implementation of the model object '<em><b>Condition Node</b></em>'.
 */
public class ConditionNodeImpl extends TreeNodeImpl implements ConditionNode {
	/**
	 * Shared definition referenced by this node; setting it notifies but never changes which
	 * object contains the term.
	 */
	protected TreeConditionTerm termDefinitionRef = null;

	protected EList edge = null;

	/**
	 * Owned single child stored apart from the edges; eIsSet is true only while it is non-null.
	 */
	protected TreeNode default_ = null;

	protected ConditionNodeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.CONDITION_NODE;
	}

	public TreeConditionTerm getTermDefinitionRef() {
		return termDefinitionRef;
	}

	public void setTermDefinitionRef(TreeConditionTerm newTermDefinitionRef) {
		TreeConditionTerm oldTermDefinitionRef = termDefinitionRef;
		termDefinitionRef = newTermDefinitionRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTermDefinitionRef, termDefinitionRef));
	}

	public EList getEdge() {
		if (edge == null) {
			// Created on first access. As a containment list it makes this node the container of
			// each added edge, so CaseEdgeImpl.getConditionNode then returns this node.
			edge = new EObjectContainmentEList(CaseEdge.class, this, 1);
		}
		return edge;
	}

	public TreeNode getDefault() {
		return default_;
	}

	public NotificationChain basicSetDefault(TreeNode newDefault, NotificationChain msgs) {
		TreeNode oldDefault = default_;
		default_ = newDefault;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldDefault, newDefault);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefault(TreeNode newDefault) {
		if (newDefault != default_) {
			NotificationChain msgs = null;
			// The old default is detached and the new one attached before the field changes. All
			// notifications are gathered in msgs and sent by one dispatch at the end.
			if (default_ != null)
				msgs = ((InternalEObject)default_).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newDefault != null)
				msgs = ((InternalEObject)newDefault).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetDefault(newDefault, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newDefault, newDefault));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList)getEdge()).basicRemove(otherEnd, msgs);
			case 2:
				return basicSetDefault(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTermDefinitionRef();
			case 1:
				return getEdge();
			case 2:
				return getDefault();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTermDefinitionRef((TreeConditionTerm)newValue);
				return;
			case 1:
				// Clears then refills, so the edges end up exactly in the given collection's order
				// and the old ones lose this node as container.
				getEdge().clear();
				getEdge().addAll((Collection)newValue);
				return;
			case 2:
				setDefault((TreeNode)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setTermDefinitionRef((TreeConditionTerm)null);
				return;
			case 1:
				getEdge().clear();
				return;
			case 2:
				setDefault((TreeNode)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return termDefinitionRef != null;
			case 1:
				return edge != null && !edge.isEmpty();
			case 2:
				return default_ != null;
		}
		return super.eIsSet(featureID);
	}

	public EList getEdges() {
		return getEdge();
	}

	public PartialExpression getTerm() {
		if (getTermDefinitionRef() != null) {
			return getTermDefinitionRef().getTermExpression();
		}
		return null;
	}

	public PartialExpression getRealTerm() {
		return getTerm();
	}

	public TreeCondition getConditionDefinition() {
		if (getTermDefinitionRef() != null) {
			return getTermDefinitionRef().getCondition();
		}
		return null;
	}

	public TreeCondition getSharedCondition() {
		return getConditionDefinition();
	}

	public Orientation getOrientation() {
		// Returns null both when no term is referenced and when the term has no condition;
		// otherwise the condition's own orientation is passed through.
		TreeCondition condition = getConditionDefinition();
		if (condition == null) {
			return null;
		}
		return condition.getOrientation();
	}

	public List getValueTemplateRefs() {
		// Returns the term's value template list as that term provides it, or null rather than an
		// empty list when no term is referenced.
		if (getTermDefinitionRef() != null) {
			return getTermDefinitionRef().getValueTemplates();
		}
		return null;
	}

	public List getValueTemplateRef() {
		return getValueTemplateRefs();
	}

	public boolean accept(DecisionTreeTraversal traversal) {
		return traversal.traverse(this);
	}

} //ConditionNodeImpl
