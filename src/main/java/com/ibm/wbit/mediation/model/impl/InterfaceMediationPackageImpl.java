/*
 * Builds the Ecore metamodel of the interface map in code and registers it as a singleton: init
 * creates the package once, and build adds the classes, two enums, supertypes, features and
 * extended-metadata annotations, then installs a factory. The order in which build adds
 * classifiers gives each its classifier ID, and the factory's switch maps those IDs to the Impl
 * classes, so the two must change together. The factory makes dynamic EMF objects whose Impl
 * getters look features up by name, so every feature name here must match the string those getters
 * pass.
 */
package com.ibm.wbit.mediation.model.impl;

import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.wbit.mediation.model.TLocationType;
import com.ibm.wbit.mediation.model.TParamType;
import com.ibm.wsspi.sca.scdl.SCDLPackage;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Builds the interface map model. The XML form (read with extended metadata): the root element
 * ifm:interfaceMediation; unqualified child elements interfaces, references (SCDL), operationBinding
 * (attributes source, target) holding parameterMediation elements whose xsi:type is one of
 * ifm:BoTransform (mapname), ifm:JavaSnippet (javaclass), ifm:PassThru, ifm:SetValue, each with
 * srcFaultType/tgtFaultType and parameterBinding elements of one from and one or more to
 * (attributes param, paramType, location, and value on from).
 */
public class InterfaceMediationPackageImpl extends EPackageImpl implements InterfaceMediationPackage {

  /**
   * Set only inside the synchronized init, so all callers share one built package.
   */
  private static InterfaceMediationPackageImpl instance;

  /**
   * Filled by build and returned by the getters at the end of the class.
   */
  private EClass boTransform, documentRoot, fromLocation, interfaceMediation, javaSnippet, operationBinding,
      parameterBinding, parameterMediation, passThru, setValue, toLocation;

  /**
   * The first call builds the package and registers it under eNS_URI, and later calls return the
   * same object. Registration comes only after build has finished, so the registry never holds a
   * package without classes.
   */
  public static synchronized InterfaceMediationPackage init() {
    if (instance == null) {
      instance = new InterfaceMediationPackageImpl();
      instance.build();
      EPackage.Registry.INSTANCE.put(eNS_URI, instance);
    }
    return instance;
  }

  /**
   * Only the namespace URI is set here; build supplies the name, prefix, classifiers and factory.
   */
  private InterfaceMediationPackageImpl() {
    setNsURI(eNS_URI);
  }

