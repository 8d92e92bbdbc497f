/*
 * Defines a fixed vocabulary of identifiers that all share one namespace string ending in '#'.
 * Each identifier is a pair of fields, a java.net.URI and a CUri, built from the identical
 * literal. The nested interfaces sort terms by the shape of the local name after the '#': Classes
 * holds names that begin uppercase, Properties holds names that begin lowercase, and Instances
 * holds hyphenated Prefix-VALUE names. Enumerations repeats the VALUE parts as plain strings.
 * Nothing here computes anything: callers read fields by qualified name, and each nested interface
 * builds all of its objects the first time one of its URI or CUri fields is read.
 */
package com.ibm.wbiservers.brules.model;

import com.webify.wsf.support.uri.CUri;

import java.net.URI;

/**
 * Holds only constants and nested interfaces, so an implementer has no methods to supply. A class
 * that implements it inherits ONTOLOGY_NS_URI, ONTOLOGY_NS_CURI and the four nested interfaces as
 * members, and can use them without the SchemeOntology qualifier. The public static final written
 * on each field is what the language already applies to interface fields, so those modifiers
 * change nothing. A field that could be reassigned cannot be declared here.
 */
public interface SchemeOntology {

    /**
     * The namespace that the URI and CUri literals in this file share: each such literal is this
     * string followed by a local name. The literals are written out in full rather than built from
     * this field. Changing the namespace therefore means editing every literal, and a missed one
     * would silently leave that term under the old string. URI.create throws
     * IllegalArgumentException for a malformed string. Because that happens while the interface
     * initializes, it surfaces as ExceptionInInitializerError on first use.
     */
    public static final URI       ONTOLOGY_NS_URI  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#");
    /**
     * CUri form of the namespace, created from the same literal as ONTOLOGY_NS_URI. The two fields
     * are separate objects of different types, and nothing in this file converts one into the
     * other. Comparisons made against this field and comparisons made against the URI field agree
     * only while both literals are kept character for character identical.
     */
    public static final CUri      ONTOLOGY_NS_CURI = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#");

    /**
     * Terms whose local name starts with an uppercase letter, such as ActionBlock or RuleSet.
     * Reading any field here initializes this nested interface on its own, not SchemeOntology or
     * its siblings. That first read runs every initializer in this block in textual order, so all
     * of the block's objects are created together. Declaration order has no other effect, because
     * callers reach each field by its name.
     */
    public interface Classes {
        /**
         * Worked example of the naming rule used throughout. The local name AbstractTemplate gets
         * an underscore before each inner uppercase letter and is then uppercased, giving
         * ABSTRACT_TEMPLATE. The suffix _URI marks the java.net.URI form and _CURI the CUri form,
         * both built from one literal. Following the same rule for a new term keeps its constant
         * name predictable to anyone searching for it.
         */
        public static final URI  ABSTRACT_TEMPLATE_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#AbstractTemplate");
        public static final CUri ABSTRACT_TEMPLATE_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#AbstractTemplate");
    	
        /**
         * Properties also declares ACTION_BLOCK_URI and ACTION_BLOCK_CURI, but there the fragment
         * is actionBlock with a lowercase a. java.net.URI compares fragments case-sensitively, so
         * the two URIs are not equal. A file that statically imports both nested interfaces on
         * demand and writes the bare name gets an ambiguity error at compile time. Writing
         * Classes. or Properties. in front of the name selects the intended term.
         */
        public static final URI  ACTION_BLOCK_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ActionBlock");
        public static final CUri ACTION_BLOCK_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ActionBlock");

        /**
         * Has the same simple name as Properties.ACTION_NODE_URI, whose fragment is actionNode.
         * Swapping the qualifier compiles without any complaint, but it names the other term.
         */
        public static final URI  ACTION_NODE_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ActionNode");
        public static final CUri ACTION_NODE_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ActionNode");

    	
        /**
         * AssertionRule, IfThenRule, TemplateInstanceRule and Rule are four separate constants.
         * The shared Rule suffix creates no link between them in this file, and nothing here
         * records one as a kind of another.
         */
        public static final URI  ASSERTION_RULE_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#AssertionRule");
        public static final CUri ASSERTION_RULE_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#AssertionRule");

        /**
         * Expression is declared as a term of its own and also appears as the suffix of
         * BooleanExpression, ConditionExpression, LogicalExpression, PartialExpression,
         * TemplateInstanceExpression and the LOGICAL_AND, LOGICAL_NOT and LOGICAL_OR terms. Any
         * hierarchy among them lies outside this file, which only fixes their identifiers.
         */
        public static final URI  BOOLEAN_EXPRESSION_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#BooleanExpression");
        public static final CUri BOOLEAN_EXPRESSION_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#BooleanExpression");

        /**
         * Its lowercase counterpart is Properties.BUSINESS_RULE_GROUP_URI, whose fragment is
         * businessRuleGroup. The two constants share a simple name but never an equal URI.
         */
        public static final URI  BUSINESS_RULE_GROUP_URI         = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#BusinessRuleGroup");
        public static final CUri BUSINESS_RULE_GROUP_CURI        = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#BusinessRuleGroup");

        /**
         * Its lowercase counterpart is Properties.BUSINESS_RULE_GROUP_TABLE_URI. A lookup keyed on
         * fragment text must keep the exact case: BusinessRuleGroupTable and
         * businessRuleGroupTable are different to String.equals and to URI.equals alike.
         */
        public static final URI  BUSINESS_RULE_GROUP_TABLE_URI   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#BusinessRuleGroupTable");
        public static final CUri BUSINESS_RULE_GROUP_TABLE_CURI  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#BusinessRuleGroupTable");

        /**
         * BusinessRuleTarget shares its Target suffix with the three S_C_A_..._COMPONENT_TARGET
         * terms. They are separate identifiers, and this file states no relation between them.
         */
        public static final URI  BUSINESS_RULE_TARGET_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#BusinessRuleTarget");
        public static final CUri BUSINESS_RULE_TARGET_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#BusinessRuleTarget");

        /**
         * The singular CaseEdge exists only here. Properties has only the plural caseEdges and the
         * separate defaultCase terms, so the usual lowercase counterpart is absent for this name.
         */
        public static final URI  CASE_EDGE_URI                   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#CaseEdge");
        public static final CUri CASE_EDGE_CURI                  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#CaseEdge");

        /**
         * CodeParameterDef, ParameterDef and XPathParameterDef are three distinct terms.
         * Properties has parameterDefs, parameters and parameter, but no term spelled
         * parameterDef, so the uppercase/lowercase pairing seen elsewhere does not hold for this
         * family.
         */
        public static final URI  CODE_PARAMETER_DEF_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#CodeParameterDef");
        public static final CUri CODE_PARAMETER_DEF_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#CodeParameterDef");

