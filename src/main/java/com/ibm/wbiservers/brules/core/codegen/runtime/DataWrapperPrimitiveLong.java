/*
 * Holds a single Java long for a generated rule variable and returns it as any numeric type the
 * wrapper hierarchy asks for: widened to float and double, and cast to int, short and byte by
 * keeping the low-order bits. Setters accept long, int, short, byte and their boxed forms and
 * reject boxed nulls. Each setter stores the value and then, if a rule-logic instance is attached,
 * passes this wrapper to its setField under the variable name. setIntoDataObjectAttribute writes
 * the value into an SDO DataObject attribute picked by the target Type. Comparisons with
 * primitives follow Java numeric promotion, and comparisons with another wrapper are handed to
 * that wrapper with the sense reversed.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

public class DataWrapperPrimitiveLong extends DataWrapperNumericPrimitive
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	/**
	 * The current value. A primitive cannot be null, so each getter matches its NotNull twin, and
	 * the getPrimitive methods never actually throw the NullValueException they declare.
	 */
	private long myLong = 0;
	
	/**
	 * The rule-logic instance goes to the superclass so that setters can report changes through
	 * setField.
	 */
	public DataWrapperPrimitiveLong(long longValue, String variableName, GeneratedRuleLogic ruleLogicInstance)
	{
		super(variableName, Type.PRIMITIVE_LONG_TYPE, ruleLogicInstance);
		myLong = longValue;
	}
	
	/**
	 * Built with no rule-logic instance; while myRuleLogic is null, setters only update myLong.
	 */
	public DataWrapperPrimitiveLong(long longValue, String variableName)
	{
		super(variableName, Type.PRIMITIVE_LONG_TYPE);
		myLong = longValue;
	}
	
	/**
	 * A double has a 53-bit mantissa, so longs larger than 2^53 in size may round:
	 * 9007199254740993 becomes 9007199254740992.0.
	 */
	public Double getDouble() 
	{ 
		return new Double(myLong);
	}
	
	public Double getDoubleNotNull() 
	{ 
		return new Double(myLong);
	}
	
	public double getPrimitiveDouble() throws NullValueException 
	{ 
		return myLong;
	}
	
	/**
	 * A float keeps only 24 bits of mantissa, so precision loss starts much sooner than with
	 * double, at values above 16777216.
	 */
	public Float getFloat() 
	{ 
		return new Float(myLong);
	}
	
	public Float getFloatNotNull() 
	{ 
		return new Float(myLong);
	}
	
	public float getPrimitiveFloat() throws NullValueException 
	{ 
		return myLong;
	}
	
	/**
	 * The cast keeps only the low 32 bits: 4294967297 (2^32 + 1) becomes 1, and 2147483648 becomes
	 * -2147483648.
	 */
	public Integer getInteger() 
	{ 
		return new Integer((int)myLong);
	}
	
	public Integer getIntegerNotNull() 
	{ 
		return new Integer((int)myLong);
	}
	
	public int getPrimitiveInt() throws NullValueException 
	{ 
		return (int)myLong;
	}
	
	/**
	 * Keeps only the low 16 bits: 70000 becomes 4464.
	 */
	public Short getShort() 
	{ 
		return new Short((short)myLong);
	}
	
	public Short getShortNotNull() 
	{ 
		return new Short((short)myLong);
	}
	
	public short getPrimitiveShort() throws NullValueException 
	{ 
		return (short)myLong;
	}
	
	/**
	 * Keeps only the low 8 bits: 300 becomes 44.
	 */
	public Byte getByte() 
	{ 
		return new Byte((byte)myLong);
	}
	
	public Byte getByteNotNull() 
	{ 
		return new Byte((byte)myLong);
	}
	
	public byte getPrimitiveByte() throws NullValueException 
	{ 
		return (byte)myLong;
	}
	
	public Long getLong() 
	{ 
		return new Long(myLong);
	}
	
	public Long getLongNotNull() 
	{ 
		return new Long(myLong);
	}
	
	public long getPrimitiveLong() throws NullValueException 
	{ 
		return myLong;
	}
	
	/**
	 * The value is autoboxed, so callers receive a Long, not an Integer.
	 */
	public Object getJavaObject() 
	{ 
		return myLong;
	}
	
	public Object getJavaObjectNotNull() 
	{ 
		return myLong;
	}
	
	/**
	 * Reads the other wrapper through its getPrimitiveLong, so that wrapper's own conversion
	 * applies; the wrapper argument must be non-null.
	 */
	public void set(DataWrapper wrapper)
	{
		myLong = wrapper.getPrimitiveLong();
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(Short newValue)
	{
		// Null is rejected before the assignment, so the stored value is left untouched.
		// NullValueException needs no throws clause, so it is unchecked.
		if (newValue == null)
			throw new NullValueException("Tried to set variable " + myVariableName + " of type long to null."); //$NON-NLS-1$
		myLong = newValue.longValue();
		// Same notification step that ends every setter: the attached rule logic receives this
		// wrapper under myVariableName, and nothing happens when none is attached.
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(short newValue)
	{
		myLong = newValue;
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(Byte newValue)
	{
		if (newValue == null)
			throw new NullValueException("Tried to set variable " + myVariableName + " of type long to null."); //$NON-NLS-1$
		myLong = newValue.longValue();
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(byte newValue)
	{
		myLong = newValue;
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(Integer newValue)
	{
		if (newValue == null)
			throw new NullValueException("Tried to set variable " + myVariableName + " of type long to null."); //$NON-NLS-1$
		myLong = newValue.longValue();
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(int newValue)
	{
		myLong = newValue;
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(Long newValue)
	{
		if (newValue == null)
			throw new NullValueException("Tried to set variable " + myVariableName + " of type long to null."); //$NON-NLS-1$
		myLong = newValue.longValue();
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	public void set(long newValue)
	{
		myLong = newValue;
		if (myRuleLogic != null)
			myRuleLogic.setField(myVariableName, this);
	}
	
	/**
	 * Picks the setter by comparing attrType by identity against the Type constants, with boxed
	 * and primitive forms sharing a branch. Int, short and byte targets receive the truncating
	 * casts described on the getters, so a long of 4294967297 is written to an int attribute as 1.
	 * JAVA_OBJECT_TYPE receives a boxed Long, and any other type raises
	 * IncompatibleTypesException.
	 */
	public void setIntoDataObjectAttribute(DataObject dataObject, String attrName, Type attrType)
	{
		if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE)
			dataObject.setDouble(attrName, myLong);
		else if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE)
			dataObject.setFloat(attrName, myLong);
		else if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE)
			dataObject.setLong(attrName, myLong);
		else if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE)
			dataObject.setInt(attrName, (int)myLong);
		else if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE)
			dataObject.setShort(attrName, (short)myLong);
		else if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE)
			dataObject.setByte(attrName, (byte)myLong);
		else if (attrType == Type.JAVA_OBJECT_TYPE)
			dataObject.set(attrName, Long.valueOf(myLong));
		else
			throw new IncompatibleTypesException("Tried to assign a value of type long to attribute " + attrName + " of type " + attrType.getName() + "; the types are not compatible.");
	}
	
	/********************** comparison **********************/
	
	//equals
	
	public boolean equals(DataWrapper otherWrapper) throws NullValueException
	{
		// Delegates to the other wrapper, which compares its value against this one by its own
		// rules.
		return otherWrapper.numericValueEquals(this);
	}
	
	public boolean equals(int otherValue) throws NullValueException
	{
		// The int is widened to long, so this comparison is exact.
		return myLong == otherValue;
	}
	
	public boolean equals(short otherValue) throws NullValueException
	{
		return myLong == otherValue;
	}
	
	public boolean equals(byte otherValue) throws NullValueException
	{
		return myLong == otherValue;
	}
	
	public boolean equals(long otherValue) throws NullValueException
	{
		return myLong == otherValue;
	}
	
	public boolean equals(float otherValue) throws NullValueException
	{
		// Both sides become float before comparing, so distinct large longs can test equal:
		// 16777217 equals 16777216.0f.
		return myLong == otherValue;
	}
	
	public boolean equals(double otherValue) throws NullValueException
	{
		// Conversion to double is exact only up to 2^53 in size: 9007199254740993L ==
		// 9007199254740992.0 is true.
		return myLong == otherValue;
	}
	
	//lessThan()
	
	public boolean lessThan(DataWrapper otherWrapper) throws NullValueException
	{
		// The test this < other is asked as other > this.
		return otherWrapper.numericValueGreaterThan(this);
	}
	
	public boolean lessThan(int otherValue) throws NullValueException
	{
		return myLong < otherValue;
	}
	
	public boolean lessThan(short otherValue) throws NullValueException
	{
		return myLong < otherValue;
	}
	
	public boolean lessThan(byte otherValue) throws NullValueException
	{
		return myLong < otherValue;
	}
	
	public boolean lessThan(long otherValue) throws NullValueException
	{
		return myLong < otherValue;
	}
	
	public boolean lessThan(float otherValue) throws NullValueException
	{
		return myLong < otherValue;
	}
	
	public boolean lessThan(double otherValue) throws NullValueException
	{
		return myLong < otherValue;
	}
	
	//lessThanOrEqualTo()
	
	public boolean lessThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException
	{
		// Makes up to two calls; numericValueEquals runs only if numericValueGreaterThan returned
		// false.
		return otherWrapper.numericValueGreaterThan(this) || otherWrapper.numericValueEquals(this);
	}
	
	public boolean lessThanOrEqualTo(int otherValue) throws NullValueException
	{
		return myLong <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(short otherValue) throws NullValueException
	{
		return myLong <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(byte otherValue) throws NullValueException
	{
		return myLong <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(long otherValue) throws NullValueException
	{
		return myLong <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(float otherValue) throws NullValueException
	{
		return myLong <= otherValue;
	}
	
	public boolean lessThanOrEqualTo(double otherValue) throws NullValueException
	{
		return myLong <= otherValue;
	}
	
	//greaterThan()
	
	public boolean greaterThan(DataWrapper otherWrapper) throws NullValueException
	{
		// The test this > other is asked as other < this.
		return otherWrapper.numericValueLessThan(this);
	}
	
	public boolean greaterThan(int otherValue) throws NullValueException
	{
		return myLong > otherValue;
	}
	
	public boolean greaterThan(short otherValue) throws NullValueException
	{
		return myLong > otherValue;
	}
	
	public boolean greaterThan(byte otherValue) throws NullValueException
	{
		return myLong > otherValue;
	}
	
	public boolean greaterThan(long otherValue) throws NullValueException
	{
		return myLong > otherValue;
	}
	
	public boolean greaterThan(float otherValue) throws NullValueException
	{
		return myLong > otherValue;
	}
	
	public boolean greaterThan(double otherValue) throws NullValueException
	{
		return myLong > otherValue;
	}
	
	//greaterThanOrEqualTo()
	
	public boolean greaterThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException
	{
		// Mirror of lessThanOrEqualTo, with less-than in place of greater-than.
		return otherWrapper.numericValueLessThan(this) || otherWrapper.numericValueEquals(this);
	}
	
	public boolean greaterThanOrEqualTo(int otherValue) throws NullValueException
	{
		return myLong >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(short otherValue) throws NullValueException
	{
		return myLong >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(byte otherValue) throws NullValueException
	{
		return myLong >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(long otherValue) throws NullValueException
	{
		return myLong >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(float otherValue) throws NullValueException
	{
		return myLong >= otherValue;
	}
	
	public boolean greaterThanOrEqualTo(double otherValue) throws NullValueException
	{
		return myLong >= otherValue;
	}
}
