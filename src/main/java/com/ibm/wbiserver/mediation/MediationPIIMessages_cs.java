/*
 * Supplies Czech text for the nineteen message keys of the interface map mediation through the
 * standard Java resource bundle lookup, which picks this class by its _cs suffix when a Czech
 * locale is requested. ListResourceBundle calls getContents to load the key and text pairs into
 * its own lookup table, and getString or getObject then return the text for a key. Each text
 * begins with the same message identifier as the matching key in the other locale classes, so a
 * logged message can be tied to one condition in any language. Accented letters are written as
 * Unicode escape sequences, which Java turns into characters before compiling, so the source stays
 * plain ASCII.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * Czech messages for the interface map mediation component.
 */
public class MediationPIIMessages_cs extends ListResourceBundle {
	
	/**
	 * ListResourceBundle calls this lazily when a key is first needed, not on every lookup, and
	 * copies the pairs into a map that later getString calls read. Each inner array must hold a
	 * non-null String key and a non-null value, or building that map throws NullPointerException.
	 * A key missing here is searched for in the parent bundle, and MissingResourceException
	 * follows if no bundle in the chain has it.
	 */
	public Object[][] getContents() {
		// Returns the static array itself, not a copy, so every instance shares one table.
		// Example: when formatted with java.text.MessageFormat and the arguments "a.ifm" and
		// "IOException", the "cannot.load.ifm.io" text becomes the CWLAU0004E message with the
		// file name in quotes where {0} stands and the exception text in place of {1}.
		return resources;
	}
	 
