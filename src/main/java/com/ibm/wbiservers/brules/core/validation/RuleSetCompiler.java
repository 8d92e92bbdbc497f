/*
 * Validates the business-rule models (rule sets and decision tables) and stores the problems it
 * finds on model objects through updateProblems; object kinds it does not handle fall back to
 * ExpressionCompiler.validate. The validate entry point dispatches on the object's runtime type to
 * one validateX method per model kind. Many of these check only the structural feature passed in,
 * or every feature when that feature is null, and end each section by storing that feature's
 * problem list. A validationDepth of 1 usually also rechecks related objects at depth 0, such as
 * sibling rules, enum items, a whole template or a decision subtree, while depth 0 keeps the work
 * to the object itself. Expression strings are turned into typed expressions by the inherited
 * parser field, and their types are compared with declared parameter, variable and WSDL part types
 * obtained from getContext and the WSDL, XSD and rule-group resolvers.
 */
package com.ibm.wbiservers.brules.core.validation;

import com.ibm.wbiservers.brules.core.codegen.TypeUtil;
import com.ibm.wbiservers.brules.core.codegen.Util;
import com.ibm.wbiservers.brules.core.logging.Logger;
import com.ibm.wbiservers.brules.core.plugin.Messages;
import com.ibm.wbiservers.businessrule.model.brg.BusinessRuleGroup;
import com.ibm.wbiservers.businessrule.model.brg.Reference;
import com.ibm.wbiservers.businessrule.model.brg.ReferencePortType;
import com.ibm.wbiservers.businessrule.model.brg.util.BRGResolverUtil;
import com.ibm.wbiservers.common.componentdef.WSDLPortType;
import com.ibm.wbiservers.brules.cb.core.CBCoreUtil;
import com.ibm.wbiservers.brules.cb.core.model.Context;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.impl.XSDTypeImpl;
import com.ibm.wbiservers.brules.br.core.compiler.EObjectParser;
import com.ibm.wbiservers.brules.br.core.compiler.NumberLiteralExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ProblemWrapper;
import com.ibm.wbiservers.brules.br.core.compiler.RangeExpression;
import com.ibm.wbiservers.brules.br.core.compiler.ReturnExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SingleOperandExpression;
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
import com.ibm.wbit.br.core.parser.RuleLogicExpressionParser;
import com.ibm.wbit.model.resolver.WSDLResolverUtil;
import com.ibm.wbit.model.resolver.XSDResolverUtil;
import com.ibm.wbit.model.utils.NameUtils;
import com.ibm.wbit.model.utils.NamespaceUtils;
import com.ibm.wbit.model.utils.problems.Problem;
import com.ibm.wbit.model.utils.wsdl.WSDLUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMIException;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.wst.wsdl.Definition;
import org.eclipse.wst.wsdl.Operation;
import org.eclipse.wst.wsdl.Part;
import org.eclipse.wst.wsdl.PortType;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Holds no state of its own: it relies on the inherited parser field and getContext for parsing
 * and type lookup and on updateProblems for storing results, so every check recomputes its
 * problems from the current model each time it runs.
 */
public class RuleSetCompiler extends ExpressionCompiler {
	
	public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2007."; //$NON-NLS-1$
	
	/**
	 * Problem ids for the general value, type and reference checks; each check builds a Problem
	 * with one of these ids and a localized message and hands a list of them to updateProblems for
	 * a single model feature.
	 */
	public static final int VALUE_NOT_VALID = 1100;
	public static final int VALUE_NOT_UNIQUE = 1101;
	public static final int VALUES_NOT_MATCH = 1102;
	public static final int VALUE_NOT_EXIST = 1103;
	public static final int RESOURCE_NOT_FOUND = 1104;
	public static final int DUPLICATE_VALUE = 1105;
	public static final int TYPE_UNKNOWN = 1106;
	public static final int TYPES_NOT_MATCH = 1107;
	public static final int BOTH_NOT_VALID = 1108;
	public static final int STRING_WARNING = 1109;
	public static final int TYPE_WARNING = 1110;
	
	/** Used for unexpected, untranslatable errors */
	public static final int UNKNOWN_ERROR = 1099;
	
	
	/**
	 * Problem ids used mainly by the template, decision-tree and unreachable-code checks;
	 * TEMPLATE_PAR_VALUE_OUT_OF_RANGE comes from the numeric comparison constraints checked
	 * against template parameter values.
	 */
	public static final int TEMPLATE_PAR_VALUES_WRONG = 1002;
	public static final int PAR_VAL_DOES_NOT_MATCH = 1003;
	public static final int COND_VALUE_AND_TEMPLATE_SPECIFIED = 1004;
	public static final int CONDITION_MISSING = 1005;
	public static final int PAR_VAL_TYPE_DOES_NOT_MATCH = 1006;
	public static final int INVALID_TEMPLATE_CONTSTRAINT = 1007;
	public static final int VALUE_NOT_IN_CONTSTRAINT_LIST = 1008;
	public static final int CONTSTRAINT_LIST_DUPLICATE = 1009;
	public static final int CONTSTRAINT_IS_NOT_A_RANGE = 1010;
	public static final int PARTIAL_EXP_AND_INVOKE_SPECIFIED = 1011;
	public static final int PARTIAL_EXP_AND_INVOKE_AND_TEMP_SPECIFIED = 1012;
	public static final int PARTIAL_EXP_AND_TEMPLATE_SPECIFIED = 1013;
	public static final int TEMPLATE_AND_INVOKE_SPECIFIED = 1014;
	public static final int PARTIAL_EXP_AND_TEMPLATE_INST_EXP_NOT_SPECIFIED = 1015;
	public static final int PARTIAL_EXP_AND_TEMPLATE_INST_EXP_SPECIFIED = 1016;
	public static final int ORIENTATION_WRONG = 1017;
	public static final int VALUE_NOT_APPLIC_SET = 1018;
	public static final int TEMPLATE_INST_EXP_SPECIFIED = 1019;
	public static final int TERM_TEMPLATE_SPECIFIED = 1020;
	public static final int DEFAULT_CASE_REQUIRED_SET = 1021;
	public static final int TREE_NODE_SET = 1022;
	public static final int CANT_HAVE_PE = 1023;
	public static final int PARTIAL_EXP_AND_TNA_TRUE = 1024;
	public static final int INVOKE_AND_TNA_FALSE = 1025;
	public static final int NO_INVOKE_AND_TNA_TRUE = 1026;
	public static final int NO_PARTIAL_EXP_AND_TNA_FALSE = 1027;
	public static final int MISSING_TYPE = 1028;
	public static final int UNREACHABLE_CODE = 1029;
	public static final int TEMPLATE_PAR_VALUE_OUT_OF_RANGE = 1030;
	/** Used by Interface */
	private static final int INTERFACE_FILE_NOT_VALID = 1031;
	
	/** Maximum length of a property name or value. */
    private static final int MAX_PROP_NAME_VALUE_LENGTH = 250;

    public static final boolean DEBUG_ENABLED = false;
	
	
	/**
	 * The parser is handed to ExpressionCompiler and read back here as the parser field whenever
	 * action strings, constraints, parameter values and partial expressions are parsed.
	 */
	public RuleSetCompiler(RuleLogicExpressionParser parser) {
		super(parser);
	}

	/**
	 * Main entry point for validating an object of a rule logic model.
	 */
	@Override
	public void validate(EObject eObject, EStructuralFeature feature, int validationDepth) {
		// Passes no file and no load command, so the sibling-file name check in validateRuleLogic,
		// which needs both, does not run for calls made through this entry point.
		validate(eObject, feature, validationDepth, null, null);
	}
	
	/**
	 * Picks the validator by runtime type, testing RuleLogic first and falling back to
	 * ExpressionCompiler.validate for any kind not listed. Only the Interface branch and the
	 * fallback branch catch exceptions here, each turning a failure into one UNKNOWN_ERROR problem
	 * stored on the object with a null feature; the other branches let runtime exceptions reach
	 * the caller unless the called method catches them itself, as validateRuleLogic does.
	 */
	void validate(EObject eObject, EStructuralFeature feature, int validationDepth, IResource resource, ValidateRuleLogicCommand validateRuleLogicCommand) {
		if (eObject instanceof RuleLogic) {
			validateRuleLogic((RuleLogic)eObject, feature, validationDepth, (IFile)resource, validateRuleLogicCommand);
		} else if (eObject instanceof Variable) {
			validateVariable((Variable)eObject, feature, validationDepth);
		} else if (eObject instanceof Rule) {
			validateRule((Rule)eObject, feature, validationDepth);
		} else if (eObject instanceof CaseEdge) {
			validateCaseEdge((CaseEdge)eObject, validationDepth);
		} else if (eObject instanceof ConditionNode) {
			validateConditionNode((ConditionNode)eObject, validationDepth);
		} else if (eObject instanceof TreeAction) {
			validateTreeAction((TreeAction)eObject);
		} else if (eObject instanceof AbstractTemplate) {
			validateTemplate((AbstractTemplate)eObject, feature, validationDepth);
		}
		else if (eObject instanceof Invoke) {
			validateInvoke((Invoke)eObject, feature);
		} else if (eObject instanceof InvokeInputExpression) {
			validateInvokeInputExpression((InvokeInputExpression)eObject, feature, validationDepth);
		} else if (eObject instanceof EnumItem) {
			validateEnumItem((EnumItem)eObject, feature, validationDepth);
		} else if (eObject instanceof TemplateInstanceExpression) {
			validateTemplateInstanceExpression((TemplateInstanceExpression)eObject);
		} else if (eObject instanceof TreeConditionTerm) {
			validateTreeConditionTerm((TreeConditionTerm)eObject);
		} else if (eObject instanceof TreeConditionValue) {
			validateTreeConditionValue((TreeConditionValue)eObject);
		} else if (eObject instanceof TreeActionTerm) {
			validateTreeActionTerm((TreeActionTerm)eObject, validationDepth);
		} else if (eObject instanceof Interface) {
			try {
				// validateInterface declares CoreException; here it becomes a problem on the
				// interface instead of being thrown to the caller.
				validateInterface((Interface)eObject);
			} catch (CoreException e) {
				Problem prob = new Problem(
						UNKNOWN_ERROR, 
						"RuleSetCompiler Error (EObject: " + eObject + ")  (EStructuralFeature: " + feature + ")");
				List<Problem> problems = new ArrayList<Problem>();
				problems.add(prob);
				updateProblems(eObject, null, problems);
			}
		} else {
			try {
				// Any exception from the generic validator, not only checked ones, is turned into
				// an UNKNOWN_ERROR problem, so a failure inside one expression does not abort the
				// caller.
				super.validate(eObject, feature, validationDepth);
			} catch (Exception e) {
				Problem prob = new Problem(
						UNKNOWN_ERROR, 
						"RuleSetCompiler Error (EObject: " + eObject + ")  (EStructuralFeature: " + feature + ")");
				List<Problem> problems = new ArrayList<Problem>();
				problems.add(prob);
				updateProblems(eObject, null, problems);
			}
		}
	}
	
	
	/*
	 * This method will convert XML errors to problems and re-invoke the standard validation behavior.
	 */
	void validate(EObject eObject, EStructuralFeature feature, int validationDepth, IResource resource, ValidateRuleLogicCommand validateRuleLogicCommand, Resource modelResource) {
		
		// Convert all existing XML errors to problems.
		List errors = modelResource.getErrors();
		// Each load error is cast to XMIException and reported under id 316 with its localized
		// message; all of them are stored together on the rule logic's name feature rather than on
		// individual objects.
		List<Problem> problems = new ArrayList<Problem>();
		for (int i = 0; i < errors.size(); i++) {
			XMIException xMIException = (XMIException) errors.get(i);
			problems.add(new Problem(
					316,
					Messages.format("validator.068", new Object[] {xMIException.getLocalizedMessage()})  , //$NON-NLS-1$
					true));
		}
		
		// This overload requires eObject to be a RuleLogic; any other type fails this cast before
		// normal validation starts.
		RuleLogic ruleLogic = (RuleLogic) eObject;
		updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Name(), problems);
		problems.clear();
		
