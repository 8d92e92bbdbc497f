/*
 * Chooses the EIS function name for an inbound MQ message from the type name of the SDO DataObject
 * its body converts into, adding a collaboration name when the message names a reply-to queue.
 * generateEISFunctionName reads the properties from the binding context and stores the given data
 * format under the input-format key. It then locates the DataHandler named by the properties'
 * configuration QName through the BindingRegistry with that same map, and transforms the message
 * body stream directly. At FINER it logs whether each intermediate object is null;
 * setBindingContext must be called first, and every failure becomes a SelectorException.
 */
package com.ibm.wbiserver.migration.ics.selector.mq;

import com.ibm.mq.data.MQDataInputStream;
import com.ibm.websphere.sca.bindingcore.BindingRegistryFactory;
import com.ibm.websphere.sca.mq.selector.MQFunctionSelector;
import com.ibm.websphere.sca.mq.structures.MQMD;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.connector.runtime.BindingContext;
import commonj.connector.runtime.BindingRegistry;
import commonj.connector.runtime.DataHandler;
import commonj.connector.runtime.SelectorException;
import commonj.sdo.DataObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

public class MQConnectorFunctionSelector extends MQFunctionSelector implements BindingContext {

    private static final long serialVersionUID = 1345188790612932369L;

    public final static String COPYRIGHT = "(C) Copyright Sample Vendor 2004, 2006.";

    private static final String CLASS = MQConnectorFunctionSelector.class.getName();

    private static final Logger logger = Logger.getLogger(CLASS);

    private Map bindingContext;

    public MQConnectorFunctionSelector() {
    }

    public String generateEISFunctionName(MQMD msgInfo, String dataFormat, List properties, MQDataInputStream msgBody) throws IOException, SelectorException {

        final String METHODNAME = "generateEISFunctionName";

        if (logger.isLoggable(Level.FINEST)) {
            Object[] argObjects = new Object[] { msgInfo, dataFormat, properties, msgBody };
            logger.entering(CLASS, "generateEISFunctionName", argObjects);
        }

        String functionName = null;

        try {

            // Unlike the HTTP and JMS selectors, the properties are only read here and never kept
            // in a field.
            MQConnectorFunctionSelectorProperties fsProps = (MQConnectorFunctionSelectorProperties) this.getBindingContext().get(BindingContext.BINDING_CONFIGURATION);
            
            String inputFormat = dataFormat;
            if (logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, CLASS, METHODNAME, "Input format " + inputFormat);
            }
            
            // Written through the field, which is the same map getBindingContext returns, and
            // before locateBinding so the format is in the map it receives.
            this.bindingContext.put("com.ibm.wbiserver.migration.ics.datahandler.input.format", inputFormat);

            /*
             * The DataHandler to use will be the one that transforms message body into a DataObject
             */
            QName configurationName = new QName(fsProps.getDataHandlerConfigurationNamespace(), fsProps.getDataHandlerConfiguration());
            BindingRegistry bindingRegistry = BindingRegistryFactory.getInstance();
            
            // These null checks only log; they run before each value is dereferenced, so a FINER
            // trace shows which step produced null ahead of the resulting NullPointerException.
            if (logger.isLoggable(Level.FINER)){
                if (bindingRegistry == null) {
                    logger.logp(Level.FINER, CLASS, METHODNAME, "bindingRegistry is NULL ");
                } else {
                    logger.logp(Level.FINER, CLASS, METHODNAME, "bindingRegistry is not null");
                }
            }
            
            Object binding = bindingRegistry.locateBinding(configurationName, bindingContext);
            
            if (logger.isLoggable(Level.FINER)){
                if (binding == null) {
                    logger.logp(Level.FINER, CLASS, METHODNAME, "binding is NULL ");
                } else {
                    logger.logp(Level.FINER, CLASS, METHODNAME, "binding is not null");
                }
            }
            
            // A binding that is not a DataHandler fails this cast with ClassCastException, wrapped
            // below like any other failure.
            DataHandler dataHandler = (DataHandler) binding;
            
            if (logger.isLoggable(Level.FINER)){
                if (dataHandler == null) {
                    logger.logp(Level.FINER, CLASS, METHODNAME, "dataHandler is NULL ");
                } else {
                    logger.logp(Level.FINER, CLASS, METHODNAME, "dataHandler is not null");
                }
            }                    
            
            DataObject sdo = (DataObject) dataHandler.transform(msgBody, DataObject.class, null);

            if (logger.isLoggable(Level.FINER)){
                if (sdo == null) {
                    logger.logp(Level.FINER, CLASS, METHODNAME, "sdo is NULL ");
                } else {
                    logger.logp(Level.FINER, CLASS, METHODNAME, "sdo is not null " + sdo);
                }
            }
            
            // Use the business object type name as the function name
            String boType = sdo.getType().getName();

            if (logger.isLoggable(Level.FINER))
                logger.logp(Level.FINER, CLASS, METHODNAME, "boType " + boType);
            
            // With a reply-to queue the collaboration name is appended to the function name
            if (msgInfo.getReplyToQ() != null && !msgInfo.getReplyToQ().trim().equals(""))
            {
                // The reply-to queue counts as set only if it is non-blank after trim; for example
                // REPLY.Q with type Order and collaboration Proc yields Order_Proc. The name is
                // read under the same key the HTTP selector uses.
                String collaborationName = (String) this.bindingContext.get("com.ibm.wbiserver.migration.ics.datahandler.http.CollabName");

                // A missing collaboration name is an error only when a reply queue is set; the
                // plain Exception becomes the cause of a SelectorException.
                if (null == collaborationName)
                    throw new Exception("can not find the collaboration name in the meta-object");
                
                functionName = boType + "_" + collaborationName;
                
                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, CLASS, METHODNAME, "ReplyToQ value = " + msgInfo.getReplyToQ() + ", FunctionName = " + functionName);
            }
            else
            {
                // Reached when the reply-to queue is null or blank, for example a value of only
                // spaces, so type Order stays Order.
                functionName = boType;

                if (logger.isLoggable(Level.FINER))
                    logger.logp(Level.FINER, CLASS, METHODNAME, "ReplyToQ is either empty or null.  FunctionName = " + functionName);
            }
                
        } catch (Throwable t) {
            // Any Throwable, including the Exception above, is reported to FFDC with probe id
            // "132" and rethrown wrapped in a SelectorException.
            FFDCFilter.processException(t, CLASS + ".generateEISFunctionName", "132");
            throw new SelectorException(t);
        }

        if (logger.isLoggable(Level.FINEST))
            logger.exiting(CLASS, "generateEISFunctionName", functionName);

        return functionName;
    }

    /**
     * Returns the map set by setBindingContext, the same object generateEISFunctionName reads and
     * writes through the field.
     */
    public Map getBindingContext() {
        return bindingContext;
    }

    /*
     * @see commonj.connector.runtime.BindingContext#setBindingContext(java.util.Map)
     */
    public void setBindingContext(Map bindingContext) {
        this.bindingContext = bindingContext;
    }
}
