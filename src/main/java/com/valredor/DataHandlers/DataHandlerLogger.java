package com.valredor.DataHandlers;

import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.HAPILogger;

import com.ibm.wbiserver.migration.ics.utils.ConcurrentHashMapEx;

import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DataHandlerLogger provides a common logging interface to all data level handlers who want to
 * log messages.  There are two types of message logging support provided. The HAPI logger support is
 * basically the same as what is used for the generic HAPI toolkit logging.  The other message logging
 * support is the CWI messaging support.
 */
public class DataHandlerLogger {

	public static final String COPYRIGHT = 
		"Copyright IBM Corporation 2004, 2010.";
	
    /**
     * The class that uses this log
     */
    public static final String CLASSNAME = DataHandlerLogger.class.getName();

    /** The CWI message file naming convention */
    public static final String MESSAGEFILE_SUFFIX = "_Messages.txt";
                
    /* THIS FIELD IS FOR INTERNAL USE ONLY */
    private static final String LOG_MESSAGE_METHOD = "logMessage";
    

    /** Refers to the association with the DataHandler (if any) this logger is used with */
    protected DataHandler dataHandler = null;
    
    /** Refers to the HAPI logger */
    protected Logger dataHandlerLogger = null;
    
    /** Refers to the DataHandler class specific messages.  If no message file is found for the
     * data handler, then this field will be null (and we will fall back to ICS messages) */
    protected CxMsgFormat dataHandlerMsg = null;
    
    /** Refers to the ICS connector framework messages */
    protected CxMsgFormat icsMsg = null;
    
    /** String used for the message prefixing. It refers to data handler ID - used so you can know which Data Handler
     * logged a particular message */
    private String rtEntityName = "DataHandler: ";

    /** The system log level configured by the user */
    protected int sysLogLevel = 0; //by default, a logger is "disabled"
    
    /** Used for the message prefixing. It is the data handler ID currently */
    protected String msgPrefix = null;

    /**
     * This constructor initializes the DataHandler specific message resources.
     * This version takes a data handler that the logger will be used for.
     * @param dh The DataHandler that the logger will be used for
     */
    public DataHandlerLogger(DataHandler dh)
    {
        // initialize the variables
        dataHandler = dh;
        
        // configre the logger
        configure();
    }
 
    /**
     * This constructor does not initialize DataHandler specific message resources,
     * as no DataHandler is associated with the logger.
     */
    public DataHandlerLogger()
    {
        // configre the logger
        configure();
    }

