/*
 * Builds instances of the selection-table model classes: the range and singleton keys for String,
 * Integer, Long, Float, Double, Date and DateTime values, the selection-set key, the three SCA
 * component kinds and the selector selection table. EMF's reflective path calls create(EClass),
 * which switches on the class's classifier ID and hands off to the matching createXxx method,
 * while typed callers can call those methods directly. The create methods share no state.
 * getSeltPackage returns the package this factory instance is attached to, while the static
 * getPackage returns the package singleton without needing a factory.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.selector.model.selt.DateRangeKey;
import com.ibm.wbiservers.selector.model.selt.DateSingletonKey;
import com.ibm.wbiservers.selector.model.selt.DateTimeRangeKey;
import com.ibm.wbiservers.selector.model.selt.DateTimeSingletonKey;
import com.ibm.wbiservers.selector.model.selt.DoubleRangeKey;
import com.ibm.wbiservers.selector.model.selt.DoubleSingletonKey;
import com.ibm.wbiservers.selector.model.selt.FloatRangeKey;
import com.ibm.wbiservers.selector.model.selt.FloatSingletonKey;
import com.ibm.wbiservers.selector.model.selt.IntegerRangeKey;
import com.ibm.wbiservers.selector.model.selt.IntegerSingletonKey;
import com.ibm.wbiservers.selector.model.selt.LongRangeKey;
import com.ibm.wbiservers.selector.model.selt.LongSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SCAExportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAImportedComponent;
import com.ibm.wbiservers.selector.model.selt.SCAInternalComponent;
import com.ibm.wbiservers.selector.model.selt.SelectionSetKey;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.SeltFactory;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.StringRangeKey;
import com.ibm.wbiservers.selector.model.selt.StringSingletonKey;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * An implementation of <code>EFactory</code> that will produce the Java classes
 * for the SELT model.
 * 
 * It extends <code>EFactoryImpl</code>, which provides most of the
 * functionality that is necessary. Only the create methods need to be defined:
 * one for each non-abstract class in the SELT model.
 */
