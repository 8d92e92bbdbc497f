/*
 * Defines the EMF metamodel for business rule groups: seven classes, their features and
 * operations, and how they map to XML. The static init() creates or reuses the registered package
 * together with the packages it depends on. It then runs two passes over all of them:
 * createPackageContents() builds the bare classes and features, and initializePackageContents()
 * fills in names, types, supertypes and cross-package references. The feature getters read from
 * each class's own feature list by position, so their indices and the creation order in
 * createPackageContents() must stay in step. Annotations added at the end carry documentation,
 * generated method bodies and the XML element and attribute names.
 */
package com.ibm.wbiservers.businessrule.model.brg.impl;

import com.ibm.wbiservers.businessrule.model.brg.BrgFactory;
import com.ibm.wbiservers.businessrule.model.brg.BrgPackage;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroupAPI;
import com.ibm.wbiservers.businessrule.model.brg.ExceptionReport;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceGroup;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceInterface;
import com.ibm.wbiservers.businessrule.model.brg.ReferencePortType;
import com.ibm.wbiservers.businessrule.model.brgt.impl.BrgtPackageImpl;
import com.ibm.wbiservers.common.componentdef.impl.ComponentdefPackageImpl;
import com.ibm.wbiservers.common.datatypes.impl.DatatypesPackageImpl;
import com.ibm.wbiservers.common.runtimedata.impl.RuntimedataPackageImpl;
import com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl;
import com.ibm.wbit.br.core.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

public class BrgPackageImpl extends EPackageImpl implements BrgPackage {
   public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$

   /**
    * Each EClass field stays null until createPackageContents() assigns it. The class getters
    * return these fields directly, and the feature getters dereference them, so both need the
    * create pass to have run.
    */
   private EClass businessRuleGroupAPIEClass = null;

   private EClass businessRuleGroupEClass = null;

   private EClass exceptionReportEClass = null;

   private EClass referenceGroupEClass = null;

   private EClass referenceEClass = null;

   private EClass referenceInterfaceEClass = null;

   private EClass referencePortTypeEClass = null;

   /**
    * Creates an instance of the model <b>Package</b>, registered with
    * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
    * package URI value.
    * <p>Note: the correct way to create the package is via the static
    * factory method {@link #init init()}, which also performs
    * initialization of the package, or returns the registered package,
    * if one already exists.
    * @see org.eclipse.emf.ecore.EPackage.Registry
    * @see #init()
    */
   private BrgPackageImpl() {
      // The namespace URI passed here is the same string that init() looks up in the registry and
      // that initializePackageContents() sets again. All three copies must match, or lookups will
      // miss this package.
      super("http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroup/6.0.0", BrgFactory.eINSTANCE);
   }

   /**
    * This flag is shared by every caller and is set once, by the first call that gets past the
    * early return in init(). After that, init() only reads the package back from the registry.
    */
   private static boolean isInited = false;

   /**
    * Creates, registers, and initializes the <b>Package</b> for this
    * model, and for any others upon which it depends.  Simple
    * dependencies are satisfied by calling this method on all
    * dependent packages before doing anything else. This method drives
    * initialization for interdependent packages directly, in parallel
    * with this package, itself.
    * <p>Of this package and its interdependencies, all packages which
    * have not yet been registered by their URI values are first created
    * and registered.  The packages are then initialized in two steps:
    * meta-model objects for all of the packages are created before any
    * are initialized, since one package's meta-model objects may refer
    * to those of another.
    * <p>Invocation of this method will not affect any packages that
    * have already been initialized.
    * 
    * @see #createPackageContents()
    * @see #initializePackageContents()
    */
   public static BrgPackage init() {
      // On later calls, or on a re-entrant call made while a dependent package is initializing,
      // init() hands back whatever the registry holds for the URI. It does not build the package
      // again.
      if (isInited) return (BrgPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroup/6.0.0");

      // Obtain or create and register package
      BrgPackageImpl theBrgPackage = (BrgPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroup/6.0.0") instanceof BrgPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroup/6.0.0") : new BrgPackageImpl());

      // The flag is set before any dependent package is touched. If a dependency's own
      // initialization calls back into init(), the call takes the early return instead of
      // recursing, and it gets the package that was just obtained or created.
      isInited = true;

      // Obtain or create and register interdependencies
      XMLTypePackageImpl.init();

      // Each dependency follows the same pattern: reuse the registered instance if it has the
      // expected implementation class, or else fall back to that class's eINSTANCE. For example,
      // if the registry holds an object under the rule model URI that is not a ModelPackageImpl,
      // eINSTANCE is used instead.
      ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0") : ModelPackageImpl.eINSTANCE);

      ComponentdefPackageImpl theComponentdefPackage = (ComponentdefPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0") instanceof ComponentdefPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0")
            : ComponentdefPackageImpl.eINSTANCE);

