/*
 * Declares a Type that also serves as the type environment for a resource. It holds a namespace
 * map, a list of types, a type registry map and an optional reference object, and it resolves
 * types by namespace and name. Its constants give the prefixes, namespace URIs and names used to
 * spell primitive, Java and XSD types.
 */
package com.ibm.wbiservers.brules.cb.core.model;

import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

public interface Context extends Type {
	/**
	 * Each PREFIX_ constant pairs with the NAMESPACE_ constant of the same suffix; NAMESPACE_SOAP
	 * has no matching prefix.
	 */
	String PREFIX_XSD = "xsd";
	String PREFIX_MSG = "wsdl";
	String PREFIX_JAVA = "java";
	String PREFIX_PRIM = "prim";
	String NAMESPACE_XSD = "http://www.w3.org/2001/XMLSchema";
	String NAMESPACE_SOAP = "http://schemas.xmlsoap.org/soap/encoding/";
	String NAMESPACE_MSG = "http://schemas.xmlsoap.org/wsdl/";
	String NAMESPACE_JAVA = "http://com.ibm.wbiservers.brules.cb.core/java/";
	String NAMESPACE_PRIM = "http://com.ibm.wbiservers.brules.cb.core/prim/";
	String TYPE_BOOLEAN = "boolean";
	String TYPE_BYTE = "byte";
	String TYPE_CHAR = "char";
	String TYPE_DOUBLE = "double";
	String TYPE_FLOAT = "float";
	String TYPE_INT = "int";
	String TYPE_LONG = "long";
	String TYPE_SHORT = "short";
	String TYPE_VOID = "void";
	/**
	 * TYPE_XSD_ANY and TYPE_ANY_TYPE hold the same text, so a name that matches one also matches
	 * the other.
	 */
	String TYPE_XSD_ANY = "anyType";
	String TYPE_ANY = "any";
	String TYPE_ANY_TYPE = "anyType";
	String TYPE_ANY_SIMPLE_TYPE = "anySimpleType";
	String TYPE_ANY_ATTRIBUTE = "anyAttribute";
	String XSD_ANY_FIELD = "xsd:any";
	/**
	 * XSD_ANY_ATTRIBUTE_FIELD is XSD_ATTRIBUTE_PREFIX, then "xsd:", then the value of
	 * TYPE_ANY_ATTRIBUTE.
	 */
	String XSD_ANY_ATTRIBUTE_FIELD = "@xsd:anyAttribute";
	String TYPE_STRING = "java.lang.String";
	String TYPE_XSD_STRING = "string";
	String TYPE_DECIMAL = "java.math.BigDecimal";
	String TYPE_BIG_INTEGER = "java.math.BigInteger";
	String TYPE_NULL = "null";
	String TYPE_OBJECT = "java.lang.Object";
	String TYPE_LIST = "java.util.List";
	String XSD_ATTRIBUTE_PREFIX = "@";
	String ARRAY_BRACKETS = "[]";
	
	IResource getResource();

	void setResource(IResource resource);
	
	String qNamePrefix(String typeName, String namespace);
	
	EMap getNamespaces();
	
	EList getTypes();
	
	EMap getTypeRegistry();
	
	EObject getReferenceObject();
	
	void setReferenceObject(EObject referenceObject);
	
	Type booleanType();
	
	Type byteType();
	
	Type charType();
	
	Type doubleType();
	
	Type floatType();
	
	Type intType();
	
	Type longType();
	
	Type shortType();
	
	Type voidType();	
	
	Type stringType();	
	
	Type xsdStringType();	
	
	Type nullType();	
	
	Type objectType();		
	
	Type getType(String namespace, String name);
	
    Type getJavaType(String name);
    
    Type getPrimType(String name);
    
    Type getXSDType(String namespace, String name);
    
	Type getXSDNillableType(String namespace, String name);
    
    boolean doesXSDTypeExist(String namespace, String name);
    
    /** Returns the type corresponding to the specified message type.
     */    
    Type getMessageType(String namespace, String name);
    
    void addType(Type type);
    
    void removeType(Type type);
    
    void init();
}
