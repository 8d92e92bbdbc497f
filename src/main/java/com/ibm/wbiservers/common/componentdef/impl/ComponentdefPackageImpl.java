package com.ibm.wbiservers.common.componentdef.impl;

import com.ibm.wbiservers.common.componentdef.CodeParameterDef;
import com.ibm.wbiservers.common.componentdef.ComponentDef;
import com.ibm.wbiservers.common.componentdef.ComponentdefFactory;
import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.ParameterDef;
import com.ibm.wbiservers.common.componentdef.PortType;
import com.ibm.wbiservers.common.componentdef.Property;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;
import com.ibm.wbiservers.common.datatypes.impl.DatatypesPackageImpl;
import com.ibm.wbiservers.common.runtimedata.impl.RuntimedataPackageImpl;
import com.ibm.wbiservers.common.selectiontables.impl.SelectiontablesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.impl.XMLTypePackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ComponentdefPackageImpl extends EPackageImpl implements ComponentdefPackage {
	
    public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007.";

    /**
     * Create an instance of the model <b>Package</b>, registered with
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
	private ComponentdefPackageImpl() {
		super("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0", ComponentdefFactory.eINSTANCE);
	}

    private static boolean isInited = false;

    /**
     * Creates and initializes the package for this model, and registers it.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
	public static ComponentdefPackage init() {
		if (isInited) return (ComponentdefPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0");
        
        // Obtain or create and register package
		ComponentdefPackageImpl theComponentdefPackage = (ComponentdefPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0") instanceof ComponentdefPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0") : new ComponentdefPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies

		XMLTypePackageImpl.init();
		
		SelectiontablesPackageImpl theSelectiontablesPackage = (SelectiontablesPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0") instanceof SelectiontablesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/SelectionTables/6.0.0") : SelectiontablesPackageImpl.eINSTANCE);
		DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0") instanceof DatatypesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0") : DatatypesPackageImpl.eINSTANCE);
		RuntimedataPackageImpl theRuntimedataPackage = (RuntimedataPackageImpl) (EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0") instanceof RuntimedataPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/RuntimeData/6.0.0") : RuntimedataPackageImpl.eINSTANCE);

		// Create package meta-data objects
		theComponentdefPackage.createPackageContents();
		theSelectiontablesPackage.createPackageContents();
		theDatatypesPackage.createPackageContents();
		theRuntimedataPackage.createPackageContents();

		// Initialize created meta-data
		theComponentdefPackage.initializePackageContents();
		theSelectiontablesPackage.initializePackageContents();
		theDatatypesPackage.initializePackageContents();
		theRuntimedataPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theComponentdefPackage.freeze();

		return theComponentdefPackage;
	}

    /**
     * The meta object for the ComponentDef class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private EClass componentDefEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getComponentDef()
    {
        return componentDefEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_TargetNameSpace()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_Name()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(1);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_ComponentDescription()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(2);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_PackageName()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(3);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_ImplName()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(4);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_InterfaceName()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(5);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_PresentationTimezone()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(6);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_RuntimeData()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(7);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_Dirty()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(8);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_DisplayName()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(9);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_UserManagedModificationDate()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(10);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getComponentDef_SyncNameAndDisplayName()
    {
        return (EAttribute)componentDefEClass.getEStructuralFeatures().get(11);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getComponentDef_OperationDefs()
    {
        return (EReference)componentDefEClass.getEStructuralFeatures().get(12);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getComponentDef_WSDL()
    {
        return (EReference)componentDefEClass.getEStructuralFeatures().get(13);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getComponentDef_Properties()
    {
        return (EReference)componentDefEClass.getEStructuralFeatures().get(14);
    }

    /**
     * The meta object for the OperationDef class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private EClass operationDefEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getOperationDef()
    {
        return operationDefEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getOperationDef_OperationName()
    {
        return (EAttribute)operationDefEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getOperationDef_Selector()
    {
        return (EAttribute)operationDefEClass.getEStructuralFeatures().get(1);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getOperationDef_ComponentDef()
    {
        return (EReference)operationDefEClass.getEStructuralFeatures().get(2);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getOperationDef_ParameterDefs()
    {
        return (EReference)operationDefEClass.getEStructuralFeatures().get(3);
    }

    /**
     * The meta object for the ParameterDef class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private EClass parameterDefEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getParameterDef()
    {
        return parameterDefEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getParameterDef_OperationDef()
    {
        return (EReference)parameterDefEClass.getEStructuralFeatures().get(0);
    }

    /**
     * The meta object for the XPathParameterDef class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private EClass xPathParameterDefEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getXPathParameterDef()
    {
        return xPathParameterDefEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getXPathParameterDef_Parameter()
    {
        return (EAttribute)xPathParameterDefEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getXPathParameterDef_XPath()
    {
        return (EAttribute)xPathParameterDefEClass.getEStructuralFeatures().get(1);
    }

    /**
     * The meta object for the CodeParameterDef class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private EClass codeParameterDefEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getCodeParameterDef()
    {
        return codeParameterDefEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getCodeParameterDef_Code()
    {
        return (EAttribute)codeParameterDefEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getCodeParameterDef_Imports()
    {
        return (EAttribute)codeParameterDefEClass.getEStructuralFeatures().get(1);
    }

    /**
     * The meta object for the WSDL class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private EClass wsdlEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getWSDL()
    {
        return wsdlEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getWSDL_PortTypes()
    {
        return (EReference)wsdlEClass.getEStructuralFeatures().get(0);
    }

    /**
     * The meta object for the PortType class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private EClass portTypeEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getPortType()
    {
        return portTypeEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getPortType_WSDL()
    {
        return (EReference)portTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * The meta object for the WSDLPortType class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private EClass wsdlPortTypeEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getWSDLPortType()
    {
        return wsdlPortTypeEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getWSDLPortType_Name()
    {
        return (EAttribute)wsdlPortTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * The meta object for the Property class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     */
    private EClass propertyEClass = null;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EClass getProperty()
    {
        return propertyEClass;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getProperty_Type()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures().get(0);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getProperty_Name()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures().get(1);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EAttribute getProperty_Value()
    {
        return (EAttribute)propertyEClass.getEStructuralFeatures().get(2);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public EReference getProperty_ComponentDef()
    {
        return (EReference)propertyEClass.getEStructuralFeatures().get(3);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public ComponentdefFactory getComponentdefFactory()
    {
        return (ComponentdefFactory)getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents()
    {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        componentDefEClass = createEClass(0);
        createEAttribute(componentDefEClass, 0);
        createEAttribute(componentDefEClass, 1);
        createEAttribute(componentDefEClass, 2);
        createEAttribute(componentDefEClass, 3);
        createEAttribute(componentDefEClass, 4);
        createEAttribute(componentDefEClass, 5);
        createEAttribute(componentDefEClass, 6);
        createEAttribute(componentDefEClass, 7);
        createEAttribute(componentDefEClass, 8);
        createEAttribute(componentDefEClass, 9);
        createEAttribute(componentDefEClass, 10);
        createEAttribute(componentDefEClass, 11);
        createEReference(componentDefEClass, 12);
        createEReference(componentDefEClass, 13);
        createEReference(componentDefEClass, 14);

        operationDefEClass = createEClass(1);
        createEAttribute(operationDefEClass, 0);
        createEAttribute(operationDefEClass, 1);
        createEReference(operationDefEClass, 2);
        createEReference(operationDefEClass, 3);

        parameterDefEClass = createEClass(2);
        createEReference(parameterDefEClass, 0);

        // Feature ids of subclasses start after the inherited operationDef reference
        xPathParameterDefEClass = createEClass(3);
        createEAttribute(xPathParameterDefEClass, 1);
        createEAttribute(xPathParameterDefEClass, 2);

        codeParameterDefEClass = createEClass(4);
        createEAttribute(codeParameterDefEClass, 1);
        createEAttribute(codeParameterDefEClass, 2);

        wsdlEClass = createEClass(5);
        createEReference(wsdlEClass, 0);

        portTypeEClass = createEClass(6);
        createEReference(portTypeEClass, 0);

        wsdlPortTypeEClass = createEClass(7);
        createEAttribute(wsdlPortTypeEClass, 1);

        propertyEClass = createEClass(8);
        createEAttribute(propertyEClass, 0);
        createEAttribute(propertyEClass, 1);
        createEAttribute(propertyEClass, 2);
        createEReference(propertyEClass, 3);
    }

    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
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
        setName("componentdef");
        setNsPrefix("acd");
        setNsURI("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0");

        // Obtain other dependent packages
        DatatypesPackageImpl theDatatypesPackage = (DatatypesPackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/DataTypes/6.0.0");

        // Add supertypes to classes
        xPathParameterDefEClass.getESuperTypes().add(this.getParameterDef());
        codeParameterDefEClass.getESuperTypes().add(this.getParameterDef());
        wsdlPortTypeEClass.getESuperTypes().add(this.getPortType());

        // Initialize classes and features, and operations; add parameters
        initEClass(componentDefEClass, ComponentDef.class, "ComponentDef", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        XMLTypePackageImpl theXMLTypePackage = (XMLTypePackageImpl)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2003/XMLType");
        initEAttribute(getComponentDef_TargetNameSpace(), theXMLTypePackage.getAnyURI(), "targetNameSpace", null, 1, 1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_Name(), theXMLTypePackage.getID(), "name", null, 1, 1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_ComponentDescription(), ecorePackage.getEString(), "componentDescription", null, 0, 1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_PackageName(), ecorePackage.getEString(), "packageName", null, 0, 1, ComponentDef.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_ImplName(), ecorePackage.getEString(), "implName", null, 0, 1, ComponentDef.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_InterfaceName(), ecorePackage.getEString(), "interfaceName", null, 0, 1, ComponentDef.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_PresentationTimezone(), ecorePackage.getEString(), "presentationTimezone", null, 0, 1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_RuntimeData(), theDatatypesPackage.getJavaEObject(), "runtimeData", null, 0, 1, ComponentDef.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_Dirty(), ecorePackage.getEBoolean(), "dirty", null, 1, 1, ComponentDef.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_DisplayName(), ecorePackage.getEString(), "displayName", null, 0, 1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_UserManagedModificationDate(), ecorePackage.getEString(), "userManagedModificationDate", null, 0, 1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getComponentDef_SyncNameAndDisplayName(), ecorePackage.getEBoolean(), "syncNameAndDisplayName", null, 1, 1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getComponentDef_OperationDefs(), this.getOperationDef(), this.getOperationDef_ComponentDef(), "operationDefs", null, 1, -1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getComponentDef_WSDL(), this.getWSDL(), null, "WSDL", null, 1, 1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getComponentDef_Properties(), this.getProperty(), this.getProperty_ComponentDef(), "properties", null, 0, -1, ComponentDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(componentDefEClass, theDatatypesPackage.getJavaDate(), "getLastModificationDate");

        addEOperation(componentDefEClass, ecorePackage.getEString(), "geFileName");

        addEOperation(componentDefEClass, ecorePackage.getEString(), "getClassName");

        addEOperation(componentDefEClass, ecorePackage.getEString(), "getApplicationName");

        addEOperation(componentDefEClass, ecorePackage.getEBoolean(), "inRuntimeEnv");

        addEOperation(componentDefEClass, ecorePackage.getEString(), "getDescription");

        EOperation op = addEOperation(componentDefEClass, null, "setDescription");
        addEParameter(op, ecorePackage.getEString(), "newDescription");

        op = addEOperation(componentDefEClass, this.getProperty(), "getProperty");
        addEParameter(op, ecorePackage.getEString(), "propertyName");

        op = addEOperation(componentDefEClass, null, "setProperty");
        addEParameter(op, ecorePackage.getEString(), "propertyType");
        addEParameter(op, ecorePackage.getEString(), "propertyName");
        addEParameter(op, ecorePackage.getEString(), "propertyValue");

        op = addEOperation(componentDefEClass, null, "setProperty");
        addEParameter(op, this.getProperty(), "property");

        initEClass(operationDefEClass, OperationDef.class, "OperationDef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getOperationDef_OperationName(), ecorePackage.getEString(), "operationName", null, 1, 1, OperationDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOperationDef_Selector(), ecorePackage.getEString(), "selector", null, 1, 1, OperationDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getOperationDef_ComponentDef(), this.getComponentDef(), this.getComponentDef_OperationDefs(), "ComponentDef", null, 0, 1, OperationDef.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getOperationDef_ParameterDefs(), this.getParameterDef(), this.getParameterDef_OperationDef(), "ParameterDefs", null, 0, -1, OperationDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(parameterDefEClass, ParameterDef.class, "ParameterDef", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getParameterDef_OperationDef(), this.getOperationDef(), this.getOperationDef_ParameterDefs(), "OperationDef", null, 0, 1, ParameterDef.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(parameterDefEClass, ecorePackage.getEString(), "getParameterDef");

        initEClass(xPathParameterDefEClass, XPathParameterDef.class, "XPathParameterDef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getXPathParameterDef_Parameter(), ecorePackage.getEString(), "parameter", null, 1, 1, XPathParameterDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getXPathParameterDef_XPath(), ecorePackage.getEString(), "xPath", null, 0, 1, XPathParameterDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(xPathParameterDefEClass, ecorePackage.getEString(), "getParameterDef");

        initEClass(codeParameterDefEClass, CodeParameterDef.class, "CodeParameterDef", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCodeParameterDef_Code(), ecorePackage.getEString(), "code", null, 1, 1, CodeParameterDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCodeParameterDef_Imports(), ecorePackage.getEString(), "imports", null, 0, -1, CodeParameterDef.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        addEOperation(codeParameterDefEClass, ecorePackage.getEString(), "getParameterDef");
        
        addEOperation(codeParameterDefEClass, ecorePackage.getEString(), "getJavaCode");

        op = addEOperation(codeParameterDefEClass, null, "setJavaCode");
        addEParameter(op, ecorePackage.getEString(), "newJavaCode");

        initEClass(wsdlEClass, WSDL.class, "WSDL", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getWSDL_PortTypes(), this.getPortType(), this.getPortType_WSDL(), "portTypes", null, 1, -1, WSDL.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(portTypeEClass, PortType.class, "PortType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getPortType_WSDL(), this.getWSDL(), this.getWSDL_PortTypes(), "WSDL", null, 0, 1, PortType.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(wsdlPortTypeEClass, WSDLPortType.class, "WSDLPortType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getWSDLPortType_Name(), theXMLTypePackage.getQName(), "name", null, 1, 1, WSDLPortType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(propertyEClass, Property.class, "Property", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getProperty_Type(), ecorePackage.getEString(), "type", null, 1, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProperty_Name(), ecorePackage.getEString(), "name", null, 1, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getProperty_Value(), ecorePackage.getEString(), "value", null, 1, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getProperty_ComponentDef(), this.getComponentDef(), this.getComponentDef_Properties(), "ComponentDef", null, 0, 1, Property.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Create resource
        createResource("http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0");

        // Create annotations
        // http://www.eclipse.org/emf/2002/GenModel
        createGenModelAnnotations();

        createExtendedMetaDataAnnotations();
    }

    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void createGenModelAnnotations()
    {
        String source = "http://www.eclipse.org/emf/2002/GenModel";			
        addAnnotation
          (componentDefEClass, 
           source, 
           new String[] 
           {
            "documentation", "Contains metadata for a generated component."
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(0), 
           source, 
           new String[] 
           {
            "body", "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\nif (rdata == null) return null;\r\nreturn rdata.getLastModificationDate();"
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(1), 
           source, 
           new String[] 
           {
            "body", "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\nif (rdata == null) return null;\r\nreturn rdata.getFileName();"
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(2), 
           source, 
           new String[] 
           {
            "body", "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\nif (rdata == null) return null;\r\nreturn rdata.getClassName();"
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(3), 
           source, 
           new String[] 
           {
            "body", "RuntimeData rdata = (RuntimeData) getRuntimeData();\r\nif (rdata == null) return null;\r\nreturn rdata.getApplicationName();"
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(4), 
           source, 
           new String[] 
           {
            "documentation", "Indicates whether the code is running in the runtime environment", 
            "body", "if (getRuntimeData() != null) return true;\r\nreturn false;"
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(5), 
           source, 
           new String[] 
           {
            "documentation", "Returns the description.  If a CDATA section is present in the description, it is removed.", 
            "body", "String result = getComponentDescription();\r\nif (result == null || result.startsWith(\"<![CDATA[\") == false) return result;\r\nresult = result.substring(9);\r\nresult = result.substring(0, result.lastIndexOf(\"]]>\"));\r\nreturn result;"
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(6), 
           source, 
           new String[] 
           {
            "body", "setComponentDescription(newDescription);"
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(7), 
           source, 
           new String[] 
           {
            "documentation", "Get the Property object associated with this ComponentDef that has the specified property name.  Returns null if no such Property exists.  The specified property name must not be null or the zero-length string.  If it is, then an IllegalArgumentException is thrown."
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(8), 
           source, 
           new String[] 
           {
            "documentation", "Set the value of the property with the specified type and name associated with this ComponentDef object to the specified value.  The value should not be null.  If you want to make a property undefined, remove the property from the list of properties for this ComponentDef.  If null is passed for either the propertyType, the propertyName, or the propertyValue, or if the zero-length string is passed for the propertyType or propertyName, then an IllegalArgumentException will be thrown.  An IllegalArgumentException is also thrown if there is an existing property with the specified name but with a different type."
           });	
        addAnnotation
          ((EOperation)componentDefEClass.getEOperations().get(9), 
           source, 
           new String[] 
           {
            "documentation", "Set the specified property on this ComponentDef object.  If a property with the same type and name as the specified property already exists on this ComponentDef, then the new property will replace the existing one.  an IllegalArgumentException is thrown if there is an existing property with the same name as the one specified but with a different type."
           });	
        addAnnotation
          (getComponentDef_TargetNameSpace(), 
           source, 
           new String[] 
           {
            "documentation", "The targetNameSpace of the component"
           });	
        addAnnotation
          (getComponentDef_Name(), 
           source, 
           new String[] 
           {
            "documentation", "A name which in combination with the targetNameSpace attribute is universally unique."
           });	
        addAnnotation
          (getComponentDef_ComponentDescription(), 
           source, 
           new String[] 
           {
            "documentation", "A description of the component"
           });	
        addAnnotation
          (getComponentDef_PackageName(), 
           source, 
           new String[] 
           {
            "documentation", "A transient attribute that contains the java package name for the generated component"
           });	
        addAnnotation
          (getComponentDef_ImplName(), 
           source, 
           new String[] 
           {
            "documentation", "A transient attribute that contains the java class name for the generated component"
           });	
        addAnnotation
          (getComponentDef_InterfaceName(), 
           source, 
           new String[] 
           {
            "documentation", "A transient attribute that contains the java interface name for the generated component"
           });	
        addAnnotation
          (getComponentDef_RuntimeData(), 
           source, 
           new String[] 
           {
            "documentation", "Internal, transient, runtime, attribute"
           });	
        addAnnotation
          (getComponentDef_DisplayName(), 
           source, 
           new String[] 
           {
            "documentation", "The display name for this component definition."
           });	
        addAnnotation
          (getComponentDef_UserManagedModificationDate(), 
           source, 
           new String[] 
           {
            "documentation", "A user-managed attribute that allows the user to track when the component definition was last modified."
           });	
        addAnnotation
          (getComponentDef_SyncNameAndDisplayName(), 
           source, 
           new String[] 
           {
            "documentation", "A flag indicating whether or not the name and displayName attributes should be kept synchronized."
           });	
        addAnnotation
          (operationDefEClass, 
           source, 
           new String[] 
           {
            "documentation", "Represents a single operation within a port type"
           });	
        addAnnotation
          (getOperationDef_OperationName(), 
           source, 
           new String[] 
           {
            "documentation", "The name of the operation"
           });	
        addAnnotation
          (getOperationDef_Selector(), 
           source, 
           new String[] 
           {
            "documentation", "The selection algorithm used by the operation.  This name must be the fully-qualified class name of the implementation class."
           });	
        addAnnotation
          (parameterDefEClass, 
           source, 
           new String[] 
           {
            "documentation", "Represents an abstraction of the different ways of deriving the input parameters to the selection algorithm"
           });	
        addAnnotation
          ((EOperation)parameterDefEClass.getEOperations().get(0), 
           source, 
           new String[] 
           {
            "body", "FORCE COMPILE ERROR: change to abstract method"
           });	
        addAnnotation
          (xPathParameterDefEClass, 
           source, 
           new String[] 
           {
            "documentation", "Contains an XPath that is used relative to the input DataObject to derive an input parameter for the selection algorithm"
           });	
        addAnnotation
          ((EOperation)xPathParameterDefEClass.getEOperations().get(0), 
           source, 
           new String[] 
           {
            "body", "return getXPath();"
           });	
        addAnnotation
          (getXPathParameterDef_Parameter(), 
           source, 
           new String[] 
           {
            "documentation", "The parameter to use either as a whole or in conjunction with the XPath"
           });	
        addAnnotation
          (getXPathParameterDef_XPath(), 
           source, 
           new String[] 
           {
            "documentation", "An XPath string"
           });	
        addAnnotation
          (codeParameterDefEClass, 
           source, 
           new String[] 
           {
            "documentation", "Represents a Java code snippet that gets generated into the component.  The code snippet will be placed into its own method within the component.  The input parameters to this generated method will match the input parameters to the corresponding operation.  The code snippet must return an Object that is appropriate for the selection algorithm being used by the operation."
           });	
        addAnnotation
          ((EOperation)codeParameterDefEClass.getEOperations().get(0), 
           source, 
           new String[] 
           {
            "body", 
            "return getJavaCode();"
           });
        addAnnotation
        ((EOperation)codeParameterDefEClass.getEOperations().get(1), 
         source, 
         new String[] 
         {
          "body", 
          "      String result = getCode();\r\n" + 
          "      if (result == null || result.startsWith(\"<![CDATA[\") == false) return result;\r\n" + 
          "      result = result.substring(9);\r\n" + 
          "      result = result.substring(0, result.lastIndexOf(\"]]>\"));\r\n" + 
          "      return result; "
         });	
        addAnnotation
          ((EOperation)codeParameterDefEClass.getEOperations().get(2), 
           source, 
           new String[] 
           {
            "body", "setCode(newJavaCode);"
           });	
        addAnnotation
          (getCodeParameterDef_Code(), 
           source, 
           new String[] 
           {
            "documentation", "The Java code snippet"
           });	
        addAnnotation
          (getCodeParameterDef_Imports(), 
           source, 
           new String[] 
           {
            "documentation", "A List of the java imports required by the code snippet.  Each import should be added separately to the List and should be specified as it will appear in the generated code.  That is, specify the keyword import, the class or wildcard to import, and the semicolon."
           });	
        addAnnotation
          (wsdlEClass, 
           source, 
           new String[] 
           {
            "documentation", "Represents a pointer to a wsdl file"
           });	
        addAnnotation
          (portTypeEClass, 
           source, 
           new String[] 
           {
            "documentation", "Represents a single port type within a wsdl file"
           });	
        addAnnotation
          (getWSDLPortType_Name(), 
           source, 
           new String[] 
           {
            "documentation", "Theq qname of the port type"
           });	
        addAnnotation
          (propertyEClass, 
           source, 
           new String[] 
           {
            "documentation", "This class represents a property.  A property is simply a name-value pair.  Both the name and the value are of type String.  A property also has a type which can be either \"SystemDefined\" or \"UserDefined\".  System properties are predefined by the system.  User-defined properties are completely defined by the end user.  The value of a system property is defined by the system and should not be changed by the external user.  Note also that null is not allowed as the value of a property.  The entire property should be removed in order to indicate that it is undefined."
           });	
        addAnnotation
          (getProperty_Type(), 
           source, 
           new String[] 
           {
            "documentation", "The type of the property.  Valid values are \"SystemDefined\" and \"UserDefined\"."
           });	
        addAnnotation
          (getProperty_Name(), 
           source, 
           new String[] 
           {
            "documentation", "The name of the property.  The name should not be set to null or the zero-length string."
           });	
        addAnnotation
          (getProperty_Value(), 
           source, 
           new String[] 
           {
            "documentation", "The value of the property.  The value of a property should not be set to null.  If you want to make the property undefined, remove the property from the list of properties for the ComponentDef object instead."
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
        String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";			
        addAnnotation
          (getComponentDef_TargetNameSpace(), 
           source, 
           new String[] 
           {
            "name", "targetNamespace",
            "kind", "attribute"
           });	
        addAnnotation
          (getComponentDef_Name(), 
           source, 
           new String[] 
           {
            "name", "name",
            "kind", "attribute"
           });	
        addAnnotation
          (getComponentDef_ComponentDescription(), 
           source, 
           new String[] 
           {
            "name", "Description",
            "kind", "element"
           });	
        addAnnotation
          (getComponentDef_PresentationTimezone(), 
           source, 
           new String[] 
           {
            "name", "PresentationTimezone",
            "kind", "element"
           });	
        addAnnotation
          (getComponentDef_DisplayName(), 
           source, 
           new String[] 
           {
            "name", "displayName",
            "kind", "attribute"
           });	
        addAnnotation
          (getComponentDef_UserManagedModificationDate(), 
           source, 
           new String[] 
           {
            "name", "userManagedModificationDate",
            "kind", "element"
           });	
        addAnnotation
          (getComponentDef_SyncNameAndDisplayName(), 
           source, 
           new String[] 
           {
            "name", "syncNameAndDisplayName",
            "kind", "attribute"
           });	
        addAnnotation
          (getComponentDef_OperationDefs(), 
           source, 
           new String[] 
           {
            "name", "OperationDef",
            "kind", "element"
           });	
        addAnnotation
          (getComponentDef_WSDL(), 
           source, 
           new String[] 
           {
            "name", "Interfaces",
            "kind", "element"
           });	
        addAnnotation
          (getComponentDef_Properties(), 
           source, 
           new String[] 
           {
            "name", "Property",
            "kind", "element"
           });	
        addAnnotation
          (getOperationDef_OperationName(), 
           source, 
           new String[] 
           {
            "name", "name",
            "kind", "attribute"
           });	
        addAnnotation
          (getOperationDef_Selector(), 
           source, 
           new String[] 
           {
            "name", "Selector",
            "kind", "element"
           });	
        addAnnotation
          (getOperationDef_ParameterDefs(), 
           source, 
           new String[] 
           {
            "name", "ParameterDef",
            "kind", "element"
           });	
        addAnnotation
          (getCodeParameterDef_Code(), 
           source, 
           new String[] 
           {
            "name", "JavaCode",
            "kind", "element"
           });	
        addAnnotation
          (getCodeParameterDef_Imports(), 
           source, 
           new String[] 
           {
            "name", "Import",
            "kind", "element"
           });	
        addAnnotation
          (getWSDL_PortTypes(), 
           source, 
           new String[] 
           {
            "name", "Interface",
            "kind", "element"
           });	
        addAnnotation
          (getWSDLPortType_Name(), 
           source, 
           new String[] 
           {
            "name", "portType",
            "kind", "attribute"
           });	
    }

} //ComponentdefPackageImpl
