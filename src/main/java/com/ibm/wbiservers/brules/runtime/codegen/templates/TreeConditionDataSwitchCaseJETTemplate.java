/*
 * Generates one switch case that assigns a two-dimensional String array literal to a variable
 * named data and then breaks. generate reads a three-element List: the code generator, the case
 * index and the text of the array body.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeConditionDataSwitchCaseJETTemplate
{
  /**
   * create sets this only for the duration of its synchronized constructor call, so NL picks up
   * the caller's separator.
   */
  protected static String nl;
  public static synchronized TreeConditionDataSwitchCaseJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeConditionDataSwitchCaseJETTemplate result = new TreeConditionDataSwitchCaseJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "			case ";
  protected final String TEXT_2 = " :" + NL + "				data = new String[][] {" + NL + "					";
  protected final String TEXT_3 = NL + "				};" + NL + "				break;";
  protected final String TEXT_4 = NL;
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";

	public String generate(Object argument)
	{

/*
 * This is a switch case that assigns the condition data arrays.
 * Arguments:
 * TreeCodeGen
 * fTermValueIndex (string)
 * fConditionData (string)
 ************************/
	
	  final StringBuffer stringBuffer = new StringBuffer();
	
    List args = (List)argument;
    DecisionTableCodeGenerator treeCodeGen = (DecisionTableCodeGenerator)args.get(0);
    String fTermValueIndex = (String)args.get(1);
    String fConditionData = (String)args.get(2);
    
    treeCodeGen.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(fTermValueIndex);
    stringBuffer.append(TEXT_2);
    // This text sits between `new String[][] {` and `};`, so it must be comma-separated row
    // initializers. For example, `{"1","a"}, {"2","b"}` gives a two-row array.
    stringBuffer.append(fConditionData);
    stringBuffer.append(TEXT_3);
    treeCodeGen.smapGenerator.pop();
    // The trailing line break is appended after pop, outside the push/pop span, so the next case
    // starts on a fresh line.
    stringBuffer.append(TEXT_4);
    return stringBuffer.toString();
  }
}
