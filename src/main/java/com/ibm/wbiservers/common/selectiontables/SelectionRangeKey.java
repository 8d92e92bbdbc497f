package com.ibm.wbiservers.common.selectiontables;

/**
 * An abstraction of a range key, where a range has a starting value and an ending value.
 * Negative and positive infinity are represented by a null starting or ending value.
 */
public interface SelectionRangeKey extends SelectionKeyElement {

	/**
	 * Returns the starting value as text; null means the range is open below.
	 */
	String getStartingValue();

	void setStartingValue(String value);

	String getEndingValue();

	void setEndingValue(String value);

	String getClassName();

	Comparable getStartingValueAsComparable();

	Comparable getEndingValueAsComparable();

} // SelectionRangeKey
