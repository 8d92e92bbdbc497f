/*
 * Collects the shared constants for the package: encoding names, lookup names for the BO services,
 * trace type codes, default verbs, framework directory and message file paths, log prefix strings,
 * a resource class table, and JVM launch options built from system properties. It also holds
 * lazily located BO services. Each getter checks its static field for null, asks
 * ServiceManager.INSTANCE to locate the service only on that first use, and then returns the
 * cached instance on later calls. The SPI getters copy the static INSTANCE of their SPI type in
 * the same way.
 */
package PrineVel;

import com.ibm.websphere.bo.BOChangeSummary;
import com.ibm.websphere.bo.BOCopy;
import com.ibm.websphere.bo.BODataObject;
import com.ibm.websphere.bo.BOEquality;
import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.bo.BOType;
import com.ibm.websphere.bo.BOXMLSerializer;
import com.ibm.websphere.bo.BOXSDHelper;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.ws.bo.spi.BOChangeSummarySPI;
import com.ibm.ws.bo.spi.BOTypeSPI;

import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * The CxConstant class predefines constants and lazily located BO services
 * shared by the other classes.
 */

public class CxConstant {

    // Class / Interface Type Constants
    public static final String COPYRIGHT    = "Copyright Example Vendor 2004, 2010.";
    /**
     * Resolves to the fully qualified name "PrineVel.CxConstant".
     */
    public static final String CLASSNAME  	= CxConstant.class.getName();
    

    /**
     * Both spellings name the same charset in Java: the first is the legacy Java alias and the
     * second is the standard name.
     */
    public static final String ENCODING_UTF8 = "UTF8";
    public static final String FILE_ENCODING = "UTF-8";

    // BO Constants
    public static final String BO_FACTORY_NAME = "com/ibm/websphere/bo/BOFactory";
    /**
     * The getters below pass these slash-separated keys to ServiceManager.INSTANCE.locateService
     * and cast the result to the matching BO interface.
     */
    public static final String BO_CHANGE_SUMMARY_NAME = "com/ibm/websphere/bo/BOChangeSummary";
    public static final String BO_EVENT_SUMMARY_NAME = "com/ibm/websphere/bo/BOEventSummary";
    public static final String BO_DATA_OBJECT_NAME =  "com/ibm/websphere/bo/BODataObject";
    public static final String BO_EQUALITY_NAME = "com/ibm/websphere/bo/BOEquality";
    public static final String BO_TYPE_NAME = "com/ibm/websphere/bo/BOType";
    public static final String BO_COPY_NAME = "com/ibm/websphere/bo/BOCopy";
    public static final String BO_XSD_HELPER_NAME = "com/ibm/websphere/bo/BOXSDHelper";
    public static final String BO_XML_SERIALIZER_NAME = "com/ibm/websphere/bo/BOXMLSerializer";
    
    // Service Instances
    private static BOFactory BOBOFactoryService = null;
    /**
     * Each cache stays null until its getter first runs, and after that it holds the located
     * service. BODOService holds an ICSBODataObject wrapper, not the raw located object.
     */
    private static BOChangeSummary BOCSService = null;
    private static BODataObject BODOService = null;
    private static BOCopy BOCopyService = null;
    private static BOType BOTypeService = null;
    private static BOEquality BOEqualityService = null;
    private static BOXSDHelper BOXSDService = null;
    private static BOXMLSerializer BOXMLSerializerService = null;
    
    // SPI Instances
    private static BOChangeSummarySPI BOChangeSummarySPIInstance = null;
    /**
     * Caches for the static INSTANCE singletons of the SPI types. They are filled on demand by
     * getBOSPI and getBOChangeSummarySPI.
     */
    private static BOTypeSPI BOSPIInstance = null;    
   
    // Type Values
    public static final int TRC_COLLAB_OPS = 1;   // for function call flow trace
    public static final int TRC_EVENT_OPS = 2;   // for event queue flow trace
    public static final int TRC_STATE_ACTIVITY = 3;   // for ConnectorAgent state change
    public static final int TRC_CONSUME_REPLY = 4;    // consuming a response to a request
    public static final int TRC_CONSUME_REPLY_DETAIL = 5;    // consuming a response to a request

