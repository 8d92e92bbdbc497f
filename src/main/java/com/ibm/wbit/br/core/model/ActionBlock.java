package com.ibm.wbit.br.core.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ActionBlock extends EObject {

	/**
	 * Holds the ordered actions; a single invocation is kept apart from this list.
	 */
	public EList getAction();
	
	public Invoke getInvocation();
	
	public void setInvocation(Invoke invoke);
	
	/**
	 * Provides deep copy of ActionBlock with the exception 
	 * of the containment relationship.
	 */
	public ActionBlock deepCopy();
	
}
