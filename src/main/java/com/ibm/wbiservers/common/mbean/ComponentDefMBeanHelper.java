package com.ibm.wbiservers.common.mbean;

import com.ibm.wbiserver.common.mbean.CompatibleTarget;
import com.ibm.wbiserver.common.mbean.Component;
import com.ibm.wbiserver.common.mbean.ComponentId;
import com.ibm.wbiserver.common.mbean.ComponentTypeEnum;
import com.ibm.wbiserver.common.mbean.DateBasedTarget;
import com.ibm.wbiserver.common.mbean.DefaultTarget;
import com.ibm.wbiserver.common.mbean.ExportableArtifact;
import com.ibm.wbiserver.common.mbean.Operation;
import com.ibm.wbiserver.common.mbean.Target;
import com.ibm.wbiserver.common.mbean.TargetTypeEnum;
import com.ibm.wbiserver.common.mbean.ValidationMessage;
import com.ibm.wbiserver.common.mbean.exception.ChangeConflictException;
import com.ibm.wbiserver.common.mbean.exception.ComponentDoesNotExistException;
import com.ibm.wbiserver.common.mbean.exception.DefaultAlreadyExistsException;
import com.ibm.wbiserver.common.mbean.exception.InvalidInputException;
import com.ibm.wbiserver.common.mbean.exception.OperationNotFoundException;
import com.ibm.wbiserver.common.mbean.exception.PendingChangesException;
import com.ibm.wbiserver.common.mbean.exception.TargetAlreadyDeletedException;
import com.ibm.wbiserver.common.mbean.exception.TargetDoesNotExistException;
import com.ibm.wbiserver.common.mbean.exception.UnsupportedKeyStructureException;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.util.BrgtResourceFactoryImpl;
import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RawArtifact;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.common.runtimedata.util.RuntimedataResourceFactoryImpl;
import com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesFactory;
import com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesFactoryImpl;
import com.ibm.wbiservers.common.validation.error.AdminConsoleMessageInfo;
import com.ibm.wbiservers.common.validation.error.MessageManager;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.customization.audit.AuditRecorder;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.repository.impl.RepositoryRuntimeException;
import com.ibm.wbiservers.customization.runtime.component.CustomizationComponentException;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.sel.util.SelResourceFactoryImpl;
import com.ibm.wbiservers.selector.model.selt.SCAExportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAImportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAInternalComponent;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.SeltFactory;
import com.ibm.wbiservers.selector.model.selt.impl.SeltFactoryImpl;
import com.ibm.wbiservers.selector.model.selt.util.SeltResourceFactoryImpl;
import com.ibm.wbiservers.selector.validation.validators.SELTValidator;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.util.ModelResourceFactoryImpl;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.sca.container.Container;
import com.ibm.wsspi.sca.scdl.Bus;
import com.ibm.wsspi.sca.scdl.Export;
import com.ibm.wsspi.sca.scdl.Import;
import com.ibm.wsspi.sca.scdl.Interface;
import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.Module;
import com.ibm.wsspi.sca.scdl.OperationType;

import commonj.sdo.Property;
import commonj.sdo.Type;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/**
 * <p>
 * ComponentDefMBeanHelper uses the repository interface to perform the work
 * for the component definition MBean methods.
 * </p>
 * 
 */
public class ComponentDefMBeanHelper {

	/**
	 * The copyright string.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2010";

	
	private static String className = ComponentDefMBeanHelper.class.getName();

	private static String resourceBundle = "com.ibm.wbiservers.customization.CustomizationPIIMessages";

	private static String EXPORT_VERSION_FILE_NAME = "IBMWebSphereProcessServer.version";

	private static String EXPORT_FILE_VERSION = "1000";

	private ClassLoader originalCL = null;
	
	private static String AUDIT_EXPORT = "export";
	private static String AUDIT_IMPORT = "import";
	private static String AUDIT_UPDATE = "update";


	//Trace
    private static Logger logger = Logger.getLogger(className, resourceBundle);
    private static CustomizationHelper auditHelper = new CustomizationHelper();
    
    private static AuditRecorder auditRecorder;

	static {
		try {
			auditRecorder = AuditRecorder.getReference();
		} catch (CustomizationComponentException e) {
	        logger.logp(WsLevel.FINER, className, "initialize", "Audit recorder could not be initialized: " +e);
		}
	}

	IRepository repository;

	/**
	 * Maps each user name to a Hashtable of ComponentId -> SelectorSelectionTable. Those are the
	 * edit copies that fetchSelectorSelectionTable creates; the dirty flag marks the ones with
	 * uncommitted changes.
	 */
	Hashtable pendingChanges;

	public ComponentDefMBeanHelper() {
		repository = RepositoryHelper.getRepository();
		pendingChanges = new Hashtable();
	}

	/*
	 * This method calls the repository method getByArtifactType with the
	 * component type name as a parameter. This returns a list of ComponentDef
	 * subclass objects. The ComponentDef objects are converted to Component
	 * objects before being returned.
	 */
	public List getComponentDescriptions(ComponentTypeEnum compType) {
		
		logger.entering(className, "getComponentDescriptions");

		// Use the repository to get the BRG/SEL artifacts in the repository
		// The calls to the repository interface are surrounded by a begin and commit
		repository.begin();
		
		List emfList = repository.getByArtifactType(compType.toString());
		
		repository.commit();

		// Create a list of Component objects from the list of ComponentDef objects
		List resultList = createComponentList(emfList);
		
		logger.exiting(className, "getComponentDescriptions");

		return resultList;
	}

	/*
	 * This method calls the repository method getRawArtifactsForComponent with
	 * the component target namespace and name passed into the parameters. This
	 * returns a list of RawArtifact objects. The valid RawArtifact objects are
	 * converted to ExportableArtifact objects before being returned.
	 */
	public List getExportableArtifactsForComponents(String user, ComponentTypeEnum compType,
            List components)
			throws PendingChangesException, InvalidInputException {
		
		logger.entering(className, "getExportableArtifactsForComponents");
		
		// Validate the user parameter
		validateUser(user);
		validateComponentList(components);
		
		
		try {
			logAuditEntryRecord(AUDIT_EXPORT, compType, components);		
		} catch (CustomizationComponentException e) {
	        logger.logp(WsLevel.FINER, className, "getExportableArtifactsForComponents", "Audit log record could not be recorded: " +e);
		}
		
		// The value to return
		ArrayList resultList = new ArrayList();

		Iterator it = null;

		// There was no list of component ids, then return an empty list
		logger.logp(Level.FINER, className, "getExportableArtifactsForComponents", "component size ="+components.size());
		if (components == null || components.size() == 0){
			return resultList;
		}
		
		
		// Check the hashmap of pending changes for the user
		Hashtable pendingUserChngs = (Hashtable) pendingChanges.get(user);

		it = components.iterator();

		// The calls to the repository interface are surrounded by a begin and
		// commit
		repository.begin();

		// For each ComponentId in the list, use the repository to get the list
		// of raw
		// artifacts for the component and convert them to a Component object
		while (it.hasNext()) {
			// Get the next component id in the list
			ComponentId id = (ComponentId) it.next();

			// Find out if there are pending changes for the component
			if (pendingUserChngs != null) {
				SelectorSelectionTable selt = (SelectorSelectionTable) pendingUserChngs.get(id);
				if (selt != null) {
					// A component whose cached copy has uncommitted edits cannot be exported. The
					// open transaction is committed before throwing so it is not left open.
					if (selt.isDirty()) {
						// A component with cached changes pending cannot be exported
						repository.commit();
						logAuditFailureRecord(AUDIT_EXPORT, compType, components);
						logger.logp(Level.FINE, className, "getExportableArtifactsForComponents", "Changes are pending for user "+user);
						throw new PendingChangesException("Cannot export a component when Admin Console changes are pending for that component");
					}
				}
			}
			
			// There are no pending changes exist for the
			// client/component id, retrieve the raw artifacts for the component
			
			logger.logp(Level.FINE, className, "getExportableArtifactsForComponents", "TargetNamespace = "+id.getTargetNamespace()+" name="+id.getName());
			List compArtifacts = repository.getRawArtifactsForComponent(id
					.getTargetNamespace(), id.getName(), null);
			// Be sure that the right file type artifacts are being exported.
			Component comp = createExportableComp(compType, id, compArtifacts);
			// Components whose first artifact does not match the requested type, or that have no
			// artifacts, are left out silently.
			if(comp!=null)
		        resultList.add(comp);
			
		 }
		
		
		// Finish the transaction containing the calls to the repository
		repository.commit();

		try {
			logAuditSuccessRecord(AUDIT_EXPORT, compType, components, null);
		} catch (CustomizationComponentException e) {
			logger.logp(WsLevel.FINER, className, "getExportableArtifactsForComponents", "Audit log record could not be recorded: " +e);
		}
		
		
		logger.exiting(className, "getExportableArtifactsForComponents");
		
		// Return the list of Component objects
		return resultList;
	}

	public void importArtifactsForComponent(String user, ComponentTypeEnum compType, List importableArtifacts)
		throws PendingChangesException, InvalidInputException {
	
		logger.entering(className, "importArtifactsForComponent");
		
		List artifactList = null;
		
		// Validate the user parameter
		validateUser(user);
		
		//Do a top level check on the version of the file being imported
		boolean validVersion = validateVersion(importableArtifacts);
		// The version check runs before any artifact is parsed, so a file set with an unsupported
		// version is rejected without touching the repository.
		if(!validVersion){
			logger.logp(Level.FINER, className, "importArtifactsForComponents", "Exported artifact file version not valid");
			throw new InvalidInputException(
				"Exported artifact file version not supported for import");
		}
		
		List originalArtifacts = null;
		
		logger.logp(Level.FINER, className, "importArtifactsForComponents", "Import artifacts for componet type "+compType.toString());
		if(compType.toString().equals(ComponentTypeEnum.SELECTOR.toString())){
			artifactList = validateSelectorImportArtifactList(importableArtifacts);
			
			try {
				logAuditEntryRecord(AUDIT_IMPORT, compType, artifactList);	
			} catch (CustomizationComponentException e) {
		        logger.logp(WsLevel.FINER, className, "importArtifactsForComponent", "Audit log record could not be recorded: " +e);
			}		
			
		    try {
		    	// The repository state is read before the update so the success audit can show the
		    	// before and after artifacts. It is read only when auditing is enabled.
		    	if(auditRecorder != null && auditRecorder.auditEnabled())
		    		originalArtifacts = getOriginalArtifacts(artifactList);
			} catch (CustomizationComponentException e) {
		        logger.logp(WsLevel.FINER, className, "importArtifactsForComponent", "Audit log record could not be recorded: " +e);
			}
			
		    try {
		    	updateSelectorArtifacts(user, artifactList);
		    } catch (PendingChangesException e) {
		    	logAuditFailureRecord(AUDIT_IMPORT, compType, artifactList);
		    	throw e;		    	
		    }
		}else if(compType.toString().equals(ComponentTypeEnum.BUSINESSRULE.toString())){
			artifactList = validateBruleImportArtifactList(importableArtifacts);
			
			try {
				logAuditEntryRecord(AUDIT_IMPORT, compType, artifactList);	
			} catch (CustomizationComponentException e) {
		        logger.logp(WsLevel.FINER, className, "importArtifactsForComponent", "Audit log record could not be recorded: " +e);
			}
			
		    try {
		    	if(auditRecorder != null && auditRecorder.auditEnabled())
		    		originalArtifacts = getOriginalArtifacts(artifactList);
			} catch (CustomizationComponentException e) {
		        logger.logp(WsLevel.FINER, className, "importArtifactsForComponent", "Audit log record could not be recorded: " +e);
			}
			
		    try { 
		      updateBruleArtifacts(artifactList);
		    } catch (Exception e) {
		    	logAuditFailureRecord(AUDIT_IMPORT, compType, artifactList);
		    	throw new InvalidInputException(e);
		    }
		}
		

		try {
			logAuditSuccessRecord(AUDIT_IMPORT, compType, originalArtifacts, artifactList);	
		} catch (CustomizationComponentException e) {
	        logger.logp(WsLevel.FINER, className, "importArtifactsForComponent", "Audit log record could not be recorded: " +e);
		}		
		
		logger.exiting(className, "importArtifactsForComponent");
	}

	public boolean doCachedChangesExistForUser(String user) throws InvalidInputException {
		logger.entering(className, "doCachedChangesExistForUser");

		// Validate the user parameter
		validateUser(user);
		// Check the hashmap of pending changes for the user
		Hashtable pendingUserChngs = (Hashtable) pendingChanges.get(user);

		boolean cachedChanges = false;
		if (pendingUserChngs != null && pendingUserChngs.size() > 0) {
			logger.logp(Level.FINE, className, "doCachedChangesExistForUser", "The number of cached selts for "+user+" is "+pendingUserChngs.size());
			// Pending changes exist for the user, check the dirty flag for each
			// component to see if cached changes exist
			Enumeration values = pendingUserChngs.elements();
			// The loop stops at the first dirty table; one is enough to answer true.
			while (values.hasMoreElements() && !cachedChanges) {
				// Get the next selt in the list
				SelectorSelectionTable selt = (SelectorSelectionTable) values.nextElement();
				if (selt.isDirty()) {
					cachedChanges = true;
					logger.logp(Level.FINE, className, "doCachedChangesExistForUser", "The selt with tns = "+selt.getTargetNameSpace()+" and name = "+selt.getName()+" is dirty.");
				}
			}
		}
		logger.exiting(className, "doCachedChangesExistForUser");
		return cachedChanges;
	}

