/*
 * Pairs a parameter name with an Expression value through its name and value accessors.
 */
package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

public interface ParameterValue extends EObject {
	
	public String getName();
	
	public void setName(String name);
	
	public Expression getValue_2();
	
	public void setValue(Expression expression);

}
