// Stand-in for the host's SCDL (service component definition) model: an import (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class ImportImpl extends PartImpl implements Import {

	public ImportImpl() {
		super(SCDLPackage.eINSTANCE.getImport());
	}

	public ImportBinding getBinding() { return (ImportBinding) get("binding"); }
	public void setBinding(ImportBinding value) { set("binding", value); }
}
