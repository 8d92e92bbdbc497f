/*
 * Supplies the English texts of the state machine messages as key and pattern pairs;
 * ResourceBundle finds this class because its full name equals the bundle name
 * StateMachineMessages asks for.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * The English base bundle of the state machine messages; the locale variants fall back to it.
 */
public class messages extends ListResourceBundle
{
	/**
	 * Placeholders are numbered in the order StateMachineMessages passes its arguments:
	 * ErrorInGuard takes transition, machine and state; the two transition-action keys take
	 * transition and machine; the entry and exit keys take state and machine. Renaming a key
	 * breaks the lookup there.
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

	public Object[][] getContents()
	{
		return resources;
	}
}