      SelectiontablesPackageImpl theSelectiontablesPackage = (SelectiontablesPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0") instanceof SelectiontablesPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0")
            : SelectiontablesPackageImpl.eINSTANCE);

      DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0") : DatatypesPackageImpl.eINSTANCE);

      RuntimedataPackageImpl theRuntimedataPackage = (RuntimedataPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0") instanceof RuntimedataPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0")
            : RuntimedataPackageImpl.eINSTANCE);

      BrgtPackageImpl theBrgtPackage = (BrgtPackageImpl) (EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroupTables/6.0.0") instanceof BrgtPackageImpl ? EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroupTables/6.0.0") : BrgtPackageImpl.eINSTANCE);

      // Create package meta-data objects
      theBrgPackage.createPackageContents();
      // All seven packages finish creating their classes before any of them is initialized. This
      // package's initialization calls classifier getters on other packages, such as
      // getComponentDef() and getBusinessRuleGroupTable(), and those need the other packages'
      // create pass to have run first.
      theModelPackage.createPackageContents();
      theComponentdefPackage.createPackageContents();
      theSelectiontablesPackage.createPackageContents();
      theDatatypesPackage.createPackageContents();
      theRuntimedataPackage.createPackageContents();
      theBrgtPackage.createPackageContents();

      // Initialize created meta-data
      theBrgPackage.initializePackageContents();
      // The second pass resolves supertypes, feature types and opposite references across
      // packages. Each call is guarded by its own isInitialized flag, so packages that were
      // already initialized are left as they are.
      theModelPackage.initializePackageContents();
      theComponentdefPackage.initializePackageContents();
      theSelectiontablesPackage.initializePackageContents();
      theDatatypesPackage.initializePackageContents();
      theRuntimedataPackage.initializePackageContents();
      theBrgtPackage.initializePackageContents();

      // Mark meta-data to indicate it can't be changed
      theBrgPackage.freeze();

      // Only this package is frozen here; the dependent packages are returned to no caller and are
      // not frozen by this method.
      return theBrgPackage;
   }

   @Override
   public EClass getBusinessRuleGroupAPI() {
      return businessRuleGroupAPIEClass;
   }

   @Override
   public EClass getBusinessRuleGroup() {
      return businessRuleGroupEClass;
   }

   /**
    * The feature getters from here on index the class's own feature list, counted from zero in the
    * order the create calls were made. Here index 0 is the first createEReference on
    * businessRuleGroupEClass, even though its feature id is 15.
    */
   @Override
   public EReference getBusinessRuleGroup_BusinessRuleGroupTable() {
      return (EReference) businessRuleGroupEClass.getEStructuralFeatures().get(0);
   }

   /**
    * Index 1 is the second feature created on businessRuleGroupEClass, the attribute with id 16.
    * If the three create calls were reordered, this cast would be applied to a reference and fail.
    */
   @Override
   public EAttribute getBusinessRuleGroup_BusinessRuleGroupTableName() {
      return (EAttribute) businessRuleGroupEClass.getEStructuralFeatures().get(1);
   }

   /**
    * Index 2 is the third feature, the reference with id 17. initializePackageContents() later
    * gives it the ReferenceGroup type and makes it a containment.
    */
   @Override
   public EReference getBusinessRuleGroup_ReferenceGroup() {
      return (EReference) businessRuleGroupEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EClass getExceptionReport() {
      return exceptionReportEClass;
   }

   /**
    * The three ExceptionReport getters use indices 0 to 2, matching the order reference,
    * attribute, attribute in createPackageContents().
    */
   @Override
   public EReference getExceptionReport_Component() {
      return (EReference) exceptionReportEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EAttribute getExceptionReport_FailingArtifact() {
      return (EAttribute) exceptionReportEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EAttribute getExceptionReport_Exception() {
      return (EAttribute) exceptionReportEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EClass getReferenceGroup() {
      return referenceGroupEClass;
   }

   /**
    * ReferenceGroup has a single own feature, so index 0 is its containment list of Reference
    * objects.
    */
   @Override
   public EReference getReferenceGroup_References() {
      return (EReference) referenceGroupEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EClass getReference() {
      return referenceEClass;
   }

   /**
    * Reference's own features are created in the order name (0), ReferenceGroup (1), interfaces
    * (2); the three getters below rely on that order.
    */
   @Override
   public EAttribute getReference_Name() {
      return (EAttribute) referenceEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EReference getReference_ReferenceGroup() {
      return (EReference) referenceEClass.getEStructuralFeatures().get(1);
   }

   @Override
   public EReference getReference_Interfaces() {
      return (EReference) referenceEClass.getEStructuralFeatures().get(2);
   }

   @Override
   public EClass getReferenceInterface() {
      return referenceInterfaceEClass;
   }

   /**
    * Index 0 is ReferenceInterface's only own feature, the back reference that pairs with
    * Reference.interfaces.
    */
   @Override
   public EReference getReferenceInterface_Reference() {
      return (EReference) referenceInterfaceEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public EClass getReferencePortType() {
      return referencePortTypeEClass;
   }

   /**
    * This index 0 is a position in ReferencePortType's own list, which holds only the name
    * attribute. It is not the feature id, which is 1.
    */
   @Override
   public EAttribute getReferencePortType_Name() {
      return (EAttribute) referencePortTypeEClass.getEStructuralFeatures().get(0);
   }

   @Override
   public BrgFactory getBrgFactory() {
      // The factory was handed to the constructor as BrgFactory.eINSTANCE, so the stored factory
      // instance can be cast back to that type.
      return (BrgFactory) getEFactoryInstance();
   }

   /**
    * Guards createPackageContents() against a second run. init() may reach the same package more
    * than once through the interdependent packages, and the guard keeps classes from being created
    * twice.
    */
   private boolean isCreated = false;

   /**
    * Creates the meta-model objects for the package.  This method is
    * guarded to have no affect on any invocation but its first.
    */
   public void createPackageContents() {
      // The flag is set before any class is built. A repeated call therefore returns at once and
      // leaves the first set of EClass objects in place.
      if (isCreated) return;
      isCreated = true;

      // Create classes and their features
      businessRuleGroupAPIEClass = createEClass(0);

      // BusinessRuleGroup's feature ids start at 15 because ids run over all features, inherited
      // ones included. The local positions 0 to 2 read by the getters are unaffected by that
      // offset.
      businessRuleGroupEClass = createEClass(1);
      createEReference(businessRuleGroupEClass,
          15);
      createEAttribute(businessRuleGroupEClass,
          16);
      createEReference(businessRuleGroupEClass, 17);

      // ExceptionReport has no supertype, so its feature ids 0 to 2 coincide with the local
      // indices its getters use.
      exceptionReportEClass = createEClass(2);
      createEReference(exceptionReportEClass, 0);
      createEAttribute(exceptionReportEClass, 1);
      createEAttribute(exceptionReportEClass, 2);

      referenceGroupEClass = createEClass(3);
      createEReference(referenceGroupEClass, 0);

      // Reference likewise has no supertype. Its ids 0, 1 and 2 match the getters for name,
      // ReferenceGroup and interfaces.
      referenceEClass = createEClass(4);
      createEAttribute(referenceEClass, 0);
      createEReference(referenceEClass, 1);
      createEReference(referenceEClass, 2);

      referenceInterfaceEClass = createEClass(5);
      createEReference(referenceInterfaceEClass, 0);

      // feature id 1 follows the inherited reference of ReferenceInterface
      referencePortTypeEClass = createEClass(6);
      // The getter for this attribute reads local index 0, while the id passed here stays 1.
      createEAttribute(referencePortTypeEClass, 1);
   }

   /**
    * A one-shot guard for initializePackageContents(), with the same purpose as isCreated.
    */
   private boolean isInitialized = false;

   /**
    * Complete the initialization of the package and its meta-model.  This
    * method is guarded to have no affect on any invocation but its first.
    */
   public void initializePackageContents() {
      // Because of this early return, supertypes and operations are never added twice when init()
      // reaches the package again.
      if (isInitialized) return;
      isInitialized = true;

      // Initialize package
      setName("brg"); //$NON-NLS-1$
      setNsPrefix("brg"); //$NON-NLS-1$
      // The name and prefix "brg" are used when the package appears in serialized XML; the
      // namespace URI matches the one the constructor registered.
      setNsURI("http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroup/6.0.0");

      // Obtain other dependent packages
      BrgtPackageImpl theBrgtPackage = (BrgtPackageImpl) EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroupTables/6.0.0");
      // These casts assume init() has already registered every dependency under its URI. The XML
      // type lookup relies on XMLTypePackageImpl.init() having run earlier in init().
      DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0");
      ComponentdefPackageImpl theComponentdefPackage = (ComponentdefPackageImpl) EPackage.Registry.INSTANCE
            .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0");
      XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl) EPackage.Registry.INSTANCE
            .getEPackage("http://www.eclipse.org/emf/2003/XMLType");

      // Add supertypes to classes
      businessRuleGroupEClass.getESuperTypes().add(theComponentdefPackage.getComponentDef());
      // ComponentDef is added as the first supertype, so its features come first in
      // BusinessRuleGroup's full feature list. BusinessRuleGroupAPI has no structural features,
      // only operations, so adding it second adds no feature ids; this is why the class's own ids
      // begin at 15.
      businessRuleGroupEClass.getESuperTypes().add(getBusinessRuleGroupAPI());
      referencePortTypeEClass.getESuperTypes().add(getReferenceInterface());

      // Initialize classes and features; add operations and parameters
      initEClass(businessRuleGroupAPIEClass, BusinessRuleGroupAPI.class, "BusinessRuleGroupAPI", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

      // The operations are added in a fixed order, from getName at index 0 to
      // getPresentationTimezone at index 8. createGenModelAnnotations() later fetches them by that
      // index, so inserting or moving one shifts every annotation after it.
      EOperation op = addEOperation(businessRuleGroupAPIEClass,
          ecorePackage.getEString(), "getName");
      op = addEOperation(businessRuleGroupAPIEClass, theBrgtPackage
          .getBusinessRuleGroupTable(), "getBusinessRuleGroupTable");
      op = addEOperation(businessRuleGroupAPIEClass, theDatatypesPackage
          .getJavaList(), "getOperationNames");
      op = addEOperation(businessRuleGroupAPIEClass, theDatatypesPackage
          .getJavaList(), "getParameterDefsForOperation");
      // The parameter attaches to op, which at this point is getParameterDefsForOperation. It is
      // the name matched against each operation definition in that operation's annotated body.
      addEParameter(op, ecorePackage.getEString(), "operation"); //$NON-NLS-1$
      op = addEOperation(businessRuleGroupAPIEClass, ecorePackage.getEString(),
          "getComponentDescription");
      op = addEOperation(businessRuleGroupAPIEClass, theDatatypesPackage
          .getJavaDate(), "getLastModificationDate");
      op = addEOperation(businessRuleGroupAPIEClass, ecorePackage.getEString(),
          "getTargetNameSpace");
      op = addEOperation(businessRuleGroupAPIEClass, theBrgtPackage
          .getBusinessRuleGroupTable(), "loadBusinessRuleGroupTable");
      op = addEOperation(businessRuleGroupAPIEClass, ecorePackage.getEString(),
          "getPresentationTimezone");

      // BusinessRuleGroup is concrete. Its instances combine the component definition features
      // inherited from ComponentDef with the operations declared on the API interface.
      initEClass(businessRuleGroupEClass, BusinessRuleGroup.class,
          "BusinessRuleGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // The table reference is transient and not changeable, so it is neither saved nor set
      // through the usual generated setter. It is filled through the setBusinessRuleGroupTable
      // operation or by loading it from the qualified name.
      initEReference(getBusinessRuleGroup_BusinessRuleGroupTable(),
          theBrgtPackage.getBusinessRuleGroupTable(),
          null,
          "businessRuleGroupTable", null, 1, 1, BusinessRuleGroup.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
      // This attribute is the persisted link to the table: a QName that is not transient and is
      // required (1..1). The ExtendedMetaData annotation later writes it as the element
      // "BusinessRuleGroupTable".
      initEAttribute(getBusinessRuleGroup_BusinessRuleGroupTableName(),
          theXMLTypePackage.getQName(),
          "businessRuleGroupTableName", null, 1, 1, BusinessRuleGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
      // The reference group is an optional (0..1) containment with no opposite on this side, and
      // it is written as the element "References".
      initEReference(getBusinessRuleGroup_ReferenceGroup(), getReferenceGroup(),
          null,
          "ReferenceGroup", null, 0, 1, BusinessRuleGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

      // A null return type makes setBusinessRuleGroupTable a void operation. Its body, given in
      // the annotations, derives the stored QName from the table it receives, or clears the name
      // when given null.
      op = addEOperation(businessRuleGroupEClass, null, "setBusinessRuleGroupTable");
      addEParameter(op, theBrgtPackage.getBusinessRuleGroupTable(), "brgTable");
      op = addEOperation(businessRuleGroupEClass, ecorePackage.getEBoolean(),
          "isBusinessRuleGroupTableCached");
      op = addEOperation(businessRuleGroupEClass, null, "setBusinessRuleGroupName");
      addEParameter(op, theDatatypesPackage.getJavaObject(),
          "newBusinessRuleGroupTableName"); //$NON-NLS-1$   
      // ExceptionReport has three features, all marked transient, so none of them is written out
      // when a report is serialized.
      initEClass(exceptionReportEClass, ExceptionReport.class, "ExceptionReport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // The component link is the only reference in this package set to resolve proxies. A report
      // can therefore point at a BusinessRuleGroup held in another resource without containing it.
      initEReference(getExceptionReport_Component(), getBusinessRuleGroup(),
          null,
          "component", null, 0, 1, ExceptionReport.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
      // failingArtifact and exception both use Java wrapper types from the data types package and
      // are required (1..1).
      initEAttribute(getExceptionReport_FailingArtifact(),
          theDatatypesPackage.getJavaObject(),
          "failingArtifact", null, 1, 1, ExceptionReport.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
      initEAttribute(getExceptionReport_Exception(),
          theDatatypesPackage.getJavaThrowable(),
          "exception", null, 1, 1, ExceptionReport.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

      initEClass(referenceGroupEClass, ReferenceGroup.class, "ReferenceGroup",
          !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // Upper bound -1 means unbounded, and lower bound 1 requires at least one Reference. Naming
      // getReference_ReferenceGroup() as the opposite keeps both ends in step: adding a Reference
      // to this list also sets its ReferenceGroup back pointer.
      initEReference(getReferenceGroup_References(), getReference(),
          getReference_ReferenceGroup(),
          "references", null, 1, -1, ReferenceGroup.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

      initEClass(referenceEClass, Reference.class, "Reference", !IS_ABSTRACT,
          !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // IS_ID makes name the identifying attribute of a Reference. It is written as the XML
      // attribute "name".
      initEAttribute(getReference_Name(), ecorePackage.getEString(), "name", null,
          1, 1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
      // The container side of the pair is transient because it is implied by where the Reference
      // sits inside the group's references list.
      initEReference(getReference_ReferenceGroup(), getReferenceGroup(),
          getReferenceGroup_References(),
          "ReferenceGroup", null, 0, 1, Reference.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
      // interfaces is a required, many-valued containment whose opposite is
      // ReferenceInterface.Reference. Each contained interface therefore knows its owning
      // Reference.
      initEReference(getReference_Interfaces(), getReferenceInterface(),
          getReferenceInterface_Reference(),
          "interfaces", null, 1, -1, Reference.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

      // ReferenceInterface is abstract, so the interfaces list can only hold instances of concrete
      // subclasses such as ReferencePortType.
      initEClass(referenceInterfaceEClass, ReferenceInterface.class,
          "ReferenceInterface", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      initEReference(getReferenceInterface_Reference(), getReference(),
          getReference_Interfaces(),
          "Reference", null, 0, 1, ReferenceInterface.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

      initEClass(referencePortTypeEClass, ReferencePortType.class,
          "ReferencePortType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
      // The port type's name is a required QName written as the XML attribute "portType", as the
      // ExtendedMetaData annotations below set up.
      initEAttribute(getReferencePortType_Name(), theXMLTypePackage.getQName(),
          "name", null, 1, 1, ReferencePortType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

      // Create resource
      createResource("http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroup/6.0.0");

      // Create annotations
      // http://www.eclipse.org/emf/2002/GenModel
      createGenModelAnnotations();
      // http:///org/eclipse/emf/ecore/util/ExtendedMetaData
      createExtendedMetaDataAnnotations();
   }

   /**
    * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
    */
   protected void createGenModelAnnotations() {
      // GenModel annotations carry documentation text. The "body" entries give the Java method
      // bodies that the EMF generator places in the generated classes.
      String source = "http://www.eclipse.org/emf/2002/GenModel"; //$NON-NLS-1$
      // getEOperations().get(0) is getName, the first operation added in
      // initializePackageContents(); each index in this method follows that same order.
      addAnnotation(
          (EOperation) businessRuleGroupAPIEClass.getEOperations().get(0),
          source,
          new String[]{
          "documentation", "Returns the name of the BusinessRuleGroup" //$NON-NLS-1$ //$NON-NLS-2$
                  });
      // Index 1 is getBusinessRuleGroupTable. Its body returns the cached table if there is one,
      // and otherwise delegates to loadBusinessRuleGroupTable at index 7.
      addAnnotation(
          (EOperation) businessRuleGroupAPIEClass.getEOperations().get(1),
          source,
          new String[]{
              "documentation", "Gets the Business Rule Group Table from the cache if available, from the repository, otherwise", //$NON-NLS-1$ //$NON-NLS-2$
              "body", // $NON-NLS-1$              
              "      if (businessRuleGroupTable != null) return businessRuleGroupTable;\r\n\r\n      return loadBusinessRuleGroupTable();" //$NON-NLS-1$
                  });
      // Index 2 is getOperationNames. Its body returns an empty list when there are no operation
      // definitions, and otherwise gathers each definition's operation name in order.
      addAnnotation(
          (EOperation) businessRuleGroupAPIEClass.getEOperations().get(2),
          source,
          new String[]{
              "documentation", "Gets all of the operations for a particular BusinessRuleGroup", //$NON-NLS-1$ //$NON-NLS-2$
              "body", // $NON-NLS-1$
              "List result = new ArrayList();\r\n" + //$NON-NLS-1$
                  "EList opDefs = getOperationDefs();\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "if (opDefs== null) return result;\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "Iterator it = opDefs.iterator();\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "while (it.hasNext())\r\n" + //$NON-NLS-1$
                  "{\r\n" + //$NON-NLS-1$
                  "   OperationDef  opDef = (OperationDef) it.next();\r\n" + //$NON-NLS-1$
                  "    result.add(opDef.getOperationName());\r\n" + //$NON-NLS-1$
                  "}\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "return result;" //$NON-NLS-1$
                  });

      // Index 3 is getParameterDefsForOperation. Its body stops at the first definition whose name
      // equals the operation argument and returns copies of that definition's parameter
      // definitions. An unknown name yields an empty list.
      addAnnotation(
          (EOperation) businessRuleGroupAPIEClass.getEOperations().get(3),
          source,
          new String[]{
              "documentation", "Gets copies of all of the ParameterDefs for a particular operation", //$NON-NLS-1$ //$NON-NLS-2$
              "body", // $NON-NLS-1$
              "List result = new ArrayList();\r\n" + //$NON-NLS-1$
                  "EList opDefs = getOperationDefs();\r\n" + //$NON-NLS-1$
                  "OperationDef desiredOpDef = null;\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "if (opDefs== null) return result;\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "Iterator it = opDefs.iterator();\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "while (it.hasNext() && desiredOpDef == null)\r\n" + //$NON-NLS-1$
                  "{\r\n" + //$NON-NLS-1$
                  "   OperationDef  opDef = (OperationDef) it.next();\r\n" + //$NON-NLS-1$
                  "   if (opDef.getOperationName().equals(operation)) desiredOpDef = opDef;\r\n" + //$NON-NLS-1$
                  "}\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "if (desiredOpDef != null)\r\n" + //$NON-NLS-1$
                  "{\r\n" + //$NON-NLS-1$
                  "    EList parmDefs = desiredOpDef.getParameterDefs();\r\n" + //$NON-NLS-1$
                  "    it = parmDefs.iterator();\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "    while (it.hasNext())\r\n" + //$NON-NLS-1$
                  "    {\r\n" + //$NON-NLS-1$
                  "        ParameterDef nextParmDef = (ParameterDef) it.next();\r\n" + //$NON-NLS-1$
                  "        result.add(EcoreUtil.copy(nextParmDef));\r\n" + //$NON-NLS-1$
                  "    }\r\n" + //$NON-NLS-1$
                  "}\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "return result;" //$NON-NLS-1$ 
                  });
      // Index 4 is getComponentDescription, whose body delegates to the component definition.
      addAnnotation(
          (EOperation) businessRuleGroupAPIEClass.getEOperations().get(4),
          source,
          new String[]{
              "documentation", "Gets the description of the BusinessRuleGroup", //$NON-NLS-1$ //$NON-NLS-2$
              "body", // $NON-NLS-1$
              "return getComponentDef().getComponentDescription();" //$NON-NLS-1$
                  });
      // Index 5 is getLastModificationDate. It returns null when there is no runtime data, rather
      // than failing.
      addAnnotation(
          (EOperation) businessRuleGroupAPIEClass.getEOperations().get(5),
          source,
          new String[]{
              "documentation", "Gets the last modification date for the BusinessRuleGroup", //$NON-NLS-1$ //$NON-NLS-2$
              "body", // $NON-NLS-1$
              "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\n" + //$NON-NLS-1$
                  "if (rdata == null) return null;\r\n" + //$NON-NLS-1$
                  "return rdata.getLastModificationDate();" //$NON-NLS-1$
                  });
      // Index 6, getTargetNameSpace, has documentation only and no body.
      addAnnotation(
          (EOperation) businessRuleGroupAPIEClass.getEOperations().get(6),
          source,
          new String[]{
              "documentation", "Returns the target name space of the BusinessRuleGroup" //$NON-NLS-1$ //$NON-NLS-2$
                  });

      // Index 7 is loadBusinessRuleGroupTable. Outside the runtime environment its body throws
      // UnsupportedOperationException. Otherwise it splits the stored QName into namespace and
      // local part, fetches the table artifact from the repository, and caches it in the field
      // before returning it.
      addAnnotation(
          (EOperation) businessRuleGroupAPIEClass.getEOperations().get(7),
          source,
          new String[]{
              "documentation", "Gets the Business Rule Group Table from the repository", //$NON-NLS-1$ //$NON-NLS-2$              
              "body", // $NON-NLS-1$              
              "      if (inRuntimeEnv() == false)\r\n      {\r\n         throw new UnsupportedOperationException();\r\n      }\r\n      \r\n      Object qname = getBusinessRuleGroupTableName();\r\n\r\n      String brgtTNS  = XMLTypeUtil.getQNameNamespaceURI(qname);\r\n      String brgtName = XMLTypeUtil.getQNameLocalPart(qname);\r\n      String brgtType = IRepository.ARTIFACT_TYPE_BRGT;\r\n\r\n      IRepository repository = RepositoryHelper.getRepository();\r\n      \r\n      businessRuleGroupTable = (BusinessRuleGroupTable) repository.getArtifact(brgtType, brgtTNS, brgtName);\r\n      \r\n      return businessRuleGroupTable;" //$NON-NLS-1$             
                  });

      // Index 8, getPresentationTimezone, also carries documentation only.
      addAnnotation(
          (EOperation) businessRuleGroupAPIEClass.getEOperations().get(8),
          source,
          new String[]{
              "documentation", "Gets the presentation time zone" //$NON-NLS-1$ //$NON-NLS-2$
                  });

      // This annotation is on the BusinessRuleGroup class itself, not on one of its operations.
      addAnnotation(
          businessRuleGroupEClass,
          source,
          new String[]{
              "documentation", "Used as a wrapper for a ComponentDef" //$NON-NLS-1$ //$NON-NLS-2$
                  });
      // BusinessRuleGroup's operation 0 is setBusinessRuleGroupTable. Its body builds a QName from
      // the table's target namespace and name with prefix "brgt", or sets null when given no
      // table, and then caches the table.
      addAnnotation(
          (EOperation) businessRuleGroupEClass.getEOperations().get(0),
          source,
          new String[]{
              "documentation", "Used to attach a BusinessRuleGroupTable to a BusinessRuleGroup", //$NON-NLS-1$ //$NON-NLS-2$              
              "body", // $NON-NLS-1$
              "if (brgTable == null)\r\n" + //$NON-NLS-1$
                  "{\r\n" + //$NON-NLS-1$
                  "   setBusinessRuleGroupTableName(null);\r\n" + //$NON-NLS-1$
                  "}\r\n" + //$NON-NLS-1$
                  "else\r\n" + //$NON-NLS-1$
                  "{\r\n" + //$NON-NLS-1$
                  "   Object qname = XMLTypeUtil.createQName(brgTable.getTargetNameSpace(), brgTable.getName(), \"brgt\");\r\n" + //$NON-NLS-1$
                  "   setBusinessRuleGroupTableName(qname);\r\n" + //$NON-NLS-1$
                  "}\r\n" + //$NON-NLS-1$
                  "\r\n" + //$NON-NLS-1$
                  "businessRuleGroupTable = brgTable;" //$NON-NLS-1$
                  });
      // Operation 1 is isBusinessRuleGroupTableCached, which only tests whether the transient
      // table field is non-null.
      addAnnotation(
          (EOperation) businessRuleGroupEClass.getEOperations().get(1),
          source,
          new String[]{
              "documentation", "Indicates whether the BusinessRuleGroup has loaded the BusinessRuleGroupTable", //$NON-NLS-1$ //$NON-NLS-2$
              "body", // $NON-NLS-1$
              "return (businessRuleGroupTable != null);" //$NON-NLS-1$
                  });
      // Operation 2 is setBusinessRuleGroupName. Its body drops the cached table before replacing
      // the name, so the next getBusinessRuleGroupTable call loads the table for the new name. It
      // also sends a SET notification carrying the old and new names.
      addAnnotation(
          (EOperation) businessRuleGroupEClass.getEOperations().get(2),
          source,
          new String[]{
              "documentation", "Used to set the qname of the associated brgt artifact", "body", //$NON-NLS-1$ //$NON-NLS-2$
              "      businessRuleGroupTable = null;\r\n" + //$NON-NLS-1$
                  "      Object oldBusinessRuleGroupTableName = businessRuleGroupTableName;\r\n" + //$NON-NLS-1$
                  "      businessRuleGroupTableName = newBusinessRuleGroupTableName;\r\n" + //$NON-NLS-1$
                  "      if (eNotificationRequired())\r\n" + //$NON-NLS-1$
                  "         eNotify(new ENotificationImpl(this, Notification.SET, BrgPackage.BUSINESS_RULE_GROUP__BUSINESS_RULE_GROUP_TABLE_NAME, oldBusinessRuleGroupTableName, businessRuleGroupTableName));" }); //$NON-NLS-1$
      // This documentation is attached to the table-name attribute, whose plain setter is bypassed
      // by the operations above.
      addAnnotation(
          getBusinessRuleGroup_BusinessRuleGroupTableName(),
          source,
          new String[]{
              "documentation", "The setter method generated for this attribute is not for public use." //$NON-NLS-1$ //$NON-NLS-2$
                  });
      addAnnotation(
          getReferencePortType_Name(),
          source,
          new String[]{
              "documentation", "Theq qname of the port type" //$NON-NLS-1$ //$NON-NLS-2$
                  });
   }

   /**
    * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
    */
   protected void createExtendedMetaDataAnnotations() {
      // The ExtendedMetaData annotations give the XML names used when these models are read and
      // written. "kind" chooses between an element and an attribute.
      String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$	  

      // The table's QName is written as the element "BusinessRuleGroupTable", not under its
      // feature name.
      addAnnotation(
          getBusinessRuleGroup_BusinessRuleGroupTableName(),
          source,
          new String[]{
              "name", "BusinessRuleGroupTable", "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  });
      // The containment feature named ReferenceGroup appears in XML as the element "References".
      addAnnotation(
          getBusinessRuleGroup_ReferenceGroup(),
          source,
          new String[]{
              "name", "References", "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  });
      // Each Reference in the list is written as a "Reference" element.
      addAnnotation(
          getReferenceGroup_References(),
          source,
          new String[]{
              "name", "Reference", "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  });
      // A Reference's identifying name is written as an XML attribute, not as a child element.
      addAnnotation(
          getReference_Name(),
          source,
          new String[]{
              "name", "name", "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  });
      // Each contained interface appears as an "Interface" element, whatever concrete subclass it
      // has.
      addAnnotation(
          getReference_Interfaces(),
          source,
          new String[]{
              "name", "Interface", "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  });
      // This annotation gives the ReferencePortType class the XML type name "WSDLPortType", with
      // no "kind" entry.
      addAnnotation(
          referencePortTypeEClass,
          source,
          new String[]{
              "name", "WSDLPortType" //$NON-NLS-1$ //$NON-NLS-2$
                  });
      // The port type's QName name is written as the attribute "portType", while its feature name
      // stays "name".
      addAnnotation(
          getReferencePortType_Name(),
          source,
          new String[]{
              "name", "portType", "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                  });
   }

} //BrgPackageImpl
