package com.ibm.wbiserverspi.wbia.runtime;

import com.ibm.websphere.bo.BOCopy;
import com.ibm.wsspi.wbia.runtime.WBIAdapterResponseDataBinding;

import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Business Graph based data bindings can subclass this. 
 */
public class WBIAdapterBGResponseDataBindingImpl extends WBIAdapterResponseDataBinding {

    public static final String  COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006.";

    private final static String CLASS_NAME = WBIAdapterBGResponseDataBindingImpl.class
                                               .getName();

    private final static String LOGGER_NAME = CLASS_NAME; 
    private transient Logger logger;
    /**
     * Package-private and never assigned in this class.
     */
    BOCopy businessObjectCopyService;  


	/**
	 * Created lazily because the transient field is null after deserialization.
	 */
	protected Logger getLogger() {
		if (logger == null) {
			logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wsspi.wbia.runtime.WBIAdapterPIIMessages");
		}
		return logger;
	}

	protected String getBusinessObjectName() {
		return WBIAdapterBGDataBindingHelper.getBusinessObjectName(dataObject);
	}

    /**
     * Converts a Business graph DataObject to XML.
     * 
     * @return the message's XML string
     */
    protected String getDataObjectAsXMLString() {
        return WBIAdapterBGDataBindingHelper.getDataObjectAsXMLString(dataObject);
    }

	
	/**
	 * Creates a Business graph DataObject from a Message.
	 * 
	 * @param message the message
	 * @throws JMSException
	 */
	protected void readDataObject(Message message) throws JMSException {
		// Replaces the inherited dataObject with the graph loaded from the message text.
		dataObject = WBIAdapterBGDataBindingHelper.readDataObject(message);
	}
}
