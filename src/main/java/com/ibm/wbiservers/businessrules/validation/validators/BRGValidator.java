package com.ibm.wbiservers.businessrules.validation.validators;

import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.validation.ComponentDefValidator;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbit.model.utils.NameUtils;
import com.ibm.wbit.model.utils.NamespaceUtils;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * The BRG validator contains the logic of the validation of a business rule group: its target
 * namespace, the business rule group table it names, and the component definition (WSDL,
 * operations, properties) checked against that table.
 */
public class BRGValidator extends ComponentDefValidator {

	/** Gives the resources of the module of the business rule group */
	private IBRGValidatorContext context;

	/**
	 * The context supplies the module's resources: the table file and the sca.module used to find
	 * the folder.
	 */
	public BRGValidator(IAbstractPlugin plugin, IErrorManager iErrorManager, IBRGValidatorContext context) {
		super(plugin, iErrorManager);
		this.context = context;
	}

	/**
	 * Entry point of this validator; objects other than a business rule group are ignored.
	 */
	public void validate(Object obj) {
		getPlugin().logEntering(getClass().getName(), "validate", new Object[] { obj }); //$NON-NLS-1$
		if (obj instanceof BusinessRuleGroup) {
			BusinessRuleGroup brg = (BusinessRuleGroup) obj;
			// The target namespace must give a valid Java package name
			String packagePrefix = NamespaceUtils.convertUriToNamespace(brg.getTargetNameSpace());
			// Validates the package name converted from the namespace, not the namespace itself.
			IStatus rc = NameUtils.validateNamespace(packagePrefix);
			// Only ERROR severity is reported; warnings from the name check are dropped.
			if (rc.getSeverity() == IStatus.ERROR) {
				getIErrorManager().createError("COMMON5041E", null, IMarker.SEVERITY_ERROR, brg, //$NON-NLS-1$
						ComponentdefPackage.eINSTANCE.getComponentDef_TargetNameSpace());
			}
			BusinessRuleGroupTable brgt = validateBusinessRuleGroupTableRef(brg);
			// The component def is validated even when the table could not be loaded, with a
			// null table.
			validateComponentDef(brg, brgt);
		}
		getPlugin().logExiting(getClass().getName(), "validate", new Object[] { obj }); //$NON-NLS-1$
	}

	/**
	 * Validates and loads the table the business rule group names. The table is the file
	 * <table name>.brgt beside the business rule group in its module; it must have the namespace
	 * and name of the reference. Returns null whenever an error was reported.
	 */
	public BusinessRuleGroupTable validateBusinessRuleGroupTableRef(BusinessRuleGroup brg) {
		Object brgtQName = brg.getBusinessRuleGroupTableName();
		// A missing table name is reported on the table-name feature and ends the lookup.
		if (brgtQName == null) {
			getIErrorManager().createError("CWLBT6003E", null, IMarker.SEVERITY_ERROR, brg, //$NON-NLS-1$
					BrgPackage.eINSTANCE.getBusinessRuleGroup_BusinessRuleGroupTableName());
			return null;
		}
		String tns = XMLTypeUtil.getQNameNamespaceURI(brgtQName);
		String name = XMLTypeUtil.getQNameLocalPart(brgtQName);
		BusinessRuleGroupTable brgt = null;
		// For example, folder "/com/x/" and name "T" give "/com/x/T.brgt".
		Resource resource = context.getModelResource(brg, getFolderInModule(brg) + name + ".brgt"); //$NON-NLS-1$
		// Only the first root object is considered, and it must be a table.
		if (resource != null && !resource.getContents().isEmpty() && resource.getContents().get(0) instanceof BusinessRuleGroupTable) {
			BusinessRuleGroupTable table = (BusinessRuleGroupTable) resource.getContents().get(0);
			// The name and namespace must both match. A null namespace in the reference matches
			// only a table whose namespace is also null.
			if (name.equals(table.getName()) && (tns == null ? table.getTargetNameSpace() == null : tns.equals(table.getTargetNameSpace()))) {
				brgt = table;
			}
		}
		// The same error covers a missing file, the wrong content, and a mismatched name or
		// namespace.
		if (brgt == null) {
			getIErrorManager().createError("CWLBT6004E", new Object[] { name }, IMarker.SEVERITY_ERROR, brg, //$NON-NLS-1$
					BrgPackage.eINSTANCE.getBusinessRuleGroup_BusinessRuleGroupTableName());
		}
		return brgt;
	}

	/**
	 * The folder of the business rule group in its module ("/" or "/com/x/"): its location
	 * relative to the folder of the module's sca.module.
	 */
	protected String getFolderInModule(BusinessRuleGroup brg) {
		Resource sca = context.getSCAResource(brg);
		// With no SCA resource, or no resource for the group, the module root is assumed.
		if (sca == null || brg.eResource() == null) {
			return "/"; //$NON-NLS-1$
		}
		// Drops the file names, leaving the folder URIs.
		URI moduleFolder = sca.getURI().trimSegments(1);
		URI brgFolder = brg.eResource().getURI().trimSegments(1);
		StringBuffer path = new StringBuffer("/"); //$NON-NLS-1$
		// Segments are added only when the group's folder is at or below the module folder;
		// otherwise the path stays "/". For example, module folder a/m and group folder a/m/com/x
		// give "/com/x/".
		if (brgFolder.segmentCount() >= moduleFolder.segmentCount()
				&& brgFolder.trimSegments(brgFolder.segmentCount() - moduleFolder.segmentCount()).equals(moduleFolder)) {
			for (int i = moduleFolder.segmentCount(); i < brgFolder.segmentCount(); i++) {
				path.append(brgFolder.segment(i)).append('/');
			}
		}
		return path.toString();
	}
}
