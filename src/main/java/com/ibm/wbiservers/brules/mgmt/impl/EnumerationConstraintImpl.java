package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.EnumerationConstraint;
import com.ibm.wbiserver.brules.mgmt.EnumerationItem;
import com.ibm.wbiserver.brules.mgmt.Parameter;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemValueViolatesParmConstraints;
import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.Enumeration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The implementation for the Enumeration Constraint.
 */
public class EnumerationConstraintImpl extends ConstraintImpl implements EnumerationConstraint {

	// //////////////////////////////////////////////////////////////////////
	// //// Constants
	// //////////////////////////////////////////////////////////////////////
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";
	private static final long serialVersionUID = 4815428176164937044L;
	private static final String CLASS_NAME = EnumerationConstraintImpl.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

	// //////////////////////////////////////////////////////////////////////
	// //// Attributes
	// //////////////////////////////////////////////////////////////////////
	private List<EnumerationItem> enumerationItems = null;

	// //////////////////////////////////////////////////////////////////////
	// //// Constructors
	// //////////////////////////////////////////////////////////////////////

	public EnumerationConstraintImpl(Enumeration emfEnumeration, Parameter associatedParameter) {
		super(associatedParameter);
		final String methodName = "EnumerationConstraintImpl(emfEnumeration)";
		logger.entering(CLASS_NAME, "EnumerationConstraintImpl(emfEnumeration)");

		// Items are copied in source order; equals and hashCode depend on that order.
		List emfEnumItemList = emfEnumeration.getEnumItem();
		this.enumerationItems = new ArrayList<EnumerationItem>(emfEnumItemList.size());
		Iterator emfEnumItems = emfEnumItemList.iterator();
		while (emfEnumItems.hasNext()) {
			EnumItem emfEnumItem = (EnumItem) emfEnumItems.next();
			this.enumerationItems.add(new EnumerationItemImpl(emfEnumItem));
		}

		logger.exiting(CLASS_NAME, "EnumerationConstraintImpl(emfEnumeration)");

		return;
	} // end Constructor

	public EnumerationConstraintImpl(EnumerationConstraintImpl constraintToCopy, Parameter associatedParameter) {
		super(associatedParameter);
		final String methodName = "EnumerationConstraintImpl(EnumerationConstraintImpl, Parameter)";
		logger.entering(CLASS_NAME, "EnumerationConstraintImpl(EnumerationConstraintImpl, Parameter)");

		// Each item is copied rather than shared, so the new constraint does not change with the
		// source. Every item must be an EnumerationItemImpl or the cast fails.
		List<EnumerationItem> enumItemListToCopy = constraintToCopy.getEnumerationItems();
		this.enumerationItems = new ArrayList<EnumerationItem>(enumItemListToCopy.size());
		for (EnumerationItem enumItem : enumItemListToCopy) {
			EnumerationItemImpl enumItemImpl = (EnumerationItemImpl) enumItem;
			this.enumerationItems.add(new EnumerationItemImpl(enumItemImpl));
		}
		logger.exiting(CLASS_NAME, "EnumerationConstraintImpl(EnumerationConstraintImpl, Parameter)");

		return;
	} // end Constructor

	// /////////////////////////////////////////////////////////////////
	// EnumerationConstraint Methods
	// /////////////////////////////////////////////////////////////////

	/**
	 * List of <code>EnumerationItem</code> objects which represent the enumerated values
	 * which are valid for parameters of the associated type, when this constraint
	 * is on that type.
	 * 
	 * @return The <code>List</code> of <code>EnumerationItem</code> objects
	 */
	public List<EnumerationItem> getEnumerationItems() {
		// Callers get a read-only view; the list itself can change only through the constructors.
		return Collections.unmodifiableList(enumerationItems);
	}

	// /////////////////////////////////////////////////////////////////
	// Constraint Methods
	// /////////////////////////////////////////////////////////////////

	/**
	 * Used to validate specified string value against associated type.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.EnumerationConstraint#validateStringValue(String)
	 * 
	 * @param value
	 *            The value to be checked against the constraint.
	 * 
	 * @return The <code>List</code> of <code>Problem</code> objects if there
	 *         is anything wrong with the value being validated, otherwise an
	 *         empty <code>List</code>.
	 */
	public List<Problem> validateStringValue(String value) {
		final String methodName = "validateStringValue";
		logger.entering(CLASS_NAME, "validateStringValue", value);

		List<Problem> problems = new ArrayList<Problem>(1);
		boolean valueIsValid = false;
		// A null value is valid only when some item also has a null value, so null never matches
		// an item value of "null".
		if (value != null) {
			for (EnumerationItem enumItem : this.enumerationItems) {
				if (value.equals(enumItem.getValue())) {
					valueIsValid = true;
					break;
				}
			}
		} else {
			for (EnumerationItem enumItem : this.enumerationItems) {
				if (enumItem.getValue() == null) {
					valueIsValid = true;
					break;
				}
			}
		}

		if (!valueIsValid) {
			// At most one problem is ever added, which is why the list starts with capacity 1.
			problems.add(new ProblemValueViolatesParmConstraints(value, associatedParameter));
		}
		logger.exiting(CLASS_NAME, "validateStringValue", problems);

		return problems;
	} // end validateStringValue()

