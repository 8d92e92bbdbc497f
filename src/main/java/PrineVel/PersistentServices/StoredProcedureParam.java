/*
 * Describes one stored-procedure parameter: its 1-based position, value, direction and name, plus
 * its data type held in two linked forms, a Java-object type name and a java.sql.Types code. Each
 * constructor and type setter takes one form and derives the other through the matching
 * getDataType overload, so the two forms are set together. A type that has no mapping in either
 * direction raises PersistentSessionException. Constructors chain from fewest to most arguments,
 * each adding one field to the one it calls. Direction defaults to INOUT and the name to ProcArgs
 * when they are not given.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.Exceptions.PersistentSessionException;

/**
  * This class encapsulates parameter of Stored Procedure
  */
public class StoredProcedureParam
{
	public static final String COPYRIGHT =  "Copyright IBM Corporation 2004, 2010.";

  /** public static data type String Constants */

  // Constants for Parameter Data types (Java Objects)
  public static final String DATA_TYPE_STRING =            "String";
  public static final String DATA_TYPE_INTEGER =           "Integer";
  public static final String DATA_TYPE_DOUBLE =            "Double";
  public static final String DATA_TYPE_FLOAT =             "Float";
  public static final String DATA_TYPE_BOOLEAN =           "Boolean";
  public static final String DATA_TYPE_TIME =              "java.sql.Time";
  public static final String DATA_TYPE_DATE =              "java.sql.Date";
  public static final String DATA_TYPE_TIMESTAMP =         "java.sql.Timestamp";
  public static final String DATA_TYPE_BIG_DECIMAL =       "java.math.BigDecimal";
  public static final String DATA_TYPE_LONG_INTEGER =      "Long";
  public static final String DATA_TYPE_BINARY =            "byte[]";
  public static final String DATA_TYPE_CLOB =              "Clob";
  public static final String DATA_TYPE_BLOB =              "Blob";
  public static final String DATA_TYPE_ARRAY =             "Array";
  public static final String DATA_TYPE_STRUCT =            "Struct";
  public static final String DATA_TYPE_REF =               "Ref";

  // Constants for Param Type
  public static final String PARAM_TYPE_IN =         "IN";
  public static final String PARAM_TYPE_OUT =        "OUT";
  public static final String PARAM_TYPE_INOUT =      "INOUT";

  /** public static int Constants */

		public static final int JAVA_OBJ_DATA_TYPE =		1;
		public static final int JDBC_DATA_TYPE =			0;

		private static final int userInputDataType =		JAVA_OBJ_DATA_TYPE;

		/**
		 * The JDBC type code and the Java-object type name describe the same type; every
		 * constructor and type setter writes both of them.
		 */
		private int paramDataTypeJDBC;
		private String paramDataTypeJavaObj;

		/**
		 * Default name, kept by every constructor that takes no name argument.
		 */
		private String paramName = "ProcArgs";
		private int paramIndex;
		private Object paramValue=null;
		/**
		 * Default direction; only the constructors with an IO-type argument or setParamIOType
		 * change it.
		 */
		private String paramIOType = PARAM_TYPE_INOUT;

		/**
		 * Stores the index through setParamIndex, so an index below 1 throws before any type
		 * lookup, then derives the JDBC code from the Java-object name.
		 */
		public StoredProcedureParam(
			int pIndex,
			String pDataTypeJavaObj) throws PersistentSessionException
		{
			super();

				// JavaObjDataType
			setParamIndex(pIndex);
			// The name is kept as the caller spelled it, so "integer" stays lowercase here even
			// though it maps to Types.INTEGER.
			this.paramDataTypeJavaObj = pDataTypeJavaObj;
			this.paramDataTypeJDBC = getDataType(pDataTypeJavaObj);
		}

		public StoredProcedureParam(			// JavaObjDataType
			int pIndex,
			String pDataTypeJavaObj,
			Object paramVal) throws PersistentSessionException
		{
			// Reuses the two-argument constructor for index checking and type mapping, then adds
			// the value.
			this(pIndex,pDataTypeJavaObj);
			this.paramValue = paramVal;
		}

		public StoredProcedureParam(			// JavaObjDataType
			int pIndex,
			String pDataTypeJavaObj,
			Object paramVal, String pIOType) throws PersistentSessionException
		{
			this(pIndex,pDataTypeJavaObj,paramVal);
			this.paramIOType = pIOType;
		}

		public StoredProcedureParam(			// JavaObjDataType
			int pIndex,
			String pDataTypeJavaObj,
			Object paramVal, String pIOType, String pName) throws PersistentSessionException
		{
			this(pIndex,pDataTypeJavaObj,paramVal,pIOType);
			this.paramName = pName;
		}

