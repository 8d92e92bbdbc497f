/*
 * Generates one private boolean method per rule template from a list holding the code generator,
 * the template index, the parameter declarations and a body. The method runs the body, then tests
 * the generator's current condition. When the condition holds, the current actions run and the
 * method returns true; otherwise it returns false. SMAP marks bracket the body, so the helper must
 * hold the buffer from push to pop.
 */
package com.ibm.wbiservers.brules.runtime.codegen.templates;

import com.ibm.wbiservers.brules.runtime.codegen.RuleSetCodeGenerator;

import java.util.List;

public class RuleTemplateJETTemplate
{

    /**
     * Set by create only while one instance is built.
     */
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
    
    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2009"; //$NON-NLS-1$

    public RuleTemplateJETTemplate()
    {
        super();
        
        // Method name prefix; the template index is appended right after it.
        TEXT_1 = "\tprivate boolean template";//$NON-NLS-1$
        TEXT_2 = "(";//$NON-NLS-1$
        TEXT_3 = ") { ";//$NON-NLS-1$
        TEXT_4 = NL + "\t    ";//$NON-NLS-1$
        TEXT_5 = " ";//$NON-NLS-1$
        TEXT_6 = NL + "\t\tif (";//$NON-NLS-1$
        TEXT_7 = ") {" + NL + "\t\t\t";//$NON-NLS-1$ //$NON-NLS-2$
        TEXT_8 = NL + "\t\t\treturn true;" + NL + "\t\t}" + NL + "\t\treturn false;" + NL + "\t}" + NL + "\t";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        
    }
    
    public static synchronized RuleTemplateJETTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        RuleTemplateJETTemplate result = new RuleTemplateJETTemplate();
        nl = null;
        return result;
    }
    
    /**
     * Expects a List whose first four entries are, in order, the generator, the index, the
     * parameter text and the body text. For example, index "2" and vars " int a " give "private
     * boolean template2(String ruleInstanceID, int a) {".
     */
    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
        
        // Generate the method declaration.
        List rcgAndIndexAndVars = (List) argument;
        RuleSetCodeGenerator ruleSetCodeGenerator = (RuleSetCodeGenerator) rcgAndIndexAndVars.get(0);
        String templateIndex = (String) rcgAndIndexAndVars.get(1);
        String vars = (String) rcgAndIndexAndVars.get(2);
        String body = (String) rcgAndIndexAndVars.get(3);
        // The template method takes the rule instance ID followed by the template parameters.
        StringBuffer sb = new StringBuffer("String ruleInstanceID"); //$NON-NLS-1$
        // Trimmed so that blank parameter text adds no stray comma; an empty result leaves
        // ruleInstanceID as the only parameter.
        vars = vars.trim();
        if (!vars.equals(""))
            sb.append(", " + vars); //$NON-NLS-1$
        final String TEMPLATE_CASE_NAME = "template" + templateIndex; //$NON-NLS-1$
        final String OPENING_BRACE_STRING = "start"; //$NON-NLS-1$
        // Label shared by markLine and writeMethodLine, for example "template2 start", which ties
        // both calls to the same method.
        final String TEMPLATE_BRACE_LABEL = TEMPLATE_CASE_NAME + " " + OPENING_BRACE_STRING; //$NON-NLS-1$
        ruleSetCodeGenerator.smapGenerator.push(stringBuffer);
        stringBuffer.append(TEXT_1);
        stringBuffer.append(templateIndex);
        stringBuffer.append(TEXT_2);
        stringBuffer.append(sb.toString());
        stringBuffer.append(TEXT_3);
        // Marked after the opening brace and before the body.
        ruleSetCodeGenerator.smapGenerator.markLine(TEMPLATE_BRACE_LABEL);
        stringBuffer.append(TEXT_4);
        stringBuffer.append(body);
        stringBuffer.append(TEXT_5);
        ruleSetCodeGenerator.smapGenerator.writeMethodLine(TEMPLATE_BRACE_LABEL, -1);
        stringBuffer.append(TEXT_6);
        // The generator writes the condition and then the actions straight into the buffer; the
        // fragments around them form the if block.
        ruleSetCodeGenerator.generateCurrentCondition(stringBuffer, true);
        stringBuffer.append(TEXT_7);
        ruleSetCodeGenerator.generateCurrentActions(stringBuffer, true);
        stringBuffer.append(TEXT_8);
        ruleSetCodeGenerator.smapGenerator.pop();
        return stringBuffer.toString();
    }
    
}
