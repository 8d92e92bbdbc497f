// Stand-in for the host's SCDL (service component definition) model: an interface given by a WSDL port type (a javax.xml.namespace.QName).
package com.ibm.wsspi.sca.scdl.wsdl;

import com.ibm.wsspi.sca.scdl.Interface;

public interface WSDLPortType extends Interface {
	Object getPortType();
	void setPortType(Object value);
}
