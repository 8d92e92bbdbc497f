package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.jst.j2ee.commonarchivecore.internal.File;

/**
 * <b>RuntimeGenerationContext</b> provides necessary functionality to allow the 
 * Rules code generators to interact with the application install command
 * context. It provides also methods to return information about resources.
 * <p>
 * For example:
 * <ul>
 * <li>	Obtain a ResourceSet. This is necessary for proper type resolution
 * 		during the generation.
 * </li>
 * <li>	Register generated java sources for compilation.
 * </li>
 * </ul>
 */
public class RuntimeGenerationContext {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	private static final String CLASS_NAME = RuntimeGenerationContext.class
			.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME,
			"com.ibm.wbiservers.brules.BrulesPIIMessages");

	private WBICommonContext appInstallCmdContext = null;

	public RuntimeGenerationContext(WBICommonContext appInstallCmdContext) {
		this.appInstallCmdContext = appInstallCmdContext;
	}

	/**
	 * Gets the relative path of a resource from the root of the module
	 * 
	 * @param r
	 *            the resource
	 * @return the relative path, or <code>null</code> if no file was found
	 */
	public String getResourceRelativePath(Resource r) {
		String methodName = "getResourceRelativePath(resource)";
		logger.entering(CLASS_NAME, methodName, r);
		String result = null;

		// Returns null when the resource URI is not valid syntax or the context has no file for
		// it.
		File file = this.getArchiveFile(r);
		if (file != null) {
			result = file.getURI();
		} else {
			// Calls r.getURI(), so r must not be null.
			logger.finer("Could not get file for resource " + r.getURI());
		}

		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}

	/**
	 * <b>getResourceSet</b> gets the Resource Set for this project. This is
	 * used primarily to ensure type resolution can occur. If the ResourceSet is
	 * not the same as the one used to load the model elements, then
	 * cross-resource references can fail to resolve.
	 * 
	 * @return ResourceSet The resource set for the project.
	 */
	public ResourceSet getResourceSet() {
		// The same resource set that loaded the models must be used, or cross-resource references
		// may not resolve.
		return appInstallCmdContext.getResourceSet();
	}

	/**
	 * Adds a java file to the post processing code compilation step.
	 * <p>
	 * The file is the class file representing the Rules code for a given Rules
	 * file. This can be a BindingLogic, Ruleset, Decision Table, etc.
	 * 
	 * @param javaFileURI
	 *            the URI of the java file to add
	 * @param classText
	 *            the java source
	 */
	public void addFileToCompile(URI javaFileURI, String classText) {
		appInstallCmdContext.addFileToCompile(javaFileURI, classText);
	}
	
	/**
	 * Adds a java file to the post processing code compilation step.
	 * <p>
	 * The file is the class file representing the Rules code for a given Rules
	 * file. This can be a BindingLogic, Ruleset, Decision Table, etc.
	 * 
	 * @param javaFileURI
	 *            the URI of the java file to add
	 * @param classText
	 *            the java source
	 * @param javaClassName
	 *            the name of the java class
	 * @param smapData
	 *            the SMAP data for the class
	 */
	public void addFileToCompile(URI javaFileURI, String classText, String javaClassName, String smapData) {
		// The SMAP map has a single entry keyed by the class name.
		Map smapDataMap = new HashMap();
		smapDataMap.put(javaClassName, smapData);
		appInstallCmdContext.addFileToCompile(javaFileURI, classText, smapDataMap);
	}

	/**
	 * Returns the name of the archive container holding the resource's file, or null if either the
	 * file or its container is missing.
	 */
	public String getGenLocation(Resource r) {
		String result = null;
		File file = this.getArchiveFile(r);
		if (file != null) {
			File container = file.getContainer();
			if (container != null) {
				result = container.getName();
			}
		} else {
			logger.finer("Could not get file for resource " + r.getURI());
		}

		return result;
	}

	private File getArchiveFile(Resource r) {
		File file = null;
		String uri = r.getURI().toString();
		try {
			URI u = new URI(uri);
			file = appInstallCmdContext.getFile(u);
		} catch (URISyntaxException use) {
			// A malformed URI is reported through FFDC and treated as no file, so callers see null
			// instead of an exception.
			FFDCFilter.processException(use, CLASS_NAME, "67",
					new Object[] { uri });
		}
		return file;
	}
}
