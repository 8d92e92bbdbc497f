/*
 * Declares a thing linked to a component definition that holds a raw collection of port types.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface IWSDL extends com.webify.wsf.model.IThing {
	IComponentDef getComponentDef();

	void setComponentDef(IComponentDef componentDef);

	void addPortTypes(IPortType portType);

	Collection getPortTypes();

	void removePortTypes(IPortType portType);

	void setPortTypes(Collection portTypes);
}
