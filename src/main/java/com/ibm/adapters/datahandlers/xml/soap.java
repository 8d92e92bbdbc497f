package com.ibm.adapters.datahandlers.xml;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;

import com.valredor.DataHandlers.DataHandler;
import com.ibm.adapters.datahandlers.soap.SOAPBOWrapper;
import com.ibm.adapters.datahandlers.soap.SOAPConfigMO;
import com.ibm.adapters.datahandlers.soap.SOAPInterface;
import com.ibm.adapters.datahandlers.soap.SOAPNameHandler;
import com.ibm.adapters.datahandlers.soap.SOAPProperty;
import com.ibm.adapters.datahandlers.soap.SOAPPropertyUtils;
import com.ibm.adapters.datahandlers.soap.SOAPReadStacks;
import com.ibm.adapters.datahandlers.soap.SOAPUtils;
import com.ibm.adapters.datahandlers.soap.SOAPWriteStacks;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPNameHandlerException;
import com.ibm.wbiserverspi.migration.DocumentBuilderPool;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;

import org.apache.soap.Body;
import org.apache.soap.Envelope;
import org.apache.soap.Header;
import org.apache.soap.util.xml.DOMUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class soap extends DataHandler implements SOAPInterface {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	

	/**	   
	 * 
	 * Members of the class
	 *
	 */
	public SOAPReadStacks readStacks = new SOAPReadStacks();
	public SOAPWriteStacks writeStacks = new SOAPWriteStacks();	

	/**
	 * Constructor
	 * 
	 * @throws Exception
	 */
	public soap() throws Exception {
	}
	
	/**
	 * Given a Reader, create a JAXP DOM document from the SOAP message and
	 * unmarshal it into a SOAP Envelope. The entries of the SOAP Body are
	 * added to the passed Vector.
	 * 
	 * @param serializedData -
	 *            Reader of SOAP message
	 * @param bodyEntries -
	 *            Passed by reference, as Vector of DOM elements of the SOAP
	 *            Body element.
	 * @return - the unmarshalled SOAP Envelope.
	 */
	private Envelope parseSOAPMessage(Reader serializedData,
			Vector bodyEntries) throws Exception {

		if (JavaConnectorUtil.isTraceEnabled(4)) { 
			this.traceWrite("Entering method parseSOAPMessage()", 4);
		}
		 		
		/* create JAXP document from incoming SOAP message */
		DocumentBuilder xbd = DocumentBuilderPool.get();
		Document doc;
		try {
			// Any parse failure is rethrown as a plain Exception carrying only the parser's
			// message, so callers see one failure type for malformed input.
			doc = xbd.parse(new InputSource(serializedData));
		} catch (Exception ex) {
			FFDCFilter.processException(ex, CLASSNAME, "109",
					this, new Object[] { bodyEntries });
			throw new Exception("Cannot parse the SOAP message. Reason: "
					+ ex.getMessage());
		}
		if (doc == null) {
			throw new Exception("Parser returned a null document.");
		}
		// The builder goes back to the pool only once parsing has produced a document; the parsed
		// Document is used after this point, not the builder.
		if (xbd != null) {
			DocumentBuilderPool.recycle(xbd);
		}

		/* unmarshal SOAP document into SOAPEnvelope */
		Envelope msgEnv = com.ibm.adapters.datahandlers.soap.Envelope.unmarshall(doc.getDocumentElement());
		Body msgBody = msgEnv.getBody();
		if (msgBody == null) {
			throw new Exception("SOAP Message has no body.");
		}

		/* Get list of SOAP elements in the message body via getBodyEntries() */
		Vector localEntries = msgBody.getBodyEntries();
		// Entries are copied into the caller's Vector, which is how the body elements reach the
		// caller alongside the returned Envelope.
		for (int i = 0; i < localEntries.size(); i++) {
			bodyEntries.addElement(localEntries.elementAt(i));
		}
		// This guarantees at least one entry on return, so callers can take elementAt(0) without a
		// size check. A SOAP Body with no child elements is rejected here.
		if (bodyEntries == null || bodyEntries.size() <= 0) {
			throw new Exception("SOAP Body has no elements.");
		}

		if (JavaConnectorUtil.isTraceEnabled(4)) { 
			this.traceWrite("Exiting method parseSOAPMessage()", 4);
		}
		
		return msgEnv;

	}

	
	/**
	 * Resolve the Business Object name for the SOAP message, first through
	 * the configured SOAP Name Handler and, if that yields no name, through
	 * default name resolution unless it is disabled.
	 * 
	 * @param msgEnv
	 * @param bodyEl
	 * @param prop
	 * @return
	 */
	private String resolveBOName(Envelope msgEnv, Element bodyEl, Object prop) throws SOAPDataHandlerException {
		
		/*
		 * set the body name and namespace for the external Java APIs
		 */

		if (JavaConnectorUtil.isTraceEnabled(5)) {
			this.traceWrite("Entering method resolveBOName()", 5);
		}
		
		String boName = null;
		// These values are stored on the instance-level readStacks, not returned. The
		// getSOAPBOWrapperFrom* methods read them back after doGetBOWork, so that order must hold.
		readStacks.setReturnBodyName(bodyEl.getLocalName());
		readStacks.setReturnBodyNS(bodyEl.getNamespaceURI());
		// A body element with no namespace is recorded under the SOAP 1.1 envelope namespace,
		// matching the fallback in callDefaultNameResolution.
		if (bodyEl.getNamespaceURI() == null) {
			readStacks
					.setReturnBodyNS("http://schemas.xmlsoap.org/soap/envelope/");
		}
		
		/* Default is to try default name resolution on failure */
		String defaultResProp = getOption("DefaultNameResolution");
		// Only the value "false" (any case) disables the fallback. A missing, empty or other value
		// leaves default name resolution on.
		boolean useDefaultNameRes = true;
		if (defaultResProp != null && !defaultResProp.equals("")) {
			if (defaultResProp.equalsIgnoreCase("false")) {
				useDefaultNameRes = false;
			}
		}
		
		/* Call SOAP Name Handler and catch exceptions */
		try {
			
			// prop may be null here when doGetBOWork got neither a SOAPBOWrapper nor a
			// SOAPProperty. Casting null succeeds, so the name handler receives null.
			boName = callSOAPNameHandler(msgEnv, (SOAPProperty) prop);

		} catch (SOAPDataHandlerException dh) {
			FFDCFilter.processException(dh, CLASSNAME, "164", this, new Object[]{msgEnv, bodyEl, prop});
			if (JavaConnectorUtil.isTraceEnabled(3)) {
				this.traceWrite("The SOAP Data Handler was unable to resolve or instantiate the SOAP Name Handler. Reason: " + dh.getMessage(), 3); 
			}	
		} catch (SOAPNameHandlerException nh) {
			FFDCFilter.processException(nh, CLASSNAME, "170", this, new Object[]{msgEnv, bodyEl, prop});
			if (JavaConnectorUtil.isTraceEnabled(3)) {
				this.traceWrite("The SOAP Name Handler was unable to resolve a Business Object Name. Reason: " + nh.getMessage(), 3); 
			}	
		}

		/* If using Default Name Resolution after SOAP Name Handler fails */
		if (boName == null && useDefaultNameRes) {
			if (JavaConnectorUtil.isTraceEnabled(3)) {
				this.traceWrite("Continuing with Default Name Resolution.", 3);
			}
			boName = this.callDefaultNameResolution(bodyEl, prop);

			if (JavaConnectorUtil.isTraceEnabled(5)) {
				this.traceWrite("Exiting method resolveBOName()", 5);
			}
			
			return boName;
		} else if (boName == null) {
			// Reached only when no name was found and DefaultNameResolution is "false".
			throw new SOAPDataHandlerException("Top Level MO Property: DefaultNameResolution was set to false. Terminating without using Default Name Resolution.");
		}

		if (JavaConnectorUtil.isTraceEnabled(5)) {
			this.traceWrite("Exiting method resolveBOName()", 5);
		}

		return boName;
	}
	
	
	/**
	 * @param msgEnv
	 * @param prop
	 * @throws SOAPNameHandlerException 
	 * @throws SOAPDataHandlerException 
	 */
    private String callSOAPNameHandler(Envelope msgEnv, SOAPProperty prop) throws SOAPDataHandlerException, SOAPNameHandlerException {
    	
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			this.traceWrite("Entering method callSOAPNameHandler()", 5);
		}

    	
    	SOAPNameHandler snh = null;
		
		/* Get the NameHandler class name from the top level DH MO */
		String nhClassname = this.getOption("SOAPNameHandler");

		/* If the classname is valid... */
		if (nhClassname != null && !nhClassname.equals("")) {

			snh = SOAPNameHandler.createSOAPNameHandler(nhClassname, this);

			if (JavaConnectorUtil.isTraceEnabled(3)) {
				this.traceWrite("Attempting to resolve BOName using SOAPNameHandler class: " + nhClassname, 3); 
			}
			
			String boName = snh.getBOName(msgEnv, prop);

			if (JavaConnectorUtil.isTraceEnabled(5)) {
				this.traceWrite("Exiting method callSOAPNameHandler()", 5);
			}

			return boName;
				
		/* Otherwise, the NameHandler was not usable */
		} else {
			throw new SOAPDataHandlerException("The Top Level SOAP DataHandler MO either does not have a SOAPNameHandler property, or the property value is invalid");
			
		}
		
		
    }


	/**
	 * @param bodyEl - body of SOAP message to be used for default Name
	 *            Resolution
	 * @param prop - Top Level SOAP Dynamic MO
	 * @return - Business Object Name
	 */
    private String callDefaultNameResolution(Element bodyEl, Object prop) throws SOAPDataHandlerException{
		
		

    	if (JavaConnectorUtil.isTraceEnabled(5)) {
			this.traceWrite("Entering method callDefaultNameResolution()", 5);
		}
		
    	
        String boName = null;
		
		// A null or wrongly typed prop ends here with an exception, which also covers the null
		// passed through from doGetBOWork.
		if (prop != null && prop instanceof SOAPProperty) {
			String name = bodyEl.getLocalName();
			String uri = bodyEl.getNamespaceURI();
			if (uri == null) {
				uri = "http://schemas.xmlsoap.org/soap/envelope/";
			}

			
			/*
			 * If fault, then look for the detail element and use its first
			 * child element to resolve the fault BO name; otherwise fall back
			 * to the default fault BO name
			 */
			if (name.equalsIgnoreCase("Fault")
					&& (uri
							.equalsIgnoreCase("http://schemas.xmlsoap.org/soap/envelope/") || uri
							.equalsIgnoreCase("http://www.w3.org/2003/05/soap-envelope"))) {
				if (JavaConnectorUtil.isTraceEnabled(3)){
					this.traceWrite("The Incoming SOAP Message is a Fault Message", 3);
				}
				
				Element tempEl = DOMUtils.getFirstChildElement(bodyEl);
				while (tempEl != null) {
					String detail = tempEl.getLocalName();
					// Only the first child named "detail" (any case) is examined. The break stops
					// the scan even when that detail is empty or its lookup failed.
					if ("detail".equalsIgnoreCase(detail)
							|| "Detail".equalsIgnoreCase(detail)) {
						Element detailPart1 = DOMUtils
								.getFirstChildElement(tempEl);
						if (detailPart1 != null) {
							// The fault BO is looked up by the first child element of detail, not
							// by the Fault element itself.
							name = detailPart1.getLocalName();
							uri = detailPart1.getNamespaceURI();
							if (uri == null) {
								uri = "http://schemas.xmlsoap.org/soap/envelope/";
							}
							try {
								
								if (JavaConnectorUtil.isTraceEnabled(3)){
									this.traceWrite("Using BodyName: " + name + " BodyNamespace: " + uri + " from the SOAP Fault Message to resolve BO Name.", 3);
								}
								boName = SOAPPropertyUtils.findFaultBOName((SOAPProperty) prop, name, uri);
								return boName;
								
							} catch (SOAPDataHandlerException ex) {
								FFDCFilter.processException(ex, CLASSNAME, "266", this, new Object[] { bodyEl, prop });
								if (JavaConnectorUtil.isTraceEnabled(3)){
									this.traceWrite("Fault BO Resolution failed. Reason: " + ex.getMessage(), 3);
								}
							}
						}
						break;
					}
					tempEl = DOMUtils.getNextSiblingElement(tempEl);
				}
				/* Get the default fault object name */
				if (JavaConnectorUtil.isTraceEnabled(3)){
					this.traceWrite("Using default fault processing", 3);
				}
				try {
					// This is the last resort for faults. The non-fault lookup below is never
					// tried for a Fault body.
					boName = SOAPPropertyUtils.findDefaultFaultBOName((SOAPProperty) prop);
					return boName;
				} catch (SOAPDataHandlerException soapex) {
					FFDCFilter.processException( soapex, CLASSNAME, "284", this, new Object[] { bodyEl, prop });
					// The rethrown message adds the value stored under "Fault" by
					// readFirstFaultElements, so the failure report carries the fault's own
					// content.
					Hashtable faults = soap11.readFirstFaultElements(bodyEl);
					throw new SOAPDataHandlerException(soapex.getMessage() + ". "
							+ faults.get("Fault"));
				}
			}
			
			if (JavaConnectorUtil.isTraceEnabled(3)){
				traceWrite("Using BodyName: " + name + " BodyNamespace: " + uri + " from the SOAP Message to resolve BO Name.", 3);
			}
			// Non-fault bodies resolve by the body element's local name and namespace, with null
			// namespace already mapped to the SOAP 1.1 envelope URI.
			boName = SOAPPropertyUtils.findBOName((SOAPProperty) prop, name, uri);

		} else {
			throw new SOAPDataHandlerException("SOAP DataHandler was passed an invalid config property object.");
		}
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			this.traceWrite("Exiting method callDefaultNameResolution()", 5);
		}
		
		return boName;
	}

	
	/**
	 * Do the work of starting with a SOAP Message and creating a Business
	 * Object. Seperated from getBO(Reader, Object) to allow
	 * getSOAPBOWrapperFromString() to call it and generate the 
	 * SOAPBOWrapper itself.
	 * 
	 */
	private BusinessObjectInterface doGetBOWork(Reader serializedData,
			Object prop) throws Exception {

		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Entering method getBO(Reader, Object)", 3);
		}
		
		Vector bodyEntries = new Vector();
		Envelope msgEnv = parseSOAPMessage(serializedData, bodyEntries);
		Header msgHdr = msgEnv.getHeader();

		SOAPProperty nameProp = null;

		/* Only the first body entry is processed */
		Element bodyEl = (Element) bodyEntries.elementAt(0);
		
		
		/* Need to build SOAPProperty from either MO or MC*/
		if (prop instanceof SOAPBOWrapper) {
			// A SOAPBOWrapper contributes only its SOAPProperty to name resolution. Any other prop
			// type leaves nameProp null.
			nameProp = ((SOAPBOWrapper) prop).getSOAPProperty();


		} else if (prop instanceof SOAPProperty) {
			nameProp = (SOAPProperty) prop;
		}
		

		/* Attempt to resolve BO name */
		String boName;
		try {
			boName = resolveBOName(msgEnv, bodyEl, nameProp);

		} catch (Exception ex) {
			// Every resolution failure, including DefaultNameResolution=false, is rewrapped as
			// SOAPDataHandlerException.
			FFDCFilter.processException(ex, CLASSNAME, "340",
					this, new Object[] { msgEnv, bodyEl, nameProp, prop});
			throw new SOAPDataHandlerException("Unable to resolve the BO to be used for this transformation. Reason: " +ex.getMessage());		
		}
		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite(boName + " was resolved as the BO for this SOAP Message to BO transformation.", 3);
		}

		// The BO is created from the resolved name before any body content is read into it.
		BusinessObjectInterface bo = JavaConnectorUtil.createBusinessObject(boName);
		invokeSOAPProcessor(bo, bodyEl, msgHdr);

		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Exiting method getBO(Reader, Object)", 3);
		}
		
		return bo;	
		
	}
	

	/**
	 * Determine whether this SOAPMessage needs to be processed by a soap11 or
	 * soap12 processor and then examine whether the BO has a Top Level SOAP
	 * Data Handler meta object. Based upon these results, call the
	 * appropriate parseXXXXWrapper() method.
	 * 
	 * @param bo - Business Object
	 * @param bodyEl - SOAP Body DOM
	 * @param msgHdr - SOAPEnvelope Header
	 */
	private void invokeSOAPProcessor(BusinessObjectInterface bo, Element bodyEl, Header msgHdr) throws Exception {

		/* default SOAPVersion is 1.1 */
		String soapVersion = this.getOption("SOAPVersion");
		if (soapVersion == null || soapVersion.equals("")) {
			soapVersion = "1.1";
		}

		// The presence of "cw_mo_soap" in the BO's application text selects the top-level wrapper
		// parse with config MO and ignore list. Without it, only the body is parsed and the header
		// is not read.
		if (SOAPUtils.asiPropertyExists(bo.getAppText(), "cw_mo_soap")) {

			SOAPConfigMO configMO = SOAPUtils.getConfigMO(bo, this);
			Vector ignoreList = SOAPUtils.getIgnoreList(bo);
			// The config MO's SOAP version overrides the SOAPVersion option. Priority is config
			// MO, then option, then "1.1".
			if (configMO.getSOAPVersion() != null) {
				soapVersion = configMO.getSOAPVersion();
			}

			// Only the exact string "1.2" selects SOAP 1.2. Any other value, such as "1.0" or "
			// 1.2", is processed as 1.1.
			if (soapVersion.equals("1.2")) {
				soap12 soap12Proc = new soap12(this);

				/**
				 * read header
				 */
				if (msgHdr != null) {
					soap12Proc.readHeader(msgHdr, bo, configMO);
				}

				soap12Proc.parseTLOWrapper(bo, bodyEl, configMO, ignoreList);

			} else {
				soap11 soap11Proc = new soap11(this);

				/**
				 * read header
				 */
				if (msgHdr != null) {
					soap11Proc.readHeader(msgHdr, bo, configMO);
				}

				soap11Proc.parseTLOWrapper(bo, bodyEl, configMO, ignoreList);
			}

		} else {

			if (soapVersion.equals("1.2")) {
				soap12 soap12Proc = new soap12(this);
				soap12Proc.parseNonTLOWrapper(bo, bodyEl);
			} else {
				soap11 soap11Proc = new soap11(this);
				soap11Proc.parseNonTLOWrapper(bo, bodyEl);
			}
			
		}
		
		return;
	}
		
		
	/* (non-Javadoc)
	 * @see soap#getBO(Reader, Object)
	 */
	@Override
	public BusinessObjectInterface getBO(Reader serializedData, Object prop)
			throws Exception {

		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Entering method getBO(Reader, Object)", 3);
		}
		
		SOAPBOWrapper boWrap;
		SOAPProperty nameProp = null;

		
	
		/* Need to build SOAPProperty from either MO or MC*/
		if (prop instanceof SOAPBOWrapper) {
			nameProp = ((SOAPBOWrapper) prop).getSOAPProperty();
		} else if (prop instanceof SOAPProperty) {
			nameProp = (SOAPProperty) prop;
		}
			
		// A prop that is neither SOAPBOWrapper nor SOAPProperty leaves nameProp null, and
		// getSOAPBOWrapperFromReader then throws. So getBO requires one of those two types.
		boWrap = getSOAPBOWrapperFromReader(serializedData, nameProp);
		

		/* Set values in SOAPBOWrapper back into MC */
		if (prop instanceof SOAPBOWrapper) {
			((SOAPBOWrapper) prop).setBodyName(boWrap.getBodyName());
			((SOAPBOWrapper) prop).setBodyNS(boWrap.getBodyNS());
		}
			
				
		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Exiting method getBO(Reader, Object)", 3);
		}
		
		return boWrap.getBO();
		
	}
	
	
	/* (non-Javadoc)
	 * @see soap#getSOAPBOWrapperFromString(String, SOAPProperty)
	 */
	public SOAPBOWrapper getSOAPBOWrapperFromString(String reqString,  SOAPProperty soapProp) throws Exception {
		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Entering method getSOAPBOWrapperFromString()", 3);
		}
		
		/* Check option flag to see if config MO is desired */
		String popCfgMO = this.getOption("PopulateSOAPConfigMO");
		boolean doPopulate = false;
		if (popCfgMO != null && popCfgMO.equalsIgnoreCase("true")) {
			doPopulate = true;
		}	
	
		/* ensure valid SOAPProperty */
		if (!(soapProp instanceof SOAPProperty)) {
			throw new SOAPDataHandlerException(
					"The SOAP DataHandler method: getSOAPBOWrapperFromString() must be passed a SOAPProperty as" +
					"the second parameter.");
		}
		
		
		/* create SOAPBOWrapper */
		BusinessObjectInterface bo = doGetBOWork(new StringReader(reqString),
				soapProp);
		// This must follow doGetBOWork, since the body name and namespace come from readStacks set
		// during that call.
		SOAPBOWrapper returnWrap = new SOAPBOWrapper(readStacks
				.getReturnBodyName(), readStacks.getReturnBodyNS(), bo);

		
		/* Possibly populate config MO in BO before returning */
		try {
			// Populating the config MO is best effort. A failure is logged and the wrapper is
			// still returned without it.
			if (doPopulate) {
				if (SOAPUtils.asiPropertyExists(bo.getAppText(), "cw_mo_soap")) {
					SOAPUtils.populateSOAPConfigMOinBO(bo, readStacks);
				}
			}
		} catch (Exception ex) {
			FFDCFilter.processException(ex, CLASSNAME, "489", this, new Object[]{reqString, bo, soapProp});
			this.traceWrite("Unable to populate the return Business Object with the SOAP Config MO. SOAP Data Handler Meta Object property \"PopulateSOAPConfigMO\" will be ignored.", 3);						
		}

		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Exiting method getSOAPBOWrapperFromString()", 3);
		}
		
		return returnWrap;
		
	}
	
	
	/* (non-Javadoc)
	 * @see soap#getSOAPBOWrapperFromReader(Reader, SOAPProperty)
	 */
	public SOAPBOWrapper getSOAPBOWrapperFromReader(Reader reqString,  SOAPProperty soapProp) throws Exception {
		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Entering method getSOAPBOWrapperFromString()", 3);
		}
		
		/* Check option flag to see if config MO is desired */
		String popCfgMO = this.getOption("PopulateSOAPConfigMO");
		boolean doPopulate = false;
		if (popCfgMO != null && popCfgMO.equalsIgnoreCase("true")) {
			doPopulate = true;
		}	
	
		/* ensure valid SOAPProperty */
		if (!(soapProp instanceof SOAPProperty)) {
			throw new SOAPDataHandlerException(
					"The SOAP DataHandler method: getSOAPBOWrapperFromString() must be passed a SOAPProperty as" +
					"the second parameter.");
		}
		
		
		/* create SOAPBOWrapper */
		BusinessObjectInterface bo = doGetBOWork(reqString,
				soapProp);
		SOAPBOWrapper returnWrap = new SOAPBOWrapper(readStacks
				.getReturnBodyName(), readStacks.getReturnBodyNS(), bo);

		
		/* Possibly populate config MO in BO before returning */
		try {
			if (doPopulate) {
				if (SOAPUtils.asiPropertyExists(bo.getAppText(), "cw_mo_soap")) {
					SOAPUtils.populateSOAPConfigMOinBO(bo, readStacks);
				}
			}
		} catch (Exception ex) {
			FFDCFilter.processException(ex, CLASSNAME, "516", this, new Object[]{bo, soapProp});
			if (JavaConnectorUtil.isTraceEnabled(3)) {
				this.traceWrite("Unable to populate the return Business Object with the SOAP Config MO. SOAP Data Handler Meta Object property \"PopulateSOAPConfigMO\" will be ignored.", 3);						
			}
		}

		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Exiting method getSOAPBOWrapperFromString()", 3);
		}
		
		return returnWrap;
		
	}
	

	
	

	
	
	/* (non-Javadoc)
	 * @see soap#getBO(Reader, BusinessObjectInterface, Object)
	 */
	@Override
	public void getBO(Reader serializedData, BusinessObjectInterface bo,
			Object config) throws Exception {

		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Entering method getBO(Reader, BusinessObjectInterface, Object)", 3);
		}
		
		// This variant fills a caller-supplied BO, so no name resolution runs and readStacks is
		// not updated.
		Vector bodyEntries = new Vector();
		Envelope msgEnv = parseSOAPMessage(serializedData, bodyEntries);
		Header msgHdr = msgEnv.getHeader();
		Element bodyEl = (Element) bodyEntries.elementAt(0);
		
		invokeSOAPProcessor(bo, bodyEl, msgHdr);
		
		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Exiting method getBO(Reader, BusinessObjectInterface, Object)", 3);
		}

	}

	
	
	
	/* (non-Javadoc)
	 * @see soap#getStringFromBO(BusinessObjectInterface, Object)
	 */
	@Override
	public String getStringFromBO(BusinessObjectInterface theObj, Object config) throws Exception{
		
		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Entering method getStringFromBO()", 3);
		}
		
		String boString;
		
		// The caller's wrapper is changed in place and keeps theObj as its BO after the call.
		if (config != null && config instanceof SOAPBOWrapper) {	
			((SOAPBOWrapper)config).setBO(theObj);
			boString = this.getStringFromSOAPBOWrapper((SOAPBOWrapper)config);
		} else 	{
			// Without a wrapper, placeholder body name and namespace are passed to the message
			// builder.
			SOAPBOWrapper reqWrapper = new SOAPBOWrapper("DefaultBodyName", "DefaultBodyNS", theObj);
			boString = this.getStringFromSOAPBOWrapper(reqWrapper);
		}
	
		
		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Exiting method getStringFromBO()", 3);
		}
		
		return boString;

	}


	/**
	 * Do the work of getStreamFromBO. Builds the SOAP message string and 
	 * creates a ByteArrayInputStream from it, using the configured encoding 
	 * when one is set.
	 * 
	 */
	@Override
	public InputStream getStreamFromBO(BusinessObjectInterface theObj, Object config) throws Exception {

		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Entering method getStreamFromBO()", 3);
		}
		
		String boString;
		
		if (config != null && config instanceof SOAPBOWrapper) {	
			((SOAPBOWrapper)config).setBO(theObj);
			boString = this.getStringFromSOAPBOWrapper((SOAPBOWrapper)config);
		} else 	{
			SOAPBOWrapper reqWrapper = new SOAPBOWrapper("DefaultBodyName", "DefaultBodyNS", theObj);			
			boString = this.getStringFromSOAPBOWrapper(reqWrapper);
		}
	
		
		if (JavaConnectorUtil.isTraceEnabled(3)) {
			this.traceWrite("Exiting method getStreamFromBO()", 3);
		}
		
		// Without a configured encoding, the bytes use the platform default charset, so output can
		// differ between machines.
		if (this.getEncoding()!=null)
			return new java.io.ByteArrayInputStream(boString.getBytes(this.getEncoding()));
		else
			return new java.io.ByteArrayInputStream(boString.getBytes());
	}


	
	/**
	 * Do the work of getting a byte array from a Business Object.
	 */
	@Override
	public byte[] getByteArrayFromBO(BusinessObjectInterface boDef, Object obj) throws Exception {
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			this.traceWrite("Entering method soap.getByteArrayFromBO()", 5);
		}
		
		SOAPBOWrapper boWrapper;

		if (obj != null && obj instanceof SOAPBOWrapper) {
			boWrapper = (SOAPBOWrapper) obj;
			boWrapper.setBO(boDef);
		} else {
			
			boWrapper = new SOAPBOWrapper("DefaultBodyName", "DefaultBodyNS", boDef);
		}

		String s = this.getStringFromSOAPBOWrapper(boWrapper);
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			this.traceWrite("Exiting method soap.getByteArrayFromBO()", 5);
		}
		
		if (this.getEncoding()!=null)
			return s.getBytes(this.getEncoding());
		else
			return s.getBytes();
	}

	
	
	

	// Returns String representation of the Business Object
	public String getStringFromSOAPBOWrapper(SOAPBOWrapper reqWrapper) throws Exception {

		if (JavaConnectorUtil.isTraceEnabled(5)) {
			this.traceWrite("Entering method getStringFromSOAPBOWrapper()", 5);
		}
		
		SOAPConfigMO configMO = null;
		BusinessObjectInterface theObj = reqWrapper.getBO();

		/*
		 * Create an empty DOM document used to build the SOAP message
		 */
		DocumentBuilder xdb = DocumentBuilderPool.get();
		Document doc = xdb.newDocument();
		// The builder is recycled right after creating the empty document. Only the Document is
		// used afterwards.
		if (xdb != null) {
			DocumentBuilderPool.recycle(xdb);
		}
		
		com.ibm.adapters.datahandlers.soap.Envelope msgEnv = new com.ibm.adapters.datahandlers.soap.Envelope();
		Body msgBody = new Body();
		Vector ignoreList = new Vector();

		/* default SOAPVersion is 1.1 */
		String soapVersion = this.getOption("SOAPVersion");
		if (soapVersion == null || soapVersion.equals("")) {
			soapVersion = "1.1";
		}

		// The config MO is loaded only for BOs whose application text has "cw_mo_soap"; otherwise
		// it stays null for the message builders.
		if (SOAPUtils.asiPropertyExists(theObj.getAppText(), "cw_mo_soap")) {
			configMO = SOAPUtils.getConfigMO(theObj, this);
		}

		/* get ignoreList */
		ignoreList = SOAPUtils.getIgnoreList(theObj);

		/*
		 * SOAP Message Version Priority: 1. Top Level Attribute on SOAP MO. 2.
		 * Top level MO "SOAPVersion" property. 3. default = 1.1
		 */
		if (configMO != null) {
			if (configMO.getSOAPVersion() != null) {
				soapVersion = configMO.getSOAPVersion();
			}
		}

		String boString;

		// As in invokeSOAPProcessor, only the exact "1.2" selects SOAP 1.2; everything else
		// produces a 1.1 message.
		if (soapVersion.equals("1.2")) {
			soap12 soap12Proc = new soap12(this);
			boString = soap12Proc.createSOAP12Message(reqWrapper, msgEnv,
					msgBody, doc, configMO, ignoreList);
		} else {
			soap11 soap11Proc = new soap11(this);
			boString = soap11Proc.createSOAP11Message(reqWrapper, msgEnv,
					msgBody, doc, configMO, ignoreList);
		}
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			this.traceWrite("Exiting method getStringFromSOAPBOWrapper()", 5);
		}
		
		return boString;

	}

	
}
