/*
 * Typed accessors over the inherited get: each one reads a single key (param, paramType, location
 * or value) and casts the result, so a stored value of the wrong type throws ClassCastException.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.FromLocation;
import com.ibm.wbit.mediation.model.TLocationType;
import com.ibm.wbit.mediation.model.TParamType;

public class FromLocationImpl extends IFMObjectImpl implements FromLocation {
  public String getParam() {
    return (String) get("param");
  }

  public TParamType getParamType() {
    return (TParamType) get("paramType");
  }

  public TLocationType getLocation() {
    return (TLocationType) get("location");
  }

  public String getValue() {
    return (String) get("value");
  }

}
