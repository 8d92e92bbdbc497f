/*
 * Renders a source map in the SMAP text format for a generated Java file, taking the Java file
 * name, the rule logic file name and the line map from an SMAPGenerator. The output declares one
 * stratum named BR and lists the rule logic file under ID 1. It then adds the line section,
 * followed by the end marker.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.SMAPGenerator;

/**
 * This class contains the JET template for generating a SMAP file.
 */
public class SMAPJETTemplate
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

    public SMAPJETTemplate() {
        super();
        TEXT_1 = "SMAP" + NL + "";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // Ends the header with the default stratum BR, opens its section and starts the file
        // section, so the rule logic file name appended next gets ID 1.
        TEXT_2 = NL + "BR" + NL + "*S BR" + NL + "*F" + NL + "1 ";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        TEXT_3 = NL + "*L";//$NON-NLS-1$
        TEXT_4 = NL;
        TEXT_5 = "*E";//$NON-NLS-1$
        TEXT_6 = NL;
    }

    public static synchronized SMAPJETTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        SMAPJETTemplate result = new SMAPJETTemplate();
        nl = null;
        return result;
    }

    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
        final SMAPGenerator smapGenerator = ((SMAPGenerator) argument);
        stringBuffer.append(TEXT_1);
        // These two getters append into the buffer, while the line map is returned as a string.
        smapGenerator.getJavaFileName(stringBuffer);
        stringBuffer.append(TEXT_2);
        smapGenerator.getRuleLogicFileName(stringBuffer);
        stringBuffer.append(TEXT_3);
        stringBuffer.append(TEXT_4);
        stringBuffer.append(smapGenerator.getLineMap());
        stringBuffer.append(TEXT_5);
        stringBuffer.append(TEXT_6);
        return stringBuffer.toString();
    }

}
