/*
 * Holds the list of port types for a component and keeps each port type's WSDL back-reference
 * (PortType feature 0) in step with this list (feature 0). The list is created on first access.
 * The inverse add and remove methods update it without calling back to the port type. The
 * reflective methods give the list for feature 0 and pass any other feature to EMF's dynamic
 * handling.
 */
package com.ibm.wbiservers.common.componentdef.impl;

import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.PortType;
import com.ibm.wbiservers.common.componentdef.WSDL;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The WSDL port types of a component (feature 0, opposite of PortType feature 0); held by a
 * ComponentDef (its feature 13, without opposite).
 */
public class WSDLImpl extends EObjectImpl implements WSDL {

	/**
	 * Null until getPortTypes() first runs, so a WSDL that was never read holds no list.
	 */
	protected EList portTypes = null;

	protected WSDLImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ComponentdefPackage.eINSTANCE.getWSDL();
	}

	public EList getPortTypes() {
		if (portTypes == null) {
			// Both 0s matter: the first is this object's feature ID and the second is the port
			// type's feature that points back here. Adding a port type therefore also sets its
			// WSDL and moves it out of any earlier WSDL.
			portTypes = new EObjectContainmentWithInverseEList(PortType.class, this, 0, 0);
		}
		return portTypes;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					// Called from the port type's side when it sets its WSDL. basicAdd adds
					// without a further inverse call, which prevents endless back-and-forth
					// updates.
					return ((InternalEList)getPortTypes()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID means a container reference without opposite, such as ComponentDef's WSDL
		// feature, so only the container link changes.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return ((InternalEList)getPortTypes()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getPortTypes();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Replaces the whole list. Port types left out of the new collection are removed
				// and lose their WSDL link.
				getPortTypes().clear();
				getPortTypes().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getPortTypes().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// An unread (null) list and an empty list both count as unset.
				return portTypes != null && !portTypes.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

} //WSDLImpl
