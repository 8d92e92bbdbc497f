package PrineVel;

import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;

/**
 * This {@link CxObjectContainer} is used as an attribute of a
 * {@link BusinessObject} when it is of type CxObjectContainer. It provides
 * interface to methods that operates on an {@link BusinessObject} of type
 * CxObjectContainer.
 * 
 */
public interface CxObjectContainerInterface
{
	/**
	 * Only removal declares an index exception; insert and set report a rejected object through
	 * CxObjectInvalidAttrException, while getBusinessObject and getObjectCount declare no checked
	 * exceptions.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2010.";

	/**
	 * Gets the business object at a particular index
	 * 
	 * @param index the index to retrieve
	 * @return a business object
	 */
	public BusinessObjectInterface getBusinessObject(int index);

	/**
	 * Gets the number of BusinessObjects in the container.
	 * 
	 * @return int how many objects are in the container
	 */
	public int getObjectCount();

	/**
	 * Method that allows another
	 * {@link BusinessObject}(CxObjectContainable) to be inserted into this
	 * object container.
	 * 
	 * @param cxObj Object to insert into the object
	 * @throws CxObjectInvalidAttrException
	 */
	public void insertBusinessObject(BusinessObjectInterface cxObj)
			throws CxObjectInvalidAttrException;

	/**
	 * Method that allows all {@link BusinessObject} in a {@link CxObjectContainer}
	 * to be removed.
	 */
	public void removeAllObjects();

	/**
	 * Method that allows a BusinessObject at a known index position to be
	 * removed from the {@link CxObjectContainer}.
	 * 
	 * @param index
	 *          location of BusinessObject to remove
	 * @throws CxObjectNoSuchAttributeException
	 *           exception thrown to indicated the index specified is invalid.
	 */
	public void removeBusinessObjectAt(int index)
			throws CxObjectNoSuchAttributeException;

	/**
	 * This method takes an index and a cxObject that
	 * will be set into the CxObjectContainer
	 * 
	 * @param index position at which to set the cxObject
	 * @param cxObj
	 * @return a business object
	 * @throws CxObjectInvalidAttrException
	 */
	public BusinessObjectInterface setBusinessObject(int index,
			BusinessObjectInterface cxObj) throws CxObjectInvalidAttrException;

}
