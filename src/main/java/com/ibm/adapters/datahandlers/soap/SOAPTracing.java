/*
 * Holds the fixed trace, error and exception text of the SOAP data handler as string constants,
 * plus one helper that builds indentation. Many constants are whole sentences, but many are
 * fragments that are meant to be joined with runtime values such as element names, namespaces, BO
 * names or property names. Their leading and trailing spaces, colons and parentheses decide how
 * the joined message reads. SOAPURIUtils in this package builds its exception messages this way.
 * The only mutable state is a local buffer inside getSpaces, so the constants and the helper can
 * be used in any order.
 */
package com.ibm.adapters.datahandlers.soap;

// Filename:    SOAPTracing.java
// This class provides convenience methods and static
// variables used by the SOAP Data Handler for tracing purposes.

public class SOAPTracing {
    //constructor
    private SOAPTracing() {
        // never instantiated
    }
    
    // straight, commonly used strings for tracing
    public static final String SPACE = " ";
    /**
     * EQUALS and COMMA already carry their spacing, so name + EQUALS + value reads "x = 5" with no
     * extra separator; PERIOD and SPACE are bare single characters.
     */
    public static final String PERIOD = ".";
    public static final String EQUALS = " = ";
    public static final String COMMA = ", ";
    public static final String EMPTYSTRING = "";
    
    // commonly used portions of tracing messages
    public static final String ENTERING = "Entering method";
    /**
     * ENTERING and EXITING have no trailing space, so a method label needs SPACE between them:
     * ENTERING + SPACE + GETBO1 gives "Entering method getBO(Reader, Object)".
     */
    public static final String EXITING = "Exiting method";
    public static final String REASON = "Reason: ";
    /**
     * MO starts and ends with a space so it can sit between two runtime values; ASIPROP ends with
     * ": " so a property dump can follow directly.
     */
    public static final String MO = " Meta-Object = ";
    public static final String ASIPROP = "ASI Properties: ";
    /**
     * AND has no surrounding spaces; generateTypeException in SOAPURIUtils wraps it in SPACE on
     * both sides to produce " and " inside its message.
     */
    public static final String AND = "and";
    
    // SOAP Data Handler Method names
    public static final String GETBO1 = "getBO(Reader, Object)";
    /**
     * GETBO1 and GETBO2 keep their parameter lists so the two getBO overloads can be told apart in
     * traces; the other method labels use empty parentheses.
     */
    public static final String GETBO2 = "getBO(Reader, BusinessObjectInterface, Object)";
    public static final String GETSTRINGFROMBO = "getStringFromBO()";
    public static final String GETSTREAMFROMBO = "getStreamFromBO()";
    public static final String GETSTRINGFROMBOWRAPPER = "getStringFromSOAPBOWrapper()";
    public static final String GETBOWRAPPERFROMSTRING = "getSOAPBOWrapperFromString()";
    public static final String CREATETLOWRAPPER = "createTLOWrapper()";
    public static final String CREATENONTLOWRAPPER = "createNonTLOWrapper()";
    public static final String CREATEHEADER = "createHeader()";
    
    // SOAPWriteUtils
    public static final String COMPOSEHEADER = "composeHeader()";
    /**
     * These labels are plain text, so renaming a method in SOAPWriteUtils does not change the name
     * that appears in its traces.
     */
    public static final String COMPOSEFAULT = "composeFault()";
    public static final String COMPOSERPCBODY = "composeRPCBody()";
    public static final String COMPOSEDOCBODY = "composeDocumentBody()";
    public static final String COMPOSEARRAY = "composeArrayTypeElement()";
    public static final String COMPOSEARRAYATTR = "composeArrayWithAttributes()";
    public static final String COMPOSECOMPLEX = "composeComplexTypeElement()";
    public static final String COMPOSESIMPLE = "composeSimpleTypeElement()";
    public static final String COMPOSE_EMPTY = "composeEmptyElement()";
    public static final String COMPOSE_EMPTY_ARRAY = "composeEmptyArrayTypeElement()";
    public static final String COMPOSE_EMPTY_ARRAY_ATTR = "composeEmptyArrayWithAttributes()";
    public static final String COMPOSE_EMPTY_COMPLEX = "composeEmptyComplexTypeElement()";
    public static final String COMPOSE_EMPTY_SIMPLE = "composeEmptySimpleTypeElement()";
    public static final String COMPOSEELEMENTWITHNILL = "composeElementWithNill()";
    public static final String CREATEBODYWRAPPER = "createBodyWrapperElement()";
    public static final String COMPOSEELEMENT = "composeElement()";
    public static final String COMPOSEATTRIBUTE = "composeAttribute()";
    public static final String COMPOSEMAXALL = "composeMaxAndAllElements()";
    public static final String COMPOSEOBJCONT = "composeFromObjectContainer()";
    public static final String CHILDORBODYENTRY = "appendChildOrAddBodyEntry()";
    public static final String SETELEMVALUE = "setElemValue()";
    
