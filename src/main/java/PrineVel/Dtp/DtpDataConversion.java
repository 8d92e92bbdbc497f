/*
 * Static helpers that convert values among Integer, Float, Double, Boolean, String and their
 * primitive forms, plus a table that rates whether one type code can be converted to another. Type
 * names are mapped case-insensitively to small integer codes by type(), and those codes index the
 * rating table read by isOKToConvert. The Object-taking converters dispatch on the runtime class
 * of the argument and throw DtpIncompatibleFormatException, carrying message 16201 from
 * CxContext.msgs, when the class is unsupported or a string will not parse. No state is shared
 * beyond the constant table.
 */
package PrineVel.Dtp;

import PrineVel.CxContext;
import PrineVel.Exceptions.DtpIncompatibleFormatException;

/**
 * This class takes care of all conversions needed to move data from the
 * staging tables to business objects.
 * 
 * The "types" stated for the access methods are used to determine what sort of
 * conversions need to be made from a canonical column value, typically stored
 * as a string in the staging table, to the bo value.
 */
public class DtpDataConversion
{

	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";

	/**
	 * The public result codes carry the same values as the private ones stored in
	 * conversionMatrix, so results of isOKToConvert can be compared against these constants.
	 */
	public static final int OKTOCONVERT = 0;
	public static final int POTENTIALDATALOSS = 1;
	public static final int CANNOTCONVERT = 2;

	private static final int OK = 0;
	private static final int POTENTIAL_DATA_LOSS = 1;
	private static final int CANNOT_CONVERT = 2;

	/**
	 * Type codes double as row and column indices into conversionMatrix, so they must stay 0
	 * through 6; UNKNOWN_TYPE lies outside that range and makes isOKToConvert return
	 * CANNOT_CONVERT.
	 */
	public static final int INTEGER_TYPE = 0;
	public static final int STRING_TYPE = 1;
	public static final int FLOAT_TYPE = 2;
	public static final int DOUBLE_TYPE = 3;
	public static final int BOOL_TYPE = 4;
	public static final int DATE_TYPE = 5;
	public static final int LONGTEXT_TYPE = 6;
	
	public static final int UNKNOWN_TYPE = 999;
	
	/**
	 * Upper bound for the range checks in isOKToConvert; it must equal the row and column count of
	 * conversionMatrix.
	 */
	private static final int NUMBER_OF_DATA_TYPES = 7;
	
	/**
	 * Rows are indexed by source type and columns by destination type; for example row STRING_TYPE
	 * (1), column INTEGER_TYPE (0) gives POTENTIAL_DATA_LOSS, and row INTEGER_TYPE, column
	 * BOOL_TYPE gives CANNOT_CONVERT. Each type converts to itself as OK, and every row rates the
	 * LONGTEXT_TYPE column OK.
	 */
	private static int conversionMatrix[][] =
		{	
			{OK					,OK					,OK						,OK					,CANNOT_CONVERT		,CANNOT_CONVERT , OK },	// INTEGER_TYPE
			{POTENTIAL_DATA_LOSS,OK					,POTENTIAL_DATA_LOSS	,POTENTIAL_DATA_LOSS,POTENTIAL_DATA_LOSS,POTENTIAL_DATA_LOSS , OK },	// STRING_TYPE
			{POTENTIAL_DATA_LOSS,OK					,OK						,OK					,CANNOT_CONVERT		,CANNOT_CONVERT , OK },	// FLOAT_TYPE
			{POTENTIAL_DATA_LOSS,OK					,POTENTIAL_DATA_LOSS	,OK					,CANNOT_CONVERT		,CANNOT_CONVERT , OK },	// DOUBLE_TYPE
			{CANNOT_CONVERT		,OK					,CANNOT_CONVERT			,CANNOT_CONVERT		,OK			,CANNOT_CONVERT , OK },	// BOOL_TYPE
			{CANNOT_CONVERT		,OK					,CANNOT_CONVERT			,CANNOT_CONVERT		,CANNOT_CONVERT		,OK , OK },	// DATE_TYPE
			{POTENTIAL_DATA_LOSS,POTENTIAL_DATA_LOSS,POTENTIAL_DATA_LOSS	,POTENTIAL_DATA_LOSS,POTENTIAL_DATA_LOSS,POTENTIAL_DATA_LOSS , OK }		// LONGTEXT_TYPE
		};

