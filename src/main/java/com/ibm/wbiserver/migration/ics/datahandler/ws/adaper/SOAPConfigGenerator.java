/*
 * Builds SOAP data handler configurations for a set of supported top-level business objects and a
 * set of web service collaboration operations. getDHConfig() turns the web service collaboration
 * string into a CWProperty tree with getCWProperty, flattens that tree into a map of
 * WSAWSCollabNonTloConfig lists with generateNonTloBosConfig, then adds an RPC candidate for each
 * usable request BO of every event TLO and for every non-TLO entry. The no-argument getDHConfig()
 * and generateNonTloBosConfig both keep their result in a field and reuse it on later calls, so
 * both setters must be called before the first build. getDHConfig(tloName, style) instead builds a
 * new response and fault configuration for one TLO on each call.
 */
package com.ibm.wbiserver.migration.ics.datahandler.ws.adaper;

import com.ibm.adapters.datahandlers.soap.SOAPBOWrapper;
import com.ibm.adapters.datahandlers.soap.SOAPProperty;
import com.ibm.adapters.datahandlers.soap.SOAPPropertyUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Generates the SOAP data handler configuration from the supported TLO business
 * objects and the web service collaboration settings.
 */
public class SOAPConfigGenerator {
    public static final String COPYRIGHT= "(C) Copyright IBM Corporation 2004, 2006.";

	/**
	 * Lock object for the one-time build in getDHConfig().
	 */
	private Object dhGenerateConfigSemaphore = new Object();

	// Maps the lower-cased BO name to a list of non-TLO configurations for that BO.
	private HashMap nonTloConfigBosConfig	= null;

	/**
	 * Cached result of getDHConfig(); it stays null until a build completes, including after a
	 * build that throws.
	 */
	private SOAPProperty configProp			= null;
	private String supportedBoNames			= null;
	/**
	 * Raw ';'-separated collaboration string that getCWProperty parses.
	 */
	private String wsCollaborations			= null;


	// Builds (once) the configuration for the request BOs of the supported event TLOs
	// and for the non-TLO BOs of the web service collaborations
	public SOAPProperty getDHConfig()
	{
		// Fast path that skips the lock once the configuration has been built.
		if ( configProp != null)
			return configProp;

		synchronized(dhGenerateConfigSemaphore)
		{
			// Checked again under the lock, so a thread that waited here returns the configuration
			// built by the thread ahead of it instead of building a second one.
			if ( configProp != null)
				return configProp;

			//Generating Web Service Collaboration Non-TLO BOs configuration
			generateNonTloBosConfig(getCWProperty());

			// Candidates go into a local property that is published to configProp only after it is
			// complete.
			SOAPProperty tmpConfigProperties = SOAPPropertyUtils.createSOAPProperty();

			String curBoName;
			String requestBoBodyName;
			String requestBoBodyNS;
			String requestBoName;

			String[] supportedBos = getSupportedBoNamesArray();

			for (int i=0; (supportedBos!=null && i<supportedBos.length); i++)
			{
				// Names are trimmed, so "TloA, TloB" yields "TloA" and "TloB".
				curBoName = supportedBos[i].trim();

				WSABusObjTLO currentBo = null;
				try
				{
					currentBo = new WSABusObjTLO( curBoName );
				}
				catch(Exception snnfe)
				{
					// A TLO whose descriptor cannot be built is skipped and does not stop the rest
					// of the build.
					snnfe.printStackTrace();
					continue;
				}

				// Only event notification TLOs contribute request BOs here; responses and faults
				// are handled by getDHConfig(tloName, style).
				if (currentBo.isEventNotifTLO())
				{
					String[] requestBos = currentBo.getRequestBos();

					// getRequestBos is non-null for an event TLO only if it has a request type;
					// otherwise no request BOs are added for this TLO.
					for (int n=0; (requestBos!=null && n<requestBos.length); n++)
					{
						WSABusObjTLORequest currentRequestBo = null;
						try
						{
							// WSABusObjTLORequest reports the name passed in here as its BO name,
							// so this string is the name that is registered in the candidate.
							currentRequestBo = new WSABusObjTLORequest( requestBos[n] );
						}
						catch(Exception snnfe)
						{
							continue;
						}

						try
						{
							requestBoBodyName = currentRequestBo.getBodyName();
						}
						catch(Exception wsasoapcmppe)
						{
							continue;
						}
						// A request BO is skipped if its body name or namespace cannot be read or
						// is blank.
						if (requestBoBodyName == null || requestBoBodyName.trim().length() == 0)
						{
							continue;
						}

						try
						{
							requestBoBodyNS   = currentRequestBo.getBodyNS  ();
						}
						catch(Exception wsasoapcmppe)
						{
							continue;
						}
						if (requestBoBodyNS == null || requestBoBodyNS.trim().length() == 0)
						{
							continue;
						}

						requestBoName = currentRequestBo.getBoName();

						SOAPPropertyUtils.addRPCCandidate(tmpConfigProperties, requestBoBodyName, requestBoBodyNS, requestBoName);
					}
				}
			}

			// Adding Non-TLO BOs configuration
			if (nonTloConfigBosConfig != null && nonTloConfigBosConfig.isEmpty()==false)
			{
				// Each map value is a list of all operations whose BO names match when
				// lower-cased. HashMap gives no fixed order, so the order in which these
				// candidates are added is not fixed either.
				for (Iterator itrNonTloSameKeyList = nonTloConfigBosConfig.values().iterator(); itrNonTloSameKeyList.hasNext();)
				{
					for (Iterator itrNonTlo = ((LinkedList)(itrNonTloSameKeyList.next())).iterator(); itrNonTlo.hasNext();)
					{
						WSAWSCollabNonTloConfig curNonTlo = (WSAWSCollabNonTloConfig)(itrNonTlo.next());
						requestBoBodyNS   = curNonTlo.getBodyNS();
						requestBoBodyName = curNonTlo.getBodyName();
						requestBoName     = curNonTlo.getBoName();
						// No blank check is needed here because generateNonTloBosConfig already
						// drops entries with a blank body name, namespace or BO name.
						SOAPPropertyUtils.addRPCCandidate(tmpConfigProperties, requestBoBodyName, requestBoBodyNS, requestBoName);
					}
				}
			}

			configProp = tmpConfigProperties;
			return tmpConfigProperties;
		}
	}


