package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * This class wraps an object that is a byte primitive type.
 */
public class DataWrapperPrimitiveByte extends DataWrapperNumericPrimitive {
	public static final String COPYRIGHT =
		"(C) Copyright Example Software Inc. 2006.";

	// The byte value held in this wrapper 
	private byte myByte = 0;

	/**
	 * Constructs a new <code>DataWrapperPrimitiveByte</code> instance.
	 * 
	 * @param theByte The initial byte object to hold.
	 * @param variableName The name of the variable that is associated with this wrapper.
	 * @param ruleLogicInstance The rule logic instance that this wrapper is associated with.
	 */
	public DataWrapperPrimitiveByte(
		byte theByte,
		String variableName,
		GeneratedRuleLogic ruleLogicInstance) {

		// Passes the primitive byte type tag to the base class. All widening getters below derive
		// from the single byte field.
		super(variableName, Type.PRIMITIVE_BYTE_TYPE, ruleLogicInstance);
		myByte = theByte;
	}

	/**
	 * Constructs a new <code>DataWrapperPrimitiveByte</code> instance.
	 * 
	 * @param theByte The initial byte object to hold.
	 * @param variableName The name of the variable that is associated with this wrapper.
	 */
	public DataWrapperPrimitiveByte(byte theByte, String variableName) {

		super(variableName, Type.PRIMITIVE_BYTE_TYPE);
		myByte = theByte;
	}

	/**
	 * The result of getInteger is an Integer value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return java Integer object representing the byte value held in this wrapper.
	 */
	@Override
	public Integer getInteger() {
		// Widening from byte never loses information. For example, the byte -5 gives the Integer
		// -5.
		return new Integer(myByte);
	}

	/**
	 * The result of getIntegerNotNull is an Integer value that matches the 
	 * SDO Byte value that is held in this wrapper.  The result of getIntegerNotNull is never null.
	 * @return java Integer object representing the byte value held in this wrapper.
	 */
	@Override
	public Integer getIntegerNotNull() {
		return new Integer(myByte);
	}

	/**
	 * The result of getPrimitiveInt is a java int value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return int byte value held in this wrapper.
	 * @throws NullValueException
	 */
	@Override
	public int getPrimitiveInt() throws NullValueException {
		// Sign-extends the byte, so the byte -1 gives the int -1, not 255.
		return (int) myByte;
	}

	/**
	 * The result of getShort is a Short value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return java Short object representing the byte value held in this wrapper.
	 */
	@Override
	public Short getShort() {
		return new Short((short) myByte);
	}

	/**
	 * The result of getShortNotNull is a Short value that matches the 
	 * SDO Byte value that is held in this wrapper.  The result of getShortNotNull is never null.
	 * @return java Short object representing the byte value held in this wrapper.
	 */
	@Override
	public Short getShortNotNull() {
		return new Short((short) myByte);
	}

	/**
	 * The result of getPrimitiveShort is a java short value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return the byte value held in this wrapper.
	 * @throws NullValueException
	 */
	@Override
	public short getPrimitiveShort() throws NullValueException {
		return (short) myByte;
	}

	/**
	 * The result of getByte is a Byte value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return java Byte object representing the byte value held in this wrapper.
	 */
	@Override
	public Byte getByte() {
		return new Byte(myByte);
	}

	/**
	 * The result of getByteNotNull is a Byte value that matches the 
	 * SDO Byte value that is held in this wrapper.  The result of getByteNotNull is never null.
	 * @return java Byte object representing the byte value held in this wrapper.
	 */
	@Override
	public Byte getByteNotNull() {
		return new Byte(myByte);
	}

	/**
	 * The result of getPrimitiveByte is a java byte value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return the byte value held in this wrapper.
	 * @throws NullValueException
	 */
	@Override
	public byte getPrimitiveByte() throws NullValueException {
		return myByte;
	}

	/**
	 * The result of getLong is a Long value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return java Long object representing the byte value held in this wrapper.
	 */
	@Override
	public Long getLong() {
		return new Long(myByte);
	}

	/**
	 * The result of getLongNotNull is a Long value that matches the 
	 * SDO Byte value that is held in this wrapper.  The result of getLongNotNull is never null.
	 * @return java Long object representing the byte value held in this wrapper.
	 */
	@Override
	public Long getLongNotNull() {
		return new Long(myByte);
	}

