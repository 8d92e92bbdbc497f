/*
 * Reports an operation that has neither a default business rule target nor any targets qualified
 * by date ranges, which its message says breaks the at-least-one-target rule. The operation is
 * kept for the caller.
 */
package com.ibm.wbiserver.brules.mgmt.problem;

import com.ibm.wbiserver.brules.mgmt.Operation;

import java.io.Serializable;

public class ProblemOperationContainsNoTargets extends Problem 
												implements Serializable {
    
    static public final String COPYRIGHT = "(C) Copyright Acme Software " + "2007.";
	
	/**
	 * Pins the serialized version, so streams written before a change stay readable only while it
	 * is unchanged.
	 */
	private static final long serialVersionUID = -8406277999864310653L;
	
	private Operation operation = null;
    
    public ProblemOperationContainsNoTargets(Operation operation) {
        super(ValidationError.OPERATION_CONTAINS_NO_TARGETS);
        this.operation = operation;
    }

    public Operation getOperation() {
        return operation;
    }
    
    public String getErrorMessage() {
     return "The operation has no default business rule target and also has " +
                    			"no business rule targets qualified by date ranges. An " +
                    			"operation must have at least one target.";
    }

}