	//Below method deals with the generation of configuration information specific to a specific TLO.
	//This configuration is used to handle the response and fault scenarios where a TLO is in picture
	//e.g. Event good-reponse or fault-response
	public SOAPProperty getDHConfig(String tloName, String requestDocStyle)
	{
		// These values must match the literal case labels in the switch below, so a change to one
		// must be made to the other.
		final int TLO_ATTRIBUTE_BO_RESPONSE		= 1;
		final int TLO_ATTRIBUTE_BO_FAULT		= 2;
		final int TLO_ATTRIBUTE_BO_DEFAULT_FAULT= 3;

		// Built again on every call and never cached. An empty property is returned if the TLO
		// descriptor cannot be built.
		SOAPProperty tmpConfigProperties = SOAPPropertyUtils.createSOAPProperty();
		HashMap tloAttributeBos = new HashMap();

		WSABusObjTLO tlo = null;
		try
		{
			tlo = new WSABusObjTLO(tloName);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return tmpConfigProperties;
		}

		String[] responseBos = tlo.getResponseBos();
		String[] faultBos    = tlo.getFaultBos();
		String[] defaultFaultBos = tlo.getDefaultFaultBos();

		// Only kinds that have a type name get a map entry, so a TLO with no fault type adds no
		// fault candidates.
		if ( responseBos != null && responseBos.length > 0)
		{
			tloAttributeBos.put( new Integer(TLO_ATTRIBUTE_BO_RESPONSE), responseBos );
		}
		if ( faultBos != null && faultBos.length > 0)
		{
			tloAttributeBos.put( new Integer(TLO_ATTRIBUTE_BO_FAULT), faultBos );
		}
		if ( defaultFaultBos != null && defaultFaultBos.length > 0)
		{
			tloAttributeBos.put( new Integer(TLO_ATTRIBUTE_BO_DEFAULT_FAULT), defaultFaultBos );
		}

		String boBodyName;
		String boBodyNS;
		String boName;
		WSABusObjTLOBoAttribute currentBo = null;
		Set boSet = tloAttributeBos.keySet();
		Iterator eTloAttributeBos = boSet.iterator();

		while( eTloAttributeBos.hasNext() )
		{
			Integer currentBoType = (Integer)( eTloAttributeBos.next() );
			String[] currentBos   = (String[]) tloAttributeBos.get(currentBoType);

			for (int i=0; i<currentBos.length; i++)
			{
				try
				{
					// If the SOAP config MO lookup throws, that BO is skipped. Body values that
					// come back null are still passed on, because this path does not check for
					// blanks.
					currentBo = new WSABusObjTLOBoAttribute( currentBos[i] );
					boBodyName = currentBo.getBodyName();
					boBodyNS   = currentBo.getBodyNS  ();
					boName     = currentBo.getBoName();
				}
				catch(Exception configException)
				{
					configException.printStackTrace();
					continue;
				}

				switch( currentBoType )
				{
					// The response kind follows the request style: "document" in any case gives a
					// doc candidate, while "rpc", null or any other value gives an RPC candidate.
					case 1         : if ("rpc".equalsIgnoreCase(requestDocStyle))
											SOAPPropertyUtils.addRPCCandidate(tmpConfigProperties, boBodyName, boBodyNS, boName);

									 else if ("document".equalsIgnoreCase(requestDocStyle))
											SOAPPropertyUtils.addDocCandidate(tmpConfigProperties, boBodyName, boBodyNS, boName);

									 else
											SOAPPropertyUtils.addRPCCandidate(tmpConfigProperties, boBodyName, boBodyNS, boName);

									 break;

					// Fault and default fault BOs are added the same way whatever the request
					// style is.
					case 2         : SOAPPropertyUtils.addFaultCandidate       (tmpConfigProperties, boBodyName, boBodyNS, boName);
									 break;

					case 3         : SOAPPropertyUtils.addDefaultFaultCandidate(tmpConfigProperties, boBodyName, boBodyNS, boName);
									 break;
				}
			}
		}
		return tmpConfigProperties;
	}

