// Stand-in for the tooling's XML schema to Java type mapping (the SDO mapping of the built-in
// schema types): a primitive name, a class name, or "[byte" for binary types; null for a type
// that is not a built-in simple type.
package com.ibm.wbit.model.utils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

public class TypeMappingUtils {

	private static final String XSD_NS = "http://www.w3.org/2001/XMLSchema"; //$NON-NLS-1$

	private static final Map<String, String> XSD_TO_JAVA = new HashMap<String, String>();

	private static final Map<String, String> WRAPPERS = new HashMap<String, String>();

	static {
		String[] map = {
			"anySimpleType", "java.lang.Object", "anyType", "commonj.sdo.DataObject", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"anyURI", "java.lang.String", "base64Binary", "[byte", "hexBinary", "[byte", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"boolean", "boolean", "byte", "byte", "unsignedByte", "short", "short", "short", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			"unsignedShort", "int", "int", "int", "unsignedInt", "long", "long", "long", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			"float", "float", "double", "double", "decimal", "java.math.BigDecimal", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"integer", "java.math.BigInteger", "negativeInteger", "java.math.BigInteger", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"nonNegativeInteger", "java.math.BigInteger", "nonPositiveInteger", "java.math.BigInteger", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"positiveInteger", "java.math.BigInteger", "unsignedLong", "java.math.BigInteger", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			"date", "java.util.Date", "dateTime", "java.util.Date", "time", "java.util.Date", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"duration", "java.lang.String", "gDay", "java.lang.String", "gMonth", "java.lang.String", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"gMonthDay", "java.lang.String", "gYear", "java.lang.String", "gYearMonth", "java.lang.String", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"string", "java.lang.String", "normalizedString", "java.lang.String", "token", "java.lang.String", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"language", "java.lang.String", "Name", "java.lang.String", "NCName", "java.lang.String", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"NMTOKEN", "java.lang.String", "NMTOKENS", "java.util.List", "ID", "java.lang.String", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"IDREF", "java.lang.String", "IDREFS", "java.util.List", "ENTITY", "java.lang.String", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			"ENTITIES", "java.util.List", "QName", "java.lang.String", "NOTATION", "java.lang.String" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
		};
		for (int i = 0; i < map.length; i += 2) {
			XSD_TO_JAVA.put(map[i], map[i + 1]);
		}
		String[] wrappers = { "boolean", "java.lang.Boolean", "byte", "java.lang.Byte", "short", "java.lang.Short", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				"int", "java.lang.Integer", "long", "java.lang.Long", "float", "java.lang.Float", "double", "java.lang.Double" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
		for (int i = 0; i < wrappers.length; i += 2) {
			WRAPPERS.put(wrappers[i], wrappers[i + 1]);
		}
	}

	/** The Java type of a built-in schema type given by its local name, or null. */
	public static String xsdToJava(String xsdTypeName) {
		return xsdTypeName == null ? null : XSD_TO_JAVA.get(xsdTypeName);
	}

	/**
	 * The Java type of a type definition: a user simple type maps as the built-in type it derives
	 * from, a complex type to DataObject. Nillable primitives become their wrapper class.
	 */
	public static String xsdToJava(XSDTypeDefinition type, boolean nillable, boolean useInstanceClass) {
		String result = null;
		for (XSDTypeDefinition t = type; t != null; t = t.getBaseType()) {
			if (XSD_NS.equals(t.getTargetNamespace()) && XSD_TO_JAVA.containsKey(t.getName())) {
				result = XSD_TO_JAVA.get(t.getName());
				break;
			}
			if (!(t instanceof XSDSimpleTypeDefinition)) {
				result = "commonj.sdo.DataObject"; //$NON-NLS-1$
				break;
			}
			if (t.getBaseType() == t) {
				break;
			}
		}
		if (result != null && nillable && WRAPPERS.containsKey(result)) {
			result = WRAPPERS.get(result);
		}
		return result;
	}
}
