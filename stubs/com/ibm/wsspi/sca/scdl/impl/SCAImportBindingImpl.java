// Stand-in for the host's SCDL (service component definition) model: an import bound to another module's export (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class SCAImportBindingImpl extends SCDLObjectImpl implements SCAImportBinding {

	public SCAImportBindingImpl() {
		super(SCDLPackage.eINSTANCE.getSCAImportBinding());
	}

	public String getModuleName() { return (String) get("moduleName"); }
	public void setModuleName(String value) { set("moduleName", value); }
	public String getExportName() { return (String) get("exportName"); }
	public void setExportName(String value) { set("exportName", value); }
}
