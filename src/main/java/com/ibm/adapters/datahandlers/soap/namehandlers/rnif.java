package com.ibm.adapters.datahandlers.soap.namehandlers;

import com.ibm.adapters.datahandlers.soap.SOAPNameHandler;
import com.ibm.adapters.datahandlers.soap.SOAPProperty;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPNameHandlerException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import org.apache.soap.Body;
import org.apache.soap.Envelope;
import org.apache.soap.Header;
import org.apache.soap.encoding.soapenc.Base64;
import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.QName;
import org.w3c.dom.Element;

/**
 * <code>RNIF</code> is a <code>SOAPNameHandler</code> that determines BusinessObject's 
 * name from a <code>SOAP</code> message.
 * <p>
 * For RNIF, this name is of the format:
 * <ul><li>($MO$BOPrefix_)((PipIndicatorCode_Fault) | (InvocationMode[_Version]_DocType))</li>
 * <li>($MO$BOPrefix is the value of the configuration MO property)</li>
 * <li>_Version is optional and is only attached when the RNIFCheckVersion
 * property is set to true</li></ul>
 * 
 */

public class rnif extends SOAPNameHandler {
	
	/**
	 * Option name for the BO name prefix. A non-empty value is put in front of the name followed
	 * by '_'.
	 */
	private static final String	BOPREFIX 		= "RNIFBOPrefix";
	/**
	 * Only the value "true" (any case) turns on the version part of the name; a missing value or
	 * anything else leaves it off.
	 */
	private static final String	CHECKVERSION	= "RNIFCheckVersion";
	private static final String EMPTY_STRING	= "";
	
	// RNIF Context variables
	private static final String	RNIF_CONTEXT	= "com.ibm.wsgw.context.rnif.RNIFContext";
	/**
	 * The header entry must match both this namespace and RNIF_CONTEXT as its local name, compared
	 * ignoring case.
	 */
	private static final String	RNIF_CONTEXTNS	= "http://www.ibm.com/wsgw/context/rnif/RnifContext";
	private static final String INVOCATION_MODE	= "invocationMode";
	/**
	 * Used when the context has no invocationMode element or the element is empty.
	 */
	private static final String	DEFAULT_IN_MODE	= "A";
	private static final String	PIP_VERSION		= "pipVersion";
	private static final String	BAS_VERSION		= "basVersion";
	/**
	 * An empty version means no version part is appended to the name.
	 */
	private static final String DEFAULT_VERSION	= EMPTY_STRING;
	private static final String PIP_INDICATOR_CODE
												= "pipIndicatorCode";
	private static final String BAS_INDICATOR	= "basIndicator";
	private static final String ASYNCH			= "A";
	private static final String SYNCH			= "S";
	/**
	 * ACTION and SIGNAL share the letters of ASYNCH and SYNCH but are not used in the shown code.
	 */
	private static final String ACTION			= "A";
	private static final String SIGNAL			= "S";
	private static final String FAULT			= "Fault";

	/**
	 * Dots in a version are replaced with this underscore. Example: version "1.4" becomes "1_4".
	 */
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

		// Any failure while reading the header context or the DocType is rewrapped as
		// SOAPNameHandlerException with the cause's message.
		try {
			// If the Element Name is "Fault" and it has
			// a SOAP_ENV_URI namespace, then the BO name is
			// the PIP indicator code followed by Fault
			if (name.equalsIgnoreCase(FAULT) &&
				uri.equalsIgnoreCase("http://schemas.xmlsoap.org/soap/envelope/")){
				// Fault names take the form PipIndicatorCode_Fault. Example: code "3A4" with no
				// prefix gives "3A4_Fault".
				boName.append(getPipIndicatorCode(msgEnv) + UNDERSCORE);
				boName.append(FAULT);
			}
			else{
				// BO name for the RNIF is of the format:
				// Invocation_Version_DocType
				// The version would include the '.' substituted
				// with a '_', if the conf property <RNIFCheckVersion>
				// was set to true
				boName.append(getInvocationAndVersion(msgEnv) + UNDERSCORE);
				// The BO Name is then determined from the DocType
				// element
				boName.append(getDocType(requestEl));
			}

			
		}
		catch (Exception e){
			// The cause type and stack are dropped; only its message is kept.
			throw new SOAPNameHandlerException("The SOAP Name Handler for RNIF failed. Reason: " + e.getMessage());
		}
		
