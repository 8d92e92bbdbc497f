/*
 * Emits four array declarations for generated service invocation code: input and output
 * DataWrapper arrays and input and output Type arrays, each sized from the argument. The argument
 * is an Object array holding the generator, the input count and the output count, both as Integer.
 * Every type reference is qualified with one runtime package prefix, so the emitted code needs no
 * imports for these types.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

public class InvokeDeclarationsJETTemplate
{
  protected static String nl;
  public static synchronized InvokeDeclarationsJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    InvokeDeclarationsJETTemplate result = new InvokeDeclarationsJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Only the first declaration gets its indent here. Each later one takes its indent from the
   * preceding SIZE_END fragment, which ends in a line break and two tabs.
   */
  protected final String INDENT = "\t\t";
  protected final String INPUT_DATA_WRAPPERS_INIT = "DataWrapper[] inputDataWrappers = " + NL + "\t\t\t\tnew ";
  protected final String INPUT_DATA_WRAPPERS_SIZE_START = "DataWrapper[";
  protected final String INPUT_DATA_WRAPPERS_SIZE_END = "];" + NL + "\t\t";
  protected final String INPUT_TYPES_INIT = "Type[] inputTypesExpectedByService = " + NL + "\t\t\t\tnew ";
  protected final String INPUT_TYPES_SIZE_START = "Type[";
  protected final String INPUT_TYPES_SIZE_END = "];" + NL + "\t\t";
  protected final String OUTPUT_DATA_WRAPPERS_INIT = "DataWrapper[] outputDataWrappers = " + NL + "\t\t\t\tnew ";
  protected final String OUTPUT_DATA_WRAPPERS_SIZE_START = "DataWrapper[";
  protected final String OUTPUT_DATA_WRAPPERS_SIZE_END = "];" + NL + "\t\t";
  protected final String OUTPUT_TYPES_INIT = "Type[] outputTypesReturnedByService = " + NL + "\t\t\t\tnew ";
  protected final String OUTPUT_TYPES_SIZE_START = "Type[";
  /**
   * Unlike the other SIZE_END fragments this one has no line break, so the last declaration is
   * ended by TRAILING_NEWLINE after the pop.
   */
  protected final String OUTPUT_TYPES_SIZE_END = "];";
  protected final String TRAILING_NEWLINE = NL;
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
        Object[] parameters = (Object[]) argument;
        RuleLogicCodeGenerator generator =
            (RuleLogicCodeGenerator) parameters[0];
        // Each count is printed as an array length, so it must be non-null; a null would be
        // written as the text null and the emitted code would not compile. With 2 inputs and 1
        // output, the output declares DataWrapper[2] and Type[2] for the inputs and DataWrapper[1]
        // and Type[1] for the outputs.
        Integer numInputVars = (Integer) parameters[1];
        Integer numOutputVars = (Integer) parameters[2];
        // package prefix qualifying the generated DataWrapper and Type references
        String runtimePackage = "com.ibm.wbiservers.brules.core.codegen.runtime.";
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(INDENT);
    // The prefix is written twice per declaration, once for the declared type and once for the
    // type in the new expression.
    stringBuffer.append(runtimePackage);
    stringBuffer.append(INPUT_DATA_WRAPPERS_INIT);
    stringBuffer.append(runtimePackage);
    stringBuffer.append(INPUT_DATA_WRAPPERS_SIZE_START);
    {
                        Object genItem = numInputVars;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(INPUT_DATA_WRAPPERS_SIZE_END);
    stringBuffer.append(runtimePackage);
    stringBuffer.append(INPUT_TYPES_INIT);
    stringBuffer.append(runtimePackage);
    stringBuffer.append(INPUT_TYPES_SIZE_START);
    {
                        Object genItem = numInputVars;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(INPUT_TYPES_SIZE_END);
    stringBuffer.append(runtimePackage);
    stringBuffer.append(OUTPUT_DATA_WRAPPERS_INIT);
    stringBuffer.append(runtimePackage);
    stringBuffer.append(OUTPUT_DATA_WRAPPERS_SIZE_START);
    {
                        Object genItem = numOutputVars;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(OUTPUT_DATA_WRAPPERS_SIZE_END);
    stringBuffer.append(runtimePackage);
    stringBuffer.append(OUTPUT_TYPES_INIT);
    stringBuffer.append(runtimePackage);
    stringBuffer.append(OUTPUT_TYPES_SIZE_START);
    {
                        Object genItem = numOutputVars;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(OUTPUT_TYPES_SIZE_END);
    generator.smapGenerator.pop();
    {
                        Object genItem = TRAILING_NEWLINE;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";
}
