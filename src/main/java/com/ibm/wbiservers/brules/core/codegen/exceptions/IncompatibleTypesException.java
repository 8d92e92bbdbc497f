package com.ibm.wbiservers.brules.core.codegen.exceptions;

/**
 * This exception signals an expected, incorrectly matched pair of types.
 */
public class IncompatibleTypesException extends RuntimeException {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
	/**
	 * Unchecked, so generated rule code can throw it without declaring it; the generated execute
	 * method catches it and rethrows it as a ServiceBusinessException.
	 */
	static final long serialVersionUID = 3040256797265478595L;
    
    /**
	 * Standard constructor.
	 * 
     * @param errorMsg the error message
	 */
	public IncompatibleTypesException(String errorMsg) {
		super(errorMsg);
	}
    
    /**
     * Standard constructor.
     * 
     * @param errorMsg the error message
     * @param cause the cause of the error
     */
    public IncompatibleTypesException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
    }
}
