/*
 * Supplies a fixed table of eight localized state-machine error and information texts, keyed by
 * message name, that java.util.ResourceBundle uses when this class's locale suffix matches the
 * requested locale.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds a text by the key in column zero and falls back to a parent bundle, if
 * there is one, for any key missing here, so keys must match the other bundles' spelling exactly.
 */
public class messages_cs extends ListResourceBundle
{
	/**
	 * Each {n} marker is an argument slot: ErrorInGuard takes three arguments (transition,
	 * machine, state), ErrorInExitAction two, and ErrorInUserAction one.
	 */
	private static final Object[][] resources = {
    		{"ErrorInGuard","CWLDE0001E: P\u0159i vyvol\u00e1n\u00ed ochrany na p\u0159echodu {0} ve stavov\u00e9m automatu {1} do\u0161lo k chyb\u011b. Bude vybr\u00e1n dal\u0161\u00ed p\u0159echod, pokud je dostupn\u00fd. Nen\u00ed-li dal\u0161\u00ed p\u0159echod dostupn\u00fd, stavov\u00fd automat z\u016fstane ve stavu {2} do v\u00fdskytu dal\u0161\u00ed ud\u00e1losti."},
			{"ErrorInEventDrivenAction","CWLDE0002E: P\u0159i vyvol\u00e1n\u00ed akce p\u0159echodu na p\u0159echodu {0} ve stavov\u00e9m automatu {1} do\u0161lo k chyb\u011b. Aktu\u00e1ln\u00ed p\u0159echod bude p\u0159ed\u010dasn\u011b ukon\u010den. Stavov\u00fd automat z\u016fstane ve stavu"},
			{"ErrorInOtherTransitionAction","CWLDE0003E: P\u0159i vyvol\u00e1n\u00ed akce p\u0159echodu na p\u0159echodu {0} ve stavov\u00e9m automatu {1} do\u0161lo k chyb\u011b. Aktu\u00e1ln\u00ed p\u0159echod se bude nad\u00e1le prov\u00e1d\u011bt."},
			{"ErrorInEntryAction","CWLDE0004E: P\u0159i vyvol\u00e1n\u00ed akce polo\u017eky na stavu {0} ve stavov\u00e9m automatu {1} do\u0161lo k chyb\u011b. Aktu\u00e1ln\u00ed p\u0159echod se bude nad\u00e1le prov\u00e1d\u011bt."},
			{"ErrorInExitAction","CWLDE0005E: P\u0159i vyvol\u00e1n\u00ed akce ukon\u010den\u00ed na stavu {0} ve stavov\u00e9m automatu {1} do\u0161lo k chyb\u011b."},
    		{"ErrorInUserAction","CWLDE0006E: P\u0159i \u010dinnosti stavov\u00e9ho automatu {0} do\u0161lo k chyb\u011b"},
			{"EnglishOnlyMessage","CWLDE0007I: Pouze anglick\u00e1 zpr\u00e1va. Jin\u00e9 jazyky budou v dal\u0161\u00edch verz\u00edch tohoto produktu: {0}"},
			{"NoSelectableTransition","CWLDE0008E: Nebylo mo\u017en\u00e9 vybrat \u017e\u00e1dn\u00fd p\u0159echod ze stavu {0} pro operaci {1}"},
	};

	public Object[][] getContents()
	{
		return resources;
	}
}
