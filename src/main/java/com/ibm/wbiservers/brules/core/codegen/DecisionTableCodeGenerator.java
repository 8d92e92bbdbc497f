/*
 * Generates Java source text for a decision table whose decisions form a tree of condition nodes,
 * case edges and action nodes, by filling JET templates with strings built from the model.
 * generateBody starts a run: it clears the cached node counter and hands this generator, plus the
 * init rule ID when one exists, to the top-level template. The other generate methods each return
 * one fragment: condition calls and methods, action calls and methods, switch cases, run-template
 * methods, or init rule code. These fragments share one numbering scheme: conditions and actions
 * are 1-based, value-expression cases count from 0, and template cases sit above
 * TEMPLATE_CASE_OFFSET. The fragment generators push their own buffer onto smapGenerator and pop
 * it before returning, so the SMAP lines recorded meanwhile map generated code back to model
 * elements.
 */
package com.ibm.wbiservers.brules.core.codegen;

import com.ibm.wbiservers.brules.core.codegen.generated.DecisionTableJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.InitRuleTemplateJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.TreeActionDataSwitchCaseJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.TreeActionSwitchCaseJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.TreeActionTemplateMethodJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.TreeConditionDataSwitchCaseJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.TreeConditionSwitchCaseJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.TreeConditionTemplateMethodJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.TreeEvaluateConditionJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.TreeInvokeActionJETTemplate;
import com.ibm.wbiservers.brules.core.codegen.generated.TreeInvokeActionTemplateMethodJETTemplate;
import com.ibm.wbiservers.brules.core.logging.Logger;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.cb.core.model.XSDType;
import com.ibm.wbiservers.brules.br.core.compiler.AssignmentExpression;
import com.ibm.wbiservers.brules.br.core.compiler.EObjectParser;
import com.ibm.wbiservers.brules.br.core.compiler.ErrorRecoveryExpression;
import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbiservers.brules.br.core.compiler.ReturnExpression;
import com.ibm.wbiservers.brules.br.core.compiler.SingleOperandExpression;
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
import com.ibm.wbit.br.core.util.CountVisitor;
import com.ibm.wbit.br.core.util.DecisionTreeVisitor;
import com.ibm.wbit.br.core.util.FirstNodeTraversal;
import com.ibm.wbit.br.core.util.LeafNodeTraversal;
import com.ibm.wbit.model.codegen.utils.IDUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Final subclass that treats its rule logic as a Table; parser, javaProject, smapGenerator,
 * expressionGenerator, NEW_LINE and helpers such as indent, generateInvoke and
 * generateTemplateMethodCallParameters come from the superclass chain.
 */
public final class DecisionTableCodeGenerator extends RuleLogicCodeGenerator
{
  public static final String COPYRIGHT =
    "Copyright Example Holdings 2005, 2008";

  /**
   * TABLE_TABLE is the text of a parameter declaration of the model Table type named table; TABLE
   * and RULE_LOGIC are the bare names used alongside it.
   */
  public static final String TABLE = "table";
  public static final String TABLE_TABLE = "com.ibm.wbit.br.core.model.Table table";
  public static final String RULE_LOGIC = "ruleLogic";
  
  // Method generation variables
  private static final String INDEX_CONDITION = "indexCondition";
  /**
   * Together with INDEX_CONDITION these are identifier prefixes that get a 1-based number
   * appended, so condition 2 yields indexCondition2 and evaluateCondition2, and action 3 yields
   * invokeAction3.
   */
  private static final String EVALUATE_CONDITION = "evaluateCondition";
  private static final String INVOKE_ACTION = "invokeAction";
  
  /**
   * Pieces of generated template method names: a condition call is RUN_VALUE_TEMPLATE, template
   * number, OF_CONDITION and condition number, e.g. runValueTemplate1OfCondition2; an action call
   * is RUN_ACTION_VALUE_TEMPLATE, template number, OF_ACTION and action number, e.g.
   * runActionValueTemplate2OfAction1.
   */
  public static final String RUN_TERM_TEMPLATE = "runTermTemplate";
  public static final String RUN_VALUE_TEMPLATE = "runValueTemplate";
  public static final String RUN_ACTION_VALUE_TEMPLATE = "runActionValueTemplate";
  private static final String OF_CONDITION = "OfCondition";
  public static final String OF_ACTION = "OfAction";
  
  /**
   * Added to template case numbers so they stay apart from value-expression case numbers, which
   * count up from 0; the first template case of a condition or action is therefore 10001, and the
   * two ranges stay disjoint while value case numbers stay below 10001.
   */
  public static final int TEMPLATE_CASE_OFFSET = 10000;
  
  // JET generated Templates
  static final DecisionTableJETTemplate DECISION_TABLE_JET_TEMPLATE =
    new DecisionTableJETTemplate();    
  /**
   * Template instances are static and shared by every generator object; each generating method
   * builds its own argument list and reuses it across its template calls.
   */
  static final TreeActionDataSwitchCaseJETTemplate TREE_ACTION_DATA_SWITCH_CASE_JET_TEMPLATE =
    new TreeActionDataSwitchCaseJETTemplate();
  static final TreeActionSwitchCaseJETTemplate TREE_ACTION_SWITCH_CASE_JET_TEMPLATE =
    new TreeActionSwitchCaseJETTemplate();
  static final TreeConditionDataSwitchCaseJETTemplate TREE_CONDITION_DATA_SWITCH_CASE_JET_TEMPLATE =
    new TreeConditionDataSwitchCaseJETTemplate();
  static final TreeEvaluateConditionJETTemplate TREE_EVALUATE_CONDITION_JET_TEMPLATE =
    new TreeEvaluateConditionJETTemplate();
  static final TreeInvokeActionJETTemplate TREE_INVOKE_ACTION_JET_TEMPLATE =
    new TreeInvokeActionJETTemplate();
  static final TreeConditionSwitchCaseJETTemplate TREE_CONDITION_SWITCH_CASE_JET_TEMPLATE =
    new TreeConditionSwitchCaseJETTemplate();  
  static final TreeConditionTemplateMethodJETTemplate TREE_CONDITION_TEMPLATE_METHOD_JET_TEMPLATE =
    new TreeConditionTemplateMethodJETTemplate();
  static final TreeActionTemplateMethodJETTemplate TREE_ACTION_TEMPLATE_METHOD_JET_TEMPLATE =
    new TreeActionTemplateMethodJETTemplate();
  
  /**
   * Cached count of condition and action nodes, built lazily by getCounter and set back to null by
   * generateBody so each body generation recounts the current tree.
   */
  private CountVisitor counter;
  
  /**
   * Return the table.
   *
   * @return Table
   */
  protected Table getTable()
  {
    // The cast throws ClassCastException if the rule logic is not a Table.
    return (Table) getRuleLogic();
  }
  
  /**
   * Return the tree root node.
   *
   * @return TreeNode
   */
  private TreeNode getRootNode()
  {
    // Throws NullPointerException when the tree block is missing, which is why the generate
    // methods test validRootNode before calling it.
    return getTable().getTreeBlock().getRootNode();
  }
  
  /**
   * Return an instance of the counter visitor. This will count the total of condition and 
   * action nodes within the tree.
   *
   * @return CountVisitor
   */
  private CountVisitor getCounter()
  {
    // Counts once and then reuses the result; without a valid root no traversal runs and a fresh,
    // unvisited CountVisitor is cached and returned.
    if (counter == null)
    {
      counter = new CountVisitor();
      if(validRootNode()) {
        getRootNode().accept(new FirstNodeTraversal(counter));
      }
    }
    return counter;
  }
  
  private boolean validRootNode() {
    // A table can lack the tree block or its root node; this check lets the generators return an
    // empty string instead of dereferencing null.
    if(getTable().getTreeBlock()==null || getTable().getTreeBlock().getRootNode()==null) {
      return false;
    }else {
      return true;
    }
  }
  
