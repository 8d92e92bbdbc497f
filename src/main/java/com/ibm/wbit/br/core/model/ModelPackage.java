/*
 * Describes a rule-language model in EMF metadata. It has 45 classes at IDs 0–44, an enumeration
 * at 45 and a data type at 46, and for each class a set of feature IDs and a feature count. The
 * int members are compile-time constants. The accessor methods return the live EClass, EAttribute,
 * EReference, EEnum and EDataType objects from the single package object held in eINSTANCE, which
 * ModelPackageImpl.init() supplies. The nested Literals interface caches each of those objects in
 * a field by calling the matching accessor once. Three groups of classes repeat the same leading
 * feature IDs, so renumbering one class affects several.
 */
package com.ibm.wbit.br.core.model;

import com.ibm.wbit.br.core.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because the interface extends EPackage, eINSTANCE can be used anywhere an EPackage is expected.
 * All fields here are implicitly public, static and final.
 */
public interface ModelPackage extends EPackage {
	/**
	 * eNAME, eNS_URI and eNS_PREFIX are constant expressions. Java inlines them at each use, so
	 * reading them does not initialize this interface or run ModelPackageImpl.init().
	 */
	String eNAME = "model"; //$NON-NLS-1$
	/**
	 * EMF looks up an EPackage by its namespace URI. This string therefore has to match the
	 * namespace used by serialized instances of the model, and eNS_PREFIX is the prefix paired
	 * with it.
	 */
	String eNS_URI = "http://www.ibm.com/xmlns/prod/websphere/wbi/br/6.0.0"; //$NON-NLS-1$
	String eNS_PREFIX = "rl"; //$NON-NLS-1$
	/**
	 * Unlike the constants around it, this value comes from a method call. Any read of eINSTANCE,
	 * or of any Literals field (all of which read eINSTANCE), initializes the interface and
	 * invokes ModelPackageImpl.init(). Reading only the int IDs never does.
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();
	/**
	 * Classifier IDs are unique and fill 0 to 46 without gaps. They are declared out of numeric
	 * order; for example BOOLEAN_EXPRESSION = 5 comes after ACTION_BLOCK = 2, and TREE_NODE = 43
	 * comes before ACTION_NODE = 3. Rely on the value, not the position.
	 */
	int ABSTRACT_BLOCK = 0;
	/**
	 * Every FEATURE_COUNT is one more than the highest feature ID of its class, so it equals that
	 * class's number of features. A count of 0, as for ABSTRACT_BLOCK, TREE_NODE,
	 * CONDITION_EXPRESSION and LOGICAL_EXPRESSION, means the class has no features.
	 */
	int ABSTRACT_BLOCK_FEATURE_COUNT = 0;
	int ABSTRACT_TEMPLATE = 1;
	/**
	 * IDs 0–6 of ABSTRACT_TEMPLATE reappear with the same names and numbers in
	 * PARTIAL_EXPRESSION_TEMPLATE and RULE_TEMPLATE. Those classes continue from 7, which is
	 * ABSTRACT_TEMPLATE_FEATURE_COUNT. Inserting a feature here would require shifting the
	 * constants in both of those classes as well.
	 */
	int ABSTRACT_TEMPLATE__ID = 0;
	int ABSTRACT_TEMPLATE__WEB_PRESENTATION = 1;
	int ABSTRACT_TEMPLATE__PARAMETER = 2;
	int ABSTRACT_TEMPLATE__DESCRIPTION = 3;
	int ABSTRACT_TEMPLATE__DISPLAY_NAME = 4;
	int ABSTRACT_TEMPLATE__NAME = 5;
	int ABSTRACT_TEMPLATE__SYNC_DISPLAY_NAME = 6;
	int ABSTRACT_TEMPLATE_FEATURE_COUNT = 7;
	int ACTION_BLOCK = 2;
	/**
	 * Classifier IDs for several expression and condition classes are declared here, ahead of
	 * their feature IDs, which appear further down. The two numbering spaces are independent:
	 * CONDITION is 7 as a classifier, while CONDITION__CONDITION_EXPRESSION is 0 as a feature.
	 */
	int BOOLEAN_EXPRESSION = 5;
	int CONDITION_EXPRESSION = 8;
	int CONDITION = 7;
	int EXPRESSION = 14;
	/**
	 * A feature ID only means something together with its class. ACTION_BLOCK__ACTION,
	 * ABSTRACT_TEMPLATE__ID and RULE__PROPERTY are all 0. Both ACTION_BLOCK features are
	 * references, according to their accessors.
	 */
	int ACTION_BLOCK__ACTION = 0;
	int ACTION_BLOCK__INVOCATION = 1;
	int ACTION_BLOCK_FEATURE_COUNT = 2;
	int TREE_NODE = 43;
	int TREE_NODE_FEATURE_COUNT = 0;
	int ACTION_NODE = 3;
	int ACTION_NODE__TREE_ACTION = 0;
	int ACTION_NODE_FEATURE_COUNT = 1;
	/**
	 * RULE's IDs 0–5 are repeated, with the same names and numbers, by ASSERTION_RULE,
	 * IF_THEN_RULE and TEMPLATE_INSTANCE_RULE. Each of those adds its own features starting at
	 * RULE_FEATURE_COUNT, which is 6. For example, IF_THEN_RULE__IF = 6 and IF_THEN_RULE__THEN =
	 * 7, giving a count of 8.
	 */
	int RULE = 29;
	int RULE__PROPERTY = 0;
	int RULE__COMMENT = 1;
	int RULE__DESCRIPTION = 2;
	int RULE__DISPLAY_NAME = 3;
	int RULE__LABEL = 4;
	int RULE__SYNC_DISPLAY_NAME = 5;
	int RULE_FEATURE_COUNT = 6;
	int ASSERTION_RULE = 4;
	int ASSERTION_RULE__PROPERTY = 0;
	int ASSERTION_RULE__COMMENT = 1;
	int ASSERTION_RULE__DESCRIPTION = 2;
	int ASSERTION_RULE__DISPLAY_NAME = 3;
	int ASSERTION_RULE__LABEL = 4;
	int ASSERTION_RULE__SYNC_DISPLAY_NAME = 5;
	/**
	 * ASSERT is the single feature ASSERTION_RULE adds after the six shared RULE features: 6 + 1
	 * gives ASSERTION_RULE_FEATURE_COUNT = 7.
	 */
	int ASSERTION_RULE__ASSERT = 6;
	int ASSERTION_RULE_FEATURE_COUNT = 7;
	int CONDITION_EXPRESSION_FEATURE_COUNT = 0;
	/**
	 * EXP_STRING is an EAttribute, per getBooleanExpression_ExpString, so its value is plain data
	 * rather than a contained or referenced model object.
	 */
	int BOOLEAN_EXPRESSION__EXP_STRING = 0;
	int BOOLEAN_EXPRESSION_FEATURE_COUNT = 1;
	int CASE_EDGE = 6;
	/**
	 * Both CASE_EDGE features are EReferences: VALUE_DEFINITION_REF at 0 and TREE_NODE at 1.
	 */
	int CASE_EDGE__VALUE_DEFINITION_REF = 0;
	int CASE_EDGE__TREE_NODE = 1;
	int CASE_EDGE_FEATURE_COUNT = 2;
	int CONDITION__CONDITION_EXPRESSION = 0;
	int CONDITION_FEATURE_COUNT = 1;
	int CONDITION_NODE = 9;
	/**
	 * CONDITION_NODE has three references, TERM_DEFINITION_REF, EDGE and DEFAULT, numbered 0 to 2,
	 * so CONDITION_NODE_FEATURE_COUNT is 3.
	 */
	int CONDITION_NODE__TERM_DEFINITION_REF = 0;
	int CONDITION_NODE__EDGE = 1;
	int CONDITION_NODE__DEFAULT = 2;
	int CONDITION_NODE_FEATURE_COUNT = 3;
	int CONSTRAINT = 10;
	int CONSTRAINT__EXPRESSION = 0;
	int CONSTRAINT__ENUMERATION = 1;
	int CONSTRAINT_FEATURE_COUNT = 2;
	/**
	 * DOCUMENT_ROOT starts with three features: MIXED, an EAttribute, and XMLNS_PREFIX_MAP and
	 * XSI_SCHEMA_LOCATION, both EReferences. These are the features EMF's XML-schema mapping gives
	 * a document root. The remaining 24 IDs, 3 to 26, are references mostly named after classes in
	 * this package, which makes the count 3 + 24 = 27.
	 */
	int DOCUMENT_ROOT = 11;
	int DOCUMENT_ROOT__MIXED = 0;
	int DOCUMENT_ROOT__XMLNS_PREFIX_MAP = 1;
	int DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = 2;
	int DOCUMENT_ROOT__ABSTRACT_BLOCK = 3;
	int DOCUMENT_ROOT__ABSTRACT_TEMPLATE = 4;
	int DOCUMENT_ROOT__ACTION = 5;
	int DOCUMENT_ROOT__ACTION_BLOCK = 6;
	int DOCUMENT_ROOT__CASE_EDGE = 7;
	int DOCUMENT_ROOT__EXPRESSION = 8;
	int DOCUMENT_ROOT__IMPORT = 9;
	int DOCUMENT_ROOT__INVOKE = 10;
	int DOCUMENT_ROOT__PARAMETER_VALUE = 11;
	int DOCUMENT_ROOT__PARTIAL_EXPRESSION = 12;
	int DOCUMENT_ROOT__PARTIAL_EXPRESSION_TEMPLATE = 13;
	int DOCUMENT_ROOT__RULE_BLOCK = 14;
	int DOCUMENT_ROOT__RULE_LOGIC = 15;
	int DOCUMENT_ROOT__RULE_SET = 16;
	int DOCUMENT_ROOT__RULE_TEMPLATE = 17;
	int DOCUMENT_ROOT__TABLE = 18;
	int DOCUMENT_ROOT__TEMPLATE_INSTANCE_EXPRESSION = 19;
	int DOCUMENT_ROOT__TREE_ACTION = 20;
	int DOCUMENT_ROOT__TREE_ACTION_TERM = 21;
	int DOCUMENT_ROOT__TREE_BLOCK = 22;
	int DOCUMENT_ROOT__TREE_CONDITION = 23;
	int DOCUMENT_ROOT__TREE_CONDITION_TERM = 24;
	int DOCUMENT_ROOT__TREE_CONDITION_VALUE = 25;
	int DOCUMENT_ROOT__VARIABLE = 26;
	int DOCUMENT_ROOT_FEATURE_COUNT = 27;
	/**
	 * ENUMERATION has one reference, ENUM_ITEM. ENUM_ITEM has two attributes, PRESENTATION and
	 * VALUE, numbered 0 and 1.
	 */
	int ENUMERATION = 12;
	int ENUMERATION__ENUM_ITEM = 0;
	int ENUMERATION_FEATURE_COUNT = 1;
	int ENUM_ITEM = 13;
	int ENUM_ITEM__PRESENTATION = 0;
	int ENUM_ITEM__VALUE = 1;
	int ENUM_ITEM_FEATURE_COUNT = 2;
	/**
	 * EXPRESSION__VALUE is an attribute. So is PARTIAL_EXPRESSION__VALUE below; both are ID 0, but
	 * they belong to different classes.
	 */
	int EXPRESSION__VALUE = 0;
	int EXPRESSION_FEATURE_COUNT = 1;
	/**
	 * LOGICAL_EXPRESSION has no features. The AND and OR classes each have a CONDITION_EXPRESSION
	 * reference at 0, and NOT has INNER_EXPRESSION at 0, so each of these three has a count of 1.
	 */
	int LOGICAL_EXPRESSION = 22;
	int LOGICAL_AND_EXPRESSION = 21;
	int LOGICAL_NOT_EXPRESSION = 23;
	int LOGICAL_OR_EXPRESSION = 24;
	/**
	 * Classifier IDs 44, 37 and 40 are declared here, far from the feature IDs of VARIABLE,
	 * TREE_ACTION and TREE_CONDITION, which appear near the end of the constants.
	 */
	int VARIABLE = 44;
	int TREE_ACTION = 37;
	int TREE_CONDITION = 40;
	/**
	 * IF_THEN_RULE repeats RULE's IDs 0–5 and adds IF at 6 and THEN at 7. Both are EReferences,
	 * according to their accessors.
	 */
	int IF_THEN_RULE = 15;
	int IF_THEN_RULE__PROPERTY = 0;
	int IF_THEN_RULE__COMMENT = 1;
	int IF_THEN_RULE__DESCRIPTION = 2;
	int IF_THEN_RULE__DISPLAY_NAME = 3;
	int IF_THEN_RULE__LABEL = 4;
	int IF_THEN_RULE__SYNC_DISPLAY_NAME = 5;
	int IF_THEN_RULE__IF = 6;
	int IF_THEN_RULE__THEN = 7;
	int IF_THEN_RULE_FEATURE_COUNT = 8;
	/**
	 * IMPORT's three features, IMPORT_TYPE, LOCATION and NAMESPACE, are all attributes.
	 */
	int IMPORT = 16;
	int IMPORT__IMPORT_TYPE = 0;
	int IMPORT__LOCATION = 1;
	int IMPORT__NAMESPACE = 2;
	int IMPORT_FEATURE_COUNT = 3;
	int INTERFACE = 17;
	int INTERFACE__PORTTYPE = 0;
	int INTERFACE__OPERATION = 1;
	int INTERFACE_FEATURE_COUNT = 2;
	/**
	 * INVOKE mixes kinds: INPUT_EXPRESSION (0) and OUTPUT_VARIABLE (1) are EReferences, while
	 * OPERATION (2) and PARTNER_LINK (3) are EAttributes. The accessors further down are declared
	 * in a different order, so these constants, not the method order, define the numbering.
	 */
	int INVOKE = 18;
	int INVOKE__INPUT_EXPRESSION = 0;
	int INVOKE__OUTPUT_VARIABLE = 1;
	int INVOKE__OPERATION = 2;
	int INVOKE__PARTNER_LINK = 3;
	int INVOKE_FEATURE_COUNT = 4;
	int INVOKE_INPUT_EXPRESSION = 19;
	int INVOKE_INPUT_EXPRESSION__EXPRESSION = 0;
	int INVOKE_INPUT_EXPRESSION__NAME = 1;
	int INVOKE_INPUT_EXPRESSION_FEATURE_COUNT = 2;
	/**
	 * INVOKE_OUTPUT_VARIABLE__VARIABLE is an EAttribute, per getInvokeOutputVariable_Variable, so
	 * it holds a data value, not a link to a VARIABLE object.
	 */
	int INVOKE_OUTPUT_VARIABLE = 20;
	int INVOKE_OUTPUT_VARIABLE__NAME = 0;
	int INVOKE_OUTPUT_VARIABLE__VARIABLE = 1;
	int INVOKE_OUTPUT_VARIABLE_FEATURE_COUNT = 2;
	int LOGICAL_EXPRESSION_FEATURE_COUNT = 0;
	int LOGICAL_AND_EXPRESSION__CONDITION_EXPRESSION = 0;
	int LOGICAL_AND_EXPRESSION_FEATURE_COUNT = 1;
	int LOGICAL_NOT_EXPRESSION__INNER_EXPRESSION = 0;
	int LOGICAL_NOT_EXPRESSION_FEATURE_COUNT = 1;
	int LOGICAL_OR_EXPRESSION__CONDITION_EXPRESSION = 0;
	int LOGICAL_OR_EXPRESSION_FEATURE_COUNT = 1;
	/**
	 * In PARAMETER_VALUE, NAME is an attribute and VALUE is a reference.
	 */
	int PARAMETER_VALUE = 25;
	int PARAMETER_VALUE__NAME = 0;
	int PARAMETER_VALUE__VALUE = 1;
	int PARAMETER_VALUE_FEATURE_COUNT = 2;
	int PARTIAL_EXPRESSION = 26;
	int PARTIAL_EXPRESSION__VALUE = 0;
	int PARTIAL_EXPRESSION_FEATURE_COUNT = 1;
	/**
	 * PARTIAL_EXPRESSION_TEMPLATE reuses ABSTRACT_TEMPLATE's IDs 0–6 and adds EXPRESSION at 7 and
	 * INVOCATION at 8, giving a count of 9.
	 */
	int PARTIAL_EXPRESSION_TEMPLATE = 27;
	int PARTIAL_EXPRESSION_TEMPLATE__ID = 0;
	int PARTIAL_EXPRESSION_TEMPLATE__WEB_PRESENTATION = 1;
	int PARTIAL_EXPRESSION_TEMPLATE__PARAMETER = 2;
	int PARTIAL_EXPRESSION_TEMPLATE__DESCRIPTION = 3;
	int PARTIAL_EXPRESSION_TEMPLATE__DISPLAY_NAME = 4;
	int PARTIAL_EXPRESSION_TEMPLATE__NAME = 5;
	int PARTIAL_EXPRESSION_TEMPLATE__SYNC_DISPLAY_NAME = 6;
	int PARTIAL_EXPRESSION_TEMPLATE__EXPRESSION = 7;
	int PARTIAL_EXPRESSION_TEMPLATE__INVOCATION = 8;
	int PARTIAL_EXPRESSION_TEMPLATE_FEATURE_COUNT = 9;
	/**
	 * All three PROPERTY features are attributes: NAME, TYPE and VALUE.
	 */
	int PROPERTY = 28;
	int PROPERTY__NAME = 0;
	int PROPERTY__TYPE = 1;
	int PROPERTY__VALUE = 2;
	int PROPERTY_FEATURE_COUNT = 3;
	int RULE_BLOCK = 30;
	int RULE_BLOCK__RULE = 0;
	int RULE_BLOCK_FEATURE_COUNT = 1;
	/**
	 * RULE_LOGIC's IDs 0–9 reappear unchanged in RULE_SET and TABLE. RULE_SET adds TEMPLATE (10)
	 * and RULE_BLOCK (11). TABLE adds INIT_RULE (10), INIT_TEMPLATE (11) and TREE_BLOCK (12).
	 * RULEGROUP is an attribute, not a reference.
	 */
	int RULE_LOGIC = 31;
	int RULE_LOGIC__INTERFACE = 0;
	int RULE_LOGIC__RULEGROUP = 1;
	int RULE_LOGIC__IMPORT = 2;
	int RULE_LOGIC__LOCAL = 3;
	int RULE_LOGIC__PROPERTY = 4;
	int RULE_LOGIC__COMMENT = 5;
	int RULE_LOGIC__DISPLAY_NAME = 6;
	int RULE_LOGIC__NAME = 7;
	int RULE_LOGIC__SYNC_DISPLAY_NAME = 8;
	int RULE_LOGIC__TARGET_NAMESPACE = 9;
	int RULE_LOGIC_FEATURE_COUNT = 10;
	int RULE_SET = 32;
	int RULE_SET__INTERFACE = 0;
	int RULE_SET__RULEGROUP = 1;
	int RULE_SET__IMPORT = 2;
	int RULE_SET__LOCAL = 3;
	int RULE_SET__PROPERTY = 4;
	int RULE_SET__COMMENT = 5;
	int RULE_SET__DISPLAY_NAME = 6;
	int RULE_SET__NAME = 7;
	int RULE_SET__SYNC_DISPLAY_NAME = 8;
	int RULE_SET__TARGET_NAMESPACE = 9;
	int RULE_SET__TEMPLATE = 10;
	int RULE_SET__RULE_BLOCK = 11;
	int RULE_SET_FEATURE_COUNT = 12;
	/**
	 * RULE_TEMPLATE takes ABSTRACT_TEMPLATE's seven IDs and adds only RULE at 7, giving a count of
	 * 8.
	 */
	int RULE_TEMPLATE = 33;
	int RULE_TEMPLATE__ID = 0;
	int RULE_TEMPLATE__WEB_PRESENTATION = 1;
	int RULE_TEMPLATE__PARAMETER = 2;
	int RULE_TEMPLATE__DESCRIPTION = 3;
	int RULE_TEMPLATE__DISPLAY_NAME = 4;
	int RULE_TEMPLATE__NAME = 5;
	int RULE_TEMPLATE__SYNC_DISPLAY_NAME = 6;
	int RULE_TEMPLATE__RULE = 7;
	int RULE_TEMPLATE_FEATURE_COUNT = 8;
	int TABLE = 34;
	int TABLE__INTERFACE = 0;
	int TABLE__RULEGROUP = 1;
	int TABLE__IMPORT = 2;
	int TABLE__LOCAL = 3;
	int TABLE__PROPERTY = 4;
	int TABLE__COMMENT = 5;
	int TABLE__DISPLAY_NAME = 6;
	int TABLE__NAME = 7;
	int TABLE__SYNC_DISPLAY_NAME = 8;
	int TABLE__TARGET_NAMESPACE = 9;
	int TABLE__INIT_RULE = 10;
	int TABLE__INIT_TEMPLATE = 11;
	int TABLE__TREE_BLOCK = 12;
	int TABLE_FEATURE_COUNT = 13;
	/**
	 * The same feature names have different numbers in different classes. TEMPLATE_REF and
	 * PARAMETER_VALUE are 0 and 1 here, but 6 and 7 in TEMPLATE_INSTANCE_RULE, where they follow
	 * RULE's six features.
	 */
	int TEMPLATE_INSTANCE_EXPRESSION = 35;
	int TEMPLATE_INSTANCE_EXPRESSION__TEMPLATE_REF = 0;
	int TEMPLATE_INSTANCE_EXPRESSION__PARAMETER_VALUE = 1;
	int TEMPLATE_INSTANCE_EXPRESSION_FEATURE_COUNT = 2;
	int TEMPLATE_INSTANCE_RULE = 36;
	int TEMPLATE_INSTANCE_RULE__PROPERTY = 0;
	int TEMPLATE_INSTANCE_RULE__COMMENT = 1;
	int TEMPLATE_INSTANCE_RULE__DESCRIPTION = 2;
	int TEMPLATE_INSTANCE_RULE__DISPLAY_NAME = 3;
	int TEMPLATE_INSTANCE_RULE__LABEL = 4;
	int TEMPLATE_INSTANCE_RULE__SYNC_DISPLAY_NAME = 5;
	int TEMPLATE_INSTANCE_RULE__TEMPLATE_REF = 6;
	int TEMPLATE_INSTANCE_RULE__PARAMETER_VALUE = 7;
	int TEMPLATE_INSTANCE_RULE_FEATURE_COUNT = 8;
	/**
	 * In TREE_ACTION, the first four features (TERM_DEFINITION_REF, VALUE_EXPRESSION,
	 * VALUE_TEMPLATE_INSTANCE and VALUE_INVOCATION) are references. VALUE_WEB_PRESENTATION and
	 * VALUE_NOT_APPLICABLE are attributes.
	 */
	int TREE_ACTION__TERM_DEFINITION_REF = 0;
	int TREE_ACTION__VALUE_EXPRESSION = 1;
	int TREE_ACTION__VALUE_TEMPLATE_INSTANCE = 2;
	int TREE_ACTION__VALUE_INVOCATION = 3;
	int TREE_ACTION__VALUE_WEB_PRESENTATION = 4;
	int TREE_ACTION__VALUE_NOT_APPLICABLE = 5;
	int TREE_ACTION_FEATURE_COUNT = 6;
	/**
	 * TREE_ACTION_TERM alternates kinds: TERM_EXPRESSION and VALUE_TEMPLATE are references, while
	 * TERM_WEB_PRESENTATION and TERM_NOT_APPLICABLE are attributes.
	 */
	int TREE_ACTION_TERM = 38;
	int TREE_ACTION_TERM__TERM_EXPRESSION = 0;
	int TREE_ACTION_TERM__TERM_WEB_PRESENTATION = 1;
	int TREE_ACTION_TERM__VALUE_TEMPLATE = 2;
	int TREE_ACTION_TERM__TERM_NOT_APPLICABLE = 3;
	int TREE_ACTION_TERM_FEATURE_COUNT = 4;
	int TREE_BLOCK = 39;
	int TREE_BLOCK__CONDITION_DEFINITION = 0;
	int TREE_BLOCK__ACTION_TERM_DEFINITION = 1;
	int TREE_BLOCK__TREE_NODE = 2;
	int TREE_BLOCK_FEATURE_COUNT = 3;
	/**
	 * In TREE_CONDITION, TERM_DEFINITION and VALUE_DEFINITION are references, while ORIENTATION
	 * and DEFAULT_CASE_REQUIRED are attributes.
	 */
	int TREE_CONDITION__TERM_DEFINITION = 0;
	int TREE_CONDITION__VALUE_DEFINITION = 1;
	int TREE_CONDITION__ORIENTATION = 2;
	int TREE_CONDITION__DEFAULT_CASE_REQUIRED = 3;
	int TREE_CONDITION_FEATURE_COUNT = 4;
	int TREE_CONDITION_TERM = 41;
	int TREE_CONDITION_TERM__TERM_EXPRESSION = 0;
	int TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE = 1;
	int TREE_CONDITION_TERM__TERM_WEB_PRESENTATION = 2;
	int TREE_CONDITION_TERM__TERM_TEMPLATE = 3;
	int TREE_CONDITION_TERM__VALUE_TEMPLATE = 4;
	int TREE_CONDITION_TERM_FEATURE_COUNT = 5;
	int TREE_CONDITION_VALUE = 42;
	int TREE_CONDITION_VALUE__VALUE_EXPRESSION = 0;
	int TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE = 1;
	int TREE_CONDITION_VALUE__VALUE_WEB_PRESENTATION = 2;
	int TREE_CONDITION_VALUE_FEATURE_COUNT = 3;
	/**
	 * In VARIABLE, CONSTRAINT (0) is the only reference; IDs 1 to 6 are attributes.
	 */
	int VARIABLE__CONSTRAINT = 0;
	int VARIABLE__COMMENT = 1;
	int VARIABLE__DATA_TYPE = 2;
	int VARIABLE__DISPLAY_NAME = 3;
	int VARIABLE__GLOBAL_ELEMENT = 4;
	int VARIABLE__SYNC_DISPLAY_NAME = 5;
	int VARIABLE__VAR_NAME = 6;
	int VARIABLE_FEATURE_COUNT = 7;
	/**
	 * The last two classifier IDs are not classes. According to their accessors, ORIENTATION is an
	 * EEnum and ORIENTATION_OBJECT is an EDataType.
	 */
	int ORIENTATION = 45;
	int ORIENTATION_OBJECT = 46;

