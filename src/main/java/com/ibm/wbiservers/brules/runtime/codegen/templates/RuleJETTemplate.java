/*
 * Emits one private boolean rule method named by the generator's current rule: it runs the actions
 * and returns true when the condition holds, and returns false otherwise; the condition and
 * actions are written by the generator straight into the same buffer.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleSetCodeGenerator;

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

  /**
   * NL precedes the TEXT_ fields since their initializers run in declaration order and concatenate
   * it.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = NL + "\tprivate boolean ";
  protected final String TEXT_2 = "() throws Exception {" + NL + "\t\tif (";
  protected final String TEXT_3 = ") {" + NL + "\t\t\t";
  protected final String TEXT_4 = NL + "\t\t\treturn true;" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn false;" + NL + "\t}" + NL;

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final RuleSetCodeGenerator generator = (RuleSetCodeGenerator)argument;
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append( generator.getCurrentRuleMethodName() );
    stringBuffer.append(TEXT_2);
    // These generator calls append into stringBuffer directly, so they must sit between TEXT_2 and
    // TEXT_3 and between TEXT_3 and TEXT_4 to land inside the if condition and its block.
    generator.generateCurrentCondition(stringBuffer, false);
    stringBuffer.append(TEXT_3);
    generator.generateCurrentActions(stringBuffer, false);
    stringBuffer.append(TEXT_4);
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2009";
}
