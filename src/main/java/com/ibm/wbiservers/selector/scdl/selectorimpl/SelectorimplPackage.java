package com.ibm.wbiservers.selector.scdl.selectorimpl;

import com.ibm.wbiservers.selector.scdl.selectorimpl.impl.SelectorimplPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the model.
 * 
 * @generated
 */
public interface SelectorimplPackage extends EPackage {
    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * The package name.
	 * 
     * @generated
	 */
	String eNAME = "selectorimpl";

	/**
	 * The package namespace URI.
	 * 
     * @generated
	 */
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/selector/6.0.0";

	/**
	 * The package namespace name.
	 * 
     * @generated
	 */
	String eNS_PREFIX = "selectorimpl";

	/**
	 * The singleton instance of the package.
	 * 
     * @generated
	 */
	SelectorimplPackage eINSTANCE = SelectorimplPackageImpl.init();

	/**
	 * The meta object id for the '<em>SELECTOR Implementation</em>' class.
	 * 
	 * @generated
	 */
	int SELECTOR_IMPLEMENTATION = 0;

	/**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * 
     * @generated
	 */
	int SELECTOR_IMPLEMENTATION__DESCRIPTION = 0;

	/**
	 * The feature id for the '<em><b>Implementation Qualifier Group</b></em>' attribute list.
	 * 
     * @generated
	 */
	int SELECTOR_IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP = 1;

	/**
	 * The feature id for the '<em><b>Implementation Qualifiers</b></em>' map.
	 * 
     * @generated
	 */
	int SELECTOR_IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS = 2;

	/**
	 * The feature id for the '<em><b>Component</b></em>' container reference.
	 * 
     * @generated
	 */
	int SELECTOR_IMPLEMENTATION__COMPONENT = 3;

	/**
	 * The feature id for the '<em><b>Sel File</b></em>' attribute.
	 * 
     * @generated
	 */
	int SELECTOR_IMPLEMENTATION__SEL_FILE = 4;

	/**
	 * The number of structural features of the '<em>SELECTOR Implementation</em>' class.
	 * 
     * @generated
	 */
	int SELECTOR_IMPLEMENTATION_FEATURE_COUNT = 5;

	/**
	 * Returns the meta object for class '{@link com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation <em>SELECTOR Implementation</em>}'.
	 * 
     * @see com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation
     * @generated
	 */
	EClass getSelectorImplementation();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation#getSelFile <em>Sel File</em>}'.
	 * 
	 * @see com.ibm.wbiservers.selector.scdl.selectorimpl.SelectorImplementation#getSelFile()
	 * @see #getSelectorImplementation()
	 * @generated
	 */
	EAttribute getSelectorImplementation_SelFile();

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
     * @return the factory that creates the instances of the model.
     * @generated
	 */
	SelectorimplFactory getSelectorimplFactory();

} // SelectorimplPackage
