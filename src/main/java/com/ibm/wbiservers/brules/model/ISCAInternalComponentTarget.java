/*
 * Declares target data identified only by a component name string.
 */
package com.ibm.wbiservers.brules.model;

public interface ISCAInternalComponentTarget extends ITargetData {
	String getComponentName();

	void setComponentName(String componentName);
}
