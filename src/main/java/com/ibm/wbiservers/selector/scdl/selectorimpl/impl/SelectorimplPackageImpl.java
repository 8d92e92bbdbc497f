/*
 * Builds the Ecore metadata for the selector implementation model and registers it once. The model
 * has one class, SelectorImplementation, which extends the SCDL Implementation class and holds a
 * single optional string attribute, selFile. init() reuses the package already in the global
 * EPackage registry or constructs a new one. It then initializes the Java, SCDL and XML type
 * packages, runs createPackageContents before initializePackageContents, and freezes the result.
 * The second step finds its supertype and string type by namespace URI in the registry, which is
 * why the dependencies are initialized first.
 */
package com.ibm.wbiservers.selector.scdl.selectorimpl.impl;

import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplFactory;
import com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorimplPackage;
import com.ibm.wsspi.sca.scdl.impl.SCDLPackageImpl;
import com.ibm.wsspi.sca.scdl.java.impl.JavaPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

public class SelectorimplPackageImpl extends EPackageImpl implements SelectorimplPackage {
	
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
	/**
	 * Stays null until createPackageContents runs, so the getters below return null if called
	 * before init().
	 */
	private EClass selectorImplementationEClass = null;
	
	private SelectorimplPackageImpl() {
		// Private, so instances come only from init(); the super call binds the namespace URI and
		// the factory singleton.
		super("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/selector/6.0.0", SelectorimplFactory.eINSTANCE);
	}
	
	/**
	 * Static guard: after the first call, init() returns whatever the registry holds for the
	 * namespace URI instead of building again.
	 */
	private static boolean isInited = false;
	
	public static SelectorimplPackage init() {
		if (isInited) return (SelectorimplPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/selector/6.0.0");

		// Obtain or create package
		SelectorimplPackageImpl theSelectorimplPackage = (SelectorimplPackageImpl) (EPackage.Registry.INSTANCE
			.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/selector/6.0.0") instanceof SelectorimplPackageImpl ? EPackage.Registry.INSTANCE
			.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/selector/6.0.0") : new SelectorimplPackageImpl());

		// Set before the dependency inits, so a nested call to init() during them returns early
		// rather than starting over.
		isInited = true;

		// Initialize simple dependencies
		JavaPackageImpl.init();
		SCDLPackageImpl.init();
		XMLTypePackageImpl.init();

		// Create package meta-data objects
		theSelectorimplPackage.createPackageContents();

		// Initialize created meta-data
		theSelectorimplPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theSelectorimplPackage.freeze();
  
		return theSelectorimplPackage;
	}

	public EClass getSelectorImplementation() {
		return selectorImplementationEClass;
	}

	public EAttribute getSelectorImplementation_SelFile() {
		// The attribute is found by position, so index 0 must stay in step with the single
		// attribute that createPackageContents adds to this class.
		return (EAttribute)selectorImplementationEClass.getEStructuralFeatures().get(0);
	}

	public SelectorimplFactory getSelectorimplFactory() {
		return (SelectorimplFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/** This method makes sure that the contents are only created once.*/
	public void createPackageContents() {
		if (isCreated) return;
		// Set before any work, so a second call, whether from init() or elsewhere, does nothing.
		isCreated = true;

		// Create classes and their features
		selectorImplementationEClass = createEClass(0);
		createEAttribute(selectorImplementationEClass, 4);
	}

	private boolean isInitialized = false;
 
	/** This method makes sure that it is only initialized once.*/
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		
		// Initialize package    
		setName("selectorimpl");
		setNsPrefix("selectorimpl");
		setNsURI("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/selector/6.0.0");

		// Get referenced packages
		SCDLPackageImpl theSCDLPackage = (SCDLPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/scdl/6.0.0");
		// Both packages come from the global registry, which relies on init() having initialized
		// them before this method runs.
		XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType");

		// Add supertypes to classes
		selectorImplementationEClass.getESuperTypes().add(theSCDLPackage.getImplementation());

		// Initialize classes and features; add operations and parameters
		initEClass(
			selectorImplementationEClass, 
			SelectorImplementation.class, 
			"SelectorImplementation", 
			!IS_ABSTRACT, 
			!IS_INTERFACE, 
			IS_GENERATED_INSTANCE_CLASS);

		// Bounds 0 and 1 make selFile an optional single string with no default value; it is
		// changeable and stored, not transient, volatile or derived.
		initEAttribute(
			getSelectorImplementation_SelFile(), 
			theXMLTypePackage.getString(), 
			"selFile", 
			null, 
			0, 
			1, 
			SelectorImplementation.class, 
			!IS_TRANSIENT, 
			!IS_VOLATILE, 
			IS_CHANGEABLE, 
			!IS_UNSETTABLE, 
			!IS_ID, 
			!IS_UNIQUE, 
			!IS_DERIVED, 
			IS_ORDERED);

		// Create resource 
	  	createResource("http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/selector/6.0.0");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/** Initializes the annotations for 
	 	 <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>. */
 	protected void createExtendedMetaDataAnnotations() {
		// These annotations drive XML mapping when a resource uses extended metadata, as
		// SelectorimplResourceFactoryImpl configures.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";   
		// Kind elementOnly declares that the class's XML element holds child elements only, with
		// no mixed text.
		addAnnotation
		  (selectorImplementationEClass, 
		   source, 
		   new String[] {
			 "name", "SelectorImplementation",
			 "kind", "elementOnly"
		   });	
		// Kind attribute maps selFile to an XML attribute named selFile rather than a child
		// element.
		addAnnotation
		  (getSelectorImplementation_SelFile(), 
		   source, 
		   new String[] {
			 "kind", "attribute",
			 "name", "selFile"
		   });
	}

}
