package com.ibm.wbiservers.selector.model.selt;

/**
 * A representation of the model object '<em><b>Float Singleton Key</b></em>'.
 * 
 */
public interface FloatSingletonKey extends com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey {

    /**
     * This is a singleton key that holds one float value.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Answer a JVM independent comparable data element.
	 * 
	 * @return java.lang.Comparable
	 */
	public Comparable getValueAsComparable();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.FloatSingletonKey#getFloat <em>Float</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setFloat(float value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * 
	 * 
	 */
	public float getFloat();

} // FloatSingletonKey
