package com.ibm.wbiservers.businessrule.model.brgt;

import com.ibm.wbiservers.common.selectiontables.SelectionTables;

/**
 * All the operation selection tables of one business rule group: per operation, which rule
 * logic serves which range of dates, and the default.
 */
public interface BusinessRuleGroupTable extends SelectionTables {

} //BusinessRuleGroupTable
