/*
 * Holds the file extensions, identifiers and version strings that the rule utilities share,
 * including the artifact types that RuleLogicResolverUtil resolves against.
 */
package com.ibm.wbit.br.core.util;

/**
 * Decision Service Constants interface file.
 *
 */
public interface RuleConstants 
{
    // Decision Services
    public static final String RULESET_FILE_EXTENSION = "ruleset";
    /**
     * Extensions carry no leading dot, and RuleLogicResolverUtil passes this one and the ruleset
     * extension as artifact types to its resolvers.
     */
    public static final String DECISION_TABLE_FILE_EXTENSION = "dtable";
    public static final String DECISION_TREE_FILE_EXTENSION = "dtree";
    /**
     * Holds the same "sel" value as SELECTOR_FILE_EXTENSION, so either constant matches the same
     * files.
     */
    public static final String SELECTOR_COMPONENT_FILE_EXTENSION = "sel";
    public static final String RULEGROUP_COMPONENT_FILE_EXTENSION = "brg";
    public static final String SELECTOR_TABLES_FILE_EXTENSION = "selt";
    public static final String RULEGROUP_TABLES_FILE_EXTENSION = "brgt";
    public static final String SELECTOR_FILE_EXTENSION = "sel";
    public static final String GENERIC_SELECTOR_ID = "com.ibm.wbiservers.common.selection.GenericSelector";
    public static final int RULE_VSPACING = 10; 
    
    /**
     * The problem  marker type
     */
    public static final String PROBLEM_MARKER_TYPE = "com.ibm.wbit.br.core.ruleSetProblemMarker";
    
    // WSDL
    public static final String WSDL_FILE_EXTENSION = "wsdl"; 
    
    /**  string for filtering ruleset and dtable files.  */
	public static final String RULESET_TABLE_FILE_FILTER = ".ruleset,.dtable";//$NON-NLS-1$

	public static final String RULE_SYSTEM_PROPERTY_VERSION_VALUE_61 = "6.1.0";//$NON-NLS-1$
	/**
	 * Aliases the 6.1 value, so any check against LATEST follows that constant.
	 */
	public static final String RULE_SYSTEM_PROPERTY_VERSION_VALUE_LATEST = RULE_SYSTEM_PROPERTY_VERSION_VALUE_61;
    

} // End of interface
