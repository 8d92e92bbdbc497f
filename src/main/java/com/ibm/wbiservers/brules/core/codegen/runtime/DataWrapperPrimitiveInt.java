/*
 * Holds a single Java int for a generated rule variable and returns it as any numeric type the
 * wrapper hierarchy asks for, widening where no bits are lost and casting where the target is
 * narrower. Setters accept int, short, byte and their boxed forms and reject boxed nulls. Each
 * setter stores the value and then, when a rule-logic instance is attached, calls its setField
 * with the variable name so the change reaches that instance. setIntoDataObjectAttribute writes
 * the value into an SDO DataObject attribute chosen by the target Type. The comparison methods
 * compare primitives directly, or hand the comparison to the other wrapper with the sense
 * reversed.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

public class DataWrapperPrimitiveInt extends DataWrapperNumericPrimitive
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	/**
	 * The current value. Being a primitive it can never be null, so each getter returns the same
	 * thing as its NotNull twin, and the getPrimitive methods never throw the NullValueException
	 * they declare.
	 */
	private int myInt = 0;
	
	/**
	 * Passes the rule-logic instance up so that later set calls can report the new value back
	 * through setField.
	 */
	public DataWrapperPrimitiveInt(int intValue, String intVariableName, GeneratedRuleLogic ruleLogicInstance)
	{
		super(intVariableName, Type.PRIMITIVE_INT_TYPE, ruleLogicInstance);
		myInt = intValue;
	}
	
	/**
	 * No rule-logic instance is passed here; while myRuleLogic is null, setters only change myInt.
	 */
	public DataWrapperPrimitiveInt(int intValue, String intVariableName)
	{
		super(intVariableName, Type.PRIMITIVE_INT_TYPE);
		myInt = intValue;
	}
	
	public Integer getInteger() 
	{ 
		return new Integer(myInt);
	}
	
	public Integer getIntegerNotNull() 
	{ 
		return new Integer(myInt);
	}
	
	public int getPrimitiveInt() throws NullValueException 
	{ 
		return myInt;
	}
	
	/**
	 * The cast keeps only the low 16 bits, so values outside the short range wrap: 70000 becomes
	 * 4464.
	 */
	public Short getShort() 
	{ 
		return new Short((short)myInt);
	}
	
	public Short getShortNotNull() 
	{ 
		return new Short((short)myInt);
	}
	
	public short getPrimitiveShort() throws NullValueException 
	{ 
		return (short)myInt;
	}
	
	/**
	 * Keeps only the low 8 bits: 300 becomes 44 and 200 becomes -56.
	 */
	public Byte getByte() 
	{ 
		return new Byte((byte)myInt);
	}
	
	public Byte getByteNotNull() 
	{ 
		return new Byte((byte)myInt);
	}
	
	public byte getPrimitiveByte() throws NullValueException 
	{ 
		return (byte)myInt;
	}
	
	/**
	 * A float has a 24-bit mantissa, so ints larger than 2^24 in size can round: 16777217 comes
	 * back as 16777216.0.
	 */
	public Float getFloat() 
	{ 
		return new Float(myInt);
	}
	
	public Float getFloatNotNull() 
	{ 
		return new Float(myInt);
	}
	
	public float getPrimitiveFloat() throws NullValueException 
	{ 
		return myInt;
	}
	
	public Double getDouble() 
	{ 
		return new Double(myInt);
	}
	
	public Double getDoubleNotNull() 
	{ 
		return new Double(myInt);
	}
	
	public double getPrimitiveDouble() throws NullValueException 
	{ 
		return myInt;
	}
	
	public Long getLong() 
	{ 
		return new Long(myInt);
	}
	
	public Long getLongNotNull() 
	{ 
		return new Long(myInt);
	}
	
	public long getPrimitiveLong() throws NullValueException 
	{ 
		return myInt;
	}
	
	/**
	 * The int is autoboxed, so callers receive an Integer.
	 */
	public Object getJavaObject() 
	{ 
		return myInt;
	}
	
	public Object getJavaObjectNotNull() 
	{ 
		return myInt;
	}
	
	/**
	 * Reads the other wrapper through its getPrimitiveInt, so that wrapper's own conversion rules
	 * apply to the value; the wrapper argument must not be null.
	 */
	public void set(DataWrapper wrapper)
	{
		myInt = wrapper.getPrimitiveInt();
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(Integer newValue)
	{
		// The check comes before the assignment, so a null leaves the old value in place.
		// NullValueException is thrown without a throws clause, so it must be an unchecked
		// exception.
		if (newValue == null)
			throw new NullValueException("Tried to set variable " + myVariableName + " of type int to null."); //$NON-NLS-1$
		myInt = newValue.intValue();
		// Notifies the attached rule logic, passing this wrapper under its variable name; the call
		// is skipped when no instance was supplied. Every setter ends with this same step.
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(int newValue)
	{
		myInt = newValue;
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(Short newValue)
	{
		if (newValue == null)
			throw new NullValueException("Tried to set variable " + myVariableName + " of type int to null."); //$NON-NLS-1$
		myInt = newValue.intValue();
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(short newValue)
	{
		myInt = newValue;
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(Byte newValue)
	{
		if (newValue == null)
			throw new NullValueException("Tried to set variable " + myVariableName + " of type int to null."); //$NON-NLS-1$
		myInt = newValue.intValue();
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(byte newValue)
	{
		myInt = newValue;
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	/**
	 * Chooses the DataObject setter by comparing attrType by identity against the Type constants,
	 * with the boxed and primitive forms of each type sharing one branch. Short and byte targets
	 * get the same narrowing casts as getShort and getByte. JAVA_OBJECT_TYPE gets a boxed Integer,
	 * and any other type raises IncompatibleTypesException naming the attribute and the type.
	 */
	public void setIntoDataObjectAttribute(DataObject dataObject, String attrName, Type attrType)
	{
		if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE)
			dataObject.setInt(attrName, myInt);
		else if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE)
			dataObject.setDouble(attrName, myInt);
		else if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE)
			dataObject.setFloat(attrName, myInt);
		else if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE)
			dataObject.setLong(attrName, myInt);
		else if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE)
			dataObject.setShort(attrName, (short)myInt);
		else if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE)
			dataObject.setByte(attrName, (byte)myInt);
		else if (attrType == Type.JAVA_OBJECT_TYPE)
			dataObject.set(attrName, Integer.valueOf(myInt));
		else
			throw new IncompatibleTypesException("Tried to assign a value of type int to attribute " + attrName + " of type " + attrType.getName() + "; the types are not compatible.");
	}
	
	/********************** comparison **********************/
	
	//equals
	
	public boolean equals(DataWrapper otherWrapper) throws NullValueException
	{
		// Asks the other wrapper whether its numeric value equals this one, so the other wrapper's
		// conversion rules decide the result.
		return otherWrapper.numericValueEquals(this);
	}
	
	public boolean equals(int otherValue) throws NullValueException
	{
		return myInt == otherValue;
	}
	
	public boolean equals(short otherValue) throws NullValueException
	{
		return myInt == otherValue;
	}
	
	public boolean equals(byte otherValue) throws NullValueException
	{
		return myInt == otherValue;
	}
	
	public boolean equals(long otherValue) throws NullValueException
	{
		// Java widens the int to long before comparing, so the result is exact.
		return myInt == otherValue;
	}
	
	public boolean equals(float otherValue) throws NullValueException
	{
		// Here the int is converted to float first, so large values that differ can still compare
		// equal: 16777217 equals 16777216.0f.
		return myInt == otherValue;
	}
	
	public boolean equals(double otherValue) throws NullValueException
	{
		return myInt == otherValue;
	}
	
	//lessThan()
	
	public boolean lessThan(DataWrapper otherWrapper) throws NullValueException
	{
		// The test this < other is computed as other > this, which lets the other wrapper handle
		// its own type.
		return otherWrapper.numericValueGreaterThan(this);
	}
	
	public boolean lessThan(int otherValue) throws NullValueException
	{
		return myInt < otherValue;
	}
	
	public boolean lessThan(short otherValue) throws NullValueException
	{
		return myInt < otherValue;
	}
	
	public boolean lessThan(byte otherValue) throws NullValueException
	{
		return myInt < otherValue;
	}
	
	public boolean lessThan(long otherValue) throws NullValueException
	{
		return myInt < otherValue;
	}
	
	public boolean lessThan(float otherValue) throws NullValueException
	{
		return myInt < otherValue;
	}
	
	public boolean lessThan(double otherValue) throws NullValueException
	{
		return myInt < otherValue;
	}
	
	//lessThanOrEqualTo()
	
	public boolean lessThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException
	{
		// Makes up to two calls on the other wrapper; because || short-circuits, the equality
		// check runs only when the greater-than check returns false.
		return otherWrapper.numericValueGreaterThan(this) || otherWrapper.numericValueEquals(this);
	}
	
	public boolean lessThanOrEqualTo(int otherValue) throws NullValueException
	{
		return myInt <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(short otherValue) throws NullValueException
	{
		return myInt <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(byte otherValue) throws NullValueException
	{
		return myInt <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(long otherValue) throws NullValueException
	{
		return myInt <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(float otherValue) throws NullValueException
	{
		return myInt <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(double otherValue) throws NullValueException
	{
		return myInt <= otherValue;
	}
	
	//greaterThan()
	
	public boolean greaterThan(DataWrapper otherWrapper) throws NullValueException
	{
		// The test this > other is computed as other < this.
		return otherWrapper.numericValueLessThan(this);
	}
	
	public boolean greaterThan(int otherValue) throws NullValueException
	{
		return myInt > otherValue;
	}
	
	public boolean greaterThan(short otherValue) throws NullValueException
	{
		return myInt > otherValue;
	}
	
	public boolean greaterThan(byte otherValue) throws NullValueException
	{
		return myInt > otherValue;
	}
	
	public boolean greaterThan(long otherValue) throws NullValueException
	{
		return myInt > otherValue;
	}
	
	public boolean greaterThan(float otherValue) throws NullValueException
	{
		return myInt > otherValue;
	}
	
	public boolean greaterThan(double otherValue) throws NullValueException
	{
		return myInt > otherValue;
	}
	
	//greaterThanOrEqualTo()
	
	public boolean greaterThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException
	{
		// Same pattern as lessThanOrEqualTo, with less-than in place of greater-than.
		return otherWrapper.numericValueLessThan(this) || otherWrapper.numericValueEquals(this);
	}
	
	public boolean greaterThanOrEqualTo(int otherValue) throws NullValueException
	{
		return myInt >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(short otherValue) throws NullValueException
	{
		return myInt >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(byte otherValue) throws NullValueException
	{
		return myInt >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(long otherValue) throws NullValueException
	{
		return myInt >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(float otherValue) throws NullValueException
	{
		return myInt >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(double otherValue) throws NullValueException
	{
		return myInt >= otherValue;
	}
}
