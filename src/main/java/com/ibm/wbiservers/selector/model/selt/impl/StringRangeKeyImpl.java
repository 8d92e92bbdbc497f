package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.StringRangeKey;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * The implementation of the model object 'String Range Key', a range key whose
 * starting and ending values are <code>String</code>s.
 */

public class StringRangeKeyImpl
        extends SelectionRangeKeyImpl
        implements StringRangeKey {
  public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2007."; //$NON-NLS-1$

  protected StringRangeKeyImpl() {
    super();
  }

  /**
   * Binds this instance to the String Range Key metaclass, which eGet, eSet and the feature ID
   * switches below depend on.
   */
  protected EClass eStaticClass() {
    return SeltPackage.eINSTANCE.getStringRangeKey();
  }

  /**
   * Getter method for the lower bound of this range
   * 
   * @return a Comparable of the appropriate kind of value for the instance (in
   *         this case, a String)
   */
  public Comparable getStartingValueAsComparable() {
    // The String bound serves directly as the Comparable, so range checks compare strings
    // lexicographically, not numerically: "10" sorts before "9".
    return this.getStartingValue();
  }

  /**
   * Getter method for the upper bound of this range.
   * 
   * @return a comparable of the appropriate kind of value
   */
  public Comparable getEndingValueAsComparable() {
    return this.getEndingValue();
  }

  /**
   * A setter method for the lower boundary of the range
   * 
   * @param newString -
   *        A <code>String</code> that represents the lower bound on the range of
   *        values.
   */
  public void setStartingString(String newString) {
    // Alias for setStartingValue, so both names change the same stored bound and raise the same
    // notification.
    this.setStartingValue(newString);
  }

  /**
   * Getter method for the lower bound of this range
   * 
   * @return the result of <code>getStartingValue()</code>
   */
  public String getStartingString() {
    return this.getStartingValue();
  }

  /**
   * A setter method for the upper boundary of the range
   * 
   * @param newString -
   *        A <code>String</code> that represents the upper bound on the range of
   *        values.
   */
  public void setEndingString(String newString) {
    this.setEndingValue(newString);
  }

  /**
   * Getter method for the upper bound of this range
   * 
   * @return the result of <code>getEndingValue()</code>
   */
  public String getEndingString() {
    return this.getEndingValue();
  }

  public NotificationChain eInverseAdd(InternalEObject otherEnd,
                                       int featureID,
                                       Class baseClass,
                                       NotificationChain msgs) {
    // Non-negative IDs are ordinary features of this class; negative IDs come from a container
    // that holds this object through a reference without an opposite.
    if (featureID >= 0) {
      switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
        case 0:
          // Detach from any current container first so the object is never held by two containers
          // at once.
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

  public NotificationChain eInverseRemove(InternalEObject otherEnd,
                                          int featureID,
                                          Class baseClass,
                                          NotificationChain msgs) {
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

  public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
    // Feature 0 is the selection key that contains this range; leaving it must also clear the
    // matching reference, feature 1, on the SelectionKey side.
    if (eContainerFeatureID >= 0) {
      switch (eContainerFeatureID) {
        case 0:
          return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
        default:
          return eDynamicBasicRemoveFromContainer(msgs);
      }
    }
    // A negative container feature ID encodes the container's own feature as an offset from
    // EOPPOSITE_FEATURE_BASE, so the subtraction recovers that feature ID.
    return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
  }

  public Object eGet(EStructuralFeature eFeature,
                     boolean resolve) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return getSelectionKey();
      case 1:
        return getStartingValue();
      case 2:
        return getEndingValue();
      // Feature 3, the class name, is readable but has no case in eSet or eUnset, so attempts to
      // set it fall through to the dynamic handlers.
      case 3:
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
        // The cast throws ClassCastException for non-String values; a null is accepted as it
        // stands.
        setStartingValue((String) newValue);
        return;
      case 2:
        setEndingValue((String) newValue);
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
        setStartingValue(STARTING_VALUE_EDEFAULT);
        return;
      case 2:
        setEndingValue(ENDING_VALUE_EDEFAULT);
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
        // A feature counts as set only when it differs from its default, which handles both a null
        // default and a non-null one.
        return STARTING_VALUE_EDEFAULT == null ? startingValue != null : !STARTING_VALUE_EDEFAULT
            .equals(startingValue);
      case 2:
        return ENDING_VALUE_EDEFAULT == null ? endingValue != null : !ENDING_VALUE_EDEFAULT.equals(endingValue);
      case 3:
        // The class name counts as set only when it differs from the base range key's name, the
        // value treated here as its default.
        return !"com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl".equals(className);
      default:
        return eDynamicIsSet(eFeature);
    }
  }

}
