/*
 * Common contract for the descriptor kinds: getDescriptorType returns one of the TYPE_ constants,
 * and each descriptor carries a settable verb.
 */
package com.ibm.wbiserver.migration.ics.datahandler.descriptor;

public interface Descriptor  {
    
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	public static final String TYPE_TLO = "tlo";

	public static final String TYPE_BO = "bo";

	public static final String TYPE_OPERATION = "operation";

	public abstract String getDescriptorType();
	
	public abstract String getVerb();

	public abstract void setVerb(String verb);
	
}
