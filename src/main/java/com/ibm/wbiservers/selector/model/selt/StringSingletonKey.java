package com.ibm.wbiservers.selector.model.selt;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>String Singleton Key</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.StringSingletonKey#getString
 * <em>String</em>}</li>
 * </ul>
 * </p>
 * 
 * @see com.ibm.wbiservers.selector.model.selt.SeltPackage#getStringSingletonKey()
 * @model
 * @generated
 */
public interface StringSingletonKey extends SelectionSingletonKey {

	/**
	 * <!-- begin-user-doc --> Define the copyright <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * interface method, implementing class returns the value as a String
	 * Comparable
	 * 
	 * @return Comparable
	 * @model kind="operation"
	 * @generated not
	 */
	Comparable getValueAsComparable();

	/**
	 * Sets the value of the '
	 * {@link com.ibm.wbiservers.selector.model.selt.StringSingletonKey#getString
	 * <em>String</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @param string
	 *            the new value of the '<em>String</em>' attribute.
	 * @see #getString()
	 * @generated not
	 */
	void setString(String string);

	/**
	 * Returns the value of the '<em><b>String</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>String</em>' attribute.
	 * @see #setString(String)
	 * @model
	 * @generated
	 */
	String getString();

} // StringSingletonKey
