/*
 * Provides eight translated state-machine error and information messages as key-text pairs for
 * ResourceBundle lookup under this class's locale suffix.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

public class messages_es extends ListResourceBundle
{
	/**
	 * Worked example: formatting ErrorInGuard with the arguments ("T1", "M1", "S1") puts T1 in
	 * place of {0}, M1 in place of {1} and S1 in place of {2}; a caller passing only two arguments
	 * leaves {2} unfilled.
	 */
	private static final Object[][] resources = {
    		{"ErrorInGuard","CWLDE0001E: Se ha producido un error durante la invocaci\u00f3n del elemento de seguridad sobre la transici\u00f3n {0} en la m\u00e1quina de estado {1}. Se seleccionar\u00e1 otra transici\u00f3n si est\u00e1 disponible. Si no hay otra transici\u00f3n disponible, la m\u00e1quina de estado seguir\u00e1 en estado {2} hasta que se produzca otro suceso"},
			{"ErrorInEventDrivenAction","CWLDE0002E: Se ha producido un error durante la invocaci\u00f3n de una acci\u00f3n de transici\u00f3n sobre la transici\u00f3n {0} en la m\u00e1quina de estado {1}. La transici\u00f3n actual se cancelar\u00e1. La m\u00e1quina de estado seguir\u00e1 en el estado"},
			{"ErrorInOtherTransitionAction","CWLDE0003E: Se ha producido un error durante la invocaci\u00f3n de una acci\u00f3n de transici\u00f3n sobre la transici\u00f3n {0} en la m\u00e1quina de estado {1}. La transici\u00f3n actual seguir\u00e1 en ejecuci\u00f3n"},
			{"ErrorInEntryAction","CWLDE0004E: Se ha producido un error durante la invocaci\u00f3n de una acci\u00f3n de entrada sobre el estado {0} en la m\u00e1quina de estado {1}. La transici\u00f3n actual seguir\u00e1 en ejecuci\u00f3n"},
			{"ErrorInExitAction","CWLDE0005E: Se ha producido un error durante la invocaci\u00f3n de una acci\u00f3n de salida sobre el estado {0} en la m\u00e1quina de estado {1}"},
    		{"ErrorInUserAction","CWLDE0006E: Se ha producido un error durante la ejecuci\u00f3n de la m\u00e1quina de estado {0}"},
			{"EnglishOnlyMessage","CWLDE0007I: Mensaje s\u00f3lo en ingl\u00e9s. Pr\u00f3ximos releases de este producto incluir\u00e1n otros idiomas: {0}"},
			{"NoSelectableTransition","CWLDE0008E: No se ha podido seleccionar una transici\u00f3n desde el estado {0} para la operaci\u00f3n {1}"},
    };

	/**
	 * Hands back the static array itself rather than a copy, so each instance of this bundle class
	 * reads the same rows and any change written into them would be seen by all of them.
	 */
	public Object[][] getContents()
	{
		return resources;
	}
}
