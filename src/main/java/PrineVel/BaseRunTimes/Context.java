/*
 * Finds or builds the CxMsgFormat objects for user collaboration messages and user map messages,
 * and stores them in the uUserCollabMsgs and uUserMapMsgs fields inherited from CxContext. Both
 * loaders share a two-level cache, also inherited from CxContext. HAPI_GlOBAL_HASHMAP maps the
 * current thread's context class loader to a per-loader map, and that map's "messages" entry maps
 * a key built from the message file path to its CxMsgFormat. The static file-location fields, read
 * and written through the getters and setters, pick the resource each loader reads and the cache
 * key it uses. A setter must therefore run before the load it is meant to affect.
 */
package PrineVel.BaseRunTimes;

import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.HAPILogger;

import com.ibm.wbiserver.migration.ics.utils.ConcurrentHashMapEx;

import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.logging.Level;

public class Context extends CxContext {
	
	public static final String CLASS_NAME     = Context.class.getName();
	
	/**
	 * Resource path shared by all instances. setUserMapMessaging loads it through the context
	 * class loader and builds its cache key by dropping the last four characters, so the default
	 * yields "Msgs/en_us/UserMapMessages".
	 */
	public static String USER_MAPMESSAGE_FILE_LOC = "Msgs/en_us/UserMapMessages.txt"; 
	/**
	 * Copies the map path's value once, at class initialization. Later calls to
	 * setUSER_MAPMESSAGE_FILE_LOC leave this field unchanged, so the two paths can differ
	 * afterwards.
	 */
	public static String USER_COLLABMESSAGE_FILE_LOC = USER_MAPMESSAGE_FILE_LOC; 
	
//--------------------------------------------------------	
// GET METHODS
//--------------------------------------------------------	
	public static String getUSER_COLLABMESSAGE_FILE_LOC() {
	    final String METHODNAME = "getUSER_COLLABMESSAGE_FILE_LOC";
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.entering(Context.CLASS_NAME, "getUSER_COLLABMESSAGE_FILE_LOC");	    	
	    }
		// Returns the current path, which is the map path's default unless
		// setUSER_COLLABMESSAGE_FILE_LOC has replaced it.
		String retVal = USER_COLLABMESSAGE_FILE_LOC;
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.exiting(Context.CLASS_NAME, "getUSER_COLLABMESSAGE_FILE_LOC");	    
	    }
		return retVal;
	}

	public static String getUSER_MAPMESSAGE_FILE_LOC() {
	    final String METHODNAME = "getUSER_MAPMESSAGE_FILE_LOC";
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.entering(Context.CLASS_NAME, "getUSER_MAPMESSAGE_FILE_LOC");	    	
	    }
		String retVal = USER_MAPMESSAGE_FILE_LOC;
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.exiting(Context.CLASS_NAME, "getUSER_MAPMESSAGE_FILE_LOC", retVal);	    
	    }
		return retVal;
	}


//-------------------------------------------------------
// SET METHODS
//-------------------------------------------------------
	public static void setUSER_COLLABMESSAGE_FILE_LOC(String user_collabmessage_file_loc) {
	    final String METHODNAME = "setUSER_COLLABMESSAGE_FILE_LOC";
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.entering(Context.CLASS_NAME, "setUSER_COLLABMESSAGE_FILE_LOC", user_collabmessage_file_loc);	    	
	    }
		// The new path takes effect at the next setUserCollabMessaging call. A CxMsgFormat already
		// cached under the old path's key stays in the map and is not reloaded.
		USER_COLLABMESSAGE_FILE_LOC = user_collabmessage_file_loc;
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.exiting(Context.CLASS_NAME, "setUSER_COLLABMESSAGE_FILE_LOC");	    
	    }
	}

	public static void setUSER_MAPMESSAGE_FILE_LOC(String user_mapmessage_file_loc) {
	    final String METHODNAME = "setUSER_MAPMESSAGE_FILE_LOC";
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.entering(Context.CLASS_NAME, "setUSER_MAPMESSAGE_FILE_LOC", user_mapmessage_file_loc);	    	
	    }
		// Affects only later setUserMapMessaging calls and leaves USER_COLLABMESSAGE_FILE_LOC as
		// it is. Formats cached under the old key remain.
		USER_MAPMESSAGE_FILE_LOC = user_mapmessage_file_loc;
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.exiting(Context.CLASS_NAME, "setUSER_MAPMESSAGE_FILE_LOC");	    
	    }
	}

