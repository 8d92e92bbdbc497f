/*
 * Declares a thing holding a raw collection of selection key elements. Each element declares a
 * link back to an ISelectionKey, and the two ends are set separately.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ISelectionKey extends com.webify.wsf.model.IThing {
	void addSelectionKeyElements(ISelectionKeyElement selectionKeyElement);

	Collection getSelectionKeyElements();

	void removeSelectionKeyElements(ISelectionKeyElement selectionKeyElement);

	void setSelectionKeyElements(Collection selectionKeyElements);
}