		// Example: prefix "R", mode "S", version check on with basVersion "2.0", and payload tag
		// <Order> give "R_S_2_0_Order".
		return boName.toString();
	}
	else
		// Throw an Exception
		throw new SOAPNameHandlerException("SOAP Body has no elements.");
}

/**
 * <p>This function is a helper function to extract the "PIPIndicatorCode" Element
 * from the <code>SOAP</code> message. The value in this Element is used to determine
 * the name of the fault business object. This element should be present in the RNIF
 * context header. If this element cannot be found, an exception is thrown.</p>
 *
 * @param msgEnv <code>Envelope</code> object that contains the SOAP message
 * @return String containing the PIP indicator code
 * @throws SOAPNameHandlerException
 */
private String getPipIndicatorCode(Envelope msgEnv)
        throws SOAPNameHandlerException {

	// Flag to indicate that the RNIF context could be found
	boolean contextFound	= false;
	// Element for the context Header Entry
	Element hdrEl			= null;

	// Get the SOAP Header from the message Envelope
	Header msgHdr = msgEnv.getHeader();

	// Get the Header Element Collection
	Vector hdrEntries = msgHdr.getHeaderEntries();

	// Check if there is atleast one Header Entry
	if((hdrEntries != null) && (hdrEntries.size() > 0)){
		// Loop through the Collection to try and identify
		// the RNIF context entry
		for(int i=0; i < hdrEntries.size(); i++){
			// Get the ith Header Entry in the Collection
			hdrEl = (Element)hdrEntries.elementAt(i);

			// getLocalName() and getNamespaceURI() are dereferenced directly, so a header entry
			// without a namespace makes this throw. That error is rewrapped by getBOName.
			if((hdrEl.getLocalName().equalsIgnoreCase(RNIF_CONTEXT)) &&
               (hdrEl.getNamespaceURI().equalsIgnoreCase(RNIF_CONTEXTNS))){
				// Found the context
				contextFound = true;
				// Only the first matching context entry is used.
				break;
			}
		}

		// If an RNIF context could not be located, throw an exception
		if(!contextFound)
			throw new SOAPNameHandlerException("Header Element: " + RNIF_CONTEXT
											   + " could not be found in the SOAP Message");
        else{
			// Here, the RNIF Header Context is found
			// Navigate through the Element and look for the
			// LocalName of "PIPIndicatorCode"
			Element childEl		 = null;
			// If pipIndicatorCode appears more than once, the last occurrence wins because the
			// loop keeps scanning.
			Element indicatorEl  = null;
			// Only direct child elements of the context are examined, not deeper descendants.
			childEl				 = DOMUtils.getFirstChildElement(hdrEl);

            // Parse through Element children
			while(childEl != null){
				// The match ignores case, so "PIPIndicatorCode" and "pipIndicatorCode" are both
				// accepted.
				if(childEl.getLocalName().equalsIgnoreCase(PIP_INDICATOR_CODE))
					indicatorEl = childEl;
                   
				// Get the next sibling of the current Element
				childEl = DOMUtils.getNextSiblingElement(childEl);
			}

			// Extract the value for the PIPIndicatorCode Element
			if ((indicatorEl != null) && (indicatorEl.hasChildNodes()))
				return DOMUtils.getChildCharacterData(indicatorEl) == null ? EMPTY_STRING :
															  DOMUtils.getChildCharacterData(indicatorEl);
			else
				// Error, throw an exception
				throw new SOAPNameHandlerException("Element: " + PIP_INDICATOR_CODE + " was " +
												   "either not found in the RNIF context Header, or has " +
												   "an empty value. This element is required by the RNIF " +
												   "NameHandler for Fault BO resolution.");
		}
	}else{
		// Here, there were no Header Entries found
		throw new SOAPNameHandlerException("No Header Entries were found in the SOAP Message.");
	}
}
	
