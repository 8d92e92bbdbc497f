package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;
import java.util.List;

/**
 * Interface for the implementation of a template.
 *
 */
public interface Template extends Serializable
{
	  /**
	   * getId names the implementation that realizes the template, while getName is its local
	   * name, so the two are not interchangeable. getUserPresentation falls back to the name when
	   * none is provided.
	   */
	  public static final String COPYRIGHT = 
	        "Copyright IBM Corporation 2007.";

  /**
   * Returns the local name of this template.
   * 
   * @return Name of this template.
   */
  public String getName();

  /**
   * Returns the Id of the implementation that realizes this
   * business rule.
   * 
   *@return Id of the implementation of this template.
   */
  public String getId();
  
  /**
   * Returns the user presentation for this object.  The user presentation is an optional alternate
   * representation separate from the actual name of the rule.  This will
   * be used to display the object visually.  If no user presentation is 
   * provided then the name shall be used.
   * 
   * @return The user presentation of this rule.
   */
  public String getUserPresentation();
  
  
  /**
   * Returns the free form descriptive comment for this object.
   * 
   * @return Free form comment for this object.
   */
  public String getDescription();
  
  /**
   * Returns the user friendly name for this object.  This name
   * can be multi-word and contain spaces and other characters.  This
   * is meants as a name that should be used for display purposes.
   * 
   * @return The display name of the business rule.
   */
  public String getDisplayName();
  
  /**
   * Returns the parameters associated with this template.
   * 
   * @return List of parameters for this template.
   */
  public List<Parameter> getParameters();
  
  /**
   * Looks up and returns a parameter by it's name.
   * @param name
   * @return
   */
  public Parameter getParameter(String name);
  
  
}
