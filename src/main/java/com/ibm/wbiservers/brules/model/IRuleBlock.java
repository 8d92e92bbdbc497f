/*
 * Declares a model thing holding a raw collection of IRule items, changed one at a time through
 * add and remove or replaced whole through set.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface IRuleBlock extends com.webify.wsf.model.IThing {
	void addRules(IRule rule);

	Collection getRules();

	void removeRules(IRule rule);

	void setRules(Collection rules);
}
