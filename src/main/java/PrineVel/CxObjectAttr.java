package PrineVel;

import PrineVel.Connectors.ConnectorConstants;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.CxVersionFormatException;

import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.logging.Level;

/**
 * This class stores the meta data for an attribute of a business object definition.
 *
 */
public class CxObjectAttr implements Serializable{
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
    public static final String CLASSNAME = CxObjectAttr.class.getName();
    private static final long serialVersionUID = 1L;

    /**
    * Basic type: Boolean
    */
    public static final int BOOLEAN = 1;

    /**
    * Basic type: Date
    */
    public static final int DATE    = 6;

    /**
    * Basic type: Double
    */
    public static final int DOUBLE  = 4;

    /**
    * Basic type: Float
    */
    public static final int FLOAT   = 3;

    /**
    * Basic type: Integer
    */
    public static final int INTEGER = 2;

    /**
    * Basic type: Invalid
    */
    public static final int INVALID_TYPE_NUM    =  -1;

    /**
    * Basic type: Long Text
    */
    public static final int LONGTEXT =  7;

    /**
    * Basic type: String
    */
    public static final int STRING    =  5;

    /**
    * Basic type: BusinessObject
    */
    public static final int OBJECT      =  0;

    /**
    * Boolean type as a string.
    */
    public static final String BOOLSTRING       = "Boolean";

    /**
    * Date type as a string.
    */
    public static final String DATESTRING       = "Date";

    /**
    * Double type as a string.
    */
    public static final String DOUBSTRING       = "Double";

    /**
    * Float type as a string.
    */
    public static final String FLTSTRING        = "Float";

    /**
    * Integer type as a string.
    */
    public static final String INTSTRING        = "Integer";

    /**
    * Invalid type as a string.
    */
    public static final String INVALID_TYPE_STRING  = "Invalid";

    /**
    * Long text type as a string.
    */
    public static final String LONGTEXTSTRING    = "LongText";

    /**
    * Cardinality part of type as a string.
    */
    public static final String MULTIPLECARDSTRING  = "MultipleCardinality";

    /**
    * Cardinality part of type as a string.
    */
    public static final String SINGLECARDSTRING    = "SingleCardinality";

    /**
    * String type as a string.
    */
    public static final String STRSTRING         = "String";

    /**
    * Type number: BusinessObject
    */
    public static final int BUSINESSOBJECT   = 9;

    /**
    * Type number: business object container
    */
    public static final int CXOBJECTCONTAINER   = 10;

    /**
    * Type number: int
    */
    public static final int INT   = 11;

    /**
    * Business object type as a string.
    */
    public static final String BUSINESSOBJECTSTRING   = "BusinessObject";

    /**
    * Business object container type as a string.
    */
    public static final String CXOBJECTCONTAINERSTRING   = "CxObjectContainer";

    /**
    * Cardinality - single: 1
    */
    public static final String CARD_SINGLE = "1";
    /**
    * Cardinality - multiple: n
    */
    public static final String CARD_MULTIPLE= "n";

    /**
    * ID of the object event executed in server.
    */
    public static final String OBJECT_EVENT_ID = "ObjectEventId";

    /**
    * Relationship type containment
    */
    public static final String REL_CONTAIN = "Containment";

  // Attribute parts
    // Attribute name
    private String attribName;

    protected boolean       isKey;              // true if this attr is part of a key
    protected boolean       isForeignKey;       // true if this attr is part of a foreign key
    protected boolean       isRequired;         // true if this attribute is required
    protected boolean       isRequiredServerBound; // true if it is required from server
    protected String        appSpecificText;            // application specific text
    /**
     * Holds 255 for fixed-width types and -1 when no length applies: containment, or a failed
     * schema lookup.
     */
    protected int	    	maxLength;          // maximum length for this attribute value
    protected String        defaultValue;       // default value for this attribute
    protected boolean       isDate = false;     // true if this attribute is a date
    protected CxVersion     boVersion;            // the version of the BO the attribute belongs
    protected String        cardinality;		// 1 single or n multiple cardinality
    protected String        relationType; 		// containment if not empty
    protected String		comments;		    // Field for comments

