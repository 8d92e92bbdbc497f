// Stand-in for the WSDL model of the web tools (EMF objects of a WSDL definition), loaded from a
// .wsdl file through wsdl4j; schemas in its types section become org.eclipse.xsd schemas.
package org.eclipse.wst.wsdl;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Definition extends EObject {
	String getTargetNamespace();
	/** The location (URI) of the WSDL document. */
	String getLocation();
	EList getEPortTypes();
	EList getEMessages();
	/** The schemas of the types section (org.eclipse.xsd.XSDSchema). */
	List getSchemas();
	javax.wsdl.Definition getWSDL4JDefinition();
}
