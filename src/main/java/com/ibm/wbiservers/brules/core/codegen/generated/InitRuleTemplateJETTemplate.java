/*
 * Emits a private boolean method named template, whose first parameter is String ruleInstanceID,
 * followed by any extra parameters. Its body is the wrappers text, then the init rule body, then
 * return true. The argument is a List of the DecisionTableCodeGenerator, the extra parameter text
 * and the wrappers text. The marker "template start" is set with markLine once the header is
 * written, and writeMethodLine is called for it after the wrappers.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class InitRuleTemplateJETTemplate
{
  protected static String nl;//$NON-NLS-1$
  public static synchronized InitRuleTemplateJETTemplate create(String lineSeparator){nl = lineSeparator;InitRuleTemplateJETTemplate result = new InitRuleTemplateJETTemplate();nl = null;return result;}

  //---------------------------------------------------------------------------------------------
  // Constants used by this JET Template.
  //---------------------------------------------------------------------------------------------
  //This should be initialized with the line separator.
  public final String NL = nl == null? (System.getProperties().getProperty("line.separator")) : nl;//$NON-NLS-1$

  protected final String TEXT_1 = "	private boolean template(String ruleInstanceID";

  protected final String TEXT_2 = ", ";

  protected final String TEXT_3 = ") { ";

  protected final String TEXT_4 = NL + "	    ";

  protected final String TEXT_5 = " ";

  protected final String TEXT_6 = NL + "		";

  protected final String TEXT_7 = NL + "		return true;" + NL + "	}" + NL + "	";

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";//$NON-NLS-1$

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List parameters = (List)argument;
    DecisionTableCodeGenerator codeGenerator = (DecisionTableCodeGenerator)parameters.get(0); 
    String vars = (String)parameters.get(1);
    String wrappers = (String)parameters.get(2);
    StringBuffer argsBuf = new StringBuffer();
    // Trimming makes a blank parameter string count as none; a null string fails here.
    vars = vars.trim();
    if (!vars.equals("")) { argsBuf.append(vars); }
    String methodName = "template";
    String marker = methodName + " start";
    codeGenerator.smapGenerator.push(stringBuffer);

    boolean hasArgs = !argsBuf.toString().equals("");
    stringBuffer.append(TEXT_1);
     // The comma is added only when there are extra parameters. vars "int a" gives template(String
     // ruleInstanceID, int a), while blank vars give template(String ruleInstanceID).
     if (hasArgs) { 
    stringBuffer.append(TEXT_2);
    stringBuffer.append(argsBuf.toString());
     } 
    stringBuffer.append(TEXT_3);
    codeGenerator.smapGenerator.markLine(marker);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(wrappers);
    stringBuffer.append(TEXT_5);
    codeGenerator.smapGenerator.writeMethodLine(marker, -1);
    stringBuffer.append(TEXT_6);
    // Called with true here, whereas the decision table template calls generateInitRuleBody with
    // no argument for an init rule that is not a template.
    stringBuffer.append(codeGenerator.generateInitRuleBody(true) );
    stringBuffer.append(TEXT_7);
    codeGenerator.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
