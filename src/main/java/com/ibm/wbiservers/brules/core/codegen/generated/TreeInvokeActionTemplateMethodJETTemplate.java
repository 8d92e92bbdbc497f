/*
 * Builds the Java source text of a private method that runs one action value template. The method
 * is named runActionValueTemplate<action>OfAction<column>, takes a ruleInstanceID plus optional
 * extra parameters, and returns the given template return type. Its body holds the wrapper code,
 * then the invoke call, then a trace call tagged with the template ID. generate reads eight
 * strings and a generator from fixed positions in a List. The smapGenerator has the buffer pushed
 * before output and popped after, with an SMAP line recorded for the template ID.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeInvokeActionTemplateMethodJETTemplate
{
  protected static String nl;

  /**
   * Create an instance of the generator.
   */
  public static synchronized TreeInvokeActionTemplateMethodJETTemplate create(String lineSeparator)
  {
    // This sets the shared static nl just for the constructor, as the sibling template does, and
    // then resets it to null.
    nl = lineSeparator;
    TreeInvokeActionTemplateMethodJETTemplate result = new TreeInvokeActionTemplateMethodJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "	private ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = "(String ruleInstanceID";
  protected final String TEXT_4 = ") {" + NL + "	    ";
  protected final String TEXT_5 = NL + "		// Invoke call." + NL + "		";
  protected final String TEXT_6 = NL + "		trace(ruleInstanceID + \"|";
  protected final String TEXT_7 = "\", true);";
  protected final String TEXT_8 = NL + "	}" + NL + "	";
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2008";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List arguments = (List) argument;
		DecisionTableCodeGenerator dtRuleGenerator = (DecisionTableCodeGenerator) arguments.get(0);
		String actionNumber = (String) arguments.get(1);
		String columnNumber = (String) arguments.get(2);
		String paramData = (String) arguments.get(3);
		// paramData must not be null, because trim would throw. A comma is added only when it is
		// non-blank: "int x" yields "(String ruleInstanceID, int x)", while a blank value yields
		// "(String ruleInstanceID)".
		if (paramData.trim().length() > 0)
		{
			paramData = ", " + paramData;
		}
		String templateReturnType = (String) arguments.get(4);
		String templateID = (String) arguments.get(5);
		String invokeCall = (String) arguments.get(6);
		String wrappers = (String) arguments.get(7);
		dtRuleGenerator.smapGenerator.push(stringBuffer);

        stringBuffer.append(TEXT_1);
        stringBuffer.append(templateReturnType);
        stringBuffer.append(TEXT_2);
        // For example, actionNumber "2" and columnNumber "5" give
        // runActionValueTemplate2OfAction5.
        stringBuffer.append("runActionValueTemplate");
        stringBuffer.append(actionNumber);
        stringBuffer.append("OfAction");
        stringBuffer.append(columnNumber);
        stringBuffer.append(TEXT_3);
        stringBuffer.append(paramData);
        stringBuffer.append(TEXT_4);
        stringBuffer.append(wrappers);
        stringBuffer.append(TEXT_5);
        stringBuffer.append(invokeCall);
        // The generated trace message is ruleInstanceID, then "|", then the templateID.
        stringBuffer.append(TEXT_6);
        stringBuffer.append(templateID);
        stringBuffer.append("\", true);");
        // This is recorded after the trace line is appended and before the method's closing brace.
        dtRuleGenerator.smapGenerator.addSMAPLine(templateID);
        stringBuffer.append(TEXT_8);
        dtRuleGenerator.smapGenerator.pop();
    
    return stringBuffer.toString();
  }
}
