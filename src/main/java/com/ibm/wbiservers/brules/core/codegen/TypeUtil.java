package com.ibm.wbiservers.brules.core.codegen;

import com.ibm.wbiservers.brules.core.logging.Logger;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl;
import com.ibm.wbit.br.core.model.Variable;
import com.ibm.wbit.model.utils.TypeMappingUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDVariety;

/**
 * Utility class for access to representations of the various types used in the generated code.
 */
public class TypeUtil {
    public static final String COPYRIGHT =
        "Copyright Sample Vendor 2005, 2009."; //$NON-NLS-1$
    /**
     * These constants select the getter family in getAttributeGetMethod and
     * getDataWrapperGetMethod. Values not handled there fall to the default branch.
     */
    protected static final int DATA_TYPE_NEEDED_NATIVE_TYPE = 0;
    protected static final int DATA_TYPE_NEEDED_NATIVE_TYPE_NOT_NULL = 1;
    protected static final int DATA_TYPE_NEEDED_DATA_WRAPPER = 2;
    protected static final int DATA_TYPE_NEEDED_PRIMITIVE = 3;
    protected static final int DATA_TYPE_NEEDED_OBJECT_FORM = 4;
    protected static final int DATA_TYPE_NEEDED_OBJECT_FORM_NOT_NULL = 5;

    /**
     * Array of primitive type information. For each primitive type the following entries are in the array:
     * - Primitive type name
     * - Initial Value
     * - Wrapper type name
     * - Value method name
     */
    private static final String [] PRIMITIVE_TYPES_INFO = new String [] {
        "byte", "0", "Byte", "byteValue",
        "short", "0", "Short", "shortValue",
        "int", "0", "Integer", "intValue",
        "long", "0", "Long", "longValue",
        "float", "0.0f", "Float", "floatValue",
        "double", "0.0", "Double", "doubleValue",
        "char", "'0'", "Character", "charValue",
        "boolean", "false", "Boolean", "booleanValue",
        "integer", "0","java.math.BigInteger", "longValue",
    };
    /**
     * Maps from (lowercase) primitive data type name to the initial value for that primitive data type.
     */
    private static Map<String, String> primitiveTypeNameToInitialValue = new HashMap<String, String>();
    /**
     * Maps from (lowercase) primitive data type name to the wrapper type name for that primitive data type.
     */
    private static Map<String, String> primitiveTypeNameToWrapperTypeName = new HashMap<String, String>();
    /**
     * Maps from (lowercase) primitive data type name to the value method name for that primitive data type.
     */
    private static Map<String, String> primitiveTypeNameToValueMethodName = new HashMap<String, String>();
    /**
     * Maps from wrapper type name to primitive type name.
     */
    private static Map<String, String> wrapperTypeNameToPrimitiveTypeName = new HashMap<String, String>();

