package com.ibm.wbiservers.selector.scdl.selectorimpl;

import com.ibm.wsspi.sca.scdl.Implementation;

/**
 * Interface representing the SELECTORImplementation component of an SCDL
 * 
 * @generated
 */
public interface SelectorImplementation extends Implementation {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * Returns the value of the '<em><b>Sel File</b></em>' attribute.
	 * 
     * @generated
	 */
	String getSelFile();

	/**
	 * Sets the value of the '<em><b>Sel File</b></em>' attribute.
	 * 
     * @generated
	 */
	void setSelFile(String value);



	public String getJavaClass();
} // SelectorImplementation
