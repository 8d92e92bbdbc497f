/*
 * Emits the whole source of one generated rule-logic class, which extends GeneratedRuleLogic and
 * implements BusinessRule. The fixed TEXT_ pieces supply the shared fields, helper methods and the
 * anyType output setter, while the RuleLogicCodeGenerator supplies the package, class name,
 * variable declarations, body and setField cases. The pieces are appended in one fixed order that
 * follows the layout of the emitted class, so moving a call moves its code to another place in
 * that class. Several member names used by the helpers are appended as literals and must match the
 * names declared earlier.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

public class RuleLogicJETTemplate
{
  protected static String nl;
  /**
   * The static nl field carries the separator into the NL initializer during construction and is
   * reset to null afterwards; synchronization keeps concurrent calls from mixing separators.
   */
  public static synchronized RuleLogicJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    RuleLogicJETTemplate result = new RuleLogicJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  protected final String TEXT_1 = "";
  protected final String TEXT_2 = NL + NL + "@SuppressWarnings(\"all\")" + NL + "public class ";
  /**
   * Opens the class body and declares a String-to-Boolean map, a ServiceManager, and the start of
   * a BOFactory field whose name is appended next.
   */
  protected final String TEXT_3 = " extends com.ibm.wbiservers.brules.core.codegen.runtime.GeneratedRuleLogic " + NL + "" +
		  "\timplements com.ibm.wbiserver.brules.BusinessRule {" + NL + "\t" + NL + "\tprivate java.util.Map<String, Boolean> iBMGenBooleanMap = new java.util.HashMap<String, Boolean>();" + NL + "" + NL + "\tprivate com.ibm.websphere.sca.ServiceManager iBMGenServiceManager = " + NL + "\t\tnew com.ibm.websphere.sca.ServiceManager();" + NL + "\tprivate com.ibm.websphere.bo.BOFactory ";
  protected final String TEXT_4 = " " + NL + "\t\t= (com.ibm.websphere.bo.BOFactory) iBMGenServiceManager" + NL + "\t\t\t.locateService(\"com/ibm/websphere/bo/BOFactory\");" + NL + "\tprivate com.ibm.websphere.bo.BOCopy ";
  /**
   * The emitted getRuleID returns stringArray[ruleIndex] when the index is below the array length
   * and the string "-1" otherwise, so for a three-element array index 3 gives "-1".
   */
  protected final String TEXT_5 = " " + NL + "\t\t= (com.ibm.websphere.bo.BOCopy) iBMGenServiceManager.locateService(\"com/ibm/websphere/bo/BOCopy\");" + NL + "\t" + NL + "\tprivate boolean iBMGenReturnFromRuleset = false;" + NL + "\t\t" + NL + "\t// Utility methods" + NL + "\tprivate String getRuleID(int ruleIndex, String[] stringArray) {" + NL + "\t\tif (ruleIndex < stringArray.length) {" + NL + "\t\t\treturn stringArray[ruleIndex];" + NL + "\t\t} else {" + NL + "\t\t\treturn \"-1\";" + NL + "\t\t}\t" + NL + "\t}" + NL + "" + NL + "\t// input parameters" + NL + "\t";
  protected final String TEXT_6 = NL + "\t" + NL + "\t// Declare output variables and initialize DataObject output variables." + NL + "\t";
  protected final String TEXT_7 = NL + "\tprivate Object ";
  protected final String TEXT_8 = " = null;" + NL + "\t" + NL + "\t// local variables" + NL + "\t";
  /**
   * The emitted trace stores the value in the boolean map under its key and returns the same
   * value, so a call can wrap a condition without changing its result; the Boolean overload
   * unboxes and delegates.
   */
  protected final String TEXT_9 = NL + "\tprivate boolean trace(String key, boolean value) {" + NL + "\t\tiBMGenBooleanMap.put(key, new Boolean(value));" + NL + "" + NL + "\t\treturn value;" + NL + "\t}" + NL + "\t" + NL + "\tprivate boolean trace(String key, Boolean value) {" + NL + "\t\treturn trace(key, value.booleanValue());" + NL + "\t}" + NL;
  protected final String TEXT_10 = NL;
  /**
   * The emitted createBO first calls create on the factory field and falls back to createByElement
   * only when that returns null.
   */
  protected final String TEXT_11 = NL + "\tprivate commonj.sdo.DataObject createBO(String uRL, String bOName) {" + NL + "\t\tcommonj.sdo.DataObject busObject = ";
  protected final String TEXT_12 = ".create(uRL, bOName);" + NL + "\t\tif (busObject == null) {" + NL + "\t\t\tbusObject = ";
  protected final String TEXT_13 = ".createByElement(uRL, bOName);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn busObject;" + NL + "\t}" + NL + "\t" + NL + "\tprivate commonj.sdo.DataObject copyBO(commonj.sdo.DataObject sourceBO) {" + NL + "\t    return ";
  protected final String TEXT_14 = ".copy(sourceBO);" + NL + "\t}" + NL + "\t" + NL + "\tpublic void setField(String fieldName, com.ibm.wbiservers.brules.core.codegen.runtime.DataWrapper wrapper) {";
  protected final String TEXT_15 = NL;
  /**
   * For a DataObject the emitted setter stores a copy made by copyBO; each listed wrapper or
   * simple type goes to its matching typed setter, and a value of any other type, or null, leaves
   * the field unchanged.
   */
  protected final String TEXT_16 = NL + "\t}" + NL + "\t" + NL + "    /*" + NL + "     * Set the specified outputValue into the specified output wrapper at the specified field index.  The" + NL + "     * field at that index is assumed to be of type anyType so the outputValue is inspected to see what it's" + NL + "     * type is and then the appropriate setXxx() method is used on the outputWrapper.  Using the appropriate" + NL + "     * setXxx() method means that we don't have explicitly create a simple type wrapper around simple type" + NL + "     * data.  This simple type wrapper is created automatically when the specific setXxx() method is used." + NL + "     */" + NL + "    private void setValueIntoAnyTypeOutputField(commonj.sdo.DataObject outputWrapper, int outputFieldIndex, java.lang.Object outputValue) {" + NL + "    \tif (outputValue instanceof commonj.sdo.DataObject) {" + NL + "    \t\t// Make a copy of the output DataObject.  We didn't make a copy earlier since we didn't know" + NL + "    \t\t// that the output value was a DataObject." + NL + "    \t\tcommonj.sdo.DataObject outputValueCopy = copyBO((commonj.sdo.DataObject) outputValue);" + NL + "    \t\toutputWrapper.setDataObject(outputFieldIndex, outputValueCopy);" + NL + "    \t} else if (outputValue instanceof java.lang.Byte) {" + NL + "    \t\toutputWrapper.setByte(outputFieldIndex, (java.lang.Byte) outputValue);" + NL + "    \t} else if (outputValue instanceof java.lang.Short) {" + NL + "    \t\toutputWrapper.setShort(outputFieldIndex, (java.lang.Short) outputValue);" + NL + "    \t} else if (outputValue instanceof java.lang.Integer) {" + NL + "    \t\toutputWrapper.setInt(outputFieldIndex, (java.lang.Integer) outputValue);" + NL + "    \t} else if (outputValue instanceof java.lang.Long) {" + NL + "    \t\toutputWrapper.setLong(outputFieldIndex, (java.lang.Long) outputValue);" + NL + "    \t} else if (outputValue instanceof java.lang.Float) {" + NL + "    \t\toutputWrapper.setFloat(outputFieldIndex, (java.lang.Float) outputValue);" + NL + "    \t} else if (outputValue instanceof java.lang.Double) {" + NL + "    \t\toutputWrapper.setDouble(outputFieldIndex, (java.lang.Double) outputValue);" + NL + "    \t} else if (outputValue instanceof java.lang.Boolean) {" + NL + "    \t\toutputWrapper.setBoolean(outputFieldIndex, (java.lang.Boolean) outputValue);" + NL + "    \t} else if (outputValue instanceof java.lang.String) {" + NL + "    \t\toutputWrapper.setString(outputFieldIndex, (java.lang.String) outputValue);" + NL + "    \t} else if (outputValue instanceof java.util.Date) {" + NL + "    \t\toutputWrapper.setDate(outputFieldIndex, (java.util.Date) outputValue);" + NL + "    \t} else if (outputValue instanceof java.math.BigDecimal) {" + NL + "    \t\toutputWrapper.setBigDecimal(outputFieldIndex, (java.math.BigDecimal) outputValue);" + NL + "    \t} else if (outputValue instanceof java.math.BigInteger) {" + NL + "    \t\toutputWrapper.setBigInteger(outputFieldIndex, (java.math.BigInteger) outputValue);" + NL + "    \t} else if (outputValue instanceof java.util.List) {" + NL + "    \t\toutputWrapper.setList(outputFieldIndex, (java.util.List) outputValue);" + NL + "    \t} else if (outputValue instanceof byte[]) {" + NL + "    \t\toutputWrapper.setBytes(outputFieldIndex, (byte[]) outputValue);" + NL + "    \t} else if (outputValue instanceof java.lang.Character) {" + NL + "    \t\toutputWrapper.setChar(outputFieldIndex, (java.lang.Character) outputValue);" + NL + "    \t}" + NL + "    }" + NL + "}";

  /**
   * The argument must be a RuleLogicCodeGenerator; its generate methods return strings that are
   * spliced in between the fixed pieces.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final RuleLogicCodeGenerator generator = (RuleLogicCodeGenerator)argument;
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(TEXT_1);
    stringBuffer.append(generator.generatePackageDefinition());
    stringBuffer.append(TEXT_2);
    stringBuffer.append(generator.getTargetClassName());
    stringBuffer.append(TEXT_3);
    // This literal names the BOFactory field declared here, and the same literal is appended for
    // the factory calls inside createBO, so all three must stay identical.
    stringBuffer.append("iBMGenDataFactory");
    stringBuffer.append(TEXT_4);
    // The BOCopy field name is repeated for the copy call in copyBO and has to match.
    stringBuffer.append("iBMGenBOCopyService");
    stringBuffer.append(TEXT_5);
    stringBuffer.append( generator.generateDeclareInputVariables() );
    stringBuffer.append(TEXT_6);
    stringBuffer.append( generator.generateDeclareOutputVariables() );
    stringBuffer.append(TEXT_7);
    // Declares the result field, which starts as null and sits after the output variables and
    // before the local variables.
    stringBuffer.append("iBMGenResult");
    stringBuffer.append(TEXT_8);
    stringBuffer.append( generator.generateDeclareLocalVariables() );
    stringBuffer.append(TEXT_9);
    stringBuffer.append(TEXT_10);
    // The rule body comes after the trace helpers and before createBO, copyBO and setField.
    stringBuffer.append( generator.generateBody() );
    stringBuffer.append(TEXT_11);
    stringBuffer.append("iBMGenDataFactory");
    stringBuffer.append(TEXT_12);
    stringBuffer.append("iBMGenDataFactory");
    stringBuffer.append(TEXT_13);
    stringBuffer.append("iBMGenBOCopyService");
    stringBuffer.append(TEXT_14);
    stringBuffer.append(TEXT_15);
    // The setField cases are placed inside the setField method opened by TEXT_14, ahead of the
    // closing brace in TEXT_16.
    stringBuffer.append( generator.generateSetFieldMethodCases(2) );
    stringBuffer.append(TEXT_16);
    // Pops only after TEXT_16 has closed the class, balancing the push made before any text was
    // appended.
    generator.smapGenerator.pop();
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright Sample Vendor 2004, 2009";
}
