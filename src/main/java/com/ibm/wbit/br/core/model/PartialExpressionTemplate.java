package com.ibm.wbit.br.core.model;

/**
 * Defines a partial expression that can be re-used within rules,
 * rule sets, and decision tables. It can be parametrized and its
 * parameters are actual PartialExpressions. It is located in a rule
 * logic artifact file that  has the same name as the partial expression template.
 */
public interface PartialExpressionTemplate extends AbstractTemplate {

	/**
	 * Expression, invocation and impl are separate slots. This interface does not say which one
	 * applies when several are set.
	 */
	public PartialExpression getExpression();
	
	public void setExpression(PartialExpression expression);	
	
	public Invoke getInvocation();
	
	public void setInvocation(Invoke invocation);
	
	public PartialExpression getImpl();
	
	public void setImpl(PartialExpression impl);
	
}
