package com.ibm.wbit.sca.scdl.ae.impl;

import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage;
import com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity;
import com.ibm.wsspi.sca.scdl.impl.DescribableImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>TAdaptive Entity</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.sca.scdl.ae.impl.TAdaptiveEntityImpl#getSacl <em>Sacl</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class TAdaptiveEntityImpl extends DescribableImpl implements TAdaptiveEntity {
	public static final String copyright = "Licensed Material - Property of Acme Ltd  5724-I66 (C) Copyright Acme Ltd 2005, 2010 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ".intern() + 
    "restricted by GSA ADP Schedule Contract with Acme Ltd.".intern();
	/**
	 * The default value of the '{@link #getSacl() <em>Sacl</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSacl()
	 * @generated
	 * @ordered
	 */
	protected static final String SACL_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getSacl() <em>Sacl</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSacl()
	 * @generated
	 * @ordered
	 */
	protected String sacl = SACL_EDEFAULT;
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TAdaptiveEntityImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return AdaptiveEntityPackage.eINSTANCE.getTAdaptiveEntity();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getSacl() {
		return sacl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSacl(String newSacl) {
		String oldSacl = sacl;
		sacl = newSacl;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdaptiveEntityPackage.TADAPTIVE_ENTITY__SACL, oldSacl, sacl));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case AdaptiveEntityPackage.TADAPTIVE_ENTITY__DESCRIPTION:
				return getDescription();
			case AdaptiveEntityPackage.TADAPTIVE_ENTITY__SACL:
				return getSacl();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case AdaptiveEntityPackage.TADAPTIVE_ENTITY__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case AdaptiveEntityPackage.TADAPTIVE_ENTITY__SACL:
				setSacl((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case AdaptiveEntityPackage.TADAPTIVE_ENTITY__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case AdaptiveEntityPackage.TADAPTIVE_ENTITY__SACL:
				setSacl(SACL_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case AdaptiveEntityPackage.TADAPTIVE_ENTITY__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case AdaptiveEntityPackage.TADAPTIVE_ENTITY__SACL:
				return SACL_EDEFAULT == null ? sacl != null : !SACL_EDEFAULT.equals(sacl);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sacl: ");
		result.append(sacl);
		result.append(')');
		return result.toString();
	}

} //TAdaptiveEntityImpl
