/*
 * DataWrapperFloat holds one nullable Float for a named rule variable; DataWrapperFactory builds
 * it for Float values, passing the variable name and rule logic instance. Getters read the value
 * out as other number types by Java narrowing or widening; the NotNull and primitive forms run the
 * inherited null check first. Every set method converts its argument to Float, stores it, then
 * hands this wrapper to the rule logic instance, if there is one, through setField under the
 * variable name. Comparisons against another wrapper are turned around and delegated to that
 * wrapper's numericValue methods, while comparisons against primitives use Java numeric promotion.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * Wrapper object for a float. It can store an object of type java.lang.Float, or "null."
 */
public class DataWrapperFloat extends DataWrapperNumericObject {
    public final static String COPYRIGHT =
        "Copyright IBM Corporation 2006, 2007.";

  /// The value being stored.
  private Float myFloat = null;

  /**
   * Constructor.
   * 
   * @param f The Float object.
   */
  public DataWrapperFloat(Float f, String variableName, GeneratedRuleLogic ruleLogicInstance) {        
    // The type tag is always FLOAT_TYPE, even when the stored value is null, so callers can tell
    // what type the variable is without reading its value.
    super(variableName, Type.FLOAT_TYPE, ruleLogicInstance);
    myFloat = f;
  }
  
  /**
   * Constructor without a rule logic instance.
   * 
   * @param f The Float object.
   */
  public DataWrapperFloat(Float f, String variableName) {        
    // Uses the two-argument superclass constructor, which takes no rule logic instance.
    super(variableName, Type.FLOAT_TYPE);
    myFloat = f;
  }

  /**
   * Returns null when the variable holds null; the NotNull and primitive getters below run the
   * null check instead.
   */
  public Float getFloat() {
    return myFloat;
  }

  public Float getFloatNotNull() {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return myFloat;
  }

