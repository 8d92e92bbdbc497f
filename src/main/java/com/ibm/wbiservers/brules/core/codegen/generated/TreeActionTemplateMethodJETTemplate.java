/*
 * Emits a private method that computes one action value. The method is named
 * runActionValueTemplate plus the template number, "OfAction" and the action number. It returns
 * termValueType and takes String ruleInstanceID followed by any caller parameters. Its body writes
 * the wrapper declarations, declares result with an initializer, declares a result wrapper and
 * runs the action expression. It then traces ruleInstanceID joined with the term value ID, applies
 * the unwrap expression and returns result. create and the nl and NL fields pass a chosen line
 * separator into the constant fragments.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeActionTemplateMethodJETTemplate
{

  protected static String nl;

  public static synchronized TreeActionTemplateMethodJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeActionTemplateMethodJETTemplate result = new TreeActionTemplateMethodJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;

  protected final String methodStart = NL + "\tprivate ";

  protected final String space = " ";

  protected final String paramsStart = "(String ruleInstanceID";

  protected final String bodyStart = ") {" + NL + "\t    ";

  protected final String bodyIndent = NL + "\t    ";

  protected final String resultAssign = " result = ";

  protected final String resultInitEnd = ";" + NL + "\t    ";

  protected final String space2 = " ";

  protected final String space3 = " ";

  protected final String statementEnd = ";" + NL + "\t\t";

  /**
   * The ";" that starts this fragment ends the action expression's statement, so
   * actionTemplateExpression must arrive without its own semicolon. The term value ID is written
   * inside a Java string literal after "|", so it is traced as one string together with
   * ruleInstanceID.
   */
  protected final String traceStart = ";" + NL + "\t\ttrace(ruleInstanceID + \"|";

  protected final String traceEnd = "\", true);";

  protected final String unwrapIndent = NL + "\t\t";

  protected final String methodEnd = NL + "\t\treturn result;" + NL + "\t}" + NL + "\t";

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";

  public TreeActionTemplateMethodJETTemplate()
  {
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List lst = null;
    lst = (List) argument;
    DecisionTableCodeGenerator ctx = null;
    ctx = (DecisionTableCodeGenerator) lst.get(0);
    String templateNumber = null;
    templateNumber = (String) lst.get(1);
    String actionNumber = null;
    actionNumber = (String) lst.get(2);
    String paramList = null;
    paramList = (String) lst.get(3);
    // The comma is prefixed only when the list holds non-blank text, so an empty list leaves
    // "(String ruleInstanceID)" alone. For example, "int a" becomes ", int a", which gives
    // "(String ruleInstanceID, int a)".
    if (paramList.trim().length() > 0)
    {
      paramList = ", " + paramList;
    }
    String actionTemplateExpression = null;
    // Elements 4 to 12 are read strictly by position, so the caller must supply all thirteen
    // elements, with every element after the context being a String. A shorter list throws
    // IndexOutOfBoundsException and a wrong type throws ClassCastException.
    actionTemplateExpression = (String) lst.get(4);
    String termValueType = null;
    termValueType = (String) lst.get(5);
    String templateTermValueID = null;
    templateTermValueID = (String) lst.get(6);
    String wrappers = null;
    wrappers = (String) lst.get(7);
    String resultWrapperType = null;
    resultWrapperType = (String) lst.get(8);
    String resultWrapperName = null;
    resultWrapperName = (String) lst.get(9);
    String resultWrapperInitialization = null;
    resultWrapperInitialization = (String) lst.get(10);
    String resultUnwrapExpression = null;
    resultUnwrapExpression = (String) lst.get(11);
    String resultInitialization = null;
    resultInitialization = (String) lst.get(12);

    ctx.smapGenerator.push(stringBuffer);
    /*use the term value type name for the method return type*/
    stringBuffer.append(methodStart);
    // For example, templateNumber "2", actionNumber "1" and termValueType "String" give "private
    // String runActionValueTemplate2OfAction1(String ruleInstanceID". The same type name is reused
    // below to declare the result variable.
    stringBuffer.append(termValueType);
    stringBuffer.append(space);
    stringBuffer.append("runActionValueTemplate");
    stringBuffer.append(templateNumber);
    stringBuffer.append("OfAction");
    stringBuffer.append(actionNumber);
    stringBuffer.append(paramsStart);
    stringBuffer.append(paramList);
    stringBuffer.append(bodyStart);
    stringBuffer.append(wrappers);
    stringBuffer.append(bodyIndent);
    stringBuffer.append(termValueType);
    stringBuffer.append(resultAssign);
    stringBuffer.append(resultInitialization);
    stringBuffer.append(resultInitEnd);
    stringBuffer.append(resultWrapperType);
    stringBuffer.append(space2);
    stringBuffer.append(resultWrapperName);
    stringBuffer.append(space3);
    stringBuffer.append(resultWrapperInitialization);
    stringBuffer.append(statementEnd);
    stringBuffer.append(actionTemplateExpression);
    stringBuffer.append(traceStart);
    stringBuffer.append(templateTermValueID);
    stringBuffer.append(traceEnd);
    // The term value ID is registered right after the trace call is written and before the unwrap
    // line, so it lines up with the trace statement rather than with the method header.
    ctx.smapGenerator.addSMAPLine(templateTermValueID);
    stringBuffer.append(unwrapIndent);
    stringBuffer.append(resultUnwrapExpression);
    stringBuffer.append(methodEnd);
    ctx.smapGenerator.pop();
    return stringBuffer.toString();
  }

}
