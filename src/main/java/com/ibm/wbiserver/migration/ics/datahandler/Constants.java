/*
 * Shared string constants for the data handler: configuration property names, keys and expected
 * values looked up in business-object ASI text, and small string and regex helpers.
 * DescriptorFactory reads the ws_* and cw_mo_* keys to decide whether a business object gets a TLO
 * or a plain BO descriptor, and to fill in its verb, mode, collaboration and child roles.
 */
package com.ibm.wbiserver.migration.ics.datahandler;

public class Constants {
	public static final String COPYRIGHT	= "(C) Copyright IBM Corporation 2004, 2006.";
	public static final String INPUT_FORMAT = "InputFormat";
	public static final String INPUT_DESTINATION = "InputDestination";
	public static final String INPUT_QUEUE = "InputQueue";
	public static final String OUTPUT_FORMAT = "OutputFormat";
	public static final String OUTPUT_DESTINATION = "OutputDestination";
	public static final String OUTPUT_QUEUE = "OutputQueue";
	
	/**
	 * Property names under the WSOCP_ prefix, with their recognised values: rpc or doc for the
	 * style, and synch for the execution mode.
	 */
	public static final String WSOCP_BODY_NAME = "BodyName";
	public static final String WSOCP_BODY_NS = "BodyNS";
	public static final String WSOCP_BO_NAME = "BOName";
	public static final String WSOCP_STYLE = "Style";
	public static final String WSOCP_STYLE_RPC = "rpc";
	public static final String WSOCP_STYLE_DOC = "doc";
	public static final String WSOCP_EXECUTION_MODE = "Mode";
	public static final String WSOCP_EXECUTION_MODE_SYNCHRONOUS_VALUE = "synch";
	
	public static final String WS_COLLABORATIONS = "WSCollaborations";
	
	public static final String BO_BASE_NS = "http://www.ibm.com/websphere/valredor/2002/BOSchema";
	public static final String ATTRIBUTE_VERB = "verb";
	public static final String BG_SUFFIX = "BG";
	public static final String UNDERSCORE = "_";
	public static final String EMPTY_STRING = "";
	public static final String LIETARAL_TRUE = "true";
	public static final String LIETARAL_FALSE = "false";

	/**
	 * Regex character classes that each match one literal '=', ',' or ';', so they can be passed
	 * directly to String.split.
	 */
	public static final String PATTERN_EQUALS = "[=]";
	public static final String PATTERN_COMMA = "[,]";
	public static final String PATTERN_SEMICOLON = "[;]";
	
	public static final String WS_DEFAULT_MIMETYPE = "xml/soap";
	public static final String SOAP_HANDLER_CLASS_NAME = "com.ibm.adapters.datahandlers.xml.soap";
	/**
	 * The soap and http keys, and ws_tloname, mark an object as a plain BO in DescriptorFactory
	 * even when one of its children is tagged as request.
	 */
	public static final String SOAP_DMO_ASI = "cw_mo_soap";
	public static final String HTTP_DMO_ASI = "cw_mo_http";
	public static final String JMS_DMO_ASI = "cw_mo_jms";
	public static final String DMO_ASI_PREFIX = "cw_mo_";
	public static final String WS_MODE_ASI = "ws_mode";
	public static final String WS_MODE_ASYNCH = "asynch";
	public static final String WS_COLLAB_ASI = "ws_collab";
	public static final String WS_VERB_ASI = "ws_verb";
	public static final String WS_TLONAME_ASI = "ws_tloname";
	public static final String WS_BOTYPE_ASI = "ws_botype";
	/**
	 * Values of a child attribute's ws_botype tag, compared ignoring case, that assign the child
	 * to the request, response, fault or default-fault role of a TLO.
	 */
	public static final String WS_BOTYPE_REQUEST = "request";
	public static final String WS_BOTYPE_RESPONSE = "response";
	public static final String WS_BOTYPE_FAULT = "fault";
	public static final String WS_BOTYPE_DEFAULTFAULT = "defaultFault";
	public static final String WS_EVENT_TLO = "ws_eventtlo";
	public static final String ASI_DEFAULT_VERB = "DefaultVerb";
		


}
