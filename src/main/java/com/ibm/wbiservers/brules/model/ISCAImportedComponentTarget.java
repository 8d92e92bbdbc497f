/*
 * Declares target data identified only by an import name string.
 */
package com.ibm.wbiservers.brules.model;

public interface ISCAImportedComponentTarget extends ITargetData {
	String getImportName();

	void setImportName(String importName);
}
