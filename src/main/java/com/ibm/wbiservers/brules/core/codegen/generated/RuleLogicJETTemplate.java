/*
 * Writes a complete rule-logic class from a RuleLogicCodeGenerator. In order it emits the package
 * line, the class header, fixed fields and helpers, then the input, output and local variable
 * declarations, the trace methods, the body, the createBO and copyBO helpers, and finally a
 * setField method. The generator's own calls fill in the variable declarations, the body and the
 * setField cases between fixed text fragments. Several fragments end mid-declaration and rely on
 * the next append to finish them.
 */
package com.ibm.wbiservers.brules.core.codegen.generated;

import com.ibm.wbiservers.brules.core.codegen.RuleLogicCodeGenerator;

public class RuleLogicJETTemplate
{
 
  protected static String nl;
  public static synchronized RuleLogicJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    RuleLogicJETTemplate result = new RuleLogicJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String emptyPrefix = "";
  protected final String classHeader = NL + NL + "@SuppressWarnings(\"all\")" + NL + "public class ";
  /**
   * Ends with the BOFactory field type and a space, so the next append must supply the field name.
   */
  protected final String classSuperDecl = " extends com.ibm.wbiservers.brules.core.codegen.runtime.GeneratedRuleLogic " + NL 
     + "	implements com.ibm.wbiserver.brules.BusinessRule {" + NL 
     + "	" + NL 
     // 1: Boolean map
     + "	private java.util.Map<String, Boolean> iBMGenBooleanMap = new java.util.HashMap<String, Boolean>();" + NL + NL 
     // Service Manager
     + "	private com.ibm.websphere.sca.ServiceManager iBMGenServiceManager = " + NL
     + "		new com.ibm.websphere.sca.ServiceManager();" + NL 
     // 2: BOFactory
     + "	private com.ibm.websphere.bo.BOFactory ";
  /**
   * Its initializer casts the result of the service manager's locateService. The fragment ends
   * with the BOCopy type, waiting for the next field name.
   */
  protected final String boFactoryFieldTail = " " + NL 
     + "		= (com.ibm.websphere.bo.BOFactory) iBMGenServiceManager" + NL
     + "			.locateService(\"com/ibm/websphere/bo/BOFactory\");" + NL
     // 3: BOCopy
     + "	private com.ibm.websphere.bo.BOCopy ";
  /**
   * The emitted getRuleID returns stringArray[ruleIndex] when ruleIndex is below the array length,
   * and "-1" otherwise. For example, index 3 on a three-element array gives "-1".
   */
  protected final String boCopyFieldTail = " " + NL 
     + "		= (com.ibm.websphere.bo.BOCopy) iBMGenServiceManager.locateService(\"com/ibm/websphere/bo/BOCopy\");" + NL
     + "	" + NL                                  
     // iBMGenReturnFromRuleset
     + "	private boolean iBMGenReturnFromRuleset = false;" + NL 
     + "		" + NL 
     + "	// Utility methods" + NL 
     + "	private String getRuleID(int ruleIndex, String[] stringArray) {" + NL 
     + "		if (ruleIndex < stringArray.length) {" + NL 
     + "			return stringArray[ruleIndex];" + NL 
     + "		} else {" + NL 
     + "			return \"-1\";" + NL 
     + "		}	" + NL 
     + "	}" + NL + NL 
     + "	// input parameters" + NL 
     + "	";
  protected final String outputDeclarationsHeader = NL 
     + "	" + NL 
     + "	// Declare output variables and initialize DataObject output variables." + NL + "	";
  /**
   * Paired with localVariablesHeader, this produces the declaration of iBMGenResult initialized to
   * null.
   */
  protected final String privateObjectDeclPrefix = NL + "	private Object ";
  
