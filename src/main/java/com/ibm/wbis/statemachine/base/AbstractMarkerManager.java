package com.ibm.wbis.statemachine.base;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Base of the marker managers that the state machine validators report their problems to. Problems
 * that the validators hand over as EMF diagnostics for later reporting are collected in
 * getDiagnostic().
 */
public abstract class AbstractMarkerManager {

  private BasicDiagnostic diagnostic;

  public abstract void createError(String messageID, Object[] vars, int kind, EObject object, EStructuralFeature feature);

  public abstract boolean createErrors(EObject failingObj, Diagnostic childDiagnostic);

  public abstract void removeMarkers();

  /** Keeps a problem for getDiagnostic(). */
  public void addDiagnostic(Diagnostic child) {
    // Created on the first problem only, so getDiagnostic() stays null until something is added.
    if (diagnostic == null) {
      diagnostic = new BasicDiagnostic();
    }
    // BasicDiagnostic.add raises the collected severity to that of the worst child.
    diagnostic.add(child);
  }

  /** The problems kept so far, null if none. */
  public Diagnostic getDiagnostic() {
    return diagnostic;
  }
}
