package com.ibm.adapters.datahandlers.soap;

public class SOAPConstants
{

    //
    //  ** Static Constants **
    //
    
    // General
    
    private SOAPConstants()
    {
        //
        //  The constants are members of this class so that they can
        //  be referenced without having to create a DataHandler object,
        //  but there is no requirement to instantiate a DataHandler just
        //  to access these constants.  Making this private prevents 
        //  such instantiation.
        //
    }
    
    /**
        An empty string constant.
    */
    public static final String EMPTY_STRING = "";
    
    /**
        SOAP MimeType constant.
    */
    public static final String SOAP_MIMETYPE = "xml_soap";

    /**
        Colon ":" symbol constant.
    */
    public static final String COLON = ":";
    
    /**
        Semi-Colon ";" symbol constant.
    */
    public static final String SEMI_COLON = ";";
    
    /**
        Equals "=" operator constant.
    */
    public static final String EQUALS = "=";
    
    /**
        Open bracket "[" symbol constant.
    */
    public static final String OBRACKET = "[";
    
    /**
        Hash "#" symbol constant.
    */
    public static final char HASH = '#';
    
    /**
        Root constant (used with attachment id's).
    */
    public static final String ROOT = "root";
    
    /**
        Zero "0" constant (used with attachment id's).
    */
    public static final String ZERO = "0";
    
    /**
        Wbia prefix constant.
    */
    public static final String IBM_PREFIX = "wbia";
    
    /**
        Wbia namespace constant.
    */
    public static final String IBM_NS = "http://www.ibm.com/wbia/adapters/webservices";
    
    /**
        Wbia verb constant.
    */
    public static final String IBM_VERB = "verb";
    
    /**
        Item constant.
    */
    public static final String ITEM = "item";
    
    /**
        Array constant.
    */
    public static final String ARRAY = "Array";
    
    /**
        Open brace "[" symbol constant.
    */
    public static final String OPENBRACE = "[";
    
    /**
        Close brace "]" symbol constant.
    */
    public static final String CLOSEBRACE = "]";
    
    /**
        SOAP Fault.
    */
    public static final String SOAP_FAULT = "soap:fault";
    
    /**
        Detail
    */
    public static final String DETAIL = "detail";
    
    /**
        DefaultBodyName ASI property constant.
    */
    public static final String DEFAULTBODYNAME = "DefaultBodyName";
    
    /**
        DefaultBodyNS ASI property constant.
    */
    public static final String DEFAULTBODYNS = "DefaultBodyNS";
    
    /**
        String type.
    */
    public static final String STRINGTYPE = "java.lang.String";
    
    /**
        Date type.
    */
    public static final String DATETYPE = "java.util.Date";
    
    /**
       SOAPNameHandler class name constant.
    */
    public static final String NHCLASSNAME = "SOAPNameHandler";
   
    /**
        SOAPVersion ASI property constant.
    */
    public static final String SOAPVERSION = "SOAPVersion";
    
    /**
        UseNewLine ASI property constant.
    */
    public static final String USE_NEW_LINE = "UseNewLine";
    
    /**
        ToNilEmptyElementWithAttribute ASI property constant.
    */
    public static final String TO_NIL_EMPTY_ELEMENT_WITH_ATTRIBUTE = "ToNilEmptyElementWithAttribute";
    
    /**
        SOAP v1.1 string constant.
    */
    public static final String SV_11 = "1.1";
        
    /**
        SOAP v1.2 string constant.
    */
    public static final String SV_12 = "1.2";
    
    /**
        Greater than ">" symbol constant.
    */
    public static final String GREATER = ">";
    
    /**
        Less than "<" symbol constant.
    */
    public static final String LESS = "<";
    
    /** 
        DefaultNameResolution ASI property constant.
    */
    public static final String DEFAULTNAMERES = "DefaultNameResolution";
    
    /**
        base64Binary string constant.
    */
    public static final String BASE64BINARY = "base64Binary";

    
    // SOAPAttrInfoUtils
    
    /** 
        soap_location ASI property constant.
    */
    public static final String SOAP_LOCATION = "soap_location";
    
    /** 
        headerfault ASI property constant.
    */
    public static final String HEADERFAULT = "headerfault";
    
    /**
        elem_name ASI property constant.
    */
    public static final String ELEM_NAME = "elem_name";
    
    /**
        elem_ns ASI property constant.
    */
    public static final String ELEM_NS = "elem_ns";
    
    /**
        type_name ASI property constant.
    */
    public static final String TYPE_NAME = "type_name";
    
    /**
        type_ns ASI property constant.
    */
    public static final String TYPE_NS = "type_ns";
    
     /**
        xsdtype ASI property constant.
    */
    public static final String XSDTYPE = "xsdtype";
    
     /**
        attr_name ASI property constant.
    */
    public static final String ATTR_NAME = "attr_name";
    
    /**
        attr_ns ASI property constant.
    */
    public static final String ATTR_NS = "attr_ns";
    
    /** 
        elem_value ASI property constant.
    */
    public static final String ELEM_VALUE = "elem_value";
      
    /** 
        arrayof constant.
    */
    public static final String ARRAYOF = "arrayof"; 
    

    // SOAPDataHandler
    
    
    /**
        dh_mimetype ASI property constant.
    */
    public static final String DH_MIMETYPE = "dh_mimetype";
    
