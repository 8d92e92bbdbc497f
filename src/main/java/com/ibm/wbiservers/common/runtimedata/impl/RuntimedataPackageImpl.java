package com.ibm.wbiservers.common.runtimedata.impl;

import com.ibm.wbiservers.common.componentdef.impl.ComponentdefPackageImpl;
import com.ibm.wbiservers.common.datatypes.impl.DatatypesPackageImpl;
import com.ibm.wbiservers.common.runtimedata.RuntimeData;
import com.ibm.wbiservers.common.runtimedata.RuntimedataFactory;
import com.ibm.wbiservers.common.runtimedata.RuntimedataPackage;
import com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class RuntimedataPackageImpl extends EPackageImpl implements RuntimedataPackage {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$

	private EClass runtimeDataEClass = null;

	/**
	 * <!-- begin-user-doc --> This constructor is utilized by the framework and should
	 * not normally be called by end users. 
	 * <!-- end-user-doc -->
	 */
	private RuntimedataPackageImpl() {
		super("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0", RuntimedataFactory.eINSTANCE); //$NON-NLS-1$
	}

	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc --> Creates, registers and initializes the package and the
	 * packages it depends on. <!-- end-user-doc -->
	 * @generated
	 */
	public static RuntimedataPackage init() {
		if (isInited)
			return (RuntimedataPackage) RuntimedataPackage.Registry.INSTANCE
					.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0"); //$NON-NLS-1$

		// Obtain or create and register package
		RuntimedataPackageImpl theRuntimedataPackage = (RuntimedataPackageImpl) (RuntimedataPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0") instanceof RuntimedataPackageImpl ? RuntimedataPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0") //$NON-NLS-1$ //$NON-NLS-2$
				: new RuntimedataPackageImpl());
		isInited = true;

		// Obtain or create and register interdependencies
		ComponentdefPackageImpl theComponentdefPackage = (ComponentdefPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0") instanceof ComponentdefPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0") //$NON-NLS-1$ //$NON-NLS-2$
				: ComponentdefPackageImpl.eINSTANCE);

		SelectiontablesPackageImpl theSelectiontablesPackage = (SelectiontablesPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0") instanceof SelectiontablesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0") //$NON-NLS-1$ //$NON-NLS-2$
				: SelectiontablesPackageImpl.eINSTANCE);

		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0") //$NON-NLS-1$ //$NON-NLS-2$
				: DatatypesPackageImpl.eINSTANCE);

		// Create package meta-data objects
		theRuntimedataPackage.createPackageContents();
		theComponentdefPackage.createPackageContents();
		theSelectiontablesPackage.createPackageContents();
		theDatatypesPackage.createPackageContents();

		// Initialize created meta-data
		theRuntimedataPackage.initializePackageContents();
		theComponentdefPackage.initializePackageContents();
		theSelectiontablesPackage.initializePackageContents();
		theDatatypesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theRuntimedataPackage.freeze();
		return theRuntimedataPackage;
	}

	/**
	 * <!-- begin-user-doc -->Returns the meta object for class '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData <em>Data</em>}'. <!-- end-user-doc -->
	 * @return the meta object for class '<em>Data</em>'.
	 * @generated
	 */
	@Override
	public EClass getRuntimeData() {
		return runtimeDataEClass;
	}

	/**
	 * <!-- begin-user-doc --> Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getComponentTNS <em>Component TNS</em>}'. <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_ComponentTNS() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getComponentName <em>Component Name</em>}'. <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_ComponentName() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getLastModificationDate <em>Last Modification Date</em>}'. <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_LastModificationDate() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getFileName <em>File Name</em>}'. <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_FileName() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getClassName <em>Class Name</em>}'.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_ClassName() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getApplicationName <em>Application Name</em>}'.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_ApplicationName() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getScaModuleName <em>Sca Module Name</em>}'.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_ScaModuleName() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getScaComponentName <em>Sca Component Name</em>}'.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_ScaComponentName() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getArtifactTNS <em>artifact TNS</em>}'
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_ArtifactTNS() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the meta object for the attribute '{@link com.ibm.wbiservers.common.runtimedata.RuntimeData#getArtifactName<em>artifact name</em>}'
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EAttribute getRuntimeData_ArtifactName() {
		return (EAttribute) runtimeDataEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->Returns the factory that creates the instances of the model. <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public RuntimedataFactory getRuntimedataFactory() {
		return (RuntimedataFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> A flag indicating if the package was created <!--
	 * end-user-doc --> @generated
	 */
	private boolean isCreated = false;

	/**
	 * <!-- begin-user-doc --> Creates the meta-model objects for the package. This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		runtimeDataEClass = createEClass(0);
		createEAttribute(runtimeDataEClass, 0);
		createEAttribute(runtimeDataEClass, 1);
		createEAttribute(runtimeDataEClass, 2);
		createEAttribute(runtimeDataEClass, 3);
		createEAttribute(runtimeDataEClass, 4);
		createEAttribute(runtimeDataEClass, 5);
		createEAttribute(runtimeDataEClass, 6);
		createEAttribute(runtimeDataEClass, 7);
		createEAttribute(runtimeDataEClass, 8);
		createEAttribute(runtimeDataEClass, 9);
	}

	/**
	 * <!-- begin-user-doc --> A flag indicating if the package was initialized <!--
	 * end-user-doc --> @generated
	 */
	private boolean isInitialized = false;

	/**
	 * <!-- begin-user-doc --> Complete the initialization of the package and its
	 * meta-model. This method is guarded to have no affect on any invocation but
	 * its first. <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("runtimedata"); //$NON-NLS-1$
		setNsPrefix("rdat"); //$NON-NLS-1$
		setNsURI("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0"); //$NON-NLS-1$

		// Obtain other dependent packages
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) EPackage.Registry.INSTANCE
				.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0"); //$NON-NLS-1$

		// Initialize classes and features; add operations and parameters
		initEClass(runtimeDataEClass, RuntimeData.class, "RuntimeData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getRuntimeData_ComponentTNS(), ecorePackage.getEString(), "componentTNS", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuntimeData_ComponentName(), ecorePackage.getEString(), "componentName", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuntimeData_LastModificationDate(), theDatatypesPackage.getJavaDate(), "lastModificationDate", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuntimeData_FileName(), ecorePackage.getEString(), "fileName", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuntimeData_ClassName(), ecorePackage.getEString(), "className", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuntimeData_ApplicationName(), ecorePackage.getEString(), "applicationName", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuntimeData_ScaModuleName(), ecorePackage.getEString(), "scaModuleName", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuntimeData_ScaComponentName(), ecorePackage.getEString(), "scaComponentName", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getRuntimeData_ArtifactTNS(), ecorePackage.getEString(), "artifactTNS", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeData_ArtifactName(), ecorePackage.getEString(), "artifactName", null, 1, 1, RuntimeData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Create resource
		createResource("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0"); //$NON-NLS-1$

		// Create annotations
		createExtendedMetaDataAnnotations();
	}

	/**
	 * <!-- begin-user-doc --> Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>. <!-- end-user-doc -->
	 * @generated
	 */
	protected void createExtendedMetaDataAnnotations() {
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData"; //$NON-NLS-1$		
		addAnnotation(getRuntimeData_ComponentTNS(), source, new String[] {
				"name", "componentTargetNameSpace", //$NON-NLS-1$ //$NON-NLS-2$
				"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getRuntimeData_ComponentName(), source, new String[] {
				"name", "componentName", //$NON-NLS-1$ //$NON-NLS-2$
				"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getRuntimeData_ArtifactTNS(), source, new String[] {
				"name", "artifactTargetNameSpace", //$NON-NLS-1$ //$NON-NLS-2$
				"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
		});
		addAnnotation(getRuntimeData_ArtifactName(), source, new String[] {
				"name", "artifactName", //$NON-NLS-1$ //$NON-NLS-2$
				"kind", "attribute", //$NON-NLS-1$ //$NON-NLS-2$
		});
	}

} //RuntimedataPackageImpl
