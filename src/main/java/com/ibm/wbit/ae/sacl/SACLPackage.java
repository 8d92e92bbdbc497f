/*
 * Builds the sacl Ecore package in code when the class loads. It creates eight classes and gives
 * them string and boolean attributes and containment references through small helpers. It then
 * installs a factory that picks the Java class for each EClass and registers the package under its
 * namespace URI. All classes are created before any feature, so references can name their target
 * type, and eINSTANCE is the last field set.
 */
package com.ibm.wbit.ae.sacl;

import com.ibm.wbit.ae.sacl.impl.ActionImpl;
import com.ibm.wbit.ae.sacl.impl.DurationImpl;
import com.ibm.wbit.ae.sacl.impl.EntryImpl;
import com.ibm.wbit.ae.sacl.impl.ExitImpl;
import com.ibm.wbit.ae.sacl.impl.GuardImpl;
import com.ibm.wbit.ae.sacl.impl.SACLObjectImpl;
import com.ibm.wbit.ae.sacl.impl.SACLRootImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The EMF package of state machine definitions (.sacl). A definition names its initial state,
 * holds its states (a state with nested states is a composite state) and its transitions, which
 * name their source and target states and may carry a guard, an action and a timer duration.
 */
public final class SACLPackage {

  public static final String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/sacl/6.0.0";

  public static final EPackage eINSTANCE;

  public static final EClass SACL_ROOT, STATE, TRANSITION, ENTRY, EXIT, GUARD, ACTION, DURATION;

  static {
    EcoreFactory f = EcoreFactory.eINSTANCE;
    EPackage p = f.createEPackage();
    p.setName("sacl");
    p.setNsPrefix("sacl");
    p.setNsURI(eNS_URI);
    // Creation order fixes the classifier IDs, which are indexes in the package: SACL_ROOT is 0
    // and DURATION is 7.
    SACL_ROOT = eClass(p, "SACLRoot");
    STATE = eClass(p, "State");
    TRANSITION = eClass(p, "Transition");
    ENTRY = eClass(p, "Entry");
    EXIT = eClass(p, "Exit");
    GUARD = eClass(p, "Guard");
    ACTION = eClass(p, "Action");
    DURATION = eClass(p, "Duration");
    attributes(SACL_ROOT, "name", "displayName", "targetNamespace", "validFrom", "initial");
    contained(SACL_ROOT, "state", STATE, true);
    contained(SACL_ROOT, "transition", TRANSITION, true);
    // Feature IDs follow the order of adding, so for STATE name is 0, initial is 2, final is 3,
    // entry is 5 and the nested state list is 7.
    attributes(STATE, "name", "displayName", "initial");
    booleans(STATE, "final", "terminate");
    contained(STATE, "entry", ENTRY, false);
    contained(STATE, "exit", EXIT, false);
    // State contains its own type, which allows states nested to any depth.
    contained(STATE, "state", STATE, true);
    attributes(TRANSITION, "name", "source", "target", "operation", "internal");
    booleans(TRANSITION, "automatic");
    contained(TRANSITION, "guard", GUARD, false);
    contained(TRANSITION, "action", ACTION, false);
    contained(TRANSITION, "duration", DURATION, false);
    attributes(ENTRY, "name", "javaCode");
    attributes(EXIT, "name", "javaCode");
    attributes(GUARD, "name", "javaCode");
    attributes(ACTION, "name", "javaCode");
    attributes(DURATION, "value", "javaCode");
    // Only the identity of the EClass decides here; STATE and TRANSITION get a plain
    // SACLObjectImpl, which still offers get and the javaCode accessors.
    p.setEFactoryInstance(new EFactoryImpl() {
      public EObject create(EClass eClass) {
        SACLObjectImpl o;
        if (eClass == SACL_ROOT) o = new SACLRootImpl();
        else if (eClass == ENTRY) o = new EntryImpl();
        else if (eClass == EXIT) o = new ExitImpl();
        else if (eClass == GUARD) o = new GuardImpl();
        else if (eClass == ACTION) o = new ActionImpl();
        else if (eClass == DURATION) o = new DurationImpl();
        else o = new SACLObjectImpl();
        // The dynamic object reads its features from this class, so without this call the object
        // would have none of the sacl features.
        o.eSetClass(eClass);
        return o;
      }
    });
    // Putting the package in the global registry lets EMF find it by namespace URI when loading
    // documents.
    EPackage.Registry.INSTANCE.put(eNS_URI, p);
    eINSTANCE = p;
  }

  private static EClass eClass(EPackage p, String name) {
    EClass c = EcoreFactory.eINSTANCE.createEClass();
    c.setName(name);
    p.getEClassifiers().add(c);
    return c;
  }

  private static void attributes(EClass c, String... names) {
    for (String name : names) {
      feature(c, name, EcorePackage.Literals.ESTRING);
    }
  }

  private static void booleans(EClass c, String... names) {
    for (String name : names) {
      feature(c, name, EcorePackage.Literals.EBOOLEAN);
    }
  }

  private static void feature(EClass c, String name, EClassifier type) {
    EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
    a.setName(name);
    a.setEType(type);
    c.getEStructuralFeatures().add(a);
  }

  private static void contained(EClass c, String name, EClass type, boolean many) {
    EReference r = EcoreFactory.eINSTANCE.createEReference();
    r.setName(name);
    r.setEType(type);
    r.setContainment(true);
    // An upper bound of -1 means unbounded, which gives a list; 1 gives a single value.
    r.setUpperBound(many ? -1 : 1);
    c.getEStructuralFeatures().add(r);
  }

  private SACLPackage() {
  }
}
