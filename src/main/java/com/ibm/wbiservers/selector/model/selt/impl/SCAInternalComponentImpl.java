/*
 * Holds a component-name string as selection data that sits inside an OperationSelectionTable, and
 * gives EMF reflective access to both. Feature 0 is the container link to the owning table and
 * feature 1 is the name. eGet, eSet, eUnset and eIsSet switch on those IDs and hand any other ID
 * to the dynamic handlers. eInverseAdd, eInverseRemove and eBasicRemoveFromContainer keep this
 * object's container link and the table's side of it in step, detaching from an old container
 * before attaching to a new one.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionDataImpl;
import com.ibm.wbiservers.selector.model.selt.SCAInternalComponent;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SCA Internal Component</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.wbiservers.selector.model.selt.impl.SCAInternalComponentImpl#getComponentName
 * <em>Component Name</em>}</li>
 * </ul>
 * </p>
 */
public class SCAInternalComponentImpl extends SelectionDataImpl implements
		SCAInternalComponent {
	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007.";

	/**
	 * The default value of the '{@link #getComponentName() <em>Component Name</em>}' attribute.
	 * 
	 * @see #getComponentName()
	 */
	protected static final String COMPONENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComponentName() <em>Component Name</em>}' attribute.
	 * 
	 * @see #getComponentName()
	 */
	protected String componentName = COMPONENT_NAME_EDEFAULT;

	/**
	 * Protected, so instances come from the package's factory rather than direct construction.
	 */
	protected SCAInternalComponentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getSCAInternalComponent();
	}

	/**
	 * Returns the value of the '<em><b>Component Name</b></em>' attribute.
	 * 
	 * @return the value of the '<em>Component Name</em>' attribute.
	 * @see #setComponentName(String)
	 */
	public String getComponentName() {
		return componentName;
	}

	/**
	 * Sets the value of the '
	 * {@link com.ibm.wbiservers.selector.model.selt.SCAInternalComponent#getComponentName
	 * <em>Component Name</em>}' attribute.
	 * 
	 * @param newComponentName
	 *            the new value of the '<em>Component Name</em>' attribute.
	 * @see #getComponentName()
	 */
	public void setComponentName(String newComponentName) {
		String oldComponentName = componentName;
		componentName = newComponentName;
		// A notification is built only when adapters listen, and it is sent even if the new name
		// equals the old one, with feature ID 1, the old value and the new value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldComponentName, componentName));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				// Leave the current container first so that the object is never held by two tables
				// at once.
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return eBasicSetContainer(otherEnd, 0, msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative ID means the object is being placed through a containment with no opposite,
		// so the same detach-then-attach order applies without a feature switch.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				// Clearing the container only drops this side of the link; the table removes the
				// object from its own list on its side.
				return eBasicSetContainer(null, 0, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
			case 0:
				// Asks the owning table to drop this object from its feature 11, given relative to
				// OperationSelectionTable, so both ends stay consistent.
				return eContainer.eInverseRemove(this, 11,
						OperationSelectionTable.class, msgs);
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// With a negative container ID, the container's feature is recovered as
		// EOPPOSITE_FEATURE_BASE minus that ID.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE
				- eContainerFeatureID, null, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getOperationSelectionTable();
		case 1:
			return getComponentName();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setOperationSelectionTable((OperationSelectionTable) newValue);
			return;
		case 1:
			setComponentName((String) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			// Unsetting feature 0 goes through the setter with null, which detaches the object
			// from its table.
			setOperationSelectionTable((OperationSelectionTable) null);
			return;
		case 1:
			setComponentName(COMPONENT_NAME_EDEFAULT);
			return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getOperationSelectionTable() != null;
		case 1:
			// The default name is null, so any non-null name counts as set, including an empty
			// string.
			return COMPONENT_NAME_EDEFAULT == null ? componentName != null
					: !COMPONENT_NAME_EDEFAULT.equals(componentName);
		}
		return eDynamicIsSet(eFeature);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited text, without the name.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (componentName: ");
		// A null name is appended as the text "null", giving for example " (componentName: null)".
		result.append(componentName);
		result.append(')');
		return result.toString();
	}

} //SCAInternalComponentImpl
