/*
 * Supplies the pl-locale rows of the MediationPIIMessages bundle family, keyed the same way as the
 * ko and pt classes. getContents passes the static table to ListResourceBundle for lookup.
 * ResourceBundle.getBundle chooses this class for a locale whose language is pl, and a key missing
 * here is looked up through the parent chain.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only code needed here; key lookup, key
 * enumeration and parent fallback all come from the superclass.
 */
public class MediationPIIMessages_pl extends ListResourceBundle {

    /**
     * Each returned row is read with the key at index 0 and the value at index 1. Because every
     * value is a String, callers can fetch it with getString as well as getObject.
     */
    public Object[][] getContents() {
        // Returns the static table itself. ListResourceBundle copies its rows into its own lookup
        // map once, so later lookups on the same bundle instance do not read this array again.
        return resources;
    }

    private static final Object[][] resources = {
            { "cannot.load.ifm",
                    "CWLAU0003E: Nie mo\u017cna za\u0142adowa\u0107 pliku odwzorowania interfejsu \"{0}\"." },
            { "cannot.load.ifm.io",
                    "CWLAU0004E: Nie mo\u017cna za\u0142adowa\u0107 pliku odwzorowania interfejsu \"{0}\". Zg\u0142oszono nast\u0119puj\u0105cy wyj\u0105tek: {1}." },
            { "duplicate.key",
                    "CWLAU0013W: Znaleziono zduplikowany klucz \"{0}\" podczas transformacji obiektu biznesowego lub odwzorowywania fragmentu kodu Java. " }, 
            { "error.calling.java.snippet",
                    "CWLAU0007E: Odwzorowanie interfejsu {0} (metoda \u017Ar\u00F3d\u0142owa {1}, metoda docelowa {2}) spowodowa\u0142o nast\u0119puj\u0105cy wyj\u0105tek podczas wywo\u0142ywania fragmentu kodu Java {3}: {4}." },
            { "error.calling.map",
                    "CWLAU0005E: Wyst\u0105pi\u0142 nast\u0119puj\u0105cy b\u0142\u0105d zwi\u0105zany z odwzorowaniem interfejsu \"{0}\" (operacja \u017Ar\u00F3d\u0142owa \"{1}\" i operacja docelowa \"{2}\"), kiedy wywo\u0142ano odwzorowanie \"{3}\" w kontek\u015Bcie wywo\u0142ania {5}." },
            { "ignore.preferredInteractionStyle",
                    "CWLAU0018E: Warto\u015B\u0107 \"async\" (asynchroniczny) atrybutu PreferredInteractionStyle interfejs\u00F3w komponentu docelowego \"{0}\" zosta\u0142a zignorowana podczas interakcji {1} u\u017cywaj\u0105cej odwzorowania interfejsu {2} (operacja \u017Ar\u00F3d\u0142owa {3}, operacja docelowa {4}). Ta interakcja by\u0142a obs\u0142ugiwana jako wywo\u0142anie synchroniczno-synchroniczne." },
            { "invalid.references",
                    "CWLAU0001E: Komponent odwzorowania interfejsu \"{0}\" zawiera wi\u0119cej ni\u017c jedno odwo\u0142anie lub nie zawiera \u017cadnego odwo\u0142ania." },
            { "invalid.wire",
                    "CWLAU0016E: Odwzorowanie interfejsu {0} (odwzorowanie docelowe {1}) ma wiele \u0142\u0105cznik\u00F3w." },
            { "setValue.unsupported.type",
                    "CWLAU0010E: Odwzorowanie interfejsu {0} (metoda \u017Ar\u00F3d\u0142owa {1}, metoda docelowa {2}) zawiera typ {3}, kt\u00F3ry jest nieobs\u0142ugiwany podczas wykonywania odwzorowywania parametru setValue z warto\u015Bci\u0105 {4}." },
            { "setValue.unsupported.type.sdo",
                    "CWLAU0011E: Odwzorowanie interfejsu {0} (metoda \u017Ar\u00F3d\u0142owa {1}, metoda docelowa {2}) zawiera typ {3}, kt\u00F3ry jest nieobs\u0142ugiwany podczas wykonywania odwzorowywania parametru setValue z nazw\u0105 cz\u0119\u015Bci {4} i warto\u015Bci\u0105 {5}." },
            { "source.method.not.found",
                    "CWLAU0014E: Nie mo\u017cna znale\u017a\u0107 operacji \u017Ar\u00F3d\u0142owej \"{1}\" w interfejsie {0}." },
            { "target.method.not.found",
                    "CWLAU0015E: Nie mo\u017cna znale\u017a\u0107 operacji docelowej \"{1}\" w interfejsie \"{0}\"." },
            { "target.runtime.fault",
                    "CWLAU0017E: Odwzorowanie interfejsu {0} (metoda \u017Ar\u00F3d\u0142owa {1}, metoda docelowa {2}) przechwyci\u0142o nieoczekiwany wyj\u0105tek czasu wykonywania: {3}." },
            { "ticket.retrieval.failed",
                    "CWLAU0002E: Odwzorowanie interfejsu \"{0}\" nie mo\u017ce pobra\u0107 biletu z bazy danych (komponent docelowy: {1}, operacja {2})." },
            { "unexpected.async",
                    "CWLAU0006E: Wyst\u0105pi\u0142 nast\u0119puj\u0105cy nieoczekiwany wyj\u0105tek podczas korzystania z odwzorowania interfejsu \"{1}\" o operacji \u017Ar\u00F3d\u0142owej \"{2}\" i operacji docelowej {3}: {0}." },
            { "unknown.java.snippet.class",
                    "CWLAU0008E: Odwzorowanie interfejsu {0} (metoda \u017Ar\u00F3d\u0142owa {1}, metoda docelowa {2}) nie rozpoznaje typu klasy \"{3}\" podczas odwzorowywania przy u\u017cyciu fragmentu kodu Java." },
            { "unknown.java.snippet.parameter",
                    "CWLAU0009E: Odwzorowanie interfejsu {0} (metoda \u017Ar\u00F3d\u0142owa {1}, metoda docelowa {2}) nie mo\u017ce u\u017cywa\u0107 typu parametru \"{4}\" podczas wywo\u0142ywania fragmentu kodu w klasie {3}." },
            { "unsupported.fault",
                    "CWLAU0012E: Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d odwzorowania interfejsu {0} (operacja \u017Ar\u00F3d\u0142owa {1}, operacja docelowa {2}): {3}." },
            { "unsupported.interaction",
                    "CWLAU0000E: Wyst\u0105pi\u0142 nieobs\u0142ugiwany typ interakcji \"{3}\" w wyniku u\u017cycia odwzorowania interfejsu \"{0}\" o operacji \u017Ar\u00F3d\u0142owej \"{1}\" i operacji docelowej {2}." }
    };

}