		// Re-invoke method
		validate(eObject, feature, validationDepth, resource, validateRuleLogicCommand);
	}
	
	/**
	 * Checks the RuleLogic one feature section at a time, each section running when feature is
	 * null or equals that feature and ending by storing that feature's problems, so an empty list
	 * clears old ones. Properties are checked whatever the feature. A RuleSet then goes on to its
	 * rule blocks, locals, templates and, on a full pass only, unreachable code; a Table goes to
	 * its init rule, init template and tree block. Any exception is logged and ends the remaining
	 * checks of this pass.
	 */
	private void validateRuleLogic(RuleLogic ruleLogic, EStructuralFeature feature, int validationDepth, IFile resource, ValidateRuleLogicCommand validateRuleLogicCommand) {
		List<Problem> problems = new ArrayList<Problem>();
		
		Problem prob;
		
		try{
			
			if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_Name())) {
				// A missing name and a name that is not a valid NCName are each reported alone;
				// the sibling-file uniqueness scan runs only for a well-formed name and only when
				// both the file and the load command were supplied.
				if (ruleLogic.getName() == null || ruleLogic.getName().equals("")) { //$NON-NLS-1$
					prob = new Problem(
							318,
							Messages.format("validator.000", new Object[] {}),  //$NON-NLS-1$
							true);
					problems.add(prob);
				} else if (!DataValue.XMLChar.isValidNCName(ruleLogic.getName())) {
					// XML NCName rules reject names containing a colon or a space, or starting
					// with a digit, so a name such as 2orders fails here.
					prob = new Problem(
							VALUE_NOT_VALID,
							Messages.format("validator.001", new Object[] {})); //$NON-NLS-1$
					problems.add(prob);
				} 
				// The caller may not have passed in the IFile corresponding to this ruleset or the
				// corresponding ValidateRuleLogicCommand instance that allows us to load other .ruleset/dtable files.
				// Bail out if we can't access the corresponding files.
				else if (resource != null && validateRuleLogicCommand != null) {				
					/*
					 * Validate that there is not a name conflict with another .ruleset file in the same directory.
					 */
					String ruleSetName = ruleLogic.getName();
					
					// Determine IFolder containing the file.
					IPath path = resource.getProjectRelativePath();
					// Remove file name.
					path = path.removeLastSegments(1);
					IResource[] containedFiles = null;
					// For a file at the project root, removing the last segment leaves an empty
					// path, so the project's own members are listed instead of a folder's.
					if (path.isEmpty()) {
						containedFiles = resource.getProject().members();
					}else {
						IFolder containingFolder = resource.getProject().getFolder(path);
						containedFiles = containingFolder.members();
					}
					
					String resourceFileExtension = resource.getFileExtension();
					// Worked case: when validating orders.ruleset, sibling .ruleset files are
					// skipped by the extension test and only .dtable siblings are loaded and
					// compared; when validating a .dtable file, only .ruleset siblings are.
					// Folders and files without an extension are skipped as well.
					for (int i = 0; i < containedFiles.length; i++) {
						IResource containedFileIResource = containedFiles[i];
						
						// Only validate against IFiles
						if(!(containedFileIResource instanceof IFile)){
							continue;
						}
						
						IFile containedFile = (IFile) containedFileIResource;
						String fileExtension = containedFile.getFileExtension();
						
						// Check if the extension of this file is not null and is not the same as the
						// extension of the file in which validation is being run.
						if (fileExtension == null || fileExtension.equalsIgnoreCase(resourceFileExtension)) {
							continue;
						}
						
						// We only care about checking .ruleset or .dtable file extensions.
						if (!(fileExtension.equals("ruleset") || fileExtension.equals("dtable"))) { //$NON-NLS-1$ //$NON-NLS-2$
							continue;
						}
						
						// Each candidate sibling is loaded through the command, and its first
						// content object is cast to DocumentRoot; a null result from the load is
						// skipped without a problem.
						Resource modelResource = validateRuleLogicCommand.loadModel(containedFileIResource);
						if (modelResource != null) {
							DocumentRoot documentRoot = (DocumentRoot) modelResource.getContents().get(0);
							RuleLogic containedRuleSet = documentRoot.getRuleLogic();
							String containedRuleSetName = containedRuleSet.getName();
							
							// Check if the other name matches our name.
							if (ruleSetName.equals(containedRuleSetName)) {
								Object[] args = new Object[1];
								args[0] = ruleSetName;
								prob = new Problem(
										VALUE_NOT_UNIQUE,
										Messages.format("validator.540", args));
								problems.add(prob);
							}
						}
					}
				}
				
				// Stored even when the list is empty, so name problems found by an earlier pass
				// are replaced by exactly what this pass found.
				updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Name(), problems);
				problems.clear();
			}
		
			if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_TargetNamespace())) {
				// Ensure the namespace isn't null or empty
				String targetNs = ruleLogic.getTargetNamespace();
				// A null and an empty target namespace produce the same required-value problem
				// under id 318.
				if (targetNs == null || targetNs.equals("")) { //$NON-NLS-1$
					prob = new Problem(
							318,
							Messages.format("validator.003", new Object[] {}), true);  //$NON-NLS-1$
					problems.add(prob);
				} else {
					// Otherwise, convert the URI to a proper namespace and validate the namespace pattern.
					String namespace = NamespaceUtils.convertUriToNamespace(targetNs);
					// The URI is first converted to namespace form; only an ERROR severity from
					// NameUtils is reported, so warning and info statuses pass without a problem.
					IStatus status = NameUtils.validateNamespace(namespace);
					if (status.getSeverity() == IStatus.ERROR) {
						prob = new Problem(
								ProblemWrapper.NAMESPACE_NOT_VALID,
								Messages.format("validator.548", new Object[] {namespace}),  //$NON-NLS-1$
								true);
						problems.add(prob);
					}
				}
				updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_TargetNamespace(), problems);
				problems.clear();
			}
			
			if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_Interface())) {
				// A present interface goes to validateInterface, which stores its own port type
				// and operation problems on the Interface object; a CoreException from it reaches
				// the catch at the end of this method and skips the remaining checks of this pass.
				if (ruleLogic.getInterface() == null || ruleLogic.getInterface().equals("")) { //$NON-NLS-1$
					prob = new Problem(
							318,
							Messages.format("validator.004", new Object[] {}), true);  //$NON-NLS-1$
					problems.add(prob);
				} else {
					validateInterface(ruleLogic.getInterface());
				}
				updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Interface(), problems);
				problems.clear();
			}
			
			if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_Rulegroup())) {
				// Only a missing rule group is stored here; otherwise validateRulegroup stores its
				// own result on the same feature, which clears old problems when the group is
				// valid.
				if (ruleLogic.getRulegroup() == null || ruleLogic.getRulegroup().equals("")) { //$NON-NLS-1$
					prob = new Problem(
							318,
							Messages.format("validator.005", new Object[] {}), true);  //$NON-NLS-1$
					problems.add(prob);
					updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Rulegroup(), problems);
					problems.clear();
				} else {
					validateRulegroup(ruleLogic);
				}
			}
			
			// Runs whatever feature was passed, so every targeted revalidation of a rule logic
			// also refreshes its property problems.
			validateProperties(ruleLogic);
			
			// If this is a RuleSet, we need to inspect all the RuleBlocks, Rules, Templates, etc.
			if (ruleLogic instanceof RuleSet) {
				if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleSet_RuleBlock())) {
					RuleSet ruleSet = (RuleSet)ruleLogic;
					EList ruleBlocks = ruleSet.getRuleBlock();
					
					// Worked case: zero blocks and two blocks both give the one count problem,
					// while exactly one block gives none. The count result is stored before the
					// blocks themselves are validated.
					if (ruleBlocks.isEmpty() || ruleBlocks.size()> 1){
						// A ruleset should have exactly one rule block.
						problems.add(
								ProblemWrapper.ruleSetShouldHaveAtLeastOneRuleBlock(
										Messages.format(
												"validator.006", //$NON-NLS-1$
												new Object[] { ruleSet.getName() })));
					}
					
					// Be sure to NULL OUT and 'RuleBlocks' Problems first.
					updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleSet_RuleBlock(), problems);
					problems.clear();
					
					// Each block's rules are then validated in full at the caller's depth.
					Iterator<RuleBlock> iter = ruleBlocks.iterator();
					while (iter.hasNext()) {
						RuleBlock ruleBlock = iter.next();
						validateRuleBlock(ruleBlock, validationDepth);
					}
				}
				
				// Locals are checked together so that duplicates among them, and clashes with the
				// interface's input and output names, are found.
				if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleLogic_Local())) {
					validateLocalVariables(ruleLogic);
				}
				
				if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleSet_Template())) {
					// Templates are always validated at depth 0 here, whatever depth the caller
					// passed.
					validateRuleTemplates(ruleLogic, 0);
				}
				
				// The unreachable-code pass runs only on a full validation (null feature), since
				// it strips and re-adds warnings across every rule block and rule template of the
				// set.
				if (feature == null) {
					checkForUnreachableCode((RuleSet)ruleLogic);
				}
			} else if (ruleLogic instanceof Table) {
				Table table = (Table)ruleLogic;
				Rule initRule = table.getInitRule();
				// The init rule is validated with a null feature; it is not inside a RuleBlock, so
				// it gets no label check, only its body check and a scan of its own actions for
				// code after a return.
				if (initRule != null) {
					validateRule(initRule, null, validationDepth);
					checkRuleForUnreachableCode(initRule);
					
					// If the InitRule contains a top-level Unconditional Return statement, mark the DT unreachable.
					boolean containsReturn = ruleContainsUnconditionalReturn(initRule);
					// An unconditional top-level return in the init rule means the decision tree
					// can never run, so the warning is placed on the init rule's label to stand
					// for the whole table.
					if (containsReturn) {
						markDTableUnreachable(table);
					}
				}
				RuleTemplate initTemplate = table.getInitTemplate();
				if (initTemplate != null) {
					validateTemplate(initTemplate, null, validationDepth);
				}
				// The depth is passed on, so at depth 1 the tree block also descends through the
				// case edges of its condition nodes.
				validateTreeBlock(table.getTreeBlock(), validationDepth);
			}
		} catch (Exception e) {
			// Any runtime failure, such as a cast of unexpected content or a failing resolver, is
			// logged here and the later feature checks of this pass are skipped.
			Logger.logError(e);
		}

	}
	
	/**
	 * All property problems go onto the rule logic's single property feature in one list; the
	 * messages carry the offending type, name or value. A type must be exactly SystemDefined or
	 * UserDefined, case sensitive; a name must have 1 to 250 characters; a value may be empty but
	 * not null and may have at most 250 characters.
	 */
	private void validateProperties(RuleLogic ruleLogic) {
		List<Problem> problems = new ArrayList<Problem>();
		
		Iterator<Property> properties = ruleLogic.getProperty().iterator();
		while(properties.hasNext()){
			Property prop = properties.next();
			
			String propType = prop.getType();
			String propName = prop.getName();
			String propValue = prop.getValue_2();
			
			// Check property type
			if(propType == null || (!propType.equals("SystemDefined") && !propType.equals("UserDefined"))){ //$NON-NLS-1$ //$NON-NLS-2$
				// A null type is reported with a null argument in its message, the same problem as
				// an unknown type string.
				problems.add(new Problem(
						318,
						Messages.format("validator.541", new Object[] {propType})  , //$NON-NLS-1$
						true));
			}
			
			// Check property name
			if(propName == null || propName.length() == 0){
				problems.add(new Problem(
						318,
						Messages.format("validator.542", new Object[] {})  , //$NON-NLS-1$
						true));				
			}else if(propName.length() > MAX_PROP_NAME_VALUE_LENGTH){
				// Worked case: a 251-character name passes the empty test and fails this length
				// test, giving PROPERTY_NAME_TOOLONG, while exactly 250 characters is accepted.
				problems.add(new Problem(
						ProblemWrapper.PROPERTY_NAME_TOOLONG,
						Messages.format("validator.549", new Object[] {propName})  , //$NON-NLS-1$
						true));
			}
				
			// Check property value
			if(propValue == null){
				// An empty value string is allowed; only a missing value is reported, and overlong
				// values are measured against the same 250-character limit as names.
				problems.add(new Problem(
						318,
						Messages.format("validator.543", new Object[] {})  , //$NON-NLS-1$
						true));				
			}else if(propValue.length() > MAX_PROP_NAME_VALUE_LENGTH){
				problems.add(new Problem(
						ProblemWrapper.PROPERTY_VALUE_TOOLONG,
						Messages.format("validator.550", new Object[] {propValue})  , //$NON-NLS-1$
						true));
			}
		}
		
		// Stored even when empty, so property problems from earlier passes are cleared once fixed.
		updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Property(), problems);
		problems.clear();
	}

	/**
	 * Templates are handled first, each checked only inside its own rule, so a template never
	 * causes other rules to be marked. Within each rule block the rules are scanned in order and
	 * the return flag starts false for every block. Worked case: a block with rules A, B and C
	 * where B's assertion actions contain a top-level return: A is checked normally, B is checked
	 * and sets the flag, and C is marked unreachable as a whole.
	 */
	private void checkForUnreachableCode(RuleSet ruleSet) {
		// Iterate through the Templates and process RuleTemplates.
		Iterator<AbstractTemplate> templates = ruleSet.getTemplate().iterator();
		while (templates.hasNext()) {
			AbstractTemplate template = templates.next();
			if (template instanceof RuleTemplate) {
				checkTemplateForUnreachableCode((RuleTemplate)template);
			}
		}

		// Iterate through the Rule Blocks and process each rule block
		Iterator ruleBlocks = ruleSet.getRuleBlock().iterator();
		while (ruleBlocks.hasNext()) {
			boolean unconditionalReturnFound = false;
			RuleBlock ruleBlock = (RuleBlock)ruleBlocks.next();
			
			Iterator<Rule> rules = ruleBlock.getRule().iterator();
			while (rules.hasNext()) {
				Rule rule = rules.next();
				
				// Once a rule of this Rule Block contains a top-level unconditional return
				// statement, all following rules of the same block can never be executed.
				if (unconditionalReturnFound) {
					// markRuleUnreachable strips old unreachable warnings before adding its own,
					// so rerunning this pass does not stack duplicate warnings on the same rule.
					markRuleUnreachable(rule);
					
				} else {
					// First looks for code after a return inside the rule's own actions, then asks
					// whether the rule itself ends the block for the rules after it.
					checkRuleForUnreachableCode(rule);
					
					if (ruleContainsUnconditionalReturn(rule) == true) {
						unconditionalReturnFound = true;
					}
				}
			}
		}
	}
	
	/**
	 * Marks one representative place per rule kind: every action of an assertion rule; the first
	 * boolean condition plus every action of an if-then rule; or the first parameter value of a
	 * template instance rule. The template instance case reads index 0 of the parameter values, so
	 * it requires at least one value.
	 */
	private void markRuleUnreachable(Rule rule) {
		removeUnreachableCodeWarningsFromRule(rule);

		if (rule instanceof AssertionRule) {
			AssertionRule assertionRule = (AssertionRule)rule;
			markActionBlockUnreachable(assertionRule.getAssert());
		} else if (rule instanceof IfThenRule) {
			IfThenRule ifThenRule = (IfThenRule)rule;
			
			// Mark the first boolean expression pointed to by the RuleIf unreachable.
			ConditionExpression conditionExp = ifThenRule.getIf().getConditionExpression();
			
			BooleanExpression expToMark = null;
			// A plain boolean condition is marked directly; a logical condition is searched for
			// its leftmost boolean part.
			if (conditionExp instanceof BooleanExpression) {
				expToMark = (BooleanExpression)conditionExp;
			} else if (conditionExp instanceof LogicalExpression) {
				expToMark = getFirstBooleanExpression((LogicalExpression)conditionExp);
			}
			markUnreachable(expToMark, ModelPackage.eINSTANCE.getBooleanExpression_ExpString());
			
			markActionBlockUnreachable(ifThenRule.getThen());
		} else if (rule instanceof TemplateInstanceRule) {
			TemplateInstanceRule tiRule = (TemplateInstanceRule)rule;
			
			// We will make the first RuleParameterValue of the TemplateInstanceRule unreachable.
			ParameterValue parmValue = (ParameterValue)tiRule.getParameterValue().get(0);
			markUnreachable(parmValue, ModelPackage.eINSTANCE.getParameterValue_Value());
		}
	}
	
	/**
	 * Descends through the first sub-expression of each logical expression until a
	 * BooleanExpression is reached, casting any non-boolean child to LogicalExpression. Worked
	 * case: for (a AND (b OR c)) it returns a, and for ((a OR b) AND c) it follows (a OR b) and
	 * returns a. A logical expression with no sub-expressions yields null.
	 */
	private BooleanExpression getFirstBooleanExpression(LogicalExpression logicalExp) {
		EList subExpressions = logicalExp.getExpressions();
		if (!subExpressions.isEmpty()) {
			ConditionExpression conditionExp = (ConditionExpression)subExpressions.get(0);
			if (conditionExp instanceof BooleanExpression) {
				return (BooleanExpression)conditionExp;
			} else {
				return getFirstBooleanExpression((LogicalExpression)conditionExp);
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Every action in the block gets the warning, whatever its text, including empty actions.
	 */
	private void markActionBlockUnreachable(ActionBlock actionBlock) {
		Iterator<Expression> actions = actionBlock.getAction().iterator();
		while (actions.hasNext()) {
			Expression actionExp = actions.next();
			markActionUnreachable(actionExp);
		}
	}
	
	private void markActionUnreachable(Expression actionExp) {
		markUnreachable(actionExp, ModelPackage.eINSTANCE.getExpression_Value());
	}
	
	private void markDTableUnreachable(Table table) {
		// A decision table has no single action to mark, so its one warning goes on the init
		// rule's label feature.
		markUnreachable(table.getInitRule(), ModelPackage.eINSTANCE.getRule_Label());
	}
	
	/**
	 * Copies any problems already stored on the feature into a new list, appends one
	 * UNREACHABLE_CODE entry, and stores the combined list in a single updateProblems call.
	 * Calling this twice on the same feature without removeUnreachableCodeWarnings in between
	 * leaves two unreachable entries, because the first one is copied over with the other existing
	 * problems.
	 */
	private void markUnreachable(EObject eObject, EStructuralFeature feature) {
		// Keep the existing problems and add the unreachable code warning.
		List<Problem> newProblems = new ArrayList<Problem>(5);
		List<Problem> oldProblems = Problem.getProblems(eObject, feature);
		if (oldProblems != null && !oldProblems.isEmpty()) {
			newProblems.addAll(oldProblems);
		}

		newProblems.add(new Problem(
				UNREACHABLE_CODE, 
				Messages.format("validator.539", new Object[] {}), //$NON-NLS-1$
				1));
		
		updateProblems(eObject, feature, newProblems);
	}
	
	/**
	 * Only the action block inside the template's own rule is scanned; a return there marks later
	 * actions of that rule only.
	 */
	private void checkTemplateForUnreachableCode(RuleTemplate ruleTemplate) {
		checkRuleForUnreachableCode(ruleTemplate.getRule());
	}
	
	/**
	 * Strips old unreachable warnings from the rule first, so a rule that no longer has dead code
	 * loses its warning, then rescans the action blocks of assertion and if-then rules.
	 */
	private void checkRuleForUnreachableCode(Rule rule) {
		removeUnreachableCodeWarningsFromRule(rule);
	
		if (rule instanceof AssertionRule) {
			AssertionRule assertionRule = (AssertionRule)rule;
			checkActionBlockForUnreachableCode(assertionRule.getAssert());
		} else if (rule instanceof IfThenRule) {
			IfThenRule ifThenRule = (IfThenRule)rule;
			checkActionBlockForUnreachableCode(ifThenRule.getThen());
		} else if (rule instanceof TemplateInstanceRule) {
			// Template instance rules are not checked for unreachable code.
		}
	}
	
	private void checkActionBlockForUnreachableCode(ActionBlock actionBlock) {
		// A block that has an invocation is skipped entirely, so none of its actions are parsed or
		// marked.
		if (actionBlock.getInvocation() != null) {
			return;
		}
		
		// Actions are parsed in order until one parses to a ReturnExpression; every later action
		// is then marked without being parsed. Empty actions are neither parsed nor treated as
		// returns. Worked case: actions x = 1, return, y = 2 and an empty action leave the first
		// two alone and mark the last two.
		boolean foundReturn = false;
		Iterator<Expression> actions = actionBlock.getAction().iterator();
		while (actions.hasNext()) {
			Expression actionExp = actions.next();

			if (foundReturn) {
				markActionUnreachable(actionExp);
			} else {
				String actionStr = actionExp.getValue_2();
				if (actionStr != null && actionStr.length() != 0) {
					// Parsing here only classifies the action; the parse result's problem list is
					// not read by this pass.
					com.ibm.wbiservers.brules.br.core.compiler.Expression exp = 
						parser.parseExpression(actionExp, null, null).getExpression();
					if (exp instanceof ReturnExpression) {
						foundReturn = true;
					}
				}
			}
		}
	}
	
	/**
	 * Counterpart of the marking pass: for each place a rule's warnings may sit, it reads the
	 * stored problems, drops the UNREACHABLE_CODE entries and stores the rest back.
	 */
	private void removeUnreachableCodeWarningsFromRule(Rule rule) {
		
		// Get all existing problems for the Expressions.
		if (rule instanceof AssertionRule) {
			AssertionRule assertionRule = (AssertionRule)rule;
			removeUnreachableCodeWarningsFromActionBlock(assertionRule.getAssert());
		} else if (rule instanceof IfThenRule) {
			IfThenRule ifThenRule = (IfThenRule)rule;
			removeUnreachableCodeWarningsFromCondition(ifThenRule.getIf().getConditionExpression());
			removeUnreachableCodeWarningsFromActionBlock(ifThenRule.getThen());
		} else if (rule instanceof TemplateInstanceRule) {
			removeUnreachableCodeWarningsFromTIRule((TemplateInstanceRule)rule);
		}
	}
	
	/**
	 * Only actions that already carry problems are rewritten; the filtered list is stored back
	 * even when it becomes empty, which clears that action's problems.
	 */
	private void removeUnreachableCodeWarningsFromActionBlock(ActionBlock actionBlock) {
		List problems = null;
		
		Iterator<Expression> actions = actionBlock.getAction().iterator();
		while (actions.hasNext()) {
			Expression actionExp = actions.next();
			problems = Problem.getProblems(actionExp, ModelPackage.eINSTANCE.getExpression_Value());
			
			// If there are any Problems, remove the "unreachable" warnings.
			if (problems != null && !problems.isEmpty()) {
				removeUnreachableCodeWarnings(problems);
				
				updateProblems(actionExp, ModelPackage.eINSTANCE.getExpression_Value(), problems);
				problems = null;
			}
		}
	}
	
	private void removeUnreachableCodeWarningsFromCondition(ConditionExpression conditionExp) {
		List problems = null;

		// The if-then condition's problems are read from, and stored back on, the
		// condition-expression feature of the condition expression object.
		problems = Problem.getProblems(conditionExp, ModelPackage.eINSTANCE.getCondition_ConditionExpression());
		
		// If there are any Problems, remove the "unreachable" warnings.
		if (problems != null && !problems.isEmpty()) {
			removeUnreachableCodeWarnings(problems);
				
			updateProblems(conditionExp, ModelPackage.eINSTANCE.getCondition_ConditionExpression(), problems);
		}
	}
	
	private void removeUnreachableCodeWarningsFromTIRule(TemplateInstanceRule tiRule) {
		List problems = null;

		// For a template instance rule, warnings are read from and stored back on the rule's label
		// feature.
		problems = Problem.getProblems(tiRule, ModelPackage.eINSTANCE.getRule_Label());
		
		// If there are any Problems, remove the "unreachable" warnings.
		if (problems != null && !problems.isEmpty()) {
			removeUnreachableCodeWarnings(problems);
				
			updateProblems(tiRule, ModelPackage.eINSTANCE.getRule_Label(), problems);
		}
	}
	
	/**
	 * Filters the given list in place through Iterator.remove, keeping every entry with another id
	 * in its original order; callers then store this same list back.
	 */
	private void removeUnreachableCodeWarnings(List<Problem> problems) {
		Iterator<Problem> iter = problems.iterator();
		while (iter.hasNext()) {
			Problem problem = iter.next();
			if (problem.getId() == UNREACHABLE_CODE) {
				iter.remove();
			}
		}
	}
	
	/**
	 * A template instance rule is judged by the rule of the template it references, and a missing
	 * reference means no return. Only assertion rules are scanned for a return; if-then rules and
	 * blocks with an invocation never count, and empty actions are skipped without parsing.
	 */
	private boolean ruleContainsUnconditionalReturn(Rule rule) {
		boolean unconditionalReturnFound = false;
		
		Rule ruleToCheck = null;
		if (rule instanceof TemplateInstanceRule) {
			TemplateInstanceRule tiRule = (TemplateInstanceRule)rule;
			// A missing template reference leaves no rule to check.
			ruleToCheck = (tiRule.getTemplateRef() != null) ? tiRule.getTemplateRef().getRule() : null;
		} else {
			ruleToCheck = rule;
		}
		
		if (ruleToCheck instanceof AssertionRule) {
			AssertionRule assertionRule = (AssertionRule)ruleToCheck;
			ActionBlock actionBlock = assertionRule.getAssert();
			
			if (actionBlock != null && actionBlock.getInvocation() == null) {
				// Iterate through Expressions in top-level ActionBlock.
				Iterator<Expression> actions = actionBlock.getAction().iterator();
				// Stops at the first action that parses to a ReturnExpression, so actions after it
				// are not parsed here.
				while (actions.hasNext() && unconditionalReturnFound == false) {
					Expression actionExp = actions.next();
		
					String actionStr = actionExp.getValue_2();
					if (actionStr != null && actionStr.length() != 0) {
						com.ibm.wbiservers.brules.br.core.compiler.Expression exp = 
							parser.parseExpression(actionExp, null, null).getExpression();
						if (exp instanceof ReturnExpression) {
							unconditionalReturnFound = true;
						}
					}
				}
			}
		} else if (ruleToCheck instanceof IfThenRule) {
			// We don't look inside Then Action Blocks because they don't guarantee a return
			// will ever be hit.
		}
		
		return unconditionalReturnFound;
	}
	
	/**
	 * Port type problems are stored on the Interface's porttype feature and operation problems on
	 * its operation feature. The port type QName is resolved against the rule logic that owns the
	 * interface's resource, and the operation is checked only against a resolved port type; when
	 * none resolves, the operation feature is still updated with an empty list. Worked case: a
	 * QName with no namespace gives VALUE_NOT_VALID on the port type and nothing on the operation.
	 */
	private void validateInterface(Interface iface) throws CoreException {
		// Here we set the problems for Interface.PortType and Interface.Operation so
		// we must be sure to NULL OUT those problems in case any exist but they have
		// been resolved.		
		List<Problem> problems = new ArrayList<Problem>();

		// From the interface, get the resource containing the interface
		// and get the RuleLogic object associated with it.
		Resource interfaceResource = iface.eResource();
		// Requires the interface's resource to hold a DocumentRoot as its first content object.
		DocumentRoot root = (DocumentRoot) interfaceResource.getContents().get(0);
		RuleLogic ruleLogic = root.getRuleLogic();
		
		Object porttypeQName = iface.getPorttype();

		PortType validatedPortType = null;
		
		// Validate Interface PortType
		if (porttypeQName == null) {
			problems.add(new Problem(318,
					Messages.format("validator.007", new Object[] {}),true));  //$NON-NLS-1$
		} else {
			// Both parts of the QName must be present before resolution is tried; a missing local
			// part or namespace is reported as an invalid value rather than as a missing resource.
			String localPart = XMLTypeUtil.getQNameLocalPart(porttypeQName);
			String namespace = XMLTypeUtil.getQNameNamespaceURI(porttypeQName);
			
			if (localPart == null || namespace == null) {
				problems.add(new Problem(VALUE_NOT_VALID,
						Messages.format("validator.008", new Object[] {porttypeQName})));  //$NON-NLS-1$
			} else {
				PortType portType = WSDLResolverUtil.getPortType(porttypeQName,
						ruleLogic);
				
				if (portType == null) {
					problems.add(new Problem(RESOURCE_NOT_FOUND, Messages.format(
							"validator.009", new Object[] { //$NON-NLS-1$
						XMLTypeUtil.getQNameLocalPart(porttypeQName) })));
				} else {
					validatedPortType = portType;
					// The containing Definition gives the WSDL location; cutting off the fixed
					// platform resource prefix by its length turns it into a workspace-relative
					// path for findMember, and a path that matches no workspace member skips the
					// marker check.
					Definition portTypeContainer =  (Definition) portType.eContainer();
				    String platformLocationString = portTypeContainer.getLocation();
					String locationString = platformLocationString.substring("platform:/resource/".length()); //$NON-NLS-1$
					IWorkspace workspace= ResourcesPlugin.getWorkspace();    
				    IWorkspaceRoot workspaceRoot= workspace.getRoot();
				    IFile wSDLFile = (IFile) workspaceRoot.findMember(locationString);
				    if (wSDLFile != null) {
				    	// Util.resourceHasError inspects the WSDL file itself, so an error in that
				    	// file is reported on the port type even though the port type resolved.
				    	boolean foundError = Util.resourceHasError(wSDLFile);
				    	if (foundError) {
				    		// we have a resource and it has an error.
					    	problems.add(new Problem(INTERFACE_FILE_NOT_VALID, Messages.format("validator.551", new Object[]{wSDLFile}))); //$NON-NLS-1$
				    	}
				    }
			
				}
			}
		}
	
		updateProblems(iface,ModelPackage.eINSTANCE.getInterface_Porttype(), problems);
		problems.clear();
		
		// Use the validated PortType to verify the interface operation.
		if (validatedPortType != null) {
			// The operation is looked up only in the port type that passed the checks above.
			PortType portType = validatedPortType;
		
			// Validate Interface Operation
			String ifaceOperation = iface.getOperation();
			if (ifaceOperation == null || ifaceOperation.equals(""))  { //$NON-NLS-1$
				problems.add(new Problem(318,
						Messages.format("validator.010", new Object[] {}),true));  //$NON-NLS-1$
			} else {
				// From the WSDL model, search through the list of operations offered by the
				// porttype to find one matching the interface.operation value.
				EList operations = portType.getEOperations();	
				Operation matchingOp = null;
				// Operations are matched by exact, case-sensitive name and the first match wins.
				Iterator<Operation> iter = operations.iterator();
				while (iter.hasNext()) {
					Operation operation = iter.next();
					if (operation.getName().equals(ifaceOperation)) {
						matchingOp = operation;
						break;
					}
				}
				if (matchingOp == null) {
					problems.add(new Problem(VALUES_NOT_MATCH,
							Messages.format("validator.011", new Object[] {XMLTypeUtil.getQNameLocalPart(porttypeQName), ifaceOperation})));  //$NON-NLS-1$
				}
			}
		}
		// Stored even when empty, clearing operation problems left from an earlier pass.
		updateProblems(iface, ModelPackage.eINSTANCE.getInterface_Operation(), problems);
		problems.clear();		
	}
	
	/**
	 * Its caller only reaches it with a non-empty rule group QName. Resolves the business rule
	 * group and, when the rule logic's interface has a port type, requires one of the group's WSDL
	 * port types to share both its local part and namespace; without an interface port type no
	 * match is required. The result is stored on the rulegroup feature, empty when all checks
	 * pass.
	 */
	private void validateRulegroup(RuleLogic ruleLogic) {
		List<Problem> problems = new ArrayList<Problem>();
		
		Object rulegroupQName = ruleLogic.getRulegroup();
		String localPart = XMLTypeUtil.getQNameLocalPart(rulegroupQName);
		String namespace = XMLTypeUtil.getQNameNamespaceURI(rulegroupQName);
		
		if (localPart == null || namespace == null) {
			problems.add(new Problem(VALUE_NOT_VALID,
					Messages.format("validator.012", new Object[] {rulegroupQName})));  //$NON-NLS-1$
		} else {
			// Resolution is done relative to the rule logic; a QName that resolves to nothing
			// gives RESOURCE_NOT_FOUND naming its local part.
			BusinessRuleGroup brg = BRGResolverUtil.getBusinessRuleGroup(rulegroupQName, ruleLogic);

			if (brg == null) {
				problems.add(new Problem(RESOURCE_NOT_FOUND, Messages.format(
						"validator.013", new Object[] { //$NON-NLS-1$
							XMLTypeUtil.getQNameLocalPart(rulegroupQName) })));
			} else {
				
				Object interfacePortTypeQName = null;
				
				Interface iface = ruleLogic.getInterface();
				if (iface != null) {
					interfacePortTypeQName = ruleLogic.getInterface().getPorttype();
				}
				
				if (interfacePortTypeQName != null) {
					EList portTypes = brg.getWSDL().getPortTypes();
					
					// Iterator through all the portTypes in the BRG looking for one matching the
					// one specified in the Interface for this RuleSet.
					boolean portTypeMatches = false;
					
					Iterator<WSDLPortType> iter = portTypes.iterator();
					while (iter.hasNext()) {
						WSDLPortType portType = iter.next();
						Object brgPortTypeQName = portType.getName();
						
						// Port types without a name are skipped; both the local part and the
						// namespace must be equal, so a port type with the same local name in
						// another namespace does not count as a match.
						if (brgPortTypeQName != null) {
							// Compare the two portTypes
							if (XMLTypeUtil.getQNameLocalPart(brgPortTypeQName).equals(XMLTypeUtil.getQNameLocalPart(interfacePortTypeQName)) &&
								XMLTypeUtil.getQNameNamespaceURI(brgPortTypeQName).equals(XMLTypeUtil.getQNameNamespaceURI(interfacePortTypeQName))) {
									portTypeMatches = true;
									break;
							}
						}
					}
				
					if (portTypeMatches == false) {
						problems.add(new Problem(VALUES_NOT_MATCH,
								Messages.format("validator.014", new Object[] {XMLTypeUtil.getQNameLocalPart(interfacePortTypeQName)})));  //$NON-NLS-1$
					}
				}
			}
		}
		
		updateProblems(ruleLogic, ModelPackage.eINSTANCE.getRuleLogic_Rulegroup(), problems);
		problems.clear();
	}
	
	/**
	 * Templates contain a name, web presentation, and their optional parameters.
	 * 
	 */
	private void validateTemplate(AbstractTemplate template, EStructuralFeature feature, int validationDepth) {
		// Each section checks one template feature when feature is null or equals it and stores
		// that feature's problems, so one feature can be revalidated alone. The id only has to be
		// non-null, so an empty id passes, while the name and web presentation must be non-empty.
		List<Problem> problems = new ArrayList<Problem>();
		
		if (feature == null || feature.equals(ModelPackage.eINSTANCE.getAbstractTemplate_Id())) {
			if (template.getId() == null) {
				problems.add(new Problem(318,
						Messages.format("validator.015", new Object[] {}),true));  //$NON-NLS-1$
			}
			updateProblems(template, ModelPackage.eINSTANCE.getAbstractTemplate_Id(), problems);
			problems.clear();
		}
		
		if (feature == null || feature.equals(ModelPackage.eINSTANCE.getAbstractTemplate_Name())) {
			if (template.getName() == null || template.getName().equals("")) { //$NON-NLS-1$
				problems.add(new Problem(318,
						Messages.format("validator.016", new Object[] {}),true));  //$NON-NLS-1$
			}
			updateProblems(template, ModelPackage.eINSTANCE.getAbstractTemplate_Name(), problems);
			problems.clear();
		}
		
		if (feature == null || feature.equals(ModelPackage.eINSTANCE.getAbstractTemplate_WebPresentation())) {
			if (template.getWebPresentation() == null || template.getWebPresentation().equals("")) { //$NON-NLS-1$
				problems.add(new Problem(318,
						Messages.format("validator.017", new Object[] {}),true));  //$NON-NLS-1$
			} else {	
				// Check that each template parameter appears exactly once
				// in the web presentation.
				EList templateParams = template.getParameter();
	            if (templateParams != null) {
					String webPresString = template.getWebPresentation();
					// Placeholders are {0}, {1} and so on by parameter position. Worked case: two
					// parameters with presentation "If {0} is above {1} or {0}" find {0} twice,
					// giving DUPLICATE_VALUE for parameter 0, and {1} once. A search for {1} does
					// not match {10}, because the closing brace is part of the search string.
					for (int curParam = 0; curParam < templateParams.size(); curParam++) {
						String paramIndex = "{" + curParam + "}"; //$NON-NLS-1$
						int index = webPresString.indexOf(paramIndex);
						if (index == -1) {
							problems.add(new Problem(RuleSetCompiler.VALUE_NOT_EXIST,
									Messages.format("validator.064", new Object[] {((Variable)templateParams.get(curParam)).getVarName()})));
						} else {
							// The second search starts one character past the first hit, so only a
							// separate occurrence counts as a duplicate.
							int secondIndex = webPresString.indexOf(paramIndex, index + 1);
							if (secondIndex != -1) {
								problems.add(new Problem(RuleSetCompiler.DUPLICATE_VALUE,
										Messages.format("validator.063", new Object[] {((Variable)templateParams.get(curParam)).getVarName()})));
							}
						}
					}
	            }
			}
			updateProblems(template, ModelPackage.eINSTANCE.getAbstractTemplate_WebPresentation(), problems);
			problems.clear();
		}
		
        if (feature == null || feature.equals(ModelPackage.eINSTANCE.getAbstractTemplate_Parameter())) {
            EList templateParams = template.getParameter();
            if (templateParams != null) {
                // Names of all parameters are checked first, then the constraint of each parameter
                // that has one; their problems are stored on each parameter and constraint.
                validateTemplateParameters(template);
                Iterator iter = templateParams.iterator();
                while (iter.hasNext()) {
                    Variable param = (Variable) iter.next();
                    Constraint constraint = param.getConstraint();
                    if (constraint != null) {
                        validateConstraint(constraint, validationDepth);
                    }
                }
            }
            else {
                // Problems for the template's parameter feature itself are stored only in this
                // null-list case.
                problems.add(new Problem(318,
                                Messages.format("validator.535", new Object[] {}),true));  //$NON-NLS-1$
                updateProblems(template, ModelPackage.eINSTANCE.getAbstractTemplate_Parameter(), problems);
                problems.clear();
            }
        }
				
		// A RuleTemplate must have a rule; the rule is validated in full, but because it sits in
		// the template rather than a RuleBlock, it gets no label check.
		if (template instanceof RuleTemplate) {
			if (feature == null || feature.equals(ModelPackage.eINSTANCE.getRuleTemplate_Rule())) {
				Rule rule = ((RuleTemplate)template).getRule();
				if (rule == null) {
					problems.add(new Problem(318,
							Messages.format("validator.019", new Object[] {}),true));  //$NON-NLS-1$
				} else {
					validateRule(rule, null, validationDepth);
				}			
				updateProblems(template, ModelPackage.eINSTANCE.getRuleTemplate_Rule(), problems);
				problems.clear();
			}
		} else if (template instanceof PartialExpressionTemplate) {
			PartialExpressionTemplate myPet = (PartialExpressionTemplate)template;
			Invoke myPetsInvoke = myPet.getInvocation();
			PartialExpression myPetsPE = myPet.getExpression();
			// A partial expression template needs exactly one of an invocation or a partial
			// expression. Worked case: an invocation alone goes to validateInvoke; an expression
			// alone is parsed and its problems stored on the expression's value, or
			// conditionTermNotSet is stored if its text is empty; neither gives
			// conditionValueNotSet; both give PARTIAL_EXP_AND_INVOKE_SPECIFIED.
			if ((myPetsInvoke == null && myPetsPE != null) || (myPetsInvoke != null && myPetsPE == null)) {
				
				if (myPetsInvoke != null) {
					validateInvoke(myPetsInvoke, null);
				} else {
					String peValue = myPetsPE.getValue_2();
					if (peValue != null && !peValue.equals("")) { //$NON-NLS-1$
						// The parser receives the template together with its expression feature;
						// the problem list it returns replaces the local list and is stored on the
						// expression's value feature.
						EObjectParser.ParsedExpression parsedExp = this.parser.parseExpression(myPet, ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression(), null);
						problems = parsedExp.getProblems();
						updateProblems(myPetsPE, ModelPackage.eINSTANCE.getPartialExpression_Value(), problems);
					} else { //PE has no value
						// The partial expression is not set-->update the problem to be displayed.
						Problem prob = ProblemWrapper.conditionTermNotSet();
						problems.clear();
						problems.add(prob);
						updateProblems(myPetsPE, ModelPackage.eINSTANCE.getPartialExpression_Value(), problems);
					}
				}
			} else if (myPetsInvoke == null) {
				// Neither a partial expression nor an invoke is set
				final Problem prob = ProblemWrapper.conditionValueNotSet();
				problems.clear();
				problems.add(prob);
				// The neither and both problems are stored under the feature passed in, which may
				// be null.
				updateProblems(myPet, feature, problems);
			} else {
				final Problem prob = new Problem(PARTIAL_EXP_AND_INVOKE_SPECIFIED,
						"Can't have both a Partial Expression and an Invoke specified"); //$NON-NLS-1$
				problems.clear();
				problems.add(prob);
				updateProblems(myPet, feature, problems);
			
			}
		}
	}
	
    private void validateRuleTemplates(RuleLogic ruleLogic, int validationDepth) {
		// Validate the RuleTemplates for the ruleset.
		EList ruleTemplates = ((RuleSet)ruleLogic).getTemplate();	
		// Every template of the set is cast to RuleTemplate as it is read and then validated with
		// all its features; the depth is passed on unchanged.
		Iterator<RuleTemplate> iter = ruleTemplates.iterator();
		while (iter.hasNext()) {
			RuleTemplate ruleTemplate = iter.next();
			validateTemplate(ruleTemplate, null, validationDepth);
		}
	}

	/**
	 * A constraint is either an enumeration, whose items are each validated, or an expression,
	 * which must be a range or a comparison of the form > n, >= n, < n or <= n with a number
	 * literal n; any other shape gives VALUE_NOT_VALID. A constraint with neither gives
	 * VALUE_NOT_VALID on the constraint itself. Worked case: > 10 and a range pass, while == 10 or
	 * > limit fail.
	 */
	private void validateConstraint(Constraint constraint, int validationDepth) {
		List<Problem> problems = new ArrayList<Problem>();

		if (constraint.getEnumeration() != null) {
			// Ensure that the value of each EnumItem is unique
			List<EnumItem> enumItems = constraint.getEnumeration().getEnumItem();
			Iterator<EnumItem> iter = enumItems.iterator();
			while (iter.hasNext()) {
				EnumItem enumItem = iter.next();
				validateEnumItem(enumItem, null, validationDepth);
			}
		} else if (constraint.getExpression() != null) {
			
			// The expression is first validated as an ordinary expression on its value feature,
			// before its shape is tested.
			validateExpression(constraint.getExpression(), ModelPackage.eINSTANCE.getExpression_Value(), validationDepth);
			
			// Ensure that the ConstraintExpression is of type Range or the 
			// operation is a Single ">", ">=", "<" or "<=" (with a number constant on the RhS)
			if (constraint.getExpression().getValue_2() != null &&
					!constraint.getExpression().getValue_2().equals("")) { //$NON-NLS-1$
				
				// The constraint is reparsed through its owning Variable's constraint feature; the
				// cast requires the constraint to be contained directly in a Variable.
				Variable containVar = (Variable)constraint.eContainer();
				
				EObjectParser.ParsedExpression constraintParsedExp = this.parser.parseExpression(containVar, ModelPackage.eINSTANCE.getVariable_Constraint(), null);
				List parserProbs = constraintParsedExp.getProblems();
				// When parsing reports problems the shape is not tested, so only a well-formed
				// expression can get the shape problem.
				if (parserProbs.isEmpty()) {
					com.ibm.wbiservers.brules.br.core.compiler.Expression exp = constraintParsedExp.getExpression();
					if (!(exp instanceof RangeExpression)) {
						if (exp instanceof SingleOperandExpression) {
							SingleOperandExpression soe = (SingleOperandExpression) exp;
				    		String operator = soe.getOperator().getIdentifier();
				    		com.ibm.wbiservers.brules.br.core.compiler.Expression rhs = soe.getRHS();
				    		if ((">".equals(operator) || ">=".equals(operator) || //$NON-NLS-1$ //$NON-NLS-2$
				    				"<".equals(operator) || "<=".equals(operator)) && //$NON-NLS-1$ //$NON-NLS-2$
				    				(rhs instanceof NumberLiteralExpression)) {
				    			// nothing to do
				    		} else {
				    			Problem prob = new Problem(VALUE_NOT_VALID, Messages.format(
				    					"validator.021", new Object[] {})  , 0, 0);//$NON-NLS-1$
								problems.add(prob);	    
				    		}
						} else {
							Problem prob = new Problem(VALUE_NOT_VALID, Messages.format(
									"validator.021", new Object[] {})  , 0, 0);//$NON-NLS-1$
							problems.add(prob);	    
						}
				    }			    
				}
			}
			// Stored even when empty, clearing an old shape problem once the constraint is a range
			// or a valid comparison.
			updateProblems(constraint, ModelPackage.eINSTANCE.getConstraint_Expression(), problems);
			problems.clear();
		} else {
			problems.add(new Problem(VALUE_NOT_VALID,
					Messages.format("validator.022", new Object[] {})));  //$NON-NLS-1$
			updateProblems(constraint, null, problems);
			problems.clear();
		}
	}
	
	private void validateEnumItem(EnumItem enumItem, EStructuralFeature feature, int validationDepth) {
		// Checks one enumeration item's value: present, unique among its siblings, and valid for
		// the parameter's declared type. Worked case: items a, b, a give each a one
		// DUPLICATE_VALUE; a value appearing three times gives each copy two, one per other copy.
		List<Problem> problems = new ArrayList<Problem>();

		if (feature == null || feature.equals(ModelPackage.eINSTANCE.getEnumItem_Value())) {
			String enumItemValue = enumItem.getValue_2();
			if (enumItemValue == null || enumItemValue.equals("")) { //$NON-NLS-1$
				problems.add(new Problem(318,
						Messages.format("validator.023", new Object[] {}),true));  //$NON-NLS-1$
			} else {
				// Ensure the EnumItem value is unique within the list of EnumItems for
				// an Enumeration.
				Enumeration enumeration = (Enumeration)enumItem.eContainer();
				// Navigation assumes the item sits in an Enumeration, inside a Constraint, inside
				// a Variable; other containment fails these casts.
				List enumItems = enumeration.getEnumItem();
				Iterator iter = enumItems.iterator();
				while (iter.hasNext()) {
					EnumItem curEnumItem = (EnumItem)iter.next();
					
					// The item itself is skipped by identity, so only other items can count as
					// duplicates.
					if (curEnumItem == enumItem) {
						continue;
					}
					
					if (curEnumItem.getValue_2() != null) {
						if (curEnumItem.getValue_2().equals(enumItem.getValue_2())) {
							Problem prob = new Problem(DUPLICATE_VALUE,
									Messages.format("validator.024", new Object[] {enumItem.getValue_2()}));  //$NON-NLS-1$
							problems.add(prob);
						}
					}
					
					// Validate the other EnumItem values within this enumeration.
					if (validationDepth == 1) {
						// At depth 1 every sibling is revalidated at depth 0, so an edit to one
						// item refreshes the duplicate markers of the others without further
						// recursion.
						validateEnumItem(curEnumItem, feature, 0);
					}
				}
	
				// Next ensure that the value exists within the data type definition of the 
				// parameter to which this enumeration applies.
				
				// From the Enumeration, navigate back to the Variable object which defines
				// the enumeration's parameter.
				Variable param = (Variable)((Constraint)enumeration.eContainer()).eContainer();
				
				Context context = getContext();

				// First we must find the existing type (i.e. primitive or complex) using
				// the explicit data type of the parameter (this is important for the given
				// value to be used as an xsd facet)
				Object paramDataType = param.getDataType();
				// A parameter without a declared data type gives TYPE_UNKNOWN and stops the value
				// checks.
				if (paramDataType == null) {
					problems.add(new Problem(TYPE_UNKNOWN,
							Messages.format("validator.025", new Object[] {})));  //$NON-NLS-1$
				} else {
					// getXSDType takes the local part and namespace URI of the declared type; a
					// type the context cannot find gives TYPE_UNKNOWN and stops the value checks.
					Type paramType = context.getXSDType(XMLTypeUtil.getQNameLocalPart(paramDataType),
							XMLTypeUtil.getQNameNamespaceURI(paramDataType));
							
					if (paramType == null) {
						problems.add(new Problem(TYPE_UNKNOWN,
								Messages.format("validator.025", new Object[] {})));  //$NON-NLS-1$
					} else {
						// String values are not parsed; their type is taken as string.
						// Warn when a string value is enclosed in double quotes.
						boolean stringParameter = false;
						// Only the local part is compared, so any type whose local name is string,
						// in any namespace, takes the string path. The value is known to be
						// non-empty here, so charAt(0) is in range; any value that starts and ends
						// with a double quote, including a value made of one double quote, gets
						// STRING_WARNING.
						if (XMLTypeUtil.getQNameLocalPart(paramDataType).equals("string")) { //$NON-NLS-1$
							stringParameter = true;
							if (enumItemValue.charAt(0) == '\"' && enumItemValue.charAt(enumItemValue.length()-1) == '\"') {
								problems.add(new Problem(STRING_WARNING,
										Messages.format("validator.066", new Object[] {enumItemValue}),  //$NON-NLS-1$
										1));
							}
						}
						
						EObjectParser.ParsedExpression pe = null;
						List<Problem> theProblems = new ArrayList<Problem>();
						// String values are never parsed, so their problem list stays empty and
						// their type is the context's string type.
						if (! stringParameter) {
							pe = this.parser.parseExpression(enumItem, ModelPackage.eINSTANCE.getEnumItem_Value(), null);
							theProblems = pe.getProblems();
						}
						// Parser problems are reported instead of a type check, since no type can
						// be read from a failed parse.
						if (! theProblems.isEmpty()) {
							problems.addAll(theProblems);
						} else {
							Type enumItemType = null;
							if (! stringParameter) {
								enumItemType = pe.getExpression().getType();
							} else {
								enumItemType = getContext().stringType();
							}
							
							if (enumItemType == null) {
								// This is an unexpected error.
								problems.add(new Problem(TYPE_UNKNOWN,
										Messages.format("validator.026", new Object[] {})));  //$NON-NLS-1$
							} else {
								// A value made of two double quotes is compared by unqualified
								// type name, ignoring case, instead of by assignability.
								if (enumItemValue.equals("\"\"")) { //$NON-NLS-1$
									boolean typesMatch = true;
									// Check that they are both simple types of the same name.
									if (!paramType.getUnqualifiedName().equalsIgnoreCase(enumItemType.getUnqualifiedName())) {
										typesMatch= false;
									}
									
							    	if (! typesMatch) {
										problems.add(new Problem(VALUE_NOT_VALID,
												Messages.format("validator.027", new Object[] {  //$NON-NLS-1$
										enumItemValue, paramType.getUnqualifiedName()})));
							    	} 
								} else {
									// Other values pass if the declared type accepts the value's
									// type or, failing that, if TypeUtil.valueFits accepts the
									// literal text for the declared type; only when both fail is
									// VALUE_NOT_VALID reported.
									if (! paramType.isAssignableBy(enumItemType)) {
										if (! TypeUtil.valueFits(paramType, enumItemType, enumItemValue)) {	
									    	problems.add(new Problem(VALUE_NOT_VALID,
												Messages.format("validator.027", new Object[] {  //$NON-NLS-1$
												enumItemValue, paramType.getUnqualifiedName()})));
										}
									}
								}
							}
						}
					}
				}	
			}
			// Stored even when empty, clearing problems left on this item by an earlier run.
			updateProblems(enumItem, ModelPackage.eINSTANCE.getEnumItem_Value(), problems);
			problems.clear();
		}
	}
		
	/** Validates every rule block of the rule set. */
	private void validateRuleBlocks(RuleLogic ruleLogic, int validationDepth) {
	
		// Used when a local variable's name or type changes at depth 1 and every rule may be
		// affected; casts the rule logic to RuleSet.
		EList ruleBlocks = ((RuleSet)ruleLogic).getRuleBlock();
		Iterator<RuleBlock> iter = ruleBlocks.iterator();
		while (iter.hasNext()) {
			RuleBlock ruleBlock = iter.next();
			validateRuleBlock(ruleBlock, validationDepth);
		}
	}

	private void validateRuleBlock(RuleBlock ruleBlock, int validationDepth) {
		List<Problem> problems = new ArrayList<Problem>();

		// A RuleBlock references one-OR-MORE rules
		EList rules = ruleBlock.getRule();
		// A block with no rules gets one problem; the list is stored on the block's rule feature
		// before the rules are checked, so an emptied list clears an old warning.
		if (rules.isEmpty()) {
			problems.add(
					ProblemWrapper.ruleBlockShouldHave1Rule(
							Messages.format(
									"validator.028", //$NON-NLS-1$
									new Object[] {})));
		}
		
		// Be sure to NULL OUT all the 'Rules' problems first.
		updateProblems(ruleBlock, ModelPackage.eINSTANCE.getRuleBlock_Rule(), problems);
		
		// Each rule is then validated with all its features at the given depth.
		Iterator<Rule> iter = rules.iterator();
		while (iter.hasNext()) {
			 Rule rule = iter.next();
			 validateRule(rule, null, validationDepth);
		}
	}
	
	/**
	 * Validate a Rule.
	 * <p>
	 * If the EStructuralFeature is name, we need to validate all the rules in rule block for name duplication.
	 * </p>
	 */
	protected void validateRule(Rule rule, EStructuralFeature feature, int validationDepth) {
		// Two parts: the label check, run when feature is null or the label feature and the rule
		// sits in a RuleBlock, and the body check, run only when feature is null. Worked case:
		// labels r1, r1, r2 give each r1 one VALUE_NOT_UNIQUE and r2 none.
		List<Problem> problems = new ArrayList<Problem>(4);

		// The label is only validated for rules contained in a rule block.
		if ((feature == null || feature.equals(ModelPackage.eINSTANCE.getRule_Label()))
				&& rule.eContainer() instanceof RuleBlock) {
			
			// Validate the label according to name pattern rules.
			validateName(rule.getLabel(), problems);
			
			// Validate the label's uniqueness within it's containing rule block.
			EList rules = ((RuleBlock)rule.eContainer()).getRule();
            Iterator<Rule> iter = rules.iterator();
            while (iter.hasNext()) {
            	Rule curRule = iter.next();
            	
            	// The rule itself is skipped by identity, so only other rules count as duplicates.
            	if (curRule == rule) {
            		continue;
            	}
            	
            	// A null label is skipped here, since validateName has already reported it as
            	// missing.
            	if (rule.getLabel() != null && rule.getLabel().equals(curRule.getLabel())) {
            		problems.add(new Problem(VALUE_NOT_UNIQUE,
            				Messages.format("validator.029", new Object[] {rule.getLabel()})));  //$NON-NLS-1$
            	}
            	
            	// Validate the other labels within the same rule block.
            	if (feature != null && validationDepth == 1) {
            		// On a targeted label edit at depth 1, siblings are rechecked at depth 0 so a
            		// rule that duplicated the old label loses its marker and one that duplicates
            		// the new label gains it; depth 0 stops this recursing further.
            		validateRule(curRule, feature, 0);
            	}
            }			
			
			// Stored for every checked rule, so a label that became unique loses its old problems.
			updateProblems(rule, ModelPackage.eINSTANCE.getRule_Label(), problems);
		}
		
		// Any Rule subtype other than the three handled ones throws IllegalArgumentException;
		// under validateRuleLogic that exception is caught and logged.
		if (feature == null) {
			if (rule instanceof IfThenRule) {
				validateIfThenRule((IfThenRule)rule, validationDepth);
			} else if (rule instanceof TemplateInstanceRule) {
				validateTemplateInstanceRule((TemplateInstanceRule)rule);
			} else if (rule instanceof AssertionRule) {
				validateAssertionRule((AssertionRule)rule, validationDepth);
			} else {
				// This should never happen
				throw new IllegalArgumentException(Messages.format("validator.030", new Object[] { rule.getClass().getName() }));  //$NON-NLS-1$
			}	
		}
	}

	private void validateIfThenRule(IfThenRule ifThenRule, int validationDepth) {
		validateConditionExp(ifThenRule.getIf().getConditionExpression(), null, validationDepth);
		validateActionBlock(ifThenRule.getThen(), null, validationDepth);
	}
	
	private void validateTemplateInstanceRule(TemplateInstanceRule tiRule) {
		// Matches each of the rule's parameter values to a declared template parameter by name,
		// checks its type and constraint, and reports values with no parameter and parameters with
		// no value. Problems for each value go on that value's value feature; naming problems go
		// on the rule's parameter-value feature.
		List<Problem> problems = new ArrayList<Problem>();

		// Navigate to the RuleLogic object so that we can search for the Template.
		DocumentRoot root = (DocumentRoot)tiRule.eResource().getContents().get(0);
		RuleLogic ruleLogic = root.getRuleLogic();

		EList availableTemplates = null;
		RuleTemplate template;
		// In a rule set the rule's own template reference is used and must be one of the set's
		// templates; in a decision table the table's init template is used and the rule's
		// reference is not read.
		if(ruleLogic instanceof RuleSet) {
			availableTemplates = ((RuleSet)ruleLogic).getTemplate();
			template = (RuleTemplate)tiRule.getTemplateRef();
		} else {
			template = (RuleTemplate)((Table)ruleLogic).getInitTemplate();
		}
	
		// A null or foreign template in a rule set fails the contains test and is reported below
		// on the template reference, skipping all parameter checks.
		if(!(ruleLogic instanceof RuleSet) || availableTemplates.contains(template)) {	  	
			EList paramValues = tiRule.getParameterValue();
			EList paramVars = template.getParameter();
	
			// Working copy of the declared parameters; each match removes its parameter. Worked
			// case: values x, x, y against parameters x, y, z: the second x finds nothing and
			// gives validator.032, and z is left over and gives validator.036.
			List<Variable> unusedParamVars = new ArrayList<Variable>(paramVars); 
			List<Problem> pVProblems = new ArrayList<Problem>();		
			Iterator iter = paramValues.iterator();
			while (iter.hasNext()) {
				ParameterValue paramValue = (ParameterValue)iter.next();
				
				// Find the matching template parameter.
				Variable matchedParamVar = null;
				Iterator<Variable> iter2 = unusedParamVars.iterator();
				while (iter2.hasNext()) {
					Variable var = iter2.next();
					// Names compare exactly and case-sensitively; the first unused parameter with
					// the name wins.
					if (var.getVarName().equals(paramValue.getName())) {
						matchedParamVar = var;
						break;
					}
				}
	
				if (matchedParamVar == null) {
					problems.add(new Problem(
							VALUE_NOT_EXIST,
							Messages.format("validator.032", new Object[] {paramValue.getName()})));  //$NON-NLS-1$
				} else {
					unusedParamVars.remove(matchedParamVar);
					
					// Validate that the parameter value's type matches the template parameter's declared type.
					final Variable paramVar = matchedParamVar;
									
					boolean stringParameter = false;
					Object theParamVarDataType = paramVar.getDataType();
					// Only the local part string marks a string parameter, and only then is the
					// quote warning considered.
					if (theParamVarDataType != null && 
							XMLTypeUtil.getQNameLocalPart(paramVar.getDataType()).equals("string")) { //$NON-NLS-1$
						stringParameter = true;
						// The parameter value's expression is read without a null check; its text
						// may be null or empty, and only non-empty text is tested for surrounding
						// quotes.
						String paramValueString = paramValue.getValue_2().getValue_2();
						if (paramValueString != null && !paramValueString.equals("")) { //$NON-NLS-1$
							// If the user supplied parameter value enclosed in quotations, set the warning problem.
							if (paramValueString.charAt(0) == '\"' && paramValueString.charAt(paramValueString.length()-1) == '\"') {
								pVProblems.add(new Problem(STRING_WARNING,
										Messages.format("validator.065", new Object[] {paramValueString}),  //$NON-NLS-1$
										1));
							}
						}
					}

					EObjectParser.ParsedExpression pExp = null;
					List<Problem> theProblems = new ArrayList<Problem>();
					if (! stringParameter) {
						pExp = this.parser.parseExpression(paramValue, ModelPackage.eINSTANCE.getParameterValue_Value(), null);
						theProblems = pExp.getProblems();
					}
					if (! theProblems.isEmpty()) {
						pVProblems.addAll(theProblems);
					} else {
						// A string parameter skips parsing and is typed as the context's string
						// type.
						Type paramValType = getContext().stringType();
						if (! stringParameter) {
							paramValType = pExp.getExpression().getType();
						}
						
						// Find the declared parameter's type.
						Context context = getContext();
						Object paramVarDataType = paramVar.getDataType();
						Type paramVarType = null;
						if (paramVarDataType != null) {
							// The declared type is looked up by QName prefix and local part,
							// unlike the namespace lookup used for enumeration items; when it
							// cannot be found, the type and constraint checks below are both
							// skipped.
							paramVarType = context.getType(XMLTypeUtil.getQNamePrefix(paramVarDataType), 
									XMLTypeUtil.getQNameLocalPart(paramVarDataType));
						}
			
						if (paramValType == null) {
							pVProblems.add(new Problem(TYPE_UNKNOWN,
									Messages.format("validator.033", new Object[] {})));  //$NON-NLS-1$
						} else {
							if (paramVarType != null) {
								String paramVarTypeName = paramVarType.getName();
								String paramValTypeName = paramValType.getName();

								// A mismatch is reported only when the declared type does not
								// accept the value's type and valueFits also rejects the literal
								// text.
								if (! paramVarType.isAssignableBy(paramValType)) {
									if (! TypeUtil.valueFits(paramVarType, paramValType, paramValue.getValue_2().getValue_2())) {
										// A double-typed value is still accepted for a float
										// parameter. Worked case: a float parameter given 1.5,
										// which parses as double, is not reported even if
										// valueFits rejects it.
										if (! paramVarTypeName.equals("float") || ! paramValTypeName.equals("double")){ //$NON-NLS-1$ //$NON-NLS-2$
									    	pVProblems.add(new Problem(TYPES_NOT_MATCH,
													Messages.format("validator.034", new Object[] {paramValType.getUnqualifiedName(),  //$NON-NLS-1$
												paramVarType.getUnqualifiedName()})));
										}
									}
								}
								
								Constraint constraint = paramVar.getConstraint();
								// Enumeration membership is an exact string comparison with the
								// raw value text, so 5 and 5.0 are different values.
								if (constraint != null && constraint.getEnumeration() != null) {
									// Validate that the value exists in the enumeration definition.
									List enumItems = constraint.getEnumeration().getEnumItem();
									boolean matchedParamValue = false;
									Iterator enumItemsIter = enumItems.iterator();
									while (enumItemsIter.hasNext()) {
										EnumItem enumItem = (EnumItem)enumItemsIter.next();
										if (enumItem.getValue_2() != null && enumItem.getValue_2().equals(
												paramValue.getValue_2().getValue_2())) {
											matchedParamValue = true;
											break;
										}
									}
									if (matchedParamValue == false) {
										pVProblems.add(new Problem(VALUE_NOT_EXIST,
												Messages.format("validator.035", new Object[] {paramValue.getValue_2().getValue_2()})));  //$NON-NLS-1$
									}
								}
								else if(constraint != null && constraint.getExpression() != null) {
									// An expression constraint is reparsed from the parameter; a
									// range checks the value text through
									// validateExpressionString, and a comparison with a number
									// literal compares numerically; a constraint that fails to
									// parse is not applied.
									final EObjectParser.ParsedExpression pe = this.parser.parseExpression(paramVar,
											ModelPackage.eINSTANCE.getVariable_Constraint(), null);
									if(pe.getProblems().isEmpty()) {
										if(pe.getExpression() instanceof RangeExpression) {
											List probs = ((RangeExpression) pe.getExpression()).validateExpressionString(paramValue.getValue_2().getValue_2());
											if(!probs.isEmpty()){
												pVProblems.addAll(probs);																			
											}										
										} else if (pe.getExpression() instanceof SingleOperandExpression){
								    		SingleOperandExpression soe = (SingleOperandExpression) pe.getExpression();
								    		String operator = soe.getOperator().getIdentifier();
								    		com.ibm.wbiservers.brules.br.core.compiler.Expression rhs = soe.getRHS();
								    		if (rhs instanceof NumberLiteralExpression){
								    			NumberLiteralExpression numberLiteralExp = (NumberLiteralExpression) rhs;
								    			// Both sides go through Double.parseDouble; value
								    			// text that is not a number throws
								    			// NumberFormatException out of this method.
								    			double constraintValue = Double.parseDouble(numberLiteralExp.getExpressionString());
								    			double parmValue = Double.parseDouble(paramValue.getValue_2().getValue_2());
								    			String messageID = null;
								    			boolean valueIsOk = true;
								    			// Worked case: constraint < 10 with value 12 fails
								    			// because 12 >= 10 and gives validator.544 with
								    			// arguments 12 and 10; value 10 also fails under <
								    			// but passes under <=.
								    			if("<".equals(operator)) { //$NON-NLS-1$
								    				if(parmValue >= constraintValue) {
								    					valueIsOk = false;
								    					messageID = "validator.544"; //$NON-NLS-1$
								    				}
								    			} else if ("<=".equals(operator)){ //$NON-NLS-1$
								    				if(parmValue > constraintValue) {
								    					valueIsOk = false;
								    					messageID = "validator.545"; //$NON-NLS-1$
								    				}
								    			} else if (">".equals(operator)){ //$NON-NLS-1$
								    				if(parmValue <= constraintValue) {
								    					valueIsOk = false;
								    					messageID = "validator.546";  //$NON-NLS-1$
								    				}
								    			} else if (">=".equals(operator)){ //$NON-NLS-1$
								    				if(parmValue < constraintValue) {
								    					valueIsOk = false;
								    					messageID = "validator.547";  //$NON-NLS-1$
								    				}
								    			}
								    			if(!valueIsOk){
								    				Object[] args = { paramValue.getValue_2().getValue_2(), numberLiteralExp.getExpressionString() };
								    				pVProblems.add(new Problem(TEMPLATE_PAR_VALUE_OUT_OF_RANGE, Messages.format(messageID, args)));
								    			}
								    		}
										}
									}
						    	}
							}
						}
					}		
				}
				// Stored for every value, matched or not, so a value whose problems were fixed is
				// cleared, and an unmatched value carries its naming problem only on the rule.
				updateProblems(paramValue, ModelPackage.eINSTANCE.getParameterValue_Value(), pVProblems);
				pVProblems.clear();
			}
			// Whatever parameters are still in the working copy received no value and are each
			// reported by name.
			if (! unusedParamVars.isEmpty()) {
				Iterator iter1 = unusedParamVars.iterator();
				while (iter1.hasNext()) {
					problems.add(new Problem(
							VALUE_NOT_EXIST,
							Messages.format("validator.036", new Object[] {((Variable)iter1.next()).getVarName()})));  //$NON-NLS-1$
				}
			}
			// Naming problems are stored on the rule even when empty, clearing old ones.
			updateProblems(tiRule, ModelPackage.eINSTANCE.getTemplateInstanceRule_ParameterValue(), problems);
			problems.clear();
		} else {
			// The template name in the message is null-safe; the parameter checks are skipped, so
			// parameter-value problems from earlier runs stay as they were.
			problems.add(new Problem(VALUE_NOT_VALID,
					Messages.format("validator.031", new Object[] {template == null ? null : template.getName()})));  //$NON-NLS-1$
			updateProblems(tiRule, ModelPackage.eINSTANCE.getTemplateInstanceRule_TemplateRef(), problems);
			problems.clear();
		}
	}
	
	/* 
	 * This method will go through all rules that use a particular RuleTemplate
	 * and validate those TemplateInstanceRules. This is useful when a
	 * RuleTemplate or the types it uses have changed, since these 
	 * things can affect the validity of a RuleSet's Template Instance Rules.
	 */
	private void validateTemplateInstanceRulesForTemplate(RuleTemplate container) {
		// Navigate to the RuleLogic object to find RuleBlock usage. At this point we are
		// guaranteed that the RuleTemplate is a part of a RuleSet.
		DocumentRoot root = (DocumentRoot)container.eResource().getContents().get(0);
		// Template instance rules are found by identity with the template across every rule block
		// of the set; template rules themselves are not visited.
		RuleLogic ruleLogic = root.getRuleLogic();
		
		// Iterate through RuleBlocks looking for Template Instance Rules referencing the RuleTemplate.
		EList ruleBlocks = ((RuleSet)ruleLogic).getRuleBlock();
		Iterator<RuleBlock> iter = ruleBlocks.iterator();
		while (iter.hasNext()) {
			RuleBlock ruleBlock = iter.next();
			EList rules = ruleBlock.getRule();
			Iterator iter2 = rules.iterator();
			while (iter2.hasNext()) {
				Rule rule = (Rule)iter2.next();
				if (rule instanceof TemplateInstanceRule) {
					RuleTemplate ruleTemplate = ((TemplateInstanceRule)rule).getTemplateRef();
					if (ruleTemplate == container) {
						validateTemplateInstanceRule((TemplateInstanceRule)rule);
					}
				}
			}
		}
	}
	
	private void validateAssertionRule(AssertionRule assRule, int validationDepth) {
		validateActionBlock(assRule.getAssert(), null,validationDepth);
	}

	/**
	 * An action block holds either actions or an invocation, but not both.
	 */
	@Override
	protected void validateActionBlock(ActionBlock actionBlock, EStructuralFeature feature, int validationDepth) {
		// Worked cases: no invocation and no actions give a missing-content problem; both give
		// BOTH_NOT_VALID; an invocation alone is checked by validateInvoke; actions alone go to
		// ExpressionCompiler.validateActionBlock.
		Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.validation.RuleSetCompiler.validateActionBlock(" +  //$NON-NLS-1$
    			actionBlock + ", " + feature + ", " + validationDepth + ")");  //$NON-NLS-1$
		 	
		List<Problem> problems = new ArrayList<Problem>();

		if (actionBlock.getInvocation() == null && actionBlock.getAction().isEmpty()) {
			problems.add(new Problem(
					318,
					Messages.format("validator.037", new Object[] {}),true));  //$NON-NLS-1$
		} else if (actionBlock.getInvocation() != null && !actionBlock.getAction().isEmpty()) {
			problems.add(new Problem(
					BOTH_NOT_VALID,
					Messages.format("validator.038", new Object[] {})));  //$NON-NLS-1$
		} else if (actionBlock.getInvocation() != null) {
			validateInvoke(actionBlock.getInvocation(), null);
		} else {
			super.validateActionBlock(actionBlock, null, validationDepth);
		}
		
		// Stored with a null feature on every call, so in the last two cases the empty list clears
		// old content problems.
		updateProblems(actionBlock, null, problems);
		problems.clear();
		
		Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.validation.RuleSetCompiler.validateActionBlock(" +  //$NON-NLS-1$
    			actionBlock + ", " + feature + ", " + validationDepth + ")");  //$NON-NLS-1$
	}
	
	/**
	 * Resolves the invoke's operation first; without one neither inputs nor outputs are checked
	 * and their old problems are left unchanged. With a feature, only the matching side is
	 * rechecked.
	 */
	protected void validateInvoke(Invoke invoke, EStructuralFeature feature) {
		Operation matchingOperation = getMatchingOperationForInvoke(invoke, feature);
		if (matchingOperation != null) {
			if (feature == null || feature.equals(ModelPackage.eINSTANCE.getInvoke_InputExpression())) {
				validateInvokeInput(invoke, matchingOperation);
			}

			if (feature == null || feature.equals(ModelPackage.eINSTANCE.getInvoke_OutputVariable())) {
				validateInvokeOutput(invoke, matchingOperation);
			}
		}
	}
	
	/**
	 * Resolves partner link to port type to operation: the rule group from the rule logic, the
	 * group's reference whose name equals the partner link, that reference's first interface as a
	 * port type, and the port type's operation with the invoke's name. Each step's problems are
	 * stored on the partner link or operation feature only when feature is null or that feature;
	 * with another feature, such as input expression, the lookup runs without storing anything.
	 * Returns the operation or null.
	 */
	protected Operation getMatchingOperationForInvoke(Invoke invoke, EStructuralFeature feature) {
		List<Problem> problems = new ArrayList<Problem>();
		
		// Find the RuleLogic object so we can validate the three (3)
		// different components of the invocation: PartnerLink,
		// Operation, and InputExpressionList/OutputVariableList.
		DocumentRoot root = (DocumentRoot)invoke.eResource().getContents().get(0);
		// Assumes the invoke's resource holds a DocumentRoot first.
		RuleLogic ruleLogic = root.getRuleLogic();
	
		//*****************************************************************
		// Validate the invocation's PartnerLink.
		//*****************************************************************
		BusinessRuleGroup brg = null;
		Object rulegroupQName = ruleLogic.getRulegroup();
		if (rulegroupQName != null) {
			brg = BRGResolverUtil.getBusinessRuleGroup(rulegroupQName, ruleLogic);
		}
		PortType validatedPortType = null;
		
		// With no rule group nothing is stored for the partner link, and the operation step below
		// finds no port type, so it stores an empty list and returns null.
		if (brg != null) {

			String ifacePartnerLink = invoke.getPartnerLink();
			
			if (ifacePartnerLink == null) {
				problems.add(new Problem(318,
						Messages.format("validator.039", new Object[] {}),true));  //$NON-NLS-1$
			} else {
				EList partnerLinks = brg.getReferenceGroup().getReferences();
				
				Reference matchingPartnerLink = null;
				Iterator<Reference> iter = partnerLinks.iterator();
				while (iter.hasNext()) {
					Reference partnerLink = iter.next();
					// Partner link names compare exactly; the first reference with an equal name
					// is used.
					if (ifacePartnerLink.equals(partnerLink.getName())) {
						matchingPartnerLink = partnerLink;
						break;
					}
				}
				
				if (matchingPartnerLink == null) {
					problems.add(new Problem(VALUES_NOT_MATCH,
							Messages.format("validator.040", new Object[] {ifacePartnerLink})));  //$NON-NLS-1$
				} else {
					// Only the first interface of the reference is used.
					Object matchedPortType = ((ReferencePortType)matchingPartnerLink.getInterfaces().get(0)).getName();
					// Only index 0 of the reference's interfaces is read, so the reference must
					// list at least one interface; a null port type name there is reported as
					// VALUE_NOT_EXIST.
					if (matchedPortType == null) {
						problems.add(new Problem(VALUE_NOT_EXIST,
								Messages.format("validator.041", new Object[] { })));  //$NON-NLS-1$
					} else {
						PortType portType = WSDLResolverUtil.getPortType(matchedPortType,
								ruleLogic);
					
						if (portType == null) {
							problems.add(new Problem(RESOURCE_NOT_FOUND, Messages.format(
								"validator.009", new Object[] { //$NON-NLS-1$
										XMLTypeUtil.getQNameLocalPart(matchedPortType) })));
						} else {
							validatedPortType = portType;
						}
					}
				}
			}
		
			if (feature == null || feature.equals(ModelPackage.eINSTANCE.getInvoke_PartnerLink())) {
				updateProblems(invoke, ModelPackage.eINSTANCE.getInvoke_PartnerLink(), problems);
			}
			// The list is cleared whether or not it was stored, so operation problems never
			// inherit partner link problems.
			problems.clear();
		}
		
		//*****************************************************************
		// Validate the invocation's operation.
		//*****************************************************************
		Operation validatedOperation = null;
		// When feature is the partner link, the operation is neither checked nor returned, so
		// validateInvoke then skips inputs and outputs.
		if (feature == null || !feature.equals(ModelPackage.eINSTANCE.getInvoke_PartnerLink())) {
			
			// Use the validated PortType to verify the interface operation.
			if (validatedPortType != null) {
				PortType portType = validatedPortType;
		
				// Validate Interface Operation
				String invokeOp = invoke.getOperation();
				if (invokeOp == null || invokeOp.equals(""))  { //$NON-NLS-1$
					problems.add(new Problem(318,
							Messages.format("validator.010", new Object[] {}),true));  //$NON-NLS-1$
				} else {
					// From the WSDL model, search through the list of operations offered by the
					// porttype to find one matching the interface.operation value.
					EList operations = portType.getEOperations();	
					Operation matchingOperation = null;
					Iterator iter = operations.iterator();
					while (iter.hasNext()) {
						Operation operation = (Operation)iter.next();
						// Operation names compare exactly and the first match is returned.
						if (operation.getName().equals(invokeOp)) {
							matchingOperation = operation;
							break;
						}
					}
					if (matchingOperation == null) {
						problems.add(new Problem(VALUES_NOT_MATCH,
								Messages.format("validator.011", new Object[] {portType.getQName().getLocalPart(), invokeOp})));  //$NON-NLS-1$
					} else {
						validatedOperation = matchingOperation;
					}
				}
			}
			
			if (feature == null || feature.equals(ModelPackage.eINSTANCE.getInvoke_Operation())) {
				updateProblems(invoke, ModelPackage.eINSTANCE.getInvoke_Operation(), problems);
			}
			problems.clear();	
		}
		
		// Null when any step before it failed or the operation section was skipped.
		return validatedOperation;
	}
	
	/**
	 * Matches each input expression of the invoke to an input field of the operation by unique
	 * name, checking the value and type of each matched expression, then reports expressions with
	 * no field and fields with no expression. Unique names are computed over inputs and outputs
	 * together, so an input and an output sharing a name get distinct names.
	 */
	private void validateInvokeInput(Invoke invoke, Operation matchingOperation) {
		List<Problem> problems = new ArrayList<Problem>();
		List<Problem> invokeProblems = new ArrayList<Problem>();

		// What are the non-unique fields and their unique names within an Operation's WSDLPart wrappers?
		// Need to know the non-unique name for each field so we can match it up with the support classes.
		// Need to know the unique name so we can match up with the unique name on the Invoke. 
		List inputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 1);
		List outputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 2);

		// INPUT and OUTPUT uniques are determined by looking at the common set of I/O fields for potential conflicts
		List inputOutputWrappers = new ArrayList(inputWrappersOriginal.size() + outputWrappersOriginal.size());
		inputOutputWrappers.addAll(inputWrappersOriginal);
		inputOutputWrappers.addAll(outputWrappersOriginal);
		List uniqueFieldNamesOriginal = CBCoreUtil.getUniqueFieldNames(inputOutputWrappers);
		
		// Now I want to deal with just the input unique names
		ArrayList uniqueFieldNames = new ArrayList(inputWrappersOriginal.size());
		// Only the first inputWrappersOriginal.size() names are kept, which line up by index with
		// the input wrappers. Worked case: inputs a and b with output c give three unique names,
		// of which indexes 0 and 1 are kept.
		for (int i = 0; i < inputWrappersOriginal.size(); i++) {
			uniqueFieldNames.add(uniqueFieldNamesOriginal.get(i));
		}
		// The original list is cut down to the input names and used as a fixed index lookup, while
		// uniqueFieldNames is the working copy from which matched names are removed.
		uniqueFieldNamesOriginal.clear();
		uniqueFieldNamesOriginal.addAll(uniqueFieldNames);

		// Keep copies of the wrappers and the Invoke's expressions; matched entries are removed
		// so that the remaining ones can be reported.
		ArrayList inputWrappers = new ArrayList(inputWrappersOriginal);
		EList<InvokeInputExpression> inputExpressionsOriginal = invoke.getInputExpression();
		// Working copy of the invoke's expressions; matched ones are removed and the rest are
		// reported as extra.
		ArrayList<InvokeInputExpression> inputExpressions = new ArrayList<InvokeInputExpression>(inputExpressionsOriginal);
		
		// For each of the Invoke EMF Expressions
		Iterator iter = inputExpressionsOriginal.iterator();
		while(iter.hasNext()) {
			InvokeInputExpression invokeInputExpression = (InvokeInputExpression)iter.next();
			
			// Now validate against the each of the InvokeParms for a match on unique name.
			int wrapperIndex = 0;
			// Every wrapper is compared, and wrapperIndex advances with each one so it always
			// points at that wrapper's unique name.
			Iterator iterator = inputWrappersOriginal.iterator();
			while (iterator.hasNext()) {
				WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper) iterator.next();

				// If the invoke parms' unique namer matches this Expressions name...
				String inputFieldUniqueName = (String)uniqueFieldNamesOriginal.get(wrapperIndex);
				// An expression whose name matches no unique name stays in inputExpressions and is
				// reported later. If two expressions share a name, both are checked against the
				// same field and neither is reported as extra.
				if (inputFieldUniqueName.equals(invokeInputExpression.getName())) {

					if (invokeInputExpression == null) {
						invokeProblems.add(new Problem(318, Messages.format(
								"validator.067", new Object[] {}), true)); //$NON-NLS-1$
					} else if (invokeInputExpression.getExpression() == null) {
						problems.add(new Problem(318, Messages.format(
								"validator.067", new Object[] {}), true)); //$NON-NLS-1$
					} else if (invokeInputExpression.getExpression().getValue_2() != null && ! invokeInputExpression.getExpression().getValue_2().equals(""))  { //$NON-NLS-1$
						// Is the data type for the value of the expression compatible with the data type for the value expression as defined by the operation argument?
						EObjectParser.ParsedExpression pe = this.parser.parseExpression(invokeInputExpression, null, ""); //$NON-NLS-1$

						// The parser gets the whole input expression with an empty string as its
						// third argument; its problems, even an empty list, are stored on the
						// expression's value feature, which clears old parse errors.
						if (pe.getProblems() != null) {
							updateProblems(invokeInputExpression.getExpression(), ModelPackage.eINSTANCE.getExpression_Value(), pe.getProblems());
						}
						if (pe.getProblems() == null || pe.getProblems().isEmpty()) {
							Type invokeInputType = pe.getExpression().getType();
		
							if (invokeInputType == null) {
								// This is an unexpected error.
								problems.add(new Problem(TYPE_UNKNOWN,
										Messages.format("validator.042", new Object[] {}))); //$NON-NLS-1$
							} else {
								// Find the type for the op input field
								Type partType = getTypeFromWrapper(wrapper);
								if (partType == null) {
									problems.add(new Problem(TYPE_UNKNOWN,
											Messages.format("validator.043", new Object[] {}))); //$NON-NLS-1$
								} else {
									// The operation part's type must accept the expression's type.
									if (! partType.isAssignableBy(invokeInputType)) {
										problems.add(new Problem(TYPE_UNKNOWN,
												Messages.format("validator.044", new Object[] {invokeInputType.getUnqualifiedName(), partType.getUnqualifiedName()}))); //$NON-NLS-1$
									}
								}
							}
						}
					} else {
						// A blank value is reported directly on the expression's value feature,
						// not in this expression's collected list.
						ArrayList expValueProblems = new ArrayList(1);
						expValueProblems.add(new Problem(318, Messages.format(
								"validator.067", new Object[] {}), true)); //$NON-NLS-1$
						updateProblems(invokeInputExpression.getExpression(), ModelPackage.eINSTANCE.getExpression_Value(), expValueProblems);
					}
             
					// Removing the matched name and expression from the working copies marks both
					// as accounted for.
					uniqueFieldNames.remove(inputFieldUniqueName);
					inputWrappers.remove(wrapper);
					inputExpressions.remove(invokeInputExpression);
				}
				
				wrapperIndex++;
			}
			// Put all I/O parm problems back, once every wrapper has been checked
			updateProblems(invokeInputExpression, ModelPackage.eINSTANCE.getInvokeInputExpression_Expression(), problems);
			// Cleared after this expression's collected list was stored, so the next expression
			// starts from an empty list.
			problems.clear();
		}
		
		// Having processed ALL the invoke expressions and found matches, any that are LEFT are invalid considering the WSDL.
		iter = inputExpressions.iterator();
		// Expressions never matched to any field are extra compared with the WSDL operation.
		while(iter.hasNext()) {
			InvokeInputExpression invokeInputExpression = (InvokeInputExpression)iter.next();
			invokeProblems.add(new Problem(VALUE_NOT_EXIST,
					Messages.format("validator.045", new Object[] {invokeInputExpression.getName()}))); //$NON-NLS-1$
		}
		// Having processed ALL the invoke parms, any that are LEFT are missing from the invoke.
		iter = uniqueFieldNames.iterator();
		// Any unique name still present had no expression. Worked case: fields a and b with
		// expressions a and z give validator.045 for z and validator.046 for b.
		while(iter.hasNext()) {
			invokeProblems.add(new Problem(VALUE_NOT_EXIST,
					Messages.format("validator.046", new Object[] {(String)iter.next()}))); //$NON-NLS-1$
		}
		// The extra and missing problems are stored on the invoke's input expression feature,
		// replacing the previous list.
		updateProblems(invoke, ModelPackage.eINSTANCE.getInvoke_InputExpression(), invokeProblems);// Put the Invoke I/O parm problems back.
		problems.clear();
	}

	/**
	 * Returns the type of an operation field, or null when it cannot be derived; callers report a
	 * null result as TYPE_UNKNOWN.
	 */
	private Type getTypeFromWrapper(WSDLUtils.NameTypeWrapper wrapper) {
		// Find the type for the op input field
		final Context context = getContext();
		Type type = null;
		Object obj = wrapper.getTypeContainingEObject();
		XSDElementDeclaration decl = null; 
		// The wrapper's type holder is either a WSDL part, whose element declaration is used, or
		// an element declaration itself; anything else, or a part without an element declaration,
		// leaves decl null.
		if (obj instanceof Part) {
			Part party = (Part)obj;
			decl = party.getElementDeclaration();
		} else if (obj instanceof XSDElementDeclaration) {
			decl = (XSDElementDeclaration)obj;
		}
		
		if (decl != null) {
			// The type comes from a field built by XSDTypeImpl.createField with the wrapper's name
			// and the element declaration.
			type = XSDTypeImpl.createField(context, wrapper.getName(), decl).getType();
		}
		return type;
	}

	/**
	 * Validate the output arguments of the operation with the variable(s) it's being assigned.
	 */
	protected void validateInvokeOutput(Invoke invoke, Operation matchingOperation) {
		// Mirrors validateInvokeInput for outputs, matching each output variable to an output
		// field by unique name. A matched variable is looked up as a rule-set local; if one is
		// found, the field type must accept the local's type, and otherwise the target is taken as
		// an output of the rule logic's own interface operation, whose type must accept the invoke
		// field's type. Leftover variables and fields are reported on the invoke's output variable
		// feature.
		List<Problem> problems = new ArrayList<Problem>();
		
		// What are the non-unique fields and their unique names within an Operation's WSDLPart wrappers?
		// Need to know the non-unique name for each field so we can match it up with the support classes.
		// Need to know the unique name so we can match up with the unique name on the Invoke. 
		List inputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 1);
		List outputWrappersOriginal = WSDLUtils.getNameTypeWrappers(matchingOperation, 2);

		// INPUT and OUTPUT uniques are determined by looking at the common set of I/O fields for potential conflicts
		List inputOutputWrappers = new ArrayList(inputWrappersOriginal.size() + outputWrappersOriginal.size());
		inputOutputWrappers.addAll(inputWrappersOriginal);
		inputOutputWrappers.addAll(outputWrappersOriginal);
		List uniqueFieldNamesOriginal = CBCoreUtil.getUniqueFieldNames(inputOutputWrappers);
		
		// Now I want to deal with just the output unique names.  We must skip past the input I/O's and only
		// get those fields which relate to the output I/O's.
		List uniqueFieldNames = new ArrayList(outputWrappersOriginal.size());
		// Output names start after the input names in the combined list. Worked case: two inputs
		// and three outputs use the unique names at indexes 2, 3 and 4.
		int fieldNamesIndex = inputWrappersOriginal.size();
		for (int i = 0; i < outputWrappersOriginal.size(); i++) {
			uniqueFieldNames.add(uniqueFieldNamesOriginal.get(fieldNamesIndex++));
		}
		uniqueFieldNamesOriginal.clear();
		uniqueFieldNamesOriginal.addAll(uniqueFieldNames);

		// Keep copies of the wrappers and the Invoke's variables; matched entries are removed
		// so that the remaining ones can be reported.
		EList outputVariablesOriginal = invoke.getOutputVariable();
		ArrayList outputWrappers = new ArrayList(outputWrappersOriginal);
		ArrayList outputVariables = new ArrayList(outputVariablesOriginal);
			
		// For each of the Invoke EMF Variables
		Iterator iter = outputVariablesOriginal.iterator();
		while(iter.hasNext()) {
			InvokeOutputVariable invokeOutputVariable = (InvokeOutputVariable)iter.next();

			// Now validate against the each of the InvokeParms for a match on unique name.
			int wrapperIndex = 0;
			Iterator iterator = outputWrappersOriginal.iterator();
			while (iterator.hasNext()) {
				WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper) iterator.next();

				// If the invoke parms' unique namer matches this Variables name...
				String outputFieldUniqueName = (String)uniqueFieldNamesOriginal.get(wrapperIndex);
				// The field is matched by the output variable's name, while the assignment target
				// is read separately from its variable reference.
				if (outputFieldUniqueName.equals(invokeOutputVariable.getName())) {
										
					// Navigate to the RuleLogic object containing the invoke.
					DocumentRoot root = (DocumentRoot)invoke.eResource().getContents().get(0);
					RuleLogic ruleLogic = root.getRuleLogic();
					
					// Iterate through LocalVariables looking for a variable that matches 
					Variable matchingVariable = null;
					// Only rule sets have their locals searched; in a decision table every output
					// goes to the interface output check.
					if(ruleLogic instanceof RuleSet) {					
						EList localVariables = ((RuleSet)ruleLogic).getLocal();
						Iterator iter3 = localVariables.iterator();
						while (iter3.hasNext()) {
							Variable localVar = (Variable)iter3.next();
							if(localVar != null && localVar.getVarName() != null && localVar.getVarName().equals(invokeOutputVariable.getVariable())) {
								matchingVariable = localVar;
								break;
							}
						}
					}

					if(matchingVariable != null) {
						// Is the data type for the variable compatible with the data type for the op argument to which it's being assigned?
						Object qName = matchingVariable.getDataType();
						Type invokeOutputType = null;

						// A local without a data type gets the not-set problem and, since its type
						// then stays null, also the unknown-type problem below.
						if (qName == null) {
							problems.add(ProblemWrapper.typeForVarNotSet(Messages.format(
									"validator.047", //$NON-NLS-1$
									new Object[] { matchingVariable.getVarName() })));
						} else {
							invokeOutputType = getContext().getXSDType(
								XMLTypeUtil.getQNameLocalPart(qName),
								XMLTypeUtil.getQNameNamespaceURI(qName));
						}

						if (invokeOutputType == null) {
							// This is an unexpected error.
							problems.add(ProblemWrapper.varHasUnknownType(Messages.format(
									"validator.025", //$NON-NLS-1$
									new Object[] {})));
						} else {
							// Find the type for the op output field
							Type partType = getTypeFromWrapper(wrapper);
							if (partType == null) {
								problems.add(new Problem(TYPE_UNKNOWN,
												Messages.format("validator.048", new Object[] {}))); //$NON-NLS-1$
							} else {
								// The invoke's output part type must accept the local variable's
								// type.
								if (! partType.isAssignableBy(invokeOutputType)) {
									problems.add(new Problem(
											TYPES_NOT_MATCH,
											Messages.format("validator.049", new Object[] { invokeOutputType.getUnqualifiedName(),  //$NON-NLS-1$
													partType.getUnqualifiedName() })));
								}
							}
						}
					} else {
						// Let's make sure the output matches the interface we're using for output. Find the interface
						// argument to which we're assigning and ensure the types match.
						WSDLUtils.NameTypeWrapper matchingInterfaceOutputWrapper = null;
						Operation matchingOp = null;
						
						// With no local of that name, the target is taken as an output field of
						// the rule logic's own interface operation.
						matchingOp = getInterfaceOperation(ruleLogic);
						
						if (matchingOp != null) {
							List interfaceInputWrappers = WSDLUtils.getNameTypeWrappers(matchingOp, 1);
							List interfaceOutputWrappers = WSDLUtils.getNameTypeWrappers(matchingOp, 2);

							// INPUT and OUTPUT uniques are determined by looking at the common set of I/O fields for potential conflicts
							List interfaceIOWrappers = new ArrayList(interfaceInputWrappers.size() + interfaceOutputWrappers.size());
							interfaceIOWrappers.addAll(interfaceInputWrappers);
							interfaceIOWrappers.addAll(interfaceOutputWrappers);
							// Unique names are computed over the interface operation's inputs and
							// outputs together, and its outputs start at the input count, the same
							// rule used for the invoke above.
							List interfaceUniqueFieldNames = CBCoreUtil.getUniqueFieldNames(interfaceIOWrappers);

							
							// Only get the unique names for the outputs of the interface.
							ArrayList interfaceOutputUniqueNames = new ArrayList(interfaceOutputWrappers.size());
							int interfaceFieldNamesIndex = interfaceInputWrappers.size();
							for (int i = 0; i < interfaceOutputWrappers.size(); i++) {
								interfaceOutputUniqueNames.add(interfaceUniqueFieldNames.get(interfaceFieldNamesIndex++));
							}
							
							// We know the interface to which this is being assigned.  Find the corresponding argument
							// from the interface unique fields so it can be compared.
							int interfaceWrapperIndex = 0;
							Iterator iter4 = interfaceOutputWrappers.iterator();
							while (iter4.hasNext()) {
								WSDLUtils.NameTypeWrapper ioWrapper = (WSDLUtils.NameTypeWrapper) iter4.next();
								// Wrappers without a name are skipped, but the index still
								// advances below so names stay aligned with wrappers.
								if (ioWrapper != null && ioWrapper.getName() != null) {
									String outputFieldName = (String)interfaceOutputUniqueNames.get(interfaceWrapperIndex);
									if (outputFieldName.equals(invokeOutputVariable.getVariable())) {
										matchingInterfaceOutputWrapper = ioWrapper;
										break;
									}
								}
								interfaceWrapperIndex++;
							}
						}

						if (matchingInterfaceOutputWrapper != null) {
							// Find the type for the op output field
							Type partType = getTypeFromWrapper(wrapper);
							if (partType == null) {
								problems.add(new Problem(TYPE_UNKNOWN,
												Messages.format("validator.048", new Object[] {}))); //$NON-NLS-1$
							} else {
								Type matchingInterfaceOutputPartType = getTypeFromWrapper(matchingInterfaceOutputWrapper);
								
								if (matchingInterfaceOutputPartType == null) {
									problems.add(new Problem(TYPE_UNKNOWN,
											Messages.format("validator.050", new Object[] {wrapper.getName()}))); //$NON-NLS-1$
								} else {
									// Here the interface output's type must accept the invoke's
									// output field type.
									if (! matchingInterfaceOutputPartType.isAssignableBy(partType)) {
										problems.add(new Problem(
												TYPES_NOT_MATCH,
												Messages.format("validator.049", new Object[] { partType.getUnqualifiedName(),  //$NON-NLS-1$
														matchingInterfaceOutputPartType.getUnqualifiedName() })));
									}
								}
							}
						} else {
							// When neither a local nor an interface output matches, the message is
							// chosen by rule logic kind; any other kind gets no problem.
							if(ruleLogic instanceof RuleSet) {
								problems.add(new Problem(VALUES_NOT_MATCH,
										Messages.format("validator.051", new Object[] {}))); //$NON-NLS-1$
							} else if(ruleLogic instanceof Table) {
								problems.add(new Problem(VALUES_NOT_MATCH,
										Messages.format("validator.052", new Object[] {}))); //$NON-NLS-1$
							}
						}
					}
					
					// Removing the matched name, wrapper and variable marks them as accounted for.
					uniqueFieldNames.remove(outputFieldUniqueName);
					outputWrappers.remove(wrapper);
					outputVariables.remove(invokeOutputVariable);
				}
				wrapperIndex++;
			}
			// Put all I/O parm problems back
			updateProblems(invokeOutputVariable, ModelPackage.eINSTANCE.getInvokeOutputVariable_Variable(), problems);
			// Cleared after this variable's list was stored on its variable feature, so each
			// variable's problems stay separate.
			problems.clear();
		}

		// Having processed ALL the invoke output expressions and found matches, any that are LEFT are invalid considering the WSDL.
		iter = outputVariables.iterator();
		// Output variables never matched to a field are extra compared with the WSDL operation.
		while(iter.hasNext()) {
			InvokeOutputVariable invokeOutputVariable = (InvokeOutputVariable)iter.next();
			problems.add(new Problem(VALUE_NOT_EXIST,
					Messages.format("validator.053", new Object[] {invokeOutputVariable.getName()}))); //$NON-NLS-1$
		}
		
		// Having processed ALL the invoke output variables, any that are LEFT are missing from the invoke.
		iter = uniqueFieldNames.iterator();
		// Output fields with no matching variable are missing from the invoke.
		while(iter.hasNext()) {
			problems.add(new Problem(VALUE_NOT_EXIST,
					Messages.format("validator.054", new Object[] {(String)iter.next()}))); //$NON-NLS-1$
		}
		// Extra and missing outputs are stored together on the invoke's output variable feature.
		updateProblems(invoke, ModelPackage.eINSTANCE.getInvoke_OutputVariable(), problems);// Put the Invoke I/O parm problems back.
		problems.clear();
	}
	
	/**
	 * Returns the interface operation, or null at the first missing piece: no interface, no port
	 * type QName, no local part or namespace, an unresolved port type, a blank operation name, or
	 * no operation with that exact name. Unlike validateInterface it reports nothing.
	 */
	private Operation getInterfaceOperation(RuleLogic ruleLogic) {
		// Find the operation of the rule logic's interface
		Operation matchingOp = null;
		Interface iface = ruleLogic.getInterface();
		Object porttypeQName = null;
		
		if (iface != null) {
			porttypeQName = iface.getPorttype();
		}
		
		if (porttypeQName != null) {
			String localPart = XMLTypeUtil.getQNameLocalPart(porttypeQName);
			String namespace = XMLTypeUtil.getQNameNamespaceURI(porttypeQName);
				
			if (localPart != null && namespace != null) {
				PortType portType = WSDLResolverUtil.getPortType(porttypeQName, ruleLogic);					
				if (portType != null) {
					String ifaceOperation = iface.getOperation();
					if (ifaceOperation != null && !ifaceOperation.equals("")) { //$NON-NLS-1$
						// From the WSDL model, search through the list of operations offered by the
						// porttype to find one matching the interface.operation value.
						EList operations = portType.getEOperations();	
						Iterator iter2 = operations.iterator();
						while (iter2.hasNext()) {
							Operation operation = (Operation)iter2.next();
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
	 * Two paths: a depth-0 edit of the expression feature checks only that one expression;
	 * anything else re-resolves the containing invoke's operation and revalidates all its inputs.
	 */
	protected void validateInvokeInputExpression(InvokeInputExpression invokeInputExpression, EStructuralFeature feature, int validationDepth) {
		if (feature != null && feature.equals(ModelPackage.eINSTANCE.getInvokeInputExpression_Expression()) &&
				validationDepth == 0) {
            if (invokeInputExpression != null) {
                final Expression expression = invokeInputExpression.getExpression();
                if (expression == null) {
                    List<Problem> problems = new ArrayList<Problem>(1);
                    problems.add(new Problem(318, Messages.format(
                            "validator.067", new Object[] {}), true)); //$NON-NLS-1$
                    // A missing expression is stored on the input expression's own feature; a
                    // blank one is stored on the expression's value feature further down.
                    updateProblems(invokeInputExpression, ModelPackage.eINSTANCE.getInvokeInputExpression_Expression(), problems);
                } else if (expression.getValue_2() != null && ! invokeInputExpression.getExpression().getValue_2().equals("")) { //$NON-NLS-1$
            		// A non-blank value is handed to the inherited expression validation with the
            		// same feature and depth.
            		validateExpression(expression, feature, validationDepth);
                } else {
                	 ArrayList expValueProblems = new ArrayList(1);
                	 expValueProblems.add(new Problem(318, Messages.format(
                			 "validator.067", new Object[] {}), true)); //$NON-NLS-1$
                	 updateProblems(expression, ModelPackage.eINSTANCE.getExpression_Value(), expValueProblems);
                }
 
            }
		} else {
			// Navigate to the Invoke containing the invokeInputExpression
			Invoke invoke = (Invoke)invokeInputExpression.eContainer();
			// The container is cast to Invoke, so the input expression must sit directly in an
			// invoke.
			if (invoke != null) {
				// The input-expression feature is passed, so partner link and operation problems
				// are not rewritten by this lookup.
				Operation matchingOperation = getMatchingOperationForInvoke(invoke, ModelPackage.eINSTANCE.getInvoke_InputExpression());
				if (matchingOperation != null) {
					validateInvokeInput(invoke, matchingOperation);
				}
			}		
		}	
	}
	
	/**
	 * Routes a variable edit by where the variable lives and which feature changed; feature must
	 * be non-null, since each branch calls feature.equals. Depth 0 rechecks only the variable or
	 * its constraint, and depth 1 widens the check to what may depend on it.
	 */
	private void validateVariable(Variable variable, EStructuralFeature feature, int validationDepth) {
		
		// Access the RuleLogic object using the variable's containing document root.
		DocumentRoot root = (DocumentRoot)variable.eResource().getContents().get(0);
		RuleLogic ruleLogic = root.getRuleLogic();
		boolean isInTemplate = false;
		// Find out whether the variable is contained in a template.
		EObject container = variable.eContainer();
		// Walks up the containment chain; when a template is found, container is left pointing at
		// it and is cast to a template below.
		while (container != null) {
			if (container instanceof AbstractTemplate) {
				isInTemplate = true;
				break;
			} else {
				container = container.eContainer();
			}
		}
		
		if (ruleLogic instanceof RuleSet) {
			if (isInTemplate) {
				// A name change at depth 1 revalidates the whole template, including its web
				// presentation placeholders and every parameter name.
				if ((feature).equals(ModelPackage.eINSTANCE.getVariable_VarName())) {
					if (validationDepth == 0) {
						validateTemplateParameter(variable, (AbstractTemplate)container);
					} else {
						validateTemplate((AbstractTemplate)container, null, 0);
					}
				} else if ((feature).equals(ModelPackage.eINSTANCE.getVariable_DataType())) {
					if (validationDepth == 0) {
						validateTemplateParameter(variable, (AbstractTemplate)container);
					} else {
						validateTemplate((AbstractTemplate)container, null, 0);
						// A type change at depth 1 also rechecks every rule in the set that
						// instantiates this template; the cast requires a RuleTemplate.
						validateTemplateInstanceRulesForTemplate((RuleTemplate)container);
					}
				} else if ((feature).equals(ModelPackage.eINSTANCE.getVariable_Constraint())) {
					if (validationDepth == 0) {
						Constraint constraint = variable.getConstraint();
						if (constraint != null) {
							validateConstraint(constraint, 0);
						}
					} else if (validationDepth == 1) {
						// Depth values other than 0 and 1 do nothing for a constraint change.
						Constraint constraint = variable.getConstraint();
						if (constraint != null) {
							validateConstraint(constraint, 0);
						}
						validateTemplateInstanceRulesForTemplate((RuleTemplate)container);
					}
				}	
			} else {
				if ((feature).equals(ModelPackage.eINSTANCE.getVariable_VarName())) {
					if (validationDepth == 0) {
						validateLocalVariable(variable);
					} else {
						// A local's name or type change at depth 1 rechecks every local for
						// duplicates, then every rule block and rule template at the same depth.
						validateLocalVariables(ruleLogic);			
						validateRuleBlocks(ruleLogic, validationDepth);
						validateRuleTemplates(ruleLogic, validationDepth);
					}
				} else if ((feature).equals(ModelPackage.eINSTANCE.getVariable_DataType())) {
					if (validationDepth == 0) {
						validateLocalVariable(variable);
					} else {
						validateLocalVariables(ruleLogic);			
						validateRuleBlocks(ruleLogic, validationDepth);
						validateRuleTemplates(ruleLogic, validationDepth);
					}
				} else {
					// Any other feature of a local triggers a full rule logic validation at depth
					// 0, without the sibling-file name check.
					validateRuleLogic(ruleLogic, null, 0, null, null);
				}
			}
		} else if (ruleLogic instanceof Table && isInTemplate) {
			// Any variables that need to be validated in the DT editor, are part of
			// a template (either as part of the initTemplate or the treeBlocks library).
			if ((feature).equals(ModelPackage.eINSTANCE.getVariable_VarName())) {
				if (validationDepth == 0) {
					validateTemplateParameter(variable, (AbstractTemplate)container);
				} else {
					validateTemplate((AbstractTemplate)container, null, 0);
				}
			} else if ((feature).equals(ModelPackage.eINSTANCE.getVariable_DataType())) {
				if (validationDepth == 0) {
					validateTemplateParameter(variable, (AbstractTemplate)container);
				} else {
					// In a decision table, a type change at depth 1 revalidates the whole tree
					// block at depth 1, which rechecks template instance values along the way.
					validateTreeBlock(((Table)ruleLogic).getTreeBlock(), 1);		
				}
			} else if ((feature).equals(ModelPackage.eINSTANCE.getVariable_Constraint())) {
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
					validateTreeBlock(((Table)ruleLogic).getTreeBlock(), 1);		
				}
			}
		}
	}
	
	/** Helper method to reduce duplication of logic when validating names of other objects. */
	private void validateName(String label, List<Problem> problems) {
	    // Adds name problems to the given list; callers in this class always pass a list, and a
	    // null one would be replaced by a local list whose contents are discarded.
	    if (problems == null) {
	        problems = new ArrayList<Problem>();
	    }
	    
	    if (label == null) {
	        label = ""; //$NON-NLS-1$
	    }
	    
		// Worked case: label 1a@b gets the begin-with-letter problem for 1 and one
		// invalid-character problem for @, while a@@ gets two invalid-character problems. Java
		// identifier rules decide, so letters, digits, _ and $ pass.
		if (label.length() != 0) {
			if (! Character.isJavaIdentifierStart(label.charAt(0))) {
				// For Example:  cannot start label name with 1, must start with a letter.
				// The rest of the name is still validated.
				problems.add(ProblemWrapper.nameMustBeginWithLetter(Messages.format(
						"validator.057", //$NON-NLS-1$
						new Object[] {})));
			}
			for (int charIndex = 1; charIndex < label.length(); charIndex++) {
				if (! Character.isJavaIdentifierPart(label.charAt(charIndex))) {
					// For Example:  cannot contain label name with "@", must contain letters and digits
					problems.add(ProblemWrapper.nameHasInvalidChar(Messages.format(
							"validator.058", //$NON-NLS-1$
							new Object[] { label, new Character(label.charAt(charIndex)).toString() })));
				}
			}
		} else {
			// A null label was turned into an empty string above, so both report the same
			// missing-name problem.
			problems.add(new Problem(
					318,
					Messages.format("validator.000", new Object[] {})  //$NON-NLS-1$
					, true));
		}
	}
	
	/**
	 * Name problems, plus any the caller passed in such as a duplicate-name problem, are stored on
	 * the variable name feature; type problems are stored on the data type feature. The caller's
	 * list is cleared after it is stored.
	 */
	private void validateVariableAndUpdateProblems(Variable variable, List<Problem> problems, boolean validatingTemplateParam) {
	    if (problems == null) {
	        problems = new ArrayList<Problem>();
	    }
	    
		//*****************************************************************
		// Validate the variable's name.
		//*****************************************************************
		validateName(variable.getVarName(), problems);
		
		ArrayList<Problem> typeProblems = new ArrayList<Problem>();
 
		//*****************************************************************
		// Validate the variable's data type.
		//*****************************************************************
		// Ensure the type is declared and that it is only one of either a 
		// primitive or complex type so we can process the declaration 
		// correctly in the support classes.
		
		Object qName = variable.getDataTypeQName();
		Type _type = null;

		// A variable without a type QName gets the not-set problem and skips all other type
		// checks.
		if (qName == null) {
			typeProblems.add(ProblemWrapper.typeForVarNotSet(Messages.format(
					"validator.047", //$NON-NLS-1$
					new Object[] { variable.getVarName() })));
		} else {
			// Need to find out if the XSD type we're using is actually from an XSD MM File or a WSDL file.
			DocumentRoot root = (DocumentRoot)variable.eResource().getContents().get(0);
			RuleLogic ruleLogic = root.getRuleLogic();
			XSDTypeDefinition xsdTypeDef = XSDResolverUtil.getXSDTypeDefinition(qName, ruleLogic);
			XSDElementDeclaration xsdElementDecl = XSDResolverUtil.getXSDElementDeclaration(qName, ruleLogic);
			// A QName that resolves both as a type definition and as an element declaration gets a
			// TYPE_WARNING, but checking goes on.
			if(xsdTypeDef != null && xsdElementDecl != null){
				// We have an XSD Types and an XSD Element Declaration.  This is unexpected!
				typeProblems.add(new Problem(TYPE_WARNING,
						Messages.format("validator.070", new Object[] {qName}),1));				//$NON-NLS-1$
			}
			
			String localPart = XMLTypeUtil.getQNameLocalPart(qName);
			String namespace = XMLTypeUtil.getQNameNamespaceURI(qName);
			// The context is asked for the type by local part and namespace URI; a null result is
			// reported as an unknown type.
			_type = getContext().getXSDType(localPart,namespace);

			if (_type == null) {
				typeProblems.add(ProblemWrapper.varHasUnknownType(Messages.format(
						"validator.025", //$NON-NLS-1$
						new Object[] {})));
			} else {			
				String typeName = _type.getName();
				// A variable named exactly like its type gets the conflict on its name feature,
				// and the existence and date checks are then skipped for it.
				if(variable.getVarName() != null && variable.getVarName().equals(typeName)) {
					// Check that the variable name is also not the same as the its type's name.
					// For Example: getDataType().getName() == "Book"  && getVarName == "Book"
					Problem prob = ProblemWrapper.varNameAndTypeNameConflict(Messages.format(
							"validator.059", //$NON-NLS-1$
							new Object[] {variable.getVarName(), typeName}));	
					problems.add(prob);
				} else if (! _type.exists()) {
					// A type the context returned but which does not exist is removed from the
					// context before being reported on the data type feature.
					getContext().removeType(_type);
					typeProblems.add(ProblemWrapper.typeDoesNotExist(Messages.format(
							"validator.060",  //$NON-NLS-1$
							new Object[] { XMLTypeUtil.getQNameLocalPart(variable.getDataTypeQName()) })));
				} else if (validatingTemplateParam && localPart.equals("date")) { //$NON-NLS-1$
					// Applies only to template parameters and compares the local part alone, so
					// any type whose local name is date is rejected there.
					typeProblems.add(ProblemWrapper.typeUnsupportedForTemplateParameters(Messages.format(
                            "validator.552",  //$NON-NLS-1$
                            new Object[] { XMLTypeUtil.getQNameLocalPart(variable.getDataTypeQName()) })));
				}
			}
		}
		
		// Finally update all encountered variable validation problems
		updateProblems(variable, ModelPackage.eINSTANCE.getVariable_VarName(), problems);
		problems.clear();
		// Type problems are stored separately, so name and type problems appear on their own
		// features.
		updateProblems(variable, ModelPackage.eINSTANCE.getVariable_DataType(), typeProblems);
		problems.clear();
	}
	
	/**
	 * Builds one name list of interface inputs, interface outputs and every local, then counts
	 * each local's name in it; since the local itself is in the list, a count above 1 means a
	 * clash. Worked case: input order with locals order and total gives order a count of 2 and
	 * varNameAlreadyInUse, while total counts 1.
	 */
	private void validateLocalVariables(RuleLogic ruleLogic) {
		List<String> usedVarNames = getInputAndOutput(ruleLogic);
		EList locals = ruleLogic.getLocal();
		
		if (locals != null){
			// Add in all local variables because their names affect the other locals' name validation.
			Iterator<Variable> iter = locals.iterator();
			while (iter.hasNext()) {
				Variable local = iter.next();
				usedVarNames.add(local.getVarName());
			}
		}
		
		Iterator iterator = locals.iterator();
		while (iterator.hasNext()) {
			Variable variable = (Variable) iterator.next();
			validateLocalVariable(variable, usedVarNames);
		}
	}
	
	private void validateLocalVariable(Variable variable) {
		validateLocalVariable(variable, null);
	}
	
	/**
	 * With no list given, builds the same list validateLocalVariables would, so a single-variable
	 * check still sees clashes with the interface and the other locals.
	 */
	private void validateLocalVariable(Variable variable, List<String> used) {
		List<Problem> problems = new ArrayList<Problem>();
		
		//*****************************************************************
		// Begin core variable-based validation.
		//*****************************************************************
		// Initialize the variable name counter
		if (used == null) {
		    DocumentRoot root = (DocumentRoot) variable.eResource().getContents().get(0);
	        RuleLogic ruleLogic = root.getRuleLogic();
	        used = getInputAndOutput(ruleLogic);

	        EList locals = ruleLogic.getLocal();
		    if (locals != null){
	            // Add in all local variables because their names affect the other locals' name validation.
	            Iterator<Variable> iter = locals.iterator();
	            while (iter.hasNext()) {
	                Variable local = iter.next();
	                used.add(local.getVarName());
	            }
		    }
		}
		
		int numTimesUsed = 0;
		Iterator<String> iter = used.iterator();
		while (iter.hasNext()) {
			String curVarName = iter.next();
			// Null names are never counted, so a local without a name cannot clash but is still
			// reported as missing by validateName.
			if (curVarName != null && curVarName.equals(variable.getVarName())) {
				numTimesUsed++;
			}
		}
		
		if (numTimesUsed > 1) {
			problems.add(ProblemWrapper.varNameAlreadyInUse(Messages.format(
					"validator.061", new Object[] {variable.getVarName()}))); //$NON-NLS-1$
		}
		//*****************************************************************
		// End core variable-based validation.
		//*****************************************************************
		final boolean validatingTemplateParam = false;
		// Local variables are validated with validatingTemplateParam false, so a date type is
		// allowed for them.
		validateVariableAndUpdateProblems(variable, problems, validatingTemplateParam);
		problems.clear();
	}
	
    /**
     * The name list also holds every parameter of this template, so a parameter clashes with an
     * interface field, a local or another parameter of the same template. Worked case: two
     * parameters named x each count 2 and each get varNameAlreadyInUse.
     */
    private void validateTemplateParameters(AbstractTemplate template) {
        DocumentRoot root = (DocumentRoot) template.eResource().getContents().get(0);
        RuleLogic ruleLogic = root.getRuleLogic();
        List<String> usedVarNames = getInputAndOutput(ruleLogic);
        EList locals = ruleLogic.getLocal();
        if (locals != null) {
            Iterator iter = locals.iterator();
            while (iter.hasNext()) {
                Variable local = (Variable) iter.next();
                usedVarNames.add(local.getVarName());
            }
        }
        EList templateParams = template.getParameter();
        if (templateParams != null) {
            Iterator<Variable> iter = templateParams.iterator();
            while (iter.hasNext()) {
                Variable param = iter.next();
                usedVarNames.add(param.getVarName());
            }
        }
        
        // The parameter list is iterated here without a null check, unlike the loop above.
        Iterator iterator = templateParams.iterator();
        while (iterator.hasNext()) {
            Variable variable = (Variable) iterator.next();
            validateTemplateParameter(variable, template, usedVarNames);
        }
    }

    private void validateTemplateParameter(Variable variable, AbstractTemplate template) {
    	validateTemplateParameter(variable, template, null);
    }

	/**
	 * Same counting as for locals, with this template's parameters added when no list is given;
	 * the date type is rejected through the validatingTemplateParam flag.
	 */
	private void validateTemplateParameter(Variable variable, AbstractTemplate template, List<String> used) {
		List<Problem> problems = new ArrayList<Problem>();

		//*****************************************************************
		// Begin core variable-based validation.
		//*****************************************************************
		// Initialize the variable name counter
		if (used == null) {
			DocumentRoot root = (DocumentRoot) variable.eResource().getContents().get(0);
	        RuleLogic ruleLogic = root.getRuleLogic();
	        used = getInputAndOutput(ruleLogic);

	        EList locals = ruleLogic.getLocal();
		    if (locals != null){
	            // Add in all local variables because their names affect the other locals' name validation.
	            Iterator<Variable> iter = locals.iterator();
	            while (iter.hasNext()) {
	                Variable local = iter.next();
	                used.add(local.getVarName());
	            }
		    }
		    
		    EList templateParams = template.getParameter();
		    if (templateParams != null){
		    	// Add in all parameters of the template.
		    	Iterator iter = templateParams.iterator();
		    	while(iter.hasNext()){
		    		Variable param = (Variable) iter.next();
		    		used.add(param.getVarName());
		    	}
		    }
		}
    
		int numTimesUsed = 0;
		Iterator<String> iter = used.iterator();
		while (iter.hasNext()) {
			String curVarName = iter.next();
			if (curVarName != null && curVarName.equals(variable.getVarName())) {
				numTimesUsed++;
			}
		}

		if (numTimesUsed > 1) {
			problems.add(ProblemWrapper.varNameAlreadyInUse(Messages.format(
					"validator.061", new Object[] {variable.getVarName()}))); //$NON-NLS-1$
		}
		//*****************************************************************
		// End core variable-based validation.
		//*****************************************************************
		final boolean validatingTemplateParam = true;
		validateVariableAndUpdateProblems(variable, problems, validatingTemplateParam);
		problems.clear();
	}
	
	/**
	 * Return the interface input and output as a list of string names.
	 */
	private List<String> getInputAndOutput(RuleLogic ruleLogic) {
		// Names in input order, then output order, with duplicates kept; the list is empty when
		// the interface operation cannot be resolved, and name clashes are then found among locals
		// and parameters only.
		ArrayList<String> ioList = new ArrayList<String>();

		// Access the information in the interface's WSDL operation
		Operation op = getInterfaceOperation(ruleLogic);
		if (op != null) {
			List<Object> inputWrappers = WSDLUtils.getNameTypeWrappers(op, 1);
			Iterator<Object> inputWrappersIter = inputWrappers.iterator();
			while(inputWrappersIter.hasNext()) {
				WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper) inputWrappersIter.next();
				ioList.add(wrapper.getName());
			}
			
			List<Object> outputWrappers = WSDLUtils.getNameTypeWrappers(op, 2);
			Iterator<Object> outputWrappersIter = outputWrappers.iterator();
			while(outputWrappersIter.hasNext()) {
				WSDLUtils.NameTypeWrapper wrapper = (WSDLUtils.NameTypeWrapper) outputWrappersIter.next();
				ioList.add(wrapper.getName());
			}
			
			return ioList;
		} 
			
		return ioList;
	}
	
	/**
	 * A non-blank expression is parsed through its container and feature, and the parser's
	 * problems are stored on the expression's value; a blank one gets a not-set problem chosen by
	 * container type.
	 */
	private void validatePartialExpression(EObject containingEObject, PartialExpression partialExpression, EStructuralFeature feature) {
		/** ArrayList of Problem classes */
		List<Problem> problems = null;

		String peValue = partialExpression.getValue_2();
		if (peValue != null && !peValue.equals("")) { //$NON-NLS-1$
			EObjectParser.ParsedExpression parsedExp = this.parser.parseExpression(containingEObject, feature, null);
			problems = parsedExp.getProblems();
			updateProblems(partialExpression, ModelPackage.eINSTANCE.getPartialExpression_Value(), problems);			
		} else { //PE has no value
			// The expression is not set-->update the problem to be displayed.
			if(problems == null) {
				problems = new ArrayList<Problem>();				
			}
			Problem prob = ProblemWrapper.conditionTermNotSet();
			// Condition values, tree actions and action terms each get their own not-set problem;
			// any other container, such as a condition term, keeps the condition-term problem.
			if (containingEObject instanceof TreeConditionValue) {
				prob = ProblemWrapper.conditionValueNotSet();
			}
			else if (containingEObject instanceof TreeAction){
				prob = ProblemWrapper.actionValueNotSet();
			}
			else if (containingEObject instanceof TreeActionTerm){
				prob = ProblemWrapper.actionTermNotSet();
			}
			problems.add(prob);
			updateProblems(partialExpression, ModelPackage.eINSTANCE.getPartialExpression_Value(), problems);
		}
	}
	
	/**
	 * This is where we need to check that the parameters of the template match the Expression
	 */
	private void validateTemplateInstanceExpressionParameters(TemplateInstanceExpression templateInstanceExpression) {
		// Checks a template instance's values against its partial expression template's
		// parameters: the counts must be equal, each value's name must match a parameter, its type
		// must be accepted by the parameter's type, and any constraint must hold. Matched
		// parameters are not removed, so two values with the same name both match. Problems go
		// variously to the instance, each value's name or value, the parameter's data type,
		// enumeration items and the constraint expression.
		ArrayList<Problem> problems = new ArrayList<Problem>();
		ArrayList<Problem> parValuesValProblems = new ArrayList<Problem>();
		
		PartialExpressionTemplate pet = templateInstanceExpression.getTemplateRef();
		Problem prob;
		// With no template every later check would fail, so only the missing reference is stored.
		if (pet == null) {
			prob = new Problem(
					318,
					Messages.format(
							"validator.510", //$NON-NLS-1$
							new Object[] {}), true);
			problems.clear();
			problems.add(prob);
			updateProblems(templateInstanceExpression, ModelPackage.eINSTANCE.getTemplateInstanceExpression_TemplateRef(), problems);
			// Shouldn't carry on because all checks will fail if there is no template
		}
		else {	
			List paramList = pet.getParameter();
			List paramValues = templateInstanceExpression.getParameterValue();
		
			if (paramList != null && paramValues != null) {
				// Worked case: a template with 2 parameters and an instance with 3 values gives
				// TEMPLATE_PAR_VALUES_WRONG and no per-value checks; with equal counts the old
				// count problem is cleared first.
				if (paramList.size() == paramValues.size()) {
					problems.clear();
					updateProblems(templateInstanceExpression, ModelPackage.eINSTANCE.getTemplateInstanceExpression_ParameterValue(), problems);
					
					// For each Parameter Value see, get it's name, Find the Template value with that name, compare their types.
					Iterator pValuesIter = paramValues.iterator();
					while (pValuesIter.hasNext()) {
						ParameterValue parValuesVal = (ParameterValue)pValuesIter.next();
						
						String valuesName = parValuesVal.getName();
						
						Iterator pListIter = paramList.iterator();
						boolean foundMatch = false;
						Variable parListVar = null;
						while (pListIter.hasNext()) {
							parListVar = (Variable)pListIter.next();
							
							// Names compare exactly; the first parameter with the value's name is
							// used.
							if (parListVar.getVarName().equals(valuesName)) {
								foundMatch = true;
								break;
							}
						}
						
						// A value with no matching name is marked on its name feature, and both
						// its type check and its constraint check are skipped.
						if (! foundMatch) {
							prob = new Problem(
									PAR_VAL_DOES_NOT_MATCH,
									Messages.format(
											"validator.532", //$NON-NLS-1$
											new Object[] {}));
							problems.clear();
							problems.add(prob);
							updateProblems(parValuesVal, ModelPackage.eINSTANCE.getParameterValue_Name(), problems);
						} else {
							
							boolean stringParameter = false;
							Object theParListVarDataType = parListVar.getDataType();
							if (theParListVarDataType != null && 
									XMLTypeUtil.getQNameLocalPart(theParListVarDataType).equals("string")) { //$NON-NLS-1$
								stringParameter = true;
								String paramValueString = parValuesVal.getValue_2().getValue_2();
								if (paramValueString != null && !paramValueString.equals("")) { //$NON-NLS-1$
									// If the user supplied parameter value enclosed in quotations, set the warning problem.
									if (paramValueString.charAt(0) == '\"' && paramValueString.charAt(paramValueString.length()-1) == '\"') {
										parValuesValProblems.add(new Problem(STRING_WARNING,
												Messages.format("validator.065", new Object[] {paramValueString}),  //$NON-NLS-1$
												1));
									}
								}
								// A null string value is reported on the instance's
								// parameter-value feature, separately from the value's own problem
								// list.
								if(paramValueString == null) {
									prob = new Problem(
											318,
											Messages.format("validator.534", new Object[] {}),true);  //$NON-NLS-1$
									problems.add(prob);
									updateProblems(templateInstanceExpression, ModelPackage.eINSTANCE.getTemplateInstanceExpression_ParameterValue(), problems);
									problems.clear();
								}
								
							}
														
							EObjectParser.ParsedExpression pExp = null;
							List<Problem> theProblems = new ArrayList<Problem>();
							// Parse problems are collected, and typing below still reads the
							// parsed expression.
							if (! stringParameter) {
								pExp = this.parser.parseExpression(parValuesVal, ModelPackage.eINSTANCE.getParameterValue_Value(), null);
								theProblems = pExp.getProblems();					
								if (! theProblems.isEmpty()) {
									parValuesValProblems.addAll(theProblems);					
								}
							}
							Type valType = getContext().stringType();
							if (! stringParameter) {
								valType = pExp.getExpression().getType();
							}

			    			// The declared type is looked up by prefix and local part; when it is
			    			// missing the problem is stored on the template parameter's data type
			    			// feature, not on the value.
			    			Context context = getContext();
							Object varDataType = parListVar.getDataType();
							Type varType = null;
			    			if (varDataType != null) {
			    				 varType = context.getType(
			    					XMLTypeUtil.getQNamePrefix(varDataType),
			    					XMLTypeUtil.getQNameLocalPart(varDataType));
			    			}
							if (valType == null) {
								// This is an unexpected error.
								prob = new Problem(
			    						MISSING_TYPE,
			    						Messages.format("validator.025", //$NON-NLS-1$
			    							new Object[] {}));
								parValuesValProblems.add(prob);
							} else if (varType == null) {
								// This is an unexpected error.
								prob = new Problem(
			    						MISSING_TYPE,
			    						Messages.format("validator.047", //$NON-NLS-1$
				    							new Object[] {parListVar.getVarName()}));
			    				problems.clear();
			    				problems.add(prob);
								updateProblems(parListVar, ModelPackage.eINSTANCE.getVariable_DataType(), problems);
							} else {
			    				 // The declared type must accept the value's type; unlike template
			    				 // instance rules, valueFits is not consulted here.
			    				 if (! varType.isAssignableBy(valType)) {
				    				prob = new Problem(
				    						PAR_VAL_TYPE_DOES_NOT_MATCH,
				    						Messages.format(
				    								"validator.531", //$NON-NLS-1$
				    								new Object[] {}));	
				    				parValuesValProblems.add(prob);
			    				 }
							}
						}
							
						Constraint constraint = foundMatch ? parListVar.getConstraint() : null;
						if (constraint != null) {
							if (constraint.getEnumeration() != null) {
								List enumItems = constraint.getEnumeration().getEnumItem();
								
								// Every pair of items is compared once and each duplicate is
								// marked on the later item. Worked case: items a, b, a mark index
								// 2, and a, a, a mark items 1 and 2.
								Object[] enumItemsArray = enumItems.toArray();
								for (int i = 0; i < enumItemsArray.length; i++) {
									for (int j = i + 1; j < enumItemsArray.length; j++) {
										if (((EnumItem)enumItemsArray[i]).getValue_2() != null
												&& ((EnumItem)enumItemsArray[i]).getValue_2().equals(((EnumItem)enumItemsArray[j]).getValue_2())) {
											prob = new Problem(
													CONTSTRAINT_LIST_DUPLICATE,
													Messages.format("validator.530", new Object[] {}));//$NON-NLS-1$
											problems.clear();
											problems.add(prob);
											updateProblems((EnumItem)enumItemsArray[j], ModelPackage.eINSTANCE.getEnumeration_EnumItem(), problems);
										}						
									}
								}					
								
								// The membership scan stops at the first equal value, so an item
								// with a null value after the match is not reported.
								boolean inEnumItems = false;
								Iterator enumItemsIter = enumItems.iterator();
								while (enumItemsIter.hasNext()) {
									EnumItem thisItem = (EnumItem)enumItemsIter.next();
									String itemValue = thisItem.getValue_2();
									if (itemValue == null) {
										prob = new Problem(
												INVALID_TEMPLATE_CONTSTRAINT,
												Messages.format("validator.529", new Object[] {}));///$NON-NLS-1$
										problems.clear();
										problems.add(prob);
										updateProblems(thisItem, ModelPackage.eINSTANCE.getEnumeration_EnumItem(), problems);
									}
									if (itemValue != null && itemValue.equals(parValuesVal.getValue_2().getValue_2())) {
										inEnumItems = true;
										break;
									}
								}
								// A value not found among the items gets
								// VALUE_NOT_IN_CONTSTRAINT_LIST on its own value feature.
								if (!inEnumItems) {
									prob = new Problem(
											VALUE_NOT_IN_CONTSTRAINT_LIST,
											Messages.format("validator.528", new Object[] {}));///$NON-NLS-1$
									parValuesValProblems.add(prob);
								}
							} else if (constraint.getExpression() != null) {

								EObjectParser.ParsedExpression constraintParsedExp = this.parser.parseExpression(parListVar, ModelPackage.eINSTANCE.getVariable_Constraint(), null);		
				    			ArrayList theProblems = constraintParsedExp.getProblems();
				    			theProblems.isEmpty();
		    					// A range constraint checks the raw value text and adds any
		    					// problems it returns to the value's list.
		    					if (constraintParsedExp.getExpression() instanceof RangeExpression) {
									RangeExpression range = null;
									range = (RangeExpression)constraintParsedExp.getExpression();
									ArrayList yetMoreProblems = new ArrayList();
									yetMoreProblems = range.validateExpressionString(parValuesVal.getValue_2().getValue_2());
									if (! yetMoreProblems.isEmpty()) {
										parValuesValProblems.addAll(yetMoreProblems);
									}
								}
								else if (constraintParsedExp.getExpression() instanceof SingleOperandExpression){
									SingleOperandExpression soe = (SingleOperandExpression) constraintParsedExp.getExpression();
						    		String operator = soe.getOperator().getIdentifier();
						    		com.ibm.wbiservers.brules.br.core.compiler.Expression rhs = soe.getRHS();
						    		if ((">".equals(operator) || ">=".equals(operator) || //$NON-NLS-1$ //$NON-NLS-2$
						    				"<".equals(operator) || "<=".equals(operator)) && //$NON-NLS-1$ //$NON-NLS-2$
						    				(rhs instanceof NumberLiteralExpression)) {											
										// Check the value against the operator and the RHS number
										NumberLiteralExpression numberLiteralExp = (NumberLiteralExpression) rhs;
						    			double constraintValue = Double.parseDouble(numberLiteralExp.getExpressionString());
						    			// Value text that Double.parseDouble cannot read throws
						    			// NumberFormatException out of this method. Worked case:
						    			// constraint >= 0 with value -1 fails because -1 < 0,
						    			// giving validator.547 with -1 and 0.
						    			double parmValue = Double.parseDouble(parValuesVal.getValue_2().getValue_2());
						    			String messageID = null;
						    			boolean valueIsOk = true;
						    			if("<".equals(operator)) { //$NON-NLS-1$
						    				if(parmValue >= constraintValue) {
						    					valueIsOk = false;
						    					messageID = "validator.544"; //$NON-NLS-1$
						    				}
						    			} else if ("<=".equals(operator)){ //$NON-NLS-1$
						    				if(parmValue > constraintValue) {
						    					valueIsOk = false;
						    					messageID = "validator.545"; //$NON-NLS-1$
						    				}
						    			} else if (">".equals(operator)){ //$NON-NLS-1$
						    				if(parmValue <= constraintValue) {
						    					valueIsOk = false;
						    					messageID = "validator.546";  //$NON-NLS-1$
						    				}
						    			} else if (">=".equals(operator)){ //$NON-NLS-1$
						    				if(parmValue < constraintValue) {
						    					valueIsOk = false;
						    					messageID = "validator.547";  //$NON-NLS-1$
						    				}
						    			}
						    			if(!valueIsOk){
						    				Object[] args = { parValuesVal.getValue_2().getValue_2(), numberLiteralExp.getExpressionString() };
						    				parValuesValProblems.add(new Problem(TEMPLATE_PAR_VALUE_OUT_OF_RANGE, Messages.format(messageID, args)));
						    			}
						    		} else {
						    			// A comparison with another operator, or with a right side
						    			// that is not a number literal, is rejected as not a range
						    			// on the constraint's expression.
						    			prob =  new Problem(
												CONTSTRAINT_IS_NOT_A_RANGE,
												Messages.format(
													"validator.527", //$NON-NLS-1$
													new Object[] {}));
										problems.clear();
										problems.add(prob);
										updateProblems(constraint, ModelPackage.eINSTANCE.getConstraint_Expression(), problems);
						    		}
								} else {
			    					prob =  new Problem(
											CONTSTRAINT_IS_NOT_A_RANGE,
											Messages.format(
												"validator.527", //$NON-NLS-1$
												new Object[] {}));
									problems.clear();
									problems.add(prob);
									updateProblems(constraint, ModelPackage.eINSTANCE.getConstraint_Expression(), problems);
			    				}
			    			}
						}
						// Finally mark this parameter's value with any problems that arose.
						updateProblems(parValuesVal, ModelPackage.eINSTANCE.getParameterValue_Value(), parValuesValProblems);
						// Cleared after being stored on this value's value feature, so each
						// value's problems stay separate.
						parValuesValProblems.clear();
					}
				} else {
					prob = new Problem(
							TEMPLATE_PAR_VALUES_WRONG,
							Messages.format("validator.533", new Object[]{}));//$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(templateInstanceExpression, ModelPackage.eINSTANCE.getTemplateInstanceExpression_ParameterValue(), problems);
				}
			} else {
				// A null parameter list is reported on the template's expression feature, a null
				// value list on the instance.
				if (paramList == null) {
					prob = new Problem(
							318,
							Messages.format("validator.535", new Object[] {}),true);  //$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(pet, ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression(), problems);
				} else {
					prob = new Problem(
							318,
							Messages.format("validator.534", new Object[] {}),true);  //$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(templateInstanceExpression, ModelPackage.eINSTANCE.getTemplateInstanceExpression_ParameterValue(), problems);
				}
			
			}
		}
	}
	
	
	/**
	 * The term expression and the term's not-applicable flag must agree: no expression with the
	 * flag off gives a missing-term problem, an expression with the flag on gives CANT_HAVE_PE, an
	 * expression with the flag off is parsed, and no expression with the flag on is accepted with
	 * nothing stored. Each value template is then validated at depth 0.
	 */
	private void validateTreeActionTerm(TreeActionTerm treeActionTerm, int validationDepth) {
		//*****************************************************************
		// Validate the tree action term's PartialExpression
		//*****************************************************************
		ArrayList<Problem> problems = new ArrayList<Problem>();
		Problem prob = null;
		PartialExpression pe = treeActionTerm.getTermExpression();
		
		boolean tNA = treeActionTerm.isTermNotApplicable();
		
		if (pe == null && tNA == false){
			prob = new Problem(
					318,
					Messages.format("validator.526", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(treeActionTerm, ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(), problems);
		} else if (pe != null && tNA == true) {
			prob = new Problem(
					CANT_HAVE_PE,
					Messages.format("validator.536", new Object[] {}));  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(treeActionTerm, ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(), problems);
		} else if (pe != null && tNA == false) {
			validatePartialExpression(treeActionTerm, pe, ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression());
		}
		
		//List of PartialExpressionTemplates
		List<PartialExpressionTemplate> templateList = treeActionTerm.getValueTemplates();
		// A null template list is an error; an empty list is accepted.
		if (templateList != null) {
			Iterator<PartialExpressionTemplate> iter = templateList.iterator();
			while (iter.hasNext()) {
				this.validateTemplate(iter.next(), null, 0);
			}	
		} else {
			prob = new Problem(
					318,
					Messages.format("validator.525", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(treeActionTerm, ModelPackage.eINSTANCE.getTreeActionTerm_ValueTemplate(), problems);
		}
		
		// Depth 1 reruns the whole rule logic validation at depth 1 without a file, so the
		// sibling-name scan does not run; that pass reaches this term again only at depth 0
		// through the tree block, which ends the recursion.
		if (validationDepth == 1) {
			DocumentRoot root = (DocumentRoot)treeActionTerm.eResource().getContents().get(0);
			RuleLogic ruleLogic = root.getRuleLogic();
			validateRuleLogic(ruleLogic, null, 1, null, null);
		}
	}
	
	/**
	 * A condition term must be given as a partial expression: only an expression alone passes to
	 * validatePartialExpression, while a template instance alone, both, or neither each give their
	 * own problem on the term. A term template must not be set, and every value template is
	 * validated at depth 0.
	 */
	private void validateTreeConditionTerm(TreeConditionTerm treeConditionTerm) {
		//*****************************************************************
		// Validate the tree condition term's PartialExpression
		//*****************************************************************
		List<Problem> problems = new ArrayList<Problem>();		
		Problem prob = null;
		PartialExpression termExpression = treeConditionTerm.getTermExpression();
		TemplateInstanceExpression termTemplateInstance = treeConditionTerm.getTermTemplateInstance();
		if ((termExpression != null && termTemplateInstance == null) || (termExpression == null && termTemplateInstance != null)){
			if (termExpression != null) {
				validatePartialExpression(treeConditionTerm, termExpression, ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression());
			} else {
				// A template instance is not allowed as the term
				prob = new Problem(
						TEMPLATE_INST_EXP_SPECIFIED,
						Messages.format("validator.523", new Object[] {}));
				problems.clear();
				problems.add(prob);
				updateProblems(treeConditionTerm, ModelPackage.eINSTANCE.getTreeConditionTerm_TermTemplateInstance(), problems);
			}
		} else if (termExpression != null) {
			// Both set is reported on the term expression feature rather than on the template
			// instance.
			prob = new Problem(
					PARTIAL_EXP_AND_TEMPLATE_INST_EXP_SPECIFIED,
					Messages.format("validator.522", new Object[] {}));
			problems.clear();
			problems.add(prob);
			updateProblems(treeConditionTerm, ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression(), problems);
		} else {
			prob = new Problem(
					PARTIAL_EXP_AND_TEMPLATE_INST_EXP_NOT_SPECIFIED,
					Messages.format("validator.521", new Object[] {}));
			problems.clear();
			problems.add(prob);
			updateProblems(treeConditionTerm, ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression(), problems);			
		}
		PartialExpressionTemplate termTemplate = treeConditionTerm.getTermTemplate();
		// Any term template counts as an error, whatever it contains.
		if (termTemplate != null) {
			prob = new Problem(
					TERM_TEMPLATE_SPECIFIED,
					Messages.format("validator.520", new Object[] {}));
			problems.clear();
			problems.add(prob);
			updateProblems(treeConditionTerm, ModelPackage.eINSTANCE.getTreeConditionTerm_TermTemplate(), problems);			
		}
		List<PartialExpressionTemplate> valueTemplates = treeConditionTerm.getValueTemplates();
		// A null template list is an error; an empty list is accepted.
		if ( valueTemplates != null ) {
			Iterator iter = valueTemplates.iterator();
			while (iter.hasNext()) {
				PartialExpressionTemplate currentPET = (PartialExpressionTemplate) iter.next();
				if (currentPET != null) {
					this.validateTemplate(currentPET, null, 0);
				} else {
					prob = new Problem(
							318,
							Messages.format("validator.510", new Object[] {}),true);  //$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(currentPET, ModelPackage.eINSTANCE.getTreeConditionTerm_ValueTemplate(), problems);
				}
			}
		} else {
			prob = new Problem(
					318,
					Messages.format("validator.510", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(treeConditionTerm, ModelPackage.eINSTANCE.getTreeConditionTerm_ValueTemplate(), problems);
		}
		
	}
	
	/**
	 * If tie is specified has the template been specified?
	 */
	private void validateTemplateInstanceExpression(TemplateInstanceExpression templateInstanceExpression) {
		//TemplateInstanceExpression
		List<Problem> problems = new ArrayList<Problem>();		
		Problem prob = null;
		// A template that is present is validated with all its features at depth 0.
		PartialExpressionTemplate myPET = templateInstanceExpression.getTemplateRef();
		if (myPET == null) {
			prob = new Problem(
					318,
					Messages.format("validator.519", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(templateInstanceExpression, ModelPackage.eINSTANCE.getTemplateInstanceExpression_TemplateRef(), problems);
		} else {
			this.validateTemplate(myPET, null, 0);
		}
		// Runs in both cases, since the parameter check handles a null template itself.
		validateTemplateInstanceExpressionParameters(templateInstanceExpression);
	}
	
	/**
	 * Exactly one of a partial expression or a template instance must be set.
	 */
	private void validateTreeConditionValue(TreeConditionValue treeConditionValue) {
		ArrayList<Problem> problems = new ArrayList<Problem>();
		Problem prob = null;
		//*****************************************************************
		// Validate the tree condition value's PartialExpression
		//*****************************************************************
		PartialExpression pe = treeConditionValue.getValueExpression();
		TemplateInstanceExpression tie = treeConditionValue.getValueTemplateInstance();
		if ((pe != null && tie == null) || (pe == null && tie != null)) {
			if (pe != null) {
				validatePartialExpression(treeConditionValue, pe, ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression());
			} else if (tie != null){
				//	Need to validate the tie.  If tie is specified has the template been specified?
				validateTemplateInstanceExpression(tie);
			}
		} else if (pe == null) {
			// Neither is set, which gets the same not-set problem used for an empty value
			// expression.
			prob = ProblemWrapper.conditionValueNotSet();
			problems.clear();
			problems.add(prob);
		}else if (pe != null) {
			prob = new Problem(
					PARTIAL_EXP_AND_TEMPLATE_INST_EXP_SPECIFIED,
					Messages.format("validator.518", new Object[] {}));
			problems.clear();
			problems.add(prob);
		}
		// Stored on the value expression feature on every call; the list is empty unless neither
		// or both are set, so a valid value clears old choice problems.
		updateProblems(treeConditionValue, ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression(), problems);
	}
	
	/**
	 * Checks the term definition, each value definition, and an explicitly set orientation, which
	 * must be the literal at index 0 or 1 of Orientation. A missing term, a null list and a null
	 * entry are reported on the condition's own features.
	 */
	private void validateTreeCondition(TreeCondition treeCondition) {
		ArrayList<Problem> problems = new ArrayList<Problem>();
		
		//TreeConditionTerm
		TreeConditionTerm termDefinition = treeCondition.getTermDefinition();
		if (termDefinition == null) {
			Problem prob = new Problem(
					318,
					Messages.format("validator.517", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(treeCondition, ModelPackage.eINSTANCE.getTreeCondition_TermDefinition(), problems);
			
		} else {
			this.validateTreeConditionTerm(termDefinition);
		}
			
		List<TreeConditionValue> valueDefinitions = treeCondition.getValueDefinitions();
		
		// A null list is an error; an empty list is accepted.
		if (valueDefinitions != null) {
			Iterator<TreeConditionValue> iter = valueDefinitions.iterator();
			
			TreeConditionValue valDef = null;
			
			while (iter.hasNext()) {
				valDef = iter.next();
				if (valDef != null) {
					this.validateTreeConditionValue(valDef);
				} else {
					Problem prob = new Problem(
							318,
							Messages.format("validtor.512", new Object[] {}),true);  //$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(treeCondition, ModelPackage.eINSTANCE.getTreeCondition_ValueDefinition(), problems);
				}	
			}
		} else {
			Problem prob = new Problem(
					318,
					Messages.format("validator.512", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(treeCondition, ModelPackage.eINSTANCE.getTreeCondition_ValueDefinition(), problems);
		}
		
		if (treeCondition.isSetOrientation()) {
			Orientation myOrientation = treeCondition.getOrientation();
			// Literals are compared by identity with the first two entries returned by
			// Orientation.get.
			if (!(myOrientation == Orientation.get(0) || myOrientation == Orientation.get(1))) {
				// Orientation is none of the known values
				Problem prob = new Problem(
						ORIENTATION_WRONG,
						Messages.format("validator.516", new Object[] {}));//$NON-NLS-1$
				problems.clear();
				problems.add(prob);
				updateProblems(treeCondition, ModelPackage.eINSTANCE.getTreeCondition_Orientation(), problems);
			}
			
		}
		if (treeCondition.isSetDefaultCaseRequired()) {
			treeCondition.isDefaultCaseRequired();
		}
	}
	
	/**
	 * Validates every tree action of the node; a null list or a null entry is reported on the
	 * node's tree action feature, and an empty list is accepted.
	 */
	private void validateActionNode(ActionNode actionNode) {
		ArrayList<Problem> problems = new ArrayList<Problem>();
		
		//TreeAction
		List<TreeAction> treeActions = actionNode.getTreeActions();

		if (treeActions != null) {
			Iterator iter = treeActions.iterator();
			TreeAction theTreeAction = null;
			
			while (iter.hasNext()) {
				theTreeAction = (TreeAction) iter.next();
				if (theTreeAction != null) {
					this.validateTreeAction(theTreeAction);
				} else {
					Problem prob = new Problem(
							318,
							Messages.format("validator.514", new Object[] {}),true);  //$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(actionNode, ModelPackage.eINSTANCE.getActionNode_TreeAction(), problems);
				}	
			}
		} else {
			Problem prob = new Problem(
					318,
					Messages.format("validator.514", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(actionNode, ModelPackage.eINSTANCE.getActionNode_TreeAction(), problems);
		}
	}
		
	/**
	 * Validates the referenced term, requires at least one case edge, and descends into the edges
	 * only at depth 1, so depth 0 checks the node alone.
	 */
	private void validateConditionNode(ConditionNode conditionNode, int validationDepth) {		
		ArrayList<Problem> problems = new ArrayList<Problem>();
		
		// TreeConditionTerm
		TreeConditionTerm termDefinitionRef = conditionNode.getTermDefinitionRef();
		if (termDefinitionRef != null) {
			this.validateTreeConditionTerm(termDefinitionRef);
		}
		
		// CaseEdge List
		// Validate each CaseEdge
		List<CaseEdge> edges = conditionNode.getEdges();
		if (edges == null || edges.size() == 0) {
			Problem prob = new Problem(
					318,
					Messages.format("validator.513", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(conditionNode, ModelPackage.eINSTANCE.getConditionNode_Edge(), problems);
		} else {
			Iterator<CaseEdge> iter = edges.iterator();
			CaseEdge thisCaseEdge = null;
			
			while (iter.hasNext()) {
				thisCaseEdge = iter.next();
				if (thisCaseEdge == null) {
					Problem prob = new Problem(
							318,
							Messages.format("validator.513", new Object[] {}),true);  //$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(conditionNode, ModelPackage.eINSTANCE.getConditionNode_Edge(), problems);
				} else {
					// Validate thisCaseEdge
					if (validationDepth == 1) {
						// Edges are validated only at depth 1, passing that depth on so the walk
						// continues below.
						this.validateCaseEdge(thisCaseEdge, validationDepth);
					} 
				}
			}
		}
			
		conditionNode.getDefault();
	}
	
	/**
	 * An edge needs a value definition and a child node, each reported on its own feature when
	 * missing.
	 */
	private void validateCaseEdge(CaseEdge caseEdge, int validationDepth) {
		ArrayList<Problem> problems = new ArrayList<Problem>();
		TreeConditionValue tcv = caseEdge.getValueDefinitionRef();
		if (tcv == null) {
			Problem prob = new Problem(318,
					Messages.format("validator.512", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(caseEdge, ModelPackage.eINSTANCE.getCaseEdge_ValueDefinitionRef(), problems);
		} else {
			this.validateTreeConditionValue(tcv);
		}
		
		TreeNode treeNode = caseEdge.getChildNode();
		if (treeNode == null) {
			Problem prob = new Problem(318,
					Messages.format("validator.511", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(caseEdge, ModelPackage.eINSTANCE.getCaseEdge_TreeNode(), problems);
		} else {// TreeNode
			// At depth 1 the child is validated too, and a child condition node is given depth 1,
			// so validation walks the whole subtree. Worked case: a root condition with an edge to
			// another condition whose edge leads to an action node visits both conditions, both
			// edges and the action node.
			if (validationDepth == 1) {
				if (treeNode instanceof ConditionNode) {
					this.validateConditionNode((ConditionNode)treeNode, 1);
				} 
				else if (treeNode instanceof ActionNode) {
					this.validateActionNode((ActionNode)treeNode);
				}
			} 
		}
	}
	
	/**
	 * Validates the term definition of a tree action and checks that exactly one kind of value
	 * (partial expression, template instance or invoke) is set, consistent with the term's
	 * "not applicable" flag.
	 */
	private void validateTreeAction(TreeAction treeAction) {
		// Choice problems that concern the action as a whole are collected in valueChoiceProblems
		// and stored with a null feature on every call, so they clear once resolved; flag-mismatch
		// problems go on the specific value or template feature.
		ArrayList<Problem> problems = new ArrayList<Problem>();
		ArrayList<Problem> valueChoiceProblems = new ArrayList<Problem>();
		
		//*****************************************************************
		// Validate the treeAction's TreeActionTerm definition
		//*****************************************************************
		TreeActionTerm treeActionTerm = treeAction.getTermDefinitionRef();
		// A missing term definition skips the whole value-choice check, since the flag cannot be
		// read without it.
		if (treeActionTerm == null) {
			Problem prob = new Problem(318,
					Messages.format("validator.502", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(treeAction, ModelPackage.eINSTANCE.getTreeAction_TermDefinitionRef(), problems);
		} else {			
			// The term is validated at depth 0, so this does not trigger a full rule logic
			// revalidation.
			this.validateTreeActionTerm(treeActionTerm, 0);
			
			boolean tNA = false;
			if (treeActionTerm.isTermNotApplicable()) {
				tNA = true;
			}
			PartialExpression partE = treeAction.getValueExpression();
			TemplateInstanceExpression tempIE = treeAction.getValueTemplateInstance();
			Invoke invoke = treeAction.getValueInvocation();
			if (partE != null && tempIE == null && invoke == null && tNA == false) { //PE set + TNA false
				validatePartialExpression(treeAction, partE, ModelPackage.eINSTANCE.getTreeAction_ValueExpression());					
			}
			else if (partE == null && tempIE != null && invoke == null) { //TIE set and partE not, TNA is dontcare
				PartialExpressionTemplate pet = tempIE.getTemplateRef();
				// A template instance without a template gets the missing-value problem on its
				// reference.
				if (pet == null) {
					Problem prob = new Problem(318,
							Messages.format("validator.509", new Object[] {}),true);  //$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(tempIE, ModelPackage.eINSTANCE.getTemplateInstanceExpression_TemplateRef(), problems);
				} else {
					this.validateTemplate(pet, null, 0);
					
					Invoke myPetsInvoke = pet.getInvocation();
					PartialExpression myPetsPE = pet.getExpression();
					// The template must agree with the flag: flag off needs a partial expression
					// and no invocation, and flag on needs an invocation and no partial
					// expression. Only the first failing test is reported. Worked case: flag on
					// with a template holding a partial expression and no invocation fails the
					// second test and gives PARTIAL_EXP_AND_TNA_TRUE.
					if ((myPetsInvoke != null && tNA == false) || (myPetsPE != null && tNA == true)
							|| (myPetsInvoke == null && tNA == true) || (myPetsPE == null && tNA == false)){
						if (myPetsInvoke != null && tNA == false){
							Problem prob = new Problem(INVOKE_AND_TNA_FALSE,
									Messages.format("validator.537", new Object[] {"FALSE", "invoke"}));//$NON-NLS-1$
							problems.clear();
							problems.add(prob);
							updateProblems(pet, ModelPackage.eINSTANCE.getPartialExpressionTemplate_Invocation(), problems);
						} else if (myPetsPE != null && tNA == true){
							Problem prob = new Problem(PARTIAL_EXP_AND_TNA_TRUE,
									Messages.format("validator.537", new Object[] {"TRUE", "partial expression"}));//$NON-NLS-1$
							problems.clear();
							problems.add(prob);
							updateProblems(pet, ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression(), problems);
						} else if (myPetsInvoke == null && tNA == true){
							Problem prob = new Problem(NO_INVOKE_AND_TNA_TRUE,
									Messages.format("validator.538", new Object[] {"TRUE", "invoke"}));//$NON-NLS-1$
							problems.clear();
							problems.add(prob);
							updateProblems(pet, ModelPackage.eINSTANCE.getPartialExpressionTemplate_Invocation(), problems);
						} else if (myPetsPE == null && tNA == false){
							Problem prob = new Problem(NO_PARTIAL_EXP_AND_TNA_FALSE,
									Messages.format("validator.538", new Object[] {"FALSE", "partial expression"}));//$NON-NLS-1$
							problems.clear();
							problems.add(prob);
							updateProblems(pet, ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression(), problems);
						} 
					}
												
				}
				
				// Parameters are checked whether or not the template reference is set; a null
				// template is handled there.
				validateTemplateInstanceExpressionParameters(tempIE);
				
			} else if (partE == null && tempIE == null && invoke != null && tNA == true) {
				//Invoke set and TNA true
				validateInvoke(invoke, null);  //invoke Validation
				
			} else if (partE == null && tempIE == null && invoke == null) {
				//valueExpression is not set = Error
				Problem prob = new Problem(318,
						Messages.format("validator.509", new Object[] {}),true);  //$NON-NLS-1$
				// None of the three is set, which is collected as a whole-action problem.
				valueChoiceProblems.add(prob);
				
			} else if (partE != null && tempIE != null && invoke != null) {
				// PE, TemplateR and Invoke ALL set
			    Problem prob = new Problem(PARTIAL_EXP_AND_INVOKE_AND_TEMP_SPECIFIED,
			    		Messages.format("validator.508", new Object[] {}));//$NON-NLS-1$
			    valueChoiceProblems.add(prob);
			    
			} else if (partE != null && tempIE != null && invoke == null) {
				//PE and TemplateR are both specified
				Problem prob = new Problem(PARTIAL_EXP_AND_TEMPLATE_SPECIFIED,
						Messages.format("validator.507", new Object[] {}));//$NON-NLS-1$
				valueChoiceProblems.add(prob);
				
			} else if (partE == null && tempIE != null && invoke != null) {
				//Invoke set and TIE set
				Problem prob = new Problem(TEMPLATE_AND_INVOKE_SPECIFIED,
						Messages.format("validator.506", new Object[] {}));//$NON-NLS-1$
				valueChoiceProblems.add(prob);
				
			} else if (partE != null && tempIE == null && invoke != null) {
				//Invoke set and PE set
				Problem prob = new Problem(PARTIAL_EXP_AND_INVOKE_SPECIFIED,
						Messages.format("validator.505", new Object[] {}));//$NON-NLS-1$
				valueChoiceProblems.add(prob);
				
			} else if (partE != null && tempIE == null && invoke == null && tNA) {
				// A partial expression alone with the flag on is stored on the value expression
				// feature.
				Object[] args = {"TRUE", "partial expression"};
				Problem prob = new Problem(PARTIAL_EXP_AND_TNA_TRUE,
						Messages.format("validator.537", args));//$NON-NLS-1$
				problems.clear();
				problems.add(prob);
				updateProblems(treeAction, ModelPackage.eINSTANCE.getTreeAction_ValueExpression(), problems);
				
			} else if (partE == null && tempIE == null && invoke != null && tNA == false) {
				//Invoke set and TNA false-> Warning
				Object[] args = {"FALSE", "invoke"};
				// An invocation alone with the flag off is stored on the value invocation feature.
				Problem prob = new Problem(INVOKE_AND_TNA_FALSE,
						Messages.format("validator.537", args));//$NON-NLS-1$
				problems.clear();
				problems.add(prob);
				updateProblems(treeAction, ModelPackage.eINSTANCE.getTreeAction_ValueInvocation(), problems);
			}

			// Stored with a null feature even when empty, clearing earlier choice problems.
			updateProblems(treeAction, null, valueChoiceProblems);
			valueChoiceProblems.clear();
		}
		
		// An explicitly set value-not-applicable flag is reported when true; this check runs even
		// when the term definition is missing.
		if (treeAction.isSetValueNotApplicable()) {
			// ValueNA is set
			boolean vNA = treeAction.isValueNotApplicable();
			if(vNA) {
				Object[] args = {"ValueNotApplicable"};
				Problem prob = new Problem(VALUE_NOT_APPLIC_SET,
						Messages.format("validator.504", args));//$NON-NLS-1$
				problems.clear();
				problems.add(prob);
				updateProblems(treeAction, ModelPackage.eINSTANCE.getTreeAction_ValueNotApplicable(), problems);
			}
		}
	}

	private void validateTreeBlock(TreeBlock treeBlock, int validationDepth) 
	{
		// Validates each condition definition and action term definition, then the root tree node;
		// null or empty definition lists are accepted, but a missing tree node is an error.
		ArrayList<Problem> problems = new ArrayList<Problem>();
		
		// TreeConditionDefinition
		
		List<TreeCondition> conditionDefinitions = treeBlock.getConditionDefinitions();
		// Null entries are reported on the block's condition definition feature; others are
		// validated one by one.
		if (conditionDefinitions != null && conditionDefinitions.size() != 0){ 
			Iterator<TreeCondition> iter = conditionDefinitions.iterator();
			TreeCondition condDef = null;
			while (iter.hasNext()) {
				condDef = iter.next();
				if (condDef == null) {
					Problem prob = new Problem(
							318,
							Messages.format("validator.503", new Object[] {}),true);  //$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(treeBlock, ModelPackage.eINSTANCE.getTreeBlock_ConditionDefinition(), problems);
				} else {
					this.validateTreeCondition(condDef);
				}
			}
		}
	
		// ActionTermDefinition List
		List actionTermDefinitions = treeBlock.getActionTermDefinitions();
		
		// Each action term is validated at depth 0, so this never triggers the full rule logic
		// rerun.
		if (actionTermDefinitions != null && actionTermDefinitions.size() !=0) {
			Iterator iter = actionTermDefinitions.iterator();
			TreeActionTerm actTermDef = null;
			while (iter.hasNext()) {
				actTermDef = (TreeActionTerm) iter.next();
				if (actTermDef == null) {
					Problem prob = new Problem(
							318,
							Messages.format("validator.502", new Object[] {}),true);  //$NON-NLS-1$
					problems.clear();
					problems.add(prob);
					updateProblems(treeBlock, ModelPackage.eINSTANCE.getTreeBlock_ActionTermDefinition(), problems);
				} else {
					this.validateTreeActionTerm(actTermDef, 0);
				}
			}
		}

		// Associate one TreeNode with this TreeBlock
		TreeNode treeNode = treeBlock.getTreeNode();
		if (treeNode == null) {//TREE_NODE IS REQUIRED_PROPERTY
			Problem prob = new Problem(
					318,
					Messages.format("validator.501", new Object[] {}),true);  //$NON-NLS-1$
			problems.clear();
			problems.add(prob);
			updateProblems(treeBlock, ModelPackage.eINSTANCE.getTreeBlock_TreeNode(), problems);
		} else {
			// Depth reaches only a root condition node; an action node is validated the same way
			// at any depth.
			if (treeNode instanceof ConditionNode) {
				this.validateConditionNode((ConditionNode)treeNode, validationDepth);
			} 
			else if (treeNode instanceof ActionNode) {
				this.validateActionNode((ActionNode)treeNode);
			}
		}
	}
	
    /**
     * Delegates to ExpressionCompiler.updateProblems; every problem list stored by this class
     * passes through here.
     */
    @Override
    protected void updateProblems(EObject eobject, EStructuralFeature structuralFeature, List problems) {
        super.updateProblems(eobject, structuralFeature, problems);
    }

}
