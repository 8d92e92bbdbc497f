package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

import java.util.List;

/**
 * Generates the code that assigns the rule logic output.  If the operation's output type is a wrapper,
 * a new wrapper data object is created and the output value is set into it; otherwise the unwrapped
 * output value is assigned directly.
 */
public class SingleOutputPossibleWrapperJETTemplate
{
  protected static String nl;
  public static synchronized SingleOutputPossibleWrapperJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    SingleOutputPossibleWrapperJETTemplate result = new SingleOutputPossibleWrapperJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "\t\tif (opType.isWrapperType(opType.getOutputType())) {" + NL + "\t\t\tcommonj.sdo.DataObject resultDO = " + NL + "\t\t\t\tcom.ibm.websphere.sca.sdo.DataFactory.INSTANCE.create(" + NL + "\t\t\t\t\topType.getOutputType());" + NL + "\t\t\tresultDO.set(0, ";
  protected final String TEXT_2 = ");" + NL + "\t\t\t";
  protected final String TEXT_3 = " = resultDO;" + NL + "\t\t} else {" + NL + "\t\t\t";
  protected final String TEXT_4 = " = ";
  protected final String TEXT_5 = ";" + NL + "\t\t}" + NL;

  public static final String COPYRIGHT = "(C) Copyright Acme Software 2004, 2008";

  /**
   * The argument is a List of the generator, the expression placed in the wrapper's first
   * property, and the unwrapped assignment's right-hand side. Both branches assign iBMGenResult,
   * which the rule set's execute method returns.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List args = (List)argument;
    RuleLogicCodeGenerator generator = (RuleLogicCodeGenerator)args.get(0);
    String outputVariable = (String)args.get(1);
    String outputVariableSetExpression = (String)args.get(2);
    // Used for tracking the generated files to the original rule/rule set for the
    // debugger.
    generator.smapGenerator.push(stringBuffer);
    // resultDO.set(0, ...) writes the wrapper's first property by index. This assumes the output
    // wrapper has the value at index 0.
    stringBuffer.append(TEXT_1);
    stringBuffer.append(outputVariable);
    stringBuffer.append(TEXT_2);
    stringBuffer.append("iBMGenResult");
    stringBuffer.append(TEXT_3);
    stringBuffer.append("iBMGenResult");
    stringBuffer.append(TEXT_4);
    stringBuffer.append(outputVariableSetExpression);
    stringBuffer.append(TEXT_5);
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
