package JalvoDor;

import Collaboration.BusObj;

import PrineVel.BusinessObject;
import PrineVel.BusinessObjectInterface;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxObjectContainer;
import PrineVel.CxObjectContainerInterface;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.IllegalLocaleException;
import PrineVel.Exceptions.SetDefaultFailedException;
import PrineVel.HAPILogger;

import com.valredor.DataHandlers.DataHandler;
import com.valredor.DataHandlers.DataHandlerLogger;
import com.ibm.wbiserver.migration.ics.utils.HAPILevel;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.connector.runtime.DataBindingException;
import commonj.sdo.DataObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utility methods for logging, business object creation and conversion between SDOs and
 * strings, byte arrays or streams through data handlers.
 */
public class JavaConnectorUtil {

    public static final String COPYRIGHT = "Copyright Example Corp 2004, 2010.";

    public static final String CLASSNAME = JavaConnectorUtil.class.getName();


    public static final int CONNECTOR_MESSAGE_FILE = 0;
    public static final int INFRASTRUCTURE_MESSAGE_FILE = 1;


    public static final int XRD_WARNING = 4;
    public static final int XRD_TRACE = 1;
    public static final int XRD_INFO = 2;
    public static final int XRD_ERROR = 6;
    public static final int XRD_FATAL = 8;
    
    public static final int LEVEL0 = 0;
    public static final int LEVEL1 = 1;
    public static final int LEVEL2 = 2;
    public static final int LEVEL3 = 3;
    public static final int LEVEL4 = 4;
    public static final int LEVEL5 = 5; 
    
    /**
     * This is the value that getIgnoreValue returns.
     */
    public static final String NULL_VALUE = null;
    public static final String BLANK_VALUE = "";

    /**
     * This mirrors the last level applied through setLevel and is used as the threshold in
     * isEnabled.
     */
    public static int sysLogLevel = LEVEL0;
    public static DataHandlerLogger logger = new DataHandlerLogger();
    
    /**
     * Log the specified message string indicating the severity; translate from XRD level to JDK
     * Level for logging.
     * 
     * Note: NO FFDC support.  There's no exception. 
     */
    public final static void logMsg(String msg, int severity) {
        // Severity is an XRD/ICS level and is mapped to a JDK Level before logging.
        Level level = switch (severity) {
            case XRD_FATAL -> HAPILevel.FATAL;
            case XRD_ERROR -> Level.SEVERE;
            case XRD_WARNING -> Level.WARNING;
            case XRD_TRACE -> Level.FINE;
            default -> Level.INFO;
        };
        HAPILogger.LOGGER.log(level, msg);
    }
    /**
     * Messages without a severity are always logged at INFO.
     */
    public final static void logMsg(String msg) {
        HAPILogger.LOGGER.log(Level.INFO, msg);
    }

    /**
     * Log the specified message string at the JDK level that corresponds to the specified XRD trace level.
     * 
     * Note: NO FFDC support.  There's no exception. 
     */
    public final static void traceWrite(int traceLevel, String msg) {
        HAPILogger.LOGGER.log(CxContext.icsToJavaLLevel(traceLevel), msg);
        
    }

    /**
     * Check to see if tracing is enabled for the specified trace level and if so generate the message
     * and return its formatted string.  If the specified trace level is not enabled just return an empty
     * string.  This is a convenience method that avoids generating a message object and formatting the
     * message string when the particular message is not needed for tracing.  Otherwise, the method functions
     * the same as the generateMsg() method with five arguments.
     * 
     * @param traceLevel The trace level for the outputted message.
     * @param msgID The exception message id, used to lookup message-specific information in the message catalog.
     * @param msgType The type of the exception message.
     * @param isGlobal Not used by this implementation.
     * @param argCount Not used by this implementation.
     * @param msgParams The actual arguments substituted into the exception message.
     * 
     * @return The formatted string representation of the message.  If the specified trace level is not enabled
     * 			this method will return an empty string to minimize impact on performance.
     */
    public final static String generateMsg(int traceLevel, int msgID, int msgType, int isGlobal, int argCount, Vector msgParams) {
        String fmtdMsg = "";
        // The check comes before formatting so that nothing is looked up or formatted for a
        // disabled level; a disabled level yields "" rather than null.
        boolean enabled = isTraceEnabled(traceLevel);
        if(enabled) {
            // isGlobal and argCount are passed through, but the overload below does not forward
            // them to the message catalog.
            fmtdMsg = generateMsg(msgID, msgType, isGlobal, argCount, msgParams);
        }
        return fmtdMsg;
    }

