/*
 * Emits a statement fragment that looks up a named component reference. When the lookup returns
 * null, it throws ServiceBusinessException naming the reference; otherwise it reads the named
 * operation's type from the reference. The argument is an Object array holding the
 * RuleLogicCodeGenerator, the reference name and the operation name, in that order.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

public class GetOperationTypeJETTemplate
{
  protected static String nl;//$NON-NLS-1$
  public static synchronized GetOperationTypeJETTemplate create(String lineSeparator){nl = lineSeparator;GetOperationTypeJETTemplate result = new GetOperationTypeJETTemplate();nl = null;return result;}

  //---------------------------------------------------------------------------------------------
  // Constants used by this JET Template.
  //---------------------------------------------------------------------------------------------
  //This should be initialized with the line separator.
  public final String NL = nl == null? (System.getProperties().getProperty("line.separator")) : nl;//$NON-NLS-1$

  /**
   * The fragment assigns ref and type and reads component without declaring any of them, so it
   * compiles only where the surrounding method already has all three in scope.
   */
  protected final String TEXT_1 = "		ref = component.getReference(\"";

  protected final String TEXT_2 = "\");" + NL + "		if (ref == null) {" + NL + "   			throw new com.ibm.websphere.sca.ServiceBusinessException(" + NL + "   				\"The component ref could not be resolved: ";

  protected final String TEXT_3 = "\");" + NL + "   		}" + NL + "		type = ref.getOperationType(\"";

  protected final String TEXT_4 = "\");";

  protected final String TEXT_5 = NL;

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";//$NON-NLS-1$

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    Object[] parameters = (Object[])argument;
    RuleLogicCodeGenerator generator = (RuleLogicCodeGenerator)parameters[0];
    String referenceName = (String)parameters[1];
    String operationName = (String)parameters[2];
    generator.smapGenerator.push(stringBuffer);
    
    stringBuffer.append(TEXT_1);
    // Both names are placed between double quotes as given, so each must be valid inside a Java
    // string literal. The reference name is written twice: once for the lookup and once for the
    // error text.
    stringBuffer.append(referenceName);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(referenceName);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(operationName);
    stringBuffer.append(TEXT_4);
    
    generator.smapGenerator.pop();
    
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}