  private void build() {
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    // The order fixes the classifier ids that the callers test.
    boTransform = eClass("BoTransform");
    documentRoot = eClass("DocumentRoot");
    fromLocation = eClass("FromLocation");
    interfaceMediation = eClass("InterfaceMediation");
    javaSnippet = eClass("JavaSnippet");
    operationBinding = eClass("OperationBinding");
    parameterBinding = eClass("ParameterBinding");
    parameterMediation = eClass("ParameterMediation");
    passThru = eClass("PassThru");
    setValue = eClass("SetValue");
    toLocation = eClass("ToLocation");
    // The enums are added after all eleven classes, so they take IDs 11 and 12 and leave the class
    // IDs 0 to 10 in the factory switch unchanged.
    EEnum locationType = eEnum("TLocationType", TLocationType.values());
    EEnum paramType = eEnum("TParamType", TParamType.values());

    // Marked abstract because only its four subtypes are ever created; the factory has no case for
    // its ID 7.
    parameterMediation.setAbstract(true);
    boTransform.getESuperTypes().add(parameterMediation);
    javaSnippet.getESuperTypes().add(parameterMediation);
    passThru.getESuperTypes().add(parameterMediation);
    setValue.getESuperTypes().add(parameterMediation);

    // An EClass with an empty name and kind mixed is how extended metadata recognises the document
    // root, which is why eClass skips its usual annotation for this class.
    annotate(documentRoot, "name", "", "kind", "mixed");
    EReference root = reference(documentRoot, "interfaceMediation", interfaceMediation, false);
    // reference() has just added the default annotation with no namespace; it is replaced so that
    // only the root element interfaceMediation is qualified by the target namespace, while every
    // other element stays unqualified.
    root.getEAnnotations().clear();
    annotate(root, "kind", "element", "name", "interfaceMediation", "namespace", "##targetNamespace");

    reference(interfaceMediation, "interfaces", SCDLPackage.eINSTANCE.getInterfaceSet(), false);
    reference(interfaceMediation, "references", SCDLPackage.eINSTANCE.getReferenceSet(), false);
    reference(interfaceMediation, "operationBinding", operationBinding, true);
    attribute(interfaceMediation, "name", EcorePackage.Literals.ESTRING);
    attribute(interfaceMediation, "targetNamespace", EcorePackage.Literals.ESTRING);

    attribute(operationBinding, "source", EcorePackage.Literals.ESTRING);
    attribute(operationBinding, "target", EcorePackage.Literals.ESTRING);
    reference(operationBinding, "parameterMediation", parameterMediation, true);

    reference(parameterMediation, "parameterBinding", parameterBinding, true);
    attribute(parameterMediation, "srcFaultType", XMLTypePackage.Literals.QNAME);
    attribute(parameterMediation, "tgtFaultType", XMLTypePackage.Literals.QNAME);
    attribute(boTransform, "mapname", XMLTypePackage.Literals.QNAME);
    attribute(javaSnippet, "javaclass", EcorePackage.Literals.ESTRING);

    reference(parameterBinding, "from", fromLocation, false);
    reference(parameterBinding, "to", toLocation, true);

    attribute(fromLocation, "param", EcorePackage.Literals.ESTRING);
    attribute(fromLocation, "paramType", paramType);
    attribute(fromLocation, "location", locationType);
    attribute(fromLocation, "value", EcorePackage.Literals.ESTRING);
    attribute(toLocation, "param", EcorePackage.Literals.ESTRING);
    attribute(toLocation, "paramType", paramType);
    attribute(toLocation, "location", locationType);

    // The factory is the only place that creates model objects, turning each classifier ID into
    // its Impl class.
    setEFactoryInstance(new EFactoryImpl() {
      public EObject create(EClass eClass) {
        IFMObjectImpl o;
        // The IDs follow the order of the eClass calls in build, e.g. OperationBinding is the
        // sixth class added, so it has ID 5 and gets an OperationBindingImpl.
        switch (eClass.getClassifierID()) {
          case 0: o = new BoTransformImpl(); break;
          case 1: o = new DocumentRootImpl(); break;
          case 2: o = new FromLocationImpl(); break;
          case 3: o = new InterfaceMediationImpl(); break;
          case 4: o = new JavaSnippetImpl(); break;
          case 5: o = new OperationBindingImpl(); break;
          case 6: o = new ParameterBindingImpl(); break;
          // ID 7 is the abstract ParameterMediation and has no case, so asking for it falls to the
          // default branch and throws.
          case 8: o = new PassThruImpl(); break;
          case 9: o = new SetValueImpl(); break;
          case 10: o = new ToLocationImpl(); break;
          default: throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
        // The dynamic object keeps its EClass per instance, and IFMObjectImpl.get resolves every
        // feature name through it.
        o.eSetClass(eClass);
        return o;
      }

      // An enum value is read by its XML literal and the stored Enumerator constant is returned,
      // which is what ToLocationImpl and FromLocation cast to. A literal that matches no constant
      // throws IllegalArgumentException instead of yielding null.
      public Object createFromString(EDataType eDataType, String value) {
        if (eDataType instanceof EEnum) {
          EEnumLiteral literal = ((EEnum) eDataType).getEEnumLiteralByLiteral(value);
          if (literal == null) {
            throw new IllegalArgumentException("The value '" + value + "' is not a valid enumerator of '" + eDataType.getName() + "'");
          }
          return literal.getInstance();
        }
        return super.createFromString(eDataType, value);
      }

      // Enum values are written with toString and a null stays null; every other data type is
      // written by the inherited conversion.
      public String convertToString(EDataType eDataType, Object value) {
        return eDataType instanceof EEnum ? (value == null ? null : value.toString()) : super.convertToString(eDataType, value);
      }
    });
  }

  /**
   * Adds the class to the package at once, so its position in getEClassifiers becomes its
   * classifier ID.
   */
  private EClass eClass(String name) {
    EClass c = EcoreFactory.eINSTANCE.createEClass();
    c.setName(name);
    getEClassifiers().add(c);
    // DocumentRoot gets its own mixed-kind annotation in build instead.
    if (!name.equals("DocumentRoot")) {
      annotate(c, "name", name, "kind", "elementOnly");
    }
    return c;
  }

  private EEnum eEnum(String name, Enumerator[] values) {
    EEnum e = EcoreFactory.eINSTANCE.createEEnum();
    e.setName(name);
    // The instance class comes from the array type, e.g. TLocationType.values() is a
    // TLocationType[], so the instance class is TLocationType.
    e.setInstanceClass(values.getClass().getComponentType());
    for (Enumerator value : values) {
      EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
      literal.setName(value.getName());
      literal.setLiteral(value.getLiteral());
      literal.setValue(value.getValue());
      // The literal keeps the Java enum constant itself as its instance, so parsing yields that
      // constant and never a generic literal.
      literal.setInstance(value);
      e.getELiterals().add(literal);
    }
    getEClassifiers().add(e);
    return e;
  }

  private void attribute(EClass c, String name, EClassifier type) {
    EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
    a.setName(name);
    a.setEType(type);
    // Unsettable lets eIsSet tell an attribute missing from the file apart from one holding a
    // value; the attribute stays single-valued.
    a.setUnsettable(true);
    c.getEStructuralFeatures().add(a);
    annotate(a, "kind", "attribute", "name", name);
  }

  private EReference reference(EClass c, String name, EClass type, boolean many) {
    EReference r = EcoreFactory.eINSTANCE.createEReference();
    r.setName(name);
    r.setEType(type);
    // Every reference is containment, so the children belong to their parent and are saved nested
    // inside it.
    r.setContainment(true);
    // An upper bound of -1 means unbounded, and its getter returns an EList; with 1 the feature
    // holds a single object.
    r.setUpperBound(many ? -1 : 1);
    c.getEStructuralFeatures().add(r);
    annotate(r, "kind", "element", "name", name);
    return r;
  }

  /**
   * Details are read as key and value pairs, e.g. "kind", "attribute", "name", "source" become two
   * entries. An odd count throws ArrayIndexOutOfBoundsException on the last key.
   */
  private static void annotate(org.eclipse.emf.ecore.EModelElement element, String... details) {
    org.eclipse.emf.ecore.EAnnotation a = EcoreFactory.eINSTANCE.createEAnnotation();
    a.setSource(ExtendedMetaData.ANNOTATION_URI);
    for (int i = 0; i < details.length; i += 2) {
      a.getDetails().put(details[i], details[i + 1]);
    }
    element.getEAnnotations().add(a);
  }

  public EClass getBoTransform() { return boTransform; }

  public EClass getDocumentRoot() { return documentRoot; }

  public EClass getFromLocation() { return fromLocation; }

  public EClass getInterfaceMediation() { return interfaceMediation; }

  public EClass getJavaSnippet() { return javaSnippet; }

  public EClass getOperationBinding() { return operationBinding; }

  public EClass getParameterBinding() { return parameterBinding; }

  public EClass getParameterMediation() { return parameterMediation; }

  public EClass getPassThru() { return passThru; }

  public EClass getSetValue() { return setValue; }

  public EClass getToLocation() { return toLocation; }
}
