package com.ibm.wbiserver.brules.mgmt.dtable;

import com.ibm.wbiserver.brules.mgmt.Orientation;

import java.io.Serializable;
import java.util.List;

/**
 * One condition level of the tree: its term, the values allowed for it and its orientation.
 */
public interface TreeConditionDefinition extends Serializable {

	static public final String COPYRIGHT = "(C) Copyright Acme Software "
			+ "2007.";

	/**
	 * Gets the condition term definition component of this tree condition.
	 * 
	 * @return the condition term definition component of this tree condition.
	 */
	public TreeConditionTermDefinition getConditionTermDefinition();

	/**
	 * Gets the list of tree condition values that correspond to the condition
	 * term definition component of this tree condition.
	 * 
	 * @return the list of tree condition values that correspond to the
	 *         condition term definition component of this tree condition.
	 */
	public List<TreeConditionValueDefinition> getConditionValueDefinitions();

	/**
	 * Gets the orientation of this tree condition expressed as an
	 * <code>Orientation</code> enumerator.
	 * 
	 * @return the orientation of this tree condition expressed as an
	 *         <code>Orientation</code> enumerator.
	 */
	public Orientation getOrientation();

}
