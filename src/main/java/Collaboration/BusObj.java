package Collaboration;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxMsgFormat;
import PrineVel.CxObjectContainer;
import PrineVel.Dtp.DtpDate;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.IllegalLocaleException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.HAPILogger;

import com.ibm.wbiserver.migration.ics.utils.BusinessObjectEquality;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;

/**
 * This class represents a Business Object in the Collaboration execution context and provides methods to update and inspect the object.
 * 
 * @see BusObjArray
 **/

public
class BusObj
// ------------------------------------
  implements Cloneable, Serializable


{

  /****************************************************************
   * Constants
   ****************************************************************/

  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";
  public static final String CLASSNAME = BusObj.class.getName();
  private static final long serialVersionUID = 1L;

  /****************************************************************
   * Member Variables
   ****************************************************************/

  private BusinessObject content;

  /****************************************************************
   * Methods
   ****************************************************************/


  /**
   * Constructor to create an empty object
   * 
   * Implementation Note: Constructor used internally to create an empty BusObj
   */
  protected
  BusObj()
  { 
  }
  
 
  /**
   * @param _content DataObject to wrap in a new BusinessObject for this BusObj.
   */
  public
  BusObj(DataObject _content )
  {
	  try {
		  // If the type name of the data object is unknown the failure is only recorded, leaving
		  // content null.
		  content = new BusinessObject(_content);
	  } catch (BusObjSpecNameNotFoundException e) {
		  FFDCFilter.processException(e,BusObj.CLASSNAME + ".BusObj(DataObject _content)","103",this);
	  }
  }

  /**
   * Create BusObj as wrapper around existing BusinessObject.
   * 
   * Implementation Note: Internal constructor used when creating returned elements that are of type BusinessObject
   *
   * @param _content BusinessObject to associate with this BusObj (wrap)
   */
  public
  BusObj(BusinessObject _content)
  throws CollaborationException {

    if (_content == null) {
    	throw new CollaborationException("ObjectException", 
    			CxContext.msgs.generateMsg(11024, 
    					6, 
    					"create"));
    } else {
    	this._setContent(_content);
    }
  }

  /**
   * Creates an empty object of the specified type with a default locale
   * 
   * @param typeName String representing type of object to create (object specification name)
   * @throws CollaborationException
   */
  public
  BusObj(String typeName)
    throws CollaborationException {

    try {
      content = new BusinessObject(typeName);
    }

    // likely raised if specification used to create object is invalid
    catch (BusObjSpecNameNotFoundException e) {
      FFDCFilter.processException(e,
                                  CLASSNAME,
                                  "131",
                                  this,
                                  new Object[] { typeName });
      throw new CollaborationException("ObjectException",
                                       e.getMessage());
    }
  }

  /**
   * Creates an empty object of the specified type with a specified locale
   * 
   * @param typeName String representing type of object to create (object specification name)
   * @param locale specific <code>Locale</code> for the new BusObj
   * @throws CollaborationException
   */
  public
  BusObj(String typeName,
         java.util.Locale locale)
    throws CollaborationException {

    try {
      content = new BusinessObject(typeName,
                                   locale);
    }

    // likely raised if specification used to create object is invalid
    catch (InterchangeExceptions e) {
      FFDCFilter.processException(e,
                                  CLASSNAME,
                                  "149",
                                  this,
                                  new Object[] { typeName,
                                                 locale });
      throw new CollaborationException("ObjectException",
                                       e.getMessage());
    }
  }

  /**
   * Make a deep copy of an object
   *
   * @param copyFrom BusObj whose content is deep copied into this object
   */
  public
  void
  copy(BusObj copyFrom)
    throws CollaborationException {

    if (copyFrom == null) {
    	throw new CollaborationException("ObjectException", 
    			CxContext.msgs.generateMsg(11024, 
    					6, 
    					"set"));
    }

    BusinessObject boCopyFrom = copyFrom.content;
    BusinessObject boCopyTo = this.content;

    try {
      // copy writes from the source into this object's content; the argument order is
      // source.copy(target).
      boCopyFrom.copy(boCopyTo);
    }

    // likely raised if attribute used to create object is invalid
    catch (CxObjectInvalidAttrException e) {
      FFDCFilter.processException(e,
                                  CLASSNAME,
                                  "175",
                                  this,
                                  new Object[] { copyFrom });
      String msgStr = e.getMessage();
      throw new CollaborationException("AttributeException",
                                       msgStr);
    }
  }

  /**
   * Method duplicate creates a duplicate object of this object.
   * The structure and attributes of the duplicate object are
   * the same as the original.
   * 
   * @return Duplicate object
   */
  public
  BusObj
  duplicate()
    throws CollaborationException
  {
    BusinessObject sourceBO = this.content;
    // The clone is wrapped in a new BusObj, so the duplicate does not share content with this one.
    BusinessObject targetBO = (BusinessObject) sourceBO.clone();
    BusObj targetBusObj = new BusObj(targetBO);
    return (targetBusObj);

  }

  /**
   * Checks that the data member key attributes of the object
   * are equal to the data member key attribute values of the specified BusObj. 
   * 
   * @param busObjToCompare BusObj to compare to
   * @return True if key attributes are equal
   * @throws CollaborationException
   */
  public
  boolean
  equalKeys(BusObj busObjToCompare)
    throws CollaborationException {

    if (busObjToCompare == null) {
    	throw new CollaborationException("ObjectException", 
    			CxContext.msgs.generateMsg(11024, 
    					6, 
    					"equalKeys"));
    }

    BusinessObject thisBO = this.content;
    BusinessObject boToCompare = busObjToCompare.content;
    boolean result = false;

    result = thisBO.equalKeys(boToCompare);

    return result;
  }

  
  /**
   * Checks that the data members of the object
   * are equal to the data members of the specified BusObj.
   * 
   * @param obj2 BusObj to compare
   * @return the state of the equality of two BusObj objects
   */
  public
  boolean
  equals(Object obj2) {

    // Callers must not pass null; this breaks the usual equals contract on purpose of the shown
    // code and throws.
    if (obj2 == null) {
      throw (new NullPointerException());
    }

    if (!(obj2 instanceof BusObj)) {
      throw (new ClassCastException());
    }

    // Deep comparison; unlike Object.equals this throws on null or a non-BusObj argument instead
    // of returning false.
    boolean isEqual = BusinessObjectEquality.equals(this, (BusObj) obj2, false, true);
    return isEqual;

  }

  
  

  /**
   * Checks that the first level data members of the object
   * are equal to the first level data members of the specified BusObj.
   * 
   * @param obj2 BusObj to compare to
   * @return the state of the equality of two BusObj objects
   */
  public
  boolean
  equalsShallow(BusObj obj2)
    throws CollaborationException {

    if (obj2 == null) {
    	throw new CollaborationException("ObjectException", 
    			CxContext.msgs.generateMsg(11024, 
    					6, 
    					"equalsShallow"));
    }

    // The last flag false limits comparison to first-level members, which is the only difference
    // from equals.
    boolean isEqualShallow = BusinessObjectEquality.equals(this, obj2, false, false);
    return isEqualShallow;

  }

  
  /**
   * Method exists checks for the existence of an attribute.
   *
   * @param attrName String with attribute to get
   * @return true if attribute exists
   */
  public
  boolean
  exists(String attrName) {

    BusinessObject thisBO = this.content;

    boolean result = false;
    result = thisBO.exists(attrName);

    return result;
  }

  
  /**
   * Gets the data member at the specified position in the BusObj.
   * Propagates Collaboration exception if position is invalid.
   * 
   * @param position integer for attribute to retrieve (0-based)
   * @return an Object with the attribute data
   * @throws CollaborationException
   */
  public
  Object
  get(int position)
    throws CollaborationException {

    BusObj resultBusObj;
    BusObjArray resultBOA;
    Object result;
    String type = this.getType();

    try {

      // getAttribute already wraps children, so the BusinessObject and container branches below
      // only apply if it returns raw content.
      result = this.getAttribute(position);

      if (result instanceof BusinessObject) {
        resultBusObj = new BusObj( (BusinessObject) result);

        return resultBusObj;
      }

      else if (result instanceof CxObjectContainer) {
        resultBOA = new BusObjArray( (CxObjectContainer) result);

        return resultBOA;
      }

      else {

        return result;
      }
    }

    catch (InterchangeExceptions e) {
    	throw new CollaborationException("AttributeException", 
    			CxContext.msgs.generateMsg(11049, 
    					6, 
    					CxMsgFormat.createParamList(Integer.toString(position), type)));
    }
  }

  /**
   * Method getAttrs gets the attributes for this object.
   *
   * @return Array containing attributes for object
   */
  public
  Attribute[]
  getAttrs() {

    BusinessObject bObj = _getContent();
    Attribute[] attrArray = null;

    attrArray = bObj.getAttrs();

    return attrArray;
  }


  /**
   * Method getAttribute gets the specified attribute,
   * based on the ordinal position of that attribute.  Starts at
   * position 0
   * <p>
   *
   * @param index Integer for position to return- starts at 0
   * @return Object with 'attribute' value
   */
  public
  final Object
  getAttribute(int index)
    throws CollaborationException {


    String type = this.getType();
    Object attr = null;

    BusinessObject bObj = _getContent();

    try {

      attr = bObj.getAttrValue(index);

      if (attr != null) {

        // Child objects inherit this object's locale so nested lookups format values the same way.
        if (attr instanceof BusinessObject) {
          attr = new BusObj( (BusinessObject) attr);
          ( (BusObj) attr).setLocale(this.getLocale());
        }

        else if (attr instanceof CxObjectContainer) {
          attr = new BusObjArray( (CxObjectContainer) attr);

          // Every element of a child array gets this object's locale as well.
          for (int i = 0; i < (( (BusObjArray) attr).size()); i++) {
            ( (BusObjArray) attr).elementAt(i).setLocale(this.getLocale());
          }
        }
      }

      return attr;
    }

    catch (CxObjectNoSuchAttributeException e) {
      throw new CollaborationException("AttributeException", 
      	CxContext.msgs.generateMsg(11049, 
      		6, 
      		CxMsgFormat.createParamList(Integer.toString(index), type)));
    }
  }

  /**
   * Method get gets the specified attribute.
   * 
   * The method throws an exception if no such attribute exists.
   *
   * @param attrName The name of the attribute to fetch
   * @return contents of attribute
   * @throws CollaborationException
   */
  public
  Object
  get(String attrName)
    throws CollaborationException {

    BusinessObject thisBO;
    BusObj resultBusObj;
    BusObjArray resultBOA;
    Object result;
    String type = this.getType();

    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(56, 
    				  8, 
    				  CxMsgFormat.createParamList(attrName, this.content.getType())).getMsg());
    }

    thisBO = this.content;

    try {
      result = thisBO.getAttribute(attrName);

      if (result instanceof BusinessObject) {
        resultBusObj = new BusObj( (BusinessObject) result);

        return resultBusObj;
      }

      else if (result instanceof CxObjectContainer) {
        resultBOA = new BusObjArray( (CxObjectContainer) result);

        return resultBOA;
      }

      else {

        return result;
      }
    }

    catch (CxObjectNoSuchAttributeException e) {
      throw new CollaborationException("AttributeException", 
    	CxContext.msgs.generateMsg(11030, 
    		6, 
    		CxMsgFormat.createParamList(attrName, type)));
    }
  }

  /**
   * Method getBoolean gets the contents of the specified attribute.
   * 
   * <p>
   * The method performs string conversion on the expected return value.
   * The method then throws an exception if the attribute does not exist, 
   * if the attribute is of the wrong type, or if no such attribute exists.
   *
   * @param attrName The name of the attribute to fetch
   * @return Boolean representing the attribute value
   * @throws CollaborationException
   */
  public
  boolean
  getBoolean(String attrName)
    throws CollaborationException {

    boolean result = false;

    BusinessObject thisBO;
    String tmpString;
    String type = this.getType();

    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(56, 
    	      8, 
    			  CxMsgFormat.createParamList(attrName, this.content.getType())).getMsg());
    }

    thisBO = this.content;

    // Only the exact lowercase strings "true" and "false" are accepted; "TRUE" or "1" raise a type
    // error.
    String attr = thisBO.getString(attrName);
    // A missing or unset value is reported as a missing attribute, not as false.
    if (attr == null) {
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11030, 
		  6, 
    			  CxMsgFormat.createParamList(attrName, type)));

    }

    tmpString = attr;

    if ("false".equals(tmpString)) {
      result = false;
      return result;
    }

    else if ("true".equals(tmpString)) {
      result = true;
      return result;
    }

    else {
      throw new CollaborationException("AttributeException", 
    	CxContext.msgs.generateMsg(11033, 
    		6, 
    		CxMsgFormat.createParamList(attrName, type, "Boolean")));

    }

  }

  /**
   * Method getBusObj gets the BusObj representation of the
   * specified attribute
   * 
   * The method propagates CollaborationException if argument is invalid.
   * 
   * @param attrName The name of the attribute to fetch
   * @return BusObj representing the attribute value
   * @throws CollaborationException
   */
  public
  BusObj
  getBusObj(String attrName)
    throws CollaborationException {

    BusObj busObj = null;
    String type = this.getType();

    try {
      busObj = (BusObj) this.get(attrName);
    }

    catch (ClassCastException ce) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(11066, 
    		  6, 
    		  CxMsgFormat.createParamList(attrName, type)));
    }

    return busObj;

  }

  /**
   * Method getBusObjArray gets the BusObjArray representation of the
   * specified attribute.
   * 
   * <p>
   * The method propagates CollaborationException if argument is invalid.
   * 
   * @param attrName The name of the attribute to fetch
   * @return Array of BusObj representing the attribute value
   * @throws CollaborationException
   */
  public
  BusObjArray
  getBusObjArray(String attrName)
    throws CollaborationException {

    BusObjArray boa = null;

    String type = this.getType();

    try {
      boa = (BusObjArray) this.get(attrName);
    }

    catch (ClassCastException ce) {
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11033, 
    			  6, 
    			  CxMsgFormat.createParamList(attrName, type, "BusObjArray")));
    }

    return boa;
  }

  /**
   * Method getCount gets the number of attribute elements.
   * 
   * @param attrName -String that is name of attribute
   * @return Integer value indicating number of 'elements' of an attribute
   * @throws CollaborationException
   */
  public
  int
  getCount(String attrName)
    throws CollaborationException {


    BusinessObject thisBO = this.content;
    int count;

    count = thisBO.getCount(attrName);

    return count;

  }

  /**
   * Method getDouble gets the contents of the specified double attribute.
   * <p>
   * The method performs string conversion on the expected return value.
   * 
   * The method then throws an exception if the attribute does not exist, 
   * if the attribute is of the wrong type, or if no such attribute exists.
   * 
   * @param attrName The name of the attribute to fetch
   * @return Double value of the attribute 'contents'
   * @throws CollaborationException
   */
  public
  double
  getDouble(String attrName)
    throws CollaborationException {

    double result = 0.0;
 
    BusinessObject thisBO;
    String tmpString;
    Double tmpDouble;
    String type = this.getType();

    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(56, 
    	      8, 
    			  CxMsgFormat.createParamList(attrName, this.content.getType())).getMsg());
    }

    thisBO = this.content;

    Object attr = thisBO.getString(attrName);
    // Null here means no value; it is reported as a missing attribute rather than 0.0.
    if (attr == null) {
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11030, 
		  6, 
    			  CxMsgFormat.createParamList(attrName, type)));
    }

    try {

      tmpString = (String) attr;
      // Parsed with Double's string rules, so "1e3" yields 1000.0 while "" or "abc" gives a type
      // error.
      tmpDouble = new Double(tmpString);
      result = tmpDouble.doubleValue();
      return result;
    }

    catch (NumberFormatException e) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(11033, 
    		      6, 
    		      CxMsgFormat.createParamList(attrName, type, "Double")));
    }
  }

  /**
   * Method getFloat gets the contents of the specified float attribute.
   * 
   * <p>
   * The method performs string conversion on the expected return value.
   * The method then throws an exception if the attribute does not exist, 
   * if the attribute is of the wrong type, or if no such attribute exists.
   *
   * @param attrName The name of the attribute to fetch
   * @return Float value of the attribute 'contents'
   * @throws CollaborationException
   */
  public
  float
  getFloat(String attrName)
    throws CollaborationException {

    String type = this.getType();
    float result = (float) 0.0;

    BusinessObject thisBO;
    String tmpString;
    Float tmpFloat;

    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(56, 
    	      8, 
    			  CxMsgFormat.createParamList(attrName, this.content.getType())).getMsg());
    }

    thisBO = this.content;

    String attr = thisBO.getString(attrName);
    if (attr == null) {
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11030, 
		  6, 
    			  CxMsgFormat.createParamList(attrName, type)));
    }

    try {

      tmpString = attr;
      tmpFloat = new Float(tmpString);
      result = tmpFloat.floatValue();

      return result;
    }

    catch (NumberFormatException e) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(11033, 
    		      6, 
    		      CxMsgFormat.createParamList(attrName, type, "Float")));
    }
  }

  /**
   * Method getInt gets the contents of the specified integer attribute
   * <p>
   * The method performs string conversion on the expected return value.
   * The method then throws an exception if the attribute does not exist, is not
   * of the expected type, or if no such attribute exists.
   * 
   * @param attrName The name of the attribute to fetch
   * @return Integer value of the attribute 'contents'
   * @throws CollaborationException
   */
  public
  int
  getInt(String attrName)
    throws CollaborationException {

    String type = this.getType();
    int result = 0;

    BusinessObject thisBO;
    String tmpString;
    Integer tmpInteger;

    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(56, 
    	      8, 
    			  CxMsgFormat.createParamList(attrName, this.content.getType())).getMsg());
    }

    thisBO = this.content;

    String attr = thisBO.getString(attrName);
    if (attr == null) {
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11030, 
		  6, 
    			  CxMsgFormat.createParamList(attrName, type)));
    }

    try {

      tmpString = attr;
      // Integer parsing rejects decimals and out-of-range values, e.g. "2.5" or "3000000000" raise
      // a type error.
      tmpInteger = new Integer(tmpString);
      result = tmpInteger.intValue();
      return result;
    }

    catch (NumberFormatException e) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(11033, 
    		      6, 
    		      CxMsgFormat.createParamList(attrName, type, "Integer")));
    }
  }

  /**
   * Method getKeys gets a string representing the
   * values of the keyed attributes.
   * 
   * @return String representing key values
   * @throws CollaborationException
   */
  public
  String
  getKeys()
    throws CollaborationException {
    String resultKeys = null;

    resultKeys = this.content.getPrintableKeys(true);
    return resultKeys;
  }

  /**
   * Method getLocale gets the current Locale attribute set for this object.
   * 
   * @return <code>Locale</code> object attached to this BusObj.
   */
  public
  Locale
  getLocale()
  {
    return (this.content.getLocale());
  }

  /**
   * Method getLong gets the contents of the specified long attribute.
   * 
   * <p>
   * The method performs string conversion on the expected return value.
   * The method then throws an exception if the attribute does not exist, if the
   * attribute is of the wrong type, or if no such attribute exists.
   * 
   * @param attrName The name of the attribute to fetch
   * @return long value of the attribute 'contents'
   * @throws CollaborationException
  */
  public
  long
  getLong(String attrName)
    throws CollaborationException {

    String type = this.getType();
    long result = 0L;

    BusinessObject thisBO;
    String tmpString;
    Long tmpLong;

    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(56, 
    	      8, 
    			  CxMsgFormat.createParamList(attrName, this.content.getType())).getMsg());
     }

    thisBO = this.content;

    String attr = thisBO.getString(attrName);
    if (attr == null) {
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11030, 
		  6, 
    			  CxMsgFormat.createParamList(attrName, type)));
    }

    try {

      tmpString = attr;
      // Long parsing accepts up to 19 digits; "9223372036854775808" overflows and raises a type
      // error.
      tmpLong = new Long(tmpString);
      result = tmpLong.longValue();

      return result;
    }

    catch (NumberFormatException e) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(11033, 
    		      6, 
    		      CxMsgFormat.createParamList(attrName, type, "Long")));
    }
  }

  
  
  /**
   * Method the same as getString
   * 
   * @param attrName The name of the attribute to fetch
   * @return String representation of the attribute 'contents'
   * @throws CollaborationException
   */
  public
  String
  getLongText(String attrName)
    throws CollaborationException {


    String attr;

    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(56, 
    	      8, 
    			  CxMsgFormat.createParamList(attrName, this.content.getType())).getMsg());
    }

    attr = this.getString(attrName);

    return (attr);
  }

  /**
   * Method getString gets the contents of the specified string attribute.
   * It returns an empty string if the attribute has no value and throws
   * an exception if the attribute is of the wrong type.
   * 
   * @param attrName String name of attribute
   * @return String the attribute 'contents'
   * @throws CollaborationException
   */
  public
  String
  getString(String attrName)
    throws CollaborationException {

    String type = this.getType();
    BusinessObject thisBO;
    String result = null;

    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
	    	  CxContext.msgs.generateMsg(56, 
	    		      8, 
	    		      CxMsgFormat.createParamList(attrName, type)).getMsg());
    }

    try {
    	thisBO = this.content;

    	String attr = thisBO.getString(attrName);
    	// Unlike the numeric getters, an unset value is returned as an empty string, not an
    	// exception.
    	if (attr == null) {
    		result = "";
    	} else {
    		result = attr;
    	}
    	return result;
    }

    catch (ClassCastException ce) {
      throw new CollaborationException("AttributeException", 
        	  CxContext.msgs.generateMsg(11034, 
        		      6, 
        		      CxMsgFormat.createParamList(attrName, type)));
    }
  }

  /**
   * Method getType gets the object type
   * 
   * @return String representing type spec name
   */
  public
  String
  getType() {

    String result = null;

    result = this.content.getName();
    return result;
  }

  /**
   * Method getValues gets a string representing the contents of the object
   * 
   * @return String representing contents of object
   * @throws CollaborationException
   */
  final public
  String
  getValues()
    throws CollaborationException {

    BusinessObject thisBO;
    String thisBOString;

    thisBO = this.content;
    thisBOString = thisBO.toString();
    return thisBOString;
  }

  /**
   * Method getVerb gets the object's current verb setting.
   * 
   * @return String representing verb setting of Business Object
   */
  public String getVerb() {

	    String result = null;

	    result = this.content.getVerb();
	    return result;
	  }
  
  /**
   * Method getWPSValue retrieves the value of the attribute indicated by attrName.
   * Child objects are returned as DataObjects and arrays as lists.
   * 
   * @param attrName String with name of attribute to get.
   * @return Object with data
   */
  public
  Object
  getWPSValue(String attrName) throws CollaborationException
  {
    String METHODNAME = "getWPSValue";
    Object result = null;

    BusinessObject bObj = this._getContent();

    if( HAPILogger.LOGGER.isLoggable(Level.FINER))
	{
	 HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, attrName);
	}
  
    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
  	    	CxContext.msgs.generateMsg(56, 
  	    			8, 
  	    			CxMsgFormat.createParamList(attrName, this.getType())).getMsg());
    }


     try { 
    	 result =  bObj.getAttribute(attrName);
      }
    catch (CxObjectNoSuchAttributeException e) {	
	  	  ArrayList aList = CxMsgFormat.createParamList(attrName, this.getType());
	  	  CxExceptionObject co = CxContext.msgs.generateMsg(11030, 6, aList);
	  	  CollaborationException ce = new CollaborationException("AttributeException", co);
	  	  throw ce;
      }

    if( HAPILogger.LOGGER.isLoggable(Level.FINER))
	{
	 HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, "result of this.content.get(attrName) is : " + result);
	}

    // Children are unwrapped to raw SDO objects and arrays to plain lists, unlike get, which wraps
    // them.
    if (result instanceof BusinessObject)
    {
         DataObject tmpDO = ((BusinessObject)result).getBusinessObject();
         result = tmpDO;
         
         if( HAPILogger.LOGGER.isLoggable(Level.FINER))
    	 {
           HAPILogger.LOGGER.logp(
              Level.FINER,
              CLASSNAME,
              METHODNAME,
              "result of tmpDO = ((BusObj)result).getBusinessObject(); is : " + result);
     	 }
        
    }
   else if (result instanceof CxObjectContainer)
    {
        	List tmpResult = ((CxObjectContainer)result).getObjListSet();
            result = tmpResult;
                    
            if( HAPILogger.LOGGER.isLoggable(Level.FINER))
        	 {
               HAPILogger.LOGGER.logp(
                  Level.FINER,
                  CLASSNAME,
                  METHODNAME,
                  "result of result = tmpResult; is : " + result);
         	 }
    }

    if( HAPILogger.LOGGER.isLoggable(Level.FINER))
	{
	  HAPILogger.LOGGER.exiting(CLASSNAME,METHODNAME,result);
	}
    return result;
  }



  /**
   * Method isBlank indicates whether an attribute
   * is assigned an object value.
   *
   * @param attrName String name/curIndex of attribute
   * @return boolean indicating blank status
   */
  public
  boolean
  isBlank(String attrName)
	  throws CollaborationException
  {

	  if (attrName == null)
	  {
		  throw new NullPointerException();
	  }
	  boolean result = false;

	  BusinessObject thisBO = this.content;

	  result = thisBO.isBlank(attrName);

	  return result;

  }

  
  /**
   * Method isKey indicates whether attribute is a key
   *
   * @param attrName String name/curIndex of attribute
   * @throws CollaborationException
   */
  public
  boolean
  isKey(String attrName)
    throws CollaborationException {

    if (attrName == null) {
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11030, 
    				  6, 
    				  CxMsgFormat.createParamList(attrName, this.getName())));
    }

    boolean result = false;
    BusinessObject thisBO;

    thisBO = this.content;

    result = thisBO.isKey(attrName);

    return result;

  }

  
  /**
   * Method isNull indicates whether an attribute is assigned an object value.
   * 
   * @param  attrName String name of attribute
   * @return boolean indicating if <code>attrName</code> has a null value.
   */
  public
  boolean
  isNull(String attrName) throws CollaborationException
  {
	  if (attrName == null)
	  {
		  throw new NullPointerException();
	  }
	  // Goes through get, so a nonexistent attribute raises an exception rather than returning
	  // true.
	  Object attrValue = this.get(attrName);

	  return (attrValue == null);
  }
  
  
  /**
   * Method isRequired indicates whether an attribute is
   * required.
   *
   * @param attrName String name/curIndex of attribute
   */
  public
  boolean
  isRequired(String attrName) throws CollaborationException {

    BusinessObject thisBO;
    boolean result = false;

    thisBO = this.content;

    result = thisBO.isRequired(attrName);

    return result;

  }


  /**
   * Method keysToString gets a formatted string representing
   * all attributes marked as 'keyed'.
   *
   * @return String with formatted string of keyed attributes
   */
  public
  String
  keysToString()
    throws CollaborationException {

    String result;
    result = this.getKeys();
    return result;
  }

  /**
   * Sets the destination data members of the object
   * to be the same as the data members in the specified BusObj.
   * 
   * <p>
   * See {@link #copy(BusObj)}.
   * <p>
   * 
   * @param copyFrom BusObj that supplies the inputs in the method
   */
  public
  void
  set(BusObj copyFrom)
    throws CollaborationException {

    if (copyFrom == null) {
      throw new CollaborationException("ObjectException", 
    	  CxContext.msgs.generateMsg(11024, 
    			  6, 
    			  "set"));
    }

    BusinessObject copyFromBO = copyFrom.content;
    BusinessObject targetBO;

    try {
      targetBO = this.content;
      copyFromBO.copy(targetBO);
    }

    // likely raised if attribute used to create object is invalid
    catch (InterchangeExceptions e) {
      FFDCFilter.processException(e, CLASSNAME, "920", this, new Object[] { copyFrom });
      String msgStr = e.getMessage();
      throw new CollaborationException("AttributeException", msgStr);
    }
  }
 
  /**
   * Method set sets specified attribute to specified value.
   *
   * @param position int specifying slot of attribute to set starting with 0
   * @param value Object with the value to set
   */
  public
  void
  set(int position, Object value)
    throws CollaborationException
  {
    BusinessObject thisBO = this.content;
    DataObject thisDObj = thisBO.getBusinessObject();
    Iterator iterator = thisDObj.getInstanceProperties().iterator();
    Property prop = null;
    String propName = null;
    int index = 0;
    int propSize = thisDObj.getInstanceProperties().size();
    // The last three instance properties are not settable by position; with 10 properties numProps
    // is 7, so positions 0 to 7 are accepted and position 7 maps to the fixed name below.
    int numProps = propSize - 3;

    // Walks properties until the requested index; a name is taken only for positions below
    // numProps, so position numProps leaves propName null.
    while( iterator.hasNext() ) 
    {
    	prop = (Property) iterator.next();
    	if ( index != position )
    	{
    		index++;
    		continue;
    	}
    	if ( index < numProps )
    	{
    		propName =  prop.getName();
    	}
    	break;
    }
    // Position numProps (one past the last ordinary property) is routed to "ObjectEventId" rather
    // than to the property found at that slot.
    if ( propName == null && index == position )
    {
    	propName =  "ObjectEventId";
    }

    // The range check runs after the walk, so a negative or too-large position still iterates the
    // properties before being rejected.
    if ( position < 0 || position > numProps )
    {
    	  throw new CollaborationException("AttributeException", 
    			  CxContext.msgs.generateMsg(11049, 
    					  6, 
		      CxMsgFormat.createParamList(Integer.toString(position), this.getName())));
    }

    try 
    {
    	_setAttributeWithCreate(propName, value);
    }
    
    catch (InterchangeExceptions e) 
    {
    	// message 1802 is passed on unchanged
    	if ( e instanceof CollaborationException )
    	{
    		// Only CollaborationExceptions carry a message number worth checking.
    		int eMsgNum = ((CollaborationException) e).getMsgNumber();
    		if ( 1802 == eMsgNum )
    		{
    			throw (CollaborationException) e;
    		}
    	}
    	throw new CollaborationException(
    			"AttributeException", 
    			CxContext.msgs.generateMsg(11049, 
    					6, 
    					CxMsgFormat.createParamList(Integer.toString(position), this.getType())));
    }
  }

  /**
   * Method set sets specified attribute to specified boolean value.
   * <p>
   *
   * The value is converted to and stored as a string.
   *
   * @param attrName String to indicate attribute to set
   * @param value Boolean to set
   */
  public
  void
  set(String attrName,
      boolean value)
    throws CollaborationException {

    if (attrName == null) {
      throw new NullPointerException();
    }

    try {
      _setAttributeWithCreate(attrName, String.valueOf(value));
    }

    catch (InterchangeExceptions e) {
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11030, 
		  6, 
    			  CxMsgFormat.createParamList(attrName, this.getType())));
    }
  }


  /**
   * Method set sets specified attribute to a specified double value.
   * <p>
   *
   * The value is converted to and stored as a string.
   *
   * @param attrName String to indicate attribute to set
   * @param value Double to set
   */
  public
  void
  set(String attrName,
      double value)
    throws CollaborationException {

    if (attrName == null) {
      throw new NullPointerException();
    }

    try {
      _setAttributeWithCreate(attrName, String.valueOf(value));
    }

    catch (InterchangeExceptions e) {
      FFDCFilter.processException(e, 
    		  CLASSNAME, 
    		  "1018", this, 
    		  new Object[] { attrName, Double.valueOf(value) });
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11030, 
		  6, 
    			  CxMsgFormat.createParamList(attrName, this.getType())));
    }
  }

  /**
   * Method set sets specified attribute to a specified float value.
   * <p>
   *
   * The value is converted to and stored as a string.
   *
   * @param attrName String to indicate attribute to set
   * @param value Float to set
   */
  public
  void
  set(String attrName,
      float value)
    throws CollaborationException {

    if (attrName == null) {
      throw new NullPointerException();
    }

    try {
      _setAttributeWithCreate(attrName, String.valueOf(value));
    }

    catch (InterchangeExceptions e) {
      FFDCFilter.processException(e, 
    		  CLASSNAME, 
    		  "1057", 
    		  this, 
    		  new Object[] { attrName, Float.valueOf(value) });
      throw new CollaborationException("AttributeException", 
    		  CxContext.msgs.generateMsg(11030, 
		  6, 
    			  CxMsgFormat.createParamList(attrName, this.getType())));
    }
  }

  /**
   * Method set sets specified attribute to specified int value.
   * <p>
   * 
   * The value is converted to and stored as a string.
   *
   * @param attrName String to indicate attribute to set
   * @param value Integer to set
   */
  public
  void
  set(String attrName,
      int value)
    throws CollaborationException {

    if (attrName == null) {
      throw new NullPointerException();
    }

    try {
      _setAttributeWithCreate(attrName, String.valueOf(value));
    }

    catch (InterchangeExceptions e) {
      FFDCFilter.processException(e, CLASSNAME, "1058", this, new Object[] { attrName, Integer.valueOf(value) });
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(11030, 
		      6, 
		      CxMsgFormat.createParamList(attrName, this.getType())));
    }
  }

  /**
   * Method set sets specified attribute to specified long value.
   * <p>
   * 
   * The value is converted to and stored as a string.
   *
   * @param attrName String to indicate attribute to set
   * @param value long to set
   * @throws CollaborationException
   */
  public
  void
  set(String attrName,
      long value)
    throws CollaborationException {

    if (attrName == null) {
      throw new NullPointerException();
    }

    try {
      _setAttributeWithCreate(attrName, String.valueOf(value));
    }

    catch (InterchangeExceptions e) {
      FFDCFilter.processException(e, CLASSNAME, "1078", this, new Object[] { attrName, Long.valueOf(value) });
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(11030, 
		      6, 
		      CxMsgFormat.createParamList(attrName, this.getType())));
    }
  }

  /**
   * Method set sets specified attribute to specified value.
   *
   * @param attrName String to indicate attribute to set
   * @param value Object to set
   * @throws CollaborationException
   */
  public
  void
  set(String attrName,
      Object value)
    throws CollaborationException {

    if (attrName == null) {
      throw new NullPointerException();
    }

    try {
      _setAttributeWithCreate(attrName, value);
    }

    catch (InterchangeExceptions e) {
      FFDCFilter.processException(e, CLASSNAME, "1098", this, new Object[] { attrName, value });
      
      // A CollaborationException carrying message 1802 is rethrown unchanged so its meaning is not
      // replaced by the generic attribute message.
      if ( e instanceof CollaborationException )
      {
      	int eMsgNum = ((CollaborationException) e).getMsgNumber();
      	if ( 1802 == eMsgNum )
      	{
      		throw (CollaborationException) e;
      	}
      }

      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(11030, 
		      6, 
		      CxMsgFormat.createParamList(attrName, this.getType())));
    }
  }

  /**
   * Method set sets specified attribute to specified string.
   *
   * @param  attrName String to indicate attribute to set
   * @param  value    String to set
   */
  public
  void
  set(String attrName,
      String value)
    throws CollaborationException {

    if (attrName == null) {
      throw new NullPointerException();
    }

    try {
      _setAttributeWithCreate(attrName, value);
    }

    catch (InterchangeExceptions e) {
      FFDCFilter.processException(e, CLASSNAME, "1127", this, new Object[] { attrName, value });
      
      // Same rule as set(String, Object): message 1802 passes through, all else becomes message
      // 11030.
      if ( e instanceof CollaborationException )
      {
    	int eMsgNum = ((CollaborationException) e).getMsgNumber();
    	if ( 1802 == eMsgNum )
    	{
    		throw (CollaborationException) e;
    	}
      }

      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(11030, 
		      6, 
		      CxMsgFormat.createParamList(attrName, this.getType())));
    }
  } //end set(String, String)

  
  /**
   * Method setContent sets the content of the BusObj to be an exact match of
   * the content of the BusinessObject in the incoming BusObj. This method does not
   * copy the BusObj. When complete, both BusObjs will point to the same BusinessObject.
   * A null source clears the content.
   * 
   * @param srcBusObj from which the content is derived
   */
  public
  void
  setContent( BusObj srcBusObj ) throws CollaborationException
  {    
	// A null source leaves this BusObj with no content; most other methods then fail until content
	// is set again.
	if(srcBusObj == null)
	{
		this.content = null;
	}
	else
	{
		// Shares the source's BusinessObject; later changes through either BusObj are seen by
		// both.
		this._setContent( srcBusObj.content );
	}
  }

  /**
   * Method _setContent sets the content of the BusObj to the given BusinessObject.
   * This method does not copy the BusinessObject.
   * (this internal method now referred by setContent method)
   * 
   * @param _content BusinessObject to use as content
   */
  public
  void
  _setContent( BusinessObject _content ) throws CollaborationException
  {    
	// Content must never be set to null through this path; only setContent(null) clears it.
	if(_content == null)
	{
		throw new CollaborationException("ObjectException", 
				CxContext.msgs.generateMsg(11024, 
				6, "_setContent"));
	}
	else
	{
		this.content = _content;
	}
  }

  
  /**
   * Method setDefaultAttrValues sets all the attribute values for an object
   * to their default values when the default value is set in the specification.
   *
   */
  public
  void
  setDefaultAttrValues( )
  {
    BusinessObject bo;

    bo = this.content;
    bo.setDefaultAttrValues( );
  }
  
  /**
   * Sets the keys for this object from the keys of another BusObj.
   *
   * @param fromBusObj BusObj whose keys are to be used
   */
  public void setKeys( BusObj fromBusObj ) throws CollaborationException
  {
	  if ( fromBusObj == null )
	  {
		  throw new CollaborationException("ObjectException", 
		    		CxContext.msgs.generateMsg(11024, 
		    			6, 
		    			"setKeys"));
	  }

	BusinessObject thisbO = this.content;
	BusinessObject bo = fromBusObj.content;

	thisbO.setKeys( bo );
  }
  
  /**
   * Sets the locale for this object. A null locale is ignored.
   *
   * @param locale A <code>Locale</code> object.
   */

  public
  void
  setLocale(java.util.Locale locale)
  {
    // Null is ignored so an unset parent locale never wipes a child's locale.
    if (locale == null)
      return;
    BusinessObject bo = this.content;
    bo.setLocale(locale);
  }

  /**
   * Method setVerb sets the object's verb.
   *
   * @param verb Verb setting
   * @throws CollaborationException 
   */
  public
  void
  setVerb(String verb) throws CollaborationException
  {

    try {
      BusinessObject bo = this.content;
      bo.setVerb(verb);
    }

    catch (BusObjInvalidVerbException e) {
    	throw new CollaborationException("ObjectException", 
    			CxContext.msgs.generateMsg(62, 
        			6, 
        			verb,
        			this.getType()).getMsg());
    }
  }


  /**
   * This method sets the attribute to a BusObj value, creating
   * the attribute if it is not already there.
   *
   * @param attrName The String name of the attribute to set
   * @param value BusObj value of the attribute
   */
  final public
  void
  setWithCreate(String attrName,
                BusObj value)
    throws CollaborationException {

    _setAttributeWithCreate(attrName, value);
  }

  /**
   * This method sets the attribute to a BusObjArray value, creating
   * the attribute if it is not already there.
   *
   * @param attrName The String name of the attribute to set
   * @param value BusObjArray value of the attribute
   */
  final public
  void
  setWithCreate(String attrName,
                BusObjArray value)
    throws CollaborationException {

    _setAttributeWithCreate(attrName, value);
  }

  /**
   * This method is used to set the attribute to a value.  It will create
   * the attribute if it is not already there
   *
   * @param attrName The String name of the attribute to set
   * @param value Object value to set the attribute
   */
  final public
  void
  setWithCreate(String attrName,
                Object value)
    throws CollaborationException {

    _setAttributeWithCreate(attrName, value);
  }


  /**
   * This method is used to set the attribute to a value.  It will create
   * the attribute if it is not already there
   *
   * @param attrName The String name of the attribute to set
   * @param value String value to set the attribute
   */
  final public
  void
  setWithCreate(String attrName, String value)
        throws CollaborationException {
        _setAttributeWithCreate(attrName, value);
  }


  /**
   * This method is used to set the attribute to a value.  It will create
   * the attribute if it is not already there
   *
   * @param attrName The String name of the attribute to set
   * @param value boolean value to set the attribute
   */
   final public
   void
   setWithCreate(String attrName, boolean value)
     throws CollaborationException {

         _setAttributeWithCreate(attrName, Boolean.toString(value));
   }


   /**
    * This method is used to set the attribute to a value.  It will create
    * the attribute if it is not already there
    *
    * @param attrName The String name of the attribute to set
    * @param value double value to set the attribute
    */
    final public
    void
    setWithCreate(String attrName, double value)
      throws CollaborationException {

          _setAttributeWithCreate(attrName, Double.toString(value));
    }


    /**
     * This method is used to set the attribute to a value.  It will create
     * the attribute if it is not already there
     *
     * @param attrName The String name of the attribute to set
     * @param value float value to set the attribute
     */
     final public
     void
     setWithCreate(String attrName, float value)
       throws CollaborationException {

           _setAttributeWithCreate(attrName, Float.toString(value));
     }


     /**
      * This method is used to set the attribute to a value.  It will create
      * the attribute if it is not already there
      *
      * @param attrName The String name of the attribute to set
      * @param value int value to set the attribute
      */
      final public
      void
      setWithCreate(String attrName, int value)
        throws CollaborationException {

            _setAttributeWithCreate(attrName, Integer.toString(value));
      }

      /**
       * This method is used to set the attribute to a value.  It will create
       * the attribute if it is not already there
       *
       * @param attrName The String name of the attribute to set
       * @param value long value to set the attribute
       */
       final public
       void
       setWithCreate(String attrName, long value)
         throws CollaborationException {

             _setAttributeWithCreate(attrName,  Long.toString(value));
       }

  /**
   * Sets an attribute's verb, creating it if needed.
   * 
   * @param attrName String for attribute to set
   * @param verb String representing verb setting
   * @throws CollaborationException
   */
  final public
  void
  setVerbWithCreate(String attrName,
                    String verb)
    throws CollaborationException {

    // Empty and null names are both rejected with the same message naming "null".
    if ((attrName == null) || (attrName.length() == 0)) {
      throw new CollaborationException("AttributeException", 
    	  CxContext.msgs.generateMsg(17129, 
		      6, 
		      CxMsgFormat.createParamList("null", this.getName())));
    }

    BusinessObject thisBO = this.content;

    thisBO.setVerbWithCreate(attrName, verb);
  }

  /**
   * Sets the attribute to value given, creating it if needed.
   * Values of unsupported types are ignored.
  */
  final public void _setAttributeWithCreate(String propName,
		  Object value) throws CollaborationException {
	  // An empty or null name is rejected before touching content; the message reports the name as
	  // "null" in both cases.
	  if (propName == null || propName.length() == 0) {
		  throw new CollaborationException(
				  "AttributeException",
				  CxContext.msgs.generateMsg(17129,
						  6,
						  CxMsgFormat.createParamList("null", this.getName())));
	  }

    try {

      // A null value is cast to String only to select the String overload of
      // setAttributeWithCreate; the attribute is set to null.
      if (value == null) {
        this.content.setAttributeWithCreate(propName, (String)value);
      }
      else if (value instanceof BusObj) {
        // The wrapped BusinessObject is stored, not the BusObj wrapper, so the child shares
        // content with the caller's BusObj.
        Object boToSet = ( (BusObj) value).getContent();
        this.content.setAttributeWithCreate(propName, boToSet);
      }
      else if (value instanceof BusObjArray) {
        Object boaToSet = ( (BusObjArray) value).getContainer();
        this.content.setAttributeWithCreate(propName, boaToSet);
      }
      else if (value instanceof BusinessObject) {
        this.content.setAttributeWithCreate(propName, value);
      }
      else if (value instanceof CxObjectContainer) {
        this.content.setAttributeWithCreate(propName, value);
      }
      else if (value instanceof Boolean
    		  || value instanceof Date
    		  || value instanceof Double
    		  || value instanceof Float
    		  || value instanceof Integer
    		  || value instanceof String) 
      {
        this.content.setAttributeWithCreate(propName, value);
      }
      else if (value instanceof Long) {
        this.content.setAttributeWithCreate(propName, value.toString());
      }
    }

    catch (CxObjectNoSuchAttributeException e) {

      FFDCFilter.processException(e, CLASSNAME, "1414", this, new Object[] { propName, value });
      throw new CollaborationException("AttributeException", e.getExceptionObject());
    }

    catch (CxObjectInvalidAttrException e) {
      FFDCFilter.processException(e, CLASSNAME, "1419", this, new Object[] { propName, value });
      throw new CollaborationException("AttributeException", e.getExceptionObject());
    }

    catch (BusObjSpecNameNotFoundException e) {
      FFDCFilter.processException(e, CLASSNAME, "1424", this, new Object[] { propName, value });
      throw new CollaborationException("AttributeException", e.getExceptionObject());
    }
  }


  /**
   * This method will return the contents of the object as a string.
   *
   * @return String representation of entire object, or null if there is no content
   */
  final public
  String
  toString(){
    // Returns null instead of throwing when content was cleared, so logging a cleared BusObj is
    // possible.
    if (this.content == null) {
      return null;
    }
    try {
      return this.getValues();
    }
    catch (CollaborationException e) {
      return null;
    }
  }


  /**
   * Validate  data to be set for a boolean type.
   * @param attrName name of the attribute to set.
   * @param value data to set.
   * @return true if setting data is valid, false otherwise.
   */
  public
  boolean
  validData(String attrName,
            boolean value)
    throws CollaborationException {

    BusinessObject thisBO;
    boolean isValidData = false;
    Boolean boolObjVal;

    thisBO = this.content;
    boolObjVal = Boolean.valueOf(value);

    isValidData = thisBO.validData(attrName, boolObjVal);

    return isValidData;
  }

  /**
   * Validate  data to be set for a BusObj type.
   * @param attrName name of the attribute to set.
   * @param value data to set.
   * @return true if setting data is valid, false otherwise.
   */
  public
  boolean
  validData(String attrName,
            BusObj value)
    throws CollaborationException {

    BusinessObject thisBO;
    BusinessObject boValue;
    boolean isValidData = false;

    //  a null data object is supported to be set to an attribute
    //  but not validated.
    //
    if (value == null) {
      isValidData = true;
      return isValidData;
    }

    thisBO = this.content;
    boValue = value.content;

    isValidData = thisBO.validData(attrName, boValue);

    return isValidData;
  }

  /**
   * Validate  data to be set for a BusObjArray type.
   * @param attrName name of the attribute to set.
   * @param value data to set.
   * @return true if setting data is valid, false otherwise.
   */
  public
  boolean
  validData(String attrName,
            BusObjArray value)
    throws CollaborationException
  {

    BusinessObject thisBO;
    CxObjectContainer containerValue;
    boolean isValidData = false;

    //  a null data object is supported to be set to an attribute
    //  but not validated.
    //
    if (value == null) {
      isValidData = true;
      return isValidData;
    }

    thisBO = this.content;
    containerValue = value.getContainer();

    isValidData = thisBO.validData(attrName, containerValue);

    return isValidData;
  }

  /**
   * Validate  data to be set for a double type.
   * @param attrName name of the attribute to set.
   * @param value data to set.
   * @return true if setting data is valid, false otherwise.
   */
  public
  boolean
  validData(String attrName,
            double value)
    throws CollaborationException {

    BusinessObject thisBO;
    boolean isValidData = false;
    Double dblObjVal;

    thisBO = this.content;
    dblObjVal = Double.valueOf(value);

    isValidData = thisBO.validData(attrName, dblObjVal);

    return isValidData;
  }



  /**
   * Validate  data to be set for a float type.
   * @param attrName name of the attribute to set.
   * @param value data to set.
   * @return true if setting data is valid, false otherwise.
   */
  public
  boolean
  validData(String attrName,
            float value)
    throws CollaborationException {

    BusinessObject thisBO;
    boolean isValidData = false;
    Float fltObjVal;

    thisBO = this.content;
    fltObjVal = Float.valueOf(value);

    isValidData = thisBO.validData(attrName, fltObjVal);

    return isValidData;
  }


  /**
   * Validate  data to be set for a int type.
   * @param attrName name of the attribute to set.
   * @param value data to set.
   * @return true if setting data is valid, false otherwise.
   */
  public
  boolean
  validData(String attrName,
            int value)
    throws CollaborationException {

    BusinessObject thisBO;
    boolean isValidData = false;
    Integer intObjVal;

    thisBO = this.content;
    intObjVal = Integer.valueOf(value);

    isValidData = thisBO.validData(attrName, intObjVal);

    return isValidData;
  }

  /**
   * Validate  data to be set for a long type.
   * @param attrName name of the attribute to set.
   * @param value data to set.
   * @return true if setting data is valid, false otherwise.
   */
  public
  boolean
  validData(String attrName,
            long value)
    throws CollaborationException {

    BusinessObject thisBO;
    boolean isValidData = false;
    Long longObjVal;

    thisBO = this.content;
    longObjVal = Long.valueOf(value);

    isValidData = thisBO.validData(attrName, longObjVal);

    return isValidData;
  }

  /**
   * Validate  data to be set for an object type.
   * @param attrName name of the attribute to set.
   * @param value data to set.
   * @return true if setting data is valid, false otherwise.
   */
  public boolean validData(String attrName, Object value) throws CollaborationException
  {
	  BusinessObject thisBO;
	  boolean result = false;

	  //  a null data object is supported to be set to an attribute
	  //  but not validated.
	  //
	  if (value == null) 
	  {
		  result = true;
		  return result;
	  }

	  thisBO = this.content;

	  if (value instanceof BusObj) 
	  {
		  result = this.validData(attrName, (BusObj) value);
	  }
	  else if (value instanceof BusObjArray) 
	  {
		  result = this.validData(attrName, (BusObjArray) value);
	  }

	  else if ( value instanceof DtpDate ||
			  value instanceof String ||
			  value instanceof Float ||
			  value instanceof Double ||
			  value instanceof Integer ||
			  value instanceof Long ||
			  value instanceof Boolean) 
	  {
		  result = thisBO.validData(attrName, value);
	  }

	  return result;
  }

  /**
   * Validate  data to be set for a string type.
   * @param attrName name of the attribute to set.
   * @param value data to set.
   * @return true if setting data is valid, false otherwise.
   */
  public
  boolean
  validData(String attrName,
            String value)
    throws CollaborationException {

    BusinessObject thisBO;
    boolean isValidData = false;

    //  a null data object is supported to be set to an attribute
    //  but not validated.
    //
    if (value == null) {
      isValidData = true;
      return isValidData;
    }

    thisBO = this.content;

    isValidData = thisBO.validData(attrName, value);

    return isValidData;
  }

  public BusinessObject getContent()
  {
	  return content;
  }
  
  /**
   * Method _getContent gets the underlying BusinessObject.
   *
   * @return BusinessObject
   */
  public
  BusinessObject
  _getContent()
  {
    return this.content;
  }


  /**
   * Method getBusinessGraph gets the data object that representing the
   * top-level object (e.g. Invoice) for this object (e.g. Customer)
   *
   * @return DataObject representing data
   */
  public
  DataObject
  getBusinessGraph()
  {
    BusinessObject thisBO;
    DataObject result;

    thisBO = this.content;
    result = thisBO.getBusinessGraph();
    return result;
  }

  /**
   * Method getBusinessObject gets the data object that represents
   * this object.
   *
   * @return DataObject representing this object's data
   */
  public
  DataObject
  getBusinessObject()
  {
    BusinessObject thisBO;
    DataObject result;

    thisBO = this.content;
    result = thisBO.getBusinessObject();
    return result;
  }


  /**
   * Method setVersion sets the version of specified BusObj.
   * 
   * @param  version  String used to set the version attribute.
   */
  public
  void
  setVersion(String version)
  {
    BusinessObject thisBO;

    thisBO = this.content;
    thisBO.setVersion(version);
  }


  /**
   * Method getVersion gets the version of this BusObj.
   * 
   * @return  String  with the version of this BusObj.
   */
  public
  String
  getVersion()
  {
    BusinessObject thisBO;
    String result;

    thisBO = this.content;
    result = thisBO.getVersion().toString();
    return result;
  }

 /**
  * Method to modify the LOCALE attribute.
  * @param  locale - a <code> String </code> containing language value of session.
  */
  public
  void
  setLocale(String locale)
  {
    final String METHODNAME = "SetLocale";

    // nothing is done when no locale is given or the locale is empty or blank
    if ( (locale == null) || (locale.trim().length() < 1) )
    {
      return;
    }

    try
    {
    	BusinessObject thisBO;
    	thisBO = this.content;    	
    	thisBO.setLocale(locale);    	
    }
    catch (IllegalLocaleException e)
    {
      FFDCFilter.processException(e, CLASSNAME, "1710", this, new Object[] { locale });
      if( HAPILogger.LOGGER.isLoggable(Level.FINER))
      {
    	  HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, e.errorMessage);
   	 }
    }
  }


  /**
   * Method getName gets the object type
   *  getName is the same as getType()
   * 
   * @return String representing type spec name
   */
  public
  String
  getName()
  {
    return (getType());
  }

  /**
   * Method isDate indicates if an attribute is a date.
   * 
   * @param attr String name of attribute
   * @return boolean indicating date setting
   * @throws CollaborationException 
   */
  public boolean isDate(String attr)
		throws CollaborationException
  {
	    boolean result = false;

	    try 
	    {
	      BusinessObject thisBO = this.content;	      
	      result = thisBO.isDate(attr);
	    }

	    catch (CxObjectNoSuchAttributeException e) {
	      
	      FFDCFilter.processException(e, CLASSNAME, "1802", this, new Object[] {attr} );

	        throw new CollaborationException("AttributeException",
                    e.errorMessage);
	    }

	    return result;
  }
    
  
  /**
   * This method is used to set the delta flag of this object.
   * 
   * @param delta true or false.
   */
  public void setDelta( boolean delta)
  {
	    BusinessObject thisBO;
	    thisBO = this.content;
		thisBO.setDelta(delta);
  }
  
  /**
   * This method is used to return the delta flag of this object.
   * 
   * @return true or false.
   */
  public boolean isDelta()
  {
	    BusinessObject thisBO;
	    thisBO = this.content;
		return thisBO.isDelta();
  }

}
