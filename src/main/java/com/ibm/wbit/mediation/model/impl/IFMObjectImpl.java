package com.ibm.wbit.mediation.model.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Base of the interface map model objects: the features are those of the object's EClass in
 * InterfaceMediationPackage, kept by the dynamic EMF object.
 */
public abstract class IFMObjectImpl extends DynamicEObjectImpl {

  /**
   * Names must match the feature names given in InterfaceMediationPackageImpl.build exactly.
   */
  protected Object get(String featureName) {
    return eGet(eClass().getEStructuralFeature(featureName));
  }
}
