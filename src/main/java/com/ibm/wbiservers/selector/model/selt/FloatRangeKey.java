package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;

/**
 * A representation of the model object '<em><b>Float Range Key</b></em>'.
 * 
 */
public interface FloatRangeKey extends SelectionRangeKey {

    /**
     * This is a range key bounded by two float values.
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
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.FloatRangeKey#getStartingFloat <em>Starting
	 * Float</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setStartingFloat(float value);

	/**
	 * Returns the value of the '<em><b>Starting Float</b></em>' attribute.
	 * 
	 * 
	 */
	public float getStartingFloat();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.FloatRangeKey#getEndingFloat <em>Ending
	 * Float</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setEndingFloat(float value);

	/**
	 * Returns the value of the '<em><b>Ending Float</b></em>' attribute.
	 * 
	 * 
	 */
	public float getEndingFloat();

} // FloatRangeKey