    /**
     * Array of data wrapper type information. For each type the following entries are in the array:
     * - java type name
     * - data wrapper type name
     */
    private static final String [] DATA_WRAPPER_TYPE_INFO = new String [] {
        "java.lang.Integer", "DataWrapperInteger",
        "int", "DataWrapperPrimitiveInt",
        "java.lang.Short", "DataWrapperShort",
        "short", "DataWrapperPrimitiveShort",
        "java.lang.Byte", "DataWrapperByte",
        "byte", "DataWrapperPrimitiveByte",
        "java.lang.Long", "DataWrapperLong",
        "long", "DataWrapperPrimitiveLong",
        "java.lang.Float", "DataWrapperFloat",
        "float", "DataWrapperPrimitiveFloat",
        "java.lang.Double", "DataWrapperDouble",
        "double", "DataWrapperPrimitiveDouble",
        "java.lang.Boolean", "DataWrapperBoolean",
        "boolean", "DataWrapperPrimitiveBoolean",
        "java.lang.String", "DataWrapperString",
        "java.lang.Character", "DataWrapperCharacter",
        "char", "DataWrapperPrimitiveChar",
        "java.util.Date", "DataWrapperDate",
        "java.math.BigInteger", "DataWrapperBigInteger",
        "java.math.BigDecimal", "DataWrapperBigDecimal",
        "DataObject", "DataWrapperDataObject",
        "commonj.sdo.DataObject", "DataWrapperDataObject",
        "byte[]", "DataWrapperByteArray",
        "[byte", "DataWrapperByteArray",
        "java.util.List", "DataWrapperList",
        "java.lang.Object", "DataWrapperJavaObject",
        "Object", "DataWrapperJavaObject"
    };
    /**
     * Array of object type information. For each type the following entries are in the array:
     * - java type name
     * - variable name
     */
    private static final String [] TYPE_OBJECT_INFO = new String [] {
        "java.lang.Integer", "INTEGER_TYPE",
        "int", "PRIMITIVE_INT_TYPE",
        "java.lang.Short", "SHORT_TYPE",
        "short", "PRIMITIVE_SHORT_TYPE",
        "java.lang.Byte", "BYTE_TYPE",
        "byte", "PRIMITIVE_BYTE_TYPE",
        "java.lang.Long", "LONG_TYPE",
        "long", "PRIMITIVE_LONG_TYPE",
        "java.lang.Float", "FLOAT_TYPE",
        "float", "PRIMITIVE_FLOAT_TYPE",
        "java.lang.Double", "DOUBLE_TYPE",
        "double", "PRIMITIVE_DOUBLE_TYPE",
        "java.lang.Boolean", "BOOLEAN_TYPE",
        "boolean", "PRIMITIVE_BOOLEAN_TYPE",
        "java.lang.String", "STRING_TYPE",
        "java.lang.Character", "CHARACTER_TYPE",
        "char", "PRIMITIVE_CHAR_TYPE",
        "java.util.Date", "DATE_TYPE",
        "java.math.BigInteger", "BIG_INTEGER_TYPE",
        "java.math.BigDecimal", "BIG_DECIMAL_TYPE",
        "DataObject", "DATA_OBJECT_TYPE",
        "commonj.sdo.DataObject", "DATA_OBJECT_TYPE",
        "byte[]", "BYTE_ARRAY_TYPE",
        "[byte", "BYTE_ARRAY_TYPE",
        "java.util.List", "LIST_TYPE",
        "List", "LIST_TYPE",
        "java.lang.Object", "JAVA_OBJECT_TYPE",
        "Object", "JAVA_OBJECT_TYPE"
    };
    /**
     * Array of getter method information. This is for DataWrapper classes. For each method the following entries are in the array:
     * - java type name
     * - method name
     */
    private static final String [] WRAPPER_GET_METHOD_INFO = new String [] {
        "java.lang.Integer", "getInteger",
        "int", "getPrimitiveInt",
        "java.lang.Short", "getShort",
        "short", "getPrimitiveShort",
        "java.lang.Byte", "getByte",
        "byte", "getPrimitiveByte",
        "java.lang.Long", "getLong",
        "long", "getPrimitiveLong",
        "java.lang.Float", "getFloat",
        "float", "getPrimitiveFloat",
        "java.lang.Double", "getDouble",
        "double", "getPrimitiveDouble",
        "java.lang.Boolean", "getBoolean",
        "boolean", "getPrimitiveBoolean",
        "java.lang.String", "getString",
        "java.lang.Character", "getCharacter",
        "char", "getPrimitiveChar",
        "java.util.Date", "getDate",
        "java.math.BigInteger", "getBigInteger",
        "java.math.BigDecimal", "getBigDecimal",
        "java.util.Date", "getDate",
        "commonj.sdo.DataObject", "getDataObject",
        "DataObject", "getDataObject",
        "[byte", "getByteArray",
        "byte[]","getByteArray",
        "java.util.List", "getList",
        "List", "getList",
        "java.lang.Object", "getJavaObject",
        "Object", "getJavaObject",
        "java.lang.CharSequence", "getString"
    };
    /**
     * Array of primitive getter method information. This is for DataWrapper classes. For each method the following entries are in the array:
     * - java type name
     * - method name
     */
    private static final String [] WRAPPER_PRIMITIVE_GET_METHOD_INFO = new String [] {
        "java.lang.Integer", "getPrimitiveInt",
        "int", "getPrimitiveInt",
        "java.lang.Short", "getPrimitiveShort",
        "short", "getPrimitiveShort",
        "java.lang.Byte", "getPrimitiveByte",
        "byte", "getPrimitiveByte",
        "java.lang.Long", "getPrimitiveLong",
        "long", "getPrimitiveLong",
        "java.lang.Float", "getPrimitiveFloat",
        "float", "getPrimitiveFloat",
        "java.lang.Double", "getPrimitiveDouble",
        "double", "getPrimitiveDouble",
        "java.lang.Boolean", "getPrimitiveBoolean",
        "boolean", "getPrimitiveBoolean",
        "java.lang.String", "getString",
        "java.lang.Character", "getPrimitiveCharacter",
        "char", "getPrimitiveChar"
    };
    /**
     * Array of getter method information returning java objects. This is for DataWrapper classes. For each method the following entries are in the array:
     * - java type name
     * - method name
     */
    private static final String [] WRAPPER_GET_METHOD_FOR_JAVA_OBJECT_INFO = new String [] {
        "java.lang.Integer", "getInteger",
        "int", "getInteger",
        "java.lang.Short", "getShort",
        "short", "getShort",
        "java.lang.Byte", "getByte",
        "byte", "getByte",
        "java.lang.Long", "getLong",
        "long", "getLong",
        "java.lang.Float", "getFloat",
        "float", "getFloat",
        "java.lang.Double", "getDouble",
        "double", "getDouble",
        "java.lang.Boolean", "getBoolean",
        "boolean", "getBoolean",
        "java.lang.String", "getString",
        "java.lang.Character", "getCharacter",
        "char", "getCharacter",
        "java.math.BigInteger", "getBigInteger",
        "java.math.BigDecimal", "getBigDecimal",
        "java.util.Date", "getDate",
        "commonj.sdo.DataObject", "getDataObject",
        "DataObject", "getDataObject",
        "[byte", "getByteArray",
        "byte[]","getByteArray",
        "java.util.List", "getList",
        "List", "getList",
        "java.lang.Object", "getJavaObject",
        "Object", "getJavaObject",
        "java.lang.CharSequence", "getString"
    };
    /**
     * Array of attribute getter method information returning java objects. For each method the following entries are in the array:
     * - java type name
     * - method name
     */
    private static final String [] ATTR_GET_METHOD_FOR_JAVA_OBJECT_INFO = new String [] {
        "java.lang.Integer", "getIntegerAttribute",
        "int", "getIntegerAttribute",
        "java.lang.Short", "getShortAttribute",
        "short", "getShortAttribute",
        "java.lang.Byte", "getByteAttribute",
        "byte", "getByteAttribute",
        "java.lang.Long", "getLongAttribute",
        "long", "getLongAttribute",
        "java.lang.Float", "getFloatAttribute",
        "float", "getFloatAttribute",
        "java.lang.Double", "getDoubleAttribute",
        "double", "getDoubleAttribute",
        "java.lang.Boolean", "getBooleanAttribute",
        "boolean", "getBooleanAttribute",
        "java.lang.String", "getStringAttribute",
        "java.lang.Character", "getCharacterAttribute",
        "char", "getCharacterAttribute",
        "java.math.BigInteger", "getBigIntegerAttribute",
        "java.math.BigDecimal", "getBigDecimalAttribute",
        "java.util.Date", "getDateAttribute",
        "commonj.sdo.DataObject", "getAttributeAsDataObject",
        "DataObject", "getAttributeAsDataObject",
        "byte[]", "getByteArrayAttribute",
        "[byte", "getByteArrayAttribute",
        "java.util.List", "getListAttribute",
        "List", "getListAttribute",
        "java.lang.Object", "getAttributeAsJavaObject",
        "Object", "getAttributeAsJavaObject",
    };
    /**
     * Array of attribute getter method information returning native types. For each method the following entries are in the array:
     * - java type name
     * - method name
     */
    private static final String [] ATTR_GET_METHOD_FOR_NATIVE_TYPE_INFO = new String [] {
        "java.lang.Integer", "getIntegerAttribute",
        "int", "getPrimitiveIntAttribute",
        "java.lang.Short", "getShortAttribute",
        "short", "getPrimitiveShortAttribute",
        "java.lang.Byte", "getByteAttribute",
        "byte", "getPrimitiveByteAttribute",
        "java.lang.Long", "getLongAttribute",
        "long", "getPrimitiveLongAttribute",
        "java.lang.Float", "getFloatAttribute",
        "float", "getPrimitiveFloatAttribute",
        "java.lang.Double", "getDoubleAttribute",
        "double", "getPrimitiveDoubleAttribute",
        "java.lang.Boolean", "getBooleanAttribute",
        "boolean", "getPrimitiveBooleanAttribute",
        "java.lang.String", "getStringAttribute",
        "java.lang.Character", "getCharacterAttribute",
        "char", "getPrimitiveCharacterAttribute",
        "java.math.BigInteger", "getBigIntegerAttribute",
        "java.math.BigDecimal", "getBigDecimalAttribute",
        "java.util.Date", "getDateAttribute",
        "commonj.sdo.DataObject", "getAttributeAsDataObject",
        "DataObject", "getAttributeAsDataObject",
        "byte[]", "getByteArrayAttribute",
        "[byte", "getByteArrayAttribute",
        "java.util.List", "getListAttribute",
        "List", "getListAttribute",
        "java.lang.Object", "getAttributeAsJavaObject",
        "Object", "getAttributeAsJavaObject",
    };
    /**
     * Array of attribute getter method information returning primitive types. For each method the following entries are in the array:
     * - java type name
     * - method name
     */
    private static final String [] ATTR_GET_METHOD_FOR_PRIMITIVE_TYPE_INFO = new String [] {
        "java.lang.Integer", "getPrimitiveIntAttribute",
        "int", "getPrimitiveIntAttribute",
        "java.lang.Short", "getPrimitiveShortAttribute",
        "short", "getPrimitiveShortAttribute",
        "java.lang.Byte", "getPrimitiveByteAttribute",
        "byte", "getPrimitiveByteAttribute",
        "java.lang.Long", "getPrimitiveLongAttribute",
        "long", "getPrimitiveLongAttribute",
        "java.lang.Float", "getPrimitiveFloatAttribute",
        "float", "getPrimitiveFloatAttribute",
        "java.lang.Double", "getPrimitiveDoubleAttribute",
        "double", "getPrimitiveDoubleAttribute",
        "java.lang.Boolean", "getPrimitiveBooleanAttribute",
        "boolean", "getPrimitiveBooleanAttribute",
        "java.lang.String", "getStringAttribute",
        "java.lang.Character", "getPrimitiveCharacterAttribute",
        "char", "getPrimitiveCharacterAttribute",
        "java.math.BigInteger", "getBigIntegerAttribute",
        "java.math.BigDecimal", "getBigDecimalAttribute",
        "java.util.Date", "getDateAttribute",
        "commonj.sdo.DataObject", "getAttributeAsDataObject",
        "DataObject", "getAttributeAsDataObject",
        "byte[]", "getByteArrayAttribute",
        "[byte", "getByteArrayAttribute",
        "java.util.List", "getListAttribute",
        "List", "getListAttribute"
    };
    /**
     * Map from java type name to data wrapper type name.
     */
    private static Map<String, String> javaTypeToDataWrapperTypeMap;
    /**
     * Map from java type name to object type variable name.
     */
    private static Map<String, String> javaTypeToTypeObjectNameMap;
    /**
     * Map from java type name to DataWrapper getter method.
     */
    private static Map<String, String> javaTypeToDataWrapperGetMethodMap;
    /**
     * Map from java type name to DataWrapper primitive getter method.
     */
    private static Map<String, String> javaTypeToDataWrapperPrimitiveGetMethodMap;
    /**
     * Map from java type name to DataWrapper getter method returning a java object.
     */
    private static Map<String, String> javaTypeToDataWrapperGetMethodForJavaObjectMap;
    /**
     * Map from java type name to attribute getter method returning a java object.
     */
    private static Map<String, String> javaTypeToAttrGetMethodForJavaObjectMap;
    /**
     * Map from java type name to attribute getter method returning a native type.
     */
    private static Map<String, String> javaTypeToAttrGetMethodForNativeTypeMap;
    /**
     * Map from java type name to attribute getter method returning a primitive type.
     */
    private static Map<String, String> javaTypeToAttrGetMethodForPrimitiveTypeMap;

    /**
     * The type object names from TYPE_OBJECT_INFO are appended to this prefix, giving a reference
     * to a static field such as ...runtime.Type.INTEGER_TYPE.
     */
    public static final String TYPE_OBJECT_PREFIX = "com.ibm.wbiservers.brules.core.codegen.runtime."+ "Type."; //$NON-NLS-1$
    public static final String DATA_WRAPPER_TYPE_PREFIX = "com.ibm.wbiservers.brules.core.codegen.runtime."; //$NON-NLS-1$

