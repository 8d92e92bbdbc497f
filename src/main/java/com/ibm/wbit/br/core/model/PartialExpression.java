package com.ibm.wbit.br.core.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Schema binding for PartialExpression in business rules model.
 */
public interface PartialExpression extends EObject {
	
	public String getValue_2();
	
	public void setValue(String value);

	/**
	 * Read-only here, since this interface declares no matching setter.
	 */
	public String getWebPresentation();
	
}
