/*
 * Declares a thing that groups a class name, a file name, and a component name and namespace. It
 * keeps a last modification time as an XSD date-time value. It links to a component definition, a
 * rule logic and selection tables, and both IRuleLogic and ISelectionTables declare links back to
 * it.
 */
package com.ibm.wbiservers.brules.model;

public interface IRuntimeData extends com.webify.wsf.model.IThing {
	String getClassName();

	void setClassName(String className);

	IComponentDef getComponentDef();

	void setComponentDef(IComponentDef componentDef);

	String getComponentName();

	void setComponentName(String componentName);

	String getComponentTNS();

	void setComponentTNS(String componentTNS);

	String getFileName();

	void setFileName(String fileName);

	com.webify.support.xsd.XsdDateTime getLastModificationDate();

	void setLastModificationDate(com.webify.support.xsd.XsdDateTime lastModificationDate);

	IRuleLogic getRuleLogic();

	void setRuleLogic(IRuleLogic ruleLogic);

	ISelectionTables getSelectionTables();

	void setSelectionTables(ISelectionTables selectionTables);
}