    // SOAPReadUtils
    public static final String PARSE_SOAP = "parseSOAPMessage()";
    /**
     * Reading-side method labels, grouped like the writing-side ones above; like those, they are
     * unchecked literals.
     */
    public static final String RESOLVE_BO = "resolveBOName()";
    public static final String CALL_SOAPNH = "callSOAPNameHandler()";
    public static final String CALL_DEFAULTNR = "callDefaultNameResolution()";
    public static final String CALL_CHILDDH = "callChildDataHandler()";
    public static final String READHEADER = "readHeader()";
    public static final String READFAULT = "readFault()";
    public static final String READELEMENT = "readElement()";
    public static final String READRPC = "readRPCBody()";
    public static final String READDOCUMENT = "readDocumentBody()";
    public static final String PARSENONTLOWRAPPER = "parseNonTLOWrapper()";
    public static final String PARSETLOWRAPPER = "parseTLOWrapper()";
    public static final String READATTR = "readAttributes()";
    public static final String READSIMPLE = "readSimpleTypeElement()";
    public static final String READCOMPLEX = "readComplexTypeElement()";
    public static final String READARRAY = "readArrayTypeElement()";
    public static final String READDH = "readFromChildDataHandler()";
    public static final String READMAX = "readMaxTypeElement()";
    public static final String READARRAYATTR = "readArrayWithAttributes()";
    public static final String READALLATTR = "readAllWithAttributes()";
    //SOAPDataHandler
    public static final String INITSTACK = "initializeSOAPStacks()";
    public static final String INITREADSTACK = "initializeSOAPReadingStacks()";
    public static final String CREATESOAPNH = "createSOAPNameHandler()";
    
