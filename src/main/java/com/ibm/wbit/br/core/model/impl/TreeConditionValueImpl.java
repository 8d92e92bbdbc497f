package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionValue;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Tree Condition Value</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeConditionValueImpl#getValueExpression
 * <em>Value Expression</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeConditionValueImpl#getValueTemplateInstance
 * <em>Value Template Instance</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeConditionValueImpl#getValueWebPresentation
 * <em>Value Web Presentation</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TreeConditionValueImpl extends EObjectImpl implements
    TreeConditionValue {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66 (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The cached value of the '{@link #getValueExpression()
	 * <em>Value Expression</em>}' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueExpression()
	 * @generated
	 * @ordered
	 */
  protected PartialExpression valueExpression = null;

	/**
	 * The cached value of the '{@link #getValueTemplateInstance()
	 * <em>Value Template Instance</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueTemplateInstance()
	 * @generated
	 * @ordered
	 */
	protected TemplateInstanceExpression valueTemplateInstance = null;

	/**
	 * The default value of the '{@link #getValueWebPresentation()
	 * <em>Value Web Presentation</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueWebPresentation()
	 * @generated
	 * @ordered
	 */
  protected static final String VALUE_WEB_PRESENTATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueWebPresentation()
	 * <em>Value Web Presentation</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValueWebPresentation()
	 * @generated
	 * @ordered
	 */
  protected String valueWebPresentation = VALUE_WEB_PRESENTATION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TreeConditionValueImpl() {
    super();
  }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
    return ModelPackage.Literals.TREE_CONDITION_VALUE;
  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public PartialExpression getValueExpression() {
    return valueExpression;
  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public NotificationChain basicSetValueExpression(
      PartialExpression newValueExpression, NotificationChain msgs) {
    PartialExpression oldValueExpression = valueExpression;
    valueExpression = newValueExpression;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this,
          Notification.SET,
          ModelPackage.TREE_CONDITION_VALUE__VALUE_EXPRESSION,
          oldValueExpression, newValueExpression);
      if (msgs == null) msgs = notification;
      else msgs.add(notification);
    }
    return msgs;
  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public void setValueExpression(PartialExpression newValueExpression) {
    if (newValueExpression != valueExpression) {
      NotificationChain msgs = null;
      if (valueExpression != null)
        msgs = ((InternalEObject) valueExpression).eInverseRemove(this,
            EOPPOSITE_FEATURE_BASE
                - ModelPackage.TREE_CONDITION_VALUE__VALUE_EXPRESSION, null,
            msgs);
      if (newValueExpression != null)
        msgs = ((InternalEObject) newValueExpression).eInverseAdd(this,
            EOPPOSITE_FEATURE_BASE
                - ModelPackage.TREE_CONDITION_VALUE__VALUE_EXPRESSION, null,
            msgs);
      msgs = basicSetValueExpression(newValueExpression, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          ModelPackage.TREE_CONDITION_VALUE__VALUE_EXPRESSION,
          newValueExpression, newValueExpression));
  }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TemplateInstanceExpression getValueTemplateInstance() {
		return valueTemplateInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetValueTemplateInstance(
			TemplateInstanceExpression newValueTemplateInstance,
			NotificationChain msgs) {
		TemplateInstanceExpression oldValueTemplateInstance = valueTemplateInstance;
		valueTemplateInstance = newValueTemplateInstance;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					ModelPackage.TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE,
					oldValueTemplateInstance, newValueTemplateInstance);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setValueTemplateInstance(
			TemplateInstanceExpression newValueTemplateInstance) {
		if (newValueTemplateInstance != valueTemplateInstance) {
			NotificationChain msgs = null;
			if (valueTemplateInstance != null)
				msgs = ((InternalEObject) valueTemplateInstance).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- ModelPackage.TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE,
						null, msgs);
			if (newValueTemplateInstance != null)
				msgs = ((InternalEObject) newValueTemplateInstance).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- ModelPackage.TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE,
						null, msgs);
			msgs = basicSetValueTemplateInstance(newValueTemplateInstance, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					ModelPackage.TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE,
					newValueTemplateInstance, newValueTemplateInstance));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public String getValueWebPresentation() {
    return valueWebPresentation;
  }

	/**
	 * 
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public void setValueWebPresentation(String newValueWebPresentation) {
    String oldValueWebPresentation = valueWebPresentation;
    valueWebPresentation = newValueWebPresentation;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          ModelPackage.TREE_CONDITION_VALUE__VALUE_WEB_PRESENTATION,
          oldValueWebPresentation, valueWebPresentation));
  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public NotificationChain eInverseRemove(InternalEObject otherEnd,
      int featureID, NotificationChain msgs) {
    switch (featureID) {
      case ModelPackage.TREE_CONDITION_VALUE__VALUE_EXPRESSION:
        return basicSetValueExpression(null, msgs);
			case ModelPackage.TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE:
				return basicSetValueTemplateInstance(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case ModelPackage.TREE_CONDITION_VALUE__VALUE_EXPRESSION:
        return getValueExpression();
			case ModelPackage.TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE:
				return getValueTemplateInstance();
      case ModelPackage.TREE_CONDITION_VALUE__VALUE_WEB_PRESENTATION:
        return getValueWebPresentation();
    }
    return super.eGet(featureID, resolve, coreType);
  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case ModelPackage.TREE_CONDITION_VALUE__VALUE_EXPRESSION:
        setValueExpression((PartialExpression) newValue);
        return;
			case ModelPackage.TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE:
				setValueTemplateInstance((TemplateInstanceExpression) newValue);
				return;
      case ModelPackage.TREE_CONDITION_VALUE__VALUE_WEB_PRESENTATION:
        setValueWebPresentation((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public void eUnset(int featureID) {
    switch (featureID) {
      case ModelPackage.TREE_CONDITION_VALUE__VALUE_EXPRESSION:
        setValueExpression((PartialExpression) null);
        return;
			case ModelPackage.TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE:
				setValueTemplateInstance((TemplateInstanceExpression) null);
				return;
      case ModelPackage.TREE_CONDITION_VALUE__VALUE_WEB_PRESENTATION:
        setValueWebPresentation(VALUE_WEB_PRESENTATION_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case ModelPackage.TREE_CONDITION_VALUE__VALUE_EXPRESSION:
        return valueExpression != null;
			case ModelPackage.TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE:
				return valueTemplateInstance != null;
      case ModelPackage.TREE_CONDITION_VALUE__VALUE_WEB_PRESENTATION:
        return VALUE_WEB_PRESENTATION_EDEFAULT == null ? valueWebPresentation != null
            : !VALUE_WEB_PRESENTATION_EDEFAULT.equals(valueWebPresentation);
    }
    return super.eIsSet(featureID);
  }

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (valueWebPresentation: "); //$NON-NLS-1$
    result.append(valueWebPresentation);
    result.append(')');
    return result.toString();
  }

	/**
	 * @generated NOT
	 */
	public TreeCondition getCondition() {
		return (TreeCondition) eContainer();
	}

	/**
	 * @generated NOT
	 */
	public PartialExpression getValue() {
		return getValueExpression();
	}

	/**
	 * @generated NOT
	 */
	public void setValue(PartialExpression value) {
		setValueExpression(value);
	}

	/**
	 * @generated NOT
	 */
	public void setValue(TemplateInstanceExpression value) {
		setValueTemplateInstance(value);
	}

} // TreeConditionValueImpl
