package com.ibm.wbiservers.brules.core.codegen.runtime;

/**
 * Holds one process-wide BusinessRulesRuntime in a static field. There is no locking.
 */
public class BusinessRulesRuntimeHelper
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
	/**
	 * Keep a reference to the BusinessRulesRuntime instance.
	 */
	private static BusinessRulesRuntime runtimeObject = null;
	/**
	 * Keep a reference to the singular instance of this class.
	 */
	private static BusinessRulesRuntimeHelper theHelper = new BusinessRulesRuntimeHelper();
	
	
	/**
	 * Return the singular instance of BusinessRulesRuntime.
	 */
	public static BusinessRulesRuntime getBusinessRulesRuntime()
	{
		// This is null until setBusinessRulesRuntime is called.
		return( runtimeObject );
	}
	
	
	/**
	 * Set the singular instance of BusinessRulesRuntime.
	 * This method should not be called by instances of generated rule logic; 
	 * instead, it should be called exactly once per execution of the JVM by
	 * initialization code supplied by a developer.
	 */
	public static void setBusinessRulesRuntime( BusinessRulesRuntime brRuntimeObject )
	{
		// A later call replaces the earlier instance for every caller.
		runtimeObject = brRuntimeObject;
	}
	
}
