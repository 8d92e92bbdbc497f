/*
 * Implements the abstract PortType model object, whose only modeled feature is the WSDL object
 * that contains it, kept consistent with the WSDL side in both directions. setWSDL detaches from
 * any old container, asks the new WSDL to adopt this object, records the container and then
 * dispatches the collected notifications in one batch. eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainer are the hooks the WSDL side uses, and the reflective methods route
 * feature 0 to getWSDL and setWSDL.
 */
package com.ibm.wbiservers.common.componentdef.impl;

import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.PortType;
import com.ibm.wbiservers.common.componentdef.WSDL;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Port Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.PortTypeImpl#getWSDL <em>WSDL</em>} (feature 0)</li>
 * </ul>
 */
public abstract class PortTypeImpl extends EObjectImpl implements PortType {
	/**
	 * The cached copyright string
	 */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2007.";

	protected PortTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ComponentdefPackage.eINSTANCE.getPortType();
	}

	public WSDL getWSDL() {
		// Null if the object is uncontained or held through any feature other than 0.
		if (eContainerFeatureID != 0) return null;
		return (WSDL)eContainer;
	}

	public void setWSDL(WSDL newWSDL) {
		// The same WSDL through the same feature means no structural change, so only a touch
		// notification is sent.
		if (newWSDL != eContainer || (eContainerFeatureID != 0 && newWSDL != null)) {
			// Prevents a WSDL that lies inside this port type from becoming its container.
			if (EcoreUtil.isAncestor(this, newWSDL))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 0 is the port type feature on the WSDL side
			if (newWSDL != null)
				msgs = ((InternalEObject)newWSDL).eInverseAdd(this, 0, WSDL.class, msgs);
			// The container pointer is set after the WSDL has adopted this object, and the whole
			// chain is dispatched only at the end.
			msgs = eBasicSetContainer((InternalEObject)newWSDL, 0, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newWSDL, newWSDL));
	}

	/**
	 * Used by the WSDL side when it adopts this port type; detaching first keeps the object in one
	 * container at a time.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 0, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		// A negative id means a container with no inverse link here; it is stored unchanged after
		// detaching from any old container.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Only clears the pointer; the WSDL is already removing its own reference.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return eBasicSetContainer(null, 0, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 0:
					// Tells the WSDL to drop this object from feature 0, the same feature setWSDL
					// added it to.
					return eContainer.eInverseRemove(this, 0, WSDL.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		else {
			// Subtracting the stored negative id from EOPPOSITE_FEATURE_BASE recovers the
			// container's own feature number.
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getWSDL();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setWSDL((WSDL)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Unsetting detaches the port type from its WSDL and sends the resulting
				// notifications.
				setWSDL(null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// True exactly when a WSDL contains this port type through feature 0.
				return getWSDL() != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //PortTypeImpl
