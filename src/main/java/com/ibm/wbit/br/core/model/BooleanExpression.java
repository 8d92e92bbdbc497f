/*
 * ConditionExpression kind whose condition is kept as one expression string.
 */
package com.ibm.wbit.br.core.model;

public interface BooleanExpression extends ConditionExpression {

	public String getExpString();
	
	public void setExpString(String value);
}