	public void removeDeletedComponentsFromCache(String user) throws InvalidInputException {
		
		logger.entering(className, "removeDeletedComponentsFromCache");

		// Validate the user parameter
		validateUser(user);
		
		// Check the hashmap of pending changes for the user
		Hashtable pendingUserChngs = (Hashtable) pendingChanges.get(user);

		// If there are pending changes, then make sure the component still
		// exists in the
		// repository. If it doesn't exist then remove the component from cache
		if (pendingUserChngs != null && pendingUserChngs.size() != 0) {
			// There are pending changes, use the repository to make sure the
			// components
			// that have pending changes still exist. If the component doesn't
			// exist then
			// remove it
			Enumeration keys = pendingUserChngs.keys();

			// The calls to the repository interface are surrounded by a begin
			// and commit
			repository.begin();

			// Only the selector (SEL) artifact is checked. A component whose SEL is gone loses its
			// cached table for this user.
			while (keys.hasMoreElements()) {
				// Get the next component id in the list
				ComponentId id = (ComponentId) keys.nextElement();
				logger.logp(Level.FINE, className, "removeDeletedComponentsFromCache", "Checking component tns="+id.getTargetNamespace()+", name="+id.getName());				
				// Check if the artifact associated with the component still
				// exists
				if (!repository.artifactExists("SEL", id.getTargetNamespace(),
						id.getName())) {
					// The artifact doesn't exist, so remove it from the
					// hashmap of pending
					// changes
					logger.logp(Level.FINER, className, "removeDeletedComponentsFromCache", "Removing component tns="+id.getTargetNamespace()+", name="+id.getName());				
					pendingUserChngs.remove(id);
				}
			}

			// Finish the transaction containing the calls to the repository
			repository.commit();
			
			logger.exiting(className, "removeDeletedComponentsFromCache");
		}
	}

	public void discardCachedChangesForUser(String user) throws InvalidInputException {
		logger.entering(className, "discardCachedChangesForUser");
		// Validate the user parameter
		validateUser(user);
		// Discards every cached table of the user, dirty or not. No error is raised if the user
		// has none.
		pendingChanges.remove(user);
		logger.exiting(className, "discardCachedChangesForUser");
	}

	public void discardCachedChangesForComponent(String user, ComponentId id)
	 throws InvalidInputException {
		logger.entering(className, "discardCachedChangesForComponent");
		// Validate the user parameter
		validateUser(user);

		// Validate the component id parameter
		validateComponentId(id);
		
		// Check if any pending changes exist for the user
		Hashtable pendingUserChngs = (Hashtable) pendingChanges.get(user);
		if(pendingUserChngs!= null){
			//No error is returned if the Selector component doesn't have pending changes.
		      (pendingUserChngs).remove(id);
		}
		logger.exiting(className, "discardCachedChangesForComponent");
		// Don't throw an exception if pending changes don't exist for the user
		// or the component id
	}

	public void commitCachedChangesForUser(String user)
			throws InvalidInputException, ChangeConflictException {

		logger.entering(className, "commitCachedChangesForUser");

		// Validate the user parameter
		validateUser(user);
		
		// Check if any pending changes exist for the user
		Hashtable pendingUserChngs = (Hashtable) pendingChanges.get(user);

		List compIdList = createSeltCompIdListFromPendingChanges(pendingUserChngs);
		
		try {
			// The entry record is written before the empty check, so every commit attempt is
			// audited.
			logAuditEntryRecord(AUDIT_UPDATE, ComponentTypeEnum.SELECTOR, compIdList);
		} catch (CustomizationComponentException e) {
	        logger.logp(WsLevel.FINER, className, "commitCachedChangesForUser", "Audit log record could not be recorded: " +e);
		}
		 
		
		// There are no cached changes to commit
		if (pendingUserChngs == null || pendingUserChngs.size() == 0) {
			// An empty commit is not an error for the caller, but it is still recorded as a failed
			// update in the audit log.
			logAuditFailureRecord(AUDIT_UPDATE, ComponentTypeEnum.SELECTOR, compIdList);
			logger.logp(Level.FINE, className, "commitCachedChangesForUser", "User "+user+" has no pending changes to commit.");						

		} else {
			logger.logp(Level.FINE, className, "commitCachedChangesForUser", "The number of pending changes for "+user+" is "+pendingUserChngs.size());						
				boolean transactionStarted = false;
				List auditOriginalArtifactList = new ArrayList();
				List auditNewArtifactList = new ArrayList();
				Enumeration values = pendingUserChngs.elements();
				while (values.hasMoreElements()) {
					// Get the next selt in the list
					SelectorSelectionTable selt = (SelectorSelectionTable) values.nextElement();
					logger.logp(Level.FINE, className, "commitCachedChangesForUser", "The dirty flag for component tns="+selt.getComponentTNS()+", name="+selt.getComponentName()+" is "+selt.isDirty());						
						if(selt.isDirty()){
							// The repository transaction is opened lazily, only when the first
							// dirty table is found. A user whose cached tables are all clean
							// causes no begin/commit.
							if(!transactionStarted){
								transactionStarted = true;
								logger.logp(Level.FINER, className, "commitCachedChangesForUser", "Starting transaction");						
								repository.begin();
							}
						
							try{
								//Only store the selt if its selector component still belongs
								//to the same application. All records marked deleted are
								//removed from the selt before it is stored.
							    SelectorComponentDef sel = (SelectorComponentDef)repository.getArtifact("SEL", selt.getComponentTNS(),selt.getComponentName());
					        
							    // A table is stored only if its selector still exists and still
							    // belongs to the same application as the cached copy. Otherwise it
							    // is skipped without error.
							    if (sel == null || !sel.getApplicationName().equals(selt.getApplicationName())){
							    	continue;
							    }
							    
								auditOriginalArtifactList.add(sel);
								auditNewArtifactList.add(sel);

							    EObject originalSelt = repository.getArtifact("SELT", selt.getTargetNameSpace(), selt.getName());
					 	        
							    if (originalSelt != null) {
							    	auditOriginalArtifactList.add(originalSelt);
							    }
							    
							    auditNewArtifactList.add(selt);
							    // Records marked for deletion are only flags until this point.
							    // They are physically removed just before the table is stored.
							    selt.removeAllMarkedRecords();
								repository.storeArtifact(selt);
							}catch (Throwable t){
								FFDCFilter.processException(t, className + ".commitCachedChangesForUser", "200", this);
								// On any failure the whole transaction is rolled back, so no table
								// of this user is partly committed. The cache is left as it was,
								// so the edits can be retried.
								repository.rollback();
								logger.logp(Level.FINE, className, "commitCachedChangesForUser", "Cannot commit changes");						
								logAuditFailureRecord(AUDIT_UPDATE, ComponentTypeEnum.SELECTOR, compIdList);
								throw new ChangeConflictException("Cannot commit changes", t);
							}
						}
				}
			
			if(transactionStarted){
				repository.commit();
				// After a successful commit the user's entire cache is dropped, clean copies
				// included. The next fetch reloads from the repository.
				pendingChanges.remove(user);
				logger.logp(Level.FINER, className, "commitCachedChangesForUser", "Committing transaction");						
				try {
					logAuditSuccessRecord(AUDIT_UPDATE, ComponentTypeEnum.SELECTOR, auditOriginalArtifactList, auditNewArtifactList);			
				} catch (CustomizationComponentException e) {
		        logger.logp(WsLevel.FINER, className, "commitCachedChangesForUser", "Audit log record could not be recorded: " +e);
				}
	        
			}
			
			logger.exiting(className, "commitCachedChangesForUser");
		}
	}
	
	
	public List  getCompatibleTargetsForOperation(ComponentId id, String operationName) throws InvalidInputException {	
	
		logger.entering(className, "getCompatibleTargetsForOperation");
		
		//Create a list of compatible targets to return
		ArrayList results = new ArrayList();
		
		//Get the componentInfo and Operation Type for the Operation of the specified
		//Component
		ClassLoader savedCL = getCurrentContextClassLoader();
		SCAComponentInfo compInfo = getOperationTypeForComponent(id, operationName);
		
		if(compInfo == null){
			setContextClassLoader(savedCL);
			return results;
		}

		//Add the compatible exports to the list of compatible targets
		results.addAll(getExportedTargets(compInfo));
		
		//Add the compatible imports to the list of compatible targets
		results.addAll(getImportedTargets(compInfo));
		
		//Add the compatible internal components to the list of compatible targets
		results.addAll(getInternalTargets(compInfo));
		
    	//Reapply the original context classloader. 
    	// Puts back the loader that was current before getOperationTypeForComponent switched to
    	// the module's loader.
    	setContextClassLoader(savedCL);
		
		logger.exiting(className, "getCompatibleTargetsForOperation");
		
		return results;
		
	}

	List getExportedTargets(SCAComponentInfo compInfo){
		logger.entering(className, "getExportedTargets", new Object[]{compInfo});
		
		//Create a list of compatible targets to return
		ArrayList results = new ArrayList();

	    //Get the modules from the SCA bus
	    Bus bus = Container.INSTANCE.getBus();
	    List components = bus.getComponents();
	    logger.logp(Level.FINE, className, "getExportedTargets", "The number of modules = "+components.size());				

	    OperationType opType = compInfo.getOperationType();
	    
	    //Iterate through the modules and retrieve their exports
	    Iterator modIter = components.iterator();
	    com.ibm.wsspi.sca.scdl.Component component = null;
	    while(modIter.hasNext()){
		   component = (com.ibm.wsspi.sca.scdl.Component)modIter.next();
		   Module module = (Module)component.getImplementation();
		   logger.logp(Level.FINE, className, "getExportedTargets", "The module name is "+module.getName());				
		    List exports = module.getExports();
		    Iterator exportIter = exports.iterator();
		    logger.logp(Level.FINE, className, "getExportedTargets", "The number of exports = "+exports.size());				
		    //Check if each export is compatible for the operation of the
		    //selector component.
		    while(exportIter.hasNext()){
			    Export export = (Export)exportIter.next();
			    logger.logp(Level.FINE, className, "getExportedTargets", "The export name is "+export.getName());				
			    //Get the interfaces for this export
			    List interfaces = export.getInterfaceSet().getInterfaces();
			    Iterator interIter = interfaces.iterator();
				while (interIter.hasNext()) {
					Interface compInterface = (Interface) interIter.next();
					InterfaceType intType = compInterface.getInterfaceType();
					// Now determine whether the selector signature matches
					// the current operation type
					OperationType targOpType = intType.getOperationType_(	opType.getName());
					// An interface without an operation of the same name cannot be a target.
					// Matching is by operation name and then by signature.
					if (targOpType == null) {
						// The operation doesn't exist in the target. Try the
						// next interface.
						continue;
					}
					// Exports live in other modules, so each side's types are resolved with its
					// own module's loader. Inputs are compared first, and outputs only if the
					// inputs match.
					boolean signatureMatch = signaturesMatch(opType, opType
							.getInputType(),
							compInfo.getModule().getClassLoader(), targOpType,
							targOpType.getInputType(), module.getClassLoader());
					if (signatureMatch) {
						signatureMatch = signaturesMatch(opType, opType
								.getOutputType(), compInfo.getModule()
								.getClassLoader(), targOpType, targOpType
								.getOutputType(), module.getClassLoader());
					}
					if (signatureMatch) {
						logger.logp(Level.FINE, className, "getExportedTargets", "The export with name "+export.getName()+" is a match");
						// Everything matches so add a new compatible
						// target to the list of compatible targets to return
						CompatibleTarget target = new CompatibleTarget(TargetTypeEnum.EXPORT, 
																			  module.getName(), export.getName());
						results.add(target);
					}
					else{
						logger.logp(Level.FINE, className, "getExportedTargets", "The export with name "+export.getName()+" is not a match");
					}
				}
		    }
	    }
	    
	    logger.exiting(className, "getExportedTargets");
		return results;
	}
	