//-----------
// Loads the user collaboration messages into uUserCollabMsgs, caching them per class loader
	public void setUserCollabMessaging() {

	    final String METHODNAME = "setUserCollabMessaging";
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.entering(Context.CLASS_NAME, "setUserCollabMessaging");	    
	    }
	    
		String tag = "";
		ConcurrentHashMapEx currentHAPI_Class_HMap = new ConcurrentHashMapEx(10);
		ConcurrentHashMapEx currentMsgFormatHMap = new ConcurrentHashMapEx(10);
		ClassLoader classLoader = null;

		// The context class loader is fetched inside doPrivileged, so the call runs with this
		// code's own permissions when a security manager is present. It is the key into
		// HAPI_GlOBAL_HASHMAP, so each loader keeps its own caches.
		classLoader = (ClassLoader) AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				return Thread.currentThread().getContextClassLoader();
			}
		});    	
		
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "classLoader is " + classLoader); 
	    }
		
		currentHAPI_Class_HMap = (ConcurrentHashMapEx) HAPI_GlOBAL_HASHMAP.get(classLoader);
		
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "currentHAPI_Class_HMap is " + currentHAPI_Class_HMap);
	    }
		
		// First use for this class loader: an empty per-loader map is registered in
		// HAPI_GlOBAL_HASHMAP before CxContext.initMessaging is called. initMessaging runs only on
		// this path, never on later calls from the same loader.
		if (null == currentHAPI_Class_HMap) {
			currentHAPI_Class_HMap = new ConcurrentHashMapEx(10);
			HAPI_GlOBAL_HASHMAP.put(classLoader, currentHAPI_Class_HMap);

		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "Printing out the classLoader and HAPI Class HashMap in case there is trouble in CxContext.initMessaging: "); 
				  HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "CxContext.class.getClassLoader() is " + CxContext.class.getClassLoader());
				  HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "currentHAPI_Class_HMap is " + currentHAPI_Class_HMap);
		    }

			CxContext.initMessaging();
		}
		
		currentMsgFormatHMap = (ConcurrentHashMapEx) currentHAPI_Class_HMap.get("messages");

	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "currentMsgFormatHMap is " + currentMsgFormatHMap);
	    }
		
		
		// The "messages" map is created on demand, so the lookup and store below always have a map
		// to use.
		if (null == currentMsgFormatHMap) {
			currentMsgFormatHMap = new ConcurrentHashMapEx(10);
			currentHAPI_Class_HMap.put("messages", currentMsgFormatHMap);
		}
		
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "USER_COLLABMESSAGE_FILE_LOC is " + USER_COLLABMESSAGE_FILE_LOC);	    	
	    }
		
		
	    // The cache key is the path minus its last 11 characters. The default path has 30
	    // characters, so substring(0, 19) gives "Msgs/en_us/UserMapM" and the key is
	    // "uUserCollabMsgsMsgs/en_us/UserMapM". A path shorter than 11 characters makes substring
	    // throw StringIndexOutOfBoundsException.
	    int len = USER_COLLABMESSAGE_FILE_LOC.length() - 11;
	    String collabName = USER_COLLABMESSAGE_FILE_LOC.substring(0, len);
	    String collab_uUserCollabMsgKey = "uUserCollabMsgs" + collabName;
	    
		uUserCollabMsgs = (CxMsgFormat) currentMsgFormatHMap.get(collab_uUserCollabMsgKey); 
		
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "this.uUserCollabMsgs is " + uUserCollabMsgs);
	    }
		
		// Cache miss: the format is built once per key and loader, and later calls reuse it.
		if (null == uUserCollabMsgs) {

		    URL st3 = (URL) AccessController.doPrivileged(new PrivilegedAction() {
		    	public Object run() {
		    		return Thread.currentThread().getContextClassLoader().getResource(USER_COLLABMESSAGE_FILE_LOC);
		    	}
		    });

		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "value of URL st3 is " + st3);
		    }
		    
		    // If the configured resource is not found, a fixed fallback resource is tried. If that
		    // is missing too, st3 stays null and st3.toString() below throws NullPointerException.
		    if (st3 == null) {
			    st3 = (URL) AccessController.doPrivileged(new PrivilegedAction() {
			    	public Object run() {
			    		return Thread.currentThread().getContextClassLoader().getResource("Msgs/en_us/useragentmessages.txt");
			    	}
			    });		    	
		    }
		    
		    String jarPathName = st3.toString();
		    
		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "jarPathName is " + jarPathName);
		    }
		    
			// The resource URL's string form, an empty tag and the inherited localeName build the
			// format. It is then cached under the key, so later calls skip the resource lookup.
			uUserCollabMsgs = new CxMsgFormat(jarPathName, tag, localeName);				
			
			currentMsgFormatHMap.put(collab_uUserCollabMsgKey, uUserCollabMsgs);

		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "value of URL st3 is " + st3);
		    }
	   }
	    
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserCollabMessaging", "value of this.uUserCollabMsgs is " + uUserCollabMsgs);
		      HAPILogger.LOGGER.exiting(Context.CLASS_NAME, "setUserCollabMessaging");
	    }
	}
