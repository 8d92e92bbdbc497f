package com.ibm.wbiserver.brules.mgmt;

import com.ibm.wbiserver.brules.mgmt.query.QueryOperator;

import java.io.Serializable;
import java.util.List;

/**
 * Represents a business operation what can be executed on the component.
 *
 */
public interface Operation extends BusinessRuleValidateable,
          BusinessRuleChangeDetector, Serializable
{
	/**
	 * At run time, an operation picks the target of the selection record whose date range covers
	 * the call date. The default business rule runs only when no record covers it. For example,
	 * with one record covering days 1 to 10, a call on day 5 runs that record's target, and a call
	 * on day 12 runs the default. Records never overlap, so at most one matches.
	 * getAvailableTargets need not include the default rule, so to list every candidate, add
	 * getDefaultBusinessRule when it is non-null. setDefaultBusinessRule is ignored when a default
	 * already exists and is unchanged. The query methods take firstResult and maxResults to page
	 * through the matches.
	 */
	public static final String COPYRIGHT = 
        "(C) Copyright IBM Corporation 2007.";

  /**
   * Returns the local name of this operation.
   * 
   * @return Name of this operation.
   */
  public String getName();

  /**
   * Returns the free form descriptive comment for this object.
   * 
   * @return Free form comment for this object.
   */
  public String getDescription();

  /**
   * Returns the business rule currently associated with this operation
   * as it's primary execution target.  A business rule is associated with an operation
   * through the method setDefaultBusinessRule().  If the default target has not been assigned 
   * then null is returned.
   * 
   * @return BusinessRule associated with this element.
   */
  public BusinessRule getDefaultBusinessRule();

  /**
   * Sets the default business rule for this operation.
   * When the operation is issued if there is no start and stop
   * date range that is valid on the date of the issue then the default 
   * rule is executed.
   * 
   * A business rule group published from WB platform will
   * have a business rule group whose operations already have their
   * default business rules set. So in this situation there is no need to
   * call this method. If this operation has no default business rule the one
   * supplied is used. If this operation already has a business rule supplied
   * (i.e. from being published from the WB platform) and the default business rule
   * has not been changed per the hasChanges() method then the business rule supplied
   * is ignored.
   * 
   * @param defaultBusinessRule BusinessRule targeted for execution by this element when
   *                           no business rules are defined for the time of
   *                           execution.  
   */
  public void setDefaultBusinessRule(BusinessRule defaultBusinessRule) throws ValidationException;

  /**
   * Returns the business rules that are available for association with the active
   * date ranges defined for this operation.  The default target need not be provided in this list.
   * 
   * @return List of target business rules available.
   */
  public List<BusinessRule> getAvailableTargets();
  
  /**
   * Returns the business rules that match the target namespace operator
   * pair provided.
   * 
   * @param targetNameSpace
   * @param tnsOperator
   * @param firstResult
   * @param maxResults
   * @return
   * @throws BusinessRuleManagementException
   */
  public List<BusinessRule> getBusinessRulesByTNS(String targetNameSpace,
                                                  QueryOperator tnsOperator,
                                                  int firstResult,
                                                  int maxResults)
  throws BusinessRuleManagementException;
  
  /**
   * Returns the business rules that match the name operator
   * pair provided.
   * 
   * @param name
   * @param nameOperator
   * @param firstResult
   * @param maxResults
   * @return
   * @throws BusinessRuleManagementException
   */
  public List<BusinessRule> getBusinessRulesByName(String name,
                                                   QueryOperator nameOperator,
                                                   int firstResult,
                                                   int maxResults)
  throws BusinessRuleManagementException;
  
  /**
   * Returns the business rules that match the name operator
   * pair and the target namespace operator pair.
   * 
   * @param targetNameSpace
   * @param tnsOperator
   * @param name
   * @param nameOperator
   * @param firstResult
   * @param maxResults
   * @return
   * @throws BusinessRuleManagementException
   */
  public List<BusinessRule> getBusinessRulesByTNSAndName(String targetNameSpace,
                                                         QueryOperator tnsOperator,
                                                         String name, 
                                                         QueryOperator nameOperator,
                                                         int firstResult,
                                                         int maxResults)
  throws BusinessRuleManagementException;
  
  
  /**
   * Returns a list of date ranges during which specific business rules have been 
   * given runtime execution privilege for the particular operation in question.
   * The date ranges are non overlapping.
   * 
   * @return List of operation selection records.
   */
  public OperationSelectionRecordList getOperationSelectionRecordList();
	  
  /**
   * Returns the business rule group that this operation is currently associated with, or null
   * if it is unassociated.
   * 
   * @return The associated business rule group or null.
   */
  public BusinessRuleGroup getAssociatedBusinessRuleGroup();
  

	
}
