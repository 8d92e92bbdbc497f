/*
 * Emits three statements of generated code. They look up a component reference by name, throw a
 * ServiceBusinessException naming that reference when the lookup returns null, and store the
 * reference's operation type for an operation name. The emitted code assigns to ref and type and
 * calls component, so the surrounding generated method must declare all three.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

public class GetOperationTypeJETTemplate
{
  protected static String nl;
  public static synchronized GetOperationTypeJETTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    GetOperationTypeJETTemplate result = new GetOperationTypeJETTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String REFERENCE_LOOKUP_START = "\t\tref = component.getReference(\"";
  protected final String REFERENCE_NULL_CHECK = "\");" + NL + "\t\tif (ref == null) {" + NL + "   \t\t\tthrow new com.ibm.websphere.sca.ServiceBusinessException(" + NL + "   \t\t\t\t\"The component ref could not be resolved: ";
  protected final String REFERENCE_NULL_CHECK_END = "\");" + NL + "   \t\t}" + NL + "\t\ttype = ref.getOperationType(\"";
  protected final String OPERATION_TYPE_END = "\");";
  protected final String TRAILING_NEWLINE = NL;
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
        // argument must be an Object array of at least three elements: the generator, the
        // reference name and the operation name. For reference Orders and operation submit, the
        // output reads ref = component.getReference("Orders"), then the null check, then type =
        // ref.getOperationType("submit"). Both names are placed inside string literals of the
        // emitted code.
        Object[] parameters = (Object[]) argument;
        RuleLogicCodeGenerator generator =
            (RuleLogicCodeGenerator) parameters[0];
        String referenceName = (String) parameters[1];
        String operationName = (String) parameters[2];
    generator.smapGenerator.push(stringBuffer);
    stringBuffer.append(REFERENCE_LOOKUP_START);
    {
                        Object genItem = referenceName;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(REFERENCE_NULL_CHECK);
    {
                        Object genItem = referenceName;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(REFERENCE_NULL_CHECK_END);
    {
                        Object genItem = operationName;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    stringBuffer.append(OPERATION_TYPE_END);
    // The trailing line break is appended after the pop, outside the span in which the buffer is
    // pushed.
    generator.smapGenerator.pop();
    {
                        Object genItem = TRAILING_NEWLINE;
                        stringBuffer.append(genItem == null ? "null" : genItem.toString());
                    }
    return stringBuffer.toString();
  }
  
  public static final String COPYRIGHT = "Copyright IBM Corporation 2004, 2009";
}
