/*
 * Gives ResourceBundle an English-text table of the eight state-machine message keys under this
 * class's locale suffix.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

public class messages_he_en extends ListResourceBundle
{
	/**
	 * Each text begins with the same message identifier as the matching row in every other bundle,
	 * so a logged message can be matched across languages by that identifier rather than by its
	 * wording.
	 */
	private static final Object[][] resources = {
    		{"ErrorInGuard","CWLDE0001E: An error occured during invocation of the guard on transition {0} in state machine {1}. Another transition will be selected if available. If another transition is not available, the state machine will remain in state {2} until another event occurs"},
			{"ErrorInEventDrivenAction","CWLDE0002E: An error occured during invocation of a transition action on transition {0} in state machine {1}. The current transition will be aborted. The state machine will remain in the state"},
			{"ErrorInOtherTransitionAction","CWLDE0003E: An error occured during invocation of a transition action on transition {0} in state machine {1}. The current transition will continue executing"},
			{"ErrorInEntryAction","CWLDE0004E: An error occured during invocation of an entry action on state {0} in state machine {1}. The current transition will continue executing"},
			{"ErrorInExitAction","CWLDE0005E: An error occured during invocation of an exit action on state {0} in state machine {1}"},
	    	{"ErrorInUserAction","CWLDE0006E: An error occured while executing statemachine {0}"},
			{"EnglishOnlyMessage","CWLDE0007I: English only message. Future releases of this product will include other languages: {0}"},
			{"NoSelectableTransition","CWLDE0008E: No transition from state {0} could be selected for the operation {1}"},
    };
	
	/**
	 * Returns the shared static table; ListResourceBundle copies its pairs into a map on first
	 * lookup.
	 */
	public Object[][] getContents()
	{
		return resources;
	}
}
