/*
 * Gives access to the meta objects of the componentdef model: one EClass getter per class,
 * followed by getters for that class's attributes and references. The implementation classes use
 * eINSTANCE to find their EClass. In the shown classes, the feature getters for each class appear
 * in the order of the feature IDs that the implementations switch on.
 */
package com.ibm.wbiservers.common.componentdef;

import com.ibm.wbiservers.common.componentdef.impl.ComponentdefPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> of the componentdef model: the meta objects that ComponentdefPackageImpl builds.
 */
public interface ComponentdefPackage extends EPackage {

	String eNAME = "componentdef"; //$NON-NLS-1$

	/**
	 * The namespace URI that identifies this model in EMF, for example when resolving serialized
	 * documents.
	 */
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/cf/ComponentDef/6.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "acd"; //$NON-NLS-1$

	/**
	 * Initializing this interface runs ComponentdefPackageImpl.init(). Every eStaticClass() in the
	 * implementations reads this field, so using any model class first builds the package.
	 */
	ComponentdefPackage eINSTANCE = ComponentdefPackageImpl.init();

	/**
	 * The EClass getters appear in the order of the classifier IDs that
	 * ComponentdefFactoryImpl.create switches on: ComponentDef 0, OperationDef 1, and so on up to
	 * Property 8.
	 */
	EClass getComponentDef();

	EAttribute getComponentDef_TargetNameSpace();

	EAttribute getComponentDef_Name();

	EAttribute getComponentDef_ComponentDescription();

	EAttribute getComponentDef_PackageName();

	EAttribute getComponentDef_ImplName();

	EAttribute getComponentDef_InterfaceName();

	EAttribute getComponentDef_PresentationTimezone();

	EAttribute getComponentDef_RuntimeData();

	EAttribute getComponentDef_Dirty();

	EAttribute getComponentDef_DisplayName();

	EAttribute getComponentDef_UserManagedModificationDate();

	EAttribute getComponentDef_SyncNameAndDisplayName();

	/**
	 * Counting from TargetNameSpace at 0, OperationDefs is feature 12, WSDL 13 and Properties 14,
	 * the numbers PropertyImpl and WSDLImpl use for their container.
	 */
	EReference getComponentDef_OperationDefs();

	EReference getComponentDef_WSDL();

	EReference getComponentDef_Properties();

	EClass getOperationDef();

	EAttribute getOperationDef_OperationName();

	EAttribute getOperationDef_Selector();

	EReference getOperationDef_ComponentDef();

	EReference getOperationDef_ParameterDefs();

	EClass getParameterDef();

	EReference getParameterDef_OperationDef();

	EClass getXPathParameterDef();

	EAttribute getXPathParameterDef_Parameter();

	EAttribute getXPathParameterDef_XPath();

	EClass getCodeParameterDef();

	EAttribute getCodeParameterDef_Code();

	EAttribute getCodeParameterDef_Imports();

	EClass getWSDL();

	EReference getWSDL_PortTypes();

	EClass getPortType();

	EReference getPortType_WSDL();

	EClass getWSDLPortType();

	EAttribute getWSDLPortType_Name();

	/**
	 * The Property features are ordered type 0, name 1, value 2 and ComponentDef 3, matching the
	 * switches in PropertyImpl.
	 */
	EClass getProperty();

	EAttribute getProperty_Type();

	EAttribute getProperty_Name();

	EAttribute getProperty_Value();

	EReference getProperty_ComponentDef();

	ComponentdefFactory getComponentdefFactory();

} // ComponentdefPackage
