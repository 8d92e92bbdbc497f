/*
 * Ordered list of a rule set's rules, with index access, moves and change tracking. Rules enter as
 * RuleSetTemplateInstanceRule, the kind that RuleSetRuleTemplate.createRuleFromTemplate makes, and
 * addRule may reject one with ValidationException.
 */
package com.ibm.wbiserver.brules.mgmt.ruleset;

import com.ibm.wbiserver.brules.mgmt.BusinessRuleChangeDetector;
import com.ibm.wbiserver.brules.mgmt.BusinessRuleValidateable;
import com.ibm.wbiserver.brules.mgmt.ValidationException;

import java.io.Serializable;
import java.util.Iterator;

/**
 * An ordered block of rules in a rule set.
 */
public interface RuleBlock extends BusinessRuleValidateable,
		BusinessRuleChangeDetector, Serializable {

	public Iterator<RuleSetRule> iterator();

	public RuleSetRule getRule(int index);

	public void addRule(RuleSetTemplateInstanceRule newRule) throws ValidationException;

	public void addRule(int index, RuleSetTemplateInstanceRule newRule) throws ValidationException;

	public boolean removeRule(RuleSetTemplateInstanceRule rule);

	/**
	 * Moves reorder rules of any RuleSetRule kind, while addRule and removeRule accept only
	 * template instance rules.
	 */
	public void moveUp(RuleSetRule ruleToMove) throws IllegalArgumentException;

	public void moveDown(RuleSetRule ruleToMove) throws IllegalArgumentException;

	public void move(RuleSetRule ruleToMove, int newIndex) throws IllegalArgumentException;

	public int numberOfRules();

	public RuleSet getParentRuleSet();
}
