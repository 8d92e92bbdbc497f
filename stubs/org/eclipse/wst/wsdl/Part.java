// Stand-in for the WSDL model of the web tools (EMF objects of a WSDL definition), loaded from a
// .wsdl file through wsdl4j; schemas in its types section become org.eclipse.xsd schemas.
package org.eclipse.wst.wsdl;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

public interface Part extends EObject {
	String getName();
	QName getElementName();
	QName getTypeName();
	/** The element the part names, resolved over the schemas the resource set can reach; null if none. */
	XSDElementDeclaration getElementDeclaration();
	XSDTypeDefinition getTypeDefinition();
}
