/*
 * Maps the eight state-machine message keys to translated texts and exposes them through
 * ListResourceBundle for locale-based lookup.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

public class messages_fr extends ListResourceBundle
{
	/**
	 * The doubled apostrophes are deliberate: when a text is formatted with
	 * java.text.MessageFormat, a single apostrophe starts quoted text and would stop {0} from
	 * being replaced, while two apostrophes produce one literal apostrophe, so "s''est" prints as
	 * "s'est".
	 */
	private static final Object[][] resources = {
    		{"ErrorInGuard","CWLDE0001E: Une erreur s''est produite lors de l''appel de la garde sur la transition {0}, sur la machine d''\u00e9tat {1}. Une autre transition sera s\u00e9lectionn\u00e9e, si elle est disponible. Si aucune autre transition n''est disponible, la machine d''\u00e9tat conserve l''\u00e9tat {2} jusqu''au prochain \u00e9v\u00e9nement"},
			{"ErrorInEventDrivenAction","CWLDE0002E: Une erreur s''est produite lors de l''appel d''une action de transition sur la transition {0}, sur la machine d''\u00e9tat {1}. La transition en cours va \u00eatre abandonn\u00e9e. La machine d''\u00e9tat conservera l''\u00e9tat."},
			{"ErrorInOtherTransitionAction","CWLDE0003E: Une erreur s''est produite lors de l''appel d''une action de transition sur la transition {0}, sur la machine d''\u00e9tat {1}. La transition en cours va continuer \u00e0 s''ex\u00e9cuter."},
			{"ErrorInEntryAction","CWLDE0004E: Une erreur s''est produite lors de l''appel d''une action d''entr\u00e9e sur l''\u00e9tat {0}, sur la machine d''\u00e9tat {1}. La transition en cours va continuer \u00e0 s''ex\u00e9cuter."},
			{"ErrorInExitAction","CWLDE0005E: Une erreur s''est produite lors de l''appel d''une action de sortie sur l''\u00e9tat {0}, sur la machine d''\u00e9tat {1}"},
    		{"ErrorInUserAction","CWLDE0006E: Une erreur s''est produite lors de l''ex\u00e9cution de la machine d''\u00e9tat {0}"},
			{"EnglishOnlyMessage","CWLDE0007I: Message disponible uniquement en anglais. Les futures versions de ce produit comprendront d''autres langues : {0}"},
			{"NoSelectableTransition","CWLDE0008E: Aucune transition de l''\u00e9tat {0} n''a pu \u00eatre s\u00e9lectionn\u00e9e pour l''op\u00e9ration {1}"},
    };

	/**
	 * Returns the key-text table that ListResourceBundle reads once to build its lookup map.
	 */
	public Object[][] getContents()
	{
		return resources;
	}
}
