/*
 * Adapts a data-handler wrapper to MQ JMS bindings: handleConnector reads the
 * MQJMSDataHandlerWrapperProperties bean from the binding context and unwraps an incoming
 * DataObject from its status and business-graph layers. It then runs the underlying data handler
 * and, when the target is DataObject.class, wraps the result back into a business graph. When the
 * parsed message carries no verb, the verb comes from the static meta-object named in the
 * properties, or else from the configured default verb, which falls back to "Create". The
 * collaboration name found through the static meta-object for the input format is put into the
 * binding context. The private helpers read the properties from the binding context again, so they
 * rely on handleConnector having found a bean there.
 */
package com.ibm.wbiserver.migration.ics.datahandler.mqjms;

import com.ibm.wbiserver.migration.ics.bodo.utils.BOUtil;
import com.ibm.wbiserver.migration.ics.datahandler.BaseDataHandlerWrapper;
import com.ibm.wbiserver.migration.ics.staticmetaobject.Attribute;
import com.ibm.wbiserver.migration.ics.staticmetaobject.StaticMetaObject;
import com.ibm.wbiserver.migration.ics.staticmetaobject.StaticMetaObjectCollection;
import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.connector.runtime.BindingContext;
import commonj.connector.runtime.DataHandlerException;
import commonj.sdo.DataObject;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MQJMSDataHandlerWrapper extends BaseDataHandlerWrapper {
    
    public static final String COPYRIGHT =
        "(C) Copyright Example Vendor 2004, 2006.";

    private static final String CLASSNAME = MQJMSDataHandlerWrapper.class.getName();
    private static final Logger logger = Logger.getLogger(CLASSNAME);
    
    public static final String CW_MO_CONN = "cw_mo_conn";

    //---------------------------------------------------------------------------
    // Override handleConnector so we can set up the DataHandler properties and
    // post-process the result.
    //---------------------------------------------------------------------------
    @Override
    protected Object handleConnector(Object source, Object target, Object options) throws DataHandlerException {
    	final String METHOD_NAME = "handleConnector";
    	if(logger.isLoggable(Level.FINEST)){
    		logger.entering(CLASSNAME, METHOD_NAME, new Object[] {source, target, options});
    	}
        Object ret = null;
        try {
            // Need to give the system the correct info regarding the DataHandler
            Map bindingContext = getBindingContext();
            // A bean of another class fails this cast, and the catch block below wraps that
            // failure like any other.
            MQJMSDataHandlerWrapperProperties props = (MQJMSDataHandlerWrapperProperties) (bindingContext.get(BindingContext.BINDING_CONFIGURATION));
            
            super.setProperties(props);
            // A missing bean becomes a DataHandlerException, which the catch block wraps again
            // through wrapException.
            if (props == null){
                throw new DataHandlerException("Property bean not set in BindingContext.BINDING_CONFIGURATION");
            }
            
            // Only DataObject sources are unwrapped: a status wrapper with Status 0 or 1 yields
            // its Response child, and the business-graph layer is then stripped from that.
            if (source instanceof DataObject) {
                source = getResponseBG((DataObject) source);                        
                source = getDataObjectFromBG((DataObject) source);
            }
            
            
            // Class targets take the Class-typed runDataHandler call, and only a DataObject.class
            // target gets the business-graph post-processing.
            if (target instanceof Class) {
                Object result = runDataHandler(source, (Class) target, options);
                
                if (target == DataObject.class) {
                    // Wrap the result in a business graph.
                    	
                	String inputFormat = (String)bindingContext.get("com.ibm.wbiserver.migration.ics.datahandler.input.format");                    
                    result = getBGFromDataObject((DataObject)result);
                    //
                    // See if we can get the verb from the message, if not, set default.
                    // 
                    String verb = XPathProcessor.getVerb((DataObject)result);
                    // A verb already present in the message is kept; only a null or empty verb
                    // triggers the fallback.
                    if (null == verb || "".equals(verb)) {
                    	setVerbOnBG((DataObject)result, inputFormat);  
                    }
                    //
                    // Make the collaboration name available in the context.
                    //
                	String collabName = getCollaborationName(inputFormat);                	
                	// The context entry is written only when a name was found, so an earlier value
                	// under the same key is otherwise left in place.
                	if (null != collabName) {
                		bindingContext.put("com.ibm.wbiserver.migration.ics.datahandler.http.CollabName", collabName);
                	}
                }
                ret = result;
            } else {
                ret = runDataHandler(source, target, options);
            }
        } catch (Exception e) {
            // Setting ret to the exception makes the exiting trace in the finally block record the
            // failure rather than null.
            ret = e;
            FFDCFilter.processException( e, CLASSNAME +"."+ "handleConnector", "123");
            if(logger.isLoggable(Level.FINEST)){
            	logger.throwing(CLASSNAME, METHOD_NAME, e);
            }
            throw wrapException("Error during DataHandler processing", e);
        } finally {
        	if(logger.isLoggable(Level.FINEST)){
        		logger.exiting(CLASSNAME, METHOD_NAME, ret);
        	}
        }
        return ret;
    }
    
    /**
     * With a static meta-object the verb comes only from its entry for the input format; the
     * configured default verb is used only when no meta-object is configured.
     */
    private void setVerbOnBG(DataObject sdo, String inputFormat) {
    	StaticMetaObject smo = getStaticMO();
    	if (smo == null) {
    		setDefaultVerbOnBG(sdo);
    	} else {
    		sdo.set("verb", smo.getVerb(inputFormat));	
    	}
    }
    
    private void setDefaultVerbOnBG(DataObject sdo) {
    	sdo.set("verb", getDefaultVerb());
	}
    
    /**
     * An unset or empty default verb in the properties gives "Create"; for example, defaultVerb ""
     * returns "Create" and "Update" returns "Update".
     */
    private String getDefaultVerb() {
	    Map bindingContext = getBindingContext();
	    MQJMSDataHandlerWrapperProperties props = (MQJMSDataHandlerWrapperProperties) (bindingContext.get(BindingContext.BINDING_CONFIGURATION));        
	    String defaultVerb = props.getDefaultVerb();            
	    if (defaultVerb == null || "".equals(defaultVerb)) {
	    	defaultVerb = "Create";
	    }
	    return defaultVerb;
	}
    
    /**
     * Takes two lookups: the attribute keyed by the input format supplies a BO type and verb, and
     * the attribute for that pair supplies the CollaborationName property. Returns null when no
     * meta-object is configured or the format has no attribute.
     */
    private String getCollaborationName(String inputFormat) {
    	StaticMetaObject smo = getStaticMO();
    	if (smo == null) {
    		return null;
    	} else {
    		Attribute attr = smo.getAttribute(inputFormat, null, null, null);
    		if (null == attr) {
    			return null;
    		}
    		return smo.getAttribute(attr.getBOType(), attr.getVerb()).getProperty("CollaborationName");
    	}    	
    }
    
    /**
     * Expects a configured static meta-object with an attribute for the given input format.
     */
    private String getBOType(String inputFormat) {    	
    	StaticMetaObject smo = getStaticMO();
    	Attribute attr = smo.getAttribute(inputFormat, null, null, null);
		return attr.getBOType();
    }
    
    /**
     * Same first lookup as getBOType, returning the verb of the attribute instead.
     */
    private String getVerb(String inputFormat) {    	
    	StaticMetaObject smo = getStaticMO();
    	Attribute attr = smo.getAttribute(inputFormat, null, null, null);
		return attr.getVerb();
    }
    
    /**
     * Returns null for a null or empty meta-object name; otherwise the collection is searched by
     * that name together with the namespace BOUtil.getBONS derives from it.
     */
    private StaticMetaObject getStaticMO() {
		Map bindingContext = getBindingContext();
	    MQJMSDataHandlerWrapperProperties props = (MQJMSDataHandlerWrapperProperties) (bindingContext.get(BindingContext.BINDING_CONFIGURATION));        
	    String smoName = props.getStaticMetaObject();  
	    if (smoName == null || "".equals(smoName)) {
	    	return null;
	    }
	    return StaticMetaObjectCollection.getStaticMetaObject(props.getStaticMetaObject(), BOUtil.getBONS(props.getStaticMetaObject()));
	}

    /**
     * Only objects whose type name ends in "_._type" and that have a Status instance property are
     * unwrapped. Status 0 or 1 returns the Response child; any other status, for example 2, and
     * any other type return the request unchanged.
     */
    protected DataObject getResponseBG(DataObject request){
        String boName = request.getType().getName();
        if ((boName.endsWith("_._type")) && (request.getInstanceProperty("Status") != null)) {         
            int status = request.getInt("Status"); 
            if (status == 0) {
                return request.getDataObject("Response"); 
            } else if (status == 1) {        
                String desc = request.getString("Description");
                DataObject response = request.getDataObject("Response");
                return request.getDataObject("Response");
            }
        }
        return request;
    }
}
