/*
 * Defines the connector configuration vocabulary: property names and their string defaults,
 * transport and connection-state codes, update-method labels, and bit flags for where a property
 * value is stored, plus static helpers that translate between them. Transport codes become text
 * through getTransportString or getUpdatedTransportString, and text becomes a code again through
 * getTransportCode. The private standardProps table pairs each standard property name with its
 * default; isStandardProperty and getDefaultValue scan it from the top. Location flags are
 * combined by coculateLocation and read back by isControllerEndProp, isAppEndProp and
 * isLocalConfigProp. All members are static, and the shown code only reads the table.
 */
package PrineVel.Connectors;

import java.io.File;

public class ConnectorConstants {

   public final static String COPYRIGHT = "Copyright Acme Widgets 2004, 2010.";

   public final static String REPOS_NULL_STRING = "";
   /**
    * CW_EMPTY_STRING and CW_NULL_STRING each hold a one-character string built from char code 5 at
    * class initialization, so they are equal by value and neither is empty, unlike
    * REPOS_NULL_STRING and JAVA_EMPTY_STRING.
    */
   public final static String CW_EMPTY_STRING = new Character((char) 5)
         .toString();
   public final static String CW_NULL_STRING = new Character((char) 5)
         .toString();
   public final static String JAVA_EMPTY_STRING = "";

   /**
    * Transport codes decoded by the getters below; HTTP (2) and HTTPS (3) have no case there and
    * come back as UNKNOWN_STRING, and UNKNOWN (-1) is what getTransportCode returns for text it
    * does not recognize.
    */
   public final static int MQSeries = 0;
   public final static int IIOP = 1;
   public final static int HTTP = 2;
   public final static int HTTPS = 3;
   public final static int JMS = 4;
   public final static int WMQI_JMS = 5;
   public final static int UNKNOWN = -1;

   /**
    * Code 1 is written as "IDL" by getTransportString and read from "IDL" by getTransportCode;
    * IIOP_NEW_STRING is returned only by getUpdatedTransportString and is not matched by
    * getTransportCode.
    */
   public static final String IIOP_STRING = "IDL";
   public static final String IIOP_NEW_STRING = "IIOP";
   public static final String MQ_STRING = "MQ";
   public static final String JMS_STRING = "JMS";
   public static final String WMQI_JMS_STRING = "WMQI-JMS";
   /**
    * Connection states decoded by getStateString; any other int yields UNKNOWN_STRING.
    */
   public static final int NOTCONNECTED = 0;
   public static final int CONNECTED = 1;
   public static final String NOTCONNECTED_STRING = "not connected";
   public static final String CONNECTED_STRING = "connected";
   public static final String UNKNOWN_STRING = "unknown";

   public static final int PINGINGWAIT = 60000;

   /**
    * Type definations for broker .
    */
   public static final String ICS_STRING = "ICS";
   public static final String WMQI_STRING = "WMQI";
   public static final String WAS_STRING = "WAS";

   /**
    * Update method definations.
    */
   public static final String RUNTIME = "dynamic";
   /**
    * The update-method labels are matched by exact, case-sensitive equals in the
    * isUpdateableAtRuntime, isComponentRestartable and isSystemRestartable helpers, so "Dynamic"
    * would not count as RUNTIME.
    */
   public static final String CONPONENT_RESTART = "component restart";
   public static final String AGENT_RESTART = "agent restart";
   public static final String SYSTEM_RESTART = "system restart";

   /**
    * Property value location definations
    */
   public static final int CONTROLLER_REPOS = 0x1;
   /**
    * Each location flag is a distinct single bit (1, 2, 4), so they can be OR-ed into one int;
    * controller repository plus local config, for example, is 1 | 4 = 5.
    */
   public static final int AGENT_REPOS = 0x1 << 1;
   public static final int LOCAL_CONFIG = 0x1 << 2;

   /**
    * Standard property definations.
    */
   // controller trace level
   public static final String CONTROLLERTRACELEVEL = "ControllerTraceLevel";

   // agent trace level
   public static final String TRACELEVEL = "AgentTraceLevel";

   // poll frequency
   public static final String POLLFREQUENCY = "PollFrequency";

   // store and forward
   public static final String STORE_AND_FORWARD = "ControllerStoreAndForwardMode";

   // application name
   public static final String APPLICATION_NAME = "ApplicationName";

