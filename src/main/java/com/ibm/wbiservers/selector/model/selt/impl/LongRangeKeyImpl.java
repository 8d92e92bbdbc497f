package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl;
import com.ibm.wbiservers.selector.model.selt.LongRangeKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * Implementation for a LongRangeKey EMF object.
 */
public class LongRangeKeyImpl extends SelectionRangeKeyImpl implements
        LongRangeKey {
    static final public String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";
    protected LongRangeKeyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return SeltPackage.eINSTANCE.getLongRangeKey();
    }


    /**
     * Returns the results of the superclass's getStartingValue()
     * method, wrapped as a java.lang.Long object.
     */
    @Override
    public Comparable getStartingValueAsComparable() {
        // A null or empty starting value gives null here, while getStartingLong maps the same
        // input to Long.MIN_VALUE, so callers comparing these objects must handle null themselves.
        String startingValueString = getStartingValue();
        if ( ( startingValueString == null ) || (startingValueString.equals(""))) {
            return null;
        } else {
            // Any other text must parse as a decimal long; "abc" or "9223372036854775808" throws
            // NumberFormatException.
            Long type = new Long(startingValueString);
            return (Comparable) type;
        }
    }


    /**
     * Returns the results of the superclass's getEndingValue()
     * method, wrapped as a java.lang.Long object.
     */
    @Override
    public Comparable getEndingValueAsComparable() {
        // Same rule as the start: null or empty text gives null here, not Long.MAX_VALUE.
        String endingValueString = getEndingValue();
        if ( ( endingValueString == null ) || (endingValueString.equals(""))) {
            return null;
        } else {
            Long type = new Long(endingValueString);
            return (Comparable) type;
        }
    }


    /**
     * Sets the <code>startingValue</code> property to be the
     * result of converting the <code>newStartingLong</code> parameter to a
     * String.
     */
    @Override
    public void setStartingLong(long newStartingLong) {
        // Stored as decimal text, so setStartingLong(-5) leaves startingValue "-5" and
        // getStartingLong returns -5 again.
        setStartingValue( String.valueOf(newStartingLong) );
    }


    /**
     * Gets the results of converting the value of the superclass's
     * <code>getStartingValue()</code> method to a Long data type.
     * If the value is null or empty, returns
     * Long.MIN_VALUE value.
     *
     * @return represents this filter's range starting key value, as a Long data type.
     * @see #getStartingValue
     * @see #setStartingValue
     */
    @Override
    public long getStartingLong() {
        String startingValueString = getStartingValue();
        if ( ( startingValueString == null ) || (startingValueString.equals(""))) {
            // A missing start reads as the smallest long, so the range has no lower limit.
            return Long.MIN_VALUE;
        } else {
            Long i = Long.valueOf(startingValueString);
            return i.longValue();
        }
    }


    /**
     * Sets the <code>endingValue</code> property to be the
     * result of converting the <code>newEndingLong</code> parameter to a
     * String.
     */
    @Override
    public void setEndingLong(long newEndingLong) {
        setEndingValue( String.valueOf(newEndingLong) );
    }

    /**
     * Gets the results of converting the value of the superclass's
     * <code>getEndingValue()</code> method to a Long data type.
     * If the value is null or empty, returns
     * Long.MAX_VALUE value.
     *
     * @return represents this filter's range ending key value, as a Long data type.
     * @see #getEndingValue
     * @see #setEndingValue
     */
    @Override
    public long getEndingLong() {
        String endingValueString = getEndingValue();
        if ( ( endingValueString == null ) || (endingValueString.equals(""))) {
            // A missing end reads as the largest long, so the range has no upper limit.
            return Long.MAX_VALUE;
        } else {
            Long i = Long.valueOf(endingValueString);
            return i.longValue();
        }
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        // Non-negative IDs name a feature of this class; case 0 is the selectionKey container
        // reference.
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    // An object has only one container, so it leaves the old one before joining
                    // otherEnd, and the removal notifications are chained into msgs.
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(otherEnd, 0, msgs);
                default:
                    return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
            }
        }
        // Negative IDs come from a container with no opposite reference and are stored as given.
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
                    // Container feature 0 means this key sits in feature 1 of its SelectionKey,
                    // which is asked to drop it.
                    return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
                default:
                    return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        // A negative ID encodes the container's own feature as EOPPOSITE_FEATURE_BASE minus it;
        // with the base at -1, feature 3 is stored as -4, and -1 - (-4) gives 3 back.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
    }

    @Override
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getSelectionKey();
            case 1:
                return getStartingValue();
            case 2:
                return getEndingValue();
            case 3:
                return getClassName();
        }
        return eDynamicGet(eFeature, resolve);
    }

    @Override
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        // There is no case 3 here, so className is only read through this class, and a write to it
        // goes to eDynamicSet.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setSelectionKey((SelectionKey) newValue);
                return;
            case 1:
                setStartingValue((String) newValue);
                return;
            case 2:
                setEndingValue((String) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    @Override
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setSelectionKey((SelectionKey) null);
                return;
            case 1:
                setStartingValue(STARTING_VALUE_EDEFAULT);
                return;
            case 2:
                setEndingValue(ENDING_VALUE_EDEFAULT);
                return;
        }
        eDynamicUnset(eFeature);
    }

    @Override
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getSelectionKey() != null;
            case 1:
                return STARTING_VALUE_EDEFAULT == null ? startingValue != null : !STARTING_VALUE_EDEFAULT.equals(startingValue);
            case 2:
                return ENDING_VALUE_EDEFAULT == null ? endingValue != null : !ENDING_VALUE_EDEFAULT.equals(endingValue);
            case 3:
                // className counts as set only when it differs from this class-name literal.
                return "com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl" == null ? className != null : !"com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl".equals(className);
        }
        return eDynamicIsSet(eFeature);
    }

}
