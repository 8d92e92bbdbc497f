/*
 * Loads SOAP settings from a configuration business object and one data handler option, checks
 * enumerated values against fixed lists, and exposes the result through getters. setConfigMO is
 * the loading step. It reads three required string properties, then optional ones that keep their
 * current value when missing or not in their allowed list, then UseNewLine from the data handler,
 * and finally trims the string fields. The constructors only store the data handler and,
 * optionally, body name and namespace, so every other field holds its initial default until
 * setConfigMO runs. toString renders the settings as padded name/value lines for tracing.
 */
package com.ibm.adapters.datahandlers.soap;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

import com.valredor.DataHandlers.DataHandler;
import com.ibm.adapters.datahandlers.soap.exceptions.InvalidMOException;

/** The SOAPConfigMO encapsulates the properties from the SOAP ConfigMO.
  */
public class SOAPConfigMO {
    public static final String COPYRIGHT = "(C) Copyright Acme Software 2006.";

    // SOAP Config MO property names
    public static final String PROP_BODYNAME = "BodyName";
    public static final String PROP_BODYNS = "BodyNS";
    private static final String PROP_BOVERB = "BOVerb";

    /**
     * PROP_BONAME serves only as a label in toString; the boName value comes from the caller of
     * setConfigMO, not from the config object.
     */
    private static final String PROP_BONAME = "BO Name";
    private static final String PROP_TYPEINFO = "TypeInfo";
    private static final String PROP_TYPECHECK = "TypeCheck";
    private static final String PROP_STYLE = "Style";
    private static final String PROP_USE = "Use";
    private static final String PROP_SOAPVERSION = "SOAPVersion";
    private static final String PROP_SET_ENCODING_ON = "SetEncodingOn";

    public static final String TYPECHECK_NONE = "none";
    public static final String TYPECHECK_STRICT = "strict";
    /**
     * Each array lists the values getStringValue accepts for its property. A match returns the
     * array's own entry, so input is normalised to the constant's spelling: " RPC " becomes "rpc",
     * and "body" becomes "Body".
     */
    private static final String[] TYPECHECKARRAY = {TYPECHECK_NONE,
                                                    TYPECHECK_STRICT};

    public static final String STYLE_RPC = "rpc";
    public static final String STYLE_DOCUMENT = "document";
    /**
     * "doc" and "document" are separate entries, so style keeps whichever form the property used;
     * no code here maps one to the other.
     */
    public static final String STYLE_DOC = "doc";
    private static final String[] STYLEARRAY = {STYLE_RPC, STYLE_DOCUMENT,
                                               STYLE_DOC};

    public static final String USE_LITERAL = "literal";
    public static final String USE_ENCODED = "encoded";
    private static final String[] USEARRAY = {USE_LITERAL, USE_ENCODED};

    public static final String SV_11 = "1.1";
    public static final String SV_12 = "1.2";
    private static final String[] SVARRAY = {SV_11, SV_12};
    
    public static final String SEO_BODY = "Body";
    public static final String SEO_ELEMENT = "Element";
    private static final String[] SEOARRAY = {SEO_BODY, SEO_ELEMENT};

    private String moName = "";
    private String bodyName = "";
    private String bodyNS = "";
    private String boName = "";
    private String boVerb = "";
    private boolean typeInfo = false;
    /**
     * typeCheck, style and use keep these defaults when their property is missing or holds an
     * unlisted value.
     */
    private String typeCheck = TYPECHECK_NONE;
    private String style = STYLE_RPC;
    private String use = USE_LITERAL;
    /**
     * Stays null unless the SOAPVersion property matches "1.1" or "1.2", or setSOAPVersion is
     * called. While it is null, toString prints neither the version nor SetEncodingOn.
     */
    private String soapVersion = null;
    /**
     * setConfigMO calls dh.getOption, so a non-null data handler is a precondition of that call.
     */
    private DataHandler dh = null;
    /**
     * Initialised from the static DEFAULT_USE_NEW_LINE as it stands when the object is
     * constructed. setConfigMO later overwrites it with the data handler option or that default.
     */
    private boolean useNewLine = DEFAULT_USE_NEW_LINE;
    
    /**
     * Remains "Element" unless SetEncodingOn matches "Body" or "Element", ignoring case.
     */
    private String setEncodingOn = SEO_ELEMENT;
    
    
    
