/*
 * Emits two assignments that fill one slot of the inputDataWrappers and
 * inputTypesExpectedByService arrays, the arrays that InvokeDeclarationsJETTemplate declares. The
 * argument is an Object array holding the generator, the Integer slot index, the expression for
 * the wrapper and the name of the type object.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

public class InvokeInputParmArrayInitJETTemplate
{
  protected static String nl;
  public static synchronized InvokeInputParmArrayInitJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    InvokeInputParmArrayInitJETTemplate result = new InvokeInputParmArrayInitJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String INPUT_WRAPPER_INDEX_START = "\t\tinputDataWrappers[";
  protected final String INPUT_WRAPPER_ASSIGNMENT = "] = ";
  protected final String INPUT_TYPE_LINE_START = ";" + NL + "\t\tinputTypesExpectedByService[";
  protected final String INPUT_TYPE_ASSIGNMENT = "] = ";
  protected final String STATEMENT_END = ";";
  protected final String TRAILING_NEWLINE = NL;
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
        Object[] parameters = (Object[]) argument;
        RuleLogicCodeGenerator generator =
            (RuleLogicCodeGenerator) parameters[0];
        // The same index goes into both assignments, which keeps each wrapper and its expected
        // type in matching slots. Java arrays start at zero, so for arrays of length 2 only
        // indices 0 and 1 avoid an out-of-bounds error when the emitted code runs.
        Integer inputVarIndex = (Integer) parameters[1];
        // Both strings are copied verbatim into the emitted statements, so each must be a valid
        // Java expression. For index 0, expression w and type t, the output reads
        // inputDataWrappers[0] = w; followed by inputTypesExpectedByService[0] = t;.
        String inputExpression = (String) parameters[2];
        String typeObjectName = (String) parameters[3];
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(INPUT_WRAPPER_INDEX_START);
    {
                        Object genItem = inputVarIndex;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(INPUT_WRAPPER_ASSIGNMENT);
    {
                        Object genItem = inputExpression;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(INPUT_TYPE_LINE_START);
    {
                        Object genItem = inputVarIndex;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(INPUT_TYPE_ASSIGNMENT);
    {
                        Object genItem = typeObjectName;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(STATEMENT_END);
    // The trailing line break is added after the pop, outside the span in which the buffer is
    // pushed.
    generator.smapGenerator.pop();
    {
                        Object genItem = TRAILING_NEWLINE;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";
}
