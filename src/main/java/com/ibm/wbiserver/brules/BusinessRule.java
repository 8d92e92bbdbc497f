package com.ibm.wbiserver.brules;

import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.scdl.OperationType;

import org.eclipse.emf.ecore.EObject;

/**
 * The public interface for BusinesRules.  This interface defines the go signal for a 
 * rule.
 */
public interface BusinessRule {
	
	    String COPYRIGHT = 
	   		"(C) Copyright IBM Corporation 2004, 2006.";
	
		/**
		 * Runs the rule for the given operation and input. Business failures reach the caller as
		 * ServiceBusinessException.
		 */
		Object execute(OperationType operation, Object input, EObject parameters)
		throws ServiceBusinessException;

}