    // Error Messages
    //    SOAPDataHandler
    public static final String CANNOTPARSE = "Cannot parse the SOAP message. ";
    /**
     * Unlike CANNOTPARSE, which ends in a space so a cause can follow it, these are complete
     * sentences that can be used on their own.
     */
    public static final String NULLDOC = "Parser returned a null document.";
    public static final String NOMSGBODY = "SOAP Message has no body.";
    public static final String NOBODYELEMS = "SOAP Body has no elements.";
    /**
     * The two literals are joined at compile time, so the result is still a constant; the trailing
     * space leaves room for appended detail.
     */
    public static final String SNHRESOLVE = "The SOAP Data Handler was unable to resolve or " +
            "instantiate the SOAP Name Handler. ";
    public static final String SNHRESOLVEBO = "The SOAP Name Handler was unable to resolve a " +
            "Business Object Name. ";
    /**
     * INVALIDMIME names xml_soap directly; MIMETYPE + name + INVALIDMIME2 further down produces
     * the same sentence for any MIME type name.
     */
    public static final String INVALIDMIME = "MimeType: xml_soap was not found as a valid Data " +
            "Handler MimeType. Please check the DataHandlerConfigMO for this attribute.";
    public static final String INVALIDSOAPPROP = "SOAP DataHandler was passed an invalid config " +
            "property object.";
    //   SOAPReadUtils
    public static final String FAULTMSG = "The Incoming SOAP Message is a Fault Message";
    /**
     * FAULTFAILED ends in a space so a cause can follow; DEFAULTFAULTPROC is a standalone notice.
     */
    public static final String FAULTFAILED = "Fault BO Resolution failed. ";
    public static final String DEFAULTFAULTPROC = "Using default fault processing";
    /**
     * BORESOLVE starts with a space and follows a BO name: "Order" + BORESOLVE reads "Order was
     * resolved as the BO for this SOAP Message to BO transformation."
     */
    public static final String BORESOLVE = " was resolved as the BO for this SOAP Message" +
            " to BO transformation.";
    public static final String NOBORESOLVED = "Unable to resolve the BO to be used for this " +
            "transformation. ";
    /**
     * BODYWRAP + wrapper name + NOBONAME + BO name forms one sentence; BODYWRAP ends with ": " and
     * NOBONAME starts with a space for that reason.
     */
    public static final String BODYWRAP = "The SOAP Bodies element wrapper name: ";
    public static final String NOBONAME = " does not match the BO Name: ";
    public static final String INVALIDVERB = "The verb element in this SOAP message " +
            "does not have the correct namespace qualification.";
    public static final String VERBSET = "Failed to set verb. ";
    /**
     * BOVERBSET begins with an apostrophe so it attaches directly to a BO name: "Order" +
     * BOVERBSET + "Create" reads "Order's BO verb was set to: Create".
     */
    public static final String BOVERBSET = "'s BO verb was set to: ";
    /**
     * HDRENTRY + BO name + NOSOAPHEADER forms one sentence about header entries that have no
     * SOAPHeader attribute to land in.
     */
    public static final String HDRENTRY = "The SOAP Message has header entries; however, " +
            "the BO: ";
    public static final String NOSOAPHEADER = " does not have a SOAPHeader attribute.";
    /**
     * HDRCONTFOUND + BO name + ATATTR + attribute name reports where the header container was
     * found.
     */
    public static final String HDRCONTFOUND = "Header container found in BO: ";
    public static final String ATATTR = " at attribute: ";
    public static final String READHDR = "Reading Header: ";
    /**
     * EL_COLON adds the colon and space for labelled output, while EL is the bare word for use
     * inside other text.
     */
    public static final String EL_COLON = "Element: ";
    public static final String EL = "Element";
    /**
     * ELNOTFOUND follows an element name and precedes a BO name; its escaped quotes make elem_name
     * appear quoted in the message.
     */
    public static final String ELNOTFOUND = " was not found as either a BO attribute " +
            "name or in \"elem_name\" ASI in BO: ";
    /**
     * CFGMOREQ1 + property + CFGMOREQ2 wraps the name in parentheses: "A required SOAP ConfigMO
     * property (x) does not exist."
     */
    public static final String CFGMOREQ1 = "A required SOAP ConfigMO property (";
    public static final String CFGMOREQ2 = ") does not exist.";
    /**
     * PROP, ASIVAL, VALUE, NSPACE and NAME all end with ": " so the value follows immediately.
     */
    public static final String PROP = "Property: ";
    public static final String ASIVAL = "ASI Value: ";
    public static final String VALUE = "Value: ";
    public static final String NSPACE = "Namespace: ";
    public static final String NAME = "Name: ";
    /**
     * OPTIONAL follows a property name and marks that property as skipped rather than failing.
     */
    public static final String OPTIONAL = " does not exist in this SOAPConfigMO. This optional " +
            "property will be ignored.";
    public static final String SPECVALUE = " specified as a value for property: ";
    public static final String NOTINBO = " does not exist in BO: ";
    /**
     * IGNORE ends with ": " so the list of excluded attribute names can be appended after it.
     */
    public static final String IGNORE = "Excluding the following attributes while building the " +
            "SOAP Message: ";
    public static final String SOAPCHILD = " does not represent a SOAP Child ConfigMO.";
    public static final String USEDEFAULT = "Using default values: ";
    /**
     * REFERID starts with a space and sits between the referring name and the missing ID.
     */
    public static final String REFERID = " refers to non-existent ID: ";
    public static final String CFGMOINSTANCE = "Could not instantiate an instance of the SOAP " +
            "ConfigMO identified by BO name: ";
    
