package com.ibm.wbit.sca.scdl.ae.impl;

import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityFactory;
import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation;
import com.ibm.wbit.sca.scdl.ae.AdaptiveEntityPackage;
import com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity;
import com.ibm.wsspi.sca.scdl.impl.SCDLPackageImpl;
import com.ibm.wsspi.sca.scdl.process.impl.ProcessPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class AdaptiveEntityPackageImpl extends EPackageImpl implements AdaptiveEntityPackage {
	public static final String copyright = "Licensed Material - Property of Acme Ltd  5724-I66 (C) Copyright Acme Ltd 2005, 2010 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ".intern() + 
    "restricted by GSA ADP Schedule Contract with Acme Ltd.".intern();
	private EClass adaptiveEntityImplementationEClass = null;
	private EClass tAdaptiveEntityEClass = null;
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	public AdaptiveEntityPackageImpl() {
		super("http://www.ibm.com/xmlns/prod/websphere/scdl/ae/6.0.0", AdaptiveEntityFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc -->
	 * This method is used to initialize {@link AdaptiveEntityPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static AdaptiveEntityPackage init() {
		if (isInited)
			return (AdaptiveEntityPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/ae/6.0.0");

		// Obtain or create and register package
		AdaptiveEntityPackageImpl theAdaptiveEntityPackage = (AdaptiveEntityPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/ae/6.0.0") instanceof AdaptiveEntityPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/ae/6.0.0") : new AdaptiveEntityPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		XMLTypePackageImpl.init();

		// Obtain or create and register interdependencies
		ProcessPackageImpl theProcessPackage = (ProcessPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0") instanceof ProcessPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0") : ProcessPackageImpl.eINSTANCE);
		SCDLPackageImpl theSCDLPackage = (SCDLPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0") instanceof SCDLPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0") : SCDLPackageImpl.eINSTANCE);

		// Create package meta-data objects
		theAdaptiveEntityPackage.createPackageContents();
		theProcessPackage.createPackageContents();
		theSCDLPackage.createPackageContents();

		// Initialize created meta-data
		theAdaptiveEntityPackage.initializePackageContents();
		theProcessPackage.initializePackageContents();
		theSCDLPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theAdaptiveEntityPackage.freeze();

		return theAdaptiveEntityPackage;
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation <em>Adaptive Entity Implementation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Adaptive Entity Implementation</em>'.
	 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation
	 * @generated
	 */
	public EClass getAdaptiveEntityImplementation() {
		return adaptiveEntityImplementationEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation#getAdaptiveEntity <em>Adaptive Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Adaptive Entity</em>'.
	 * @see com.ibm.wbit.sca.scdl.ae.AdaptiveEntityImplementation#getAdaptiveEntity()
	 * @see #getAdaptiveEntityImplementation()
	 * @generated
	 */
	public EReference getAdaptiveEntityImplementation_AdaptiveEntity() {
		return (EReference)adaptiveEntityImplementationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity <em>TAdaptive Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>TAdaptive Entity</em>'.
	 * @see com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity
	 * @generated
	 */
	public EClass getTAdaptiveEntity() {
		return tAdaptiveEntityEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity#getSacl <em>Sacl</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Sacl</em>'.
	 * @see com.ibm.wbit.sca.scdl.ae.TAdaptiveEntity#getSacl()
	 * @see #getTAdaptiveEntity()
	 * @generated
	 */
	public EAttribute getTAdaptiveEntity_Sacl() {
		return (EAttribute)tAdaptiveEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	public AdaptiveEntityFactory getAdaptiveEntityFactory() {
		return (AdaptiveEntityFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features (classifier and feature IDs)
		adaptiveEntityImplementationEClass = createEClass(0);
		createEReference(adaptiveEntityImplementationEClass, 5);

		tAdaptiveEntityEClass = createEClass(1);
		createEAttribute(tAdaptiveEntityEClass, 1);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("ae");
		setNsPrefix("ae");
		setNsURI("http://www.ibm.com/xmlns/prod/websphere/scdl/ae/6.0.0");

		// Obtain other dependent packages
		ProcessPackageImpl theProcessPackage = (ProcessPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0");
		SCDLPackageImpl theSCDLPackage = (SCDLPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0");
		XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType");

		// Add supertypes to classes
		adaptiveEntityImplementationEClass.getESuperTypes().add(theProcessPackage.getProcessImplementation());
		tAdaptiveEntityEClass.getESuperTypes().add(theSCDLPackage.getDescribable());

		// Initialize classes and features; add operations and parameters
		initEClass(adaptiveEntityImplementationEClass, AdaptiveEntityImplementation.class, "AdaptiveEntityImplementation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAdaptiveEntityImplementation_AdaptiveEntity(), getTAdaptiveEntity(), null, "adaptiveEntity", null, 1, 1, AdaptiveEntityImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tAdaptiveEntityEClass, TAdaptiveEntity.class, "TAdaptiveEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTAdaptiveEntity_Sacl(), theXMLTypePackage.getAnyURI(), "sacl", null, 1, 1, TAdaptiveEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.ibm.com/xmlns/prod/websphere/scdl/ae/6.0.0");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";			
		addAnnotation
		  (adaptiveEntityImplementationEClass, 
		   source, 
		   new String[] {
			 "name", "AdaptiveEntityImplementation",
			 "kind", "elementOnly"
		   });			
		addAnnotation
		  (getAdaptiveEntityImplementation_AdaptiveEntity(), 
		   source, 
		   new String[] {
			 "kind", "element",
			 "name", "adaptiveEntity"
		   });			
		addAnnotation
		  (tAdaptiveEntityEClass, 
		   source, 
		   new String[] {
			 "name", "tAdaptiveEntity",
			 "kind", "elementOnly"
		   });			
		addAnnotation
		  (getTAdaptiveEntity_Sacl(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "sacl"
		   });
	}

} //AdaptiveEntityPackageImpl
