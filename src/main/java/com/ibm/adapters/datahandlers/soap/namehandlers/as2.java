package com.ibm.adapters.datahandlers.soap.namehandlers;

import com.ibm.adapters.datahandlers.soap.SOAPNameHandler;
import com.ibm.adapters.datahandlers.soap.SOAPProperty;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPNameHandlerException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import org.apache.soap.Body;
import org.apache.soap.Envelope;
import org.apache.soap.encoding.soapenc.Base64;
import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.QName;
import org.w3c.dom.Element;

/**
 * <code>AS2</code> is a <code>SOAPNameHandler</code> that determines BusinessObject's 
 * name from a <code>SOAP</code> message.
 *<p>
 * For AS2, this name is of the format:
 * <ul><li>($MO$BOPrefix)((Fault) | (<%= DocType%>))
 * ($MO$BOPrefix is the value of the configuration MO property) </li></ul>
 * 
 */

public class as2 extends SOAPNameHandler {
	
	/**
	 * Name of the connector option whose value, when non-empty, is put in front of the BO name
	 * followed by '_'.
	 */
	private static final String	BOPREFIX 		= "AS2BOPrefix";
	private static final String EMPTY_STRING	= "";
	private static final String FAULT			= "Fault";

	private static final char	PERIOD			= '.';
	private static final char	UNDERSCORE		= '_';
	private static final char	LESS			= '<';
	private static final char	GREATER			= '>';
	private static final char	QUEST			= '?';
	private static final char	EXCL			= '!';
	private static final char	SPACE			= ' ';
	
/**
 * Determines the BusinessObject's name from the <code>SOAP</code> message. 
 * 
 * @param msgEnv <code>Envelope</code> object containing the SOAP message
 * @param prop <code>SOAPProperty</code> object containing SOAP properties from the 
 * 										connector property
 * @return String containing the business object name.
 * @throws SOAPNameHandlerException
 */
public String getBOName(Envelope msgEnv, SOAPProperty prop) throws SOAPNameHandlerException{
	
	// BO name
	StringBuffer boName = new StringBuffer();	
	
	// Getting the SOAPBody
	Body msgBody = msgEnv.getBody();
	
	// Getting the SOAPBody Element Collection
	Vector bodyEntries = msgBody.getBodyEntries();
	
	// Checking to see if the SOAPBody is empty
	if((bodyEntries != null) && (bodyEntries.size() > 0)){
		// Extract the first Element of the Body
		Element bodyEl = (Element) bodyEntries.elementAt(0);
		// Getting the first child of the Element, ie, the "Request"
		// The corressponding Response will be ignored.
		Element requestEl = DOMUtils.getFirstChildElement(bodyEl);
		// Getting the Local Name of the Element
		String name = bodyEl.getLocalName();
		// Getting the Namespace of the Element
		String uri = bodyEl.getNamespaceURI();
		// Defaulting to SOAP_ENV URI if no uri is found
		if (uri == null)
			uri = "http://schemas.xmlsoap.org/soap/envelope/";
		
		// Reading the BOPrefix, which may need to be prepended to the
		// BO Name. This set to null if no value exists in the connector config
		String pref = dh.getOption(BOPREFIX);
		
		// If the BOPrefix is not null, then prepend the prefix
		// followed by an '_'. However, if the prefix was set in
		// a way that it is an empty string, then do not do the '_'
		if (pref != null)
			boName.append(pref.equals(EMPTY_STRING) ? EMPTY_STRING : (pref + UNDERSCORE));

		// Any failure while reading the Fault or DocType is rewrapped, so callers see only
		// SOAPNameHandlerException with the cause's message.
		try {
			// If the Element Name is "Fault" and it has
			// a SOAP_ENV_URI namespace, then use the Fault
			// as the BO name directly
			if (name.equalsIgnoreCase(FAULT) &&
				uri.equalsIgnoreCase("http://schemas.xmlsoap.org/soap/envelope/"))
				boName.append(FAULT);
			else
				// The BO Name is determined from the DocType
				// element
				boName.append(getDocType(requestEl));
		}
		catch (Exception e){
			// Only the message of the cause is kept; its type and stack are dropped.
			throw new SOAPNameHandlerException("The SOAP Name Handler for AS2 failed. Reason: " + e.getMessage());
		}
		
		// Example: prefix "Ord" and a payload whose first tag is <PurchaseOrder ...> give
		// "Ord_PurchaseOrder". An empty prefix gives "PurchaseOrder" with no leading '_'.
		return boName.toString();
	}
	else
		// Throw an Exception
		throw new SOAPNameHandlerException("SOAP Body has no elements.");
}

/**
 * 
 * Extract DocType from body When the payload is a Base64Binary, hence we need
 * to decode
 */
private String getDocType(Element requestEl) throws SOAPNameHandlerException {
	// A request element with no children has no payload to scan, so it is rejected before any
	// decoding.
	if (!requestEl.hasChildNodes())
		throw new SOAPNameHandlerException(
		  "The AS2 payload is empty.");

	String attrValue = null;

	// Getting the character data for both
	// the base64binary or xsd:string instances
	// If the value is null, then simple make it
	// an empty string, as this means that the
	// Element could not be encoded
	if((attrValue = DOMUtils.getChildCharacterData(requestEl)) == null)
		attrValue = EMPTY_STRING;

	// The xsi:type of the request element decides whether the character data is Base64 text or the
	// payload itself. Without a type, the data is scanned as it is.
	QName typeQName = SoapEncUtils.getTypeQName(requestEl);

	if (typeQName != null) {
		String typeName = typeQName.getLocalPart();
		String typeNS = typeQName.getNamespaceURI();

		// Both the local part and the namespace must match exactly, so a differently cased type
		// name is scanned undecoded.
		if (typeName.equals("base64Binary")
			&& typeNS.equals("http://www.w3.org/2001/XMLSchema")) {
				// The decoded bytes are turned into a String with the platform default charset.
				byte[] tempArray = Base64.decode(attrValue);
				attrValue = new String(tempArray);
		}
	}
	
	// The payload is scanned for the first element tag whose name becomes the DocType.
	String docType = parsePayloadForDoctype(attrValue);

	return docType;
}

/**
 * 
 * Method to parse payload to find docType
 */
public String parsePayloadForDoctype(String attrValue) throws SOAPNameHandlerException {
	// Becomes true once a '<' has been seen that is not followed by '?' or '!'. This skips the XML
	// declaration and DOCTYPE or comment tags.
	boolean startAppend=false;
	StringReader main_buffer= new StringReader(attrValue);
	StringBuffer docType= new StringBuffer();
	// The payload is read in blocks of 1000 chars. The 1000 in the read call must stay equal to
	// this size.
	char[] buffer = new char[1000];
	int bufReturn=0;

	try
	{
		while (bufReturn!=-1)
		{
			bufReturn= main_buffer.read(buffer,0, 1000);

			for (int i=0;i< bufReturn;i++)
			{
				// Characters after the opening '<' are collected up to the first whitespace, '/' or '>'.
				// Example: "<?xml version=\"1.0\"?><Invoice id=\"7\">" yields "Invoice".
				if (startAppend)
				{
					//when we hit whitespace, a "/" or a ">" we are done
					if (Character.isWhitespace(buffer[i]) || buffer[i]==GREATER || buffer[i]=='/')
						return docType.toString();
					else
					{
						docType.append(buffer[i]);
					}
				}
				// This check runs after the append step, so the '<' itself is never added;
				// collection starts with the next character.
				if (buffer[i]==LESS)
				{
					// The char after the last one read comes from the next block.
					main_buffer.mark(1);
					int next = (i+1 < bufReturn) ? buffer[i+1] : main_buffer.read();
					main_buffer.reset();
					if (next!=QUEST && next!=EXCL)
						startAppend=true;
				}
			}
		}
	}catch(IOException ex){
		throw new SOAPNameHandlerException("AS2 NameHandler encountered an exception while " +
		  "reading the DocType from the AS2 Payload. " + ex.getMessage());
	}

	// This is reached only when the reader is exhausted without a terminating whitespace, '/' or '>' after a
	// start tag.
	throw new SOAPNameHandlerException("AS2 NameHandler was not able to determine the " +
	  "DocType from the AS2 Payload.");
}

}