  /**
   * Gets the object id of the value expression or, failing that, of the value template
   * instance of the TreeConditionValue. Returns "-1" if neither is set.
   *
   * @return string
   */
  protected String getObjectId(TreeConditionValue conditionValueDef)
  {
    // "-1" is returned when the value has neither an expression nor a template instance; if both
    // are set, the expression's ID wins.
    String id = "-1";

    if(conditionValueDef.getValueExpression() != null)
      id = IDUtility.getID(conditionValueDef.getValueExpression());
    else if(conditionValueDef.getValueTemplateInstance() != null) {
      id = IDUtility.getID(conditionValueDef.getValueTemplateInstance());
    }
      
    return id;
  }
  
  /**
   * Gets the object id of the value expression, value template instance or value
   * invocation of the TreeAction, in that order. Returns "-1" if none is set.
   *
   * @return string
   */
  protected String getObjectId(TreeAction treeAction)
  {
    // Priority is value expression, then template instance, then invocation; only the first one
    // set supplies the ID, and "-1" means none is set.
    String id = "-1";

    if(treeAction.getValueExpression() != null)
      id = IDUtility.getID(treeAction.getValueExpression());
    else if(treeAction.getValueTemplateInstance() != null) {
      id = IDUtility.getID(treeAction.getValueTemplateInstance());
    }      
    else if(treeAction.getValueInvocation() != null) {
      id = IDUtility.getID(treeAction.getValueInvocation());
    }      
    return id;
  }
  
  /**
   * Generates the code to evaluate the conditions within this java method.
   *
   * @return String
   */
  public String generateEvaluateConditionCalls(int indentDepth)
  {
    
    // With no tree there are no conditions, so the caller receives an empty string rather than an
    // empty-but-pushed fragment.
    if(!validRootNode()) {
      return "";
    }
    
    // One call is emitted per counted condition node, numbered from 1; these numbers have to line
    // up with the evaluateConditionN methods from generateEvaluateConditionMethods, which also
    // numbers condition nodes from a FirstNodeTraversal of the same root.
    int conditionNodeTotal = getCounter().getConditionNodeTotal();    
    
    // Retrieve the eobject model that contains the info we need.
    Table table = getTable();
    TreeBlock treeBlock = table.getTreeBlock();
    EList conditionDefinitions = treeBlock.getConditionDefinitions();
    
    StringBuffer buffer = new StringBuffer(200);
    smapGenerator.push(buffer);
    
    // Creates the method call within the java method.
    for (int i = 1; i <= conditionNodeTotal; i++)
    {
      // The separator goes before every call except the first, so the caller's own indentation
      // covers the first line and there is no trailing newline. With 2 conditions the text is int
      // indexCondition1 = evaluateCondition1((com.ibm.wbit.br.core.model.Table) ruleLogic); then a
      // newline, indentDepth indentation and the same for 2.
      if (i > 1)
      {
        buffer.append(NEW_LINE);
        indent(buffer, indentDepth);
      }
      
      buffer.append("int ");
      buffer.append(INDEX_CONDITION);
      buffer.append(i);
      buffer.append(" = ");
      buffer.append(EVALUATE_CONDITION);
      buffer.append(i);
      buffer.append("((com.ibm.wbit.br.core.model.Table) ruleLogic);");
      
      // Converts the 1-based call number to a list position, so the condition definitions list
      // needs at least conditionNodeTotal entries; a shorter list throws
      // IndexOutOfBoundsException.
      TreeCondition conditionDefinition =
        (TreeCondition) conditionDefinitions.get(i - 1);
      TreeConditionTerm termDefinition = conditionDefinition.getTermDefinition();
      PartialExpression termExpression = termDefinition.getTermExpression();
      
      // Recorded after the call text is in the pushed buffer, so the SMAP line ties this call to
      // the condition term expression in the model.
      smapGenerator.addSMAPLine(termExpression);

    }
    
    // Pops the buffer pushed above; every push here has a matching pop before the method returns.
    smapGenerator.pop();
    
    return buffer.toString();
    
  }
  
  /**
   * Generates the code to invoke the action within this java method.
   *
   * @return String
   */
  public String generateInvokeActionCalls(int indentDepth)
  {
    if(!validRootNode()) {
      return "";
    }
    // Retrieve the eobject model that contains the info we need.
    Table table = getTable();
    TreeBlock treeBlock = table.getTreeBlock();
    EList actionTermDefinitions = treeBlock.getActionTermDefinitions();
    
    StringBuffer buffer = new StringBuffer(200);
    smapGenerator.push(buffer);
    
    // Creates the method call within the java method.
    for (int i = 1; i <= getCounter().getActionTotal(); i++)
    {
      if (i > 1)
      {
        buffer.append(NEW_LINE);
        indent(buffer, indentDepth);
      }
            
      // Each action call passes every condition index in order and then the table, e.g. with 2
      // conditions action 1 becomes invokeAction1(indexCondition1, indexCondition2,
      // (com.ibm.wbit.br.core.model.Table) ruleLogic); those variables are declared by the text
      // from generateEvaluateConditionCalls, so that text must come first in the generated method.
      buffer.append(INVOKE_ACTION);
      buffer.append(i);
      buffer.append("(");       
      
      for (int j = 1; j <= getCounter().getConditionNodeTotal(); j++)
      {
        buffer.append(INDEX_CONDITION);
        buffer.append(j);
        buffer.append(", ");
      }
      
      buffer.append("(com.ibm.wbit.br.core.model.Table) ruleLogic);");
      
      // Only terms not marked as "N/A" get an SMAP line for their term expression.
      TreeActionTerm treeActionTerm =
        (TreeActionTerm) actionTermDefinitions.get(i - 1);
      // Action terms are read by position i-1, so the action term definitions list needs at least
      // getActionTotal entries.
      if (!treeActionTerm.isTermNotApplicable())
      {
        PartialExpression termExpression = treeActionTerm.getTermExpression();        
        smapGenerator.addSMAPLine(termExpression);
        
      }
            
    }
    
    smapGenerator.pop();
    
    return buffer.toString();
    
  }
  
