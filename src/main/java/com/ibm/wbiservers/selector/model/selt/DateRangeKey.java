package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;

import java.util.Date;

/**
 * A representation of the model object '<em><b>Date Range Key</b></em>'.
 * 
 */
public interface DateRangeKey extends SelectionRangeKey {

    /**
     * This is a date range key whose bounds are held as Date values.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Answer a JVM independent comparable data element.
	 * 
	 * @return java.lang.Comparable
	 */
	public Comparable getStartingValueAsComparable();

	/**
	 * Answer the ending value as an equivalent comparable value. This allows for comparing values across JVM variants.
	 * This will either return the same ending value or a String based equivalant for any objects that are not
	 * comparable.
	 * <p>
	 * 
	 * @return java.lang.Comparable
	 */
	public Comparable getEndingValueAsComparable();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.DateRangeKey#getStartingDate <em>Starting
	 * Date</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setStartingDate(Date value);

	/**
	 * Returns the value of the '<em><b>Starting Date</b></em>' attribute.
	 * 
	 * 
	 */
	public Date getStartingDate();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.DateRangeKey#getEndingDate <em>Ending
	 * Date</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setEndingDate(Date value);

	/**
	 * Returns the value of the '<em><b>Ending Date</b></em>' attribute.
	 * 
	 * 
	 */
	public Date getEndingDate();

	/**
	 * Answer a dateformat object.
	 * 
	 * @param dateString
	 *            the string we want to convert to a date.
	 * @returns a date based on a pattern and the string.
	 */

	public Date createDateFromString(String dateString);

	/**
	 * This is the reverse of createDateFromString and formats a date as text.
	 */
	public String getDateAsString(Date date);

	/**
	 * Answer true if date Based Selection is used.
	 * 
	 * @return boolean
	 */
	public boolean usesDateBasedSelection();

} // DateRangeKey
