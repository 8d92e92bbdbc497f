/*
 * Converts between SOAP XML and business-graph DataObjects for web-services bindings, building on
 * the HTTP wrapper. handleConnector fixes the underlying handler to the SOAP XML data handler with
 * the text/xml meta type, configures a SOAPConfigGenerator from the supported BOs and
 * collaborations, and then picks one of four flows by target type and the export flag. The request
 * flows cache the request TLO name, and on the server side the parsed SOAPBOWrapper, in the
 * binding context. The response flows read these back to build the response configuration, so a
 * request must pass through the same binding context before its response. DataObject results are
 * wrapped in business graphs whose verb comes from the BO descriptor.
 */
package com.ibm.wbiserver.migration.ics.datahandler.ws;

import PrineVel.BusinessObject;

import com.ibm.adapters.datahandlers.soap.SOAPBOWrapper;
import com.ibm.adapters.datahandlers.soap.SOAPProperty;
import com.ibm.adapters.datahandlers.xml.soap;
import com.ibm.wbiserver.migration.ics.datahandler.BoUtil;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.BusObjDescriptor;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.DescriptorFactory;
import com.ibm.wbiserver.migration.ics.datahandler.http.HTTPDataHandlerWrapper;
import com.ibm.wbiserver.migration.ics.datahandler.ws.adaper.SOAPConfigGenerator;
import com.ibm.wbiserver.migration.ics.utils.BOUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.connector.runtime.BindingContext;
import commonj.connector.runtime.DataHandlerException;
import commonj.sdo.DataObject;

import java.io.Reader;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is responsible for transforming between data objects and WS DataObjects using the SOAP DataHandler.
 */
public class WebServicesDataHandlerWrapper extends HTTPDataHandlerWrapper {
    
    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";
    
    private static final String CLASS = WebServicesDataHandlerWrapper.class.getName();
    
    private static final Logger logger = Logger.getLogger(CLASS);
    
    /**
     * Binding-context key under which the server request flow stores the parsed SOAPBOWrapper; the
     * server response flow reads it back when the request was a plain BO.
     */
    public static final String CONTEXT_REQUEST_SOAPBO_WRAPPER = "com.ibm.wbiserver.migration.ics.datahandler.ws.requestSoapBoWrapper";
    
    @Override
    protected Object handleConnector(Object source, Object target, Object options) throws DataHandlerException {
        
        final String METHOD_NAME = "handleConnector";
        if(logger.isLoggable(Level.FINEST)){
            logger.entering(CLASS, METHOD_NAME, new Object[] {source, target, options});
        }
       
        Object ret = null;
        try {

            // The properties are changed in place before setProperties, so the bean in the context
            // keeps the fixed meta type, prefix and class name afterwards.
            Map bindingContext = getBindingContext();
            // Get the dhProperties from the context
            WebServicesDataHandlerWrapperProperties props = (WebServicesDataHandlerWrapperProperties) (bindingContext.get(BindingContext.BINDING_CONFIGURATION));
            // Set the DHWrapper properties
            props.setDataHandlerMetaType("text/xml");
            props.setDataHandlerBOPrefix(null);
            // Hardcode the DH Class Name.
            props.setDataHandlerClassName("com.ibm.adapters.datahandlers.xml.soap");
            // Call the regular setProperties method.
            super.setProperties(props);
            // Initialize the helper methods needed for DH processing.
            SOAPConfigGenerator scg = new SOAPConfigGenerator();
            // The generator gets the supported BOs as a CSV string and the collaborations string;
            // every flow reads its SOAP configuration from it.
            scg.setSupportedBoNamesCSV(props.getSupportedBOs());
            scg.setWSCollaborations(props.getWsCollaborations());
            
            boolean isExport = props.isExport();
            
            // The target checks come first, so any call with a DataObject.class target parses
            // SOAP: as an export it is a server request, otherwise a client response. A DataObject
            // source is serialized as a server response when exporting, else as a client request;
            // any other pair throws and is wrapped below.
            if (target==DataObject.class && isExport) {
                ret = handleServerRequestFlow(source, target, scg);
            } else if (target == DataObject.class) {
                ret = handleClientResponseFlow(source, target, scg);
            } else if (source instanceof DataObject && isExport) {
                ret = handleServerResponseFlow((DataObject)source, target, scg);
            } else if (source instanceof DataObject) {
                ret = handleClientRequestFlow((DataObject)source, target, scg);
            } else {
                throw new Exception("Unsupported transformation from " + source + " to " + target);
            }
        } catch (Exception e) {
            // Recording the exception in ret lets the exiting trace show it before the wrapped
            // exception is thrown.
            ret = e;
            FFDCFilter.processException( e, CLASS +"."+ "handleConnector", 
                                         "223");
            if(logger.isLoggable(Level.FINEST)){
                logger.throwing(CLASS, METHOD_NAME, e);
            }
            throw wrapException("Error during DataHandler processing", e);
        } finally {
            if(logger.isLoggable(Level.FINEST)){
                logger.exiting(CLASS, METHOD_NAME, ret);
            }
        }
        return ret;
    }

