/*
 * Holds one float value for a generated rule variable and lets rule code read it as any Java
 * numeric type, overwrite it from boxed or primitive int, short, byte, long and float values,
 * write it into an SDO DataObject attribute and compare it with other numbers. Every setter stores
 * the value before handing the variable name and this wrapper to the attached rule logic's
 * setField. Comparisons against another DataWrapper are reversed and delegated to that wrapper's
 * numericValue methods with this wrapper as the argument. Comparisons with primitives use Java
 * numeric promotion, widening the operand to float, or widening the float to double for double
 * arguments.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * DataWrapper class for 'float' primitive.
 * 
 *         
 */
public class DataWrapperPrimitiveFloat extends DataWrapperNumericPrimitive {
    
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
    
    /**
     * Data Members
     * 
     */
    // The float held by this DataWrapper.
    private float              myFloat    = 0.0f;


    /**
     * The constructor for this class.
     * @param theFloat  The float held by this DataWrapper.
     */
    public DataWrapperPrimitiveFloat(float theFloat, String theVariableName, GeneratedRuleLogic theRuleLogic) {
        // The value is stored after the superclass has recorded the variable name, the
        // PRIMITIVE_FLOAT_TYPE tag and the rule logic instance that the setters pass this wrapper
        // to.
        super(theVariableName, Type.PRIMITIVE_FLOAT_TYPE, theRuleLogic); 
        myFloat = theFloat;
    } // constructor
    
    /** Constructor without a rule logic instance. */
    public DataWrapperPrimitiveFloat(float theFloat, String theVariableName ) {
        // Takes no rule logic instance, but the type tag is still PRIMITIVE_FLOAT_TYPE.
        super(theVariableName, Type.PRIMITIVE_FLOAT_TYPE); 
        myFloat = theFloat;
    } // constructor

    public Float getFloat() { return new Float(myFloat); }

    /**
     * Same result as getFloat, because a primitive field cannot be null.
     */
    public Float getFloatNotNull() { return new Float(myFloat); }

    public float getPrimitiveFloat() throws NullValueException { return myFloat; }

    /**
     * Widening to double keeps the float's exact binary value, so 0.1f reads back as
     * 0.10000000149011612, not 0.1.
     */
    public Double getDouble() { return new Double(myFloat); }

    public Double getDoubleNotNull() { return new Double(myFloat); }

    public double getPrimitiveDouble() throws NullValueException { return myFloat; }

    /**
     * Byte and short casts go through int and then keep the low bits, so -129.5f becomes int -129,
     * and adding 256 gives byte 127.
     */
    public Byte getByte() { return new Byte((byte)myFloat); }

    public Byte getByteNotNull() { return new Byte((byte)myFloat); }

    public byte getPrimitiveByte() throws NullValueException { return (byte)myFloat; }

    public Short getShort() { return new Short((short)myFloat); }

    public Short getShortNotNull() { return new Short((short)myFloat); }

    public short getPrimitiveShort() throws NullValueException { return (short)myFloat; }

    /**
     * The int cast drops the fraction toward zero; NaN gives 0, and values out of range clamp to
     * the int limits.
     */
    public Integer getInteger() { return new Integer((int)myFloat); }

    public Integer getIntegerNotNull() { return new Integer((int)myFloat); }
    
    public int getPrimitiveInt() throws NullValueException { return (int)myFloat; }

    public Long getLong() { return new Long((long)myFloat); }

    public Long getLongNotNull() { return new Long((long)myFloat); }

    public long getPrimitiveLong() throws NullValueException { return (long)myFloat; }

    /**
     * The float is autoboxed, so the returned object is a Float.
     */
    public Object getJavaObject() { return myFloat; }

    public Object getJavaObjectNotNull() { return myFloat; }

