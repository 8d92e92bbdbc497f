/*
 * Emits one case of a switch that assigns the action data array for that case. generate expects a
 * list of a DecisionTableCodeGenerator, the case label, the dimension text placed after new
 * String, and the array contents, and wraps the text in push and pop on the generator's
 * smapGenerator.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeActionDataSwitchCaseJETTemplate
{
  protected static String nl;
  public static synchronized TreeActionDataSwitchCaseJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeActionDataSwitchCaseJETTemplate result = new TreeActionDataSwitchCaseJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "\t\t\tcase ";
  protected final String TEXT_2 = " :" + NL + "\t\t\t\tdata = new String";
  protected final String TEXT_3 = " {" + NL + "\t\t\t\t\t";
  protected final String TEXT_4 = NL + "\t\t\t\t};" + NL + "\t\t\t\tbreak;" + NL;

  public static final String COPYRIGHT = "(C) Copyright Acme Software 2004, 2008";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List args = (List)argument;
    DecisionTableCodeGenerator generator = (DecisionTableCodeGenerator)args.get(0);
    String index = (String)args.get(1);
    String actionDataArrayDimension = (String)args.get(2);
    String actionDataArrays = (String)args.get(3);
    // Used for tracking the generated files to the original rule/rule set for the
    // debugger
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(index);
    stringBuffer.append(TEXT_2);
    // The dimension text follows new String directly; with "[][]" and contents {"a"} the case
    // reads data = new String[][] { {"a"} }; and then break.
    stringBuffer.append(actionDataArrayDimension);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(actionDataArrays);
    stringBuffer.append(TEXT_4);
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
