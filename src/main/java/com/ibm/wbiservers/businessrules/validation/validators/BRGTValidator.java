package com.ibm.wbiservers.businessrules.validation.validators;

import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.DecisionTreeSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.RuleSetSelectionData;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;
import com.ibm.wbiservers.common.selectiontables.validation.SelectionTablesValidator;
import com.ibm.wbiservers.common.validation.IAbstractPlugin;
import com.ibm.wbiservers.common.validation.error.IErrorManager;
import com.ibm.wbiservers.common.validation.key.AbstractValidationKeySet;
import com.ibm.wbit.br.core.model.RuleLogic;
import com.ibm.wbit.br.core.util.RuleLogicResolverUtil;
import com.ibm.wbit.model.utils.NameUtils;
import com.ibm.wbit.model.utils.NamespaceUtils;

import java.util.Hashtable;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IStatus;

/**
 * BRGT Validator class
 * 
 * The class implements a number of methods that must be implemented by the concrete validators so have abstract definitions in the base
 * validator class. It also overrides some methods. (Look at the description of the methods.)
 * 
 */
public class BRGTValidator extends SelectionTablesValidator {

	/** Copyrigth statement */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009";

	/**
	 * constructs a BRGTValidator object
	 * 
	 * @param plugin
	 *            the abstract plugin
	 * @param iErrorManager
	 *            abstraction for adding new problems
	 */
	public BRGTValidator(IAbstractPlugin plugin, IErrorManager iErrorManager) {
		super(plugin, iErrorManager);
	}

	/*
	 * (non-Javadoc) see com.ibm.wbiservers.common.selectiontables.validation.SelectionTablesValidator#validate(java.lang.Object)
	 */
	public void validate(Object obj) {
		// Objects that are not business rule group tables are accepted and ignored without error.
		getPlugin().logEntering(getClass().getName(), "validate", new Object[] { obj });
		if (obj instanceof BusinessRuleGroupTable) {
			BusinessRuleGroupTable brgt = (BusinessRuleGroupTable) obj;
			// invoke the super class to validate the selection tables
			validateSelectionTables(brgt);

			// check that package prefix is valid
			String targetNameSpace = brgt.getTargetNameSpace();
			// The namespace URI is converted to a package name and checked. Only ERROR severity
			// produces a marker, so warnings pass.
			String packagePrefix = NamespaceUtils.convertUriToNamespace(targetNameSpace);
			IStatus rc = NameUtils.validateNamespace(packagePrefix);
			if (rc.getSeverity() == IStatus.ERROR) {
				getIErrorManager().createError("COMMON5041E", null,IMarker.SEVERITY_ERROR, brgt, BrgPackage.eINSTANCE.getBusinessRuleGroup_BusinessRuleGroupTableName());
			}
		}
		getPlugin().logExiting(getClass().getName(), "validate", null);
	}// validate

	/*
	 * (non-Javadoc) see com.ibm.wbiservers.common.selectiontables.validation.SelectionTablesValidator#validateSelectionData
	 * (com.ibm.wbiservers.common.selectiontables.SelectionData, java.util.Hashtable)
	 */
	public void validateSelectionData(SelectionData selData, Hashtable availTargets) {
		// only interested in SelectionData of type Business rule. Validates that:
		// - it has a non-null business rule name
		// - the object type of the seldata (ruleset or decision tree) matches the object type of the target.
		if (selData instanceof BusinessRuleSelectionData) {
			BusinessRuleSelectionData brSelData = (BusinessRuleSelectionData) selData;
			// check if there is a name
			Object brQName = brSelData.getBusinessRuleName();
			if (brQName == null) {
				// A missing name is reported and no target lookup is attempted.
				getIErrorManager().createError("CWLBT6001E", null, IMarker.SEVERITY_ERROR, brSelData, BrgtPackage.eINSTANCE.getBusinessRuleSelectionData_BusinessRuleName());
			} else {
				// availTargets is keyed by the qualified names collected in
				// validateAvailableTargets. Entries whose name was null were never added.
				SelectionData availTarg = (SelectionData) availTargets.get(brQName);

				// If no available target was found with that name, or
				// If we have a ruleset selection data, but the matching
				// available target is a DT, or
				// if we have a DT selection data, but the matching
				// available target is a Ruleset, then
				if (availTarg == null || ((selData instanceof RuleSetSelectionData && !(availTarg instanceof RuleSetSelectionData))
						|| (selData instanceof DecisionTreeSelectionData && !(availTarg instanceof DecisionTreeSelectionData)))) {

					// Reported when the selection names no known target, or when a ruleset
					// selection points at a decision table or the reverse.
					getIErrorManager().createError("CWLBT6000E", null, IMarker.SEVERITY_ERROR, selData, null);
				}
			}
		}
	}// validateSelectionData