	List getImportedTargets(SCAComponentInfo compInfo){
		logger.entering(className, "getImportedTargets", new Object[]{compInfo});
		//Create a list of compatible targets to return
		ArrayList results = new ArrayList();
		
		//Now get the imports for this component
	    Module module = compInfo.getModule();
	    OperationType opType = compInfo.getOperationType();

	    List imports = module.getImports();
       
        //Check if any of the imports are compatible
        Iterator importIter = imports.iterator();
        logger.logp(Level.FINE, className, "getImportedTargets", "The number of imports = "+imports.size());				

        while(importIter.hasNext()){
			Import importedComp = (Import)importIter.next();
			logger.logp(Level.FINE, className, "getImportedTargets", "The import component name is "+importedComp.getName());				
			List interfaces = importedComp.getInterfaceSet().getInterfaces();
			Iterator interIter = interfaces.iterator();
			while(interIter.hasNext()){
				Interface compInterface = (Interface)interIter.next();
				InterfaceType intType = compInterface.getInterfaceType();
				//Now determine whether the selector signature matches
				// the current operation type
						OperationType targOpType = intType.getOperationType_(	opType.getName());
						if (targOpType == null) {
							// The operation doesn't exist in the target. Try the
							// next interface.
							continue;
						}
						// No loader is passed here, so types resolve through the context loader,
						// which is currently set to the selector's module loader.
						boolean signatureMatch = signaturesMatch(opType, opType
								.getInputType(), null, targOpType, targOpType
								.getInputType(), null);
						if (signatureMatch) {
							signatureMatch = signaturesMatch(opType, opType
									.getOutputType(), null, targOpType,
									targOpType.getOutputType(), null);
						}
						if (signatureMatch) {
							logger.logp(Level.FINE, className, "getImportedTargets", "The import with name "+importedComp.getName()+" is a match");
							// Everything matches so add a new compatible
							// target to the list of compatible targets to return
							CompatibleTarget target = new CompatibleTarget(
									TargetTypeEnum.IMPORT, null, importedComp
											.getName());
							results.add(target);
						}
						else{
							logger.logp(Level.FINE, className, "getImportedTargets", "The import with name "+importedComp.getName()+" is not a match");
						}		
			}
        }
        
        logger.exiting(className, "getImportedTargets");
		return results;
	}
	
	
	List getInternalTargets(SCAComponentInfo compInfo){
		logger.entering(className, "getInternalTargets", new Object[]{compInfo});
		//Create a list of compatible targets to return
		ArrayList results = new ArrayList();
		
		//Now get the components within the module for this component
		//Get the interfaces associated with each component
	    Module module = compInfo.getModule();
	    OperationType opType = compInfo.getOperationType();

	    List components = module.getComponents();

		Iterator compIter = components.iterator();
        logger.logp(Level.FINE, className, "getInternalTargets", "The number of internal components = "+components.size());				

        while (compIter.hasNext()) {
			com.ibm.wsspi.sca.scdl.Component component = (com.ibm.wsspi.sca.scdl.Component) compIter
																					.next();
			logger.logp(Level.FINE, className, "getInternalTargets", "Checking component with name "+component.getName());				
					
			List interfaces = component.getInterfaceSet().getInterfaces();
			Iterator interIter = interfaces.iterator();
			while (interIter.hasNext()) {
				Interface compInterface = (Interface) interIter.next();
				InterfaceType intType = compInterface.getInterfaceType();
				// Now determine whether the selector signature matches
				// the current operation type
				OperationType targOpType = intType.getOperationType_(	opType.getName());
				if (targOpType == null) {
					// The operation doesn't exist in the target. Try the
					// next interface.
					continue;
				}
				boolean signatureMatch = signaturesMatch(opType, opType
						.getInputType(), null, targOpType, targOpType
						.getInputType(), null);
				if (signatureMatch) {
					signatureMatch = signaturesMatch(opType, opType
							.getOutputType(), null, targOpType,
							targOpType.getOutputType(), null);
				}
				if (signatureMatch) {
					logger.logp(Level.FINE, className, "getInternalTargets", "The component with  name "+component.getName()+" is a match");
					// Everything matches so add a new compatible
					// target to the list of compatible targets to return
					CompatibleTarget target = new CompatibleTarget(
							TargetTypeEnum.REFERENCE, null, component.getName());
					results.add(target);
				}
				else{
					logger.logp(Level.FINE, className, "getInternalTargets", "The component with  name "+component.getName()+" is not a match");
				}		
			}
        }
		
        logger.exiting(className, "getInternalTargets");
		return results;	
	}
	
	SCAComponentInfo getOperationTypeForComponent(ComponentId id, String operationName){
		logger.entering(className, "getOperationTypeForComponent", new Object[]{id, operationName});

		// The calls to the repository interface are surrounded by a begin and
		// commit
		repository.begin();

		// Retrieve the selector component artifact from the repository
		SelectorComponentDef sel = (SelectorComponentDef)repository.getArtifact("SEL", id.getTargetNamespace(),id.getName());
        
        //Finish the transaction containing the calls to the repository
        repository.commit();
          
        if(sel == null){
        	return null;
        }
        
        //Get the name of the scamodule for the component
        String selModName = ((RuntimeData)sel.getRuntimeData()).getScaModuleName();
        
        //Get the name of the SCA component for the selector
        String selCompName = ((RuntimeData)sel.getRuntimeData()).getScaComponentName();
        logger.logp(Level.FINE, className, "getOperationTypeForComponent", "RuntimeData.moduleName = "+selModName+" RuntimeData.componentName = "+selCompName);				
        
		  //Get the module by searching through the modules in the Bus
		  Bus bus = Container.INSTANCE.getBus();
		  List components = bus.getComponents();

        boolean found = false;
        Iterator it = components.iterator();
        //Now find the Module in the Bus which matches this name
        com.ibm.wsspi.sca.scdl.Component component = null;
        Module module = null;
        logger.logp(Level.FINE, className, "getOperationTypeForComponent", "The number of modules = "+components.size());				
        // Each bus component's implementation is a module, and the selector's module is found by
        // its name from the runtime data.
        while (it.hasNext() && !found) {
			component = (com.ibm.wsspi.sca.scdl.Component) it.next();
			module = (Module) component.getImplementation();
			if (module.getName().equals(selModName)) {
				found = true;
			}
        }
		
        //If the module was not found then return null
        if(!found){
        	return null;
        }
        
    	//Now find the component which matches this name
        components = module.getComponents();
        found = false;
        it = components.iterator();
        logger.logp(Level.FINE, className, "getOperationTypeForComponent", "The number of components = "+components.size());				
        // Within the module, the selector's SCA component is found by the component name stored in
        // its runtime data.
        while(it.hasNext() && !found){
        	component = (com.ibm.wsspi.sca.scdl.Component)it.next();
        	if(component.getName().equals(selCompName)){
        		found = true;
        	}
        }
        
        //If the component was not found then return null
        if(!found){
        	return null;
        }

    	//Save the current context classloader and use the module classloader to
    	//load all other referenced java classes.
       originalCL = getCurrentContextClassLoader();
       ClassLoader classLoader = module.getClassLoader();
       if(classLoader != null){
    	        setContextClassLoader(classLoader);
       }

       //Found the actual component. Get the interface and the operation Type
       //that match the operation name passed into the method
       List interfaces = component.getInterfaceSet().getInterfaces();
       it = interfaces.iterator();
       found = false;
       Interface compInterface = null;
       InterfaceType intType = null;
       OperationType opType = null;
       // The first interface that declares the operation name is used.
       while(it.hasNext() && !found){
     	   compInterface = (Interface)it.next();
     	   intType = compInterface.getInterfaceType();
     	   opType = intType.getOperationType_(operationName);
     	   if(opType != null){
     		   found = true;
     	   }
       }
       
       SCAComponentInfo compInfo = null;;
       //IF the operation exists then found should be true and the compInterface and operationType 
       //should be not null
       if(found){
    	   compInfo = new SCAComponentInfo(module, component, compInterface, opType);
       }
       logger.logp(Level.FINE, className, "getOperationTypeForComponent", "Interface found = "+found);				
       logger.exiting(className, "getOperationTypeForComponent");
       return compInfo;
	}

	public void deleteTargetFromOperation(String user, ComponentId id,String operationName, Target target) throws InvalidInputException,OperationNotFoundException,TargetAlreadyDeletedException, ComponentDoesNotExistException, UnsupportedKeyStructureException, TargetDoesNotExistException{
		// Validate parameters passed to the method
		validateUser(user);
		validateComponentId(id);
		validateOperationName(operationName);
		validateTarget(target);
		// Retrieve the component/id from either the repository or
		// the cached changes
		SelectorSelectionTable selt = fetchSelectorSelectionTable(user, id);
		//If there are component specific errors thrown, then pass them on to the user
		//Retrieve the OperationSelectionTable for this operation
		OperationSelectionTable ost = selt.getOperationSelectionTableByName(operationName);
		//If the operation doesn't exist then throw an OperationNotFound exception
		if(ost == null){
			logger.logp(Level.FINE, className, "deleteTargetFromOperation", "Operation "+operationName+" does not exist for component namespace="+id.getTargetNamespace()+", name="+id.getName());
		    throw new OperationNotFoundException("Operation "+operationName+" does not exist for component namespace="+id.getTargetNamespace()+", name="+id.getName());
		}
		//The operation exists. If the target is a DefaultTarget, then delete the default
		//Else delete the DateBasedTarget
		if (target instanceof DefaultTarget){
			//Delete the DefaultTarget
			ost.setDefaultMarkedForDeletion(true);
		}
		else{//Must be a DateBasedTarget
			//Get the OperationSelectionRecord specified by the targetId and check if it is marked
			//for deletion. If it is marked for deletion then don't perform the delete.
			List osrs = ost.getOperationSelectionRecords();
			OperationSelectionRecord osr = null;
			try{
				// Target ids are 1-based, so id 1 maps to list index 0. The ids come from
				// getOperationDetails, which also counts records marked for deletion. For records
				// [A, B(marked), C], C keeps id 3 and is found at index 2.
				osr = (OperationSelectionRecord)osrs.get(target.getTargetId()-1);
			}catch(IndexOutOfBoundsException e){
				//There isn't any target with this index
				logger.logp(Level.FINE, className, "deleteTargetFromOperation", "A target with index "+(target.getTargetId() -1)+" does not exist");
				throw new TargetDoesNotExistException("A target with index "+(target.getTargetId() -1)
						+" does not exist.");
			}
			if(osr == null){
				logger.logp(Level.FINE, className, "deleteTargetFromOperation", "Cannot remove the specified target since it does not exist");
				throw new TargetDoesNotExistException("Cannot the specified target since it " +
						"does not exist.");
			}
			// A target can be deleted only once. Deleting it a second time raises
			// TargetDoesNotExistException.
			if(osr.isMarkedForDeletion()){
				logger.logp(Level.FINE, className, "deleteTargetFromOperation", "The specified target is already marked for deletion");
				throw new TargetDoesNotExistException("The specified target is already marked for deletion.");
			}
			osr.setMarkedForDeletion(true);
		}
		
		// The dirty flag is what export, import and commit use to detect uncommitted edits.
		selt.setDirty(true);
		
		logger.exiting(className, "deleteTargetFromOperation");
	}

	public void addTargetForOperation(String user, ComponentId id,String operationName, Target target) throws InvalidInputException,OperationNotFoundException,DefaultAlreadyExistsException, ComponentDoesNotExistException, UnsupportedKeyStructureException{
		logger.entering(className, "addTargetForOperation");
		// Validate parameters passed to the method
		validateUser(user);
		validateComponentId(id);
		validateOperationName(operationName);
		validateTarget(target);
		
		// Retrieve the component/id from either the repository or
		// the cached changes
		SelectorSelectionTable selt = fetchSelectorSelectionTable(user, id);
		
		//Retrieve the OperationSelectionTable for this operation
		OperationSelectionTable ost = selt.getOperationSelectionTableByName(operationName);
		
		//If the operation doesn't exist then throw an OperationNotFound exception
		if(ost == null){
			logger.logp(Level.FINE, className, "addTargetForOperation", "Operation "+operationName+" does not exist for component namespace="+id.getTargetNamespace()+", name="+id.getName());
		    throw new OperationNotFoundException("Operation "+operationName+" does not exist for component namespace="+id.getTargetNamespace()+", name="+id.getName());
		}

		//The operation exists. If the target is a DefaultTarget, then add the default
		//Else add the DateBasedTarget
		if(target instanceof DefaultTarget){
			//Add the DefaultTarget
			//First check if a default target already exists
			SelectionData defSelData = ost.getDefaultSelectionData();
			// A default target exists unless it is marked for deletion. Adding a default after a
			// delete clears the mark and replaces the data.
			if(defSelData != null && (!ost.isDefaultMarkedForDeletion())){
				logger.logp(Level.FINE, className, "addTargetForOperation", "Cannot add a default target since one already exists");
				throw new DefaultAlreadyExistsException("Cannot add a default target since one already exists.");
			}
			
			//No default target exists, so now set a new one.
			//First make sure that the default is not marked for deletion
			ost.setDefaultMarkedForDeletion(false);
			//Now create a new SelectionData with the information in the SelectionData
			defSelData = createSelectionDataFromTarget(target);
			ost.setDefaultSelectionData(defSelData);
			ost.setDefaultEnabled(target.isEnabled());
		}
		else{//Must be a DateBasedTarget
		    //The OperationSelectionRecord can now be created and set onto the OperationSelectionTable
			SelectiontablesFactory factory = new SelectiontablesFactoryImpl();
			
			OperationSelectionRecord osr = factory.createOperationSelectionRecord();
			//Set the marked for deletion to false since this is a new OperationSelectionRecord
			osr.setMarkedForDeletion(false);
		       
			osr.setEnabled(target.isEnabled());
			
			//Now create a new DateTimeAbstractRangeKey
			SeltFactory seltFactory = new SeltFactoryImpl();
			DateTimeAbstractRangeKey keyElem = seltFactory.createDateTimeRangeKey();
			//Set the starting and ending dates from the target into this element
			keyElem.setStartingDateTime(((DateBasedTarget)target).getStartingDate());
			keyElem.setEndingDateTime(((DateBasedTarget)target).getEndingDate());
			
			//Assign the DateTimeAbstractRangeKey into a selection key
			SelectionKey key = factory.createSelectionKey();
			key.getSelectionKeyElements().add(keyElem);

			//Now create the SelectionData for the target
			SelectionData selData = createSelectionDataFromTarget(target);
			//The key and data must be set into the OperationSelectionRecord
			//in order for them to be set in the model
			osr.setSelectionKey(key);
			osr.setSelectionData(selData);
			
			//Add the new OperationSelectionRecord to the list
			ost.getOperationSelectionRecords().add(osr);
		}
		
		selt.setDirty(true);
		
		logger.exiting(className, "addTargetForOperation");
	}
	
