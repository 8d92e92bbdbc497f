/*
 * A single place for the connector's string keys, default values, role and state labels, and
 * numeric operation codes, which any class can use by reading the static fields. Property names
 * such as PollFrequency pair with a DEFAULT_ value, so a caller can fall back when a key is
 * absent. The description strings are meant to be appended after a value to say where it came
 * from. Each short operation code from 0 to 9 has a matching lowercase label.
 */
package JalvoDor;

import PrineVel.CxConstant;

/**********************************************************************************
* This interface contains all the constants used by classes in the 
* Application Connector
**********************************************************************************/

public interface AppEndConstants
{
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";

  /**
   * Resolves to the fully qualified name "JalvoDor.AppEndConstants".
   */
  public static final String CLASSNAME = AppEndConstants.class.getName();
 
  /**
   * Two property group names, one standard and one user, kept apart from the single property keys
   * below.
   */
  public static final String STANDARD_PROPERTIES= "std_properties";
  public static final String USER_PROPERTIES= "user_properties";

  /**
   * These role labels are matched as exact strings. DEFAULT_AGENT_ROLE repeats the Master value as
   * its own literal, so renaming one means changing both.
   */
  public static final String AGENT_ROLE_MASTER_STR = "Master";
  public static final String AGENT_ROLE_REQUEST_SLAVE_STR = "RequestSlave";
  public static final String AGENT_ROLE_POLLING_SLAVE_STR = "PollingSlave";

  public static final String RESTART_RETRY_COUNT = "RestartRetryCount";
  public static final String RESTART_RETRY_INTERVAL = "RestartRetryInterval";
  /**
   * Three restart keys: how many retries, the interval between them, and which attempt is current.
   */
  public static final String RESTART_RETRY_ATTEMPT_NUMBER = 
			"RestartRetryAttemptNumber";
  /**
   * Both suffixes begin and end with the same character as UNDERSCORE_LITERAL, so text placed on
   * either side stays separated.
   */
  public static final String POLLING_SLAVE_SUFFIX = "_Polling_Slave_";
  public static final String REQUEST_SLAVE_SUFFIX = "_Request_Slave_";
  public static final String UNDERSCORE_LITERAL = "_";

  public static final String PARALLEL_PROCESS_DEGREE = "ParallelProcessDegree";

  // Default values of variables
  public static final String DEFAULT_CFG_FILE_NAME= "InterchangeSystem.cfg";
  /**
   * Single-threaded is the default. The multi-threaded value is a separate constant, not a
   * replacement for it.
   */
  public static final String DEFAULT_THREADING_MODEL = "SINGLE_THREADED";
  public static final String DEFAULT_CHARACTER_ENCODING= "ascii7";
  /**
   * The tracing level default is held as text, so it must be parsed before any numeric comparison.
   */
  public static final String DEFAULT_TRACING_LEVEL = "0" ;
  /**
   * STDOUT is a marker value here, and the trace file default uses the same one.
   */
  public static final String DEFAULT_LOG_FILE = "STDOUT" ;
  public static final String DEFAULT_LOG_FILE_EXTENSION = ".log" ;
  public static final String DEFAULT_LOG_FILE_DIRECTORY = "logs" ;
  public static final String DEFAULT_TRACE_FILE = "STDOUT" ;
  public static final String DEFAULT_MULTI_THREADING_MODEL = "MULTI_THREADED";
  public static final String DEFAULT_DLL_FILE_NAME = "AppConn";
  public static final String DEFAULT_CONNECTOR_NAME = "AppEndConn";
  public static final String DEFAULT_IC_SERVER_NAME = "ValreDor";
  public static final String DEFAULT_JAVA_CLASS_NAME = "AppConn.class";
  /**
   * Boolean defaults are stored as strings. DEFAULT_NULL_VALUE is the four-letter text "null", not
   * a Java null reference.
   */
  public static final String DEFAULT_FALSE_VALUE =  "false";
  public static final String DEFAULT_NULL_VALUE =  "null";
  public static final String DEFAULT_TRUE_VALUE =  "true";
  /**
   * Change this string with care: the int constant below is parsed from it.
   */
  public static final String DEFAULT_POLL_FREQ =  "10000";
  /**
   * Integer.valueOf parses "10000" into 10000 when the interface is initialised. A non-numeric
   * string would throw NumberFormatException at that point, and the interface would fail to
   * initialise.
   */
  public static final int  DEFAULT_POLL_FREQ_INT =  
    	Integer.valueOf(DEFAULT_POLL_FREQ).intValue();
  public static final String DEFAULT_PASS_PHRASE = "";
  /**
   * The path is joined with CxConstant.FILE_SEPARATOR, so its separator follows that constant.
   */
  public static final String DEFAULT_MSG_FILE_NAME = 
	"messages" + CxConstant.FILE_SEPARATOR + "InterchangeSystem.txt";
  public static final String DEFAULT_AGENT_ROLE = "Master";
  public static final String LOCALE = "Locale";
  public static final String DEFAULT_BROKER_TYPE = "ICS";
  /**
   * Holds the same text as DEFAULT_FALSE_VALUE and is the default for the
   * EnableOidForFlowMonitoring key.
   */
  public static final String DEFAULT_ENABLE_OID_FOR_FLOWMONITORING = "false";

