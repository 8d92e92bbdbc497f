/*
 * Builds and registers the Ecore metamodel for the selector's selection-table model. It defines
 * twenty classes of keys, selection data and a selector table, together with their attributes, one
 * containment reference, their operations and annotations. The static init method first obtains
 * this package and five dependency packages from the global EPackage registry, creating them where
 * needed. It then runs createPackageContents on all six before initializePackageContents on any,
 * because initialization links supertypes and types across packages, and those classes must
 * already exist. createPackageContents fills the private EClass fields that the public getters
 * hand out; initializePackageContents then names and types everything and attaches GenModel and
 * ExtendedMetaData annotations carrying documentation, operation bodies and XML mapping.
 */
package com.ibm.wbiservers.selector.model.selt.impl;

import com.ibm.wbiservers.common.componentdef.impl.ComponentdefPackageImpl;
import com.ibm.wbiservers.common.datatypes.impl.DatatypesPackageImpl;
import com.ibm.wbiservers.common.runtimedata.impl.RuntimedataPackageImpl;
import com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl;
import com.ibm.wbiservers.selector.model.sel.impl.SelPackageImpl;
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
import com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey;
import com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable;
import com.ibm.wbiservers.selector.model.selt.SeltFactory;
import com.ibm.wbiservers.selector.model.selt.SeltPackage;
import com.ibm.wbiservers.selector.model.selt.StringRangeKey;
import com.ibm.wbiservers.selector.model.selt.StringSingletonKey;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package object for the selt model: its EClass fields, the static init flag and the per-instance
 * creation and initialization flags make setup run once, and the SeltPackage getters read from
 * those fields.
 */
public class SeltPackageImpl extends EPackageImpl implements SeltPackage {
	
	public static final String COPYRIGHT = "Copyright Example Corp 2004, 2007."; //$NON-NLS-1$
    
    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * </p>
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     */
    private SeltPackageImpl() {
        // The factory passed here becomes the package's EFactory instance, which getSeltFactory
        // later casts back to SeltFactory; the namespace URI given here must match the one init
        // looks up, or init would create a second instance instead of finding this one.
        super("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0", SeltFactory.eINSTANCE); //$NON-NLS-1$
    }


    /**
     * Metaclass for a key built from a list of key elements; it stays null until
     * createPackageContents assigns it class ID 0, so any getter that reads it or its features
     * needs that call first.
     */
    private EClass selectionSetKeyEClass = null;

    /**
     * Abstract base metaclass for single-value keys; the date, date-time, double, float, integer,
     * long and string singleton classes take it as supertype in initializePackageContents.
     */
    private EClass selectionSingletonKeyEClass = null;

    /**
     * Metaclass of the date range key; it declares no structural features of its own, only
     * operations, so its start and end values come from the range supertype in the dependency
     * package.
     */
    private EClass dateRangeKeyEClass = null;

    private EClass dateSingletonKeyEClass = null;

    /**
     * Metaclass of the date-time singleton key, which stores its value as a string in the
     * yyyy-MM-dd'T'HH:mm:ss form set up by the annotation bodies.
     */
    private EClass dateTimeSingletonKeyEClass = null;

    /**
     * Numeric range key metaclass; like the other range key fields below, it is filled by
     * createPackageContents and gets its supertype from the selection tables package.
     */
    private EClass doubleRangeKeyEClass = null;

    private EClass doubleSingletonKeyEClass = null;

    private EClass floatRangeKeyEClass = null;

    private EClass floatSingletonKeyEClass = null;

    private EClass integerRangeKeyEClass = null;

    private EClass integerSingletonKeyEClass = null;

    private EClass longRangeKeyEClass = null;

    private EClass longSingletonKeyEClass = null;

    /**
     * String range key metaclass; its comparable start and end values are the stored strings
     * themselves, not parsed numbers.
     */
    private EClass stringRangeKeyEClass = null;

    private EClass stringSingletonKeyEClass = null;

    /**
     * Metaclass describing invocation data for an exported component; the only class here with
     * four own attributes, read by index 0 to 3.
     */
    private EClass scaExportedComponentEClass = null;

    /**
     * Date-time range key metaclass, whose supertype differs from the other range keys: it extends
     * the date-time abstract range key of the selection tables package.
     */
    private EClass dateTimeRangeKeyEClass = null;

    /**
     * Metaclass of the selector table, which adds nothing to its selection tables supertype but a
     * name and a Java instance class.
     */
    private EClass selectorSelectionTableEClass = null;

    /**
     * Metaclass for imported-component invocation data, holding a single importName attribute at
     * feature index 0.
     */
    private EClass scaImportedComponentEClass = null;

    /**
     * Metaclass for internal-component invocation data, holding a single componentName attribute
     * at feature index 0.
     */
    private EClass scaInternalComponentEClass = null;

    /**
     * Static, so it is shared by every caller in the class loader; once true, init skips all setup
     * and only queries the registry.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this
     * model, and for the packages upon which it depends.
     * <p>Of this package and its interdependencies, all packages which
     * have not yet been registered by their URI values are first created
     * and registered.  The packages are then initialized in two steps:
     * meta-model objects for all of the packages are created before any
     * are initialized, since one package's meta-model objects may refer to
     * those of another.
     * </p>
     * <p>Invocation of this method will not affect any packages that have
     * already been initialized.
     * </p>
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static SeltPackage init() {
        // Second and later calls take this branch and return whatever the registry holds under the
        // namespace URI; the cast assumes that entry is a SeltPackage.
        if (isInited) {
            return (SeltPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0"); //$NON-NLS-1$
        }
        
        // Obtain or create and register package		
        SeltPackageImpl theSeltPackage = (SeltPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0") instanceof SeltPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0") : new SeltPackageImpl()); //$NON-NLS-1$ //$NON-NLS-2$
        // Set as soon as this package object exists and before the dependencies are touched, so if
        // anything reached in the steps below calls init again, it gets the registered package
        // back instead of recursing into setup.
        isInited = true;
        
        // Obtain or create and register interdependencies		
        ComponentdefPackageImpl theComponentdefPackage = (ComponentdefPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0") instanceof ComponentdefPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0") : ComponentdefPackageImpl.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
        // This dependency supplies the selection key element, range key, date-time range key,
        // selection data and selection tables classes that become supertypes here.
        SelectiontablesPackageImpl theSelectiontablesPackage = (SelectiontablesPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0") instanceof SelectiontablesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0") : SelectiontablesPackageImpl.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
        // The data types package supplies the Java object, comparable and date types used for
        // operation parameters and return types.
        DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0") : DatatypesPackageImpl.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
        RuntimedataPackageImpl theRuntimedataPackage = (RuntimedataPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0") instanceof RuntimedataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0") : RuntimedataPackageImpl.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
        SelPackageImpl theSelPackage = (SelPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0") instanceof SelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0") : SelPackageImpl.eINSTANCE); //$NON-NLS-1$ //$NON-NLS-2$
        
        // Create package meta-data objects
        theSeltPackage.createPackageContents();
        // All six packages create their classes before any is initialized;
        // initializePackageContents reads EClasses from other packages, and those getters would
        // return null if that package had not created its contents yet.
        theComponentdefPackage.createPackageContents();
        theSelectiontablesPackage.createPackageContents();
        theDatatypesPackage.createPackageContents();
        theRuntimedataPackage.createPackageContents();
        theSelPackage.createPackageContents();
        
        // Initialize created meta-data
        theSeltPackage.initializePackageContents();
        // Each initialize call is guarded by its own flag, so packages already initialized through
        // another path are left untouched.
        theComponentdefPackage.initializePackageContents();
        theSelectiontablesPackage.initializePackageContents();
        theDatatypesPackage.initializePackageContents();
        theRuntimedataPackage.initializePackageContents();
        theSelPackage.initializePackageContents();
        
        // Mark meta-data to indicate it can't be changed
        theSeltPackage.freeze();
        
        // The returned package is the frozen one; it is also the entry the registry returns to
        // later calls.
        return theSeltPackage;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.SelectionSetKey <em>Selection Set Key</em>}'.
     * @return the meta object for class '<em>Selection Set Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SelectionSetKey
     */
    @Override
	public EClass getSelectionSetKey() {
        // Returns null if createPackageContents has not yet run on this instance.
        return selectionSetKeyEClass;
    }


    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.model.selt.SelectionSetKey#getClassName <em>Class Name</em>}'.
     * @return the meta object for the attribute '<em>Class Name</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SelectionSetKey#getClassName()
     * @see #getSelectionSetKey()
     */
    @Override
	public EAttribute getSelectionSetKey_ClassName() {
        // Index 0 of the class's own feature list is the first feature created for it in
        // createPackageContents, the className attribute; reordering those create calls would make
        // this cast pick a different feature.
        return (EAttribute) selectionSetKeyEClass.getEStructuralFeatures().get(0);
    }


