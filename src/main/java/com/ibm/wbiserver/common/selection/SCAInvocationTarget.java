package com.ibm.wbiserver.common.selection;

import com.ibm.wbiserver.common.exception.NoSelectionTargetException;
import com.ibm.wbiservers.selector.scdl.selectorimpl.impl.SelectorImplementationImpl;
import com.ibm.websphere.sca.Service;
import com.ibm.websphere.sca.scdl.OperationType;
import com.ibm.ws.bo.spi.BOTypeSPI;
import com.ibm.ws.sca.internal.message.util.SCALazyParsingMessageUtil;
import com.ibm.wsspi.sca.container.Container;
import com.ibm.wsspi.sca.scdl.Bus;
import com.ibm.wsspi.sca.scdl.Component;
import com.ibm.wsspi.sca.scdl.InterfaceSet;
import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.Module;

import commonj.sdo.DataObject;
import commonj.sdo.Type;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Invocation target that calls an SCA service found by component name, import name, or module plus
 * export, trying them in that order.
 */
public class SCAInvocationTarget extends InvocationTarget {

	public final static String COPYRIGHT = "Copyright IBM Corporation 2010";
	
	// private fields
	private static String className = SCAInvocationTarget.class.getName();

	private static String resourceBundle = "com.ibm.wbiservers.customization.CustomizationPIIMessages";

	private static Logger logger = Logger.getLogger(className, resourceBundle);

	//private fields
	String moduleName = null;

	String exportName = null;

	String importName = null;

	String componentName = null;

