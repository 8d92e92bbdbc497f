package com.ibm.wbit.sca.scdl.ae.impl;

import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation;
import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage;
import com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.SCDLPackage;
import com.ibm.wsspi.sca.scdl.process.TProcess;
import com.ibm.wsspi.sca.scdl.process.impl.ProcessImplementationImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * 
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Implementation</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbit.sca.scdl.ae.impl.AdaptiveEntityImplementationImpl#getAdaptiveEntity <em>Adaptive Entity</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AdaptiveEntityImplementationImpl extends ProcessImplementationImpl
		implements AdaptiveEntityImplementation {

	public static final String copyright = "Licensed Material - Property of Example Corp.  5724-I66 (C) Copyright Example Corp. 2005, 2010 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * The cached value of the '{@link #getAdaptiveEntity() <em>Adaptive Entity</em>}' containment reference.
	 * @see #getAdaptiveEntity()
	 * @generated
	 * @ordered
	 */
	protected TAdaptiveEntity adaptiveEntity = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AdaptiveEntityImplementationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return AdaptiveEntityPackage.eINSTANCE
				.getAdaptiveEntityImplementation();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Adaptive Entity</em>' containment reference.
	 * @generated
	 */
	@Override
	public TAdaptiveEntity getAdaptiveEntity() {
		return adaptiveEntity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAdaptiveEntity(
			TAdaptiveEntity newAdaptiveEntity, NotificationChain msgs) {
		TAdaptiveEntity oldAdaptiveEntity = adaptiveEntity;
		adaptiveEntity = newAdaptiveEntity;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY,
					oldAdaptiveEntity, newAdaptiveEntity);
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
	@Override
	public void setAdaptiveEntity(TAdaptiveEntity newAdaptiveEntity) {
		if (newAdaptiveEntity != adaptiveEntity) {
			NotificationChain msgs = null;
			if (adaptiveEntity != null)
				msgs = ((InternalEObject) adaptiveEntity).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE
								- AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY,
						null, msgs);
			if (newAdaptiveEntity != null)
				msgs = ((InternalEObject) newAdaptiveEntity).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE
								- AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY,
						null, msgs);
			msgs = basicSetAdaptiveEntity(newAdaptiveEntity, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY,
					newAdaptiveEntity, newAdaptiveEntity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd,
						AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT,
						msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
				return ((InternalEList) getImplementationQualifiers())
						.basicRemove(otherEnd, msgs);
			case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT:
				return eBasicSetContainer(
						null,
						AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT,
						msgs);
			case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__PROCESS:
				return basicSetProcess(null, msgs);
			case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY:
				return basicSetAdaptiveEntity(null, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT:
				return eContainer.eInverseRemove(this,
						SCDLPackage.COMPONENT__IMPLEMENTATION,
						Component.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE
				- eContainerFeatureID, null, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__DESCRIPTION:
			return getDescription();
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP:
			return getImplementationQualifierGroup();
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
			return getImplementationQualifiers();
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT:
			return getComponent();
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__PROCESS:
			return getProcess();
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY:
			return getAdaptiveEntity();
		default:
			return eDynamicGet(eFeature, resolve);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__DESCRIPTION:
			setDescription((String) newValue);
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP:
			getImplementationQualifierGroup().clear();
			getImplementationQualifierGroup().addAll(
					(Collection) newValue);
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
			getImplementationQualifiers().clear();
			getImplementationQualifiers().addAll(
					(Collection) newValue);
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT:
			setComponent((Component) newValue);
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__PROCESS:
			setProcess((TProcess) newValue);
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY:
			setAdaptiveEntity((TAdaptiveEntity) newValue);
			return;
		default:
			eDynamicSet(eFeature, newValue);
			return;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP:
			getImplementationQualifierGroup().clear();
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
			getImplementationQualifiers().clear();
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT:
			setComponent((Component) null);
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__PROCESS:
			setProcess((TProcess) null);
			return;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY:
			setAdaptiveEntity((TAdaptiveEntity) null);
			return;
		default:
			eDynamicUnset(eFeature);
			return;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null
					: !DESCRIPTION_EDEFAULT.equals(description);
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP:
			return implementationQualifierGroup != null
					&& !implementationQualifierGroup.isEmpty();
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS:
			return !getImplementationQualifiers().isEmpty();
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__COMPONENT:
			return getComponent() != null;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__PROCESS:
			return process != null;
		case AdaptiveEntityPackage.ADAPTIVE_ENTITY_IMPLEMENTATION__ADAPTIVE_ENTITY:
			return adaptiveEntity != null;
		default:
			return eDynamicIsSet(eFeature);
		}
	}

} //AdaptiveEntityImplementationImpl