  // Constants Used in this class
  public static final double QUEUE_PERCENTAGE = 0.9d;
  /**
   * An int, so arithmetic with it stays in int unless widened.
   */
  public static final int SLEEP_INTERVAL = 60000;
  // New Property names

  public static final String CFG_FILE = "ConfigFile";
  /**
   * LOGFILE and TRACEFILE below hold the same text as LOG_FILE and TRACE_FILE, so either name
   * reads the same key.
   */
  public static final String LOG_FILE = "LOG_FILE";
  public static final String TRACE_FILE = "TRACE_FILE";
  public static final String NATIVE_CONNECTOR = "NativeConnector";
  public static final String DLL_NAME = "DLLFileName";
  public static final String POLL_FREQUENCY_SET = "PollFrequencySet";
  public static final String POLL_FREQUENCY = "PollFrequency";
  public static final String JAVA_CONNECTOR = "JavaConnector";
  public static final String JAVA_CLASS_NAME = "ClassFileName";
  public static final String CONNECTOR_NAME = "ConnectorName";
  public static final String MASTER_NAME = "MasterName";
  public static final String MESSAGE_FILE_NAME = "MessageFileName";
  public static final String REPOS_PASSWORD = "ReposPassword";
  public static final String IC_SERVER_NAME = "InterchangeName";
  public static final String THREADING_MODEL = "ThreadingModel";
  public static final String BACKGROUND_MODE = "RunAgentInBackGround";
  public static final String VERSION_MODE = "RunAgentInVersionMode";
  public static final String CHARACTER_ENCODING = "CharacterEncoding";
  public static final String LOGGING_AT_INTERCHANGE = "LogAtInterchangeEnd";
  public static final String DELIVERY_TRANSPORT = "DeliveryTransport";
  public static final String AGENT_PASS_PHRASE = "PassPhrase";
  public static final String CONTROLLER_PASS_PHRASE = "ControllerPassPhrase";
  public static final String DONT_SPAWN_SLAVES = "DontSpawnSlaves";
  public static final String DIR_PATH_FOR_LOGS = "DirPathForLogs";
  public static final String REPOS_DIR = "RepositoryDirectory";
  /**
   * WireFormat is the property key. WIRE_FORMAT and CW_WIRE_FORMAT hold values for that key, not
   * key names.
   */
  public static final String MSG_WIREFORMAT = "WireFormat";
  public static final String SUPPORTED_BUSOBJS = "SupportedBusinessObjects";
  public static final String AGENT_ROLE = "AgentRole";
  public static final String WIRE_FORMAT = "CwXML";
  public static final String CW_WIRE_FORMAT = "CwBO";
  public static final String TRACING_LEVEL = "AgentTraceLevel";
  public static final String SEND_QUEUE_NAME = "SendQueue";
  public static final String LISTEN_QUEUE_NAME = "ListenQueue";
  public static final String BROKER_TYPE = "BrokerType";

  /** Property names associated with a JMS broker **/
  public static final String ENABLE_OID_FOR_FLOW_MONITORING = 
				"EnableOidForFlowMonitoring";
  /**
   * All JMS keys share the "jms." prefix.
   */
  public static final String JMS_BROKER_NAME = 
		"jms.MessageBrokerName";
  public static final String JMS_FACTORY_CLASS_NAME = 
		"jms.FactoryClassName";
  public static final String JMS_USER_NAME = 
		"jms.UserName";
  public static final String JMS_PASSWORD = 
		"jms.Password";
  public static final String JMS_CONCURRENT_REQUESTS = 
		"jms.NumConcurrentRequests"; 
  /**
   * These queue name constants use mixed-case field names, unlike the rest. Their values are
   * property keys.
   */
  public static final String AdminInQueueName = "AdminInQueue";
  public static final String AdminOutQueueName = "AdminOutQueue";
  public static final String DeliveryQueueName = "DeliveryQueue";
  public static final String RequestQueueName = "RequestQueue";
  public static final String FaultQueueName = "FaultQueue";
  public static final String ResponseQueueName = "ResponseQueue";
  /**
   * Key for the synchronous request timeout. It goes with the two synchronous queue keys that
   * follow.
   */
  public static final String SYNCREQ_TIMEOUT = "SynchronousRequestTimeout";
  public static final String SYNC_REQUEST_QUEUE = "SynchronousRequestQueue";
  public static final String SYNC_RESPONSE_QUEUE ="SynchronousResponseQueue";
  public static final String BO_MQ_URI = "mcd://mrm";
  public static final String BO_XML_MQ_URI = "mcd://xml";
  public static final String BO_MQ_Admin_URI_START = "mcd://";
  public static final String BO_MQ_URI_SUFFIX = "mrm"; 
  public static final String AdminMQ_URI_SUFFIX =	"xml";  

