/*
 * Keeps cross-reference data between application business objects and generic business objects in
 * sync, using the relationship services that the static fields locate once when the class is
 * initialized. Most public helpers read the calling context from the execution context and use it
 * to decide which object is the input, which is the output, and which original object goes along
 * with them. They then build qualified relationship and role names with the two private name
 * builders and make one service call. Some calls write their results back into the business
 * objects they were given. Failures are reported through FFDCFilter and rethrown as
 * RelationshipRuntimeException or one of its specialised relatives.
 */
package com.valredor.utilities.relationship;

import Collaboration.Attribute;
import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import PrineVel.CxContext;
import PrineVel.CxExecutionContext;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.HAPILogger;

import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

import com.ibm.wbiserver.rel.RelationshipService;
import com.ibm.wbiserver.relationship.Role;
import com.ibm.wbiserver.relationshipservice.exceptions.DataNotFoundException;
import com.ibm.wbiserver.relationshipservice.exceptions.DuplicateDataException;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipServiceException;
import com.ibm.wbiserver.relationshipservice.exceptions.RelationshipUserException;
import com.ibm.wbiserver.relationshipservice.util.RelationshipUtil;
import com.ibm.wbiserverspi.rel.RelationshipServiceMigration;
import com.ibm.websphere.bo.BOChangeSummary;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Has only static members, so every caller shares the same service handles, logger and namespace
 * prefix.
 */
public class IdentityRelationship {

    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";

	/*
	 * Static constants for class name, constant string for getting services and other logging
	 */
	private static final String SOURCECLASS = IdentityRelationship.class.getName();
	
	/**
	 * Handles identity correlation, list correlation, child lookup by path, and foreign key lookup
	 * and cross-reference for the methods below.
	 */
	public static final RelationshipService relationshipService =  (RelationshipService)ServiceManager.INSTANCE.locateService("com/ibm/wbiserver/rel/RelationshipService");
	/**
	 * Used for the parent/child maintenance calls and for the relationship and role existence
	 * checks at the start of maintainChildVerb.
	 */
	public static final RelationshipServiceMigration relationshipServiceMigration = (RelationshipServiceMigration)ServiceManager.INSTANCE.locateService("com/ibm/wbiserverspi/rel/RelationshipServiceMigration");
	
	private static final String BO_CHANGE_SUMMARY_NAME = "com/ibm/websphere/bo/BOChangeSummary";
	/**
	 * Used only in the composite SERVICE_CALL_RESPONSE path, to walk from a child data object up
	 * to the container it had before it was changed.
	 */
	private static BOChangeSummary csService = (BOChangeSummary)ServiceManager.INSTANCE.locateService(BO_CHANGE_SUMMARY_NAME);
	
	/**
	 * Prefix for every qualified name built by getRelationshipQName and getRoleQName. Changing it
	 * changes every relationship and role name passed to the services.
	 */
	public static final String TNS = "http://www.ibm.com/websphere/valredor/2002/RelSchemas";
	
	/**
	 * Every trace below is guarded by isLoggable(FINER), so the toString calls on business objects
	 * only run when tracing is enabled.
	 */
	private static Logger	logger = HAPILogger.LOGGER;
	
