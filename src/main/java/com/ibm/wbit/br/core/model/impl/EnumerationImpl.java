/*
 * Keeps an ordered list of enum items that this enumeration owns, as feature ID 0. The list is
 * created lazily on first access and is a containment list, so adding an item makes this object
 * its container. A reflective set replaces the whole content and unset empties it. isSet is true
 * only for a list that exists and is non-empty.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.Enumeration;
import com.ibm.wbit.br.core.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Enumeration</b></em>'.
 */
public class EnumerationImpl extends EObjectImpl implements Enumeration {
	/**
	 * The field stays null until getEnumItem is first called; eIsSet reads it directly so that a
	 * query does not create the list.
	 */
	protected EList enumItem = null;

	protected EnumerationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ModelPackage.Literals.ENUMERATION;
	}

	public EList getEnumItem() {
		if (enumItem == null) {
			// Passing this object and ID 0 ties the list to the containment feature, so added
			// items get this enumeration as their container.
			enumItem = new EObjectContainmentEList(EnumItem.class, this, 0);
		}
		return enumItem;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// basicRemove takes the item out without calling back into it; this is used when
				// the item detaches itself from this container.
				return ((InternalEList)getEnumItem()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getEnumItem();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Clearing first makes set a full replacement rather than a merge, so the list
				// ends up holding exactly the items in newValue.
				getEnumItem().clear();
				getEnumItem().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getEnumItem().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return enumItem != null && !enumItem.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //EnumerationImpl
