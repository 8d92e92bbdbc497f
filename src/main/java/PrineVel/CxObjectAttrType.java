package PrineVel;

import PrineVel.Exceptions.CxObjectInvalidAttrException;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
  * Describes the data type of an attribute in a business object definition.
  * The ICS attribute types are:
  *   
  *  Object  		reference in an object. cardinality of "Object" is always "Single"
  *   String  		simple string
  *   String     	date string
  *   Integer    	integer value
  *   Float      	float value
  *   Double     	double value
  *   Boolean    	boolean value
  *   LongText   	long text
  *   CipherText 	encrypted string
  *   BusinessObject
  *   CxObjectContainer
 */

public class CxObjectAttrType implements Serializable
{

	private static final long serialVersionUID = 1L;
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	public static final String CLASSNAME = CxObjectAttrType.class.getName();
  /**
   * Set only by the String constructor for a non-primitive name, by the copy constructor or by
   * setBoTypeName; types built from a number keep null, which getICSTypeName() then returns for
   * object types.
   */
  public String boTypeName;
  /**
   * Indexes icsTypeMap directly, so it must stay in 0..10; outside that range toString,
   * getJavaTypeName and getICSTypeName() throw ArrayIndexOutOfBoundsException.
   */
  public int TypeNumPart;
    
  /**
    * Constants for various forms of ICS internal data types 
	 */
  public static final int OBJECT = 0;
  /**
   * These values are also positions in icsTypeMap and the bounds 0..10 and 1..8 tested below, so
   * renumbering means changing the table and those bounds together.
   */
  public static final int BOOLEAN = 1;
  public static final int INTEGER = 2;
  public static final int FLOAT= 3;
  public static final int DOUBLE= 4;
  public static final int STRING= 5;
  public static final int DATE= 6;
  public static final int LONGTEXT= 7;
  public static final int CIPHERTEXT= 8;
  public static final int BUSINESSOBJECT= 9;
  public static final int CXOBJECTCONTAINER = 10;
  /**
   * INT has no icsTypeMap row and no constructor accepts it; getICSTypeName(int) returns null for
   * it.
   */
  public static final int INT = 11; 
  /**
   * getTypeNum returns the literal -1 for no match, the same value as this constant.
   */
  public static final int INVALID_TYPE_NUM = -1;
  
  /**
    * Data type version of the above constants
	 */
  protected static final String OBJECTSTRING = "Object";
  public static final String BOOLSTRING = "Boolean";
  public static final String INTSTRING = "Integer";
  public static final String FLTSTRING = "Float";
  public static final String DOUBSTRING = "Double";
  public static final String STRSTRING = "String";
  public static final String DATESTRING = "Date";
  public static final String LONGTEXTSTRING = "LongText";
  /**
   * The String constructor, isSupportedType and isObjectType match this text ignoring case, so a
   * declared type of "CipherString" becomes CIPHERTEXT.
   */
  public static final String CIPHERTEXTSTRING = "CipherString";
  public static final String BUSINESSOBJECTSTRING = "BusinessObject";
  public static final String CXOBJECTCONTAINERSTRING = "CxObjectContainer";
  public static final String SINGLECARDSTRING = "SingleCardinality";
  public static final String MULTIPLECARDSTRING = "MultipleCardinality";
  public static final String INVALID_TYPE_STRING="Invalid";
  public static final String CXIGNORE_STRING = "CxIgnore";
  public static final String CXBLANK_STRING = "CxBlank";
  public static final String CXMISSINGID_STRING = "CxMissingId";
  
  /**
   * One row of the type table: the ICS name and the Java class name used to check values. idx
   * repeats the row's position and is not read in this class.
   */
  protected static class TypeStruct
  {
    protected String ICSTypeString = null;
    protected String JavaTypeString = null;
    protected int idx = -1;
    
    TypeStruct(int index, String icsType, String javaType)
    {
        ICSTypeString = icsType;
        JavaTypeString = javaType;
        idx = index;
    }
  }
  