	// getters/setters for moduleName
	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String newModuleName) {
		moduleName = newModuleName;
	}

	// getters/setters for exportName
	public String getExportName() {
		return exportName;
	}

	public void setExportName(String newExportName) {
		exportName = newExportName;
	}

	// getters/setters for importName
	public String getImportName() {
		return importName;
	}

	public void setImportName(String newImportName) {
		importName = newImportName;
	}

	// getters/setters for referenceName
	public String getReferenceName() {
		return componentName;
	}

	/**
	 * The reference name is stored in componentName, so it is also the first lookup tried by
	 * invoke.
	 */
	public void setReferenceName(String newReferenceName) {
		componentName = newReferenceName;
	}

	public SCAInvocationTarget(String newModuleName, String newExportName,
			String newImportName, String newCompName) {
		super();
		moduleName = newModuleName;
		exportName = newExportName;
		importName = newImportName;
		componentName = newCompName;
	}

	public Object invoke(String nameSpace, String name,
			OperationType operationType, Object input) {

		logger.entering(className, "invoke",
				new Object[] { nameSpace, name, operationType, input });

		Object result = null;

		Service target = null;

		InterfaceSet targetIntfSet = null;

		ClassLoader targetClassloader = null;

		// Lookup order matters: a component wins over an import, and an import over a cross-module
		// export; later lookups run only while target is still null.
		if (componentName != null) {
			Module module = Container.INSTANCE.getModule();
			target = (Service) module.locateService(componentName);
			targetIntfSet = module.getComponent(componentName)
					.getInterfaceSet();

		}

		if (target == null && importName != null) {
			Module module = Container.INSTANCE.getModule();
			target = (Service) module.locateService(importName);
			targetIntfSet = module.getImport(importName).getInterfaceSet();
		}

		// Only the cross-module export path sets a target class loader; for local components and
		// imports it stays null and checkWrapper uses the current context loader.
		if (target == null && exportName != null && moduleName != null) {
			Bus bus = Container.INSTANCE.getBus();
			target = (Service) bus.locateService(moduleName, exportName);
			Module targetModule = (Module) bus.getComponent(moduleName)
					.getImplementation();
			targetIntfSet = targetModule.getExport(exportName).getInterfaceSet();

			targetClassloader = targetModule.getClassLoader();
		}

		// When every lookup fails or all names are null, this throws rather than invoking nothing.
		if (target == null) {
			logger.logp(Level.SEVERE, className, "invoke", "CWSTM0014E",
					new Object[] { componentName, importName, moduleName,
							exportName });
			throw new NoSelectionTargetException(
					"Unable to locate target: component name");
		}

		Module module = Container.INSTANCE.getModule();
		// The source interface set is the selector component's, found from the operation's
		// selector name, so wrapper checks compare the selector's contract with the target's.
		InterfaceSet sourceIntfSet = module.getComponent(
				getSelectorComponentName(name)).getInterfaceSet();

		// The input is adapted to the target's wrapper style before the call and the result back
		// to the selector's after it; the order must stay input, invoke, output.
		input = checkWrapper(sourceIntfSet, targetIntfSet, operationType,
				input, true, targetClassloader);
		result = target.invoke(operationType.getName(), input);

		result = checkWrapper(sourceIntfSet, targetIntfSet, operationType,
				result, false, targetClassloader);

		logger.exiting(className, "invoke", result);

		return result;
	}

	/**
	 * Mirrors invoke's lookup order; for example module "M" and export "E" give "M:E". When no
	 * names are set the empty string is returned.
	 */
	public String getTargetID() {

		if (componentName != null)
			return componentName;
		else if (importName != null)
			return importName;
		else if (exportName != null && moduleName != null)
			return moduleName + ":" + exportName;
		else
			return "";

	}

	// checkWrapper method
	private Object checkWrapper(final InterfaceSet sourceInterfaceSet, // source
																// component's
																// interface
																// set
			final InterfaceSet targetInterfaceSet, // target component's
													// interface set
			final OperationType selectorOpType, // selector Operation Type
			final Object body, // the body to be checked
			final boolean isInput, // true if check wrapper on input, false if
									// it is output
			final ClassLoader targetClassloader) {

		// Returns body unchanged unless the target and source disagree on wrapper style, in which
		// case it returns the body mediated by SCALazyParsingMessageUtil.
		logger
				.entering(className, "checkWrapper", new Object[] {
						targetInterfaceSet, selectorOpType, body,
						Boolean.valueOf(isInput) });

		BOTypeSPI bospi = BOTypeSPI.INSTANCE;
		// if BO is Eager mode, no need to do wrapper
		if (isInput && bospi.getBOMode() == "BOEAGER")
			return body;

		// For output, the BO mode is read under the target module's class loader when one exists,
		// and the caller's loader is restored afterward.
		if (!isInput) {
			String mode = null;
			if (targetClassloader != null) {
				ClassLoader currentClassLoader = getCurrentContextClassLoader();
				setContextClassLoader(targetClassloader);
				mode = bospi.getBOMode();
				setContextClassLoader(currentClassLoader);
			} else
				mode = bospi.getBOMode();

			// Strings are compared by reference here and above, so only the very instance returned
			// for eager mode matches.
			if (mode == "BOEAGER")
				return body;
		}

		// if target and source share an interface that has the operation,
		// no wrapper check is needed, no matter it is input or output.
		Iterator targetIterator = targetInterfaceSet.getInterfaceTypes()
				.iterator();
		// A shared interface with the same name and URI that defines the operation means both
		// sides use identical message shapes, so no mediation is needed.
		while (targetIterator.hasNext()) {
			InterfaceType targetItype = (InterfaceType) targetIterator.next();
			Iterator sourceIterator = sourceInterfaceSet.getInterfaceTypes()
					.iterator();
			while (sourceIterator.hasNext()) {
				InterfaceType sourceItype = (InterfaceType) sourceIterator
						.next();
				if (targetItype.getName().equals(sourceItype.getName())
						&& targetItype.getURI().equals(sourceItype.getURI())
						&& targetItype.getOperationType_(selectorOpType
								.getName()) != null)
					return body;
			}
		}

		targetIterator = targetInterfaceSet.getInterfaceTypes().iterator(); // point
																			// to
																			// the
																			// head
		com.ibm.wsspi.sca.scdl.OperationType targetOpType = null;
		// The first target interface that defines the operation is used; later ones with the same
		// operation name are ignored.
		while (targetIterator.hasNext()) {
			InterfaceType targetItype = (InterfaceType) targetIterator.next();

			if ((targetOpType = targetItype.getOperationType_(selectorOpType
					.getName())) != null)
				break;
		}
		// With no matching operation on the target nothing can be mediated, so the body passes
		// through.
		if (targetOpType == null) // can't find matched operation type
			return body;

		if (isInput) {
			// check Input call
			com.ibm.wsspi.sca.scdl.OperationType sourceOpType = (com.ibm.wsspi.sca.scdl.OperationType) selectorOpType; // change
																															// to
																															// SCDLType
																															// OperationType
			boolean isTargetWrapperType = false;
			Type expectedTargetInputType = null;
			Type sourceInputType = null;
			// Target types are read with the target module's loader set as context loader, so type
			// resolution sees the target module's classes; the caller's loader is restored right
			// after.
			if (targetClassloader != null) {
				sourceInputType = sourceOpType.getInputType();
				ClassLoader currentClassLoader = getCurrentContextClassLoader();
				setContextClassLoader(targetClassloader);
				expectedTargetInputType = targetOpType.getInputType();
				isTargetWrapperType = targetOpType.isWrapperType(expectedTargetInputType);
				setContextClassLoader(currentClassLoader);
			} else {
				sourceInputType = sourceOpType.getInputType();
				expectedTargetInputType = targetOpType.getInputType();
				isTargetWrapperType = targetOpType.isWrapperType(expectedTargetInputType);
			}

			// target is wrapper type, mediator required
			if (isTargetWrapperType) {
				// Only a DataObject body from a wrapped source can use wrapper-to-wrapper
				// mediation; any other body is treated as unwrapped.
				if ((body instanceof DataObject)
						&& sourceOpType.isWrapperType(sourceInputType))
					// source is also wrapped, call different API
					return SCALazyParsingMessageUtil.mediateWrapper2Wrapper((DataObject) body, expectedTargetInputType, targetOpType);
				else
					// source is not wrapped
					return SCALazyParsingMessageUtil.mediateNonWrapper2Wrapper(body, expectedTargetInputType, targetOpType);
			}
		} else {
			// check Output call
			boolean isTargetWrapperType = false;
			Type expectedSourceOutputType = null;
			Type targetOutputType = null;
			// Same loader switch as on input, for reading the target's output type.
			if (targetClassloader != null) {
				expectedSourceOutputType = selectorOpType.getOutputType();
				ClassLoader currentClassLoader = getCurrentContextClassLoader();
				setContextClassLoader(targetClassloader);
				targetOutputType = targetOpType.getOutputType();
				isTargetWrapperType = targetOpType.isWrapperType(targetOutputType);
				setContextClassLoader(currentClassLoader);
			} else {
				expectedSourceOutputType = selectorOpType.getOutputType();
				targetOutputType = targetOpType.getOutputType();
				isTargetWrapperType = targetOpType.isWrapperType(targetOutputType);
			}

			// source expects wrapper type, mediator required
			if (selectorOpType.isWrapperType(expectedSourceOutputType)) {
				// source is wrapper type
				if ((body instanceof DataObject) && isTargetWrapperType)
					// output from target is also wrapper type, call different
					// API
					return SCALazyParsingMessageUtil.mediateWrapper2Wrapper(
							(DataObject) body, expectedSourceOutputType, (com.ibm.wsspi.sca.scdl.OperationType)selectorOpType);
				else
					// target output is not wrapped
					return SCALazyParsingMessageUtil
							.mediateNonWrapper2Wrapper(body,
									expectedSourceOutputType,
									(com.ibm.wsspi.sca.scdl.OperationType)selectorOpType);
			}
		}

		logger.exiting(className, "checkWrapper", body);

		return body;
	}

	/**
	 * Finds the selector component for name, comparing case-insensitively either the whole
	 * component name or the part after the last "/" or "\"; for example "path/Sel" matches "sel".
	 * Only components whose implementation is a selector count, and if none match, name is
	 * returned unchanged.
	 */
	private String getSelectorComponentName(String name) {
		logger.entering(className, "getSelectorComponentName",
				new Object[] { name });
		String selName = name;
		// the logic is: for every component:
		// if the name equals directly then it is selector if the
		// implementation is selector impl
		// or if the part of the component name after the last "/" or "\"
		// equals name and the implementation is selector impl
		Module module = Container.INSTANCE.getModule();

		Iterator iter = module.getComponents().iterator();
		while (iter.hasNext()) {

			Component c = (Component) iter.next();
			String compName = c.getName();
			if (compName.equalsIgnoreCase(name)) // name to component name is a
													// 1-1 mapping
			{
				// The first matching selector component ends the search, so the iteration order of
				// components decides between duplicates.
				if (componentIsInstanceofSelectorImpl(c)) {
					// target is a selector component, the selector component
					// name should be same as name
					selName = compName;
					break;
				} else
					continue; // name does not match c
			} else if (compName.contains("/")) {
				// note: target is assumed to be on the same module as the
				// selector
				int index = compName.lastIndexOf("/");
				String temp = compName.substring(index + 1, compName.length());
				if (temp.equalsIgnoreCase(name)
						&& componentIsInstanceofSelectorImpl(c)) {
					// name is a selector impl
					// comp name is path/name
					selName = compName;
					break;
				} else
					continue; // name does not match c
			} else if (compName.contains("\\")) { // precaution to backslash
				int index = compName.lastIndexOf("\\");
				String temp = compName.substring(index + 1, compName.length());
				if (temp.equalsIgnoreCase(name)
						&& componentIsInstanceofSelectorImpl(c)) {
					// name is a selector impl
					// comp name is path\name
					selName = compName;
					break;
				} else
					continue; // name does not match c
			}
		}
		logger.exiting(className, "getSelectorComponentName", selName);
		return selName;
	}

	private boolean componentIsInstanceofSelectorImpl(Component comp) {
		logger.entering(className, "componentIsInstanceofSelectorImpl",
				new Object[] { comp });
		boolean isSelImpl = false;
		if (comp.getImplementation() instanceof SelectorImplementationImpl) {
			isSelImpl = true;
		}
		logger.exiting(className, "componentIsInstanceofSelectorImpl", Boolean
				.valueOf(isSelImpl));
		return isSelImpl;
	}

	private ClassLoader getCurrentContextClassLoader() {
		logger.entering(className, "getCurrentContextClassLoader");

		ClassLoader cl = (ClassLoader) AccessController
				.doPrivileged(new PrivilegedAction() {
					public Object run() {

						return Thread.currentThread().getContextClassLoader();
					}
				});

		logger.exiting(className, "getCurrentContextClassLoader", cl);
		return cl;
	}

	/**
	 * Runs privileged so changing the thread's context loader is allowed when a security manager
	 * is active; callers restore the previous loader afterward.
	 */
	private void setContextClassLoader(final ClassLoader classLoader) {
		logger.entering(className, "setContextClassLoader",
				new Object[] { classLoader });

		AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				Thread.currentThread().setContextClassLoader(classLoader);
				return null;
			}
		});

		logger.exiting(className, "setContextClassLoader");
	}
}
