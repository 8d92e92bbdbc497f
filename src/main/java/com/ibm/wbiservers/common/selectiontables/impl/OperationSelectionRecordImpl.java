/*
 * Holds one row of an operation selection table as an EMF model object. Each row has two flags, a
 * class name, a contained selection key, contained selection data, and a back link to its owning
 * table through the container link. Setters store the new value and, when listeners are attached,
 * send a SET notification carrying a feature id from 0 to 5. Changing the table, key or data also
 * updates the other end of that link, and the notifications are gathered in a chain that is
 * dispatched once every field is in place. isMatch passes key comparison on to the contained
 * selection key.
 */
package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;

import java.util.logging.Logger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Feature ids used in every switch below: 0 enabled, 1 markedForDeletion, 2 className, 3 owning
 * table, 4 selection key, 5 selection data; the table links back to its records through its own
 * feature 8.
 */
public class OperationSelectionRecordImpl extends EObjectImpl implements OperationSelectionRecord {
	public static final String COPYRIGHT = "Copyright Sample Works 2004, 2007.";
    /**
     * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
     * @see #isEnabled()
     */
    protected static final boolean ENABLED_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
     * @see #isEnabled()
     */
    protected boolean enabled = ENABLED_EDEFAULT;

    /**
     * The default value of the '{@link #isMarkedForDeletion() <em>Marked For Deletion</em>}' attribute.
     * @see #isMarkedForDeletion()
     */
    protected static final boolean MARKED_FOR_DELETION_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isMarkedForDeletion() <em>Marked For Deletion</em>}' attribute.
     * @see #isMarkedForDeletion()
     */
    protected boolean markedForDeletion = MARKED_FOR_DELETION_EDEFAULT;

    /**
     * The default value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
     * @see #getClassName()
     */
    protected static final String CLASS_NAME_EDEFAULT = "com.ibm.wbiservers.common.selectiontables.impl.OperationSelectionRecordImpl";

    /**
     * The cached value of the '{@link #getClassName() <em>Class Name</em>}' attribute.
     * @see #getClassName()
     */
    protected String className = CLASS_NAME_EDEFAULT;

    /**
     * The cached value of the '{@link #getSelectionKey() <em>Selection Key</em>}' reference.
     * @see #getSelectionKey()
     */
    protected SelectionKey selectionKey = null;

    /**
     * The cached value of the '{@link #getSelectionData() <em>Selection Data</em>}' reference.
     * @see #getSelectionData()
     */
    protected SelectionData selectionData = null;

    /**
     * A new record starts enabled, not marked for deletion, with className equal to this class's
     * qualified name, and with no key, data or owner.
     */
    protected OperationSelectionRecordImpl() {
        super();
    }

    /**
     * Reflective calls resolve the feature ids in the switches below against this EClass.
     */
    protected EClass eStaticClass() {
        return SelectiontablesPackage.eINSTANCE.getOperationSelectionRecord();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * A notification is sent whenever listeners need one, even when the new value equals the old
     * one.
     */
    public void setEnabled(boolean newEnabled) {
        boolean oldEnabled = enabled;
        enabled = newEnabled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldEnabled, enabled));
    }

    public boolean isMarkedForDeletion() {
        return markedForDeletion;
    }

    public void setMarkedForDeletion(boolean newMarkedForDeletion) {
        boolean oldMarkedForDeletion = markedForDeletion;
        markedForDeletion = newMarkedForDeletion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMarkedForDeletion, markedForDeletion));
    }

    public String getClassName() {
        return className;
    }

    /**
     * Returns the container only when this record is held through feature 3; if it sits in some
     * other container, the result is null instead of a failed cast.
     */
    public OperationSelectionTable getOperationSelectionTable() {
        if (eContainerFeatureID != 3) return null;
        return (OperationSelectionTable)eContainer;
    }

    /**
     * Moving the record to another table detaches it from its current container before it joins
     * the new one, so a record never has two owners; passing null just detaches it.
     */
    public void setOperationSelectionTable(OperationSelectionTable newOperationSelectionTable) {
        // Real work is needed when the table differs from the current container, or when the
        // container is the same object but holds this record through some feature other than 3;
        // otherwise only a touch notification with equal old and new values is sent.
        if (newOperationSelectionTable != eContainer || (eContainerFeatureID != 3 && newOperationSelectionTable != null)) {
            // Rejects a table that is this record or lies inside it, since containing it would
            // make a containment cycle.
            if (EcoreUtil.isAncestor(this, newOperationSelectionTable))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            // Order matters: leave the old container, add this record to the new table's feature
            // 8, then set the container fields, and finally dispatch every collected notification
            // together.
            NotificationChain msgs = null;
            if (eContainer != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newOperationSelectionTable != null)
                msgs = ((InternalEObject)newOperationSelectionTable).eInverseAdd(this, 8, OperationSelectionTable.class, msgs);
            msgs = eBasicSetContainer((InternalEObject)newOperationSelectionTable, 3, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newOperationSelectionTable, newOperationSelectionTable));
    }

    public SelectionKey getSelectionKey() {
        return selectionKey;
    }

    /**
     * Sets the field only, without touching the key's side of the link. The SET notification
     * starts the chain when msgs is null, or is appended to it otherwise, and the caller
     * dispatches it.
     */
    public NotificationChain basicSetSelectionKey(SelectionKey newSelectionKey, NotificationChain msgs) {
        SelectionKey oldSelectionKey = selectionKey;
        selectionKey = newSelectionKey;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldSelectionKey, newSelectionKey);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * The old key is detached and the new one attached to this record before the field changes, so
     * listeners see a consistent state once the chain is dispatched; passing the current key only
     * sends a touch notification.
     */
    public void setSelectionKey(SelectionKey newSelectionKey) {
        if (newSelectionKey != selectionKey) {
            NotificationChain msgs = null;
            // negative ids address this object's own containment feature (-1 - featureID)
            if (selectionKey != null)
                msgs = ((InternalEObject)selectionKey).eInverseRemove(this, -5, null, msgs);
            if (newSelectionKey != null)
                msgs = ((InternalEObject)newSelectionKey).eInverseAdd(this, -5, null, msgs);
            msgs = basicSetSelectionKey(newSelectionKey, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newSelectionKey, newSelectionKey));
    }

    public SelectionData getSelectionData() {
        return selectionData;
    }

    /**
     * Same pattern as basicSetSelectionKey, for feature 5.
     */
    public NotificationChain basicSetSelectionData(SelectionData newSelectionData, NotificationChain msgs) {
        SelectionData oldSelectionData = selectionData;
        selectionData = newSelectionData;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldSelectionData, newSelectionData);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Same detach, attach, set, dispatch sequence as setSelectionKey, with -6 addressing this
     * record's feature 5.
     */
    public void setSelectionData(SelectionData newSelectionData) {
        if (newSelectionData != selectionData) {
            NotificationChain msgs = null;
            if (selectionData != null)
                msgs = ((InternalEObject)selectionData).eInverseRemove(this, -6, null, msgs);
            if (newSelectionData != null)
                msgs = ((InternalEObject)newSelectionData).eInverseAdd(this, -6, null, msgs);
            msgs = basicSetSelectionData(newSelectionData, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, newSelectionData, newSelectionData));
    }

    /**
     * The logger is looked up by className, which by default is this class's qualified name.
     */
    public boolean isMatch(Object key, boolean srvInclusive, boolean ervInclusive) {
    	Logger logger = Logger.getLogger(className);
    	logger.entering(className, "isMatch", new Object[]{key, new Boolean(srvInclusive), new Boolean(ervInclusive)});
     
        SelectionKey recKey = this.getSelectionKey();
        // A record without a key matches only a null key; for example, isMatch(null, …) is true
        // and isMatch("A", …) is false.
        if (recKey == null) {
        	return (key==null);
        }
        
        // The two inclusive flags go unchanged to the key, which decides the result.
        boolean retVal = recKey.isMatch(key, srvInclusive, ervInclusive);
        
    	logger.exiting(className, "isMatch", new Boolean(retVal));
        return retVal;
    }

    /**
     * Called by the other end when it adds this record. A non-negative id names one of this
     * record's own features, and for feature 3 the record first leaves any current container.
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 3:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 3, msgs);
                default:
                    return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
            }
        }
        // A negative id means another object is taking this record into one of its containment
        // features, so the record leaves its old container first and records the new one.
        if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
        return eBasicSetContainer(otherEnd, featureID, msgs);
    }

    /**
     * Called by the other end as it drops the link. Only this side's field is cleared, with no
     * call back, which keeps the two sides from calling each other endlessly.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 3:
                    return eBasicSetContainer(null, 3, msgs);
                case 4:
                    return basicSetSelectionKey(null, msgs);
                case 5:
                    return basicSetSelectionData(null, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * Asks the current container to release this record, using the container's own feature number
     * for the link.
     */
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                case 3:
                    return eContainer.eInverseRemove(this, 8, OperationSelectionTable.class, msgs);
                default:
                    return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        // A negative eContainerFeatureID stores the container's feature as -1 - id, so -1 -
        // eContainerFeatureID turns it back into that id; for example, -9 gives 8.
        return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
    }

    /**
     * Booleans come back boxed as the shared Boolean constants; features not listed fall through
     * to dynamic lookup with the resolve flag.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return isEnabled() ? Boolean.TRUE : Boolean.FALSE;
            case 1:
                return isMarkedForDeletion() ? Boolean.TRUE : Boolean.FALSE;
            case 2:
                return getClassName();
            case 3:
                return getOperationSelectionTable();
            case 4:
                return getSelectionKey();
            case 5:
                return getSelectionData();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * No case for feature 2, so className has no reflective setter here and goes to eDynamicSet.
     * The casts throw ClassCastException for values of the wrong type, and a null flag value
     * throws NullPointerException.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setEnabled(((Boolean)newValue).booleanValue());
                return;
            case 1:
                setMarkedForDeletion(((Boolean)newValue).booleanValue());
                return;
            case 3:
                setOperationSelectionTable((OperationSelectionTable)newValue);
                return;
            case 4:
                setSelectionKey((SelectionKey)newValue);
                return;
            case 5:
                setSelectionData((SelectionData)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * Restores each feature to its default through the normal setters, so the links and
     * notifications are handled the same way.
     */
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setEnabled(ENABLED_EDEFAULT);
                return;
            case 1:
                setMarkedForDeletion(MARKED_FOR_DELETION_EDEFAULT);
                return;
            case 3:
                setOperationSelectionTable((OperationSelectionTable)null);
                return;
            case 4:
                setSelectionKey((SelectionKey)null);
                return;
            case 5:
                setSelectionData((SelectionData)null);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * A feature counts as set only when it differs from its default or a reference is present.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return enabled != ENABLED_EDEFAULT;
            case 1:
                return markedForDeletion != MARKED_FOR_DELETION_EDEFAULT;
            case 2:
                // CLASS_NAME_EDEFAULT is a non-null constant, so this comes down to a plain equals
                // test against className.
                return CLASS_NAME_EDEFAULT == null ? className != null : !CLASS_NAME_EDEFAULT.equals(className);
            case 3:
                // Uses the getter, so a record held by a container through another feature counts
                // as unset here.
                return getOperationSelectionTable() != null;
            case 4:
                return selectionKey != null;
            case 5:
                return selectionData != null;
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * A proxy prints only the base description; otherwise the three attribute values are appended,
     * while the key, data and table are left out.
     */
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (enabled: ");
        result.append(enabled);
        result.append(", markedForDeletion: ");
        result.append(markedForDeletion);
        result.append(", className: ");
        result.append(className);
        result.append(')');
        return result.toString();
    }

} //OperationSelectionRecordImpl
