package com.ibm.wbiservers.businessrule.model.brg.impl;

import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceGroup;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.ParameterDef;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.impl.ComponentDefImpl;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.repository.RepositoryHelper;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

public class BusinessRuleGroupImpl extends ComponentDefImpl implements BusinessRuleGroup {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";
	/**
	 * The cached '{@link #getBusinessRuleGroupTable() <em>Business Rule Group Table</em>}' loaded for the table name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBusinessRuleGroupTable()
	 * @generated NOT
	 * @ordered
	 */
	protected BusinessRuleGroupTable businessRuleGroupTable = null;
	
	/**
	 * The default value of the '{@link #getBusinessRuleGroupTableName() <em>Business Rule Group Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBusinessRuleGroupTableName()
	 * @generated
	 * @ordered
	 */
	protected static final Object BUSINESS_RULE_GROUP_TABLE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getBusinessRuleGroupTableName() <em>Business Rule Group Table Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBusinessRuleGroupTableName()
	 * @generated NOT
	 * @ordered
	 */
	protected Object businessRuleGroupTableName = BUSINESS_RULE_GROUP_TABLE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getReferenceGroup() <em>Reference Group</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferenceGroup()
	 * @generated NOT
	 * @ordered
	 */
	protected ReferenceGroup referenceGroup = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected BusinessRuleGroupImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected EClass eStaticClass() {
		return BrgPackage.eINSTANCE.getBusinessRuleGroup();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	 public BusinessRuleGroupTable getBusinessRuleGroupTable() {
		if (businessRuleGroupTable != null)
	      return businessRuleGroupTable;
	   return loadBusinessRuleGroupTable();
	 }

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	 public NotificationChain basicSetBusinessRuleGroupTable(BusinessRuleGroupTable newBusinessRuleGroupTable, NotificationChain msgs) {
		BusinessRuleGroupTable oldBusinessRuleGroupTable = businessRuleGroupTable;
		businessRuleGroupTable = newBusinessRuleGroupTable;
		if (eNotificationRequired()) {
		 ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldBusinessRuleGroupTable, newBusinessRuleGroupTable);
		 if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	public Object getBusinessRuleGroupTableName() {
		return businessRuleGroupTableName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setBusinessRuleGroupTableName(Object newBusinessRuleGroupTableName) {
		// reset the cached table
		businessRuleGroupTable = null;
		
		Object oldBusinessRuleGroupTableName = businessRuleGroupTableName;
		businessRuleGroupTableName = newBusinessRuleGroupTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldBusinessRuleGroupTableName, businessRuleGroupTableName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	public ReferenceGroup getReferenceGroup() {
		return referenceGroup;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated 
	 */
	public NotificationChain basicSetReferenceGroup(ReferenceGroup newReferenceGroup, NotificationChain msgs) {
		ReferenceGroup oldReferenceGroup = referenceGroup;
		referenceGroup = newReferenceGroup;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 17, oldReferenceGroup, newReferenceGroup);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void setReferenceGroup(ReferenceGroup newReferenceGroup) {
		if (newReferenceGroup != referenceGroup) {
			NotificationChain msgs = null;
			if (referenceGroup != null)
				msgs = ((InternalEObject)referenceGroup).eInverseRemove(this, -18, null, msgs);
			if (newReferenceGroup != null)
				msgs = ((InternalEObject)newReferenceGroup).eInverseAdd(this, -18, null, msgs);
			msgs = basicSetReferenceGroup(newReferenceGroup, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, newReferenceGroup, newReferenceGroup));
	}

	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List getOperationNames() {
		List result = new ArrayList();
		EList opDefs = getOperationDefs();
		if (opDefs == null)
			return result;
		Iterator it = opDefs.iterator();
		while (it.hasNext()) {
			OperationDef opDef = (OperationDef)it.next();
	     	result.add(opDef.getOperationName());
		}
		return result;
	}
	

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List getParameterDefsForOperation(String operation) {
		List result = new ArrayList();
		EList opDefs = getOperationDefs();
		OperationDef desiredOpDef = null;
		if (opDefs == null)
			return result;
		Iterator it = opDefs.iterator();
		while (it.hasNext() && desiredOpDef == null) {
			OperationDef opDef = (OperationDef)it.next();
			if (opDef.getOperationName().equals(operation))
				desiredOpDef = opDef;
		}
		if (desiredOpDef != null) {
			EList parmDefs = desiredOpDef.getParameterDefs();
			it = parmDefs.iterator();
			while (it.hasNext()) {
				ParameterDef nextParmDef = (ParameterDef)it.next();
				result.add(EcoreUtil.copy(nextParmDef));
			}
			return result;
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public Date getLastModificationDate() {
		RuntimeData rdata = (RuntimeData)getRuntimeData();
		if (rdata == null)
			return null;
		return rdata.getLastModificationDate();
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	 public BusinessRuleGroupTable loadBusinessRuleGroupTable() {
	   if (!inRuntimeEnv())
	    return null;
	   Object qname = getBusinessRuleGroupTableName();
	   if (qname == null)
	    return null;
	   String brgtTNS = XMLTypeUtil.getQNameNamespaceURI(qname);
	   String brgtName = XMLTypeUtil.getQNameLocalPart(qname);
	   String brgtType="BRGT";
	   IRepository repository = RepositoryHelper.getRepository();
	   businessRuleGroupTable = (BusinessRuleGroupTable)repository.getArtifactInSeparateTransaction(brgtType, brgtTNS, brgtName);
	   return businessRuleGroupTable;
	  } 
	
	public void setBusinessRuleGroupTable(BusinessRuleGroupTable brgTable) {
		 if (brgTable == null) 
		  setBusinessRuleGroupTableName(null);
		 else {
		  Object qname = XMLTypeUtil.createQName(brgTable.getTargetNameSpace(), brgTable.getName() ,"brgt");
		  setBusinessRuleGroupTableName(qname);
		 }
		 businessRuleGroupTable = brgTable; 
	}
	
	public boolean isBusinessRuleGroupTableCached() {
		if (businessRuleGroupTable != null)
	      return true;
	   return false;
	}
	
	public void setBusinessRuleGroupName(Object newBusinessRuleGroupTableName) {
		// reset the cached table
		businessRuleGroupTable = null;
		
		Object oldBusinessRuleGroupTableName = businessRuleGroupTableName;
		businessRuleGroupTableName = newBusinessRuleGroupTableName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldBusinessRuleGroupTableName, businessRuleGroupTableName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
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
	 * @generated NOT
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 15:
				return basicSetBusinessRuleGroupTable(null, msgs);
			case 17:
				return basicSetReferenceGroup(null, msgs);

			case 12:
					return ((InternalEList)getOperationDefs()).basicRemove(otherEnd, msgs);
				case 14:
					return ((InternalEList)getProperties()).basicRemove(otherEnd, msgs);
				case 13:
					return basicSetWSDL(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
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
				return getBusinessRuleGroupTable();
			case 16:
				return getBusinessRuleGroupTableName();
			case 17:
				return getReferenceGroup();
			default:
				return eDynamicGet(eFeature, resolve);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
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
				setBusinessRuleGroupTableName((Object)newValue);
				return;
			case 17:
				setReferenceGroup((ReferenceGroup)newValue);
				return;
			default:
				eDynamicSet(eFeature, newValue);
				return;
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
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
				setBusinessRuleGroupTableName(BUSINESS_RULE_GROUP_TABLE_NAME_EDEFAULT);
				return;
			case 17:
				setReferenceGroup((ReferenceGroup)null);
				return;
			default:
				eDynamicUnset(eFeature);
				return;
		}
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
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
				return businessRuleGroupTable!= null ;
			case 16:
				return BUSINESS_RULE_GROUP_TABLE_NAME_EDEFAULT == null ? businessRuleGroupTableName != null : !BUSINESS_RULE_GROUP_TABLE_NAME_EDEFAULT.equals(businessRuleGroupTableName);
			case 17:
				return referenceGroup!= null;
			default:
				return eDynamicIsSet(eFeature);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (businessRuleGroupTableName: ");
		result.append(businessRuleGroupTableName);
		result.append(')');
		return result.toString();
	}

}