	/**
	 * Each accessor returns a metaobject from the package instance, normally called as
	 * eINSTANCE.getX(). Methods named Class_Feature return the EAttribute or EReference for the
	 * feature whose ID constant shares that name.
	 */
	EClass getAbstractBlock();

	EClass getAbstractTemplate();

	EAttribute getAbstractTemplate_Id();

	EAttribute getAbstractTemplate_WebPresentation();

	EReference getAbstractTemplate_Parameter();

	EAttribute getAbstractTemplate_Description();

	EAttribute getAbstractTemplate_DisplayName();

	EAttribute getAbstractTemplate_Name();

	EAttribute getAbstractTemplate_SyncDisplayName();

	EClass getActionBlock();

	EReference getActionBlock_Action();

	EReference getActionBlock_Invocation();

	EClass getActionNode();

	EReference getActionNode_TreeAction();

	EClass getAssertionRule();

	EReference getAssertionRule_Assert();

	EClass getBooleanExpression();

	EAttribute getBooleanExpression_ExpString();

	EClass getCaseEdge();

	EReference getCaseEdge_ValueDefinitionRef();

	EReference getCaseEdge_TreeNode();

	EClass getConditionExpression();

	EClass getConditionNode();

	EReference getConditionNode_TermDefinitionRef();

