/*
 * Declares an artifact that is also an item in a change set. It carries name, namespace,
 * description and display name strings, and links to one business rule group, runtime data,
 * service interface and XML artifact. It also holds raw collections of local variables and
 * properties. IRuntimeData declares a link back to an IRuleLogic, so the two refer to each other,
 * and nothing in these interfaces keeps both ends in step.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface IRuleLogic extends com.ibm.bpmspi.governance.application.model.IArtifact, com.ibm.bpmspi.governance.changeset.IItemInChange {
	String getBrgName();

	void setBrgName(String brgName);

	String getBrgTargetNameSpace();

	void setBrgTargetNameSpace(String brgTargetNameSpace);

	IBusinessRuleGroup getBusinessRuleGroup();

	void setBusinessRuleGroup(IBusinessRuleGroup businessRuleGroup);

	String getDescription();

	void setDescription(String description);

	String getDisplayName();

	void setDisplayName(String displayName);

	void addLocalVariables(IVariable localVariable);

	/**
	 * The collection is raw, so callers must cast what they read. addLocalVariables accepts only
	 * IVariable, but setLocalVariables takes any Collection, so element types are not checked
	 * there.
	 */
	Collection getLocalVariables();

	void removeLocalVariables(IVariable localVariable);

	void setLocalVariables(Collection localVariables);

	void addProperties(IProperty property);

	Collection getProperties();

	void removeProperties(IProperty property);

	void setProperties(Collection properties);

	String getRuleLogicName();

	void setRuleLogicName(String ruleLogicName);

	IRuntimeData getRuntimeData();

	void setRuntimeData(IRuntimeData runtimeData);

	IServiceInterface getServiceInterface();

	void setServiceInterface(IServiceInterface serviceInterface);

	/**
	 * This is a plain flag stored next to the display name; the interface does not itself tie the
	 * name and the display name together.
	 */
	boolean isSyncNameAndDisplayName();

	void setSyncNameAndDisplayName(boolean syncNameAndDisplayName);

	String getTargetNameSpace();

	void setTargetNameSpace(String targetNameSpace);

	IXMLArtifact getXmlArtifact();

	void setXmlArtifact(IXMLArtifact xmlArtifact);
}
