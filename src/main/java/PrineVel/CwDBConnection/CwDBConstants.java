/*
 * Shared integer codes and display strings for the database connection layer: parameter directions
 * for stored procedure calls, actions and statuses of server components, component types, and
 * subsystem names. The string arrays are lookup tables indexed by the matching integer codes, so a
 * code and its text stay in step only while each array's order follows the numbering. Interface
 * fields are implicitly public, static and final, so the ones declared without modifiers are just
 * as visible to other classes.
 */
package PrineVel.CwDBConnection;

public interface CwDBConstants
{
	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";

	/**
	 * CwDBStoredProcedureParam accepts only these three values in its constructor check and uses
	 * them as indices into its IN/OUT/INOUT label array, so they must stay 0, 1 and 2.
	 */
	static final int PARAM_IN=0;
	static final int PARAM_OUT=1;
	static final int PARAM_INOUT=2;
	
	// Possible actions may be performed on all server components
	static public final int FIRST_ACTION = 0;
	/**
	 * FIRST_ACTION and LAST_ACTION bound the action codes 0 through 4, which are also indices into
	 * ACTION_STRINGS; for example STOP, code 1, reads as "STOP".
	 */
	static public final int START = 0;
	static public final int STOP = 1;
	static public final int PAUSE = 2;
	static public final int CONTINUE = 3;  // RESUME/UNPAUSE
	static public final int TERMINATE = 4;
	static public final int LAST_ACTION = 4;

	static public final int LOCAL_CLIENT = 0;
	static public final int NON_LOCAL_CLIENT = 1;

	// Action strings
	static public final String ACTION_STRINGS[] =
	{
		"START" ,
		"STOP" ,
		"PAUSE" ,
		"CONTINUE" ,
		"TERMINATE"
	};

	// Status of the server or server components
	static public final int INITIALIZING = 0;
	static public final int INITIALIZED = 1;
	static public final int STARTING = 2;
	static public final int RESUMING = 3;
	static public final int ACTIVE = 4;
	static public final int STOPPING = 5;
	static public final int INACTIVE = 6;
	static public final int PAUSING = 7;
	static public final int PAUSED = 8;
	static public final int RETRYING = 9;
	static public final int UNAVAILABLE = 10;
	static public final int UNKNOWN = 11;
	static public final int RECOVERING = 12; 
	/**
	 * ALL_STATUS is one past the last status, so it is 13 and indexes the final "AllStatus" entry
	 * of STATUS_STRINGS, which holds 14 entries for codes 0 through 13.
	 */
	static public final int ALL_STATUS = RECOVERING + 1;

	// Status strings
	static public final String STATUS_STRINGS[] =
	{
		"Initializing" ,
		"Inititialized" ,
		"Starting" ,
		"Resuming" ,
		"Active" ,
		"Stopping" ,
		"Inactive" ,
		"Pausing" ,
		"Paused" ,
		"Retrying" ,
		"Unavailable" ,
		"Unknown" ,
		"Recovering" ,
		"AllStatus"
	};

	// Possible components of the server
	// P.S.: The numeric codes must map to those in the
	// Component String identifiers below
	static public final int SERVER = 0;
	/**
	 * FIRST_COMPONENTTYPE shares the value 0 with SERVER, and together with LAST_COMPONENTTYPE it
	 * bounds the component codes 0 through 9; ALL_TYPE is one past that range, at 10.
	 */
	static public final int FIRST_COMPONENTTYPE = 0;
	static public final int COLLABORATION = 1;
	static public final int CONNECTOR_CONTROLLER = 2;
	static public final int CONNECTOR_AGENT = 3;
	static public final int CONNECTOR = 4;
	static public final int APPLICATION = 5;
	static public final int NATIVE_MAP = 6;
	static public final int RELATIONSHIP_DEFINITION = 7;
	static public final int SNMP_AGENT = 8;
	static public final int FLOW_MONITORING = 9;
	static public final int ALL_TYPE = FLOW_MONITORING + 1;
	static public final int LAST_COMPONENTTYPE = FLOW_MONITORING;

    // Possible components handled by database connection
	static public final String SUBSYS_NAME_SERVER = "Server" ;
	static public final String SUBSYS_NAME_COLLABORATION = "Collaboration" ;
	static public final String SUBSYS_NAME_CONTROLLER = "ConnectorController" ;
	static public final String SUBSYS_NAME_AGENT = "ConnectorAgent" ;
	static public final String SUBSYS_NAME_CONNECTOR = "Connector" ;
	static public final String SUBSYS_NAME_APPLICATION = "Application" ;
	static public final String SUBSYS_NAME_COLLABORATION_OBJECT = "CollaborationObject" ;
	static public final String SUBSYS_NAME_NATIVE_MAP = "NativeMap";
	static public final String SUBSYS_NAME_RELATIONSHIP = "Relationship";
	static public final String SUBSYS_NAME_SNMP_AGENT = "SNMPAgent" ;
	static public final String SUBSYS_NAME_FLOW_MONITORING = "unknown";
	static public final String SUBSYS_NAME_BENCHMARK = "BenchMark";
	static public final String SUBSYS_NAME_PERFORMANCE = "PerfMonitors" ;
	static public final String SUBSYS_NAME_FLOWCONTROL = "FLOWCONTROL";
	static public final String SUBSYS_NAME_SCHEDULE = "Schedule";
	static public final String SUBSYS_NAME_BUSINESS_OBJECT = "Business Object Definition" ;
	static public final String SUBSYS_NAME_DB_CONNECTION = "DB Connection" ;
	static public final String SUBSYS_NAME_COLLABORATION_TEMPLATE = "Collaboration Template" ;
	static public final String SUBSYS_NAME_SYSTEM_DEFAULT_RELN = "System Default Relationship";
	static public final String SUBSYS_NAME_SERVER_CONFIG = "Server Configuration";

	/**
	 * Entries 0 through 9 equal the SUBSYS_NAME_* strings for the component codes SERVER through
	 * FLOW_MONITORING, so COMPONENT_STRINGS[CONNECTOR], index 4, is "Connector".
	 */
	static public final String COMPONENT_STRINGS[] =
	{
		"Server" ,
		"Collaboration" ,
		"ConnectorController" ,
		"ConnectorAgent" ,
		"Connector" ,
		"Application" ,
		"NativeMap" ,
		"Relationship" ,
		"SNMPAgent" ,
		"unknown" ,
		"BenchMark",
		"AllTypes",
		"PerfMonitors",
		"CollaborationObject",
	    "FLOWCONTROL"
	};
}
