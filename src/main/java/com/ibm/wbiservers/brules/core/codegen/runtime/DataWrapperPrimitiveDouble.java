/*
 * Holds one double value for a generated rule variable and lets rule code read it as any Java
 * numeric type, overwrite it from any numeric type, copy it into an SDO DataObject attribute and
 * compare it with other numbers. Every setter stores the new value first and then, when a rule
 * logic instance is attached, passes the variable name and this wrapper to its setField.
 * Comparisons against another DataWrapper are turned around and handed to that wrapper's
 * numericValue methods with this wrapper as the argument, so the other side chooses the
 * arithmetic. Comparisons against primitives use Java's own numeric promotion to double.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * DataWrapper class for 'double' primitive.
 * 
 */
public class DataWrapperPrimitiveDouble extends DataWrapperNumericPrimitive {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
    
    //-- Data Members --
    
    // The double held by this DataWrapper.
    private double myDouble = 0.0;

    //-- Constructor --
    /**
     * The constructor for this class.
     * @param theDouble  The double held by this DataWrapper.
     */
    public DataWrapperPrimitiveDouble(double theDouble, String theVariableName, GeneratedRuleLogic theRuleLogic) {
        // The value is stored after the superclass constructor has recorded the variable name, the
        // PRIMITIVE_DOUBLE_TYPE tag and the rule logic instance that the setters later pass this
        // wrapper to.
        super(theVariableName, Type.PRIMITIVE_DOUBLE_TYPE, theRuleLogic);
        myDouble = theDouble;
    } // constructor
    
    /** Constructor without a rule logic instance. */
    public DataWrapperPrimitiveDouble(double theDouble, String theVariableName) {
        // Takes no rule logic instance, but the type tag is still PRIMITIVE_DOUBLE_TYPE.
        super(theVariableName, Type.PRIMITIVE_DOUBLE_TYPE); 
        myDouble = theDouble;
    }

    //-- To Java Types --
    public Double getDouble() { return new Double(myDouble); }
    /**
     * The NotNull variants give the same result as the plain ones, because a primitive field
     * cannot be null; each call builds a new wrapper object.
     */
    public Double getDoubleNotNull() { return new Double(myDouble); }
    public double getPrimitiveDouble() throws NullValueException { return myDouble; }
    public Float getFloat() { return new Float((float)myDouble); }
    public Float getFloatNotNull() { return new Float((float)myDouble); }
    public float getPrimitiveFloat() throws NullValueException { return (float)myDouble; }
    /**
     * Casting to int drops the fraction toward zero, so 2.9 gives 2 and -2.9 gives -2; NaN gives
     * 0, and values beyond the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
     */
    public Integer getInteger() { return new Integer((int)myDouble); }
    public Integer getIntegerNotNull() { return new Integer((int)myDouble); }
    public int getPrimitiveInt() throws NullValueException { return (int)myDouble; }
    /**
     * Byte and short casts go through int first and then keep only the low bits, so out-of-range
     * values wrap: 300.7 becomes int 300, and 300 minus 256 leaves byte 44.
     */
    public Byte getByte() { return new Byte((byte)myDouble); }
    public Byte getByteNotNull() { return new Byte((byte)myDouble); }
    public byte getPrimitiveByte() throws NullValueException { return (byte)myDouble; }
    public Short getShort() { return new Short((short)myDouble); }
    public Short getShortNotNull() { return new Short((short)myDouble); }
    public short getPrimitiveShort() throws NullValueException { return (short)myDouble; }
    /**
     * Long casts truncate toward zero like the int ones, but clamp at the long range.
     */
    public Long getLong() { return new Long((long)myDouble); }
    public Long getLongNotNull() { return new Long((long)myDouble); }
    public long getPrimitiveLong() throws NullValueException { return (long)myDouble; }
    /**
     * The double is autoboxed, so the returned object is a Double.
     */
    public Object getJavaObject() { return myDouble; }
    public Object getJavaObjectNotNull() { return myDouble; }
    
