package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * This class represents a value whose type is of Business Object's "short" type. This corresponds to 
 * a java.lang.Short type.
 * @see DataObject
 *
 */
public class DataWrapperShort extends DataWrapperNumericObject {
	
		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
    
    /**
     * Represents the actual short value inside this class.
     */
    private Short myShort = null;
    
    /**
     * Public constructor for a short data wrapper. 
     * @param shortValue Short value to wrap inside this wrapper
     * @param shortVarName The variable name to associate with this wrapper
     * @param instance The instance of the rule logic class which contains the variable defined
     * by variableName.
     */
    public DataWrapperShort(Short shortValue, String shortVarName, GeneratedRuleLogic instance) {
        // Passing the rule logic instance lets every set method write the new value back through
        // setField.
        super(shortVarName, Type.SHORT_TYPE, instance);
        // The value may be null; the NotNull getters and the comparisons throw NullValueException
        // in that case.
        myShort = shortValue;
    }
    
    /**
     * Public constructor that does not take a rule logic class argument.
     * @param shortValue Short value to wrap inside this wrapper
     * @param shortVarName The variable name to associate with this wrapper
     */
    public DataWrapperShort(Short shortValue, String shortVarName) {
        // Without a rule logic instance, myRuleLogic stays unset, so set methods change only this
        // wrapper and notify nothing.
        super(shortVarName, Type.SHORT_TYPE);
        myShort = shortValue;
    }
    
    /**
     * Returns a Byte, converted from the internal Short value.
     * @return A Byte, converted from the internal Short value. 
     * If the internal value is null, returns null.
     * @see #getByteNotNull
     */
    public Byte getByte() {
        // A null value gives null here, while getByteNotNull throws instead.
        if (myShort != null) {
            // Narrows to the low 8 bits, so values outside -128..127 wrap, e.g. 300 becomes 44 and
            // 200 becomes -56.
            return new Byte(myShort.byteValue());
        }
        return null;
    }
    
    /**
     * Returns a Byte, converted from the internal Short value.
     * @return A Byte, converted from the internal Short value.
     * @throws NullValueException If the internal value is null.
     * @see #getByte
     */
    public Byte getByteNotNull() {
        // Checked first, so the narrowing below never runs on a null value.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Narrows the same way as getByte, e.g. 300 becomes 44.
        return new Byte(myShort.byteValue());
    }
    
    /**
     * Returns a byte, converted from the internal Short value.
     * @return A byte, converted from the internal Short value.
     * @throws NullValueException If the internale value is null.
     */
    public byte getPrimitiveByte() throws NullValueException {
        // Throws NullValueException, naming this variable, before the value is unboxed.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Keeps only the low 8 bits, e.g. -129 becomes 127.
        return myShort.byteValue();
    }

    /**
     * Returns a Integer object, converted from the internal Short value.
     * @return Integer object, converted from the internal Short value.
     * If the internal value is null, this method also returns null.
     * @see #getIntegerNotNull
     */
    public Integer getInteger() {
        if (myShort != null) {
            // Widening from short to int is exact for every short value.
            return new Integer(myShort.intValue());
        }
        return null;
    }
    
    /**
     * Returns an Integer object, converted from the internal Short value.
     * @return An Integer object, converted from the internal Short value. This is never null.
     * @throws NullValueException If the internal value is null.
     * @see #getInteger
     */
    public Integer getIntegerNotNull() {
        // The name passed here lets the exception identify which rule variable was null.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return new Integer(myShort.intValue());
    }
    
    /**
     * Returns an Integer primitive.
     * @return Integer primitive (int).
     * @throws NullValueException If the internal value is null.
     */
    public int getPrimitiveInt() throws NullValueException {
        // Must come first because unboxing a null Short would throw NullPointerException instead.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return myShort.intValue();
    }
    
    /**
     * Returns a Short object, which is the internal Short value.
     * @return Short object, referring to the internal Short value. It may be null.
     * @see #getShortNotNull
     */
    public Short getShort() {
        // Returns the stored instance itself, which may be null.
        return myShort;
    }
    
    /**
     * Returns a Short object, which is the internal Short value.
     * @return Short object, referring to the internal Short value. This is never null.
     * @throws NullValueException If the internal value is null.
     * @see #getShort
     */
    public Short getShortNotNull() {
        // After this check, callers can rely on a non-null result.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return myShort;
    }
    
