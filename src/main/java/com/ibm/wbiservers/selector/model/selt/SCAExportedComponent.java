package com.ibm.wbiservers.selector.model.selt;

import com.ibm.wbiservers.common.selectiontables.SelectionData;

/**
 * A representation of the model object '<em><b>SCA Exported Component</b></em>'.
 * 
 */
public interface SCAExportedComponent extends SelectionData {

    /**
     * Identifies an export as selection data by its module name, export name, module version and
     * module short name.
     */
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
	 * Returns the value of the '<em><b>Module Name</b></em>' attribute.
	 * 
	 * 
	 */
	public java.lang.String getModuleName();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleName <em>Module
	 * Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setModuleName(java.lang.String value);

	/**
	 * Returns the value of the '<em><b>Export Name</b></em>' attribute.
	 * 
	 * 
	 */
	public java.lang.String getExportName();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getExportName
	 * <em>Export Name</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * 
	 */
	public void setExportName(java.lang.String value);

	/**
	 * Returns the value of the '<em><b>Module Version</b></em>' attribute.
	 * 
	 * 
	 */
	public java.lang.String getModuleVersion();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleVersion
	 * <em>Module Version</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * 
	 */
	public void setModuleVersion(java.lang.String value);

	/**
	 * Returns the value of the '<em><b>Module Short Name</b></em>' attribute.
	 * 
	 * 
	 */
	public java.lang.String getModuleShortName();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleShortName
	 * <em>Module Short Name</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * 
	 */
	public void setModuleShortName(java.lang.String value);

} // SCAExportedComponent
