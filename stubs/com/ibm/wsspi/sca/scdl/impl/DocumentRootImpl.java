// Stand-in for the host's SCDL (service component definition) model: the root of an SCDL document (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class DocumentRootImpl extends SCDLObjectImpl implements DocumentRoot {

	public DocumentRootImpl() {
		super(SCDLPackage.eINSTANCE.getDocumentRoot());
	}

	public Component getComponent() { return (Component) get("component"); }
	public void setComponent(Component value) { set("component", value); }
	public Module getModule() { return (Module) get("module"); }
	public void setModule(Module value) { set("module", value); }
	public Import getImport() { return (Import) get("import"); }
	public void setImport(Import value) { set("import", value); }
	public Export getExport() { return (Export) get("export"); }
	public void setExport(Export value) { set("export", value); }
}
