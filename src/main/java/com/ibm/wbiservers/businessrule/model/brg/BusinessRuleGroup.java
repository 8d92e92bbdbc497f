package com.ibm.wbiservers.businessrule.model.brg;

import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.componentdef.ComponentDef;

/**
 * A business rule group: a component definition whose operations are implemented by the rule
 * logic that its table selects.
 */
public interface BusinessRuleGroup extends ComponentDef, BusinessRuleGroupAPI {

	/** The QName of the table. */
	Object getBusinessRuleGroupTableName();

	/**
	 * Takes the table's QName as an Object, the same type the getter returns.
	 */
	void setBusinessRuleGroupTableName(Object value);

	ReferenceGroup getReferenceGroup();

	void setReferenceGroup(ReferenceGroup value);

	/**
	 * Sets the table object itself, alongside the QName held in the table name feature.
	 */
	void setBusinessRuleGroupTable(BusinessRuleGroupTable brgTable);

	boolean isBusinessRuleGroupTableCached();

	void setBusinessRuleGroupName(Object newBusinessRuleGroupTableName);

} //BusinessRuleGroup