        /**
         * Has a lowercase counterpart, Properties.COMPONENT_DEF_URI with fragment componentDef.
         * The other component terms in Properties (componentName, componentDescription,
         * componentTNS) have no uppercase form here.
         */
        public static final URI  COMPONENT_DEF_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ComponentDef");
        public static final CUri COMPONENT_DEF_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ComponentDef");

        /**
         * Condition has no lowercase counterpart named condition. Properties instead offers
         * conditionDefinition, conditionExpression, conditionExpressions, conditionNode and
         * ifCondition, each a separate term.
         */
        public static final URI  CONDITION_URI                   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Condition");
        public static final CUri CONDITION_CURI                  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Condition");

        public static final URI  CONDITION_EXPRESSION_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ConditionExpression");
        public static final CUri CONDITION_EXPRESSION_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ConditionExpression");

        public static final URI  CONDITION_NODE_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ConditionNode");
        public static final CUri CONDITION_NODE_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ConditionNode");

        /**
         * Constraint is paired with Properties.CONSTRAINT_URI (fragment constraint).
         * EnumerationConstraint and ExpressionConstraint are further distinct terms whose names
         * end in Constraint, with no link to it stated here.
         */
        public static final URI  CONSTRAINT_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Constraint");
        public static final CUri CONSTRAINT_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Constraint");

        public static final URI  DECISION_TABLE_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#DecisionTable");
        public static final CUri DECISION_TABLE_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#DecisionTable");

        public static final URI  ENUMERATION_CONSTRAINT_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#EnumerationConstraint");
        public static final CUri ENUMERATION_CONSTRAINT_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#EnumerationConstraint");

        /**
         * Has a lowercase counterpart, Properties.ENUMERATION_ITEM_URI. Both fields in each pair
         * come from one literal, so the pair cannot disagree unless one of its literals is edited
         * alone.
         */
        public static final URI  ENUMERATION_ITEM_URI            = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#EnumerationItem");
        public static final CUri ENUMERATION_ITEM_CURI           = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#EnumerationItem");

        public static final URI  EXPRESSION_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Expression");
        public static final CUri EXPRESSION_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Expression");

        public static final URI  EXPRESSION_CONSTRAINT_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ExpressionConstraint");
        public static final CUri EXPRESSION_CONSTRAINT_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ExpressionConstraint");

        public static final URI  IF_THEN_RULE_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#IfThenRule");
        public static final CUri IF_THEN_RULE_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#IfThenRule");

        /**
         * Paired with Properties.INVOKE_URI (fragment invoke). INVOKE_INPUT_EXPRESSION and
         * INVOKE_OUTPUT_VARIABLE are separate class-style terms, while Properties adds invocation
         * and valueInvocation, whose spelling differs from invoke.
         */
        public static final URI  INVOKE_URI                      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Invoke");
        public static final CUri INVOKE_CURI                     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Invoke");

        public static final URI  INVOKE_INPUT_EXPRESSION_URI     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#InvokeInputExpression");
        public static final CUri INVOKE_INPUT_EXPRESSION_CURI    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#InvokeInputExpression");

        public static final URI  INVOKE_OUTPUT_VARIABLE_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#InvokeOutputVariable");
        public static final CUri INVOKE_OUTPUT_VARIABLE_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#InvokeOutputVariable");

        /**
         * The local name ends in Enumeration, while the matching members in Instances use the
         * prefix KeyDataType- without it, as in KeyDataType-DATE. Any link between this term and
         * those members rests only on that shared text, because no field here refers to another.
         */
        public static final URI  KEY_DATA_TYPE_ENUMERATION_URI   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataTypeEnumeration");
        public static final CUri KEY_DATA_TYPE_ENUMERATION_CURI  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataTypeEnumeration");

        public static final URI  LOGICAL_AND_EXPRESSION_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#LogicalAndExpression");
        public static final CUri LOGICAL_AND_EXPRESSION_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#LogicalAndExpression");

        public static final URI  LOGICAL_EXPRESSION_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#LogicalExpression");
        public static final CUri LOGICAL_EXPRESSION_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#LogicalExpression");

        public static final URI  LOGICAL_NOT_EXPRESSION_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#LogicalNotExpression");
        public static final CUri LOGICAL_NOT_EXPRESSION_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#LogicalNotExpression");

        public static final URI  LOGICAL_OR_EXPRESSION_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#LogicalOrExpression");
        public static final CUri LOGICAL_OR_EXPRESSION_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#LogicalOrExpression");

        public static final URI  OPERATION_DEF_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#OperationDef");
        public static final CUri OPERATION_DEF_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#OperationDef");

        public static final URI  OPERATION_SELECTION_RECORD_URI  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#OperationSelectionRecord");
        public static final CUri OPERATION_SELECTION_RECORD_CURI = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#OperationSelectionRecord");

        public static final URI  OPERATION_SELECTION_TABLE_URI   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#OperationSelectionTable");
        public static final CUri OPERATION_SELECTION_TABLE_CURI  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#OperationSelectionTable");

        /**
         * Its members appear in Instances as Orientation-ROW and Orientation-COLUMN, and as the
         * plain strings ROW and COLUMN in Enumerations. Properties.ORIENTATION_URI is the
         * lowercase term orientation. These are four places to keep in line when a value is added.
         */
        public static final URI  ORIENTATION_ENUMERATION_URI     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#OrientationEnumeration");
        public static final CUri ORIENTATION_ENUMERATION_CURI    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#OrientationEnumeration");

        public static final URI  PARAMETER_DEF_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ParameterDef");
        public static final CUri PARAMETER_DEF_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ParameterDef");

        public static final URI  PARAMETER_VALUE_URI             = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ParameterValue");
        public static final CUri PARAMETER_VALUE_CURI            = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ParameterValue");

        public static final URI  PARTIAL_EXPRESSION_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PartialExpression");
        public static final CUri PARTIAL_EXPRESSION_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PartialExpression");

        public static final URI  PARTIAL_EXPRESSION_TEMPLATE_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PartialExpressionTemplate");
        public static final CUri PARTIAL_EXPRESSION_TEMPLATE_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PartialExpressionTemplate");

        public static final URI  PORT_TYPE_URI                   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PortType");
        public static final CUri PORT_TYPE_CURI                  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PortType");

        /**
         * Timezone is one word with a lowercase z in the local name, so the constant reads
         * PRESENTATION_TIMEZONE rather than PRESENTATION_TIME_ZONE. The same spelling carries into
         * Properties.PRESENTATION_TIMEZONE_URI and into the PresentationTimezone- members of
         * Instances.
         */
        public static final URI  PRESENTATION_TIMEZONE_ENUMERATION_URI  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PresentationTimezoneEnumeration");
        public static final CUri PRESENTATION_TIMEZONE_ENUMERATION_CURI = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PresentationTimezoneEnumeration");

        /**
         * Property is singular here, while Properties.PROPERTIES_URI is the plural properties.
         * This is not one of the uppercase/lowercase pairs, and the two fragments differ by more
         * than case.
         */
        public static final URI  PROPERTY_URI                    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Property");
        public static final CUri PROPERTY_CURI                   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Property");

