/*
 * Emits two Java statements that store a wrapper variable and a type object into the same slot of
 * the outputDataWrappers and outputTypesReturnedByService arrays; create fixes the line separator
 * and generate joins the fixed TEXT_ pieces with its arguments.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

public class InvokeOutputParmArrayInitJETTemplate
{
  protected static String nl;
  /**
   * Hands the separator to the NL initializer through the static nl field and then clears it; the
   * method is synchronized so concurrent calls cannot read each other's separator.
   */
  public static synchronized InvokeOutputParmArrayInitJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    InvokeOutputParmArrayInitJETTemplate result = new InvokeOutputParmArrayInitJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = "\t\toutputDataWrappers[";
  protected final String TEXT_2 = "] = ";
  protected final String TEXT_3 = ";" + NL + "\t\toutputTypesReturnedByService[";
  protected final String TEXT_4 = "] = ";
  protected final String TEXT_5 = ";";
  protected final String TEXT_6 = NL;

  /**
   * Takes an Object array of generator, Integer index, wrapper name and type name; for index 2,
   * wrapper w and type t it yields outputDataWrappers[2] = w; then outputTypesReturnedByService[2]
   * = t; each tab-indented, followed by NL.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final Object[] args = (Object[])argument;
    RuleLogicCodeGenerator generator = (RuleLogicCodeGenerator)args[0];
    Integer outputVarIndex = (Integer)args[1];
    String outputVarWrapperName = (String)args[2];
    String typeObjectName = (String)args[3];
    generator.smapGenerator.push(stringBuffer);
    
 //Initialize the output data wrapper and output type for the variable.

    stringBuffer.append(TEXT_1);
    stringBuffer.append(outputVarIndex);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(outputVarWrapperName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(outputVarIndex);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(typeObjectName);
    stringBuffer.append(TEXT_5);
    generator.smapGenerator.pop();
    stringBuffer.append(TEXT_6);
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2009";
}
