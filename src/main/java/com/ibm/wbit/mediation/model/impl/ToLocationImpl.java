/*
 * Reads a to location: the param string and the paramType and location enum values, which the
 * package factory turns from their XML literals into these enum constants.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.TLocationType;
import com.ibm.wbit.mediation.model.TParamType;
import com.ibm.wbit.mediation.model.ToLocation;

public class ToLocationImpl extends IFMObjectImpl implements ToLocation {
  public String getParam() {
    return (String) get("param");
  }

  public TParamType getParamType() {
    return (TParamType) get("paramType");
  }

  public TLocationType getLocation() {
    return (TLocationType) get("location");
  }

}
