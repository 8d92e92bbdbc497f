// Stand-in for the host's SCDL (service component definition) model: the EMF package of Java interfaces and implementations, built in code on the SCDL package.
package com.ibm.wsspi.sca.scdl.java.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

import com.ibm.wsspi.sca.scdl.SCDLPackage;
import com.ibm.wsspi.sca.scdl.impl.SCDLPackageImpl;
import com.ibm.wsspi.sca.scdl.java.*;

public class JavaPackageImpl extends EPackageImpl implements JavaPackage {

	private static boolean isInited = false;

	private boolean isCreated = false;

	private boolean isInitialized = false;

	private EClass javaInterfaceEClass = null;
	private EClass javaImplementationEClass = null;

	public JavaPackageImpl() {
		super(eNS_URI, JavaFactory.eINSTANCE);
	}

	public static JavaPackage init() {
		if (isInited) {
			return (JavaPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		JavaPackageImpl thePackage = registered instanceof JavaPackageImpl ? (JavaPackageImpl) registered : new JavaPackageImpl();
		isInited = true;
		SCDLPackageImpl.init();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();
		return thePackage;
	}

	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;
		javaInterfaceEClass = createEClass(JAVA_INTERFACE);
		createEAttribute(javaInterfaceEClass, JAVA_INTERFACE__INTERFACE);
		javaImplementationEClass = createEClass(JAVA_IMPLEMENTATION);
		createEAttribute(javaImplementationEClass, JAVA_IMPLEMENTATION__CLASS);
	}

	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		SCDLPackage scdl = (SCDLPackage) EPackage.Registry.INSTANCE.getEPackage(SCDLPackage.eNS_URI);
		XMLTypePackage xml = XMLTypePackage.eINSTANCE;
		String emd = SCDLPackageImpl.EMD;
		javaInterfaceEClass.getESuperTypes().add(scdl.getInterface());
		javaImplementationEClass.getESuperTypes().add(scdl.getImplementation());
		initEClass(javaInterfaceEClass, JavaInterface.class, "JavaInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJavaInterface_Interface(), xml.getString(), "interface", null, 1, 1, JavaInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEClass(javaImplementationEClass, JavaImplementation.class, "JavaImplementation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getJavaImplementation_Class(), xml.getString(), "class", null, 1, 1, JavaImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		addAnnotation(javaInterfaceEClass, emd, new String[] { "name", "JavaInterface", "kind", "elementOnly" });
		addAnnotation(getJavaInterface_Interface(), emd, new String[] { "kind", "attribute", "name", "interface" });
		addAnnotation(javaImplementationEClass, emd, new String[] { "name", "JavaImplementation", "kind", "elementOnly" });
		addAnnotation(getJavaImplementation_Class(), emd, new String[] { "kind", "attribute", "name", "class" });
		createResource(eNS_URI);
	}

	public EClass getJavaInterface() { return javaInterfaceEClass; }

	public EAttribute getJavaInterface_Interface() { return (EAttribute) javaInterfaceEClass.getEStructuralFeatures().get(0); }

	public EClass getJavaImplementation() { return javaImplementationEClass; }

	public EAttribute getJavaImplementation_Class() { return (EAttribute) javaImplementationEClass.getEStructuralFeatures().get(0); }

	public JavaFactory getJavaFactory() {
		return (JavaFactory) getEFactoryInstance();
	}
}
