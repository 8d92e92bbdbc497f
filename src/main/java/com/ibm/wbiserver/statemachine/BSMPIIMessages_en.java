/*
 * English variant whose texts match the base bundle word for word, so an English locale resolves
 * here first and still gets the same messages as the default.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle with the state machine error messages
 */
public class BSMPIIMessages_en extends ListResourceBundle {

	/**
	 * Gives ListResourceBundle the static table, which it reads to build its key-to-message
	 * lookup.
	 */
	public Object[][] getContents() { 
		 return resources; 
	} 

	/**
	 * The guard key and the two transition-action keys take a transition name as {0}, while the
	 * entry-action and exit-action keys take a state name.
	 */
	private static final Object[][] resources = { 
		{ "ErrorInEntryAction"                ,"CWLDE3004E: An error occurred during the invocation of an entry action on the state {0} in the state machine {1}. " },
		{ "ErrorInEventDrivenAction"          ,"CWLDE3002E: An error occurred during the invocation of a transition action on the transition {0} in the state machine {1}. "},  
		{ "ErrorInExitAction"                 ,"CWLDE3005E: An error occurred during the invocation of an exit action on the state {0} in the state machine {1}."},  
		{ "ErrorInGuard"                      ,"CWLDE3001E: An error occurred during the invocation of the guard on the transition {0} in the state machine {1}. "},  
		{ "ErrorInOtherTransitionAction"      ,"CWLDE3003E: An error occurred during the invocation of a transition action on the transition {0} in the state machine {1}. "}  
	}; 
}
