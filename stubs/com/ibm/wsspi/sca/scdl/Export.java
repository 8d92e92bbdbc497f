// Stand-in for the host's SCDL (service component definition) model: an export of a module.
package com.ibm.wsspi.sca.scdl;

public interface Export extends Part {
	String getTargetName();
	void setTargetName(String value);
	ExportBinding getBinding();
	void setBinding(ExportBinding value);
}
