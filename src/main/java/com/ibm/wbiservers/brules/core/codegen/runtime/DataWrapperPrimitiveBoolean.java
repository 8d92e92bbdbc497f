package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * This class wraps an object that is a boolean primitive type.
 */
public class DataWrapperPrimitiveBoolean extends DataWrapper {
	public static final String COPYRIGHT =
		"Copyright Example Software Inc. 2006, 2007.";

	// The boolean value held in this wrapper 
	private boolean myBoolean = false;

	/**
	 * Constructs a new <code>DataWrapperPrimitiveBoolean</code> instance.
	 * 
	 * @param theBoolean The initial value to give the wrapped boolean object.
	 * @param variableName The name of the variable that is associated with this object.
	 * @param ruleLogicInstance The rule logic instance associated with this object.
	 */
	public DataWrapperPrimitiveBoolean(boolean theBoolean, String variableName,
			GeneratedRuleLogic ruleLogicInstance) {

		// Passes the primitive boolean type tag to the base class so callers can tell this wrapper
		// from an object-valued boolean wrapper, which may hold null.
		super(variableName, Type.PRIMITIVE_BOOLEAN_TYPE, ruleLogicInstance);
		// The field is assigned after the super call, so the stored value is always the one passed
		// in, never the field's default of false.
		myBoolean = theBoolean;
	}

	/**
	 * Constructs a new <code>DataWrapperPrimitiveBoolean</code> instance.
	 * 
	 * @param theBoolean The initial value to give the wrapped boolean object.
	 * @param variableName The name of the variable that is associated with this object.
	 */
	public DataWrapperPrimitiveBoolean(boolean theBoolean, String variableName) {

		// This constructor takes no rule logic instance, so myRuleLogic is presumably left null
		// and later sets do not report back through setField.
		super(variableName, Type.PRIMITIVE_BOOLEAN_TYPE);
		myBoolean = theBoolean;
	}

	/**
	 * The result of getBoolean is a Boolean instance representing the same boolean value 
	 * that is held in this wrapper.  The result of getBoolean is never null.
	 * @return Boolean instance representing the contained boolean value.
	 */
	@Override
	public Boolean getBoolean() {
		// Returns the shared Boolean constants instead of allocating, so the result is never null
		// and repeated calls give the same instance.
		return myBoolean ? Boolean.TRUE : Boolean.FALSE;
	}

	/**
	 * The result of getBooleanNotNull is a Boolean instance representing the same boolean value 
	 * that is held in this wrapper.  The result of getBooleanNotNull is never null.
	 * @return Boolean instance representing the contained boolean value.
	 */
	@Override
	public Boolean getBooleanNotNull() {
		return myBoolean ? Boolean.TRUE : Boolean.FALSE;
	}

	/**
	 * The result of getPrimitiveBoolean is the boolean value that is held in this wrapper.
	 * @return the boolean value held in this wrapper.
	 * @throws NullValueException
	 */
	@Override
	public boolean getPrimitiveBoolean() throws NullValueException {
		return myBoolean;
	}

	/**
	 * The result of getJavaObject is a Java Object with a java boolean value that matches the 
	 * SDO booleanValue that is held in this wrapper.
	 * @return java boolean object representing the boolean value held in this wrapper.
	 */
	@Override
	public Object getJavaObject() {
		return myBoolean ? Boolean.TRUE : Boolean.FALSE;
	}

	/**
	 * The result of getJavaObjectNotNull is a Java Object with a java boolean value that matches the 
	 * SDO booleanValue that is held in this wrapper.  The result of getJavaObjectNotNull is never null.
	 * @return java boolean object representing the boolean value held in this wrapper.
	 */
	@Override
	public Object getJavaObjectNotNull() {
		return myBoolean ? Boolean.TRUE : Boolean.FALSE;
	}

	/**
	 * Sets the boolean instance in this wrapper to the java boolean value held by the given wrapper.
	 * @param wrapper The wrapper to copy a new value from.
	 */
	@Override
	public void set(DataWrapper wrapper) {
		// Reads the other wrapper's value as a primitive, so a source that cannot supply a boolean
		// fails here before this wrapper is changed.
		myBoolean = wrapper.getPrimitiveBoolean();
		// Reports the new value to the owning rule logic only after the field is updated, so
		// setField always sees the current value. Wrappers built without rule logic skip this
		// step.
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java boolean object to set this wrapper contents.  It is an error
	 * to use null.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(Boolean newValue) {
		// Checks for null before touching the field, so a rejected call leaves the previous value
		// and the rule logic unchanged.
		if (newValue == null)
			throw new NullValueException(
				"Tried to set variable " + myVariableName + " of type boolean to null.");
		myBoolean = newValue.booleanValue();
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java boolean value to set this wrapper contents.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(boolean newValue) {
		myBoolean = newValue;
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Copies the contents of this wrapper to the data object attribute.
	 * @param dataObject The data object to set the attribute on.
	 * @param attrName The name of the attribute to set.
	 * @param attrType The type of the attribute. 
	 */
	@Override
	public void setIntoDataObjectAttribute(
		DataObject dataObject,
		String attrName,
		Type attrType) {
		// Both the object and primitive boolean attribute types take the primitive setter, because
		// this wrapper can never hold null.
		if (attrType == Type.BOOLEAN_TYPE || attrType == Type.PRIMITIVE_BOOLEAN_TYPE) {
			dataObject.setBoolean(attrName, myBoolean);
		} else if (attrType == Type.JAVA_OBJECT_TYPE) {
			// A Java object attribute is given a boxed Boolean, because the untyped set takes an
			// Object.
			dataObject.set(attrName, myBoolean ? Boolean.TRUE : Boolean.FALSE);
		} else {
			// Any other attribute type is rejected rather than converted. A boolean is never
			// turned into a number or a string here.
			throw new IncompatibleTypesException(
				"Tried to assign a value of type boolean to attribute "
					+ attrName
					+ " of type "
					+ attrType.getName());
		}
	}

	/**
	 * Test if this wrapper and the parameter wrapper have equal values.
	 * @param wrapper used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(DataWrapper wrapper) throws NullValueException {
		// Double dispatch: the argument's own class chooses the booleanValueEquals overload for
		// this primitive wrapper, so both sides' null rules apply.
		return wrapper.booleanValueEquals(this);
	}

	/**
	 * Test if this wrapper equals the parameter java primitive boolean.
	 * @param value used in comparison.
	 * @return true if the value of this wrapper equals the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(boolean value) throws NullValueException {
		return myBoolean == value;
	}

	/**
	 * Test if this wrapper and the parameter wrapper have equal values: the parameter wrapper
	 * holds an object instance.
	 * @param wrapper used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	protected boolean booleanValueEquals(DataWrapperBoolean wrapper) throws NullValueException {
		// The object wrapper may hold null, which has no boolean value to compare, so the
		// comparison fails instead of returning false.
		Boolean b = wrapper.getBoolean();
		if (b == null) {
			throw new NullValueException(
				"Tried to compare variable "
					+ wrapper.getVariableName()
					+ " to variable "
					+ myVariableName
					+ " but "
					+ wrapper.getVariableName()
					+ " is null.");
		}
		return (myBoolean == b.booleanValue());
	}

	/**
	 * Test if this wrapper and the parameter wrapper have equal values: the parameter wrapper
	 * holds a primitive.
	 * @param wrapper used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	protected boolean booleanValueEquals(DataWrapperPrimitiveBoolean wrapper)
		throws NullValueException {
		// Both sides are primitive, so no null check is needed.
		return myBoolean == wrapper.getPrimitiveBoolean();
	}

}