        public static final URI  REFERENCE_URI                   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Reference");
        public static final CUri REFERENCE_CURI                  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Reference");

        public static final URI  REFERENCE_INTERFACE_URI         = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ReferenceInterface");
        public static final CUri REFERENCE_INTERFACE_CURI        = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ReferenceInterface");

        /**
         * ReferencePortType, PortType and WSDLPortType are separate terms. Properties has
         * portTypes, referencePortTypeName and wsdlPortTypeName, but none that differs from these
         * only in its first letter.
         */
        public static final URI  REFERENCE_PORT_TYPE_URI         = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ReferencePortType");
        public static final CUri REFERENCE_PORT_TYPE_CURI        = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ReferencePortType");

    	
        /**
         * Paired with Properties.RULE_URI (fragment rule). Properties also declares the plural
         * rules, so RULE_URI and RULES_URI there differ by a single letter.
         */
        public static final URI  RULE_URI                        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Rule");
        public static final CUri RULE_CURI                       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Rule");

        public static final URI  RULE_BLOCK_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuleBlock");
        public static final CUri RULE_BLOCK_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuleBlock");

        public static final URI  RULE_LOGIC_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuleLogic");
        public static final CUri RULE_LOGIC_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuleLogic");

        public static final URI  RULE_SET_URI                    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuleSet");
        public static final CUri RULE_SET_CURI                   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuleSet");

        public static final URI  RULE_TEMPLATE_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuleTemplate");
        public static final CUri RULE_TEMPLATE_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuleTemplate");

        public static final URI  RUNTIME_DATA_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuntimeData");
        public static final CUri RUNTIME_DATA_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#RuntimeData");

        /**
         * SelectionKey heads a family of names with SelectionKeyElement, SelectionRangeKey,
         * SelectionSetKey and SelectionSingletonKey. Properties adds selectionKey,
         * selectionKeyElements and keyElements, and only selectionKey is a case counterpart of a
         * term here.
         */
        public static final URI  SELECTION_KEY_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionKey");
        public static final CUri SELECTION_KEY_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionKey");

        public static final URI  SELECTION_KEY_ELEMENT_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionKeyElement");
        public static final CUri SELECTION_KEY_ELEMENT_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionKeyElement");

        public static final URI  SELECTION_RANGE_KEY_URI         = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionRangeKey");
        public static final CUri SELECTION_RANGE_KEY_CURI        = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionRangeKey");

        public static final URI  SELECTION_SET_KEY_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionSetKey");
        public static final CUri SELECTION_SET_KEY_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionSetKey");

        public static final URI  SELECTION_SINGLETON_KEY_URI     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionSingletonKey");
        public static final CUri SELECTION_SINGLETON_KEY_CURI    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionSingletonKey");

        /**
         * SelectionTables is plural even as a class-style term. Its lowercase counterpart is
         * Properties.SELECTION_TABLES_URI, and Properties also has a separate
         * operationSelectionTables term.
         */
        public static final URI  SELECTION_TABLES_URI            = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionTables");
        public static final CUri SELECTION_TABLES_CURI           = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SelectionTables");

        public static final URI  SERVICE_INTERFACE_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ServiceInterface");
        public static final CUri SERVICE_INTERFACE_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ServiceInterface");

        /**
         * The acronym in SCAExportedComponentTarget becomes S_C_A, because the rule puts an
         * underscore before each uppercase letter. A search for SCA_ among constant names finds
         * nothing here. The three ...ComponentTarget terms are found under the S_C_A_ prefix.
         */
        public static final URI  S_C_A_EXPORTED_COMPONENT_TARGET_URI   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SCAExportedComponentTarget");
        public static final CUri S_C_A_EXPORTED_COMPONENT_TARGET_CURI  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SCAExportedComponentTarget");

        public static final URI  S_C_A_IMPORTED_COMPONENT_TARGET_URI   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SCAImportedComponentTarget");
        public static final CUri S_C_A_IMPORTED_COMPONENT_TARGET_CURI  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SCAImportedComponentTarget");

        public static final URI  S_C_A_INTERNAL_COMPONENT_TARGET_URI   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SCAInternalComponentTarget");
        public static final CUri S_C_A_INTERNAL_COMPONENT_TARGET_CURI  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#SCAInternalComponentTarget");

        /**
         * Paired with Properties.TARGET_DATA_URI. Properties also has defaultTargetData, which
         * shares the TargetData words but is a separate identifier.
         */
        public static final URI  TARGET_DATA_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TargetData");
        public static final CUri TARGET_DATA_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TargetData");

	
        public static final URI  TEMPLATE_INSTANCE_EXPRESSION_URI    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TemplateInstanceExpression");
        public static final CUri TEMPLATE_INSTANCE_EXPRESSION_CURI   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TemplateInstanceExpression");

        public static final URI  TEMPLATE_INSTANCE_RULE_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TemplateInstanceRule");
        public static final CUri TEMPLATE_INSTANCE_RULE_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TemplateInstanceRule");

        /**
         * TreeAction has only a plural relative in Properties, treeActions, while
         * TreeActionTermDefinition's counterpart there is sharedTreeActionTermDefs, which uses the
         * shorter Defs spelling.
         */
        public static final URI  TREE_ACTION_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeAction");
        public static final CUri TREE_ACTION_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeAction");

        public static final URI  TREE_ACTION_TERM_DEFINITION_URI    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeActionTermDefinition");
        public static final CUri TREE_ACTION_TERM_DEFINITION_CURI   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeActionTermDefinition");

        /**
         * Paired with Properties.TREE_BLOCK_URI (fragment treeBlock), and the same holds for the
         * other block terms: ActionBlock pairs with actionBlock, while RuleBlock has only the
         * plural ruleBlocks.
         */
        public static final URI  TREE_BLOCK_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeBlock");
        public static final CUri TREE_BLOCK_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeBlock");

        public static final URI  TREE_CONDITION_DEFINITION_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeConditionDefinition");
        public static final CUri TREE_CONDITION_DEFINITION_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeConditionDefinition");

        /**
         * Has the same simple name as Properties.TREE_CONDITION_TERM_DEFINITION_URI, whose
         * fragment starts with a lowercase t. TreeConditionDefinition and
         * TreeConditionValueDefinition have no such counterpart.
         */
        public static final URI  TREE_CONDITION_TERM_DEFINITION_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeConditionTermDefinition");
        public static final CUri TREE_CONDITION_TERM_DEFINITION_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeConditionTermDefinition");

        public static final URI  TREE_CONDITION_VALUE_DEFINITION_URI= URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeConditionValueDefinition");
        public static final CUri TREE_CONDITION_VALUE_DEFINITION_CURI=CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeConditionValueDefinition");

