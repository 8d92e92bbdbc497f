package com.ibm.wbit.mediation.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The ParameterMediation element of an interface map (.ifm). */
public interface ParameterMediation extends EObject {
  /**
   * Both fault types are returned as Object, with no narrower type given.
   */
  EList getParameterBinding();

  Object getSrcFaultType();

  Object getTgtFaultType();

}
