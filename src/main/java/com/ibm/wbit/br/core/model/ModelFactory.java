/*
 * Factory for the model objects, built on EMF's EFactory, with one create method for each concrete
 * type listed. Callers share the single eINSTANCE, which ModelFactoryImpl.init() supplies when
 * this interface is initialized. getModelPackage returns the package metadata that goes with the
 * factory.
 */
package com.ibm.wbit.br.core.model;

import com.ibm.wbit.br.core.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ModelFactory extends EFactory {
	
	/**
	 * The singleton instance of the factory.
	 */
	public static final ModelFactory eINSTANCE = ModelFactoryImpl.init();
	
	/**
	 * Abstract types such as Rule, RuleLogic, TreeNode, AbstractTemplate and LogicalExpression
	 * have no create method; build a concrete subtype instead, for example IfThenRule,
	 * AssertionRule, TemplateInstanceRule, RuleSet or Table.
	 */
	public ActionBlock createActionBlock();
	public ActionNode createActionNode();
	public AssertionRule createAssertionRule();
	public BooleanExpression createBooleanExpression();
	public CaseEdge createCaseEdge();
	public ConditionNode createConditionNode();
	public Constraint createConstraint();
	/**
	 * DocumentRoot is the top-level holder whose single-valued references each carry one kind of
	 * root element.
	 */
	public DocumentRoot createDocumentRoot();
	public Enumeration createEnumeration();
	public EnumItem createEnumItem();
	public Condition createCondition();
	public Expression createExpression();
	public LogicalAndExpression createLogicalAndExpression();
	public LogicalNotExpression createLogicalNotExpression();
	public LogicalOrExpression createLogicalOrExpression();
	public ParameterValue createParameterValue();
	public PartialExpression createPartialExpression();
	public PartialExpressionTemplate createPartialExpressionTemplate();
	public Property createProperty();
	public Variable createVariable();
	public TreeAction createTreeAction();
	public TreeActionTerm createTreeActionTerm();
	public TreeBlock createTreeBlock();
	public TreeCondition createTreeCondition();
	public TreeConditionTerm createTreeConditionTerm();
	public TreeConditionValue createTreeConditionValue();
	public RuleBlock createRuleBlock();
	public RuleSet createRuleSet();
	public RuleTemplate createRuleTemplate();
	public Table createTable();
	public TemplateInstanceExpression createTemplateInstanceExpression();
	public TemplateInstanceRule createTemplateInstanceRule();
	public IfThenRule createIfThenRule();
	public Import createImport();
	public Interface createInterface();
	public Invoke createInvoke();
	public InvokeInputExpression createInvokeInputExpression();
	public InvokeOutputVariable createInvokeOutputVariable();
	
	/**
	 * Returns the package metadata that pairs with this factory.
	 */
	public ModelPackage getModelPackage();
}
