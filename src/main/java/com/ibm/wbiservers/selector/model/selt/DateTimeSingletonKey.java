package com.ibm.wbiservers.selector.model.selt;

import java.util.Date;

/**
 * A representation of the model object '<em><b>Date Time Singleton Key</b></em>'.
 * 
 */
public interface DateTimeSingletonKey extends com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey {

    /**
     * This is a singleton key that holds one date-time value.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Answer a JVM independent comparable data element.
	 * 
	 * @return java.lang.Comparable
	 */
	public Comparable getValueAsComparable();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.DateTimeSingletonKey#getDateTime <em>Date Time</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setDateTime(Date value);

	/**
	 * Returns the value of the '<em><b>Date Time</b></em>' attribute.
	 * 
	 * 
	 */
	public Date getDateTime();

	/**
	 * Turns text into a date-time value, and getDateAsString below turns it back into text.
	 */
	public Date createDateFromString(String dateString);
	
	/**
	 * This is the reverse of createDateFromString.
	 */
	public String getDateAsString(Date date);
} // DateTimeSingletonKey
