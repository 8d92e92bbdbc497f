package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionTables;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;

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
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Feature IDs used below: 0 targetNameSpace, 1 name, 2 runtimeData, 3 dirty,
 * 4 operationSelectionTables.
 */
public abstract class SelectionTablesImpl extends EObjectImpl implements SelectionTables {

	/**
     * The cached copyright string.
    */
	public final static String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$

    /**
     * The default value of the '{@link #getTargetNameSpace() <em>Target Name Space</em>}' attribute.
     * @see #getTargetNameSpace()
     */
    protected static final String TARGET_NAME_SPACE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTargetNameSpace() <em>Target Name Space</em>}' attribute.
     * @see #getTargetNameSpace()
     */
    protected String targetNameSpace = TARGET_NAME_SPACE_EDEFAULT;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getRuntimeData() <em>Runtime Data</em>}' attribute.
     * @see #getRuntimeData()
     */
    protected static final EObject RUNTIME_DATA_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getRuntimeData() <em>Runtime Data</em>}' attribute.
     * @see #getRuntimeData()
     */
    protected EObject runtimeData = RUNTIME_DATA_EDEFAULT;

    /**
     * The default value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
     * @see #isDirty()
     */
    protected static final boolean DIRTY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
     * @see #isDirty()
     * @generated NOT
     */
    protected boolean dirty = DIRTY_EDEFAULT;

    /**
     * The cached value of the '{@link #getOperationSelectionTables() <em>Operation Selection Tables</em>}' containment reference list.
     * @see #getOperationSelectionTables()
     */
    protected EList operationSelectionTables = null;

	protected SelectionTablesImpl() {
        super();
    }

    protected EClass eStaticClass() {
        return SelectiontablesPackage.eINSTANCE.getSelectionTables();
    }

    public String getTargetNameSpace() {
        return targetNameSpace;
    }

    public void setTargetNameSpace(String newTargetNameSpace) {
        String oldTargetNameSpace = targetNameSpace;
        targetNameSpace = newTargetNameSpace;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTargetNameSpace, targetNameSpace));
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
    }

    public EObject getRuntimeData() {
        return runtimeData;
    }

    public void setRuntimeData(EObject newRuntimeData) {
        EObject oldRuntimeData = runtimeData;
        runtimeData = newRuntimeData;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRuntimeData, runtimeData));
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean newDirty) {
        boolean oldDirty = dirty;
        dirty = newDirty;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDirty, dirty));
    }

    public EList getOperationSelectionTables() {
        if (operationSelectionTables == null) {
            // 10 is the inverse feature ID on OperationSelectionTable
            operationSelectionTables = new EObjectContainmentWithInverseEList(OperationSelectionTable.class, this, 4, 10);
        }
        return operationSelectionTables;
    }

    /**
     * @generated NOT
     */
    public boolean usesDefaultKeys() {
    	EList opSelectionTables = getOperationSelectionTables();
    	OperationSelectionTable opTable = null;
    	int noTables = opSelectionTables.size();
    	boolean usesDefault = true;
    	for ( int i = 0; i < noTables && usesDefault; i++ ) {
			opTable = (OperationSelectionTable)opSelectionTables.get(i);
			usesDefault = opTable.usesDefaultKeys();
    	}
    	return usesDefault;
    }
    
    /**
     * @generated NOT
     */
    public Date getLastModificationDate() 
    {
    	RuntimeData rdata = (RuntimeData) getRuntimeData();
    	if ( rdata == null ) {
    		return null;
    	}
    	return rdata.getLastModificationDate();
    }

    /**
     * @generated NOT
     */
    public OperationSelectionTable getOperationSelectionTableByName(String opName) 
    {
		List osts = this.getOperationSelectionTables();
		Iterator it = osts.iterator();
		OperationSelectionTable ost;

		while ( it.hasNext() ) {
			ost = (OperationSelectionTable)it.next();
			if ( ost.getOperationName().equals(opName) ) {
				return ost;
			}
		}
		return null;
    }
    
    /**
     * @generated NOT
     */
    public String geFileName() 
    {
    	RuntimeData rdata = (RuntimeData) getRuntimeData();
    	if ( rdata == null ) {
    		return null;
    	}
    	return rdata.getFileName();
    }

    /**
     * @generated NOT
     */
    public String getClassName()
    {
    	RuntimeData rdata = (RuntimeData) getRuntimeData();
    	if ( rdata == null ) {
    		return null;
    	}
    	return rdata.getClassName();
    }    

    /**
     * @generated NOT
     */
    public String getApplicationName()
    {
    	RuntimeData rdata = (RuntimeData) getRuntimeData();
    	if ( rdata == null ) {
    		return null;
    	}
    	return rdata.getApplicationName();
    }

    /**
     * @generated NOT
     */
    public String getComponentTNS()
    {
    	RuntimeData rdata = (RuntimeData) getRuntimeData();
    	if ( rdata == null ) {
    		return null;
    	}
    	return rdata.getComponentTNS();
    }

    /**
     * @generated NOT
     */
    public String getComponentName()
    {
    	RuntimeData rdata = (RuntimeData) getRuntimeData();
    	if ( rdata == null ) {
    		return null;
    	}
    	return rdata.getComponentName();
    }
    
    /**
     * @generated NOT
     */
    public void removeAllMarkedRecords()
    {
    	List osts = this.getOperationSelectionTables();
    	int size = osts.size();
    	
    	for ( int i=0; i < size; i++ ) {
    		OperationSelectionTable ost = (OperationSelectionTable)osts.get(i);
    		ost.removeAllMarkedRecords();
    	}
    }
    
    public boolean inRuntimeEnv() {
    	if (this.getRuntimeData() != null) {
    		return true;
    	}
    	return false;
    }
    
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 4:
                    return ((InternalEList)getOperationSelectionTables()).basicAdd(otherEnd, msgs);
                default:
                    return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
            }
        }
        if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 4:
                    return ((InternalEList)getOperationSelectionTables()).basicRemove(otherEnd, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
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
                return isDirty() ? Boolean.TRUE : Boolean.FALSE;
            case 4:
                return getOperationSelectionTables();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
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
                setDirty(((Boolean)newValue).booleanValue());
                return;
            case 4:
                getOperationSelectionTables().clear();
                getOperationSelectionTables().addAll((Collection)newValue);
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
                setDirty(DIRTY_EDEFAULT);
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
                return TARGET_NAME_SPACE_EDEFAULT == null ? targetNameSpace != null : !TARGET_NAME_SPACE_EDEFAULT.equals(targetNameSpace);
            case 1:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 2:
                return RUNTIME_DATA_EDEFAULT == null ? runtimeData != null : !RUNTIME_DATA_EDEFAULT.equals(runtimeData);
            case 3:
                return dirty != DIRTY_EDEFAULT;
            case 4:
                return operationSelectionTables != null && !operationSelectionTables.isEmpty();
        }
        return eDynamicIsSet(eFeature);
    }

    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (targetNameSpace: "); //$NON-NLS-1$
        result.append(targetNameSpace);
        result.append(", name: "); //$NON-NLS-1$
        result.append(name);
        result.append(", runtimeData: "); //$NON-NLS-1$
        result.append(runtimeData);
        result.append(", dirty: "); //$NON-NLS-1$
        result.append(dirty);
        result.append(')');
        return result.toString();
    }

}
