/*
 * Holds four string attributes of selection data for an exported component, module name, export
 * name, module version and module short name, next to the inherited container link to an
 * OperationSelectionTable. Each setter replaces its field and, when notification is required,
 * sends a SET notification carrying the feature ID and the old and new values. Those IDs 1 to 4
 * are the same numbers that eGet, eSet, eUnset and eIsSet switch on, with 0 for the table. The
 * container methods detach this object from an old table before recording a new one, and toString
 * lists the four fields.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionDataImpl;
import com.ibm.wbiservers.selector.model.selt.SCAExportedComponent;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Implementation of the EMF model for the SCA Exported Component SELT object model.
 */
public class SCAExportedComponentImpl extends SelectionDataImpl implements SCAExportedComponent {
    static final public String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";
    /**
     * The default value of the '{@link #getModuleName() <em>Module Name</em>}' attribute.
     * @see #getModuleName()
     */
    protected static final String MODULE_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getModuleName() <em>Module Name</em>}' attribute.
     * @see #getModuleName()
     */
    protected String moduleName = MODULE_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getExportName() <em>Export Name</em>}' attribute.
     * @see #getExportName()
     */
    protected static final String EXPORT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getExportName() <em>Export Name</em>}' attribute.
     * @see #getExportName()
     */
    protected String exportName = EXPORT_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getModuleVersion() <em>Module Version</em>}' attribute.
     * @see #getModuleVersion()
     */
    protected static final String MODULE_VERSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getModuleVersion() <em>Module Version</em>}' attribute.
     * @see #getModuleVersion()
     */
    protected String moduleVersion = MODULE_VERSION_EDEFAULT;

    /**
     * The default value of the '{@link #getModuleShortName() <em>Module Short Name</em>}' attribute.
     * @see #getModuleShortName()
     */
    protected static final String MODULE_SHORT_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getModuleShortName() <em>Module Short Name</em>}' attribute.
     * @see #getModuleShortName()
     */
    protected String moduleShortName = MODULE_SHORT_NAME_EDEFAULT;

    protected SCAExportedComponentImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // eDerivedStructuralFeatureID resolves features against the EClass returned here, which
        // fixes the 0 to 4 numbering the reflective switches below use.
        return SeltPackage.eINSTANCE.getSCAExportedComponent();
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public void setModuleName(String newModuleName) {
        // The old value is captured before assignment so the notification can report both;
        // listeners see feature 1 change from oldModuleName to the new value, null included.
        String oldModuleName = moduleName;
        moduleName = newModuleName;
        // When eNotificationRequired is false, no notification object is built at all.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldModuleName, moduleName));
    }

    @Override
    public String getExportName() {
        return exportName;
    }

    @Override
    public void setExportName(String newExportName) {
        String oldExportName = exportName;
        exportName = newExportName;
        // Same pattern with feature ID 2; changing exportName from null to "E" notifies SET, 2,
        // null, "E".
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldExportName, exportName));
    }

    @Override
    public String getModuleVersion() {
        return moduleVersion;
    }

    @Override
    public void setModuleVersion(String newModuleVersion) {
        String oldModuleVersion = moduleVersion;
        moduleVersion = newModuleVersion;
        // Feature ID 3 here must match case 3 in the reflective switches.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldModuleVersion, moduleVersion));
    }

    @Override
    public String getModuleShortName() {
        return moduleShortName;
    }

    @Override
    public void setModuleShortName(String newModuleShortName) {
        String oldModuleShortName = moduleShortName;
        moduleShortName = newModuleShortName;
        // Feature ID 4 must stay in step with case 4 below, or listeners would be told a different
        // attribute changed than the one eGet reports.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldModuleShortName, moduleShortName));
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
                return getModuleName();
            case 2:
                return getExportName();
            case 3:
                return getModuleVersion();
            case 4:
                return getModuleShortName();
        }
        // IDs outside 0 to 4 fall through to the dynamic feature handling.
        return eDynamicGet(eFeature, resolve);
    }

    @Override
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setOperationSelectionTable((OperationSelectionTable) newValue);
                return;
            case 1:
                setModuleName((String) newValue);
                return;
            case 2:
                setExportName((String) newValue);
                return;
            case 3:
                setModuleVersion((String) newValue);
                return;
            case 4:
                setModuleShortName((String) newValue);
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
                // All four defaults are null, so unsetting an attribute clears it and eIsSet then
                // reports false for it.
                setModuleName(MODULE_NAME_EDEFAULT);
                return;
            case 2:
                setExportName(EXPORT_NAME_EDEFAULT);
                return;
            case 3:
                setModuleVersion(MODULE_VERSION_EDEFAULT);
                return;
            case 4:
                setModuleShortName(MODULE_SHORT_NAME_EDEFAULT);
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
                return MODULE_NAME_EDEFAULT == null ? moduleName != null : !MODULE_NAME_EDEFAULT.equals(moduleName);
            case 2:
                return EXPORT_NAME_EDEFAULT == null ? exportName != null : !EXPORT_NAME_EDEFAULT.equals(exportName);
            case 3:
                return MODULE_VERSION_EDEFAULT == null ? moduleVersion != null : !MODULE_VERSION_EDEFAULT.equals(moduleVersion);
            case 4:
                return MODULE_SHORT_NAME_EDEFAULT == null ? moduleShortName != null : !MODULE_SHORT_NAME_EDEFAULT.equals(moduleShortName);
        }
        return eDynamicIsSet(eFeature);
    }

    @Override
    public String toString() {
        // A proxy returns only the inherited text without reading its attributes.
        if (eIsProxy())
            return super.toString();

        // Null fields print as "null": moduleName "M", exportName "E" and nothing else set append
        // " (moduleName: M, exportName: E, moduleVersion: null, moduleShortName: null)" after the
        // inherited text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (moduleName: ");
        result.append(moduleName);
        result.append(", exportName: ");
        result.append(exportName);
        result.append(", moduleVersion: ");
        result.append(moduleVersion);
        result.append(", moduleShortName: ");
        result.append(moduleShortName);
        result.append(')');
        return result.toString();
    }

}
