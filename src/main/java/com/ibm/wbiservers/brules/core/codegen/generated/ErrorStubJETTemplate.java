/*
 * Emits a whole Java class, named by the generator's target class name and placed in the
 * generator's package, whose execute method always throws ServiceBusinessException. Its fixed
 * message asks for the rule set or decision table to be fixed and redeployed. The argument is the
 * RuleLogicCodeGenerator itself, not a list.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

public class ErrorStubJETTemplate
{
  protected static String nl;//$NON-NLS-1$
  /**
   * Same separator hand-off as the other templates: the static nl holds the given separator only
   * while the constructor runs.
   */
  public static synchronized ErrorStubJETTemplate create(String lineSeparator){nl = lineSeparator;ErrorStubJETTemplate result = new ErrorStubJETTemplate();nl = null;return result;}

  //---------------------------------------------------------------------------------------------
  // Constants used by this JET Template.
  //---------------------------------------------------------------------------------------------
  //This should be initialized with the line separator.
  public final String NL = nl == null? (System.getProperties().getProperty("line.separator")) : nl;//$NON-NLS-1$

  protected final String TEXT_1 = "";

  protected final String TEXT_2 = NL;

  protected final String TEXT_3 = NL + "import com.ibm.wbiserver.brules.InitException;" + NL + NL + "public class ";

  protected final String TEXT_4 = " implements com.ibm.wbiserver.brules.BusinessRule {" + NL + "	public Object execute(com.ibm.websphere.sca.scdl.OperationType opType, Object inputObject, org.eclipse.emf.ecore.EObject ruleLogic) throws com.ibm.websphere.sca.ServiceBusinessException {" + NL + "		throw new com.ibm.websphere.sca.ServiceBusinessException(\"Problems exist in the rule set or decision table.  Fix the problems and redeploy.\");" + NL + "	}" + NL + "}";

  protected final String TEXT_5 = NL;

  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2008";//$NON-NLS-1$

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    RuleLogicCodeGenerator generator = (RuleLogicCodeGenerator)argument;
    generator.smapGenerator.push(stringBuffer);
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(generator.generatePackageDefinition());
    stringBuffer.append(TEXT_3);
    stringBuffer.append( generator.getTargetClassName() );
    stringBuffer.append(TEXT_4);
    
    // smapGenerator releases the buffer before the trailing newline in TEXT_5 is appended, so that
    // last line break is added after pop.
    generator.smapGenerator.pop();
    
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}
