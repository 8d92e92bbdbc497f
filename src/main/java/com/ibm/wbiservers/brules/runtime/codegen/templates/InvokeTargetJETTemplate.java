/*
 * Emits one call to SCAServiceInvoker.invoke in a fixed runtime package, passing a quoted
 * reference name, a quoted operation name and the four input and output arrays by their fixed
 * names; create fixes the line separator used inside the call.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

public class InvokeTargetJETTemplate
{
  protected static String nl;
  public static synchronized InvokeTargetJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    InvokeTargetJETTemplate result = new InvokeTargetJETTemplate();
    nl = null;
    return result;
  }

  /**
   * NL is declared before the TEXT_ fields because field initializers run in order, and TEXT_4
   * concatenates it.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = "\t\t";
  protected final String TEXT_2 = "SCAServiceInvoker.invoke(\"";
  protected final String TEXT_3 = "\", \"";
  protected final String TEXT_4 = "\"," + NL + "\t\t\t\t\t\tinputDataWrappers, inputTypesExpectedByService, outputDataWrappers, outputTypesReturnedByService);" + NL + "\t\t";

  /**
   * Takes an Object array of generator, reference name and operation name; for ref and op it
   * yields invoke("ref", "op", followed by the four arrays on a continuation line.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final Object[] args = (Object[])argument;
    RuleLogicCodeGenerator generator = (RuleLogicCodeGenerator)args[0];
    String referenceName = (String)args[1];
    String operationName = (String)args[2];
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append(TEXT_2);
    stringBuffer.append(referenceName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(operationName);
    stringBuffer.append(TEXT_4);
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2009";
}
