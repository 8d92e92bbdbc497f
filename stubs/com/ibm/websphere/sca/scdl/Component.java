// Stand-in for the host's SCA client view of a component: its references by name.
package com.ibm.websphere.sca.scdl;

public interface Component {
	String getName();
	Reference getReference(String name);
}
