/*
 * Writes one private boolean method per rule, which returns true after running its actions if the
 * rule's condition holds and false otherwise. The caller passes the rule-set generator itself.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleSetCodeGenerator;

public class RuleJETTemplate
{
 
  protected static String nl;
  public static synchronized RuleJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    RuleJETTemplate result = new RuleJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String methodDeclPrefix = NL + "	private boolean ";
  protected final String methodDeclCondition = "() throws Exception {" + NL + "		if (";
  protected final String conditionEnd = ") {" + NL + "			";
  protected final String methodTail = NL + "			return true;" + NL + "		}" + NL + "		" + NL + "		return false;" + NL + "	}" + NL;
  
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";
  
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final RuleSetCodeGenerator gen = (RuleSetCodeGenerator)argument;
    // The condition and the actions are written straight into this buffer by the generator, so the
    // order of the appends here decides where that text lands.
    gen.smapGenerator.push(stringBuffer);
    stringBuffer.append(methodDeclPrefix);
    stringBuffer.append(gen.getCurrentRuleMethodName());
    stringBuffer.append(methodDeclCondition);
    // This call emits only the expression between "if (" and ") {", and the method name used above
    // must be a valid Java identifier.
    gen.generateCurrentCondition(stringBuffer, false);
    stringBuffer.append(conditionEnd);
    
    // The actions land inside the if block, just before "return true;".
    gen.generateCurrentActions(stringBuffer, false);
    
    stringBuffer.append(methodTail);
    gen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
