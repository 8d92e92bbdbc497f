package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRule;
import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecord;
import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList;
import com.ibm.wbiserver.brules.mgmt.UnmodifiableIterator;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemOverlappingRanges;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemWrongOperationForOpSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesFactory;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;

/**
 * Implementation of the OperationSelectionRecordList interface.
 */
public class OperationSelectionRecordListImpl implements OperationSelectionRecordList, ChangeLockable {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";

    private static final long serialVersionUID = -6082023484624688661L;

    private static final String CLASS_NAME = OperationSelectionRecordListImpl.class.getName();

    private static Logger logger = Logger.getLogger(OperationSelectionRecordListImpl.CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    private List<OperationSelectionRecord> operationSelectionRecords;

    private Operation containingOperation = null;

    // True if changes have been made to this object, false otherwise.  This value does
    // not represent any changes that have been made to any objects contained within this
    // objects; those changes are tracked by the objects themselves.
    private boolean hasChangedSinceLastPublish = false;

    // True if changes can be made to this object, false if an attempt to make changes will
    // result in a ChangesNotAllowedException being thrown.
    private boolean changeable = true;

    /**
     * Creates an instance of this class which contains OperationSelectionRecords based on the values specified in the
     * EMF-object OperationSelectionTable parameter.
     *
     * @param emfOpSelectionTable The OperationSelectionTable model object which contains the OperationSelectionRecords to be used in
     *            the container created by this method.
     * @param containingOperation The Operation which contains this list of OperationSelectionRecords.
     */
    public OperationSelectionRecordListImpl(OperationSelectionTable emfOpSelectionTable, Operation containingOperation) {
        String methodName = "OperationSelectionRecordListImpl(OperationSelectionTable)";
        logger.entering(CLASS_NAME, "OperationSelectionRecordListImpl(OperationSelectionTable)");
        // The records are wrapped in the table's own order, so get(index) matches the position of
        // the record in the EMF table.
        List emfOpSelectionRecordList = emfOpSelectionTable.getOperationSelectionRecords();

        // Presizing to the table's record count avoids regrowth while wrapping; an empty table
        // yields an empty but usable list.
        this.operationSelectionRecords = new ArrayList<OperationSelectionRecord>(emfOpSelectionRecordList.size());
        Iterator emfOpSelectionRecords = emfOpSelectionRecordList.iterator();
        while (emfOpSelectionRecords.hasNext()) {
            // Wrap each EMF selection record in an impl object.
            OperationSelectionRecord opSelRecord = new OperationSelectionRecordImpl((com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord) emfOpSelectionRecords.next(), containingOperation);
            operationSelectionRecords.add(opSelRecord);
        }

        this.containingOperation = containingOperation;
        logger.exiting(CLASS_NAME, "OperationSelectionRecordListImpl(OperationSelectionTable)");
    }

    /**
     * Creates an instance of this class which contains OperationSelectionRecords based on the contents of the
     * specified operationSelectionRecordListToCopy. Note that this is a deep copy operation.
     *
     * @param listToCopy          The OperationSelectionRecordListImpl for which a copy should be created.
     * @param containingOperation The Operation which contains this list of OperationSelectionRecords.
     */
    public OperationSelectionRecordListImpl(OperationSelectionRecordListImpl listToCopy, Operation containingOperation) {
        String methodName = "OperationSelectionRecordListImpl(OperationSelectionRecordListImpl)";
        logger.entering(CLASS_NAME, "OperationSelectionRecordListImpl(OperationSelectionRecordListImpl)");

        // Locking the source list keeps another thread from adding or removing records while they
        // are copied, so the copy reflects a single consistent state.
        synchronized (listToCopy) {
            operationSelectionRecords = new ArrayList<OperationSelectionRecord>(listToCopy.size());
            Iterator<OperationSelectionRecord> recordsToCopy = listToCopy.iterator();
            while (recordsToCopy.hasNext()) {
                // The cast assumes every record in the source list is an
                // OperationSelectionRecordImpl; any other implementation would cause a
                // ClassCastException here.
                OperationSelectionRecordImpl selRecord = (OperationSelectionRecordImpl) recordsToCopy.next();
                // Each record is copied and re-pointed at the new containing operation, so edits
                // to the copy never reach records of the source list.
                OperationSelectionRecordImpl newSelRecord = new OperationSelectionRecordImpl(selRecord, containingOperation);
                operationSelectionRecords.add(newSelRecord);
            }
        }

        // The copy inherits the source's unpublished-change flag, so a list copied after edits
        // still reports those edits through hasChanges.
        hasChangedSinceLastPublish = listToCopy.hasChangedSinceLastPublish;
        this.containingOperation = containingOperation;
        logger.exiting(CLASS_NAME, "OperationSelectionRecordListImpl(OperationSelectionRecordListImpl)");
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Iterable#iterator()
     */
    public Iterator<OperationSelectionRecord> iterator() {
        // The wrapper keeps callers from removing records through the iterator, which would bypass
        // the changeable check and the change flag. The iterator is not synchronized, so callers
        // that iterate must hold this object's lock themselves, as the methods below do.
        return new UnmodifiableIterator<OperationSelectionRecord>(operationSelectionRecords.iterator());
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList#get(int)
     */
    public synchronized OperationSelectionRecord get(int index) {
        return operationSelectionRecords.get(index);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList#addOperationSelectionRecord(OperationSelectionRecord)
     */
    public synchronized void addOperationSelectionRecord(OperationSelectionRecord newSelectionRecord) throws ValidationException {
        String methodName = "addOperationSelectionRecord";
        if (logger.isLoggable(WsLevel.FINER)) {
            Object vars[] = new Object[] { this, newSelectionRecord };
            logger.entering(CLASS_NAME, "addOperationSelectionRecord", vars);
        }

        // If changes have not been allowed on this object, throw a ChangesNotAllowedException.
        if (changeable != true) {
            logger.exiting(CLASS_NAME, methodName, "Throwing ChangesNotAllowedException.");
            throw new ChangesNotAllowedException();
        }

        if (newSelectionRecord == null) {
            logger.exiting(CLASS_NAME, methodName, "Throwing IllegalArgumentException - specified selection record is null.");
            throw new IllegalArgumentException("Required parameter newSelectionRecord is null.");
        } else if (newSelectionRecord.getAssociatedOperation() != containingOperation) {
            logger.exiting(CLASS_NAME, methodName, "Throwing ValidationException - operation associated with new selection record is not the same as the containing operation of the list.");
            List<Problem> problems = new ArrayList<Problem>(1);
            problems.add(new ProblemWrongOperationForOpSelectionRecord(newSelectionRecord, this));
            throw new ValidationException(problems);
        } else {
            // The record is validated alone; overlaps with records already in the list are found
            // only by validate().
            List<Problem> problems = newSelectionRecord.validate();
            if (!problems.isEmpty()) {
                logger.exiting(CLASS_NAME, methodName, "Throwing ValidationException - problem found in new selection record.");
                throw new ValidationException(problems);
            }
        }

        // The record is added only after every check passes, so a thrown exception leaves the list
        // and its change flag untouched.
        operationSelectionRecords.add(newSelectionRecord);
        hasChangedSinceLastPublish = true;
        logger.exiting(CLASS_NAME, methodName);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList#removeOperationSelectionRecord(OperationSelectionRecord)
     */
    public synchronized boolean removeOperationSelectionRecord(OperationSelectionRecord selectionRecord) {
        String methodName = "removeOperationSelectionRecord";
        if (logger.isLoggable(WsLevel.FINER)) {
            Object vars[] = new Object[] { this, selectionRecord };
            logger.entering(CLASS_NAME, "removeOperationSelectionRecord", vars);
        }

        // If changes have not been allowed on this object, throw a ChangesNotAllowedException.
        if (changeable != true) {
            logger.exiting(CLASS_NAME, methodName, "Throwing ChangesNotAllowedException.");
            throw new ChangesNotAllowedException();
        }

        if (selectionRecord == null) {
            logger.exiting(CLASS_NAME, methodName, "Throwing IllegalArgumentException - specified selection record is null.");
            throw new IllegalArgumentException("Required parameter selectionRecord is null.");
        }

        // The change flag is set even when nothing was removed, so removing an absent record still
        // makes the next publish rewrite the table.
        boolean result = operationSelectionRecords.remove(selectionRecord);
        hasChangedSinceLastPublish = true;
        logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(result));
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public OperationSelectionRecord newOperationSelectionRecord() {
        // If changes have not been allowed on this object, throw a ChangesNotAllowedException.
        if (changeable != true) throw new ChangesNotAllowedException();

        // The new record is tied to this list's operation but not added to it; the caller must
        // pass it to addOperationSelectionRecord.
        return new OperationSelectionRecordImpl(containingOperation);
    }

    /**
     * {@inheritDoc}
     */
    public OperationSelectionRecord newOperationSelectionRecord(Date startDate, Date endDate, BusinessRule businessRuleTarget) throws ValidationException {
        // If changes have not been allowed on this object, throw a ChangesNotAllowedException.
        if (changeable != true) throw new ChangesNotAllowedException();

        // The constructor may throw ValidationException for the given dates or target; the record
        // is not added to this list either way.
        return new OperationSelectionRecordImpl(startDate, endDate, businessRuleTarget, containingOperation);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList#size()
     */
    public synchronized int size() {
        return operationSelectionRecords.size();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList#isEmpty()
     */
    public synchronized boolean isEmpty() {
        return operationSelectionRecords.isEmpty();
    }

    /**
     * Returns true if this list or any of its selection records has changed since the last publish.
     */
    public boolean hasChanges() {
        String methodName = "hasChanges";
        logger.entering(CLASS_NAME, methodName, this);

        // The list's own flag is tested first so the per-record scan is skipped when the list
        // itself has changed.
        boolean result = hasChangedSinceLastPublish || containedSelectionRecordsHaveChanges();

        logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(result));
        return result;
    }

    /**
     * Returns true if any of the selection records contained in this OperationSelectionRecordListImpl object have
     * changes, and false otherwise.
     */
    private boolean containedSelectionRecordsHaveChanges() {
        boolean result = false;

        // The lock is taken here because iterator() does not lock, and records must not be added
        // or removed during the scan.
        synchronized (this) {
            Iterator<OperationSelectionRecord> selRecords = iterator();
            // The scan stops at the first changed record; an empty list reports no changes.
            while (selRecords.hasNext() && result == false) {
                result = selRecords.next().hasChanges();
            }
        }

        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList#validate()
     */
    public List<Problem> validate() {
        String methodName = "validate";
        logger.entering(CLASS_NAME, methodName, this);
        // Problems from single-record checks come first, followed by overlap problems, each
        // overlapping pair reported once.
        List<Problem> problems = new ArrayList<Problem>(3);
        synchronized (this) {
            // Loop through each selection record and check each individual record.
            for (OperationSelectionRecord selRecord : this) {
                problems.addAll(selRecord.validate());
            }

            // Now check for overlapping date ranges between all the selection records.
            /*
             * Internal algorithm: Every time we pick out a new selection record to check, we
             * remove it from the list so it is not checked against again.  This is OK because
             * date range overlapping is commutative: if range A overlaps range B, then
             * range B also overlaps range A.  So there is no point in checking multiple times.
             */
            List<OperationSelectionRecord> compareList = new ArrayList<OperationSelectionRecord>(this.size());
            // compareList shrinks as each record is finished, so every pair is compared once: with
            // records A, B, C, A is checked against B and C, then B against C only.
            compareList.addAll(operationSelectionRecords);
            for (OperationSelectionRecord selRecord : this) {
                // Get the record's start and end dates, converting nulls to appropriate infinities.
                Date startDate = selRecord.getStartDate();
                Date endDate = selRecord.getEndDate();
                // A null start date means the range is open toward the past and a null end date
                // means it is open toward the future; two records with both dates null therefore
                // always overlap through rule B.
                DateWrapper startDateWrapper = (startDate == null) ? DateWrapper.NEGATIVE_INFINITY : new DateWrapper(startDate);
                DateWrapper endDateWrapper = (endDate == null) ? DateWrapper.POSITIVE_INFINITY : new DateWrapper(endDate);

                for (OperationSelectionRecord otherSelRecord : compareList) {
                    // Don't check a selection record against itself; it is still in the comparison list at this point.
                    if (selRecord != otherSelRecord) {
                        // Get the otherSelRecord's start and end dates, converting nulls to appropriate infinities.
                        Date otherStartDate = otherSelRecord.getStartDate();
                        Date otherEndDate = otherSelRecord.getEndDate();
                        DateWrapper otherStartDateWrapper = (otherStartDate == null) ? DateWrapper.NEGATIVE_INFINITY : new DateWrapper(otherStartDate);
                        DateWrapper otherEndDateWrapper = (otherEndDate == null) ? DateWrapper.POSITIVE_INFINITY : new DateWrapper(otherEndDate);

                        // There is an overlap if:
                        //
                        //   A) otherStartDateWrapper < startDateWrapper and otherEndDateWrapper > startDateWrapper, or
                        //   B) otherStartDateWrapper = startDateWrapper, or
                        //   C) otherStartDateWrapper > startDateWrapper and otherStartDateWrapper < endDateWrapper
                        boolean haveOverlap = otherStartDateWrapper.before(startDateWrapper) && otherEndDateWrapper.after(startDateWrapper);
                        // Equal start dates always count as an overlap, whatever the end dates
                        // are.
                        haveOverlap = haveOverlap || otherStartDateWrapper.equals(startDateWrapper);
                        // An end date equal to the other record's start date does not count as an
                        // overlap, since the comparisons are strict; ranges may touch at one
                        // instant.
                        haveOverlap = haveOverlap || otherStartDateWrapper.after(startDateWrapper) && otherStartDateWrapper.before(endDateWrapper);

                        if (haveOverlap) {
                            // Problems are reported with the record being checked first and the
                            // later record second.
                            problems.add(new ProblemOverlappingRanges(containingOperation, selRecord, otherSelRecord));
                        }
                    }
                }

                // We have finished checking selRecord against the other records, so remove it from
                // the comparison list so that we don't waste time checking it again.  As noted above, this
                // strategy works because a range check will always be commutative.
                compareList.remove(selRecord);
            }
        }

        logger.exiting(CLASS_NAME, methodName, problems);
        return problems;
    }

    /**
     * Writes the selection records into the given table if anything has changed; returns true if they were written.
     */
    public boolean storeInEObject(OperationSelectionTable opSelectionTable, List<EObject> allEObjsUnderBRG) {
        String methodName = "storeInEObject";
        logger.entering(CLASS_NAME, methodName, this);
        boolean result = false;

        // Nothing is written when neither the list nor any record changed, so the table's existing
        // contents stay as they are and the method returns false.
        if (hasChangedSinceLastPublish || containedSelectionRecordsHaveChanges()) {
            result = true;

            // The table is cleared and rebuilt from scratch, so records removed from this list
            // also disappear from the table.
            List emfOpSelRecordList = opSelectionTable.getOperationSelectionRecords();
            // Blow away the existing selection records.
            emfOpSelRecordList.clear();

            // Now lock the contained selection records, and copy them back into the table.
            synchronized (this) {
                // Each record's storeInEObject is called even if that record itself did not
                // change, because the table was emptied above.
                for (OperationSelectionRecord opSelRecord : operationSelectionRecords) {
                    OperationSelectionRecordImpl selRecord = (OperationSelectionRecordImpl) opSelRecord;
                    // Record order in the table follows the order of this list.
                    com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord newEMFOpSelRecord = SelectiontablesFactory.eINSTANCE.createOperationSelectionRecord();
                    selRecord.storeInEObject(newEMFOpSelRecord, allEObjsUnderBRG);
                    emfOpSelRecordList.add(newEMFOpSelRecord);
                }
            }
        }

        logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(result));
        return result;
    }

    /**
     * Clears the change flag on this list and on all contained selection records.
     */
    public void clearChangeFlag() {
        String methodName = "clearChangeFlag";
        logger.entering(CLASS_NAME, methodName, this);

        // The flag is reset before taking the lock, so a concurrent add between these two steps
        // can have its change flag cleared.
        hasChangedSinceLastPublish = false;
        synchronized (this) {
            Iterator<OperationSelectionRecord> opSelRecords = iterator();
            while (opSelRecords.hasNext()) {
                ((OperationSelectionRecordImpl) opSelRecords.next()).clearChangeFlag();
            }
        }

        logger.exiting(CLASS_NAME, methodName);
    }

    /**
     * {@inheritDoc}
     */
    public void setChangeable(boolean changeable) {
        // The list flag and every contained record are switched together, so a locked list also
        // refuses changes made through its records.
        this.changeable = changeable;
        // Recurse down the BrmsObject hierarchy
        synchronized (this) {
            for (OperationSelectionRecord osr : operationSelectionRecords) {
                ((OperationSelectionRecordImpl) osr).setChangeable(changeable);
            }
        }
    }

    /**
     * Returns a formatted String containing the values of the fields in this object.
     *
     * @return A formatted String containing the values of the fields in this object.
     */
    @Override
    public String toString() {
        // The records' own toString output is embedded, so this string grows with the number of
        // records.
        return "[" + CLASS_NAME + ": operationSelectionRecords = " + operationSelectionRecords + "]";
    }

    /**
     * Returns true if the contents of the specified object and this one are equal, and false otherwise.
     *
     * @param obj The other object to consider for comparison.
     * @return True if the contents of the specified object and this one are equal, and false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj instanceof OperationSelectionRecordListImpl) {
            OperationSelectionRecordListImpl osrList = (OperationSelectionRecordListImpl) obj;

            // Equality depends only on the records and their order; the containing operation and
            // the change and changeable flags are ignored.
            return (operationSelectionRecords != null) ? operationSelectionRecords.equals(osrList.operationSelectionRecords)
                    : (osrList.operationSelectionRecords == null);
        } else {
            return false;
        }
    }

    /**
     * Returns a hash code for this object.
     *
     * @return A hash code for this object.
     */
    @Override
    public int hashCode() {
        int result = 17;

        // The hash uses only the record list, in line with equals.
        result = 37 * result + ((operationSelectionRecords != null) ? operationSelectionRecords.hashCode() : 0);
        return result;
    }
}
