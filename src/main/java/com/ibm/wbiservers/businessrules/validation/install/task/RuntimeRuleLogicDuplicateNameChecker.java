package com.ibm.wbiservers.businessrules.validation.install.task;

import com.ibm.wbiservers.brules.core.plugin.Messages;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.model.utils.problems.Problem;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class checks that no IA Rulelogic has a name equal to that of a Matching IA Ruleset or Table already present on the filesystem. An
 * instance of this class can be used for processing the directory of a single artifact to check for duplicates of a specified ruleset or
 * table. The artifact is specified in the constructor.
 * 
 */
public class RuntimeRuleLogicDuplicateNameChecker {

	/** Copyright statement */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	/** The class name */
	private static final String CLASS_NAME = RuntimeRuleLogicDuplicateNameChecker.class.getName();

	/** Logger for server validation strings */
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

	/** Resource which represents the artifact that is being validated. */
	private Resource resource = null;

	/** The wbi common context. */
	private WBICommonContext wbiCommonContext = null;

	/**
	 * Creates a new ruleset and table duplicate name checker.
	 */
	public RuntimeRuleLogicDuplicateNameChecker(Resource resource, WBICommonContext wbiCommonContext) {
		this.resource = resource;
		this.wbiCommonContext = wbiCommonContext;
	}

	/**
	 * @param ruleLogic
	 *            the ruleset or table to check in the directory of the artifact being validated.
	 * @return a list containing <code>Problem</code> objects describing any problems that are found as a result of checking for duplicates
	 *         of the specified ruleset or table in the directory. The list is empty if no problems were found.
	 */
	public List<Problem> checkForDuplicates(RuleLogic ruleLogic) {
		// Compares names against every .ruleset or .dtable file directly in the artifact's folder,
		// skipping the artifact itself. Subdirectories are not searched. Each match adds one
		// problem with id 1101, so two clashing files give two entries.
		String methodName = "checkForDuplicates";
		logger.entering(CLASS_NAME, methodName);

		// Create the list to hold problems.
		List<Problem> problems = new ArrayList<Problem>(5);

		// Calculate target directory URI.
		URI folderEclipseURI = resource.getURI().trimSegments(1);
		java.net.URI folderURI = null;
		try {
			// java.io.File needs a java.net.URI, so the EMF URI is converted through its string
			// form. A syntax failure is recorded and rethrown unchecked, which aborts the whole
			// check.
			folderURI = new java.net.URI(folderEclipseURI.toString());
		} catch (URISyntaxException use) {
			FFDCFilter.processException(use, CLASS_NAME + methodName, "65");
			throw new RuntimeException("Unexpected error occurred validating artifact " + resource.getURI() + ".", use);
		}

		String ruleLogicName = ruleLogic.getName();

		String ruleLogicPath = null;

		// Use Java URI class to get string URI for source artifact being validated/installed.
		// Its going to have a .ruleset or .dtable extension.
		try {
			java.net.URI ruleLogicURI = new java.net.URI(resource.getURI().toString());
			// Only the path part is kept so it can be compared with File.toURI().getPath() below.
			// Both sides must be decoded the same way or the artifact would be compared with
			// itself.
			ruleLogicPath = ruleLogicURI.getPath();
		} catch (URISyntaxException use) {
			FFDCFilter.processException(use, CLASS_NAME + methodName, "74");
			throw new RuntimeException("Unexpected error occurred validating artifact " + resource.getURI() + ".", use);
		}

		// Create file handle from URI.
		File folder = new File(folderURI);

		// Extract array of files in target directory.
		File[] filesInFolder = folder.listFiles();

		// For each file in the directory
		for (File file : filesInFolder) {
			// listFiles() returns null when the folder does not exist or cannot be read. The loop
			// does not guard against that and would throw NullPointerException.
			logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Processing file or directory {0}.", file.getPath());
			// Directories are skipped.
			if (file.isFile()) {
				logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Processing file {0}.", file.getPath());

				// Retrieve URI as java.net version.
				java.net.URI fileURI = file.toURI();

				// Retrieve URI as a String.
				String filePath = fileURI.getPath();

				// Don't compare the file you are validating with itself of course.
				if (!file.toURI().getPath().equals(ruleLogicPath)) {
					// Extract the file extension
					String fileExt = filePath.substring(filePath.lastIndexOf('.') + 1);
					// Only check Rulesets and Decision Tables.
					if (fileExt.equals("ruleset") || fileExt.equals("dtable")) {
						// Everything after the last dot is taken as the extension. A file with no
						// dot yields its whole path, which never equals "ruleset" or "dtable".
						logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Checking file {0} for duplicate name.", file.getPath());

						// Load the file and get its root object.
						Resource fileResource = wbiCommonContext.loadResource(fileURI);
						// Assumes the loaded resource has at least one root object. An empty
						// resource throws IndexOutOfBoundsException.
						EObject fileEObject = RuleLogicRuntimeValidator.unwrapDocRootIfNeeded(fileResource.getContents().get(0));

						// If its been created and is of type RuleLogic
						if (fileEObject instanceof RuleLogic) {
							RuleLogic fileRuleLogic = (RuleLogic) fileEObject;

							// Compare the names
							if (fileRuleLogic.getName().equals(ruleLogicName)) {
								// An equals comparison, so it is case-sensitive. A null name on
								// the loaded file throws NullPointerException.
								logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Found duplicate name, adding problem.");

								// Create the problem and add it to the list.
								Object[] args = { ruleLogicName };
								Problem prob = new Problem(RuleSetCompiler.VALUE_NOT_UNIQUE, Messages.format("validator.540", args));
								problems.add(prob);
							}
						}
					}
				}
			}
		}
		logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "Found {0} problems.", problems.size());
		logger.exiting(CLASS_NAME, methodName);
		return problems;
	}

}
