package com.ibm.adapters.datahandlers.xml;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectContainerInterface;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import com.valredor.DataHandlers.DataHandler;
import com.ibm.adapters.datahandlers.soap.AttrInfo;
import com.ibm.adapters.datahandlers.soap.SOAPAttrInfoUtils;
import com.ibm.adapters.datahandlers.soap.SOAPBOWrapper;
import com.ibm.adapters.datahandlers.soap.SOAPConfigMO;
import com.ibm.adapters.datahandlers.soap.SOAPStructUtils;
import com.ibm.adapters.datahandlers.soap.SOAPURIUtils;
import com.ibm.adapters.datahandlers.soap.SOAPUtils;
import com.ibm.adapters.datahandlers.soap.SOAPWriteStacks;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;

import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.soap.Body;
import org.apache.soap.Constants;
import org.apache.soap.Envelope;
import org.apache.soap.Header;
import org.apache.soap.encoding.soapenc.Base64;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class represents the version 1.1 of the SOAP datahandler.
 * It writes out the BOs in the SOAP1.1 format and provides methods for parsing SOAP1.1 messages.
 */
public class soap11 {
	private static final String copyright = "\n" +
	"\n" +
	"Licensed Materials - Property of IBM\n" +
	"5724-D17 5724-H09\n" +
	"(C) Copyright IBM Corporation 2003, 2006. All Rights Reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
	"restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
	"\n";

	//   The parent SOAP datahandler.
	public DataHandler soapdh = null;
	//Attribute to control how empty elements with attributes are written out with nil=true or nil=false.
	protected boolean bNilEmptyElementWithAttrubute = false;

	/**
	 * Constructor for the version 1.1 soap datahandler.
	 *
	 * @param inSoapdh the parent SOAP datahandler.
	 */
	public soap11(DataHandler inSoapdh) {
		soapdh = inSoapdh;
	}

	/**
	 * This method is the 1.1 version of the structure writing method that starts
	 * the writing process of the soap datahandler.
	 *
	 * @param  reqWrapper A SOAPBOWrapper that contains the BO that is to be translated and
	 *                    information about the wrapper of the SOAP Body element.
	 * @param  msgEnv An Envelope instance representing the skeleton of the SOAP message.
	 * @param  msgBody A Body instance that represents the "BODY" element of the SOAP message.
	 * @exception Exception  The top level exception that is thrown.
	 */
	protected String createSOAP11Message(SOAPBOWrapper reqWrapper, Envelope msgEnv, Body msgBody, Document doc, SOAPConfigMO configMO, Vector ignoreList) throws Exception {
		//String to hold XML string to be returned upon the conclusion of the write process.
		StringWriter strWriter = new StringWriter();

		//Grab the BO out of the SOAPBOWrapper structure.
		BusinessObjectInterface theObj = reqWrapper.getBO();

		// Check to see whether this BO is a Transport Level Object or bad business object.
		if (configMO != null) {
			//Create the header.
			createHeader(theObj, msgEnv, doc, configMO, ignoreList);
			//Recursively write the variable binding of the message to the context in the SOAPMessage.
			createTLOWrapper(theObj, msgEnv, msgBody, doc, configMO, ignoreList);

		} else {
			//The business object is not a transport level object.
			createNonTLOWrapper(reqWrapper, msgEnv, msgBody, doc);
		}

		//Pop stacks that store name spaces, etc.
		((soap) soapdh).writeStacks.popStack();

		//Place the composed Body in the Envelope.
		msgEnv.setBody(msgBody);

		//Create the soap message in the StringWriter.
		msgEnv.marshall(strWriter, new XMLJavaMappingRegistry(), new SOAPContext());

		// marshall writes the whole envelope, header and body into the StringWriter. The string
		// returned is the complete SOAP 1.1 message.
		return (strWriter.toString());
	}

	/**
	 * This method parses the SOAP Header element, from the software provided in Apache SOAP, 
	 * into a BO. This BO is then placed as the value of the attribute that is the
	 * header container.
	 *
	 * @param  msgHdr A Header instance that represents the "HEADER" element of the SOAP message.
	 * @param  bo The BO that represents the entire SOAP Envelope.
	 * @param  hdrCfg The configuration MO for this SOAP Header.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception SOAPDataHandlerException When the SOAP Message has header entries, however,
	 * the BO does not have a SOAPHeader attribute.
	 */
	protected void readHeader(Header msgHdr, BusinessObjectInterface bo, SOAPConfigMO hdrCfg)
		throws
			SOAPDataHandlerException,
			BusObjSpecNameNotFoundException,
			CxObjectNoSuchAttributeException,
			CxObjectInvalidAttrException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readHeader()");

		//Check to make sure that there are header entries.
		Vector hdrEntries = msgHdr.getHeaderEntries();
		// Having no header entries is not an error. The header attribute is then left untouched.
		if ((hdrEntries == null) || (hdrEntries.size() <= 0))
			return;

		//Grab the position of the header attribute.
		int hdrPos = SOAPUtils.getHeaderPos(bo);

		//Check to see if the attribute was found.
		if (hdrPos < 0) {
			//The header attribute was not found.
			throw new SOAPDataHandlerException(
				"The SOAP Message has header entries; however, the BO: "
					+ bo.getName()
					+ " does not have a SOAPHeader attribute.");
		}

		//Create the container and set it.
		CxObjectAttr attrDesc = bo.getAttrDesc(hdrPos);
		BusinessObjectInterface hdrTLO =
			JavaConnectorUtil.createBusinessObject(attrDesc.getTypeName());
		// The header container is attached to the parent before it is filled. A failure during
		// reading leaves a partly filled header BO in place.
		bo.setAttrValue(hdrPos, hdrTLO);

		//The container has been set.
		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Header container found in BO: " + bo.getName() + " at attribute: " + attrDesc.getName());

