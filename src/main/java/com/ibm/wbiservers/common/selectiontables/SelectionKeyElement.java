/*
 * Declares one dimension of a selection key: a back reference to its key, a match test for one key
 * value, and a flag for whether it selects by date.
 */
package com.ibm.wbiservers.common.selectiontables;

import org.eclipse.emf.ecore.EObject;

/**
 * Represents one dimension of a Key.
 */
public interface SelectionKeyElement extends EObject {

	SelectionKey getSelectionKey();

	void setSelectionKey(SelectionKey value);

	boolean isMatch(Object keyElement, boolean srvInclusive, boolean ervInclusive);

	boolean usesDateBasedSelection();

} // SelectionKeyElement