/**
 * <p>This is a helper function to parse the <code>SOAP</code> Header looking for the
 * RNIF context entry. The invocation mode of the RNIF message is first extracted, and
 * then used to extract the version information. If the adapter configuration property
 * "RNIFCheckVersion" is set to true, then the version information is extracted, else
 * it is completely ignored and is not part of the BO name in the end. In the end, if
 * the version is extracted as well, then the BO name will be of the format
 * "InvocationMode_Version" or just "InvocationMode".</p>
 *
 * @param msgEnv <code>Envelope</code> object that contains the SOAP message
 * @return String containing the name of the BO without the DocType
 * @throws SOAPNameHandlerException
 */
private String getInvocationAndVersion(Envelope msgEnv) throws SOAPNameHandlerException{
	// If the RNIFCheckVersion is set in the properties, then
	// only check for the version
	String checkVer = dh.getOption(CHECKVERSION);
	// Get the value of the property and set the corressponding
	// boolean that indicates if the version has to be fetched
	// or not
	boolean checkVersion = (checkVer != null &&
							checkVer.equalsIgnoreCase("true")) ? true : false;

	// flag to indicate that the RNIFContext has been found
	boolean contextFound = false;

	// StringBuffer to hold the prefix of the BO name
	StringBuffer boName = new StringBuffer();
	// String to formulate the invocation mode of the RNIF msg
	String invocationMode = DEFAULT_IN_MODE;
	// Strings to extract the pipVerison of the RNIF msg
	String pipVersion = DEFAULT_VERSION;
	// The pip and bas version defaults are not read afterwards; only version feeds the name.
	String basVersion = DEFAULT_VERSION;
	// String to postformat the Version element
	String version = DEFAULT_VERSION;

	// Element for com.ibm.wsgw.context.rnif.RnifContext
	// el holds the current element being evaluated
	// basIndicatorEl = basIndicator
	// invocationEl = invocationMode
	// basVersionEl = basVersion
	// pipVersionEl = pipVersion
	Element hdrEl			= null;
	// These stay null when the matching child is absent. The version elements are recorded only
	// when checkVersion is true.
	Element invocationEl	= null;
	Element pipVersionEl	= null;
	Element basVersionEl	= null;
	Element basIndicatorEl	= null;
	
	// Get the SOAP Header from the message Envelope
	Header msgHdr = msgEnv.getHeader();

	// Getting the Header Entry Collection from the SOAP
	// Header
	Vector hdrEntries = msgHdr.getHeaderEntries();

	// Checking if there is atleast one header entry in
	// the collection
	if((hdrEntries != null) && (hdrEntries.size() > 0)){
		// loop through the list of Header entries and
		// find the RNIFContext element
		for(int i=0; i < hdrEntries.size(); i++){
			// Get the ith Header Entry in the Collection
			hdrEl = (Element)hdrEntries.elementAt(i);

			// Check if the LocalName of the current element
			// is the same as "com.ibm.wsgw.context.rnif.RNIFContext"
			// and its namespace is "http://www.ibm.com/wsgw/context/rnif/RnifContext"
			if((hdrEl.getLocalName().equalsIgnoreCase(RNIF_CONTEXT)) &&
               (hdrEl.getNamespaceURI().equalsIgnoreCase(RNIF_CONTEXTNS))){
				// Found the context
				contextFound = true;
				// Exit out of the searching loop
				break;
			}
		}

		// If an RNIF context could not be located, throw an exception
		if(!contextFound)
			throw new SOAPNameHandlerException("Header Element: " + RNIF_CONTEXT
											   + " could not be found in the SOAP Message");
        else{
			// Here, the RNIF context is found
			// Go through the sub-elements of this element, looking for
			// invocationMode, basIndicator, basVersion and pipVersion

			// The element el will be used as the navigating reference
			// to go through the children of this element
			Element el = null;
			// Get the first Child Element of this Element
			el = DOMUtils.getFirstChildElement(hdrEl);
			// Navigate through the Element
			while(el != null){
				// Check if it is the RNIF invocationMode element
				if(el.getLocalName().equalsIgnoreCase(INVOCATION_MODE))
					invocationEl = el;
                else if(checkVersion){
					// Check if is the basIndicator element
					if(el.getLocalName().equalsIgnoreCase(BAS_INDICATOR))
						basIndicatorEl = el;
					else if(el.getLocalName().equalsIgnoreCase(BAS_VERSION))
						basVersionEl = el;
					else if(el.getLocalName().equalsIgnoreCase(PIP_VERSION))
						pipVersionEl = el;
				}

				// Get the next sibling of the current Element
				el = DOMUtils.getNextSiblingElement(el);
			}

			// If the invocationMode element cannot be found, or has no
			// child nodes, then it will default to the value of DEFAULT_IN_MODE
			// which is set to "A", that is, ASYNC invocation. However, if the
			// invocationMode element is not either "A" or "S", then an exception
			// will be thrown

			// Check if the RNIF invocationEl is non-null
			if((invocationEl != null) &&
			   (invocationEl.hasChildNodes())){
				// Get the value of the invocationEl
				invocationMode = (DOMUtils.getChildCharacterData(invocationEl) == null) ? EMPTY_STRING :
																DOMUtils.getChildCharacterData(invocationEl);
			}

			// Applying some error checking. If the invocation mode is not set
			// to either "A" or "S", then throw an exception
			if(!invocationMode.equalsIgnoreCase(ASYNCH) &&
			   !invocationMode.equalsIgnoreCase(SYNCH)){
				// A present but empty invocationMode gives an empty string and ends up here. It is
				// not treated as the default "A".
				throw new SOAPNameHandlerException("Element 'invocationMode' does not have a valid " +
												   "value. Valid values are 'A' and 'S'.");
			}

			// Now extracting the Version information, which forms
			// part of the BO name, from "<pipVersion>" or "<basVersion>"
			// depending upon the basIndicator

			// Apply this logic only if checkVersion is true
			if(checkVersion){
				// First get the <basIndicator> from the msg
				if(basIndicatorEl != null){
					// There is a <basIndicator> element, now to get
					// the value in the element;
					// Get the value of the child of the basIndicatorEl
					String basIndicator = DOMUtils.getChildCharacterData(basIndicatorEl);
					// If the basIndicator is null, then throw an
					// exception
					if((basIndicator == null) || (basIndicator.equals(EMPTY_STRING)))
						throw new SOAPNameHandlerException("Element 'basIndicator' does not have a value. " +
														   "To eliminate the usage of version for RNIF name resolution, " +
														   "set the RNIFCheckVersion MO property to false.");
					// If the basIndicator is set to "A", ie, ASYNCH, then
					// the version information will be enclosed in the
					// <pipVersion> element, else if it is set to "S", that
					// is SYNCH, then it is enclosed in the <basVersion>
					// element
					if(basIndicator.equalsIgnoreCase(ASYNCH)){
						// The version is ASYNCH in nature, hence its details
						// are present in <pipVersion>
						// Set the versionElement to be the PIP version
						version = (DOMUtils.getChildCharacterData(pipVersionEl) == null) ?
									EMPTY_STRING : DOMUtils.getChildCharacterData(pipVersionEl);
						// Example: pipVersion "V02.00" becomes "V02_00". An empty or absent
						// pipVersion leaves version empty, so no suffix is added.
						version = version.replace(PERIOD, UNDERSCORE);
					}
					else if(basIndicator.equalsIgnoreCase(SYNCH)){
						// The version is SYNCH in nature, hence its details
						// are present in <basVersion>
						// Set the versionElement to be the BAS version
						version = (DOMUtils.getChildCharacterData(basVersionEl) == null) ?
									EMPTY_STRING : DOMUtils.getChildCharacterData(basVersionEl);
						// Same substitution for the basVersion used by synchronous messages.
						version = version.replace(PERIOD, UNDERSCORE);
					}else
						// The basIndicator element contains a value that
						// is neither "A" or "S", throw an exception
						throw new SOAPNameHandlerException("Element 'basIndicator' does not " +
														   "contain a valid value. Valid " +
														   "values are 'A' and 'S'. To " +
														   "eliminate the usage of version " +
														   "for RNIF name resolution, set the " +
														   "RNIFCheckVersion MO property to false.");
				}
				else
					// Missing Required Element <basIndicator>
					throw new SOAPNameHandlerException("Element 'basIndicator' could not be found " +
													   "in the RNIF Context Header. To eliminate " +
													   "the usage of version for RNIF name " +
													   "resolution, set the RNIFCheckVersion MO " +
													   "property to false.");
			}

			// The BO Name is of the format:
			// Invocation_Version
			// or in case version defaulted, then the
			// BO Name is "Invocation" only

			// Append the invocationMode
			boName.append(invocationMode);
			// Apend the version only if it does 
			// not default, that is, empty		
			if( checkVersion && (!version.equals(EMPTY_STRING))){
				// The underscore is added only together with a non-empty version, so the name
				// never ends in '_'.
				boName.append(UNDERSCORE);
				boName.append(version);
			}								

			// Returns "A", "S" or a mode followed by a version such as "A_1_4". The mode keeps the
			// case it had in the message.
			return boName.toString();
		}
	}else{
		// Here, there were no Header Entries found
		throw new SOAPNameHandlerException("No Header Entries were found in the SOAP Message.");
	}

}