    //    SOAPUtils
    public static final String NULLBO = "Attempting to retrieve the SOAP Config MO out of a " +
            "null Business Object.";
    public static final String NULLBOINDEX = "Method: getBhildBOByIndex() found in class: " +
            "SOAPUtils was passed a null Business Object.";
    public static final String NULLBOHEADER = "Attempting to retrieve the Header Container " +
            "attribute position from a null Business Object";
            /**
             * The RPC and DOC messages mirror each other (search, empty list, no match);
             * NOMATCHLIST covers the case where both lists fail.
             */
            public static final String SEARCHRPC = "Searching RPC candidate list";
            public static final String EMPTYRPC = "RPC candidate list is empty.";
            public static final String NORPCMATCH = "Unable to find a BO match from the RPC " +
                    "candidate list.";
            public static final String SEARCHDOC = "Searching DOC candidate list";
            public static final String EMPTYDOC = "DOC candidate list is empty.";
            public static final String NODOCMATCH = "Unable to find a BO match from the DOC " +
                    "candidate list.";
            public static final String NOMATCHLIST = "Unable to find a BO match from either the " +
                    "DOC or RPC candidate lists.";
            /**
             * RESOLVMORE + body name + BODYNS + namespace reports an ambiguous resolution; BODYNS
             * starts with a space to separate the two values.
             */
            public static final String RESOLVMORE = "More than one BO has been resolved using " +
                    "BodyName: ";
            public static final String BODYNS = " and BodyNS: ";
            public static final String NODEFAULT = "The Default Fault BO could not be resolved";
            /**
             * NOFBORESOLVED ends with "BodyName: " so a body name can follow, and BODYNS can
             * extend it the same way as RESOLVMORE.
             */
            public static final String NOFBORESOLVED = "A Fault BO could not be resolved using " +
                    "BodyName: ";

    public static final String MIMETYPE = "MimeType: ";
    public static final String INVALIDMIME2 = " was not found as a valid Data " +
            "Handler MimeType. Please check the DataHandlerConfigMO for this attribute.";
    
    // Exception Messages
    // SOAPNameUtils
    public static final String NONH = "Could not load name handler: ";
    
    // SOAPPropertyUtil
    // DataHandler Property File Tags
    public static final String STARTHEAD = "<StartHeadProp>";
    /**
     * These are paired markers for the data handler property file; each head and child section has
     * a start tag and an end tag.
     */
    public static final String ENDHEAD = "<EndHeadProp>";
    public static final String STARTCHILD = "<StartChildProp>";
    public static final String ENDCHILD = "<EndChildProp>";
            
            // config message texts
            public static final String SPROPNAME = " SOAP Property Name = ";
            /**
             * SPROPNAME, SPROPVALUE and SPROPCHILD each start with a space and end with " = ", so
             * they can be chained on one line with their values.
             */
            public static final String SPROPVALUE = " SOAP Property Value = ";
            public static final String SPROPCHILD = " SOAP Property Child Count = ";
            
            
            // SOAPReadStacks
            public static final String NOCREATEEL = "Could not create Element named: ";
            public static final String CREATEEL = "Creating element: ";
            /**
             * MUSTSPEC and SET start and end with spaces so they can sit between runtime names
             * without added separators.
             */
            public static final String MUSTSPEC = " must both be specified when ";
            public static final String SET = " is set to ";
            /**
             * SIMTYPEVAL has the same text as TYPESINGFAIL below.
             */
            public static final String SIMTYPEVAL = "Simple Type Validation failed at " +
                    "element: ";
            
            // SOAPStructUtils
            public static final String TYPEREAD = ". Type name could not be read from the " +
                    "SOAP message. This exception can be suppressed if typeCheck mode is set " +
                    "to \"none\".";
            
