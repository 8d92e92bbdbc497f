// Stand-in for the host's SCDL (service component definition) model: a WSDL port type interface (dynamic storage); its type is the one registered under the port type's QName.
package com.ibm.wsspi.sca.scdl.wsdl.impl;

import javax.xml.namespace.QName;

import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.impl.InterfaceImpl;
import com.ibm.wsspi.sca.scdl.impl.InterfaceTypeImpl;
import com.ibm.wsspi.sca.scdl.wsdl.WSDLPackage;
import com.ibm.wsspi.sca.scdl.wsdl.WSDLPortType;

public class WSDLPortTypeImpl extends InterfaceImpl implements WSDLPortType {

	public WSDLPortTypeImpl() {
		super(WSDLPackage.eINSTANCE.getWSDLPortType());
	}

	public Object getPortType() {
		return get("portType");
	}

	public void setPortType(Object value) {
		set("portType", value);
	}

	public InterfaceType getInterfaceType() {
		QName portType = (QName) getPortType();
		return portType == null ? null : InterfaceTypeImpl.lookup(portType.getNamespaceURI(), portType.getLocalPart());
	}
}
