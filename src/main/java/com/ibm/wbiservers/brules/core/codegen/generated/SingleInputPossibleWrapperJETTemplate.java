/*
 * Emits code that fills one input field from the operation's input. If the input type is a
 * wrapper, the field is set to the cast result of calling the given getter on the input data
 * object; otherwise it is set to the given plain expression. generate expects a list of a
 * RuleLogicCodeGenerator and four strings, in the order field name, getter, cast type, fallback
 * expression, and wraps its output in push and pop on the generator's smapGenerator.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

import java.util.List;

public class SingleInputPossibleWrapperJETTemplate
{
  protected static String nl;
  public static synchronized SingleInputPossibleWrapperJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    SingleInputPossibleWrapperJETTemplate result = new SingleInputPossibleWrapperJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "\t\tif (opType.isWrapperType(opType.getInputType())) {" + NL + "\t\t\tthis.";
  protected final String TEXT_2 = " = " + NL + "\t\t\t\t";
  protected final String TEXT_3 = " ((commonj.sdo.DataObject) inputObject).";
  protected final String TEXT_4 = ";" + NL + "\t\t} else {" + NL + "\t\t\tthis.";
  protected final String TEXT_5 = " = ";
  protected final String TEXT_6 = ";" + NL + "\t\t}" + NL;

  public static final String COPYRIGHT = "(C) Copyright Acme Software 2004, 2008";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List args = (List)argument;
    RuleLogicCodeGenerator generator = (RuleLogicCodeGenerator)args.get(0);
    String inputVar = (String)args.get(1);
    String getMethod = (String)args.get(2);
    String castType = (String)args.get(3);
    String getExpression = (String)args.get(4);
    // Used for tracking the generated files to the original rule/rule set for the
    // debugger.
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(inputVar);
    stringBuffer.append(TEXT_2);
    // castType is placed as given in front of the call; with "(String)" and getter "getString(0)"
    // the line becomes (String) ((commonj.sdo.DataObject) inputObject).getString(0);
    stringBuffer.append(castType);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(getMethod);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(inputVar);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(getExpression);
    stringBuffer.append(TEXT_6);
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
