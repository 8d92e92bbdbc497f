package com.ibm.wbiservers.common.selectiontables.impl;

import com.ibm.wbiservers.common.componentdef.impl.ComponentdefPackageImpl;
import com.ibm.wbiservers.common.datatypes.impl.DatatypesPackageImpl;
import com.ibm.wbiservers.common.runtimedata.impl.RuntimedataPackageImpl;
import com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord;
import com.ibm.wbiservers.common.selectiontables.OperationSelectionTable;
import com.ibm.wbiservers.common.selectiontables.SelectionData;
import com.ibm.wbiservers.common.selectiontables.SelectionKey;
import com.ibm.wbiservers.common.selectiontables.SelectionKeyElement;
import com.ibm.wbiservers.common.selectiontables.SelectionRangeKey;
import com.ibm.wbiservers.common.selectiontables.SelectionTables;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesFactory;
import com.ibm.wbiservers.common.selectiontables.SelectiontablesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
* <!-- begin-user-doc -->
* An implementation of the model <b>Package</b>.
* <!-- end-user-doc -->
* @generated
*/
public class SelectiontablesPackageImpl extends EPackageImpl implements SelectiontablesPackage
{
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$

   /**
   * Creates an instance of the model <b>Package</b>, registered with
   * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
   * package URI value.
   * <p>Note: the correct way to create the package is via the static
   * factory method {@link #init init()}, which also performs
   * initialization of the package, or returns the registered package,
   * if one already exists.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.eclipse.emf.ecore.EPackage.Registry
   * @see #init()
   * @generated
   */
  private SelectiontablesPackageImpl()
  {
		super("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0", SelectiontablesFactory.eINSTANCE); //$NON-NLS-1$
  }

  /**
   * A flag indicating if the package has been initialized by {@link #init()}
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this
   * model, and for any others upon which it depends.  Simple
   * dependencies are satisfied by calling this method on all
   * dependent packages before doing anything else.  This method drives
   * initialization for interdependent packages directly, in parallel
   * with this package, itself.
   * <p>Of this package and its interdependencies, all packages which
   * have not yet been registered by their URI values are first created
   * and registered.  The packages are then initialized in two steps:
   * meta-model objects for all of the packages are created before any
   * are initialized, since one package's meta-model objects may refer to
   * those of another.
   * <p>Invocation of this method will not affect any packages that have
   * already been initialized.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @generated not
   */
  public static SelectiontablesPackage init()
  {
	    if(isInited) return (SelectiontablesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0"); //$NON-NLS-1$

      // Obtain or create and register package
    
    Object registeredSelectiontablesPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0"); //$NON-NLS-1$

    SelectiontablesPackageImpl theSelectiontablesPackage = (SelectiontablesPackageImpl)(registeredSelectiontablesPackage instanceof SelectiontablesPackageImpl ? registeredSelectiontablesPackage : new SelectiontablesPackageImpl());	    
	    
    isInited = true;
    
    	  // Initialize simple dependencies
      	XMLTypePackageImpl.init();
      
    	  // Obtain or create and register interdependencies for this package
    	    
    Object registeredComponentdefPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0"); //$NON-NLS-1$
    
    ComponentdefPackageImpl theComponentdefPackage = (ComponentdefPackageImpl)(registeredComponentdefPackage instanceof ComponentdefPackageImpl ? registeredComponentdefPackage : ComponentdefPackageImpl.eINSTANCE);
    
    Object registeredDatatypesPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0"); //$NON-NLS-1$
    
    DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)(registeredDatatypesPackage instanceof DatatypesPackageImpl ? registeredDatatypesPackage : DatatypesPackageImpl.eINSTANCE);
    
    Object registeredRuntimedataPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0"); //$NON-NLS-1$
    
    RuntimedataPackageImpl theRuntimedataPackage = (RuntimedataPackageImpl)(registeredRuntimedataPackage instanceof RuntimedataPackageImpl ? registeredRuntimedataPackage : RuntimedataPackageImpl.eINSTANCE);
      
      	  // Create package meta-data objects
    theSelectiontablesPackage.createPackageContents();
    theComponentdefPackage.createPackageContents();
    theDatatypesPackage.createPackageContents();
    theRuntimedataPackage.createPackageContents();
    
      	  // Initialize created meta-data
    theSelectiontablesPackage.initializePackageContents();
    theComponentdefPackage.initializePackageContents();
    theDatatypesPackage.initializePackageContents();
    theRuntimedataPackage.initializePackageContents();
    
    // Mark meta-data to indicate it can't be changed
    theSelectiontablesPackage.freeze();

    return theSelectiontablesPackage;
  }


  /**
   * The meta object for the '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord <em>Operation Selection Record</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord
   * @see com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl#getOperationSelectionRecord()
   * @generated
   */
  private EClass operationSelectionRecordEClass = null;

  /**
   * The meta object for the '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable <em>Operation Selection Table</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable
   * @see com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl#getOperationSelectionTable()
   * @generated
   */
  private EClass operationSelectionTableEClass = null;

  /**
   * The meta object for the '{@link com.ibm.wbiservers.common.selectiontables.SelectionData <em>Selection Data</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.wbiservers.common.selectiontables.SelectionData
   * @see com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl#getSelectionData()
   * @generated
   */
  private EClass selectionDataEClass = null;

  /**
   * The meta object for the '{@link com.ibm.wbiservers.common.selectiontables.SelectionKey <em>Selection Key</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.wbiservers.common.selectiontables.SelectionKey
   * @see com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl#getSelectionKey()
   * @generated
   */
  private EClass selectionKeyEClass = null;

  /**
   * The meta object for the '{@link com.ibm.wbiservers.common.selectiontables.SelectionKeyElement <em>Selection Key Element</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.wbiservers.common.selectiontables.SelectionKeyElement
   * @see com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl#getSelectionKeyElement()
   * @generated
   */
  private EClass selectionKeyElementEClass = null;

  /**
   * The meta object for the '{@link com.ibm.wbiservers.common.selectiontables.SelectionRangeKey <em>Selection Range Key</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.wbiservers.common.selectiontables.SelectionRangeKey
   * @see com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl#getSelectionRangeKey()
   * @generated
   */
  private EClass selectionRangeKeyEClass = null;

  /**
   * The meta object for the '{@link com.ibm.wbiservers.common.selectiontables.SelectionTables <em>Selection Tables</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.wbiservers.common.selectiontables.SelectionTables
   * @see com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl#getSelectionTables()
   * @generated
   */
  private EClass selectionTablesEClass = null;

  /**
   * The meta object for the '{@link com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey <em>Date Time Abstract Range Key</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey
   * @see com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl#getDateTimeAbstractRangeKey()
   * @generated
   */
  private EClass dateTimeAbstractRangeKeyEClass = null;

