package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

/**
 * This class wraps an object that is a char primitive type.
 */
public class DataWrapperPrimitiveChar extends DataWrapper {
	public static final String COPYRIGHT =
		"(C) Copyright Example Software Inc. 2006.";

	// The char value held in this wrapper 
	private char myValue = ' ';

	/**
	 * Constructs a new <code>DataWrapperPrimitiveChar</code> instance.
	 * 
	 * @param theChar The initial char object to hold.
	 * @param variableName The name of the variable that is associated with this wrapper.
	 * @param ruleLogicInstance The rule logic instance that this wrapper is associated with.
	 */
	public DataWrapperPrimitiveChar(
		char theChar,
		String variableName,
		GeneratedRuleLogic ruleLogicInstance) {

		// Passes the primitive char type tag to the base class. A char wrapper takes part only in
		// character comparisons, not numeric ones.
		super(variableName, Type.PRIMITIVE_CHAR_TYPE, ruleLogicInstance);
		myValue = theChar;
	}

	/**
	 * Constructs a new <code>DataWrapperPrimitiveChar</code> instance.
	 * 
	 * @param theChar The initial char object to hold.
	 * @param variableName The name of the variable that is associated with this wrapper.
	 */
	public DataWrapperPrimitiveChar(char theChar, String variableName) {

		super(variableName, Type.PRIMITIVE_CHAR_TYPE);
		myValue = theChar;
	}

	/**
	 * The result of getCharacter is a Character value that matches the 
	 * char value that is held in this wrapper.
	 * @return java Character object representing the char value held in this wrapper.
	 */
	@Override
	public Character getCharacter() {
		// Allocates a new Character on each call, so callers must compare the results with equals,
		// not ==.
		return new Character(myValue);
	}

	/**
	 * The result of getCharacterNotNull is a Character value that matches the 
	 * char value that is held in this wrapper.  The result of getCharacterNotNull is never null.
	 * @return java Character object representing the char value held in this wrapper.
	 */
	@Override
	public Character getCharacterNotNull() {
		return new Character(myValue);
	}

	/**
	 * The result of getPrimitiveChar is the char value that is held in this wrapper.
	 * @return char value held in this wrapper.
	 * @throws NullValueException
	 */
	@Override
	public char getPrimitiveChar() throws NullValueException {
		return myValue;
	}

	/**
	 * The result of getJavaObject is a java Character value that matches the 
	 * SDO char value that is held in this wrapper.
	 * @return java Character object representing the char value held in this wrapper.
	 */
	@Override
	public Object getJavaObject() {
		// Character.valueOf may return a cached instance, unlike getCharacter above. Use equals to
		// compare these results.
		return Character.valueOf(myValue);
	}

	/**
	 * The result of getJavaObjectNotNull is a java Character value that matches the 
	 * SDO char value that is held in this wrapper.  The result of getJavaObjectNotNull is never null.
	 * @return java Character object representing the char value held in this wrapper.
	 */
	@Override
	public Object getJavaObjectNotNull() {
		return Character.valueOf(myValue);
	}

