package com.ibm.wbiservers.brules.mgmt.impl;

/**
 * <p>An interface that enables implementing classes to lock the state of their 
 * instances such that any changes are blocked and instead exceptions are 
 * thrown.</p>
 *
 */
public interface ChangeLockable {
	
	/**
	 * Implementations are expected to pass the flag down to the objects they contain, so one call
	 * locks or unlocks a whole tree.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation " +
	"2007.";
	
	/**
	 * Calling this method with a value of <code>true</code> will result in 
	 * subsequent changes to the BusinessRuleImpl object or its contents through 
	 * this API, but one level down in the implementation hierarchy, not being 
	 * blocked.  Calling it with a value of <code>false</code> will result in 
	 * any subsequent changes to the <code>BusinessRuleImpl</code> object or 
	 * its contents being blocked and an exception thrown instead.
	 * 
	 * 
	 * @param changeable Boolean value indicating whether changes should be 
	 * permitted (<code>true</code>) or not (<code>false</code>).
	 */
	public void setChangeable(boolean changeable);
}