    /**
     * Set only when the name equals OBJECT_EVENT_ID exactly. When it is set, no property lookup is
     * done and fixed metadata is used.
     */
    protected boolean       isObjectEventId = false;//Special attribute for the
                                               //objectEventId

    private DataObject   cxObjContainer = null;      // the business object it belongs
    /**
     * The Property is transient, so it is null after deserialization even though the container is
     * kept.
     */
    private transient Property cxObjProperty = null;
    /**
     * Attribute type
     */
    private CxObjectAttrType attribType = null;

    /** The attribute value type name. */
	protected String attrValueTypeName = null;

    // METHODS FOR CLASS CxObjectAttr
///////////////////////////////////
    /**
     * Constructor for business object attribute definition for given attribute
     * in business object definition
     *
     * @param name - attribute name
     * @param type - attribute type - String, Integer, etc
     * @param key - true if this attribute is part of a key otherwise false
     * @param foreignKey - true if this attribute is part of a foreign key
     * otherwise false
     * @param required - true if this attribute is required
     * @param asi - application specific text
     * @param length - maximum length for this attribute value used to determine
     * key length
     * @param defaultValue - default value for this attribute
     * @param version - version of the business object
     * @param cardinality - number of attributes expected. 1 means single while n means
     *                      multiple cardinality
     * @param relType - relationship type e.g. containment
     * @param isRequiredServerBound - boolean indicating whether this attribute is required for server
     *                                    validation
     * @param comments - user-defined comments
     * @param cxContainer - the business object the attribute belongs to
     * @throws CxObjectInvalidAttrException - thrown if version of attribute is invalid
     */
    public CxObjectAttr(String name, String type, boolean key,
                        boolean foreignKey, boolean required, String asi,
                        int length, String defaultValue, String version,
                        String cardinality,
                        String relType,
                        boolean isRequiredServerBound,
                        String comments,
                        DataObject cxContainer
    ) throws CxObjectInvalidAttrException {
        // Set the attribute name.
        this.attribName = name;
        // Create attribute type part.
        this.attribType = new CxObjectAttrType(type);

        // Get the attribute specific info.
        this.isKey = key;
        this.isForeignKey = foreignKey;
        this.isRequired = required;
        this.isObjectEventId = attribName.equals(OBJECT_EVENT_ID);

        // If the content of asi is the empty marker, then the value will be an empty string.
        if ((asi != null) && (asi.equalsIgnoreCase(ConnectorConstants.CW_EMPTY_STRING))) {
             this.appSpecificText = "";
        } else {
             this.appSpecificText = asi;
        }

        // Only "Integer" is matched ignoring case; the other fixed-width type names must match
        // exactly. For these types the length argument is ignored and the value is 255.
        if (type.equalsIgnoreCase("Integer") || type.equals("Double") || type.equals("Float") || type.equals("Boolean") || type.equals("Date"))
        {
        	this.maxLength = 255;
        }
        else
        {
        	this.maxLength = length;
        }
        // If the content of defaultvalue is the empty marker, then the value will be an empty string.
        if ((defaultValue != null) && (defaultValue.equalsIgnoreCase(ConnectorConstants.CW_EMPTY_STRING))) {
        	this.defaultValue = "";
        } else {
        	this.defaultValue = defaultValue;
        }

        // A bad version string is the only input this constructor turns into
        // CxObjectInvalidAttrException, with the version text in the message.
        try {
            // If parsing error occurs CxVersionFormatException thrown.
            this.boVersion = new CxVersion(version);
        } catch(CxVersionFormatException vfe) {
            throw new CxObjectInvalidAttrException(
                       CxContext.msgs.generateMsg(87, version, 6));
        }  // end - catch VersionFormatException

        this.cardinality = cardinality;
        this.relationType = relType;
        this.isRequiredServerBound = isRequiredServerBound;

        // If the content of comments is the empty marker, then the value will be an empty string.
        if ((comments != null) && (comments.equalsIgnoreCase(ConnectorConstants.CW_EMPTY_STRING))) {
       	    this.comments = "";
        } else {
       	    this.comments = comments;
        }
        
        this.cxObjContainer = cxContainer;
        // The object event id attribute is not looked up as a property, so cxObjProperty stays
        // null for it. For any other name, cxContainer must be non-null, or this throws
        // NullPointerException.
        if (!isObjectEventId) {
        	cxObjProperty = cxContainer.getInstanceProperty(name);
        }
    }  // end - CxObjectAttr constructor

