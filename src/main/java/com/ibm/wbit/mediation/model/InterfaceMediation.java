/*
 * Read-only view of an interface map's top element: its interface and reference sets, the
 * operation bindings, and its name and target namespace.
 */
package com.ibm.wbit.mediation.model;

import com.ibm.wsspi.sca.scdl.InterfaceSet;
import com.ibm.wsspi.sca.scdl.ReferenceSet;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The InterfaceMediation element of an interface map (.ifm). */
public interface InterfaceMediation extends EObject {
  InterfaceSet getInterfaces();

  ReferenceSet getReferences();

  EList getOperationBinding();

  String getName();

  String getTargetNamespace();

}