   // delivery transport for agent
   public static final String DELIVERY_TRANSPORT = "DeliveryTransport";

   // log at the end of interchange
   public static final String LOG_AT_INTERCHANGE_END = "LogAtInterchangeEnd";

   // message file
   public static final String MESSAGE_FILE_NAME = "MessageFileName";

   // poll start time
   public static final String POLL_START_TIME = "PollStartTime";

   // poll end time
   public static final String POLL_END_TIME = "PollEndTime";

   // character encoding
   public static final String CHARACTER_ENCODING = "CharacterEncoding";

   // concurrent events
   public static final String CONCURRENT_EVENTS = "ConcurrentEventTriggeredFlows";

   // Number of agent connections
   public static final String NUMBER_AGENT_CONNECTIONS = "AgentConnections";

   // locale
   public static final String LOCALE = "Locale";

   // repository directory
   public static final String REPOSITORY_DIR = "RepositoryDirectory";

   // message wire format
   public static final String MSG_WIREFORMAT = "WireFormat";

   // broker type
   public static final String BROKER_TYPE = "BrokerType";

   /**
    * QUEUE_MANAGER and the names after it down to BROKER_NAME have no row in standardProps, so
    * isStandardProperty returns false for them and getDefaultValue cannot be used on them.
    */
   public static final String QUEUE_MANAGER = "QueueManager";
   
   public static final String QUEUE_MANAGER_LOGIN = "QueueManagerLogin";
   
   public static final String QUEUE_MANAGER_PASSWORD = "QueueManagerPassword";

   public static final String SUPPORTED_BUSOBJ = "SupportedBusinessObjects";

   public static final String LOG_FILE_NAME = "LogFileName";

   public static final String TRACE_FILE_NAME = "TraceFileName";

   /**
    * Several names contain spaces, such as "Anonymous Connections", so lookups must pass the exact
    * string, space included.
    */
   public static final String ANONYMOUS_CONNECTIONS = "Anonymous Connections";

   public static final String LISTENER_PORT = "Listener Port";

   public static final String CA_CERTIFICATE_LOCATION = "CA Certificate Location";

   public static final String GW_NAME = "GW Name";

   public static final String AGENT_URL = "Agent URL";

   public static final String CONCURRENT_REQUESTS = "ConcurrentRequests";

   public static final String TIMEOUT = "Timeout";

   /**
    * BROKER_NAME ("jms.BrokerName") is a different key from JMS_MESSAGEBROKER_NAME
    * ("jms.MessageBrokerName"); only the latter has a default in standardProps.
    */
   public static final String BROKER_NAME = "jms.BrokerName";

   public static final String XML_NAMESPACE_FORMAT = "XMLNameSpaceFormat";

   // jms properties
   public static final String JMS_MESSAGEBROKER_NAME = "jms.MessageBrokerName";

   public static final String JMS_FACTORY_CLASS_NAME = "jms.FactoryClassName";

   public static final String JMS_USER_NAME = "jms.UserName";

   public static final String JMS_PASSWORD = "jms.Password";

   public static final String JMS_NUM_CONCURRENT_REQUESTS = "jms.NumConcurrentRequests";

   /**
    * JMS_TRANSPORTOPTIMIZED and JMS_LISTENERCONCURRENCY have no standardProps row, so they are not
    * standard properties here.
    */
   public static final String JMS_TRANSPORTOPTIMIZED = "jms.TransportOptimized";

   public static final String JMS_LISTENERCONCURRENCY = "jms.ListenerConcurrency";

   // queue properties
   public static final String ADMIN_IN_QUEUE = "AdminInQueue";

   public static final String ADMIN_OUT_QUEUE = "AdminOutQueue";

   public static final String DELIVERY_QUEUE = "DeliveryQueue";

   public static final String RESPONSE_QUEUE = "ResponseQueue";

   public static final String REQUEST_QUEUE = "RequestQueue";

   public static final String FAULT_QUEUE = "FaultQueue";

   public static final String SYNC_REQUEST_TIMEOUT = "SynchronousRequestTimeout";

   public static final String SYNC_REQUEST_QUEUE = "SynchronousRequestQueue";

   public static final String SYNC_RESPONSE_QUEUE = "SynchronousResponseQueue";

   public static final String CONTAINER_MANAGED_EVENT = "ContainerManagedEvents";

