package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Tree Condition Term</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeConditionTermImpl#getTermExpression <em>Term Expression</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeConditionTermImpl#getTermTemplateInstance <em>Term Template Instance</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeConditionTermImpl#getTermWebPresentation <em>Term Web Presentation</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeConditionTermImpl#getTermTemplate <em>Term Template</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeConditionTermImpl#getValueTemplate <em>Value Template</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TreeConditionTermImpl extends EObjectImpl implements
    TreeConditionTerm {
  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated NOT
   */
  public static final String copyright = "Licensed Material - Property of Example Vendor  5724-I66 (C) Copyright Example Vendor 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " + "restricted by GSA ADP Schedule Contract with Example Vendor.".intern(); //$NON-NLS-1$ //$NON-NLS-2$

  /**
   * The cached value of the '{@link #getTermExpression() <em>Term Expression</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTermExpression()
   * @generated
   * @ordered
   */
  protected PartialExpression termExpression = null;

  /**
   * The cached value of the '{@link #getTermTemplateInstance() <em>Term Template Instance</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTermTemplateInstance()
   * @generated
   * @ordered
   */
  protected TemplateInstanceExpression termTemplateInstance = null;

  /**
   * The default value of the '{@link #getTermWebPresentation() <em>Term Web Presentation</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTermWebPresentation()
   * @generated
   * @ordered
   */
  protected static final String TERM_WEB_PRESENTATION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getTermWebPresentation() <em>Term Web Presentation</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getTermWebPresentation()
   * @generated
   * @ordered
   */
  protected String termWebPresentation = TERM_WEB_PRESENTATION_EDEFAULT;

  /**
	   * The cached value of the '{@link #getTermTemplate() <em>Term Template</em>}' containment reference.
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @see #getTermTemplate()
	   * @generated
	   * @ordered
	   */
	protected PartialExpressionTemplate termTemplate = null;

	/**
	   * The cached value of the '{@link #getValueTemplate() <em>Value Template</em>}' containment reference list.
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @see #getValueTemplate()
	   * @generated
	   * @ordered
	   */
	protected EList valueTemplate = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TreeConditionTermImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected EClass eStaticClass() {
    return ModelPackage.Literals.TREE_CONDITION_TERM;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public PartialExpression getTermExpression() {
    return termExpression;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetTermExpression(
      PartialExpression newTermExpression, NotificationChain msgs) {
    PartialExpression oldTermExpression = termExpression;
    termExpression = newTermExpression;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this,
          Notification.SET, ModelPackage.TREE_CONDITION_TERM__TERM_EXPRESSION,
          oldTermExpression, newTermExpression);
      if (msgs == null) msgs = notification;
      else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setTermExpression(PartialExpression newTermExpression) {
    if (newTermExpression != termExpression) {
      NotificationChain msgs = null;
      if (termExpression != null)
        msgs = ((InternalEObject) termExpression).eInverseRemove(this,
            EOPPOSITE_FEATURE_BASE
                - ModelPackage.TREE_CONDITION_TERM__TERM_EXPRESSION, null,
            msgs);
      if (newTermExpression != null)
        msgs = ((InternalEObject) newTermExpression).eInverseAdd(this,
            EOPPOSITE_FEATURE_BASE
                - ModelPackage.TREE_CONDITION_TERM__TERM_EXPRESSION, null,
            msgs);
      msgs = basicSetTermExpression(newTermExpression, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          ModelPackage.TREE_CONDITION_TERM__TERM_EXPRESSION,
          newTermExpression, newTermExpression));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public TemplateInstanceExpression getTermTemplateInstance() {
    return termTemplateInstance;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetTermTemplateInstance(
      TemplateInstanceExpression newTermTemplateInstance, NotificationChain msgs) {
    TemplateInstanceExpression oldTermTemplateInstance = termTemplateInstance;
    termTemplateInstance = newTermTemplateInstance;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this,
          Notification.SET,
          ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE,
          oldTermTemplateInstance, newTermTemplateInstance);
      if (msgs == null) msgs = notification;
      else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setTermTemplateInstance(
      TemplateInstanceExpression newTermTemplateInstance) {
    if (newTermTemplateInstance != termTemplateInstance) {
      NotificationChain msgs = null;
      if (termTemplateInstance != null)
        msgs = ((InternalEObject) termTemplateInstance).eInverseRemove(this,
            EOPPOSITE_FEATURE_BASE
                - ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE,
            null, msgs);
      if (newTermTemplateInstance != null)
        msgs = ((InternalEObject) newTermTemplateInstance).eInverseAdd(this,
            EOPPOSITE_FEATURE_BASE
                - ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE,
            null, msgs);
      msgs = basicSetTermTemplateInstance(newTermTemplateInstance, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE,
          newTermTemplateInstance, newTermTemplateInstance));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public String getTermWebPresentation() {
    return termWebPresentation;
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void setTermWebPresentation(String newTermWebPresentation) {
    String oldTermWebPresentation = termWebPresentation;
    termWebPresentation = newTermWebPresentation;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
          ModelPackage.TREE_CONDITION_TERM__TERM_WEB_PRESENTATION,
          oldTermWebPresentation, termWebPresentation));

  }

  /**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @generated
	   */
	public PartialExpressionTemplate getTermTemplate() {
		return termTemplate;
	}

	/**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @generated
	   */
	public NotificationChain basicSetTermTemplate(
			PartialExpressionTemplate newTermTemplate, NotificationChain msgs) {
		PartialExpressionTemplate oldTermTemplate = termTemplate;
		termTemplate = newTermTemplate;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE, oldTermTemplate, newTermTemplate);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @generated
	   */
	public void setTermTemplate(PartialExpressionTemplate newTermTemplate) {
		if (newTermTemplate != termTemplate) {
			NotificationChain msgs = null;
			if (termTemplate != null)
				msgs = ((InternalEObject)termTemplate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE, null, msgs);
			if (newTermTemplate != null)
				msgs = ((InternalEObject)newTermTemplate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE, null, msgs);
			msgs = basicSetTermTemplate(newTermTemplate, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE, newTermTemplate, newTermTemplate));
	}

	/**
	   * <!-- begin-user-doc -->
	   * <!-- end-user-doc -->
	   * @generated
	   */
	public EList getValueTemplate() {
		if (valueTemplate == null) {
			valueTemplate = new EObjectContainmentEList(PartialExpressionTemplate.class, this, ModelPackage.TREE_CONDITION_TERM__VALUE_TEMPLATE);
		}
		return valueTemplate;
	}

	/**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd,
      int featureID, NotificationChain msgs) {
    switch (featureID) {
    case ModelPackage.TREE_CONDITION_TERM__TERM_EXPRESSION:
      return basicSetTermExpression(null, msgs);
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE:
      return basicSetTermTemplateInstance(null, msgs);
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE:
		return basicSetTermTemplate(null, msgs);
    case ModelPackage.TREE_CONDITION_TERM__VALUE_TEMPLATE:
		return ((InternalEList)getValueTemplate()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case ModelPackage.TREE_CONDITION_TERM__TERM_EXPRESSION:
      return getTermExpression();
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE:
      return getTermTemplateInstance();
    case ModelPackage.TREE_CONDITION_TERM__TERM_WEB_PRESENTATION:
      return getTermWebPresentation();
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE:
		return getTermTemplate();
    case ModelPackage.TREE_CONDITION_TERM__VALUE_TEMPLATE:
		return getValueTemplate();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case ModelPackage.TREE_CONDITION_TERM__TERM_EXPRESSION:
      setTermExpression((PartialExpression) newValue);
      return;
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE:
      setTermTemplateInstance((TemplateInstanceExpression) newValue);
      return;
    case ModelPackage.TREE_CONDITION_TERM__TERM_WEB_PRESENTATION:
      setTermWebPresentation((String) newValue);
      return;
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE:
		setTermTemplate((PartialExpressionTemplate)newValue);
		return;
    case ModelPackage.TREE_CONDITION_TERM__VALUE_TEMPLATE:
		getValueTemplate().clear();
		getValueTemplate().addAll((Collection)newValue);
		return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public void eUnset(int featureID) {
    switch (featureID) {
    case ModelPackage.TREE_CONDITION_TERM__TERM_EXPRESSION:
      setTermExpression((PartialExpression) null);
      return;
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE:
      setTermTemplateInstance((TemplateInstanceExpression) null);
      return;
    case ModelPackage.TREE_CONDITION_TERM__TERM_WEB_PRESENTATION:
      setTermWebPresentation(TERM_WEB_PRESENTATION_EDEFAULT);
      return;
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE:
		setTermTemplate((PartialExpressionTemplate)null);
		return;
    case ModelPackage.TREE_CONDITION_TERM__VALUE_TEMPLATE:
		getValueTemplate().clear();
		return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case ModelPackage.TREE_CONDITION_TERM__TERM_EXPRESSION:
      return termExpression != null;
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE:
      return termTemplateInstance != null;
    case ModelPackage.TREE_CONDITION_TERM__TERM_WEB_PRESENTATION:
      return TERM_WEB_PRESENTATION_EDEFAULT == null ? termWebPresentation != null
          : !TERM_WEB_PRESENTATION_EDEFAULT.equals(termWebPresentation);
    case ModelPackage.TREE_CONDITION_TERM__TERM_TEMPLATE:
		return termTemplate != null;
    case ModelPackage.TREE_CONDITION_TERM__VALUE_TEMPLATE:
		return valueTemplate != null && !valueTemplate.isEmpty();
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated NOT
   */
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (termWebPresentation: "); //$NON-NLS-1$
    result.append(termWebPresentation);
    result.append(')');
    return result.toString();
  }

/**
 * @generated NOT
 */
public EList getValueTemplates() {
	return getValueTemplate();
}

/**
 * @generated NOT
 */
public TreeCondition getCondition() {
	return (TreeCondition) eContainer();
}

/**
 * Returns a read-only view of the value templates.
 * @generated NOT
 */
public List getValueTemplatesAtRuntime() {
	return Collections.unmodifiableList(getValueTemplates());
}

/**
 * @generated NOT
 */
public PartialExpression getTerm() {
	return getTermExpression();
}

/**
 * @generated NOT
 */
public void setTerm(PartialExpression value) {
	setTermExpression( value );
}

/**
 * @generated NOT
 */
public void setTerm(TemplateInstanceExpression value) {
	setTermTemplateInstance( value );
}

} // TreeConditionTermImpl
