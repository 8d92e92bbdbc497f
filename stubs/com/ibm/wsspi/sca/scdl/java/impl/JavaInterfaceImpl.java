// Stand-in for the host's SCDL (service component definition) model: a Java interface (dynamic storage); its type is the one registered under the interface name (no URI).
package com.ibm.wsspi.sca.scdl.java.impl;

import com.ibm.wsspi.sca.scdl.InterfaceType;
import com.ibm.wsspi.sca.scdl.impl.InterfaceImpl;
import com.ibm.wsspi.sca.scdl.impl.InterfaceTypeImpl;
import com.ibm.wsspi.sca.scdl.java.JavaInterface;
import com.ibm.wsspi.sca.scdl.java.JavaPackage;

public class JavaInterfaceImpl extends InterfaceImpl implements JavaInterface {

	public JavaInterfaceImpl() {
		super(JavaPackage.eINSTANCE.getJavaInterface());
	}

	public String getInterface() {
		return (String) get("interface");
	}

	public void setInterface(String value) {
		set("interface", value);
	}

	public InterfaceType getInterfaceType() {
		return getInterface() == null ? null : InterfaceTypeImpl.lookup(null, getInterface());
	}
}
