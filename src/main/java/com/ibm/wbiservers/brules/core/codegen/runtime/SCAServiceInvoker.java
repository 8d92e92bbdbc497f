package com.ibm.wbiservers.brules.core.codegen.runtime;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.websphere.sca.scdl.Component;
import com.ibm.websphere.sca.scdl.OperationType;
import com.ibm.websphere.sca.scdl.Reference;
import com.ibm.websphere.sca.sdo.DataFactory;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * This is the intermediate between generated business rules code and the
 * actual implementation of service invocation.
 */
public class SCAServiceInvoker {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

    // class fields
    private static final String CLASS_NAME = SCAServiceInvoker.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    /**
     * Invoke a service via DataWrappers 
     * @param serviceRefName - this will be used to get a Service off of the ServiceManager 
     * @param operationName - operation to be invoked 
     * @param inputDataWrappers - input data 
     * @param inputTypesExpectedByService - the service may actually want these in different types
     * @param outputDataWrappers - where to put the output data 
     * @param outputTypesReturnedByService - what type is the service returning ? 
     */
    public static void invoke(String serviceRefName,
        String operationName,
        DataWrapper[] inputDataWrappers,
        Type[] inputTypesExpectedByService,
        DataWrapper[] outputDataWrappers,
        Type[] outputTypesReturnedByService) {

        final String methodName = "invoke";

        if (logger.isLoggable(WsLevel.FINER)) {
            Object[] vars = { serviceRefName, operationName };
            logger.entering(CLASS_NAME, methodName, vars);
        }

        // The operationInput object will be a DataObject or Java Type
        // If the input contains more than 1 DataWrapper, then we need to make a wrapper DataObject
        Object operationInput = null;

        // The reference name must be declared on the calling component; an unknown name stops
        // here, before any service is located or invoked.
        Component component = ServiceManager.INSTANCE.getComponent();
        Reference ref = component.getReference(serviceRefName);
        if (ref == null) {
            // An unresolved reference is raised as a business exception, so no input object is
            // built for it.
            throw new ServiceBusinessException(
                "The component reference could not be resolved: "
                    + serviceRefName);
        }

        // The operation type supplies both the input shape used below and the output shape used to
        // unpack the result.
        OperationType opType = ref.getOperationType(operationName);
        commonj.sdo.Type inputType = opType.getInputType();

        // Figure out what the input will be, could be DataObject or java type.
        // If Java type, then its value is used as the actual operation input.
        // If DataObject type, we need to add the DataObject value as the first input of a DataObject that we create
        if (inputDataWrappers.length != 1) {
            // Any count other than one, including zero, sends a wrapper DataObject. Wrapper i
            // fills field i, so both input arrays must be at least as long as inputDataWrappers
            // and in the same order.
            DataObject opInputDO = DataFactory.INSTANCE.create(inputType);
            for (int i = 0; i < inputDataWrappers.length; i++) {
                // Fields are set in array order, so the position of each wrapper must match the
                // field order of the operation's input type.
                setDataObjectInputField(opInputDO, i, inputDataWrappers[i], inputTypesExpectedByService[i]);
            }
            operationInput = opInputDO;
        } else if (opType.isWrapperType(inputType)) {
            // One value whose operation still declares a wrapper input type is also boxed, going
            // into field 0.
            DataObject opInputDO = DataFactory.INSTANCE.create(inputType);
            setDataObjectInputField(opInputDO, 0, inputDataWrappers[0], inputTypesExpectedByService[0]);
            operationInput = opInputDO;
        } else {
            // One value for a non-wrapper operation is passed bare. A type not matched in
            // getDataAsType sends null here.
            operationInput = getDataAsType(inputDataWrappers[0], inputTypesExpectedByService[0]);
        }

        // Invoke the service.
        // The result comes back as a DataObject or as 1 Java object, based on the result of isWrapperType()
        Service target = (Service) ServiceManager.INSTANCE.locateService(serviceRefName);

        // The result shape depends on the output branches below, not on the input branch taken
        // above.
        Object resultFromInvoke = target.invoke(operationName, operationInput);

        // Any count other than one expects a DataObject result. Another result object fails the
        // cast with ClassCastException. With zero wrappers the cast still runs and nothing is
        // read.
        if (outputDataWrappers.length != 1) {
            // The service has returned a bonafide object, and not a single java Type, so we need to convert to java type
            DataObject resultFromInvokeDO = (DataObject) resultFromInvoke;
            for (int i = 0; i < outputDataWrappers.length; i++) {
                // Field i of the result goes to wrapper i, so outputTypesReturnedByService must
                // line up with outputDataWrappers.
                setOutputFieldFromWrapperDO(resultFromInvokeDO, i, outputDataWrappers[i], outputTypesReturnedByService[i]);
            }
        } else if (opType.isWrapperType(opType.getOutputType())) {
            // The service has returned a bonafide object, and not a single java Type, so we need to convert to java type
            DataObject resultFromInvokeDO = (DataObject) resultFromInvoke;
            // One output from a wrapper-typed operation is read from field 0 of the result.
            setOutputFieldFromWrapperDO(resultFromInvokeDO, 0, outputDataWrappers[0], outputTypesReturnedByService[0]);
        } else {
            // The result object itself is the value when the output type is not a wrapper.
            setOutputFieldFromObject(resultFromInvoke, outputDataWrappers[0], outputTypesReturnedByService[0]);
        }

        if (logger.isLoggable(WsLevel.FINER)) {
            logger.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Utility to copy the data from the DataWrappers, as types expected by the service, into the opInputDO
     * 
     * @param opInputDO - This is the object into which we are adding the inut to the service
     * @param fieldIndex - this is the field index for the opinputDO that this data is for
     * @param inputDW - the data to set
     * @param typeExpectedByService - what java type does the service expect us to send it.  
     *             The Wrapper may have benefit from the expected type.
     */
    protected static void setDataObjectInputField(DataObject opInputDO, int fieldIndex, DataWrapper inputDW, Type typeExpectedByService) {

        // Types are matched by reference here, so only the prebuilt Type constants select a
        // branch. Any type that matches no branch sets nothing, and the field keeps whatever
        // DataFactory gave it.
        if (typeExpectedByService == Type.DATA_OBJECT_TYPE) {

            // The service is called with a copy of the DataObject, not the original
            DataObject dataObjectCopy = BusinessRulesRuntimeHelper.getBusinessRulesRuntime().copyBO
                (inputDW.getDataObject());

            // And set this input
            opInputDO.set(fieldIndex, dataObjectCopy);

        } else {

            // Set the data into the operation input objects 
            // This reads the data as the type the service is expecting
            if (typeExpectedByService == Type.BYTE_TYPE || typeExpectedByService == Type.PRIMITIVE_BYTE_TYPE) {
                // Boxed and primitive variants share one branch, since the DataObject only ever
                // receives an Object.
                opInputDO.set(fieldIndex, inputDW.getByte());
            } else if (typeExpectedByService == Type.SHORT_TYPE || typeExpectedByService == Type.PRIMITIVE_SHORT_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getShort());
            } else if (typeExpectedByService == Type.INTEGER_TYPE || typeExpectedByService == Type.PRIMITIVE_INT_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getInteger());
            } else if (typeExpectedByService == Type.LONG_TYPE || typeExpectedByService == Type.PRIMITIVE_LONG_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getLong());
            } else if (typeExpectedByService == Type.FLOAT_TYPE || typeExpectedByService == Type.PRIMITIVE_FLOAT_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getFloat());
            } else if (typeExpectedByService == Type.DOUBLE_TYPE || typeExpectedByService == Type.PRIMITIVE_DOUBLE_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getDouble());
            } else if (typeExpectedByService == Type.BOOLEAN_TYPE || typeExpectedByService == Type.PRIMITIVE_BOOLEAN_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getBoolean());
            } else if (typeExpectedByService == Type.STRING_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getString());
            } else if (typeExpectedByService == Type.DATE_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getDate());
            } else if (typeExpectedByService == Type.LIST_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getList());
            } else if (typeExpectedByService == Type.BIG_INTEGER_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getBigInteger());
            } else if (typeExpectedByService == Type.BIG_DECIMAL_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getBigDecimal());
            } else if (typeExpectedByService == Type.BYTE_ARRAY_TYPE) {
                opInputDO.set(fieldIndex, inputDW.getByteArray());
            } else if (typeExpectedByService == Type.JAVA_OBJECT_TYPE) {
                // JAVA_OBJECT values go through typed setters chosen from the runtime class, not a
                // generic set.
                setValueIntoJavaObjectField(opInputDO, fieldIndex, inputDW);
            } else if (typeExpectedByService == Type.CHARACTER_TYPE || typeExpectedByService == Type.PRIMITIVE_CHAR_TYPE) {
                // Character is the last branch. XSD_ANY and XSD_ANY_ATTRIBUTE match nothing here,
                // so those fields stay unset.
                opInputDO.set(fieldIndex, inputDW.getCharacter());
            }

        }
    }

    /**
     * Utility to copy the data from the DataWrapper into the dataObject
     * When setting an Object type into a DataObject, DynamicAny can cause problems if the input actually contains a primitive type.
     * We make a best effort by using the simplest (then to broadest) field type
     * 
     * @param dataObject - This is the recipient
     * @param fieldIndex - the field index for the dataObject that this data is for
     * @param valueDW - This is the object storing the data
     */
    protected static void setValueIntoJavaObjectField(DataObject dataObject, int fieldIndex, DataWrapper valueDW) {

        // get the java object
        Object value = valueDW.getJavaObject();

        // Determine if the data is actually a java type
        if (value == null) {
            // just set null
            dataObject.set(fieldIndex, value);
        } else if (value instanceof Byte) {
            // Each typed setter is chosen from the runtime class of the value, so a boxed Integer
            // goes in as an int and not as a generic Object.
            dataObject.setByte(fieldIndex, ((Byte) value).byteValue());
        } else if (value instanceof Short) {
            dataObject.setShort(fieldIndex, ((Short) value).shortValue());
        } else if (value instanceof Integer) {
            dataObject.setInt(fieldIndex, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            dataObject.setLong(fieldIndex, ((Long) value).longValue());
        } else if (value instanceof Float) {
            dataObject.setFloat(fieldIndex, ((Float) value).floatValue());
        } else if (value instanceof Double) {
            dataObject.setDouble(fieldIndex, ((Double) value).doubleValue());
        } else if (value instanceof Boolean) {
            dataObject.setBoolean(fieldIndex, ((Boolean) value).booleanValue());
        } else if (value instanceof java.lang.String) {
            // String is tested after the numeric wrappers. The order of these tests does not
            // matter, because each class tested here is distinct from the others.
            dataObject.setString(fieldIndex, (java.lang.String) value);
        } else if (value instanceof java.util.List) {
            dataObject.setList(fieldIndex, (java.util.List) value);
        } else if (value instanceof java.math.BigInteger) {
            dataObject.setBigInteger(fieldIndex, (java.math.BigInteger) value);
        } else if (value instanceof java.math.BigDecimal) {
            dataObject.setBigDecimal(fieldIndex, (java.math.BigDecimal) value);
        } else if (value instanceof commonj.sdo.DataObject) {
            // A nested DataObject is set as it is, without the copy made in
            // setDataObjectInputField.
            dataObject.setDataObject(fieldIndex, (commonj.sdo.DataObject) value);
        } else if (value instanceof byte[]) {
            dataObject.setBytes(fieldIndex, (byte[]) value);
        } else if (value instanceof Character) {
            dataObject.setChar(fieldIndex, ((Character) value).charValue());
        } else {
            // Any other class falls back to the untyped setter and leaves the conversion to the
            // DataObject implementation.
            dataObject.set(fieldIndex, value);
        }
    }

    /**
     * Utility to set the java output Type based on the DataObject that is the result of an operation invoke.
     * 
     * @param resultFromInvoke - the result from the service invocation
     * @param fieldIndex - the field index in the result that this data is read from
     * @param outputDW - this is where we set the data
     * @param typeReturnedFromInvoke - what java type does the service want us to use
     */
    protected static void setOutputFieldFromWrapperDO(DataObject resultFromInvoke, int fieldIndex, DataWrapper outputDW, Type typeReturnedFromInvoke) {

        // The service sent back the data as this type
        if (typeReturnedFromInvoke == Type.DATA_OBJECT_TYPE) {
            // The nested DataObject is handed over as returned; it is not copied.
            outputDW.set(resultFromInvoke.getDataObject(fieldIndex));
        } else {
            // Types are compared by reference here as well. Any unmatched type leaves outputDW
            // unchanged.
            if (typeReturnedFromInvoke == Type.BYTE_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_BYTE_TYPE) {
                outputDW.set(resultFromInvoke.getByte(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.SHORT_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_SHORT_TYPE) {
                outputDW.set(resultFromInvoke.getShort(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.INTEGER_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_INT_TYPE) {
                // The int read from the DataObject is boxed to Integer before it is handed to the
                // wrapper.
                outputDW.set(resultFromInvoke.getInt(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.LONG_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_LONG_TYPE) {
                outputDW.set(resultFromInvoke.getLong(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.FLOAT_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_FLOAT_TYPE) {
                outputDW.set(resultFromInvoke.getFloat(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.DOUBLE_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_DOUBLE_TYPE) {
                outputDW.set(resultFromInvoke.getDouble(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.BOOLEAN_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_BOOLEAN_TYPE) {
                outputDW.set(resultFromInvoke.getBoolean(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.STRING_TYPE) {
                outputDW.set(resultFromInvoke.getString(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.DATE_TYPE) {
                outputDW.set(resultFromInvoke.getDate(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.LIST_TYPE) {
                outputDW.set(resultFromInvoke.getList(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.BIG_INTEGER_TYPE) {
                outputDW.set(resultFromInvoke.getBigInteger(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.BIG_DECIMAL_TYPE) {
                outputDW.set(resultFromInvoke.getBigDecimal(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.BYTE_ARRAY_TYPE) {
                outputDW.set(resultFromInvoke.getBytes(fieldIndex));
            } else if (typeReturnedFromInvoke == Type.JAVA_OBJECT_TYPE) {
              // Wrap the raw value in a temporary DataWrapper and copy it over
              DataWrapper resultDW = DataWrapperFactory.createDataWrapper("temp", resultFromInvoke.get(fieldIndex));
              // The temporary wrapper exists only to carry the raw value and its detected type
              // into outputDW; its name "temp" goes no further in this method.
              outputDW.set(resultDW);
            } else if (typeReturnedFromInvoke == Type.CHARACTER_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_CHAR_TYPE) {
                outputDW.set(resultFromInvoke.getChar(fieldIndex));
            }

        }
    }

    /**
     * Utility to set the java output Type based on the Object that is the result of an operation invoke.
     * 
     * @param resultFromInvoke - the result from the service invocation
     * @param outputDW - this is where we set the data
     * @param typeReturnedFromInvoke - what java type does the service want us to use
     */
    protected static void setOutputFieldFromObject(Object resultFromInvoke, DataWrapper outputDW, Type typeReturnedFromInvoke) {

        // The service sent back the data as this type
        if (typeReturnedFromInvoke == Type.DATA_OBJECT_TYPE) {
            // The casts below check the declared type against the returned object. A mismatch
            // throws ClassCastException, while a null result passes every cast.
            outputDW.set((commonj.sdo.DataObject) resultFromInvoke);
        } else {
            // Any unmatched type leaves outputDW unchanged.
            if (typeReturnedFromInvoke == Type.BYTE_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_BYTE_TYPE) {
                outputDW.set((java.lang.Byte) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.SHORT_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_SHORT_TYPE) {
                outputDW.set((java.lang.Short) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.INTEGER_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_INT_TYPE) {
                outputDW.set((java.lang.Integer) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.LONG_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_LONG_TYPE) {
                outputDW.set((java.lang.Long) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.FLOAT_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_FLOAT_TYPE) {
                outputDW.set((java.lang.Float) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.DOUBLE_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_DOUBLE_TYPE) {
                outputDW.set((java.lang.Double) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.BOOLEAN_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_BOOLEAN_TYPE) {
                outputDW.set((java.lang.Boolean) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.STRING_TYPE) {
                outputDW.set((java.lang.String) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.DATE_TYPE) {
                outputDW.set((java.util.Date) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.LIST_TYPE) {
                outputDW.set((java.util.List) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.BIG_INTEGER_TYPE) {
                outputDW.set((java.math.BigInteger) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.BIG_DECIMAL_TYPE) {
                outputDW.set((java.math.BigDecimal) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.BYTE_ARRAY_TYPE) {
                outputDW.set((byte[]) resultFromInvoke);
            } else if (typeReturnedFromInvoke == Type.JAVA_OBJECT_TYPE) {
              // Wrap the raw value in a temporary DataWrapper and copy it over
              DataWrapper resultDW = DataWrapperFactory.createDataWrapper("temp", resultFromInvoke);
              // The raw result is wrapped so that outputDW can take on the type detected for it.
              outputDW.set(resultDW);
            } else if (typeReturnedFromInvoke == Type.CHARACTER_TYPE || typeReturnedFromInvoke == Type.PRIMITIVE_CHAR_TYPE) {
                outputDW.set((java.lang.Character) resultFromInvoke);
            }
        }
    }

    /**
     * Utility to get the java output Type from the DataWrapper.
     *      
     * @param wrapperContainingData - Data wrapper containing the data value
     * @param expectedType - what java type to use when getting the value.
     */
    protected static Object getDataAsType(DataWrapper wrapperContainingData, Type expectedType) {

        // The result stays null when expectedType matches no branch, and that null becomes the
        // operation input.
        Object result = null;

        if (expectedType == Type.DATA_OBJECT_TYPE) {
            // Unlike the wrapped-input path, a single DataObject input is passed without copyBO,
            // so the service receives the caller's own object.
            result = wrapperContainingData.getDataObject();
        } else {
            if (expectedType == Type.BYTE_TYPE || expectedType == Type.PRIMITIVE_BYTE_TYPE) {
                result = wrapperContainingData.getByte();
            } else if (expectedType == Type.SHORT_TYPE || expectedType == Type.PRIMITIVE_SHORT_TYPE) {
                result = wrapperContainingData.getShort();
            } else if (expectedType == Type.INTEGER_TYPE || expectedType == Type.PRIMITIVE_INT_TYPE) {
                result = wrapperContainingData.getInteger();
            } else if (expectedType == Type.LONG_TYPE || expectedType == Type.PRIMITIVE_LONG_TYPE) {
                result = wrapperContainingData.getLong();
            } else if (expectedType == Type.FLOAT_TYPE || expectedType == Type.PRIMITIVE_FLOAT_TYPE) {
                result = wrapperContainingData.getFloat();
            } else if (expectedType == Type.DOUBLE_TYPE || expectedType == Type.PRIMITIVE_DOUBLE_TYPE) {
                result = wrapperContainingData.getDouble();
            } else if (expectedType == Type.BOOLEAN_TYPE || expectedType == Type.PRIMITIVE_BOOLEAN_TYPE) {
                result = wrapperContainingData.getBoolean();
            } else if (expectedType == Type.STRING_TYPE) {
                result = wrapperContainingData.getString();
            } else if (expectedType == Type.DATE_TYPE) {
                result = wrapperContainingData.getDate();
            } else if (expectedType == Type.LIST_TYPE) {
                result = wrapperContainingData.getList();
            } else if (expectedType == Type.BIG_INTEGER_TYPE) {
                result = wrapperContainingData.getBigInteger();
            } else if (expectedType == Type.BIG_DECIMAL_TYPE) {
                result = wrapperContainingData.getBigDecimal();
            } else if (expectedType == Type.BYTE_ARRAY_TYPE) {
                result = wrapperContainingData.getByteArray();
            } else if (expectedType == Type.JAVA_OBJECT_TYPE) {
                // The object is returned as stored, with no per-class conversion.
                result = wrapperContainingData.getJavaObject();
            } else if (expectedType == Type.CHARACTER_TYPE || expectedType == Type.PRIMITIVE_CHAR_TYPE) {
                result = wrapperContainingData.getCharacter();
            }
        }

        return result;
    }
}
