package com.ibm.wbit.mediation.model;



/** The JavaSnippet element of an interface map (.ifm). */
public interface JavaSnippet extends ParameterMediation {
  /**
   * The Java class is returned as a plain String.
   */
  String getJavaclass();

}