	SelectionData createSelectionDataFromTarget(Target target){
		logger.entering(className, "createSelectionDataFromTarget", new Object[]{target});
		SelectionData selData = null;
		//Create a factory to create each of the selection data types
		SeltFactory seltFactory = new SeltFactoryImpl();
		TargetTypeEnum type = target.getTargetType();
		// Only the export target carries a module name. For an unknown target type, null is
		// returned; validateTarget rejects such types first.
		if(TargetTypeEnum.EXPORT.equals(type)){
			SCAExportedComponent exportedComp = seltFactory.createSCAExportedComponent();
			exportedComp.setExportName(target.getComponentReference());
			exportedComp.setModuleName(target.getModuleName());
			selData = exportedComp;
		}
		else if(TargetTypeEnum.REFERENCE.equals(type)){
			SCAInternalComponent refComp = seltFactory.createSCAInternalComponent();
			refComp.setComponentName(target.getComponentReference());
			selData = refComp;			
		}
		else if(TargetTypeEnum.IMPORT.equals(type)){
			SCAImportedComponent importedComp = seltFactory.createSCAImportedComponent();
			importedComp.setImportName(target.getComponentReference());
			selData = importedComp;			
		}
		
		logger.exiting(className, "createSelectionDataFromTarget");
		return selData;		
	}
	

	public void updateTargetForOperation(String user, ComponentId id,
			                                     String operationName, Target target) throws InvalidInputException,OperationNotFoundException,TargetAlreadyDeletedException,ComponentDoesNotExistException, TargetDoesNotExistException, UnsupportedKeyStructureException{
		logger.entering(className, "updateTargetForOperation");
		// Validate parameters passed to the method
		validateUser(user);
		validateComponentId(id);
		validateOperationName(operationName);
		validateTarget(target);
		
		// Retrieve the component/id from either the repository or
		// the cached changes
		SelectorSelectionTable selt = fetchSelectorSelectionTable(user, id);
		
		//If there are component specific errors thrown, then pass them on to the user
		//Retrieve the OperationSelectionTable for this operation
		OperationSelectionTable ost = selt.getOperationSelectionTableByName(operationName);
		
		//If the operation doesn't exist then throw an OperationNotFound exception
		if(ost == null){
			logger.logp(Level.FINE, className, "updateTargetForOperation", "Operation "+operationName+" does not exist for component namespace="+id.getTargetNamespace()+", name="+id.getName());
		    throw new OperationNotFoundException("Operation "+operationName+" does not exist for component namespace="+id.getTargetNamespace()+", name="+id.getName());
		}
		
		//The operation exists. If the target is a DefaultTarget, then update the default
		//Else update the DateBasedTarget
		if(target instanceof DefaultTarget){
			//Update the DefaultTarget - the target must not have been already marked for 
			//deletion.
			if(ost.isDefaultMarkedForDeletion()){
				logger.logp(Level.FINE, className, "updateTargetForOperation", "Cannot update the default target since there isn't one");
				throw new TargetAlreadyDeletedException("Cannot update the default target since there isn't one.");
			}
			SelectionData defSelData = ost.getDefaultSelectionData();
			if(defSelData == null){
				logger.logp(Level.FINE, className, "updateTargetForOperation", "Cannot update the default target since there isn't one");
				throw new TargetDoesNotExistException("Cannot update the default target since there isn't one.");
			}
			//Since the default exists then the selectionData is not null
			//Create a selection data from the target so that it can be set into the model
			defSelData = createSelectionDataFromTarget(target);
			ost.setDefaultSelectionData(defSelData);
			ost.setDefaultEnabled(target.isEnabled());
		}
		else{//Must be a DateBasedTarget
			//Get the OperationSelectionRecord specified by the targetId and check if it is marked
			//for deletion. If it is marked for deletion then don't perform the update.
			List osrs = ost.getOperationSelectionRecords();
			OperationSelectionRecord osr = null;
			try{
				osr = (OperationSelectionRecord)osrs.get(target.getTargetId()-1);				
			}catch(IndexOutOfBoundsException e){
				logger.logp(Level.FINE, className, "updateTargetForOperation", "A target with index "+(target.getTargetId()-1)+" does not exist");
				throw new TargetDoesNotExistException("A target with index "+(target.getTargetId()-1)+" does not exist.");
			}
			if(osr == null){
				logger.logp(Level.FINE, className, "updateTargetForOperation", "The target with index "+(target.getTargetId()-1)+" is null");
				throw new TargetDoesNotExistException("The target with index "+(target.getTargetId()-1)+" is null.");
			}
			if(osr.isMarkedForDeletion()){
				logger.logp(Level.FINE, className, "updateTargetForOperation", "The target with index "+(target.getTargetId()-1)+" is marked for deletion");
				throw new TargetAlreadyDeletedException("The target with index "+(target.getTargetId()-1)+" is marked for deletion.");
			}
			//Update the dates of the existing key element
		    SelectionKey key = osr.getSelectionKey();
		    // Only the first key element is read and cast. This holds because
		    // fetchSelectorSelectionTable rejects tables that do not use the default key
		    // structure.
		    DateTimeAbstractRangeKey keyElement = (DateTimeAbstractRangeKey)key.getSelectionKeyElements().get(0);
			//Set the starting and ending dates from the target into this element
			keyElement.setStartingDateTime(((DateBasedTarget)target).getStartingDate());
			keyElement.setEndingDateTime(((DateBasedTarget)target).getEndingDate());			
			
			//Now create the SelectionData for the target
			SelectionData selData = createSelectionDataFromTarget(target);
			
			//The data must be set into the OperationSelectionRecord
			//in order for it to be set in the model
			osr.setSelectionData(selData);
			osr.setEnabled(target.isEnabled());
		}
		
		selt.setDirty(true);
		
		logger.exiting(className, "updateTargetForOperation");
	}
	

	public Component getOperationsForComponent(ComponentId id) throws InvalidInputException,ComponentDoesNotExistException{
		logger.entering(className, "getOperationsForComponent");
		// Validate the component id parameter
		validateComponentId(id);
		
		//Get the component
		// The calls to the repository interface are surrounded by a begin and
		// commit
		repository.begin();
		SelectorComponentDef sel = (SelectorComponentDef)repository.getArtifact("SEL", id.getTargetNamespace(),id.getName());

		// Finish the transaction containing the calls to the repository
		repository.commit();

		// The selector must exist, otherwise throw a ComponentDoesNotExist
		// exception
		if(sel == null){
			logger.logp(Level.FINE, className, "getOperationsForComponent", "The component namespace="+id.getTargetNamespace()+", name="+id.getName()+" does not exist");
			throw new ComponentDoesNotExistException("The component namespace="+
					id.getTargetNamespace()+", name="+id.getName()+" does not exist.");
		}

		//Get the SelectorSelectionTable for this component
		SelectorSelectionTable selt = sel.getSelectorSelectionTable();
		if(selt == null){
			logger.logp(Level.FINE, className, "getOperationsForComponent", "The SelectorSelectionTable for component namespace="+id.getTargetNamespace()+", name="+id.getName()+" does not exist");
			throw new ComponentDoesNotExistException("The SelectorSelectionTable for component namespace="+
					id.getTargetNamespace()+", name="+id.getName()+" does not exist.");
		}
	
		//Now create the Component which will be returned - the component has a name
		//and description
		Component comp = new Component(id, sel.getDescription());

		//Get the list of operation descriptions for the model, then add them to the 
		//component
		List operations = getOperationDescriptions(selt);
		comp.setOperations(operations);
		
		logger.exiting(className, "getOperationsForComponent");
		
		return comp;
	}
	
	public Component getDetailsForOperation(String user, ComponentId id,String operationName) throws InvalidInputException,OperationNotFoundException, ComponentDoesNotExistException, UnsupportedKeyStructureException{
		logger.entering(className, "getDetailsForOperation");
		
		// Validate the parameters
		validateUser(user);
		validateComponentId(id);
		validateOperationName(operationName);
		
		// Retrieve the component/id from either the repository or
		// the cached changes
		SelectorSelectionTable selt = fetchSelectorSelectionTable(user, id);
		
		//Retrieve the OperationSelectionTable for this operation
		OperationSelectionTable opTable = selt.getOperationSelectionTableByName(operationName);
		
		//If the operation doesn't exist then throw an OperationNotFound exception
		if(opTable == null){
			logger.logp(Level.FINE, className, "getDetailsForOperation", "Operation "+operationName+" does not exist for component namespace="+id.getTargetNamespace()+", name="+id.getName());
		    throw new OperationNotFoundException("Operation "+operationName+" does not exist for component namespace="+id.getTargetNamespace()+", name="+id.getName());
		}
		
		//Now create the Component which will be returned - the component has a name
		//and description
		Component comp = new Component(id, null);

		//Validate the SELT for any errors at the component level such as a selection data
		//that isn't valid, using the internal SELT validator
		MessageManager msgMgr = new MessageManager();
		// Every message the validator produces is expected to be an AdminConsoleMessageInfo; each
		// is converted into a ValidationMessage.
		SELTValidator validator = new SELTValidator(null, msgMgr);
		validator.validate(selt);
		List errorMessages = msgMgr.getMessages();
		List validationMessages = new ArrayList();

		for(int i=0;i<errorMessages.size();i++){
			AdminConsoleMessageInfo adminMsg = (AdminConsoleMessageInfo)errorMessages.get(i);
			ValidationMessage validationMessage = new ValidationMessage(adminMsg.getMessageID(), adminMsg.getArguments());
			validationMessages.add(validationMessage);
		}
		
		comp.setValidationMessages(validationMessages);
		
		//Now create the Operation for the Component that lists the details of 
		//the specified operation
		ArrayList operations = new ArrayList();
		comp.setOperations(operations);
		Operation operation = getOperationDetails(opTable);
		operations.add(operation);
		
		logger.exiting(className, "getDetailsForOperation");
		return comp;
	}

	SelectorSelectionTable fetchSelectorSelectionTable(String user, ComponentId id) throws ComponentDoesNotExistException, UnsupportedKeyStructureException{
		logger.entering(className, "fetchSelectorSelectionTable", new Object[]{user, id});
		SelectorSelectionTable selt = null;
		// Check in the list of pending changes first. If the selt is not
		// cached, then we are looking for the component from the 
		// repository
		Hashtable pendingUserChngs = (Hashtable) pendingChanges.get(user);
		  
		logger.logp(Level.FINE, className, "fetchSelectorSelectionTable", "pendingChanges size = "+pendingChanges.size());				

        // Cached copies are per user and per component. A cached copy wins over the repository, so
        // a user keeps seeing their own uncommitted edits.
        if (pendingUserChngs != null) {
        	logger.logp(Level.FINE, className, "fetchSelectorSelectionTable", "pendingUserChngs size = "+pendingUserChngs.size());				
        	selt = (SelectorSelectionTable) pendingUserChngs.get(id);
		}
        
        // No 	selt found, the component id should exist in the repository.
        // Get the model from the repository and save it in the 	hashtable.
        // The calls to the repository interface are surrounded by a begin and
		// commit
			
        if (selt == null){
        	logger.logp(Level.FINE, className, "fetchSelectorSelectionTable", "selt obtained from repository");				
        	repository.begin();
		
			List resultSet = repository.getArtifactsForComponent(id
					.getTargetNamespace(), id.getName(), "SELT");

			// Finish the transaction containing the calls to the repository
			repository.commit();

			// Only the first SELT returned for the component is used.
			if (resultSet != null && resultSet.size() > 0) {
				selt = (SelectorSelectionTable) resultSet.get(0);
				// File the model under the user id
				// Create a pendingUserChngs hashtable for the user
				if (pendingUserChngs == null) {
					pendingUserChngs = new Hashtable();
					pendingChanges.put(user, pendingUserChngs);
				}
				if (selt != null) {
					SelectorSelectionTable copyselt = null;
					try {
						// Edits are made on a copy, so the repository's own object is never
						// changed until commitCachedChangesForUser stores the copy.
						copyselt = copySelectorSelectionTableForEdit(selt);
					} catch (InvalidInputException e) {
						logger.logp(Level.FINE, className, "fetchSelectorSelectionTable", "The SelectorSelectionTable for component namespace="+id.getTargetNamespace()+", name="+id.getName()+" failed to copy");						
				        throw new ComponentDoesNotExistException("The SelectorSelectionTable for component namespace="+
								id.getTargetNamespace()+", name="+id.getName()+" failed to copy.");
					}
									
					pendingUserChngs.put(id, copyselt);
					// Edits are made on the cached copy
					selt = copyselt;
				} else {
					// In this branch selt is null, so the user's table is filed under the id with
					// a null value.
					pendingUserChngs.put(id, selt);
				}
			}
        }
        
		if(selt == null){
			logger.logp(Level.FINE, className, "fetchSelectorSelectionTable", "The SelectorSelectionTable for component namespace="+id.getTargetNamespace()+", name="+id.getName()+" does not exist");						
			throw new ComponentDoesNotExistException("The SelectorSelectionTable for component namespace="+
					id.getTargetNamespace()+", name="+id.getName()+" does not exist.");
		}
		
		//Check the type of key structure
		if(!selt.usesDefaultKeys()){
			logger.logp(Level.FINE, className, "fetchSelectorSelectionTable", "The component namespace="+id.getTargetNamespace()+", name="+id.getName()+" does not use the default key type and structure");						
			throw new UnsupportedKeyStructureException("The component namespace="+
					id.getTargetNamespace()+", name="+id.getName()+" does not use the default key type and structure.");
		}
		
		logger.exiting(className, "fetchSelectorSelectionTable");

		return selt;
	}
	
