package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Represents a container for business rules and business rule wrappers.  All business rules are placed
 * within business rule groups for execution.  Business rules are not executable outside of their
 * group.
 */
public interface BusinessRuleGroup extends BusinessRuleValidateable, 
                                           BusinessRuleChangeDetector, Serializable
{
	public static final String COPYRIGHT = 
        "Copyright IBM Corporation 2007, 2008.";
	  
	  /**
	   * Returns the target namespace of this business rule group.  Dot notation (.) 
	   * is used for the elements in the namespace.
	   *   
	   * @return Target namespace of this business rule group.  Dot notation is used
	   *         for elements.
	   */
	  public String getTargetNameSpace();
	  
	  /**
	   * Returns the name of this business rule group.  The name is separate from the namespace.
	   * 
	   * @return Name of this business rule group.
	   */
	  public String getName();
	  
	  /**
	   * Returns the user presentation of this business rule.  The user presentation is an optional alternate
	   * representation separate from the actual name of the business rule.
	   * 
	   * @return The user presentation of this business rule.
	   */
	  public String getDisplayName();
	  
	  /**
	   * Sets the user presentation of this business rule.  The user presentation is an optional alternate
	   * representation separate from the actual name of the business rule.
	   * 
	   * @param displayName  The user presentation of this business rule.
	   */
	  public void setDisplayName(String displayName);
	 
	  /**
	   * Indicates if the business rule's display name is synchronized to it's name.  If a change is made to the name and this method
	   * returns true then the display name is changed to identically  match the name.  If this method returns false then
	   * changes to the name are ignored in relation to the display name.
	   * 
	   * @return  True if the display name is synchronized to the name.  False otherwise.
	   */
	  public boolean isDisplayNameSynchronizedToName();
	  
	  /**
	   * Sets whether or not the business rule group's display name is synchronized to it's name.  If a change is made to the name and this method
	   * returns true then the display name is changed to identically  match the name.  If this method returns false then
	   * changes to the name are ignored in relation to the display name.
	   * 
	   * @param displayNameIsSynchronizedToName True if the display name should be synchronized to the name.  False if it
	   *                                        should not be.
	   */
	  public void setDisplayNameIsSynchronizedToName(boolean displayNameIsSynchronizedToName);

	  /**
	   * Returns the free form descriptive comment for this business rule group.
	   * 
	   * @return Free form comment for this business rule group.
	   */
	  public String getDescription();
	  
	  /**
	   * Sets the free form descriptive comment for this business rule group.
	   * 
	   * @param description Free form comment for this business rule group.
	   */
	  public void setDescription(String description);
	  
	  /**
	   * The property that specifies the timezone that will be assumed for rules that compare date-times to time-of-day values
	   * in rules at runtime.  The presentation timezone is "UTC" if rules execute with the support for displaying time values
	   * using the UTC timezone, as TIMEOFDAY is displayed by Process Designer.  The presentation timezone is "LOCAL" if
	   * rules execute with the support for displaying time values using the local timezone, as TIME is displayed by 
	   * WID Selectors.
	   * 
	   * @return The presentation timezone that the rules in this group are built to assume for time-of-day comparisons.
	   */
	  public PresentationTimezone getPresentationTimezone();
	  
	  /**
	   * Returns a list of operations provided by this business rule group.
	   * 
	   * @return List of operations.
	   */
	  public List<Operation> getOperations();
	  
	  /**
	   * Returns an already defined operation by name.
	   * 
	   * @return  Operation with matching name.
	   */
	  public Operation getOperation(String name);
	  
	  /**
	   * Returns a read-only list of system and user defined properties for
	   * this business rule group. 
	   * 
	   * @return A list of the properties.
	   */
	  public PropertyList getProperties();
	  
	  /**
	   * Returns a string of the value for the property with the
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
	   * 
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
	
	  /**
	   * Returns the date on which this business rule group was saved.
	   * 
	   * @return Date on which this business rule group was saved.
	   */
	  public Date getSaveDate();
	  
	  /**
	   * Resets this business rule group to the state it was in the last time saved or imported.
	   * 
	   * @return A reloaded business rule group.
	   * @throws BusinessRuleManagementException If the business rule can't be loaded.
	   */
	  public BusinessRuleGroup refresh() throws BusinessRuleManagementException;
	  
	  /**
	   * If true this is a shell business rule group.  A shell represents only the beginning of a
	   * business rule by containing only handles to it's associated business rules.  If this and
	   * any operations underneath are made available for even simple use an array of 
	   * exceptions will be thrown indicating that this is still a shell.
	   * 
	   * @return True if the business rule group is a shell.  False otherwise.
	   */
	  public boolean isShell();
	
	/**
	 * Returns the runtime representation ID of this business rule group
	 * @return
	 */
	public String getRuntimeID();
	
	/**
	 * Returns if the BR Group is under governance or not
	 * @return whether the BR Group is under governance
	 */
	public boolean isGoverned();
	
	/**
	 * Sets if the BR Group is under governance or not
	 */
	public void setGovernance(boolean governance);
}
