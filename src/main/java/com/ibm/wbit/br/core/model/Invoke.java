package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Invoke extends EObject {
	
	/**
	 * Raw lists. InvokeInputExpression and InvokeOutputVariable entries carry the part names that
	 * pair them with the operation.
	 */
	public EList getInputExpression();
	
	public String getOperation();
	
	public void setOperation(String operation);
	
	public EList getOutputVariable();
	
	public String getPartnerLink();
	
	public void setPartnerLink(String partnerLink);
	
	/**
	 * Provides deep copy of Invoke with the exception 
	 * of the containment relationship.
	 */
	public Invoke deepCopy();

}
