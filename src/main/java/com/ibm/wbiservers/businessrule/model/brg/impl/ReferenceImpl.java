/*
 * Implements a named Reference that sits inside a ReferenceGroup and itself contains
 * ReferenceInterface objects. Both links run in both directions. The link to the group is held in
 * EMF's container slot under feature ID 1. setReferenceGroup, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature work together to keep the group's references list and this
 * object's container in step. The interfaces list is created on first use and updates each
 * interface's container link. Reflective access maps ID 0 to the name, 1 to the group and 2 to the
 * interfaces.
 */
package com.ibm.wbiservers.businessrule.model.brg.impl;

import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceGroup;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceInterface;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Reference</b></em>': name (0), the containing
 * ReferenceGroup (1, opposite of its references, 0) and the contained interfaces (2, opposite of
 * their Reference, 0).
 */
public class ReferenceImpl extends EObjectImpl implements Reference {

	/**
	 * The default name is null, so a new Reference counts as having no name set.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	/**
	 * Created on the first call to getInterfaces.
	 */
	protected EList interfaces = null;

	protected ReferenceImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return BrgPackage.eINSTANCE.getReference();
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// The notification is built only when adapters are listening; it carries the old and new
		// name under feature 0.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	public ReferenceGroup getReferenceGroup() {
		// The container may hold this object under some other feature; in that case the group is
		// reported as null rather than casting the wrong container.
		if (eContainerFeatureID() != 1) return null;
		return (ReferenceGroup) eInternalContainer();
	}

	public NotificationChain basicSetReferenceGroup(ReferenceGroup newReferenceGroup, NotificationChain msgs) {
		// Only records the container and queues the notification; it does not touch the group's
		// list, which the callers handle.
		return eBasicSetContainer((InternalEObject) newReferenceGroup, 1, msgs);
	}

	public void setReferenceGroup(ReferenceGroup newReferenceGroup) {
		// Work is done when the group changes, or when the same container holds this object under
		// a feature other than 1. Setting the same group again only sends a SET notification with
		// equal old and new values.
		if (newReferenceGroup != eInternalContainer() || (eContainerFeatureID() != 1 && newReferenceGroup != null)) {
			// Refuses to place this Reference inside one of its own descendants, which would
			// create a containment cycle.
			if (EcoreUtil.isAncestor(this, newReferenceGroup))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			// The order matters. First the Reference leaves the old container's list, then it is
			// added to the new group's list (feature 0) with this object as the opposite end, and
			// then the new container is recorded. All notifications gather in msgs and are sent
			// once at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newReferenceGroup != null)
				msgs = ((InternalEObject) newReferenceGroup).eInverseAdd(this, 0, ReferenceGroup.class, msgs);
			msgs = basicSetReferenceGroup(newReferenceGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newReferenceGroup, newReferenceGroup));
	}

	public EList getInterfaces() {
		if (interfaces == null) {
			// Feature 2 is this Reference's interfaces list, and 0 is each interface's own
			// container feature, used for the back link.
			interfaces = new EObjectContainmentWithInverseEList(ReferenceInterface.class, this, 2, 0);
		}
		return interfaces;
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// Reached when a group's list adds this Reference; any old container is left
				// first, so the object is never held by two containers at once.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetReferenceGroup((ReferenceGroup) otherEnd, msgs);
			case 2:
				return ((InternalEList) getInterfaces()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// A group's list is removing this Reference, so only the container slot is cleared
				// here.
				return basicSetReferenceGroup(null, msgs);
			case 2:
				return ((InternalEList) getInterfaces()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 1:
				// Leaving a group removes this Reference from that group's references list, which
				// is the group's feature 0.
				return eInternalContainer().eInverseRemove(this, 0, ReferenceGroup.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getReferenceGroup();
			case 2:
				return getInterfaces();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String) newValue);
				return;
			case 1:
				setReferenceGroup((ReferenceGroup) newValue);
				return;
			case 2:
				// Replaces the whole interfaces list, and each cleared interface loses this
				// Reference as its container.
				getInterfaces().clear();
				getInterfaces().addAll((Collection) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setReferenceGroup((ReferenceGroup) null);
				return;
			case 2:
				getInterfaces().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default this reduces to name != null; the equals branch applies only
				// to a non-null default.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return getReferenceGroup() != null;
			case 2:
				return interfaces != null && !interfaces.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// Proxies get only the superclass text; other objects append the name, giving "(name:
		// null)" for an unnamed reference.
		if (eIsProxy()) return super.toString();
		return super.toString() + " (name: " + name + ')'; //$NON-NLS-1$
	}

} //ReferenceImpl
