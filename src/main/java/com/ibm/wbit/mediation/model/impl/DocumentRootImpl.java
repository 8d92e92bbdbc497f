/*
 * Returns the value held under interfaceMediation through the inherited get, cast to
 * InterfaceMediation; a value of any other type throws ClassCastException.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.DocumentRoot;
import com.ibm.wbit.mediation.model.InterfaceMediation;

public class DocumentRootImpl extends IFMObjectImpl implements DocumentRoot {
  public InterfaceMediation getInterfaceMediation() {
    return (InterfaceMediation) get("interfaceMediation");
  }

}