        /**
         * TreeNode has no lowercase counterpart. Properties has childNode, parentNode and
         * rootNode, which are three independent terms with no inverse or tree relation expressed
         * in this file.
         */
        public static final URI  TREE_NODE_URI                   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeNode");
        public static final CUri TREE_NODE_CURI                  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#TreeNode");

        /**
         * Variable has no lowercase counterpart. Properties uses variableName,
         * variableInCurrentBusRule, localVariables and outputVariables instead.
         */
        public static final URI  VARIABLE_URI                    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Variable");
        public static final CUri VARIABLE_CURI                   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Variable");

        /**
         * The all-capital WSDL becomes W_S_D_L here, while Properties spells its term wsdl in
         * lowercase, which the rule turns into WSDL_URI. So this lowercase counterpart carries a
         * different constant name, and a search on one spelling misses the other.
         */
        public static final URI  W_S_D_L_URI                     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#WSDL");
        public static final CUri W_S_D_L_CURI                    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#WSDL");

        public static final URI  W_S_D_L_PORT_TYPE_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#WSDLPortType");
        public static final CUri W_S_D_L_PORT_TYPE_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#WSDLPortType");

        /**
         * XMLArtifact gives X_M_L_ARTIFACT, while Properties' xmlArtifact gives XML_ARTIFACT. The
         * constant names differ even though the fragments differ only in the case of their first
         * three letters.
         */
        public static final URI  X_M_L_ARTIFACT_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#XMLArtifact");
        public static final CUri X_M_L_ARTIFACT_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#XMLArtifact");

        /**
         * XPath gives X_PATH, because only X and P are uppercase before the lowercase ath. The
         * Properties term xPath yields the same X_PATH stem, as X_PATH_URI.
         */
        public static final URI  X_PATH_PARAMETER_DEF_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#XPathParameterDef");
        public static final CUri X_PATH_PARAMETER_DEF_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#XPathParameterDef");

    }

    /**
     * Terms whose local name starts with a lowercase letter. Many are the lowercase counterparts
     * of Classes terms. The rest include plurals such as rules, prefixed forms such as
     * defaultEnabled, and flag-like names. Reading a field here creates only this block's objects,
     * not those of Classes or Instances.
     */
    public interface Properties {
        /**
         * The plural actions is a separate term from actionBlock, actionNode and treeActions.
         * Nothing in this file links a plural to its singular.
         */
        public static final URI  ACTIONS_URI                     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#actions");
        public static final CUri ACTIONS_CURI                    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#actions");

        public static final URI  ACTION_BLOCK_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#actionBlock");
        public static final CUri ACTION_BLOCK_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#actionBlock");

        public static final URI  ACTION_NODE_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#actionNode");
        public static final CUri ACTION_NODE_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#actionNode");

        /**
         * brg and busRule are separate prefixes here, giving brgName and brgTargetNameSpace
         * alongside busRuleName and busRuleTargetNameSpace. Each is its own term, and nothing in
         * this file maps one prefix onto the other.
         */
        public static final URI  BRG_NAME_URI                   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#brgName");
        public static final CUri BRG_NAME_CURI                  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#brgName");

        /**
         * NameSpace is written with a capital S in brgTargetNameSpace, busRuleTargetNameSpace and
         * targetNameSpace, which is why their constants contain NAME_SPACE. Fragments compare
         * case-sensitively, so a term spelled targetNamespace would not match
         * TARGET_NAME_SPACE_URI.
         */
        public static final URI  BRG_TARGET_NAME_SPACE_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#brgTargetNameSpace");
        public static final CUri BRG_TARGET_NAME_SPACE_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#brgTargetNameSpace");

        public static final URI  BUSINESS_RULE_GROUP_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#businessRuleGroup");
        public static final CUri BUSINESS_RULE_GROUP_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#businessRuleGroup");

        public static final URI  BUSINESS_RULE_GROUP_TABLE_URI  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#businessRuleGroupTable");
        public static final CUri BUSINESS_RULE_GROUP_TABLE_CURI = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#businessRuleGroupTable");

        public static final URI  BUS_RULE_NAME_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#busRuleName");
        public static final CUri BUS_RULE_NAME_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#busRuleName");

        public static final URI  BUS_RULE_TARGET_NAME_SPACE_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#busRuleTargetNameSpace");
        public static final CUri BUS_RULE_TARGET_NAME_SPACE_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#busRuleTargetNameSpace");

        /**
         * The plural caseEdges has the singular CaseEdge as its class-style relative in Classes.
         * defaultCase and defaultCaseRequired are further separate terms that share the case word.
         */
        public static final URI  CASE_EDGES_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#caseEdges");
        public static final CUri CASE_EDGES_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#caseEdges");

        public static final URI  CHANGES_ARE_PENDING_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#changesArePending");
        public static final CUri CHANGES_ARE_PENDING_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#changesArePending");

        /**
         * childNode, parentNode and rootNode are declared independently, and any rule that keeps
         * them consistent with each other lies outside this file.
         */
        public static final URI  CHILD_NODE_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#childNode");
        public static final CUri CHILD_NODE_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#childNode");

        public static final URI  CLASS_NAME_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#className");
        public static final CUri CLASS_NAME_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#className");

        public static final URI  COMMENT_URI                    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#comment");
        public static final CUri COMMENT_CURI                   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#comment");

        public static final URI  COMPONENT_DEF_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#componentDef");
        public static final CUri COMPONENT_DEF_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#componentDef");

        public static final URI  COMPONENT_DESCRIPTION_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#componentDescription");
        public static final CUri COMPONENT_DESCRIPTION_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#componentDescription");

        public static final URI  COMPONENT_NAME_URI             = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#componentName");
        public static final CUri COMPONENT_NAME_CURI            = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#componentName");

        /**
         * componentTNS turns into COMPONENT_T_N_S, because each capital of the trailing acronym
         * gets its own underscore. This differs from the target namespace terms above, which spell
         * NameSpace out and so give NAME_SPACE.
         */
        public static final URI  COMPONENT_T_N_S_URI            = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#componentTNS");
        public static final CUri COMPONENT_T_N_S_CURI           = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#componentTNS");

        public static final URI  CONDITION_DEFINITION_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#conditionDefinition");
        public static final CUri CONDITION_DEFINITION_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#conditionDefinition");

        public static final URI  CONDITION_EXPRESSION_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#conditionExpression");
        public static final CUri CONDITION_EXPRESSION_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#conditionExpression");

        /**
         * conditionExpression and conditionExpressions differ only by the final s, and so do their
         * constants. The same singular/plural closeness appears in operationDef versus
         * operationDefs and rule versus rules, so a typo picks the other term without any compile
         * error.
         */
        public static final URI  CONDITION_EXPRESSIONS_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#conditionExpressions");
        public static final CUri CONDITION_EXPRESSIONS_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#conditionExpressions");

        public static final URI  CONDITION_NODE_URI             = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#conditionNode");
        public static final CUri CONDITION_NODE_CURI            = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#conditionNode");

