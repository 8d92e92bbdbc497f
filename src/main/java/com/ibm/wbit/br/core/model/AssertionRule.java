package com.ibm.wbit.br.core.model;

public interface AssertionRule extends Rule {
	
	/**
	 * The asserted actions use ActionBlock, the same type IfThenRule uses for its then part.
	 */
	public ActionBlock getAssert();
	
	public void setAssert(ActionBlock actionBlock);
	
	/**
	 * Provides deep copy of AssertionRule with the exception 
	 * of the containment relationship.
	 */
	public AssertionRule deepCopy();

}
