package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionKeyElementImpl;
import com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Singleton Key</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl#getSelectionKey
 * <em>Selection key</em>}</li>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl#getValue_2
 * <em>Value</em>}</li>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl#getClassName
 * <em>Class name</em>}</li>
 * </ul>
 * </p>
 */
public abstract class SelectionSingletonKeyImpl extends
		SelectionKeyElementImpl implements SelectionSingletonKey {

	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007.";

	/**
	 * The default value of the '{@link #getValue_2() <em>Value</em>}' attribute.
	 * 
	 * @see #getValue_2()
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue_2() <em>Value</em>}' attribute.
	 * 
	 * @see #getValue_2()
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getClassName() <em>Class name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected static final String CLASS_NAME_EDEFAULT = SelectionSingletonKeyImpl.class.getName();

	/**
	 * The cached value of the '{@link #getClassName() <em>Class name</em>}' attribute.
	 * @see #getClassName()
	 */
	protected String className = CLASS_NAME_EDEFAULT;

	/**
	 * The class is abstract, so subclasses decide how the string value becomes a Comparable.
	 */
	protected SelectionSingletonKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getSelectionSingletonKey();
	}

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 */
	public String getValue_2() {
		return value;
	}

	/**
	 * Sets the value of the '
	 * {@link com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getValue_2
	 * <em>Value</em>}' attribute.
	 * 
	 * @param newValue
	 *            the new value of the '<em>Value</em>' attribute.
	 * @see #getValue_2()
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		// Feature ID 1 matches case 1 in eGet and eSet. The notification carries the raw string,
		// not the comparable form.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldValue, value));
	}

	/**
	 * Returns the value of the '<em><b>Class name</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Class name</em>' attribute.
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * Returns true if the specified value matches the key.
	 * @param keyElement the key element to match.
	 */
	public boolean isMatch(Object keyElement, boolean srvInclusive, 
			boolean ervInclusive) {
		final String methodName = "isMatch"; //$NON-NLS-1$
		// The logger is named after className, which defaults to this class's name.
		Logger logger = Logger.getLogger(className);
		logger.entering(className, methodName, new Object[]{keyElement});
		
        // This local Comparable hides the String field of the same name and comes from the
        // subclass conversion.
        Comparable value = getValueAsComparable();
		logger.logp(Level.FINE, className, methodName,
			"Value of key element is {0}", value);
		
		// A key with no value matches only a null keyElement. A null keyElement never matches a
		// key that has a value.
		if( value == null ){
			if (keyElement == null) return true;
			return false;
		}
		
		if( keyElement == null) {
			return false;
		}
	
		try {
			 // Matching uses compareTo rather than equals. For example, BigDecimal 1.0 and 1.00
			 // compare as 0 and therefore match. The inclusive flags are ignored, so only an exact
			 // match counts.
			 if (value.compareTo(keyElement) != 0 ) return false;
		} catch (ClassCastException exc) {
			return false;
		}
	
		return true;
	}

	/**
	 * Returns the value of this element as a Comparable, which is used for
	 * comparisons during isMatch(). Subclasses specify how the value is
	 * translated to the Comparable instance.
	 * @return the value of this element as a Comparable, which is used for
	 * comparisons.
	 */
	abstract public Comparable getValueAsComparable();

	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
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

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				return eBasicSetContainer(null, 0, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			// Feature 1 on SelectionKey is the opposite end of container feature 0.
			case 0:
				return eContainer.eInverseRemove(this, 1,
						SelectionKey.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE
				- eContainerFeatureID, null, msgs);
	}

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

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setSelectionKey((SelectionKey) newValue);
			return;
		case 1:
			// newValue must be a String or null.
			setValue((String) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setSelectionKey((SelectionKey) null);
			return;
		case 1:
			setValue(VALUE_EDEFAULT);
			return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getSelectionKey() != null;
		case 1:
			return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT
					.equals(value);
		case 2:
			// className has no case in eSet or eUnset, so this reports false until something else
			// changes the field.
			return CLASS_NAME_EDEFAULT == null ? className != null
					: !CLASS_NAME_EDEFAULT.equals(className);
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// The raw string value is printed, not the subclass's Comparable.
		result.append(" (value: ");
		result.append(value);
		result.append(", className: ");
		result.append(className);
		result.append(')');
		return result.toString();
	}

} //SelectionSingletonKeyImpl
