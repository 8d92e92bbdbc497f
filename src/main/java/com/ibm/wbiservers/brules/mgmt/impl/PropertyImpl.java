package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.Property;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/**
 * Base class for classes implementing the <code>Property</code> interface.
 * Contains the implementation common to all classes implementing the interface.
 *
 */
public abstract class PropertyImpl implements Property, ChangeLockable {

	/** IBM Copyright statement */
	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

	private static final String CLASS_NAME = PropertyImpl.class.getName();
	private static Logger logger =
		Logger.getLogger(CLASS_NAME,
			"com.ibm.wbiservers.brules.BrulesPIIMessages"); //$NON-NLS-1$

	protected String name = null;
	protected String value = null;
	protected boolean changeable = true;

	/**
	 * Constructs a <code>PropertyImpl</code> object of the desired 
	 * name and value.
	 * 
	 * @param name The name of the property.
	 * @param value The value of the property.
	 * @throws IllegalArgumentException If either parameter is null, or the name
	 *   parameter is the empty string, or contains only whitespace characters.
	 */
	public PropertyImpl(String name, String value) {
		String methodName = "PropertyImpl(String, String)"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			// The array is built only when FINER is loggable, so no array is allocated when
			// logging is off. Note that the exit record is still logged unconditionally.
			Object[] vars = { this, name, value };
			logger.entering(CLASS_NAME, methodName, vars);
		}

		// A name like "  " is rejected, but a name with surrounding whitespace is kept untrimmed.
		// An empty value is allowed; only null is rejected.
		if ((name == null) || (name.trim().length() == 0)) {
			throw new IllegalArgumentException(
					"Property name cannot be null and must contain " //$NON-NLS-1$
						+ "at least one non-whitespace character."); //$NON-NLS-1$
		}

		if (value == null) {
			throw new IllegalArgumentException(
					"Property value cannot be null."); //$NON-NLS-1$
		}

		this.name = name;
		this.value = value;

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Constructs a copy of this <code>PropertyImpl</code> object.
	 * 
	 * @param propToCopy The <code>PropertyImpl</code> to copy from.
	 */
	public PropertyImpl(PropertyImpl propToCopy) {
		
		String methodName = "PropertyImpl(PropertyImpl)"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINER)) {
			Object[] vars = { this, propToCopy };
			logger.entering(CLASS_NAME, methodName, vars);
		} 

		// Getting the values from another PropertyImpl rather than an 
		//  outside object gives us the benefit of assuming the constructor
		//  preconditions are met.
		this.name = propToCopy.getName();
		// The changeable flag is not copied, so a copy starts out changeable even when the source
		// was locked.
		this.value = propToCopy.getValue();
		
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Gets the name of this property.
	 * @return The name of this property.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the value of this property.
	 * @return The value of this property.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Creates a copy of this object.
	 * 
	 * @return A new object that is a copy of this object, but has no
	 * reference to any other object in which this one is stored.
	 */
	public abstract PropertyImpl createCopy();

	/**
	 * Sets the changeable flag of this object.
	 */
	public void setChangeable(boolean changeable) {
		// No method shown here reads this flag; subclasses are expected to check it before
		// changing the object.
		this.changeable = changeable;
	}

	/**
	 * Clears the change flag of this object.
	 */
	public abstract void clearChangeFlag();


	/**
	 * Stores the name and value of this <code>Property</code> in the specified target
	 * {@link com.ibm.wbiservers.common.componentdef.Property}.
	 *  
	 * @param emfProp The target component definition
	 *  {@link com.ibm.wbiservers.common.componentdef.Property}.
	 */
	public void storeInEObject (
			com.ibm.wbiservers.common.componentdef.Property emfProp) {
		String methodName = "storeInEObject(com.ibm.wbiservers.common.componentdef.Property)"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName, this);

		// Both storeInEObject overloads copy name and value as they are and do not touch the
		// change state.
		emfProp.setName(name);
		emfProp.setValue(value);

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Stores the name and value of this <code>Property</code> in the specified target
	 * {@link com.ibm.wbit.br.core.model.Property}.
	 *  
	 * @param emfProp The target
	 *  {@link com.ibm.wbit.br.core.model.Property}.
	 */
	public void storeInEObject (
		com.ibm.wbit.br.core.model.Property emfProp) {
		String methodName = "storeInEObject(com.ibm.wbit.br.core.model.Property)"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName, this);

		emfProp.setName(name);
		emfProp.setValue(value);

		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * @return A formatted string representing this object.
	 */
	public String toString() {
		return "[" + CLASS_NAME + //$NON-NLS-1$
			": name = \"" + name + //$NON-NLS-1$
			"\", value = \"" + value + "\"]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Two <code>Property</code> objects are equal if their 
	 * names and values match.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj instanceof Property) {
			Property propObj = (Property) obj;
			// The comparison accepts any Property, not just a PropertyImpl, and the null branches
			// handle subclasses that leave the fields null. The test is symmetric only if the
			// other implementation compares the same way.
			return ((name != null)
				? name.equals(propObj.getName())
				: (propObj.getName()) == null)
				&& ((value != null)
					? value.equals(propObj.getValue())
					: (propObj.getValue()) == null);
		} else {
			return false;
		}
	}

	/**
	 * @return A secondary identifier for this object that is consistent with 
	 *  the equality relationship.
	 *  @see java.lang.Object#hashCode() 
	 */
	public int hashCode() {
		// Based on the algorithm given in "Effective Java"
		int result = 17;

		// A null field contributes 0. For example, with both fields null the result is 37 * 17 =
		// 629, then 37 * 629 = 23273.
		result = 37 * result + ((name != null) ? name.hashCode() : 0);
		result = 37 * result + ((value != null) ? value.hashCode() : 0);

		return result;
	}

}
