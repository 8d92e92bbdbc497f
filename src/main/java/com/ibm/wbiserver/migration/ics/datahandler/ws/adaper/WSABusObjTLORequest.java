package com.ibm.wbiserver.migration.ics.datahandler.ws.adaper;

//
// WSABusObjTLORequest provides services for queries related to a particular Request.
//
class WSABusObjTLORequest extends WSABusObjTLOBoAttribute
{
    public static final String COPYRIGHT= "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * Read nowhere in this class.
	 */
	private static final String BO_ASI_KEY_SOAP_ACTION	= "SOAPAction";

	// Also defined in the super class
	public static final String BO_ASI_KEY_CW_MO_SOAP	= "cw_mo_soap";

	private String boName;

	//-------------------------------------------------------------------------
	// Function Name: WSABusObjTLORequest
	// Description:	Constructor
	// Inputs		: boType
	// Outputs		: none
	//-------------------------------------------------------------------------
	public WSABusObjTLORequest(String boType) throws Exception
	{
		// The descriptor is built first, so a BO that fails to load throws before boName is set.
		super(boType);
		// Returns the name exactly as passed in, not the descriptor's BO type.
		boName = boType;
	}

	//-------------------------------------------------------------------------
	// Function Name: getBoName
	// Description:	Gets the BO type name this object was created with
	// Inputs		: void
	// Outputs		: BO type name
	//-------------------------------------------------------------------------
	@Override
	public String getBoName()
	{
		// Overrides the parent's descriptor lookup, so this is non-null even without a descriptor.
		return boName;
	}
}
