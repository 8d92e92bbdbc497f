// Stand-in for the host's SCDL (service component definition) model: the EMF package of WSDL port type interfaces, built in code on the SCDL package.
package com.ibm.wsspi.sca.scdl.wsdl.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

import com.ibm.wsspi.sca.scdl.SCDLPackage;
import com.ibm.wsspi.sca.scdl.impl.SCDLPackageImpl;
import com.ibm.wsspi.sca.scdl.wsdl.*;

public class WSDLPackageImpl extends EPackageImpl implements WSDLPackage {

	private static boolean isInited = false;

	private boolean isCreated = false;

	private boolean isInitialized = false;

	private EClass wsdlPortTypeEClass = null;

	public WSDLPackageImpl() {
		super(eNS_URI, WSDLFactory.eINSTANCE);
	}

	public static WSDLPackage init() {
		if (isInited) {
			return (WSDLPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		}
		Object registered = EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		WSDLPackageImpl thePackage = registered instanceof WSDLPackageImpl ? (WSDLPackageImpl) registered : new WSDLPackageImpl();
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
		wsdlPortTypeEClass = createEClass(WSDL_PORT_TYPE);
		createEAttribute(wsdlPortTypeEClass, WSDL_PORT_TYPE__PORT_TYPE);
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
		wsdlPortTypeEClass.getESuperTypes().add(scdl.getInterface());
		initEClass(wsdlPortTypeEClass, WSDLPortType.class, "WSDLPortType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWSDLPortType_PortType(), xml.getQName(), "portType", null, 1, 1, WSDLPortType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		addAnnotation(wsdlPortTypeEClass, emd, new String[] { "name", "WSDLPortType", "kind", "elementOnly" });
		addAnnotation(getWSDLPortType_PortType(), emd, new String[] { "kind", "attribute", "name", "portType" });
		createResource(eNS_URI);
	}

	public EClass getWSDLPortType() { return wsdlPortTypeEClass; }

	public EAttribute getWSDLPortType_PortType() { return (EAttribute) wsdlPortTypeEClass.getEStructuralFeatures().get(0); }

	public WSDLFactory getWSDLFactory() {
		return (WSDLFactory) getEFactoryInstance();
	}
}
