package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>String Range Key</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.StringRangeKey#getStartingString
 * <em>Starting String</em>}</li>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.StringRangeKey#getEndingString
 * <em>Ending String</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.wbiservers.selector.model.selt.SeltPackage#getStringRangeKey()
 * @model
 * @generated
 */
public interface StringRangeKey extends SelectionRangeKey {

	/**
	 * <!-- begin-user-doc --> Define the copyright <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * interface method, implementing class returns the starting string as a
	 * Comparable
	 * 
	 * @return Comparable
	 * @model kind="operation"
	 * @generated not
	 */
	Comparable getStartingValueAsComparable();

	/**
	 * interface method, implementing class returns the ending string as a
	 * Comparable
	 * 
	 * @return Comparable
	 * @model kind="operation"
	 * @generated not
	 */
	Comparable getEndingValueAsComparable();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.wbiservers.selector.model.selt.StringRangeKey#getStartingString
	 * <em>Starting String</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param startingString
	 *            the new value of the '<em>Starting String</em>' attribute.
	 * @see #getStartingString()
	 * @generated not
	 */
	void setStartingString(String startingString);

	/**
	 * Returns the value of the '<em><b>Starting String</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Starting String</em>' attribute.
	 * @see #setStartingString(String)
	 * @model
	 * @generated
	 */
	String getStartingString();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.wbiservers.selector.model.selt.StringRangeKey#getEndingString
	 * <em>Ending String</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param endingString
	 *            the new value of the '<em>Ending String</em>' attribute.
	 * @see #getEndingString()
	 * @generated not
	 */
	void setEndingString(String endingString);

	/**
	 * Returns the value of the '<em><b>Ending String</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Ending String</em>' attribute.
	 * @see #setEndingString(String)
	 * @model
	 * @generated
	 */
	String getEndingString();

} // StringRangeKey
