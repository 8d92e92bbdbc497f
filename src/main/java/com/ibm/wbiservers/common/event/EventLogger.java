package com.ibm.wbiservers.common.event;

import com.ibm.websphere.sca.ServiceBusinessException;
import com.ibm.websphere.sca.scdl.OperationType;
import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.monitoring.EventSource;
import com.ibm.wsspi.monitoring.EventSourceContext;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Provides convenience methods to fire monitoring events.
 */
public class EventLogger {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2005, 2007.";

    // Constants defining symbolic names for each EventPoint definition.
    final static int ENTRY_EVENT = 0;
    final static int EXIT_EVENT = 1;
    final static int ERROR_EVENT = 2;
    final static int PARMS_EVENT = 3;
    final static int TARGET_EVENT = 4;

    // Names of the event points.
    // The order of the event names here must match the order in which the symbolic event IDs
    // (ie. ENTRY_EVENT, etc.) are assigned.
    final static String[] EVENT_NAMES = { "ENTRY", "EXIT", "FAILURE", "SelectionKeyExtracted", "TargetFound" };
    
    EventSourceContext sctx = null;
    
    /**
     * The EventPoints of each operation, keyed by operation name, one for each event type.
     */
    Hashtable eventPointsByOperation = null;
    
    String componentQName;
    String artifactQName;

    /**
     * Creates the EventSourceContext for the given component and artifact.
     * 
     * @param componentQName The fully qualified component name (ie. module name) used as the context for the Artifact when creating the EventSourceContext.
     * @param artifactTNS The Target Namespace used in the Artifact QName.
     * @param artifactName The local name of the Artifact QName.
     * @param noOfOperations The expected number of operations, used to size the event point cache.
     */
    public EventLogger(String componentQName, String artifactTNS, String artifactName, int noOfOperations) {
    	
        this.componentQName = componentQName;
        this.artifactQName = "{" + artifactTNS + "}" + artifactName;
        // Size the hash table to accommodate noOfOperations entries, to avoid resizing.
        // Builds hashtable with load factor of 1.0 (loadFactor is not allowed to equal 0).
        eventPointsByOperation = new Hashtable((int)(noOfOperations * 1.5), 1.0f);
    	sctx = EventSourceContext.Factory.create(componentQName, artifactQName);
    }
 
    /**
     * Creates and caches the event points for the given operation.
     * If the target EventSource is not defined nothing is cached and null is returned.
     * 
     * @param operationName The operation to get event points for.
     */
    synchronized EventPoint[] createEventPoints(String operationName) {
    	// The cache is checked again under the lock so two threads that both missed in
    	// getEventPoint build and store only one array.
    	EventPoint[] eps = (EventPoint[])eventPointsByOperation.get(operationName);
    	
    	if (eps == null) {
    		// Operation event sources are addressed by the path "/" followed by the operation
    		// name.
    		EventSource es = sctx.getEventSource("Operation", "/" + operationName);
		    	
	    	if (es != null) {
	    		// The array has one slot per EVENT_NAMES entry, so an event ID used as an index
	    		// must be below EVENT_NAMES.length.
	    		eps = (EventPoint[])Array.newInstance(EventPoint.class, EVENT_NAMES.length);
		        
	    		for(int i = 0; i < EVENT_NAMES.length; i++) {
	                // Slot i holds the event point named EVENT_NAMES[i], which is why the symbolic
	                // IDs and the name order must stay in step.
	                eps[i] = es.getEventPoint(EVENT_NAMES[i]);
	            }
	    		
	    		// Only operations with an event source are cached; otherwise every later call
	    		// looks up the event source again.
	    		eventPointsByOperation.put(operationName, eps);
	    	}
    	}
    	
    	return eps;
    }
    
    /**
     * Returns an an EventPoint instance for the given event type and operation.
     * 
     * @param operationName The operation name of the handler.
     * @param eventID Symbolic event ID of the event for which the EventPoint object is required.
     * @return EventPoint object corresponding to the given event type.
     */
    EventPoint getEventPoint(String operationName, int eventID) {
    	// This first lookup is unsynchronized; Hashtable.get is itself synchronized, and a miss
    	// falls back to the locked createEventPoints.
    	EventPoint[] eps = (EventPoint[])eventPointsByOperation.get(operationName);
    	
    	if (eps == null) {
    		if ((eps = createEventPoints(operationName)) == null) {
    			return null;
    		}
    	}
    	
    	// A slot may be null if the event source defines no point of that name; callers test the
    	// result for null before use.
    	return eps[eventID];
    }
 
    /**
     * Fires the entry EventPoint.
     * @param operationName The name of the operation being run.
     * @param input of the entry event.
     */
    public void logEntry(String operationName, Object input) {

    	EventPoint ep = getEventPoint(operationName, ENTRY_EVENT);
    	
        if (ep != null && ep.isEnabled()) {
        	// Fire each event with the association of the operation name with its data.
        	if (input instanceof HashMap) {
	        	HashMap inputMap = (HashMap)input;
	        	
	        	// This writes into the caller's map, so an existing "operationName" entry is
	        	// overwritten and the caller sees the added key.
	        	inputMap.put("operationName", operationName);
	        	
	        	// Keys must all be Strings, or the copy into a String[] throws
	        	// ArrayStoreException. Names and values line up because both are taken from the
	        	// same unmodified map in its iteration order.
	        	String[] names = (String[])inputMap.keySet().toArray(new String[inputMap.size()]);
	        	Object[] values = inputMap.values().toArray();
	        	
	        	ep.fire(names, values);
        	} else {
        		ep.fire(new String[] { "operationName", "input" }, new Object[] { operationName, input });
        	}
        }
    }
 
