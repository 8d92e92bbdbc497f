// Stand-in for the host's SCDL (service component definition) model: the EMF package of WSDL port type interfaces.
package com.ibm.wsspi.sca.scdl.wsdl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.wsspi.sca.scdl.wsdl.impl.WSDLPackageImpl;

public interface WSDLPackage extends EPackage {
	String eNAME = "wsdl";
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/scdl/wsdl/6.0.0";
	String eNS_PREFIX = "wsdl";
	WSDLPackage eINSTANCE = WSDLPackageImpl.init();

	int WSDL_PORT_TYPE = 0;
	int WSDL_PORT_TYPE__PORT_TYPE = 3;

	EClass getWSDLPortType();
	EAttribute getWSDLPortType_PortType();
}