    /**
     * Load soap content from the source reader.
     * Single DMO will be extracted from soap content and transformed into BO graph.
     */
    private DataObject handleServerRequestFlow(Object source, Object target, SOAPConfigGenerator scg) throws Exception {
        
        final String METHOD_NAME = "handleServerRequestFlow";
        if(logger.isLoggable(Level.FINEST)){
            logger.entering(CLASS, METHOD_NAME);
        }
       
        // Get the reader from the source
        Reader reader = (Reader)doTypeConversion(source, java.io.Reader.class);
        // Parse soap data with soap datahandler to get boWrapper
        // result is a boWrapper with single DMO inside.
        soap handler = new soap();
        SOAPProperty soapProperty = scg.getDHConfig();
        SOAPBOWrapper wrapper = handler.getSOAPBOWrapperFromReader(reader, soapProperty);
        BusinessObject busObj = (BusinessObject)wrapper.getBO();
        DataObject request = busObj.getBusinessObject();
        DataObject orgRequest = request;
        // getRequestTLO may unwrap a top-level object; if it returns the same instance, the
        // message was not a TLO, which is how isNonTlo is decided.
        request = getRequestTLO(request);
        boolean isNonTlo = (orgRequest == request)?true:false;
        String tloName = request.getType().getName();
        
        // Cache some parameters in context
        getBindingContext().put("com.ibm.wbiserver.migration.ics.datahandler.http.requestBo", tloName);
        getBindingContext().put(CONTEXT_REQUEST_SOAPBO_WRAPPER, wrapper);
        if(logger.isLoggable(Level.FINEST)){
            logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Caching parameters tloName={0} boWrapper={1}", 
                    new Object[] {tloName,wrapper});
        }
        
        request = createBGWrapper(request);

        // If nontlo then set verb based on DMO verb property
        if (isNonTlo && BOUtil.isBusinessGraph(request) 
                && (busObj.getVerb()==null || busObj.getVerb().length()==0)) {
            String verb = getVerbFromSoapMo(busObj);
            if (verb!=null) {
                request.setString("verb", verb);
                if(logger.isLoggable(Level.FINEST)){
                    logger.logp(Level.FINEST, CLASS, "handleServerRequestFlow", "Setting verb for nonTLO {0}", verb);
                }
            }
        }
        
