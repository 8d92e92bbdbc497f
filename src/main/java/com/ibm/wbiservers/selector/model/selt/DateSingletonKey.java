package com.ibm.wbiservers.selector.model.selt;

import java.util.Date;

/**
 * A representation of the model object '<em><b>Date Singleton Key</b></em>'.
 * 
 */
public interface DateSingletonKey extends com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey {

    /**
     * This is a singleton key that holds one Date value.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Answer a dateformat object.
	 * 
	 * @param dateString
	 *            the string we want to convert to a date.
	 * @return a date based on a pattern and the string.
	 */

	public Date createDateFromString(java.lang.String dateString);

	/**
	 * This formats a date as text and is the reverse of createDateFromString.
	 */
	public java.lang.String getDateAsString(Date date);

	/**
	 * Answer a JVM independent comparable data element.
	 * 
	 * @return java.lang.Comparable
	 */
	public Comparable getValueAsComparable();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.DateSingletonKey#getDate <em>Date</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setDate(Date value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * 
	 * 
	 */
	public Date getDate();

} // DateSingletonKey
