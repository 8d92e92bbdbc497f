/*
 * Checks the structural, non-expression parts of a business rule model (a RuleSet or a decision
 * Table) and attaches the problems it finds to model objects through updateProblems, one list per
 * object and feature. validate starts at the RuleLogic root and descends: name, namespace,
 * interface and rule group, properties, then either the rule blocks, locals and templates of a
 * RuleSet or the init rule, init template and tree block of a Table. Most validators take an
 * EStructuralFeature, where null means check every feature and a given feature limits the work to
 * that feature, and a validationDepth, where 1 widens some checks to related objects. Expression
 * text goes to the inherited parser and superclass checks, while WSDL port types, operations and
 * XSD types are resolved through the resolver utilities and the type Context. After a full RuleSet
 * check, a separate pass strips and re-adds unreachable-code warnings for rules that follow an
 * unconditional return.
 */
package com.ibm.wbiservers.businessrules.validation.install.task;

import com.ibm.wbiservers.brules.br.core.compiler.EObjectParser;
import com.ibm.wbiservers.brules.br.core.compiler.NumberLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ProblemWrapper;
import com.ibm.wbiservers.brules.br.core.compiler.RangeExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ReturnExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SingleOperandExpression;
import com.ibm.wbiservers.brules.br.core.parser.RuleLogicExpressionParser;
import com.ibm.wbiservers.brules.cb.core.CBCoreUtil;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl;
import com.ibm.wbiservers.brules.core.plugin.Messages;
import com.ibm.wbiservers.brules.runtime.codegen.TypeUtil;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferenceGroup;
import com.ibm.wbiservers.businessrule.model.brg.ReferencePortType;
import com.ibm.wbiservers.businessrule.model.brg.util.BRGResolverUtil;
import com.ibm.wbiservers.common.componentdef.WSDL;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbit.br.core.model.AbstractTemplate;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.BooleanExpression;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionExpression;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.Constraint;
import com.ibm.wbit.br.core.model.DocumentRoot;
import com.ibm.wbit.br.core.model.EnumItem;
import com.ibm.wbit.br.core.model.Enumeration;
import com.ibm.wbit.br.core.model.Expression;
import com.ibm.wbit.br.core.model.IfThenRule;
import com.ibm.wbit.br.core.model.Interface;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.InvokeInputExpression;
import com.ibm.wbit.br.core.model.InvokeOutputVariable;
import com.ibm.wbit.br.core.model.LogicalExpression;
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
import com.ibm.wbit.model.resolver.WSDLResolverUtil;
import com.ibm.wbit.model.resolver.XSDResolverUtil;
import com.ibm.wbit.model.utils.NameUtils;
import com.ibm.wbit.model.utils.NamespaceUtils;
import com.ibm.wbit.model.utils.problems.Problem;
import com.ibm.wbit.model.utils.wsdl.WSDLUtils;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * This class is used to validate the nonexpression part of a RuleSet.
 */
public class RuleSetCompiler extends ExpressionCompiler {
    public static final String COPYRIGHT = "Copyright Example Corporation 2004, 2009.";
    
    /**
     * Fully qualified class name, used as the logger name, as the source class in the entering,
     * exiting and finest trace of validateRulegroup, and as the prefix of the FFDC probe location
     * reported by validateRuleLogic.
     */
    private static final String CLASS_NAME = RuleSetCompiler.class.getName();
    /**
     * Java logger bound to the named message resource bundle; in the code shown here only
     * validateRulegroup writes to it.
     */
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    // Error Codes
    public static final int VALUE_NOT_VALID = 1100;
    public static final int VALUE_NOT_UNIQUE = 1101;
    public static final int VALUES_NOT_MATCH = 1102;
    public static final int VALUE_NOT_EXIST = 1103;
    public static final int RESOURCE_NOT_FOUND = 1104;
    public static final int DUPLICATE_VALUE = 1105;
    public static final int TYPE_UNKNOWN = 1106;
    public static final int TYPES_NOT_MATCH = 1107;
    public static final int BOTH_NOT_VALID = 1108;
    /**
     * Raised, with a trailing int argument of 1 rather than the boolean true used for missing
     * values, when the value of a string-typed parameter or enum item both starts and ends with a
     * double quote character.
     */
    public static final int STRING_WARNING = 1109;
    /**
     * Raised when a variable's data type QName resolves both to an XSD type definition and to an
     * XSD element declaration, so the name matches two kinds of schema component.
     */
    public static final int TYPE_WARNING = 1110;
    public static final int UNKNOWN_ERROR = 1099;
    
    /**
     * Second group of ids, used by the template, partial expression and decision tree checks; like
     * the codes above, each is only passed as the id of a new Problem.
     */
    public static final int TEMPLATE_PAR_VALUES_WRONG=1002;
    public static final int PAR_VAL_DOES_NOT_MATCH=1003;
    public static final int COND_VALUE_AND_TEMPLATE_SPECIFIED=1004;
    public static final int CONDITION_MISSING=1005;
    public static final int PAR_VAL_TYPE_DOES_NOT_MATCH=1006;
    public static final int INVALID_TEMPLATE_CONTSTRAINT=1007;
    public static final int VALUE_NOT_IN_CONTSTRAINT_LIST=1008;
    public static final int CONTSTRAINT_LIST_DUPLICATE=1009;
    public static final int CONTSTRAINT_IS_NOT_A_RANGE=1010;
    public static final int PARTIAL_EXP_AND_INVOKE_SPECIFIED=1011;
    public static final int PARTIAL_EXP_AND_INVOKE_AND_TEMP_SPECIFIED=1012;
    public static final int PARTIAL_EXP_AND_TEMPLATE_SPECIFIED=1013;
    public static final int TEMPLATE_AND_INVOKE_SPECIFIED=1014;
    public static final int PARTIAL_EXP_AND_TEMPLATE_INST_EXP_NOT_SPECIFIED=1015;
    public static final int PARTIAL_EXP_AND_TEMPLATE_INST_EXP_SPECIFIED=1016;
    public static final int ORIENTATION_WRONG=1017;
    public static final int VALUE_NOT_APPLIC_SET=1018;
    public static final int TEMPLATE_INST_EXP_SPECIFIED=1019;
    public static final int TERM_TEMPLATE_SPECIFIED=1020;
    public static final int DEFAULT_CASE_REQUIRED_SET=1021;
    public static final int TREE_NODE_SET=1022;
    public static final int CANT_HAVE_PE=1023;
    public static final int PARTIAL_EXP_AND_TNA_TRUE=1024;
    public static final int INVOKE_AND_TNA_FALSE=1025;
    public static final int NO_INVOKE_AND_TNA_TRUE=1026;
    public static final int NO_PARTIAL_EXP_AND_TNA_FALSE=1027;
    public static final int MISSING_TYPE=1028;
    /**
     * Id both added by markUnreachable and matched by removeUnreachableCodeWarnings, so this one
     * constant ties the marking of unreachable rules to the later clean-up of those same warnings.
     */
    public static final int UNREACHABLE_CODE=1029;
    /**
     * Used when a template parameter value breaks a comparison constraint built from <, <=, > or
     * >= and a number literal; range constraints report their own problems through RangeExpression
     * instead.
     */
    public static final int TEMPLATE_PAR_VALUE_OUT_OF_RANGE = 1030;

    /** 
     * Maximum length of either the name or the value of a property.
     */
    private static final int MAX_PROP_NAME_VALUE_LENGTH = 250;
    
