/*
 * Supplies the default state machine error messages as a ListResourceBundle. ResourceBundle lookup
 * uses this bundle when no locale-specific variant matches, and the locale-suffixed classes beside
 * it reuse the same five keys.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle with the state machine error messages
 */
public class BSMPIIMessages extends ListResourceBundle {

	/**
	 * Returns the shared static table itself rather than a copy, so callers must not modify it;
	 * ListResourceBundle reads it to build its key lookup.
	 */
	public Object[][] getContents() { 
		 return resources; 
	} 

	/**
	 * Each row pairs a lookup key with a message pattern in which {0} is the state or transition
	 * name and {1} is the state machine name.
	 */
	private static final Object[][] resources = { 
		{ "ErrorInEntryAction"                ,"CWLDE3004E: An error occurred during the invocation of an entry action on the state {0} in the state machine {1}. " },
		{ "ErrorInEventDrivenAction"          ,"CWLDE3002E: An error occurred during the invocation of a transition action on the transition {0} in the state machine {1}. "},  
		{ "ErrorInExitAction"                 ,"CWLDE3005E: An error occurred during the invocation of an exit action on the state {0} in the state machine {1}."},  
		{ "ErrorInGuard"                      ,"CWLDE3001E: An error occurred during the invocation of the guard on the transition {0} in the state machine {1}. "},  
		{ "ErrorInOtherTransitionAction"      ,"CWLDE3003E: An error occurred during the invocation of a transition action on the transition {0} in the state machine {1}. "}  
	}; 
}
