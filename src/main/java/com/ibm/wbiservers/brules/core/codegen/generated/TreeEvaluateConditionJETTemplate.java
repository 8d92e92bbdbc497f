/*
 * Emits a private int method, evaluateCondition plus the index, that takes a Table and reports
 * which case of a condition node matched. The emitted method declares the rule ID array, reads
 * String[][] data through readConditionData(index, table) and computes termValue. It then loops i
 * from 1 over the data rows, fetching ruleID and switching on each row's first element.
 * ctx.generateEvaluateConditionSwitchCases supplies the cases. After the loop the method either
 * returns i - 1, when the node has a default condition, or throws ServiceBusinessException. A
 * start label is marked before any text is written and written back once the loop and switch
 * header exist.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;
import com.ibm.wbiservers.brules.cb.core.model.Type;
import com.ibm.wbiservers.brules.br.core.compiler.Expression;
import com.ibm.wbit.br.core.model.ConditionNode;

import java.util.List;

public class TreeEvaluateConditionJETTemplate
{

  protected static String nl;

  public static synchronized TreeEvaluateConditionJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeEvaluateConditionJETTemplate result = new TreeEvaluateConditionJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;

  protected final String privateIntStart = "\tprivate int ";

  protected final String paramsOpen = "(";

  protected final String throwsClause = ") " + NL
      + "\t\tthrows com.ibm.websphere.sca.ServiceBusinessException {" + NL + "\t\t" + NL
      + "\t\tString[] ruleIds = ";

  protected final String readDataLine = ";" + NL + "\t\tString[][] data = readConditionData(";

  protected final String argSeparator = ", ";

  protected final String afterData = ");" + NL + "\t\t" + NL + "\t\t//evaluate the condition term partial expression" + NL
      + "\t\t";

  protected final String termValueDecl = " termValue = ";

  protected final String loopStart = ";" + NL + "\t\t" + NL + "\t\t//evaluate each condition case until one succeeds" + NL
      + "\t\t//start at 1 because first array is for condition term" + NL + "\t\tint i;" + NL
      + "\t\tfor (i = 1; i < data.length; i++) {" + NL + "\t\t\tString[] valueParams = data[i];" + NL
      + "\t\t\tString ";

  /* ruleID = */
  protected final String switchStart = " = getRuleID(i - 1, ruleIds);" + NL + "\t\t\tswitch (Integer.parseInt(valueParams[0])) {";

  protected final String newlineOnly = NL;

  protected final String switchEnd = NL + "\t\t\t}" + NL + "\t\t}\t" + NL + "\t";

  protected final String defaultReturn = NL + "\t\treturn i - 1; ";

  protected final String throwStart = "\t" + NL + "\t\t// no condition cases evaluated to true" + NL
      + "\t\tthrow new com.ibm.websphere.sca.ServiceBusinessException(" + NL
      + "\t\t\tnew IllegalStateException(\"";

  protected final String throwEnd = "\")); ";

  protected final String methodEnd = NL + "\t}";

  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2008";

  public TreeEvaluateConditionJETTemplate()
  {
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List lst = null;
    lst = (List) argument;
    DecisionTableCodeGenerator ctx = null;
    ctx = (DecisionTableCodeGenerator) lst.get(0);
    String index = null;
    index = (String) lst.get(1);
    String termTypeName = null;
    termTypeName = (String) lst.get(2);
    Type termType = null;
    // Elements are read by position, and index 0 must be the generator context. The list needs
    // nine elements; elements 3, 5 and 7 are a Type, a ConditionNode and an Expression rather than
    // Strings.
    termType = (Type) lst.get(3);
    String termEvaluation = null;
    termEvaluation = (String) lst.get(4);
    ConditionNode conditionNode = null;
    conditionNode = (ConditionNode) lst.get(5);
    String ruleIdArray = null;
    ruleIdArray = (String) lst.get(6);
    Expression termExpression = null;
    termExpression = (Expression) lst.get(7);
    String termExpressionValue = null;
    termExpressionValue = (String) lst.get(8);

    ctx.smapGenerator.push(stringBuffer);
    String methodName = "evaluateCondition" + index;
    String startLbl = methodName + " start";
    // markLine and writeMethodLine below must use the same label string, for example
    // "evaluateCondition3 start" for index "3". That shared string is what ties the marked start
    // to the point where the switch header has been written.
    ctx.smapGenerator.markLine(startLbl);

    /*the condition returns an int, that is the index of the condition case that evaluated to true*/
    stringBuffer.append(privateIntStart);
    stringBuffer.append(methodName);
    stringBuffer.append(paramsOpen);
    stringBuffer.append("com.ibm.wbit.br.core.model.Table table");
    stringBuffer.append(throwsClause);
    stringBuffer.append(ruleIdArray);
    stringBuffer.append(readDataLine);
    stringBuffer.append(index);
    stringBuffer.append(argSeparator);
    stringBuffer.append("table");
    stringBuffer.append(afterData);
    stringBuffer.append(termTypeName);
    stringBuffer.append(termValueDecl);
    stringBuffer.append(termEvaluation);
    stringBuffer.append(loopStart);
    stringBuffer.append("ruleID");
    stringBuffer.append(switchStart);
    ctx.smapGenerator.writeMethodLine(startLbl);
    stringBuffer.append(newlineOnly);
    // The names "termValue" and "valueParams" passed here must match the variables declared in
    // termValueDecl and loopStart. If one side is renamed without the other, the inserted cases
    // refer to undeclared variables.
    stringBuffer.append(ctx.generateEvaluateConditionSwitchCases(conditionNode, "termValue", "valueParams",
        termType, termExpression));
    stringBuffer.append(switchEnd);
    // With a default condition, a loop that finishes without returning leaves i equal to
    // data.length, so the emitted code returns data.length - 1. For example, data with 4 rows
    // returns 3.
    if (ctx.containsDefaultCondition(conditionNode))
    {
      stringBuffer.append(defaultReturn);
    }
    else
    {
      /* incorporate term expression in error message if a term expression value is available */
      String errMsg = "No condition cases evaluated to true";
      // When no term expression value is given, the message is simply "No condition cases
      // evaluated to true.".
      if (termExpressionValue != null)
      {
        // Double quotes are turned into \" because the message is placed inside a Java string
        // literal in the emitted code. The replacement needs four backslashes in source because
        // backslash is special both in Java literals and in replaceAll replacement strings. For
        // example, a == "x" becomes a == \"x\".
        String termExpForErrMessage = termExpressionValue.replaceAll("\"", "\\\\\"");
        errMsg += " (for the '" + termExpForErrMessage + "' condition)";
      }
      errMsg += ".";
      stringBuffer.append(throwStart);
      stringBuffer.append(errMsg);
      stringBuffer.append(throwEnd);
    }
    stringBuffer.append(methodEnd);
    ctx.smapGenerator.pop();
    return stringBuffer.toString();
  }

}