	/**
	 * Works out an effective execution context, picks the correlation direction and the original
	 * objects from it, and then calls correlate once, or twice for an Update whose row is missing.
	 * If the effective context is not one of the five handled values, it returns without
	 * correlating anything.
	 */
	public static void maintainSimpleIdentityRelationship(String relName, String roleName,
			BusObj applicationObject, BusObj genericObject, CxExecutionContext execContext) throws RelationshipRuntimeException,
			CxMissingIDException {
    	final String methodName = "maintainSimpleIdentityRelationship";

        // Declare all the vaiables
        String relationshipName = null;
        // These names are declared outside the try so that the catch blocks can put them into the
        // missing-ID message. If a failure happens before they are assigned, the message carries
        // null for them.
        String asboRole = null;
        String gboRole = null;
        String inputRoleName = null;
        String outputRoleName = null;

        // The input-side business object; its verb drives the Update retry below.
        BusObj inputBusObj = null;
        
        try {
			if(logger.isLoggable(Level.FINER)) {
				logger.entering(SOURCECLASS, methodName, new Object[] {relName,roleName,applicationObject,genericObject,execContext});
				logger.logp(Level.FINER, SOURCECLASS, methodName,"$$$ Entering App BusObj");
				logger.logp(Level.FINER, SOURCECLASS, methodName,applicationObject.toString());
				logger.logp(Level.FINER, SOURCECLASS, methodName,"$$$ Entering Generic BusObj");
				logger.logp(Level.FINER, SOURCECLASS, methodName,genericObject.toString());
			}			
        	
            DataObject inputObject = null;
			DataObject outputObject = null;
			DataObject origInputObject = null;
			DataObject origOutputObject = null;

        	// Starts empty so that, when neither the override property nor the INPUT_BO/OUTPUT_BO
        	// pair yields a value, none of the branches below match and the method returns.
        	String realExecutionContext = "";

        	// Example: relName "Cust" with roleName "AppCust" gives TNS + "/Cust/Cust" and TNS +
        	// "/Cust/AppCust".
        	relationshipName = getRelationshipQName(relName);          	
			asboRole = getRoleQName(relName,roleName);

			// Get the Role Schema for the relationship
	        List roles = RelationshipUtil.getAllRoleSchema(relationshipName);

		    // Get the Managed role
    	    Iterator it = roles.iterator();
            Role role = null;

            // Stops at the first managed role in schema order. Its name in the form
            // targetNamespace + "/" + name becomes the generic-side role.
            while(it.hasNext() == true) {
				role = (Role)it.next();

				if(role.isManaged()) {
					gboRole = role.getTargetNamespace()+"/"+role.getName();
					break;
				}
			}

			// If no role is managed, the same fixed role string is used that the composite methods
			// always pass for the generic side.
			if(gboRole == null) {
				gboRole = "x7Yq3w";
		    }

		    //
			// Modify BODs section
	        // Check which BO is the 1st BO in the rel map input/output connection. In a rel map we
    		// can have the ASBO on the map input and, conversely, we can also have the GBO on the
    		// map input. A lof the determining factors is the execution context and we check this to
    		// see where we are at present.
    		//
    		String mapContext = execContext.getExecutionContext().getCallingContext();

			// Test if we injected a context into our context call
			// We do this by overriding the provided context with the customer specified context using a
			// specific endpoint.
			String customerSpecifiedContext = execContext.getProperty("CUSTOMER_CONTEXT");

			// CUSTOMER_CONTEXT, when present, replaces the derived context completely and is used
			// as is. It is the only way ACCESS_REQUEST can be reached, because the derivation
			// below never produces it.
			if(customerSpecifiedContext != null) {
				realExecutionContext = customerSpecifiedContext;
			}

			else {
				String mapInput = execContext.getProperty("INPUT_BO");
				String mapOutput = execContext.getProperty("OUTPUT_BO");

				// Both map property names must be present; otherwise the context stays empty and
				// the method returns. The names are compared with getName() of the two business
				// objects.
				if ((mapInput != null) && (mapOutput != null)) {
        			// Application object in, generic object out: a SERVICE_CALL_REQUEST becomes
        			// EVENT_DELIVERY and a SERVICE_CALL_RESPONSE stays SERVICE_CALL_RESPONSE. Any
        			// other calling context leaves the value empty.
        			if (mapInput.equals(applicationObject.getName()) && mapOutput.equals(genericObject.getName())) { 
        				if (mapContext.equalsIgnoreCase("SERVICE_CALL_REQUEST"))
        					realExecutionContext = "EVENT_DELIVERY";
        				else if (mapContext.equalsIgnoreCase("SERVICE_CALL_RESPONSE"))
        					realExecutionContext = "SERVICE_CALL_RESPONSE";
        			} else {
        				// Generic object in, application object out: a SERVICE_CALL_REQUEST stays
        				// a request and a SERVICE_CALL_RESPONSE becomes ACCESS_RESPONSE. If the
        				// names match neither orientation, the context stays empty.
        				if (mapInput.equals(genericObject.getName()) && mapOutput.equals(applicationObject.getName())) { 
        					if (mapContext.equalsIgnoreCase("SERVICE_CALL_REQUEST"))
        						realExecutionContext = "SERVICE_CALL_REQUEST";
        					else if (mapContext.equalsIgnoreCase("SERVICE_CALL_RESPONSE"))
        						realExecutionContext = "ACCESS_RESPONSE";
        				}
        			}
				}
			}

			if(logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, SOURCECLASS, methodName,"Calling Context: " + realExecutionContext);
			}
			
			// The application side is the input, and the current objects also serve as their own
			// originals.
			if (realExecutionContext.equalsIgnoreCase("EVENT_DELIVERY") ||
    		realExecutionContext.equalsIgnoreCase("ACCESS_REQUEST")) {
     			inputObject = applicationObject._getContent().getBusinessObjectforIdRel();
     			outputObject = genericObject._getContent().getBusinessObjectforIdRel();
     			origInputObject = inputObject;
     			origOutputObject = outputObject;
     			inputRoleName = asboRole;
				outputRoleName = gboRole;
				// Remembers which wrapper supplied the input, so its verb can be read and
				// temporarily changed further down.
				inputBusObj = applicationObject;
        	}
        
        	else if (realExecutionContext.equalsIgnoreCase("ACCESS_RESPONSE")) {
     			// Here the generic side is the input. The original output is the current generic
     			// input object, and the original input comes from the execution context.
     			inputObject = genericObject._getContent().getBusinessObjectforIdRel();
     			outputObject = applicationObject._getContent().getBusinessObjectforIdRel();
     			// Takes the first value of the inOrigBOs map. If that map is empty, toArray()[0]
     			// throws, and the final catch turns this into a RelationshipRuntimeException.
     			origInputObject = (DataObject)execContext.getExecutionContext().getInOrigBOs().values().toArray()[0];
     			origOutputObject = inputObject;
     			inputRoleName = gboRole;
				outputRoleName = asboRole;
				inputBusObj = genericObject;
        	}
        
        	else if (realExecutionContext.equalsIgnoreCase("SERVICE_CALL_REQUEST")) {
     			// The same direction as ACCESS_RESPONSE, but the current objects are passed as
     			// their own originals instead of looking them up.
     			inputObject = genericObject._getContent().getBusinessObjectforIdRel();
     			outputObject = applicationObject._getContent().getBusinessObjectforIdRel();
     			origInputObject = inputObject;
     			origOutputObject = outputObject;
     			inputRoleName = gboRole;
				outputRoleName = asboRole;
				inputBusObj = genericObject;
        	}
        
        	else if (realExecutionContext.equalsIgnoreCase("SERVICE_CALL_RESPONSE")) {
        		inputObject = applicationObject._getContent().getBusinessObjectforIdRel();
     			outputObject = genericObject._getContent().getBusinessObjectforIdRel();
        		// As in ACCESS_RESPONSE, the original input is the first stored original and the
        		// original output is the current input object, but here the application side is
        		// the input.
        		origInputObject  = (DataObject)execContext.getExecutionContext().getInOrigBOs().values().toArray()[0];
        		origOutputObject  = inputObject;
     			inputRoleName = asboRole;
				outputRoleName = gboRole;
				inputBusObj = applicationObject;
        	}
  
        	else {
				// No trace is written and nothing is correlated on this path.
				return;
        	}
        
			if(logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, SOURCECLASS, methodName,"Calling RelationshipService: maintainIdentityRelationship");
				logger.logp(Level.FINER, SOURCECLASS, methodName,"relationship: \"{0}\", role: \"{1}\", ASBO: \"{2}\", GBO: \"{3}\"", new Object[] {relName,roleName,applicationObject.toString(),genericObject.toString()});
			}
			
        	// The raw calling context, not the effective one, is what the service receives. For
        	// example, a SERVICE_CALL_REQUEST mapped to EVENT_DELIVERY still sends
        	// SERVICE_CALL_REQUEST.
        	String lc = mapContext;
			// Only the input-side verb matters. A verb other than exactly "Update" (the check is
			// case-sensitive) takes the single-call path.
			String verb = inputBusObj.getVerb();

			// try to update relationship -- if this returns exception DataNotFoundException,
			// we will handle by setting the record to create and doing the correlate again
			if(verb.equals("Update")) {
				// If the first correlate reports DataNotFoundException, the input verb is switched
				// to Create and the same call is repeated. When the retry also throws, the verb is
				// left as Create, and the outer catch reports a missing ID.
				try {
					relationshipService.correlate(relationshipName,inputRoleName,outputRoleName,inputObject,outputObject,origInputObject,origOutputObject,lc);
				} catch(DataNotFoundException e) {
					// new row
					inputBusObj.setVerb("Create");
					relationshipService.correlate(relationshipName,inputRoleName,outputRoleName,inputObject,outputObject,origInputObject,origOutputObject,lc);
				}
				// Puts back the Update verb after a successful first call or a successful retry,
				// so the caller sees its original verb.
				inputBusObj.setVerb("Update");
			} else {
				relationshipService.correlate(relationshipName,inputRoleName,outputRoleName,inputObject,outputObject,origInputObject,origOutputObject,lc);
			}
			
