/*
 * Creates instances and data values for the rule model. init returns the factory registered for
 * the package namespace, or a new one when none can be found. create dispatches on an EClass's
 * classifier ID to one typed creator per listed class, and each creator only constructs the
 * matching Impl object. createFromString and convertToString handle the two Orientation data
 * types, also by classifier ID, both through the same Orientation lookup and toString.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.Condition;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.Constraint;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.Enumeration;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.Import;
import com.ibm.wbit.br.core.model.Interface;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.InvokeOutputVariable;
import com.ibm.wbit.br.core.model.LogicalAndExpression;
import com.ibm.wbit.br.core.model.LogicalNotExpression;
import com.ibm.wbit.br.core.model.LogicalOrExpression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Orientation;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.wbit.br.core.model.RuleTemplate;
import com.ibm.wbit.br.core.model.Table;
import com.ibm.wbit.br.core.model.TemplateInstanceExpression;
import com.ibm.wbit.br.core.model.TemplateInstanceRule;
import com.ibm.wbit.br.core.model.TreeAction;
import com.ibm.wbit.br.core.model.TreeActionTerm;
import com.ibm.wbit.br.core.model.TreeBlock;
import com.ibm.wbit.br.core.model.TreeCondition;
import com.ibm.wbit.br.core.model.TreeConditionTerm;
import com.ibm.wbit.br.core.model.TreeConditionValue;
import com.ibm.wbit.br.core.model.Variable;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	/**
	 * Returns the factory already registered in the global EPackage registry for this package's
	 * namespace URI. If the lookup yields null or throws, a new instance is returned, which this
	 * method does not register.
	 */
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0"); 
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			// The failure is only logged, so callers still receive a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	public ModelFactoryImpl() {
		super();
	}

	/**
	 * Maps an EClass to a new, empty instance by its classifier ID. Only the listed IDs are
	 * accepted; any other, such as 8, 22 or 29, throws IllegalArgumentException naming the class.
	 * Example: an EClass with ID 23 goes to createLogicalNotExpression and yields a new
	 * LogicalNotExpressionImpl.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 2: return createActionBlock();
			case 3: return createActionNode();
			case 4: return createAssertionRule();
			case 5: return createBooleanExpression();
			case 6: return createCaseEdge();
			case 7: return createCondition();
			case 9: return createConditionNode();
			case 10: return createConstraint();
			case 11: return createDocumentRoot();
			case 12: return createEnumeration();
			case 13: return createEnumItem();
			case 14: return createExpression();
			case 15: return createIfThenRule();
			case 16: return createImport();
			case 17: return createInterface();
			case 18: return createInvoke();
			case 19: return createInvokeInputExpression();
			case 20: return createInvokeOutputVariable();
			case 21: return createLogicalAndExpression();
			case 23: return createLogicalNotExpression();
			case 24: return createLogicalOrExpression();
			case 25: return createParameterValue();
			case 26: return createPartialExpression();
			case 27: return createPartialExpressionTemplate();
			case 28: return createProperty();
			case 30: return createRuleBlock();
			case 32: return createRuleSet();
			case 33: return createRuleTemplate();
			case 34: return createTable();
			case 35: return createTemplateInstanceExpression();
			case 36: return createTemplateInstanceRule();
			case 37: return createTreeAction();
			case 38: return createTreeActionTerm();
			case 39: return createTreeBlock();
			case 40: return createTreeCondition();
			case 41: return createTreeConditionTerm();
			case 42: return createTreeConditionValue();
			case 44: return createVariable();
			// A class added to the model needs its own case above, or create rejects it here.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 45:
				return createOrientationFromString(eDataType, initialValue);
			case 46:
				return createOrientationObjectFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 45:
				return convertOrientationToString(eDataType, instanceValue);
			case 46:
				return convertOrientationObjectToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public ActionBlock createActionBlock() {
		// Each creator below calls the Impl's constructor and returns the object with no features
		// set. Because the LogicalNot and LogicalOr constructors are protected, code outside this
		// package obtains those instances through the factory.
		ActionBlockImpl actionBlock = new ActionBlockImpl();
		return actionBlock;
	}

	@Override
	public ActionNode createActionNode() {
		ActionNodeImpl actionNode = new ActionNodeImpl();
		return actionNode;
	}

	@Override
	public AssertionRule createAssertionRule() {
		AssertionRuleImpl assertionRule = new AssertionRuleImpl();
		return assertionRule;
	}

	@Override
	public BooleanExpression createBooleanExpression() {
		BooleanExpressionImpl booleanExpression = new BooleanExpressionImpl();
		return booleanExpression;
	}

	@Override
	public CaseEdge createCaseEdge() {
		CaseEdgeImpl caseEdge = new CaseEdgeImpl();
		return caseEdge;
	}

	@Override
	public ConditionNode createConditionNode() {
		ConditionNodeImpl conditionNode = new ConditionNodeImpl();
		return conditionNode;
	}

	@Override
	public Constraint createConstraint() {
		ConstraintImpl constraint = new ConstraintImpl();
		return constraint;
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	@Override
	public Enumeration createEnumeration() {
		EnumerationImpl enumeration = new EnumerationImpl();
		return enumeration;
	}

	@Override
	public EnumItem createEnumItem() {
		EnumItemImpl enumItem = new EnumItemImpl();
		return enumItem;
	}

	@Override
	public Condition createCondition() {
		ConditionImpl condition = new ConditionImpl();
		return condition;
	}

	@Override
	public Expression createExpression() {
		ExpressionImpl expression = new ExpressionImpl();
		return expression;
	}

	@Override
	public LogicalAndExpression createLogicalAndExpression() {
		LogicalAndExpressionImpl logicalAndExpression = new LogicalAndExpressionImpl();
		return logicalAndExpression;
	}

	@Override
	public LogicalNotExpression createLogicalNotExpression() {
		// LogicalNotExpressionImpl.deepCopy asks the factory for this empty object as the target
		// of its copy.
		LogicalNotExpressionImpl logicalNotExpression = new LogicalNotExpressionImpl();
		return logicalNotExpression;
	}

	@Override
	public LogicalOrExpression createLogicalOrExpression() {
		LogicalOrExpressionImpl logicalOrExpression = new LogicalOrExpressionImpl();
		return logicalOrExpression;
	}

	@Override
	public ParameterValue createParameterValue() {
		ParameterValueImpl parameterValue = new ParameterValueImpl();
		return parameterValue;
	}

	@Override
	public PartialExpression createPartialExpression() {
		PartialExpressionImpl partialExpression = new PartialExpressionImpl();
		return partialExpression;
	}

	@Override
	public PartialExpressionTemplate createPartialExpressionTemplate() {
		PartialExpressionTemplateImpl partialExpressionTemplate = new PartialExpressionTemplateImpl();
		return partialExpressionTemplate;
	}

	@Override
	public Property createProperty() {
		PropertyImpl property = new PropertyImpl();
		return property;
	}

	@Override
	public Variable createVariable() {
		VariableImpl variable = new VariableImpl();
		return variable;
	}

	public Orientation createOrientationFromString(EDataType eDataType, String initialValue) {
		// Looks up the enumerator for the given text. A null result, for text that Orientation.get
		// does not recognise, becomes an IllegalArgumentException naming both the value and the
		// data type.
		Orientation result = Orientation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOrientationToString(EDataType eDataType, Object instanceValue) {
		// Null stays null; any other value is turned into text with its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Orientation createOrientationObjectFromString(EDataType eDataType, String initialValue) {
		// Ignores the data type passed in and uses the ORIENTATION literal, so an error for a bad
		// value names that type.
		return createOrientationFromString(ModelPackage.Literals.ORIENTATION, initialValue);
	}

	public String convertOrientationObjectToString(EDataType eDataType, Object instanceValue) {
		// As with parsing, the passed data type is replaced by the ORIENTATION literal before
		// converting.
		return convertOrientationToString(ModelPackage.Literals.ORIENTATION, instanceValue);
	}

	@Override
	public TreeAction createTreeAction() {
		TreeActionImpl treeAction = new TreeActionImpl();
		return treeAction;
	}

	@Override
	public TreeActionTerm createTreeActionTerm() {
		TreeActionTermImpl treeActionTerm = new TreeActionTermImpl();
		return treeActionTerm;
	}

	@Override
	public TreeBlock createTreeBlock() {
		TreeBlockImpl treeBlock = new TreeBlockImpl();
		return treeBlock;
	}

	@Override
	public TreeCondition createTreeCondition() {
		TreeConditionImpl treeCondition = new TreeConditionImpl();
		return treeCondition;
	}

	@Override
	public TreeConditionTerm createTreeConditionTerm() {
		TreeConditionTermImpl treeConditionTerm = new TreeConditionTermImpl();
		return treeConditionTerm;
	}

	@Override
	public TreeConditionValue createTreeConditionValue() {
		TreeConditionValueImpl treeConditionValue = new TreeConditionValueImpl();
		return treeConditionValue;
	}

	@Override
	public RuleBlock createRuleBlock() {
		RuleBlockImpl ruleBlock = new RuleBlockImpl();
		return ruleBlock;
	}

	@Override
	public RuleSet createRuleSet() {
		RuleSetImpl ruleSet = new RuleSetImpl();
		return ruleSet;
	}
	@Override
	public RuleTemplate createRuleTemplate() {
		RuleTemplateImpl ruleTemplate = new RuleTemplateImpl();
		return ruleTemplate;
	}

	@Override
	public Table createTable() {
		TableImpl table = new TableImpl();
		return table;
	}

	@Override
	public TemplateInstanceExpression createTemplateInstanceExpression() {
		TemplateInstanceExpressionImpl templateInstanceExpression = new TemplateInstanceExpressionImpl();
		return templateInstanceExpression;
	}

	@Override
	public TemplateInstanceRule createTemplateInstanceRule() {
		TemplateInstanceRuleImpl templateInstanceRule = new TemplateInstanceRuleImpl();
		return templateInstanceRule;
	}

	@Override
	public IfThenRule createIfThenRule() {
		IfThenRuleImpl ifThenRule = new IfThenRuleImpl();
		return ifThenRule;
	}

	@Override
	public Import createImport() {
		ImportImpl import_ = new ImportImpl();
		return import_;
	}

	@Override
	public Interface createInterface() {
		InterfaceImpl interface_ = new InterfaceImpl();
		return interface_;
	}

	@Override
	public Invoke createInvoke() {
		InvokeImpl invoke = new InvokeImpl();
		return invoke;
	}

	@Override
	public InvokeInputExpression createInvokeInputExpression() {
		InvokeInputExpressionImpl invokeInputExpression = new InvokeInputExpressionImpl();
		return invokeInputExpression;
	}

	@Override
	public InvokeOutputVariable createInvokeOutputVariable() {
		InvokeOutputVariableImpl invokeOutputVariable = new InvokeOutputVariableImpl();
		return invokeOutputVariable;
	}

	@Override
	public ModelPackage getModelPackage() {
		// Casts the package this factory belongs to. The cast holds only when that package is a
		// ModelPackage.
		return (ModelPackage)getEPackage();
	}

	public static ModelPackage getPackage() {
		// Static access to the package singleton, usable without a factory instance.
		return ModelPackage.eINSTANCE;
	}
}
