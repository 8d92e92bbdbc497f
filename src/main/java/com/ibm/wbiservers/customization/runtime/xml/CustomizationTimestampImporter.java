package com.ibm.wbiservers.customization.runtime.xml;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Logger;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Parses a customization timestamp file with a SAX parser and returns the data collected by one
 * reused content handler.
 */
public class CustomizationTimestampImporter {
	
	public static final String COPYRIGHT =
		"(C) Copyright Acme Software 2005, 2006.";
	
	final private static String CLASS_NAME = CustomizationTimestampImporter.class.getName();
	final private static Logger logger = Logger.getLogger (
			CLASS_NAME, 
			"com.ibm.wbiservers.customization.CustomizationPIIMessages");
	
	// The SAX Parser
	private XMLReader parser = null;
	
	// Our SAX ContentHandler. The parser notifies our content handler when
	// it detects parts of the xml document.
	private CustomizationTimestampContentHandler contentHandler = null;
	
	/**
	 * Creation fails with SAXException if the named parser class cannot be loaded.
	 */
	public CustomizationTimestampImporter () 
	throws SAXException {
		final String methodName = "CustomizationTimestampImporter constructor";

		logger.entering(CLASS_NAME, methodName);
		
		// Get an instance of Apache Xerces parser
		String parserClass = "org.apache.xerces.parsers.SAXParser";

		// create a SAX-aware parser
		parser = XMLReaderFactory.createXMLReader(parserClass);
		
		// Do not resolve external entities or load external DTDs
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		// Turning off external entities and external DTD loading keeps the parse to the one local
		// file.
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		
		// Set the SAX Content Handler that we are using
		contentHandler = new CustomizationTimestampContentHandler ();
		parser.setContentHandler(contentHandler);
		// The same object handles errors, so error() and fatalError() throw and abort parse().
		parser.setErrorHandler(contentHandler);
		
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/* ----------------------------------------
	 * Public Methods
	 * ---------------------------------------- */

	/**
	 * The xmlFileName parameter is the fully qualified name of the customization
	 * timestamp xml file.
	 */
	public CustomizationTimestampInfo importFile (String xmlFileName) 
	throws IOException, SAXException {
		// A null name skips parsing; the result is then whatever the handler kept from the
		// previous import, or null if there was none.
		final String methodName = "importFile(String)";

		logger.entering(CLASS_NAME, methodName, xmlFileName);

		// Parse the input document.
		parse(xmlFileName);

		// The parser and handler are shared by all calls, so one importer must not be used by
		// concurrent threads.
		CustomizationTimestampInfo result = contentHandler.getCustomizationTimestampInfo ();

		logger.exiting(CLASS_NAME, methodName, result);

		return (result);
	}
	
	public CustomizationTimestampInfo importFile (File xmlFile) 
	throws IOException, SAXException {
		final String methodName = "importFile(java.io.File)";

		logger.entering(CLASS_NAME, methodName, xmlFile);

		// Parse the input document.
		parse(xmlFile);

		CustomizationTimestampInfo result = contentHandler.getCustomizationTimestampInfo ();

		logger.exiting(CLASS_NAME, methodName, result);

		return (result);
	}
	
	/* ----------------------------------------
	 * Private Methods
	 * ---------------------------------------- */

	private void parse(String xmlFileName) throws IOException, SAXException {
		FileReader fileReader = null;

		if (xmlFileName == null) {
			return;
		}
		// FileReader reads with the platform default charset, not the encoding declared in the
		// XML.
		fileReader = new FileReader(xmlFileName);
		parser.parse(new InputSource(fileReader));
		// Close runs only when parse returns normally; after an exception the reader stays open.
		fileReader.close();
	}
	
	private void parse(File xmlFile) throws IOException, SAXException {
		FileReader fileReader = null;

		if (xmlFile == null) {
			return;
		}
		fileReader = new FileReader(xmlFile);
		parser.parse(new InputSource(fileReader));
		fileReader.close();
	}
}
