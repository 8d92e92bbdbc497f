/*
 * Declares the EMF model object that describes one generated component: its names, package and
 * implementation names, timezone, runtime data and dirty state, together with its operation
 * definitions, WSDL and properties. setProperty has two forms, one that builds the property from
 * type, name and value and one that takes a ready Property.
 */
package com.ibm.wbiservers.common.componentdef;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Contains metadata for a generated component: its operations, the WSDL port types it serves and
 * its properties.
 */
public interface ComponentDef extends EObject {

	String getTargetNameSpace();

	void setTargetNameSpace(String value);

	String getName();

	void setName(String value);

	String getComponentDescription();

	void setComponentDescription(String value);

	String getPackageName();

	void setPackageName(String value);

	String getImplName();

	void setImplName(String value);

	String getInterfaceName();

	void setInterfaceName(String value);

	String getPresentationTimezone();

	void setPresentationTimezone(String value);

	/**
	 * The runtime data is an EObject, yet the package declares this feature as an EAttribute
	 * rather than a reference.
	 */
	EObject getRuntimeData();

	void setRuntimeData(EObject value);

	boolean isDirty();

	void setDirty(boolean value);

	String getDisplayName();

	void setDisplayName(String value);

	String getUserManagedModificationDate();

	void setUserManagedModificationDate(String value);

	boolean isSyncNameAndDisplayName();

	void setSyncNameAndDisplayName(boolean value);

	EList getOperationDefs();

	WSDL getWSDL();

	void setWSDL(WSDL value);

	EList getProperties();

	Date getLastModificationDate();

	String geFileName();

	String getClassName();

	String getApplicationName();

	boolean inRuntimeEnv();

	String getDescription();

	void setDescription(String newDescription);

	Property getProperty(String propertyName);

	void setProperty(String propertyType, String propertyName, String propertyValue);

	void setProperty(Property property);

} // ComponentDef