			if(logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, SOURCECLASS, methodName,"relationship: \"{0}\", role: \"{1}\", ASBO: \"{2}\", GBO: \"{3}\"", new Object[] {relName,roleName,applicationObject.toString(),genericObject.toString()});
				logger.logp(Level.FINER, SOURCECLASS, methodName,"$$$ Exiting App BusObj");
				logger.logp(Level.FINER, SOURCECLASS, methodName,applicationObject.toString()); 
				logger.logp(Level.FINER, SOURCECLASS, methodName,"$$$ Exiting Generic BusObj");
				logger.logp(Level.FINER, SOURCECLASS, methodName,genericObject.toString());

				logger.exiting(SOURCECLASS, methodName);
			}

        } catch (DataNotFoundException dnf_e) {
        	// A missing row becomes CxMissingIDException, whose generated message names the
        	// qualified relationship and the input role. The arguments are passed to FFDC together
        	// with the exception.
        	FFDCFilter.processException(dnf_e, SOURCECLASS,"323", IdentityRelationship.class, new Object[] {relName,roleName,applicationObject,genericObject,execContext});
            CxMissingIDException rre = new CxMissingIDException(CxContext.msgs.generateMsg(26228, 6, relationshipName, inputRoleName));
            throw rre;
		} catch (DuplicateDataException dd_e) {
			// Duplicate-data and general service failures are both rethrown as
			// RelationshipRuntimeException with the original message.
			FFDCFilter.processException(dd_e, SOURCECLASS + "." + methodName, "246");
			RelationshipRuntimeException rre = new RelationshipRuntimeException(dd_e.getMessage());
			throw rre;
		} catch(RelationshipServiceException rse_e){
			FFDCFilter.processException(rse_e, SOURCECLASS + "." + methodName, "252");
			RelationshipRuntimeException rre = new RelationshipRuntimeException(rse_e.getMessage());
			throw rre;
		} catch (RelationshipUserException rue_e) {
			FFDCFilter.processException(rue_e, SOURCECLASS + "." + methodName, "258");
			// User errors from the service are rethrown as the metadata error variant rather than
			// as the plain runtime exception.
			RelationshipRuntimeMetaDataErrorException rre =	new RelationshipRuntimeMetaDataErrorException(rue_e.getMessage());
			throw rre;
		} catch (CollaborationException c_e) {
			FFDCFilter.processException(c_e, SOURCECLASS + "." + methodName, "264");
			throw new RelationshipRuntimeException(c_e.getMessage());
		} catch (Exception e) {
			// Catches everything not matched above, including failures from the qualified-name
			// builders and an empty original-objects map, and rethrows it with the original
			// message.
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "269");
			throw new RelationshipRuntimeException(e.getMessage());
		} 
	}
    
    /**
     * Correlates one application object with one generic object or with an array of them. It uses
     * the raw calling context directly, with no property override. For EVENT_DELIVERY and
     * SERVICE_CALL_RESPONSE it fills the generic side from the application object, and for
     * SERVICE_CALL_REQUEST it fills the application object from the generic side. In each case the
     * results are written back into the passed objects. Any other context returns with nothing
     * changed.
     */
    public static void maintainCompositeRelationship(String relName, String roleName,
    		BusObj appBO, Object genBOs, CxExecutionContext ctx) throws RelationshipRuntimeException,
			CxMissingIDException {
    	
    	final String methodName = "maintainCompositeRelationship";
    	
        // Declare all the vaiables
    	String relationshipName = null;
    	// Declared outside the try so that the missing-ID message can name the role; it is null if
    	// a failure comes before it is assigned.
    	String asboRoleName = null;
 
		try {
			DataObject inputObject = null;
			DataObject outputObject = null;
			DataObject origInputObject = null;

			// The service works on lists of data objects, so the single or array generic argument
			// is flattened into these lists.
			List inputObjects = new ArrayList();
			List outputObjects = new ArrayList();
			List origInputObjects = new ArrayList();
			
			if(logger.isLoggable(Level.FINER)) {
				logger.entering(SOURCECLASS, methodName, new Object[] {relName,roleName,appBO,genBOs,ctx});
			}	

        	String context = ctx.getExecutionContext().getCallingContext();

			if(logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, SOURCECLASS, methodName,"Calling Context: " + context);
				logger.logp(Level.FINER, SOURCECLASS, methodName,"Calling RelationshipService: maintainCompositeRelationship");
				if(genBOs instanceof BusObj){
					logger.logp(Level.FINER, SOURCECLASS, methodName,"relationship: \"{0}\", role: \"{1}\", ASBO: \"{2}\", GBO: \"{3}\"", new Object[] {relName,roleName,appBO.toString(),genBOs.toString()});
				} else if (genBOs instanceof BusObjArray) {
					for(int i=0; i<((BusObjArray)genBOs).size();i++){
						logger.logp(Level.FINER, SOURCECLASS, methodName,"relationship: \"{0}\", role: \"{1}\", ASBO: \"{2}\", GBO: \"{3}\"", new Object[] {relName,roleName,appBO.toString(),((BusObjArray)genBOs).elementAt(i).toString()});
					}
				} else {
					logger.logp(Level.FINER, SOURCECLASS, methodName,"The genBOs parameter is not of type BusObj or BusObjArray");
				}
			}

        	relationshipName = getRelationshipQName(relName); 

			asboRoleName = getRoleQName(relName,roleName);
			
        	//
			// Modify BODs section
			if (context.equalsIgnoreCase("EVENT_DELIVERY")) {
	     			// The application object is the single input and each generic element becomes
	     			// one output. If genBOs is neither type, the output list stays empty and is
	     			// still passed to the service.
	     			inputObject = appBO._getContent().getBusinessObjectforIdRel();
	     			if(genBOs instanceof BusObj){
	     				outputObject = ((BusObj)genBOs)._getContent().getBusinessObjectforIdRel();
	     				outputObjects.add(outputObject);
	     			} else if (genBOs instanceof BusObjArray) {
	     				for(int i=0; i<((BusObjArray)genBOs).size();i++){
	     					outputObject = ((BusObjArray)genBOs).elementAt(i)._getContent().getBusinessObjectforIdRel();
	     					outputObjects.add(outputObject);
	     				}
	     			}
	     			// The generic role is always the fixed role string, and no original objects
	     			// are given on this path.
	     			relationshipService.correlateToList(relationshipName,asboRoleName, "x7Yq3w", inputObject, outputObjects,null,null,context);
	     			
	     			// Results replace what genBOs held. A single object takes the content of the
	     			// first output, and an array is cleared and refilled with new wrappers in list
	     			// order.
	     			if(genBOs instanceof BusObj){
	     				BusObj outBO = new BusObj((DataObject)outputObjects.get(0));
	     				((BusObj)genBOs).set(outBO);
	     			} else if (genBOs instanceof BusObjArray) {
	     				((BusObjArray)genBOs).removeAllElements();
	     				
	     				Iterator i = outputObjects.iterator();
	    				while(i.hasNext()){
	    					BusObj outBO = new BusObj((DataObject)i.next());
	    					((BusObjArray)genBOs).addElement(outBO);
	    				}
	     			}	     			
			} else if (context.equalsIgnoreCase("SERVICE_CALL_REQUEST")) {
					// The generic elements become the input list and the single application object
					// is the output.
					if(genBOs instanceof BusObj){
						inputObject = ((BusObj)genBOs)._getContent().getBusinessObjectforIdRel();
						inputObjects.add(inputObject);
					} else if (genBOs instanceof BusObjArray) {
						for(int i=0; i<((BusObjArray)genBOs).size();i++){
							inputObject = ((BusObjArray)genBOs).elementAt(i)._getContent().getBusinessObjectforIdRel();
							inputObjects.add(inputObject);
						}
					}
					outputObject = appBO._getContent().getBusinessObjectforIdRel();

	     			relationshipService.correlateFromList(relationshipName,"x7Yq3w",asboRoleName, inputObjects, outputObject,null,null,context );
	     			
	     			// Copies the correlated output back into the caller's application object.
	     			BusObj outBO = new BusObj(outputObject);
	    			appBO.set(outBO);

	    	} else if (context.equalsIgnoreCase("SERVICE_CALL_RESPONSE")) {
	     			// Uses the same direction as EVENT_DELIVERY, but the originals for the input
	     			// side are rebuilt from the stored original parent.
	     			inputObject = appBO._getContent().getBusinessObjectforIdRel();
	     			if(genBOs instanceof BusObj){
	     				outputObject = ((BusObj)genBOs)._getContent().getBusinessObjectforIdRel();
	     				outputObjects.add(outputObject);
	     			} else if (genBOs instanceof BusObjArray) {
	     				for(int i=0; i<((BusObjArray)genBOs).size();i++){
	     					outputObject = ((BusObjArray)genBOs).elementAt(i)._getContent().getBusinessObjectforIdRel();
	     					outputObjects.add(outputObject);
	     				}
	     			}
	     			
	     			// We need to find the original parent BO (e.g if the app BO is EmployeeAddress then we need to find the outInputOrigBOs that is of type Employee)
	     			// Then we use relationshipService.getListOfChildren to retrieve all the appBO's children
	     			DataObject origInputParent = (DataObject)ctx.getExecutionContext().getInOrigBOs().values().toArray()[0];
	     			// Only the first output decides the path. If there are no outputs, get(0)
	     			// throws and the final catch wraps the failure.
	     			DataObject outputchild =  (DataObject)outputObjects.get(0);
	     			// Build the path from the original parent down to the child
	     			StringBuffer buf = new StringBuffer();
	     			// Climbs through old containers until a type name equals the original parent's
	     			// type name. Each step puts "/" + containment property name in front of the
	     			// path. Example: Address held in "addr" of Contact, held in "contacts" of
	     			// Customer, builds "/contacts/addr".
	     			DataObject current = outputchild ;
	     			while (!current.getType().getName().equals(origInputParent.getType().getName()) ) {
	     				buf.insert(0,  current.getContainmentProperty().getName());
	     				buf.insert(0, "/");
	     				current = csService.getOldContainer(current);
	     			}
	     			
	     			// Drops the leading "/", so the example becomes "contacts/addr". If the first
	     			// child already has the parent's type, the buffer is empty and substring(1, 0)
	     			// throws.
	     			String xpath = buf.substring(1, buf.length() );
					// These children of the stored original parent are the originals passed for
					// the input side in the next call.
					origInputObjects = relationshipService.getListOfChildren(origInputParent, xpath);
	     			
	     			// Unlike EVENT_DELIVERY, this call passes the original children, so the
	     			// service can compare them with the current ones.
	     			relationshipService.correlateToList(relationshipName,asboRoleName, "x7Yq3w", inputObject, outputObjects,origInputObjects,null,context );
	     			
	     			// Writes the results back into genBOs the same way as the EVENT_DELIVERY
	     			// branch.
	     			if(genBOs instanceof BusObj){
	     				BusObj outBO = new BusObj((DataObject)outputObjects.get(0));
	     				((BusObj)genBOs).set(outBO);
	     			} else if (genBOs instanceof BusObjArray) {
	     				((BusObjArray)genBOs).removeAllElements();
	     				
	    				Iterator i = outputObjects.iterator();
	    				while(i.hasNext()){
	    					BusObj outBO = new BusObj((DataObject)i.next());
	    					((BusObjArray)genBOs).addElement(outBO);
	    				}
	     			}
	    	} else {
	    		// Any other calling context leaves both arguments untouched and writes no exit
	    		// trace.
	    		return;
	    	}
	     
			if(logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, SOURCECLASS, methodName,"relationship: \"{0}\", role: \"{1}\", ASBO: \"{2}\", GBO: \"{3}\"", new Object[] {relName,roleName,appBO.toString(),genBOs.toString()});
				logger.logp(Level.FINER, SOURCECLASS, methodName,"$$$ Exiting App BusObj");
				logger.logp(Level.FINER, SOURCECLASS, methodName,appBO.toString()); 
				logger.logp(Level.FINER, SOURCECLASS, methodName,"$$$ Exiting Generic BusObj");
				if(genBOs instanceof BusObj){
					logger.logp(Level.FINER, SOURCECLASS, methodName,genBOs.toString());
				} else if (genBOs instanceof BusObjArray) {
					for(int i=0; i<((BusObjArray)genBOs).size();i++){
						logger.logp(Level.FINER, SOURCECLASS, methodName,((BusObjArray)genBOs).elementAt(i).toString());
					}
				} 

				
				logger.exiting(SOURCECLASS, methodName);
			}

        } catch (DataNotFoundException dnf_e) {
        	// The exception mapping matches maintainSimpleIdentityRelationship, except that the
        	// missing-ID message names the application role, because that is the only role name
        	// resolved here.
        	FFDCFilter.processException(dnf_e, SOURCECLASS,"610", IdentityRelationship.class, new Object[] {relName,roleName,appBO,genBOs,ctx});
        	CxMissingIDException rre = new CxMissingIDException(CxContext.msgs.generateMsg(26228, 6, relationshipName, asboRoleName));
            throw rre;
		} catch (DuplicateDataException dd_e) {
			FFDCFilter.processException(dd_e, SOURCECLASS + "." + methodName, "530");
			RelationshipRuntimeException rre = new RelationshipRuntimeException(dd_e.getMessage());
			throw rre;
		} catch(RelationshipServiceException rse_e){
			FFDCFilter.processException(rse_e, SOURCECLASS + "." + methodName, "536");
			RelationshipRuntimeException rre = new RelationshipRuntimeException(rse_e.getMessage());
			throw rre;
		} catch (RelationshipUserException rue_e) {
			FFDCFilter.processException(rue_e, SOURCECLASS + "." + methodName, "542");
			RelationshipRuntimeMetaDataErrorException rre =	new RelationshipRuntimeMetaDataErrorException(rue_e.getMessage());
			throw rre;
		} catch (CollaborationException c_e) {
			FFDCFilter.processException(c_e, SOURCECLASS + "." + methodName, "548");
			throw new RelationshipRuntimeException(c_e.getMessage());
		} catch (Exception e) {
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "553");
			throw new RelationshipRuntimeException(e.getMessage());
		} 
    }
    
	/**
	 * Passes the parent data object and either one child or a list of children to the migration
	 * service, using qualified names for the relationship and both roles. A childBOList of any
	 * other type, null included, is rejected, and the catch wraps that rejection like every other
	 * failure.
	 */
	public static void addMyChildren(String relName, String parentRole,
			BusObj parentObj, String childRole, Object childBOList, CxExecutionContext ctx) throws RelationshipRuntimeException {
		
		final String methodName = "addMyChildren";
		
		try {
			
			String context = ctx.getExecutionContext().getCallingContext();
			
			DataObject pObject = parentObj.getBusinessObject();
			
			if (childBOList instanceof BusObj) {
				DataObject bo = ((BusObj)childBOList).getBusinessObject();
				
				relationshipServiceMigration.addMyChildren(getRelationshipQName(relName), getRoleQName(relName, parentRole), pObject, getRoleQName(relName, childRole),
						bo, context);
			} else if (childBOList instanceof BusObjArray) {
				List boList = new ArrayList();
				DataObject dobject = null;
				
				// Children are converted in array order, so the list handed to the service keeps
				// the caller's order.
				BusObj[] boa = ((BusObjArray) childBOList).getElements();
				
				for (int i = 0; i < boa.length; i++) {
					dobject = boa[i].getBusinessObject();
					boList.add(dobject);
				}
				
				relationshipServiceMigration.addMyChildren(getRelationshipQName(relName), getRoleQName(relName, parentRole), pObject, getRoleQName(relName, childRole),
						boList, context);
			} else {
				// TODO: This needs to throw a proper custom exception.
				throw new RelationshipRuntimeException("");
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "615");
			throw new RelationshipRuntimeException(e.getMessage());
		}
	}
	
	/**
	 * Resolves two relationships, the parent/child one with its two roles and the child identity
	 * one with its role, and passes them to the service in a single call. The attribute name is
	 * forwarded as given.
	 */
	public static void updateMyChildren(String parentChildRel, String parentRole,
			BusObj parentObj, String childRole, String attrName,
			String childIDRel, String childIDRole, CxExecutionContext ctx)throws RelationshipRuntimeException {
		
		final String methodName = "updateMyChildren";
		
		try {
			String context = ctx.getExecutionContext().getCallingContext();
			
			DataObject pBO = parentObj.getBusinessObject();
			
			// Every exception, including a rejected empty name from the builders, comes out as
			// RelationshipRuntimeException carrying the original message.
			relationshipServiceMigration.updateMyChildren(getRelationshipQName(parentChildRel), getRoleQName(parentChildRel, parentRole), pBO,
					getRoleQName(parentChildRel, childRole), attrName, getRelationshipQName(childIDRel), getRoleQName(childIDRel, childIDRole), context);
		} catch (Exception e) {
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "685");
			throw new RelationshipRuntimeException(e.getMessage());
		}
	}
	
	/**
	 * Like addMyChildren, except that a null childBOList is accepted and passed to the service as
	 * null. Other unsupported types are still rejected.
	 */
	public static void deleteMyChildren(String relationshipName,String parentRole, BusObj parentObj, String childRole, Object childBOList, CxExecutionContext ctx) throws RelationshipRuntimeException {
		final String methodName = "deleteMyChildren";
		
		try {
			String context = ctx.getExecutionContext().getCallingContext();
			DataObject pObject = parentObj.getBusinessObject();
			
			// A null list reaches the service unchanged, and the service decides which children it
			// affects. The overload below always takes this path.
			if(null == childBOList) {
				relationshipServiceMigration.deleteMyChildren(getRelationshipQName(relationshipName), getRoleQName(relationshipName, parentRole), pObject, getRoleQName(relationshipName, childRole), null,context);
			} else if (childBOList instanceof BusObj) {
				DataObject cBOList = ((BusObj)childBOList).getBusinessObject();
				relationshipServiceMigration.deleteMyChildren(getRelationshipQName(relationshipName), getRoleQName(relationshipName, parentRole), pObject, getRoleQName(relationshipName, childRole), cBOList,context);
			} else if (childBOList instanceof BusObjArray) {
				List clist = new ArrayList();
				DataObject dobject = null;
				
				BusObj[] boa = ((BusObjArray) childBOList).getElements();
				
				for (int i = 0; i < boa.length; i++) {
					dobject = boa[i].getBusinessObject();
					clist.add(dobject);
				}
				
				relationshipServiceMigration.deleteMyChildren(getRelationshipQName(relationshipName), getRoleQName(relationshipName, parentRole), pObject, getRoleQName(relationshipName, childRole), clist,context);
			} else {
				// TODO: This needs to throw a proper custom exception.
				throw new RelationshipRuntimeException("");
			}
		} catch (Exception e) {
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "752");
			throw new RelationshipRuntimeException(e.getMessage());
		}	
	}
	
	/**
	 * Passes null for the child list, so it takes the null branch of the full method.
	 */
	public static void deleteMyChildren(String relationshipName,String parentRole, BusObj parentObj, String childRole, CxExecutionContext ctx) throws RelationshipRuntimeException {
		deleteMyChildren(relationshipName, parentRole, parentObj, childRole, null, ctx);
	}
	
    /**
     * Chooses the direction from the calling context with the same four cases used for simple
     * identity maps. It then makes one foreignKeyLookup call, giving each side a one-element list
     * that holds that business object's keys. An unrecognised context returns without calling the
     * service.
     */
    public static void foreignKeyLookup(String relName, String appPartName, BusObj appBO,
    		String appForeignAttr, BusObj genBO, String genForeignAttr, CxExecutionContext ctx) throws RelationshipRuntimeException {
	
    	final String methodName = "foreignKeyLookup";
		
    	try {
    		String context = ctx.getExecutionContext().getCallingContext();
		
    		DataObject inputObject = null;
    		DataObject outputObject = null;
    		DataObject origInputObject = null;
    	
    		List inputBOForeignKeys = new ArrayList();
    		List outputBOForeignKeys = new ArrayList();
		
    		// The application side is the input, and the input also acts as its own original.
    		if (context.equalsIgnoreCase("EVENT_DELIVERY") || context.equalsIgnoreCase("ACCESS_REQUEST")) {
    			inputObject = appBO.getBusinessObject();
    			outputObject = genBO.getBusinessObject();
    			origInputObject = inputObject;
    		
    			inputBOForeignKeys.add(appBO.getKeys());
    			outputBOForeignKeys.add(genBO.getKeys());
    		} else if (context.equalsIgnoreCase("ACCESS_RESPONSE")) {
    			// The generic side is the input, and the original input is the first value stored
    			// in inOrigBOs. An empty map makes toArray()[0] throw, and the catch wraps that
    			// failure.
    			inputObject = genBO.getBusinessObject();
    			outputObject = appBO.getBusinessObject();
    			origInputObject = (DataObject)ctx.getExecutionContext().getInOrigBOs().values().toArray()[0];
			
    			inputBOForeignKeys.add(genBO.getKeys());
    			outputBOForeignKeys.add(appBO.getKeys());
    		} else if (context.equalsIgnoreCase("SERVICE_CALL_REQUEST")) {
    			inputObject = genBO.getBusinessObject();
    			outputObject = appBO.getBusinessObject();
    			origInputObject = inputObject;
    		
    			inputBOForeignKeys.add(genBO.getKeys());
    			outputBOForeignKeys.add(appBO.getKeys());
    		} else if (context.equalsIgnoreCase("SERVICE_CALL_RESPONSE")) { 	
    			inputObject = appBO.getBusinessObject();
    			outputObject = genBO.getBusinessObject();
    			origInputObject = (DataObject)ctx.getExecutionContext().getInOrigBOs().values().toArray()[0];
    	
    			inputBOForeignKeys.add(appBO.getKeys());
    			outputBOForeignKeys.add(genBO.getKeys());
    		} else { // unhandled context.
    			return;
    		} 

    		// Both role names are built from appPartName. The original output is always null.
    		relationshipService.foreignKeyLookup(getRelationshipQName(relName),
					getRoleQName(relName, appPartName), inputObject, inputBOForeignKeys,
					getRoleQName(relName, appPartName), outputObject, outputBOForeignKeys, origInputObject, null, context);
		
    	} catch (Exception e) {
    		FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "876");
    		throw new RelationshipRuntimeException(e.getMessage());
    	}
	}
	
	/**
	 * Uses the same four-way context dispatch as foreignKeyLookup, but calls foreignKeyXref. The
	 * role for the input position is built from appPartName and the role for the output position
	 * from genPartName, whichever side is the input.
	 */
	public static void foreignKeyXref(String relName, String appPartName,
			String genPartName, BusObj appBO, String appForeignAttr, BusObj genBO,
			String genForeignAttr, CxExecutionContext ctx) throws RelationshipRuntimeException {
		
		final String methodName = "foreignKeyXref";
		
		try {
			
			// Read inside the try, so a failure in the execution context is wrapped like the
			// others.
			String context = ctx.getExecutionContext().getCallingContext();
	
			DataObject inputObject = null;
			DataObject outputObject = null;
			DataObject origInputObject = null;
		
			List inputBOForeignKeys = new ArrayList();
			List outputBOForeignKeys = new ArrayList();
			
			if (context.equalsIgnoreCase("EVENT_DELIVERY") || context.equalsIgnoreCase("ACCESS_REQUEST")) {
				inputObject = appBO.getBusinessObject();
				outputObject = genBO.getBusinessObject();
				origInputObject = inputObject;
			
				inputBOForeignKeys.add(appBO.getKeys());
				outputBOForeignKeys.add(genBO.getKeys());
			} 
			else if (context.equalsIgnoreCase("ACCESS_RESPONSE")) {
				inputObject = genBO.getBusinessObject();
				outputObject = appBO.getBusinessObject();
				origInputObject = (DataObject)ctx.getExecutionContext().getInOrigBOs().values().toArray()[0];
				
				inputBOForeignKeys.add(genBO.getKeys());
				outputBOForeignKeys.add(appBO.getKeys());
			} 
			else if (context.equalsIgnoreCase("SERVICE_CALL_REQUEST")) {
				inputObject = genBO.getBusinessObject();
				outputObject = appBO.getBusinessObject();
				origInputObject = inputObject;
			
				inputBOForeignKeys.add(genBO.getKeys());
				outputBOForeignKeys.add(appBO.getKeys());
			} 
			else if (context.equalsIgnoreCase("SERVICE_CALL_RESPONSE")) {
				inputObject = appBO.getBusinessObject();
				outputObject = genBO.getBusinessObject();
				origInputObject = (DataObject)ctx.getExecutionContext().getInOrigBOs().values().toArray()[0];
			
				inputBOForeignKeys.add(appBO.getKeys());
				outputBOForeignKeys.add(genBO.getKeys());
			} 
			else { // unhandled context.
				return;
			}
			//////////////////////////////////
			// Populate the call to the API
			//////////////////////////////////
			relationshipService.foreignKeyXref(getRelationshipQName(relName),
					getRoleQName(relName, appPartName), inputObject, inputBOForeignKeys,
					getRoleQName(relName, genPartName), outputObject, outputBOForeignKeys, origInputObject, null, context);
		} catch (Exception e) {
			FFDCFilter.processException(e, SOURCECLASS + "." + methodName, "970");
			throw new RelationshipRuntimeException(e.getMessage());
		}
	}
	    
