/*
 * Declares a variable typed by a data type qualified name and linked to a constraint. It holds a
 * name, a display name and a description, and a flag stored alongside the name and the display
 * name.
 */
package com.ibm.wbiservers.brules.model;

public interface IVariable extends com.webify.wsf.model.IThing {
	IConstraint getConstraint();

	void setConstraint(IConstraint constraint);

	javax.xml.namespace.QName getDataTypeQName();

	void setDataTypeQName(javax.xml.namespace.QName dataTypeQName);

	String getDescription();

	void setDescription(String description);

	String getDisplayName();

	void setDisplayName(String displayName);

	boolean isSyncNameAndDisplayName();

	void setSyncNameAndDisplayName(boolean syncNameAndDisplayName);

	String getVariableName();

	void setVariableName(String variableName);
}
