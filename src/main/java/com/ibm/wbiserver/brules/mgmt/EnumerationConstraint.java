package com.ibm.wbiserver.brules.mgmt;

import java.util.List;

/**
 * An enumeration constraint limits a ParameterValue to enumerated values.
 *
 */
public interface EnumerationConstraint extends Constraint
{

	public static final String COPYRIGHT = 
        "Copyright IBM Corporation 2007, 2008.";

  /**
   * Returns the enumeration items defined in this constraint.
   * 
   * @return List of enumeration items.
   */
  public List<EnumerationItem> getEnumerationItems();
  
}
