package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionData;

/**
 * A representation of the model object '<em><b>SCA Internal Component</b></em>'.
 * 
 */
public interface SCAInternalComponent extends SelectionData {

    /**
     * Identifies a component of the module as selection data by its component name.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Returns the value of the '<em><b>Component Name</b></em>' attribute.
	 * 
	 * 
	 */
	public java.lang.String getComponentName();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.SCAInternalComponent#getComponentName
	 * <em>Component Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 */
	public void setComponentName(java.lang.String value);

} // SCAInternalComponent
