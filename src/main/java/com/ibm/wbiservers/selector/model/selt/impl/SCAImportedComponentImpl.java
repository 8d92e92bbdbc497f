/*
 * Holds the import name of selection data for an imported component, beside the inherited
 * container link to an OperationSelectionTable. setImportName updates the field and, when
 * notification is required, sends a SET notification for feature 1, the same ID that eGet, eSet,
 * eUnset and eIsSet use for the import name, while ID 0 is the table. The container methods detach
 * this object from a previous table before attaching it to a new one, and toString appends the
 * import name to the inherited text.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionDataImpl;
import com.ibm.wbiservers.selector.model.selt.SCAImportedComponent;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Implementation for the EMF SCA imported component model object for SELT.
 */
public class SCAImportedComponentImpl extends SelectionDataImpl implements SCAImportedComponent {
    static final public String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";
    /**
     * The default value of the '{@link #getImportName() <em>Import Name</em>}' attribute.
     * @see #getImportName()
     */
    protected static final String IMPORT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getImportName() <em>Import Name</em>}' attribute.
     * @see #getImportName()
     */
    protected String importName = IMPORT_NAME_EDEFAULT;

    protected SCAImportedComponentImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // eDerivedStructuralFeatureID resolves features against the EClass returned here, which
        // fixes the 0 and 1 numbering the reflective switches use.
        return SeltPackage.eINSTANCE.getSCAImportedComponent();
    }

    @Override
    public String getImportName() {
        return importName;
    }

    @Override
    public void setImportName(String newImportName) {
        // The old value is captured first so the notification reports both; changing from null to
        // "I" notifies SET, 1, null, "I".
        String oldImportName = importName;
        importName = newImportName;
        // When eNotificationRequired is false, no notification object is built.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldImportName, importName));
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    // Feature 0 is the table reference: the object is detached from any current
                    // container, with those notifications chained into msgs, before the new
                    // container is set.
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 0, msgs);
                default:
                    return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
            }
        }
        // A negative featureID denotes a container link with no opposite feature; the same
        // detach-then-attach order applies.
        if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    return eBasicSetContainer(null, 0, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                case 0:
                    // Asks the table to drop this object from its own feature 11, resolved
                    // relative to OperationSelectionTable, the opposite end of feature 0.
                    return eContainer.eInverseRemove(this, 11, OperationSelectionTable.class, msgs);
                default:
                    return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        // For negative container IDs the container's own feature number is recovered by
        // subtracting from EOPPOSITE_FEATURE_BASE.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
    }

    @Override
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getOperationSelectionTable();
            case 1:
                return getImportName();
        }
        // IDs other than 0 and 1 fall through to the dynamic feature handling.
        return eDynamicGet(eFeature, resolve);
    }

    @Override
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setOperationSelectionTable((OperationSelectionTable) newValue);
                return;
            case 1:
                setImportName((String) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    @Override
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setOperationSelectionTable((OperationSelectionTable) null);
                return;
            case 1:
                // The default is null, so unsetting clears the import name and eIsSet then reports
                // false.
                setImportName(IMPORT_NAME_EDEFAULT);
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
                // With a null default the test reduces to a non-null check, so an empty string
                // counts as set.
                return IMPORT_NAME_EDEFAULT == null ? importName != null : !IMPORT_NAME_EDEFAULT.equals(importName);
        }
        return eDynamicIsSet(eFeature);
    }

    @Override
    public String toString() {
        // A proxy returns only the inherited text without reading its attribute.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        // A null import name prints as "null", giving " (importName: null)" after the inherited
        // text.
        result.append(" (importName: ");
        result.append(importName);
        result.append(')');
        return result.toString();
    }

}
