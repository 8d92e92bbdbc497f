/*
 * Maps rule-model types to Java type names, and from those names to the accessor, setter,
 * wrapper-class and type-descriptor names that are written into generated Java source text; it
 * also loads runtime classes by name. Static initializers read fixed string tables, pairwise or in
 * rows of four, into lookup maps. Most public lookups resolve a model Type through
 * getJavaTypeName, sometimes add a java.lang. prefix, then query one map, returning null when
 * there is no entry. Other helpers classify primitive and numeric names, pick a numeric member of
 * an XSD union, range-check literals and build conversion expressions. All state is static, filled
 * once at class initialization, and no method changes it afterwards.
 */
package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Field;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.cb.core.model.impl.TypeImpl;
import com.ibm.wbit.br.core.model.Variable;
import com.ibm.wbit.model.utils.TypeMappingUtils;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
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

public class TypeUtil {

    public final static String COPYRIGHT = "Copyright IBM Corporation 2005, 2009.";

    /**
     * Selectors for the dataTypeNeeded argument of getAttributeGetMethod and
     * getDataWrapperGetMethod. Only 3 and 4 have their own branches in either method; 0, 1, 5 and
     * any other value take the default lookup, and 2 also ends in a default-style lookup in both.
     */
    protected static final int DATA_TYPE_NEEDED_NATIVE_TYPE = 0;

    protected static final int DATA_TYPE_NEEDED_NATIVE_TYPE_NOT_NULL = 1;

    protected static final int DATA_TYPE_NEEDED_DATA_WRAPPER = 2;

    protected static final int DATA_TYPE_NEEDED_PRIMITIVE = 3;

    protected static final int DATA_TYPE_NEEDED_OBJECT_FORM = 4;

    protected static final int DATA_TYPE_NEEDED_OBJECT_FORM_NOT_NULL = 5;

    // This array enumerates the primitive java types and related information:
    // 1. name of the primitive type
    // 2. initial/null value for a primitive of that type
    // 3. the java wrapper type for that primitive type
    // 4. the method to get the value of the primitive from the wrapper type
    // The static initializer reads the entries in groups of four.
    private static final String[] PRIMITIVE_TYPES_INFO = {
        "byte", "0", "Byte", "byteValue",
        "short", "0", "Short", "shortValue",
        "int", "0", "Integer", "intValue",
        "long", "0", "Long", "longValue",
        "float", "0.0f", "Float", "floatValue",
        "double", "0.0", "Double", "doubleValue",
        "char", "'0'", "Character", "charValue",
        "boolean", "false", "Boolean", "booleanValue",
        "integer", "0", "java.math.BigInteger", "longValue" };  // support xsd:integer

    // This array enumerates the java wrapper classes used for values of variables whose types
    // are not well known or are primitive types, along with the name of the wrapper class for
    // simple primitives
    private static final String[] DATA_WRAPPER_TYPE_INFO = {
        "java.lang.Integer", "DataWrapperInteger", "int", "DataWrapperPrimitiveInt",
        "java.lang.Short", "DataWrapperShort", "short", "DataWrapperPrimitiveShort",
        "java.lang.Byte", "DataWrapperByte", "byte", "DataWrapperPrimitiveByte",
        "java.lang.Long", "DataWrapperLong", "long", "DataWrapperPrimitiveLong",
        "java.lang.Float", "DataWrapperFloat", "float", "DataWrapperPrimitiveFloat",
        "java.lang.Double", "DataWrapperDouble", "double", "DataWrapperPrimitiveDouble",
        "java.lang.Boolean", "DataWrapperBoolean", "boolean", "DataWrapperPrimitiveBoolean",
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
        "Object", "DataWrapperJavaObject"};

    // This array enumerates java types along with the name of the Type.XXX object
    // that describes each of them
    private static final String[] TYPE_OBJECT_INFO = {
        "java.lang.Integer", "INTEGER_TYPE", "int", "PRIMITIVE_INT_TYPE",
        "java.lang.Short", "SHORT_TYPE", "short", "PRIMITIVE_SHORT_TYPE",
        "java.lang.Byte", "BYTE_TYPE", "byte", "PRIMITIVE_BYTE_TYPE",
        "java.lang.Long", "LONG_TYPE", "long", "PRIMITIVE_LONG_TYPE",
        "java.lang.Float", "FLOAT_TYPE", "float", "PRIMITIVE_FLOAT_TYPE",
        "java.lang.Double", "DOUBLE_TYPE", "double", "PRIMITIVE_DOUBLE_TYPE",
        "java.lang.Boolean", "BOOLEAN_TYPE", "boolean", "PRIMITIVE_BOOLEAN_TYPE",
        "java.lang.String", "STRING_TYPE",
        "java.lang.Character", "CHARACTER_TYPE", "char", "PRIMITIVE_CHAR_TYPE",
        "java.util.Date", "DATE_TYPE",
        "java.math.BigInteger", "BIG_INTEGER_TYPE",
        "java.math.BigDecimal", "BIG_DECIMAL_TYPE",
        
        "DataObject", "DATA_OBJECT_TYPE",
        "commonj.sdo.DataObject", "DATA_OBJECT_TYPE",
        
        "byte[]" , "BYTE_ARRAY_TYPE",
        "[byte", "BYTE_ARRAY_TYPE",
        
        "java.util.List", "LIST_TYPE",
        "List", "LIST_TYPE",
        
        "java.lang.Object", "JAVA_OBJECT_TYPE",
        "Object", "JAVA_OBJECT_TYPE"};

    /**
     * Java type name to the DataWrapper getter returning that type: boxed names get the boxed
     * getter, primitive names the getPrimitive form, and CharSequence reads as a String.
     * java.util.Date appears twice with the same value, so the second put changes nothing.
     */
    private static final String[] WRAPPER_GET_METHOD_INFO = {
        "java.lang.Integer", "getInteger", "int", "getPrimitiveInt",
        "java.lang.Short", "getShort", "short", "getPrimitiveShort",
        "java.lang.Byte", "getByte", "byte", "getPrimitiveByte",
        "java.lang.Long", "getLong", "long", "getPrimitiveLong",
        "java.lang.Float", "getFloat", "float", "getPrimitiveFloat",
        "java.lang.Double", "getDouble", "double", "getPrimitiveDouble",
        "java.lang.Boolean", "getBoolean", "boolean", "getPrimitiveBoolean",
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
        "byte[]", "getByteArray",        
        
        "java.util.List", "getList",
        "List", "getList",
        
        "java.lang.Object", "getJavaObject",
        "Object", "getJavaObject",
        
        "java.lang.CharSequence", "getString"
    };

    /**
     * Getters used when a primitive is wanted. Boxed and primitive numeric, boolean and char names
     * map to getPrimitive methods and String keeps getString; Date, DataObject, List and other
     * absent names make getDataWrapperPrimitiveGetMethod return null.
     */
    private static final String[] WRAPPER_PRIMITIVE_GET_METHOD_INFO = {
        "java.lang.Integer", "getPrimitiveInt", "int", "getPrimitiveInt",
        "java.lang.Short", "getPrimitiveShort", "short", "getPrimitiveShort",
        "java.lang.Byte", "getPrimitiveByte", "byte", "getPrimitiveByte",
        "java.lang.Long", "getPrimitiveLong", "long", "getPrimitiveLong",
        "java.lang.Float", "getPrimitiveFloat", "float", "getPrimitiveFloat",
        "java.lang.Double", "getPrimitiveDouble", "double", "getPrimitiveDouble",
        "java.lang.Boolean", "getPrimitiveBoolean", "boolean", "getPrimitiveBoolean",
        "java.lang.String", "getString",
        "java.lang.Character", "getPrimitiveCharacter",
        "char", "getPrimitiveChar",
    };

    /**
     * Getters used when an object is wanted. Primitive names map to the boxed getter, so "int" and
     * "java.lang.Integer" both give getInteger.
     */
    private static final String[] WRAPPER_GET_METHOD_FOR_JAVA_OBJECT_INFO = {
        "java.lang.Integer", "getInteger", "int", "getInteger",
        "java.lang.Short", "getShort", "short", "getShort",
        "java.lang.Byte", "getByte", "byte", "getByte",
        "java.lang.Long", "getLong", "long", "getLong",
        "java.lang.Float", "getFloat", "float", "getFloat",
        "java.lang.Double", "getDouble", "double", "getDouble",
        "java.lang.Boolean", "getBoolean", "boolean", "getBoolean",
        "java.lang.String", "getString",
        "java.lang.Character", "getCharacter",
        "char", "getCharacter",
        "java.math.BigInteger", "getBigInteger",
        "java.math.BigDecimal", "getBigDecimal",
        "java.util.Date", "getDate",
        "commonj.sdo.DataObject", "getDataObject",
        "DataObject", "getDataObject",
        
        "byte[]", "getByteArray",
        "[byte", "getByteArray",
        
        "java.util.List", "getList",
        "List", "getList",
        
        "java.lang.Object", "getJavaObject",
        "Object", "getJavaObject",
        
        "java.lang.CharSequence", "getString",
    };

