package com.ibm.wbiservers.selector.model.selt;

/**
 * A representation of the model object '<em><b>Double Singleton Key</b></em>'.
 * 
 */
public interface DoubleSingletonKey extends com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey {

    /**
     * This is a singleton key that holds one double value.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Answer a JVM independent comparable data element.
	 * 
	 * @return java.lang.Comparable
	 */
	public java.lang.Comparable getValueAsComparable();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.DoubleSingletonKey#getDouble <em>Double</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setDouble(double value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * 
	 * 
	 */
	public double getDouble();

} // DoubleSingletonKey