  /**
   * Generates java methods for evaluating each condition node of the tree.
   *
   * @see com.ibm.wbiservers.brules.core.codegen.generated.TreeEvaluateConditionJETTemplate
   * @return String
   */
  public String generateEvaluateConditionMethods()
  {
    if(!validRootNode()) {
      return "";
    }
    StringBuffer buffer = new StringBuffer(200);    
    smapGenerator.push(buffer);    
    
    // Argument list for TreeEvaluateConditionJETTemplate: entry 0 is this generator, and entries 1
    // to 8 start as placeholder names that the visitor overwrites for each condition node; the
    // list holds 9 entries, the capacity is only a hint.
    ArrayList arguments = new ArrayList(8);
    arguments.add(this);    
    arguments.add("index");
    arguments.add("termTypeName");
    arguments.add("termType");
    arguments.add("termEvaluation");
    arguments.add("condition node");
    arguments.add("ruleIdArray");
    arguments.add("termExpression");
    arguments.add("termExpressionValue");
    
    DecisionTreeVisitor visitor = new DecisionTreeVisitor()
    {
      
      // Numbers condition methods from 1 in visit order; the increment comes first, so the first
      // visited condition node gets method 1, matching the first call built by
      // generateEvaluateConditionCalls.
      private int count = 0;
      
      // Action nodes produce nothing here; this visit only traces and returns true, and all output
      // comes from visit(ConditionNode).
      public boolean visit(ActionNode actionNode)
      {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateEvaluateConditionMethods.DecisionTreeVisitor.visit("
          + actionNode + ")");
        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.DecisionTreeVisitor.generateEvaluateConditionMethods.visit("
          + actionNode + ")");
        return true;
      }
      
      public boolean visit(CaseEdge caseEdge)
      {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateEvaluateConditionMethods.DecisionTreeVisitor.visit("
          + caseEdge + ")");
        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateEvaluateConditionMethods.DecisionTreeVisitor.visit("
          + caseEdge + ")");
        return true;
      }
      
      public boolean visit(ConditionNode conditionNode)
      {
        
        count++;
        
        // Creates the method call
        ExpressionGenerator expressionGenerator =
          new ExpressionGenerator(getParser(), javaProject);
        
        // A fresh ExpressionGenerator per node generates the term expression text;
        // getParsedExpression then supplies the parsed form whose type goes to the template. This
        // local hides the inherited expressionGenerator field.
        String termEvaluation =
          expressionGenerator.generate(conditionNode,
            ModelPackage.eINSTANCE.getTreeConditionTerm_TermExpression());
        Expression termEvalExp = expressionGenerator.getParsedExpression();
        Type termValueType = termEvalExp.getType();
          
        // Always pass around a data wrapper.
        String termValueWrapperTypeName = "com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper";
        
        // Set up the rule id array of the case edges.
        StringBuffer ruleIds = new StringBuffer(50);
        // Builds a Java array initializer of the edges' value IDs in edge order, e.g. edges whose
        // values have IDs A and B give {"A", "B"}; a value with neither expression nor template
        // contributes "-1", and a node without edges gives {}.
        ruleIds.append("{");
        Iterator edges = conditionNode.getEdges().iterator();
        while(edges.hasNext()) {
          
          CaseEdge edge = (CaseEdge) edges.next();
          String id = DecisionTableCodeGenerator.this.getObjectId(edge.getValueDefinitionRef());
          ruleIds.append('"');
          ruleIds.append(id);
          ruleIds.append('"');
          if(edges.hasNext()) {
            ruleIds.append(", ");
          }          
        }
        ruleIds.append("}");
        
        // Set up the term expression
        String termExpressionValue = null;
        TreeConditionTerm termDefinitionRef =  conditionNode.getTermDefinitionRef();
        // termExpressionValue stays null when the node has no term definition or its term has no
        // expression, and the template receives that null in entry 8.
        if(termDefinitionRef != null) {
          PartialExpression termExpression = termDefinitionRef.getTermExpression();
          if(termExpression != null) {
            termExpressionValue = termExpression.getValue_2();
          }
        }
        
        // Every placeholder entry from 1 to 8 is overwritten before each template call, so nothing
        // from the previous condition node carries over into the next method.
        arguments.set(1,String.valueOf(count));
        arguments.set(2,termValueWrapperTypeName);
        arguments.set(3, termValueType);    
        arguments.set(4, termEvaluation);
        arguments.set(5, conditionNode);
        arguments.set(6, ruleIds.toString());
        arguments.set(7, termEvalExp);
        arguments.set(8, termExpressionValue);
        buffer.append(TREE_EVALUATE_CONDITION_JET_TEMPLATE
          .generate(arguments));
        
        return true;
        
      }

    };
    // end DecisionTreeVisitor
    
    getRootNode().accept(new FirstNodeTraversal(visitor));
    
    smapGenerator.pop();
        
    return buffer.toString();
    
  }
  
   /**
    * Generates java methods for invoking each node action.
    * 
    * @see #TREE_INVOKE_ACTION_JET_TEMPLATE
    * @return String
    */
  public String generateInvokeActionMethods()
  {
    if(!validRootNode()) {
      return "";
    }
    
    StringBuffer buffer = new StringBuffer(200);    
    smapGenerator.push(buffer);
    
    // Holds 6 entries: this generator, then slots for the action number, the parameter declaration
    // text, the argument text, the TreeAction and the rule ID array.
    ArrayList arguments = new ArrayList(7);
      arguments.add(this);  
      arguments.add("index");
      // the index condition parameters
      arguments.add("indexConditionParams");
      // the data array lookup
      arguments.add("dataArrayLookup");
      // the tree action node.
      arguments.add("treeAction");
      // the rule id array
      arguments.add("ruleIdArray");
    
      // The method's own buffer first builds the parameter declaration text, e.g. with 3
      // conditions int indexCondition1, int indexCondition2, int indexCondition3, copies it into
      // slot 2 and is then cleared; with no conditions the slot becomes an empty string.
      for (int j = 1; j <= getCounter().getConditionNodeTotal(); j++)
      {
        if(j > 1) {
          buffer.append(", ");
        }
        buffer.append("int ");
        buffer.append(INDEX_CONDITION);
        buffer.append(j);
      }      
      arguments.set(2, buffer.toString());
      buffer.setLength(0);
      
      // The same buffer then builds the argument text without types, e.g. indexCondition1,
      // indexCondition2, indexCondition3, with no comma after the last; clearing it again leaves
      // only generated methods in the buffer when the traversal starts and when it is returned.
      for (int j = 1; j <= getCounter().getConditionNodeTotal(); j++)
      {
        buffer.append(INDEX_CONDITION);
        buffer.append(j);
        
        if (j < getCounter().getConditionNodeTotal()) {
          // Add the trailing ","
          buffer.append(", ");
        }
      }
      arguments.set(3, buffer.toString());
      buffer.setLength(0);
    
      DecisionTreeVisitor visitor = new DecisionTreeVisitor()
      {

          // Emits one invoke method per TreeAction of each visited action node, changing slots 1,
          // 4 and 5 per action while slots 2 and 3 keep the same parameter text for every method.
          public boolean visit(ActionNode actionNode) {
            Iterator treeActions = actionNode.getTreeActions().iterator();
            
            while(treeActions.hasNext()) {
              TreeAction treeAction = (TreeAction) treeActions.next();
              
              // indexOf returns -1 if the term cannot be found; adding 1 gives
              // a 1-based index with 0 meaning "not found".
              int index = 1 + 
                getTable().getTreeBlock().getActionTermDefinitions().indexOf(treeAction.getTermDefinitionRef());
              
              arguments.set(1, String.valueOf(index));
              arguments.set(4, treeAction);
              // The rule ID array lists, for this action's term, the ID of the matching TreeAction
              // in every leaf action node.
              arguments.set(5,  DecisionTableCodeGenerator.this.generateRuleIDArrayForTreeAction(treeAction));
              buffer.append(TREE_INVOKE_ACTION_JET_TEMPLATE.generate(arguments)); 
            }
            return true;
          }

          public boolean visit(CaseEdge caseEdge)
          {
            Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateInvokeActionMethods.DecisionTreeVisitor.visit("
              + caseEdge + ")");
            Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateInvokeActionMethods.DecisionTreeVisitor.visit("
              + caseEdge + ")");
            return true;

          }
          
          public boolean visit(ConditionNode conditionNode)
          {
            Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateInvokeActionMethods.DecisionTreeVisitor.visit("
              + conditionNode + ")");
            Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateInvokeActionMethods.DecisionTreeVisitor.visit("
              + conditionNode + ")");
            return true;

          }

      }; // end DecisionTreeVisitor

      getRootNode().accept(new FirstNodeTraversal(visitor));
      
      smapGenerator.pop();
      
      return buffer.toString();
    
  }
  
