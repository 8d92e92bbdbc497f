/*
 * Produces the statements that set iBMGenResult in generated code. When the operation's output
 * type is a wrapper, a new data object of that type is created, its property 0 is filled from the
 * input expression, and it becomes the result; otherwise the unwrapped expression is assigned
 * directly. The caller passes a List with the code generator, the input expression, the unwrapped
 * expression and two Booleans that pick how property 0 is filled.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleLogicCodeGenerator;

import java.util.List;

public class SingleOutputPossibleWrapperJETTemplate
{

    protected static String nl;

    public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl; //$NON-NLS-1$
    
    protected final String TEXT_1;
    protected final String TEXT_2;
    protected final String TEXT_3;
    protected final String TEXT_4;
    protected final String TEXT_5;
    protected final String TEXT_6;
    protected final String TEXT_7;
    protected final String TEXT_8;
    protected final String TEXT_9;
    protected final String TEXT_10;
    protected final String TEXT_11;
    
    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2009"; //$NON-NLS-1$

    public SingleOutputPossibleWrapperJETTemplate()
    {
        super();
        
        // Only the wrapper branch creates resultDO, through the DataFactory singleton, from the
        // operation's output type.
        TEXT_1 = "\t\tif (opType.isWrapperType(opType.getOutputType())) {" + NL + "\t\t\tcommonj.sdo.DataObject resultDO = " + NL + "\t\t\t\tcom.ibm.websphere.sca.sdo.DataFactory.INSTANCE.create(" + NL + "\t\t\t\t\topType.getOutputType());"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        // Used for DataObject values: the value passes through copyBO before it is set into the
        // wrapper.
        TEXT_2 = NL + "\t\t\t\tcommonj.sdo.DataObject outputValueCopy = copyBO(";//$NON-NLS-1$
        TEXT_3 = ");" + NL + "\t\t\t\tresultDO.set(0, outputValueCopy);";//$NON-NLS-1$ //$NON-NLS-2$
        // Used for any-type outputs, which go through setValueIntoAnyTypeOutputField instead of a
        // plain set.
        TEXT_4 = NL + "\t\t\t\tsetValueIntoAnyTypeOutputField(resultDO, 0, ";//$NON-NLS-1$
        TEXT_5 = ");";//$NON-NLS-1$
        TEXT_6 = NL + "\t\t\t\tresultDO.set(0, ";//$NON-NLS-1$
        TEXT_7 = ");";//$NON-NLS-1$
        TEXT_8 = NL + "\t\t\t";//$NON-NLS-1$
        TEXT_9 = " = resultDO;" + NL + "\t\t} else {" + NL + "\t\t\t";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        TEXT_10 = " = ";//$NON-NLS-1$
        TEXT_11 = ";" + NL + "\t\t}" + NL;//$NON-NLS-1$ //$NON-NLS-2$
        
    }
    
    public static synchronized SingleOutputPossibleWrapperJETTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        SingleOutputPossibleWrapperJETTemplate result = new SingleOutputPossibleWrapperJETTemplate();
        nl = null;
        return result;
    }
    
    /**
     * The two Booleans are tested in order: when both are true the copyBO branch wins, and a plain
     * resultDO.set(0, ...) is emitted only when both are false.
     */
    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();

        List codeGeneratorAndStuff = (List) argument;
        final RuleLogicCodeGenerator ruleLogicCodeGenerator = (RuleLogicCodeGenerator) codeGeneratorAndStuff.get(0);
        String inputValueExpression = (String) codeGeneratorAndStuff.get(1);
        String unwrappedValueExpression = (String) codeGeneratorAndStuff.get(2);
        Boolean commonjDataObjectType = (Boolean) codeGeneratorAndStuff.get(3);
        Boolean anyType = (Boolean) codeGeneratorAndStuff.get(4);
        ruleLogicCodeGenerator.smapGenerator.push(stringBuffer);
        stringBuffer.append(TEXT_1);
        if (commonjDataObjectType.booleanValue()) {
            stringBuffer.append(TEXT_2);
            stringBuffer.append(inputValueExpression);
            stringBuffer.append(TEXT_3);
        } else if (anyType.booleanValue()) {
            stringBuffer.append(TEXT_4);
            stringBuffer.append(inputValueExpression);
            stringBuffer.append(TEXT_5);
        } else {
            stringBuffer.append(TEXT_6);
            stringBuffer.append(inputValueExpression);
            stringBuffer.append(TEXT_7);
        }
        stringBuffer.append(TEXT_8);
        // The same result variable name is written in both branches, so the generated method sees
        // one result whichever branch runs.
        stringBuffer.append("iBMGenResult"); //$NON-NLS-1$
        stringBuffer.append(TEXT_9);
        stringBuffer.append("iBMGenResult"); //$NON-NLS-1$
        stringBuffer.append(TEXT_10);
        stringBuffer.append(unwrappedValueExpression);
        stringBuffer.append(TEXT_11);
        ruleLogicCodeGenerator.smapGenerator.pop();
        return stringBuffer.toString();
    }

}
