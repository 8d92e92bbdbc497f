/*
 * Holds the ordered key elements that make up one selection key and checks an array of selector
 * values against them, position by position. The elements live in a containment list whose inverse
 * is each element's feature 0. Adding an element here, or setting the key on the element,
 * therefore updates both sides through eInverseAdd and eInverseRemove. isMatch gives each value,
 * with the caller's inclusiveness flags, to the element at the same index and stops at the first
 * mismatch.
 */
package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;

import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Represents a definition key, where a key can have multiple key elements. It is held by an
 * OperationSelectionRecord (its feature 4, without opposite).
 */
public class SelectionKeyImpl extends EObjectImpl implements SelectionKey {

	protected static final String CLASS_NAME_EDEFAULT = "com.ibm.wbiservers.common.selectiontables.impl.SelectionKeyImpl"; //$NON-NLS-1$

	/**
	 * Names the logger used by isMatch and is reported as feature 0.
	 */
	protected String className = CLASS_NAME_EDEFAULT;

	/**
	 * Created on first access by getSelectionKeyElements. eIsSet reads the field directly, so
	 * checking an untouched key does not create an empty list.
	 */
	protected EList selectionKeyElements = null;

	protected SelectionKeyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return SelectiontablesPackage.eINSTANCE.getSelectionKey();
	}

	public String getClassName() {
		return className;
	}

	public EList getSelectionKeyElements() {
		if (selectionKeyElements == null) {
			// Feature 1 of this key is paired with feature 0 of each element, so the list sets or
			// clears an element's container as entries are added or removed.
			selectionKeyElements = new EObjectContainmentWithInverseEList(SelectionKeyElement.class, this, 1, 0);
		}
		return selectionKeyElements;
	}

	public boolean isMatch(Object key, boolean srvInclusive, boolean ervInclusive) {
		Logger logger = Logger.getLogger(className);
		logger.entering(className, "isMatch"); //$NON-NLS-1$

		// The cast throws ClassCastException when key is not an Object array.
		Object[] selectorCriteria = (Object[]) key;

		EList keyElementList = getSelectionKeyElements();

		logger.logp(Level.FINE, className, "isMatch", "SelectionKeyElements are {0}", keyElementList ); //$NON-NLS-1$ //$NON-NLS-2$

		// getSelectionKeyElements never returns null, so a null criteria array reaches this branch
		// and gets false.
		if (selectorCriteria == null || keyElementList == null)
		{
		   return selectorCriteria == null && keyElementList == null ? true : false;
		}

		// Values and elements must pair one to one, so two values against a three-element key fail
		// here.
		if (selectorCriteria.length != keyElementList.size()) return false;
		// An empty criteria array matches only a key with no elements.
		if (selectorCriteria.length == 0 && keyElementList.size() == 0) return true;

		Iterator it=keyElementList.iterator();

		// The index i moves in step with the iterator. With elements A and B and criteria {x, y},
		// A tests x and B tests y, and the first false result ends the loop.
		for(int i=0; it.hasNext(); i++)
		{
		   SelectionKeyElement keyElement = (SelectionKeyElement) it.next();
		    if (keyElement.isMatch(selectorCriteria[i], srvInclusive, ervInclusive) == false) return false;
		}

		return true;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					// Reached when the element started the change through setSelectionKey.
					// basicAdd inserts it without calling the element's inverse again.
					return ((InternalEList)getSelectionKeyElements()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID means a holder without an opposite, and the old holder is released before
		// the new one is recorded.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 1:
					return ((InternalEList)getSelectionKeyElements()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getClassName();
			case 1:
				return getSelectionKeyElements();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 1:
				// Replaces the whole list. Clearing detaches the old elements, and each added
				// element is attached to this key through the list's inverse.
				getSelectionKeyElements().clear();
				getSelectionKeyElements().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 1:
				getSelectionKeyElements().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Feature 0 counts as set only when className differs from its default.
				return CLASS_NAME_EDEFAULT == null ? className != null : !CLASS_NAME_EDEFAULT.equals(className);
			case 1:
				return selectionKeyElements != null && !selectionKeyElements.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (className: "); //$NON-NLS-1$
		result.append(className);
		result.append(')');
		return result.toString();
	}

} //SelectionKeyImpl
