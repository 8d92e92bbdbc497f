/*
 * Declares a key element holding one string value and a data type string.
 */
package com.ibm.wbiservers.brules.model;

public interface ISelectionSingletonKey extends ISelectionKeyElement {
	String getDataType();

	void setDataType(String dataType);

	String getValue();

	void setValue(String value);
}
