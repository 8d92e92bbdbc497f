/*
 * Declares target data identified by an export name and a module name.
 */
package com.ibm.wbiservers.brules.model;

public interface ISCAExportedComponentTarget extends ITargetData {
	String getExportName();

	void setExportName(String exportName);

	String getModuleName();

	void setModuleName(String moduleName);
}
