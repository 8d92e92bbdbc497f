package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;

/**
 * Basic interface for all properties
 */
public interface Property 
extends BusinessRuleChangeDetector, Serializable
{
	  /**
	   * The PROPERTY_NAME__ constants below name the system defined properties. Look them up with
	   * getPropertyValue or PropertyList.getByName. getValue always returns a string, so values
	   * such as the version or the shell flag must be converted by the caller.
	   */
	  public static final String COPYRIGHT = 
	        "Copyright IBM Corporation 2007, 2008.";
	  
	  //Property names of system level properties
	  /** Name of the property holding the target name space of a rule group*/
	  public static final String PROPERTY_NAME__TARGET_NAME_SPACE = "IBMSystemTargetNameSpace";
	  
	  /** Name of the property holding the rule group name*/
	  public static final String PROPERTY_NAME__NAME = "IBMSystemName";
	  
	  /** Name of the property holding the display name of a rule group*/
	  public static final String PROPERTY_NAME__DISPLAY_NAME = "IBMSystemDisplayName";
	  
	  /** Name of the property holding the version number of a rule group*/
	  public static final String PROPERTY_NAME__VERSION = "IBMSystemVersion";
	
	  /** Name of the property holding whether the artifact is a shell or not*/
	  public static final String PROPERTY_NAME__SHELL = "IBMSystemShell";
	
 
      /** Name of the property holding the cannonical object id of the artifact*/
      public static final String PROPERTY_NAME__UUID  = "IBMSystemUUID";
      
	 
	  
	 /**
	  * Returns the name of the property
	  * @return the name of the property
	  */
	 public String getName();
	 
	 /**
	  * Returns the value of the property.
	  * This may need to be converted depending on what type
	  * of property it is. The results will be defined through
	  * subtypes of this base interface
	  */
	 public String getValue();
}
