/*
 * Writes the Java source for one pair of assignments that fill slot k of outputDataWrappers and
 * outputTypesReturnedByService, the output-side twin of the input template. An instance comes from
 * create, and generate takes an Object[] of generator, index, wrapper expression and type
 * expression, in that order.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

public class InvokeOutputParmArrayInitJETTemplate
{
 
  protected static String nl;
  /**
   * The separator reaches the NL initializer only through the static nl, which is cleared again
   * once construction ends. Synchronization keeps two concurrent calls from mixing their
   * separators.
   */
  public static synchronized InvokeOutputParmArrayInitJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    InvokeOutputParmArrayInitJETTemplate result = new InvokeOutputParmArrayInitJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String indexWrapperOpen = "		outputDataWrappers[";
  protected final String wrapperAssign = "] = ";
  protected final String typesSeparatorLine = ";" + NL + "		outputTypesReturnedByService[";
  protected final String typeAssign = "] = ";
  protected final String statementEnd = ";";
  protected final String trailingNewline = NL;
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2008";
  
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final Object[] paramsArray = (Object[]) argument;
    final RuleLogicCodeGenerator gen = (RuleLogicCodeGenerator)paramsArray[0];
    final Integer k = (Integer)paramsArray[1];
    final String wrapper = (String)paramsArray[2];
    // k is appended as an object, so Integer 0 prints as "0" and a null index prints as "null". A
    // shorter array fails with an index exception, and a wrong element type fails with a
    // ClassCastException.
    final String boType = (String)paramsArray[3];
    gen.smapGenerator.push(stringBuffer);
    stringBuffer.append(indexWrapperOpen);
    stringBuffer.append( k );
    stringBuffer.append(wrapperAssign);
    stringBuffer.append( wrapper );
    stringBuffer.append(typesSeparatorLine);
    stringBuffer.append( k );
    stringBuffer.append(typeAssign);
    stringBuffer.append( boType );
    stringBuffer.append(statementEnd);
    // The pop comes before the final newline, so that newline falls outside the pushed region.
    gen.smapGenerator.pop();
    stringBuffer.append(trailingNewline);
    return stringBuffer.toString();
  }
}
