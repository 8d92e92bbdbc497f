package com.ibm.wbit.mediation.model;

import org.eclipse.emf.ecore.EObject;

/** The ToLocation element of an interface map (.ifm). */
public interface ToLocation extends EObject {
  /**
   * Unlike the from side, a to location has no value attribute.
   */
  String getParam();

  TParamType getParamType();

  TLocationType getLocation();

}
