/*
 * EMF model object that carries one expression as a string value.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

public interface Expression extends EObject {
	
	public String getValue_2();
	
	public void setValue(String value);

}
