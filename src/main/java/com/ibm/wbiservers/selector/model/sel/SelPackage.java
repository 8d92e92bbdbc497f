/*
 * Describes the sel EMF package by its name, namespace URI and prefix, and gives integer IDs for
 * the selector component definition class and its features. eINSTANCE is set by
 * SelPackageImpl.init() when the interface first initializes, and reading it in
 * SelectorModelInit.init triggers that registration.
 */
package com.ibm.wbiservers.selector.model.sel;

import com.ibm.wbiservers.selector.model.sel.impl.SelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SelPackage extends EPackage {

	String COPYRIGHT = "Copyright Example Corporation 2004, 2007.";

	String eNAME = "sel";

	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/SelectorComponentDef/6.0.0";

	String eNS_PREFIX = "sel";

	SelPackage eINSTANCE = SelPackageImpl.init();

	/**
	 * Class ID; the feature IDs below run from 0 to 16, and the feature count of 17 must stay one
	 * past the last ID when a feature is added.
	 */
	int SEL_ECTOR_COMPONENT_DEF = 0;

	int SEL_ECTOR_COMPONENT_DEF__TARGET_NAME_SPACE = 0;
	int SEL_ECTOR_COMPONENT_DEF__NAME = 1;
	int SEL_ECTOR_COMPONENT_DEF__COMPONENT_DESCRIPTION = 2;
	int SEL_ECTOR_COMPONENT_DEF__PACKAGE_NAME = 3;
	int SEL_ECTOR_COMPONENT_DEF__IMPL_NAME = 4;
	int SEL_ECTOR_COMPONENT_DEF__INTERFACE_NAME = 5;
	int SEL_ECTOR_COMPONENT_DEF__PRESENTATION_TIMEZONE = 6;
	int SEL_ECTOR_COMPONENT_DEF__RUNTIME_DATA = 7;
	int SEL_ECTOR_COMPONENT_DEF__DIRTY = 8;
	int SEL_ECTOR_COMPONENT_DEF__DISPLAY_NAME = 9;
	int SEL_ECTOR_COMPONENT_DEF__USER_MANAGED_MODIFICATION_DATE = 10;
	int SEL_ECTOR_COMPONENT_DEF__SYNC_NAME_AND_DISPLAY_NAME = 11;
	int SEL_ECTOR_COMPONENT_DEF__OPERATION_DEFS = 12;
	int SEL_ECTOR_COMPONENT_DEF__WSDL = 13;
	int SEL_ECTOR_COMPONENT_DEF__PROPERTIES = 14;
	int SEL_ECTOR_COMPONENT_DEF__SELECTOR_SELECTION_TABLE = 15;
	int SEL_ECTOR_COMPONENT_DEF__SELECTOR_SELECTION_TABLE_NAME = 16;
	int SEL_ECTOR_COMPONENT_DEF_FEATURE_COUNT = 17;

	EClass getSelectorComponentDef();

	EReference getSelectorComponentDef_SelectorSelectionTable();

	EAttribute getSelectorComponentDef_SelectorSelectionTableName();

	SelFactory getSelFactory();

}
