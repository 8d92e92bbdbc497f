/*
 * Returns the mapname value from the inherited get, uncast, as an Object.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.BoTransform;

public class BoTransformImpl extends ParameterMediationImpl implements BoTransform {
  public Object getMapname() {
    return get("mapname");
  }

}
