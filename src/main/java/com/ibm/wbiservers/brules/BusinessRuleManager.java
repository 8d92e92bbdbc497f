/*
 * Reads business rule groups from the repository as deep copies and stores edited groups, their
 * tables and their selected rules back. getBusinessRuleGroups returns a group as a shell instead
 * of a copy when the group is already a shell, has no table, cannot be copied, or selects a rule
 * set or decision table that the repository no longer holds. publish runs every candidate through
 * publishBRG and then publishBRGT inside one ArtifactRepository transaction. It commits only when
 * no ExceptionReport was produced; otherwise it rolls back and sets the dirty flags again that the
 * helpers had cleared. updateFileName gives a rule whose namespace or name changed a new file name
 * that the component does not use yet, before publishBRGT stores the rule. The static
 * auditRecorder is shared by every publish call for its attempt, failure and success audit
 * entries.
 */
package com.ibm.wbiservers.brules;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.query.AndNode;
import com.ibm.wbiserver.brules.mgmt.query.PropertyQueryNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNode;
import com.ibm.wbiserver.brules.mgmt.query.QueryNodeFactory;
import com.ibm.wbiserver.brules.mgmt.query.QueryOperator;
import com.ibm.wbiserver.common.exception.SelectorException;
import com.ibm.wbiservers.brules.mgmt.impl.Utils;
import com.ibm.wbiservers.brules.mgmt.query.impl.QueryNodeImpl;
import com.ibm.wbiservers.businessrule.model.brg.BrgFactory;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.ExceptionReport;
import com.ibm.wbiservers.businessrule.model.brg.impl.BrgFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.DecisionTreeSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.RuleSetSelectionData;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.customization.audit.AuditRecorder;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.repository.impl.RepositoryRuntimeException;
import com.ibm.wbiservers.customization.runtime.component.CustomizationComponentException;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

public class BusinessRuleManager {
	public final static String COPYRIGHT = "Copyright Sample Vendor 2004, 2007, 2009.";

	// Fully qualified class name
	public static final String className = "com.ibm.wbiservers.brules.BusinessRuleManager";
	public static final String resourceBundle = "com.ibm.wbiservers.brules.BrulesPIIMessages";
	private static Logger logger = Logger.getLogger(className, resourceBundle);	
	/**
	 * Set once by the static initializer; publish checks it for null before each of its three
	 * audit steps.
	 */
	public static AuditRecorder auditRecorder = null;
	static {
		try {
			// If the reference cannot be obtained, auditRecorder stays null and publish
			// writes no audit entries.
			auditRecorder = AuditRecorder.getReference();
		} catch (CustomizationComponentException e) {
			logger.logp(WsLevel.FINER, className, "copyEMFDeep", "Deep copy of EMF object failed", e);
		}
	}
	
	/**
	 * Uses its own ArtifactRepository transaction; note that the repository call takes the type
	 * first, then namespace and name, unlike this method's parameters.
	 */
	public boolean doesArtifactExist(String tns, String name, String type) 
		throws RepositoryRuntimeException {
		
		ArtifactRepository repository = new ArtifactRepository();
		boolean result = false;
		try {
		    repository.begin();
		    result = repository.artifactExists(type, tns, name);
		    repository.commit();
		} catch (RepositoryRuntimeException rre) {
			throw rre;
		}
		return result;
	}

