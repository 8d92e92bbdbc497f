/*
 * Builds objects for the selector model by mapping an EClass's classifier ID to a new instance.
 * The only ID handled is 0, which SelPackageImpl assigns to the SelectorComponentDef class, and
 * the static and instance getters reach the same package metadata.
 */
package com.ibm.wbiservers.selector.model.sel.impl;

import com.ibm.wbiservers.selector.model.sel.SelFactory;
import com.ibm.wbiservers.selector.model.sel.SelPackage;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SelFactoryImpl extends EFactoryImpl implements SelFactory {

  public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007.";

  /**
   * Creates the default factory implementation.
   */
  public SelFactoryImpl() {
    super();
  }

  public EObject create(EClass eClass) {
    // Any classifier ID other than 0 throws, so each class added to the package also needs a case
    // here.
    switch (eClass.getClassifierID()) {
    case 0:
      return createSelectorComponentDef();
    default:
      throw new IllegalArgumentException(
          "The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * Returns a new SelectorComponentDefImpl on every call; nothing is cached or shared.
   */
  public SelectorComponentDef createSelectorComponentDef() {
    SelectorComponentDefImpl selectorComponentDef = new SelectorComponentDefImpl();
    return selectorComponentDef;
  }

  public SelPackage getSelPackage() {
    return (SelPackage) getEPackage();
  }

  public static SelPackage getPackage() {
    return SelPackage.eINSTANCE;
  }

}
