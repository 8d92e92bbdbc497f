// Stand-in for the host's SCDL (service component definition) model: the factory of process implementations.
package com.ibm.wsspi.sca.scdl.process;

import org.eclipse.emf.ecore.EFactory;

import com.ibm.wsspi.sca.scdl.process.impl.ProcessFactoryImpl;

public interface ProcessFactory extends EFactory {
	ProcessFactory eINSTANCE = ProcessFactoryImpl.init();
	ProcessImplementation createProcessImplementation();
	TProcess createTProcess();
}