        public static final URI  CONSTRAINT_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#constraint");
        public static final CUri CONSTRAINT_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#constraint");

        /**
         * dataType and dataTypeQName are distinct. The QName capitals give Q_NAME, and
         * portTypeQName follows the same pattern as PORT_TYPE_Q_NAME.
         */
        public static final URI  DATA_TYPE_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#dataType");
        public static final CUri DATA_TYPE_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#dataType");

        public static final URI  DATA_TYPE_Q_NAME_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#dataTypeQName");
        public static final CUri DATA_TYPE_Q_NAME_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#dataTypeQName");

        /**
         * The default-prefixed terms are defaultCase, defaultCaseRequired, defaultEnabled,
         * defaultMarkedForDeletion and defaultTargetData. Three of them have a plain form in this
         * interface (enabled, markedForDeletion, targetData); defaultCase and defaultCaseRequired
         * have none.
         */
        public static final URI  DEFAULT_CASE_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultCase");
        public static final CUri DEFAULT_CASE_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultCase");

        public static final URI  DEFAULT_CASE_REQUIRED_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultCaseRequired");
        public static final CUri DEFAULT_CASE_REQUIRED_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultCaseRequired");

        public static final URI  DEFAULT_ENABLED_URI            = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultEnabled");
        public static final CUri DEFAULT_ENABLED_CURI           = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultEnabled");

        public static final URI  DEFAULT_MARKED_FOR_DELETION_URI  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultMarkedForDeletion");
        public static final CUri DEFAULT_MARKED_FOR_DELETION_CURI = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultMarkedForDeletion");

        public static final URI  DEFAULT_TARGET_DATA_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultTargetData");
        public static final CUri DEFAULT_TARGET_DATA_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#defaultTargetData");

        public static final URI  DESCRIPTION_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#description");
        public static final CUri DESCRIPTION_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#description");

        public static final URI  DISPLAY_NAME_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#displayName");
        public static final CUri DISPLAY_NAME_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#displayName");

        public static final URI  ENABLED_URI                    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#enabled");
        public static final CUri ENABLED_CURI                   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#enabled");

        /**
         * With endingValue, startingValue and startingRangeValueInclusive, this makes up two
         * start/end sets. The word order differs between the value terms (endingValue) and the
         * flag terms (endingRangeValueInclusive), so one name cannot be guessed from the other.
         */
        public static final URI  ENDING_RANGE_VALUE_INCLUSIVE_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#endingRangeValueInclusive");
        public static final CUri ENDING_RANGE_VALUE_INCLUSIVE_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#endingRangeValueInclusive");

        public static final URI  ENDING_VALUE_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#endingValue");
        public static final CUri ENDING_VALUE_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#endingValue");

        public static final URI  ENUMERATION_ITEM_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#enumerationItem");
        public static final CUri ENUMERATION_ITEM_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#enumerationItem");

        public static final URI  EXPORT_NAME_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#exportName");
        public static final CUri EXPORT_NAME_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#exportName");

        public static final URI  EXPRESSION_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#expression");
        public static final CUri EXPRESSION_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#expression");

        public static final URI  EXPRESSION_STRING_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#expressionString");
        public static final CUri EXPRESSION_STRING_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#expressionString");

        public static final URI  FILE_NAME_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#fileName");
        public static final CUri FILE_NAME_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#fileName");

        /**
         * The fragment id is all lowercase and gives ID_URI. runtimeID has a capital ID and gives
         * RUNTIME_I_D_URI. The two spellings of the same letters therefore produce different
         * constant shapes.
         */
        public static final URI  ID_URI                         = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#id");
        public static final CUri ID_CURI                        = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#id");

        /**
         * ifCondition and then are separate terms. Classes has IfThenRule as a single class-style
         * term, but it does not combine these two fragments.
         */
        public static final URI  IF_CONDITION_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ifCondition");
        public static final CUri IF_CONDITION_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ifCondition");

        /**
         * imports is plural and separate from importName. exportName has no plural form in this
         * file.
         */
        public static final URI  IMPORTS_URI                    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#imports");
        public static final CUri IMPORTS_CURI                   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#imports");

        public static final URI  IMPORT_NAME_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#importName");
        public static final CUri IMPORT_NAME_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#importName");

        public static final URI  INIT_RULE_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#initRule");
        public static final CUri INIT_RULE_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#initRule");

        public static final URI  INIT_RULE_TEMPLATE_URI         = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#initRuleTemplate");
        public static final CUri INIT_RULE_TEMPLATE_CURI        = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#initRuleTemplate");

        public static final URI  INPUT_EXPRESSIONS_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#inputExpressions");
        public static final CUri INPUT_EXPRESSIONS_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#inputExpressions");

        /**
         * inputParameterName spells Parameter out, while the later outputParmFromInvokedOperation
         * uses Parm. Names built by analogy between the input and output sides therefore fail to
         * match.
         */
        public static final URI  INPUT_PARAMETER_NAME_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#inputParameterName");
        public static final CUri INPUT_PARAMETER_NAME_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#inputParameterName");

        /**
         * invocation, invoke and valueInvocation are three distinct fragments. Only invoke has an
         * uppercase counterpart, Classes.INVOKE_URI.
         */
        public static final URI  INVOCATION_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#invocation");
        public static final CUri INVOCATION_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#invocation");

        public static final URI  INVOKE_URI                     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#invoke");
        public static final CUri INVOKE_CURI                    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#invoke");

        public static final URI  IS_GOVERNED_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#isGoverned");
        public static final CUri IS_GOVERNED_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#isGoverned");

        public static final URI  JAVA_CODE_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#javaCode");
        public static final CUri JAVA_CODE_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#javaCode");

        public static final URI  KEY_ELEMENTS_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#keyElements");
        public static final CUri KEY_ELEMENTS_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#keyElements");

        public static final URI  LAST_MODIFICATION_DATE_URI     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#lastModificationDate");
        public static final CUri LAST_MODIFICATION_DATE_CURI    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#lastModificationDate");

        public static final URI  LEVEL_URI                      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#level");
        public static final CUri LEVEL_CURI                     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#level");

        public static final URI  LOCAL_VARIABLES_URI            = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#localVariables");
        public static final CUri LOCAL_VARIABLES_CURI           = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#localVariables");

        public static final URI  MARKED_FOR_DELETION_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#markedForDeletion");
        public static final CUri MARKED_FOR_DELETION_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#markedForDeletion");

        public static final URI  MODULE_NAME_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#moduleName");
        public static final CUri MODULE_NAME_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#moduleName");

        /**
         * operationDef and operationDefs differ only by the final s. Classes.OPERATION_DEF_URI is
         * the uppercase counterpart of the singular.
         */
        public static final URI  OPERATION_DEF_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationDef");
        public static final CUri OPERATION_DEF_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationDef");

