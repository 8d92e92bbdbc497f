/*
 * Generates the source of a private method named
 * `runActionValueTemplate<output>OfAction<termValue>`. The method runs the unwrap statements,
 * declares a result and a wrapper variable, evaluates the action template expression and traces
 * `ruleInstanceID + "|" + termID`. It then runs the result-unwrap text and returns result.
 * generate reads a 13-element positional List whose first element is the
 * DecisionTableCodeGenerator. That generator's smapGenerator holds the buffer throughout and
 * records a line keyed by the term ID.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeActionTemplateMethodJETTemplate
{
  protected static String nl;
  /**
   * nl is visible only while this synchronized constructor call runs, which gives the new instance
   * the caller's line separator for NL.
   */
  public static synchronized TreeActionTemplateMethodJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeActionTemplateMethodJETTemplate result = new TreeActionTemplateMethodJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "	private ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = "(String ruleInstanceID";
  protected final String TEXT_4 = ") {" + NL + "	    ";
  protected final String TEXT_5 = NL + "	    ";
  protected final String TEXT_6 = " result = ";
  protected final String TEXT_7 = ";" + NL + "	    ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = " ";
  protected final String TEXT_10 = ";" + NL + "		";
  protected final String TEXT_11 = ";" + NL + "		trace(ruleInstanceID + \"|";
  protected final String TEXT_12 = "\", true);";
  protected final String TEXT_13 = NL + "		";
  protected final String TEXT_14 = NL + "		return result;" + NL + "	}" + NL + "	";
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";

	public String generate(Object argument)
	{

/*
 * This is a template method generated for each action value template.
 * Arguments:
 * TreeCodeGen
 * fOutputIndex (String)
 * fTermValueIndex (String)
 * parameter list (String)
 * fActionTemplateExpression (String)
 * TermValueType (String)
 * fTermIDString (String)
 * wrapper unwrap statements (String)
 * result wrapper type (String)
 * result wrapper name (String)
 * result wrapper initialization (String)
 * result unwrap expression (String)
 * result variable initialization (String)
 ****************************/
	
	  final StringBuffer stringBuffer = new StringBuffer();
	
    List args = (List)argument;
    DecisionTableCodeGenerator treeCodeGen = (DecisionTableCodeGenerator)args.get(0);
    String fOutputIndex = (String)args.get(1);
    String fTermValueIndex = (String)args.get(2);
    String TermType = (String)args.get(3);
    // The parameter text follows `String ruleInstanceID`, so it gets a leading ", " only when it
    // is not blank. For example, "int a" becomes ", int a" and yields `(String ruleInstanceID, int
    // a)`. A blank value is emitted unchanged.
    if (TermType.trim().length() > 0) {
      TermType = ", " + TermType;
    }
    
    String fActionTemplateExpression = (String)args.get(4);
    String TermValueType = (String)args.get(5);
    String fTermIDString = (String)args.get(6);
    String resultWrapperUnwrappers = (String)args.get(7);
    String resultWrapperType = (String)args.get(8);
    String resultWrapperName = (String)args.get(9);
    String resultWrapperInitialization = (String)args.get(10);
    String resultWrapperGetValue_Expression = (String)args.get(11);
    String resultVariableInit_Expression = (String)args.get(12);
    
    treeCodeGen.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    // TermValueType is both the generated method's return type and the declared type of result, so
    // result is returned as that type.
    stringBuffer.append(TermValueType);
    stringBuffer.append(TEXT_2);
    stringBuffer.append("runActionValueTemplate");
    stringBuffer.append(fOutputIndex);
    stringBuffer.append("OfAction");
    stringBuffer.append(fTermValueIndex);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TermType);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(resultWrapperUnwrappers);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(TermValueType);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(resultVariableInit_Expression);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(resultWrapperType);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(resultWrapperName);
    stringBuffer.append(TEXT_9);
    // TEXT_10 supplies only the closing ";", so the initialization text must include its own "="
    // if one is needed. For example, type "W", name "w" and init "= new W()" give `W w = new
    // W();`.
    stringBuffer.append(resultWrapperInitialization);
    stringBuffer.append(TEXT_10);
    // TEXT_11 begins with ";", which makes the template expression a complete statement before the
    // trace call.
    stringBuffer.append(fActionTemplateExpression);
    stringBuffer.append(TEXT_11);
    // The term ID lands inside a Java string literal in the generated trace call, so it must not
    // contain an unescaped double quote.
    stringBuffer.append(fTermIDString);
    stringBuffer.append("\", true);");
    // This is recorded once the trace call is in the buffer.
    treeCodeGen.smapGenerator.addSMAPLine(fTermIDString);
    stringBuffer.append(TEXT_13);
    // Only a line break and indentation precede this text, and `return result;` follows it. The
    // unwrap text therefore has to be whole statements that carry their own semicolons.
    stringBuffer.append(resultWrapperGetValue_Expression);
    stringBuffer.append(TEXT_14);
    treeCodeGen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
