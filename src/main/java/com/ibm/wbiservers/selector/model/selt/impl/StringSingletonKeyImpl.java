/*
 * Represents a singleton selection key whose one value is a String, adding typed and Comparable
 * accessors on top of the value storage in SelectionSingletonKeyImpl. The reflective methods map
 * feature ID 0 to the containing selection key, 1 to the value and 2 to the class name, and send
 * any other ID to the dynamic-feature handlers. The container link is kept two-sided: eInverseAdd
 * detaches the key from an existing container before attaching it, and eBasicRemoveFromContainer
 * asks the old container to drop its own reference.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.StringSingletonKey;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * The implementation of Java class for the <b> String Singleton Key</b> model
 * object, a singleton key whose value is a <code>String</code>.
 */

public class StringSingletonKeyImpl
        extends SelectionSingletonKeyImpl
        implements StringSingletonKey {
  public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2007."; //$NON-NLS-1$

  /**
   * Protected, so code outside this package and its subclasses obtains instances through
   * SeltFactoryImpl.createStringSingletonKey.
   */
  protected StringSingletonKeyImpl() {
    super();
  }

  /**
   * The feature IDs switched on in the reflective methods below are derived relative to this
   * EClass.
   */
  protected EClass eStaticClass() {
    return SeltPackage.eINSTANCE.getStringSingletonKey();
  }

  /**
   * Getter method for this instance's value.
   * 
   * @return a Comparable of the appropriate kind of value for the instance (in
   *         this case, a String)
   */
  public Comparable getValueAsComparable() {
    // String already implements Comparable, so the stored value is returned unchanged; an unset or
    // null value gives null.
    return this.getValue_2();
  }

  /**
   * A setter method for the value of this instance
   * 
   * @param newString -
   *        A <code>String</code> that represents the new value of the singleton
   *        key.
   */
  public void setString(String newString) {
    // Writes the same slot that getString and getValueAsComparable read through getValue_2.
    this.setValue(newString);
  }

  /**
   * Getter method for this instance's value
   * 
   * @return the result of <code>getValue_2()</code>
   */
  public String getString() {
    return this.getValue_2();
  }

  public NotificationChain eInverseAdd(InternalEObject otherEnd,
                                       int featureID,
                                       Class baseClass,
                                       NotificationChain msgs) {
    if (featureID >= 0) {
      switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
        case 0:
          // Detaching before attaching keeps the key in at most one container. For example, moving
          // it from key A to key B first removes it from A's reference, then records B with
          // container feature 0, and the notifications from both steps go into one chain.
          if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
          return eBasicSetContainer(otherEnd, 0, msgs);
        default:
          return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
      }
    }
    // A negative ID means the container holds this object without a modelled opposite feature; the
    // same detach-then-attach order applies.
    if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
    return eBasicSetContainer(otherEnd, featureID, msgs);
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd,
                                          int featureID,
                                          Class baseClass,
                                          NotificationChain msgs) {
    if (featureID >= 0) {
      switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
        case 0:
          // Clears only this side's container pointer. The container side is handled by whoever
          // started the inverse remove.
          return eBasicSetContainer(null, 0, msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    return eBasicSetContainer(null, featureID, msgs);
  }

  public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
    if (eContainerFeatureID >= 0) {
      switch (eContainerFeatureID) {
        case 0:
          // Passes feature 1 of SelectionKey so the container also drops this key from its own
          // reference, and returns the chain holding those notifications.
          return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
        default:
          return eDynamicBasicRemoveFromContainer(msgs);
      }
    }
    // For a negative container feature ID, EMF encodes the container's feature as
    // EOPPOSITE_FEATURE_BASE minus that feature. With EOPPOSITE_FEATURE_BASE at -1, a stored ID of
    // -4 gives -1 - (-4) = 3 as the container's feature to remove from.
    return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
  }

  public Object eGet(EStructuralFeature eFeature,
                     boolean resolve) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return getSelectionKey();
      case 1:
        return getValue_2();
      case 2:
        return getClassName();
      default:
        return eDynamicGet(eFeature, resolve);
    }
  }

  public void eSet(EStructuralFeature eFeature,
                   Object newValue) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setSelectionKey((SelectionKey) newValue);
        return;
      case 1:
        // The cast throws ClassCastException if a non-String is set reflectively.
        setValue((String) newValue);
        return;
      default:
        eDynamicSet(eFeature, newValue);
        return;
    }
  }

  public void eUnset(EStructuralFeature eFeature) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setSelectionKey(null);
        return;
      case 1:
        // Unsetting restores VALUE_EDEFAULT instead of clearing to a fixed null.
        setValue(VALUE_EDEFAULT);
        return;
      default:
        eDynamicUnset(eFeature);
        return;
    }
  }

  public boolean eIsSet(EStructuralFeature eFeature) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return getSelectionKey() != null;
      case 1:
        // Compares against the default so that a null default still works: the value counts as set
        // whenever it differs from VALUE_EDEFAULT.
        return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
      case 2:
        // The class name counts as set only when it differs from the superclass implementation's
        // name.
        return !"com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl".equals(className);
      default:
        return eDynamicIsSet(eFeature);
    }
  }

}
