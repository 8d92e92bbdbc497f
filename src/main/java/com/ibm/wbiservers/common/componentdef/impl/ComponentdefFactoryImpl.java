/*
 * Builds the concrete objects of the componentdef model, either by EClass through create or
 * through one typed method per class. The implementation constructors are protected, so code
 * outside this package obtains instances through this factory.
 */
package com.ibm.wbiservers.common.componentdef.impl;

import com.ibm.wbiservers.common.componentdef.CodeParameterDef;
import com.ibm.wbiservers.common.componentdef.ComponentdefFactory;
import com.ibm.wbiservers.common.componentdef.ComponentdefPackage;
import com.ibm.wbiservers.common.componentdef.OperationDef;
import com.ibm.wbiservers.common.componentdef.Property;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.common.componentdef.XPathParameterDef;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of the component definition model.
 */
public class ComponentdefFactoryImpl extends EFactoryImpl implements ComponentdefFactory {

	public ComponentdefFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// The case numbers are classifier IDs and follow the order of the EClass getters in
		// ComponentdefPackage. Property's EClass, for example, has ID 8 and yields a new
		// PropertyImpl.
		switch (eClass.getClassifierID()) {
			case 1: return createOperationDef();
			case 3: return createXPathParameterDef();
			case 4: return createCodeParameterDef();
			case 5: return createWSDL();
			case 7: return createWSDLPortType();
			case 8: return createProperty();
			// IDs 0, 2 and 6 (ComponentDef, ParameterDef, PortType) and any unknown ID reach this
			// branch and throw, so create cannot build those classes.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public OperationDef createOperationDef() {
		return new OperationDefImpl();
	}

	public XPathParameterDef createXPathParameterDef() {
		return new XPathParameterDefImpl();
	}

	public CodeParameterDef createCodeParameterDef() {
		return new CodeParameterDefImpl();
	}

	public WSDL createWSDL() {
		return new WSDLImpl();
	}

	public WSDLPortType createWSDLPortType() {
		return new WSDLPortTypeImpl();
	}

	public Property createProperty() {
		return new PropertyImpl();
	}

	public ComponentdefPackage getComponentdefPackage() {
		// The cast relies on the factory's EPackage being the componentdef package.
		return (ComponentdefPackage) getEPackage();
	}

} // ComponentdefFactoryImpl
