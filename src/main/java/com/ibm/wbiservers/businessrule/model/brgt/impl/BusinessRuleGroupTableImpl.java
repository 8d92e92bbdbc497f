package com.ibm.wbiservers.businessrule.model.brgt.impl;

import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionTablesImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Business Rule Group Table</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BusinessRuleGroupTableImpl#getTargetNameSpace <em>Target Name Space</em>}</li>
 *   <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BusinessRuleGroupTableImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BusinessRuleGroupTableImpl#getRuntimeData <em>Runtime Data</em>}</li>
 *   <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BusinessRuleGroupTableImpl#isDirty <em>Dirty</em>}</li>
 *   <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BusinessRuleGroupTableImpl#getOperationSelectionTables <em>Operation Selection Tables</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class BusinessRuleGroupTableImpl extends SelectionTablesImpl implements BusinessRuleGroupTable {
	// Start of user code
	/** Copyright */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";
	// End of user code

	protected BusinessRuleGroupTableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return BrgtPackage.eINSTANCE.getBusinessRuleGroupTable();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case 4: // operationSelectionTables
					return ((InternalEList)getOperationSelectionTables()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0)
		{
			switch (eDerivedStructuralFeatureID(featureID, baseClass))
			{
				case 4: // operationSelectionTables
					return ((InternalEList)getOperationSelectionTables()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				return getTargetNameSpace();
			case 1:
				return getName();
			case 2:
				return getRuntimeData();
			case 3:
				return isDirty() ? Boolean.TRUE : Boolean.FALSE;
			case 4:
				return getOperationSelectionTables();
		}
		return eDynamicGet(eFeature, resolve);
	}

	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				setTargetNameSpace((String)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setRuntimeData((EObject)newValue);
				return;
			case 3:
				setDirty((Boolean)newValue);
				return;
			case 4:
				getOperationSelectionTables().clear();
				getOperationSelectionTables().addAll((Collection)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature))
		{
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
				setDirty(false);
				return;
			case 4:
				getOperationSelectionTables().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature))
		{
			case 0:
				return TARGET_NAME_SPACE_EDEFAULT == null ? targetNameSpace != null : !TARGET_NAME_SPACE_EDEFAULT.equals(targetNameSpace);
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return RUNTIME_DATA_EDEFAULT == null ? runtimeData != null : !RUNTIME_DATA_EDEFAULT.equals(runtimeData);
			case 3:
				return dirty;
			case 4:
				return operationSelectionTables != null && !operationSelectionTables.isEmpty();
		}
		return eDynamicIsSet(eFeature);
	}

} //BusinessRuleGroupTableImpl
