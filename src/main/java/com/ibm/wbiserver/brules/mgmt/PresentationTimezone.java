package com.ibm.wbiserver.brules.mgmt;

/**
 * enum representing the timezone in which one can view times 
 *
 */
public enum PresentationTimezone 
{

  /**
   * The only two values that BusinessRuleGroup.getPresentationTimezone can return.
   */
  UTC,
  LOCAL;

	public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2007.";
}
