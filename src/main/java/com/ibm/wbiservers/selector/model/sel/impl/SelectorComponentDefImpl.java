package com.ibm.wbiservers.selector.model.sel.impl;

import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.selector.model.sel.SelPackage;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Selector Component Def</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbiservers.selector.model.sel.impl.SelectorComponentDefImpl#getSelectorSelectionTable <em>Selector Selection Table</em>}</li>
 *   <li>{@link com.ibm.wbiservers.selector.model.sel.impl.SelectorComponentDefImpl#getSelectorSelectionTableName <em>Selector Selection Table Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SelectorComponentDefImpl extends ComponentDefImpl implements SelectorComponentDef {
	public final static String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

	/**
   * The cached value of the '{@link #getSelectorSelectionTable() <em>Selector Selection Table</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSelectorSelectionTable()
   * @generated
   * @ordered
   */
	protected SelectorSelectionTable selectorSelectionTable = null;

	/**
   * The default value of the '{@link #getSelectorSelectionTableName() <em>Selector Selection Table Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSelectorSelectionTableName()
   * @generated
   * @ordered
   */
	protected static final Object SELECTOR_SELECTION_TABLE_NAME_EDEFAULT = null;

	/**
   * The cached value of the '{@link #getSelectorSelectionTableName() <em>Selector Selection Table Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getSelectorSelectionTableName()
   * @generated
   * @ordered
   */
	protected Object selectorSelectionTableName = SELECTOR_SELECTION_TABLE_NAME_EDEFAULT;

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	protected SelectorComponentDefImpl() {
		super();
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	@Override
	protected EClass eStaticClass() {
		return SelPackage.eINSTANCE.getSelectorComponentDef();
	}

	/**
   * <!-- begin-user-doc -->
   * Looks up the selection table named by the stored QName in the repository.
   * Returns null outside the runtime environment or when no name is set.
   * <!-- end-user-doc -->
   * @generated NOT
   */
	public SelectorSelectionTable getSelectorSelectionTable() {
		
		if(!inRuntimeEnv()){
			return null;
		}
		
		Object qname = getSelectorSelectionTableName();
		
		if (qname == null){return null;}
		
		String seltTNS = XMLTypeUtil.getQNameNamespaceURI(qname);
        String seltName = XMLTypeUtil.getQNameLocalPart(qname);
        String seltType = "SELT";
		
		IRepository repository = RepositoryHelper.getRepository();
		repository.begin();
		selectorSelectionTable = (SelectorSelectionTable)repository.getArtifact(seltType, seltTNS, seltName);
		repository.commit();
	    
	    return selectorSelectionTable;
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	public NotificationChain basicSetSelectorSelectionTable(SelectorSelectionTable newSelectorSelectionTable, NotificationChain msgs) {
		SelectorSelectionTable oldSelectorSelectionTable = selectorSelectionTable;
		selectorSelectionTable = newSelectorSelectionTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldSelectorSelectionTable, newSelectorSelectionTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
   * <!-- begin-user-doc -->
   * This is a faster method than getSelectorSelectionTable().  It simply returns the name used
   * for the underlying XML.
   * <!-- end-user-doc -->
   * @generated
   */
	public Object getSelectorSelectionTableName() {
		return selectorSelectionTableName;
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	public void setSelectorSelectionTableName(Object newSelectorSelectionTableName) {
		Object oldSelectorSelectionTableName = selectorSelectionTableName;
		selectorSelectionTableName = newSelectorSelectionTableName;
		//If the QName changed then the artifact has changed.  Set the SELT to null so
		//it has to be requeried from the repository.
		selectorSelectionTable = null;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 16, oldSelectorSelectionTableName, selectorSelectionTableName));
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
	public void setSelectorSelectionTable(SelectorSelectionTable selTable) {
		
		if (selTable == null){
			setSelectorSelectionTableName(null);
		}else{
			Object qname = XMLTypeUtil.createQName(selTable.getTargetNameSpace(), selTable.getName(), "selt");
			setSelectorSelectionTableName(qname);
		}
		
		selectorSelectionTable = selTable;
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 12:
					return ((InternalEList)getOperationDefs()).basicAdd(otherEnd, msgs);
				case 14:
					return ((InternalEList)getProperties()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 12:
					return ((InternalEList)getOperationDefs()).basicRemove(otherEnd, msgs);
				case 13:
					return basicSetWSDL(null, msgs);
				case 14:
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				case 15:
					return basicSetSelectorSelectionTable(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	@Override
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getTargetNameSpace();
			case 1:
				return getName();
			case 2:
				return getComponentDescription();
			case 3:
				return getPackageName();
			case 4:
				return getImplName();
			case 5:
				return getInterfaceName();
			case 6:
				return getPresentationTimezone();
			case 7:
				return getRuntimeData();
			case 8:
				return isDirty() ? Boolean.TRUE : Boolean.FALSE;
			case 9:
				return getDisplayName();
			case 10:
				return getUserManagedModificationDate();
			case 11:
				return isSyncNameAndDisplayName() ? Boolean.TRUE : Boolean.FALSE;
			case 12:
				return getOperationDefs();
			case 13:
				return getWSDL();
			case 14:
				return getProperties();
			case 15:
				return getSelectorSelectionTable();
			case 16:
				return getSelectorSelectionTableName();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	@Override
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTargetNameSpace((String)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setComponentDescription((String)newValue);
				return;
			case 3:
				setPackageName((String)newValue);
				return;
			case 4:
				setImplName((String)newValue);
				return;
			case 5:
				setInterfaceName((String)newValue);
				return;
			case 6:
				setPresentationTimezone((String)newValue);
				return;
			case 7:
				setRuntimeData((EObject)newValue);
				return;
			case 8:
				setDirty(((Boolean)newValue).booleanValue());
				return;
			case 9:
				setDisplayName((String)newValue);
				return;
			case 10:
				setUserManagedModificationDate((String)newValue);
				return;
			case 11:
				setSyncNameAndDisplayName(((Boolean)newValue).booleanValue());
				return;
			case 12:
				getOperationDefs().clear();
				getOperationDefs().addAll((Collection)newValue);
				return;
			case 13:
				setWSDL((WSDL)newValue);
				return;
			case 14:
				getProperties().clear();
				getProperties().addAll((Collection)newValue);
				return;
			case 16:
				setSelectorSelectionTableName(newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	@Override
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setTargetNameSpace(TARGET_NAME_SPACE_EDEFAULT);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setComponentDescription(COMPONENT_DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setPackageName(PACKAGE_NAME_EDEFAULT);
				return;
			case 4:
				setImplName(IMPL_NAME_EDEFAULT);
				return;
			case 5:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case 6:
				setPresentationTimezone(PRESENTATION_TIMEZONE_EDEFAULT);
				return;
			case 7:
				setRuntimeData(RUNTIME_DATA_EDEFAULT);
				return;
			case 8:
				setDirty(false);
				return;
			case 9:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 10:
				setUserManagedModificationDate(USER_MANAGED_MODIFICATION_DATE_EDEFAULT);
				return;
			case 11:
				setSyncNameAndDisplayName(false);
				return;
			case 12:
				getOperationDefs().clear();
				return;
			case 13:
				setWSDL((WSDL)null);
				return;
			case 14:
				getProperties().clear();
				return;
			case 16:
				setSelectorSelectionTableName(SELECTOR_SELECTION_TABLE_NAME_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	@Override
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return TARGET_NAME_SPACE_EDEFAULT == null ? targetNameSpace != null : !TARGET_NAME_SPACE_EDEFAULT.equals(targetNameSpace);
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return COMPONENT_DESCRIPTION_EDEFAULT == null ? componentDescription != null : !COMPONENT_DESCRIPTION_EDEFAULT.equals(componentDescription);
			case 3:
				return PACKAGE_NAME_EDEFAULT == null ? packageName != null : !PACKAGE_NAME_EDEFAULT.equals(packageName);
			case 4:
				return IMPL_NAME_EDEFAULT == null ? implName != null : !IMPL_NAME_EDEFAULT.equals(implName);
			case 5:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 6:
				return PRESENTATION_TIMEZONE_EDEFAULT == null ? presentationTimezone != null : !PRESENTATION_TIMEZONE_EDEFAULT.equals(presentationTimezone);
			case 7:
				return RUNTIME_DATA_EDEFAULT == null ? runtimeData != null : !RUNTIME_DATA_EDEFAULT.equals(runtimeData);
			case 8:
				return dirty;
			case 9:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 10:
				return USER_MANAGED_MODIFICATION_DATE_EDEFAULT == null ? userManagedModificationDate != null : !USER_MANAGED_MODIFICATION_DATE_EDEFAULT.equals(userManagedModificationDate);
			case 11:
				return syncNameAndDisplayName;
			case 12:
				return operationDefs != null && !operationDefs.isEmpty();
			case 13:
				return wsdl != null;
			case 14:
				return properties != null && !properties.isEmpty();
			case 15:
				return selectorSelectionTable != null;
			case 16:
				return SELECTOR_SELECTION_TABLE_NAME_EDEFAULT == null ? selectorSelectionTableName != null : !SELECTOR_SELECTION_TABLE_NAME_EDEFAULT.equals(selectorSelectionTableName);
		}
		return eDynamicIsSet(eFeature);
	}

	/**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (selectorSelectionTableName: ");
		result.append(selectorSelectionTableName);
		result.append(')');
		return result.toString();
	}

} //SelectorComponentDefImpl
