package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionData;

/**
 * A representation of the model object '<em><b>SCA Imported Component</b></em>'.
 * 
 */
public interface SCAImportedComponent extends SelectionData {

    /**
     * Identifies an import as selection data by its import name alone.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Returns the value of the '<em><b>Import Name</b></em>' attribute.
	 * 
	 * 
	 */
	public java.lang.String getImportName();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.SCAImportedComponent#getImportName
	 * <em>Import Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setImportName(java.lang.String value);

} // SCAImportedComponent