    /** 
        CW_MO_ attribute constant.
    */
    public static final String CW_MO_OBJ = "cw_mo_";
    
    /** 
        cw_mo_soap attribute constant.
    */
    public static final String CW_MO_SOAP = "cw_mo_soap";
    
    /** 
        ws_faultbo object constant.
    */
    public static final String WS_FAULTBO = "ws_faultbo";

    
    // SOAPPropertyUtils
    
    /**
        wrapper constant.
    */
    public static final String SOAP_WRAPPER = "wrapper";
    
    /**
        maxoccurs ASI property constant.
    */
    public static final String MAXOCCURS = "maxoccurs";
    
    /**
        minoccurs ASI property constant.
    */
    public static final String MINOCCURS = "minoccurs";
    
    /**
        all string constant.
    */
    public static final String ALL = "all";
    
    /**
        choice string constant.
    */
    public static final String CHOICE = "choice";
    
    /**
        sequence string constant.
    */
    public static final String SEQUENCE = "sequence";
    
    /**
        SOAPHeader string constant.
    */
    public static final String SOAPHEADER = "SOAPHeader";
    
    /**
        true string constant.
    */
    public static final String TRUE = "true";
    
    /**
        false string constant.
    */
    public static final String FALSE = "false";
    
    
    // SOAP 1.2 related constants.
    
    /**
        SOAP 1.2 Envelope Namespace constant.
    */
    public static final String  SOAP_12_ENV_NS = "http://www.w3.org/2003/05/soap-envelope";
    
    /**
        SOAP 1.2 Encoding Namespace constant.
    */
    public static final String  SOAP_12_ENC_NS = "http://www.w3.org/2003/05/soap-encoding";

       /**
        SOAP 1.2 Encoding Prefix constant.
    */
    public static final String  SOAP_12_ENC_PRE = "SOAP-ENC-NEW";
     
    /**
        SOAP 1.2 RPC Namespace constant.
    */
    public static final String  SOAP_12_RPC_NS = "http://www.w3.org/2003/05/soap-rpc";
    
    /**
        SOAP 1.2 Result element constant.
    */
    public static final String  SOAP_12_RESULT_ELEM = "result"; 
    
    /**
        SOAP 1.2 itemType attribute constant.
    */
    public static final String  SOAP_12_ITEMTYPE_ATTR = "itemType"; 
    
    /**
        SOAP 1.2 arraySize attribute constant.
    */
    public static final String  SOAP_12_ARRAYSIZE_ATTR = "arraySize";
    
    /**
        SOAP 1.2 xml declaration constant.
    */
    public static final String SOAP_12_XML_DECL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    
    /**
        SOAP 1.2 Envelope start element constant.
    */
    public static final String SOAP_12_ENV_START = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://www.w3.org/2003/05/soap-envelope\" " +
        "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
        "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">";
        
    
    /**
        SOAP 1.2 Envelope end element (</SOAP-ENV:Envelope>)
    */
    public static final String SOAP_12_ENV_END = "</SOAP-ENV:Envelope>";
     
    /**
        SOAP 1.2 Body start element (<SOAP-ENV:Body>)
    */
    public static final String SOAP_12_BODY_START = "<SOAP-ENV:Body>";
     
    /**
        SOAP 1.2 Body end element (</SOAP-ENV:Body)
    */
    public static final String SOAP_12_BODY_END = "</SOAP-ENV:Body>";
    
    /**
        SOAP 1.2 Header start element (<SOAP-ENV:Header)
    */
    public static final String SOAP_12_HEADER_START = "<SOAP-ENV:Header>";
     
    /**
        SOAP 1.2 Header end element (</SOAP-ENV:Header)
    */
    public static final String SOAP_12_HEADER_END = "</SOAP-ENV:Header>";
    
    /**
        ref attribute constant.
    */
    public static final String  SOAP_12_ATTR_REFERENCE = "ref";
    
    /**
        SOAP 1.2 Fault Detail constant.
    */
    public static final String  SOAP_12_ELEM_DETAIL = "Detail";
    
    /**
        SOAP 1.2 Fault Code constant.
    */
    public static final String  SOAP_12_ELEM_FAULT_CODE = "Code";
    
    /**
        SOAP 1.2 Fault String constant.
    */
    public static final String  SOAP_12_ELEM_FAULT_STRING = "Reason";
    
    /**
        SOAP 1.2 Fault Node constant.
    */
    public static final String  SOAP_12_ELEM_FAULT_NODE = "Node";
    
    /**
        SOAP 1.2 Fault Role constant.
    */
    public static final String  SOAP_12_ELEM_FAULT_ROLE = "Role";
    
    /**
        SOAP 1.2 Value constant.
    */
    public static final String  SOAP_12_ELEM_VALUE = "Value";
    
    /**
        SOAP 1.2 faultreason Text attribute constant.
    */
    public static final String  SOAP_12_ELEM_TEXT = "Text";
    
    /**
        SOAP 1.2 faultrole constant.
    */
    public static final String  SOAP_12_BOATTR_ROLE = "faultrole";
    
    /**
        SOAP 1.2 faultnode constant.
    */
    public static final String  SOAP_12_BOATTR_NODE = "faultnode";
    
    /**
        SOAP 1.2 xsi:nil element constant.
    */
    public static final String  XSI_NILL = "xsi:nil";


}
