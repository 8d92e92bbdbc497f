// Stand-in for the host's SCDL (service component definition) model: a method entry of an interface (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class MethodImpl extends SCDLObjectImpl implements Method {

	public MethodImpl() {
		super(SCDLPackage.eINSTANCE.getMethod());
	}

	public String getName() { return (String) get("name"); }
	public void setName(String value) { set("name", value); }
	public List getInterfaceQualifiers() { return list("interfaceQualifiers"); }
}