//CHECKSTYLE:OFF
	/*
	 * Sets the verbs of the child business objects from the parent verb.
	 * 
	 * Very brief description of the param of this method:
	 * appBO							the ASBO
	 * appChildBOName 					attribute name of the ASBO child
	 * genBO							the GBO
	 * genChildBOName					attribute name of the GBO child
	 * toRetrieve						boolean that enables the child verb lookup in the service call response
	 * isComposite						boolean used for composite relationship
	 */

	public static void maintainChildVerb(String relName, String appPartName,
			String genPartName, BusObj appBO, String appChildBOName,
			BusObj genBO, String genChildBOName, CxExecutionContext ctx, boolean toRetrieve, boolean isComposite)
			throws RelationshipRuntimeException {
		
		// Sets the verbs of child business objects from their parent's verb. For an Update parent,
		// it instead checks the relationship to decide per child between Create and Update. The
		// source parent is the application object for EVENT_DELIVERY, and for
		// SERVICE_CALL_RESPONSE only when toRetrieve is true. It is the generic object for
		// SERVICE_CALL_REQUEST and DELIVERBUSOBJ. Any other context, including
		// SERVICE_CALL_RESPONSE without toRetrieve, changes nothing.
		final String methodName = "maintainChildVerb";

		// Read before the existence checks. Both this read and those checks sit outside any try,
		// so their exceptions reach the caller without FFDC reporting.
		String callingContext = ctx.getExecutionContext().getCallingContext();

		// Since relationship is being used to detect whether to change generic business
		// object verbs, we check for existence and throw an exception if it does NOT exist
		// The two cases we check for are if the relationship does not exist and if one of the
		// roles does not exist
		String relQName = getRelationshipQName(relName);
		// The relationship must exist before any verb is changed. After that, each role is checked
		// on its own.
		if (!relationshipServiceMigration.doesRelationshipExist(relQName)) {
			// TODO: We need to throw an exception here that makes sense for this situation.
			throw new RelationshipRuntimeException("");
		}
		
		if (!relationshipServiceMigration.doesRoleExist(relQName, getRoleQName(relName, appPartName))) {
			// TODO: We need to throw an exception here that makes sense for this situation.
			throw new RelationshipRuntimeException("");
		}
								
		if (!relationshipServiceMigration.doesRoleExist(relQName, getRoleQName(relName, genPartName))) {
			// TODO: We need to throw an exception here that makes sense for this situation.
			throw new RelationshipRuntimeException("");
		}
        
         // We use the Source ASBO to check if the child BOs exists in the
         // source relationship.
        	
         if (callingContext.equalsIgnoreCase("EVENT_DELIVERY") || 
        		(callingContext.equalsIgnoreCase("SERVICE_CALL_RESPONSE") && toRetrieve)) {
        	// Only CollaborationException is caught in this branch. The user-error exceptions
        	// thrown inside it propagate unchanged.
        	try {
        		String applicableVerb = appBO.getVerb();
				// A single child is wrapped into a one-element array, and an array attribute gives
				// its elements. Anything else, including a null attribute value, is treated as
				// invalid data.
				Object srcChildren = appBO.get(appChildBOName);
				BusObj children[] = null;
				int numberOfChildren = 0;
				
				if (srcChildren instanceof BusObj) {
					children = new BusObj[1]; 
					children[0] = (BusObj) srcChildren;					
					numberOfChildren = 1;
				} 
				else if (srcChildren instanceof BusObjArray) {			    
				    children = ((BusObjArray)srcChildren).getElements();
				    numberOfChildren = children.length;
				} 
				else {
					// Invalid data, raise an exception
					throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26231, 6, "maintainChildVerb()"));
				}
				
				
				// if the verb from the source app is anything but Update, copy it to the children
				if (children != null) {
					// Any verb other than Update, compared without regard to case, is copied to
					// every child as is.
					if(!applicableVerb.equalsIgnoreCase("Update")){
						for (int i = 0; i < numberOfChildren; i++) {
								BusObj currentChild = children[i];
				
								// Copy verb from parent into child BO
								currentChild.setVerb(applicableVerb);
						}
					} else if(applicableVerb.equalsIgnoreCase("Update")){
						// The parent is duplicated once. In the composite case, the child attribute
						// of the copy is reset to hold only the current child, so each lookup sees
						// the parent with just that one child.
						BusObj currentParent = appBO.duplicate();
						for (int i = 0; i < numberOfChildren; i++) {
							//prepare the parent hierarchy for split
							BusObj currentChild = children[i];
							int generic_id[];
							// Composite relationships look the child up through a copy of the parent holding only that child;
							// otherwise the child itself is looked up.
							//Note: this is only done if the parent verb is an update -- we are running down the update path
							if(isComposite) {
								// For an array attribute the copy is emptied and given a duplicate
								// of the current child. Otherwise the child is set at index 0 of
								// the attribute path.
								Object copyChildren = currentParent.get(appChildBOName);
								if (copyChildren instanceof BusObjArray) {
									((BusObjArray)copyChildren).removeAllElements();
									((BusObjArray)copyChildren).addElement(currentChild.duplicate());
								} else {
									currentParent.set(appChildBOName+"[0]", currentChild);
								}
								// Looks up instances by the parent copy under the plain
								// relationship and application role names, not the qualified ones.
								generic_id = Relationship.retrieveInstances(relName,appPartName,currentParent);
							}
							else generic_id = Relationship.retrieveInstances(relName,appPartName,currentChild);
							// A null or empty result means the relationship has no instance for
							// this child, so it becomes Create. Example: one instance found gives
							// Update.
							if(generic_id == null || generic_id.length == 0){
								//nope, that's a create
								currentChild.setVerb("Create");
							}else{
								//there are things in our DB already that match
								currentChild.setVerb("Update");
							}

						}
					}
				}
			} catch (CollaborationException bo_e) {
				// The CollaborationException is rethrown as RelationshipRuntimeException built
				// from its exception object rather than its message.
				FFDCFilter.processException(bo_e, SOURCECLASS + "." + methodName, "1134");
	            throw new RelationshipRuntimeException(bo_e.getExceptionObject());
			}
		} 
        
        else if (callingContext.equalsIgnoreCase("SERVICE_CALL_REQUEST")) { 
        	// Mirrors the application branch but reads the generic parent. Update children are
        	// decided by a participant lookup on their generic ID instead of an instance lookup.
        	try {
        		String applicableVerb = genBO.getVerb();
				// The same shape rules as the application branch apply: one BusObj, a BusObjArray,
				// or an invalid-data error.
				Object srcChildren = genBO.get(genChildBOName);
				BusObj children[] = null;
				int numberOfChildren = 0;
				
				if (srcChildren instanceof BusObj) {
					children = new BusObj[1]; 
					children[0] = (BusObj) srcChildren;					
					numberOfChildren = 1;
				} 
				else if (srcChildren instanceof BusObjArray) {			    
				    children = ((BusObjArray)srcChildren).getElements();
				    numberOfChildren = children.length;
				} 
				else {
					// Invalid data, raise an exception
					throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26231, 6, "maintainChildVerb()"));
				}
				
				if (children != null) {
					if (false == applicableVerb.equalsIgnoreCase("Update")) {
						for (int i =0; i < numberOfChildren; i++) {
							BusObj currentChild = children[i];
							
							// we set the verb of the current child business object to the one in the parent
							currentChild.setVerb(applicableVerb);							
						}
					} 
					else if (applicableVerb.equalsIgnoreCase("Update")) {
						// For an Update, each child's generic id decides whether it becomes an Update or a Create.
						// The generic id is held in the first key attribute of the generic child.
						String genXrefAttr = null;
		   			    
						// The loop condition includes genXrefAttr == null, so the key attribute
						// name is taken from the first child that has one and then reused for all
						// later children.
						for (int i = 0; i < numberOfChildren; i++) {
							BusObj currentChild = children[i];
							Attribute[] childAttrs = currentChild.getAttrs();
							// Stops at the first attribute, in attribute order, that the child
							// reports as a key.
							for (int k = 0; genXrefAttr == null && k < childAttrs.length; k++) {
								if (currentChild.isKey(childAttrs[k].getName())) {
									genXrefAttr = childAttrs[k].getName();
								}
							}
					
							//determine what to  set the verb to, then set it
							String genIDStr = (String)currentChild.get(genXrefAttr);
							// Starts at -1 but is always replaced, because a parse failure leaves
							// the method by throwing.
							int instanceId = -1;
							
							try {
								// Example: "42" becomes instance 42. A null or non-numeric value
								// throws NumberFormatException, which becomes a user error naming
								// the child attribute and the parent.
								instanceId = Integer.parseInt(genIDStr);
							} 
							catch (NumberFormatException badNum_e) {
								FFDCFilter.processException(badNum_e, SOURCECLASS + "." + methodName, "1227");
								throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26237, 6, 
										genChildBOName, genBO.getName(), "maintainChildVerb()"));
							}
							// Looks up who takes part in that instance for the application role.
							// This uses the plain relationship and role names.
							Participant[] participants = Relationship.retrieveParticipants(relName, appPartName, instanceId);
							
		   					
							// No participants, whether the result is null or empty, means there is
							// no cross-reference yet, so the child is created.
							if ((null == participants) || (0 >= participants.length)) {
								// Application BO does not have a cross reference to a Generic 
								// BO child so this is a create.
								currentChild.setVerb("Create");													
							} 
							else{
								// Application BO does have a cross reference to a Generic 
								// BO child and so we set the verb to update.
								currentChild.setVerb("Update");
							}
						}
					}
				} 
			} catch (CollaborationException bo_e) {
				FFDCFilter.processException(bo_e, SOURCECLASS + "." + methodName, "1247");
	            throw new RelationshipRuntimeException(bo_e.getExceptionObject());
			}
		}
                            
		else if (callingContext.equalsIgnoreCase("DELIVERBUSOBJ")) {
			// Copies the generic parent's verb to every child without exception, Update included,
			// so no relationship lookup happens on this path.
			try {
				// if we issue a deliverbusobj command on a parent that already has children, these children should inherit the verb 
					String applicableVerb = genBO.getVerb();
				    // The shape rules match the other branches. An unsupported attribute value
				    // raises the same invalid-data error.
				    Object srcChildren = genBO.get(genChildBOName);
				    BusObj children[] = null;
				    int numberOfChildren = 0;

					if (srcChildren instanceof BusObj) {
						children = new BusObj[1]; 
						children[0] = (BusObj) srcChildren;					
						numberOfChildren = 1;
					} else if (srcChildren instanceof BusObjArray) {			    
					    children = ((BusObjArray)srcChildren).getElements();
					    numberOfChildren = children.length;
					} else {
						// Invalid data, raise an exception
						throw new RelationshipRuntimeGeneralUserErrorException(CxContext.msgs.generateMsg(26231, 6, "maintainChildVerb()"));
					}
					
					// copy the parent verb to every child
					if (children != null) {
						for (int i = 0; i < numberOfChildren; i++) {
					
								BusObj currentChild = children[i];
				
								// Copy verb from parent into child BO
								currentChild.setVerb(applicableVerb);
						}
					}
				} catch (CollaborationException bo_e) {
					FFDCFilter.processException(bo_e, SOURCECLASS + "." + methodName, "1305");
		            throw new RelationshipRuntimeException(bo_e.getExceptionObject());
				}
				
		} 
		else {
        		// Unhandled contexts leave all child verbs as they were.
        		return;
        }	
	}
