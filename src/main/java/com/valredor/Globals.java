package com.valredor;

import Collaboration.BaseCollaboration;
import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExecutionContext;
import PrineVel.Dtp.DtpMapService;
import PrineVel.HAPILogger;

import com.ibm.wbiserver.relationshipservice.common.ExecutionContext;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;

/**
 * Globals holds a table of named objects shared by all instances and wraps the running of a map on
 * one business object.
 */
public class Globals {

	public static final String  COPYRIGHT    =
		"Copyright IBM Corporation 2004, 2010.";    
	
	private static final String CLASSNAME     = Globals.class.getName();

	private BaseCollaboration baseCollab;
	
	/**
	 * The table is static, so every instance and collaboration in the JVM sees the same entries. A
	 * Hashtable rejects null keys and null values, so set with either one throws.
	 */
	private static Hashtable values = new Hashtable();

	public Globals(BaseCollaboration _baseCollab) {
		baseCollab = _baseCollab;
	}
	
	/**
	 * Associate an Object with a user defined name in the shared global table.
	 * @param name User defined name of the object.
	 * @param value The object to associate.
	 */
	public static void set(String name, Object value){
		 values.put(name, value);
	 }

	/**
	* Get the Object associated with the given key.
	* @param name User defined name of the object.
	* @return 
	*	An object associated with the key. If there is no such association, 
	*   return null.
	*/
	public static Object get(String name){
		return values.get(name);
   }
	 
 /**
 * Disassociate the object from the key.
 * @param name User defined name of the object.
 */
	 public static void remove(String name){
		 values.remove(name);
	 }

 /**
 * Returns an enumeration of the user-defined names of all objects
 * in the global table.
 */
	 public static Enumeration names() {
		 return values.keys();
	 }
	
	/**
	 * Runs the named map of type "CwMap" on inputBO and returns its first output object. An
	 * ExecutionContext for EVENT_DELIVERY is built around inputBO's DataObject, with that same
	 * object recorded as the original business object.
	 */
	public BusObj callMap(String mapName, BusObj inputBO) throws CollaborationException {
		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
    		HAPILogger.LOGGER.entering(CLASSNAME, "callMap", new Object[] {mapName, inputBO});
    	}
    	BusObj[] destBusObjs = null ;
    	BusObj[] srcBOs = { inputBO }; 
    	DataObject inputBOdataObj = inputBO.getBusinessObject();
    	ExecutionContext mapCtx = new ExecutionContext("EVENT_DELIVERY", inputBOdataObj);
    	mapCtx.setOrigBO(inputBOdataObj);
    	CxExecutionContext cwCtx = new CxExecutionContext(mapCtx);

    	try {
    		if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
    			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "callMap"
    					 , "mapName is: " + mapName );
    			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "callMap"
    					 , "inputBO is : " + inputBO.getType() ); 
    			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "callMap"
   					 , "DtpMapService.CWMAPTYPE is : CwMap" ); 
    			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "callMap"
      					 , "cwCtx is : " + cwCtx ); 
    			HAPILogger.LOGGER.logp(Level.FINER, CLASSNAME, "callMap"
      					 , "mapCtx is : " + mapCtx ); 
    		}
    		destBusObjs = DtpMapService.runMap( mapName , "CwMap" ,
    				srcBOs, cwCtx );
    	}
    	catch(RunTimeEntityException rte) {
    		FFDCFilter.processException(rte, CLASSNAME + ".callMap", "165", this, new Object[] {mapName, inputBO});
    		baseCollab.raiseException( "JavaException", "Map Failed:" + rte.getMessage() );
    	}	
    	catch(Exception e) {
    		// The cause is passed on to FFDC, not the caught exception itself, so an exception
    		// without a cause gives FFDC a null.
    		FFDCFilter.processException( e.getCause(), CLASSNAME + ".callMap", "181", this);
    		baseCollab.raiseException( "JavaException", e.getMessage() );
    	}
    	if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
    		HAPILogger.LOGGER.exiting(CLASSNAME, "callMap", destBusObjs[0]);
    	}
    	// destBusObjs is null if the map call failed and raiseException returned. If the map
    	// produced no output, indexing [0] throws.
    	return destBusObjs[0];
    }
}