    public static final int     COLLABORATION_TYPE_VALUE = 1;

    /**
     * Both link limits are 24.
     */
    public static final int BC_MAX_NUM_TRANSITION_LINKS = 24;
    public static final int BC_MAX_NUM_EXCEPTION_LINKS  = 24;

	public static final String RE_REPOS_NULL_STRING = ""; // Special string representation
												         // for null in REP.
    public static final int    SE_EVENT_SEQKEY_NULL = 0;  // Special event key for no event
                                                          // sequencing

    //Default Verbs
    public static final String	VERB_CREATE				= "Create";
    public static final String	VERB_RETRIEVE			= "Retrieve";
    public static final String	VERB_UPDATE				= "Update";
    public static final String	VERB_DELETE				= "Delete";

    /**
     * This is the four-character text "null", which is not the same value as RE_REPOS_NULL_STRING.
     */
    public static final String NULL_STRING = "null";

    // =====================================================================[ ]
    // | File Path Constants
    //  =====================================================================[ ]
    public static final String JAVA_SLASH = "/";
    
    // Framework Directory Constants
    public static final String  MAP_PACKAGE_PREFIX          = "NativeMaps";
    public static final String  COLLAB_T_PACKAGE_PREFIX     = "UserCollaborations";
    public static final String  DLM_HOME_DIRECTORY          = "DLM";
    public static final String  MSG_HOME_DIRECTORY          = "Msgs";
    public static final String  EN_US_DIR                   = "en_us";
    public static final String  COLLAB_T_HOME_DIRECTORY     = "collaborations";

    /**
     * This path is always joined with "/", giving "Msgs/en_us" on every platform. The directory
     * constants that follow use File.separator, so they differ by platform.
     */
    public static final String DLM_MSGS_DIRECTORY        = MSG_HOME_DIRECTORY + JAVA_SLASH + EN_US_DIR;
    public static final String DLM_CLASS_DIRECTORY       = DLM_HOME_DIRECTORY + File.separator + "classes";
    /**
     * Joined with File.separator, this is "DLM/classes/NativeMaps" on Unix-like systems and
     * "DLM\classes\NativeMaps" on Windows.
     */
    public static final String DLM_DEFAULT_CLASS_DIRECTORY =  DLM_CLASS_DIRECTORY + File.separator +
    		MAP_PACKAGE_PREFIX;
    public static final String COLLAB_T_MSGS_DIRECTORY   = COLLAB_T_HOME_DIRECTORY + File.separator +    			
        						"messages";
    public static final String COLLAB_T_CLASS_DIRECTORY  = COLLAB_T_HOME_DIRECTORY + File.separator + 
    								"classes";
    /**
     * Resolves to "collaborations/classes/UserCollaborations" when the separator is "/".
     */
    public static final String COLLAB_T_DEFAULT_CLASS_DIRECTORY =  
			 			COLLAB_T_CLASS_DIRECTORY + File.separator + COLLAB_T_PACKAGE_PREFIX;

    public static final String DEPLOY_WORK_DIRECTORY 	 = "repository" + File.separator + "system";
	/**
	 * The export path is the same as the deploy path, "repository" + separator + "system".
	 */
	public static final String EXPORT_WORK_DIRECTORY		= DEPLOY_WORK_DIRECTORY;

	public static final String  GENERIC_USER_AGENTMESSAGE_FILE = "useragentmessages.txt";
	public static final String  GENERIC_USER_MAPMESSAGE_FILE = "UserMapMessages.txt";
	public static final String  GENERIC_CW_MAPMESSAGE_FILE = "CWMapMessages.txt";
	public static final String  GENERIC_CW_MESSAGE_FILE = "InterchangeSystem.txt";

	/**
	 * The trailing "/" lets each _LOC constant append a bare file name, for example
	 * "Msgs/en_us/useragentmessages.txt", with a forward slash on every platform.
	 */
	public static final String  WPS_WICS_MSGS_Directory = "Msgs/en_us/";
    public static final String  GENERIC_USER_AGENTMESSAGE_FILE_LOC = WPS_WICS_MSGS_Directory + "useragentmessages.txt";
    public static final String  GENERIC_CW_MAPMESSAGE_FILE_LOC = WPS_WICS_MSGS_Directory + "CWMapMessages.txt";
    public static final String  GENERIC_CW_MESSAGE_FILE_LOC = WPS_WICS_MSGS_Directory + "InterchangeSystem.txt";

