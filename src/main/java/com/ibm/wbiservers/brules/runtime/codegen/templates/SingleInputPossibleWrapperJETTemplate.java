/*
 * Produces the statements that store the operation input into a field of the generated class,
 * choosing at run time between unwrapping a wrapper data object and using the input as it is. The
 * caller passes a List with the code generator followed by the field name, the getter call, a cast
 * text and the plain input expression.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

import java.util.List;

public class SingleInputPossibleWrapperJETTemplate
{

    protected static String nl;

    public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl; //$NON-NLS-1$
    protected final String TEXT_1;
    protected final String TEXT_2;
    protected final String TEXT_3;
    protected final String TEXT_4;
    protected final String TEXT_5;
    protected final String TEXT_6;

    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2009"; //$NON-NLS-1$

    public SingleInputPossibleWrapperJETTemplate() {
        super();
        // The emitted check asks the operation type whether its input type is a wrapper; only then
        // is the input cast to DataObject and read through the getter.
        TEXT_1 = "\t\tif (opType.isWrapperType(opType.getInputType())) {" + NL + "\t\t\tthis.";//$NON-NLS-1$ //$NON-NLS-2$
        TEXT_2 = " = " + NL + "\t\t\t\t";//$NON-NLS-1$ //$NON-NLS-2$
        TEXT_3 = " ((commonj.sdo.DataObject) inputObject).";//$NON-NLS-1$
        TEXT_4 = ";" + NL + "\t\t} else {" + NL + "\t\t\tthis.";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        TEXT_5 = " = ";//$NON-NLS-1$
        TEXT_6 = ";" + NL + "\t\t}" + NL;//$NON-NLS-1$ //$NON-NLS-2$
    }

    public static synchronized SingleInputPossibleWrapperJETTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        SingleInputPossibleWrapperJETTemplate result = new SingleInputPossibleWrapperJETTemplate();
        nl = null;
        return result;
    }

    /**
     * With field "x", cast "(String)", getter "getString(0)" and input expression "(String)
     * inputObject", the result is: if wrapper, this.x = (String) ((commonj.sdo.DataObject)
     * inputObject).getString(0); else this.x = (String) inputObject;
     */
    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
        List codeGeneratorAndStuff = (List) argument;
        final RuleLogicCodeGenerator ruleLogicCodeGenerator = (RuleLogicCodeGenerator) codeGeneratorAndStuff.get(0);
        String fieldName = (String) codeGeneratorAndStuff.get(1);
        String getMethodCall = (String) codeGeneratorAndStuff.get(2);
        String castFieldToTypeString = (String) codeGeneratorAndStuff.get(3);
        String inputValueExpression = (String) codeGeneratorAndStuff.get(4);
        // The SMAP helper holds the buffer only while these appends run.
        ruleLogicCodeGenerator.smapGenerator.push(stringBuffer);
        stringBuffer.append(TEXT_1);
        stringBuffer.append(fieldName);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(castFieldToTypeString);
        stringBuffer.append(TEXT_3);
        stringBuffer.append(getMethodCall);
        stringBuffer.append(TEXT_4);
        stringBuffer.append(fieldName);
        stringBuffer.append(TEXT_5);
        stringBuffer.append(inputValueExpression);
        stringBuffer.append(TEXT_6);
        ruleLogicCodeGenerator.smapGenerator.pop();
        return stringBuffer.toString();
    }
}
