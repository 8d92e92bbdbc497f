/*
 * Makes resources for interface map files that read and write XML with extended metadata, so
 * element and attribute names come from the package's annotations, and that save as UTF-8.
 */
package com.ibm.wbit.mediation.model.util;

import com.ibm.wbit.mediation.model.InterfaceMediationPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/** Creates resources for interface maps (.ifm), read and written with extended metadata. */
public class InterfaceMediationResourceFactoryImpl extends ResourceFactoryImpl {

  public Resource createResource(URI uri) {
    // Reading the static field forces the package interface to initialize before the resource
    // loads anything.
    InterfaceMediationPackage.eINSTANCE.getNsURI();
    XMLResource result = new InterfaceMediationResourceImpl(uri);
    // Save and load both need the option; without it on load, elements would not be matched
    // through the annotations.
    result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
    result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
    result.getDefaultSaveOptions().put(XMLResource.OPTION_ENCODING, "UTF-8");
    return result;
  }
}