	EReference getConditionNode_Edge();

	EReference getConditionNode_Default();

	EClass getConstraint();

	EReference getConstraint_Expression();

	EReference getConstraint_Enumeration();

	/**
	 * The DOCUMENT_ROOT accessors return one EAttribute (Mixed) and 26 EReferences. That matches
	 * DOCUMENT_ROOT_FEATURE_COUNT of 27.
	 */
	EClass getDocumentRoot();

	EAttribute getDocumentRoot_Mixed();

	EReference getDocumentRoot_XMLNSPrefixMap();

	EReference getDocumentRoot_XSISchemaLocation();

	EReference getDocumentRoot_AbstractBlock();

	EReference getDocumentRoot_AbstractTemplate();

	EReference getDocumentRoot_Action();

	EReference getDocumentRoot_ActionBlock();

	EReference getDocumentRoot_CaseEdge();

	EReference getDocumentRoot_Expression();

	EReference getDocumentRoot_Import();

	EReference getDocumentRoot_Invoke();

	EReference getDocumentRoot_ParameterValue();

	EReference getDocumentRoot_PartialExpression();

	EReference getDocumentRoot_PartialExpressionTemplate();

	EReference getDocumentRoot_RuleBlock();

	EReference getDocumentRoot_RuleLogic();

	EReference getDocumentRoot_RuleSet();

