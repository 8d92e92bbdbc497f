/*
 * Holds one nullable Integer as a rule variable and presents it through the numeric views the rule
 * runtime asks for. Boxed getters return null for a null value, while the NotNull and primitive
 * getters run the inherited null check first. Setters accept every integral width, and after
 * storing the value each one hands this wrapper back to the rule logic under the variable's name
 * whenever a rule logic object is present. Comparisons with another wrapper are reversed and
 * passed to that wrapper's numericValue methods, so the other wrapper's type does the actual
 * comparison. setIntoDataObjectAttribute writes the value into an SDO DataObject, converted to the
 * attribute's declared type.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

 /**
 * This class is a concrete subclass of DataWrapperNumericObject; it
 * provides wrapper variables that view their values as java.lang.Integers.
 * <p>
 * IMPORTANT: these are MUTABLE wrapper objects.  Do not share them between
 * rules except by passing them as parameters.  Note the set() method which
 * allows you to change the value they currently contain.
 */
public class DataWrapperInteger extends DataWrapperNumericObject
{

   /** copyright statement */
   public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2007.";

   /**
    * The only state this class adds; null stands for "no value", and every getter, setter and
    * comparison below reads or replaces this one reference.
    */
   private Integer myInteger = null;
   
   /**
    * Use this form when changes must reach the rule logic: every set method calls setField on the
    * rule logic stored by the superclass, passing the variable name.
    */
   public DataWrapperInteger(Integer i, String variableName, GeneratedRuleLogic ruleLogic)
   {
      super(variableName, Type.INTEGER_TYPE, ruleLogic);
      myInteger = i;
   }
   
    /**
     * Form without a rule logic object; the set methods here only call setField when myRuleLogic
     * is non-null.
     */
    public DataWrapperInteger(Integer i, String variableName)
    {
        super(variableName, Type.INTEGER_TYPE);
        myInteger = i;
    }

    public Integer getInteger()
    {
        return myInteger;
    }

