/*
 * Builds the Java source text of one private method, invokeAction<actionNumber>, for a generated
 * decision-tree class. The generated method reads its action data with readActionData, looks up a
 * rule ID, and switches on the first value parameter. DecisionTableCodeGenerator supplies the
 * switch cases. generate takes a List whose positions are fixed: generator, action number,
 * parameter class name, config array name, TreeAction and rule-ID array name. While the text is
 * built, the output buffer is pushed onto the generator's smapGenerator and popped afterwards, so
 * the line markers are recorded against this buffer.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;
import com.ibm.wbit.br.core.model.TreeAction;

import java.util.List;

public class TreeInvokeActionJETTemplate
{
  protected static String nl;

  /**
   * Create an instance of the generator.
   */
  public static synchronized TreeInvokeActionJETTemplate create(String lineSeparator)
  {
    // NL is set from the static nl while the constructor runs, so nl holds the separator only for
    // that moment. It is cleared afterwards so that a later plain new falls back to the system
    // separator. The method is synchronized because every instance shares nl.
    nl = lineSeparator;
    TreeInvokeActionJETTemplate result = new TreeInvokeActionJETTemplate();
    nl = null;
    return result;
  }

  /**
   * When nl is null, the platform's line.separator system property is used.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "	private void ";
  protected final String TEXT_2 = "(";
  protected final String TEXT_3 = ", com.ibm.wbit.br.core.model.Table table) ";
  protected final String TEXT_4 = " " + NL + "		throws com.ibm.websphere.sca.ServiceBusinessException {" + NL + "		" + NL + "		int[] caseEdgeIndices = {";
  protected final String TEXT_5 = "};" + NL + "		String[] valueParams = " + NL + "			readActionData(";
  protected final String TEXT_6 = ", caseEdgeIndices, table);" + NL + "		" + NL + "		String[] ruleIds = ";
  protected final String TEXT_7 = ";" + NL + "		String ";
  /**
   * The generated switch parses valueParams[0] as an int, so the data returned by readActionData
   * must start with a numeric case index.
   */
  protected final String TEXT_8 = " = getRuleID(getActionNodeIndex(caseEdgeIndices, table), ruleIds);" + NL + "		//evaluate the action" + NL + "		switch (Integer.parseInt(valueParams[0])) {";
  protected final String TEXT_9 = NL;
  protected final String TEXT_10 = NL + "		}" + NL + "	}" + NL + "	";
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2008";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
		List arguments = (List) argument;
		DecisionTableCodeGenerator dtRuleGenerator = (DecisionTableCodeGenerator) arguments.get(0);
		String actionNumber = (String) arguments.get(1);
		String actionParamDataClassName = (String) arguments.get(2);
		String configDataArrayName = (String) arguments.get(3);
		TreeAction treeAction = (TreeAction) arguments.get(4);
		String ruleIDsArrayName = (String) arguments.get(5);
        // This must be matched by the pop at the end so that the smap markers below refer to this
        // buffer.
        dtRuleGenerator.smapGenerator.push(stringBuffer);
        
    
    // For example, actionNumber "3" gives the method invokeAction3 and the marker "invokeAction3
    // start".
    String methodName = "invokeAction" + actionNumber;
    String methodNameStart = methodName + " start";

		//Generates the invokeAction method
    stringBuffer.append(TEXT_1);
    stringBuffer.append(methodName);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(actionParamDataClassName);
    stringBuffer.append(TEXT_3);
    // The marker is placed after the parameter list and before the throws clause and body.
    dtRuleGenerator.smapGenerator.markLine(methodNameStart);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(configDataArrayName);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(actionNumber);
    stringBuffer.append(TEXT_6);
    stringBuffer.append( ruleIDsArrayName );
    stringBuffer.append(TEXT_7);
    // This names the local variable that the generated code assigns from getRuleID.
    stringBuffer.append("ruleID");
    stringBuffer.append(TEXT_8);
    
		dtRuleGenerator.smapGenerator.writeMethodLine(methodNameStart);
    stringBuffer.append(TEXT_9);
    // "valueParams" must match the local array name written by TEXT_5, or the generated cases
    // would not compile.
    stringBuffer.append(dtRuleGenerator.generateInvokeActionSwitchCases(treeAction, "valueParams"));
    stringBuffer.append(TEXT_10);
    
        dtRuleGenerator.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