  /**
   * Builds a Java array initializer with, for the action term of treeAction, the ID of the tree
   * action at the same position in each action node reached by LeafNodeTraversal, in visit order,
   * e.g. three leaves whose actions have IDs A, B and C give {"A", "B", "C"}. Each action node
   * must hold its tree actions in the order of the action term definitions; if the term is not in
   * that list indexOf gives -1 and get(-1) throws IndexOutOfBoundsException.
   */
  private String generateRuleIDArrayForTreeAction(TreeAction treeAction) {
    
    TreeActionTerm actionTermDef = treeAction.getTermDefinitionRef();
    final int treeActionIndex =
      getTable().getTreeBlock().getActionTermDefinitions().indexOf(actionTermDef);
    
    StringBuffer ruleIds = new StringBuffer(50);
    ruleIds.append("{");
    
    DecisionTreeVisitor visitor = new DecisionTreeVisitor()
    {
      // Puts the ", " separator before every ID except the first, so one leaf gives {"A"} and no
      // leaves give {}.
      private boolean firstActionNode = true;
      public boolean visit(ActionNode actionNode) {
        TreeAction currentTreeAction = (TreeAction)  actionNode.getTreeActions().get(treeActionIndex);
        if(!firstActionNode) {
          ruleIds.append(", ");
        } else {
          firstActionNode = false;
        }
        String id = DecisionTableCodeGenerator.this.getObjectId(currentTreeAction);
        ruleIds.append('"');
        ruleIds.append(id);
        ruleIds.append('"');      
        return true;
      }

      public boolean visit(CaseEdge caseEdge)
      {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateRuleIDArrayForTreeAction.DecisionTreeVisitor.visit("
          + caseEdge + ")");
        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateRuleIDArrayForTreeAction.DecisionTreeVisitor.visit("
          + caseEdge + ")");
        return true;

      }
      
      public boolean visit(ConditionNode conditionNode)
      {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateRuleIDArrayForTreeAction.DecisionTreeVisitor.visit("
          + conditionNode + ")");
        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateRuleIDArrayForTreeAction.DecisionTreeVisitor.visit("
          + conditionNode + ")");
        return true;

      }

    };
    
    getRootNode().accept(new LeafNodeTraversal(visitor));
    
    ruleIds.append("}");
    return ruleIds.toString();
  }
    
  /**
   * Generates case statements within the case class for the value expressions
   * and value templates of the condition node.
   *
   * @see #TREE_CONDITION_SWITCH_CASE_JET_TEMPLATE
   * @return String
   */
  public String generateEvaluateConditionSwitchCases(final ConditionNode conditionNode, 
                                                      String termValueVarName, String caseParamsVarName,
                                                      Type termType, Expression termExpression)
  {    
  // A null node or a missing tree yields an empty string and leaves smapGenerator untouched, since
  // the push comes later.
  if(!(validRootNode()) || conditionNode == null) {
    return "";
  }
  
    StringBuffer buffer = new StringBuffer(200);    
    smapGenerator.push(buffer);
    
    // Holds 4 entries: this generator, then slots for case number, test expression and object ID.
    ArrayList arguments = new ArrayList(3);
    arguments.add(this);
    arguments.add("index");
    arguments.add("testExpression");
    arguments.add("objectID");

    int caseCounter = 1;
        
    // The values are tested against the term value.
    String termExpressionToUse = termValueVarName;
      
    // Set up a generator rooted at the term value.
    ExpressionGenerator expressionGenerator = new ExpressionGenerator(getParser(), javaProject);
    // The root settings hand the generator the variable name, type and parsed expression of the
    // term, which it uses when generating each case's value expression.
    expressionGenerator.setRootExpressionString(termExpressionToUse);
    expressionGenerator.setRootExpressionType(termType);
    expressionGenerator.setRootExpression(termExpression);
    
    
    StringBuffer testExpression = new StringBuffer(50);
    
    // Identify the expressions.
    
    Iterator caseEdges = conditionNode.getEdges().iterator();
    
    // Only edges whose value has an expression get a case in this loop, numbered from 0 without
    // gaps; edges whose value is a template instance are skipped and covered by the template cases
    // below. Example: edges with expression, template, expression give cases 0 and 1.
    while(caseEdges.hasNext()) {
      CaseEdge caseEdge = (CaseEdge) caseEdges.next();
      if(caseEdge.getValueDefinitionRef().getValueExpression() != null) {
        
        String objectID = getObjectId(caseEdge.getValueDefinitionRef());
        int caseIndex = caseCounter -1;
        
        // Each test is wrapped in a trace call that also receives ruleID, giving trace(ruleID,
        // <generated test>).
        testExpression.append("trace(ruleID, ");
        String generatedExpression = expressionGenerator.generate
          (caseEdge, ModelPackage.eINSTANCE.getTreeConditionValue_ValueExpression());
        testExpression.append(generatedExpression);
        testExpression.append(")");
        
        arguments.set(1, String.valueOf(caseIndex));
        arguments.set(2, testExpression.toString());
        arguments.set(3, objectID);        
        buffer.append(TREE_CONDITION_SWITCH_CASE_JET_TEMPLATE
          .generate(arguments));
        caseCounter++;
        // The builder is reused for the next case, so it must be emptied after each template call.
        testExpression.setLength(0);
      } // end if checking for a value expression
    } // end loop through case edges
    
    // Identify each of the templates
    
    Iterator valueTemplates = 
      conditionNode.getTermDefinitionRef().getValueTemplates().iterator();
    // Template cases count from 1 in the order of the term's value templates and add
    // TEMPLATE_CASE_OFFSET, so the first template is case 10001; the same 1-based number appears
    // in the run method name.
    int caseIndex = 1;
    while(valueTemplates.hasNext()) {
      
      PartialExpressionTemplate template =
        (PartialExpressionTemplate) valueTemplates.next();
    
      // Pass in the term value as a param.
      testExpression.append("trace(ruleID, ");
      // Builds a call such as trace(ruleID, runValueTemplate1OfCondition2(ruleID, <params>,
      // termValue)), where 2 is the 1-based position of the node's condition definition; if that
      // definition is not in the list, indexOf gives -1 and the number becomes 0.
      testExpression.append(RUN_VALUE_TEMPLATE);
      testExpression.append(caseIndex);
      testExpression.append(OF_CONDITION);
      //finds the ordinal position (+1 for zero based indexing).
      TreeBlock treeBlock = getTable().getTreeBlock();
      TreeCondition conditionDefinition = conditionNode.getConditionDefinition();
      testExpression.append(treeBlock.getConditionDefinitions().indexOf(conditionDefinition) + 1);
      testExpression.append("(ruleID, ");   
        
      // Parameters are emitted only for a template that declares some, followed by a comma before
      // the term value; the mapping lets the helper line up the instance's named values with the
      // template's declared parameters.
      if(!template.getParameter().isEmpty()) {
        int[] parameterValueIndexToParameterIndexMapping =
          getParameterValueIndexToParameterIndexMapping(template, conditionDefinition);
        generateTemplateMethodCallParameters(testExpression, template, caseParamsVarName, 1,
          parameterValueIndexToParameterIndexMapping);
        testExpression.append(", ");
      }
      testExpression.append(termValueVarName);
      testExpression.append("))");
      
      arguments.set(1, String.valueOf(caseIndex + TEMPLATE_CASE_OFFSET));
      arguments.set(2, testExpression.toString());
      
      // This case's object ID comes from smapGenerator for the template itself, not from
      // getObjectId.
      String objectID = smapGenerator.getID(template);
      arguments.set(3, objectID);
      buffer.append(TREE_CONDITION_SWITCH_CASE_JET_TEMPLATE
        .generate(arguments));
      caseIndex++;
      testExpression.setLength(0);
    
    } // end loop through value templates
    
    smapGenerator.pop();
    
    return buffer.toString();
  }
  
  /**
   * Checks to see if the node's default node is not null.
   *
   * @param conditionNode ConditionNode
   * @return boolean
   */
  public boolean containsDefaultCondition(ConditionNode conditionNode)
  {
    // True when the node has a default branch; a null conditionNode throws NullPointerException.
    TreeNode defaultNode = conditionNode.getDefault();

    if (defaultNode != null)
    {
      return true;
    }

    return false;
  }
  
