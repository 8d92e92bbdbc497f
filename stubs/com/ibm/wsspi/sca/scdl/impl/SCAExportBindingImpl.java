// Stand-in for the host's SCDL (service component definition) model: an export reached from other modules (dynamic storage).
package com.ibm.wsspi.sca.scdl.impl;

import com.ibm.wsspi.sca.scdl.*;
import com.ibm.wsspi.sca.scdl.Module;

public class SCAExportBindingImpl extends SCDLObjectImpl implements SCAExportBinding {

	public SCAExportBindingImpl() {
		super(SCDLPackage.eINSTANCE.getSCAExportBinding());
	}
}
