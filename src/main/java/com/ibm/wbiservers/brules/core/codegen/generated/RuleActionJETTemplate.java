/*
 * Writes one action statement of a rule, followed by a trace call that records the action's ID.
 * The List argument must hold the generator, the action text, the action ID and a Boolean flag, in
 * that order.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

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

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String indentedLine = NL + "		";
  protected final String statementEnd = ";";

  protected final String nextIndent = NL + "	";
  
  /**
   * Used when the flag is true: the trace key is built at run time by joining ruleInstanceID and
   * the action ID with "|".
   */
  protected final String traceTemplatePrefix = NL + "		trace(ruleInstanceID + \"|";
  protected final String traceTemplateSuffix = "\", true);" + NL + "	";
  
  /**
   * Used when the flag is false: the key is just the action ID as a string literal.
   */
  protected final String traceLiteralPrefix = NL + "		trace(\"";
  protected final String traceLiteralSuffix = "\", true);" + NL + "	";
  
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";  

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List paramList = (List)argument;
    final RuleLogicCodeGenerator gen = (RuleLogicCodeGenerator)paramList.get(0);
    final String action = (String) paramList.get(1);
    final String actionID = (String) paramList.get(2);
    // The flag is unboxed with booleanValue, so a null entry throws a NullPointerException.
    final boolean isTraceActionFlag = ((Boolean) paramList.get(3)).booleanValue();
    gen.smapGenerator.push(stringBuffer);
    stringBuffer.append(indentedLine);
    // The action text is copied verbatim and then closed with a semicolon, so it must be a single
    // expression or statement without its own terminator.
    stringBuffer.append(action);
    stringBuffer.append(statementEnd);
    // Called right after the action statement is appended, while the buffer is still pushed and
    // before any trace text is added.
    gen.smapGenerator.addSMAPLine(actionID, true);
    stringBuffer.append(nextIndent);
    // With actionID "a1", a true flag gives trace(ruleInstanceID + "|a1", true); and a false flag
    // gives trace("a1", true);. In both cases the value passed is true, and the trace method
    // emitted by RuleLogicJETTemplate stores it in iBMGenBooleanMap under that key.
    if (isTraceActionFlag) {
      stringBuffer.append(traceTemplatePrefix);
      stringBuffer.append(actionID);
      stringBuffer.append(traceTemplateSuffix);
    }
    else {
      stringBuffer.append(traceLiteralPrefix);
      stringBuffer.append(actionID);
      stringBuffer.append(traceLiteralSuffix);
    }
    gen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
