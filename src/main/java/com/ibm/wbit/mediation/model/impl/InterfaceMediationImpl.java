/*
 * Reads the root object of an interface map: each getter looks up the feature of that name in the
 * object's EClass and casts what the dynamic object holds, giving the SCDL interface and reference
 * sets, the list of operation bindings and two strings.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.InterfaceMediation;
import com.ibm.wsspi.sca.scdl.InterfaceSet;
import com.ibm.wsspi.sca.scdl.ReferenceSet;
import org.eclipse.emf.common.util.EList;

public class InterfaceMediationImpl extends IFMObjectImpl implements InterfaceMediation {
  public InterfaceSet getInterfaces() {
    return (InterfaceSet) get("interfaces");
  }

  public ReferenceSet getReferences() {
    return (ReferenceSet) get("references");
  }

  /**
   * The list is the live containment list of OperationBinding objects, empty when none were read,
   * since the package declares this reference with an unbounded upper bound.
   */
  public EList getOperationBinding() {
    return (EList) get("operationBinding");
  }

  public String getName() {
    return (String) get("name");
  }

  public String getTargetNamespace() {
    return (String) get("targetNamespace");
  }

}
