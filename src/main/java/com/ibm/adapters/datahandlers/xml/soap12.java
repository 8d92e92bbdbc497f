/*
 * Builds and parses SOAP 1.2 messages for business objects, reusing the soap11 composition and
 * reading logic and replacing only the parts where the 1.2 envelope differs. Outgoing messages are
 * first built as DOM header and body entries, then serialized element by element into a
 * hand-written envelope string bound to the 1.2 envelope namespace. Array and complex attributes
 * become elements according to their attribute hashes, and the elements created in each branch are
 * bracketed by a push and a pop on the handler's shared write stacks. Faults are written as Code,
 * Reason, Node, Role and Detail children and read back from the same names into the faultcode,
 * faultstring, faultnode, faultrole and detail attributes.
 */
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
import com.ibm.adapters.datahandlers.soap.SOAPBOWrapper;
import com.ibm.adapters.datahandlers.soap.SOAPConfigMO;
import com.ibm.adapters.datahandlers.soap.SOAPStructUtils;
import com.ibm.adapters.datahandlers.soap.SOAPUtils;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPDataHandlerException;

import java.io.StringWriter;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.soap.Body;
import org.apache.soap.Envelope;
import org.apache.soap.Header;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class soap12 extends soap11 {
	
	/**
	 * Methods below cast soapdh to soap to reach its write stacks, so that object must be a soap
	 * instance or those casts throw a ClassCastException.
	 */
	public 
	soap12 (DataHandler inSoapdh) {
		super (inSoapdh);
	}
	
	/**
	 * Returns the message as a string built by hand rather than by serializing msgEnv, so the
	 * envelope tag and its namespace declarations always come from the literal text below. A
	 * non-null configMO selects the standard layout with a header and a top-level wrapper; a null
	 * one means the object supplies its own structure. Any exception from the builders or the
	 * serializer propagates unchanged.
	 */
	protected String 
	createSOAP12Message (SOAPBOWrapper reqWrapper, 
						Envelope msgEnv, 
						Body msgBody,
						Document doc, 
						SOAPConfigMO configMO, 
						Vector ignoreList) 
		throws Exception {
		
		BusinessObjectInterface theObj = reqWrapper.getBO();
		
		// the standard structure (ie non-TLO)
		if (configMO != null) {
			// createHeader runs before createTLOWrapper, so the header entries are already on
			// msgEnv when they are collected below.
			createHeader (theObj, msgEnv, doc, configMO, ignoreList);
			createTLOWrapper (theObj, msgEnv, msgBody, doc, configMO, ignoreList);
			
		}
		else { // a custom TLO
			createNonTLOWrapper (reqWrapper, msgEnv, msgBody, doc);
		}
		
		// One flag drives both the newline after each hand-written tag and the serializer's
		// indenting, so compact output has no line breaks anywhere in the message.
		boolean toUseNewLine = (configMO == null) ?
			SOAPConfigMO.DEFAULT_USE_NEW_LINE :
			configMO.toUseNewLine();

		((soap)soapdh).writeStacks.popStack();
		
		Header header = msgEnv.getHeader();
		Vector headerElems = new Vector ();
		// An envelope without a header leaves headerElems as the empty vector, which makes the
		// size check below skip the Header element entirely.
		if (header != null) {
			// retrieve the XML Header elements
			headerElems = header.getHeaderEntries();
		}
		
		// retrieve the XML Body elements
		Vector theElems = msgBody.getBodyEntries();
		
       StringBuffer env = new StringBuffer ();
       
		// append the SOAP message
		// assembling the SOAP XML
		env.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
					(toUseNewLine ? SOAPUtils.getNewline() : ""));
					
		// The SOAP-ENV, xsd and xsi prefixes are declared once here; the serialized entries are
		// appended as plain text inside this element, so they can use those prefixes without
		// declaring them again.
		env.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">" + 
					(toUseNewLine ? SOAPUtils.getNewline() : ""));
		
		boolean useIndenting = toUseNewLine;
		StringWriter strWriter;
		XMLSerializer xmlSerializer;
				
		// Header is written only when there is at least one entry, while Body below is written
		// even when it has no entries.
		if (headerElems.size() > 0) {
			env.append("<SOAP-ENV:Header>" +
							(toUseNewLine ? SOAPUtils.getNewline() : ""));
					
			for (int j = 0; j < headerElems.size(); j++) {
				Element oneHead = (Element)headerElems.elementAt(j);
				// Each entry gets its own writer and serializer; the capacity of 1000 characters
				// is only a starting size and grows as needed.
				strWriter = new StringWriter (1000);
				OutputFormat outFormat = new OutputFormat ();
				outFormat.setIndenting(useIndenting);
				// Omitting the declaration keeps each fragment free of an XML prologue, since the
				// single declaration is already at the top of env.
				outFormat.setOmitXMLDeclaration(true);		
				
				xmlSerializer = new XMLSerializer (strWriter, outFormat);
				xmlSerializer.serialize(oneHead);
				
				env.append(strWriter.toString());
			}
			
			env.append("</SOAP-ENV:Header>" +
							(toUseNewLine ? SOAPUtils.getNewline() : ""));
		}
		
		env.append("<SOAP-ENV:Body>" +
						(toUseNewLine ? SOAPUtils.getNewline() : ""));
		
		// Body entries are serialized the same way as header entries and appended in vector order.
		for (int i = 0; i < theElems.size(); i++) {
			Element oneElem = (Element)theElems.elementAt(i);
			strWriter = new StringWriter (1000);
			OutputFormat outFormat = new OutputFormat ();
			outFormat.setIndenting(useIndenting);
			outFormat.setOmitXMLDeclaration(true);		
			xmlSerializer = new XMLSerializer (strWriter, outFormat);						
			xmlSerializer.serialize(oneElem);
			env.append(strWriter.toString());
		}
		
		env.append("</SOAP-ENV:Body>" +
						(toUseNewLine ? SOAPUtils.getNewline() : ""));
		
		env.append("</SOAP-ENV:Envelope>");
		
		return (env.toString());
	}
	
	
	/**
	 * Chooses how a multi-valued attribute is written from its attribute hash: wrapper=true writes
	 * the objects straight into boEl; maxoccurs or minoccurs writes repeated elements, or hands
	 * the all list to composeMaxAndAllElements; otherwise an enclosing array element is created
	 * and the objects go inside it. The version string 1.2 is passed to createArrayElement.
	 */
	protected void
	composeArrayTypeElement (Object attrValue, 
							Document doc, 
							Object boEl, 
							AttrInfo oneAttr,
							SOAPConfigMO configMO) 
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Entering method composeArrayTypeElement()");
		}
		
		Hashtable asiHash = oneAttr.getAsiHash();
		CxObjectContainerInterface cont = (CxObjectContainerInterface)attrValue;
		String wrapperVal = (String)asiHash.get("wrapper");
		AttrInfo oneInfo = null;
		Element newEl = null;
		
		// For wrapper=true the container's objects go directly into the parent with the wrapper
		// flag set, and no array element is created, so newEl stays null.
		if (wrapperVal != null && wrapperVal.equalsIgnoreCase("true")) {
			composeFromObjectContainer (cont, doc, boEl, configMO, true, oneAttr);
		}
		else {			
			if (asiHash.get ("maxoccurs") != null ||
				 asiHash.get ("minoccurs") != null) {
				if (wrapperVal != null && wrapperVal.equalsIgnoreCase("true")) {					
					// should be only one element in this element
					composeFromObjectContainer (cont, doc, boEl, configMO, true, oneAttr);
				}
				else {
					// composing an array with maxoccurs/minoccurs/nillable
					String all = (String)asiHash.get( "all" );
				
					if(all != null) 
					{
						composeMaxAndAllElements( all, cont, doc, boEl, oneAttr, configMO);
					}
					else 
					{
						composeFromObjectContainer (cont, doc, boEl, configMO, false, oneAttr);
					}
				}
			}
			else { 
				// With arrayof, the array element is sized from the container's object count, for
				// example 3 objects give a count of 3, and the objects are then written inside it
				// using oneAttr itself.
				if (asiHash.get ("arrayof") != null) {
					((soap)soapdh).writeStacks.pushStack();
					// Each pushStack is matched by a popStack in the same branch, so the write
					// stacks are balanced again when the branch ends.
					newEl = SOAPStructUtils.createArrayElement (
								doc, configMO, oneAttr, 
								cont.getObjectCount(), 
								((soap)soapdh).writeStacks,
								"1.2");
					appendChildOrAddBodyEntry (boEl, newEl, configMO);
					
					composeFromObjectContainer (cont, doc, newEl, configMO, true, oneAttr);
					
					((soap)soapdh).writeStacks.popStack();
				}
				else { // arrays do not have to always have ASIs
					((soap)soapdh).writeStacks.pushStack();
					newEl = SOAPStructUtils.createArrayElement (
											doc, configMO,
											oneAttr, 
											cont.getObjectCount(), 
											((soap)soapdh).writeStacks, 
											"1.2");
					appendChildOrAddBodyEntry (boEl, newEl, configMO);
					
					// Without arrayof, each member is written with an AttrInfo built from the
					// literal item and otherwise null or false arguments, in place of oneAttr.
					oneInfo = new AttrInfo (null, 
											"item", 
											null, false, null);					
											
					composeFromObjectContainer (cont, doc, newEl, configMO, false, oneInfo);
					((soap)soapdh).writeStacks.popStack();
				}
			}
		} // if (asiHash.get ("wrapper") ...
		
		// Receives null when no array element was built in this call, as in the wrapper and
		// maxoccurs/minoccurs branches.
		checkAndAddNillAttribute (newEl, asiHash, configMO);
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Exiting method composeArrayTypeElement()");
		}
	}
	
	/**
	 * Writes one business-object attribute as an element, choosing among four layouts from its
	 * hash: arrayof, all, elem_value simple content, or a plain complex element. The pushStack at
	 * the start and the popStack at the end enclose every branch, so all elements created here
	 * share one frame on the write stacks.
	 */
	protected void 
	composeComplexTypeElement (Object attrValue,
								 Document doc,
								 Object boEl, 
								 AttrInfo oneAttr, 
								 SOAPConfigMO configMO)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Entering method composeComplexTypeElement()");
		}
		
		Element newEl = null;
		
		Hashtable asiHash = oneAttr.getAsiHash();
		BusinessObjectInterface theObj = (BusinessObjectInterface)attrValue;
				
		((soap)soapdh).writeStacks.pushStack();
		
		String arrayof = null;
		
		if ((arrayof = (String)asiHash.get ("arrayof")) != null) { 
			// this complex element represents an array. That is, it contains a single child attribute
			// which represents an array of objects.
			CxObjectContainerInterface cont = (CxObjectContainerInterface)theObj.getAttribute(arrayof);
			
			// The arrayof value names a child attribute of theObj that holds a container; its
			// object count sizes the array element, and composeArrayWithAttributes then writes
			// that attribute's objects inside it.
			newEl = SOAPStructUtils.createArrayElement (doc, configMO, oneAttr, 
														cont.getObjectCount(), 
														((soap)soapdh).writeStacks,
														"1.2");
			appendChildOrAddBodyEntry (boEl, newEl, configMO);
			
			composeArrayWithAttributes (arrayof, theObj, doc, newEl, configMO, false);						
		}
		else {
			
			// all is passed to composeArrayWithAttributes with the flag true, where the arrayof
			// branch passes false.
			String all = (String)asiHash.get( "all" );
			
			if(all != null) { 
				// this complex element represents an arry. That is, it contains two sibling attributes
				// both represent of objects.
				newEl = SOAPStructUtils.createComplexElement (doc, 
															configMO, 
															oneAttr, 
															((soap)soapdh).writeStacks);
				
				appendChildOrAddBodyEntry (boEl, newEl, configMO);
				
				// To create the array of objects based upon the sibling attributes
				composeArrayWithAttributes( all, theObj, doc, newEl, configMO, true);
				
			} // if (all != null)
			
			
			else { // no xsd ARRAYOF or ALL
				
				// Unlike the other branches, nothing is appended to boEl here;
				// composeComplexExtensionOfSimpleType receives boEl and returns the node, and
				// composeElement then recurses into that node with the ignoreList it filled.
				String elem_value = (String)asiHash.get ("elem_value");
									
				if (elem_value != null) {
					////////////////////////////////
					//element value
					//<xsd:complexType name="customerProfile" mo="Customer">
					//	<xsd:simpleContent>
					//		<xsd:extension base="xsd:string" elem_value="Cname">
					//		<xsd:attribute name="Id" type="xsd:string" attribute="Id"/>
					//		<xsd:attribute name="Sta" type="xsd:string" attribute="State"/>
					//		  </xsd:extension>
					//	</xsd:simpleContent>
					// </xsd:complexType>

					Vector ignoreList = new Vector();
					
					//writes the basic DOM for complex simple content together with the
					//appropriate namespace declarations; ignoreList is filled in by this call
					Node oneNode = composeComplexExtensionOfSimpleType(theObj, elem_value, oneAttr, doc, boEl, configMO, ignoreList, false);
					   
					//let us recurse back into the regular composition here based on this new DOM
					composeElement(theObj, doc, oneNode, configMO, ignoreList);
					
					// newEl is set only when the returned node is an Element, so
					// checkAndAddNillAttribute below gets null for any other node type.
					if(oneNode instanceof Element)
					{
					    newEl = (Element)oneNode;
					}
					
					((soap)soapdh).writeStacks.pushToPrefixStack(null);
				} //if(elem_value...
				else 	{ 
					// this complex element represents a Complex Type and does not contain any siblings (attrs) which
					// represent arrays of objects.
					newEl = SOAPStructUtils.createComplexElement (doc, 
																configMO, 
																oneAttr, 
																((soap)soapdh).writeStacks);
					
					appendChildOrAddBodyEntry (boEl, newEl, configMO);
									
					// A null ignore list is passed here, unlike the elem_value branch.
					composeElement (theObj, doc, newEl, configMO, null);
				}
			} // elsif (all != null)
		}
		
		// Runs before popStack, while this element's frame is still on the write stacks.
		checkAndAddNillAttribute (newEl, asiHash, configMO);
		
		((soap)soapdh).writeStacks.popStack();
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Exiting method composeComplexTypeElement()");
		}
	}
	
	
	/**
	 * Writes the element for a complex attribute that has no value: arrayof gives an array element
	 * with a count of 0, and the other two cases give an empty complex element; no children are
	 * added. The all branch and the final branch do the same work and differ only in the hash
	 * test.
	 */
	protected 
	void composeEmptyComplexTypeElement (Document doc,
											Object boEl, 
											AttrInfo oneAttr, 
											SOAPConfigMO configMO)
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Entering method composeEmptyComplexTypeElement()");
		}
		
		Element newEl = null;
		
		Hashtable asiHash = oneAttr.getAsiHash();
				
		((soap)soapdh).writeStacks.pushStack();
		
		if ((String)asiHash.get ("arrayof") != null) { 
			// this complex element represents an array. That is, it contains a single child attribute
			// which represents an array of objects.			
			newEl = SOAPStructUtils.createArrayElement (doc, configMO, oneAttr, 
														0, 
														((soap)soapdh).writeStacks,
														"1.2");
			appendChildOrAddBodyEntry (boEl, newEl, configMO);								
		}
		else if ((String)asiHash.get ("all") != null) { 
			// this complex element represents an arry. That is, it contains two siblings attributes which
			// represent two arrays of objects.
			newEl = SOAPStructUtils.createComplexElement (doc, 
														configMO, 
														oneAttr, 
														((soap)soapdh).writeStacks);
			
			appendChildOrAddBodyEntry (boEl, newEl, configMO);
		}
		else { 
			// this complex element represents a Complex Type and does not contain any siblings (attrs) which
			// represent arrays of objects.
			newEl = SOAPStructUtils.createComplexElement (doc, 
															configMO, 
															oneAttr, 
															((soap)soapdh).writeStacks);			
			appendChildOrAddBodyEntry (boEl, newEl, configMO);															
		} 
		
		checkAndAddNillAttribute (newEl, asiHash, configMO);
		
		((soap)soapdh).writeStacks.popStack();
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Exiting method composeEmptyComplexTypeElement()");
		}
	}
	
	/**
	 * Empty counterpart of composeArrayTypeElement with the same branch order, except that the
	 * wrapper case and the maxoccurs/minoccurs case with all write nothing and return at once,
	 * skipping the nil check.
	 */
	protected void
	composeEmptyArrayTypeElement (Document doc, 
								Object boEl, 
								AttrInfo oneAttr, 
								SOAPConfigMO configMO) 
		throws CxObjectNoSuchAttributeException, SOAPDataHandlerException {
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Entering method composeEmptyArrayTypeElement()");
		}
		
		Hashtable asiHash = oneAttr.getAsiHash();
		String wrapperVal = (String)asiHash.get("wrapper");
		Element newEl = null;
		
		if (wrapperVal != null && wrapperVal.equalsIgnoreCase("true")) {
			return;
		}
		else {			
			if (asiHash.get ("maxoccurs") != null ||
				 asiHash.get ("minoccurs") != null) {
				if (wrapperVal != null && wrapperVal.equalsIgnoreCase("true")) {					
					// should be only one element in this element, but its empty
					return;
				}
				else {
					// composing an array with maxoccurs/minoccurs/nillable
					String all = (String)asiHash.get( "all" );
				
					if(all != null) 
					{
						return;
					}
					else 
					{
						// The remaining maxoccurs/minoccurs case is written as an empty complex
						// element, which applies the nil check to its own element; newEl in this
						// method stays null.
						composeEmptyComplexTypeElement (doc, boEl, oneAttr, configMO);
					}
				}
			}
			else { 
				if (asiHash.get ("arrayof") != null) {
					((soap)soapdh).writeStacks.pushStack();
					// Both array branches build an array element with a count of 0 inside their
					// own push/pop frame and differ only in the arrayof test.
					newEl = SOAPStructUtils.createArrayElement (doc, configMO, oneAttr, 0, 
																((soap)soapdh).writeStacks,
																"1.2");
					appendChildOrAddBodyEntry (boEl, newEl, configMO);
					
					((soap)soapdh).writeStacks.popStack();
				}
				else { // arrays do not have to always have ASIs
					((soap)soapdh).writeStacks.pushStack();
					newEl = SOAPStructUtils.createArrayElement (doc, configMO,oneAttr, 0, 
																((soap)soapdh).writeStacks,
																"1.2");
					appendChildOrAddBodyEntry (boEl, newEl, configMO);
					
					((soap)soapdh).writeStacks.popStack();
				}
			}
		} // if (asiHash.get ("wrapper") ...
		
		checkAndAddNillAttribute (newEl, asiHash, configMO);
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Exiting method composeEmptyArrayTypeElement()");
		}
	}
	
	/**
	 * Get the referenced element of the given child element. That is, get
	 * the element that the external reference refers to.
	 * 
	 * This method overrides the soap11 method.
	 * 
	 * @param childEl The section element with referencing its child element
	 * @return The child element which the section element is referring to
	 */
	protected Element getReferencedElement (Element childEl) {
		// Uses SOAPUtils.get12ReferencedElement in place of the soap11 lookup.
		Element el = SOAPUtils.get12ReferencedElement (childEl);
		return el;
	}

	/**
	 * Fills a fault business object from a Fault element. read12FaultElements runs first, so a
	 * Fault missing Code or Reason fails with IllegalArgumentException before the verb or any
	 * attribute is set. configMO is dereferenced for the verb and must not be null; a rejected
	 * verb is rethrown as SOAPDataHandlerException carrying the cause's message.
	 */
	protected void readFault(BusinessObjectInterface bo, Element bodyEl, SOAPConfigMO configMO) 
		throws IllegalArgumentException, SOAPDataHandlerException,CxObjectInvalidAttrException,CxObjectNoSuchAttributeException, BusObjSpecNameNotFoundException {
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Entering method readFault()");
		}
		
		// read the fault elements
		Hashtable faults = read12FaultElements (bodyEl);
		
		try {
			bo.setVerb (configMO.getBOVerb());
		} catch (BusObjInvalidVerbException ex) {
			throw new SOAPDataHandlerException ("Failed to set verb. Reason: " + ex.getMessage());
		}
		
		// Node and Role are in the table only when their elements were found, so those two calls
		// can pass null.
		bo.setAttrValue ("faultcode", faults.get("Code"));
		bo.setAttrValue ("faultstring", faults.get("Reason"));
		bo.setAttrValue ("faultnode", faults.get("Node"));
		bo.setAttrValue ("faultrole", faults.get("Role"));
		
		// is there a detail attribute
		if (faults.get ("Detail") == null) {
			return;
		}
		
		// The detail object is created from the type name declared for the detail attribute,
		// attached to bo first and then filled in place by readElement, with index -1 and locking
		// and TLO skipping off.
		CxObjectAttr detailAttr = bo.getAttrDesc("detail");		
		BusinessObjectInterface detailBO = 
			JavaConnectorUtil.createBusinessObject (detailAttr.getTypeName());
		
		bo.setAttrValue ("detail", detailBO);
		
		// now do readElement (bo, node, configMO, index, lockingEnabled, ignoreTLO)
		readElement (detailBO, (Element)faults.get("Detail"),
								configMO, -1, false, false);
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Exiting method readFault()");
		}
	}
	
	/**
	 * Replaces every body entry with a single SOAP-ENV:Fault. The children are written in the
	 * order Code, Reason, Node, Role, then Detail.
	 */
	protected void composeFault(BusinessObjectInterface bo, Body msgBody, Document doc, SOAPConfigMO configMO) 
		throws CxObjectNoSuchAttributeException, IllegalArgumentException, SOAPDataHandlerException {
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Entering method composeFault()");
		}
		
		// faultEl becomes the only body entry before its children exist; the later appendChild
		// calls change this same DOM element, so the body entry gains Code, Reason and the rest
		// without being set again.
		Element faultEl = doc.createElement("SOAP-ENV:Fault");
		boolean toUseNewLine = (configMO == null) ?
			SOAPConfigMO.DEFAULT_USE_NEW_LINE :
			configMO.toUseNewLine();
			
		if (toUseNewLine) {
			faultEl.appendChild(doc.createTextNode (SOAPUtils.getNewline()));
		}
		
		Vector faultBodyEnt = new Vector ();
		faultBodyEnt.addElement (faultEl);
		msgBody.setBodyEntries (faultBodyEnt);

		// createFaultCode and createFaultString throw SOAPDataHandlerException when their
		// attribute is missing or empty, stopping the fault here; createFaultNode and
		// createFaultRole only trace failures and carry on.
		createFaultCode (bo, doc, faultEl, configMO);
		createFaultString (bo, doc, faultEl, configMO);
		createFaultNode (bo, doc, faultEl, configMO);
		createFaultRole (bo, doc, faultEl, configMO);

		BusinessObjectInterface detailObj;
		Element detailEl;

		try {
			// getAttrDesc is called only to test that bo defines a detail attribute; when it does
			// not, the CxObjectNoSuchAttributeException below ends the method quietly with no
			// Detail element.
			bo.getAttrDesc("detail");
			detailObj = (BusinessObjectInterface)bo.getAttribute("detail");
			if (detailObj == null) {
				return;
			}
			
			// Detail is appended to faultEl before its contents are composed, so composeElement
			// writes into an element already in the tree.
			detailEl = doc.createElement ("SOAP-ENV:Detail");
			if (toUseNewLine) {
				detailEl.appendChild(doc.createTextNode (SOAPUtils.getNewline()));
			}
			faultEl.appendChild(detailEl);
			if (toUseNewLine) {
				faultEl.appendChild(doc.createTextNode (SOAPUtils.getNewline()));
			}
		} // try {
		catch (CxObjectNoSuchAttributeException ex) {
			// do nothing. This attribute is optional
			return;
		}
		catch (ClassCastException ex1) {
			// The cast above fails when detail holds something other than a single business
			// object, and that is reported here.
			throw new SOAPDataHandlerException ("The detail attribute in this fault BO must be a single cardinality business object type.");
		}
		
		composeElement (detailObj, doc, detailEl, configMO, null);
		
		if (JavaConnectorUtil.isTraceEnabled(5)) {
			JavaConnectorUtil.traceWrite(5, "Exiting method composeFault()");
		}
	}
	
	/**
	 * Scans only the direct child elements of bodyEl, keeping those in the SOAP 1.2 envelope
	 * namespace whose local name is Code, Reason, Node, Role or Detail; when a name repeats, the
	 * last one wins. Returns those values plus a Fault summary; Code and Reason are required and
	 * their absence raises IllegalArgumentException.
	 */
	private Hashtable read12FaultElements (Element bodyEl) {
		Element tempEl;
		Element faultCodeEl = null;
		Element faultStringEl = null;
		Element faultNodeEl = null;
		Element faultRoleEl = null;
		Element detailEl = null;
		
		String faultCode = "";
		String faultString = "";
		String faultNodeURI = "";
		String faultRoleURI = "";		
		String faultMsg = "";
		
		Hashtable firstFaultElements = new Hashtable ();
		
		for (
			tempEl = DOMUtils.getFirstChildElement(bodyEl);
			tempEl != null;
			tempEl = DOMUtils.getNextSiblingElement(tempEl)
			) {
				
			String namespaceURI = tempEl.getNamespaceURI();

			String localPart = tempEl.getLocalName();
			
			// getLocalName is null for elements created without namespace support; by the DOM
			// rules such elements also have a null namespace URI, so they then fail the test
			// below.
			if (localPart == null) {
				localPart = tempEl.getTagName();
			}
			
			if ("http://www.w3.org/2003/05/soap-envelope".equals (namespaceURI)) {
				if (localPart.equals ("Code")) {
					faultCodeEl = tempEl;
				}
				else if (localPart.equals ("Reason")) {
					faultStringEl = tempEl;
				}
				else if (localPart.equals ("Node")) {
					faultNodeEl = tempEl;
				}
				else if (localPart.equals ("Role")) {
					faultRoleEl = tempEl;
				}
				else if (localPart.equals ("Detail")) {
					detailEl = tempEl;
				}
			} 
		}
		
		if (faultCodeEl != null) {
			faultCode = getFaultCodeValue (faultCodeEl);
			faultMsg += " Fault Code = " + faultCode;
			firstFaultElements.put ("Code", faultCode);
			
			// Node, Role and Detail are examined only when both Code and Reason were found, since
			// a missing one throws first.
			if (faultStringEl != null) {
				faultString = getFaultStringValue (faultStringEl);
				faultMsg += " Fault String = " + faultString;
				firstFaultElements.put ("Reason", faultString);
				
				if (faultNodeEl != null) {
					// get the faultNode sub element
					faultNodeURI = DOMUtils.getChildCharacterData (faultNodeEl);
					faultMsg += " Fault Node = " + faultNodeURI;
					firstFaultElements.put ("Node", faultNodeURI);
				}
				if (faultRoleEl != null) {
					faultRoleURI = DOMUtils.getChildCharacterData (faultRoleEl);				
					faultMsg += " Fault Role = " + faultRoleURI;
					firstFaultElements.put ("Role", faultRoleURI);
				}
				if (detailEl != null) {
					// Detail is stored as the Element itself, not as text, so readFault can read
					// it as a nested object.
					firstFaultElements.put ("Detail", detailEl);
				}
			}
			else { 
				// No faultstring subelement
				throw new IllegalArgumentException ("A '" + 
					"http://www.w3.org/2003/05/soap-envelope" +
					 "#Fault' element must contain a: 'Reason' element.");
			}
		}
		else { 
			// No faultcode subelement
			throw new IllegalArgumentException ("A '" + 
				"http://www.w3.org/2003/05/soap-envelope" +
				 "#Fault' element must contain a: 'Code' element.");
		}

		// The summary joins the found parts; a Code value x, which comes back as "x " with its
		// trailing space, and a Reason y give " Fault Code = x  Fault String = y".
		firstFaultElements.put ("Fault", faultMsg);		
		return firstFaultElements;
	}

	///////  fault code section  ///////
	private String getFaultCodeValue (Element el) {
		StringBuffer sb = new StringBuffer (100);
		Element parent = el;
		
		for (Element valueNode = DOMUtils.getFirstChildElement (el);
					valueNode != null; valueNode = DOMUtils.getFirstChildElement (parent)) {
			String codeValue = getQNameToAdd (valueNode);
			
			// add an space to the end of each token
			if (!"".equals (codeValue.trim())) {
				sb.append (codeValue).append (" ");
			}
			
			parent = DOMUtils.getNextSiblingElement (valueNode);
			
			if (parent == null) break;
		}
		
		return sb.toString();
	}
	
	/**
	 * Splits the text at the first colon and resolves the prefix with
	 * DOMUtils.getNamespaceURIFromPrefix; for text env:Sender with env bound to a namespace N the
	 * result is N#Sender. When ns comes back null or blank, only the part after the colon is kept;
	 * text without a colon is returned as is, and missing text gives an empty string.
	 */
	private String getQNameToAdd (Element el) {
		String valueQName = DOMUtils.getChildCharacterData(el);
		String ns = "";
		String value = "";
		
		if (valueQName != null) {			
			// need to test if the codeQname is a QName
			int colonIndex = valueQName.indexOf (":");
			
			if (colonIndex != -1) {
				// valueQName is a QName
				String prefix = valueQName.substring (0, colonIndex);
				value = valueQName.substring (colonIndex+1);
				ns = DOMUtils.getNamespaceURIFromPrefix (el, prefix);
			}
			else { 
				// valueQName is not a QName
				value = valueQName;				
			}
		}
		
		String qNameStr = getQNameString (ns, value);
		return qNameStr;
	}
	
	/**
	 * Joins as namespace#localName only when both parts are non-blank; a non-blank namespace with
	 * a blank local name yields an empty string, and a blank namespace yields localName unchanged.
	 */
	private String getQNameString (String ns, String localName) {
		if (ns != null && !"".equals (ns.trim())) {
			if (localName != null && !"".equals (localName.trim())) {
				return ns + "#" + localName;
			}
			else {
				return "";
			}
		}
		else {
			return localName;
		}
	}
	
	///////  fault reason section  ///////
	private String getFaultStringValue (Element el) {
		// Reads the text of the first child element of Reason, which in SOAP 1.2 is a Text
		// element, so only the first of several Text children is taken.
		Element text = DOMUtils.getFirstChildElement(el);
		String value = DOMUtils.getChildCharacterData(text);
		return value;
	}
	
	/**
	 * Writes Code with a single Value child. Both the null-or-empty check and any
	 * SOAPDataHandlerException from setElemValue are caught below and rethrown with the
	 * required-attribute prefix, so an empty value reports "faultcode is a required fault
	 * attribute. The attribute faultcode has either a null or empty value."
	 */
	private void createFaultCode (BusinessObjectInterface bo, Document doc, 
									Element faultEl, SOAPConfigMO configMO) 
		throws SOAPDataHandlerException {
		try {
			String attrValue = (String)bo.getAttrValue ("faultcode");
			
			if (attrValue == null || attrValue.equals ("")) {
				throw new SOAPDataHandlerException ("The attribute faultcode has either a null or empty value.");
			}
			else {
 				Element codeEl = doc.createElement("SOAP-ENV:Code");
				Element valueEl = doc.createElement("SOAP-ENV:Value");
				
				setElemValue (doc, valueEl, attrValue, null);				
				faultEl.appendChild (codeEl);				
				codeEl.appendChild (valueEl);				
				
				boolean toUseNewLine = (configMO == null) ?
					SOAPConfigMO.DEFAULT_USE_NEW_LINE :
					configMO.toUseNewLine();
				
				if (toUseNewLine) {
					faultEl.appendChild(doc.createTextNode (SOAPUtils.getNewline()));
				}
			}			
		}
		catch (CxObjectNoSuchAttributeException ex) {
			throw new SOAPDataHandlerException ("faultcode is a required fault attribute. " +
				ex.getMessage());
		}
		catch (SOAPDataHandlerException se) {
			throw new SOAPDataHandlerException ("faultcode is a required fault attribute. " +
				se.getMessage());
		}
	}
	
	private void createFaultString (BusinessObjectInterface bo, Document doc, 
									Element faultEl, SOAPConfigMO configMO) 
		throws SOAPDataHandlerException {
		try {			
			String attrValue = (String)bo.getAttrValue ("faultstring");
			
			if (attrValue == null || attrValue.equals (""))  {
				throw new SOAPDataHandlerException ("The attribute faultstring has either a null or empty value.");
			}
			else {
 				Element reasonEl = doc.createElement("SOAP-ENV:Reason");
				Element textEl = doc.createElement("SOAP-ENV:Text");
				
				setElemValue (doc, textEl, attrValue, null);
				// The Text element always carries xml:lang set to en-US, whatever language the
				// faultstring value is in.
				textEl.setAttribute ("xml:lang", "en-US");
				faultEl.appendChild (reasonEl);
				reasonEl.appendChild (textEl);
				boolean toUseNewLine = (configMO == null) ?
					SOAPConfigMO.DEFAULT_USE_NEW_LINE :
					configMO.toUseNewLine();
				
				if (toUseNewLine) {
					faultEl.appendChild(doc.createTextNode (SOAPUtils.getNewline()));
				}
			}
		}
		catch (CxObjectNoSuchAttributeException ex) {
			throw new SOAPDataHandlerException ("faultstring is a required fault attribute. " +
				ex.getMessage());
		}
		catch (SOAPDataHandlerException se) {
			throw new SOAPDataHandlerException ("faultstring is a required fault attribute. " +
				se.getMessage());
		}
	}
	
	/**
	 * Role is optional: a null or empty value writes nothing, and any exception, including a
	 * missing attribute or a value that fails the String cast, is swallowed and only traced at
	 * level 5, leaving the fault without a Role.
	 */
	private void createFaultRole (BusinessObjectInterface bo, Document doc, 
									Element faultEl, SOAPConfigMO configMO)  {
		try {
			String attrValue = (String)bo.getAttrValue ("faultrole");
			
			if (attrValue == null || attrValue.equals(""))  {
				return;
			}
			else {
				Element roleEl = doc.createElement("SOAP-ENV:Role");
				setElemValue (doc, roleEl, attrValue, null);
				faultEl.appendChild(roleEl);
				boolean toUseNewLine = (configMO == null) ?
					SOAPConfigMO.DEFAULT_USE_NEW_LINE :
					configMO.toUseNewLine();
				
				if (toUseNewLine) {
					faultEl.appendChild(doc.createTextNode (SOAPUtils.getNewline()));
				}
			}
		}
		catch (Exception ex) {
			if (JavaConnectorUtil.isTraceEnabled(5)) {
				soapdh.traceWrite ("Unable to write fault Role element: " + ex.getMessage(),
								5);
			}
		}
	}
	
	/**
	 * Same optional handling as createFaultRole, applied to faultnode; composeFault calls it
	 * first, so Node comes before Role in the fault.
	 */
	private void createFaultNode (BusinessObjectInterface bo, Document doc, 
									Element faultEl, SOAPConfigMO configMO)  {
		try {
			String attrValue = (String)bo.getAttrValue ("faultnode");
			
			if (attrValue == null || attrValue.equals(""))  {
				return;
			}
			else {	
 				Element nodeEl = doc.createElement("SOAP-ENV:Node");
				setElemValue (doc, nodeEl, attrValue, null);
				faultEl.appendChild(nodeEl);
				boolean toUseNewLine = (configMO == null) ?
					SOAPConfigMO.DEFAULT_USE_NEW_LINE :
					configMO.toUseNewLine();
				
				if (toUseNewLine) {
					faultEl.appendChild(doc.createTextNode (SOAPUtils.getNewline()));
				}
			}
		}
		catch (Exception ex) {
			if (JavaConnectorUtil.isTraceEnabled(5)) {
				soapdh.traceWrite ("Unable to write fault Node element: " + ex.getMessage(),
								5);
			}
		}
	}
}