	/*
	 * (non-Javadoc) see com.ibm.wbiservers.common.selectiontables.validation.SelectionTablesValidator#validateAvailableTargets
	 * (com.ibm.wbiservers.common.selectiontables.OperationSelectionTable)
	 */
	public Hashtable<Object, SelectionData> validateAvailableTargets(OperationSelectionTable opTable) {
		Hashtable<Object, SelectionData> targetsByQname = new Hashtable<Object, SelectionData>();

		// validate all the targets
		List<SelectionData> availTargets = opTable.getAvailableTargets();
		// On duplicate qualified names, the later target overwrites the earlier one in the table.
		for (int i = 0, noAvailTargets = availTargets.size(); i < noAvailTargets; i++) {
			SelectionData availTarget = availTargets.get(i);
			// validateTarget reports its own problems. A null return means the target had no name
			// or was not business rule selection data.
			Object qname = validateTarget(opTable, availTarget);
			if (qname != null) {
				// add the target
				targetsByQname.put(qname, availTarget);
			}
		}
		return targetsByQname;
	}// validateAvailableTargets

	/**
	 * validates the BRGT target
	 * 
	 * This method ensures that the rule set/dtree defined in the target exists and that its interface is the same as the interface of the
	 * operation table in which the target is listed.
	 * 
	 * @param opTable
	 *            the operation selection table
	 * @param selData
	 *            the selection data of the operation table
	 */
	public Object validateTarget(OperationSelectionTable opTable, SelectionData selData) {
		Object brQName = null;
		if (selData instanceof BusinessRuleSelectionData) {
			BusinessRuleSelectionData brSelData = (BusinessRuleSelectionData) selData;
			// check if there is a name
			brQName = brSelData.getBusinessRuleName();
			// Resolution below is still attempted with a null name. Any resolver failure is logged
			// and then reported as CWLBT6002E.
			if (brQName == null) {
				getIErrorManager().createError("CWLBT6001E", null, IMarker.SEVERITY_ERROR, brSelData, BrgtPackage.eINSTANCE.getBusinessRuleSelectionData_BusinessRuleName());
			}

			// check if name corresponds to an existing resource
			RuleLogic ruleLogic = null;
			try {
				// Rulesets and tables are resolved separately. Every non-ruleset selection is
				// treated as a table.
				if (brSelData instanceof RuleSetSelectionData) {
					ruleLogic = RuleLogicResolverUtil.getRuleSet(brQName, selData.eResource());
				} else {
					ruleLogic = RuleLogicResolverUtil.getTable(brQName, selData.eResource());
				}
			} catch (Throwable t) {
				// All load failures, including Errors, are swallowed here. They are then reported
				// as a missing business rule.
				getPlugin().logException("Could not load business rule "+brQName,t);
			}
			// if ruleSet valid then check the operation
			if (ruleLogic != null) {
				// check if the ruleSet and opTable are of the same
				// operation
				String ruleOpName = ruleLogic.getInterface().getOperation();
				// A null operation name on the table skips the check. The rule's operation is
				// compared with equals, so case matters.
				String operationName = opTable.getOperationName();
				if (operationName != null && !operationName.equals(ruleOpName)) {
					getIErrorManager().createError("CWLBT6009E", new Object[] { ruleOpName, operationName }, IMarker.SEVERITY_ERROR, opTable,
							SelectiontablesPackage.eINSTANCE.getOperationSelectionTable_AvailableTargets());
				}
			} else {
				getIErrorManager().createError("CWLBT6002E", null,IMarker.SEVERITY_ERROR, brSelData, BrgtPackage.eINSTANCE.getBusinessRuleSelectionData_BusinessRuleName());
			}
		}
		return brQName;
	}// validateTarget

	/*
	 * (non-Javadoc) see com.ibm.wbiservers.common.selectiontables.validation.SelectionTablesValidator#createValidationKeySet(com.ibm.wbiservers.common.selectiontables.OperationSelectionTable,
	 * com.ibm.wbiservers.common.validation.IAbstractPlugin, com.ibm.wbiservers.common.validation.error.IErrorManager, int, boolean,
	 * boolean)
	 */
	public AbstractValidationKeySet createValidationKeySet(OperationSelectionTable opTable, IAbstractPlugin plugin,
			IErrorManager iErrorManager, int noOfOpRecs, boolean startingRngValsInclusive, boolean endingRngValsInclusive) {
		// Range inclusivity flags are passed through unchanged to the business rule key set.
		return new BRValidationKeySet(opTable, plugin, iErrorManager, noOfOpRecs, startingRngValsInclusive, endingRngValsInclusive);
	}//createValidationKeySet
}// BRGTValidator
