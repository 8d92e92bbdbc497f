/*
 * Reads one parameter binding: the single from location and the list of to locations, both
 * contained children fetched by feature name and cast.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.FromLocation;
import com.ibm.wbit.mediation.model.ParameterBinding;
import org.eclipse.emf.common.util.EList;

public class ParameterBindingImpl extends IFMObjectImpl implements ParameterBinding {
  public FromLocation getFrom() {
    return (FromLocation) get("from");
  }

  public EList getTo() {
    return (EList) get("to");
  }

}