    public void set(DataWrapper theValue) {
        // The other wrapper's getPrimitiveFloat decides how its own type is converted to float.
        myFloat = theValue.getPrimitiveFloat();    
        // The field is updated before setField, so the rule logic sees this wrapper already
        // holding the new value.
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(Integer theValue) {
        if (theValue == null) {
            // A primitive float cannot hold null, so a null argument is rejected before the stored
            // value or the rule logic is changed.
            throw new NullValueException("Tried to set variable " + myVariableName + " of type float to null.");
        }
        // Ints above 2 to the 24th can round: 16777217 is stored as 16777216.0f.
        myFloat = theValue.floatValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(int theValue) {
        myFloat = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(Short theValue) {
        if (theValue == null) {
            throw new NullValueException("Tried to set variable " + myVariableName + " of type float to null.");
        }
        myFloat = theValue.floatValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(short theValue) {
        myFloat = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(Byte theValue) {
        if (theValue == null) {
            throw new NullValueException("Tried to set variable " + myVariableName + " of type float to null.");
        }
        myFloat = theValue.floatValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(byte theValue) {
        myFloat = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(Long theValue) {
        if (theValue == null) {
            throw new NullValueException("Tried to set variable " + myVariableName + " of type float to null.");
        }
        myFloat = theValue.floatValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(long theValue) {
        // Long to float also rounds once the value needs more than 24 significant bits, so
        // precision is lost silently, not rejected.
        myFloat = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(Float theValue) {
        if (theValue == null) {
            throw new NullValueException("Tried to set variable " + myVariableName + " of type float to null.");
        }
        myFloat = theValue.floatValue();
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(float theValue) {
        myFloat = theValue;
        if (myRuleLogic != null ) {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    // Set into Data Object
    public void setIntoDataObjectAttribute(DataObject theDataObject, String theAttribute, Type theType) {
        // Set the value into the DataObject depending on what the Type of the attribute is...
        if ((theType == Type.FLOAT_TYPE) || (theType == Type.PRIMITIVE_FLOAT_TYPE)) {
            // Float attributes, boxed or primitive, take the value unchanged.
            theDataObject.setFloat(theAttribute, myFloat);
        } else if ((theType == Type.DOUBLE_TYPE) || (theType == Type.PRIMITIVE_DOUBLE_TYPE)) {
            // Double attributes get the widened value, which is exact in binary but may show extra
            // digits, as with 0.1f.
            theDataObject.setDouble(theAttribute, myFloat);
        } else if (theType == Type.JAVA_OBJECT_TYPE) {
            // A Java object attribute receives a boxed Float.
            theDataObject.set(theAttribute, Float.valueOf(myFloat));
        } else {
            // Integer and other attribute types are refused rather than narrowed from float.
            throw new IncompatibleTypesException("Tried to assign a value of type float to attribute " 
                    + theAttribute + " of type " + theType.getName() + "; the types are not compatible.");
        }
    }

    // Equality
    public boolean equals(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type.
        return s.numericValueEquals(this);
    }
    public boolean equals(int s) throws NullValueException {
        // The int is converted to float before ==, so a stored 16777216.0f equals 16777217, since
        // that int rounds to the same float.
        return (myFloat == s);
    }
    public boolean equals(short s) throws NullValueException {
        return (myFloat == s);
    }
    public boolean equals(byte s) throws NullValueException {
        return (myFloat == s);
    }
    public boolean equals(long s) throws NullValueException {
        return (myFloat == s);
    }
    public boolean equals(float s) throws NullValueException {
        return (myFloat == s);
    }
    public boolean equals(double s) throws NullValueException {
        // Here the float is widened to double instead, so a stored 0.1f does not equal 0.1.
        return (myFloat == s);
    }

    // Less Than
    public boolean lessThan(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type.
        return s.numericValueGreaterThan(this);
    }
    public boolean lessThan(int s) throws NullValueException {
        // The DataWrapper form above asks the other wrapper numericValueGreaterThan with this
        // wrapper as the argument; these overloads test the stored value directly.
        return (myFloat < s);
    }
    public boolean lessThan(short s) throws NullValueException {
        return (myFloat < s);
    }
    public boolean lessThan(byte s) throws NullValueException {
        return (myFloat < s);
    }
    public boolean lessThan(long s) throws NullValueException {
        return (myFloat < s);
    }
    public boolean lessThan(float s) throws NullValueException {
        return (myFloat < s);
    }
    public boolean lessThan(double s) throws NullValueException {
        return (myFloat < s);
    }

    // Less Than or Equal to
    public boolean lessThanOrEqualTo(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type. Check both less than and equals to.
        return (s.numericValueGreaterThan(this) || s.numericValueEquals(this));
    }
    public boolean lessThanOrEqualTo(int s) throws NullValueException {
        // The DataWrapper form above may call the other wrapper twice, for greater-than and then
        // equals; these use a single <= test.
        return (myFloat <= s);
    }
    public boolean lessThanOrEqualTo(short s) throws NullValueException {
        return (myFloat <= s);
    }
    public boolean lessThanOrEqualTo(byte s) throws NullValueException {
        return (myFloat <= s);
    }
    public boolean lessThanOrEqualTo(long s) throws NullValueException {
        return (myFloat <= s);
    }
    public boolean lessThanOrEqualTo(float s) throws NullValueException {
        return (myFloat <= s);
    }
    public boolean lessThanOrEqualTo(double s) throws NullValueException {
        return (myFloat <= s);
    }

    // Greater Than
    public boolean greaterThan(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type.
        return s.numericValueLessThan(this);
    }
    public boolean greaterThan(int s) throws NullValueException {
        // A stored NaN makes this and every primitive comparison in the class return false.
        return (myFloat > s);
    }
    public boolean greaterThan(short s) throws NullValueException {
        return (myFloat > s);
    }
    public boolean greaterThan(byte s) throws NullValueException {
        return (myFloat > s);
    }
    public boolean greaterThan(long s) throws NullValueException {
        return (myFloat > s);
    }
    public boolean greaterThan(float s) throws NullValueException {
        return (myFloat > s);
    }
    public boolean greaterThan(double s) throws NullValueException {
        return (myFloat > s);
    }

    // Greater Than or Equal to
    public boolean greaterThanOrEqualTo(DataWrapper s) throws NullValueException {
        // Allow the DataWrapper to do the comparison - this is necessary to
        // work, since this class only does comparisons based on the internal
        // type. Check both greater than and equals to.
        return (s.numericValueLessThan(this) || s.numericValueEquals(this));
    }
    public boolean greaterThanOrEqualTo(int s) throws NullValueException {
        // With NaN on either side this returns false, so it cannot be swapped for the negation of
        // lessThan.
        return (myFloat >= s);
    }
    public boolean greaterThanOrEqualTo(short s) throws NullValueException {
        return (myFloat >= s);
    }
    public boolean greaterThanOrEqualTo(byte s) throws NullValueException {
        return (myFloat >= s);
    }
    public boolean greaterThanOrEqualTo(long s) throws NullValueException {
        return (myFloat >= s);
    }
    public boolean greaterThanOrEqualTo(float s) throws NullValueException {
        return (myFloat >= s);
    }
    public boolean greaterThanOrEqualTo(double s) throws NullValueException {
        // The float is widened to double before the test, so 0.1f >= 0.1 is true, because the
        // widened float is slightly larger.
        return (myFloat >= s);
    }

} // class DataWrapperPrimitiveFloat
