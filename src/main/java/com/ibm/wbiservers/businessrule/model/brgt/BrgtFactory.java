/*
 * Factory contract for the business rule group table package, with one create method per concrete
 * class and a shared instance in eINSTANCE.
 */
package com.ibm.wbiservers.businessrule.model.brgt;

import com.ibm.wbiservers.businessrule.model.brgt.impl.BrgtFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The factory of the business rule group table package.
 */
public interface BrgtFactory extends EFactory {

	/**
	 * Created when the interface is first initialized; its concrete type is BrgtFactoryImpl.
	 */
	BrgtFactory eINSTANCE = new BrgtFactoryImpl();

	BusinessRuleGroupTable createBusinessRuleGroupTable();

	BRGTDateTimeRangeKey createBRGTDateTimeRangeKey();

	RuleSetSelectionData createRuleSetSelectionData();

	DecisionTreeSelectionData createDecisionTreeSelectionData();

	BrgtPackage getBrgtPackage();

} //BrgtFactory