   public static final String DUPLICATE_EVENT_ELIMINATION = "DuplicateEventElimination";

   public static final String RFH2_MESSAGE_DOMAIN = "RFH2MessageDomain";

   public static final String MONITOR_QUEUE = "MonitorQueue";

   public static final String SOURCE_QUEUE = "SourceQueue";

   public static final String POLL_QUANTITY = "PollQuantity";

   // controller event sequencing
   public static final String CONTROLLER_EVENT_SEQUENCING = "ControllerEventSequencing";

   // restart properties
   public static final String RESTART_RETRY_COUNT = "RestartRetryCount";

   public static final String RESTART_RETRY_INTERVAL = "RestartRetryInterval";

   public static final String OAD_AUTO_RESTART_AGENT = "OADAutoRestartAgent";

   public static final String OAD_MAX_NUMBER_RETRY = "OADMaxNumRetry";

   public static final String OAD_RETRY_TIME_INTERVAL = "OADRetryTimeInterval";

   // environment properties

   public static final String JVM_MAX_HEAP_SIZE = "JvmMaxHeapSize";

   public static final String JVM_MIN_HEAP_SIZE = "JvmMinHeapSize";

   public static final String JVM_MAX_NATIVESTACK_SIZE = "JvmMaxNativeStackSize";

   public static final String MAX_EVENT_CAPACITY = "MaxEventCapacity";

   public static final String LISTENER_CONCURRENCY = "ListenerConcurrency";

   public static final int DEFAULT_PROPERTY_TYPE = 5;

   /*
    * Standard property default values.
    */
   public static final String DEFAULT_CONTROLLER_TRACE_LEVEL = "0";

   /**
    * Defaults are stored as strings even for numbers and booleans, so callers parse them;
    * getDefaultValue("PollFrequency") returns the text "10000", not an int.
    */
   public static final String DEFAULT_TRACE_LEVEL = "0";

   public static final String DEFAULT_POLL_FREQUENCY = "10000";

   public static final String DEFAULT_STORE_AND_FORWARD = "true";

   public static final String DEFAULT_CHARACTER_ENCODING = "ascii7";

   public static final String DEFAULT_CONCURRENT_EVENTS = "1";

   public static final String DEFAULT_RESTART_RETRY_COUNT = "0";

   public static final String DEFAULT_RESTART_RETRY_INTERVAL = "1";

   public static final String DEFAULT_NUMBER_AGENT_CONNECTIONS = "1";

   public static final String DEFAULT_OAD_AUTO_RESTART_AGENT = "false";

   public static final String DEFAULT_OAD_MAX_NUMBER_RETRY = "10000";

   public static final String DEFAULT_OAD_RETRY_TIME_INTERVAL = "10";

   /**
    * Reuses the transport string, so getTransportCode(DEFAULT_DELIVERY_TRANSPORT) yields code 0.
    */
   public static final String DEFAULT_DELIVERY_TRANSPORT = MQ_STRING;

   public static final String DEFAULT_LOG_AT_INTERCHANGE_END = "false";

   public static final String DEFAULT_LOCALE = "";

   public static final String DEFAULT_REPOSITORY_DIR = "<REMOTE>";

   public static final String DEFAULT_MSG_WIREFORMAT = "CwBO";

   public static final String DEFAULT_RFH2_MESSAGE_DOMAIN = "mrm";

   /**
    * Reuses ICS_STRING, so the default broker type equals the ICS broker label.
    */
   public static final String DEFAULT_BROKER_TYPE = ICS_STRING;

   /**
    * The namespace format takes one of three strings: "long" by default, "short" or "no".
    */
   public static final String DEFAULT_XML_NAMESPACE_FORMAT = "long";

   public static final String SHORT_XML_NAMESPACE_FORMAT = "short";
   
   public static final String NO_XML_NAMESPACE_FORMAT = "no";

   /**
    * Switches on the transport code and returns its legacy label; only 0, 1, 4 and 5 have cases,
    * so getTransportString(1) gives "IDL" while 2, 3, -1 or any other int give "unknown".
    */
   public static String getTransportString(int transportCode) {

      switch (transportCode) {
      case MQSeries:
         return MQ_STRING;
      case IIOP:
         return IIOP_STRING;
      case JMS:
         return JMS_STRING;
      case WMQI_JMS:
         return WMQI_JMS_STRING;
      default:
         return UNKNOWN_STRING;
      }

   }

