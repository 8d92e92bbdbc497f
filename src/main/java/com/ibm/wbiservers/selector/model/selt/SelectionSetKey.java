package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Selection Set Key</b></em>'.
 * 
 */
public interface SelectionSetKey extends SelectionKeyElement {

    /**
     * A key made of other key elements, so matching depends on the elements it contains.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Returns the value of the '<em><b>Class Name</b></em>' attribute.
	 * 
	 * 
	 */
	public java.lang.String getClassName();

	/**
	 * Returns the value of the '<em><b>Selection Key Elements</b></em>' containment reference list.
	 * 
	 * 
	 */
	public EList getSelectionKeyElements();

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

} // SelectionSetKey
