package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRule;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleType;
import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecord;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemBusRuleNotInAvailTargetList;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemStartDateAfterEndDate;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemTargetBusRuleNotSet;
import com.ibm.wbiservers.businessrule.model.brgt.BRGTDateTimeRangeKey;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtFactory;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.DecisionTreeSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.RuleSetSelectionData;
import com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesFactory;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * Implementation of the business rule selection record interface.
 */
public class OperationSelectionRecordImpl implements OperationSelectionRecord, ChangeLockable {

	/**
     * This is the copyright string.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008."; 
    
    /**
     * This is the serialization version for the class
     */
    private static final long serialVersionUID = -3094602838896840793L;

    /**
     * Name of this class
     */
    private static final String CLASS_NAME = OperationSelectionRecordImpl.class.getName();
    
    /**
     * The logger for this class
     */
    private static Logger logger =
        Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");
   
    private Date startDate = null;
    private Date endDate = null;
    private BusinessRule businessRuleTarget = null;
    private Operation associatedOperation = null;
    
    private boolean hasChangedSinceLastPublish = false;
    
	private boolean changeable = true;
    
    /**
     * Constructs an OperationSelectionRecordImpl object from an EObject. The
     * fields in the input parameters are copied into the newly constructed object.
     * @param emfOpSelRecord The EMF operation selection record for this object to be constructed from.
     * @param containingOperation The operation that has access to the specified EMF operation selection record.
     */
	public OperationSelectionRecordImpl( com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord emfOpSelRecord, Operation containingOperation ) {

	    final String methodName = "OperationSelectionRecordImpl(emfOperationSelectionRecord)";
	    logger.entering(CLASS_NAME, methodName);
		
		// Only the first selection-key element is read, and it is cast to a date/time range key; a
		// key with no elements or a different first element type fails here with an exception.
		List<?> keyElements = emfOpSelRecord.getSelectionKey().getSelectionKeyElements();
		DateTimeAbstractRangeKey rangeKey = (DateTimeAbstractRangeKey) keyElements.get( 0 );
		startDate = rangeKey.getStartingDateTime();
		endDate = rangeKey.getEndingDateTime();
		
		SelectionData selData = emfOpSelRecord.getSelectionData();
		if (selData instanceof RuleSetSelectionData) {
			RuleSetSelectionData rulesetSelData = (RuleSetSelectionData) selData;
			Object rulesetQName = rulesetSelData.getBusinessRuleName();
			String tns = XMLTypeUtil.getQNameNamespaceURI(rulesetQName);
			String name = XMLTypeUtil.getQNameLocalPart(rulesetQName);
			// The target is resolved by type, namespace and local name among the operation's
			// available targets rather than taken from the EMF data, so this record shares the
			// instance the operation already holds. The containing operation must be an
			// OperationImpl.
			businessRuleTarget = 	((OperationImpl)containingOperation).findRuleInAvailableTargets(BusinessRuleType.RULE_SET, tns, name);
		}
		else {
			// Any selection data that is not rule set data is treated as decision tree data, so
			// another subtype would fail this cast with a ClassCastException.
			DecisionTreeSelectionData dTreeSelData = (DecisionTreeSelectionData) selData;
			Object dTreeQName = dTreeSelData.getBusinessRuleName();
			String tns = XMLTypeUtil.getQNameNamespaceURI(dTreeQName);
			String name = XMLTypeUtil.getQNameLocalPart(dTreeQName);
			// Decision tree selection data is looked up under the DECISION_TABLE rule type.
			businessRuleTarget = 	((OperationImpl)containingOperation).findRuleInAvailableTargets(BusinessRuleType.DECISION_TABLE, tns, name);
		}
		
		// The operation is assigned only after the target lookup, which reads from the containing
		// operation parameter directly.
		associatedOperation = containingOperation;
		
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Constructs a copy of the given record for the given operation, resolving the target
	 * among the operation's available targets.
	 * @param recordToCopy The record to copy.
	 * @param containingOperation The operation that contains the new record.
	 */
	public OperationSelectionRecordImpl( OperationSelectionRecordImpl recordToCopy, Operation containingOperation ) {
		startDate = recordToCopy.getStartDate();
		endDate = recordToCopy.getEndDate();
		associatedOperation = containingOperation;
		// The change flag is carried over so a copy of an unpublished record still reports
		// changes.
		hasChangedSinceLastPublish = recordToCopy.hasChangedSinceLastPublish;
		
		BusinessRule targetToCopy = recordToCopy.getBusinessRuleTarget();
		// The copy's target is re-resolved against the new operation's available targets, so it
		// points at that operation's instance. The source record must have a target, otherwise
		// getType() throws a NullPointerException.
		businessRuleTarget = ((OperationImpl)containingOperation).findRuleInAvailableTargets(targetToCopy.getType(), targetToCopy.getTargetNameSpace(), targetToCopy.getName());
	}
	
	/**
	 * Constructs an OperationSelectionRecordImpl object with no target.
	 * @param associatedOperation The record's associated operation.
	 */
	public OperationSelectionRecordImpl( Operation associatedOperation ) {
		final String methodName = "OperationSelectionRecordImpl()";
		logger.entering(CLASS_NAME, methodName);
		
		if ( associatedOperation == null ) {
			logger.exiting(CLASS_NAME, methodName, "Throwing IllegalArgumentException - the input parameters is null.");
			throw new IllegalArgumentException( "Required parameter associatedOperation is null." );
		}

		this.associatedOperation = associatedOperation;
		// A new record has never been published, so it starts out changed. The target stays null,
		// which validate() reports as ProblemTargetBusRuleNotSet.
		hasChangedSinceLastPublish = true;
		
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Constructs a new OperationSelectionRecordImpl object. If the OperationSelectionRecordImpl has any
	 * problems being created, an exception will be thrown.
	 * @param startDate The date selection begins. Can be null, meaning selection has already begun.
	 * @param endDate The date selection ends. Can be null, meaning selection never ends.
	 * @param businessRuleTarget The business rule target to execute when the current date is within
	 * the range described by the starting and ending dates. Cannot be null.
	 * @param associatedOperation The operation that contains this operation selection record
	 * @throws ValidationException Thrown if the created object has any problems.
	 */
	public OperationSelectionRecordImpl( Date startDate, Date endDate,
			                             BusinessRule businessRuleTarget,Operation associatedOperation ) throws ValidationException {
		final String methodName = "OperationSelectionRecordImpl(Date, Date, BusinessRule)";
		logger.entering(CLASS_NAME, methodName);
		
		if ( businessRuleTarget == null ) {
			logger.exiting(CLASS_NAME, methodName, "Throwing IllegalArgumentException - businessRuleTarget argument is null.");
			throw new IllegalArgumentException( "The businessRuleTarget argument is null." );
		}
		
		if ( associatedOperation == null ) {
			logger.exiting(CLASS_NAME, methodName, "Throwing IllegalArgumentException - associatedOperation argument is null.");
			throw new IllegalArgumentException( "The associatedOperation argument is null." );
		}
		
		// The list is created only when a problem is found, so a valid record allocates no list.
		ArrayList<Problem> problems = null;

		// A null date means the range is open at that end, so ordering is checked only when both
		// dates are present. Equal dates pass because after() is strict.
		if ( ( startDate != null ) && ( endDate != null ) ) {
			if ( startDate.after( endDate ) ) {
				// create the problems list because if we reach this point we have a problem
				problems = new ArrayList<Problem>(1);
				problems.add( new ProblemStartDateAfterEndDate(startDate, endDate) );
				logger.logp(WsLevel.FINER, CLASS_NAME, methodName, 
						"Validation error - specified start date is after the specified end date.");
			}
		}
		
		// check that the target is in the list of available targets
		if (!associatedOperation.getAvailableTargets().contains(businessRuleTarget)) {
			if (problems == null) {
				problems = new ArrayList<Problem>(1);
			}
			problems.add(new ProblemBusRuleNotInAvailTargetList(businessRuleTarget, associatedOperation));
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Validation error - specified target is not in the list of available targets.");
		}
		
		// check if any problem was found
		if ((problems != null) && (!problems.isEmpty())) {
			logger.exiting(CLASS_NAME, methodName, "Throwing ValidationException.");
			throw new ValidationException( problems );
		}
		
		// no validation problems, construct the object
		this.startDate = startDate;
		this.endDate = endDate;
		this.businessRuleTarget = businessRuleTarget;
		this.associatedOperation = associatedOperation;
		// A record created from explicit values has never been published, so it starts out
		// changed.
		hasChangedSinceLastPublish = true;
		
		logger.exiting(CLASS_NAME, methodName);
		
	}
	
	/**
	 * Fetches the start date within the date range of this selection record.
	 * @return The start date of the date range for this selection record. 
	 * A return value of <code>null</code> means the range has no start date, 
	 * so its start date is infinitely before the ending date.
	 */
	public Date getStartDate() {
		return startDate;
	}
	
	/**
	 * Sets the start date within the date range of this selection record.
	 * @param newStartDate The new start date for this selection record.
	 * @throws ChangesNotAllowedException if called after this object is locked. 
	 */
	public void setStartDate(Date newStartDate) {
		final String methodName = "setStartDate";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object [] vars = {this, newStartDate};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		
        // The lock is checked before any field is touched, so a locked record is left unchanged.
        if (!changeable) {
        	logger.exiting(CLASS_NAME, methodName, "Throwing ChangesNotAllowedException.");
        	throw new ChangesNotAllowedException();
        }
		
        // The new start date is not checked against the end date here. A start date after the end
        // date shows up only in validate().
        startDate = newStartDate;
        hasChangedSinceLastPublish = true;
        logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Fetches the end date within the date range of this selection record.
	 * @return The end date of the date range for this selection record.
	 * A return value of <code>null</code> means the range has no end date,
	 * so its start date extends infinitely past the starting date.
	 */
	public Date getEndDate() {
		return endDate;
	}
	
	/**
	 * Sets the end date within the date range of this selection record.
	 * @param newEndDate The new end date for this selection record.
	 * @throws ChangesNotAllowedException if called after this object is locked.
	 */
	public void setEndDate(Date newEndDate) {
		final String methodName = "setEndDate";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object [] vars = {this, newEndDate};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		
        if (!changeable) {
            logger.exiting(CLASS_NAME, methodName, "Throwing ChangesNotAllowedException.");
          	throw new ChangesNotAllowedException();
        }
		
        // The new end date is not checked against the start date here. An end date before the
        // start date shows up only in validate().
        endDate = newEndDate;
        hasChangedSinceLastPublish = true;
        
        logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Fetches the business rule target for this selection record.
	 * @return The business rule for this selection record, or <code>null</code> if no target is set.
	 */
	public BusinessRule getBusinessRuleTarget() {
		return businessRuleTarget;
	}
	
	/**
	 * Sets the business rule target for this selection record.
	 * @param newBusinessRuleTarget The business rule to be set. Cannot be null.
	 * @throws IllegalArgumentException If the new business rule is null.
	 * @throws ValidationException If the new business rule is not available.
	 * @throws ChangesNotAllowedException If called after this object is locked.
	 */
	public void setBusinessRuleTarget(BusinessRule newBusinessRuleTarget) throws ValidationException {
		final String methodName = "setBusinessRuleTarget";
		if (logger.isLoggable(WsLevel.FINER)) {
			Object [] vars = {this, newBusinessRuleTarget};
			logger.entering(CLASS_NAME, methodName, vars);
		}
		
        // The lock is checked before the argument, so a locked record throws
        // ChangesNotAllowedException even when the argument is null.
        if (!changeable) {
        	logger.exiting(CLASS_NAME, methodName, "Throwing ChangesNotAllowedException.");
        	throw new ChangesNotAllowedException();
        }
				
		// check that the new target isn't null
		if ( newBusinessRuleTarget == null ) {
			logger.exiting(CLASS_NAME, methodName, "Throwing IllegalArgumentException - newBusinessRuleTarget is null.");
			throw new IllegalArgumentException( "Required parameter newBusinessRuleTarget is null." );
		} 
		
		// check that the new target is an available target for this record
		if (!associatedOperation.getAvailableTargets().contains(newBusinessRuleTarget)) {
			List<Problem> problems = new ArrayList<Problem>(1);
			problems.add(new ProblemBusRuleNotInAvailTargetList(newBusinessRuleTarget, associatedOperation));
			logger.exiting(CLASS_NAME, methodName, "Throwing ValidationException - newBusinessRuleTarget is not in available target list.");
			throw new ValidationException(problems);
		}
		
		// OK to set the new target.
		businessRuleTarget = newBusinessRuleTarget;
		hasChangedSinceLastPublish = true;
		logger.exiting(CLASS_NAME, methodName);
	}
	
    /**
     * Fetches the operation that owns this selection record.
     * @return The operation that owns this instance of the selection record.
     */
	public Operation getAssociatedOperation() {
		return associatedOperation;
	}
	
	/**
	 * Checks to see if any of the fields of this selection record have been changed. 
	 * @return Returns true if any of the fields have been changed since the change flag
	 * was last cleared.
	 */
	public boolean hasChanges() {
		final String methodName = "hasChanges";
		logger.entering(CLASS_NAME, methodName, this);
		logger.exiting(CLASS_NAME, methodName, hasChangedSinceLastPublish); 
		return hasChangedSinceLastPublish;
	}
	
	/**
	 * Returns a list of problems in this object, such as a missing or unavailable target
	 * or a start date after the end date.
	 * @return A list of problems. If no problems exist then an empty list will be returned.
	 */
	public List<Problem> validate() {
		final String methodName = "validate";
		logger.entering(CLASS_NAME, methodName, this);
		
		// Every call returns a new list with room for at most two problems: one about the target
		// and one about the dates.
		List<Problem> problems = new ArrayList<Problem>(2);
		
		// checks target for valid data
		if ( businessRuleTarget == null ) {
			problems.add(new ProblemTargetBusRuleNotSet(this) );
		} else {
			// check that the target is in the list of available targets
			if (!associatedOperation.getAvailableTargets().contains(businessRuleTarget)) {
				problems.add( new ProblemBusRuleNotInAvailTargetList(businessRuleTarget, associatedOperation) );
			}
		}
		
		// checks the date range for valid data
		if ( ( startDate != null ) && ( endDate != null ) ) {
			if ( startDate.after(endDate) ) {
				problems.add( new ProblemStartDateAfterEndDate(startDate, endDate) );
			}
		}
			
		logger.exiting(CLASS_NAME, methodName, problems);
		return problems;
	}
	
	/**
	 * Stores the selection data for the object in the appropriate parts of the emfOpSelRecord.
	 * Also appropriate portions of the emfOpSelRecord are set if needed. The following fields are
	 * set, <code>enabled</code>, <code>markedForDeletion</code>
     * @param emfOpSelRecord The EMF operation selection record to store data in.
     * @param allEObjsUnderBRG This list is used to find the rule to assign via a rule model.
	 */
	public void storeInEObject(com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord emfOpSelRecord,List<EObject> allEObjsUnderBRG) {
		final String methodName = "storeInEObject";
		logger.entering(CLASS_NAME, methodName, this);
		
        // create the date range key
        BRGTDateTimeRangeKey dateTimeKey = BrgtFactory.eINSTANCE.createBRGTDateTimeRangeKey();
        dateTimeKey.setStartingDateTime( startDate );
        dateTimeKey.setEndingDateTime( endDate );
        
        // create the selection key and put the range key in it
        SelectionKey selectionKey = SelectiontablesFactory.eINSTANCE.createSelectionKey();
        // Calling setSelectionKey on the range key links it into the new selection key's elements.
        // This gives the single element that the EObject constructor reads back as element zero.
        dateTimeKey.setSelectionKey( selectionKey );
        emfOpSelRecord.setSelectionKey( selectionKey );
        
		// create the selection data
        String artifactType = Utils.getArtifactTypeFromBusRuleType(businessRuleTarget.getType());
        // The rule model is found by artifact type, namespace and name among allEObjsUnderBRG. The
        // result is cast to RuleLogic.
        RuleLogic ruleLogic = (RuleLogic)Utils.findEObject(artifactType, businessRuleTarget.getTargetNameSpace(), businessRuleTarget.getName(), allEObjsUnderBRG);
        BusinessRuleSelectionData brSelData = Utils.createSelectionDataForRuleLogic(businessRuleTarget.getType(), ruleLogic);
        emfOpSelRecord.setSelectionData(brSelData);
        
        // initial setup
        emfOpSelRecord.setEnabled(true);
        emfOpSelRecord.setMarkedForDeletion(false);
        // The change flag is left set here. The parent clears it through clearChangeFlag().
        logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * Resets the field indicating that the object has changed since last publish.  Called after 
	 * the object has been persisted to an EObject. This method is only to be called by the 
	 * parent of this record.
	 */
	public void clearChangeFlag() {
		final String methodName = "clearChangeFlag";
		logger.entering(CLASS_NAME, methodName, this);
		hasChangedSinceLastPublish = false;
		logger.exiting( CLASS_NAME, methodName );
	}
	
	/**
	 * Sets whether this object may be changed. While it is not changeable, any attempt to change
	 * the data within it will result in an exception. This method is only to be called by the 
	 * parent of this record.
	 */
	public void setChangeable(boolean changeable) {
		// This only toggles the lock checked by the public setters. The internal target setter
		// ignores it.
		this.changeable = changeable;
	}
	
    /**
     * Sets the business rule target even if this object is not changeable.  This method is only to be 
     * called by the parent operation of this record during an update of its business rule 
     * targets.
     * @param newTarget Replaces businessRuleTarget.
     */
	public void setBusinessRuleTargetInternal(BusinessRule newTarget) {
		final String methodName = "setBusinessRuleTargetInternal";
		logger.entering(CLASS_NAME, methodName, this);
		
		// This skips the lock, null and availability checks and does not set the change flag,
		// because the parent is swapping in its own updated target instances.
		businessRuleTarget = newTarget;
		logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
    * Returns a string representing the state of this object. This method is intended to be used for
    * debugging purposes.
    * @return String The state of this object.
    */
    public String toString() {
        // The associated operation is left out so the string matches the fields used by equals.
        return "[" + CLASS_NAME + ": "
                    + "startDate = " + startDate
                    + ", endDate = " + endDate
                    + ", businessRuleTarget = " + businessRuleTarget + "]";
    }
    
    /**
     * Two objects are considered equal if their start dates, end dates and targets are equal.
	 * @param obj The object to compare to this object.
	 * @return If the selection records are equal this method will return <code>true</code>.
     */
    public boolean equals(Object obj) {
        boolean result = true;

        if (obj == null) return false;
        
        // The instanceof check uses this concrete class, so other OperationSelectionRecord
        // implementations are never equal to this one, even with the same values.
        if (obj instanceof OperationSelectionRecordImpl) {
        	OperationSelectionRecord record = (OperationSelectionRecord)obj;
        	// Two null dates or targets count as equal. The associated operation and the change
        	// flag are not compared.
        	result = (startDate != null ? startDate.equals(record.getStartDate()) : record.getStartDate() == null);
            result = result && (endDate != null ? endDate.equals(record.getEndDate()) : record.getEndDate() == null);
            result = result && (businessRuleTarget != null ? businessRuleTarget.equals(record.getBusinessRuleTarget()) : record.getBusinessRuleTarget() == null);
            }
        else {
            result = false;
        }
        
        return result;
    }
    
    /**
     * Leverages the <code>hashCode</code> method of all non-null fields of this class. This method
     * is used when storing this object in Hash-based Collection.
	 * @return The hash code for this object.
     */
    public int hashCode() {
    	// This combines the same three fields as equals with the factors 17 and 37, and a null
    	// field adds 0. For example, with all three fields null the result is 17*37*37*37 =
    	// 861101. Because the fields are mutable, changing a record while it sits in a hash-based
    	// collection changes its hash code.
    	int hashCode = 17;

        hashCode = 37*hashCode + (startDate != null ? startDate.hashCode() : 0);
        hashCode = 37*hashCode + (endDate != null ? endDate.hashCode() : 0);
        hashCode = 37*hashCode + (businessRuleTarget != null ? businessRuleTarget.hashCode() : 0);

        return hashCode;
    }
}
