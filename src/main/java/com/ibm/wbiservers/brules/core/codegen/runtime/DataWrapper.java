/*
 * Abstract base for wrappers that let rule logic read, assign, compare and edit values, DataObject
 * attributes and lists through one interface, whatever the underlying Java type. Nearly every
 * typed getter, setter, attribute accessor and list mutator here throws IncorrectTypeException or
 * IncompatibleTypesException, and each public comparison returns false. A subclass therefore
 * overrides only what its type supports. The constructor fixes the variable name, optional field
 * name, Type and optional GeneratedRuleLogic that the messages and helpers read. Protected helpers
 * convert hexadecimal strings, byte arrays and Byte lists, and use ServiceManager-located
 * BOFactory, BOXSDHelper and BOType services to resolve field types and create DataObjects.
 */
package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.IncorrectTypeException;
import com.ibm.wbiservers.brules.core.codegen.exceptions.NullValueException;
import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.bo.BOXSDHelper;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
* This class is used by the WBRules runtime to wrap all Java variables
* from the Rule Template instance in a uniform way that shields the user (i.e., 
* the rule author) from the details of the underlying Java type.<br><br>
* This can potentially add significant overhead but it provides a
* uniform processing for all Rule Template artifacts from nulls to SDO lists to
* Java objects.<br>
* Unless otherwise stated, methods that return a value of a specific type assume
* that the class contains a variable of the required type and will throw
* an IncorrectTypeException if the contained type is not compatible.
*/
public abstract class DataWrapper
   {
   
      public static final String COPYRIGHT = "Copyright Sample Corporation 2006, 2007.";
      
      protected static final String XSD_ANY = "xsd:any";
      protected static final String XSD_ANY_ATTRIBUTE = "@xsd:anyAttribute";
      
      /**
       * myVariableName is placed directly into the set(...) and comparison error messages. A
       * wrapper built with a null name therefore reports "null" as the variable name in those
       * messages rather than failing.
       */
      protected String myVariableName = null;         // May be null if not applicable
      protected String myDataObjectFieldName = null;  // Used when instance of DataWrapper wraps a DataObject 
                                                      // field instead of an actual variable; this is null 
                                                      // if the wrapper is wrapping a variable
      protected Type myType = null;
      /**
       * Optional link to the owning rule logic. intermediateDataObjectsShouldBeCreated is its only
       * reader in this class and treats null as "do not create". The two constructors without a
       * ruleLogicInstance parameter set it to null explicitly.
       */
      protected GeneratedRuleLogic myRuleLogic = null;

      
      //
      // Constructors
      //
      
      protected
      DataWrapper(String variableName, Type type, GeneratedRuleLogic ruleLogicInstance)
         {
         // Wraps a plain variable bound to a rule logic instance. myDataObjectFieldName keeps its
         // null initializer, which is what tells a variable wrapper apart from a field wrapper.
         myVariableName = variableName;
         myType = type;
         myRuleLogic = ruleLogicInstance;
         }
      
      protected
      DataWrapper( String variableName
                 , String dataObjectFieldName
                 , Type type
                 , GeneratedRuleLogic ruleLogicInstance )
         {
         // In the field form, variableName and dataObjectFieldName are stored side by side, so a
         // field wrapper still carries a variable name for the error messages as well as the field
         // it denotes. Neither argument is checked for null here.
         myVariableName = variableName;
         myDataObjectFieldName = dataObjectFieldName;
         myType = type;
         myRuleLogic = ruleLogicInstance;
         }
     
      protected
      DataWrapper(String variableName, Type type)
         {
         // Variant with no rule logic. With myRuleLogic null,
         // intermediateDataObjectsShouldBeCreated answers false for this wrapper.
         myVariableName = variableName;
         myType = type;
         myRuleLogic = null;
         }
      
      protected
      DataWrapper( String variableName
                 , String dataObjectFieldName
                 , Type type )
         {
         // Field form without rule logic. Like the other constructors it stores its arguments
         // unchecked. A null type is accepted here, but getTypeName and every later error message
         // would then throw NullPointerException instead of their intended exception.
         myVariableName = variableName;
         myDataObjectFieldName = dataObjectFieldName;
         myType = type;
         myRuleLogic = null;
         }
   
      //
      // Getters
      //
      
      public
      String getVariableName() { return myVariableName; }
   
      /**
       * Returns the field name the constructor received, and null for wrappers made by the
       * constructors that take no dataObjectFieldName.
       */
      public 
      String getDataObjectFieldName() { return myDataObjectFieldName; }
      
      /**
       * Returns the Type given to the constructor as is. The comparison helpers below call
       * getType().getName() on the other wrapper to build their messages.
       */
      public 
      Type getType() { return myType; }
      
      /**
       * Delegates to myType.getName(), so it throws NullPointerException when the wrapper was
       * constructed with a null type.
       */
      public 
      String getTypeName() { return myType.getName(); }
      
      // Subclasses must override the appropriate get* method, as required.
      
      public 
      Integer getInteger() 
         { 
         // Default for the nullable boxed getter. IncorrectTypeException appears in no throws
         // clause yet is thrown, so by Java's rules it must be unchecked. Generated code calling
         // any getter therefore needs no try block, and a type mismatch surfaces at run time with
         // a message naming whatever myType.getName() returns.
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Integer value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Integer getIntegerNotNull() 
         { 
         // In this class the NotNull variant throws the identical message, so a caller that
         // catches IncorrectTypeException cannot tell which of the two was invoked. Any difference
         // in null handling between the two comes only from an overriding subclass.
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Integer value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      
      public 
      int getPrimitiveInt() 
         throws NullValueException 
         { 
         // The primitive getters declare NullValueException even though this body never throws it.
         // If NullValueException is a checked exception, this declaration is what allows an
         // override to throw it, because Java forbids an override from adding checked exceptions
         // the overridden method does not declare.
         throw new IncorrectTypeException(
            "Tried to get an int value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Float getFloat() 
         { 
         // The Float, Double, Long, Short and Byte getters repeat the Integer pattern exactly:
         // boxed, NotNull and primitive forms. Each throws IncorrectTypeException with a message
         // naming the requested Java type and the actual myType name.
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Float value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Float getFloatNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Float value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      float getPrimitiveFloat() 
         throws NullValueException 
         { 
         // As with the other primitive getters, a caller receives either a float from an override
         // or an exception. No sentinel value is ever returned for a mismatched type.
         throw new IncorrectTypeException(
            "Tried to get a float value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Double getDouble() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Double value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      
      public 
      Double getDoubleNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Double value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      double getPrimitiveDouble() 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a double value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Long getLong() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Long value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Long getLongNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Long value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      long getPrimitiveLong() 
         throws NullValueException 
         { 
         // Like getPrimitiveInt, this declares NullValueException for the benefit of overrides,
         // while the base body throws only IncorrectTypeException.
         throw new IncorrectTypeException(
            "Tried to get a long value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Short getShort() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Short value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Short getShortNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Short value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      
      public 
      short getPrimitiveShort() 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a short value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Byte getByte() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Byte value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Byte getByteNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Byte value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      
      public 
      byte getPrimitiveByte() 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a byte value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Boolean getBoolean() 
         { 
         // The Boolean accessors follow the same three-form pattern. The base attempts no
         // conversion, so unless a subclass overrides getBoolean, asking for a Boolean fails even
         // when the data could be read as a truth value.
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Boolean value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      Boolean getBooleanNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Boolean value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      boolean getPrimitiveBoolean() 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a boolean value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Character getCharacter() 
         { 
         // Character and char getters. The message of getPrimitiveChar says "char value", matching
         // the requested primitive rather than the wrapper class, which helps tell the forms apart
         // in logs.
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Character value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      Character getCharacterNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.Character value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
       
      public 
      char getPrimitiveChar() 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a char value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
       
      public 
      String getString() 
         { 
         // String has only boxed and NotNull forms, since there is no primitive counterpart to
         // offer.
         throw new IncorrectTypeException(
            "Tried to get a String value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      String getStringNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.lang.String value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      BigInteger getBigInteger() 
         { 
         // The BigInteger and BigDecimal getters also come only in boxed and NotNull forms. The
         // base never narrows arbitrary-precision values to primitives.
         throw new IncorrectTypeException(
            "Tried to get a java.math.BigInteger value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      BigInteger getBigIntegerNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.math.BigInteger value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         

      public 
      BigDecimal getBigDecimal() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.math.BigDecimal value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      BigDecimal getBigDecimalNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.math.BigDecimal value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      Date getDate() 
         { 
         // The Date getters follow the same two-form pattern and fail in the same way.
         throw new IncorrectTypeException(
            "Tried to get a java.util.Date value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      Date getDateNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.util.Date value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      DataObject getDataObject() 
         { 
         // Whole-object access to structured data. The attribute getters further below give
         // per-field access without first extracting the DataObject, and, like this method, they
         // throw in the base.
         throw new IncorrectTypeException(
            "Tried to get a commonj.sdo.DataObject value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      DataObject getDataObjectNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a commonj.sdo.DataObject value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      byte[] getByteArray() 
         { 
         // Binary content. The protected helpers byteArrayToList, byteListToArray and toByteArray
         // convert between this byte[] shape, a List of Byte and a hexadecimal string.
         throw new IncorrectTypeException(
            "Tried to get a byte[] value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      byte[] getByteArrayNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a byte[] value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      List getList() 
         { 
         // The return type is a raw java.util.List, so elements are untyped and callers must cast
         // each one themselves.
         throw new IncorrectTypeException(
            "Tried to get a java.util.List value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      List getListNotNull() 
         { 
         throw new IncorrectTypeException(
            "Tried to get a java.util.List value from a DataWrapper but the" 
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
   
      
      /**
       * Catch-all accessor returning Object. In the base it fails the same way as the typed
       * getters, so it offers no way around a type mismatch.
       */
      public 
      Object getJavaObject() { throw new IncorrectTypeException("Tried to get a Java Object value from a DataWrapper but the" + " actual type of the data is " + myType.getName() + "."); }
      
      public 
      Object getJavaObjectNotNull() { throw new IncorrectTypeException("Tried to get a Java Object value from a DataWrapper but the" + " actual type of the data is " + myType.getName() + "."); }
        
      /**
       * One of the few queries here that answers instead of throwing. It returns false unless a
       * subclass overrides it, so it can be called before a typed getter without risking
       * IncorrectTypeException.
       */
      public
      boolean isNullValue() { return false; }


      public 
      DataWrapper getAttributeAsDataWrapper( String attrName
                                           , Type attrType ) 
         throws NullValueException 
         { 
         // Attribute access goes through the wrapper rather than the DataObject. The message
         // reports the wrapper's own myType, not attrType, since what is wrong is the wrapper's
         // contents.
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Object getAttributeAsJavaObject(String attrName) 
         throws NullValueException 
         { 
         // Returns the attribute as an Object. As in every attribute getter, the message is
         // generic ("a DataObject attribute") and leaves out attrName, so the thrown text does not
         // say which attribute was requested.
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Object getAttributeAsJavaObjectNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Integer getIntegerAttribute(String attrName) 
         throws NullValueException 
         { 
         // The typed attribute getters mirror the value getters: boxed, NotNull and primitive
         // forms per numeric type, each taking only the attribute name. All of them declare
         // NullValueException so that overrides may report a null attribute value.
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      
      public 
      Integer getIntegerAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         // In the base, the NotNull attribute forms throw the same generic message as their plain
         // counterparts.
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      int getPrimitiveIntAttribute(String attrName) 
         throws NullValueException 
         { 
         // Primitive attribute forms cannot return null, so an override either yields a value or
         // throws.
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Short getShortAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      Short getShortAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      short getPrimitiveShortAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Byte getByteAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      Byte getByteAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      byte getPrimitiveByteAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Long getLongAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      Long getLongAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      long getPrimitiveLongAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Float getFloatAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      Float getFloatAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         

      public 
      float getPrimitiveFloatAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Double getDoubleAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      Double getDoubleAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
         
      public 
      double getPrimitiveDoubleAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      Boolean getBooleanAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      Boolean getBooleanAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      boolean getPrimitiveBooleanAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      String getStringAttribute(String attrName) 
         throws NullValueException 
         { 
         // String attribute access has boxed and NotNull forms only, like getString.
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      String getStringAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
      public 
      BigInteger getBigIntegerAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      BigInteger getBigIntegerAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         

      public 
      BigDecimal getBigDecimalAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      BigDecimal getBigDecimalAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
         
         

      public 
      Date getDateAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      Date getDateAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      byte[] getByteArrayAttribute(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
      public 
      byte[] getByteArrayAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      List getListAttribute(String attrName) 
         throws NullValueException 
         { 
         // The List attribute getters return a raw List, with the same untyped-element caveat as
         // getList.
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
                  
      public 
      List getListAttributeNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }

      public 
      DataObject getAttributeAsDataObject(String attrName) 
         throws NullValueException 
         { 
         // Returns the nested DataObject itself, whereas getAttributeAsDataWrapper returns a
         // wrapper around the attribute.
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
              
      public 
      DataObject getAttributeAsDataObjectNotNull(String attrName) 
         throws NullValueException 
         { 
         throw new IncorrectTypeException(
            "Tried to get a DataObject attribute from a DataWrapper but the"
          + " actual type of the data is " + myType.getName() + "."
          );
         }
        
      //
      // Lists
      //
        
    	public 
    	DataWrapper getListElementAsDataWrapper(int index) throws NullValueException {
         // The base throws because this wrapper holds no list. The declared NullValueException
         // leaves room for an override to report a null element or list.
         throw new IncorrectTypeException(
            "Tried to get a List element from a DataWrapper but the DataWrapper does " +
            		"not contain a List." +
            		"  Tthe actual type of the data is " + myType.getName() + "."
          );
    	}

    	public
    	boolean addListElement(Object element) {
    	  // Signature mirrors java.util.List.add(Object) and its boolean result. In the base the
    	  // call throws before any list is touched.
    	  throw new IncorrectTypeException(
    	    "Tried to add a List element to a DataWrapper but the DataWrapper does " +
    	    "not contain a List." +
    	    "  Tthe actual type of the data is " + myType.getName() + "."
    	  );
    	}
     
    	public
    	void addListElement(int index, Object element) {
  	    // Mirrors List.add(int, Object) and its void result.
  	    throw new IncorrectTypeException(
  	      "Tried to add a List element to a DataWrapper but the DataWrapper does " +
  	      "not contain a List." +
  	      "  Tthe actual type of the data is " + myType.getName() + "."
  	    );
    	}
     
    	public
    	Object setListElement(int index, Object element) {
  	    // Mirrors List.set(int, Object), whose result is the element previously held at that
  	    // index.
  	    throw new IncorrectTypeException(
  	      "Tried to set a List element in a DataWrapper but the DataWrapper does " +
  	      "not contain a List." +
  	      "  Tthe actual type of the data is " + myType.getName() + "."
  	    );
    	}
     
    	public
    	boolean addAllListElements(Collection c) {
    	  // Mirrors List.addAll(Collection).
    	  throw new IncorrectTypeException(
    	    "Tried to add List elements to a DataWrapper but the DataWrapper does " +
    	    "not contain a List." +
    	    "  Tthe actual type of the data is " + myType.getName() + "."
    	  );
    	}
     
    	public
    	boolean addAllListElements(Collection c, Type typeOfTargetListElements) {
    	  // The extra Type argument describes the element type of the target list. The base
    	  // rejects the call regardless of its value.
    	  throw new IncorrectTypeException(
    	    "Tried to add List elements to a DataWrapper but the DataWrapper does " +
    	    "not contain a List." +
    	    "  Tthe actual type of the data is " + myType.getName() + "."
    	  );
    	}

    	public
    	boolean addAllListElements(int index, Collection c) {
    	  // Index-taking form, mirroring List.addAll(int, Collection).
    	  throw new IncorrectTypeException(
    	    "Tried to add List elements to a DataWrapper but the DataWrapper does " +
    	    "not contain a List." +
    	    "  Tthe actual type of the data is " + myType.getName() + "."
    	  );
    	}
    	
    	public
    	boolean addAllListElements(int index, Collection c, Type typeOfTargetListElements) {
    	  // Index-taking form with the target element Type. It is rejected the same way as the
    	  // others.
    	  throw new IncorrectTypeException(
    	    "Tried to add List elements to a DataWrapper but the DataWrapper does " +
    	    "not contain a List." +
    	    "  Tthe actual type of the data is " + myType.getName() + "."
    	  );
    	}

       //
       // Setters
       //
      
      public 
      void set(DataWrapper wrapper) {}
      
      // Subclasses override the set(* newValue) methods of
      // their own type as well as for any type to which the actual 
      // type is assignable.
      
      //
      // Setters for Primitives' Wrapper Classes
      //
      
      public 
      void set(Integer newValue) 
         {
         // Setters are overloads chosen at compile time by the argument's static type. A generated
         // call passing an Integer variable binds here, not to set(int), so a subclass that
         // accepts both boxed and primitive values must override each form.
         // IncompatibleTypesException is thrown without a throws clause, so, like
         // IncorrectTypeException, it must be unchecked.
         throw new IncompatibleTypesException(
            "Tried to assign an Integer value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }
      
      public 
      void set(int newValue) 
         {
         // Overload resolution prefers exact primitive matches before any widening or boxing.
         // set(5) reaches this method, while an argument typed byte reaches set(byte) rather than
         // widening to set(int), because an exact match exists.
         throw new IncompatibleTypesException(
            "Tried to assign an int value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(Short newValue) 
         {
         throw new IncompatibleTypesException(
            "Tried to assign an Short value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }
      
      public 
      void set(short newValue) 
         {
         throw new IncompatibleTypesException(
            "Tried to assign an short value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(Byte newValue) 
         {
         throw new IncompatibleTypesException(
            "Tried to assign a Byte value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }
      
      public 
      void set(byte newValue) 
         {
         throw new IncompatibleTypesException(
            "Tried to assign a byte value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(Long newValue) 
         {
         // A Long object binds here. An Integer object never reaches set(Long): it matches
         // set(Integer) exactly, and boxing never converts between wrapper classes.
         throw new IncompatibleTypesException(
            "Tried to assign a Long value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }
      
      public 
      void set(long newValue) 
         {
         // An int argument never reaches this form while set(int) exists. A value typed long, such
         // as 5L, does, and the base rejects it whatever its magnitude.
         throw new IncompatibleTypesException(
            "Tried to assign a long value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(Float newValue) 
         {
         throw new IncompatibleTypesException(
            "Tried to assign a Float value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }
      
      public 
      void set(float newValue) 
         {
         // A literal such as 1.5 is a double and binds to set(double). Only an argument typed
         // float, such as 1.5f, arrives here.
         throw new IncompatibleTypesException(
            "Tried to assign a float value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(Double newValue) 
         {
         // A Double object binds here. A Float object binds to set(Float) as an exact match rather
         // than unboxing and widening to set(double).
         throw new IncompatibleTypesException(
            "Tried to assign a Double value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }
      
      public 
      void set(double newValue) 
         {
         throw new IncompatibleTypesException(
            "Tried to assign a double value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(Boolean newValue) 
         {
         // The Boolean and boolean forms are separate overloads, just like the numeric pairs, and
         // a subclass must override both to accept both.
         throw new IncompatibleTypesException(
            "Tried to assign a Boolean value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }
      
      public 
      void set(boolean newValue) 
         {
         throw new IncompatibleTypesException(
            "Tried to assign a boolean value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(Character newValue) 
         {
         throw new IncompatibleTypesException(
            "Tried to assign a Character value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }
      
      public 
      void set(char newValue) 
         {
         // A char argument binds here exactly rather than widening to set(int). A subclass that
         // overrides only set(int) therefore still rejects chars through this method.
         throw new IncompatibleTypesException(
            "Tried to assign a char value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      //
      // Setters for Non-Primitive Classes
      //
      
      public 
      void set(String newValue) 
         {
         // Many reference-type overloads exist, including String, BigInteger, Date, List,
         // DataObject and the boxed types. A call passing a bare null literal is therefore
         // ambiguous and does not compile; generated code must pass a typed variable or a cast.
         throw new IncompatibleTypesException(
            "Tried to assign a java.lang.String value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(BigInteger newValue) 
         {
         // BigInteger and BigDecimal are distinct overloads. Neither accepts the other, and
         // primitive arguments bind to their own forms, never to these.
         throw new IncompatibleTypesException(
            "Tried to assign a java.math.BigInteger value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(BigDecimal newValue) 
         {
         throw new IncompatibleTypesException(
            "Tried to assign a java.math.BigDecimal value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(Date newValue) 
         {
         // Subclasses of java.util.Date, such as java.sql.Timestamp, also bind here as the most
         // specific applicable overload.
         throw new IncompatibleTypesException(
            "Tried to assign a java.util.Date value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(byte[] newValue) 
         {
         // byte[] values are assigned as arrays. Converting to or from a List of Byte is left to
         // the protected helpers further down.
         throw new IncompatibleTypesException(
            "Tried to assign a byte[] value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      
      public 
      void set(List newValue) 
         {
         // Raw List parameter, so element types are not checked by this signature.
         throw new IncompatibleTypesException(
            "Tried to assign a java.util.List value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      public 
      void set(DataObject newValue) 
         {
         // DataObject assignment. The message uses the fully qualified commonj.sdo name.
         throw new IncompatibleTypesException(
            "Tried to assign a commonj.sdo.DataObject value to " + myVariableName 
          + " which is of type " + myType.getName() 
          + "; the types are not compatible."
          );
         }

      //
      // Setters for DataObject Attributes
      //
      
      public 
      void setAttribute( String attrName
                       , DataWrapper newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      /**
       * Attribute setters are overloaded like set, and their message is fixed, naming neither
       * attrName nor either type. A char argument has no overload of its own and widens to this
       * int form, so setAttribute("code", 'A', t) would reach an int override with the value 65.
       */
      public 
      void setAttribute( String attrName
                       , int newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      /**
       * Boxed Integer form. Passing an int selects the primitive overload above, never this one.
       */
      public 
      void setAttribute( String attrName
                       , Integer newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , short newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , Short newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , byte newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , Byte newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      /**
       * long arguments bind here. An int argument binds to the int form, since that is an exact
       * primitive match.
       */
      public 
      void setAttribute( String attrName
                       , long newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , Long newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      /**
       * A float argument binds to the float form below because exact matches are preferred, so
       * only values typed double arrive here.
       */
      public 
      void setAttribute( String attrName
                       , double newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , Double newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , float newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , Float newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      /**
       * boolean cannot widen to any numeric type, so boolean arguments reach only this overload or
       * its boxed Boolean partner.
       */
      public 
      void setAttribute( String attrName
                       , boolean newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , Boolean newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      /**
       * String form. Like the other reference-type overloads it must be selected by a typed
       * argument, since a bare null would be ambiguous.
       */
      public 
      void setAttribute( String attrName
                       , String newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      /**
       * Object catches reference types that have no overload of their own. For example, a
       * Character object binds here, because phase-one overload resolution finds Object applicable
       * before any unboxing is considered.
       */
      public 
      void setAttribute( String attrName
                       , Object newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      /**
       * A BigInteger never unboxes, so it binds only here, or to the Object form when passed
       * through a variable typed Object.
       */
      public 
      void setAttribute( String attrName
                       , BigInteger newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , BigDecimal newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , Date newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      /**
       * Selected for arrays of byte only. Other array types fall through to the Object form.
       */
      public 
      void setAttribute( String attrName
                       , byte[] newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      public 
      void setAttribute( String attrName
                       , List newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
         
      /**
       * DataObject form. An argument whose static type is only Object still binds to the Object
       * overload, even if it holds a DataObject at run time.
       */
      public 
      void setAttribute( String attrName
                       , DataObject newValue
                       , Type attrType ) 
         { throw new IncorrectTypeException("Tried to set a DataObject attribute on a DataWrapper that does not contain a DataObject."); }
      
      
      /**
       * The base version rejects the call. Unlike the setAttribute messages, its message names the
       * wrapper's myType.
       */
      public 
      void setIntoDataObjectAttribute( DataObject dataObject
                                     , String attrName
                                     , Type attrType ) 
         { throw new IncorrectTypeException("Attempted to call setIntoDataObjectAttribute method on a DataWrapper that does not support this method.  DataWrapper contains data of type " + myType.getName()); }
      
      
      // 
      // Equality Operators
      //

      // Subclasses must override the generic equality operators, and use
      // the typed equality operators, as required.
      //
      
      public 
      boolean equals(DataWrapper otherWrapper) 
         throws NullValueException 
         { return false; }
      
      /**
       * These typed equals methods take different parameter types from Object.equals(Object), so
       * they overload it rather than override it. Collections, hash lookups and anything else
       * calling equals(Object) never reach them, and hashCode is unaffected. In the base each
       * answers false rather than throwing.
       */
      public 
      boolean equals(int otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean equals(short otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean equals(byte otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean equals(long otherValue) 
         throws NullValueException 
         { return false; }
      
      /**
       * A float argument binds here rather than widening to equals(double).
       */
      public 
      boolean equals(float otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean equals(double otherValue) 
         throws NullValueException 
         { return false; }

      public 
      boolean equals(boolean otherValue) 
         throws NullValueException 
         { return false; }

      /**
       * A char argument binds here exactly, not to equals(int).
       */
      public 
      boolean equals(char otherValue) 
         throws NullValueException 
         { return false; }

      /**
       * The String, BigInteger and BigDecimal forms omit the NullValueException clause that the
       * primitive forms declare, so if that exception is checked, their overrides cannot throw it.
       */
      public 
      boolean equals(String otherValue) 
         { return false; }

      public 
      boolean equals(BigInteger otherValue) 
         { return false; }

      public 
      boolean equals(BigDecimal otherValue) 
         { return false; }

      /**
       * Typed helpers are selected by the argument's static type. A caller holding a
       * DataWrapperInteger reference binds here at compile time, while one holding only a
       * DataWrapper cannot reach these at all. The message dereferences otherWrapper, so a null
       * argument yields NullPointerException instead of IncompatibleTypesException.
       */
      protected 
      boolean numericValueEquals(DataWrapperInteger otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueEquals(DataWrapperPrimitiveInt otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
          
      /**
       * Each boxed and primitive numeric wrapper has its own overload, so a subclass comparing
       * numbers must override every pairing it supports. Any pairing it leaves alone keeps
       * throwing.
       */
      protected 
      boolean numericValueEquals(DataWrapperByte otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
          
      protected 
      boolean numericValueEquals(DataWrapperPrimitiveByte otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
          
      protected 
      boolean numericValueEquals(DataWrapperDouble otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueEquals(DataWrapperPrimitiveDouble otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueEquals(DataWrapperFloat otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueEquals(DataWrapperPrimitiveFloat otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueEquals(DataWrapperShort otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueEquals(DataWrapperPrimitiveShort otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueEquals(DataWrapperLong otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      protected 
      boolean numericValueEquals(DataWrapperPrimitiveLong otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      /**
       * String comparison helper. Unlike the numeric ones, it declares no NullValueException.
       */
      protected 
      boolean stringValueEquals(DataWrapperString otherWrapper) 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      /**
       * Date comparison helper, also declaring no NullValueException.
       */
      protected 
      boolean dateValueEquals(DataWrapperDate otherWrapper) 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      /**
       * Boolean and primitive boolean each get an overload, as with the numbers.
       */
      protected 
      boolean booleanValueEquals(DataWrapperBoolean otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
      
      protected 
      boolean booleanValueEquals(DataWrapperPrimitiveBoolean otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      /**
       * The Character helpers also come in boxed and primitive forms.
       */
      protected 
      boolean characterValueEquals(DataWrapperCharacter otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
      
      protected 
      boolean characterValueEquals(DataWrapperPrimitiveChar otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      /**
       * DataObject comparison helper, with the same message shape as the others.
       */
      protected 
      boolean dataObjectValueEquals(DataWrapperDataObject otherWrapper) 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      //
      // Relational Operators
      //
      
      // Subclasses must override the generic relational operators, and use
      // the typed relational operators, as required.
      //

      public 
      boolean lessThan(DataWrapper otherWrapper) 
         throws NullValueException 
         { return false; }
      
      /**
       * The relational defaults return false. In the base, lessThan and greaterThanOrEqualTo both
       * report false for the same pair, so one cannot be derived by negating the other unless a
       * subclass overrides them.
       */
      public 
      boolean lessThan(int otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThan(short otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThan(byte otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThan(long otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThan(float otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThan(double otherValue) 
         throws NullValueException 
         { return false; }

      /**
       * There are relational overloads for char but none for boolean or String, so those types
       * cannot be ordered through these methods.
       */
      public 
      boolean lessThan(char otherValue) 
         throws NullValueException 
         { return false; }

          
      /**
       * As with the equality helpers, the numericValueLessThan overloads are bound by the
       * argument's static type. They throw with both variable names and both type names in the
       * message.
       */
      protected 
      boolean numericValueLessThan(DataWrapperInteger otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueLessThan(DataWrapperPrimitiveInt otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
          
      protected 
      boolean numericValueLessThan(DataWrapperByte otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
          
      protected 
      boolean numericValueLessThan(DataWrapperPrimitiveByte otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
          
      protected 
      boolean numericValueLessThan(DataWrapperDouble otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueLessThan(DataWrapperPrimitiveDouble otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueLessThan(DataWrapperFloat otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueLessThan(DataWrapperPrimitiveFloat otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueLessThan(DataWrapperShort otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueLessThan(DataWrapperPrimitiveShort otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueLessThan(DataWrapperLong otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      protected 
      boolean numericValueLessThan(DataWrapperPrimitiveLong otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      /**
       * Character ordering helpers for the boxed and primitive forms.
       */
      protected 
      boolean characterValueLessThan(DataWrapperCharacter otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
      
      protected 
      boolean characterValueLessThan(DataWrapperPrimitiveChar otherWrapper) 
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }


      /**
       * lessThanOrEqualTo defaults to false for every argument type, including when the values
       * would be equal.
       */
      public 
      boolean lessThanOrEqualTo(DataWrapper otherWrapper) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThanOrEqualTo(int otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThanOrEqualTo(short otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThanOrEqualTo(byte otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThanOrEqualTo(long otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThanOrEqualTo(float otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThanOrEqualTo(double otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean lessThanOrEqualTo(char otherValue) 
         throws NullValueException 
         { return false; }
      
      
      /**
       * greaterThan also defaults to false for each argument type.
       */
      public 
      boolean greaterThan(DataWrapper otherWrapper) 
         throws NullValueException 
         { return false; }
      
      /**
       * int arguments bind here. A short or byte argument binds to its own exact overload rather
       * than widening to int.
       */
      public 
      boolean greaterThan(int otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThan(short otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThan(byte otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThan(long otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThan(float otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThan(double otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThan(char otherValue) 
         throws NullValueException 
         { return false; }

          
      /**
       * Mirror of the numericValueLessThan set for the greater-than direction, with the same
       * message and static-binding rules.
       */
      protected 
      boolean numericValueGreaterThan(DataWrapperInteger otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueGreaterThan(DataWrapperPrimitiveInt otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
          
      protected 
      boolean numericValueGreaterThan(DataWrapperByte otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
          
      protected 
      boolean numericValueGreaterThan(DataWrapperPrimitiveByte otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
          
      protected 
      boolean numericValueGreaterThan(DataWrapperDouble otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueGreaterThan(DataWrapperPrimitiveDouble otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueGreaterThan(DataWrapperFloat otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueGreaterThan(DataWrapperPrimitiveFloat otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueGreaterThan(DataWrapperShort otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueGreaterThan(DataWrapperPrimitiveShort otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
            
      protected 
      boolean numericValueGreaterThan(DataWrapperLong otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      protected 
      boolean numericValueGreaterThan(DataWrapperPrimitiveLong otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      protected 
      boolean characterValueGreaterThan(DataWrapperCharacter otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }
      
      protected 
      boolean characterValueGreaterThan(DataWrapperPrimitiveChar otherWrapper)
         throws NullValueException 
         { throw new IncompatibleTypesException("Tried to compare variable " + myVariableName + " of type " + myType.getName() + " to variable " + otherWrapper.getVariableName() + " of type " + otherWrapper.getType().getName() + "; the types are not compatible."); }

      
      /**
       * greaterThanOrEqualTo defaults to false, like the other relational operators.
       */
      public 
      boolean greaterThanOrEqualTo(DataWrapper otherWrapper) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThanOrEqualTo(int otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThanOrEqualTo(short otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThanOrEqualTo(byte otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThanOrEqualTo(long otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThanOrEqualTo(float otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThanOrEqualTo(double otherValue) 
         throws NullValueException 
         { return false; }
      
      public 
      boolean greaterThanOrEqualTo(char otherValue) 
         throws NullValueException 
         { return false; }



      //
      // Helpers
      //

      protected 
      void throwNullValueExceptionIfNull( Object object
                                        , String variableName ) 
         throws NullValueException 
         { if (object == null) throw new NullValueException("Value of variable " + variableName + " is null."); }

      
      
      /**
       * Boxes each byte into a Vector sized to the array, keeping order and sign. A null array
       * throws NullPointerException at byteArray.length. Example: {10, -1} becomes [10, -1].
       */
      protected 
      List byteArrayToList(byte[] byteArray) 
         {
         List<Byte> result = new Vector<Byte>(byteArray.length);
         for (int i = 0; i < byteArray.length; i++) 
            {
            Byte nextByte = new Byte(byteArray[i]);
            // Inserting at index i appends, since i always equals the list's current size at this
            // point.
            result.add(i, nextByte);
            }
         return result;
         }


      
      protected 
      byte[] byteListToArray(List byteList) 
         {
         // The list's size fixes the array length. Every element must be a Byte: any other type
         // fails the cast with ClassCastException, and a null element throws NullPointerException
         // on byteValue().
         byte[] result = new byte[byteList.size()];
         for (int i = 0; i < byteList.size(); i++) 
            {
            result[i] = ((Byte)byteList.get(i)).byteValue();
            }
         return result;
         }


      
      /**
       * Parses a two-character hex pair into a signed byte. Integer.decode reads the prefixed text
       * as an int from 0 to 255, and values above 127 are shifted down by 256 into Java's signed
       * byte range. Example: "7F" gives 127 unchanged, "80" gives 128 - 256 = -128, and "FF" gives
       * 255 - 256 = -1.
       */
      protected 
      byte convertHexStringToByte(String str) 
         {
         // The "0x" prefix makes Integer.decode treat the text as base 16. Without it, "10" would
         // decode as decimal ten instead of sixteen.
         String byteStr = "0x" + str;
         // Integer (32-bit signed two's complement)
         int i = Integer.decode(byteStr).intValue();
         if (i > 127) {
            i = i - 256;
         }
         // After the adjustment, i lies between -128 and 127, so byteValue() returns it unchanged.
         return (new Integer(i)).byteValue();
         }


      
      /**
       * Converts a whole hex string to bytes two characters at a time. Null returns null, but an
       * empty string is rejected by checkHexString with IllegalArgumentException rather than
       * yielding an empty array. Example: "0AFF" gives the two bytes {10, -1}.
       */
      protected 
      byte[] toByteArray(String str) 
         {
         if (str == null) return null;
         // Validation runs before allocation. Without it, an odd length would make
         // substring(currStringIndex, currStringIndex + 2) run past the end on the last character.
         checkHexString(str);

         int stringLength = str.length();
         // The array is exactly half the string length; checkHexString has already ensured the
         // length is even and positive.
         byte[] result = new byte[stringLength / 2];

         int currArrayIndex = 0;
         for (int currStringIndex = 0; currStringIndex < stringLength; currStringIndex+=2) 
            {
            // Each pair is decoded independently, so byte order in the result follows the text
            // from left to right.
            result[currArrayIndex] = convertHexStringToByte(str.substring(currStringIndex, currStringIndex + 2));
            currArrayIndex++;
            }
         return result;
         }


      
      /**
       * Same parsing as toByteArray, but the result is a Vector of Byte for callers that hold
       * binary data as a List. null yields null, and "" throws.
       */
      protected 
      List toListOfBytes(String str) 
         {
         if (str == null) return null;
         checkHexString(str);

         int stringLength = str.length();
         List<Byte> result = new Vector<Byte>(stringLength / 2);

         int currListIndex = 0;
         for (int currStringIndex = 0; currStringIndex < stringLength; currStringIndex+=2) 
            {                                                                                        
            Byte byteToAdd = new Byte(convertHexStringToByte(str.substring(currStringIndex, currStringIndex + 2)));
            // currListIndex always equals the list's size here, so the insertion appends.
            result.add(currListIndex, byteToAdd);
            currListIndex++;
            }
         return result;
         }
      
      
      /**
       * Enforces the hex parsers' preconditions in this order: non-empty, even length, and only
       * hexadecimal digits. So "ABC" is reported for its odd length before its characters are
       * examined, and "0G" is reported for 'G'. Upper- and lower-case digits are both accepted.
       */
      private
      void checkHexString(String str)
         {
         int stringLength = str.length();
         if (stringLength == 0)
            {
            throw new IllegalArgumentException("Tried to convert the hexadecimal value \"" + str + "\" to bytes but the length of the hexadecimal value is 0.");
            }
         else if ((stringLength % 2) != 0)
            {
            throw new IllegalArgumentException("Tried to convert the hexadecimal value \"" + str + "\" to bytes but the length of the hexadecimal value is not a multiple of 2.");
            }
         // Make sure the string consists of valid hexadecimal characters.
         for (int i = 0; i < stringLength; i++)
            {
            // Character.digit returns -1 for any character that is not a digit in the given radix.
            // The loop stops at the first such character and names it in the message.
            if (Character.digit(str.charAt(i), 16) == -1) // radix = 16 => hexadecimal
               {
               throw new IllegalArgumentException("Tried to convert the hexadecimal value \"" + str + "\" to bytes but '" + str.charAt(i) + "' is not a valid hexadecimal digit.");
               }
            }
         }
      

      //
      // Naming/Type Resolution Methods for Intermediate Data
      //

      // Tells whether intermediate DataObjects should be created while
      // dereferencing a path; false when no rule logic instance is set.
      //
      protected 
      boolean intermediateDataObjectsShouldBeCreated() 
         {
         if (myRuleLogic != null) 
            {
            // The answer is read from the rule logic on every call rather than cached, so it
            // reflects whatever that instance reports at the time.
            return myRuleLogic.intermediateDataObjectsShouldBeCreated();
            } 
         else 
            {
            return false;
            }
         }
      
      
      //
      // For these methods, the containingDataObject MUST be non-null.
      //
      
      
      protected 
      commonj.sdo.Type findTypeForContainedField( DataObject containingDataObject
                                                , String fieldName ) 
         {
         // Looks up the SDO type of a named element or attribute. A leading "@" selects attributes
         // and is stripped before matching, so "@currency" matches an attribute named currency and
         // never an element of that name. Other names match elements only. Returns null when no
         // property of the right kind has that name.
         commonj.sdo.Type containingType = containingDataObject.getType();
         Property prop = null;
         // The BOXSDHelper service is located anew on each call. It is what tells XSD elements
         // from attributes among the SDO properties.
         BOXSDHelper boXsdHelper = (BOXSDHelper) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOXSDHelper");
         Iterator props = containingType.getProperties().iterator();
         boolean found = false;
         
         // A null fieldName throws NullPointerException here.
         if ( fieldName.startsWith("@") == false )
            {
            // The requested property is an element.
            while ( props.hasNext() )
               {
               prop = (Property) props.next();
               if ( boXsdHelper.isElement(prop) == true )
                  {
                  // Name comparison is exact and case-sensitive. The first matching property in
                  // getProperties order wins, so a later duplicate is never seen.
                  if ( prop.getName().equals( fieldName) == true )
                     {
                     found = true;
                     break;
                     }
                  }
               }
            }
         else // requested property is an attribute
            {
            // The next line removes the "@" prefix.
            String attrNameToLookFor = fieldName.substring(1);
            while ( props.hasNext() )
               {
               prop = (Property) props.next();
               if ( boXsdHelper.isAttribute(prop) == true )
                  {
                  if ( prop.getName().equals( attrNameToLookFor) == true )
                     {
                     found = true;
                     break;
                     }
                  }
               }
            } 
         
         // The found flag is needed because prop still holds the last property visited when the
         // loop ends without a match. Returning prop.getType() unguarded would give an unrelated
         // type, or throw when the type has no properties and prop is still null.
         return (found)?(prop.getType()):(null);
         }
      
      
      protected 
      DataObject createDataObject(commonj.sdo.Type type) 
         {
         // Creates a DataObject of an already resolved SDO type through the BOFactory service,
         // which is located on each call.
         BOFactory boFactory = (BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory");
         return boFactory.createByType(type);
         }
      
      
      protected 
      DataObject createDataObject(String typeNamespace, String typeName) 
         {
         // Uses the same factory, but addresses the type by namespace and name instead of a Type
         // object.
         BOFactory boFactory = (BOFactory) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOFactory");
         return boFactory.create(typeNamespace, typeName);
         }
      
      protected 
      boolean isComplexType(commonj.sdo.Type type) 
         {
         // Decides whether a type is treated as structured. Only containment types qualify, and
         // two general-purpose containment types are excluded: XML Schema anyType and the SDO
         // Object type. Any type that is not a containment type falls through to false at the end.
         BOType boType = (BOType) ServiceManager.INSTANCE.locateService("com/ibm/websphere/bo/BOType");
         
         if ( boType.isContainmentType(type)  == true  )
            {
            // Both the URI and the name must match for the exclusion. A containment type named
            // anyType in another namespace still counts as complex.
            if ( ( type.getURI().equals("http://www.w3.org/2001/XMLSchema") &&
                   type.getName().equals("anyType") ) ||
                 ( type.getURI().equals("commonj.sdo") &&
                   type.getName().equals("Object") )
               )
               {
               return false;
               }
            else
               {
               return true;
               }
            }
         
         return false;
         }

  
	/**
	 * The list queries from here on answer rather than throw in the base. containsAll, contains,
	 * remove, removeAll and retainAll return false, and the index lookups return -1. This differs
	 * from the list mutators above, which throw IncorrectTypeException.
	 */
	public 
	boolean containsAll(Collection c) {
	    return false;
	}

    /**
     * The Type argument describes the element type of the target list. The base result is false
     * regardless of its value.
     */
    public
    boolean containsAll(Collection c, Type typeOfTargetListElements) {
        return false;
    }

    public 
	boolean contains(Object o) {
	    return false;
	}

    /**
     * -1 follows the java.util.List convention for an element that is not found.
     */
    public 	
    int indexOf(Object o) {
        return -1;
    }

    /**
     * Same not-found result as indexOf.
     */
    public
    int lastIndexOf(Object object) {
        return -1;
    }

    /**
     * false here means nothing was removed, as in java.util.List.remove(Object).
     */
    public
    boolean remove(Object o) {
        return false;
    }

    /**
     * removeAll and retainAll take a List rather than the Collection used by java.util.List. In
     * the base they report that nothing was changed.
     */
    public
    boolean removeAll(List list) {
        return false;
    }

    public
    boolean removeAll(List list, Type typeOfTargetListElements) {
        return false;
    }

    /**
     * retainAll likewise reports false, meaning no change.
     */
    public
    boolean retainAll(List list) {
        return false;
    }

    public
    boolean retainAll(List list, Type typeOfTargetListElements) {
        return false;
    }
   }