    /**
     * Constructor of new attribute based on existing one.
     *
     * @param attrDef attribute to be copied
     */
    public CxObjectAttr(CxObjectAttr attrDef) {
        // Strings and the version are copied into new instances. The container and its Property
        // are not carried over, so getCxObjProperty returns null on the copy.
        this.attribName         = attrDef.attribName == null ? null : new String(attrDef.attribName);
        this.isKey              = attrDef.isKey;
        this.isForeignKey       = attrDef.isForeignKey;
        this.isRequired         = attrDef.isRequired;
        this.isRequiredServerBound  = attrDef.isRequiredServerBound;
        this.appSpecificText         = attrDef.appSpecificText == null ?  null : new String(attrDef.appSpecificText);
        this.maxLength          = attrDef.maxLength;
        this.defaultValue       = attrDef.defaultValue == null ? null : new String(attrDef.defaultValue);
        this.boVersion       = attrDef.boVersion == null ? null : new CxVersion(attrDef.boVersion);
        this.cardinality        = attrDef.cardinality == null ? null : new String(attrDef.cardinality);
        this.relationType       = attrDef.relationType == null ? null : new String(attrDef.relationType);
        this.comments           = attrDef.comments == null ? null : new String(attrDef.comments);
        this.isObjectEventId    = attrDef.isObjectEventId;

        // The type is copied, so later setAttribType calls on the copy leave the source unchanged.
        this.attribType         = attrDef.attribType == null ? null : new CxObjectAttrType(attrDef.attribType);
    }  // end - constructor

    /**
     *
     * Initializes attribute using <code>DataObject</code>.
     *
     * @param boContainer	the parent container.<code>BusinessObject</code>
     * @param attrName		attribute name.<code>String</code>
     * @exception CxObjectNoSuchAttributeException
     *					thrown when attribute <code>attrName</code> is
     *					not found in business object definition.
     * @see DataObject
     */
    public CxObjectAttr(
        DataObject boContainer,     // parent business object
        String attrName             // attribute name
    ) throws CxObjectNoSuchAttributeException {

        ArrayList msgParam = null;

        // With a null container, the message parameters hold a wildcard name and the null
        // container itself.
        if (boContainer == null) {
            msgParam = new ArrayList();
            msgParam.add(0,"*.*.*");
            msgParam.add(1,boContainer);
            throw new CxObjectNoSuchAttributeException(
                         (CxContext.msgs.generateMsg(
                           64,
                           6,msgParam)));
        }

        this.cxObjContainer = boContainer;
        this.attribName = attrName;
        // A null attrName throws NullPointerException here, before any lookup.
        this.isObjectEventId = attribName.equals(OBJECT_EVENT_ID);
        if (!isObjectEventId) {
        	this.cxObjProperty = this.cxObjContainer.getInstanceProperty(attrName);
        	// A name that is not a property of the container's type is rejected here, before
        	// processAttr. That method relies on cxObjProperty being set.
        	if (this.cxObjProperty == null) {
        		throw new CxObjectNoSuchAttributeException(
                         CxContext.msgs.generateMsg(55,
                                                    6,
                                                    attrName,
                                                    boContainer.getType().getName()));
        	}
        }

        //build attribute metadata.
        processAttr();
    }

    /**
     * Obtains the attribute name.
     *
     * @return <code>String</code>
     */
    public String getName() {
        return attribName;
    }

    /**
     * Get type name of the attribute.
     *
     * @return type name as String
     */
    public String getTypeName() {
        return (attribType.getICSTypeName());
    }

