package com.ibm.wbiserver.brules.mgmt.dtable;

import java.io.Serializable;

/**
 * One allowed value for a condition, stored as a template instance together with its display text.
 */
public interface TreeConditionValueDefinition extends Serializable {

	static public final String COPYRIGHT = "(C) Copyright Acme Software "
			+ "2007.";

	/**
	 * Gets the condition value defined by this tree condition value definition.
	 * 
	 * @return the condition value defined by this tree condition value
	 *         definition.
	 */
	public TemplateInstanceExpression getConditionValueTemplateInstance();

	/**
	 * Gets the text suitable for presentation to an end user for this tree
	 * condition value definition.
	 * 
	 * @return the text suitable for presentation to an end user for this tree
	 *         condition value definition.
	 */
	public String getUserPresentation();

}
