package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.TreeActionTerm;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Tree Action Term</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionTermImpl#getTermExpression <em>Term Expression</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionTermImpl#getTermWebPresentation <em>Term Web Presentation</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionTermImpl#getValueTemplate <em>Value Template</em>}</li>
 *   <li>{@link com.ibm.wbit.br.core.model.impl.TreeActionTermImpl#isTermNotApplicable <em>Term Not Applicable</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TreeActionTermImpl extends EObjectImpl implements TreeActionTerm {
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
	 * The cached value of the '{@link #getValueTemplate() <em>Value Template</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueTemplate()
	 * @generated
	 * @ordered
	 */
	protected EList valueTemplate = null;

	/**
	 * The default value of the '{@link #isTermNotApplicable() <em>Term Not Applicable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTermNotApplicable()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TERM_NOT_APPLICABLE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTermNotApplicable() <em>Term Not Applicable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isTermNotApplicable()
	 * @generated
	 * @ordered
	 */
	protected boolean termNotApplicable = TERM_NOT_APPLICABLE_EDEFAULT;

	/**
	 * This is true if the Term Not Applicable attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean termNotApplicableESet = false;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected TreeActionTermImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ModelPackage.Literals.TREE_ACTION_TERM;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public PartialExpression getTermExpression() {
		return termExpression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public NotificationChain basicSetTermExpression(
			PartialExpression newTermExpression, NotificationChain msgs) {
		PartialExpression oldTermExpression = termExpression;
		termExpression = newTermExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					0,
					oldTermExpression, newTermExpression);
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
	public void setTermExpression(PartialExpression newTermExpression) {
		if (newTermExpression != termExpression) {
			NotificationChain msgs = null;
			if (termExpression != null)
				msgs = ((InternalEObject)termExpression).eInverseRemove(this, -1, null, msgs);
			if (newTermExpression != null)
				msgs = ((InternalEObject)newTermExpression).eInverseAdd(this, -1, null, msgs);
			msgs = basicSetTermExpression(newTermExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newTermExpression, newTermExpression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getTermWebPresentation() {
		return termWebPresentation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setTermWebPresentation(String newTermWebPresentation) {
		String oldTermWebPresentation = termWebPresentation;
		termWebPresentation = newTermWebPresentation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					1,
					oldTermWebPresentation, termWebPresentation));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList getValueTemplate() {
		if (valueTemplate == null) {
			valueTemplate = new EObjectContainmentEList(PartialExpressionTemplate.class, this, 2);
		}
		return valueTemplate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isTermNotApplicable() {
		return termNotApplicable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setTermNotApplicable(boolean newTermNotApplicable) {
		boolean oldTermNotApplicable = termNotApplicable;
		termNotApplicable = newTermNotApplicable;
		boolean oldTermNotApplicableESet = termNotApplicableESet;
		termNotApplicableESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					3,
					oldTermNotApplicable, termNotApplicable,
					!oldTermNotApplicableESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void unsetTermNotApplicable() {
		boolean oldTermNotApplicable = termNotApplicable;
		boolean oldTermNotApplicableESet = termNotApplicableESet;
		termNotApplicable = TERM_NOT_APPLICABLE_EDEFAULT;
		termNotApplicableESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
					3,
					oldTermNotApplicable, TERM_NOT_APPLICABLE_EDEFAULT,
					oldTermNotApplicableESet));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSetTermNotApplicable() {
		return termNotApplicableESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetTermExpression(null, msgs);
			case 2:
				return ((InternalEList)getValueTemplate()).basicRemove(otherEnd, msgs);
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
				return getTermExpression();
			case 1:
				return getTermWebPresentation();
			case 2:
				return getValueTemplate();
			case 3:
				return isTermNotApplicable() ? Boolean.TRUE : Boolean.FALSE;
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
				setTermExpression((PartialExpression)newValue);
				return;
			case 1:
				setTermWebPresentation((String)newValue);
				return;
			case 2:
				getValueTemplate().clear();
				getValueTemplate().addAll((Collection)newValue);
				return;
			case 3:
				setTermNotApplicable(((Boolean)newValue).booleanValue());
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
				setTermExpression((PartialExpression)null);
				return;
			case 1:
				setTermWebPresentation(TERM_WEB_PRESENTATION_EDEFAULT);
				return;
			case 2:
				getValueTemplate().clear();
				return;
			case 3:
				unsetTermNotApplicable();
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
				return termExpression != null;
			case 1:
				return TERM_WEB_PRESENTATION_EDEFAULT == null ? termWebPresentation != null : !TERM_WEB_PRESENTATION_EDEFAULT.equals(termWebPresentation);
			case 2:
				return valueTemplate != null && !valueTemplate.isEmpty();
			case 3:
				return isSetTermNotApplicable();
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
		result.append(" (termWebPresentation: ");
		result.append(termWebPresentation);
		result.append(", termNotApplicable: ");
		if (termNotApplicableESet) result.append(termNotApplicable); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbit.br.core.model.TreeActionTerm#getValueTemplates()
	 */
	public EList getValueTemplates() {
	
		return getValueTemplate();
	}
	
	public List getValueTemplatesAtRuntime() {
		return Collections.unmodifiableList(getValueTemplates());
	}
	
	public PartialExpression getTerm() {
		return getTermExpression();
	}
	
	public void setTerm(PartialExpression value) {
		setTermExpression(value);
	}

} //TreeActionTermImpl