  /**
   * Row order must equal the type constants, since every lookup is icsTypeMap[typeNumber]. DATE,
   * LONGTEXT and CIPHERTEXT all map to java.lang.String, so the Java class alone cannot tell them
   * apart.
   */
  protected static final TypeStruct[] icsTypeMap = {
  		new TypeStruct(OBJECT,OBJECTSTRING, "java.lang.Object"),
  		new TypeStruct(BOOLEAN,BOOLSTRING, "java.lang.Boolean"),
  		new TypeStruct(INTEGER,INTSTRING, "java.lang.Integer"),
  		new TypeStruct(FLOAT,FLTSTRING, "java.lang.Float"),
  		new TypeStruct(DOUBLE,DOUBSTRING, "java.lang.Double"),
  		new TypeStruct(STRING,STRSTRING, "java.lang.String"),
  		new TypeStruct(DATE,DATESTRING, "java.lang.String"),
  		new TypeStruct(LONGTEXT,LONGTEXTSTRING, "java.lang.String"),
  		new TypeStruct(CIPHERTEXT,CIPHERTEXTSTRING, "java.lang.String"),
  		new TypeStruct(BUSINESSOBJECT,BUSINESSOBJECTSTRING, "PrineVel.BusinessObject"),
  		new TypeStruct(CXOBJECTCONTAINER,CXOBJECTCONTAINERSTRING, "PrineVel.CxObjectContainer"),
  		};
    
 /**
   * Maps Java type names, including primitive names, to their ICS type entries.
   */
  protected static LinkedHashMap javaTypeMap = new LinkedHashMap(11);

  static {
  		// Primitive names share the wrapper's row, so "int" and "java.lang.Integer" both give
  		// "Integer". Keys are exact and case-sensitive; "long" or a bare "Integer" find nothing.
  		javaTypeMap.put("java.lang.Object",	      	icsTypeMap[OBJECT]);
  		javaTypeMap.put("java.lang.Boolean",			icsTypeMap[BOOLEAN]);
  		javaTypeMap.put("boolean",          			icsTypeMap[BOOLEAN]);
  		javaTypeMap.put("java.lang.Integer",      	icsTypeMap[INTEGER]);
  		javaTypeMap.put("int",								icsTypeMap[INTEGER]);
  		javaTypeMap.put("java.lang.Float",				icsTypeMap[FLOAT]);
  		javaTypeMap.put("float",           				icsTypeMap[FLOAT]);
  		javaTypeMap.put("java.lang.Double",       	icsTypeMap[DOUBLE]);
  		javaTypeMap.put("double",         				icsTypeMap[DOUBLE]);
  		javaTypeMap.put("java.lang.String",       	icsTypeMap[STRING]);
  		// dates and longtexts are strings
  		javaTypeMap.put("PrineVel.BusinessObject",	icsTypeMap[BUSINESSOBJECT]);
  		javaTypeMap.put("PrineVel.CxObjectContainer",	icsTypeMap[CXOBJECTCONTAINER]);	
  }
    
  /**
    * Mapping between ICS type number and its string name.
    * @param typeNumber the ICS type number of the variable
    * @return the ICS variable type name as a string  
	 */

	public static String getICSTypeName(int typeNumber)
	{
	  String result = null;

	  // 10 is the last index of icsTypeMap; any other number, including INT and INVALID_TYPE_NUM,
	  // gives null rather than an exception.
	  if ((typeNumber >= 0) && (typeNumber <= 10))
	  {
	    result = icsTypeMap[typeNumber].ICSTypeString;
	  }
	
	  return result;
	}
	
    /**
      * Mapping between Java variable type name and ICS type name
      * @param javaTypeName fully qualified Java data type
      * @return the ICS type name as a string
	  */

	public static String getICSTypeName(String javaTypeName)
	{
	  String result = null;
	  
	  if (javaTypeName==null)
	  	return result;
	  	
	  // java.lang.String always comes back as "String", never Date, LongText or CipherString,
	  // since those have no key here.
	  TypeStruct ss = (TypeStruct) javaTypeMap.get(javaTypeName);
	    
	  if(ss == null)
	  	return result;

	  result = ss.ICSTypeString;
	  
	  return result;
	}

