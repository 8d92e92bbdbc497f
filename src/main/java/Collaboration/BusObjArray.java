package Collaboration;

import PrineVel.BusinessObject;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxObjectContainer;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.UnknownAttributeException;
import PrineVel.Exceptions.UnsupportedAttributeTypeException;
import PrineVel.HAPILogger;

import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;

/**
 * BusObjArray class holds a list of business objects, that
 * are all of the same type.
 * This class is used to perform tasks related to an array of 
 * business objects.
 */
public class BusObjArray
  implements Serializable
{
  /**
   * For Serializable objects
   */
  private static final long serialVersionUID = 1L;
  public static final String COPYRIGHT
    = "Copyright Example Vendor 2004, 2010.";
  /**
   * Used as the class part of the names passed to FFDCFilter and the logger.
   */
  public static final String CLASSNAME = BusObjArray.class.getName();
 
  /* A container that holds the DataObject instances */
  private CxObjectContainer container;

  /**
   * BusObjArray constructor.
   *
   * @param type Type of the business objects that may be added
   *             to the BusObjArray.
   */
  public BusObjArray(String type)
  {
    // method name used in the logs
	final String METHODNAME = "BusObjArray(String type)";
	
	try
	{
	  // Every array starts out as an empty container of the given type, and that type fixes what
	  // addElement and setElementAt will accept.
	  container = new CxObjectContainer(type, new ArrayList());
	}
	catch (BusObjSpecNameNotFoundException e)
	{
	  /* Log invalid business object name exception. */
	  FFDCFilter.processException(e.getCause(),
	  CLASSNAME + "." + METHODNAME,
	  "83",
	  this);
	  // Writes a trace message to the log.
	  if (HAPILogger.LOGGER.isLoggable(Level.FINER))
	  {
		    HAPILogger.LOGGER.logp(Level.FINER , CLASSNAME , METHODNAME ,e.getLocalizedMessage());
	  }
	  throw new IllegalArgumentException(e.getLocalizedMessage(), e);
	}
  }

  /**
   * Internal constructor.
   */
  public BusObjArray(CxObjectContainer _container)
  {
	// The container is shared, not copied, so changes made through either side are visible to
	// both.
	container = _container;
  }

  /**
   * Adds the specified business object element to the end of this
   * BusObjArray.
   * <p>A <code>CollaborationException</code> is raised
   * if <code>element</code> does not conform
   * to the array type.
   * <p>A <code>NullPointerException</code> is raised
   * if <code>element</code> is null.
   *
   * @param element  Element to be added to the array.
   */
  public void addElement(BusObj element)
  		throws CollaborationException
  {
	// Null is rejected explicitly so the caller gets NullPointerException, not a
	// CollaborationException.
	if (element == null)
	{
	  throw new NullPointerException();
	}
	  
    String thisType = this.getType();
    String elementType = element.getType();
    // Types must match exactly as strings. A subtype's name does not count as a match.
    if (!thisType.equals(elementType))
    {
      throw(new CollaborationException("AttributeException",
    		  CxContext.msgs.generateMsg(61,
    				  6,
    				  element.getName())));
    }
	
    try
	{
      CxObjectContainer thisContainer = this.getContainer();
      BusinessObject bo = element.getContent();
      // The element's own content object is inserted, not a copy, so later changes to element show
      // up in this array.
      thisContainer.insertBusinessObject(bo);
    }
    catch(CxObjectInvalidAttrException e)
    {
      FFDCFilter.processException(e,
                                  CLASSNAME,
                                  "124",
                                  this,
                                  new Object[] { element });
      throw(new CollaborationException("AttributeException", e.getMessage()));
    }
  }

  /**
   * Removes the business object element at the specified index.
   * <p> A <code>CollaborationException</code> is raised if index
   * is not in the range <code>0 &lt;= index &lt; size()</code>.
   *
   * @param index index of element to be removed
   */
  public void removeElementAt(int index)
  		throws CollaborationException
  {
    try
    {
      CxObjectContainer thisContainer = this.getContainer();
      // An index outside 0 to size()-1 surfaces as CxObjectNoSuchAttributeException from the
      // container, and is turned into a CollaborationException.
      thisContainer.removeBusinessObjectAt(index);
    }
    catch(CxObjectNoSuchAttributeException e)
    {
      FFDCFilter.processException(e,
                                  CLASSNAME,
                                  "146",
                                  this,
                                  new Object[] { new Integer(index) });
      throw(new CollaborationException("AttributeException", e.getMessage()));
    }
  }

  /**
   * Removes the matching business object element from the BusObjArray.
   * <p> A <code>NullPointerException</code> is raised if a null is passed
   * as a parameter.
   *
   * @param element Element to be removed
   */
  public void removeElement(BusObj element)
  		throws CollaborationException
  {
    if (element == null)
    {
      throw new NullPointerException();
    }
    else
    {
     try
      {
        CxObjectContainer thisContainer = this.getContainer();
        BusinessObject bo = element.getContent();
        // The container decides which stored object matches bo.
        thisContainer.removeObject(bo);
      }
      catch(CxObjectInvalidAttrException ce)
      {
        FFDCFilter.processException(ce,
                                    CLASSNAME,
                                    "176",
                                    this,
                                    new Object[]{element});
        throw(new CollaborationException("AttributeException", ce.getMessage()));
      }
    }
  }

  /**
   * Set the specified element at the specified index.
   * A CollaborationException is raised if <code>element</code> does not
   * conform to the BusObjArray type.
   * A NullPointerException is raised if <code>element</code> is null.
   *
   * @param index index of element to be set.
   * @param element Element to be set
   */
  public void setElementAt(int index, BusObj element)
    throws CollaborationException
  {
    if (element == null)
    {
      throw new NullPointerException();
    }
    else
    {
      String thisType = this.getType();
      String elementType = element.getType();
      // The same exact-type rule as addElement applies. The message here names the element's type,
      // where addElement names the element's name.
      if (!thisType.equals(elementType))
      {
        throw(new CollaborationException("AttributeException",
                                          CxContext.msgs.generateMsg(61,
                                                                     6,
                                                                     element.getType()).getMsg()));
      }
      CxObjectContainer thisContainer = this.getContainer();
      BusinessObject bo = element.getContent();
      // Errors from an out-of-range index come straight from the container and are not wrapped
      // here.
      thisContainer.setElementAt(index, bo);
   }
  }

  /**
   * Removes all elements in the array.
   */
  public void removeAllElements()
  {
    CxObjectContainer thisContainer = this.getContainer();
    thisContainer.removeAllObjects();
  }

  /**
   * Get the element at the specified index.
   *
   * @param index index of element to be returned.
   * @return Element at <code>index</code>
   */
  public BusObj elementAt(int index) throws
    CollaborationException
  {
    CxObjectContainer thisContainer = this.getContainer();
    BusinessObject element = (BusinessObject)thisContainer.getObject(index);
    // Each call wraps the stored object in a new BusObj, so two calls for the same index return
    // different wrapper objects.
    BusObj retObj = new BusObj(element);
    return retObj;
  }

  /**
   * Creates and returns a copy of this BusObjArray.
   *
   * @return Duplicate of this BusObjArray.
   */
  public BusObjArray duplicate()
  {
    CxObjectContainer thisContainer = this.getContainer();
    CxObjectContainer boaContainer = thisContainer.duplicate();
    // The copy gets its own container from the container's duplicate, not a reference to this one.
    BusObjArray boa = new BusObjArray(boaContainer);

    return boa;
  }

  /**
   * <p>Method used to determine whether this <code>BusObjArray</code>
   * is equal to the specified BusObjArray. The comparison is done
   * by the underlying containers.</p>
   *
   * @param boa2 BusObjArray BusObjArray to test for equality with this
   *                         BusObjArray.
   *
   * @return boolean true if <code>boa2</code> is equal to this
   * <code>BusObjArray</code>, false otherwise.
   */
  public boolean equals(BusObjArray boa2)
  {
    CxObjectContainer thisContainer = this.getContainer();
    // boa2 is dereferenced before the identity test, so a null argument throws
    // NullPointerException.
    CxObjectContainer container2 = boa2.getContainer();

    boolean isEqual = false;
    // Identical arrays are equal without asking the container.
    if (this == boa2)
    {
      isEqual = true;
    }
    else
    {
      isEqual = thisContainer.equals(container2);
    }

    return isEqual;
  }

  /**
   * Returns a string representation of the BusObjArray
   * @return It returns a String containing each element of the array,
   * preceded by its position.
   */
  public String toString()
  {
	final String METHODNAME = "toString";
    // Positions are printed starting from 1, so the third element is labelled 3.
    int index = 1;
    int counter = 1;
    BusObj busObj = null;
    Object item = null;

    String dumpStr = "";
    StringBuffer sb =  new StringBuffer();
    CxObjectContainer thisContainer = this.getContainer();
    Iterator iter = thisContainer.getObjectList();
    while (iter.hasNext())
    {
      item = iter.next();
      
      try
      {
          // Each stored object must be a DataObject. It is wrapped twice, first as a
          // BusinessObject and then as a BusObj, to get a printable form.
          BusinessObject bo = new BusinessObject((DataObject)item);
	  	  try
	  	  {
	  		 busObj = new BusObj(bo);
	  	  }
	  	  catch (CollaborationException e)
	  	  {
	  		/* Log invalid business object exception. */
	  	    FFDCFilter.processException(e.getCause(),
	  	                                CLASSNAME + "." + METHODNAME,
	  	                                "289",
	  	                                this);
	  	    // Writes a trace message to the log.
	  	    if (HAPILogger.LOGGER.isLoggable(Level.FINER))
	  	    {
	  		    HAPILogger.LOGGER.logp(Level.FINER , CLASSNAME , METHODNAME ,e.getLocalizedMessage());
	  	    }
	  	  }
      }
      catch (BusObjSpecNameNotFoundException e)
      {
		/* Log invalid business object name exception. */
  	    FFDCFilter.processException(e.getCause(),
  	                                CLASSNAME + "." + METHODNAME,
  	                                "294",
  	                                this);
  	    // Writes a trace message to the log.
  	    if (HAPILogger.LOGGER.isLoggable(Level.FINER))
  	    {
  		    HAPILogger.LOGGER.logp(Level.FINEST , CLASSNAME , METHODNAME ,e.getLocalizedMessage());
  	    }
      }
      // Each element is printed as a newline, its position, a newline, and then the element's
      // text.
      sb.append(CxConstant.NEWLINE);
      sb.append(index++);
      sb.append(CxConstant.NEWLINE);
      sb.append(busObj.toString());
      counter++;
    }
    dumpStr = sb.toString();
    return dumpStr;
  }

  /**
   * Returns the size of the array.
   *
   * @return the size of the array
   */
  public int size()
  {
    CxObjectContainer thisContainer = this.getContainer();
    int containerSize = thisContainer.getObjectCount();
	return containerSize;
  }

  /**
   * Returns the index of the last element in the list.
   *
   * @return The index of the last element in the list.
   */
  public int getLastIndex()
  {
	int containerSize = this.size();
	// An empty array gives -1.
	int lastIndex = containerSize - 1;
    return lastIndex;
  }

  /**
   * Returns BusObj[] representation of the BusObjArray
   *
   * @return BusObj[] representation of the BusObjArray
   */
  public BusObj[] getElements()
  		throws CollaborationException
  {
    // The BusObj wrappers in the returned array are new, but they wrap the same stored objects.
    return convertToList(this);
  }

  /**
   * Returns Java List representation of the BusObjArray
   *
   * @return Java List Iterator representation of the BusObjArray
   * @see BusObjArray
   * @see BusObj
   */
  public Iterator getObjectList()
  {
	CxObjectContainer thisContainer = this.getContainer();
	Iterator cxocEnum = thisContainer.getObjectList();
	
	return cxocEnum;
  }

  /**
   * Swaps the objects at the specified indexes in this BusObjArray.
   * If any of the several parameters are invalid, then a CollaborationException
   * is thrown.
   * @param fromIndex The position of the first element to swap.
   * @param toIndex The position of the second element to swap.
   */
  public void swap(int fromIndex, int toIndex)
  		throws CollaborationException
  {
    CxObjectContainer thisContainer = this.getContainer();
    // Index checking is left to the container.
    thisContainer.swap(fromIndex, toIndex);

    return;
  }

  /**
   * Returns, as a String, the value of the specified simple attribute
   * of the first business object of this BusObjArray
   * that has the maximum value of that attribute
   * among the business objects of this BusObjArray.
   * <p>
   * UnknownAttributeException:<br>
   * If attrName is not the name of an attribute of this BusObjArray.
   * If no exception thrown and the BusObjArray is empty then null is returned by design.
   * <p>
   * UnsupportedAttributeTypeException:<br>
   * If the attribute does not represent a java.lang.Comparable data type.
   *
   * @parm string attribute name.
   *
   * @return the maximum value of "attrName" as a String
   */
  public String max(String attrName)
                   throws UnknownAttributeException,
                          UnsupportedAttributeTypeException
  {
	final String METHODNAME = "max(String attrName)";
    // Every element holding the maximum is gathered first, and only the first of them is used.
    BusObjArray boa = this.maxBusObjArray(attrName);
    // An empty array, or no match, returns null instead of throwing.
    if (boa.size() <1)
    {
      return null;
    }
    else
    {
    String result = null;
    try
    {
      //Returns the first BusObj of the specified BusObjArray
      BusObj busObj = boa.elementAt(0);
      // The value comes back as a String whatever the attribute's type is. If the read fails, the
      // error is logged and null is returned.
      result = busObj.getString(attrName);
    }
    catch (CollaborationException e)
    {
      /* Log the collaboration exception. */
      FFDCFilter.processException(e.getCause(),
    		  CLASSNAME + "." + METHODNAME,
    		  "416",
    		  this);
      // Writes a trace message to the log.
      if (HAPILogger.LOGGER.isLoggable(Level.FINER))
      {
        HAPILogger.LOGGER
        .logp(Level.FINEST, CLASSNAME, METHODNAME, e.getLocalizedMessage());
      }
    }
      return result;
    }
  }


  /**
   * Return a BusObj[] that contains all of the business objects in this BusObjArray,
   * such that the specified attribute is the maximum of the specified attribute
   * in all of the other business objects in this BusObjArray.
   * <p>
   * UnknownAttributeException:<br>
   * If attrName is not the name of an attribute of this BusObjArray.
   * <p>
   * UnsupportedAttributeTypeException:<br>
   * If the attribute does not represent a java.lang.Comparable data type.
   *
   * @parm string attribute name.
   *
   * @return a BusObj[] representation of the BusObjArray with maximum "attrName"
   */
  public BusObj[] maxBusObjs(String attrName)

                         throws UnknownAttributeException,
                                UnsupportedAttributeTypeException
  {
    BusObjArray boa = this.maxBusObjArray(attrName);
    BusObj[] resultArray = convertToList(boa);
   return resultArray;
  }


  /**
   * Return a Business Object Array that contains all of the business objects in this BusObjArray,
   * such that the specified attribute is the maximum of the specified attribute
   * in all of the other business objects in this BusObjArray.
   * If there are no business objects in this BusObjArray, return an empty BusObjArray.
   * <p> UnknownAttributeException:<br>
   * If attrName is not the name of an attribute of this BusObjArray.
   * <p>
   * UnsupportedAttributeTypeException:<br>
   * If the attribute does not represent a java.lang.Comparble data type.
   *
   * @parm string attribute name.
   *
   * @return a BusObjArray that contains all BusObj instances that are maximum.
   */
  public BusObjArray maxBusObjArray(String attrName)

                                 throws UnknownAttributeException,
                                        UnsupportedAttributeTypeException
  {
    // A null name is reported as an unknown attribute, with "null" shown in the message.
    if (attrName == null)
    {
      throw (new UnknownAttributeException("AttributeException",
                                             CxContext.msgs.generateMsg(11077,
                                                                        6,
                                                                        "BusObjArray.max",
                                                                        "null",
                                                                        this.getType()).getMsg()));
    }

    // The new array is built only to carry this type. Its empty container is replaced straight
    // away by the container's result.
    BusObjArray result = new BusObjArray(this.getType());
    CxObjectContainer thisContainer = this.getContainer();
    // Ties are all kept. The container returns every element whose value equals the maximum.
    CxObjectContainer newContainer = thisContainer.maxBusObjArray(attrName);
    result.setContainer(newContainer);
    return result;
  }


  /**
   * Method to convert all BusObj that contains all of the business objects in this BusObjArray
   * to a BusObj[] result
   *
   * @parm BusObjArray boa.
   *
   * @return a BusObj[] result.
   */
  private BusObj[] convertToList(BusObjArray boa)
  {

    // Both arrays are sized to the count at the moment of the call. The container fills temp in
    // its own order.
    Object[] temp = new Object[boa.size()];
    BusObj[] result = new BusObj[boa.size()];
    CxObjectContainer boaContainer = boa.getContainer();
    temp = boaContainer.toArray(temp);
    for(int i=0; i<temp.length; i++){
      // Each stored object must be a DataObject. Otherwise a ClassCastException is thrown.
      result[i] = new BusObj((DataObject)temp[i]);
    }

       return result;
    }

  /**
   * Returns, as a String, the value of the specified simple attribute
   * of the first business object of this BusObjArray
   * that has the minimum value of that attribute
   * among the business objects of this BusObjArray.
   * <p>
   * UnknownAttributeException:<br>
   * If attrName is not the name of an attribute of this BusObjArray.
   * If no exception thrown and the BusObjArray is empty then null is returned by design.
   * <p>
   * UnsupportedAttributeTypeException:<br>
   * If the attribute does not represent a java.lang.Comparable data type.
   *
   * @parm string attribute name.
   *
   * @return the minimum value of "attrName" as a String
   */
  public String min(String attrName)
                   throws UnknownAttributeException,
                          UnsupportedAttributeTypeException
  {
	  final String METHODNAME = "min(String attrName)";
    // Same steps as max: gather every minimum element, then read the attribute from the first one.
    BusObjArray boa = this.minBusObjArray(attrName);
    // An empty array, or no match, returns null instead of throwing.
    if (boa.size() < 1)
    {
      return null;
    }
    else
    {
      String result = null;
      try
      {
	  	//Returns the first BusObj of the specified BusObjArray
        BusObj boaElement = boa.elementAt(0);
        result = boaElement.getString(attrName);
      }
      catch (CollaborationException e)
      {
        /* Log the collaboration exception. */
        FFDCFilter.processException(e.getCause(),
      		  CLASSNAME + "." + METHODNAME,
      		  "501",
      		  this);
        // Writes a trace message to the log.
        if (HAPILogger.LOGGER.isLoggable(Level.FINER))
        {
          HAPILogger.LOGGER
          .logp(Level.FINER, CLASSNAME, METHODNAME, e.getLocalizedMessage());
        }
      }
        return result;
    }
  }


  /**
   * Return a BusObj[] that contains all of the business objects in this BusObjArray,
   * such that the specified attribute is the minimum of the specified attribute
   * in all of the other business objects in this BusObjArray.
   * <p>
   * UnknownAttributeException:<br>
   * If attrName is not the name of an attribute of this BusObjArray.
   * <p>
   * UnsupportedAttributeTypeException:<br>
   * If the attribute does not represent a java.lang.Comparable data type.
   *
   * @parm string attribute name.
   *
   * @return a BusObj[] representation of the BusObjArray with minimum "attrName"
   */
  public BusObj[] minBusObjs(String attrName)
                         throws UnknownAttributeException,
                                UnsupportedAttributeTypeException
  {
      BusObjArray boa = this.minBusObjArray(attrName);
      BusObj[] resultArray = convertToList(boa);
    return resultArray;
  }


  /**
   * Return a Business Object Array that contains all of the business objects in this BusObjArray,
   * such that the specified attribute is the minimum of the specified attribute
   * in all of the other business objects in this BusObjArray.
   * If there are no business objects in this BusObjArray, return an empty BusObjArray.
   * <p> UnknownAttributeException:<br>
   * If attrName is not the name of an attribute of this BusObjArray.
   * <p>
   * UnsupportedAttributeTypeException:<br>
   * If the attribute does not represent a java.lang.Comparble data type.
   *
   * @parm string attribute name.
   *
   * @return a BusObjArray that contains all BusObj instances that are minimum.
   */
  public BusObjArray minBusObjArray(String attrName)
                                 throws UnknownAttributeException,
                                        UnsupportedAttributeTypeException
  {

	// A null name is reported as an unknown attribute, the same way as in maxBusObjArray.
	if (attrName == null)
    {
      throw (new UnknownAttributeException("AttributeException",
                                             CxContext.msgs.generateMsg(11077,
                                                                        6,
                                                                        "BusObjArray.min",
                                                                        "null",
                                                                        this.getType()).getMsg()));
    }

    // The new array carries this type. Its empty container is then replaced by the container's
    // result.
    BusObjArray result = new BusObjArray(this.getType());
    CxObjectContainer thisContainer = this.getContainer();
    CxObjectContainer resultContainer = thisContainer.minBusObjArray(attrName);
    result.setContainer(resultContainer);
    return result;
  }


  /**
   * Returns the summation of the numeric contents of the attribute specified.
   *
   * @param  attrName  attribute name.
   * @return sum     The summation of the numeric values for the attribute.
   * <p> UnknownAttributeException:<br>
   * If attrName is not the name of an attribute of this BusObjArray.
   * <p>
   * UnsupportedAttributeTypeException:<br>
   * If the attribute does not represent a numeric data type.
   */
  public double sum(String attrName)
             throws UnknownAttributeException,
                    UnsupportedAttributeTypeException
  {
    double result;
	if (attrName == null)
    {
      throw (new UnknownAttributeException("AttributeException",
                                             CxContext.msgs.generateMsg(11077,
                                                                        6,
                                                                        "BusObjArray.sum",
                                                                        "null",
                                                                        this.getType()).getMsg()));
    }
    else
   {
     CxObjectContainer thisContainer = this.getContainer();
	 // The addition is done by the container, and the result is always a double, even for integer
	 // attributes.
	 result = thisContainer.sum(attrName);
   }
    return result;
  }


  /**
   * Returns the type of this BusObjArray.
   * @return String contains the type of this BusObjArray.
   */
  public String getType()
  {
    // The type is read from the container every time, so setContainer can change what this array
    // reports.
    return container.getBotype();
  }

  /**
   * Compares this BusObjArray  with another BusObjArray for a shallow equality.
   * A null argument is treated as equal.
   *
   * @param boa2 the BusObjArray to be compared for equality with
   * @return boolean        true if the specified object is equal to this object.
   */
  public boolean equalsShallow(BusObjArray boa2)
  {
    boolean isEqualShallow = true;

    // A null argument is treated as equal, which is the opposite of how equals handles null.
    if (boa2 == null)
    {
      return isEqualShallow;
    }

    CxObjectContainer thisContainer = this.getContainer();
    CxObjectContainer container2 = boa2.getContainer();
    isEqualShallow = thisContainer.equalsShallow(container2);

    return isEqualShallow;
  }

  /**
   * Returns the internal CxObjectContainer object that hold the objects
   * in this array.
   *
   * @return CxObjectContainer  contains the internal list of business
   *                            objects.
   */
  public CxObjectContainer getContainer()
  {
	return container;
  }

  /**
    * Internal use only.
    * Set the internal CxObjectContainer object to the Business Object array.
    *
    * @param cxocContainer        A CxObjectContainer that describes the
    *                             Business Object array.
    */
  public void setContainer(CxObjectContainer cxocContainer)
  {
	// The container is swapped in without any type check, and afterwards getType reports its type.
	container = cxocContainer;
  }

}
