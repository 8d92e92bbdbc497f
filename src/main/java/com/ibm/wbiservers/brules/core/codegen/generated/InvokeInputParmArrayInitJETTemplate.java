/*
 * Writes the Java source for one pair of assignments that fill slot k of inputDataWrappers and
 * inputTypesExpectedByService. Callers get an instance from create, which fixes the line
 * separator, and then call generate with an Object[] holding the generator, the index, the wrapper
 * expression and the type expression.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

public class InvokeInputParmArrayInitJETTemplate
{
 
  protected static String nl;
  /**
   * Synchronized because the separator is passed through the shared static nl, which the NL
   * initializer reads while the constructor runs. nl is reset to null afterwards, so an instance
   * built with plain new uses the system line separator.
   */
  public static synchronized InvokeInputParmArrayInitJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    InvokeInputParmArrayInitJETTemplate result = new InvokeInputParmArrayInitJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String indexWrapperOpen = "		inputDataWrappers[";
  protected final String wrapperAssign = "] = ";
  protected final String typesSeparatorLine = ";" + NL + "		inputTypesExpectedByService[";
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
    final String boType = (String)paramsArray[3];
    // For k=2, wrapper "w" and boType "T", this emits "inputDataWrappers[2] = w;", a newline, then
    // "inputTypesExpectedByService[2] = T;". Only the trailing newline is appended after the pop.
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
    gen.smapGenerator.pop();
    stringBuffer.append(trailingNewline);
    return stringBuffer.toString();
  }
}