    /**
     * Hands the parser, the resource being validated, the command context and the message bundle
     * to ExpressionCompiler; no instance fields are declared in this class, so all per-run state
     * sits in the superclass.
     */
    public RuleSetCompiler (RuleLogicExpressionParser parser, Resource resource, WBICommonContext wbiCommonContext, ResourceBundle rb) {
        super (parser, resource, wbiCommonContext, rb);
    }
    
    
    /**
     * Public entry point: a null feature makes validateRuleLogic run every check in order, and
     * validationDepth is passed on unchanged to the rule and tree validators below.
     */
    public void validate (RuleLogic ruleLogic, int validationDepth) {
        validateRuleLogic(ruleLogic, null, validationDepth);
    }
    
    
    /**
     * Each block runs when feature is null or names that block's feature, and each reports its own
     * problems before clearing the shared list. Properties are checked whatever feature is given.
     * Any exception thrown by the checks is logged through FFDCFilter and rethrown as a
     * RuntimeException naming the rule logic, so one failure ends this whole call.
     */
    private void validateRuleLogic(RuleLogic ruleLogic, EStructuralFeature feature, int validationDepth)  {
        // One reusable list: every block fills it, hands it to updateProblems for a single feature
        // and clears it, so the next block starts from an empty list.
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
        try {
            // Validate name
            if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_Name())) {
                // The name must be non-null and non-empty; an empty name is treated exactly like a
                // missing one and gets the same 318 problem.
                if ( (ruleLogic.getName() != null) && !ruleLogic.getName().equals("")) {
                    // isValidNCName applies the XML namespaces NCName rule. Example: 'rules1' and
                    // 'my_rules' pass, while '1rules' fails on its leading digit and 'a:b' fails
                    // on its colon.
                    if (!DataValue.XMLChar.isValidNCName(ruleLogic.getName()))
                        problems.add(new Problem(VALUE_NOT_VALID, Messages.format("validator.001", new Object[0])));
                    else {
                        // Only a well-formed name is checked for clashes, through the
                        // dupNameChecker field, and whatever it returns is added to the same name
                        // list.
                        problems.addAll(dupNameChecker.checkForDuplicates(ruleLogic));
                    }
                } else {
                    problems.add(new Problem(318, Messages.format("validator.000", new Object[0]), true));
                }
                
                // Problems for the name feature are reported together here, then the list is
                // emptied so the namespace block starts from nothing.
                updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Name(), problems);
                problems.clear();
            }
            
            // Validate target namespace
            if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_TargetNamespace())) {
                String targetNamespace = ruleLogic.getTargetNamespace();
                if (targetNamespace != null && !targetNamespace.equals("")) {
                    // The URI is first converted to namespace form; the converted string is both
                    // what validateNamespace checks and what the message shows.
                    String convertedNameSpace = NamespaceUtils.convertUriToNamespace(targetNamespace);
                    IStatus status = NameUtils.validateNamespace(convertedNameSpace);
                    // Only ERROR severity becomes a problem; a warning or info status from
                    // validateNamespace is ignored.
                    if (status.getSeverity() == IStatus.ERROR) {
                        problems.add(new Problem(ProblemWrapper.NAMESPACE_NOT_VALID, Messages.format("validator.548", new Object[]{convertedNameSpace}), true));
                    }
                } else {
                    problems.add(new Problem(318, Messages.format("validator.003", new Object[0]), true));
                }
                
                updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_TargetNamespace(), problems);
                problems.clear();
            }
            
            // Validate interface
            if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_Interface())) {
                if ( (ruleLogic.getInterface() != null) && !ruleLogic.getInterface().equals("")) {
                    // validateInterface writes its own port type and operation problems on the
                    // Interface object; the list here only receives the missing-interface case.
                    validateInterface(ruleLogic.getInterface());
                } else {
                    problems.add(new Problem(318, Messages.format("validator.004", new Object[0]), true));
                }
                
                // When an interface exists this passes an empty list for the RuleLogic's interface
                // feature.
                updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Interface(), problems);
                problems.clear();
            }
            
            // Validate rulegroup
            if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_Rulegroup())) {

            	// Unlike the blocks above, the RuleLogic's rulegroup feature is updated here only
            	// in the missing case; when a rule group is set, validateRulegroup makes the
            	// update itself with its own list.
            	if ( (ruleLogic.getRulegroup() != null) && !ruleLogic.getRulegroup().equals("")) 
                {
                    validateRulegroup(ruleLogic);
                } 
            	else 
                {
                    // Rulegroup is a required property, report in problems list
                    problems.add(new Problem(318, Messages.format("validator.005", new Object[0]), true));
                    updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Rulegroup(), problems);
                    problems.clear();
                }
                
            }
            
            // Validate properties
            validateProperties(ruleLogic);
            
            // Validate RuleLogic objects
            if ( ruleLogic instanceof RuleSet ) {
                // RuleSet children: rule blocks, local variables and templates, each gated by its
                // own feature so a targeted revalidation touches just one of them.
                if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleSet_RuleBlock())) {
                    RuleSet ruleSet = (RuleSet)ruleLogic;
                    EList ruleBlocks = ruleSet.getRuleBlock();
                    
                    // A problem is raised unless exactly one rule block exists: an empty list and,
                    // for example, a list of two blocks both produce it.
                    if (ruleBlocks.isEmpty() || ruleBlocks.size() > 1) {
                        problems.add(ProblemWrapper.ruleSetShouldHaveAtLeastOneRuleBlock(Messages.format("validator.006", new Object[]{ruleSet.getName()})));
                    }
                        
                    updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleSet_RuleBlock(), problems);
                    problems.clear();
                       
                    // Every rule block is still descended into after the count check, so rules in
                    // a second block are validated as well.
                    Iterator<RuleBlock> iter = ruleBlocks.iterator();
                    while (iter.hasNext()) {
                        RuleBlock ruleBlock = iter.next();
                        validateRuleBlock(ruleBlock, validationDepth);
                    }
                }
                // Local variables are checked for name clashes against the interface input and
                // output field names and against each other, then for name syntax and type.
                if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_Local())) {
                    validateLocalVariables(ruleLogic);
                }
                if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleSet_Template())) {
                    // Templates are validated at depth 0 whatever depth came in, so template
                    // checks never trigger the depth-1 sibling revalidation in validateRule or
                    // validateEnumItem.
                    validateRuleTemplates(ruleLogic, 0);
                }
                // The unreachable-code pass needs the whole rule set, so it runs only on a full
                // validation, after the rule blocks and templates have been checked.
                if (feature == null) {
                    checkForUnreachableCode((RuleSet)ruleLogic);
                    
                }
            } else if ( ruleLogic instanceof Table ) {
                // A Table has no rule blocks; it is checked through its optional init rule, its
                // optional init template and its tree block.
                Table table = (Table)ruleLogic;
                Rule initRule = table.getInitRule();
                if ( initRule != null ) {
                    validateRule(initRule, null, validationDepth);
                    // The init rule gets the same within-block unreachable check as rule set
                    // rules; if it returns unconditionally, the table is marked through the init
                    // rule's label.
                    checkRuleForUnreachableCode(initRule);
                    if (ruleContainsUnconditionalReturn(initRule)) {
                        markDTableUnreachable(table);
                    }
                }
                // The init template is validated in full; its rule, when present, goes through
                // validateRule, which skips the label check because the rule is not inside a
                // RuleBlock.
                RuleTemplate initTemplate = table.getInitTemplate();
                if ( initTemplate != null ) {
                    validateTemplate(initTemplate, null, validationDepth);
                    
                }
                // The incoming depth is passed on; at depth 1 validateConditionNode walks case
                // edges into the whole tree, while at 0 it stops at the root node.
                validateTreeBlock(table.getTreeBlock(), validationDepth);
                
                
            }
        }  catch (Exception e){
            // The method name and the probe string identify this catch site to FFDC before the
            // exception is wrapped and rethrown.
            FFDCFilter.processException(e, CLASS_NAME + ".validateRuleLogic", "367");
            throw new RuntimeException("Unexpected error occurred while validating " + ruleLogic.getName() + ".", e);
        }
        
    }
    
    /**
     * Collects the problems of every Property of the rule logic into one list and writes it once
     * on the RuleLogic's property feature. Example: a property with type 'Custom', no name and a
     * null value adds three problems, for the bad type, the missing name and the missing value.
     */
    private void validateProperties( RuleLogic ruleLogic) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
        Iterator<Property> properties = ruleLogic.getProperty().iterator();
        while (properties.hasNext() ) {
            final Property prop = properties.next();
            String propType = prop.getType();
            String propName = prop.getName();
            String propValue = prop.getValue_2();
            
            // Check the Type value.
            if (propType == null || (
                     ( ! propType.equals("SystemDefined")) && ( ! propType.equals("UserDefined")))) {
                // Only the exact, case-sensitive strings SystemDefined and UserDefined are
                // accepted; a null type is also reported, with null placed in the message.
                problems.add(new Problem(318, Messages.format("validator.541", new Object[] { propType}), true));
            }
            
            // Check the Name value.
            if (propName == null || propName.length() == 0) {
                
                problems.add(new Problem(318, Messages.format("validator.542", new Object[0]), true));
                
            } else if (propName.length() > MAX_PROP_NAME_VALUE_LENGTH) {
                // The limit is inclusive: a name of 250 characters passes and one of 251
                // characters is reported as too long.
                problems.add(new Problem(ProblemWrapper.PROPERTY_NAME_TOOLONG, Messages.format("validator.549", new Object[] { propName}), true));
            }
            
            // Check the Value value.
            if (propValue == null) {
                // An empty value is allowed here; only null counts as missing, unlike the name,
                // where an empty string is also missing. Values longer than 250 characters are
                // reported as too long.
                problems.add(new Problem(318, Messages.format("validator.543", new Object[0]), true));
            } else if (propValue.length() > MAX_PROP_NAME_VALUE_LENGTH) {
                problems.add(new Problem(ProblemWrapper.PROPERTY_VALUE_TOOLONG, Messages.format("validator.550", new Object[] { propValue}), true));
            }
            
        }
        
        updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Property(), problems);
        problems.clear();
    }
    
    /**
     * 
     * This method checks all of the rules in a rule set
     * to see if any assertion action blocks contain an unconditional
     * return statement.  A return statement that is in a conditional block will
     * not affect the flow of execution, so it is allowed.  However, an unconditional
     * return statement will result in any subsequent rules being unreachable, 
     * and as such these must be marked.<br><br>
     * 
     * Since return statements can only be contained in action blocks, only
     * a rule with an action block needs to be checked.  For each rule-type
     * the following actions are performed:<br><br>
     * 
     * <ul>
     * <li>Rule - No action is needed</li>
     * 
     * <li><u>AssertionRule</u> - Check the action block for 
     * a return statement action by calling checkActionBlockForUnreachableCode()</li>
     * 
     * <li><u>IfThenRule</u> - Check the action block for 
     * a return statement action by calling checkActionBlockForUnreachableCode()</li>
     * 
     * <li><u>TemplateInstanceRule</u> - Check the rule of the referenced template
     * for an unconditional return statement by calling ruleContainsUnconditionalReturn()</li>
     * </ul>
     */
    private void checkForUnreachableCode(RuleSet ruleSet) {
    	
        // check all templates to prevent them from creating unreachable problems
        Iterator<AbstractTemplate> templates = ruleSet.getTemplate().iterator();
        // Template rules are checked first, within their own action blocks only; whether a
        // template's return makes later rules unreachable is decided per instance in the rule
        // block loop below.
        while(templates.hasNext()) {
        	AbstractTemplate t = templates.next();
        	if (t instanceof RuleTemplate) {
        		checkTemplateForUnreachableCode((RuleTemplate)t);
        	}
        }
    	
        Iterator ruleBlocks = ruleSet.getRuleBlock().iterator();
        
        while (ruleBlocks.hasNext() ) {
            RuleBlock ruleBlock = (RuleBlock) ruleBlocks.next();
            
            // The flag is reset for each rule block, so a return in one block never marks rules in
            // the next block.
            boolean unconditionalReturnFound = false;
            
            Iterator<Rule> rules = ruleBlock.getRule().iterator();
            
            while (rules.hasNext() ) {
                Rule rule = rules.next();
                // Once a rule returns unconditionally, every later rule in the same block is
                // marked and skipped, and the flag is never reset inside the block. Example: rules
                // A, B and C where A's assert block returns unconditionally give B and C an
                // unreachable warning, and neither is checked any further.
                if (unconditionalReturnFound == true) 
                {
                	markRuleUnreachable(rule);
                	continue;
                }

                // Clears this rule's earlier unreachable warnings, then marks actions that follow
                // a return inside its own action block.
                checkRuleForUnreachableCode(rule);
                
                // Only an assertion rule, directly or as a template instance whose template rule
                // is an assertion rule, can set the flag; if-then rules never do.
                unconditionalReturnFound = ruleContainsUnconditionalReturn(rule);
            }
         
        }
        
    }
    

    
    
    /**
     * Marks one rule that follows an unconditional return, first stripping its old unreachable
     * warnings so a rerun does not stack them. Assertion rules get a warning on each action,
     * if-then rules on their first Boolean condition and on each action, and template instance
     * rules on their first parameter value.
     */
    private void markRuleUnreachable (Rule rule) {
        
        // Remove all other warnings from the rule
        removeUnreachableCodeWarningsFromRule(rule);
        
        // Mark the action block of the Errorneous Rule
        if ( rule instanceof AssertionRule ) {
            AssertionRule assertionRule = (AssertionRule)rule;
            markActionBlockUnreachable(assertionRule.getAssert());            
        } 
        else if ( rule instanceof IfThenRule ) {
        	
            IfThenRule ifThenRule = (IfThenRule)rule;

            // We need to mark the expression in the rule
            // Get conditionexp.  It will either be logical or boolean
            ConditionExpression conditionExp = ifThenRule.getIf().getConditionExpression();
            // A condition is either a single BooleanExpression or a LogicalExpression tree; for a
            // tree, the leftmost Boolean leaf found by getFirstBooleanExpression receives the
            // warning.
            BooleanExpression expToMark = null;
            if (conditionExp instanceof BooleanExpression) {
            	expToMark = (BooleanExpression)conditionExp;
            } else if (conditionExp instanceof LogicalExpression) {
            	expToMark = getFirstBooleanExpression((LogicalExpression)conditionExp);
            }
            
        	markUnreachable(expToMark, ModelPackage.eINSTANCE.getBooleanExpression_ExpString());
        	
            markActionBlockUnreachable(ifThenRule.getThen());
           
        } 
        else if ( rule instanceof TemplateInstanceRule ) {
        	
            TemplateInstanceRule tiRule = (TemplateInstanceRule)rule;

            // We need to mark the first parameter value since that is the
            // one that uses the template parameter.  Marking this will also  
            // ensure only one problem is marked for this rule.
            ParameterValue parmValue = (ParameterValue)tiRule.getParameterValue().get(0);
        	
            // Expects at least one parameter value on the instance rule, since element 0 is read
            // without a size check.
            markUnreachable(parmValue, ModelPackage.eINSTANCE.getParameterValue_Value());

        }

    }
    
    /**
     * Walks down the first child at each level until a BooleanExpression is reached. Example:
     * AND(OR(b1, b2), b3) returns b1. An empty LogicalExpression at any level returns null, and
     * any first child that is not Boolean is cast to LogicalExpression and searched the same way.
     */
    private BooleanExpression getFirstBooleanExpression(LogicalExpression logicalExp) {
    	
    	EList subExpressions = logicalExp.getExpressions();
    	
    	if (subExpressions.isEmpty()) {
    		return null;
    	}
    	
    	ConditionExpression conditionExp = (ConditionExpression)subExpressions.get(0);
    	
    	if (conditionExp instanceof BooleanExpression) 
        {
    		return (BooleanExpression)conditionExp;
        } 
    	
    	return getFirstBooleanExpression((LogicalExpression)conditionExp);
    	
    }
    
    
    /**
     * Adds the unreachable warning to every action expression of the block, in list order. The
     * block is read without a null check, so callers pass a non-null block.
     */
    private void markActionBlockUnreachable (ActionBlock actionBlock) {
        
        Iterator<Expression> actions = actionBlock.getAction().iterator();
        while (actions.hasNext() ) {
            Expression actionExp = actions.next();
            markActionUnreachable(actionExp);
        }
    }
    
    /**
     * Unreachable warnings on actions sit on the Expression's value feature, the same feature that
     * removeUnreachableCodeWarningsFromActionBlock cleans.
     */
    private void markActionUnreachable (Expression actionExp) {
        markUnreachable(actionExp, ModelPackage.eINSTANCE.getExpression_Value());
    }
    
    /**
     * A decision table has a single init rule, so its warning goes on that rule's label rather
     * than on individual actions.
     */
    private void markDTableUnreachable (Table table) {
        markUnreachable(table.getInitRule(), ModelPackage.eINSTANCE.getRule_Label());
    }
    
    /**
     * Appends the warning to the problems already recorded for that object and feature, so
     * existing errors and warnings on it are kept. When Problem.getProblems gives null or an empty
     * list, the new list holds only the warning.
     */
    private void markUnreachable (EObject eObject, EStructuralFeature feature) {

        ArrayList<Problem> newProblems = new ArrayList<Problem>(5);
        List<Problem> oldProblems =  Problem.getProblems(eObject, feature);
        if (oldProblems != null && !oldProblems.isEmpty()) {
            newProblems.addAll(oldProblems);
        }
        newProblems.add(new Problem(UNREACHABLE_CODE, Messages.format("validator.539", new Object[0]), 1));
        updateProblems(eObject, feature, newProblems);
    }
    
    
    /**
     * A template's rule is checked on its own: actions after a return inside the template rule are
     * marked, but no rule set rule is affected here.
     */
    private void checkTemplateForUnreachableCode(RuleTemplate ruleTemplate) {
        
        checkRuleForUnreachableCode(ruleTemplate.getRule());
        
    }
    
    /**
     * Removes stale unreachable warnings from the rule, then marks actions that follow a return
     * within the rule's own action block. It does not decide whether later rules are reachable;
     * ruleContainsUnconditionalReturn does that.
     */
    private void checkRuleForUnreachableCode (Rule rule) {
        
        // Remove all other warnings from the rule
        removeUnreachableCodeWarningsFromRule(rule);
        
        // Check the action block of the rule
        if ( rule instanceof AssertionRule ) {
            AssertionRule assertionRule = (AssertionRule)rule;
            checkActionBlockForUnreachableCode(assertionRule.getAssert());            
        } 
        else if ( rule instanceof IfThenRule ) {
            IfThenRule ifThenRule = (IfThenRule)rule;
            checkActionBlockForUnreachableCode(ifThenRule.getThen());
        } 
        else if ( rule instanceof TemplateInstanceRule ) {
            // TemplateInstanceRule has template return statements.
            // However, we cannot determine if a rule template is 
            // unreachable from checking the rule templates internals.
            // The problem must be thrown in the ruleset if the return statement
            // is expressed in an unconditional action block in any of the rules
            // contained in the ruleset that use the template.
        }
        
    }
    
    
    /**
     * Within one block, every action after the first parsed ReturnExpression is marked. Example:
     * actions 'x = 1', 'return', 'y = 2' mark only 'y = 2'. A null block, or one that uses an
     * invocation instead of expressions, is skipped.
     */
    private void checkActionBlockForUnreachableCode (ActionBlock actionBlock) {

    	if (actionBlock == null) {
    		return;
    	}
    	
    	if (actionBlock.getInvocation() != null) {
    		return;
    	}
    	       
    	boolean returnFound = false;

        Iterator<Expression> actions = actionBlock.getAction().iterator();
         
        while (actions.hasNext() ) {
            Expression actionExp = actions.next();
            // After a return, actions are marked without being parsed, so a second return changes
            // nothing.
            if (returnFound == true) {
                markActionUnreachable(actionExp);
            } else {
                String actionStr = actionExp.getValue_2();
                // Empty or null action text is not parsed and cannot count as a return.
                if (actionStr != null && actionStr.length() != 0) {
                    // Only the class of the resulting compiler Expression matters here; parse
                    // problems from this call are not recorded.
                    com.ibm.wbiservers.brules.br.core.compiler.Expression exp = parser.parseExpression(actionExp, null, null).getExpression();
                    if (exp instanceof ReturnExpression) {
                        returnFound = true;
                    }
                }
            }
        }

    }
    
    
    /**
     * Strips earlier unreachable warnings from the places this rule can carry them: the assertion
     * actions, the if-then condition and actions, or a template instance rule's label.
     */
    private void removeUnreachableCodeWarningsFromRule (Rule rule) {
        
        if ( rule instanceof AssertionRule ) {
            AssertionRule assertionRule = (AssertionRule)rule;
            removeUnreachableCodeWarningsFromActionBlock(assertionRule.getAssert());            
        } 
        else if ( rule instanceof IfThenRule ) {
            IfThenRule ifThenRule = (IfThenRule)rule;
        	removeUnreachableCodeWarningsFromCondition(ifThenRule.getIf().getConditionExpression());
            removeUnreachableCodeWarningsFromActionBlock(ifThenRule.getThen());
        } 
        else if ( rule instanceof TemplateInstanceRule ) {
        	removeUnreachableCodeWarningsFromTIRule((TemplateInstanceRule)rule);
        }

    }
    
    
    /**
     * For each action with recorded problems, removes the UNREACHABLE_CODE entries and writes the
     * reduced list back, leaving any other problems in place. Actions with no recorded problems
     * are not written to.
     */
    private void removeUnreachableCodeWarningsFromActionBlock (ActionBlock actionBlock) {

        if (actionBlock != null) {
            List problems = null;
            Iterator<Expression> actions = actionBlock.getAction().iterator();
            while (actions.hasNext() ) {
                Expression actionExp = actions.next();
                problems =  Problem.getProblems(actionExp, ModelPackage.eINSTANCE.getExpression_Value());
                if (problems != null && !problems.isEmpty()) {
                    removeUnreachableCodeWarnings (problems);
                    updateProblems(actionExp, ModelPackage.eINSTANCE.getExpression_Value(), problems);
                    problems = null;
                }
            }
        }
    }
    
    
    /**
     * Same removal for a condition expression, using the problems recorded under the
     * condition-expression feature.
     */
    private void removeUnreachableCodeWarningsFromCondition (ConditionExpression conditionExp) {

    	List problems = null;
    	problems =  Problem.getProblems(conditionExp, ModelPackage.eINSTANCE.getCondition_ConditionExpression());
    	if (problems != null && !problems.isEmpty()) {
    		removeUnreachableCodeWarnings (problems);
    		updateProblems(conditionExp, ModelPackage.eINSTANCE.getCondition_ConditionExpression(), problems);
    	}
    	
    }
    
    
    /**
     * Same removal for a template instance rule, using the problems recorded under the rule's
     * label feature.
     */
    private void removeUnreachableCodeWarningsFromTIRule (TemplateInstanceRule tiRule) {
    	
        List problems = null;
        problems =  Problem.getProblems(tiRule, ModelPackage.eINSTANCE.getRule_Label());
        if (problems != null && !problems.isEmpty()) {
            removeUnreachableCodeWarnings (problems);
            updateProblems(tiRule, ModelPackage.eINSTANCE.getRule_Label(), problems);
            problems = null;
        }
    	
    }
    
    /**
     * Removes in place every problem whose id equals UNREACHABLE_CODE; the caller then writes the
     * same list back with updateProblems.
     */
    private void removeUnreachableCodeWarnings (List<Problem> problems) {
        
        Iterator<Problem> iter = problems.iterator();
        while (iter.hasNext() ) {
            Problem problem = iter.next();
            if (problem.getId() == UNREACHABLE_CODE) {
                // Removing through the iterator avoids a concurrent modification
                iter.remove();
            }
        }
    }
    
    /**
     * Returns true when an action block that runs without a condition contains a return. Only
     * assertion rules qualify: a template instance rule is judged by its template's rule, and
     * if-then rules return false because their return depends on the condition. Example: an
     * assertion rule with actions 'x = 1' and 'return' gives true; the same actions in an if-then
     * rule give false.
     */
    private boolean ruleContainsUnconditionalReturn (Rule rule) {
        boolean unconditionalReturnFound = false;
        Rule ruleToCheck = null;
        
        if ( rule instanceof TemplateInstanceRule ) {
            TemplateInstanceRule tiRule = (TemplateInstanceRule)rule;
            // A missing template reference leaves no rule to check.
            ruleToCheck = (tiRule.getTemplateRef() != null) ? tiRule.getTemplateRef().getRule() : null;
        } else {
            ruleToCheck = rule;
        }
            
        if ( ruleToCheck instanceof AssertionRule ) {
            AssertionRule assertionRule = (AssertionRule)ruleToCheck;
            ActionBlock actionBlock = assertionRule.getAssert();
            // A block that uses an invocation holds no action expressions to scan, so it never
            // counts as returning.
            if (actionBlock != null && actionBlock.getInvocation() == null) {
                Iterator<Expression> actions = actionBlock.getAction().iterator();
                // The loop stops at the first ReturnExpression; actions after it are not parsed.
                while (actions.hasNext() && !unconditionalReturnFound) {
                    Expression actionExp = actions.next();
                    String actionStr = actionExp.getValue_2();
                    if (actionStr != null && actionStr.length() != 0) {
                        com.ibm.wbiservers.brules.br.core.compiler.Expression exp = parser.parseExpression(actionExp, null, null).getExpression();
                        if (exp instanceof ReturnExpression) {
                            unconditionalReturnFound = true;
                        }
                    }
                }     
            }

        } 
        else if ( ruleToCheck instanceof IfThenRule ) {
            // can't assume this because of conditional return statements
        }
         
        return unconditionalReturnFound;
    }
    


    /**
     * Checks that the references to a WSDL <portType> and <operation> exist within
     * the specified artifacts and are valid.
     */
    private void validateInterface (Interface iface) throws CoreException {
        // Validate portType
        ArrayList<Problem> problems = new ArrayList<Problem>();
        Resource interfaceResource = iface.eResource();
        // The first content object of the interface's resource is taken as the DocumentRoot; its
        // RuleLogic is the context in which the port type QName is resolved.
        DocumentRoot root = (DocumentRoot)interfaceResource.getContents().get(0);
        RuleLogic ruleLogic = root.getRuleLogic();

        Object porttypeQName = iface.getPorttype();
        PortType validatedPortType = null;
        if (porttypeQName == null) {
            problems.add(new Problem(318, Messages.format("validator.007", new Object[0]), true));
        } else {
            // Both the local part and the namespace must be present before resolution is tried; a
            // QName lacking either one is reported as not valid.
            String localPart = XMLTypeUtil.getQNameLocalPart(porttypeQName);
            String namespace = XMLTypeUtil.getQNameNamespaceURI(porttypeQName);
            
            if ((localPart == null) || (namespace == null)) {
                problems.add(new Problem(VALUE_NOT_VALID, Messages.format("validator.008", new Object[]{porttypeQName})));
            } else {
                // A well-formed QName that names no known port type is reported as not found, with
                // only its local part in the message.
                PortType portType = WSDLResolverUtil.getPortType(porttypeQName, ruleLogic);
                if (portType == null) {
                    problems.add(new Problem(RESOURCE_NOT_FOUND, Messages.format("validator.009", new Object[]{XMLTypeUtil.getQNameLocalPart(porttypeQName)})));
                } else {
                    validatedPortType = portType;
                }
            }
        }
        // Port type problems go on the Interface's porttype feature; the list is then emptied for
        // the operation problems.
        updateProblems(iface, ModelPackage.eINSTANCE.getInterface_Porttype(), problems);
        problems.clear();
        
        
        // Validate operation
        // This is automatically required if portType is specified
        if (validatedPortType != null){
            // The operation is only checked against a port type that resolved; when resolution
            // failed, the operation feature below receives an empty list.
            PortType portType = validatedPortType;
            String ifaceOperation = iface.getOperation();
            if ((ifaceOperation == null) || (ifaceOperation.equals(""))) {
                            // Operation is a required property, report in problems list
                problems.add(new Problem(318, Messages.format("validator.010", new Object[0]), true));
            } else {
	            // Operation names are compared exactly against each operation of the port type,
	            // stopping at the first match; no match is reported with the port type and
	            // operation names.
	            EList operations = portType.getEOperations();
	            Operation matchingOp = null;
	            Iterator<Operation> iter = operations.iterator();
	            while(iter.hasNext()) {
	                Operation operation = iter.next();
	                if (operation.getName().equals(ifaceOperation)) {
	                    matchingOp = operation;
	                    break;
	                }
	            }
	            if (matchingOp == null) {
	                    problems.add(new Problem(VALUES_NOT_MATCH, Messages.format("validator.011", new Object[]{XMLTypeUtil.getQNameLocalPart(porttypeQName), ifaceOperation})));
	            }
            }
        } 
        updateProblems(iface, ModelPackage.eINSTANCE.getInterface_Operation(), problems);
        problems.clear();
    }
    

    /**
     * Checks that the reference to a BusinessRuleGroup exists within the specified
     * artifacts.
     */
    private void validateRulegroup (RuleLogic ruleLogic){
        // Trace logging brackets the method with entering and exiting calls, using this string as
        // the method label.
        String methodName = "validateRuleGroup(ruleLogic)";
        logger.entering(CLASS_NAME, methodName);
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
        Object rulegroupQName = ruleLogic.getRulegroup();
        // As with the interface port type, a rule group QName missing its local part or namespace
        // is reported and not resolved.
        String localPart = XMLTypeUtil.getQNameLocalPart(rulegroupQName);
        String namespace = XMLTypeUtil.getQNameNamespaceURI(rulegroupQName);
        if ((localPart == null) || (namespace == null)) {
            problems.add(new Problem(VALUE_NOT_VALID, Messages.format("validator.012", new Object[]{rulegroupQName})));
        } else {
            // The BusinessRuleGroup is resolved in the context of the rule logic; a null result is
            // reported as not found.
            BusinessRuleGroup brg = BRGResolverUtil.getBusinessRuleGroup(rulegroupQName, ruleLogic);
            
            if (brg == null) {
                problems.add(new Problem(RESOURCE_NOT_FOUND, Messages.format("validator.013", new Object[]{XMLTypeUtil.getQNameLocalPart(rulegroupQName)})));
            } else {
                // Check that the porttype parent of the selected operation is the same as the
                // porttype parent of the matching operation in the BusinessRuleGroup's reference
                // portType
                Object interfacePortTypeQName = null;
                // The port type match is only checked when the rule logic has an interface with a
                // port type; otherwise a resolved rule group passes with no problems.
                if (ruleLogic.getInterface() != null)
                    interfacePortTypeQName = ruleLogic.getInterface().getPorttype();
                Object brgPortTypeQName = null;
                if (interfacePortTypeQName != null) {
                    WSDL wsdl = brg.getWSDL();
                    logger.logp(WsLevel.FINEST, CLASS_NAME, methodName, "brg.getWSDL() = {0}.", wsdl);
                    boolean portTypeMatches = false;
                    // The label lets the inner loop leave the whole if block on the first match. A
                    // rule group without WSDL leaves portTypeMatches false and is therefore
                    // reported as a mismatch.
                    search:
	                    if (wsdl != null) {
	                        EList portTypes = brg.getWSDL().getPortTypes();
	                        Iterator<WSDLPortType> iter = portTypes.iterator();
	                        while(iter.hasNext()) {
                                WSDLPortType portType = iter.next();
                                brgPortTypeQName = portType.getName();
                                // A port type matches when both its local part and namespace equal
                                // those of the interface's port type. Example: interface port type
                                // {urn:x}Calc matches a rule group port type {urn:x}Calc but not
                                // {urn:y}Calc.
                                if((brgPortTypeQName != null) &&
                                		(XMLTypeUtil.getQNameLocalPart(brgPortTypeQName).equals(XMLTypeUtil.getQNameLocalPart(interfacePortTypeQName))) &&
                                		(XMLTypeUtil.getQNameNamespaceURI(brgPortTypeQName).equals(XMLTypeUtil.getQNameNamespaceURI(interfacePortTypeQName)))) {
                                    portTypeMatches = true;
                                    break search;
                                }
                            }
                        }
                    if (!portTypeMatches) {
                        problems.add(new Problem(VALUES_NOT_MATCH, Messages.format("validator.014", new Object[]{XMLTypeUtil.getQNameLocalPart(interfacePortTypeQName)})));
                    }
                }
            }
        }

        // All rule group problems, including a missing port type match, go on the RuleLogic's
        // rulegroup feature.
        updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Rulegroup(), problems);
        problems.clear();

        logger.exiting(CLASS_NAME, methodName);
    }

    
    
    /**
     * Validates an AbstractTemplate.
     */
    private void validateTemplate (AbstractTemplate template, EStructuralFeature feature, int validationDepth) {
    	
        // One list is reused across the feature blocks; each block reports and clears it before
        // the next one runs.
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
        // Validate id
        if (feature == null || feature.equals(ModelPackage.eINSTANCE.getAbstractTemplate_Id())) {
            // Only a null id counts as missing; an empty id passes this check.
            if ( template.getId() == null ) {
                problems.add(new Problem(318, Messages.format("validator.015", new Object[0]), true));
            }
            
            updateProblems(template, ModelPackage.eINSTANCE.getAbstractTemplate_Id(), problems);
            problems.clear();
        }

        
        // Validate name
        if (feature == null || feature.equals(ModelPackage.eINSTANCE.getAbstractTemplate_Name())) {
            if ((template.getName() == null) || (template.getName().equals(""))) {
                problems.add(new Problem(318, Messages.format("validator.016", new Object[0]), true));
            }
            
            updateProblems(template, ModelPackage.eINSTANCE.getAbstractTemplate_Name(), problems);
            problems.clear();
        }
        
        // Validate webPresentation
        if (feature == null || feature.equals(ModelPackage.eINSTANCE.getAbstractTemplate_WebPresentation())) {
            // Each parameter index i must appear as the placeholder {i} exactly once in the web
            // presentation text.
            if ((template.getWebPresentation() == null) || (template.getWebPresentation().equals("")))  {
                problems.add(new Problem(318, Messages.format("validator.017", new Object[0]), true));
            } else {
                EList templateParams = template.getParameter();// Look for each parameter
                if (templateParams != null) { 
                    String webPresString = template.getWebPresentation();
                    for (int curParam = 0; curParam < templateParams.size(); curParam++) {
                        // Example: with two parameters and text '{0} and {0}', index 0 is found at
                        // 0 and again at 8, giving DUPLICATE_VALUE, and '{1}' is not found, giving
                        // VALUE_NOT_EXIST for the second parameter. Placeholders numbered past the
                        // parameter count are never looked for.
                        String paramIndex = "{"+curParam+"}";
                        int index = webPresString.indexOf(paramIndex);
                        if (index == -1) {
                            problems.add(new Problem(VALUE_NOT_EXIST, Messages.format("validator.064", new Object[]{((Variable)templateParams.get(curParam)).getVarName()})));
                        } else {
                            // Look for more instances of the same parameter
                            int secondIndex = webPresString.indexOf(paramIndex, index+1);
                            if (secondIndex != -1) {
                                problems.add(new Problem(DUPLICATE_VALUE, Messages.format("validator.063", new Object[]{((Variable)templateParams.get(curParam)).getVarName()})));
                            }
                        }
                    }
                }
            }
        
            updateProblems(template, ModelPackage.eINSTANCE.getAbstractTemplate_WebPresentation(), problems);
            problems.clear();
        }
        
        // Validate parameters
        // Validate constraints
        if (feature == null || feature.equals(ModelPackage.eINSTANCE.getAbstractTemplate_Parameter())) {
            EList templateParams = template.getParameter();
            // A null parameter list is reported as missing; an empty list passes and leaves no
            // placeholders to check.
            if (templateParams == null) {
                problems.add(new Problem(318, Messages.format("validator.535", new Object[0]), true));
                updateProblems(template, ModelPackage.eINSTANCE.getAbstractTemplate_Parameter(), problems);
                problems.clear();
            } else {
                // Parameter names and types are checked first, then each parameter's constraint,
                // when it has one, with the incoming depth.
                validateTemplateParameters(template);
                // Check for captured problems and validate constraint list
                Iterator iter = templateParams.iterator();
                while (iter.hasNext()) {
                    Variable param = (Variable) iter.next();
                    Constraint constraint = param.getConstraint();
                    if (constraint != null) {
                        validateConstraint(constraint, validationDepth);
                    }
                }
            }
        }
        
        // A RuleTemplate must hold a rule, which is validated like any other rule; its label check
        // is skipped since the rule does not sit inside a RuleBlock.
        if (template instanceof RuleTemplate) {
            if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleTemplate_Rule())) {
                Rule rule = ((RuleTemplate)template).getRule();
                if (rule == null) {
                    problems.add(new Problem(318, Messages.format("validator.019", new Object[0]), true));
                } else {
                    validateRule(rule, null, validationDepth);
                }
                
                updateProblems(template, ModelPackage.eINSTANCE.getRuleTemplate_Rule(), problems);
                problems.clear();
            }
        } else if (template instanceof PartialExpressionTemplate) {

            ///// validate the PEO template //////
            PartialExpressionTemplate myPet = (PartialExpressionTemplate)template;
            
            // A PartialExpressionTemplate must have exactly one of an invocation or a partial
            // expression.
            Invoke myPetsInvoke = myPet.getInvocation();
            PartialExpression myPetsPE = myPet.getExpression();
            /*
             * Two possibilities: EITHER POs or invoke (with calculator ref)
             * I PEO is set: Check for Parse Errors and set a Problem IF any found.
             * II Invoke is set: Validate the inputExpression's and outputVariable
             * III Neither is set or both are set, set Problem
             */
            if ((myPetsInvoke == null && myPetsPE != null) || (myPetsInvoke != null && myPetsPE == null)) {
                // With only an invocation the invoke checks run; with only an expression,
                // non-empty text is parsed in the template's context and the parse problems are
                // recorded on the expression's value feature.
                if (myPetsInvoke != null) {
                    validateInvoke(myPetsInvoke, null);
                } else {
                    String peValue = myPetsPE.getValue_2();
                    if (peValue != null && !peValue.equals("")) {
                        EObjectParser.ParsedExpression parsedExp = parser.parseExpression(myPet, ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression(), null);
                        problems = parsedExp.getProblems();
                        updateProblems(myPetsPE, ModelPackage.eINSTANCE.getPartialExpression_Value(), problems);
                        
                    } else {
                        Problem prob;
                        
                        // An empty partial expression is reported as an unset condition term on
                        // the expression's value feature.
                        prob = ProblemWrapper.conditionTermNotSet();
                                                
                        problems.clear();
                        problems.add(prob);
                        updateProblems(myPetsPE, ModelPackage.eINSTANCE.getPartialExpression_Value(), problems);
                    }
                }
            } else if (myPetsInvoke == null){
                Problem prob;

               // Neither an invocation nor an expression: reported on the template under the
               // incoming feature.
               prob = ProblemWrapper.conditionValueNotSet();

                problems.clear();
                problems.add(prob);
                updateProblems(myPet, feature, problems);
                
            } else {
                Problem prob;
                
                 // Both an invocation and an expression are set; this message is a fixed text
                 // rather than a bundle lookup.
                 prob = new Problem(PARTIAL_EXP_AND_INVOKE_SPECIFIED,"Can't have both a Partial Expression and an Invoke specified");

                
                problems.clear();
                problems.add(prob);
                updateProblems(myPet, feature, problems);
            } 
        }
    }
    
    
    /**
     * Validates the RuleTemplates of the RuleLogic.
     */
    private void validateRuleTemplates (RuleLogic ruleLogic, int validationDepth) {
        // Requires a RuleSet; each of its templates is validated in full, with a null feature, at
        // the given depth.
        EList ruleTemplates = ((RuleSet)ruleLogic).getTemplate();
        Iterator<RuleTemplate> iter = ruleTemplates.iterator();
        while (iter.hasNext()) {
            RuleTemplate ruleTemplate = iter.next();
            validateTemplate(ruleTemplate, null, validationDepth);
        }
    }


    /**
     * Validates the Enumeration and Expression constraint.
     * 
     * The Enumeration constraint is validated by calling
     * validateEnumItem. See validateEnumItem for the
     * rules that are used for validation.
     * 
     * The Expression constraint is validated as an expression and
     * must be either a range or a comparison with a number literal.
     */
    private void validateConstraint (Constraint constraint, int validationDepth) {

        ArrayList problems = new ArrayList();
        Enumeration enumeration = null;
        List enumItems = null;
        Iterator iter = null;
        EnumItem enumItem = null;

        // An enumeration takes precedence: when one exists, an expression on the same constraint
        // is not examined.
        if (constraint.getEnumeration() != null) {
            enumeration = constraint.getEnumeration();
            enumItems = enumeration.getEnumItem();
            iter = enumItems.iterator();
            while (iter.hasNext()) {
                enumItem = (EnumItem) iter.next();
                // Each item is checked with the incoming depth; at depth 1 each item also rechecks
                // its siblings.
                validateEnumItem(enumItem, null, validationDepth);
            }
        } else if (constraint.getExpression() != null) {
            // The general expression checks run first; the shape check below only runs on
            // non-empty text that parses without problems.
            validateExpression(constraint.getExpression(), ModelPackage.eINSTANCE.getExpression_Value(), validationDepth);
            if ((constraint.getExpression().getValue_2() != null) && (!constraint.getExpression().getValue_2().equals("")) ) {
                // Here we need to check if the returned expression is a 
                // SingleOperandExpression and if it is then that the
                // operator is one of the valid types and the rhs
                // operand is a NumberLiteralExpression
                Variable containVar = (Variable)constraint.eContainer();
                // The constraint is parsed again through its owning Variable and the constraint
                // feature, giving the compiler expression whose shape is checked. Example: '> 5'
                // and ranges pass, while '> x' is reported because the right side is not a number
                // literal.
                EObjectParser.ParsedExpression constraintParsedExp = parser.parseExpression(containVar, ModelPackage.eINSTANCE.getVariable_Constraint(), null);
                List parserProbs = constraintParsedExp.getProblems();
                // Parser problems are not added to this list; only a cleanly parsed constraint
                // gets the shape check.
                if (parserProbs.isEmpty()) {
                    com.ibm.wbiservers.brules.br.core.compiler.Expression exp = constraintParsedExp.getExpression();
                    if(!(exp instanceof RangeExpression)) {
                        // Check that operator is OK and the the RHS is 
                        // a NumberLiteralExpression
                        if (exp instanceof SingleOperandExpression) {
                            SingleOperandExpression soe = (SingleOperandExpression)exp;
                            String operator = soe.getOperator().getIdentifier();
                            com.ibm.wbiservers.brules.br.core.compiler.Expression rhs = soe.getRHS();
                            if (!">".equals(operator) && !">=".equals(operator) &&
                                !"<".equals(operator) && !"<=".equals(operator) || 
                                !(rhs instanceof NumberLiteralExpression)) {
                                Problem prob = new Problem(VALUE_NOT_VALID, Messages.format("validator.021", new Object[0]), 0, 0); //$NON-NLS-1$
                                problems.add(prob);
                            }
                        } else {
                            Problem prob = new Problem(VALUE_NOT_VALID, Messages.format("validator.021", new Object[0]), 0, 0); //$NON-NLS-1$
                            problems.add(prob);
                        }
                    }
                }
            }
            // Shape problems go on the constraint's expression feature, then the list is emptied.
            updateProblems(constraint, ModelPackage.eINSTANCE.getConstraint_Expression(), problems);
            problems.clear();
        } else {
            // A constraint with neither an enumeration nor an expression is reported with a null
            // feature.
            problems.add(new Problem(VALUE_NOT_VALID, Messages.format("validator.022", new Object[0])));
            updateProblems(constraint, null, problems);
            problems.clear();
        }
    }


    /**
     * Validates EnumItem.Value.
     * 
     * EnumItem.Value can be validated by using two different algorithms.
     * 1. If EnumItem.Value is the same as another EnumItem in the
     *    Enumeration, validation fails.
     * 2. Validation succeeds or fails based on type checking
     *    EnumItem.Value against the type of the parameter. String
     *    parameters are not parsed; all other values are parsed
     *    and the type of the parsed expression is checked.
     */
    private void validateEnumItem (EnumItem enumItem, EStructuralFeature feature, int validationDepth) {

        ArrayList problems = new ArrayList();

        if (feature == null || feature.equals(ModelPackage.eINSTANCE.getEnumItem_Value())) {
            String enumItemValue = enumItem.getValue_2();
            // A null or empty value skips every other check and is reported as missing.
            if ((enumItemValue != null) && (!enumItemValue.equals(""))) {

                // Duplicates are found by scanning every other item of the same enumeration, so
                // both items of a pair report it when each is validated. Example: items 'a', 'b',
                // 'a' give the first and the third item one DUPLICATE_VALUE each.
                Enumeration enumeration = (Enumeration) enumItem.eContainer();
                List enumItems = enumeration.getEnumItem();
                Iterator iter = enumItems.iterator();
                while (iter.hasNext()) {
                    EnumItem curEnumItem = (EnumItem) iter.next();
                    if (curEnumItem != enumItem) {
                        if (curEnumItem.getValue_2() != null && curEnumItem.getValue_2().equals(enumItem.getValue_2())) {
                            Problem prob = new Problem(DUPLICATE_VALUE, Messages.format("validator.024", new Object[] { enumItem.getValue_2()}));
                            problems.add(prob);
                        }
                        // Depth 1 revalidates each sibling at depth 0, so a change to one item
                        // refreshes its siblings' duplicate status without recursing further.
                        if (validationDepth == 1) {
                            validateEnumItem(curEnumItem, feature, 0);
                        }
                    }
                }

                // The item's parameter is found by walking up the containment chain: EnumItem,
                // Enumeration, Constraint, Variable.
                Variable param = (Variable) ((Constraint) enumeration.eContainer()).eContainer();

                // run the type checker
                Context context = getContext();
                Object paramDataType = param.getDataType();
                if (paramDataType == null) {
                    // If parameter has no type we can't really check if EnumItem.Value matches.
                    problems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.025", new Object[0])));
                } else {
                    // The type is looked up by local part and namespace; a type the context cannot
                    // supply is reported as unknown and the value itself is not checked.
                    Type paramType = context.getXSDType(XMLTypeUtil.getQNameLocalPart(paramDataType), XMLTypeUtil.getQNameNamespaceURI(paramDataType));
                    if (paramType == null) {
                        problems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.025", new Object[0])));
                    } else {
                        EObjectParser.ParsedExpression pe = null;
                        
                        boolean stringParameter = false;
                        
                        // A parameter whose type local part is 'string' is not parsed: its value
                        // counts as string type, and a value enclosed in double quotes only draws
                        // a warning. The value is non-empty here, so charAt(0) is in range.
                        if (XMLTypeUtil.getQNameLocalPart(paramDataType).equals("string")) {
                        	stringParameter = true;
	                        if (enumItemValue.charAt(0) == '"' && enumItemValue.charAt(enumItemValue.length() - 1) == '"') {
	                        	problems.add(new Problem(STRING_WARNING, Messages.format("validator.066", new Object[] { enumItemValue}), 1));
	                        }
                        }
                        ArrayList theProblems = new ArrayList();
                        // Other types parse the item text, and any parse problems take the place
                        // of the type check.
                        if (!stringParameter) {
                        	pe = parser.parseExpression(enumItem, ModelPackage.eINSTANCE.getEnumItem_Value(), null);
                        	theProblems = pe.getProblems();
                        }
                        
                        if (!theProblems.isEmpty()) {
                            problems.addAll(theProblems);
                        } else {
                            Type enumItemType = null;
                            if (!stringParameter) {
                            	enumItemType = pe.getExpression().getType();
                            } else {
                            	enumItemType = getContext().stringType();
                            }
                            
                                                        
                            // Three outcomes: a parse that gives no type is unknown; the literal
                            // empty string "" must have the same unqualified type name as the
                            // parameter, ignoring case; anything else must be assignable to the
                            // parameter type or fit it by value.
                            if (enumItemType == null) {
                                problems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.026", new Object[0])));
                            } else if (enumItemValue.equals("\"\"")) {
                                // Special check to make sure empty strings won't match 
                                // against anything but string types...
                                if (!paramType.getUnqualifiedName().equalsIgnoreCase(enumItemType.getUnqualifiedName())) {
                                    problems.add(new Problem(VALUE_NOT_VALID, Messages.format("validator.027", new Object[] { enumItemValue, paramType.getUnqualifiedName()})));
                                }
                            } else {
                                // Either test passing is enough; valueFits is also given the raw
                                // item text, so the result can depend on the value and not only on
                                // the two types.
                                if (!(paramType.isAssignableBy(enumItemType) || TypeUtil.valueFits(paramType, enumItemType, enumItemValue))) {
                                    problems.add(new Problem(VALUE_NOT_VALID, Messages.format("validator.027", new Object[] { enumItemValue, paramType.getUnqualifiedName()})));
                                }
                            }
                        }
                    }
                }
            } else {
                // EnumItem.Value is a required property, report in problems list
                problems.add(new Problem(318, Messages.format("validator.023", new Object[0]), true));
            }

            // All item problems, including duplicates, warnings and type errors, go on the item's
            // value feature.
            updateProblems(enumItem, ModelPackage.eINSTANCE.getEnumItem_Value(), problems);
            problems.clear();
        }
    }


    /**
     * Validates the RuleBlocks of the RuleLogic.
     */
    private void validateRuleBlocks (RuleLogic ruleLogic, int validationDepth){
        // Requires a RuleSet; validates each rule block in list order with the given depth.
        // validateVariable uses it when a local variable change needs every rule rechecked.
        EList ruleBlocks = ((RuleSet)ruleLogic).getRuleBlock();
        Iterator<RuleBlock> iter = ruleBlocks.iterator();
        while (iter.hasNext()) {
            RuleBlock ruleBlock = iter.next();
            validateRuleBlock(ruleBlock, validationDepth);
        }
    }


    /**
     * Reports an empty block on its rule feature, then validates each of its rules in full with
     * the given depth.
     */
    private void validateRuleBlock (RuleBlock ruleBlock, int validationDepth) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
        EList rules = ruleBlock.getRule();
        if (rules.isEmpty()) {
            problems.add(ProblemWrapper.ruleBlockShouldHave1Rule(Messages.format("validator.028", new Object[0])));
        }
        
        updateProblems(ruleBlock, ModelPackage.eINSTANCE.getRuleBlock_Rule(), problems);
        
        Iterator<Rule> iter = rules.iterator();
        while (iter.hasNext()) {
            Rule rule = iter.next();
            validateRule(rule, null, validationDepth);
        }
    }

    
    /**
     * Checks a rule's label when the rule sits directly in a RuleBlock, then, on full validation
     * only, dispatches on the rule subclass. A call with the label feature checks the label alone.
     */
    protected void validateRule(Rule rule, EStructuralFeature feature, int validationDepth) {
        ArrayList<Problem> problems = new ArrayList<Problem>(4);

        // Validate Label
        if ((feature == null || feature.equals(ModelPackage.eINSTANCE.getRule_Label())) && (rule.eContainer() instanceof RuleBlock)){
            
            /***** validate the name *******/
            validateName(rule.getLabel(), problems);
            
            // check to make sure Label is unique by going through all other rules in this ruleblock
            EList rules = ((RuleBlock)rule.eContainer()).getRule();
            // Labels are compared exactly with every other rule of the same block. Example: two
            // rules labelled 'r1' each report VALUE_NOT_UNIQUE when validated.
            Iterator<Rule> iter = rules.iterator();
            while (iter.hasNext()) {
                Rule curRule = iter.next();
                if (curRule != rule) {
                    // A null label is skipped here, since validateName has already reported it as
                    // missing.
                    if (rule.getLabel() != null && rule.getLabel().equals(curRule.getLabel())) {
                        problems.add(new Problem(VALUE_NOT_UNIQUE, Messages.format("validator.029", new Object[]{rule.getLabel()})));
                    }
                    // Only a targeted label check at depth 1 rechecks siblings, and it does so at
                    // depth 0, so their duplicate status is recomputed without further recursion.
                    if (feature != null && validationDepth == 1) {
                        validateRule(curRule, feature, 0);
                    }
                }
            }

            updateProblems(rule, ModelPackage.eINSTANCE.getRule_Label(), problems);
        } 
        
        // Validate rule
        if (feature == null) {
        	// An unknown Rule subclass throws IllegalArgumentException carrying its class name
        	// rather than being skipped.
        	if ( rule instanceof IfThenRule ) {
        		validateIfThenRule((IfThenRule)rule, validationDepth);
        	} else if ( rule instanceof TemplateInstanceRule ) {
        		validateTemplateInstanceRule((TemplateInstanceRule)rule);
        	} else if ( rule instanceof AssertionRule ) {
        		validateAssertionRule((AssertionRule)rule, validationDepth);
        	} else {
        		throw new IllegalArgumentException (Messages.format("validator.030", new Object[]{rule.getClass().getName()}));
        	}
        }        
    }
    
    
    /**
     * Validates the condition and the action block of an IfThenRule.
     */
    private void validateIfThenRule (IfThenRule ifThenRule, int validationDepth) {
    	// The condition goes to the inherited validateConditionExp and the then-block to
    	// validateActionBlock below, both as full checks with the given depth.
    	validateConditionExp (ifThenRule.getIf().getConditionExpression(), null, validationDepth);
        validateActionBlock(ifThenRule.getThen(), null, validationDepth);
    }
    

    /**
     * Checks that a template instance rule refers to a known template and that its parameter
     * values match the template's parameters by name, then checks each value's type and
     * constraint. Problems about one value go on that ParameterValue; unknown and missing names go
     * on the rule's parameter-value feature.
     */
    private void validateTemplateInstanceRule(TemplateInstanceRule tiRule) {

        ArrayList<Problem> problems = new ArrayList<Problem>();

        DocumentRoot root = (DocumentRoot)tiRule.eResource().getContents().get(0);
        RuleLogic ruleLogic = root.getRuleLogic();
        EList availableTemplates = null;
        RuleTemplate template;
        // In a rule set the referenced template must be one of the set's templates; in a table the
        // instance is checked against the table's init template, and the rule's own reference is
        // not read.
        if (ruleLogic instanceof RuleSet) {
        	availableTemplates = ((RuleSet) ruleLogic).getTemplate();
        	template = tiRule.getTemplateRef();
        } else {
        	template = ((Table) ruleLogic).getInitTemplate();
        }
        
        // Check to make sure the template is in the list of templates
        if ((ruleLogic instanceof RuleSet) && (!availableTemplates.contains(template))) {
            // A null template reference also fails the contains test and is reported with null as
            // the name.
            problems.add(new Problem(VALUE_NOT_VALID, Messages.format("validator.031", new Object[]{ template == null ? null : template.getName()})));
            updateProblems(tiRule, ModelPackage.eINSTANCE.getTemplateInstanceRule_TemplateRef(), problems);
            problems.clear();
        } else {
	        EList paramValues=tiRule.getParameterValue();
	    	EList paramVars = template.getParameter();
	    	// Matched parameters are removed from this copy, so each template parameter can be
	    	// claimed once, and what remains at the end never got a value. Example: parameters a
	    	// and b with values a and c report c as unknown and b as missing; two values named a
	    	// report the second as unknown.
	    	ArrayList unusedParamVars = new ArrayList(paramVars);
            ArrayList<Problem> pVProblems = new ArrayList<Problem>();
	        
	    	// check param names
	        Iterator iter = paramValues.iterator();
	        while (iter.hasNext()) {
	            ParameterValue paramValue = (ParameterValue)iter.next();
                Variable matchedParamVar = null;
                
                // Try to find a matching parameter
                Iterator unusedIter = unusedParamVars.iterator();
                // Candidates are searched only among parameters that no earlier value has claimed.
                while (unusedIter.hasNext()) {
                    Variable candidateVar = (Variable)unusedIter.next();
                    if (candidateVar.getVarName().equals(paramValue.getName())) {
                        matchedParamVar = candidateVar;
                        break;
                    }
                }
                
                if (matchedParamVar == null) {
                    problems.add(new Problem(VALUE_NOT_EXIST, Messages.format("validator.032", new Object[]{paramValue.getName()})));
                } else {
                    unusedParamVars.remove(matchedParamVar);
                    
                    Variable paramVar = matchedParamVar;
                    
                    // check param type
                    boolean stringParameter = false;
                    Object theParamVarDataType = paramVar.getDataType();
                    if (theParamVarDataType != null) {
                    	// String parameters are not parsed; a value wrapped in double quotes draws
                    	// a warning only. The empty check keeps both charAt calls in range.
                    	if (XMLTypeUtil.getQNameLocalPart(paramVar.getDataType()).equals("string")) {
                    		stringParameter = true;
	                        String paramValueString = paramValue.getValue_2().getValue_2();
	                        if (paramValueString != null && !paramValueString.equals("") && paramValueString.charAt(0) == '"' && paramValueString.charAt(paramValueString.length() - 1) == '"') {
	                            pVProblems.add(new Problem(STRING_WARNING, Messages.format("validator.065", new Object[] { paramValueString}), 1));
	                        }
                    	}
                    } 
                    // Parsing is skipped for string parameters, so theProblems stays empty and the
                    // type check below always runs for them.
                    EObjectParser.ParsedExpression pExp = null;
                    ArrayList theProblems = new ArrayList();
                    if (!stringParameter) {
                    	pExp = parser.parseExpression(paramValue, ModelPackage.eINSTANCE.getParameterValue_Value(), null);
                    	theProblems = pExp.getProblems();
                    }

                    if (!theProblems.isEmpty()) {
                        pVProblems.addAll(theProblems);
                    } else {
                        // String parameters count as string type; other values take the type of
                        // their parsed expression.
                        Type paramValType = getContext().stringType();
                        if (!stringParameter) {
                        	paramValType = pExp.getExpression().getType();
                        }

                        // Look up the declared type of the parameter
                        Context context = getContext();
                        Object paramVarDataType = paramVar.getDataType();
                        Type paramVarType = null;
                        if (paramVarDataType != null) {
                            // The declared type is looked up by prefix and local part, unlike the
                            // enum item check, which uses the namespace; a parameter without a
                            // data type skips both the type and the constraint checks.
                            paramVarType = context.getType(XMLTypeUtil.getQNamePrefix(paramVarDataType), XMLTypeUtil.getQNameLocalPart(paramVarDataType));
                        }

                        if(paramValType == null) {
                            pVProblems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.033", new Object[0])));
                        } else if (paramVarType != null) {
                            // A double value is accepted for a float parameter
                            String paramVarTypeName = paramVarType.getName();
                            String paramValTypeName = paramValType.getName();
                            // Assignable types, values that fit and a double-typed value for a
                            // float parameter all pass. Example: a value whose parsed type is
                            // double, given to a float parameter, fails the first two tests and is
                            // accepted by the third.
                            if (!paramVarType.isAssignableBy(paramValType) && !TypeUtil.valueFits(paramVarType, paramValType, paramValue.getValue_2().getValue_2()) 
                                && !(paramVarTypeName.equals("float") && paramValTypeName.equals("double"))) {
                                pVProblems.add(new Problem(TYPES_NOT_MATCH, Messages.format("validator.034", new Object[]{paramValType.getUnqualifiedName(), paramVarType.getUnqualifiedName()})));
                            }

                            // If there are any constraints for the parameter, make sure the selected
                            // value falls within the restrictions.
                            Constraint constraint = paramVar.getConstraint();
                            // Constraints are only checked once a declared type is known. An
                            // enumeration needs an exact text match with one item's value.
                            // Example: items '1' and '2' reject the value '01' even though it is
                            // numerically equal to 1.
                            if (constraint != null) {
                                if (constraint.getEnumeration() != null) {
                                    List enumItems = constraint.getEnumeration().getEnumItem();
                                    // Iterate over the validValues list to see if the parameter Value is
                                    // one of the valid values.
                                    boolean matchedParamValue = false;
                                    Iterator enumIter = enumItems.iterator();
                                    
                                    while (enumIter.hasNext()) {
                                        EnumItem enumItem = (EnumItem) enumIter.next();
                                        if (enumItem.getValue_2() != null && enumItem.getValue_2().equals(paramValue.getValue_2().getValue_2())) {
                                            matchedParamValue = true;
                                            break;
                                        }
                                    }
                                    
                                    if (!matchedParamValue) {
                                        pVProblems.add(new Problem(VALUE_NOT_EXIST, Messages.format("validator.035", new Object[] { paramValue.getValue_2().getValue_2()})));
                                    }
                                } else if (constraint.getExpression() != null) {
                                    EObjectParser.ParsedExpression pe = parser.parseExpression(paramVar, ModelPackage.eINSTANCE.getVariable_Constraint(), null);
                                    
                                    // We have to check that the range constraint is really a range
                                    // If it is not, we have to error otherwise the noLimit will be 
                                    // true and the extreme value checking will be skipped.
                                    // In addition, we have to call validateExpressionString
                                    // so that we capture any over/under flow problems
                                    
                                    if(pe.getProblems().isEmpty()) {
	                                    // A range checks the value text itself and returns any
	                                    // problems, including overflow and underflow ones.
	                                    if (pe.getExpression() instanceof RangeExpression) {
		                                    List probs = ((RangeExpression)pe.getExpression()).validateExpressionString(paramValue.getValue_2().getValue_2());
		                                    if (!probs.isEmpty()) {
		                                        pVProblems.addAll(probs);
		                                    }
	                                    } else if (pe.getExpression() instanceof SingleOperandExpression) {
	                                    	// Here we check a >, >=, <, <= 
	                                    	// expression that has a number literal expression
	                                    	// for the RHS operand.
	                                    	SingleOperandExpression soe = (SingleOperandExpression)pe.getExpression();
	                                    	String operator = soe.getOperator().getIdentifier();
	                                    	com.ibm.wbiservers.brules.br.core.compiler.Expression rhs = soe.getRHS();
                                            if (rhs instanceof NumberLiteralExpression) {
                                            	NumberLiteralExpression numberLiteralExp = (NumberLiteralExpression)rhs;
                                            	// Both sides are compared as doubles. Example:
                                            	// constraint '< 10' with value 12 gives 12 >= 10, so
                                            	// valueIsOk becomes false and validator.544 is
                                            	// reported with '12' and '10' as arguments; a value
                                            	// of 9 passes.
                                            	double constraintValue = Double.parseDouble(numberLiteralExp.getExpressionString());
                                            	double parmValue = Double.parseDouble(paramValue.getValue_2().getValue_2());
                                            	String messageID = null;
                                            	boolean valueIsOk = true;
                                            	// determine which condition to check and set messageID if a problem is detected
                                            	if ("<".equals(operator)) {
                                            		if (parmValue >= constraintValue) {
                                            			valueIsOk = false;
                                            			messageID = "validator.544";
                                            		}
                                            		
                                            	} else if ("<=".equals(operator)) {
                                            		if (parmValue > constraintValue) {
                                            			valueIsOk = false;
                                            			messageID = "validator.545";
                                         
                                            		}
                                            	} else if (">".equals(operator)) {
                                            		if (parmValue <= constraintValue) {
                                            			valueIsOk = false;
                                            			messageID = "validator.546";
                                            		}
                                            	} else if (">=".equals(operator)) {
                                            		if (parmValue < constraintValue) {
                                            			valueIsOk = false;
                                            			messageID = "validator.547";
                                            		}
                                            	}
                                                

                                                
                                            	// Only a failed comparison sets messageID, so a
                                            	// problem is added only when one of the four
                                            	// operator branches rejected the value.
                                            	if (!valueIsOk) {
                                                    Object [] args = {paramValue.getValue_2().getValue_2(), numberLiteralExp.getExpressionString()};
	                                                pVProblems.add(new Problem(TEMPLATE_PAR_VALUE_OUT_OF_RANGE, Messages.format(messageID, args) ));                                        		
                                            	}
                                            	
                                            }
	                                    }
                                    } 
                                }
                            }
                        }
                    }
                }
                // Each value's problems are written to that value and cleared, so the next value
                // starts with an empty list.
                updateProblems(paramValue, ModelPackage.eINSTANCE.getParameterValue_Value(), pVProblems);
                pVProblems.clear();
	        }
	
	        // Template parameters still unclaimed after every value has been matched are reported
	        // as missing values.
	        if (!unusedParamVars.isEmpty()) {
	            Iterator unusedParamIter = unusedParamVars.iterator(); 
	            while (unusedParamIter.hasNext()) {
	                problems.add(new Problem(VALUE_NOT_EXIST, Messages.format("validator.036", new Object[]{((Variable)unusedParamIter.next()).getVarName()})));
	            }
	        }
	    
	        updateProblems(tiRule, ModelPackage.eINSTANCE.getTemplateInstanceRule_ParameterValue(), problems);
	        problems.clear();
        }
    }
    
    /**
     * Rechecks every template instance rule in the rule set whose reference is this exact template
     * object, compared by identity. validateVariable uses it after a template parameter's type or
     * constraint changes. Requires the document root's RuleLogic to be a RuleSet.
     */
    private void validateTemplateInstanceRulesForTemplate (RuleTemplate container) {
        DocumentRoot root = (DocumentRoot)container.eResource().getContents().get(0);
        RuleLogic ruleLogic = root.getRuleLogic();
        EList ruleBlocks = ((RuleSet)ruleLogic).getRuleBlock();
        Iterator<RuleBlock> iter = ruleBlocks.iterator();
        while (iter.hasNext()) {
            RuleBlock ruleBlock = iter.next();
            EList rules = ruleBlock.getRule();
            Iterator iter2 = rules.iterator();
            while (iter2.hasNext()) {
                Rule rule = (Rule) iter2.next();
                if ( rule instanceof TemplateInstanceRule ) {
                    RuleTemplate ruleTemplate = ((TemplateInstanceRule)rule).getTemplateRef();
                    if (ruleTemplate == container) {
                        validateTemplateInstanceRule((TemplateInstanceRule)rule);
                    }
                }
            }
        }
    }
    
    
    /**
     * An assertion rule has no condition, so only its assert block is checked.
     */
    private void validateAssertionRule (AssertionRule assRule, int validationDepth) {
        validateActionBlock(assRule.getAssert(), null, validationDepth);
    }
    
    
    /**
     * Overrides the superclass check to accept either an invocation or a list of action
     * expressions, but not both and not neither. Only the plain-expression case reaches the
     * superclass method. Block-level problems are written with a null feature, so a valid block
     * gets an empty list.
     */
    @Override
    protected void validateActionBlock (ActionBlock actionBlock, EStructuralFeature feature, int validationDepth) {
        ArrayList problems = new ArrayList();
        
        if (actionBlock == null) {
            problems.add(new Problem(318, Messages.format("validator.037", new Object[0]), true));
        } else if (actionBlock.getInvocation() == null && (actionBlock.getAction().isEmpty())) {
            // Neither the Invoke nor the Expressions are set.  Set a required property not set problem.
            problems.add(new Problem(318, Messages.format("validator.037", new Object[0]), true));
        } else if (actionBlock.getInvocation() != null && !(actionBlock.getAction().isEmpty())) {
            // Both the Invoke and the Expressions are set.  Set a both not valid problem.
            problems.add(new Problem(BOTH_NOT_VALID, Messages.format("validator.038", new Object[0])));
        } else if (actionBlock.getInvocation() != null) {
            // The invoke is set.  Validate it.
            validateInvoke(actionBlock.getInvocation(), null);
        } else {
            // One or more Expressions are set.  Validate them.
            super.validateActionBlock(actionBlock, null, validationDepth);
        }
        
        updateProblems(actionBlock, null, problems);
        problems.clear();
    }

    
    
    /**
     * Resolves the target operation first; the input and output checks run only when an operation
     * is found, each gated by feature. Example: the output-variable feature skips the input check
     * and rechecks only the outputs.
     */
    protected void validateInvoke (Invoke invoke, EStructuralFeature feature) {
        Operation matchingOperation = getMatchingOperationForInvoke(invoke, feature);

        if (matchingOperation != null) {
            // If we need to update the PartnerLink problems, that's done before this call and the problems cleared
            
            if (feature == null || feature.equals(ModelPackage.eINSTANCE.getInvoke_InputExpression())) {
                validateInvokeInput(invoke, matchingOperation);
            }

            if (feature == null || feature.equals(ModelPackage.eINSTANCE.getInvoke_OutputVariable())) {
                validateInvokeOutput(invoke, matchingOperation);
            }
        }
    }
    
    
    /**
     * Follows the chain rule group, partner link (a named reference), that reference's first
     * interface, the WSDL port type, and finally the operation named by the invoke, reporting the
     * first broken link. Returns the Operation or null. Without a resolvable rule group no problem
     * is added and null is returned.
     */
    protected Operation getMatchingOperationForInvoke (Invoke invoke, EStructuralFeature feature) {

        ArrayList problems = new ArrayList();

        // The DocumentRoot is the first content object of the invoke's resource; its RuleLogic
        // names the rule group.
        DocumentRoot root = (DocumentRoot)invoke.eResource().getContents().get(0);
        RuleLogic ruleLogic = root.getRuleLogic();

        BusinessRuleGroup brg = null;
        Object rulegroupQName = ruleLogic.getRulegroup();
        if (rulegroupQName != null) {
            brg = BRGResolverUtil.getBusinessRuleGroup(rulegroupQName, ruleLogic);
        }
	
        
        PortType validatedPortType = null;
        if (brg != null) {
	        String ifacePartnerLink = invoke.getPartnerLink();
	        // An invoke with no partner link name is reported as missing.
	        if (ifacePartnerLink == null) {
	            problems.add(new Problem(318, Messages.format("validator.039", new Object[0]), true));
	        } else {
		        ReferenceGroup refGroup = brg.getReferenceGroup();
		        Reference matchingPartnerLink = null;
		        // The label exits the if block on the first reference whose name equals the
		        // partner link; a rule group with no reference group finds no match.
		        search:
                    if (refGroup != null){
                        EList partnerLinks = refGroup.getReferences();
                        Iterator<Reference> iter = partnerLinks.iterator();
                        while(iter.hasNext()) {
                            Reference partnerLink = iter.next();
                            if(ifacePartnerLink.equals(partnerLink.getName())){
                                matchingPartnerLink = partnerLink;
                                break search;
                            }
                        }
                    }
		        if (matchingPartnerLink == null) {
		            problems.add(new Problem(VALUES_NOT_MATCH, Messages.format("validator.040", new Object[]{ifacePartnerLink})));
		        } else {	            
		            // Only the first interface of the matched reference is used; its port type
		            // QName is then resolved in the rule logic's context.
		            Object matchedPortType = ((ReferencePortType)matchingPartnerLink.getInterfaces().get(0)).getName();
		            if (matchedPortType == null){
		                problems.add(new Problem(VALUE_NOT_EXIST, Messages.format("validator.041", new Object[0])));
		            } else {
		                PortType portType = WSDLResolverUtil.getPortType(matchedPortType, ruleLogic);
		                if (portType == null) {
		                    problems.add(new Problem(RESOURCE_NOT_FOUND, Messages.format("validator.009", new Object[]{XMLTypeUtil.getQNameLocalPart(matchedPortType)})));
		                } else {
		                    validatedPortType = portType;
		                }
		            }
		        }
	        }
        
	        // Partner link problems are written only for a full check or a partner-link check, but
	        // the list is cleared either way so they do not spill into the operation list.
	        if (feature == null || feature.equals(ModelPackage.eINSTANCE.getInvoke_PartnerLink())) {
	            updateProblems(invoke, ModelPackage.eINSTANCE.getInvoke_PartnerLink(), problems);
	        }
	        problems.clear();
        }
		
        Operation validatedOperation = null;

        /* If feature was partnerLink, the validation has been done.  Otherwise, if feature is null
         * or the operation, do the validation and fill in validatedOperation.  Otherwise, do not do
         * the validation and leave validatedOperation as null.
         */
        if (feature == null || !(feature.equals(ModelPackage.eINSTANCE.getInvoke_PartnerLink()))) {
            if (validatedPortType != null) {
                PortType portType = validatedPortType;
				String invokeOp = invoke.getOperation();
				if ((invokeOp == null) || (invokeOp.equals(""))) {
				    // Operation is a required property, report in problems list
				    problems.add(new Problem(318, Messages.format("validator.010", new Object[0]), true));
				} else {
				    // Operation names are matched exactly against the resolved port type; the
				    // first match becomes the result.
				    EList operations = portType.getEOperations();
				    Operation matchingOperation = null;
				    Iterator iter = operations.iterator();
				    while(iter.hasNext()) {
				        Operation operation = (Operation)iter.next();
				        if (operation.getName().equals(invokeOp)) {
				            matchingOperation = operation;
				            break;
				        }
				    }
				    if (matchingOperation == null) {
				            problems.add(new Problem(VALUES_NOT_MATCH, Messages.format("validator.011",  new Object[]{portType.getQName().getLocalPart(), invokeOp})));
				    } else {
				        validatedOperation = matchingOperation;
				    }
				}
            }
            
            // Operation problems are written for a full check or an operation check; for input or
            // output features they are cleared unwritten, though validatedOperation is still set.
            if (feature == null || feature.equals(ModelPackage.eINSTANCE.getInvoke_Operation())) {
                updateProblems(invoke, ModelPackage.eINSTANCE.getInvoke_Operation(), problems);
            }
            problems.clear();
        }
        
        // Null when resolution failed at any step, or when called for the partner-link feature,
        // whose path skips the operation lookup.
        return validatedOperation;
        
    }

    
    /**
     * Validates the InputExpressions of the Invoke.
     */
    private void validateInvokeInput (Invoke invoke, Operation matchingOperation) {
        ArrayList<Problem> problems = new ArrayList<Problem>();

        ArrayList<Problem> invokeProblems = new ArrayList<Problem>();
        EList inputExpressionsOriginal = invoke.getInputExpression();
        // getNameTypeWrappers is called with 1 and 2 to get the wrapper lists this code treats as
        // the operation's inputs and outputs.
        List inputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 1);
        
        List outputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 2);
        // Combine the input and output Lists
        List inputOutputWrappers = new ArrayList(inputWrappersOriginal.size() + outputWrappersOriginal.size());
        inputOutputWrappers.addAll(inputWrappersOriginal);
        inputOutputWrappers.addAll(outputWrappersOriginal);
        // Instead of using the actual camelCase field names, we'll use the uniqueified
        // names in order to be able to compare them with what comes in off the invoke.
        List uniqueFieldNamesOriginal = CBCoreUtil.getUniqueFieldNames(inputOutputWrappers);
        // Even though we want the uniqueified names, we don't want the ones for the output parts
        ArrayList uniqueFieldNames = new ArrayList(inputWrappersOriginal.size());
        // Unique names are computed over inputs followed by outputs, so the first
        // inputWrappersOriginal.size() entries belong to inputs. Example: inputs a and b with
        // output c give three names, of which indexes 0 and 1 are kept.
        for (int i = 0; i < inputWrappersOriginal.size(); ++i) {
        	uniqueFieldNames.add((String)uniqueFieldNamesOriginal.get(i));
        }
        // The full list is replaced by the input names, so index i lines up with the i-th input
        // wrapper in the loop below.
        uniqueFieldNamesOriginal.clear();
        uniqueFieldNamesOriginal.addAll(uniqueFieldNames);
        
        // Working copies: matched wrappers, expressions and names are removed from them, leaving
        // only the unmatched ones for the reports at the end.
        ArrayList inputWrappers = new ArrayList(inputWrappersOriginal);
        ArrayList inputExpressions = new ArrayList(inputExpressionsOriginal);

        Iterator iter = inputExpressionsOriginal.iterator();

        while (iter.hasNext()) {
            InvokeInputExpression invokeInputExpression = (InvokeInputExpression)iter.next();
            int wrapperIndex = 0;
            Iterator iterator = inputWrappersOriginal.iterator();
            
            while (iterator.hasNext()) {
                WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper)iterator.next();
                String inputFieldUniqueName = (String)uniqueFieldNamesOriginal.get(wrapperIndex);
                // An input expression is paired with the input wrapper whose unique name equals
                // the expression's name.
                if (inputFieldUniqueName.equals(invokeInputExpression.getName())) {
                    if (invokeInputExpression == null) {
                        invokeProblems.add(new Problem(318, Messages.format("validator.067", new Object[0]), true));
                    } else if (invokeInputExpression.getExpression() == null) {
                        problems.add(new Problem(318, Messages.format("validator.067", new Object[0]), true));
                    } else if ((invokeInputExpression.getExpression().getValue_2() != null) && (!invokeInputExpression.getExpression().getValue_2().equals(""))) {
    	            	// The expression is parsed in the context of its InvokeInputExpression
    	            	// with an empty third argument, and its parse problems are written to the
    	            	// expression's value feature.
    	            	EObjectParser.ParsedExpression pe = parser.parseExpression(invokeInputExpression, null, "");
    	            	if (pe.getProblems() != null){
                	    	updateProblems(invokeInputExpression.getExpression(), ModelPackage.eINSTANCE.getExpression_Value(), pe.getProblems());
    	            	}
                        // The type check runs only on a clean parse.
                        if (pe.getProblems() == null || pe.getProblems().isEmpty()) {
        	            	Type invokeInputType = pe.getExpression().getType();
        
        	                if(invokeInputType == null) {
        	                    problems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.042", new Object[0])));
        	                } else {
        	                    // Example: a value whose type the part's type does not accept,
        	                    // such as a string for an int part, fails isAssignableBy and is
        	                    // reported with both unqualified type names.
        	                    Type partType = getTypeFromWrapper(wrapper);
        	                    if (partType == null) {
        	                        problems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.043", new Object[0])));
        	                    } else if (!partType.isAssignableBy(invokeInputType)) {
        	                        problems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.044", new Object[]{invokeInputType.getUnqualifiedName(), partType.getUnqualifiedName()})));
        	                    }
        	                }
                        }
                    } else {
                        // Present but empty expression text gets its own missing-value problem on
                        // the expression's value feature.
                        ArrayList expValueProblems = new ArrayList(1);
                        expValueProblems.add(new Problem(318, Messages.format("validator.067", new Object[0]), true));
                        updateProblems(invokeInputExpression.getExpression(), ModelPackage.eINSTANCE.getExpression_Value(), expValueProblems);
                    }
                    
                    // remove the parameter and the expression from the list
                    uniqueFieldNames.remove(inputFieldUniqueName);
                    inputWrappers.remove(wrapper);
                    inputExpressions.remove(invokeInputExpression);
                }
                ++wrapperIndex;
            }
            // This runs once per expression, after every wrapper has been checked.
            updateProblems(invokeInputExpression, ModelPackage.eINSTANCE.getInvokeInputExpression_Expression(), problems);
            problems.clear();
        }
        
        // Expressions whose name matched no input field are reported as unknown fields on the
        // invoke.
        iter = inputExpressions.iterator();
        while (iter.hasNext()) {
            InvokeInputExpression invokeInputExpression = (InvokeInputExpression)iter.next();
            invokeProblems.add(new Problem(VALUE_NOT_EXIST, Messages.format("validator.045", new Object[]{invokeInputExpression.getName()})));
        }
        
        // Input field names that no expression supplied are reported as missing values on the
        // invoke.
        iter = uniqueFieldNames.iterator();
        while (iter.hasNext()) {
            invokeProblems.add(new Problem(VALUE_NOT_EXIST, Messages.format("validator.046", new Object[]{(String)iter.next()})));
        }
        
        // invokeProblems gathers problems for the invoke as a whole, kept apart from the
        // per-expression list.
        updateProblems(invoke, ModelPackage.eINSTANCE.getInvoke_InputExpression(), invokeProblems);
        problems.clear();
    }
    
    
    /**
     * Returns the type of the field described by the specified wrapper.
     */
    private Type getTypeFromWrapper (WSDLUtils.NameTypeWrapper wrapper) {
        Context context = getContext();
        Type type = null;
        XSDElementDeclaration decl = null;
        // The wrapper's source is either a WSDL Part, whose element declaration is used, or an
        // element declaration itself; any other source, or a part without an element declaration,
        // gives null.
        Object obj = wrapper.getTypeContainingEObject();
        
        if (obj instanceof Part){
        	 Part party = (Part)obj;
			decl = party.getElementDeclaration();
        } else if (obj instanceof XSDElementDeclaration){
        	decl = (XSDElementDeclaration)obj; 
        }
        if (decl != null) {
            // The type comes from a field built in the type context with the wrapper's name and
            // declaration.
            type = XSDTypeImpl.createField(context, wrapper.getName(), decl).getType();
        }
        return type;
    }
    
    /**
     * Validates the Output Variables of the invoke.
     */
    protected void validateInvokeOutput (Invoke invoke, Operation matchingOperation) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
        List inputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 1);
        List outputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 2);
        // Combine the input and output Lists
        List inputOutputWrappers = new ArrayList(inputWrappersOriginal.size() + outputWrappersOriginal.size());
        inputOutputWrappers.addAll(inputWrappersOriginal);
        inputOutputWrappers.addAll(outputWrappersOriginal);
        // Instead of using the actual camelCase field names, we'll use the uniqueified
        // names in order to be able to compare them with what comes in off the invoke.
        List uniqueFieldNamesOriginal = CBCoreUtil.getUniqueFieldNames(inputOutputWrappers);
        // Even though we want the uniqueified names, we don't want the ones for the input parts
        List uniqueFieldNames = new ArrayList(outputWrappersOriginal.size());
        // Output names start right after the input names in the combined unique list. Example:
        // inputs a and b with outputs c and d give indexes 2 and 3.
        int fieldNamesIndex = inputWrappersOriginal.size();
        for (int i = 0; i < outputWrappersOriginal.size(); ++i) {
        	uniqueFieldNames.add((String)uniqueFieldNamesOriginal.get(fieldNamesIndex++));
        }
        uniqueFieldNamesOriginal.clear();
        uniqueFieldNamesOriginal.addAll(uniqueFieldNames);

        EList outputVariablesOriginal = invoke.getOutputVariable();
        List outputWrappers = new ArrayList(outputWrappersOriginal);
        ArrayList outputVariables = new ArrayList(outputVariablesOriginal);
        
        Iterator iter = outputVariablesOriginal.iterator();
        
        while (iter.hasNext()) {
            InvokeOutputVariable invokeOutputVariable = (InvokeOutputVariable)iter.next();
            // wrapperIndex tracks the position in the output wrapper list so the matching unique
            // name can be read by index.
            int wrapperIndex = 0;
            Iterator iterator = outputWrappersOriginal.iterator();
            
            while (iterator.hasNext()) {
                WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper)iterator.next();
                String outputFieldUniqueName = (String)uniqueFieldNamesOriginal.get(wrapperIndex);
                // Output variables are paired with output fields by unique name; the variable's
                // target is then looked up.
                if (outputFieldUniqueName.equals(invokeOutputVariable.getName())) {
                    Variable matchingVariable = null;
                    
                    DocumentRoot root = (DocumentRoot)invoke.eResource().getContents().get(0);
                    RuleLogic ruleLogic = root.getRuleLogic();
                    
                    // In a rule set the target is first sought among local variables by exact
                    // name; a Table has no such search, so its targets go to the interface lookup.
                    search:
                        if (ruleLogic instanceof RuleSet) {
                            EList localVariables = ((RuleSet) ruleLogic).getLocal();
                            Iterator localIter = localVariables.iterator();
                            while (localIter.hasNext()) {
                                Variable localVar = (Variable) localIter.next();
                                if ((localVar != null) && (localVar.getVarName() != null)) {
                                    if (localVar.getVarName().equals(invokeOutputVariable.getVariable())) {
                                        matchingVariable = localVar;
                                        break search;
                                    }
                                }
                            }
                        } 
                    if (matchingVariable != null) {
                        
                        Object qName = matchingVariable.getDataType();
                        Type invokeOutputType = null;
                        
                        // A local without a data type is reported, and since invokeOutputType then
                        // stays null the unknown-type problem is added as well.
                        if (qName == null){
                            // If the variable has no type, set a problem
                            problems.add(ProblemWrapper.typeForVarNotSet(Messages.format("validator.047", new Object[]{matchingVariable.getVarName()})));
                        } else {
                            invokeOutputType = getContext().getXSDType(XMLTypeUtil.getQNameLocalPart(qName), XMLTypeUtil.getQNameNamespaceURI(qName));
                        }
                        
                        if(invokeOutputType == null) {
                            problems.add(ProblemWrapper.varHasUnknownType(Messages.format("validator.025", new Object[0])));
                        } else {
                            // The check asks whether the part's type accepts the local variable's
                            // type.
                            Type partType = getTypeFromWrapper(wrapper);
                            if (partType == null) {
                                problems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.048", new Object[0])));
                            } else if (!partType.isAssignableBy(invokeOutputType)) {
                                problems.add(new Problem(TYPES_NOT_MATCH, Messages.format("validator.049", new Object[]{invokeOutputType.getUnqualifiedName(), partType.getUnqualifiedName()})));
                            }
                        }
                    } else {
                        // Try to find the interface of the output.
                        WSDLUtils.NameTypeWrapper matchingInterfaceOutputWrapper = null;
                        
                        // When no local matches, the target may name an output field of the rule
                        // logic's own interface operation, found with the same unique-name
                        // indexing as above.
                        Operation matchingOp = null;
                        // Look up the operation
                        matchingOp = getInterfaceOperation(ruleLogic);
                        if (matchingOp != null) {
	                        List interfaceInputWrappers = WSDLUtils.getNameTypeWrappers(matchingOp, 1);
	                        List interfaceOutputWrappers = WSDLUtils.getNameTypeWrappers(matchingOp, 2);
	                        // Combine the input and output Lists
	                        List interfaceIOWrappers = new ArrayList(interfaceInputWrappers.size()+ interfaceOutputWrappers.size());
	                        interfaceIOWrappers.addAll(interfaceInputWrappers);
	                        interfaceIOWrappers.addAll(interfaceOutputWrappers);
	                        // Instead of using the actual camelCase field names, we'll use the uniqueified
	                        // names in order to be able to compare them with what comes in off the invoke.
	                        List interfaceUniqueFieldNames = CBCoreUtil.getUniqueFieldNames(interfaceIOWrappers);
	                        // Even though we want the uniqueified names, we don't want the ones for the input parts
	                        ArrayList interfaceOutputUniqueNames = new ArrayList(interfaceOutputWrappers.size());
	                        int interfaceFieldNamesIndex = interfaceInputWrappers.size();
	                        for (int interfaceCount = 0; interfaceCount < interfaceOutputWrappers.size(); ++interfaceCount) {
	                        	interfaceOutputUniqueNames.add((String)interfaceUniqueFieldNames.get(interfaceFieldNamesIndex++));
	                        }
	                        
                            int interfaceWrapperIndex  = 0;                           
                            Iterator ioIter = interfaceOutputWrappers.iterator();
                            while (ioIter.hasNext()) {
                               WSDLUtils.NameTypeWrapper ioWrapper = (WSDLUtils.NameTypeWrapper)ioIter.next();
                               if (ioWrapper != null && ioWrapper.getName() != null ){
                                   String outputFieldName = (String)interfaceOutputUniqueNames.get(interfaceWrapperIndex);
                                   // The interface output field must equal the invoke's target
                                   // variable name, not the invoke field name.
                                   if (outputFieldName.equals(invokeOutputVariable.getVariable())) {
                                       matchingInterfaceOutputWrapper = ioWrapper;
                                       break;
                                   }
                                } 
                               interfaceWrapperIndex++;
                            }
                            
                        }
                        // Here the direction is reversed: the interface output field's type must
                        // accept the invoke part's type.
                        if (matchingInterfaceOutputWrapper != null) {
                            Type partType = getTypeFromWrapper(wrapper);
                            if (partType == null) {
                                problems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.048", new Object[0])));
                            } else {
                                
                                Type matchingInterfaceOutputPartType = getTypeFromWrapper(matchingInterfaceOutputWrapper);
                                if (matchingInterfaceOutputPartType == null) {
                                    problems.add(new Problem(TYPE_UNKNOWN, Messages.format("validator.050", new Object[]{wrapper.getName()})));
                                } else if (!matchingInterfaceOutputPartType.isAssignableBy(partType)) {
                                    problems.add(new Problem(TYPES_NOT_MATCH, Messages.format("validator.049", new Object[]{partType.getUnqualifiedName(), matchingInterfaceOutputPartType.getUnqualifiedName()})));
                                }
                            }
                        } else {
                            // Neither a local nor an interface output matched: a rule set and a
                            // table each get their own message.
                            if(ruleLogic instanceof RuleSet) { 
                                problems.add(new Problem(VALUES_NOT_MATCH, Messages.format("validator.051", new Object[0])));
                            } else if(ruleLogic instanceof Table) {
                                problems.add(new Problem(VALUES_NOT_MATCH, Messages.format("validator.052", new Object[0])));
                            }
                        }
                    }
                    
                    // remove the parameter and the variable from the list
                    uniqueFieldNames.remove(outputFieldUniqueName);
                    outputWrappers.remove(wrapper);
                    outputVariables.remove(invokeOutputVariable);
                    
                }
                ++wrapperIndex;
            }
            // Per-variable problems are written to the variable's variable feature once every
            // output field has been scanned, then cleared.
            updateProblems(invokeOutputVariable, ModelPackage.eINSTANCE.getInvokeOutputVariable_Variable(), problems);
            problems.clear();
        }
        
        // Leftover variables, then leftover output field names, are reported on the invoke's
        // output feature.
        iter = outputVariables.iterator();
        while (iter.hasNext()) {
            InvokeOutputVariable invokeOutputVariable = (InvokeOutputVariable)iter.next();
            problems.add(new Problem(VALUE_NOT_EXIST, Messages.format("validator.053", new Object[]{invokeOutputVariable.getName()})));
        }
        
        iter = uniqueFieldNames.iterator();
        while (iter.hasNext()) {
            problems.add(new Problem(VALUE_NOT_EXIST, Messages.format("validator.054", new Object[]{(String)iter.next()})));
        }
        
        updateProblems(invoke, ModelPackage.eINSTANCE.getInvoke_OutputVariable(), problems);
        problems.clear();
    }
    
    
    /**
     * Resolves the rule logic's interface to its WSDL operation: a port type QName with both
     * parts, a resolved port type, then an exact operation-name match. Any missing step returns
     * null without reporting anything; validateInterface is the method that reports these.
     */
    private Operation getInterfaceOperation(RuleLogic ruleLogic) {
        Operation matchingOp = null;
        Interface iface = ruleLogic.getInterface();
        Object porttypeQName = null;
        if (iface != null) {
            porttypeQName = iface.getPorttype();
        }
        if (porttypeQName != null) {
            String localPart = XMLTypeUtil.getQNameLocalPart(porttypeQName);
            String namespace = XMLTypeUtil.getQNameNamespaceURI(porttypeQName);
            
            if ((localPart != null) && (namespace != null)) {
                PortType portType = WSDLResolverUtil.getPortType(porttypeQName, ruleLogic);
                if (portType != null) {
                    String ifaceOperation = iface.getOperation();
                    if ((ifaceOperation != null) && (!ifaceOperation.equals(""))) {
                        EList operations = portType.getEOperations();
                        Iterator<Operation> operationIter = operations.iterator();
                        while(operationIter.hasNext()) {
                            Operation operation = operationIter.next();
                            if (operation.getName().equals(ifaceOperation)) {
                                matchingOp = operation;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return matchingOp;
    }
        
        
    
    
    
    
    
    /**
     * Two paths. A targeted depth-0 call for an expression's text checks only that one expression;
     * any other call re-resolves the containing invoke's operation and rechecks all of its inputs.
     */
    protected void validateInvokeInputExpression (InvokeInputExpression invokeInputExpression, EStructuralFeature feature, int validationDepth) {
        if ((feature != null) && (feature.equals(ModelPackage.eINSTANCE.getInvokeInputExpression_Expression())) && (validationDepth == 0)) {
            // validate the invokeInputExpression
            if (invokeInputExpression != null){
                // A missing expression is reported on the input expression; empty text is reported
                // on the expression's own value feature.
                if (invokeInputExpression.getExpression() == null) {
                    ArrayList<Problem> problems = new ArrayList<Problem>(1);
                    problems.add(new Problem(318, Messages.format("validator.067", new Object[0]), true));
                    updateProblems(invokeInputExpression, ModelPackage.eINSTANCE.getInvokeInputExpression_Expression(), problems);
                } else if ((invokeInputExpression.getExpression().getValue_2() != null) && (!invokeInputExpression.getExpression().getValue_2().equals(""))) {
        		    validateExpression(invokeInputExpression.getExpression(), feature, validationDepth);
                }else { 
                    ArrayList expValueProblems = new ArrayList(1);
                    expValueProblems.add(new Problem(318, Messages.format("validator.067", new Object[0]), true));
                    updateProblems(invokeInputExpression.getExpression(), ModelPackage.eINSTANCE.getExpression_Value(), expValueProblems);
                }
            }
        } else {
    		// On this path the input expression's container is taken to be its Invoke.
    		Invoke invoke = (Invoke) invokeInputExpression.eContainer();
    		if(invoke != null) {
	    		// Resolution uses the input-expression feature, so partner link and operation
	    		// problems are not rewritten on this path.
	    		Operation matchingOperation = getMatchingOperationForInvoke(invoke, ModelPackage.eINSTANCE.getInvoke_InputExpression());
	            if (matchingOperation != null) {
	                validateInvokeInput(invoke, matchingOperation);
	            }
    		}
        }
    }
    
    
    
    
    
    
    
    /**
     * Revalidates after a change to one feature of a variable. It counts as a template parameter
     * when any container is an AbstractTemplate, otherwise as a local. Depth 0 checks only the
     * variable; depth 1 widens to the template, its instance rules or, for a rule set local, every
     * rule block and template. feature is compared with equals, so it must be non-null.
     */
    private void validateVariable (Variable variable, EStructuralFeature feature, int validationDepth) {
        DocumentRoot root = (DocumentRoot)variable.eResource().getContents().get(0);
        RuleLogic ruleLogic = root.getRuleLogic();

        EObject container = variable.eContainer();
        boolean isInTemplate = false;
        // Walks eContainer upward until an AbstractTemplate or the top is reached; container then
        // holds the template or null.
        while(true) {
            if (container == null) {
                break;
            } else if (container instanceof AbstractTemplate) {
                isInTemplate = true;
                break;
            } else {
                container = container.eContainer();
            }
        }
        
        if (ruleLogic instanceof RuleSet) {
            if (isInTemplate) {
                if (feature.equals(ModelPackage.eINSTANCE.getVariable_VarName())) {
                    if (validationDepth == 0) {
                        validateTemplateParameter(variable,(AbstractTemplate) container);
                    } else {
                        validateTemplate((AbstractTemplate)container, null, 0);
                    }
                } else if (feature.equals(ModelPackage.eINSTANCE.getVariable_DataType())) {
                    if (validationDepth == 0) {
                        validateTemplateParameter(variable,(AbstractTemplate) container);
                    } else {
                        validateTemplate((AbstractTemplate)container, null, 0);
                        // A type change can break existing instance values, so this template's
                        // instance rules in the rule set are rechecked too.
                        validateTemplateInstanceRulesForTemplate((RuleTemplate)container);
                    }
                } else if (feature.equals(ModelPackage.eINSTANCE.getVariable_Constraint())) {
                    if (validationDepth == 0) {
                        Constraint constraint = variable.getConstraint();
                        if (constraint != null) {
                            validateConstraint(constraint, 0);
                        }
                    } else if (validationDepth == 1) {
                        Constraint constraint = variable.getConstraint();
                        if (constraint != null) {
                            validateConstraint(constraint, 0);
                        }
                        validateTemplateInstanceRulesForTemplate((RuleTemplate)container);
                    }
                }
            } else {
                if (feature.equals(ModelPackage.eINSTANCE.getVariable_VarName())) {
                    if (validationDepth == 0) {
                        validateLocalVariable(variable);
                    } else {
                        validateLocalVariables(ruleLogic);
                        validateRuleBlocks(ruleLogic, validationDepth);
                        validateRuleTemplates(ruleLogic, validationDepth);
                    }
                } else if (feature.equals(ModelPackage.eINSTANCE.getVariable_DataType())) {
                    if (validationDepth == 0) {
                        validateLocalVariable(variable);
                    } else {
                        validateLocalVariables(ruleLogic);
                        validateRuleBlocks(ruleLogic, validationDepth);
                        validateRuleTemplates(ruleLogic, validationDepth);
                    }
                } else {
                    // Any other feature of a rule set local triggers a full depth-0 validation of
                    // the rule logic.
                    validateRuleLogic(ruleLogic, null, 0);
                }
            }
        } else if  (ruleLogic instanceof Table) {
            // For a table only template parameters are handled; a type or constraint change at
            // depth 1 rechecks the whole tree block at depth 1.
            if (isInTemplate) {
                if (feature.equals(ModelPackage.eINSTANCE.getVariable_VarName())) {
                    if (validationDepth == 0) {
                        validateTemplateParameter(variable,(AbstractTemplate) container);
                    } else {
                        validateTemplate((AbstractTemplate)container, null, 0);
                    }
                } else if (feature.equals(ModelPackage.eINSTANCE.getVariable_DataType())) {
                    if (validationDepth == 0) {
                        validateTemplateParameter(variable,(AbstractTemplate) container);
                    } else {
                        validateTreeBlock(((Table) ruleLogic).getTreeBlock(),  1);
                    }
                } else if (feature.equals(ModelPackage.eINSTANCE.getVariable_Constraint())) {
                    if (validationDepth == 0) {
                        Constraint constraint = variable.getConstraint();
                        if (constraint != null) {
                            validateConstraint(constraint, 0);
                        }
                    } else if (validationDepth == 1) {
                        Constraint constraint = variable.getConstraint();
                        if (constraint != null) {
                            validateConstraint(constraint, 0);
                        }
                        validateTreeBlock(((Table) ruleLogic).getTreeBlock(),  1);
                    }
                }
            } 
            
        }
    }
    
    
    
    /**
     * Checks a label against Java identifier rules character by character, adding to the given
     * list. Example: '1abc' gets a must-begin-with-letter problem and 'a-b-c' gets two
     * invalid-character problems, one per hyphen. A null or empty label gets the 318 missing
     * problem.
     */
    private void validateName(String label, ArrayList<Problem> problems) {
        if (problems == null)
            problems = new ArrayList<Problem>();

        if (label == null) {
            label = "";
        }
        if (label.length() == 0) {
            problems.add(new Problem(318, Messages.format("validator.000", new Object[0]), true));
        } else {
            // We need to validate the name
            if (!Character.isJavaIdentifierStart(label.charAt(0))) {
                problems.add(ProblemWrapper.nameMustBeginWithLetter(Messages.format("validator.057", new Object[0])));
            }
            // Every character after the first is tested, and each failing one adds its own problem
            // naming the label and the character.
            for (int charIndex = 1; charIndex < label.length(); charIndex++) {
                if (!Character.isJavaIdentifierPart(label.charAt(charIndex))) {
                    problems.add(ProblemWrapper.nameHasInvalidChar(Messages.format("validator.058", new Object[]{label, new Character(label.charAt(charIndex)).toString()})));

                }
            }
        }

    }

    /**
     * Checks a variable's name and type, writing name problems to the varName feature and type
     * problems to the dataType feature. The caller's list may already hold a duplicate-name
     * problem. validatingTemplateParam adds the rule that template parameters cannot use the date
     * type.
     */
    private void validateVariableAndUpdateProblems (Variable variable, ArrayList<Problem> problems, boolean validatingTemplateParam) {
        if (problems == null)
            problems = new ArrayList<Problem>();

        // We already made sure the name was unique.  Now we need to make sure
        // the name is valid.
        validateName(variable.getVarName(), problems);

        // Validate type
        ArrayList<Problem> typeProblems = new ArrayList<Problem>();
        Object qName = variable.getDataTypeQName();
        Type varType = null;
        
        // A null data type QName stops every other type check and is reported as not set.
        if (qName == null) {
            typeProblems.add(ProblemWrapper.typeForVarNotSet(Messages.format("validator.047", new Object[]{variable.getVarName()})));
        } else {
            DocumentRoot root = (DocumentRoot)variable.eResource().getContents().get(0);
            RuleLogic ruleLogic = root.getRuleLogic();
            
            XSDTypeDefinition xsdTypeDef = XSDResolverUtil.getXSDTypeDefinition(qName, ruleLogic);
            XSDElementDeclaration xsdElementDecl = XSDResolverUtil.getXSDElementDeclaration(qName, ruleLogic);

            // If the QName matches both an XSD type definition and an element declaration, a
            // warning is added and the type check still goes on.
            if (xsdTypeDef != null && xsdElementDecl != null) 
            { 
            	typeProblems.add(new Problem(TYPE_WARNING, Messages.format("validator.070", new Object[] { qName}), 1));
            }        
            
            
            String localPart = XMLTypeUtil.getQNameLocalPart(qName);
            String namespace = XMLTypeUtil.getQNameNamespaceURI(qName);
            varType = getContext().getXSDType(localPart, namespace);
            if (varType == null) {
                typeProblems.add(ProblemWrapper.varHasUnknownType(Messages.format("validator.025", new Object[0])));
            } else {
                // If name is same as the generated name, make sure they don't conflict
                String typeName = varType.getName();
                // A variable named exactly like its resolved type's name is a conflict; in that
                // case the existence and date checks are skipped, and the problem goes on the name
                // feature.
                if (variable.getVarName() != null && variable.getVarName().equals(typeName)) {
                    Problem prob = ProblemWrapper.varNameAndTypeNameConflict(Messages.format("validator.059", new Object[]{variable.getVarName(), typeName}));
                    problems.add(prob);
                } else {
                    // A type the context returned but that does not exist is removed from the
                    // context before being reported.
                    if (!varType.exists()) {
                        getContext().removeType(varType);
                        typeProblems.add(ProblemWrapper.typeDoesNotExist(Messages.format("validator.060", new Object[]{XMLTypeUtil.getQNameLocalPart(variable.getDataTypeQName())})));
                    } else if (validatingTemplateParam && localPart.equals("date")) {
                        typeProblems.add(ProblemWrapper.typeUnsupportedForTemplateParameters(Messages.format("validator.552", new Object[]{XMLTypeUtil.getQNameLocalPart(variable.getDataTypeQName())})));            
                    }
                }
            }
        }

        // The caller's list, with any duplicate-name problem and the name-syntax problems, goes to
        // the varName feature.
        updateProblems(variable, ModelPackage.eINSTANCE.getVariable_VarName(), problems);
        problems.clear();

        updateProblems(variable, ModelPackage.eINSTANCE.getVariable_DataType(), typeProblems);
        problems.clear();                
        
    }    
    
    /**
     * Builds one list of names in use, the interface operation's input and output field names
     * followed by every local's name, and checks each local against it. Example: an input field
     * 'order' and a local 'order' give a count of 2 and a duplicate-name problem.
     */
    private void validateLocalVariables (RuleLogic ruleLogic) {
        
        // This list is used to determine names that are already in use
        List<String> usedVarNames = getInputAndOutput(ruleLogic);
        
        EList locals = ruleLogic.getLocal();
        
        if (locals != null) {
            Iterator<Variable> iter = locals.iterator();
            while(iter.hasNext()) {
                Variable local = iter.next();
                usedVarNames.add(local.getVarName());
            }
        }
        
        for (Iterator iterator = locals.iterator(); iterator.hasNext();) {
            Variable variable = (Variable) iterator.next();
            validateLocalVariable(variable, usedVarNames);
        }
        
    }
    
    /**
     * Checks one local alone; the list of names in use is rebuilt from the document for this call.
     */
    private void validateLocalVariable(Variable variable) {
        validateLocalVariable(variable, null);
    }
    
    
    /**
     * If the "used" list is set to null, it will be constructed for this variable
     * within this method.  If is not null, it will not be reconstructed.
     */
    private void validateLocalVariable(Variable variable, List<String> used) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
        // Built the same way as in validateLocalVariables, so the variable's own name is included
        // in the list.
        if (used == null) {
            DocumentRoot root = (DocumentRoot)variable.eResource().getContents().get(0);
            RuleLogic ruleLogic = root.getRuleLogic();
            // This list is used to determine names that are already in use
            used = getInputAndOutput(ruleLogic);
            
            EList locals = ruleLogic.getLocal();
            
            if (locals != null) {
                Iterator<Variable> iter = locals.iterator();
                while(iter.hasNext()) {
                    Variable local = iter.next();
                    used.add(local.getVarName());
                }
            }
        }
        
        //  Set problem if var name already used in this ruleset
        int numTimesUsed = 0;
        Iterator<String> iter = used.iterator();
        while (iter.hasNext()) {
            String curVarName = iter.next();
            if (curVarName != null && curVarName.equals(variable.getVarName())) {
                numTimesUsed++;
            }
        }
        // The variable's own entry counts once, so two or more matches mean another input, output
        // or local uses the same name.
        if (numTimesUsed > 1) {
            problems.add(ProblemWrapper.varNameAlreadyInUse(Messages.format("validator.061", new Object[]{variable.getVarName()})));
        }
        
        validateVariableAndUpdateProblems(variable, problems, false);
        problems.clear();
        
        
    }

    /**
     * Builds the names in use from the interface input and output fields, the rule logic's locals
     * and all of this template's parameters, then checks each parameter against them. Parameters
     * of other templates are not added, so two templates may reuse a parameter name. Example: a
     * parameter named like a local counts 2 and is reported.
     */
    private void validateTemplateParameters (AbstractTemplate template) {
        DocumentRoot root = (DocumentRoot)template.eResource().getContents().get(0);
        RuleLogic ruleLogic = root.getRuleLogic();
        
        // This list is used to determine names that are already in use
        List<String> usedVarNames = getInputAndOutput(ruleLogic);
        EList locals = ruleLogic.getLocal();
        if (locals != null) {
            Iterator iter = locals.iterator();
            while(iter.hasNext()) {
                Variable local = (Variable) iter.next();
                usedVarNames.add(local.getVarName());
            }
        }
        EList templateParams = template.getParameter();
        if (templateParams != null) {
            Iterator<Variable> iter = templateParams.iterator();
            while(iter.hasNext()) {
                Variable param = iter.next();
                usedVarNames.add(param.getVarName());
            }
        }
        
        for (Iterator iterator = templateParams.iterator(); iterator.hasNext();) {
            Variable variable = (Variable) iterator.next();
            validateTemplateParameter(variable, template, usedVarNames);
        }
        
    }
    
    /**
     * Checks one template parameter alone; the name list is rebuilt from the document and the
     * given template.
     */
    private void validateTemplateParameter(Variable variable, AbstractTemplate template) {
        validateTemplateParameter(variable, template, null);
    }
    
    /**
     * If the "used" list is set to null, it will be constructed for this variable
     * within this method.  If is not null, it will not be reconstructed.
     */
    private void validateTemplateParameter(Variable variable, AbstractTemplate template, List<String> used) {
        ArrayList<Problem> problems = new ArrayList<Problem>();

        // Same list validateTemplateParameters builds, including this variable's own name.
        if (used == null) {
            DocumentRoot root = (DocumentRoot)variable.eResource().getContents().get(0);
            RuleLogic ruleLogic = root.getRuleLogic();
            // This list is used to determine names that are already in use
            used = getInputAndOutput(ruleLogic);
            
            EList locals = ruleLogic.getLocal();
            if (locals != null) {
                Iterator<Variable> iter = locals.iterator();
                while(iter.hasNext()) {
                    Variable local = iter.next();
                    used.add(local.getVarName());
                }
            }
            EList templateParams = template.getParameter();
            if (templateParams != null) {
                Iterator iter = templateParams.iterator();
                while(iter.hasNext()) {
                    Variable param = (Variable) iter.next();
                    used.add(param.getVarName());
                }
            }
        }
        
        //  Set problem if var name already used in this ruleset
        int numTimesUsed = 0;
        Iterator<String> iter = used.iterator();
        while (iter.hasNext()) {
            String curVarName = iter.next();
            if (curVarName != null && curVarName.equals(variable.getVarName())) {
                numTimesUsed++;
            }
        }
        if (numTimesUsed > 1) {
            problems.add(ProblemWrapper.varNameAlreadyInUse(Messages.format("validator.061", new Object[]{variable.getVarName()})));
        }
        
        // true marks the variable as a template parameter, which enables the date-type
        // restriction.
        validateVariableAndUpdateProblems(variable, problems, true);
        problems.clear();

    }
    
    
    /**
     * Performs a lookup on the interface operation, then
     * gets the inputs and outputs by creating a list of strings
     * with all of the parts in them.
     * 
     * Returns the input and output parameter names of the
     * specified ruleLogic.
     */
    private List<String> getInputAndOutput(RuleLogic ruleLogic) {
        ArrayList<String> ioList = new ArrayList<String>();
        
        // With no resolvable interface operation the list stays empty, so only locals and
        // parameters are compared. The result is a new ArrayList that callers extend with further
        // names.
        Operation op = getInterfaceOperation(ruleLogic);
       
        
	    if (op != null) {
	        List<Object> inputWrappers = WSDLUtils.getNameTypeWrappers(op, 1);
	        Iterator<Object> inputIter = inputWrappers.iterator();
	        while(inputIter.hasNext()) {
	        	WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper) inputIter.next();
	            ioList.add(wrapper.getName());
	        }
	        List<Object> outputWrappers = WSDLUtils.getNameTypeWrappers(op, 2);
	        Iterator<Object> outputIter = outputWrappers.iterator();
	        while(outputIter.hasNext()) {
	        	WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper) outputIter.next();
	            ioList.add(wrapper.getName());
	        }
	    } 
	    
        return ioList;
    }    
    
  /**
   * Validates a PartialExpression.  If its value is set, it is parsed and
   * the parse problems are recorded; otherwise a not-set problem matching
   * the containing object is recorded.
   * 
   * @param containingEObject  The object containing the partial expression.
   * @param partialExpression  The partial expression.
   * @param feature            The feature of the containing object
   *                           which holds the partial expression.
   */
    private void validatePartialExpression(EObject containingEObject, PartialExpression partialExpression, EStructuralFeature feature) {
       ArrayList<Problem> problems = null;
       
       String peValue = partialExpression.getValue_2();
       if (peValue != null && !peValue.equals("")) {
           // Parsing goes through the containing object and its feature, not through the
           // PartialExpression itself.
           EObjectParser.ParsedExpression parsedExp = parser.parseExpression(containingEObject, feature, null);
           problems = parsedExp.getProblems();
          
           updateProblems(partialExpression,ModelPackage.eINSTANCE.getPartialExpression_Value(), problems);
           
       } else {
    	   if (problems == null) {
    		   problems = new ArrayList<Problem>();
    	   }
    	   Problem prob;
    	   // conditionTermNotSet is the default; TreeConditionValue, TreeAction and TreeActionTerm
    	   // containers each replace it with their own not-set problem. Example: an empty term
    	   // expression in a TreeConditionTerm keeps the default.
    	   prob = ProblemWrapper.conditionTermNotSet();
    		   
    	   // Pick the problem that matches the containing object
    	   if (containingEObject instanceof TreeConditionValue) {                          
    	       prob = ProblemWrapper.conditionValueNotSet();
    	   } else if (containingEObject instanceof TreeAction) {                          
    	       prob = ProblemWrapper.actionValueNotSet();
    	   } else if (containingEObject instanceof TreeActionTerm) {                          
    	       prob = ProblemWrapper.actionTermNotSet();
    	   }
    	   problems.add(prob);
           updateProblems(partialExpression,ModelPackage.eINSTANCE.getPartialExpression_Value(), problems);
       }
    }
    
    
    /** 
     * Validate the parameter values in a TemplateInstanceExpression.
     */
    private void validateTemplateInstanceExpressionParameters(TemplateInstanceExpression templateInstanceExpression) {
    	
    	
    	ArrayList<Problem> problems = new ArrayList<Problem>();    	
    	ArrayList<Problem> parValuesValProblems = new ArrayList<Problem>();
        
        // Get the referenced PartialExpressionTemplate's list o params
    	PartialExpressionTemplate pet = templateInstanceExpression.getTemplateRef();
    	// Without a template reference nothing else is checked; the problem goes on the
    	// template-ref feature.
    	if (pet == null) {
    		Problem prob = new Problem(318, Messages.format("validator.510", new Object[0]), true);
    		problems.clear();
    		problems.add(prob);
            updateProblems(templateInstanceExpression,ModelPackage.eINSTANCE.getTemplateInstanceExpression_TemplateRef(), problems);
    	} else {
	        List paramList = pet.getParameter();
	        // Get the parameter values from the templateInstanceExpression template
	        // that references the PartialExpressionTemplate.
	        List paramValues = (List)templateInstanceExpression.getParameterValue();
	
	        // Before we enter the parameter list iterator loop, we need to make sure
	        // that each of the lists (pet reference variables and the templinst param
	        // values) are non null
	        
	        if ((paramList != null) && (paramValues != null)) {
	            // The counts must agree before any name is matched. Example: a template with
	            // parameters a and b given only the value a gets TEMPLATE_PAR_VALUES_WRONG and no
	            // per-value checks.
	            if (paramList.size() != paramValues.size()) {
	        		Problem prob = new Problem(TEMPLATE_PAR_VALUES_WRONG, Messages.format("validator.533", new Object[0]));
	        		problems.clear();
	        		problems.add(prob);
	                updateProblems(templateInstanceExpression,ModelPackage.eINSTANCE.getTemplateInstanceExpression_ParameterValue(), problems);
	    	   } else {
	   			// When the counts agree, an empty list is written to the parameter-value feature
	   			// before the per-value checks run.
	   			problems.clear();
		            updateProblems(templateInstanceExpression,ModelPackage.eINSTANCE.getTemplateInstanceExpression_ParameterValue(), problems);
	           
	   			Iterator pValuesIter = paramValues.iterator();
	            // Unlike validateTemplateInstanceRule, matching here claims nothing, so two values
	            // with the same name both match the same parameter; the equal counts only ensure
	            // the sizes agree.
	            while (pValuesIter.hasNext()) {  // for each associated parameterValue
	                ParameterValue parValuesVal = (ParameterValue) pValuesIter.next();
	                String valuesName = parValuesVal.getName();
	                Iterator pListIter = paramList.iterator();
	                Variable parListVar = null;
	                boolean foundMatch = false;
	                while (pListIter.hasNext()) {
	                    parListVar = (Variable) pListIter.next();
	                    if (parListVar.getVarName().equals(valuesName)) {
	                        foundMatch = true;
	                        break;
	                    }
	                }
	                if (!foundMatch) {
	                	// An unmatched name is reported on the value's name feature, and that
	                	// value gets no type or constraint check.
	                	Problem prob = new Problem(PAR_VAL_DOES_NOT_MATCH, Messages.format("validator.532", new Object[0]));
	                	problems.clear();
	                	problems.add(prob);
	                    updateProblems(parValuesVal,ModelPackage.eINSTANCE.getParameterValue_Name(), problems);	    	                	

	                } else {
	                	boolean stringParameter = false;
			    	    // check param type
		                Object theParListVarDataType = parListVar.getDataType();
		                // String-typed parameters skip parsing; values enclosed in double quotes
		                // draw a warning only.
		                if (theParListVarDataType != null) {
		                	// String values are not parsed; warn if the value is enclosed in quotes
		                	if (XMLTypeUtil.getQNameLocalPart(theParListVarDataType).equals("string")) {
		                		stringParameter = true;
		                		String paramValueString = parValuesVal.getValue_2().getValue_2();
			                    if (paramValueString != null && !paramValueString.equals("") && paramValueString.charAt(0) == '"' && paramValueString.charAt(paramValueString.length() - 1) == '"') {
			                        parValuesValProblems.add(new Problem(STRING_WARNING, Messages.format("validator.065", new Object[] {paramValueString}), 1));
			                    }    		                		
		                		// Check for non null
		                		if (paramValueString == null) {
		                			// A null string value is reported on the instance's
		                			// parameter-value feature.
		                			Problem prob = new Problem(318, Messages.format("validator.534", new Object[0]), true);
		            				problems.add(prob);
		        		            updateProblems(templateInstanceExpression, ModelPackage.eINSTANCE.getTemplateInstanceExpression_ParameterValue(), problems);
		        		            problems.clear();
		                		}
		                	}
		                } 
		                EObjectParser.ParsedExpression pExp = null;
	                    ArrayList theProblems = new ArrayList();
	                    if (!stringParameter) {
		                	pExp = parser.parseExpression(parValuesVal, ModelPackage.eINSTANCE.getParameterValue_Value(), null);
	                    	theProblems = pExp.getProblems();
	                        if (!theProblems.isEmpty()) {
	                        	parValuesValProblems.addAll(theProblems);
	                        }
	                    }
	                    // The value type defaults to string and is replaced by the parsed
	                    // expression's type for other parameters.
	                    Type valType = getContext().stringType();
	                    if (!stringParameter) {
	                    	valType = pExp.getExpression().getType();
	                    }

	                    // Look up the declared type of the parameter
	                    Context context = getContext();
	                    Object varDataType = parListVar.getDataType();
	                    Type varType = null;
	                    if (varDataType != null) {
	                        // The declared type is looked up by prefix and local part, as in
	                        // validateTemplateInstanceRule.
	                        varType = context.getType(XMLTypeUtil.getQNamePrefix(varDataType), XMLTypeUtil.getQNameLocalPart(varDataType));
	                    }

                        // Three outcomes: no value type, no declared type (reported on the
                        // parameter variable's data type feature), or a value type the declared
                        // type cannot accept.
                        if (valType == null) {
                        	Problem prob;
                        
                            prob = new Problem(MISSING_TYPE, Messages.format("validator.025", new Object[0]));
                            parValuesValProblems.add(prob);
                        } else if (varType == null) {
                        	Problem prob;
                        
                            prob = new Problem(MISSING_TYPE, Messages.format("validator.047", new Object[]{parListVar.getVarName()}));
		                	problems.clear();
		                	problems.add(prob);
		                    updateProblems(parListVar,ModelPackage.eINSTANCE.getVariable_DataType(), problems);
		                
                        } else if (!varType.isAssignableBy(valType)) {
                        	Problem prob;
                        
                            prob = new Problem(PAR_VAL_TYPE_DOES_NOT_MATCH, Messages.format("validator.531", new Object[0]));
                            parValuesValProblems.add(prob);
			                
	                    }
                    
	                }
                    // Constraints are read only when the value's name matched a parameter.
                    Constraint constraint = foundMatch ? parListVar.getConstraint() : null;
	                if (constraint != null) {
	                    if (constraint.getEnumeration() != null) {
						    	// Check that there are no duplicates in the list.
						        List enumItems = constraint.getEnumeration().getEnumItem();
						        // Pairwise scan over the items; each duplicate is reported on the
						        // later item of the pair. Example: items a, b, a give one problem,
						        // on the third item.
						        Object enumItemsArray[] = enumItems.toArray();
						        for (int i=0; i<enumItemsArray.length; i++) {
						            for (int j=i+1; j<enumItemsArray.length; j++) {
						                if (((EnumItem)enumItemsArray[i]).getValue_2() != null
						                		&& ((EnumItem)enumItemsArray[i]).getValue_2().equals(((EnumItem)enumItemsArray[j]).getValue_2())) {
						                	Problem prob = new Problem(CONTSTRAINT_LIST_DUPLICATE, Messages.format("validator.530", new Object[0]));
						                	problems.clear();
						                	problems.add(prob);
		                            	updateProblems((EnumItem)enumItemsArray[j], ModelPackage.eINSTANCE.getEnumeration_EnumItem(), problems);
						                }
						            }
						        }
						        
							    Iterator enumItemsIter = enumItems.iterator();
							    boolean inEnumItems = false;
						    	while (enumItemsIter.hasNext()) {
						    		EnumItem thisItem = (EnumItem)enumItemsIter.next();
						    		String itemValue = thisItem.getValue_2();
						    		
						    		// Items with a null value are reported one by one; the scan
						    		// stops at the first item whose text equals the parameter
						    		// value.
						    		if (itemValue == null) {
					                	Problem prob = new Problem(INVALID_TEMPLATE_CONTSTRAINT, Messages.format("validator.529", new Object[0]));
					                	problems.clear();
					                	problems.add(prob);
			                            updateProblems(thisItem, ModelPackage.eINSTANCE.getEnumeration_EnumItem(), problems);
						    		}
		    		
							    	if (itemValue != null && itemValue.equals(parValuesVal.getValue_2().getValue_2())) {
							    		inEnumItems = true;
	    	                            break;
	    	                        }
	                             }
                    
	                        // Membership is by exact text; a value that matches no item is
	                        // reported on the parameter value.
	                        if (!inEnumItems) {
			                	Problem prob = new Problem(VALUE_NOT_IN_CONTSTRAINT_LIST, Messages.format("validator.528", new Object[0]));
			                	parValuesValProblems.add(prob);
	                        }
	                    
	                    } else if (constraint.getExpression() != null) {
                            EObjectParser.ParsedExpression constraintParsedExp =  parser.parseExpression(parListVar, ModelPackage.eINSTANCE.getVariable_Constraint(), null); 
                            List theProblems = new ArrayList();
                            theProblems = constraintParsedExp.getProblems();
                            if(!theProblems.isEmpty()) {
                            }
                            if (constraintParsedExp.getExpression() instanceof RangeExpression) {
                            	// We have to validate the RangeExpression
                            	RangeExpression range = null;
                            	range = ((RangeExpression)constraintParsedExp.getExpression());
                            	List yetMoreProblems = new ArrayList();
                            	// A range checks the value text itself, and any problems it
                            	// returns are added to the value's list.
                            	yetMoreProblems = range.validateExpressionString(parValuesVal.getValue_2().getValue_2());
                            	if (!yetMoreProblems.isEmpty()) {
                            		parValuesValProblems.addAll(yetMoreProblems);
                            	}
                            } else if (constraintParsedExp.getExpression() instanceof SingleOperandExpression) {
                            	SingleOperandExpression soe = (SingleOperandExpression)constraintParsedExp.getExpression();
	                        	String operator = soe.getOperator().getIdentifier();
	                            com.ibm.wbiservers.brules.br.core.compiler.Expression rhs = soe.getRHS();
                            	// Only <, <=, > or >= with a number-literal right side is usable;
                            	// anything else is reported on the constraint's expression
                            	// feature.
                            	if (!(">".equals(operator) || ">=".equals(operator) ||
                            			"<".equals(operator) || "<=".equals(operator)) ||
                            			!(rhs instanceof NumberLiteralExpression)) {
                            		Problem prob = new Problem(CONTSTRAINT_IS_NOT_A_RANGE, Messages.format("validator.527", new Object[0]));
			                	problems.clear();
			                	problems.add(prob);
	                            updateProblems(constraint, ModelPackage.eINSTANCE.getConstraint_Expression(), problems);
                            	} else {
                            		NumberLiteralExpression  numberLiteralExp = (NumberLiteralExpression)rhs;
    	                        	// Example: constraint '>= 0' with value -1 gives -1 < 0, so
    	                        	// validator.547 is reported with '-1' and '0' as arguments.
    	                        	double constraintValue = Double.parseDouble(numberLiteralExp.getExpressionString());
                                	double parmValue = Double.parseDouble(parValuesVal.getValue_2().getValue_2());

                                	String messageID = null;
                                	boolean valueIsOk = true;
                                	
                                	// determine which condition to check and set messageID if a problem is detected
                                	if ("<".equals(operator)) {
                                		if (parmValue >= constraintValue) {
                                			valueIsOk = false;
                                			messageID = "validator.544";
                                		}
                                	} else if ("<=".equals(operator)) {
                                		if (parmValue > constraintValue) {
                                			valueIsOk = false;
                                			messageID = "validator.545";
                                		}
                                	} else if (">".equals(operator)) {
                                		if (parmValue <= constraintValue) {
                                			valueIsOk = false;
                                			messageID = "validator.546";
                                		}
                                	} else if (">=".equals(operator)) {
                                		if (parmValue < constraintValue) {
                                			valueIsOk = false;
                                			messageID = "validator.547";
                                		}
                                	}
                            		
                                	if (!valueIsOk) {
                                        Object [] args = {parValuesVal.getValue_2().getValue_2(), numberLiteralExp.getExpressionString()};
	                            		parValuesValProblems.add(new Problem(TEMPLATE_PAR_VALUE_OUT_OF_RANGE, Messages.format(messageID, args) ));                                        		
                                	}
	                            
                            	}
                            } else { // neither a range nor a comparison
                            	Problem prob = new Problem(CONTSTRAINT_IS_NOT_A_RANGE, Messages.format("validator.527", new Object[0]));
			                	problems.clear();
			                	problems.add(prob);
	                            updateProblems(constraint, ModelPackage.eINSTANCE.getConstraint_Expression(), problems);
                            	
                            }
	                    }
	                }
	                // This list is cleared after each value, so one value's problems never reach
	                // the next.
	                updateProblems(parValuesVal, ModelPackage.eINSTANCE.getParameterValue_Value(), parValuesValProblems);
	                parValuesValProblems.clear();
	                
	            }
	        }
	    }
	    else {
	        // Reached when either list is null: a null parameter list is reported on the template,
	        // otherwise the missing values are reported on the instance.
	        if (paramList == null) {
	            Problem prob = new Problem(318, Messages.format("validator.535", new Object[0]), true);
            	problems.clear();
            	problems.add(prob);
            	
	            updateProblems(pet,ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression(), problems);
	            
	        } 
	        else {
	            Problem prob = new Problem(318, Messages.format("validator.534", new Object[0]), true);
            	problems.clear();
            	problems.add(prob);

	            updateProblems(templateInstanceExpression, ModelPackage.eINSTANCE.getTemplateInstanceExpression_ParameterValue(), problems);
	        }
	    }
	}
    	
    }
    
    
    /**
     *  Validates a TreeActionTerm object
     */
    private void validateTreeActionTerm(TreeActionTerm treeActionTerm, int validationDepth) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
    	
        PartialExpression pe = treeActionTerm.getTermExpression();
        // A term needs an expression exactly when termNotApplicable is false: no expression with
        // false is missing, an expression with true is not allowed, an expression with false is
        // parsed, and no expression with true passes.
        boolean tNA = treeActionTerm.isTermNotApplicable();
        if (pe == null && tNA == false) {
        	Problem prob = new Problem(318, Messages.format("validator.526", new Object[0]), true);
        	problems.clear();
        	problems.add(prob);
            updateProblems(treeActionTerm,ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(), problems);
        } else if (pe != null && tNA == true) {
        	Problem prob = new Problem(CANT_HAVE_PE, Messages.format("validator.536", new Object[0]));
        	problems.clear();
        	problems.add(prob);
            updateProblems(treeActionTerm,ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(), problems);
        } else if (pe != null && tNA == false) {
	    	validatePartialExpression(treeActionTerm,pe,ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression());
        }
	                	
        // A null value template list is reported; otherwise each value template is validated in
        // full at depth 0.
        List<PartialExpressionTemplate> templateList = treeActionTerm.getValueTemplates();
        if (templateList == null) {
            Problem prob = new Problem(318, Messages.format("validator.525", new Object[0]), true);
        	problems.clear();
        	problems.add(prob);
            updateProblems(treeActionTerm,ModelPackage.eINSTANCE.getTreeActionTerm_ValueTemplate(), problems);
        } else {
        	Iterator iter = templateList.iterator();
        	while (iter.hasNext()) {
        		PartialExpressionTemplate currentPET = (PartialExpressionTemplate)iter.next();
        		validateTemplate(currentPET,null,0);
        	}
        }
        // At depth 1 the whole rule logic is revalidated at depth 1; that path calls back into
        // this method only with depth 0, so it does not loop.
        if (validationDepth == 1) {
	        DocumentRoot root = (DocumentRoot)treeActionTerm.eResource().getContents().get(0);
	        RuleLogic ruleLogic = root.getRuleLogic();
	        
	        validateRuleLogic(ruleLogic, null, 1);
        }
    }
    
    
    /**
     * Validates a TreeConditionTerm object.
     */
    private void validateTreeConditionTerm(TreeConditionTerm treeConditionTerm) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
    	
    	/*
         * Only a term expression is valid; a term template instance,
         * both or neither of them, and a term template are reported.
    	 */
        PartialExpression termExpression = treeConditionTerm.getTermExpression();
        TemplateInstanceExpression termTemplateInstance = treeConditionTerm.getTermTemplateInstance();
        // Exactly one set: an expression is parsed and a template instance alone is reported; both
        // set or neither set are reported on the term-expression feature.
        if ((termExpression != null && termTemplateInstance == null) || (termExpression == null && termTemplateInstance != null)) {
        	if (termExpression != null) {
        		validatePartialExpression(treeConditionTerm,termExpression,ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression());
        	} else {
        		Problem prob = new Problem(TEMPLATE_INST_EXP_SPECIFIED, Messages.format("validator.523", new Object[0]));
            	problems.clear();
            	problems.add(prob);
	            updateProblems(treeConditionTerm,ModelPackage.eINSTANCE.getTreeConditionTerm_TermTemplateInstance(), problems);
        	}
        } else {
        	if (termExpression != null) {
        		Problem prob = new Problem(PARTIAL_EXP_AND_TEMPLATE_INST_EXP_SPECIFIED, Messages.format("validator.522", new Object[0]));
            	problems.clear();
            	problems.add(prob);
	            updateProblems(treeConditionTerm,ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression(), problems);
        	} else {
        		Problem prob = new Problem(PARTIAL_EXP_AND_TEMPLATE_INST_EXP_NOT_SPECIFIED, Messages.format("validator.521", new Object[0]));
            	problems.clear();
            	problems.add(prob);
	            updateProblems(treeConditionTerm,ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression(), problems);
        	}
        }
        PartialExpressionTemplate termTemplate = treeConditionTerm.getTermTemplate();
        
        // A term template is reported whenever it is set, independent of the checks above.
        if (termTemplate != null) {
    		Problem prob = new Problem(TERM_TEMPLATE_SPECIFIED, Messages.format("validator.520", new Object[0]));
        	problems.clear();
        	problems.add(prob);
            updateProblems(treeConditionTerm,ModelPackage.eINSTANCE.getTreeConditionTerm_TermTemplate(), problems);
        }
        
        List<PartialExpressionTemplate> valueTemplates = treeConditionTerm.getValueTemplates();
        if (valueTemplates == null) {
            Problem prob = new Problem(318, Messages.format("validator.510", new Object[0]), true);
        	problems.clear();
        	problems.add(prob);
            updateProblems(treeConditionTerm,ModelPackage.eINSTANCE.getTreeConditionTerm_ValueTemplate(), problems);
        } else {
        	Iterator iter = valueTemplates.iterator();
	
        	PartialExpressionTemplate currentPET = null;
        	// Each non-null value template is validated in full at depth 0; a null entry is
        	// reported instead.
        	while (iter.hasNext()) {
        		currentPET = (PartialExpressionTemplate)iter.next();
	        	if (currentPET == null) {
	                Problem prob = new Problem(318, Messages.format("validator.510", new Object[0]), true);
	            	problems.clear();
	            	problems.add(prob);
		            updateProblems(currentPET,ModelPackage.eINSTANCE.getTreeConditionTerm_ValueTemplate(), problems);
	        	} else {
	        		validateTemplate(currentPET,null,0);
	        	}
        	}
        }
        
    }
    
    /**
     * Validates a TemplateInstanceExpression object.
     */
    private void validateTemplateInstanceExpression(TemplateInstanceExpression templateInstanceExpression) {
        // The template is validated first, then the parameters; the parameter check tests the
        // reference again, so a null reference is reported by both.
        ArrayList<Problem> problems = new ArrayList<Problem>();
    	
        // Check that the template reference is OK
        PartialExpressionTemplate myPET = templateInstanceExpression.getTemplateRef();
        if (myPET == null) {
            Problem prob = new Problem(318, Messages.format("validator.519", new Object[0]), true);
            problems.clear();
            problems.add(prob);
            updateProblems(templateInstanceExpression,ModelPackage.eINSTANCE.getTemplateInstanceExpression_TemplateRef(), problems);
        } else {
            validateTemplate(myPET,null,0);
        }
        // Check that the parameter list is OK
        validateTemplateInstanceExpressionParameters(templateInstanceExpression);
        
    }
    
  
    
    /**
     * Validates TreeConditionValue object.
     */
    private void validateTreeConditionValue(TreeConditionValue treeConditionValue) { 
    	
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
    	/*
         *  tcvValueExpression tcvValueTemplateInstance
         * 
         *       X                     X                      (FALSE,FALSE) INVALID
         *       X                     0                      (FALSE,TRUE ) ok
         *       0                     X                      (TRUE, FALSE) ok
         *       0                     0                      (TRUE, TRUE ) INVALID
         */
    	
        PartialExpression pe = treeConditionValue.getValueExpression();
        TemplateInstanceExpression tie = treeConditionValue.getValueTemplateInstance();
        // Exactly one of the two may be set. Example: only a value expression is parsed through
        // validatePartialExpression, only a template instance is validated as one, and both set
        // gives PARTIAL_EXP_AND_TEMPLATE_INST_EXP_SPECIFIED.
        if ((pe != null && tie == null) || (pe == null && tie != null)) {
        	if (pe != null) {
        		validatePartialExpression(treeConditionValue, pe, ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression());
        	} else {
        		if (tie != null) {
	        		validateTemplateInstanceExpression(tie);
        		}
        	}
        } else {
        	if (pe == null) {
	    		Problem prob =  ProblemWrapper.conditionValueNotSet();
	    		problems.clear();
	    		problems.add(prob);
        	} else {
        		Problem prob = new Problem(PARTIAL_EXP_AND_TEMPLATE_INST_EXP_SPECIFIED, Messages.format("validator.518", new Object[0]));
        		problems.clear();
        		problems.add(prob);
            }
        }
        
        // Written every time; when exactly one value is set the list is empty, since the nested
        // checks report on their own objects.
        updateProblems(treeConditionValue, ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression(), problems);
	}
    
    /**
     * Validates TreeCondition object.
     */
    private void validateTreeCondition(TreeCondition treeCondition) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
    	
        // The term definition is required and is checked like any condition term.
        TreeConditionTerm termDefinition = treeCondition.getTermDefinition();
        if (termDefinition == null ){
        	Problem prob = new Problem(318, Messages.format("validator.517", new Object[0]), true);
			problems.clear();
			problems.add(prob);
            updateProblems(treeCondition,ModelPackage.eINSTANCE.getTreeCondition_TermDefinition(), problems);
        } else {
        	validateTreeConditionTerm(termDefinition);
        }
	
        // A null list and each null entry are reported on the condition's value-definition
        // feature; other entries are checked in order.
        List<TreeConditionValue> valueDefinitions = treeCondition.getValueDefinitions();
        if (valueDefinitions == null) {
            Problem prob = new Problem(318, Messages.format("validator.512", new Object[0]), true);
            problems.clear();
            problems.add(prob);
            updateProblems(treeCondition,ModelPackage.eINSTANCE.getTreeCondition_ValueDefinition(), problems);
        } else {
        	Iterator<TreeConditionValue> iter = valueDefinitions.iterator();
        	TreeConditionValue valDef = null;
        	while (iter.hasNext()) {
        		valDef = iter.next();
        		if (valDef == null) {
                Problem prob = new Problem(318, Messages.format("validator.512", new Object[0]), true);
                problems.clear();
                problems.add(prob);
                updateProblems(treeCondition,ModelPackage.eINSTANCE.getTreeCondition_ValueDefinition(), problems);

        		} else {
        			validateTreeConditionValue(valDef);
        		}
        	}
        }
        
        // Checked only when the orientation has been explicitly set on the condition.
        if (treeCondition.isSetOrientation()) {
            // Only the orientation values 0 and 1 are valid
        	Orientation myOrientation = treeCondition.getOrientation();
        	if (myOrientation != Orientation.get(0) && myOrientation != Orientation.get(1)) {
        		Problem prob = new Problem(ORIENTATION_WRONG, Messages.format("validator.516", new Object[0]));
    			problems.clear();
    			problems.add(prob);
                updateProblems(treeCondition,ModelPackage.eINSTANCE.getTreeCondition_Orientation(), problems);
        	}
        }
        if (treeCondition.isSetDefaultCaseRequired()) {
        	if (treeCondition.isDefaultCaseRequired()) {
        	}
        }
    }
    
    /**
     * Checks each TreeAction of an action node; a null list or a null entry is reported on the
     * node's tree-action feature.
     */
    private void validateActionNode(ActionNode actionNode) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
    	
        List<TreeAction> treeActions = actionNode.getTreeActions();
        if (treeActions == null) {
            Problem prob = new Problem(318, Messages.format("validator.514", new Object[0]), true);
            problems.clear();
            problems.add(prob);
            updateProblems(actionNode,ModelPackage.eINSTANCE.getActionNode_TreeAction(), problems);
        } else {
        	Iterator iter = treeActions.iterator();
        	
        	TreeAction theTreeAction = null;
        	while (iter.hasNext()) {
        		theTreeAction = (TreeAction)iter.next();
        		if (theTreeAction == null) {
	                Problem prob = new Problem(318, Messages.format("validator.514", new Object[0]), true);
	                problems.clear();
	                problems.add(prob);
	                updateProblems(actionNode,ModelPackage.eINSTANCE.getActionNode_TreeAction(), problems);
        		} else {
        			validateTreeAction(theTreeAction);
        		}
        	}
        }
    }
	
    /**
     * Validate a ConditionNode object.
     */
    private void validateConditionNode(ConditionNode conditionNode, int validationDepth) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
        // The referenced term definition is optional here; when present it is checked.
        TreeConditionTerm termDefinitionRef = conditionNode.getTermDefinitionRef();
        if (termDefinitionRef != null) {
        	validateTreeConditionTerm(termDefinitionRef);
        }
        List<CaseEdge> edges = conditionNode.getEdges(); // (1 or more)
        // At least one edge is required; a null or empty list is reported on the node's edge
        // feature.
        if (edges == null || (edges != null && edges.size() == 0)) {
            Problem prob = new Problem(318, Messages.format("validator.513", new Object[0]), true);
            problems.clear();
            problems.add(prob);
            updateProblems(conditionNode,ModelPackage.eINSTANCE.getConditionNode_Edge(), problems);
        } else {
        	Iterator<CaseEdge> iter = edges.iterator();
        	CaseEdge thisCaseEdge = null;
        	while (iter.hasNext()) {
        		thisCaseEdge = iter.next();
        		if (thisCaseEdge == null) {
	                Problem prob = new Problem(318, Messages.format("validator.513", new Object[0]), true);
	                problems.clear();
	                problems.add(prob);
		            updateProblems(conditionNode,ModelPackage.eINSTANCE.getConditionNode_Edge(), problems);
      
        		} else {
        			// At depth 0 only the node itself is checked; at depth 1 each edge and its
        			// subtree are walked, so one call validates the whole tree below this node.
        			if (validationDepth == 1) {
	        			validateCaseEdge(thisCaseEdge, validationDepth);
        			}
        		}
        	}
        }
        conditionNode.getDefault();
    }

    /**
     * Validates a CaseEdge object.
     */
    private void validateCaseEdge(CaseEdge caseEdge, int validationDepth) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
        // The edge's value definition is required and is checked each time the edge is visited.
        TreeConditionValue tcv = caseEdge.getValueDefinitionRef();
        if (tcv == null) {
            Problem prob = new Problem(318, Messages.format("validator.512", new Object[0]), true);
            problems.clear();
            problems.add(prob);
            updateProblems(caseEdge,ModelPackage.eINSTANCE.getCaseEdge_ValueDefinitionRef(), problems);
        } else {
        	validateTreeConditionValue(tcv);
        }
        TreeNode treeNode = caseEdge.getChildNode();
        if (treeNode == null) {
            Problem prob = new Problem(318, Messages.format("validator.511", new Object[0]), true);
            problems.clear();
            problems.add(prob);
            updateProblems(caseEdge,ModelPackage.eINSTANCE.getCaseEdge_TreeNode(), problems);
        } else {
        	// Recursion continues only at depth 1: a child condition node is walked at depth 1 and
        	// an action node has its actions checked.
        	if (validationDepth == 1) {
        		// The TreeNode is either a ConditionNode or an ActionNode.
        		if (treeNode instanceof ConditionNode) {
        			validateConditionNode((ConditionNode)treeNode, 1);
        		} else if (treeNode instanceof ActionNode) {
        			validateActionNode((ActionNode)treeNode);
        		}
        	}
        }
    }

    /**
     * Validate a TreeAction object.
     */
    private void validateTreeAction(TreeAction treeAction) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
        // Separate list for the value-choice problems, written with a null feature apart from the
        // problems aimed at one feature.
        ArrayList<Problem> valueChoiceProblems = new ArrayList<Problem>();
		
        // The action's term is validated first at depth 0; without a term the value checks are
        // skipped.
        TreeActionTerm treeActionTerm = treeAction.getTermDefinitionRef();
        if (treeActionTerm == null) {
            Problem prob = new Problem(318, Messages.format("validator.502", new Object[0]), true);
            problems.clear();
            problems.add(prob);
            updateProblems(treeAction, ModelPackage.eINSTANCE.getTreeAction_TermDefinitionRef(), problems);
        } else {
        	validateTreeActionTerm(treeActionTerm, 0);
        	
        	boolean tNA = treeActionTerm.isTermNotApplicable();
        	PartialExpression partE = treeAction.getValueExpression();	// [0...1]
			TemplateInstanceExpression tempIE = treeAction.getValueTemplateInstance(); // [0...1]
			Invoke invoke = treeAction.getValueInvocation(); // [0...1]
            
            /*
			 * Exactly one of partE, tempIE and invoke is expected to be set.
			 * A partial expression requires termNotApplicable to be false,
			 * an invoke requires termNotApplicable to be true.
			 */
        	if (partE != null && tempIE == null && invoke == null && tNA == false) {
        		validatePartialExpression(treeAction,partE,ModelPackage.eINSTANCE.getTreeAction_ValueExpression());
        	} else if (partE == null && tempIE != null && invoke == null) { 
            	// For a template instance the flag is not tested directly; the referenced
            	// template's invoke or expression must agree with it, and the first disagreeing
            	// case is reported on the template. Example: a template holding an invoke under a
            	// term with the flag false gives INVOKE_AND_TNA_FALSE.
            	PartialExpressionTemplate pet = tempIE.getTemplateRef();
                if (pet == null) {
                    Problem prob = new Problem(318, Messages.format("validator.509", new Object[0]), true);
                    problems.clear();
                    problems.add(prob);
                    updateProblems(tempIE,ModelPackage.eINSTANCE.getTemplateInstanceExpression_TemplateRef(), problems);
                } else {
                	validateTemplate(pet,null,0);
                	Invoke myPetsInvoke = pet.getInvocation();
                	PartialExpression myPetsPE = pet.getExpression();
            		if (myPetsInvoke != null && tNA == false || myPetsPE != null && tNA == true
            				|| myPetsInvoke == null && tNA == true || myPetsPE == null && tNA == false) {
            			if (myPetsInvoke != null && tNA == false) {
            	    	 Problem prob = new Problem(INVOKE_AND_TNA_FALSE, Messages.format("validator.537", new Object[] { "FALSE","invoke"}));
                		 problems.clear();
                		 problems.add(prob);
                		 updateProblems(pet,ModelPackage.eINSTANCE.getPartialExpressionTemplate_Invocation(), problems);
            			} else if (myPetsPE != null && tNA == true) {
	           			 Problem prob = new Problem(PARTIAL_EXP_AND_TNA_TRUE, Messages.format("validator.537", new Object[] { "TRUE","partial expression"}));
	           			 problems.clear();
	           			 problems.add(prob);
	           			 updateProblems(pet,ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression(), problems);
            			} else if (myPetsInvoke == null && tNA == true) {
                 			 Problem prob = new Problem(NO_INVOKE_AND_TNA_TRUE, Messages.format("validator.538", new Object[] { "TRUE","invoke"}));
                 			 problems.clear();
                 			 problems.add(prob);
                 			 updateProblems(pet,ModelPackage.eINSTANCE.getPartialExpressionTemplate_Invocation(), problems);
            			} else if (myPetsPE == null && tNA == false) {
           			 Problem prob = new Problem(NO_PARTIAL_EXP_AND_TNA_FALSE, Messages.format("validator.538", new Object[] {"FALSE","partial expression"}));
           			 problems.clear();
           			 problems.add(prob);
           			 updateProblems(pet,ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression(), problems);
            			}
                 }
                }
            	// The instance's parameter values are checked even when its template reference is
            	// null.
            	validateTemplateInstanceExpressionParameters(tempIE);
            } else if (partE == null && tempIE == null && invoke != null && tNA == true) {
            	// A lone invoke with the flag true is resolved and its inputs and outputs checked.
            	validateInvoke(invoke,null);
            } else {
            	// set the problems based on which values are set.
            	if (partE == null && tempIE == null && invoke == null) {
    				// Value-choice problems go on the action with a null feature; the two flag
    				// mismatches for a lone expression or a lone invoke go on that value's own
    				// feature instead.
    				Problem prob = new Problem(318, Messages.format("validator.509", new Object[0]), true);
    				valueChoiceProblems.add(prob);
            	} else if (partE != null && tempIE != null && invoke != null) {
    				Problem prob = new Problem(PARTIAL_EXP_AND_INVOKE_AND_TEMP_SPECIFIED, Messages.format("validator.508", new Object[0]));
    				valueChoiceProblems.add(prob);
            	} else if (partE != null && tempIE != null && invoke == null) {
    				Problem prob = new Problem(PARTIAL_EXP_AND_TEMPLATE_SPECIFIED, Messages.format("validator.507", new Object[0]));
    				valueChoiceProblems.add(prob);
            	} else if (partE == null && tempIE != null && invoke != null) {
    				Problem prob = new Problem(TEMPLATE_AND_INVOKE_SPECIFIED, Messages.format("validator.506", new Object[0]));
    				valueChoiceProblems.add(prob);
            	} else if (partE != null && tempIE == null && invoke != null) {
    				Problem prob = new Problem(PARTIAL_EXP_AND_INVOKE_SPECIFIED, Messages.format("validator.505", new Object[0]));
    				valueChoiceProblems.add(prob);
            	} else if (partE != null && tempIE == null && invoke == null && tNA == true) {
					 Problem prob = new Problem(PARTIAL_EXP_AND_TNA_TRUE, Messages.format("validator.537", new Object[] { "TRUE","partial expression"}));
    				 problems.clear();
        			 problems.add(prob);
					 updateProblems(treeAction,ModelPackage.eINSTANCE.getTreeAction_ValueExpression(), problems);
    				
            	} else if (partE == null && tempIE == null && invoke != null && tNA == false) {
           			 Problem prob = new Problem(INVOKE_AND_TNA_FALSE, Messages.format("validator.537", new Object[] { "FALSE","invoke"}));
           			 problems.clear();
           			 problems.add(prob);
           			 updateProblems(treeAction,ModelPackage.eINSTANCE.getTreeAction_ValueInvocation(), problems);
            	}
			}
            // For the valid combinations this writes an empty list on the action.
            updateProblems(treeAction, null, valueChoiceProblems);
            valueChoiceProblems.clear();

        } //end else
        
        // ValueNotApplicable set to true is always reported; false or unset passes.
        if (treeAction.isSetValueNotApplicable()) {
        	if (treeAction.isValueNotApplicable()) {
        		Problem prob = new Problem(VALUE_NOT_APPLIC_SET, Messages.format("validator.504", new Object[]{"ValueNotApplicable"}));
        		problems.clear();
        		problems.add(prob);
                updateProblems(treeAction,ModelPackage.eINSTANCE.getTreeAction_ValueNotApplicable(), problems);
        	}
	    }
    }
    
    /**
     * Validates a TreeBlock object.
     */
    private void validateTreeBlock(TreeBlock treeBlock, int validationDepth) {
        ArrayList<Problem> problems = new ArrayList<Problem>();
        
        List<TreeCondition> conditionDefinitions = treeBlock.getConditionDefinitions();
        // Condition definitions, then action term definitions, then the root tree node are checked
        // in that order; null entries in either list are reported on the block.
        if (conditionDefinitions != null && conditionDefinitions.size() != 0) {
        	Iterator<TreeCondition> iter = conditionDefinitions.iterator();
        	TreeCondition condDef = null;
        	while (iter.hasNext()) {
        		condDef = iter.next();
        		if (condDef == null) {
	                Problem prob = new Problem(318, Messages.format("validator.503", new Object[0]), true);
	        		problems.clear();
	        		problems.add(prob);
	                updateProblems(treeBlock,ModelPackage.eINSTANCE.getTreeBlock_ConditionDefinition(), problems);
        		} else {
        			validateTreeCondition(condDef);
        		}
        	}
        }

        List actionTermDefinitions = treeBlock.getActionTermDefinitions();
        if (actionTermDefinitions != null && actionTermDefinitions.size() != 0) {
        	Iterator iter = actionTermDefinitions.iterator();
        	TreeActionTerm actTermDef = null;
        	while (iter.hasNext()) {
        		actTermDef = (TreeActionTerm)iter.next();
        		if (actTermDef == null) {
	                Problem prob = new Problem(318, Messages.format("validator.502", new Object[0]), true);
	        		problems.clear();
	        		problems.add(prob);
	                updateProblems(treeBlock,ModelPackage.eINSTANCE.getTreeBlock_ActionTermDefinition(), problems);
        		} else {
        			// Action terms are checked at depth 0, so the depth-1 revalidation of the
        			// whole rule logic in validateTreeActionTerm is not triggered from here.
        			validateTreeActionTerm(actTermDef, 0);
        		}
        	}
        }
    	
        TreeNode treeNode = treeBlock.getTreeNode();
        if (treeNode == null) {
            Problem prob = new Problem(318, Messages.format("validator.501", new Object[0]), true);
    		problems.clear();
    		problems.add(prob);
            updateProblems(treeBlock,ModelPackage.eINSTANCE.getTreeBlock_TreeNode(), problems);
        } else {
			// The incoming depth only affects a condition root; an action root has its actions
			// checked directly.
			if (treeNode instanceof ConditionNode) {
				validateConditionNode((ConditionNode)treeNode, validationDepth);
			} else if (treeNode instanceof ActionNode) {
				validateActionNode((ActionNode)treeNode);
			}
        }
    }
    
    /**
     * Delegates unchanged to ExpressionCompiler; every problem list in this class reaches the
     * model through this one method.
     */
    @Override
    protected void updateProblems(EObject eobject, EStructuralFeature feature, List<Problem> problems) {
        super.updateProblems(eobject, feature, problems);
    }
}
