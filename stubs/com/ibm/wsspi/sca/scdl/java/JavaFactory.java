// Stand-in for the host's SCDL (service component definition) model: the factory of Java interfaces and implementations.
package com.ibm.wsspi.sca.scdl.java;

import org.eclipse.emf.ecore.EFactory;

import com.ibm.wsspi.sca.scdl.java.impl.JavaFactoryImpl;

public interface JavaFactory extends EFactory {
	JavaFactory eINSTANCE = JavaFactoryImpl.init();
	JavaInterface createJavaInterface();
	JavaImplementation createJavaImplementation();
}
