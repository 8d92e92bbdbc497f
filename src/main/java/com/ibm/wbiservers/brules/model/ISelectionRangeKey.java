/*
 * Declares a key element with starting and ending values held as strings, plus a data type string.
 */
package com.ibm.wbiservers.brules.model;

public interface ISelectionRangeKey extends ISelectionKeyElement {
	String getDataType();

	void setDataType(String dataType);

	String getEndingValue();

	void setEndingValue(String endingValue);

	String getStartingValue();

	void setStartingValue(String startingValue);
}
