/*
 * Builds and registers the Ecore metadata for the sel model, whose one concrete class,
 * SelectorComponentDef, extends the ComponentDef class of another package and adds a containment
 * reference to a selector selection table plus a QName attribute that names it. init is the entry
 * point: it obtains this package and five interdependent packages, runs createPackageContents on
 * all six, only then runs initializePackageContents on all six, and freezes this package. The
 * create phase builds the class and its two features with fixed IDs. The initialize phase names
 * them, links types across packages, declares three operations and attaches annotations that find
 * those features and operations by position.
 */
package com.ibm.wbiservers.selector.model.sel.impl;

import com.ibm.wbiservers.common.componentdef.impl.ComponentdefPackageImpl;
import com.ibm.wbiservers.common.datatypes.impl.DatatypesPackageImpl;
import com.ibm.wbiservers.common.runtimedata.impl.RuntimedataPackageImpl;
import com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl;
import com.ibm.wbiservers.selector.model.sel.SelFactory;
import com.ibm.wbiservers.selector.model.sel.SelPackage;
import com.ibm.wbiservers.selector.model.sel.SelectorComponentDef;
import com.ibm.wbiservers.selector.model.selt.impl.SeltPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class SelPackageImpl extends EPackageImpl implements SelPackage {

  public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2007.";

  /**
   * Stays null until createPackageContents runs; the two feature getters below dereference it, so
   * calling them earlier fails.
   */
  private EClass selectorComponentDefEClass = null;

  /**
   * Creates an instance of the model <b>Package</b> for the package namespace
   * URI.
   * <p>
   * Note: the package is meant to be created via the static factory method
   * {@link #init init()}, which also initializes the package, or returns the
   * registered package, if one already exists.
   * 
   * @see #init()
   */
  private SelPackageImpl() {
    // Hands the namespace URI and the shared factory instance to EPackageImpl; within this class
    // only init calls this constructor.
    super("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0", SelFactory.eINSTANCE);

  }

  /**
   * Whether {@link #init()} has already run.
   */
  private static boolean isInited = false;

  /**
   * Creates and initializes this package together with its dependent
   * packages, or returns the registered package once that has been done.
   * 
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static SelPackage init() {
    // After the first run, later calls skip all setup and return whatever the global registry
    // holds under this package's namespace URI.
    if (isInited)
      return (SelPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0");

    // Obtain or create package
    SelPackageImpl theSelPackage = (SelPackageImpl) (EPackage.Registry.INSTANCE
        .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0") instanceof SelPackageImpl ? EPackage.Registry.INSTANCE
        .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0") : new SelPackageImpl());

    // By here theSelPackage is the registered instance if that is a SelPackageImpl, and a new
    // instance otherwise. The flag is set before any dependent package is touched, so a re-entrant
    // call to init made while those packages load takes the early-return path instead of building
    // a second instance.
    isInited = true;

    // Look up simple dependencies
    XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl) EPackage.Registry.INSTANCE
        .getEPackage("http://www.eclipse.org/emf/2003/XMLType");

    // Obtain interdependencies
    ComponentdefPackageImpl theComponentdefPackage = (ComponentdefPackageImpl) (EPackage.Registry.INSTANCE
        .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0") instanceof ComponentdefPackageImpl ? EPackage.Registry.INSTANCE
        .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0")
        : ComponentdefPackageImpl.eINSTANCE);
    // Each dependency is taken from the registry when its entry has the expected implementation
    // class, and otherwise from that class's eINSTANCE.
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
    // Selt supplies the SelectorSelectionTable class that this package's containment reference and
    // two of its operations refer to.
    SeltPackageImpl theSeltPackage = (SeltPackageImpl) (EPackage.Registry.INSTANCE
        .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0") instanceof SeltPackageImpl ? EPackage.Registry.INSTANCE
        .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0") : SeltPackageImpl.eINSTANCE);

    // Create package meta-data objects
    theSelPackage.createPackageContents();
    // All six packages create their classes before any of them initializes, because
    // initializePackageContents links to classes owned by other packages, such as the ComponentDef
    // supertype and the SelectorSelectionTable type, and those must exist by then.
    theComponentdefPackage.createPackageContents();
    theSelectiontablesPackage.createPackageContents();
    theDatatypesPackage.createPackageContents();
    theRuntimedataPackage.createPackageContents();
    theSeltPackage.createPackageContents();

    // Initialize created meta-data
    theSelPackage.initializePackageContents();
    theComponentdefPackage.initializePackageContents();
    theSelectiontablesPackage.initializePackageContents();
    theDatatypesPackage.initializePackageContents();
    theRuntimedataPackage.initializePackageContents();
    theSeltPackage.initializePackageContents();

    // Fix loaded packages
    theSelPackage.freeze();

    // Only this package is frozen here, not the five dependencies set up above.
    return theSelPackage;
  }

  /**
   * Returns null until createPackageContents has built the class.
   */
  public EClass getSelectorComponentDef() {
    return selectorComponentDefEClass;
  }

  /**
   * Index 0 of the class's own feature list is the reference because createPackageContents creates
   * it first; reordering those two create calls would swap what this getter and the next one
   * return.
   */
  public EReference getSelectorComponentDef_SelectorSelectionTable() {
    return (EReference) selectorComponentDefEClass.getEStructuralFeatures().get(
        0);
  }

  /**
   * Index 1 holds the QName attribute, the second feature created.
   */
  public EAttribute getSelectorComponentDef_SelectorSelectionTableName() {
    return (EAttribute) selectorComponentDefEClass.getEStructuralFeatures()
        .get(1);
  }

  /**
   * Casts the factory set through the constructor, SelFactory.eINSTANCE, to SelFactory.
   */
  public SelFactory getSelFactory() {
    return (SelFactory) getEFactoryInstance();
  }

  /**
   * Flag that indicates if the package contents have been created.
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package. This method is guarded to
   * have no effect on any invocation but its first.
   */
  public void createPackageContents() {
    if (isCreated)
      return;
    isCreated = true;

    // Create classes and their features; feature IDs follow the inherited ones
    selectorComponentDefEClass = createEClass(0);
    // Classifier ID 0 matches the single case in SelFactoryImpl.create. The reference takes
    // feature ID 15 and the attribute 16, but in the class's own feature list they sit at indices
    // 0 and 1.
    createEReference(selectorComponentDefEClass,
        15);
    createEAttribute(selectorComponentDefEClass,
        16);
  }

  /**
   * Flag that indicates if the package contents have been initialized.
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model. This method
   * is guarded to have no effect on any invocation but its first.
   */
  public void initializePackageContents() {
    if (isInitialized)
      return;
    isInitialized = true;

    // Initialize package
    setName("sel");
    setNsPrefix("sel");
    setNsURI("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0");

    // Obtain other dependent packages
    ComponentdefPackageImpl theComponentdefPackage = (ComponentdefPackageImpl) EPackage.Registry.INSTANCE
        .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0");
    // Unlike init, these lookups cast registry entries with no eINSTANCE fallback, so each
    // dependency must already be registered under its namespace URI. A missing entry gives null
    // and fails at its first use below.
    SeltPackageImpl theSeltPackage = (SeltPackageImpl) EPackage.Registry.INSTANCE
        .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0");
    DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) EPackage.Registry.INSTANCE
        .getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0");
    XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl) EPackage.Registry.INSTANCE
        .getEPackage("http://www.eclipse.org/emf/2003/XMLType");

    // Add supertypes to classes
    selectorComponentDefEClass.getESuperTypes().add(
        theComponentdefPackage.getComponentDef());

    // Initialize classes and features; add operations and parameters
    initEClass(selectorComponentDefEClass, SelectorComponentDef.class,
        "SelectorComponentDef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The reference is required (bounds 1..1), containing, marked not changeable, transient so it
    // is not saved with the object, and does not resolve proxies.
    initEReference(getSelectorComponentDef_SelectorSelectionTable(),
        theSeltPackage.getSelectorSelectionTable(), null,
        "selectorSelectionTable", null, 1, 1, SelectorComponentDef.class,
        IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
        !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // The QName attribute is the saved, changeable half of the pair and is also required (1..1).
    initEAttribute(getSelectorComponentDef_SelectorSelectionTableName(),
        theXMLTypePackage.getQName(), "selectorSelectionTableName", null, 1, 1,
        SelectorComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
        !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // The operations are added in a fixed order: the getter at index 0, setSelectorSelectionTable
    // at 1 and setSelectorSelectionTableName at 2. createGenModelAnnotations finds them by those
    // indices, so reordering them here attaches the wrong bodies.
    addEOperation(selectorComponentDefEClass,
        theSeltPackage.getSelectorSelectionTable(), "getSelectorSelectionTable");

    // A null return type declares the operation void.
    EOperation op = addEOperation(selectorComponentDefEClass, null,
        "setSelectorSelectionTable");
    addEParameter(op, theSeltPackage.getSelectorSelectionTable(), "selTable");

    op = addEOperation(selectorComponentDefEClass, null,
        "setSelectorSelectionTableName");
    addEParameter(op, theDatatypesPackage.getJavaObject(),
        "newSelectorSelectionTableName");

    // Create resource
    createResource("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0");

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
    // Each details array alternates key and value, so the documentation-plus-body entry below
    // holds two pairs.
    String source = "http://www.eclipse.org/emf/2002/GenModel";

    addAnnotation(
        selectorComponentDefEClass,
        source,
        new String[] {
            "documentation",
            "Provides a wrapper for the ComponentDef" });

    // The getter's body text returns null outside the runtime environment or when no name is set,
    // and otherwise resolves the table from the stored QName through a repository.
    addAnnotation(
        (EOperation) selectorComponentDefEClass.getEOperations().get(0),
        source,
        new String[] {
            "body",
            "      if (inRuntimeEnv() == false)\r\n      {\r\n         return null;\r\n      }\r\n\r\n      Object qname = getSelectorSelectionTableName();    \r\n\r\n      if (qname == null) return null;  \r\n\r\n      String seltTNS  = XMLTypeUtil.getQNameNamespaceURI(qname);\r\n      String seltName = XMLTypeUtil.getQNameLocalPart(qname);\r\n      String seltType = IRepository.ARTIFACT_TYPE_SELT;\r\n      \r\n      IRepository repository = RepositoryHelper.getRepository();\r\n      \r\n      repository.begin();\r\n      selectorSelectionTable = (SelectorSelectionTable) repository.getArtifact(seltType, seltTNS, seltName);\r\n      repository.commit();\r\n      \r\n      return selectorSelectionTable;    " });

    // The setter's body builds a QName from the table's namespace and name, or clears the name
    // when the table is null, and then caches the table.
    addAnnotation(
        (EOperation) selectorComponentDefEClass.getEOperations().get(1),
        source,
        new String[] {
            "body",
            "if (selTable == null)\r\n{\r\n   setSelectorSelectionTableName(null);\r\n}\r\nelse\r\n{\r\n   Object qname = XMLTypeUtil.createQName(selTable.getTargetNameSpace(), selTable.getName(), \"selt\");\r\n   setSelectorSelectionTableName(qname);\r\n}\r\n\r\nselectorSelectionTable = selTable;" });

    // The name setter's body stores the new name, drops the cached table and sends a SET
    // notification when one is required.
    addAnnotation(
        (EOperation) selectorComponentDefEClass.getEOperations().get(2),
        source,
        new String[] {
            "documentation",
            "Used to set the qname of the associated selt artifact",
            "body",
            "      Object oldSelectorSelectionTableName = selectorSelectionTableName;\r\n      selectorSelectionTableName = newSelectorSelectionTableName;\r\n      selectorSelectionTable = null;\r\n      if (eNotificationRequired())\r\n         eNotify(new ENotificationImpl(this, Notification.SET, SelPackage.SEL_ECTOR_COMPONENT_DEF__SELECTOR_SELECTION_TABLE_NAME, oldSelectorSelectionTableName, selectorSelectionTableName));" });

    addAnnotation(getSelectorComponentDef_SelectorSelectionTable(), source,
        new String[] {
            "documentation",
            "The setter method generated for this attribute is not for public use." });
  }

  /**
   * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
   */
  protected void createExtendedMetaDataAnnotations() {
    String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";

    // The name attribute is written as an XML element, not an attribute, and that element takes
    // the reference's name, SelectorSelectionTable.
    addAnnotation(getSelectorComponentDef_SelectorSelectionTableName(),
        source, new String[] { "name", "SelectorSelectionTable", "kind",
            "element" });
  }

} // SelPackageImpl
