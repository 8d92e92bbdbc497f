/*
 * Generates the Java source of a selector component's backing class during install and registers
 * it with the context for compilation; clean marks that same source file as deleted. Both execute
 * and clean derive the class name, package and container-relative path from the resource's file
 * URI through BackingClassHelper, so the path clean removes is the one execute added. The
 * component definition is given the derived names before code generation, so the template sees
 * them. Any failure is logged at FINER and rethrown wrapped in a RuntimeException.
 */
package com.ibm.wbiservers.selector.install.task;

import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.helper.BackingClassHelper;
import com.ibm.wbiservers.selector.codegen.SelectorComponentTemplate;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICleanTask;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;

import java.net.URI;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jst.j2ee.commonarchivecore.internal.File;

public class SelectorRuntimeInstaller implements WBICommonTask, WBICleanTask {

	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2009";
	private static String CLASS_NAME = SelectorRuntimeInstaller.class.getName();

	private static Logger logger = Logger.getLogger(CLASS_NAME);

	public void execute(Resource resource, WBICommonContext context) {

		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, "execute");
		}
		try {
			// Top level object in the resource
			Object resourceContents = null;

			if ((resource.getContents() != null)
					&& (resource.getContents().size() > 0))
				resourceContents = resource.getContents().get(0);

			// An empty resource, or one whose first object is not a ComponentDef, produces no
			// generated source.
			if ((resourceContents != null)
					&& (resourceContents instanceof ComponentDef)) {

				ComponentDef compDef = (ComponentDef) resourceContents;

				String uriString = resource.getURI().toString();
				URI netURI = new URI(uriString);
				File file = context.getFile(netURI);
				String fileName = file.getURI();

				String className = BackingClassHelper
						.generateSimpleBackingClassName(fileName);
				String packageName = BackingClassHelper
						.generateBackingClassPackageName(fileName);
				// These setters change the in-memory model and must run before generateSourceCode,
				// which reads the names from compDef.
				compDef.setImplName(className);
				compDef.setPackageName(packageName);
				String generatedCode = generateSourceCode(compDef);

				String jarName = file.getContainer().getName();
				// Builds the container name, then the package as folders, then the source file
				// name: container module.jar, package a.b and class C give module.jar/a/b/C.java.
				String relativePath = jarName + "/" + packageName.replace('.', '/') + "/"
				+ className + ".java";

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, CLASS_NAME, "execute",
							"PackageName is '" + packageName + "'");
					logger.logp(Level.FINER, CLASS_NAME, "execute",
							"className '" + className + "'");
					logger.logp(Level.FINER, CLASS_NAME, "execute",
							"relative uri is " + relativePath);
					logger.logp(Level.FINER, CLASS_NAME, "execute", "Content:");
					logger.logp(Level.FINER, CLASS_NAME, "execute",
							generatedCode);
				}

				URI relativeURI = new URI(relativePath);
				context.addFileToCompile(relativeURI, generatedCode);
			}

		} catch (Throwable t) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASS_NAME, "execute",
						"unexpected exception", t);
			}
			throw new RuntimeException(t);
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, "execute");
		}

	}

	/**
	 * Casts to SelectorComponentDef, so a ComponentDef of another type throws ClassCastException,
	 * which execute wraps in a RuntimeException.
	 */
	private String generateSourceCode(ComponentDef compDef) {
		
		SelectorComponentTemplate generator = new SelectorComponentTemplate();

		String generatedCode = generator.generate((SelectorComponentDef)compDef);	

		return generatedCode;	

	}	

	// marks the generated backing class source as deleted
	public void clean(Resource resource, WBICommonContext context) {
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(CLASS_NAME, "clean");
		}
		try {
			// Unlike execute, clean never reads the resource contents; the path depends only on
			// the file URI and its container name, rebuilt exactly as execute builds it.
			String uriString = resource.getURI().toString();
			URI netURI = new URI(uriString);
			File file = context.getFile(netURI);
			String fileName = file.getURI();

			String className = BackingClassHelper
					.generateSimpleBackingClassName(fileName);
			String packageName = BackingClassHelper
					.generateBackingClassPackageName(fileName);
			String jarName = file.getContainer().getName();
			String relativePath = jarName + "/" + packageName.replace('.', '/') + "/"
			+ className + ".java";

			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASS_NAME, "clean",
						"relative uri is " + relativePath);
			}
			URI relativeURI = new URI(relativePath);
			context.markJavaFileDeleted(relativeURI);
		} catch (Throwable t) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, CLASS_NAME, "clean",
						"unexpected exception", t);
			}
			throw new RuntimeException(t);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(CLASS_NAME, "clean");
		}
	}
}
