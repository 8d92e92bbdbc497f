/*
 * Shared getters of the four mediation kinds: the contained parameter bindings and the two fault
 * types, returned as Object because the package types them as XML QNames.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.ParameterMediation;
import org.eclipse.emf.common.util.EList;

public abstract class ParameterMediationImpl extends IFMObjectImpl implements ParameterMediation {
  public EList getParameterBinding() {
    return (EList) get("parameterBinding");
  }

  public Object getSrcFaultType() {
    return get("srcFaultType");
  }

  public Object getTgtFaultType() {
    return get("tgtFaultType");
  }

}
