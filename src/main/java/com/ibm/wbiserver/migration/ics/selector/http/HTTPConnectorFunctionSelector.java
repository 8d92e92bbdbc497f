/*
 * Chooses the EIS function name for an inbound HTTP request by turning its body into an SDO
 * DataObject and using that object's type name. The runtime must call setBindingContext before
 * generateEISFunctionName, which reads the properties object stored under
 * BindingContext.BINDING_CONFIGURATION and records the request media type in the same map. It then
 * passes that map to the BindingRegistry while locating the DataHandler named by the properties'
 * configuration QName. A collaboration-name suffix is added only for requests flagged as not
 * asynchronous, and every failure is rethrown as a SelectorException.
 */
package com.ibm.wbiserver.migration.ics.selector.http;

import com.ibm.websphere.http.data.streams.HTTPInputStream;
import com.ibm.websphere.http.headers.HTTPControl;
import com.ibm.websphere.http.headers.HTTPHeaders;
import com.ibm.websphere.http.selectors.HTTPFunctionSelector;
import com.ibm.websphere.sca.bindingcore.BindingRegistryFactory;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.connector.runtime.BindingContext;
import commonj.connector.runtime.BindingRegistry;
import commonj.connector.runtime.DataHandler;
import commonj.connector.runtime.SelectorException;
import commonj.sdo.DataObject;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

public class HTTPConnectorFunctionSelector extends HTTPFunctionSelector implements BindingContext  {

    private static final long serialVersionUID = 1623037463895352341L;
    public final static String                  COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";
    private static final String                 CLASS = HTTPConnectorFunctionSelector.class.getName();
    private static final Logger                 logger = Logger.getLogger(CLASS);
    /**
     * Map supplied through setBindingContext; generateEISFunctionName both reads and writes it and
     * passes it on to locateBinding.
     */
    private Map bindingContext;
    private HTTPConnectorFunctionSelectorProperties properties;
    
    public HTTPConnectorFunctionSelector() {}

    /* (non-Javadoc)
     * @see com.ibm.websphere.http.selectors.HTTPFunctionSelector#generateEISFunctionName(com.ibm.websphere.http.headers.HTTPControl, com.ibm.websphere.http.headers.HTTPHeaders, com.ibm.websphere.http.data.streams.HTTPInputStream)
     */
    public String generateEISFunctionName(HTTPControl httpControl, HTTPHeaders httpHeaders, HTTPInputStream httpInputStream) throws SelectorException {
         
        if (logger.isLoggable(Level.FINEST)) {
            Object[] argObjects = new Object[] { httpControl, httpHeaders, httpInputStream };
            logger.entering(CLASS, "generateEISFunctionName", argObjects);
        }

        String functionName = null;
        
        try {
           
            // If nothing is stored under this key, fsProps is null and building the QName below
            // throws a NullPointerException, which the catch turns into a SelectorException.
            HTTPConnectorFunctionSelectorProperties fsProps = (HTTPConnectorFunctionSelectorProperties)this.getBindingContext().get(BindingContext.BINDING_CONFIGURATION);
            this.setProperties(fsProps);
            // Stored before the data handler is located, so the content type is already in the map
            // handed to locateBinding.
            this.getBindingContext().put("com.ibm.wbiserver.migration.ics.datahandler.http.ContentType", httpControl.getMediaType());
            
            /*
             * The DataHandler to use will be the one that transforms httpInputStream into a DataObject
             */ 
            QName configurationName = new QName(fsProps.getDataHandlerConfigurationNamespace(),fsProps.getDataHandlerConfiguration());
            BindingRegistry bindingRegistry = BindingRegistryFactory.getInstance();
            DataHandler dataHandler = (DataHandler) bindingRegistry.locateBinding(configurationName, bindingContext);
            DataObject sdo = (DataObject)dataHandler.transform(httpInputStream, DataObject.class, null);
            
            //Use the business object type name as the function name
            String type = sdo.getType().getName();
            
            Boolean isAsynch = (Boolean)this.getBindingContext().get("com.ibm.wbiserver.migration.ics.datahandler.http.IsAsynch");
            String collaborationName = (String)this.getBindingContext().get("com.ibm.wbiserver.migration.ics.datahandler.http.CollabName");
            functionName = type;
            // The suffix needs IsAsynch present and false; a missing flag or true keeps the bare
            // type name. For example type Customer with IsAsynch false and CollabName Sync gives
            // Customer_Sync, while a missing CollabName still gives Customer.
            if (isAsynch != null && isAsynch != true){
                if (collaborationName != null){
                    functionName += "_" + collaborationName;
                }
            }
            
        } catch (Throwable t) {
            FFDCFilter.processException(t, CLASS +".generateEISFunctionName", "90");
            // Catching Throwable means errors and the null-pointer and cast failures above all
            // reach the caller as a SelectorException wrapping the original cause, after an FFDC
            // report with probe id "90".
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
    public void setProperties(HTTPConnectorFunctionSelectorProperties props) {
        // Only stores the reference; generateEISFunctionName sets it from the binding context on
        // each call.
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
