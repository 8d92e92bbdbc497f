/*
 * Implements the abstract ParameterDef model object, whose only modeled feature is the
 * OperationDef that contains it. setOperationDef moves the parameter between operations in three
 * steps. It removes the parameter from the old operation's parameter list, adds it to the new
 * one's, and then records the container, sending all notifications together at the end.
 * eInverseAdd and eInverseRemove let the OperationDef side update this link without calling back,
 * and the reflective methods map feature 0 to the typed accessors. Subclasses supply the string
 * returned by getParameterDef.
 */
package com.ibm.wbiservers.common.componentdef.impl;

import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.ParameterDef;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Parameter Def</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.wbiservers.common.componentdef.impl.ParameterDefImpl#getOperationDef <em>Operation Def</em>} (feature 0)</li>
 * </ul>
 */
public abstract class ParameterDefImpl extends EObjectImpl implements ParameterDef {
	/**
	 * The cached copyright string
	 */
	public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2007.";

	protected ParameterDefImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ComponentdefPackage.eINSTANCE.getParameterDef();
	}

	public OperationDef getOperationDef() {
		// Null when uncontained or when held by a container through a feature other than 0.
		if (eContainerFeatureID != 0) return null;
		return (OperationDef)eContainer;
	}

	public void setOperationDef(OperationDef newOperationDef) {
		// Skips the move when the operation is already the container through feature 0 and sends
		// only a touch notification; passing null detaches the parameter from any container.
		if (newOperationDef != eContainer || (eContainerFeatureID != 0 && newOperationDef != null)) {
			// Refuses an operation that lies inside this parameter, which would make a containment
			// cycle.
			if (EcoreUtil.isAncestor(this, newOperationDef))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching before adding keeps the parameter in at most one operation's list at any
			// time.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// 3 is the parameter defs feature on the operation def side
			if (newOperationDef != null)
				msgs = ((InternalEObject)newOperationDef).eInverseAdd(this, 3, OperationDef.class, msgs);
			// Notifications from detaching, adding and setting the container are dispatched once,
			// after all three updates are done.
			msgs = eBasicSetContainer((InternalEObject)newOperationDef, 0, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newOperationDef, newOperationDef));
	}

	/**
	 * Not handled by the reflective switches in this class, where only feature 0 is mapped and
	 * other numbers fall through to the dynamic handlers.
	 */
	public abstract String getParameterDef();

	/**
	 * Case 0 is reached when an OperationDef adds this parameter to its list; the old container is
	 * detached first so the parameter is never in two lists.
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
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Clears the container pointer without telling the OperationDef, which is already removing
	 * this parameter from its list.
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
					// Has the owning operation remove this parameter from its list, feature 3 on
					// the OperationDef side.
					return eContainer.eInverseRemove(this, 3, OperationDef.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		else {
			// A negative id stores the container's own feature as EOPPOSITE_FEATURE_BASE minus
			// that feature, so subtracting again recovers it.
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getOperationDef();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setOperationDef((OperationDef)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Unsetting detaches the parameter from its operation, removing it from that
				// operation's list as well.
				setOperationDef(null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// True exactly when an OperationDef holds this parameter through feature 0.
				return getOperationDef() != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //ParameterDefImpl
