// Stand-in for the WSDL resource factory of the web tools: a .wsdl file is read with wsdl4j and
// its definition becomes the single root of the resource.
package org.eclipse.wst.wsdl.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.wsdl.WSDLException;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.wst.wsdl.internal.impl.DefinitionImpl;
import org.xml.sax.InputSource;

public class WSDLResourceFactoryImpl extends ResourceFactoryImpl {

	public Resource createResource(URI uri) {
		return new ResourceImpl(uri) {
			protected void doLoad(InputStream inputStream, Map<?, ?> options) throws IOException {
				try {
					WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
					reader.setFeature("javax.wsdl.verbose", false); //$NON-NLS-1$
					reader.setFeature("javax.wsdl.importDocuments", true); //$NON-NLS-1$
					InputSource source = new InputSource(inputStream);
					source.setSystemId(getURI().toString());
					javax.wsdl.Definition definition = reader.readWSDL(getURI().toString(), source);
					getContents().add(new DefinitionImpl(definition));
				} catch (WSDLException e) {
					throw new IOException(e.getMessage(), e);
				}
			}
		};
	}
}
