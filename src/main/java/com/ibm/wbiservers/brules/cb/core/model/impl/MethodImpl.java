package com.ibm.wbiservers.brules.cb.core.model.impl;

import com.ibm.wbiservers.brules.cb.core.model.CBModelPackage;
import com.ibm.wbiservers.brules.cb.core.model.Method;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.TypedElement;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Method</b></em>'. <!-- end-user-doc -->
 * 
 * 
 */
public class MethodImpl extends TypedElementImpl implements Method {
	private final static String copyright = "Licensed Material - Property of Example Vendor. All Rights Reserved.".intern();

	/**
	 * The cached value of the '
	 * {@link com.ibm.wbiservers.brules.cb.core.model.impl.MethodImpl#getParameters <em>Parameters</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.ibm.wbiservers.brules.cb.core.model.impl.MethodImpl#getParameters()
	 * @generated
	 * @ordered
	 */
	protected EList parameters = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected MethodImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return CBModelPackage.eINSTANCE.getMethod();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @generated NOT
	 */
	public boolean isAccessor() {
		return getParameters().size() == 0 && (getName().startsWith("get") || getName().startsWith("is")); //$NON-NLS-1$//$NON-NLS-2$
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @generated NOT
	 */
	public boolean isSetter() {
		return getParameters().size() == 1 && getName().startsWith("set"); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @generated NOT
	 */
	public String getReferencedFieldName() {
		if (!isAccessor() && !isSetter())
			return null;
		int startIndex;
		if (getName().startsWith("is")) //$NON-NLS-1$
			startIndex = 2;
		else
			startIndex = 3;
		
		//A bare "get", "is" or "set" names no field.
		if(getName().length() <= startIndex){
			return null;
		}
		if(getName().length() == startIndex+1){
			return getName().substring(startIndex).toLowerCase();
		}else{
			return Character.toLowerCase(getName().charAt(startIndex))+getName().substring(startIndex+1);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList getParameters() {
		if (parameters == null) {
			parameters = new EObjectContainmentEList(TypedElement.class, this, CBModelPackage.METHOD__PARAMETERS);
		}
		return parameters;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case CBModelPackage.METHOD__PARAMETERS:
				return ((InternalEList) getParameters()).basicRemove(otherEnd, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.METHOD__NAME:
			return getName();
		case CBModelPackage.METHOD__DESCRIPTION:
			return getDescription();
		case CBModelPackage.METHOD__TYPE:
			if (resolve)
				return getType();
			return basicGetType();
		case CBModelPackage.METHOD__PARAMETERS:
			return getParameters();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.METHOD__NAME:
			setName((String) newValue);
			return;
		case CBModelPackage.METHOD__DESCRIPTION:
			setDescription((String) newValue);
			return;
		case CBModelPackage.METHOD__TYPE:
			setType((Type) newValue);
			return;
		case CBModelPackage.METHOD__PARAMETERS:
			getParameters().clear();
			getParameters().addAll((Collection) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.METHOD__NAME:
			setName(NAME_EDEFAULT);
			return;
		case CBModelPackage.METHOD__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case CBModelPackage.METHOD__TYPE:
			setType((Type) null);
			return;
		case CBModelPackage.METHOD__PARAMETERS:
			getParameters().clear();
			return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case CBModelPackage.METHOD__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case CBModelPackage.METHOD__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case CBModelPackage.METHOD__TYPE:
			return type != null;
		case CBModelPackage.METHOD__PARAMETERS:
			return parameters != null && !parameters.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}


} // MethodImpl
