package com.ibm.wbiservers.selector.model.selt;

/**
 * A representation of the model object '<em><b>Integer Singleton Key</b></em>'.
 * 
 */
public interface IntegerSingletonKey extends com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey {

    /**
     * This is a singleton key that holds one int value.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Answer a JVM independent comparable data element.
	 * 
	 * @return java.lang.Comparable
	 */
	public Comparable getValueAsComparable();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.IntegerSingletonKey#getInteger <em>Integer</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setInteger(int value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * 
	 * 
	 */
	public int getInteger();

} // IntegerSingletonKey
