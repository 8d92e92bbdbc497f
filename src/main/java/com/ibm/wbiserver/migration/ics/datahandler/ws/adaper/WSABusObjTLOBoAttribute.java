package com.ibm.wbiserver.migration.ics.datahandler.ws.adaper;

import com.ibm.wbiserver.migration.ics.datahandler.BoUtil;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.BusObjDescriptor;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.DescriptorFactory;

//
// WSABusObjTLOBoAttribute provides services based on SOAP configuration MO
// for queries related to a particular BO.
//
class WSABusObjTLOBoAttribute
{
    public static final String COPYRIGHT= "(C) Copyright IBM Corporation 2004, 2006.";

	public static final String BO_ASI_KEY_CW_MO_SOAP	= "cw_mo_soap";

	private WSABusObjSOAPConfigMO soapConfigMo = null;
	private BusObjDescriptor descriptor;

	//-------------------------------------------------------------------------
	// Function Name: WSABusObjTLOBoAttribute
	// Description:	Constructor
	// Inputs		: boType
	// Outputs		: none
	//-------------------------------------------------------------------------
	public WSABusObjTLOBoAttribute(String boType)  throws Exception
	{		
		// Exceptions pass through to callers, which skip the BO.
		descriptor = DescriptorFactory.buildBODescriptor(boType);
	}

	//-------------------------------------------------------------------------
	// Function Name: getBodyNS
	// Description:	Gets the body name space of the SOAP MO config object present in this object
	// Inputs		: void
	// Outputs		: string of body namespace
	//-------------------------------------------------------------------------
	public String getBodyNS() throws Exception
	{
		// Cached after the first lookup, so the ASI header is parsed once per object.
		if (soapConfigMo == null)
			soapConfigMo = getSoapConfigMo();
		// If the config MO descriptor failed to build, this returns null instead of throwing.
		return soapConfigMo.getBodyNS();
	}

	//-------------------------------------------------------------------------
	// Function Name: getBodyName
	// Description:	Gets the body name of the SOAP MO config object present in this object
	// Inputs		: void
	// Outputs		: string of body name
	//-------------------------------------------------------------------------
	public String getBodyName() throws Exception
	{
		if (soapConfigMo == null)
			soapConfigMo = getSoapConfigMo();
		return soapConfigMo.getBodyName();
	}

	//-------------------------------------------------------------------------
	// Function Name: getSoapConfigMo
	// Description:	Gets the SOAP MO config object present in this object
	// Inputs		: void
	// Outputs		: reference to SOAP MO
	//-------------------------------------------------------------------------
	public WSABusObjSOAPConfigMO getSoapConfigMo() throws Exception
	{
		// getSoapConfigMo does not store its result; only getBodyNS, getBodyName and
		// getDocumentStyle cache it.
		if (soapConfigMo != null)
			return soapConfigMo;

		String asi = null;
		asi = descriptor.getAsiHeader();
		// The ASI value names the attribute whose type is the SOAP config MO.
		String configMoAttribName = BoUtil.getAsiProperty(asi, BO_ASI_KEY_CW_MO_SOAP);
		if (configMoAttribName != null && configMoAttribName.length()!=0)
		{
			String soapConfigMoType = descriptor.getAttributeType(configMoAttribName);
			return new WSABusObjSOAPConfigMO(soapConfigMoType);
		}
		else
			throw new Exception("Error extracting SOAP Mo");
	}

	//-------------------------------------------------------------------------
	// Function Name: getDocumentStyle
	// Description:	Extracts the SOAP MO and then inquires for document style
	// Inputs		: void
	// Outputs		: the document style for this BO
	//-------------------------------------------------------------------------
	public String getDocumentStyle() throws Exception
	{
		if (soapConfigMo == null)
			soapConfigMo = getSoapConfigMo();
		return soapConfigMo.getStyle();
	}

	//-------------------------------------------------------------------------
	// Function Name: getBoName
	// Description:	Gets the BO type name whose reference this object wraps
	// Inputs		: void
	// Outputs		: BO type name
	//-------------------------------------------------------------------------
	public String getBoName()
	{
		if ( descriptor != null)
			return descriptor.getBoType();
		else
			return null;
	}
}
