/*
 * A Type that wraps an XSD type definition and lets its nillability be set. getQName returns a
 * plain Object.
 */
package com.ibm.wbiservers.brules.cb.core.model;

import org.eclipse.xsd.XSDTypeDefinition;

public interface XSDType extends Type {
	XSDTypeDefinition getXSDTypeDefinition();
	
	void setXSDTypeDefinition(XSDTypeDefinition typeDef);
	
	void setNillable(boolean nillable);
		
	boolean isSimpleType();
 
	boolean isXSDComplexType();
	
	String getTypeName();
	
	Object getQName();
}
