// Stand-in for the host's SCDL (service component definition) model: an implementation given by a Java class name.
package com.ibm.wsspi.sca.scdl.java;

import com.ibm.wsspi.sca.scdl.Implementation;

public interface JavaImplementation extends Implementation {
	String getClass_();
	void setClass(String value);
}
