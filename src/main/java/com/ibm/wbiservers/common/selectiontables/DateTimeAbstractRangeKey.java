package com.ibm.wbiservers.common.selectiontables;

import java.util.Date;

/**
 * Represents an abstraction of a Date/Time range key; the values are held as GMT strings of the
 * form yyyy-MM-dd'T'HH:mm:ss.
 */
public interface DateTimeAbstractRangeKey extends SelectionRangeKey {

	void setStartingDateTime(Date date);

	Date getStartingDateTime();

	void setEndingDateTime(Date date);

	Date getEndingDateTime();

	/**
	 * This and getDateAsString convert between a Date and the string form the key holds.
	 */
	Date createDateFromString(String dateTime);

	String getDateAsString(Date date);

} // DateTimeAbstractRangeKey
