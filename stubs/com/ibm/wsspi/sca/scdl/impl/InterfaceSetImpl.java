// Stand-in for the host's SCDL (service component definition) model: the interfaces of a part (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class InterfaceSetImpl extends SCDLObjectImpl implements InterfaceSet {

	public InterfaceSetImpl() {
		super(SCDLPackage.eINSTANCE.getInterfaceSet());
	}

	public List getInterfaces() { return list("interfaces"); }
	public List getInterfaceQualifiers() { return list("interfaceQualifiers"); }

	public List getInterfaceTypes() {
		return types(getInterfaces());
	}

	/** The types of the given interfaces that resolve. */
	static List types(List interfaces) {
		List result = new ArrayList();
		for (Iterator it = interfaces.iterator(); it.hasNext();) {
			InterfaceType type = ((Interface) it.next()).getInterfaceType();
			if (type != null) {
				result.add(type);
			}
		}
		return result;
	}

	/** The interface of the list whose type is the given one (or has its name and URI); null if none. */
	static Interface find(List interfaces, InterfaceType interfaceType) {
		if (interfaces == null || interfaceType == null) {
			return null;
		}
		for (Iterator it = interfaces.iterator(); it.hasNext();) {
			Interface intf = (Interface) it.next();
			InterfaceType type = intf.getInterfaceType();
			if (type == interfaceType || type != null && eq(type.getName(), interfaceType.getName()) && eq(type.getURI(), interfaceType.getURI())) {
				return intf;
			}
		}
		return null;
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
