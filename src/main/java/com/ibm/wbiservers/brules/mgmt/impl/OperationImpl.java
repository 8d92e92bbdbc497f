package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRule;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleChangeDetector;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleType;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleValidateable;
import com.ibm.wbiserver.brules.mgmt.ChangesNotAllowedException;
import com.ibm.wbiserver.brules.mgmt.Operation;
import com.ibm.wbiserver.brules.mgmt.OperationSelectionRecordList;
import com.ibm.wbiserver.brules.mgmt.ValidationException;
import com.ibm.wbiserver.brules.mgmt.problem.Problem;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemBusRuleNotInAvailTargetList;
import com.ibm.wbiserver.brules.mgmt.problem.ProblemOperationContainsNoTargets;
import com.ibm.wbiserver.brules.mgmt.query.QueryOperator;
import com.ibm.wbiservers.brules.mgmt.dtable.impl.DecisionTableImpl;
import com.ibm.wbiservers.brules.mgmt.ruleset.impl.RuleSetImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.DecisionTreeSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.RuleSetSelectionData;
import com.ibm.wbiservers.common.repository.IDatabaseArtifact;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.UnsupportedArtifactVersionException;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.uow.UOWAction;
import com.ibm.wsspi.uow.UOWActionException;
import com.ibm.wsspi.uow.UOWException;
import com.ibm.wsspi.uow.UOWManager;
import com.ibm.wsspi.uow.UOWManagerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * An operation of a business rule group.  An operation holds a list of available target
 * business rules, an optional default business rule chosen from those targets, and a list
 * of operation selection records.
 */
