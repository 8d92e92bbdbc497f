/*
 * Reshapes SDO business objects around a data handler run for an HTTP binding. handleConnector
 * unwraps the outgoing object, picks a mime type, hands the updated properties to the base wrapper
 * and runs the data handler, then rewraps any DataObject result and sets its verb. In export mode
 * the outgoing object is a response or fault taken out of its TLO, and the incoming result is
 * wrapped into a request TLO. In import mode the request is taken out of its TLO, and the result
 * is wrapped into the TLO of that earlier request. The binding context carries state between these
 * calls: the content type, the request type name written by getTLORequest and read by
 * getResponseTLO, and the async and collaboration values from getRequestTLO.
 */
package com.ibm.wbiserver.migration.ics.datahandler.http;

import com.ibm.wbiserver.migration.ics.datahandler.BaseDataHandlerWrapper;
import com.ibm.wbiserver.migration.ics.datahandler.BoUtil;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.BoDescriptor;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.BusObjDescriptor;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.Descriptor;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.DescriptorFactory;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.TloDescriptor;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.connector.runtime.BindingContext;
import commonj.connector.runtime.DataHandlerException;
import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HTTPDataHandlerWrapper extends BaseDataHandlerWrapper {

	private static final long serialVersionUID = 2049393029071939270L;

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

    private static final String CLASS = HTTPDataHandlerWrapper.class.getName();
    private static final Logger logger = Logger.getLogger(CLASS);

    // Property containing the VERB (GET, PUT, ...)
    public static final String WS_VERB_ASI = "ws_verb";

    // This is the actual HTTP response/request.
    public static final String HTTP_DMO_ASI = "cw_mo_http";

    // TLO name
    public static final String WS_TLONAME_ASI = "ws_tloname";
    // TLO BO Type: (request, response, fault)
    public static final String WS_BOTYPE_ASI = "ws_botype";
    // Values for WS_BOTYPE_ASI
    public static final String WS_BOTYPE_REQUEST = "request";
    public static final String WS_BOTYPE_RESPONSE = "response";
    public static final String WS_BOTYPE_FAULT = "fault";


    // retrieves the MimeType property from the HTTP BO.
    protected static final String MIMETYPE_PROPERTY = "MimeType";

    // retrieves the Handler property from the HTTP BO.
    protected static final String HANDLER_PROPERTY = "Handler";

    // retrieves the BOPrefix property from the HTTP BO.
    protected static final String BOPREFIX_PROPERTY = "BOPrefix";

    // value to use for MimeType when none specified in http BO
    protected static final String DEFAULT_MIMETYPE = "text/xml";

    // The Default Verb name as it should appear in the ASI
    protected static final String ASI_DEFAULT_VERB = "DefaultVerb";
    
    // maps mime types from the http handler (e.g. text/xml) to the mime type
    // used by the transformers (e.g. xml/soap)
    private Map mimeTable = new HashMap();
    

    
    
    public HTTPDataHandlerWrapper()
    {
    	super();
    	
    }

    /**
     * Takes the DataObject path when source is a DataObject, otherwise treats source as raw data
     * typed by the binding context's content type. A Class target runs the handler to that class,
     * and only a DataObject.class result is rewrapped. Any exception is wrapped in a
     * DataHandlerException.
     */
    protected Object handleConnector(Object source, Object target, Object options)
            throws DataHandlerException
    {
        final String METHOD_NAME = "handleConnector";
        if(logger.isLoggable(Level.FINEST)) logger.entering(CLASS, METHOD_NAME, new Object[] {source, target, options});

        Object ret = null;

        try
        {
            Map bindingContext = getBindingContext();
            // The binding configuration must be an HTTPDataHandlerWrapperProperties; any other
            // type fails the cast, and the catch block below wraps that failure.
            HTTPDataHandlerWrapperProperties props =
                (HTTPDataHandlerWrapperProperties)bindingContext.get(BindingContext.BINDING_CONFIGURATION);

            // figure the MimeType
            String contentType = null;
            String mimeType = null;
            DataObject response;
            String boPrefix = null;
            
            if(source instanceof DataObject) {
                // Status wrappers are unwrapped first, so the BG and TLO steps below see the inner
                // object.
                source = getResponseBG ((DataObject)source);
                source = getDataObjectFromBG ((DataObject)source);
                response = (DataObject)source;
                // Falls back to text/xml only when MimeType is unset; getPropertyValue yields null
                // if reading the property throws.
                mimeType = (String)getPropertyValue(response, MIMETYPE_PROPERTY, DEFAULT_MIMETYPE);
                boPrefix = (String)getPropertyValue(response, BOPREFIX_PROPERTY, null);
                // The raw-data branch below reads the same context key to find its content type.
                getBindingContext().put("com.ibm.wbiserver.migration.ics.datahandler.http.ContentType", mimeType);

                // An export sends back a response or fault; an import sends out a request, whose
                // type getTLORequest records for the later reply.
                if(props.isExport()) source = getTLOResponse((DataObject)source);
                else {
                    // An unset BOPrefix leaves the configured prefix unchanged.
                    if (boPrefix!=null) props.setDataHandlerBOPrefix (boPrefix);
                    source = getTLORequest((DataObject)source);
                }
            } else {
                contentType = (String)getBindingContext().get("com.ibm.wbiserver.migration.ics.datahandler.http.ContentType");
                // With no transformations string the content type itself is used as the mime type.
                mimeType = mapConentTypeToMimeType(contentType,props.getTransformations());
                if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Incoming Data ContentType={0}, MimeType={1}", new Object[] { contentType, mimeType });
            }
            
            // The mime type must be on props before setProperties, so that the data handler run
            // below uses it.
            props.setDataHandlerMetaType(mimeType);
            super.setProperties(props);

            if(target instanceof Class )
            {
                Object result = runDataHandler(source, (Class)target, options);
                if(target == DataObject.class) {
                    DataObject resultSdo = (DataObject)result;
                    // Export results are incoming requests and get a request TLO; import results
                    // are replies and go into the TLO of the recorded request.
                    if(props.isExport()) resultSdo = getRequestTLO(resultSdo);
                    else resultSdo = getResponseTLO(resultSdo);

                    // getResponseTLO returns null for a null result, so this check also covers an
                    // empty reply.
                    if (resultSdo!=null) {
                        String type = resultSdo.getType().getName();
                        // The verb comes from the descriptor of the result's type name. The BG is
                        // returned in place of the object, and its verb is set only when the
                        // descriptor gives one.
                        BusObjDescriptor boDescr = DescriptorFactory.buildBODescriptor(type);
                        String verb = boDescr.getVerb();
                        resultSdo = getBGFromDataObject(resultSdo);
                        if (verb!=null) resultSdo.setString("verb",verb);
                        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Verb={0}", verb);
                        result = resultSdo;
                    }
                    else {
                        if (logger.isLoggable(Level.FINEST)) logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Result is null !!!");
                        result = null;
                    }
                }
                ret = result;
            }
            else ret = runDataHandler(source, target, options);
        }
        catch(Exception e) {
            // Assigning the exception makes the exit trace in the finally block show it as the
            // outcome.
            ret = e;
            FFDCFilter.processException(e, CLASS + ".handleConnector", "223");
            if (logger.isLoggable(Level.FINEST)) logger.throwing(CLASS, "handleConnector", e);
            throw wrapException("Error during DataHandler processing", e);
        }
        finally {
            if(logger.isLoggable(Level.FINEST)) logger.exiting(CLASS, "handleConnector", ret);
        }
        return ret;
    }
    
    
    private String mapConentTypeToMimeType(String contentType, String transformations) {
    	if (transformations == null) return contentType;

    	final String ANY_MIMETYPE1 = "*";
    	final String ANY_MIMETYPE2 = "*/*";
    	
    	//Compensate for "<content type>; charset=<charset value>"
    	String[] contentTypes = contentType.split("[;]");
    	// Only a content type with a ";" parameter is trimmed; a bare value is looked up exactly
    	// as given.
    	if (contentTypes.length > 1) contentType = contentTypes[0].trim();

    	//Search in order "content type", "*/*", "*"
    	String[] searchList = {contentType, ANY_MIMETYPE2, ANY_MIMETYPE1};
    	
    	//Do once for whole setup
    	synchronized (this.mimeTable) {    	
	    	// The table is filled only while empty, so the first non-empty transformations string
	    	// parsed sticks for the life of this instance.
	    	if (this.mimeTable.size() == 0) {
	    		String[] mimePairs = transformations.split("[,]");
	    		for (int pairIndex=0; pairIndex<mimePairs.length; ++pairIndex) {
	    			if (mimePairs[pairIndex] == null || mimePairs[pairIndex].length() == 0) continue;
	    			// Entries without exactly one "=" are skipped, such as "a" or "a=b=c"; keys
	    			// and values are trimmed.
	    			String[] pair = mimePairs[pairIndex].split("[=]");
	    			if (pair.length == 2) {
	    				this.mimeTable.put(pair[0].trim(),pair[1].trim());
	    			}
	    		}
	    	}
	    	
	    	//If there is no catch-all "*" provided establish one
	    	if (!this.mimeTable.containsKey(ANY_MIMETYPE1)) {
	    		// A configured "*" entry is kept, so it overrides this default.
	    		this.mimeTable.put(ANY_MIMETYPE1, DEFAULT_MIMETYPE );
	    	}
    	}
    	
    	//Search to find mapping
    	String mt = null;
    	for (int i=0; i < searchList.length; ++i) {
    		mt = (String) this.mimeTable.get(searchList[i]);
    		if (mt != null) return mt;
    	}
    	
    	return DEFAULT_MIMETYPE;
    }
    


    /**
     * For a plain BO returns it unchanged. For a TLO returns the first non-null fault, checking
     * the fault property and then the default fault property, or else the response property's
     * object.
     */
    protected DataObject getTLOResponse(DataObject tlo) throws Exception
    {
        final String METHOD_NAME = "getTLOResponse";
        String boName = tlo.getType().getName();
        Descriptor desc = (Descriptor)DescriptorFactory.buildBODescriptor(boName);


        if(logger.isLoggable(Level.FINEST)) logger.entering(CLASS, METHOD_NAME,
                                                            new Object[] {tlo, desc});
        DataObject ret = null;

        // if this is just a regular BO, then value is already set.
        // otherwise check to see if this is the response or the fault property
        // (looking for a non-null value) and set the 'ret' value to this.
        if(desc.getDescriptorType() == "bo") {
            if(logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, CLASS, METHOD_NAME,
                            "Nothing to do...this is a non TLO");
            ret = tlo;
        }
        else {
            TloDescriptor tlod = (TloDescriptor)desc;
            String propResponse = tlod.getResponseProperty();
            String propFault = null;
            String faultProperty = tlod.getFaultProperty();
            String defaultFaultProperty = tlod.getDefaultFaultProperty();
            DataObject response = tlo.getDataObject(propResponse);
            DataObject fault = null;


            if(faultProperty != null) {
                propFault = faultProperty;
                fault = tlo.getDataObject(faultProperty);
            }

            // The default fault is checked only when the named fault property is absent or holds
            // null.
            if(fault == null && defaultFaultProperty != null) {
                propFault = defaultFaultProperty;
                fault = tlo.getDataObject(defaultFaultProperty);
            }

            if(fault != null) {
                if(logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASS, METHOD_NAME,
                                "Response object is a FAULT {0}.{1}",
                                new Object[] {boName, propFault});
                ret = fault;
            }
            else {
                if(logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASS, METHOD_NAME,
                                "Response object is {0}.{1}",
                                new Object[] {boName, propResponse});
                ret = response;
            }

            getBGFromDataObject(ret);
        }

        if(logger.isLoggable(Level.FINEST)) logger.exiting(CLASS, METHOD_NAME, ret);
        return ret;
    }


    /**
     * Wraps a plain BO into a new TLO when its descriptor's TLO name, or the BO's own name when it
     * has none, leads to a TLO descriptor. The BO becomes that TLO's request property. An object
     * that is already a TLO is returned as is.
     */
    protected DataObject getRequestTLO(DataObject requestBo) throws Exception
    {
        final String METHOD_NAME = "getRequestTLO";

        String boName = requestBo.getType().getName();
        BusObjDescriptor boDescriptor = DescriptorFactory.buildBODescriptor(boName);
        BusObjDescriptor tloDescriptor = null;
        // Starts as the BO's own descriptor and switches to the TLO descriptor only when wrapping
        // happens. This decides which descriptor supplies the async and collaboration values.
        BusObjDescriptor ctxtDescriptor = boDescriptor;

        if(logger.isLoggable(Level.FINEST)) logger.entering(CLASS, METHOD_NAME,
                                                            new Object[] {requestBo, boDescriptor});

        DataObject ret = null;

        if(boDescriptor.getDescriptorType() == "bo") {

            BoDescriptor bod = (BoDescriptor)boDescriptor;
            String tloName = bod.getTloName();
            String descBoName = tloName != null ? tloName : boName;
            // Without a TLO name, look up the descriptor of the request BO itself
            tloDescriptor = DescriptorFactory.buildBODescriptor(descBoName);

            if(tloDescriptor.getDescriptorType() == "tlo") {
                TloDescriptor tlod = (TloDescriptor)tloDescriptor;
                ctxtDescriptor = tlod;

                // The namespace is the fixed BO schema prefix followed by the TLO name.
                DataObject tlo =
                    BoUtil.createDataObject("http://www.ibm.com/websphere/valredor/2002/BOSchema/" + tloName, tloName);
                tlo.setDataObject(tlod.getRequestProperty(), requestBo);

                ret = tlo;
            }
            else {
                if(logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASS, METHOD_NAME,
                                "This is a non-event BO, TLO will not be created");
                ret = requestBo;
            }

            if(logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, CLASS, METHOD_NAME,
                            "BindingContext properties for FunctionSelector " +
                            "isAsynch={0}, collabName={1}",
                            new Object[] {
                                Boolean.valueOf(ctxtDescriptor.isAsynch()),
                                ctxtDescriptor.getCollab()});

        }
        else {
            if(logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Nothing to do...this is already a TLO");
            ret = requestBo;
        }

        // Set the bindCtxt to indicate if this is an async collaboration
        getBindingContext().put("com.ibm.wbiserver.migration.ics.datahandler.http.IsAsynch",
                                new Boolean(ctxtDescriptor.isAsynch()));
        // Both values are written on every path, including when the request was already a TLO.
        getBindingContext().put("com.ibm.wbiserver.migration.ics.datahandler.http.CollabName",
                                ctxtDescriptor.getCollab());

        if(logger.isLoggable(Level.FINEST)) logger.exiting(CLASS, METHOD_NAME, ret);
        return ret;
    }


    /**
     * Rebuilds the TLO type recorded for the request and places the reply by matching its type
     * name against the response, fault and default fault types, in that order. A reply that
     * matches none of them, or a request that was a plain BO, is returned unwrapped.
     */
    protected DataObject getResponseTLO(DataObject responseBo) throws Exception
    {
        final String METHOD_NAME = "getResponseTLO";

        if (responseBo==null) return null; // nothing to wrap
        String boName = responseBo.getType().getName();
        // This key is written by getTLORequest, so an outgoing request must have gone through this
        // wrapper before the reply arrives.
        String requestType = (String)getBindingContext().get("com.ibm.wbiserver.migration.ics.datahandler.http.requestBo");
        BusObjDescriptor desc = DescriptorFactory.buildBODescriptor(requestType);

        if(logger.isLoggable(Level.FINEST)) logger.entering(CLASS, METHOD_NAME,
                                                            new Object[] {responseBo, requestType, desc});

        DataObject ret = null;

        // Get the original request type from the binding context
        // Build up the response TLO
        // if request BO is a TLO then this needs to be a TLO
        if(desc != null && desc.getDescriptorType() != "bo") {

            TloDescriptor tlod = (TloDescriptor)desc;
            String tloName = tlod.getBoType();
            DataObject tlo = BoUtil.createDataObject("http://www.ibm.com/websphere/valredor/2002/BOSchema/" + tloName, tloName);
            String responseType = tlod.getResponseType();
            String faultType = tlod.getFaultType();
            String defaultFaultType = tlod.getDefaultFaultType();

            // Example: if the TLO's response type is "OrderResult" and the reply's type is
            // "OrderResult", the reply goes into the response property.
            if(boName.equals(responseType)) {
                if(logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASS, METHOD_NAME,
                                "Setting BO to {0} Response property",
                                tlod.getResponseProperty());

                tlo.setDataObject(tlod.getResponseProperty(), responseBo);
            }
            else if(boName.equals(faultType)) {
                if(logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASS, METHOD_NAME,
                                "Setting BO to {0} Fault property",
                                tlod.getFaultProperty());

                tlo.setDataObject(tlod.getFaultProperty(), responseBo);
            }
            else if(boName.equals(defaultFaultType)) {
                if(logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASS, METHOD_NAME,
                                "Setting BO to {0} DefaultFault property",
                                tlod.getDefaultFaultProperty());

                tlo.setDataObject(tlod.getDefaultFaultProperty(), responseBo);
            }
            else {
                if(logger.isLoggable(Level.FINEST))
                    logger.logp(Level.FINEST, CLASS, METHOD_NAME, "BO does not match any of " +
                                "the TLO attributes, it will not be wrapped");
                // The new TLO is dropped and the reply is returned bare.
                tlo = responseBo;
            }

            ret = tlo;
        }
        else {
            if(logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Nothing to do...original request " +
                            "was a non-TLO. request type={0}", requestType);
            ret = responseBo;
        }

        if(logger.isLoggable(Level.FINEST)) logger.exiting(CLASS, METHOD_NAME, ret);
        return ret;
    }



    /**
     * Returns the contained BO vs. the TLO
     *
     * @param tlo a <code>DataObject</code> value
     * @return a <code>DataObject</code> value
     */
    protected DataObject getTLORequest(DataObject tlo) throws Exception
    {
        final String METHOD_NAME = "getTLORequest";
        String tloName = tlo.getType().getName();
        Descriptor desc = (Descriptor)DescriptorFactory.buildBODescriptor(tloName);

        // The name is recorded before the type check, so a plain BO request is recorded too. In
        // that case getResponseTLO later skips wrapping.
        getBindingContext().put("com.ibm.wbiserver.migration.ics.datahandler.http.requestBo", tloName);

        if(logger.isLoggable(Level.FINEST)) logger.entering(CLASS, METHOD_NAME,
                                                            new Object[] {tlo, desc});

        DataObject ret = null;

        // if this is just a regular BO, then value is already set.
        // otherwise we need to pull out the request property object and use this as
        // the value for processing.
        if(desc != null && desc.getDescriptorType() != "bo") {
            TloDescriptor tlod = (TloDescriptor)desc;
            // The request to send is whatever the descriptor's request property holds inside the
            // TLO.
            DataObject requestPart = tlo.getDataObject(tlod.getRequestProperty());
            if(logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Reading BO from request property {0}",
                            tlod.getRequestProperty());

            String boName = requestPart.getType().getName();
            String bgName = boName + "BG";
            // Example: a request part of type "Customer" in namespace "ns" gives a BG "CustomerBG"
            // in "ns/CustomerBG", holding the part under the property "Customer".
            String bgNS =
                requestPart.getType().getURI().toString() +
                "/" + bgName;

            DataObject bg = BoUtil.createDataObject(bgNS, bgName);
            bg.set(boName, requestPart);

            getBGFromDataObject(requestPart);

            // The caller gets the request part, not the TLO or the BG built above.
            ret = requestPart;
        }
        else {
            if(logger.isLoggable(Level.FINEST))
                logger.logp(Level.FINEST, CLASS, METHOD_NAME, "Nothing to do...BO is a non-TLO");
            ret = tlo;
        }

        if(logger.isLoggable(Level.FINEST)) logger.exiting(CLASS, METHOD_NAME, ret);
        return ret;
    }



    /**
     * The default is used only when the property is unset. Any exception, such as an unknown
     * property name, yields null rather than the default.
     */
    protected Object getPropertyValue(DataObject sdo, String propertyName, String defValue) {
        try {
            if(sdo.isSet(propertyName)) return sdo.get(propertyName);
            else return defValue;
        }
        catch(Exception ex) {
            return null;
        }
    }

    // Unwraps the Response of a "_._type" status wrapper; on status 1 a Fault is filled in
    protected DataObject getResponseBG (DataObject request) {
        String boName = request.getType().getName();
        // Only a type name ending in "_._type" that has a Status instance property is unwrapped. A
        // Status other than 0 or 1 falls through and returns the wrapper itself.
        if (boName.endsWith("_._type") && request.getInstanceProperty("Status")!=null) {
            int status = request.getInt("Status");
            // Status 0 returns the Response unchanged, with no fault added.
            if (status==0) return request.getDataObject("Response");
            else if (status==1){
                String description = request.getString("Description");
                DataObject response = request.getDataObject("Response");
                response = getDataObjectFromBG(response);
                if (response.getInstanceProperty("Fault")!=null) {
                    Type type = response.getInstanceProperty("Fault").getType();
                    String typeName = type.getName();
                    String namespace = type.getURI();
                    // The fault takes the declared type of the Fault property, with faultcode "1"
                    // from the status and faultstring from Description.
                    DataObject fault = BoUtil.createDataObject(namespace,typeName);
                    fault.setString("faultcode",String.valueOf(status));
                    fault.setString("faultstring",description);
                    response.setDataObject("Fault",fault);
                }
                // The returned object contains the Fault set above, if any
                return request.getDataObject("Response");
            }
        }
        return request;
    }
}
