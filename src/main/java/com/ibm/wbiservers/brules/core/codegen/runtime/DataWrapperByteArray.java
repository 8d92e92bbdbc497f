package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;

import commonj.sdo.DataObject;

import java.util.List;
import java.util.Vector;

/**
 * Wrapper for byte[] values. Besides byte arrays, it accepts String values holding hexadecimal
 * text, two characters per byte.
 */
public class DataWrapperByteArray
   extends DataWrapper
{
   public static final String COPYRIGHT =
      "Copyright IBM Corporation 2006, 2007.";

   // The byte[] that my wrapper wraps
   private byte[] myValue = null;

   // Constructor
   public DataWrapperByteArray(byte[] value,
                               String variableName,
                               GeneratedRuleLogic ruleLogicInstance)
   {

      // Call the super with the base type
      super(variableName, Type.BYTE_ARRAY_TYPE, ruleLogicInstance);

      // Save the data object value that we are wrapping
      myValue = value;
   }

   //***************************************************
   // Constructor for an anonymous variable
   //
   // No rule logic instance is passed, so no field
   // table refresh happens on assignment. All other
   // method implementations are the same.
   //***************************************************
   public DataWrapperByteArray(byte[] value,
                               String variableName)
   {

      // Call the super with the base type
      super(variableName, Type.BYTE_ARRAY_TYPE);

      // Save the data object value that we are wrapping
      myValue = value;
   }

   /**
    * The array is returned without copying, so changes to it by the caller change this wrapper's
    * value.
    */
   @Override
   public byte[] getByteArray()
   {
      return myValue;
   } // end getByteArray

   /**
    * Raises NullValueException when no array is held; otherwise returns the same array without
    * copying.
    */
   @Override
   public byte[] getByteArrayNotNull()
   {
      // Check for a null value first before dereferencing myValue
      throwNullValueExceptionIfNull(myValue,
                                    myVariableName);

      return myValue;
   } // end getByteArrayNotNull

   // Get the value of this typed data as a List
   // of java.lang objects
   @Override
   public List<Byte> getList()
   {
      // A null array gives a null list, not an empty one. An empty array gives an empty list.
      if (myValue == null)
         return null;

      // The capacity is set to the array length, so filling the list does not need to grow it.
      List<Byte> result = new Vector<Byte>(myValue.length);
      for (int i = 0; i < myValue.length; i++)
      {
         // Elements are added in array order as Byte objects, so {1, -2} becomes [1, -2].
         result.add(i,
                    new Byte(myValue[i]));
      }

      return result;
   } // end getList

   // Get the value of this typed data as a List
   // of java.lang objects, but never return null
   @Override
   public List<Byte> getListNotNull()
   {
      // Check for a null value first before dereferencing myValue
      throwNullValueExceptionIfNull(myValue,
                                    myVariableName);

      // The check above guarantees getList sees a non-null array, so a non-null list is returned.
      return getList();
   } // end getListNotNull

   // On a Java implementation, just get an Object suitable for calling
   // a Java method
   @Override
   public Object getJavaObject()
   {
      // Return the byte[] object
      return myValue;
   } // end getJavaObject

   /**
    * Raises NullValueException when no array is held; otherwise returns the same array without
    * copying.
    */
   @Override
   public Object getJavaObjectNotNull()
   {
      // Check for a null value first before dereferencing myValue
      throwNullValueExceptionIfNull(myValue,
                                    myVariableName);

      // Return the byte[] object
      return myValue;
   } // end getJavaObjectNotNull

   @Override
   public boolean isNullValue()
   {
      // Null is the only empty state; a zero-length array is a value, not null.
      if (myValue == null)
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
      // A String wrapper holds a hexadecimal string that must be converted;
      // treat anything else as a byteArray
      if (wrapper instanceof DataWrapperString)
         myValue = toByteArray(wrapper.getString());
      else
         myValue = wrapper.getByteArray();

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end set

   // Set from a byte[]
   @Override
   public void set(byte[] newValue)
   {
      // The caller's array is kept without copying, so later changes to it show through this
      // wrapper.
      myValue = newValue;

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end public void set(byte[] newValue)

   /**
    * A non-byte[] argument raises ClassCastException; a null argument clears the value.
    */
   public void set(Object newValue)
   {
      set((byte[])newValue);
   } // end set(Object)

   /**
    * The string is read as hexadecimal text by toByteArray, not as character bytes.
    */
   @Override
   public void set(String newValue)
   {
      // Transform and set
      myValue = toByteArray(newValue);

      // Refresh the field wrapper table
      if (myRuleLogic != null) myRuleLogic.setField(myVariableName,
                                                    this);
   } // end set(String)

   // Set into a DataObject attribute
   @Override
   public void setIntoDataObjectAttribute(DataObject dataObject,
                                          String attrName,
                                          Type attrType)
   {
      // Only a byte[] attribute takes the array object directly, and a null value is written
      // through as null.
      if (attrType == Type.BYTE_ARRAY_TYPE)
      {
         dataObject.set(attrName,
                        myValue);
      } // end if the attribute type indicates a byte[]

      // Else if, for a Java representation, the attribute type may be Object
      // with an object type of byte[]
      else if (attrType == Type.JAVA_OBJECT_TYPE)
      {
         dataObject.setBytes(attrName,
                             myValue);
      } // end else-if

      // Else if the attribute type is LIST type
      else if (attrType == Type.LIST_TYPE)
      {
         // Store the byte[] as a List of Byte elements
         // Note special handling for null list values needed.

         if (myValue == null)
            dataObject.set(attrName, null);
         else
         {
            // Make sure that the list contains java.lang.Byte objects. If not,
            // then you can't make the assignment, so throw the IncompatibleTypesException
            List existingList = dataObject.getList(attrName);
            // Only the first element of the existing list decides whether it holds Byte objects.
            if ((existingList != null) && !existingList.isEmpty() &&
                !((existingList.get(0)) instanceof Byte))
            {
               throw new IncompatibleTypesException("Tried to assign a value of type byte[] to attribute " +
                                                    attrName +
                                                    " of type " +
                                                    attrType.getName() +
                                                    "; the types are not compatible because the List attribute does not contain Byte objects.");
            } // end test of list element type

            // If we get here, the List is of an acceptable type
            List<Byte> byteList = byteArrayToList(myValue);
            // A new list of Byte objects replaces the attribute value; the existing list is not
            // changed.
            dataObject.set(attrName,
                           byteList);
         } // end else
      } // end else-if

      // Attribute type is an incompatible type: throw IncompatibleTypesException
      else
      {
         throw new IncompatibleTypesException("Tried to assign a value of type byte[] to attribute " +
                                              attrName +
                                              " of type " +
                                              attrType.getName() +
                                              "; the types are not compatible.");
      } // end else
   } // end setIntoDataObjectAttribute

   // Comparison operations
   //
   // equals()
   @Override
   public boolean equals(DataWrapper otherWrapper)
      throws NullValueException
   {
      // If it is null and the otherWrapper is not null, they cannot 
      // be equal.
      if (myValue == null)
      {
         // If the otherWrapper.isNullValue, then they are both null
         // and therefore equal
         if (otherWrapper.isNullValue())
            return true;
         else
            return false;
      } // end myValue==null test

      // Otherwise, the otherWrapper could still be null
      // If it is, then they are not equal
      else
      {
         // Check whether otherWrapper.isNullValue()
         // If it is, then we can't dereference it, but by definition
         // myValue != null, so we know that they're not equal!
         if (otherWrapper.isNullValue())
            return false;

         // Otherwise, otherWrapper is not null, so we can dereference it
         else
         {
            // First check whether it's a String: if it is, we have to
            // compare against its hexadecimal representation
            if (otherWrapper instanceof DataWrapperString)
               return equals(((DataWrapperString)otherWrapper).getString());

            // Otherwise, compare the two byte arrays
            else
            {
               // Need to compare the contents of the two byte[]
               // by iterating over them.
               // But first get the lengths, since they have to match
               // in order to be equal.
               byte[] otherByteArray = otherWrapper.getByteArray();
               // Arrays of different lengths are never equal, so the element loop below stays
               // within both arrays.
               if (myValue.length != otherByteArray.length)
                  return false;
               else
               {
                  boolean result = true;
                  for (int i = 0; i < myValue.length; i++)
                  {
                     // Bytes are compared with their sign, so -1 and 0xFF read as a byte are the
                     // same value.
                     if (myValue[i] != otherByteArray[i])
                     {
                        result = false;
                        break;
                     } // end myValue[i] != otherByteArray[i]
                  } // end for

                  return result;
               } // end length equal
            } // end else
         } // end else
      } // end else (myValue != null)
   } // end equals(DataWrapper)

   /**
    * Compares the array with hexadecimal text, where each pair of characters stands for one byte.
    * Two nulls are equal, and a null never equals a non-null.
    */
   @Override
   public boolean equals(String otherValue)
   {
      if ((myValue == null) ||
          (otherValue == null))
      {
         if ((myValue == null) &&
             (otherValue == null))
            return true;
         else
            return false;
      } // end if one of the values is null but not both

      else
      {
         // They are both non-null at this point; but they could still both be zero-length
         if ((myValue.length == 0) ||
             (otherValue.length() == 0))
         {
            // If both lengths are zero, then they are equal; otherwise the lengths aren't both zero, so they aren't equal
            return ((myValue.length == 0) &&
                    (otherValue.length() == 0));
         } // end length test

         // Otherwise, neither of them has zero length, so we're ready for a real test
         else
         {
            // Validate the otherValue as a valid hexadecimalString
            // and throw an IllegalArgumentException if necessary
            int stringLength = otherValue.length();
            // Each byte needs two hex digits, so an odd length such as "ABC" is rejected with
            // IllegalArgumentException instead of returning false.
            if ((stringLength % 2) != 0) // remainder (modulus) if length is not an even multiple of 2
            {
               throw new IllegalArgumentException("Tried to compare variable " +
                                                  myVariableName +
                                                  " to the hexadecimal value \"" +
                                                  otherValue +
                                                  "\" but the length of the hexadecimal value is not a multiple of 2.");
            } // end remainder test

            // Else, we have a length that is a multiple of 2, so we can continue validating
            // that each character is a valid hexadecimal digit
            for (int i = 0;
                 i < stringLength;
                 i++)
            {
               // Every character is checked before any byte is compared, so invalid text always
               // throws, even when the lengths would not match. Character.digit accepts both
               // upper- and lower-case letters.
               if (Character.digit(otherValue.charAt(i), 16) == -1)
               {
                  throw new IllegalArgumentException("Tried to compare variable " +
                                                     myVariableName +
                                                     " to the hexadecimal value \"" +
                                                     otherValue +
                                                     "\" but " +
                                                     otherValue.charAt(i) +
                                                     " is not a valid hexadecimal digit.");
               } // end character test
            } // end for each character in the string

            // Otherwise, the string is valid, and its length is even: now test for length equality before testing each
            // 2-character hex value against corresponding byte of the array
            if (((stringLength) / 2) != myValue.length)
               return false;

            // Else, the lengths match, so we can step two characters at a time through the otherValue String
            // and compare each 2-character hex value with the myValue byte[]
            int currStringIndex = 0;
            int currArrayIndex = 0;
            boolean result = true;
            while (currStringIndex < stringLength)
            {
               // Each two-character slice is one byte: for "0A1F", index 0 takes "0A" for byte 0
               // and index 2 takes "1F" for byte 1.
               String currByteStr = otherValue.substring(currStringIndex, currStringIndex + 2);
               if (myValue[currArrayIndex] != convertHexStringToByte(currByteStr))
               {
                  result = false;
                  break;
               } // end bytes not equal

               // The string index moves two characters for each array element, so the loop ends
               // when both sources are used up.
               currStringIndex += 2;
               currArrayIndex++;
            } // end while

            return result;
         } // end else
      } // end else (not both null, so we have to do the equality test
   } // end equals(String)

   @Override
   protected boolean stringValueEquals(DataWrapperString stringWrapper)
   {
      // A null array equals only a null string wrapper. Otherwise the hexadecimal comparison
      // applies, including its IllegalArgumentException on invalid text.
      if (myValue == null)
      {
         // If they are both null, return true.
         // otherwise, they are not equal, so return false
         if (stringWrapper.isNullValue())
            return true;
         else
            return false;
      } // end myValue==null test

      else
         return equals(stringWrapper.getString());
   } // end stringValueEquals
} // end class DataWrapperByteArray
