// Stand-in for the host's SCDL (service component definition) model: an export (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class ExportImpl extends PartImpl implements Export {

	public ExportImpl() {
		super(SCDLPackage.eINSTANCE.getExport());
	}

	public ExportBinding getBinding() { return (ExportBinding) get("binding"); }
	public void setBinding(ExportBinding value) { set("binding", value); }
	public String getTargetName() { return (String) get("targetName"); }
	public void setTargetName(String value) { set("targetName", value); }
}