	EReference getDocumentRoot_RuleTemplate();

	EReference getDocumentRoot_Table();

	EReference getDocumentRoot_TemplateInstanceExpression();

	EReference getDocumentRoot_TreeAction();

	EReference getDocumentRoot_TreeActionTerm();

	EReference getDocumentRoot_TreeBlock();

	EReference getDocumentRoot_TreeCondition();

	EReference getDocumentRoot_TreeConditionTerm();

	EReference getDocumentRoot_TreeConditionValue();

	EReference getDocumentRoot_Variable();

	EClass getEnumeration();

	EReference getEnumeration_EnumItem();

	EClass getEnumItem();

	EAttribute getEnumItem_Presentation();

	EAttribute getEnumItem_Value();

	EClass getCondition();

	EReference getCondition_ConditionExpression();

	EClass getExpression();

	EAttribute getExpression_Value();

	EClass getLogicalExpression();

	EClass getLogicalAndExpression();

	EReference getLogicalAndExpression_ConditionExpression();

	EClass getLogicalNotExpression();

	EReference getLogicalNotExpression_InnerExpression();

	EClass getLogicalOrExpression();

	EReference getLogicalOrExpression_ConditionExpression();

	EClass getParameterValue();

	EAttribute getParameterValue_Name();

	EReference getParameterValue_Value();

	EClass getPartialExpression();

	EAttribute getPartialExpression_Value();

	EClass getPartialExpressionTemplate();