	List getOperationDescriptions(SelectorSelectionTable selt){
		logger.entering(className, "getOperationDescriptions", new Object[]{selt});
		ArrayList returnList = new ArrayList();
		//Iterate over the list of operations and create a new Operation for each of them
		List operations = selt.getOperationSelectionTables();
		Iterator it = operations.iterator();
		while(it.hasNext()){
			OperationSelectionTable opTable = (OperationSelectionTable)it.next();
			Operation operation = new Operation(opTable.getOperationName(), opTable.getOperationDescription());
			returnList.add(operation);
		}
		logger.exiting(className, "getOperationDescriptions");
		return returnList;
	}
	
	Operation getOperationDetails(OperationSelectionTable opTable){
		logger.entering(className, "getOperationDetails", new Object[]{opTable});
		Operation returnOper = new Operation(opTable.getOperationName(), opTable.getOperationDescription());

		//There can be one default target
		SelectionData selData = opTable.getDefaultSelectionData();
		// The default is reported only if it has data and is not marked for deletion.
		if(selData != null && (!opTable.isDefaultMarkedForDeletion())){
			DefaultTarget defTarg = new DefaultTarget(opTable.isDefaultEnabled(), null, null, null);
			initTargetFromSelectionData(defTarg, selData);
			returnOper.setDefaultTarget(defTarg);
		}
		
		//The rest of the targets must be date based targets
		ArrayList returnTargets = new ArrayList();
		returnOper.setDateBasedTargets(returnTargets);
		List opRecs = opTable.getOperationSelectionRecords();
		Iterator it = opRecs.iterator();
		// Numbering starts at 1 to match the "targetId - 1" lookups in deleteTargetFromOperation
		// and updateTargetForOperation.
		int targetId = 1;
		while(it.hasNext()){
			OperationSelectionRecord opRec = (OperationSelectionRecord)it.next();
			//If it isn't marked for delete set the attributes on a target - if a client
			//deleted a target but didn't commit, then the returned targets should exclude
			//those records marked deleted
			if(!opRec.isMarkedForDeletion()){
				SelectionKey key = opRec.getSelectionKey();
				// Same assumption as in updateTargetForOperation: the first key element of each
				// record is a date/time range key.
				DateTimeAbstractRangeKey keyElem = (DateTimeAbstractRangeKey)key.getSelectionKeyElements().get(0);
				DateBasedTarget target = new DateBasedTarget(keyElem.getStartingDateTime(), keyElem.getEndingDateTime(),
							opRec.isEnabled(), null, null, null);
				initTargetFromSelectionData(target, opRec.getSelectionData());
				//Set the targetId related the index of the record so that a user can
				//specified this id and then use it in a call such as updateTarget
				target.setTargetId(targetId);
				returnTargets.add(target);
			}
			// The counter also advances for records that are skipped as deleted. Ids therefore
			// stay tied to list positions, and an id handed to a client still points at the same
			// record after another record is marked deleted.
			targetId++;
		}
		logger.exiting(className, "getOperationDetails");
		return returnOper;
	}
	
	/**
	 * This method sets the targetType, componentReference and moduleName from the SelectionData to the Target
	 * @param target
	 * @param selData
	 */
	void initTargetFromSelectionData(Target target, SelectionData selData){
		logger.entering(className, "initTargetFromSelectionData", new Object[]{target, selData});
		//The selection data should be an instance of an exported component, an internal
		//component or an imported component
		if(selData instanceof SCAExportedComponent){
			target.setModuleName(((SCAExportedComponent) selData).getModuleName());
			target.setComponentReference(((SCAExportedComponent) selData).getExportName());
			target.setTargetType(TargetTypeEnum.EXPORT);
		}
		else if(selData instanceof SCAInternalComponent){
			target.setComponentReference(((SCAInternalComponent) selData).getComponentName());
			target.setTargetType(TargetTypeEnum.REFERENCE);
		}
		else if(selData instanceof SCAImportedComponent){
			target.setComponentReference(((SCAImportedComponent) selData).getImportName());
			target.setTargetType(TargetTypeEnum.IMPORT);
		}
		logger.exiting(className, "initTargetFromSelectionData");
	}
	
	
	List createComponentList(List emfList) {
		logger.entering(className, "createComponentList");
		List resultList = new ArrayList();
		// If the list is null or is empty, just return an empty list
		if (emfList == null || emfList.size() == 0)
			return resultList;

		// Go through the list of EMF objects, and create a list of Component
		// objects for
		// each of the EMF objects.
		Iterator it = emfList.iterator();
		while (it.hasNext()) {
			// Get the ComponentDef from the list and create the ComponentId
			// and the Component
			ComponentDef compDef = (ComponentDef) it.next();
			ComponentId compId = new ComponentId(compDef.getTargetNameSpace(),
					compDef.getName());

			Component comp = new Component(compId, compDef.getDescription());

			// Add the comp to the list of components to return
			resultList.add(comp);
		}
		
		logger.exiting(className, "createComponentList");

		return resultList;
	}

	Component createExportableComp(ComponentTypeEnum compType, ComponentId id, List rawArtifacts) {
		logger.entering(className, "createExportableComp", new Object[]{compType, id, rawArtifacts});
		if (rawArtifacts == null || rawArtifacts.size() == 0){
			return null;
		}
		RawArtifact rawArtifact = (RawArtifact)rawArtifacts.get(0);
		String artifactFileName = rawArtifact.getFileName();
		
		boolean isSelector = false;
		// The type is decided by the extension of the first raw artifact only. For example,
		// "x.sel" or "x.selt" counts as a selector.
		if(artifactFileName.endsWith(".sel") || artifactFileName.endsWith(".selt")){
			isSelector = true;
		}
		
		if(compType.toString().equals(ComponentTypeEnum.SELECTOR.toString()) && !isSelector){
			return null;
		}
		else if(compType.toString().equals(ComponentTypeEnum.BUSINESSRULE.toString()) && isSelector){
			return null;
		}
		
		// Create the Component object
		Component comp = new Component(id, null);
		List exportList = new ArrayList();

		// Add the exported artifacts to the component
		comp.setExportableArtifacts(exportList);
		
		// Go through the list of RawArtifact objects and create
		// an ExportableArtifact
		// object for each of the RawArtifact objects.
		Iterator it = rawArtifacts.iterator();
		
		//Create a version file - this must be the first file in the list
		String charEncoding = "utf-8";
		// The version file is added first, ahead of all component artifacts, so the exported list
		// always starts with it.
		String tempname = new String(EXPORT_VERSION_FILE_NAME);
		String tempversion = new String(EXPORT_FILE_VERSION);
		String name = null;
		String version = null;
		try {
			// The UTF-8 round trip leaves these ASCII constants unchanged. An
			// UnsupportedEncodingException is wrapped as an unchecked RepositoryRuntimeException.
			name = new String(tempname.getBytes(charEncoding), charEncoding);
			version = new String(tempversion.getBytes(charEncoding),
					charEncoding);
		} catch (UnsupportedEncodingException uue) {
			FFDCFilter.processException(uue,
					className + ".createExportableComp", "1100", this);
			logger.logp(Level.FINE, className, "createExportableComp", "EncodingError", uue);
			throw new RepositoryRuntimeException(uue);
		}
		// Just ensure that the contents do NOT contain any invalid
		// characters
		version = CustomizationHelper.cleanDataTypes(version);
		
		ExportableArtifact verArtifact = new ExportableArtifact(name, version);
		exportList.add(verArtifact);

		
		while (it.hasNext()) {
			// Get the next item in the list, create an ExportableArtifact
			rawArtifact = (RawArtifact) it.next();
			
			//We need to ensure that the relative filename has no / or \ character
			String filename = rawArtifact.getFileName();
			//Determine the position of the last / in the string
			int index = filename.lastIndexOf('/');
			if(index == -1){
				//'/' is not found, check for \\. If neither is found then the string hasn't
				//been modified
				index = filename.lastIndexOf('\\');
			}
			String newfilename = filename;
			if(index != -1){
				//Either a \ or a / has been found, so get the substring of everything beyond
				//the / or \\ which is the relative filename.
				newfilename = filename.substring(index + 1);
			}
			
			ExportableArtifact expArtifact = new ExportableArtifact(newfilename, CustomizationHelper.cleanDataTypes(rawArtifact.getContents()));
			// Add the expArtifact to the list of exported artifacts for the
			// component
			exportList.add(expArtifact);
		}
		
		logger.exiting(className, "createExportableComp");

		// Return the created component
		return comp;
	}

	void validateUser(String user) throws InvalidInputException {
		logger.entering(className, "validateUser");
		if (user == null || user.equals("")) {
			logger.logp(Level.FINE, className, "validateUser", "The user input parameter cannot be null or the empty string");
			throw new InvalidInputException("The user input parameter cannot "
					+ "be null or the empty string");
		}
		logger.exiting(className, "validateUser");
	}
	
	void validateOperationName(String operationName) throws InvalidInputException {
		logger.entering(className, "validateOperationName");
		if (operationName == null || operationName.equals("")) {
			logger.logp(Level.FINE, className, "validateOperationName", "The operation name input parameter cannot be null or the empty string");
			throw new InvalidInputException("The operation name input parameter cannot "
					+ "be null or the empty string");
		}
		logger.exiting(className, "validateOperationName");
	}

	void validateComponentId(ComponentId id) throws InvalidInputException {
		logger.entering(className, "validateComponentId");
		if (id == null || id.getTargetNamespace() == null || id.getTargetNamespace().equals("") ||
			id.getName() == null || id.getName().equals("")) {
			logger.logp(Level.FINE, className, "validateComponentId", "The namespace and name input parameters cannot be null or the empty string");
			throw new InvalidInputException(
					"The namespace and name input parameters cannot "
							+ "be null or the empty string");
		}
		logger.exiting(className, "validateComponentId");
	}
	
	void validateTarget(Target target) throws InvalidInputException {
		logger.entering(className, "validateTarget");
		if (target == null) {
			logger.logp(Level.FINE, className, "validateTarget", "The target parameter is required");
			throw new InvalidInputException("The target parameter is required.");
		}
		TargetTypeEnum type = target.getTargetType();
		// The required field depends on the target type: the module name for exports, and the
		// component reference for references and imports.
		if(TargetTypeEnum.EXPORT.equals(type)){
			if(target.getModuleName()==null || target.getModuleName().equals("")){
				logger.logp(Level.FINE, className, "validateTarget", "The module name of the target input parameter cannot be null or the empty " +
						"string");
				throw new InvalidInputException("The module name of the target " +
						"input parameter cannot be null or the empty string");
			}
		}
		else if(TargetTypeEnum.REFERENCE.equals(type)){
			if(target.getComponentReference()==null || target.getComponentReference().equals("")){
				logger.logp(Level.FINE, className, "validateTarget", "The component reference name of the target input parameter cannot be null or the " +
						"empty string");
				throw new InvalidInputException("The component reference name of the " +
						"target input parameter cannot be null or the empty string");
			}
		}
		else if(TargetTypeEnum.IMPORT.equals(type)){
			if(target.getComponentReference()==null || target.getComponentReference().equals("")){
				logger.logp(Level.FINE, className, "validateTarget", "The import name of the target input parameter cannot be null or the empty " +
				"string");
				throw new InvalidInputException("The import name of the target " +
				"input parameter cannot be null or the empty string");
			}
		}
		else{//Invalid target type
			logger.logp(Level.FINE, className, "validateTarget", "The target input parameter is using an invalid TargetTypeEnum value");
			throw new InvalidInputException("The target input parameter is using an invalid TargetTypeEnum value");
		}
		logger.exiting(className, "validateTarget");
	}
	
	void validateComponentList(List componentIds) throws InvalidInputException {
		logger.entering(className, "validateComponentList");
		if (componentIds == null || componentIds.size() == 0) {
			logger.logp(Level.FINE, className, "validateComponentList", "List of components is empty");
			throw new InvalidInputException("A none null list of components must be specified.");
		} else {
			Iterator it = componentIds.iterator();
			while (it.hasNext()) {
				// Validate each component id
				ComponentId id = (ComponentId) it.next();
				validateComponentId(id);
			}
		}
		logger.exiting(className, "validateComponentList");
	}

