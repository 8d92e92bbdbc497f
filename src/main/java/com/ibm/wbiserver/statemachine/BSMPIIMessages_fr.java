/*
 * French variant of the state machine error messages, chosen for French locales, with the base
 * bundle as parent.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle with the state machine error messages
 */
public class BSMPIIMessages_fr extends ListResourceBundle {

	/**
	 * Returns the static table without copying it.
	 */
	public Object[][] getContents() { 
		 return resources; 
	} 

	/**
	 * Apostrophes are doubled because java.text.MessageFormat treats a single quote as the start
	 * of quoted text. When formatted through it, each '' prints as one apostrophe and {0} and {1}
	 * are still substituted. A lone quote would stop the placeholders after it from being filled.
	 */
	private static final Object[][] resources = { 
		{ "ErrorInEntryAction"                ,"CWLDE3004E: Une erreur s''est produite lors de l''appel d''une action d''entrée sur l''état {0}, sur la machine d''état {1}. " },
		{ "ErrorInEventDrivenAction"          ,"CWLDE3002E: Une erreur s''est produite lors de l''appel d''une action de transition sur la transition {0}, sur la machine d''état {1}."},  
		{ "ErrorInExitAction"                 ,"CWLDE3005E: Une erreur s''est produite lors de l''appel d''une action de sortie sur l''état {0}, sur la machine d''état {1}."},  
		{ "ErrorInGuard"                      ,"CWLDE3001E: Une erreur s''est produite lors de l''appel de la garde sur la transition {0}, sur la machine d''état {1}. "},  
		{ "ErrorInOtherTransitionAction"      ,"CWLDE3003E: Une erreur s''est produite lors de l''appel d''une action de transition sur la transition {0}, sur la machine d''état {1}."}  
	}; 
}