    /**
     * Fires the normal exit EventPoint.
     * @param operationName The name of the operation being run.
     * @param result to be added to the exit event data map.
     */
    public void logExit(String operationName, Object result) {
    	
    	EventPoint ep = getEventPoint(operationName, EXIT_EVENT);
    	
        if (ep != null && ep.isEnabled()) {
        	if (result instanceof HashMap) {
	        	HashMap resultMap = (HashMap)result;
	        	
	        	// This writes into the caller's map in the same way as logEntry, so the exit data
	        	// holds the operation name as well.
	        	resultMap.put("operationName", operationName);
	        	
	        	String[] names = (String[])resultMap.keySet().toArray(new String[resultMap.size()]);
	        	Object[] values = resultMap.values().toArray();
	        	
	        	ep.fire(names, values);
        	} else {
        		ep.fire(new String[] { "operationName", "result" }, new Object[] { operationName, result });
        	}
        }
    }
 
    /**
     * Fires the error EventPoint. 
     * @param operationName The name of the operation being run.
     * @param exception Exception to be added to the error event data map.
     */
    public void logFailure(String operationName, Throwable exception) {
    	
    	EventPoint ep = getEventPoint(operationName, ERROR_EVENT);
    	
        if (ep != null && ep.isEnabled()) {
            ep.fire(new String[] { "FailureReason", "operationName" }, new Object[] { exception, operationName });
        }
    }
 
    /**
     * Fires the Selection Key EventPoint.
     * @param operationName The name of the operation being run.
     * @param selectionKey A selection key.
     */
    public void logSelectionKey(String operationName, Object selectionKey) {
    	
    	EventPoint ep = getEventPoint(operationName, PARMS_EVENT);
    	
        if (ep != null && ep.isEnabled()) {
            ep.fire(new String[] { "operationName", "selectionKey" }, new Object[] { operationName, selectionKey });
        }
    }
 
    /**
     * Fires the target identification EventPoint to record the target found.
     * @param operationName The name of the operation being run.
     * @param targetID The target ID to log.
     */
    public void logTargetId(String operationName, String targetID) {
    	
    	EventPoint ep = getEventPoint(operationName,TARGET_EVENT);
    	
        if (ep != null && ep.isEnabled()) {
            ep.fire(new String[] { "operationName", "target" }, new Object[] { operationName, targetID });
        }
    }
    
    /**
     * 
     * Returns a java.util.HashMap of the parameters if there is more than one, 
     * or the single parameter if there is only one. Returns null if there are no parameters.
     * A single exception parameter is reported by its data or localized message.
     * 
     * @param body Body of the message.
     * @param operationType The operation type metadata.
     * @param inoutType The type of inout in the operation metadata.
     * @return java.util.HashMap of the parameters if there is more than one, 
     * or the single parameter if there is only one.
     */
    public Object getParams(Object body, OperationType operationType, Type inoutType) {
       
        Object paramToReturn = null;
        
        // A wrapper type spreads its parts over the properties of one DataObject, so they are
        // returned as a map; any other body is a single parameter.
        if (isMultiplePart( operationType, inoutType)) {
        	if (body != null) {
		        HashMap parameters = new HashMap();
		        
		        // The body is a DataObject (BO); its properties are returned as a HashMap
		        Type type = ((DataObject)body).getType();
		        for (Iterator iter = type.getProperties().iterator(); iter.hasNext();) {
		            // Add the property name and value to the HashMap
		            Property prop = (Property) iter.next();
		            String name = prop.getName();
		            Object value = ((DataObject)body).get(prop);
		            // Null property values are stored as an empty string, so every property of the
		            // wrapper type appears in the map.
		            parameters.put(name, (value == null)? "" : value );
		        }
		        paramToReturn = parameters;
        	}
        }
        else if (body != null) 
        {	// other simple types
           // ServiceBusinessException is checked before Exception because it is a subclass, and
           // its data is reported rather than its message.
           if (body instanceof ServiceBusinessException) 
           {
               paramToReturn = ((ServiceBusinessException)body).getData();
           } else if (body instanceof Exception) {
               paramToReturn = ((Exception)body).getLocalizedMessage();
           }else{
        	   paramToReturn = body;
           }
        }
        
        return paramToReturn;
	 }
    
    private boolean isMultiplePart(OperationType operationType, Type inoutType) {
        //Return one arg if inoutType is null or if it is not a wrapper type
        if (inoutType == null) {
            return false;
        } else {
			// With a null inoutType the message is treated as a single part and operationType is
			// never consulted.
			return operationType.isWrapperType(inoutType);
		}
    }
    
    
}
