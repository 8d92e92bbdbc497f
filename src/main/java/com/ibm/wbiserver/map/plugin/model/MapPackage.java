package com.ibm.wbiserver.map.plugin.model;

import com.ibm.wbiserver.map.plugin.model.impl.MapPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * The EMF package of business object maps (.map files): a map's name and target namespace, its
 * input and output business objects (name and type, the type written as "{namespace}name") and its
 * property maps (map type, source and target property).
 */
public interface MapPackage extends EPackage {
  String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbiserver/map/6.0.0";

  /**
   * Reading this field runs MapPackageImpl.init(), which registers the package and the .map
   * resource factory.
   */
  MapPackage eINSTANCE = MapPackageImpl.init();

  EClass getBusinessObjectMap();

  EClass getPropertyMap();
}
