// Stand-in for the host's SCDL (service component definition) model: the factory of WSDL port type interfaces.
package com.ibm.wsspi.sca.scdl.wsdl;

import org.eclipse.emf.ecore.EFactory;

import com.ibm.wsspi.sca.scdl.wsdl.impl.WSDLFactoryImpl;

public interface WSDLFactory extends EFactory {
	WSDLFactory eINSTANCE = WSDLFactoryImpl.init();
	WSDLPortType createWSDLPortType();
}
