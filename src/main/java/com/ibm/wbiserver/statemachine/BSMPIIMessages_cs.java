/*
 * Czech variant of the state machine error messages, chosen by ResourceBundle lookup for Czech
 * locales, with the base bundle as parent for missing keys.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle with the state machine error messages
 */
public class BSMPIIMessages_cs extends ListResourceBundle {

	/**
	 * Returns the same static array each time, so the table acts as shared read-only data.
	 */
	public Object[][] getContents() { 
		 return resources; 
	} 

	/**
	 * Keys must be spelled exactly as in the base bundle because lookup matches the exact string;
	 * a mismatched key would fall through to the parent's English message.
	 */
	private static final Object[][] resources = { 
		{ "ErrorInEntryAction"           ,"CWLDE3004E: Při vyvolání akce vstupu na stavu {0} ve stavovém automatu {1} došlo k chybě. " },
		{ "ErrorInEventDrivenAction"     ,"CWLDE3002E: Při vyvolání akce přechodu v případě přechodu {0} ve stavovém automatu {1} došlo k chybě. "},  
		{ "ErrorInExitAction"            ,"CWLDE3005E: Při vyvolání akce ukončení na stavu {0} ve stavovém automatu {1} došlo k chybě."},  
		{ "ErrorInGuard"                 ,"CWLDE3001E: Při vyvolání ochrany na přechodu {0} ve stavovém automatu {1} došlo k chybě. "},  
		{ "ErrorInOtherTransitionAction" ,"CWLDE3003E: Při vyvolání akce přechodu v případě přechodu {0} ve stavovém automatu {1} došlo k chybě. "}  
	}; 
}
