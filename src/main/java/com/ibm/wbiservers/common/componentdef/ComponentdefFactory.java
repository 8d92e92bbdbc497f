/*
 * Creates the concrete objects of the component definition model through ComponentdefFactoryImpl.
 */
package com.ibm.wbiservers.common.componentdef;

import com.ibm.wbiservers.common.componentdef.impl.ComponentdefFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> of the component definition model: creates its concrete classes.
 */
public interface ComponentdefFactory extends EFactory {

	/**
	 * One shared factory, built directly with ComponentdefFactoryImpl when this interface is first
	 * initialized.
	 */
	ComponentdefFactory eINSTANCE = new ComponentdefFactoryImpl();

	OperationDef createOperationDef();

	XPathParameterDef createXPathParameterDef();

	CodeParameterDef createCodeParameterDef();

	WSDL createWSDL();

	WSDLPortType createWSDLPortType();

	Property createProperty();

	ComponentdefPackage getComponentdefPackage();

} // ComponentdefFactory