public class OperationImpl implements BusinessRuleValidateable,
                               BusinessRuleChangeDetector,
                               ChangeLockable,
                               Operation {

  /**
   * File header information.
   */
  public final static String COPYRIGHT = "Copyright IBM Corporation 2007, 2008."; //$NON-NLS-1$

  private final static long serialVersionUID = -7219364841060557352L; // This should never change once it is set.

  private static final String CLASS_NAME = OperationImpl.class.getName();
  
  /*
   * Note:  When getting messages, we do *not* want to use the Bundle name auto-magic naming.
   * We want to explicitly use the bundle we specify.
   */
  private static Logger logger = Logger.getLogger(CLASS_NAME,
                                                 "com.ibm.wbiservers.brules.BrulesPIIMessages");

  // Instance variables mirroring the instance variables associated with the 
  // Business Rule Implementation associated with this object

  private String name = null;

  private String description = null;

  private BusinessRule defaultBusinessRule = null;

  private List<BusinessRule> availableTargets = null;

  private OperationSelectionRecordList operationSelectionRecordList = null;
  
  // Fast way to navigate up the object hierarchy
  private BusinessRuleGroup associatedBusinessRuleGroup = null;
  
  // Keeps track of whether this object has changed since the last time it was stored.
  private boolean hasChangedSinceLastStore = false;
  
  // Internal flag indicating whether the changes to this object should be rejected or not.
  // This variable is only changed by the changeability locker.  This results in all of the properties
  // of this object blocking:  it cannot be changed through the API.
  private boolean changeable = true;

  /**
   * Constructor for OperationImpl.
   * Used to populate the object with data from its associated table.
   * @param opSelectionTable
   * @param associatedBRG
   * @param busRuleAPIObjects Hashtable containing TypeTNSAndName keys and their associated BusinessRule objects.
   * @throws BusinessRuleManagementException
   * @throws UnsupportedArtifactVersionException
   */
  public OperationImpl(OperationSelectionTable opSelectionTable,
          BusinessRuleGroup associatedBRG,
          Hashtable<TypeTNSAndName, BusinessRule> busRuleAPIObjects)
          throws BusinessRuleManagementException, UnsupportedArtifactVersionException {
    final String methodName = "OperationImpl(OperationSelectionTable, BusinessRuleGroup)";  //$NON-NLS-1$
    logger.entering(CLASS_NAME, methodName);

    name = opSelectionTable.getOperationName();
    description = opSelectionTable.getOperationDescription();
    associatedBusinessRuleGroup = associatedBRG;

    // Go through all of the available targets and create the appropriate objects.
    List<BusinessRuleSelectionData> emfAvailableTargetsList = opSelectionTable.getAvailableTargets();
    availableTargets = new ArrayList<BusinessRule>(emfAvailableTargetsList.size());

    for (final Iterator<BusinessRuleSelectionData> emfAvailableTargets = emfAvailableTargetsList.iterator(); emfAvailableTargets
            .hasNext();) {

      SelectionData selData = emfAvailableTargets.next();
      IRepository rep = Utils.getRepository();
      if (selData instanceof RuleSetSelectionData) {
        // It is a RuleSet
        RuleSetSelectionData rulesetSelData = (RuleSetSelectionData) selData;
        Object rulesetQName = rulesetSelData.getBusinessRuleName();
        String tns = XMLTypeUtil.getQNameNamespaceURI(rulesetQName);
        String name = XMLTypeUtil.getQNameLocalPart(rulesetQName);

        // The key carries the artifact type, so a rule set and a decision table with the same
        // namespace and name stay apart.
        TypeTNSAndName key = new TypeTNSAndName("RULESET", tns, name);
        // Lookups share busRuleAPIObjects with the caller, so a rule listed by several operations
        // becomes one shared object instead of one copy per operation.
        BusinessRule existingRuleSet = busRuleAPIObjects.get(key);
        // Check to see if we already created this type of object.  If we already created the object, we should use the same object reference
        // as the one we already created.
        if (existingRuleSet == null) {
          // We haven't seen this one before.  Create a new one.
          IDatabaseArtifact dbArtifact = null;
          // Get the artifact from the repository
          GetDatabaseArtifactAction action = new GetDatabaseArtifactAction(rep, "RULESET", tns, name);
          try {
            dbArtifact = action.performAction();
          }
          catch (UOWActionException uowae) {
            FFDCFilter.processException(uowae, "com.ibm.wbiservers.brules.mgmt.impl.OperationImpl.OperationImpl", "123");
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowae);

            throw new BusinessRuleManagementException(uowae);
          }
          catch (UOWException uowe) {
            FFDCFilter.processException(uowe, "com.ibm.wbiservers.brules.mgmt.impl.OperationImpl.OperationImpl", "130");
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowe);

            throw new BusinessRuleManagementException(uowe);
          }
          try {
            RuleSet emfRuleSet = (RuleSet) dbArtifact.getEmf();
            RuleSetImpl ruleSet = new RuleSetImpl(emfRuleSet, dbArtifact, this);
            availableTargets.add(ruleSet);
            // Records the new object so later operations built with the same table reuse this
            // reference.
            busRuleAPIObjects.put(key, ruleSet);
          }
          catch (UnsupportedArtifactVersionException e) {
            throw e;
          }          
        }
        else {
          // We've already created the object.  Use the one we came up with already.
          availableTargets.add(existingRuleSet);
        }
      }
      else {
        // It is a Decision Table.
        DecisionTreeSelectionData dTreeSelData = (DecisionTreeSelectionData) selData;
        Object dTreeQName = dTreeSelData.getBusinessRuleName();
        String tns = XMLTypeUtil.getQNameNamespaceURI(dTreeQName);
        String name = XMLTypeUtil.getQNameLocalPart(dTreeQName);

        // Uses "DTABLE" so decision tables stay apart from rule sets that share a namespace and
        // name.
        TypeTNSAndName key = new TypeTNSAndName("DTABLE", tns, name);
        BusinessRule existingDTable = busRuleAPIObjects.get(key);
        // Check to see if we already created this type of object.  If we already created the object, we should use the same object reference
        // as the one we already created.
        if (existingDTable == null) {
          // We haven't seen this one before.  Create a new one.
          IDatabaseArtifact dbArtifact = null;
          // Get the artifact from the repository
          GetDatabaseArtifactAction action = new GetDatabaseArtifactAction(rep, "DTABLE", tns, name);
          try {
            dbArtifact = action.performAction();
          }
          catch (UOWActionException uowae) {
            FFDCFilter.processException(uowae, "com.ibm.wbiservers.brules.mgmt.impl.OperationImpl.OperationImpl", "160");
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowae);

            throw new BusinessRuleManagementException(uowae);
          }
          catch (UOWException uowe) {
            FFDCFilter.processException(uowe, "com.ibm.wbiservers.brules.mgmt.impl.OperationImpl.OperationImpl", "167");
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", uowe);

            throw new BusinessRuleManagementException(uowe);
          }
          try {
            Table emfTable = (Table) dbArtifact.getEmf();
            DecisionTableImpl dTable = new DecisionTableImpl(emfTable, dbArtifact, this);
            availableTargets.add(dTable);
            // Records the new object so later operations built with the same table reuse this
            // reference.
            busRuleAPIObjects.put(key, dTable);
          }
          catch (UnsupportedArtifactVersionException e) {
            throw e;
          }
        }
        else {
          // We've already created the object.  Use the one we came up with already.
          availableTargets.add(existingDTable);
        }
      }
    }

    // Determine the current default business rule.  This should point to one of the ones in the available targets list.
    SelectionData defaultSelData = opSelectionTable.getDefaultSelectionData();
    // A missing default, or one of an unknown selection type, leaves the operation without a
    // default rule.
    if (defaultSelData != null) {
      if (defaultSelData instanceof RuleSetSelectionData) {
        RuleSetSelectionData rsDefaultSelData = (RuleSetSelectionData) defaultSelData;
        Object ruleQName = rsDefaultSelData.getBusinessRuleName();
        String tns = XMLTypeUtil.getQNameNamespaceURI(ruleQName);
        String name = XMLTypeUtil.getQNameLocalPart(ruleQName);
        // The default is resolved against availableTargets, which must already be filled; a
        // default absent from that list leaves defaultBusinessRule null.
        defaultBusinessRule = findRuleInAvailableTargets(BusinessRuleType.RULE_SET, tns, name);
      }
      else if (defaultSelData instanceof DecisionTreeSelectionData) {
        DecisionTreeSelectionData dtDefaultSelData = (DecisionTreeSelectionData) defaultSelData;
        Object ruleQName = dtDefaultSelData.getBusinessRuleName();
        String tns = XMLTypeUtil.getQNameNamespaceURI(ruleQName);
        String name = XMLTypeUtil.getQNameLocalPart(ruleQName);
        defaultBusinessRule = findRuleInAvailableTargets(BusinessRuleType.DECISION_TABLE, tns, name);
      }
      else {
        defaultBusinessRule = null;
      }
    }
    else {
      defaultBusinessRule = null;
    }

    // Now create the operation selection record associated with this operation.
    operationSelectionRecordList = new OperationSelectionRecordListImpl(opSelectionTable, this);

    logger.exiting(CLASS_NAME, methodName);
  }

  public BusinessRule findRuleInAvailableTargets(BusinessRuleType ruleType, String tns, String name) {
    final String methodName = "findRuleInAvailableTargets"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      Object[] vars = { this, ruleType, tns, name };
      logger.entering(CLASS_NAME, methodName, vars);
    }

    BusinessRule ruleToReturn = null;
    Iterator<BusinessRule> availTargets = availableTargets.iterator();
    while (availTargets.hasNext()) {
      BusinessRule rule = availTargets.next();
      // The first match wins. Type is compared by identity, and tns and name must not be null or
      // this throws NullPointerException.
      if ((ruleType == rule.getType()) && tns.equals(rule.getTargetNameSpace()) && name.equals(rule.getName())) {
        ruleToReturn = rule;
        break;
      }
    }
    
    logger.exiting(CLASS_NAME, methodName, ruleToReturn);
    return ruleToReturn;
  }
  
  /**
   * Obtain the name of this operation.
   * @see com.ibm.wbiserver.brules.mgmt.Operation#getName
   * 
   * @return name of this operation.
   */
  public String getName() {
    return name;
  }

  /**
   * Obtain the description of this operation.
   * @see com.ibm.wbiserver.brules.mgmt.Operation#getDescription
   * 
   * @return description of this operation.
   */
  public String getDescription() {
    return description;
  }

  /**
   * Returns a reference to the default business rule to be invoked by this operation.  This is already an available target.
   * @see com.ibm.wbiserver.brules.mgmt.Operation#getDefaultBusinessRule
   * 
   * @return BusinessRule
   */
  public BusinessRule getDefaultBusinessRule() {
    return defaultBusinessRule;
  }

  /**
   * Sets the default business rule to be invoked by this operation.  The proposed default business rule must already be an available target of this operation.
   * If it is not, the proposed new default business rule is rejected with a ValidationException.
   * @see com.ibm.wbiserver.brules.mgmt.Operation#setDefaultBusinessRule
   * 
   * @param BusinessRule newDefaultBusinessRule.
   */
  public void setDefaultBusinessRule(BusinessRule newDefaultBusinessRule) throws ValidationException {
    final String methodName = "setDefaultBusinessRule"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      Object[] vars = { this, newDefaultBusinessRule };
      logger.entering(CLASS_NAME, methodName, vars);
    }

    // If changes are locked, don't allow changes to occur.
    if (changeable == false) {
      logger.exiting(CLASS_NAME, methodName, "Throwing ChangesNotAllowedException.");
      throw new ChangesNotAllowedException();
    }
    
    // Null is always accepted and clears the default; any other rule must already be one of the
    // available targets.
    if ((newDefaultBusinessRule != null)  && (availableTargets.contains(newDefaultBusinessRule) == false)) {
      // This is not in the list of available targets.  Just reject it.
      ArrayList<Problem> problems = new ArrayList<Problem>(1);
      problems.add(new ProblemBusRuleNotInAvailTargetList(newDefaultBusinessRule, this));
      throw new ValidationException(problems);
    }
    else {
      defaultBusinessRule = newDefaultBusinessRule;
      hasChangedSinceLastStore = true;
    }
    logger.exiting(CLASS_NAME, methodName);
    return;
  }

  /**
   * Returns an unmodifiable view of the list of available targets that may be selected by
   * this operation.  The order of the returned available business rules is not significant.
   * @see com.ibm.wbiserver.brules.mgmt.Operation#getAvailableTargets
   * 
   * @return unmodifiable view of List of BusinessRules
   */
  public List<BusinessRule> getAvailableTargets() {
    // Callers cannot change the list through this view, but it follows later changes to the
    // backing list.
    return Collections.unmodifiableList(availableTargets);
  }

  /**
   * Gets the business rules based on the name of this business rule.  In order to match,
   * <ul>
   *   <li>The QueryOperator must hold between the specified queryName and the business rule name</li>
   * </ul>
   * If no matching Business Rules are found, an empty List object is returned.
   * 
   * @param String queryName -- the name of the business rule to find
   * @param QueryOperator operator -- the operator used to compare between the query name and the names in the repository
   * @param numberToSkip -- the number in the result set to skip before returning business rules, 0 is the default when this is not desired
   * @param maxToReturn -- the maximum number of records from a query to return, specify 0 for no limit
   * @see com.ibm.wbiserver.brules.mgmt.Operation#getBusinessRulesByName
   * 
   * @return List<BusinessRule>
   * @throws BusinessRuleManagementException
   */
  public List<BusinessRule> getBusinessRulesByName(String name, QueryOperator op, int numberToSkip, int maxToReturn)
          throws BusinessRuleManagementException {
    final String methodName = "getBusinessRulesByName"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      Object[] vars = { name, op, numberToSkip, maxToReturn };
      logger.entering(CLASS_NAME, methodName, vars);
    }
    
    // The "%" pattern under LIKE becomes ".*", which matches any target namespace, so only the
    // name filter takes effect.
    List<BusinessRule> result = getBusinessRulesByTNSAndName("%", QueryOperator.LIKE, name, op, numberToSkip, maxToReturn);
    logger.exiting(CLASS_NAME, methodName, result);
    return result;
  }

  /**
   * Gets the business rules based on the target name space of this business rule.  In order to match,
   * <ul>
   *   <li>The QueryOperator must hold between the specified queryTNS and the business rule tns</li>
   * </ul>
   * If no matching Business Rules are found, an empty List object is returned.
   * 
   * @param String queryTNS -- the target name space of the business rule to find
   * @param QueryOperator operator -- the operator used to compare between the query target name space and the target name spaces in the repository
   * @param numberToSkip -- the number in the result set to skip before returning business rules, 0 is the default when this is not desired
   * @param maxToReturn -- the maximum number of records from a query to return, specify 0 for no limit
   * @see com.ibm.wbiserver.brules.mgmt.Operation#getBusinessRulesByTNS
   * 
   * @return List<BusinessRule>
   * @throws BusinessRuleManagementException
   */
  public List<BusinessRule> getBusinessRulesByTNS(String tns, QueryOperator op, int numberToSkip, int maxToReturn)
          throws BusinessRuleManagementException {
    final String methodName = "getBusinessRulesByTNS"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      Object[] vars = { tns, op, numberToSkip, maxToReturn };
      logger.entering(CLASS_NAME, methodName, vars);
    }
    // The "%" pattern under LIKE becomes ".*", which matches any name, so only the namespace
    // filter takes effect.
    List<BusinessRule> result = getBusinessRulesByTNSAndName(tns, op, "%", QueryOperator.LIKE, numberToSkip, maxToReturn);
    logger.exiting(CLASS_NAME, methodName, result);
    return result;
  }

  /**
   * Gets the business rules based on the target name space and name of this business rule.  In order to match,
   * <ul>
   *   <li>The QueryOperator must hold between the specified queryTNS and the business rule tns</li>
   *   <li>The QueryOperator must hold between the specified queryName and the business rule name</li>
   * </ul>
   * This is an "AND" operation between the target name space operation and the name operation.  If both are true,
   * then the business rule matches.
   * If no matching Business Rules are found, an empty List object is returned.
   * 
   * @param String queryTNS -- the target name space of the business rule to find
   * @param QueryOperator tnsOp -- the operator used to compare between the query target name space and the target name spaces in the repository
   * @param String queryName -- the name of the business rule to find
   * @param QueryOperator -- the operator used to compare between the query name and the names in the repository
   * @param numberToSkip -- the number in the result set to skip before returning business rules, 0 is the default when this is not desired
   * @param maxToReturn -- the maximum number of records from a query to return, specify 0 for no limit
   * @see com.ibm.wbiserver.brules.mgmt.Operation#getBusinessRulesByTNSAndName
   * 
   * @return List<BusinessRule>
   * @throws BusinessRuleManagementException
   */
  public List<BusinessRule> getBusinessRulesByTNSAndName(String tns,
          QueryOperator tnsOp,
          String name,
          QueryOperator nameOp,
          int numberToSkip,
          int maxToReturn) throws BusinessRuleManagementException {
    final String methodName = "getBusinessRulesByTNSAndName"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      Object[] vars = { tns, tnsOp, name, nameOp, numberToSkip, maxToReturn };
      logger.entering(CLASS_NAME, methodName, vars);
    }

    // Presizes to maxToReturn when a limit is given, else to 10; a zero or negative maxToReturn
    // means no limit.
    List<BusinessRule> busRulesToReturn = new ArrayList<BusinessRule>((maxToReturn > 0) ? maxToReturn : 10);
    BusinessRule busRule = null;
    String tnsOfArtifact = null;
    String nameOfArtifact = null;
    
    int currIndex = 0;
    int availTargetsSize = availableTargets.size();
    
    // Skip as many records as specified or until we run out of records.
    if (numberToSkip > 0) {
      // The counter only advances on matching rules, so numberToSkip counts matches, not list
      // positions. With targets [A, x, B, C] where A, B and C match and numberToSkip is 2, the
      // loop stops at index 3 and C is the first rule returned.
      for (int numSkipped = 0; ((numSkipped < numberToSkip) && (currIndex < availTargetsSize)); currIndex++) {
        busRule = availableTargets.get(currIndex);
        tnsOfArtifact = busRule.getTargetNameSpace();
        nameOfArtifact = busRule.getName();
        
        if (doTNSAndNameMatch(tnsOfArtifact, tnsOp, tns, nameOfArtifact, nameOp, name)) {
          numSkipped ++;
        }
      }
    }
    
    // Return the records.  If the maxToReturn is <= 0, it means no limit.
    for (; currIndex < availTargetsSize; currIndex++) {
      busRule = availableTargets.get(currIndex);
      tnsOfArtifact = busRule.getTargetNameSpace();
      nameOfArtifact = busRule.getName();

      if (doTNSAndNameMatch(tnsOfArtifact, tnsOp, tns, nameOfArtifact, nameOp, name)) {
        busRulesToReturn.add(busRule);
      }
      // If we've gotten the max return of records, stop the search and return.
      if ((maxToReturn > 0) && (busRulesToReturn.size() == maxToReturn)) {
        break;
      }
    }
    
    logger.exiting(CLASS_NAME, methodName, busRulesToReturn);
    return busRulesToReturn;
  }
  
  /**
   * Adds the specified new available target to this operation.  All validation is deferred
   * until the next complete validation of the artifact.
   * @see com.ibm.wbiserver.brules.mgmt.Operation#addAvailableTarget
   * 
   * @param newAvailableTarget
   */
  public void addAvailableTarget(BusinessRule newAvailableTarget) {
    // If changes are locked, don't allow changes to occur.
    if (changeable == false) {
      throw new ChangesNotAllowedException();
    }
    
    // Adds with no validation and marks this operation changed, so the next store writes the
    // new target even if the target itself is unchanged. Duplicates are not rejected.
    synchronized (availableTargets) {
      availableTargets.add(newAvailableTarget);
    }
    hasChangedSinceLastStore = true;
    return;
  }

  /**
   * Returns the OperationSelectionRecordList associated with this operation.  This object may
   * be modified directly to add or remove selection records to this object.
   * @see com.ibm.wbiserver.brules.mgmt.Operation#getOperationSelectionRecordList
   * 
   * @return OperationSelectionRecordList
   */
  public OperationSelectionRecordList getOperationSelectionRecordList() {
    return operationSelectionRecordList;
  }

  /**
   * Returns the business rule group that this operation is currently nested inside.
   * @see com.ibm.wbiserver.brules.mgmt.Operation#getAssociatedBusinessRuleGroup
   * 
   * @return associated BusinessRuleGroup
   */
  public BusinessRuleGroup getAssociatedBusinessRuleGroup() {
    return associatedBusinessRuleGroup;
  }
  
  /**
   * Determines whether or not this operation or any of its elements has changed
   * since the change flag was last cleared.
   * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleChangeDetector#hasChanges
   * 
   * @return true if this operation or any of its elements has changed, false otherwise
   */
  public boolean hasChanges() {
    final String methodName = "hasChanges"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, methodName, this);
    boolean result = false;
    
    // A set flag answers at once; otherwise the default rule, every target and the record list are
    // all checked.
    if (hasChangedSinceLastStore) {
      result = true;
    }
    else {
      // Has the default business rule changed?
      if (defaultBusinessRule != null && defaultBusinessRule.hasChanges()) {
        result = true;
      }
  
      // Are any of the attributes of any of the available targets changed?
      Iterator<BusinessRule> availTargets = availableTargets.iterator();
      while (availTargets.hasNext()) {
        if (availTargets.next().hasChanges()) {
          result = true;
        }
      }
  
      // Are any of the attributes of the operation selection record changed?
      if (operationSelectionRecordList.hasChanges()) {
        result = true;
      }
    }
    logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(result));
    return result;
  }

  /**
   * Performs basic data validation of this operation including its nested objects.
   * The following are checked:  
   * <ol>
   *   <li>Either a default business rule was specified on this operation, or at least one selection record</li>
   *   <li>Each available target is valid</li>
   *   <li>Each operation selection record is valid</li>
   * </ol>
   * <p>
   * If any of the validations fail, a Problem object is added to the list of problems and detection continues.
   * This ensures that as much detail as possible is returned for a single call.
   * 
   * @return Problem List describing all of the validation problems for this Operation
   *
   * @see com.ibm.wbiserver.brules.mgmt.BusinessRuleValidateable#validate
   * @see com.ibm.wbiserver.brules.mgmt.problem.Problem
   */
  public List<Problem> validate() {
    final String methodName = "validate"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, methodName, this);
    ArrayList<Problem> problems = new ArrayList<Problem>();

    // Do we have a default business rule or a selection record?
    if ((defaultBusinessRule == null) && operationSelectionRecordList.isEmpty()) {
      problems.add(new ProblemOperationContainsNoTargets(this));
    }

    // Validate each available target...
    Iterator<BusinessRule> availTargets = availableTargets.iterator();
    while (availTargets.hasNext()) {
      problems.addAll(availTargets.next().validate());
    }

    // Validate the operation selection record list...
    problems.addAll(operationSelectionRecordList.validate());

    logger.exiting(CLASS_NAME, methodName, problems);
    return problems;
  }

  /**
   * Clears this object's "has changed" flag.
   */
  public void clearChangeFlag() {
    final String methodName = "clearChangeFlag"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, methodName, this);
    hasChangedSinceLastStore = false;
    
    // Clear the change flags on all associated objects.
    Iterator<BusinessRule> availTargets = availableTargets.iterator();
    while (availTargets.hasNext()) {
      ((BusinessRuleImpl) availTargets.next()).clearChangeFlag();
    }
    ((OperationSelectionRecordListImpl) operationSelectionRecordList).clearChangeFlag();
    
    logger.exiting(CLASS_NAME, methodName);
  }

  /**
   * Writes the changes in this object to the corresponding EMF artifact.
   * If standalone, the list used to track changes can be null.  If not,
   * all modified objects are added to the list, and the business rule group
   * table is added once if the operation selection table changed.
   * 
   * @param opSelectionTable The EMF Operation Selection Table.
   * @param brgt The EMF Business Rule Group Table that contains the operation selection table.
   * @param allEObjsUnderBRG A list of all EObjects that are underneath the business rule group.
   * @param changedArtifacts List of objects that have been modified.  This can be null for standalone updates.
   * @throws UnsupportedArtifactVersionException if a new target cannot create its EMF object.
   */
  public void storeInEObject(OperationSelectionTable opSelectionTable,
                             BusinessRuleGroupTable brgt,
                             List<EObject> allEObjsUnderBRG,
                             ArrayList<EObject> changedArtifacts) throws UnsupportedArtifactVersionException {

    final String methodName = "storeInEObject"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, methodName, this);
    
    boolean brgtArtifactHasChanged = false;
    
    List emfAvailableTargetList = opSelectionTable.getAvailableTargets();
    Hashtable<String, RuleLogic> emfAvailTargetMap = null;
    // Build a lookup table for the available targets.
    emfAvailTargetMap = new Hashtable<String, RuleLogic>(emfAvailableTargetList.size());
    for (final Iterator emfAvailTargets = emfAvailableTargetList.iterator(); emfAvailTargets.hasNext();) {
      SelectionData selData = (SelectionData) emfAvailTargets.next();
      Object qname = null;
      String artifactType = null;
      if (selData instanceof RuleSetSelectionData) {
        // It is a RuleSet
        RuleSetSelectionData rulesetSelData = (RuleSetSelectionData) selData;
        qname = rulesetSelData.getBusinessRuleName();
        artifactType = "RULESET";
      }
      else {
        // It is a Decision Table.
        DecisionTreeSelectionData dTreeSelData = (DecisionTreeSelectionData) selData;
        qname = dTreeSelData.getBusinessRuleName();
        artifactType = "DTABLE";
      }
      String tns = XMLTypeUtil.getQNameNamespaceURI(qname);
      String name = XMLTypeUtil.getQNameLocalPart(qname);
      EObject emf = Utils.findEObject(artifactType, tns, name, allEObjsUnderBRG);
      // Keys join type, namespace and name with no separator. For example "RULESET" + "a" + "bc"
      // equals "RULESET" + "ab" + "c", so different artifacts can collide.
      String availTargetKey = artifactType + tns + name;
      emfAvailTargetMap.put(availTargetKey, (RuleLogic) emf);
    }

    // Note that this does not reorder the elements in the available targets.
    // Does not remove targets -- but preserves the ordering, regardless of any changes.

    // Update any necessary items in the available target selection list.
    Iterator<BusinessRule> myAvailTargets = availableTargets.iterator();
    while (myAvailTargets.hasNext()) {
      BusinessRuleImpl myBusRule = (BusinessRuleImpl)myAvailTargets.next();
      String availTargetKey = Utils.getArtifactTypeFromBusRuleType(myBusRule.getType()) + myBusRule.getTargetNameSpace() + myBusRule.getName();
      EObject eObj = emfAvailTargetMap.get(availTargetKey);
      // Changed targets and targets with no EMF counterpart yet are written back; unchanged ones
      // keep their existing EMF objects.
      if (myBusRule.hasChanges() || (eObj == null)) {
        // A target with no EMF counterpart is new and is appended at the end, so existing EMF
        // order is kept.
        if (eObj == null) {
          // New element.  Add the element to the end of the list and store it.
          RuleLogic newRuleLogic = null;
          try {
            newRuleLogic = myBusRule.createNewEObject();
          } catch (UnsupportedArtifactVersionException e) {
            // Passed on, so the store fails instead of adding a null rule logic.
            throw e;
          }
          if (changedArtifacts != null) changedArtifacts.add(newRuleLogic);

          // Create a new selection data item to add to the available targets list.
          BusinessRuleSelectionData brSelData = Utils.createSelectionDataForRuleLogic(myBusRule.getType(), newRuleLogic);
          emfAvailableTargetList.add(brSelData);
          // And finally, make sure that we can do this check again if necessary.
          emfAvailTargetMap.put(availTargetKey, newRuleLogic);
          brgtArtifactHasChanged = true;
        }
        else {
          if (myBusRule.getType() == BusinessRuleType.RULE_SET) {
            ((RuleSetImpl) myBusRule).storeInEObject((RuleSet) eObj, changedArtifacts);
          }
          else {
            ((DecisionTableImpl) myBusRule).storeInEObject((Table) eObj, changedArtifacts);
          }
        }
      }
    }

    // Get the selection data for the default business rule.
    if (hasChangedSinceLastStore) {
      SelectionData defaultSelData = opSelectionTable.getDefaultSelectionData();
      if (defaultSelData == null) {
        // No default selection data. We can only handle one change -- from null to not-null.
        if (defaultBusinessRule != null) {
          // Find the target from the availableTargets selection list.
          String availTargetKey = Utils.getArtifactTypeFromBusRuleType(defaultBusinessRule.getType()) + defaultBusinessRule.getTargetNameSpace() + defaultBusinessRule.getName();
          // The default must be an available target for this lookup to find its EMF object;
          // otherwise null rule logic is used.
          RuleLogic newDefaultRuleLogic = emfAvailTargetMap.get(availTargetKey);
          // Create a new selection data item to assign to the default selection data.
          BusinessRuleSelectionData brSelData = Utils.createSelectionDataForRuleLogic(defaultBusinessRule.getType(), newDefaultRuleLogic);
          opSelectionTable.setDefaultSelectionData(brSelData);
        }
      }
      else {
        // There is a default selection data currently.  We can handle only a change to null or a change to
        // another selection data.
        if (defaultBusinessRule == null) {
          // Set it to null.
          opSelectionTable.setDefaultSelectionData(null);
        }
        else {
          // We have a default business rule set.  Get its corresponding EObj.
          String availTargetKey = Utils.getArtifactTypeFromBusRuleType(defaultBusinessRule.getType()) + defaultBusinessRule.getTargetNameSpace() + defaultBusinessRule.getName();
          RuleLogic newDefaultRuleLogic = emfAvailTargetMap.get(availTargetKey);
          // Create a new selection data item to assign to the default selection data.
          BusinessRuleSelectionData brSelData = Utils.createSelectionDataForRuleLogic(defaultBusinessRule.getType(), newDefaultRuleLogic);
          opSelectionTable.setDefaultSelectionData(brSelData);
        }
      }
      brgtArtifactHasChanged = true;
    }
    // Store the operation selection records
    brgtArtifactHasChanged = ((OperationSelectionRecordListImpl) operationSelectionRecordList).storeInEObject(opSelectionTable, allEObjsUnderBRG) || brgtArtifactHasChanged;

    // Mark the business rule group table as modified.
    if ((changedArtifacts != null) && brgtArtifactHasChanged &&  (!changedArtifacts.contains(brgt))) {
      changedArtifacts.add(brgt);
    }
    
    logger.exiting(CLASS_NAME, methodName);
    return;
  }
  
  /**
   * Method to set the changeable flag to the specified value.  This allows the changeability lock to control access to this object.
   * @param changeable
   */
  public void setChangeable(boolean changeable) {
    this.changeable = changeable;
    for (BusinessRule busRule : availableTargets) {
      ((BusinessRuleImpl) busRule).setChangeable(changeable);
    }
    ((OperationSelectionRecordListImpl) operationSelectionRecordList).setChangeable(changeable);
    return;
  }

  /**
   * Operation internal method to set the default business rule while bypassing any validation
   * and without marking this operation as changed.
   * @param newDefaultBusinessRule
   */
  public void setDefaultBusinessRuleInternal(BusinessRule newDefaultBusinessRule) {
    final String methodName = "setDefaultBusinessRuleInternal"; //$NON-NLS-1$
    if (logger.isLoggable(WsLevel.FINER)) {
      Object[] vars = { this, newDefaultBusinessRule };
      logger.entering(CLASS_NAME, methodName, vars);
    }

    // Skips the changeable check, the availability check and the change flag, so the next store
    // does not write this default.
    defaultBusinessRule = newDefaultBusinessRule;
    
    logger.exiting(CLASS_NAME, methodName);
  }
  /**
   * Operation internal method to change an object in the available target list.  The available target
   * with the same type, target namespace and name as the specified business rule is removed and the
   * specified business rule is appended to the end of the list.  Nothing happens if no such target exists.
   * @param newBusRule BusinessRule
   */
  public void updateAvailableTargetsList(BusinessRule newBusRule) {
    final String methodName = "updateAvailableTargetsList"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, methodName, this);
    
    BusinessRuleType newBusRuleType = newBusRule.getType();
    String newBusRuleTNS = newBusRule.getTargetNameSpace();
    String newBusRuleName = newBusRule.getName();
    
    int index = 0;
    boolean found = false;
    Iterator<BusinessRule> itBusRule = availableTargets.iterator();
    while (itBusRule.hasNext()) {
      BusinessRule availableTarget = itBusRule.next();
      // The tns and name of newBusRule must not be null. Only the first match is replaced.
      if ((newBusRuleType == availableTarget.getType()) && newBusRuleTNS.equals(availableTarget.getTargetNameSpace()) && newBusRuleName.equals(availableTarget.getName())) {
        found = true;
        break;
      }
      index ++;
    }
    
    if (found) {
      // The replacement goes to the end, so the list order changes; it does not take the old
      // position.
      availableTargets.remove(index);
      availableTargets.add(newBusRule);
    }
    
    logger.exiting(CLASS_NAME, methodName);    
    return;
  }
  
  /*
   * Simple utility methods for managing strings.
   */

  /*
   * Determines whether or not an artifact with the specified TNS and name matches the 
   * queries specified in the arguments of this method.
   * <p>
   * Example:
   * doTNSAndNameMatch("com.acme", QueryOperator.LIKE, "%a%", "Something", QueryOperator.LIKE, "%th%") <-- this returns true
   * doTNSAndNameMatch("com.acme", QueryOperator.NOT_LIKE, "%a%", "Something", QueryOperator.EQUAL, "Something") <-- this returns false
   * @param tnsOfArtifact String
   * @param tnsOp QueryOperator
   * @param compareTNS String
   * @param nameOfArtifact String
   * @param nameOp QueryOperator
   * @param compareName String
   * @return boolean
   */
  protected boolean doTNSAndNameMatch(String tnsOfArtifact,
                                      QueryOperator tnsOp,
                                      String compareTNS,
                                      String nameOfArtifact,
                                      QueryOperator nameOp,
                                      String compareName) {
    final String methodName = "doTNSAndNameMatch"; //$NON-NLS-1$
    logger.entering(CLASS_NAME, methodName, new Object[] {tnsOfArtifact, tnsOp, compareTNS, nameOfArtifact, nameOp, compareName});

    boolean result = doesValueMatch(tnsOfArtifact, tnsOp, compareTNS) &&
                     doesValueMatch(nameOfArtifact, nameOp, compareName);
    
    logger.exiting(CLASS_NAME, methodName, Boolean.valueOf(result));
    return result;
  }
  
  /*
   * Determines whether or not an artifact with the specified value matches the
   * query specified.
   * Example:
   * doesValueMatch("a", QueryOperator.LIKE, "_") <-- this returns true
   * @param value String
   * @param op QueryOperator
   * @param compareValue String
   * @return boolean
   */
  private boolean doesValueMatch(String value,
                                 QueryOperator op,
                                 String compareValue) {
    // EQUAL and NOT_EQUAL compare exactly. LIKE and NOT_LIKE use SQL-style patterns that must
    // match the whole value, and a null op throws NullPointerException.
    String regex = null;
    switch (op) {
      case EQUAL:
        return value.equals(compareValue);

      case NOT_EQUAL:
        return !value.equals(compareValue);

      case LIKE:
        regex = convertToRegex(compareValue);
        return value.matches(regex);

      case NOT_LIKE:
        regex = convertToRegex(compareValue);
        return !value.matches(regex);

      default:
        // Any operator other than these four is rejected.
        throw new IllegalArgumentException();
    }
  }
  
  /*
   * Converts the specified string to the equivalent regular expression.  To do this, the
   * characters '*' and '.' are escaped and the SQL-like characters that are used for matching
   * are converted to the equivalent operator characters in their Java regular expression form.
   * The backslash character, '\', is used to escape the characters '%', '_' and '\' so that
   * they are not interpreted as SQL-matching characters.  For example: "%" converts to ".*"
   * and "\%" converts to "%".
   * @param str String
   * @return String
   */
  private String convertToRegex(String str) {
    // Example: "a\_b%" becomes "a_b.*", and "x.y" becomes "x\.y".
    final int strLength = str.length();
    StringBuffer buff = new StringBuffer(strLength);
    char c = ' ';
    boolean startingBackslashFound = false;
    for (int i = 0; i < strLength; i++) {
      c = str.charAt(i);
      switch (c) {
        case '%':
          // '%' becomes '.*' unless it is escaped with '\'.
          if (startingBackslashFound == false) {
            buff.append(".*");
          }
          else {
            buff.append(c);
            startingBackslashFound = false;
          }
          break;

        case '_':
          // '_' becomes '.' unless it is escaped with '\'.
          if (startingBackslashFound == false) {
            buff.append(".");
          }
          else {
            buff.append(c);
            startingBackslashFound = false;
          }
          break;

        case '\\':
          // '\\' becomes an escaped '\' in regex; a single '\' starts an escape.
          if (startingBackslashFound == true) {
            buff.append("\\\\");
            startingBackslashFound = false;
          }
          else {
            // A backslash writes nothing by itself; it only sets up the next character.
            startingBackslashFound = true;
          }
          break;

        case '*':
          // '*' is a regex operator and is escaped.
          buff.append("\\*");
          break;

        case '.':
          // '.' is a regex operator and is escaped.
          buff.append("\\.");
          break;          
          
        default:
          // Any other character is copied as is, unless it follows a lone escape character.
          if (startingBackslashFound == true) {
            // It is an error to use '\' without something after it except another '\', '_' or '%'.
            throw new IllegalArgumentException("Escape character, '\\', found at index " + i +
                                               " of query string \"" + str + "\" must be followed by '\\', '_', or '%'.  A lone escape character is not allowed.");
          }
          // Other regex metacharacters such as '+', '?', '(' or '[' are copied unescaped and keep
          // their regex meaning.
          buff.append(c);
      }
    }
    // A backslash as the last character has nothing to escape and is rejected.
    if (startingBackslashFound == true) {
      // It is an error to use '\' without something after it except another '\', '_' or '%'.
      throw new IllegalArgumentException("Escape character, '\\', found at index \"" + (strLength - 1) +
                                         "\" of query string " + str + " must be followed by '\\', '_', or '%'.  A lone escape character is not allowed.");      
    }
    return buff.toString();
  }

  /**
   * Returns String representation of this object
   * @return String
   */
  public String toString() {
    String returnVal = "[" + CLASS_NAME + ": "
        + "name = \"" + name + "\", "
        + "description = ";
    if (description != null) {
      returnVal += "\"" + description + "\"";
    } else {
      returnVal += description;
    }
    returnVal += ", defaultBusinessRule = " + defaultBusinessRule
        + ", availableTargets = " + availableTargets;
    returnVal += ", operationSelectionRecordList = "
        + operationSelectionRecordList + "]";
    
    return returnVal;
  }
    
  /**
   * Tests another object for equality with this object
   * @return boolean
   */
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj instanceof OperationImpl) {
      OperationImpl op = (OperationImpl) obj;
      boolean result = (name == null ? op.getName() == null : name.equals(op.getName()));
      result = result && (description == null ? op.getDescription() == null : description.equals(op.getDescription()));
      result = result && (defaultBusinessRule == null ? op.getDefaultBusinessRule() == null : defaultBusinessRule.equals(op.getDefaultBusinessRule()));
      // Equality compares the target lists in order, so the same targets in a different order are
      // not equal.
      result = result && (availableTargets == null ? op.getAvailableTargets() == null : availableTargets.equals(op.getAvailableTargets()));
      result = result && (operationSelectionRecordList == null ? op.getOperationSelectionRecordList() == null : operationSelectionRecordList.equals(op.getOperationSelectionRecordList()));
      
      return result;
    }
    return false;
  }

  /**
   * Returns a hash code for this object
   * @return int
   */
  public int hashCode() {
    // Uses the same fields as equals, so equal operations get equal hash codes.
    int result = 17;
    result = 37 * result + (name == null ? 0 : name.hashCode());
    result = 37 * result + (description == null ? 0 : description.hashCode());
    result = 37 * result + (defaultBusinessRule == null ? 0 : defaultBusinessRule.hashCode());
    result = 37 * result + (availableTargets == null ? 0 : availableTargets.hashCode());
    result = 37 * result + (operationSelectionRecordList == null ? 0 : operationSelectionRecordList.hashCode());
    return result;
  }

  /**
   * method to get the UOWManager
   * @return UOWManager
   */
  protected static UOWManager getUOWManager() {
    return UOWManagerFactory.getUOWManager();
  }
  
  /**
   * class to represent an Action started by the UOW Manager
   */
  private static class GetDatabaseArtifactAction implements UOWAction {
    
    private String artifactType = null;
    private String artifactTNS = null;
    private String artifactName = null;
    private IRepository rep = null;
    private IDatabaseArtifact dbArtifact = null;
    
    public GetDatabaseArtifactAction(IRepository rep, String artifactType, String artifactTNS, String artifactName) {
      this.artifactType = artifactType;
      this.artifactTNS = artifactTNS;
      this.artifactName = artifactName;
      this.rep = rep;
    }
    
    public IDatabaseArtifact performAction() throws UOWActionException, UOWException {
      // Runs the lookup in its own unit of work rather than the caller's transaction; run() stores
      // the artifact in a field, which performAction then returns, so one action object serves
      // only one lookup at a time.
      getUOWManager().runUnderUOW(UOWManager.UOW_TYPE_GLOBAL_TRANSACTION, false, this);      
      return dbArtifact;
    }
    
    public void run() throws Exception {
      dbArtifact = rep.getDatabaseArtifact(artifactType, artifactTNS, artifactName);
    }
  }

}
