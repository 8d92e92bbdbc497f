// Stand-in for the host's SCDL (service component definition) model: an import bound to another module's export.
package com.ibm.wsspi.sca.scdl;

public interface SCAImportBinding extends ImportBinding {
	String getModuleName();
	void setModuleName(String value);
	String getExportName();
	void setExportName(String value);
}
