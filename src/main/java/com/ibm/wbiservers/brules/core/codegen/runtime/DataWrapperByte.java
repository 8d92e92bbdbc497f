package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

/**
 * DataWrapperByte
 * This is the wrapper for byte and java.lang.Byte types.
 * The getPrimitive<Type> methods must throw a NullValueException if
 * myByte is null, since they return primitive values.
 */
public class DataWrapperByte extends DataWrapperNumericObject
{
   public static final String COPYRIGHT =
      "Copyright IBM Corporation 2006, 2007.";

   // The java.lang.Byte object that my wrapper wraps
   private Byte myByte = null;

   // Constructor
   public DataWrapperByte(Byte value,
                          String variableName,
                          GeneratedRuleLogic ruleLogicInstance)
   {
      // Call the super with the base type
      super(variableName, Type.BYTE_TYPE, ruleLogicInstance);

      // Save the data object value that we are wrapping
      myByte = value;
   }

   //***************************************************
   // Constructor for an anonymous variable
   //
   // No rule logic instance is passed, so no field
   // table refresh happens on assignment. All other
   // method implementations are the same.
   //***************************************************
   public DataWrapperByte(Byte value, String variableName)
   {
      // Call the super with the base type
      super(variableName, Type.BYTE_TYPE);

      // Save the data object value that we are wrapping
      myByte = value;
   }

   // Getters that return an object value
   @Override
   public Integer getInteger()
   {
      // null-check the value before converting it
      if (myByte != null)
         return new Integer(myByte.byteValue());
      // A null wrapped value stays null here instead of throwing; use getIntegerNotNull when a
      // value is required.
      return null;
   } // end getInteger