	/**
	 * Used to validate specified boolean value against associated type.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.EnumerationConstraint#validateBooleanValue(boolean)
	 * 
	 * @param value
	 *            The value to be checked against the constraint.
	 * 
	 * @return The <code>List</code> of <code>Problem</code> objects if there
	 *         is anything wrong with the value being validated, otherwise an
	 *         empty <code>List</code>.
	 */
	public List<Problem> validateBooleanValue(boolean value) {
		final String methodName = "validateBooleanValue";
		logger.entering(CLASS_NAME, "validateBooleanValue", value);

		List<Problem> problems = new ArrayList<Problem>(1);
		boolean valueIsValid = false;
		for (EnumerationItem enumItem : this.enumerationItems) {
			// Boolean.parseBoolean returns true only for "true" in any case, so any other item
			// value, null included, matches false. For example, items "yes" and "no" both accept
			// false and reject true.
			if (value == Boolean.parseBoolean(enumItem.getValue())) {
				valueIsValid = true;
				break;
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(Boolean.toString(value), associatedParameter));
		}
		logger.exiting(CLASS_NAME, "validateBooleanValue", problems);

		return problems;
	} // end validateBooleanValue()

	/**
	 * Used to validate specified byte value against associated type.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.EnumerationConstraint#validateByteValue(byte)
	 * 
	 * @param value
	 *            The value to be checked against the constraint.
	 * 
	 * @return The <code>List</code> of <code>Problem</code> objects if there
	 *         is anything wrong with the value being validated, otherwise an
	 *         empty <code>List</code>.
	 */
	public List<Problem> validateByteValue(byte value) {
		final String methodName = "validateByteValue";
		logger.entering(CLASS_NAME, "validateByteValue", value);

		List<Problem> problems = new ArrayList<Problem>(1);
		boolean valueIsValid = false;
		for (EnumerationItem enumItem : this.enumerationItems) {
			// Each numeric check parses every item value until it finds a match. A null or
			// unparsable item value throws NumberFormatException from here and below instead of
			// adding a problem.
			if (value == Byte.parseByte(enumItem.getValue())) {
				valueIsValid = true;
				break;
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(Byte.toString(value), associatedParameter));
		}
		logger.exiting(CLASS_NAME, "validateByteValue", problems);

		return problems;
	} // end validateByteValue()

	/**
	 * Used to validate specified short value against associated type.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.EnumerationConstraint#validateShortValue(short)
	 * 
	 * @param value
	 *            The value to be checked against the constraint.
	 * 
	 * @return The <code>List</code> of <code>Problem</code> objects if there
	 *         is anything wrong with the value being validated, otherwise an
	 *         empty <code>List</code>.
	 */
	public List<Problem> validateShortValue(short value) {
		final String methodName = "validateShortValue";
		logger.entering(CLASS_NAME, "validateShortValue", value);

		List<Problem> problems = new ArrayList<Problem>(1);
		boolean valueIsValid = false;
		for (EnumerationItem enumItem : this.enumerationItems) {
			if (value == Short.parseShort(enumItem.getValue())) {
				valueIsValid = true;
				break;
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(Short.toString(value), associatedParameter));
		}
		logger.exiting(CLASS_NAME, "validateShortValue", problems);

		return problems;
	} // end validateShortValue()

	/**
	 * Used to validate specified int value against associated type.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.EnumerationConstraint#validateIntValue(int)
	 * 
	 * @param value
	 *            The value to be checked against the constraint.
	 * 
	 * @return The <code>List</code> of <code>Problem</code> objects if there
	 *         is anything wrong with the value being validated, otherwise an
	 *         empty <code>List</code>.
	 */
	public List<Problem> validateIntValue(int value) {
		final String methodName = "validateIntValue";
		logger.entering(CLASS_NAME, "validateIntValue", value);

		List<Problem> problems = new ArrayList<Problem>(1);
		boolean valueIsValid = false;
		for (EnumerationItem enumItem : this.enumerationItems) {
			if (value == Integer.parseInt(enumItem.getValue())) {
				valueIsValid = true;
				break;
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(Integer.toString(value), associatedParameter));
		}
		logger.exiting(CLASS_NAME, "validateIntValue", problems);

		return problems;
	} // end validateIntValue()