   /**
    * Same mapping as getTransportString except for code 1, which returns "IIOP" instead of "IDL";
    * other unmapped codes still give "unknown".
    */
   public static String getUpdatedTransportString(int transportCode) {

      switch (transportCode) {
      case MQSeries:
         return MQ_STRING;
      case IIOP:
         return IIOP_NEW_STRING;
      case JMS:
         return JMS_STRING;
      case WMQI_JMS:
         return WMQI_JMS_STRING;
      default:
         return UNKNOWN_STRING;
      }

   }

   /**
    * Compares the text case-insensitively against each label in turn and returns the first match,
    * so "jms" gives 4 and "wmqi-jms" gives 5; "IIOP" gives UNKNOWN because only "IDL" maps to code
    * 1, and a null argument throws NullPointerException on the first equalsIgnoreCase call.
    * Round-tripping is therefore reliable only with getTransportString.
    */
   public static int getTransportCode(String transportString) {

      if (transportString.equalsIgnoreCase(MQ_STRING))
         return MQSeries;
      if (transportString.equalsIgnoreCase(IIOP_STRING))
         return IIOP;
      if (transportString.equalsIgnoreCase(JMS_STRING))
         return JMS;
      if (transportString.equalsIgnoreCase(WMQI_JMS_STRING))
         return WMQI_JMS;

      return UNKNOWN;
   }

   /**
    * Only 0 and 1 have labels; any other state, including negative values, gives "unknown".
    */
   public static String getStateString(int theState) {
      switch (theState) {
      case NOTCONNECTED:
         return NOTCONNECTED_STRING;
      case CONNECTED:
         return CONNECTED_STRING;
      default:
         return UNKNOWN_STRING;
      }
   }

   /**
    * Built with File.separator when the class initializes, giving "message/InterchangeSystem.txt"
    * where the separator is "/". It is not a compile-time constant, so it must stay declared above
    * standardProps: static fields initialize in textual order, and a table built before this
    * assignment would store null for MESSAGE_FILE_NAME.
    */
   public final static String DEFAULT_MESSAGE_FILE_NAME = "message"
         + File.separator + "InterchangeSystem.txt";

   public final static String DEFAULT_POLL_START_TIME = "HH:MM";

   public final static String DEFAULT_POLL_END_TIME = "HH:MM";

   public final static String DEFAULT_CONTROLLER_EVENT_SEQUENCING = "true";

   public final static String DEFAULT_JMS_MESSAGEBROKER_NAME = "valredor.queue.manager";

   public final static String DEFAULT_JMS_FACTORY_CLASS_NAME = "PrineVel.Messaging.jms.IBMMQSeriesFactory";

   /**
    * The JMS user name and password defaults are empty strings rather than null, so reading them
    * never yields null.
    */
   public final static String DEFAULT_JMS_USER_NAME = "";

   public final static String DEFAULT_JMS_PASSWORD = "";

   /**
    * Every default queue name starts with "/", and each one is the upper-case form of its
    * property's purpose.
    */
   public final static String DEFAULT_ADMIN_IN_QUEUE = "/ADMININQUEUE";

   public final static String DEFAULT_ADMIN_OUT_QUEUE = "/ADMINOUTQUEUE";

   public final static String DEFAULT_DELIVERY_QUEUE = "/DELIVERYQUEUE";

   public final static String DEFAULT_RESPONSE_QUEUE = "/RESPONSEQUEUE";

   public final static String DEFAULT_REQUEST_QUEUE = "/REQUESTQUEUE";

   public final static String DEFAULT_FAULT_QUEUE = "/FAULTQUEUE";

   public final static String DEFAULT_SYNC_REQUEST_QUEUE = "/SYNCHRONOUSREQUESTQUEUE";

   public final static String DEFAULT_SYNC_RESPONSE_QUEUE = "/SYNCHRONOUSRESPONSEQUEUE";

   public final static String DEFAULT_MONITOR_QUEUE = "/MONITORQUEUE";

   public final static String DEFAULT_SOURCE_QUEUE = "/SOURCEQUEUE";

   public final static String DEFAULT_SYNC_REQUEST_TIMEOUT = "0";

   public final static String DEFAULT_POLL_QUANTITY = "1";

