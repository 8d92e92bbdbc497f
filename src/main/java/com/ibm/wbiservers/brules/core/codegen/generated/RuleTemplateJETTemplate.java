/*
 * Produces one private boolean method per rule template. Its name is "template" followed by the
 * second list item, and its parameters are ruleInstanceID plus any setup declarations. Its body
 * declares the wrapper object, tests the current condition and runs the current actions, returning
 * true only when the condition held. generate takes a four-item list, a RuleSetCodeGenerator
 * followed by three strings, and has that generator write condition and actions straight into the
 * buffer between push and pop on its smapGenerator.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleSetCodeGenerator;

import java.util.List;

/**
 * Generated code core templates.  This class is designed to contain the core, fixed generated code that is the same between all templates
 */
public class RuleTemplateJETTemplate
{
  protected static String nl;
  public static synchronized RuleTemplateJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    RuleTemplateJETTemplate result = new RuleTemplateJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "\tprivate boolean template";
  protected final String TEXT_2 = "(";
  protected final String TEXT_3 = ") { ";
  protected final String TEXT_4 = NL + "\t    ";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = NL + "\t\tif (";
  protected final String TEXT_7 = ") {" + NL + "\t\t\t";
  protected final String TEXT_8 = NL + "\t\t\treturn true;" + NL + "\t\t}" + NL + "\t\treturn false;" + NL + "\t}" + NL + "\t";

  public static final String COPYRIGHT = "(C) Copyright Acme Software 2004, 2008";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List args = (List)argument;
    RuleSetCodeGenerator generator = (RuleSetCodeGenerator)args.get(0);
    String unwrapStatements = (String)args.get(1);
    String setupStatements = (String)args.get(2);
    String javaCXFWrapperObject = (String)args.get(3);
    StringBuffer argsBuf = new StringBuffer();
    argsBuf.append("String ruleInstanceID");
    // Trimming means setup text made only of whitespace adds no parameter, so the signature never
    // ends in a stray comma.
    setupStatements = setupStatements.trim();
    if (!setupStatements.equals("")) {
        argsBuf.append(", " + setupStatements);  
    }
    String methodName = "template" + unwrapStatements;
    // This marker links markLine, placed after the signature, with writeMethodLine, placed after
    // the wrapper declaration.
    String marker = methodName + " start";

    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(unwrapStatements);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(argsBuf.toString());
    stringBuffer.append(TEXT_3);
    generator.smapGenerator.markLine(marker);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(javaCXFWrapperObject);
    stringBuffer.append(TEXT_5);
    generator.smapGenerator.writeMethodLine(marker, -1);
    stringBuffer.append(TEXT_6);
    generator.generateCurrentCondition(stringBuffer, true);
    stringBuffer.append(TEXT_7);
    generator.generateCurrentActions(stringBuffer, true);
    stringBuffer.append(TEXT_8);
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