    /**
     * Default for the optional data handler option <code>UseNewLine</code>,
     * used when it is missing or has a value other than true/false.
     */
    public static boolean DEFAULT_USE_NEW_LINE = true;

    public SOAPConfigMO(DataHandler dh) {
        this.dh = dh;
    }

    public SOAPConfigMO(DataHandler dh, String inBodyName, String inBodyNS) {
        this.dh = dh;
        bodyName = inBodyName;
        bodyNS = inBodyNS;
    }

    public void setBOName(String inBoName) {
        boName = inBoName;
    }

    public String getBOName() {
        return boName;
    }

    public String getBodyName() {
        return bodyName;
    }

    public String getBodyNS() {
        return bodyNS;
    }

    public String getStyle() {
        return style;
    }

    public String getUse() {
        return use;
    }

    public String getSOAPVersion() {
        return soapVersion;
    }

    /**
     * Unlike setConfigMO, this setter stores any string without checking it against SVARRAY.
     */
    public void setSOAPVersion(String inSoapVersion) {
        soapVersion = inSoapVersion;
    }

    public String getBOVerb() {
        return boVerb;
    }

    public void setBOVerb(String inVerb) {
        boVerb = inVerb;
    }

    public void setTypeInfo(boolean inTypeInfo) {
        typeInfo = inTypeInfo;
    }

    public boolean getTypeInfo() {
        return typeInfo;
    }

    /**
     * Stores the value unchecked; only setConfigMO restricts typeCheck to "none" or "strict".
     */
    public void setTypeCheck(String inTypeCheck) {
        typeCheck = inTypeCheck;
    }

    public String getTypeCheck() {
        return typeCheck;
    }
    
    public String getSetEncodingOn()
    {
    	return setEncodingOn;
    }


