/*
 * Gives reflective access to a top-level selection table that holds a list of operation selection
 * tables, with five features: target namespace (0), name (1), runtime data (2), dirty flag (3) and
 * the operation table list (4). Only feature 4 takes part in inverse handling. Other IDs go to the
 * dynamic handlers, and a negative ID handles this table's own container.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.impl.SelectionTablesImpl;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Selector Selection
 * Table</b></em>'.
 */
public class SelectorSelectionTableImpl extends SelectionTablesImpl implements
		SelectorSelectionTable {

	public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007.";

	protected SelectorSelectionTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SeltPackage.eINSTANCE.getSelectorSelectionTable();
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 4:
				// basicAdd inserts the incoming table without calling back into it, because the
				// other end has already set its own side.
				return ((InternalEList) getOperationSelectionTables()).basicAdd(
						otherEnd, msgs);
			default:
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// This table's own container link: leave any current container before taking the new one.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 4:
				return ((InternalEList) getOperationSelectionTables())
						.basicRemove(otherEnd, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getTargetNameSpace();
		case 1:
			return getName();
		case 2:
			return getRuntimeData();
		case 3:
			// The primitive dirty flag is boxed so that the reflective getter can return an
			// Object.
			return isDirty() ? Boolean.TRUE : Boolean.FALSE;
		case 4:
			return getOperationSelectionTables();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setTargetNameSpace((String) newValue);
			return;
		case 1:
			setName((String) newValue);
			return;
		case 2:
			setRuntimeData((EObject) newValue);
			return;
		case 3:
			// A null value here would fail on unboxing, so callers must pass a Boolean.
			setDirty(((Boolean) newValue).booleanValue());
			return;
		case 4:
			// The whole list is replaced: clear first, then add every element of the given
			// Collection.
			getOperationSelectionTables().clear();
			getOperationSelectionTables().addAll((Collection) newValue);
			return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setTargetNameSpace(TARGET_NAME_SPACE_EDEFAULT);
			return;
		case 1:
			setName(NAME_EDEFAULT);
			return;
		case 2:
			setRuntimeData(RUNTIME_DATA_EDEFAULT);
			return;
		case 3:
			// Unsetting restores the flag to its default of false.
			setDirty(false);
			return;
		case 4:
			getOperationSelectionTables().clear();
			return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return TARGET_NAME_SPACE_EDEFAULT == null ? targetNameSpace != null
					: !TARGET_NAME_SPACE_EDEFAULT.equals(targetNameSpace);
		case 1:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT
					.equals(name);
		case 2:
			return RUNTIME_DATA_EDEFAULT == null ? runtimeData != null
					: !RUNTIME_DATA_EDEFAULT.equals(runtimeData);
		case 3:
			// The flag counts as set only when it is true, matching the false that eUnset
			// restores.
			return dirty;
		case 4:
			// An empty list counts as unset, the same as a list that was never created.
			return operationSelectionTables != null
					&& !operationSelectionTables.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

} //SelectorSelectionTableImpl