            // SOAPURIUtils
            public static final String NOCLASS = "Cannot load java class for ValreDor " +
                    "data-type: ";
            /**
             * SOAPURIUtils.generateElementException chains these as INVALIDNS + NSPACE + elNS +
             * FORELEM + elName + NOMATCHNS + attrNS + OFBOATTR + attrName, for example "Invalid
             * Namespace Declaration. Namespace: urn:a for Element: price does not match the
             * namespace: urn:b of the BO Attribute: Price".
             */
            public static final String INVALIDNS = "Invalid Namespace Declaration. ";
            public static final String FORELEM = " for Element: ";
            public static final String NOMATCHNS = " does not match the namespace: ";
            public static final String OFBOATTR = " of the BO Attribute: ";
            /**
             * generateTypeException starts with INVALIDTYPENS + type name, adds " and " + NSPACE +
             * type namespace, then reuses FORELEM, NOMATCHTYPE and OFBOATTR in the same pattern
             * for the expected values.
             */
            public static final String INVALIDTYPENS = "Invalid Type Declaration. The type name: ";
            public static final String NOMATCHTYPE = " does not match the type name: ";
            /**
             * generateSimpleTypeException joins TYPE + class + OFELEM + element + NOMATCHTYPEBO +
             * class; Class.toString adds a "class " prefix, so the message reads "Type: class
             * java.lang.Integer of element: qty ...".
             */
            public static final String TYPE = "Type: ";
            public static final String OFELEM = " of element: ";
            public static final String NOMATCHTYPEBO = " does not match the type of the " +
                    "corresponding BO attribute's type: ";
            /**
             * Both validateSimpleType and validateComplexType throw TYPECOMPFAIL + element name +
             * SUPRESSTYPECHECK when SoapEncUtils.getTypeQName finds no type on the element.
             */
            public static final String TYPECOMPFAIL = "Complex Type Validation failed at element: ";
            /**
             * SUPRESSTYPECHECK has the same text as TYPEREAD; it begins with ". " to close the
             * sentence after the element name.
             */
            public static final String SUPRESSTYPECHECK = ". Type name could not be read from the " +
                    "SOAP message. This exception can be suppressed if typeCheck mode is set " +
                    "to \"none\".";
            /**
             * validateSimpleType throws TYPESINGFAIL + element name + XSDTYPETRUE when xsdtype is
             * "true" and exactly one of type_ns and type_name is set.
             */
            public static final String TYPESINGFAIL = "Simple Type Validation failed at element: ";
            public static final String XSDTYPETRUE = ". Must specify both type_name and type_ns or " +
                    "neither when \"xsdtype\" is true.";
            
            // FaultUtil
            public static final String POPULATECHILDMO = "Failed to populate the return BO with " +
                    "the SOAP child config MO.";
            public static final String DEFAULTNAMERES = "Attempting to perform Default Name " +
                    "Resolution for the SOAP Fault Message.";
            /**
             * FAULTATTEMPT + BO name + AGAINSTFAULTMSG traces each Fault BO candidate as it is
             * tried.
             */
            public static final String FAULTATTEMPT = "Attempting to match Fault BO: ";
            public static final String AGAINSTFAULTMSG = " against the SOAP Fault Message.";
            public static final String FIRSTELEMDETAIL = "The first attribute within the detail " +
                    "BO must have ASI property elem_ns specified.";
            /**
             * FAILMATCH + BO name + TOFAULTMSG ends in a space so the cause can follow.
             */
            public static final String FAILMATCH = "Failed to match BO: ";
            public static final String TOFAULTMSG = " to the SOAP Fault Message. ";
            /**
             * NOFAULTMATCH is followed by ELEMNAME + name and then ELEMNS + namespace; ELEMNS
             * starts with a space to separate the two parts.
             */
            public static final String NOFAULTMATCH = "No Fault BO match was made using ";
            public static final String ELEMNAME = "element name: ";
            public static final String ELEMNS = " element namespace: ";
            
            // URIUtils
            public static final String INTERNALERROR = "The info used to validate this namespace " +
                    "is null.";
            
            // DefaultNameResolver
            // Tracing Messages
            public static final String NULLCONFIGMO = "Failed to set the configMO. " +
                    "Reason: Either the configBO or BOName is null";
            
