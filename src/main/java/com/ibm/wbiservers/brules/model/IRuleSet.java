/*
 * Extends rule logic with raw collections of rule blocks and rule templates. Each collection can
 * be changed item by item through add and remove, or replaced whole through set.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface IRuleSet extends IRuleLogic {
	void addRuleBlocks(IRuleBlock ruleBlock);

	Collection getRuleBlocks();

	void removeRuleBlocks(IRuleBlock ruleBlock);

	void setRuleBlocks(Collection ruleBlocks);

	void addRuleTemplates(IRuleTemplate ruleTemplate);

	Collection getRuleTemplates();

	void removeRuleTemplates(IRuleTemplate ruleTemplate);

	void setRuleTemplates(Collection ruleTemplates);
}
