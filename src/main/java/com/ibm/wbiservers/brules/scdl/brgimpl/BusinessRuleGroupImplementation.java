package com.ibm.wbiservers.brules.scdl.brgimpl;

import com.ibm.wsspi.sca.scdl.Implementation;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Business Rule Group Implementation</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation#getBrgFile <em>Brg File</em>}</li>
 * </ul>
 *
 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage#getBusinessRuleGroupImplementation()
 * @model kind="class"
 * @generated
 */
public interface BusinessRuleGroupImplementation extends Implementation{
 public String COPYRIGHT = "(C) Copyright Example Vendor 2004, 2006.";

    /**
	 * Returns the value of the '<em><b>Brg File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Brg File</em>' attribute.
	 * @see #setBrgFile(String)
	 * @see com.ibm.wbiservers.brules.scdl.brgimpl.BrgimplPackage#getBusinessRuleGroupImplementation_BrgFile()
	 * @model
	 * @generated
	 */
	String getBrgFile();

    /**
	 * Sets the value of the '{@link com.ibm.wbiservers.brules.scdl.brgimpl.BusinessRuleGroupImplementation#getBrgFile <em>Brg File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Brg File</em>' attribute.
	 * @see #getBrgFile()
	 * @generated
	 */
	void setBrgFile(String value);
	
	/**
	 * Returns the name of the Java class that backs this implementation.
	 * @model kind="operation"
	 * @generated
	 */
	String getJavaClass();

} // BusinessRuleGroupImplementation