    /**
      * Mapping between a primitive (non-object) ICS type number and its ICS type name.
      * @param typeNumber the ICS type number of the variable
      * @return the ICS variable type name as a string, or null for object types  
	 */

	public static String getPrimitiveICSTypeName(int typeNumber)
	{
		String result = null;
	  
	  // 1..8 covers the contiguous non-object types, so OBJECT (0), BUSINESSOBJECT (9) and
	  // CXOBJECTCONTAINER (10) give null.
	  if ((typeNumber > 0) && (typeNumber <= 8))
	  {
	    result = getICSTypeName(typeNumber);
	  }
	
	  return result;
	}
	
        
    /**
      * Constructor for defining data types for the attributes of a business object.
      * Any name that is not a supported ICS type is taken as a business object type name.
      * @param name the ICS name of the variable 
	 */

  public CxObjectAttrType(String name)
  {
  	
    // Matching ignores case and name must not be null. Anything not listed, including "Object",
    // "BusinessObject", "CxObjectContainer" or a misspelled type, becomes OBJECT with the name
    // kept as boTypeName.
    if (name.equalsIgnoreCase(STRSTRING))
    {
      TypeNumPart = STRING;
    }
    else if (name.equalsIgnoreCase(INTSTRING))
    {
      TypeNumPart = INTEGER;
    }
    else if (name.equalsIgnoreCase(BOOLSTRING))
    {
      TypeNumPart = BOOLEAN;
    }
    else if (name.equalsIgnoreCase(FLTSTRING))
    {
      TypeNumPart = FLOAT;
    }
    else if (name.equalsIgnoreCase(DOUBSTRING))
    {
      TypeNumPart = DOUBLE;
    }
    else if (name.equalsIgnoreCase(DATESTRING))
    {
      TypeNumPart = DATE;
    }
    else if (name.equalsIgnoreCase(LONGTEXTSTRING))
    {
      TypeNumPart = LONGTEXT;
    }
    else if (name.equalsIgnoreCase(CIPHERTEXTSTRING))
    {
      TypeNumPart = CIPHERTEXT;
    }
    else
    {
      boTypeName=name;
      TypeNumPart = OBJECT;
    }
  }
  
    /**
      * Constructor for defining data types for the attributes of a business object.
      * @param typenum ICS type number 
	  * @throws CxObjectInvalidAttrException throws exception if an invalid attribute type is defined.
	 */

