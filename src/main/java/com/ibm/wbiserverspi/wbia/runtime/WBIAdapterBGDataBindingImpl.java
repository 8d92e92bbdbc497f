package com.ibm.wbiserverspi.wbia.runtime;

import com.ibm.wsspi.wbia.runtime.WBIAdapterDataBinding;

import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Business Graph based data bindings can subclass this. 
 */
public class WBIAdapterBGDataBindingImpl extends WBIAdapterDataBinding {

    public static final String  COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006.";

    private final static String CLASS_NAME = WBIAdapterBGDataBindingImpl.class
                                               .getName();

    private final static String LOGGER_NAME = CLASS_NAME; 
    private transient Logger logger;

	/**
	 * The logger is transient, so after deserialization it is null. It is created lazily on first
	 * use instead of in the constructor.
	 */
	protected Logger getLogger() {
		if (logger == null) {
			logger = Logger.getLogger(LOGGER_NAME, "com.ibm.wsspi.wbia.runtime.WBIAdapterPIIMessages");
		}
		return logger;
	}

	/**
	 * Reads the inherited dataObject, so readDataObject or an assignment must have set it first,
	 * or the helper throws.
	 */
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
		// Replaces the inherited dataObject. Read failures surface as WBIAdapterRuntimeException,
		// not JMSException.
		dataObject = WBIAdapterBGDataBindingHelper.readDataObject(message);
	}
}
