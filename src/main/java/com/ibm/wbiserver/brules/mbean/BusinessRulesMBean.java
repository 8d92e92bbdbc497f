package com.ibm.wbiserver.brules.mbean;

import com.ibm.wbiserver.common.mbean.ComponentTypeEnum;
import com.ibm.wbiserver.common.mbean.exception.InvalidInputException;
import com.ibm.wbiserver.common.mbean.exception.PendingChangesException;
import com.ibm.wbiservers.common.mbean.ComponentDefMBeanHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.List;
import java.util.logging.Logger;

/**
 * Every method delegates to the shared component helper and always passes the BUSINESSRULE
 * component type.
 */
public class BusinessRulesMBean 
{

	public final static String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006";

    /**
     * JMX object name pattern. The * lets any other key properties match as long as type is
     * BusinessRulesMBean.
     */
    private static final String BUSINESSRULES_MBEAN_TYPE =  "WebSphere:*,type=BusinessRulesMBean";

	private static String className = BusinessRulesMBean.class.getName();

	private static Logger logger = Logger.getLogger(className);

	/**
	 * Helper Class for fulfilling contract of Artifact 
	 * ports
	 */
	ComponentDefMBeanHelper helper = new ComponentDefMBeanHelper();

	/**
	 * Returns the descriptions of all business rule components.
	 */
	public List getComponentDescriptions() 
	{
		// entering and exiting log at FINER in java.util.logging, so these only show when that
		// level is enabled for this class name.
		logger.entering(className, "getComponentDescriptions");

		List defList = 
            helper.getComponentDescriptions(ComponentTypeEnum.BUSINESSRULE);
		logger.exiting(className, "getComponentDescriptions", defList);
		return defList;
	}

	/**
	 * Returns the exportable artifacts for the given business rule components,
	 * or null if changes are pending.
	 */
	public List getExportableArtifactsForComponents(String changeID,
		List modules) throws InvalidInputException {
		logger.entering(className, "getExportableArtifactsForComponents",
			new Object[] { changeID, modules });

		// Stays null when the helper throws PendingChangesException. Callers must treat null as
		// "changes pending", not as an empty result.
		List returnList = null;

		try {
			returnList = helper.getExportableArtifactsForComponents(
                changeID, ComponentTypeEnum.BUSINESSRULE, modules);
		} catch (PendingChangesException pce) {
			// PendingChangesException is recorded through FFDC and not rethrown. Only
			// InvalidInputException reaches the caller.
			FFDCFilter
				.processException(
					pce,
                    "com.ibm.wbiserver.brules.mbean.BusinessRulesMBean.getExportableArtifactsForComponents",
					"101",
					this);
		}
		logger.exiting(className, "getExportableArtifactsForComponents",
			returnList);
		return returnList;
	}

	/**
	 * Imports the given artifacts for the business rule component.
	 */
	public void importArtifacts(String changeID, List artifacts) throws PendingChangesException, InvalidInputException {
		logger.entering(className, "importArtifacts", new Object[] { changeID, artifacts });

		// A PendingChangesException is recorded and passed on, so the caller learns that nothing
		// was imported.
		try {
			helper.importArtifactsForComponent(changeID, ComponentTypeEnum.BUSINESSRULE, artifacts);
		} catch (PendingChangesException pce) {
			FFDCFilter
				.processException(
					pce,
                    "com.ibm.wbiserver.brules.mbean.BusinessRulesMBean.importArtifacts",
					"201",
					this);
			throw pce;
		}

		logger.exiting(className, "importArtifacts");
	}

}