    public static final String  GENERIC_USER_MAPMESSAGE_FILE_LOC = WPS_WICS_MSGS_Directory + "UserMapMessages.txt";

    public static final String TRUE_STRING = "true";
    public static final String FALSE_STRING = "false";

    // Constants to denote the IDs passed into certain Map functions
    public static final int     NOT_IMPLEMENTED = 9999;
    /**
     * These IDs are passed to map functions and share one int space: 9999, 1000, -6 and 4.
     */
    public static final int     NEW = 1000;
    public static final int UNKNOWN = -6;
    public static final int     NONE = 4;

    /**
     * Each opening prefix is closed by CLOSE_BRACKET_STRING. SYSTEM_PREFIX_STRING starts with "] "
     * so that it closes the time field itself, as in "[Time: t] [System: s] ".
     */
    public static final String TIME_PREFIX_STRING = "[Time: ";
    public static final String SYSTEM_PREFIX_STRING = "] [System: ";

    public static final String CLOSE_BRACKET_STRING = "] ";
    public static final String SUBSYS_PREFIX_STRING = "[SS: ";
    public static final String THREAD_NAME_PREFIX_STRING = "[Thread: ";
    public static final String TYPE_PREFIX_STRING = "[Type: ";
    public static final String MSG_PREFIX_STRING = "[Mesg: ";
    public static final String MSG_ID_PREFIX_STRING = "[MsgID: ";

    /**
     * Unlike the other prefixes, these two already include their closing bracket and trailing
     * space.
     */
    public static final String TRACE_PREFIX_STRING = "[Type: Trace] ";
    public static final String FLOWTRACE_PREFIX_STRING = "[Type: Flow Trace] ";

    public static final String FID_PREFIX_STRING = "[FID: ";
    public static final String BO_PREFIX_STRING = "[BO: ";
    public static final String BOD_PREFIX_STRING = "[BOD: ";
    public static final String STACK_TRACE_PREFIX_STRING = "[Stack: ";

	// The following are used to return the data from the internalResourceClasses 2-d array.
	public static final int RES_CLASS_NAME_NDX = 0;
	/**
	 * Column indexes into each row of internalResourceClasses: 0 is the resource class name and 1
	 * is its tag.
	 */
	public static final int RES_CLASS_TAG_NDX = 1;

	// The internalResourceClasses array defines the ResourceClasses and tags used to
	// define internal Connector resources.
	public static final int RES_CLASS_EVENT_TRIGGERED_REQS_NDX = 0;
	/**
	 * Row indexes into internalResourceClasses. Row order in the array must match these values.
	 */
	public static final int RES_CLASS_CALL_TRIGGERED_REQS_NDX = 1;

    public static final String EVENT_TRIGGERED_REQUESTS_RESCLASS_STR = "Event Triggered Requests";
    public static final String CALL_TRIGGERED_REQUESTS_RESCLASS_STR = "Call Triggered Requests";

    public static final String EVENT_TRIGGERED_REQUESTS_TAG_STR = "ETR";
    public static final String CALL_TRIGGERED_REQUESTS_TAG_STR = "CTR";

    /**
     * Indexing as internalResourceClasses[RES_CLASS_CALL_TRIGGERED_REQS_NDX][RES_CLASS_TAG_NDX]
     * yields "CTR".
     */
    public static final String[][] internalResourceClasses =
    {

	{EVENT_TRIGGERED_REQUESTS_RESCLASS_STR, EVENT_TRIGGERED_REQUESTS_TAG_STR},
	{CALL_TRIGGERED_REQUESTS_RESCLASS_STR, CALL_TRIGGERED_REQUESTS_TAG_STR}
    };

    // =====================================================================[ ]
    // | Internal Constants
    // =====================================================================[ ]