/**
 * 
 * Extract DocType from <code>SOAP</code> message. 
 * When the payload is a <code>Base64Binary</code>, hence we need
 * to decode.
 */
private String getDocType(Element requestEl)
    throws SOAPNameHandlerException {
	// A request element with no children means an empty payload, so it is rejected before any
	// decoding.
	if (!requestEl.hasChildNodes())
		throw new SOAPNameHandlerException(
		  "The RNIF payload is empty.");

	String attrValue = null;

	// Getting the character data for both
	// the base64binary or xsd:string instances
	// If the value is null, then simple make it
	// an empty string, as this means that the
	// Element could not be encoded
	if((attrValue = DOMUtils.getChildCharacterData(requestEl)) == null)
		attrValue = EMPTY_STRING;

	// The xsi:type of the request element decides whether the character data is Base64 text or the
	// payload itself.
	QName typeQName = SoapEncUtils.getTypeQName(requestEl);

	if (typeQName != null) {
		String typeName = typeQName.getLocalPart();
		String typeNS = typeQName.getNamespaceURI();

		// Both the local part and the namespace must match exactly for the data to be decoded.
		if (typeName.equals("base64Binary")
				&& typeNS.equals("http://www.w3.org/2001/XMLSchema")) {
				byte[] tempArray = Base64.decode(attrValue);
				// The decoded bytes are turned into a String with the platform default charset.
				attrValue = new String(tempArray);
		}
	}
	
	// The first element tag of the payload that is not an XML declaration or DOCTYPE gives the
	// DocType.
	String docType = parsePayloadForDoctype(attrValue);

	return docType;
}

/**
 * 
 * Method to parse payload to find docType
 */
public String parsePayloadForDoctype(String attrValue) throws SOAPNameHandlerException {
	// Set once a '<' is seen that is not followed by '?' or '!'. From then on, characters are
	// collected as the tag name.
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
				// Collection stops at the first whitespace, '/' or '>'. Example: "<?xml
				// version=\"1.0\"?><Pip3A4PurchaseOrderRequest>" yields
				// "Pip3A4PurchaseOrderRequest".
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
				// This runs after the append step, so the '<' itself is never part of the name.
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
		throw new SOAPNameHandlerException("RNIF NameHandler encountered an exception while " +
		  "reading the DocType from the RNIF Payload. " + ex.getMessage());
	}

	// Reached only when input ends before a tag name is closed by whitespace, '/' or '>'.
	throw new SOAPNameHandlerException("RNIF NameHandler was not able to determine the " +
	  "DocType from the RNIF Payload.");
}

}
