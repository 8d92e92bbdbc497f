package PrineVel.CwDBConnection;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Struct;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * This class defines data members that comprise stored procedure parameters
 * and public methods that manipulate stored procedure parameters.
 */
public class CwDBStoredProcedureParam
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_STRING then
	 * m_value is of java type String
	 */
	public static final String DATA_TYPE_STRING = "String";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_INTEGER then
	 * m_value is of java type Integer
	 */
	public static final String DATA_TYPE_INTEGER = "Integer";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_DOUBLE then
	 * m_value is of java type Double
	 */
	public static final String DATA_TYPE_DOUBLE = "Double";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_FLOAT then
	 * m_value is of java type Float
	 */
	public static final String DATA_TYPE_FLOAT = "Float";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_BOOLEAN then
	 * m_value is of java type Boolean
	 */
	public static final String DATA_TYPE_BOOLEAN = "Boolean";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_TIME then
	 * m_value is of java type java.sql.Time
	 */
	public static final String DATA_TYPE_TIME = "java.sql.Time";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_DATE then
	 * m_value is of java type java.sql.Date
	 */
	public static final String DATA_TYPE_DATE = "java.sql.Date";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_TIMESTAMP then
	 * m_value is of java type java.sql.Timestamp
	 */
	public static final String DATA_TYPE_TIMESTAMP = "java.sql.Timestamp";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_BIG_DECIMAL then
	 * m_value is of java type java.math.BigDecimal
	 */
	public static final String DATA_TYPE_BIG_DECIMAL = "java.math.BigDecimal";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_LONG_INTEGER then
	 * m_value is of java type Long
	 */
	public static final String DATA_TYPE_LONG_INTEGER = "Long";

	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_BINARY then
	 * m_value is of java type byte[]
	 */
	public static final String DATA_TYPE_BINARY = "byte[]";
	
	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_CLOB then
	 * m_value is of java type java.sql.Clob
	 */
	public static final String DATA_TYPE_CLOB = "Clob";
	
	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_BLOB then
	 * m_value is of java type java.sql.Blob
	 */
	public static final String DATA_TYPE_BLOB = "Blob";
	
	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_ARRAY then
	 * m_value is of java type java.sql.Array
	 */
	public static final String DATA_TYPE_ARRAY = "Array";
	
	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_STRUCT then
	 * m_value is of java type java.sql.Struct
	 */
	public static final String DATA_TYPE_STRUCT = "Struct";
	
	/**
	 * Data type string.
	 * If m_dataType is DATA_TYPE_REF then
	 * m_value is of java type java.sql.Ref
	 */
	public static final String DATA_TYPE_REF = "Ref";
	
	/** array containing readable string labels for m_paramType switch */
	private static final String[] PARAM_VALUES = new String[] {"IN", "OUT", "INOUT"};

	/** one of PARAM_IN, PARAM_OUT, or PARAM_INOUT */
	private int m_paramType;

	/** one of DATA_TYPE_* */
	private String m_dataType;
	
	/** value of any type */
	private Object m_value;
	
	/**
	 * Constructor that sets up the class data members; also called by the
	 * typed constructors.
	 * @param paramType one of PARAM_IN, PARAM_OUT, or PARAM_INOUT
	 * @param dataType one of DATA_TYPE_*
	 * @param value Object of java type according to dataType
	 * (e.g. dataType of DATA_TYPE_STRING=>value is of java type String)
	 */
	public CwDBStoredProcedureParam(int paramType, String dataType, Object value)
	{
		// The direction is checked before any field is set, so an invalid value never leaves a
		// half-built object; the data type and value are stored without checking that they agree.
		validateParamType(paramType);
		m_paramType = paramType;
		m_dataType = dataType;
		m_value = value;
	}
	
	private void validateParamType(int paramType) 
	{
		// Only the three PARAM_ codes pass; getParamTypeText relies on this to index PARAM_VALUES
		// without going out of range.
		switch(paramType) {
		case CwDBConstants.PARAM_IN:
		case CwDBConstants.PARAM_OUT:
		case CwDBConstants.PARAM_INOUT:
			// valid
			break;
		default:
			throw new IllegalArgumentException("invalid parameter type");
		}
	}

	/**
	 * Typed constructors pick the DATA_TYPE_ label from the Java type of the argument, so the
	 * label and the value's class stay consistent.
	 */
	public CwDBStoredProcedureParam(int paramType, String value)
	{
		this(paramType, DATA_TYPE_STRING, value);
	}

	public CwDBStoredProcedureParam(int paramType, Integer value)
	{
		this(paramType, DATA_TYPE_INTEGER, value);
	}

	/**
	 * Primitive overloads box the value and delegate to the wrapper overload, which sets the
	 * matching data type.
	 */
	public CwDBStoredProcedureParam(int paramType, int value)
	{
		this(paramType, new Integer(value));
	}

	public CwDBStoredProcedureParam(int paramType, Double value)
	{
		this(paramType, DATA_TYPE_DOUBLE, value);
	}

	public CwDBStoredProcedureParam(int paramType, double value)
	{
		this(paramType, new Double(value));
	}

	public CwDBStoredProcedureParam(int paramType, Float value)
	{
		this(paramType, DATA_TYPE_FLOAT, value);
	}

	public CwDBStoredProcedureParam(int paramType, float value)
	{
		this(paramType, new Float(value));
	}

	public CwDBStoredProcedureParam(int paramType, Boolean value)
	{
		this(paramType, DATA_TYPE_BOOLEAN, value);
	}

	public CwDBStoredProcedureParam(int paramType, boolean value)
	{
		this(paramType, new Boolean(value));
	}

	/**
	 * Time, Date and Timestamp get separate overloads, so the most specific static type at the
	 * call site selects the label.
	 */
	public CwDBStoredProcedureParam(int paramType, Time value)
	{
		this(paramType, DATA_TYPE_TIME, value);
	}

	public CwDBStoredProcedureParam(int paramType, Date value)
	{
		this(paramType, DATA_TYPE_DATE, value);
	}

	public CwDBStoredProcedureParam(int paramType, Timestamp value)
	{
		this(paramType, DATA_TYPE_TIMESTAMP, value);
	}

	public CwDBStoredProcedureParam(int paramType, BigDecimal value)
	{
		this(paramType, DATA_TYPE_BIG_DECIMAL, value);
	}

	public CwDBStoredProcedureParam(int paramType, Long value)
	{
		this(paramType, DATA_TYPE_LONG_INTEGER, value);
	}

	public CwDBStoredProcedureParam(int paramType, byte[] value)
	{
		this(paramType, DATA_TYPE_BINARY, value);
	}

	public CwDBStoredProcedureParam(int paramType, Blob value)
	{
		this(paramType, DATA_TYPE_BLOB, value);
	}

	public CwDBStoredProcedureParam(int paramType, Clob value)
	{
		this(paramType, DATA_TYPE_CLOB, value);
	}

	public CwDBStoredProcedureParam(int paramType, Array value)
	{
		this(paramType, DATA_TYPE_ARRAY, value);
	}

	public CwDBStoredProcedureParam(int paramType, Struct value)
	{
		this(paramType, DATA_TYPE_STRUCT, value);
	}

	public int getParamType()
	{
		return m_paramType;
	}
	
	/**
	 * Returns "IN", "OUT" or "INOUT"; the index is safe because the constructor rejected any other
	 * direction.
	 */
	public String getParamTypeText()
	{
		return PARAM_VALUES[m_paramType];
	}

	public String getDataType()
	{
		return m_dataType;
	}

	public Object getValue()
	{
		return m_value;
	}

	/**
	 * Replaces the value only; the data type label is not updated, so the caller must pass an
	 * object of the type already recorded.
	 */
	public void setValue(Object value)
	{
		m_value = value;
	}
}
