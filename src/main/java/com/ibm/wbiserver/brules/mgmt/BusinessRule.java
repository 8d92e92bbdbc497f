package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents an element in a business rule group which does work.  Examples include a
 * a ruleset or a decision table.
 */
public interface BusinessRule extends BusinessRuleValidateable,
          BusinessRuleChangeDetector, Serializable
{
    public static final String COPYRIGHT = 
        "Copyright IBM Corporation 2007, 2008.";
	  
	/**
	 * Returns the target namespace of this business rule.  The dot (.) notation is used
	 * for elements in the NS.
	 *   
	 * @return Target namespace of this business rule.  Dot (.) notation is used for elements.
	 */
	public String getTargetNameSpace();
	  
	/**
	 * Returns the name of this business rule.  The name is separate from the namespace.
	 * 
	 * @return Name of this business rule.
	 */
	public String getName();
	
	/**
	 * Returns the user presentation of this element.  The user presentation is an optional alternate
	 * representation separate from the actual name of the element.
	 * 
	 * @return The user presentation of this element.
	 */
	public String getDisplayName();
	
	  
	/**
	 * Sets the user presentation of this element.  The user presentation is an optional alternate
	 * representation separate from the actual name of the element.
	 * 
	 * @param displayName  The user presentation of this element.
	 */
	public void setDisplayName(String displayName);
	
	/**
	 * Indicates if the element's display name is synchronized to it's name.  If a change is made to the name and this method
	 * returns true then the display name is changed to identically  match the name.  If this method returns false then
	 * changes to the name are ignored in relation to the display name.
	 * 
	 * @return  True if the display name is synchronized to the name.  False otherwise.
	 */
	public boolean isDisplayNameSynchronizedToName();
	
	/**
	 * Sets whether or not the element's display name is synchronized to it's name.  If a change is made to the name and this method
	 * returns true then the display name is changed to identically  match the name.  If this method returns false then
	 * changes to the name are ignored in relation to the display name.
	 * 
	 * @param displayNameIsSynchronizedToName True if the display name should be synchronized to the name.  False if it
	 *                                        should not be.
	 */
	public void setDisplayNameIsSynchronizedToName(boolean displayNameIsSynchronizedToName);
	
	/**
	 * Returns the type of the business rule.  This is a rule such as a ruleset or
	 * a decision table.
	 * 
	 * @return Type of this business rule.
	 */
	public BusinessRuleType getType();
	
	/**
	 * Returns the free form descriptive comment for this object.
	 * 
	 * @return Free form comment for this object.
	 */
	public String getDescription();
	
	/**
	 * Sets the free form descriptive comment for this object.
	 * 
	 * @param description Free form comment for this object.
	 */
	public void setDescription(String description);
	
	/**
	 * Returns the operation this business rule is currently associated with, or null
	 * if it is unassociated.
	 * 
	 * @return The associated operation or null.
	 */
	public Operation getAssociatedOperation();
	
	/**
	 * Returns the date on which this business rule was saved.
	 * 
	 * @return Date the business rule was saved.
	 */
	public Date getSaveDate();
	
	
	/**
	 * Creates a copy of this Business Rule within the Business Rule Group 
	 * specified.
	 * 
	 * 
	 * @param targetNameSpace The TNS to place the new Business Rule
	 * @param  name The name of the new copy of this Business Rule
	 * @return A copy of this Business Rule.
	 * @throws ValidationException  If there is an exception thrown upon validation
	 *                             of the group with the new object in it.
	 * @throws BusinessRuleManagementException If a naming conflict occurs.
	 */
	public BusinessRule createCopy(String targetNameSpace,
                                   String name)
    throws ValidationException, BusinessRuleManagementException;
	 
	/**
	 * Returns the runtime representation's ID for this business rule
	 * @return
	 */
	public String getRuntimeID();
	
	  /**
	   * Returns a read-only view of all system and user defined properties
	   * of this business rule. 
	   * 
	   * @return A list of the properties.
	   */
	  public PropertyList getProperties();
	  
	  /**
	   * Returns a string representation of the value for the property with the
	   * requested name. If no property can be found that matches the name then null
	   * is returned.
	   * 
	   * @param name The name of the property to lookup
	   * 
	   * @return value of the property
	   */
	  public String getPropertyValue(String name);
	  
	  /**
	   * Returns the property associated with the name supplied.
	   * @param name
	   * @return The property or null if it cannot be found.
	   */
	  public Property getProperty(String name);
	  
	  /**
	   * Sets the user defined property specified with the 
	   * argument supplied for it's value. If no user defined property
	   * can be found with the name supplied then nothing happens.
	   * 
	   * @param name name of the user defined property to be set
	   * @param value value to be set
	   */
	  public void setPropertyValue(String name, String value);
	
}
