/*
 * Chooses the EIS function name for an inbound JMS message from the type name of the SDO
 * DataObject its body converts into. generateEISFunctionName takes the properties from the binding
 * context, records the message's JMS type under the input-format key and copies the body into a
 * byte array. It then locates the DataHandler named by the properties' configuration QName through
 * the BindingRegistry using the same map, and transforms the bytes. No collaboration suffix is
 * ever added, and setBindingContext must be called first.
 */
package com.ibm.wbiserver.migration.ics.selector.jms;

import com.ibm.websphere.sca.bindingcore.BindingRegistryFactory;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.connector.runtime.BindingContext;
import commonj.connector.runtime.BindingRegistry;
import commonj.connector.runtime.DataHandler;
import commonj.connector.runtime.FunctionSelector;
import commonj.connector.runtime.SelectorException;
import commonj.sdo.DataObject;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.BytesMessage;
import javax.jms.Message;
import javax.jms.TextMessage;
import javax.xml.namespace.QName;

public class JMSConnectorFunctionSelector implements FunctionSelector, BindingContext  {

    private static final long serialVersionUID = 2124291383376663215L;
    public final static String                  COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";
    private static final String                 CLASS = JMSConnectorFunctionSelector.class.getName();
    private static final Logger                 logger = Logger.getLogger(CLASS);
    private Map bindingContext;
    private JMSConnectorFunctionSelectorProperties properties;
    
    public JMSConnectorFunctionSelector() {}

    /* (non-Javadoc)
     * @see commonj.connector.runtime.FunctionSelector#generateEISFunctionName(java.lang.Object[])
     */
    public String generateEISFunctionName(Object[] msgs) throws SelectorException {
         
        if (logger.isLoggable(Level.FINEST)) {
            logger.entering(CLASS, "generateEISFunctionName", msgs);
        }

        String functionName = null;
        
        try {
           
            JMSConnectorFunctionSelectorProperties fsProps = (JMSConnectorFunctionSelectorProperties)this.getBindingContext().get(BindingContext.BINDING_CONFIGURATION);
            this.setProperties(fsProps);
            
            // Only the first element is used; an empty array throws ArrayIndexOutOfBoundsException
            // and a non-Message element a ClassCastException, both wrapped below in a
            // SelectorException.
            Message msg = (Message)msgs[0];
            String inputFormat = msg.getJMSType();
            // Put before locating the handler, so the JMS type is in the map passed to
            // locateBinding.
            this.getBindingContext().put("com.ibm.wbiserver.migration.ics.datahandler.input.format", inputFormat);
            byte[] msgBytes = null;
            if (msg instanceof TextMessage){
                // String.getBytes() encodes with the platform default charset, so the bytes given
                // to the data handler depend on it.
                msgBytes = ((TextMessage)msg).getText().getBytes(); 
            } else if (msg instanceof BytesMessage){
                ((BytesMessage)msg).reset();
                // reset() moves back to the start of the body, so the whole body is read even if
                // it was partly read before; readBytes then fills the array sized from
                // getBodyLength.
                long len = ((BytesMessage)msg).getBodyLength();
                msgBytes = new byte[(int)len];
                ((BytesMessage)msg).readBytes(msgBytes);
            } else {
                // Thrown inside the try, so the catch below wraps it in a second
                // SelectorException.
                throw new SelectorException("Message is of unsupported type - must be javax.jms.TextMessage or javax.jms.BytesMessage");
            }

            /*
             * The DataHandler to use will be the one that transforms messageBody into a DataObject
             */ 
            QName configurationName = new QName(fsProps.getDataHandlerConfigurationNamespace(),fsProps.getDataHandlerConfiguration());
            BindingRegistry bindingRegistry = BindingRegistryFactory.getInstance();
            DataHandler dataHandler = (DataHandler) bindingRegistry.locateBinding(configurationName, bindingContext);
            DataObject sdo = (DataObject)dataHandler.transform(new ByteArrayInputStream(msgBytes), DataObject.class, null);
            
            //Use the business object type name as the function name
            String boType = sdo.getType().getName();
            functionName = boType;
            
        } catch (Throwable t) {
            // Any Throwable is reported to FFDC with probe id "123" before being rethrown as the
            // cause of a SelectorException.
            FFDCFilter.processException(t, CLASS +".generateEISFunctionName", "123");
            throw new SelectorException(t);
        }
        
        if (logger.isLoggable(Level.FINEST))
            logger.exiting(CLASS, "generateEISFunctionName", functionName);
        
        return functionName;
    }
    
    /**
     * Set the Binding properties
     * @param props
     */
    public void setProperties(JMSConnectorFunctionSelectorProperties props) {
        this.properties = props;
    }

    /* 
     * @see commonj.connector.runtime.BindingContext#getBindingContext()
     */
    public Map getBindingContext() {
        return this.bindingContext;
    }

    public void setBindingContext(Map bindingContext) {
        this.bindingContext = bindingContext;
    }

}