	/**
	 * Sets the character in this wrapper to the java char value held by the given wrapper.
	 * @param wrapper new character wrapper to copy.
	 */
	@Override
	public void set(DataWrapper wrapper) {
		// Reads the source as a primitive char. A null or non-char source is handled by that
		// wrapper's getPrimitiveChar.
		myValue = wrapper.getPrimitiveChar();
		// Notifies the rule logic after the field is updated. Wrappers built without rule logic
		// skip this step.
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java Character object to set this wrapper contents.  It is an error
	 * to use null.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(Character newValue) {
		// Checks for null before assigning, so a rejected call leaves the current character and
		// does not notify the rule logic.
		if (newValue == null)
			throw new NullValueException(
				"Tried to set variable " + myVariableName + " of type char to null.");
		myValue = newValue.charValue();
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java char value to set this wrapper contents.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(char newValue) {
		myValue = newValue;
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Test if this wrapper and the parameter wrapper have equal values.
	 * @param wrapper used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(DataWrapper wrapper) throws NullValueException {
		// Double dispatch to characterValueEquals, so only the argument wrapper's class decides
		// how it is compared with a char.
		return wrapper.characterValueEquals(this);
	}

	/**
	 * Test if this wrapper and the parameter value are equal.
	 * @param value used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(char value) throws NullValueException {
		// Compares UTF-16 code units numerically, so 'a' and 'A' are not equal.
		return myValue == value;
	}

	/**
	 * Test if this wrapper and the parameter wrapper are equal.
	 * @param wrapper used in comparison.
	 * @return true if the wrappers are equal.
	 * @throws NullValueException
	 */
	@Override
	protected boolean characterValueEquals(DataWrapperCharacter wrapper) throws NullValueException {
		Character other = wrapper.getCharacter();

		// A null Character has no value to order or compare, so the comparison fails instead of
		// returning false.
		if (other == null)
			throw new NullValueException(
				"Tried to compare variable "
					+ wrapper.getVariableName()
					+ " to variable "
					+ myVariableName
					+ " but "
					+ wrapper.getVariableName()
					+ " is null.");

		return myValue == other.charValue();
	}

	/**
	 * Test if this wrapper and the parameter wrapper are equal.
	 * @param wrapper used in comparison.
	 * @return true if the wrappers are equal.
	 * @throws NullValueException
	 */
	@Override
	protected boolean characterValueEquals(DataWrapperPrimitiveChar wrapper)
		throws NullValueException {
		return myValue == wrapper.getPrimitiveChar();
	}
	/**
	 * Test if this wrapper is strictly less than the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThan(DataWrapper wrapper) throws NullValueException {
		// The roles are reversed: this value is less than the argument exactly when the argument
		// is greater than this one.
		return wrapper.characterValueGreaterThan(this);
	}

	/**
	 * Test if this wrapper is strictly less than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThan(char value) throws NullValueException {
		// The ordering is by numeric code unit, not by locale. For example, 'Z' (90) is less than
		// 'a' (97).
		return (myValue < value);
	}

	/**
	 * Test if this wrapper is strictly less than the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	protected boolean characterValueLessThan(DataWrapperCharacter wrapper) throws NullValueException {
		Character other = wrapper.getCharacter();

		if (other == null)
			throw new NullValueException(
				"Tried to compare variable "
					+ wrapper.getVariableName()
					+ " to variable "
					+ myVariableName
					+ " but "
					+ wrapper.getVariableName()
					+ " is null.");

		// The result is true when this char sorts below the other wrapper's char by numeric code
		// unit.
		return myValue < other.charValue();
	}

	/**
	 * Test if this wrapper is strictly less than the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	protected boolean characterValueLessThan(DataWrapperPrimitiveChar wrapper)
		throws NullValueException {
		return myValue < wrapper.getPrimitiveChar();
	}
	
	/**
	 * Test if this wrapper is less than or equal to the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value less than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThanOrEqualTo(DataWrapper wrapper) throws NullValueException {
		// Short-circuit: characterValueEquals runs only when the greater-than test is false, so a
		// null argument can throw from either call.
		return (wrapper.characterValueGreaterThan(this) || wrapper.characterValueEquals(this));
	}

	/**
	 * Test if this wrapper is less than or equal to the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThanOrEqualTo(char value) throws NullValueException {
		return (myValue <= value);
	}

	/**
	 * Test if this wrapper is strictly greater than the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThan(DataWrapper wrapper) throws NullValueException {
		// The roles are reversed: this value is greater than the argument exactly when the
		// argument is less than this one.
		return wrapper.characterValueLessThan(this);	
	}

	/**
	 * Test if this wrapper is strictly greater than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThan(char value) throws NullValueException {
		return (myValue > value);
	}
	
	/**
	 * Test if this wrapper is strictly greater than the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	protected boolean characterValueGreaterThan(DataWrapperCharacter wrapper) throws NullValueException {
		Character other = wrapper.getCharacter();

		if (other == null)
			throw new NullValueException(
				"Tried to compare variable "
					+ wrapper.getVariableName()
					+ " to variable "
					+ myVariableName
					+ " but "
					+ wrapper.getVariableName()
					+ " is null.");

		return myValue > other.charValue();
	}

	/**
	 * Test if this wrapper is strictly greater than the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	protected boolean characterValueGreaterThan(DataWrapperPrimitiveChar wrapper)
		throws NullValueException {
		return myValue > wrapper.getPrimitiveChar();
	}


	/**
	 * Test if this wrapper is greater than or equal to the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value greater than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThanOrEqualTo(DataWrapper wrapper) throws NullValueException {
		// Short-circuit: the equality test runs only when the argument is not less than this
		// value.
		return (wrapper.characterValueLessThan(this) || wrapper.characterValueEquals(this));
	}

	/**
	 * Test if this wrapper is greater than or equal to the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThanOrEqualTo(char value) throws NullValueException {
		return (myValue >= value);
	}


}
