package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.wbiservers.brules.core.codegen.exceptions.UnrecognizedTypeException;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

/**
 * Provides methods to create DataWrapper objects for various types.
 */
public class DataWrapperFactory {
  public final static String COPYRIGHT =
    "Copyright IBM Corporation 2006, 2007.";

  /**
   * Creates the appropriate DataWrapper subclass for the given value, with no
   * rule logic instance and no containing DataObject.
   * 
   * @param variableName The name of the variable being wrapped.
   * @param fieldValue The value to wrap.
   * @return The newly created DataWrapper.
   * @throws UnrecognizedTypeException If the value has an unrecognized
   *         type.
   */
  public static DataWrapper createDataWrapper(String variableName, Object fieldValue)
      throws UnrecognizedTypeException
  {
    // With all three DataObject context arguments null, a List value gets a list wrapper that has
    // no containing DataObject or field path.
    DataObject topLevelDataObject = null;
    List<DataObjectFieldNamePair> dataObjectParentage = null;
    String dataObjectFieldName = null;

    // There is no rule logic instance, so no wrapper made here reports changes back to a rule
    // logic field.
    return createDataWrapper(
      variableName,
      dataObjectFieldName,
      fieldValue,
      null,
      topLevelDataObject,
      dataObjectParentage);
  }

    /**
     * Creates the appropriate DataWrapper subclass for the given DataObject's field.
     * 
     * @param dataObjectFieldName The name of the field within the DataObject; only used for List values.
     * @param fieldValue The value of the field.
     * @param parentGeneratedRuleLogic The 'this' object for the GeneratedRuleLogic
     *        subclass that corresponds to the enclosing rules export.
     * @param topLevelDataObject The top level DataObject.
     * @param dataObjectParentage List of DataObjectFieldNamePair objects that
     *        correctly identifies the path from the top level DataObject to this
     *        field.
     * @return The newly created DataWrapper.
     * @throws UnrecognizedTypeException If the field value has an unrecognized
     *         type.
     */
    public static DataWrapper createDataWrapper(
    		String variableName,
    		String dataObjectFieldName,
    		Object fieldValue,
        GeneratedRuleLogic parentGeneratedRuleLogic,
        DataObject topLevelDataObject,
        List<DataObjectFieldNamePair> dataObjectParentage)
        throws UnrecognizedTypeException {
  
        // A null value has no class to dispatch on, so it gets a dedicated wrapper that carries
        // only the name, with no rule logic instance.
        if (fieldValue == null) {
          return new DataWrapperNullValue(variableName);
        }
    
        // The boxed types and String are matched by exact class. The later types use instanceof,
        // so subclasses of BigInteger, BigDecimal, Date, List and DataObject reach those branches.
        if (fieldValue.getClass() == Integer.class) {
          return new DataWrapperInteger(
              (Integer) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue.getClass() == Short.class) {
          return new DataWrapperShort(
              (Short) fieldValue, 
        		  variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue.getClass() == Byte.class) {
          return new DataWrapperByte(
              (Byte) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue.getClass() == Long.class) {
          return new DataWrapperLong(
              (Long) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue.getClass() == Float.class) {
          return new DataWrapperFloat(
              (Float) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue.getClass() == Double.class) {
          return new DataWrapperDouble(
              (Double) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue.getClass() == Boolean.class) {
          return new DataWrapperBoolean(
              (Boolean) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue.getClass() == Character.class) {
          return new DataWrapperCharacter(
              (Character) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue.getClass() == String.class) {
          return new DataWrapperString(
              (String) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue instanceof BigInteger) {
          return new DataWrapperBigInteger(
              (BigInteger) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue instanceof BigDecimal) {
          return new DataWrapperBigDecimal(
              (BigDecimal) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue instanceof Date) {
          return new DataWrapperDate(
              (Date) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue instanceof List) {
          return new DataWrapperList(
              (List) fieldValue,
              variableName,
            	dataObjectFieldName,
              parentGeneratedRuleLogic,
              topLevelDataObject,
              dataObjectParentage);
        } else if (fieldValue instanceof byte[]) {
          return new DataWrapperByteArray(
              (byte[]) fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        } else if (fieldValue instanceof DataObject) {
          return new DataWrapperDataObject(
              (DataObject) fieldValue, 
              variableName,
              parentGeneratedRuleLogic);
        } else {
          return new DataWrapperJavaObject(
              fieldValue,
              variableName,
              parentGeneratedRuleLogic);
        }
    }

  /**
   * Creates a DataWrapperPrimitiveInt object.
   * 
   * @param value Initial int value to set it to.
   * @return The new DataWrapperPrimitiveInt object.
   */
  public static DataWrapper createDataWrapper(String variableName, int value) {
    // Java picks these primitive overloads at compile time for primitive arguments. Boxed
    // arguments go to the Object overload instead. These wrappers never have a rule logic
    // instance.
    return new DataWrapperPrimitiveInt(value, variableName, null);
  }

  /**
   * Creates a DataWrapperPrimitiveShort object.
   * 
   * @param value Initial short value to set it to.
   * @return The new DataWrapperPrimitiveShort object.
   */
  public static DataWrapper createDataWrapper(String variableName, short value) {
    return new DataWrapperPrimitiveShort(value, variableName, null);
  }

  /**
   * Creates a DataWrapperPrimitiveByte object.
   * 
   * @param value Initial byte value to set it to.
   * @return The new DataWrapperPrimitiveByte object.
   */
  public static DataWrapper createDataWrapper(String variableName, byte value) {
    return new DataWrapperPrimitiveByte(value, variableName, null);
  }

  /**
   * Creates a DataWrapperPrimitiveLong object.
   * 
   * @param value Initial long value to set it to.
   * @return The new DataWrapperPrimitiveLong object.
   */
  public static DataWrapper createDataWrapper(String variableName, long value) {
    return new DataWrapperPrimitiveLong(value, variableName, null);
  }

  /**
   * Creates a DataWrapperPrimitiveDouble object.
   * 
   * @param value Initial double value to set it to.
   * @return The new DataWrapperPrimitiveDouble object.
   */
  public static DataWrapper createDataWrapper(String variableName, double value) {
    return new DataWrapperPrimitiveDouble(value, variableName, null);
  }

  /**
   * Creates a DataWrapperPrimitiveFloat object.
   * 
   * @param value Initial float value to set it to.
   * @return The new DataWrapperPrimitiveFloat object.
   */
  public static DataWrapper createDataWrapper(String variableName, float value) {
    return new DataWrapperPrimitiveFloat(value, variableName, null);
  }

  /**
   * Creates a DataWrapperPrimitiveBoolean object.
   * 
   * @param value Initial boolean value to set it to.
   * @return The new DataWrapperPrimitiveBoolean object.
   */
  public static DataWrapper createDataWrapper(String variableName, boolean value) {
    return new DataWrapperPrimitiveBoolean(value, variableName, null);
  }

  /**
   * Creates a DataWrapperPrimitiveChar object.
   * 
   * @param value Initial char value to set it to.
   * @return The new DataWrapperPrimitiveChar object.
   */
  public static DataWrapper createDataWrapper(String variableName, char value) {
    return new DataWrapperPrimitiveChar(value, variableName, null);
  }
}
