/*
 * Stores one selection key value as a string in the inherited value feature and exposes it as a
 * long, both as a primitive and as a Comparable Long. setLong writes through setValue, while
 * getLong and getValueAsComparable read back through getValue_2 and parse it, so the two sides
 * agree only while the stored text is a decimal long. The remaining methods map numeric feature
 * IDs to accessors for EMF reflection: ID 0 is the containing SelectionKey, ID 1 the value string
 * and ID 2 the class name.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.selector.model.selt.LongSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * Implementation of the LongSingletonKey EMF object.
 */
public class LongSingletonKeyImpl extends SelectionSingletonKeyImpl implements LongSingletonKey {
    static final public String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";
    protected LongSingletonKeyImpl() {
        super();
    }

    @Override    
    protected EClass eStaticClass() {
        // eDerivedStructuralFeatureID resolves features against the EClass returned here, which
        // fixes the 0 to 2 numbering the reflective switches below rely on.
        return SeltPackage.eINSTANCE.getLongSingletonKey();
    }


    /**
     * Returns the results of the superclass's getValue_2()
     * method, wrapped as a java.lang.Long object.
     */
     @Override
     public Comparable getValueAsComparable() {

        // The stored text must be a decimal long: a null, empty or non-numeric value makes the
        // Long constructor throw NumberFormatException instead of returning null.
        String valueString = getValue_2();
        Long type = new Long( valueString );
        // For example, "9" and "10" become Long 9 and Long 10, which compare numerically, so 9
        // sorts before 10 even though the strings would sort the other way.
        return (Comparable) type;

    }


    /**
     * Sets the <code>value</code> property to be the
     * result of converting the <code>newLong</code> parameter to a
     * String.
     */
    @Override
    public void setLong(long newLong) {
        // Stores the decimal text form, so setLong(-7) stores "-7", which getLong and
        // getValueAsComparable parse back to the same number.
        setValue(String.valueOf(newLong));
    }


     /**
     * Returns the results of converting the String
     * value returned by the superclass's getValue method to a long.
     */
    @Override
    public long getLong() {

        String valueString = getValue_2();
        // Long.valueOf parses the same text as getValueAsComparable, so a null, empty or
        // non-numeric value throws NumberFormatException here too.
        Long i = Long.valueOf(valueString);
        return i.longValue();
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    // Feature 0 is the container reference: the key is first detached from any
                    // current container, with those notifications chained into msgs, before the
                    // new container is recorded.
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
                    // Asks the container to drop this key from its own feature 1, resolved
                    // relative to SelectionKey, the opposite end of feature 0.
                    return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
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
                return getSelectionKey();
            case 1:
                return getValue_2();
            case 2:
                return getClassName();
        }
        return eDynamicGet(eFeature, resolve);
    }

    @Override
    public void eSet(EStructuralFeature eFeature, Object newValue) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setSelectionKey((SelectionKey) newValue);
                return;
            case 1:
                setValue((String) newValue);
                return;
        }
        // Feature 2, the class name, has no case above, so setting it goes to eDynamicSet like any
        // feature this class does not list.
        eDynamicSet(eFeature, newValue);
    }

    @Override
    public void eUnset(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                setSelectionKey((SelectionKey) null);
                return;
            case 1:
                setValue(VALUE_EDEFAULT);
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
                // A null default means the value counts as set whenever it is non-null; otherwise
                // it counts as set when it differs from the default.
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
            case 2:
                // The literal is never null, so className counts as set exactly when it differs
                // from that class name string.
                return "com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl" == null ? className != null : !"com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl".equals(className);
        }
        return eDynamicIsSet(eFeature);
    }

}
