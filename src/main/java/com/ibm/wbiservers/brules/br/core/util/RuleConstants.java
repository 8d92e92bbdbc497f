package com.ibm.wbiservers.brules.br.core.util;

public interface RuleConstants {

	// File extension of a rule set
	public final static String RULESET_FILE_EXTENSION = "ruleset";
	// File extension of a decision table 
	public final static String DECISION_TABLE_FILE_EXTENSION = "dtable";
	// File extension of a decision tree 
	public final static String DECISION_TREE_FILE_EXTENSION = "dtree";
	// File extension of a selector component file
	public final static String SELECTOR_COMPONENT_FILE_EXTENSION = "sel";
	// File extension of a rule group component file
	public final static String RULEGROUP_COMPONENT_FILE_EXTENSION = "brg";
	// File extension of a selector table
	public final static String SELECTOR_TABLES_FILE_EXTENSION = "selt";
	// File extension of a rule group table
	public final static String RULEGROUP_TABLES_FILE_EXTENSION = "brgt";
	// File extension of a selector
	public static final String SELECTOR_FILE_EXTENSION = "sel";
	// ID of generic user selector
	public static final String GENERIC_SELECTOR_ID = "com.ibm.wbiservers.common.selection.GenericSelector";
	// Vertical spacing of rules
	public static final int RULE_VSPACING = 10; 	

	// Problem marker type for error and warning messages
	public static final String PROBLEM_MARKER_TYPE = "com.ibm.wbit.br.core.ruleSetProblemMarker";

	public static final String WSDL_FILE_EXTENSION = "wsdl"; 

	/**
	 * Produces ".ruleset,.dtable", a comma-separated list with leading dots.
	 */
	public static final String RULESET_TABLE_FILE_FILTER = "." + RULESET_FILE_EXTENSION + ",." + DECISION_TABLE_FILE_EXTENSION;


	public final static String RULE_SYSTEM_PROPERTY_VERSION_VALUE_61 = "6.1.0";
	/**
	 * Points at the 6.1.0 value; change this when a newer version constant is added.
	 */
	public final static String RULE_SYSTEM_PROPERTY_VERSION_VALUE_LATEST = RULE_SYSTEM_PROPERTY_VERSION_VALUE_61;
	
}
