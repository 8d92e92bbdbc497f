// Stand-in for the host's SCDL (service component definition) model: an import of a module.
package com.ibm.wsspi.sca.scdl;

public interface Import extends Part {
	ImportBinding getBinding();
	void setBinding(ImportBinding value);
}
