package com.ibm.wbit.ae.sacl.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Base of the SACL model objects: the features are those of the object's EClass in SACLPackage,
 * kept by the dynamic EMF object.
 */
public class SACLObjectImpl extends DynamicEObjectImpl {

  /** Value of the named feature, null if the class has no such feature. */
  public Object get(String featureName) {
    // Looks the feature up by name. An unknown name gives null instead of throwing.
    return eClass().getEStructuralFeature(featureName) == null ? null : eGet(eClass().getEStructuralFeature(featureName));
  }

  public String getJavaCode() {
    return (String) get("javaCode");
  }

  public void setJavaCode(String value) {
    eSet(eClass().getEStructuralFeature("javaCode"), value);
  }
}