    /**
     * Returns a short primitive, which is the internal Short value.
     * @return Short primitive, referring to the internal Short value.
     * @throws NullValueException If the internal value is null.
     */
    public short getPrimitiveShort() throws NullValueException {
        // Guards the unboxing below against a null value.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return myShort.shortValue();
    }
    
    /**
     * Returns a Long object, converted from the internal Short value.
     * @return Long object, converted from the internal Short value.
     * If the internal value is null, this method also returns null.
     * @see #getLongNotNull
     */
    public Long getLong() {
        if (myShort != null) {
            // Widening to long is exact for every short value.
            return new Long(myShort.longValue());
        }
        return null;
    }
    
    /**
     * Returns a Long object, converted from the internal Short value.
     * @return Long object, converted from the internal Short value. This is never null.
     * @throws NullValueException If the internal value is null.
     * @see #getLong
     */
    public Long getLongNotNull() {
        // Guards the widening below against a null value.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return new Long(myShort.longValue());
    }
    
    /**
     * Returns a long primitive, converted from the internal Short value.
     * @return long primitive, converted from the internal Short value.
     * @throws NullValueException if the internal value is null.
     */
    public long getPrimitiveLong() throws NullValueException {
        // Guards the unboxing below against a null value.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return myShort.longValue();
    }
    
    /**
     * Returns a Float object, converted from the internal Short value.
     * @return Float object, converted from the internal Short value.
     * If the internal value is null, this method also returns null.
     * @see #getFloatNotNull
     */
    public Float getFloat() {
        if (myShort != null) {
            // Every short value fits exactly in a float, so no rounding happens.
            return new Float(myShort.floatValue());
        }
        return null;
    }
    
    /**
     * Returns a Float object, converted from the internal Short value.
     * @return Float object, converted from the internal Short value. This is never null.
     * @throws NullValueException if the internal value is null.
     * @see #getFloat
     */
    public Float getFloatNotNull() {
        // Guards the conversion below against a null value.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return new Float(myShort.floatValue());
    }
    
    /**
     * Returns a float primitive, converted from the internal Short value.
     * @return float primitive, converted from the internal Short value.
     * @throws NullValueException if the internal value is null.
     */
    public float getPrimitiveFloat() throws NullValueException {
        // Guards the unboxing below against a null value.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return myShort.floatValue();
    }
    
    /**
     * Returns a Double object, converted from the internal Short value.
     * @return Double object, converted from the internal Short value.
     * If the internal value is null, this method also returns null.
     * @see #getDoubleNotNull
     */
    public Double getDouble() {
        if (myShort != null) {
            // Every short value fits exactly in a double.
            return new Double(myShort.doubleValue());
        }
        return null;
    }
    
    /**
     * Returns a Double object, converted from the internal Short value.
     * @return Double object, converted from the internal Short value. This is never null.
     * @throws NullValueException if the internal value is null.
     * @see #getDouble
     */
    public Double getDoubleNotNull() {
        // Guards the conversion below against a null value.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return new Double(myShort.doubleValue());
    }
    
    /**
     * Returns a double primitive, converted from the internal Short value.
     * @return double primitive, converted from the internal Short value.
     * @throws NullValueException if the internal value is null.
     */
    public double getPrimitiveDouble() throws NullValueException {
        // Guards the unboxing below against a null value.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return myShort.doubleValue();
    }
    
    /**
     * Returns a Short object, which is the internal Short value. This method exists
     * for the more general case where the Java object type may not be known.
     * @return Short object, referring to the internal Short value. It may be null.
     * @see #getJavaObjectNotNull
     */
    public Object getJavaObject() {
        // Same reference as getShort, typed as Object for callers that do not know the wrapped
        // type.
        return myShort;
    }

    /**
     * Returns a Short object, which is the internal Short value. This method exists
     * for the more general case where the Java object type may not be known.
     * @return Short object, referring to the internal Short value. This is never null.
     * @throws NullValueException If the internal value is null.
     * @see #getJavaObject
     */
    public Object getJavaObjectNotNull() {
        // Throws instead of returning null, unlike getJavaObject.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        return myShort;
    }

    /**
     * Returns true if this wrapper represents a null value (i.e. getJavaObjectNotNull()
     * will throw a NullValueException), and false otherwise.
     * @return true, if this wrapper represents a null value. Otherwise, returns false.
     */
    public boolean isNullValue() {
        // This is the only test that reads the value without risking a NullValueException.
        return (myShort == null);
    }

