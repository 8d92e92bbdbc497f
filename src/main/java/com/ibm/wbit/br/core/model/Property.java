package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

public interface Property extends EObject {
	
	/**
	 * The literal value "IBMSystemTargetNameSpace".<!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public static final String PROPERTY_NAME__TARGET_NAME_SPACE = "IBMSystemTargetNameSpace";

	/**
	 * The literal value "IBMSystemName".<!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public static final String PROPERTY_NAME__NAME = "IBMSystemName";

	/**
	 * The literal value "IBMSystemVersion".<!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public static final String PROPERTY_NAME__VERSION = "IBMSystemVersion";

	/**
	 * The literal value "IBMSystemBRPOA".<!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public static final String PROPERTY_NAME__BRPOA = "IBMSystemBRPOA";

	/**
	 * The literal value "SystemDefined".<!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public static final String PROPERTY_TYPE__SYSTEM_DEFINED = "SystemDefined";

	/**
	 * The literal value "UserDefined".<!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	public static final String PROPERTY_TYPE__USER_DEFINED = "UserDefined";

	/**
	 * The PROPERTY_NAME__ constants are the reserved system property names. The two
	 * PROPERTY_TYPE__ constants are the type strings defined here, SystemDefined and UserDefined.
	 */
	public String getName();
	
	public void setName(String name);

	public String getType();
	
	public void setType(String type);

	/**
	 * Value is a plain string, unlike ParameterValue, whose value is an Expression.
	 */
	public String getValue_2();
	
	public void setValue(String value);

}
