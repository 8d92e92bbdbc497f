package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;

/**
 * A representation of the model object '<em><b>Selection Singleton Key</b></em>'.
 * 
 */
public interface SelectionSingletonKey extends SelectionKeyElement {

    /**
     * The value getter is named getValue_2 while the setter is setValue, so the two do not form a
     * standard getter and setter pair.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * 
	 * 
	 */
	public java.lang.String getValue_2();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getValue_2 <em>Value</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setValue(java.lang.String value);

	/**
	 * Returns the value of the '<em><b>Class Name</b></em>' attribute.
	 * 
	 * 
	 */
	public java.lang.String getClassName();

	/**
	 * Answer whether there is a match for the key element values in the form - "[left operand] [operator] x"
	 * 
	 * @param compareObject
	 *            the comparator object (right operand)
	 * @param shouldIgnoreCase
	 *            should we ignore the case of values
	 * @param isNumericalDatatype
	 *            shouls we use value string or numerical data type for range objects
	 * @return boolean
	 */
	public boolean isMatch(java.lang.Object compareObject, boolean shouldIgnoreCase, boolean isNumericalDatatype);

	/**
	 * Answer a JVM independent comparable data element.
	 * 
	 * @return java.lang.Comparable
	 */
	public Comparable getValueAsComparable();

} // SelectionSingletonKey
