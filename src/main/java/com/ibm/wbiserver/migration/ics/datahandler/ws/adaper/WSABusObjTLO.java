package com.ibm.wbiserver.migration.ics.datahandler.ws.adaper;

import com.ibm.wbiserver.migration.ics.datahandler.descriptor.BusObjDescriptor;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.DescriptorFactory;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.TloDescriptor;

//
// WSABusObjTLO provides services for queries related to a particular TLO.
//
class WSABusObjTLO
{
    public static final String COPYRIGHT= "(C) Copyright IBM Corporation 2004, 2006.";

	private BusObjDescriptor descriptor;

	//-------------------------------------------------------------------------
	// Function Name: WSABusObjTLO
	// Description:	Constructor
	// Inputs		: boType
	// Outputs		: none
	//-------------------------------------------------------------------------
	public WSABusObjTLO(String boType) throws Exception
	{		
		// Exceptions pass through, so callers can skip BO types that fail to load.
		descriptor = DescriptorFactory.buildBODescriptor(boType);
	}

	//-------------------------------------------------------------------------
	// Function Name: isEventNotifTLO
	// Description:	Reports True if the object represents an event notification
	// TLO.
	// Inputs		: none
	// Outputs		: true if event notification TLO
	//-------------------------------------------------------------------------
	public boolean isEventNotifTLO()
	{
		// The sep argument is ignored, so this overload gives the same result.
		return isEventNotifTLO(null);
	}

	//-------------------------------------------------------------------------
	// Function Name: isEventNotifTLO
	// Description:	Reports True if the object represents an event notification
	// TLO.
	// Inputs		: sep (not used)
	// Outputs		: true if event notification TLO
	//-------------------------------------------------------------------------
	public boolean isEventNotifTLO(String sep)
	{
		// Only a TloDescriptor can be an event TLO; any other descriptor kind returns false.
		if (descriptor instanceof TloDescriptor)
			return ((TloDescriptor)descriptor).isEventTlo();
		else
			return false;
	}

	//-------------------------------------------------------------------------
	// Function Name: getRequestBos
	// Description:	Gets the request type for TLO
	// Inputs		: void
	// Outputs		: array of Strings with short names for request bos
	//-------------------------------------------------------------------------
	public String[] getRequestBos()
	{
		// Null when the descriptor is not a TLO or has no request type, not an empty array.
		if (descriptor instanceof TloDescriptor)
			return wrapType(((TloDescriptor)descriptor).getRequestType());
		else
			return null;
	}

	//-------------------------------------------------------------------------
	// Function Name: getResponseBos
	// Description:	Gets the response type for TLO
	// Inputs		: void
	// Outputs		: array of Strings with short names for response types
	//-------------------------------------------------------------------------
	public String[] getResponseBos()
	{
		if (descriptor instanceof TloDescriptor)
			return wrapType(((TloDescriptor)descriptor).getResponseType());
		else
			return null;
	}

	//-------------------------------------------------------------------------
	// Function Name: getFaultBos
	// Description:	Gets the fault type for TLO
	// Inputs		: void
	// Outputs		: array of Strings with short names for fault type
	//-------------------------------------------------------------------------
	public String[] getFaultBos()
	{
		if (descriptor instanceof TloDescriptor)
			return wrapType(((TloDescriptor)descriptor).getFaultType());
		else
			return null;
	}

	//-------------------------------------------------------------------------
	// Function Name: getDefaultFaultBos
	// Description:	Gets the default fault type for TLO
	// Inputs		: void
	// Outputs		: array of Strings with short names for default fault type
	//-------------------------------------------------------------------------
	public String[] getDefaultFaultBos()
	{
		if (descriptor instanceof TloDescriptor)
			return wrapType(((TloDescriptor)descriptor).getDefaultFaultType());
		else
			return null;
	}

	//-------------------------------------------------------------------------
	// Function Name: wrapType
	// Description:	Creates an array of strings with one element – the type name
	// Inputs		: String typeName
	// Outputs		: array of Strings containing only one string - the type name
	//-------------------------------------------------------------------------
	private String[] wrapType(String typeName)
	{
		// An empty name gives null; a name of only spaces passes and is trimmed to "".
		if (typeName==null || typeName.length()==0) return null;
		String[] array = new String[1];
		// Trimmed, so surrounding spaces in the descriptor do not reach the BO lookup.
		array[0] = typeName.trim();
		return array;
	}
}
