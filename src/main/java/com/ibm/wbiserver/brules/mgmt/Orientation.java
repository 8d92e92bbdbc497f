package com.ibm.wbiserver.brules.mgmt;

/**
 * enum representing the orientation of a decision table
 *
 */
public enum Orientation 
{

  ROW,
  COLUMN;

	/**
	 * Enum constants must precede this field.
	 */
	public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2007.";
}
