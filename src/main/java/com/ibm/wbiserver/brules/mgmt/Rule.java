package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;

/**
 * A rule represents a single row in a decision table.  It consists of 
 * zero or more expressions that ties to the body of the decision table. 
 *
 */
public interface Rule extends BusinessRuleValidateable,
          BusinessRuleChangeDetector, Serializable
{
	  /**
	   * getUserPresentation substitutes parameter values and drops unfilled optional parameters.
	   * getExpandedUserPresentation expands templates but leaves unfilled optional parameters as
	   * written, so the two strings can differ for the same rule. TemplateInstanceRule adds the
	   * template and parameter values these draw on. When the display name is synchronized, a name
	   * change overwrites any display name set before.
	   */
	  public static final String COPYRIGHT = 
	        "Copyright IBM Corporation 2007.";

  /**
   * Returns the local name of this rule.
   * 
   * @return Name of this rule.
   */
  public String getName();

  /**
   * Returns the user presentation of this rule.  The user presentation is an optional alternate
   * representation separate from the actual name of the rule.
   * 
   * @return The user presentation of this rule.
   */
  public String getDisplayName();
  
  /**
   * Sets the user presentation of this rule.  The user presentation is an optional alternate
   * representation separate from the actual name of the rule.
   * 
   * @param displayName  The user presentation of this rule.
   */
  public void setDisplayName(String displayName);
  
  /**
   * Indicates if the rule's display name is synchronized to it's name.  If a change is made to the name and this method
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
   * Returns the free form descriptive comment for this rule.
   * 
   * @return Free form comment for this rule.
   */
  public String getDescription();
  
  /**
   * Sets the free form descriptive comment for this rule.
   * 
   * @param description Free form comment for this rule.
   */
  public void setDescription(String description);
  
  /**
   * Returns the formatted output of this rule suitable for display to users.  In this form the
   * parameter values are replaced.  Any optional parameters for which no value is provided are excluded.
   * 
   * @return The formatted output of this rule suitable for display to users.
   */
  public String getUserPresentation();
  
  /**
   * Returns the formatted output of this rule with any template replaced by their 
   * expanded text.  Any optional parameter values that are not supplied are 
   * not expanded.
   * 
   * @return Formatted output of this rule with any template replaced by they expanded text.
   *         Any optional, non supplied parameter values are left as is.
   */
  public String getExpandedUserPresentation();
}