//--------- Loads the user map messages into uUserMapMsgs, caching them per class loader
	public void setUserMapMessaging() {
		
	    final String METHODNAME = "setUserMapMessaging";
	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
	      HAPILogger.LOGGER.entering(Context.CLASS_NAME, "setUserMapMessaging");	    
	    }
		
		String tag = "";
		ConcurrentHashMapEx currentHAPI_Class_HMap = new ConcurrentHashMapEx(10);
		ConcurrentHashMapEx currentMsgFormatHMap = new ConcurrentHashMapEx(10);
		ClassLoader classLoader = null;
		
		// Same two-level lookup as setUserCollabMessaging, keyed by this thread's context class
		// loader.
		classLoader = (ClassLoader) AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				return Thread.currentThread().getContextClassLoader();
			}
		});    	

		currentHAPI_Class_HMap = (ConcurrentHashMapEx) HAPI_GlOBAL_HASHMAP.get(classLoader);
		
		// As in setUserCollabMessaging, initMessaging runs only when this loader has no map yet.
		// Whichever of the two methods runs first for a loader triggers it.
		if (null == currentHAPI_Class_HMap) {
			currentHAPI_Class_HMap = new ConcurrentHashMapEx(10);
			HAPI_GlOBAL_HASHMAP.put(classLoader, currentHAPI_Class_HMap);

		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserMapMessaging", "Printing out the classLoader and HAPI Class HashMap in case there is trouble in CxContext.initMessaging: "); 
				  HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserMapMessaging", "CxContext.class.getClassLoader() is " + CxContext.class.getClassLoader());
				  HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserMapMessaging", "currentHAPI_Class_HMap is " + currentHAPI_Class_HMap);
		    }

			CxContext.initMessaging();
		}
		
		currentMsgFormatHMap = (ConcurrentHashMapEx) currentHAPI_Class_HMap.get("messages");

		if (null == currentMsgFormatHMap) {
			currentMsgFormatHMap = new ConcurrentHashMapEx(10);
			currentHAPI_Class_HMap.put("messages", currentMsgFormatHMap);
		}
		
	    // The key uses the path minus its last four characters, which is the ".txt" suffix for the
	    // default path. 30 − 4 = 26 gives "Msgs/en_us/UserMapMessages", so the key is
	    // "uUserMapMsgsMsgs/en_us/UserMapMessages". Its prefix differs from the collaboration key,
	    // so the two formats are cached separately even when both paths are equal.
	    int len = USER_MAPMESSAGE_FILE_LOC.length() - 4;
	    String mapName = USER_MAPMESSAGE_FILE_LOC.substring(0, len);
	    String map_uUserMapMsgKey = "uUserMapMsgs" + mapName;
	    
		uUserMapMsgs = (CxMsgFormat) currentMsgFormatHMap.get(map_uUserMapMsgKey);
		
		if (null == uUserMapMsgs) {
		
		    URL st3 = (URL) AccessController.doPrivileged(new PrivilegedAction() {
		    	public Object run() {
		    		return Thread.currentThread().getContextClassLoader().getResource(USER_MAPMESSAGE_FILE_LOC);
		    	}
		    });		

		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserMapMessaging", "value of URL st3 is " + st3);
		    }
		    
		    // Same fallback as the collaboration loader. A null URL after both lookups makes
		    // st3.toString() throw NullPointerException.
		    if (st3 == null) {
			    st3 = (URL) AccessController.doPrivileged(new PrivilegedAction() {
			    	public Object run() {
			    		return Thread.currentThread().getContextClassLoader().getResource("Msgs/en_us/useragentmessages.txt");
			    	}
			    });		    	
		    }
		    
		    String jarPathName = st3.toString();
			uUserMapMsgs = new CxMsgFormat(jarPathName, tag, localeName);	
			
			currentMsgFormatHMap.put(map_uUserMapMsgKey, uUserMapMsgs);						

		    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserMapMessaging", "value of URL st3 is " + st3);
		    }
	   }

	    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
		      HAPILogger.LOGGER.logp(Level.FINER, CLASS_NAME, "setUserMapMessaging", "value of this.uUserMapMsgs is " + uUserMapMsgs);
		      HAPILogger.LOGGER.exiting(Context.CLASS_NAME, "setUserMapMessaging");
	    }
	}
//----------
}
