/*
 * Emits one switch case that tests a condition. The output is "case <index> :", then if
 * (testExpression) { return i - 1; }, then break. The emitted return refers to a variable i that
 * is not declared here; it relies on the enclosing loop in the evaluateCondition method, where i
 * starts at 1. create sets the line separator used by the fragments.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeConditionSwitchCaseJETTemplate
{

  protected static String nl;

  public static synchronized TreeConditionSwitchCaseJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeConditionSwitchCaseJETTemplate result = new TreeConditionSwitchCaseJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;

  protected final String caseStart = "\t\t\t\tcase ";

  protected final String ifStart = " :" + NL + "\t\t\t\t\tif (";

  protected final String ifBodyStart = ") { ";

  /**
   * With i starting at 1, a passing test on i = 3 returns 2, which is a zero-based case index.
   * When the test fails, break leaves only the switch, so the enclosing loop moves on to its next
   * row.
   */
  protected final String ifEnd = NL + "\t\t\t\t\t\treturn i - 1;" + NL + "\t\t\t\t\t}" + NL
      + "\t\t\t\t\tbreak;" + NL;

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";

  public TreeConditionSwitchCaseJETTemplate()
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
    String testExpression = null;
    testExpression = (String) lst.get(2);
    String objectID = null;
    objectID = (String) lst.get(3);

    ctx.smapGenerator.push(stringBuffer);
    stringBuffer.append("\t\t\t\tcase ");
    stringBuffer.append(index);
    stringBuffer.append(ifStart);
    stringBuffer.append(testExpression);
    stringBuffer.append(ifBodyStart);
    // objectID is registered after the if header is written and before the return line, using the
    // same true flag that the action switch case passes.
    ctx.smapGenerator.addSMAPLine(objectID, true);
    stringBuffer.append(ifEnd);
    ctx.smapGenerator.pop();
    return stringBuffer.toString();
  }

}
