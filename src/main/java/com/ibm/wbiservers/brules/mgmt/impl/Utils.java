package com.ibm.wbiservers.brules.mgmt.impl;

import com.ibm.wbiserver.brules.mgmt.BusinessRule;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleManagementException;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleType;
import com.ibm.wbiservers.businessrule.model.brg.BrgFactory;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.impl.BrgFactoryImpl;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtFactory;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.RuleSetSelectionData;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.customization.repository.ArtifactRepository;
import com.ibm.wbiservers.customization.repository.impl.RowNotFoundException;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * Static helpers shared by the business rule management API for finding EMF artifacts, mapping
 * artifact types, building public API objects and reading or writing runtime UUIDs.
 */
public class Utils {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2008.";

	private final static String CLASS_NAME = Utils.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME,
			"com.ibm.wbiservers.brules.BrulesPIIMessages");
	
	/**
	 * Only a shell group built by createShellBRG receives this value, and only when it has no
	 * IBMSystemVersion property yet.
	 */
	private static final String brgVersion = "x.x.x"; // Value written to the IBMSystemVersion
	                                                  // property of a shell business rule group
	
	/** This variable is intended for unit test support only! */
	private static IRepository testRepository = null;
	
	
	// Since this class is only a container for static utility methods,
	// the constructor is private
	private Utils() {
		super();
	}
	
	/**
	 * When a test repository is set, each call returns a new instance from createNew rather than
	 * the test instance itself.
	 */
	public static IRepository getRepository() {
		if( testRepository != null ) {
			return testRepository.createNew();
		} else {
		    return RepositoryHelper.getRepository();
		}
	}
	
	/**
	 * This method is intended for unit test support! 
	 */
	public static void setTestRepository(IRepository newTestRepository) {
		testRepository = newTestRepository;
	}
	
	/**
	 * Returns the first object in listToSearch whose EMF type matches the type code ("RULESET",
	 * "DTABLE", "BRG" or "BRGT") and whose target namespace and name equal tns and name.
	 */
	public static EObject findEObject(String type, String tns, String name, List<EObject> listToSearch)
	{
		EObject result = null;
		if (type.equals("RULESET"))
		{
			for (EObject eObj : listToSearch)
			{
				if (eObj instanceof RuleSet)
				{
					//Check targetNameSpace and name
					RuleSet emfRuleSet = (RuleSet)eObj;
					// tns is the receiver, so an object with a null namespace or name fails the
					// match instead of throwing.
					if (tns.equals(emfRuleSet.getTargetNamespace()) &&
						name.equals(emfRuleSet.getName()))
					{
						result = eObj;
						break;
					}
				}
			}
		}
		else if (type.equals("DTABLE"))
		{
			for (EObject eObj : listToSearch)
			{
				if (eObj instanceof Table)
				{
					//Check targetNameSpace and name
					Table emfTable = (Table)eObj;
					if (tns.equals(emfTable.getTargetNamespace()) &&
						name.equals(emfTable.getName()))
					{
						result = eObj;
						break;
					}
				}
			}
		}
		else if (type.equals("BRG"))
		{
			for (EObject eObj : listToSearch)
			{
				if (eObj instanceof BusinessRuleGroup)
				{
					//Check targetNameSpace and name
					BusinessRuleGroup emfBRG = (BusinessRuleGroup)eObj;
					if (tns.equals(emfBRG.getTargetNameSpace()) &&
						name.equals(emfBRG.getName()))
					{
						result = eObj;
						break;
					}
				}
			}
		}
		else if (type.equals("BRGT"))
		{
			for (EObject eObj : listToSearch)
			{
				if (eObj instanceof BusinessRuleGroupTable)
				{
					//Check targetNameSpace and name
					BusinessRuleGroupTable emfBRGT = (BusinessRuleGroupTable)eObj;
					if (tns.equals(emfBRGT.getTargetNameSpace()) &&
						name.equals(emfBRGT.getName()))
					{
						result = eObj;
						break;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the artifact type of the specified EObject. The only values this method
	 * will return are: "BusinessRuleGroup", "BusinessRuleGroupTable", "RuleSet",
	 * "DecisionTable" or "Unknown" if the object is not one of these EMF types.
	 * 
	 * @param eObj - The EMF object.
	 * @return String - The artifact type.
	 */
	public static String getArtifactType(EObject eObj) {
		
		if( eObj instanceof BusinessRuleGroup ) {
		    return "BusinessRuleGroup";
		} else if( eObj instanceof BusinessRuleGroupTable ) {
			return "BusinessRuleGroupTable";
		} else if( eObj instanceof RuleSet ) {
		    return "RuleSet";
		} else if( eObj instanceof Table ) {
			return "DecisionTable";
		} else {
		    return "Unknown";
		}
		
	}
    /**
     * Builds a new group that copies only the name and target namespace of brgOrg and carries no
     * rules. It is marked as a system-defined shell through the IBMSystemShell property.
     */
    public static BusinessRuleGroup createShellBRG(BusinessRuleGroup brgOrg) {
        final String methodName = "createShellBRG"; //$NON-NLS-1$
        logger.entering(CLASS_NAME, methodName);
        BrgFactory factory = new BrgFactoryImpl();
        BusinessRuleGroup brg = factory.createBusinessRuleGroup();
        brg.setName(brgOrg.getName());
        brg.setTargetNameSpace(brgOrg.getTargetNameSpace());
        // The checks keep any value the factory already set. Otherwise the version and shell flag
        // are added as SystemDefined properties.
        if (brg.getProperty("IBMSystemVersion") == null)
        {
            brg.setProperty("SystemDefined", "IBMSystemVersion", brgVersion);
        }
        if (brg.getProperty("IBMSystemShell") == null) 
        {
            brg.setProperty("SystemDefined", "IBMSystemShell", "true");
        } 
        logger.exiting(CLASS_NAME,methodName); 
        return brg;
    }
    
    /**
     * Delegates to the customization repository utility.
     * 
     * @return true if the repository is running under Informix, otherwise false.
     */
    public static boolean dbIsInformix() {
        return com.ibm.wbiservers.customization.repository.Utils.dbIsInformix();
    }
    
    /**
     * Creates a new BusinessRuleSelectionData object containing the data from the supplied
     * RuleLogic (Ruleset or Decision Table EMF object).
     * 
     * @param busRuleType - The type of the rule logic.
     * @param emfRuleLogic - The rule logic data to copy into the selection data.
     * @return BusinessRuleSelectionData
     */
    public static BusinessRuleSelectionData createSelectionDataForRuleLogic(BusinessRuleType busRuleType, 
        RuleLogic emfRuleLogic) {
        
        BusinessRuleSelectionData brSelData = null;
        
        // Every type other than DECISION_TABLE gets rule set selection data. This matches
        // getArtifactTypeFromBusRuleType.
        if( busRuleType == BusinessRuleType.DECISION_TABLE ) {
            brSelData = BrgtFactory.eINSTANCE.createDecisionTreeSelectionData(); 
        } else {
            brSelData = BrgtFactory.eINSTANCE.createRuleSetSelectionData();
        }
        
        // Set the business rule.
        brSelData.setBusinessRule(emfRuleLogic);
        
        // Set the QName of the business rule from its namespace and name.
        java.lang.Object qname = XMLTypeUtil.createQName(emfRuleLogic.getTargetNamespace(), 
            emfRuleLogic.getName(), null);
        
        brSelData.setBusinessRuleName(qname);
        
        return brSelData;
        
    }
    
    /**
     * Returns the value that it is necessary to use in the "artifacttype" for a given
     * business rule type: "DTABLE" for BusinessRuleType.DECISION_TABLE, otherwise "RULESET".
     * 
     * @param busRuleType - The business rule type to convert to a value that can be used in the 
     *                      "artifacttype" column of the "artifact" table.
     * @return String - The mapped value of the business rule type.
     */
    public static String getArtifactTypeFromBusRuleType(BusinessRuleType busRuleType)
    {
        if (busRuleType == BusinessRuleType.DECISION_TABLE)
        {
        	return "DTABLE";
        }
        else
        {
        	return "RULESET";
        }
    }

    /**
     * Returns the value that it is necessary to use in the "artifacttype" for a given internal
     * business rule selection data object's type. It is expected that the type passed in is
     * either a Decision Tree selection data object, or a Rule Set selection data object.
     * 
     * @param brSelData - The business rule selection data to convert to a value that can be
     *                    used in the "artifacttype" column of the "artifact" table.
     * @return String - The mapped value of the selection data type.
     */
    public static String getArtifactTypeFromBusRuleSelectionData(BusinessRuleSelectionData brSelData)
    {
        // Any other object, including null, maps to "DTABLE".
        if (brSelData instanceof RuleSetSelectionData)
        {
        	return "RULESET";
        }
        else
        {
        	return "DTABLE";
        }
    }

    /**
     * Returns a list of public API business rule groups given a list of internal, or EMF,
     * business rule groups.
     * 
     * @param brgList - The list of EMF business rules to become the contents of the list of business rule
     *                  groups returned to the caller.
     * 
     * @return Collection of BusinessRuleGroups
     */
    public static ArrayList<com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup> createBRGList(List brgList)
    throws BusinessRuleManagementException {
        
        // This is a hash table of the public API's view of the business rules, shared by all
        // business rule groups created here, so that the same business rule is not created
        // more than once.
        Hashtable<TypeTNSAndName, BusinessRule> busRuleAPIObjects = new Hashtable<TypeTNSAndName, BusinessRule>(30);
        
        // This is the entire list of BRGs to return to the query caller, in the order of the
        // EMF objects passed in.
        ArrayList<com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup> brgsToReturn =
            new ArrayList<com.ibm.wbiserver.brules.mgmt.BusinessRuleGroup>(brgList.size());
        
        // This is a list of all the non-shell internal BRG objects in the result set. Each of them
        // is given this list once all objects have been created.
        ArrayList<BusinessRuleGroupImpl> brgImplsInResultSet = new ArrayList<BusinessRuleGroupImpl>(brgList.size());
        
        // Loop through the list of BRGs that were retrieved and create BusinessRuleGroup objects
        // that are the public view we wish to present.
        for (Iterator iter = brgList.iterator(); iter.hasNext();) {
            BusinessRuleGroup emfBRG = (BusinessRuleGroup)iter.next();
            // A group can be returned as a shell in two ways: the repository already marks it as
            // one, or its IBMSystemShell property is set. Only full groups take part in the shared
            // rule table and the result set list.
            if (!CustomizationHelper.isShell(emfBRG)) {
                // Create the published BRG API object
                BusinessRuleGroupImpl brg = 
                    new BusinessRuleGroupImpl(emfBRG, busRuleAPIObjects);
                // A BRG with an IBMSystemShell property is returned as a shell
                if (brg.getProperty("IBMSystemShell") == null) {
                    // Add the public API BRG object to the return result set
                    brgsToReturn.add(brg);
                    // Also save a reference to the internal representation of the
                    // BRG that is contained in this result set.
                    brgImplsInResultSet.add(brg);
                } else {
                    // The shell is rebuilt from the group's name and namespace, so none of its
                    // rules are exposed.
                    brgsToReturn.add(new BusinessRuleGroupShellImpl(
                            createShellBRG(emfBRG)));
                }
            }else {
                 // its a Shell BRG. So create using the Shell APIs
                 brgsToReturn.add(new BusinessRuleGroupShellImpl(emfBRG));
            }
        }
        
        // Now set the list of business rule group objects that are contained in this
        // result set in each of the business rule group implementation objects.
        for (Iterator<BusinessRuleGroupImpl> brgsInset = brgImplsInResultSet.iterator(); brgsInset.hasNext();) {
            BusinessRuleGroupImpl brgImpl = brgsInset.next();
            brgImpl.setBrgsInResultSet(brgImplsInResultSet);
        }
        
        return brgsToReturn;
    }
    
    /**
     * Looks up the runtime UUID stored for the artifact identified by type, namespace and name.
     */
    public static String getRuntimeUUID(String type, String targetNameSpace,
            String name) throws BusinessRuleManagementException {
        final String methodName = "getRuntimeUUID(String, String, String)";
        ArtifactRepository artifactRepository = new ArtifactRepository();
        String uUID = null;
        
        try {
            uUID = artifactRepository.getRuntimeUUID(type, targetNameSpace, name);
        }catch (RowNotFoundException e) {
            FFDCFilter.processException(e, CLASS_NAME + "." + methodName, "271");
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "MgmtAPIError", e); 
            throw new BusinessRuleManagementException(e); 
        }
        
        return uUID;
    }
    
    /**
     * Stores uUID for the artifact identified by type, namespace and name. Any exception from the
     * repository reaches the caller unwrapped.
     */
    public static void setRuntimeUUID(String type, String targetNameSpace,
            String name, String uUID) {
        ArtifactRepository artifactRepository = new ArtifactRepository();
        artifactRepository.setRuntimeUUID(type, targetNameSpace, name, uUID);
    }
    
}
