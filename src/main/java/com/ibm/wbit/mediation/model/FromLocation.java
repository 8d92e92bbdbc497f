package com.ibm.wbit.mediation.model;

import org.eclipse.emf.ecore.EObject;

/** The FromLocation element of an interface map (.ifm). */
public interface FromLocation extends EObject {
  /**
   * This interface declares getters only, with no setters for these attributes.
   */
  String getParam();

  TParamType getParamType();

  TLocationType getLocation();

  String getValue();

}