    /**
     * Wrapper and string type names.
     */
    private static final String WRAPPER_TYPE_BYTE = "Byte"; //$NON-NLS-1$
    private static final String WRAPPER_TYPE_SHORT = "Short"; //$NON-NLS-1$
    private static final String WRAPPER_TYPE_INTEGER = "Integer"; //$NON-NLS-1$
    private static final String WRAPPER_TYPE_LONG = "Long"; //$NON-NLS-1$
    private static final String WRAPPER_TYPE_FLOAT = "Float"; //$NON-NLS-1$
    private static final String WRAPPER_TYPE_DOUBLE = "Double"; //$NON-NLS-1$
    private static final String WRAPPER_TYPE_CHARACTER = "Character"; //$NON-NLS-1$
    private static final String WRAPPER_TYPE_BOOLEAN = "Boolean"; //$NON-NLS-1$
    private static final String TYPE_STRING = "String"; //$NON-NLS-1$

    static {
        // first create and populate the primitive type map
        for (int i = 0; i < PRIMITIVE_TYPES_INFO.length; i += 4) {
            primitiveTypeNameToInitialValue.put(PRIMITIVE_TYPES_INFO[i], PRIMITIVE_TYPES_INFO[i + 1]);
            primitiveTypeNameToWrapperTypeName.put(PRIMITIVE_TYPES_INFO[i], PRIMITIVE_TYPES_INFO[i + 2]);
            primitiveTypeNameToValueMethodName.put(PRIMITIVE_TYPES_INFO[i], PRIMITIVE_TYPES_INFO[i + 3]);
            // This map is the reverse of the wrapper map. A later row with the same wrapper name
            // would replace an earlier one. For example, the "integer" row maps
            // "java.math.BigInteger" to "integer".
            wrapperTypeNameToPrimitiveTypeName.put(PRIMITIVE_TYPES_INFO[i + 2], PRIMITIVE_TYPES_INFO[i]);
        }
        // now create and populate java type to specific data wrapper map
        javaTypeToDataWrapperTypeMap = new HashMap<String, String>();
        // Each row is a key/value pair, so the step is 2. A key that appears twice, such as
        // "java.util.Date" in WRAPPER_GET_METHOD_INFO, is resolved by the later entry.
        for (int j = 0; j < DATA_WRAPPER_TYPE_INFO.length; j+=2) {
            javaTypeToDataWrapperTypeMap.put(DATA_WRAPPER_TYPE_INFO[j], DATA_WRAPPER_TYPE_INFO[j+1]);
        }
        // now create and populate java object type version of java type map
        javaTypeToTypeObjectNameMap = new HashMap<String, String>();
        for (int j = 0; j < TYPE_OBJECT_INFO.length; j+=2) {
            javaTypeToTypeObjectNameMap.put(TYPE_OBJECT_INFO[j], TYPE_OBJECT_INFO[j+1]);
        }
        // now create and populate java type to DataWrapper getter map
        javaTypeToDataWrapperGetMethodMap = new HashMap<String, String>();
        for (int j = 0; j < WRAPPER_GET_METHOD_INFO.length; j+=2) {
            javaTypeToDataWrapperGetMethodMap.put(WRAPPER_GET_METHOD_INFO[j], WRAPPER_GET_METHOD_INFO[j+1]);
        }
        // now create and populate java type to DataWrapper primitive getter map
        javaTypeToDataWrapperPrimitiveGetMethodMap = new HashMap<String, String>();
        for (int j = 0; j < WRAPPER_PRIMITIVE_GET_METHOD_INFO.length; j+=2) {
            javaTypeToDataWrapperPrimitiveGetMethodMap.put(WRAPPER_PRIMITIVE_GET_METHOD_INFO[j], WRAPPER_PRIMITIVE_GET_METHOD_INFO[j+1]);
        }
        // now create and populate java type to DataWrapper java object getter map
        javaTypeToDataWrapperGetMethodForJavaObjectMap = new HashMap<String, String>();
        for (int j = 0; j < WRAPPER_GET_METHOD_FOR_JAVA_OBJECT_INFO.length; j+=2) {
            javaTypeToDataWrapperGetMethodForJavaObjectMap.put(WRAPPER_GET_METHOD_FOR_JAVA_OBJECT_INFO[j], WRAPPER_GET_METHOD_FOR_JAVA_OBJECT_INFO[j+1]);
        }
        // now create and populate java type to attribute java object getter map
        javaTypeToAttrGetMethodForJavaObjectMap = new HashMap<String, String>();
        for (int j = 0; j < ATTR_GET_METHOD_FOR_JAVA_OBJECT_INFO.length; j+=2) {
            javaTypeToAttrGetMethodForJavaObjectMap.put(ATTR_GET_METHOD_FOR_JAVA_OBJECT_INFO[j], ATTR_GET_METHOD_FOR_JAVA_OBJECT_INFO[j+1]);
        }
        // now create and populate java type to attribute native type getter map
        javaTypeToAttrGetMethodForNativeTypeMap = new HashMap<String, String>();
        for (int j = 0; j < ATTR_GET_METHOD_FOR_NATIVE_TYPE_INFO.length; j+=2) {
            javaTypeToAttrGetMethodForNativeTypeMap.put(ATTR_GET_METHOD_FOR_NATIVE_TYPE_INFO[j], ATTR_GET_METHOD_FOR_NATIVE_TYPE_INFO[j+1]);
        }
        // now create and populate java type to attribute primitive type getter map
        javaTypeToAttrGetMethodForPrimitiveTypeMap = new HashMap<String, String>();
        for (int j = 0; j < ATTR_GET_METHOD_FOR_PRIMITIVE_TYPE_INFO.length; j+=2) {
            javaTypeToAttrGetMethodForPrimitiveTypeMap.put(ATTR_GET_METHOD_FOR_PRIMITIVE_TYPE_INFO[j], ATTR_GET_METHOD_FOR_PRIMITIVE_TYPE_INFO[j+1]);
        }
    }

    public static String getDataObjectPrimitiveGetMethodName(Context context, Type type) {
        String javaType = getJavaTypeName(context, type);
        return javaTypeToAttrGetMethodForPrimitiveTypeMap.get(javaType);
    }
    
    public static String getAttributeGetMethodReturningJavaObject(Context context, Type type) {
        String javaType = getJavaTypeName(context, type);
        return javaTypeToAttrGetMethodForJavaObjectMap.get(javaType);
    }

    public static String getAttributeGetMethodReturningJavaObject(Context context, String javaType) {
        String typeNameToUse = addJavaLangPrefixIfNeeded(javaType);
        return javaTypeToAttrGetMethodForJavaObjectMap.get(typeNameToUse);
    }

    public static String getAttributeGetMethodReturningNativeType(Context context, Type type) {
        String javaType = getJavaTypeName(context, type);
        return javaTypeToAttrGetMethodForNativeTypeMap.get(javaType);
    }

    public static String getAttributeGetMethodReturningNativeType(Context context, String javaType) {
        String typeNameToUse = addJavaLangPrefixIfNeeded(javaType);
        return javaTypeToAttrGetMethodForNativeTypeMap.get(typeNameToUse);
    }

    public static String getAttributeGetMethod(Context context, Type type, int dataTypeNeeded) {
        String getMethod=null;
        // Falls through on purpose: for DATA_TYPE_NEEDED_DATA_WRAPPER the
        // "getAttributeAsDataWrapper" value is overwritten by the native type getter, so that case
        // returns the same name as the default. DATA_TYPE_NEEDED_OBJECT_FORM_NOT_NULL and
        // NATIVE_TYPE_NOT_NULL also land in the default.
        switch (dataTypeNeeded) {
        case TypeUtil.DATA_TYPE_NEEDED_DATA_WRAPPER:
            getMethod = "getAttributeAsDataWrapper"; //$NON-NLS-1$
            // falls through to the native type getter
        default:
            getMethod = getAttributeGetMethodReturningNativeType(context, type);
            break;
        case TypeUtil.DATA_TYPE_NEEDED_PRIMITIVE:
            getMethod = getDataObjectPrimitiveGetMethodName(context, type);
            break;
        case TypeUtil.DATA_TYPE_NEEDED_OBJECT_FORM:
            getMethod = getAttributeGetMethodReturningJavaObject(context, type);
            break;
        }
        return getMethod;
    }
    
    
    public static String getWrapperName (String varName) {
        // The suffix keeps the generated wrapper variable apart from the user variable of the same
        // name.
        String wrapperName = com.ibm.wbiservers.common.helper.Util.replaceDodgyCharacters(varName);
        return wrapperName + "_ibm_wrapper"; //$NON-NLS-1$
    }
    public static String getDataWrapperTypeName(Context context, Type type) {
        String javaType = getJavaTypeName(context, type);
        return getDataWrapperTypeName(context, javaType);
    }
    