    /**
     * Returns the meta object for the containment reference list '{@link com.ibm.wbiservers.selector.model.selt.SelectionSetKey#getSelectionKeyElements <em>Selection Key Elements</em>}'.
     * @return the meta object for the containment reference list '<em>Selection Key Elements</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SelectionSetKey#getSelectionKeyElements()
     * @see #getSelectionSetKey()
     */
    @Override
	public EReference getSelectionSetKey_SelectionKeyElements() {
        // Index 1 is the containment reference created second; if an attribute were created there
        // instead, this cast would throw ClassCastException.
        return (EReference) selectionSetKeyEClass.getEStructuralFeatures().get(1);
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey <em>Selection Singleton Key</em>}'.
     * @return the meta object for class '<em>Selection Singleton Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey
     */
    @Override
	public EClass getSelectionSingletonKey() {
        // Every typed singleton key class below is a subtype of the metaclass returned here.
        return selectionSingletonKeyEClass;
    }


    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getValue <em>Value</em>}'.
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getValue()
     * @see #getSelectionSingletonKey()
     */
    @Override
	public EAttribute getSelectionSingletonKey_Value() {
        // value is created first for this class, so it sits at index 0; className follows at index
        // 1.
        return (EAttribute) selectionSingletonKeyEClass.getEStructuralFeatures().get(0);
    }


    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getClassName <em>Class Name</em>}'.
     * @return the meta object for the attribute '<em>Class Name</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SelectionSingletonKey#getClassName()
     * @see #getSelectionSingletonKey()
     */
    @Override
	public EAttribute getSelectionSingletonKey_ClassName() {
        // Depends on the creation order of createEAttribute(selectionSingletonKeyEClass, 1) then
        // (…, 2).
        return (EAttribute) selectionSingletonKeyEClass.getEStructuralFeatures().get(1);
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.DateRangeKey <em>Date Range Key</em>}'.
     * @return the meta object for class '<em>Date Range Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.DateRangeKey
     */
    @Override
	public EClass getDateRangeKey() {
        // The range key getters that follow return fields set by createPackageContents and add no
        // logic.
        return dateRangeKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.DateSingletonKey <em>Date Singleton Key</em>}'.
     * @return the meta object for class '<em>Date Singleton Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.DateSingletonKey
     */
    @Override
	public EClass getDateSingletonKey() {
        return dateSingletonKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.DateTimeSingletonKey <em>Date Time Singleton Key</em>}'.
     * @return the meta object for class '<em>Date Time Singleton Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.DateTimeSingletonKey
     */
    @Override
	public EClass getDateTimeSingletonKey() {
        return dateTimeSingletonKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.DoubleRangeKey <em>Double Range Key</em>}'.
     * @return the meta object for class '<em>Double Range Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.DoubleRangeKey
     */
    @Override
	public EClass getDoubleRangeKey() {
        return doubleRangeKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.DoubleSingletonKey <em>Double Singleton Key</em>}'.
     * @return the meta object for class '<em>Double Singleton Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.DoubleSingletonKey
     */
    @Override
	public EClass getDoubleSingletonKey() {
        return doubleSingletonKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.FloatRangeKey <em>Float Range Key</em>}'.
     * @return the meta object for class '<em>Float Range Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.FloatRangeKey
     */
    @Override
	public EClass getFloatRangeKey() {
        return floatRangeKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.FloatSingletonKey <em>Float Singleton Key</em>}'.
     * @return the meta object for class '<em>Float Singleton Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.FloatSingletonKey
     */
    @Override
	public EClass getFloatSingletonKey() {
        return floatSingletonKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.IntegerRangeKey <em>Integer Range Key</em>}'.
     * @return the meta object for class '<em>Integer Range Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.IntegerRangeKey
     */
    @Override
	public EClass getIntegerRangeKey() {
        return integerRangeKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.IntegerSingletonKey <em>Integer Singleton Key</em>}'.
     * @return the meta object for class '<em>Integer Singleton Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.IntegerSingletonKey
     */
    @Override
	public EClass getIntegerSingletonKey() {
        return integerSingletonKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.LongRangeKey <em>Long Range Key</em>}'.
     * @return the meta object for class '<em>Long Range Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.LongRangeKey
     */
    @Override
	public EClass getLongRangeKey() {
        return longRangeKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.LongSingletonKey <em>Long Singleton Key</em>}'.
     * @return the meta object for class '<em>Long Singleton Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.LongSingletonKey
     */
    @Override
	public EClass getLongSingletonKey() {
        return longSingletonKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.StringRangeKey <em>String Range Key</em>}'.
     * @return the meta object for class '<em>String Range Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.StringRangeKey
     */
    @Override
	public EClass getStringRangeKey() {
        return stringRangeKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.StringSingletonKey <em>String Singleton Key</em>}'.
     * @return the meta object for class '<em>String Singleton Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.StringSingletonKey
     */
    @Override
	public EClass getStringSingletonKey() {
        return stringSingletonKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent <em>SCA Exported Component</em>}'.
     * @return the meta object for class '<em>SCA Exported Component</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent
     */
    @Override
	public EClass getSCAExportedComponent() {
        // The four attribute getters that follow read indexes 0 to 3, matching the order of the
        // four createEAttribute calls for this class.
        return scaExportedComponentEClass;
    }


    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleName <em>Module Name</em>}'.
     * @return the meta object for the attribute '<em>Module Name</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleName()
     * @see #getSCAExportedComponent()
     */
    @Override
	public EAttribute getSCAExportedComponent_ModuleName() {
        // moduleName, the first attribute created for this class.
        return (EAttribute) scaExportedComponentEClass.getEStructuralFeatures().get(0);
    }


    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getExportName <em>Export Name</em>}'.
     * @return the meta object for the attribute '<em>Export Name</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getExportName()
     * @see #getSCAExportedComponent()
     */
    @Override
	public EAttribute getSCAExportedComponent_ExportName() {
        // exportName, the second attribute created for this class.
        return (EAttribute) scaExportedComponentEClass.getEStructuralFeatures().get(1);
    }


    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleVersion <em>Module Version</em>}'.
     * @return the meta object for the attribute '<em>Module Version</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleVersion()
     * @see #getSCAExportedComponent()
     */
    @Override
	public EAttribute getSCAExportedComponent_ModuleVersion() {
        // moduleVersion, the third attribute created for this class; it is declared optional with
        // lower bound 0.
        return (EAttribute) scaExportedComponentEClass.getEStructuralFeatures().get(2);
    }


    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleShortName <em>Module Short Name</em>}'.
     * @return the meta object for the attribute '<em>Module Short Name</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SCAExportedComponent#getModuleShortName()
     * @see #getSCAExportedComponent()
     */
    @Override
	public EAttribute getSCAExportedComponent_ModuleShortName() {
        // moduleShortName, the fourth attribute created for this class; it is also optional.
        return (EAttribute) scaExportedComponentEClass.getEStructuralFeatures().get(3);
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.DateTimeRangeKey <em>Date Time Range Key</em>}'.
     * @return the meta object for class '<em>Date Time Range Key</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.DateTimeRangeKey
     */
    @Override
	public EClass getDateTimeRangeKey() {
        return dateTimeRangeKeyEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable <em>Selector Selection Table</em>}'.
     * @return the meta object for class '<em>Selector Selection Table</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SelectorSelectionTable
     */
    @Override
	public EClass getSelectorSelectionTable() {
        return selectorSelectionTableEClass;
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.SCAImportedComponent <em>SCA Imported Component</em>}'.
     * @return the meta object for class '<em>SCA Imported Component</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SCAImportedComponent
     */
    @Override
	public EClass getSCAImportedComponent() {
        return scaImportedComponentEClass;
    }


    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.model.selt.SCAImportedComponent#getImportName <em>Import Name</em>}'.
     * @return the meta object for the attribute '<em>Import Name</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SCAImportedComponent#getImportName()
     * @see #getSCAImportedComponent()
     */
    @Override
	public EAttribute getSCAImportedComponent_ImportName() {
        // Throws IndexOutOfBoundsException if called before createPackageContents has added the
        // attribute, and NullPointerException if the class field is still null.
        return (EAttribute) scaImportedComponentEClass.getEStructuralFeatures().get(0);
    }


    /**
     * Returns the meta object for class '{@link com.ibm.wbiservers.selector.model.selt.SCAInternalComponent <em>SCA Internal Component</em>}'.
     * @return the meta object for class '<em>SCA Internal Component</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SCAInternalComponent
     */
    @Override
	public EClass getSCAInternalComponent() {
        return scaInternalComponentEClass;
    }


    /**
     * Returns the meta object for the attribute '{@link com.ibm.wbiservers.selector.model.selt.SCAInternalComponent#getComponentName <em>Component Name</em>}'.
     * @return the meta object for the attribute '<em>Component Name</em>'.
     * @see com.ibm.wbiservers.selector.model.selt.SCAInternalComponent#getComponentName()
     * @see #getSCAInternalComponent()
     */
    @Override
	public EAttribute getSCAInternalComponent_ComponentName() {
        // Same ordering dependency as the other feature getters: the single attribute created for
        // this class.
        return (EAttribute) scaInternalComponentEClass.getEStructuralFeatures().get(0);
    }


    /**
     * Returns the factory that creates the instances of the model.
     * @return the factory that creates the instances of the model.
     */
    @Override
	public SeltFactory getSeltFactory() {
        // Returns the factory object handed to the constructor, typed as SeltFactory for callers
        // creating model instances.
        return (SeltFactory) getEFactoryInstance();
    }


    /**
     * Per-instance guard: init calls createPackageContents on every package it touches, and this
     * flag turns repeated calls into no-ops.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * @see #initializePackageContents()
     */
	public void createPackageContents() {
        // An early return keeps the EClass fields from being replaced by fresh, uninitialized
        // objects on a second call.
        if (isCreated) {
			return;
		}
        // Set before any class is created, so a reentrant call made during creation also returns
        // at once.
        isCreated = true;
    
        // Create classes and their features
        selectionSetKeyEClass = createEClass(0);
        // The numbers passed to createEAttribute and createEReference are feature IDs; the
        // position in the class's own feature list comes from call order, which the getters rely
        // on.
        createEAttribute(selectionSetKeyEClass, 1);
        // The only reference in this package; it is created after className, which puts it at
        // index 1.
        createEReference(selectionSetKeyEClass, 2);
        
        // Its two attributes, value then className, land at indexes 0 and 1 of its own feature
        // list.
        selectionSingletonKeyEClass = createEClass(1);
        createEAttribute(selectionSingletonKeyEClass, 1);
        createEAttribute(selectionSingletonKeyEClass, 2);
        
        // Classes from here to the string singleton key get no features of their own, since their
        // data lives in inherited features and their behaviour in operations added later.
        dateRangeKeyEClass = createEClass(2);
        
        dateSingletonKeyEClass = createEClass(3);
        
        dateTimeSingletonKeyEClass = createEClass(4);
        
        doubleRangeKeyEClass = createEClass(5);
        
        doubleSingletonKeyEClass = createEClass(6);
        
        floatRangeKeyEClass = createEClass(7);
        
        floatSingletonKeyEClass = createEClass(8);
        
        integerRangeKeyEClass = createEClass(9);
        
        integerSingletonKeyEClass = createEClass(10);
        
        longRangeKeyEClass = createEClass(11);
        
        longSingletonKeyEClass = createEClass(12);
        
        stringRangeKeyEClass = createEClass(13);
        
        stringSingletonKeyEClass = createEClass(14);
        
        // Four attributes in the order moduleName, exportName, moduleVersion, moduleShortName,
        // matching getter indexes 0 to 3.
        scaExportedComponentEClass = createEClass(15);
        createEAttribute(scaExportedComponentEClass, 1);
        createEAttribute(scaExportedComponentEClass, 2);
        createEAttribute(scaExportedComponentEClass, 3);
        createEAttribute(scaExportedComponentEClass, 4);
        
        // Created after the component class, so its class ID is 16 although it is declared with
        // the other key fields.
        dateTimeRangeKeyEClass = createEClass(16);
        
        // Created with no features; everything it carries comes from its supertype.
        selectorSelectionTableEClass = createEClass(17);
        
        scaImportedComponentEClass = createEClass(18);
        // Single attribute, importName, at index 0.
        createEAttribute(scaImportedComponentEClass, 1);
        
        scaInternalComponentEClass = createEClass(19);
        // Single attribute, componentName, at index 0.
        createEAttribute(scaInternalComponentEClass, 1);
    }


    /**
     * Per-instance guard for the second setup phase, independent of isCreated.
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * @see #createPackageContents()
     */
	public void initializePackageContents() {
        // A repeated call returns before re-adding supertypes or operations, which would otherwise
        // appear twice in the lists.
        if (isInitialized) {
			return;
		}
        // Set first so a reentrant call during initialization does nothing.
        isInitialized = true;
    
        // Initialize package
        setName("selt"); //$NON-NLS-1$
        // The namespace prefix and URI set here are those written when model instances are
        // serialized.
        setNsPrefix("selt"); //$NON-NLS-1$
        // Must equal the URI used in the constructor and in init, which look the package up by it.
        setNsURI("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0"); //$NON-NLS-1$
    
        // Obtain other dependent packages
        SelectiontablesPackageImpl theSelectiontablesPackage = (SelectiontablesPackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0"); //$NON-NLS-1$
        // Both lookups cast without an instanceof check, so they rely on init having registered
        // these Impl instances first; calling this method directly, without init, could fail here.
        DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0"); //$NON-NLS-1$
    
        // Add supertypes to classes		        
        selectionSetKeyEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionKeyElement());
        // The set key and the abstract singleton key both extend the external selection key
        // element type, so a set key can hold singleton keys among its elements.
        selectionSingletonKeyEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionKeyElement());
        // Each primitive range key extends the external selection range key; each primitive
        // singleton key extends this package's abstract singleton key.
        dateRangeKeyEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionRangeKey());
        // Uses this package's own getter, which is why createPackageContents for this package must
        // run before this line.
        dateSingletonKeyEClass.getESuperTypes().add(this.getSelectionSingletonKey());
        dateTimeSingletonKeyEClass.getESuperTypes().add(this.getSelectionSingletonKey());
        doubleRangeKeyEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionRangeKey());
        doubleSingletonKeyEClass.getESuperTypes().add(this.getSelectionSingletonKey());
        floatRangeKeyEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionRangeKey());
        floatSingletonKeyEClass.getESuperTypes().add(this.getSelectionSingletonKey());
        integerRangeKeyEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionRangeKey());
        integerSingletonKeyEClass.getESuperTypes().add(this.getSelectionSingletonKey());
        longRangeKeyEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionRangeKey());
        longSingletonKeyEClass.getESuperTypes().add(this.getSelectionSingletonKey());
        stringRangeKeyEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionRangeKey());
        stringSingletonKeyEClass.getESuperTypes().add(this.getSelectionSingletonKey());
        // All three component classes extend the external selection data class.
        scaExportedComponentEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionData());
        // The date-time range key has a different supertype from the other range keys: the
        // external date-time abstract range key.
        dateTimeRangeKeyEClass.getESuperTypes().add(theSelectiontablesPackage.getDateTimeAbstractRangeKey());
        // The selector table is a subclass of the external selection tables class.
        selectorSelectionTableEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionTables());
        scaImportedComponentEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionData());
        scaInternalComponentEClass.getESuperTypes().add(theSelectiontablesPackage.getSelectionData());
    
        // Initialize classes and features; add operations and parameters
        initEClass(selectionSetKeyEClass, SelectionSetKey.class, "SelectionSetKey", false, false, true); //$NON-NLS-1$
        // className is a required single-valued string that is transient and not changeable, whose
        // default is the implementation class name; the isMatch bodies pass it to
        // Logger.getLogger.
        initEAttribute(getSelectionSetKey_ClassName(), ecorePackage.getEString(), "className", "com.ibm.wbiservers.selector.model.selt.impl.SelectionSetKeyImpl", 1, 1, SelectionSetKey.class, true, false, false, false, false, true, false, true); //$NON-NLS-1$ //$NON-NLS-2$
        // A containment list of selection key elements with lower bound 1 and no upper bound (-1),
        // no opposite reference, non-transient and changeable, unique and ordered; contained
        // elements are owned by and serialized with the set key.
        initEReference(getSelectionSetKey_SelectionKeyElements(), theSelectiontablesPackage.getSelectionKeyElement(), null, "selectionKeyElements", null, 1, -1, SelectionSetKey.class, false, false, true, true, false, false, true, false, true); //$NON-NLS-1$
        
        // The first operation added to this class, so the annotation code finds its body at
        // getEOperations().get(0); adding an operation before it would attach that body to the
        // wrong operation.
        EOperation op = addEOperation(selectionSetKeyEClass, ecorePackage.getEBoolean(), "isMatch"); //$NON-NLS-1$
        // The key element is typed as a plain Java object, and the body casts nothing on it,
        // passing it straight to each element's isMatch.
        addEParameter(op, theDatatypesPackage.getJavaObject(), "keyElement"); //$NON-NLS-1$
        // The two boolean flags are forwarded unchanged to each contained element's isMatch.
        addEParameter(op, ecorePackage.getEBoolean(), "srvInclusive"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "ervInclusive"); //$NON-NLS-1$
    
        // The only class initialized as abstract; its typed subclasses supply
        // getValueAsComparable.
        initEClass(selectionSingletonKeyEClass, SelectionSingletonKey.class, "SelectionSingletonKey", true, false, true); //$NON-NLS-1$
        // value is a required single string, not transient and changeable; every typed singleton
        // key stores its number, date or text here as text.
        initEAttribute(getSelectionSingletonKey_Value(), ecorePackage.getEString(), "value", null, 1, 1, SelectionSingletonKey.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
        // Same transient, fixed className attribute as the set key, defaulting to this class's
        // implementation name.
        initEAttribute(getSelectionSingletonKey_ClassName(), ecorePackage.getEString(), "className", "com.ibm.wbiservers.selector.model.selt.impl.SelectionSingletonKeyImpl", 1, 1, SelectionSingletonKey.class, true, false, false, false, false, true, false, true); //$NON-NLS-1$ //$NON-NLS-2$
        
        // Operation index 0 of this class; its body is attached at getEOperations().get(0) in
        // createGenModelAnnotations.
        op = addEOperation(selectionSingletonKeyEClass, ecorePackage.getEBoolean(), "isMatch"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getJavaObject(), "keyElement"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "srvInclusive"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEBoolean(), "ervInclusive"); //$NON-NLS-1$
        
        // Operation index 1; each typed singleton subclass declares its own getValueAsComparable,
        // which the isMatch body calls.
        addEOperation(selectionSingletonKeyEClass, theDatatypesPackage.getJavaComparable(), "getValueAsComparable"); //$NON-NLS-1$
    
        // The nine operations added below get indexes 0 to 8 in this order, and
        // createGenModelAnnotations attaches bodies by those indexes.
        initEClass(dateRangeKeyEClass, DateRangeKey.class, "DateRangeKey", false, false, true); //$NON-NLS-1$
        addEOperation(dateRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getStartingValueAsComparable"); //$NON-NLS-1$
        addEOperation(dateRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getEndingValueAsComparable"); //$NON-NLS-1$
        // A null return type declares a void operation; the same convention is used for every
        // setter below.
        op = addEOperation(dateRangeKeyEClass, null, "setStartingDate"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$
        addEOperation(dateRangeKeyEClass, theDatatypesPackage.getJavaDate(), "getStartingDate"); //$NON-NLS-1$
        op = addEOperation(dateRangeKeyEClass, null, "setEndingDate"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$
        addEOperation(dateRangeKeyEClass, theDatatypesPackage.getJavaDate(), "getEndingDate"); //$NON-NLS-1$
        // Index 6, parsing the stored text into a Date; the parameter is a string while the return
        // type is the Java date type.
        op = addEOperation(dateRangeKeyEClass, theDatatypesPackage.getJavaDate(), "createDateFromString"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "date"); //$NON-NLS-1$
        op = addEOperation(dateRangeKeyEClass, ecorePackage.getEString(), "getDateAsString"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$
        // Index 8, with a body that returns true unconditionally.
        addEOperation(dateRangeKeyEClass, ecorePackage.getEBoolean(), "usesDateBasedSelection"); //$NON-NLS-1$
    
        // Five operations, indexes 0 to 4: parse, format, getDate, getValueAsComparable and
        // setDate, in the order the annotations expect.
        initEClass(dateSingletonKeyEClass, DateSingletonKey.class, "DateSingletonKey", false, false, true); //$NON-NLS-1$
        op = addEOperation(dateSingletonKeyEClass, theDatatypesPackage.getJavaDate(), "createDateFromString"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "date"); //$NON-NLS-1$
        op = addEOperation(dateSingletonKeyEClass, ecorePackage.getEString(), "getDateAsString"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$
        addEOperation(dateSingletonKeyEClass, theDatatypesPackage.getJavaDate(), "getDate"); //$NON-NLS-1$
        addEOperation(dateSingletonKeyEClass, theDatatypesPackage.getJavaComparable(), "getValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(dateSingletonKeyEClass, null, "setDate"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$
    
        // Five operations in the order getValueAsComparable, setDateTime, getDateTime,
        // createDateFromString, getDateAsString, which differs from the date singleton's order,
        // and the annotation indexes follow this one.
        initEClass(dateTimeSingletonKeyEClass, DateTimeSingletonKey.class, "DateTimeSingletonKey", false, false, true); //$NON-NLS-1$
        addEOperation(dateTimeSingletonKeyEClass, theDatatypesPackage.getJavaComparable(), "getValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(dateTimeSingletonKeyEClass, null, "setDateTime"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$
        addEOperation(dateTimeSingletonKeyEClass, theDatatypesPackage.getJavaDate(), "getDateTime"); //$NON-NLS-1$
        op = addEOperation(dateTimeSingletonKeyEClass, theDatatypesPackage.getJavaDate(), "createDateFromString"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "dateTime"); //$NON-NLS-1$
        op = addEOperation(dateTimeSingletonKeyEClass, ecorePackage.getEString(), "getDateAsString"); //$NON-NLS-1$
        addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$
    
        // Six operations, indexes 0 to 5: two comparables, then setter and getter for start, then
        // setter and getter for end; float, integer, long and string range keys repeat this
        // layout.
        initEClass(doubleRangeKeyEClass, DoubleRangeKey.class, "DoubleRangeKey", false, false, true); //$NON-NLS-1$
        addEOperation(doubleRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getStartingValueAsComparable"); //$NON-NLS-1$
        addEOperation(doubleRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getEndingValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(doubleRangeKeyEClass, null, "setStartingDouble"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEDouble(), "newDouble"); //$NON-NLS-1$
        addEOperation(doubleRangeKeyEClass, ecorePackage.getEDouble(), "getStartingDouble"); //$NON-NLS-1$
        op = addEOperation(doubleRangeKeyEClass, null, "setEndingDouble"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEDouble(), "newDouble"); //$NON-NLS-1$
        addEOperation(doubleRangeKeyEClass, ecorePackage.getEDouble(), "getEndingDouble"); //$NON-NLS-1$
    
        // Three operations, indexes 0 to 2: comparable, setter and getter; float, integer, long
        // and string singleton keys repeat this layout.
        initEClass(doubleSingletonKeyEClass, DoubleSingletonKey.class, "DoubleSingletonKey", false, false, true); //$NON-NLS-1$
        addEOperation(doubleSingletonKeyEClass, theDatatypesPackage.getJavaComparable(), "getValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(doubleSingletonKeyEClass, null, "setDouble"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEDouble(), "newDouble"); //$NON-NLS-1$
        addEOperation(doubleSingletonKeyEClass, ecorePackage.getEDouble(), "getDouble"); //$NON-NLS-1$
    
        initEClass(floatRangeKeyEClass, FloatRangeKey.class, "FloatRangeKey", false, false, true); //$NON-NLS-1$
        addEOperation(floatRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getStartingValueAsComparable"); //$NON-NLS-1$
        addEOperation(floatRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getEndingValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(floatRangeKeyEClass, null, "setStartingFloat"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEFloat(), "newFloat"); //$NON-NLS-1$
        addEOperation(floatRangeKeyEClass, ecorePackage.getEFloat(), "getStartingFloat"); //$NON-NLS-1$
        op = addEOperation(floatRangeKeyEClass, null, "setEndingFloat"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEFloat(), "newFloat"); //$NON-NLS-1$
        addEOperation(floatRangeKeyEClass, ecorePackage.getEFloat(), "getEndingFloat"); //$NON-NLS-1$
    
        initEClass(floatSingletonKeyEClass, FloatSingletonKey.class, "FloatSingletonKey", false, false, true); //$NON-NLS-1$
        addEOperation(floatSingletonKeyEClass, theDatatypesPackage.getJavaComparable(), "getValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(floatSingletonKeyEClass, null, "setFloat"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEFloat(), "newFloat"); //$NON-NLS-1$
        addEOperation(floatSingletonKeyEClass, ecorePackage.getEFloat(), "getFloat"); //$NON-NLS-1$
    
        // The integer variants use the Ecore int type for both the parameter and the return type.
        initEClass(integerRangeKeyEClass, IntegerRangeKey.class, "IntegerRangeKey", false, false, true); //$NON-NLS-1$
        addEOperation(integerRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getStartingValueAsComparable"); //$NON-NLS-1$
        addEOperation(integerRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getEndingValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(integerRangeKeyEClass, null, "setStartingInteger"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEInt(), "newInteger"); //$NON-NLS-1$
        addEOperation(integerRangeKeyEClass, ecorePackage.getEInt(), "getStartingInteger"); //$NON-NLS-1$
        op = addEOperation(integerRangeKeyEClass, null, "setEndingInteger"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEInt(), "newInteger"); //$NON-NLS-1$
        addEOperation(integerRangeKeyEClass, ecorePackage.getEInt(), "getEndingInteger"); //$NON-NLS-1$
    
        initEClass(integerSingletonKeyEClass, IntegerSingletonKey.class, "IntegerSingletonKey", false, false, true); //$NON-NLS-1$
        addEOperation(integerSingletonKeyEClass, theDatatypesPackage.getJavaComparable(), "getValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(integerSingletonKeyEClass, null, "setInteger"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEInt(), "newInteger"); //$NON-NLS-1$
        addEOperation(integerSingletonKeyEClass, ecorePackage.getEInt(), "getInteger"); //$NON-NLS-1$
    
        // The long variants use the Ecore long type; the layout matches the other numeric range
        // keys.
        initEClass(longRangeKeyEClass, LongRangeKey.class, "LongRangeKey", false, false, true); //$NON-NLS-1$
        addEOperation(longRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getStartingValueAsComparable"); //$NON-NLS-1$
        addEOperation(longRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getEndingValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(longRangeKeyEClass, null, "setStartingLong"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getELong(), "newLong"); //$NON-NLS-1$
        addEOperation(longRangeKeyEClass, ecorePackage.getELong(), "getStartingLong"); //$NON-NLS-1$
        op = addEOperation(longRangeKeyEClass, null, "setEndingLong"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getELong(), "newLong"); //$NON-NLS-1$
        addEOperation(longRangeKeyEClass, ecorePackage.getELong(), "getEndingLong"); //$NON-NLS-1$
    
        initEClass(longSingletonKeyEClass, LongSingletonKey.class, "LongSingletonKey", false, false, true); //$NON-NLS-1$
        addEOperation(longSingletonKeyEClass, theDatatypesPackage.getJavaComparable(), "getValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(longSingletonKeyEClass, null, "setLong"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getELong(), "newLong"); //$NON-NLS-1$
        addEOperation(longSingletonKeyEClass, ecorePackage.getELong(), "getLong"); //$NON-NLS-1$
    
        // Same six-operation layout, but the comparables hand back the stored strings as they are.
        initEClass(stringRangeKeyEClass, StringRangeKey.class, "StringRangeKey", false, false, true); //$NON-NLS-1$
        addEOperation(stringRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getStartingValueAsComparable"); //$NON-NLS-1$
        addEOperation(stringRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getEndingValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(stringRangeKeyEClass, null, "setStartingString"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "newString"); //$NON-NLS-1$
        addEOperation(stringRangeKeyEClass, ecorePackage.getEString(), "getStartingString"); //$NON-NLS-1$
        op = addEOperation(stringRangeKeyEClass, null, "setEndingString"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "newString"); //$NON-NLS-1$
        addEOperation(stringRangeKeyEClass, ecorePackage.getEString(), "getEndingString"); //$NON-NLS-1$
    
        initEClass(stringSingletonKeyEClass, StringSingletonKey.class, "StringSingletonKey", false, false, true); //$NON-NLS-1$
        addEOperation(stringSingletonKeyEClass, theDatatypesPackage.getJavaComparable(), "getValueAsComparable"); //$NON-NLS-1$
        op = addEOperation(stringSingletonKeyEClass, null, "setString"); //$NON-NLS-1$
        addEParameter(op, ecorePackage.getEString(), "newString"); //$NON-NLS-1$
        addEOperation(stringSingletonKeyEClass, ecorePackage.getEString(), "getString"); //$NON-NLS-1$
    
        // moduleName and exportName are required, with lower bound 1; moduleVersion and
        // moduleShortName below are optional, with lower bound 0; all four are changeable,
        // non-transient strings.
        initEClass(scaExportedComponentEClass, SCAExportedComponent.class, "SCAExportedComponent", false, false, true); //$NON-NLS-1$
        initEAttribute(getSCAExportedComponent_ModuleName(), ecorePackage.getEString(), "moduleName", null, 1, 1, SCAExportedComponent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
        initEAttribute(getSCAExportedComponent_ExportName(), ecorePackage.getEString(), "exportName", null, 1, 1, SCAExportedComponent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
        // Lower bound 0 makes this attribute optional when instances are validated.
        initEAttribute(getSCAExportedComponent_ModuleVersion(), ecorePackage.getEString(), "moduleVersion", null, 0, 1, SCAExportedComponent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
        initEAttribute(getSCAExportedComponent_ModuleShortName(), ecorePackage.getEString(), "moduleShortName", null, 0, 1, SCAExportedComponent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
    
        // No own attributes or operations; all behaviour comes from the date-time abstract range
        // key supertype.
        initEClass(dateTimeRangeKeyEClass, DateTimeRangeKey.class, "DateTimeRangeKey", false, false, true); //$NON-NLS-1$
    
        // Initialized with no features or operations of its own.
        initEClass(selectorSelectionTableEClass, SelectorSelectionTable.class, "SelectorSelectionTable", false, false, true); //$NON-NLS-1$
    
        initEClass(scaImportedComponentEClass, SCAImportedComponent.class, "SCAImportedComponent", false, false, true); //$NON-NLS-1$
        // importName is a required changeable string.
        initEAttribute(getSCAImportedComponent_ImportName(), ecorePackage.getEString(), "importName", null, 1, 1, SCAImportedComponent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
    
        initEClass(scaInternalComponentEClass, SCAInternalComponent.class, "SCAInternalComponent", false, false, true); //$NON-NLS-1$
        // componentName is a required changeable string.
        initEAttribute(getSCAInternalComponent_ComponentName(), ecorePackage.getEString(), "componentName", null, 1, 1, SCAInternalComponent.class, false, false, true, false, false, true, false, true); //$NON-NLS-1$
    
        // Create resource
        createResource("http://www.ibm.com/xmlns/prod/websphere/wbi/SelectionTables/6.0.0"); //$NON-NLS-1$
    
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
        // The annotation source key under which the code generator reads documentation and
        // operation bodies.
        String source = "http://www.eclipse.org/emf/2002/GenModel"; //$NON-NLS-1$                   
        // Documentation entries like this one only describe the class; they do not change runtime
        // behaviour.
        addAnnotation
          (selectionSetKeyEClass, 
           source, 
           new String[] {
             "documentation", "Represents a set of key elements" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // Body for the set key's isMatch: it logs entry, returns whether keyElement is null when
        // the element list is null, otherwise returns true at the first element whose isMatch
        // accepts the key, and returns false for an empty list or when none match.
        addAnnotation
          ((EOperation)selectionSetKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "\t\tLogger logger = Logger.getLogger(className);\r\n                                logger.entering(className, \"isMatch\");\r\n\r\n\t\tEList setElements = getSelectionKeyElements();\r\n\t\t\r\n\t\tif (setElements == null)\r\n\t\t{\r\n\t\t\treturn keyElement == null;\r\n\t\t}\r\n\t\t\r\n\t\tIterator it = setElements.iterator();\r\n\t\t\r\n\t\twhile(it.hasNext())\r\n\t\t{\r\n\t\t\tSelectionKeyElement setElement = (SelectionKeyElement) it.next();\r\n\t\t\tif (setElement.isMatch(keyElement, srvInclusive, ervInclusive)) return true;\r\n\t\t}\r\n\t\t\r\n\t\treturn false;" //$NON-NLS-1$
           });
        // Documents the transient className attribute used as the logger name.
        addAnnotation
          (getSelectionSetKey_ClassName(), 
           source, 
           new String[] {
             "documentation", "The name of this class for logging purposes" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          (selectionSingletonKeyEClass, 
           source, 
           new String[] {
             "documentation", "Represents a singleton key." //$NON-NLS-1$ //$NON-NLS-2$
           });
        // Body for the singleton isMatch: it gets getValueAsComparable, matches a null value only
        // against a null key, rejects a null key otherwise, and matches when compareTo returns 0.
        // For example, an integer key storing "42" yields Integer 42, which matches Integer 42; a
        // key of another type that makes compareTo throw ClassCastException gives false.
        addAnnotation
          ((EOperation)selectionSingletonKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "\t\tLogger logger = Logger.getLogger(className);\r\n                                logger.entering(className, \"isMatch\", new Object[] {keyElement});\r\n\r\n\t\tComparable value = getValueAsComparable();\r\n\r\n                                 logger.logp(Level.FINE, className, \"isMatch\", \"Value of key element is {0}\", value); \r\n\r\n                                 if (value == null)\r\n                                 {\r\n                                      return keyElement == null;\r\n                                 }\r\n                                 else if (keyElement == null)\r\n                                 {\r\n                                      return false;\r\n                                 }\r\n\r\n\t\ttry\r\n\t\t{\r\n\t\t     if (value.compareTo(keyElement) == 0) return true;\r\n\t\t}\r\n\t\tcatch(ClassCastException e) {return false;}\r\n\t\t\r\n\t\treturn false;" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)selectionSingletonKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "Force compile error: change method to abstract and remove this line" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          (getSelectionSingletonKey_ClassName(), 
           source, 
           new String[] {
             "documentation", "The name of this class for logging purposes" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // States that range end points are inclusive and that a null start or end stands for an
        // unbounded side.
        addAnnotation
          (dateRangeKeyEClass, 
           source, 
           new String[] {
             "documentation", "Represents a range key, where a range has a starting value and an ending value.  The end points are inclusive.  Negative and positive infinity can be represented by setting the starting value or the ending value to null, respectively." //$NON-NLS-1$ //$NON-NLS-2$
           });
        // The start comparable is the Date parsed from the stored starting string, so date ranges
        // compare Date objects.
        addAnnotation
          ((EOperation)dateRangeKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "return getStartingDate();" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          ((EOperation)dateRangeKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "return getEndingDate();" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // setStartingDate formats the Date with getDateAsString and stores the resulting text as
        // the starting value; a null date stores null.
        addAnnotation
          ((EOperation)dateRangeKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "        String sDate = getDateAsString(date);\r\n        setStartingValue(sDate);" //$NON-NLS-1$
           });
        // Reads the stored starting text and parses it back into a Date through
        // createDateFromString.
        addAnnotation
          ((EOperation)dateRangeKeyEClass.getEOperations().get(3),
           source, 
           new String[] {
             "body", "return createDateFromString(getStartingValue());" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)dateRangeKeyEClass.getEOperations().get(4),
           source, 
           new String[] {
             "body", "        String sDate = getDateAsString(date);\r\n        setEndingValue(sDate);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)dateRangeKeyEClass.getEOperations().get(5),
           source, 
           new String[] {
             "body", "return createDateFromString(getEndingValue());" //$NON-NLS-1$
           });
        // Parses the text with the pattern yyyy-MM-dd in the GMT time zone; null input returns
        // null, and if parse throws ParseException the empty catch leaves gmtDate null, so null is
        // returned.
        addAnnotation
          ((EOperation)dateRangeKeyEClass.getEOperations().get(6),
           source, 
           new String[] {
             "body", "        if (date == null) return null;\r\n        DateFormat formatter = new SimpleDateFormat(\"yyyy-MM-dd\",Locale.getDefault());\r\n        formatter.setTimeZone(TimeZone.getTimeZone(\"GMT\"));\r\n        \r\n        Date gmtDate = null;\r\n        \r\n        try {\r\n            gmtDate = formatter.parse(date);\r\n        } catch (ParseException e) {\r\n\r\n        }\r\n        \r\n        return gmtDate;" //$NON-NLS-1$
           });
        // Formats a Date as yyyy-MM-dd in GMT, so a value set through setStartingDate or
        // setEndingDate and read back keeps only the day; null returns null.
        addAnnotation
          ((EOperation)dateRangeKeyEClass.getEOperations().get(7),
           source, 
           new String[] {
             "body", "        if (date == null) return null;\r\n        DateFormat formatter = new SimpleDateFormat(\"yyyy-MM-dd\",Locale.getDefault());\r\n        formatter.setTimeZone(TimeZone.getTimeZone(\"GMT\"));\r\n        String gmtTime = formatter.format(date);\r\n\r\n        return gmtTime;" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)dateRangeKeyEClass.getEOperations().get(8),
           source, 
           new String[] {
             "body", "return true;" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // Same yyyy-MM-dd GMT parsing as the range key's version, returning null for null input or
        // unparseable text.
        addAnnotation
          ((EOperation)dateSingletonKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "        if (date == null) return null;\r\n\r\n        DateFormat formatter = new SimpleDateFormat(\"yyyy-MM-dd\",Locale.getDefault());\r\n        formatter.setTimeZone(TimeZone.getTimeZone(\"GMT\"));\r\n        \r\n        Date gmtDate = null;\r\n        \r\n        try {\r\n            gmtDate = formatter.parse(date);\r\n        } catch (ParseException e) {\r\n\r\n        }\r\n        \r\n        return gmtDate;" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)dateSingletonKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        if (date == null) return null;\r\n        DateFormat formatter = new SimpleDateFormat(\"yyyy-MM-dd\",Locale.getDefault());\r\n        formatter.setTimeZone(TimeZone.getTimeZone(\"GMT\"));\r\n        String gmtTime = formatter.format(date);\r\n\r\n        return gmtTime;" //$NON-NLS-1$
           });
        // getDate parses the stored value string; getValueAsComparable below returns that Date for
        // isMatch to compare.
        addAnnotation
          ((EOperation)dateSingletonKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "return createDateFromString(getValue());" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)dateSingletonKeyEClass.getEOperations().get(3),
           source, 
           new String[] {
             "body", "return getDate();" //$NON-NLS-1$
           });
        // setDate stores the formatted day string into the inherited value attribute.
        addAnnotation
          ((EOperation)dateSingletonKeyEClass.getEOperations().get(4),
           source, 
           new String[] {
             "body", "        String sDate = getDateAsString(date);\r\n        setValue(sDate);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)dateTimeSingletonKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "return getDateTime();" //$NON-NLS-1$
           });
        // setDateTime formats through this class's getDateAsString and stores the text in value.
        addAnnotation
          ((EOperation)dateTimeSingletonKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        String sDate = getDateAsString(date);\r\n        setValue(sDate);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)dateTimeSingletonKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "return createDateFromString(getValue());" //$NON-NLS-1$
           });
        // Parses with yyyy-MM-dd'T'HH:mm:ss in GMT, so a stored date-time string keeps seconds;
        // null input or a ParseException yields null.
        addAnnotation
          ((EOperation)dateTimeSingletonKeyEClass.getEOperations().get(3),
           source, 
           new String[] {
             "body", "        if (dateTime == null) return null;\r\n        DateFormat formatter = new SimpleDateFormat(\"yyyy-MM-dd'T'HH:mm:ss\",Locale.getDefault());\r\n        formatter.setTimeZone(TimeZone.getTimeZone(\"GMT\"));\r\n        \r\n        Date gmtDate = null;\r\n        \r\n        try {\r\n            gmtDate = formatter.parse(dateTime);\r\n        } catch (ParseException e) {\r\n\r\n        }\r\n        \r\n        return gmtDate;" //$NON-NLS-1$
           });
        // Formats with the same date-time pattern in GMT, so text written by setDateTime is parsed
        // back by createDateFromString.
        addAnnotation
          ((EOperation)dateTimeSingletonKeyEClass.getEOperations().get(4),
           source, 
           new String[] {
             "body", "        if (date == null) return null;\r\n        DateFormat formatter = new SimpleDateFormat(\"yyyy-MM-dd'T'HH:mm:ss\",Locale.getDefault());\r\n        formatter.setTimeZone(TimeZone.getTimeZone(\"GMT\"));\r\n        String gmtTime = formatter.format(date);\r\n\r\n        return gmtTime;" //$NON-NLS-1$
           });
        addAnnotation
          (doubleRangeKeyEClass, 
           source, 
           new String[] {
             "documentation", "Represents a range key, where a range has a starting value and an ending value.  The end points are inclusive.  Negative and positive infinity can be represented by setting the starting value or the ending value to null, respectively." //$NON-NLS-1$ //$NON-NLS-2$
           });
        // A null or empty starting string gives a null comparable, which the range documentation
        // treats as an open lower end; other text is parsed into a Double.
        addAnnotation
          ((EOperation)doubleRangeKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "        String value = getStartingValue();\r\n        if (value == null || value.equals(\"\")) return null;\r\n        return new Double(value);" //$NON-NLS-1$
           });
        // The same null-or-empty rule applies to the ending value, standing for an open upper end.
        addAnnotation
          ((EOperation)doubleRangeKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        String value = getEndingValue();\r\n        if (value == null || value.equals(\"\")) return null;\r\n        return new Double(value);" //$NON-NLS-1$
           });
        // The number is stored as text: setStartingDouble(2.5) stores "2.5", which
        // getStartingValueAsComparable parses back into a Double equal to 2.5.
        addAnnotation
          ((EOperation)doubleRangeKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "setStartingValue(String.valueOf(newDouble));" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)doubleRangeKeyEClass.getEOperations().get(3),
           source, 
           new String[] {
             "body", "        String value = getStartingValue();\r\n        if (value == null || value.equals(\"\")) return Double.MIN_VALUE;\r\n        return Double.valueOf(value).doubleValue();" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)doubleRangeKeyEClass.getEOperations().get(4),
           source, 
           new String[] {
             "body", "        setEndingValue(String.valueOf(newDouble));" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)doubleRangeKeyEClass.getEOperations().get(5),
           source, 
           new String[] {
             "body", "        String value = getEndingValue();\r\n        if (value == null || value.equals(\"\")) return Double.MAX_VALUE;\r\n        return Double.valueOf(value).doubleValue();" //$NON-NLS-1$
           });
        // Parses the stored value into a Double for isMatch; the key passed to isMatch must then
        // be a Double for compareTo to accept it.
        addAnnotation
          ((EOperation)doubleSingletonKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "return new Double(getValue());" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // Stores String.valueOf of the primitive, for example 3.0 becomes "3.0".
        addAnnotation
          ((EOperation)doubleSingletonKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        setValue(String.valueOf(newDouble));" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)doubleSingletonKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "return Double.valueOf(getValue()).doubleValue();" //$NON-NLS-1$
           });
        addAnnotation
          (floatRangeKeyEClass, 
           source, 
           new String[] {
             "documentation", "Represents a range key, where a range has a starting value and an ending value.  The end points are inclusive.  Negative and positive infinity can be represented by setting the starting value or the ending value to null, respectively." //$NON-NLS-1$ //$NON-NLS-2$
           });
        // Float range comparables follow the double pattern: null or empty text gives null,
        // otherwise a Float parsed from the text.
        addAnnotation
          ((EOperation)floatRangeKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "        String value = getStartingValue();\r\n        if (value == null || value.equals(\"\")) return null;\r\n        return new Float(value);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)floatRangeKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        String value = getEndingValue();\r\n        if (value == null || value.equals(\"\")) return null;\r\n        return new Float(value);" //$NON-NLS-1$
           });
        // setStartingFloat(1.5f) stores "1.5".
        addAnnotation
          ((EOperation)floatRangeKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "setStartingValue(String.valueOf(newFloat));" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)floatRangeKeyEClass.getEOperations().get(3),
           source, 
           new String[] {
             "body", "        String value = getStartingValue();\r\n        if (value == null || value.equals(\"\")) return Float.MIN_VALUE;\r\n        return Float.valueOf(value).floatValue();" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)floatRangeKeyEClass.getEOperations().get(4),
           source, 
           new String[] {
             "body", "        setEndingValue(String.valueOf(newFloat));" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)floatRangeKeyEClass.getEOperations().get(5),
           source, 
           new String[] {
             "body", "        String value = getEndingValue();\r\n        if (value == null || value.equals(\"\")) return Float.MAX_VALUE;\r\n        return Float.valueOf(value).floatValue();" //$NON-NLS-1$
           });
        // A float singleton key yields a Float comparable, so it only matches a Float key element
        // under compareTo.
        addAnnotation
          ((EOperation)floatSingletonKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "return new Float(getValue());" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          ((EOperation)floatSingletonKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        setValue(String.valueOf(newFloat));" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)floatSingletonKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "return Float.valueOf(getValue()).floatValue();" //$NON-NLS-1$
           });
        addAnnotation
          (integerRangeKeyEClass, 
           source, 
           new String[] {
             "documentation", "Represents a range key, where a range has a starting value and an ending value.  The end points are inclusive.  Negative and positive infinity can be represented by setting the starting value or the ending value to null, respectively." //$NON-NLS-1$ //$NON-NLS-2$
           });
        // A null or empty start gives a null comparable, meaning no lower bound; "10" gives
        // Integer 10.
        addAnnotation
          ((EOperation)integerRangeKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "        String value = getStartingValue();\r\n        if (value == null || value.equals(\"\")) return null;\r\n        return new Integer(value);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)integerRangeKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        String value = getEndingValue();\r\n        if (value == null || value.equals(\"\")) return null;\r\n        return new Integer(value);" //$NON-NLS-1$
           });
        // setStartingInteger(42) stores "42" as the starting value.
        addAnnotation
          ((EOperation)integerRangeKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "setStartingValue(String.valueOf(newInteger));" //$NON-NLS-1$
           });
        // Null or empty starting text returns Integer.MIN_VALUE, -2147483648, so the primitive
        // getter reports an unbounded start as the smallest int.
        addAnnotation
          ((EOperation)integerRangeKeyEClass.getEOperations().get(3),
           source, 
           new String[] {
             "body", "        String value = getStartingValue();\r\n        if (value == null || value.equals(\"\")) return Integer.MIN_VALUE;\r\n        return Integer.valueOf(value).intValue();" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)integerRangeKeyEClass.getEOperations().get(4),
           source, 
           new String[] {
             "body", "        setEndingValue(String.valueOf(newInteger));" //$NON-NLS-1$
           });
        // Null or empty ending text returns Integer.MAX_VALUE, 2147483647, the largest int.
        addAnnotation
          ((EOperation)integerRangeKeyEClass.getEOperations().get(5),
           source, 
           new String[] {
             "body", "        String value = getEndingValue();\r\n        if (value == null || value.equals(\"\")) return Integer.MAX_VALUE;\r\n        return Integer.valueOf(value).intValue();" //$NON-NLS-1$
           });
        // The integer singleton's comparable is an Integer built from the stored text.
        addAnnotation
          ((EOperation)integerSingletonKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "return new Integer(getValue());" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          ((EOperation)integerSingletonKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        setValue(String.valueOf(newInteger));" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)integerSingletonKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "return Integer.valueOf(getValue()).intValue();" //$NON-NLS-1$
           });
        addAnnotation
          (longRangeKeyEClass, 
           source, 
           new String[] {
             "documentation", "Represents a range key, where a range has a starting value and an ending value.  The end points are inclusive.  Negative and positive infinity can be represented by setting the starting value or the ending value to null, respectively." //$NON-NLS-1$ //$NON-NLS-2$
           });
        // Long range comparables: null or empty text gives null, otherwise a Long parsed from the
        // text.
        addAnnotation
          ((EOperation)longRangeKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "        String value = getStartingValue();\r\n        if (value == null || value.equals(\"\")) return null;\r\n        return new Long(value);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)longRangeKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        String value = getEndingValue();\r\n        if (value == null || value.equals(\"\")) return null;\r\n        return new Long(value);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)longRangeKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "setStartingValue(String.valueOf(newLong));" //$NON-NLS-1$
           });
        // Null or empty starting text returns Long.MIN_VALUE; otherwise the text is parsed as a
        // long.
        addAnnotation
          ((EOperation)longRangeKeyEClass.getEOperations().get(3),
           source, 
           new String[] {
             "body", "        String value = getStartingValue();\r\n        if (value == null || value.equals(\"\")) return Long.MIN_VALUE;\r\n        return Long.valueOf(value).longValue();" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)longRangeKeyEClass.getEOperations().get(4),
           source, 
           new String[] {
             "body", "        setEndingValue(String.valueOf(newLong));" //$NON-NLS-1$
           });
        // Null or empty ending text returns Long.MAX_VALUE; otherwise the text is parsed as a
        // long.
        addAnnotation
          ((EOperation)longRangeKeyEClass.getEOperations().get(5),
           source, 
           new String[] {
             "body", "        String value = getEndingValue();\r\n        if (value == null || value.equals(\"\")) return Long.MAX_VALUE;\r\n        return Long.valueOf(value).longValue();" //$NON-NLS-1$
           });
        // The long singleton's comparable is a Long, so an Integer key element makes compareTo
        // throw and isMatch return false.
        addAnnotation
          ((EOperation)longSingletonKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "return new Long(getValue());" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          ((EOperation)longSingletonKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        setValue(String.valueOf(newLong));" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)longSingletonKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "return Long.valueOf(getValue()).longValue();" //$NON-NLS-1$
           });
        addAnnotation
          (stringRangeKeyEClass, 
           source, 
           new String[] {
             "documentation", "Represents a range key, where a range has a starting value and an ending value.  The end points are inclusive.  Negative and positive infinity can be represented by setting the starting value or the ending value to null, respectively." //$NON-NLS-1$ //$NON-NLS-2$
           });
        // String range comparables are the stored strings themselves, so bounds compare in
        // String.compareTo order; for example, "b" falls between "a" and "c".
        addAnnotation
          ((EOperation)stringRangeKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "return getStartingValue();" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          ((EOperation)stringRangeKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "return getEndingValue();" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // The string setters store their argument directly, with no conversion.
        addAnnotation
          ((EOperation)stringRangeKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "        setStartingValue(newString);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)stringRangeKeyEClass.getEOperations().get(3),
           source, 
           new String[] {
             "body", "return getStartingValue();" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          ((EOperation)stringRangeKeyEClass.getEOperations().get(4),
           source, 
           new String[] {
             "body", "        setEndingValue(newString);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)stringRangeKeyEClass.getEOperations().get(5),
           source, 
           new String[] {
             "body", "return getEndingValue();" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // The string singleton's comparable is the stored value itself; a null value makes isMatch
        // accept only a null key.
        addAnnotation
          ((EOperation)stringSingletonKeyEClass.getEOperations().get(0),
           source, 
           new String[] {
             "body", "return getValue();" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          ((EOperation)stringSingletonKeyEClass.getEOperations().get(1),
           source, 
           new String[] {
             "body", "        setValue(newString);" //$NON-NLS-1$
           });
        addAnnotation
          ((EOperation)stringSingletonKeyEClass.getEOperations().get(2),
           source, 
           new String[] {
             "body", "return getValue();" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // Documentation only; the class's four attributes carry the data.
        addAnnotation
          (scaExportedComponentEClass, 
           source, 
           new String[] {
             "documentation", "Represents invocation meta data associated with an SCA component that has been exported from some module" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          (dateTimeRangeKeyEClass, 
           source, 
           new String[] {
             "documentation", "Represents a range key, where a range has a starting value and an ending value.  The end points are inclusive.  Negative and positive infinity can be represented by setting the starting value or the ending value to null, respectively." //$NON-NLS-1$ //$NON-NLS-2$
           });
        // Documentation for the selector table class, which has no features of its own.
        addAnnotation
          (selectorSelectionTableEClass, 
           source, 
           new String[] {
             "documentation", "Represents all of the OperationSelectionTables for a particular Selector" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          (scaImportedComponentEClass, 
           source, 
           new String[] {
             "documentation", "Represents invocation meta data associated with an SCA component that has been imported into the current module" //$NON-NLS-1$ //$NON-NLS-2$
           });
        addAnnotation
          (scaInternalComponentEClass, 
           source, 
           new String[] {
             "documentation", "Represents invocation meta data associated with an SCA component that is internal to the current module" //$NON-NLS-1$ //$NON-NLS-2$
           });
    }


    /**
     * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
     */
    protected void createExtendedMetaDataAnnotations() {
        // The annotation source key EMF's ExtendedMetaData reads to map features to XML names and
        // kinds.
        String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$                   
        // Serializes the contained key elements as child XML elements named SelectionKeyElement
        // instead of the feature name.
        addAnnotation
          (getSelectionSetKey_SelectionKeyElements(), 
           source, 
           new String[] {
             "name", "SelectionKeyElement", //$NON-NLS-1$ //$NON-NLS-2$
             "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // kind attribute makes moduleName an XML attribute of the component element, under the
        // same name.
        addAnnotation
          (getSCAExportedComponent_ModuleName(), 
           source, 
           new String[] {
             "name", "moduleName", //$NON-NLS-1$ //$NON-NLS-2$
             "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // exportName is likewise written as an XML attribute.
        addAnnotation
          (getSCAExportedComponent_ExportName(), 
           source, 
           new String[] {
             "name", "exportName", //$NON-NLS-1$ //$NON-NLS-2$
             "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // moduleVersion is written as an XML attribute; being optional, it may be absent.
        addAnnotation
          (getSCAExportedComponent_ModuleVersion(), 
           source, 
           new String[] {
             "name", "moduleVersion", //$NON-NLS-1$ //$NON-NLS-2$
             "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // moduleShortName is written as an optional XML attribute.
        addAnnotation
          (getSCAExportedComponent_ModuleShortName(), 
           source, 
           new String[] {
             "name", "moduleShortName", //$NON-NLS-1$ //$NON-NLS-2$
             "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // importName is written as an XML attribute of the imported-component element.
        addAnnotation
          (getSCAImportedComponent_ImportName(), 
           source, 
           new String[] {
             "name", "importName", //$NON-NLS-1$ //$NON-NLS-2$
             "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
           });
        // componentName is written as an XML attribute of the internal-component element.
        addAnnotation
          (getSCAInternalComponent_ComponentName(), 
           source, 
           new String[] {
             "name", "componentName", //$NON-NLS-1$ //$NON-NLS-2$
             "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
           });
    }

}
