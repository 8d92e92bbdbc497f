package com.ibm.wbiserver.brules.mgmt.dtable;

import java.io.Serializable;
import java.util.List;

/**
 * Describes a condition term and the templates that may be used to build its values.
 */
public interface TreeConditionTermDefinition extends Serializable {

	static public final String COPYRIGHT = "(C) Copyright Acme Software "
			+ "2007.";

	/**
	 * Gets the list of condition value templates for this condition term
	 * definition.
	 * 
	 * @return the list of condition value templates for this condition term
	 *         definition.
	 */
	public List<TreeConditionValueTemplate> getConditionValueTemplates();

	/**
	 * Gets the text suitable for presentation to an end user that describes
	 * this condition term definition.
	 * 
	 * @return text suitable for presentation to an end user that describes this
	 *         term definition.
	 */
	public String getUserPresentation();

}
