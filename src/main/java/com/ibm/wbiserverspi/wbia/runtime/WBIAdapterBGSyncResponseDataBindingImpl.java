package com.ibm.wbiserverspi.wbia.runtime;

import com.ibm.websphere.bo.BOCopy;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.wbia.runtime.MessageContentDescriptorURI;
import com.ibm.wsspi.wbia.runtime.NLS;
import com.ibm.wsspi.wbia.runtime.WBIAdapterDataBinding;
import com.ibm.wsspi.wbia.runtime.WBIAdapterRuntimeException;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

/**
 * Business Graph based data bindings can subclass this. 
 * 
 */
public class WBIAdapterBGSyncResponseDataBindingImpl extends WBIAdapterDataBinding {

    public static final String  COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006.";

    private final static String CLASS_NAME = WBIAdapterBGSyncResponseDataBindingImpl.class
                                               .getName();

    private final static String LOGGER_NAME = CLASS_NAME; 
    private transient Logger logger;
    BOCopy businessObjectCopyService;  
    /**
     * Both fields are filled only by getDataObjectAsXMLString; -1 and null remain until it has
     * run.
     */
    int status = -1;
    String description = null;

	protected Logger getLogger() {
		if (logger == null) {
			logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wsspi.wbia.runtime.WBIAdapterPIIMessages");
		}
		return logger;
	}

	protected String getBusinessObjectName() {
		return WBIAdapterBGSyncDataBindingHelper.getBusinessObjectName(dataObject);
	}

	
    /**
     * Converts a Business graph DataObject to XML.
     * 
     * @return the message's XML string
     */
    protected String getDataObjectAsXMLString() {
    	ArrayList list = WBIAdapterBGSyncDataBindingHelper.getDataObjectAsXMLString(dataObject);
    	// Casts rely on the fixed index order returned by the sync helper.
    	status = ((Integer)list.get(0)).intValue();
    	description = (String) list.get(1);
        return (String) list.get(2);
    }

	
	/**
	 * Creates a Business graph DataObject from a Message.
	 * 
	 * @param message the message
	 * @throws JMSException
	 */
	protected void readDataObject(Message message) throws JMSException {
		dataObject = WBIAdapterBGSyncDataBindingHelper.readDataObject(message);
	}

	/**
	 * WBI adapter interface that reformats the business object business data from the associated
	 * data object, and places it in the message.
	 *
	 * @param message the Message to be updated
	 * @throws JMSException
	 * @see MessageContentDescriptorURI
	 */
    public void write(Message message)
    	throws JMSException
    {
        final String			METHOD_NAME = "write";

        try {
            var mcd = 
            	new MessageContentDescriptorURI(
            		getBusinessObjectName());
                                                	                
            // The JMS type carries the content descriptor built from the business object name.
            message.setJMSType(mcd.toString());

            getLogger().logp(Level.FINE, CLASS_NAME, METHOD_NAME, "mcd = {0}", mcd);

            // Set the message body.
            ((TextMessage)message).setText(this.getDataObjectAsXMLString());

			// Add the return code and return string property
            message.setIntProperty("Status", status); 
            message.setStringProperty("Description", description);

            if (getLogger().isLoggable(Level.FINEST)) {
                getLogger().finest(((TextMessage)message).getText());
            }
        } catch (URISyntaxException exception) {
        	// Only URISyntaxException from the descriptor is handled here; conversion failures
        	// arrive already wrapped by the helper.
        	FFDCFilter.processException(
        					exception,
			                "com.ibm.wsspi.wbia.runtime.WBIAdapterDataBinding.write", // source
			                "149",
			                this);   
        	getLogger().logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "cwlrd.runtime.mcd.exception", exception.getLocalizedMessage());
			getLogger().logp(Level.FINE, CLASS_NAME, METHOD_NAME, "Business Object name = {0}", getBusinessObjectName());
			var legacyAdapterRuntimeException = 
						new WBIAdapterRuntimeException(
						NLS.getString_en("cwlrd.runtime.mcd.exception"), 
                        exception);

			getLogger().logp(Level.FINE, CLASS_NAME, METHOD_NAME, legacyAdapterRuntimeException.getLocalizedMessage());

            throw legacyAdapterRuntimeException;
        }
    }
}
