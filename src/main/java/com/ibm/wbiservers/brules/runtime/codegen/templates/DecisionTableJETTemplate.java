/*
 * Builds, as one string of Java source, the members of a decision table rule class: an execute
 * method, an optional runInitRule method, an optional readData method, and the condition, action
 * and template methods that the DecisionTableCodeGenerator supplies. generate reads its generator
 * and init rule ID from a list and pushes its buffer onto the generator's smapGenerator. It then
 * appends the fixed fragments held in the final fields, interleaved with generator output, and
 * pops the buffer at the end. Whether the table has an init rule, and whether that init rule is a
 * template, decides which fragments appear. The output begins with the execute signature and holds
 * no class header.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;
import com.ibm.wbit.br.core.model.RuleTemplate;

import java.util.List;

public class DecisionTableJETTemplate
{
  /**
   * Passes the line separator from create to the NL initializer of the instance being built; it is
   * set only for the span of that constructor call and is null otherwise.
   */
  protected static String nl;
  /**
   * Synchronized because nl is one static slot shared by all callers, so two concurrent calls
   * could otherwise build instances with each other's separator. Resetting nl to null afterwards
   * makes a plain new DecisionTableJETTemplate() fall back to the system separator.
   */
  public static synchronized DecisionTableJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    DecisionTableJETTemplate result = new DecisionTableJETTemplate();
    nl = null;
    return result;
  }

  /**
   * Resolved once per instance, and every fragment below concatenates it, so it must stay declared
   * above them because instance field initializers run in textual order. For example, create("\n")
   * yields fragments with Unix line ends on any platform.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Opens the generated execute method and stops at the type of its third parameter; generate
   * appends the parameter name next, so the emitted signature ends in EObject ruleLogic).
   */
  protected final String EXECUTE_METHOD_START = NL + "\tpublic Object execute(com.ibm.websphere.sca.scdl.OperationType opType, Object inputObject, " + NL + "\t\torg.eclipse.emf.ecore.EObject ";
  protected final String EXECUTE_METHOD_SIGNATURE_END = ") " + NL + "\t\tthrows com.ibm.websphere.sca.ServiceBusinessException {" + NL + "\t\t" + NL + "\t\t// initialize the input variables" + NL + "\t\t";
  /**
   * The emitted cast assigns the incoming ruleLogic argument to a ruleLogic field of the generated
   * class, and SET_RULE_LOGIC_END then opens the try block that CATCH_BLOCKS closes.
   */
  protected final String SET_RULE_LOGIC_START = NL + "\t\t" + NL + "\t\tthis.ruleLogic = (com.ibm.wbit.br.core.model.RuleLogic) ";
  protected final String SET_RULE_LOGIC_END = ";" + NL + "\t\t" + NL + "\t\ttry {" + NL + "\t";
  protected final String RUN_INIT_RULE_CALL_START = NL + "\t\t\trunInitRule((com.ibm.wbit.br.core.model.RuleLogic) ";
  protected final String RUN_INIT_RULE_CALL_END = ");" + NL + "\t";
  /**
   * Used only when the table has an init rule. The condition and action calls are wrapped in a
   * test of iBMGenReturnFromRuleset, so the emitted code skips them when that flag is true, and
   * they sit one tab deeper than in the plain branch.
   */
  protected final String CONDITIONS_IF_START = NL + "\t\t\tif (!iBMGenReturnFromRuleset) {" + NL + "\t\t\t\t// evaluate each condition" + NL + "\t\t\t\t";
  protected final String ACTIONS_IF_SECTION = NL + "\t\t" + NL + "\t\t\t\t// invoke each action" + NL + "\t\t\t\t";
  protected final String IF_BLOCK_END = NL + "\t\t\t}" + NL + "\t";
  protected final String CONDITIONS_NO_INIT_RULE = NL + "\t\t\t// evaluate each condition" + NL + "\t\t\t";
  protected final String ACTIONS_NO_INIT_RULE = NL + "\t\t" + NL + "\t\t\t// invoke each action" + NL + "\t\t\t";
  protected final String NO_INIT_RULE_END = NL + "\t";
  /**
   * Closes the try block by wrapping each of the two type exceptions in a
   * ServiceBusinessException, so callers of the generated execute see only that declared
   * exception. The fragment ends partway through a comment line, which generate completes with the
   * result variable name.
   */
  protected final String CATCH_BLOCKS = NL + "\t\t} catch (com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException incompatibleTypesEx) {" + NL + "\t\t\tthrow new com.ibm.websphere.sca.ServiceBusinessException(incompatibleTypesEx);" + NL + "\t\t} catch (com.ibm.wbiservers.brules.core.codegen.exceptions.IncorrectTypeException incorrectTypeEx) {" + NL + "\t\t\tthrow new com.ibm.websphere.sca.ServiceBusinessException(incorrectTypeEx);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\t// return ";
  protected final String RETURN_RESULT_INDENT = NL + "\t\t";
  protected final String RETURN_STATEMENT_START = NL + "\t\treturn ";
  protected final String RETURN_STATEMENT_END = ";";
  protected final String EXECUTE_METHOD_END = NL + "\t}" + NL;
  protected final String RUN_INIT_RULE_HEADER = NL + "\tprivate void runInitRule(com.ibm.wbit.br.core.model.RuleLogic ruleLogic) {";
  protected final String INIT_RULE_BODY_START = " " + NL + "\t";
  /**
   * Template variant of the init rule body: the emitted code fetches its values from readData,
   * aliases them as params, and then starts a String declaration whose name and value generate
   * supplies.
   */
  protected final String INIT_RULE_TEMPLATE_DATA_COMMENT = NL + "\t\t/* Read a chunk of data from the runtime (xml, text, whatever)" + NL + "\t\t   and convert the data into String[][] */" + NL + "\t\tString[] data = readData(ruleLogic);" + NL + "\t\tString[] params = data; " + NL + "\t\tString ";
  protected final String RULE_ID_ASSIGNMENT_START = " = \"";
  protected final String RULE_ID_ASSIGNMENT_END = "\";" + NL + "\t";
  protected final String TRACE_CALL_START = NL + "\t\ttrace(";
  protected final String TRACE_TEMPLATE_CALL_START = ", template(";
  protected final String TRACE_PARAMETER_SEPARATOR = ", ";
  protected final String TRACE_CALL_END = "));";
  protected final String RUN_INIT_METHOD_END = NL + "\t}";
  protected final String BEFORE_READ_DATA = NL;
  /**
   * Emitted only when the init rule is a template. The generated method copies each parameter
   * value into a String array, reordered through getParameterOrdering, after a leading case index
   * of -1. For two parameters with ordering {1, 0} it returns {"-1", value of parameter 1, value
   * of parameter 0}.
   */
  protected final String READ_DATA_METHOD = NL + "\tpublic String[] readData(com.ibm.wbit.br.core.model.RuleLogic ruleLogic) {" + NL + "\t\t\t" + NL + "\t\tcom.ibm.wbit.br.core.model.Table decisionTable = " + NL + "\t\t\t(com.ibm.wbit.br.core.model.Table) ruleLogic;" + NL + "" + NL + "\t\tcom.ibm.wbit.br.core.model.Rule rule = " + NL + "\t\t\t(com.ibm.wbit.br.core.model.Rule) decisionTable.getInitRule();" + NL + "\t\tcom.ibm.wbit.br.core.model.TemplateInstanceRule templateInstanceRule " + NL + "\t\t\t= (com.ibm.wbit.br.core.model.TemplateInstanceRule) rule;" + NL + "\t\tjava.util.List parameters = templateInstanceRule.getParameterValue();" + NL + "\t\tString[] values = new String[parameters.size() + 1];" + NL + "\t\t// Template index run from -1 to -n where the first template is index -1" + NL + "\t\t// and the last is -n" + NL + "\t\tint caseIndex = -1;" + NL + "\t\tvalues[0] = String.valueOf(caseIndex);" + NL + "\t\tint[] parameterOrdering = getParameterOrdering(templateInstanceRule);" + NL + "\t\tfor (int j = 0; j < parameters.size(); j++) {" + NL + "\t\t\tvalues[j + 1] = ((com.ibm.wbit.br.core.model.ParameterValue) parameters" + NL + "\t\t\t\t\t.get(parameterOrdering[j])).getValue_2().getValue_2();" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn values;" + NL + "\t}";
  protected final String BEFORE_INIT_TEMPLATE = NL + NL + "\t";
  protected final String BEFORE_EVALUATE_METHODS = NL;
  protected final String BEFORE_EVALUATE_METHODS_BODY = NL;
  protected final String BEFORE_INVOKE_METHODS = NL;
  protected final String BEFORE_RUN_TEMPLATE_METHODS = NL;
  protected final String BEFORE_RUN_ACTION_TEMPLATE_METHODS = NL;
  protected final String CLASS_TAIL = NL + NL + "\t";
  /**
   * argument must be a List whose element 0 is the DecisionTableCodeGenerator. Element 1, the init
   * rule ID String, is read only when the table has an init rule, so a one-element list is enough
   * otherwise. Any generator call that returns null is written into the source as the text null.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
         List parameters = (List) argument;
        DecisionTableCodeGenerator generator = (DecisionTableCodeGenerator) parameters.get(0);
        String initRuleID = null;
        boolean tableHasInitRule = generator.tableHasInitRule();
        if(tableHasInitRule)
        {
            initRuleID = (String) parameters.get(1);
        }
     // Pushed here and popped just before the return; the two calls must stay paired, including on
     // any new exit path.
     generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(EXECUTE_METHOD_START);
    {
                        Object genItem = "ruleLogic";
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(EXECUTE_METHOD_SIGNATURE_END);
    {
                        // The numeric argument matches the tab depth of the surrounding fragment:
                        // 2 here, 4 inside the init rule's if block, and 3 without it.
                        Object genItem = generator.generateInitializeInputVariables(2);
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(SET_RULE_LOGIC_START);
    {
                        Object genItem = "ruleLogic";
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(SET_RULE_LOGIC_END);
     // With an init rule, the emitted try block first calls runInitRule and then guards the
     // conditions and actions. Without one, the conditions and actions run directly.
     if(tableHasInitRule)
{
        stringBuffer.append(RUN_INIT_RULE_CALL_START);
        {
                        Object genItem = "ruleLogic";
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
        stringBuffer.append(RUN_INIT_RULE_CALL_END);
        // Records the init rule ID against the runInitRule call just appended; this is the only
        // read of initRuleID.
        generator.smapGenerator.addSMAPLine(initRuleID, true);
        stringBuffer.append(CONDITIONS_IF_START);
        {
                                Object genItem = generator.generateEvaluateConditionCalls(4);
                                stringBuffer.append(genItem == null ? "null" : genItem.toString());
                            }
        stringBuffer.append(ACTIONS_IF_SECTION);
        {
                                Object genItem = generator.generateInvokeActionCalls(4);
                                stringBuffer.append(genItem == null ? "null" : genItem.toString());
                            }
        stringBuffer.append(IF_BLOCK_END);
    } else
    {
        stringBuffer.append(CONDITIONS_NO_INIT_RULE);
        {
                                Object genItem = generator.generateEvaluateConditionCalls(3);
                                stringBuffer.append(genItem == null ? "null" : genItem.toString());
                            }
        stringBuffer.append(ACTIONS_NO_INIT_RULE);
        {
                                Object genItem = generator.generateInvokeActionCalls(3);
                                stringBuffer.append(genItem == null ? "null" : genItem.toString());
                            }
        stringBuffer.append(NO_INIT_RULE_END);
    }
    // CATCH_BLOCKS ends with an open // return comment, so iBMGenResult completes that comment
    // line instead of starting code.
    stringBuffer.append(CATCH_BLOCKS);
    {
                        Object genItem = "iBMGenResult";
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(RETURN_RESULT_INDENT);
    {
                        // Output collection is emitted after the try block, so it runs whether or
                        // not the init rule guard skipped the conditions and actions.
                        Object genItem =  generator.generateCollectOutput(2);
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(RETURN_STATEMENT_START);
    {
                        Object genItem = "iBMGenResult";
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(RETURN_STATEMENT_END);
    // Called after the return statement and before the closing brace of execute, which closes the
    // main method in the generator's source map.
    generator.closeMainMethodInSMAPFile();
    stringBuffer.append(EXECUTE_METHOD_END);
     // runInitRule is emitted only when the table has an init rule, matching the call appended
     // inside execute above.
     if(tableHasInitRule)
{
        stringBuffer.append(RUN_INIT_RULE_HEADER);
         // A non-template init rule gets its body directly from the generator. A template init
         // rule becomes a trace(ruleID, template(ruleID, ...)) call fed with the readData values.
         if(! generator.initRuleIsTemplate())
{
            stringBuffer.append(INIT_RULE_BODY_START);
            {
                                Object genItem = generator.generateInitRuleBody();
                                stringBuffer.append(genItem == null ? "null" : genItem.toString());
                            }
        } else
    {
            stringBuffer.append(INIT_RULE_TEMPLATE_DATA_COMMENT);
            {
                                Object genItem = "ruleID";
                                stringBuffer.append(genItem == null ? "null" : genItem.toString());
                            }
            stringBuffer.append(RULE_ID_ASSIGNMENT_START);
            {
                                Object genItem = generator.getInitRuleID();
                                stringBuffer.append(genItem == null ? "null" : genItem.toString());
                            }
            stringBuffer.append(RULE_ID_ASSIGNMENT_END);
             // Collects the parameter expressions for the template call; 50 is only an initial
             // capacity. thereAreParameters is false when nothing was written, and then the
             // separator is left out so the call reads template(ruleID) and not template(ruleID,
             // ).
             StringBuffer paramsBuf = new StringBuffer(50);
                    RuleTemplate template = generator.getInitTemplate();
                    generator.generateTemplateMethodCallParameters(paramsBuf, template, "params", 1);
                    boolean thereAreParameters = !(paramsBuf.toString().equals(""));
            stringBuffer.append(TRACE_CALL_START);
            {
                                Object genItem = "ruleID";
                                stringBuffer.append(genItem == null ? "null" : genItem.toString());
                            }
            stringBuffer.append(TRACE_TEMPLATE_CALL_START);
            {
                                Object genItem = "ruleID";
                                stringBuffer.append(genItem == null ? "null" : genItem.toString());
                            }
             if (thereAreParameters)
{
                stringBuffer.append(TRACE_PARAMETER_SEPARATOR);
                {
                                        Object genItem = paramsBuf.toString();
                                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                                    }
            }
            stringBuffer.append(TRACE_CALL_END);
            // The mapping entry for the template is added only after the trace call is complete.
            generator.smapGenerator.addSMAPLine(template, true);
        }
        stringBuffer.append(RUN_INIT_METHOD_END);
    }
    stringBuffer.append(BEFORE_READ_DATA);
     // This test is separate from tableHasInitRule: readData is emitted whenever the generator
     // reports a template init rule.
     if (generator.initRuleIsTemplate())
{
        stringBuffer.append(READ_DATA_METHOD);
    }
    stringBuffer.append(BEFORE_INIT_TEMPLATE);
    {
                        // The remaining generator sections follow in a fixed order: init template,
                        // condition methods, action methods, run template methods and run action
                        // template methods, each preceded by a line break.
                        Object genItem = generator.generateInitTemplate();
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(BEFORE_EVALUATE_METHODS);
    stringBuffer.append(BEFORE_EVALUATE_METHODS_BODY);
    {
                        Object genItem = generator.generateEvaluateConditionMethods();
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(BEFORE_INVOKE_METHODS);
    {
                        Object genItem = generator.generateInvokeActionMethods();
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(BEFORE_RUN_TEMPLATE_METHODS);
    {
                        Object genItem = generator.generateRunTemplateMethods();
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(BEFORE_RUN_ACTION_TEMPLATE_METHODS);
    {
                        Object genItem = generator.generateRunActionTemplateMethods();
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(CLASS_TAIL);
    // Pops the buffer pushed at the start; the returned string is the buffer's final content.
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";
}
