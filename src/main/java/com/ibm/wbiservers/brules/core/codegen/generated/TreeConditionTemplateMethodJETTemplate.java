/*
 * Emits a private boolean method named runValueTemplate plus the index, "OfCondition" and the
 * level. Its parameters are ruleInstanceID, any caller parameters and a DataWrapper named
 * termValueWrapper. The body writes the wrapper declarations and then returns the result of
 * trace(ruleInstanceID + "|" + termValueID, expression). The method's boolean value is therefore
 * whatever that trace call returns for the given condition expression.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeConditionTemplateMethodJETTemplate
{

  protected static String nl;

  public static synchronized TreeConditionTemplateMethodJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeConditionTemplateMethodJETTemplate result = new TreeConditionTemplateMethodJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;

  protected final String methodStart = NL + "\tprivate boolean ";

  protected final String conditionSuffix = "OfCondition";

  protected final String paramsStart = "(" + NL + " \t\tString ruleInstanceID, ";

  protected final String wrapperParamsEnd = " com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper termValueWrapper) {"
      + NL + "\t\t";

  protected final String bodyStart = NL + "\t\t" + NL + "\t\treturn trace(ruleInstanceID + \"|";

  protected final String traceArgSeparator = "\", ";

  protected final String traceEnd = ");";

  protected final String methodEnd = NL + "\t}";

  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";

  public TreeConditionTemplateMethodJETTemplate()
  {
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List lst = null;
    lst = (List) argument;
    DecisionTableCodeGenerator ctx = null;
    ctx = (DecisionTableCodeGenerator) lst.get(0);
    String index = null;
    index = (String) lst.get(1);
    String level = null;
    level = (String) lst.get(2);
    String paramList = null;
    paramList = (String) lst.get(3);
    String paramListWithSeparator = paramList;
    // The comma goes after the list because the list sits between ruleInstanceID and the wrapper
    // parameter; this differs from the action method, where it is prefixed. An empty list adds
    // nothing, giving "String ruleInstanceID, com...DataWrapper termValueWrapper". "int a" becomes
    // "int a," and is placed before the wrapper parameter.
    if (!paramList.equals(""))
    {
      paramListWithSeparator += ",";
    }
    String conditionTemplateExpression = null;
    conditionTemplateExpression = (String) lst.get(4);
    String wrappers = null;
    wrappers = (String) lst.get(5);
    String templateTermValueID = null;
    templateTermValueID = (String) lst.get(6);

    ctx.smapGenerator.push(stringBuffer);
    /*treat the value template as a boolean. could be a string template or conditional template*/
    stringBuffer.append(methodStart);
    stringBuffer.append("runValueTemplate");
    stringBuffer.append(index);
    stringBuffer.append(conditionSuffix);
    stringBuffer.append(level);
    stringBuffer.append(paramsStart);
    stringBuffer.append(paramListWithSeparator);
    stringBuffer.append(wrapperParamsEnd);
    stringBuffer.append(wrappers);
    stringBuffer.append(bodyStart);
    // The term value ID is placed inside the string literal opened by bodyStart. The condition
    // expression then becomes trace's second argument, so it must form a complete argument with no
    // trailing semicolon.
    stringBuffer.append(templateTermValueID);
    stringBuffer.append(traceArgSeparator);
    stringBuffer.append(conditionTemplateExpression);
    stringBuffer.append(traceEnd);
    // The term value ID is registered after the return statement is written and before the closing
    // brace.
    ctx.smapGenerator.addSMAPLine(templateTermValueID);
    stringBuffer.append(methodEnd);
    ctx.smapGenerator.pop();
    return stringBuffer.toString();
  }

}