    //-- Setters --
    public void set(DataWrapper theValue) {
        // The value is read through the other wrapper's getPrimitiveDouble, so the conversion from
        // that wrapper's own type is decided by its implementation.
        myDouble = theValue.getPrimitiveDouble();
        // The field is updated before setField is called, so the rule logic receives this wrapper
        // already holding the new value.
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(Integer theValue) {
        if (theValue == null) {
            // A primitive double cannot hold null, so a null boxed argument is rejected before the
            // stored value or the rule logic is touched.
            throw new NullValueException("Tried to set variable " + myVariableName + " of type double to null.");
        }
        myDouble = theValue.doubleValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(int theValue) {
        myDouble = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(Short theValue) {
        if (theValue == null) {
            throw new NullValueException("Tried to set variable " + myVariableName + " of type double to null.");
        }
        myDouble = theValue.doubleValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(short theValue) {
        myDouble = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(Byte theValue) {
        if (theValue == null) {
            throw new NullValueException("Tried to set variable " + myVariableName + " of type double to null.");
        }
        myDouble = theValue.doubleValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(byte theValue) {
        myDouble = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(Long theValue) {
        if (theValue == null) {
            throw new NullValueException("Tried to set variable " + myVariableName + " of type double to null.");
        }
        myDouble = theValue.doubleValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(long theValue) {
        // Widening long to double rounds above 2 to the 53rd: 9007199254740993L is stored as
        // 9007199254740992.0.
        myDouble = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(Float theValue) {
        if (theValue == null) {
            throw new NullValueException("Tried to set variable " + myVariableName + " of type double to null.");
        }
        myDouble = theValue.doubleValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(float theValue) {
        myDouble = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(Double theValue) {
        if (theValue == null) {
            throw new NullValueException("Tried to set variable " + myVariableName + " of type double to null.");
        }
        // The Double is unboxed here; the null check above keeps this line from throwing
        // NullPointerException.
        myDouble = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }
    
    public void set(double theValue) {
        myDouble = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    //-- Set into DataObject Attribute --
    public void setIntoDataObjectAttribute(DataObject theDataObject, String theAttribute, Type theAttrType) {
        // Set the value into the DataObject depending on what the Type of the attribute is...
    
        if ((theAttrType == Type.DOUBLE_TYPE) || (theAttrType == Type.PRIMITIVE_DOUBLE_TYPE)) {
            // Both the boxed and the primitive double attribute types take the value unchanged
            // through setDouble.
            theDataObject.setDouble(theAttribute, myDouble);
  
        }else if (theAttrType == Type.JAVA_OBJECT_TYPE) {
            // A Java object attribute receives a boxed Double rather than a primitive.
            theDataObject.set(theAttribute, Double.valueOf(myDouble));
    
        } else {
            // Any other attribute type, including float and the integer types, is refused rather
            // than narrowed.
            throw new IncompatibleTypesException("Tried to assign a value of type double to attribute " 
                                                        + theAttribute + " of type " + theAttrType.getName() + "; the types are not compatible.");
        }
    }

    //-- Equality --
    public boolean equals(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type.
        return s.numericValueEquals(this);
    }
    /**
     * These overloads compare directly, widening the argument to double before the test. None of
     * the equals overloads here overrides Object.equals(Object), because their parameter types
     * differ.
     */
    public boolean equals(int s) throws NullValueException {
        return (myDouble == s);
    }
    public boolean equals(short s) throws NullValueException {
        return (myDouble == s);
    }
    public boolean equals(byte s) throws NullValueException {
        return (myDouble == s);
    }
    public boolean equals(long s) throws NullValueException {
        // The long is converted to double first, so a large long can compare equal to a different
        // value: a stored 9007199254740992.0 equals 9007199254740993L.
        return (myDouble == s);
    }
    public boolean equals(float s) throws NullValueException {
        return (myDouble == s);
    }
    public boolean equals(double s) throws NullValueException {
        // If the stored value is NaN, this comparison and every other comparison with a primitive
        // in the class return false, even against NaN.
        return (myDouble == s);
    }

    //-- Less Than --
    public boolean lessThan(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type.
        return s.numericValueGreaterThan(this);
    }
    public boolean lessThan(int s) throws NullValueException {
        // lessThan(DataWrapper) above asks the other wrapper whether it is greater than this one,
        // while these overloads test the stored value directly.
        return (myDouble < s);
    }
    public boolean lessThan(short s) throws NullValueException {
        return (myDouble < s);
    }
    public boolean lessThan(byte s) throws NullValueException {
        return (myDouble < s);
    }
    public boolean lessThan(long s) throws NullValueException {
        return (myDouble < s);
    }
    public boolean lessThan(float s) throws NullValueException {
        return (myDouble < s);
    }
    public boolean lessThan(double s) throws NullValueException {
        return (myDouble < s);
    }

    //-- Less Than Or Equal To --
    public boolean lessThanOrEqualTo(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type. Check both less than and equals to.
        return (s.numericValueGreaterThan(this) || s.numericValueEquals(this));
    }
    public boolean lessThanOrEqualTo(int s) throws NullValueException {
        // The DataWrapper form above makes up to two calls on the other wrapper, greater-than and
        // then equals, whereas these use a single <= test.
        return (myDouble <= s);
    }
    public boolean lessThanOrEqualTo(short s) throws NullValueException {
        return (myDouble <= s);
    }
    public boolean lessThanOrEqualTo(byte s) throws NullValueException {
        return (myDouble <= s);
    }
    public boolean lessThanOrEqualTo(long s) throws NullValueException {
        return (myDouble <= s);
    }
    public boolean lessThanOrEqualTo(float s) throws NullValueException {
        return (myDouble <= s);
    }
    public boolean lessThanOrEqualTo(double s) throws NullValueException {
        return (myDouble <= s);
    }

    //-- Greater Than --
    public boolean greaterThan(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type.
        return s.numericValueLessThan(this);
    }
    public boolean greaterThan(int s) throws NullValueException {
        // Mirrors lessThan: the DataWrapper form above asks the other wrapper numericValueLessThan
        // with this wrapper as the argument.
        return (myDouble > s);
    }
    public boolean greaterThan(short s) throws NullValueException {
        return (myDouble > s);
    }
    public boolean greaterThan(byte s) throws NullValueException {
        return (myDouble > s);
    }
    public boolean greaterThan(long s) throws NullValueException {
        return (myDouble > s);
    }
    public boolean greaterThan(float s) throws NullValueException {
        return (myDouble > s);
    }
    public boolean greaterThan(double s) throws NullValueException {
        return (myDouble > s);
    }

    //-- Greater Than Or Equal To --
    public boolean greaterThanOrEqualTo(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type. Check both greater than and equals to.
        return (s.numericValueLessThan(this) || s.numericValueEquals(this));
    }
    public boolean greaterThanOrEqualTo(int s) throws NullValueException {
        // With NaN on either side this returns false, so it cannot be swapped for the negation of
        // lessThan.
        return (myDouble >= s);
    }
    public boolean greaterThanOrEqualTo(short s) throws NullValueException {
        return (myDouble >= s);
    }
    public boolean greaterThanOrEqualTo(byte s) throws NullValueException {
        return (myDouble >= s);
    }
    public boolean greaterThanOrEqualTo(long s) throws NullValueException {
        return (myDouble >= s);
    }
    public boolean greaterThanOrEqualTo(float s) throws NullValueException {
        return (myDouble >= s);
    }
    public boolean greaterThanOrEqualTo(double s) throws NullValueException {
        // A double argument is compared with no conversion; 0.0 and -0.0 count as equal here and
        // in equals(double).
        return (myDouble >= s);
    }
    
} // class DataWrapperPrimitiveDouble
