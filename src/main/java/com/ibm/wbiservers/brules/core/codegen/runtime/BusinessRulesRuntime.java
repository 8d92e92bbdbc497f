package com.ibm.wbiservers.brules.core.codegen.runtime;

/**
 * This is a set of functions that is used by the generated rule logic.
 * The implementation of these methods is supplied by an implementation of this 
 * interface. One instance of this interface's implementation should be registered
 * with the Business Rules Runtime, using the 
 * <code>BusinessRulesRuntimeHelper.setBusinessRulesRuntime()</code>
 * method.
 */
public interface BusinessRulesRuntime
{
	/**
	 * Implementations are registered through BusinessRulesRuntimeHelper and used by generated rule
	 * logic.
	 */
	public String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";

	/**
	 * Return a Business Object that contains a copy of the supplied argument. 
	 * The implementation of this can be a shallow or deep copy.
	 */
	commonj.sdo.DataObject copyBO( commonj.sdo.DataObject boToBeCopied );
	

	/**
	 * Return true if the two supplied Business Objects represent the same 
	 * object. Note that two different Business Objects can represent the
	 * same object if those Business Objects represent the same object
	 * in an EIS.
	 */
	public boolean areEqual( commonj.sdo.DataObject bo1, commonj.sdo.DataObject bo2 );

	
}
