/*
 * Static helpers for synchronous-response business graphs, whose payload business object sits
 * under a Response property next to Status and Description fields. Writing reads those two fields,
 * serializes the Response child with them through BOBGConverter.saveBO and returns all three
 * values in a list; reading loads a TextMessage body through loadBO; the name comes from the
 * Response child's type. Failures are sent to FFDC, logged at SEVERE and rethrown as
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

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

public abstract class WBIAdapterBGSyncDataBindingHelper {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
	private static final String CLASS_NAME = WBIAdapterBGSyncDataBindingHelper.class.getName();
    
    private static final String LOGGER_NAME = CLASS_NAME; 
    public static Logger logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wsspi.wbia.runtime.WBIAdapterPIIMessages");
    static {
    	// Runs at class load, before any saveBO or loadBO call made through this helper, and sets
    	// the same logger that the plain business graph helper sets.
    	BOBGConverter.logger = Logger.getLogger(WBIAdapterSDODataBindingHelper.class.getName(), "com.ibm.wsspi.wbia.runtime.WBIAdapterPIIMessages");
    }
	
	public static String getBusinessObjectName(DataObject dataObject) {
		
		final String METHOD_NAME = "getBusinessObjectName";
        // The name comes from the Response child, not the graph itself; without a Response child
        // this is null and getType throws NullPointerException.
        DataObject boDataObject = dataObject.getDataObject("Response");
        // Example: a Response type named OrderBG yields Order once the last two characters are
        // dropped.
        String name = boDataObject.getType().getName();
        
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "DataObject Type name = {0}", name);
        
        // The business object name is the type name without its last two characters
        name = name.substring(0, name.length() - 2);
        if (logger.isLoggable(Level.FINER)) logger.logp(Level.FINER, CLASS_NAME, METHOD_NAME, "Business Object name = {0}", name);
        
        return name;

	}

	/**
	 * Converts the DataObject to XML String
	 * @param dataObject the message that this unit of work is processing
	 * @return the status, the description and the XML string of the business object
	 */
	public static ArrayList getDataObjectAsXMLString(DataObject dataObject) {
     	
     	final String METHOD_NAME = "getDataObjectAsXMLString";
     	
         try {
        	 // Positions in this raw list are a contract with callers: index 0 holds the status as
        	 // an Integer, 1 the description, 2 the XML string, and
        	 // WBIAdapterBGSyncResponseDataBindingImpl reads them back by those indexes.
        	 ArrayList list = new ArrayList();
        	 String result = null;
         	 if (logger.isLoggable(Level.FINER)) logger.entering(BOBGConverter.class.getName(),"saveBO", dataObject);
         	 // For example, status 0 and description OK give the list 0, OK and then the saveBO
         	 // output.
         	 int status = dataObject.getInt("Status");
        	 list.add(new Integer(status));
        	 String description = dataObject.getString("Description");
        	 list.add(description);
        	 DataObject boDataObject = dataObject.getDataObject("Response");
         	 // Only the Response child is serialized; status and description are passed to saveBO
         	 // as extra arguments.
         	 result = BOBGConverter.saveBO(boDataObject,status,description);
         	 list.add(result);
         	 if (logger.isLoggable(Level.FINER)) logger.exiting(BOBGConverter.class.getName(),"saveBO", list);
         	
 			return list;
 		} catch ( BOConversionException exception) {
 			// Only BOConversionException is translated; failures from the getInt, getString or
 			// getDataObject calls propagate unchanged.
 			FFDCFilter.processException(
 										exception, 
 										CLASS_NAME + "." + METHOD_NAME, 
 										"95");
 			logger.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "cwlrd.runtime.bg.write.exception", exception.getLocalizedMessage());
 			throw new WBIAdapterRuntimeException(
 					NLS.getString("cwlrd.runtime.bg.write.exception"), 
 					exception);
 		}       
     }
	
	/**
	 * @param message the message
	 * @return the business object data object from the message
	 */
	public static DataObject readDataObject(Message message) 
										throws JMSException {
        final String METHOD_NAME = "readDataObject";
        
		try {
	        // Checked inside the try, so a null message is also logged and wrapped rather than
	        // escaping as IllegalArgumentException.
	        if (message == null) {
	            throw new IllegalArgumentException("Input message is null");
	        }
	        // A message that is not a TextMessage fails this cast with ClassCastException, which
	        // the catch below wraps like any other failure, including a JMSException from getText.
	        if (logger.isLoggable(Level.FINER)) logger.entering(BOBGConverter.class.getName(),"loadBO", new Object[] {((TextMessage)message).getText(), message.getJMSType()});
	        DataObject dataObject = BOBGConverter.loadBO(((TextMessage)message).getText());
	        if (logger.isLoggable(Level.FINER)) logger.exiting(BOBGConverter.class.getName(),"loadBO", dataObject);
			return dataObject;			

		} catch (Exception exception) {
			FFDCFilter.processException(
									exception,
									CLASS_NAME + "." + METHOD_NAME, // source
									"124");  

			logger.logp(
					Level.SEVERE, 
					CLASS_NAME, 
					METHOD_NAME, 
					"cwlrd.runtime.bg.read.exception", 
					exception.getLocalizedMessage());
			throw new WBIAdapterRuntimeException(
					NLS.getString_en("cwlrd.runtime.bg.read.exception"), 
					exception);
		}
	}
}
