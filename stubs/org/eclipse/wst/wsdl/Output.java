// Stand-in for the WSDL model of the web tools (EMF objects of a WSDL definition), loaded from a
// .wsdl file through wsdl4j; schemas in its types section become org.eclipse.xsd schemas.
package org.eclipse.wst.wsdl;

import org.eclipse.emf.ecore.EObject;

public interface Output extends EObject {
	String getName();
	Message getEMessage();
}