	/**
	 * Retrieve the list of BusinessRuleGroups
	 * 
	 * @return a list of {@link com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup BRG} that contain 
	 * {@link com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable BRGT}.<br><br>
	 * 
	 * @throws RepositoryRuntimeException Runtime exception thrown
	 * if there is an error while interacting with Repository.
	 */
	@SuppressWarnings("unchecked")
	public static List<EObject> getBusinessRuleGroups() throws RepositoryRuntimeException {
		Logger logger = Logger.getLogger(className, resourceBundle);
		logger.entering(className,"getBusinessRuleGroups");
		IRepository repository = RepositoryHelper.getRepository();
		EObject brg = null;
		BusinessRuleGroupTable copybrgt = null;
		List<EObject> returnList = new ArrayList<EObject>();
		try {
			// Each element of this list yields exactly one element of returnList, in the same
			// order, either a copy or a shell.
			List<EObject> emfList = repository.getByArtifactTypeInSeparateTransaction("BRG");			
			for (int i = 0; i < emfList.size(); i++) {					
				brg = emfList.get(i);
				// A group that is already a shell is added as the repository object itself,
				// without copying or checking its rules.
				if (!CustomizationHelper.isShell (brg)) {
					try {
						// If the copy fails, brg becomes null and the shell branch further down is
						// taken for this group.
						brg = CustomizationHelper.copyEMFDeep(brg);
					} catch (IOException e1) {
						FFDCFilter.processException(e1, "com.ibm.wbiserver.brules.BusinessRulesManager",
								"103");
						logger.logp(WsLevel.FINER, className,
								"copyEMFDeep", "Deep copy of EMF object failed", e1);
						brg=null;
					}
					if (brg != null){
						// The table is read from the repository object, not from the copy; its own
						// deep copy is attached to the copied group, while the loops below walk
						// the repository table.
						BusinessRuleGroupTable brgt = ((BusinessRuleGroup)emfList.get(i)).getBusinessRuleGroupTable();			
						try {
							if(brgt != null) {
								copybrgt = (BusinessRuleGroupTable) CustomizationHelper.copyEMFDeep(brgt);
								((BusinessRuleGroup)brg).setBusinessRuleGroupTable(copybrgt);
								// Every selection target of every operation table is resolved by
								// its QName; a single missing rule is enough to turn the group
								// into a shell.
								EList opSelTables = brgt.getOperationSelectionTables();
								int noSelTables = opSelTables.size();
								for(int j = 0; j<noSelTables; j++) {
									OperationSelectionTable opTable = (OperationSelectionTable)opSelTables.get(j);
									EList availTargets = opTable.getAvailableTargets();
									int noOfTargets = availTargets.size();
									for(int k = 0; k<noOfTargets; k++) {
										SelectionData selData = (SelectionData)availTargets.get(k);
										EObject rule = null;					
										// Rule set targets are looked up as RULESET artifacts;
										// every other target is treated as decision tree data and
										// looked up as DTABLE.
										if(selData instanceof RuleSetSelectionData) {
											RuleSetSelectionData rulesetSelData = (RuleSetSelectionData)selData;
											Object rulesetQName = rulesetSelData.getBusinessRuleName();
											// XMLTypeUtil splits the stored QName value into
											// namespace URI and local part, which are the
											// repository keys.
											String tns = XMLTypeUtil.getQNameNamespaceURI(rulesetQName);
									    	String name = XMLTypeUtil.getQNameLocalPart(rulesetQName);
									    	repository  = RepositoryHelper.getRepository();
								    		rule = repository.getArtifactInSeparateTransaction("RULESET",tns,name);	
														
										} else {
											DecisionTreeSelectionData dTreeSelData = (DecisionTreeSelectionData)selData;
											Object dTreeQName = dTreeSelData.getBusinessRuleName();
											String tns = XMLTypeUtil.getQNameNamespaceURI(dTreeQName);
									    	String name = XMLTypeUtil.getQNameLocalPart(dTreeQName);
									    	repository  = RepositoryHelper.getRepository();
											rule = repository.getArtifactInSeparateTransaction("DTABLE",tns,name);
										}															
										// Stops scanning this table's targets at the first missing
										// rule; the isShell check after the inner loop then stops
										// the outer loop as well, so e.g. a missing second target
										// in the first of two tables ends the scan after two
										// lookups.
										if(rule == null) {
											brg = Utils.createShellBRG((BusinessRuleGroup)brg);
											break;
										}						
									}
									if(CustomizationHelper.isShell(brg)) {
										break;
									}
								}							
							} else {
								// A group without a table is returned as a shell.
								brg = Utils.createShellBRG((BusinessRuleGroup)brg);
							}
						} catch (IOException ex) {
							FFDCFilter.processException(ex, "com.ibm.wbiserver.brules.BusinessRulesManager",
										"238");
							logger.logp(WsLevel.FINER, className, "getBusinessRuleGroups()",
									"Failed in getting a Business Rule Group", ex);
							copybrgt = null;
						}
					} else {
						brg = Utils.createShellBRG((BusinessRuleGroup)brg);
					}
				}
				// The result therefore has the same size as the repository list, even when copies
				// or lookups fail.
				returnList.add(brg);				
			}
		} catch (RepositoryRuntimeException rre) {
			throw rre;
		}
		logger.exiting(className,"getBusinessRuleGroups", returnList);
		return returnList;
	}

