package com.ibm.wbit.mediation.model;



/** The BoTransform element of an interface map (.ifm). */
public interface BoTransform extends ParameterMediation {
  /**
   * Returned as Object. The type is not narrowed by this interface.
   */
  Object getMapname();

}
