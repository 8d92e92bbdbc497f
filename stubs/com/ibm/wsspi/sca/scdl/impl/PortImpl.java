// Stand-in for the host's SCDL (service component definition) model: a port: the part at one end of an interaction.
package com.ibm.wsspi.sca.scdl.impl;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class PortImpl implements Port {

	private final Part part;

	public PortImpl(Part part) {
		this.part = part;
	}

	public Part getPart() {
		return part;
	}

	public Interface getInterface(InterfaceType interfaceType) {
		return part.getInterface(interfaceType);
	}

	public String toString() {
		return "Port(" + part.getName() + ")";
	}
}
