/*
 * Builds the Java source of a generated rule set class body by appending fixed text fragments in
 * order, with code from a RuleSetCodeGenerator placed between them, either returned as text or
 * written straight into the same buffer. The emitted code has an execute method that initializes
 * inputs, fills a rule label map, runs the rules and returns a collected result. It also has
 * readData and runRules methods that turn the rule model into rows and dispatch each row through a
 * switch. The generator's SMAP helper is given the buffer first and released at the end, and its
 * mark calls sit between specific appends, so their order relative to the fragments matters.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleSetCodeGenerator;

/**
 * This class contains the JET template for generating rule set logic.
 */
public class RuleSetJETTemplate
{

    /**
     * Line separator handed over by create for a single construction; when it is null the platform
     * separator is used.
     */
    protected static String nl;

    /**
     * Captured once per instance by the field initializer, before the constructor body builds the
     * fragments, so every fragment of one instance uses the same separator.
     */
    public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl; //$NON-NLS-1$
    /**
     * Literal fragments of the emitted source, numbered in the order generate appends them; the
     * dynamic parts go between them.
     */
    protected final String TEXT_1;
    protected final String TEXT_2;
    protected final String TEXT_3;
    protected final String TEXT_4;
    protected final String TEXT_5;
    protected final String TEXT_6;
    protected final String TEXT_7;
    protected final String TEXT_8;
    protected final String TEXT_9;
    protected final String TEXT_10;
    protected final String TEXT_11;
    protected final String TEXT_12;
    protected final String TEXT_13;
    protected final String TEXT_14;
    protected final String TEXT_15;
    protected final String TEXT_16;
    protected final String TEXT_17;

    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2009"; //$NON-NLS-1$

