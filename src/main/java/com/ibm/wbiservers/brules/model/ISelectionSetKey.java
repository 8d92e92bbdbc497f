/*
 * Declares a key element that holds further key elements. Because the collection accepts any
 * ISelectionKeyElement, set keys can nest ranges, singletons or other sets.
 */
package com.ibm.wbiservers.brules.model;

import java.util.Collection;

public interface ISelectionSetKey extends ISelectionKeyElement {
	void addKeyElements(ISelectionKeyElement keyElement);

	Collection getKeyElements();

	void removeKeyElements(ISelectionKeyElement keyElement);

	void setKeyElements(Collection keyElements);
}
