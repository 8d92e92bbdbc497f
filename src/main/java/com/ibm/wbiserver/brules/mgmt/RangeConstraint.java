package com.ibm.wbiserver.brules.mgmt;

/**
 * A range constraint limits the ParameterValue given the constraint to be within a particular
 * range.
 *
 */
public interface RangeConstraint extends Constraint
{

  /**
   * Bounds are strings and must be converted using the parameter's ParameterDataType before
   * comparing. For example, an INT range with lower bound "1" exclusive and upper bound "10"
   * inclusive admits 2 through 10.
   */
  public static final String COPYRIGHT = 
        "Copyright IBM Corporation 2007, 2008.";

	/**
	 * Returns the lower bound of the range.
	 * 
	 * @return Lower bound of the range.
	 */
	public String getLowerBound();
	
	/**
	 * Indicates if the lower bound should be included in the range.
	 * 
	 * @return True if the lower bound should be included in the range.  False otherwise.
	 */
	public boolean isLowerBoundInclusive();
	
	/**
	 * Returns the upper bound of the range.
	 * 
	 * @return Upper bound of the range.
	 */
	public String getUpperBound();
	
	/**
	 * Indicates if the upper bound should be included in the range.
	 * 
	 * @return True if the upper bound should be included in the range.  False otherwise.
	 */
	public boolean isUpperBoundInclusive();
	
}