	EReference getPartialExpressionTemplate_Expression();

	EReference getPartialExpressionTemplate_Invocation();

	EClass getProperty();

	EAttribute getProperty_Name();

	EAttribute getProperty_Type();

	EAttribute getProperty_Value();

	EClass getVariable();

	EAttribute getVariable_Comment();

	EAttribute getVariable_DataType();

	EAttribute getVariable_DisplayName();

	EAttribute getVariable_GlobalElement();

	EAttribute getVariable_SyncDisplayName();

	EAttribute getVariable_VarName();

	/**
	 * getOrientation returns the EEnum at classifier 45. getOrientationObject returns the separate
	 * EDataType at 46, so the two are distinct classifiers.
	 */
	EEnum getOrientation();

	EDataType getOrientationObject();

	/**
	 * This accessor is the reference at VARIABLE__CONSTRAINT = 0, even though it is declared after
	 * the orientation accessors rather than with the other VARIABLE members.
	 */
	EReference getVariable_Constraint();

	EClass getTreeAction();

	EReference getTreeAction_TermDefinitionRef();

	EReference getTreeAction_ValueExpression();

	EReference getTreeAction_ValueTemplateInstance();

	EReference getTreeAction_ValueInvocation();

	EAttribute getTreeAction_ValueWebPresentation();

	EAttribute getTreeAction_ValueNotApplicable();

	EClass getTreeActionTerm();

	EReference getTreeActionTerm_TermExpression();

	EAttribute getTreeActionTerm_TermWebPresentation();

	EReference getTreeActionTerm_ValueTemplate();

	EAttribute getTreeActionTerm_TermNotApplicable();

	EClass getTreeBlock();

	EReference getTreeBlock_ConditionDefinition();

	EReference getTreeBlock_ActionTermDefinition();

	EReference getTreeBlock_TreeNode();

	EClass getTreeCondition();

	EReference getTreeCondition_TermDefinition();

	EReference getTreeCondition_ValueDefinition();

	EAttribute getTreeCondition_Orientation();

	EAttribute getTreeCondition_DefaultCaseRequired();

	EClass getTreeConditionTerm();

	EReference getTreeConditionTerm_TermExpression();

	EReference getTreeConditionTerm_TermTemplateInstance();

	EAttribute getTreeConditionTerm_TermWebPresentation();

	EReference getTreeConditionTerm_TermTemplate();

	EReference getTreeConditionTerm_ValueTemplate();

	EClass getTreeConditionValue();

	EReference getTreeConditionValue_ValueExpression();

	EReference getTreeConditionValue_ValueTemplateInstance();

	EAttribute getTreeConditionValue_ValueWebPresentation();

	EClass getTreeNode();

	/**
	 * Only RULE has accessors for the features numbered RULE__PROPERTY through
	 * RULE__SYNC_DISPLAY_NAME. No getAssertionRule_Property or similar method exists for the
	 * repeated IDs.
	 */
	EClass getRule();

	EReference getRule_Property();

	EAttribute getRule_Comment();

	EAttribute getRule_Description();

	EAttribute getRule_DisplayName();

	EAttribute getRule_Label();

	EAttribute getRule_SyncDisplayName();

	EClass getRuleBlock();

	EReference getRuleBlock_Rule();

	EClass getRuleLogic();

	EReference getRuleLogic_Interface();

	EAttribute getRuleLogic_Rulegroup();

	EReference getRuleLogic_Import();

	EReference getRuleLogic_Local();

	EReference getRuleLogic_Property();

	EAttribute getRuleLogic_Comment();

	EAttribute getRuleLogic_DisplayName();

	EAttribute getRuleLogic_Name();

	EAttribute getRuleLogic_SyncDisplayName();

	EAttribute getRuleLogic_TargetNamespace();

	EClass getRuleSet();

	EReference getRuleSet_Template();

	EReference getRuleSet_RuleBlock();

	EClass getRuleTemplate();

	EReference getRuleTemplate_Rule();

	EClass getTable();

	EReference getTable_InitRule();

	EReference getTable_InitTemplate();

	EReference getTable_TreeBlock();

	EClass getTemplateInstanceExpression();

	EReference getTemplateInstanceExpression_TemplateRef();

	EReference getTemplateInstanceExpression_ParameterValue();

	EClass getTemplateInstanceRule();

	EReference getTemplateInstanceRule_TemplateRef();

	EReference getTemplateInstanceRule_ParameterValue();

	EClass getIfThenRule();

	EReference getIfThenRule_If();

	EReference getIfThenRule_Then();

	EClass getImport();

	EAttribute getImport_ImportType();

	EAttribute getImport_Location();

	EAttribute getImport_Namespace();

	EClass getInterface();

	EAttribute getInterface_Porttype();

	EAttribute getInterface_Operation();

	EClass getInvoke();

	EReference getInvoke_InputExpression();

	EAttribute getInvoke_Operation();

	EReference getInvoke_OutputVariable();

	EAttribute getInvoke_PartnerLink();

	EClass getInvokeInputExpression();

	EReference getInvokeInputExpression_Expression();

	EAttribute getInvokeInputExpression_Name();

	EClass getInvokeOutputVariable();

	EAttribute getInvokeOutputVariable_Name();

	EAttribute getInvokeOutputVariable_Variable();

	/**
	 * Creating model objects goes through the returned ModelFactory. This interface only describes
	 * the model.
	 */
	ModelFactory getModelFactory();

