package com.ibm.wbiserver.map.plugin.model.impl;

/** A property map of a business object map; map type 7 is a relationship. */
public class PropertyMapImpl extends MapObjectImpl {
  public int getMapType() {
    // An unset mapType reads as EInt's default, 0.
    return ((Integer) get("mapType")).intValue();
  }
}