    //Platform Specific Constants
    public static final String JAVA_EXECUTABLE         	  = (String)AccessController.doPrivileged(
			new PrivilegedAction() {
        		// Runs inside doPrivileged, so reading the property depends on this class's own
        		// permissions rather than its callers'. The match is case-sensitive: an os.name of
        		// "Windows 10" gives "javaw", while "Linux" gives "java".
        		public Object run() {
        			return System.getProperty("os.name").indexOf("Windows") >= 0 ? "javaw" : "java";
        		}
        	});
    public static final String JAVA_OPT_SERVER         	  = "-server";
    public static final String JAVA_OPT_NOCLASSGC         = "-Xnoclassgc";
    
    /**
     * Like the other doPrivileged values, this is read once when the class initialises and stays
     * fixed for the life of the JVM.
     */
    public static final String USERHOME = (String)AccessController.doPrivileged(
			new PrivilegedAction() {
        		public Object run() {
        			return System.getProperty("user.home");
        		}
        	});
    /**
     * String concatenation turns the value into an option such as "-Duser.home=/home/u". If the
     * property were absent, the result would be "-Duser.home=null".
     */
    public static final String JAVA_DEF_USERHOME		  = "-Duser.home=" + USERHOME;
    
    
    /**
     * This is the class path of the running JVM, taken as it was when CxConstant was loaded.
     */
    public static final String JAVA_CLASSPATH = (String)AccessController.doPrivileged(
			new PrivilegedAction() {
        		public Object run() {
        			return System.getProperty("java.class.path");
        		}
        	});
    public static final String JAVA_CONNECTOR_AGENT_ENTRYPOINT_CLASS  =
                                        "AppEndWrapper";
    public static final String LIBPATH = (String)AccessController.doPrivileged(
			new PrivilegedAction() {
        		public Object run() {
        			return System.getProperty("java.library.path");
        		}
        	});
    /**
     * Prefixes the current java.library.path with "-DLIBPATH=". It follows the same null-to-"null"
     * concatenation rule as JAVA_DEF_USERHOME.
     */
    public static final String JAVA_LIBPATH_AIX 		  = "-DLIBPATH=" + LIBPATH;

	/**
	 * This is the platform line separator, for example "\n" on Unix-like systems and "\r\n" on
	 * Windows.
	 */
	public static final String NEWLINE = (String)AccessController.doPrivileged(
			new PrivilegedAction() {
        		public Object run() {
        			return System.getProperty("line.separator");
        		}
        	});

    public static final String FILE_SEPARATOR = (String)AccessController.doPrivileged(
			new PrivilegedAction() {
        		public Object run() {
        			return System.getProperty("file.separator");
        		}
        	});
    /**
     * This is the separator between class path entries, ":" on Unix-like systems and ";" on
     * Windows.
     */
    public static final String PATH_SEPARATOR = (String)AccessController.doPrivileged(
			new PrivilegedAction() {
        		public Object run() {
        			return System.getProperty("path.separator");
        		}
        	});

    // error and return codes
    public static final int TRANSPORT_EXCEPTION = -9;

   public static final String SERIALIZATION_VERSION = "4.2.0.0";

   /**
    * CxExceptionObject uses this as the starting explanation text.
    */
   public static final String EMPTY_STRING = ""; 

   // mdpl constants
   public static final String MDPL_KEY_FLAG = "PrimaryKey";
   public static final String MDPL_FOREIGN_BO_KEY = "ForeignBOKeyRef";
   public static final String MDPL_FIELD_NAME = "FieldName";
   public static final String MDPL_FIELD_TYPE = "FieldType";
   public static final String MDPL_SIDE_EFFECTS = "CheckForSideEffects";

   // mdol constants
   public static final String MDOL_OBJECT_NAME = "ObjectName";
   public static final String MDOL_SUPPORTED_OPERATION = "Operation";

