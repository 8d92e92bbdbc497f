/*
 * Builds the fixed Java source text shared by every rule set: a rule ID array, an execute method
 * that initialises inputs, fills a label-to-index map, runs the rules and returns the collected
 * output, plus readData, initRuleLabelMap and a runRules method that switches on the first entry
 * of each data row. generate interleaves constant TEXT_ fragments with pieces supplied by a
 * RuleSetCodeGenerator, in the exact order they must appear in the output. It brackets the whole
 * run with push and pop on that generator's smapGenerator, so line positions can be recorded
 * against the buffer.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleSetCodeGenerator;

/**
 * Generated code core templates.  This class is designed to contain all of the core, fixed generated code that is the same between all rule sets.
 */
public class RuleSetJETTemplate
{
  /**
   * Holds the separator only while create runs; the field initialisers read it while the instance
   * is built.
   */
  protected static String nl;
  /**
   * Synchronized because the separator passes through the shared static nl. Setting it,
   * constructing, then clearing it keeps one caller's separator out of another's instance, and
   * instances made with plain new fall back to the system separator.
   */
  public static synchronized RuleSetJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    RuleSetJETTemplate result = new RuleSetJETTemplate();
    nl = null;
    return result;
  }

  /**
   * Instance initialisers run in declaration order, so NL is already set when each TEXT_ fragment
   * below concatenates it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "\tprivate String[] iBMGenRuleIDs = new String[] {";
  /**
   * Closes the ID array, declares the label map as null, and opens execute up to where the input
   * variable initialisation is inserted.
   */
  protected final String TEXT_2 = "};" + NL + "\t" + NL + "\tprivate java.util.HashMap<String, Integer> iBMGenRuleLabelMap = null;" + NL + NL + "\tpublic Object execute(com.ibm.websphere.sca.scdl.OperationType opType, Object inputObject," + NL + "\t\t\torg.eclipse.emf.ecore.EObject ruleLogic) throws com.ibm.websphere.sca.ServiceBusinessException {" + NL + "\t\t" + NL + "\t\t// Init rule set." + NL + "\t\t";
  protected final String TEXT_3 = NL + "\t\t" + NL + "\t\tthis.ruleLogic = (com.ibm.wbit.br.core.model.RuleLogic) ruleLogic;" + NL + "\t\t" + NL + "\t\tinitRuleLabelMap();" + NL + "\t\t" + NL + "\t\ttry {" + NL + "\t\t\t// Run rules." + NL + "\t\t\trunRules((com.ibm.wbit.br.core.model.RuleLogic) ruleLogic);" + NL + "\t\t} catch (Exception e) {" + NL + "\t\t\tthrow new com.ibm.websphere.sca.ServiceBusinessException(e);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\t// Return ";
  protected final String TEXT_4 = NL + "\t";
  protected final String TEXT_5 = NL + "\t\treturn ";
  protected final String TEXT_6 = ";";
  protected final String TEXT_7 = NL + "\t}" + NL;
  protected final String TEXT_8 = NL;
  protected final String TEXT_9 = NL + NL + "\tprivate void initRuleLabelMap() {" + NL + "\t\tiBMGenRuleLabelMap = new java.util.HashMap<String, Integer>(25);" + NL + "\t\t";
  /**
   * The emitted readData reads only the first rule block and returns an empty array when there is
   * none. A template instance rule whose template sits at position p gets case -(p+1), so the
   * first template is -1 and the third is -3, followed by its parameter values in the order
   * getParameterOrdering gives. Any other rule gets a single entry, its index from the label map,
   * which is why execute calls initRuleLabelMap before runRules.
   */
  protected final String TEXT_10 = NL + "\t}" + NL + NL + "\tpublic String[][] readData(com.ibm.wbit.br.core.model.RuleLogic ruleLogic) {" + NL + "\t\tjava.util.List ruleBlockList = " + NL + "\t\t\t((com.ibm.wbit.br.core.model.RuleSet) ruleLogic).getRuleBlock();" + NL + "\t\tif (ruleBlockList.isEmpty())" + NL + "\t\t\treturn new String[0][0];" + NL + NL + "\t\tcom.ibm.wbit.br.core.model.RuleBlock ruleBlock = " + NL + "\t\t\t(com.ibm.wbit.br.core.model.RuleBlock) ruleBlockList.get(0);" + NL + "\t\tjava.util.List rules = ruleBlock.getRule();" + NL + "\t\tString[][] result = new String[rules.size()][];" + NL + "\t\tfor (int i = 0; i < rules.size(); i++) {" + NL + "\t\t\tcom.ibm.wbit.br.core.model.Rule rule = " + NL + "\t\t\t\t(com.ibm.wbit.br.core.model.Rule) rules.get(i);" + NL + "\t\t\tif (rule instanceof com.ibm.wbit.br.core.model.TemplateInstanceRule) {" + NL + "\t\t\t\tcom.ibm.wbit.br.core.model.TemplateInstanceRule templateInstanceRule " + NL + "\t\t\t\t\t= (com.ibm.wbit.br.core.model.TemplateInstanceRule) rule;" + NL + "\t\t\t\tjava.util.List parameters = templateInstanceRule.getParameterValue();" + NL + "\t\t\t\tString[] values = new String[parameters.size() + 1];" + NL + "\t\t\t\tint caseIndex = " + NL + "\t\t\t\t\t((com.ibm.wbit.br.core.model.RuleSet) ruleLogic).getTemplate().indexOf(templateInstanceRule.getTemplateRef());" + NL + "\t\t\t\t//Template index run from -1 to -n where the first template is index -1 and the last is -n" + NL + "\t\t\t\tcaseIndex = (caseIndex + 1) * -1;" + NL + "\t\t\t\tvalues[0] = String.valueOf(caseIndex);" + NL + "\t\t\t\tint[] parameterOrdering = getParameterOrdering(templateInstanceRule);" + NL + "\t\t\t\tfor (int j = 0; j < parameters.size(); j++) {" + NL + "\t\t\t\t\tvalues[j + 1] = ((com.ibm.wbit.br.core.model.ParameterValue) parameters" + NL + "\t\t\t\t\t\t\t.get(parameterOrdering[j])).getValue_2().getValue_2();" + NL + "\t\t\t\t}" + NL + "\t\t\t\tresult[i] = values;" + NL + "\t\t\t} else {" + NL + "\t\t\t    // Use the rule label map to get the case index corresponding to this rule." + NL + "\t\t\t\tString[] values = new String[1];" + NL + "\t\t\t\tString ruleLabel = rule.getLabel();" + NL + "\t\t\t\tInteger index = (Integer) iBMGenRuleLabelMap.get(ruleLabel);" + NL + "\t\t\t\tvalues[0] = index.toString();" + NL + "\t\t\t\tresult[i] = values;" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn result;" + NL + "\t}" + NL;
  protected final String TEXT_11 = NL + "\tprivate void runRules(com.ibm.wbit.br.core.model.RuleLogic ruleLogic) throws Exception { ";
  protected final String TEXT_12 = NL + "\t\t/* Read a chunk of data from the runtime (xml, text, whatever)" + NL + "\t\t   and convert the data into String[][] */" + NL + "\t\tString[][] data = readData(ruleLogic);";
  protected final String TEXT_13 = NL + "        String ";
  protected final String TEXT_14 = ";\t\t";
  /**
   * The emitted loop dispatches on params[0], the case number that readData put first in each row.
   */
  protected final String TEXT_15 = "        " + NL + "\t\tfor (int i = 0; i < data.length; i++) {" + NL + "\t\t\tString[] params = data[i]; " + NL + "\t\t\tswitch (new Integer(params[0]).intValue()) {";
  protected final String TEXT_16 = NL + "\t\t\t\t";
  /**
   * After each row the emitted loop stops once iBMGenReturnFromRuleset is true, so later rows are
   * skipped.
   */
  protected final String TEXT_17 = NL + "\t\t\t}" + NL + "\t\t\tif (iBMGenReturnFromRuleset) {" + NL + "\t\t\t    break;" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tprotected String[][] generateConfigConditionData(com.ibm.wbit.br.core.model.Table table, " + NL + "\t\tint conditionIndex) {" + NL + "\t\t" + NL + "\t\t// This routine is not used for rule sets" + NL + "\t\treturn null;" + NL + "\t}" + NL + "\t";

  public static final String COPYRIGHT = "Copyright Acme Software 2004, 2008";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The argument must be a RuleSetCodeGenerator; anything else fails this cast with a
    // ClassCastException.
    RuleSetCodeGenerator generator = (RuleSetCodeGenerator)argument;
    // Track the generated lines for the source map.
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(generator.generateRuleIDArray());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(generator.generateInitializeInputVariables(2));
    stringBuffer.append(TEXT_3);
    // The name iBMGenResult is written twice, once in the trailing return comment and once in the
    // return statement, and must match the variable that the collected output code assigns.
    stringBuffer.append("iBMGenResult");
    stringBuffer.append(TEXT_4);
    stringBuffer.append(generator.generateCollectOutput(2));
    stringBuffer.append(TEXT_5);
    stringBuffer.append("iBMGenResult");
    stringBuffer.append(TEXT_6);
    // Called after the return statement is appended and before the closing brace of execute is.
    generator.closeMainMethodInSMAPFile();
    stringBuffer.append(TEXT_7);
    // generateRules writes straight into the buffer instead of returning text, unlike the calls
    // around it.
    generator.generateRules(stringBuffer);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(generator.generateTemplates());
    stringBuffer.append(TEXT_9);
    stringBuffer.append(generator.generateInitRuleLabelMapStatements(2));
    stringBuffer.append(TEXT_10);
    // The same marker ties markLine, set right after the runRules signature, to writeMethodLine
    // after the loop header, so both calls must use this string.
    String marker = "runRules";
    stringBuffer.append(TEXT_11);
    generator.smapGenerator.markLine(marker);
    stringBuffer.append(TEXT_12);
    // The local ruleID declaration is emitted only when the rule set contains templates.
    if(generator.ruleSetContainsTemplates())
    {
    stringBuffer.append(TEXT_13);
    stringBuffer.append("ruleID");
    stringBuffer.append(TEXT_14);
    }
    stringBuffer.append(TEXT_15);
    generator.smapGenerator.writeMethodLine(marker, 1);
    stringBuffer.append(TEXT_16);
    // The case labels are written by the generator directly into the buffer, inside the open
    // switch.
    generator.generateCases(stringBuffer);
    stringBuffer.append(TEXT_17);
    // Balances the push at the start of generate.
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