	/**
	 * Names go through type(), so isOKToConvert("double", "int") becomes codes 3 and 0 and yields
	 * POTENTIAL_DATA_LOSS, while an unrecognised name such as "Long" becomes UNKNOWN_TYPE and
	 * yields CANNOT_CONVERT; a null name throws NullPointerException inside type().
	 */
	public static int isOKToConvert(String srcDataType, String destDataType)
	{
		return isOKToConvert(type(srcDataType), type(destDataType));
	}
	
	public static int isOKToConvert(int srcDataType, int destDataType)
	{
		// Checking both codes before indexing turns any out-of-range code, including UNKNOWN_TYPE,
		// into CANNOT_CONVERT instead of an ArrayIndexOutOfBoundsException.
		if (srcDataType >= NUMBER_OF_DATA_TYPES || srcDataType < 0)
			return CANNOT_CONVERT;
			
		if (destDataType >= NUMBER_OF_DATA_TYPES || destDataType < 0)
			return CANNOT_CONVERT;
			
		return conversionMatrix[srcDataType][destDataType];
	}
	
	/**
	 * Null yields an empty string and the five supported wrappers use their own toString, so
	 * Double 1.5 gives "1.5"; any other class, such as Long or java.sql.Date, throws.
	 */
	public static String toString(Object srcData) throws DtpIncompatibleFormatException
	{
		if (srcData == null)
			return new String();
		if (srcData instanceof Integer  ||
			srcData instanceof Double   ||
			srcData instanceof Float	  ||
			srcData instanceof Boolean  ||
			srcData instanceof String)
				return srcData.toString();
		else 
			throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"Unknown"
																	,"String"));
	}
	
	/**
	 * The primitive overloads box the value and use the wrapper's toString, so toString(2.0f)
	 * gives "2.0" and toString(true) gives "true".
	 */
	public static String toString(int srcData)
	{
		Integer intObj = new Integer(srcData);
		return intObj.toString();
	}

	public static String toString(double srcData)
	{
		Double dobj = new Double(srcData);
		return dobj.toString();
	}

	public static String toString(float srcData)
	{
		Float fobj = new Float(srcData);
		return fobj.toString();
	}

	public static String toString(boolean srcData)
	{
		Boolean boolObj = new Boolean (srcData);
		return boolObj.toString();
	}
	
	/**
	 * A String becomes true only when it equals "true" ignoring case; any other text, such as
	 * "yes", gives false rather than an exception. Null and other classes fall through to the
	 * throw.
	 */
	public static Boolean toBoolean(Object srcData) throws DtpIncompatibleFormatException
	{
		if (srcData instanceof String)
			return new Boolean((String) srcData);
		if (srcData instanceof Boolean)
			return (Boolean) srcData;
		throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"Unknown"
																	,"Boolean"));
	}

	public static Boolean toBoolean(boolean srcData)
	{
		return new Boolean(srcData);
	}

	/**
	 * Exceptions from toBoolean pass through unchanged.
	 */
	public static boolean toPrimitiveBoolean(Object srcData) throws DtpIncompatibleFormatException
	{
		Boolean boolObj = toBoolean(srcData);
		return boolObj.booleanValue();
	}
	
	/**
	 * Float and Double are truncated toward zero by intValue, so 3.9 gives 3 and -3.9 gives -3;
	 * values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE and NaN gives 0.
	 */
	public static Integer toInteger(Object srcData) throws DtpIncompatibleFormatException
	{
		Double d;

		if (srcData instanceof Integer)
			return (Integer) srcData;
		if (srcData instanceof Float)
		{
			Float f = (Float) srcData;
			return new Integer(f.intValue());
		}
		if (srcData instanceof Double)
		{
			d = (Double) srcData;
			return new Integer(d.intValue());
		}
		if (srcData instanceof String)
		{
			// Parsing as Double before truncating lets decimal and exponent strings through, so
			// "3.9" gives 3 and "1e3" gives 1000, where direct int parsing would reject them.
			try
			{
				d = new Double((String) srcData);
				return new Integer(d.intValue());
			}
			catch (NumberFormatException e)
			{
				// The rejected string is embedded in the message so the failing value can be seen.
				throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"String:"+srcData
																	,"Integer"));
			}
		}
		
		// Null and every other type end in this exception.
		throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"Unknown"
																	,"Integer"));
	}
	
	public static Integer toInteger(float srcData)
	{
		Float f = new Float(srcData);
		return new Integer(f.intValue());
	}
	
	public static Integer toInteger(double srcData)
	{
		Double d = new Double(srcData);
		return new Integer(d.intValue());
	}
	
	public static Integer toInteger(int srcData)
	{
		return new Integer(srcData);
	}
	
	/**
	 * Integer and Double are narrowed to float, which can round large or precise values and turn
	 * doubles beyond the float range into infinity; strings are parsed directly as Float.
	 */
	public static Float toFloat(Object srcData) throws DtpIncompatibleFormatException
	{
		Integer i;
		Double d;

		if (srcData instanceof Float)
			return (Float) srcData;
		if (srcData instanceof Integer)
		{
			i = (Integer) srcData;
			return new Float(i.floatValue());
		}
		if (srcData instanceof Double)
		{
			d = (Double) srcData;
			return new Float(d.floatValue());
		}
		if (srcData instanceof String)
		{
			try
			{
				return new Float((String) srcData);
			}
			catch (NumberFormatException e)
			{
				throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"String:"+srcData
																	,"Float"));
			}
		}
		
		throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"Unknown"
																	,"Float"));
	}

	public static Float toFloat(int srcData)
	{
		Integer i = new Integer(srcData);
		return new Float(i.floatValue());
	}

	public static Float toFloat(float srcData)
	{
		return new Float(srcData);
	}
	
	/**
	 * The Float(double) constructor narrows the value, with the same rounding as a cast to float.
	 */
	public static Float toFloat(double srcData)
	{
		return new Float(srcData);
	}
	
	/**
	 * Integer and Float widen to double without loss; strings are parsed directly as Double.
	 */
	public static Double toDouble(Object srcData) throws DtpIncompatibleFormatException
	{
		Integer i;
		Float f;

		if (srcData instanceof Double)
			return (Double) srcData;
		if (srcData instanceof Integer)
		{
			i = (Integer) srcData;
			return new Double(i.doubleValue());
		}
		if (srcData instanceof Float)
		{
			f = (Float) srcData;
			return new Double(f.doubleValue());
		}
		if (srcData instanceof String)
		{
			try
			{
				return new Double((String) srcData);
			}
			catch (NumberFormatException e)
			{
				throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"String:"+srcData
																	,"Double"));
			}
		}

		throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"Unknown"
																	,"Double"));
	}

	public static Double toDouble(int srcData)
	{
		Integer i = new Integer(srcData);
		return new Double(i.doubleValue());
	}
	
	public static Double toDouble(double srcData)
	{
		return new Double(srcData);
	}
	
	public static Double toDouble(float srcData)
	{
		Float f = new Float(srcData);
		return new Double(f.doubleValue());
	}

	/**
	 * Like toInteger, this method accepts an Integer directly; other numbers and numeric
	 * strings are truncated toward zero.
	 */
	public static int toPrimitiveInt(Object srcData) throws DtpIncompatibleFormatException
	{
		Double d;

		if (srcData instanceof Integer)
			return ((Integer) srcData).intValue();
		if (srcData instanceof Double)
		{
			d = (Double) srcData;
			return  d.intValue();
		}
		if (srcData instanceof Float)
			return  ((Float) srcData).intValue();
		// A string such as "7.8" is parsed as Double and truncated to 7, matching the numeric
		// cases above.
		if (srcData instanceof String)
		{
			try
			{
				d = new Double(((String) srcData));
				return d.intValue();
			}
			catch (NumberFormatException e)
			{
				throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"String:"+srcData
																	,"int"));
			}
		}

		// Null and unsupported classes such as Long end here.
		throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"Unknown"
																	,"int"));
	}

	public static int toPrimitiveInt(float srcData)
	{
		Float f = new Float(srcData);
		return f.intValue();
	}
	
	public static int toPrimitiveInt(double srcData)
	{
		Double d = new Double(srcData);
		return d.intValue();
	}
	
	/**
	 * Unlike toFloat, strings are parsed as Double first and then narrowed to float.
	 */
	public static float toPrimitiveFloat(Object srcData) throws DtpIncompatibleFormatException
	{
		Double d;

		if (srcData instanceof Integer)
			return ((Integer) srcData).floatValue();
		if (srcData instanceof Double)
			return  ((Double) srcData).floatValue();
		// The cast unboxes the Float to the primitive return type.
		if (srcData instanceof Float)
			return (Float)srcData;
		if (srcData instanceof String)
		{
			try
			{
				d = new Double((String) srcData);
				return d.floatValue();
			}
			catch (NumberFormatException e)
			{
				throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"String:"+srcData
																	,"float"));
			}
		}

		throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"Unknown"
																	,"float"));
	}

	public static float toPrimitiveFloat(int srcData)
	{
		Integer i = new Integer(srcData);
		return i.floatValue();
	}
	
	public static float toPrimitiveFloat(double srcData)
	{
		Double d = new Double(srcData);
		return d.floatValue();
	}
	
	/**
	 * Double values and parsed strings are unboxed on return; Integer and Float widen without
	 * loss.
	 */
	public static double toPrimitiveDouble(Object srcData) throws DtpIncompatibleFormatException
	{
		Double d;

		if (srcData instanceof Integer)
			return ((Integer) srcData).doubleValue();
		if (srcData instanceof Double)
			return  (Double) srcData;
		if (srcData instanceof Float)
			return  ((Float) srcData).doubleValue();
		if (srcData instanceof String)
		{
			try
			{
				d = new Double((String) srcData);
				return d;
			}
			catch (NumberFormatException e)
			{
				throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"String:"+srcData
																	,"double"));
			}
		}

		throw new DtpIncompatibleFormatException
								(CxContext.msgs.generateMsg
																	(16201
																	,6
																	,"Unknown"
																	,"double"));
	}
	
	public static double toPrimitiveDouble(int srcData)
	{
		Integer i = new Integer(srcData);
		return i.doubleValue();
	}
	
	public static double toPrimitiveDouble(float srcData)
	{
		Float f = new Float(srcData);
		return f.doubleValue();
	}

	/**
	 * Matching ignores case, so "INT", "Int" and "Integer" all give INTEGER_TYPE; any name not
	 * listed, such as "Long", gives UNKNOWN_TYPE, and a null argument throws NullPointerException.
	 */
	public static int type(String data)
	{
		if (data.equalsIgnoreCase("Integer"))
			return INTEGER_TYPE;
		if (data.equalsIgnoreCase("String"))
			return STRING_TYPE;
		if (data.equalsIgnoreCase("Float"))
			return FLOAT_TYPE;
		if (data.equalsIgnoreCase("Double"))
			return DOUBLE_TYPE;
		if (data.equalsIgnoreCase("Boolean"))
			return BOOL_TYPE;
		if (data.equalsIgnoreCase("boolean"))
			return BOOL_TYPE;
		if (data.equalsIgnoreCase("int"))
			return INTEGER_TYPE;
		if (data.equalsIgnoreCase("float"))
			return FLOAT_TYPE;
		if (data.equalsIgnoreCase("double"))
			return DOUBLE_TYPE;
		if (data.equalsIgnoreCase("Date"))
			return DATE_TYPE;
		if (data.equalsIgnoreCase("Longtext"))
			return LONGTEXT_TYPE;
		return UNKNOWN_TYPE;
	}
	
	/**
	 * Classifies by runtime class; DATE_TYPE and LONGTEXT_TYPE are never produced here, and null
	 * or any other class gives UNKNOWN_TYPE.
	 */
	public static int getType(Object data)
	{
		if (data instanceof Integer)
			return INTEGER_TYPE;
		if (data instanceof String)
			return STRING_TYPE;
		if (data instanceof Float)
			return FLOAT_TYPE;
		if (data instanceof Double)
			return DOUBLE_TYPE;
		if (data instanceof Boolean)
			return BOOL_TYPE;
		return UNKNOWN_TYPE;
	}
	
	/**
	 * This overload reads its argument as a type name, not as a value: getType("int") gives
	 * INTEGER_TYPE but getType("42") gives UNKNOWN_TYPE. A String held in an Object-typed variable
	 * binds to getType(Object) instead and gives STRING_TYPE.
	 */
	public static int getType(String data)
	{
		return type(data);
	}

	/**
	 * The primitive overloads return a fixed code chosen by the argument's compile-time type,
	 * whatever its value.
	 */
	public static int getType(int data)
	{
		return INTEGER_TYPE;
	}
	
	public static int getType(float data)
	{
		return FLOAT_TYPE;
	}
	
	public static int getType(double data)
	{
		return DOUBLE_TYPE;
	}
	
	public static int getType(boolean data)
	{
		return BOOL_TYPE;
	}
}
