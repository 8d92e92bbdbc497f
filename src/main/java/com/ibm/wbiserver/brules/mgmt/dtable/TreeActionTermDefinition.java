package com.ibm.wbiserver.brules.mgmt.dtable;

import java.io.Serializable;
import java.util.List;

/**
 * Describes one action column: the templates its values may use and whether not applicable is
 * allowed.
 */
public interface TreeActionTermDefinition extends Serializable {

	static public final String COPYRIGHT = "(C) Copyright Acme Software "
			+ "2007.";

	/**
	 * Gets the list of action value templates for this action term definition.
	 * 
	 * @return the list of action value templates for this action term
	 *         definition.
	 */
	public List<TreeActionValueTemplate> getValueTemplates();

	/**
	 * Boolean <em>true</em> if not-applicable is an option for this tree
	 * action term definition; otherwise boolean <em>false</em>.
	 * 
	 * @return boolean <em>true</em> if not-applicable is an option for this
	 *         tree action term definition; otherwise boolean <em>false</em>.
	 */
	public boolean isTermNotApplicable();

	/**
	 * Gets the text suitable for presentation to an end user that describes
	 * this action term definition.
	 * 
	 * @return text suitable for presentation to an end user that describes this
	 *         action term definition.
	 */
	public String getUserPresentation();

}
