package com.ibm.wbiservers.brules.runtime.codegen;

import com.ibm.wbiservers.brules.br.core.compiler.AssignmentExpression;
import com.ibm.wbiservers.brules.br.core.compiler.EObjectParser;
import com.ibm.wbiservers.brules.br.core.compiler.ErrorRecoveryExpression;
import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbiservers.brules.br.core.compiler.ReturnExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SingleOperandExpression;
import com.ibm.wbiservers.brules.br.core.util.CountVisitor;
import com.ibm.wbiservers.brules.br.core.util.DecisionTreeVisitor;
import com.ibm.wbiservers.brules.br.core.util.FirstNodeTraversal;
import com.ibm.wbiservers.brules.br.core.util.LeafNodeTraversal;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.runtime.codegen.templates.DecisionTableJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.InitRuleTemplateJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.TreeActionDataSwitchCaseJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.TreeActionSwitchCaseJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.TreeActionTemplateMethodJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.TreeConditionDataSwitchCaseJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.TreeConditionSwitchCaseJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.TreeConditionTemplateMethodJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.TreeEvaluateConditionJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.TreeInvokeActionJETTemplate;
import com.ibm.wbiservers.brules.runtime.codegen.templates.TreeInvokeActionTemplateMethodJETTemplate;
import com.ibm.wbit.br.core.model.ActionBlock;
import com.ibm.wbit.br.core.model.ActionNode;
import com.ibm.wbit.br.core.model.AssertionRule;
import com.ibm.wbit.br.core.model.CaseEdge;
import com.ibm.wbit.br.core.model.ConditionNode;
import com.ibm.wbit.br.core.model.Invoke;
import com.ibm.wbit.br.core.model.ModelPackage;
import com.ibm.wbit.br.core.model.ParameterValue;
import com.ibm.wbit.br.core.model.PartialExpression;
import com.ibm.wbit.br.core.model.PartialExpressionTemplate;
import com.ibm.wbit.br.core.model.Rule;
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
import com.ibm.wbit.model.codegen.utils.IDUtility;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Code generates a rule logic of type Decision Table.
 */
public final class DecisionTableCodeGenerator extends RuleLogicCodeGenerator {
	/** The id for determining the copyright. */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2009"; //$NON-NLS-1$