		/**
		 * Stores the index as given rather than through setParamIndex, so the 1-based check does
		 * not run here; then derives the Java-object name from the code, which throws for an
		 * unmapped code.
		 */
		public StoredProcedureParam(			// JDBCDataType
			int pIndex,
			int pDataTypeJDBC) throws PersistentSessionException
		{
			this.paramIndex = pIndex;
			this.paramDataTypeJDBC = pDataTypeJDBC;
			this.paramDataTypeJavaObj = getDataType(pDataTypeJDBC);
		}

		public StoredProcedureParam(			// JDBCDataType
			int pIndex,
			int pDataTypeJDBC,
			Object paramVal) throws PersistentSessionException
		{
			this(pIndex,pDataTypeJDBC);
			this.paramValue = paramVal;
		}

		public StoredProcedureParam(			// JDBCDataType
			int pIndex,
			int pDataTypeJDBC,
			Object paramVal, String pIOType) throws PersistentSessionException
		{
			this(pIndex,pDataTypeJDBC,paramVal);
			this.paramIOType = pIOType;
		}

		public StoredProcedureParam(			// JDBCDataType
			int pIndex,
			int pDataTypeJDBC,
			Object paramVal, String pIOType, String pName) throws PersistentSessionException
		{
			this(pIndex,pDataTypeJDBC,paramVal,pIOType);
			this.paramName = pName;
		}

