package com.ibm.wbiservers.selector.validation.validators;

import com.ibm.wbiservers.common.componentdef.validation.ComponentDefValidator;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.selector.model.sel.SelPackage;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.util.SELTResolverUtil;
import com.ibm.wbit.model.utils.NameUtils;

import org.eclipse.core.runtime.IStatus;

/**
 * The SEL Validator contains all the logic relating the validation
 * of the selector component def.
 */
public class SELValidator extends ComponentDefValidator {

	/**	Standard copyright header */
    public static final String COPYRIGHT = "Copyright Sample Vendor 2005, 2009";

    
    /**
	 * Basic constructor for a validator
	 * @param plugin
	 * @param iErrorManager
	 */
	public SELValidator(IAbstractPlugin plugin,
			IErrorManager iErrorManager) {
		super(plugin, iErrorManager);
	}

	/**
	 * Entry point of this validator. Validate the selector description
	 */
	public void validate(Object obj) {
		getPlugin().logEntering(getClass().getName(), "validate", new Object[] {obj}); //$NON-NLS-1$

        // Any other object type is ignored without an error.
        if (obj instanceof SelectorComponentDef) {
            SelectorComponentDef sel = (SelectorComponentDef)obj;
            
            // Validate the target namespace
            String targetNameSpace = sel.getTargetNameSpace();
            IStatus status = NameUtils.validateNamespace(targetNameSpace);
            // Only ERROR severity reports the namespace; the error is attached to the table name
            // feature of the selector.
            if (status.getSeverity() == IStatus.ERROR) {
                getIErrorManager().createError("CWSFT6011E", null, IErrorManager.ERROR,  //$NON-NLS-1$
                        sel, SelPackage.eINSTANCE.getSelectorComponentDef_SelectorSelectionTableName());
            }             
            
            SelectorSelectionTable selt = validateSelectorSelectionTableRef(sel);
            // The component def is validated even when the table could not be resolved, in which
            // case a null table is passed.
            validateComponentDef(sel, selt);
        
        }

		getPlugin().logExiting(getClass().getName(), "validate", new Object[] {obj}); //$NON-NLS-1$
	}

	/**
	 * Validate and resolve the selector selection table reference in the selector description
	 */
	public SelectorSelectionTable validateSelectorSelectionTableRef(SelectorComponentDef sel) {
		SelectorSelectionTable selt = null;
		Object seltQName = sel.getSelectorSelectionTableName();
		// A missing table name and a name that cannot be resolved give two different errors.
		if (seltQName == null) {
			getIErrorManager().createError("CWSFT6005E", null, IErrorManager.ERROR, //$NON-NLS-1$
					sel, SelPackage.eINSTANCE.getSelectorComponentDef_SelectorSelectionTableName());
		} else {
			// The name is resolved relative to the selector's own resource.
			selt = SELTResolverUtil.getSelectorSelectionTable(seltQName, sel.eResource());
			if (selt == null) {
				getIErrorManager().createError("CWSFT6006E", null, IErrorManager.ERROR,  //$NON-NLS-1$
						sel, SelPackage.eINSTANCE.getSelectorComponentDef_SelectorSelectionTableName());
			}
		}
		// Returns null whenever an error was reported, so callers must allow for a missing table.
		return selt;
	}


}
