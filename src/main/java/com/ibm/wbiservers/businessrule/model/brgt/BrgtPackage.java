/*
 * Describes the business rule group table package: its name, namespace URI and prefix, the
 * classifier IDs of its five classes, and accessors for their EClass and feature metadata.
 */
package com.ibm.wbiservers.businessrule.model.brgt;

import com.ibm.wbiservers.businessrule.model.brgt.impl.BrgtPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package of business rule group tables. BusinessRuleSelectionData extends SelectionData,
 * whose operationSelectionTable is feature 0.
 */
public interface BrgtPackage extends EPackage {

	String eNAME = "brgt"; //$NON-NLS-1$

	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/BusinessRuleGroupTables/6.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "brgt"; //$NON-NLS-1$

	/**
	 * Initialized through BrgtPackageImpl.init when the interface is first used.
	 */
	BrgtPackage eINSTANCE = BrgtPackageImpl.init();

	/**
	 * Classifier IDs run from 0 to 4. The factory's create accepts only 1 to 4, so
	 * BusinessRuleSelectionData itself cannot be created.
	 */
	int BUSINESS_RULE_SELECTION_DATA = 0;

	/**
	 * These feature IDs start at 1 because feature 0 is the operationSelectionTable inherited from
	 * SelectionData.
	 */
	int BUSINESS_RULE_SELECTION_DATA__BUSINESS_RULE_NAME = 1;

	int BUSINESS_RULE_SELECTION_DATA__BUSINESS_RULE = 2;

	int BUSINESS_RULE_SELECTION_DATA__DIRTY = 3;

	int BUSINESS_RULE_GROUP_TABLE = 1;

	int BRGT_DATE_TIME_RANGE_KEY = 2;

	int RULE_SET_SELECTION_DATA = 3;

	int DECISION_TREE_SELECTION_DATA = 4;

	EClass getBusinessRuleSelectionData();

	EAttribute getBusinessRuleSelectionData_BusinessRuleName();

	EReference getBusinessRuleSelectionData_BusinessRule();

	EAttribute getBusinessRuleSelectionData_Dirty();

	EClass getBusinessRuleGroupTable();

	EClass getBRGTDateTimeRangeKey();

	EClass getRuleSetSelectionData();

	EClass getDecisionTreeSelectionData();

	BrgtFactory getBrgtFactory();

} //BrgtPackage
