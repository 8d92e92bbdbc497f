/*
 * Maps each of the eight state-machine message keys to a translated text and hands the table to
 * ListResourceBundle for locale-based lookup.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

public class messages_hu extends ListResourceBundle
{
	/**
	 * In NoSelectableTransition, {1} appears before {0} because the translation puts the words in
	 * a different order; the number selects the argument, not its position, so with the arguments
	 * ("S1", "op") the text still shows op for the operation and S1 for the state.
	 */
	private static final Object[][] resources = {
    		{"ErrorInGuard","CWLDE0001E: Hiba t\u00f6rt\u00e9nt a(z) {0} \u00e1tmenet \u0151r\u00e9nek megh\u00edv\u00e1sakor a(z){1} \u00e1llapotautomat\u00e1ban. M\u00e1sik \u00e1tmenet ker\u00fcl kijel\u00f6l\u00e9sre, ha van ilyen. Ha nem \u00e1ll rendelkez\u00e9sre m\u00e1sik \u00e1tmenet, akkor az \u00e1llapotautomata tov\u00e1bbi esem\u00e9nyek bek\u00f6vetkez\u00e9s\u00e9ig {2} \u00e1llapotban marad."},
			{"ErrorInEventDrivenAction","CWLDE0002E: Hiba t\u00f6rt\u00e9nt a(z) {0} \u00e1tmenet \u00e1tmenetm\u0171velet\u00e9nek megh\u00edv\u00e1sakor a(z){1} \u00e1llapotautomat\u00e1ban. Az aktu\u00e1lis \u00e1tmenet megszakad. Az \u00e1llapotautomata az adott \u00e1llapotban marad."},
			{"ErrorInOtherTransitionAction","CWLDE0003E: Hiba t\u00f6rt\u00e9nt a(z) {0} \u00e1tmenet \u00e1tmenetm\u0171velet\u00e9nek megh\u00edv\u00e1sakor a(z){1} \u00e1llapotautomat\u00e1ban. Az aktu\u00e1lis \u00e1tmenet v\u00e9grehajt\u00e1sa folytat\u00f3dik."},
			{"ErrorInEntryAction","CWLDE0004E: Hiba t\u00f6rt\u00e9nt a(z) {0} \u00e1llapot bel\u00e9p\u00e9si m\u0171velet\u00e9nek megh\u00edv\u00e1sakor a(z){1} \u00e1llapotautomat\u00e1ban. Az aktu\u00e1lis \u00e1tmenet v\u00e9grehajt\u00e1sa folytat\u00f3dik."},
			{"ErrorInExitAction","CWLDE0005E: Hiba t\u00f6rt\u00e9nt a(z) {0} \u00e1llapot kil\u00e9p\u00e9si m\u0171velet\u00e9nek megh\u00edv\u00e1sakor a(z){1} \u00e1llapotautomat\u00e1ban."},
    		{"ErrorInUserAction","CWLDE0006E: Hiba t\u00f6rt\u00e9nt a(z) {0} \u00e1llapotautomata v\u00e9grehajt\u00e1sakor."},
			{"EnglishOnlyMessage","CWLDE0007I: Angol nyelv\u0171 \u00fczenet. A term\u00e9k k\u00f6vetkez\u0151 kiad\u00e1saiban tov\u00e1bbi nyelvek is beker\u00fclhetnek: {0}"},
			{"NoSelectableTransition","CWLDE0008E: A(z) {1} m\u0171velethez nem v\u00e1laszthat\u00f3 ki {0} \u00e1llapotb\u00f3l v\u00e9gzett \u00e1tmenet."},
    };

	/**
	 * Called by ListResourceBundle when it builds the key map for this bundle.
	 */
	public Object[][] getContents()
	{
		return resources;
	}
}