  /**
   * Maps each parameter value of the first value template instance that refers to the
   * template onto the index of the template parameter with the same name. Without such
   * an instance the identity mapping is returned.
   */
  private int[] getParameterValueIndexToParameterIndexMapping(PartialExpressionTemplate template,
                                                              TreeCondition conditionDefinition)
  {
    // The template and an instance are matched by ID string equality, and only the first matching
    // value definition in the condition is used.
    String templateID = template.getId();
    EList valueDefinitions = conditionDefinition.getValueDefinitions();
    TemplateInstanceExpression matchingValueTemplateInstance = null;
    for (int i = 0; i < valueDefinitions.size(); i++)
    {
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
    for (int i = 0; i < templateParameterCount; i++)
    {
      Variable templateParameter = (Variable) templateParameters.get(i);
      parameterNames[i] = templateParameter.getVarName();
    }
    
    int[] parameterValueIndexToParameterIndexMapping;
    // Without a matching instance the identity mapping is returned, e.g. 3 template parameters
    // give [0, 1, 2].
    if(matchingValueTemplateInstance == null) {
      parameterValueIndexToParameterIndexMapping = new int[templateParameterCount];
      for (int i = 0; i < templateParameterCount; i++)
      {
        parameterValueIndexToParameterIndexMapping[i] = i;
      }
      return parameterValueIndexToParameterIndexMapping;
    }
    
    // Example: template parameters (a, b) and an instance supplying values named b then a give [1,
    // 0]. A value name that matches no parameter leaves its entry 0, and if two parameters share a
    // name the later one wins because the inner loop does not stop. The result length follows the
    // instance's value count, not the template's parameter count.
    EList parameterValues = matchingValueTemplateInstance.getParameterValue();
    String[] parameterValueNames = new String[parameterValues.size()];
    parameterValueIndexToParameterIndexMapping = new int[parameterValueNames.length];
    for (int i = 0; i < parameterValueNames.length; i++)
    {
      ParameterValue parameterValue = (ParameterValue) parameterValues.get(i);
      String parameterValueName = parameterValue.getName();
      for (int j = 0; j < parameterNames.length; j++)
      {
        if(parameterNames[j].equals(parameterValueName)) {
          parameterValueIndexToParameterIndexMapping[i] = j;
        }
      }
    }
    return parameterValueIndexToParameterIndexMapping;
  }
  
  /**
   * Combines the term expression and a table value expression into one assignment expression.
   *
   * @param lhs the term expression
   * @param rhs the value expression, which must be a SingleOperandExpression
   * @return AssignmentExpression
   */
  public static AssignmentExpression getUnifiedExpression(Expression lhs, Expression rhs)
  {
    // Any other kind of value expression is rejected with IllegalStateException.
    if(!(rhs instanceof SingleOperandExpression)) {
      throw new IllegalStateException("table value exp must be a singleOperandExp");
    }
    SingleOperandExpression soe = (SingleOperandExpression) rhs;
    // The two texts are joined without a separator, e.g. lhs text age and rhs text > 18 give age>
    // 18, and the new expression spans offsets 0 to that length, using the value expression's
    // operator and the value expression itself as operand.
    String expString = lhs.getExpressionString() + rhs.getExpressionString();
    AssignmentExpression assnExp = new AssignmentExpression(expString, lhs, soe.getOperator(), soe, 0,
      expString.length());
    return assnExp;
  }
  
  //     
  // Action Node generation methods 
  //
    
  /**
   * Generates case statements within the case class for each
   * action term value.
   * 
   * @param treeAction The tree action you want to generate action switch cases for.
   * 
   * @see #TREE_ACTION_SWITCH_CASE_JET_TEMPLATE
   * @return String
   */
  public String generateInvokeActionSwitchCases(final TreeAction treeAction,
                                                 String caseParamsVarName)
  {
    // A null action or a missing tree yields an empty string before anything is pushed onto
    // smapGenerator.
    if(!validRootNode() || treeAction == null) {
      return "";
    }
    
    StringBuffer buffer = new StringBuffer(200);    
    smapGenerator.push(buffer);
    
    TreeActionTerm actionTermDef = treeAction.getTermDefinitionRef();
    
    // 0-based position of the action term; it selects the same column's TreeAction in every action
    // node and, plus 1, numbers the action in the run template method name. It is -1 if the term
    // is not listed, which makes the lookup in the visitor throw.
    final int treeActionIndex =
      getTable().getTreeBlock().getActionTermDefinitions().indexOf(actionTermDef);
    
    // Starts with 3 entries: this generator, the case number slot and the statement slot; each
    // case then inserts its object ID at position 3 with add, shifting any entry already there one
    // place right.
    ArrayList arguments = new ArrayList(5); 
    arguments.add(this);
    arguments.add("index");
    arguments.add("assignmentExpression");
    DecisionTreeVisitor visitor = new DecisionTreeVisitor()
    {
      
      // Case numbers for non-template values count from 0 over visited leaves and rise only when a
      // case is emitted, so leaves with template values leave no gap.
      private int actionNodeCount = 0;

      public boolean visit(ActionNode actionNode) {
        TreeAction currentTreeAction = (TreeAction)  actionNode.getTreeActions().get(treeActionIndex);        
        
        // Do not make statements for templates. Save this for later.
        if(currentTreeAction.getValueTemplateInstance() != null) {
          return true;
        }
        arguments.set(1,String.valueOf(actionNodeCount));
        String assignmentStatement = null;
        // An expression value becomes an assignment to the term; the term is parsed again per leaf
        // to get the left-hand side, and if the term has no expression, no assignment is built.
        if(currentTreeAction.getValueExpression() != null)  {
          TreeActionTerm termDefinitionRef = currentTreeAction.getTermDefinitionRef();
          PartialExpression termExpression = termDefinitionRef.getTermExpression();
          if(termExpression != null) {
            String termValue = termExpression.getValue_2();
            EObjectParser.ParsedExpression termParsedExp = parser.parseExpression(
              termDefinitionRef,
              ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(), "");
            Expression lhs = termParsedExp.getExpression();
            assignmentStatement =  generateAssignmentStatement(currentTreeAction, termValue, lhs);   
          }
        }
        Invoke valueInvocation = currentTreeAction.getValueInvocation(); 
        // An invocation replaces any assignment built above, so when both are set only the invoke
        // code reaches the case; with neither set the statement slot is null.
        if(valueInvocation != null)  {
          StringBuffer tempBuf = new StringBuffer();
          generateInvoke(valueInvocation, tempBuf);
          assignmentStatement = tempBuf.toString();
        }
        
        arguments.set(2, assignmentStatement);
        // get the object ID for this case. 
        String templateID = DecisionTableCodeGenerator.this.getObjectId(currentTreeAction);        
        arguments.add(3,templateID);            
        buffer.append(TREE_ACTION_SWITCH_CASE_JET_TEMPLATE
          .generate(arguments));
        actionNodeCount++;          
        return true;
      }
      
      // Bridges to the outer four-argument method with valueIsTemplate false, so termValue is not
      // read there.
      private String generateAssignmentStatement(TreeAction currentTreeAction, String termValue,
                         Expression lhs) {
        return DecisionTableCodeGenerator.this
            .generateAssignmentStatement(currentTreeAction, termValue, lhs, false);
      }

      public boolean visit(CaseEdge caseEdge)
      {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateInvokeActionSwitchCases.DecisionTreeVisitor.visit("
          + caseEdge + ")");
        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateInvokeActionSwitchCases.DecisionTreeVisitor.visit("
          + caseEdge + ")");
        return true;

      }
      
      public boolean visit(ConditionNode conditionNode)
      {
        Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateInvokeActionSwitchCases.DecisionTreeVisitor.visit("
          + conditionNode + ")");
        Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.generateInvokeActionSwitchCases.DecisionTreeVisitor.visit("
          + conditionNode + ")");
        return true;

      }

    };
    
    getRootNode().accept(new LeafNodeTraversal(visitor));
    
    /**
     * If the term definition has template(s) then we must generate 
     * a case that invokes the template method.
     */
    int templateCaseIndex = TEMPLATE_CASE_OFFSET;
    // Template cases run 10001, 10002 and so on in the order of the term's value templates;
    // subtracting the offset restores the 1-based template number for the method name, e.g. the
    // second template of the first action term calls runActionValueTemplate2OfAction1(ruleID...).
    // This part uses the given treeAction's term, not each leaf's.
    Iterator actionValueTemplates = 
      treeAction.getTermDefinitionRef().getValueTemplates().iterator();
    while(actionValueTemplates.hasNext()) {
      templateCaseIndex++;
      arguments.set(1,String.valueOf(templateCaseIndex));
      StringBuffer templateMethodCall = new StringBuffer(50);

      // to call a method.    
      templateMethodCall.append(RUN_ACTION_VALUE_TEMPLATE);  
      templateMethodCall.append(templateCaseIndex - TEMPLATE_CASE_OFFSET);
      templateMethodCall.append(OF_ACTION);
      templateMethodCall.append(treeActionIndex + 1);
      templateMethodCall.append("(ruleID");
      
      /**
       *  Generate parameters      
       */
      PartialExpressionTemplate template =
        (PartialExpressionTemplate) actionValueTemplates.next();
    
      // Parameters are passed through the four-argument helper in declaration order, without the
      // name-based mapping used for condition templates.
      if(!template.getParameter().isEmpty()) {
        templateMethodCall.append(", ");
        generateTemplateMethodCallParameters(templateMethodCall, template, caseParamsVarName, 1);
      }    
      templateMethodCall.append(")");    
    
      // The term is parsed once per template; when it comes back as an ErrorRecoveryExpression the
      // call is emitted as a bare statement so the template still runs without its result being
      // assigned.
      EObjectParser.ParsedExpression termParsedExp = parser.parseExpression(
          treeAction.getTermDefinitionRef(),
          ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(), "");
        Expression lhs = termParsedExp.getExpression();
        
      // Assign the template result to the term, unless the term could not be parsed.
      String templateMethodCallStr = templateMethodCall.toString();
      String statement = null;
      if(lhs instanceof ErrorRecoveryExpression) {
        statement = new StringBuilder(templateMethodCallStr).append(";").toString();
      } else {
        statement =  generateAssignmentStatement(treeAction, templateMethodCallStr, lhs, true);
      }
      arguments.set(2, statement);
      // The case ID comes from smapGenerator for the template, matching how condition template
      // cases get their IDs.
      String templateID = smapGenerator.getID(template);      
      arguments.add(3,templateID);            
      buffer.append(TREE_ACTION_SWITCH_CASE_JET_TEMPLATE
        .generate(arguments));
    }
    
    smapGenerator.pop();
    
    return buffer.toString();
  }
  
  /**
   * Returns an array of object ID's that contain the PartialExpressionTemplate in 
   * their definition. This matches IDs generated by getObjectID().
   * @param treeActionIndex
   * @param template
   * @return
   */
  protected String[] getObjectIdsForTemplate(final int treeActionIndex,
                                     final PartialExpressionTemplate template) {
      
      // Collects IDs in LeafNodeTraversal order; the returned array is empty when no leaf uses the
      // template.
      final ArrayList objectIds = new ArrayList(5);
      
      DecisionTreeVisitor visitor = new DecisionTreeVisitor()
      {
        // Compares the template reference by identity, so only instances pointing at this exact
        // template object count. treeActionIndex must be a valid position in every action node's
        // tree actions, or get throws.
        public boolean visit(ActionNode actionNode) {
          
          TreeAction currentTreeAction = (TreeAction)
            actionNode.getTreeActions().get(treeActionIndex);
          TemplateInstanceExpression templateInstanceExp = currentTreeAction.getValueTemplateInstance();
          if(templateInstanceExp != null && templateInstanceExp.getTemplateRef() == template) {
            objectIds.add(DecisionTableCodeGenerator.this.getObjectId(currentTreeAction));
          }
        
          return true;
        }
        
        public boolean visit(CaseEdge caseEdge)
        {
          Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.getObjectIdsForTemplate.DecisionTreeVisitor.visit("
            + caseEdge + ")");
          Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.getObjectIdsForTemplate.DecisionTreeVisitor.visit("
            + caseEdge + ")");
          return true;

        }
        
        public boolean visit(ConditionNode conditionNode)
        {
          Logger.logTraceMsg("Entering com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.getObjectIdsForTemplate.DecisionTreeVisitor.visit("
            + conditionNode + ")");
          Logger.logTraceMsg("Exiting com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator.getObjectIdsForTemplate.DecisionTreeVisitor.visit("
            + conditionNode + ")");
          return true;

        }

      };
      
      getRootNode().accept(new LeafNodeTraversal(visitor));
      
      return (String[]) objectIds.toArray(new String[0]);
      
    }

  /**
   * Generates an assignment statement for the TreeAction. This method is typically called 
   * for the generateInvokeActionSwitchCases() method to generate the appropriate case code.
   * @param currentTreeAction
   * @param termValue
   * @param lhs
   * @param valueIsTemplate
   * @return
   */
  protected String generateAssignmentStatement(TreeAction currentTreeAction, String termValue,
                     Expression lhs, boolean valueIsTemplate) {
    // In template mode the term expression feature is generated with termValue as extra text, so
    // the template call's result is assigned to the term; otherwise the TreeAction's own value
    // expression is generated and termValue is not read. Either way a semicolon is appended, and
    // String.valueOf turns a null result into the text null.
    String assignmentStatement;
    ExpressionGenerator expGenerator =
      new ExpressionGenerator(getParser(), javaProject);      
    expGenerator.setRootExpression(lhs);
    expGenerator.setRootExpressionType(lhs.getType());
    assignmentStatement = null;
    if(valueIsTemplate) {
      assignmentStatement =  new StringBuilder(String.valueOf(expGenerator.generate(currentTreeAction,
        ModelPackage.eINSTANCE.getTreeActionTerm_TermExpression(),termValue)))
        .append(";").toString();
    } else {
      assignmentStatement =  new StringBuilder(String.valueOf(expGenerator.generate(currentTreeAction,
        ModelPackage.eINSTANCE.getTreeAction_ValueExpression())))
        .append(";").toString();
    }
    return assignmentStatement;
  }
  
  //
  // Rule template methods for decision trees
  //
  
  /**
   * Generates the run methods for the value templates of the condition terms.
   */
  public String generateRunTemplateMethods()
  {
    
    // No tree means no condition terms to read, so an empty string is returned before anything is
    // pushed.
    if(!validRootNode()) {
      return "";
    }
      
    StringBuffer buffer = new StringBuffer(300);
    smapGenerator.push(buffer);

    // Holds 7 entries: this generator, then slots for template number, condition number, parameter
    // list, generated expression, parameter wrapper code and SMAP ID.
    ArrayList valueTemplateArgs = new ArrayList(6);
    valueTemplateArgs.add(this);
    valueTemplateArgs.add("templateIndex");
    valueTemplateArgs.add("conditionIndex");
    valueTemplateArgs.add("templateParameterList");
    valueTemplateArgs.add("conditionTemplateExpression");
    // Used for template parameters
    valueTemplateArgs.add("wrappers");    
    valueTemplateArgs.add("iD");
    
    // Retrieve the eobject model that contains the info we need.
    Table table = getTable();
    TreeBlock treeBlock = table.getTreeBlock();
    EList conditionDefinitions = treeBlock.getConditionDefinitions();

    // Methods are numbered by 1-based condition position and 1-based template position within that
    // condition's term, the same two numbers the template switch cases put into their
    // runValueTemplate calls.
    for (int i = 0; i < conditionDefinitions.size(); i++)
    {
      TreeCondition treeCondition = (TreeCondition) conditionDefinitions.get(i);
      TreeConditionTerm termDefinition = treeCondition.getTermDefinition();
      // One ExpressionGenerator per condition definition, reused for every value template of that
      // term.
      ExpressionGenerator expGenerator =
        new ExpressionGenerator(getParser(), javaProject);
            
      EList valueTemplates = termDefinition.getValueTemplates();
      for (int j = 0; j < valueTemplates.size(); j++)
      {
        PartialExpressionTemplate template =
          (PartialExpressionTemplate) valueTemplates.get(j);
        
        valueTemplateArgs.set(1, String.valueOf(j+1));
        valueTemplateArgs.set(2, String.valueOf(i+1));
        
        // Add the variable list.
        EList parameterList = template.getParameter();
        valueTemplateArgs.set(3, generateVarsFromVariables
          (parameterList, true, true));
      
        // The wrapper code for each variable.
        valueTemplateArgs.set(5, generateDataWrappersFromVariables(parameterList, false, false));

        PartialExpression templateExpression = template.getExpression();
        // Add the template expression.
        Logger.logTraceMsg("PartialExpressionTemplate = " +
          templateExpression.getValue_2());
        
        // Change the term declaration to termValueWrapper - meaning pass back a wrapped evaluation.
        expGenerator.setRootExpressionString("termValueWrapper");
        
        // Flag run template method generation while generating, then restore the old flag.
        boolean oldIsGeneratingRunTemplateMethods = expGenerator.isGeneratingRunTemplateMethods();
        expGenerator.setGeneratingRunTemplateMethods(true);
        
        // Generated with the root string termValueWrapper and the run-template flag on; the flag
        // is restored right after so the generator's next template starts from the earlier
        // setting.
        String conditionTemplateExpression = expGenerator.generate(template,
          ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression());
        
        expGenerator.setGeneratingRunTemplateMethods(oldIsGeneratingRunTemplateMethods);
        
        valueTemplateArgs.set(4, conditionTemplateExpression);
        
        // The SMAP ID is taken from the template's expression, while the switch cases take theirs
        // from the template object.
        String iD = smapGenerator.getID(templateExpression);        
        valueTemplateArgs.set(6, iD);
        buffer.append
          (DecisionTableCodeGenerator.TREE_CONDITION_TEMPLATE_METHOD_JET_TEMPLATE.generate
            (valueTemplateArgs));
        
      } // loop through value templates
      
    } // loop through condition definitions

    smapGenerator.pop();
    
    return buffer.toString();    
    
  }
  
  /**
   * Generates run template methods for invoking template actions
   * @return
   */
  public String generateRunActionTemplateMethods() {
    
    if(!validRootNode()) {
      return "";
    }
    
    StringBuffer buffer = new StringBuffer(300);
    smapGenerator.push(buffer);
    // A single generator switched into action-template mode serves every action template generated
    // here.
    ExpressionGenerator expGenerator =
          new ExpressionGenerator(getParser(), javaProject);
    expGenerator.setInActionTemplate(true);
    // Holds 13 entries: this generator and slots 1 to 12; which slot receives the type name and
    // the ID depends on whether the template is an invocation.
    ArrayList actionTemplateArgs = new ArrayList(12);
    actionTemplateArgs.add(this);
    actionTemplateArgs.add("templateNumber");
    actionTemplateArgs.add("actionNumber");
    actionTemplateArgs.add("templateParameterList");
    actionTemplateArgs.add("actionTemplateExpression");
    actionTemplateArgs.add("termValueType");
    actionTemplateArgs.add("id");    
    actionTemplateArgs.add("wrappers");
    actionTemplateArgs.add("resultWrapperType");
    actionTemplateArgs.add("resultWrapperName");
    actionTemplateArgs.add("resultWrapperInitialization");
    actionTemplateArgs.add("resultUnwrapExpression");
    actionTemplateArgs.add("resultInitialization");
    
    List actionTermDefs =
      getTable().getTreeBlock().getActionTermDefinitions();
    // Action number i+1 and template number j+1 are both 1-based, matching the
    // runActionValueTemplate calls built in generateInvokeActionSwitchCases.
    for(int i=0; i<actionTermDefs.size(); i++) {
      TreeActionTerm actionTermDef = (TreeActionTerm)actionTermDefs.get(i);
      List valueTemplates = actionTermDef.getValueTemplates();
      for(int j=0; j<valueTemplates.size(); j++) {
        PartialExpressionTemplate template = (PartialExpressionTemplate) valueTemplates.get(j);
        actionTemplateArgs.set(1, String.valueOf(j+1));
        actionTemplateArgs.set(2, String.valueOf(i+1));
        // Add the variable list.
        EList parameterList = template.getParameter();
        actionTemplateArgs.set(3, generateVarsFromVariables
          (parameterList, true, true));
        // The wrapper code for each variable.
        actionTemplateArgs.set(7, generateTemplateParamWrappers(parameterList));
        
        // Invoke templates keep the return type void; expression templates replace it with the
        // type of the generated expression.
        String termValueTypeName = "void";
        
        // Argument positions differ between the expression and the invoke template.
        int termValueTypeNameIndex;
        int idIndex;
        Invoke invoke = template.getInvocation();
        boolean isInvoke = invoke != null;
        // Expression templates generate their expression against the result wrapper name and
        // derive the result type, wrapper type, wrapper setup, unwrap code and initial value from
        // it.
        if(!isInvoke) {
          String resultWrapperName = TypeUtil.getWrapperName("result");
          expGenerator.setRootExpressionString(resultWrapperName);
          String actionTemplateExpression = expGenerator.generate(template,
            ModelPackage.eINSTANCE.getPartialExpressionTemplate_Expression());
          Type termValueType = expGenerator.getExpressionType();
          // Set the return type.
          if(termValueType instanceof XSDType) {
            termValueTypeName = ((XSDType) termValueType).getTypeName();
          } else {
            termValueTypeName = termValueType.getName();
          }
          // The name string is replaced by java.lang.String; all other type names pass through
          // unchanged.
          if(termValueTypeName.equals("string")) {
            termValueTypeName = "java.lang.String";
          }
          actionTemplateArgs.set(4, actionTemplateExpression);
          // Set up the data wrapper info.
          String resultWrapperType = TypeUtil.getDataWrapperTypeName(parser.getContext(), termValueTypeName);          
          actionTemplateArgs.set(8, resultWrapperType);
          actionTemplateArgs.set(9, resultWrapperName);          
          // The data object wrapper is set up with the namespace and name of the XSD type
          // definition; this path casts the type to XSDType, which throws ClassCastException for
          // any other type.
          if(resultWrapperType.equals("com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapperDataObject")) {            
            XSDType xsdType = (XSDType)termValueType;
            XSDTypeDefinition xsdTypeDef = xsdType.getXSDTypeDefinition();
            actionTemplateArgs.set(10, generateDataWrapperInitialization(
                resultWrapperType,"result",xsdTypeDef.getTargetNamespace(), xsdTypeDef.getName()));
          } else {
            actionTemplateArgs.set(10, generateDataWrapperInitialization(resultWrapperType,"result",null,null));
          }
          actionTemplateArgs.set(11, generateUnwrapExpression(resultWrapperName, 
                                                              termValueTypeName, "result"));
          actionTemplateArgs.set(12, TypeUtil.getInitialValueForPrimitiveType(termValueTypeName));       
          termValueTypeNameIndex = 5;
          idIndex = 6;
        } else {
          // For invoke templates slot 4 gets void and slot 5 the ID, and slot 6 is then replaced
          // with the invoke code; slots 8 to 12 are not refreshed on this path and keep values
          // from an earlier template or their placeholder names.
          termValueTypeNameIndex = 4;
          idIndex = 5;
        }
        actionTemplateArgs.set(termValueTypeNameIndex, termValueTypeName);        
        String  id = smapGenerator.getID(template.getExpression());
        actionTemplateArgs.set(idIndex, id);
        
        String generatedActionTemplateMethod;
        if(!isInvoke) {
          generatedActionTemplateMethod = TREE_ACTION_TEMPLATE_METHOD_JET_TEMPLATE
                                              .generate(actionTemplateArgs);
        } else {
          StringBuffer invokeBuffer = new StringBuffer(256);
          generateInvoke(invoke, invokeBuffer);
          
          actionTemplateArgs.set(6, invokeBuffer.toString());
          // A new invoke template object is created for each invoke template, unlike the shared
          // static templates.
          TreeInvokeActionTemplateMethodJETTemplate treeInvokeActionTemplateMethodJETTemplate =
                  new TreeInvokeActionTemplateMethodJETTemplate();
          generatedActionTemplateMethod = treeInvokeActionTemplateMethodJETTemplate
                     .generate(actionTemplateArgs);            
        }
        buffer.append(generatedActionTemplateMethod);            
      }
    }        
    smapGenerator.pop();    
    return buffer.toString();
  }


  
  public String generateTemplateParamWrappers(EList parameters) {
    // Delegates to the inherited wrapper generator with both flags false, the same call
    // generateRunTemplateMethods makes for its wrappers.
    return generateDataWrappersFromVariables(parameters, false, false);
  }

  
  /**
   * Builds varName = wrapperName.<getter>(); with the getter name chosen by TypeUtil for
   * varTypeName, e.g. ("resultWrapper", type, "result") gives result = resultWrapper.<getter>();.
   */
  protected String generateUnwrapExpression(String wrapperName, String varTypeName, String varName) {
    StringBuffer result =  new StringBuffer(50);
    
    result.append(varName);
    result.append(" = ");
    result.append(wrapperName);
    result.append(".");
    String getMethod = TypeUtil.getDataWrapperGetMethod(parser.getContext(), varTypeName);
    result.append(getMethod);
    result.append("();");
    return result.toString();
  }
  
  // Condition templates produce no expression here.
  public String generateConditionTemplateExpression() {    
    // Returns an empty string.
    return "";    
  }
    
  //
  // Rule and Rule Template Methods 
  //
  
  public String generateBody()
  {
    // Reset the counter.
    this.counter = null;
    
    // The template receives this generator and, only when an init rule exists, its ID as a second
    // entry, so the list has 1 or 2 entries.
    ArrayList parameters = new ArrayList(2);
    parameters.add(this);
    
    if(tableHasInitRule()) {    
      parameters.add(getInitRuleID());
    }
    return DECISION_TABLE_JET_TEMPLATE.generate(parameters);
  }
  
  /**
   * Returns true if the table has an initialization rule.
   * @return
   */
  public boolean tableHasInitRule() {    
    // True exactly when the table's init rule is set.
    Rule initRule = getInitRule();
    if(initRule != null) {
      return true;
    }    
    return false;
  }
  
  /**
   * Returns true if the table has an initialization template.
   * @return
   */
  public boolean initRuleIsTemplate() {
    // True exactly when the table's init template is set, independent of tableHasInitRule.
    Table table = getTable();
    if(table.getInitTemplate() != null) {
      return true;
    }
    return false;
  }
  
  /**
   * Gets the init rule from the table. 
   * @return
   */  
  private Rule getInitRule() {
    Table table = getTable();
    Rule initRule = table.getInitRule();
    return initRule;
  }
  
  
  /**
   * Generates the init rule as a plain rule, not through its template.
   */
  public String generateInitRuleBody() {
    return generateInitRuleBody(false);
  }
  
  /**
   * Generate the initialization rule body.
   * @return
   */
  public String generateInitRuleBody(boolean isTemplate)
  {
    Rule rule = getInitRule();
    // In template mode the init rule must be a TemplateInstanceRule, or the cast throws
    // ClassCastException; its referenced RuleTemplate supplies the rule whose actions are
    // generated.
    if(isTemplate) {   
      // Gets the rule from the template.
      TemplateInstanceRule templateInstanceRule = (TemplateInstanceRule) rule;
      RuleTemplate templateRef = templateInstanceRule.getTemplateRef();
      rule = templateRef.getRule();
    }
    
    // Only assertion rules produce code; any other rule type, or no init rule at all, gives an
    // empty string.
    if (rule instanceof AssertionRule)
    {
      ActionBlock actionBlock = ((AssertionRule) rule).getAssert();

      StringBuffer buffer = new StringBuffer();
      // Set up the invoke if we have one
      Invoke invoke = actionBlock.getInvocation();
      // Invoke code is written to the buffer before the buffer is pushed onto smapGenerator and
      // before any action text.
      if(invoke != null) {                      
        // Add the invoke variable
        generateInvoke(invoke, buffer);
      }
      // Holds 4 entries: this generator, then slots for the generated action, its SMAP ID and the
      // template flag.
      ArrayList arguments = new ArrayList(3);
      arguments.add(this);
      arguments.add("assignmentExpression");
      arguments.add("expressionID");
      arguments.add("isTemplate");
      
      Iterator actions = actionBlock.getAction().iterator();
      
      smapGenerator.push(buffer);
      
      while (actions.hasNext())
      {
        com.ibm.wbit.br.core.model.Expression expression =
          (com.ibm.wbit.br.core.model.Expression) actions.next();

        // Uses the inherited expressionGenerator field, so getParsedExpression below reports on
        // this action.
        String generatedExpression = expressionGenerator.generate(expression);

        arguments.set(1, generatedExpression);
        String expressionID = smapGenerator.getID(expression);
        arguments.set(2, expressionID);
        arguments.set(3, new Boolean(isTemplate));
        buffer.append(RULE_ACTION_JET_TEMPLATE.generate(arguments));

        // Generation stops after the first action that parses to a return, so later actions in the
        // block are not emitted.
        if (expressionGenerator
            .getParsedExpression() instanceof ReturnExpression)
        {
          break;
        }          
      } // while actions.hasNext()
      smapGenerator.pop();
      return buffer.toString();
            
    } // if instanceof assertionRule
    
    return "";    
  }
  
  /**
   * Generates the initialization template.
   */
  public String generateInitTemplate ()
  {
    // Retrieve the eobject model that contains the info we need.
    Table table = getTable();
    RuleTemplate initTemplate = table.getInitTemplate();
    
    // A table without an init template gives an empty string before anything is pushed.
    if(initTemplate == null) {
      return "";
    }
    
    StringBuffer result = new StringBuffer(500);
    smapGenerator.push(result);
    
    // Template mode is on only around the JET call and is then set to false, not restored to an
    // earlier value.
    expressionGenerator.setGeneratingTemplates(true);

    // Holds 3 entries: this generator, the input variable declarations of the template and the
    // wrapper code for its parameters.
    ArrayList list = new ArrayList(3);
    list.add(this);
    list.add(generateTemplateMethodInputVariables(initTemplate));
    
    EList parameterList = initTemplate.getParameter();
    list.add(generateDataWrappersFromVariables
      (parameterList, false, false));
    
    result.append(new InitRuleTemplateJETTemplate()
                                .generate(list));

    expressionGenerator.setGeneratingTemplates(false);
    smapGenerator.pop();
    
    return result.toString();
  }
  
  /**
   * Gets the number of initialize template parameters.
   * 
   * @return
   */
  public int getInitTemplateParamCount () {
    // Retrieve the eobject model that contains the info we need.
    Table table = getTable();
    RuleTemplate initTemplate = table.getInitTemplate();
    if(initTemplate == null) {
      return 0;
    }
    
    // Zero when there is no init template, otherwise the number of declared parameters.
    return initTemplate.getParameter().size();
  }
   
  /**
   * Gets the initialization template.
   * 
   * @return
   */
  public RuleTemplate getInitTemplate () {
    // Retrieve the eobject model that contains the info we need.
    Table table = getTable();
    return table.getInitTemplate();    
  }
   
  /**
   * Gets the init rule id.
   * @return
   */
  public String getInitRuleID () {
    Rule initRule = getInitRule();
    // Returns IDUtility's ID for the init rule; generateBody asks for it only after
    // tableHasInitRule confirms a rule exists.
    String initRuleID = IDUtility.getID(initRule);
    
    return initRuleID;
  }
  
}