    /**
     * Sets the value of this wrapper using the data from the given wrapper.
     * @param wrapper Data wrapper to use to set the value of this wrapper.
     */
    public void set(DataWrapper wrapper) {
        // The other wrapper decides how its value becomes a Short; a null there becomes null here.
        myShort = wrapper.getShort();
        // The value is stored before setField so the rule logic receives this wrapper holding the
        // new value.
        if (myRuleLogic != null) {
            // Skipped for wrappers built without a rule logic instance.
            myRuleLogic.setField(myVariableName, this);
        }
    }

    /**
     * Sets the value of this wrapper using the given short value.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(Short newValue) {
        // Null is accepted and stored as the null value.
        myShort = newValue;
        // Writes the updated wrapper back into the rule logic field of the same name.
        if (myRuleLogic != null) {
            myRuleLogic.setField(myVariableName, this);
        }
    }
    
    /**
     * Sets the value of this wrapper using the given short value. This method is
     * for more general cases where the short may be typed as an Object. This method
     * simply casts the object to a "short" and calls the other set method. This
     * method should not be called in other cases.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(Object newValue) {
        set((Short) newValue);
    }

    /**
     * Sets the value of this wrapper using the given short primitive.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(short newValue) {
        // Every set overload ends by notifying the rule logic in the same way.
        myShort = new Short(newValue);
        if (myRuleLogic != null) {
            myRuleLogic.setField(myVariableName, this);
        }
    }

    /**
     * Sets the value of this wrapper using the given Byte.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(Byte newValue) {
        // A null Byte becomes a null value rather than an exception.
        if (newValue == null) {
            myShort = null;
        } else {
            // Widening from byte is exact, e.g. -5 stays -5.
            myShort = new Short(newValue.shortValue());
        }
        if (myRuleLogic != null) {
            myRuleLogic.setField(myVariableName, this);
        }
    }

    /**
     * Sets the value of this wrapper using the given byte.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(byte newValue) {
        // The cast widens, so every byte value is kept exactly.
        myShort = new Short((short) newValue);
        if (myRuleLogic != null) {
            myRuleLogic.setField(myVariableName, this);
        }
    }

    /**
     * Sets the value of this wrapper using the given Long.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(Long newValue) {
        // A null Long becomes a null value rather than an exception.
        if (newValue == null) {
            myShort = null;
        } else {
            // Keeps only the low 16 bits, e.g. 65537 becomes 1 and 40000 becomes -25536.
            myShort = new Short(newValue.shortValue());
        }
        if (myRuleLogic != null) {
            myRuleLogic.setField(myVariableName, this);
        }
    }

    /**
     * Sets the value of this wrapper using the given long.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(long newValue) {
        // The cast drops the high bits, e.g. 70000L becomes 4464, because 70000 minus 65536 is
        // 4464.
        myShort = new Short((short) newValue); //narrowing:  careful
        if (myRuleLogic != null) {
            myRuleLogic.setField(myVariableName, this);
        }
    }

    /**
     * Sets the value of this wrapper using the given Integer.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(Integer newValue) {
        // A null Integer becomes a null value rather than an exception.
        if (newValue == null) {
            myShort = null;
        } else {
            // Keeps the low 16 bits, e.g. 32768 becomes -32768.
            myShort = new Short(newValue.shortValue());
        }
        if (myRuleLogic != null) {
            myRuleLogic.setField(myVariableName, this);
        }
    }

    /**
     * Sets the value of this wrapper using the given int.
     * @param newValue Data to set the value of this wrapper.
     */
    public void set(int newValue) {
        // The cast drops the high bits, e.g. 70000 becomes 4464.
        myShort = new Short((short) newValue);
        if (myRuleLogic != null) {
            myRuleLogic.setField(myVariableName, this);
        }
    }