        public static final URI  OPERATION_DEFS_URI             = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationDefs");
        public static final CUri OPERATION_DEFS_CURI            = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationDefs");

        public static final URI  OPERATION_DESCRIPTION_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationDescription");
        public static final CUri OPERATION_DESCRIPTION_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationDescription");

        public static final URI  OPERATION_NAME_URI             = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationName");
        public static final CUri OPERATION_NAME_CURI            = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationName");

        /**
         * The missing spaces around = on these two lines do not affect the values. The plural
         * operationSelectionRecords relates by name to the singular Classes term
         * OperationSelectionRecord.
         */
        public static final URI  OPERATION_SELECTION_RECORDS_URI=URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationSelectionRecords");
        public static final CUri OPERATION_SELECTION_RECORDS_CURI=CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationSelectionRecords");

        public static final URI  OPERATION_SELECTION_TABLE_URI  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationSelectionTable");
        public static final CUri OPERATION_SELECTION_TABLE_CURI = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationSelectionTable");

        /**
         * operationSelectionTables and selectionTables are both declared. They are different
         * fragments, so code reading one does not see values stored under the other.
         */
        public static final URI  OPERATION_SELECTION_TABLES_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationSelectionTables");
        public static final CUri OPERATION_SELECTION_TABLES_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#operationSelectionTables");

        /**
         * Its allowed values appear in Instances as the Orientation- members and in Enumerations
         * as ROW and COLUMN. Classes.ORIENTATION_ENUMERATION_URI is the class-style term for that
         * value set.
         */
        public static final URI  ORIENTATION_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#orientation");
        public static final CUri ORIENTATION_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#orientation");

        public static final URI  OUTPUT_PARM_FROM_INVOKED_OPERATION_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#outputParmFromInvokedOperation");
        public static final CUri OUTPUT_PARM_FROM_INVOKED_OPERATION_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#outputParmFromInvokedOperation");

        public static final URI  OUTPUT_VARIABLES_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#outputVariables");
        public static final CUri OUTPUT_VARIABLES_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#outputVariables");

        /**
         * parameter, parameters, parameterDefs and parameterValues are four separate terms.
         * Classes has ParameterValue in the singular and ParameterDef, neither of which is a case
         * counterpart of these.
         */
        public static final URI  PARAMETER_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parameter");
        public static final CUri PARAMETER_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parameter");

        public static final URI  PARAMETERS_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parameters");
        public static final CUri PARAMETERS_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parameters");
	    
        public static final URI  PARAMETER_DEFS_URI             = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parameterDefs");
        public static final CUri PARAMETER_DEFS_CURI            = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parameterDefs");

        public static final URI  PARAMETER_VALUES_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parameterValues");
        public static final CUri PARAMETER_VALUES_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parameterValues");
	    
        public static final URI  PARENT_NODE_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parentNode");
        public static final CUri PARENT_NODE_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#parentNode");

        public static final URI  PARTNER_LINK_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#partnerLink");
        public static final CUri PARTNER_LINK_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#partnerLink");

        public static final URI  PORT_TYPES_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#portTypes");
        public static final CUri PORT_TYPES_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#portTypes");

        public static final URI  PORT_TYPE_Q_NAME_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#portTypeQName");
        public static final CUri PORT_TYPE_Q_NAME_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#portTypeQName");

        /**
         * Uses the same single-word Timezone spelling as the Classes enumeration term and the
         * Instances members. Its values appear in Enumerations as LOCAL and UTC.
         */
        public static final URI  PRESENTATION_TIMEZONE_URI      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#presentationTimezone");
        public static final CUri PRESENTATION_TIMEZONE_CURI     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#presentationTimezone");

        /**
         * A term named properties inside the interface named Properties, so it is written
         * Properties.PROPERTIES_URI. Classes.PROPERTY_URI is the singular Property and not its
         * case counterpart.
         */
        public static final URI  PROPERTIES_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#properties");
        public static final CUri PROPERTIES_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#properties");

        /**
         * pName and pValue start with a single lowercase p followed by a capital, which the rule
         * turns into P_NAME and P_VALUE. They are distinct from VALUE_URI, whose fragment is
         * value.
         */
        public static final URI  P_NAME_URI                     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#pName");
        public static final CUri P_NAME_CURI                    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#pName");

        public static final URI  P_VALUE_URI                    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#pValue");
        public static final CUri P_VALUE_CURI                   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#pValue");

        public static final URI  REFERENCES_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#references");
        public static final CUri REFERENCES_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#references");

        public static final URI  REFERENCE_INTERFACE_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#referenceInterface");
        public static final CUri REFERENCE_INTERFACE_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#referenceInterface");

        public static final URI  REFERENCE_NAME_URI             = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#referenceName");
        public static final CUri REFERENCE_NAME_CURI            = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#referenceName");

        public static final URI  REFERENCE_PORT_TYPE_NAME_URI   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#referencePortTypeName");
        public static final CUri REFERENCE_PORT_TYPE_NAME_CURI  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#referencePortTypeName");

        public static final URI  ROOT_NODE_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#rootNode");
        public static final CUri ROOT_NODE_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#rootNode");

        /**
         * rule and rules differ by one letter, and ruleBlocks, ruleLogic, ruleLogicName, ruleName
         * and ruleTemplate(s) each add a word after it. Only rule and ruleLogic have uppercase
         * counterparts in Classes.
         */
        public static final URI  RULE_URI                       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#rule");
        public static final CUri RULE_CURI                      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#rule");

        public static final URI  RULES_URI                      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#rules");
        public static final CUri RULES_CURI                     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#rules");

        public static final URI  RULE_BLOCKS_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleBlocks");
        public static final CUri RULE_BLOCKS_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleBlocks");

        public static final URI  RULE_LOGIC_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleLogic");
        public static final CUri RULE_LOGIC_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleLogic");

        public static final URI  RULE_LOGIC_NAME_URI            = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleLogicName");
        public static final CUri RULE_LOGIC_NAME_CURI           = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleLogicName");

        public static final URI  RULE_NAME_URI                  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleName");
        public static final CUri RULE_NAME_CURI                 = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleName");

        /**
         * ruleTemplate and ruleTemplates are separate. initRuleTemplate and initRule are yet other
         * terms, with no link to these two expressed here.
         */
        public static final URI  RULE_TEMPLATE_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleTemplate");
        public static final CUri RULE_TEMPLATE_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleTemplate");

        public static final URI  RULE_TEMPLATES_URI             = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleTemplates");
        public static final CUri RULE_TEMPLATES_CURI            = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#ruleTemplates");

        public static final URI  RUNTIME_DATA_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#runtimeData");
        public static final CUri RUNTIME_DATA_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#runtimeData");

        public static final URI  RUNTIME_I_D_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#runtimeID");
        public static final CUri RUNTIME_I_D_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#runtimeID");

        public static final URI  SELECTION_KEY_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selectionKey");
        public static final CUri SELECTION_KEY_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selectionKey");

