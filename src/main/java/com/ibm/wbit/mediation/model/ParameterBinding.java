package com.ibm.wbit.mediation.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The ParameterBinding element of an interface map (.ifm). */
public interface ParameterBinding extends EObject {
  /**
   * One source location, with an untyped EList for the to side.
   */
  FromLocation getFrom();

  EList getTo();

}
