/*
 * Builds and registers the mediation package in the style of generated EMF code: init creates the
 * instance, makes sure the SCDL and XMLType packages are ready, runs createPackageContents and
 * initializePackageContents in that order, and freezes the result. The first step makes the class
 * and its ifmFile attribute; the second names the package, sets Implementation as the supertype,
 * types the attribute and adds the extended-metadata annotations.
 */
package com.ibm.wbit.sca.scdl.mediation.impl;

import com.ibm.wbit.sca.scdl.mediation.MediationFactory;
import com.ibm.wbit.sca.scdl.mediation.MediationImplementation;
import com.ibm.wbit.sca.scdl.mediation.MediationPackage;
import com.ibm.wsspi.sca.scdl.impl.SCDLPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

public class MediationPackageImpl extends EPackageImpl implements MediationPackage {
	private EClass mediationImplementationEClass = null;

	/**
	 * This constructor binds the factory singleton to the package and puts the package in the
	 * global registry under eNS_URI, which later init calls read back.
	 */
	private MediationPackageImpl() {
		super(eNS_URI, MediationFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static MediationPackage init() {
		// Every call after the first returns whatever the registry holds for the namespace.
		if (isInited) return (MediationPackage) EPackage.Registry.INSTANCE.getEPackage(eNS_URI);
		// Reuses a MediationPackageImpl already in the registry, otherwise constructs one.
		MediationPackageImpl thePackage = (MediationPackageImpl) (EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof MediationPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new MediationPackageImpl());
		// Set before the dependency inits, so a nested call returns from the registry instead of
		// building the package twice.
		isInited = true;
		SCDLPackageImpl.init();
		XMLTypePackageImpl.init();
		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		// Freezing marks the metadata as finished; nothing should change it after init.
		thePackage.freeze();
		return thePackage;
	}

	public EClass getMediationImplementation() {
		return mediationImplementationEClass;
	}

	public EAttribute getMediationImplementation_IfmFile() {
		// ifmFile is the class's only own feature, created at index 0 by createPackageContents.
		return (EAttribute) mediationImplementationEClass.getEStructuralFeatures().get(0);
	}

	public MediationFactory getMediationFactory() {
		return (MediationFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		// The guard lets createPackageContents run once even if it is called again.
		if (isCreated) return;
		isCreated = true;
		// The class gets ID 0 and the attribute ID 4, matching the constants the factory and the
		// Impl switch on.
		mediationImplementationEClass = createEClass(MEDIATION_IMPLEMENTATION);
		createEAttribute(mediationImplementationEClass, MEDIATION_IMPLEMENTATION__IFM_FILE);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		// The guard lets initialization run once; it relies on createPackageContents having made
		// the class first.
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		// Looked up by namespace URI, so SCDLPackageImpl.init must have registered it first, as
		// init does; otherwise the supertype line fails on null.
		SCDLPackageImpl theSCDLPackage = (SCDLPackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0");
		XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType");
		mediationImplementationEClass.getESuperTypes().add(theSCDLPackage.getImplementation());
		initEClass(mediationImplementationEClass, MediationImplementation.class, "MediationImplementation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ifmFile is an XML string holding at most one value, with no default, and is not
		// unsettable, so null stands for not set.
		initEAttribute(getMediationImplementation_IfmFile(), theXMLTypePackage.getString(), "ifmFile", null, 0, 1, MediationImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		createResource(eNS_URI);
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// The extended-metadata annotations make the class an element-only type named
		// MediationImplementation and write ifmFile as an XML attribute of that name.
		addAnnotation(mediationImplementationEClass, source, new String[] { "name", "MediationImplementation", "kind", "elementOnly" });
		addAnnotation(getMediationImplementation_IfmFile(), source, new String[] { "kind", "attribute", "name", "ifmFile" });
	}
}
