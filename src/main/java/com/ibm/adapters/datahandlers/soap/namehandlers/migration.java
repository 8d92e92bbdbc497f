package com.ibm.adapters.datahandlers.soap.namehandlers;

import JalvoDor.JavaConnectorUtil;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxObjectAttr;

import com.ibm.adapters.datahandlers.soap.SOAPConfigMO;
import com.ibm.adapters.datahandlers.soap.SOAPNameHandler;
import com.ibm.adapters.datahandlers.soap.SOAPProperty;
import com.ibm.adapters.datahandlers.soap.exceptions.SOAPNameHandlerException;
import com.ibm.adapters.datahandlers.soap.namehandlers.migrationnh.BOToSOAPMOList;
import com.ibm.adapters.datahandlers.soap.namehandlers.migrationnh.MOList;
import com.ibm.adapters.datahandlers.soap.namehandlers.migrationnh.SOAPToBOMOList;

import java.util.Vector;

import org.apache.soap.Body;
import org.apache.soap.Envelope;
import org.w3c.dom.Element;

/**
 * Resolves the BO name by looking up the Body's first element namespace and local name in
 * configuration meta-objects, not by parsing the payload.
 */
public class migration extends SOAPNameHandler{

	// These are static, so that the config MOs are loaded only
	// once and the lists are kept around afterwards.
	private static SOAPToBOMOList	soapToBOList	= null;
	/**
	 * Both lists are shared by all instances. They are filled on the first successful configure()
	 * and then reused.
	 */
	private static BOToSOAPMOList	boToSOAPList	= null;

	/**
	 * Gets BO name from the <code>SOAP</code> message. 
	 * 
	 * @param msgEnv <code>Envelope</code> object containing SOAP message
	 * @param prop <code>SOAPProperty</code> object containing SOAP properties from the 
	 * 										connector property
	 * @return String containing business object name.
	 * @throws SOAPNameHandlerException
	 */
	public String getBOName(Envelope msgEnv, SOAPProperty prop) 
		throws SOAPNameHandlerException{
		
		// BO name
		StringBuffer boName = new StringBuffer();	
		
		// Getting the SOAPBody
		Body msgBody = msgEnv.getBody();
		
		// Getting the SOAPBody Element Collection
		Vector bodyEntries = msgBody.getBodyEntries();
		
		// Checking to see if the SOAPBody is empty
		if((bodyEntries != null) && (bodyEntries.size() > 0)){
			// Extract the first Element of the Body
			Element bodyEl = (Element) bodyEntries.elementAt(0);
			
			// Getting the Local Name of the Element
			String name = bodyEl.getLocalName();
			// Getting the Namespace of the Element
			String uri = bodyEl.getNamespaceURI();
			// Defaulting to SOAP_ENV URI if no uri is found
			if (uri == null)
				uri = "http://schemas.xmlsoap.org/soap/envelope/";
		
			// Read and build the soapToBOList and boToSOAPList
			// The configuration is done only the first time
			configure();

			// Get a SOAPSideTOBOMessageMO that holds the
			// config information for the current type of soap msg
			SOAPConfigMO configMO = soapToBOList.getConfigMO(uri, name);
			// A Body element with no matching entry in the SOAP-to-BO config list is an error, not
			// a fallback to a default name.
			if(configMO == null)
				throw new SOAPNameHandlerException("No config Meta-Object " +
								"found for Body-Namespace: " + bodyEl.getNamespaceURI()
								+ " Body Name: " + bodyEl.getLocalName());

			// The BO name comes only from the config meta-object matched on namespace and local
			// name.
			return configMO.getBOName();
		}
		else
			// Throw an Exception
			throw new SOAPNameHandlerException("SOAP Body has no elements.");
	}

	/**
	 * Loads both config lists at most once. If either load throws, the static fields stay null and
	 * the next call tries again.
	 */
	private void configure() throws SOAPNameHandlerException{
		// Both lists must be set to count as configured, so a state with only one of them set
		// reloads both.
		if((soapToBOList != null)
		&& (boToSOAPList != null))
			// The Configuration is already done
			return;
			
		// The lists are built into locals and published only after both loads succeed. A failed
		// load therefore never leaves a half-filled list in the static fields.
		SOAPToBOMOList	tempSOAPToBOList	= new SOAPToBOMOList();
		BOToSOAPMOList	tempBOToSOAPList	= new BOToSOAPMOList();
		
		// Loading the SOAPToBOConfig MO
		String moName = dh.getOption("SOAPToBOConfigMO");
		
		loadConfigMO(moName, tempSOAPToBOList);
		
		// Loading the BOToSOAPConfig MO
		moName = dh.getOption("BOToSOAPConfigMO");
		
		// The BO-to-SOAP list is loaded here too, although getBOName only reads the SOAP-to-BO
		// list.
		loadConfigMO(moName, tempBOToSOAPList);
		
		// Initializing the global lists
		soapToBOList = tempSOAPToBOList;
		// Assigned last, so the check in configure() sees both lists only once both are complete.
		boToSOAPList = tempBOToSOAPList;		
	}
	
	/**
	 * Each object-typed attribute of the named meta-object names a child meta-object. That child
	 * is instantiated with its defaults and stored as one SOAPConfigMO in moList.
	 */
	private void loadConfigMO(String moName, MOList moList) throws SOAPNameHandlerException{
		try{
			// The top-level meta-object is created only to read its attribute descriptors.
			BusinessObjectInterface mo = JavaConnectorUtil.createBusinessObject(moName);
		
			// The bound is getAttrCount()-1, so the last attribute is never read.
			for(int pos=0; pos < mo.getAttrCount()-1; pos++){
				CxObjectAttr attrDesc = mo.getAttrDesc(pos);
				
				// Simple attributes are skipped; only child business object types describe a
				// config entry.
				if(attrDesc.isObjectType()){
					// Reading the BO for the ConfigMO child
					String childMOName = attrDesc.getTypeName();
					// Instantiating the childMO
					BusinessObjectInterface childMO = JavaConnectorUtil.createBusinessObject(childMOName);
					// Get the instance of the configMO to store the
					// childMO
					SOAPConfigMO configMO = new SOAPConfigMO(dh);
					// Set the Default value of the ConfigMO
					childMO.setDefaultAttrValues();
					// Configure the configMO with the values passed by the childMO
					configMO.setConfigMO(childMO, (String)childMO.getAttribute("BOName"));
					// Add the configMO to the moList
					moList.addConfigMO(configMO);
				}
			}
							
		}catch(Exception e){
			// Every failure, including a missing BOName attribute or a bad type name, surfaces as
			// SOAPNameHandlerException carrying only the original message.
			throw new SOAPNameHandlerException(e.getMessage());
		}
	}
}
