package Collaboration;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxObjectAttr;
import PrineVel.CxObjectAttrType;
import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;

import com.ibm.wbiserver.migration.ics.utils.BusinessObjectCopy;
import com.ibm.wbiserver.migration.ics.utils.XPathProcessor;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * Internally used class.<br>
 * Used to hold the association between
 * an attribute name, its value and the detail information
 * that describes the name.
 */
public class Attribute
        implements Serializable, Cloneable
{
    /* static final variables */
    private static final long serialVersionUID = 1L;
    /**
     * Public constant string; other code may read it, so leave its text unchanged.
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";
    private static final String CLASSNAME = Attribute.class.getName();

    /**
     * Public type codes are boxed Integers. Compare them with equals(), because identity is only
     * guaranteed against these same instances.
     */
    public static final Integer BOOLEAN = new Integer(1);
    public static final Integer INT = new Integer(2);
    public static final Integer FLOAT = new Integer(3);
    public static final Integer DOUBLE = new Integer(4);
    public static final Integer STRING = new Integer(5);
    public static final Integer DATE = new Integer(6);

    /* instance variables */
    private int attrIndex = -1; // resideinng position of attribute in base BO

    private String attributeName = null;   // attribute that is represented
                                           // at this index

    private Object value = null;           // the object value that is held
                                           // in the position

    private CxObjectAttr attributeDefinition = null; // attribute type
                                                     // information used
                                                     // for validation

    private DataObject attrBOContainer = null; // bocontainer for placing
                                               // attribute value

    public Attribute(String attrName,         // name of attribute
                     String typeName,         // name of the attribute type
                     boolean isKey,           // attribute is a key
                     boolean isForeignKey,    // attribute is a foreign key
                     boolean isRequired,      // attribute is required
                     String appText,          // application attribute name
                     int len,                 // length of attribute if string
                     Object defaultValue,     // instance of default content
                     String BOVer,            // business object version
                                              // (not used)
                     String card,             // types include: "single"
                                              // or "Array"
                     String relType,          // type of relationship between
                                              // parent and child
                     Locale locale,           // locale of the default value
                     DataObject dObj)         // the data object container
            throws CxObjectInvalidAttrException
    {
        // Name and type are both needed to build the CxObjectAttr definition, so either one being
        // null is rejected before anything is built.
        if (attrName == null || typeName == null)
        {
            // ensure that the attribute name and type aren't null
            throw new CxObjectInvalidAttrException(CxContext.msgs.generateMsg(
                                                   72,
                                                   8,
                                                   attrName,
                                                   typeName));
        }
        else
        {
            String defaultValueString = null;
            // A null default leaves defaultValueString null. Otherwise the default is rendered as
            // text by the attribute's own type, in the given locale.
            if (defaultValue != null)
            {
                CxObjectAttrType attrType = new CxObjectAttrType(typeName);
                defaultValueString = attrType.toStringValue(defaultValue, locale);
            }
            // BOVer is not passed on. An empty string goes in its place, so every definition built
            // here has an empty version.
            attributeDefinition = new CxObjectAttr(attrName,
                                                   typeName,
                                                   isKey,
                                                   isForeignKey,
                                                   isRequired,
                                                   appText,
                                                   len,
                                                   defaultValueString,
                                                   "", // use "", not BOVer
                                                   card,
                                                   relType,
                                                   false,
                                                   null,
                                                   dObj);

            // The value lives in this container. getValue, setValue, getType and getDefaultValue
            // all read and write through it, not through the value field.
            attrBOContainer = dObj;
            attributeName = attrName;
            // The cached value starts out empty. It is only filled by a successful getValue or
            // setValue.
            value = null;
        }
    }

    /**
     * Internal use only
     * Constructor that creates an empty attribute object.
     * Used to allow a generator to set the attribute name and value
     */
    protected Attribute()
    {
    }

    /**
     * Constructor that initializes the values of the attribute Object
     * with the parameters passed in from the caller.
     *
     * @param attrName      This is the name of the attribute
     * @param typeObj       This is the CxObjectAttr object that describes
     *                      the attribute
     * @param valueInst     This is the actual business object that represents
     *                      the value of the attribute at some runtime instance
     */
    public Attribute(String attrName,
                     CxObjectAttr typeObj,
                     Object valueInst)
    {
        // The definition object is shared with the caller, not copied.
        attributeName = attrName;
        attributeDefinition = typeObj;

        // The third argument must be a DataObject, or a ClassCastException is thrown. A null
        // argument leaves the attribute with no container until one is supplied.
        attrBOContainer = (DataObject) valueInst;
    }


    /**
     * Constructor that initializes the values of the attribute Object
     * with the parameters passed in from the caller. By not passing in
     * the object content, the object can be populated later.
     *
     * @param attrName      This is the name of the attribute
     * @param typeObj       This is the CxObjectAttr object that describes
     *                      the attribute
     */
    public Attribute(String attrName,
                     CxObjectAttr typeObj)
    {
        // The container is null, so this attribute has no value to read or write until it is given
        // one.
        this(attrName, typeObj, null);
    }

    /**
     * Constructor that creates an attribute straight from a bocontainer
     *
     * @param boContainer   This is the actual business object that represents
     *                      the value of the attribute at some runtime instance
     *
     * @param attrName      This is the name of the attribute
     */
    public Attribute(DataObject boContainer, String attrName)
    {
        attributeName = attrName;
        try
        {
            // The definition is read from the container's own property of this name, and
            // boContainer is kept as this attribute's container.
            attrBOContainer = boContainer;
            attributeDefinition = new CxObjectAttr(boContainer, attrName);
        }
        catch (CxObjectNoSuchAttributeException e)
        {
            // If the name is unknown, the failure is only logged. attributeDefinition stays null,
            // and isKey, isRequired, getTypeNum and the other definition-based methods then throw
            // NullPointerException.
            FFDCFilter.processException(e,
                                        CLASSNAME + "." + "Attribute(DataObject boContainer, String attrName)",
                                        "188",
                                        this);
        }
    }

    /**
     * Gets the name of the attribute that is represented by the Object.
     */
    public String getName()
    {
        return attributeName;
    }

    /**
     * Gets the value of the attribute that is represented by the Object.
     */
    public Object getValue()
    {
        Object result = null;

        try
        {
            // The current value is always read from the container, and the result is kept in the
            // value field as a cache.
            result = XPathProcessor.getProperty(attrBOContainer, attributeName, false);
            value = result;
        }
        catch (InterchangeExceptions e)
        {
            // On a read failure the error is logged and null is returned. The cached value keeps
            // whatever it held before.
            FFDCFilter.processException(e, CLASSNAME + "." + "getValue()", "223", this);
        }

        return result;
    }

    /**
     * Get the attributes default value as an Object.
     *
     * @return Object Object which maps to type and contains the default
     *         value of the attribute.
     */
    public Object getDefaultValue()
    {
        Object result = null;
        // The default comes from the container's SDO property, not from the default string stored
        // in attributeDefinition.
        result = attrBOContainer.getInstanceProperty(attributeName).getDefault();

        return result;
    }

    /**
     * Sets the value of the attribute that is represented by the Object.
     */
    public void setValue(Object valueToSet)
    {
        try
        {
            // The cache is updated only after the container write succeeds, so a failed write
            // leaves both unchanged.
            XPathProcessor.setProperty(attrBOContainer, attributeName, valueToSet);
            value = valueToSet;
        }
        catch (InterchangeExceptions e)
        {
            FFDCFilter.processException(e, CLASSNAME + "." + "getValue()", "223", this);
        }
    }

    /**
     * Gets the type of the attribute that is represented by the Object.
     */
    public String getType()
    {
        String typeStr = null;

        // ObjectEventId takes its type name from the definition. Every other name uses the simple
        // class name of the SDO property type, so a property backed by java.lang.String yields
        // "String".
        if (!"ObjectEventId".equals(attributeName))
        {
            Property prop = attrBOContainer.getInstanceProperty(attributeName);
            Type type = prop.getType();

            typeStr = type.getInstanceClass().getSimpleName();
        }
        else
        {
            typeStr = attributeDefinition.getTypeName();
        }

        return typeStr;
    }

    /**
     * Gets the business object type of the attribute that is represented by
     * the Object.
     */
    public String getBusObjType()
    {
        String typeStr = null;

        // The property is looked up before the type check, so a name the container lacks fails
        // even when the result would be null.
        Property prop = attrBOContainer.getInstanceProperty(attributeName);
        typeStr = prop.getType().getName();

        // get type num; only business object and business object array types qualify
        int objAttrType = attributeDefinition.getTypeNum();
        // Only business object (9) and business object array (10) types return a name. All other
        // types return null.
        if (objAttrType == CxObjectAttr.BUSINESSOBJECT ||
            objAttrType == CxObjectAttr.CXOBJECTCONTAINER)
        {
            return typeStr;
        }
        else
        {
            return null;
        }
    }

    /**
     * A debug method.
     *
     * @return String        attribute name
     */
    public String toString()
    {
        return attributeName;
    }

    /**
     * Method to determine whether attribute is a key.
     *
     * @return boolean  : true   attribute is a key attribute
     *                  : false  attribute is not a key attribute
     */
    public boolean isKey()
    {
        boolean key = attributeDefinition.isKeyAttr();
        return key;
    }

    /**
     * Method to determine whether attribute is required.
     *
     * @return boolean  : true   attribute is required
     *                  : false  attribute isn't required
     */
    public boolean isRequired()
    {
        boolean required = attributeDefinition.isRequiredAttr();
        return required;
    }

    /**
     * This method gets the CxObjectAttr that describes this attribute
     * and return the CxObjectAttr class object to the caller.
     *
     * @return CxObjectAttr The CxObjectAttr that describes this attribute.
     */
    public CxObjectAttr getAttrSpec()
    {
        return attributeDefinition;
    }

    /**
     * Internal method used during attribute to property translation.
     *
     * @return Property
     */
    public Property getAttrSDOProp()
    {
        CxObjectAttr attrDef =  this.attributeDefinition;
        Property attrDefProp = attrDef.getCxObjProperty();

        return attrDefProp;
    }

    /**
     * This method clones an attribute returning the cloned Attribute as
     * an Object.
     *
     * @return Object       The cloned attribute.
     */
    public Object clone() throws
            CloneNotSupportedException
    {
        // super.clone() is called first so the CloneNotSupportedException contract of Object.clone
        // is kept. Its result is then replaced by a newly built instance.
        Attribute newAttribute = (Attribute) super.clone();

        // A null attributeName makes clone throw NullPointerException.
        String newName = new String(attributeName.toString());
        CxObjectAttr newAttributeDefinition = new CxObjectAttr(attributeDefinition);
        Object newValue = null;

        // Reading through getValue refreshes the value field from the container. The
        // BusinessObject and String branches below read that field.
        Object thisValue = getValue();

        if (thisValue != null)
        {
            // A List value is wrapped in a container named after this attribute and cloned as a
            // whole, so the copy does not share the list.
            if (thisValue instanceof List)
            {
                // a list value must be wrapped in a container
                // and cloned to hold array
                CxObjectContainer cxoc;

                try
                {
                    cxoc = new CxObjectContainer(getName(), (List)thisValue);

                }
                catch (BusObjSpecNameNotFoundException e)
                {
                    /* Log invalid business object name exception. */
                    FFDCFilter.processException(e,
                                                CLASSNAME + "." + "clone()",
                                                "373",
                                                this);

                    throw (new CloneNotSupportedException("Attribute.clone() not supported for value of type " + value.getClass().getName()));
                }

                // cxoc is always assigned here, because the catch above exits by throwing.
                newValue = cxoc.clone();
            }
            else if (thisValue instanceof BusinessObject)
            {
                newValue = BusinessObjectCopy.clone((BusinessObject)value);
            }
            else if (thisValue instanceof String)
            {
                newValue = new String(value.toString());
            }
            else
            {
                // Only List, BusinessObject and String values can be cloned. Any other non-null
                // type makes clone fail.
                throw (new CloneNotSupportedException("Attribute.clone() not supported for value of type " + value.getClass().getName()));
            }
        }

        int newAttrIndex = attrIndex;
        // The copied value is kept in the value field of the copy.
        newAttribute = new Attribute(newName, newAttributeDefinition);
        newAttribute.value = newValue;
        // The copy keeps the same position in the delivery order. The index is -1 if it was never
        // set.
        newAttribute.setIndex(newAttrIndex);

        return newAttribute;
    }

    /**
     * Get the index in the delivery order list at which the attribute
     * resides in the base business object. Attirubtes are conceptually
     * ordered by where they are defined in their bo spec def starting with
     * the first attribute from the first supertype through the last attributes
     * defined in the subsupertype.
     *
     * @return int The index in the delivery order list.
     */
    public int getIndex()
    {
        // Returns -1 until setIndex has been called.
        return attrIndex;
    }

    /**
     * Set the index in the delivery order list at which the attribute is
     * to reside in the base business object. Attirubtes are conceptually
     * ordered by where they are defined in their bo spec def starting with
     * the first attribute from the first supertype through the last attributes
     * defined in the subsupertype.
     *
     * @param newIndex The index in the delivery order list.
     */

    public void setIndex(int newIndex)
    {
        // The value is not checked against any range.
        attrIndex = newIndex;
    }

    /**
     * Get the type number for the attribute.
     *
     * @return int The type number for the attribute.
     */
    public int getTypeNum()
    {
        int typeNumPart = attributeDefinition.getTypeNum();
        return typeNumPart;
    }
}
