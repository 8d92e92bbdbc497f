package com.ibm.wbiservers.brules.cb.core.model;

import org.eclipse.emf.common.util.EList;

/**
 * Adds a containment list of parameters at feature ID 3 to TypedElement's Name, Description and
 * Type.
 */
public interface Method extends TypedElement {

	/**
     * Returns the value of the '<em><b>Parameters</b></em>' containment reference list.
     * @return the value of the '<em>Parameters</em>' containment reference list.
     */
	EList getParameters();

	boolean isAccessor();
	
	boolean isSetter();
	
	String getReferencedFieldName();

}
