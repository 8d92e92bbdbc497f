/*
 * Emits the source text of one switch case for a tree action: a case label built from an index, an
 * assignment statement, a trace call passing ruleID and true, and then break. The static nl field
 * carries the line separator from create into the instance's NL field during construction. create
 * is synchronized, so concurrent create calls cannot mix their separators, and it resets nl
 * afterwards so that a plain constructor call falls back to the system line.separator property.
 * generate expects a List holding the context, the case index, the assignment expression and,
 * optionally, a template ID.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeActionSwitchCaseJETTemplate
{

  protected static String nl;

  public static synchronized TreeActionSwitchCaseJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeActionSwitchCaseJETTemplate result = new TreeActionSwitchCaseJETTemplate();
    nl = null;
    return result;
  }

  /**
   * NL is read from nl while the instance is being built. The fragments below concatenate NL, so
   * NL must stay declared above them: field initializers run in declaration order.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;

  protected final String caseStart = " \t\t\t\tcase ";

  protected final String caseBodyStart = ": {" + NL + "\t\t\t\t\t";

  protected final String space = " ";

  protected final String traceCallStart = NL + "\t\t\t\t\ttrace(";

  protected final String caseEnd = ", true);" + NL + NL + "\t\t\t\t\tbreak;" + NL + " \t\t\t\t}"
      + NL;

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";

  public TreeActionSwitchCaseJETTemplate()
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
    String assignmentExpression = null;
    assignmentExpression = (String) lst.get(2);
    String templateID = null;
    if (lst.size() >= 4)
    {
      templateID = (String) lst.get(3);
    }

    // The buffer is pushed before anything is appended and popped after the last fragment. The
    // template ID is registered only when a fourth list element exists, and only after the
    // assignment and its trailing space are written. For example, index "3" and assignment "x =
    // 5;" yield "case 3: {", then "x = 5; ", then "trace(ruleID, true);" and "break;".
    ctx.smapGenerator.push(stringBuffer);
    stringBuffer.append(" \t\t\t\tcase ");
    stringBuffer.append(index);
    stringBuffer.append(caseBodyStart);
    stringBuffer.append(assignmentExpression);
    stringBuffer.append(space);
    if (templateID != null)
    {
      ctx.smapGenerator.addSMAPLine(templateID, true);
    }
    stringBuffer.append(traceCallStart);
    stringBuffer.append("ruleID");
    stringBuffer.append(caseEnd);
    ctx.smapGenerator.pop();
    return stringBuffer.toString();
  }

}