	// Method returns reference to the non-TLO BOs configuration HashMap
	public HashMap getNonTloBosConfig()
	{
		// Returns the live map, which stays null until generateNonTloBosConfig has run with a
		// non-null tree.
		return nonTloConfigBosConfig;
	}

	//Below method takes property maintained by container and parses it to generate the configuration
	//information: the configuration information represents non-Tlo based attributes.
	public HashMap generateNonTloBosConfig(CWProperty wsCollaborations)
	{
		// Once a map has been built it is returned whatever argument is passed in.
		if (nonTloConfigBosConfig != null)
			return nonTloConfigBosConfig;

		// Supported BOs CWProperty is: WSCollaborations
		// Format: hierachical properties: collabName (list):portName (list):operationName (list):<attributes>

		HashMap tmpConfigTable = new HashMap();
		// A null tree leaves the field null, so a later call can still build the map.
		CWProperty[] collabs = (wsCollaborations == null) ? null : wsCollaborations.getHierChildProps();
		if (collabs == null)
		{
			nonTloConfigBosConfig = null;
			return nonTloConfigBosConfig;
		}

		wsCollaborations.getName();

		for (int collabIndex = 0; collabIndex < collabs.length; collabIndex++)
		{
			CWProperty[] ports = (collabs[collabIndex] == null) ? null : collabs[collabIndex].getHierChildProps();
			if (ports == null) continue;
			String collabName = collabs[collabIndex].getName();
			for (int portIndex = 0; portIndex < ports.length; portIndex++)
			{
				CWProperty[] operations = (ports[portIndex] == null) ? null : ports[portIndex].getHierChildProps();
				if (operations == null) continue;
				String portName = ports[portIndex].getName();
				for (int operationIndex = 0; operationIndex < operations.length; operationIndex++)
				{
					// A node is read as an operation only at the third level (collaboration, then
					// port, then operation). If an operation appears twice, getHierProp returns
					// the first matching child, so the first set of values wins.
					if (operations[operationIndex] == null || operations[operationIndex].getHierChildProps() == null) continue;
					String operationName = operations[operationIndex].getName();
					CWProperty bodyNameProperty = operations[operationIndex].getHierProp("BodyName");
					String bodyName = (bodyNameProperty == null || bodyNameProperty.getStringValues() == null)? null : bodyNameProperty.getStringValues()[0];
					// An operation missing any of BodyName, BodyNS or BOName is dropped.
					if (bodyName == null || bodyName.trim().length()==0) continue;
					CWProperty bodyNSProperty = operations[operationIndex].getHierProp("BodyNS");
					String bodyNS = (bodyNSProperty == null || bodyNSProperty.getStringValues() == null)? null : bodyNSProperty.getStringValues()[0];
					if (bodyNS == null || bodyNS.trim().length()==0) continue;
					CWProperty boNameProperty = operations[operationIndex].getHierProp("BOName");
					String boName = (boNameProperty == null || boNameProperty.getStringValues() == null)? null : boNameProperty.getStringValues()[0];
					if (boName == null || boName.trim().length()==0) continue;
					CWProperty executionModeProperty = operations[operationIndex].getHierProp("Mode");
					String executionMode = (executionModeProperty == null || executionModeProperty.getStringValues() == null)? null : executionModeProperty.getStringValues()[0];
					boolean isSyncExecution = false;
					// Only "synch", in any case, makes the operation synchronous; a blank, missing
					// or other Mode value gives asynchronous.
					if (executionMode != null && executionMode.trim().length()!=0) isSyncExecution = executionMode.equalsIgnoreCase("synch");

					// Create WSAWSCollabNonTloConfig object
					WSAWSCollabNonTloConfig curConfig = new WSAWSCollabNonTloConfig(boName, bodyName, bodyNS, collabName, portName, operationName, isSyncExecution);

					// Insert non-TLO config into HashMap
					String curKey = curConfig.getKey();

					LinkedList configListWithSameKey = null;
					// Operations whose BO names are equal when lower-cased, such as "Cust" and
					// "CUST", are appended to the same list under one key.
					if (tmpConfigTable.containsKey(curKey))
					{
						configListWithSameKey = (LinkedList) tmpConfigTable.get(curKey);
						configListWithSameKey.add(curConfig);
					}
					else
					{
						configListWithSameKey = new LinkedList();
						configListWithSameKey.add(curConfig);
						tmpConfigTable.put(curKey, configListWithSameKey);
					}
				}
			}
		}
		nonTloConfigBosConfig = tmpConfigTable;
		return nonTloConfigBosConfig;
	}

