// Stand-in for the host's SCDL (service component definition) model: the end of an interaction: a part and, through it, its interfaces.
package com.ibm.wsspi.sca.scdl;

public interface Port {
	Part getPart();
	Interface getInterface(InterfaceType interfaceType);
}