    public static String getDataWrapperTypeName(Context context, String javaType) {
        String typeNameToUse = addJavaLangPrefixIfNeeded(javaType);
        String wrapperType = javaTypeToDataWrapperTypeMap.get(typeNameToUse);
        // If the name has no entry, the map returns null and the result ends in the text "null",
        // not a null reference. Callers that need to tell this case apart should check
        // hasSpecificDataWrapperClass first.
        return DATA_WRAPPER_TYPE_PREFIX+wrapperType;
    }
    public static String getTypeObjectName(Context context, Type type) {
        String javaType = getJavaTypeName(context, type);
        String typeFromMap = javaTypeToTypeObjectNameMap.get(javaType);
        // Same as above: an unmapped type gives TYPE_OBJECT_PREFIX followed by "null". This Type
        // overload and the String overload do not add the java.lang prefix.
        return TYPE_OBJECT_PREFIX+typeFromMap;
    }
    
    public static String getTypeObjectName(Context context, String javaType) {
        String typeFromMap = javaTypeToTypeObjectNameMap.get(javaType);
        return TYPE_OBJECT_PREFIX+typeFromMap;
    }
    
    public static String getDataWrapperGetMethod(Context context, Type type) {
        String javaType = getJavaTypeName(context, type);
        return javaTypeToDataWrapperGetMethodMap.get(javaType);
    }
    
    public static String getDataWrapperGetMethod(Context context, String javaType) {
        String typeNameToUse = addJavaLangPrefixIfNeeded(javaType);
        return javaTypeToDataWrapperGetMethodMap.get(typeNameToUse);
    }
    
    public static String getDataWrapperPrimitiveGetMethod(Context context, Type type) {
        String javaType = getJavaTypeName(context, type);
        return javaTypeToDataWrapperPrimitiveGetMethodMap.get(javaType);
    }
    
    public static String getDataWrapperPrimitiveGetMethod(Context context, String javaType) {
        String typeNameToUse = addJavaLangPrefixIfNeeded(javaType);
        return javaTypeToDataWrapperPrimitiveGetMethodMap.get(typeNameToUse);
    }
    
    public static String getDataWrapperGetMethodReturningJavaObject(Context context, Type type) {
        String javaType = getJavaTypeName(context, type);
        return javaTypeToDataWrapperGetMethodForJavaObjectMap.get(javaType);
    }
    
    public static String getDataWrapperGetMethodReturningJavaObject(Context context, String javaType) {
        String typeNameToUse = addJavaLangPrefixIfNeeded(javaType);
        return javaTypeToDataWrapperGetMethodForJavaObjectMap.get(typeNameToUse);
    }
    
    public static String getDataWrapperGetMethod(Context context, Type type, int
            dataTypeNeeded) {
        String getMethod=null;
        switch (dataTypeNeeded) {
        case TypeUtil.DATA_TYPE_NEEDED_NATIVE_TYPE:
        case TypeUtil.DATA_TYPE_NEEDED_NATIVE_TYPE_NOT_NULL:
            getMethod = getDataWrapperGetMethod(context, type);
            break;
        case TypeUtil.DATA_TYPE_NEEDED_PRIMITIVE:
            getMethod = getDataWrapperPrimitiveGetMethod(context, type);
            break;
        case TypeUtil.DATA_TYPE_NEEDED_OBJECT_FORM:
            getMethod = getDataWrapperGetMethodReturningJavaObject(context, type);
            break;
        default:
            getMethod = getDataWrapperGetMethod(context, type);
        }
        return getMethod;
    }
    
    public static boolean hasSpecificDataWrapperClass(Context context, Type type){
        String javaType = getJavaTypeName(context, type);
        return hasSpecificDataWrapperClass(javaType);
    }
    
    /**
     * Qualifies primitive wrapper type names and "Object" with the java.lang package.
     * @param javaType java type name, qualified or not
     * @return the java.lang qualified name where applicable, otherwise the given name
     */
    private static String addJavaLangPrefixIfNeeded(String javaType) {
        // Qualification happens only for unqualified primitive wrapper names and "Object". For
        // example, "Integer" becomes "java.lang.Integer", while "int", "String" and
        // "java.lang.Integer" are returned unchanged. That is why the String-keyed lookups accept
        // both forms of the wrapper names.
        if ((!javaType.startsWith("java.lang."))) { //$NON-NLS-1$
            // isJavaPrimitiveWrapperType also matches "java.math.BigInteger", but that name never
            // reaches this point with a missing prefix. It fails the startsWith test only when
            // given in full, and then the result would be "java.lang.java.math.BigInteger". A bare
            // "BigInteger" is not matched.
            if ((isJavaPrimitiveWrapperType(javaType) || (javaType.equals("Object")))) { //$NON-NLS-1$
                return "java.lang."+javaType; //$NON-NLS-1$
            }
        }
        return javaType;
    }
    public static boolean hasSpecificDataWrapperClass(String javaType){
        // The lookup uses the name exactly as given, without addJavaLangPrefixIfNeeded, so
        // "Integer" is reported as having no specific wrapper class while "java.lang.Integer" is.
        String dataWrapperType = javaTypeToDataWrapperTypeMap.get(javaType);
        if (dataWrapperType != null)  {
            return true;
        }
        return false;
    }
    
    public static String getValueMethod(String typeName) {
        return primitiveTypeNameToValueMethodName.get(typeName);
    }
    
    public static String getJavaTypeName(Context context, Variable variable) {
        Object qName = variable.getDataTypeQName();
        String localName = XMLTypeUtil.getQNameLocalPart(qName);
        String namespace = XMLTypeUtil.getQNameNamespaceURI(qName);
        // A null result, when the QName is not resolved, makes getJavaTypeName return null.
        Type type = context.getXSDType(localName, namespace);
        return getJavaTypeName(context, type);
    }

    public static String getJavaTypeName(Context context, Field field) {
        Type type = field.getType();
        // Only xsd:anyType is turned into Object at this point. The other wildcards, xsd:any and
        // anyAttribute, are resolved to Object inside getJavaTypeName.
        if (!type.isXSDAnyType()) {
            return getJavaTypeName(context, type);
        }
        // only case where this happens is with xsd:anyType
        return "Object"; //$NON-NLS-1$
    }
    
    public static boolean needToCast(String fieldType, String getMethod) {
        if (isJavaPrimitiveType(fieldType)) {
            return false;
        }
        // A getter produced for byte[] is "getBytes(...)" and already has the right type, so it
        // needs no cast. Primitives are never cast because they cannot take a reference cast.
        if (getMethod.startsWith("getBytes(")) { //$NON-NLS-1$
            return false;
        }
        return true;
    }
    
