package PrineVel.PersistentServices;

/**
 * This interface is implemented by all the classes that represent the data types supported in SQL.
 * These data types have a corresponding number defined below.
 */

public interface CxSqlDataTypeInterface
{

	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	// Invalid number representing the data type.
	public static final int INVALID_TYPE_NUM	= -1;

	// Object represents the CxBusinessObject and CxBusinessObjectArray supported by SQL.
	public static final int OBJECT 				= 0;
	/**
	 * Type numbers run densely from OBJECT (0) to BLOB (10); INVALID_TYPE_NUM (-1) lies outside
	 * that range, so a negative value always means no usable type.
	 */
	public static final int BOOLEAN 			= 1;
	public static final int INTEGER 			= 2;
	public static final int FLOAT 				= 3;
	public static final int DOUBLE 				= 4;
	public static final int STRING 				= 5;
	public static final int DATE 					= 6;
	public static final int LONGTEXT 			= 7;
	public static final int LONGVARCHAR 	= 8;
	public static final int LONGVARBINARY = 9;
	/**
	 * Adding a type means taking the next free number; reusing one would make two types
	 * indistinguishable.
	 */
	public static final int BLOB 					= 10;

}