  protected final String localVariablesHeader = " = null;" + NL + "	" + NL + "	// local variables" + NL + "	";
  /**
   * Both emitted overloads return the value they receive unchanged, so a trace call can wrap a
   * condition. The Boolean overload unboxes its argument and delegates to the boolean overload.
   */
  protected final String traceMethods = NL
      + "	private boolean trace(String key, boolean value) {" + NL
      + "		iBMGenBooleanMap.put(key, new Boolean(value));" + NL + NL 
      + "		return value;" + NL
      + "	}" + NL 
      + "	" + NL
      + "	private boolean trace(String key, Boolean value) {" + NL
      + "		return trace(key, value.booleanValue());" + NL
      + "	}" + NL;
  protected final String bodyPrefix = NL;
  protected final String createBOMethodHead = NL 
                                  + "	private commonj.sdo.DataObject createBO(String uRL, String bOName) {" + NL 
                                  + "		commonj.sdo.DataObject busObject = ";
  /**
   * The emitted createBO tries create first and falls back to createByElement only when create
   * returns null.
   */
  protected final String createBOCreateTail = ".create(uRL, bOName);" + NL 
                                  + "		if (busObject == null) {" + NL 
                                  + "			busObject = ";
  protected final String createBOElementTail = ".createByElement(uRL, bOName);" + NL 
                                  + "		}" + NL 
                                  + "		" + NL 
                                  + "		return busObject;" + NL 
                                  + "	}" + NL 
                                  + "	" + NL + "	" 
                                  + "private commonj.sdo.DataObject copyBO(commonj.sdo.DataObject sourceBO) {" + NL 
                                  + "	    return ";
  protected final String copyBOTail = ".copy(sourceBO);" + NL 
                                  + "	}" + NL 
                                  + "	" + NL
                      + "	public void setField(String fieldName, com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper wrapper) {";
  protected final String setFieldBodyPrefix = NL;
  protected final String classFooter = NL + "	}" + NL + "}";
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2008";
  
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final RuleLogicCodeGenerator gen = (RuleLogicCodeGenerator)argument;
    gen.smapGenerator.push(stringBuffer);
    stringBuffer.append(emptyPrefix);
    
    stringBuffer.append(gen.generatePackageDefinition());
    stringBuffer.append(classHeader);
    stringBuffer.append(gen.getTargetClassName());
    stringBuffer.append(classSuperDecl);
    
    // This name must match the uses inside createBO appended further down. Renaming it here
    // without renaming those uses leaves the emitted class with an undeclared field.
    stringBuffer.append("iBMGenDataFactory");
    stringBuffer.append(boFactoryFieldTail);
    
    // This name must match the field referenced by copyBO further down.
    stringBuffer.append("iBMGenBOCopyService");
    stringBuffer.append(boCopyFieldTail);
    
    // The input declarations follow the "// input parameters" comment that ends boCopyFieldTail.
    stringBuffer.append(gen.generateDeclareInputVariables());
    stringBuffer.append(outputDeclarationsHeader);
    
    stringBuffer.append(gen.generateDeclareOutputVariables());
    stringBuffer.append(privateObjectDeclPrefix);
    
    stringBuffer.append("iBMGenResult");
    stringBuffer.append(localVariablesHeader);
    
    stringBuffer.append(gen.generateDeclareLocalVariables());
    stringBuffer.append(traceMethods);
    stringBuffer.append(bodyPrefix);
    // The rule body sits between the trace methods and the createBO helper.
    stringBuffer.append(gen.generateBody() );
    stringBuffer.append(createBOMethodHead);
    
    stringBuffer.append("iBMGenDataFactory");
    stringBuffer.append(createBOCreateTail);
    
    stringBuffer.append("iBMGenDataFactory");
    stringBuffer.append(createBOElementTail);
    
    stringBuffer.append("iBMGenBOCopyService");
    stringBuffer.append(copyBOTail);

    stringBuffer.append(setFieldBodyPrefix);    
    // Whatever this returns is placed inside the open setField method, so it must contain only
    // statements and no closing brace for the method.
    stringBuffer.append(gen.generateSetFieldMethodCases(2) );

    // Closes setField and the class, so nothing may be appended after it except the pop.
    stringBuffer.append(classFooter); 
    gen.smapGenerator.pop();
    return stringBuffer.toString();
  }
}