  //Configuration Description Strings 
  public static final String CONFIG_VALUE_FROM_ICS = " from Repository.";
  /**
   * Each description begins with a space so it can follow a value directly. The config-file text
   * also ends with a space.
   */
  public static final String CONFIG_VALUE_FROM_LOCAL= " from Config file ";
  public static final String CONFIG_VALUE_FROM_COMMAND= " from Command Line.";
  public static final String CONFIG_VALUE_FROM_DEFAULTS= " default value.";

  /**
   * Two subsystem labels, logging and tracing.
   */
  public static final String LOGSUBSYSTEM = "LOGGING" ;
  public static final String TRACESUBSYSTEM = "TRACING" ;
  /**
   * Keys for controller settings, as distinct from the AgentTraceLevel key.
   */
  public static final String CONTROLLER_TRACE_LEVEL= "ControllerTraceLevel";
  public static final String CONTROLLER_STORE_AND_FORWARD_MODE= 
			"ControllerStoreAndForwardMode";
  public static final String LOGFILE = "LOG_FILE" ;
  public static final String TRACEFILE = "TRACE_FILE" ;
  //The error and normal exit codes
  public static final int ERROR_EXIT = -1;
  /**
   * A normal exit is 0 and an error exit is -1.
   */
  public static final int NORMAL_EXIT = 0;

  // Agent states
  public static final String ACTIVE_STRING = "active";
  /**
   * Agent state labels are lowercase and compared as plain strings.
   */
  public static final String PAUSED_STRING = "paused";
  public static final String INACTIVE_STRING = "inactive";
  public static final String CONNECTED_STRING = "connected";
  public static final String DISCONNECTED_STRING = "disconnected";
  public static final String RECOVERING_STRING = "recovering";

  // Exception Types.
  public static final int VERSION_MISMATCH = 3;

  //Commands
  public static final String KEY_POLL = "key";
  /**
   * Text values for the polling command, compared as strings.
   */
  public static final String NO_POLL = "no";
  public static final String READ_KEYBOARD_POLL = "ReadKeyboard";
  /**
   * HTTP has the value 3, the same as VERSION_MISMATCH. These belong to different groups and must
   * not be compared with each other.
   */
  public static final int HTTP = 3;
  /**
   * Both names hold the same value, CxConstant.FILE_SEPARATOR.
   */
  public static final String FILE_SEPERATOR = CxConstant.FILE_SEPARATOR;
  public static final String FILE_SEPARATOR = CxConstant.FILE_SEPARATOR;

  //Internal agent operations
  public static final short OP_INITDONE = 0;
  /**
   * The operation codes are consecutive shorts from 0 to 10, in the same order as the string
   * labels below.
   */
  public static final short OP_ACTIVATE = 1;
  public static final short OP_DEACTIVATE = 2;
  public static final short OP_SUSPEND = 3;
  public static final short OP_RESUME = 4;
  public static final short OP_SHUTDOWN = 5;
  public static final short OP_POST_NEW_SUB = 6;
  public static final short OP_POST_UPD_SUB = 7;
  public static final short OP_CANCEL_SUB = 8;
  public static final short OP_UPD_CFG_PROP = 9;
  public static final short OP_GETPERFMONITORS = 10;

  /**
   * Labels exist for operation codes 0 through 9. They are readable text such as "post new
   * subscription", not identifiers.
   */
  public static final String OP_INITDONE_STR = "initdone";
  public static final String OP_ACTIVATE_STR = "activate";
  public static final String OP_DEACTIVATE_STR = "deactivate";
  public static final String OP_SUSPEND_STR = "suspend";
  public static final String OP_RESUME_STR = "resume";
  public static final String OP_SHUTDOWN_STR = "shutdown";
  public static final String OP_POST_NEW_SUB_STR = "post new subscription";
  public static final String OP_POST_UPD_SUB_STR = "update subscription";
  public static final String OP_CANCEL_SUB_STR = "cancel subscription";
  public static final String OP_UPD_CFG_PROP_STR = "update config. property";
}
