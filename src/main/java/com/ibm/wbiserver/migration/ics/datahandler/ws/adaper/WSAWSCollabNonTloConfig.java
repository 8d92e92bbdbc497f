/*
 * Holds one web service collaboration operation's BO name, body name, namespace, collaboration,
 * port, operation and sync flag, with null strings stored as "". The constructor also builds the
 * BO's descriptor and sets the descriptor's asynch flag and collaboration. getKey lets
 * SOAPConfigGenerator group configurations by BO name without regard to case.
 */
package com.ibm.wbiserver.migration.ics.datahandler.ws.adaper;

import com.ibm.wbiserver.migration.ics.datahandler.descriptor.BoDescriptor;
import com.ibm.wbiserver.migration.ics.datahandler.descriptor.DescriptorFactory;

//
// Configuration of a non-TLO BO used by a web service collaboration operation.
//
class WSAWSCollabNonTloConfig
{
    public static final String COPYRIGHT= "(C) Copyright IBM Corporation 2004, 2006.";

	private String boName, bodyName, bodyNS, collabName, portName, operationName;
	// Holds the synchronous-execution flag despite its name
	private boolean isAsynch = false;
	private BoDescriptor descriptor;

	private WSAWSCollabNonTloConfig(String boName, String bodyName, String bodyNS)
	{
		// Replacing null with "" means getKey and the getters never return null for these fields.
		this.boName = (boName == null)? "" : boName;
		this.bodyName = (bodyName == null)? "" : bodyName;
		this.bodyNS = (bodyNS == null)? "" : bodyNS;
	}

	public WSAWSCollabNonTloConfig(String boName, String bodyName, String bodyNS, String collabName, String portName, String operationName, boolean isSyncExecution)
	{
		this(boName, bodyName, bodyNS);
		this.collabName = (collabName == null)? "" : collabName;
		this.isAsynch = isSyncExecution;
		this.portName = (portName == null)? "" : portName;
		this.operationName = (operationName == null)? "" : operationName;
		try
		{
			// If the descriptor cannot be built or is not a BoDescriptor, the ClassCastException
			// is also caught and descriptor stays null.
			descriptor = (BoDescriptor)DescriptorFactory.buildBODescriptor(boName);
		}
		catch(Exception e)
		{
		}
		if (descriptor != null)
		{
			// The descriptor's asynch flag is the opposite of the sync flag stored here.
			descriptor.setAsynch(isSyncExecution ? false : true);
			descriptor.setCollab(collabName);
		}
	}

	/**
	 * For example, "Customer" and "CUSTOMER" both give the key "customer".
	 */
	public String getKey() { return boName.toLowerCase(); }

	public String getBodyName() { return bodyName; }

	public String getBodyNS() { return bodyNS; }

	public String getBoName() { return boName; }

	/**
	 * Returns null for asynchronous operations.
	 */
	public String getSyncExecutionCollabName() { return (isAsynch) ? collabName : null; }

	public String getOperationName() { return operationName; }

	public String getPortName() { return portName; }

	public boolean isSyncExecution() { return isAsynch; }

	public String getCollabName() { return collabName; }
}