//CHECKSTYLE:ON	
	
	private static String getRelationshipQName(String relDefName) throws RelationshipRuntimeException {
		// A null or empty definition name is rejected before any name is built.
		if ((null == relDefName) || (0 == relDefName.length())) {
			// TODO: Needs custom exception here.
			throw new RelationshipRuntimeException("");
		}
		StringBuffer strbuff = new StringBuffer();
		
		strbuff.setLength(0);
		
		// Repeats the definition name as the local part. Example: "Customer" gives TNS +
		// "/Customer/Customer".
		return strbuff.append(TNS).append("/").append(relDefName).append("/").append(relDefName).toString();
	}
	
	/**
	 * Both the relationship definition name and the role name must be non-empty, or
	 * RelationshipRuntimeException is thrown.
	 */
	private static String getRoleQName(String relDefName, String roleName) throws RelationshipRuntimeException {
		if ((null == relDefName) || (0 == relDefName.length())) {
			// TODO: Needs custom exception here.
			throw new RelationshipRuntimeException("");
		}
		
		if ((null == roleName) || (0 == roleName.length())) {
			// TODO: Needs custom exception here.
			throw new RelationshipRuntimeException("");
		}
		
		StringBuffer strbuff = new StringBuffer();
		
		strbuff.setLength(0);
		
		// Example: relationship "Customer" with role "AppCustomer" gives TNS +
		// "/Customer/AppCustomer". This shares the prefix with getRelationshipQName but ends in
		// the role name.
		return strbuff.append(TNS).append("/").append(relDefName).append("/").append(roleName).toString();
	}
}
