package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;

import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Tree Action</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionImpl#getTermDefinitionRef <em>Term Definition Ref</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionImpl#getValueExpression <em>Value Expression</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionImpl#getValueTemplateInstance <em>Value Template Instance</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionImpl#getValueInvocation <em>Value Invocation</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionImpl#getValueWebPresentation <em>Value Web Presentation</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionImpl#isValueNotApplicable <em>Value Not Applicable</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TreeActionImpl extends EObjectImpl implements TreeAction {
	/**
	 * The cached value of the '{@link #getTermDefinitionRef() <em>Term Definition Ref</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTermDefinitionRef()
	 * @generated
	 * @ordered
	 */
	protected TreeActionTerm termDefinitionRef = null;

	/**
	 * The cached value of the '{@link #getValueExpression() <em>Value Expression</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueExpression()
	 * @generated
	 * @ordered
	 */
	protected PartialExpression valueExpression = null;

	/**
	 * The cached value of the '{@link #getValueTemplateInstance() <em>Value Template Instance</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueTemplateInstance()
	 * @generated
	 * @ordered
	 */
	protected TemplateInstanceExpression valueTemplateInstance = null;

	/**
	 * The cached value of the '{@link #getValueInvocation() <em>Value Invocation</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueInvocation()
	 * @generated
	 * @ordered
	 */
	protected Invoke valueInvocation = null;

	/**
	 * The default value of the '{@link #getValueWebPresentation() <em>Value Web Presentation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueWebPresentation()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_WEB_PRESENTATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueWebPresentation() <em>Value Web Presentation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueWebPresentation()
	 * @generated
	 * @ordered
	 */
	protected String valueWebPresentation = VALUE_WEB_PRESENTATION_EDEFAULT;

	/**
	 * The default value of the '{@link #isValueNotApplicable() <em>Value Not Applicable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isValueNotApplicable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VALUE_NOT_APPLICABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isValueNotApplicable() <em>Value Not Applicable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isValueNotApplicable()
	 * @generated
	 * @ordered
	 */
	protected boolean valueNotApplicable = VALUE_NOT_APPLICABLE_EDEFAULT;

	/**
	 * This is true if the Value Not Applicable attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean valueNotApplicableESet = false;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected TreeActionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TREE_ACTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public TreeActionTerm getTermDefinitionRef() {
		return termDefinitionRef;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setTermDefinitionRef(TreeActionTerm newTermDefinitionRef) {
		TreeActionTerm oldTermDefinitionRef = termDefinitionRef;
		termDefinitionRef = newTermDefinitionRef;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldTermDefinitionRef, termDefinitionRef));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public PartialExpression getValueExpression() {
		return valueExpression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public NotificationChain basicSetValueExpression(PartialExpression newValueExpression,
			NotificationChain msgs) {
		PartialExpression oldValueExpression = valueExpression;
		valueExpression = newValueExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					1,
					oldValueExpression, newValueExpression);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setValueExpression(PartialExpression newValueExpression) {
		if (newValueExpression != valueExpression) {
			NotificationChain msgs = null;
			if (valueExpression != null)
				msgs = ((InternalEObject)valueExpression).eInverseRemove(this, -2, null, msgs);
			if (newValueExpression != null)
				msgs = ((InternalEObject)newValueExpression).eInverseAdd(this, -2, null, msgs);
			msgs = basicSetValueExpression(newValueExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newValueExpression, newValueExpression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public TemplateInstanceExpression getValueTemplateInstance() {
		return valueTemplateInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public NotificationChain basicSetValueTemplateInstance(
			TemplateInstanceExpression newValueTemplateInstance,
			NotificationChain msgs) {
		TemplateInstanceExpression oldValueTemplateInstance = valueTemplateInstance;
		valueTemplateInstance = newValueTemplateInstance;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					2,
					oldValueTemplateInstance, newValueTemplateInstance);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setValueTemplateInstance(
			TemplateInstanceExpression newValueTemplateInstance) {
		if (newValueTemplateInstance != valueTemplateInstance) {
			NotificationChain msgs = null;
			if (valueTemplateInstance != null)
				msgs = ((InternalEObject)valueTemplateInstance).eInverseRemove(this, -3, null, msgs);
			if (newValueTemplateInstance != null)
				msgs = ((InternalEObject)newValueTemplateInstance).eInverseAdd(this, -3, null, msgs);
			msgs = basicSetValueTemplateInstance(newValueTemplateInstance, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newValueTemplateInstance, newValueTemplateInstance));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Invoke getValueInvocation() {
		return valueInvocation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public NotificationChain basicSetValueInvocation(Invoke newValueInvocation, NotificationChain msgs) {
		Invoke oldValueInvocation = valueInvocation;
		valueInvocation = newValueInvocation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldValueInvocation, newValueInvocation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setValueInvocation(Invoke newValueInvocation) {
		if (newValueInvocation != valueInvocation) {
			NotificationChain msgs = null;
			if (valueInvocation != null)
				msgs = ((InternalEObject)valueInvocation).eInverseRemove(this, -4, null, msgs);
			if (newValueInvocation != null)
				msgs = ((InternalEObject)newValueInvocation).eInverseAdd(this, -4, null, msgs);
			msgs = basicSetValueInvocation(newValueInvocation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newValueInvocation, newValueInvocation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getValueWebPresentation() {
		return valueWebPresentation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setValueWebPresentation(String newValueWebPresentation) {
		String oldValueWebPresentation = valueWebPresentation;
		valueWebPresentation = newValueWebPresentation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					4,
					oldValueWebPresentation, valueWebPresentation));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isValueNotApplicable() {
		return valueNotApplicable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setValueNotApplicable(boolean newValueNotApplicable) {
		boolean oldValueNotApplicable = valueNotApplicable;
		valueNotApplicable = newValueNotApplicable;
		boolean oldValueNotApplicableESet = valueNotApplicableESet;
		valueNotApplicableESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					5,
					oldValueNotApplicable, valueNotApplicable,
					!oldValueNotApplicableESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void unsetValueNotApplicable() {
		boolean oldValueNotApplicable = valueNotApplicable;
		boolean oldValueNotApplicableESet = valueNotApplicableESet;
		valueNotApplicable = VALUE_NOT_APPLICABLE_EDEFAULT;
		valueNotApplicableESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					5,
					oldValueNotApplicable, VALUE_NOT_APPLICABLE_EDEFAULT,
					oldValueNotApplicableESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSetValueNotApplicable() {
		return valueNotApplicableESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				return basicSetValueExpression(null, msgs);
			case 2:
				return basicSetValueTemplateInstance(null, msgs);
			case 3:
				return basicSetValueInvocation(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTermDefinitionRef();
			case 1:
				return getValueExpression();
			case 2:
				return getValueTemplateInstance();
			case 3:
				return getValueInvocation();
			case 4:
				return getValueWebPresentation();
			case 5:
				return isValueNotApplicable() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setTermDefinitionRef((TreeActionTerm)newValue);
				return;
			case 1:
				setValueExpression((PartialExpression)newValue);
				return;
			case 2:
				setValueTemplateInstance((TemplateInstanceExpression)newValue);
				return;
			case 3:
				setValueInvocation((Invoke)newValue);
				return;
			case 4:
				setValueWebPresentation((String)newValue);
				return;
			case 5:
				setValueNotApplicable(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setTermDefinitionRef(null);
				return;
			case 1:
				setValueExpression(null);
				return;
			case 2:
				setValueTemplateInstance(null);
				return;
			case 3:
				setValueInvocation(null);
				return;
			case 4:
				setValueWebPresentation(VALUE_WEB_PRESENTATION_EDEFAULT);
				return;
			case 5:
				unsetValueNotApplicable();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return termDefinitionRef != null;
			case 1:
				return valueExpression != null;
			case 2:
				return valueTemplateInstance != null;
			case 3:
				return valueInvocation != null;
			case 4:
				return VALUE_WEB_PRESENTATION_EDEFAULT == null ? valueWebPresentation != null : !VALUE_WEB_PRESENTATION_EDEFAULT.equals(valueWebPresentation);
			case 5:
				return isSetValueNotApplicable();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueWebPresentation: ");
		result.append(valueWebPresentation);
		result.append(", valueNotApplicable: ");
		if (valueNotApplicableESet) result.append(valueNotApplicable); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbit.br.core.model.TreeAction#getTerm()
	 */
	public PartialExpression getTerm() {
		if (getTermDefinitionRef() != null) {
			return getTermDefinitionRef().getTermExpression();
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbit.br.core.model.TreeAction#getActionNode()
	 */
	public ActionNode getActionNode() {
		if (eContainer() instanceof ActionNode) {
			return (ActionNode) eContainer();
		}
		return null;
	}
	
	public List getValueTemplateRefs() {
		if (getTermDefinitionRef() != null) {
			return getTermDefinitionRef().getValueTemplates();
		} else {
			return null;
		}
	}
	
	public List getValueTemplateRef() {
		if (getTermDefinitionRef() != null) {
			return getTermDefinitionRef().getValueTemplates();
		} else {
			return null;
		}
	}
	
	public PartialExpression getRealTerm() {
		return getTerm();
	}
	
	public PartialExpression getValue_2() {
		return getValueExpression();
	}

	public void setValue(PartialExpression value) {
		setValueExpression(value);
	}
	
	public void setValue(TemplateInstanceExpression value) {
		setValueTemplateInstance(value);
	}

} //TreeActionImpl