    /**
     * Obtains the type number. Basic type is considered as one part of
     * the structured type; object type the second (e.g. attribute is
     * a multiple cardinality business object type).
     *
     * @return basic type as int value
     */
    public int getTypeNum() {
        return (attribType.TypeNumPart);
    }

    /**
     * Get the attribute application specific text.
     *
     * @return application specific text as String
     */
    public String getAppText() {
        return (this.appSpecificText);
    }

    public Property getCxObjProperty() {
        return this.cxObjProperty;
    }

    /**
     * Get the maximum length for this attribute.  Used for key length.
     *
     * @return max length
     */
    public int getMaxLength() {
        return (this.maxLength);
    }

    /**
     *
     * Get the default value for this attribute.
     *
     * @return default attribute value, or null if none is defined
     */
    public String getDefault() {
            return defaultValue;
    }

    /**
     * Get the version of the attribute.
     *
     * @return CxVersion
     */
    public CxVersion getBOVersion() {
        return (this.boVersion);
    }

    /**
     * Get the cardinality of the element.
     *
     * @return String containing the value of 1 or n
     */
    public String getCardinality() {
        return (this.cardinality);
    }

    /**
     * Get the relationship type of the element.
     *
     * @return String containing the relationship type
     */
    public String getRelationType() {
        return (this.relationType);
    }

    /**
     * Tests if the attribute is of certain cardinality.
     *
     * @return true if they are equal
     */
    public boolean hasCardinality(String compCard) {
    	boolean result = false;
        // compCard is compared case-sensitively here, while isMultipleCard ignores case. A null
        // cardinality throws NullPointerException.
        if (this.cardinality.equals(compCard) == true) {
            result =  true;
        }
        return (result);
    }

    /**
     * Tests if the attribute is of multiple cardinality.
     *
     * @return true if is multiple
     */
    public boolean isMultipleCard() {
        // Case is ignored, so both "n" and "N" count as multiple.
        return (this.cardinality.equalsIgnoreCase(CxObjectAttr.CARD_MULTIPLE));
    }

    /**
     * Check if this attribute is of a given type. For simple attributes, this
     * method simply compares the objectType to this type. For structured
     * attributes, the type is determined from the business object instance.
     * If the business object is null, the method will return false.
     *
     * @param objectType   (type to check)
     *
     * @return true if they are equal
     */
    public boolean isType(Object objectType) {
        return (this.attribType.isType(objectType));
    }

    /**
     * Check if this attribute is of type object.
     *
     * @return true if attribute is either business object or container
     */
    public boolean isObjectType() {
        return (this.attribType.isObjectType());
    }

   /**
     * Tests if two attributes have the same name.
     *
     * @return true if true otherwise false.
     */
    public boolean hasName(String name) {
    	boolean result = false;
    	if (this.attribName.equals(name) == true) {
            result = true;
        }
        return (result);
    }

   /**
     * Tests if two attributes have the same type name.
     *
     * @return true if true otherwise false.
     */
    public boolean hasType(String typename) {
    	boolean result = false;
        // typename must be non-null, or this throws NullPointerException.
        if (typename.equals(this.attribType.getICSTypeName()) == true)  {
            result = true;
        }
        return result;
    }

   /**
     * Check if this attribute is a key.
     *
     * @return true or false
     */
    public boolean isKeyAttr() {
        return (this.isKey);
    }

   /**
     * Check if this attribute is the foreign key.
     *
     * @return true or false
     */
    public boolean isForeignKeyAttr() {
        return (this.isForeignKey);
    }

    /**
     * Check if value is required for this attribute
     *
     * @return true or false
     */
    public boolean isRequiredAttr() {
        return (this.isRequired);
    }

    /**
     * Check if the attribute is objectEventId
     *
     * @return true or false
     */
    public boolean isObjectEventIdAttr() {
        return (this.isObjectEventId);
    }