	/**
	 * Returns true if the IO types of the operation type matches the IO types
	 * of the given target operation type. Note that we could improve this
	 * algorithm to match on wrapper == non-wrapper if the wrapper has one
	 * field. We don't care about he other parameters (or even if the target has
	 * parameters).
	 */
	protected boolean signaturesMatch(OperationType operationType, Type type,
			ClassLoader opClassLoader, OperationType targetOperationType,
			Type targetType, ClassLoader targetClassLoader)  {

		logger.entering(className, "signaturesMatch");
		
		List signature = getOperationSignature(operationType, type, opClassLoader);
		List targetSignature = getOperationSignature(targetOperationType,	targetType, targetClassLoader);
		
		int n = signature.size();
		// Signatures must have the same length and match position by position.
		if (n != targetSignature.size()) {
			logger.exiting(className, "signaturesMatch");
			return false;
		}
		for (int i = 0; i < n; i++) {
			Type parameterType = (Type) signature.get(i);
			Type targetParameterType = (Type) targetSignature.get(i);

			if (!typesMatch(parameterType, targetParameterType)) {
				logger.exiting(className, "signaturesMatch");
				return false;
			}
		}
		
		logger.exiting(className, "signaturesMatch");
		return true;
	}

	/**
	 * Return true if the types match by name and URI. We might need to be more
	 * careful here.
	 */
	protected boolean typesMatch(Type type, Type targetType) {
		logger.entering(className, "typesMatch");
		boolean typesMatch = true;
		//If both the params are null then both are equal
		
		if (type == null) {
			
			if (targetType != null) {
				typesMatch = false;
			}
		} else if (targetType == null) {
			typesMatch = false;
		} else {
			String sourceURI = type.getURI() + "#" + type.getName();
			String targetURI = targetType.getURI() + "#" + targetType.getName();
			if (sourceURI.equals(targetURI)) {
				typesMatch = true;
			}
			else{
				typesMatch = false;
			}
		}
		
		logger.exiting(className, "typesMatch");
		return typesMatch;
	}

	/**
	 * Returns a List of Types that correspond to the inputs.
	 */
	protected List getOperationSignature(OperationType operationType,
			Type type, ClassLoader classLoader) {

		logger.entering(className, "getOperationSignature");
		
		ClassLoader currentCL = null;
		// The context loader is switched only when one is given, and is restored afterwards.
		if (classLoader != null){
			currentCL = getCurrentContextClassLoader();
			setContextClassLoader(classLoader);
		}
		
		List<Type> signature = new ArrayList<Type>();
		if (type != null) {
			// A wrapper type is unwrapped into the types of its properties, so a wrapper with
			// properties (a, b) yields the signature [type(a), type(b)]. A non-wrapper type yields
			// a one-element list, and a null type yields an empty list.
			if (operationType.isWrapperType(type)) {
				// Fish out the actual inputs from the wrapper.
				Iterator i = type.getProperties().iterator();
				while (i.hasNext()) {
					Property property = (Property) i.next();
					signature.add(property.getType());
				}
			} else {
				// Add just the input
				signature.add(type);
			}
		}
		
		if(null != currentCL)
	           setContextClassLoader(currentCL);
		logger.exiting(className, "getOperationSignature");
		return signature;
	}
	
	/**
	 * Validate that the list contains a version file whose version is at least the supported version. 
	 */
	private boolean validateVersion(List importedArtifacts) throws InvalidInputException {
		logger.entering(className, "validateVersion");
		boolean valid = false;
		if (importedArtifacts == null || importedArtifacts.size() == 0) {
			logger.logp(Level.FINE, className, "validateVersion", "Imported artifact list is empty");
			throw new InvalidInputException("Import artifact list is empty.");
		} 
		
		Iterator it = importedArtifacts.iterator();
		while (it.hasNext()) {
			//Get the next item in the list
			ExportableArtifact artifact = (ExportableArtifact) it.next();
			
			//check if this is the version file
			String filename = artifact.getRelativeFileName();
			if (filename.equals(EXPORT_VERSION_FILE_NAME)) {		
				//check version
				String content = artifact
				.getContents();
				Integer validVersion = new Integer(EXPORT_FILE_VERSION);
				Integer fileVersion = new Integer(content);
				
				// The version must be at least EXPORT_FILE_VERSION. "1000" or "1200" pass, "999"
				// fails. Content that is not a decimal integer makes the Integer constructor throw
				// NumberFormatException.
				if (fileVersion.intValue() >= validVersion.intValue()) {
					valid = true;
				}
				// Only the first file named as the version file is examined. A list with no
				// version file returns false.
				return valid;
			}			
		}
		
		logger.exiting(className, "validateVersion");
		return valid;
	}
	
	private List validateSelectorImportArtifactList(List importedArtifacts) throws InvalidInputException {
		logger.entering(className, "validateSelectorImportArtifactList");
		List artifactList = new ArrayList();
		int sel_counter = 0;
		int selt_counter = 0;
		SelectorComponentDef sel = null;
		SelectorSelectionTable selt = null;
		if (importedArtifacts == null || importedArtifacts.size() == 0) {
			logger.logp(Level.FINE, className, "validateSelectorImportArtifactList", "Imported artifact list is empty");
			throw new InvalidInputException("Import artifact list is empty.");
		} 
		
		Iterator it = importedArtifacts.iterator();
		while (it.hasNext()) {
			//Get the next item in the list
			ExportableArtifact artifact = (ExportableArtifact) it.next();
			
			//check if this is a sel or selt file
			String filename = artifact.getRelativeFileName();
			if (filename.endsWith(".sel")) {		
				sel = (SelectorComponentDef)exportableArtifactToEMF(artifact);
				// The runtime data is taken from a companion file named after the artifact. For
				// example, "x.sel" pairs with "x.sel.runtimedata". When no companion file exists,
				// the runtime data is null.
				sel.setRuntimeData(getRuntimeData( filename, importedArtifacts));
				artifactList.add(sel);
				sel_counter++;
			} 
			else if (filename.endsWith(".selt")) {		
				selt = (SelectorSelectionTable)exportableArtifactToEMF(artifact);
				selt.setRuntimeData(getRuntimeData( filename, importedArtifacts));
				artifactList.add(selt);								
				selt_counter++;
			}
		}
		
		// A selector import needs exactly one .sel and one .selt file; other files are ignored.
		// The selector must already be installed, because import only replaces artifacts of an
		// existing application.
		if (sel_counter == 1 && selt_counter == 1){
				// Begin the transaction containing the calls to the repository
				repository.begin();
				boolean artifactExists = repository.artifactExists("SEL", sel.getTargetNameSpace(),sel.getName());
				// Finish the transaction containing the calls to the repository
				repository.commit();
				if (!artifactExists) {
						logger.logp(Level.FINE, className, "validateSelectorImportArtifactList", "Application for artifacts : "+sel.getTargetNameSpace()+" "+sel.getName()+" has not been installed");
						throw new InvalidInputException("Application for artifacts : "+sel.getTargetNameSpace()+" "+sel.getName()+" has not been installed");
				}
			
		}
		else{
			logger.logp(Level.FINE, className, "validateSelectorImportArtifactList", "Invalid selector content, sel="+sel_counter+" selt="+selt_counter);
			throw new InvalidInputException("Import artifact list must contain one selector component file " +
					"and one selector selection table file");
		}	
		
		logger.exiting(className, "validateSelectorImportArtifactList");
		return artifactList;
	}
	
	private List validateBruleImportArtifactList(List importedArtifacts) throws InvalidInputException {
		logger.entering(className, "validateBruleImportArtifactList");
		List artifactList = new ArrayList();
		int brg_counter = 0;
		int brgt_counter = 0;
		int rsdt_counter = 0;
		BusinessRuleGroup brg = null;
		BusinessRuleGroupTable brgt = null;
		if (importedArtifacts == null || importedArtifacts.size() == 0) {
			logger.logp(Level.FINE, className, "validateBruleImportArtifactList", "Imported artifact list is empty");
			throw new InvalidInputException("Import artifact list is empty.");
		} 
		
		Iterator it = importedArtifacts.iterator();
		while (it.hasNext()) {
			//Get the next item in the list
			ExportableArtifact artifact = (ExportableArtifact) it.next();
			
			//check if this is a brg, brgt, ruleset or decision table file
			String filename = artifact.getRelativeFileName();
			if (filename.endsWith(".brg")) {		
				brg = (BusinessRuleGroup)exportableArtifactToEMF(artifact);
				brg.setRuntimeData(getRuntimeData( filename, importedArtifacts));
				artifactList.add(brg);
				brg_counter++;
			} 
			else if (filename.endsWith(".brgt")) {		
				brgt = (BusinessRuleGroupTable)exportableArtifactToEMF(artifact);
				brgt.setRuntimeData(getRuntimeData( filename, importedArtifacts));
				artifactList.add(brgt);								
				brgt_counter++;
			}
			else if (filename.endsWith(".ruleset")) {
				RuleSet rs = (RuleSet)exportableArtifactToEMF(artifact);
				rs.setRuntimeData(getRuntimeData( filename, importedArtifacts));
				artifactList.add(rs);												
				rsdt_counter++;
			}
			else if (filename.endsWith(".dtable")) {
				Table tab = (Table)exportableArtifactToEMF(artifact);
				tab.setRuntimeData(getRuntimeData( filename, importedArtifacts));
				artifactList.add(tab);												
				rsdt_counter++;
			}
		}
		
		
		// A business rule import needs exactly one .brg, exactly one .brgt, and at least one
		// .ruleset or .dtable. The group must already be installed.
		if (brg_counter == 1 && brgt_counter == 1 && rsdt_counter > 0){
				// Begin the transaction containing the calls to the repository
				repository.begin();
				boolean artifactExists = repository.artifactExists("BRG", brg.getTargetNameSpace(),brg.getName());
				// Finish the transaction containing the calls to the repository
				repository.commit();
				if (!artifactExists) {
						logger.logp(Level.FINE, className, "validateBruleImportArtifactList", "Application for artifacts : "+brg.getTargetNameSpace()+" "+brg.getName()+" has not been installed");
						throw new InvalidInputException("Application for artifacts : "+brg.getTargetNameSpace()+" "+brg.getName()+" has not been installed");
				}
			
		}
		else{
			logger.logp(Level.FINE, className, "validateBruleImportArtifactList", "Invalid business rule content, brg="+brg_counter+" brgt="+brgt_counter+" rulelogic="+rsdt_counter);
			throw new InvalidInputException("Import artifact list must contain one business rule group component file, " +
					"one business rule group selection table file and at least one ruleset or decision table " +
					"file.");
		}	
		
		logger.exiting(className, "validateBruleImportArtifactList");
		return artifactList;
	}
	
	
	private EObject exportableArtifactToEMF(ExportableArtifact artifact) throws InvalidInputException{
		logger.entering(className, "exportableArtifactToEMF");
		EObject eObj = null;
		String filename = artifact.getRelativeFileName();
		
		ByteArrayInputStream inputStream = null;
		// convert the XML string to bytestream
		try {
			inputStream = new ByteArrayInputStream(
					artifact.getContents().getBytes(
							"UTF-8"));
		} catch (UnsupportedEncodingException e2) {
			FFDCFilter.processException(e2,
					className + ".exportableArtifactToEMF", "1876", this);
			logger.logp(WsLevel.FINER, className, "exportableArtifactToEMF", "Character encoding with utf-8 failed for imported artifacts",e2);
			throw new InvalidInputException("Invalid import artifact, " + filename + "failed to be recognized with utf-8 encoding");
        }

		// load the bytestream into the resource
		Resource xmlResource = null;
		
		//The resource factory depends on the artifact type.
		//Unknown types use the XMLResourceFactory.
		if(filename.endsWith(".sel")){
			// The URI only names the in-memory resource; the content comes from the stream loaded
			// below.
			xmlResource = new SelResourceFactoryImpl().createResource(URI.createURI("sometargetnamespace" + filename));
		}
		else if(filename.endsWith(".selt")){
			xmlResource = new SeltResourceFactoryImpl().createResource(URI.createURI("sometargetnamespace" + filename));
		}
		else if(filename.endsWith(".brg")){
			xmlResource = new BrgResourceFactoryImpl().createResource(URI.createURI("sometargetnamespace" + filename));
    	}
		else if(filename.endsWith(".brgt")){
			xmlResource = new BrgtResourceFactoryImpl().createResource(URI.createURI("sometargetnamespace" + filename));
    	}
		else if (filename.endsWith(".ruleset") || filename.endsWith(".dtable")) {
			xmlResource = new ModelResourceFactoryImpl()
					.createResource(URI
							.createURI("sometargetnamespace" + filename));
		}
		else{
			xmlResource = new XMLResourceFactoryImpl().createResource(URI.createURI("sometargetnamespace" + filename));			
		}
		// Be sure to set the utf-8 encoding 
		((XMLResource) xmlResource).setEncoding("utf-8");

		try {
			CustomizationHelper.privilegedResourceLoad(xmlResource,
					inputStream, null);
		} catch (PrivilegedActionException pae) {
			FFDCFilter.processException(pae,
					className + ".exportableArtifactToEMF", "1930", this);
			logger.logp(WsLevel.FINER, className, "exportableArtifactToEMF", "PrivilegedActionException",pae);
			throw new InvalidInputException("Invalid import artifact, " + filename + "failed to load");
		} catch (IOException e) {
			FFDCFilter.processException(e,
					className + ".exportableArtifactToEMF", "1935", this);
			logger.logp(WsLevel.FINER, className, "exportableArtifactToEMF", "IOException",e);
			throw new InvalidInputException("Invalid import artifact, " + filename + "failed to load");
		}
		
		try {
			inputStream.close();
		} catch (IOException e) {
			logger.logp(WsLevel.FINER, className, "getRuntimeData", "InputStream failed to close",e);
		}

		//Rulesets and decision tables are wrapped in a DocumentRoot
		if (filename.endsWith(".ruleset") || filename.endsWith(".dtable")) {
			// Ruleset and decision table files have a DocumentRoot as their top object. The
			// ruleset is preferred, and the table is used when there is no ruleset.
			EObject artifactEMF = xmlResource.getContents().get(0);
			DocumentRoot doc = (DocumentRoot)artifactEMF;
			RuleSet rs = doc.getRuleSet();
			Table tab = doc.getTable();
			
			if(rs!= null){
				eObj = rs;
			}
			else{
				eObj = tab;
			}
		}
		else{
			// Other artifact types have the model object itself as the first content element.
			eObj = xmlResource.getContents().get(0);
		}
		
		logger.exiting(className, "exportableArtifactToEMF");
		return eObj;
	}
	
	
	private void updateSelectorArtifacts(String user, List artifactList) throws PendingChangesException {
		logger.entering(className, "updateSelectorArtifacts");
		Iterator it = null;
		SelectorComponentDef sel = (SelectorComponentDef)getSelectorComponent(artifactList);
		ComponentId selID = new ComponentId(sel.getTargetNameSpace(), sel.getName());
		SelectorSelectionTable importedSELT = null;
		// Check the hashmap of pending changes for the user
		Hashtable pendingUserChngs = (Hashtable) pendingChanges.get(user);
		
		it = artifactList.iterator();
		
		repository.begin();
		// Store each selt in the list
		while (it.hasNext()) {
			// Get the next EMF from the list
			EObject artifactEMF = (EObject) it.next();
			// Update the selt in the list if there are not cached changes
			if (artifactEMF instanceof SelectorSelectionTable) {
				// Find out if there are pending changes for the component
				if (pendingUserChngs != null) {
					SelectorSelectionTable selt = (SelectorSelectionTable) pendingUserChngs.get(selID);
					if (selt != null) {
						if (selt.isDirty()) {
							// A component with cached changes pending cannot be imported
							repository.rollback();
							logger.logp(Level.FINE, className, "updateSelectorArtifacts", "Changes are pending for user "+user);
							throw new PendingChangesException("Cannot import a selector component when Admin Console changes are pending for that component");
						}
					}
				}
				//The selt can be updated in the repository
				logger.logp(Level.FINE, className, "updateSelectorArtifacts", "TargetNamespace = "+selID.getTargetNamespace()+" name="+selID.getName());
				
				updateArtifact(artifactEMF);
				importedSELT = (SelectorSelectionTable)artifactEMF;
			}
		}
		
		repository.commit();
		// Update the selector cache for the user if the selector component is present in cache
		// without pending changes
		if (pendingUserChngs != null) {
			// A clean cached copy is replaced with a fresh copy of the imported table, so the user
			// does not keep editing the pre-import version. Dirty copies never reach here, because
			// they blocked the import.
			SelectorSelectionTable selt = (SelectorSelectionTable) pendingUserChngs.get(selID);
			if (selt != null) {
				if (!selt.isDirty()) {
					//Update the selt in the cache
					repository.begin();
					SelectorSelectionTable updatedSELT = (SelectorSelectionTable) repository.getArtifact("SELT", importedSELT.getTargetNameSpace(),importedSELT.getName());
					repository.commit();
					try {
						SelectorSelectionTable copySelt = copySelectorSelectionTableForEdit(updatedSELT);
						pendingUserChngs.put(selID, copySelt);
						logger.logp(Level.FINE, className, "updateSelectorArtifacts", "Updated selector cache: " 
								+ " user= "+user
								+ " TargetNamespace = "+copySelt.getTargetNameSpace()+" name="+copySelt.getName());
					} catch (InvalidInputException ie) {
						logger.logp(Level.FINE, className, "updateSelectorArtifacts", "The SelectorSelectionTable for component namespace="+selID.getTargetNamespace()+", name="+selID.getName()+" failed to copy");
					}
				}
			}
		}
		logger.exiting(className, "updateSelectorArtifacts");
	}
	