    /**
     * DataObject attribute getters that return objects; primitive names map to the boxed form here
     * as well. There is no CharSequence entry, so that name yields null.
     */
    private static final String[] ATTR_GET_METHOD_FOR_JAVA_OBJECT_INFO = {
        "java.lang.Integer", "getIntegerAttribute", "int", "getIntegerAttribute",
        "java.lang.Short", "getShortAttribute", "short", "getShortAttribute",
        "java.lang.Byte", "getByteAttribute", "byte", "getByteAttribute",
        "java.lang.Long", "getLongAttribute", "long", "getLongAttribute",
        "java.lang.Float", "getFloatAttribute", "float", "getFloatAttribute",
        "java.lang.Double", "getDoubleAttribute", "double", "getDoubleAttribute",
        "java.lang.Boolean", "getBooleanAttribute", "boolean", "getBooleanAttribute",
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
     * Attribute getters for the declared form: boxed names keep the boxed getter and primitive
     * names get the getPrimitive...Attribute getter, so "long" gives getPrimitiveLongAttribute but
     * "java.lang.Long" gives getLongAttribute.
     */
    private static final String[] ATTR_GET_METHOD_FOR_NATIVE_TYPE_INFO = {
        "java.lang.Integer", "getIntegerAttribute", "int", "getPrimitiveIntAttribute",
        "java.lang.Short", "getShortAttribute", "short", "getPrimitiveShortAttribute",
        "java.lang.Byte", "getByteAttribute", "byte", "getPrimitiveByteAttribute",
        "java.lang.Long", "getLongAttribute", "long", "getPrimitiveLongAttribute",
        "java.lang.Float", "getFloatAttribute", "float", "getPrimitiveFloatAttribute",
        "java.lang.Double", "getDoubleAttribute", "double", "getPrimitiveDoubleAttribute",
        "java.lang.Boolean", "getBooleanAttribute", "boolean", "getPrimitiveBooleanAttribute",
        "java.lang.String", "getStringAttribute",
        "java.lang.Character", "getCharacterAttribute", "char", "getPrimitiveCharacterAttribute",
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
     * Attribute getters when a primitive is required: boxed and primitive names alike map to
     * getPrimitive...Attribute, while String, big numbers, Date, DataObject, byte arrays and List
     * keep their object getters. Object has no entry, so a lookup for it returns null.
     */
    private static final String[] ATTR_GET_METHOD_FOR_PRIMITIVE_TYPE_INFO = {
        "java.lang.Integer", "getPrimitiveIntAttribute", "int", "getPrimitiveIntAttribute",
        "java.lang.Short", "getPrimitiveShortAttribute", "short", "getPrimitiveShortAttribute",
        "java.lang.Byte", "getPrimitiveByteAttribute", "byte", "getPrimitiveByteAttribute",
        "java.lang.Long", "getPrimitiveLongAttribute", "long", "getPrimitiveLongAttribute",
        "java.lang.Float", "getPrimitiveFloatAttribute", "float", "getPrimitiveFloatAttribute",
        "java.lang.Double", "getPrimitiveDoubleAttribute", "double", "getPrimitiveDoubleAttribute",
        "java.lang.Boolean", "getPrimitiveBooleanAttribute", "boolean", "getPrimitiveBooleanAttribute",

        "java.lang.String", "getStringAttribute",

        "java.lang.Character", "getPrimitiveCharacterAttribute", "char", "getPrimitiveCharacterAttribute",

        "java.math.BigInteger", "getBigIntegerAttribute",
        "java.math.BigDecimal", "getBigDecimalAttribute",
        "java.util.Date", "getDateAttribute",

        "commonj.sdo.DataObject", "getAttributeAsDataObject",
        "DataObject", "getAttributeAsDataObject",

        "byte[]", "getByteArrayAttribute",
        "[byte", "getByteArrayAttribute",        

        "java.util.List", "getListAttribute",
        "List", "getListAttribute",

    };

    // Map of java types to the name of the DataWrapper class for that type.
    private static Map javaTypeToDataWrapperTypeMap;

    // Map of java types the name of the Type.XXX object that represents that type
    private static Map javaTypeToTypeObjectNameMap;

    // Map of java types to the name of the DataWrapper getXXX method for that type.
    private static Map javaTypeToDataWrapperGetMethodMap;

    // Map of java primitive types to the name of the DataWrapper getPrimitiveXXX method for that type.
    private static Map javaTypeToDataWrapperPrimitiveGetMethodMap;

    /**
     * Filled from WRAPPER_GET_METHOD_FOR_JAVA_OBJECT_INFO and read by both
     * getDataWrapperGetMethodReturningJavaObject overloads.
     */
    private static Map javaTypeToDataWrapperGetMethodForJavaObjectMap;

    // Map of java types to name of DataObject getXXX method that returns the Java Object.
    private static Map javaTypeToAttrGetMethodForJavaObjectMap;

    // Map of java primitive types to the name of the DataObject getXXX method that returns the primative. 
    private static Map javaTypeToAttrGetMethodForNativeTypeMap;

    // Map of java primitive and primitive wrapper types to the name of the DataObject getXXX method that returns the primative. 
    private static Map javaTypeToAttrGetMethodForPrimitiveTypeMap;
    
    // Map of primitive type name to equivalent non-primitive type name
    private static Map primitiveTypeNameToWrapperTypeName = new HashMap();

    // Map of wrapper type name to equivalent primitive type name
    private static Map wrapperTypeNameToPrimitiveTypeName = new HashMap();

    // Map of primitive type name to initial value for a variable of that type
    private static Map primitiveTypeNameToInitialValue = new HashMap();

    // Map of primitive type name to method that gets non-null value of primitive from its wrapper class
    private static Map primitiveTypeNameToValueMethodName = new HashMap();

    /**
     * Prepended by getTypeObjectName to a TYPE_OBJECT_INFO value, forming a qualified reference to
     * a static type-descriptor field in generated source.
     */
    public static final String TYPE_OBJECT_PREFIX = "com.ibm.wbiservers.brules.core.codegen.runtime.Type.";

    /**
     * Package prefix that getDataWrapperTypeName prepends to a DataWrapper class name from
     * DATA_WRAPPER_TYPE_INFO.
     */
    public static final String DATA_WRAPPER_TYPE_PREFIX = "com.ibm.wbiservers.brules.core.codegen.runtime.";

    private static final String WRAPPER_TYPE_BYTE = "Byte";

    private static final String WRAPPER_TYPE_SHORT = "Short";

    private static final String WRAPPER_TYPE_INTEGER = "Integer";

    private static final String WRAPPER_TYPE_LONG = "Long";

    private static final String WRAPPER_TYPE_FLOAT = "Float";

    private static final String WRAPPER_TYPE_DOUBLE = "Double";

    private static final String WRAPPER_TYPE_CHARACTER = "Character";

    private static final String WRAPPER_TYPE_BOOLEAN = "Boolean";

    private static final String TYPE_STRING = "String";

    // initialize primitive type info maps
    static {
        // Each row of four adds one entry to each of the four maps; for example the row "float",
        // "0.0f", "Float", "floatValue" gives initial value 0.0f, wrapper Float, value method
        // floatValue and the reverse entry Float to float. The table length must stay a multiple
        // of four, or the last row reads past the array end.
        int infoItems = PRIMITIVE_TYPES_INFO.length;
        for (int i = 0; i < infoItems; i = i + 4) {
            primitiveTypeNameToInitialValue.put(PRIMITIVE_TYPES_INFO[i], PRIMITIVE_TYPES_INFO[i + 1]);
            primitiveTypeNameToWrapperTypeName.put(PRIMITIVE_TYPES_INFO[i], PRIMITIVE_TYPES_INFO[i + 2]);
            primitiveTypeNameToValueMethodName.put(PRIMITIVE_TYPES_INFO[i], PRIMITIVE_TYPES_INFO[i + 3]);
            // The reverse map is keyed by short wrapper names such as Integer; the integer row
            // keys java.math.BigInteger to "integer".
            wrapperTypeNameToPrimitiveTypeName.put(PRIMITIVE_TYPES_INFO[i + 2], PRIMITIVE_TYPES_INFO[i]);
        }
    }

    // initialize map of java types to the name of the DataWrapper class used to store them
    static {
        javaTypeToDataWrapperTypeMap = new HashMap();

        int infoItems = DATA_WRAPPER_TYPE_INFO.length;
        // Entries are read as name then value; a repeated name keeps its later value, and an odd
        // table length would throw ArrayIndexOutOfBoundsException during class initialization.
        for (int i = 0; i < infoItems; i = i + 2) {
            javaTypeToDataWrapperTypeMap.put(DATA_WRAPPER_TYPE_INFO[i], DATA_WRAPPER_TYPE_INFO[i + 1]);
        }
    }

    // initialize map of java types to the name of the Type.XXXX object used to describe them
    static {
        javaTypeToTypeObjectNameMap = new HashMap();

        int infoItems = TYPE_OBJECT_INFO.length;
        for (int i = 0; i < infoItems; i = i + 2) {
            // Both "DataObject" and "commonj.sdo.DataObject", and both "[byte" and "byte[]", lead
            // to the same descriptor name.
            javaTypeToTypeObjectNameMap.put(TYPE_OBJECT_INFO[i], TYPE_OBJECT_INFO[i + 1]);
        }
    }

    // initialize map of java types to the name of the DataWrapper.getXXX method that
    // returns the indicated type
    static {
        javaTypeToDataWrapperGetMethodMap = new HashMap();

        int infoItems = WRAPPER_GET_METHOD_INFO.length;
        for (int i = 0; i < infoItems; i = i + 2) {
            javaTypeToDataWrapperGetMethodMap.put(WRAPPER_GET_METHOD_INFO[i], WRAPPER_GET_METHOD_INFO[i + 1]);
        }
    }

    // initialize map of java types to the name of the DataWrapper.getPrimitiveXXX method that
    // returns the indicated type
    static {
        // Read by both getDataWrapperPrimitiveGetMethod overloads.
        javaTypeToDataWrapperPrimitiveGetMethodMap = new HashMap();

        int infoItems = WRAPPER_PRIMITIVE_GET_METHOD_INFO.length;
        for (int i = 0; i < infoItems; i = i + 2) {
            javaTypeToDataWrapperPrimitiveGetMethodMap.put(
                WRAPPER_PRIMITIVE_GET_METHOD_INFO[i],
                WRAPPER_PRIMITIVE_GET_METHOD_INFO[i + 1]);
        }
    }

    // initialize map of java types to the name of the DataWrapper.getXXX method that
    // returns the indicated type as an object
    static {
        javaTypeToDataWrapperGetMethodForJavaObjectMap = new HashMap();

        int infoItems = WRAPPER_GET_METHOD_FOR_JAVA_OBJECT_INFO.length;
        for (int i = 0; i < infoItems; i = i + 2) {
            javaTypeToDataWrapperGetMethodForJavaObjectMap.put(
                WRAPPER_GET_METHOD_FOR_JAVA_OBJECT_INFO[i],
                WRAPPER_GET_METHOD_FOR_JAVA_OBJECT_INFO[i + 1]);
        }
    }

    static {
        // Filled from ATTR_GET_METHOD_FOR_JAVA_OBJECT_INFO and read by both
        // getAttributeGetMethodReturningJavaObject overloads.
        javaTypeToAttrGetMethodForJavaObjectMap = new HashMap();

        int infoItems = ATTR_GET_METHOD_FOR_JAVA_OBJECT_INFO.length;
        for (int i = 0; i < infoItems; i = i + 2) {
            javaTypeToAttrGetMethodForJavaObjectMap.put(
                ATTR_GET_METHOD_FOR_JAVA_OBJECT_INFO[i],
                ATTR_GET_METHOD_FOR_JAVA_OBJECT_INFO[i + 1]);
        }
    }

    // initialize map of java types to the name of the DataObject attribute getXXX method that
    // returns the indicated native type
    static {
        // Read by both getAttributeGetMethodReturningNativeType overloads.
        javaTypeToAttrGetMethodForNativeTypeMap = new HashMap();

        int infoItems = ATTR_GET_METHOD_FOR_NATIVE_TYPE_INFO.length;
        for (int i = 0; i < infoItems; i = i + 2) {
            javaTypeToAttrGetMethodForNativeTypeMap.put(
                ATTR_GET_METHOD_FOR_NATIVE_TYPE_INFO[i],
                ATTR_GET_METHOD_FOR_NATIVE_TYPE_INFO[i + 1]);
        }
    }
    
    // initialize map of java types to the name of the DataObject attribute getXXX method that
    // returns the indicated type as a primitive
    static {
        // Read only by getDataObjectPrimitiveGetMethodName.
        javaTypeToAttrGetMethodForPrimitiveTypeMap = new HashMap();

        int infoItems = ATTR_GET_METHOD_FOR_PRIMITIVE_TYPE_INFO.length;
        for (int i = 0; i < infoItems; i = i + 2) {
            javaTypeToAttrGetMethodForPrimitiveTypeMap.put(
                ATTR_GET_METHOD_FOR_PRIMITIVE_TYPE_INFO[i],
                ATTR_GET_METHOD_FOR_PRIMITIVE_TYPE_INFO[i + 1]);
        }
    }

    /**
     * Get DataObject.getXXX method for the primitive types.
     */
    public static String getDataObjectPrimitiveGetMethodName(Context context, Type varType)
    {
        // Uses the name from getJavaTypeName as is, with no java.lang. prefixing; a type whose
        // Java name is java.lang.Integer gives getPrimitiveIntAttribute, and Object gives null.
        String javaTypeName = getJavaTypeName(context, varType);
        return (String) javaTypeToAttrGetMethodForPrimitiveTypeMap.get(javaTypeName);
    }
    
    /**
     * Type overload; unlike the String overload it adds no java.lang. prefix before the lookup.
     */
    public static String getAttributeGetMethodReturningJavaObject(Context context, Type varType) {

        String javaTypeName = getJavaTypeName(context, varType);

        return (String) javaTypeToAttrGetMethodForJavaObjectMap.get(javaTypeName);
    }

    /**
     * Short names are qualified first, so "Integer" becomes "java.lang.Integer" and gives
     * getIntegerAttribute.
     */
    public static String getAttributeGetMethodReturningJavaObject(Context context, String variableJavaTypeName) {

        String typeNameToUse = addJavaLangPrefixIfNeeded(variableJavaTypeName);
        return (String) javaTypeToAttrGetMethodForJavaObjectMap.get(typeNameToUse);
    }

    public static String getAttributeGetMethodReturningNativeType(Context context, Type varType) {

        String javaTypeName = getJavaTypeName(context, varType);

        return (String) javaTypeToAttrGetMethodForNativeTypeMap.get(javaTypeName);
    }

    /**
     * Qualifies short wrapper names and Object, then looks up the native-form getter, e.g.
     * "Boolean" gives getBooleanAttribute and "boolean" gives getPrimitiveBooleanAttribute.
     */
    public static String getAttributeGetMethodReturningNativeType(Context context, String variableJavaTypeName) {

        String typeNameToUse = addJavaLangPrefixIfNeeded(variableJavaTypeName);

        return (String) javaTypeToAttrGetMethodForNativeTypeMap.get(typeNameToUse);
    }

    /**
     * Chooses which attribute-getter table to consult from dataTypeNeeded; the result is null
     * whenever the chosen table has no entry for the type's Java name.
     */
    public static String getAttributeGetMethod(Context context, Type varType, int dataTypeNeeded)
    {
        String getMethodName = null;

        switch (dataTypeNeeded) {
            case DATA_TYPE_NEEDED_OBJECT_FORM :
                getMethodName = getAttributeGetMethodReturningJavaObject(context, varType);
                break;

            case DATA_TYPE_NEEDED_PRIMITIVE :
                getMethodName = getDataObjectPrimitiveGetMethodName(context, varType);
                break;

            case DATA_TYPE_NEEDED_DATA_WRAPPER :
                getMethodName = "getAttributeAsDataWrapper";
                // falls through to the native type method

            default : // case is DATA_TYPE_NEEDED_NATIVE_TYPE (we fail over to this for the DW request, for now)
                getMethodName = getAttributeGetMethodReturningNativeType(context, varType);
                break;
        }
 
        return getMethodName;
    }

    /**
     * Produces the name of a variable's generated wrapper by passing the variable name through the
     * helper's character replacement and appending a fixed suffix.
     */
    public static String getWrapperName(String varName) {

        String wrapperName = com.ibm.wbiservers.common.helper.Util.replaceDodgyCharacters(varName);

        return wrapperName + "_ibm_wrapper"; //$NON-NLS-1$
    }

    public static String getDataWrapperTypeName(Context context, Type varType) {

        String javaTypeName = getJavaTypeName(context, varType);
        return getDataWrapperTypeName(context, javaTypeName);
    }

    /**
     * Adds the java.lang. prefix where needed, then qualifies the mapped class name with
     * DATA_WRAPPER_TYPE_PREFIX; "Integer" gives the prefix plus DataWrapperInteger. A name with no
     * table entry is concatenated as the text null, so hasSpecificDataWrapperClass can be checked
     * first.
     */
    public static String getDataWrapperTypeName(Context context, String variableJavaTypeName) {

        String typeNameToUse = addJavaLangPrefixIfNeeded(variableJavaTypeName);
        String wrapperTypeName = (String) javaTypeToDataWrapperTypeMap.get(typeNameToUse);

        return DATA_WRAPPER_TYPE_PREFIX + wrapperTypeName;
    }

    /**
     * Same pattern for type descriptors: a type whose Java name is java.lang.String gives
     * TYPE_OBJECT_PREFIX plus STRING_TYPE, and an unmapped name also ends in the text null.
     */
    public static String getTypeObjectName(Context context, Type varType) {

        String javaTypeName = getJavaTypeName(context, varType);
        String typeObjectName = (String) javaTypeToTypeObjectNameMap.get(javaTypeName);

        return TYPE_OBJECT_PREFIX + typeObjectName;
    }

    /**
     * Uses javaTypeName exactly as given, with no prefixing, so "java.lang.Integer" and "int" are
     * found but "Integer" is not.
     */
    public static String getTypeObjectName(Context context, String javaTypeName) {
        String typeObjectName = (String) javaTypeToTypeObjectNameMap.get(javaTypeName);

        return TYPE_OBJECT_PREFIX + typeObjectName;
    }

    public static String getDataWrapperGetMethod(Context context, Type varType) {

        String javaTypeName = getJavaTypeName(context, varType);

        return (String) javaTypeToDataWrapperGetMethodMap.get(javaTypeName);
    }

    /**
     * Short wrapper names and Object are qualified first, so "Object" resolves to getJavaObject.
     */
    public static String getDataWrapperGetMethod(Context context, String variableJavaTypeName) {

        String typeNameToUse = addJavaLangPrefixIfNeeded(variableJavaTypeName);

        return (String) javaTypeToDataWrapperGetMethodMap.get(typeNameToUse);
    }

    /**
     * Returns null for types outside WRAPPER_PRIMITIVE_GET_METHOD_INFO, such as Date or List.
     */
    public static String getDataWrapperPrimitiveGetMethod(Context context, Type varType) {

        String javaTypeName = getJavaTypeName(context, varType);

        return (String) javaTypeToDataWrapperPrimitiveGetMethodMap.get(javaTypeName);
    }

    public static String getDataWrapperPrimitiveGetMethod(Context context, String variableJavaTypeName) {

        String typeNameToUse = addJavaLangPrefixIfNeeded(variableJavaTypeName);

        return (String) javaTypeToDataWrapperPrimitiveGetMethodMap.get(typeNameToUse);
    }

    public static String getDataWrapperGetMethodReturningJavaObject(Context context, Type varType) {

        String javaTypeName = getJavaTypeName(context, varType);

        return (String) javaTypeToDataWrapperGetMethodForJavaObjectMap.get(javaTypeName);
    }

    public static String getDataWrapperGetMethodReturningJavaObject(Context context, String variableJavaTypeName) {

        String typeNameToUse = addJavaLangPrefixIfNeeded(variableJavaTypeName);

        return (String) javaTypeToDataWrapperGetMethodForJavaObjectMap.get(typeNameToUse);
    }

    /**
     * Picks the DataWrapper getter table from dataTypeNeeded: 4 selects the object table, 3 the
     * primitive table, and every other value, 2 included, the general table. For a type whose Java
     * name is "int", 4 gives getInteger while 3 and 0 give getPrimitiveInt.
     */
    public static String getDataWrapperGetMethod(Context context, Type varType, int dataTypeNeeded)
    {
        String getMethodName = null;

        switch (dataTypeNeeded) {
            case DATA_TYPE_NEEDED_OBJECT_FORM :
                getMethodName = getDataWrapperGetMethodReturningJavaObject(context, varType);
                break;

            case DATA_TYPE_NEEDED_PRIMITIVE :
                getMethodName = getDataWrapperPrimitiveGetMethod(context, varType);
                break;

            default : // case is DATA_TYPE_NEEDED_NATIVE_TYPE (we fail over to this for the DW request, for now)
                      // or DATA_TYPE_NEEDED_DATA_WRAPPER
                getMethodName = getDataWrapperGetMethod(context, varType);
                break;
        }

        return getMethodName;
    }

    /**
     * True when the Java name resolved for varType has an entry in the DataWrapper class table.
     */
    public static boolean hasSpecificDataWrapperClass(Context context, Type varType) {
        String javaTypeName = getJavaTypeName(context, varType);

        return hasSpecificDataWrapperClass(javaTypeName);
    }

    /**
     * Only short wrapper names (Byte through Boolean, Character included) and Object gain the
     * prefix; primitives and names in other packages are returned unchanged, so "Long" becomes
     * "java.lang.Long" while "long" and "java.math.BigInteger" stay as they are.
     */
    private static String addJavaLangPrefixIfNeeded(String variableJavaTypeName) {
        // convert wrapper class and Object to a fully qualified classname.
        String typeNameToUse = variableJavaTypeName;
        if (!typeNameToUse.startsWith("java.lang.")) {
            if (TypeUtil.isJavaPrimitiveWrapperType(typeNameToUse) ||
                typeNameToUse.equals("Object")) {
                typeNameToUse = "java.lang." + typeNameToUse;
            }
        }
        return typeNameToUse;
    }

    /**
     * Looks the name up exactly as given, without the java.lang. prefixing the String overloads
     * above apply, so "Integer" gives false while "java.lang.Integer" gives true.
     */
    public static boolean hasSpecificDataWrapperClass(String variableJavaTypeName) {

        String wrapperTypeName = (String) javaTypeToDataWrapperTypeMap.get(variableJavaTypeName);

        return (wrapperTypeName != null);
    }

    /**
     * Maps a primitive name to the method that unboxes it, e.g. "int" to intValue and "integer" to
     * longValue; other names give null.
     */
    public static String getValueMethod(String nativeTypeName) {
        return (String) primitiveTypeNameToValueMethodName.get(nativeTypeName);
    }

    /**
     * Splits the variable's data type QName into local part and namespace, fetches the matching
     * Type from the context, and maps that Type to a Java name.
     */
    public static String getJavaTypeName(Context context, Variable variable) {

        Object qName = variable.getDataTypeQName();
        String typeName = XMLTypeUtil.getQNameLocalPart(qName);
        String nameSpaceURI = XMLTypeUtil.getQNameNamespaceURI(qName);

        Type varType = context.getXSDType(typeName, nameSpaceURI);

        return getJavaTypeName(context, varType);
    }

    /**
     * Any-typed fields are reported as Object without going through the mapping; the field's type
     * must be non-null because isXSDAnyType is called on it directly.
     */
    public static String getJavaTypeName(Context context, Field field) {

        Type varType = field.getType();
        boolean isXSDAnyType = varType.isXSDAnyType();

        if (!isXSDAnyType) {
            return getJavaTypeName(context, varType);
        } else {
            return "Object";
        }
    }

    /**
     * False for primitive source types and for get expressions beginning "getBytes(", so neither
     * is cast; e.g. ("java.lang.Integer", "get(\"x\")") gives true and ("int", anything) gives
     * false.
     */
    public static boolean needToCast(String sourceJavaTypeName, String getMethod) {

        // Don't cast values that have primitive rep as native types.
        return !isJavaPrimitiveType(sourceJavaTypeName) && !getMethod.startsWith("getBytes(");
    }

    public static String getJavaTypeName(Context context, Type varType) {
        return getJavaTypeName(context, varType, false);
    }

    /**
     * The order of tests decides the result: the java and prim prefixes return the type's own
     * name, wsdl types and any other non-XSD type become DataObject, and only XSDType instances
     * use the XSD mapping; a null type gives null. With ifNillableGetNonNillableType set, a
     * nillable XSD type whose mapped name is a primitive wrapper is narrowed to the primitive,
     * e.g. java.lang.Integer to int.
     */
    public static String getJavaTypeName(Context context, Type varType, boolean ifNillableGetNonNillableType) {
        String retval = null;
        if (varType == null) {
            retval = null;
        }
        else if ("java".equals(varType.getPrefix())) {
            retval = varType.getName();
        } else if ("prim".equals(varType.getPrefix())) {
            retval = varType.getName();
        } else if ("wsdl".equals(varType.getPrefix())) {
            retval = "DataObject";
        } else if (varType instanceof XSDType) {
            XSDType xsdType = (XSDType) varType;
            XSDTypeDefinition def = xsdType.getXSDTypeDefinition();

            boolean nillable = xsdType.isNillable();

            // wildcard types map to Object; all others use the built-in XSD to Java mapping.
            if (xsdType.isXSDAnyType() || xsdType.isXSDAny() || xsdType.isXSDAnyAttribute()) {
                retval = "Object";
            } else {
                retval = TypeMappingUtils.xsdToJava(def, nillable, false);
            }

            // If nillable flag is specified, do the nillable to non-nillable conversion.
            if (ifNillableGetNonNillableType && nillable && TypeUtil.isJavaPrimitiveWrapperType(retval)) {
                // getPrimitiveType accepts qualified or short wrapper names, so the mapped name
                // can be used directly.
                retval = TypeUtil.getPrimitiveType(retval);
            }
            // The "[byte" array form is normalized to "byte[]", the spelling that
            // getDataObjectGetMethodName compares against.
            if (retval != null && retval.equals("[byte")) {
                retval = "byte[]";
            }

        } else
            retval = "DataObject"; //$NON-NLS-1$

        return retval;
    }

    /**
     * Null-tolerant form of Type.isXSDAnyType: a null type gives false.
     */
    public static boolean isXSDAnyType(Type xsdType)
    {
        if (xsdType == null) {
            return false;
        } else {
            return xsdType.isXSDAnyType();
        }
    }

    /**
     * True only for an XSDType whose definition is a simple type of union variety; null and
     * non-XSD types give false.
     */
    public static boolean isUnionType(Type type)
    {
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
     * Picks the Java wrapper name to use when a value of assignFromType is assigned into a union:
     * numeric members are sorted narrowest first, the first member equal to or wider than the
     * source wins, and otherwise the widest member. For a union of int and double, source short
     * gives java.lang.Integer, source long gives java.lang.Double, and a non-numeric source, whose
     * wrapper name is null, also gives java.lang.Double. Null results when the definition is not
     * simple or has no numeric member.
     */
    public static String getMostLikelyTypeFromUnion(XSDType unionType, Type assignFromType)
    {
        String result = null;

        XSDTypeDefinition typeDef = unionType.getXSDTypeDefinition();
        if (typeDef instanceof XSDSimpleTypeDefinition) {
            XSDSimpleTypeDefinition unionSimpleTypeDef = (XSDSimpleTypeDefinition) typeDef;
            // Each member definition is cast to a simple definition; its base type name decides
            // whether it counts as numeric.
            Iterator memberTypeDefs = unionSimpleTypeDef.getMemberTypeDefinitions().iterator();
            ArrayList numericMemberTypes = new ArrayList(3);  // the java numeric types: byte, short, int, long, float, double

            while (memberTypeDefs.hasNext()) {
                XSDSimpleTypeDefinition memberTypeDef = (XSDSimpleTypeDefinition) memberTypeDefs.next();
                if (isNumberType(memberTypeDef)) {
                    String javaTypeName = getJavaPrimitiveWrapperNameForPrimitiveType(
                            memberTypeDef.getBaseTypeDefinition().getName());
                    // The list stays ordered narrowest to widest without repeats, which the scan
                    // below relies on to find the first wider member.
                    addNumericTypeInOrder(numericMemberTypes, javaTypeName);
                }
            }

            // Only the numeric member types are considered.
            String assignFromJavaTypeName = getJavaPrimitiveWrapperNameForPrimitiveType(assignFromType.getName());
            // With no numeric member the result stays null.
            if (!numericMemberTypes.isEmpty()) {
                // If the assignFromType is one of the types in the union, then go with that.
                // Otherwise, pick the smallest one that is bigger than the assignFromType.
                // Otherwise, just pick the biggest one.

                int index = 0;
                for (Iterator i = numericMemberTypes.iterator(); i.hasNext();) {
                    String memberTypeName = (String) i.next();
                    if (memberTypeName.equals(assignFromJavaTypeName)) {
                        result = assignFromJavaTypeName;
                        break;
                    } else if (type1IsLargerThanType2(memberTypeName, assignFromJavaTypeName)) {
                        // first number type that is bigger than assignFromType
                        result = (String) numericMemberTypes.get(index);
                        break;
                    }
                    index++;
                }
                if (result == null) {
                    // in the end, just use the "biggest" number type in the union.
                    result = (String) numericMemberTypes.get(numericMemberTypes.size() - 1);
                }
            }
        }

        return result;
    }

    /**
     * Strips a leading "nillable:" and maps the six numeric primitive names to java.lang wrappers;
     * boolean, char and any other name give null.
     */
    private static String getJavaPrimitiveWrapperNameForPrimitiveType(String memberTypeName)
    {
        if (memberTypeName.startsWith("nillable:")) {
            memberTypeName = memberTypeName.substring("nillable:".length());
        }

        if (memberTypeName.equals("byte")) {
            return "java.lang.Byte";
        } else if (memberTypeName.equals("short")) {
            return "java.lang.Short";
        } else if (memberTypeName.equals("int")) {
            return "java.lang.Integer";
        } else if (memberTypeName.equals("long")) {
            return "java.lang.Long";
        } else if (memberTypeName.equals("float")) {
            return "java.lang.Float";
        } else if (memberTypeName.equals("double")) {
            return "java.lang.Double";
        } else {
            return null;
        }
    }

    /**
     * Insertion into an ascending list: adding java.lang.Integer to [Short, Double] stops at
     * Double, the first wider entry, and inserts at index 1, giving [Short, Integer, Double]. An
     * equal entry already present leaves the list unchanged, and if no entry is wider the type is
     * appended.
     */
    private static void addNumericTypeInOrder(ArrayList typeList, String typeToAdd)
    {
        int index = 0;
        boolean newTypeAdded = false;

        for (Iterator i = typeList.iterator(); i.hasNext();) {
            String typeName = (String) i.next();
            if (typeName.equals(typeToAdd)) {
                newTypeAdded = true;
                break;
            } else if (type1IsLargerThanType2(typeName, typeToAdd)) {
                // insert before the first type that is bigger than typeToAdd
                typeList.add(index, typeToAdd);
                newTypeAdded = true;
                break;
            }

            index++;
        }

        if (!newTypeAdded) {
            typeList.add(typeToAdd);
        }
    }

    /**
     * Compares positions in a fixed byte-to-double order; (Long, Integer) gives 3 > 2, true. A
     * name not in the order gets position 6, so an unknown or null type2 makes every listed type1
     * not larger, and an unknown type1 is larger than every listed type2.
     */
    private static boolean type1IsLargerThanType2(String type1, String type2) {
        String typeOrder[] = new String[]{ "java.lang.Byte", "java.lang.Short", "java.lang.Integer", "java.lang.Long", "java.lang.Float", "java.lang.Double" };

        int type1Index = 0;
        for (; type1Index < typeOrder.length; type1Index++) {
            if (type1.equals(typeOrder[type1Index])) {
                break;
            }
        }
        int type2Index = 0;
        for (; type2Index < typeOrder.length; type2Index++) {
            if (typeOrder[type2Index].equals(type2)) {
                break;
            }
        }
        return type1Index > type2Index;
    }

    /**
     * Builds a Java source expression converting the String expression var to the named primitive,
     * e.g. ("int", "s") gives Integer.parseInt(s); String and unrecognized names return var
     * unchanged. When the generated code runs, the parse calls throw NumberFormatException on bad
     * text and charAt(0) throws on an empty string.
     */
    public static String getStringToPrimitiveConversionCode(String type, String var)
    {
        if (type.equals("boolean")) {
            return "Boolean.valueOf(" + var + ").booleanValue()";
        } else if (type.equals("byte")) {
            return "Byte.parseByte(" + var + ")";
        } else if (type.equals("char")) {
            return var + ".charAt(0)";
        } else if (type.equals("double")) {
            return "Double.parseDouble(" + var + ")";
        } else if (type.equals("float")) {
            return "Float.parseFloat(" + var + ")";
        } else if (type.equals("int")) {
            return "Integer.parseInt(" + var + ")";
        } else if (type.equals("long")) {
            return "Long.parseLong(" + var + ")";
        } else if (type.equals("short")) {
            return "Short.parseShort(" + var + ")";
        } else if (type.equals("java.lang.String")) {
            return var;
        } else {
            // TODO: probably need better error handling here.
            return var;
        }
    }

    /**
     * Builds a cast-and-unbox expression, e.g. ("java.lang.Long", "v") gives ((Long)
     * v).longValue(); short and qualified names both work, and String or unrecognized names return
     * var unchanged.
     */
    public static String getWrapperToPrimitiveConversionCode(String type, String var)
    {
        if (type.startsWith("java.lang.")) {
            // Ten is the length of "java.lang.", so only the simple class name remains for the
            // comparisons below.
            type = type.substring(10);
        }

        if (type.equals("Boolean")) {
            return "((Boolean) " + var + ").booleanValue()";
        } else if (type.equals("Byte")) {
            return "((Byte) " + var + ").byteValue()";
        } else if (type.equals("Character")) {
            return "((Character) " + var + ").charValue()";
        } else if (type.equals("Double")) {
            return "((Double) " + var + ").doubleValue()";
        } else if (type.equals("Float")) {
            return "((Float) " + var + ").floatValue()";
        } else if (type.equals("Integer")) {
            return "((Integer) " + var + ").intValue()";
        } else if (type.equals("Long")) {
            return "((Long) " + var + ").longValue()";
        } else if (type.equals("Short")) {
            return "((Short) " + var + ").shortValue()";
        } else if (type.equals("String")) {
            return var;
        } else {
            // TODO: probably need better error handling here.
            return var;
        }
    }

    /**
     * Resolves the field's Java type and emits a name-keyed getter call such as getString("city").
     */
    public static String getDataObjectGetMethod(Context context, Field field, boolean isClientLogicGeneration) {

        return getDataObjectGetMethod(getJavaTypeName(context, field.getType()), field.getName(), isClientLogicGeneration);
    }

    /**
     * Index-based variant; the field's Type is passed along so any-typed fields can use the
     * generic get.
     */
    public static String getDataObjectGetMethod(Context context, Field field, int dataobjectIndex, boolean isClientLogicGeneration) {

        Type type = field.getType();
        return getDataObjectGetMethod(getJavaTypeName(context, type), dataobjectIndex, isClientLogicGeneration, type);
    }

    public static String getDataObjectGetMethod(Context context, Field field) {
        return getDataObjectGetMethod(context, field, false);
    }

    public static String getDataObjectGetMethod(Context context, Field field, int dataobjectIndex) {
        return getDataObjectGetMethod(context, field, dataobjectIndex, false);
    }

    public static String getDataObjectGetMethod(String variableJavaTypeName, String fieldName)
    {
        return getDataObjectGetMethod(variableJavaTypeName, fieldName, false);
    }

    public static String getDataObjectGetMethod(String variableJavaTypeName, int dataobjectIndex)
    {
        return getDataObjectGetMethod(variableJavaTypeName, dataobjectIndex, false);
    }

    /**
     * A null type name gives ""; otherwise the field name is quoted as the argument, e.g.
     * ("java.lang.String", "city", false) gives getString("city") and ("java.lang.Integer", "age",
     * false) gives get("age").
     */
    public static String getDataObjectGetMethod(String variableJavaTypeName, String fieldName, boolean isClientLogicGeneration) {
        if (variableJavaTypeName == null)
            return ""; //$NON-NLS-1$

        String getMethodName = getDataObjectGetMethodName(variableJavaTypeName, isClientLogicGeneration);
        String retValue = getMethodName + "(\"" + fieldName + "\")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        return retValue;
    }

    public static String getDataObjectGetMethod(String variableJavaTypeName, int dataobjectIndex, boolean isClientLogicGeneration) {
        return TypeUtil.getDataObjectGetMethod(variableJavaTypeName, dataobjectIndex, isClientLogicGeneration, null);
    }

    /**
     * Same as the name-keyed form, but the argument is the unquoted index, e.g. ("long", 2, false,
     * null) gives getLong(2).
     */
    public static String getDataObjectGetMethod(String variableJavaTypeName, int dataobjectIndex, boolean isClientLogicGeneration, Type type) {

        if (variableJavaTypeName == null)
            return ""; //$NON-NLS-1$

        String getMethodName = getDataObjectGetMethodName(variableJavaTypeName, isClientLogicGeneration, type);
        String retValue = getMethodName + "(" + dataobjectIndex + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        return retValue;
    }

    public static String getDataObjectGetMethodName(String variableJavaTypeName, boolean isClientLogicGeneration)
    {
        return TypeUtil.getDataObjectGetMethodName(variableJavaTypeName, isClientLogicGeneration, null);
    }

    /**
     * Branch order decides the result. Without strict naming every primitive wrapper name, short
     * or qualified, takes the generic get. In strict (client logic) mode wrappers fall through:
     * Byte, Character, Long and Short get typed getters while Integer, Boolean, Double and Float
     * still take get. The eight Java primitive names map to typed getters, any-typed Types to get,
     * and all remaining names, DataObject included, to getDataObject; a null name gives "".
     */
    public static String getDataObjectGetMethodName(String variableJavaTypeName, boolean isClientLogicGeneration, Type type)
    {
        if (variableJavaTypeName == null) {
            return ""; //$NON-NLS-1$
        }

        String getMethodName = null;
        //use strict methods for client logic
        boolean useStrictName = isClientLogicGeneration;

        // primitive wrapper types use the generic get unless strict methods are needed
        if (isJavaPrimitiveWrapperType(variableJavaTypeName) && !useStrictName) {
            getMethodName = "get"; //$NON-NLS-1$
        } else if (variableJavaTypeName.equals("boolean")) {
            getMethodName = "getBoolean";
        } else if (variableJavaTypeName.equals("byte") || (isClientLogicGeneration && variableJavaTypeName.equals("java.lang.Byte"))) {
            getMethodName = "getByte"; //$NON-NLS-1$
        } else if (variableJavaTypeName.equals("char") || (isClientLogicGeneration && variableJavaTypeName.equals("java.lang.Character"))) {
            getMethodName = "getChar"; //$NON-NLS-1$
        } else if (variableJavaTypeName.equals("double")) {
            getMethodName = "getDouble";
        } else if (variableJavaTypeName.equals("float")) {
            getMethodName = "getFloat";
        } else if (variableJavaTypeName.equals("int")) {
            getMethodName = "getInt";
        } else if (isClientLogicGeneration && (
                variableJavaTypeName.equals("java.lang.Integer") ||
                variableJavaTypeName.equals("java.lang.Boolean") ||
                variableJavaTypeName.equals("java.lang.Double") ||
                variableJavaTypeName.equals("java.lang.Float"))) {
            // With strict methods, these wrapper types still use the generic get.
            getMethodName = "get"; //$NON-NLS-1$
        } else if (variableJavaTypeName.equals("long") || (isClientLogicGeneration && variableJavaTypeName.equals("java.lang.Long"))) {
            getMethodName = "getLong"; //$NON-NLS-1$
        } else if (variableJavaTypeName.equals("short") || (isClientLogicGeneration && variableJavaTypeName.equals("java.lang.Short"))) {
            getMethodName = "getShort"; //$NON-NLS-1$
        } else if (variableJavaTypeName.equals("java.lang.String")) {
            getMethodName = "getString";
        } else if (variableJavaTypeName.equals("java.math.BigDecimal")) {
            getMethodName = "getBigDecimal"; //$NON-NLS-1$
        } else if (variableJavaTypeName.equals("java.math.BigInteger")) {
            getMethodName = "getBigInteger";
        } else if (variableJavaTypeName.equals("java.util.Date")) {
            getMethodName = "getDate"; //$NON-NLS-1$
        } else if (variableJavaTypeName.equals("byte[]")) {
            getMethodName = "getBytes";
        } else if (variableJavaTypeName.equals("java.util.List")) {
            getMethodName = "getList";
        } else if ( type != null && ( type.isXSDAnySimpleType() || type.isXSDAnyType() ) ) {
            getMethodName = "get";
        } else {
            getMethodName = "getDataObject";
        } //if

        return getMethodName;
    }

    /**
     * Field variant; isNillableWrapperType decides whether a wrapper-typed field keeps the generic
     * set.
     */
    public static String getDataObjectSetMethod(Context context, Field field, boolean isNillableWrapperType)
    {
        return getDataObjectSetMethod(getJavaTypeName(context, field.getType()), field.getName(), isNillableWrapperType);
    }

    /**
     * Goes through the two-argument overload, which treats wrappers as nillable, so a
     * java.lang.Integer variable gets set(...).
     */
    public static String getDataObjectSetMethod(Context context, Variable variable)
    {
        return getDataObjectSetMethod(getJavaTypeName(context, variable), variable.getVarName());
    }

    /**
     * Returns only the opening of the call, ending in ", ", so the caller appends the value
     * expression and the closing parenthesis. ("java.lang.Integer", "count", false) becomes int
     * and gives setInt("count", ; with true it gives set("count", . Names without a typed setter
     * here, such as BigInteger, List and byte[], use set.
     */
    static String getDataObjectSetMethod(String variableJavaTypeName, String fieldName, boolean isNillableWrapperType)
    {
        if (variableJavaTypeName == null)
            return ""; //$NON-NLS-1$

        String typeNameToCheck = variableJavaTypeName;

        // Convert Java wrapper types to their primitive equivalents unless they are nillable; a nillable
        // wrapper keeps the generic set, which takes null.
        if (!isNillableWrapperType && isJavaPrimitiveWrapperType(variableJavaTypeName)) {
            // For example java.lang.Double becomes double, so setDouble is chosen below.
            typeNameToCheck = getPrimitiveType(variableJavaTypeName);
        }

        String setMethodName = null;
        if (typeNameToCheck.equals("boolean")) {
            setMethodName = "setBoolean(\"" + fieldName + "\", "; //$NON-NLS-1$
        } else if (typeNameToCheck.equals("byte")) { //$NON-NLS-1$
            setMethodName = "setByte(\"" + fieldName + "\", "; //$NON-NLS-1$
        } else if (typeNameToCheck.equals("char")) {
            setMethodName = "setChar(\"" + fieldName + "\", ";
        } else if (typeNameToCheck.equals("double")) {
            setMethodName = "setDouble(\"" + fieldName + "\", ";
        } else if (typeNameToCheck.equals("float")) {
            setMethodName = "setFloat(\"" + fieldName + "\", ";
        } else if (typeNameToCheck.equals("int")) {
            setMethodName = "setInt(\"" + fieldName + "\", ";
        } else if (typeNameToCheck.equals("long")) {
            setMethodName = "setLong(\"" + fieldName + "\", ";
        } else if (typeNameToCheck.equals("short")) {
            setMethodName = "setShort(\"" + fieldName + "\", ";
        } else if (typeNameToCheck.equals("java.lang.String")) {//$NON-NLS-1$
            setMethodName = "setString(\"" + fieldName + "\", "; //$NON-NLS-1$
        } else if (typeNameToCheck.equals("java.math.BigDecimal")) {
            setMethodName = "setBigDecimal(\"" + fieldName + "\", ";
        } else if (typeNameToCheck.equals("java.util.Date")) {
            setMethodName = "setDate(\"" + fieldName + "\", ";
        } else {
            setMethodName = "set(\"" + fieldName + "\", ";
        }

        return setMethodName;
    }

    /**
     * Passes true, so wrapper types keep the generic set.
     */
    static String getDataObjectSetMethod(String variableJavaTypeName, String fieldName) {
        return getDataObjectSetMethod(variableJavaTypeName, fieldName, true);
    }

    /**
     * Gives a declaration suffix that creates an empty EMF SDO data object for complex types and
     * "" for simple ones; the Type from the context is cast to TypeImpl, so it must be that
     * implementation.
     */
    public static String getVariableInitializer(Context context, Variable variable) {
        Object qName = variable.getDataTypeQName();
        String typeName = XMLTypeUtil.getQNameLocalPart(qName);
        String nameSpaceURI = XMLTypeUtil.getQNameNamespaceURI(qName);

        Type varType = context.getXSDType(typeName, nameSpaceURI);

        String initializer = ""; //$NON-NLS-1$

        if (!((TypeImpl)varType).isSimpleType())
            initializer = " = org.eclipse.emf.ecore.sdo.SDOFactory.eINSTANCE.createEDataObject()";

        return initializer;
    }

    /**
     * Short wrapper name for a primitive, e.g. "int" to "Integer" and "integer" to
     * "java.math.BigInteger"; null otherwise.
     */
    static String getWrapperType(String primitiveType) {
        return (String)primitiveTypeNameToWrapperTypeName.get(primitiveType);
    }

    /**
     * Drops a java.lang. prefix and maps the short wrapper to its primitive, e.g.
     * "java.lang.Short" to "short"; "java.math.BigInteger" is looked up whole and gives "integer".
     */
    static String getPrimitiveType(String wrapperType) {
    	String typeNameToUse = wrapperType;
    	
    	if ( wrapperType.startsWith("java.lang") )
    		typeNameToUse = wrapperType.substring(10);
    	
        return (String)wrapperTypeNameToPrimitiveTypeName.get(typeNameToUse);
    }

    /**
     * True for the nine keys of the initial-value map, the eight Java primitives plus "integer";
     * null or any other name gives false.
     */
    static boolean isJavaPrimitiveType(String javaTypeName) {

        boolean result = false;
        Set keySet = primitiveTypeNameToInitialValue.keySet();
        // The key set is copied to an array and scanned with equals, giving the same answer as a
        // containsKey check.
        String[] primitiveTypeNames = (String[])keySet.toArray(new String[] {});

        String typeName;
        for (int i = 0; i < primitiveTypeNames.length; i++) {
            typeName = primitiveTypeNames[i];
            if (typeName.equals(javaTypeName)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Source text of the default value, e.g. "float" gives 0.0f and "boolean" gives false; null
     * for other names.
     */
    static String getInitialValueForPrimitiveType(String nativeTypeName) {
        return (String)primitiveTypeNameToInitialValue.get(nativeTypeName);
    }

    /**
     * Accepts short or java.lang-qualified names, so "Integer" and "java.lang.Integer" are both
     * true.
     */
    static boolean isJavaPrimitiveWrapperType(String javaTypeName) {

        boolean result = false;

        String shortenedTypeName = javaTypeName;
        if (javaTypeName.startsWith("java.lang.")) {
            shortenedTypeName = javaTypeName.substring(10);
        }

        Collection values = primitiveTypeNameToWrapperTypeName.values();
        String[] wrapperTypeNames = (String[])values.toArray(new String[] {});

        String typeName;
        for (int i = 0; i < wrapperTypeNames.length; i++) {
            typeName = wrapperTypeNames[i];
            // The wrapper values include java.math.BigInteger from the integer row; this test
            // keeps it from counting as a primitive wrapper.
            if (typeName.equals(shortenedTypeName) && !typeName.equals("java.math.BigInteger")) { // support to xsd:integer
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Accepts the short and the qualified SDO interface names only.
     */
    public static boolean isDataObjectType(String javaTypeName)
    {
        return javaTypeName.equals( "DataObject" ) ||
                javaTypeName.equals( "commonj.sdo.DataObject" );
    }

    public static String getTypeForCast(Type varType, Context context) {

        String javaTypeName = getJavaTypeName(context, varType);

        return getTypeForCast(javaTypeName);
    }

    /**
     * Primitive names become their short wrapper names, e.g. "double" to "Double", so the cast
     * target is a reference type; other names are returned unchanged.
     */
    public static String getTypeForCast(String javaTypeName) {
        String typeName = javaTypeName;
        if (isJavaPrimitiveType(typeName)) {
            typeName = getWrapperType(typeName);
        }

        return typeName;
    }

    /**
     * Strips a leading "nillable:" and tests for the six Java numeric primitive names; boolean,
     * char and all other names give false.
     */
    public static boolean isNumberType(Type varType) {

        String type = varType.getName();
        if (type.startsWith("nillable:")) {
            type = type.substring("nillable:".length());
        }

        String[] numberTypes = new String[] {"int", "double", "float", "long", "short", "byte"};

        boolean result = false;
        for (int i = 0; i < numberTypes.length; i++) {
            if (type.equals(numberTypes[i])) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Same test on the base type name of an XSD simple definition, as used for union members.
     */
    public static boolean isNumberType(XSDSimpleTypeDefinition varType) {

        String type = varType.getBaseTypeDefinition().getName();
        if (type.startsWith("nillable:")) {
            type = type.substring("nillable:".length());
        }

        String[] numberTypes = new String[] {"int", "double", "float", "long", "short", "byte"};

        boolean result = false;
        for (int i = 0; i < numberTypes.length; i++) {
            if (type.equals(numberTypes[i])) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Floating point here means double or float after the nillable prefix is removed.
     */
    public static boolean isFloatingPointType(Type varType) {

        String type = varType.getName();
        if (type.startsWith("nillable:")) {
            type = type.substring("nillable:".length());
        }

        String[] floatingPointTypes = new String[] {"double", "float"};

        boolean result = false;
        for (int i = 0; i < floatingPointTypes.length; i++) {
            if (type.equals(floatingPointTypes[i])) {
                result = true;
                break;
            }
        }

        return result;
    }

    public static boolean isFloatingPointType(XSDSimpleTypeDefinition varType) {

        String type = varType.getBaseTypeDefinition().getName();
        if (type.startsWith("nillable:")) {
            type = type.substring("nillable:".length());
        }

        String[] floatingPointTypes = new String[] {"double", "float"};

        boolean result = false;
        for (int i = 0; i < floatingPointTypes.length; i++) {
            if (type.equals(floatingPointTypes[i])) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Integral means byte, short, int or long after the nillable prefix is removed; char is not
     * included.
     */
    public static boolean isIntegralType(Type varType) {

        String type = varType.getName();
        if (type.startsWith("nillable:")) {
            type = type.substring("nillable:".length());
        }

        String[] integralPointTypes = new String[] {"int", "long", "short", "byte"};

        boolean result = false;
        for (int i = 0; i < integralPointTypes.length; i++) {
            if (type.equals(integralPointTypes[i])) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * XSD-definition counterpart, reading the base type name.
     */
    public static boolean isIntegralType(XSDSimpleTypeDefinition varType) {

        String type = varType.getBaseTypeDefinition().getName();
        if (type.startsWith("nillable:")) {
            type = type.substring("nillable:".length());
        }

        String[] integralPointTypes = new String[] {"int", "long", "short", "byte"};

        boolean result = false;
        for (int i = 0; i < integralPointTypes.length; i++) {
            if (type.equals(integralPointTypes[i])) {
                result = true;
                break;
            }
        }

        return result;
    }

    // Return true if valueType is assignable by rightValueType, or if valueString fits in the numeric range of valueType.
    public static boolean valueFits(Type valueType, Type rightValueType, String valueString) {
        // Assignability from the Type model is checked first; the range checks below apply only
        // when both types are numeric.
        if (valueType.isAssignableBy(rightValueType)) {
            return true;
        }

        if (isNumberType(valueType) && isNumberType(rightValueType)) {
            if (isIntegralType(valueType) && isFloatingPointType(rightValueType)) {
                // cannot store a float into an integral type
                return false;
            } else if (valueType.getName().equals("int")) {
                // valueString must be integer text here: "3000000000" exceeds Integer.MAX_VALUE
                // and gives false, while text such as "1.5" makes Long.parseLong throw
                // NumberFormatException, which this method does not catch.
                long longVal = Long.parseLong(valueString);
                return (Integer.MIN_VALUE <= longVal) && (longVal <= Integer.MAX_VALUE);
            } else if (valueType.getName().equals("double")) {
                return true;
            } else if (valueType.getName().equals("float")) {
                // Compared against the float magnitude limit: "1e39" exceeds Float.MAX_VALUE,
                // about 3.4e38, and gives false.
                double doubleVal = Double.parseDouble(valueString);
                return (-Float.MAX_VALUE <= doubleVal) && (doubleVal <= Float.MAX_VALUE);
            } else if (valueType.getName().equals("long")) {
                return true;
            } else if (valueType.getName().equals("short")) {
                // "40000" exceeds Short.MAX_VALUE 32767 and gives false; byte works the same with
                // the range -128 to 127.
                long longVal = Long.parseLong(valueString);
                return (Short.MIN_VALUE <= longVal) && (longVal <= Short.MAX_VALUE);
            } else if (valueType.getName().equals("byte")) {
                long longVal = Long.parseLong(valueString);
                return (Byte.MIN_VALUE <= longVal) && (longVal <= Byte.MAX_VALUE);
            }
        }

        return false;
    }

    /**
     * Returns true if the two java types are "equivalent". This means that they are the same modulo the distinction
     * between primitive types and their wrapper types. E.g.,
     *     javaTypesAreEquivalent("int", "java.lang.Integer") returns true
     *     javaTypesAreEquivalent("String", "java.lang.String") returns true
     *
     * Note that sometimes we "box" a primitive to pass it into a method or store in a collection. In
     * some cases we use nillable versions of the primitive types so we interpret the DataObject as
     * the wrapper class.
     */
    public static boolean javaTypesAreEquivalent(String type1, String type2)
    {
        // Identical names are equivalent, including two identical primitive or wrapper names that
        // the next check would reject.
        if (type1.equals(type2)) {
            return true;
        }

        boolean type1IsPrimitive = isJavaPrimitiveType(type1);
        boolean type2IsPrimitive = isJavaPrimitiveType(type2);
        boolean type1IsPrimitiveWrapper = isJavaPrimitiveWrapperType(type1);
        boolean type2IsPrimitiveWrapper = isJavaPrimitiveWrapperType(type2);

        // Two different primitives, or two different wrappers, are never equivalent.
        if ((type1IsPrimitive && type2IsPrimitive) || (type1IsPrimitiveWrapper && type2IsPrimitiveWrapper)) {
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

        if (primitiveType == null && primitiveWrapperType == null) {
            // neither type is a primitive or a primitive wrapper, so they are treated as equivalent.
            return true;
        } else if (primitiveType != null && primitiveWrapperType != null) {
            return primitiveTypeAndWrapperTypeAreEquivalent(primitiveType, primitiveWrapperType);
        } else {
            // one type was primitive or a wrapper and the other wasn't, so they're not equivalent.
            return false;
        }
    }

    /**
     * The wrapper must be java.lang-qualified: ("int", "java.lang.Integer") is true but ("int",
     * "Integer") is false, and an unrecognized primitive gives false.
     */
    public static boolean primitiveTypeAndWrapperTypeAreEquivalent(String primitiveType, String primitiveWrapperType)
    {
        if (primitiveType.equals("int")) {
            return primitiveWrapperType.equals("java.lang.Integer");
        } else if (primitiveType.equals("short")) {
            return primitiveWrapperType.equals("java.lang.Short");
        } else if (primitiveType.equals("byte")) {
            return primitiveWrapperType.equals("java.lang.Byte");
        } else if (primitiveType.equals("long")) {
            return primitiveWrapperType.equals("java.lang.Long");
        } else if (primitiveType.equals("float")) {
            return primitiveWrapperType.equals("java.lang.Float");
        } else if (primitiveType.equals("double")) {
            return primitiveWrapperType.equals("java.lang.Double");
        } else if (primitiveType.equals("boolean")) {
            return primitiveWrapperType.equals("java.lang.Boolean");
        } else if (primitiveType.equals("char")) {
            return primitiveWrapperType.equals("java.lang.Character");
        }
        return false;
    }

    /**
     * Strips "nillable:" from both names, then is true only for a strictly wider target within
     * byte < short < int < long, or for float to double; (short, long) is true, while (int, int)
     * and (int, double) are false.
     */
    static boolean type1IsStrictlyNarrowerThanType2(Type type1, Type type2)
    {
        String type1Name = type1.getName();
        final String nillableStr = "nillable:";
        if (type1Name.startsWith(nillableStr)) {
            type1Name = type1Name.substring(nillableStr.length());
        }
        String type2Name = type2.getName();
        if (type2Name.startsWith(nillableStr)) {
            type2Name = type2Name.substring(nillableStr.length());
        }

        // The nested loops test every ordered pair with i < j, so only the narrower-to-wider
        // direction matches.
        String integralTypes[] = new String[]{ "byte", "short", "int", "long" };
        for (int i = 0; i < integralTypes.length; i++) {
            for (int j = i+1; j < integralTypes.length; j++) {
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

    /**
     * Returns the Class object for the eight primitive names and void; any other name, "integer"
     * included, gives null.
     */
    public static Class<?> getPrimitiveJavaType(String primitiveTypeName) {
        Class<?> formalParamType = null;
        if (primitiveTypeName.equals("byte")) {
            formalParamType = Byte.TYPE;
        } else if (primitiveTypeName.equals("short")) {
            formalParamType = Short.TYPE;
        } else if (primitiveTypeName.equals("int")) {
            formalParamType = Integer.TYPE;
        } else if (primitiveTypeName.equals("long")) {
            formalParamType = Long.TYPE;
        } else if (primitiveTypeName.equals("char")) {
            formalParamType = Character.TYPE;
        } else if (primitiveTypeName.equals("float")) {
            formalParamType = Float.TYPE;
        } else if (primitiveTypeName.equals("double")) {
            formalParamType = Double.TYPE;
        } else if (primitiveTypeName.equals("boolean")) {
            formalParamType = Boolean.TYPE;
        } else if(primitiveTypeName.equals("void")) {
            formalParamType = Void.TYPE;
        }
        return formalParamType;
    }

    /**
     * Primitive names take the fixed Class constants; every other name is loaded through
     * privilegedLoadClass, so it must be a binary class name that the context class loader can
     * find.
     */
    public static Class<?> getJavaType(String javaTypeName)
    throws ClassNotFoundException, CodeGenRuntimeException
    {
        Class<?> javaType;
        if (isJavaPrimitiveType(javaTypeName)) {
            javaType = getPrimitiveJavaType(javaTypeName);
        } else {
            javaType = privilegedLoadClass(javaTypeName);
        }
        return javaType;
    }

    /**
     * Runs Class.forName inside AccessController.doPrivileged, so under a security manager the
     * lookup uses this class's permissions; the loaded class is initialized. A
     * ClassNotFoundException is unwrapped and rethrown as is, and any other cause is wrapped in
     * CodeGenRuntimeException.
     */
    private static Class<?> privilegedLoadClass(final String clazzName) throws ClassNotFoundException, CodeGenRuntimeException {
        Class<?> javaClass = null;
        try {
            javaClass = (Class) AccessController.doPrivileged(new PrivilegedExceptionAction() {
                public Object run() throws ClassNotFoundException {

                	// The calling thread's context class loader decides which classes can be
                	// found.
                	ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                    return Class.forName(clazzName, true, classLoader);
                }
            });
        } catch (PrivilegedActionException pae) {
            if (pae.getCause() instanceof ClassNotFoundException) {
                throw (ClassNotFoundException) pae.getCause();
            }
            else throw new CodeGenRuntimeException(pae);
        }

        return javaClass;
    }

}
