/*
 * Writes one indented call to
 * com.ibm.wbiservers.brules.core.codegen.runtime.SCAServiceInvoker.invoke. The call names a
 * reference and an operation and passes the four wrapper and type arrays that the input and output
 * array templates fill.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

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

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String indent = "		";
  protected final String invokePrefix = "SCAServiceInvoker.invoke(\"";
  
  protected final String argSeparator = "\", \"";
  /**
   * Closes the operation literal and adds a continuation line with the four array names. It ends
   * with a newline and an indent, so the next emitted statement starts indented.
   */
  protected final String invokeSuffix = "\"," + NL + "						inputDataWrappers, inputTypesExpectedByService, outputDataWrappers, outputTypesReturnedByService);" + NL + "		";

  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2008";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final Object[] paramsArray = (Object[]) argument;
    final RuleLogicCodeGenerator gen = (RuleLogicCodeGenerator)paramsArray[0];
    // referenceName and operationName are inserted as they are between quote characters, so each
    // must already be valid Java string-literal content.
    final String referenceName = (String)paramsArray[1];
    final String operationName = (String)paramsArray[2];
    gen.smapGenerator.push(stringBuffer);
    stringBuffer.append(indent);
    stringBuffer.append("com.ibm.wbiservers.brules.core.codegen.runtime.");
    stringBuffer.append(invokePrefix);
    stringBuffer.append( referenceName  );
    stringBuffer.append(argSeparator);
    stringBuffer.append( operationName                  );
    // With referenceName "R" and operationName "op", the emitted text reads invoke("R", "op",
    // followed on the next line by inputDataWrappers, inputTypesExpectedByService,
    // outputDataWrappers, outputTypesReturnedByService);
    stringBuffer.append(invokeSuffix);
    gen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
