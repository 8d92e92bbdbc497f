/*
 * Holds the Romanian text of the same mediation messages as a ListResourceBundle. The static table
 * maps each key to its translated message, and getContents passes that table to ResourceBundle,
 * which builds its lookup map from it on first access. A lookup for a Romanian locale checks these
 * keys first and falls back to the parent bundle with the same base name for any key absent here.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * The _ro suffix is how ResourceBundle.getBundle associates this class with a Romanian locale, so
 * the class name has to keep that form.
 */
public class MediationPIIMessages_ro extends ListResourceBundle {
	/**
	 * Rows are {key, message} pairs whose keys must match those in the other translations one for
	 * one, or a lookup would silently fall through to the parent bundle. Brace indexes refer to
	 * argument positions, not to order in the sentence: in target.method.not.found, the operation
	 * {1} is named before the interface {0}.
	 */
	private static final Object contents[][] = { 
		{ "unsupported.interaction", "CWLAU0000E: Tipul de interacţiune nesuportat \"{3}\" rezultat în urma folosirii mapării de interfaţă \"{0}\" cu operaţia sursă \"{1}\" şi operaţia destinaţie {2}." }, 
		{ "invalid.references", "CWLAU0001E: Componenta mapării de interfaţă \"{0}\" are zero sau mai multe referinţe." }, 
		{ "ticket.retrieval.failed", "CWLAU0002E: Maparea de interfaţă \"{0}\" nu poate extrage tichetul din baza de date (componenta destinaţie: {1} cu operaţia {2})." },
		{ "cannot.load.ifm", "CWLAU0003E: Fişierul mapării de interfaţă \"{0}\" nu poate fi încărcat." },
		{ "cannot.load.ifm.io", "CWLAU0004E: Fişierul mapării de interfaţă \"{0}\" nu poate fi încărcat. A fost aruncată următoarea excepţie: {1}." },
		{ "error.calling.map", "CWLAU0005E: A apărut următoarea eroare la maparea de interfaţă \"{0}\" (operaţie sursă \"{1}\" şi operaţie destinaţie \"{2}\") când a invocat maparea \"{3}\" în contextul de apelare {5}." }, 
		{ "unexpected.async", "CWLAU0006E: Următoarea excepţie neaşteptată a apărut în timpul mapării interfeţei \"{1}\" cu operaţia sursă \"{2}\" şi operaţia destinaţie {3}: {0}." },
		{ "error.calling.java.snippet", "CWLAU0007E: Maparea de interfaţă {0} (metodă sursă {1}, metodă destinaţie {2}) a cauzat următoarea excepţie în timpul apelului fragmentului Java {3}: {4}." },
		{ "unknown.java.snippet.class", "CWLAU0008E: Maparea interfeţei {0} (metodă sursă {1}, metodă destinaţie {2}) nu recunoaşte tipul de clasă \"{3}\" la maparea cu fragmentul Java." },
		{ "unknown.java.snippet.parameter", "CWLAU0009E: Maparea de interfaţă {0} (metodă sursă {1}, metodă destinaţie {2}) nu poate folosi tipul de parametru \"{4}\" la apelarea unui fragment Java cu clasa {3}." },
		{ "setValue.unsupported.type", "CWLAU0010E: Maparea de interfaţă {0} (operaţie sursă {1}, operaţie destinaţie {2}) include tipul {3}, care este nesuportat la rularea mapării parametrului setValue cu valoarea {4}." }, 
		{ "setValue.unsupported.type.sdo", "CWLAU0011E: Maparea de interfaţă {0} (operaţie sursă {1}, operaţie destinaţie {2}) include tipul {3}, care nu este suportat la rularea mapării parametrului setValue cu numele părţii {4} şi valoarea {5}." },
		{ "unsupported.fault", "CWLAU0012E: Maparea de interfaţă {0} (operaţie sursă {1}, operaţie destinaţie {2}) are un defect neaşteptat: {3}." },
		{ "duplicate.key", "CWLAU0013W: Cheia duplicată \"{0}\" a fost găsită în timpul transformării obiectului operaţional sau în timpul mapării fragmentului Java. " },
		{ "source.method.not.found", "CWLAU0014E: Operaţia sursă \"{1}\" nu poate fi găsită în interfaţa {0}." },
		{ "target.method.not.found", "CWLAU0015E: Operaţia destinaţie \"{1}\" din \"{0}\" nu poate fi găsită." },
		{ "invalid.wire", "CWLAU0016E: Maparea de interfaţă {0} (referinţă destinaţie {1}) are fire multiple." },
		{ "target.runtime.fault", "CWLAU0017E: Maparea de interfaţă {0} (operaţie sursă {1}, operaţie destinaţie {2}) a descoperit o excepţie de rulare neaşteptată: {3}." },
		{ "ignore.preferredInteractionStyle", "CWLAU0018E: Valoarea \"async\" a atributului PreferredInteractionStyle din interfaţa componentei destinaţie \"{0}\" a fost ignorată în timpul unei interacţiuni {1} folosind maparea de interfaţă {2} (operaţie sursă {3}, operaţie destinaţie {4}). Aceasta interacţiune a fost tratată ca un apel sincron-la-sincron." },

	};

	/**
	 * Exposes the static table directly. Its rows are read when the bundle builds its map, so
	 * changes to the array after that first lookup would not be seen.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
