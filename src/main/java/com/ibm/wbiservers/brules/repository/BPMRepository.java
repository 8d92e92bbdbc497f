/*
 * Reads business rule groups out of a BPM repository through read-only sessions and turns them
 * into EMF model objects. Each query finds applications whose module holds rule-group artifacts.
 * getBizRuleGroupsAndSetSystemProps walks those artifacts and pages over them. For each group it
 * parses the group table, then the group itself, from their stored XML, links the two and stamps
 * the module name, version and host ID as system-defined properties. The component lookup narrows
 * the query by namespace and name and keeps the first exact match, while the @Override methods
 * return null, false or zero, or do nothing.
 */
package com.ibm.wbiservers.brules.repository;

import com.ibm.bpmspi.governance.application.model.IApplication;
import com.ibm.bpmspi.governance.application.model.IModule;
import com.ibm.bpmspi.governance.application.model.SchemeOntology;
import com.ibm.bpmspi.repository.RepositoryFactory;
import com.ibm.bpmspi.repository.RepositoryInstance;
import com.ibm.bpmspi.repository.RepositoryInterfaceFamily;
import com.ibm.bpmspi.repository.RepositorySession;
import com.ibm.bpmspi.repository.helper.RepositoryHelper;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroup;
import com.ibm.wbiservers.brules.model.IBusinessRuleGroupTable;
import com.ibm.wbiservers.brules.model.IRuntimeData;
import com.ibm.wbiservers.brules.model.IXMLArtifact;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.repository.ChangeConflictException;
import com.ibm.wbiservers.common.repository.IDatabaseArtifact;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.customization.repository.impl.RepositoryRuntimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.webify.framework.model.ModelQuery;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class BPMRepository implements IRepository {

	// System defined properties
	public static final String IBM_SYSTEM_GOVERNANCE_ENABLED = "IBMSystemGovernanceEnabled";
	/**
	 * Of these keys, the module cell ID, version and name are written onto every converted group
	 * under the "SystemDefined" group by getBizRuleGroupsAndSetSystemProps.
	 */
	public static final String IBMSYSTEM_MODULE_CELL_ID = "IBMSystemModuleCellID";
	public static final String IBMSYSTEM_MODULE_VERSION = "IBMSystemModuleVersion";
	public static final String IBMSYSTEM_MODULE_NAME = "IBMSystemModuleName";
	public static final String IBM_SYSTEM_GOVERNANCE_READER = "IBMSystemGovernanceReader";
	public static final String IBM_SYSTEM_GOVERNANCE_OWNER = "IBMSystemGovernanceOwner";
	public static final String IBM_SYSTEM_GOVERNANCE_CHANGE_PENDING = "IBMSystemGovernanceChangePending";
	
	/**
	 * Used both as the logger name and as the source class in every entering, exiting and logp
	 * record.
	 */
	private static final String CLASS_NAME = "com.ibm.wbiservers.brules.repository.BPMRepository";
	private static final String resourceBundle = "com.ibm.wbiservers.brules.BrulesPIIMessages";
	/**
	 * Bound to a resource bundle so that logged message keys can be localized; the static methods
	 * below fetch the same named logger again with Logger.getLogger.
	 */
	private static Logger _logger = Logger.getLogger( CLASS_NAME , resourceBundle);
	
	public boolean artifactExists(String type, String tns, String name) {
		return false;
	}

	@Override
	public void begin() {
	}

	@Override
	public void commit() {
	}

	@Override
	public IRepository createNew() {
		return null;
	}

	@Override
	public void deleteAllArtifacts() {
	}

	@Override
	public void deleteArtifact(String type, String tns, String name) {
	}

	@Override
	public void deleteArtifactsByAppName(String appName) {
	}

	@Override
	public boolean fileNameExists(String componentTNS, String componentName, String fileName) {
		return false;
	}

	@Override
	public EObject getArtifact(String type, String tns, String name) {
		return null;
	}

	
	/*
	 * Looks up the business rule group with the given namespace and name in the repository and returns it as an EMF object.
	 */
	public EObject getArtifactInSeparateTransaction(String artifactType, String targetNameSpace, String nameOfComponent) 
	{
		// The list holds at most one group, because the component query stops at the first
		// namespace and name match.
		List<BusinessRuleGroup> list = getArtifactsForComponentInSeparateTransaction(targetNameSpace, nameOfComponent, artifactType);
		// Returns null when no rule group matches, in which case the list returned
		// is empty rather than null.
		BusinessRuleGroup eMFBusinessRuleGroup = list.isEmpty() ? null : list.get(0);
		return eMFBusinessRuleGroup;
	}

	/**
	 * Needs the already-converted group table, so callers must convert the table first; the result
	 * carries that table and a RuntimeData built from the tyto group's runtime data.
	 */
	public static BusinessRuleGroup eMFBusinessRuleGroupFromTytoBusinessRuleGroup(IBusinessRuleGroup tytoBusinessRuleGroup,
			BusinessRuleGroupTable eObjectBusinessRuleGroupTable) throws IOException {
    		Logger _logger = Logger.getLogger( CLASS_NAME , resourceBundle);
				String methodName = "eMFBusinessRuleGroupFromTytoBusinessRuleGroup(IBusinessRuleGroup)";
				// Log the entering message for this method
				_logger.entering(CLASS_NAME, methodName);
			
				 String addedURIStr = tytoBusinessRuleGroup.getTargetNameSpace() + "/" + tytoBusinessRuleGroup.getComponentName();
                URI uri = URI.createURI(addedURIStr);
                BrgResourceFactoryImpl resFactory = new BrgResourceFactoryImpl();
                Resource newRes = resFactory.createResource(uri);
                IXMLArtifact xmlArt = tytoBusinessRuleGroup.getXmlArtifact();
                String alltext = xmlArt.getXmlString();
                // String.getBytes() with no argument encodes with the platform default charset, so
                // the XML is parsed from those bytes.
                InputStream is = new ByteArrayInputStream(alltext.getBytes());
                newRes.load(is, null);
                
                // Takes the first root object of the loaded resource; an empty resource makes
                // get(0) throw IndexOutOfBoundsException, and a root of another type throws
                // ClassCastException.
                BusinessRuleGroup eObjectBusinessRuleGroup = (BusinessRuleGroup) newRes.getContents().get(0);

                eObjectBusinessRuleGroup.setBusinessRuleGroupTable(eObjectBusinessRuleGroupTable); 
             
                // Runs after the table is set, so the returned group is complete once this call
                // finishes.
                fillInRuntimeData(eObjectBusinessRuleGroup, tytoBusinessRuleGroup.getRuntimeData());
                
                // Log the exiting message for this method
        		_logger.exiting(CLASS_NAME, methodName);
                
                return eObjectBusinessRuleGroup;
	}
	
	
	
	/**
	 * Parses the stored XML of a group table into an EMF object through the same resource factory
	 * used for groups, with a URI built from namespace and selection table name.
	 */
	public static BusinessRuleGroupTable eMFBusinessRuleGroupTableFromTytoBusinessRuleGroupTable(IBusinessRuleGroupTable tytoBusinessRuleGroupTable) throws IOException
	{
		Logger _logger = Logger.getLogger( CLASS_NAME , resourceBundle);
		String methodName = "eMFBusinessRuleGroupTableFromTytoBusinessRuleGroupTable(IBusinessRuleGroupTable)";
		// Log the entering message for this method
		_logger.entering(CLASS_NAME, methodName);
	
		 String addedURIStr = tytoBusinessRuleGroupTable.getTargetNameSpace() + "/" + tytoBusinessRuleGroupTable.getSelectionTableName();
        URI uri = URI.createURI(addedURIStr);
        BrgResourceFactoryImpl resFactory = new BrgResourceFactoryImpl();
        Resource newRes = resFactory.createResource(uri);
        IXMLArtifact xmlArt = tytoBusinessRuleGroupTable.getXmlArtifact();
        String alltext = xmlArt.getXmlString();
        InputStream is = new ByteArrayInputStream(alltext.getBytes());
        newRes.load(is, null);
        
        BusinessRuleGroupTable eObjectBusinessRuleGroupTable = (BusinessRuleGroupTable) newRes.getContents().get(0);
        
        // Log the exiting message for this method
		_logger.exiting(CLASS_NAME, methodName);
		
		return eObjectBusinessRuleGroupTable;
	}

	/**
	 * Always attaches a new RuntimeData to the group; when the tyto runtime data is null the
	 * attached object keeps its factory defaults.
	 */
	public static void fillInRuntimeData(BusinessRuleGroup eObjectBusinessRuleGroup, IRuntimeData tytoRuntimeData) {
		String methodName = "(BusinessRuleGroup, IBusinessRuleGroup)";
		// Log the entering message for this method
		_logger.entering(CLASS_NAME, methodName, new Object[] {eObjectBusinessRuleGroup, tytoRuntimeData});
		
	
		RuntimedataFactory runtimeFactory = RuntimedataFactory.eINSTANCE;
		  RuntimeData runtimeData = runtimeFactory.createRuntimeData();

		  if (tytoRuntimeData != null) {
              // The tyto modification date exposes getTimeInMillis, and its millisecond value is
              // turned into a java.util.Date for the EMF runtime data.
              Date lastModDate = new Date(tytoRuntimeData.getLastModificationDate().getTimeInMillis());
				runtimeData.setLastModificationDate(lastModDate);
				runtimeData.setComponentTNS(tytoRuntimeData.getComponentTNS());
				runtimeData.setComponentName(tytoRuntimeData.getComponentName());
				runtimeData.setFileName(tytoRuntimeData.getFileName());
				runtimeData.setArtifactName(tytoRuntimeData.getFileName());
		  }

		  eObjectBusinessRuleGroup.setRuntimeData(runtimeData);

		 // Log the exiting message for this method
		 _logger.exiting(CLASS_NAME, methodName);
	}
	
	/**
	 * Opens a new read-only session over every registered repository interface, resolved through
	 * the class loader that loaded IBusinessRuleGroup; each query method calls this once.
	 */
	private static RepositorySession getRepositorySession() {
		RepositoryInstance rep = RepositoryFactory.getInstance().getRepository();
    	List<String> interfaces = RepositoryHelper.getRegisteredIntefaces();
    	
    	// Supplying that class loader lets the session resolve the rule-group model interfaces the
    	// queries name as type parameters.
    	RepositoryInterfaceFamily interfaceFamily = new RepositoryInterfaceFamily(IBusinessRuleGroup.class.getClassLoader(), interfaces);
		RepositorySession repSession = rep.createReadOnlySession(interfaceFamily);
		return repSession;
	}
	 
	
	@Override
	public List<?> getArtifactsForComponent(String tnsOfComponent, String nameOfComponent, String artifactType) {
		return null;
	}

	/**
	 * Finds the business rule group with the given namespace and component name, using a query
	 * that also constrains the component definition by those two values.
	 */
	public List<BusinessRuleGroup> getArtifactsForComponentInSeparateTransaction(String targetNameSpace, String nameOfComponent, String artifactType) {
		// The query has nine placeholders, ?_0 to ?_8, and the nine parameter calls below are made
		// in the same count and order: three types, then the property CURIs and literal values.
		final String queryStr = "select ?a where " +
				"(?a <wsf:classInstanceOf> ?_0) " +
				"(?module <wsf:classInstanceOf> ?_1) " +
				"(?componentDef <wsf:classInstanceOf> ?_2) " +
				"(?module ?_3 ?componentDef) " +
				"(?a ?_4 ?module) " +
				"(?componentDef ?_5 ?_6), " +
				"(?componentDef, ?_7, ?_8)";

        RepositorySession repSession = getRepositorySession();

		ModelQuery query = repSession.createQueryInstance("Find Application containing Business Rule Group with name and namespace", 
				queryStr);
		query.typeParam(IApplication.class);
		query.typeParam(IModule.class);
		query.typeParam(IBusinessRuleGroup.class);

		query.curiParam(SchemeOntology.Properties.MODULE_ARTIFACTS_CURI);
		query.curiParam(SchemeOntology.Properties.MODULE_CURI);
		query.curiParam(com.ibm.wbiservers.brules.model.SchemeOntology.Properties.TARGET_NAME_SPACE_CURI);
		// The namespace literal follows its property CURI, and the component name literal below
		// follows its CURI in the same way.
		query.literalParam(targetNameSpace);
		query.curiParam(com.ibm.wbiservers.brules.model.SchemeOntology.Properties.COMPONENT_NAME_CURI);
		query.literalParam(nameOfComponent);
		
		// Skip 0 and max Integer.MAX_VALUE turn off paging, so every group the query reaches is
		// converted before filtering.
		List<BusinessRuleGroup> allRuleGroupsInApp = getBizRuleGroupsAndSetSystemProps (Integer.MAX_VALUE, 0, repSession, query);
		
		List<BusinessRuleGroup> returnList = new ArrayList<BusinessRuleGroup>(1);
		for (BusinessRuleGroup businessRuleGroup : allRuleGroupsInApp) {
			// Checks the namespace and name again on each converted group, and the break keeps
			// only the first group that matches exactly.
			if (businessRuleGroup.getTargetNameSpace().equals(targetNameSpace) && businessRuleGroup.getName().equals(nameOfComponent)) {
				returnList.add(businessRuleGroup);
				break;
			}
		}

		return returnList;
	}
	
	
	@Override
	public List<?> getBRGArtifactIDsByPropertyQuery(String sqlString, int numberToSkip, int maxToReturn) {
		return null;
	}

	@Override
	public List<?> getBRGsByPropertyQuery(String sqlString, int numberToSkip, int maxToReturn) {
		return null;
	}

	@Override
	public List<?> getByArtifactType(String artifactType) {
		return null;
	}

	@Override
	public List<?> getByArtifactType(String artifactType, int numberToSkip, int maxToReturn) {
		return null;
	}

	@Override
	public List<?> getByArtifactTypeInSeparateTransaction(String artifactType) {
		return null;
	}

	@Override
	public List<?> getByArtifactTypeInSeparateTransaction(String artifactType, int numberToSkip, int maxToReturn) {
		return null;
	}

	@Override
	public IDatabaseArtifact getDatabaseArtifact(String type, String tns, String name) {
		return null;
	}

	@Override
	public List<?> getRawArtifactsForComponent(String tnsOfComponent, String nameOfComponent, String artifactType) {
		return null;
	}

	@Override
	public void rollback() {
	}

	@Override
	public long storeArtifact(EObject artifactEmf) throws ChangeConflictException {
		return 0;
	}

	/**
	 * Passes a null artifact type; the lookup matches on namespace and name alone.
	 */
	public BusinessRuleGroup getEMFBusinessRuleGroup(String targetNameSpace, String name) throws BusinessRuleManagementException {
		return (BusinessRuleGroup) getArtifactInSeparateTransaction(null, targetNameSpace, name);
	}

	/**
	 * Returns an empty list.
	 */
	public static List<com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup> getAPIBusinessRuleGroups() {
		return new ArrayList<com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup>(0);
	}

	/**
	 * Returns every group, as a call to the paged overload with skip 0 and max Integer.MAX_VALUE.
	 */
	public static List<BusinessRuleGroup> getBusinessRuleGroups( )
			throws RepositoryRuntimeException
	{
		Logger _logger = Logger.getLogger( CLASS_NAME , resourceBundle);
		String methodName = "getBusinessRuleGroups()";
		// Log the entering message for this method
		_logger.entering(CLASS_NAME, methodName);
		List<BusinessRuleGroup> returnList = getBusinessRuleGroups(0, Integer.MAX_VALUE);
		// Log the exiting message for this method
		_logger.exiting(CLASS_NAME, methodName, returnList);
		return returnList;
	}


	public static List<BusinessRuleGroup> getBusinessRuleGroups( int numberToSkip,
			int maxToReturn ) throws RepositoryRuntimeException
			{
		Logger _logger = Logger.getLogger( CLASS_NAME , resourceBundle);
		String methodName = "getBusinessRuleGroups(int, int)";
		// Log the entering message for this method
		_logger.entering(CLASS_NAME, methodName);
		// A max of zero or less means no limit, and a negative skip counts as zero; for example
		// (-5, 0) becomes skip 0, max Integer.MAX_VALUE.
		int max = maxToReturn;
		if (max <= 0) {
			max = Integer.MAX_VALUE;
		}

		int skip = numberToSkip;
		if (skip < 0) {
			skip = 0;
		}

		RepositorySession repSession = getRepositorySession();

		// The same query as the component lookup, but without the namespace and name constraints,
		// so it reaches every application whose module holds rule groups.
		final String queryStr = "select ?a where (?a <wsf:classInstanceOf> ?_0) (?module <wsf:classInstanceOf> ?_1) (?componentDef <wsf:classInstanceOf> ?_2) (?module ?_3 ?componentDef) (?a ?_4 ?module)";
		ModelQuery query = repSession.createQueryInstance("Find Applications", 
				queryStr);
		query.typeParam(IApplication.class);
		query.typeParam(IModule.class);
		query.typeParam(IBusinessRuleGroup.class);

		query.curiParam(SchemeOntology.Properties.MODULE_ARTIFACTS_CURI);
		query.curiParam(SchemeOntology.Properties.MODULE_CURI);

		List<BusinessRuleGroup> returnList = getBizRuleGroupsAndSetSystemProps(max, skip, repSession, query);
		
		// Log the exiting message for this method
		_logger.exiting(CLASS_NAME, methodName, returnList);
		return returnList;
	}

	/**
	 * Paging counts rule groups across all applications in query order, not applications, and the
	 * caller must pass a non-negative skip and a positive max.
	 */
	private static List<BusinessRuleGroup> getBizRuleGroupsAndSetSystemProps(
			int max, int skip, RepositorySession repSession, ModelQuery query) {
		Logger _logger = Logger.getLogger( CLASS_NAME , resourceBundle);
		String methodName = "getBizRuleGroupsAndSetSystemProps(int, int, RepositorySession, ModelQuery)";
		// Log the entering message for this method
		_logger.entering(CLASS_NAME, methodName);

		List<IApplication> allApplications = repSession.find(IApplication.class, query);

		List<BusinessRuleGroup> returnList = new ArrayList<BusinessRuleGroup>();
		// Counts every rule-group artifact seen, whether it is skipped or converted, and carries
		// on across applications.
		int index = 0;
		for (IApplication application : allApplications) {
			// Module name, version and host ID are read once for each application and copied onto
			// each group from its module.
			IModule module = application.getModule();
			String moduleName = module.getModuleName();
			String versionValue = module.getVersionValue();
			String hostUniqueID = application.getHostUniqueID();
			
			Collection<?> moduleArtifacts = module.getModuleArtifacts();
			for (Object moduleArtifact : moduleArtifacts) {
				if (moduleArtifact instanceof IBusinessRuleGroup) {
					// Compared as a difference so that skip + max cannot overflow
					if (index < skip || (index - skip >= max)) {
						index++;
						continue;
					}

					// The index moves forward before conversion, so a group that fails to convert
					// still takes its page slot and the page can return fewer than max.
					index++;

					IBusinessRuleGroup currBRG = (IBusinessRuleGroup) moduleArtifact;
					IBusinessRuleGroupTable matchingBusinessRuleGroupTable = currBRG.getBusinessRuleGroupTable();

					try {
						// The table is converted first because the group conversion attaches it to
						// the new group.
						BusinessRuleGroupTable eMFBusinessRuleGroupTable = eMFBusinessRuleGroupTableFromTytoBusinessRuleGroupTable(matchingBusinessRuleGroupTable);
						BusinessRuleGroup eObjectBusinessRuleGroup = BPMRepository.eMFBusinessRuleGroupFromTytoBusinessRuleGroup(currBRG, eMFBusinessRuleGroupTable);
						eObjectBusinessRuleGroup.setProperty("SystemDefined", IBMSYSTEM_MODULE_NAME, moduleName);
						eObjectBusinessRuleGroup.setProperty("SystemDefined", IBMSYSTEM_MODULE_VERSION, versionValue);
						// The cell ID property is set only when the application has a host unique
						// ID, while name and version are always set.
						if (hostUniqueID != null)
							eObjectBusinessRuleGroup.setProperty("SystemDefined", IBMSYSTEM_MODULE_CELL_ID, hostUniqueID);
						returnList.add(eObjectBusinessRuleGroup);
					} catch (IOException e) {
                           // An IOException drops only this group: the exception goes to FFDC and
                           // a FINER log, and the loop moves on to the next artifact.
                           FFDCFilter.processException(e, "com.ibm.wbiserver.brules.BusinessRulesManager", "295");

						_logger.logp(WsLevel.FINER, CLASS_NAME, "getBusinessRuleGroups()",
								"Failed in getting a Business Rule Group", e);

					}

				}
			}			
		}
		// Log the exiting message for this method
		_logger.exiting(CLASS_NAME, methodName, returnList);
		return returnList;
	}

}