	/* @formatter:off */ 
	private static final Object[][] resources = {
		{"unsupported.interaction", "CWLAU0000E: Nepodporovan\u00fd typ interakce \"{3}\" je v\u00fdsledkem pou\u017eit\u00ed mapy rozhran\u00ed \"{0}\" se zdrojovou operac\u00ed \"{1}\" a c\u00edlovou operac\u00ed {2}."},
		{"cannot.load.ifm", "CWLAU0003E: Nelze na\u010d\u00edst mapovac\u00ed soubor rozhran\u00ed \"{0}\"."},
		{"cannot.load.ifm.io", "CWLAU0004E: Nelze na\u010d\u00edst mapovac\u00ed soubor rozhran\u00ed \"{0}\". Do\u0161lo k v\u00fdjimce: {1}."},
		{"ignore.preferredInteractionStyle", "CWLAU0018E: Hodnota \"async\" atributu PreferredInteractionStyle rozhran\u00ed c\u00edlov\u00e9 komponenty \"{0}\" byla b\u011bhem interakce {1} s pou\u017eit\u00edm mapy rozhran\u00ed {2} (zdrojov\u00e1 operace {3}, c\u00edlov\u00e1 operace {4}) ignorov\u00e1na. Tato interakce byla zpracov\u00e1na jako vol\u00e1n\u00ed typu synchronn\u00ed-synchronn\u00ed."},
		{"unsupported.fault", "CWLAU0012E: Mapov\u00e1n\u00ed rozhran\u00ed {0} (zdrojov\u00e1 operace {1}, c\u00edlov\u00e1 operace {2}) m\u00e1 neo\u010dek\u00e1vanou poruchu: {3}."},
		{"invalid.references", "CWLAU0001E: Komponenta mapy rozhran\u00ed \"{0}\" nem\u00e1 \u017e\u00e1dn\u00fd odkaz nebo m\u00e1 v\u00edce ne\u017e jeden."},
		{"invalid.wire", "CWLAU0016E: Mapov\u00e1n\u00ed rozhran\u00ed {0} (c\u00edlov\u00fd odkaz {1}) m\u00e1 v\u00edce spojen\u00ed."},
		{"error.calling.java.snippet", "CWLAU0007E: Mapov\u00e1n\u00ed rozhran\u00ed {0} (zdrojov\u00e1 metoda {1}, c\u00edlov\u00e1 metoda {2}) zp\u016fsobilo p\u0159i vol\u00e1n\u00ed \u00faseku k\u00f3du Java {3} n\u00e1sleduj\u00edc\u00ed v\u00fdjimku: {4}."},
		{"error.calling.map", "CWLAU0005E: Do\u0161lo k n\u00e1sleduj\u00edc\u00ed chyb\u011b mapy rozhran\u00ed \"{0}\" (zdrojov\u00e1 operace \"{1}\" a c\u00edlov\u00e1 operace \"{2}\"), kdy\u017e vyvolala mapu \"{3}\" v kontextu vol\u00e1n\u00ed {5}."},
		{"ticket.retrieval.failed", "CWLAU0002E: Mapa rozhran\u00ed \"{0}\" nem\u016f\u017ee na\u010d\u00edst pr\u016fvodku z datab\u00e1ze (c\u00edlov\u00e1 komponenta: {1} s operac\u00ed {2})."},
		{"unexpected.async", "CWLAU0006E: P\u0159i pou\u017eit\u00ed mapov\u00e1n\u00ed rozhran\u00ed \"{1}\" se zdrojovou operac\u00ed \"{2}\" a c\u00edlovou operac\u00ed {3} do\u0161lo k n\u00e1sleduj\u00edc\u00ed neo\u010dek\u00e1van\u00e9 v\u00fdjimce: {0}."},
        {"unknown.java.snippet.class", "CWLAU0008E: Mapov\u00e1n\u00ed rozhran\u00ed {0} (zdrojov\u00e1 metoda {1}, c\u00edlov\u00e1 metoda {2}) p\u0159i mapov\u00e1n\u00ed s pou\u017eit\u00edm \u00faseku k\u00f3du Java nerozpoznalo typ t\u0159\u00eddy \"{3}\"."},
        {"unknown.java.snippet.parameter", "CWLAU0009E: Mapov\u00e1n\u00ed rozhran\u00ed {0} (zdrojov\u00e1 metoda {1}, c\u00edlov\u00e1 metoda {2}) nem\u016f\u017ee pou\u017e\u00edt parametr typu \"{4}\" p\u0159i vol\u00e1n\u00ed \u00faseku k\u00f3du Java s t\u0159\u00eddou {3}."},
        {"target.runtime.fault", "CWLAU0017E: Mapov\u00e1n\u00ed rozhran\u00ed {0} (zdrojov\u00e1 operace {1}, c\u00edlov\u00e1 operace {2}) zachytila neo\u010dek\u00e1vanou v\u00fdjimku za b\u011bhu: {3}."},
		{"duplicate.key", "CWLAU0013W: B\u011bhem transformace obchodn\u00edho objektu nebo mapov\u00e1n \u00faseku k\u00f3du Java byl nalezen duplicitn\u00ed kl\u00ed\u010d \"{0}\". "},
        {"setValue.unsupported.type", "CWLAU0010E: Mapov\u00e1n\u00ed rozhran\u00ed {0} (zdrojov\u00e1 operace {1}, c\u00edlov\u00e1 operace {2}) obsahuje typ {3}, kter\u00fd nen\u00ed podporovan\u00fd p\u0159i spu\u0161t\u011bn\u00ed mapov\u00e1n\u00ed parametru setValue s hodnotou {4}."},
        {"setValue.unsupported.type.sdo", "CWLAU0011E: Mapov\u00e1n\u00ed rozhran\u00ed {0} (zdrojov\u00e1 operace {1}, c\u00edlov\u00e1 operace {2}) obsahuje typ {3}, kter\u00fd nen\u00ed podporovan\u00fd p\u0159i spu\u0161t\u011bn\u00ed mapov\u00e1n\u00ed parametru setValue s n\u00e1zvem \u010d\u00e1sti {4} a hodnotou {5}."},
        {"source.method.not.found", "CWLAU0014E: Zdrojovou operaci \"{1}\" nelze v rozhran\u00ed {0} naj\u00edt."},
        {"target.method.not.found", "CWLAU0015E: Nelze nal\u00e9zt c\u00edlovou operaci \"{1}\" v \"{0}\"."}			
	};	
	/* @formatter:on */ 	
}
