/*
 * Defines the map model in code and registers it. init builds the single package once: it creates
 * three EClasses, adds their attributes and containment lists, and installs a factory that gives
 * BusinessObjectMap and PropertyMap objects their own subclasses. It then registers the package
 * under its namespace and maps the map extension to a plain XML resource factory, so .map files
 * loaded through the global registries parse into these objects.
 */
package com.ibm.wbiserver.map.plugin.model.impl;

import com.ibm.wbiserver.map.plugin.model.MapPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/**
 * Builds the map model; .map files are plain XML whose element names are the feature names (root
 * element BusinessObjectMap).
 */
public class MapPackageImpl extends EPackageImpl implements MapPackage {

  private static MapPackageImpl instance;

  private EClass businessObjectMap, businessObjectReference, propertyMap;

  /**
   * Synchronized and guarded by instance, so concurrent first calls build and register the package
   * only once; later calls return the same object.
   */
  public static synchronized MapPackage init() {
    if (instance == null) {
      instance = new MapPackageImpl();
      instance.build();
      EPackage.Registry.INSTANCE.put(eNS_URI, instance);
      Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("map", new XMLResourceFactoryImpl());
    }
    return instance;
  }

  private MapPackageImpl() {
    setNsURI(eNS_URI);
  }

  private void build() {
    setName("map");
    setNsPrefix("map");
    businessObjectMap = eClass("BusinessObjectMap");
    businessObjectReference = eClass("BusinessObjectReference");
    // All three classes exist before any feature is added, because the references use those
    // classes as their types.
    propertyMap = eClass("PropertyMap");
    attribute(businessObjectMap, "name", EcorePackage.Literals.ESTRING);
    attribute(businessObjectMap, "targetNamespace", EcorePackage.Literals.ESTRING);
    reference(businessObjectMap, "input", businessObjectReference);
    reference(businessObjectMap, "output", businessObjectReference);
    reference(businessObjectMap, "propertyMap", propertyMap);
    attribute(businessObjectReference, "name", EcorePackage.Literals.ESTRING);
    attribute(businessObjectReference, "type", EcorePackage.Literals.ESTRING);
    // mapType is an EINT attribute, so its value comes back as an Integer, which PropertyMapImpl
    // unboxes.
    attribute(propertyMap, "mapType", EcorePackage.Literals.EINT);
    attribute(propertyMap, "source", EcorePackage.Literals.ESTRING);
    attribute(propertyMap, "target", EcorePackage.Literals.ESTRING);
    setEFactoryInstance(new EFactoryImpl() {
      public EObject create(EClass eClass) {
        MapObjectImpl o = eClass == businessObjectMap ? new BusinessObjectMapImpl() : eClass == propertyMap ? new PropertyMapImpl() : new MapObjectImpl();
        // Each object gets the EClass it was created for, so MapObjectImpl.get can find features
        // by name on it.
        o.eSetClass(eClass);
        return o;
      }
    });
  }

  private EClass eClass(String name) {
    EClass c = EcoreFactory.eINSTANCE.createEClass();
    c.setName(name);
    getEClassifiers().add(c);
    return c;
  }

  private static void attribute(EClass c, String name, EClassifier type) {
    EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
    a.setName(name);
    a.setEType(type);
    c.getEStructuralFeatures().add(a);
  }

  private static void reference(EClass c, String name, EClass type) {
    EReference r = EcoreFactory.eINSTANCE.createEReference();
    r.setName(name);
    r.setEType(type);
    r.setContainment(true);
    // An upper bound of -1 makes each reference many-valued, so get returns a List of contained
    // objects, as MapResolverUtil and getPropertyMap expect.
    r.setUpperBound(-1);
    c.getEStructuralFeatures().add(r);
  }

  public EClass getBusinessObjectMap() {
    return businessObjectMap;
  }

  public EClass getPropertyMap() {
    return propertyMap;
  }
}
