/*
 * Arabic variant of the state machine error messages, chosen by ResourceBundle lookup for Arabic
 * locales, with the base bundle as parent for any key it lacks.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle with the state machine error messages
 */
public class BSMPIIMessages_ar extends ListResourceBundle {

	/**
	 * Hands back the same static table on every call.
	 */
	public Object[][] getContents() { 
		 return resources; 
	} 

	/**
	 * The keys mirror the base bundle exactly; the placeholder numbers, not their place in the
	 * sentence, decide which argument fills each slot.
	 */
	private static final Object[][] resources = { 
		{ "ErrorInEntryAction"           ,"CWLDE3004E: حدث خطأ أثناء استدعاء تصرف ادخال بالحالة {0} في جهاز الحالة {1}. " },
		{ "ErrorInEventDrivenAction"     ,"CWLDE3002E: حدث خطأ أثناء استدعاء تصرف عملية انتقالية  بالعملية الانتقالية {0} في جهاز الحالة {1}.  "},  
		{ "ErrorInExitAction"            ,"CWLDE3005E: حدث خطأ أثناء استدعاء تصرف خروج بالحالة {0} في جهاز الحالة {1}."},  
		{ "ErrorInGuard"                 ,"CWLDE3001E: حدث خطأ أثناء استدعاء القيود بالعملية الانتقالية {0} في الجهاز {1}.  "},  
		{ "ErrorInOtherTransitionAction" ,"CWLDE3003E: حدث خطأ أثناء استدعاء تصرف عملية انتقالية  بالعملية الانتقالية {0} في جهاز الحالة {1}.  "}  
	}; 
}
