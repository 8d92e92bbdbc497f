/*
 * Static helpers for the business graph data bindings: they load a JMS text message body into an
 * SDO DataObject through BOBGConverter.loadBO, write a DataObject back out as XML through saveBO,
 * and derive the business object name from the DataObject's type. The class keeps no state apart
 * from its logger, and the static initializer sets BOBGConverter's logger when the class loads.
 * Conversion failures are sent to FFDC, logged at SEVERE and rethrown as
 * WBIAdapterRuntimeException.
 */
package com.ibm.wbiserverspi.wbia.runtime;

import com.ibm.wbiserverspi.migration.BOBGConverter;
import com.ibm.wbiserverspi.migration.exceptions.BOConversionException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.wbia.runtime.NLS;
import com.ibm.wsspi.wbia.runtime.WBIAdapterRuntimeException;
import com.ibm.wsspi.wbia.runtime.WBIAdapterSDODataBindingHelper;

import commonj.sdo.DataObject;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

public abstract class WBIAdapterBGDataBindingHelper {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    private static final String CLASS_NAME = WBIAdapterBGDataBindingHelper.class.getName();
    
    private static final String LOGGER_NAME = CLASS_NAME;
    /**
     * Public and non-final, so other code can replace it; the SEVERE messages below are keys
     * looked up in this PII message bundle.
     */
    public static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wsspi.wbia.runtime.WBIAdapterPIIMessages"); 
    
    static {
    	// Runs once at class load; the sync helper assigns the same logger name and bundle, so
    	// load order does not change the result.
    	BOBGConverter.logger = Logger.getLogger(WBIAdapterSDODataBindingHelper.class.getName(), "com.ibm.wsspi.wbia.runtime.WBIAdapterPIIMessages");
    }

	public static String getBusinessObjectName(DataObject dataObject) {
		
		final String METHOD_NAME = "getBusinessObjectName";
		
		// Example: a type named CustomerBG yields Customer; a type name shorter than two
		// characters makes the substring call throw StringIndexOutOfBoundsException.
		String name = dataObject.getType().getName();
        
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "DataObject Type name = {0}", name);
        
        // The business object name is the type name without its last two characters
        name = name.substring(0, name.length() - 2);
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "Business Object name = {0}", name);
        
        return name;

	}

	
    /**
     * Converts a Business graph DataObject to XML.
     * 
     * @param dataObject the Business graph DataObject
     * @return the Business graph DataObject's XML string dump
     */
    public static String getDataObjectAsXMLString(DataObject dataObject) {
        
    	final String METHOD_NAME = "getDataObjectAsXMLString";
    	
        try {
        	// Entry and exit are traced under BOBGConverter's class and the name saveBO, so the
        	// trace reads as the converter call itself.
        	if (logger.isLoggable(Level.FINER)) logger.entering(BOBGConverter.class.getName(),"saveBO", dataObject);
        	String result = BOBGConverter.saveBO(dataObject);
        	if (logger.isLoggable(Level.FINER)) logger.exiting(BOBGConverter.class.getName(),"saveBO", result);
        	
			return result;
		} catch ( BOConversionException exception) {
			// Only BOConversionException is translated here; any other runtime failure from saveBO
			// propagates unchanged.
			FFDCFilter.processException(
										exception, 
										CLASS_NAME + "." + METHOD_NAME, 
										"86");
			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "cwlrd.runtime.bg.write.exception", exception.getLocalizedMessage());
			throw new WBIAdapterRuntimeException(
					NLS.getString("cwlrd.runtime.bg.write.exception"), 
					exception);
		}       
    }
	
	/**
	 * Creates a Business graph DataObject from a Message.
	 * 
	 * @param message the Message
	 * @return the Business graph DataObject
	 * @throws JMSException
	 */
	public static DataObject readDataObject(Message message) 
										throws JMSException {
        final String METHOD_NAME = "readDataObject";
        
		try {
	        // The null check sits inside the try, so a null message is also logged and wrapped
	        // rather than escaping as IllegalArgumentException.
	        if (message == null) {
	            throw new IllegalArgumentException("Input message is null");
	        }
	        // The message must be a TextMessage; any other type fails this cast with
	        // ClassCastException, which the catch below wraps the same way.
	        if (logger.isLoggable(Level.FINER)) logger.entering(BOBGConverter.class.getName(),"loadBO", new Object[] {((TextMessage)message).getText(), message.getJMSType()});
	        DataObject dataObject = BOBGConverter.loadBO(((TextMessage)message).getText());
	        if (logger.isLoggable(Level.FINER)) logger.exiting(BOBGConverter.class.getName(),"loadBO", dataObject);
			return dataObject;			

		} catch (Exception exception) {
			FFDCFilter.processException(
									exception,
									CLASS_NAME + "." + METHOD_NAME, // source
									"115");  

			logger.logp(
					Level.SEVERE, 
					CLASS_NAME, 
					METHOD_NAME, 
					"cwlrd.runtime.bg.read.exception", 
					exception.getLocalizedMessage());
			// Every Exception, a JMSException from getText included, ends here as a
			// WBIAdapterRuntimeException.
			throw new WBIAdapterRuntimeException(
					NLS.getString_en("cwlrd.runtime.bg.read.exception"), 
					exception);
		}
	}
}