        public static final URI  SELECTION_KEY_ELEMENTS_URI     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selectionKeyElements");
        public static final CUri SELECTION_KEY_ELEMENTS_CURI    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selectionKeyElements");

        public static final URI  SELECTION_TABLES_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selectionTables");
        public static final CUri SELECTION_TABLES_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selectionTables");

        public static final URI  SELECTION_TABLE_NAME_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selectionTableName");
        public static final CUri SELECTION_TABLE_NAME_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selectionTableName");

        public static final URI  SELECTOR_URI                   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selector");
        public static final CUri SELECTOR_CURI                  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#selector");

        public static final URI  SERVICE_INTERFACE_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#serviceInterface");
        public static final CUri SERVICE_INTERFACE_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#serviceInterface");

        /**
         * The shared-prefixed terms use the shorter Defs, as in sharedTreeActionTermDefs and
         * sharedTreeConditionDefs. A name built from the fully spelled treeConditionTermDefinition
         * does not match them.
         */
        public static final URI  SHARED_TREE_ACTION_TERM_DEFS_URI  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#sharedTreeActionTermDefs");
        public static final CUri SHARED_TREE_ACTION_TERM_DEFS_CURI = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#sharedTreeActionTermDefs");
        
        public static final URI  SHARED_TREE_CONDITION_DEFS_URI  = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#sharedTreeConditionDefs");
        public static final CUri SHARED_TREE_CONDITION_DEFS_CURI = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#sharedTreeConditionDefs");
        
        public static final URI  SHELL_URI                      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#shell");
        public static final CUri SHELL_CURI                     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#shell");

        public static final URI  STARTING_RANGE_VALUE_INCLUSIVE_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#startingRangeValueInclusive");
        public static final CUri STARTING_RANGE_VALUE_INCLUSIVE_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#startingRangeValueInclusive");

        public static final URI  STARTING_VALUE_URI             = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#startingValue");
        public static final CUri STARTING_VALUE_CURI            = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#startingValue");

        public static final URI  SYNC_NAME_AND_DISPLAY_NAME_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#syncNameAndDisplayName");
        public static final CUri SYNC_NAME_AND_DISPLAY_NAME_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#syncNameAndDisplayName");

        public static final URI  TARGET_DATA_URI                = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#targetData");
        public static final CUri TARGET_DATA_CURI               = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#targetData");

        public static final URI  TARGET_NAME_SPACE_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#targetNameSpace");
        public static final CUri TARGET_NAME_SPACE_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#targetNameSpace");

        public static final URI  TEMPLATE_URI                   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#template");
        public static final CUri TEMPLATE_CURI                  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#template");	
	    
        public static final URI  TEMPLATE_NAME_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#templateName");
        public static final CUri TEMPLATE_NAME_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#templateName");

        /**
         * termDef and termDefinition are both declared and differ only in the abbreviation. Each
         * has its own URI, so the two never compare equal.
         */
        public static final URI  TERM_DEF_URI                   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termDef");
        public static final CUri TERM_DEF_CURI                  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termDef");

        public static final URI  TERM_DEFINITION_URI            = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termDefinition");
        public static final CUri TERM_DEFINITION_CURI           = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termDefinition");

        public static final URI  TERM_EXPRESSION_URI            = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termExpression");
        public static final CUri TERM_EXPRESSION_CURI           = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termExpression");

        /**
         * termNotApplicable and valueNotApplicable share the NotApplicable suffix. Likewise
         * termTemplate and termTemplateInstance sit beside valueTemplates and
         * valueTemplateInstance, where the value side is plural and the term side singular.
         */
        public static final URI  TERM_NOT_APPLICABLE_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termNotApplicable");
        public static final CUri TERM_NOT_APPLICABLE_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termNotApplicable");

        public static final URI  TERM_TEMPLATE_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termTemplate");
        public static final CUri TERM_TEMPLATE_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termTemplate");

        public static final URI  TERM_TEMPLATE_INSTANCE_URI     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termTemplateInstance");
        public static final CUri TERM_TEMPLATE_INSTANCE_CURI    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#termTemplateInstance");

        public static final URI  THEN_URI                       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#then");
        public static final CUri THEN_CURI                      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#then");

        public static final URI  TREE_ACTIONS_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#treeActions");
        public static final CUri TREE_ACTIONS_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#treeActions");

        public static final URI  TREE_BLOCK_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#treeBlock");
        public static final CUri TREE_BLOCK_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#treeBlock");

        public static final URI  TREE_CONDITION_TERM_DEFINITION_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#treeConditionTermDefinition");
        public static final CUri TREE_CONDITION_TERM_DEFINITION_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#treeConditionTermDefinition");

        public static final URI  USER_PRESENTATION_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#userPresentation");
        public static final CUri USER_PRESENTATION_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#userPresentation");

        /**
         * value starts a family: valueDefinition, valueDefinitions, valueExpression,
         * valueInvocation, valueNotApplicable, valueTemplates, valueTemplateInstance and
         * valueUserPresentation. Only the bare value gives VALUE_URI, and P_VALUE_URI lies outside
         * this family.
         */
        public static final URI  VALUE_URI                      = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#value");
        public static final CUri VALUE_CURI                     = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#value");

        public static final URI  VALUE_DEFINITION_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueDefinition");
        public static final CUri VALUE_DEFINITION_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueDefinition");

        public static final URI  VALUE_DEFINITIONS_URI          = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueDefinitions");
        public static final CUri VALUE_DEFINITIONS_CURI         = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueDefinitions");

        public static final URI  VALUE_EXPRESSION_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueExpression");
        public static final CUri VALUE_EXPRESSION_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueExpression");

        public static final URI  VALUE_INVOCATION_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueInvocation");
        public static final CUri VALUE_INVOCATION_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueInvocation");

        public static final URI  VALUE_NOT_APPLICABLE_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueNotApplicable");
        public static final CUri VALUE_NOT_APPLICABLE_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueNotApplicable");

        public static final URI  VALUE_TEMPLATES_URI            = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueTemplates");
        public static final CUri VALUE_TEMPLATES_CURI           = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueTemplates");

        public static final URI  VALUE_TEMPLATE_INSTANCE_URI    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueTemplateInstance");
        public static final CUri VALUE_TEMPLATE_INSTANCE_CURI   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueTemplateInstance");

        public static final URI  VALUE_USER_PRESENTATION_URI    = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueUserPresentation");
        public static final CUri VALUE_USER_PRESENTATION_CURI   = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#valueUserPresentation");

        public static final URI  VARIABLE_IN_CURRENT_BUS_RULE_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#variableInCurrentBusRule");
        public static final CUri VARIABLE_IN_CURRENT_BUS_RULE_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#variableInCurrentBusRule");

        public static final URI  VARIABLE_NAME_URI              = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#variableName");
        public static final CUri VARIABLE_NAME_CURI             = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#variableName");