    /** 
     * Generate an exception message object from the specified inputs and return the message string in a 
     * formatted fashion based on the requested type.  Currently, this method directly accesses the message
     * catalog and uses it to format the outputted message.
     *
     * @param msgID The exception message id, used to lookup message-specific information in the message catalog.
     * @param msgType The type of the exception message.
     * @param isGlobal Not used by this implementation.
     * @param argCount Not used by this implementation.
     * @param msgParams The actual arguments substituted into the exception message.
     * 
     * @return The formatted string representation of the message.
     */
    public final static String generateMsg(int msgID, int msgType, int isGlobal, int argCount, Vector msgParams) {
        final String METHODNAME = "generateMsg";
     
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,new Object[]{new Integer(msgID),new Integer(msgType), new Integer(isGlobal), new Integer(argCount), msgParams});
		}
        CxExceptionObject cxException = CxContext.msgs.generateMsg(msgID, msgType, msgParams);
        String fmtdMsg = cxException.getFormattedMsg(); 
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME,fmtdMsg);
		}
        
        return fmtdMsg;
    }

    /**
     * Check to see if the specified trace level is enabled in both the DataHandlerLogger and the
     * HAPI logger.
     * 
     * @param traceLevel The trace level to check for.
     * @return True if the specified trace level is enabled; false otherwise.
     */
    public final static boolean isTraceEnabled(int traceLevel) {
        // Check the CW logger levels based on the HAPI CW ICS Logger and the DataHandlerLogger.
        boolean dhLoggerIsEnabled = logger.isTraceEnabled(traceLevel);
        
        Logger currLogger = HAPILogger.LOGGER;
        Level loggerLevel = currLogger.getLevel();
        Level queryLevel = CxContext.icsToJavaLLevel(traceLevel);
        // Walk up to the nearest ancestor that has an explicit level.
        while (loggerLevel == null)
        {
        	currLogger = currLogger.getParent();
        	loggerLevel = currLogger.getLevel();
        }

        // JDK levels rise with severity, so the query is enabled when its numeric value is at or
        // above the effective threshold; for example, a FINE query (500) passes an INFO threshold
        // (800) only if 500 >= 800, so it does not.
        boolean hapiLoggerIsEnabled = queryLevel.intValue() >= loggerLevel.intValue();

        // Both loggers must agree, so raising only one of them does not turn tracing on.
        boolean loggersAreEnabled =  dhLoggerIsEnabled && hapiLoggerIsEnabled;
        
        return loggersAreEnabled;
    }

    /**
     * Get the blank value.
     * 
     * @return the blank value. 
     */
    public static String getBlankValue() {
        String retval = BLANK_VALUE;
        return retval;
    }

    /**
     * Determine if the value passed in is the blank value.
     * 
     * @param value the value being checked
     * @return true if the value passed in is the blank value; false for null.
     */
    public static boolean isBlankValue(Object value) {
        // Null is reported as not blank before delegating, so null and "" are never both treated
        // as blank here.
        if (value == null) {
            return false;
        }
        boolean retval = BusinessObject.isBlankValue(value);
        return retval;
    }

    /**
     * Get the ignore value.
     * 
     * @return the ignore value, which is the null value.
     */
    public static String getIgnoreValue() {
        // The ignore value is null, so a caller cannot tell "ignore" apart from an unset value.
        String retval = NULL_VALUE;
        return retval;
    }

    /**
     * Determine if the value passed in is the ignore value.
     * 
     * @param value the value being checked.
     * @return true is the value passed in is the ignore value.
     */
    public static boolean isIgnoreValue(Object value) {
        // Null is passed straight through to BusinessObject, unlike isBlankValue, which handles
        // null itself.
        boolean retval = BusinessObject.isIgnoreValue(value);
        return retval;
    }

    /**
     * Creates a BusinessObject with the specified name.
     * 
     * @param name The name of the BusinessObject to be created with the default encoding and locale settings.
     * @return the new newly-instantiated BusinessObject.
     * @throws BusObjSpecNameNotFoundException when the name is null or the bo definition is not found.
     * 
     * @see PrineVel.BusinessObject
     */
    public static BusinessObjectInterface createBusinessObject(String name) throws BusObjSpecNameNotFoundException {
        // A null name is rejected here with a catalog message; any other unknown name fails inside
        // the BusinessObject constructor.
        final String METHODNAME = "createBusinessObject";
        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	String nameStr = (name==null)?"Null":name;
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,nameStr);
		}
        
        if (name == null) {
            throw new BusObjSpecNameNotFoundException(
                        CxContext.msgs.generateMsg(64, 
                                                               XRD_ERROR, 
                                                               CxVersion.LATESTVERSION.toString(), "Null"));
        }
        
        BusinessObjectInterface boi = new BusinessObject(name);
        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME,boi);
		}
        
        return boi;
    }

    /**
     * Creates a BusinessObject with the specified name and locale.
     * 
     * @param name The name of the BusinessObject to be created.
     * @param loc the locale to which this BusinessObject will be assigned.
     * @return the new newly-instantiated BusinessObject.
     * @throws BusObjSpecNameNotFoundException when the name is null or the bo definition is not found.
     * 
     * @see PrineVel.BusinessObject
     */
    public static BusinessObjectInterface createBusinessObject(String name, Locale loc) throws BusObjSpecNameNotFoundException {
        final String METHODNAME = "createBusinessObject";
        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	String nameStr = (name==null)?"Null":name;
        	String locStr = (loc==null)?"Null":loc.toString();
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,new Object[]{nameStr,locStr});
		}
        
        if (name == null) {
            throw new BusObjSpecNameNotFoundException(
                        CxContext.msgs.generateMsg(64, 
                                                               XRD_ERROR, 
                                                                             CxVersion.LATESTVERSION.toString(), "Null"));
        }
        
        // A null locale is only guarded against in the trace output; it is passed on to the
        // constructor unchanged.
        BusinessObjectInterface boi = new BusinessObject(name, loc);
        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME,boi);
		}
        
        return boi;
    }

    /** 
     * Creates a BusinessObject with the specified name and the locale given as a string.
     * 
     * @param name    The name of the BusinessObject to be created.
     * @param loc the locale string to be associated with this BusinessObject.
     * @return the new newly-instantiated BusinessObject.
     * @throws BusObjSpecNameNotFoundException when the name is null or the bo definition is not found.
     * @throws IllegalLocaleException when the locale string is not valid.
     * 
     * @see PrineVel.BusinessObject
     */
    public static BusinessObjectInterface createBusinessObject(String name, String loc) throws BusObjSpecNameNotFoundException, IllegalLocaleException {
        final String METHODNAME = "createBusinessObject";
        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	String nameStr = (name==null)?"Null":name;
        	String locStr = (loc==null)?"Null":loc.toString();
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,new Object[]{nameStr,locStr});
		}
        
        if (name == null) {
            throw new BusObjSpecNameNotFoundException(
                        CxContext.msgs.generateMsg(64, 
                                                               XRD_ERROR, 
                                                                             CxVersion.LATESTVERSION.toString(), "Null"));
        }
        
        // The locale string is parsed by the BusinessObject constructor, which is where
        // IllegalLocaleException comes from.
        BusinessObjectInterface boi = new BusinessObject(name, loc);
        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME,boi);
		}
        
        return boi;
    }

    /**
     * Creates a CxObjectContainer with the specified name, backed by an empty ArrayList.
     * 
     * @param name The name of the new CxObjectContainer.
     * @return the new newly-instantiated CxObjectContainer.
     * @throws BusObjSpecNameNotFoundException when the name is null.
     * 
     * @see PrineVel.CxObjectContainer
     */
    public static CxObjectContainerInterface createContainer(String name) throws BusObjSpecNameNotFoundException{
        final String METHODNAME = "createContainer";
        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	String nameStr = (name==null)?"Null":name;
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,nameStr);
		}
        
        if (name == null) {
            throw new BusObjSpecNameNotFoundException(
                        CxContext.msgs.generateMsg(64, 
                                                               XRD_ERROR, 
                                                                             CxVersion.LATESTVERSION.toString(), "Null"));
        }
        
        // Each container gets its own new ArrayList, so containers never share a backing list.
        CxObjectContainerInterface coi = new CxObjectContainer(name, new ArrayList());

        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME,coi);
		}
        
        return coi;
    }
    
    /**
     * Initializes and validates the attributes of the specified business object, using default values.
     * 
     * @param busObj the BusinessObject to be validated.
     *  
     * @throws BusObjSpecNameNotFoundException when busObj is null.
     * @throws SetDefaultFailedException when an error occurs during attribute initialization or validation. 
     * 
     * @see PrineVel.BusinessObject
     */
    public static void initAndValidateAttributes(BusinessObjectInterface busObj) throws BusObjSpecNameNotFoundException, SetDefaultFailedException {
        final String METHODNAME = "initAndValidateAttributes";
        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,busObj);
		}
        
        if (busObj == null) {
            throw new BusObjSpecNameNotFoundException(
                        CxContext.msgs.generateMsg(64, 
                                                               XRD_ERROR, 
                                                                             CxVersion.LATESTVERSION.toString(), "Null"));
        }
        // Passing true makes attributes without values take their defaults during validation.
        boolean useDefaults = true;
        ((BusinessObject)busObj).initAndValidateAttributes(useDefaults);
        
        if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
        	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME);
		}
    }
    
    /**
     * Get the current locale from the CxContext.
     * 
     * @return A string representation of the current locale.
     */
    public static String getLocale() {
    	// This throws a NullPointerException if the context has no locale set.
    	return CxContext.getLocale().toString();
    }

    /**
     * Get the current encoding from the CxContext.
     * 
     * @return The current encoding.
     */
    public static String getEncoding() {
    	return CxContext.getEncoding();
    }
    
    public static final String getConfigProp(String propName)
	{	
		final String METHODNAME = "getConfigProp";
		String propValue = null;
		// The map is created fresh on each call and nothing is added to it, so the lookup below
		// returns null for every name.
		HashMap configProps = new HashMap();
		if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,propName);
		}
		if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,METHODNAME, "HashMap configProps is : " + configProps);
		}
		// The name ConnectorName is looked up under the key MasterName.
		if(propName.equals("ConnectorName"))
		{
			propName = "MasterName";
		}
		propValue = (String) configProps.get(propName);
		if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME,METHODNAME, "propValue is : " + propValue);
		}
		if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME,propValue);
		}
		return propValue;
	}

    /**
     * This method is used to get a string from an SDO using a DataHandler.
     * 
     * @param sdo - The DataObject
     * @param metaObjectName - The DataHandler meta object name
     * @param mimeType - The DataHandler MIME type
     * @return - The string from the SDO or null.
     * @throws DataBindingException - if anything goes amiss.
     */
    public static String getStringFromSDO(DataObject sdo, String metaObjectName, String mimeType) throws DataBindingException {
        final String METHODNAME = "getStringFromSDO";
        
		if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME, new Object [] {sdo, metaObjectName, mimeType});
		}
		try
		{
	        // get the bus obj that was passed to the app side
	        BusinessObject bus = getBOFromSDOName(sdo);
    	    DataHandler dh = getDataHandler(metaObjectName, mimeType);
		    //set up the string to return to CW
		    String returnString = dh.getStringFromBO(bus, null);
			if(HAPILogger.LOGGER.isLoggable(Level.FINER))
			{
				String msgString = "String to be returned is -----\n" + returnString;
		    	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME, msgString);
			}
		    return returnString;
        }
        catch(Exception e)
        {
			if(HAPILogger.LOGGER.isLoggable(Level.FINER))
			{
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "Exception in JavaConnectorUtil.getStringFromSDO()--------\n" + e);
			}
			// Every exception is recorded through FFDC and then wrapped, so callers see only a
			// DataBindingException with the original as its cause.
			FFDCFilter.processException(e, CLASSNAME, "585",
			        JavaConnectorUtil.class, new Object [] { sdo, metaObjectName, mimeType });
        	DataBindingException dbe = new DataBindingException(e);
        	throw dbe;
        }
        
    }
    
    /**
     * This method is used to get an SDO from a string using a DataHandler.
     *  
     * @param inputString - The string to turn into an SDO.
     * @param sdoName - The name of the business object to populate, or null to let the DataHandler decide.
     * @param metaObjectName - The DataHandler meta object name
     * @param mimeType - The DataHandler MIME type
     * @return - The SDO or null.
     * @throws DataBindingException - if anything goes amiss.
     */
    public static DataObject getSDOFromString(String inputString, String sdoName, String metaObjectName, String mimeType) throws DataBindingException {
        final String METHODNAME = "getSDOFromString";
        
        if  (HAPILogger.LOGGER.isLoggable(Level.FINER))
        {
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,new Object [] {inputString, sdoName, metaObjectName, mimeType});
        }
        
        try
        {
        	DataObject sdoToReturn = _getSDO(inputString, sdoName, metaObjectName, mimeType);
            if  (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
            	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME, sdoToReturn);
            }
            return sdoToReturn;
        }
        catch(Exception e)
        {
            if  (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
            	HAPILogger.LOGGER.logp(Level.FINER,CLASSNAME,METHODNAME, "Exception in JavaConnectorUtil.getSDOFromString()--------\n" + e);
            }
			FFDCFilter.processException(e, CLASSNAME, "630",
			        JavaConnectorUtil.class, new Object [] { inputString, sdoName, metaObjectName, mimeType });
            DataBindingException dbe = new DataBindingException(e);
            throw dbe;
        }
    }
    
    /**
     * The input may be a String, a byte array or another type that the data handler accepts; every
     * failure, including an unknown sdoName, surfaces as a DataBindingException wrapping the
     * cause.
     */
    protected static DataObject _getSDO(Object input, String sdoName, String metaObjectName, String mimeType) throws DataBindingException {
        final String METHODNAME = "getSDO";
        
        if (HAPILogger.LOGGER.isLoggable(Level.FINER))
        {
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,new Object[]{input,sdoName,metaObjectName,mimeType});
        }
        
        try
        {
        	DataHandler dh = getDataHandler(metaObjectName, mimeType);
    	    BusinessObjectInterface boi = null;
        	
            // Without a name, the data handler decides which business object to build; byte arrays
            // take the byte[] overload so they are not routed through the Object overload.
            if (sdoName == null)
            {
                if (input instanceof byte[])
                {
                    boi = dh.getBO((byte [])input, null);
                }
                else
                {
                    boi = dh.getBO(input, null);
                }
            }
            else
            {
                // With a name, an empty business object of that type is created first and the
                // handler fills it in place, so the return value of getBO is not used on this
                // branch.
                boi = JavaConnectorUtil.createBusinessObject(sdoName);

                dh.getBO(input, boi, null);
            }
            
            if  (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
           		HAPILogger.LOGGER.logp(Level.FINER,CLASSNAME,METHODNAME,"Business Object Dump -------------------------\n" + boi.dump());
            }
          
            // The cast assumes that every data handler path yields a BusinessObject; any other
            // implementation fails here and is rethrown as a DataBindingException.
            DataObject sdo = ((BusinessObject) boi).getBusinessObject();
            
            if  (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
            	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME,sdo);
            }
        	
        	return sdo;
        }
        catch(Exception e)
        {
            if  (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
            	HAPILogger.LOGGER.logp(Level.FINER,CLASSNAME,METHODNAME, "Exception in JavaConnectorUtil.getSDO()--------\n" + e);
            }
			FFDCFilter.processException(e, CLASSNAME, "704",
			        JavaConnectorUtil.class, new Object [] { input, sdoName, metaObjectName, mimeType });
            DataBindingException dbe = new DataBindingException(e);
            throw dbe;
        }
    }
    
    /**
     * Get an SDO from the input without a named business object; the DataHandler determines it.
     */
    protected static DataObject _getSDO(Object input, String metaObjectName, String mimeType) throws DataBindingException {
        final String METHODNAME = "getSDO";
        
        if (HAPILogger.LOGGER.isLoggable(Level.FINER))
        {
        	HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME,new Object[]{input, metaObjectName, mimeType});
        }
        
        try
        {
            DataObject sdoToReturn = _getSDO(input, null, metaObjectName, mimeType);
            
            if (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
            	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME,sdoToReturn);
            }
            return sdoToReturn;
        }
        catch(Exception e)
        {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
            	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "Exception in JavaConnectorUtil.getSDOFromString()--------\n" + e);
            }
			FFDCFilter.processException(e, CLASSNAME, "749",
			        JavaConnectorUtil.class, new Object [] { input, metaObjectName, mimeType });
            DataBindingException dbe = new DataBindingException(e);
            throw dbe;
        }
    }

    /**
     * This method is used to get a byte array from an SDO using a DataHandler.
     * 
     * @param sdo - The DataObject
     * @param metaObjectName - The DataHandler meta object name
     * @param mimeType - The DataHandler MIME type
     * @return - The byte array from the SDO.
     * @throws DataBindingException - if anything goes amiss.
     */
    protected static byte[] _getByteArrayFromSDO(DataObject sdo, String metaObjectName, String mimeType) throws DataBindingException {
        final String METHODNAME = "getByteArrayFromSDO";
        
		if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME, new Object [] {sdo, metaObjectName, mimeType});
		}
		
        // get the bus obj that was passed to the app side
        try
        {
        	BusinessObject bus = getBOFromSDOName(sdo);
        	DataHandler dh = getDataHandler(metaObjectName, mimeType);
        	// A null result from the handler would make the trace line below throw only when FINER
        	// is enabled; that exception would then be wrapped like any other failure.
        	byte [] returnBytes = dh.getByteArrayFromBO(bus, null);
    		if(HAPILogger.LOGGER.isLoggable(Level.FINER))
    		{
    			// toString() on a byte array prints its type and identity hash, not its contents.
    			String msgString = "bytes to be returned are -----\n" + returnBytes.toString();
    			HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME, msgString);
    		}
        	return returnBytes;
        }
        catch(Exception e)
        {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
            	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "Exception in JavaConnectorUtil.getStringFromSDO()--------\n" + e);
            }
			FFDCFilter.processException(e, CLASSNAME, "771",
			        JavaConnectorUtil.class, new Object [] { sdo, metaObjectName, mimeType });
            DataBindingException dbe = new DataBindingException(e);
            throw dbe; 
        }
    }

    /**
     * This method is used to get an inputStream from an SDO using a DataHandler.
     * 
     * @param sdo - The DataObject
     * @param metaObjectName - The DataHandler meta object name
     * @param mimeType - The DataHandler MIME type
     * @return - The stream from the SDO.
     * @throws DataBindingException - if anything goes amiss.
     */
    public static java.io.InputStream getStreamFromSDO(DataObject sdo, String metaObjectName, String mimeType) throws DataBindingException {
        final String METHODNAME = "getStreamFromSDO";
        
		if(HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME, new Object [] {sdo, metaObjectName, mimeType});
		}
		
        // get the bus obj that was passed to the app side
        try
        {
        	BusinessObject bus = getBOFromSDOName(sdo);
            DataHandler dh = getDataHandler(metaObjectName, mimeType);
            // The returned stream is handed to the caller unread, so the caller is responsible for
            // closing it.
            InputStream returnStream = dh.getStreamFromBO(bus, null);
            if (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
            	HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME, returnStream);
            }
            return returnStream;
        }
        catch(Exception e)
        {
            if (HAPILogger.LOGGER.isLoggable(Level.FINER))
            {
            	HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "Exception in JavaConnectorUtil.getStringFromSDO()--------\n" + e);
            }
			FFDCFilter.processException(e, CLASSNAME, "811",
			        JavaConnectorUtil.class, new Object[] { sdo, metaObjectName, mimeType });
            DataBindingException dbe = new DataBindingException(e); 
            throw dbe;
        }
        
        
    }
    
    private static DataHandler getDataHandler(String metaObjectName, String mimeType) throws Exception {
        final String METHODNAME = "getDataHandler";
		if (HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME, new Object[] {metaObjectName, mimeType});
		}
		
		// The meta object name is set through a static call before createHandler, so the handler
		// is built with this configuration; two threads setting different names at the same time
		// could interleave between these two calls.
		DataHandler.setConfigMOName(metaObjectName);
        // The handler is chosen only by MIME type; the other two arguments are passed as null.
        DataHandler dh = DataHandler.createHandler(null, mimeType, null);
        
		if (HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME, dh);
		}
        return dh;
    }
    
    private static BusinessObject getBOFromSDOName(DataObject sdo) throws Exception {
        final String METHODNAME = "getBOFromSDOName";

    	if (HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
    		HAPILogger.LOGGER.entering(CLASSNAME,METHODNAME, sdo);
		}
    	
        // The SDO is wrapped in a BusObj only to reach its underlying BusinessObject; the returned
        // object is the content of that wrapper.
        BusObj busObj = new BusObj(sdo);
        BusinessObject bObj = busObj.getContent();
        
        // ObjectEventId is cleared on the business object before any data handler serializes it,
        // so every SDO conversion in this class writes the object with an empty event id.
        bObj.setAttrValue("ObjectEventId", "");

		if (HAPILogger.LOGGER.isLoggable(Level.FINER))
		{
			String msgString = "Business Object Dump -------------------------\n" + bObj.dump(); 
			HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME, msgString);
		}
        return bObj;
    }
    
    /**
     * Negative input resets both loggers to level 0 and returns early, so the JDK logger level is
     * left unchanged on that path.
     */
    public static void setLevel(int cxLevel) {
        if (cxLevel < 0) {
            logger.setLevel(0);
            sysLogLevel = LEVEL0;
            return;
        }
        // Clamp to the highest supported level.
        if (cxLevel > 5) {
            cxLevel = 5;
        }
            
        logger.setLevel(cxLevel);
        sysLogLevel = cxLevel;
        // Get the PrineVel logger level to match one nearly available.
        Level newLevel = CxContext.icsToJavaLLevel(cxLevel); 
        HAPILogger.LOGGER.setLevel(newLevel);
        // The parent is set as well because isTraceEnabled falls back to ancestor levels, and
        // handlers on the parent may filter on its level.
        Logger parent = HAPILogger.LOGGER.getParent();
        if (parent != null) {
        	parent.setLevel(newLevel);
        }
    }

    
    /**
     * The JDK level is applied first, and then the converted ICS level is passed to setLevel(int),
     * which applies the level derived from that ICS value again; the final JDK level is therefore
     * the round-tripped one, not jLevel itself.
     */
    public static void setLevel(Level jLevel) {
        logger.setLevel(jLevel);
        HAPILogger.LOGGER.setLevel(jLevel);
        Logger parent = HAPILogger.LOGGER.getParent();
        if (parent != null) {
        	parent.setLevel(jLevel);
        }
        // If the conversion yields a negative value, setLevel(int) resets only the
        // DataHandlerLogger and sysLogLevel, and the JDK loggers keep jLevel.
        int cxLevel = CxContext.javaLevelToICS(jLevel);
        setLevel(cxLevel);
    }
    
    public static boolean isEnabled(int cxLevel) {
        boolean dhIsEnabled = logger.isEnabled(cxLevel);
        // This is a threshold test against the stored level, so it is true for every level up to
        // the level last set through setLevel.
        boolean hapiIsEnabled = cxLevel <= sysLogLevel;
        boolean loggersAreEnabled =  dhIsEnabled && hapiIsEnabled;
        return loggersAreEnabled;
    }
 
    public static boolean isEnabled(Level jLevel) {
        // The DataHandlerLogger is asked with the JDK level, while the second test uses the ICS
        // level converted from it.
        int cxLevel = CxContext.javaLevelToICS(jLevel);
        boolean dhIsEnabled = logger.isEnabled(jLevel);
        boolean hapiIsEnabled = cxLevel <= sysLogLevel;
        boolean loggersAreEnabled =  dhIsEnabled && hapiIsEnabled;
        return loggersAreEnabled;
    }
    
    
}