  public float getPrimitiveFloat() throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return myFloat.floatValue();
  }

  public Double getDouble() {
    if (myFloat != null) {
      // Widening from float to double is exact, so 1.5f becomes 1.5, but 0.1f becomes
      // 0.10000000149011612, not 0.1.
      return new Double(myFloat.doubleValue());
    } else {
      return null;
    }
  }

  public Double getDoubleNotNull() {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // Boxing the float as a Double widens it, so the result matches getDouble for any non-null
    // value.
    return new Double(myFloat.floatValue());
  }

  public double getPrimitiveDouble() throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return myFloat.doubleValue();
  }

  public Byte getByte() {
    if (myFloat != null) {
      // Narrowing goes through int and then keeps the low 8 bits, so 300.7f gives 300 and then 44,
      // and -1.9f gives -1.
      return new Byte(myFloat.byteValue());
    } else {
      return null;
    }
  }

  public Byte getByteNotNull() {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return new Byte(myFloat.byteValue());
  }

  public byte getPrimitiveByte() throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return myFloat.byteValue();
  }

  public Short getShort() {
    if (myFloat != null) {
      // Narrows like getByte but keeps 16 bits: 70000.5f gives 70000 and then 4464.
      return new Short(myFloat.shortValue());
    } else {
      return null;
    }
  }

  public Short getShortNotNull() {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return new Short(myFloat.shortValue());
  }

  public short getPrimitiveShort() throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return myFloat.shortValue();
  }

  public Integer getInteger() {
    if (myFloat != null) {
      // Truncates toward zero, so 2.9f gives 2; NaN gives 0, and values past the int range clamp
      // to Integer.MAX_VALUE or MIN_VALUE.
      return new Integer(myFloat.intValue());
    } else {
      return null;
    }
  }

  public Integer getIntegerNotNull() {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return new Integer(myFloat.intValue());
  }

  public int getPrimitiveInt() throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return myFloat.intValue();
  }

  public Long getLong() {
    // Truncates toward zero like getInteger, with clamping at the long range.
    if (myFloat != null) {
      return new Long(myFloat.longValue());
    } else {
      return null;
    }
  }

  public Long getLongNotNull() {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return new Long(myFloat.longValue());
  }

  public long getPrimitiveLong() throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return myFloat.longValue();
  }

  public Object getJavaObject() {
    // Returns the stored Float itself, or null, with no conversion.
    return myFloat;
  }

  public Object getJavaObjectNotNull() {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return myFloat;
  }

  /**
   * @see DataWrapper#isNullValue()
   */
  public boolean isNullValue() {
    // Null is the only null state; NaN counts as a value.
    return myFloat == null;
  }

  /**
   * @see DataWrapper#set(DataWrapper)
   */
  public void set(DataWrapper value) {
    // Copies whatever the other wrapper returns from getFloat, so a wrapper whose getFloat returns
    // null clears this one.
    myFloat = value.getFloat();
    // The value is stored before setField, so the rule logic sees the new value when it reads this
    // wrapper.
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#set(Integer)
   */
  public void set(Integer newValue) {
    // A null Integer clears the value instead of being unboxed, so no NullPointerException occurs.
    if (newValue == null) {
      myFloat = null;
    } else {
      myFloat = new Float(newValue.floatValue());
    }
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#set(int)
   */
  public void set(int newValue) {
    // Values above 2^24 can lose precision: 16777217 is stored as 16777216.0.
    myFloat = new Float(newValue);
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#set(Short)
   */
  public void set(Short newValue) {
    if (newValue == null) {
      myFloat = null;
    } else {
      myFloat = new Float(newValue.floatValue());
    }
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#set(short)
   */
  public void set(short newValue) {
    // Every short and byte value fits exactly in a float.
    myFloat = new Float(newValue);
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#set(Byte)
   */
  public void set(Byte newValue) {
    if (newValue == null) {
      myFloat = null;
    } else {
      myFloat = new Float(newValue.floatValue());
    }
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#set(byte)
   */
  public void set(byte newValue) {
    myFloat = new Float(newValue);
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#set(Long)
   */
  public void set(Long newValue) {
    if (newValue == null) {
      myFloat = null;
    } else {
      myFloat = new Float(newValue.floatValue());
    }
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#set(long)
   */
  public void set(long newValue) {
    // Long to float rounds to nearest, so large values lose their low digits, and 16777217L is
    // stored as 16777216.0.
    myFloat = new Float(newValue);
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#set(Float)
   */
  public void set(Float newValue) {
    // Stores the same Float reference, or null, without conversion.
    myFloat = newValue;
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * An argument that is not a Float, and not null, fails the cast with ClassCastException; null
   * goes through the set(Float) overload and clears the value.
   */
  public void set(Object newValue) {
    set((Float) newValue);
  }

  /**
   * @see DataWrapper#set(float)
   */
  public void set(float newValue) {
    // Boxes the primitive; NaN and infinities are stored as they are.
    myFloat = new Float(newValue);
    if (myRuleLogic != null){
    	myRuleLogic.setField(myVariableName, this);
    }
  }

  /**
   * @see DataWrapper#setIntoDataObjectAttribute(DataObject, String, Type)
   */
  public void setIntoDataObjectAttribute(DataObject dataObject, String attrName, Type type) {
    // Attribute types other than the Float, double and Java object kinds below raise
    // IncompatibleTypesException, so a float is never written into an integer attribute here.
    if (type == Type.FLOAT_TYPE || type == Type.PRIMITIVE_FLOAT_TYPE) {
      dataObject.set(attrName, myFloat);
    } else if ((type == Type.DOUBLE_TYPE) || (type == Type.PRIMITIVE_DOUBLE_TYPE)) {
      if (myFloat == null) {
        // Null goes through the generic set because setDouble takes a primitive double and would
        // fail on unboxing.
        dataObject.set(attrName, null);
      } else {
        // Widens to double before the write, so the attribute gets the same number as getDouble
        // would return.
        dataObject.setDouble(attrName, myFloat.doubleValue());
      }
    } else if (type == Type.JAVA_OBJECT_TYPE){
      // For untyped Java object attributes, null is likewise written with the generic set rather
      // than setFloat.
      if (myFloat == null) {
        dataObject.set(attrName, null);
      } else {
        dataObject.setFloat(attrName, myFloat.floatValue());
      }
    } else {
      throw new IncompatibleTypesException("Tried to assign a value of type java.lang.Float to attribute " +
                                           attrName + " of type " + type.getName() + "; the types are not compatible.");
    }
  }

  /**
   * @see DataWrapperNumericObject#equals(DataWrapper)
   */
  public boolean equals(DataWrapper other) throws NullValueException {
    // Turned around so the other wrapper, which may hold a BigDecimal or another number type,
    // picks the comparison; a null on either side is left to that wrapper's method.
    return other.numericValueEquals(this); // It might be another type of number, so let it just compare itself against us.
  }

  /**
   * @see DataWrapperNumericObject#equals(int)
   */
  public boolean equals(int other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // The int is promoted to float, so large ints round first: a stored 16777216f equals 16777217.
    return (myFloat.floatValue() == other);
  }

  /**
   * @see DataWrapperNumericObject#equals(short)
   */
  public boolean equals(short other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // NaN never equals anything here, because == on floats is false for NaN.
    return (myFloat.floatValue() == other);
  }

  /**
   * @see DataWrapperNumericObject#equals(byte)
   */
  public boolean equals(byte other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat.floatValue() == other);
  }

  /**
   * @see DataWrapperNumericObject#equals(long)
   */
  public boolean equals(long other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // The long is converted to float before comparing, so distinct longs above 2^24 can compare
    // equal to the same stored value.
    return (myFloat.floatValue() == other);
  }

  /**
   * @see DataWrapperNumericObject#equals(float)
   */
  public boolean equals(float other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat.floatValue() == other);
  }

  /**
   * @see DataWrapperNumericObject#equals(double)
   */
  public boolean equals(double other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // The float is widened to double, so a stored 0.1f does not equal the double 0.1.
    return (myFloat.floatValue() == other);
  }

  /**
   * @see DataWrapperNumericObject#lessThan(DataWrapper)
   */
  public boolean lessThan(DataWrapper other) throws NullValueException {
    // this < other is asked as other > this, so the other wrapper's type decides how the two
    // values are compared.
    return other.numericValueGreaterThan(this);
  }

  /**
   * @see DataWrapperNumericObject#lessThan(int)
   */
  public boolean lessThan(int other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // The Float is unboxed and the int promoted to float; any comparison with NaN is false.
    return (myFloat < other);
  }

  /**
   * @see DataWrapperNumericObject#lessThan(short)
   */
  public boolean lessThan(short other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat < other);
  }

  /**
   * @see DataWrapperNumericObject#lessThan(byte)
   */
  public boolean lessThan(byte other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat < other);
  }

  /**
   * @see DataWrapperNumericObject#lessThan(long)
   */
  public boolean lessThan(long other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat < other);
  }

  /**
   * @see DataWrapperNumericObject#lessThan(float)
   */
  public boolean lessThan(float other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat < other);
  }

  /**
   * @see DataWrapperNumericObject#lessThan(double)
   */
  public boolean lessThan(double other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // Compares in double precision; a stored 0.1f is greater than the double 0.1, so this returns
    // false for that pair.
    return (myFloat.floatValue() < other);
  }

  /**
   * @see DataWrapperNumericObject#lessThanOrEqualTo(DataWrapper)
   */
  public boolean lessThanOrEqualTo(DataWrapper other) throws NullValueException {
    // this <= other holds when other > this or other == this; the equality call runs only when the
    // first is false.
    return other.numericValueGreaterThan(this) || other.numericValueEquals(this); // Let it do the comparisons, in case other is a BigDecimal or BigInteger
  }

  /**
   * @see DataWrapperNumericObject#lessThanOrEqualTo(int)
   */
  public boolean lessThanOrEqualTo(int other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat <= other);
  }

  /**
   * @see DataWrapperNumericObject#lessThanOrEqualTo(short)
   */
  public boolean lessThanOrEqualTo(short other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat <= other);
  }

  /**
   * @see DataWrapperNumericObject#lessThanOrEqualTo(byte)
   */
  public boolean lessThanOrEqualTo(byte other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat <= other);
  }

  /**
   * @see DataWrapperNumericObject#lessThanOrEqualTo(long)
   */
  public boolean lessThanOrEqualTo(long other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // The long is rounded to float first, so 16777216f <= 16777215L is true even though the long
    // is smaller.
    return (myFloat <= other);
  }

  /**
   * @see DataWrapperNumericObject#lessThanOrEqualTo(float)
   */
  public boolean lessThanOrEqualTo(float other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat <= other);
  }

  /**
   * @see DataWrapperNumericObject#lessThanOrEqualTo(double)
   */
  public boolean lessThanOrEqualTo(double other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // Widens to double as in lessThan(double), so a stored 0.1f <= 0.1 is false.
    return (myFloat.floatValue() <= other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThan(DataWrapper)
   */
  public boolean greaterThan(DataWrapper other) throws NullValueException {
    // this > other is asked as other < this, delegating to the other wrapper as in lessThan.
    return other.numericValueLessThan(this);
  }

  /**
   * @see DataWrapperNumericObject#greaterThan(int)
   */
  public boolean greaterThan(int other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat > other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThan(short)
   */
  public boolean greaterThan(short other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat > other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThan(byte)
   */
  public boolean greaterThan(byte other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat > other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThan(long)
   */
  public boolean greaterThan(long other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat > other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThan(float)
   */
  public boolean greaterThan(float other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat > other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThan(double)
   */
  public boolean greaterThan(double other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // Widening makes a stored 0.1f greater than the double 0.1, so this returns true for that
    // pair.
    return (myFloat.floatValue() > other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThanOrEqualTo(DataWrapper)
   */
  public boolean greaterThanOrEqualTo(DataWrapper other) throws NullValueException {
    // this >= other is other < this or other == this, both evaluated by the other wrapper.
    return other.numericValueLessThan(this) || other.numericValueEquals(this); // Let it do the comparisons, in case other is a BigDecimal or BigInteger
  }

  /**
   * @see DataWrapperNumericObject#greaterThanOrEqualTo(int)
   */
  public boolean greaterThanOrEqualTo(int other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat >= other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThanOrEqualTo(short)
   */
  public boolean greaterThanOrEqualTo(short other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat >= other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThanOrEqualTo(byte)
   */
  public boolean greaterThanOrEqualTo(byte other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat >= other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThanOrEqualTo(long)
   */
  public boolean greaterThanOrEqualTo(long other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // As with the other long comparisons, the long is rounded to float before the test.
    return (myFloat >= other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThanOrEqualTo(float)
   */
  public boolean greaterThanOrEqualTo(float other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    return (myFloat >= other);
  }

  /**
   * @see DataWrapperNumericObject#greaterThanOrEqualTo(double)
   */
  public boolean greaterThanOrEqualTo(double other) throws NullValueException {
    throwNullValueExceptionIfNull(myFloat, myVariableName);
    // Compares in double precision after widening the stored float.
    return (myFloat.floatValue() >= other);
  }
}
