package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;

/**
 * A representation of the model object '<em><b>Integer Range Key</b></em>'.
 * 
 */
public interface IntegerRangeKey extends SelectionRangeKey {

    /**
     * This is a range key bounded by two int values.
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
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.IntegerRangeKey#getStartingInteger <em>Starting
	 * Integer</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setStartingInteger(int value);

	/**
	 * Returns the value of the '<em><b>Starting Integer</b></em>' attribute.
	 * 
	 * 
	 */
	public int getStartingInteger();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.IntegerRangeKey#getEndingInteger <em>Ending
	 * Integer</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setEndingInteger(int value);

	/**
	 * Returns the value of the '<em><b>Ending Integer</b></em>' attribute.
	 * 
	 * 
	 */
	public int getEndingInteger();

} // IntegerRangeKey
