package com.ibm.wbiserver.migration.ics.datahandler.ws.adaper;

import com.ibm.wbiserver.migration.ics.datahandler.descriptor.BusObjDescriptor;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.DescriptorFactory;

//
// WSABusObjSOAPConfigMO provides services based on SOAP configuration MO
// for queries related to a particular BO.
//
class WSABusObjSOAPConfigMO
{
    public static final String COPYRIGHT= "(C) Copyright IBM Corporation 2004, 2006.";

	private BusObjDescriptor descriptor;

	//-------------------------------------------------------------------------
	// Function Name: WSABusObjSOAPConfigMO
	// Description:	Constructor
	// Inputs		: soapConfigMoType
	// Outputs		: none
	//-------------------------------------------------------------------------
	public WSABusObjSOAPConfigMO(String soapConfigMoType)
	{
		try
		{
			descriptor = DescriptorFactory.buildBODescriptor(soapConfigMoType);
		}
		catch(Exception e)
		{
			// A failed build leaves descriptor null; the getters then return null, and getStyle
			// returns "rpc".
			descriptor = null;
		}
	}

	//-------------------------------------------------------------------------
	// Function Name: getStyle
	// Description:	Get the style DOCUMENT/RPC (never returns null and
	// defaults to RPC)
	// Inputs		:
	// Outputs		: String document/rpc
	//-------------------------------------------------------------------------
	public String getStyle() throws Exception
	{
		try
		{
			// A null descriptor throws here, and the catch below turns it into "rpc".
			String attrValue = descriptor.getAttributeValue("Style");
			if (attrValue == null || attrValue.trim().length()==0)
				return "rpc";
			else if (attrValue.equalsIgnoreCase("doc") || attrValue.equalsIgnoreCase("document"))
				return "document";
			else
				return "rpc";
		}
		catch(Exception wsabpe)
		{
			return "rpc";
		}
	}

	//-------------------------------------------------------------------------
	// Function Name: getBodyName
	// Description:	Gets the body name
	// Inputs		: none
	// Outputs		: body name, or null without a descriptor
	//-------------------------------------------------------------------------
	public String getBodyName()
	{
		if ( descriptor != null)
			return descriptor.getAttributeValue("BodyName");
		else
			return null;
	}

	//-------------------------------------------------------------------------
	// Function Name: getBodyNS
	// Description:	Gets the body namespace for BO
	// Inputs		: none
	// Outputs		: body namespace, or null without a descriptor
	//-------------------------------------------------------------------------
	public String getBodyNS()
	{
		if ( descriptor != null)
			return descriptor.getAttributeValue("BodyNS");
		else
			return null;
	}
}
