/*
 * Creates the business rule group table objects. The create method switches on the EClass
 * classifier ID, which matches the IDs declared in BrgtPackage, and returns a new instance from
 * one of the typed create methods.
 */
package com.ibm.wbiservers.businessrule.model.brgt.impl;

import com.ibm.wbiservers.businessrule.model.brgt.BRGTDateTimeRangeKey;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtFactory;
import com.ibm.wbiservers.businessrule.model.brgt.BrgtPackage;
import com.ibm.wbiservers.businessrule.model.brgt.BusinessRuleGroupTable;
import com.ibm.wbiservers.businessrule.model.brgt.DecisionTreeSelectionData;
import com.ibm.wbiservers.businessrule.model.brgt.RuleSetSelectionData;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Creates the objects of the business rule group table package by classifier ID.
 */
public class BrgtFactoryImpl extends EFactoryImpl implements BrgtFactory {

	public BrgtFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// For example, ID 3 (RULE_SET_SELECTION_DATA) gives a RuleSetSelectionDataImpl. ID 0, the
		// BusinessRuleSelectionData class, or any unknown ID throws IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			case 1: return createBusinessRuleGroupTable();
			case 2: return createBRGTDateTimeRangeKey();
			case 3: return createRuleSetSelectionData();
			case 4: return createDecisionTreeSelectionData();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public BusinessRuleGroupTable createBusinessRuleGroupTable() {
		return new BusinessRuleGroupTableImpl();
	}

	public BRGTDateTimeRangeKey createBRGTDateTimeRangeKey() {
		return new BRGTDateTimeRangeKeyImpl();
	}

	public RuleSetSelectionData createRuleSetSelectionData() {
		return new RuleSetSelectionDataImpl();
	}

	public DecisionTreeSelectionData createDecisionTreeSelectionData() {
		return new DecisionTreeSelectionDataImpl();
	}

	public BrgtPackage getBrgtPackage() {
		// The cast succeeds when this factory's package is the BrgtPackage.
		return (BrgtPackage) getEPackage();
	}

} //BrgtFactoryImpl
