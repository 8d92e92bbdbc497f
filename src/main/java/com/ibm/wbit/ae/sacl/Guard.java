package com.ibm.wbit.ae.sacl;

import org.eclipse.emf.ecore.EObject;

/** The Guard element of a state machine definition: Java code run by the generated process. */
public interface Guard extends EObject {
  /**
   * Kept in the javaCode string feature of the Guard class, and null until set.
   */
  String getJavaCode();

  void setJavaCode(String value);
}
