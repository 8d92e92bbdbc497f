/*
 * Generates the text of one `case` block for a switch in generated Java code. The block holds the
 * case label, an assignment statement, a call to `trace(ruleID, true)` and a `break`. generate
 * reads its inputs from a positional List whose first element is the DecisionTableCodeGenerator.
 * That generator's smapGenerator holds this buffer while the text is built, and it records a
 * source-map line when a column index is given.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeActionSwitchCaseJETTemplate
{
  protected static String nl;
  /**
   * The static nl is set only inside this synchronized method, so the NL initializer of the new
   * instance uses the caller's separator. Resetting it to null afterwards makes a plain `new` fall
   * back to the system line.separator property.
   */
  public static synchronized TreeActionSwitchCaseJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeActionSwitchCaseJETTemplate result = new TreeActionSwitchCaseJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " \t\t\t\tcase ";
  protected final String TEXT_2 = ": {" + NL + "					";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = NL + "					trace(";
  protected final String TEXT_5 = ", true);" + NL + "" + NL + "					break;" + NL + " 				}" + NL;
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";

	public String generate(Object argument)
	{

/*
 * This is an output switch case in the invoke Action Java method.
 * Arguments:
 * TreeCodeGen
 * caseIndex (String)
 * assignment statement expression
 * colIndex (String; Optional)
 */
	
	  final StringBuffer stringBuffer = new StringBuffer();
	
    List args = (List)argument;
    DecisionTableCodeGenerator treeCodeGen = (DecisionTableCodeGenerator)args.get(0);
    String caseIndex = (String)args.get(1);
    String assignmentStatementExpression = (String)args.get(2);
    String colIndex = null;
    // The fourth element is optional. With a three-element list, colIndex stays null and no SMAP
    // line is added.
    if (args.size() >= 4) {
      colIndex = (String)args.get(3);
    }
    
    treeCodeGen.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(caseIndex);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(assignmentStatementExpression);
    stringBuffer.append(TEXT_3);
    if (colIndex != null) {
      // This runs after the assignment text and its trailing space are in the buffer, and before
      // the trace line is appended.
      treeCodeGen.smapGenerator.addSMAPLine(colIndex, true);
    }
    stringBuffer.append(TEXT_4);
    // The generated method must declare a variable with this exact name.
    // TreeInvokeActionJETTemplate declares `String ruleID` before the switch.
    stringBuffer.append("ruleID");
    stringBuffer.append(TEXT_5);
    treeCodeGen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
