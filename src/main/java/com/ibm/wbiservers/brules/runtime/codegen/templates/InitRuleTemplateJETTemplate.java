/*
 * Emits a private boolean template method whose first parameter is the rule instance ID, followed
 * by any extra parameter declarations, then the wrapper text, the generator's init rule body and
 * return true. The argument is a List holding the DecisionTableCodeGenerator, the parameter
 * declaration string and the wrapper string. Around the wrapper text, the smapGenerator first
 * receives a line mark and is then asked to write a method line under the same marker.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class InitRuleTemplateJETTemplate
{
  protected static String nl;
  public static synchronized InitRuleTemplateJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    InitRuleTemplateJETTemplate result = new InitRuleTemplateJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String METHOD_SIGNATURE_START = "\tprivate boolean template(String ruleInstanceID";
  protected final String PARAMETER_SEPARATOR = ", ";
  protected final String METHOD_SIGNATURE_END = ") { ";
  protected final String BODY_INDENT = NL + "\t    ";
  protected final String WRAPPER_SEPARATOR = " ";
  protected final String BODY_LINE_INDENT = NL + "\t\t";
  protected final String METHOD_TAIL = NL + "\t\treturn true;" + NL + "\t}" + NL + "\t";
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
        List parameters = (List) argument;
        DecisionTableCodeGenerator codeGenerator =
            (DecisionTableCodeGenerator) parameters.get(0);
        String vars = (String) parameters.get(1);
        String wrappers = (String) parameters.get(2);
        StringBuffer argsBuf = new StringBuffer();
        // vars must not be null; trimming makes whitespace-only input count as empty. For vars "
        // String a, int b " the signature becomes template(String ruleInstanceID, String a, int
        // b), and for empty vars no separator is added, leaving template(String ruleInstanceID).
        vars = vars.trim();
        if(!vars.equals("")) {
            argsBuf.append(vars);
        }
        String methodName = "template";
        // The same marker string is passed to markLine and later to writeMethodLine, which links
        // the two calls.
        String marker = methodName + " start";
    codeGenerator.smapGenerator.push(stringBuffer);
    {
                        boolean test = !(argsBuf.toString().equals(""));
                        stringBuffer.append(METHOD_SIGNATURE_START);
                         if (test) {
                    stringBuffer.append(PARAMETER_SEPARATOR);
                    {
                                            Object genItem = argsBuf.toString();
                                            stringBuffer.append(genItem == null ? "null" : genItem.toString());
                                        }
                }
                stringBuffer.append(METHOD_SIGNATURE_END);
            }
    codeGenerator.smapGenerator.markLine(marker);
    {
                        Object genItem = BODY_INDENT;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    // wrappers is appended as given, with no trimming or null check.
    stringBuffer.append(wrappers);
    {
                        Object genItem = WRAPPER_SEPARATOR;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    codeGenerator.smapGenerator.writeMethodLine(marker, -1);
    stringBuffer.append(BODY_LINE_INDENT);
    {
                        // The true argument selects this overload of generateInitRuleBody, unlike
                        // the no-argument call that DecisionTableJETTemplate uses for a
                        // non-template init rule body.
                        Object genItem = codeGenerator.generateInitRuleBody(true);
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(METHOD_TAIL);
    codeGenerator.smapGenerator.pop();
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";
}
