package com.ibm.wbit.br.core.model;

public interface IfThenRule extends Rule {
	
	/**
	 * The if part is a Condition, and the then part is an ActionBlock.
	 */
	public Condition getIf();
	
	public void setIf(Condition condition);
	
	public ActionBlock getThen();
	
	public void setThen(ActionBlock actionBlock);
	
	/**
	 * Provides deep copy of IfThenRule with the exception 
	 * of the containment relationship.
	 */
	public IfThenRule deepCopy();

}
