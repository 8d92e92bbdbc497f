/*
 * Supplies the pt-locale rows of the MediationPIIMessages bundle family, with the same keys in the
 * same order as the ko and pl classes. getContents returns them to ListResourceBundle, which
 * serves all lookups and parent fallback from them.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle tries candidate names from most to least specific. A request for a
 * locale such as pt_BR therefore lands on this class when no more specific class for that country
 * exists.
 */
public class MediationPIIMessages_pt extends ListResourceBundle {

    /**
     * The superclass calls this method, not the code that shows messages; that code calls
     * getString or getObject with one of the keys below. Those calls throw
     * MissingResourceException when neither this bundle nor any parent has the key.
     */
    public Object[][] getContents() {
        // Because the array is returned as is, the key set that getKeys and keySet report is
        // exactly the first elements of these rows plus any keys from the parent.
        return resources;
    }

    /**
     * Placeholders need not appear in index order. In unexpected.async the exception argument {0}
     * is printed last, after {1}, {2} and {3}, and in unknown.java.snippet.parameter {4} comes
     * before {3}. Reordering a sentence during translation therefore only moves the braces and
     * never renumbers them. The duplicate.key message ends with a trailing space and is the only
     * row whose code ends in W rather than E.
     */
    private static final Object[][] resources = {
            { "cannot.load.ifm",
                    "CWLAU0003E: The interface map file \"{0}\" cannot be loaded." },
            { "cannot.load.ifm.io",
                    "CWLAU0004E: The interface map file \"{0}\" cannot be loaded. The following exception was thrown: {1}." },
            { "duplicate.key",
                    "CWLAU0013W: The duplicate key \"{0}\" was found during business object transformation or Java snippet mapping. " }, 
            { "error.calling.java.snippet",
                    "CWLAU0007E: The interface mapping {0} (source method {1}, target method {2}) caused the following exception while calling the Java snippet {3}: {4}." },
            { "error.calling.map",
                    "CWLAU0005E: The following error occurred with the interface map \"{0}\" (source operation \"{1}\" and target operation \"{2}\") when it invoked the map \"{3}\" in the calling context {5}." },
            { "ignore.preferredInteractionStyle",
                    "CWLAU0018E: The value \"async\" of the PreferredInteractionStyle attribute on the interfaces of the target component \"{0}\" was ignored during an {1} interaction using the interface map {2} (source operation {3}, target operation {4}). This interaction was handled as a synchronous-to-synchronous call." },
            { "invalid.references",
                    "CWLAU0001E: The interface map component \"{0}\" has either zero or more than one reference." },
            { "invalid.wire",
                    "CWLAU0016E: The interface mapping {0} (target reference {1}) has multiple wires." },
            { "setValue.unsupported.type",
                    "CWLAU0010E: The interface mapping {0} (source operation {1}, target operation {2}) includes the type {3}, which is unsupported when running setValue parameter mapping with the value {4}." },
            { "setValue.unsupported.type.sdo",
                    "CWLAU0011E: The interface mapping {0} (source operation {1}, target operation {2}) includes the type {3}, which is unsupported when running setValue parameter mapping with the part name {4} and the value {5}." },
            { "source.method.not.found",
                    "CWLAU0014E: The source operation \"{1}\" cannot be found in the interface {0}." },
            { "target.method.not.found",
                    "CWLAU0015E: The target operation \"{1}\" in \"{0}\" cannot be found." },
            { "target.runtime.fault",
                    "CWLAU0017E: The interface mapping {0} (source operation {1}, target operation {2}) has caught an unexpected runtime exception: {3}." },
            { "ticket.retrieval.failed",
                    "CWLAU0002E: The interface map \"{0}\" cannot retrieve the ticket from the database (target component: {1} with operation {2})." },
            { "unexpected.async",
                    "CWLAU0006E: The following unexpected exception occurred while using the interface mapping \"{1}\" with the source operation \"{2}\" and the target operation {3}: {0}." },
            { "unknown.java.snippet.class",
                    "CWLAU0008E: The interface mapping {0} (source method {1}, target method {2}) does not recognize the class type \"{3}\" when mapping with the Java snippet." },
            { "unknown.java.snippet.parameter",
                    "CWLAU0009E: The interface mapping {0} (source method {1}, target method {2}) cannot use the parameter type \"{4}\" when calling a Java snippet with the class {3}." },
            { "unsupported.fault",
                    "CWLAU0012E: The interface mapping {0} (source operation {1}, target operation {2}) has an unexpected fault: {3}." },
            { "unsupported.interaction",
                    "CWLAU0000E: The unsupported interaction type \"{3}\" resulted from using the interface map \"{0}\" with the source operation \"{1}\" and the target operation {2}." }
    };

}
