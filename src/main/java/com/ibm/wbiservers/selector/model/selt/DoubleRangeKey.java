package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;

/**
 * A representation of the model object '<em><b>Double Range Key</b></em>'.
 * 
 */
public interface DoubleRangeKey extends SelectionRangeKey {

    /**
     * This is a range key bounded by two double values.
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
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.DoubleRangeKey#getStartingDouble <em>Starting Double</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setStartingDouble(double value);

	/**
	 * Returns the value of the '<em><b>Starting Double</b></em>' attribute.
	 * 
	 * 
	 */
	public double getStartingDouble();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.DoubleRangeKey#getEndingDouble <em>Ending
	 * Double</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setEndingDouble(double value);

	/**
	 * Returns the value of the '<em><b>Ending Double</b></em>' attribute.
	 * 
	 * 
	 */
	public double getEndingDouble();

} // DoubleRangeKey
