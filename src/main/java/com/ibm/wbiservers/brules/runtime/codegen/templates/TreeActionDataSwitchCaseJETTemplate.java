/*
 * Emits one case of a generated switch that assigns a String array literal to data and then
 * breaks. The caller passes a List with the decision table code generator, the case label, the
 * array dimensions and the element text.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.DecisionTableCodeGenerator;

import java.util.List;

public class TreeActionDataSwitchCaseJETTemplate
{

    protected static String nl;

    public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl; //$NON-NLS-1$
    protected final String TEXT_1;
    protected final String TEXT_2;
    protected final String TEXT_3;
    protected final String TEXT_4;
    
    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2009"; //$NON-NLS-1$

    public TreeActionDataSwitchCaseJETTemplate()
    {
        super();
        TEXT_1 = "\t\t\tcase ";//$NON-NLS-1$
        TEXT_2 = " :" + NL + "\t\t\t\tdata = new String";//$NON-NLS-1$ //$NON-NLS-2$
        TEXT_3 = " {" + NL + "\t\t\t\t\t";//$NON-NLS-1$ //$NON-NLS-2$
        TEXT_4 = NL + "\t\t\t\t};" + NL + "\t\t\t\tbreak;" + NL;//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }
    
    public static synchronized TreeActionDataSwitchCaseJETTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        TreeActionDataSwitchCaseJETTemplate result = new TreeActionDataSwitchCaseJETTemplate();
        nl = null;
        return result;
    }
    
    /**
     * With label "3", dims "[][]" and elements {"a"}, the output is case 3 : data = new String[][]
     * { {"a"} }; break; — the dims text sits straight after String, so it must include the
     * brackets.
     */
    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
        
        List codeGeneratorAndColumnAndDims = (List) argument;
        final DecisionTableCodeGenerator dtcg = 
            (DecisionTableCodeGenerator) codeGeneratorAndColumnAndDims.get(0);
        String colIii = (String) codeGeneratorAndColumnAndDims.get(1);
        String dims = (String) codeGeneratorAndColumnAndDims.get(2);
        String actionData = (String) codeGeneratorAndColumnAndDims.get(3);
        // The SMAP helper holds the buffer only while this case is written.
        dtcg.smapGenerator.push(stringBuffer);
        stringBuffer.append(TEXT_1);
        stringBuffer.append(colIii);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(dims);
        stringBuffer.append(TEXT_3);
        stringBuffer.append(actionData);
        stringBuffer.append(TEXT_4);
        dtcg.smapGenerator.pop();
        return stringBuffer.toString();
    }
    
}