   public final static String DEFAULT_CONTAINER_MANAGED_EVENT = "";

   public final static String DEFAULT_DUPLICATE_EVENT_ELIMINATION = "false";

   public final static String DEFAULT_JVM_MAX_HEAP_SIZE = "128m";

   public final static String DEFAULT_JVM_MIN_HEAP_SIZE = "1m";

   public final static String DEFAULT_JVM_MAX_NATIVESTACK_SIZE = "128k";

   public final static String DEFAULT_JMS_NUM_CONCURRENT_REQUESTS = "10";

   /**
    * Folded at compile time to "2147483647", the decimal text of Integer.MAX_VALUE.
    */
   public final static String DEFAULT_MAX_EVENT_CAPACITY = "" + Integer.MAX_VALUE;

   /**
    * This default has no standardProps row, so getDefaultValue cannot return it; callers must use
    * the constant directly.
    */
   public final static String DEFAULT_LISTENER_CONCURRENCY = "1";

   /**
    * Each row is {property name, default value}, always exactly two entries. Both lookups scan
    * from row 0 and stop at the first name that matches, and all names are distinct, so row order
    * does not change any result. A new standard property needs a row here to be recognized by
    * isStandardProperty and to have a default for getDefaultValue.
    */
   private static String[][] standardProps = {
         { CONTROLLERTRACELEVEL, DEFAULT_CONTROLLER_TRACE_LEVEL },
         { TRACELEVEL, DEFAULT_TRACE_LEVEL },
         { POLLFREQUENCY, DEFAULT_POLL_FREQUENCY },
         { STORE_AND_FORWARD, DEFAULT_STORE_AND_FORWARD },
         { APPLICATION_NAME, "" },
         { DELIVERY_TRANSPORT, DEFAULT_DELIVERY_TRANSPORT },
         { LOG_AT_INTERCHANGE_END, DEFAULT_LOG_AT_INTERCHANGE_END },
         { MESSAGE_FILE_NAME, DEFAULT_MESSAGE_FILE_NAME },
         { POLL_START_TIME, DEFAULT_POLL_START_TIME },
         { POLL_END_TIME, DEFAULT_POLL_END_TIME },
         { CHARACTER_ENCODING, DEFAULT_CHARACTER_ENCODING },
         { CONCURRENT_EVENTS, DEFAULT_CONCURRENT_EVENTS },
         { NUMBER_AGENT_CONNECTIONS, DEFAULT_NUMBER_AGENT_CONNECTIONS },
         { RESTART_RETRY_COUNT, DEFAULT_RESTART_RETRY_COUNT },
         { RESTART_RETRY_INTERVAL, DEFAULT_RESTART_RETRY_INTERVAL },
         { OAD_AUTO_RESTART_AGENT, DEFAULT_OAD_AUTO_RESTART_AGENT },
         { OAD_MAX_NUMBER_RETRY, DEFAULT_OAD_MAX_NUMBER_RETRY },
         { OAD_RETRY_TIME_INTERVAL, DEFAULT_OAD_RETRY_TIME_INTERVAL },
         { JMS_MESSAGEBROKER_NAME, DEFAULT_JMS_MESSAGEBROKER_NAME },
         { JMS_FACTORY_CLASS_NAME, DEFAULT_JMS_FACTORY_CLASS_NAME },
         { JMS_USER_NAME, DEFAULT_JMS_USER_NAME },
         { JMS_PASSWORD, DEFAULT_JMS_PASSWORD },
         { LOCALE, DEFAULT_LOCALE },
         { REPOSITORY_DIR, DEFAULT_REPOSITORY_DIR },
         { MSG_WIREFORMAT, DEFAULT_MSG_WIREFORMAT },
         { JMS_NUM_CONCURRENT_REQUESTS, DEFAULT_JMS_NUM_CONCURRENT_REQUESTS },
         { ADMIN_IN_QUEUE, DEFAULT_ADMIN_IN_QUEUE },
         { ADMIN_OUT_QUEUE, DEFAULT_ADMIN_OUT_QUEUE },
         { DELIVERY_QUEUE, DEFAULT_DELIVERY_QUEUE },
         { RESPONSE_QUEUE, DEFAULT_RESPONSE_QUEUE },
         { REQUEST_QUEUE, DEFAULT_REQUEST_QUEUE },
         { FAULT_QUEUE, DEFAULT_FAULT_QUEUE },
         { SYNC_REQUEST_TIMEOUT, DEFAULT_SYNC_REQUEST_TIMEOUT },
         { SYNC_REQUEST_QUEUE, DEFAULT_SYNC_REQUEST_QUEUE },
         { SYNC_RESPONSE_QUEUE, DEFAULT_SYNC_RESPONSE_QUEUE },
         { CONTAINER_MANAGED_EVENT, DEFAULT_CONTAINER_MANAGED_EVENT },
         { DUPLICATE_EVENT_ELIMINATION, DEFAULT_DUPLICATE_EVENT_ELIMINATION },
         { MONITOR_QUEUE, DEFAULT_MONITOR_QUEUE },
         { SOURCE_QUEUE, DEFAULT_SOURCE_QUEUE },
         { POLL_QUANTITY, DEFAULT_POLL_QUANTITY },
         { JVM_MAX_HEAP_SIZE, DEFAULT_JVM_MAX_HEAP_SIZE },
         { JVM_MIN_HEAP_SIZE, DEFAULT_JVM_MIN_HEAP_SIZE },
         { JVM_MAX_NATIVESTACK_SIZE, DEFAULT_JVM_MAX_NATIVESTACK_SIZE },
         { MAX_EVENT_CAPACITY, DEFAULT_MAX_EVENT_CAPACITY },
         { RFH2_MESSAGE_DOMAIN, DEFAULT_RFH2_MESSAGE_DOMAIN },
         { BROKER_TYPE, DEFAULT_BROKER_TYPE },
         { XML_NAMESPACE_FORMAT, DEFAULT_XML_NAMESPACE_FORMAT},
         {CONTROLLER_EVENT_SEQUENCING, DEFAULT_CONTROLLER_EVENT_SEQUENCING}

   };