	// Logger for traces and debug info.
	private static final String CLASS_NAME = DecisionTableCodeGenerator.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME);


	/** The name to be used for the table variable of type {@link #TABLE_TABLE}. */
	public static final String TABLE = "table"; //$NON-NLS-1$

	/** The declaration of the table variable named {@link #TABLE}. */
	public static final String TABLE_TABLE = "com.ibm.wbit.br.core.model.Table " + TABLE; //$NON-NLS-1$

	/** The name to be used for the rule logic variable. */
	public static final String RULE_LOGIC = "ruleLogic"; //$NON-NLS-1$

	/**
	 * These names appear in the generated Java. Calls and declarations must use the same prefix
	 * and number for the generated code to compile.
	 */
	private static final String INDEX_CONDITION = "indexCondition"; //$NON-NLS-1$
	private static final String EVALUATE_CONDITION = "evaluateCondition"; //$NON-NLS-1$
	private static final String INVOKE_ACTION = "invokeAction"; //$NON-NLS-1$

	/**
	 * The string used to concatenate the values for template defined methods of
	 * each condition and action unit.
	 */
	public static final String RUN_TERM_TEMPLATE = "runTermTemplate"; //$NON-NLS-1$
	public static final String RUN_VALUE_TEMPLATE = "runValueTemplate"; //$NON-NLS-1$
	public static final String RUN_ACTION_VALUE_TEMPLATE = "runActionValueTemplate"; //$NON-NLS-1$

	/**
	 * Suffix in runValueTemplateNOfConditionM; OF_ACTION plays the same role in
	 * runActionValueTemplateNOfActionM.
	 */
	private static final String OF_CONDITION = "OfCondition"; //$NON-NLS-1$
	
	/**
	 * The offset added to the case index of the switch cases generated for
	 * value templates.
	 */
	public static final int TEMPLATE_CASE_OFFSET = 10000;

	public static final String OF_ACTION = "OfAction"; //$NON-NLS-1$

	/**
	 * These template instances are static and shared by every generator of this class.
	 */
	static final DecisionTableJETTemplate DECISION_TABLE_JET_TEMPLATE = new DecisionTableJETTemplate();

	static final TreeActionDataSwitchCaseJETTemplate TREE_ACTION_DATA_SWITCH_CASE_JET_TEMPLATE = new TreeActionDataSwitchCaseJETTemplate();

	static final TreeActionSwitchCaseJETTemplate TREE_ACTION_SWITCH_CASE_JET_TEMPLATE = new TreeActionSwitchCaseJETTemplate();

	static final TreeConditionDataSwitchCaseJETTemplate TREE_CONDITION_DATA_SWITCH_CASE_JET_TEMPLATE = new TreeConditionDataSwitchCaseJETTemplate();

	static final TreeEvaluateConditionJETTemplate TREE_EVALUATE_CONDITION_JET_TEMPLATE = new TreeEvaluateConditionJETTemplate();

	static final TreeInvokeActionJETTemplate TREE_INVOKE_ACTION_JET_TEMPLATE = new TreeInvokeActionJETTemplate();

	static final TreeConditionSwitchCaseJETTemplate TREE_CONDITION_SWITCH_CASE_JET_TEMPLATE = new TreeConditionSwitchCaseJETTemplate();

	static final TreeConditionTemplateMethodJETTemplate TREE_CONDITION_TEMPLATE_METHOD_JET_TEMPLATE = new TreeConditionTemplateMethodJETTemplate();

	static final TreeActionTemplateMethodJETTemplate TREE_ACTION_TEMPLATE_METHOD_JET_TEMPLATE = new TreeActionTemplateMethodJETTemplate();

	private CountVisitor counter;


	/**
	 * Returns the table model object associated with this code generator.
	 * @return The table model object associated with this code generator.
	 */
	protected Table getTable() {
		// The rule logic must be a Table; anything else fails the cast.
		return (Table) getRuleLogic();
	}


	private TreeNode getRootNode() {
		return getTable().getTreeBlock().getRootNode();
	}


	/**
	 * Counts are computed once and cached until generateBody clears them. With no tree block or
	 * root node, the counter is created but no traversal runs.
	 */
	private CountVisitor getCounter()  {
		if (counter == null) {
			counter = new CountVisitor();
			if (validRootNode()) {
				FirstNodeTraversal traversal = new FirstNodeTraversal(counter);
				TreeNode rootNode = getRootNode();
				// The root must be a condition node or an action node; any other node type fails
				// the cast.
				if (rootNode instanceof ConditionNode) {
					traversal.traverse((ConditionNode)rootNode);
				} else {
					traversal.traverse((ActionNode)rootNode);
				}
			}
		}
		return counter;
	}


	/**
	 * Every generator checks this first and returns an empty string before pushing its buffer to
	 * smapGenerator, so each push still has a matching pop.
	 */
	private boolean validRootNode() {
        return getTable().getTreeBlock() != null && getTable().getTreeBlock().getRootNode() != null;
	}


	/**
	 *  Return the Id of the Model Object
	 * @param conditionValueDef
	 * @return
	 */

	protected String getObjectId(TreeConditionValue conditionValueDef)
	{
		// A value expression takes precedence over a template instance; the result is "-1" when
		// the value has neither.
		String id = "-1";

		
		if(conditionValueDef.getValueExpression() != null) {
			id = IDUtility.getID(conditionValueDef.getValueExpression());
		} else if(conditionValueDef.getValueTemplateInstance() != null) {
			id = IDUtility.getID(conditionValueDef.getValueTemplateInstance());
		}
		
		return id;
	}

	/**
	 *  Return the ID of the Model Object
	 * @param treeAction
	 * @return
	 */

	protected String getObjectId(TreeAction treeAction)
	{
		// The order is value expression, then template instance, then invocation; the result is
		// "-1" when none is set.
		String id = "-1";
	
		
		if(treeAction.getValueExpression() != null) {
			id = IDUtility.getID(treeAction.getValueExpression());
		} else if(treeAction.getValueTemplateInstance() != null) {
			id = IDUtility.getID(treeAction.getValueTemplateInstance());
		} else if(treeAction.getValueInvocation() != null) {
			id = IDUtility.getID(treeAction.getValueInvocation());
		}
		
	
		return id;
	}


	public String generateEvaluateConditionCalls(final int indentDepth) {
		final String methodName = "generateEvaluateConditionCalls(indentDepth)"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName, Integer.valueOf(indentDepth));
		if (!validRootNode()) {
			return ""; //$NON-NLS-1$
		}
		int conditionNodeTotal = getCounter().getConditionNodeTotal();
		Table table = getTable();
		TreeBlock treeBlock = table.getTreeBlock();
        EList conditionDefinitions = treeBlock.getConditionDefinitions();
		StringBuffer buffer = new StringBuffer(200);
		//push buffer to SMAPGenerator
		smapGenerator.push(buffer);
		// Condition nodes are numbered from 1 in FirstNodeTraversal order, the same order
		// generateEvaluateConditionMethods uses for evaluateConditionN. With two nodes this gives
		// "int indexCondition1 = evaluateCondition1(...);" followed by an indented line for 2. The
		// first line gets no indent because the caller places it.
		for(int i = 1 ; i <= conditionNodeTotal ; i ++) {
			if (i > 1) {
				buffer.append(NEW_LINE);
				indent(buffer, indentDepth);
			}
			buffer.append("int ");
			buffer.append(INDEX_CONDITION);
			buffer.append(i);
			buffer.append(" = ");
			buffer.append(EVALUATE_CONDITION);
			buffer.append(i);
			buffer.append("((com.ibm.wbit.br.core.model.Table) ");
			buffer.append(RULE_LOGIC);
			buffer.append(");");
			// The i-th condition node is paired with the i-th condition definition, so the block
			// needs at least as many definitions as counted condition nodes.
			TreeCondition conditionDefinition = (TreeCondition) conditionDefinitions.get(i-1);
			TreeConditionTerm termDefinition = conditionDefinition.getTermDefinition();
			PartialExpression termExpression = termDefinition.getTermExpression();
			
			//creating SMAPLine
			smapGenerator.addSMAPLine(termExpression);
			
		}
		smapGenerator.pop();
		String result = buffer.toString();
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	public String generateInvokeActionCalls(final int indentDepth) {
		final String methodName = "generateInvokeActionCalls(indentDepth)"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName, Integer.valueOf(indentDepth));
		if (!validRootNode()) {
			return ""; //$NON-NLS-1$
		}
		Table table = getTable();
		TreeBlock treeBlock = table.getTreeBlock();
        EList actionTermDefinitions = treeBlock.getActionTermDefinitions();
		StringBuffer buffer = new StringBuffer(200);
		//push buffer to SMAPGenerator
		smapGenerator.push(buffer);
		for(int i = 1 ; i <= getCounter().getActionTotal() ; i ++) {
			if (i > 1) {
				buffer.append(NEW_LINE);
				indent(buffer, indentDepth);
			}
			buffer.append(INVOKE_ACTION);
			buffer.append(i);
			buffer.append("(");
			// Every invokeActionN takes all indexConditionN values and then the table. With two
			// condition nodes: invokeAction1(indexCondition1, indexCondition2,
			// (com.ibm.wbit.br.core.model.Table) ruleLogic);
			for(int j = 1 ; j <= getCounter().getConditionNodeTotal() ; j ++) {
				buffer.append(INDEX_CONDITION);
				buffer.append(j);
				buffer.append(", ");
			}
			buffer.append("(com.ibm.wbit.br.core.model.Table) ");
			buffer.append(RULE_LOGIC);
			buffer.append(");");
			TreeActionTerm treeActionTerm = (TreeActionTerm) actionTermDefinitions.get(i-1);
			
			// Terms marked not applicable still get the call but no SMAP line.
			if (! treeActionTerm.isTermNotApplicable()) {
				PartialExpression termExpression = treeActionTerm.getTermExpression();
				
				//creating SMAPLine
				smapGenerator.addSMAPLine(termExpression);
			}
		}
		smapGenerator.pop();
		String result = buffer.toString();
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	public String generateEvaluateConditionMethods() {

		final String methodName = "generateEvaluateConditionMethods"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName);
		if (!validRootNode()) {
			return ""; //$NON-NLS-1$
		}

		final StringBuffer buffer = new StringBuffer(200);
		//push buffer to SMAPGenerator
		smapGenerator.push(buffer);
		// Holds this plus eight slots, indexes 1 to 8, which the visitor overwrites for each node.
		// The placeholders only make set() legal, and the capacity of 8 is just a size hint.
		final ArrayList arguments= new ArrayList(8);

		//fill arguments with temporary place holders

		arguments.add(this);
		arguments.add("index");
		arguments.add("termTypeName");
		arguments.add("termType");
		arguments.add("termEvaluation");
		arguments.add("condition node");
		arguments.add("ruleIdArray");
		arguments.add("termExpression");
		arguments.add("termExpressionValue");

		DecisionTreeVisitor visitor = new DecisionTreeVisitor() {

			private int count = 0;


			@Override
            public boolean visit(ActionNode actionNode) {
				return true;
			}


			@Override
            public boolean visit(CaseEdge caseEdge) {
				return true;
			}


			@Override
            public boolean visit(ConditionNode conditionNode) {
				// count follows the same traversal getCounter uses, so the Nth condition node
				// visited here becomes evaluateConditionN, matching the calls built by
				// generateEvaluateConditionCalls.
				count ++;
				ExpressionGenerator expressionGenerator = new ExpressionGenerator(getParser());
				String termEvaluation = expressionGenerator.generate(conditionNode, ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression());

				Expression termEvalExp = expressionGenerator.getParsedExpression();
				Type termValueType = termEvalExp.getType();
				String termValueWrapperTypeName =  "com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper";

				StringBuffer ruleIds = new StringBuffer(50);
				ruleIds.append("{"); //$NON-NLS-1$
				// Builds a Java array initializer with one ID per edge, in edge order, e.g. {"a",
				// "b"}. A node without edges gives {}.
				for (Iterator it = conditionNode.getEdges().iterator() ; it.hasNext() ; ) {
					CaseEdge edge = (CaseEdge) it.next();
					String id = getObjectId(edge.getValueDefinitionRef());

					ruleIds.append('\"');
					ruleIds.append(id);
					ruleIds.append('\"');

					if (it.hasNext()) {
						ruleIds.append(", ");  //$NON-NLS-1$
					}
				}
				ruleIds.append("}"); //$NON-NLS-1$
                // Stays null when the node has no term definition or the term has no expression.
                String termExpressionValue = null;
                TreeConditionTerm termDefinitionRef = conditionNode.getTermDefinitionRef();
                if(termDefinitionRef != null) {
                    PartialExpression termExpression = termDefinitionRef.getTermExpression();
                    if(termExpression != null) {
                        termExpressionValue = termExpression.getValue_2();
                    }
                }

				arguments.set(1, String.valueOf(count));
				arguments.set(2, termValueWrapperTypeName);
				arguments.set(3, termValueType);
				arguments.set(4, termEvaluation);
				arguments.set(5, conditionNode);
				arguments.set(6, ruleIds.toString());
				arguments.set(7,  termEvalExp);
	            arguments.set(8, termExpressionValue);

				buffer.append(TREE_EVALUATE_CONDITION_JET_TEMPLATE.generate(arguments));
				return true;
			}

		};

		FirstNodeTraversal traversal = new FirstNodeTraversal(visitor);
		TreeNode rootNode = getRootNode();
		if (rootNode instanceof ConditionNode) {
			traversal.traverse((ConditionNode) rootNode);
		} else {
			traversal.traverse((ActionNode) rootNode);
		}
		smapGenerator.pop();
		String result = buffer.toString();
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	public String generateInvokeActionMethods() {

		final String methodName = "generateInvokeActionMethods"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName);
		if (!validRootNode()) {
			return ""; //$NON-NLS-1$
		}

		final StringBuffer buffer = new StringBuffer(200);
		//push buffer to SMAPGenerator
		smapGenerator.push(buffer);
		// Holds this plus five slots, indexes 1 to 5.
		final ArrayList arguments= new ArrayList(7);

		//fill arguments with temporary place holders

		arguments.add(this);
		arguments.add("index");
		arguments.add("indexConditionParams");
		arguments.add("dataArrayLookup");
		arguments.add("treeAction");
		arguments.add("ruleIdArray");

		// The buffer is first used as scratch. With two condition nodes, slot 2 becomes "int
		// indexCondition1, int indexCondition2" and slot 3 becomes "indexCondition1,
		// indexCondition2". It is cleared before any method text goes in.
		for(int j = 1 ; j <= getCounter().getConditionNodeTotal() ; j ++) {
			if (j > 1) {
				buffer.append(", ");
			}
			buffer.append("int "); //$NON-NLS-1$
			buffer.append(INDEX_CONDITION);
			buffer.append(j);
		}
		arguments.set(2, buffer.toString());

		buffer.setLength(0);
		for(int j = 1 ; j <= getCounter().getConditionNodeTotal() ; j ++) {
			buffer.append(INDEX_CONDITION);
			buffer.append(j);
			if (j < getCounter().getConditionNodeTotal()) {
				buffer.append(", ");
			}
		}
		arguments.set(3, buffer.toString());

		buffer.setLength(0);


		DecisionTreeVisitor visitor = new DecisionTreeVisitor() {

			@Override
            public boolean visit(ActionNode actionNode) {

				for (Iterator it = actionNode.getTreeActions().iterator() ; it.hasNext() ; ) {

					TreeAction treeAction = (TreeAction) it.next();
					// The action number is the term's position in the action term definitions plus
					// one, the same N that generateInvokeActionCalls uses for invokeActionN.
					int index = 1 + getTable().getTreeBlock().getActionTermDefinitions().indexOf(treeAction.getTermDefinitionRef());
					arguments.set(1, String.valueOf(index));
					arguments.set(4, treeAction);
					arguments.set(5, generateRuleIDArrayForTreeAction(treeAction));
					buffer.append(TREE_INVOKE_ACTION_JET_TEMPLATE.generate(arguments));
				}
				return true;
			}


			@Override
            public boolean visit(CaseEdge caseEdge) {
				return true;
			}


			@Override
            public boolean visit(ConditionNode conditionNode) {
				return true;
			}
		};

		FirstNodeTraversal traversal = new FirstNodeTraversal(visitor);
		TreeNode rootNode = getRootNode();
		if (rootNode instanceof ConditionNode) {
			traversal.traverse((ConditionNode) rootNode);
		} else {
			traversal.traverse((ActionNode) rootNode);
		}
		smapGenerator.pop();
		String result = buffer.toString();
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	private String generateRuleIDArrayForTreeAction(TreeAction treeAction) {
		final String methodName = "generateRuleIDArrayForTreeAction(treeAction)"; //$NON-NLS-1$

		logger.entering(CLASS_NAME, methodName, treeAction);

		TreeActionTerm actionTermDef = treeAction.getTermDefinitionRef();
		final int treeActionIndex = getTable().getTreeBlock().getActionTermDefinitions().indexOf(actionTermDef);

		final StringBuffer ruleIds = new StringBuffer(50);
		ruleIds.append("{"); //$NON-NLS-1$

		DecisionTreeVisitor visitor = new DecisionTreeVisitor() {

			private boolean firstActionNode = true;


			@Override
            public boolean visit(ActionNode actionNode) {
				// Each action node is expected to list its tree actions in the order of the action
				// term definitions, so the action at treeActionIndex belongs to the same term as
				// the given one.
				TreeAction currentTreeAction = (TreeAction) actionNode.getTreeActions().get(treeActionIndex);

				if (!firstActionNode) {
					ruleIds.append(", ");  //$NON-NLS-1$
				} else {
					firstActionNode = false;
				}
				String id = getObjectId(currentTreeAction);

				ruleIds.append('\"');
				ruleIds.append(id);
				ruleIds.append('\"');
				return true;
			}


			@Override
            public boolean visit(CaseEdge caseEdge) {
				return true;
			}


			@Override
            public boolean visit(ConditionNode conditionNode) {
				return true;
			}

		};

		// LeafNodeTraversal visits every action node, so the array holds one ID per leaf in
		// traversal order, e.g. {"a", "-1", "c"}.
		LeafNodeTraversal traversal = new LeafNodeTraversal(visitor);
		TreeNode rootNode = getRootNode();
		if (rootNode instanceof ConditionNode) {
			traversal.traverse((ConditionNode) rootNode);
		} else {
			traversal.traverse((ActionNode) rootNode);
		}
		ruleIds.append("}"); //$NON-NLS-1$
		String result = ruleIds.toString();

		logger.exiting(CLASS_NAME, methodName, result);
		return result;

	}


	/**
	 * Returns the string for the generated switch case statements used to
	 * invoke the data logic of a condition.
	 *
	 * @param conditionNode
	 *            The condition node whose terms value cases will be traversed
	 *            through and return the string for the generated switch case
	 *            statements for each of the value cases of the condition node.
	 * @param termValueVarName
	 *            The name of the variable that represents the term value of the
	 *            condition whose data objects will be used in generated switch
	 *            statements.
	 * @param caseParamsVarName
	 *            The name of the variable that represents the array of case
	 *            parameter objects of the table whose data objects will be used
	 *            in generated switch statements.
	 * @param termType
	 *            The type of the term value of the condition whose data objects
	 *            will be used in generated switch statements.
	 * @param termExpression
	 *            The parsed expression of the term value of the condition whose
	 *            data objects will be used in generated switch statements.
	 * @return The string for the generated switch case statements used to
	 *         invoke the data logic of a condition.
	 */
	public String generateEvaluateConditionSwitchCases(ConditionNode conditionNode, String termValueVarName, String caseParamsVarName, Type termType, Expression termExpression) {

		final String methodName = "generateEvaluateConditionSwitchCases(conditionNode, termValueVarName, caseParamsVarName, termType, termExpression)";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] {
				conditionNode, termValueVarName, caseParamsVarName, termType, termExpression
			});
		}

		if (!validRootNode() || conditionNode == null) {
			return "";
		}

		StringBuffer buffer = new StringBuffer(200);

		//push buffer to SMAPGenerator
		smapGenerator.push(buffer);

		ArrayList arguments= new ArrayList(3);


		// Holds this plus three slots: case index, test expression and object ID.
		arguments.add(this);
		arguments.add("index");
		arguments.add("testExpression");
		arguments.add("objectID"); //$NON-NLS-1$

		int caseCounter = 1;

        String termExpressionToUse = termValueVarName;

		ExpressionGenerator expressionGenerator = new ExpressionGenerator(getParser());

		// Value expressions are generated with termValueVarName, of the given type, as their root
		// expression.
		expressionGenerator.setRootExpressionString(termExpressionToUse);
		expressionGenerator.setRootExpressionType(termType);
		expressionGenerator.setRootExpression(termExpression);
		StringBuffer testExpression = new StringBuffer(50);

		for (Iterator it = conditionNode.getEdges().iterator(); it.hasNext();) {

			CaseEdge edge = (CaseEdge) it.next();

			if(edge.getValueDefinitionRef().getValueExpression() != null) {
				String objectID = getObjectId(edge.getValueDefinitionRef());
				// Value-expression cases are numbered from 0. Edges without a value expression are
				// skipped and do not use up a number.
				int caseIndex = caseCounter - 1;
				testExpression.append("trace(ruleID, ");
				String generatedExpression = expressionGenerator.generate(edge, ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression());
				testExpression.append(generatedExpression);
				testExpression.append(")");

				arguments.set(1, String.valueOf(caseIndex));
				arguments.set(2, testExpression.toString());
				arguments.set(3, objectID); //$NON-NLS-1$

				buffer.append(TREE_CONDITION_SWITCH_CASE_JET_TEMPLATE.generate(arguments));

				caseCounter ++;
				testExpression.setLength(0);
			}

		}
		


		
		Iterator it = conditionNode.getTermDefinitionRef().getValueTemplates().iterator();
		int caseIndex = 1;
		
		//generate a case for each value template of the condition term
		while(it.hasNext()) {
			
			
			PartialExpressionTemplate template = (PartialExpressionTemplate)it.next();
			testExpression.append("trace(ruleID, ");
			testExpression.append(RUN_VALUE_TEMPLATE);
			testExpression.append(caseIndex);
			testExpression.append(OF_CONDITION);
			TreeBlock treeBlock = getTable().getTreeBlock();			
			TreeCondition conditionDefinition = conditionNode.getConditionDefinition();
			// The condition number is the definition's position plus one, the same number
			// generateRunTemplateMethods uses as conditionIndex. Template 1 of the second
			// condition is therefore called as runValueTemplate1OfCondition2, and the generated
			// call only compiles while both sides count alike.
			testExpression.append(treeBlock.getConditionDefinitions().indexOf(conditionDefinition) + 1);
			testExpression.append("(ruleID, ");

			if(! template.getParameter().isEmpty()) {
				int[] parameterValueIndexToParameterIndexMapping = getParameterValueIndexToParameterIndexMapping(template, conditionDefinition);
				generateTemplateMethodCallParameters(testExpression, template, caseParamsVarName, 1, parameterValueIndexToParameterIndexMapping);
				testExpression.append(", ");
			}

			//the term value is passed as the last argument of the template method call
			testExpression.append(termValueVarName);
			testExpression.append("))");
			
			//value template cases are numbered from TEMPLATE_CASE_OFFSET upwards
			arguments.set(1, String.valueOf(caseIndex + TEMPLATE_CASE_OFFSET)); 
			arguments.set(2, testExpression.toString());
			
			// Template cases carry the template's own SMAP ID.
			String objectID = smapGenerator.getID(template);
			arguments.set(3, objectID);
			
			buffer.append(TREE_CONDITION_SWITCH_CASE_JET_TEMPLATE.generate(arguments));

			testExpression.setLength(0);

			caseIndex++;
		}
		
		//end processing ValueTemplates
		smapGenerator.pop();
		String result = buffer.toString();
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	/**
	 * Returns true if the given condition node contains a default case edge;
	 * false, otherwise.
	 * @param conditionNode The condition node in question.
	 * @return True if the given condition node contains a default case edge;
	 *         false, otherwise.
	 */
	public boolean containsDefaultCondition(ConditionNode conditionNode) {
		TreeNode defaultNode = conditionNode.getDefault();
		return defaultNode != null;
	}


	/**
	 * Maps each parameter value of the first value instance that refers to this template (matched
	 * by ID) to the position of the template parameter with the same name. With parameters (a, b)
	 * and values (b, a) the result is [1, 0]. If no value uses the template, the identity mapping
	 * over the template parameters is returned. A value name that matches no parameter keeps 0,
	 * and when parameter names repeat, the last match wins.
	 */
	private int[] getParameterValueIndexToParameterIndexMapping(PartialExpressionTemplate template, TreeCondition conditionDefinition) {

		String templateID = template.getId();
		EList valueDefinitions = conditionDefinition.getValueDefinitions();

		// Find the valueDefinition with a ValueTemplateInstance referring to
		// this template.
		TemplateInstanceExpression matchingValueTemplateInstance = null;
		for (int i = 0; i < valueDefinitions.size(); i++) {
			TreeConditionValue valueDefinition = (TreeConditionValue) valueDefinitions.get(i);
			TemplateInstanceExpression valueTemplateInstance = valueDefinition.getValueTemplateInstance();
			if(valueTemplateInstance != null) {
				PartialExpressionTemplate templateRef = valueTemplateInstance.getTemplateRef();
				String templateRefID = templateRef.getId();
				if(templateRefID.equals(templateID)) {
					matchingValueTemplateInstance = valueTemplateInstance;
					break;
				}
			}
			
		}

		EList templateParameters = template.getParameter();
		int templateParameterCount = templateParameters.size();
		String[] parameterNames = new String[templateParameterCount];
		for (int i = 0; i < templateParameterCount; i++) {
			Variable templateParameter = (Variable) templateParameters.get(i);
			parameterNames[i] = templateParameter.getVarName();
		}
		int[] parameterValueIndexToParameterIndexMapping = null;
		if (matchingValueTemplateInstance == null) {
			parameterValueIndexToParameterIndexMapping = new int[templateParameterCount];
			for (int i = 0; i < templateParameterCount; i++) {
				parameterValueIndexToParameterIndexMapping[i] = i;
			}
		} else {
			EList parameterValues = matchingValueTemplateInstance.getParameterValue();
			String[] parameterValueNames = new String[parameterValues.size()];
			parameterValueIndexToParameterIndexMapping = new int[parameterValueNames.length];
			for (int i = 0; i < parameterValueNames.length; i++) {
				ParameterValue parameterValue = (ParameterValue) parameterValues.get(i);
				String parameterValueName = parameterValue.getName();
				for (int j = 0; j < parameterNames.length; j++) {
					if (parameterNames[j].equals(parameterValueName)) {
						parameterValueIndexToParameterIndexMapping[i] = j;
					}
				}
			}
		}
		return parameterValueIndexToParameterIndexMapping;
	}


	 /**
	  * Combines a term expression and a single operand value expression into
	  * one assignment expression.
	  *
	  * @param lhs
	  * @param rhs
	  */
	public static AssignmentExpression getUnifiedExpression(Expression lhs, Expression rhs) {

		// Only a single-operand right side can be joined; anything else throws
		// IllegalStateException.
		if (!(rhs instanceof SingleOperandExpression)) {
			throw new IllegalStateException("table value exp must be a singleOperandExp");
		}

		final SingleOperandExpression soe = (SingleOperandExpression) rhs;

		// The two strings are joined without a separator, and the new expression spans 0 to the
		// joined length.
		final String expString = lhs.getExpressionString() + rhs.getExpressionString();

		final AssignmentExpression assnExp = new AssignmentExpression(
				expString,
                lhs,
                soe.getOperator(),
                soe,
                0,
                expString.length()
        );

		return assnExp;
	}


	/**
	 * Returns the string for the generated switch case statements used to
	 * invoke the data logic of an action.
	 *
	 * @param treeAction
	 *            The treeAction whose terms value cases will be traversed
	 *            through and the string for the generated switch case
	 *            statements for each of the value cases of the treeAction
	 *            returned.
	 * @param caseParamsVarName
	 *            The name of the variable that represents the array of case
	 *            parameter objects of the table whose data objects will be used
	 *            in generated switch statements.
	 * @return The string for the generated switch case statements used to
	 *         invoke the data logic of an action.
	 */
	public String generateInvokeActionSwitchCases(TreeAction treeAction, String caseParamsVarName) {

		final String methodName = "generateInvokeActionSwitchCases(treeAction, caseParamsVarName)"; //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] {
				treeAction, caseParamsVarName
			});
		}

		if (!validRootNode() || treeAction == null) {
			return ""; //$NON-NLS-1$
		}

		final StringBuffer buffer = new StringBuffer(200);

		//push buffer to SMAPGenerator
		smapGenerator.push(buffer);

		TreeActionTerm actionTermDef = treeAction.getTermDefinitionRef();
		final int treeActionIndex = getTable().getTreeBlock().getActionTermDefinitions().indexOf(actionTermDef);

		final ArrayList arguments= new ArrayList(5);

		arguments.add(this);
		arguments.add("index");
		arguments.add("assignmentExpression");

		DecisionTreeVisitor visitor = new DecisionTreeVisitor() {
			private int actionNodeCount = 0;


			@Override
            public boolean visit(ActionNode actionNode) {
				// Picks this term's action at every leaf, as generateRuleIDArrayForTreeAction
				// does.
				TreeAction currentTreeAction = (TreeAction) actionNode.getTreeActions().get(treeActionIndex);

				// Template-instance actions get no case here and do not use up a case number; the
				// template cases below cover them.
				if(currentTreeAction.getValueTemplateInstance() != null) {
					return true;
				}

				
				// Cases are numbered from 0 and count only the leaves that get a case.
				arguments.set(1, String.valueOf(actionNodeCount));

				String assignmentStatement = null;

				if(currentTreeAction.getValueExpression() != null) {
				TreeActionTerm termDefinitionRef = currentTreeAction.getTermDefinitionRef();
				PartialExpression termExpression = termDefinitionRef.getTermExpression();
				if(termExpression != null) {
					String termValue = termExpression.getValue_2();
					EObjectParser.ParsedExpression termParsedExp = parser.parseExpression(termDefinitionRef, ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(), ""); //$NON-NLS-1$
					Expression lhs = termParsedExp.getExpression();

					assignmentStatement = generateAssignmentStatement(currentTreeAction, termValue, lhs);
				}
				}
				
				//Invocation tree-actions
				Invoke valueInvocation = currentTreeAction.getValueInvocation();
				// This is checked after the value expression, so an invocation replaces any
				// assignment built above. With neither, the case gets null.
				if(valueInvocation != null) {
					StringBuffer tempBuf = new StringBuffer();
					generateInvoke(valueInvocation, tempBuf);
					assignmentStatement = tempBuf.toString();
				}
				
				arguments.set(2, assignmentStatement);

				String templateID = getObjectId(currentTreeAction);
				arguments.add(3, templateID);

				buffer.append(TREE_ACTION_SWITCH_CASE_JET_TEMPLATE.generate(arguments));
				actionNodeCount++;
				return true;
			}


            private String generateAssignmentStatement(TreeAction currentTreeAction, String termValue, Expression lhs) {
            	return DecisionTableCodeGenerator.this.generateAssignmentStatement(currentTreeAction, termValue, lhs, false);
            }


			@Override
            public boolean visit(CaseEdge caseEdge) {
				return true;
			}


			@Override
            public boolean visit(ConditionNode conditionNode) {
				return true;
			}
		};
		LeafNodeTraversal traversal = new LeafNodeTraversal(visitor);
		TreeNode rootNode = getRootNode();
		if (rootNode instanceof ConditionNode) {
			traversal.traverse((ConditionNode) rootNode);
		} else {
			traversal.traverse((ActionNode) rootNode);
		}
		int templateCaseIndex = TEMPLATE_CASE_OFFSET;
		for(Iterator it = treeAction.getTermDefinitionRef().getValueTemplates().iterator(); it.hasNext(); ) {
			// Template cases start at TEMPLATE_CASE_OFFSET + 1, so two templates give cases 10001
			// and 10002. The method name subtracts the offset again: case 10002 of the third
			// action term calls runActionValueTemplate2OfAction3, the same name
			// generateRunActionTemplateMethods builds from j + 1 and i + 1.
			templateCaseIndex ++;
			arguments.set(1, String.valueOf(templateCaseIndex));
			StringBuffer templateMethodCall = new StringBuffer(50);
			templateMethodCall.append(RUN_ACTION_VALUE_TEMPLATE);
			templateMethodCall.append(templateCaseIndex - TEMPLATE_CASE_OFFSET);
			templateMethodCall.append(OF_ACTION);
			templateMethodCall.append(treeActionIndex + 1);
			templateMethodCall.append("(ruleID");
			PartialExpressionTemplate template = (PartialExpressionTemplate)it.next();
			if(! template.getParameter().isEmpty()) {
				templateMethodCall.append(", ");
				generateTemplateMethodCallParameters(templateMethodCall, template, caseParamsVarName, 1);
			}
			templateMethodCall.append(")");

			EObjectParser.ParsedExpression termParsedExp = parser.parseExpression(treeAction.getTermDefinitionRef(), ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(), ""); //$NON-NLS-1$
			Expression lhs = termParsedExp.getExpression();

			String templateMethodCallStr = templateMethodCall.toString();
			String statement=null;
			// A term that parses to an ErrorRecoveryExpression has no target to assign to, so the
			// call stands alone as a statement.
			if( lhs instanceof ErrorRecoveryExpression) {
				statement = templateMethodCallStr + ";"; //$NON-NLS-1$
			} else {
				statement = generateAssignmentStatement(treeAction, templateMethodCallStr, lhs, true);
			}
			arguments.set(2, statement);
			
			String templateID = smapGenerator.getID(template);
			arguments.add(3, templateID);

			buffer.append(TREE_ACTION_SWITCH_CASE_JET_TEMPLATE.generate(arguments));
		}
		smapGenerator.pop();
		String result = buffer.toString();
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	protected String[] getObjectIdsForTemplate(final int treeActionIndex, final PartialExpressionTemplate template) {

		final String methodName = "getObjectIdsForTemplate(treeActionIndex, template)"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] {
				Integer.valueOf(treeActionIndex), template
			});
		}

		final ArrayList objectIds = new ArrayList(5);
		DecisionTreeVisitor visitor = new DecisionTreeVisitor() {

			@Override
            public boolean visit(ActionNode actionNode) {

				TreeAction currentTreeAction = (TreeAction) actionNode.getTreeActions().get(treeActionIndex);
				TemplateInstanceExpression templateInstanceExp = currentTreeAction.getValueTemplateInstance();
				// The template is matched by identity rather than by ID, and only actions at the
				// given position are checked.
				if (templateInstanceExp != null && templateInstanceExp.getTemplateRef() == template) {
					objectIds.add(getObjectId(currentTreeAction));
				}
				return true;
			}


			@Override
            public boolean visit(CaseEdge caseEdge) {
				return true;
			}


			@Override
            public boolean visit(ConditionNode conditionNode) {
				return true;
			}

		};

		LeafNodeTraversal traversal = new LeafNodeTraversal(visitor);
		TreeNode rootNode = getRootNode();
		if (rootNode instanceof ConditionNode) {
			traversal.traverse((ConditionNode) rootNode);
		} else {
			traversal.traverse((ActionNode) rootNode);
		}
		// IDs come in leaf order; when nothing matches, the array is empty.
		String[] result = (String[]) objectIds.toArray(new String[0]);
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	/*
	 * generates the assignment statement for a tree action value
	 */
	protected String generateAssignmentStatement(TreeAction currentTreeAction, String termValue, Expression lhs, boolean valueIsTemplate) {

		final String methodName = "generateAssignmentStatement(currentTreeAction, termValue, lhs, valueIsTemplate)"; //$NON-NLS-1$
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.entering(CLASS_NAME, methodName, new Object[] {
				currentTreeAction, termValue, lhs, Boolean.valueOf(valueIsTemplate)
			});
		}

		ExpressionGenerator expGenerator = new ExpressionGenerator(getParser());
		expGenerator.setRootExpression(lhs);
		expGenerator.setRootExpressionType(lhs.getType());

		String assignmentStatement = null;

		// For templates, termValue is the generated method-call text and becomes the assigned
		// value. Otherwise the value comes from the tree action's own value expression. Every
		// statement ends with ";".
		if(valueIsTemplate) {
			assignmentStatement = expGenerator.generate(currentTreeAction, ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(), termValue) + ";";
		} else {

			assignmentStatement = expGenerator.generate(currentTreeAction, ModelPackage.eINSTANCE.getTreeAction_ValueExpression()) + ";";
		}

		logger.exiting(CLASS_NAME, methodName, assignmentStatement);
		return assignmentStatement;

	}


	/**
	 * Returns the string for the generated value template methods of each of
	 * the conditions.
	 *
	 * @return The string for the generated value template methods of each of
	 *         the conditions; empty string if no associate template methods
	 *
	 */
	public String generateRunTemplateMethods() {

		final String methodName = "generateRunTemplateMethods"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName);

		if (!validRootNode()) {
			return ""; //$NON-NLS-1$
		}

		StringBuffer buffer = new StringBuffer(300);

		//push buffer to SMAPGenerator
		smapGenerator.push(buffer);

		// arguments to the condition template method template
		ArrayList valueTemplateArgs = new ArrayList(6);
		// Holds this plus six slots, indexes 1 to 6, overwritten for every template.
		valueTemplateArgs.add(this);
		valueTemplateArgs.add("templateIndex"); //$NON-NLS-1$
		valueTemplateArgs.add("conditionIndex"); //$NON-NLS-1$
		valueTemplateArgs.add("templateParameterList"); //$NON-NLS-1$
		valueTemplateArgs.add("conditionTemplateExpression"); //$NON-NLS-1$
		valueTemplateArgs.add("wrappers"); //$NON-NLS-1$
		valueTemplateArgs.add("iD");

		TreeBlock treeBlock = getTable().getTreeBlock();

		// generate methods on a per condition basis
		EList conditionDefinitions = treeBlock.getConditionDefinitions();
		for (int i = 0; i < conditionDefinitions.size(); i++) {
			TreeCondition treeCondition = (TreeCondition) conditionDefinitions.get(i);
			TreeConditionTerm termDefinition = treeCondition.getTermDefinition();

			// generate value template methods on a per condition basis
			ExpressionGenerator expGenerator = new ExpressionGenerator(getParser());
			EList valueTemplates = termDefinition.getValueTemplates();
			for (int j = 0; j < valueTemplates.size(); j++) {
				// fill arguments for conditionTemplate methods
				PartialExpressionTemplate template = (PartialExpressionTemplate) valueTemplates.get(j);
				// j + 1 and i + 1 are the template and condition numbers that
				// generateEvaluateConditionSwitchCases uses in runValueTemplateNOfConditionM.
				valueTemplateArgs.set(1, String.valueOf(j + 1)); // templateIndex
				valueTemplateArgs.set(2, String.valueOf(i + 1)); // conditionIndex

				EList parameterList = template.getParameter();
				valueTemplateArgs.set(3, generateVarsFromVariables(parameterList, true, true)); // paramList
				valueTemplateArgs.set(5, generateDataWrappersFromVariables(parameterList, false, false)); // wrappers

				// generate template expression
				PartialExpression templateExpression = template.getExpression();

				logger.logp(WsLevel.FINEST, CLASS_NAME, "generateRunTemplateMethods", "PartialExpressionTemplate = {0}",  //$NON-NLS-1$ //$NON-NLS-2$
					templateExpression.getValue_2());

				// The template expression is generated with termValueWrapper as its root
				// expression string.
				String valueWrapperVarName = "termValueWrapper";
				expGenerator.setRootExpressionString(valueWrapperVarName);
				// The flag is saved and restored so that it applies to this one generate call
				// only.
				boolean oldIsGeneratingRunTemplateMethods = expGenerator.isGeneratingRunTemplateMethods();
				expGenerator.setGeneratingRunTemplateMethods(true);
				String conditionTemplateExpression = expGenerator.generate(template, ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression());
				expGenerator.setGeneratingRunTemplateMethods(oldIsGeneratingRunTemplateMethods);
				valueTemplateArgs.set(4, conditionTemplateExpression);
				String iD = smapGenerator.getID(templateExpression);
				valueTemplateArgs.set(6, iD);

				buffer.append(TREE_CONDITION_TEMPLATE_METHOD_JET_TEMPLATE.generate(valueTemplateArgs));
			}
		}
		smapGenerator.pop();
		String result = buffer.toString();
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	/**
	 * Returns the string for the generated template methods associate with each of the action nodes,
	 * and each of the value cases of the action nodes.
	 *
	 * @return The string for the generated template methods associate with
	 *         each of the action nodes, and each of the value cases of the
	 *         action nodes; empty string if no associate template methods
	 *
	 */
	public String generateRunActionTemplateMethods() {

		final String methodName = "generateRunActionTemplateMethods"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName);

		if (!validRootNode()) {
			return ""; //$NON-NLS-1$
		}

		StringBuffer buffer = new StringBuffer(300);

		//push buffer to SMAPGenerator
		smapGenerator.push(buffer);

		ExpressionGenerator expGenerator = new ExpressionGenerator(getParser());
		expGenerator.setInActionTemplate(true);

		// arguments to the action template method template
		ArrayList actionTemplateArgs = new ArrayList(12);
		// this plus twelve slots, 1 to 12. The same list is reused for every template, so a slot
		// not set for the current template keeps what the previous template left there.
		actionTemplateArgs.add(this);
		actionTemplateArgs.add("templateNumber"); //$NON-NLS-1$
		actionTemplateArgs.add("actionNumber"); //$NON-NLS-1$
		actionTemplateArgs.add("templateParameterList"); //$NON-NLS-1$
		actionTemplateArgs.add("actionTemplateExpression"); //$NON-NLS-1$
		actionTemplateArgs.add("termValueType"); //$NON-NLS-1$
		actionTemplateArgs.add("id");
		actionTemplateArgs.add("wrappers"); //$NON-NLS-1$
		actionTemplateArgs.add("resultWrapperType"); //$NON-NLS-1$
		actionTemplateArgs.add("resultWrapperName"); //$NON-NLS-1$
		actionTemplateArgs.add("resultWrapperInitialization"); //$NON-NLS-1$
		actionTemplateArgs.add("resultUnwrapExpression"); //$NON-NLS-1$
		actionTemplateArgs.add("resultInitialization"); //$NON-NLS-1$

		List actionTermDefs = getTable().getTreeBlock().getActionTermDefinitions();

		// generate methods on a per Action basis
		for (int i = 0; i < actionTermDefs.size(); i++) {

			TreeActionTerm actionTermDef = (TreeActionTerm) actionTermDefs.get(i);

			List valueTemplates = actionTermDef.getValueTemplates();

			for (int j = 0; j < valueTemplates.size(); j++) {

				// fill arguments for actionTemplate methods
				PartialExpressionTemplate template = (PartialExpressionTemplate) valueTemplates.get(j);
				actionTemplateArgs.set(1, String.valueOf(j + 1)); //templateNumber
				actionTemplateArgs.set(2, String.valueOf(i + 1)); //actionNumber

				EList parameterList = template.getParameter();
				actionTemplateArgs.set(3, generateVarsFromVariables(parameterList, true, true)); // paramList
				actionTemplateArgs.set(7, generateTemplateParamWrappers(parameterList)); // wrappers


				String termValueTypeName = "void"; //$NON-NLS-1$
				int termValueTypeNameIndex = 0, idIndex = 0;

				Invoke invoke = template.getInvocation();
				boolean isInvoke = invoke != null;

				// The slot layout differs by kind. An invocation template puts the type in 4, the
				// ID in 5 and the invoke code in 6. An expression template uses 4 for the
				// expression, 5 for the type, 6 for the ID and 8 to 12 for the result wrapper.
				if(isInvoke) {
					termValueTypeNameIndex = 4;  // use void as default
					idIndex = 5;
				} else {

					// generate value template expression
					termValueTypeNameIndex = 5;
					idIndex = 6;

					String resultWrapperName = TypeUtil.getWrapperName("result");
					expGenerator.setRootExpressionString(resultWrapperName);
					String actionTemplateExpression = expGenerator.generate(template, ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression());
					Type termValueType = expGenerator.getExpressionType();

					if (termValueType instanceof XSDType) {
						termValueTypeName = ((XSDType) termValueType).getTypeName();
					} else {
						termValueTypeName = termValueType.getName();
					}

					// The XSD name string is mapped to java.lang.String before the wrapper type,
					// getter and initial value are looked up.
					if(termValueTypeName.equals("string")) {
						termValueTypeName = "java.lang.String";
					}

					actionTemplateArgs.set(4, actionTemplateExpression); // expression

					String resultWrapperType = TypeUtil.getDataWrapperTypeName(parser.getContext(), termValueTypeName);
					actionTemplateArgs.set(8, resultWrapperType);

					actionTemplateArgs.set(9, resultWrapperName);
					// Only this wrapper type is initialized with the XSD target namespace and
					// name, and the cast expects such a result to be typed by XSDType.
					if(resultWrapperType.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {
						XSDType xsdType = (XSDType)termValueType;
						XSDTypeDefinition xsdTypeDef = xsdType.getXSDTypeDefinition();
						actionTemplateArgs.set(10, generateDataWrapperInitialization(resultWrapperType, "result", xsdTypeDef.getTargetNamespace(), xsdTypeDef.getName()));
					} else {
						actionTemplateArgs.set(10, generateDataWrapperInitialization(resultWrapperType, "result", null, null));
					}

					actionTemplateArgs.set(11, generateUnwrapExpression(resultWrapperName, termValueTypeName, "result"));
					actionTemplateArgs.set(12, TypeUtil.getInitialValueForPrimitiveType(termValueTypeName));
				}

				actionTemplateArgs.set(termValueTypeNameIndex, termValueTypeName);  // termValueType

				String id = smapGenerator.getID(template.getExpression());
				actionTemplateArgs.set(idIndex, id);
				
				String generatedActionTemplateMethod;
				if(! isInvoke) {
					generatedActionTemplateMethod = TREE_ACTION_TEMPLATE_METHOD_JET_TEMPLATE.generate(actionTemplateArgs);
				} else {
					StringBuffer invokeBuffer = new StringBuffer(256);
					generateInvoke(invoke, invokeBuffer);
					actionTemplateArgs.set(6, invokeBuffer.toString());  // template expression

					TreeInvokeActionTemplateMethodJETTemplate treeInvokeActionTemplateMethodJETTemplate = new TreeInvokeActionTemplateMethodJETTemplate();
					generatedActionTemplateMethod = treeInvokeActionTemplateMethodJETTemplate.generate(actionTemplateArgs);								
				}				
				buffer.append(generatedActionTemplateMethod);
			}
		}
		smapGenerator.pop();
		String result = buffer.toString();
		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	public String generateTemplateParamWrappers(EList parameters) {
		return generateDataWrappersFromVariables(parameters, false, false);
	}


	/**
	 * Builds "varName = wrapperName.getter();", with the getter chosen from the variable's type
	 * name.
	 */
	protected String generateUnwrapExpression(String wrapperName, String varTypeName, String varName) {
		StringBuffer result = new StringBuffer(50);
		result.append(varName);
		result.append(" = "); //$NON-NLS-1$
		result.append(wrapperName);
		result.append("."); //$NON-NLS-1$
		String getMethod = TypeUtil.getDataWrapperGetMethod(parser.getContext(), varTypeName);
		result.append(getMethod);
		result.append("();"); //$NON-NLS-1$
		return result.toString();
	}


	public String generateConditionTemplateExpression() {

		return ""; //$NON-NLS-1$
	}


	@Override
	public String generateBody() {

		// Dropping the cached counts makes getCounter recount from the table as it is now.
		counter = null;

		ArrayList parameters = new ArrayList(2);
		parameters.add(this);

		// The init rule ID is passed as a second element only when the table has an init rule.
		if(tableHasInitRule()) {
			parameters.add(getInitRuleID());
		}
		
		return DECISION_TABLE_JET_TEMPLATE.generate(parameters);
	}


	public boolean tableHasInitRule() {
		Rule tableInitRule = getInitRule();
		return tableInitRule != null;
	}


	public boolean initRuleIsTemplate() {
		Table table = getTable();
		return table.getInitTemplate() != null;
	}


	private Rule getInitRule() {
		Table table = getTable();
		Rule tableInitRule = table.getInitRule();
		return tableInitRule;
	}


	/**
	 * Returns the text action logic for the init rule.
	 *
	 * @return The text action logic for the init rule.
	 */
	public String generateInitRuleBody() {
		return generateInitRuleBody(/* isTemplate = */false);
	}


	public String generateInitRuleBody(boolean isTemplate) {

		final String methodName = "generateInitRuleBody(isTemplate)"; //$NON-NLS-1$

		logger.entering(CLASS_NAME, methodName, Boolean.valueOf(isTemplate));

		Rule rule = getInitRule();

		//If the init rule is a template then retrieve the expressions
		//from the template
		if (isTemplate) {
			// With isTemplate the init rule must be a TemplateInstanceRule, and the body is built
			// from the rule of the referenced template.
			TemplateInstanceRule templateInstanceRule = (TemplateInstanceRule) rule;
			RuleTemplate templateRef = templateInstanceRule.getTemplateRef();
			rule = templateRef.getRule();
		}

		//only an assertion rule produces an init rule body
		if(rule instanceof AssertionRule) {
			//
			// Generate the actions of the assertion rule
			//
			ActionBlock actionBlock = ((AssertionRule) rule).getAssert();

			StringBuffer buffer = new StringBuffer();
			Invoke invoke = actionBlock.getInvocation();
			// The invoke code is written before the actions, and before the buffer is pushed to
			// smapGenerator.
			if (invoke != null) {
				generateInvoke(invoke, buffer);
			}

			ArrayList arguments = new ArrayList(3);
			arguments.add(this);
			arguments.add("assignmentExpression"); //$NON-NLS-1$
			arguments.add("expressionID"); //$NON-NLS-1$
			arguments.add("isTemplate");

			//push buffer to SMAPGenerator
			smapGenerator.push(buffer);

			for (Iterator actions = actionBlock.getAction().iterator(); actions.hasNext();) {

				com.ibm.wbit.br.core.model.Expression expression = (com.ibm.wbit.br.core.model.Expression) actions.next();
				String generatedExpression = expressionGenerator.generate(expression);
				arguments.set(1, generatedExpression);

				String expressionID = smapGenerator.getID(expression);
				arguments.set(2, expressionID);

				arguments.set(3,new Boolean(isTemplate));

				buffer.append(RULE_ACTION_JET_TEMPLATE.generate(arguments));

				// Generation stops after the first return, since Java rejects any statement after
				// a return as unreachable.
				if (expressionGenerator.getParsedExpression() instanceof ReturnExpression) {
					break;
				}
			}
			smapGenerator.pop();
			String result = buffer.toString();

			logger.exiting(CLASS_NAME, methodName, result);
			return result;

		} else {
			return "";
		}
	}


	/**
	 * Returns the template of the init rule and its associated logic.
	 *
	 * @return The template of the init rule and its associated logic.
	 */
	public String generateInitTemplate() {

		final String methodName = "generateInitTemplate"; //$NON-NLS-1$
		logger.entering(CLASS_NAME, methodName);

		Table table = getTable();
		RuleTemplate initTemplate = table.getInitTemplate();

		if(initTemplate == null) {
			return "";
		}

		StringBuffer buffer = new StringBuffer(500);
		//push buffer to SMAPGenerator
		smapGenerator.push(buffer);

		// Template mode is on only while the init template is generated and is switched off
		// afterwards.
		expressionGenerator.setGeneratingTemplates(true);

		ArrayList list = new ArrayList(3);
		list.add(this);
		list.add(generateTemplateMethodInputVariables(initTemplate));

		EList parameterList = initTemplate.getParameter();
		list.add(generateDataWrappersFromVariables(parameterList, false, false)); // wrappers

		buffer.append(new InitRuleTemplateJETTemplate().generate(list));

		expressionGenerator.setGeneratingTemplates(false);
		smapGenerator.pop();
		String result = buffer.toString();

		logger.exiting(CLASS_NAME, methodName, result);
		return result;
	}


	/**
	 * Returns the number of parameters for the template of the init rule model
	 * object.
	 *
	 * @return The number of parameters for the template of the init rule model
	 *         object.
	 */
	public int getInitTemplateParamCount() {
		Table table = getTable();
		RuleTemplate initTemplate = table.getInitTemplate();
		// 0 when the table has no init template.
		if (initTemplate != null) {
			return initTemplate.getParameter().size();
		} else {
			return 0;
		}
	}


	/**
	 * Returns the model object of the template of the init rule. The value may
	 * be <code>null</code>.
	 *
	 * @return The model object of the template of the init rule.
	 */
	public RuleTemplate getInitTemplate() {

		Table table = getTable();
		RuleTemplate initTemplate = table.getInitTemplate();
		return initTemplate;
	}


	/**
	 * Returns the identifier of the rule of the init rule. The value may be
	 * <code>null</code>.
	 *
	 * @return The identifier of the rule of the init rule.
	 */
	public String getInitRuleID() {
		Rule initRule = getInitRule();
		String initRuleID = IDUtility.getID(initRule);
		return initRuleID;

	}
}
