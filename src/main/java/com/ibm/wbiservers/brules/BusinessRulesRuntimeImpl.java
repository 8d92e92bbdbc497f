/*
 * Gives the business rules runtime copying and equality of business objects by locating the BOCopy
 * and BOEquality services on first use and keeping them in fields.
 */
package com.ibm.wbiservers.brules;

import com.ibm.wbiservers.brules.core.codegen.runtime.BusinessRulesRuntime;
import com.ibm.websphere.bo.BOCopy;
import com.ibm.websphere.bo.BOEquality;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

/**
 * Implementation of the BusinessRulesRuntime interface.
 */
public class BusinessRulesRuntimeImpl implements BusinessRulesRuntime {
	
	public final static String COPYRIGHT = "(C) Copyright Sample Vendor 2006.";
	
	/**
	 * Created at most once per instance and shared by both methods for service lookup.
	 */
	private ServiceManager serviceManager = null;
	private BOCopy boCopyService = null;
	private BOEquality busObjEqualityService = null;

	public DataObject copyBO(DataObject dataObject) {		
		
		if (boCopyService == null) {
			if (serviceManager == null) {
				serviceManager = new ServiceManager();
			}
			boCopyService = (BOCopy) serviceManager.locateService("com/ibm/websphere/bo/BOCopy");
		}
		// Later calls reuse the cached service and skip the lookup.
		return boCopyService.copy(dataObject);
		
	}

	public boolean areEqual(DataObject dataObject1, DataObject dataObject2) {
	
		if (busObjEqualityService == null) {
			if (serviceManager == null) {
				serviceManager = new ServiceManager();
			}
			busObjEqualityService = (BOEquality) serviceManager.locateService("com/ibm/websphere/bo/BOEquality");
		}
		return busObjEqualityService.isEqual(dataObject1, dataObject2);
		
	}

}
