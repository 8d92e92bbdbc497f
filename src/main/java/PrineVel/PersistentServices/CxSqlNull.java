package PrineVel.PersistentServices;

/**
 * This class represents the NULL data type supported by native SQL.
 * It can be instantiated with the number indicating the data type of null.
 * By default, null is of data type invalid.
 */

public class CxSqlNull implements CxSqlDataTypeInterface
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
	// Data type number for null.
	private int typeNum;


	/**  Constructor, accepting the data type of null. */
	public CxSqlNull(int typeNumber)
	{
		// The number is stored as given with no range check, so a caller can pass a value outside
		// OBJECT..BLOB.
		typeNum = typeNumber;
	}

	/**  Default constructor. */
	public CxSqlNull()
	{
		// With no argument the null carries INVALID_TYPE_NUM (-1), so getTypeNum() alone cannot
		// tell which SQL type the null stands for.
		typeNum = INVALID_TYPE_NUM;
	}

	/**  Returns the number indicating the data type of null.
	  * @return Integer, representing the number of the null's data type.
	  */
	public int getTypeNum()
	{
		return typeNum;
	}



}