    public RuleSetJETTemplate() {
        super();
        TEXT_1 = "\tprivate String[] iBMGenRuleIDs = new String[] {";//$NON-NLS-1$
        // Closes the rule ID array, declares the label map field as null and opens execute; the
        // map stays null until the generated initRuleLabelMap runs.
        TEXT_2 = "};" + NL //$NON-NLS-1$
            + "\t" + NL //$NON-NLS-1$
            + "\tprivate java.util.HashMap<String, Integer> iBMGenRuleLabelMap = null;" + NL + "" + NL //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
            + "\tpublic Object execute(com.ibm.websphere.sca.scdl.OperationType opType, Object inputObject," + NL //$NON-NLS-1$
            + "\t\t\torg.eclipse.emf.ecore.EObject ruleLogic) throws com.ibm.websphere.sca.ServiceBusinessException {" + NL //$NON-NLS-1$
            + "\t\t" + NL //$NON-NLS-1$
            + "\t\t// Init rule set." + NL + "\t\t";//$NON-NLS-1$ //$NON-NLS-2$
        // Generated execute fills the label map before runRules, because readData looks labels up
        // in that map, and wraps any exception from the rules in a ServiceBusinessException. The
        // fragment ends inside a comment line, so the result variable name appended next completes
        // it.
        TEXT_3 = NL + "\t\t" + NL //$NON-NLS-1$
            + "\t\tthis.ruleLogic = (com.ibm.wbit.br.core.model.RuleLogic) ruleLogic;" + NL + "\t\t" + NL //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            + "\t\tinitRuleLabelMap();" + NL + "\t\t" + NL //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            + "\t\ttry {" + NL //$NON-NLS-1$
            + "\t\t\t// Run rules." + NL //$NON-NLS-1$
            + "\t\t\trunRules((com.ibm.wbit.br.core.model.RuleLogic) ruleLogic);" + NL //$NON-NLS-1$
            + "\t\t} catch (Exception e) {" + NL //$NON-NLS-1$
            + "\t\t\tthrow new com.ibm.websphere.sca.ServiceBusinessException(e);" + NL //$NON-NLS-1$
            + "\t\t}" + NL //$NON-NLS-1$
            + "\t\t" + NL //$NON-NLS-1$
            + "\t\t// Return ";//$NON-NLS-1$
        TEXT_4 = NL + "\t";//$NON-NLS-1$
        TEXT_5 = NL + "\t\treturn ";//$NON-NLS-1$
        TEXT_6 = ";";//$NON-NLS-1$
        TEXT_7 = NL + "\t}" + NL; //$NON-NLS-1$
        TEXT_8 = NL;
        // Generated initRuleLabelMap replaces the map with a fresh HashMap of initial capacity 25;
        // the put statements come from the generator, and the next fragment closes the method.
        TEXT_9 = NL + NL + "\tprivate void initRuleLabelMap() {" + NL //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            + "\t\tiBMGenRuleLabelMap = new java.util.HashMap<String, Integer>(25);" + NL + "\t\t"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Generated readData turns the first rule block of the rule set into one String row per
        // rule, or an empty array when there are no blocks. A template instance rule yields its
        // case number followed by its parameter values, placed in the order given by
        // getParameterOrdering; any other rule yields only the number stored for its label.
        // Template case numbers are negative: the template at list index 0 becomes -1, and the one
        // at index 2 becomes (2 + 1) * -1 = -3.
        TEXT_10 = NL + "\t}" + NL + "" + NL + "\tpublic String[][] readData(com.ibm.wbit.br.core.model.RuleLogic ruleLogic) {" + NL + "\t\tjava.util.List ruleBlockList = " + NL + "\t\t\t((com.ibm.wbit.br.core.model.RuleSet) ruleLogic).getRuleBlock();" + NL + //$NON-NLS-1$
            "\t\tif (ruleBlockList.isEmpty())" + NL + "\t\t\treturn new String[0][0];" + NL + "" + NL + "\t\tcom.ibm.wbit.br.core.model.RuleBlock ruleBlock = " + NL + "\t\t\t(com.ibm.wbit.br.core.model.RuleBlock) ruleBlockList.get(0);" + NL + "\t\tjava.util.List rules = ruleBlock.getRule();" + NL + //$NON-NLS-1$ //$NON-NLS-2$
            "\t\tString[][] result = new String[rules.size()][];" + NL + "\t\tfor (int i = 0; i < rules.size(); i++) {" + NL + "\t\t\tcom.ibm.wbit.br.core.model.Rule rule = " + NL + "\t\t\t\t(com.ibm.wbit.br.core.model.Rule) rules.get(i);" + NL + "\t\t\tif (rule instanceof com.ibm.wbit.br.core.model.TemplateInstanceRule) {" + NL + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
            "\t\t\t\tcom.ibm.wbit.br.core.model.TemplateInstanceRule templateInstanceRule " + NL + "\t\t\t\t\t= (com.ibm.wbit.br.core.model.TemplateInstanceRule) rule;" + NL + "\t\t\t\tjava.util.List parameters = templateInstanceRule.getParameterValue();" + NL + "\t\t\t\tString[] values = new String[parameters.size() + 1];" + NL + "\t\t\t\tint caseIndex = " + NL + "\t\t\t\t\t((com.ibm.wbit.br.core.model.RuleSet) ruleLogic).getTemplate().indexOf(templateInstanceRule.getTemplateRef());" + NL + "\t\t\t\t//Template index run from -1 to -n where the first template is index -1 and the last is -n" + NL + //$NON-NLS-1$ //$NON-NLS-2$
            "\t\t\t\tcaseIndex = (caseIndex + 1) * -1;" + NL + "\t\t\t\tvalues[0] = String.valueOf(caseIndex);" + NL + "\t\t\t\tint[] parameterOrdering = getParameterOrdering(templateInstanceRule);" + NL + //$NON-NLS-1$
            "\t\t\t\tfor (int j = 0; j < parameters.size(); j++) {" + NL + "\t\t\t\t\tvalues[j + 1] = ((com.ibm.wbit.br.core.model.ParameterValue) parameters" + NL + "\t\t\t\t\t\t\t.get(parameterOrdering[j])).getValue_2().getValue_2();" + NL + "\t\t\t\t}" + NL + "\t\t\t\tresult[i] = values;" + NL + "\t\t\t} else {" + NL + "\t\t\t    // Use the rule label map to get the case index corresponding to this rule." + NL + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            "\t\t\t\tString[] values = new String[1];" + NL + "\t\t\t\tString ruleLabel = rule.getLabel();" + NL + "\t\t\t\tInteger index = (Integer) iBMGenRuleLabelMap.get(ruleLabel);" + NL + "\t\t\t\tvalues[0] = index.toString();" + NL + "\t\t\t\tresult[i] = values;" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn result;" + NL + "\t}" + NL; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
        TEXT_11 = NL + "\tprivate void runRules(com.ibm.wbit.br.core.model.RuleLogic ruleLogic) throws Exception { ";//$NON-NLS-1$
        // Generated runRules reads all rows through readData before entering the switch loop.
        TEXT_12 = NL + "\t\t/* Read a chunk of data from the runtime (xml, text, whatever)" + NL + "\t\t   and convert the data into String[][] */" + NL + "\t\tString[][] data = readData(ruleLogic);";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Optional local declaration of a ruleID string, appended only when the rule set has
        // templates.
        TEXT_13 = NL + "        String ";//$NON-NLS-1$
        TEXT_14 = ";\t\t";//$NON-NLS-1$
        // Each row is dispatched on its first element parsed as an integer, which is the case
        // number readData put there; the generator inserts the case labels right after this.
        TEXT_15 = "        " + NL + "\t\tfor (int i = 0; i < data.length; i++) {" + NL + "\t\t\tString[] params = data[i]; " + NL + "\t\t\tswitch (new Integer(params[0]).intValue()) {";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        TEXT_16 = NL + "\t\t\t\t";//$NON-NLS-1$
        // After each row the generated loop stops once iBMGenReturnFromRuleset is set, so later
        // rows are skipped. The generated generateConfigConditionData returns null.
        TEXT_17 = NL + "\t\t\t}" + NL + "\t\t\tif (iBMGenReturnFromRuleset) {" + NL + "\t\t\t    break;" + NL + "\t\t\t}" + NL + "\t\t}" + NL + "\t}" + NL + "\t" + NL + "\tprotected String[][] generateConfigConditionData(com.ibm.wbit.br.core.model.Table table, " + NL + "\t\tint conditionIndex) {" + NL + "\t\t" + NL + "\t\t// This routine is not used for rule sets" + NL + "\t\treturn null;" + NL + "\t}" + NL + "\t";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    }

    /**
     * Builds an instance that uses the given line separator. Synchronizing on the class keeps two
     * callers from overwriting the shared static value between setting it and constructing.
     */
    public static synchronized RuleSetJETTemplate create(String lineSeparator)
    {
        // Read by the NL field initializer of the instance created next.
        nl = lineSeparator;
        RuleSetJETTemplate result = new RuleSetJETTemplate();
        // Reset so that a later plain constructor call falls back to the platform separator.
        nl = null;
        return result;
    }

    /**
     * Expects a RuleSetCodeGenerator; any other argument fails with a ClassCastException. Returns
     * the whole generated text.
     */
    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();

        final String MAIN_METHOD_NAME = "runRules"; //$NON-NLS-1$
        final RuleSetCodeGenerator ruleSetCodeGenerator = ((RuleSetCodeGenerator) argument);
        // The SMAP helper receives this buffer before anything is written, and it is popped just
        // before returning; every mark call below is made while the helper holds it.
        ruleSetCodeGenerator.smapGenerator.push(stringBuffer);
        stringBuffer.append(TEXT_1);
        // Value 1.
        stringBuffer.append(ruleSetCodeGenerator.generateRuleIDArray());
        stringBuffer.append(TEXT_2);
        // Value 2.
        stringBuffer.append(ruleSetCodeGenerator.generateInitializeInputVariables(2));
        stringBuffer.append(TEXT_3);
        // Completes the comment line opened at the end of TEXT_3.
        stringBuffer.append("iBMGenResult"); //$NON-NLS-1$
        stringBuffer.append(TEXT_4);
        // Value 3.
        stringBuffer.append(ruleSetCodeGenerator.generateCollectOutput(2));
        stringBuffer.append(TEXT_5);
        stringBuffer.append("iBMGenResult"); //$NON-NLS-1$
        stringBuffer.append(TEXT_6);
        // Called once the return statement of execute is in the buffer and before its closing
        // brace is appended.
        ruleSetCodeGenerator.closeMainMethodInSMAPFile();
        stringBuffer.append(TEXT_7);
        // Rules.
        ruleSetCodeGenerator.generateRules(stringBuffer);
        stringBuffer.append(TEXT_8);
        // Templates.
        stringBuffer.append(ruleSetCodeGenerator.generateTemplates());
        stringBuffer.append(TEXT_9);
        stringBuffer.append(ruleSetCodeGenerator.generateInitRuleLabelMapStatements(2));
        stringBuffer.append(TEXT_10);
        stringBuffer.append(TEXT_11);
        // Marks the runRules method just after its header is appended and before its body.
        ruleSetCodeGenerator.smapGenerator.markLine(MAIN_METHOD_NAME);
        stringBuffer.append(TEXT_12);
        // Only rule sets with templates get the ruleID declaration.
        if (ruleSetCodeGenerator.ruleSetContainsTemplates()) {
            stringBuffer.append(TEXT_13);
            stringBuffer.append("ruleID"); //$NON-NLS-1$
            stringBuffer.append(TEXT_14);
        }
        stringBuffer.append(TEXT_15);
        // Recorded after the switch header and before the generated cases.
        ruleSetCodeGenerator.smapGenerator.writeMethodLine(MAIN_METHOD_NAME, 1);
        stringBuffer.append(TEXT_16);
        // Value 4.
        ruleSetCodeGenerator.generateCases(stringBuffer);
        stringBuffer.append(TEXT_17);
        // Releases the buffer from the SMAP helper, matching the push at the start.
        ruleSetCodeGenerator.smapGenerator.pop();
        return stringBuffer.toString();
    }

}
