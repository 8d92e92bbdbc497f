// Stand-in for the host's SCDL (service component definition) model: creates the objects of Java interfaces and implementations.
package com.ibm.wsspi.sca.scdl.java.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import com.ibm.wsspi.sca.scdl.java.*;

public class JavaFactoryImpl extends EFactoryImpl implements JavaFactory {

	public static JavaFactory init() {
		EFactory factory = EPackage.Registry.INSTANCE.getEFactory(JavaPackage.eNS_URI);
		return factory instanceof JavaFactory ? (JavaFactory) factory : new JavaFactoryImpl();
	}

	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case JavaPackage.JAVA_INTERFACE: return createJavaInterface();
		case JavaPackage.JAVA_IMPLEMENTATION: return createJavaImplementation();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public JavaInterface createJavaInterface() { return new JavaInterfaceImpl(); }
	public JavaImplementation createJavaImplementation() { return new JavaImplementationImpl(); }
}
