/*
 * Declares the base selection key element, with a link to an ISelectionKey.
 */
package com.ibm.wbiservers.brules.model;

public interface ISelectionKeyElement extends com.webify.wsf.model.IThing {
	ISelectionKey getSelectionKey();

	void setSelectionKey(ISelectionKey selectionKey);
}