     /**
      * Compares type, name, key, foreign key and required flags with another attribute.
      *
      *
       * @return true if they are the same otherwise false
      *
      @param obj object
      */
    @Override
    public boolean equals(Object obj) {

        // Equality covers only type, name and the key, foreign key and required flags. Version,
        // length, defaults and text are ignored. hashCode is not overridden to match.
        boolean retVal = true;
        boolean boolVal = false;
        if (obj == null || !(obj instanceof CxObjectAttr)) {
            retVal = false;
        } else {
            CxObjectAttr temp = (CxObjectAttr) obj;
            boolVal = attribType.equals(temp.attribType);

            if(boolVal == false)
                retVal = false;
            else if (attribName.equals(temp.attribName) == false)
                retVal = false;
            else if (isKey != temp.isKeyAttr())
                retVal = false;
            else if (isForeignKey != temp.isForeignKeyAttr())
                retVal = false;
            else if (isRequired != temp.isRequiredAttr())
                retVal = false;
        }
        return (retVal);
    }
//end equals

    /**
     * Gives a detailed description <name:type> of the attribute.
     *
     * @return detailed description of the attribute.
     */
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(attribName);
        buf.append(':');
        buf.append(getTypeName());
        return(buf.toString());
    }

    /**
     * Sets the business object type name and type number of the attribute type.
     *
     * @param boTypeName business object type name
     * @param typeNumPart type number
     */
    public void setAttribType(String boTypeName, int typeNumPart) {
        // This changes the existing type object in place. Copies made with the copy constructor
        // are not affected.
        attribType.setBoTypeName(boTypeName);
        attribType.setTypeNumPart(typeNumPart);
    }

    /**
    * Extracts attribute data from DataObject and populates the meta data.
    * It assumes that the <code>boContainer</code> and <code>attrName</code>
    * already exist.
    *
    */
    private void processAttr() {
    	final String METHODNAME = "processAttr()"; 
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
        }
        String propName = null;
        //retrieve attribute metadata
        if (isObjectEventId) {
        	this.isRequired = false;
        	this.appSpecificText = "";
        	this.isKey = true;
        	this.isForeignKey = false;
        	this.isRequiredServerBound = false;
        	this.boVersion = CxVersion.LATEST_WPS_VERSION;
        	this.cardinality = "";
        	this.comments = null;
        	this.relationType = "";
        	this.defaultValue = null;
        	this.isDate = false;
        	this.maxLength = 255;
        	this.attrValueTypeName = "String";
        	attribType = new CxObjectAttrType(this.attrValueTypeName);
        } else {
	        boolean isContainer = false;
	        boolean isMany = false;
	        String appInfo = null;
	        
            propName = this.cxObjProperty.getName();
            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, " propName is: " + propName);
            }
            // required when the minimum occurrence is positive
            this.isRequired =  CxConstant.getBOSPI().getMinOccurs(this.cxObjProperty) > 0;

            if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, " just before appSpecificText creation");
            }
            // app specific info(ASI)
	    	// may contain Date, Key, foreign-key info
	    		appInfo = "";
	    		appInfo = CxConstant.getBOSPI().getAppInfo(this.cxObjProperty,"http://www.ibm.com/websphere/valredor/2002/BOSchema");
	    		if (appInfo!= null) {
                    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
				HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, " asi is : " + appInfo);
                    }
	    			// the app specific text
	    			this.appSpecificText = getAsi(appInfo);
	    			// setting whether the attribute is key or not
	    			this.isKey = (appInfo.indexOf("isKey=\"true\"")!=-1);
	    			// If the app info is null, isKey and isForeignKey keep their initial value of
	    			// false.
	    			this.isForeignKey = (appInfo.indexOf("isForeignKey=\"true\"")!=-1);
	    		}//end if we have asi
	    	// server-bound requirement is always false
	    	this.isRequiredServerBound =  false;
	        // version from the generic
	        Hashtable asiTable = new Hashtable();
	        // The version comes from the property looked up by name on the container's type, not
	        // from cxObjProperty directly.
	        parseVersion_ASI(asiTable);
	        String verStr = (String) asiTable.get("version");
	       // An empty or malformed version is only reported to FFDC. boVersion then keeps its
	       // previous value, which is null for a newly built attribute, and processing continues.
	       try{
	    			this.boVersion = new CxVersion(verStr);
	    		}catch(CxVersionFormatException vfe){
                FFDCFilter.processException(vfe,
                        CLASSNAME + "." + METHODNAME,
                        "703", this);
	    		}
	        // cardinality
	        isContainer = this.cxObjProperty.isContainment();
	        // Containment properties become business object attributes with no max length, marked
	        // by -1, and no default value.
	        if (isContainer) {
	    		this.relationType = CxObjectAttr.REL_CONTAIN;
	    		// max length is not defined
	    		this.maxLength = -1;
	    		this.defaultValue = null; //defaults are not defined for containment
	    		String boTypeName = this.cxObjProperty.getType().getName();
                if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, " if this.cxObjProperty.isMany() is : " + this.cxObjProperty.isMany());
                }

                isMany = this.cxObjProperty.isMany();
	    		if ( isMany ) {
                    this.cardinality = CxObjectAttr.CARD_MULTIPLE;
                    // The type is built for its number and then set again through setAttribType
                    // with the same name and number. If the constructor throws, the setAttribType
                    // call acts on whatever attribType was before.
                    try {
		                this.attribType = new CxObjectAttrType(CxObjectAttr.CXOBJECTCONTAINER);
		                this.attribType.setBoTypeName(boTypeName);
			} catch (CxObjectInvalidAttrException caught) {
                            FFDCFilter.processException(caught,
                                    CLASSNAME + "." + METHODNAME,
                                    "731", this);
                    }
	    			// attribType must be non-null here. A failed construction on a new instance
	    			// leaves it null, and this call would then throw.
	    			this.setAttribType(boTypeName,CxObjectAttr.CXOBJECTCONTAINER);
	    		}else{
                    this.cardinality = CxObjectAttr.CARD_SINGLE;
                    try {
		                this.attribType = new CxObjectAttrType(CxObjectAttr.BUSINESSOBJECT);
		                this.attribType.setBoTypeName(boTypeName);
		    		} catch (CxObjectInvalidAttrException caught) {
                            FFDCFilter.processException(caught,
                                    CLASSNAME + "." + METHODNAME,
                                    "746", this);
	    			}
                    if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, " this.cxObjProperty.getType() is : " + this.cxObjProperty.getType());
                    }
	    		}//end multiple cardinality
	    	}else{//not containment
	    		// Non-containment attributes have empty cardinality, so isMultipleCard is false
	    		// for them.
	    		this.cardinality="";
	    		this.relationType = "";//relationship is "", empty if not containment
         			//get the default value as per the spi
	    		Object defaultObj = this.cxObjProperty.getDefault();
	    		String defaultVal = defaultObj == null ? null : defaultObj.toString();
                if ((defaultVal != null) && (defaultVal.equalsIgnoreCase(ConnectorConstants.CW_EMPTY_STRING))) {
                    this.defaultValue = "";
                } else {
                    this.defaultValue = defaultVal;
                }
	    		//see if it is a date type value
	    		if (appInfo!=null){
	    			// Date is detected only by the exact text textType="Date" in the app info.
	    			// Date attributes skip the max length lookup, so maxLength stays 0.
	    			this.isDate = (appInfo.indexOf("textType=\"Date\"")!=-1);
	    		}else{
	    			this.isDate=false;
	    		}//end if
	    		//if it is Date set the attrname as Date else use className as valueTypeName
	    		if (this.isDate){
	    			this.attrValueTypeName=CxObjectAttr.DATESTRING;
	    		}else{
	    			String className = this.cxObjProperty.getType().getInstanceClass().getName();
	    			try{
	    				// Any failure reading the schema max length is mapped to -1, the same
	    				// marker used for containment.
	    				this.maxLength = XPathProcessor.getMaxLength(this.cxObjProperty);
	    			}catch(Exception e){
	    				this.maxLength = -1;
	    			}
	    			//Map class name to ICS type
	    			this.attrValueTypeName = CxObjectAttrType.getICSTypeName(className);
	    		}//end if date vs regular attribute
	    		//instantiating the CxObjectAttrType
	    		this.attribType = new CxObjectAttrType(this.attrValueTypeName);

	    	}//end Containment

	    }//end else this is not the object event id attribute.
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }//end processAttr()

    /**
     *
     * Fetch the ASI from meta data.
     *
     * @param metaData app info text of the attribute
     * @return the trimmed application specific text, or an empty string
     */
    private String getAsi(String metaData){
    	String result = "";
    	String asiResult = "";
    	// Only the first occurrence of the tag name is used.
    	final String CLS = "appSpecificInfo";
    	final String CLEND = "</";
    	final String GT = ">";

    	int counter1 = metaData.indexOf(CLS);
    	if(counter1 != -1){
    		// The search for '>' starts 15 characters past the match, which is the length of
    		// "appSpecificInfo", so it finds the end of that opening tag. The closing-tag search
    		// then starts from that '>'. If either is missing, the text stays empty.
    		int counter2 = metaData.indexOf(GT,counter1+15);
    		int counter3 = metaData.indexOf(CLEND,counter2);
    		if(counter2 != -1 && counter3 != -1){
    			// Only the text between the first '>' after the tag name and the next "</" is
    			// taken. Surrounding whitespace is trimmed. For "<appSpecificInfo> a=b
    			// </appSpecificInfo>" the result is "a=b".
    			String asi = metaData.substring(counter2+1, counter3);
    			asiResult = asi.trim();
    		}
    	}
        // The empty marker is mapped to an empty string.
    	if ((asiResult != null) &&
            (asiResult.equalsIgnoreCase(ConnectorConstants.CW_EMPTY_STRING))) {
            result = "";
        } else {
            result = asiResult;
    	}
    	return result;
    }

    /**
    * Extracts version and application specific information from the app info
    * of the attribute's property in the containing <code>DataObject</code>.
    * It assumes that the <code>boContainer</code> and <code>attrName</code>
    * already exist.
    *
    * @param verASI	hashtable for holding version and application specific information.
    */
    private void parseVersion_ASI(Hashtable verASI) {
    	String appInfo = "";
    	String versionResult = "";
        String asiResult = "";


        final String VERSION = "version=\"";
    	final String APPSPCI = "appSpecificInfo>";
        final String GT = ">";
        final String LT = "<";
        final String QT = "\"";
	   	final String propName;
	   	final DataObject busGraph = this.cxObjContainer;
    	final Property prop;
    	int startIndex = 0;
    	int beginIndex = 0;
    	int endIndex = 0;

        propName = cxObjProperty.getName();
	   	prop = busGraph.getType().getProperty(propName);
	    	appInfo = CxConstant.getBOSPI().getAppInfo(prop,"http://www.ibm.com/websphere/valredor/2002/BOSchema");
	    if (appInfo != null){
	    	startIndex = appInfo.indexOf(VERSION);
	    	//version attribute exists
	    	if (startIndex != -1){
	    		// The value is read between the first two quote characters at or after the match.
	    		// For version="3.0.0" this gives 3.0.0. If the closing quote is missing, substring
	    		// throws.
	    		beginIndex = appInfo.indexOf(QT,startIndex);
	    		beginIndex++;
	    		endIndex = appInfo.indexOf(QT,beginIndex);
	    		versionResult = appInfo.substring(beginIndex,endIndex);
	    		startIndex = endIndex+1;
	    	}
	    	//app specific  attribute exists
	    	startIndex = appInfo.indexOf(APPSPCI);

	    	if (startIndex != -1){
	    		beginIndex = appInfo.indexOf(GT,startIndex);
	    		beginIndex++;
	    		// The text runs up to the next '<', so nested markup cuts it short, and the text
	    		// is not trimmed. getAsi reads the same region differently, so the two results can
	    		// differ.
	    		endIndex = appInfo.indexOf(LT,beginIndex);
	    		asiResult = appInfo.substring(beginIndex, endIndex);
	    	}
	    }
	    // Both keys are always put, holding empty strings when the app info or the pattern is
	    // absent. Callers can therefore cast the result without a null check.
	    verASI.put("version",versionResult);
	    verASI.put("appInfo",asiResult);
	} //end parseVersion_ASI

}//end class CxObjectAttr
