/*
 * Holds one short value for a rule attribute and hands it out as every numeric Java type, boxed or
 * primitive, with no null case because the value is a primitive. Writes go through overloaded set
 * methods, which reject null boxes, narrow wider inputs to 16 bits, store the result, and then
 * report the wrapper to the owning rule logic under the variable name when myRuleLogic is not
 * null. Comparisons against raw numbers use Java's numeric promotion directly. Comparisons against
 * another wrapper are handed to that wrapper's numericValue methods with this wrapper passed in.
 * setIntoDataObjectAttribute copies the value into an SDO data object attribute, converting it to
 * the attribute's declared type.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * The Java representation of the WBI Rules attribute of primitive type Short.
 * Primitive type short can never be null.
 *
 */
public class DataWrapperPrimitiveShort extends DataWrapperNumericPrimitive {
  
  public static final String COPYRIGHT = 
    "(C) Copyright Sample Vendor 2006.";
  
  /**
   * The value of the attribute
   */
  private short myShort = (short) 0;

  /**
   * Creates a new DataWrapperPrimitiveShort with the given name and value, in
   * the given rule logic.
   * @param   shortValue The initial value for the attribute.
   * @param   variableName   The name of the attribute.
   * @param   ruleLogicInstance   The rule logic the attribute belongs to.
   */
  public DataWrapperPrimitiveShort(short shortValue, String variableName, GeneratedRuleLogic ruleLogicInstance) {
    // Passing PRIMITIVE_SHORT_TYPE fixes the wrapper's declared type. The set methods below report
    // changes through myRuleLogic only when it is not null.
    super(variableName, Type.PRIMITIVE_SHORT_TYPE, ruleLogicInstance);
    // The value is stored after the superclass constructor returns, and no setField call is made,
    // so creating a wrapper reports nothing to the rule logic.
    myShort = shortValue;
  }
  /**
   * Creates a new DataWrapperPrimitiveShort with the given name and value, which is not
   * part of a rule logic class.
   * @param   shortValue The initial value for the attribute.
   * @param   variableName   The name of the attribute.
   */
  public DataWrapperPrimitiveShort(short shortValue, String variableName) {
    // No rule logic is passed here. Every set method guards its setField call with a null check on
    // myRuleLogic.
    super(variableName, Type.PRIMITIVE_SHORT_TYPE);
    myShort = shortValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getDouble()
   */
  @Override
  public Double getDouble() {
    // The short widens to double exactly. Because the stored value can never be null, this returns
    // the same as getDoubleNotNull and never returns null.
    return new Double(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getDoubleNotNull()
   */
  @Override
  public Double getDoubleNotNull() {
    // Same conversion as getDouble. The NotNull variant needs no extra check for a primitive.
    return new Double(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getPrimitiveDouble()
   */
  @Override
  public double getPrimitiveDouble() throws NullValueException {
    // The declared NullValueException is never thrown here, since there is no null state to
    // detect.
    return myShort;
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getFloat()
   */
  @Override
  public Float getFloat() {
    // Every short value fits exactly in a float, so no rounding happens, e.g. -32768 becomes
    // -32768.0f.
    return new Float(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getFloatNotNull()
   */
  @Override
  public Float getFloatNotNull() {
    return new Float(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getPrimitiveFloat()
   */
  @Override
  public float getPrimitiveFloat() throws NullValueException {
    // Widening conversion, exact for the whole short range.
    return myShort;
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getInteger()
   */
  @Override
  public Integer getInteger() {
    // Widens to int with the sign kept, e.g. -5 stays -5.
    return new Integer(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getIntegerNotNull()
   */
  @Override
  public Integer getIntegerNotNull() {
    return new Integer(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getPrimitiveInt()
   */
  @Override
  public int getPrimitiveInt() throws NullValueException {
    return myShort;
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getByte()
   */
  @Override
  public Byte getByte() {
    // The cast keeps only the low 8 bits, so values outside -128..127 wrap: 300 gives 44, 200
    // gives -56, -129 gives 127.
    return new Byte((byte) myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getByteNotNull()
   */
  @Override
  public Byte getByteNotNull() {
    // Same 8-bit truncation as getByte.
    return new Byte((byte) myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getPrimitiveByte()
   */
  @Override
  public byte getPrimitiveByte() throws NullValueException {
    // Same 8-bit truncation, e.g. 256 gives 0.
    return (byte) myShort;
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getShort()
   */
  @Override
  public Short getShort() {
    // A new Short object is built on each call, so callers should compare results with equals, not
    // ==.
    return new Short(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getShortNotNull()
   */
  @Override
  public Short getShortNotNull() {
    return new Short(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getPrimitiveShort()
   */
  @Override
  public short getPrimitiveShort() throws NullValueException {
    // Returns the stored value unchanged.
    return myShort;
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getLong()
   */
  @Override
  public Long getLong() {
    // Widens to long exactly.
    return new Long(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getLongNotNull()
   */
  @Override
  public Long getLongNotNull() {
    return new Long(myShort);
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getPrimitiveLong()
   */
  @Override
  public long getPrimitiveLong() throws NullValueException {
    // Exact widening. The declared exception is never thrown here.
    return myShort;
  }

  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getJavaObject()
   */
  @Override
  public Object getJavaObject() { return myShort; }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#getJavaObjectNotNull()
   */
  @Override
  public Object getJavaObjectNotNull() { return myShort; }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#set(com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper)
   */
  @Override
  public void set(DataWrapper wrapper) {
    // The other wrapper's getPrimitiveShort decides how its value becomes a short. If that call
    // throws, neither the field nor the rule logic is changed.
    myShort = wrapper.getPrimitiveShort();
    // Notification comes after the assignment, so setField receives this wrapper already holding
    // the new value.
    if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#set(java.lang.Short)
   */
  @Override
  public void set(Short newValue) {
    // The null check comes before any state change, so a rejected call leaves both the value and
    // the rule logic untouched.
    if (newValue == null) {
      throw new NullValueException("Tried to set variable "+ myVariableName
        + " of type short to null.");
    }
    // Already a short, so no narrowing happens.
    myShort = newValue.shortValue();
    // Same order as the other setters: store the value first, then notify.
    if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#set(short)
   */
  @Override
  public void set(short newValue) {
    // Direct store. Only the null check on myRuleLogic controls whether the change is reported.
    myShort = newValue;
    if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#set(java.lang.Byte)
   */
  @Override
  public void set(Byte newValue) {
    if (newValue == null) {
      throw new NullValueException("Tried to set variable "+ myVariableName
        + " of type short to null.");
    }
    // Byte.shortValue widens with the sign kept, e.g. -1 stays -1.
    myShort = newValue.shortValue();
    if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#set(byte)
   */
  @Override
  public void set(byte newValue) {
    // A byte always fits in a short, so this assignment needs no cast.
    myShort = newValue;
    if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#set(java.lang.Integer)
   */
  @Override
  public void set(Integer newValue) {
    // A null Integer is rejected before any unboxing, so the exception names the variable instead
    // of failing on unboxing.
    if (newValue == null) {
      throw new NullValueException("Tried to set variable "+ myVariableName
        + " of type short to null.");
    }
    // Integer.shortValue narrows like a cast and keeps the low 16 bits, e.g. 70000 becomes 70000 -
    // 65536 = 4464.
    myShort = newValue.shortValue();
    if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#set(int)
   */
  @Override
  public void set(int newValue) {
    // The cast keeps the low 16 bits without any range check: 70000 gives 4464, 32768 gives
    // -32768.
    myShort = (short) newValue;
    if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#set(java.lang.Long)
   */
  @Override
  public void set(Long newValue) {
    if (newValue == null) {
      throw new NullValueException("Tried to set variable "+ myVariableName
        + " of type short to null.");
    }
    // Long.shortValue keeps the low 16 bits, e.g. 65537 gives 1.
    myShort = newValue.shortValue();
    if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#set(long)
   */
  @Override
  public void set(long newValue) {
    // Casting through int first keeps the same low 16 bits as a direct cast. For example, 65537L
    // gives int 65537 and then short 1, and 4294967297L gives int 1 and then short 1.
    myShort = (short)(int) newValue;
    if (myRuleLogic != null) myRuleLogic.setField(myVariableName, this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#setIntoDataObjectAttribute(commonj.sdo.DataObject, java.lang.String, com.ibm.wbiservers.brules.core.codegen.runtime.Type)
   */
  @Override
  public void setIntoDataObjectAttribute(DataObject dataObject, String attrName, Type attrType) {
    // Convert the short to the attribute's numeric type; any other type is incompatible.
    if (attrType == Type.DOUBLE_TYPE || attrType == Type.PRIMITIVE_DOUBLE_TYPE) {
      // Boxed and primitive double attributes share one branch. The short widens exactly, e.g. 7
      // becomes 7.0.
      dataObject.setDouble(attrName, myShort);
    } else if (attrType == Type.FLOAT_TYPE || attrType == Type.PRIMITIVE_FLOAT_TYPE) {
      // Widening to float is exact for every short.
      dataObject.setFloat(attrName, myShort);
    } else if (attrType == Type.INTEGER_TYPE || attrType == Type.PRIMITIVE_INT_TYPE) {
      // setInt receives the short promoted to int.
      dataObject.setInt(attrName, myShort);
    } else if (attrType == Type.SHORT_TYPE || attrType == Type.PRIMITIVE_SHORT_TYPE) {
      // Stored as a short with no conversion.
      dataObject.setShort(attrName, myShort);
    } else if (attrType == Type.LONG_TYPE || attrType == Type.PRIMITIVE_LONG_TYPE) {
      // Promoted to long with the sign kept.
      dataObject.setLong(attrName, myShort);
    } else if (attrType == Type.BYTE_TYPE || attrType == Type.PRIMITIVE_BYTE_TYPE) {
      // The byte attribute gets the same 8-bit truncation as getByte, e.g. 200 is written as -56.
      dataObject.setByte(attrName, (byte) myShort);
    } else if (attrType == Type.JAVA_OBJECT_TYPE) {
      // A generic object attribute receives a boxed Short, so readers of that attribute see a
      // Short, not an Integer.
      dataObject.set(attrName, Short.valueOf(myShort));
    } else {
      // Types are matched with ==, so any attrType that is not one of the constants above ends up
      // here.
      throw new IncompatibleTypesException("Tried to assign a value of " +
        "type short to attribute " + attrName + " of type " + attrType.getName()
        + "; the types are not compatible.");
    }
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#equals(com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper)
   */
  @Override
  public boolean equals(DataWrapper otherWrapper) throws NullValueException {
    // Equality with another wrapper is decided by that wrapper, which is given this one as the
    // argument. The other wrapper's type therefore chooses the comparison rules. A null
    // otherWrapper throws NullPointerException.
    return otherWrapper.numericValueEquals(this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#equals(int)
   */
  @Override
  public boolean equals(int otherValue) throws NullValueException {
    // The short is promoted to int and the argument is not truncated. After set(70000) stores
    // 4464, equals(70000) is false and equals(4464) is true.
    return myShort == otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#equals(short)
   */
  @Override
  public boolean equals(short otherValue) throws NullValueException {
    // Both sides are promoted to int, which gives an ordinary value comparison.
    return myShort == otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#equals(byte)
   */
  @Override
  public boolean equals(byte otherValue) throws NullValueException {
    // The byte is promoted, so equals((byte) -1) matches a stored -1.
    return myShort == otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#equals(long)
   */
  @Override
  public boolean equals(long otherValue) throws NullValueException {
    // The short is promoted to long, so long values outside the short range never match.
    return myShort == otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#equals(float)
   */
  @Override
  public boolean equals(float otherValue) throws NullValueException {
    // Float comparison. It is exact because every short is representable, and any NaN argument
    // gives false.
    return myShort == otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#equals(double)
   */
  @Override
  public boolean equals(double otherValue) throws NullValueException {
    // Double comparison. A NaN argument gives false.
    return myShort == otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThan(com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper)
   */
  @Override
  public boolean lessThan(DataWrapper otherWrapper) throws NullValueException {
    // The check is mirrored: this is less than the other wrapper exactly when the other wrapper's
    // value is greater than this one.
    return otherWrapper.numericValueGreaterThan(this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThan(int)
   */
  @Override
  public boolean lessThan(int otherValue) throws NullValueException {
    // Promoted to int. For example, lessThan(40000) is true for every possible stored short.
    return myShort < otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThan(short)
   */
  @Override
  public boolean lessThan(short otherValue) throws NullValueException {
    // Plain int comparison after promotion.
    return myShort < otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThan(byte)
   */
  @Override
  public boolean lessThan(byte otherValue) throws NullValueException {
    // Byte promoted to int. With a stored value of 0, lessThan((byte) -1) is false.
    return myShort < otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThan(long)
   */
  @Override
  public boolean lessThan(long otherValue) throws NullValueException {
    // Compared as long values.
    return myShort < otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThan(float)
   */
  @Override
  public boolean lessThan(float otherValue) throws NullValueException {
    // A NaN argument gives false.
    return myShort < otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThan(double)
   */  
  @Override
  public boolean lessThan(double otherValue) throws NullValueException {
    // Double comparison. NaN gives false.
    return myShort < otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThanOrEqualTo(com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper)
   */
  @Override
  public boolean lessThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException {
    // Made of two calls to the other wrapper. The equality call runs only when the greater-than
    // call returns false, so that wrapper may be queried twice.
    return otherWrapper.numericValueGreaterThan(this) || otherWrapper.numericValueEquals(this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThanOrEqualTo(int)
   */
  @Override
  public boolean lessThanOrEqualTo(int otherValue) throws NullValueException {
    // Promoted to int. With a stored value of 5, lessThanOrEqualTo(5) is true.
    return myShort <= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThanOrEqualTo(short)
   */
  @Override
  public boolean lessThanOrEqualTo(short otherValue) throws NullValueException {
    // Int comparison after promotion.
    return myShort <= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThanOrEqualTo(byte)
   */
  @Override
  public boolean lessThanOrEqualTo(byte otherValue) throws NullValueException {
    // Byte promoted before comparing.
    return myShort <= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThanOrEqualTo(long)
   */
  @Override
  public boolean lessThanOrEqualTo(long otherValue) throws NullValueException {
    // Long comparison.
    return myShort <= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThanOrEqualTo(float)
   */
  @Override
  public boolean lessThanOrEqualTo(float otherValue) throws NullValueException {
    // Float comparison. A NaN argument gives false.
    return myShort <= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#lessThanOrEqualTo(double)
   */
  @Override
  public boolean lessThanOrEqualTo(double otherValue) throws NullValueException {
    // Double comparison. NaN gives false.
    return myShort <= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThan(com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper)
   */
  @Override
  public boolean greaterThan(DataWrapper otherWrapper) throws NullValueException {
    // Mirrored: this is greater than the other wrapper exactly when that wrapper reports its value
    // as less than this one.
    return otherWrapper.numericValueLessThan(this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThan(int)
   */
  @Override
  public boolean greaterThan(int otherValue) throws NullValueException {
    // Promoted to int. For example, greaterThan(-40000) is true for every stored short.
    return myShort > otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThan(short)
   */
  @Override
  public boolean greaterThan(short otherValue) throws NullValueException {
    // Int comparison after promotion.
    return myShort > otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThan(byte)
   */
  @Override
  public boolean greaterThan(byte otherValue) throws NullValueException {
    // Byte promoted to int.
    return myShort > otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThan(long)
   */
  @Override
  public boolean greaterThan(long otherValue) throws NullValueException {
    // Long comparison.
    return myShort > otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThan(float)
   */
  @Override
  public boolean greaterThan(float otherValue) throws NullValueException {
    // NaN gives false.
    return myShort > otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThan(double)
   */
  @Override
  public boolean greaterThan(double otherValue) throws NullValueException {
    // Double comparison. NaN gives false.
    return myShort > otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThanOrEqualTo(com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper)
   */
  @Override
  public boolean greaterThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException {
    // Same short-circuit pattern as lessThanOrEqualTo: the equality check runs only when the
    // less-than check fails.
    return otherWrapper.numericValueLessThan(this) || otherWrapper.numericValueEquals(this);
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThanOrEqualTo(int)
   */
  @Override
  public boolean greaterThanOrEqualTo(int otherValue) throws NullValueException {
    // Promoted to int. With a stored value of 5, greaterThanOrEqualTo(5) is true.
    return myShort >= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThanOrEqualTo(short)
   */
  @Override
  public boolean greaterThanOrEqualTo(short otherValue) throws NullValueException {
    // Int comparison after promotion.
    return myShort >= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThanOrEqualTo(byte)
   */
  @Override
  public boolean greaterThanOrEqualTo(byte otherValue) throws NullValueException {
    // Byte promoted before comparing.
    return myShort >= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThanOrEqualTo(long)
   */
  @Override
  public boolean greaterThanOrEqualTo(long otherValue) throws NullValueException {
    // Long comparison.
    return myShort >= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThanOrEqualTo(float)
   */
  @Override
  public boolean greaterThanOrEqualTo(float otherValue) throws NullValueException {
    // Float comparison. NaN gives false.
    return myShort >= otherValue;
  }
  /* (non-Javadoc)
   * @see com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperNumericPrimitive#greaterThanOrEqualTo(double)
   */
  @Override
  public boolean greaterThanOrEqualTo(double otherValue) throws NullValueException {
    // A NaN argument gives false here, and lessThan(NaN) also gives false, so neither ordering
    // holds for NaN.
    return myShort >= otherValue;
  }
}