	/**
	 * Used to validate specified long value against associated type.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.EnumerationConstraint#validateLongValue(long)
	 * 
	 * @param value
	 *            The value to be checked against the constraint.
	 * 
	 * @return The <code>List</code> of <code>Problem</code> objects if there
	 *         is anything wrong with the value being validated, otherwise an
	 *         empty <code>List</code>.
	 */
	public List<Problem> validateLongValue(long value) {
		final String methodName = "validateLongValue";
		logger.entering(CLASS_NAME, "validateLongValue", value);

		List<Problem> problems = new ArrayList<Problem>(1);
		boolean valueIsValid = false;
		for (EnumerationItem enumItem : this.enumerationItems) {
			if (value == Long.parseLong(enumItem.getValue())) {
				valueIsValid = true;
				break;
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(Long.toString(value), associatedParameter));
		}
		logger.exiting(CLASS_NAME, "validateLongValue", problems);

		return problems;
	} // end validateLongValue()

	/**
	 * Used to validate specified float value against associated type.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.EnumerationConstraint#validateFloatValue(float)
	 * 
	 * @param value
	 *            The value to be checked against the constraint.
	 * 
	 * @return The <code>List</code> of <code>Problem</code> objects if there
	 *         is anything wrong with the value being validated, otherwise an
	 *         empty <code>List</code>.
	 */
	public List<Problem> validateFloatValue(float value) {
		final String methodName = "validateFloatValue";
		logger.entering(CLASS_NAME, "validateFloatValue", value);

		List<Problem> problems = new ArrayList<Problem>(1);
		boolean valueIsValid = false;
		for (EnumerationItem enumItem : this.enumerationItems) {
			// Exact float equality is used: NaN never matches, even an item of "NaN", and 0.0
			// matches "-0.0".
			if (value == Float.parseFloat(enumItem.getValue())) {
				valueIsValid = true;
				break;
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(Float.toString(value), associatedParameter));
		}
		logger.exiting(CLASS_NAME, "validateFloatValue", problems);

		return problems;
	} // end validateFloatValue()

	/**
	 * Used to validate specified double value against associated type.
	 * 
	 * @see com.ibm.wbiserver.brules.mgmt.EnumerationConstraint#validateDoubleValue(double)
	 * 
	 * @param value
	 *            The value to be checked against the constraint.
	 * 
	 * @return The <code>List</code> of <code>Problem</code> objects if there
	 *         is anything wrong with the value being validated, otherwise an
	 *         empty <code>List</code>.
	 */
	public List<Problem> validateDoubleValue(double value) {
		final String methodName = "validateDoubleValue";
		logger.entering(CLASS_NAME, "validateDoubleValue", value);

		List<Problem> problems = new ArrayList<Problem>(1);
		boolean valueIsValid = false;
		for (EnumerationItem enumItem : this.enumerationItems) {
			// Same exact comparison as the float check; "0.1" parses to the same double as a 0.1
			// literal, so that pair matches.
			if (value == Double.parseDouble(enumItem.getValue())) {
				valueIsValid = true;
				break;
			}
		}

		if (!valueIsValid) {
			problems.add(new ProblemValueViolatesParmConstraints(Double.toString(value), associatedParameter));
		}
		logger.exiting(CLASS_NAME, "validateDoubleValue", problems);

		return problems;
	} // end validateDoubleValue()

	/**
	 * Clones this object. This clone operation is a deep clone of this object.
	 * 
	 * @param associatedParameter
	 *            The Parameter construct to which the new
	 *            <code>EnumerationConstraint</code> object will be associated.
	 * 
	 * @return the cloned <code>EnumerationConstraint</code> object.
	 */
	public ConstraintImpl clone(ParameterImpl associatedParameter) {
		// The deep copy is built through the copy constructor, so every item is duplicated for the
		// new parameter.
		return new EnumerationConstraintImpl(this, associatedParameter);
	}

	// /////////////////////////////////////////////////////////////////
	// Object Methods
	// /////////////////////////////////////////////////////////////////

	public int hashCode() {
		// Folds each item hash in list order onto the parent hash; for two items a and b, the
		// result is 31 * (31 * super + a) + b.
		final int PRIME = 31;
		int result = super.hashCode();
		if (enumerationItems != null) {
			for (int i = 0; i < enumerationItems.size(); i++) {
				result = PRIME * result + enumerationItems.get(i).hashCode();
			}
		}
		return result;
	}

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj instanceof EnumerationConstraintImpl) {
			EnumerationConstraintImpl enumConstraintObj = (EnumerationConstraintImpl) obj;
			// List.equals on the read-only view compares items in order, so equal sets in a
			// different order are not equal.
			return (super.equals(obj) && enumerationItems.equals(enumConstraintObj.getEnumerationItems()));
		} else {
			return false;
		}
	}

	public String toString() {
		return "[" + CLASS_NAME + ": " + super.toString() + " enumerationItems = " + this.enumerationItems + "]";
	}
} // end EnumerationConstraintImpl
