package com.ibm.wbiserverspi.mediation;

/**
 * Base for mediations that take and return plain Objects; subclasses supply mediate and get the
 * context from JavaMediationBase.
 */
public abstract class JavaMediation extends JavaMediationBase {

	/**
	 * This is the single operation of the Mediation interface
	 */
	public abstract Object mediate(Object theMessage) throws MediateException;
	
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2007.";
}