	/**
	 * Query the index for Business Rule Groups based on a collection of properties (IBMSystem* and IBMCus*).
	 * 
	 * @param queryTree the root of the Query Node object tree containing the properties of the
	 * BusRuleGroups to be returned.
	 * 
	 * @param numberToSkip the number of results to skip.
	 * 
	 * @param maxToReturn the maximum number of results to return.<br><br>
	 * 
	 * @throws BusinessRuleManagementException Business Rule Management Exception thrown if there is
	 *  a problem getting the Brules from the repository.
	 * 
	 * @return a list of {@link com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup BRG} that contain 
	 * {@link com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable BRGT}.<br><br>
	 */
	@SuppressWarnings("unchecked")
	public static List<EObject> getBRGsByProperties
										(QueryNode queryTree,
										 int numberToSkip,
					  					 int maxToReturn)
			throws BusinessRuleManagementException {
		Logger logger = Logger.getLogger(className, resourceBundle);
		logger.entering(className,"getBRGsByProperties", new Object[] {queryTree, numberToSkip, maxToReturn});		
		BusinessRuleGroupTable copybrgt = null;		
		// queryTree must be a QueryNodeImpl, because the cast is what gives access to the query;
		// numberToSkip and maxToReturn are passed through unchanged.
		List<BusinessRuleGroup> emfList = 
			((QueryNodeImpl)queryTree).performQueryForBRGEObjects(numberToSkip, maxToReturn);
		List<EObject> returnList = new ArrayList<EObject>(emfList.size());	
		for (int i = 0; i < emfList.size(); i++) {
			EObject e = null;					
			try {
				// Unlike getBusinessRuleGroups, a group whose copy fails is dropped rather than
				// replaced by a shell, so the result can be shorter than the query result.
				e = CustomizationHelper.copyEMFDeep(emfList.get(i));
			} catch (IOException e1) {
				FFDCFilter.processException(e1, "com.ibm.wbiserver.brules.BusinessRulesManager",
						"197");
				logger.logp(WsLevel.FINER, className,
						"getBRGsByProperties", "Deep copy of EMF object failed", e1);
				e=null;
			}
			if (e != null) {
				// The table is read from the queried object and copied separately, then attached
				// to the group copy.
				BusinessRuleGroupTable brgt = (emfList.get(i)).getBusinessRuleGroupTable();
				try {
					copybrgt = (BusinessRuleGroupTable) CustomizationHelper.copyEMFDeep(brgt);
					((BusinessRuleGroup)e).setBusinessRuleGroupTable(copybrgt);
				} catch (IOException ex) {
					FFDCFilter.processException(ex, "com.ibm.wbiserver.brules.BusinessRulesManager",
							"212");
					logger.logp(WsLevel.FINER, className,
							"copyEMFDeep", "Deep copy of EMF object failed", ex);
					copybrgt=null;
				}
				returnList.add(e);
			}
		}
		logger.exiting(className,"getBRGsByProperties", returnList);
		return returnList;
	}