        /**
         * Lowercase counterpart of Classes.W_S_D_L_URI. Because this fragment is all lowercase the
         * constant is WSDL_URI, so the two nested interfaces use different names for a case pair.
         */
        public static final URI  WSDL_URI                       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#wsdl");
        public static final CUri WSDL_CURI                      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#wsdl");

        public static final URI  WSDL_PORT_TYPE_NAME_URI        = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#wsdlPortTypeName");
        public static final CUri WSDL_PORT_TYPE_NAME_CURI       = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#wsdlPortTypeName");

        /**
         * xmlArtifact is the lowercase counterpart of Classes.X_M_L_ARTIFACT_URI. xmlString has no
         * counterpart there.
         */
        public static final URI  XML_ARTIFACT_URI               = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#xmlArtifact");
        public static final CUri XML_ARTIFACT_CURI              = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#xmlArtifact");

        public static final URI  XML_STRING_URI                 = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#xmlString");
        public static final CUri XML_STRING_CURI                = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#xmlString");

        /**
         * Lowercase counterpart of the XPath stem used by Classes.X_PATH_PARAMETER_DEF_URI.
         * Classes has no term that is exactly XPath.
         */
        public static final URI  X_PATH_URI                     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#xPath");
        public static final CUri X_PATH_CURI                    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#xPath");

    }

    /**
     * Terms whose local name has the form Prefix-VALUE. The prefix matches the start of a Classes
     * enumeration term, and VALUE is written in capitals. The hyphen cannot appear in a Java
     * identifier, so it is dropped. Each capital of VALUE then gets its own underscore under the
     * same rule as the other nested interfaces.
     */
    public interface Instances {
    	/**
    	 * Traced example: KeyDataType-DATE splits at the hyphen into KeyDataType, which gives
    	 * KEY_DATA_TYPE, and DATE, whose four capitals give D_A_T_E. Joining them gives
    	 * KEY_DATA_TYPE_D_A_T_E, and adding _URI or _CURI gives the field names. The leading tab
    	 * on this line is only whitespace.
    	 */
    	public static final URI  KEY_DATA_TYPE_D_A_T_E_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-DATE");
        public static final CUri KEY_DATA_TYPE_D_A_T_E_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-DATE");

        /**
         * DATETIME begins with the same letters as DATE, so a prefix search for
         * KEY_DATA_TYPE_D_A_T_E matches both constants. Code choosing between them needs the full
         * name or an exact comparison of the fragment.
         */
        public static final URI  KEY_DATA_TYPE_D_A_T_E_T_I_M_E_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-DATETIME");
        public static final CUri KEY_DATA_TYPE_D_A_T_E_T_I_M_E_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-DATETIME");

        /**
         * DOUBLE, FLOAT, INTEGER and LONG complete the six KeyDataType- members, alongside DATE
         * and DATETIME. Enumerations lists the same six words as plain strings.
         */
        public static final URI  KEY_DATA_TYPE_D_O_U_B_L_E_URI   = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-DOUBLE");
        public static final CUri KEY_DATA_TYPE_D_O_U_B_L_E_CURI  = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-DOUBLE");

        public static final URI  KEY_DATA_TYPE_F_L_O_A_T_URI     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-FLOAT");
        public static final CUri KEY_DATA_TYPE_F_L_O_A_T_CURI    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-FLOAT");

        public static final URI  KEY_DATA_TYPE_I_N_T_E_G_E_R_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-INTEGER");
        public static final CUri KEY_DATA_TYPE_I_N_T_E_G_E_R_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-INTEGER");

        public static final URI  KEY_DATA_TYPE_L_O_N_G_URI       = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-LONG");
        public static final CUri KEY_DATA_TYPE_L_O_N_G_CURI      = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#KeyDataType-LONG");

        /**
         * Orientation has two members, COLUMN and ROW. Their plain string forms are
         * Enumerations.ORIENTATION_COLUMN and ORIENTATION_ROW.
         */
        public static final URI  ORIENTATION_C_O_L_U_M_N_URI     = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Orientation-COLUMN");
        public static final CUri ORIENTATION_C_O_L_U_M_N_CURI    = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Orientation-COLUMN");

        public static final URI  ORIENTATION_R_O_W_URI           = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Orientation-ROW");
        public static final CUri ORIENTATION_R_O_W_CURI          = CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#Orientation-ROW");

        /**
         * PresentationTimezone has two members, LOCAL and UTC. The constant puts an underscore
         * between each letter of UTC, giving U_T_C.
         */
        public static final URI  PRESENTATION_TIMEZONE_L_O_C_A_L_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PresentationTimezone-LOCAL");
        public static final CUri PRESENTATION_TIMEZONE_L_O_C_A_L_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PresentationTimezone-LOCAL");

        public static final URI  PRESENTATION_TIMEZONE_U_T_C_URI = URI.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PresentationTimezone-UTC");
        public static final CUri PRESENTATION_TIMEZONE_U_T_C_CURI= CUri.create("http://www.ibm.com/xmlns/prod/bpm/businessrules/6.2.0/scheme#PresentationTimezone-UTC");
    }

    /**
     * Plain String forms of the Instances values, without the prefix or namespace. Each
     * initializer is a string literal, so these fields are compile-time constants. Their values
     * are copied into the code that uses them, and reading one does not initialize this interface.
     * After a change here, classes compiled against the old value keep it until they are
     * recompiled.
     */
    public interface Enumerations {
        /**
         * DATE is the text after KeyDataType- in the local name of
         * Instances.KEY_DATA_TYPE_D_A_T_E_URI. No code here derives one from the other, so the two
         * must be edited together. These constant names join KEYDATATYPE into one word and do not
         * follow the underscore rule.
         */
        public static final String KEYDATATYPE_DATE              = "DATE";
        public static final String KEYDATATYPE_DATETIME          = "DATETIME";
        public static final String KEYDATATYPE_DOUBLE            = "DOUBLE";
        public static final String KEYDATATYPE_FLOAT             = "FLOAT";
        public static final String KEYDATATYPE_INTEGER           = "INTEGER";
        public static final String KEYDATATYPE_LONG              = "LONG";
        /**
         * ORIENTATION_COLUMN and ORIENTATION_ROW hold the words after Orientation- in the matching
         * Instances members. A new orientation value needs an entry here and a URI/CUri pair
         * there.
         */
        public static final String ORIENTATION_COLUMN            = "COLUMN";
        public static final String ORIENTATION_ROW               = "ROW";
        /**
         * PRESENTATIONTIMEZONE_LOCAL and PRESENTATIONTIMEZONE_UTC hold the words after
         * PresentationTimezone- in the Instances members. Unlike those fields, UTC stays a single
         * word here.
         */
        public static final String PRESENTATIONTIMEZONE_LOCAL    = "LOCAL";
        public static final String PRESENTATIONTIMEZONE_UTC      = "UTC";
    }

}
