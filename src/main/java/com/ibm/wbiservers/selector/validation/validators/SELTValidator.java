/*
 * Validates a selector selection table model and reports problems through the error manager, each
 * tied to a model object and one of its features. validate checks the table's target namespace,
 * then passes the table to the inherited validateSelectionTables. The other methods override
 * SelectionTablesValidator hooks. validateSelectionData checks each selection-data entry by kind
 * (export, internal component or import): it reports missing names and component or import names
 * with no matching file in the project. For exports it can also rename the module and save the
 * resource, so validation may change the file. validateAvailableTargets only warns when targets
 * exist, and createValidationKeySet supplies the selector-specific SELValidationKeySet used for
 * key checks.
 */
package com.ibm.wbiservers.selector.validation.validators;

import com.ibm.wbiservers.common.helper.SCAModuleRename;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;
import com.ibm.wbiservers.common.selectiontables.validation.SelectionTablesValidator;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.common.validation.key.AbstractValidationKeySet;
import com.ibm.wbiservers.selector.model.selt.SCAExportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAImportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAInternalComponent;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbit.model.utils.NameUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The SELT Validator contains all the logic relating the validation
 * of the selector selection table.
 */
public class SELTValidator extends SelectionTablesValidator {

	/**	Standard copyright header */
    public static final String COPYRIGHT = "Copyright Sample Vendor 2005, 2009";