    /**
     * This method configures the internal state of the logger.
     */
    protected void configure()
    {
    	// configure it
    	
        final String METHODNAME = "configure";
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME);
        }
        // get the class who wishes to use this logger
        /*         
          If the dataHandler field is not null then we know we can
          handle this next logic    
         */
        if (dataHandler != null)
        {
            // The class name is appended to the "DataHandler: " prefix, so configure() must run
            // only once per instance or the name would be appended twice.
            Class dhClass = dataHandler.getClass();
            rtEntityName += dhClass.getName();
        }
        else {
        	// Without a DataHandler the entity name is just this class's name, with no
        	// "DataHandler: " prefix.
        	rtEntityName = CLASSNAME;
        }
        
        // Example: a handler class a.b.X gives the prefix "DataHandler: a.b.X: ".
        msgPrefix = rtEntityName + ": ";
        
        // Setup the system logger (HAPI)
        dataHandlerLogger = HAPILogger.LOGGER;

        //Setup the CWI messaging
        ConcurrentHashMapEx currentHAPI_Class_HMap = null;
        ConcurrentHashMapEx   currentMsgFormatHMap = null;
        
        /* To get classLoader for a particular dataHandler */
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        
        /* see if we have a hashmap associated with this dataHandler's hapi classloader.*/
        currentHAPI_Class_HMap = (ConcurrentHashMapEx) CxContext.HAPI_GlOBAL_HASHMAP.get(classLoader);
        // The global map is keyed by the context class loader, so handlers loaded by different
        // loaders keep separate message caches.
        if (null == currentHAPI_Class_HMap) {
        	/*
             * We want to create our Hashmap and the messages class.
             * creating and added the messages class via our CxContext.initMessaging() call
             */
        	currentHAPI_Class_HMap = new ConcurrentHashMapEx(10);
        	CxContext.HAPI_GlOBAL_HASHMAP.put(classLoader, currentHAPI_Class_HMap);
        	        	
        	if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        		HAPILogger.LOGGER.logp(Level.FINER,CLASSNAME,METHODNAME,"Printing out the classLoader and HAPI Class HashMap in case there is trouble in CxContext.initMessaging: ");
        		HAPILogger.LOGGER.logp(Level.FINER,CLASSNAME,METHODNAME,"CxContext.class.getClassLoader() is " +  CxContext.class.getClassLoader());
            	HAPILogger.LOGGER.logp(Level.FINER,CLASSNAME,METHODNAME,"currentHAPI_Class_HMap is " + currentHAPI_Class_HMap);
        	}
        	
        	// Messaging is initialised only when a class loader is seen for the first time. Later
        	// loggers under the same loader reuse the same map.
        	CxContext.initMessaging();
        
        	
        }
        	//see if we have a reference for the cxmessages object
			currentMsgFormatHMap =  (ConcurrentHashMapEx) currentHAPI_Class_HMap.get("messages");
			// The "messages" entry holds one CxMsgFormat per entity name and is created on demand.
			if (null == currentMsgFormatHMap) {
				currentMsgFormatHMap = new ConcurrentHashMapEx(10);//each MsgFormat object will be stored in here
				currentHAPI_Class_HMap.put("messages",currentMsgFormatHMap);				
			}
		
		/*
		 * if we don't have a messages(CxMsgFormat) object then
		 * 1st check our classLoader hashmap for it and use it if its there
		 * if not, then create a new one and add it to our hashmap, then use it
		 */
        {
        	// The key includes the entity name, so each DataHandler class shares one CxMsgFormat
        	// across all of its logger instances.
        	String dh_dataHandlerMsgKey = "dataHandlerMsgs" + rtEntityName;
            dataHandlerMsg = (CxMsgFormat) currentMsgFormatHMap.get(dh_dataHandlerMsgKey);
            if (null == dataHandlerMsg) {
            final String tag = msgPrefix;
            // This is null when there is no DataHandler, which leaves dataHandlerMsg null so that
            // only ICS messages are used.
            final String msgFilePath = getMessageFilePath();
            if (msgFilePath != null)
            {
                // check for the resource using context classloader
                URL resourceUrl = (URL) AccessController.doPrivileged(
                        new PrivilegedAction() {
                            public Object run() {
                            	// The lookup runs inside doPrivileged so that a caller with fewer
                            	// permissions can still read the resource.
                            	return Thread.currentThread().getContextClassLoader().getResource(msgFilePath);
                            }
                                        
                        });
                
                // check to see if the message resource could be opened
                if (resourceUrl != null)
                {
                	  // The resource URL string is passed to CxMsgFormat as the message file
                	  // location. A missing file caches nothing, so the lookup is retried by the
                	  // next logger.
                	  String jarPathName = resourceUrl.toString();
                    
                      // construct the path for the CWI messages
                      dataHandlerMsg = new CxMsgFormat(jarPathName, tag,
                                                 CxContext.localeName);
                      //save for future use by each handler - but only if a message object was created
                      currentMsgFormatHMap.put(dh_dataHandlerMsgKey, dataHandlerMsg);
                      
                }
                                
            } // dataHandlerMsg wasn't found as part the classloader's list
       	} //dataHandlerMsg was not created (msgFilePath was not found).		   
     } //we have a unique CxMsgFormat object for the this dataHandler
        
        //initialize the ICS messages if they were created.
        icsMsg = CxContext.msgs;
        
        // did ics create a CxMsgFormat object???
        if (false == icsMsg.wasMsgsIndexCreated()) {
            //didn't create a messages file, so don't use this variable.
            icsMsg = null;
        }
  
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
        	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME);
        }
	    
    }
    
    /**
     * Builds the resource path of the message file of the associated DataHandler,
     * derived from its class name.
     * @return The message file resource path, or null if no DataHandler is associated
     */
    protected String getMessageFilePath()
    {
        // Without a DataHandler there is no per-handler message file.
        if (dataHandler == null)
          return null;
        else
        {
          Class dhClass = dataHandler.getClass();
          String dhClassName = dhClass.getName();
          // Example: class a.b.X maps to the resource path "a/b/X_Messages.txt".
          String dhClassURL = dhClassName.replace('.', '/');
          String dhMessageFilePath = dhClassURL + MESSAGEFILE_SUFFIX;
          return dhMessageFilePath;
        }
    }
    
    /**
     * Returns the class name used as the log source.
     * @return The DataHandler class name, or this class's name if no DataHandler is associated
     */
    private String getSourceClassName()
    {
        return (dataHandler != null) ? dataHandler.getClass().getName() : CLASSNAME;
    }
    
    /**
     * Logs the message specified by messageNum in the resource bundle for the DataHandler. 
     * It does not provide the sending method name to the logger.
     * Parameter substitution is not availiable with this call.
     * @param messageNum The message number to log
     * @param level The level of the message
     */
    public final void logMessage(int messageNum, int level)
    {
    	// LOG_MESSAGE_METHOD stands in as the sending method name when the caller does not supply
    	// one.
    	logMessage(messageNum, level, LOG_MESSAGE_METHOD);
    }
    

    /**
     * Logs the message specified by messageNum in the resource bundle for the DataHandler. 
     * It does not provide the sending method name to the logger.
     * @param messageNum The message number to log
     * @param level The level of the message
     * @param params The parameters to substitute into the message
     */
    public final void logMessage(int messageNum, int level, Object[] params)
    {
    	logMessage(messageNum, level, params, LOG_MESSAGE_METHOD);
    }
    
    /**
     * Logs the specified message. 
     * It does not provide the sending method name to the logger.
     * @param message The message to log
     * @param level The level of the message
     */
    public final void logMessage(String message, int level)
    {
    	logMessage(message, level, LOG_MESSAGE_METHOD);
    }

    /**
     * Logs the message specified by messageNum in the resource bundle for the DataHandler. 
     * If the message is found in neither the DataHandler nor the ICS messages, a generic
     * message with the message number is logged.
     * This version provides a sendingMethod of the name of the method where this
     * message is being generated.
     * 
     * @param messageNum The message number to log
     * @param level The level of the message
     * @param params The parameters to substitute into the message
     * @param sendingMethod The string name of where this message is from
     */
    public final void logMessage(int messageNum, int level, Object[] params, String sendingMethod)
    {
        String msgText = msgPrefix;
     
        // the passed in message args are delivered as an Object array, but the message format
        // expects an arraylist.  So lets add passed in parameters to this list
        final int numParams = params.length;
        // CxMsgFormat takes a list rather than an array, so the params are copied into one. A null
        // params array throws here.
        final ArrayList parameters = new ArrayList(numParams);  // set the size up front
         
        for (int i = 0; i < numParams; i++)
        {
            parameters.add(params[i]);
        }
        
        // first we try to get the message from the DataHandler resources
        if (dataHandlerMsg != null && 
           dataHandlerMsg.msgExists(messageNum))
        {
            // format the final message text, and log it
            msgText += dataHandlerMsg.getMsg(messageNum, parameters);
        	// The log source class is taken from dataHandler, so this path requires a logger that
        	// was built with a DataHandler.
        	dataHandlerLogger.logp(CxContext.icsToJavaLLevel(level), dataHandler.getClass().getName(), sendingMethod,dataHandlerMsg.generateMsg(messageNum,msgText,level).getMsg());

        }
         else  // no luck, see if we can get from the ICS messages
        {
            if (icsMsg != null &&
                icsMsg.msgExists(messageNum))
            {
            	// format the final message text, and log it
            	msgText += icsMsg.getMsg(messageNum, parameters); 
            	dataHandlerLogger.logp(CxContext.icsToJavaLLevel(level), getSourceClassName(), sendingMethod,icsMsg.generateMsg(messageNum,msgText,level).getMsg());
            }
            else  // hmmm, didn't find it in the DataHandler or ICS messages!
            {
            	// write the message out to the system logger as the message doesn't exist in the cwi messaging
            	parameters.clear(); // we don't need these anymore!
            	parameters.add(new Integer(messageNum));
            	// Message 999999 is the generic "not found" text, and the unknown number is its
            	// only parameter. Without ICS messages the bare number is logged.
            	dataHandlerLogger.logp(CxContext.icsToJavaLLevel(level), getSourceClassName(), sendingMethod,(msgPrefix + (icsMsg != null ? icsMsg.getMsg(CxMsgFormat.MSG_NOT_FOUND,parameters) : String.valueOf(messageNum))));

            }
            
        }
    
    }
    
   
    /**
     * Logs the message specified by messageNum in the resource bundle for the DataHandler. 
     * If the message is found in neither the DataHandler nor the ICS messages, a generic
     * message with the message number is logged.
     * This version provides a sendingMethod of the name of the method where this
     * message is being generated.
     * 
     * @param messageNum The message number to log
     * @param level The level of the message
     * @param sendingMethod The string name of where this message is from
     */
    public final void logMessage(int messageNum, int level, String sendingMethod)
    {
        String msgText = msgPrefix;
        
        // first we try to get the message from the DataHandler resources
        if (dataHandlerMsg != null && dataHandlerMsg.msgExists(messageNum))
        {
            // format the final message text, and log it
            msgText += dataHandlerMsg.getMsg(messageNum, null);
            // The prefix is prepended here as well as being part of msgText.
            dataHandlerLogger.logp(CxContext.icsToJavaLLevel(level), dataHandler.getClass().getName(), sendingMethod,(msgPrefix + dataHandlerMsg.generateMsg(msgPrefix,msgText,level).getMsg()));
        }
        else  // no luck, see if we can get from the ICS messages
        {
            if (icsMsg != null && icsMsg.msgExists(messageNum))
            {
                // format the final message text, and log it
                msgText += icsMsg.getMsg(messageNum, null);
                dataHandlerLogger.logp(CxContext.icsToJavaLLevel(level), getSourceClassName(), sendingMethod,(msgPrefix + icsMsg.generateMsg(msgPrefix,msgText,level).getMsg()));
            }
            else  // hmmm, didn't find it in the DataHandler or ICS messages!
            {
                // format the message text, and log it
                final ArrayList params = new ArrayList();
                params.add(new Integer(messageNum));
                // Without ICS messages the bare number is logged.
                dataHandlerLogger.logp(CxContext.icsToJavaLLevel(level), getSourceClassName(), sendingMethod,(msgPrefix + (icsMsg != null ? icsMsg.getMsg(CxMsgFormat.MSG_NOT_FOUND,params) : String.valueOf(messageNum))));
            }
            
        }
        
    }


    /**
     * Message is logged to the HAPI logger based on the sendingMethod.
     * It provides the name of the method that sent this log message.
     * Nothing is logged if neither DataHandler nor ICS messages are available.
     * 
     * @param message The message string to be logged
     * @param level  The level from that message which is dumped to the HAPI logger.     
     * @param sendingMethod String name of the method where this is called from.
     */
    protected final void logMessage(String message, int level, String sendingMethod)
    {
    	// check to see if the DataHandler resources has been initialized
        if (dataHandlerMsg != null)
        {
            // Any message is accepted here, so no msgExists check is made. A logger with neither
            // catalogue drops the message silently.
            dataHandlerLogger.logp(CxContext.icsToJavaLLevel(level), dataHandler.getClass().getName(), sendingMethod,(msgPrefix + dataHandlerMsg.generateMsg(msgPrefix,message,level).getMsg()));
        }
        else  // no luck, see if we can get from the ICS messages
        {
            if (icsMsg != null)
            {
                // format the final message text, and log it
                dataHandlerLogger.logp(CxContext.icsToJavaLLevel(level), getSourceClassName(), sendingMethod,(msgPrefix + icsMsg.generateMsg(msgPrefix,message,level).getMsg()));
            }
            
        }
    	
    }
   
    

    /**
     * Returns true if the specified trace level is supported by the logger
     * @param traceLevel The trace level to test (levels are 0 (off), 1 (error), 2 (warn), 3 (info), 4 (verbose), 5 (debug))
     * @return boolean True if the specified trace level is supported by the logger
     */
    public final boolean isTraceEnabled(int traceLevel)
    {
        // check to see if the DataHandler logging level as specified by 'level' is enabled
        final int dhLogTraceLevel = sysLogLevel;
        // This is a threshold test, so a higher configured level enables all lower levels. Level 0
        // enables only 0.
        final boolean result = (dhLogTraceLevel >= traceLevel);
        
        return result;
    }

    /**
     * Set the cwiMessaging log level, limited to the range 0 to 5.
     * @param cxLevel The ICS trace level
     */
    public void setLevel(int cxLevel) {
    	
    	// Out-of-range values are clamped to 0..5, so -3 becomes 0 and 9 becomes 5.
    	if (cxLevel < 0) {
    		sysLogLevel = 0;
    	} 
    	else if (cxLevel > 5) {
    		sysLogLevel = 5;
    	}
    	else {
    		sysLogLevel = cxLevel;
    	}
     }
    
    /**
     * To set this object's logging level, the java level is translated
     * to the cxLevel number.
     * @param jLevel The java logging level
     */
    public void setLevel(Level jLevel) {
    	// The java level goes through the same clamping as the ICS integer level.
    	int cxLevel = CxContext.javaLevelToICS(jLevel);
    	setLevel(cxLevel);
    }
    
    /**
     * Returns whether the cxLevel number is at most the cxMessaging log level.
     * @param cxLevel The ICS trace level
     * @return true if the level is at most the configured level
     */
    public boolean isEnabled(int cxLevel) {
    	
    	// This is a threshold test, like the one in isTraceEnabled.
    	boolean result = (cxLevel <= sysLogLevel);
    	return result;
    }
    
    /**
     * The java level is translated to the cxLevel number, which is then
     * compared to the cxMessaging log level.
     * @param jLevel The java logging level
     * @return true if the translated level is at most the configured level
     */
    public boolean isEnabled(Level jLevel) {
      	int cxLevel = CxContext.javaLevelToICS(jLevel);
    	// This is a threshold test after translation, so every level up to the configured one is
    	// enabled.
    	boolean result = (cxLevel <= sysLogLevel);
    	return result;
    }  
    
 
}