   /**
    * Unlike getInteger, this never returns null: a null value raises NullValueException naming the
    * variable.
    */
   @Override
   public Integer getIntegerNotNull()
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // If we get here, then myByte should be non-null
      return new Integer(myByte.byteValue());
   } // end getIntegerNotNull

   // Getters that return a primitive value
   @Override
   public int getPrimitiveInt()
      throws NullValueException
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // The byte widens to int with its sign kept, so a stored -1 returns -1, not 255.
      return myByte.intValue();
   } // end getPrimitiveInt

   /**
    * Widening a byte to short cannot lose information, so every byte value from -128 to 127 comes
    * back unchanged.
    */
   @Override
   public Short getShort()
   {
      // null-check the value before converting it
      if (myByte != null)
         return new Short((short)(myByte.byteValue()));
      // A null wrapped value gives null rather than an exception, matching the other
      // object-returning getters.
      return null;
   } // end getShort

   @Override
   public Short getShortNotNull()
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // If we get here, then myByte should be non-null
      return new Short((short)(myByte.byteValue()));
   } // end getShortNotNull

   /**
    * Primitive getters cannot return null, so the null check must come before the unboxing.
    */
   @Override
   public short getPrimitiveShort()
      throws NullValueException
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // The sign is kept: a stored -128 gives the short -128.
      return myByte.shortValue();
   } // end getPrimitiveShort

   @Override
   public Byte getByte()
   {
      // The stored Byte is handed back as is, so the result is null whenever the wrapper holds no
      // value.
      return myByte;
   } // end getByte

   /**
    * The same object as getByte, but a null value raises NullValueException instead of being
    * returned.
    */
   @Override
   public Byte getByteNotNull()
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      return myByte;
   } // end getByteNotNull

   @Override
   public byte getPrimitiveByte()
      throws NullValueException
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // The unboxing needs the null check above; without it a null value would give a
      // NullPointerException instead of NullValueException.
      return myByte.byteValue();
   } // end getPrimitiveByte

   /**
    * Widening to Long is exact for every byte value.
    */
   @Override
   public Long getLong()
   {
      // null-check the value before converting it
      if (myByte != null)
         return new Long(myByte.byteValue());
      return null;
   } // end getLong

   /**
    * Raises NullValueException on a null value instead of returning null.
    */
   @Override
   public Long getLongNotNull()
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // If we get here, then myByte should be non-null
      return new Long(myByte.byteValue());
   } // end getLongNotNull

   /**
    * Raises NullValueException on a null value, since a primitive long has no null.
    */
   @Override
   public long getPrimitiveLong()
      throws NullValueException
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // The sign is kept: a stored -5 gives -5L.
      return myByte.longValue();
   } // end getPrimitiveLong

   /**
    * Every byte value is exact in a float, so no rounding happens.
    */
   @Override
   public Float getFloat()
   {
      // null-check the value before converting it
      if (myByte != null)
         return new Float(myByte.floatValue());
      return null;
   } // end getFloat

   /**
    * Raises NullValueException on a null value; the byte then widens exactly to float.
    */
   @Override
   public Float getFloatNotNull()
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // If we get here, then myByte should be non-null
      return new Float(myByte.byteValue());
   } // end getFloatNotNull

   /**
    * Raises NullValueException on a null value, since a primitive float has no null.
    */
   @Override
   public float getPrimitiveFloat()
      throws NullValueException
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // The widening is exact: a stored 127 gives 127.0f.
      return myByte.floatValue();
   } // end getPrimitiveFloat

   /**
    * Every byte value is exact in a double.
    */
   @Override
   public Double getDouble()
   {
      // null-check the value before converting it
      if (myByte != null)
         return new Double(myByte.doubleValue());
      return null;
   } // end getDouble

   /**
    * Raises NullValueException on a null value; the byte then widens exactly to double.
    */
   @Override
   public Double getDoubleNotNull()
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // If we get here, then myByte should be non-null
      return new Double(myByte.byteValue());
   } // end getDoubleNotNull

   /**
    * Raises NullValueException on a null value, since a primitive double has no null.
    */
   @Override
   public double getPrimitiveDouble()
      throws NullValueException
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // The widening is exact: a stored -128 gives -128.0.
      return myByte.doubleValue();
   } // end getPrimitiveDouble

   // On a Java implementation, just get an Object suitable for calling
   // a Java method
   @Override
   public Object getJavaObject()
   {
      // Return the java.lang.Byte object
      return myByte;
   } // end getJavaObject

   /**
    * Raises NullValueException on a null value instead of returning null.
    */
   @Override
   public Object getJavaObjectNotNull()
   {
      // Check for a null value first before dereferencing myByte
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);

      // Return the java.lang.Byte object
      return myByte;
   } // end getJavaObjectNotNull

   /**
    * True exactly when no Byte is held; the NotNull getters and comparisons throw in that case.
    */
   @Override
   public boolean isNullValue()
   {
      // Null is the only empty state; a stored 0 is a value, not null.
      if (myByte == null)
         return true;
      else
         return false;
   } // end isNullValue

   // Set from another wrapper
   // This is just like all the other "set" methods except that we are 
   // assigning the value from a DataWrapper instead of a value.
   @Override
   public void set(DataWrapper wrapper)
   {
      // Set my own data from the passed-in wrapper
      myByte = wrapper.getByte();

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end set

   // Set from a primitive
   @Override
   public void set(byte newValue)
   {
      // Any byte value from -128 to 127 fits directly, so no conversion is needed.
      myByte = new Byte(newValue);

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end public void set(byte newValue)

   // Set from a non-primitive (java.lang) object of the appropriate type
   @Override
   public void set(Byte newValue)
   {
      // A null argument is stored as is, making the wrapper a null value; the field table is still
      // refreshed.
      myByte = newValue;

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end public void set(Byte newValue)

   // Set this from an Object-typed parameter. If the Object is of the
   // wrong type, a ClassCastException will be thrown.
   public void set(Object newValue)
   {
      set((Byte)newValue);
   } // end set(Object)

   // Set from a numeric object that is *not* already the
   // correct type (byte / java.lang.Byte) -- we have to convert during the assignment
   @Override
   public void set(Integer newValue)
   {
      // A null Integer clears the value rather than throwing. A non-null one keeps only its low 8
      // bits: 300 becomes 44 and 200 becomes -56.
      if (newValue == null)
         myByte = null;
      else
         myByte = new Byte(newValue.byteValue());

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end public void set(Integer newValue)

   /**
    * The cast keeps only the low 8 bits, so out-of-range input wraps: 255 becomes -1 and 256
    * becomes 0.
    */
   @Override
   public void set(int newValue)
   {
      // Convert with a cast
      myByte = new Byte((byte)newValue);

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end public void set(int newValue)

   // Set from a numeric object that is *not* already the
   // correct type (byte / java.lang.Byte) -- we have to convert during the assignment
   @Override
   public void set(Short newValue)
   {
      // A null Short clears the value. Otherwise only the low 8 bits are kept: 129 becomes -127.
      if (newValue == null)
         myByte = null;
      else
      {
         // Convert using Short.byteValue
         myByte = new Byte(newValue.byteValue());
      }

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end public void set(Short newValue)

   /**
    * The cast wraps values outside -128 to 127: 128 becomes -128.
    */
   @Override
   public void set(short newValue)
   {
      // Convert using a cast to byte
      myByte = new Byte((byte)newValue);

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end public void set(short newValue)

   // Set from a numeric object that is *not* already the
   // correct type (byte / java.lang.Byte) -- we have to convert during the assignment
   @Override
   public void set(Long newValue)
   {
      // A null Long clears the value. Otherwise only the low 8 bits are kept: 1000 becomes -24.
      if (newValue == null)
         myByte = null;
      else
      {
         // Convert using Long.byteValue
         myByte = new Byte(newValue.byteValue());
      }

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end public void set(Long newValue)

   /**
    * The cast keeps only the low 8 bits of the long, so large values wrap: 384 becomes -128.
    */
   @Override
   public void set(long newValue)
   {
      // Convert using a cast to byte
      myByte = new Byte((byte)(newValue));

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end public void set(long newValue)

   // Set into a DataObject attribute, converting to the attribute's numeric type
   @Override
   public void setIntoDataObjectAttribute(DataObject dataObject,
                                          String attrName,
                                          Type attrType)
   {
      // Byte and primitive byte attributes share one branch. The Byte object is passed unchanged,
      // so a null value is written as null with no special case.
      if ((attrType == Type.BYTE_TYPE) ||
          (attrType == Type.PRIMITIVE_BYTE_TYPE))
      {
         // This path is the only one that passes the Byte object itself rather than a converted
         // primitive.
         dataObject.set(attrName,
                        myByte);
      } // end if the attribute type indicates a Byte-based type

      // Else if, for a Java representation, the attribute type may be Java-object-based
      // with an object type of Byte
      else if (attrType == Type.JAVA_OBJECT_TYPE)
      {
         // This path unboxes, so a null value is stored as null instead.
         if (myByte == null)
            dataObject.set(attrName, null);
         else
            dataObject.setByte(attrName,
                               myByte.byteValue());
      } // end else-if

      // Else if the attribute type is Integer-based
      else if ((attrType == Type.INTEGER_TYPE) ||
               (attrType == Type.PRIMITIVE_INT_TYPE))
      {
         // Store the Byte as an int
         // Note special handling for null values needed.
         if (myByte == null)
            dataObject.set(attrName, null);
         else
            dataObject.setInt(attrName,
                              myByte.intValue());
      } // end else if

      // Else if the attribute type is Short-based
      else if ((attrType == Type.SHORT_TYPE) ||
               (attrType == Type.PRIMITIVE_SHORT_TYPE))
      {
         // Store the Byte as a short
         // Note special handling for null values needed.
         if (myByte == null)
            dataObject.set(attrName, null);
         else
            dataObject.setShort(attrName,
                                myByte.shortValue());
      } // end else if

      // Else if the attribute type is Long-based
      else if ((attrType == Type.LONG_TYPE) ||
               (attrType == Type.PRIMITIVE_LONG_TYPE))
      {
         // Store the Byte as a long
         // Note special handling for null values needed.
         if (myByte == null)
            dataObject.set(attrName, null);
         else
            dataObject.setLong(attrName,
                               myByte.longValue());
      } // end else if

      // Else if the attribute type is Float-based
      else if ((attrType == Type.FLOAT_TYPE) ||
               (attrType == Type.PRIMITIVE_FLOAT_TYPE))
      {
         // Store the Byte as a float
         // Note special handling for null values needed.
         if (myByte == null)
            dataObject.set(attrName, null);
         else
            dataObject.setFloat(attrName,
                                myByte.floatValue());
      } // end else if

      // Else if the attribute type is Double-based
      else if ((attrType == Type.DOUBLE_TYPE) ||
               (attrType == Type.PRIMITIVE_DOUBLE_TYPE))
      {
         // Store the Byte as a double
         // Note special handling for null values needed.
         if (myByte == null)
            dataObject.set(attrName, null);
         else
            dataObject.setDouble(attrName,
                                 myByte.doubleValue());
      } // end else if

      // Attribute type is an incompatible type: throw IncompatibleTypesException
      else
         throw new IncompatibleTypesException("Tried to assign a value of type java.lang.Byte to attribute " +
                                              attrName +
                                              " of type " +
                                              attrType.getName() +
                                              "; the types are not compatible.");
   } // end setIntoDataObjectAttribute

   // Comparison operations
   //
   // equals()
   @Override
   public boolean equals(DataWrapper otherWrapper)
      throws NullValueException
   {
      // Delegate the numeric comparison to the other wrapper
      return otherWrapper.numericValueEquals(this);
   } // end public boolean equals(DataWrapper otherWrapper)

   /**
    * The byte widens to int before comparing, so values are compared with their sign: a stored -1
    * equals -1, not 255.
    */
   @Override
   public boolean equals(int otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      // A stored byte can never equal an int outside -128 to 127, so such arguments always give
      // false.
      return (myByte.byteValue() == otherValue);
   } // end public boolean equals(int otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens to short before comparing.
    */
   @Override
   public boolean equals(short otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() == otherValue);
   } // end public boolean equals(short otherValue)

   /**
    * Raises NullValueException if no value is held; both sides are compared as int after widening.
    */
   @Override
   public boolean equals(byte otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() == otherValue);
   } // end public boolean equals(byte otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens to long before comparing.
    */
   @Override
   public boolean equals(long otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() == otherValue);
   } // end public boolean equals(long otherValue)

   /**
    * The byte widens exactly to float, so 5 equals 5.0f but not 5.5f.
    */
   @Override
   public boolean equals(float otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() == otherValue);
   } // end public boolean equals(float otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens exactly to double before
    * comparing.
    */
   @Override
   public boolean equals(double otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() == otherValue);
   } // end public boolean equals(double otherValue)

   // lessThan()
   // We implement the comparison by swapping the operands:
   // this < other exactly when other > this.
   @Override
   public boolean lessThan(DataWrapper otherWrapper)
      throws NullValueException
   {
      // The other wrapper does the typed comparison with this wrapper as its operand, so the
      // reversed operator must be used here.
      return otherWrapper.numericValueGreaterThan(this);
   } // end public boolean lessThan(DataWrapper otherWrapper)

   // Comparison methods with int, short, byte, long, float, double
   @Override
   public boolean lessThan(int otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      // A null value raises NullValueException, not false. The byte widens to int, so -1 < 0
      // holds.
      return (myByte.byteValue() < otherValue);
   } // end public boolean lessThan(int otherValue)

   /**
    * Raises NullValueException if no value is held; both sides are compared as int after widening.
    */
   @Override
   public boolean lessThan(short otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() < otherValue);
   } // end public boolean lessThan(short otherValue)

   /**
    * Raises NullValueException if no value is held; both sides are compared as int after widening.
    */
   @Override
   public boolean lessThan(byte otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() < otherValue);
   } // end public boolean lessThan(byte otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens to long before comparing.
    */
   @Override
   public boolean lessThan(long otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() < otherValue);
   } // end public boolean lessThan(long otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens exactly to float before
    * comparing.
    */
   @Override
   public boolean lessThan(float otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() < otherValue);
   } // end public boolean lessThan(float otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens exactly to double before
    * comparing.
    */
   @Override
   public boolean lessThan(double otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() < otherValue);
   } // end public boolean lessThan(double otherValue)

   // lessThanOrEqualTo()
   // We implement the comparison by swapping the operands:
   // this <= other exactly when other > this or other == this.
   @Override
   public boolean lessThanOrEqualTo(DataWrapper otherWrapper)
      throws NullValueException
   {
      // The equality test runs only when the greater-than test is false. Either call may raise
      // NullValueException on a null operand.
      return otherWrapper.numericValueGreaterThan(this) || otherWrapper.numericValueEquals(this);
   } // end public boolean lessThanOrEqualTo(DataWrapper otherWrapper)

   // Comparison methods with int, short, byte, long, float, double
   @Override
   public boolean lessThanOrEqualTo(int otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      // Raises NullValueException if no value is held; the byte widens to int before comparing.
      return (myByte.byteValue() <= otherValue);
   } // end public boolean lessThanOrEqualTo(int otherValue)

   /**
    * Raises NullValueException if no value is held; both sides are compared as int after widening.
    */
   @Override
   public boolean lessThanOrEqualTo(short otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() <= otherValue);
   } // end public boolean lessThanOrEqualTo(short otherValue)

   /**
    * Raises NullValueException if no value is held; both sides are compared as int after widening.
    */
   @Override
   public boolean lessThanOrEqualTo(byte otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() <= otherValue);
   } // end public boolean lessThanOrEqualTo(byte otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens to long before comparing.
    */
   @Override
   public boolean lessThanOrEqualTo(long otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() <= otherValue);
   } // end public boolean lessThanOrEqualTo(long otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens exactly to float before
    * comparing.
    */
   @Override
   public boolean lessThanOrEqualTo(float otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() <= otherValue);
   } // end public boolean lessThanOrEqualTo(float otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens exactly to double before
    * comparing.
    */
   @Override
   public boolean lessThanOrEqualTo(double otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() <= otherValue);
   } // end public boolean lessThanOrEqualTo(double otherValue)

   // greaterThan()
   // We implement the comparison by swapping the operands:
   // this > other exactly when other < this.
   @Override
   public boolean greaterThan(DataWrapper otherWrapper)
      throws NullValueException
   {
      // The operands are swapped, so this > other is asked as other < this.
      return otherWrapper.numericValueLessThan(this);
   } // end public boolean greaterThan(DataWrapper otherWrapper)

   // Comparison methods with int, short, byte, long, float, double
   @Override
   public boolean greaterThan(int otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      // Raises NullValueException if no value is held; the byte widens to int before comparing.
      return (myByte.byteValue() > otherValue);
   } // end public boolean greaterThan(int otherValue)

   /**
    * Raises NullValueException if no value is held; both sides are compared as int after widening.
    */
   @Override
   public boolean greaterThan(short otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() > otherValue);
   } // end public boolean greaterThan(short otherValue)

   /**
    * Raises NullValueException if no value is held; both sides are compared as int after widening.
    */
   @Override
   public boolean greaterThan(byte otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() > otherValue);
   } // end public boolean greaterThan(byte otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens to long before comparing.
    */
   @Override
   public boolean greaterThan(long otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() > otherValue);
   } // end public boolean greaterThan(long otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens exactly to float before
    * comparing.
    */
   @Override
   public boolean greaterThan(float otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() > otherValue);
   } // end public boolean greaterThan(float otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens exactly to double before
    * comparing.
    */
   @Override
   public boolean greaterThan(double otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() > otherValue);
   } // end public boolean greaterThan(double otherValue)

   // greaterThanOrEqualTo()
   // We implement the comparison by swapping the operands:
   // this >= other exactly when other < this or other == this.
   @Override
   public boolean greaterThanOrEqualTo(DataWrapper otherWrapper)
      throws NullValueException
   {
      // The equality test runs only when the less-than test is false. Either call may raise
      // NullValueException.
      return otherWrapper.numericValueLessThan(this) || otherWrapper.numericValueEquals(this);
   } // end public boolean greaterThanOrEqualTo(DataWrapper otherWrapper)

   // Comparison methods with int, short, byte, long, float, double
   @Override
   public boolean greaterThanOrEqualTo(int otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      // Raises NullValueException if no value is held; the byte widens to int before comparing.
      return (myByte.byteValue() >= otherValue);
   } // end public boolean greaterThanOrEqualTo(int otherValue)

   /**
    * Raises NullValueException if no value is held; both sides are compared as int after widening.
    */
   @Override
   public boolean greaterThanOrEqualTo(short otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() >= otherValue);
   } // end public boolean greaterThanOrEqualTo(short otherValue)

   /**
    * Raises NullValueException if no value is held; both sides are compared as int after widening.
    */
   @Override
   public boolean greaterThanOrEqualTo(byte otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() >= otherValue);
   } // end public boolean greaterThanOrEqualTo(byte otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens to long before comparing.
    */
   @Override
   public boolean greaterThanOrEqualTo(long otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() >= otherValue);
   } // end public boolean greaterThanOrEqualTo(long otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens exactly to float before
    * comparing.
    */
   @Override
   public boolean greaterThanOrEqualTo(float otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() >= otherValue);
   } // end public boolean greaterThanOrEqualTo(float otherValue)

   /**
    * Raises NullValueException if no value is held; the byte widens exactly to double before
    * comparing.
    */
   @Override
   public boolean greaterThanOrEqualTo(double otherValue)
      throws NullValueException
   {
      // Check if myByte is null first, then dereference it if not
      throwNullValueExceptionIfNull(myByte,
                                    myVariableName);
      return (myByte.byteValue() >= otherValue);
   } // end public boolean greaterThanOrEqualTo(double otherValue)
} // end public class DataWrapperByte
