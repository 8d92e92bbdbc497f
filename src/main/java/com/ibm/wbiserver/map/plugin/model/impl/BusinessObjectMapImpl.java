/*
 * Dynamic business object map whose property maps come from the many-valued propertyMap feature as
 * a List.
 */
package com.ibm.wbiserver.map.plugin.model.impl;

import com.ibm.wbiserver.map.plugin.model.BusinessObjectMap;

import java.util.List;

public class BusinessObjectMapImpl extends MapObjectImpl implements BusinessObjectMap {
  public List getPropertyMap() {
    return (List) get("propertyMap");
  }
}
