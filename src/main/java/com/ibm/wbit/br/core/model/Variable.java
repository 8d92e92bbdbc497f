/*
 * Declares a variable's accessors: comment, display name, name, constraint, a data type as a plain
 * Object or as an EMF QName, and a read-only XSD data type. Two flags, global element and display
 * name sync, each have their own unset and isSet methods.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * A variable (local, parameter of a template) with its data type given by a QName.
 */
public interface Variable extends EObject {

	public String getComment();

	public void setComment(String comment);

	public Object getDataType();

	public void setDataType(Object dataType);

	public Object getXSDDataType();

	public QName getDataTypeQName();

	public void setDataTypeQName(QName dataType);

	public String getDisplayName();

	public void setDisplayName(String displayName);

	public boolean isGlobalElement();

	public void setGlobalElement(boolean globalElement);

	public void unsetGlobalElement();

	public boolean isSetGlobalElement();

	public boolean isSyncDisplayName();

	public void setSyncDisplayName(boolean syncDisplayName);

	public void unsetSyncDisplayName();

	public boolean isSetSyncDisplayName();

	public String getVarName();

	public void setVarName(String varName);

	public Constraint getConstraint();

	public void setConstraint(Constraint constraint);

}
