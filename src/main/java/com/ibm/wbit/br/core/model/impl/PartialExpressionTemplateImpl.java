/*
 * Extends an abstract template with two contained children: a PartialExpression under feature ID 7
 * and an Invoke under feature ID 8. Other feature IDs are passed to AbstractTemplateImpl. Both
 * setters detach the old child, attach the new child to this container, store it through their
 * basic setter, and then dispatch the batched notifications. eInverseRemove clears a slot when its
 * child is removed from the child's side. getImpl and setImpl are aliases for the expression
 * accessors.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Partial Expression Template</b></em>'.
 */
public class PartialExpressionTemplateImpl extends AbstractTemplateImpl implements PartialExpressionTemplate {
	/**
	 * Holds the owned expression; it is kept consistent with the child's container link only when
	 * it is changed through setExpression.
	 */
	protected PartialExpression expression = null;

	/**
	 * Holds the owned invocation, which is managed through the same containment protocol under
	 * feature 8.
	 */
	protected Invoke invocation = null;

	protected PartialExpressionTemplateImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.PARTIAL_EXPRESSION_TEMPLATE;
	}

	public PartialExpression getExpression() {
		return expression;
	}

	/**
	 * Assigns the field and appends a SET notification for feature 7 to msgs; it does no container
	 * bookkeeping.
	 */
	public NotificationChain basicSetExpression(PartialExpression newExpression, NotificationChain msgs) {
		PartialExpression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(PartialExpression newExpression) {
		// Identity comparison: passing the current expression again produces only a notification
		// whose old and new values are equal.
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			// All queued notifications are sent after the field changes, so listeners see a
			// consistent model.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newExpression, newExpression));
	}

	public Invoke getInvocation() {
		return invocation;
	}

	/**
	 * Same as basicSetExpression but for the invocation, using feature 8.
	 */
	public NotificationChain basicSetInvocation(Invoke newInvocation, NotificationChain msgs) {
		Invoke oldInvocation = invocation;
		invocation = newInvocation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldInvocation, newInvocation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInvocation(Invoke newInvocation) {
		// Mirrors setExpression: detach the old invocation, attach the new one, store it and
		// dispatch, or send only a notification when the object is unchanged.
		if (newInvocation != invocation) {
			NotificationChain msgs = null;
			if (invocation != null)
				msgs = ((InternalEObject)invocation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newInvocation != null)
				msgs = ((InternalEObject)newInvocation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetInvocation(newInvocation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newInvocation, newInvocation));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				// A child that is leaving calls this; only the matching field is cleared, which
				// avoids a second inverse call.
				return basicSetExpression(null, msgs);
			case 8:
				return basicSetInvocation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getExpression();
			case 8:
				return getInvocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				setExpression((PartialExpression)newValue);
				return;
			case 8:
				setInvocation((Invoke)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				// The typed null casts select the setter overload, and the full setter also
				// detaches the current child.
				setExpression((PartialExpression)null);
				return;
			case 8:
				setInvocation((Invoke)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				return expression != null;
			case 8:
				return invocation != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Alias that returns the same object as getExpression.
	 */
	public PartialExpression getImpl() {
		return getExpression();
	}

	/**
	 * Alias for setExpression, so it carries the same containment and notification behaviour.
	 */
	public void setImpl(PartialExpression impl) {
		setExpression(impl);
	}

} //PartialExpressionTemplateImpl
