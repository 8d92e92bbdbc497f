/*
 * Holds class-wide static state for the message and logging runtime. This state covers message
 * formats, locale and encoding settings, login credentials, transport managers per agent name and
 * JDBC driver slots. Loading the class runs initMessaging, which finds message files as
 * class-loader resources and caches each CxMsgFormat in HAPI_GlOBAL_HASHMAP under a string key,
 * next to per-class-loader maps keyed by the thread's context class loader. initMessaging then
 * calls setMapMessaging, which does the same for the map message files. Later calls reuse cached
 * formats instead of reading files again. Static helpers convert between a 0 to 5 trace level and
 * java.util.logging levels.
 */
package PrineVel;

import PrineVel.Exceptions.IllegalLocaleException;

import com.ibm.wbiserver.migration.ics.utils.ConcurrentHashMapEx;
import com.ibm.wbiserver.migration.ics.utils.HAPILevel;
import com.ibm.ws.runtime.service.ApplicationMgr;

import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.Driver;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class CxContext {

	public static final String		COPYRIGHT						= "Copyright Sample Vendor 2004, 2010.";
	/**
	 * CLASSNAME is the source class name passed to every entering, exiting and logp call in this
	 * class.
	 */
	public static final String CLASSNAME = CxContext.class.getName();
	
    protected static ApplicationMgr appMgr = null;

    /**
     * One shared cache holds two kinds of keys. ClassLoader objects map to per-loader maps that
     * hold the messagesKey and attributesKey maps. The string keys icsMsgKey, userMapMsgKey and
     * cwGenericMapMsgKey map straight to CxMsgFormat objects, so those formats are shared by every
     * class loader.
     */
    public static ConcurrentHashMapEx HAPI_GlOBAL_HASHMAP = new ConcurrentHashMapEx(10);

    /**
     * Keys for entries inside each per-class-loader map; messagesKey and attributesKey name the
     * nested maps that initMessaging and setMapMessaging create on demand.
     */
    public static final String messagesKey = "messages";
    public static final String attributesKey = "attributes";
    public static final String boAttributeKey = "boAttributes";
    public static final String boVerbASIKey = "boVerbASI";
    public static final String boVerbCollectionKey = "collection";
    public static final String boVersionASIKey = "boVersionASI";
    public static final String boPropASIValuesKey = "boPropASIValues";
    public static final String boasiPropNamesKey = "boasiPropNames";
    public static final String boAttrNamesArrayKey = "boAttrNamesArray";
    
    /**
     * Keys under which message formats are cached directly in HAPI_GlOBAL_HASHMAP: icsMsgKey holds
     * msgs, userMapMsgKey holds userMapMsgs and cwGenericMapMsgKey holds cwGenericMapMsgs.
     */
    public static final String icsMsgKey = "icsMsgs";
    public static final String cwGenericMapMsgKey = "cwGenericMapMsgs";
    public static final String userMapMsgKey = "userMapMsgs";
    public static final String uUserCollabMsgKey = "uUserCollabMsgs";
    public static final String uUserMapMsgKey = "uUserMapMsgs";
    public static final String dataHandlerMsgKey = "dataHandlerMsgs";
    
    public static ConcurrentHashMapEx boAttributeShellsHashMap = new ConcurrentHashMapEx(10);
    public static ConcurrentHashMapEx boAttributesHMap = new ConcurrentHashMapEx(20);
    
	/**
	 * Message formats loaded from the resource bundles. msgs is set by
	 * initMessaging or setGlobalMessaging, the map message formats by
	 * setMapMessaging.
	 */
	//Resource Bundle Message Membership Initialization
	public static CxMsgFormat msgs;
	public static CxMsgFormat cwGenericMapMsgs;
	public static CxMsgFormat userMapMsgs;
	public CxMsgFormat uUserMapMsgs;
	public CxMsgFormat uUserCollabMsgs;
	
	/**
	 * userId and password are written together by setUserPassword; a null login sets both back to
	 * null.
	 */
	public static String userId = null;
	public static String password = null;

	/**
	 * The Interchange Infrastructure version.
	 */
	public static final String INFRASTRUCTURE_VERSION = "4.2.0";

	/**
	 * The HAPI Locale.
	 */
	private static Locale locale = Locale.getDefault();

	/**
	 * The HAPI Locale name (Language_Country_Variant).
	 */
	public static String localeName = locale.toString();

	/**
	 * The exception string when attempting to set an unsupported locale format.
	 */
	private static final String UNSUPPORTED_LOCALE_FORMAT = "Unsupported locale format.";
    
	public static String ownerType = null;
	public static String ownerName = null;
	public static boolean consoleFileIsSet = false; //If consolefile has been specified on command line
	
	/**
	 * A Hashtable, so each access is synchronized; getFlowContextTable hands out its values view
	 * rather than a copy.
	 */
	public static final Map flowContextTable = new Hashtable();

	public static boolean resetPassword = false;

	public static final String DBInstallID = null;

	/**
	 * Stays null until initTransportContext or addTransportContext runs; update, remove and get
	 * dereference it directly and throw NullPointerException before that.
	 */
	public static Hashtable transportCtx = null;

	/**
	 * Normal Oracle JDBC drivers
	 */
	public static Driver oracleThinDriver;

	/**
	 * Merant SQL driver
	 */
	public static Driver merantSQLDriver;

	/**
	 * Merant driver for Oracle SPY connector
	 */
	public static Driver merantSPYDriver;

	public static Driver merantOracleDriver;

	/**
	 * Normal DB2 driver
	 */
	public static Driver db2Driver;

	/**
	 * Context and default locales, initialised from the system default locale.
	 */
	public static Locale contextLocale = Locale.getDefault();
	/**
	 * defaultLocale changes only through setDefaultLocale, while contextLocale changes through
	 * setLocale and setGlobalLocale.
	 */
	public static Locale defaultLocale = Locale.getDefault();

	/**
	 * Encoding names are stored and returned exactly as given; nothing in this class checks that
	 * they name a real charset.
	 */
	public static String contextEncoding = "ASCII";
	public static String defaultEncoding = "ASCII";

	//This is to add level definition in CxContext itself
	public static final int LEVEL_OFF = Level.OFF.intValue();
	/**
	 * Integer values of the standard and HAPILevel levels, which javaLevelToICS compares against;
	 * as static fields declared above the static block, they are set before initMessaging runs.
	 */
	public static final int LEVEL_FATAL = HAPILevel.FATAL.intValue();
	public static final int LEVEL_SEVERE = Level.SEVERE.intValue();
	public static final int LEVEL_WARNING = Level.WARNING.intValue();
	public static final int LEVEL_AUDIT = HAPILevel.AUDIT.intValue();
	public static final int LEVEL_INFO = Level.INFO.intValue();
	public static final int LEVEL_CONFIG = Level.CONFIG.intValue();
	public static final int LEVEL_DETAIL = HAPILevel.DETAIL.intValue();
	public static final int LEVEL_FINE = Level.FINE.intValue();
	public static final int LEVEL_FINER = Level.FINER.intValue();
	public static final int LEVEL_FINEST = Level.FINEST.intValue();
	public static final int LEVEL_ALL = Level.ALL.intValue();

		/**
		 * *************************************************************************
		 * static block to load the resource bundle
		 * (Msgs/en_us/InterchangeSystem.txt). it sets a global
		 * variable CxContext.msgs (the resource bundle and the locale).
		 * *************************************************************************
		 */
		static {
		    // Runs at class initialization after the field initializers above it, so localeName
		    // already holds the default locale's name when initMessaging builds the first formats;
		    // an unchecked exception thrown here surfaces as ExceptionInInitializerError and the
		    // class cannot be used.
		    final String METHODNAME = "static block";
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    	HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
		    }
		    
		    initMessaging();   
		    
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    	HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
		    }
				
		}

	        /**
	         * Builds a new CxMsgFormat from fileName with the current localeName and stores it in
	         * msgs without touching the icsMsgKey cache entry, so a later initMessaging call sets
	         * msgs back to the cached format.
	         */
	        public static CxMsgFormat setGlobalMessaging(String fileName, String tag) {
    		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
    			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "setGlobalMessaging", "value of fileName is " + fileName);

    			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "setGlobalMessaging", "value of CxContext.msgs is " + msgs);
    		}
		msgs = new CxMsgFormat(fileName, tag, localeName);
		
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "setGlobalMessaging", "value of CxContext.msgs is " + msgs);
		}

		return msgs;
	}

	/**
	 * Loads the user map and generic map message formats, caching them in
	 * the global map.
	 */
	public static void setMapMessaging() {
	    final String METHODNAME = "setMapMessaging";
	    
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	    	HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
	    }
	    
	    // Per class loader cache of HAPI maps
	    String tag = "";
	    ConcurrentHashMapEx currentHAPI_Class_HMap = new ConcurrentHashMapEx(10);
	    ConcurrentHashMapEx currentMsgFormatHMap = new ConcurrentHashMapEx(10);

	    /* Protect the class loader call with doPrivileged so that
	     * it runs under the security policy for unrestricted execution
	     */
	   
	    ClassLoader classLoader = (ClassLoader)
				AccessController.doPrivileged(new PrivilegedAction() {
				// Takes the calling thread's context class loader as the key for the per-loader
				// map, while the message files below are still looked up through CxContext's own
				// class loader.
				public Object run() {
					//getContextClassLoader from current thread instead of from class CxContext.
					return Thread.currentThread().getContextClassLoader();
				}
			});

	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "classLoader is " + classLoader);
	    }

	    // Fetches the map for this loader, or creates and registers an empty one when none exists
	    // yet.
	    currentHAPI_Class_HMap = (ConcurrentHashMapEx)CxContext.HAPI_GlOBAL_HASHMAP.get(classLoader);
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "currentHAPI_Class_HMap is " + currentHAPI_Class_HMap);
	    }
	    
	    if (null == currentHAPI_Class_HMap) {
		 if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "We are in the setMapMessaging method, the currentHAPI_Class_HMap should not have been null the classLoader here is: ");
		    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "CxContext.class.getClassLoader() is " + CxContext.class.getClassLoader());
		    }
		    currentHAPI_Class_HMap = new ConcurrentHashMapEx (10);
		    CxContext.HAPI_GlOBAL_HASHMAP.put(classLoader, currentHAPI_Class_HMap);
	    }
	    
	    // Makes sure the nested messages map exists for this loader; this method puts nothing into
	    // it.
	    currentMsgFormatHMap = (ConcurrentHashMapEx)currentHAPI_Class_HMap.get(messagesKey);
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "currentMsgFormatHMap is " + currentMsgFormatHMap);
	    }
	    
	    if (null == currentMsgFormatHMap) {
		    currentMsgFormatHMap = new ConcurrentHashMapEx (10);
		    currentHAPI_Class_HMap.put(messagesKey, currentMsgFormatHMap);
	    }
	    
	    //locate the message files through the class loader

	    userMapMsgs = (CxMsgFormat)CxContext.HAPI_GlOBAL_HASHMAP.get(userMapMsgKey);
	    
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, " CxContext.userMapMsgs is " + userMapMsgs);
	    }
	    
	    // A file is read only when no user map format is cached yet. The cache key is global
	    // rather than per loader, so the first caller fixes the format, and the localeName current
	    // at that moment, for all later callers.
	    if (null ==  userMapMsgs) {
	    	
	    	URL userMapUrl = (URL)
			AccessController.doPrivileged(new PrivilegedAction() {
				public Object run() {
				    // The resource is resolved through the class loader that loaded CxContext, not
				    // the context class loader found above.
				    return CxContext.class.getClassLoader().getResource("Msgs/en_us/UserMapMessages.txt");
				}
			    });
	    	
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "value of st1 is " + userMapUrl);
		    }
		    
		    // When the user map file is absent the fallback resource is tried; if that is missing
		    // too, userMapUrl stays null and the toString call below throws NullPointerException.
		    if (userMapUrl == null) {
			//fall back to the user agent message file if not found
		    	userMapUrl = (URL)
				AccessController.doPrivileged(new PrivilegedAction() {
   				public Object run() {
   				    return CxContext.class.getClassLoader().getResource("Msgs/en_us/useragentmessages.txt");
   				}
   			    });
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "setMapMessaging", "value of st1 is " + userMapUrl);
			}
		    }
	    	
		    String jarPathName1 = userMapUrl.toString();
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "value of jarPathName1 is " + jarPathName1);
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "Before CxContext.userMapMsgs = new CxMsgFormat value of jarPathName1 is " + jarPathName1);
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "Before CxContext.userMapMsgs = new CxMsgFormat value of CxContext.userMapMsgs is " + userMapMsgs);
		    }

		    //call constructor passing in Resource File and Tag Extractor
		    userMapMsgs = new CxMsgFormat(jarPathName1, tag, localeName);
		    // Caching under userMapMsgKey is what lets later calls skip the resource lookup
		    // entirely.
		    CxContext.HAPI_GlOBAL_HASHMAP.put(userMapMsgKey, userMapMsgs);
	    } //end if
	    
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "After CxContext.userMapMsgs = new CxMsgFormat value of CxContext.userMapMsgs is " + userMapMsgs);
		}

	    // Same cache-first pattern as for the user map format, under cwGenericMapMsgKey.
	    cwGenericMapMsgs = (CxMsgFormat)CxContext.HAPI_GlOBAL_HASHMAP.get(cwGenericMapMsgKey);
	    
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, " CxContext.cwGenericMapMsgs is " + cwGenericMapMsgs);
	    }
	    
	    if (null == cwGenericMapMsgs) {
	    	URL cwMapUrl = (URL)  
			AccessController.doPrivileged(new PrivilegedAction() {
				public Object run() {
				    return CxContext.class.getClassLoader().getResource("Msgs/en_us/CWMapMessages.txt");
				}
			    });
	    	
		// This file has no fallback: a missing resource leaves cwMapUrl null, and toString throws
		// NullPointerException before any format is cached.
		String jarPathName2 = cwMapUrl.toString();
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "value of st2 is " + cwMapUrl);
		    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "Before CxContext.cwGenericMapMsgs = new CxMsgFormat value of jarPathName2 is " + jarPathName2);
		    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "Before CxContext.cwGenericMapMsgs = new CxMsgFormat value of CxContext.cwGenericMapMsgs is " + cwGenericMapMsgs);
		}
	    
		// The URL's string form serves as the file name for CxMsgFormat, together with the empty
		// tag and the current localeName.
		cwGenericMapMsgs = new CxMsgFormat(jarPathName2, tag, localeName);
		CxContext.HAPI_GlOBAL_HASHMAP.put(cwGenericMapMsgKey, cwGenericMapMsgs);
	    } //end if

	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "After CxContext.cwGenericMapMsgs = new CxMsgFormat value of CxContext.cwGenericMapMsgs is " + cwGenericMapMsgs);
		HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
	    }
	    
	} //end setMapMessaging

	
	
	/**
	 * *************************************************************************
	 * method to load the resource bundle
	 * (Msgs/en_us/InterchangeSystem.txt). it sets a global
	 * variable CxContext.msgs (the resource bundle and the locale).
	 * *************************************************************************
	 */
		public static void initMessaging() {
		    final String METHODNAME = "initMessaging";
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
		    }
		    
		    String tag = "";
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "initMessaging", 
				"CxContext.class.getClassLoader().getResource(CxConstant.GENERIC_CW_MESSAGE_FILE_LOC);");
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "initMessaging", "CxConstant.GENERIC_CW_MESSAGE_FILE_LOC is Msgs/en_us/InterchangeSystem.txt");
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "initMessaging",  "CxContext.class is " + CxContext.class);
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "initMessaging",  "CxContext.class.getClassLoader() is " + CxContext.class.getClassLoader());
		    }
		    
		// Per class loader cache of HAPI maps
		    ConcurrentHashMapEx currentHAPI_Class_HMap = null;
		    ConcurrentHashMapEx currentMsgFormatHMap = null;
		    ConcurrentHashMapEx currentAttributesHMap = null;
		    
		/* Protect the class loader call with doPrivileged so that
		 * it runs under the security policy for unrestricted execution
		 * */
		    ClassLoader classLoader = (ClassLoader)
					AccessController.doPrivileged(new PrivilegedAction() {
					public Object run() {
						return Thread.currentThread().getContextClassLoader();
					}
				    });
			    
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "classLoader is " + classLoader);
		    }

		    // Same per-loader lookup as in setMapMessaging; whichever method runs first for a
		    // loader creates its map, and the other one finds it.
		    currentHAPI_Class_HMap = (ConcurrentHashMapEx)CxContext.HAPI_GlOBAL_HASHMAP.get(classLoader);
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "currentHAPI_Class_HMap is " + currentHAPI_Class_HMap);
		    }
		    
		    if (null == currentHAPI_Class_HMap) {
			if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "We are in the initMessaging method, the currentHAPI_Class_HMap should not have been null the classLoader here is: ");
			    HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "CxContext.class.getClassLoader() is " + CxContext.class.getClassLoader());
			}
			currentHAPI_Class_HMap = new ConcurrentHashMapEx (10);
			CxContext.HAPI_GlOBAL_HASHMAP.put(classLoader, currentHAPI_Class_HMap);
		    }
		    
		    currentMsgFormatHMap = (ConcurrentHashMapEx)currentHAPI_Class_HMap.get(messagesKey);
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "currentMsgFormatHMap is " + currentMsgFormatHMap);
		    }
		    
		    if (null == currentMsgFormatHMap) {
	    		currentMsgFormatHMap = new ConcurrentHashMapEx (10);
	    		currentHAPI_Class_HMap.put(messagesKey, currentMsgFormatHMap);
		    }
		    
		    //locate the message file and create the message format from its URL
		    
		    msgs = (CxMsgFormat)CxContext.HAPI_GlOBAL_HASHMAP.get(icsMsgKey);

		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "initMessaging", "CxContext.msgs is " + msgs);
		    }
		    
		    // The icsMsgKey cache entry decides whether the system message file is read. Once it
		    // is set, later calls reuse the existing format, even after a locale change.
		    if (null == msgs) {
	    		// Use the runtime bundle when present, otherwise the class loader
	    		URL icsUrl = (URL)
				AccessController.doPrivileged(new PrivilegedAction() {
					public Object run() {
						// Platform.getBundle returns null when no bundle with that name is
						// installed. In that case the file comes from CxContext's class loader,
						// otherwise from the bundle.
						Bundle bundle = Platform.getBundle("com.ibm.wps.runtime");
						if(bundle ==null){
							return CxContext.class.getClassLoader().getResource("Msgs/en_us/InterchangeSystem.txt");						
						}
						else{
							return bundle.getResource("Msgs/en_us/InterchangeSystem.txt");
						}					    
					}
				    });
				
					// If neither source has the file, icsUrl is null and the toString call after
					// this block throws NullPointerException.
					if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "static", 
						"CxContext.class.getClassLoader().getResource(CxConstant.GENERIC_CW_MESSAGE_FILE_LOC);"
						);
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "static", "value of URL st is " + icsUrl);
					}
					//CreateString for later conversion
					String jarPathName = icsUrl.toString();
					if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "initMessaging", "jarPathName is " + jarPathName);
					HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "static", "Before new CxMsgFormat value of jarPathName = st.toString() is " + jarPathName);
					}
					//call constructor passing in Resource File and Tag Extractor
					msgs = new CxMsgFormat ( jarPathName, tag, localeName );
					// Stored under a global string key, so other class loaders calling
					// initMessaging get this same format.
					CxContext.HAPI_GlOBAL_HASHMAP.put(icsMsgKey, msgs);
			    }
		    
			    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "static", "After new CxMsgFormat value of value of CxContext.msgs is " + msgs);
			    }

		    // Map formats load after msgs, with the same localeName. setMapMessaging repeats the
		    // per-loader lookup, which by now finds the map created above.
		    setMapMessaging();	
		   	    
		    // The attributes map is created on demand, and only for the current context class
		    // loader.
		    currentAttributesHMap = (ConcurrentHashMapEx)currentHAPI_Class_HMap.get(attributesKey);
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "currentAttributesHMap is " + currentAttributesHMap);
		    }
		    
		    if (null == currentAttributesHMap) {
	    		currentAttributesHMap = new ConcurrentHashMapEx (10);
	    		currentHAPI_Class_HMap.put(attributesKey, currentAttributesHMap);
		    }
		    
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		    	HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
		    }			
		}


	/**
	 * Initialize the transport manager context
	 */
	public static void initTransportContext() {
		// Replaces any existing table, so every previously registered transport manager is
		// dropped.
		transportCtx = new Hashtable();
	}

	/**
	 * Creates the table on first use; Hashtable rejects a null agentName or transportManager with
	 * NullPointerException.
	 */
	public static void addTransportContext(String agentName, Object transportManager) {
		if (transportCtx == null)
			initTransportContext();
		transportCtx.put(agentName, transportManager);
	}

	/**
	 * Replaces the manager stored for agentName; transportCtx must already exist.
	 */
	public static void updateTransportContext(String agentName, Object transportManager) {
		transportCtx.remove(agentName);
		transportCtx.put(agentName, transportManager);
	}

	/**
	 * Removing a name that was never added leaves the table unchanged.
	 */
	public static void removeTransportContext(String agentName) {
		transportCtx.remove(agentName);
	}

	/**
	 * An unknown agentName gives null, just as a missing key would from Hashtable.get.
	 */
	public static Object getTransportContext(String agentName) {
		if (transportCtx.containsKey(agentName)) {
			return transportCtx.get(agentName);
		}
		return null;
	}

	public static void setUserPassword(String login, String pwd) {
		// Passes false, so any non-null login also clears the resetPassword flag.
		CxContext.setUserPassword(login, pwd, false);
	}

	public static void setUserPassword(String login, String pwd, boolean resetPasswd) {
		// A null login clears the credentials and leaves resetPassword unchanged. Only a non-null
		// login updates resetPassword.
		if (null == login) {
			userId = null;
			password = null;
		} else {
			userId = login;
			password = pwd;
			resetPassword = resetPasswd;
		}
	}

	/**
	 * Return the infrastructure version.
	 * @return infrastructure version.
	 */
	public static String getInfrastructureVersion() {
		return INFRASTRUCTURE_VERSION;
	}

	/**
	 * Set the HAPI locale.
	 * @param _locale The locale.
	 */
	public static void setGlobalLocale(Locale _locale) {
		// Also sets contextLocale but leaves defaultLocale alone; the new localeName affects only
		// formats created afterwards, because cached formats are found by key without regard to
		// locale.
		locale = _locale;
		localeName = locale.toString();
		
		contextLocale = _locale;
	}

	/**
	 * Get the HAPI locale.
	 * @return The HAPI locale.
	 */
	public static Locale getGlobalLocale() {
		return locale;
	}

	/**
	 * Set the HAPI locale from a a String value.
	 * @param _localeName The locale name (Language_Country_Variant).
	 * @exception IllegalLocaleException
	 */
	public static void setGlobalLocaleName(String _localeName) throws IllegalLocaleException {
		// localeName takes the argument as given before any check is made; unlike setGlobalLocale,
		// this method never changes contextLocale.
		localeName = _localeName;
		
		if (localeName == null) {
			throw new IllegalLocaleException(msgs.generateMsg(UNSUPPORTED_LOCALE_FORMAT, 6));
		}
		
		/**
		 * Separate the locale name by language, country and variant.
		 */
		int count = 1;
		// StringTokenizer splits on underscores and skips empty tokens. So "en_US" gives count 3
		// and Locale("en","US"), "en__US" gives the same, and "fr_CA_x" adds variant "x".
		StringTokenizer tokenizer = new StringTokenizer(localeName, "_");
		String token;
		Hashtable params = new Hashtable();
		while (tokenizer.hasMoreTokens()) {
			token = tokenizer.nextToken();
			params.put(String.valueOf(count), token);
			count++;
		}
		
		// count starts at 1, so a value below 2 means no token at all, as with an empty string or
		// "___".
		if (count < 2) {
			throw new IllegalLocaleException(msgs.generateMsg(UNSUPPORTED_LOCALE_FORMAT, 6));
		}
		
		String language = (String) params.get(String.valueOf(1));
		String country = (String) params.get(String.valueOf(2));
		
		// A single token such as "en" has no entry under key 2, so country is null and the name is
		// rejected.
		if ((language == null) || (country == null)) {
			throw new IllegalLocaleException(msgs.generateMsg(UNSUPPORTED_LOCALE_FORMAT, 6));
		}
		
		// Tokens after the third are ignored: "a_b_c_d" yields variant "c" and drops "d".
		if (params.containsKey(String.valueOf(3))) {
			String variant = (String) params.get(String.valueOf(3));
			if (variant == null) {
				throw new IllegalLocaleException(msgs.generateMsg(UNSUPPORTED_LOCALE_FORMAT, 6));
			}
			locale = new Locale(language, country, variant);
		} else {
			locale = new Locale(language, country);
		}
	}

	/**
	 * Return the HAPI locale name.
	 * @return The HAPI locale name.
	 */
	public static String getGlobalLocaleName() {
		return localeName;
	}

	public static boolean isConsoleFileSet() {
		return consoleFileIsSet;
	}


	/**
	 * The returned collection is a live view of flowContextTable's values, so later changes to the
	 * table show through it.
	 */
	public static Collection getFlowContextTable() {
		return flowContextTable.values();
	}

	/**
	 * 
	 * @param loc
	 *            Locale
	 */
	public static void setDefaultLocale(Locale loc) {
		defaultLocale = loc;
	}

	public static Locale getDefaultLocale() {
		return defaultLocale;
	}

	/**
	 * 
	 * @param loc
	 *            Locale
	 */
	public static void setLocale(Locale loc) {
		contextLocale = loc;
	}

	public static Locale getLocale() {
		return contextLocale;
	}

	/**
	 * 
	 * @param enc
	 *            String
	 */
	public static void setDefaultEncoding(String enc) {
		defaultEncoding = enc;
	}

	public static String getDefaultEncoding() {
		return defaultEncoding;
	}

	/**
	 * 
	 * @param enc
	 *            String
	 */
	public static void setEncoding(String enc) {
		contextEncoding = enc;
	}

	public static String getEncoding() {
		return contextEncoding;
	}

	/* Methods to map ICS logging levels to java logging levels */
	public static Level icsToJavaLLevel(int icslevel) {
		// Out-of-range input is clamped rather than rejected: -3 becomes 0 and gives OFF, 9
		// becomes 5 and gives ALL, and 3 gives FINE.
		Level javaLevel = Level.ALL; // default
		if ((icslevel < 0) || (icslevel > 5)) {
			if (icslevel < 0)
				icslevel = 0;
			else
				icslevel = 5;
		}
		switch (icslevel) {
			case 0 :
				javaLevel = Level.OFF;
				break;
			case 1 :
				javaLevel = Level.WARNING;
				break;
			case 2 :
				javaLevel = Level.CONFIG;
				break;
			case 3 :
				javaLevel = Level.FINE;
				break;
			case 4 :
				javaLevel = Level.FINEST;
				break;
			case 5 :
				javaLevel = Level.ALL;
				break;
			default :
				break;
		}
		return javaLevel;
	}

	/**
	 * utility method to convert a Java logging level to the corresponding
	 * ICS trace level (0 to 5).
	 */
	public static int javaLevelToICS(Level javaLogLevel) {
		// A null javaLogLevel throws NullPointerException at the intValue call below.
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.entering(CLASSNAME, "javaLevelToICS", javaLogLevel);
		}
		
		int icsLevel = 0;
		int lLevelIntVal = javaLogLevel.intValue();
		// Levels are matched by integer value, so any Level with the same value as one listed maps
		// the same way, and the first matching branch wins. FINER gives 4, and a custom level
		// whose value matches none of these gives 0. Each result of icsToJavaLLevel for 0 to 5
		// maps back to the same number here.
		if (lLevelIntVal == LEVEL_OFF) {
			icsLevel = 0;
		} else if (lLevelIntVal == LEVEL_FATAL ||
				lLevelIntVal == LEVEL_SEVERE ||
				lLevelIntVal == LEVEL_WARNING) {
			icsLevel = 1;
		} else if (lLevelIntVal == LEVEL_AUDIT ||
				lLevelIntVal == LEVEL_INFO ||
				lLevelIntVal == LEVEL_CONFIG) {
			icsLevel = 2;
		} else if (lLevelIntVal == LEVEL_DETAIL ||
				lLevelIntVal == LEVEL_FINE) {
			icsLevel = 3;
		} else if (lLevelIntVal == LEVEL_FINER ||
				lLevelIntVal == LEVEL_FINEST) {
			icsLevel = 4;
		} else if (lLevelIntVal == LEVEL_ALL) {
			icsLevel = 5;		
		} else {
			// unknown levels map to off
			icsLevel = 0;
		}
		
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.exiting(CLASSNAME, "javaLevelToICS", Integer.valueOf(icsLevel));
		}
		
		return icsLevel;
	}

}
