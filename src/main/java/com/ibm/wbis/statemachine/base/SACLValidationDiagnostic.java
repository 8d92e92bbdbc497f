package com.ibm.wbis.statemachine.base;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/** A problem of a state machine model object, naming the feature it is about. */
public class SACLValidationDiagnostic extends BasicDiagnostic {

  private final EStructuralFeature feature;

  public SACLValidationDiagnostic(int severity, String message, EObject object, EStructuralFeature feature) {
    // The source is fixed and the code is always 0. The object is the diagnostic's only data
    // element.
    super(severity, "com.ibm.wbis.statemachine.validation", 0, message, new Object[] { object });
    this.feature = feature;
  }

  public EStructuralFeature getFeature() {
    return feature;
  }
}
