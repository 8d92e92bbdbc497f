/*
 * Declares a tree condition that links one condition term definition to a raw collection of value
 * definitions. It also holds a flag for whether a default case is required, and an orientation
 * string whose allowed values the interface does not restrict.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ITreeConditionDefinition extends com.webify.wsf.model.IThing {
	boolean isDefaultCaseRequired();

	void setDefaultCaseRequired(boolean defaultCaseRequired);

	String getOrientation();

	void setOrientation(String orientation);

	ITreeConditionTermDefinition getTreeConditionTermDefinition();

	void setTreeConditionTermDefinition(ITreeConditionTermDefinition treeConditionTermDefinition);

	void addValueDefinitions(ITreeConditionValueDefinition valueDefinition);

	Collection getValueDefinitions();

	void removeValueDefinitions(ITreeConditionValueDefinition valueDefinition);

	void setValueDefinitions(Collection valueDefinitions);
}
