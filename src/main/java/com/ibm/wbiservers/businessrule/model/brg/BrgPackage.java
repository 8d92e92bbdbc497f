/*
 * Constants and metadata accessors for the business rule group model: its name, namespace URI and
 * prefix, classifier IDs 0 to 6, feature IDs, and getters for each class, attribute and reference.
 */
package com.ibm.wbiservers.businessrule.model.brg;

import com.ibm.wbiservers.businessrule.model.brg.impl.BrgPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of business rule groups. BusinessRuleGroup extends ComponentDef, so its own
 * features follow the 15 ComponentDef features.
 */
public interface BrgPackage extends EPackage {

	String eNAME = "brg"; //$NON-NLS-1$

	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroup/6.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "brg"; //$NON-NLS-1$

	/**
	 * Set by BrgPackageImpl.init() when the interface is first used, so every reader gets the same
	 * package object.
	 */
	BrgPackage eINSTANCE = BrgPackageImpl.init();

	int BUSINESS_RULE_GROUP_API = 0;

	int BUSINESS_RULE_GROUP = 1;

	/**
	 * Feature IDs 15 to 17 continue after the inherited ComponentDef features, which take 0 to 14.
	 */
	int BUSINESS_RULE_GROUP__BUSINESS_RULE_GROUP_TABLE = 15;

	int BUSINESS_RULE_GROUP__BUSINESS_RULE_GROUP_TABLE_NAME = 16;

	int BUSINESS_RULE_GROUP__REFERENCE_GROUP = 17;

	/**
	 * The classifier IDs of the remaining classes run on from BUSINESS_RULE_GROUP without gaps, up
	 * to 6.
	 */
	int EXCEPTION_REPORT = 2;

	int REFERENCE_GROUP = 3;

	int REFERENCE = 4;

	int REFERENCE_INTERFACE = 5;

	int REFERENCE_PORT_TYPE = 6;

	EClass getBusinessRuleGroupAPI();

	EClass getBusinessRuleGroup();

	EReference getBusinessRuleGroup_BusinessRuleGroupTable();

	EAttribute getBusinessRuleGroup_BusinessRuleGroupTableName();

	EReference getBusinessRuleGroup_ReferenceGroup();

	EClass getExceptionReport();

	EReference getExceptionReport_Component();

	EAttribute getExceptionReport_FailingArtifact();

	EAttribute getExceptionReport_Exception();

	EClass getReferenceGroup();

	EReference getReferenceGroup_References();

	EClass getReference();

	EAttribute getReference_Name();

	EReference getReference_ReferenceGroup();

	EReference getReference_Interfaces();

	EClass getReferenceInterface();

	EReference getReferenceInterface_Reference();

	EClass getReferencePortType();

	EAttribute getReferencePortType_Name();

	BrgFactory getBrgFactory();

} //BrgPackage