    /**
     * @see DataWrapper#setIntoDataObjectAttribute
     */
    public void setIntoDataObjectAttribute(DataObject dataObject, String name, Type type) {
        // For short attributes, set() stores the boxed value directly, so a null value is written
        // as null.
        if ((type == Type.SHORT_TYPE || type == Type.PRIMITIVE_SHORT_TYPE)) {
            dataObject.set(name, myShort);
        } else if (type == Type.JAVA_OBJECT_TYPE) {
            // Writes the value as a primitive short, or null when there is no value.
            if (myShort == null) {
                dataObject.set(name, null);
            } else {
                dataObject.setShort(name, myShort.shortValue());
            }
        } else if (type == Type.DOUBLE_TYPE || type == Type.PRIMITIVE_DOUBLE_TYPE) {
            // Null is written through set(name, null), because the primitive setter below cannot
            // take null.
            if (myShort == null) {
                dataObject.set(name, null);
            } else {
                // Exact conversion, since every short fits in a double.
                dataObject.setDouble(name, myShort.doubleValue());
            }
        } else if (type == Type.FLOAT_TYPE || type == Type.PRIMITIVE_FLOAT_TYPE) {
            // Same null handling as the double case.
            if (myShort == null) {
                dataObject.set(name, null);
            } else {
                // Exact conversion, since every short fits in a float.
                dataObject.setFloat(name, myShort.floatValue());
            }
        } else if (type == Type.INTEGER_TYPE || type == Type.PRIMITIVE_INT_TYPE) {
            // Same null handling as the double case.
            if (myShort == null) {
                dataObject.set(name, null);
            } else {
                // Exact widening to int.
                dataObject.setInt(name, myShort.intValue());
            }
        } else if (type == Type.LONG_TYPE || type == Type.PRIMITIVE_LONG_TYPE) {
            // Same null handling as the double case.
            if (myShort == null) {
                dataObject.set(name, null);
            } else {
                // Exact widening to long.
                dataObject.setLong(name, myShort.longValue());
            }
        } else if (type == Type.BYTE_TYPE || type == Type.PRIMITIVE_BYTE_TYPE) {
            // Same null handling as the double case.
            if (myShort == null) {
                dataObject.set(name, null);
            } else {
                // Narrows to 8 bits, e.g. 300 is stored as 44.
                dataObject.setByte(name, myShort.byteValue());
            }
        } else {
            // Any other target type, such as a string attribute, is rejected.
            throw new IncompatibleTypesException(
                "Tried to assign a value of type java.lang.Short to attribute " //$NON-NLS-1$
                + name
                + " of type " //$NON-NLS-1$
                + type.getName()
                + "; the types are not compatible."); //$NON-NLS-1$
        }
    }
    
    /**
     * @see #equals
     */
    public boolean equals(DataWrapper dataWrapper) throws NullValueException {
        // The other wrapper performs the comparison with this one as its argument, so its own type
        // decides the numeric rules.
        return dataWrapper.numericValueEquals(this);
    }
    
    /**
     * Returns value from this data wrapper is equivalent to the given value.
     * @param rhs Integer primitive to compare with the value inside this wrapper.
     * @return value from this data wrapper is equivalent to the given value.
     */
    public boolean equals(int rhs) throws NullValueException {
        // A null value throws NullValueException rather than comparing as false.
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Both sides are compared as doubles, e.g. 5 equals 5 as 5.0 == 5.0.
        return myShort.doubleValue() == rhs;
    }
    
    /**
     * Returns value from this data wrapper is equivalent to the given value.
     * @param rhs Short primitive to compare with the value inside this wrapper.
     * @return value from this data wrapper is equivalent to the given value.
     */
    public boolean equals(short rhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Same as the int case; the short argument is widened to double.
        return myShort.doubleValue() == rhs;
    }
    
    /**
     * Returns value from this data wrapper is equivalent to the given value.
     * @param rhs Byte primitive to compare with the value inside this wrapper.
     * @return value from this data wrapper is equivalent to the given value.
     */
    public boolean equals(byte rhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The byte argument is widened to double before comparing.
        return myShort.doubleValue() == rhs;
    }
    
    /**
     * Returns value from this data wrapper is equivalent to the given value.
     * @param rhs Long primitive to compare with the value inside this wrapper.
     * @return value from this data wrapper is equivalent to the given value.
     */
    public boolean equals(long rhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The long argument is converted to double; a long beyond 2^53 in magnitude may be rounded
        // first.
        return myShort.doubleValue() == rhs;
    }
    
    /**
     * Returns value from this data wrapper is equivalent to the given value.
     * @param rhs Float primitive to compare with the value inside this wrapper.
     * @return value from this data wrapper is equivalent to the given value.
     */
    public boolean equals(float rhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The float is widened to double, so 5.0f equals 5 but 5.5f does not.
        return myShort.doubleValue() == rhs;
    }
    