	private void updateBruleArtifacts(List<EObject> artifactList) {
		logger.entering(className, "updateBruleArtifacts");
		Iterator<EObject> it = null;
		
		it = artifactList.iterator();
		
		repository.begin();
		// For each EMF in the list store the artifact
		while (it.hasNext()) {
			EObject artifactEMF = it.next();
			// Only the four business rule model types are stored; anything else parsed from the
			// import list is ignored.
			if (artifactEMF instanceof BusinessRuleGroupTable || artifactEMF instanceof RuleSet || 
					artifactEMF instanceof Table || artifactEMF instanceof BusinessRuleGroup) {
				updateArtifact(artifactEMF);
			}
		}
		repository.commit();
		logger.exiting(className, "updateBruleArtifacts");
	}
	
	private void updateArtifact(EObject artifactEMF) {
		logger.entering(className, "updateArtifact");
		// The forced store is used so imports succeed even when the repository is read only. This
		// requires the repository to be an ArtifactRepository.
		ArtifactRepository ar = (ArtifactRepository) repository;
		//Store the artifact into the repository - allow stores even when the repository
		//read only.
		ar.storeArtifactForce(artifactEMF);
		logger.exiting(className, "updateArtifact");
	}
	
	
	private EObject getRuntimeData( String filename, List importedArtifacts) throws InvalidInputException{
		logger.entering(className, "getRuntimeData");
		EObject eobj = null;
		RuntimedataFactory runtimeFactory = RuntimedataFactory.eINSTANCE;
		
		
		Iterator it = importedArtifacts.iterator();
	
		while (it.hasNext()) {
			//Get the next item in the list of exportable artifacts
			ExportableArtifact artifact = (ExportableArtifact) it.next();
			
			String rtfilename = artifact.getRelativeFileName();
			// The name must equal the artifact name plus ".runtimedata" exactly. The first
			// matching entry is used.
			if (rtfilename.equals(filename + ".runtimedata")) {                      
				ByteArrayInputStream inputStream = new ByteArrayInputStream(
						artifact.getContents().getBytes());
				
				Resource xmlResource = new RuntimedataResourceFactoryImpl()
				.createResource(URI.createURI("sometargetnamespace"
						+ artifact.getRelativeFileName()));
				// Be sure to set the utf-8 encoding
				((XMLResource) xmlResource).setEncoding("utf-8");

				try {
					CustomizationHelper.privilegedResourceLoad(xmlResource,
							inputStream, null);
				} catch (PrivilegedActionException pae) {
					FFDCFilter.processException(pae, className + ".getRuntimeData",
							"2105", this);
					logger.logp(WsLevel.FINER, className, "getRuntimeData", "PrivilegedActionException",pae);
					throw new InvalidInputException("Invalid import artifact, " + rtfilename + " failed to load");
				} catch (IOException e) {
					FFDCFilter.processException(e, className + ".getRuntimeData",
							"2110", this);
					logger.logp(WsLevel.FINER, className, "getRuntimeData", "IOException",e);
					throw new InvalidInputException("Invalid import artifact, " + rtfilename + " failed to load");
				}
				try {
					inputStream.close();
				} catch (IOException e) {
					logger.logp(WsLevel.FINER, className, "getRuntimeData", "InputStream failed to close",e);
				}
							
				return xmlResource.getContents().get(0);
			}
		}
		logger.exiting(className, "getRuntimeData");
		return eobj;
	}
	

	private EObject getSelectorComponent(List artifactList){
		logger.entering(className, "getSelectorComponent");
		Iterator it = artifactList.iterator();
		
		while (it.hasNext()) {
			EObject eObj = (EObject)it.next();
			if(eObj instanceof SelectorComponentDef){
				logger.exiting(className, "getSelectorComponent");
				return eObj;
			}
		}
		logger.exiting(className, "getSelectorComponent");
		return null;
	}
	
	private EObject getBruleComponent(List artifactList){
		logger.entering(className, "getBruleComponent");
		Iterator it = artifactList.iterator();
		
		while (it.hasNext()) {
			EObject eObj = (EObject)it.next();
			if(eObj instanceof BusinessRuleGroup){
				logger.exiting(className, "getBruleComponent");
				return eObj;
			}
		}
		logger.exiting(className, "getBruleComponent");
		return null;
	}
	
	private String getComponentNames(List components){
		logger.entering(className, "getComponentNames");
		String names = new String();
		Iterator it = components.iterator();

		while(it.hasNext()){
			ComponentId id = (ComponentId)it.next();
			names = names+id.getTargetNamespace()+"/"+id.getName();
			// Entries are separated by two spaces, with none after the last. For example, "ns1/a
			// ns2/b".
			if(it.hasNext()){
				names = names+"  ";
			}
		}
		logger.exiting(className, "getComponentNames");
		return names;
	}
	
	private String getComponentNamesFromEMF(List eObjs){
		logger.entering(className, "getComponentNamesFromEMF");
		String names = new String();
		Iterator it = eObjs.iterator();

		while(it.hasNext()){
			EObject eObj = (EObject)it.next();
			if(eObj instanceof SelectorComponentDef){
				SelectorComponentDef sel = (SelectorComponentDef)eObj;
				names = names+sel.getTargetNameSpace()+"/"+sel.getName();
				// The separator depends on whether any object remains, not on whether the next one
				// is a component. Other types can therefore leave a trailing separator.
				if(it.hasNext()){
					names = names+"  ";
				}
			}
			else if(eObj instanceof BusinessRuleGroup){
			      BusinessRuleGroup brg = (BusinessRuleGroup) eObj;
					names = names+brg.getTargetNameSpace()+"/"+brg.getName();
					if(it.hasNext()){
						names = names+"  ";
			          }
			}
		}
		logger.exiting(className, "getComponentNamesFromEMF");
		return names;
	}
	
	private List getEMFFromComponentID(List components, String type){
		logger.entering(className, "getEMFFromComponentID");
		ArrayList resultList = new ArrayList();
		Iterator it = components.iterator();

		while(it.hasNext()){
			ComponentId id = (ComponentId)it.next();
			
			  repository.begin();
		      
		      EObject origArtifact = repository.getArtifact(type, id.getTargetNamespace(), 
		      														 id.getName());

		      repository.commit();		      

		      if(origArtifact!=null)
		    	  resultList.add(origArtifact);
		}
		logger.exiting(className, "getEMFFromComponentID");
		return resultList;
	}
	
	private List getArtifactsForComponentFromComponentID(List components){
		logger.entering(className, "getArtifactsForComponentFromComponentID");
		List resultList = new ArrayList();
		Iterator it = components.iterator();

		while(it.hasNext()){
			ComponentId id = (ComponentId)it.next();
			
			  repository.begin();
		      
		      List artifactList = repository.getArtifactsForComponent(id.getTargetNamespace(), 
		      														 id.getName(), null);

		      repository.commit();		     
		      
		      resultList = artifactList;
		}
		logger.exiting(className, "getArtifactsForComponentFromComponentID");
		return resultList;
	}
	
	private List createSeltCompIdListFromPendingChanges(Hashtable pendingChanges) {
		logger.entering(className, "createSeltCompIdListFromPendingChanges");
		
		ArrayList resultList = new ArrayList();
		// A user without cached changes has no pending selts
		if (pendingChanges != null) {
			Enumeration values = pendingChanges.elements();
			while (values.hasMoreElements()) {
				SelectorSelectionTable selt = (SelectorSelectionTable) values.nextElement();
				if(selt.isDirty()){
					ComponentId id = new ComponentId(selt.getComponentTNS(), selt.getComponentName());
					resultList.add(id);
				}
			}
		}
			
		logger.exiting(className, "createSeltCompIdListFromPendingChanges");
		
		return resultList;
	}
	
	private List getOriginalArtifacts(List artifactList){
		logger.entering(className, "getOriginalArtifacts");
		
		ArrayList resultList = new ArrayList();
		
		Iterator it = artifactList.iterator();
		
		repository.begin();
		
		while (it.hasNext()) {
			EObject eObj = (EObject) it.next();

			String artifactType = "";
			String artifactTNS = "";
			String artifactName = "";

			if (eObj instanceof SelectorComponentDef) {
				SelectorComponentDef sel = (SelectorComponentDef) eObj;
				artifactType = "SEL";
				artifactTNS = sel.getTargetNameSpace();
				artifactName = sel.getName();
			} else if (eObj instanceof SelectorSelectionTable) {
				SelectorSelectionTable selt = (SelectorSelectionTable) eObj;
				artifactType = "SELT";
				artifactTNS = selt.getTargetNameSpace();
				artifactName = selt.getName();
			} 
			 else if (eObj instanceof BusinessRuleGroup) {
		        BusinessRuleGroup brg = (BusinessRuleGroup) eObj;
				artifactType = "BRG";
				artifactTNS = brg.getTargetNameSpace();
				artifactName = brg.getName();
		      }
	      else if (eObj instanceof BusinessRuleGroupTable) {
		        BusinessRuleGroupTable brgt = (BusinessRuleGroupTable) eObj;
				artifactType = "BRGT";
				artifactTNS = brgt.getTargetNameSpace();
				artifactName = brgt.getName();
		      }
		      else if (eObj instanceof RuleSet) {
		        RuleSet ruleSet = (RuleSet) eObj;
				artifactType = "RULESET";
				artifactTNS = ruleSet.getTargetNamespace();
				artifactName = ruleSet.getName();
		      }
		      else if (eObj instanceof Table) {
		        Table table = (Table) eObj;
				artifactType = "DTABLE";
				artifactTNS = table.getTargetNamespace();
				artifactName = table.getName();
		      }

		    //Then returns an original artifact or null
			EObject origArtifact = repository.getArtifact(artifactType, artifactTNS, artifactName);
			if (origArtifact != null) {
				resultList.add(origArtifact);
			}

		}

		repository.commit();
		
		logger.exiting(className, "getOriginalArtifacts");
		
		return resultList;
	}