	/**
	 * Has an effect only before the first getDHConfig() call, because the result is cached after
	 * that.
	 */
	public void setSupportedBoNamesCSV(String supportedBoNames)
	{
		this.supportedBoNames = supportedBoNames;
	}

	/**
	 * Has an effect only before the first getDHConfig() call, because both the configuration and
	 * the non-TLO map are cached after that.
	 */
	public void setWSCollaborations(String wsCollaborations)
	{
		this.wsCollaborations = wsCollaborations;
	}

	private String[] getSupportedBoNamesArray()
	{
		if ( supportedBoNames == null )
			return null;

		// Splits on commas without trimming, so an empty string gives one empty name.
		return supportedBoNames.split("[,]");
	}

	// Parses the ';'-separated list of 7 comma-separated values:
	// collab, port, operation, BOName, BodyName, BodyNS, Mode
	private CWProperty getCWProperty()
	{
		CWProperty wsCollabs = new CWProperty();
		wsCollabs.setName("WSCollaborations");

		// A null or empty string gives a root node with no children, and so an empty non-TLO map.
		if (wsCollaborations == null || wsCollaborations.length()==0)
			return wsCollabs;

		// String.split drops trailing empty strings, so a final ';' is ignored, while an empty
		// segment in the middle fails the 7-field check below.
		String[] listOfSeven = wsCollaborations.split("[;]");

		for (int s=0; s<listOfSeven.length; s++)
		{
			String[] props = listOfSeven[s].split("[,]");
			// For example, "C1,P1,op1,BoA,BodyA,urn:a,synch" has 7 fields. A value with a trailing
			// empty field, such as "...,urn:a,", splits into only 6 fields and throws, and the
			// exception propagates out of getDHConfig().
			if (props==null || props.length!=7 )
				throw new IllegalArgumentException("wsCollaborations property is not in expected format");

			// Reusing existing nodes lets several operations share one collaboration and port
			// node.
			CWProperty collab = wsCollabs.getOrCreateHierProp(props[0].trim());
			CWProperty port = collab.getOrCreateHierProp(props[1].trim());
			CWProperty operation = port.getOrCreateHierProp(props[2].trim());
			operation.addSimpleChildProperty("BOName",   props[3].trim());
			operation.addSimpleChildProperty("BodyName", props[4].trim());
			operation.addSimpleChildProperty("BodyNS",   props[5].trim());
			operation.addSimpleChildProperty("Mode",     props[6].trim());
		}
		return wsCollabs;
	}

	public SOAPBOWrapper getDHResponseConfig(SOAPBOWrapper reqBoWrapper)
	{
		if ( reqBoWrapper != null )
		{
			// For example, a request body "getQuote" gives the response body "getQuoteResponse" in
			// the same namespace.
			String responseBoBodyName = reqBoWrapper.getBodyName() + "Response";
			String responseBoBodyNS = reqBoWrapper.getBodyNS();
			return new SOAPBOWrapper(responseBoBodyName, responseBoBodyNS, null);
		}

		// Without a request, the wrapper carries the full cached configuration instead of a single
		// body name.
		return new SOAPBOWrapper(null, null, null, getDHConfig());
	}
}