		/**
		 * Compares the name with each DATA_TYPE constant in turn, ignoring case, and returns the
		 * code of the first match; for example "double" and "DOUBLE" both give Types.DOUBLE.
		 */
		public int getDataType(String pDataTypeJavaObj) throws PersistentSessionException
		{
			int retType = -1;

			if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_STRING))
			{
				retType = java.sql.Types.VARCHAR;
			}
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_INTEGER))
			{
				retType = java.sql.Types.INTEGER;
			}
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_DOUBLE))
			{
				retType = java.sql.Types.DOUBLE;
			}
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_FLOAT))
			{                                                            
				// Float maps to REAL rather than FLOAT, while the reverse mapping sends FLOAT to
				// Double, so "Float" and "Double" each map back to their own name.
				retType = java.sql.Types.REAL;
			}                                                            
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_BOOLEAN))
			{                                                            
				retType = java.sql.Types.BIT;
			}                                                            
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_TIME))   
			{                                                            
				retType = java.sql.Types.TIME;
			}                                                            
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_DATE))   
			{                                                            
				retType = java.sql.Types.DATE;
			}                                                            
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_TIMESTAMP))
			{                                                              
				retType = java.sql.Types.TIMESTAMP;
			}                                                              
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_BIG_DECIMAL))
			{                                                                
				retType = java.sql.Types.NUMERIC;
			}                                                                
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_LONG_INTEGER))
			{
				retType = java.sql.Types.BIGINT;
			}
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_BINARY))
			{
				retType = java.sql.Types.BINARY;
			}
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_CLOB))
			{
				retType = java.sql.Types.CLOB;
			}
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_BLOB))
			{
				retType = java.sql.Types.BLOB;
			}
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_ARRAY))
			{
				retType = java.sql.Types.ARRAY;
			}
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_STRUCT))
			{
				retType = java.sql.Types.STRUCT;
			}
			else if(pDataTypeJavaObj.equalsIgnoreCase(DATA_TYPE_REF))
			{
				retType = java.sql.Types.REF;
			}
			else
			{
				// Any name other than the sixteen constants ends here, so a fully qualified name
				// such as java.lang.String is rejected, since only "String" matches.
				throw new PersistentSessionException(CxContext.msgs.generateMsg(16220, 6, pDataTypeJavaObj));
			}

			return(retType);
		}

		/**
		 * Several codes map to one name, so a round trip can change the code: CHAR gives "String",
		 * which getDataType(String) turns into VARCHAR.
		 */
		public String getDataType(int pDataTypeJDBC) throws PersistentSessionException
		{
			String retType = null;

			if(pDataTypeJDBC == java.sql.Types.VARCHAR || pDataTypeJDBC == java.sql.Types.CHAR || pDataTypeJDBC == java.sql.Types.LONGVARCHAR)
			{
				retType = DATA_TYPE_STRING;
			}
			else if(pDataTypeJDBC == java.sql.Types.INTEGER || pDataTypeJDBC == java.sql.Types.TINYINT || pDataTypeJDBC == java.sql.Types.SMALLINT || pDataTypeJDBC == java.sql.Types.TINYINT)
			{
				retType = DATA_TYPE_INTEGER;
			}
			else if(pDataTypeJDBC == java.sql.Types.DOUBLE || pDataTypeJDBC == java.sql.Types.FLOAT)
			{
				retType = DATA_TYPE_DOUBLE;
			}
			else if(pDataTypeJDBC == java.sql.Types.REAL)
			{
				retType = DATA_TYPE_FLOAT;
			}
			else if(pDataTypeJDBC == java.sql.Types.BIT)
			{
				retType = DATA_TYPE_BOOLEAN;
			}
			else if(pDataTypeJDBC == java.sql.Types.TIME)
			{
				retType = DATA_TYPE_TIME;
			}
			else if(pDataTypeJDBC == java.sql.Types.DATE)
			{
				retType = DATA_TYPE_DATE;
			}
			else if(pDataTypeJDBC == java.sql.Types.TIMESTAMP)
			{
				retType = DATA_TYPE_TIMESTAMP;
			}
			else if(pDataTypeJDBC == java.sql.Types.NUMERIC || pDataTypeJDBC == java.sql.Types.DECIMAL)
			{
				// NUMERIC and DECIMAL both become the BigDecimal name, which maps back only to
				// NUMERIC.
				retType = DATA_TYPE_BIG_DECIMAL;
			}
			else if(pDataTypeJDBC == java.sql.Types.BIGINT)
			{
				retType = DATA_TYPE_LONG_INTEGER;
			}
			else if(pDataTypeJDBC == java.sql.Types.BINARY || pDataTypeJDBC == java.sql.Types.VARBINARY || pDataTypeJDBC == java.sql.Types.LONGVARBINARY)
			{
				retType = DATA_TYPE_BINARY;
			}
			else if(pDataTypeJDBC == java.sql.Types.BLOB)
			{
				retType = DATA_TYPE_BLOB;
			}
			else if(pDataTypeJDBC == java.sql.Types.CLOB)
			{
				retType = DATA_TYPE_CLOB;
			}
			else if(pDataTypeJDBC == java.sql.Types.ARRAY)
			{
				retType = DATA_TYPE_ARRAY;
			}
			else if(pDataTypeJDBC == java.sql.Types.STRUCT)
			{
				retType = DATA_TYPE_STRUCT;
			}
			else if(pDataTypeJDBC == java.sql.Types.REF)
			{
				retType = DATA_TYPE_REF;
			}
			else
			{
				// The unmatched code is turned into text so it can be put into the error message.
				java.lang.Integer typeJDBC = new Integer(pDataTypeJDBC);
				throw new PersistentSessionException(CxContext.msgs.generateMsg(16221, 6, typeJDBC.toString()));
			}

			return(retType);
		}

		/**
		 * Indexes are 1-based: 0 or any negative value throws, and the stored index is left
		 * unchanged.
		 */
		public void setParamIndex(int index) throws PersistentSessionException { 
			if (index < 1) {
				java.lang.Integer inDex  = new Integer(index);
				throw new PersistentSessionException(CxContext.msgs.generateMsg(16219, 6, inDex.toString()));
			} else {
				paramIndex = index; }
		}
		public int getParamIndex() { return paramIndex; }

		/** User Data Input in Terms of Java Objects Data Types */
		public void setParamDataTypeJavaObj(String dataType) throws PersistentSessionException { this.paramDataTypeJavaObj = dataType;
																								this.paramDataTypeJDBC = getDataType(dataType); }
		/**
		 * Returns the name exactly as passed to the constructor or setter, not the matching
		 * DATA_TYPE constant.
		 */
		public String getParamDataTypeJavaObj() { return this.paramDataTypeJavaObj; }


		/** User Data Input in Terms of JDBCData Types */
		public void setParamDataTypeJDBC(int dataType) throws PersistentSessionException { this.paramDataTypeJDBC = dataType;
																						  this.paramDataTypeJavaObj = getDataType(dataType); }
		/**
		 * Returns the code as set; when the type came in as a Java-object name, this is the code
		 * that name mapped to.
		 */
		public int getParamDataTypeJDBC() { return this.paramDataTypeJDBC; }


		public void setParamValue(Object value) { this.paramValue = value; }
		public Object getParamValue() { return this.paramValue; }

		/**
		 * Any string is accepted here; it is not compared with the PARAM_TYPE constants.
		 */
		public void setParamIOType(String ioType) { this.paramIOType = ioType; }
		public String getParamIOType() { return this.paramIOType; }

		/**
		 * Replaces the ProcArgs default or any earlier name.
		 */
		public void setParamName(String Name) { this.paramName = Name; }
		public String getParamName() { return this.paramName; }
}
