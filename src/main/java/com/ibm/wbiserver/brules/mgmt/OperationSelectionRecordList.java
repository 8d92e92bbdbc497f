package com.ibm.wbiserver.brules.mgmt;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;

/**
 * A list of operation selection records.
 *
 */
public interface OperationSelectionRecordList extends BusinessRuleValidateable,
          BusinessRuleChangeDetector, Serializable, Iterable<OperationSelectionRecord>
{
	/**
	 * newOperationSelectionRecord only builds a record. The no-overlap and single-open-end rules
	 * apply only when the record is passed to addOperationSelectionRecord, which throws
	 * ValidationException on a breach. For example, a list that already holds a record with a null
	 * start rejects a second record with a null start, even if their other ends differ.
	 * removeOperationSelectionRecord returns false for a record not in the list. size saturates at
	 * Integer.MAX_VALUE. Being Iterable, the list works in a for-each loop.
	 */
	public static final String COPYRIGHT = 
        "Copyright IBM Corporation 2007.";

  /**
   * Returns a iterator for this list.
   * 
   * @return Iterator.
   */
  public Iterator<OperationSelectionRecord> iterator();

  /**
   * Returns the operation selection record at the index supplied.
   * 
   * @param index Location of the operation selection record to return.
   * 
   * @return The selection record.
   */
  public OperationSelectionRecord get(int index);
 
  /**
   * Adds a operation selection record to this list.  There must be no overlap between
   * any of the date ranges of each of the operation selection records of 
   * this list.  In addition there must be only one operation selection record
   * with a null start date and only one operation selection record with a null
   * end date.
   * 
   * @param rec The new operation selection record to be added.
   * @throws ValidationException  If there is an exception thrown upon validation
   *                             of the group with the new object in it.
   */
  public void addOperationSelectionRecord(OperationSelectionRecord rec)
  throws ValidationException;

  /**
   * Removes an operation selection record from this list.
   * 
   * @param rec The record to be removed.
   * @return True if the selection record was in this list and was
   *         successfully removed, false otherwise.
   */
  public boolean removeOperationSelectionRecord(OperationSelectionRecord rec);

  /**
   * Constructs a new, empty selection record that is defined for
   * all times and targets the default business rule target for the operation
   * that this record list is associated with.
   * <p>
   * A new selection record is NOT added to the list simply by calling this method.
   * <p>
   * To apply validation constraints, the record must still to be added to another
   * operation via the setRecord method.
   * 
   * @return A new, empty selection record for
   *         all times with the default business rule as the target.
   */
  public OperationSelectionRecord newOperationSelectionRecord();
  
  /**
   * Constructs a new selection record with the supplied 
   * start date, end date, and business rule target.
   * <p>
   * A new selection record is NOT added to the list simply by calling this method.
   * <p>
   * To apply validation constraints, the record must still to be added to another
   * operation via the setRecord method.
   * 
   * @param startDate Start date or null if the range is open ended on the low side.
   * @param endDate End date or null if the range is open ended on the high side.
   * @param businessRuleTarget Holds the business rule that is the target of execution.
   * 
   * @return A new operation selection record containing the arguments supplied.
   */
  public OperationSelectionRecord newOperationSelectionRecord(
      Date startDate,
      Date endDate, BusinessRule businessRuleTarget) throws ValidationException;
  
  /**
   * Returns the number of elements in this collection. If this collection
	 * contains more than {@code Integer.MAX_VALUE} elements, returns
	 * {@code Integer.MAX_VALUE}.
	 *
   * @return Number of elements in this collection.
   */
  public int size();
  
  /**
   * Returns true if this collection contains no elements.
   * 
   * @return True if empty.
   */
  public boolean isEmpty();

}
