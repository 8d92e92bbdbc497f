// Stand-in for the host's SCDL (service component definition) model: creates the objects of WSDL port type interfaces.
package com.ibm.wsspi.sca.scdl.wsdl.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.wsspi.sca.scdl.wsdl.*;

public class WSDLFactoryImpl extends EFactoryImpl implements WSDLFactory {

	public static WSDLFactory init() {
		EFactory factory = EPackage.Registry.INSTANCE.getEFactory(WSDLPackage.eNS_URI);
		return factory instanceof WSDLFactory ? (WSDLFactory) factory : new WSDLFactoryImpl();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case WSDLPackage.WSDL_PORT_TYPE: return createWSDLPortType();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public WSDLPortType createWSDLPortType() { return new WSDLPortTypeImpl(); }
}
