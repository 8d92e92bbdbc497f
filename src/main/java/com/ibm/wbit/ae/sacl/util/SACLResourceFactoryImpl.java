package com.ibm.wbit.ae.sacl.util;

import com.ibm.wbit.ae.sacl.SACLPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/** Creates resources for .sacl files: plain XML, element names are the SACL feature names. */
public class SACLResourceFactoryImpl extends ResourceFactoryImpl {

  public Resource createResource(URI uri) {
    // Touching the package runs its static block, which registers it before any document loads.
    SACLPackage.eINSTANCE.getNsURI();
    XMLResource resource = new XMLResourceImpl(uri);
    // Saves in UTF-8 unless the save call passes another encoding.
    resource.getDefaultSaveOptions().put(XMLResource.OPTION_ENCODING, "UTF-8");
    return resource;
  }
}
