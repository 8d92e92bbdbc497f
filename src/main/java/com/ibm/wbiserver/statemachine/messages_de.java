/*
 * Holds eight texts for the state-machine error and information keys, served through the standard
 * ListResourceBundle lookup for the locale matching this class's suffix.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

public class messages_de extends ListResourceBundle
{
	/**
	 * Keys and texts must be non-null, because ListResourceBundle throws NullPointerException when
	 * it builds its lookup map from a row with a null entry; EnglishOnlyMessage stays in English
	 * here while the other seven rows are translated.
	 */
	private static final Object[][] resources = {
    		{"ErrorInGuard","CWLDE0001E: Beim Aufruf des W\u00e4chters f\u00fcr den \u00dcbergang {0} in Statusmaschine {1} ist ein Fehler aufgetreten. Wenn ein anderer \u00dcbergang verf\u00fcgbar ist, wird dieser ausgew\u00e4hlt. Ist kein anderer \u00dcbergang verf\u00fcgbar, wird die Statusmaschine im Status {2} verbleiben, bis ein weiteres Ereignis auftritt."},
			{"ErrorInEventDrivenAction","CWLDE0002E: Beim Aufruf einer \u00dcbergangsaktion f\u00fcr den \u00dcbergang {0} in Statusmaschine {1} ist ein Fehler aufgetreten. Der aktuelle \u00dcbergang wird abgebrochen. Die Statusmaschine verbleibt im Status."},
			{"ErrorInOtherTransitionAction","CWLDE0003E: Beim Aufruf einer \u00dcbergangsaktion f\u00fcr den \u00dcbergang {0} in Statusmaschine {1} ist ein Fehler aufgetreten. Die Ausf\u00fchrung des aktuellen \u00dcbergangs wird fortgesetzt."},
			{"ErrorInEntryAction","CWLDE0004E: Beim Aufruf einer Eintrittsaktion f\u00fcr den Status {0} in Statusmaschine {1} ist ein Fehler aufgetreten. Die Ausf\u00fchrung des aktuellen \u00dcbergangs wird fortgesetzt."},
			{"ErrorInExitAction","CWLDE0005E: Beim Aufruf einer Austrittsaktion f\u00fcr den Status {0} in Statusmaschine {1} ist ein Fehler aufgetreten."},
    		{"ErrorInUserAction","CWLDE0006E: Beim Ausf\u00fchren der Statusmaschine {0} ist ein Fehler aufgetreten."},
			{"EnglishOnlyMessage","CWLDE0007I: English only message. Future releases of this product will include other languages: {0}"},
			{"NoSelectableTransition","CWLDE0008E: F\u00fcr die Operation {1} konnte kein \u00dcbergang vom Status {0} ausgew\u00e4hlt werden."},
    };

	/**
	 * ListResourceBundle calls this when it first builds its key map, not on each getString call,
	 * so edits to the table take effect only for newly loaded bundles.
	 */
	public Object[][] getContents()
	{
		return resources;
	}
}
