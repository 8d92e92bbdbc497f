package com.ibm.wbit.br.core.model.util;

import com.ibm.wbit.br.core.model.ModelPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * <!-- begin-user-doc -->
 * This class contains helper methods to serialize and deserialize XML documents
 * <!-- end-user-doc -->
 */
public class ModelXMLProcessor extends XMLProcessor {

  /**
   * Public constructor to instantiate the helper.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  public ModelXMLProcessor() {
    // The processor resolves packages through the global EMF package registry.
    super((EPackage.Registry.INSTANCE));
    // Touching the package's eClass forces it to initialize and register itself before any load or
    // save goes through the registry.
    ModelPackage.eINSTANCE.eClass();
  }
  
  /**
   * Register for "*" and "xml" file extensions the ModelResourceFactoryImpl factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  protected Map getRegistrations() {
    // The registrations are built lazily, once. The superclass call fills the map first, and these
    // entries are then added to it or replace entries for the same keys.
    if (registrations == null) {
      super.getRegistrations();
      registrations.put("xml", new ModelResourceFactoryImpl());
      // The "*" entry makes this factory the fallback for any file extension, not just xml. Each
      // key gets its own factory instance.
      registrations.put("*", new ModelResourceFactoryImpl());
    }
    return registrations;
  }

} // ModelXMLProcessor
