package com.ibm.wbiservers.brules.scdl.brgimpl.impl;

import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplFactory;
import com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage;
import com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation;
import com.ibm.wsspi.sca.scdl.impl.SCDLPackageImpl;
import com.ibm.wsspi.sca.scdl.java.impl.JavaPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplFactory
 */
public class BrgimplPackageImpl extends EPackageImpl implements BrgimplPackage {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006."; 

	private EClass businessRuleGroupImplementationEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private BrgimplPackageImpl() {
		// The URI passed here must match the one init() and initializePackageContents use, or
		// lookups in the registry will miss this package.
		super("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/BusinessRuleGroupImplementation/6.0.0", BrgimplFactory.eINSTANCE);
	}

	private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  Simple
   * dependencies are satisfied by calling this method on all dependent packages before doing anything else.  This method drives
   * initialization for interdependent packages directly, in parallel with this package, itself.
   * <p>Of this package and its interdependencies, all packages which have not yet been registered by their URI values are first created
   * and registered.  The packages are then initialized in two steps: meta-model objects for all of the packages are created before any
   * are initialized, since one package's meta-model objects may refer to those of another.
   * <p>Invocation of this method will not affect any packages that have already been initialized.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
	public static BrgimplPackage  init() {
		// Once the flag is set, later calls only look the package up again by its namespace URI
		// and never rebuild it.
		if (isInited) return (BrgimplPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/BusinessRuleGroupImplementation/6.0.0");

		// Obtain or create and register package
		BrgimplPackageImpl theBrgimplPackage = (BrgimplPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/BusinessRuleGroupImplementation/6.0.0") instanceof BrgimplPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/BusinessRuleGroupImplementation/6.0.0") : new BrgimplPackageImpl());

		// The flag is set before the dependencies are initialized, so a dependency whose
		// initialization calls back into this method gets the registry entry and does not recurse.
		isInited = true;

		// Initialize simple dependencies
		JavaPackageImpl.init();
		SCDLPackageImpl.init();

		// Initialize interdependencies
		XMLTypePackageImpl.init();

		// Create package meta-data objects
		theBrgimplPackage.createPackageContents();

		// Initialize created meta-data
		theBrgimplPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theBrgimplPackage.freeze();

		return theBrgimplPackage;
	}


	/**
	 * Returns the meta object for class '{@link com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation <em>Business Rule Group Implementation</em>}'.
	 * @return the meta object for class '<em>Business Rule Group Implementation</em>'.
	 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation
	 */
	@Override
	public EClass getBusinessRuleGroupImplementation() {
		return businessRuleGroupImplementationEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation#getBrgFile <em>Brg File</em>}'.
	 * @return the meta object for the attribute '<em>Brg File</em>'.
	 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation#getBrgFile()
	 * @see #getBusinessRuleGroupImplementation()
	 */
	@Override
	public EAttribute getBusinessRuleGroupImplementation_BrgFile() {
		// Index 0 is valid only after createPackageContents has run, since before that the class
		// reference is null.
		return (EAttribute)businessRuleGroupImplementationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public BrgimplFactory getBrgimplFactory() {
		return (BrgimplFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Both this flag and isInitialized let init() and other packages call these phases in any
		// order without creating the meta-objects twice.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		businessRuleGroupImplementationEClass = createEClass(0);
		// Feature ID 4 follows the features this class inherits from its SCDL supertype, but
		// getBusinessRuleGroupImplementation_BrgFile reads the attribute from index 0 of the
		// class's own features.
		createEAttribute(businessRuleGroupImplementationEClass, 4);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("brgimpl");
		setNsPrefix("brgimpl");
		setNsURI("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/BusinessRuleGroupImplementation/6.0.0");

		// Obtain other dependent packages
		SCDLPackageImpl theSCDLPackage = (SCDLPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0");
		// This lookup only finds the XMLType package because init() initialized it earlier; the
		// cast fails if the registry holds another implementation.
		XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType");

		// Add supertypes to classes
		businessRuleGroupImplementationEClass.getESuperTypes().add(theSCDLPackage.getImplementation());

		// Initialize classes, features, and operations; add parameters
		initEClass(businessRuleGroupImplementationEClass, BusinessRuleGroupImplementation.class, "BusinessRuleGroupImplementation", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Bounds 0..1 with no default make brgFile an optional single string; it is not
		// unsettable, so an unset value and null cannot be told apart.
		initEAttribute(getBusinessRuleGroupImplementation_BrgFile(), theXMLTypePackage.getString(), "brgFile", null, 0, 1, BusinessRuleGroupImplementation.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/BusinessRuleGroupImplementation/6.0.0");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";	
		// Kind elementOnly maps the class to an XML element holding only child elements; the
		// attribute annotation below serializes brgFile as an XML attribute.
		addAnnotation
		  (businessRuleGroupImplementationEClass, 
		   source, 
		   new String[] {
			 "name", "BusinessRuleGroupImplementation",
			 "kind", "elementOnly"
		   });	
		addAnnotation
		  (getBusinessRuleGroupImplementation_BrgFile(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "brgFile"
		   });
	}

} //BrgimplPackageImpl
