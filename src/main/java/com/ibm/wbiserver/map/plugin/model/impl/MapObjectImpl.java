package com.ibm.wbiserver.map.plugin.model.impl;

import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/** Base of the map model objects: the features are those of the object's EClass in MapPackage. */
public class MapObjectImpl extends DynamicEObjectImpl {

  public Object get(String featureName) {
    // The names are those declared in MapPackageImpl.build, such as "name" or "propertyMap".
    return eGet(eClass().getEStructuralFeature(featureName));
  }
}
