// Stand-in for the host's SCDL (service component definition) model: the EMF package of Java interfaces and implementations.
package com.ibm.wsspi.sca.scdl.java;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

import com.ibm.wsspi.sca.scdl.java.impl.JavaPackageImpl;

public interface JavaPackage extends EPackage {
	String eNAME = "java";
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/scdl/java/6.0.0";
	String eNS_PREFIX = "java";
	JavaPackage eINSTANCE = JavaPackageImpl.init();

	int JAVA_INTERFACE = 0;
	int JAVA_IMPLEMENTATION = 1;
	int JAVA_INTERFACE__INTERFACE = 3;
	int JAVA_IMPLEMENTATION__CLASS = 4;

	EClass getJavaInterface();
	EAttribute getJavaInterface_Interface();
	EClass getJavaImplementation();
	EAttribute getJavaImplementation_Class();
}