    /**
     * Each property name is followed by a per-name count of spaces from SOAPTracing.getSpaces to
     * line up the "=" signs. Null string fields print as "".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(1000);
        sb.append(" Meta-Object = ").append(moName).append(SOAPUtils
                .getNewline())
                .append(" ").append(PROP_BONAME).append(SOAPTracing.getSpaces(4))
                .append(" = ").append((boName == null) ? "" : boName)
                .append(SOAPUtils.getNewline())
                .append(" ").append(PROP_BODYNAME).append(SOAPTracing.getSpaces(3))
                .append(" = ").append((bodyName == null) ? "" : bodyName)
                .append(SOAPUtils.getNewline())
                .append(" ").append(PROP_BODYNS).append(SOAPTracing.getSpaces(5))
                .append(" = ").append((bodyNS == null) ? "" : bodyNS)
                .append(SOAPUtils.getNewline())
                .append(" ").append(PROP_BOVERB).append(SOAPTracing.getSpaces(5))
                .append(" = ").append((boVerb == null) ? "" : boVerb)
                .append(SOAPUtils.getNewline())
                .append(" ").append(PROP_TYPEINFO).append(SOAPTracing.getSpaces(3))
                .append(" = ").append(typeInfo ? "true" : "false")
                .append(SOAPUtils.getNewline())
                .append(" ").append(PROP_TYPECHECK).append(SOAPTracing.getSpaces(2))
                .append(" = ").append((typeCheck == null) ? "" : typeCheck)
                .append(SOAPUtils.getNewline())
                .append(" ").append(PROP_STYLE).append(SOAPTracing.getSpaces(6))
                .append(" = ").append((style == null) ? "" : style)
                .append(SOAPUtils.getNewline())
                .append(" ").append(PROP_USE).append(SOAPTracing.getSpaces(8))
                .append(" = ").append((use == null) ? "" : use)
                .append(SOAPUtils.getNewline())
                .append(" ").append("UseNewLine").append(SOAPTracing.getSpaces(2))
                .append(" = ").append(useNewLine ? "true" : "false")
                .append(SOAPUtils.getNewline())
                .append(" ").append(PROP_SOAPVERSION).append(" = ");
        // The SetEncodingOn line is attached to the version value, so a null soapVersion leaves
        // the output ending at "SOAPVersion = ".
        sb.append((soapVersion == null) ? "" :
                (soapVersion + SOAPUtils.getNewline() + " " +
                PROP_SET_ENCODING_ON + " = " + ((setEncodingOn == null) ? "" :
                setEncodingOn)));
        return sb.toString();
    }

    // trim all whitespaces
    public void trim() {
        // Nulls become "" and other values lose surrounding whitespace. After setConfigMO
        // completes, bodyName, bodyNS, boName and boVerb are therefore non-null. The enumerated
        // fields need no trimming because they hold array constants.
        if (bodyName == null)
            bodyName = "";
        else
            bodyName = bodyName.trim();
        if (bodyNS == null)
            bodyNS = "";
        else
            bodyNS = bodyNS.trim();
        if (boName == null)
            boName = "";
        else
            boName = boName.trim();
        if (boVerb == null)
            boVerb = "";
        else
            boVerb = boVerb.trim();
    }

    public void setConfigMO(BusinessObjectInterface configBO, String inBOName)
        throws InvalidMOException {
        String tempStr = null;

        // A null configBO throws NullPointerException at this line, which is outside the try
        // below. moName and boName are set before the required reads, so they keep these values
        // even if a later read fails.
        moName = configBO.getName();
        boName = inBOName;
        try {
            // Each required attribute is fetched twice, once for the null test and once for the
            // value. A null value becomes "", and a missing attribute throws the exception caught
            // below.
            bodyName =
                    ((String) configBO.getAttrValue(
                            PROP_BODYNAME) != null) ? (String) configBO.getAttrValue(
                            PROP_BODYNAME) : ("");
            bodyNS =
                    ((String) configBO.getAttrValue(
                            PROP_BODYNS) != null) ? (String) configBO.getAttrValue(
                            PROP_BODYNS) : ("");
            boVerb =
                    ((String) configBO.getAttrValue(
                            PROP_BOVERB) != null) ? (String) configBO.getAttrValue(
                            PROP_BOVERB) : ("");
        } catch (CxObjectNoSuchAttributeException ex) {
            // One missing attribute aborts the load. The message names all three because the catch
            // does not know which read failed, and any field assigned before the failing read
            // keeps its new value.
            throw new InvalidMOException(
                    "A required SOAP ConfigMO property (" + PROP_BODYNAME +
                    ", " + PROP_BODYNS + ", " + PROP_BOVERB +
                    ") does not exist.");
        } catch (NullPointerException nullex) {
            throw new InvalidMOException(
                    "Failed to set the configMO. Reason: " +
                    "Either the configBO or BOName is null");
        }

        // optional properties
        typeInfo = getBooleanValue(configBO, PROP_TYPEINFO);
        // Each optional value is assigned only when getStringValue finds a match. For example,
        // Style "Document" sets "document", while Style "xml" or a missing Style leaves the field
        // as it was ("rpc" on a first load).
        if ((tempStr = getStringValue(configBO, PROP_TYPECHECK, TYPECHECKARRAY))
                != null)
            typeCheck = tempStr;
        if ((tempStr = getStringValue(configBO, PROP_STYLE, STYLEARRAY)) != null)
            style = tempStr;
        if ((tempStr = getStringValue(configBO, PROP_USE, USEARRAY)) != null)
            use = tempStr;
        if ((tempStr = getStringValue(configBO, PROP_SOAPVERSION, SVARRAY)) !=
            null)
            soapVersion = tempStr;
        if((tempStr = getStringValue(configBO, PROP_SET_ENCODING_ON, SEOARRAY))!=null)
        	setEncodingOn = tempStr;        

        // UseNewLine is read through the DataHandler overload as an option of the data handler,
        // not as an attribute of configBO.
        useNewLine = getBooleanValue(dh, "UseNewLine", DEFAULT_USE_NEW_LINE);    
    	
        // Trimming runs last so the three required strings are cleaned after they have been read.
        trim();
    }



    /**
     * Reads a boolean property of the config BO; only "true" (in any case)
     * yields true, a missing property yields false.
     * @param configBO
     * @param prop
     * @return
     */
    private boolean getBooleanValue(BusinessObjectInterface configBO,
            String prop) {
        String tempStr = "";

        try {
            tempStr = (String) configBO.getAttrValue(prop);
        } catch (CxObjectNoSuchAttributeException ex) {
            JavaConnectorUtil.traceWrite(5,
                    "Property: " + prop + " does not exist in this " +
                    "SOAPConfigMO. This optional property will be ignored.");
        }
        tempStr = (tempStr == null) ? "" : tempStr;

        // The value is trimmed before the case-insensitive comparison, so " TRUE " yields true,
        // while "yes" or "1" yields false.
        return (tempStr.trim().compareToIgnoreCase("true")==0);
    }

