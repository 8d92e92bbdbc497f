/*
 * Builds EMF XML resources for the business rule group model, each with its default load and save
 * options already set. createResource wraps the URI in a BrgResourceImpl and puts the same
 * extended metadata into both option maps, so names map the same way on load as on save.
 */
package com.ibm.wbiservers.businessrule.model.brg.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource Factory</b> associated with the package. <!--
 * end-user-doc -->
 * @see com.ibm.wbiservers.businessrule.model.brg.util.BrgResourceImpl
 */
public class BrgResourceFactoryImpl extends XMLResourceFactoryImpl {

   public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2007.";

   /**
    * One shared metadata instance, handed to every resource this factory creates.
    */
   protected ExtendedMetaData extendedMetaData = ExtendedMetaData.INSTANCE;

   /**
    * Creates an instance of the resource factory. <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   public BrgResourceFactoryImpl() {
      super();
   }

   /**
    * Creates an instance of the resource. <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   public Resource createResource(URI uri) {
      XMLResource result = new BrgResourceImpl(uri);
      result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
      result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, extendedMetaData);
      // Saved documents carry schema location attributes.
      result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
      // References are saved as URI attribute values instead of child elements.
      result
            .getDefaultSaveOptions()
            .put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
      // Loading uses a SAX lexical handler, so CDATA sections and comments reach the parser
      // handler.
      result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
      return result;
   }

} //BrgResourceFactoryImpl
