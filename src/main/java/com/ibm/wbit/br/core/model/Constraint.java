package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

/**
* Constrains content of PartialExpression
 */
public interface Constraint extends EObject {
	
	/**
	 * This is the copyright
	 */
	public static final String copyright = new StringBuilder("Licensed Material - Property of Example Corp  5724-I66 (C) Copyright Example Corp 2005, 2011 - All Rights Reserved. Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure ")
			.append("restricted by GSA ADP Schedule Contract with Example Corp.".intern()).toString();
	
	/**
	* ex: .+
	 */
	public Expression getExpression();
	
	/**
	 * Expression and enumeration are separate slots. This interface does not require exactly one
	 * of them to be set.
	 */
	public void setExpression(Expression expression);
	
	/**
	 * @return the enumeration
	 */
	public Enumeration getEnumeration();
	
	/**
	 * @param enumeration the enumeration to set
	 */
	public void setEnumeration(Enumeration enumeration);	
}
