/*
 * Emits one rule action: the given assignment expression as a statement, then a trace(..., true)
 * call that records the action under its expression ID; the generator's smapGenerator gets a line
 * entry for that ID between the two.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

import java.util.List;

public class RuleActionJETTemplate
{
  protected static String nl;
  public static synchronized RuleActionJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    RuleActionJETTemplate result = new RuleActionJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = NL + "\t\t";
  protected final String TEXT_2 = ";";
  protected final String TEXT_3 = NL + "\t";
  protected final String TEXT_4 = NL + "\t\ttrace(ruleInstanceID + \"|";
  protected final String TEXT_5 = "\", true);" + NL + "\t";
  protected final String TEXT_6 = NL + "\t\ttrace(\"";
  protected final String TEXT_7 = "\", true);" + NL + "\t";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // Reads a List of generator, assignment expression, expression ID and Boolean isTemplate; a
    // null Boolean would throw when unboxed.
    final List args = (List)argument;
    RuleLogicCodeGenerator generator = (RuleLogicCodeGenerator)args.get(0);
    String assignmentExpression = (String)args.get(1);
     String expressionID = (String) args.get(2);
    boolean isTemplate = ((Boolean)args.get(3)).booleanValue();
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(assignmentExpression);
    stringBuffer.append(TEXT_2);
    // Records the line for expressionID right after the statement text, before the trace call is
    // appended.
    generator.smapGenerator.addSMAPLine(expressionID,true);
    stringBuffer.append(TEXT_3);
    // For ID a1, a template gives trace(ruleInstanceID + "|a1", true), prefixing the runtime
    // instance ID; otherwise the key is the literal "a1".
    if(isTemplate) {
    stringBuffer.append(TEXT_4);
    stringBuffer.append(expressionID);
    stringBuffer.append(TEXT_5);
    }else{
    stringBuffer.append(TEXT_6);
    stringBuffer.append(expressionID);
    stringBuffer.append(TEXT_7);
    }
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2009";
}
