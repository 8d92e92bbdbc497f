package com.ibm.wbiserver.statemachine;

import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.monitoring.EventSourceContext;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * BSMEventManager is the central class for statemachine Monitoring.
 * There is one instance per State machine, which does the dispatching of
 * events into the Monitoring API.
 */
public class BSMEventManager {
	/**
	 * Copyright statement for source
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2003, 2006.";
	
    /**
     * A static logger is used so the static trace method and the instance methods share one
     * logger.
     */
    private static final Logger logger = Logger.getLogger(BSMEventManager.class.getName());

    /*
     * Put all the instances of this Event Manager into a common HashMap. Each key is
     * the UID for each SM (this is a combination of the SM target namespace,
     * name and validFrom)
     */
    private final static HashMap eventManagers = new HashMap();

    /*
     * The QName of the definition type of state machines.
     */
    private final static String BSMQName = "http://www.ibm.com/xmlns/prod/websphere/wbi/sacl/6.0.0"
            + ":tStateMachineDefinition";
    
    /*
     * The QName for this SM, with the syntax targetNamespace:name
     */
    private final String stateMachineQName;

    // any API calls must be made here
    private final EventSourceContext esc;

    /* by default monitoring is enabled */
    private static boolean monitoringEnabled = true;
    
    /**
     * The SM QName is built as tns + ":" + name. For example, tns "urn:a" and name "SM" give
     * "urn:a:SM".
     */
    public BSMEventManager(String tns, String name) {
        logger.entering(BSMEventManager.class.getName(), "<init>", new Object[]{tns, name});
        this.stateMachineQName = tns + ":" + name ;
        
        // Create the EventSourceContext with the statemachine qnames
        // but do not catch the exceptions, since a failure should
        // result in the creation of this eventManager failing
        
        logger.fine("Creating EventSourceContext with QNames " + 
            BSMQName + " and " + this.stateMachineQName);
        // Exceptions from the factory are deliberately not caught, so a failure here means no
        // manager is created or cached.
        esc = EventSourceContext.Factory.create(BSMQName, this.stateMachineQName);
        logger.exiting(BSMEventManager.class.getName(), "<init>", this);
    }

    /*
     * Returns the event manager of the given state machine, creating and
     * caching it on first use.
     */
    public final static BSMEventManager getStateMachineEventManager(String tns, String stateMachineName,
            String validFrom) {
        // The cache key has no separators. For example, ("a","bc","1") and ("ab","c","1") both
        // give "abc1" and share one manager.
        logger.entering(BSMEventManager.class.getName(), "getStateMachineEventManager", new Object[]{tns,
                stateMachineName, validFrom});
        // validFrom is part of the key so that different versions of one machine get separate
        // managers, yet it does not affect the QName.
        String stateMachineUID = tns + stateMachineName + validFrom;

        // The static HashMap is unsynchronized, so the get-then-put is done while holding the
        // map's lock, and concurrent first calls share one manager.
        BSMEventManager evtManager;
        synchronized (eventManagers) {
            evtManager = (BSMEventManager) eventManagers.get(stateMachineUID);
            if (evtManager == null) {
                evtManager = new BSMEventManager(tns, stateMachineName);
                eventManagers.put(stateMachineUID, evtManager);
            }
        }

        logger.exiting(BSMEventManager.class.getName(), "getStateMachineEventManager", evtManager);
        return evtManager;
    }

    //=================== methods definitely required by runtime ======================//

    /**
     * Record the selection of a transition
     * @param NxtTrans passed as a string
     * @param inputs
     */
    public void transitionSelected(String NxtTrans, Object[] inputs) {
        // Only the trace records are written here. No monitoring event is fired for a selected
        // transition.
        logger.entering(BSMEventManager.class.getName(), "transitionSelected", new Object[]{NxtTrans});
        logger.exiting(BSMEventManager.class.getName(), "transitionSelected");
    }

    /**
     * Record the completion of a transition
     * @param NxtTrans
     * @param outputs
     */
    public void transitionCompleted(String NxtTrans, Object[] outputs) {
        // Trace records only. No event is fired.
        logger.entering(BSMEventManager.class.getName(), "transitionCompleted", new Object[]{NxtTrans});
        logger.exiting(BSMEventManager.class.getName(), "transitionCompleted");
    }

