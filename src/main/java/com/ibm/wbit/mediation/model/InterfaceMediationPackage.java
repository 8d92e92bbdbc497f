package com.ibm.wbit.mediation.model;

import com.ibm.wbit.mediation.model.impl.InterfaceMediationPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The EMF package of interface maps (.ifm). Classifier ids: 0 BoTransform, 1 DocumentRoot,
 * 2 FromLocation, 3 InterfaceMediation, 4 JavaSnippet, 5 OperationBinding, 6 ParameterBinding,
 * 7 ParameterMediation, 8 PassThru, 9 SetValue, 10 ToLocation.
 */
public interface InterfaceMediationPackage extends EPackage {
  /**
   * eNAME and eNS_PREFIX are both "ifm". eNS_URI identifies the package in the EMF registry and in
   * serialized documents, so changing it stops existing files from resolving.
   */
  String eNAME = "ifm";

  String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbiserver/ifm/6.0.0";

  String eNS_PREFIX = "ifm";

  /**
   * Initialized through InterfaceMediationPackageImpl.init() when this interface is first used.
   */
  InterfaceMediationPackage eINSTANCE = InterfaceMediationPackageImpl.init();

  /**
   * The getters follow the classifier id order listed above.
   */
  EClass getBoTransform();

  EClass getDocumentRoot();

  EClass getFromLocation();

  EClass getInterfaceMediation();

  EClass getJavaSnippet();

  EClass getOperationBinding();

  EClass getParameterBinding();

  EClass getParameterMediation();

  EClass getPassThru();

  EClass getSetValue();

  EClass getToLocation();
}
