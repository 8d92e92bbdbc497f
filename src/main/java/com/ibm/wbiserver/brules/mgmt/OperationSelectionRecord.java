package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;
import java.util.Date;

/**
 * An operation selection record represents the association of a 
 * business rule which is the target of execution to a date range.  The date
 * range is represented by a start and stop date.
 *
 */
public interface OperationSelectionRecord extends BusinessRuleValidateable,
          BusinessRuleChangeDetector, Serializable
{

	/**
	 * A null start or end leaves the range open on that side, so a record with both null covers
	 * all dates. Within one list, only one record may have a null start and only one may have a
	 * null end. Setting a target can fail validation, or throw ChangesNotAllowedException while
	 * the object is locked.
	 */
	public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2007.";

  /**
   * Returns the date range start date or null if the record di not have
   * one set.
   * 
   * @return Start date or null if the range is open ended on the low side.
   */
  public Date getStartDate();

  /**
   * Sets the date range start date for this operation selection record.
   * 
   * @param date Date to be the start date.  If null the range is open
   *             ended on the low side.
   */
  public void setStartDate(Date date);

  /**
   * Returns the date range end date for this operation selection record.
   * 
   * @return End date or null if the range is open ended on the high side.
   */
  public Date getEndDate();

  /**
   * Sets the date range end date for this operation selection record.
   * 
   * @param date Date to be the end date.  If null the range is open
   *             ended on the high side.
   */
  public void setEndDate(Date date);
  
  /**
   * Returns the business rule that is the target of concurrence.
   * 
   * @return Business rule that is the target of execution.
   */
  public BusinessRule getBusinessRuleTarget();

  /**
   * Sets the business rule that is the target of concurrence.
   * 
   * @param target Business rule that is the target of execution.
   * @throws ValidationException  If there is an exception thrown upon validation
   *                             of the group with the new object in it.
   * @throws ChangesNotAllowedException If this object cannot be changed.
   */
  public void setBusinessRuleTarget(BusinessRule target) 
  throws ValidationException;
  
  /**
   * Returns the operation that this selection record is associated with.
   * @return The associated operation.
   */
  public Operation getAssociatedOperation();
  
}
