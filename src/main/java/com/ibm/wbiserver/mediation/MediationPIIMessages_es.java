/*
 * Supplies Spanish text for the nineteen mediation message keys, chosen by the resource bundle
 * lookup through the _es suffix for a Spanish locale. ListResourceBundle reads the key and text
 * pairs once through getContents and answers later getString calls from its own table. The message
 * identifiers and placeholder numbers match the other locale classes, so callers pass the same
 * arguments whatever the language. Accented letters are written as Unicode escape sequences, which
 * Java turns into characters before compiling.
 */
package com.ibm.wbiserver.mediation;

import java.util.ListResourceBundle;

/**
 * Spanish messages for the interface map mediation component.
 */
public class MediationPIIMessages_es extends ListResourceBundle {
	
	/**
	 * Called by ListResourceBundle to fill its lookup table the first time a key is needed. Each
	 * pair needs a non-null String key and a non-null value, or building the table throws
	 * NullPointerException. A key not found here is looked up in the parent bundle, and if no
	 * bundle in the chain has it getString throws MissingResourceException.
	 */
	public Object[][] getContents() {
		// Returns the shared static array as it is. Example: "unexpected.async" formatted with the
		// arguments "NullPointerException", "m1", "op1" and "op2" gives the CWLAU0006E text naming
		// map "m1", source operation "op1" and target operation op2, and then ends with
		// NullPointerException, because {0} comes last in the text.
		return resources;
	}
	 
	/* @formatter:off */ 
	private static final Object[][] resources = {
		{"unsupported.interaction", "CWLAU0000E: Se ha producido el tipo de interacci\u00f3n no soportado \"{3}\" a partir de la utilizaci\u00f3n de la correlaci\u00f3n de interfaz \"{0}\" con la operaci\u00f3n de origen \"{1}\" y la operaci\u00f3n de destino {2}."},
		{"cannot.load.ifm", "CWLAU0003E: El archivo de correlaci\u00f3n de interfaz \"{0}\" no se puede cargar."},
		{"cannot.load.ifm.io", "CWLAU0004E: El archivo de correlaci\u00f3n de interfaz \"{0}\" no se puede cargar. Se ha generado la siguiente excepci\u00f3n: {1}."},
		{"ignore.preferredInteractionStyle", "CWLAU0018E: El valor \"async\" del atributo PreferredInteractionStyle en las interfaces del componente de destino \"{0}\" se ha ignorado durante una interacci\u00f3n de {1} que utiliza la correlaci\u00f3n de interfaz {2} (operaci\u00f3n de origen {3}, operaci\u00f3n de destino {4}). Esta interacci\u00f3n se ha manejado como una llamada de s\u00edncrono a s\u00edncrono."},
		{"unsupported.fault", "CWLAU0012E: La correlaci\u00f3n de interfaz {0} (operaci\u00f3n de origen {1}, operaci\u00f3n de destino {2}) tiene un error inesperado: {3}."},
		{"invalid.references", "CWLAU0001E: El componente de correlaci\u00f3n de interfaz \"{0}\" tiene cero o m\u00e1s de una referencia."},
		{"invalid.wire", "CWLAU0016E: La correlaci\u00f3n de interfaz {0} (referencia de destino {1}) tiene varias conexiones."},
		{"error.calling.java.snippet", "CWLAU0007E: La correlaci\u00f3n de interfaz {0} (m\u00e9todo de origen {1}, m\u00e9todo de destino {2}) ha producido la siguiente excepci\u00f3n al llamar al fragmento de c\u00f3digo Java {3}: {4}."},
		{"error.calling.map", "CWLAU0005E: Se ha producido el siguiente error con la correlaci\u00f3n de interfaz \"{0}\" (operaci\u00f3n de origen \"{1}\" y operaci\u00f3n de destino \"{2}\") cuando se invoc\u00f3 la correlaci\u00f3n \"{3}\" en el contexto de llamada {5}."},
		{"ticket.retrieval.failed", "CWLAU0002E: La correlaci\u00f3n de interfaz \"{0}\" no puede recuperar el ticket de la base de datos (componente de destino: {1} con la operaci\u00f3n {2})."},
		{"unexpected.async", "CWLAU0006E: Se ha producido la siguiente excepci\u00f3n inesperada al utilizar la correlaci\u00f3n de interfaz \"{1}\" con la operaci\u00f3n de origen \"{2}\" y la operaci\u00f3n de destino {3}: {0}."},
        {"unknown.java.snippet.class", "CWLAU0008E: La correlaci\u00f3n de interfaz {0} (m\u00e9todo de origen {1}, m\u00e9todo de destino {2}) no reconoce el tipo de clase \"{3}\" al correlacionar con el fragmento de c\u00f3digo Java."},
        {"unknown.java.snippet.parameter", "CWLAU0009E: La correlaci\u00f3n de interfaz {0} (m\u00e9todo de origen {1}, m\u00e9todo de destino {2}) no puede utilizar el tipo de par\u00e1metro \"{4}\" al llamar a un fragmento de c\u00f3digo Java con la clase {3}."},
        {"target.runtime.fault", "CWLAU0017E: La correlaci\u00f3n de interfaz {0} (operaci\u00f3n de origen {1}, operaci\u00f3n de destino {2}) ha generado una excepci\u00f3n inesperada de tiempo de ejecuci\u00f3n: {3}."},
		{"duplicate.key", "CWLAU0013W: Se ha encontrado la clave duplicada \"{0}\" durante la transformaci\u00f3n de objeto de negocio o la correlaci\u00f3n de fragmento de c\u00f3digo Java. "},
        {"setValue.unsupported.type", "CWLAU0010E: La correlaci\u00f3n de interfaz {0} (operaci\u00f3n de origen {1}, operaci\u00f3n de destino {2}) incluye el tipo {3}, que no se soporta cuando se ejecuta la correlaci\u00f3n de par\u00e1metro setValue con el valor {4}."},
        {"setValue.unsupported.type.sdo", "CWLAU0011E: La correlaci\u00f3n de interfaz {0} (operaci\u00f3n de origen {1}, operaci\u00f3n de destino {2}) incluye el tipo {3}, que no se soporta al ejecutar la correlaci\u00f3n de par\u00e1metro setValue con el nombre de componente {4} y el valor {5}."},
        {"source.method.not.found", "CWLAU0014E: La operaci\u00f3n de origen \"{1}\" no se puede encontrar en la interfaz {0}."},
        {"target.method.not.found", "CWLAU0015E: La operaci\u00f3n de destino \"{1}\" en \"{0}\" no se puede encontrar."}		
	};	
	/* @formatter:on */ 
}
