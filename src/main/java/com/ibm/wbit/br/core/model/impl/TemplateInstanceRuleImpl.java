/*
 * Defines the EMF model object for a rule built from a rule template plus its own list of
 * contained parameter values, and extends the general rule implementation. It follows the same
 * pattern as the template instance expression. The template reference is a plain, notified
 * reference under feature ID 6. Parameter values live in a lazily created containment list under
 * feature ID 7. The reflective methods handle these two IDs and send every other ID to RuleImpl.
 * Parameter lookups and updates by name go through TemplateUtil using the template and the live
 * list.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;
import com.ibm.wbit.br.core.util.TemplateUtil;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Template Instance Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TemplateInstanceRuleImpl#getTemplateRef <em>Template Ref</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TemplateInstanceRuleImpl#getParameterValue <em>Parameter Value</em>}</li>
 * </ul>
 * </p>
 */
public class TemplateInstanceRuleImpl extends RuleImpl implements TemplateInstanceRule {
	/**
	 * The cached value of the '{@link #getTemplateRef() <em>Template Ref</em>}' reference.
	 * @see #getTemplateRef()
	 */
	protected RuleTemplate templateRef = null;
	private static final String copyright = new StringBuilder("Licensed Material - Property of Example Vendor (C) Copyright Example Vendor - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ").append("restricted by GSA ADP Schedule Contract with Example Vendor.".intern()).toString(); //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getParameterValue() <em>Parameter Value</em>}' containment reference list.
	 * @see #getParameterValue()
	 */
	protected EList parameterValue = null;

	protected TemplateInstanceRuleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.TEMPLATE_INSTANCE_RULE;
	}

	public RuleTemplate getTemplateRef() {
		return templateRef;
	}

	/**
	 * Plain reference with no containment bookkeeping; it notifies on every call, including when
	 * the same template is reassigned.
	 */
	public void setTemplateRef(RuleTemplate newTemplateRef) {
		RuleTemplate oldTemplateRef = templateRef;
		templateRef = newTemplateRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTemplateRef, templateRef));
	}

	/**
	 * Built lazily on first access; the ID 7 binds the list's containment and notifications to
	 * this feature.
	 */
	public EList getParameterValue() {
		if (parameterValue == null) {
			parameterValue = new EObjectContainmentEList(ParameterValue.class, this, 7);
		}
		return parameterValue;
	}

	/**
	 * The template is not contained, so only the parameter list is handled here before deferring
	 * to RuleImpl.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				return ((InternalEList)getParameterValue()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getTemplateRef();
			case 7:
				return getParameterValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setTemplateRef((RuleTemplate)newValue);
				return;
			// Clears, then adds the whole Collection, so the new values replace the old ones and
			// become children of this rule.
			case 7:
				getParameterValue().clear();
				getParameterValue().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setTemplateRef((RuleTemplate)null);
				return;
			case 7:
				getParameterValue().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return templateRef != null;
			case 7:
				// Uses the field directly so checking does not create the list; a null or empty
				// list both mean unset.
				return parameterValue != null && !parameterValue.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Forces the list to exist, then delegates the name lookup to TemplateUtil.
	 */
	public String getParameterValue(String parameterName)
	{
		return TemplateUtil.getParameterValueImpl(getTemplateRef(), getParameterValue(), parameterName);
	}

	/**
	 * Changes made by TemplateUtil to the passed list land directly in this rule's contained
	 * parameter values.
	 */
	public void setParameterValue(String parameterName, String expString) 
	{
		TemplateUtil.setParameterValueImpl(getTemplateRef(), getParameterValue(), parameterName, expString);
	}

} //TemplateInstanceRuleImpl
