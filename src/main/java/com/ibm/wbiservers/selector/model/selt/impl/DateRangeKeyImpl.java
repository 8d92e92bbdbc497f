package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl;
import com.ibm.wbiservers.selector.model.selt.DateRangeKey;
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
 * <em><b>Date Range Key</b></em>'. <!-- end-user-doc -->
 * 
 * @generated
 */
public class DateRangeKeyImpl extends SelectionRangeKeyImpl implements DateRangeKey {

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
	protected DateRangeKeyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getDateRangeKey();
	}

	/**
	 * interface method, implementing class returns the starting date as a
	 * Comparable
	 * 
	 * @return Comparable
	 * 
	 * @generated NOT
	 */
	public Comparable getStartingValueAsComparable() {
		return this.getStartingDate();
	}

	/**
	 * interface method, implementing class returns the ending date as a
	 * Comparable
	 * 
	 * @return Comparable
	 * 
	 * @generated NOT
	 */
	public Comparable getEndingValueAsComparable() {
		return this.getEndingDate();
	}

	/**
	 * Sets the date by converting the passed date to a string
	 * @generated NOT
	 */
	public void setStartingDate(Date date) {
		String sDate = getDateAsString(date);
		this.setStartingValue(sDate); // call the EMF set
	}

	/**
	 * Returns the date by converting the date string to a Date
	 * @generated NOT
	 */
	public Date getStartingDate() {

		return this.createDateFromString(this.getStartingValue());

	}

	/**
	 * Sets the date by converting the passed date to a string
	 * @generated NOT
	 */
	public void setEndingDate(Date date) {
		String sDate = getDateAsString(date);
		this.setEndingValue(sDate); // call the EMF set
	}


	/**
	 * Returns the date by converting the date string to a Date
	 * @generated NOT
	 */
	public Date getEndingDate() {

		return this.createDateFromString(this.getEndingValue());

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
	 * interface method returns true if this key uses date-based selection
	 * 
	 * @return true
	 * @generated NOT
	 */
	public boolean usesDateBasedSelection() {
		return true;
	}


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case SeltPackage.DATE_RANGE_KEY__SELECTION_KEY :
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, SeltPackage.DATE_RANGE_KEY__SELECTION_KEY, msgs);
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
				case SeltPackage.DATE_RANGE_KEY__SELECTION_KEY :
					return eBasicSetContainer(null, SeltPackage.DATE_RANGE_KEY__SELECTION_KEY, msgs);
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
				case SeltPackage.DATE_RANGE_KEY__SELECTION_KEY :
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
			case SeltPackage.DATE_RANGE_KEY__SELECTION_KEY :
				return getSelectionKey();
			case SeltPackage.DATE_RANGE_KEY__STARTING_VALUE :
				return getStartingValue();
			case SeltPackage.DATE_RANGE_KEY__ENDING_VALUE :
				return getEndingValue();
			case SeltPackage.DATE_RANGE_KEY__CLASS_NAME :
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
			case SeltPackage.DATE_RANGE_KEY__SELECTION_KEY :
				setSelectionKey((SelectionKey) newValue);
				return;
			case SeltPackage.DATE_RANGE_KEY__STARTING_VALUE :
				setStartingValue((String) newValue);
				return;
			case SeltPackage.DATE_RANGE_KEY__ENDING_VALUE :
				setEndingValue((String) newValue);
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
			case SeltPackage.DATE_RANGE_KEY__SELECTION_KEY :
				setSelectionKey((SelectionKey) null);
				return;
			case SeltPackage.DATE_RANGE_KEY__STARTING_VALUE :
				setStartingValue(STARTING_VALUE_EDEFAULT);
				return;
			case SeltPackage.DATE_RANGE_KEY__ENDING_VALUE :
				setEndingValue(ENDING_VALUE_EDEFAULT);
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
			case SeltPackage.DATE_RANGE_KEY__SELECTION_KEY :
				return getSelectionKey() != null;
			case SeltPackage.DATE_RANGE_KEY__STARTING_VALUE :
				return STARTING_VALUE_EDEFAULT == null ? startingValue != null : !STARTING_VALUE_EDEFAULT.equals(startingValue);
			case SeltPackage.DATE_RANGE_KEY__ENDING_VALUE :
				return ENDING_VALUE_EDEFAULT == null ? endingValue != null : !ENDING_VALUE_EDEFAULT.equals(endingValue);
			case SeltPackage.DATE_RANGE_KEY__CLASS_NAME :
				return !"com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl".equals(className);
		}
		return eDynamicIsSet(eFeature);
	}

} //DateRangeKeyImpl
