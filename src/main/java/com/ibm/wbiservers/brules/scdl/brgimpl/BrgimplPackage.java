package com.ibm.wbiservers.brules.scdl.brgimpl;

import com.ibm.wbiservers.brules.scdl.brgimpl.impl.BrgimplPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplFactory
 * @model kind="Package"
 *        annotation="http://www.eclipse.org/emf/2002/Ecore rootPackage='brgimpl'"
 *        annotation="http://www.eclipse.org/emf/2002/Ecore.Attribute.Ref.Suffix.Singular.Name.3 suffix=''"
 *        annotation="http://www.eclipse.org/emf/2002/Ecore.Reference.Name.Suffix.Singular.Name.3 suffix=''"
 *        annotation="http://www.eclipse.org/emf/2002/Ecore.Containment.Name.Suffix.Singular.Name.3 suffix=''"
 *        annotation="http://www.eclipse.org/emf/2002/Ecore.Feature.Name.Suffix.Singular.Name.3 suffix=''"
 * @generated
 */
public interface BrgimplPackage extends EPackage {
 public String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";

    /**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "brgimpl";

    /**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbiserver/scdl/BusinessRuleGroupImplementation/6.0.0";

    /**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "brgimpl";

    /**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	BrgimplPackage eINSTANCE = BrgimplPackageImpl.init();

    /**
	 * The meta object id for the '{@link com.ibm.wbiservers.brules.scdl.brgimpl.impl.BusinessRuleGroupImplementationImpl <em>Business Rule Group Implementation</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.ibm.wbiservers.brules.scdl.brgimpl.impl.BusinessRuleGroupImplementationImpl
	 * @see com.ibm.wbiservers.brules.scdl.brgimpl.impl.BrgimplPackageImpl#getBusinessRuleGroupImplementation()
	 * @generated
	 */
	int BUSINESS_RULE_GROUP_IMPLEMENTATION = 0;

    /**
	 * The feature id for the '<em><b>Description</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUSINESS_RULE_GROUP_IMPLEMENTATION__DESCRIPTION = 0;

    /**
	 * The feature id for the '<em><b>Implementation Qualifier Group</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUSINESS_RULE_GROUP_IMPLEMENTATION__IMPLEMENTATION_QUALIFIER_GROUP = 1;

    /**
	 * The feature id for the '<em><b>Implementation Qualifiers</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUSINESS_RULE_GROUP_IMPLEMENTATION__IMPLEMENTATION_QUALIFIERS = 2;

    /**
	 * The feature id for the '<em><b>Component</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUSINESS_RULE_GROUP_IMPLEMENTATION__COMPONENT = 3;

    /**
	 * The feature id for the '<em><b>Brg File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUSINESS_RULE_GROUP_IMPLEMENTATION__BRG_FILE = 4;

    /**
	 * The number of structural features of the '<em>Business Rule Group Implementation</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int BUSINESS_RULE_GROUP_IMPLEMENTATION_FEATURE_COUNT = 5;

    /**
	 * Returns the meta object for class '{@link com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation <em>Business Rule Group Implementation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Business Rule Group Implementation</em>'.
	 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation
	 * @generated
	 */
	EClass getBusinessRuleGroupImplementation();

    /**
	 * Returns the meta object for the attribute '{@link com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation#getBrgFile <em>Brg File</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Brg File</em>'.
	 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation#getBrgFile()
	 * @see #getBusinessRuleGroupImplementation()
	 * @generated
	 */
	EAttribute getBusinessRuleGroupImplementation_BrgFile();

    /**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	BrgimplFactory getBrgimplFactory();

} //BrgimplPackage
