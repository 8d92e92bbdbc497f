package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.selector.model.selt.DateSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Date Singleton Key</b></em>'. <!-- end-user-doc -->
 * 
 * @generated
 */
public class DateSingletonKeyImpl extends SelectionSingletonKeyImpl implements DateSingletonKey {

	/**
	 * <!-- begin-user-doc --> Define the copyright <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DateSingletonKeyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getDateSingletonKey();
	}

	/**
	 * Create a new Date instance from a string of form yyyy-MM-dd
	 * 
	 * @param date
	 *            the date string of form yyyy-MM-dd
	 * @return a new Date instance, or null if the string cannot be parsed
	 * @generated NOT
	 */
	public Date createDateFromString(String date) {

		if (date == null) {
			return null;
		}
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date gmtDate = null;
		try {
			gmtDate = formatter.parse(date);
		} catch (ParseException e) {
			; // continue on
		}
		return gmtDate;
	}

	/**
	 * Creates a date string of the form yyyy-MM-dd
	 * 
	 * @param date
	 *            the Date to be converted
	 * @return a date string of form yyyy-MM-dd
	 * @generated NOT
	 */
	public String getDateAsString(Date date) {

		if (date == null) {
			return null;
		}
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
		String gmtTime = formatter.format(date);
		return gmtTime;
	}

	/**
	 * Returns the date by converting the date string to a Date
	 * @generated NOT
	 */
	public Date getDate() {

		return this.createDateFromString(this.getValue_2());

	}

	/**
	 * interface method returns a Comparable converted from the string-based
	 * value
	 * 
	 * @return Comparable
	 * @generated NOT
	 */
	public Comparable getValueAsComparable() {
		return this.getDate();
	}

	/**
	 * Sets the date string by converting the passed date to a string
	 * @generated NOT
	 */
	public void setDate(Date date) {
		String sDate = getDateAsString(date);
		this.setValue(sDate); // call the EMF set
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case SeltPackage.DATE_SINGLETON_KEY__SELECTION_KEY :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, SeltPackage.DATE_SINGLETON_KEY__SELECTION_KEY, msgs);
				default :
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case SeltPackage.DATE_SINGLETON_KEY__SELECTION_KEY :
					return eBasicSetContainer(null, SeltPackage.DATE_SINGLETON_KEY__SELECTION_KEY, msgs);
				default :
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
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case SeltPackage.DATE_SINGLETON_KEY__SELECTION_KEY :
					// 1 is the id of the opposite feature in SelectionKey
					return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
				default :
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case SeltPackage.DATE_SINGLETON_KEY__SELECTION_KEY :
				return getSelectionKey();
			case SeltPackage.DATE_SINGLETON_KEY__VALUE :
				return getValue_2();
			case SeltPackage.DATE_SINGLETON_KEY__CLASS_NAME :
				return getClassName();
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
			case SeltPackage.DATE_SINGLETON_KEY__SELECTION_KEY :
				setSelectionKey((SelectionKey) newValue);
				return;
			case SeltPackage.DATE_SINGLETON_KEY__VALUE :
				setValue((String) newValue);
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
			case SeltPackage.DATE_SINGLETON_KEY__SELECTION_KEY :
				setSelectionKey((SelectionKey) null);
				return;
			case SeltPackage.DATE_SINGLETON_KEY__VALUE :
				setValue(VALUE_EDEFAULT);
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
			case SeltPackage.DATE_SINGLETON_KEY__SELECTION_KEY :
				return getSelectionKey() != null;
			case SeltPackage.DATE_SINGLETON_KEY__VALUE :
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case SeltPackage.DATE_SINGLETON_KEY__CLASS_NAME :
				return !"com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl".equals(className);
		}
		return eDynamicIsSet(eFeature);
	}

} //DateSingletonKeyImpl
