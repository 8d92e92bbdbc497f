// Stand-in for the host's SCDL (service component definition) model: a business process implementation.
package com.ibm.wsspi.sca.scdl.process;

import com.ibm.wsspi.sca.scdl.Implementation;

public interface ProcessImplementation extends Implementation {
	TProcess getProcess();
	void setProcess(TProcess value);
}