    public static String getJavaTypeName(Context context, Type type) {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.TypeUtil.getJavaTypeName("+context+", "+type+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        return getJavaTypeName(context, type, false);
    }
    
    public static String getJavaTypeName(Context context, Type type, boolean ifNillableGetNonNillableType) {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.TypeUtil.getJavaTypeName("+context+", "+type+", "+ifNillableGetNonNillableType+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
        if (type == null) {
            return null;
        }

        // The "java" and "prim" prefixes name the Java type directly. The "wsdl" prefix always
        // maps to DataObject, whatever the name.
        if ("java".equals(type.getPrefix())) { //$NON-NLS-1$
            return type.getName();
        }

        if ("prim".equals(type.getPrefix())) { //$NON-NLS-1$
            return type.getName();
        }

        if ("wsdl".equals(type.getPrefix())) { //$NON-NLS-1$
            return "DataObject"; //$NON-NLS-1$
        }

        //
        //  Ordinary case
        //
        if (type instanceof XSDType) {
            XSDType xsdType = (XSDType) type;
            XSDTypeDefinition def = xsdType.getXSDTypeDefinition();
            boolean nillable = xsdType.isNillable();
            String typeName = null;

            //
            //  Wildcard types map to a plain Object
            //
            if (xsdType.isXSDAnyType() || xsdType.isXSDAny() ||
                xsdType.isXSDAnyAttribute()) {
                typeName = "Object"; //$NON-NLS-1$
            } else {
                typeName = TypeMappingUtils.xsdToJava(def, nillable, false);
            }
            // Only nillable wrapper results are narrowed. A non-nillable mapping already yields a
            // primitive, so this flag has no effect on it.
            if (ifNillableGetNonNillableType && nillable && isJavaPrimitiveWrapperType(typeName)) {
                typeName = getPrimitiveType(typeName);
            }
            // TypeMappingUtils can report a byte array as "[byte". It is normalised to "byte[]" so
            // that it can be used in generated source and as a key for getDataObjectGetMethodName,
            // which only knows "byte[]".
            if (typeName != null && typeName.equals("[byte")) { //$NON-NLS-1$
                typeName = "byte[]"; //$NON-NLS-1$
            }
            return typeName;
        }

        //
        //  This is the final catchall value
        //
        return "DataObject"; //$NON-NLS-1$
    }
    
    public static boolean isXSDAnyType(Type type) {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.TypeUtil.isXSDAnyType("+type+")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        if(type == null) {
            return false;
        }
        return type.isXSDAnyType();
    }

    /**
     * Determines if the type is an XSD simple type whose variety is union.
     * 
     * @param type of data being tested for union value. 
     * @return boolean value true or false if it is or is not a union respectively.
     */
    public static boolean isUnionType(Type type) {
        boolean result = false;
        if (type instanceof XSDType) {
            XSDType xsdType = (XSDType) type;
            XSDTypeDefinition typeDef = xsdType.getXSDTypeDefinition();
            if (typeDef instanceof XSDSimpleTypeDefinition) {
                XSDSimpleTypeDefinition simpleTypeDef = (XSDSimpleTypeDefinition) typeDef;
                XSDVariety variety = simpleTypeDef.getVariety();
                if (variety == XSDVariety.UNION_LITERAL) {
                    result = true;
                }
            }
        }
        return result;
    }
    
    /**
     * Determines the most likely type for use from a union type definition. The assignFromType, 
     * which may or may not be part of the unionType, is the literal (i.e. fix) or expression type.
     * If the type of the fix or expression result type is also defined as an individual numeric type
     * internal to the unionType, that type is used as it is the most obvious choice. Otherwise, 
     * the numeric member types are assessed and the first one larger than the assignFromType is
     * returned, or the largest one if none is larger. If the union has no numeric member types,
     * null is returned.
     * 
     * @param unionType of data being tested for union value. 
     * @param assignFromType type of the value being assigned.
     * @return java wrapper type name of a numeric member type of the union, or null.
     */
    public static String getMostLikelyTypeFromUnion(XSDType unionType, Type assignFromType) {
        String result = null;
        XSDTypeDefinition typeDef = unionType.getXSDTypeDefinition();
        if (typeDef instanceof XSDSimpleTypeDefinition) {
            XSDSimpleTypeDefinition unionSimpleTypeDef = (XSDSimpleTypeDefinition) typeDef;
            Iterator<XSDSimpleTypeDefinition> memberTypeDefs = unionSimpleTypeDef.getMemberTypeDefinitions().iterator();
            ArrayList<String> numericMemberTypes = new ArrayList<String>(3);
            // in this first pass, create an ordered list of any numeric types are members
            while (memberTypeDefs.hasNext()) {
                XSDSimpleTypeDefinition memberTypeDef = memberTypeDefs.next();
                if (isNumberType(memberTypeDef)) {
                    // for now assume the base type is or derives from a primitive
                    String javaTypeName = getJavaPrimitiveWrapperNameForPrimitiveType(memberTypeDef.getBaseTypeDefinition().getName());
                    addNumericTypeInOrder(numericMemberTypes, javaTypeName);
                }
            }
            // now that we have an ordered list of all numeric type names, check assignFromType
            String assignFromJavaTypeName = getJavaPrimitiveWrapperNameForPrimitiveType(assignFromType.getName());
            if (!numericMemberTypes.isEmpty()) {
                int index = 0;
                for (String memberTypeName : numericMemberTypes) {
                    // if the java type of assignFromTypeName matches a memberTypeName; it is definitely the first choice
                    if (memberTypeName.equals(assignFromJavaTypeName)) {
                        result = assignFromJavaTypeName;
                        break;
                    }
                    // else, we need to find the first memberTypeName that is larger than assignFromType
                    if (type1IsLargerThanType2(memberTypeName, assignFromJavaTypeName)) {
                        // numericMemberTypes.get(index) is the same element as memberTypeName,
                        // because index tracks the loop position.
                        result = numericMemberTypes.get(index);
                        break;                        
                    }
                    index++;
                }
                if (result == null) {
                    // we got to end of list of union member types and didn't find a larger or identical numeric, just return the largest
                    result = numericMemberTypes.get(numericMemberTypes.size() - 1);
                }
            }
        }
        return result;
    }

    /**
     * Utility method to determine the java.lang.* wrapper type for a primitive type.
     * 
     * @param primitiveTypeName
     * @return the wrapper type name, or null if the type is not numeric
     */
    private static String getJavaPrimitiveWrapperNameForPrimitiveType(String primitiveTypeName) {
        String typeNameToUse = primitiveTypeName;
        // 9 is the length of "nillable:".
        if (typeNameToUse.startsWith("nillable:")) { //$NON-NLS-1$
            typeNameToUse = typeNameToUse.substring(9);
        }
        if (typeNameToUse.equals("byte")) { //$NON-NLS-1$
            return "java.lang.Byte"; //$NON-NLS-1$
        }
        if (typeNameToUse.equals("short")) { //$NON-NLS-1$
            return "java.lang.Short"; //$NON-NLS-1$
        }
        if (typeNameToUse.equals("int")) { //$NON-NLS-1$
            return "java.lang.Integer"; //$NON-NLS-1$
        }
        if (typeNameToUse.equals("long")) { //$NON-NLS-1$
            return "java.lang.Long"; //$NON-NLS-1$
        }
        if (typeNameToUse.equals("float")) { //$NON-NLS-1$
            return "java.lang.Float"; //$NON-NLS-1$
        }
        if (typeNameToUse.equals("double")) { //$NON-NLS-1$
            return "java.lang.Double"; //$NON-NLS-1$
        }
        return null;
    }

    /**
     * Inserts a numeric wrapper type name into the list, keeping it ordered from smallest to
     * largest and free of duplicates.
     * 
     * @param typeList
     * @param typeToAdd
     */
    private static void addNumericTypeInOrder(ArrayList<String> typeList, String typeToAdd) {
        int index = 0;
        boolean newTypeAdded = false;
        // Inserting inside the for-each loop is only allowed because the loop breaks straight
        // after the insert, before the iterator can throw ConcurrentModificationException.
        for (String typeName : typeList) {
            if (typeName.equals(typeToAdd)) {
                // don't add duplicates
                newTypeAdded = true;
                break;
            }
            // The new type goes before the first existing entry larger than it, which keeps the
            // list sorted from smallest to largest. For example, adding Integer to [Short, Long]
            // gives [Short, Integer, Long].
            if (type1IsLargerThanType2(typeName, typeToAdd)) {
                typeList.add(index, typeToAdd);
                newTypeAdded = true;
                break;
            }
            index++;
        }
        if (!newTypeAdded) {
            // it must be larger than all of them, or this is the first one added
            typeList.add(typeToAdd);
        }
    }

    /**
     * Determines if a type has a larger value space than another.
     * 
     * @param type1
     * @param type2
     * @return boolean result of comparison, true if type1 is larger than type2
     */
    private static boolean type1IsLargerThanType2(String type1, String type2) {
        // this array is in order from smallest to largest, by size
        String[] typeOrder = { "java.lang.Byte", "java.lang.Short", "java.lang.Integer", "java.lang.Long", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                "java.lang.Float", "java.lang.Double" };  //$NON-NLS-1$ //$NON-NLS-2$
        int type1Index = 0;
        // A name not in typeOrder, including null, ends the loop with index typeOrder.length. Such
        // a name therefore ranks above Double for type1, and every known type ranks below it as
        // type2.
        for (type1Index = 0; type1Index < typeOrder.length; type1Index++) {
            if (typeOrder[type1Index].equals(type1)) {
                break;
            }
        }
        int type2Index = 0;
        for (type2Index = 0; type2Index < typeOrder.length; type2Index++) {
            if (typeOrder[type2Index].equals(type2)) {
                break;
            }
        }
        // Position in typeOrder is the only thing compared. Long counts as smaller than Float even
        // though a float cannot represent every long exactly.
        if (type1Index > type2Index) {
            return true;
        }
        return false;
    }

    /**
     * Produce the code for converting a java.lang.String value into a primitive type.
     * 
     * @param wrapperTypeName primitive type
     * @param codeString code producing the value to be converted
     * @return Java code in the form of a string to cast String value to primitive type.
     */
    public static String getStringToPrimitiveConversionCode(String wrapperTypeName, String codeString) { 
        if (wrapperTypeName.equals("boolean")) { //$NON-NLS-1$
            // Boolean.valueOf never throws, so any text other than "true", in any case, becomes
            // false. The numeric parse calls below throw NumberFormatException at runtime on bad
            // text.
            return "Boolean.valueOf("+codeString+").booleanValue()"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeName.equals("byte")) { //$NON-NLS-1$
            return "Byte.parseByte("+codeString+")"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeName.equals("char")) { //$NON-NLS-1$
            /* only the first character of the string is used */
            return codeString+".charAt(0)"; //$NON-NLS-1$
        }
        if (wrapperTypeName.equals("double")) { //$NON-NLS-1$
            return "Double.parseDouble("+codeString+")"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeName.equals("float")) { //$NON-NLS-1$
            return "Float.parseFloat("+codeString+")"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeName.equals("int")) { //$NON-NLS-1$
            return "Integer.parseInt("+codeString+")"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeName.equals("long")) { //$NON-NLS-1$
            return "Long.parseLong("+codeString+")"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeName.equals("short")) { //$NON-NLS-1$
            return "Short.parseShort("+codeString+")"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeName.equals("java.lang.String")) { //$NON-NLS-1$
            return codeString;
        }
        // Names that are not handled, including wrapper names such as "Integer", pass the code
        // through unchanged.
        return codeString;
    }


    /**
     * Produce the code for converting a primitive type wrapper e.g. java.lang.Integer value into
     * a primitive type such as int or long. Pass in the fully qualified or unqualified java type
     * name of the primitive wrapper type and get back a cast string for the primitive type.
     * 
     * @param wrapperTypeName primitive wrapper type
     * @param codeString code producing the value to be converted
     * @return Java code in the form of a string to convert a primitive wrapper value to primitive type.
     */
    public static String getWrapperToPrimitiveConversionCode(String wrapperTypeName, String codeString) { 
        String wrapperTypeNameToUse = wrapperTypeName;
        // Both "java.lang.Integer" and "Integer" give the same cast. 10 is the length of
        // "java.lang.".
        if (wrapperTypeName.startsWith("java.lang.")) { //$NON-NLS-1$
            wrapperTypeNameToUse = wrapperTypeName.substring(10);
        }
        if (wrapperTypeNameToUse.equals("Boolean")) { //$NON-NLS-1$
            // The generated unboxing throws NullPointerException at runtime if the value is null.
            return "((Boolean) "+codeString+").booleanValue()"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeNameToUse.equals("Byte")) { //$NON-NLS-1$
            return "((Byte) "+codeString+").byteValue()"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeNameToUse.equals("Character")) { //$NON-NLS-1$
            return "((Character) "+codeString+").charValue()"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeNameToUse.equals("Double")) { //$NON-NLS-1$
            return "((Double) "+codeString+").doubleValue()"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeNameToUse.equals("Float")) { //$NON-NLS-1$
            return "((Float) "+codeString+").floatValue()"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeNameToUse.equals("Integer")) { //$NON-NLS-1$
            return "((Integer) "+codeString+").intValue()"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeNameToUse.equals("Long")) { //$NON-NLS-1$
            return "((Long) "+codeString+").longValue()"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeNameToUse.equals("Short")) { //$NON-NLS-1$
            return "((Short) "+codeString+").shortValue()"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        if (wrapperTypeNameToUse.equals("String")) { //$NON-NLS-1$
            return codeString;
        }
        return codeString;
    }
    
    public static String getDataObjectGetMethod(Context context, Field field, boolean useSpecificTypeMethod) {
        return getDataObjectGetMethod(getJavaTypeName(context, field.getType()), field.getName(), useSpecificTypeMethod);
    }
    
    public static String getDataObjectGetMethod(Context context, Field field, int index, boolean useSpecificTypeMethod) {
        Type type = field.getType();
        return getDataObjectGetMethod(getJavaTypeName(context, type), index, useSpecificTypeMethod, type);
    }
    
    public static String getDataObjectGetMethod(Context context, Field field) {
        return getDataObjectGetMethod(context, field, false);
    }
    
    public static String getDataObjectGetMethod(Context context, Field field, int index) {
        return getDataObjectGetMethod(context, field, index, false);
    }
    
    public static String getDataObjectGetMethod(String type, String fieldName) {
        return getDataObjectGetMethod(type, fieldName, false);
    }
    
    public static String getDataObjectGetMethod(String type, int index) {
        return getDataObjectGetMethod(type, index, false);
    }
    
    public static String getDataObjectGetMethod(String type, String fieldName, boolean useSpecificTypeMethod) {
        if (type == null) {
            return "";
        }
        // The result is a call fragment such as getString("name"). The field name is quoted as
        // given, with no escaping, so a name containing a quote or backslash produces invalid
        // generated code.
        return getDataObjectGetMethodName(type, useSpecificTypeMethod)+"(\""+fieldName+"\")";
    }
    
    public static String getDataObjectGetMethod(String type, int index, boolean useSpecificTypeMethod) {
        return getDataObjectGetMethod(type, index, useSpecificTypeMethod, null);
    }
    
    public static String getDataObjectGetMethod(String type, int index, boolean useSpecificTypeMethod, Type xsdType) {
        if (type == null) {
            return "";
        }
        return getDataObjectGetMethodName(type, useSpecificTypeMethod, xsdType)+"("+index+")";
    }

    public static String getDataObjectGetMethodName(String type, boolean useSpecificTypeMethod) {
        return getDataObjectGetMethodName(type, useSpecificTypeMethod, null);
    }

    public static String getDataObjectGetMethodName(String type, boolean useSpecificTypeMethod, Type xsdType) {
        if (type == null) {
            return "";
        }
        // Unless specific methods are requested, any wrapper type, qualified or not, uses the
        // generic "get" accessor. Nullness is preserved because the typed primitive getters cannot
        // return null.
        if (isJavaPrimitiveWrapperType(type) && !useSpecificTypeMethod) {
            return "get";
        }
        if (type.equals("boolean")) {
            return "getBoolean";
        } 
        if (type.equals("byte") || (useSpecificTypeMethod && type.equals("java.lang.Byte"))) {
            return "getByte";
        } 
        if (type.equals("char") || (useSpecificTypeMethod && type.equals("java.lang.Character"))) {
            return "getChar";
        } 
        if (type.equals("double") ) {
            return "getDouble";
        }
        if (type.equals("float")) {
            return "getFloat";
        }
        if (type.equals("int") ) {
            return "getInt";
        }
        // With specific methods requested, these four wrappers still use the generic "get". Byte,
        // Character, Long and Short fall to their typed getters, and Boolean does not reach
        // getBoolean.
        if (useSpecificTypeMethod && (type.equals("java.lang.Integer") ||
                type.equals("java.lang.Boolean") ||
                type.equals("java.lang.Double") ||
                type.equals("java.lang.Float"))) {
            return "get";
        }
        if (type.equals("long") || (useSpecificTypeMethod && type.equals("java.lang.Long"))) {
            return "getLong";
        }
        if (type.equals("short") || (useSpecificTypeMethod && type.equals("java.lang.Short"))) {
            return "getShort";
        }
        if (type.equals("java.lang.String")) {
            return "getString";
        } 
        if (type.equals("java.math.BigDecimal")) {
            return "getBigDecimal";
        } 
        if (type.equals("java.math.BigInteger")) {
            return "getBigInteger";
        } 
        if (type.equals("java.util.Date")) {
            return "getDate";
        } 
        if (type.equals("byte[]")) {
            return "getBytes";
        } 
        if (type.equals("java.util.List")) {
            return "getList";
        } 
        // Any-simple and any types fall back to the generic "get". xsdType is only consulted after
        // every named Java type has been checked, and a null xsdType goes straight on to
        // getDataObject.
        if (xsdType != null && (xsdType.isXSDAnySimpleType() || xsdType.isXSDAnyType())) {
            return "get";
        }
        return "getDataObject";
    }
    
    public static String getDataObjectSetMethod(Context context, Field field, boolean isNillable) {
        return getDataObjectSetMethod(getJavaTypeName(context, field.getType()), field.getName(), isNillable);
    }
    
    public static String getDataObjectSetMethod(Context context, Variable variable) {
        return getDataObjectSetMethod(getJavaTypeName(context, variable),  variable.getVarName());
    }
    
    static String getDataObjectSetMethod(String type, String fieldName, boolean isNillable) {
        if (type == null) {
            return "";
        }
        String jvTpNm = type;
        // A wrapper type is turned into its primitive only when the field is not nillable. A
        // nillable Integer field keeps the untyped set, since the primitive setter cannot take null.
        if (!isNillable && isJavaPrimitiveWrapperType(jvTpNm)) {
            jvTpNm = getPrimitiveType(jvTpNm);
        }
        
        if (jvTpNm.equals("boolean")) {
            return "setBoolean(\""+fieldName+"\", ";
        } 
        if (jvTpNm.equals("byte")) {
            return "setByte(\""+fieldName+"\", ";
        } 
        if (jvTpNm.equals("char")) {
            return "setChar(\""+fieldName+"\", ";
        } 
        if (jvTpNm.equals("double") ) {
            return "setDouble(\""+fieldName+"\", ";
        }
        if (jvTpNm.equals("float")) {
            return "setFloat(\""+fieldName+"\", ";
        }
        if (jvTpNm.equals("int") ) {
            return "setInt(\""+fieldName+"\", ";
        }
        if (jvTpNm.equals("long")) {
            return "setLong(\""+fieldName+"\", ";
        }
        if (jvTpNm.equals("short")) {
            return "setShort(\""+fieldName+"\", ";
        }
        if (jvTpNm.equals("java.lang.String")) {
            return "setString(\""+fieldName+"\", ";
        } 
        if (jvTpNm.equals("java.math.BigDecimal")) {
            return "setBigDecimal(\""+fieldName+"\", ";
        } 
        if (jvTpNm.equals("java.util.Date")) {
            return "setDate(\""+fieldName+"\", ";
        } 
        // Every type not listed, including byte[], BigInteger, List and DataObject, uses the
        // untyped set. The returned text ends with ", " and the caller appends the value and the
        // closing parenthesis.
        return "set(\""+fieldName+"\", ";
    }
    
    static String getDataObjectSetMethod(String type, String fieldName) {
        return getDataObjectSetMethod(type, fieldName, true);
    }
    
    public static String getVariableInitializer(Context context, Variable variable) {
        // Simple types get no initializer. Only complex types are created up front as an empty
        // data object.
        String initializer = "";

        Object qName = variable.getDataTypeQName();
        String localName = XMLTypeUtil.getQNameLocalPart(qName);
        String namespace = XMLTypeUtil.getQNameNamespaceURI(qName);
        Type type = context.getXSDType(localName, namespace);
        // The cast assumes the context always returns a TypeImpl. A null type, from an unresolved
        // QName, throws NullPointerException here, unlike getJavaTypeName which returns null for a
        // null type.
        if (!((TypeImpl)type).isSimpleType()) {
            initializer = " = org.eclipse.emf.ecore.sdo.SDOFactory.eINSTANCE.createEDataObject()"; //$NON-NLS-1$
        }
        return initializer;
    }

    static String getWrapperType(String primitiveType) {
        // The result is the unqualified wrapper name, except for "integer", which gives
        // "java.math.BigInteger". An unknown name gives null.
        return primitiveTypeNameToWrapperTypeName.get(primitiveType);
    }
    
    static String getPrimitiveType(String wrapperType) {
        String wrapperTypeName = wrapperType;
        // The prefix test has no trailing dot, but the substring always drops 10 characters, the
        // length of "java.lang.". For "java.lang.Integer" this gives "Integer", which maps back to
        // "int". A name without the prefix is looked up as given, so "Integer" also works.
        if (wrapperType.startsWith("java.lang")) {
            wrapperTypeName = wrapperType.substring(10);
        }
        // Returns null for names that are not wrappers in PRIMITIVE_TYPES_INFO.
        // "java.math.BigInteger" is not shortened and maps to "integer", which is not a Java
        // primitive.
        return wrapperTypeNameToPrimitiveTypeName.get(wrapperTypeName);
    }

    /**
     * Determine if String is name of a java primitive type such as byte, double, boolean, char, int, etc.
     * @param typeName Name of type to be tested.
     * @return boolean value indication whether the type is or is not a java primitive.
     */
    static boolean isJavaPrimitiveType(String typeName) {
        // The keys include "integer", which comes from the BigInteger row, so "integer" counts as
        // a primitive type here.
        Set<String> keys = primitiveTypeNameToInitialValue.keySet();
        // The array is built from the map keys on every call. The map is only filled in the static
        // initialiser, so the key set is fixed after class loading.
        String [] primitiveTypes = keys.toArray(new String[0]);
        for (int i = 0; i < primitiveTypes.length; i++)
        {
            if (primitiveTypes[i].equals(typeName)) {
                return true;
            }
        }
        return false;
    }

    static String getInitialValueForPrimitiveType(String type) {
        // For example, "char" gives "'0'", the digit character, and "float" gives "0.0f". These
        // values are inserted into generated source as they stand.
        return primitiveTypeNameToInitialValue.get(type);
    }
    
    static boolean isJavaPrimitiveWrapperType(String type) {
        String shortenedType = type;
        if (type.startsWith("java.lang.")) {
            shortenedType = type.substring(10);
        }
        // The array is built from the map values on every call. Rows with the same wrapper value
        // would both appear, but in this table each value is distinct.
        Collection<String> values = primitiveTypeNameToWrapperTypeName.values();
        String [] wrapperTypes = values.toArray(new String[0]);
        for (int i = 0; i < wrapperTypes.length; i++) {
            String wrapperType = wrapperTypes[i];
            if (wrapperType.equals(shortenedType)) {
                // BigInteger is not counted as a primitive wrapper
                if (!wrapperType.equals("java.math.BigInteger")) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public static String getTypeForCast(Type type, Context context) {
        String javaType = getJavaTypeName(context, type);
        return getTypeForCast(javaType);
    }
    
    public static String getTypeForCast(String javaType) {
        if (isJavaPrimitiveType(javaType)) {
            // A primitive becomes its short wrapper name, as in "int" giving "Integer", so that it
            // can be used in a reference cast. "integer" gives "java.math.BigInteger".
            return getWrapperType(javaType);
        }
        return javaType;
    }

    public static boolean isPrimitive(ExpressionGenerator.ExpressionCodeGenVisitor.ITypeWrapper type) {
        return isJavaPrimitiveType(type.getElementName());
    }

    
    /**
     * Determine if possible expression type is an xsd numeric type. This depends on the type
     * name EXACTLY matching one of the string constants for the primitive types in this method.
     * @param type Possible expression result type.
     * @return boolean value indicating whether type is number or not.
     */
    public static boolean isNumberType(Type type) {
        String typeName = type.getName();
        // 9 is the length of "nillable:".
        if (typeName.startsWith("nillable:")) {
            typeName = typeName.substring(9);
        }
        // Names must match exactly, after "nillable:" is removed. Qualified wrapper names and
        // "integer" do not count as numbers.
        String [] numberTypeNames = { "int", "double", "float", "long", "short", "byte" };
        for (int i = 0; i < numberTypeNames.length; i++)
        {
            if (typeName.equals(numberTypeNames[i])) {
                return true;
            }
        }
        return false;
    }

    
    /**
     * Determine if the base type of a type definition is an xsd numeric type. This depends on the type
     * name EXACTLY matching one of the string constants for the primitive types in this method.
     * @param typeDef Type definition to be tested.
     * @return boolean value indicating whether type is number or not.
     */
    public static boolean isNumberType(XSDSimpleTypeDefinition typeDef) {
        // The base type definition is tested, not the type itself. A restriction of xsd:int
        // qualifies, but a derivation two levels deep, from an int-derived type, does not.
        String typeName = typeDef.getBaseTypeDefinition().getName();
        if (typeName.startsWith("nillable:")) {
            typeName = typeName.substring(9);
        }
        String [] numberTypeNames = { "int", "double", "float", "long", "short", "byte" };
        for (int i = 0; i < numberTypeNames.length; i++)
        {
            if (typeName.equals(numberTypeNames[i])) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Determine if possible expression type is an xsd floating point type. This depends on the type
     * name EXACTLY matching one of the string constants for the primitive types in this method.
     * @param type Possible expression result type.
     * @return boolean value indicating whether type is floating point or not.
     */
    public static boolean isFloatingPointType(Type type) {
        String typeName = type.getName();
        if (typeName.startsWith("nillable:")) {
            typeName = typeName.substring(9);
        }
        String [] floatingPointTypeNames = { "double", "float" };
        for (int i = 0; i < floatingPointTypeNames.length; i++)
        {
            if (typeName.equals(floatingPointTypeNames[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determine if the base type of a type definition is an xsd floating point type. This depends on the type
     * name EXACTLY matching one of the string constants for the primitive types in this method.
     * @param typeDef Type definition to be tested.
     * @return boolean value indicating whether type is floating point or not.
     */
    public static boolean isFloatingPointType(XSDSimpleTypeDefinition typeDef) {
        String typeName = typeDef.getBaseTypeDefinition().getName();
        if (typeName.startsWith("nillable:")) {
            typeName = typeName.substring(9);
        }
        String [] floatingPointTypeNames = { "double", "float" };
        for (int i = 0; i < floatingPointTypeNames.length; i++)
        {
            if (typeName.equals(floatingPointTypeNames[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determine if the type is an integral number type (int, long, short or byte).
     * @param type Type to be tested.
     * @return boolean value indicating whether type is integral or not.
     */
    public static boolean isIntegralType(Type type) {
        String typeName = type.getName();
        if (typeName.startsWith("nillable:")) {
            typeName = typeName.substring(9);
        }
        String [] integralPointTypeNames = { "int", "long", "short", "byte" };
        for (int i = 0; i < integralPointTypeNames.length; i++)
        {
            if (typeName.equals(integralPointTypeNames[i])) {
                return true;
            }
        }
        return false;
    }
    /**
     * Determine if the base type of a type definition is an integral number type (int, long, short or byte).
     * @param typeDef Type definition to be tested.
     * @return boolean value indicating whether type is integral or not.
     */
    public static boolean isIntegralType(XSDSimpleTypeDefinition typeDef) {
        String typeName = typeDef.getBaseTypeDefinition().getName();
        if (typeName.startsWith("nillable:")) {
            typeName = typeName.substring(9);
        }
        String [] integralPointTypeNames = { "int", "long", "short", "byte" };
        for (int i = 0; i < integralPointTypeNames.length; i++)
        {
            if (typeName.equals(integralPointTypeNames[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines if a java primitive value type can hold the proposed new value. An example of when this
     * is not true when the current value type for assignment is int and the value is a floating point value.
     * Another example of this is when the assignee expects a short and the value coming in
     * is larger than a short can hold.
     * 
     * @param assigneeType Type of the value space being assigned to.
     * @param valueType Type of value proposed for assignment.
     * @param valueString String representation of value to be put in the value space.
     * @return boolean value true or false depending on result of check.
     */
    public static boolean valueFits(Type assigneeType, Type valueType, String valueString) {
        // first check if valueType is assignable
        if (assigneeType.isAssignableBy(valueType)) {
            // An assignable value type settles the question before the literal is parsed, so
            // valueString is ignored in that case.
            return true;
        }
        // next check numerics
        if (isNumberType(assigneeType) && isNumberType(valueType)) {
            // if assignee is integral number type but value is float
            if (isIntegralType(assigneeType) && isFloatingPointType(valueType)) {
                return false;
            }

            // The numeric branches parse valueString as a literal. A non-integer string such as
            // "1.5" or "1e3", for an int, short or byte assignee with an integral value type,
            // throws NumberFormatException instead of returning false.
            if (assigneeType.getName().equals("int")) {
                // Parsing as a long lets out-of-range int literals be detected. For example,
                // "3000000000" parses and then fails the Integer range check. Values beyond the
                // long range throw NumberFormatException.
                long longVal = Long.parseLong(valueString);
                if (Integer.MIN_VALUE <= longVal && longVal <= Integer.MAX_VALUE) {
                    return true;
                }
                return false;
            } else if (assigneeType.getName().equals("double")) {
                // value of int, float, long, short, or byte value will always fit into a potential double value space.
                return true;
            } else if (assigneeType.getName().equals("float")) {
                // Double.parseDouble accepts both integer and decimal literals.
                double doubleVal = Double.parseDouble(valueString);
                // Only magnitude is bounded. A tiny value such as 1e-50 still fits, although as a
                // float it rounds to zero.
                if (-Float.MAX_VALUE <= doubleVal && doubleVal <= Float.MAX_VALUE) {
                    return true;
                }
                return false;
            } else if (assigneeType.getName().equals("long")) {
                // value of int, long, short, or byte value will always fit into a potential long value space.
                return true;
            } else if (assigneeType.getName().equals("short")) {
                long longVal = Long.parseLong(valueString);
                if (Short.MIN_VALUE <= longVal && longVal <= Short.MAX_VALUE) {
                    return true;
                }
                return false;
            } else if (assigneeType.getName().equals("byte")) {
                long longVal = Long.parseLong(valueString);
                if (Byte.MIN_VALUE <= longVal && longVal <= Byte.MAX_VALUE) {
                    return true;
                }
                return false;
            } else {
                // assignee not of known primitive types
                return false;
            }
        } else  {
            return false;
        }
    }

    /**
     * Determines if two java type names are the same or a primitive and its matching wrapper type.
     * 
     * @param type1
     * @param type2
     * @return true if the types are equivalent
     */
    public static boolean javaTypesAreEquivalent(String type1, String type2) {
        boolean type1IsPrimitive = false;
        boolean type2IsPrimitive = false;
        boolean type1IsPrimitiveWrapper = false;
        boolean type2IsPrimitiveWrapper = false;

        // quick check
        if (type1.equals(type2)) {
            return true;
        }
        
        type1IsPrimitive = isJavaPrimitiveType(type1);
        type2IsPrimitive = isJavaPrimitiveType(type2);
        type1IsPrimitiveWrapper = isJavaPrimitiveWrapperType(type1);
        type2IsPrimitiveWrapper = isJavaPrimitiveWrapperType(type2);

        // check for both being java primitives or both being java primitive wrappers. if so, and not a quick equal match, they are not equal
        if ( (type1IsPrimitive && type2IsPrimitive) || (type1IsPrimitiveWrapper && type2IsPrimitiveWrapper) ) {
            return false;
        }
        String primitiveType = null;
        String primitiveWrapperType = null;
        if (type1IsPrimitive) {
            primitiveType = type1;
        } else if (type2IsPrimitive) {
            primitiveType = type2;
        }
        if (type1IsPrimitiveWrapper) {
            primitiveWrapperType = type1;
        } else if (type2IsPrimitiveWrapper) {
            primitiveWrapperType = type2;
        }
        // Neither side is a primitive or a wrapper, such as "java.util.Date" and "java.util.List",
        // yet they are reported as equivalent. Only exact equality returns true above, so any two
        // distinct non-primitive names reach this line.
        if (primitiveType == null && primitiveWrapperType == null) {
            return true;
        }
        if (primitiveType != null && primitiveWrapperType != null) {
            // The wrapper must be fully qualified here, because
            // primitiveTypeAndWrapperTypeAreEquivalent compares against "java.lang." names. "int"
            // with "Integer" therefore gives false.
            return primitiveTypeAndWrapperTypeAreEquivalent(primitiveType, primitiveWrapperType);
        }
        return false;
    }

    public static boolean primitiveTypeAndWrapperTypeAreEquivalent(String primitiveType, String wrapperType) {
        if (primitiveType.equals("int")) {
            return wrapperType.equals("java.lang.Integer");
        }
        if (primitiveType.equals("short")) {
            return wrapperType.equals("java.lang.Short");
        }
        if (primitiveType.equals("byte")) {
            return wrapperType.equals("java.lang.Byte");
        }
        if (primitiveType.equals("long")) {
            return wrapperType.equals("java.lang.Long");
        }
        if (primitiveType.equals("float")) {
            return wrapperType.equals("java.lang.Float");
        }
        if (primitiveType.equals("double")) {
            return wrapperType.equals("java.lang.Double");
        }
        if (primitiveType.equals("boolean")) {
            return wrapperType.equals("java.lang.Boolean");
        }
        if (primitiveType.equals("char")) {
            return wrapperType.equals("java.lang.Character");
        }
        return false;
    }

    /**
     * Determines if type1 is an integral type narrower than integral type2, or float where type2 is double.
     * 
     * @param type1
     * @param type2
     * @return true if type1 is strictly narrower than type2
     */
    static boolean type1IsStrictlyNarrowerThanType2(Type type1, Type type2) {
        String type1Name = type1.getName();
        if (type1Name.startsWith("nillable:")) {
            type1Name = type1Name.substring("nillable:".length());
        }
        String type2Name = type2.getName();
        if (type2Name.startsWith("nillable:")) {
            type2Name = type2Name.substring("nillable:".length());
        }

        // Every pair with i < j is a strictly wider target. For example, byte is narrower than
        // long, while int is not narrower than int. Integral types are never narrower than float
        // or double.
        String [] integralTypes = { "byte", "short", "int", "long" };
        for (int i = 0; i < integralTypes.length; i++) {
            for (int j = i + 1; j < integralTypes.length; j++) {
                if (type1Name.equals(integralTypes[i]) && type2Name.equals(integralTypes[j])) {
                    return true;
                }
            }
        }
        if (type1Name.equals("float") && type2Name.equals("double")) {
            return true;
        }
        return false;
    }

}
