package com.ibm.wbiserver.map.plugin.model.util;

import com.ibm.wbiserver.map.plugin.model.BusinessObjectMap;
import com.ibm.wbiserver.map.plugin.model.MapPackage;
import com.ibm.wbiserver.map.plugin.model.impl.MapObjectImpl;
import com.ibm.wbit.model.resolver.Resolver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.resource.Resource;

/** Finds business object maps (.map files of the module) by their qualified name. */
public class MapResolverUtil {

  /** The map of that QName (its target namespace and name), null if none. */
  public static BusinessObjectMap getBusinessObjectMap(Object qname, Resolver resolver) {
    // Reading eINSTANCE forces MapPackageImpl.init(), so the package and the .map factory are
    // registered before the resolver loads any file.
    MapPackage.eINSTANCE.getNsURI();
    return (BusinessObjectMap) resolver.resolve(qname, new Resolver.ReferenceResolver() {
      public Object resolve(Resource resource, String namespaceURI, String localPart) {
        // An empty file gives no match rather than an exception.
        if (resource.getContents().isEmpty()) {
          return null;
        }
        Object root = resource.getContents().get(0);
        if (root instanceof BusinessObjectMap) {
          MapObjectImpl map = (MapObjectImpl) root;
          // A map without a targetNamespace matches only the empty namespace, so Foo is found as
          // {}Foo and not under any namespace.
          if (localPart.equals(map.get("name")) && namespaceURI.equals(map.get("targetNamespace") == null ? "" : map.get("targetNamespace"))) {
            return root;
          }
        }
        return null;
      }

      public String getArtifactType() {
        return "map";
      }
    });
  }

  /** The map's inputs: name to type QName; null if the map is not found. */
  public static Map getBusinessObjectMapInput(Object qname, Resolver resolver) {
    return parameters(getBusinessObjectMap(qname, resolver), "input");
  }

  /** The map's outputs: name to type QName; null if the map is not found. */
  public static Map getBusinessObjectMapOutput(Object qname, Resolver resolver) {
    return parameters(getBusinessObjectMap(qname, resolver), "output");
  }

  private static Map parameters(BusinessObjectMap map, String kind) {
    if (map == null) {
      return null;
    }
    Map result = new HashMap();
    for (Iterator it = ((List) ((MapObjectImpl) map).get(kind)).iterator(); it.hasNext();) {
      MapObjectImpl reference = (MapObjectImpl) it.next();
      // The type is written "{namespace}name": "{urn:a}B" gives namespace urn:a and local part B.
      // A type without braces gets an empty namespace. When two entries share a name, the later
      // one wins.
      result.put(reference.get("name"), QName.valueOf((String) reference.get("type")));
    }
    return result;
  }
}
