package com.ibm.wbiservers.brules.core.codegen.runtime;

import commonj.sdo.DataObject;

/**
 * This class contains one member of a multiple return value from a getter. One 
 * method that can be used to return multiple values from a method is to return 
 * an instance of a class that contains all the values to be returned. This is
 * what this class does. In our case, we generate one of these to return a
 * Business Object and a field name from a getter.  
 */
public class DataObjectFieldNamePair
{
	/**
	 * Both values are fixed at construction and either may be null.
	 */
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007.";
	
	/**
	 * A DataObject.
	 */
	private DataObject dataObject = null;
	
	/**
	 * The name of a field in that DataObject.
	 */
	private String fieldName = null;
	
	
	/**
	 * Used so one getter can return both a DataObject and a field name within it.
	 */
	public DataObjectFieldNamePair( DataObject dobj, String field )
	{
		this.dataObject = dobj;
		this.fieldName = field;
	}

	public DataObject getDataObject( ) { return( this.dataObject ); }
	public String getFieldName( ) { return( this.fieldName ); }

}