  public CxObjectAttrType(int typenum) throws CxObjectInvalidAttrException
  {
	// OBJECT is rejected here along with INT and -1, so OBJECT types come only from the String
	// constructor or setTypeNumPart; boTypeName is left null.
	switch(typenum)
	{
		case BOOLEAN:
	    case INTEGER:
	    case FLOAT:
	    case DOUBLE:
	    case STRING:
	    case DATE:
	    case LONGTEXT:
	    case CIPHERTEXT:
	    case BUSINESSOBJECT:
	    case CXOBJECTCONTAINER:
	    	TypeNumPart = typenum;
	    	break;
	    default:
	    	throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 8, Integer.toString(typenum)));
	}
  }

  /**
    *	Copy constructor
   * @param attrType the attribute type to be duplicated. 
	**/
  public CxObjectAttrType(CxObjectAttrType attrType)
  {
  	// Both fields are copied, so the copy equals the source under equals().
  	boTypeName = (attrType.boTypeName == null) ? null:new String(attrType.boTypeName);
  	
  	TypeNumPart = attrType.TypeNumPart;		
  }
  
  /**
    * Constructor that checks the given type name against the ICS name of the type number.
	**/

  public CxObjectAttrType(String attTypeName, int typenum) throws CxObjectInvalidAttrException
  {
 	// this(typenum) rejects bad numbers first, which keeps the table index below in range.
 	this(typenum);

 	String typeName = icsTypeMap[TypeNumPart].ICSTypeString;
 	
 	// Unlike the String constructor this compare is case-sensitive: ("integer", INTEGER) throws
 	// while new CxObjectAttrType("integer") is accepted.
 	if(!typeName.equals(attTypeName))
 		throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 8, attTypeName));
  }
  
	/**
	   * A method that converts an attribute of type Object to a String dependent on the type of the attribute.
	   @param value the value of the attribute.
	   @param locale the locale info for the attribute value.
	   @return the String value of the attribute. 
	   @throws CxObjectInvalidAttrException
	 */

  public String toStringValue(Object value, Locale locale) throws CxObjectInvalidAttrException
  {
    String retValue=null;
    // value must not be null. Each check below is exact class-name equality, so a case accepts
    // only its one class; an Integer is refused for a DOUBLE type.
    String ObjectClassName = value.getClass().getName();
    switch(TypeNumPart)
    {
      case BOOLEAN:
			if (!ObjectClassName.equals(icsTypeMap[BOOLEAN].JavaTypeString))
				throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 8, ObjectClassName));
			Boolean ObjValue = (Boolean)value;
			retValue = ObjValue.toString();
		   break;
      case INTEGER:
			if (!ObjectClassName.equals(icsTypeMap[INTEGER].JavaTypeString))
				throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 8, ObjectClassName));
			Integer ObjValue1 = (Integer)value;
			retValue = ObjValue1.toString();
			break;
        case FLOAT:
			if (!ObjectClassName.equals(icsTypeMap[FLOAT].JavaTypeString))
				throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 8, ObjectClassName));
			Float ObjValue2 = (Float)value;
			NumberFormat nf;
			// Float and Double follow the locale and default NumberFormat settings, grouping on
			// and at most three fraction digits: 1234.5678 gives "1,234.568" in Locale.US and
			// "1.234,568" in Locale.GERMANY. Boolean and Integer are not localized.
			nf = NumberFormat.getInstance(locale);
					retValue = nf.format(ObjValue2);
			break;
        case DOUBLE:
			if (!ObjectClassName.equals(icsTypeMap[DOUBLE].JavaTypeString))
				throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 8, ObjectClassName));
			Double ObjValue3 = (Double)value;
			nf = NumberFormat.getInstance(locale);
					retValue = nf.format(ObjValue3);
			break;
        case STRING:
		case DATE:
		case LONGTEXT:
			// DATE and LONGTEXT are checked against STRING's row because all three hold
			// java.lang.String; the text is returned as is, with no date or locale handling.
			if (!ObjectClassName.equals(icsTypeMap[STRING].JavaTypeString))
				throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 8, ObjectClassName));
			retValue = (String)value;	
			break;
		case CIPHERTEXT:
			// CIPHERTEXT skips the class check and uses toString() of any non-null value.
			retValue = value.toString();
			break;
	 	default:
			// OBJECT, BUSINESSOBJECT and CXOBJECTCONTAINER have no string form and always throw
			// here, naming boTypeName, which is null for types built from a number.
			throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(61, 8, boTypeName));
    }
    return retValue;
  }

  /**
    * Returns the ICS type name of this type.
	 * @return the ICS type name.
	 **/

  @Override
  public String toString()
  {
  	// For OBJECT this gives "Object", not the business object name; getICSTypeName() returns that.
  	String result = icsTypeMap[TypeNumPart].ICSTypeString;
    return result;
  }

  
  /**
	 * Convenience method to check if the value is of this type.
	 * @param value the value.
	 * @return if the value is of this type.
	 */

  public boolean isType(Object value)
  {
  	// getTypeNum yields -1 on no match, so null or a mismatched value gives false while
  	// TypeNumPart is a valid type. BUSINESSOBJECT and CXOBJECTCONTAINER have no case there, so
  	// isType is always false for them.
  	boolean result = TypeNumPart == getTypeNum(value);
  	return result;
  }
  
  /**
    * Check if this type corresponds to an Object, BusinessObject or CxObjectContainer type. If so, returns the name of the object. else, the name datatype.
    * @return the name of this type. 
    */
  protected String getICSTypeName()
  {
    // The parse methods put this name into their error messages.
    String icsTypeNm = icsTypeMap[TypeNumPart].ICSTypeString;
  	String boTypeNm = boTypeName;
  	
  	if( TypeNumPart != OBJECT &&
      TypeNumPart != BUSINESSOBJECT &&
      TypeNumPart != CXOBJECTCONTAINER)
			return icsTypeNm;
    
    

  	return boTypeNm;
  	
  }
  
  /**
    * Gets the index of this type if the value matches it.
    * @param value the attribute to be checked for its type.
    * @return the type key corresponding to the attribute, or -1 if it does not match.
	 */

  protected int getTypeNum(Object value)
  {
  	if(value == null)
  		return -1;

  	
  	// Only the declared type number can come back, so a String reports DATE for a DATE type
  	// without its content being checked. CIPHERTEXT here requires a String, although toStringValue
  	// accepts any object.
  	switch(TypeNumPart)
  	{
    	case OBJECT:
    		// An OBJECT type matches only a CxObject whose getName() equals boTypeName exactly.
    		if(value instanceof CxObject)
    			if(boTypeName.equals(((CxObject)value).getName()))
    				return OBJECT;
    		return -1;
    	case BOOLEAN:
    		if(value instanceof Boolean)
    			return BOOLEAN;
    		break;
    	case INTEGER:
    		if(value instanceof Integer)
    			return INTEGER;
    		break;
	    case FLOAT:
    		if(value instanceof Float)
    			return FLOAT;
    		break;
	    case DOUBLE:
    		if(value instanceof Double)
    			return DOUBLE;
    		break;
	  	case STRING:
    		if(value instanceof String)
    			return STRING;
    		break;
    	case DATE:
    		if(value instanceof String)
    			return DATE;
    		break;
    	case LONGTEXT:
    		if(value instanceof String)
    			return LONGTEXT;
    		break;
    	
    	case CIPHERTEXT:
    		if(value instanceof String)
    			return CIPHERTEXT;
    		break;
	  	
  	}
  	
  	return -1;
  }
  
 	/**
    * checks if this is an object type e.g. Object, BusinessObject or CxObjectContainer
    * @return true if it does, false otherwise
	**/
  
	public boolean isObjectType()
  {
  	boolean result = false;
    
    if (TypeNumPart == OBJECT || 
    		TypeNumPart == BUSINESSOBJECT || 
    		TypeNumPart == CXOBJECTCONTAINER) 
    	result = true;
      
  	return result;
  }
  
    /**
      * Compare the value of one attribute type to another. 
      * @param obj the attribute type to be compared to this object.
      * @return boolean value indicating whether the values are equal or not.
	 */
  @Override
  public boolean equals(Object obj)
  {
    // Equal when type number and boTypeName both match, nulls included: new
    // CxObjectAttrType("String") equals new CxObjectAttrType(STRING), while OBJECT types for
    // different business object names differ.
    boolean nameResult = false;
    boolean typeResult = false;

    // check the type
    if (obj!=null && obj instanceof CxObjectAttrType)
    {
      // check the name of business object
      if ((boTypeName == null && ((CxObjectAttrType) obj).boTypeName == null) || (boTypeName != null && boTypeName.equals(((CxObjectAttrType) obj).boTypeName))) nameResult = true;

      // check the type
      if (TypeNumPart == ((CxObjectAttrType) obj).TypeNumPart) typeResult = true;
    }
    return nameResult && typeResult;
  }
  
  /*
   * checks to see if the type (first parameter) is a supported ICS data type.
   * @return true if the type is valid
   */
	public static boolean isSupportedType (String type) 
	{
		// should only be one of the supported types
		if (type.equalsIgnoreCase(CxObjectAttrType.BOOLSTRING))
			return true;
		else if (type.equalsIgnoreCase(CxObjectAttrType.INTSTRING))
			return true;
		else if (type.equalsIgnoreCase(CxObjectAttrType.FLTSTRING))
			return true;
		else if (type.equalsIgnoreCase(CxObjectAttrType.DOUBSTRING))
			return true;
		else if (type.equalsIgnoreCase(CxObjectAttrType.STRSTRING))
			return true;
		else if (type.equalsIgnoreCase(CxObjectAttrType.DATESTRING))
			return true;
		else if (type.equalsIgnoreCase(CxObjectAttrType.LONGTEXTSTRING))
			return true;
		else if (type.equalsIgnoreCase(CxObjectAttrType.CIPHERTEXTSTRING))
			return true;
		else
			return false;

	}
	
  public String getJavaTypeName()
  {
  	// DATE, LONGTEXT and CIPHERTEXT all report java.lang.String, and OBJECT reports
  	// java.lang.Object rather than the business object's class.
  	String result = icsTypeMap[TypeNumPart].JavaTypeString;
    return result;
  }
  
  /**
    * Parses the string indicating an integer value into an integer.
    * @param strValue the string to be parsed.
    * @param locale the locale to be used for parsing the string is in the local string format.
    * @throws CxObjectInvalidAttrException
    * @return the integer value. 
	*/

  public int parseToInt(String strValue, Locale locale) throws CxObjectInvalidAttrException
  {
    // The type is checked before parsing, so a wrong type fails even for a well-formed number.
    if(TypeNumPart != INTEGER)
    {
    	String name = getICSTypeName();
    	throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(),name));
    }

		//  ==== We have to use the requested locale here to correctly parse the value ====
    NumberFormat nf;
    nf = NumberFormat.getInstance(locale);
    
		Number num = null;
		try
		{
			// parse reads the longest valid prefix and ignores the rest: "12abc" gives 12, and
			// only an empty or non-numeric start throws ParseException. Separators follow the
			// locale: "1.234" is 1234 in Locale.GERMANY but 1.234 in Locale.US.
			num = nf.parse(strValue);
		}
		catch (ParseException pe) 
		{
			throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(),pe.getMessage()));
		}
    
    // intValue drops fractions and keeps the low 32 bits of larger values: "1.9" yields 1 and
    // "3000000000" yields -1294967296.
    return(num.intValue());
  }
  
    /**
      * Parses a string that represents a float into a float value
      * @param strValue the string that needs parsing into a float. 
      * @param locale the locale that is there for parsing the string.
      * @return the float value of the string. 
      * @throws CxObjectInvalidAttrException
	 */
  public float parseToFloat(String strValue, Locale locale) throws CxObjectInvalidAttrException
  {
    if(TypeNumPart != FLOAT)
    {
      String name = getICSTypeName();
    	throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(),name));
		}
		//  Using correct locale to parse the value....
    NumberFormat nf;
    nf = NumberFormat.getInstance(locale);
		Number num = null;
		try
		{
			// Same prefix and locale rules as parseToInt.
			num = nf.parse(strValue);
		}
		catch (ParseException pe) 
		{
			throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(),pe.getMessage()));
		}
    // The parsed Long or Double is narrowed to float, so "16777217" yields 16777216.
    return(num.floatValue());
  }
 
    /**
      * Parses a string that represents a double into a double value
      * @param strValue the string that needs parsing into a double.
      * @param locale the locale that is there for parsing the string.
      * @return the double value of the string 
      * @throws CxObjectInvalidAttrException
	 */
  public double parseToDouble(String strValue, Locale locale) throws CxObjectInvalidAttrException
  {
    if(TypeNumPart != DOUBLE)
    {
      String name = getICSTypeName();
    	throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(),name));
    }
		//Using correct locale in the paring of the value
    NumberFormat nf;
    nf = NumberFormat.getInstance(locale);
		Number num = null;
		try
		{
			num = nf.parse(strValue);
		}
		catch (ParseException pe) 
		{
			throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(),pe.getMessage()));
		}
    return(num.doubleValue());
  }
  
    /**
      * Parses a string that represents a java.util.Date into a Date value.
      * The string is parsed with the requested date style of the locale.
      * @param strValue the string that needs parsing into a Date.
       * @param locale the locale that is there for parsing the string.
       * @param dateStype the requested date style (DateFormat constants)
       * @return the Date value of the string 
       * @throws CxObjectInvalidAttrException
    */
    protected Date parseToDate(String strValue, Locale locale, int dateStype) throws CxObjectInvalidAttrException 
    {
    	if(TypeNumPart != DATE)
    	{
    		String name = getICSTypeName();
    		throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(),name));
    	}
    
        Date date=null;
        // DateFormat is lenient by default, so an out-of-range day or month rolls over instead of
        // failing; the result is midnight of that day in the default time zone, and trailing text
        // is ignored.
        DateFormat df = DateFormat.getDateInstance(dateStype, locale);
    
    	try 
    	{
            date = df.parse(strValue);
           
        } 
    	catch (ParseException pe) 
    	{
    		throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(64, 6, CxVersion.LATESTVERSION.toString(),pe.getMessage()));
    	}
    	return(date);
    }
   
    /**
      * Parses a string that represents a java.util.Date into a Long Date value
      * @param strValue the string that needs parsing into a Long Date.
       * @param locale the locale that is there for parsing the string.
       * @return the Long Date value of the string 
       * @throws CxObjectInvalidAttrException
    */
    public Date parseToLongDate(String strValue, Locale locale) throws CxObjectInvalidAttrException 
    {
        return parseToDate(strValue, locale, DateFormat.LONG);
    }
    
    /**
      * Parses a string that represents a java.util.Date into a Medium Date value
      * @param strValue the string that needs parsing into a Medium Date.
       * @param locale the locale that is there for parsing the string.
       * @return the Medium Date value of the string 
       * @throws CxObjectInvalidAttrException
    */
    public Date parseToMediumDate(String strValue, Locale locale) throws CxObjectInvalidAttrException 
    {
        return parseToDate(strValue, locale, DateFormat.MEDIUM);
    }
    
    /**
      * Parses a string that represents a java.util.Date into a Short Date value
      * @param strValue the string that needs parsing into a Short Date.
       * @param locale the locale that is there for parsing the string.
       * @return the Short Date value of the string 
       * @throws CxObjectInvalidAttrException
    */
    public Date parseToShortDate(String strValue, Locale locale) throws CxObjectInvalidAttrException 
    {
        return parseToDate(strValue, locale, DateFormat.SHORT);
    }
    
    /**
      * Parses a string that represents a java.util.Date into a Default Date value
      * @param strValue the string that needs parsing into a Default Date.
       * @param locale the locale that is there for parsing the string.
       * @return the Default Date value of the string 
       * @throws CxObjectInvalidAttrException
    */
    public Date parseToDefaultDate(String strValue, Locale locale) throws CxObjectInvalidAttrException 
    {
        return parseToDate(strValue, locale, DateFormat.DEFAULT);
    }
    
    /**
     * This method checks to see if the type passed in is an object type or not
     * 
     * @param type the ICS type you need to check to see if its an object
     * 
     * @return true if the type represents an object, false otherwise
     *
     */
    public static boolean isObjectType(String type) {
        
        // should only be one of the supported non-object types
        if (type.equalsIgnoreCase(CxObjectAttrType.BOOLSTRING))
            return false;
        else if (type.equalsIgnoreCase(CxObjectAttrType.INTSTRING))
            return false;
        else if (type.equalsIgnoreCase(CxObjectAttrType.FLTSTRING))
            return false;
        else if (type.equalsIgnoreCase(CxObjectAttrType.DOUBSTRING))
            return false;
        else if (type.equalsIgnoreCase(CxObjectAttrType.STRSTRING))
            return false;
        else if (type.equalsIgnoreCase(CxObjectAttrType.DATESTRING))
            return false;
        else if (type.equalsIgnoreCase(CxObjectAttrType.LONGTEXTSTRING))
            return false;
        else if (type.equalsIgnoreCase(CxObjectAttrType.CIPHERTEXTSTRING))
            return false;
        else
            return true;
        
    }
    /**
     * @param _boTypeName The boTypeName to set.
     */
    public void setBoTypeName(String _boTypeName) {
        // No check is made; boTypeName takes part in equals and in OBJECT matching.
        this.boTypeName = _boTypeName;
    }
    /**
     * @param typeNumPart The typeNumPart to set.
     */
    public void setTypeNumPart(int typeNumPart) {
        // No range check; see TypeNumPart for what breaks outside 0..10.
        this.TypeNumPart = typeNumPart;
    }

  }