	private void logAuditEntryRecord(String auditType, ComponentTypeEnum compType,List objects) throws CustomizationComponentException {
		logger.entering(className, "logAuditEntryRecord");
		
		String tnsNameList = new String();
		String msgId = new String();
		List newObjs = null;
		CustomizationHelper customizationHelper = null;
		
		try {
		    if(auditRecorder != null && auditRecorder.auditEnabled()){
			if (auditType.equals(AUDIT_EXPORT)) {
				tnsNameList = getComponentNames(objects);
				msgId = "CWSTM0036I";
			  	if (compType.toString().equals(ComponentTypeEnum.SELECTOR.toString())) {
					customizationHelper = CustomizationHelper.SELECTOR;
				} else if (compType.toString().equals(ComponentTypeEnum.BUSINESSRULE.toString())) {    	
					customizationHelper = CustomizationHelper.BUSINESSRULE;
				}  			
			} else if (auditType.equals(AUDIT_IMPORT)) {
				msgId = "CWSTM0033I";
			    newObjs = objects;
			  	if (compType.toString().equals(ComponentTypeEnum.SELECTOR.toString())) {
					SelectorComponentDef sel = (SelectorComponentDef) getSelectorComponent(objects);
					customizationHelper = CustomizationHelper.SELECTOR;
					tnsNameList = sel.getTargetNameSpace()+"/"+sel.getName();
				} else if (compType.toString().equals(ComponentTypeEnum.BUSINESSRULE.toString())) {    	
					BusinessRuleGroup brg = (BusinessRuleGroup)getBruleComponent(objects);
					customizationHelper = CustomizationHelper.BUSINESSRULE;
					tnsNameList = brg.getTargetNameSpace()+"/"+brg.getName();
				}  			
			} else if (auditType.equals(AUDIT_UPDATE)) {
				msgId = "CWSTM0030I";
				tnsNameList = getComponentNames(objects);
				// The update audit records the selector definitions (SEL) of the dirty components,
				// read from the repository.
				newObjs = getEMFFromComponentID(objects, "SEL");
				customizationHelper = CustomizationHelper.SELECTOR;
			}
			
		    // The message arguments are the component kind and the namespace/name list.
		    Object[] msgObjList = new Object[] {customizationHelper, tnsNameList };
		    
		    auditHelper.logAuditAttempt(newObjs, msgId, msgObjList);
		    }
		}catch(CustomizationComponentException e){
			FFDCFilter.processException(e, className
					+ "logAuditEntryRecord", "2", this);
			// Failures are wrapped and rethrown. Callers only trace them, so auditing never stops
			// the operation.
			throw new CustomizationComponentException(
					"Problem occurred in logging audit entry.", e);
		}
		logger.exiting(className, "logAuditEntryRecord");
	}

	private void logAuditSuccessRecord(String auditType, ComponentTypeEnum compType, List orgobjs, List newobjs) throws CustomizationComponentException{
		
		logger.entering(className, "logAuditSuccessRecord");
		
		String tnsNameList = new String();
		String msgId = new String();
		CustomizationHelper customizationHelper = null;
		
		    if(auditRecorder != null && auditRecorder.auditEnabled()){

		    	if (auditType.equals(AUDIT_EXPORT)) {
					tnsNameList = getComponentNames(orgobjs);
					msgId = "CWSTM0037I";
				   	if (compType.toString().equals(ComponentTypeEnum.SELECTOR.toString())) {
						customizationHelper = CustomizationHelper.SELECTOR;
						// Export success records the repository artifacts of the exported
						// components as the audit objects.
						orgobjs = getArtifactsForComponentFromComponentID(orgobjs);
					} else if (compType.toString().equals(ComponentTypeEnum.BUSINESSRULE.toString())) {    	
						customizationHelper = CustomizationHelper.BUSINESSRULE;
						orgobjs = getArtifactsForComponentFromComponentID(orgobjs);
					}  		
				} else if (auditType.equals(AUDIT_IMPORT)) {
					msgId = "CWSTM0034I";
					if (compType.toString().equals(ComponentTypeEnum.SELECTOR.toString())) {
						SelectorComponentDef sel = (SelectorComponentDef) getSelectorComponent(newobjs);
						customizationHelper = CustomizationHelper.SELECTOR;
					    tnsNameList = new String(sel.getTargetNameSpace()+"/"+sel.getName());
					} else if (compType.toString().equals(ComponentTypeEnum.BUSINESSRULE.toString())) {    	
						BusinessRuleGroup brg = (BusinessRuleGroup)getBruleComponent(newobjs);
						customizationHelper = CustomizationHelper.BUSINESSRULE;
					    tnsNameList = new String(brg.getTargetNameSpace()+"/"+brg.getName());
					}  			
			    } else if (auditType.equals(AUDIT_UPDATE)) {
		    		msgId = "CWSTM0031I";
		    		customizationHelper = CustomizationHelper.SELECTOR;
					tnsNameList = getComponentNamesFromEMF(orgobjs);
				}
			
			Object[] msgObjList = new Object[] {customizationHelper, tnsNameList };
			
		    auditHelper.logAuditSuccess(orgobjs, newobjs, msgId, msgObjList);
		    	
		    }
		
		logger.exiting(className, "logAuditSuccessRecord");
	}

	private void logAuditFailureRecord(String auditType, ComponentTypeEnum compType,List objects){
		logger.entering(className, "logAuditFailureRecord");

		String tnsNameList = new String();
		String msgId = new String();
		List newObjs = null;
		CustomizationHelper customizationHelper = null;

		try {
		if(auditRecorder != null && auditRecorder.auditEnabled()){
		if (auditType.equals(AUDIT_EXPORT)) {
				tnsNameList = getComponentNames(objects);
				msgId = "CWSTM0038I";
				if (compType.toString().equals(ComponentTypeEnum.SELECTOR.toString())) {
				customizationHelper = CustomizationHelper.SELECTOR;
			} else if (compType.toString().equals(ComponentTypeEnum.BUSINESSRULE.toString())) {
				customizationHelper = CustomizationHelper.BUSINESSRULE;
			}
		} else if (auditType.equals(AUDIT_IMPORT)) {
				msgId = "CWSTM0035I";
				newObjs = objects;
				if (compType.toString().equals(ComponentTypeEnum.SELECTOR.toString())) {
					SelectorComponentDef sel = (SelectorComponentDef) getSelectorComponent(objects);
					customizationHelper = CustomizationHelper.SELECTOR;
					tnsNameList = sel.getTargetNameSpace()+"/"+sel.getName();
				} else if (compType.toString().equals(ComponentTypeEnum.BUSINESSRULE.toString())) {    	
					BusinessRuleGroup brg = (BusinessRuleGroup)getBruleComponent(objects);
					customizationHelper = CustomizationHelper.BUSINESSRULE;
					tnsNameList = brg.getTargetNameSpace()+"/"+brg.getName();
				}
			} else if (auditType.equals(AUDIT_UPDATE)) {
			    msgId = "CWSTM0032I";
				tnsNameList = getComponentNames(objects);
				newObjs = getEMFFromComponentID(objects, "SEL");
				customizationHelper = CustomizationHelper.SELECTOR;
	    	}

		Object[] msgObjList = new Object[] {customizationHelper, tnsNameList };
		
		auditHelper.logAuditFailure(newObjs, msgId, msgObjList);
		    }
		}catch(CustomizationComponentException e){
			// Failure auditing swallows its own errors, so it never hides the exception that is
			// being reported.
			FFDCFilter.processException(e, className
					+ "logAuditEntryRecord", "2", this);
		}

		logger.exiting(className, "logAuditFailureRecord");
	}
	
	  private SelectorSelectionTable copySelectorSelectionTableForEdit(
	      SelectorSelectionTable selt) throws InvalidInputException {
			
			logger.entering(className, "copySelectorSelectionTableForEdit");
		 	ByteArrayOutputStream outstream = new ByteArrayOutputStream();
	        Map map = new HashMap();
	        Resource originalxmlResource = selt.eResource();

	        // The inputStream and copyxmlResource are declared outside
	        // the try blocks.
			ByteArrayInputStream inputStream = null;
			Resource copyxmlResource = null;
			
			// The table is copied by saving its resource to bytes and loading them into a new
			// resource. The copy therefore shares no objects with the repository's table.
			try {
				
		        try {
					CustomizationHelper.privilegedResourceSave(originalxmlResource,
							outstream, map);
				} catch (PrivilegedActionException pae) {
					// since were dealing with all in memory objects, an exception
					// is unexpected.
					FFDCFilter.processException(pae, className + ".copySelectorSelectionTableForEdit", "2490", this);
					logger.logp(WsLevel.FINER, className, "copySelectorSelectionTableForEdit", "PrivilegedActionException",pae);
					throw new InvalidInputException("Selector Selection Table failed to copy");
				}

				// create a stream of bytes from in-memory resource values
				inputStream = new ByteArrayInputStream(
						outstream.toByteArray());
				
				// place the bytestream in an in-memory resource
				copyxmlResource = new SeltResourceFactoryImpl()
						.createResource(URI
								.createURI("sometargetnamespace" + "somefilename"));	
				// (setting an encoding value avoids warning messages
				// caused by the absence of the encoding attribute)
				((XMLResource) copyxmlResource).setEncoding("utf-8");
				
				try {
					CustomizationHelper.privilegedResourceLoad(
							copyxmlResource, inputStream, null);
				} catch (PrivilegedActionException pae) {
					// no exception expected, since all in memory resources
					FFDCFilter.processException(pae, className + ".copySelectorSelectionTableForEdit", "2605", this);
					logger.logp(WsLevel.FINER, className, "copySelectorSelectionTableForEdit", "PrivilegedActionException",pae);
					throw new InvalidInputException("Selector Selection Table failed to copy");
				}
				
				// .. and close the streams
				try {
					inputStream.close();
					outstream.close();
				} catch (IOException e) {
					logger.logp(WsLevel.FINER, className, "copySelectorSelectionTableForEdit", "Input or Output stream failed to close",e);
				}
			} catch (IOException e) {
				// unexpected since resources should be in-memory
				FFDCFilter.processException(e, className + ".copySelectorSelectionTableForEdit",
						"2525", this);
				logger.logp(WsLevel.FINER, className, "copySelectorSelectionTableForEdit", "Selector Selection Table Failed to copy",e);
				throw new InvalidInputException("Selector Selection Table failed to copy");
			}
	        
	        EObject eObj = copyxmlResource.getContents().get(0);
		    SelectorSelectionTable copy = (SelectorSelectionTable) eObj;

		    //Now copy the runtime data - otherwise it isn't set with the selt
			RuntimeData orginalruntimeData = (RuntimeData)selt.getRuntimeData();
			RuntimedataFactory runtimeFactory = RuntimedataFactory.eINSTANCE;
			
			RuntimeData copyruntimeData = runtimeFactory.createRuntimeData();
			copyruntimeData.setApplicationName(orginalruntimeData.getApplicationName());
			copyruntimeData.setArtifactName(orginalruntimeData.getArtifactName());
			copyruntimeData.setArtifactTNS(orginalruntimeData.getArtifactTNS());
			copyruntimeData.setClassName(orginalruntimeData.getClassName());
			copyruntimeData.setComponentName(orginalruntimeData.getComponentName());
			copyruntimeData.setComponentTNS(orginalruntimeData.getComponentTNS());
			copyruntimeData.setFileName(orginalruntimeData.getFileName());
			copyruntimeData.setLastModificationDate(orginalruntimeData.getLastModificationDate());
			copyruntimeData.setScaComponentName(orginalruntimeData.getScaComponentName());
			copyruntimeData.setScaModuleName(orginalruntimeData.getScaModuleName());

			copy.setRuntimeData(copyruntimeData);
			
			logger.exiting(className, "copySelectorSelectionTableForEdit");
			
			return copy;
	}
		
		/**
		 * Get the classloader associated with the current thread.
		 * The getContextClassLoader method requires a RuntimePermission.
		 */
		private ClassLoader getCurrentContextClassLoader()
		{
			logger.entering(className, "getCurrentContextClassLoader");
			ClassLoader cl = (ClassLoader)
			   AccessController.doPrivileged(new PrivilegedAction() {
				 public Object run() {
			       return Thread.currentThread().getContextClassLoader();
				 }
				});

			logger.exiting(className, "getCurrentContextClassLoader", cl);
			return cl;
		}


		/**
		 * Set the classloader associated with the current thread.
		 * The setContextClassLoader method requires a RuntimePermission.
		 */
		private void setContextClassLoader(final ClassLoader classLoader)
		{
			logger.entering(className, "setContextClassLoader", new Object[] {classLoader});
			AccessController.doPrivileged(new PrivilegedAction() {
				 public Object run() {
					Thread.currentThread().setContextClassLoader(classLoader);
					return null;
				 }
			});
			
			logger.exiting(className, "setContextClassLoader");
		}

	
}