    /**
     * Returns value from this data wrapper is equivalent to the given value.
     * @param rhs Double primitive to compare with the value inside this wrapper.
     * @return value from this data wrapper is equivalent to the given value.
     */
    public boolean equals(double rhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // NaN is never equal, so this returns false when rhs is NaN.
        return myShort.doubleValue() == rhs;
    }
    
    /**
     * Returns true if this value is less than the value inside the given data wrapper, false otherwise.
     * @param dataWrapper DataWrapper whose value to compare with the value inside this wrapper.
     * @return true if this value is less than the value inside the given data wrapper, and false otherwise.
     */
    public boolean lessThan(DataWrapper dataWrapper) throws NullValueException {
        // The roles are swapped: this is less than the other when the other is greater than this.
        return dataWrapper.numericValueGreaterThan(this);
    }
    
    /**
     * Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     * @param lhs int primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     */
    public boolean lessThan(int lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Compared as doubles, e.g. 3 < 4 is true.
        return myShort.doubleValue() < lhs;
    }
    
    /**
     * Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     * @param lhs short value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     */
    public boolean lessThan(short lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The short argument is widened to double before comparing.
        return myShort.doubleValue() < lhs;
    }
    
    /**
     * Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     * @param lhs byte value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     */
    public boolean lessThan(byte lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The byte argument is widened to double before comparing.
        return myShort.doubleValue() < lhs;
    }
    
    /**
     * Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     * @param lhs long value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     */
    public boolean lessThan(long lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The long argument is converted to double, as in equals(long).
        return myShort.doubleValue() < lhs;
    }
    
    /**
     * Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     * @param lhs float value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     */
    public boolean lessThan(float lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The float argument is widened to double before comparing.
        return myShort.doubleValue() < lhs;
    }
    
    /**
     * Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     * @param lhs double value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value inside the internal wrapper, and false otherwise.
     */
    public boolean lessThan(double lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Returns false when lhs is NaN.
        return myShort.doubleValue() < lhs;
    }
    
    /**
     * Returns true if this value is less than or equal to the value inside the given data wrapper, 
     * false otherwise.
     * @param dataWrapper DataWrapper whose value to compare with the value inside this wrapper.
     * @return true if this value is less than or equal to the value inside the given data wrapper, 
     * and false otherwise.
     */
    public boolean lessThanOrEqualTo(DataWrapper dataWrapper) throws NullValueException {
        // Two calls on the other wrapper; the equals check runs only when greater-than is false.
        return (dataWrapper.numericValueGreaterThan(this) || dataWrapper.numericValueEquals(this));
    }
    
    /**
     * Returns true if this value is less than or equal to value inside the internal wrapper, 
     * and false otherwise.
     * @param lhs int value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean lessThanOrEqualTo(int lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Inclusive, so 4 <= 4 is true.
        return myShort.doubleValue() <= lhs;
    }
    
    /**
     * Returns true if this value is less than or equal to value inside the internal wrapper, 
     * and false otherwise.
     * @param lhs short value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean lessThanOrEqualTo(short lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The short argument is widened to double before comparing.
        return myShort.doubleValue() <= lhs;
    }
    
    /**
     * Returns true if this value is less than or equal to value inside the internal wrapper, 
     * and false otherwise.
     * @param lhs byte value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean lessThanOrEqualTo(byte lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The byte argument is widened to double before comparing.
        return myShort.doubleValue() <= lhs;
    }
    
    /**
     * Returns true if this value is less than or equal to value inside the internal wrapper, 
     * and false otherwise.
     * @param lhs long value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean lessThanOrEqualTo(long lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The long argument is converted to double before comparing.
        return myShort.doubleValue() <= lhs;
    }
    
    /**
     * Returns true if this value is less than or equal to value inside the internal wrapper, 
     * and false otherwise.
     * @param lhs float value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean lessThanOrEqualTo(float lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The float argument is widened to double before comparing.
        return myShort.doubleValue() <= lhs;
    }
    
    /**
     * Returns true if this value is less than or equal to value inside the internal wrapper, 
     * and false otherwise.
     * @param lhs double value to compare with the value inside this wrapper.
     * @return Returns true if this value is less than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean lessThanOrEqualTo(double lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Returns false when lhs is NaN.
        return myShort.doubleValue() <= lhs;
    }
    
    /**
     * Returns true if this value is greater than the value inside the given data wrapper, 
     * and false otherwise.
     * @param dataWrapper DataWrapper whose value to compare with the value inside this wrapper.
     * @return true if this value is greater than the value inside the given data wrapper, 
     * and false otherwise.
     */
    public boolean greaterThan(DataWrapper dataWrapper) throws NullValueException {
        // The roles are swapped: this is greater when the other reports it is less than this.
        return dataWrapper.numericValueLessThan(this);
    }
    
