/*
 * Generates one switch case that tests a boolean expression and, when it holds, returns `i - 1`
 * from the enclosing generated method; otherwise it breaks. It relies on a loop variable `i` in
 * the surrounding code, which TreeEvaluateConditionJETTemplate supplies with a loop starting at 1.
 * Data row 1 therefore maps to case result 0.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeConditionSwitchCaseJETTemplate
{
  /**
   * create sets nl only around its synchronized constructor call, so the instance's NL uses the
   * requested separator.
   */
  protected static String nl;
  public static synchronized TreeConditionSwitchCaseJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeConditionSwitchCaseJETTemplate result = new TreeConditionSwitchCaseJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "				case ";
  protected final String TEXT_2 = " :" + NL + "					if (";
  protected final String TEXT_3 = ") { ";
  protected final String TEXT_4 = NL + "						return i - 1;" + NL + "					}" + NL + "					break;" + NL;
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";

	public String generate(Object argument)
	{

/*
 * This is a condition case in a Java switch statement that tests one condition case.
 * Arguments:
 * TreeCodeGen
 * fTermValueIndex (String)
 * test expression (String)
 * fConditionColumnID (String)
 **********************************/
	
	  final StringBuffer stringBuffer = new StringBuffer();
	
    List args = (List)argument;
    DecisionTableCodeGenerator treeCodeGen = (DecisionTableCodeGenerator)args.get(0);
    String fTermValueIndex = (String)args.get(1);
    String callerCheck_getXPathExpression = (String)args.get(2);
    String fConditionColumnID = (String)args.get(3);
    
    treeCodeGen.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(fTermValueIndex);
    stringBuffer.append(TEXT_2);
    // The text is placed inside `if ( … )`, so it must be a Java boolean expression over the
    // variables in scope.
    stringBuffer.append(callerCheck_getXPathExpression);
    stringBuffer.append(TEXT_3);
    // The column line is recorded after the if's opening brace and before the `return i - 1;` line
    // is appended.
    treeCodeGen.smapGenerator.addSMAPLine(fConditionColumnID, true);
    stringBuffer.append(TEXT_4);
    treeCodeGen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