   public static final String MDOL_LEGACY_VERB_ASI        = "VerbsInfo";
   public static final String MDOL_LEGACY_ATTRIBUTE_ASI = "appSpecificInfo";
   public static final String MDOL_LEGACY_BODEFINITION = "boDefinition";
   /**
    * This is an XPath expression that selects the version attribute of the current node.
    */
   public static final String MDOL_LEGACY_VERSION 		   = "./@version";
   public static final String MDOL_LEGACY_ATTRIBUTE  = "boAttribute";
   public static final String MDOL_LEGACY_VERB_ASI_Name = "name"; 
   public static final String MDOL_LEGACY_VERB_ASI_Info = "info";
   public static final String MDOL_OP_NAME = "Name";
   public static final String MDOL_OP_METHOD_NAME = "MethodName";
   public static final String MDOL_OP_RESPONSE_TYPE = "ResponseComplexTypeName";
   
   public static final int LENGTH_CALCULATION_MODE = -1;
   public static final int MESSAGE_BUILD_MODE = -2;

   /**
    * The null check runs on every call. If locateService returns null, nothing is cached and the
    * next call looks the service up again.
    */
   public static BOFactory getBOBOFactoryService()
   {
	   if (null == BOBOFactoryService)
	   {
		   // The cast throws ClassCastException if the object registered under this name is not a
		   // BOFactory.
		   BOBOFactoryService = (BOFactory) ServiceManager.INSTANCE.locateService(BO_FACTORY_NAME);
	   }
	   return BOBOFactoryService;
   }
   
   public static BOChangeSummary getBOCSService()
   {
	   if (null == BOCSService)
	   {
		   BOCSService = (BOChangeSummary) ServiceManager.INSTANCE.locateService(BO_CHANGE_SUMMARY_NAME);
	   }
	   return BOCSService;
   }
   
   public static BODataObject getBODOService()
   {
	   if (null == BODOService)
	   {
	      // The located object is wrapped rather than returned directly, so callers always receive
	      // the ICSBODataObject wrapper.
	      BODataObject boDataObject = (BODataObject) ServiceManager.INSTANCE.locateService(BO_DATA_OBJECT_NAME);
	      BODOService = new ICSBODataObject(boDataObject);
	   }
	   return BODOService;
   }

   public static BOCopy getBOCopyService()
   {
	   if (null == BOCopyService)
	   {
		   BOCopyService = (BOCopy) ServiceManager.INSTANCE.locateService(BO_COPY_NAME);
	   }
	   return BOCopyService;
   }
   
   public static BOType getBOTypeService()
   {
	   if (null == BOTypeService)
	   {
		   BOTypeService = (BOType) ServiceManager.INSTANCE.locateService(BO_TYPE_NAME);
	   }
	   return BOTypeService;
   }

   public static BOEquality getBOEqualityService()
   {
	   if (null == BOEqualityService) 
	   {
		   BOEqualityService = (BOEquality) ServiceManager.INSTANCE.locateService(BO_EQUALITY_NAME);
	   }
	   return BOEqualityService;
   }

   public static BOXSDHelper getBOXSDService()
   {
	   if (null == BOXSDService)
	   {
		   BOXSDService = (BOXSDHelper) ServiceManager.INSTANCE.locateService(BO_XSD_HELPER_NAME);
	   }
	   return BOXSDService;
   }
   
   public static BOXMLSerializer getBOXMLSerializerService()
   {
	   if (null == BOXMLSerializerService)
	   {
		   BOXMLSerializerService = (BOXMLSerializer) ServiceManager.INSTANCE.locateService(BO_XML_SERIALIZER_NAME);
	   }
	   return BOXMLSerializerService;
   }

   public static BOTypeSPI getBOSPI()
   {
	   if (null == BOSPIInstance)
	   {
		   // This copies the type's static singleton. If INSTANCE is null, the field stays null
		   // and the check repeats on the next call.
		   BOSPIInstance = BOTypeSPI.INSTANCE;   
	   }
	   return BOSPIInstance;
   }
   
   public static BOChangeSummarySPI getBOChangeSummarySPI()
   {
	   if (null == BOChangeSummarySPIInstance)
	   {
		   // Same on-demand copy of a static singleton as getBOSPI, applied to the change summary
		   // SPI.
		   BOChangeSummarySPIInstance = BOChangeSummarySPI.INSTANCE;
	   }
	   return BOChangeSummarySPIInstance;
   }
}
