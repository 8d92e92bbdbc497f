package com.ibm.wbiserver.map.plugin.model;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/** A business object map. */
public interface BusinessObjectMap extends EObject {
  /**
   * The live containment list of the map's property maps. It may be empty.
   */
  List getPropertyMap();
}