    /**
     * Record the failure of a transition
     * @param NxtTrans
     * @param inputs
     */
    public void transitionFailure(String NxtTrans, Object[] inputs) {
        logger.entering(BSMEventManager.class.getName(), "transitionFailure", new Object[]{NxtTrans});
        // no events needed unless a failure resulted in halting a state machine
        // if handling a failure with no halting, then the next state machine status event to be issued would be a state change
        logger.exiting(BSMEventManager.class.getName(), "transitionFailure");
    }
    
    /**
     * Record the evaluation start of a guard
     * 
     * @param guardName
     */
    public void beforeGuard(String guardName) {
        logger.entering(BSMEventManager.class.getName(), "beforeGuard", new Object[] {guardName});
        // no events needed unless a failure resulted
        // if handling a failure with no halting, then the next state machine status event to be issued would be a state change
        logger.exiting(BSMEventManager.class.getName(), "beforeGuard");
    }

    /**
     * Record the result of a guard evaluation
     * @param guardName
     * @param passed
     */
    public void afterGuard(String guardName, boolean passed) {
        logger.entering(BSMEventManager.class.getName(), "afterGuard", new Object[]{guardName, new Boolean(passed)});
        // no events needed unless a failure resulted
        // if handling a failure with no halting, then the next state machine status event to be issued would be a state change
        logger.exiting(BSMEventManager.class.getName(), "afterGuard");
    }
    
    /**
     * This is deliberately empty, and unlike the other hooks it writes no trace records either.
     */
    public void guardFailed(String guardName, String failureData) {
        // no events needed unless a failure resulted in halting a state machine
        // if handling a failure with no halting, then the next state machine status event to be issued would be a state change
    }
    
    /**
     * Calls the monitoring API to fire events
     * @param tns
     * @param stateMachineName
     * @param validFrom
     * @param source
     * @param point
     * @param elementname
     * @param tracemessage
     * @param caller
     * @param datanames
     * @param data
     */
    public static void fireEventWithTrace(String tns, String stateMachineName, String validFrom, String source, String point,
            String elementname, String tracemessage, Object caller, String[] datanames, Object[] data) 
    {
        // elementname, datanames and data are not recorded in the entering trace, and no exiting
        // record is written.
        logger.entering(BSMEventManager.class.getName(), "fireEventWithTrace",
                new Object[] {stateMachineName, validFrom, source, point, tracemessage, caller});
               
        // This creates and caches a manager on first use, so even an event that is later dropped
        // registers the machine.
        BSMEventManager evtManager = getStateMachineEventManager(tns, stateMachineName, validFrom);
        evtManager.fireEventWithTrace(source, point, elementname, tracemessage, caller, datanames, data);
    }
	    
	public static void trace(String message)
	{
		// Messages are written at FINE, so they only appear when FINE tracing is on.
		logger.log(Level.FINE, message);
	}
  
    /**
     * The point must not be null, because it is compared with "FAILURE" before anything else.
     */
    public void fireEventWithTrace(String source, String point, String elementname, String message, Object caller,
            String[] datanames, Object[] data) {

        // Every event is logged into the trace.
        if (point.equals("FAILURE")) {
            // FAILURE events are always written at SEVERE, whatever the trace level is.
            logger.severe(message);
        } else {
            trace(message);
        }

        /*
         * This can still happen for the status events, which are generated by
         * every SM.
         */
        if (source == null || source.equals("")) {
            // Without a source there is no event source to look up, so only the trace message goes
            // out.
            return;
        }

        // The flag is static and always true, so it gates every manager at once.
        if (BSMEventManager.monitoringEnabled) {
			
            // The message is logged before the lookup below, so it appears even when that lookup
            // fails.
            logger.fine("Retrieved event point for " + point + " " + elementname + " " + source);
            // The element name is given a leading "/". For example, "Start" becomes "/Start".
            EventPoint evtPoint = this.esc.getEventSource(source, "/" + elementname).getEventPoint(point);
            
            // if event is enabled fire, else ignore
            if (evtPoint.isEnabled()) {
                logger.fine("Firing event");
                // datanames and data are passed as given. Both arrays are expected to line up
                // index by index.
                evtPoint.fire(datanames, data);
                logger.fine("done firing event");
            } else {
                logger.fine("Event point is not enabled. Event will not be sent to monitoring api");
            }

        }

    }

}
