/*
 * Emits one case of a switch that assigns a literal String[][] to data. The output is "case
 * <index> :", then "data = new String[][] {", the supplied rows, "};" and break. The caller passes
 * a List holding the context, the index and the rows, already formatted. create fixes the line
 * separator that the fragments use.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeConditionDataSwitchCaseJETTemplate
{

  protected static String nl;

  public static synchronized TreeConditionDataSwitchCaseJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeConditionDataSwitchCaseJETTemplate result = new TreeConditionDataSwitchCaseJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;

  protected final String caseStart = "\t\t\tcase ";

  protected final String caseBodyStart = " :" + NL + "\t\t\t\tdata = new String[][] {" + NL
      + "\t\t\t\t\t";

  protected final String caseEnd = NL + "\t\t\t\t};" + NL + "\t\t\t\tbreak;";

  protected final String lineEnd = NL;

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";

  public TreeConditionDataSwitchCaseJETTemplate()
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
    String conditionDataArrays = null;
    conditionDataArrays = (String) lst.get(2);

    ctx.smapGenerator.push(stringBuffer);
    stringBuffer.append("\t\t\tcase ");
    stringBuffer.append(index);
    stringBuffer.append(caseBodyStart);
    // conditionDataArrays is inserted verbatim between the braces, so it must already be
    // comma-separated array initializers such as {"1","a"}, {"2","b"}.
    stringBuffer.append(conditionDataArrays);
    stringBuffer.append(caseEnd);
    // pop runs before the trailing line separator is appended, so that final newline falls outside
    // the section between push and pop.
    ctx.smapGenerator.pop();
    stringBuffer.append(lineEnd);
    return stringBuffer.toString();
  }

}
