/*
 * Generates a private `int evaluateCondition<i>(Table table)` method. The method reads the
 * condition data rows, computes termValue from the term expression and loops from row 1, setting
 * ruleID for each row. It switches on `valueParams[0]` over cases from
 * generateEvaluateConditionSwitchCases, each of which returns `i - 1` on a match. After the loop,
 * the method returns `i - 1` when the term has a default condition. Otherwise it throws a
 * ServiceBusinessException wrapping an IllegalStateException. markLine and writeMethodLine share
 * one marker name, so the smapGenerator can relate the method start to its body.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;
import com.ibm.wbit.br.core.model.ConditionNode;

import java.util.List;

/** Class to generate the DecisionTable's evaluateCondition method.
 */
public class TreeEvaluateConditionJETTemplate
{
  /**
   * create sets nl only around its synchronized constructor call, so NL uses the requested
   * separator for this instance.
   */
  protected static String nl;
  public static synchronized TreeEvaluateConditionJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeEvaluateConditionJETTemplate result = new TreeEvaluateConditionJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "	private int ";
  protected final String TEXT_2 = "(";
  protected final String TEXT_3 = ") " + NL + "		throws com.ibm.websphere.sca.ServiceBusinessException {" + NL + "		" + NL + "		String[] ruleIds = ";
  protected final String TEXT_4 = ";" + NL + "		String[][] data = readConditionData(";
  protected final String TEXT_5 = ", ";
  protected final String TEXT_6 = ");" + NL + "		" + NL + "		//evaluate the condition term partial expression" + NL + "		";
  protected final String TEXT_7 = " termValue = ";
  protected final String TEXT_8 = ";" + NL + "		" + NL + "		//evaluate each condition case until one succeeds" + NL + "		//start at 1 because first array is for condition term" + NL + "		int i;" + NL + "		for (i = 1; i < data.length; i++) {" + NL + "			String[] valueParams = data[i];" + NL + "			String ";
  protected final String TEXT_9 = " = getRuleID(i - 1, ruleIds);" + NL + "			switch (Integer.parseInt(valueParams[0])) {";
  protected final String TEXT_10 = NL;
  protected final String TEXT_11 = NL + "			}" + NL + "		}	" + NL + "	";
  protected final String TEXT_12 = NL + "		return i - 1; ";
  protected final String TEXT_13 = "	" + NL + "		// no condition cases evaluated to true" + NL + "		throw new com.ibm.websphere.sca.ServiceBusinessException(" + NL + "			new IllegalStateException(\"";
  protected final String TEXT_14 = "\")); ";
  protected final String TEXT_15 = NL + "	}";
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";

	public String generate(Object argument)
	{

/*
 * Arguments:
 * 1. TreeCodeGen
 * 2. i (string)
 * 3. termValueTypeStr (string)
 * 4. term value type (Type)
 * 5. termExpr (string)
 * 6. treeConditionTerm (ConditionNode)
 * 7. ruleIds (string)
 * 8. term expression (Expression)
 * 9. term expression text (String; may be null)
 */
	
	  final StringBuffer stringBuffer = new StringBuffer();
	
    List args = (List)argument;
    DecisionTableCodeGenerator treeCodeGen = (DecisionTableCodeGenerator)args.get(0);
    String i = (String)args.get(1);
    String termValueTypeStr = (String)args.get(2);
    // termType and conditionExpression are only forwarded to generateEvaluateConditionSwitchCases
    // to build the cases.
    Type termType = (Type)args.get(3);
    String fTermExpressionDefaultValue = (String)args.get(4);
    ConditionNode treeConditionTerm = (ConditionNode)args.get(5);
    String ruleIds = (String)args.get(6);
    Expression conditionExpression = (com.ibm.wbiservers.brules.br.core.compiler.Expression)args.get(7);
    String expressionString = (String)args.get(8);
    
    treeCodeGen.smapGenerator.push(stringBuffer);
    // For i "3", the method name is `evaluateCondition3` and the marker is "evaluateCondition3
    // start". The same marker string is passed to writeMethodLine after the switch header.
    String methodId = "evaluateCondition" + i;
    String markerName = methodId + " start";
    treeCodeGen.smapGenerator.markLine(markerName);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(methodId);
    stringBuffer.append(TEXT_2);
    
	  // The parameter name `table` must match the literal passed as the second argument to
	  // readConditionData below.
	  stringBuffer.append("com.ibm.wbit.br.core.model.Table table");
    stringBuffer.append(TEXT_3);
    stringBuffer.append(ruleIds);
    stringBuffer.append(TEXT_4);
    // The same i text is both the suffix of the method name and the first argument to
    // readConditionData.
    stringBuffer.append(i);
    stringBuffer.append(TEXT_5);
    
    stringBuffer.append("table");
    stringBuffer.append(TEXT_6);
    stringBuffer.append(termValueTypeStr);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(fTermExpressionDefaultValue);
    stringBuffer.append(TEXT_8);
    stringBuffer.append("ruleID");
    stringBuffer.append(TEXT_9);
    treeCodeGen.smapGenerator.writeMethodLine(markerName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(treeCodeGen.generateEvaluateConditionSwitchCases(treeConditionTerm, "termValue", "valueParams", termType, conditionExpression));
    stringBuffer.append(TEXT_11);
    // With a default condition, leaving the loop returns `i - 1`, which then equals `data.length -
    // 1`. For example, it returns 3 when data holds 4 rows.
    if (treeCodeGen.containsDefaultCondition(treeConditionTerm))
    {
      stringBuffer.append(TEXT_12);
    } else {
      
      String errMsg = "No condition cases evaluated to true";
      if (expressionString != null) {
        
        // Each double quote gets a backslash because the message is placed inside a Java string
        // literal. For example, `a == "x"` becomes `a == \"x\"`.
        String termExpForErrMessage = expressionString.replaceAll("\"", "\\\\\"");
        
        errMsg += " (for the '" + termExpForErrMessage + "' condition)";
      }
      // With expressionString null, the message is "No condition cases evaluated to true." With
      // "age", it is "No condition cases evaluated to true (for the 'age' condition)."
      errMsg += ".";
      
      stringBuffer.append(TEXT_13);
      stringBuffer.append(errMsg);
      stringBuffer.append("\")); ");
    }
    stringBuffer.append(TEXT_15);
    treeCodeGen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