	/**
	 * The result of getPrimitiveLong is a java long value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return the byte value held in this wrapper.
	 * @throws NullValueException
	 */
	@Override
	public long getPrimitiveLong() throws NullValueException {
		return (long) myByte;
	}

	/**
	 * The result of getFloat is a Float value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return java Float object representing the byte value held in this wrapper.
	 */
	@Override
	public Float getFloat() {
		// Every byte value, -128 to 127, is represented exactly as a float and as a double.
		return new Float((float) myByte);
	}

	/**
	 * The result of getFloatNotNull is a Float value that matches the 
	 * SDO Byte value that is held in this wrapper.  The result of getFloatNotNull is never null.
	 * @return java Float object representing the byte value held in this wrapper.
	 */
	@Override
	public Float getFloatNotNull() {
		return new Float((float) myByte);
	}

	/**
	 * The result of getPrimitiveFloat is a java float value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return the float value held in this wrapper.
	 * @throws NullValueException
	 */
	@Override
	public float getPrimitiveFloat() throws NullValueException {
		return (float) myByte;
	}

	/**
	 * The result of getDouble is a Double value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return java Double object representing the byte value held in this wrapper.
	 */
	@Override
	public Double getDouble() {
		return new Double((double) myByte);
	}

	/**
	 * The result of getDoubleNotNull is a Double value that matches the 
	 * SDO Byte value that is held in this wrapper. The result of getDoubleNotNull is never null.
	 * @return java Double object representing the byte value held in this wrapper.
	 */
	@Override
	public Double getDoubleNotNull() {
		return new Double((double) myByte);
	}

	/**
	 * The result of getPrimitiveDouble is a java double value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return the double value held in this wrapper.
	 * @throws NullValueException
	 */
	@Override
	public double getPrimitiveDouble() throws NullValueException {
		return (double) myByte;
	}

	/**
	 * The result of getJavaObject is a java Byte value that matches the 
	 * SDO Byte value that is held in this wrapper.
	 * @return java Byte object representing the byte value held in this wrapper.
	 */
	@Override
	public Object getJavaObject() {

		// The byte's own boxed type is returned here, not an Integer, so callers doing instanceof
		// checks see a Byte.
		return Byte.valueOf(myByte);
	}

	/**
	 * The result of getJavaObjectNotNull is a java Byte value that matches the 
	 * SDO Byte value that is held in this wrapper. The result of getJavaObjectNotNull is never null.
	 * @return java Byte object representing the byte value held in this wrapper.
	 */
	@Override
	public Object getJavaObjectNotNull() {

		return Byte.valueOf(myByte);
	}

