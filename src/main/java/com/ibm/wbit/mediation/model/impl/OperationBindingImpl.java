/*
 * Reads one operation binding: its source and target strings and the list of parameter mediations
 * it contains, each looked up by feature name in the dynamic object.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.OperationBinding;
import org.eclipse.emf.common.util.EList;

public class OperationBindingImpl extends IFMObjectImpl implements OperationBinding {
  public String getSource() {
    return (String) get("source");
  }

  public String getTarget() {
    return (String) get("target");
  }

  public EList getParameterMediation() {
    return (EList) get("parameterMediation");
  }

}
