/*
 * Emits four local array declarations for a rule invocation: input data wrappers, input types the
 * service expects, output data wrappers, and output types the service returns. Each element type
 * carries the full runtime package prefix, so the emitted code needs no import for DataWrapper or
 * Type. The argument is an Object array holding the RuleLogicCodeGenerator and two Integer counts,
 * inputs first, then outputs.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

public class InvokeDeclarationsJETTemplate
{
  protected static String nl;//$NON-NLS-1$
  public static synchronized InvokeDeclarationsJETTemplate create(String lineSeparator){nl = lineSeparator;InvokeDeclarationsJETTemplate result = new InvokeDeclarationsJETTemplate();nl = null;return result;}

  //---------------------------------------------------------------------------------------------
  // Constants used by this JET Template.
  //---------------------------------------------------------------------------------------------
  //This should be initialized with the line separator.
  public final String NL = nl == null? (System.getProperties().getProperty("line.separator")) : nl;//$NON-NLS-1$

  protected final String TEXT_1 = "		";

  protected final String TEXT_2 = "DataWrapper[] inputDataWrappers = " + NL + "				new ";

  protected final String TEXT_3 = "DataWrapper[";

  protected final String TEXT_4 = "];" + NL + "		";

  protected final String TEXT_5 = "Type[] inputTypesExpectedByService = " + NL + "				new ";

  protected final String TEXT_6 = "Type[";

  protected final String TEXT_7 = "];" + NL + "		";

  protected final String TEXT_8 = "DataWrapper[] outputDataWrappers = " + NL + "				new ";

  protected final String TEXT_9 = "DataWrapper[";

  protected final String TEXT_10 = "];" + NL + "		";

  protected final String TEXT_11 = "Type[] outputTypesReturnedByService = " + NL + "				new ";

  protected final String TEXT_12 = "Type[";

  protected final String TEXT_13 = "];";

  protected final String TEXT_14 = NL;

  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2008";//$NON-NLS-1$

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // Both counts must be Integer, or the cast fails. A null count is appended as the text null
    // and ends up as the array size in the emitted code.
    Object[] parameters = (Object[])argument;
    RuleLogicCodeGenerator codeGenerator = (RuleLogicCodeGenerator)parameters[0];
    Integer numInputVars = (Integer)parameters[1];
    Integer numOutputVars = (Integer)parameters[2];
    codeGenerator.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append(TEXT_2);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append("DataWrapper[");
    // The input count sizes both input arrays and the output count sizes both output arrays, so
    // wrappers and types always match in length. With 2 inputs and 1 output, the code declares
    // DataWrapper[2] and Type[2], then DataWrapper[1] and Type[1].
    stringBuffer.append(numInputVars);
    stringBuffer.append(TEXT_4);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append(TEXT_5);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append("Type[");
    stringBuffer.append(numInputVars);
    stringBuffer.append(TEXT_7);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append(TEXT_8);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append("DataWrapper[");
    stringBuffer.append(numOutputVars);
    stringBuffer.append(TEXT_10);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append(TEXT_11);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append("Type[");
    stringBuffer.append(numOutputVars);
    stringBuffer.append("];");
    // The last declaration ends with "];" and no line break; the newline in TEXT_14 is appended
    // only after smapGenerator releases the buffer.
    codeGenerator.smapGenerator.pop();
    stringBuffer.append(TEXT_14);
    return stringBuffer.toString();
  }
}