        return request;
        
    }
    
    /**
     * Reads the attribute name from the cw_mo_soap entry of the BO's application text, creates a
     * new BO of that attribute's type with default values and returns its BOVerb default. Any
     * exception, such as an unknown attribute, yields null.
     */
    private String getVerbFromSoapMo(BusinessObject busObj)  {
        
        final String METHOD_NAME = "getVerbFromSoapMo";
        
        if (busObj==null) return null;
        
        String soapDmoBoName = BoUtil.getAsiProperty(busObj.getAppText(), "cw_mo_soap");
        if (soapDmoBoName==null) return null;
        
        try {
            if(logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Attempting to read BOVerb attribute from {0}", soapDmoBoName);
            }
            String soapDmoBoType = busObj.getAttrDesc(soapDmoBoName).getTypeName();
            BusinessObject soapMo = new BusinessObject(soapDmoBoType);
            soapMo.setDefaultAttrValues();
            String verb = (String)soapMo.getAttrValue("BOVerb");
            return verb;
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Transform the response into soap-content for the target.
     */
    private Object handleServerResponseFlow(DataObject request, Object target, SOAPConfigGenerator scg) throws DataHandlerException, Exception {
        
        final String METHOD_NAME = "handleServerResponseFlow";
        if(logger.isLoggable(Level.FINEST)){
            logger.entering(CLASS, METHOD_NAME);
        }
       
        // Peels the response in order: status wrapper, business graph, then the TLO response form.
        request = getResponseBG(request);
        request = getDataObjectFromBG(request);
        request = getTLOResponse(request); 
        
        // The request BO name cached by the server request flow decides which response
        // configuration is built.
        String requestTloName = (String)getBindingContext().get("com.ibm.wbiserver.migration.ics.datahandler.http.requestBo");
        BusObjDescriptor bod = DescriptorFactory.buildBODescriptor(requestTloName);
        
        // The options depend on the request: BO or TLO.
        SOAPBOWrapper options = null;
        // For a plain BO the cached request SOAPBOWrapper shapes the response configuration;
        // otherwise a fresh wrapper holds an rpc-style configuration for the request TLO name.
        if (bod.getDescriptorType()=="bo") {
            Map context = getBindingContext();
            SOAPBOWrapper reqConfig = (SOAPBOWrapper)context.get(CONTEXT_REQUEST_SOAPBO_WRAPPER);
            if(logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Handling response as BO, cached SOAPBOWrapper={0}", reqConfig);
            }
            options = scg.getDHResponseConfig(reqConfig);
        } else {
            SOAPProperty prop = scg.getDHConfig(requestTloName,"rpc");
            options = new SOAPBOWrapper(null,null,null,prop);
            if(logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Handling response as TLO. created new SOAPBOWrapper={0}", options);
            }
        }
        
        Object response = runDataHandler(request, target, options);
        if(logger.isLoggable(Level.FINEST)){
            logger.exiting(CLASS, METHOD_NAME, response);
        }
        return response;
    }
    
    /**
     * Format the request for the target.
     */
    private Object handleClientRequestFlow(DataObject request, Object target, SOAPConfigGenerator scg) throws DataHandlerException, Exception {
        
        final String METHOD_NAME = "handleClientRequestFlow";
        if(logger.isLoggable(Level.FINEST)){
            logger.entering(CLASS, METHOD_NAME);
        }

        // The name is cached after the business graph is stripped but before getTLORequest, so
        // handleClientResponseFlow later configures parsing with the pre-TLO type name.
        request = getDataObjectFromBG(request);
        // Cache the request TLO name
        String tloName = request.getType().getName();
        getBindingContext().put("com.ibm.wbiserver.migration.ics.datahandler.http.requestBo", tloName);
        if(logger.isLoggable(Level.FINEST)){
            logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Caching request parameters tloName={0}", tloName);
        }
        
        request = getTLORequest(request);
        SOAPProperty options = scg.getDHConfig();
        Object sdo = runDataHandler(request, target, options);
        if(logger.isLoggable(Level.FINEST)){
            logger.exiting(CLASS, METHOD_NAME, sdo);
        }
        return sdo;
    }
    
    
    /**
     * Transform response from soap-xml into data-object
     */
    private DataObject handleClientResponseFlow(Object source, Object target, SOAPConfigGenerator scg) throws DataHandlerException, Exception {
        
        final String METHOD_NAME = "handleClientResponseFlow";
        if(logger.isLoggable(Level.FINEST)){
            logger.entering(CLASS, METHOD_NAME);
        }
        
        // Set docStyle = "rpc" for client
        String requestDocStyle = "rpc";
        String requestTloName = (String)getBindingContext().get("com.ibm.wbiserver.migration.ics.datahandler.http.requestBo");
        if(logger.isLoggable(Level.FINEST)){
            logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Cached request parameters docStyle={0}, tloName={1}", 
                    new Object[] {requestDocStyle, requestTloName});
        }
        
        Object options = scg.getDHConfig(requestTloName, requestDocStyle);
        
        // The handler result is cast to DataObject, turned into its response TLO form and then
        // wrapped in a business graph.
        DataObject response = (DataObject) runDataHandler(source, target, options);
        response = getResponseTLO(response);
        response = createBGWrapper(response);
        
        if(logger.isLoggable(Level.FINEST)){
            logger.exiting(CLASS, METHOD_NAME, response);
        }
        
        return response;
    }

    /**
     * The descriptor is built from the type name before wrapping, since the business graph has a
     * different type. The verb is set only when the descriptor's verb is non-empty; otherwise the
     * graph keeps the verb it was given on creation.
     */
    private DataObject createBGWrapper(DataObject sdo) throws Exception {
        
        final String METHOD_NAME = "createBGWrapper";
        if(logger.isLoggable(Level.FINEST)){
            logger.entering(CLASS, METHOD_NAME);
        }
        
        BusObjDescriptor desc = DescriptorFactory.buildBODescriptor(sdo.getType().getName());
        String verb = desc.getVerb();
        sdo = getBGFromDataObject(sdo);
        if(verb!=null && verb.length()>0){
            sdo.setString("verb", verb);
            if(logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Setting verb {0}", verb);
            }

        }
        if(logger.isLoggable(Level.FINEST)){
            logger.exiting(CLASS, METHOD_NAME, sdo);
        }

        return sdo;
    }

    
}
