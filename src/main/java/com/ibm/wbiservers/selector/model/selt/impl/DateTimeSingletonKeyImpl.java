/*
 * A model object for a single-value selection key whose value is a date-time stored as a string.
 * setDateTime formats a Date into the stored value and getDateTime parses it back, both with the
 * pattern yyyy-MM-dd'T'HH:mm:ss in GMT. getValueAsComparable hands that parsed Date to the
 * selection logic for ordering. The remaining overrides route EMF's reflective access by feature
 * number (0 is the container reference to the owning SelectionKey, 1 the value string, 2 the class
 * name) and keep the container link consistent when the key is moved or detached.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.selector.model.selt.DateTimeSingletonKey;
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

 * Selector based on date time

 */
public class DateTimeSingletonKeyImpl extends SelectionSingletonKeyImpl
		implements DateTimeSingletonKey {

    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007."; //$NON-NLS-1$

	/**
	 * A default constructor
	 */
	protected DateTimeSingletonKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getDateTimeSingletonKey();
	}

	@Override
	public Comparable getValueAsComparable()
	{
		// This can return null when the stored value is null or fails to parse, because the
		// conversion below swallows parse errors.
		return getDateTime();
	}
	/**
	 * @param newDate Date - used to set the date time
	 */
	@Override
	public void setDateTime(Date newDate)
	{
		// Only whole seconds are kept, so a Date with milliseconds loses them here, and
		// getDateTime then returns the time cut down to the second.
		String sDate = getDateAsString(newDate);
		setValue(sDate);
	}
	/**
	 * Returns the date parsed as GMT
	 */
	@Override
	public Date getDateTime()
	{
		return createDateFromString(getValue_2());
	}

	/**
	 * @param dateTime String - dateTime in standard xsd format.
	 * @return java.util.Date object, or null if the string cannot be parsed
	 * The string is interpreted as GMT.
	 */
	@Override
	public Date createDateFromString(String dateTime)
	{
		if (dateTime == null)
		{
			return null;
		}
		else
		{
			// A new formatter on each call means no formatter state is shared between calls or
			// threads. Locale.US keeps the pattern independent of the default locale.
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", //$NON-NLS-1$
					 Locale.US);
			// Without the GMT zone the same string would map to a different instant on hosts with
			// other default zones; with it, 14:30:00 in the string always means 14:30 UTC.
			formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
			
			Date gmtDate = null;
			try 
			{	
				// parse(String) only needs a leading match, so any text after the seconds is
				// ignored. The default lenient mode also rolls out-of-range fields over, so month
				// 13 becomes January of the next year.
				gmtDate = formatter.parse(dateTime);			
			} 
			catch (ParseException e) 
			{
			}
			
			// This is still null when parsing failed, because the exception is dropped and callers
			// see null rather than an error.
			return gmtDate;
		}
	}

	/**
	 * @param newDate 	- java.util.Date object to convert to string
	 * @return String object with date in xsd format, in GMT.
	 */
	@Override
	public String getDateAsString(Date newDate)
	{
		if (newDate == null)
		{
			return null;
		}
		else
		{
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", //$NON-NLS-1$
					 Locale.US);
			formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
			// Formatting in GMT means createDateFromString, which also reads as GMT, gets back the
			// same instant.
			String gmtTime = formatter.format(newDate);
			
			return gmtTime;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					// Leaving the current container first keeps the key owned by at most one
					// SelectionKey.
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 0, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return eBasicSetContainer(null, 0, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainer(
			NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0:
					// Asks the owning SelectionKey to clear its own reference to this key, its
					// feature 1.
					return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// For a negative container feature ID, EOPPOSITE_FEATURE_BASE minus the ID gives the
		// container's own feature number.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey();
			case 1:
				return getValue_2();
			case 2:
				return getClassName();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setSelectionKey((SelectionKey)newValue);
				return;
			case 1:
				setValue((String)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setSelectionKey((SelectionKey)null);
				return;
			case 1:
				setValue(VALUE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getSelectionKey() != null;
			case 1:
				// The value counts as set only when it differs from VALUE_EDEFAULT.
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case 2:
				// The class name is reported as set whenever it differs from the fully qualified
				// name of SelectionSingletonKeyImpl.
				return "com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl" == null ? className != null : !"com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl".equals(className);
		}
		return eDynamicIsSet(eFeature);
	}

}