		//Now read in the header BO.
		Element hdrEl = (Element) hdrEntries.elementAt(0);
		// Only the first header entry is read. Any further header entries are ignored.
		readElement(hdrTLO, hdrEl, hdrCfg, -1, false, true);
	}

	/**
	 * This method parses the SOAP BO message into a BO. This method is used for
	 * messages that are not the TLO.
	 *
	 * @param  bo The non-TLO BO.
	 * @param  bodyEl The body element that should be written into the non-TLO BO.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; or there are null or invalid values in the
	 * attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	protected void parseNonTLOWrapper(BusinessObjectInterface bo, Element bodyEl)
		throws
			SOAPDataHandlerException,
			CxObjectNoSuchAttributeException,
			CxObjectInvalidAttrException,
			BusObjSpecNameNotFoundException {
		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Entering method parseNonTLOWrapper()");

		//Push stack on the next element.
		((soap) soapdh).readStacks.pushToElemStack(bodyEl.getNamespaceURI() != null ? bodyEl.getNamespaceURI()
				: ((soap) soapdh).readStacks.getLastElemStack());
		((soap) soapdh).readStacks.pushToAttrStack(bodyEl.getNamespaceURI() != null ? bodyEl.getNamespaceURI()
				: ((soap) soapdh).readStacks.getLastAttrStack());

		//Grab the encoded BO element as the first child element of the Body.
		Element boEl = DOMUtils.getFirstChildElement(bodyEl);
		//Ensure that the BO name matches the bodyEntry.
		if (!bo.getName().equalsIgnoreCase(boEl.getLocalName())) {
			throw new SOAPDataHandlerException(
				"The SOAP Bodies element wrapper name: "
					+ boEl.getLocalName()
					+ " does not match the BO Name: "
					+ bo.getName());
		}

		//Push stack on the next element.
		((soap) soapdh).readStacks.pushToElemStack(boEl.getNamespaceURI() != null ? boEl.getNamespaceURI()
						: ((soap) soapdh).readStacks.getLastElemStack());
		//This is a virtual push stack.
		((soap) soapdh).readStacks.pushToAttrStack(((soap) soapdh).readStacks.getLastAttrStack());

		//Get the first child element under the bodyEntries element.
		Element verbEl = DOMUtils.getFirstChildElement(boEl);

		//See if I get a verb element.
		if (verbEl.getLocalName().equals("verb")) {
			String attrValue;
			// An empty verb element gives an empty verb string, not null.
			if ((attrValue = DOMUtils.getChildCharacterData(verbEl)) == null) {
				attrValue = "";
			}

			// The verb must be namespace-qualified with exactly the webservices URI, compared
			// ignoring case. An unqualified verb is rejected just like a wrongly qualified one.
			if (verbEl
				.getNamespaceURI()
				== null)
				throw new SOAPDataHandlerException("The verb element in this SOAP message does not have the correct namespace qualification.");
			else if (
				!verbEl
					.getNamespaceURI()
					.equalsIgnoreCase("http://www.ibm.com/wbia/adapters/webservices"))
				throw new SOAPDataHandlerException("The verb element in this SOAP message does not have the correct namespace qualification.");

			try {
				//Set the verb.
				bo.setVerb(attrValue);
			} catch (BusObjInvalidVerbException ex) {
				throw new SOAPDataHandlerException(
					"Failed to set verb. Reason: " + ex.getMessage());
			}
		}

		SOAPConfigMO cfgMO =
			new SOAPConfigMO(
				soapdh,
				((soap) soapdh).readStacks.getReturnBodyName(),
				((soap) soapdh).readStacks.getReturnBodyNS());
		// Type checking is off and type info is disabled for non-TLO reads, so the strict
		// validation in the read methods never runs on this path.
		cfgMO.setTypeCheck("none");
		cfgMO.setTypeInfo(false);

		//Read the element, skipping the verb.
		readElement(bo, boEl, cfgMO, -1, true, false);

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Exiting method parseNonTLOWrapper()");
	}

	/**
	 * This method parses the SOAP BO message into a BO. This method is used for
	 * messages that are the TLO, the SOAP Body element name is either document or
	 * RPC.
	 *
	 * @param  bo The BO that represents the TLO.
	 * @param  bodyEl The body element that should be written into the TLO.
	 * @param  configMO The configuration MO for the SOAP Body.
	 * @param  ignoreList A Vector of Integers that specify which attributes should not be modified.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; there are null or invalid values in the attribute; or the element
	 * name for the element representing the SOAP Body wrapper does not match the
	 * body wrapper element's name found in the ASI.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	protected void parseTLOWrapper(
		BusinessObjectInterface bo,
		Element bodyEl,
		SOAPConfigMO configMO,
		Vector ignoreList)
		throws SOAPDataHandlerException, CxObjectInvalidAttrException, CxObjectNoSuchAttributeException, BusObjSpecNameNotFoundException {
		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Entering method parseTLOWrapper()");

		//The soap fault branch of processing.
		if (configMO.getBodyName().equalsIgnoreCase("soap:fault")) {
			//Grab the fault.
			readFault(bo, bodyEl, configMO);
		} else if (
			configMO.getStyle().equalsIgnoreCase("document")
				|| configMO.getStyle().equalsIgnoreCase("doc")) {
			//The soap document style handling branch.
			//Read in the document style data.
			readDocumentBody(bo, bodyEl, configMO);
		} else {
			//The soap RPC style handling branch.
			//Now read in the body BO.
			readRPCBody(bo, bodyEl, configMO);
		}
		//Finished with this read.
		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Exiting method parseTLOWrapper()");
	}

	/**
	 * This method returns the Element that contains the data in the case where
	 * multiRef or href is involved.
	 *
	 * @param  childEl The Element whose reference is to be resolved.
	 * @return Element The Element that contains the data.
	 */
	protected Element getReferencedElement(Element childEl) {
		Element el = SOAPUtils.get11ReferencedElement(childEl);
		return el;
	}

	/**
	 * This method reads RPC style SOAP messages.
	 *
	 * @param  bo The BO that represents the TLO.
	 * @param  bodyEl The body element that should be written into the TLO.
	 * @param  configMO The configuration MO for the SOAP Body.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; there are null or invalid values in the attribute; or the element
	 * name for the element representing the SOAP Body wrapper does not match the
	 * body wrapper element's name found in the ASI.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	private void readRPCBody(BusinessObjectInterface bo, Element bodyEl, SOAPConfigMO configMO)
		throws
			SOAPDataHandlerException,
			CxObjectNoSuchAttributeException,
			CxObjectInvalidAttrException,
			BusObjSpecNameNotFoundException {
		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Entering method readRPCBody()");
		//Try to set the verb of the BO.
		try {
			bo.setVerb(configMO.getBOVerb());
			if (JavaConnectorUtil.isTraceEnabled(4))
				JavaConnectorUtil.traceWrite(4, bo.getName() + "'s BO verb was set to: " + configMO.getBOVerb());

		} catch (BusObjInvalidVerbException ex) {
			//Exception condition for invalid verb.
			throw new SOAPDataHandlerException(
				"Failed to set verb. Reason: " + ex.getMessage());
		}

		//Check the BodyName and BodyNS against the values inbound in the message.
		if (!bodyEl.getLocalName().equalsIgnoreCase(configMO.getBodyName())
			&& !bodyEl.getNamespaceURI().equalsIgnoreCase(configMO.getBodyNS())) {
			//The body element information of the incoming TLO does not match what is expected.
			throw new SOAPDataHandlerException(
				"Body Element: "
					+ bodyEl.getLocalName()
					+ " with namespace: "
					+ bodyEl.getNamespaceURI()
					+ " does not match"
					+ " the BodyName: "
					+ configMO.getBodyName()
					+ " and BodyNS: "
					+ configMO.getBodyNS()
					+ " values specified in the SOAP ConfigMO.");
		}

		//Push stack on the next element.
		((soap) soapdh).readStacks.pushToElemStack(bodyEl.getNamespaceURI());
		((soap) soapdh).readStacks.pushToAttrStack(configMO.getBodyNS());

		//Process the body sub-elements.
		readElement(bo, bodyEl, configMO, -1, false, false);

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Exiting method readRPCBody()");
	}

	/**
	 * This method reads documents style soap messages into the transport
	 * level BO.
	 *
	 * @param  bo The BO that represents the TLO.
	 * @param  bodyEl The body element that should be written into the TLO.
	 * @param  configMO The configuration MO for the SOAP Body.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; or there are null or invalid values in the attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	private void readDocumentBody(BusinessObjectInterface bo, Element bodyEl, SOAPConfigMO configMO)
		throws
			SOAPDataHandlerException,
			CxObjectNoSuchAttributeException,
			CxObjectInvalidAttrException,
			BusObjSpecNameNotFoundException {
		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Entering method readDocumentBody()");

		//Try to set the verb of the BO.
		try {
			bo.setVerb(configMO.getBOVerb());
		} catch (BusObjInvalidVerbException ex) {
			//Exception condition for invalid verb.
			throw new SOAPDataHandlerException(
				"Failed to set verb. Reason: " + ex.getMessage());
		}

		//Read in the document style data.
		readElement(bo, bodyEl, configMO, -1, false, true);

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Exiting method readDocumentBody()");
	}

	//
	//Begin the element reading methods.
	//
	/**
	 * This method parses a SOAP element into a BO.
	 *
	 * @param  theObj The BO that the contents of the element should be stored.
	 * @param  boEl The element to read.
	 * @param  cfgMO Holds information about the configuration of the SOAP DataHandler.
	 * @param  toRead Index of the only sub-element to read, or -1 to read all sub-elements.
	 * @param  hasVerb Indicates whether the element that contains the verb was encountered.
	 * @param  docStyle A boolean that indicates whether the parsing of the element is in a document
	 * style handling for both wrapped and unwrapped and in the case of RPCs, both the parameter and
	 * return BOs.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; or there are null or invalid values in the attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	protected void readElement(
		BusinessObjectInterface theObj,
		Element boEl,
		SOAPConfigMO cfgMO,
		int toRead,
		boolean hasVerb,
		boolean docStyle)
		throws
			SOAPDataHandlerException,
			CxObjectInvalidAttrException,
			CxObjectNoSuchAttributeException,
			BusObjSpecNameNotFoundException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readElement()");

		//Hashtable to hold information about the subordinate attribute, such as data type and ASIs.
		Hashtable attrHash = SOAPAttrInfoUtils.buildAttrInfoTableForReading(theObj, null);

		//Nothing to read without an element.
		if (boEl == null)
			return;

		//Initialize temporary variables.
		CxObjectAttr attrDesc;

		//Used to hold the name of the attribute.
		String boAttrName;

		//Used to hold ASI information.
		Hashtable asiHash;

		//Element to hold the sub-elements that require processing.
		Element childEl;
		String childElNS, childElName;

		//Index of the current sub-element.
		int index = -1;

		Element firstEl, refBOEl;

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(
				4,
				"Reading BO: "
					+ theObj.getName()
					+ " from Element "
					+ ((boEl.getNamespaceURI() == null)
						? ""
						: "Namespace: " + boEl.getNamespaceURI())
					+ " Name: "
					+ boEl.getLocalName());

		//Do the attribute processing.
		readAttributes(boEl, theObj, attrHash);

		//Check to see if the contents of this element are in a fragment.
		refBOEl = getReferencedElement(boEl);

		//If it is document style parsing, then process all subelements of boEl, 
		//because if it is wrapped, then there will be only one child element which is the wrapper element.
		//If it is unwrapped document, all the child elements under boEl are the arguments that we are interested in.

		//For any other styles of messages, there will be only be 1 child under boEl, so we are dealing with the wrapper.
		//Thus, process the first child of boEl as that will be the beginning of the payload data.
		if (!docStyle)
			firstEl = DOMUtils.getFirstChildElement(refBOEl);
		else
			firstEl = boEl;

		//Now read in the data from the elements.
		for (childEl = firstEl;
			childEl != null;
			childEl = DOMUtils.getNextSiblingElement(childEl)) {
			//If the body element does have a verb, then skip over that element.
			if (hasVerb) {
				// The verb is skipped before index is incremented. This keeps toRead positions
				// aligned with the non-verb children.
				if (childEl.getLocalName().equalsIgnoreCase("verb")) {
					//Skip this element as this element has been set as the verb.
					continue;
				}
			}

			//Increment the index.
			index++;

			//When a single sub-element is requested, skip all the others.
			if (toRead != -1) {
				// index counts every child element except a skipped verb, including children later
				// dropped as non-serialization roots. For children A, verb, B with hasVerb true
				// and toRead 1, only B is processed.
				if (toRead != index) {
					continue;
				}
			}

			childElName = childEl.getLocalName();
			if (childElName == null)
				childElName = "";

			if (JavaConnectorUtil.isTraceEnabled(4))
				JavaConnectorUtil.traceWrite(4, "Processing Element: " + childElName);

			//Find the attribute name corresponding to the element name.
			AttrInfo oneAttr = (AttrInfo) attrHash.get(childElName);

			// Each child element must match a BO attribute name or an elem_name ASI. An unknown
			// element aborts the whole read, not just this child.
			if (oneAttr == null) {
				throw new SOAPDataHandlerException(
					"Element: "
						+ childElName
						+ " was "
						+ "not found as either a BO attribute name or in \"elem_name\" ASI "
						+ "in BO: "
						+ theObj.getName());
			}

			boAttrName = oneAttr.getBoAttrName();

			asiHash = oneAttr.getAsiHash();

			//Push stack on the next element.
			((soap) soapdh).readStacks.pushToElemStack(childEl.getNamespaceURI() != null ? childEl.getNamespaceURI()
							: ((soap) soapdh).readStacks.getLastElemStack());
			((soap) soapdh).readStacks.pushToAttrStack(asiHash.get("elem_ns") != null ? (String) asiHash.get("elem_ns")
							: ((soap) soapdh).readStacks.getLastAttrStack());

			// Elements that are not serialization roots, such as multiRef targets reached through
			// href, are skipped here. Their data is read through the referencing element instead.
			if (!SOAPUtils.isSerializationRoot(childEl)) {
				if (JavaConnectorUtil.isTraceEnabled(4))
					JavaConnectorUtil.traceWrite(4, "Element: " + childElName + " is not a serialization node. Ignoring this Element.");
				continue;
			}

			//Check if boAttrName is supposed to be an array.
			try {
				attrDesc = theObj.getAttrDesc(boAttrName);
			} catch (CxObjectNoSuchAttributeException ex) {
				childElNS = childEl.getNamespaceURI();
				throw new SOAPDataHandlerException(
					"Cannot read Element "
						+ ((childElNS == null)
							? ""
							: " NameSpace: " + childElNS)
						+ " Name: "
						+ childElName
						+ " Error: "
						+ ex.getMessage());
			}

			// Namespace validation uses the stack entries just pushed for this child, so it must
			// follow the pushes.
			SOAPURIUtils.validateElemNamespace(childEl, oneAttr, ((soap) soapdh).readStacks);

			// Each child's own href is resolved before its value is read.
			refBOEl = getReferencedElement(childEl);

			//Has data handler attribute.
			if (asiHash.get("dh_mimetype") != null) {
				// A dh_mimetype ASI takes priority over the attribute's declared type. Even an
				// object-typed attribute is then filled by the child data handler.
				readFromChildDataHandler(refBOEl, theObj, attrDesc, cfgMO, oneAttr);
			} else if (attrDesc.isObjectType()) {
				//Single or multi-cardinality object type.
				if (attrDesc.isMultipleCard()) {
					//Multi-cardinality object type, now check the maxoccurs and minoccurs ASI properties.
					if ((asiHash.get("maxoccurs") != null)
						|| (asiHash.get("minoccurs") != null)) {
						// For max/min-occurs attributes, wrapper "true" (ignoring case) reads the
						// element as a simple-typed max entry. Otherwise an all ASI selects
						// complex reading.
						String wrapperVal = (String) asiHash.get("wrapper");
						//Check for wrapper being true.
						if (wrapperVal != null
							&& wrapperVal.equalsIgnoreCase("true"))
							//The child elements are the max elements.
							//Wrapper value of true implies the max element which is the only subelement of boEl.
							readMaxTypeElement(refBOEl, theObj, attrDesc, oneAttr, cfgMO, true);
						else {
							// all is tested only for presence, so any value, even an empty one,
							// switches to complex reading.
							String all = (String) asiHash.get("all");
							if (all != null)
								readComplexTypeElement(refBOEl, theObj, attrDesc, oneAttr, cfgMO);
							else
								//The element is a max element.
								readMaxTypeElement(refBOEl, theObj, attrDesc, oneAttr, cfgMO, false);
						}
					} else {
						//arrayof or unwrapped works here.
						//The element is an array of elements.
						readArrayTypeElement(refBOEl, theObj, attrDesc, oneAttr, cfgMO);
					}
				} else {
					readComplexTypeElement(refBOEl, theObj, attrDesc, oneAttr, cfgMO);
				}
			} else {
				//Simple type.
				readSimpleTypeElement(refBOEl, theObj, attrDesc, oneAttr, cfgMO);
			}
		}

		//Pop the stack as we are going back up one level.
		((soap) soapdh).readStacks.popFromElemStack();
		((soap) soapdh).readStacks.popFromAttrStack();

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readElement()");
	}

	/**
	 * This method reads the attributes of an element into a Business object.
	 *
	 * @param  el A parsed DOM element to be read into a BO.
	 * @param  theObj The BO that the contents of the element should be stored.
	 * @param  attrHash A Hashtable that holds AttrInfo objects for each subordinate attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 */
	private void readAttributes(Element el, BusinessObjectInterface theObj, Hashtable attrHash)
		throws CxObjectInvalidAttrException, CxObjectNoSuchAttributeException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readAttributes()");

		//Work with the attributes for the element associated with the attrDesc.
		NamedNodeMap nnm = el.getAttributes();
		for (int i = 0; i < nnm.getLength(); i++) {
			Node attr = nnm.item(i);
			String attrName = attr.getLocalName();
			String attrValue = attr.getNodeValue();

			//Check to see if attrName exists as an attr_name ASI property.
			if ((attrName != null) && (attrHash.get(attrName) != null))
				//Set this attribute into the BO.
				theObj.setAttrValue(((AttrInfo) attrHash.get(attrName)).getBoAttrName(), attrValue);

		} //end for

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readAttributes()");
	}

	/**
	 * This method reads attributes that have an attached data handler.
	 *  It uses the data handler to populate the BO attached to the
	 * attribute from the element.
	 *
	 * @param  el The Element which should contain the String.
	 * @param  bo The BO that the contents of the element should be stored.
	 * @param  attrDesc The attribute of the BO that contains the attached data handler.
	 * @param  cfgMO A configuration manager (MO) containing configuration information.
	 * @param  oneAttr AttrInfo Object
	 * @exception SOAPDataHandlerException Thrown when a sub-datahandler cannot be constructed.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 */
	private void readFromChildDataHandler(
		Element el,
		BusinessObjectInterface bo,
		CxObjectAttr attrDesc,
		SOAPConfigMO cfgMO,
		AttrInfo oneAttr)
		throws SOAPDataHandlerException, CxObjectInvalidAttrException, CxObjectNoSuchAttributeException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readFromChildDataHandler()");

		//Grab the attribute name to set the corresponding inbound data.
		String attrName = attrDesc.getName();

		bo.getName();

		String attrValue;
		//Verify that the element is not empty, if not...
		if (!el.hasChildNodes()) {
			// An element with no children yields the framework blank value. An element that has
			// children but no character data yields "". The two are stored as different values.
			attrValue = JavaConnectorUtil.getBlankValue();
		} else {
			attrValue = DOMUtils.getChildCharacterData(el);
			//Use an empty string when there is no character data.
			if (attrValue == null) {
				attrValue = "";
			}
		}

		//Get the mimeType.
		Hashtable asiHash = oneAttr.getAsiHash();
		String mimeType = (String) asiHash.get("dh_mimetype");
		DataHandler childDH;

		try {
			if (JavaConnectorUtil.isTraceEnabled(4))
				JavaConnectorUtil.traceWrite(4, "Calling child datahandler using mimeType: " + mimeType);

			//Creating the datahandler.
			childDH = DataHandler.createHandler(null, mimeType, null);
			
		} catch (Exception e) {
			throw new SOAPDataHandlerException(
				"Cannot invoke child data handler using mimeType: "
					+ mimeType
					+ " found at attribute: "
					+ attrName);
		}

		BusinessObjectInterface childBO;
		try {
			//Now having the data handler, get the BO using the attribute value.
			childBO = childDH.getBO(attrValue, null);
		} catch (Exception e) {
			throw new SOAPDataHandlerException(
				"Failed to convert value of element: "
					+ el.getLocalName()
					+ " to BO: "
					+ bo.getName()
					+ " using child data "
					+ "handler. "
					+ e.getMessage());
		}

		//Now I have the BO resulting from data handling the value of the element, set it into the corresponding attribute.
		bo.setAttrValue(attrName, childBO);

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readFromChildDataHandler()");
	}

	/**
	 * This method reads array type elements from the parsed element into a BO.
	 *
	 * @param  el A parsed DOM element to be read into a BO.
	 * @param  bo The BO that the contents of the element should be stored.
	 * @param  attrDesc The attribute of the BO that should be an object type.
	 * @param  oneAttr AttrInfo instance for this particular attrDesc.
	 * @param  cfgMO A configuration manager (MO) containing configuration information.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; or there are null or invalid values in the attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	private void readArrayTypeElement(
		Element el,
		BusinessObjectInterface bo,
		CxObjectAttr attrDesc,
		AttrInfo oneAttr,
		SOAPConfigMO cfgMO)
		throws
			SOAPDataHandlerException,
			BusObjSpecNameNotFoundException,
			CxObjectInvalidAttrException,
			CxObjectNoSuchAttributeException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readArrayTypeElement()");

		// get the BO from the attr Desc
		String childBOName = attrDesc.getTypeName();

		String attrName = attrDesc.getName();

		Hashtable asiHash = oneAttr.getAsiHash();

		// This class is asked to process an array type element.
		//The structure of the <element> usually looks like:
		//
		// <attrName>
		//	<objName>
		//		<childElement>
		//		</childElement>
		//	</objName>
		//</attrName>

		CxObjectContainerInterface objContainer;

		//This is needed for arrayofs.
		int toRead = 0;

		BusinessObjectInterface childBO;

		//strict type check for a complex type
		if (cfgMO.getTypeInfo()
			&& cfgMO.getTypeCheck().equalsIgnoreCase("strict"))
			SOAPURIUtils.validateComplexType(el,oneAttr,attrDesc,((soap) soapdh).readStacks);

		//The thing that I am interested in the childBOEl thats directly under the given <element> representing the arrayName
		for (Element childBOEl = DOMUtils.getFirstChildElement(el);
			childBOEl != null;
			childBOEl = DOMUtils.getNextSiblingElement(childBOEl)) {
			//instantiate the child bo
			childBO = JavaConnectorUtil.createBusinessObject(childBOName);

			//Do I have arrayofs?
			if (asiHash.get("arrayof") != null) {
				//yes, process my arrayofs.
				readElement(childBO, el, cfgMO, toRead, false, false);
				// Each pass re-reads the same array element and selects its next child by
				// position. With three item elements, the child BOs take positions 0, 1 and 2.
				toRead++;
			} else if (asiHash.get("all") != null) {

				String allAttrName = (String) asiHash.get("all");
				//We need to take care of the attributes available on <objName> because each iteration of <objName>
				// may have different values for those attributes.
				readAllWithAttributes(allAttrName, childBO, childBOEl, cfgMO);
			} else {
				//Process the first child element found under this array element.
				readElement(childBO, childBOEl, cfgMO, -1, false, false);
			}

			// set the ""objectcontainer"" with childBO.
			objContainer = (CxObjectContainerInterface) bo.getAttrValue(attrName);

			// The container is created only when the first child arrives. An array element with no
			// children leaves the attribute unset rather than setting an empty container.
			if (objContainer == null) {
				//If this is the first time, then create a new one
				objContainer = JavaConnectorUtil.createContainer(childBOName);

				//set the container back into the bo
				bo.setAttrValue(attrName, objContainer);
			}

			//insert the child bo into the object container.
			objContainer.insertBusinessObject(childBO);
		} // end for loop

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readArrayTypeElement()");
	}

	/**
	 * This method reads elements with max attributes into a BO.
	 *
	 * @param  el A parsed DOM element to be read into a BO.
	 * @param  bo The BO that the contents of the element should be stored. This may not
	 *            be the child BO, it may be the parent BO this element is a child of.
	 * @param  attrDesc The attribute of the BO that has a max ASI property.
	 * @param  oneAttr AttrInfo instance for this particular attrDesc.
	 * @param  cfgMO A configuration manager (MO) containing configuration information.
	 * @param  simpleType A boolean indicating whether this max type is made out of a simple type.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; or there are null or invalid values in the attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	private void readMaxTypeElement(
		Element el,
		BusinessObjectInterface bo,
		CxObjectAttr attrDesc,
		AttrInfo oneAttr,
		SOAPConfigMO cfgMO,
		boolean simpleType)
		throws
			SOAPDataHandlerException,
			BusObjSpecNameNotFoundException,
			CxObjectInvalidAttrException,
			CxObjectNoSuchAttributeException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readMaxTypeElement()");

		//Grab the BO from the attr desc.
		String childBOName = attrDesc.getTypeName();

		String attrName = attrDesc.getName();

		BusinessObjectInterface childBO;

		CxObjectContainerInterface objContainer;

		childBO = JavaConnectorUtil.createBusinessObject(childBOName);

		//Simple typed elements are handled a little differently.
		if (simpleType) {
			//Process the first child element found under this each max element.
			readSimpleTypeElement(el, childBO, childBO.getAttrDesc(0), oneAttr, cfgMO);
		} else {
			//Complex typed elements can take care of their own processing.
			readElement(childBO, el, cfgMO, -1, false, false);

			Hashtable asiHash = oneAttr.getAsiHash();
			String elem_value = null;
			//Check for elem_value
			if ((elem_value = (String) asiHash.get("elem_value")) != null) {

				Element refBOEl = getReferencedElement(el);
				Element firstEl = DOMUtils.getFirstChildElement(refBOEl);

				// elem_value is used only when the max element has no child elements. In that case
				// its text becomes the named attribute.
				if (firstEl == null) {

					CxObjectAttr newAttrDesc = null;
					try {
						// An elem_value naming an attribute that does not exist fails with a
						// message that names the ASI value and the BO.
						newAttrDesc = childBO.getAttrDesc(elem_value);
					} catch (CxObjectNoSuchAttributeException ex) {

						throw new SOAPDataHandlerException(
							"ASI elem_value : "
								+ elem_value
								+ " specified for bo : "
								+ childBO.getName()
								+ " doesnot exist as an Attribute within the BO"
								+ "The value of the elem_value ASI property must match the name of an attribute within the BO.");

					}

					Hashtable tempAttrHash =
						SOAPAttrInfoUtils.buildAttrInfoTableForReading(childBO, null);
					//This process the attribute corresponding to the 'elem_value'
					AttrInfo newOneAttr = (AttrInfo) tempAttrHash.get(elem_value);
					readSimpleTypeElement(el, childBO, newAttrDesc, newOneAttr, cfgMO);

				}
			}

		}

		objContainer = (CxObjectContainerInterface) bo.getAttrValue(attrName);

		if (objContainer == null) {
			//If this is the first time, then create a new one
			objContainer = JavaConnectorUtil.createContainer(childBOName);

			//set the container back into the bo
			bo.setAttrValue(attrName, objContainer);
		}

		// Each call adds exactly one child BO. A list of N max elements reaches here N times and
		// builds a container of N entries.
		objContainer.insertBusinessObject(childBO);

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readMaxTypeElement()");
	}

	/**
	 * This method reads Complex type elements from the parsed element into a BO.
	 *
	 * @param  el A parsed DOM element to be read into a BO.
	 * @param  bo The BO that the contents of the element should be stored.
	 * @param  attrDesc The attribute of the BO that should be an object type.
	 * @param  oneAttr AttrInfo instance for this particular attrDesc.
	 * @param  cfgMO A configuration manager (MO) containing configuration information.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; or there are null or invalid values in the attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	private void readComplexTypeElement(
		Element el,
		BusinessObjectInterface bo,
		CxObjectAttr attrDesc,
		AttrInfo oneAttr,
		SOAPConfigMO cfgMO)
		throws
			SOAPDataHandlerException,
			BusObjSpecNameNotFoundException,
			CxObjectInvalidAttrException,
			CxObjectNoSuchAttributeException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readComplexTypeElement()");

		//Nothing to read from an element without children or attributes.
		if(!el.hasChildNodes() && !el.hasAttributes())
			return;
			
		//strict type check for a complex type
		if (cfgMO.getTypeInfo()
			&& cfgMO.getTypeCheck().equalsIgnoreCase("strict"))
			SOAPURIUtils.validateComplexType(el,oneAttr,attrDesc,((soap) soapdh).readStacks);

		String attrName = attrDesc.getName();

		String childBOName = attrDesc.getTypeName();

		BusinessObjectInterface childBO;

		Hashtable asiHash = oneAttr.getAsiHash();

		childBO = JavaConnectorUtil.createBusinessObject(childBOName);

		// Do I have arrayof?
		String arrayof;
		// The ASI order decides: arrayof, then all, then elem_value, then plain nested reading.
		if ((arrayof = (String) asiHash.get("arrayof")) != null) {
			//The child elements are array elements.
			readArrayWithAttributes(arrayof, childBO, el, cfgMO);
		} else {
			String all = null;
			if ((all = (String) asiHash.get("all")) != null) {
				//The child elements are array elements.
				readAllWithAttributes(all, childBO, el, cfgMO);
			} else {
				//Does it have elem_value ASI?
				String elem_value;
				if ((elem_value = (String) asiHash.get("elem_value")) != null) {
					CxObjectAttr newAttrDesc = null;
					try {
						newAttrDesc = childBO.getAttrDesc(elem_value);
					} catch (CxObjectNoSuchAttributeException ex) {

						throw new SOAPDataHandlerException(
							"ASI elem_value : "
								+ elem_value
								+ " specified for bo : "
								+ childBO.getName()
								+ " doesnot exist as an Attribute within the BO"
								+ "The value of the elem_value ASI property must match the name of an attribute within the BO.");

					}
					
					Hashtable attrHash = SOAPAttrInfoUtils.buildAttrInfoTableForReading(childBO, null);
					//This process the attribute corresponding to the 'elem_value'
					AttrInfo newOneAttr = (AttrInfo) attrHash.get(elem_value);
					// The element text goes into the elem_value attribute, and then the element's
					// XML attributes fill the rest.
					readSimpleTypeElement(el, childBO, newAttrDesc, newOneAttr, cfgMO);
						
					//Process other attribute elements.
					readAttributes(el, childBO, attrHash);
				} else {
					//The sub-element could have other sub-elements or attributes.
					readElement(childBO, el, cfgMO, -1, false, false);
				}
			}
		}

		// The child BO is attached only after it is fully read, so a read failure leaves the
		// parent attribute unchanged.
		bo.setAttrValue(attrName, childBO);

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readComplexTypeElement()");
	}

	/**
	 * This method reads array types that also contain attributes objects into a BO.
	 *
	 * @param  arrayof A string that specifies the name of the attribute that the array elements should go into.
	 * @param  bo The BO that the contents of the element should be stored.
	 * @param  el A parsed DOM element to be read into a BO.
	 * @param  cfgMO A configuration manager (MO) containing configuration information.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; or there are null or invalid values in the attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	private void readArrayWithAttributes(String arrayof, BusinessObjectInterface bo, Element el, SOAPConfigMO cfgMO)
		throws
			SOAPDataHandlerException,
			BusObjSpecNameNotFoundException,
			CxObjectInvalidAttrException,
			CxObjectNoSuchAttributeException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readArrayWithAttributes()");

		BusinessObjectInterface childBO;
		CxObjectContainerInterface objContainer;
		bo.getName();
		// arrayof must name an attribute of this BO, or the lookup throws.
		CxObjectAttr attrDesc = bo.getAttrDesc(arrayof);

		Element childBOEl;

		Hashtable attrHash = SOAPAttrInfoUtils.buildAttrInfoTableForReading(bo, null);
		// The wrapper element's own XML attributes go onto the containing BO before its children
		// are read.
		readAttributes(el, bo, attrHash);

		for (childBOEl = DOMUtils.getFirstChildElement(el);
			childBOEl != null;
			childBOEl = DOMUtils.getNextSiblingElement(childBOEl)) {
			//instantiate the child bo
			childBO = JavaConnectorUtil.createBusinessObject(attrDesc.getTypeName());

			readElement(childBO, childBOEl, cfgMO, -1, false, false);

			objContainer = (CxObjectContainerInterface) bo.getAttrValue(arrayof);

			if (objContainer == null) {
				//If this is the first time, then create a new one
				objContainer = JavaConnectorUtil.createContainer(attrDesc.getTypeName());

				//set the container back into the bo
				bo.setAttrValue(arrayof, objContainer);
			}

			objContainer.insertBusinessObject(childBO);
		} // end for loop

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readArrayWithAttributes()");
	}

	/**
	 * This method reads "all" complexTypes that also contain attributes into a BO.
	 *
	 * @param  all A string that specifies the name that the BO elements should go into.
	 * @param  bo The BO that the contents of the element should be stored.
	 * @param  el A parsed DOM element to be read into a BO.
	 * @param  cfgMO A configuration manager (MO) containing configuration information.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; or there are null or invalid values in the attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	private void readAllWithAttributes(String all, BusinessObjectInterface bo, Element el, SOAPConfigMO cfgMO)
		throws
			SOAPDataHandlerException,
			BusObjSpecNameNotFoundException,
			CxObjectInvalidAttrException,
			CxObjectNoSuchAttributeException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readAllWithAttributes()");

		BusinessObjectInterface childBO;
		CxObjectContainerInterface objContainer;
		CxObjectAttr attrDesc;
		Element childBOEl;

		int toRead = 0;

		bo.getName();
		attrDesc = bo.getAttrDesc(all);

		Hashtable attrHash = SOAPAttrInfoUtils.buildAttrInfoTableForReading(bo, null);
		// The same applies for all: the parent element's XML attributes are set on bo itself.
		readAttributes(el, bo, attrHash);

		for (childBOEl = DOMUtils.getFirstChildElement(el);
			childBOEl != null;
			childBOEl = DOMUtils.getNextSiblingElement(childBOEl)) {

			//Instantiate the child bo.
			childBO = JavaConnectorUtil.createBusinessObject(attrDesc.getTypeName());

			//Instead of passing the child element, pass the real parent element and track which of the child elements to read for 'all' wrapper.
			readElement(childBO, el, cfgMO, toRead, false, false);
			// This has the same effect as the arrayof case. The parent element is passed again,
			// and toRead picks the n-th child, so the first child BO gets child 0 and the second
			// gets child 1.
			toRead++;

			objContainer = (CxObjectContainerInterface) bo.getAttrValue(all);

			if (objContainer == null) {
				//If this is the first time, then create a new one
				objContainer = JavaConnectorUtil.createContainer(attrDesc.getTypeName());

				//set the container back into the bo
				bo.setAttrValue(all, objContainer);
			}

			objContainer.insertBusinessObject(childBO);
		} // end for loop

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readAllWithAttributes()");
	}

	/**
	 * This method reads simple type elements from the parsed element into a BO.
	 *
	 * @param  el A parsed DOM element to be read into a BO.
	 * @param  bo The BO that the contents of the element should be stored. This may or may not
	 *            be the child BO, it may be the parent BO this element is a child of.
	 * @param  attrDesc The attribute of the BO that should be an object type.
	 * @param  oneAttr AttrInfo instance for this particular attrDesc.
	 * @param  cfgMO A configuration manager (MO) containing configuration information.
	 * @exception SOAPDataHandlerException Thrown when an error occurs while validating the type against the type in schema.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 */
	private void readSimpleTypeElement(
		Element el,
		BusinessObjectInterface bo,
		CxObjectAttr attrDesc,
		AttrInfo oneAttr,
		SOAPConfigMO cfgMO)
		throws
			SOAPDataHandlerException,
			CxObjectInvalidAttrException,
			CxObjectNoSuchAttributeException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readSimpleTypeElement()");

		String attrValue;
		String attrName = attrDesc.getName();
		String boName = bo.getName();
		Hashtable asiHash = oneAttr.getAsiHash();

		// Strict validation needs both type info and check mode "strict".
		if (cfgMO.getTypeInfo()
			&& cfgMO.getTypeCheck().equalsIgnoreCase("strict"))
			SOAPURIUtils.validateSimpleType(el,oneAttr,attrDesc,((soap) soapdh).readStacks);

		//Verify that the element is not empty.
		if (!el.hasChildNodes()) {
			attrValue = JavaConnectorUtil.getBlankValue();
		} else {
			attrValue = DOMUtils.getChildCharacterData(el);

			if (attrValue == null)
				attrValue = "";

		}


		// Handle binary scenarios
		String typeNameFromASI;
		// Only an exact "base64Binary" type_name triggers decoding. Other names are stored as
		// read.
		if ((typeNameFromASI = (String) asiHash.get("type_name")) != null) {
			// For base64Binary the text is decoded and the bytes are turned into a String with the
			// platform default charset. For example, "SGk=" becomes "Hi".
			if (typeNameFromASI.equals("base64Binary")) {
				byte[] tempArray = Base64.decode(attrValue);
				attrValue = new String(tempArray);
			}
		}

		//Now set the attribute in the BO.
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5,
			 "Setting attribute "
			 + boName
			 + " : "
			 + attrName
			 + " = "
			 + attrValue);

		bo.setAttrValue(attrName, attrValue);

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readSimpleTypeElement()");
	}

	/**
	 * This method reads soap:Fault data into a transport level BO.
	 *
	 * @param  bo The BO that represents the TLO.
	 * @param  bodyEl The body element that should be written into the TLO.
	 * @param  configMO The configuration MO for the SOAP Body.
	 * @exception IllegalArgumentException For error conditions when invalid arguments exist.
	 * @exception SOAPDataHandlerException For the following error conditions: element cannot
	 * be converted into a BO using the element's Namespace and name as the
	 * Application Specific Information; or there are null or invalid values in the attribute.
	 * @exception CxObjectInvalidAttrException For error condition for any null attribute.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception BusObjSpecNameNotFoundException For several error conditions when cannot find a
	 * requested business object.
	 */
	protected void readFault(BusinessObjectInterface bo, Element bodyEl, SOAPConfigMO configMO)
		throws
			IllegalArgumentException,
			SOAPDataHandlerException,
			CxObjectInvalidAttrException,
			CxObjectNoSuchAttributeException,
			BusObjSpecNameNotFoundException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method readFault()");

		//Read the fault elements; faultcode and faultstring are required.
		Hashtable faults = readFirstFaultElements(bodyEl);

		//Try to set the verb of the BO.
		try {
			bo.setVerb(configMO.getBOVerb());
		} catch (BusObjInvalidVerbException ex) {
			//Exception condition for invalid verb.
			throw new SOAPDataHandlerException(
				"Failed to set verb. Reason: " + ex.getMessage());
		}

		//Set the fault values.
		bo.setAttrValue("faultcode", faults.get("faultcode"));
		// A fault without faultactor has no table entry, so the attribute is set to null.
		bo.setAttrValue("faultstring", faults.get("faultstring"));
		bo.setAttrValue("faultactor", faults.get("faultactor"));

		//Only if there is a detail element should the given attribute have something non-null and non-empty.
		if (faults.get("detail") == null) {
			return;
		}

		// When detail is present, the BO must have a detail attribute, or getAttrDesc throws.
		CxObjectAttr detailAttr = bo.getAttrDesc("detail");
		BusinessObjectInterface detailBO =
			JavaConnectorUtil.createBusinessObject(detailAttr.getTypeName());
		bo.setAttrValue("detail", detailBO);

		readElement(detailBO, (Element) faults.get("detail"), configMO, -1, false, false);

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method readFault()");
	}

	/**
	 * This method reads soap:Fault data, from the software provided in Apache SOAP, 
	 * into a transport level BO.
	 *
	 * @param  bodyEl The body element that should be written into the TLO.
	 * @return Hashtable A Hashtable that holds the Fault message and individual elements of
	 * the Fault element.
	 * @exception IllegalArgumentException For error conditions when invalid arguments exist.
	 */
	public static Hashtable readFirstFaultElements(Element bodyEl) {
		Element faultCodeEl = null;
		Element faultStringEl = null;
		Element faultActorEl = null;
		Element detailEl = null;

		String faultCode = "";
		String faultString = "";
		String faultActorURI = "";
		String faultMsg = "";

		//Hashtable holds child elements.
		Hashtable firstFaultElements = new Hashtable();

		Element tempEl;
		String namespaceURI;
		String localPart;

		// Parse the following elements of the '<SOAP-ENV:Fault>' element
		// 1. faultcode  (required)
		// 2. faultstring  (required)
		// 3. faultactor  (optional... searched for, but not required)
		// 4. detail  (optional)
		for (tempEl = DOMUtils.getFirstChildElement(bodyEl);
			tempEl != null;
			tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
			namespaceURI = tempEl.getNamespaceURI();
			localPart = tempEl.getLocalName();
			// Elements built without namespace support have no local name, so the tag name is used
			// instead.
			if (localPart == null) {
				localPart = tempEl.getTagName();
			}

			// only check the SOAP namespace
			if ((namespaceURI == null)
				|| (namespaceURI.equals("http://schemas.xmlsoap.org/soap/envelope/"))) {
				if (localPart.equals("faultcode")) {
					// If a child name repeats, the last occurrence wins.
					faultCodeEl = tempEl;
				} else if (localPart.equals("faultstring")) {
					faultStringEl = tempEl;
				} else if (localPart.equals("faultactor")) {
					faultActorEl = tempEl;
				} else if (localPart.equals("detail")) {
					detailEl = tempEl;
				}
			}
		} // end for

		//Now I have all the elements we are interested in from the soap fault.
		if (faultCodeEl != null) {
			// Element text is taken as is. An empty faultcode element still counts as present.
			faultCode = DOMUtils.getChildCharacterData(faultCodeEl);
			faultMsg = faultMsg + " Fault Code = " + faultCode;
			firstFaultElements.put("faultcode", faultCode);

			if (faultStringEl != null) {
				faultString = DOMUtils.getChildCharacterData(faultStringEl);
				faultMsg = faultMsg + " Fault String = " + faultString;
				firstFaultElements.put("faultstring", faultString);

				if (faultActorEl != null) {
					faultActorURI = DOMUtils.getChildCharacterData(faultActorEl);
					faultMsg = faultMsg + " Fault Actor = " + faultActorURI;
					firstFaultElements.put("faultactor", faultActorURI);
				}

				if (detailEl != null) {
					firstFaultElements.put("detail", detailEl);
				}

				// The Fault entry is a summary, for example " Fault Code = Client Fault String =
				// Bad input", with the actor appended when present.
				firstFaultElements.put("Fault", faultMsg);

				return firstFaultElements;

			} else {
				// faultcode is checked before faultstring, so a fault missing both reports
				// faultcode.
				throw new IllegalArgumentException(
					"A '"
						+ Constants.Q_ELEM_FAULT
						+ "' element must contain a: '"
						+ "faultstring"
						+ "' element.");
			}
		} else {
			throw new IllegalArgumentException(
				"A '"
					+ Constants.Q_ELEM_FAULT
					+ "' element must contain a: '"
					+ "faultcode"
					+ "' element.");
		}
	}

	//
	//Begin the element writing methods
	//
	/**
	 * This method takes a Header BO and assembles a SOAPHeader in
	 * a DOM object.
	 *
	 * @param  theObj The BO that represents the entire message to be sent to the EP.
	 * @param  msgEnv An Envelope instance representing the skeleton of the SOAP message.
	 * @param  doc A Document object that is to hold the Header.
	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
	 * @param  ignoreList A Vector of Integers that specify which attributes should not be modified.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception SOAPDataHandlerException When the Header BO of the main BO or one of the attributes
	 * in the Header BO is improperly configured or erroneous for data extraction.
	 */
	protected void createHeader(
		BusinessObjectInterface theObj,
		Envelope msgEnv,
		Document doc,
		SOAPConfigMO configMO,
		Vector ignoreList)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method createHeader()");

		//Grab the position of the header attribute.
		int hdrPos = SOAPUtils.getHeaderPos(theObj);

		//Receiving a negative value indicates that the header attribute was not found.
		if (hdrPos >= 0) {
			//Store the position in the ignoreList, as there is no use for it in the body.
			ignoreList.add(new Integer(hdrPos));

			//The BO is not a soap:Fault and the body of the BO contains the header of the BO.
			Object hdrTLO = theObj.getAttrValue(hdrPos);
			// A header is written only when the attribute is non-null, not blank and not marked
			// ignore. Otherwise the envelope gets no header.
			if (hdrTLO != null
				&& !theObj.isBlank(hdrPos)
				&& !theObj.isIgnore(hdrPos)) {
				//Grab the Header BO.
				Header msgHdr =
					composeHeader(
						(BusinessObjectInterface) theObj.getAttrValue(hdrPos),
						doc,
						configMO);
				//Add the BO into the DOM message.
				msgEnv.setHeader(msgHdr);
			}
		}

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method createHeader()");
	}

	/**
	 * This method takes a transport level BO and assembles the SOAPBody in
	 * a DOM object.
	 *
	 * @param  theObj The BO that represents the entire message to be sent to the EP.
	 * @param  msgEnv An Envelope instance representing the skeleton of the SOAP message.
	 * @param  msgBody A Body object that is to hold the BO.
	 * @param  doc A Document object that is to hold the Space for the DOM Body.
	 * @param  configMO Holds the information about how the SOAPBody should be created.
	 * @param  ignoreList A Vector that holds the attributes that should not be considered.
	 * @exception SOAPDataHandlerException When BO attribute's Appinfo is improperly configured
	 * or erroneous for data extraction.
	 * @exception CxObjectNoSuchAttributeException When the any of the attributes of the BO can't
	 * be located.
	 */
	protected void createTLOWrapper(
		BusinessObjectInterface theObj,
		Envelope msgEnv,
		Body msgBody,
		Document doc,
		SOAPConfigMO configMO,
		Vector ignoreList)
		throws SOAPDataHandlerException, CxObjectNoSuchAttributeException {

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Entering method" + "createTLOWrapper()");

		//The soap fault branch of processing.
		if (configMO.getBodyName().equalsIgnoreCase("soap:fault")) {
			//Compose the fault.
			composeFault(theObj, msgBody, doc, configMO);
		} else if (
			configMO.getStyle().equalsIgnoreCase("document")
				|| configMO.getStyle().equalsIgnoreCase("doc")) {
			//The soap document style handling branch.
			composeDocumentBody(theObj, msgBody, doc, configMO, ignoreList);
		} else {
			//The soap RPC style handling branch.
			//Compose the body.
			composeRPCBody(theObj, msgBody, doc, configMO, ignoreList);
		}

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Exiting method" + "createTLOWrapper()");
	}

	/**
	 * This method creates a SOAP BO message for a non-TLO for use with
	 * occasional side bar applications that are able to call Web services
	 * as part of the business.
	 *
	 * @param  reqWrapper A SOAPBOWrapper that contains the BO that is to be translated and
	 *                    information about the wrapper of the SOAP Body element.
	 * @param  msgEnv An Envelope instance representing the skeleton of the SOAP message.
	 * @param  msgBody A Body object that is to hold the BO.
	 * @param  doc The DOM object that is to hold the BO being translated.
	 * @exception SOAPDataHandlerException Incorrectly configured ASIs on the BO.
	 * @exception CxObjectNoSuchAttributeException The correct attribute in the BO is not found.
	 */
	protected void createNonTLOWrapper(
		SOAPBOWrapper reqWrapper,
		Envelope msgEnv,
		Body msgBody,
		Document doc)
		throws SOAPDataHandlerException, CxObjectNoSuchAttributeException {
		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Entering method" + "createNonTLOWrapper()");

		//Set the namespaces.
		msgEnv.declareNamespace("SOAP-ENC", "http://schemas.xmlsoap.org/soap/encoding/");

		//A vector of Element instances to hold the BO.
		Vector bodyEntries = new Vector();

		//Element instances to hold the XML being composed.
		Element bodyEl, boEl, verbEl;

		//Grab the BO out of the SOAPBOWrapper structure.
		BusinessObjectInterface theObj = reqWrapper.getBO();

		((soap) soapdh).writeStacks.pushStack();

		//Create a ConfigMO that represents the information that Body should contain.
		SOAPConfigMO configMO =
			new SOAPConfigMO(
				soapdh,
				reqWrapper.getBodyName(),
				reqWrapper.getBodyNS());
		// Type info is turned on here, unlike the non-TLO read, so xsi:type attributes are
		// written.
		configMO.setTypeInfo(true);
		//Now creat the Element that represents the SOAP Body element.
		bodyEl =
			SOAPStructUtils.createBodyWrapperElement(
				doc,
				configMO,
				((soap) soapdh).writeStacks);

		((soap) soapdh).writeStacks.pushStack();
		//Create the BO element using the BO name as the element.
		boEl = doc.createElement(theObj.getName());
		//Add the type information associated with this BO.
		boEl.setAttribute(
			"xsi:type",
			((soap) soapdh).writeStacks.getCurrentPrefix() + ":" + theObj.getName());

		((soap) soapdh).writeStacks.pushToPrefixStack(null);

		//Add the newly constructed BO into the SOAPBody element.
		bodyEl.appendChild(boEl);

		//End the line with a White Space and New Line Characters.
		if (configMO.toUseNewLine())
			bodyEl.appendChild(doc.createTextNode(SOAPUtils.getNewline()));

		((soap) soapdh).writeStacks.pushStack();

		//Put the verb into the DOM structure.
		verbEl = doc.createElement("wbia:verb");
		//Now set the value of the verb element.
		setElemValue(doc, verbEl, theObj.getVerb(), ((soap) soapdh).writeStacks);

		//Add the namespace which needs to be later converted to a prefix.
		verbEl.setAttribute(
			"xmlns:wbia",
			"http://www.ibm.com/wbia/adapters/webservices");

		//Grab the prefix and attach that to the prefixStack.
		((soap) soapdh).writeStacks.pushToPrefixStack("wbia");

		//Place the verb into the DOM structure.
		boEl.appendChild(verbEl);

		if (configMO.toUseNewLine())
			boEl.appendChild(doc.createTextNode(SOAPUtils.getNewline()));

		((soap) soapdh).writeStacks.popStack();

		//Call the composition of the Element and attach to the BO element.
		composeElement(theObj, doc, boEl, configMO, null);

		((soap) soapdh).writeStacks.popStack();
		((soap) soapdh).writeStacks.popStack();

		//Now place the newly composed bodyEl, representative of the application specific body element into the SOAP element.
		bodyEntries.addElement(bodyEl);
		//Add this portion of the message to the Body object.
		msgBody.setBodyEntries(bodyEntries);

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Exiting method" + "createNonTLOWrapper()");
	}

	/**
	 * This method takes a transport level BO and assembles the SOAPBody in
	 * a DOM object when the configuration information of SOAP Body element's
	 * style is RPC.
	 *
	 * @param  theObj The BO that represents the TLO.
	 * @param  msgBody A Body object that is to hold the BO.
	 * @param  doc The DOM object that is to hold the BO being translated.
	 * @param  configMO Holds the information about how the SOAPBody should be created.
	 * @param  ignoreList A Vector that holds the attributes that should not be considered.
	 * @exception SOAPDataHandlerException When an ASI is in error or misconfigured or
	 * the BO has a problem.
	 * @exception CxObjectNoSuchAttributeException When the attribute of the BO is not found.
	 */
	private void composeRPCBody(
		BusinessObjectInterface theObj,
		Body msgBody,
		Document doc,
		SOAPConfigMO configMO,
		Vector ignoreList)
		throws SOAPDataHandlerException, CxObjectNoSuchAttributeException {

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Entering method" + "composeRPCBody()");

		//Set the encoding stuff on the Body.
		if (("encoded".equalsIgnoreCase(configMO.getUse()))
			&& ("Body".equalsIgnoreCase(configMO.getSetEncodingOn())))
			msgBody.setAttribute(
				new QName("", "SOAP-ENV:encodingStyle"),
				"http://schemas.xmlsoap.org/soap/encoding/");

		//Vector to hold the DOM elements.
		Vector bodyEntries = new Vector();

		Element bodyEl = null;

		((soap) soapdh).writeStacks.pushStack();
		bodyEl =
			SOAPStructUtils.createBodyWrapperElement(
				doc,
				configMO,
				((soap) soapdh).writeStacks);

		//Compose the element and attach it to the element created above.
		composeElement(theObj, doc, bodyEl, configMO, ignoreList);

		bodyEntries.addElement(bodyEl);
		msgBody.setBodyEntries(bodyEntries);

		((soap) soapdh).writeStacks.popStack();

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Exiting method" + "composeRPCBody()");
	}

	/**
	 * This method takes a transport level BO and assembles the SOAPBody in
	 * a DOM object when the configuration information of SOAP Body element's
	 * style is document.
	 *
	 * @param  theObj The BO that represents the TLO.
	 * @param  msgBody A Body object that is to hold the BO.
	 * @param  doc The DOM object that is to hold the BO being translated.
	 * @param  configMO Holds the information about how the SOAPBody should be created.
	 * @param  ignoreList A Vector that holds the attributes that should not be considered.
	 * @exception SOAPDataHandlerException When an ASI is in error or misconfigured or
	 * the BO has a problem.
	 * @exception CxObjectNoSuchAttributeException When the attribute of the BO is not found.
	 */
	private void composeDocumentBody(
		BusinessObjectInterface theObj,
		Body msgBody,
		Document doc,
		SOAPConfigMO configMO,
		Vector ignoreList)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Entering method" + "composeDocumentBody()");

		//Compose the element directly into the Body.
		composeElement(theObj, doc, msgBody, configMO, ignoreList);

		if (JavaConnectorUtil.isTraceEnabled(4))
			JavaConnectorUtil.traceWrite(4, "Exiting method" + "composeDocumentBody()");
	}

	/**
	 * This method takes a Header BO and translates its data into a SOAPHeader
	 * included in a SOAPHeader instance.
	 *
	 * @param  theObj The BO that represents the Header of the SOAP message to
	 *         be sent to the EP.
	 * @param  doc A Document object that is to hold the header.
	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
	 * @return Header An instance that represents the "HEADER" element of the SOAP message.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception SOAPDataHandlerException For the following error conditions:  a sub-handler cannot
	 * be constructed; a problem creating an array element; the elem_value Application Specific
	 * Information is specified, however, this object does not contain an attribute specified by the
	 * elem_value; or a problem composing the complex element.
	 */
	private Header composeHeader(
		BusinessObjectInterface theObj,
		Document doc,
		SOAPConfigMO configMO)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method" + "composeHeader()");

		//Add the BO information into the SOAPHeader.
		Header msgHead = new Header();

		Vector docEntries = new Vector();
		msgHead.setHeaderEntries(docEntries);

		//Get the number of attributes so the value to be added into the SOAPHeader can be procesed.
		int size = theObj.getAttrCount();

		//The last attribute of the BO is not composed.
		size--;

		//Only if there are sub-elements that should be added into the DOM structure.
		if (size >= 1) {
			//Call the elementing of the BO.
			composeElement(theObj, doc, msgHead, configMO, null);
		}

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method" + "composeHeader()");

		return msgHead;
	}

	/**
	 * This method re-composes the Fault data back into a SOAPBody for outbound SOAP
	 * messages.
	 *
	 * @param  bo The BO that holds the entire SOAP outbound message.
	 * @param  msgBody A Body object that is to hold the fault data created from the BO.
	 * @param  doc The DOM document that this fault data is attached to.
	 * @param  configMO Holds the information about how the SOAPBody should be created.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception IllegalArgumentException For error conditions when invalid arguments exist.
	 * @exception SOAPDataHandlerException For several error conditions:  faultcode or faultstring cannot
	 * be obtained from this fault BO attribute; the attribute has either a null or empty value; the detail
	 * attribute in this fault BO must be a single cardinality business object type; or a problem composing
	 * the complex element.
	 */
	protected void composeFault(
		BusinessObjectInterface bo,
		Body msgBody,
		Document doc,
		SOAPConfigMO configMO)
		throws
			CxObjectNoSuchAttributeException,
			IllegalArgumentException,
			SOAPDataHandlerException {

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method composeFault()");

		//Create the fault element.
		Element faultEl = doc.createElement("SOAP-ENV:Fault");

		//Begin the line with a New Line Characters.
		if (configMO.toUseNewLine())
			faultEl.appendChild((Node) doc.createTextNode(SOAPUtils.getNewline()));

		//Attach this Element to the Body.
		Vector faultBodyEnt = new Vector();
		faultBodyEnt.addElement(faultEl);
		msgBody.setBodyEntries(faultBodyEnt);

		//Run through the required attributes.
		String[] attrNames =
			{
				"faultcode",
				"faultstring",
				"faultactor" };

		//Run through elements and check for them.
		for (int i = 0; i < 3; i++) {
			try {
				// A non-String value in a fault attribute raises ClassCastException, which is not
				// caught here.
				String attrValue = (String) bo.getAttrValue(attrNames[i]);
				//This should not be null.
				if (i < 2 && (attrValue == null || attrValue.equals("")))
					throw new SOAPDataHandlerException("The attribute has either a null or empty value.");

				Element attrEl = doc.createElement(attrNames[i]);
				setElemValue(doc, attrEl, attrValue, null);
				faultEl.appendChild(attrEl);

				//End the line with a New Line Characters.
				if (configMO.toUseNewLine())
					faultEl.appendChild((Node) doc.createTextNode(SOAPUtils.getNewline()));
			} catch (CxObjectNoSuchAttributeException ex) {
				//If faultcode or faultstring are missed, then error out.
				if (i < 2)
					throw new SOAPDataHandlerException(
						attrNames[i]
							+ " is a required fault "
							+ "attribute. "
							+ ex.getMessage());

				//If faultactor is missed, then ignore.
				continue;
			} catch (SOAPDataHandlerException se) {
				//If we had something strange happening, such as a faultcode or faultstring value which is empty or null, then error out.
				throw new SOAPDataHandlerException(
					attrNames[i]
						+ " is a required fault "
						+ "attribute. "
							+ se.getMessage());
			}
		}

		//Get the detail BO and process.
		BusinessObjectInterface detailObj;
		Element detailEl;
		try {
			//Make sure the detail attribute exists.
			bo.getAttrDesc("detail");

			detailObj =
				(BusinessObjectInterface) bo.getAttribute("detail");
			// A null detail writes no detail element.
			if (detailObj == null)
				return;

			//Compose a detail element to hold it.
			detailEl = doc.createElement("detail");

			//End the line with a New Line Characters.
			if (configMO.toUseNewLine())
				detailEl.appendChild((Node) doc.createTextNode(SOAPUtils.getNewline()));

			faultEl.appendChild(detailEl);

			// End the line with a New Line Characters.
			if (configMO.toUseNewLine())
				faultEl.appendChild((Node) doc.createTextNode(SOAPUtils.getNewline()));
		} catch (CxObjectNoSuchAttributeException ex) {
			return;
		} catch (ClassCastException ex) {
			// A detail value that is not a single BO, such as a container, fails the cast and is
			// reported as this error.
			throw new SOAPDataHandlerException("The detail attribute in this fault BO must be a single cardinality business object type.");
		}

		// Compose the detail BO into the newly composed detail element.
		composeElement(detailObj, doc, detailEl, configMO, null);

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method composeFault()");
	}

	/**
	 * This method translates an instance of a BO into the format required by SOAP.
	 *
	 * @param  theObj The instance of the BO which should be translated.
	 * @param  doc A Document object that is to hold the header.
	 * @param  boEl The variable which can either be a Header instance or an Element
	 *              instance.  This variable serves as the container for all the data
	 *              for the BO.
	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
	 * @param  ignoreList A Vector of Integers that specify which attributes should not be modified.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception SOAPDataHandlerException For the following error conditions:  a sub-handler cannot
	 * be constructed; a problem creating an array element; the elem_value Application Specific
	 * Information is specified, however, this object does not contain an attribute specified by the
	 * elem_value; or a problem composing the complex element.
	 */
	protected void composeElement(
		BusinessObjectInterface theObj,
		Document doc,
		Object boEl,
		SOAPConfigMO configMO,
		Vector ignoreList)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method composeElement()");

		//Create the Hashtable that stores all the attribute information.
		Hashtable attrHash = SOAPAttrInfoUtils.buildAttrInfoTable(theObj, ignoreList);

		//Initialize main variables.
		CxObjectAttr attrDesc;

		//Used to hold the name of the attribute.
		String attrName;

		//Used to hold the value of the attribute.
		Object attrValue;

		//Used to hold ASI information.
		Hashtable asiHash;

		//The last attribute of the BO is not composed.
		int size = theObj.getAttrCount() - 1;

		//Counter variable for use in the for loop.
		int i;

		// The loop bound above skips the last attribute. For a BO with 5 attributes, indexes 0 to
		// 3 are composed.
		AttrInfo attrInfo;

		//Loop through attributes and create elements for them.
		for (i = 0; i < size; i++) {
			// ignoreList holds Integer objects. contains() matches on equals, so a new Integer
			// with the same index value is found.
			if ((ignoreList != null) && (ignoreList.contains(new Integer(i))))
				continue;

			attrDesc = theObj.getAttrDesc(i);

			//Get the attribute name.
			attrName = theObj.getAttrName(i);

			//Get the attribute value.
			attrValue = theObj.getAttrValue(attrName);

			// Every composed attribute is expected to have an AttrInfo entry. attrHash is built
			// with the same ignoreList.
			attrInfo = (AttrInfo) attrHash.get(attrName);

			//Hashtable to hold asi's like element name, namespace and data handler mimetype.
			asiHash = attrInfo.getAsiHash();

			if (JavaConnectorUtil.isTraceEnabled(4))
				JavaConnectorUtil.traceWrite(4, "Processing BO Attribute: " + attrName);

			//Attribute is null.
			if (attrValue == null) {
				if (JavaConnectorUtil.isTraceEnabled(4))
					JavaConnectorUtil.traceWrite(4, "The value of attribute (" + attrName + ") is not set. Checking for nillability.");

				// A null value is handed to the empty-element path. That path writes an element
				// only for nillable attributes.
				composeEmptyElement(
					doc,
					boEl,
					attrInfo,
					attrDesc,
					configMO);
			} else {
				//Attribute has non-null value.
				if (asiHash.get("dh_mimetype") != null) {
					//Has "Data Handler" attribute.
					callChildDataHandler(
						attrValue,
						doc,
						boEl,
						attrInfo,
						configMO);
				} else if (asiHash.get("attr_name") != null) {
					// attr_name attributes become XML attributes on the parent, not child
					// elements.
					composeAttribute(
						attrValue,
						boEl,
						asiHash,
						theObj.getName(),
						attrName);
				} else {

					//Single or multi cardinality object type.
					if (attrDesc.isObjectType()) {
						if (attrDesc.isMultipleCard()) {
							//Multiple Cardinality Element.
							composeArrayTypeElement(
								attrValue,
								doc,
								boEl,
								attrInfo,
								configMO);
						} else {
							//Determine the how the attached elementd should be.
							composeComplexTypeElement(
								attrValue,
								doc,
								boEl,
								attrInfo,
								configMO);
						}
					} else {
						//This is a simple type, pass it the attribute name and value.
						composeSimpleTypeElement(
							attrValue,
							doc,
							boEl,
							attrInfo,
							configMO);
					}
				}
			} //end element creation.
		} //end for loop

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method composeElement()");
	}

	/**
	 * This method translates a BO, with contents that should was encapsulated with
	 * the "all" Application Specific Information Property, into a SOAPBody.
	 *
	 * @param  all Attribute, specified by the ASI "all" of the attribute name, which
	 *             should contain a Container in the attribute value.
	 * @param  attrValue The BO that contains the attribute value that was encapsulated
	 *                   using the "all" ASI.  This is an instance of BusinessObjectInterface.
	 * @param  doc A Document instance in which the elements will be put.
	 * @param  boEl The element that serves as the container for all the data
	 *              for the BO.
	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
	 * @param  allInd Boolean variable that indicates whether the members of the container
	 *                are composed directly into boEl.
	 * @exception CxObjectNoSuchAttributeException For several error conditions when cannot find a
	 * requested business object attribute.
	 * @exception SOAPDataHandlerException When an ASI is in error or misconfigured such that a SOAP
	 * Document cannot be created.
	 */
	protected void composeArrayWithAttributes(
		String all,
		Object attrValue,
		Document doc,
		Element boEl,
		SOAPConfigMO configMO,
		boolean allInd)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method composeArrayWithAttributes()");

		BusinessObjectInterface theObj = (BusinessObjectInterface) attrValue;
		CxObjectAttr attrDesc;
		String attrName;
		Object newAttrValue;
		Hashtable asiHash;
		AttrInfo childInfo;
		int size;

		Hashtable attrHash = SOAPAttrInfoUtils.buildAttrInfoTable(theObj, null);

		//The last attribute of the BO is not composed.
		size = theObj.getAttrCount() - 1;

		for (int i = 0; i < size; i++) {
			attrDesc = theObj.getAttrDesc(i);

			attrName = attrDesc.getName();

			newAttrValue = theObj.getAttrValue(attrName);
			//Append namespace and namespace prefix attribute into the element.
			childInfo = (AttrInfo) attrHash.get(attrName);

			asiHash = childInfo.getAsiHash();

			//Need to avoid changing the attribute value of the object.
			if (attrName.equalsIgnoreCase(all)) {
				// The attribute named by all must be multi-cardinality. A single-cardinality one
				// is rejected before any cast.
				if (!attrDesc.isMultipleCard())
					throw new SOAPDataHandlerException("The all wrapper element named: "
						+ attrName
						+ " must be an N-Cardinality type.");

				// With allInd set, the container members are composed straight into boEl.
				// Otherwise each member gets its own element.
				if (allInd)
					//Special wrapper since this element is an element representing the max value.
					composeFromObjectContainer(
						(CxObjectContainerInterface) newAttrValue,
						doc,
						boEl,
						configMO,
						true,
						childInfo);
				else
					//Regular processing of an array of WDF complex types... compose as arrayWithAttributes
					composeFromObjectContainer(
						(CxObjectContainerInterface) newAttrValue,
						doc,
						boEl,
						configMO,
						false,
						childInfo);
			} else if (asiHash.get("attr_name") != null) {
				//Add the attribute to the element, the current boEl.
				composeAttribute(
					newAttrValue,
					boEl,
					childInfo.getAsiHash(),
					theObj.getName(),
					attrName);
			}
		} //end for

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method composeArrayWithAttributes()");
	}

	/**
	 * This method gets a String value from a child data handler and
	 * encapsulates that value within an element.
	 *
	 * @param  attrValue A Object that can either be simple in nature or
	 *                   complex, as in the case of a Business Object.
	 * @param  doc A Document instance in which the elements will be put.
	 * @param  boEl The variable which can either be an Element instance or an Body
	 *              instance.  This variable serves as the container for all the data
	 *              for the BO.
	 * @param  oneAttr AttrInfo Object
	 * @param  configMO Holds information about the configuration of the SOAP handler.
	 * @exception SOAPDataHandlerException When a sub-handler cannot be constructed.
	 */
	private void callChildDataHandler(
		Object attrValue,
		Document doc,
		Object boEl,
		AttrInfo oneAttr,
		SOAPConfigMO configMO)
		throws SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method" + "callChildDataHandler()");

		//Now retrieve the Data Handler Mime type.
		Hashtable asiHash = oneAttr.getAsiHash();
		String mimeType = (String) asiHash.get("dh_mimetype");
		String boString;
		DataHandler childDH;

		//The attributeValue is a BO.
		if (attrValue instanceof BusinessObjectInterface) {
			BusinessObjectInterface bo = (BusinessObjectInterface) attrValue;
			try {
				if (JavaConnectorUtil.isTraceEnabled(4))
					JavaConnectorUtil.traceWrite(4, "Calling child datahandler using mimeType: " + mimeType);

				//Creating the datahandler.
				childDH = DataHandler.createHandler(null, mimeType, null);
			} catch (Exception e) {
				throw new SOAPDataHandlerException(
					"Cannot invoke child data handler using mimeType: "
						+ mimeType
						+ " found at attribute: "
						+ bo.getName());
			}

			try {
				//now we have the datahandler, get the String using the bo.
				boString = childDH.getStringFromBO(bo, null);
			} catch (Exception e) {
				throw new SOAPDataHandlerException(
					"Failed to convert BO: "
						+ bo.getName()
						+ " to String using child data handler.");
			}

			((soap) soapdh).writeStacks.pushStack();

			//Create the XML element that is to hold the String returned by the child data handler.
			Element newEl =
				SOAPStructUtils.createComplexElement(
					doc,
					configMO,
					oneAttr,
					((soap) soapdh).writeStacks);

			//Add the value to the element.
			setElemValue(doc, newEl, boString, ((soap) soapdh).writeStacks);

			//Case: Wrapped Element, the newly created element is added to the Element.
			//Case: Body Entry, the newly created element is added to the Vector.
			//Case: Array with attributes, the newly created element is added to the Element.
			appendChildOrAddBodyEntry(boEl, newEl, configMO);
			
			checkAndAddNillAttribute(newEl,asiHash,configMO);

			((soap) soapdh).writeStacks.popStack();

		}
		//Incompatible implementation, once its in a DataHandler framework, then it needs to be a BO.
		else
			throw new SOAPDataHandlerException(
				"Cannot invoke a child data handler"
					+ "with an attribute that is not of type Business Object");

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method" + "callChildDataHandler()");
	}

	/**
	 * This method composes a element attribute for the element representing
	 * a Business Object attribute.  That attribute takes the value of the
	 * BO attribute and becomes the value of the String.
	 *
	 * @param  attrValue The value of the String.  This is the value of the BO
	 *                   attribute.
	 * @param  boEl The variable which can either be an Element instance or an Body
	 *              instance.  This variable serves as the container for the element's attribute
	 *              that is being created.
	 * @param  asiHash Holds the element attributes to be converted into XML attributes.
	 * @param  objName The name of the BO that has this attribute set to true. Used
	 *                 to print error/warning strings.
	 * @param  attrName The name of the BO's attribute that has this attribute set to true.
	 *                  Used to print error/warning strings.
	 * @exception SOAPDataHandlerException When the attribute is not a String type object.
	 */
	private void composeAttribute(
		Object attrValue,
		Object boEl,
		Hashtable asiHash,
		String objName,
		String attrName)
		throws SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method" + "composeAttribute()");

		//Do not waste time here if the attribute has no value as there are not attributes to add.
		if (attrValue == null)
			return;

		//We can only have a value of type String for the attribute.
		if (!(attrValue instanceof String)) {
			throw new SOAPDataHandlerException(
				"Found attr_name ASI Property at BO attribute: "
					+ attrName
					+ " in BO: "
					+ objName
					+ ". attr_name ASI "
					+ "can only exist for a simple attribute.");
		}

		//The name of the attribute to set the value to.
		String attributeName = (String) asiHash.get("attr_name");

		//If the attribute is being requested at the 1st level, then the BO should be translated into an XML attribute.
		//This is applicable to the unwrapped/document style only.
		//To determine this, check whether the boEl (node that shuold represent the body) is an Element.  If it not, then throw
		//an exception.
		if (!(boEl instanceof Element)) {
			throw new SOAPDataHandlerException(
				"Unable to create the SOAP attribute: "
					+ attributeName
					+ " from a BO "
					+ "attribute at the first level when "
					+ "the Style is document.");
		}

		//Check for the possible existence of the attr_ns ASI Property.
		String attrNS;

		if ((attrNS = (String) asiHash.get("attr_ns")) != null) {
			//We have a namespace, now see if there is a prefix already bound to this namespace.
			String prefix;

			// An existing prefix for attr_ns is reused. Otherwise a new prefix is declared on this
			// element and recorded, so later attributes with the same namespace reuse it.
			if ((prefix = ((soap) soapdh).writeStacks.getPrefixFromURIInEnvStack(attrNS)) != null)
				//Place the prefixed attribute,value pair into the element.
				((Element) boEl).setAttribute(
					new StringBuilder(String.valueOf(prefix))
						.append(":")
						.append(attributeName)
						.toString(),
					(String) attrValue);
			else {
				//Get the next namespace.
				prefix = ((soap) soapdh).writeStacks.getNextPrefix();

				//Place the prefixed attribute,value pair into the element.
				((Element) boEl).setAttribute(
					new StringBuilder(String.valueOf(prefix))
						.append(":")
						.append(attributeName)
						.toString(),
					(String) attrValue);

				//Declaring the namespace.
				((Element) boEl).setAttribute(
					new StringBuilder("xmlns:").append(prefix).toString(),
					attrNS);

				//Now add the URI,prefix into the stack.
				((soap) soapdh).writeStacks.addURIToStack(prefix, attrNS);
			}
		} else {
			//Place the attribute,value pair into the element.
			((Element) boEl).setAttribute(
				attributeName,
				(String) attrValue);
		}

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method" + "composeAttribute()");
	}

	/**
	 * This method composes array elements, for array type attribute of the BO.
	 *
	 * @param  attrValue An Object that encapsulates the array elements. This object is a
	 *                   container for an array of Business Objects.
	 * @param  doc A Document instance in which the elements will be put.
	 * @param  boEl The variable which can either be an Element instance or an Body
	 *              instance.  This variable serves as the container for all the data
	 *              for the BO.
	 * @param  oneAttr AttrInfo Object
	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
	 * @exception SOAPDataHandlerException When a problem exists creating an element.
	 * @exception CxObjectNoSuchAttributeException When error occurs when a number of objects in a
	 * container cannot be found.
	 */
	protected void composeArrayTypeElement(
		Object attrValue,
		Document doc,
		Object boEl,
		AttrInfo oneAttr,
		SOAPConfigMO configMO)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method composeArrayTypeElement()");

		Hashtable asiHash = oneAttr.getAsiHash();

		//Cast the attribute value as object container type.
		CxObjectContainerInterface cont = (CxObjectContainerInterface) attrValue;

		String wrapperVal = (String) asiHash.get("wrapper");

		Element newEl = null;
		
		//First check whether the wrapper ASI attribute is set to "true".  If it is, then this array is acutally a max type.
		if (wrapperVal != null && wrapperVal.equalsIgnoreCase("true"))
			//Max style wrapper element.
			composeFromObjectContainer(cont, doc, boEl, configMO, true,oneAttr);

		else if (
			(asiHash.get("maxoccurs") != null)
				|| (asiHash.get("minoccurs") != null)) {
			String all;
			// Max/min-occurs with an all ASI writes one element per member, each filled from the
			// all container.
			if ((all = (String) asiHash.get("all")) != null)
				composeMaxAndAllElements(
					all,
					cont,
					doc,
					boEl,
					oneAttr,
					configMO);
			else
				//Compose the max child elements.
				composeFromObjectContainer(cont, doc, boEl, configMO, false,oneAttr);
		} else //Let us support the arrayof ASI property.
			if (asiHash.get("arrayof") != null) {
			((soap) soapdh).writeStacks.pushStack();

			//Create the arrayof element.
			newEl =
				SOAPStructUtils.createArrayElement(
					doc,
					configMO,
					oneAttr,
					cont.getObjectCount(),
					((soap) soapdh).writeStacks,
		            "1.1");
			appendChildOrAddBodyEntry(boEl, newEl, configMO);

			//Now compose the members of the container into the arrayof element.
			composeFromObjectContainer(cont, doc, newEl, configMO, true,oneAttr);

			((soap) soapdh).writeStacks.popStack();
		} else {
			((soap) soapdh).writeStacks.pushStack();

			//Create the array element.
			newEl =
				SOAPStructUtils.createArrayElement(
					doc,
					configMO,
					oneAttr,
					cont.getObjectCount(),
					((soap) soapdh).writeStacks,
	                  "1.1");
			appendChildOrAddBodyEntry(boEl, newEl, configMO);

			//Each member of the array is written as an <item> element.
			AttrInfo oneInfo = new AttrInfo(null, "item", null, false, null);

			//Now compose the immediate child element under newEl.
			//newEl is passed into the composeFromObjectContainer() as the boEl to which this attrValue is to be appended. Item is the element name
			//generated for each of the attrNames representing the different values of an array. 
			composeFromObjectContainer(cont, doc, newEl, configMO, false, oneInfo);

			((soap) soapdh).writeStacks.popStack();
		}
		
		// newEl stays null in the wrapper and max branches, and the nil check then does nothing.
		checkAndAddNillAttribute(newEl,asiHash,configMO);

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method composeArrayTypeElement()");
	}

	/**
	 * This method composes elements which hold an array of objects that have
	 * attributes encapsulated using the "all" ASI Property.
	 *
	 * @param  all A string value representing the element that shall contain the
	 *             attribute values from this member object of the "all" container.
	 * @param  cont The container that encapsulates the array of objects that
	 *              have the the "all" ASI.  This instance contains objects that
	 *              may have attributes which need to be merged into the element.
	 * @param  doc A Document instance in which the elements will be put.
	 * @param  boEl The variable which can either be an Element instance or an Body
	 *              instance.  This variable serves as the container for all the data
	 *              for the BO.
	 * @param  oneAttr AttrInfo Object
	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
	 * @exception SOAPDataHandlerException Thrown when the element cannot be created.
	 * @exception CxObjectNoSuchAttributeException When the objects in the container cannot be located.
	 */
	protected void composeMaxAndAllElements(
		String all,
		CxObjectContainerInterface cont,
		Document doc,
		Object boEl,
		AttrInfo oneAttr,
		SOAPConfigMO configMO)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method composeMaxAndAllElements()");

		Element newEl = null;
		BusinessObjectInterface theObj;

		//Need to create n number of maxElements.
		for (int j = 0; j < cont.getObjectCount(); j++) {
			theObj = cont.getBusinessObject(j);

			((soap) soapdh).writeStacks.pushStack();

			//Create and append the maxElement representing each block of the "all" attributes.
			newEl =
				SOAPStructUtils.createComplexElement(
					doc,
					configMO,
					oneAttr,
					((soap) soapdh).writeStacks);
			appendChildOrAddBodyEntry(boEl, newEl, configMO);

			// Send theObj to the composeArrayWithAttributes().
			// The top-level and all's attributes should be appended to this
			// object that represents a max element.
			composeArrayWithAttributes(
				all,
				theObj,
				doc,
				newEl,
				configMO,
				true);

			((soap) soapdh).writeStacks.popStack();
		} //end for
		
		//Add the nil attribute to the last created element if needed.
		checkAndAddNillAttribute(newEl,oneAttr==null ? null : oneAttr.getAsiHash(),configMO);
				
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method composeMaxAndAllElements()");
	}

	/**
	 * This method composes an element for each member of the object container it is
	 * passed.
	 *
	 * @param  cont CxObjectContainer object containing the object(s) that need to be unwrapped to get their child elements.
	 * @param  doc Document object to add the new element into.
	 * @param  boEl The variable which can either be an Element instance or an Body
	 *              instance.  This variable serves as the container for all the data
	 *              for the BO.
	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
	 * @param  wrapper Whether the members are composed directly into boEl.
	 * @param  attrInfo AttrInfo instance describing the elements to create.
	 * @exception SOAPDataHandlerException Thrown when an ASI is incorrectly set or an element can't be
	 * created.
	 * @exception CxObjectNoSuchAttributeException When the BO attribute required can't be located.
	 */
	protected void composeFromObjectContainer(
		CxObjectContainerInterface cont,
		Document doc,
		Object boEl,
		SOAPConfigMO configMO,
		boolean wrapper,
		AttrInfo attrInfo)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		// This trace is written without the isTraceEnabled check used elsewhere.
		JavaConnectorUtil.traceWrite(5, "Entering method composeFromObjectContainer()");

		Element newEl = null;
		BusinessObjectInterface theObj;
		Hashtable asiHash = null;
		boolean hasElemValue = false;
		String elemValue = null;
			
		//Check whether the members are simple types extended with attributes (elem_value ASI).
		if (!wrapper && attrInfo != null) {
			asiHash = attrInfo.getAsiHash();
			if (asiHash != null) {
				elemValue = (String) asiHash.get("elem_value");
				if (elemValue != null && !"".equals(elemValue))
						hasElemValue = true;
			}
		}	

		for (int j = 0; j < cont.getObjectCount(); j++) {
			theObj = cont.getBusinessObject(j);

			if (!wrapper) {
				if(hasElemValue) {
					((soap) soapdh).writeStacks.pushStack();
					
					//ignoreList keeps track of the attributes whose values are copied 
					//to the composed element.
					Vector ignoreList = new Vector();

					//This is the case for simple+XSD extension.
					Node oneNode = composeComplexExtensionOfSimpleType(
						theObj,
						elemValue,
						attrInfo,
						doc,
						boEl,
						configMO,
						ignoreList,
						true);

					// ignoreList holds the elem_value index, so that attribute becomes the element
					// text and is not composed again as a child.
					composeElement(theObj, doc, oneNode, configMO, ignoreList);	
				
					newEl = (Element) oneNode;
					
					((soap) soapdh).writeStacks.pushToPrefixStack(null);

					((soap) soapdh).writeStacks.popStack();					
				}
				else {
					((soap) soapdh).writeStacks.pushStack();

					newEl =
						SOAPStructUtils.createComplexElement(
							doc,
							configMO,
							attrInfo,
							((soap) soapdh).writeStacks);								
						appendChildOrAddBodyEntry(boEl, newEl, configMO);
						composeElement(theObj, doc, newEl, configMO, null);
	
						((soap) soapdh).writeStacks.popStack();
					}
			} else {
				//Send theObj to the composeElement() where the top-level attributes should be appended to boEl, as it already
				//represents a max element.
				composeElement(theObj, doc, boEl, configMO, null);
			}
			
			// In wrapper mode newEl is never set, so this call does nothing.
			checkAndAddNillAttribute(newEl,asiHash,configMO);
		}

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method composeFromObjectContainer()");
	}

	/**
	 * This method composes an element associated with a complex BO attribute.
	 * An element is created and appended into doc, which is inside boEl.
	 *
	 * @param  attrValue An Object that represents an attribute value of a BO.
	 * @param  doc Document that holds the boEl.
	 * @param  boEl The variable which can either be an Element instance or an Body
	 *              instance.  This variable serves as the container for all the data
	 *              for the BO.
	 * @param  oneAttr AttrInfo Object
	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
	 * @exception SOAPDataHandlerException Thrown when the element containing the attribute value can't be created.
	 */
	protected void composeComplexTypeElement(
		Object attrValue,
		Document doc,
		Object boEl,
		AttrInfo oneAttr,
		SOAPConfigMO configMO)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method composeComplexTypeElement()");

		Element newEl = null;
		Hashtable asiHash = oneAttr.getAsiHash();
		String arrayof;
		String elem_value;
		BusinessObjectInterface theObj = (BusinessObjectInterface) attrValue;

		((soap) soapdh).writeStacks.pushStack();

		// Do I have arrayof.
		if ((arrayof = (String) asiHash.get("arrayof")) != null) {
			// arrayof names a container attribute inside the value BO. Its object count sets the
			// array size written on the element.
			CxObjectContainerInterface cont =
				(CxObjectContainerInterface) theObj.getAttribute(arrayof);

			//Create the arrayof element.
			newEl =
				SOAPStructUtils.createArrayElement(
					doc,
					configMO,
					oneAttr,
					cont.getObjectCount(),
					((soap) soapdh).writeStacks,
	                   "1.1" );
			appendChildOrAddBodyEntry(boEl, newEl, configMO);

			composeArrayWithAttributes(
				arrayof,
				theObj,
				doc,
				newEl,
				configMO,
				false);

		} else {
			String all;

			if ((all = (String) asiHash.get("all")) != null) {
			
				newEl = SOAPStructUtils.createComplexElement(
							doc,
							configMO,
							oneAttr,
							((soap) soapdh).writeStacks);
					appendChildOrAddBodyEntry(boEl,newEl,configMO);

				composeArrayWithAttributes(
					all,
					theObj,
					doc,
					newEl,
					configMO,
					true);
			} else {
				// Do I have an elem_value. This is the case for Simple+XSD type extension
				if ((elem_value = (String) asiHash.get("elem_value"))	!= null) {

					//ignoreList keeps track of the attributes whose values are copied 
					//to the composed element.
					Vector ignoreList = new Vector();

					//This is the case for simple+XSD extension.
					Node oneNode =
						composeComplexExtensionOfSimpleType(
							theObj,
							elem_value,
							oneAttr,
							doc,
							boEl,
							configMO,
							ignoreList,
							false);

					composeElement(theObj, doc, oneNode, configMO, ignoreList);	
				
					// composeComplexExtensionOfSimpleType can return null. newEl then keeps its
					// previous value, null, and no nil is added.
					newEl =
						((oneNode != null)
							&& (oneNode instanceof Element))
							? ((Element) oneNode)
							: newEl;

					((soap) soapdh).writeStacks.pushToPrefixStack(null);

				} else {
					// Need to create a element for each of it's attributes.
					newEl = SOAPStructUtils.createComplexElement(
								doc,
								configMO,
								oneAttr,
								((soap) soapdh).writeStacks);
					appendChildOrAddBodyEntry(boEl, newEl, configMO);

					//Compose the sub-elements of an object instead of composing the top-level attributes of the object.
					composeElement(theObj, doc, newEl, configMO, null);
				}
			}
		}
		
		checkAndAddNillAttribute(newEl,asiHash,configMO);	
		
		((soap) soapdh).writeStacks.popStack();

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method composeComplexTypeElement()");
	}

	/**
	 * This method composes an element from BO attribute based on simple+XSD extension.
	 * An element is created and appended into doc, which is inside boEl.
	 *
	 * @param  theObj BO representing a soap message.
	 * @param  elem_value name of the elem_value attribute . 
	 * @param  oneAttr AttrInfo instance for this particular attrDesc.
	 * @param  doc Document that holds the boEl.
	 * @param  boEl The variable which can either be an Element instance or an Body
	 *              instance.  This variable serves as the container for all the data
	 *              for the BO.
 	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
 	 * @param  ignoreList Receives the index of the elem_value attribute.
 	 * @param  returnCreatedNode boolean true if created node should be returned else false.
	 * @return Node Created Node.
	 * @exception SOAPDataHandlerException Thrown when the element containing the attribute value can't be created.
	 */
	protected Node composeComplexExtensionOfSimpleType(
		BusinessObjectInterface theObj,
		String elem_value,
		AttrInfo oneAttr,
		Document doc,
		Object boEl,
		SOAPConfigMO configMO,
		Vector ignoreList,
		boolean returnCreatedNode)
		throws SOAPDataHandlerException {
		Hashtable asiHash = oneAttr.getAsiHash();

		CxObjectAttr attrDesc = null;
		Object holderValue = null;
		boolean cwType = true;
		String typeName;

		//Now let us find the corresponding attribute from the BO.

		try {
			// The elem_value attribute's index is recorded so that callers compose it only once,
			// as element text.
			int index = theObj.getAttributeIndex(elem_value);
			attrDesc = theObj.getAttrDesc(index);
			holderValue = theObj.getAttrValue(index);

			//This Vector is used to keep track of the attributes value of which are copied
			//to the composed attribute of the element.
			//This will happen only for the following case.
			//<simpletype with XSD extension>
			//<complexcontent>
			// <xsd:extension value="somevalue">
			// <xsd:attribute name="id">
			// <soapenc:string>
			//......</complexcontent>
			//</simpletype>
			ignoreList.addElement(new Integer(index));

		} catch (CxObjectNoSuchAttributeException ex) {

			throw new SOAPDataHandlerException(
				"ASI elem_value : "
					+ elem_value
					+ " specified for bo : "
					+ theObj.getName()
					+ " doesnot exist as an Attribute within the BO"
					+ "The value of the elem_value ASI property must match the name of an attribute within the BO.");

		}

		Hashtable newAsiHash = SOAPAttrInfoUtils.buildAttrAsiTable(attrDesc);

		//This is for simple extension.
		//Check to see if encapsulating element has type_name.
		if (newAsiHash != null
			&& (typeName = (String) newAsiHash.get("type_name")) != null) {
			// A type_name ASI on the value attribute overrides the BO type, and cwType false marks
			// the type name as coming from the ASI.
			cwType = false;

		} else {
			//In this case the parent attribute does not have ASI with type_name.
			//So, set its type nonCxObject and get the type name.
			typeName = attrDesc.getTypeName();
			cwType = true;
		}
		AttrInfo newAttrInfo =
			new AttrInfo(oneAttr.getBoAttrName(), oneAttr.getElemName(), typeName, cwType, asiHash);

		Element simpleEl =
			composeSimpleTypeElement(
				holderValue,
				doc,
				boEl,
				newAttrInfo,
				configMO);

		// Callers that need the node directly get the newly created element.
		if (returnCreatedNode)
			return simpleEl;

		NodeList nodeList = null;
		Node oneNode = null;

		// For Body or Header targets the created element is returned directly, since there is no
		// child list to search.
		if (boEl instanceof Element) {
			nodeList = ((Element) boEl).getChildNodes();

			for (int i = 0; i < nodeList.getLength(); i++) {
				oneNode = nodeList.item(i);

				String nodeName = oneNode.getNodeName();
				int colonIndex = 0;
				// The prefix is dropped before comparing, so "ns1:price" matches an element name
				// of "price".
				if (nodeName != null && (colonIndex = nodeName.indexOf(":")) != -1) {
					nodeName = nodeName.substring(colonIndex + 1);
				}

				if (oneAttr.getElemName().equals(nodeName)) {
					// This returns the first child with the matching name, which may be an earlier
					// sibling with the same name rather than the one just created.
					return oneNode;
				}

			}

		} else {
			oneNode = simpleEl;
			return oneNode;
		}

		return oneNode;

	}

	/**
	 * This method composes an element associated with a simple BO attribute.
	 * An element is created and appended into doc, which is inside boEl.
	 *
	 * @param  attrValue An Object that represents an attribute value of a BO.
	 * @param  doc Document that holds the boEl.
	 * @param  boEl The variable which can either be an Element instance or an Body
	 *              instance.  This variable serves as the container for all the data
	 *              for the BO.
	 * @param  oneAttr AttrInfo Object
	 * @param  configMO Holds information about the configuration of the SOAP DataHandler.
	 * @exception SOAPDataHandlerException Thrown when the element cannot be created.
	 */
	private Element composeSimpleTypeElement(
		Object attrValue,
		Document doc,
		Object boEl,
		AttrInfo oneAttr,
		SOAPConfigMO configMO)
		throws SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method" + "composeSimpleTypeElement()");

		((soap) soapdh).writeStacks.pushStack();

		//Create a simple type element.
		Element newEl =
			SOAPStructUtils.createSimpleElement(
				doc,
				configMO,
				oneAttr,
				((soap) soapdh).writeStacks);
		//The value of the element.
		setElemValue(doc, newEl, attrValue, ((soap) soapdh).writeStacks);

		//Case: Wrapped Element, the newly created element is added to the Element.
		//Case: Body Entry, the newly created element is added to the Vector.
		appendChildOrAddBodyEntry(boEl, newEl, configMO);
		
		// A blank value writes no text, so a nillable attribute ends up as an empty element marked
		// nil.
		checkAndAddNillAttribute(newEl,oneAttr == null ? null : oneAttr.getAsiHash(),configMO);

		((soap) soapdh).writeStacks.popStack();

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method" + "composeSimpleTypeElement()");

		return newEl;
	}
	
	 /**
    * This method is used to write nill attribute to element.
    * 
    * @param el root element to write attribute/value pair.
    * @param asiHash the ASI table of the attribute.
    * @param configMO configuration of the soap datahandler.
    */

   protected void checkAndAddNillAttribute(Element el, Hashtable asiHash, SOAPConfigMO configMO) {
       if (el == null)
           return;
       boolean nillable = hasNillable(asiHash);
       if (nillable) {

           boolean empty = isEmpty(el, configMO);
           if (empty) {
               // The nil marker is added first and the newline padding is stripped afterwards.
               // This leaves a nil element with no child nodes at all.
               el.setAttribute("xsi:nil", "true");
               removeWhitespaces(el);
           }
       }

   }
   
   /** This method returns if nillable attribute exists in the hashtable.
    * @param table the Hashtable incase of write.
    * @return boolean true for has nillable and false if not. 
    */
   private boolean hasNillable(Hashtable table) {
       if (table == null)
           return false;
       String nillableVal = (String) table.get("nillable");
       // Only the exact lowercase "true" counts. "TRUE" or "yes" are not nillable.
       if (nillableVal != null && "true".equals(nillableVal))
           return true;
       else
           return false;
   }
   
   /** This method checks the direct children of the node 
    * to determine whether it is a nill element.
    * 
    * @param node the element to be checked.
    * @param configMO configuration of the soap datahandler.
    * @return boolean true for nill else false.
    */
   protected boolean isEmpty(Node node, SOAPConfigMO configMO) {
       NodeList list = node.getChildNodes();
       int size = list.getLength();
       // An element with no children at all is empty, so it can be marked nil.
       if (size == 0)
           return true;

       Node tmpNode;
       for (int i = 0; i < size; i++) {
           tmpNode = list.item(i);
           if (tmpNode.getNodeType() == Node.TEXT_NODE) {
               String val = tmpNode.getNodeValue();
               // Only a text node that equals the configured newline exactly counts as filler. Any
               // other text, including a single space, makes the element non-empty, and so does
               // any element or other node type.
               if (!(SOAPUtils.getNewline().equals(val)))
                   return false;
           } else
               return false;
       }
       return true;

   }
   
   /** This method is used to strip off text white spaces if
    * the element tag has nill =true;
    * 
    * @param node the root node 
    */
   protected void removeWhitespaces(Node node) {
       NodeList list = node.getChildNodes();
       int size = list.getLength();
       if (size == 0)
           return;
       Node tmpNode;
       // Walk the child list backwards. The NodeList is live, so removing a node shifts the
       // indexes of the nodes after it. A forward loop would skip the node that moves into the
       // freed slot.
       for (int i = (size - 1); i >= 0; i--) {
           tmpNode = list.item(i);
           if (tmpNode.getNodeType() == Node.TEXT_NODE) {
               String val = tmpNode.getNodeValue();
               // Only pure newline text nodes are removed. Real text content stays.
               if (SOAPUtils.getNewline().equals(val))
                   node.removeChild(tmpNode);
           } else
               continue;
       }

   }

    /**
     * This method is used to write nill attribute with the element.
     * 
     * @param doc document to append child.
     * @param boEl boEl root node to append.
     * @param oneAttr AttrInfo instance for this particular attrDesc.
     * @param attrDesc attribute desc.
     * @param configMO configuration of the soap datahandler.
     * @throws SOAPDataHandlerException
     * @throws CxObjectNoSuchAttributeException
     */
   protected void composeEmptyElement(
       Document doc,
       Object boEl,
       AttrInfo oneAttr,
       CxObjectAttr attrDesc,
       SOAPConfigMO configMO)
       throws SOAPDataHandlerException, CxObjectNoSuchAttributeException {

       if (JavaConnectorUtil.isTraceEnabled(5))
           JavaConnectorUtil.traceWrite(5, "Entering method" + "composeEmptyElement()");

       if (attrDesc.isObjectType()) {
           if (attrDesc.isMultipleCard()) {
               //Multiple Cardinality Element.
               composeEmptyArrayTypeElement(doc, boEl, oneAttr, configMO);
           } else {
               //Determine the how the attached element should be.
               composeEmptyComplexTypeElement(doc, boEl, oneAttr, configMO);
           }
       } else {
           //This is a simple type.
           composeEmptySimpleTypeElement(doc, boEl, oneAttr, configMO);
       }

       if (JavaConnectorUtil.isTraceEnabled(5))
           JavaConnectorUtil.traceWrite(5, "Exiting method" + "composeEmptyElement()");
   }
   /**
    * This method is used to write nill attribute from a simple attributes.
    * 
    * @param doc document to append child.
    * @param boEl boEl root node to append.
    * @param oneAttr AttrInfo instance for this particular attrDesc.
    * @param configMO configuration of the soap datahandler.
    * @throws SOAPDataHandlerException
    */
   protected void composeEmptySimpleTypeElement(
       Document doc,
       Object boEl,
       AttrInfo oneAttr,
       SOAPConfigMO configMO)
       throws SOAPDataHandlerException {
       if (JavaConnectorUtil.isTraceEnabled(5))
           JavaConnectorUtil.traceWrite(5, "Entering method" + "composeEmptySimpleTypeElement()");

       if(oneAttr == null)
       	return;
       	
       Hashtable table = oneAttr.getAsiHash();

       boolean nillable = hasNillable(table);

       // Null values of non-nillable simple attributes are left out of the message entirely.
       if (!nillable) {
           if (JavaConnectorUtil.isTraceEnabled(5))
               JavaConnectorUtil.traceWrite(5, "Exiting method" + "composeEmptySimpleTypeElement()");
           return;
       }
       ((soap) soapdh).writeStacks.pushStack();

       //Create a simple type element.
       Element newEl =
           SOAPStructUtils.createSimpleElement(
               doc,
               configMO,
               oneAttr,
               ((soap) soapdh).writeStacks);

       //Now empty check
       if (isEmpty(newEl, configMO))
           newEl.setAttribute("xsi:nil", "true");

       //Case: Wrapped Element, the newly created element is added to the Element.
       //Case: Body Entry, the newly created element is added to the Vector.
       appendChildOrAddBodyEntry(boEl, newEl, configMO);

       // Whitespace is removed after appending, but appending adds padding to the parent, not to
       // newEl.
       removeWhitespaces(newEl);

       ((soap) soapdh).writeStacks.popStack();

       if (JavaConnectorUtil.isTraceEnabled(5))
           JavaConnectorUtil.traceWrite(5, "Exiting method" + "composeElementWithNill()");
   }
   
   
   /**
    * This method is used to write nill attribute  from a complext attribute.
    * 
    * @param doc document to append child.
    * @param boEl boEl root node to append.
    * @param oneAttr AttrInfo instance for this particular attrDesc.
    * @param configMO configuration of the soap datahandler.
    */
   protected void composeEmptyComplexTypeElement(
       Document doc,
       Object boEl,
       AttrInfo oneAttr,
       SOAPConfigMO configMO)
       throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {

       if (JavaConnectorUtil.isTraceEnabled(5))
           JavaConnectorUtil.traceWrite(5, "Entering method" + "composeEmptyComplexTypeElement()");

       Element newEl = null;
       Hashtable asiHash = oneAttr.getAsiHash();
       String arrayof;
        
      // Non-nillable complex attributes with null values write nothing.
      if(hasNillable(asiHash)) {
      	((soap) soapdh).writeStacks.pushStack();
      	if((arrayof = (String) asiHash.get("arrayof")) != null) {
      		newEl =
               SOAPStructUtils.createArrayElement(
                   doc,
                   configMO,
                   oneAttr,
                   0,
                   ((soap) soapdh).writeStacks,
                   "1.1");
           appendChildOrAddBodyEntry(boEl, newEl, configMO);            
      	} else if((arrayof = (String) asiHash.get("all")) != null) {
               newEl = SOAPStructUtils.createComplexElement(
               		doc,
   					configMO,
   					oneAttr,
   					((soap) soapdh).writeStacks);
   				appendChildOrAddBodyEntry(boEl,newEl,configMO);	
      	} else {
               newEl = SOAPStructUtils.createComplexElement(
              		doc,
				configMO,
				oneAttr,
				((soap) soapdh).writeStacks);
			appendChildOrAddBodyEntry(boEl,newEl,configMO);
      	}
      	
      	checkAndAddNillAttribute(newEl, asiHash, configMO);
           
           ((soap) soapdh).writeStacks.popStack();        
       }        
        
       if (JavaConnectorUtil.isTraceEnabled(5))
           JavaConnectorUtil.traceWrite(5, "Exiting method" + "composeEmptyComplexTypeElement()");
   }
   
   /**
    * This method is used to write nill attribute  from array/max elements.
    * 
    * @param doc document to append child.
    * @param boEl boEl root node to append.
    * @param oneAttr AttrInfo instance for this particular attrDesc.
    * @param configMO configuration of the soap datahandler.
    * @throws SOAPDataHandlerException
    * @throws CxObjectNoSuchAttributeException
    */
   protected void composeEmptyArrayTypeElement(
       Document doc,
       Object boEl,
       AttrInfo oneAttr,
       SOAPConfigMO configMO) throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {

       if (JavaConnectorUtil.isTraceEnabled(5))
           JavaConnectorUtil.traceWrite(5, "Entering method" + "composeEmptyArrayTypeElement()");
       
       Hashtable asiHash = oneAttr.getAsiHash();

       String wrapperVal = (String) asiHash.get("wrapper");
       
       Element newEl = null;
       
       boolean nillable = hasNillable(asiHash);
       
       //First check whether the wrapper ASI attribute is set to "true".  If it is, then this array is acutally a max type.
       if(nillable){
       	// A wrapper-style max array has no element of its own to mark nil, so nothing is written.
       	if (wrapperVal != null && wrapperVal.equalsIgnoreCase("true"))
       		return;
       	              	
       	else if (
       		(asiHash.get("maxoccurs") != null)
       			|| (asiHash.get("minoccurs") != null)) {
       			String all;
       			// Nillable max/min-occurs arrays with all also write nothing when null.
       			if ((all = (String) asiHash.get("all")) != null){
       			     return;
      			}	
       			else {
       				//Compose the empty max child element.
       				composeEmptyComplexTypeElement(doc,boEl,oneAttr,configMO);
       			}	
       	} else //Let us support the arrayof ASI property.
       		if (asiHash.get("arrayof") != null) {
       		((soap) soapdh).writeStacks.pushStack();

       		//Create the arrayof element.
       		newEl =
       			SOAPStructUtils.createArrayElement(
       				doc,
       				configMO,
       				oneAttr,
       				0,
       				((soap) soapdh).writeStacks,
       				"1.1");
       		appendChildOrAddBodyEntry(boEl, newEl, configMO);

       		//There is no object instance, hence no inner elements are written.
       		
       		((soap) soapdh).writeStacks.popStack();
       	} else {
       		((soap) soapdh).writeStacks.pushStack();

       		//Create the array element.
       		newEl =
       			SOAPStructUtils.createArrayElement(
       				doc,
       				configMO,
       				oneAttr,
       				0,
       				((soap) soapdh).writeStacks,
       				"1.1");
       		appendChildOrAddBodyEntry(boEl, newEl, configMO);

       		((soap) soapdh).writeStacks.popStack();
       	}
       	
       	// Only the arrayof and plain array branches set newEl. The earlier branches returned or
       	// handled nil themselves.
       	if (newEl != null) {
			checkAndAddNillAttribute(newEl,asiHash,configMO);
		}	
       }
                
       if (JavaConnectorUtil.isTraceEnabled(5))
           JavaConnectorUtil.traceWrite(5, "Exiting method" + "composeEmptyArrayTypeElement()");
   }
   
   
	/**
	 * This method takes the provided Element and appends it to either the inner
	 * level of another element or it appends it as a BodyEntry.  In the case that
	 * the inner level of another element is the target, a white-space is appended
	 * after the element to pretty-print the end product.
	 *
	 * @param  boEl The variable which can either be a Element, Header or Body
	 *              instance.  This variable serves as the container for all the data
	 *              for the BO.
	 * @param  newEl The element that should either be the inner level of the target
	 *               Element or a BodyEntry for the Body element.
	 * @param  configMO Holds the information about how the SOAPBody should be created.
	 */
	protected void appendChildOrAddBodyEntry(
		Object boEl,
		Element newEl,
		SOAPConfigMO configMO) {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method" + "appendChildOrAddBodyEntry()");

		//Case: Wrapped Element, the newly created element is added to the Element.
		if (boEl instanceof Element) {
			((Element) boEl).appendChild(newEl);
			//End the line with a White Space and New Line Characters.
			Document doc = ((Element) boEl).getOwnerDocument();
			// When newline output is on, each child element is followed by a newline text node.
			// isEmpty and removeWhitespaces treat that node as filler.
			if (configMO.toUseNewLine())
				((Element) boEl).appendChild(doc.createTextNode(SOAPUtils.getNewline()));
		}
		//Case: Body Entry, the newly created element is added to the Vector.
		else {
			// Any target that is neither an Element nor a Header is cast to Body. Other types fail
			// with ClassCastException.
			if (boEl instanceof Header) {
				//This is a Header instance.
				Vector headerEnt = ((Header) boEl).getHeaderEntries();
				
				//There are no header entries yet, so create them.
				if (headerEnt == null)
					headerEnt = new Vector();
				// The entry list is fetched, appended to and set back, so a missing list is
				// replaced with a new one.
				headerEnt.add(newEl);
				((Header) boEl).setHeaderEntries(headerEnt);
			} else {
				//This is a Body instance.
				Vector bodyEnt = ((Body) boEl).getBodyEntries();
				
				//There are no body entries yet, so create them.
				if (bodyEnt == null)
					bodyEnt = new Vector();
				
				bodyEnt.add(newEl);
				((Body) boEl).setBodyEntries(bodyEnt);
			}
		}

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method" + "appendChildOrAddBodyEntry()");
	}

	/**
	 * This method sets the value of the attribute inside its parent element.
	 *
	 * @param  doc the document object representing the message that is being composed.
	 * @param  attrEl the element representing the attribute.
	 * @param  attrValue this is the value of the attribute which has already been retrieved.
	 * @param  writeStacks Manages namespaces and prefixes stacks.
	 * @exception SOAPDataHandlerException The exception that is thrown when there is an erroneous set of data.
	 */
	protected void setElemValue(
		Document doc,
		Element attrEl,
		Object attrValue,
		SOAPWriteStacks writeStacks)
		throws SOAPDataHandlerException {
		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Entering method" + "setElemValue()");

		// And if the attrValue is not null, then append the associated value.
		if ((attrValue != null)
			&& (!JavaConnectorUtil.isBlankValue(attrValue))) {
			try {
				Node valNode;
				// The binary switch applies to one value only. It is cleared after encoding, so
				// the next value is written as plain text.
				if (((soap) soapdh).writeStacks != null && ((soap) soapdh).writeStacks.getBinarySwitch()) {
					//Write the value Base64 encoded and reset the binary switch.
					String newString =
						Base64.encode(((String) attrValue).getBytes());
					valNode = doc.createTextNode(newString);

					
						((soap) soapdh).writeStacks.setBinarySwitch(false);
					
				} else
					valNode = doc.createTextNode((String) attrValue);

				//Append the child.
				attrEl.appendChild(valNode);
			} catch (ClassCastException ex) {
				// A non-String value fails the cast and is reported as an invalid attribute value.
				throw new SOAPDataHandlerException(
					"Failed to set the value of the element: "
						+ attrEl.getLocalName()
						+ ". The corresponding BO "
						+ "attribute's value is invalid.");
			}
		}

		if (JavaConnectorUtil.isTraceEnabled(5))
			JavaConnectorUtil.traceWrite(5, "Exiting method" + "setElemValue()");
	}
}
