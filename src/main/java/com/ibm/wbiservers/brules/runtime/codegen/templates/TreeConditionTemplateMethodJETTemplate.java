/*
 * Generates a private boolean method `runValueTemplate<col>OfCondition<row>` with parameters
 * `String ruleInstanceID`, the extra parameter list and a DataWrapper named termValueWrapper. Its
 * body is the value offset statement followed by `return trace(ruleInstanceID + "|" + uuid,
 * condition)`. generate reads a seven-element positional List headed by the code generator, whose
 * smapGenerator holds the buffer and records a line keyed by the UUID.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeConditionTemplateMethodJETTemplate
{
  /**
   * create assigns this only while its synchronized constructor call runs, so NL takes the
   * caller's separator.
   */
  protected static String nl;
  public static synchronized TreeConditionTemplateMethodJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    TreeConditionTemplateMethodJETTemplate result = new TreeConditionTemplateMethodJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = NL + "	private boolean ";
  protected final String TEXT_2 = "OfCondition";
  protected final String TEXT_3 = "(" + NL + " 		String ruleInstanceID, ";
  protected final String TEXT_4 = " com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper termValueWrapper) {" + NL + "		";
  protected final String TEXT_5 = NL + "		" + NL + "		return trace(ruleInstanceID + \"|";
  protected final String TEXT_6 = "\", ";
  protected final String TEXT_7 = ");";
  protected final String TEXT_8 = NL + "	}";
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";

	public String generate(Object argument)
	{

/*
 * Arguments:
 * TreeCodeGen
 * colIndex (String)
 * rowIndex (String)
 * args (String)
 * condition statement expression (String)
 * value offsets statement (String)
 * fConditionUUID (String)
 ***********/
	
	  final StringBuffer stringBuffer = new StringBuffer();
	
    List args = (List)argument;
    DecisionTableCodeGenerator treeCodeGen = (DecisionTableCodeGenerator)args.get(0);
    String colIndex = (String)args.get(1);
    String rowIndex = (String)args.get(2);
    String args_ = (String)args.get(3);
    // Non-empty parameters get a trailing comma so they sit between `ruleInstanceID, ` and the
    // wrapper parameter. For example, "int a" gives `String ruleInstanceID, int a, …
    // termValueWrapper`. The element must be non-null, because equals is called on it.
    if (! args_.equals("")) {
      args_ = args_ + ",";
    }
    
    String conditionStatementExpression = (String)args.get(4);
    String valueOffsetStatement = (String)args.get(5);
    String fConditionUUID = (String)args.get(6);
    
    treeCodeGen.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append("runValueTemplate");
    stringBuffer.append(colIndex);
    stringBuffer.append("OfCondition");
    stringBuffer.append(rowIndex);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(args_);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(valueOffsetStatement);
    stringBuffer.append(TEXT_5);
    stringBuffer.append(fConditionUUID);
    stringBuffer.append("\", ");
    // The condition expression becomes the second argument to trace, and the generated method
    // returns whatever trace returns.
    stringBuffer.append(conditionStatementExpression);
    stringBuffer.append(");");
    // This is recorded after the whole return statement is in the buffer.
    treeCodeGen.smapGenerator.addSMAPLine(fConditionUUID);
    stringBuffer.append(TEXT_8);
    treeCodeGen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
