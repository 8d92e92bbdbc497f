/*
 * Pairs a DataObject with a verb string and classifies the verb once, in the constructor, into the
 * CREATE, DELETE, UPDATE or OTHER code that getType returns.
 */
package com.ibm.wbiserver.migration.ics.bodo.utils;

import commonj.sdo.DataObject;

public class Verb
{
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";

	protected static final String CREATE_STRING = "Create"; //$NON-NLS-1$
	protected static final String DELETE_STRING = "Delete"; //$NON-NLS-1$
	protected static final String UPDATE_STRING = "Update"; //$NON-NLS-1$
 

	protected static final int CREATE = 0;
	protected static final int DELETE = 1;
	protected static final int UPDATE = 2;
	protected static final int OTHER  = 3;

	/**
	 * Set only in the constructor; the getters return the fields as stored.
	 */
	private int type = -1;
	private DataObject target = null;
	private String verb = null;
	
	public Verb(DataObject _target, String _verb)
	{
		this.target = _target;
		this.verb = _verb;
		
	
		// Matching is exact and case-sensitive, so "create" or a null verb both map to OTHER, and
		// type never keeps its initial -1.
		if (CREATE_STRING.equals(verb))
			type = CREATE;
		else
		if (DELETE_STRING.equals(verb))
			type = DELETE;
		else
		if (UPDATE_STRING.equals(verb))
			type = UPDATE;
		else
			type = OTHER;
			
	}
	
	/**
	 * The type of verb
	 * @see Verb#CREATE
	 * @see Verb#DELETE
	 * @see Verb#UPDATE
	 * @see Verb#OTHER
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return Returns the target.
	 */
	public DataObject getTarget() {
		return target;
	}

	/**
	 * @return Returns the verb.
	 */
	public String getVerb() {
		return verb;
	}
}
