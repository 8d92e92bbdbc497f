package com.ibm.wbiservers.common.selectiontables;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Represents a definition key, where a key can have multiple key elements.
 */
public interface SelectionKey extends EObject {

	String getClassName();

	/**
	 * Raw EList of the key's elements, one per dimension.
	 */
	EList getSelectionKeyElements();

	boolean isMatch(Object key, boolean srvInclusive, boolean ervInclusive);

} // SelectionKey
