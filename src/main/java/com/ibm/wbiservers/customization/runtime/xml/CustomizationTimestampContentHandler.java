/*
 * Collects the application name and timestamp from a customization timestamp document as a SAX
 * parser streams it. startElement clears the shared text buffer and, on a customization element,
 * starts a new result object. characters appends text to the buffer, and endElement copies the
 * buffered text into the result, parsing timestamp text as a date. Any failure in endElement, and
 * any parser error or fatal error, is rethrown as a SAXParseException, so parsing stops at the
 * first problem. The result is read through getCustomizationTimestampInfo after parsing and stays
 * null if no customization element was seen.
 */
package com.ibm.wbiservers.customization.runtime.xml;

import com.ibm.wbiservers.customization.msg.MessageHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CustomizationTimestampContentHandler implements ContentHandler, ErrorHandler {
	
	public static final String COPYRIGHT =
		"(C) Copyright Acme Software 2005, 2006.";
	
	final private static String CLASS_NAME = CustomizationTimestampContentHandler.class.getName();
	final private static Logger logger = Logger.getLogger (
			CLASS_NAME, 
			"com.ibm.wbiservers.customization.CustomizationPIIMessages");
	
	/**
	 * Set by the parser before parsing; its position goes into the exceptions built in
	 * handleFatalError.
	 */
	private Locator locator = null;
	private boolean foundNonEnglishTimestampString = false;
	private CustomizationTimestampInfo customizationTimestampInfo = null;
	/**
	 * Holds the text seen since the latest start tag; for <appName>moduleCustApp</appName> it
	 * holds moduleCustApp when endElement runs.
	 */
	private StringBuffer buf = new StringBuffer (50);
	
	public CustomizationTimestampInfo getCustomizationTimestampInfo () {
		return customizationTimestampInfo;
	}
	
	public boolean foundNonEnglishTimestampString () {
		return foundNonEnglishTimestampString;
	}
	
	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}
	
	public void startDocument() throws SAXException {
		foundNonEnglishTimestampString = false;
	}
	
	public void endDocument() throws SAXException {
	}
	
	public void startPrefixMapping(String arg0, String arg1)
	throws SAXException {
	}
	public void endPrefixMapping(String arg0) throws SAXException {
	}
	
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attrs) throws SAXException {
		final String methodName = "startElement";
		
		logger.entering(CLASS_NAME, "startElement", localName);
		
		buf.setLength(0);
		
		if (localName.equals ("customization")) {
			customizationTimestampInfo = new CustomizationTimestampInfo ();
		}
		
		logger.exiting(CLASS_NAME, "startElement");
	}
	
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		final String methodName = "endElement";
		
		logger.entering(CLASS_NAME, "endElement", localName);
		
		try {
			
			// Assumes an enclosing customization element already created the result object;
			// otherwise the assignment throws and the catch below handles it.
			if (localName.equals ("timestamp")) {
				// Must match the English pattern from CustomizationXmlConstants, such as
				// 2005-12-06T17:00:58-0500; text that does not match makes parse throw, and that
				// becomes a fatal error.
				String timeStampString = buf.toString ();
				customizationTimestampInfo.timeStamp = CustomizationXmlConstants.timestampDateFormatterEnglish.parse (
						timeStampString);
			}
			 
			else if (localName.equals ("appName")) {
				customizationTimestampInfo.applicationName = buf.toString ();
			}
		}
		
		catch (Throwable t) {
			FFDCFilter.processException(
					t,
					"com.ibm.wbiservers.customization.runtime.xml.CustomizationTimestampContentHandler.endElement",
					"122", this);
			Object[] vars = { localName };
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, MessageHelper
					.getMessage("XmlParseError", vars), t);
			// handleFatalError always throws, so on this path the exiting log below is skipped.
			handleFatalError("An error occurred while parsing the " + localName + " tag.", t);
		}
		
		logger.exiting(CLASS_NAME, "endElement");
	}
	
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		buf.append (ch, start, length);
	}
	
	public void ignorableWhitespace(char[] arg0, int arg1, int arg2)
			throws SAXException {
	}
	
	public void processingInstruction(String arg0, String arg1)
			throws SAXException {
	}
	
	public void skippedEntity(String arg0) throws SAXException {
	}
	
	/**
	 * Warnings are ignored, while errors and fatal errors are rethrown and end the parse.
	 */
	public void warning(SAXParseException arg0) throws SAXException {
	}
	
	public void error(SAXParseException arg0) throws SAXException {
		throw arg0;
	}
	
	public void fatalError(SAXParseException arg0) throws SAXException {
		throw arg0;
	}
	
	private void handleFatalError (String message, Throwable th)
	throws SAXException {
		Exception exc = null;
		// SAXParseException takes only an Exception as its cause, so any other throwable is
		// wrapped in ImporterException first; a null cause stays null.
		if (th == null || th instanceof Exception) {
			exc = (Exception) th;
		} else {
			exc = new ImporterException (th);
		}
		fatalError (new SAXParseException (message, locator, exc));
	}
}