            // SOAPAS2Handler
            // Error Messages
            public static final String AS2PAYLOADEMPTY = "The AS2 payload is empty.";
            // Exception Messages
            public static final String AS2FAILED = "The SOAP Name Handler for AS2 failed. ";
            
            
            // SOAPRNIFHandler
            // Error Messages
            public static final String RNIFPAYLOADEMPTY = "The RNIF payload is empty.";
            // Exception Messages
            public static final String RNIFFAILED = "The SOAP Name Handler for RNIF failed. ";
            public static final String NOHEADER = "No Header Entries were found in the SOAP Message.";
            /**
             * HEADEREL + element name + NOTFOUNDINSOAP reports a missing header element;
             * NOPIPINDCODE likewise follows an element name.
             */
            public static final String HEADEREL = "Header Element: ";
            public static final String NOTFOUNDINSOAP = " could not be found in the SOAP Message";
            public static final String NOPIPINDCODE = " was either not found in the RNIF context " +
                    "Header, or has an empty value. This element is required by the RNIF " +
                    "NameHandler for Fault BO resolution.";
            /**
             * RNIFEXC and AS2EXC end in a space so the underlying exception text can be appended
             * after them.
             */
            public static final String RNIFEXC = "RNIF NameHandler encountered an exception while " +
                    "reading the DocType from the RNIF Payload. ";
            public static final String NODOCTYPERNIF = "RNIF NameHandler was not able to determine " +
                    "the DocType from the RNIF Payload.";
            public static final String NODOCTYPEAS2 = "AS2 NameHandler was not able to determine " +
                    "the DocType from the AS2 Payload.";
            public static final String AS2EXC = "AS2 NameHandler encountered an exception while " +
                    "reading the DocType from the AS2 Payload. ";
            /**
             * ASIEV + value + SFBO + BO name + AWBO reports a bad elem_value, and ASIEVMSG states
             * the rule it breaks.
             */
            public static final String ASIEV = "ASI elem_value : ";
            public static final String SFBO = " specified for bo : ";
            public static final String AWBO = " doesnot exist as an Attribute within the BO";
            public static final String ASIEVMSG = "The value of the elem_value ASI property must " +
                    "match the name of an attribute within the BO.";
            
            //DataHandlerRPC
            public static final String NODEFAULTRES = "Top Level MO Property: DefaultNameResolution " +
                    "was set to false. Terminating without using Default Name Resolution.";
            
            // Exception Messages
            // SOAPDataHandler
            public static final String CFGPROP_NOTSET_1 = "The SOAP Config MO Property (";
            /**
             * CFGPROP_NOTSET_1 + name + CFGPROP_NOTSET_2 gives "The SOAP Config MO Property (x)
             * does not exist or is empty."; CFGPROP_NOTSET_1 has the same text as CFGPROP_INV_1.
             */
            public static final String CFGPROP_NOTSET_2 = ") does not exist or is empty.";
            /**
             * The three DEFAULTING parts wrap two values: "Defaulting (" + x + ") to the value of
             * (" + y + ")." gives "Defaulting (x) to the value of (y)."
             */
            public static final String DEFAULTING_VALUE_1 = "Defaulting (";
            public static final String DEFAULTING_VALUE_2 = ") to the value of (";
            public static final String DEFAULTING_VALUE_3 = ").";
            /**
             * The three CFGPROP_INV parts wrap the property name and its rejected value in
             * parentheses, in the same way as the DEFAULTING messages.
             */
            public static final String CFGPROP_INV_1 = "The SOAP Config MO Property (";
            public static final String CFGPROP_INV_2 = ") has invalid value of (";
            public static final String CFGPROP_INV_3 = ").";
            
            /**
             * Appends SPACE numSpaces times, so getSpaces(4) returns four blanks; zero or a
             * negative count returns an empty string because the loop body never runs.
             */
            public static String getSpaces(int numSpaces) {
                
                // The buffer is local and created fresh on each call, so separate calls share no
                // state.
                StringBuffer spaceString = new StringBuffer();
                
                for(int i = 0; i < numSpaces; i++) {
                    spaceString.append(SPACE);
                }
                
                return (spaceString.toString());
            }
            
        }
