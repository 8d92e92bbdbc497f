package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;

/**
 * A representation of the model object '<em><b>Long Range Key</b></em>'.
 * 
 */
public interface LongRangeKey extends SelectionRangeKey {

    /**
     * This is a range key bounded by two long values.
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
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.LongRangeKey#getStartingLong <em>Starting Long</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setStartingLong(long value);

	/**
	 * Returns the value of the '<em><b>Starting Long</b></em>' attribute.
	 * 
	 * 
	 */
	public long getStartingLong();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.LongRangeKey#getEndingLong <em>Ending Long</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setEndingLong(long value);

	/**
	 * Returns the value of the '<em><b>Ending Long</b></em>' attribute.
	 * 
	 * 
	 */
	public long getEndingLong();

} // LongRangeKey
