package PrineVel;

import Collaboration.CollaborationException;

import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.IllegalLocaleException;

import java.util.Locale;

/**
 * The public interface for a BusinessObject.
 * <B>The methods in this class are not intended for user interface usage.<B><P>
 */
public interface BusinessObjectInterface
{
	/**
	 * Implementations return attribute values as Java objects matching their declared types.
	 */
	public static final String COPYRIGHT =
		"Copyright Sample Vendor 2004, 2010.";

	public Object clone();

	public Locale getLocale();

	public void setLocale(Locale locale_);

	public void setLocale(String locale) throws IllegalLocaleException;

	public String dump();

	/**
	 * Returns the name of the object.
	 *
	 * @return Returns the object name.
	 */
	public String getName();

	public String getBusinessObjectVersion();

	public String getAppText();

	/**
	 * Returns the data object's verb name.
	 *
	 * @return Returns the object verb name.
	 */
	public String getVerb();

   /**
	 * This method is used to find the app text associated with 'verb' in this object.
	 * if none can be found then null is returned.
	 */
	public String getVerbAppText(String verb);

	/**
	 * This method is used to determine if the verbValue is a valid verb
	 * (if it exists as a verb in this object).
	 * It returns true if verbValue is a valid verb, otherwise returns false.
	 *
	 */
	public boolean isVerbSupported(String verb);

	public int getAttrCount();

	/**
	 * A top-level object may have no parent.
	 */
	public BusinessObjectInterface getParentBusinessObject();

	/**
	 * Returns the name of the attribute at the specified location
	 * in the object.
	 *
	 * @exception CxObjectNoSuchAttributeException Thrown when
	 * the attribute does not exist
	 */
	public String getAttrName(int index)
		throws CxObjectNoSuchAttributeException;

	/**
	 * Returns the CxOBJECTATTR object for the attribute
	 * with the specified attrName.  The CxOBJECTATTR
	 * contains type, name, and maxLength information on the
	 * specified attribute.
	 *
	 * @exception CxObjectNoSuchAttributeException Thrown when
	 * the attribute does not exist
	 */
	public CxObjectAttr getAttrDesc(String attrName)
		throws CxObjectNoSuchAttributeException;

	/**
	 * The ordinal form uses the same attribute positions as getAttrName(int).
	 */
	public CxObjectAttr getAttrDesc(int attrOrdinal)
		throws CxObjectNoSuchAttributeException;

	/**
	 * Returns the originally set default value for the
	 * attribute at the specified location in the object.
	 */
	public String getDefaultAttrValue(int attrOrdinal)
		throws CxObjectNoSuchAttributeException;

	/**
	 * Returns the originally set default value for the
	 * attribute with the specified name in the object.
	 */
	public String getDefaultAttrValue(String attrName)
		throws CxObjectNoSuchAttributeException;

	/**
	 * Get the value associated with the attribute which has the
	 * name 'attrName'.
	 * The method returns a Java object representation of the value
	 * specified. For example, if the value has type is "string" or "text"
	 * the object returned will be a String. If the value has type "int" the
	 * the object returned will be an Integer, "float" a Float, "byte array"
	 * a Byte array.
	 *
	 * @params name of the attribute of interest. If no such attribute exists
	 * 		    a CxObjectNoSuchAttributeException is thrown.
	 */
	public Object getAttrValue(String name)
		throws CxObjectNoSuchAttributeException;

	public Object getAttrValue(int attrOrdinal)
		throws CxObjectNoSuchAttributeException;

	/**
	 * The flag chooses between the default value and the value that is set.
	 */
	public Object getAttrValue(int attrOrdinal, boolean bDefault)
		throws CxObjectNoSuchAttributeException;

	public int getAttributeType(String name)
		throws CxObjectNoSuchAttributeException;

	public int getAttributeType(int attrOrdinal)
		throws CxObjectNoSuchAttributeException;

	/**
	 * Unknown names throw instead of returning a sentinel index.
	 */
	public int getAttributeIndex(String name)
		throws CxObjectNoSuchAttributeException;

	/**
	 * True if the attribute value is set to null, otherwise false.
	 */
	public boolean isBlank(int index);

	/**
	 * True if the attribute value is set to null, otherwise false.
	 */
	public boolean isBlank(String attrName);

	/**
	 * Compares two objects for equivalent content.
	 */
	public boolean isEquivalent(BusinessObjectInterface busObj);

 	/**
 	 * True if the attribute value is set to SUN_DONT_CARE_STRING, otherwise false.
 	 */
 	public boolean isIgnore(int index);

 	/**
 	 * True if the attribute value is set to SUN_DONT_CARE_STRING, otherwise false.
 	 */
 	public boolean isIgnore(String attrName);

	/**
	 * This method is used to set the verb for this object. The value is
	 * checked against the valid verbs supported by the object. If
	 * a valid verb can not be found a BusObjInvalidVerbException is thrown.
	 */
	public void setVerb(String verb) throws BusObjInvalidVerbException;

	public void setAttrValue(String attrName, Object value)
		throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;
		
	/**
	 * This method is used to set the attribute value for this object,
	 * creating the attribute object if not already present.
	 */
	public void setAttributeWithCreate(String strName, Object objValue)
		throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException, BusObjSpecNameNotFoundException, CollaborationException;

	public void setAttrValue(int index, Object value)
		throws CxObjectNoSuchAttributeException, CxObjectInvalidAttrException;

	public void setDefaultAttrValues();

	/**
	 * Builds an empty value object of the type the attribute is declared with.
	 */
	public Object makeNewAttrObject(int index)
		throws CxObjectNoSuchAttributeException;

	public Object makeNewAttrObject(String name)
		throws CxObjectNoSuchAttributeException;

	public Object getAttribute(String name)
		throws CxObjectNoSuchAttributeException;

	/**
	 * Sets the event id carried by this object.
	 */
	public void setObjectEventId(String eventId);
  
}
