/*
 * Generates the Java source text of one private method from an eight-element argument list. Fixed
 * text fragments are joined with the given return type, name indexes, extra parameters,
 * wrapper-variable declarations and body, and the method ends with a trace call carrying the id.
 * The buffer is pushed onto the generator's smapGenerator during the build and popped before the
 * string is returned.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeInvokeActionTemplateMethodJETTemplate {
  protected static String nl;
  /**
   * Sets the static nl only while the constructor runs, so NL takes the given separator. The
   * method is synchronized and resets nl to null, so later plain constructions fall back to the
   * system line.separator.
   */
  public static synchronized TreeInvokeActionTemplateMethodJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeInvokeActionTemplateMethodJETTemplate result = new TreeInvokeActionTemplateMethodJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "\tprivate ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = "(String ruleInstanceID";
  protected final String TEXT_4 = ") {" + NL + "\t    ";
  protected final String TEXT_5 = NL + "\t\t// Invoke call." + NL + "\t\t";
  protected final String TEXT_6 = NL + "\t\ttrace(ruleInstanceID + \"|";
  protected final String TEXT_7 = "\", true);";
  protected final String TEXT_8 = NL + "\t}" + NL + "\t";

  public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2009";

  public String generate(Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();
    List parameters = (List)argument;
    DecisionTableCodeGenerator gen = (DecisionTableCodeGenerator)parameters.get(0);
    String i = (String)parameters.get(1);
    String j = (String)parameters.get(2);
    String methodPar2 = (String)parameters.get(3);
      // A blank fourth parameter stays empty, so no stray comma is added; "int x" becomes ", int
      // x" after "String ruleInstanceID".
      if (methodPar2.trim().length() > 0)
         methodPar2 = ", "+methodPar2;
         String returnType = (String)parameters.get(4);
    String id = (String)parameters.get(5);
    String methodBody = (String)parameters.get(6);
    String termValueWrapperVariables = (String)parameters.get(7);
    
    	  gen.smapGenerator.push(stringBuffer); 
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(returnType);
    stringBuffer.append(TEXT_2);
    // With i="2" and j="3", the method name becomes runActionValueTemplate2OfAction3.
    stringBuffer.append("runActionValueTemplate");
    stringBuffer.append(i);
    stringBuffer.append("OfAction");
    stringBuffer.append(j);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(methodPar2);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(termValueWrapperVariables);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(methodBody);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(id);
    stringBuffer.append(TEXT_7);

    // Records the id while the buffer is still pushed, so it must come before the pop.
    gen.smapGenerator.addSMAPLine(id);

    stringBuffer.append(TEXT_8);

      	  gen.smapGenerator.pop(); 

    return stringBuffer.toString();
  }
}