   /**
    * Linear scan using the stored name's equals, so matching is case-sensitive: "pollfrequency"
    * returns false. A null name also returns false, because String.equals(null) is false for every
    * row.
    */
   public static boolean isStandardProperty(String name) {
      for (int i = 0; i < standardProps.length; i++) {
         if (standardProps[i][0].equals(name))
            return true;
      }
      return false;
   }

   /**
    * Leaves i at the first matching row and returns that row's default; for example,
    * "PollFrequency" stops at i = 2 and returns "10000". An unknown or null name runs i up to
    * standardProps.length, and the array access then throws ArrayIndexOutOfBoundsException, so
    * callers should check isStandardProperty first.
    */
   public static String getDefaultValue(String name) {
      int i = 0;
      for (; i < standardProps.length; i++) {
         if (standardProps[i][0].equals(name))
            break;
      }
      return standardProps[i][1];
   }

   public static boolean isUpdateableAtRuntime(String method) {
      // The constant is the receiver, so a null method returns false instead of throwing; the same
      // holds for the two restart checks below.
      return RUNTIME.equals(method);
   }

   public static boolean isComponentRestartable(String method) {
      return CONPONENT_RESTART.equals(method);
   }

   public static boolean isSystemRestartable(String method) {
      return SYSTEM_RESTART.equals(method);
   }

   public static boolean isControllerEndProp(int location) {
      // A mask test that is true whenever the bit is set, whatever other bits hold; for location 5
      // this returns true, isAppEndProp returns false and isLocalConfigProp returns true, while
      // location 0 makes all three false.
      return (CONTROLLER_REPOS & location) == CONTROLLER_REPOS;
   }

   public static boolean isAppEndProp(int location) {
      return (AGENT_REPOS & location) == AGENT_REPOS;
   }

   public static boolean isLocalConfigProp(int location) {
      return (LOCAL_CONFIG & location) == LOCAL_CONFIG;
   }

   /**
    * Starts from 0 and ORs in one flag for each true argument, so (true, false, true) gives 1 | 4
    * = 5 and all false gives 0; the result reads back correctly through the three is*Prop tests
    * above.
    */
   public static int coculateLocation(boolean reposController,
         boolean reposAgent, boolean localConfig) {
      int location = 0;
      if (reposController)
         location |= CONTROLLER_REPOS;
      if (reposAgent)
         location |= AGENT_REPOS;
      if (localConfig)
         location |= LOCAL_CONFIG;
      return location;
   }
}
