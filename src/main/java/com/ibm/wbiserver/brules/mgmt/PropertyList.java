package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Interface to represent a collection of Property objects.
 */
public interface PropertyList extends BusinessRuleChangeDetector, 
                                      Serializable, Iterable<Property>
{
	  /**
	   * Only user defined properties can be added, removed or set through this list. System
	   * properties are still reachable through get, getByName and iteration.
	   * newUserDefinedProperty only builds a property; it joins the list when passed to
	   * addProperty, which can throw ValidationException. setPropertyValue ignores names it cannot
	   * find. getByName returns null for an unknown name. size saturates at Integer.MAX_VALUE.
	   */
	  public static final String COPYRIGHT = 
	        "Copyright IBM Corporation 2007, 2008.";
	
	  /**
	   * Returns an iterator over all of the properties 
	   * of this list.
	   */
	  public Iterator<Property> iterator();

	  /**
	   * Returns the property at the index supplied.
	   * 
	   * @param index Location of the property to return.
	   * 
	   * @return The property.
	   */
	  public Property get(int index);

	  /**
	   * Returns the property with the name supplied. If
	   * there is no property with the name given then null
	   * is returned.
	   * 
	   * @return The property.
	   */
	  public Property getByName(String name);

	  /**
	   * Constructs an empty user defined property with the specified
	   * name. This method will only supply a valid user defined property
	   * which can be added to a property list via the
	   * {@link #addProperty(UserDefinedProperty)} method.
	   * 
	   * @param name 
	   * @return
	   */
	  public UserDefinedProperty newUserDefinedProperty(String name, String value);
	  
	  /**
	   * Adds a user defined property to this property list.
	   * 
	   * @param prop
	   * @throws ValidationException
	   */
	  public void addProperty(UserDefinedProperty prop) throws ValidationException;
	  
	  /**
	   * Removes a user defined property from this property list.
	   * 
	   * @param prop
	   * @return
	   */
	  public boolean removeProperty(UserDefinedProperty prop);

	  /**
	   * Removes a user defined property from this property list
	   * with the name supplied and returns it.
	   * 
	   * @param name name of the property to remove
	   * @return the property that was removed
	   */
	  public UserDefinedProperty removePropertyByName(String name);
	  
	  /**
	   * Sets the user defined property specified with the 
	   * argument supplied for it's value. If no user defined property
	   * can be found with the name supplied then nothing happens.
	   * 
	   * @param name name of the user defined property to be set
	   * @param value value to be set
	   */
	  public void setPropertyValue(String name, String value);
	  
	  /**
	   * Returns the number of elements in this collection. If this collection
		 * contains more than {@code Integer.MAX_VALUE} elements, returns
		 * {@code Integer.MAX_VALUE}.
		 *
	   * @return Number of elements in this collection.
	   */
	  public int size();
	  
	  /**
	   * Returns true if this collection contains no elements.
	   * 
	   * @return True if empty.
	   */    
	  public boolean isEmpty();
}