	/**
	 * Java initializes Literals on the first read of any of its fields. That assigns every field
	 * in declaration order, each through one accessor call on eINSTANCE, and afterwards reads are
	 * plain field reads. Names here shadow the outer int constants: Literals.ABSTRACT_BLOCK is an
	 * EClass, while ModelPackage.ABSTRACT_BLOCK is the int 0, so the qualifier or import decides
	 * which one is used.
	 */
	public interface Literals {
		EClass ABSTRACT_BLOCK = ModelPackage.eINSTANCE.getAbstractBlock();
		EClass ABSTRACT_TEMPLATE = ModelPackage.eINSTANCE.getAbstractTemplate();
		EAttribute ABSTRACT_TEMPLATE__ID = ModelPackage.eINSTANCE.getAbstractTemplate_Id();
		EAttribute ABSTRACT_TEMPLATE__WEB_PRESENTATION = ModelPackage.eINSTANCE
				.getAbstractTemplate_WebPresentation();
		EReference ABSTRACT_TEMPLATE__PARAMETER = ModelPackage.eINSTANCE.getAbstractTemplate_Parameter();
		EAttribute ABSTRACT_TEMPLATE__DESCRIPTION = ModelPackage.eINSTANCE.getAbstractTemplate_Description();
		EAttribute ABSTRACT_TEMPLATE__DISPLAY_NAME = ModelPackage.eINSTANCE.getAbstractTemplate_DisplayName();
		EAttribute ABSTRACT_TEMPLATE__NAME = ModelPackage.eINSTANCE.getAbstractTemplate_Name();
		EAttribute ABSTRACT_TEMPLATE__SYNC_DISPLAY_NAME = ModelPackage.eINSTANCE
				.getAbstractTemplate_SyncDisplayName();
		EClass ACTION_BLOCK = ModelPackage.eINSTANCE.getActionBlock();
		EReference ACTION_BLOCK__ACTION = ModelPackage.eINSTANCE.getActionBlock_Action();
		EReference ACTION_BLOCK__INVOCATION = ModelPackage.eINSTANCE.getActionBlock_Invocation();
		EClass ACTION_NODE = ModelPackage.eINSTANCE.getActionNode();
		EReference ACTION_NODE__TREE_ACTION = ModelPackage.eINSTANCE.getActionNode_TreeAction();
		EClass ASSERTION_RULE = ModelPackage.eINSTANCE.getAssertionRule();
		EReference ASSERTION_RULE__ASSERT = ModelPackage.eINSTANCE.getAssertionRule_Assert();
		EClass BOOLEAN_EXPRESSION = ModelPackage.eINSTANCE.getBooleanExpression();
		EAttribute BOOLEAN_EXPRESSION__EXP_STRING = ModelPackage.eINSTANCE.getBooleanExpression_ExpString();
		EClass CASE_EDGE = ModelPackage.eINSTANCE.getCaseEdge();
		EReference CASE_EDGE__VALUE_DEFINITION_REF = ModelPackage.eINSTANCE.getCaseEdge_ValueDefinitionRef();
		EReference CASE_EDGE__TREE_NODE = ModelPackage.eINSTANCE.getCaseEdge_TreeNode();
		EClass CONDITION = ModelPackage.eINSTANCE.getCondition();
		EReference CONDITION__CONDITION_EXPRESSION = ModelPackage.eINSTANCE.getCondition_ConditionExpression();
		EClass CONDITION_EXPRESSION = ModelPackage.eINSTANCE.getConditionExpression();
		EClass CONDITION_NODE = ModelPackage.eINSTANCE.getConditionNode();
		EReference CONDITION_NODE__TERM_DEFINITION_REF = ModelPackage.eINSTANCE.getConditionNode_TermDefinitionRef();
		EReference CONDITION_NODE__EDGE = ModelPackage.eINSTANCE.getConditionNode_Edge();
		EReference CONDITION_NODE__DEFAULT = ModelPackage.eINSTANCE.getConditionNode_Default();
		EClass CONSTRAINT = ModelPackage.eINSTANCE.getConstraint();
		EReference CONSTRAINT__EXPRESSION = ModelPackage.eINSTANCE.getConstraint_Expression();
		EReference CONSTRAINT__ENUMERATION = ModelPackage.eINSTANCE.getConstraint_Enumeration();
		/**
		 * Literals lists DOCUMENT_ROOT's features in the same order as their IDs 0 to 26.
		 */
		EClass DOCUMENT_ROOT = ModelPackage.eINSTANCE.getDocumentRoot();
		EAttribute DOCUMENT_ROOT__MIXED = ModelPackage.eINSTANCE.getDocumentRoot_Mixed();
		EReference DOCUMENT_ROOT__XMLNS_PREFIX_MAP = ModelPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap();
		EReference DOCUMENT_ROOT__XSI_SCHEMA_LOCATION = ModelPackage.eINSTANCE.getDocumentRoot_XSISchemaLocation();
		EReference DOCUMENT_ROOT__ABSTRACT_BLOCK = ModelPackage.eINSTANCE.getDocumentRoot_AbstractBlock();
		EReference DOCUMENT_ROOT__ABSTRACT_TEMPLATE = ModelPackage.eINSTANCE.getDocumentRoot_AbstractTemplate();
		EReference DOCUMENT_ROOT__ACTION = ModelPackage.eINSTANCE.getDocumentRoot_Action();
		EReference DOCUMENT_ROOT__ACTION_BLOCK = ModelPackage.eINSTANCE.getDocumentRoot_ActionBlock();
		EReference DOCUMENT_ROOT__CASE_EDGE = ModelPackage.eINSTANCE.getDocumentRoot_CaseEdge();
		EReference DOCUMENT_ROOT__EXPRESSION = ModelPackage.eINSTANCE.getDocumentRoot_Expression();
		EReference DOCUMENT_ROOT__IMPORT = ModelPackage.eINSTANCE.getDocumentRoot_Import();
		EReference DOCUMENT_ROOT__INVOKE = ModelPackage.eINSTANCE.getDocumentRoot_Invoke();
		EReference DOCUMENT_ROOT__PARAMETER_VALUE = ModelPackage.eINSTANCE.getDocumentRoot_ParameterValue();
		EReference DOCUMENT_ROOT__PARTIAL_EXPRESSION = ModelPackage.eINSTANCE.getDocumentRoot_PartialExpression();
		EReference DOCUMENT_ROOT__PARTIAL_EXPRESSION_TEMPLATE = ModelPackage.eINSTANCE
				.getDocumentRoot_PartialExpressionTemplate();
		EReference DOCUMENT_ROOT__RULE_BLOCK = ModelPackage.eINSTANCE.getDocumentRoot_RuleBlock();
		EReference DOCUMENT_ROOT__RULE_LOGIC = ModelPackage.eINSTANCE.getDocumentRoot_RuleLogic();
		EReference DOCUMENT_ROOT__RULE_SET = ModelPackage.eINSTANCE.getDocumentRoot_RuleSet();
		EReference DOCUMENT_ROOT__RULE_TEMPLATE = ModelPackage.eINSTANCE.getDocumentRoot_RuleTemplate();
		EReference DOCUMENT_ROOT__TABLE = ModelPackage.eINSTANCE.getDocumentRoot_Table();
		EReference DOCUMENT_ROOT__TEMPLATE_INSTANCE_EXPRESSION = ModelPackage.eINSTANCE
				.getDocumentRoot_TemplateInstanceExpression();
		EReference DOCUMENT_ROOT__TREE_ACTION = ModelPackage.eINSTANCE.getDocumentRoot_TreeAction();
		EReference DOCUMENT_ROOT__TREE_ACTION_TERM = ModelPackage.eINSTANCE.getDocumentRoot_TreeActionTerm();
		EReference DOCUMENT_ROOT__TREE_BLOCK = ModelPackage.eINSTANCE.getDocumentRoot_TreeBlock();
		EReference DOCUMENT_ROOT__TREE_CONDITION = ModelPackage.eINSTANCE.getDocumentRoot_TreeCondition();
		EReference DOCUMENT_ROOT__TREE_CONDITION_TERM = ModelPackage.eINSTANCE.getDocumentRoot_TreeConditionTerm();
		EReference DOCUMENT_ROOT__TREE_CONDITION_VALUE = ModelPackage.eINSTANCE
				.getDocumentRoot_TreeConditionValue();
		EReference DOCUMENT_ROOT__VARIABLE = ModelPackage.eINSTANCE.getDocumentRoot_Variable();
		EClass ENUMERATION = ModelPackage.eINSTANCE.getEnumeration();
		EReference ENUMERATION__ENUM_ITEM = ModelPackage.eINSTANCE.getEnumeration_EnumItem();
		EClass ENUM_ITEM = ModelPackage.eINSTANCE.getEnumItem();
		EAttribute ENUM_ITEM__PRESENTATION = ModelPackage.eINSTANCE.getEnumItem_Presentation();
		EAttribute ENUM_ITEM__VALUE = ModelPackage.eINSTANCE.getEnumItem_Value();
		EClass EXPRESSION = ModelPackage.eINSTANCE.getExpression();
		EAttribute EXPRESSION__VALUE = ModelPackage.eINSTANCE.getExpression_Value();
		/**
		 * Literals only has entries for features a class declares through its own accessor.
		 * IF_THEN_RULE gets IF and THEN, but no entries for its shared IDs 0–5.
		 */
		EClass IF_THEN_RULE = ModelPackage.eINSTANCE.getIfThenRule();
		EReference IF_THEN_RULE__IF = ModelPackage.eINSTANCE.getIfThenRule_If();
		EReference IF_THEN_RULE__THEN = ModelPackage.eINSTANCE.getIfThenRule_Then();
		EClass IMPORT = ModelPackage.eINSTANCE.getImport();
		EAttribute IMPORT__IMPORT_TYPE = ModelPackage.eINSTANCE.getImport_ImportType();
		EAttribute IMPORT__LOCATION = ModelPackage.eINSTANCE.getImport_Location();
		EAttribute IMPORT__NAMESPACE = ModelPackage.eINSTANCE.getImport_Namespace();
		EClass INTERFACE = ModelPackage.eINSTANCE.getInterface();
		EAttribute INTERFACE__PORTTYPE = ModelPackage.eINSTANCE.getInterface_Porttype();
		EAttribute INTERFACE__OPERATION = ModelPackage.eINSTANCE.getInterface_Operation();
		EClass INVOKE = ModelPackage.eINSTANCE.getInvoke();
		EReference INVOKE__INPUT_EXPRESSION = ModelPackage.eINSTANCE.getInvoke_InputExpression();
		EReference INVOKE__OUTPUT_VARIABLE = ModelPackage.eINSTANCE.getInvoke_OutputVariable();
		EAttribute INVOKE__OPERATION = ModelPackage.eINSTANCE.getInvoke_Operation();
		EAttribute INVOKE__PARTNER_LINK = ModelPackage.eINSTANCE.getInvoke_PartnerLink();
		EClass INVOKE_INPUT_EXPRESSION = ModelPackage.eINSTANCE.getInvokeInputExpression();
		EReference INVOKE_INPUT_EXPRESSION__EXPRESSION = ModelPackage.eINSTANCE.getInvokeInputExpression_Expression();
		EAttribute INVOKE_INPUT_EXPRESSION__NAME = ModelPackage.eINSTANCE.getInvokeInputExpression_Name();
		EClass INVOKE_OUTPUT_VARIABLE = ModelPackage.eINSTANCE.getInvokeOutputVariable();
		EAttribute INVOKE_OUTPUT_VARIABLE__NAME = ModelPackage.eINSTANCE.getInvokeOutputVariable_Name();
		EAttribute INVOKE_OUTPUT_VARIABLE__VARIABLE = ModelPackage.eINSTANCE.getInvokeOutputVariable_Variable();
		EClass LOGICAL_AND_EXPRESSION = ModelPackage.eINSTANCE.getLogicalAndExpression();
		EReference LOGICAL_AND_EXPRESSION__CONDITION_EXPRESSION = ModelPackage.eINSTANCE
				.getLogicalAndExpression_ConditionExpression();
		EClass LOGICAL_EXPRESSION = ModelPackage.eINSTANCE.getLogicalExpression();
		EClass LOGICAL_NOT_EXPRESSION = ModelPackage.eINSTANCE.getLogicalNotExpression();
		EReference LOGICAL_NOT_EXPRESSION__INNER_EXPRESSION = ModelPackage.eINSTANCE
				.getLogicalNotExpression_InnerExpression();
		EClass LOGICAL_OR_EXPRESSION = ModelPackage.eINSTANCE.getLogicalOrExpression();
		EReference LOGICAL_OR_EXPRESSION__CONDITION_EXPRESSION = ModelPackage.eINSTANCE
				.getLogicalOrExpression_ConditionExpression();
		EClass PARAMETER_VALUE = ModelPackage.eINSTANCE.getParameterValue();
		EAttribute PARAMETER_VALUE__NAME = ModelPackage.eINSTANCE.getParameterValue_Name();
		EReference PARAMETER_VALUE__VALUE = ModelPackage.eINSTANCE.getParameterValue_Value();
		EClass PARTIAL_EXPRESSION = ModelPackage.eINSTANCE.getPartialExpression();
		EAttribute PARTIAL_EXPRESSION__VALUE = ModelPackage.eINSTANCE.getPartialExpression_Value();
		EClass PARTIAL_EXPRESSION_TEMPLATE = ModelPackage.eINSTANCE.getPartialExpressionTemplate();
		EReference PARTIAL_EXPRESSION_TEMPLATE__EXPRESSION = ModelPackage.eINSTANCE
				.getPartialExpressionTemplate_Expression();
		EReference PARTIAL_EXPRESSION_TEMPLATE__INVOCATION = ModelPackage.eINSTANCE
				.getPartialExpressionTemplate_Invocation();
		EClass PROPERTY = ModelPackage.eINSTANCE.getProperty();
		EAttribute PROPERTY__NAME = ModelPackage.eINSTANCE.getProperty_Name();
		EAttribute PROPERTY__TYPE = ModelPackage.eINSTANCE.getProperty_Type();
		EAttribute PROPERTY__VALUE = ModelPackage.eINSTANCE.getProperty_Value();
		/**
		 * These six RULE entries are the only Literals fields for the Property, Comment,
		 * Description, DisplayName, Label and SyncDisplayName features numbered 0–5 in the rule
		 * classes.
		 */
		EClass RULE = ModelPackage.eINSTANCE.getRule();
		EReference RULE__PROPERTY = ModelPackage.eINSTANCE.getRule_Property();
		EAttribute RULE__COMMENT = ModelPackage.eINSTANCE.getRule_Comment();
		EAttribute RULE__DESCRIPTION = ModelPackage.eINSTANCE.getRule_Description();
		EAttribute RULE__DISPLAY_NAME = ModelPackage.eINSTANCE.getRule_DisplayName();
		EAttribute RULE__LABEL = ModelPackage.eINSTANCE.getRule_Label();
		EAttribute RULE__SYNC_DISPLAY_NAME = ModelPackage.eINSTANCE.getRule_SyncDisplayName();
		EClass RULE_BLOCK = ModelPackage.eINSTANCE.getRuleBlock();
		EReference RULE_BLOCK__RULE = ModelPackage.eINSTANCE.getRuleBlock_Rule();
		EClass RULE_LOGIC = ModelPackage.eINSTANCE.getRuleLogic();
		EReference RULE_LOGIC__INTERFACE = ModelPackage.eINSTANCE.getRuleLogic_Interface();
		EAttribute RULE_LOGIC__RULEGROUP = ModelPackage.eINSTANCE.getRuleLogic_Rulegroup();
		EReference RULE_LOGIC__IMPORT = ModelPackage.eINSTANCE.getRuleLogic_Import();
		EReference RULE_LOGIC__LOCAL = ModelPackage.eINSTANCE.getRuleLogic_Local();
		EReference RULE_LOGIC__PROPERTY = ModelPackage.eINSTANCE.getRuleLogic_Property();
		EAttribute RULE_LOGIC__COMMENT = ModelPackage.eINSTANCE.getRuleLogic_Comment();
		EAttribute RULE_LOGIC__DISPLAY_NAME = ModelPackage.eINSTANCE.getRuleLogic_DisplayName();
		EAttribute RULE_LOGIC__NAME = ModelPackage.eINSTANCE.getRuleLogic_Name();
		EAttribute RULE_LOGIC__SYNC_DISPLAY_NAME = ModelPackage.eINSTANCE.getRuleLogic_SyncDisplayName();
		EAttribute RULE_LOGIC__TARGET_NAMESPACE = ModelPackage.eINSTANCE.getRuleLogic_TargetNamespace();
		/**
		 * RULE_SET has entries only for TEMPLATE and RULE_BLOCK. Its IDs 0–9 have Literals only
		 * under the RULE_LOGIC names.
		 */
		EClass RULE_SET = ModelPackage.eINSTANCE.getRuleSet();
		EReference RULE_SET__TEMPLATE = ModelPackage.eINSTANCE.getRuleSet_Template();
		EReference RULE_SET__RULE_BLOCK = ModelPackage.eINSTANCE.getRuleSet_RuleBlock();
		EClass RULE_TEMPLATE = ModelPackage.eINSTANCE.getRuleTemplate();
		EReference RULE_TEMPLATE__RULE = ModelPackage.eINSTANCE.getRuleTemplate_Rule();
		/**
		 * TABLE's Literals cover only IDs 10 to 12. IDs 0–9 are reached through the RULE_LOGIC__
		 * entries.
		 */
		EClass TABLE = ModelPackage.eINSTANCE.getTable();
		EReference TABLE__INIT_RULE = ModelPackage.eINSTANCE.getTable_InitRule();
		EReference TABLE__INIT_TEMPLATE = ModelPackage.eINSTANCE.getTable_InitTemplate();
		EReference TABLE__TREE_BLOCK = ModelPackage.eINSTANCE.getTable_TreeBlock();
		EClass TEMPLATE_INSTANCE_EXPRESSION = ModelPackage.eINSTANCE.getTemplateInstanceExpression();
		EReference TEMPLATE_INSTANCE_EXPRESSION__TEMPLATE_REF = ModelPackage.eINSTANCE
				.getTemplateInstanceExpression_TemplateRef();
		EReference TEMPLATE_INSTANCE_EXPRESSION__PARAMETER_VALUE = ModelPackage.eINSTANCE
				.getTemplateInstanceExpression_ParameterValue();
		EClass TEMPLATE_INSTANCE_RULE = ModelPackage.eINSTANCE.getTemplateInstanceRule();
		EReference TEMPLATE_INSTANCE_RULE__TEMPLATE_REF = ModelPackage.eINSTANCE.getTemplateInstanceRule_TemplateRef();
		EReference TEMPLATE_INSTANCE_RULE__PARAMETER_VALUE = ModelPackage.eINSTANCE
				.getTemplateInstanceRule_ParameterValue();
		EClass TREE_ACTION = ModelPackage.eINSTANCE.getTreeAction();
		EReference TREE_ACTION__TERM_DEFINITION_REF = ModelPackage.eINSTANCE.getTreeAction_TermDefinitionRef();
		EReference TREE_ACTION__VALUE_EXPRESSION = ModelPackage.eINSTANCE.getTreeAction_ValueExpression();
		EReference TREE_ACTION__VALUE_TEMPLATE_INSTANCE = ModelPackage.eINSTANCE.getTreeAction_ValueTemplateInstance();
		EReference TREE_ACTION__VALUE_INVOCATION = ModelPackage.eINSTANCE.getTreeAction_ValueInvocation();
		EAttribute TREE_ACTION__VALUE_WEB_PRESENTATION = ModelPackage.eINSTANCE.getTreeAction_ValueWebPresentation();
		EAttribute TREE_ACTION__VALUE_NOT_APPLICABLE = ModelPackage.eINSTANCE.getTreeAction_ValueNotApplicable();
		EClass TREE_ACTION_TERM = ModelPackage.eINSTANCE.getTreeActionTerm();
		EReference TREE_ACTION_TERM__TERM_EXPRESSION = ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression();
		EAttribute TREE_ACTION_TERM__TERM_WEB_PRESENTATION = ModelPackage.eINSTANCE
				.getTreeActionTerm_TermWebPresentation();
		EReference TREE_ACTION_TERM__VALUE_TEMPLATE = ModelPackage.eINSTANCE.getTreeActionTerm_ValueTemplate();
		EAttribute TREE_ACTION_TERM__TERM_NOT_APPLICABLE = ModelPackage.eINSTANCE
				.getTreeActionTerm_TermNotApplicable();
		EClass TREE_BLOCK = ModelPackage.eINSTANCE.getTreeBlock();
		EReference TREE_BLOCK__CONDITION_DEFINITION = ModelPackage.eINSTANCE.getTreeBlock_ConditionDefinition();
		EReference TREE_BLOCK__ACTION_TERM_DEFINITION = ModelPackage.eINSTANCE.getTreeBlock_ActionTermDefinition();
		EReference TREE_BLOCK__TREE_NODE = ModelPackage.eINSTANCE.getTreeBlock_TreeNode();
		EClass TREE_CONDITION = ModelPackage.eINSTANCE.getTreeCondition();
		EReference TREE_CONDITION__TERM_DEFINITION = ModelPackage.eINSTANCE.getTreeCondition_TermDefinition();
		EReference TREE_CONDITION__VALUE_DEFINITION = ModelPackage.eINSTANCE.getTreeCondition_ValueDefinition();
		/**
		 * TREE_CONDITION__ORIENTATION is an EAttribute, a different object and type from
		 * Literals.ORIENTATION, which is the EEnum declared below.
		 */
		EAttribute TREE_CONDITION__ORIENTATION = ModelPackage.eINSTANCE.getTreeCondition_Orientation();
		EAttribute TREE_CONDITION__DEFAULT_CASE_REQUIRED = ModelPackage.eINSTANCE
				.getTreeCondition_DefaultCaseRequired();
		EClass TREE_CONDITION_TERM = ModelPackage.eINSTANCE.getTreeConditionTerm();
		EReference TREE_CONDITION_TERM__TERM_EXPRESSION = ModelPackage.eINSTANCE
				.getTreeConditionTerm_TermExpression();
		EReference TREE_CONDITION_TERM__TERM_TEMPLATE_INSTANCE = ModelPackage.eINSTANCE
				.getTreeConditionTerm_TermTemplateInstance();
		EAttribute TREE_CONDITION_TERM__TERM_WEB_PRESENTATION = ModelPackage.eINSTANCE
				.getTreeConditionTerm_TermWebPresentation();
		EReference TREE_CONDITION_TERM__TERM_TEMPLATE = ModelPackage.eINSTANCE
				.getTreeConditionTerm_TermTemplate();
		EReference TREE_CONDITION_TERM__VALUE_TEMPLATE = ModelPackage.eINSTANCE
				.getTreeConditionTerm_ValueTemplate();
		EClass TREE_CONDITION_VALUE = ModelPackage.eINSTANCE.getTreeConditionValue();
		EReference TREE_CONDITION_VALUE__VALUE_EXPRESSION = ModelPackage.eINSTANCE
				.getTreeConditionValue_ValueExpression();
		EReference TREE_CONDITION_VALUE__VALUE_TEMPLATE_INSTANCE = ModelPackage.eINSTANCE
				.getTreeConditionValue_ValueTemplateInstance();
		EAttribute TREE_CONDITION_VALUE__VALUE_WEB_PRESENTATION = ModelPackage.eINSTANCE
				.getTreeConditionValue_ValueWebPresentation();
		/**
		 * TREE_NODE gets a class entry but no feature entries, in line with
		 * TREE_NODE_FEATURE_COUNT = 0.
		 */
		EClass TREE_NODE = ModelPackage.eINSTANCE.getTreeNode();
		EClass VARIABLE = ModelPackage.eINSTANCE.getVariable();
		EReference VARIABLE__CONSTRAINT = ModelPackage.eINSTANCE.getVariable_Constraint();
		EAttribute VARIABLE__COMMENT = ModelPackage.eINSTANCE.getVariable_Comment();
		EAttribute VARIABLE__DATA_TYPE = ModelPackage.eINSTANCE.getVariable_DataType();
		EAttribute VARIABLE__DISPLAY_NAME = ModelPackage.eINSTANCE.getVariable_DisplayName();
		EAttribute VARIABLE__GLOBAL_ELEMENT = ModelPackage.eINSTANCE.getVariable_GlobalElement();
		EAttribute VARIABLE__SYNC_DISPLAY_NAME = ModelPackage.eINSTANCE.getVariable_SyncDisplayName();
		EAttribute VARIABLE__VAR_NAME = ModelPackage.eINSTANCE.getVariable_VarName();
		/**
		 * ORIENTATION and ORIENTATION_OBJECT are the only Literals fields typed as EEnum and
		 * EDataType; every other field is an EClass, EAttribute or EReference.
		 */
		EEnum ORIENTATION = ModelPackage.eINSTANCE.getOrientation();
		EDataType ORIENTATION_OBJECT = ModelPackage.eINSTANCE.getOrientationObject();
	}

}
