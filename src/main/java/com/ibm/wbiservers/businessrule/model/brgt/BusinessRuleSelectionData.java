package com.ibm.wbiservers.businessrule.model.brgt;

import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbit.br.core.model.RuleLogic;

/**
 * The target of a selection record: the QName of a rule logic (rule set or decision table) and,
 * once loaded, the rule logic itself.
 */
public interface BusinessRuleSelectionData extends SelectionData {

	/**
	 * A QName object; its namespace and local part select the artifact in the repository.
	 */
	Object getBusinessRuleName();

	void setBusinessRuleName(Object newBusinessRuleName);

	boolean isDirty();

	void setDirty(boolean value);

	boolean isBusinessRuleCached();

	void setBusinessRule(RuleLogic newBusinessRule);

	/** The cached rule logic, without loading it. */
	RuleLogic getBusinessRule();

	RuleLogic getBusinessRule(BusinessRuleGroupTable brgt);

	RuleLogic getBusinessRule(BusinessRuleGroupTable brgt, IRepository rep);

	RuleLogic getBusinessRuleNoTransaction(BusinessRuleGroupTable brgt);

	RuleLogic getBusinessRuleNoTransaction(BusinessRuleGroupTable brgt, IRepository rep);

	/** Loads the rule logic from the repository of the runtime in a transaction of its own. */
	RuleLogic loadBusinessRule(BusinessRuleGroupTable brgt);

	/** Loads the rule logic from the given repository in a transaction of its own. */
	RuleLogic loadBusinessRule(BusinessRuleGroupTable brgt, IRepository rep);

	/** Loads the rule logic from the repository of the runtime in the caller's transaction. */
	RuleLogic loadBusinessRuleNoTransaction(BusinessRuleGroupTable brgt);

	/** Loads the rule logic from the given repository in the caller's transaction. */
	RuleLogic loadBusinessRuleNoTransaction(BusinessRuleGroupTable brgt, IRepository rep);

} //BusinessRuleSelectionData
