/*
 * Spanish variant of the state machine error messages, used by ResourceBundle lookup for Spanish
 * locales, with the base bundle as its parent.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle with the state machine error messages
 */
public class BSMPIIMessages_es extends ListResourceBundle {

	/**
	 * Returns the same static table on every call; ListResourceBundle builds its key lookup from
	 * it.
	 */
	public Object[][] getContents() { 
		 return resources; 
	} 

	/**
	 * The two transition-action keys share identical Spanish text here, so only the message code
	 * at the start tells the two cases apart in a log.
	 */
	private static final Object[][] resources = { 
		{ "ErrorInEntryAction"                ,"CWLDE3004E: Se ha producido un error al invocar una acción de entrada en el estado {0} de la máquina de estado {1}. " },
		{ "ErrorInEventDrivenAction"          ,"CWLDE3002E: Se ha producido una excepción al invocar una acción de transición en la transición {0} de la máquina de estado {1}. "},  
		{ "ErrorInExitAction"                 ,"CWLDE3005E: Se ha producido un error al invocar una acción de salida en el estado {0} de la máquina de estado {1}."},  
		{ "ErrorInGuard"                      ,"CWLDE3001E: Se ha producido un error durante la invocación de la guardia en la transición {0} de la máquina de estado {1}. "},  
		{ "ErrorInOtherTransitionAction"      ,"CWLDE3003E: Se ha producido una excepción al invocar una acción de transición en la transición {0} de la máquina de estado {1}. "}  
	}; 
}
