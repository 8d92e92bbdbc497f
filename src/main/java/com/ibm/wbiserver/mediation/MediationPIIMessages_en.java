/*
 * Supplies English text for the nineteen interface map mediation message keys, selected by the
 * resource bundle lookup through the _en suffix for an English locale. ListResourceBundle loads
 * the pairs through getContents, and callers then get a text by key and fill in its numbered
 * placeholders from an argument array. Each text carries the same message identifier as the
 * matching key in the other locale classes.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * English messages for the interface map mediation component.
 */
public class MediationPIIMessages_en extends ListResourceBundle {
	
	/**
	 * ListResourceBundle calls this when it first needs its table and keeps the result, so the
	 * array is read once per bundle instance. A non-null String key and a non-null value are
	 * needed in each pair.
	 */
	public Object[][] getContents() {
		// Returns the static array without copying it. The "error.calling.map" text uses {5} and
		// not {4}, so its arguments must have at least six entries; with fewer, MessageFormat
		// prints the literal "{5}". The "unexpected.async" text takes the exception as {0} but
		// prints it last, after the map name {1} and operations {2} and {3}.
		return resources;
	}
	 
	/* @formatter:off */ 
	private static final Object[][] resources = {
		{"unsupported.interaction", "CWLAU0000E: The unsupported interaction type \"{3}\" resulted from using the interface map \"{0}\" with the source operation \"{1}\" and the target operation {2}."},
		{"cannot.load.ifm", "CWLAU0003E: The interface map file \"{0}\" cannot be loaded."},
		{"cannot.load.ifm.io", "CWLAU0004E: The interface map file \"{0}\" cannot be loaded. The following exception was thrown: {1}."},
		{"ignore.preferredInteractionStyle", "CWLAU0018E: The value \"async\" of the PreferredInteractionStyle attribute on the interfaces of the target component \"{0}\" was ignored during an {1} interaction using the interface map {2} (source operation {3}, target operation {4}). This interaction was handled as a synchronous-to-synchronous call."},
		{"unsupported.fault", "CWLAU0012E: The interface mapping {0} (source operation {1}, target operation {2}) has an unexpected fault: {3}."},
		{"invalid.references", "CWLAU0001E: The interface map component \"{0}\" has either zero or more than one reference."},
		{"invalid.wire", "CWLAU0016E: The interface mapping {0} (target reference {1}) has multiple wires."},
		{"error.calling.java.snippet", "CWLAU0007E: The interface mapping {0} (source method {1}, target method {2}) caused the following exception while calling the Java snippet {3}: {4}."},
		{"error.calling.map", "CWLAU0005E: The following error occurred with the interface map \"{0}\" (source operation \"{1}\" and target operation \"{2}\") when it invoked the map \"{3}\" in the calling context {5}."},
		{"ticket.retrieval.failed", "CWLAU0002E: The interface map \"{0}\" cannot retrieve the ticket from the database (target component: {1} with operation {2})."},
		{"unexpected.async", "CWLAU0006E: The following unexpected exception occurred while using the interface mapping \"{1}\" with the source operation \"{2}\" and the target operation {3}: {0}."},
        {"unknown.java.snippet.class", "CWLAU0008E: The interface mapping {0} (source method {1}, target method {2}) does not recognize the class type \"{3}\" when mapping with the Java snippet."},
        {"unknown.java.snippet.parameter", "CWLAU0009E: The interface mapping {0} (source method {1}, target method {2}) cannot use the parameter type \"{4}\" when calling a Java snippet with the class {3}."},
        {"target.runtime.fault", "CWLAU0017E: The interface mapping {0} (source operation {1}, target operation {2}) has caught an unexpected runtime exception: {3}."},
        {"duplicate.key", "CWLAU0013W: The duplicate key \"{0}\" was found during business object transformation or Java snippet mapping. "},
        {"setValue.unsupported.type", "CWLAU0010E: The interface mapping {0} (source operation {1}, target operation {2}) includes the type {3}, which is unsupported when running setValue parameter mapping with the value {4}."},
        {"setValue.unsupported.type.sdo", "CWLAU0011E: The interface mapping {0} (source operation {1}, target operation {2}) includes the type {3}, which is unsupported when running setValue parameter mapping with the part name {4} and the value {5}."},
        {"source.method.not.found", "CWLAU0014E: The source operation \"{1}\" cannot be found in the interface {0}."},
        {"target.method.not.found", "CWLAU0015E: The target operation \"{1}\" in \"{0}\" cannot be found."}
	};	
	/* @formatter:on */ 	
}
