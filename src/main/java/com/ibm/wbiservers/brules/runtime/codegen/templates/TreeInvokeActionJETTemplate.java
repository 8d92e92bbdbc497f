/*
 * Generates a private void `invokeAction<col>(<args>, Table table)` method that throws
 * ServiceBusinessException. The generated body builds a caseEdgeIndices array, reads valueParams
 * with `readActionData(col, caseEdgeIndices, table)` and sets ruleID from
 * `getRuleID(getActionNodeIndex(...), ruleIds)`. It then switches on `valueParams[0]` over the
 * cases from generateInvokeActionSwitchCases. Cases built by TreeActionSwitchCaseJETTemplate call
 * `trace(ruleID, true)`, so the variable declared here must be named ruleID.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;
import com.ibm.wbit.br.core.model.TreeAction;

import java.util.List;

/**
 * Generate the DecisionTable's invokeAction method.
 */
public class TreeInvokeActionJETTemplate
{
  /**
   * create sets nl only around its synchronized constructor call, which gives NL the caller's
   * separator.
   */
  protected static String nl;
  public static synchronized TreeInvokeActionJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeInvokeActionJETTemplate result = new TreeInvokeActionJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "	private void ";
  protected final String TEXT_2 = "(";
  protected final String TEXT_3 = ", com.ibm.wbit.br.core.model.Table table) ";
  protected final String TEXT_4 = " " + NL + "		throws com.ibm.websphere.sca.ServiceBusinessException {" + NL + "		" + NL + "		int[] caseEdgeIndices = {";
  protected final String TEXT_5 = "};" + NL + "		String[] valueParams = " + NL + "			readActionData(";
  protected final String TEXT_6 = ", caseEdgeIndices, table);" + NL + "		" + NL + "		String[] ruleIds = ";
  protected final String TEXT_7 = ";" + NL + "		String ";
  protected final String TEXT_8 = " = getRuleID(getActionNodeIndex(caseEdgeIndices, table), ruleIds);" + NL + "		//evaluate the action" + NL + "		switch (Integer.parseInt(valueParams[0])) {";
  protected final String TEXT_9 = NL;
  protected final String TEXT_10 = NL + "		}" + NL + "	}" + NL + "	";
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";

	public String generate(Object argument)
	{

/**
 * @param 1 column Index (string)
 * @param 2 statement for condition args
 * @param 3 partial expression for the case edge indices
 * @param 4 action to invoke (TreeAction)
 * @param 5 string pointer to the ruleIds in storage
 */
	
	  final StringBuffer stringBuffer = new StringBuffer();
	
    List args = (List)argument;
    DecisionTableCodeGenerator treeCodeGen = (DecisionTableCodeGenerator)args.get(0);
    // columnU appears twice: as the suffix of the method name and as the first argument to
    // readActionData.
    String columnU = (String)args.get(1);
    String argsStatement = (String)args.get(2);
    String valueOffsetStatement = (String)args.get(3);
    TreeAction action = (TreeAction)args.get(4);
    String ruleIds = (String)args.get(5);
    
    treeCodeGen.smapGenerator.push(stringBuffer);
    String invokeActionName = "invokeAction" + columnU;
    String invokeActionMarkerName = invokeActionName + " start";
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(invokeActionName);
    stringBuffer.append("(");
    // TEXT_3 follows with ", " and the table parameter, so this text must hold at least one
    // parameter. An empty string would emit `(, …`.
    stringBuffer.append(argsStatement);
    stringBuffer.append(TEXT_3);
    // The marker is set after the parameter list and before the throws clause. writeMethodLine
    // uses the same marker after the switch header.
    treeCodeGen.smapGenerator.markLine(invokeActionMarkerName);
    stringBuffer.append(TEXT_4);
    // This text fills an int array initializer, so it must be comma-separated int expressions. For
    // example, "0, 2" gives `{0, 2}`.
    stringBuffer.append(valueOffsetStatement);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(columnU);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(ruleIds);
    stringBuffer.append(TEXT_7);
    stringBuffer.append("ruleID");
    stringBuffer.append(TEXT_8);
    treeCodeGen.smapGenerator.writeMethodLine(invokeActionMarkerName);
    stringBuffer.append(TEXT_9);
    // The case text is inserted between the switch header and the closing braces that TEXT_10
    // adds.
    stringBuffer.append(treeCodeGen.generateInvokeActionSwitchCases(action, "valueParams"));
    stringBuffer.append(TEXT_10);
    treeCodeGen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