    /**
     * Returns true if this value is greater than value inside the internal wrapper, and false otherwise.
     * @param lhs int primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThan(int lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Compared as doubles, e.g. 5 > 4 is true.
        return myShort.doubleValue() > lhs;
    }
    
    /**
     * Returns true if this value is greater than value inside the internal wrapper, and false otherwise.
     * @param lhs short primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThan(short lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The short argument is widened to double before comparing.
        return myShort.doubleValue() > lhs;
    }
    
    /**
     * Returns true if this value is greater than value inside the internal wrapper, and false otherwise.
     * @param lhs byte primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThan(byte lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The byte argument is widened to double before comparing.
        return myShort.doubleValue() > lhs;
    }
    
    /**
     * Returns true if this value is greater than value inside the internal wrapper, and false otherwise.
     * @param lhs long primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThan(long lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The long argument is converted to double before comparing.
        return myShort.doubleValue() > lhs;
    }
    
    /**
     * Returns true if this value is greater than value inside the internal wrapper, and false otherwise.
     * @param lhs float primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThan(float lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The float argument is widened to double before comparing.
        return myShort.doubleValue() > lhs;
    }
    
    /**
     * Returns true if this value is greater than value inside the internal wrapper, and false otherwise.
     * @param lhs double primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThan(double lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Returns false when lhs is NaN.
        return myShort.doubleValue() > lhs;
    }
    
    /**
     * Returns true if this value is greater than or equal to the value inside the given data wrapper, 
     * and false otherwise.
     * @param dataWrapper DataWrapper whose value to compare with the value inside this wrapper.
     * @return true if this value is greater than or equal to the value inside the given data wrapper, 
     * and false otherwise.
     */
    public boolean greaterThanOrEqualTo(DataWrapper dataWrapper) throws NullValueException {
        // The equals check runs only when the less-than call returns false.
        return (dataWrapper.numericValueLessThan(this) || dataWrapper.numericValueEquals(this));
    }
    
    /**
     * Returns true if this value is greater than or equal to value inside the internal wrapper,
     * and false otherwise.
     * @param lhs int primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThanOrEqualTo(int lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Inclusive, so 4 >= 4 is true.
        return myShort.doubleValue() >= lhs;
    }
    
    /**
     * Returns true if this value is greater than or equal to value inside the internal wrapper,
     * and false otherwise.
     * @param lhs short primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThanOrEqualTo(short lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The short argument is widened to double before comparing.
        return myShort.doubleValue() >= lhs;
    }
    
    /**
     * Returns true if this value is greater than or equal to value inside the internal wrapper,
     * and false otherwise.
     * @param lhs byte primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThanOrEqualTo(byte lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The byte argument is widened to double before comparing.
        return myShort.doubleValue() >= lhs;
    }
    
    /**
     * Returns true if this value is greater than or equal to value inside the internal wrapper,
     * and false otherwise.
     * @param lhs long primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThanOrEqualTo(long lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The long argument is converted to double before comparing.
        return myShort.doubleValue() >= lhs;
    }
    
    /**
     * Returns true if this value is greater than or equal to value inside the internal wrapper,
     * and false otherwise.
     * @param lhs float primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThanOrEqualTo(float lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // The float argument is widened to double before comparing.
        return myShort.doubleValue() >= lhs;
    }
    
    /**
     * Returns true if this value is greater than or equal to value inside the internal wrapper,
     * and false otherwise.
     * @param lhs double primitive value to compare with the value inside this wrapper.
     * @return Returns true if this value is greater than value or equal inside the internal wrapper, 
     * and false otherwise.
     */
    public boolean greaterThanOrEqualTo(double lhs) throws NullValueException {
        throwNullValueExceptionIfNull(myShort, myVariableName);
        // Returns false when lhs is NaN.
        return myShort.doubleValue() >= lhs;
    }
}
