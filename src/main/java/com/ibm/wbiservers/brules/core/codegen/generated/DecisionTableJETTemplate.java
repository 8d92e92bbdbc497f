/*
 * Builds the Java source of a decision table's execute method and the helper methods it calls. A
 * DecisionTableCodeGenerator, passed as the first element of a List, supplies the code that goes
 * between the fixed text pieces in the TEXT fields. The order of the appends is the order of the
 * emitted source. Whether the table has an init rule, and whether that rule is a template, decides
 * which pieces are written. The generator's smapGenerator holds the output buffer for the whole
 * run and is told where the main method and the init rule lines fall.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.DecisionTableCodeGenerator;
import com.ibm.wbit.br.core.model.RuleTemplate;

import java.util.List;

public class DecisionTableJETTemplate
{
  protected static String nl;//$NON-NLS-1$
  /**
   * Passes the separator to the new instance through the static nl field, which the NL initializer
   * reads during construction, then resets nl to null. Synchronized keeps two concurrent calls
   * from swapping separators. An instance made with plain new falls back to the line.separator
   * system property.
   */
  public static synchronized DecisionTableJETTemplate create(String lineSeparator){nl = lineSeparator;DecisionTableJETTemplate result = new DecisionTableJETTemplate();nl = null;return result;}

  //---------------------------------------------------------------------------------------------
  // Constants used by this JET Template.
  //---------------------------------------------------------------------------------------------
  //This should be initialized with the line separator.
  public final String NL = nl == null? (System.getProperties().getProperty("line.separator")) : nl;//$NON-NLS-1$

  /**
   * NL is declared above these fields because instance initializers run in text order, so every
   * line break in the emitted code uses the separator fixed when the instance was made.
   */
  protected final String TEXT_1 = NL + "	public Object execute(com.ibm.websphere.sca.scdl.OperationType opType, Object inputObject, " + NL + "		org.eclipse.emf.ecore.EObject ";

  protected final String TEXT_2 = ") " + NL + "		throws com.ibm.websphere.sca.ServiceBusinessException {" + NL + "		" + NL + "		// initialize the input variables" + NL + "		";

  protected final String TEXT_3 = NL + "		" + NL + "		this.ruleLogic = (com.ibm.wbit.br.core.model.RuleLogic) ";

  protected final String TEXT_4 = ";" + NL + "		" + NL + "		try {" + NL + "	";

  protected final String TEXT_5 = NL + "			runInitRule((com.ibm.wbit.br.core.model.RuleLogic) ";

  protected final String TEXT_6 = ");" + NL + "	";

  protected final String TEXT_7 = NL + "			if (!iBMGenReturnFromRuleset) {" + NL + "				// evaluate each condition" + NL + "				";

  protected final String TEXT_8 = NL + "		" + NL + "				// invoke each action" + NL + "				";

  protected final String TEXT_9 = NL + "			}" + NL + "	";

  protected final String TEXT_10 = NL + "			// evaluate each condition" + NL + "			";

  protected final String TEXT_11 = NL + "		" + NL + "			// invoke each action" + NL + "			";

  protected final String TEXT_12 = NL + "	";

  protected final String TEXT_13 = NL + "		} catch (com.ibm.wbiservers.brules.core.codegen.exceptions.IncompatibleTypesException incompatibleTypesEx) {" + NL + "			throw new com.ibm.websphere.sca.ServiceBusinessException(incompatibleTypesEx);" + NL + "		} catch (com.ibm.wbiservers.brules.core.codegen.exceptions.IncorrectTypeException incorrectTypeEx) {" + NL + "			throw new com.ibm.websphere.sca.ServiceBusinessException(incorrectTypeEx);" + NL + "		}" + NL + "		" + NL + "		// return ";

  protected final String TEXT_14 = NL + "		";

  protected final String TEXT_15 = NL + "		return ";

  protected final String TEXT_16 = ";";

  protected final String TEXT_17 = NL + "	}" + NL;

  protected final String TEXT_18 = NL + "	private void runInitRule(com.ibm.wbit.br.core.model.RuleLogic ruleLogic) {";

  protected final String TEXT_19 = " " + NL + "	";

  protected final String TEXT_20 = NL + "		/* Read a chunk of data from the runtime (xml, text, whatever)" + NL + "		   and convert the data into String[][] */" + NL + "		String[] data = readData(ruleLogic);" + NL + "		String[] params = data; " + NL + "		String ";

  protected final String TEXT_21 = " = \"";

  protected final String TEXT_22 = "\";" + NL + "	";

  protected final String TEXT_23 = NL + "		trace(";

  protected final String TEXT_24 = ", template(";

  protected final String TEXT_25 = ", ";

  protected final String TEXT_26 = "));";

  protected final String TEXT_27 = NL + "	}";

  protected final String TEXT_28 = NL;

  /**
   * The emitted readData puts the string -1, the first template's case index, at slot 0. Each
   * parameter's value follows in the order that getParameterOrdering gives. With two parameters
   * and ordering {1, 0}, it returns {"-1", value of parameter 1, value of parameter 0}.
   */
  protected final String TEXT_29 = NL + "	public String[] readData(com.ibm.wbit.br.core.model.RuleLogic ruleLogic) {" + NL + "			" + NL + "		com.ibm.wbit.br.core.model.Table decisionTable = " + NL + "			(com.ibm.wbit.br.core.model.Table) ruleLogic;" + NL + "" + NL + "		com.ibm.wbit.br.core.model.Rule rule = " + NL + "			(com.ibm.wbit.br.core.model.Rule) decisionTable.getInitRule();" + NL + "		com.ibm.wbit.br.core.model.TemplateInstanceRule templateInstanceRule " + NL + "			= (com.ibm.wbit.br.core.model.TemplateInstanceRule) rule;" + NL + "		java.util.List parameters = templateInstanceRule.getParameterValue();" + NL + "		String[] values = new String[parameters.size() + 1];" + NL + "		// Template index run from -1 to -n where the first template is index -1" + NL + "		// and the last is -n" + NL + "		int caseIndex = -1;" + NL + "		values[0] = String.valueOf(caseIndex);" + NL + "		int[] parameterOrdering = getParameterOrdering(templateInstanceRule);" + NL + "		for (int j = 0; j < parameters.size(); j++) {" + NL + "			values[j + 1] = ((com.ibm.wbit.br.core.model.ParameterValue) parameters" + NL + "					.get(parameterOrdering[j])).getValue_2().getValue_2();" + NL + "		}" + NL + "		" + NL + "		return values;" + NL + "	}";

  protected final String TEXT_30 = NL + NL + "	";

  protected final String TEXT_31 = NL;

  protected final String TEXT_32 = NL;

  protected final String TEXT_33 = NL;

  protected final String TEXT_34 = NL;

  protected final String TEXT_35 = NL;

  protected final String TEXT_36 = NL + NL + "	";

  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2008";//$NON-NLS-1$

  /**
   * Expects a List whose first element is the DecisionTableCodeGenerator. When the table has an
   * init rule, the second element must be that rule's ID as a String. A missing element or a wrong
   * type fails at get or at the cast.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    List parameters = (List)argument;
    DecisionTableCodeGenerator generator = (DecisionTableCodeGenerator)parameters.get(0);
    String initRuleID = null;
    boolean tableHasInitRule = generator.tableHasInitRule();
    if (tableHasInitRule) {
      // The ID is read only for tables with an init rule, since its one use is the smapGenerator
      // line recorded after the runInitRule call.
      initRuleID = (String)parameters.get(1); 
    }
    
    generator.smapGenerator.push(stringBuffer);
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append("ruleLogic");
    stringBuffer.append(TEXT_2);
    stringBuffer.append( generator.generateInitializeInputVariables(2) );
    stringBuffer.append(TEXT_3);
    stringBuffer.append("ruleLogic");
    stringBuffer.append(TEXT_4);
     // With an init rule, the emitted runInitRule call comes first, and the condition and action
     // calls sit one level deeper inside an if on iBMGenReturnFromRuleset. That is why the indent
     // passed is 4 here and 3 in the else branch.
     if (tableHasInitRule) { 
    stringBuffer.append(TEXT_5);
    stringBuffer.append("ruleLogic");
    stringBuffer.append(TEXT_6);
     generator.smapGenerator.addSMAPLine(initRuleID, true);
    stringBuffer.append(TEXT_7);
    stringBuffer.append( generator.generateEvaluateConditionCalls(4) );
    stringBuffer.append(TEXT_8);
    stringBuffer.append( generator.generateInvokeActionCalls(4) );
    stringBuffer.append(TEXT_9);
     } else { 
    stringBuffer.append(TEXT_10);
    stringBuffer.append( generator.generateEvaluateConditionCalls(3) );
    stringBuffer.append(TEXT_11);
    stringBuffer.append( generator.generateInvokeActionCalls(3) );
    stringBuffer.append(TEXT_12);
     } 
    // Closes the emitted try. IncompatibleTypesException and IncorrectTypeException from the rule
    // code are rethrown wrapped in ServiceBusinessException, the only checked exception that
    // execute declares.
    stringBuffer.append(TEXT_13);
    stringBuffer.append("iBMGenResult");
    stringBuffer.append(TEXT_14);
    stringBuffer.append( generator.generateCollectOutput(2) );
    stringBuffer.append(TEXT_15);
    stringBuffer.append("iBMGenResult");
    stringBuffer.append(TEXT_16);
     
    // Runs after the return statement is written and before the closing brace in TEXT_17 is
    // appended.
    generator.closeMainMethodInSMAPFile();
    
    stringBuffer.append(TEXT_17);
     // runInitRule is emitted only when execute calls it. For an init rule that is not a template,
     // its body comes straight from generateInitRuleBody.
     if (tableHasInitRule) { 
    stringBuffer.append(TEXT_18);
     
    	if (!generator.initRuleIsTemplate()) {
    	
    stringBuffer.append(TEXT_19);
    stringBuffer.append( generator.generateInitRuleBody() );
    
    	}
        else {
            // For a template init rule, the emitted body loads the values through readData, stores
            // the rule ID in a String literal, and passes the result of template(ruleID, ...) to
            // trace.
            stringBuffer.append(TEXT_20);
    stringBuffer.append("ruleID");
    stringBuffer.append(TEXT_21);
    stringBuffer.append(generator.getInitRuleID()); 
    stringBuffer.append(TEXT_22);
                
                    // Build the parameter list for the traced template call
                    StringBuffer paramsBuf = new StringBuffer(50);
                    RuleTemplate template =  generator.getInitTemplate();            
                    generator.generateTemplateMethodCallParameters(paramsBuf, template, "params", 1);
                    // No template parameters leaves paramsBuf empty. The check keeps the
                    // separating comma out, so the call reads template(ruleID) rather than
                    // template(ruleID, ).
                    boolean thereAreParameters = !paramsBuf.toString().equals("");            
                
        stringBuffer.append(TEXT_23);
    stringBuffer.append("ruleID");
    stringBuffer.append(TEXT_24);
    stringBuffer.append("ruleID");
     if (thereAreParameters) { 
    stringBuffer.append(TEXT_25);
    stringBuffer.append(paramsBuf.toString());
     } 
    stringBuffer.append(TEXT_26);
    generator.smapGenerator.addSMAPLine(template, true);
        }
    	
    stringBuffer.append(TEXT_27);
     } 
    stringBuffer.append(TEXT_28);
     // readData is emitted whenever the init rule is a template, a test made separately from the
     // tableHasInitRule check above.
     if (generator.initRuleIsTemplate()) { 
    stringBuffer.append(TEXT_29);
     } 
    stringBuffer.append(TEXT_30);
    stringBuffer.append( generator.generateInitTemplate() );
    stringBuffer.append(TEXT_31);
    stringBuffer.append(TEXT_32);
    stringBuffer.append( generator.generateEvaluateConditionMethods() );
    stringBuffer.append(TEXT_33);
    stringBuffer.append( generator.generateInvokeActionMethods() );
    stringBuffer.append(TEXT_34);
    stringBuffer.append( generator.generateRunTemplateMethods() );
    stringBuffer.append(TEXT_35);
    stringBuffer.append( generator.generateRunActionTemplateMethods() );
    stringBuffer.append(TEXT_36);
    // Pairs with the push at the start and runs after the last append, so the buffer stays with
    // smapGenerator for all emitted text.
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
