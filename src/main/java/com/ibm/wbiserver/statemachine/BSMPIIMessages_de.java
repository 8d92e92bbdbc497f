/*
 * German variant of the state machine error messages, loaded by ResourceBundle for German locales.
 * It defines all five keys, so no lookup falls back to the base bundle.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle with the state machine error messages
 */
public class BSMPIIMessages_de extends ListResourceBundle {

	/**
	 * Returns the static table directly rather than a copy.
	 */
	public Object[][] getContents() { 
		 return resources; 
	} 

	/**
	 * The message codes stay in front of the translated text, so the same code appears in every
	 * locale; {0} names the state or transition and {1} the state machine.
	 */
	private static final Object[][] resources = { 
		{ "ErrorInEntryAction"                ,"CWLDE3004E: Beim Aufruf einer Eintrittsaktion für den Status {0} in Statusmaschine {1} ist ein Fehler aufgetreten. " },
		{ "ErrorInEventDrivenAction"          ,"CWLDE3002E: Beim Aufruf einer Übergangsaktion für den Übergang {0} in der Statusmaschine {1} ist ein Fehler aufgetreten. "},  
		{ "ErrorInExitAction"                 ,"CWLDE3005E: Beim Aufruf einer Austrittsaktion für den Status {0} in Statusmaschine {1} ist ein Fehler aufgetreten."},  
		{ "ErrorInGuard"                      ,"CWLDE3001E: Beim Aufruf des Wächters für den Übergang {0} in der Statusmaschine {1} ist ein Fehler aufgetreten. "},  
		{ "ErrorInOtherTransitionAction"      ,"CWLDE3003E: Beim Aufruf einer Übergangsaktion für den Übergang {0} in der Statusmaschine {1} ist ein Fehler aufgetreten. "}  
	}; 
}
