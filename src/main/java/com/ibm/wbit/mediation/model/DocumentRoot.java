package com.ibm.wbit.mediation.model;

import org.eclipse.emf.ecore.EObject;

/** The DocumentRoot element of an interface map (.ifm). */
public interface DocumentRoot extends EObject {
  /**
   * Returns a single InterfaceMediation, not a list.
   */
  InterfaceMediation getInterfaceMediation();

}
