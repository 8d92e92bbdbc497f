/*
 * Supplies eight translated state-machine messages as key-text pairs for ResourceBundle to use
 * under this class's locale suffix.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

public class messages_it extends ListResourceBundle
{
	/**
	 * As in messages_fr, every apostrophe is doubled ("un''altra"), so MessageFormat prints a
	 * single apostrophe and still fills the {n} slots after it; a new translation with a lone
	 * apostrophe would leave the later markers unreplaced.
	 */
	private static final Object[][] resources = {
    		{"ErrorInGuard","CWLDE0001E: Si \u00e8 verificato un errore durante il richiamo del limite sulla transizione {0} nella macchina di stato {1}. Un''altra transizione sar\u00e0 selezionata se disponibile. Se non \u00e8 disponibile un''altra transizione, la macchina di stato rester\u00e0 in stato {2} fino a quando non si verifica un altro evento"},
			{"ErrorInEventDrivenAction","CWLDE0002E: Si \u00e8 verificato un errore durante il richiamo di un''azione di transizione sulla transizione {0} nella macchina di stato {1}. La transizione corrente verr\u00e0 interrotta. La macchina di stato rester\u00e0 nello stato"},
			{"ErrorInOtherTransitionAction","CWLDE0003E: Si \u00e8 verificato un errore durante il richiamo di un''azione di transizione sulla transizione {0} nella macchina di stato {1}. Verr\u00e0 continuata l''esecuzione della transizione corrente"},
			{"ErrorInEntryAction","CWLDE0004E: Si \u00e8 verificato un errore durante il richiamo di un''azione della voce sullo stato {0} nella macchina di stato {1}. Verr\u00e0 continuata l''esecuzione della transizione corrente"},
			{"ErrorInExitAction","CWLDE0005E: Si \u00e8 verificato un errore durante il richiamo di un''azione di uscita sullo stato {0} nella macchina di stato {1}."},
    		{"ErrorInUserAction","CWLDE0006E: Si \u00e8 verificato un errore durante l''esecuzione della macchina di stato {0}"},
			{"EnglishOnlyMessage","CWLDE0007I: Messaggio solo in Inglese. Rilasci successivi di questo prodotto comprenderanno altre lingue: {0}"},
			{"NoSelectableTransition","CWLDE0008E: Nessuna transizione dallo stato {0} pu\u00f2 essere selezionata per l''operazione {1}"},
    };

	/**
	 * Returns the static key-text array unchanged for ListResourceBundle to load.
	 */
	public Object[][] getContents()
	{
		return resources;
	}
}
