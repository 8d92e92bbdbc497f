/*
 * Defines the EMF model object for an expression that refers to a partial expression template and
 * owns a list of parameter values. The template reference is plain rather than containment, so its
 * setter just assigns the field and notifies. The parameter value list is created lazily as a
 * containment list tied to feature 1. The reflective methods handle feature IDs 0 and 1 and pass
 * any other ID to EObjectImpl. Name-based reads and writes of a parameter hand the template and
 * the live list to TemplateUtil.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.util.TemplateUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Template Instance Expression</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TemplateInstanceExpressionImpl#getTemplateRef <em>Template Ref</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TemplateInstanceExpressionImpl#getParameterValue <em>Parameter Value</em>}</li>
 * </ul>
 * </p>
 */
public class TemplateInstanceExpressionImpl extends EObjectImpl implements TemplateInstanceExpression {
	/**
	 * The cached value of the '{@link #getTemplateRef() <em>Template Ref</em>}' reference.
	 * @see #getTemplateRef()
	 */
	protected PartialExpressionTemplate templateRef = null;
	private static final String copyright = new StringBuilder("Licensed Material - Property of Example Vendor (C) Copyright Example Vendor - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ").append("restricted by GSA ADP Schedule Contract with Example Vendor.".intern()).toString(); //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getParameterValue() <em>Parameter Value</em>}' containment reference list.
	 * @see #getParameterValue()
	 */
	protected EList parameterValue = null;

	protected TemplateInstanceExpressionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.TEMPLATE_INSTANCE_EXPRESSION;
	}

	public PartialExpressionTemplate getTemplateRef() {
		return templateRef;
	}

	/**
	 * Because this is not a containment, the template gets no inverse add or remove, and a SET
	 * notification fires even when the same template is assigned again.
	 */
	public void setTemplateRef(PartialExpressionTemplate newTemplateRef) {
		PartialExpressionTemplate oldTemplateRef = templateRef;
		templateRef = newTemplateRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTemplateRef, templateRef));
	}

	/**
	 * The list is built on first call, so this getter never returns null. The feature ID 1 passed
	 * to the list makes its notifications and containment report against this feature.
	 */
	public EList getParameterValue() {
		if (parameterValue == null) {
			parameterValue = new EObjectContainmentEList(ParameterValue.class, this, 1);
		}
		return parameterValue;
	}

	/**
	 * Only the parameter list needs inverse removal; the template reference is not contained, so
	 * it falls through to the superclass.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return ((InternalEList)getParameterValue()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTemplateRef();
			case 1:
				return getParameterValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTemplateRef((PartialExpressionTemplate)newValue);
				return;
			// Replaces the whole list: clear detaches the existing values, then addAll attaches
			// the new ones. newValue must be a Collection.
			case 1:
				getParameterValue().clear();
				getParameterValue().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setTemplateRef((PartialExpressionTemplate)null);
				return;
			case 1:
				getParameterValue().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return templateRef != null;
			case 1:
				// Reads the field instead of the getter, so the query never creates the list; an
				// empty list counts as unset.
				return parameterValue != null && !parameterValue.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Calling getParameterValue() here creates the list if needed, so TemplateUtil always receives
	 * a non-null list alongside a template that may be null.
	 */
	public String getParameterValue(String parameterName)
	{
		return TemplateUtil.getParameterValueImpl(getTemplateRef(), getParameterValue(), parameterName);
	}

	/**
	 * The list passed is the live containment list, so any change made to it is a change to this
	 * object's contained values.
	 */
	public void setParameterValue(String parameterName, String expString) 
	{
		TemplateUtil.setParameterValueImpl(getTemplateRef(), getParameterValue(), parameterName, expString);
	}

} //TemplateInstanceExpressionImpl
