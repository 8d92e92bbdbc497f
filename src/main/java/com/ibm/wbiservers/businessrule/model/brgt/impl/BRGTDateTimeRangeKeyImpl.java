package com.ibm.wbiservers.businessrule.model.brgt.impl;

import com.ibm.wbiservers.businessrule.model.brgt.BRGTDateTimeRangeKey;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.impl.DateTimeAbstractRangeKeyImpl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Date Time Range Key</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BRGTDateTimeRangeKeyImpl#getSelectionKey
 * <em>Selection Key</em>}</li>
 * <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BRGTDateTimeRangeKeyImpl#getStartingValue
 * <em>Starting Value</em>}</li>
 * <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BRGTDateTimeRangeKeyImpl#getEndingValue
 * <em>Ending Value</em>}</li>
 * <li>{@link com.ibm.wbiservers.businessrule.model.brgt.impl.BRGTDateTimeRangeKeyImpl#getClassName
 * <em>Class Name</em>}</li>
 * </ul>
 * </p>
 * @generated
 */
public class BRGTDateTimeRangeKeyImpl extends DateTimeAbstractRangeKeyImpl implements
      BRGTDateTimeRangeKey {
   public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2007.";

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated This field/method will be replaced during code generation.
    */
   protected BRGTDateTimeRangeKeyImpl() {
      super();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated This field/method will be replaced during code generation.
    */
   protected EClass eStaticClass() {
      return BrgtPackage.eINSTANCE.getBRGTDateTimeRangeKey();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated This field/method will be replaced during code generation.
    */
   public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass,
         NotificationChain msgs) {
      if (featureID >= 0) {
         switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
            case 0: // selection key
               if (eContainer != null)
                  msgs = eBasicRemoveFromContainer(msgs);
               return eBasicSetContainer(otherEnd, 0, msgs);
            default:
               return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
         }
      } else {
         if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
         return eBasicSetContainer(otherEnd, featureID, msgs);
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated This field/method will be replaced during code generation.
    */
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
         Class baseClass, NotificationChain msgs) {
      if (featureID >= 0) {
         switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
            case 0: // selection key
               return eBasicSetContainer(null, 0, msgs);
            default:
               return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
         }
      } else {
         return eBasicSetContainer(null, featureID, msgs);
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated This field/method will be replaced during code generation.
    */
   public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
      if (eContainerFeatureID >= 0) {
         switch (eContainerFeatureID) {
            case 0: // selection key
               return eContainer.eInverseRemove(this, 1, SelectionKey.class, msgs);
            default:
               return eDynamicBasicRemoveFromContainer(msgs);
         }
      } else {
         return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null,
               msgs);
      }
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated This field/method will be replaced during code generation.
    */
   public Object eGet(EStructuralFeature eFeature, boolean resolve) {
      switch (eDerivedStructuralFeatureID(eFeature)) {
         case 0: // selection key
            return getSelectionKey();
         case 1: // starting value
            return getStartingValue();
         case 2: // ending value
            return getEndingValue();
         case 3: // class name
            return getClassName();
      }
      return eDynamicGet(eFeature, resolve);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated This field/method will be replaced during code generation.
    */
   public void eSet(EStructuralFeature eFeature, Object newValue) {
      switch (eDerivedStructuralFeatureID(eFeature)) {
         case 0: // selection key
            setSelectionKey((SelectionKey) newValue);
            return;
         case 1: // starting value
            setStartingValue((String) newValue);
            return;
         case 2: // ending value
            setEndingValue((String) newValue);
            return;
      }
      eDynamicSet(eFeature, newValue);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated This field/method will be replaced during code generation.
    */
   public void eUnset(EStructuralFeature eFeature) {
      switch (eDerivedStructuralFeatureID(eFeature)) {
         case 0: // selection key
            setSelectionKey((SelectionKey) null);
            return;
         case 1: // starting value
            setStartingValue(STARTING_VALUE_EDEFAULT);
            return;
         case 2: // ending value
            setEndingValue(ENDING_VALUE_EDEFAULT);
            return;
      }
      eDynamicUnset(eFeature);
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * 
    * @generated This field/method will be replaced during code generation.
    */
   public boolean eIsSet(EStructuralFeature eFeature) {
      switch (eDerivedStructuralFeatureID(eFeature)) {
         case 0: // selection key
            return getSelectionKey() != null;
         case 1: // starting value
            return STARTING_VALUE_EDEFAULT == null ? startingValue != null : !STARTING_VALUE_EDEFAULT
                  .equals(startingValue);
         case 2: // ending value
            return ENDING_VALUE_EDEFAULT == null ? endingValue != null : !ENDING_VALUE_EDEFAULT
                  .equals(endingValue);
         case 3: // class name
            return "com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl" == null ? className != null
                  : !"com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl"
                        .equals(className);
      }
      return eDynamicIsSet(eFeature);
   }

} //BRGTDateTimeRangeKeyImpl
