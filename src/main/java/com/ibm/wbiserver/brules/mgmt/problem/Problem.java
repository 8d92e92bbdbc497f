package com.ibm.wbiserver.brules.mgmt.problem;

import java.io.Serializable;

/**
 * Base class for validation problems, carrying an error type and a readable message. The type
 * passed in is stored as given, without checks.
 */
public abstract class Problem implements Serializable {
    
    static public final String COPYRIGHT = "(C) Copyright Acme Software " + "2007.";

    private ValidationError errorType = null;

    public Problem(ValidationError errorType) {
        this.errorType = errorType;
    }

    public ValidationError getErrorType() {
        return errorType;
    }

    /**
     * Returns a human-readable description of the problem.
     * 
     * @return a human-readable description of the problem.
     */
    public abstract String getErrorMessage();

}
