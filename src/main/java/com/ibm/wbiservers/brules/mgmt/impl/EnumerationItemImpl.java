/*
 * Holds one enumerated value as two strings: the raw value and the text shown to end users.
 * Instances are filled either from an EMF EnumItem or by copying another instance. Equality and
 * hashing both use exactly these two strings, with null treated as a value of its own, so an item
 * and its copy are equal and hash alike. toString quotes non-null strings and prints null bare, so
 * a null field can be told apart from the text "null".
 */
package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.EnumerationItem;
import com.ibm.wbit.br.core.model.EnumItem;

import java.util.logging.Logger;

/**
 * The implementation for EnumerationItems.
 */
public class EnumerationItemImpl implements EnumerationItem {
	// //////////////////////////////////////////////////////////////////////
	// //// Constants
	// //////////////////////////////////////////////////////////////////////
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007.";
	private static final long serialVersionUID = 8672060221072151L;
	private static final String CLASS_NAME = EnumerationItemImpl.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

	// //////////////////////////////////////////////////////////////////////
	// //// Attributes
	// //////////////////////////////////////////////////////////////////////
	private String value = null;
	private String userPresentation = null;

	// //////////////////////////////////////////////////////////////////////
	// //// Constructors
	// //////////////////////////////////////////////////////////////////////

	public EnumerationItemImpl(EnumItem emfEnumItem) {
		final String methodName = "EnumerationItemImpl(emfEnumItem)";
		logger.entering(CLASS_NAME, "EnumerationItemImpl(emfEnumItem)");

		this.userPresentation = emfEnumItem.getDisplayPresentation();
		// EnumerationConstraintImpl checks input against this string, parsing it as a boolean or
		// number for the non-string checks.
		this.value = emfEnumItem.getValue_2();

		logger.exiting(CLASS_NAME, "EnumerationItemImpl(emfEnumItem)");

		return;
	} // end Constructor

	/**
	 * Only two String references are copied, and Strings are immutable, so the copy shares no
	 * mutable state with its source.
	 */
	public EnumerationItemImpl(EnumerationItemImpl enumItemToCopy) {
		final String methodName = "EnumerationItemImpl(EnumerationItemImpl)";
		logger.entering(CLASS_NAME, "EnumerationItemImpl(EnumerationItemImpl)");

		this.userPresentation = enumItemToCopy.getUserPresentation();
		this.value = enumItemToCopy.getValue();

		logger.exiting(CLASS_NAME, "EnumerationItemImpl(EnumerationItemImpl)");

		return;
	} // end Constructor

	// /////////////////////////////////////////////////////////////////
	// EnumerationItem Methods
	// /////////////////////////////////////////////////////////////////

	/**
	 * Reports to user code the presentation to be used to represent this enumeration
	 * value to end users.
	 * 
	 * @return String that is presentation to end users of this enumeration value.
	 */
	public String getUserPresentation() {
		return this.userPresentation;
	} // end getUserPresentation()

	/**
	 * Reports to user code the actual <code>String</code> representation of this enumeration
	 * item.
	 * 
	 * @return The <code>String</code> representation of this enumeration value.
	 */
	public String getValue() {
		return this.value;
	} // end getValue()

	// /////////////////////////////////////////////////////////////////
	// Object Methods
	// /////////////////////////////////////////////////////////////////

	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		// Null fields add 0, so an item with both fields null hashes to 31 * (31 * 1 + 0) + 0 =
		// 961.
		result = PRIME * result + ((this.userPresentation == null) ? 0 : this.userPresentation.hashCode());
		result = PRIME * result + ((this.value == null) ? 0 : this.value.hashCode());
		return result;
	}

	/**
	 * Any EnumerationItemImpl, subclasses included, can match; other EnumerationItem
	 * implementations never do.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof EnumerationItemImpl) {
			EnumerationItemImpl enumItemObj = (EnumerationItemImpl) obj;
			// A null value matches only another null value, the same rule hashCode follows by
			// adding 0 for null.
			boolean result = (this.value != null) ? this.value.equals(enumItemObj.getValue())
					: (enumItemObj.getValue() == null);
			// The presentation is compared only when the values already matched, using the same
			// null rule.
			result = (result && ((this.userPresentation != null) ? this.userPresentation.equals(enumItemObj
					.getUserPresentation()) : (enumItemObj.getUserPresentation() == null)));
			return result;
		} else {
			return false;
		}
	}

	public String toString() {
		String returnVal = "[" + CLASS_NAME + ": value = ";
		// For example, value "A" prints as value = "A", while a null value prints as value = null.
		if (this.value != null) {
			returnVal = returnVal + "\"" + this.value + "\"";
		} else {
			returnVal = returnVal + this.value;
		}

		returnVal = returnVal + ", userPresentation = ";
		if (this.userPresentation != null) {
			returnVal = returnVal + "\"" + this.userPresentation + "\"";
		} else {
			returnVal = returnVal + this.userPresentation;
		}
		returnVal = returnVal + "]";

		return returnVal;
	}

} // end EnumerationItemImpl
