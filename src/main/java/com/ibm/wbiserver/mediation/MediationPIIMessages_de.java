/*
 * Supplies German text for the same nineteen mediation message keys, found by the resource bundle
 * lookup through the _de suffix when a German locale is asked for. ListResourceBundle reads the
 * pairs once through getContents, and later lookups are served from its own table. The
 * placeholders {0} to {5} are positions in the argument array a caller passes when formatting, so
 * the German word order can differ from the other languages while the arguments keep the same
 * meaning.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * German messages for the interface map mediation component.
 */
public class MediationPIIMessages_de extends ListResourceBundle {
	
	/**
	 * Called by ListResourceBundle to build its lookup table, not on each getString call. Keys
	 * must match those of the other locale classes exactly, because callers ask for a key, not a
	 * text. Each key and value must be non-null, or building the table throws
	 * NullPointerException.
	 */
	public Object[][] getContents() {
		// Returns the shared static table unchanged. In the "ignore.preferredInteractionStyle"
		// text the attribute name is wrapped in doubled apostrophes, which MessageFormat prints as
		// one apostrophe each. A single apostrophe would open a quoted section instead, so {1} to
		// {4} after it would be printed literally rather than filled in.
		return resources;
	}
	 
	/* @formatter:off */ 
	private static final Object[][] resources = {
		{"unsupported.interaction", "CWLAU0000E: Der nicht unterst\u00fctzte Interaktionstyp \"{3}\" ergab sich aus der Verwendung der Schnittstellenzuordnung \"{0}\" mit der Quellenoperation \"{1}\" und der Zieloperation {2}."},
		{"cannot.load.ifm", "CWLAU0003E: Die Schnittstellenzuordnungsdatei \"{0}\" kann nicht geladen werden."},
		{"cannot.load.ifm.io", "CWLAU0004E: Die Schnittstellenzuordnungsdatei \"{0}\" kann nicht geladen werden. Es wird die folgende Ausnahmebedingung ausgegeben: {1}."},
		{"ignore.preferredInteractionStyle", "CWLAU0018E: Der Wert \"async\" des Attributs ''PreferredInteractionStyle'' in den Schnittstellen der Zielkomponente \"{0}\" wurde w\u00e4hrend einer {1}-Interaktion mit der Schnittstellenzuordnung {2} (Quellenoperation {3}, Zieloperation {4}) ignoriert. Diese Interaktion wurde als Synchron:Synchron-Aufruf gehandhabt."},
		{"unsupported.fault", "CWLAU0012E: Bei der Schnittstellenzuordnung {0} (Quellenoperation {1}, Zieloperation {2}) ist der unerwartete Fehler {3} aufgetreten."},
		{"invalid.references", "CWLAU0001E: Die Schnittstellenzuordnungskomponente \"{0}\" weist keine oder mehrere Referenzen auf."},
		{"invalid.wire", "CWLAU0016E: Die Schnittstellenzuordnung {0} (Zielreferenz {1}) verf\u00fcgt \u00fcber mehrere Verbindungen."},
		{"error.calling.java.snippet", "CWLAU0007E: Die Schnittstellenzuordnung {0} (Quellenmethode {1}, Zielmethode {2}) hat beim Aufruf des Java-Snippets {3} die folgende Ausnahmebedingung verursacht: {4}."},
		{"error.calling.map", "CWLAU0005E: Der folgende Fehler ist f\u00fcr die Schnittstellenzuordnung \"{0}\" (Quellenoperation \"{1}\" und Zieloperation \"{2}\") beim Aufrufen der Zuordnung \"{3}\" im Aufrufkontext {5} aufgetreten."},
		{"ticket.retrieval.failed", "CWLAU0002E: Die Schnittstellenzuordnung \"{0}\" kann das Ticket nicht aus der Datenbank abrufen (Zielkomponente: {1} mit Operation {2})."},
		{"unexpected.async", "CWLAU0006E: Bei der Verwendung der Schnittstellenzuordnung \"{1}\" mit der Quellenoperation \"{2}\" und der Zieloperation {3} ist die folgende unerwartete Ausnahmebedingung aufgetreten: {0}."},
        {"unknown.java.snippet.class", "CWLAU0008E: Die Schnittstellenzuordnung {0} (Quellenmethode {1}, Zielmethode {2}) konnte bei der Zuordnung des Java-Snippets den Klassentyp \"{3}\" nicht erkennen."},
        {"unknown.java.snippet.parameter", "CWLAU0009E: Die Schnittstellenzuordnung {0} (Quellenmethode {1}, Zielmethode {2}) kann beim Aufruf des Java-Snippets mit der Klasse {3} nicht den Parametertyp \"{4}\" verwenden."},
        {"target.runtime.fault", "CWLAU0017E: Bei der Schnittstellenzuordnung {0} (Quellenoperation {1}, Zieloperation {2}) ist eine unerwartete Ausnahmebedingung zur Laufzeit ({3}) abgefangen worden."},
        {"duplicate.key", "CWLAU0013W: Bei der Business-Objektumsetzung oder Java-Snippet-Zuordnung wurde der doppelt vorhandene Schl\u00fcssel \"{0}\" gefunden. "},
        {"setValue.unsupported.type", "CWLAU0010E: Die Schnittstellenzuordnung {0} (Quellenoperation {1}, Zieloperation {2}) weist den Typ {3} auf, der bei der Ausf\u00fchrung der setValue-Parameterzuordnung mit dem Wert {4} nicht unterst\u00fctzt wird."},
        {"setValue.unsupported.type.sdo", "CWLAU0011E: Die Schnittstellenzuordnung {0} (Quellenoperation {1}, Zieloperation {2}) weist den Typ {3} auf, der bei der Ausf\u00fchrung der setValue-Parameterzuordnung mit dem Abschnittsnamen {4} und dem Wert {5} nicht unterst\u00fctzt wird."},
        {"source.method.not.found", "CWLAU0014E: Die Quellenoperation \"{1}\" wurde in der Schnittstelle {0} nicht gefunden."},
        {"target.method.not.found", "CWLAU0015E: Die Zieloperation \"{1}\" in \"{0}\" wurde nicht gefunden."}
	};
	/* @formatter:on */ 
}
