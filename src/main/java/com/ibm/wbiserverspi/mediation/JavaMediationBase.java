package com.ibm.wbiserverspi.mediation;

import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;

/**
 * Package-private base that holds the execution context shared by both mediation kinds. The
 * context stays null until setContext is called.
 */
class JavaMediationBase {
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2007.";
	
	private ExecutionContext _context;
	
	/**
	 * Return the context in which the mediation is running.
	 * @return the mediation context
	 */
	public ExecutionContext getContext() {
		return _context;
	}
	
	/**
	 * Set the context of the mediation.
	 * @param newContext the mediation context
	 */
	public void setContext(ExecutionContext newContext) {
		// No check is made here, so passing null clears the context.
		_context = newContext;
	}
}