	/**
	 * Returns a BRG of the given name.
	 * @param targetNameSpace The TNS of the BRG
	 * @param name The name of the BRG
	 * @return a Business Rule Group
	 * @throws BusinessRuleManagementException Business Rule Management Exception thrown if there is
	 *  a problem getting the Brules from the repository.
	 */
	@SuppressWarnings("unchecked")
	public static BusinessRuleGroup getBusinessRuleGroup(String targetNameSpace, String name) 
				throws BusinessRuleManagementException {
		Logger logger = Logger.getLogger(className, resourceBundle);
		logger.entering(className,"getBusinessRuleGroup", new Object[] {targetNameSpace, name});
		// Matches groups whose namespace and name properties both equal the arguments, joined by
		// an AND node.
		PropertyQueryNode tnsNode = QueryNodeFactory.createPropertyQueryNode("IBMSystemTargetNameSpace", QueryOperator.EQUAL, targetNameSpace);
		PropertyQueryNode nameNode = QueryNodeFactory.createPropertyQueryNode("IBMSystemName", QueryOperator.EQUAL, name);
		AndNode andNode =  QueryNodeFactory.createAndNode(tnsNode,nameNode);
		List<EObject> brgList = getBRGsByProperties(andNode, 0, 0);
		BusinessRuleGroup result = null;
		// Only the first match is returned; null means no match, or that the group copy failed and
		// was dropped.
		if (brgList.size() > 0){
			result = (BusinessRuleGroup) brgList.get(0);
		}		
		logger.exiting(className,"getBusinessRuleGroup", result);
		return result;
	}
	/**
	 * This method stores rules, decision tables and the BusinessRuleGroups associated with those rules, if modified.
	 * 
	 * @param publishList A collection of BusinessRuleGroups and/or rules to be
	 * stored in the Repository
	 * 
	 * @throws RepositoryRuntimeException Runtime exception thrown if there is an error while interacting
	 * with the Repository.
	 * 
	 * @return a list of {@link com.ibm.wbiservers.businessrule.model.brg.ExceptionReport}. If
	 * this list is non-empty, then none of the rules or BusinessRuleGroups <br><br>
	 * were stored into the Repository as part of this method call.
	 *					
	 */
	public static List<ExceptionReport> publish
			(List<?> publishList) throws RepositoryRuntimeException {		
		Logger logger = Logger.getLogger(className, resourceBundle);
		logger.entering(className,"publish", publishList);
		// An instance is needed because the audit logging calls are instance methods.
		CustomizationHelper auditHelper = new CustomizationHelper();	
		List<ExceptionReport> exceptionList = new ArrayList<ExceptionReport>();
		// Returns before any repository transaction or audit entry is started.
		if (publishList == null || publishList.size() == 0) {
			return exceptionList;
		}
		ArtifactRepository repository = new ArtifactRepository();
		List<?> orgList = null;
		List<?> newList = null;
		// Write an audit/log entry
		try {
			// orgList holds the stored artifacts as they were before this publish, needed later
			// for the success entry; if this step fails, orgList stays null.
			if (auditRecorder != null && auditRecorder.auditEnabled()) {
				newList = CustomizationHelper.buildList(publishList);
				auditHelper.logAuditAttempt(
						newList,"CWSTM0027I",new Object[] {CustomizationHelper.BUSINESSRULE,CustomizationHelper.BUSINESSRULEMANAGER});
				orgList = CustomizationHelper.getOriginalArtifacts(newList);
			}
		} catch (CustomizationComponentException e) {
			FFDCFilter.processException(e, "com.ibm.wbiservers.brules.BusinessRuleManagerlogAuditEntryRecord", "140");
			logger.logp(WsLevel.FINER, className, "publish", "Problem occurred in logging audit entry.", e);
		}
		try {
			// All stores of this call share this one transaction, so one failure undoes every
			// group, table and rule stored so far.
			repository.begin();
			// Dirty flags are collected before publishBRG and publishBRGT clear them, so they can
			// be restored if the transaction is rolled back.
			List<BusinessRuleGroup> dirtyGroups = new ArrayList<BusinessRuleGroup>();
			List<BusinessRuleGroupTable> dirtyTables = new ArrayList<BusinessRuleGroupTable>();
			List<BusinessRuleSelectionData> dirtySelData = new ArrayList<BusinessRuleSelectionData>();
			Object publishCandidate;
			int size = publishList.size();			
			for (int i = 0; i<size; i++) {
				publishCandidate = publishList.get(i);	
				if (publishCandidate instanceof BusinessRuleGroup) {
					if (((BusinessRuleGroup) publishCandidate).isDirty()) {
						dirtyGroups.add((BusinessRuleGroup) publishCandidate);
					}
					// Only cached tables are inspected, matching publishBRGT, which also skips
					// tables that are not cached.
					if (((BusinessRuleGroup) publishCandidate).isBusinessRuleGroupTableCached()) {
						BusinessRuleGroupTable brgt = ((BusinessRuleGroup) publishCandidate).getBusinessRuleGroupTable();
						if (brgt.isDirty()) {
							dirtyTables.add(brgt);
						}
						for (Object opTable : brgt.getOperationSelectionTables()) {
							for (Object selData : ((OperationSelectionTable) opTable).getAvailableTargets()) {
								// The instanceof test also skips null targets.
								if (selData instanceof BusinessRuleSelectionData && ((BusinessRuleSelectionData) selData).isDirty()) {
									dirtySelData.add((BusinessRuleSelectionData) selData);
								}
							}
						}
					}
					// The group is stored before its table and rules; reports from every candidate
					// are collected and processing continues after a failure.
					exceptionList.addAll (publishBRG (repository, (BusinessRuleGroup) publishCandidate));
					exceptionList.addAll (publishBRGT(repository, (BusinessRuleGroup) publishCandidate));					
				} else {
					BrgFactory factory = new BrgFactoryImpl();
					ExceptionReport expRpt = factory.createExceptionReport();
					expRpt.setFailingArtifact(publishCandidate);
					expRpt.setException(new SelectorException());
					exceptionList.add(expRpt);
				}				
			}			
			if(exceptionList.size()>0) {
				repository.rollback();
				// Restores the flags that the helpers cleared for artifacts stored successfully in
				// this call, so a later publish stores them again.
				for (BusinessRuleGroup dirtyGroup : dirtyGroups) {
					dirtyGroup.setDirty(true);
				}
				for (BusinessRuleGroupTable dirtyTable : dirtyTables) {
					dirtyTable.setDirty(true);
				}
				for (BusinessRuleSelectionData selData : dirtySelData) {
					selData.setDirty(true);
				}
				// Write an audit/log entry
			    try {
	            	if (auditRecorder != null && auditRecorder.auditEnabled()) {
		            	auditHelper.logAuditFailure(
		            			newList,"CWSTM0029I", new Object[] {CustomizationHelper.BUSINESSRULE, CustomizationHelper.BUSINESSRULEMANAGER});
	            	}
	            } catch (CustomizationComponentException e) {
	            	FFDCFilter.processException(e, "com.ibm.wbiservers.brules.BusinessRuleManagerpublish", "180");
	            	logger.logp(WsLevel.FINER, className, "publish", "Problem occurred in logging audit entry.", e);
	            }
			} else {
				repository.commit();
				try {
	            	if (auditRecorder != null && auditRecorder.auditEnabled()) {
	            	    // A null orgList means the attempt step failed; throwing here routes to
	            	    // the catch below, so the failure is logged instead of writing a success
	            	    // entry.
	            	    if(orgList == null) {
		            		throw (new CustomizationComponentException());
		            	}
	            		auditHelper.logAuditSuccess(
	            				orgList,newList,"CWSTM0028I", new Object[] {CustomizationHelper.BUSINESSRULE, CustomizationHelper.BUSINESSRULEMANAGER});
	            	}
	            } catch (CustomizationComponentException e) {
	            	FFDCFilter.processException(e, "com.ibm.wbiservers.brules.BusinessRuleManagerpublish", "195");
	            	logger.logp(WsLevel.FINER, className, "publish", "Problem occurred in logging audit entry.", e);}
			}
		} catch (RepositoryRuntimeException rre) {
			throw rre;
		}
		logger.exiting(className,"publish", exceptionList);
		return exceptionList;
	}	
    /**
     * Help method that stores a BusinessRuleGroup
     * @param repository an active Repository handle
     * @param brg the BusinessRuleGroup to save.
     */
	static List<ExceptionReport> publishBRG (ArtifactRepository repository, BusinessRuleGroup brg) {
		// Any Throwable from the store is turned into a report with the group as both component
		// and failing artifact.
		Logger logger = Logger.getLogger(className, resourceBundle);
		logger.entering(className,"publishBRG",brg);
		List<ExceptionReport> exceptionList = new ArrayList<ExceptionReport>();
		// Groups that are not dirty are not stored. The dirty flag is cleared only when no store
		// in this method failed. After a rollback in publish, publish sets the flag again so the
		// group is stored on the next call.
		if (brg.isDirty()) { 
			try {
				repository.storeArtifact(brg);
			} catch (Throwable t) { 
				BrgFactory factory = new BrgFactoryImpl(); 
				ExceptionReport expRpt = factory.createExceptionReport(); 
				expRpt.setComponent(brg); 
				expRpt.setFailingArtifact(brg); 
				expRpt.setException(t); 
				exceptionList.add(expRpt); 
			} 
		}
		if( exceptionList.size() == 0) {
			brg.setDirty(false);
		}
		logger.exiting(className,"publishBRG",exceptionList);
		return exceptionList;	
	}

/**
     * Help method that stores a BusinessRuleGroupTable
     * 
     * @param repository an active Repository handle
     * @param brg the BusinessRuleGroup to save.
     */
	static List<ExceptionReport> publishBRGT (ArtifactRepository repository, BusinessRuleGroup brg) {
		// Does nothing and returns an empty list when the group's table is not cached.
		Logger logger = Logger.getLogger(className, resourceBundle);
		logger.entering(className,"publishBRGT",brg);
		List<ExceptionReport> exceptionList = new ArrayList<ExceptionReport>();
		if (brg.isBusinessRuleGroupTableCached()) { 
			BusinessRuleGroupTable brgt = brg.getBusinessRuleGroupTable();			
			if (brgt.isDirty()) { 
				try {
					// The table is stored only when it is dirty; the selection targets are checked
					// either way.
					repository.storeArtifact(brgt);
				} catch (Throwable t) { 
					BrgFactory factory = new BrgFactoryImpl(); 
					ExceptionReport expRpt = factory.createExceptionReport(); 
					expRpt.setComponent(brg); 
					expRpt.setFailingArtifact(brgt); 
					expRpt.setException(t); 
					exceptionList.add(expRpt); 
				} 
			} 
		    EList opSelTables = brgt.getOperationSelectionTables();
		    int noSelTables = opSelTables.size();
			for(int i = 0; i<noSelTables; i++) {
				OperationSelectionTable opTable = (OperationSelectionTable)opSelTables.get(i);
				EList availTargets = opTable.getAvailableTargets();
				int noOfTargets = availTargets.size();
				for(int j = 0; j<noOfTargets; j++) {
					SelectionData selData = (SelectionData)availTargets.get(j);
					if(selData != null && (selData instanceof BusinessRuleSelectionData)) {
						
						BusinessRuleSelectionData busSelData = (BusinessRuleSelectionData)selData;
						// Only dirty rule selection data leads to a store of the rule it selects.
						if(busSelData.isDirty()) {
							RuleLogic brule = null;
							try {
								// If getBusinessRule throws, brule stays null and the report names
								// no failing artifact.
								brule = busSelData.getBusinessRule(brgt);
								// Runs before the store so that a rule whose namespace or name
								// changed is written under a new, unused file name.
								updateFileName (repository, brule);
								repository.storeArtifact(brule);
							} catch (Throwable t) {
								BrgFactory factory = new BrgFactoryImpl(); 
								ExceptionReport expRpt = factory.createExceptionReport(); 
								expRpt.setComponent(brg); 
								expRpt.setFailingArtifact(brule); 
								expRpt.setException(t); 
								exceptionList.add(expRpt); 
							}
						} 
					}					
				}				
			}			
			//If there were no errors during updates to the Repository,
			//then we can set all the dirty flags on this BRG to 'false'.
			//Note that any further changes made on this structure after this
			//point will turn the flag back to true.
			if (exceptionList.size() == 0) {
	            brgt.setDirty(false);
	            // The flags of all rule selection data are cleared, also for data that was not
	            // dirty; a single failure above leaves every flag set, including those of rules
	            // that were stored.
	            for(int i = 0; i<noSelTables; i++) {
	            	OperationSelectionTable opTable = (OperationSelectionTable)opSelTables.get(i);
					EList availTargets = opTable.getAvailableTargets();
					int noOfTargets = availTargets.size();
					for(int j = 0; j<noOfTargets; j++) {
						SelectionData selData = (SelectionData)availTargets.get(j);
						if(selData != null && (selData instanceof BusinessRuleSelectionData)) {
							BusinessRuleSelectionData busSelData = (BusinessRuleSelectionData)selData;
							busSelData.setDirty(false);
						} 
					}
			    }
	      }
		} 
		logger.exiting(className,"publishBRGT",exceptionList);
		return exceptionList;	
	}
	
