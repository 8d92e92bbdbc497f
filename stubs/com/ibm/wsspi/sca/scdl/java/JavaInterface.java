// Stand-in for the host's SCDL (service component definition) model: an interface given by a Java interface name.
package com.ibm.wsspi.sca.scdl.java;

import com.ibm.wsspi.sca.scdl.Interface;

public interface JavaInterface extends Interface {
	String getInterface();
	void setInterface(String value);
}
