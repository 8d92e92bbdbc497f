package com.ibm.wbiservers.customization;

import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.customization.repository.impl.RepositoryRuntimeException;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

import org.eclipse.emf.ecore.EObject;

/**
 * This is the Utility class which utilizes the artifact model to get the
 * property value for an artifact.
 * 
 */

public class Utility {

	private static final String CLASS_NAME = Utility.class.getName();

	/**
	 * Loggers are created with the message bundle, so messages passed to logp may be keys into
	 * that bundle.
	 */
	private static Logger logger = Logger.getLogger(CLASS_NAME,
			CustomizationConstants.RESOURCE_BUNDLE_NAME);
	
	
	/**
	 * This method's responsibility is to extract the property value from an
	 * EObject which is an instance of a supported WBI Servers Specialty
	 * Artifact.  The only supported property names are TNS, for the namespace,
	 * and Name, for the artifact's name.
	 * 
	 * @param newArtifact
	 *            The artifact to extract from.
	 * @param propertyName
	 *            Name of Property to be extracted : "TNS" for the namespace
	 *            property "Name" for the artifact's name
	 * @return The value of the property
	 */
    public String getArtifactPropertyValue(EObject newArtifact, String propertyName) {
		// This label is only used in trace output and does not match the real method name.
		String methodName = "getPropertyValue(EObject, String)";

		String artifactTNS;
		String artifactName;
		
		// The subclass checks are mutually exclusive here, so the order only matters if one of
		// these model types ever extends another. Note that RuleSet and Table spell the getter
		// getTargetNamespace while the others use getTargetNameSpace.
		if ( newArtifact instanceof SelectorComponentDef ) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type SelectorComponentDef");
	        SelectorComponentDef compDef = (SelectorComponentDef) newArtifact;
			artifactTNS = compDef.getTargetNameSpace();
			artifactName = compDef.getName();
		}
		else if (newArtifact instanceof SelectorSelectionTable) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type SelectorSelectionTable");
	        SelectorSelectionTable selTable = (SelectorSelectionTable) newArtifact;
			artifactTNS = selTable.getTargetNameSpace();
			artifactName = selTable.getName();
		}
		else if (newArtifact instanceof BusinessRuleGroup) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type BusinessRuleGroup");
	        BusinessRuleGroup brg = (BusinessRuleGroup) newArtifact;
			artifactTNS = brg.getTargetNameSpace();
			artifactName = brg.getName();
		}
		else if (newArtifact instanceof BusinessRuleGroupTable) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type BusinessRuleGroupTable");
	        BusinessRuleGroupTable brgt = (BusinessRuleGroupTable) newArtifact;
			artifactTNS = brgt.getTargetNameSpace();
			artifactName = brgt.getName();
		}
		else if (newArtifact instanceof RuleSet) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type RuleSet");
	        RuleSet ruleSet = (RuleSet) newArtifact;
			artifactTNS = ruleSet.getTargetNamespace();
			artifactName = ruleSet.getName();
		}
		else if (newArtifact instanceof Table) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type Table");
	        Table table = (Table) newArtifact;
			artifactTNS = table.getTargetNamespace();
			artifactName = table.getName();
		}
		else {
			// Unsupported artifact type.
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact class not recognized: {0}",
					newArtifact.getClass().getName());
			// A null artifact never reaches this branch; it fails with a NullPointerException on
			// getClass() instead. Unlike the static helpers, this throws a plain RuntimeException.
			throw new RuntimeException("Unrecognized artifact class: " + newArtifact.getClass().getName());
		}
		
		// Look for a match on the property name to the values we have retrieved
		// so far.
		if (propertyName.equals("TNS"))
			return artifactTNS;
		else if (propertyName.equals("Name"))
			return artifactName;
		
		// Any property name other than "TNS" or "Name" returns an empty string rather than
		// failing.
		return "";
    }

    
    /**
     * Retrieve the TNS value from an EObject which is an instance of one of
     * WBI Servers Specialty Artifacts.
     * 
     * @return String
     *         Returns the TNS value if valid; RepositoryRuntimeException
     *         otherwise.
     */
    public static String getTargetNamespace(EObject eObject) {
    	// Static variant of the TNS lookup. Unsupported types throw RepositoryRuntimeException,
    	// and a null argument throws NullPointerException in the else branch.
    	String methodName = "getTargetNamespace(EObject)";
    	logger.entering(CLASS_NAME, methodName);

    	String artifactTNS;
    	
		if (eObject instanceof SelectorComponentDef) {
	        SelectorComponentDef compDef = (SelectorComponentDef) eObject;
	        artifactTNS = compDef.getTargetNameSpace();
		}
		else if (eObject instanceof SelectorSelectionTable) {
	        SelectorSelectionTable selTable = (SelectorSelectionTable) eObject;
	    	artifactTNS = selTable.getTargetNameSpace();
		}
		else if (eObject instanceof BusinessRuleGroup) {
	        BusinessRuleGroup brg = (BusinessRuleGroup) eObject;
	    	artifactTNS = brg.getTargetNameSpace();
		}
		else if (eObject instanceof BusinessRuleGroupTable) {
	        BusinessRuleGroupTable brgt = (BusinessRuleGroupTable) eObject;
	    	artifactTNS = brgt.getTargetNameSpace();
		}
		else if (eObject instanceof RuleSet) {
	        RuleSet ruleSet = (RuleSet) eObject;
	    	artifactTNS = ruleSet.getTargetNamespace();
		}
		else if (eObject instanceof Table) {
	        Table table = (Table) eObject;
	    	artifactTNS = table.getTargetNamespace();
		}
		else {
			// The given specialty artifact is not supported.
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact class not recognized: {0}",
					eObject.getClass().getName());
			// The exiting trace is skipped on this path, so trace output shows an entry with no
			// matching exit.
			throw new RepositoryRuntimeException(
					"Unrecognized artifact class: " + eObject.getClass().getName());
		}

    	logger.exiting(CLASS_NAME, methodName, artifactTNS);
    	return artifactTNS;
    }
    

    /**
     * Retrieve the name value from an EObject which is an instance of one of
     * WBI Servers Specialty Artifacts.
     * 
     * @return String
     *         Returns the name if valid; RepositoryRuntimeException otherwise.
     */
    public static String getName(EObject eObject) {
    	// Same type dispatch as getTargetNamespace; keep the two lists of supported types in step.
    	String methodName = "getName(EObject)";
    	logger.entering(CLASS_NAME, methodName);

    	String artifactName;
    	
		if (eObject instanceof SelectorComponentDef) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type SelectorComponentDef");
	        SelectorComponentDef compDef = (SelectorComponentDef) eObject;
	        artifactName = compDef.getName();
		}
		else if (eObject instanceof SelectorSelectionTable) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type SelectorSelectionTable");
	        SelectorSelectionTable selTable = (SelectorSelectionTable) eObject;
	    	artifactName = selTable.getName();
		}
		else if (eObject instanceof BusinessRuleGroup) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type BusinessRuleGroup");
	        BusinessRuleGroup brg = (BusinessRuleGroup) eObject;
	    	artifactName = brg.getName();
		}
		else if (eObject instanceof BusinessRuleGroupTable) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type BusinessRuleGroupTable");
	        BusinessRuleGroupTable brgt = (BusinessRuleGroupTable) eObject;
	    	artifactName = brgt.getName();
		}
		else if (eObject instanceof RuleSet) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type RuleSet");
	        RuleSet ruleSet = (RuleSet) eObject;
	    	artifactName = ruleSet.getName();
		}
		else if (eObject instanceof Table) {
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact is of type Table");
	        Table table = (Table) eObject;
	    	artifactName = table.getName();
		}
		else {
			// The given specialty artifact is not supported.
			logger.logp(WsLevel.FINER, CLASS_NAME, methodName,
					"Artifact class not recognized: {0}",
					eObject.getClass().getName());
			throw new RepositoryRuntimeException(
					"Unrecognized artifact class: " + eObject.getClass().getName());
		}

    	logger.exiting(CLASS_NAME, methodName, artifactName);
    	return artifactName;
    }
    
}