  /**
   * Returns the meta object for class '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord <em>Operation Selection Record</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Operation Selection Record</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord
   * @generated
   */
  public EClass getOperationSelectionRecord()
  {
    return operationSelectionRecordEClass;
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#isEnabled <em>Enabled</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Enabled</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#isEnabled()
   * @see #getOperationSelectionRecord()
   * @generated
   */
  public EAttribute getOperationSelectionRecord_Enabled()
  {
    return (EAttribute)operationSelectionRecordEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#isMarkedForDeletion <em>Marked For Deletion</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Marked For Deletion</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#isMarkedForDeletion()
   * @see #getOperationSelectionRecord()
   * @generated
   */
  public EAttribute getOperationSelectionRecord_MarkedForDeletion()
  {
    return (EAttribute)operationSelectionRecordEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#getClassName <em>Class Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Class Name</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#getClassName()
   * @see #getOperationSelectionRecord()
   * @generated
   */
  public EAttribute getOperationSelectionRecord_ClassName()
  {
    return (EAttribute)operationSelectionRecordEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Returns the meta object for the container reference '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#getOperationSelectionTable <em>Operation Selection Table</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the container reference '<em>Operation Selection Table</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#getOperationSelectionTable()
   * @see #getOperationSelectionRecord()
   * @generated
   */
  public EReference getOperationSelectionRecord_OperationSelectionTable()
  {
    return (EReference)operationSelectionRecordEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Returns the meta object for the containment reference '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#getSelectionKey <em>Selection Key</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference '<em>Selection Key</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#getSelectionKey()
   * @see #getOperationSelectionRecord()
   * @generated
   */
  public EReference getOperationSelectionRecord_SelectionKey()
  {
    return (EReference)operationSelectionRecordEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Returns the meta object for the containment reference '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#getSelectionData <em>Selection Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference '<em>Selection Data</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionRecord#getSelectionData()
   * @see #getOperationSelectionRecord()
   * @generated
   */
  public EReference getOperationSelectionRecord_SelectionData()
  {
    return (EReference)operationSelectionRecordEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Returns the meta object for class '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable <em>Operation Selection Table</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Operation Selection Table</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable
   * @generated
   */
  public EClass getOperationSelectionTable()
  {
    return operationSelectionTableEClass;
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getOperationName <em>Operation Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Operation Name</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getOperationName()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EAttribute getOperationSelectionTable_OperationName()
  {
    return (EAttribute)operationSelectionTableEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getOperationDescription <em>Operation Description</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Operation Description</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getOperationDescription()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EAttribute getOperationSelectionTable_OperationDescription()
  {
    return (EAttribute)operationSelectionTableEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getUserManagedModificationDate <em>User Managed Modification Date</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>User Managed Modification Date</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getUserManagedModificationDate()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EAttribute getOperationSelectionTable_UserManagedModificationDate()
  {
    return (EAttribute)operationSelectionTableEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isStartingRangeValueInclusive <em>Starting Range Value Inclusive</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Starting Range Value Inclusive</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isStartingRangeValueInclusive()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EAttribute getOperationSelectionTable_StartingRangeValueInclusive()
  {
    return (EAttribute)operationSelectionTableEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isEndingRangeValueInclusive <em>Ending Range Value Inclusive</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Ending Range Value Inclusive</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isEndingRangeValueInclusive()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EAttribute getOperationSelectionTable_EndingRangeValueInclusive()
  {
    return (EAttribute)operationSelectionTableEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isDefaultEnabled <em>Default Enabled</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Default Enabled</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isDefaultEnabled()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EAttribute getOperationSelectionTable_DefaultEnabled()
  {
    return (EAttribute)operationSelectionTableEClass.getEStructuralFeatures().get(5);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isDefaultMarkedForDeletion <em>Default Marked For Deletion</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Default Marked For Deletion</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#isDefaultMarkedForDeletion()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EAttribute getOperationSelectionTable_DefaultMarkedForDeletion()
  {
    return (EAttribute)operationSelectionTableEClass.getEStructuralFeatures().get(6);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getClassName <em>Class Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Class Name</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getClassName()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EAttribute getOperationSelectionTable_ClassName()
  {
    return (EAttribute)operationSelectionTableEClass.getEStructuralFeatures().get(7);
  }

  /**
   * Returns the meta object for the containment reference list '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getOperationSelectionRecords <em>Operation Selection Records</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Operation Selection Records</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getOperationSelectionRecords()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EReference getOperationSelectionTable_OperationSelectionRecords()
  {
    return (EReference)operationSelectionTableEClass.getEStructuralFeatures().get(8);
  }

  /**
   * Returns the meta object for the containment reference '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getDefaultSelectionData <em>Default Selection Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference '<em>Default Selection Data</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getDefaultSelectionData()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EReference getOperationSelectionTable_DefaultSelectionData()
  {
    return (EReference)operationSelectionTableEClass.getEStructuralFeatures().get(9);
  }

  /**
   * Returns the meta object for the container reference '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getSelectionTables <em>Selection Tables</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the container reference '<em>Selection Tables</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getSelectionTables()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EReference getOperationSelectionTable_SelectionTables()
  {
    return (EReference)operationSelectionTableEClass.getEStructuralFeatures().get(10);
  }

  /**
   * Returns the meta object for the containment reference list '{@link com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getAvailableTargets <em>Available Targets</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Available Targets</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.OperationSelectionTable#getAvailableTargets()
   * @see #getOperationSelectionTable()
   * @generated
   */
  public EReference getOperationSelectionTable_AvailableTargets()
  {
    return (EReference)operationSelectionTableEClass.getEStructuralFeatures().get(11);
  }

  /**
   * Returns the meta object for class '{@link com.ibm.wbiservers.common.selectiontables.SelectionData <em>Selection Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Selection Data</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionData
   * @generated
   */
  public EClass getSelectionData()
  {
    return selectionDataEClass;
  }

  /**
   * Returns the meta object for the container reference '{@link com.ibm.wbiservers.common.selectiontables.SelectionData#getOperationSelectionTable <em>Operation Selection Table</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the container reference '<em>Operation Selection Table</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionData#getOperationSelectionTable()
   * @see #getSelectionData()
   * @generated
   */
  public EReference getSelectionData_OperationSelectionTable()
  {
    return (EReference)selectionDataEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Returns the meta object for class '{@link com.ibm.wbiservers.common.selectiontables.SelectionKey <em>Selection Key</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Selection Key</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionKey
   * @generated
   */
  public EClass getSelectionKey()
  {
    return selectionKeyEClass;
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.SelectionKey#getClassName <em>Class Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Class Name</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionKey#getClassName()
   * @see #getSelectionKey()
   * @generated
   */
  public EAttribute getSelectionKey_ClassName()
  {
    return (EAttribute)selectionKeyEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Returns the meta object for the containment reference list '{@link com.ibm.wbiservers.common.selectiontables.SelectionKey#getSelectionKeyElements <em>Selection Key Elements</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Selection Key Elements</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionKey#getSelectionKeyElements()
   * @see #getSelectionKey()
   * @generated
   */
  public EReference getSelectionKey_SelectionKeyElements()
  {
    return (EReference)selectionKeyEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Returns the meta object for class '{@link com.ibm.wbiservers.common.selectiontables.SelectionKeyElement <em>Selection Key Element</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Selection Key Element</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionKeyElement
   * @generated
   */
  public EClass getSelectionKeyElement()
  {
    return selectionKeyElementEClass;
  }

  /**
   * Returns the meta object for the container reference '{@link com.ibm.wbiservers.common.selectiontables.SelectionKeyElement#getSelectionKey <em>Selection Key</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the container reference '<em>Selection Key</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionKeyElement#getSelectionKey()
   * @see #getSelectionKeyElement()
   * @generated
   */
  public EReference getSelectionKeyElement_SelectionKey()
  {
    return (EReference)selectionKeyElementEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Returns the meta object for class '{@link com.ibm.wbiservers.common.selectiontables.SelectionRangeKey <em>Selection Range Key</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Selection Range Key</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionRangeKey
   * @generated
   */
  public EClass getSelectionRangeKey()
  {
    return selectionRangeKeyEClass;
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.SelectionRangeKey#getStartingValue <em>Starting Value</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Starting Value</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionRangeKey#getStartingValue()
   * @see #getSelectionRangeKey()
   * @generated
   */
  public EAttribute getSelectionRangeKey_StartingValue()
  {
    return (EAttribute)selectionRangeKeyEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.SelectionRangeKey#getEndingValue <em>Ending Value</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Ending Value</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionRangeKey#getEndingValue()
   * @see #getSelectionRangeKey()
   * @generated
   */
  public EAttribute getSelectionRangeKey_EndingValue()
  {
    return (EAttribute)selectionRangeKeyEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.SelectionRangeKey#getClassName <em>Class Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Class Name</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionRangeKey#getClassName()
   * @see #getSelectionRangeKey()
   * @generated
   */
  public EAttribute getSelectionRangeKey_ClassName()
  {
    return (EAttribute)selectionRangeKeyEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Returns the meta object for class '{@link com.ibm.wbiservers.common.selectiontables.SelectionTables <em>Selection Tables</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Selection Tables</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionTables
   * @generated
   */
  public EClass getSelectionTables()
  {
    return selectionTablesEClass;
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.SelectionTables#getTargetNameSpace <em>Target Name Space</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Target Name Space</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionTables#getTargetNameSpace()
   * @see #getSelectionTables()
   * @generated
   */
  public EAttribute getSelectionTables_TargetNameSpace()
  {
    return (EAttribute)selectionTablesEClass.getEStructuralFeatures().get(0);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.SelectionTables#getName <em>Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Name</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionTables#getName()
   * @see #getSelectionTables()
   * @generated
   */
  public EAttribute getSelectionTables_Name()
  {
    return (EAttribute)selectionTablesEClass.getEStructuralFeatures().get(1);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.SelectionTables#getRuntimeData <em>Runtime Data</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Runtime Data</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionTables#getRuntimeData()
   * @see #getSelectionTables()
   * @generated
   */
  public EAttribute getSelectionTables_RuntimeData()
  {
    return (EAttribute)selectionTablesEClass.getEStructuralFeatures().get(2);
  }

  /**
   * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.selectiontables.SelectionTables#isDirty <em>Dirty</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Dirty</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionTables#isDirty()
   * @see #getSelectionTables()
   * @generated
   */
  public EAttribute getSelectionTables_Dirty()
  {
    return (EAttribute)selectionTablesEClass.getEStructuralFeatures().get(3);
  }

  /**
   * Returns the meta object for the containment reference list '{@link com.ibm.wbiservers.common.selectiontables.SelectionTables#getOperationSelectionTables <em>Operation Selection Tables</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Operation Selection Tables</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.SelectionTables#getOperationSelectionTables()
   * @see #getSelectionTables()
   * @generated
   */
  public EReference getSelectionTables_OperationSelectionTables()
  {
    return (EReference)selectionTablesEClass.getEStructuralFeatures().get(4);
  }

  /**
   * Returns the meta object for class '{@link com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey <em>Date Time Abstract Range Key</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Date Time Abstract Range Key</em>'.
   * @see com.ibm.wbiservers.common.selectiontables.DateTimeAbstractRangeKey
   * @generated
   */
  public EClass getDateTimeAbstractRangeKey()
  {
    return dateTimeAbstractRangeKeyEClass;
  }

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  public SelectiontablesFactory getSelectiontablesFactory()
  {
    return (SelectiontablesFactory)getEFactoryInstance();
  }

  /**
   * The flag indicating if the packages components
   * have been created.
   *
   * <!-- begin-user-doc -->
   * <!-- begin-user-doc -->
   * @see #createPackageContents()
   * @generated
   */
  private boolean isCreated = false;

  /**
   * Creates all of the components of the package,
   * including the basic package information, using
   * the EMF metadata runtime package, adds all of the
   * classes, enumerations and such, sets up the relationships
   * between them, and adds the operations and parameters.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;


    // Create classes and their features
    operationSelectionRecordEClass = createEClass(0);
    createEAttribute(operationSelectionRecordEClass, 0);
    createEAttribute(operationSelectionRecordEClass, 1);
    createEAttribute(operationSelectionRecordEClass, 2);
    createEReference(operationSelectionRecordEClass, 3);
    createEReference(operationSelectionRecordEClass, 4);
    createEReference(operationSelectionRecordEClass, 5);

    operationSelectionTableEClass = createEClass(1);
    createEAttribute(operationSelectionTableEClass, 0);
    createEAttribute(operationSelectionTableEClass, 1);
    createEAttribute(operationSelectionTableEClass, 2);
    createEAttribute(operationSelectionTableEClass, 3);
    createEAttribute(operationSelectionTableEClass, 4);
    createEAttribute(operationSelectionTableEClass, 5);
    createEAttribute(operationSelectionTableEClass, 6);
    createEAttribute(operationSelectionTableEClass, 7);
    createEReference(operationSelectionTableEClass, 8);
    createEReference(operationSelectionTableEClass, 9);
    createEReference(operationSelectionTableEClass, 10);
    createEReference(operationSelectionTableEClass, 11);

    selectionDataEClass = createEClass(2);
    createEReference(selectionDataEClass, 0);

    selectionKeyEClass = createEClass(3);
    createEAttribute(selectionKeyEClass, 0);
    createEReference(selectionKeyEClass, 1);

    selectionKeyElementEClass = createEClass(4);
    createEReference(selectionKeyElementEClass, 0);

    // feature 0 is inherited from SelectionKeyElement
    selectionRangeKeyEClass = createEClass(5);
    createEAttribute(selectionRangeKeyEClass, 1);
    createEAttribute(selectionRangeKeyEClass, 2);
    createEAttribute(selectionRangeKeyEClass, 3);

    selectionTablesEClass = createEClass(6);
    createEAttribute(selectionTablesEClass, 0);
    createEAttribute(selectionTablesEClass, 1);
    createEAttribute(selectionTablesEClass, 2);
    createEAttribute(selectionTablesEClass, 3);
    createEReference(selectionTablesEClass, 4);

    dateTimeAbstractRangeKeyEClass = createEClass(7);
  }

  /**
   * A flag indicating if the packages contents have been initialized
   * to reflect references to classes within external packages
   * and additional features and operations.
   *
   * <!-- begin-user-doc -->
   * <!-- begin-user-doc -->
   * @see #initializePackageContents()
   * @generated
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.
   * This
   * method is guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("selectiontables"); //$NON-NLS-1$
    setNsPrefix("ast"); //$NON-NLS-1$
    setNsURI("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0"); //$NON-NLS-1$

    // Obtain other dependent packages
    DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0"); //$NON-NLS-1$
    XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType"); //$NON-NLS-1$

    // Add supertypes to classes
    selectionRangeKeyEClass.getESuperTypes().add(this.getSelectionKeyElement());
    dateTimeAbstractRangeKeyEClass.getESuperTypes().add(this.getSelectionRangeKey());

    // Initialize classes and features; add operations and parameters
    initEClass(operationSelectionRecordEClass, OperationSelectionRecord.class, "OperationSelectionRecord", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
    initEAttribute(getOperationSelectionRecord_Enabled(), ecorePackage.getEBoolean(), "enabled", "true", 1, 1, OperationSelectionRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getOperationSelectionRecord_MarkedForDeletion(), ecorePackage.getEBoolean(), "markedForDeletion", "false", 1, 1, OperationSelectionRecord.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getOperationSelectionRecord_ClassName(), ecorePackage.getEString(), "className", "com.ibm.wbiservers.common.selectiontables.impl.OperationSelectionRecordImpl", 1, 1, OperationSelectionRecord.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(getOperationSelectionRecord_OperationSelectionTable(), this.getOperationSelectionTable(), this.getOperationSelectionTable_OperationSelectionRecords(), "OperationSelectionTable", null, 0, 1, OperationSelectionRecord.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(getOperationSelectionRecord_SelectionKey(), this.getSelectionKey(), null, "SelectionKey", null, 1, 1, OperationSelectionRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(getOperationSelectionRecord_SelectionData(), this.getSelectionData(), null, "SelectionData", null, 1, 1, OperationSelectionRecord.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    EOperation op = addEOperation(operationSelectionRecordEClass, ecorePackage.getEBoolean(), "isMatch"); //$NON-NLS-1$
    addEParameter(op, theDatatypesPackage.getJavaObject(), "key"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEBoolean(), "srvInclusive"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEBoolean(), "ervInclusive"); //$NON-NLS-1$

    initEClass(operationSelectionTableEClass, OperationSelectionTable.class, "OperationSelectionTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
    initEAttribute(getOperationSelectionTable_OperationName(), theXMLTypePackage.getID(), "operationName", null, 1, 1, OperationSelectionTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getOperationSelectionTable_OperationDescription(), ecorePackage.getEString(), "operationDescription", null, 0, 1, OperationSelectionTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getOperationSelectionTable_UserManagedModificationDate(), ecorePackage.getEString(), "userManagedModificationDate", null, 0, 1, OperationSelectionTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getOperationSelectionTable_StartingRangeValueInclusive(), ecorePackage.getEBoolean(), "startingRangeValueInclusive", "true", 0, 1, OperationSelectionTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getOperationSelectionTable_EndingRangeValueInclusive(), ecorePackage.getEBoolean(), "endingRangeValueInclusive", "false", 0, 1, OperationSelectionTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getOperationSelectionTable_DefaultEnabled(), ecorePackage.getEBoolean(), "defaultEnabled", "true", 1, 1, OperationSelectionTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getOperationSelectionTable_DefaultMarkedForDeletion(), ecorePackage.getEBoolean(), "defaultMarkedForDeletion", "false", 1, 1, OperationSelectionTable.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getOperationSelectionTable_ClassName(), ecorePackage.getEString(), "className", "com.ibm.wbiservers.common.selectiontables.impl.OperationSelectionTableImpl", 1, 1, OperationSelectionTable.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(getOperationSelectionTable_OperationSelectionRecords(), this.getOperationSelectionRecord(), this.getOperationSelectionRecord_OperationSelectionTable(), "operationSelectionRecords", null, 0, -1, OperationSelectionTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(getOperationSelectionTable_DefaultSelectionData(), this.getSelectionData(), null, "defaultSelectionData", null, 0, 1, OperationSelectionTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(getOperationSelectionTable_SelectionTables(), this.getSelectionTables(), this.getSelectionTables_OperationSelectionTables(), "SelectionTables", null, 0, 1, OperationSelectionTable.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(getOperationSelectionTable_AvailableTargets(), this.getSelectionData(), this.getSelectionData_OperationSelectionTable(), "availableTargets", null, 0, -1, OperationSelectionTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    op = addEOperation(operationSelectionTableEClass, theDatatypesPackage.getJavaList(), "selectTargets"); //$NON-NLS-1$
    addEParameter(op, theDatatypesPackage.getJavaObject(), "key"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEBoolean(), "returnAllMatches"); //$NON-NLS-1$

    addEOperation(operationSelectionTableEClass, ecorePackage.getEBoolean(), "usesDefaultKeys"); //$NON-NLS-1$

    addEOperation(operationSelectionTableEClass, null, "removeAllMarkedRecords"); //$NON-NLS-1$

    initEClass(selectionDataEClass, SelectionData.class, "SelectionData", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
    initEReference(getSelectionData_OperationSelectionTable(), this.getOperationSelectionTable(), this.getOperationSelectionTable_AvailableTargets(), "OperationSelectionTable", null, 0, 1, SelectionData.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    initEClass(selectionKeyEClass, SelectionKey.class, "SelectionKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
    initEAttribute(getSelectionKey_ClassName(), ecorePackage.getEString(), "className", "com.ibm.wbiservers.common.selectiontables.impl.SelectionKeyImpl", 1, 1, SelectionKey.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(getSelectionKey_SelectionKeyElements(), this.getSelectionKeyElement(), this.getSelectionKeyElement_SelectionKey(), "selectionKeyElements", null, 1, -1, SelectionKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    op = addEOperation(selectionKeyEClass, ecorePackage.getEBoolean(), "isMatch"); //$NON-NLS-1$
    addEParameter(op, theDatatypesPackage.getJavaObject(), "key"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEBoolean(), "srvInclusive"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEBoolean(), "ervInclusive"); //$NON-NLS-1$

    initEClass(selectionKeyElementEClass, SelectionKeyElement.class, "SelectionKeyElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
    initEReference(getSelectionKeyElement_SelectionKey(), this.getSelectionKey(), this.getSelectionKey_SelectionKeyElements(), "SelectionKey", null, 0, 1, SelectionKeyElement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    op = addEOperation(selectionKeyElementEClass, ecorePackage.getEBoolean(), "isMatch"); //$NON-NLS-1$
    addEParameter(op, theDatatypesPackage.getJavaObject(), "keyElement"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEBoolean(), "srvInclusive"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEBoolean(), "ervInclusive"); //$NON-NLS-1$

    addEOperation(selectionKeyElementEClass, ecorePackage.getEBoolean(), "usesDateBasedSelection"); //$NON-NLS-1$

    initEClass(selectionRangeKeyEClass, SelectionRangeKey.class, "SelectionRangeKey", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
    initEAttribute(getSelectionRangeKey_StartingValue(), ecorePackage.getEString(), "startingValue", null, 0, 1, SelectionRangeKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getSelectionRangeKey_EndingValue(), ecorePackage.getEString(), "endingValue", null, 0, 1, SelectionRangeKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getSelectionRangeKey_ClassName(), ecorePackage.getEString(), "className", "com.ibm.wbiservers.common.selectiontables.impl.SelectionRangeKeyImpl", 1, 1, SelectionRangeKey.class, IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    op = addEOperation(selectionRangeKeyEClass, ecorePackage.getEBoolean(), "isMatch"); //$NON-NLS-1$
    addEParameter(op, theDatatypesPackage.getJavaObject(), "keyElement"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEBoolean(), "srvInclusive"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEBoolean(), "ervInclusive"); //$NON-NLS-1$

    addEOperation(selectionRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getStartingValueAsComparable"); //$NON-NLS-1$

    addEOperation(selectionRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getEndingValueAsComparable"); //$NON-NLS-1$

    initEClass(selectionTablesEClass, SelectionTables.class, "SelectionTables", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
    initEAttribute(getSelectionTables_TargetNameSpace(), theXMLTypePackage.getAnyURI(), "targetNameSpace", null, 1, 1, SelectionTables.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getSelectionTables_Name(), theXMLTypePackage.getID(), "name", null, 1, 1, SelectionTables.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getSelectionTables_RuntimeData(), theDatatypesPackage.getJavaEObject(), "runtimeData", null, 0, 1, SelectionTables.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEAttribute(getSelectionTables_Dirty(), ecorePackage.getEBoolean(), "dirty", null, 1, 1, SelectionTables.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
    initEReference(getSelectionTables_OperationSelectionTables(), this.getOperationSelectionTable(), this.getOperationSelectionTable_SelectionTables(), "operationSelectionTables", null, 1, -1, SelectionTables.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

    addEOperation(selectionTablesEClass, ecorePackage.getEBoolean(), "usesDefaultKeys"); //$NON-NLS-1$

    addEOperation(selectionTablesEClass, theDatatypesPackage.getJavaDate(), "getLastModificationDate"); //$NON-NLS-1$

    op = addEOperation(selectionTablesEClass, this.getOperationSelectionTable(), "getOperationSelectionTableByName"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEString(), "opName"); //$NON-NLS-1$

    addEOperation(selectionTablesEClass, ecorePackage.getEString(), "geFileName"); //$NON-NLS-1$

    addEOperation(selectionTablesEClass, ecorePackage.getEString(), "getClassName"); //$NON-NLS-1$

    addEOperation(selectionTablesEClass, ecorePackage.getEString(), "getApplicationName"); //$NON-NLS-1$

    addEOperation(selectionTablesEClass, ecorePackage.getEString(), "getComponentTNS"); //$NON-NLS-1$

    addEOperation(selectionTablesEClass, ecorePackage.getEString(), "getComponentName"); //$NON-NLS-1$

    addEOperation(selectionTablesEClass, null, "removeAllMarkedRecords"); //$NON-NLS-1$

    addEOperation(selectionTablesEClass, ecorePackage.getEBoolean(), "inRuntimeEnv"); //$NON-NLS-1$

    initEClass(dateTimeAbstractRangeKeyEClass, DateTimeAbstractRangeKey.class, "DateTimeAbstractRangeKey", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

    addEOperation(dateTimeAbstractRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getStartingValueAsComparable"); //$NON-NLS-1$

    addEOperation(dateTimeAbstractRangeKeyEClass, theDatatypesPackage.getJavaComparable(), "getEndingValueAsComparable"); //$NON-NLS-1$

    op = addEOperation(dateTimeAbstractRangeKeyEClass, null, "setStartingDateTime"); //$NON-NLS-1$
    addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$

    addEOperation(dateTimeAbstractRangeKeyEClass, theDatatypesPackage.getJavaDate(), "getStartingDateTime"); //$NON-NLS-1$

    op = addEOperation(dateTimeAbstractRangeKeyEClass, null, "setEndingDateTime"); //$NON-NLS-1$
    addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$

    addEOperation(dateTimeAbstractRangeKeyEClass, theDatatypesPackage.getJavaDate(), "getEndingDateTime"); //$NON-NLS-1$

    op = addEOperation(dateTimeAbstractRangeKeyEClass, theDatatypesPackage.getJavaDate(), "createDateFromString"); //$NON-NLS-1$
    addEParameter(op, ecorePackage.getEString(), "dateTime"); //$NON-NLS-1$

    op = addEOperation(dateTimeAbstractRangeKeyEClass, ecorePackage.getEString(), "getDateAsString"); //$NON-NLS-1$
    addEParameter(op, theDatatypesPackage.getJavaDate(), "date"); //$NON-NLS-1$

    addEOperation(dateTimeAbstractRangeKeyEClass, ecorePackage.getEBoolean(), "usesDateBasedSelection"); //$NON-NLS-1$

    // Create resource
    createResource("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0"); //$NON-NLS-1$

    // Create annotations
    // http://www.eclipse.org/emf/2002/GenModel
    createGenModelAnnotations();

    // http:///org/eclipse/emf/ecore/util/ExtendedMetaData
    createExtendedMetaDataAnnotations();
  }

  /**
   * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated not
   */
  protected void createGenModelAnnotations()
  {
    String source = "http://www.eclipse.org/emf/2002/GenModel"; //$NON-NLS-1$
    addAnnotation
      (operationSelectionRecordEClass, 
       source, 
       new String[] {
       "documentation", "Represents one row in the OperationSelectionTable" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      ((EOperation)operationSelectionRecordEClass.getEOperations().get(0),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "      Logger logger = Logger.getLogger(className);\r\n" + //$NON-NLS-1$
         "      logger.entering(className, \"isMatch\", new Object[] {key, new Boolean(srvInclusive), new Boolean(ervInclusive)});\r\n" + //$NON-NLS-1$
         "        \r\n" + //$NON-NLS-1$
         "      SelectionKey recKey = getSelectionKey();\r\n" + //$NON-NLS-1$
         "        \r\n" + //$NON-NLS-1$
         "       if (recKey == null) return key == null;\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "       boolean result = recKey.isMatch(key, srvInclusive, ervInclusive);\r\n" + //$NON-NLS-1$
         "       logger.exiting(className, \"isMatch\", new Boolean(result));\r\n" + //$NON-NLS-1$
         "       return result;" //$NON-NLS-1$
       });
    addAnnotation
      (getOperationSelectionRecord_Enabled(), 
       source, 
       new String[] {
       "documentation", "Controls whether this record participates in the record selection process." //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionRecord_MarkedForDeletion(), 
       source, 
       new String[] {
       "documentation", "Internal flag that indicates that this record is marked for deletion" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionRecord_ClassName(), 
       source, 
       new String[] {
       "documentation", "The name of this class for logging purposes" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (operationSelectionTableEClass, 
       source, 
       new String[] {
       "documentation", "Represents the selection table for a given operation" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      ((EOperation)operationSelectionTableEClass.getEOperations().get(0),
       source,
       new String[] 
       {
       "documentation", "Selects the OperationSelectionRecords whose key contains the input key.  The input parameter returnAllMatches controls whether the first match or all matches are returned.  The return value is a List of SelectionData, where the SelectionData Objects come from either the matching OperationSelectionRecords, or if no matching OperationSelectionRecords are found and a defaultSelectionData is specified, the default SelectionData is returned.", //$NON-NLS-1$ //$NON-NLS-2$
       "body", //$NON-NLS-1$
         "      Logger logger = Logger.getLogger(className);\r\n" + //$NON-NLS-1$
         "      logger.entering(className, \"selectTargets\", new Object[] {key, new Boolean(returnAllMatches)});\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "      List result = new ArrayList();\r\n" + //$NON-NLS-1$
         "      boolean found = false;\r\n" + //$NON-NLS-1$
         "      Object[] selectorCriteria = (Object[]) key;\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "      EList opRecordList = getOperationSelectionRecords();\r\n" + //$NON-NLS-1$
         "      OperationSelectionRecord opRec = null;\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "      if (selectorCriteria != null && selectorCriteria.length > 0)\r\n" + //$NON-NLS-1$
         "      {\r\n" + //$NON-NLS-1$
         "               int size = opRecordList.size();\r\n" + //$NON-NLS-1$
         "               \r\n" + //$NON-NLS-1$
         "               for (int i=0; i<size && (returnAllMatches || !found); i++)\r\n" + //$NON-NLS-1$
         "               {\r\n" + //$NON-NLS-1$
         "                  opRec = (OperationSelectionRecord) opRecordList.get(i);\r\n" + //$NON-NLS-1$
         "                  \r\n" + //$NON-NLS-1$
         "                  logger.logp(Level.FINE, className, \"selectTargets\", \"Record \" + i + \" is enabled = \" + opRec.isEnabled());\r\n" + //$NON-NLS-1$
         "                  \r\n" + //$NON-NLS-1$
         "                  if (opRec.isEnabled() && opRec.isMatch(selectorCriteria, isStartingRangeValueInclusive(), isEndingRangeValueInclusive()))\r\n" + //$NON-NLS-1$
         "                  {\r\n" + //$NON-NLS-1$
         "                     result.add(opRec.getSelectionData());\r\n" + //$NON-NLS-1$
         "                     found = true;\r\n" + //$NON-NLS-1$
         "                  }\r\n" + //$NON-NLS-1$
         "               }\r\n" + //$NON-NLS-1$
         "      }\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "      SelectionData defaultData = null;\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "      if (isDefaultEnabled())\r\n" + //$NON-NLS-1$
         "      {\r\n" + //$NON-NLS-1$
         "          defaultData = getDefaultSelectionData();\r\n" + //$NON-NLS-1$
         "      }\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "      if (defaultData != null && !found)\r\n" + //$NON-NLS-1$
         "      {\r\n" + //$NON-NLS-1$
         "         result.add(defaultData);\r\n" + //$NON-NLS-1$
         "      }\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "      logger.exiting(className, \"selectTargets\", result);\r\n" + //$NON-NLS-1$
         "      return result;" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)operationSelectionTableEClass.getEOperations().get(1),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "if (isStartingRangeValueInclusive() == false || isEndingRangeValueInclusive() == true) return false;\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "EList opRecordList = getOperationSelectionRecords();\r\n" + //$NON-NLS-1$
         "OperationSelectionRecord opRec = null;\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "int noRecs = opRecordList.size();\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "if (noRecs > 0)\r\n" + //$NON-NLS-1$
         "{\r\n" + //$NON-NLS-1$
         "   opRec = (OperationSelectionRecord) opRecordList.get(0);\r\n" + //$NON-NLS-1$
         "   SelectionKey selKey = opRec.getSelectionKey();\r\n" + //$NON-NLS-1$
         "   EList keyElems = selKey.getSelectionKeyElements();\r\n" + //$NON-NLS-1$
         "   if (keyElems.size() > 1) return false;\r\n" + //$NON-NLS-1$
         "           \r\n" + //$NON-NLS-1$
         "   SelectionKeyElement keyElem = (SelectionKeyElement) keyElems.get(0);\r\n" + //$NON-NLS-1$
         "    if (keyElem.usesDateBasedSelection() == false) return false;\r\n" + //$NON-NLS-1$
         "    if ((keyElem instanceof SelectionRangeKey) == false) return false;\r\n" + //$NON-NLS-1$
         "}\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "return true;" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)operationSelectionTableEClass.getEOperations().get(2),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "if (isDefaultMarkedForDeletion()) setDefaultSelectionData(null);\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "List recs = getOperationSelectionRecords();\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "if (recs == null || recs.size() == 0) return;\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "Iterator it = recs.iterator();\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "while (it.hasNext())\r\n" + //$NON-NLS-1$
         "{\r\n" + //$NON-NLS-1$
         "    OperationSelectionRecord rec = (OperationSelectionRecord) it.next();\r\n" + //$NON-NLS-1$
         "    if (rec.isMarkedForDeletion()) it.remove();\r\n" + //$NON-NLS-1$
         "}" //$NON-NLS-1$
       });
    addAnnotation
      (getOperationSelectionTable_OperationName(), 
       source, 
       new String[] {
       "documentation", "The name of the operation" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_OperationDescription(), 
       source, 
       new String[] {
       "documentation", "A description of the operation" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_UserManagedModificationDate(), 
       source, 
       new String[] {
       "documentation", "A user-managed attribute that allows the user to track when each operation selection table was last modified" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_StartingRangeValueInclusive(), 
       source, 
       new String[] {
       "documentation", "For range key elements, controls whether the starting value of the range is inclusive or exclusive." //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_EndingRangeValueInclusive(), 
       source, 
       new String[] {
       "documentation", "For range key elements, controls whether the ending value of the range is inclusive or exclusive." //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_DefaultEnabled(), 
       source, 
       new String[] {
       "documentation", "Controls whether the default selection data participates in the record selection process." //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_DefaultMarkedForDeletion(), 
       source, 
       new String[] {
       "documentation", "Internal flag that indicates that the default selection data object is marked for deletion" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_ClassName(), 
       source, 
       new String[] {
       "documentation", "The name of this class for logging purposes" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (selectionDataEClass, 
       source, 
       new String[] {
       "documentation", "An abstraction that represents the actual data in a selection record." //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (selectionKeyEClass, 
       source, 
       new String[] {
       "documentation", "Represents a definition key, where a key can have multiple key elements" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      ((EOperation)selectionKeyEClass.getEOperations().get(0),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "\t\tLogger logger = Logger.getLogger(className);\r\n" + //$NON-NLS-1$
         "                                logger.entering(className, \"isMatch\");\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "\t\tObject[] selectorCriteria = (Object[]) key;\r\n" + //$NON-NLS-1$
         "\t\t\r\n" + //$NON-NLS-1$
         "\t\tEList keyElementList = getSelectionKeyElements();\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "                                logger.logp(Level.FINE, className, \"isMatch\", \"SelectionKeyElements are {0}\", keyElementList ); \r\n" + //$NON-NLS-1$
         "\t\t\r\n" + //$NON-NLS-1$
         "\t\tif (selectorCriteria == null || keyElementList == null)\r\n" + //$NON-NLS-1$
         "\t\t{\r\n" + //$NON-NLS-1$
         "\t\t   return selectorCriteria == null && keyElementList == null ? true : false;\r\n" + //$NON-NLS-1$
         "\t\t}\r\n" + //$NON-NLS-1$
         "\t\t\r\n" + //$NON-NLS-1$
         "\t\tif (selectorCriteria.length != keyElementList.size()) return false;\r\n" + //$NON-NLS-1$
         "\t\tif (selectorCriteria.length == 0 && keyElementList.size() == 0) return true;\r\n" + //$NON-NLS-1$
         "\t\t\r\n" + //$NON-NLS-1$
         "\t\tIterator it=keyElementList.iterator();\r\n" + //$NON-NLS-1$
         "\t\t\r\n" + //$NON-NLS-1$
         "\t\tfor(int i=0; it.hasNext(); i++)\r\n" + //$NON-NLS-1$
         "\t\t{\r\n" + //$NON-NLS-1$
         "\t\t   SelectionKeyElement keyElement = (SelectionKeyElement) it.next();\r\n" + //$NON-NLS-1$
         "\t\t    if (keyElement.isMatch(selectorCriteria[i], srvInclusive, ervInclusive) == false) return false;\r\n" + //$NON-NLS-1$
         "\t\t}\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "\t\treturn true;" //$NON-NLS-1$
       });
    addAnnotation
      (getSelectionKey_ClassName(), 
       source, 
       new String[] {
       "documentation", "The name of this class for logging purposes" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (selectionKeyElementEClass, 
       source, 
       new String[] {
       "documentation", "Represents one dimension of a Key. " //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      ((EOperation)selectionKeyElementEClass.getEOperations().get(0),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "Force compile error: change method to abstract and remove this line" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionKeyElementEClass.getEOperations().get(1),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "return false;" //$NON-NLS-1$
       });
    addAnnotation
      (selectionRangeKeyEClass, 
       source, 
       new String[] {
       "documentation", "An abstraction of a range key, where a range has a starting value and an ending value.  The end points are inclusive.  Negative and positive infinity can be represented by setting the starting value or the ending value to null, respectively." //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      ((EOperation)selectionRangeKeyEClass.getEOperations().get(0),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "Logger logger = Logger.getLogger(className);\r\n" + //$NON-NLS-1$
         "logger.entering(className, \"isMatch\", new Object[] {keyElement});\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "if (keyElement == null || !(keyElement instanceof Comparable)) return false;\r\n" + //$NON-NLS-1$
         "\t\t\r\n" + //$NON-NLS-1$
         "Comparable startingValue = getStartingValueAsComparable();\r\n" + //$NON-NLS-1$
         "Comparable endingValue = getEndingValueAsComparable();\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "logger.logp(Level.FINE, className, \"isMatch\", \"Starting value of range {0}\", startingValue); \r\n" + //$NON-NLS-1$
         "logger.logp(Level.FINE, className, \"isMatch\", \"Ending value of range {0}\", endingValue); \r\n" + //$NON-NLS-1$
         "\t\t\r\n" + //$NON-NLS-1$
         "try\r\n" + //$NON-NLS-1$
         "{\r\n" + //$NON-NLS-1$
         "   if (srvInclusive)\r\n" + //$NON-NLS-1$
         "   {\r\n" + //$NON-NLS-1$
         "      if (startingValue != null && startingValue.compareTo(keyElement) > 0) return false;\r\n" + //$NON-NLS-1$
         "   }\r\n" + //$NON-NLS-1$
         "   else\r\n" + //$NON-NLS-1$
         "   {\r\n" + //$NON-NLS-1$
         "       if (startingValue != null && startingValue.compareTo(keyElement) >= 0) return false;\r\n" + //$NON-NLS-1$
         "   }\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "   if (ervInclusive)\r\n" + //$NON-NLS-1$
         "   {\r\n" + //$NON-NLS-1$
         "      if (endingValue != null && endingValue.compareTo(keyElement) < 0) return false;\r\n" + //$NON-NLS-1$
         "   }\r\n" + //$NON-NLS-1$
         "   else\r\n" + //$NON-NLS-1$
         "   {\r\n" + //$NON-NLS-1$
         "      if (endingValue != null && endingValue.compareTo(keyElement) <= 0) return false;\r\n" + //$NON-NLS-1$
         "   }\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "}\r\n" + //$NON-NLS-1$
         "catch(ClassCastException e) {return false;}\r\n" + //$NON-NLS-1$
         "\t\t\r\n" + //$NON-NLS-1$
         "return true;" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionRangeKeyEClass.getEOperations().get(1),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "Force compile error: change method to abstract and remove this line" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionRangeKeyEClass.getEOperations().get(2),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "Force compile error: change method to abstract and remove this line" //$NON-NLS-1$
       });
    addAnnotation
      (getSelectionRangeKey_ClassName(), 
       source, 
       new String[] {
       "documentation", "The name of this class for logging purposes" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (selectionTablesEClass, 
       source, 
       new String[] {
       "documentation", "An abstraction representing different implementations of a selection table" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(0),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "EList opSelectionTables = getOperationSelectionTables();\r\n" + //$NON-NLS-1$
         "OperationSelectionTable opTable = null;\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "int noTables = opSelectionTables.size();\r\n" + //$NON-NLS-1$
         "boolean usesDefault = true;\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "for (int i=0; i<noTables && usesDefault == true; i++)\r\n" + //$NON-NLS-1$
         "{\r\n" + //$NON-NLS-1$
         "   opTable = (OperationSelectionTable) opSelectionTables.get(i);\r\n" + //$NON-NLS-1$
         "   usesDefault = opTable.usesDefaultKeys();\r\n" + //$NON-NLS-1$
         "}\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "return usesDefault;" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(1),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\n" + //$NON-NLS-1$
         "if (rdata == null) return null;\r\n" + //$NON-NLS-1$
         "return rdata.getLastModificationDate();" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(2),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "List osts = getOperationSelectionTables();\r\n" + //$NON-NLS-1$
         "      \r\n" + //$NON-NLS-1$
         "Iterator it = osts.iterator();\r\n" + //$NON-NLS-1$
         "      \r\n" + //$NON-NLS-1$
         "while (it.hasNext())\r\n" + //$NON-NLS-1$
         "{\r\n" + //$NON-NLS-1$
         "     OperationSelectionTable ost = (OperationSelectionTable) it.next();\r\n" + //$NON-NLS-1$
         "     if (ost.getOperationName().equals(opName)) return ost;\r\n" + //$NON-NLS-1$
         "}\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "return null;" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(3),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\n" + //$NON-NLS-1$
         "if (rdata == null) return null;\r\n" + //$NON-NLS-1$
         "return rdata.getFileName();" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(4),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\n" + //$NON-NLS-1$
         "if (rdata == null) return null;\r\n" + //$NON-NLS-1$
         "return rdata.getClassName();" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(5),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\n" + //$NON-NLS-1$
         "if (rdata == null) return null;\r\n" + //$NON-NLS-1$
         "return rdata.getApplicationName();" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(6),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\n" + //$NON-NLS-1$
         "if (rdata == null) return null;\r\n" + //$NON-NLS-1$
         "return rdata.getComponentTNS();" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(7),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\n" + //$NON-NLS-1$
         "if (rdata == null) return null;\r\n" + //$NON-NLS-1$
         "return rdata.getComponentName();" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(8),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "List osts = getOperationSelectionTables();\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "int size = osts.size();\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "for (int i=0; i<size; i++)\r\n" + //$NON-NLS-1$
         "{\r\n" + //$NON-NLS-1$
         "   OperationSelectionTable ost = (OperationSelectionTable) osts.get(i);\r\n" + //$NON-NLS-1$
         "   ost.removeAllMarkedRecords();\r\n" + //$NON-NLS-1$
         "}" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)selectionTablesEClass.getEOperations().get(9),
       source,
       new String[] 
       {
       "documentation", "Indicates whether the code is running in the runtime environment", //$NON-NLS-1$ //$NON-NLS-2$
       "body", //$NON-NLS-1$
         "if (getRuntimeData() != null) return true;\r\n" + //$NON-NLS-1$
         "return false;" //$NON-NLS-1$
       });
    addAnnotation
      (getSelectionTables_TargetNameSpace(), 
       source, 
       new String[] {
       "documentation", "The targetName of the component" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSelectionTables_Name(), 
       source, 
       new String[] {
       "documentation", "A name which in combination with the targetNameSpace attribute is universally unique." //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSelectionTables_RuntimeData(), 
       source, 
       new String[] {
       "documentation", "Internal, transient, runtime, attribute" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSelectionTables_Dirty(), 
       source, 
       new String[] {
       "documentation", "Internal flag which indicates whether the selection table or any of its sub objects have been changed." //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (dateTimeAbstractRangeKeyEClass, 
       source, 
       new String[] {
       "documentation", "Represents an abstraction of a Date/Time range key, where a range has a starting value and an ending value.  The end points are inclusive.  Negative and positive infinity can be represented by setting the starting value or the ending value to null, respectively." //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      ((EOperation)dateTimeAbstractRangeKeyEClass.getEOperations().get(0),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "return getStartingDateTime();" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)dateTimeAbstractRangeKeyEClass.getEOperations().get(1),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "return getEndingDateTime();" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)dateTimeAbstractRangeKeyEClass.getEOperations().get(2),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "        String sDate = getDateAsString(date);\r\n" + //$NON-NLS-1$
         "        setStartingValue(sDate);" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)dateTimeAbstractRangeKeyEClass.getEOperations().get(3),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "return createDateFromString(getStartingValue());" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)dateTimeAbstractRangeKeyEClass.getEOperations().get(4),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "        String sDate = getDateAsString(date);\r\n" + //$NON-NLS-1$
         "        setEndingValue(sDate);" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)dateTimeAbstractRangeKeyEClass.getEOperations().get(5),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "return createDateFromString(getEndingValue());" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)dateTimeAbstractRangeKeyEClass.getEOperations().get(6),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "        Logger logger = Logger.getLogger(className);\r\n" + //$NON-NLS-1$
         "        logger.entering(className, \"createDateFromString\", new Object[] {dateTime});\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "        if (dateTime == null) return null;\r\n" + //$NON-NLS-1$
         "        DateFormat formatter = new SimpleDateFormat(\"yyyy-MM-dd'T'HH:mm:ss\",Locale.getDefault());\r\n" + //$NON-NLS-1$
         "        formatter.setTimeZone(TimeZone.getTimeZone(\"GMT\"));\r\n" + //$NON-NLS-1$
         "        \r\n" + //$NON-NLS-1$
         "        Date gmtDate = null;\r\n" + //$NON-NLS-1$
         "        \r\n" + //$NON-NLS-1$
         "        try {\r\n" + //$NON-NLS-1$
         "            gmtDate = formatter.parse(dateTime);\r\n" + //$NON-NLS-1$
         "        } catch (ParseException e) {\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "        }\r\n" + //$NON-NLS-1$
         "        \r\n" + //$NON-NLS-1$
         "        logger.exiting(className, \"createDateFromString\", new Object[] {gmtDate});\r\n" + //$NON-NLS-1$
         "        return gmtDate;" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)dateTimeAbstractRangeKeyEClass.getEOperations().get(7),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "        Logger logger = Logger.getLogger(className);\r\n" + //$NON-NLS-1$
         "        logger.entering(className, \"getDateAsString\", new Object[] {date});\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "        if (date == null) return null;\r\n" + //$NON-NLS-1$
         "        DateFormat formatter = new SimpleDateFormat(\"yyyy-MM-dd'T'HH:mm:ss\",Locale.getDefault());\r\n" + //$NON-NLS-1$
         "        formatter.setTimeZone(TimeZone.getTimeZone(\"GMT\"));\r\n" + //$NON-NLS-1$
         "        String gmtTime = formatter.format(date);\r\n" + //$NON-NLS-1$
         "\r\n" + //$NON-NLS-1$
         "        logger.exiting(className, \"getDateAsString\", new Object[] {gmtTime});\r\n" + //$NON-NLS-1$
         "        return gmtTime;" //$NON-NLS-1$
       });
    addAnnotation
      ((EOperation)dateTimeAbstractRangeKeyEClass.getEOperations().get(8),
       source,
       new String[] 
       {
       "body", //$NON-NLS-1$
         "return true;" //$NON-NLS-1$
       });
  }

  /**
   * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected void createExtendedMetaDataAnnotations()
  {
    String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$
    addAnnotation
      (getOperationSelectionTable_OperationName(), 
       source, 
       new String[] 
       {
       "name", "name", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_OperationDescription(), 
       source, 
       new String[] 
       {
       "name", "Description", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_UserManagedModificationDate(), 
       source, 
       new String[] 
       {
       "name", "UserManagedModificationDate", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_StartingRangeValueInclusive(), 
       source, 
       new String[] 
       {
       "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_EndingRangeValueInclusive(), 
       source, 
       new String[] 
       {
       "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_OperationSelectionRecords(), 
       source, 
       new String[] 
       {
       "name", "OperationSelectionRecord", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_DefaultSelectionData(), 
       source, 
       new String[] 
       {
       "name", "DefaultSelectionData", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getOperationSelectionTable_AvailableTargets(), 
       source, 
       new String[] 
       {
       "name", "AvailableTarget", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSelectionKey_SelectionKeyElements(), 
       source, 
       new String[] 
       {
       "name", "SelectionKeyElement", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSelectionTables_TargetNameSpace(), 
       source, 
       new String[] 
       {
       "name", "targetNamespace", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSelectionTables_Name(), 
       source, 
       new String[] 
       {
       "name", "name", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "attribute" //$NON-NLS-1$ //$NON-NLS-2$
       });
    addAnnotation
      (getSelectionTables_OperationSelectionTables(), 
       source, 
       new String[] 
       {
       "name", "OperationSelectionTable", //$NON-NLS-1$ //$NON-NLS-2$
       "kind", "element" //$NON-NLS-1$ //$NON-NLS-2$
       });
  }

} //SelectiontablesPackageImpl