	static void updateFileName (ArtifactRepository repository, RuleLogic ruleLogic) {
		// The namespace and name recorded in the runtime data are compared with the rule's current
		// ones.
		String artifactTNS = ruleLogic.getTargetNamespace();
		String artifactName = ruleLogic.getName();
		RuntimeData runtimeData = (RuntimeData)ruleLogic.getRuntimeData();
		String artifactTNSFromRD = runtimeData.getArtifactTNS();
		String artifactNameFromRD = runtimeData.getArtifactName();
		// Unchanged namespace and name keep the current file name and skip the repository lookups.
		if (artifactTNSFromRD != null && artifactTNSFromRD.equals(artifactTNS) &&
			artifactNameFromRD != null && artifactNameFromRD.equals(artifactName)) {
			return;
		}
				
		// The component namespace and name are the scope within which the new file name must be
		// unique.
		String componentTNS 	= runtimeData.getComponentTNS();
		String componentName 	= runtimeData.getComponentName();
		
		String completeFileName = runtimeData.getFileName();
		// The file name must contain a '.'; with none, lastIndexOf returns -1, substring(0, -1)
		// throws, and publishBRGT reports that as a failure for the rule.
		int extStart = completeFileName.lastIndexOf('.');
		String extension = completeFileName.substring(extStart+1);
		Calendar cal = new GregorianCalendar();
		// Calendar.MONTH counts from 0, hence the +1; values are not zero-padded, so "rules.brs"
		// at 14:05:09 on 3 March gives "rules_M3D3H14M5S9".
		String candidateFileName = completeFileName.substring(0, extStart) +
							  "_M" + (cal.get(Calendar.MONTH) + 1) + "D" + cal.get(Calendar.DATE) + 
							  "H" + cal.get(Calendar.HOUR_OF_DAY) + "M" + cal.get(Calendar.MINUTE) +
							  "S" + cal.get(Calendar.SECOND);		
		String checkFileName = null;
		boolean nameExists = true;
		int version = 1;
		// Increase the version suffix until the file name is not yet used in the component
		while (nameExists) {
			checkFileName = candidateFileName + "V" + version + "." + extension; 
			nameExists = repository.fileNameExists (componentTNS, componentName, checkFileName);
			version++;
		}
		// Recording the current namespace and name makes the next call return early unless the
		// rule is renamed again.
		runtimeData.setFileName(checkFileName);
		runtimeData.setArtifactTNS   (artifactTNS);
		runtimeData.setArtifactName (artifactName);
	}
}
