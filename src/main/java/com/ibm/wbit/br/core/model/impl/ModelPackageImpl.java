/*
 * Builds the Ecore metamodel for documents made of rules, templates, variables and
 * condition/action trees, then hands out its classifiers and features to the rest of the program.
 * The model has 45 classes, one enumeration and one data type, each with attributes, references,
 * supertypes, bounds and XML mapping annotations. init() is the entry point: it obtains or
 * constructs the single instance, makes sure the XML type package is loaded, then runs
 * createPackageContents, initializePackageContents and freeze in that order. createPackageContents
 * allocates classifiers into private fields and creates their features; the getters return those
 * fields or read a feature by its position in a class's own feature list.
 * initializePackageContents names, types and bounds everything, then attaches ExtendedMetaData
 * annotations that map each class and feature to XML elements or attributes.
 */
package com.ibm.wbit.br.core.model.impl;

import com.ibm.wbit.br.core.model.AbstractBlock;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.Condition;
import com.ibm.wbit.br.core.model.ConditionExpression;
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
import com.ibm.wbit.br.core.model.LogicalExpression;
import com.ibm.wbit.br.core.model.LogicalNotExpression;
import com.ibm.wbit.br.core.model.LogicalOrExpression;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.Orientation;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.Property;
import com.ibm.wbit.br.core.model.Rule;
import com.ibm.wbit.br.core.model.RuleBlock;
import com.ibm.wbit.br.core.model.RuleLogic;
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
import com.ibm.wbit.br.core.model.TreeNode;
import com.ibm.wbit.br.core.model.Variable;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * Keeps each classifier of the metamodel in its own private field; all start null and only
 * createPackageContents fills them, so a class getter called earlier returns null and a feature
 * getter throws a NullPointerException when it dereferences the still-empty class field.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {

	/**
	 * Abstract class with no features; RuleBlock and TreeBlock take it as supertype, and its XML
	 * content kind is empty, so it serves only as a common type for the two block kinds.
	 */
	private EClass abstractBlockEClass = null;

	/**
	 * Abstract class whose seven features carry IDs 0 to 6; its subclasses
	 * PartialExpressionTemplate and RuleTemplate therefore number their own features from 7.
	 */
	private EClass abstractTemplateEClass = null;

	private EClass actionBlockEClass = null;

	private EClass actionNodeEClass = null;

	private EClass assertionRuleEClass = null;

	private EClass booleanExpressionEClass = null;

	private EClass caseEdgeEClass = null;

	private EClass conditionExpressionEClass = null;

	private EClass conditionNodeEClass = null;

	private EClass constraintEClass = null;

	/**
	 * Root of the XML document mapping: one mixed-content feature map, two namespace and
	 * schema-location maps, and one derived reference per global element, 27 features in all.
	 */
	private EClass documentRootEClass = null;

	private EClass enumerationEClass = null;

	private EClass enumItemEClass = null;

	private EClass conditionEClass = null;

	private EClass expressionEClass = null;

	private EClass logicalExpressionEClass = null;

	private EClass logicalAndExpressionEClass = null;

	private EClass logicalNotExpressionEClass = null;

	private EClass logicalOrExpressionEClass = null;

	private EClass parameterValueEClass = null;

	private EClass partialExpressionEClass = null;

	private EClass partialExpressionTemplateEClass = null;

	private EClass propertyEClass = null;

	/**
	 * Variable is reused in two roles: as the required parameter list of AbstractTemplate and as
	 * the local variables of RuleLogic, both as containment references.
	 */
	private EClass variableEClass = null;

	/**
	 * Enumeration with the two literals ROW and COLUMN, added in that order; it types the
	 * orientation attribute of TreeCondition and receives classifier ID 45.
	 */
	private EEnum orientationEEnum = null;

	/**
	 * Data type over the same Orientation Java class, classifier ID 46; its annotation names it
	 * Orientation:Object with Orientation as base type, giving the enum an object-valued
	 * counterpart in the XML mapping.
	 */
	private EDataType orientationObjectEDataType = null;

	private EClass treeActionEClass = null;

	private EClass treeActionTermEClass = null;

	private EClass treeBlockEClass = null;

	private EClass treeConditionEClass = null;

	private EClass treeConditionTermEClass = null;

	private EClass treeConditionValueEClass = null;

	/**
	 * Abstract class with no features; ActionNode and ConditionNode extend it, so a tree position
	 * may hold either kind of node.
	 */
	private EClass treeNodeEClass = null;

	/**
	 * Abstract base of AssertionRule, IfThenRule and TemplateInstanceRule; it declares six
	 * features with IDs 0 to 5, which is why each subclass starts its own feature IDs at 6.
	 */
	private EClass ruleEClass = null;

	private EClass ruleBlockEClass = null;

	/**
	 * Abstract base of RuleSet and Table; its ten features take IDs 0 to 9, so the features of
	 * both subclasses are created with IDs from 10 upward.
	 */
	private EClass ruleLogicEClass = null;

	private EClass ruleSetEClass = null;

	private EClass ruleTemplateEClass = null;

	private EClass tableEClass = null;

	private EClass templateInstanceExpressionEClass = null;

	private EClass templateInstanceRuleEClass = null;

	/**
	 * Concrete rule with exactly one required condition and one required action block, each held
	 * by containment.
	 */
	private EClass ifThenRuleEClass = null;

	private EClass importEClass = null;

	private EClass interfaceEClass = null;

	/**
	 * Holds two containment lists (inputs and outputs) and two required NCName attributes; its
	 * getters below are not in index order, so check each index against the create calls.
	 */
	private EClass invokeEClass = null;

	private EClass invokeInputExpressionEClass = null;

	private EClass invokeOutputVariableEClass = null;

	/**
	 * Private so instances come only through init(); it passes the namespace URI and the factory
	 * singleton to EPackageImpl, and getModelFactory later casts that same factory back to
	 * ModelFactory.
	 */
	private ModelPackageImpl() {
		super("http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0", ModelFactory.eINSTANCE);
	}

	/**
	 * Static guard shared by all callers; once true, init() no longer builds anything and instead
	 * returns what the global package registry holds under the namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Returns the single package instance and must be used instead of the constructor. The steps
	 * run in a fixed order: reuse or construct, raise the guard, load the XML type package, create
	 * contents, initialize them, freeze. A later call repeats none of these steps.
	 */
	public static ModelPackage init() {
		// The early return reads from the global registry rather than from a field, so what it
		// yields depends on the registry holding an entry under this namespace URI.
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0");

		// Obtain or create and register package
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0") : new ModelPackageImpl());

		// The guard goes up before any content is built, so a nested call to init() made while the
		// XML type package loads or while contents are being created returns at once instead of
		// starting a second build.
		isInited = true;

		// Obtain or create and register interdependencies
		XMLTypePackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		// The returned instance has been frozen by the preceding call, so its classifiers and
		// features are meant to be read from this point on, not edited.
		return theModelPackage;
	}

	@Override
	public EClass getAbstractBlock() {
		return abstractBlockEClass;
	}

	@Override
	public EClass getAbstractTemplate() {
		return abstractTemplateEClass;
	}

	/**
	 * Feature getters read by position in the class's own feature list, which
	 * createPackageContents filled in call order; for AbstractTemplate position 0 is the id
	 * attribute because it was created first. Reordering the create calls changes what every
	 * positional getter returns without any compile error.
	 */
	@Override
	public EAttribute getAbstractTemplate_Id() {
		return (EAttribute)abstractTemplateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAbstractTemplate_WebPresentation() {
		return (EAttribute)abstractTemplateEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2 is a reference even though its neighbours are attributes; the cast to EReference
	 * holds only because the third feature of AbstractTemplate is made with createEReference.
	 */
	@Override
	public EReference getAbstractTemplate_Parameter() {
		return (EReference)abstractTemplateEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAbstractTemplate_Description() {
		return (EAttribute)abstractTemplateEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAbstractTemplate_DisplayName() {
		return (EAttribute)abstractTemplateEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAbstractTemplate_Name() {
		return (EAttribute)abstractTemplateEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAbstractTemplate_SyncDisplayName() {
		return (EAttribute)abstractTemplateEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getActionBlock() {
		return actionBlockEClass;
	}

	/**
	 * ActionBlock holds an unbounded list of Expression actions at position 0 and an optional
	 * single Invoke at position 1, both owned by the block.
	 */
	@Override
	public EReference getActionBlock_Action() {
		return (EReference)actionBlockEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getActionBlock_Invocation() {
		return (EReference)actionBlockEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getActionNode() {
		return actionNodeEClass;
	}

	/**
	 * The only feature of ActionNode; initializePackageContents makes it required with at least
	 * one TreeAction, so a valid action node never has an empty list.
	 */
	@Override
	public EReference getActionNode_TreeAction() {
		return (EReference)actionNodeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getAssertionRule() {
		return assertionRuleEClass;
	}

	/**
	 * Read from position 0 of AssertionRule's list even though the reference was created with
	 * feature ID 6: IDs continue after Rule's six inherited features 0 to 5, while
	 * getEStructuralFeatures lists only the features the class declares itself.
	 */
	@Override
	public EReference getAssertionRule_Assert() {
		return (EReference)assertionRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getBooleanExpression() {
		return booleanExpressionEClass;
	}

	/**
	 * The single feature of BooleanExpression, a required string; BooleanExpression is the one
	 * concrete leaf under ConditionExpression besides the three logical operators.
	 */
	@Override
	public EAttribute getBooleanExpression_ExpString() {
		return (EAttribute)booleanExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getCaseEdge() {
		return caseEdgeEClass;
	}

	/**
	 * A non-containment reference: the edge points at a TreeConditionValue owned elsewhere,
	 * typically inside a TreeCondition's value list, while the TreeNode at position 1 is owned by
	 * the edge itself.
	 */
	@Override
	public EReference getCaseEdge_ValueDefinitionRef() {
		return (EReference)caseEdgeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCaseEdge_TreeNode() {
		return (EReference)caseEdgeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getCondition() {
		return conditionEClass;
	}

	/**
	 * The condition wraps exactly one ConditionExpression, which may be a BooleanExpression or any
	 * LogicalExpression subclass, so conditions nest to any depth through the logical operators.
	 */
	@Override
	public EReference getCondition_ConditionExpression() {
		return (EReference)conditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConditionExpression() {
		return conditionExpressionEClass;
	}

	/**
	 * Expression was created as classifier 14, after EnumItem, because classifier IDs follow the
	 * order of createEClass calls rather than the order of fields or getters in this class.
	 */
	@Override
	public EClass getExpression() {
		return expressionEClass;
	}

	@Override
	public EAttribute getExpression_Value() {
		return (EAttribute)expressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConditionNode() {
		return conditionNodeEClass;
	}

	/**
	 * Points without ownership at a TreeConditionTerm; edges at position 1 must number at least
	 * one, and the optional default branch at position 2 is a contained TreeNode.
	 */
	@Override
	public EReference getConditionNode_TermDefinitionRef() {
		return (EReference)conditionNodeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConditionNode_Edge() {
		return (EReference)conditionNodeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getConditionNode_Default() {
		return (EReference)conditionNodeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getConstraint() {
		return constraintEClass;
	}

	/**
	 * A constraint may carry an expression, an enumeration, both or neither, since both references
	 * are bounded 0 to 1 and nothing here enforces a choice.
	 */
	@Override
	public EReference getConstraint_Expression() {
		return (EReference)constraintEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getConstraint_Enumeration() {
		return (EReference)constraintEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Position 0 of the root's 27 features is the mixed-content feature map; the element-valued
	 * references after it are transient, volatile and derived, so the document content is kept in
	 * this map.
	 */
	@Override
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * A transient map from prefix to namespace, so it is not written out as model content;
	 * position 2 holds the same kind of map for schema locations.
	 */
	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Positions 3 to 26 hold one reference per global XML element in the order of the create
	 * calls; for example Table sits at 18 because it is the sixteenth element reference after the
	 * three leading features.
	 */
	@Override
	public EReference getDocumentRoot_AbstractBlock() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDocumentRoot_AbstractTemplate() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * The root-level element named Action is typed by Expression, not by any action class,
	 * matching the Expression list that ActionBlock holds under the same element name.
	 */
	@Override
	public EReference getDocumentRoot_Action() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getDocumentRoot_ActionBlock() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getDocumentRoot_CaseEdge() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getDocumentRoot_Expression() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getDocumentRoot_Import() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getDocumentRoot_Invoke() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getDocumentRoot_ParameterValue() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getDocumentRoot_PartialExpression() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getDocumentRoot_PartialExpressionTemplate() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getDocumentRoot_RuleBlock() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getDocumentRoot_RuleLogic() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * The RuleSet element is declared in the substitution group of RuleLogic, so a RuleSet element
	 * may stand where a RuleLogic element is expected; Table at position 18 is declared the same
	 * way.
	 */
	@Override
	public EReference getDocumentRoot_RuleSet() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EReference getDocumentRoot_RuleTemplate() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getDocumentRoot_Table() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EReference getDocumentRoot_TemplateInstanceExpression() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EReference getDocumentRoot_TreeAction() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EReference getDocumentRoot_TreeActionTerm() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EReference getDocumentRoot_TreeBlock() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EReference getDocumentRoot_TreeCondition() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EReference getDocumentRoot_TreeConditionTerm() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EReference getDocumentRoot_TreeConditionValue() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(25);
	}

	/**
	 * Position 26 is the last root feature, matching the final createEReference call for the
	 * document root with ID 26; a new root element would shift nothing before it only if appended
	 * after this one.
	 */
	@Override
	public EReference getDocumentRoot_Variable() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(26);
	}

	@Override
	public EClass getEnumeration() {
		return enumerationEClass;
	}

	/**
	 * An enumeration must list at least one EnumItem, and each item carries two optional string
	 * attributes, presentation and value, at positions 0 and 1.
	 */
	@Override
	public EReference getEnumeration_EnumItem() {
		return (EReference)enumerationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEnumItem() {
		return enumItemEClass;
	}

	@Override
	public EAttribute getEnumItem_Presentation() {
		return (EAttribute)enumItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEnumItem_Value() {
		return (EAttribute)enumItemEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Abstract with no features of its own, so no feature getter exists for it; LogicalAnd,
	 * LogicalOr and LogicalNot expressions inherit from it and through it from
	 * ConditionExpression.
	 */
	@Override
	public EClass getLogicalExpression() {
		return logicalExpressionEClass;
	}

	@Override
	public EClass getLogicalAndExpression() {
		return logicalAndExpressionEClass;
	}

	/**
	 * Requires at least two operands, lower bound 2 and upper unbounded; the Or expression below
	 * has the same bounds, while Not wraps exactly one inner expression.
	 */
	@Override
	public EReference getLogicalAndExpression_ConditionExpression() {
		return (EReference)logicalAndExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLogicalNotExpression() {
		return logicalNotExpressionEClass;
	}

	@Override
	public EReference getLogicalNotExpression_InnerExpression() {
		return (EReference)logicalNotExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLogicalOrExpression() {
		return logicalOrExpressionEClass;
	}

	@Override
	public EReference getLogicalOrExpression_ConditionExpression() {
		return (EReference)logicalOrExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getParameterValue() {
		return parameterValueEClass;
	}

	/**
	 * Position 0 is the required name string and position 1 the required contained Expression
	 * value; unlike Property's name, this name is written as a child element, not an attribute.
	 */
	@Override
	public EAttribute getParameterValue_Name() {
		return (EAttribute)parameterValueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getParameterValue_Value() {
		return (EReference)parameterValueEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPartialExpression() {
		return partialExpressionEClass;
	}

	@Override
	public EAttribute getPartialExpression_Value() {
		return (EAttribute)partialExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPartialExpressionTemplate() {
		return partialExpressionTemplateEClass;
	}

	/**
	 * Read at position 0 although created with feature ID 7, because PartialExpressionTemplate
	 * inherits seven features (IDs 0 to 6) from AbstractTemplate; position 1, the invocation, was
	 * created with ID 8.
	 */
	@Override
	public EReference getPartialExpressionTemplate_Expression() {
		return (EReference)partialExpressionTemplateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPartialExpressionTemplate_Invocation() {
		return (EReference)partialExpressionTemplateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getProperty() {
		return propertyEClass;
	}

	/**
	 * A plain name, type, value triple of optional strings, all written as XML attributes; both
	 * Rule and RuleLogic hold unbounded lists of these.
	 */
	@Override
	public EAttribute getProperty_Name() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProperty_Type() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProperty_Value() {
		return (EAttribute)propertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getVariable() {
		return variableEClass;
	}

	/**
	 * Position 0 is the optional contained Constraint; positions 1 to 6 are attributes, among them
	 * dataType as a required QName and varName as the identifying attribute.
	 */
	@Override
	public EReference getVariable_Constraint() {
		return (EReference)variableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getVariable_Comment() {
		return (EAttribute)variableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getVariable_DataType() {
		return (EAttribute)variableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getVariable_DisplayName() {
		return (EAttribute)variableEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getVariable_GlobalElement() {
		return (EAttribute)variableEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getVariable_SyncDisplayName() {
		return (EAttribute)variableEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * varName is the ID attribute of Variable, typed by the XML ID type, so it is the value EMF
	 * uses to identify a variable inside its resource.
	 */
	@Override
	public EAttribute getVariable_VarName() {
		return (EAttribute)variableEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the enumeration itself, as opposed to getOrientationObject, which returns the
	 * separate data type over the same Java class.
	 */
	@Override
	public EEnum getOrientation() {
		return orientationEEnum;
	}

	@Override
	public EDataType getOrientationObject() {
		return orientationObjectEDataType;
	}

	@Override
	public EClass getTreeAction() {
		return treeActionEClass;
	}

	/**
	 * Points at a TreeActionTerm without owning it; positions 1 to 3 are contained alternatives
	 * for the value (partial expression, template instance, invocation), each optional.
	 */
	@Override
	public EReference getTreeAction_TermDefinitionRef() {
		return (EReference)treeActionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTreeAction_ValueExpression() {
		return (EReference)treeActionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTreeAction_ValueTemplateInstance() {
		return (EReference)treeActionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getTreeAction_ValueInvocation() {
		return (EReference)treeActionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Attributes start at position 4, after the four references, so this index and the next (5)
	 * must follow the order in which createPackageContents made the TreeAction features.
	 */
	@Override
	public EAttribute getTreeAction_ValueWebPresentation() {
		return (EAttribute)treeActionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTreeAction_ValueNotApplicable() {
		return (EAttribute)treeActionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getTreeActionTerm() {
		return treeActionTermEClass;
	}

	/**
	 * A term's expression is required, its web presentation required, and its value templates
	 * number one or more; the not-applicable flag at position 3 is an unsettable boolean.
	 */
	@Override
	public EReference getTreeActionTerm_TermExpression() {
		return (EReference)treeActionTermEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTreeActionTerm_TermWebPresentation() {
		return (EAttribute)treeActionTermEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTreeActionTerm_ValueTemplate() {
		return (EReference)treeActionTermEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTreeActionTerm_TermNotApplicable() {
		return (EAttribute)treeActionTermEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getTreeBlock() {
		return treeBlockEClass;
	}

	/**
	 * A tree block lists its condition definitions and action-term definitions, both possibly
	 * empty, and owns exactly one root TreeNode at position 2.
	 */
	@Override
	public EReference getTreeBlock_ConditionDefinition() {
		return (EReference)treeBlockEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTreeBlock_ActionTermDefinition() {
		return (EReference)treeBlockEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTreeBlock_TreeNode() {
		return (EReference)treeBlockEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getTreeCondition() {
		return treeConditionEClass;
	}

	@Override
	public EReference getTreeCondition_TermDefinition() {
		return (EReference)treeConditionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTreeCondition_ValueDefinition() {
		return (EReference)treeConditionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * The orientation attribute is typed by this package's Orientation enum and is unsettable, so
	 * an unset orientation can be told apart from one set to ROW.
	 */
	@Override
	public EAttribute getTreeCondition_Orientation() {
		return (EAttribute)treeConditionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTreeCondition_DefaultCaseRequired() {
		return (EAttribute)treeConditionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getTreeConditionTerm() {
		return treeConditionTermEClass;
	}

	/**
	 * Term expression and term template instance at positions 0 and 1 are optional; term template
	 * at position 3 is required and value templates at position 4 need at least one entry.
	 */
	@Override
	public EReference getTreeConditionTerm_TermExpression() {
		return (EReference)treeConditionTermEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTreeConditionTerm_TermTemplateInstance() {
		return (EReference)treeConditionTermEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTreeConditionTerm_TermWebPresentation() {
		return (EAttribute)treeConditionTermEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getTreeConditionTerm_TermTemplate() {
		return (EReference)treeConditionTermEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTreeConditionTerm_ValueTemplate() {
		return (EReference)treeConditionTermEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getTreeConditionValue() {
		return treeConditionValueEClass;
	}

	/**
	 * A condition value has an optional partial expression and an optional template instance, plus
	 * a required web presentation string written as a child element.
	 */
	@Override
	public EReference getTreeConditionValue_ValueExpression() {
		return (EReference)treeConditionValueEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTreeConditionValue_ValueTemplateInstance() {
		return (EReference)treeConditionValueEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTreeConditionValue_ValueWebPresentation() {
		return (EAttribute)treeConditionValueEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the abstract node type; it has no features, so edges, default branches and tree
	 * blocks refer to it only as a type.
	 */
	@Override
	public EClass getTreeNode() {
		return treeNodeEClass;
	}

	@Override
	public EClass getRule() {
		return ruleEClass;
	}

	/**
	 * Position 0 is Rule's property list; positions 1 to 5 are the attributes comment,
	 * description, displayName, label and syncDisplayName, with label the only required one.
	 */
	@Override
	public EReference getRule_Property() {
		return (EReference)ruleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRule_Comment() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRule_Description() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRule_DisplayName() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getRule_Label() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getRule_SyncDisplayName() {
		return (EAttribute)ruleEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getRuleBlock() {
		return ruleBlockEClass;
	}

	/**
	 * A rule block may hold no rules at all, lower bound 0, whereas a RuleSet must hold at least
	 * one rule block.
	 */
	@Override
	public EReference getRuleBlock_Rule() {
		return (EReference)ruleBlockEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getRuleLogic() {
		return ruleLogicEClass;
	}

	/**
	 * RuleLogic's features interleave references and attributes: interface at 0, rulegroup
	 * attribute at 1, then import, local and property references at 2 to 4, then five attributes
	 * at 5 to 9.
	 */
	@Override
	public EReference getRuleLogic_Interface() {
		return (EReference)ruleLogicEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRuleLogic_Rulegroup() {
		return (EAttribute)ruleLogicEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getRuleLogic_Import() {
		return (EReference)ruleLogicEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getRuleLogic_Local() {
		return (EReference)ruleLogicEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getRuleLogic_Property() {
		return (EReference)ruleLogicEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getRuleLogic_Comment() {
		return (EAttribute)ruleLogicEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getRuleLogic_DisplayName() {
		return (EAttribute)ruleLogicEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * The name of a RuleLogic is its ID attribute, typed by the XML ID type and required, so rule
	 * sets and tables are identified by name.
	 */
	@Override
	public EAttribute getRuleLogic_Name() {
		return (EAttribute)ruleLogicEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getRuleLogic_SyncDisplayName() {
		return (EAttribute)ruleLogicEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getRuleLogic_TargetNamespace() {
		return (EAttribute)ruleLogicEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getRuleSet() {
		return ruleSetEClass;
	}

	/**
	 * Read at position 0 although created with feature ID 10, the first ID after RuleLogic's ten
	 * inherited features; the rule block list at position 1 carries ID 11.
	 */
	@Override
	public EReference getRuleSet_Template() {
		return (EReference)ruleSetEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRuleSet_RuleBlock() {
		return (EReference)ruleSetEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRuleTemplate() {
		return ruleTemplateEClass;
	}

	@Override
	public EReference getRuleTemplate_Rule() {
		return (EReference)ruleTemplateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTable() {
		return tableEClass;
	}

	/**
	 * Table's three features were created with IDs 10, 11 and 12 and sit at positions 0, 1 and 2;
	 * only the tree block at position 2 is required.
	 */
	@Override
	public EReference getTable_InitRule() {
		return (EReference)tableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTable_InitTemplate() {
		return (EReference)tableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTable_TreeBlock() {
		return (EReference)tableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getTemplateInstanceExpression() {
		return templateInstanceExpressionEClass;
	}

	/**
	 * A required non-containment reference to a PartialExpressionTemplate, while the parameter
	 * values at position 1 are contained and must number at least one.
	 */
	@Override
	public EReference getTemplateInstanceExpression_TemplateRef() {
		return (EReference)templateInstanceExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTemplateInstanceExpression_ParameterValue() {
		return (EReference)templateInstanceExpressionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getTemplateInstanceRule() {
		return templateInstanceRuleEClass;
	}

	/**
	 * TemplateInstanceRule's two features were created with IDs 6 and 7 after Rule's six; the
	 * template reference points at a RuleTemplate without owning it.
	 */
	@Override
	public EReference getTemplateInstanceRule_TemplateRef() {
		return (EReference)templateInstanceRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTemplateInstanceRule_ParameterValue() {
		return (EReference)templateInstanceRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getIfThenRule() {
		return ifThenRuleEClass;
	}

	/**
	 * Position 0 is the required Condition and position 1 the required ActionBlock, created with
	 * feature IDs 6 and 7 after the six features inherited from Rule.
	 */
	@Override
	public EReference getIfThenRule_If() {
		return (EReference)ifThenRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getIfThenRule_Then() {
		return (EReference)ifThenRuleEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getImport() {
		return importEClass;
	}

	/**
	 * All three import attributes, importType, location and namespace, are required strings
	 * written as XML attributes.
	 */
	@Override
	public EAttribute getImport_ImportType() {
		return (EAttribute)importEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getImport_Location() {
		return (EAttribute)importEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getImport_Namespace() {
		return (EAttribute)importEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getInterface() {
		return interfaceEClass;
	}

	/**
	 * porttype is an optional QName written as a child element, operation a required NCName
	 * written as an attribute.
	 */
	@Override
	public EAttribute getInterface_Porttype() {
		return (EAttribute)interfaceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInterface_Operation() {
		return (EAttribute)interfaceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getInvoke() {
		return invokeEClass;
	}

	/**
	 * Invoke holds zero or more contained input expressions at position 0 and zero or more output
	 * variables at position 1.
	 */
	@Override
	public EReference getInvoke_InputExpression() {
		return (EReference)invokeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Uses position 2 while appearing before the output-variable getter, because the two
	 * references were created first (positions 0 and 1) and the operation attribute third.
	 */
	@Override
	public EAttribute getInvoke_Operation() {
		return (EAttribute)invokeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 1 matches the second create call for Invoke, the output-variable reference,
	 * regardless of the order in which the getters are written.
	 */
	@Override
	public EReference getInvoke_OutputVariable() {
		return (EReference)invokeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getInvoke_PartnerLink() {
		return (EAttribute)invokeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getInvokeInputExpression() {
		return invokeInputExpressionEClass;
	}

	/**
	 * An input expression owns exactly one Expression at position 0 and may name itself with an
	 * optional NCName attribute at position 1.
	 */
	@Override
	public EReference getInvokeInputExpression_Expression() {
		return (EReference)invokeInputExpressionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInvokeInputExpression_Name() {
		return (EAttribute)invokeInputExpressionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getInvokeOutputVariable() {
		return invokeOutputVariableEClass;
	}

	/**
	 * Both output-variable features are optional NCName attributes: name at position 0 and
	 * variable at position 1.
	 */
	@Override
	public EAttribute getInvokeOutputVariable_Name() {
		return (EAttribute)invokeOutputVariableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getInvokeOutputVariable_Variable() {
		return (EAttribute)invokeOutputVariableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Casts the factory passed to the constructor, ModelFactory.eINSTANCE, back to its interface;
	 * the cast holds as long as the constructor keeps receiving that factory.
	 */
	@Override
	public ModelFactory getModelFactory() {
		return (ModelFactory)getEFactoryInstance();
	}

	/**
	 * Per-instance flag that makes createPackageContents run its body at most once, even if init()
	 * and other code both call it.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates every classifier and its features, with no names, types or bounds yet;
	 * initializePackageContents supplies those and needs this method to have run first, because it
	 * calls the positional getters.
	 */
	public void createPackageContents() {
		// A repeated call returns here, leaving the fields and feature lists exactly as the first
		// call built them.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		abstractBlockEClass = createEClass(0);

		// AbstractTemplate's features are created in the order attribute, attribute, reference,
		// then four attributes, with IDs 0 to 6; the getters' positions and casts depend on this
		// exact sequence.
		abstractTemplateEClass = createEClass(1);
		createEAttribute(abstractTemplateEClass, 0);
		createEAttribute(abstractTemplateEClass, 1);
		createEReference(abstractTemplateEClass, 2);
		createEAttribute(abstractTemplateEClass, 3);
		createEAttribute(abstractTemplateEClass, 4);
		createEAttribute(abstractTemplateEClass, 5);
		createEAttribute(abstractTemplateEClass, 6);

		// Classifier IDs are handed out in call order: ActionBlock is 2, ActionNode 3 and so on,
		// so inserting a class here renumbers every classifier created after it.
		actionBlockEClass = createEClass(2);
		createEReference(actionBlockEClass, 0);
		createEReference(actionBlockEClass, 1);

		actionNodeEClass = createEClass(3);
		createEReference(actionNodeEClass, 0);

		assertionRuleEClass = createEClass(4);
		// The single reference of AssertionRule gets feature ID 6 because IDs 0 to 5 are taken by
		// the features it will inherit from Rule.
		createEReference(assertionRuleEClass, 6);

		booleanExpressionEClass = createEClass(5);
		createEAttribute(booleanExpressionEClass, 0);

		caseEdgeEClass = createEClass(6);
		createEReference(caseEdgeEClass, 0);
		createEReference(caseEdgeEClass, 1);

		// Condition gets classifier ID 7 and ConditionExpression 8, following the order of these
		// calls rather than the order of the fields.
		conditionEClass = createEClass(7);
		createEReference(conditionEClass, 0);

		conditionExpressionEClass = createEClass(8);

		conditionNodeEClass = createEClass(9);
		createEReference(conditionNodeEClass, 0);
		createEReference(conditionNodeEClass, 1);
		createEReference(conditionNodeEClass, 2);

		constraintEClass = createEClass(10);
		createEReference(constraintEClass, 0);
		createEReference(constraintEClass, 1);

		// The document root, classifier 11, receives one feature-map attribute at ID 0 followed by
		// 26 references at IDs 1 to 26.
		documentRootEClass = createEClass(11);
		createEAttribute(documentRootEClass, 0);
		createEReference(documentRootEClass, 1);
		createEReference(documentRootEClass, 2);
		createEReference(documentRootEClass, 3);
		createEReference(documentRootEClass, 4);
		createEReference(documentRootEClass, 5);
		createEReference(documentRootEClass, 6);
		createEReference(documentRootEClass, 7);
		createEReference(documentRootEClass, 8);
		createEReference(documentRootEClass, 9);
		createEReference(documentRootEClass, 10);
		createEReference(documentRootEClass, 11);
		createEReference(documentRootEClass, 12);
		createEReference(documentRootEClass, 13);
		createEReference(documentRootEClass, 14);
		createEReference(documentRootEClass, 15);
		createEReference(documentRootEClass, 16);
		createEReference(documentRootEClass, 17);
		createEReference(documentRootEClass, 18);
		createEReference(documentRootEClass, 19);
		createEReference(documentRootEClass, 20);
		createEReference(documentRootEClass, 21);
		createEReference(documentRootEClass, 22);
		createEReference(documentRootEClass, 23);
		createEReference(documentRootEClass, 24);
		createEReference(documentRootEClass, 25);
		createEReference(documentRootEClass, 26);

		enumerationEClass = createEClass(12);
		createEReference(enumerationEClass, 0);

		enumItemEClass = createEClass(13);
		createEAttribute(enumItemEClass, 0);
		createEAttribute(enumItemEClass, 1);

		// Expression is created as classifier 14, between EnumItem and IfThenRule, with its single
		// value attribute.
		expressionEClass = createEClass(14);
		createEAttribute(expressionEClass, 0);

		ifThenRuleEClass = createEClass(15);
		// IfThenRule's two references take IDs 6 and 7, continuing after Rule's six features,
		// though they sit at positions 0 and 1 of the class's own list.
		createEReference(ifThenRuleEClass, 6);
		createEReference(ifThenRuleEClass, 7);

		importEClass = createEClass(16);
		createEAttribute(importEClass, 0);
		createEAttribute(importEClass, 1);
		createEAttribute(importEClass, 2);

		interfaceEClass = createEClass(17);
		createEAttribute(interfaceEClass, 0);
		createEAttribute(interfaceEClass, 1);

		// Invoke's references are made before its attributes, fixing positions 0 and 1 for the
		// references and 2 and 3 for the operation and partnerLink attributes.
		invokeEClass = createEClass(18);
		createEReference(invokeEClass, 0);
		createEReference(invokeEClass, 1);
		createEAttribute(invokeEClass, 2);
		createEAttribute(invokeEClass, 3);

		invokeInputExpressionEClass = createEClass(19);
		createEReference(invokeInputExpressionEClass, 0);
		createEAttribute(invokeInputExpressionEClass, 1);

		invokeOutputVariableEClass = createEClass(20);
		createEAttribute(invokeOutputVariableEClass, 0);
		createEAttribute(invokeOutputVariableEClass, 1);

		// LogicalAndExpression (21) is created before its supertype LogicalExpression (22); this
		// works because supertypes are wired only later in initializePackageContents.
		logicalAndExpressionEClass = createEClass(21);
		createEReference(logicalAndExpressionEClass, 0);

		logicalExpressionEClass = createEClass(22);

		logicalNotExpressionEClass = createEClass(23);
		createEReference(logicalNotExpressionEClass, 0);

		logicalOrExpressionEClass = createEClass(24);
		createEReference(logicalOrExpressionEClass, 0);

		parameterValueEClass = createEClass(25);
		createEAttribute(parameterValueEClass, 0);
		createEReference(parameterValueEClass, 1);

		partialExpressionEClass = createEClass(26);
		createEAttribute(partialExpressionEClass, 0);

		partialExpressionTemplateEClass = createEClass(27);
		// IDs 7 and 8 follow the seven features PartialExpressionTemplate inherits from
		// AbstractTemplate.
		createEReference(partialExpressionTemplateEClass, 7);
		createEReference(partialExpressionTemplateEClass, 8);

		propertyEClass = createEClass(28);
		createEAttribute(propertyEClass, 0);
		createEAttribute(propertyEClass, 1);
		createEAttribute(propertyEClass, 2);

		// Rule's six features take IDs 0 to 5; the three rule subclasses created elsewhere in this
		// method number their features from 6.
		ruleEClass = createEClass(29);
		createEReference(ruleEClass, 0);
		createEAttribute(ruleEClass, 1);
		createEAttribute(ruleEClass, 2);
		createEAttribute(ruleEClass, 3);
		createEAttribute(ruleEClass, 4);
		createEAttribute(ruleEClass, 5);

		ruleBlockEClass = createEClass(30);
		createEReference(ruleBlockEClass, 0);

		// RuleLogic's ten features take IDs 0 to 9 in the mixed reference/attribute order its
		// getters expect.
		ruleLogicEClass = createEClass(31);
		createEReference(ruleLogicEClass, 0);
		createEAttribute(ruleLogicEClass, 1);
		createEReference(ruleLogicEClass, 2);
		createEReference(ruleLogicEClass, 3);
		createEReference(ruleLogicEClass, 4);
		createEAttribute(ruleLogicEClass, 5);
		createEAttribute(ruleLogicEClass, 6);
		createEAttribute(ruleLogicEClass, 7);
		createEAttribute(ruleLogicEClass, 8);
		createEAttribute(ruleLogicEClass, 9);

		ruleSetEClass = createEClass(32);
		// RuleSet continues feature numbering at 10, after the ten features of its supertype
		// RuleLogic.
		createEReference(ruleSetEClass, 10);
		createEReference(ruleSetEClass, 11);

		ruleTemplateEClass = createEClass(33);
		// RuleTemplate's one reference takes ID 7, after AbstractTemplate's seven features.
		createEReference(ruleTemplateEClass, 7);

		tableEClass = createEClass(34);
		// Table's three references take IDs 10 to 12, again continuing after RuleLogic's ten
		// features.
		createEReference(tableEClass, 10);
		createEReference(tableEClass, 11);
		createEReference(tableEClass, 12);

		templateInstanceExpressionEClass = createEClass(35);
		createEReference(templateInstanceExpressionEClass, 0);
		createEReference(templateInstanceExpressionEClass, 1);

		templateInstanceRuleEClass = createEClass(36);
		// TemplateInstanceRule's references take IDs 6 and 7, after Rule's six features.
		createEReference(templateInstanceRuleEClass, 6);
		createEReference(templateInstanceRuleEClass, 7);

		treeActionEClass = createEClass(37);
		createEReference(treeActionEClass, 0);
		createEReference(treeActionEClass, 1);
		createEReference(treeActionEClass, 2);
		createEReference(treeActionEClass, 3);
		createEAttribute(treeActionEClass, 4);
		createEAttribute(treeActionEClass, 5);

		treeActionTermEClass = createEClass(38);
		createEReference(treeActionTermEClass, 0);
		createEAttribute(treeActionTermEClass, 1);
		createEReference(treeActionTermEClass, 2);
		createEAttribute(treeActionTermEClass, 3);

		treeBlockEClass = createEClass(39);
		createEReference(treeBlockEClass, 0);
		createEReference(treeBlockEClass, 1);
		createEReference(treeBlockEClass, 2);

		treeConditionEClass = createEClass(40);
		createEReference(treeConditionEClass, 0);
		createEReference(treeConditionEClass, 1);
		createEAttribute(treeConditionEClass, 2);
		createEAttribute(treeConditionEClass, 3);

		treeConditionTermEClass = createEClass(41);
		createEReference(treeConditionTermEClass, 0);
		createEReference(treeConditionTermEClass, 1);
		createEAttribute(treeConditionTermEClass, 2);
		createEReference(treeConditionTermEClass, 3);
		createEReference(treeConditionTermEClass, 4);

		treeConditionValueEClass = createEClass(42);
		createEReference(treeConditionValueEClass, 0);
		createEReference(treeConditionValueEClass, 1);
		createEAttribute(treeConditionValueEClass, 2);

		// TreeNode, classifier 43, gets no features; it is abstract and only groups ActionNode and
		// ConditionNode.
		treeNodeEClass = createEClass(43);

		// Variable is the last class, classifier 44; the enumeration and the data type that follow
		// take IDs 45 and 46.
		variableEClass = createEClass(44);
		createEReference(variableEClass, 0);
		createEAttribute(variableEClass, 1);
		createEAttribute(variableEClass, 2);
		createEAttribute(variableEClass, 3);
		createEAttribute(variableEClass, 4);
		createEAttribute(variableEClass, 5);
		createEAttribute(variableEClass, 6);

		// Create enums
		orientationEEnum = createEEnum(45);

		// Create data types
		orientationObjectEDataType = createEDataType(46);
	}

	/**
	 * Per-instance flag that makes initializePackageContents run its body at most once.
	 */
	private boolean isInitialized = false;

	/**
	 * Names, types and bounds everything createPackageContents allocated; it must run after that
	 * method, since every getter it calls reads a class field and feature list that method filled.
	 */
	public void initializePackageContents() {
		// A repeated call returns here, so supertypes and annotations are never added twice.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		// The prefix rl is the namespace prefix this package offers for serialized documents.
		setNsPrefix("rl");
		// The same namespace URI passed to the constructor and used for the registry lookups in
		// init().
		setNsURI("http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0");

		// Obtain other dependent packages
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// Add supertypes to classes
		actionNodeEClass.getESuperTypes().add(this.getTreeNode());
		// Supertypes are wired only now that all classes exist; the ActionNode link just before
		// this one and the links that follow build the three hierarchies under TreeNode, Rule and
		// ConditionExpression.
		assertionRuleEClass.getESuperTypes().add(this.getRule());
		booleanExpressionEClass.getESuperTypes().add(this.getConditionExpression());
		conditionNodeEClass.getESuperTypes().add(this.getTreeNode());
		ifThenRuleEClass.getESuperTypes().add(this.getRule());
		logicalAndExpressionEClass.getESuperTypes().add(this.getLogicalExpression());
		// This link completes the chain from LogicalAnd, LogicalOr and LogicalNot through
		// LogicalExpression to ConditionExpression, which lets a logical expression appear as an
		// operand of another.
		logicalExpressionEClass.getESuperTypes().add(this.getConditionExpression());
		logicalNotExpressionEClass.getESuperTypes().add(this.getLogicalExpression());
		logicalOrExpressionEClass.getESuperTypes().add(this.getLogicalExpression());
		partialExpressionTemplateEClass.getESuperTypes().add(this.getAbstractTemplate());
		ruleBlockEClass.getESuperTypes().add(this.getAbstractBlock());
		// RuleSet and Table both extend RuleLogic, so both inherit its interface, imports, locals,
		// properties and name attributes.
		ruleSetEClass.getESuperTypes().add(this.getRuleLogic());
		ruleTemplateEClass.getESuperTypes().add(this.getAbstractTemplate());
		tableEClass.getESuperTypes().add(this.getRuleLogic());
		templateInstanceRuleEClass.getESuperTypes().add(this.getRule());
		treeBlockEClass.getESuperTypes().add(this.getAbstractBlock());

		// Initialize classes and features
		initEClass(abstractBlockEClass, AbstractBlock.class, "AbstractBlock", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// AbstractTemplate is marked abstract, so its factory cannot create it; only its two
		// subclasses are instantiated.
		initEClass(abstractTemplateEClass, AbstractTemplate.class, "AbstractTemplate", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The id attribute is required (bounds 1 to 1), typed by the XML ID type and flagged as
		// the class's ID attribute.
		initEAttribute(getAbstractTemplate_Id(), theXMLTypePackage.getID(), "id", null, 1, 1, AbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractTemplate_WebPresentation(), theXMLTypePackage.getString(), "webPresentation", null, 1, 1, AbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// At least one parameter is required, upper bound -1 meaning unbounded; parameters are
		// Variables owned by the template.
		initEReference(getAbstractTemplate_Parameter(), this.getVariable(), null, "parameter", null, 1, -1, AbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractTemplate_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, AbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractTemplate_DisplayName(), theXMLTypePackage.getString(), "displayName", null, 0, 1, AbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAbstractTemplate_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, AbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// syncDisplayName is unsettable, so a template distinguishes an absent flag from one
		// explicitly set to false.
		initEAttribute(getAbstractTemplate_SyncDisplayName(), theXMLTypePackage.getBoolean(), "syncDisplayName", null, 0, 1, AbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(actionBlockEClass, ActionBlock.class, "ActionBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An action block may hold any number of actions, including none, each an owned
		// Expression.
		initEReference(getActionBlock_Action(), this.getExpression(), null, "action", null, 0, -1, ActionBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getActionBlock_Invocation(), this.getInvoke(), null, "invocation", null, 0, 1, ActionBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(actionNodeEClass, ActionNode.class, "ActionNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getActionNode_TreeAction(), this.getTreeAction(), null, "treeAction", null, 1, -1, ActionNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(assertionRuleEClass, AssertionRule.class, "AssertionRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Exactly one ActionBlock, contained, serves as the assertion of an AssertionRule.
		initEReference(getAssertionRule_Assert(), this.getActionBlock(), null, "assert", null, 1, 1, AssertionRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(booleanExpressionEClass, BooleanExpression.class, "BooleanExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getBooleanExpression_ExpString(), theXMLTypePackage.getString(), "expString", null, 1, 1, BooleanExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(caseEdgeEClass, CaseEdge.class, "CaseEdge", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Not containment and without proxy resolution: the edge only refers to a
		// TreeConditionValue, while its treeNode on the next line is owned and required.
		initEReference(getCaseEdge_ValueDefinitionRef(), this.getTreeConditionValue(), null, "valueDefinitionRef", null, 0, 1, CaseEdge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCaseEdge_TreeNode(), this.getTreeNode(), null, "treeNode", null, 1, 1, CaseEdge.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(conditionEClass, Condition.class, "Condition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getCondition_ConditionExpression(), this.getConditionExpression(), null, "conditionExpression", null, 1, 1, Condition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// ConditionExpression is abstract, so a Condition always holds one of its concrete
		// subclasses.
		initEClass(conditionExpressionEClass, ConditionExpression.class, "ConditionExpression", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(conditionNodeEClass, ConditionNode.class, "ConditionNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConditionNode_TermDefinitionRef(), this.getTreeConditionTerm(), null, "termDefinitionRef", null, 0, 1, ConditionNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A condition node needs at least one owned CaseEdge; the default branch on the next line
		// is optional.
		initEReference(getConditionNode_Edge(), this.getCaseEdge(), null, "edge", null, 1, -1, ConditionNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConditionNode_Default(), this.getTreeNode(), null, "default", null, 0, 1, ConditionNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(constraintEClass, Constraint.class, "Constraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConstraint_Expression(), this.getExpression(), null, "expression", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConstraint_Enumeration(), this.getEnumeration(), null, "enumeration", null, 0, 1, Constraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The document root class gets a Java class, while its features below pass null as
		// container class.
		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The mixed feature map is not unique, so the same entry may occur more than once, as
		// repeated content in a document would require.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both map references are transient, so they are kept out of the model's persistent
		// content.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound -2 marks the multiplicity as unspecified; these root references are
		// transient, volatile and derived views over the mixed feature map rather than stored
		// lists.
		initEReference(getDocumentRoot_AbstractBlock(), this.getAbstractBlock(), null, "abstractBlock", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_AbstractTemplate(), this.getAbstractTemplate(), null, "abstractTemplate", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Action(), this.getExpression(), null, "action", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ActionBlock(), this.getActionBlock(), null, "actionBlock", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_CaseEdge(), this.getCaseEdge(), null, "caseEdge", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Expression(), this.getExpression(), null, "expression", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Import(), this.getImport(), null, "import", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Invoke(), this.getInvoke(), null, "invoke", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ParameterValue(), this.getParameterValue(), null, "parameterValue", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_PartialExpression(), this.getPartialExpression(), null, "partialExpression", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_PartialExpressionTemplate(), this.getPartialExpressionTemplate(), null, "partialExpressionTemplate", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_RuleBlock(), this.getRuleBlock(), null, "ruleBlock", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// AbstractBlock, AbstractTemplate and RuleLogic, the three root references typed by
		// abstract classes, are the only root references marked not changeable.
		initEReference(getDocumentRoot_RuleLogic(), this.getRuleLogic(), null, "ruleLogic", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_RuleSet(), this.getRuleSet(), null, "ruleSet", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_RuleTemplate(), this.getRuleTemplate(), null, "ruleTemplate", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Table(), this.getTable(), null, "table", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TemplateInstanceExpression(), this.getTemplateInstanceExpression(), null, "templateInstanceExpression", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TreeAction(), this.getTreeAction(), null, "treeAction", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TreeActionTerm(), this.getTreeActionTerm(), null, "treeActionTerm", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TreeBlock(), this.getTreeBlock(), null, "treeBlock", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TreeCondition(), this.getTreeCondition(), null, "treeCondition", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TreeConditionTerm(), this.getTreeConditionTerm(), null, "treeConditionTerm", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TreeConditionValue(), this.getTreeConditionValue(), null, "treeConditionValue", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Variable(), this.getVariable(), null, "variable", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(enumerationEClass, Enumeration.class, "Enumeration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An enumeration needs at least one item, so an empty enumeration does not satisfy its
		// bounds.
		initEReference(getEnumeration_EnumItem(), this.getEnumItem(), null, "enumItem", null, 1, -1, Enumeration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(enumItemEClass, EnumItem.class, "EnumItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEnumItem_Presentation(), theXMLTypePackage.getString(), "presentation", null, 0, 1, EnumItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnumItem_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, EnumItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(expressionEClass, Expression.class, "Expression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExpression_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, Expression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ifThenRuleEClass, IfThenRule.class, "IfThenRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both parts of an if-then rule are required singles: one Condition and one ActionBlock.
		initEReference(getIfThenRule_If(), this.getCondition(), null, "if", null, 1, 1, IfThenRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getIfThenRule_Then(), this.getActionBlock(), null, "then", null, 1, 1, IfThenRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(importEClass, Import.class, "Import", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getImport_ImportType(), theXMLTypePackage.getString(), "importType", null, 1, 1, Import.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getImport_Location(), theXMLTypePackage.getString(), "location", null, 1, 1, Import.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getImport_Namespace(), theXMLTypePackage.getString(), "namespace", null, 1, 1, Import.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(interfaceEClass, Interface.class, "Interface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// porttype is typed QName and optional, while operation on the next line is an NCName and
		// required.
		initEAttribute(getInterface_Porttype(), theXMLTypePackage.getQName(), "porttype", null, 0, 1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterface_Operation(), theXMLTypePackage.getNCName(), "operation", null, 1, 1, Interface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(invokeEClass, Invoke.class, "Invoke", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both lists of Invoke may be empty, while operation and partnerLink below are required
		// NCName attributes.
		initEReference(getInvoke_InputExpression(), this.getInvokeInputExpression(), null, "inputExpression", null, 0, -1, Invoke.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getInvoke_OutputVariable(), this.getInvokeOutputVariable(), null, "outputVariable", null, 0, -1, Invoke.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInvoke_Operation(), theXMLTypePackage.getNCName(), "operation", null, 1, 1, Invoke.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInvoke_PartnerLink(), theXMLTypePackage.getNCName(), "partnerLink", null, 1, 1, Invoke.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(invokeInputExpressionEClass, InvokeInputExpression.class, "InvokeInputExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInvokeInputExpression_Expression(), this.getExpression(), null, "expression", null, 1, 1, InvokeInputExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInvokeInputExpression_Name(), theXMLTypePackage.getNCName(), "name", null, 0, 1, InvokeInputExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(invokeOutputVariableEClass, InvokeOutputVariable.class, "InvokeOutputVariable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getInvokeOutputVariable_Name(), theXMLTypePackage.getNCName(), "name", null, 0, 1, InvokeOutputVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInvokeOutputVariable_Variable(), theXMLTypePackage.getNCName(), "variable", null, 0, 1, InvokeOutputVariable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(logicalAndExpressionEClass, LogicalAndExpression.class, "LogicalAndExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Lower bound 2: an and-expression needs at least two operand ConditionExpressions, which
		// it owns.
		initEReference(getLogicalAndExpression_ConditionExpression(), this.getConditionExpression(), null, "conditionExpression", null, 2, -1, LogicalAndExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(logicalExpressionEClass, LogicalExpression.class, "LogicalExpression", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(logicalNotExpressionEClass, LogicalNotExpression.class, "LogicalNotExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A not-expression owns exactly one inner ConditionExpression.
		initEReference(getLogicalNotExpression_InnerExpression(), this.getConditionExpression(), null, "innerExpression", null, 1, 1, LogicalNotExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(logicalOrExpressionEClass, LogicalOrExpression.class, "LogicalOrExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLogicalOrExpression_ConditionExpression(), this.getConditionExpression(), null, "conditionExpression", null, 2, -1, LogicalOrExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(parameterValueEClass, ParameterValue.class, "ParameterValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ParameterValue's name is required, as is its contained Expression value.
		initEAttribute(getParameterValue_Name(), theXMLTypePackage.getString(), "name", null, 1, 1, ParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getParameterValue_Value(), this.getExpression(), null, "value", null, 1, 1, ParameterValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(partialExpressionEClass, PartialExpression.class, "PartialExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// PartialExpression's value is an optional string written as an attribute.
		initEAttribute(getPartialExpression_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, PartialExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(partialExpressionTemplateEClass, PartialExpressionTemplate.class, "PartialExpressionTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPartialExpressionTemplate_Expression(), this.getPartialExpression(), null, "expression", null, 0, 1, PartialExpressionTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPartialExpressionTemplate_Invocation(), this.getInvoke(), null, "invocation", null, 0, 1, PartialExpressionTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyEClass, Property.class, "Property", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProperty_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProperty_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, Property.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Rule is abstract; rule blocks and templates hold it only through its three concrete
		// subclasses.
		initEClass(ruleEClass, Rule.class, "Rule", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRule_Property(), this.getProperty(), null, "property", null, 0, -1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_Comment(), theXMLTypePackage.getString(), "comment", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_Description(), theXMLTypePackage.getString(), "description", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_DisplayName(), theXMLTypePackage.getString(), "displayName", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// label is the only required attribute of Rule; comment, description and displayName are
		// optional.
		initEAttribute(getRule_Label(), theXMLTypePackage.getString(), "label", null, 1, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRule_SyncDisplayName(), theXMLTypePackage.getBoolean(), "syncDisplayName", null, 0, 1, Rule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ruleBlockEClass, RuleBlock.class, "RuleBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuleBlock_Rule(), this.getRule(), null, "rule", null, 0, -1, RuleBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// RuleLogic is abstract, so documents hold either a RuleSet or a Table in its place.
		initEClass(ruleLogicEClass, RuleLogic.class, "RuleLogic", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuleLogic_Interface(), this.getInterface(), null, "interface", null, 0, 1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleLogic_Rulegroup(), theXMLTypePackage.getQName(), "rulegroup", null, 0, 1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuleLogic_Import(), this.getImport(), null, "import", null, 0, -1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuleLogic_Local(), this.getVariable(), null, "local", null, 0, -1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuleLogic_Property(), this.getProperty(), null, "property", null, 0, -1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleLogic_Comment(), theXMLTypePackage.getString(), "comment", null, 0, 1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleLogic_DisplayName(), theXMLTypePackage.getString(), "displayName", null, 0, 1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// RuleLogic's name is typed by the XML ID type and flagged as the ID attribute.
		initEAttribute(getRuleLogic_Name(), theXMLTypePackage.getID(), "name", null, 1, 1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuleLogic_SyncDisplayName(), theXMLTypePackage.getBoolean(), "syncDisplayName", null, 0, 1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// targetNamespace is a required attribute of type anyURI.
		initEAttribute(getRuleLogic_TargetNamespace(), theXMLTypePackage.getAnyURI(), "targetNamespace", null, 1, 1, RuleLogic.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ruleSetEClass, RuleSet.class, "RuleSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getRuleSet_Template(), this.getRuleTemplate(), null, "template", null, 0, -1, RuleSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A RuleSet needs at least one RuleBlock, while its template list may stay empty.
		initEReference(getRuleSet_RuleBlock(), this.getRuleBlock(), null, "ruleBlock", null, 1, -1, RuleSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ruleTemplateEClass, RuleTemplate.class, "RuleTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A RuleTemplate may own one Rule or none.
		initEReference(getRuleTemplate_Rule(), this.getRule(), null, "rule", null, 0, 1, RuleTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tableEClass, Table.class, "Table", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTable_InitRule(), this.getRule(), null, "initRule", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTable_InitTemplate(), this.getRuleTemplate(), null, "initTemplate", null, 0, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A Table requires exactly one TreeBlock; its init rule and init template are optional.
		initEReference(getTable_TreeBlock(), this.getTreeBlock(), null, "treeBlock", null, 1, 1, Table.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(templateInstanceExpressionEClass, TemplateInstanceExpression.class, "TemplateInstanceExpression", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// templateRef is required yet not containment, so the referenced PartialExpressionTemplate
		// must live in another container.
		initEReference(getTemplateInstanceExpression_TemplateRef(), this.getPartialExpressionTemplate(), null, "templateRef", null, 1, 1, TemplateInstanceExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTemplateInstanceExpression_ParameterValue(), this.getParameterValue(), null, "parameterValue", null, 1, -1, TemplateInstanceExpression.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(templateInstanceRuleEClass, TemplateInstanceRule.class, "TemplateInstanceRule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Same pattern for rule instances: a required non-containment reference to a RuleTemplate
		// plus at least one owned ParameterValue.
		initEReference(getTemplateInstanceRule_TemplateRef(), this.getRuleTemplate(), null, "templateRef", null, 1, 1, TemplateInstanceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTemplateInstanceRule_ParameterValue(), this.getParameterValue(), null, "parameterValue", null, 1, -1, TemplateInstanceRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(treeActionEClass, TreeAction.class, "TreeAction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A TreeAction's termDefinitionRef is a plain reference without ownership, bounded 0 to 1.
		initEReference(getTreeAction_TermDefinitionRef(), this.getTreeActionTerm(), null, "termDefinitionRef", null, 0, 1, TreeAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTreeAction_ValueExpression(), this.getPartialExpression(), null, "valueExpression", null, 0, 1, TreeAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTreeAction_ValueTemplateInstance(), this.getTemplateInstanceExpression(), null, "valueTemplateInstance", null, 0, 1, TreeAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTreeAction_ValueInvocation(), this.getInvoke(), null, "valueInvocation", null, 0, 1, TreeAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// valueWebPresentation is required even though each of the three value alternatives before
		// it is optional.
		initEAttribute(getTreeAction_ValueWebPresentation(), theXMLTypePackage.getString(), "valueWebPresentation", null, 1, 1, TreeAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// valueNotApplicable is an unsettable boolean, separating unset from false.
		initEAttribute(getTreeAction_ValueNotApplicable(), theXMLTypePackage.getBoolean(), "valueNotApplicable", null, 0, 1, TreeAction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(treeActionTermEClass, TreeActionTerm.class, "TreeActionTerm", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTreeActionTerm_TermExpression(), this.getPartialExpression(), null, "termExpression", null, 1, 1, TreeActionTerm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTreeActionTerm_TermWebPresentation(), theXMLTypePackage.getString(), "termWebPresentation", null, 1, 1, TreeActionTerm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A TreeActionTerm needs at least one owned PartialExpressionTemplate as value template.
		initEReference(getTreeActionTerm_ValueTemplate(), this.getPartialExpressionTemplate(), null, "valueTemplate", null, 1, -1, TreeActionTerm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTreeActionTerm_TermNotApplicable(), theXMLTypePackage.getBoolean(), "termNotApplicable", null, 0, 1, TreeActionTerm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(treeBlockEClass, TreeBlock.class, "TreeBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTreeBlock_ConditionDefinition(), this.getTreeCondition(), null, "conditionDefinition", null, 0, -1, TreeBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTreeBlock_ActionTermDefinition(), this.getTreeActionTerm(), null, "actionTermDefinition", null, 0, -1, TreeBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A TreeBlock owns exactly one root TreeNode and zero or more condition and action-term
		// definitions.
		initEReference(getTreeBlock_TreeNode(), this.getTreeNode(), null, "treeNode", null, 1, 1, TreeBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(treeConditionEClass, TreeCondition.class, "TreeCondition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A TreeCondition owns one TreeConditionTerm and at least one TreeConditionValue.
		initEReference(getTreeCondition_TermDefinition(), this.getTreeConditionTerm(), null, "termDefinition", null, 1, 1, TreeCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTreeCondition_ValueDefinition(), this.getTreeConditionValue(), null, "valueDefinition", null, 1, -1, TreeCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// orientation is typed by this package's own Orientation enum, not by an XML type.
		initEAttribute(getTreeCondition_Orientation(), this.getOrientation(), "orientation", null, 0, 1, TreeCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTreeCondition_DefaultCaseRequired(), theXMLTypePackage.getBoolean(), "defaultCaseRequired", null, 0, 1, TreeCondition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(treeConditionTermEClass, TreeConditionTerm.class, "TreeConditionTerm", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTreeConditionTerm_TermExpression(), this.getPartialExpression(), null, "termExpression", null, 0, 1, TreeConditionTerm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTreeConditionTerm_TermTemplateInstance(), this.getTemplateInstanceExpression(), null, "termTemplateInstance", null, 0, 1, TreeConditionTerm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTreeConditionTerm_TermWebPresentation(), theXMLTypePackage.getString(), "termWebPresentation", null, 1, 1, TreeConditionTerm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// termTemplate is required while termExpression and termTemplateInstance are optional.
		initEReference(getTreeConditionTerm_TermTemplate(), this.getPartialExpressionTemplate(), null, "termTemplate", null, 1, 1, TreeConditionTerm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTreeConditionTerm_ValueTemplate(), this.getPartialExpressionTemplate(), null, "valueTemplate", null, 1, -1, TreeConditionTerm.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(treeConditionValueEClass, TreeConditionValue.class, "TreeConditionValue", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTreeConditionValue_ValueExpression(), this.getPartialExpression(), null, "valueExpression", null, 0, 1, TreeConditionValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTreeConditionValue_ValueTemplateInstance(), this.getTemplateInstanceExpression(), null, "valueTemplateInstance", null, 0, 1, TreeConditionValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTreeConditionValue_ValueWebPresentation(), theXMLTypePackage.getString(), "valueWebPresentation", null, 1, 1, TreeConditionValue.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// TreeNode is abstract; condition nodes, edges and tree blocks hold ActionNode or
		// ConditionNode instances through it.
		initEClass(treeNodeEClass, TreeNode.class, "TreeNode", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(variableEClass, Variable.class, "Variable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getVariable_Constraint(), this.getConstraint(), null, "constraint", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_Comment(), theXMLTypePackage.getString(), "comment", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_DataType(), theXMLTypePackage.getQName(), "dataType", null, 1, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_DisplayName(), theXMLTypePackage.getString(), "displayName", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_GlobalElement(), theXMLTypePackage.getBoolean(), "globalElement", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariable_SyncDisplayName(), theXMLTypePackage.getBoolean(), "syncDisplayName", null, 0, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// varName is Variable's ID attribute, required and typed by the XML ID type.
		initEAttribute(getVariable_VarName(), theXMLTypePackage.getID(), "varName", null, 1, 1, Variable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(orientationEEnum, Orientation.class, "Orientation");
		// ROW is added before COLUMN, so the enum's literals keep that order.
		addEEnumLiteral(orientationEEnum, Orientation.ROW_LITERAL);
		addEEnumLiteral(orientationEEnum, Orientation.COLUMN_LITERAL);

		// Initialize data types
		initEDataType(orientationObjectEDataType, Orientation.class, "OrientationObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Attaches ExtendedMetaData annotations that tell EMF's XML handling how each class and
	 * feature maps to XML: element or attribute, local name, and namespace. Called last in
	 * initializePackageContents, after every feature exists.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Every annotation in this method is filed under this one source key, the key EMF's
		// ExtendedMetaData reads.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		// Kind empty marks a class with no element content; AbstractBlock has no features at all.
		addAnnotation
		  (abstractBlockEClass,
		   source,
		   new String[] {
			 "name", "AbstractBlock",
			 "kind", "empty"
		   });
		// Kind elementOnly marks a class whose content is child elements only, no text between
		// them.
		addAnnotation
		  (abstractTemplateEClass,
		   source,
		   new String[] {
			 "name", "AbstractTemplate",
			 "kind", "elementOnly"
		   });
		// Element features carry the target namespace marker, so their child elements are
		// qualified with this package's namespace.
		addAnnotation
		  (getAbstractTemplate_Id(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "id",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getAbstractTemplate_WebPresentation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "webPresentation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getAbstractTemplate_Parameter(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "parameter",
			 "namespace", "##targetNamespace"
		   });
		// Attribute features carry no namespace entry, so they are written as unqualified XML
		// attributes.
		addAnnotation
		  (getAbstractTemplate_Description(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "description"
		   });
		addAnnotation
		  (getAbstractTemplate_DisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "displayName"
		   });
		addAnnotation
		  (getAbstractTemplate_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getAbstractTemplate_SyncDisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "syncDisplayName"
		   });
		addAnnotation
		  (actionBlockEClass,
		   source,
		   new String[] {
			 "name", "ActionBlock",
			 "kind", "elementOnly"
		   });
		// The XML element name Action is capitalised although the feature is called action, so
		// documents use the element name, not the feature name.
		addAnnotation
		  (getActionBlock_Action(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "Action",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getActionBlock_Invocation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "invocation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (actionNodeEClass,
		   source,
		   new String[] {
			 "name", "ActionNode",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getActionNode_TreeAction(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "treeAction",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (assertionRuleEClass,
		   source,
		   new String[] {
			 "name", "AssertionRule",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getAssertionRule_Assert(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "assert",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (booleanExpressionEClass,
		   source,
		   new String[] {
			 "name", "BooleanExpression",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getBooleanExpression_ExpString(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expString",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (caseEdgeEClass,
		   source,
		   new String[] {
			 "name", "CaseEdge",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCaseEdge_ValueDefinitionRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueDefinitionRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getCaseEdge_TreeNode(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "treeNode",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (conditionEClass,
		   source,
		   new String[] {
			 "name", "Condition",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getCondition_ConditionExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "conditionExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (conditionExpressionEClass,
		   source,
		   new String[] {
			 "name", "ConditionExpression",
			 "kind", "empty"
		   });
		addAnnotation
		  (conditionNodeEClass,
		   source,
		   new String[] {
			 "name", "ConditionNode",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getConditionNode_TermDefinitionRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "termDefinitionRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getConditionNode_Edge(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "edge",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getConditionNode_Default(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "default",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (constraintEClass,
		   source,
		   new String[] {
			 "name", "Constraint",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getConstraint_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getConstraint_Enumeration(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "enumeration",
			 "namespace", "##targetNamespace"
		   });
		// The empty name and mixed kind mark this class as the document root rather than a named
		// XML type.
		addAnnotation
		  (documentRootEClass,
		   source,
		   new String[] {
			 "name", "",
			 "kind", "mixed"
		   });
		// The feature map is an element wildcard named :mixed, holding the document's child
		// elements and text in order.
		addAnnotation
		  (getDocumentRoot_Mixed(),
		   source,
		   new String[] {
			 "kind", "elementWildcard",
			 "name", ":mixed"
		   });
		// The prefix map is mapped to xmlns:prefix attributes, and the next annotation maps the
		// schema-location map to xsi:schemaLocation.
		addAnnotation
		  (getDocumentRoot_XMLNSPrefixMap(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "xmlns:prefix"
		   });
		addAnnotation
		  (getDocumentRoot_XSISchemaLocation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "xsi:schemaLocation"
		   });
		addAnnotation
		  (getDocumentRoot_AbstractBlock(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "AbstractBlock",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_AbstractTemplate(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "AbstractTemplate",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_Action(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "Action",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_ActionBlock(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "ActionBlock",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_CaseEdge(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "CaseEdge",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "Expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_Import(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "Import",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_Invoke(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "Invoke",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_ParameterValue(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "ParameterValue",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_PartialExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "PartialExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_PartialExpressionTemplate(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "PartialExpressionTemplate",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_RuleBlock(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "RuleBlock",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_RuleLogic(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "RuleLogic",
			 "namespace", "##targetNamespace"
		   });
		// The affiliation entry places RuleSet in RuleLogic's substitution group.
		addAnnotation
		  (getDocumentRoot_RuleSet(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "RuleSet",
			 "namespace", "##targetNamespace",
			 "affiliation", "RuleLogic"
		   });
		addAnnotation
		  (getDocumentRoot_RuleTemplate(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "RuleTemplate",
			 "namespace", "##targetNamespace"
		   });
		// Table joins the same substitution group as RuleSet, so both can appear in place of a
		// RuleLogic element.
		addAnnotation
		  (getDocumentRoot_Table(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "Table",
			 "namespace", "##targetNamespace",
			 "affiliation", "RuleLogic"
		   });
		addAnnotation
		  (getDocumentRoot_TemplateInstanceExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "TemplateInstanceExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_TreeAction(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "TreeAction",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_TreeActionTerm(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "TreeActionTerm",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_TreeBlock(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "TreeBlock",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_TreeCondition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "TreeCondition",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_TreeConditionTerm(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "TreeConditionTerm",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_TreeConditionValue(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "TreeConditionValue",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getDocumentRoot_Variable(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "Variable",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (enumerationEClass,
		   source,
		   new String[] {
			 "name", "Enumeration",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getEnumeration_EnumItem(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "enumItem",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (enumItemEClass,
		   source,
		   new String[] {
			 "name", "EnumItem",
			 "kind", "empty"
		   });
		addAnnotation
		  (getEnumItem_Presentation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "presentation"
		   });
		addAnnotation
		  (getEnumItem_Value(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "value"
		   });
		addAnnotation
		  (expressionEClass,
		   source,
		   new String[] {
			 "name", "Expression",
			 "kind", "empty"
		   });
		addAnnotation
		  (getExpression_Value(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "value"
		   });
		addAnnotation
		  (ifThenRuleEClass,
		   source,
		   new String[] {
			 "name", "IfThenRule",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getIfThenRule_If(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "if",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getIfThenRule_Then(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "then",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (importEClass,
		   source,
		   new String[] {
			 "name", "Import",
			 "kind", "empty"
		   });
		addAnnotation
		  (getImport_ImportType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "importType"
		   });
		addAnnotation
		  (getImport_Location(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "location"
		   });
		addAnnotation
		  (getImport_Namespace(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "namespace"
		   });
		addAnnotation
		  (interfaceEClass,
		   source,
		   new String[] {
			 "name", "Interface",
			 "kind", "elementOnly"
		   });
		// porttype is mapped as a child element while operation is mapped as an attribute of the
		// same interface element.
		addAnnotation
		  (getInterface_Porttype(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "porttype",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getInterface_Operation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "operation"
		   });
		addAnnotation
		  (invokeEClass,
		   source,
		   new String[] {
			 "name", "Invoke",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getInvoke_InputExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "inputExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getInvoke_OutputVariable(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "outputVariable",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getInvoke_Operation(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "operation"
		   });
		addAnnotation
		  (getInvoke_PartnerLink(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "partnerLink"
		   });
		addAnnotation
		  (invokeInputExpressionEClass,
		   source,
		   new String[] {
			 "name", "InvokeInputExpression",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getInvokeInputExpression_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getInvokeInputExpression_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (invokeOutputVariableEClass,
		   source,
		   new String[] {
			 "name", "InvokeOutputVariable",
			 "kind", "empty"
		   });
		addAnnotation
		  (getInvokeOutputVariable_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getInvokeOutputVariable_Variable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "variable"
		   });
		addAnnotation
		  (logicalAndExpressionEClass,
		   source,
		   new String[] {
			 "name", "LogicalAndExpression",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getLogicalAndExpression_ConditionExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "conditionExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (logicalExpressionEClass,
		   source,
		   new String[] {
			 "name", "LogicalExpression",
			 "kind", "empty"
		   });
		addAnnotation
		  (logicalNotExpressionEClass,
		   source,
		   new String[] {
			 "name", "LogicalNotExpression",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getLogicalNotExpression_InnerExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "innerExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (logicalOrExpressionEClass,
		   source,
		   new String[] {
			 "name", "LogicalOrExpression",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getLogicalOrExpression_ConditionExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "conditionExpression",
			 "namespace", "##targetNamespace"
		   });
		// The enum gets only a name, with no kind, since it types values rather than element
		// content.
		addAnnotation
		  (orientationEEnum,
		   source,
		   new String[] {
			 "name", "Orientation"
		   });
		// The object data type is named Orientation:Object and based on Orientation, tying it to
		// the enum.
		addAnnotation
		  (orientationObjectEDataType,
		   source,
		   new String[] {
			 "name", "Orientation:Object",
			 "baseType", "Orientation"
		   });
		addAnnotation
		  (parameterValueEClass,
		   source,
		   new String[] {
			 "name", "ParameterValue",
			 "kind", "elementOnly"
		   });
		// ParameterValue's name is mapped to a child element, unlike the name of Property, which
		// is an attribute.
		addAnnotation
		  (getParameterValue_Name(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "name",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getParameterValue_Value(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "value",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (partialExpressionEClass,
		   source,
		   new String[] {
			 "name", "PartialExpression",
			 "kind", "empty"
		   });
		addAnnotation
		  (getPartialExpression_Value(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "value"
		   });
		addAnnotation
		  (partialExpressionTemplateEClass,
		   source,
		   new String[] {
			 "name", "PartialExpressionTemplate",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getPartialExpressionTemplate_Expression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "expression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getPartialExpressionTemplate_Invocation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "invocation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (propertyEClass,
		   source,
		   new String[] {
			 "name", "Property",
			 "kind", "empty"
		   });
		addAnnotation
		  (getProperty_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getProperty_Type(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "type"
		   });
		addAnnotation
		  (getProperty_Value(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "value"
		   });
		addAnnotation
		  (ruleEClass,
		   source,
		   new String[] {
			 "name", "Rule",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRule_Property(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "property",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRule_Comment(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "comment"
		   });
		addAnnotation
		  (getRule_Description(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "description"
		   });
		addAnnotation
		  (getRule_DisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "displayName"
		   });
		addAnnotation
		  (getRule_Label(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "label"
		   });
		addAnnotation
		  (getRule_SyncDisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "syncDisplayName"
		   });
		addAnnotation
		  (ruleBlockEClass,
		   source,
		   new String[] {
			 "name", "RuleBlock",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRuleBlock_Rule(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "rule",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (ruleLogicEClass,
		   source,
		   new String[] {
			 "name", "RuleLogic",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRuleLogic_Interface(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "interface",
			 "namespace", "##targetNamespace"
		   });
		// rulegroup, a QName attribute in the model, is written as a child element.
		addAnnotation
		  (getRuleLogic_Rulegroup(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "rulegroup",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRuleLogic_Import(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "import",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRuleLogic_Local(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "local",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRuleLogic_Property(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "property",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getRuleLogic_Comment(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "comment"
		   });
		addAnnotation
		  (getRuleLogic_DisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "displayName"
		   });
		addAnnotation
		  (getRuleLogic_Name(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "name"
		   });
		addAnnotation
		  (getRuleLogic_SyncDisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "syncDisplayName"
		   });
		addAnnotation
		  (getRuleLogic_TargetNamespace(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "targetNamespace"
		   });
		addAnnotation
		  (ruleSetEClass,
		   source,
		   new String[] {
			 "name", "RuleSet",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRuleSet_Template(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "template",
			 "namespace", "##targetNamespace"
		   });
		// The ruleBlock feature maps to the capitalised element name RuleBlock.
		addAnnotation
		  (getRuleSet_RuleBlock(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "RuleBlock",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (ruleTemplateEClass,
		   source,
		   new String[] {
			 "name", "RuleTemplate",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getRuleTemplate_Rule(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "rule",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (tableEClass,
		   source,
		   new String[] {
			 "name", "Table",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTable_InitRule(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "initRule",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTable_InitTemplate(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "initTemplate",
			 "namespace", "##targetNamespace"
		   });
		// Likewise Table's treeBlock feature maps to the element name TreeBlock.
		addAnnotation
		  (getTable_TreeBlock(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "TreeBlock",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (templateInstanceExpressionEClass,
		   source,
		   new String[] {
			 "name", "TemplateInstanceExpression",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTemplateInstanceExpression_TemplateRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "templateRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTemplateInstanceExpression_ParameterValue(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "parameterValue",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (templateInstanceRuleEClass,
		   source,
		   new String[] {
			 "name", "TemplateInstanceRule",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTemplateInstanceRule_TemplateRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "templateRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTemplateInstanceRule_ParameterValue(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "parameterValue",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (treeActionEClass,
		   source,
		   new String[] {
			 "name", "TreeAction",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTreeAction_TermDefinitionRef(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "termDefinitionRef",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeAction_ValueExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeAction_ValueTemplateInstance(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueTemplateInstance",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeAction_ValueInvocation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueInvocation",
			 "namespace", "##targetNamespace"
		   });
		// valueWebPresentation is a string attribute in the model but a child element in XML.
		addAnnotation
		  (getTreeAction_ValueWebPresentation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueWebPresentation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeAction_ValueNotApplicable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "valueNotApplicable"
		   });
		addAnnotation
		  (treeActionTermEClass,
		   source,
		   new String[] {
			 "name", "TreeActionTerm",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTreeActionTerm_TermExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "termExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeActionTerm_TermWebPresentation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "termWebPresentation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeActionTerm_ValueTemplate(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueTemplate",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeActionTerm_TermNotApplicable(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "termNotApplicable"
		   });
		addAnnotation
		  (treeBlockEClass,
		   source,
		   new String[] {
			 "name", "TreeBlock",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTreeBlock_ConditionDefinition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "conditionDefinition",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeBlock_ActionTermDefinition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "actionTermDefinition",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeBlock_TreeNode(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "treeNode",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (treeConditionEClass,
		   source,
		   new String[] {
			 "name", "TreeCondition",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTreeCondition_TermDefinition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "termDefinition",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeCondition_ValueDefinition(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueDefinition",
			 "namespace", "##targetNamespace"
		   });
		// orientation is written as a child element, while defaultCaseRequired is written as an
		// attribute.
		addAnnotation
		  (getTreeCondition_Orientation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "orientation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeCondition_DefaultCaseRequired(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "defaultCaseRequired"
		   });
		addAnnotation
		  (treeConditionTermEClass,
		   source,
		   new String[] {
			 "name", "TreeConditionTerm",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTreeConditionTerm_TermExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "termExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeConditionTerm_TermTemplateInstance(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "termTemplateInstance",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeConditionTerm_TermWebPresentation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "termWebPresentation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeConditionTerm_TermTemplate(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "termTemplate",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeConditionTerm_ValueTemplate(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueTemplate",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (treeConditionValueEClass,
		   source,
		   new String[] {
			 "name", "TreeConditionValue",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getTreeConditionValue_ValueExpression(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueExpression",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeConditionValue_ValueTemplateInstance(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueTemplateInstance",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getTreeConditionValue_ValueWebPresentation(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "valueWebPresentation",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (treeNodeEClass,
		   source,
		   new String[] {
			 "name", "TreeNode",
			 "kind", "empty"
		   });
		addAnnotation
		  (variableEClass,
		   source,
		   new String[] {
			 "name", "Variable",
			 "kind", "elementOnly"
		   });
		addAnnotation
		  (getVariable_Constraint(),
		   source,
		   new String[] {
			 "kind", "element",
			 "name", "constraint",
			 "namespace", "##targetNamespace"
		   });
		addAnnotation
		  (getVariable_Comment(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "comment"
		   });
		addAnnotation
		  (getVariable_DataType(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "dataType"
		   });
		addAnnotation
		  (getVariable_DisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "displayName"
		   });
		addAnnotation
		  (getVariable_GlobalElement(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "globalElement"
		   });
		addAnnotation
		  (getVariable_SyncDisplayName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "syncDisplayName"
		   });
		// varName, the ID of Variable, is mapped to an unqualified attribute, completing the
		// annotations.
		addAnnotation
		  (getVariable_VarName(),
		   source,
		   new String[] {
			 "kind", "attribute",
			 "name", "varName"
		   });
	}

} //ModelPackageImpl
