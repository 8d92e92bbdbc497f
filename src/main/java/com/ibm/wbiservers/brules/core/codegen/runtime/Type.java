package com.ibm.wbiservers.brules.core.codegen.runtime;

/**
 * The business rules runtime Data Wrapper needs to be aware of what type of
 * java data is stored in it.  Because of the complexity of the java class hierarchy
 * for the java primitive types, a base Type class has been made.  The identity of
 * the class does not indicate its functionality, but rather the java type is tracked
 * by an integer identifier.
 */

public class Type
  {
  
  /**
   * The type is carried by the integer id, not by the Java class of a Type instance.
   */
  public static final String COPYRIGHT =
    "Copyright IBM Corporation 2006, 2007.";
	
  // the type id for this object, which depends on the actual type
  private int myType = 0;
  // a more human readable string to describe this type
	private String myName = null;

  // the possible values for the type id
  private static final int unknownType = 0;
  /**
   * Primitive ids run from 1 to 8. Boxed and reference ids start at 21, and 0 means unknown. Ids
   * must stay unique, because equals compares ids only.
   */
  private static final int primitiveIntType = 1;
  private static final int primitiveShortType = 2;
  private static final int primitiveByteType = 3;
  private static final int primitiveLongType = 4;
  private static final int primitiveFloatType = 5;
  private static final int primitiveDoubleType = 6;
  private static final int primitiveBooleanType = 7;
  private static final int primitiveCharType = 8;
  /**
   * Each boxed id is 20 above its primitive counterpart, as with int 1 and Integer 21, except for
   * char 8 and Character 28.
   */
  private static final int integerType = 21;
  private static final int shortType = 22;
  private static final int byteType = 23;
  private static final int longType = 24;
  private static final int floatType = 25;
  private static final int doubleType = 26;
  private static final int booleanType = 27;
  private static final int characterType = 28;
  private static final int stringType = 29;
  private static final int dataObjectType = 30;
  private static final int dateType = 31;
  private static final int bigIntegerType = 32;
  private static final int bigDecimalType = 33;
  private static final int byteArrayType = 34;
  private static final int listType = 35;
  private static final int javaObjectType = 36;
	/**
	 * The xsd ids 37 and 38 have constants below, but SCAServiceInvoker has no branch for them.
	 */
	private static final int xsdAny = 37;
	private static final int xsdAnyAttribute = 38;


  // prebuilt constants for the Data Wrapper 
  public static final Type UNKNOWN_TYPE  = new Type(unknownType, "unknown");
  /**
   * These shared instances are the ones SCAServiceInvoker compares with ==, so code that wants
   * those branches must use them rather than new instances.
   */
  public static final Type PRIMITIVE_INT_TYPE  = new Type(primitiveIntType, "int");
  public static final Type PRIMITIVE_SHORT_TYPE = new Type(primitiveShortType, "short");
  public static final Type PRIMITIVE_BYTE_TYPE = new Type(primitiveByteType, "byte");
  public static final Type PRIMITIVE_LONG_TYPE = new Type(primitiveLongType, "long");
  public static final Type PRIMITIVE_FLOAT_TYPE = new Type(primitiveFloatType, "float");
  public static final Type PRIMITIVE_DOUBLE_TYPE = new Type(primitiveDoubleType, "double");
  public static final Type PRIMITIVE_BOOLEAN_TYPE = new Type(primitiveBooleanType, "boolean");
  public static final Type PRIMITIVE_CHAR_TYPE = new Type(primitiveCharType, "char");
  public static final Type INTEGER_TYPE = new Type(integerType, "java.lang.Integer");
  public static final Type SHORT_TYPE = new Type(shortType, "java.lang.Short");
  public static final Type BYTE_TYPE = new Type(byteType, "java.lang.Byte");
  public static final Type LONG_TYPE = new Type(longType, "java.lang.Long");
  public static final Type FLOAT_TYPE = new Type(floatType, "java.lang.Float");
  public static final Type DOUBLE_TYPE = new Type(doubleType, "java.lang.Double");
  public static final Type BOOLEAN_TYPE = new Type(booleanType, "java.lang.Boolean");
  public static final Type CHARACTER_TYPE = new Type(characterType, "java.lang.Character");
  public static final Type STRING_TYPE = new Type(stringType, "java.lang.String");
 
  
  /**
   * The name "DataObject" is only a label; nothing here resolves it to a class.
   */
  public static final Type DATA_OBJECT_TYPE = new Type(dataObjectType, "DataObject");
  public static final Type DATE_TYPE = new Type(dateType, "java.util.Date");
  public static final Type BIG_INTEGER_TYPE = new Type(bigIntegerType, "java.math.BigInteger");
  public static final Type BIG_DECIMAL_TYPE = new Type(bigDecimalType, "java.math.BigDecimal");
  public static final Type BYTE_ARRAY_TYPE = new Type(byteArrayType, "byte[]");
  public static final Type LIST_TYPE = new Type(listType, "java.util.List");
  public static final Type JAVA_OBJECT_TYPE  = new Type(javaObjectType, "java.lang.Object");
  public static final Type XSD_ANY_TYPE  = new Type(xsdAny, "xsd:any");
  public static final Type XSD_ANY_ATTRIBUTE_TYPE  = new Type(xsdAnyAttribute, "xsd:anyAttribute");


  /** 
   * A simple protected constructor that has very constrained use in the business rules runtime
   * @param typeID - a predefined type
   * @param name - more readable string
   */
  protected Type( int typeID, String name )
  {
    // The id is not checked, so any int is accepted; only the listed constants are meaningful.
    myType = typeID;
    myName = name;
  }

	public String getName()
	{
		// The name is descriptive only, and equals ignores it.
		return( myName ); 
	}

	public int getTypeID()
	{
		// This id alone decides equality between Type instances.
		return( myType ); 
	}

	/**
	 *  Specialized equals implemented because of possibility of many instances of equal Types 
 	 * @param obj
 	 * @return true if the object is equal to the calling object 
 	 */
	@Override
	public boolean equals(Object obj) {
	
			// A null or a non-Type object is never equal.
			if(obj == null) return false;
	
		// Two distinct instances with the same id compare equal even if their names differ.
		if(obj instanceof Type)
		{return ((Type)obj).getTypeID() == myType;}
		
		return false;
	}

	@Override
	public int hashCode() {
		return myType;
	}

}
