package com.ibm.wbiservers.common.componentdef;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Property</b></em>'.
 *
 * <p>
 * The following features are supported:
 *   <ul>
 *     <li>{@link com.ibm.wbiservers.common.componentdef.Property#getType <em>Type</em>}</li>
 *     <li>{@link com.ibm.wbiservers.common.componentdef.Property#getName <em>Name</em>}</li>
 *     <li>{@link com.ibm.wbiservers.common.componentdef.Property#getValue_2 <em>Value</em>}</li>
 *     <li>{@link com.ibm.wbiservers.common.componentdef.Property#getComponentDef <em>Component Def</em>}</li>
 *   </ul>
 * </p>
 *
 * @see com.ibm.wbiservers.common.componentdef.ComponentdefPackage#getProperty()
 * @model
 */
public interface Property extends EObject {
	public final static String COPYRIGHT = "Copyright Sample Vendor 2007.";	

	/**
	 * Every system-defined property name below begins with this prefix, so a name can be classed
	 * as system-reserved by a startsWith check against it.
	 */
	public final static String PROPERTY_PREFIX_IBM_SYSTEM = "IBMSystem"; //$NON-NLS-1$

	/**
	 * Reserved property names; each is the prefix followed by a suffix, e.g. "IBMSystem" + "Name"
	 * gives "IBMSystemName". A new reserved name should keep that shape.
	 */
	public final static String PROPERTY_NAME__TARGET_NAME_SPACE = "IBMSystemTargetNameSpace"; //$NON-NLS-1$
	public final static String PROPERTY_NAME__NAME = "IBMSystemName"; //$NON-NLS-1$
	public final static String PROPERTY_NAME__DISPLAY_NAME = "IBMSystemDisplayName"; //$NON-NLS-1$
	public final static String PROPERTY_NAME__VERSION = "IBMSystemVersion"; //$NON-NLS-1$
	public final static String PROPERTY_NAME__SHELL = "IBMSystemShell"; //$NON-NLS-1$
	public final static String PROPERTY_NAME__UUID = "IBMSystemUUID"; //$NON-NLS-1$
	
	/**
	 * The two values the required Type attribute is meant to take; properties whose names use the
	 * reserved prefix pair with SystemDefined.
	 */
	public final static String PROPERTY_TYPE__SYSTEM_DEFINED = "SystemDefined"; //$NON-NLS-1$
	public final static String PROPERTY_TYPE__USER_DEFINED = "UserDefined"; //$NON-NLS-1$
	
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @see com.ibm.wbiservers.common.componentdef.ComponentdefPackage#getProperty_Type()
	 * @model required="true"
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.common.componentdef.Property#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.ibm.wbiservers.common.componentdef.ComponentdefPackage#getProperty_Name()
	 * @model required="true"
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.common.componentdef.Property#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see com.ibm.wbiservers.common.componentdef.ComponentdefPackage#getProperty_Value()
	 * @model
	 */
	String getValue_2();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.common.componentdef.Property#getValue_2 <em>Value</em>}' attribute.
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue_2()
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Component Def</b></em>' container reference.
	 * It is bidirectional and its opposite is '{@link com.ibm.wbiservers.common.componentdef.ComponentDef#getProperties <em>Properties</em>}'.
	 * @return the value of the '<em>Component Def</em>' container reference.
	 * @see #setComponentDef(ComponentDef)
	 * @see com.ibm.wbiservers.common.componentdef.ComponentdefPackage#getProperty_ComponentDef()
	 * @see com.ibm.wbiservers.common.componentdef.ComponentDef#getProperties
	 * @model opposite="properties" transient="false"
	 */
	ComponentDef getComponentDef();

	/**
	 * Sets the value of the '{@link com.ibm.wbiservers.common.componentdef.Property#getComponentDef <em>Component Def</em>}' container reference.
	 * @param value the new value of the '<em>Component Def</em>' container reference.
	 * @see #getComponentDef()
	 */
	void setComponentDef(ComponentDef value);

} // Property
