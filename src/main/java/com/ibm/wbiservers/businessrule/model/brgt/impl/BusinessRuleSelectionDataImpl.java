package com.ibm.wbiservers.businessrule.model.brgt.impl;

import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData;
import com.ibm.wbiservers.common.repository.IRepository;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionDataImpl;
import com.ibm.wbit.br.core.model.RuleLogic;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Business Rule Selection Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BusinessRuleSelectionDataImpl#getBusinessRuleName <em>Business Rule Name</em>}</li>
 *   <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BusinessRuleSelectionDataImpl#getBusinessRule <em>Business Rule</em>}</li>
 *   <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BusinessRuleSelectionDataImpl#isDirty <em>Dirty</em>}</li>
 * </ul>
 * </p>
 *
 */
public abstract class BusinessRuleSelectionDataImpl extends SelectionDataImpl implements BusinessRuleSelectionData {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

    /**
     * The default value of the '{@link #getBusinessRuleName() <em>Business Rule Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBusinessRuleName()
     * @generated
     * @ordered
     */
    protected static final Object BUSINESS_RULE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getBusinessRuleName() <em>Business Rule Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBusinessRuleName()
     * @generated
     * @ordered
     */
    protected Object businessRuleName = BUSINESS_RULE_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getBusinessRule() <em>Business Rule</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getBusinessRule()
     * @generated
     * @ordered
     */
    protected RuleLogic businessRule = null;

    /**
     * The default value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDirty()
     * @generated
     * @ordered
     */
    protected static final boolean DIRTY_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDirty() <em>Dirty</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isDirty()
     * @generated
     * @ordered
     */
    protected boolean dirty = DIRTY_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected BusinessRuleSelectionDataImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return BrgtPackage.eINSTANCE.getBusinessRuleSelectionData();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object getBusinessRuleName() {
        return businessRuleName;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setBusinessRuleName(Object newBusinessRuleName) {
        Object oldBusinessRuleName = businessRuleName;
        businessRuleName = newBusinessRuleName;
        businessRule = null;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldBusinessRuleName,
                    businessRuleName));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetBusinessRule(RuleLogic newBusinessRule, NotificationChain msgs) {
        RuleLogic oldBusinessRule = businessRule;
        businessRule = newBusinessRule;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2,
                    oldBusinessRule, newBusinessRule);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean isDirty() {
        return dirty;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void setDirty(boolean newDirty) {
        boolean oldDirty = dirty;
        dirty = newDirty;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDirty, dirty));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public boolean isBusinessRuleCached() {
        return businessRule != null ? true : false;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setBusinessRule(RuleLogic newBusinessRule) {
        if (newBusinessRule == null) {
            setBusinessRuleName(null);
        } else {
            Object qname = XMLTypeUtil.createQName(newBusinessRule.getTargetNamespace(), newBusinessRule.getName(), "brule");
            setBusinessRuleName(qname);
        }
        businessRule = newBusinessRule;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public RuleLogic getBusinessRule(BusinessRuleGroupTable brgt) {

        // use the cached one while it holds unsaved changes
        if (businessRule != null && isDirty())
            return businessRule;

        // Bad caller. We tried our best
        if (brgt == null)
            return null;

        return loadBusinessRule(brgt);
    }
    
    @Override
    public RuleLogic getBusinessRule(BusinessRuleGroupTable brgt, IRepository rep) {

        // use the cached one while it holds unsaved changes
        if (businessRule != null && isDirty())
            return businessRule;

        // Bad caller. We tried our best
        if (brgt == null)
            return null;

        return loadBusinessRule(brgt, rep);
    }

    /* (non-Javadoc)
     * @see com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleSelectionData#getBusinessRuleNoTransaction(com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable)
     */
    @Override
    public RuleLogic getBusinessRuleNoTransaction(BusinessRuleGroupTable brgt)
    {

        // Bad caller. We tried our best
        if (brgt == null)
            return null;

        return loadBusinessRuleNoTransaction(brgt);
    }
    
   
    @Override
    public RuleLogic getBusinessRuleNoTransaction(BusinessRuleGroupTable brgt, IRepository rep)
    {

        // Bad caller. We tried our best
        if (brgt == null)
            return null;

        return loadBusinessRuleNoTransaction(brgt, rep);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public RuleLogic getBusinessRule() {
        return businessRule;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public abstract RuleLogic loadBusinessRule(BusinessRuleGroupTable brgm);

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 0, msgs);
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
                case 0:
                    return eBasicSetContainer(null, 0, msgs);
                case 2:
                    return basicSetBusinessRule(null, msgs);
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
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                case 0:
                    return eContainer.eInverseRemove(this, 11, OperationSelectionTable.class, msgs);
                default:
                    return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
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
                return getOperationSelectionTable();
            case 1:
                return getBusinessRuleName();
            case 2:
                return getBusinessRule();
            case 3:
                return isDirty() ? Boolean.TRUE : Boolean.FALSE;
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
                setOperationSelectionTable((OperationSelectionTable) newValue);
                return;
            case 1:
                setBusinessRuleName(newValue);
                return;
            case 3:
                setDirty(((Boolean) newValue).booleanValue());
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
                setOperationSelectionTable((OperationSelectionTable) null);
                return;
            case 1:
                setBusinessRuleName(BUSINESS_RULE_NAME_EDEFAULT);
                return;
            case 3:
                setDirty(DIRTY_EDEFAULT);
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
                return getOperationSelectionTable() != null;
            case 1:
                return BUSINESS_RULE_NAME_EDEFAULT == null ? businessRuleName != null : !BUSINESS_RULE_NAME_EDEFAULT.equals(businessRuleName);
            case 2:
                return businessRule != null;
            case 3:
                return dirty != DIRTY_EDEFAULT;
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
        result.append(" (businessRuleName: ");
        result.append(businessRuleName);
        result.append(", dirty: ");
        result.append(dirty);
        result.append(')');
        return result.toString();
    }

} //BusinessRuleSelectionDataImpl