    /**
	 * Constructor
	 * @param plugin
	 * @param iErrorManager
	 */
	public SELTValidator(IAbstractPlugin plugin,
			IErrorManager iErrorManager) {
		super(plugin, iErrorManager);
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.validation.SelectionTablesValidator#validate(java.lang.Object)
	 */
	public void validate(Object obj) {
		// Entry and exit logging wrap the whole method, so they run even when obj is not a
		// SelectorSelectionTable; in that case nothing else happens.
		getPlugin().logEntering(getClass().getName(), "validate", new Object[] {obj}); //$NON-NLS-1$

		if (obj instanceof SelectorSelectionTable) {
            SelectorSelectionTable selt = (SelectorSelectionTable)obj;
            
            // Validate the target namespace
            String targetNameSpace = selt.getTargetNameSpace();
            IStatus status = NameUtils.validateNamespace(targetNameSpace);
            // Only ERROR severity from validateNamespace is reported; a lower severity passes
            // silently.
            if (status.getSeverity() == IStatus.ERROR) {
                getIErrorManager().createError("CWSFT6011E", null, IErrorManager.ERROR,  //$NON-NLS-1$
                        selt, SeltPackage.eINSTANCE.getSCAExportedComponent_ModuleName());
            }              
			// The tables are checked even after a namespace error, so one run can report both
			// kinds of problem.
			validateSelectionTables((SelectorSelectionTable)obj);
		}

		getPlugin().logExiting(getClass().getName(), "validate", new Object[] {obj}); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.validation.SelectionTablesValidator#validateSelectionData(com.ibm.wbiservers.common.selectiontables.SelectionData, java.util.Hashtable)
	 */
	public void validateSelectionData(SelectionData selData,
			Hashtable availTargets) {

		if (selData instanceof SCAExportedComponent) {
			SCAExportedComponent expData = (SCAExportedComponent) selData;

			// ModuleName is required
			String moduleName = expData.getModuleName();
			// Null and the empty string both count as missing; a name made only of spaces is not
			// treated as missing here.
			if ((moduleName == null) || (moduleName.equals(""))) { //$NON-NLS-1$
				getIErrorManager().createError("CWSFT6000E", null, IErrorManager.ERROR, //$NON-NLS-1$
						expData, SeltPackage.eINSTANCE
								.getSCAExportedComponent_ModuleName());
			}

			// ExportName is required
			String exportName = expData.getExportName();
			if ((exportName == null) || (exportName.equals(""))) { //$NON-NLS-1$
				getIErrorManager().createError("CWSFT6001E", null, IErrorManager.ERROR, //$NON-NLS-1$
						expData, SeltPackage.eINSTANCE
								.getSCAExportedComponent_ExportName());
			}

			// If ModuleShortName is blank then the ModuleName is Mangled and
			// the ModuleShortName is set to be the value previously set by
			// the user.
			String moduleShortName = expData.getModuleShortName();

			// The short name must be copied from the current module name before setModuleName
			// overwrites it, otherwise the value entered earlier would be lost. Once the short
			// name is non-empty, later runs skip this block, so the mangling happens once for a
			// non-empty module name.
			if ((moduleShortName == null) || (moduleShortName.equals(""))) { //$NON-NLS-1$

				expData.setModuleShortName(moduleName);

				// Mangle the ModuleName using the current version
				// value for the SCA Module

				String versionValue =  expData.getModuleVersion();

				SCAModuleRename sCAModuleRename = new SCAModuleRename();

				// The mangled name is built from the unmangled module name together with the
				// component's module version.
				String mangledModuleName = sCAModuleRename.mangleModuleName(
						moduleName, versionValue, null);

				expData.setModuleName(mangledModuleName);

				// Save the file resource for the Selector at this point.
				Resource expDataResource = expData.eResource();
				try {
					// Saving writes the renamed module back to the model's resource. An
					// IOException is only logged, not raised as a validation error, and the
					// in-memory changes remain.
					expDataResource.save(new HashMap());

				} catch (IOException e) {
	                getPlugin().logException("Unexpected exception during saving of resource.", e); //$NON-NLS-1$
				}

			}

		} else if (selData instanceof SCAInternalComponent) {
			SCAInternalComponent intData = (SCAInternalComponent) selData;

			String compName = intData.getComponentName();

			// A non-empty name is URL-decoded as UTF-8 before the path is built. For example,
			// "My%20Comp" becomes "My Comp", which is looked up as "My Comp.component".
			if ((compName != null) && (!compName.equals(""))) {//$NON-NLS-1$

				try {
					// UTF-8 is a charset every Java platform must support; if the catch were ever
					// reached, the name would stay undecoded.
					compName = URLDecoder.decode(compName, "UTF-8");//$NON-NLS-1$
				} catch (UnsupportedEncodingException e) {
					// do nothing
				}

				// The decoded name is checked again; if it is empty, the same CWSFT6002E is
				// reported as for a missing name.
				if ((compName != null) && (!compName.equals(""))) {//$NON-NLS-1$
					IPath compPath = new Path(compName + ".component");//$NON-NLS-1$
					IFile compFile = null;

					// The existence check runs only when the error manager has a file. The path is
					// resolved from that file's project root, so "a/b" is looked up as
					// "a/b.component" at the project root. With no file, no error is raised.
					if (getIErrorManager().getIFile() != null) {
						compFile = getIErrorManager().getIFile().getProject()
								.getFile(compPath);
						if (!compFile.exists()) {
							// The decoded name is passed as the error argument, so the message
							// shows the readable form.
							getIErrorManager().createError("CWSFT6009E",//$NON-NLS-1$
									new Object[] { compName }, IErrorManager.ERROR,
									intData,
									SeltPackage.eINSTANCE
											.getSCAInternalComponent_ComponentName());
						}
					}
				} else {
					getIErrorManager()
							.createError(
									"CWSFT6002E", null, IErrorManager.ERROR,
									intData,
									SeltPackage.eINSTANCE
											.getSCAInternalComponent_ComponentName());
				}

			} else {
				getIErrorManager()
						.createError("CWSFT6002E", null, IErrorManager.ERROR, //$NON-NLS-1$
								intData, SeltPackage.eINSTANCE
										.getSCAInternalComponent_ComponentName());
			}

		
		} else if (selData instanceof SCAImportedComponent) {
			SCAImportedComponent impData = (SCAImportedComponent) selData;
			String importName = impData.getImportName();

			// Imports follow the same steps as internal components, but use the ".import" suffix,
			// CWSFT6010E for a missing file and CWSFT6003E for an empty name. Any other kind of
			// selection data gets no checks.
			if ((importName != null) && (!importName.equals(""))) {//$NON-NLS-1$

				try {
					importName = URLDecoder.decode(importName, "UTF-8");//$NON-NLS-1$
				} catch (UnsupportedEncodingException e) {
					// do nothing
				}
				if ((importName != null) && (!importName.equals(""))) {//$NON-NLS-1$
					IPath importPath = new Path(importName + ".import");//$NON-NLS-1$
					IFile importFile = null;

					if (getIErrorManager().getIFile() != null) {
						importFile = getIErrorManager().getIFile().getProject()
								.getFile(importPath);
						if (!importFile.exists()) {
							getIErrorManager().createError("CWSFT6010E",//$NON-NLS-1$
									new Object[] { importName },
									IErrorManager.ERROR, impData,
									SeltPackage.eINSTANCE
											.getSCAImportedComponent_ImportName());
						}
					}
				} else {
					getIErrorManager()
							.createError(
									"CWSFT6003E", null, IErrorManager.ERROR,
									impData,
									SeltPackage.eINSTANCE
											.getSCAImportedComponent_ImportName());
				}

			} else {
				getIErrorManager().createError("CWSFT6003E", null, //$NON-NLS-1$
						IErrorManager.ERROR, impData,
						SeltPackage.eINSTANCE
								.getSCAImportedComponent_ImportName());
			}
		}

	}

	/**
	 * In  a SELT there should be no available targets; a warning is
	 * created if any are present.
	 * 
	 * @param opTable
	 * @return always null
	 */
	public Hashtable<?, ?> validateAvailableTargets(OperationSelectionTable opTable) {
		List<?> availTargets = opTable.getAvailableTargets();
		// A single warning is raised however many targets are listed.
		if (availTargets.size() > 0) {
			getIErrorManager().createError("CWSFT6004W", null, IErrorManager.WARNING, //$NON-NLS-1$
					opTable, SelectiontablesPackage.eINSTANCE
							.getOperationSelectionTable_AvailableTargets());
		}
		return null;
	}

	/**
	 * @see com.ibm.wbiservers.common.selectiontables.validation.SelectionTablesValidator#createValidationKeySet(com.ibm.wbiservers.common.selectiontables.OperationSelectionTable,
	 *      com.ibm.wbiservers.common.validation.IAbstractPlugin,
	 *      com.ibm.wbiservers.common.validation.error.IErrorManager, int,
	 *      boolean, boolean)
	 */
	public AbstractValidationKeySet createValidationKeySet(
			OperationSelectionTable opTable, IAbstractPlugin plugin,
			IErrorManager iErrorManager, int noOfOpRecs,
			boolean startingRngValsInclusive, boolean endingRngValsInclusive) {
		// noOfOpRecs becomes the key set's capacity, and the two inclusive flags are kept for
		// building range elements.
		return new SELValidationKeySet(opTable, plugin, iErrorManager,
				noOfOpRecs, startingRngValsInclusive, endingRngValsInclusive);
	}

}
