// Stand-in for the host's SCDL (service component definition) model: the process named by a process implementation (dynamic storage).
package com.ibm.wsspi.sca.scdl.process.impl;

import com.ibm.wsspi.sca.scdl.impl.SCDLObjectImpl;
import com.ibm.wsspi.sca.scdl.process.ProcessPackage;
import com.ibm.wsspi.sca.scdl.process.TProcess;

public class TProcessImpl extends SCDLObjectImpl implements TProcess {

	public TProcessImpl() {
		super(ProcessPackage.eINSTANCE.getTProcess());
	}

	public String getName() {
		return (String) get("name");
	}

	public void setName(String value) {
		set("name", value);
	}
}
