package com.ibm.wbit.mediation.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The OperationBinding element of an interface map (.ifm). */
public interface OperationBinding extends EObject {
  /**
   * Source and target are plain strings. The parameter mediation list is untyped.
   */
  String getSource();

  String getTarget();

  EList getParameterMediation();

}
