/*
 * Stores the two ends of a date-time range as GMT text and turns them back into Date values so the
 * inherited range test can compare them. The Date setters format the value with getDateAsString
 * and pass the text to the inherited string setters. The Date getters parse the stored text with
 * createDateFromString, and the Comparable accessors return those Dates to the inherited isMatch.
 * A null Date and a null string map to each other, so an open end stays open either way.
 */
package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EClass;

/**
 * Represents an abstraction of a Date/Time range key. The starting and ending values are held as
 * GMT strings of the form yyyy-MM-dd'T'HH:mm:ss; a null value stands for an open end.
 */
public abstract class DateTimeAbstractRangeKeyImpl extends SelectionRangeKeyImpl implements DateTimeAbstractRangeKey {

	protected DateTimeAbstractRangeKeyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SelectiontablesPackage.eINSTANCE.getDateTimeAbstractRangeKey();
	}

	/**
	 * The selector value is compared against this Date by the inherited isMatch. A selector value
	 * that is not a Date makes compareTo throw ClassCastException, which isMatch turns into no
	 * match.
	 */
	public Comparable getStartingValueAsComparable() {
		return getStartingDateTime();
	}

	public Comparable getEndingValueAsComparable() {
		return getEndingDateTime();
	}

	public void setStartingDateTime(Date date) {
		String sDate = getDateAsString(date);
		setStartingValue(sDate);
	}

	public Date getStartingDateTime() {
		return createDateFromString(getStartingValue());
	}

	public void setEndingDateTime(Date date) {
		String sDate = getDateAsString(date);
		setEndingValue(sDate);
	}

	public Date getEndingDateTime() {
		return createDateFromString(getEndingValue());
	}

	public Date createDateFromString(String dateTime) {
		Logger logger = Logger.getLogger(className);
		logger.entering(className, "createDateFromString", new Object[] {dateTime}); //$NON-NLS-1$

		if (dateTime == null) return null;
		// Each call builds a new formatter. The pattern, locale and GMT zone must stay the same as
		// in getDateAsString, or a stored value would not read back as the same instant.
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US); //$NON-NLS-1$
		formatter.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$

		Date gmtDate = null;

		// Text that does not fit the pattern leaves gmtDate null, so it reads back the same way as
		// an open end.
		try {
			gmtDate = formatter.parse(dateTime);
		} catch (ParseException e) {

		}

		logger.exiting(className, "createDateFromString", new Object[] {gmtDate}); //$NON-NLS-1$
		return gmtDate;
	}

	public String getDateAsString(Date date) {
		Logger logger = Logger.getLogger(className);
		logger.entering(className, "getDateAsString", new Object[] {date}); //$NON-NLS-1$

		if (date == null) return null;
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",Locale.US); //$NON-NLS-1$
		formatter.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
		// Because the output is in GMT, the same instant gives the same text whatever the default
		// time zone of the running JVM.
		String gmtTime = formatter.format(date);

		logger.exiting(className, "getDateAsString", new Object[] {gmtTime}); //$NON-NLS-1$
		return gmtTime;
	}

	public boolean usesDateBasedSelection() {
		return true;
	}

} //DateTimeAbstractRangeKeyImpl
