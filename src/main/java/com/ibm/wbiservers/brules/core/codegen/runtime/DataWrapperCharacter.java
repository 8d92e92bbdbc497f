/*
 * Wraps a nullable Character as a rule variable that generated rule logic can read, assign and
 * compare with other wrappers or with raw char values. Each setter stores the new value and then,
 * when a rule logic instance is bound, calls setField with the variable name so that instance sees
 * the change. A comparison with another wrapper is double-dispatched: this wrapper calls the
 * other's characterValue* method with itself as the argument, so the other wrapper's type picks
 * the overload and the less/greater sense is flipped to match. Null handling differs by path, as
 * noted at each method.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

public class DataWrapperCharacter extends DataWrapperNumericObject {
	
	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
	
	/**
	 * Null is a legal value: the plain getters return it, while the NotNull getters,
	 * getPrimitiveChar and the char-argument comparisons throw NullValueException on it.
	 */
	private Character myValue = null;
	
	public DataWrapperCharacter(Character value, String variableName, GeneratedRuleLogic ruleLogicInstance) {
		super(variableName, Type.CHARACTER_TYPE, ruleLogicInstance);
		myValue = value;
	}
	
	public DataWrapperCharacter(Character value, String variableName) {
		super(variableName, Type.CHARACTER_TYPE);
		myValue = value;
	}
	
	@Override
	public Character getCharacter() {
		return myValue;
	}
	
	@Override
	public Character getCharacterNotNull() {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return myValue;
	}
	
	@Override
	public char getPrimitiveChar() throws NullValueException {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return myValue.charValue();
	}
	
	@Override
	public Object getJavaObject() {
		return myValue;
	}
	
	@Override
	public Object getJavaObjectNotNull() {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return myValue;
	}
	
	@Override
	public boolean isNullValue() {
		return (myValue == null);
	}
	
	@Override
	public void set(DataWrapper wrapper) {
		myValue = wrapper.getCharacter();
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}

	@Override
	public void set(Character newValue) {
		myValue = newValue;
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}
	
	/**
	 * Boxes into a new Character, so the wrapper stays non-null until a later set stores null.
	 */
	@Override
	public void set(char newValue) {
		myValue = new Character(newValue);
		if (myRuleLogic != null) {
			myRuleLogic.setField(myVariableName, this);
		}
	}

	@Override
	public boolean equals(DataWrapper otherWrapper) throws NullValueException {
		return otherWrapper.characterValueEquals(this);
	}
	
	@Override
	public boolean equals(char otherValue) throws NullValueException {
		if (myValue == null) {
			throw new NullValueException("Tried to compare Character variable " + myVariableName + " to a char value but " + myVariableName + " is null.");
		}
		return (myValue.charValue() == otherValue);
	}
	
	/**
	 * Runs when another Character wrapper's equals passes itself in. Two nulls count as equal and
	 * a single null as unequal, so this path never throws.
	 */
	@Override
	protected boolean characterValueEquals(DataWrapperCharacter otherWrapper) throws NullValueException {
		Character otherCharacter = otherWrapper.getCharacter();
		if (otherCharacter == null && myValue == null) {
			return true;
		}
		if (myValue == null) {
			return false;
		}
		if (otherCharacter == null) {
			return false;
		}
		return (myValue.charValue() == otherCharacter.charValue());
	}
	
	/**
	 * A primitive char can't be null, so a null here throws instead of returning false.
	 */
	@Override
	protected boolean characterValueEquals(DataWrapperPrimitiveChar otherWrapper) throws NullValueException {
		if (myValue == null) {
			throw new NullValueException("Tried to compare Character variable " + myVariableName + " to a char value but " + myVariableName + " is null.");
		}
		return (myValue.charValue() == otherWrapper.getPrimitiveChar());
	}
	
	/**
	 * a < b is asked as b > a: the other wrapper's characterValueGreaterThan receives this
	 * wrapper, so the operands swap and the operator flips.
	 */
	@Override
	public boolean lessThan(DataWrapper otherWrapper) throws NullValueException {
		return otherWrapper.characterValueGreaterThan(this);
	}
	
	@Override
	public boolean lessThan(char otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return (myValue.charValue() < otherValue);
	}
	
	/**
	 * Reached from the other wrapper's greaterThan. For example, 'b'.greaterThan('a') becomes
	 * 'a'.characterValueLessThan('b'), that is 'a' < 'b', which is true. A null on either side
	 * yields false, not an exception.
	 */
	@Override
	protected boolean characterValueLessThan(DataWrapperCharacter otherWrapper) throws NullValueException {
		Character otherCharacter = otherWrapper.getCharacter();
		if (otherCharacter == null || myValue == null) {
			return false;
		}
		return (myValue.charValue() < otherCharacter.charValue());
	}
	
	/**
	 * Goes through lessThan(char), so here a null value throws, unlike the Character overload
	 * above, which returns false.
	 */
	@Override
	protected boolean characterValueLessThan(DataWrapperPrimitiveChar otherWrapper) throws NullValueException {
		return lessThan(otherWrapper.getPrimitiveChar());
	}
	
	/**
	 * When the other wrapper is also a DataWrapperCharacter, two nulls make the greater-than half
	 * false but the equality half true, so the result is true.
	 */
	@Override
	public boolean lessThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException {
		return (otherWrapper.characterValueGreaterThan(this)) 
				|| (otherWrapper.characterValueEquals(this));
	}
	
	@Override
	public boolean lessThanOrEqualTo(char otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return (myValue.charValue() <= otherValue);
	}
	
	@Override
	public boolean greaterThan(DataWrapper otherWrapper) throws NullValueException {
		return otherWrapper.characterValueLessThan(this);
	}
	
	@Override
	public boolean greaterThan(char otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return (myValue.charValue() > otherValue);
	}
	
	@Override
	protected boolean characterValueGreaterThan(DataWrapperCharacter otherWrapper) throws NullValueException {
		Character otherCharacter = otherWrapper.getCharacter();
		if (otherCharacter == null || myValue == null) {
			return false;
		}
		return (myValue.charValue() > otherCharacter.charValue());
	}
	
	@Override
	protected boolean characterValueGreaterThan(DataWrapperPrimitiveChar otherWrapper) throws NullValueException {
		return greaterThan(otherWrapper.getPrimitiveChar());
	}
	
	@Override
	public boolean greaterThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException {
		return (otherWrapper.characterValueLessThan(this))
				|| (otherWrapper.characterValueEquals(this));
	}
	
	@Override
	public boolean greaterThanOrEqualTo(char otherValue) throws NullValueException {
		throwNullValueExceptionIfNull(myValue, myVariableName);
		return (myValue.charValue() >= otherValue);
	}
}