public class SeltFactoryImpl
        extends EFactoryImpl
        implements SeltFactory {
  public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2007."; //$NON-NLS-1$

  /**
   * Implements the corresponding method in <code>EFactoryImpl</code>. Checks to
   * make sure the provided <code>eClass</code> is valid and then creates an
   * instance of the corresponding Java class.
   */
  public EObject create(final EClass eClass) {
    // The case labels are the classifier IDs that getClassifierID reports for this package's
    // classes, so any change in how the package numbers its classes must be mirrored here. The
    // labels are not in numeric order; only the pairing matters. For example, an EClass reporting
    // 16 yields a DateTimeRangeKey, while one reporting 4 yields a DateTimeSingletonKey.
    switch (eClass.getClassifierID()) {
      case 13:
        return createStringRangeKey();
      case 14:
        return createStringSingletonKey();
      case 9:
        return createIntegerRangeKey();
      case 10:
        return createIntegerSingletonKey();
      case 11:
        return createLongRangeKey();
      case 12:
        return createLongSingletonKey();
      case 7:
        return createFloatRangeKey();
      case 8:
        return createFloatSingletonKey();
      case 5:
        return createDoubleRangeKey();
      case 6:
        return createDoubleSingletonKey();
      case 2:
        return createDateRangeKey();
      case 3:
        return createDateSingletonKey();
      case 16:
        return createDateTimeRangeKey();
      case 4:
        return createDateTimeSingletonKey();
      case 0:
        return createSelectionSetKey();
      case 19:
        return createSCAInternalComponent();
      case 18:
        return createSCAImportedComponent();
      case 15:
        return createSCAExportedComponent();
      case 17:
        return createSelectorSelectionTable();
      // No case exists for ID 1, for negative IDs or for IDs above 19. Such EClasses end here with
      // an IllegalArgumentException naming the class instead of a null result.
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * Every create method builds a new instance on each call, not yet in any container. The Impl
   * constructors are protected, so code outside this package gets these objects through the
   * factory.
   */
  public SelectionSetKey createSelectionSetKey() {
    SelectionSetKeyImpl selectionSetKey = new SelectionSetKeyImpl();
    return selectionSetKey;
  }

  public DateRangeKey createDateRangeKey() {
    DateRangeKeyImpl dateRangeKey = new DateRangeKeyImpl();
    return dateRangeKey;
  }

  public DateSingletonKey createDateSingletonKey() {
    DateSingletonKeyImpl dateSingletonKey = new DateSingletonKeyImpl();
    return dateSingletonKey;
  }

  public DateTimeSingletonKey createDateTimeSingletonKey() {
    DateTimeSingletonKeyImpl dateTimeSingletonKey = new DateTimeSingletonKeyImpl();
    return dateTimeSingletonKey;
  }

  public DoubleRangeKey createDoubleRangeKey() {
    DoubleRangeKeyImpl doubleRangeKey = new DoubleRangeKeyImpl();
    return doubleRangeKey;
  }

  public DoubleSingletonKey createDoubleSingletonKey() {
    DoubleSingletonKeyImpl doubleSingletonKey = new DoubleSingletonKeyImpl();
    return doubleSingletonKey;
  }

  public FloatRangeKey createFloatRangeKey() {
    FloatRangeKeyImpl floatRangeKey = new FloatRangeKeyImpl();
    return floatRangeKey;
  }

  public FloatSingletonKey createFloatSingletonKey() {
    FloatSingletonKeyImpl floatSingletonKey = new FloatSingletonKeyImpl();
    return floatSingletonKey;
  }

  public IntegerRangeKey createIntegerRangeKey() {
    IntegerRangeKeyImpl integerRangeKey = new IntegerRangeKeyImpl();
    return integerRangeKey;
  }

  public IntegerSingletonKey createIntegerSingletonKey() {
    IntegerSingletonKeyImpl integerSingletonKey = new IntegerSingletonKeyImpl();
    return integerSingletonKey;
  }

  public LongRangeKey createLongRangeKey() {
    LongRangeKeyImpl longRangeKey = new LongRangeKeyImpl();
    return longRangeKey;
  }

  public LongSingletonKey createLongSingletonKey() {
    LongSingletonKeyImpl longSingletonKey = new LongSingletonKeyImpl();
    return longSingletonKey;
  }

  public StringRangeKey createStringRangeKey() {
    StringRangeKeyImpl stringRangeKey = new StringRangeKeyImpl();
    return stringRangeKey;
  }

  public StringSingletonKey createStringSingletonKey() {
    StringSingletonKeyImpl stringSingletonKey = new StringSingletonKeyImpl();
    return stringSingletonKey;
  }

  public SCAExportedComponent createSCAExportedComponent() {
    SCAExportedComponentImpl scaExportedComponent = new SCAExportedComponentImpl();
    return scaExportedComponent;
  }

  public DateTimeRangeKey createDateTimeRangeKey() {
    DateTimeRangeKeyImpl dateTimeRangeKey = new DateTimeRangeKeyImpl();
    return dateTimeRangeKey;
  }

  public SelectorSelectionTable createSelectorSelectionTable() {
    SelectorSelectionTableImpl selectorSelectionTable = new SelectorSelectionTableImpl();
    return selectorSelectionTable;
  }

  public SCAImportedComponent createSCAImportedComponent() {
    SCAImportedComponentImpl scaImportedComponent = new SCAImportedComponentImpl();
    return scaImportedComponent;
  }

  public SCAInternalComponent createSCAInternalComponent() {
    SCAInternalComponentImpl scaInternalComponent = new SCAInternalComponentImpl();
    return scaInternalComponent;
  }

  /**
   * Casts EFactoryImpl.getEPackage to SeltPackage. If the factory has no package yet, null passes
   * through the cast. If it is attached to a package of another type, the cast throws
   * ClassCastException.
   */
  public SeltPackage getSeltPackage() {
    return (SeltPackage) getEPackage();
  }

  /**
   * Static shortcut to the package singleton. It does not depend on which package any particular
   * factory instance was attached to.
   */
  public static SeltPackage getPackage() {
    return SeltPackage.eINSTANCE;
  }
}
