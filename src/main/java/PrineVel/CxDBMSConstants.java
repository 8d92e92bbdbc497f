package PrineVel;

/**
* This class groups the common DBMS-related constants in one place.
* Constants in this class are common to all derivative classes.
*/
public class CxDBMSConstants {
	//
	// The table prefix is used to quickly identify our repository, as well as
	// to allow multiple instances of the repository in a single database.
	public static final String VALREDOR_DBMS_TABLE_PREFIX = "Cx";
	/**
	 * Parallel to the table prefix, for sequence names.
	 */
	public static final String VALREDOR_DBMS_SEQUENCE_PREFIX = "SeqCx";

	/**
	 * Each driver class here has a matching URL prefix below. For example, DB2_DRIVER pairs with
	 * "jdbc:db2".
	 */
	public static final String MERANT_SQLSERVER_DRIVER =
		"com.ibm.valredor.jdbc.sqlserver.SQLServerDriver";
	public static final String MERANT_SPY_DRIVER = "com.merant.jdbcspy.SpyDriver";
	public static final String ORACLE_THIN_DRIVER = "oracle.jdbc.driver.OracleDriver";
	public static final String MERANT_ORACLE_DRIVER = "com.ibm.valredor.jdbc.oracle.OracleDriver";
	public static final String DB2_DRIVER = "COM.ibm.db2.jdbc.app.DB2Driver";

	public static final String DRIVER_ORACLETHIN_PREFIX = "jdbc:oracle:thin";
	public static final String DRIVER_MERANTSQLSERVER_PREFIX = "jdbc:ibm-valredor:sqlserver";
	public static final String DRIVER_MERANTSPY_PREFIX = "jdbc:spy";
	public static final String DRIVER_MERANTORACLE_PREFIX = "jdbc:ibm-valredor:oracle";
	public static final String DRIVER_DB2_PREFIX = "jdbc:db2";

    /**
    *   The COPYRIGHT data member is a constant that provides copyright information about 
    *   this class.
    */
    public static final String COPYRIGHT =      "Copyright Example Vendor 2004, 2010.";

    /**
     * Resolved when the class initializes from the class itself.
     */
    public static final String CLASSNAME  = CxDBMSConstants.class.getName();
    

}