    /**
     * Like getInteger, but the value and variable name go to the inherited null check before the
     * value is returned, so callers can rely on a non-null result.
     */
    public Integer getIntegerNotNull()
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger;
    }

    /**
     * The null check must run before intValue(), which would otherwise unbox a null reference.
     */
    public int getPrimitiveInt() throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue();
    }

    /**
     * int to float can lose precision once the magnitude passes 2^24, e.g. 16777217 comes back as
     * 16777216.0; a null value yields null rather than an exception.
     */
    public Float getFloat()
    {
        if (myInteger != null)
            return new Float(myInteger.floatValue());
        else
            return null;
    }

    public Float getFloatNotNull()
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return new Float(myInteger.floatValue());
    }

    public float getPrimitiveFloat() throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.floatValue();
    }

    /**
     * Every int fits exactly in a double, so this view never rounds; null stays null.
     */
    public Double getDouble()
    {
        if (myInteger != null)
            return new Double(myInteger.doubleValue());
        else
            return null;
    }

    public Double getDoubleNotNull()
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return new Double(myInteger.doubleValue());
    }

    public double getPrimitiveDouble() throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.doubleValue();
    }

    /**
     * Widening to long is exact; a null value gives null.
     */
    public Long getLong()
    {
        if (myInteger != null)
            return new Long(myInteger.longValue());
        else
            return null;
    }
    
    public Long getLongNotNull()
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return new Long(myInteger.longValue());
    }

    public long getPrimitiveLong() throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.longValue();
    }

    /**
     * shortValue keeps only the low 16 bits, so values outside the short range wrap: 70000 becomes
     * 70000 - 65536 = 4464.
     */
    public Short getShort()
    {
        if (myInteger != null)
            return new Short(myInteger.shortValue());
        else
            return null;
    }

    /**
     * Same 16-bit narrowing as getShort, but a null value is rejected by the null check instead of
     * returned.
     */
    public Short getShortNotNull()
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return new Short(myInteger.shortValue());
    }

    public short getPrimitiveShort() throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.shortValue();
    }

    /**
     * byteValue keeps only the low 8 bits, so 300 becomes 300 - 256 = 44 and 200 becomes -56.
     */
    public Byte getByte()
    {
        if (myInteger != null)
            return new Byte(myInteger.byteValue());
        else
            return null;
    }

    public Byte getByteNotNull()
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return new Byte(myInteger.byteValue());
    }

    /**
     * Narrows with the same 8-bit wraparound as getByte, after the null check.
     */
    public byte getPrimitiveByte() throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.byteValue();
    }

    /**
     * Returns the held Integer reference itself, which may be null; no new object is built.
     */
    public Object getJavaObject()
    {
        return myInteger;
    }

    /**
     * Same reference as getJavaObject, guarded by the null check.
     */
    public Object getJavaObjectNotNull()
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger;
    }

    public boolean isNullValue()
    {
        return myInteger == null;
    }

    /**
     * Takes the other wrapper's Integer view; how that wrapper turns its own value into an Integer
     * is decided by its class.
     */
    public void set(DataWrapper wrapper)
    {
        myInteger = wrapper.getInteger();
        // Reporting the wrapper after assignment means the rule logic sees the new value; this
        // step is repeated in each setter below.
        if (myRuleLogic != null)
            myRuleLogic.setField(myVariableName,this);
    }
    /**
     * Null is accepted and stored as is, making the variable null.
     */
    public void set(Integer newValue)
    {
        myInteger = newValue;
        if (myRuleLogic != null)
            myRuleLogic.setField(myVariableName,this);
    }
    /**
     * The cast requires an Integer or null; any other type raises ClassCastException before the
     * value is stored or reported.
     */
    public void set(Object newValue)
    {
        set( (Integer)newValue);
    }

    /**
     * The primitive is boxed into a new Integer, so the stored value is never null after this
     * call.
     */
    public void set(int newValue)
    {
        myInteger = new Integer(newValue);
        if (myRuleLogic != null)
        {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    /**
     * A null Short clears the value; otherwise it is widened to int, which is exact for every
     * short.
     */
    public void set(Short newValue)
    {
        if (newValue==null)
            myInteger = null;
        else            
            myInteger = new Integer(newValue.intValue());
        if (myRuleLogic != null)
        {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(short newValue)
    {
        myInteger = new Integer(newValue);
        if (myRuleLogic != null)
        {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    /**
     * A null Byte clears the value; otherwise the byte is widened to int, keeping its sign, so a
     * byte -1 is stored as -1.
     */
    public void set(Byte newValue)
    {
        if (newValue==null)
            myInteger = null;
        else
            myInteger = new Integer(newValue.intValue());
        if (myRuleLogic != null)
        {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    public void set(byte newValue)
    {
        myInteger = new Integer(newValue);
        if (myRuleLogic != null)
        {
            myRuleLogic.setField(myVariableName,this);
        }
    }

    /**
     * Chooses the DataObject setter from attrType by identity comparison, so attrType must be one
     * of the Type constants.
     */
    public void setIntoDataObjectAttribute(DataObject dataObject, String attrName, Type attrType)
    {
        if ( (attrType == Type.INTEGER_TYPE) || (attrType == Type.PRIMITIVE_INT_TYPE) )
        {
            // The boxed Integer is passed straight through, so a null value sets the attribute to
            // null.
            dataObject.set(attrName,myInteger);
        }
        else if (attrType == Type.JAVA_OBJECT_TYPE)
        {
            // Each converting branch below sets null for a null value, since the typed setters
            // need a primitive.
            if (myInteger==null)
                dataObject.set(attrName,null);
            else
                dataObject.setInt(attrName,myInteger.intValue());
        }
        else if ( (attrType == Type.DOUBLE_TYPE) || (attrType == Type.PRIMITIVE_DOUBLE_TYPE) )
        {
            // Widening to double is exact, unlike the float branch that follows, which rounds
            // large values.
            if (myInteger==null)
                dataObject.set(attrName,null);
            else
                dataObject.setDouble(attrName,myInteger.doubleValue());
        }
        else if ( (attrType == Type.FLOAT_TYPE) || (attrType == Type.PRIMITIVE_FLOAT_TYPE) )
        {
            if (myInteger==null)
                dataObject.set(attrName,null);
            else
                dataObject.setFloat(attrName,myInteger.floatValue());
        }
        else if ( (attrType == Type.LONG_TYPE) || (attrType == Type.PRIMITIVE_LONG_TYPE) )
        {
            if (myInteger==null)
                dataObject.set(attrName,null);
            else
                dataObject.setLong(attrName,myInteger.longValue());
        }
        else if ( (attrType == Type.SHORT_TYPE) || (attrType == Type.PRIMITIVE_SHORT_TYPE) )
        {
            if (myInteger==null)
                dataObject.set(attrName,null);
            else
                dataObject.setShort(attrName,myInteger.shortValue());
        }
        else if ( (attrType == Type.BYTE_TYPE) || (attrType == Type.PRIMITIVE_BYTE_TYPE) )
        {
            if (myInteger==null)
                dataObject.set(attrName,null);
            else
                dataObject.setByte(attrName,myInteger.byteValue());
        }
        else
        {
            // Any attrType not listed above, such as a string or date type, ends here and nothing
            // is written to the DataObject.
            String mess = "Tried to assign a value of type java.lang.Integer to attribute "+attrName
                + " of type "+attrType.getName()+"; the types are not compatible.";
            throw new IncompatibleTypesException(mess);
        }
    }

    /**
     * Equality is symmetric, so asking the other wrapper whether its value equals this one gives
     * the same answer.
     */
    public boolean equals(DataWrapper otherWrapper) throws NullValueException
    {
        return otherWrapper.numericValueEquals(this);
    }
    
    // These functions throw a NullValueException if the value of this wrapper is null.
    public boolean equals(int otherValue) throws NullValueException
    {
        // Both sides are plain int, so the comparison is exact; the null check runs first because
        // intValue() cannot be called on null.
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() == otherValue;
    }

    public boolean equals(short otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() == otherValue;
    }

    public boolean equals(byte otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() == otherValue;
    }

    public boolean equals(long otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() == otherValue;
    }

    /**
     * The int is widened to float before comparing, under Java's binary numeric promotion.
     */
    public boolean equals(float otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() == otherValue;
    }

    /**
     * The int is widened to double, which is exact, so the comparison depends only on otherValue.
     */
    public boolean equals(double otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() == otherValue;
    }

    /**
     * "this < other" is asked as "other > this", with the roles reversed so the other wrapper does
     * the work.
     */
    public boolean lessThan(DataWrapper otherWrapper) throws NullValueException
    {
        return otherWrapper.numericValueGreaterThan(this);
    }
    
    /**
     * Like the equals overloads, each primitive lessThan checks for null and then compares with
     * the int widened to the other operand's type.
     */
    public boolean lessThan(int otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() < otherValue;
    }

    public boolean lessThan(short otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() < otherValue;
    }

    public boolean lessThan(byte otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() < otherValue;
    }

    /**
     * The int is widened to long; any long greater than Integer.MAX_VALUE therefore makes this
     * true.
     */
    public boolean lessThan(long otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() < otherValue;
    }

    /**
     * The int is widened to float first, as in equals(float).
     */
    public boolean lessThan(float otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() < otherValue;
    }

    public boolean lessThan(double otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() < otherValue;
    }

    /**
     * Built from two reversed calls; the second runs only when the first is false, because ||
     * short-circuits.
     */
    public boolean lessThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException
    {
        return otherWrapper.numericValueGreaterThan(this) || otherWrapper.numericValueEquals(this);
    }
    
    public boolean lessThanOrEqualTo(int otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() <= otherValue;
    }

    public boolean lessThanOrEqualTo(short otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() <= otherValue;
    }

    public boolean lessThanOrEqualTo(byte otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() <= otherValue;
    }

    public boolean lessThanOrEqualTo(long otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() <= otherValue;
    }

    public boolean lessThanOrEqualTo(float otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() <= otherValue;
    }

    public boolean lessThanOrEqualTo(double otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() <= otherValue;
    }

    /**
     * "this > other" is asked as "other < this".
     */
    public boolean greaterThan(DataWrapper otherWrapper) throws NullValueException
    {
        return otherWrapper.numericValueLessThan(this);
    }
    
    /**
     * Same pattern as lessThan: null check, then the comparison operator with ordinary Java
     * widening of the int.
     */
    public boolean greaterThan(int otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() > otherValue;
    }

    public boolean greaterThan(short otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() > otherValue;
    }

    public boolean greaterThan(byte otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() > otherValue;
    }

    public boolean greaterThan(long otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() > otherValue;
    }

    public boolean greaterThan(float otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() > otherValue;
    }

    public boolean greaterThan(double otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() > otherValue;
    }

    /**
     * Mirrors lessThanOrEqualTo: "other < this" is tried first, and "other == this" is asked only
     * if that is false.
     */
    public boolean greaterThanOrEqualTo(DataWrapper otherWrapper) throws NullValueException
    {
        return otherWrapper.numericValueLessThan(this) || otherWrapper.numericValueEquals(this);
    }
    
    public boolean greaterThanOrEqualTo(int otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() >= otherValue;
    }

    public boolean greaterThanOrEqualTo(short otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() >= otherValue;
    }

    public boolean greaterThanOrEqualTo(byte otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() >= otherValue;
    }

    public boolean greaterThanOrEqualTo(long otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() >= otherValue;
    }

    public boolean greaterThanOrEqualTo(float otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() >= otherValue;
    }

    /**
     * The int is widened to double, so the result is exact; with a NaN argument every comparison
     * operator yields false.
     */
    public boolean greaterThanOrEqualTo(double otherValue) throws NullValueException
    {
        throwNullValueExceptionIfNull(myInteger,myVariableName);
        return myInteger.intValue() >= otherValue;
    }
}
