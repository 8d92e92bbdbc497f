package com.ibm.wbiserver.migration.ics.datahandler.ws.adaper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

//
// CWProperty class represents a named property holding a value and a list of
// hierarchical child properties.
//
class CWProperty {
    public static final String COPYRIGHT= "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * Fixed at one slot, so getStringValues always returns a one-element array and setValue
	 * overwrites slot 0; the slot is null until setValue runs.
	 */
	private String[] values = new String[1];								// String array for the values
	private String name;													// Property name
	/**
	 * Children keep insertion order, and getHierProp returns the first match, so a later child
	 * with a duplicate name is never found by name.
	 */
	private List hierChildProps = new LinkedList();	// To preserve hierarchical structure in next level 
	
	//-------------------------------------------------------------------------
	// Function Name: getHierChildProps
	// Description:	Return the hierachical child properties of this CWProperty
	// Inputs		: none
	// Outputs		: array of the child CWProperty objects
	//-------------------------------------------------------------------------
	public CWProperty[] getHierChildProps()
	{
		CWProperty[] array = new CWProperty[hierChildProps.size()];
		// Returns a fresh array, so reordering it leaves the children unchanged, but the
		// CWProperty objects in it are shared.
		return (CWProperty[])hierChildProps.toArray(array);
	}
	
	//-------------------------------------------------------------------------
	// Function Name: getHierChildPropsList
	// Description:	Return the hierachical child properties of this CWProperty
	// Inputs		: none
	// Outputs		: the list of child CWProperty objects
	//-------------------------------------------------------------------------
	public List getHierChildPropsList()
	{
		// Returns the live list, not a copy; adding to or removing from it changes this property's
		// children.
		return hierChildProps;
	}
	
	//-------------------------------------------------------------------------
	// Function Name: getName
	// Description:	Return the name of this CWProperty object
	// Inputs		: none
	// Outputs		: the CWProperty name
	//-------------------------------------------------------------------------
	public String getName()
	{
		return name;
	}
	
	//-------------------------------------------------------------------------
	// Function Name: getHierProp
	// Description:	Get a hierachical property inside this property
	// Inputs		: String hierPropName
	// Outputs		: the CWProperty object that has the specified name
	//-------------------------------------------------------------------------
	public CWProperty getHierProp(String hierPropName)
	{
		// A null name matches nothing, even a child whose name is null.
		if (hierPropName == null) return null;
		// Search and return property corresponding to name
		Iterator it = hierChildProps.iterator();
		while (it.hasNext())
		{
			CWProperty p = (CWProperty)it.next();
			if (hierPropName.equals(p.getName())) return p;
		}
		return null;
	}

	//-------------------------------------------------------------------------
	// Function Name: getOrCreateHierProp
	// Description:	Get or create and return a hierachical property by this 
	// name within this property
	// Inputs		: String hierPropName
	// Outputs		: the CWProperty object that has the specified name
	//-------------------------------------------------------------------------
	public CWProperty getOrCreateHierProp(String hierPropName)
	{
		// On a null name nothing is created and the caller gets null.
		if (hierPropName == null) return null;
		// Search and return property corresponding to name
		Iterator it = hierChildProps.iterator();
		while (it.hasNext())
		{
			CWProperty p = (CWProperty)it.next();
			if (hierPropName.equals(p.getName())) return p;
		}
		// Property not found. Create it and add it to the child list
		CWProperty p = new CWProperty();
		p.setName(hierPropName);
		// The new child goes on the end, so later lookups by this name return it rather than
		// making another.
		hierChildProps.add(p);
		// Return created property
		return p;
	}
	
	//-------------------------------------------------------------------------
	// Function Name: getStringValues()
	// Description:	Return array of string values associated with this CWProperty
	// Inputs		: none
	// Outputs		: String array value of this object
	//-------------------------------------------------------------------------
	public String[] getStringValues()
	{
		return values;
	}
	
	//-------------------------------------------------------------------------
	// Function Name: setName()
	// Description:	Set the name of the CWProperty object
	// Inputs		: String name
	// Outputs		: none
	//-------------------------------------------------------------------------
	public void setName(String name)
	{
		this.name = name;
	}

	// Adds a simple (non-hierarchical) child property with the given name & value
	public void addSimpleChildProperty(String name, String value)
	{
		CWProperty p = new CWProperty();
		p.setName(name);
		p.setValue(value);

		// Added without a duplicate check; with a repeated name only the first child is returned
		// by getHierProp.
		hierChildProps.add(p);
	}
	
	public void setValue(String value)
	{
		// Stores into slot 0 only; a null value is allowed and reads back as null.
		this.values[0] = value;
	}
}
