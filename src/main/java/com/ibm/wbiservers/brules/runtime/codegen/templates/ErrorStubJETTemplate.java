/*
 * Produces a whole Java compilation unit for a rule class that cannot run: a package definition,
 * an import, and a class implementing BusinessRule whose execute method always throws a
 * ServiceBusinessException asking for the rule set or decision table to be fixed and redeployed.
 * The argument is the RuleLogicCodeGenerator itself, and the buffer stays pushed on its
 * smapGenerator for all of the class text.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

public class ErrorStubJETTemplate
{
  protected static String nl;
  public static synchronized ErrorStubJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    ErrorStubJETTemplate result = new ErrorStubJETTemplate();
    nl = null;
    return result;
  }

  /**
   * Falls back to the system line separator unless create supplied one, and it must stay declared
   * before the fragments that use it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String EMPTY_PREFIX = "";
  protected final String LEADING_NEWLINE = NL;
  protected final String CLASS_HEADER_START = NL + "import com.ibm.wbiserver.brules.InitException;" + NL + "" + NL + "public class ";
  protected final String CLASS_BODY = " implements com.ibm.wbiserver.brules.BusinessRule {" + NL + "\tpublic Object execute(com.ibm.websphere.sca.scdl.OperationType opType, Object inputObject, org.eclipse.emf.ecore.EObject ruleLogic) throws com.ibm.websphere.sca.ServiceBusinessException {" + NL + "\t\tthrow new com.ibm.websphere.sca.ServiceBusinessException(\"Problems exist in the rule set or decision table.  Fix the problems and redeploy.\");" + NL + "\t}" + NL + "}";
  protected final String TRAILING_NEWLINE = NL;
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
        RuleLogicCodeGenerator generator = (RuleLogicCodeGenerator) argument;
    generator.smapGenerator.push(stringBuffer);
    {
                        Object genItem = EMPTY_PREFIX;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(LEADING_NEWLINE);
    {
                        Object genItem = generator.generatePackageDefinition();
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(CLASS_HEADER_START);
    {
                        // The class name is inserted as given, so a target name of MyRule yields
                        // public class MyRule implements com.ibm.wbiserver.brules.BusinessRule {.
                        Object genItem = generator.getTargetClassName();
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(CLASS_BODY);
    // Popped before the trailing newline, so that final line break is appended after the buffer
    // leaves the smapGenerator.
    generator.smapGenerator.pop();
    {
                        Object genItem = TRAILING_NEWLINE;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";
}