    /**
     * Unlike the two-argument version, this overload returns defaultValue unless the value is
     * exactly "true" or "false", ignoring case. Empty, null or missing values are traced at level
     * 4 only when that level is enabled, and unrecognised values are logged at level 4.
     */
    private boolean getBooleanValue(BusinessObjectInterface configBO, String propName, boolean defaultValue) {
        boolean bPropVal = defaultValue;
        try {
            String propVal = (String) configBO.getAttrValue(propName);
            propVal = (propVal != null) ? (propVal.trim()) : ("");
            if ("true".equalsIgnoreCase(propVal)) {
                bPropVal = true;
            } else if ("false".equalsIgnoreCase(propVal)) {
                bPropVal = false;
            } else if ("".equals(propVal)) {
                // An empty or null attribute value takes the same path as a missing attribute in
                // the catch below: defaultValue plus an optional trace.
                if (JavaConnectorUtil.isTraceEnabled(4))
                    JavaConnectorUtil.traceWrite(4,
                                                 "The SOAP Config MO Property (" +
                                                 propName +
                                                 ") does not exist or is empty." +
                                                 "Defaulting (" +
                                                 propName +
                                                 ") to the value of (" +
                                                 defaultValue +
                                                 ").");
            } else {
                JavaConnectorUtil.logMsg(
                                         "The SOAP Config MO Property (" +
                                         propName +
                                         ") has invalid value of (" +
                                         propVal +
                                         ")." +
                                         "Defaulting (" +
                                         propName +
                                         ") to the value of (" +
                                         defaultValue +
                                         ").",
                                         4);
            }
        } catch (CxObjectNoSuchAttributeException ex) {
            if (JavaConnectorUtil.isTraceEnabled(4))
                JavaConnectorUtil.traceWrite(4,
                                             "The SOAP Config MO Property (" +
                                             propName +
                                             ") does not exist or is empty." +
                                             "Defaulting (" +
                                             propName +
                                             ") to the value of (" +
                                             defaultValue +
                                             ").");

        }
        return bPropVal;
    }

    private String getStringValue(BusinessObjectInterface configBO, String prop,
                                  String[] possible) {
        // Returns null for a missing attribute, a null value, or any value not in possible.
        // Callers treat null as "keep the current field value".
        String tempStr = "";

        try {
            tempStr = (String) configBO.getAttrValue(prop);
        } catch (CxObjectNoSuchAttributeException ex) {
            JavaConnectorUtil.traceWrite(5,
                    "Property: " + prop + " does not exist in this " +
                    "SOAPConfigMO. This optional property will be ignored.");
        }
        tempStr = (tempStr == null) ? "" : tempStr;

        for (int i = 0; i < possible.length; i++) {
            // Matching trims the value and ignores case; the first matching entry is returned.
            if (tempStr.trim().compareToIgnoreCase(possible[i]) == 0) {
                return possible[i];
            }
        }
        return null;
    }

    /**
     * Returns the value loaded by setConfigMO, or the construction-time default if setConfigMO has
     * not run.
     */
    public boolean toUseNewLine() {
        return useNewLine;
    }
    

    /**
     * Reads a boolean option of the data handler, falling back to the
     * default when it is missing or invalid.
     * @param dh
     * @param propName
     * @param defaultValue
     * @return
     */
    private boolean getBooleanValue(DataHandler dh, String propName, boolean defaultValue) {
        // getOption declares no checked exception here, so a missing option shows up only as null,
        // which becomes "" and keeps defaultValue. For example, "False" yields false, while "off"
        // is logged and yields defaultValue.
        String propVal = dh.getOption(propName);
        propVal = (propVal != null) ? (propVal.trim()) : ("");
        boolean bPropVal=defaultValue;
        if ("true".equalsIgnoreCase(propVal)) {
            bPropVal = true;
        } else if ("false".equalsIgnoreCase(propVal)) {
            bPropVal = false;
        } else if ("".equals(propVal)) {
            if (JavaConnectorUtil.isTraceEnabled(4)) 
                JavaConnectorUtil.traceWrite(4, 
                                        "The SOAP Config MO Property (" + propName + ") does not exist or is empty." +
                            "Defaulting (" + propName +
                            ") to the value of (" + defaultValue +
                            ").");
        } else {
            JavaConnectorUtil.logMsg("The SOAP Config MO Property (" + propName + ") has invalid value of (" + propVal + ")." +
                        "Defaulting (" + propName +
                        ") to the value of (" + defaultValue +
                        ").", 4);
        }
        return bPropVal;
    }
}