	/**
	 * Sets the byte instance field in this wrapper to the java byte value held by the given wrapper.
	 * @param wrapper the wrapper to copy.
	 */
	@Override
	public void set(DataWrapper wrapper) {
		// Reads the source as a primitive byte. How a wider or null source is handled depends on
		// that wrapper's getPrimitiveByte.
		myByte = wrapper.getPrimitiveByte();
		// Notifies the rule logic after the field changes, so setField sees the new value.
		// Wrappers built without rule logic skip this step.
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java Byte object to set this wrapper contents.  It is an error
	 * to use null.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(Byte newValue) {
		// Checks for null before assigning, so a rejected call leaves the old value and does not
		// notify the rule logic.
		if (newValue == null)
			throw new NullValueException(
				"Tried to set variable " + myVariableName + " of type byte to null.");
		myByte = newValue.byteValue();
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java byte value to set this wrapper contents.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(byte newValue) {
		myByte = newValue;
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java Short object to set this wrapper contents.  It is an error
	 * to use null.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(Short newValue) {
		// Short, Integer and Long inputs are narrowed without any range check. Only the low 8 bits
		// are kept, so values outside -128 to 127 wrap around.
		if (newValue == null)
			throw new NullValueException(
				"Tried to set variable " + myVariableName + " of type byte to null.");
		// Short.byteValue keeps the low 8 bits. For example, 300 is stored as 44 (300 - 256), and
		// 200 is stored as -56.
		myByte = newValue.byteValue();
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java short value to set this wrapper contents.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(short newValue) {
		// The cast truncates in the same way as byteValue. For example, 130 becomes -126, and no
		// exception is thrown.
		myByte = (byte) newValue;
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java Integer object to set this wrapper contents.  It is an error
	 * to use null.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(Integer newValue) {
		if (newValue == null)
			throw new NullValueException(
				"Tried to set variable " + myVariableName + " of type byte to null.");
		// Integer.byteValue also keeps only the low 8 bits. For example, 1000 is stored as -24
		// (1000 - 4 * 256).
		myByte = newValue.byteValue();
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java int value to set this wrapper contents.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(int newValue) {
		// The int is truncated to its low byte. For example, 256 becomes 0 and 255 becomes -1.
		myByte = (byte) newValue;
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java Long object to set this wrapper contents.  It is an error
	 * to use null.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(Long newValue) {
		if (newValue == null)
			throw new NullValueException(
				"Tried to set variable " + myVariableName + " of type byte to null.");
		// The long is truncated to its low byte. For example, 257L is stored as 1.
		myByte = newValue.byteValue();
		if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
	}

	/**
	 * Use the given java long value to set this wrapper contents.
	 * @param newValue new value to set.
	 */
	@Override
	public void set(long newValue) {
		// The long is truncated to its low byte, so large magnitudes silently wrap.
		myByte = (byte) newValue;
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
		// The attribute is written with the setter that matches its declared type. Every target
		// here is at least as wide as a byte, so no value is lost.
		if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
			dataObject.setFloat(attrName, (float) myByte);
		} else if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
			dataObject.setDouble(attrName, (double) myByte);
		} else if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
			dataObject.setInt(attrName, (int) myByte);
		} else if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
			dataObject.setShort(attrName, (short) myByte);
		} else if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
			dataObject.setByte(attrName, myByte);
		} else if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
			dataObject.setLong(attrName, (long) myByte);
		} else if (attrType == Type.JAVA_OBJECT_TYPE) {
			// A Java object attribute gets a Byte, the same type that getJavaObject returns.
			dataObject.set(attrName, Byte.valueOf(myByte));
		} else {
			// Non-numeric attribute types, such as boolean or char, are rejected.
			throw new IncompatibleTypesException(
				"Tried to assign a value of type byte to attribute "
					+ attrName
					+ " of type "
					+ attrType.getName()
					+ "; the types are not compatible.");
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
		// Double dispatch: the argument's class picks the numericValueEquals overload, so mixed
		// numeric types are compared by that wrapper's rules.
		return wrapper.numericValueEquals(this);
	}

	/**
	 * Test if this wrapper and the parameter value are equal.
	 * @param value used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(int value) throws NullValueException {
		// The byte is promoted to the type of the other operand before comparing. For example, the
		// byte -1 equals the int -1.
		return myByte == value;
	}

	/**
	 * Test if this wrapper and the parameter value are equal.
	 * @param value used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(short value) throws NullValueException {
		return myByte == value;
	}

	/**
	 * Test if this wrapper and the parameter value are equal.
	 * @param value used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(byte value) throws NullValueException {
		return myByte == value;
	}

	/**
	 * Test if this wrapper and the parameter value are equal.
	 * @param value used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(long value) throws NullValueException {
		return myByte == value;
	}

	/**
	 * Test if this wrapper and the parameter value are equal.
	 * @param value used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(float value) throws NullValueException {
		// The byte is promoted to float. Every byte value is exact in float, so a fractional
		// argument such as 3.5f is never equal.
		return myByte == value;
	}

	/**
	 * Test if this wrapper and the parameter value are equal.
	 * @param value used in comparison.
	 * @return true if the values are equal.
	 * @throws NullValueException
	 */
	@Override
	public boolean equals(double value) throws NullValueException {
		return myByte == value;
	}
	/**
	 * Test if this wrapper is strictly less than the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThan(DataWrapper wrapper) throws NullValueException {
		// The roles are reversed: this value is less than the argument exactly when the argument's
		// value is greater than this one, so numericValueGreaterThan is asked of the argument.
		return wrapper.numericValueGreaterThan(this);
	}

	/**
	 * Test if this wrapper is strictly less than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThan(int value) throws NullValueException {
		return (myByte < value);
	}

	/**
	 * Test if this wrapper is strictly less than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThan(short value) throws NullValueException {
		return (myByte < value);
	}

	/**
	 * Test if this wrapper is strictly less than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThan(byte value) throws NullValueException {
		return (myByte < value);
	}

	/**
	 * Test if this wrapper is strictly less than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThan(long value) throws NullValueException {
		return (myByte < value);
	}

	/**
	 * Test if this wrapper is strictly less than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThan(float value) throws NullValueException {
		return (myByte < value);
	}

	/**
	 * Test if this wrapper is strictly less than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThan(double value) throws NullValueException {
		return (myByte < value);
	}

	/**
	 * Test if this wrapper is less than or equal the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value less than or equal the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThanOrEqualTo(DataWrapper wrapper) throws NullValueException {
		// Two dispatched calls are combined. If the first returns true, the second is not
		// evaluated, so a null check in either one can end the comparison with an exception.
		return (wrapper.numericValueGreaterThan(this) || wrapper.numericValueEquals(this));
	}

	/**
	 * Test if this wrapper is less than or equal the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than or equal the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThanOrEqualTo(int value) throws NullValueException {
		return (myByte <= value);
	}

	/**
	 * Test if this wrapper is less than or equal the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than or equal the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThanOrEqualTo(short value) throws NullValueException {
		return (myByte <= value);
	}

	/**
	 * Test if this wrapper is less than or equal the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than or equal the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThanOrEqualTo(byte value) throws NullValueException {
		return (myByte <= value);
	}

	/**
	 * Test if this wrapper is less than or equal the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than or equal the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThanOrEqualTo(long value) throws NullValueException {
		return (myByte <= value);
	}

	/**
	 * Test if this wrapper is less than or equal the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than or equal the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThanOrEqualTo(float value) throws NullValueException {
		return (myByte <= value);
	}

	/**
	 * Test if this wrapper is less than or equal the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value less than or equal the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean lessThanOrEqualTo(double value) throws NullValueException {
		return (myByte <= value);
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
		return wrapper.numericValueLessThan(this);
	}

	/**
	 * Test if this wrapper is strictly greater than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThan(int value) throws NullValueException {
		return (myByte > value);
	}

	/**
	 * Test if this wrapper is strictly greater than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThan(short value) throws NullValueException {
		return (myByte > value);
	}

	/**
	 * Test if this wrapper is strictly greater than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThan(byte value) throws NullValueException {
		return (myByte > value);
	}

	/**
	 * Test if this wrapper is strictly greater than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThan(long value) throws NullValueException {
		return (myByte > value);
	}

	/**
	 * Test if this wrapper is strictly greater than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThan(float value) throws NullValueException {
		return (myByte > value);
	}

	/**
	 * Test if this wrapper is strictly greater than the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThan(double value) throws NullValueException {
		return (myByte > value);
	}
	/**
	 * Test if this wrapper is greater than or equal to the parameter wrapper.
	 * @param wrapper used in comparison.
	 * @return true if this wrapper holds a value greater than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThanOrEqualTo(DataWrapper wrapper) throws NullValueException {
		// The same short-circuit as lessThanOrEqualTo: the equality call runs only when the
		// argument is not less than this value.
		return (wrapper.numericValueLessThan(this) || wrapper.numericValueEquals(this));
	}

	/**
	 * Test if this wrapper is greater than or equal to the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThanOrEqualTo(int value) throws NullValueException {
		return (myByte >= value);
	}

	/**
	 * Test if this wrapper is greater than or equal to the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThanOrEqualTo(short value) throws NullValueException {
		return (myByte >= value);
	}

	/**
	 * Test if this wrapper is greater than or equal to the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThanOrEqualTo(byte value) throws NullValueException {
		return (myByte >= value);
	}

	/**
	 * Test if this wrapper is greater than or equal to the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThanOrEqualTo(long value) throws NullValueException {
		return (myByte >= value);
	}

	/**
	 * Test if this wrapper is greater than or equal to the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThanOrEqualTo(float value) throws NullValueException {
		return (myByte >= value);
	}

	/**
	 * Test if this wrapper is greater than or equal to the parameter value.
	 * @param value used in comparison.
	 * @return true if this wrapper holds a value greater than or equal to the parameter value.
	 * @throws NullValueException
	 */
	@Override
	public boolean greaterThanOrEqualTo(double value) throws NullValueException {
		return (myByte >= value);
	}

}
