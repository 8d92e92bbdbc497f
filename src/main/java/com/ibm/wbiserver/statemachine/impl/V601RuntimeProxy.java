package com.ibm.wbiserver.statemachine.impl;

import com.ibm.bpe.api.StandardFaultException;
import com.ibm.bpe.framework.EngineCallbackBNarrow;
import com.ibm.bpe.framework.ProcessBase6;
import com.ibm.wbiserver.statemachine.Action;
import com.ibm.wbiserver.statemachine.BusinessStateMachinesRuntimeException;
import com.ibm.wbiserver.statemachine.CompositeStateMachine;
import com.ibm.wbiserver.statemachine.Guard;
import com.ibm.wbiserver.statemachine.State;
import com.ibm.wbiserver.statemachine.StateMachine;
import com.ibm.wbiserver.statemachine.StateMachineDefinition;
import com.ibm.wbiserver.statemachine.StateMachineTemplateFactory;
import com.ibm.wbiserver.statemachine.Transition;
import com.ibm.wbiserver.statemachine.TransitionAction;
import com.ibm.websphere.bo.BOXMLSerializer;
import com.ibm.websphere.sca.ServiceManager;
import com.ibm.ws.bo.spi.BOTypeSPI;
import com.ibm.ws.ffdc.FFDCFilter;

import commonj.sdo.DataObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runtime callback proxy for business state machines.
 */
public class V601RuntimeProxy {

	/**
	 * The class name is used for every logp call and as the logger name, so trace output can be
	 * filtered on this class.
	 */
	private static final String className = V601RuntimeProxy.class.getName();
	private static final Logger logger = Logger.getLogger(className);

	public static final String COPYRIGHT = 
		"(C) Copyright Example Vendor 2003, 2010.";

	// positions in the parsed instance id
	private static final int PROC_ID_POS			= 0;
	private static final int TNS_POS				= 1;
	private static final int NAME_POS				= 2;
	private static final int VALIDFROM_POS			= 3;



	/********************************************************************************
	 * Returns the "defaultValue" entry of the supplied parameters map, or null.
	 *******************************************************************************/
	public static final Object bsmRuntimeObj(Object parms) {

		final String METHOD_NAME = "bsmRuntimeObj";

		// return result object 
		Object result = null;

		StateMachineDefinition template = null;
		ProcessBase6 processJavaClass = null;

		try {
			if(parms == null) 
				return result;
			
			if(!(parms instanceof HashMap))
				return result;

			HashMap parmsHM = (HashMap)parms;

			// The template is looked up for its side effects only. The method's result never
			// depends on it and comes only from "defaultValue".
			Object snippetClass = parmsHM.get("snippetClass");
			if(snippetClass != null) {
				processJavaClass = getProcessBase(snippetClass);
			
				@SuppressWarnings("unused")
				String instanceId =
						processJavaClass.processInstance().getID().toString();

				template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

			}


			// A present key with a null value returns null, which is the same result as an absent
			// key.
			if(!parmsHM.containsKey("defaultValue"))
				return result;
			else
				return parmsHM.get("defaultValue");



		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.impl.V601RuntimeProxy.bsmRuntimeObj","38");
			logger.logp(Level.FINER, className, METHOD_NAME, "Internal: error in BSM runtime callback", e);
			return result;
		}
	}




	/********************************************************************************
	 * Returns true for the "implementsRuntimeState" query, otherwise the Boolean
	 * "defaultValue" entry of the supplied parameters map, or false.
	 *******************************************************************************/
	public static final boolean bsmRuntimeBoolean(Object parms) {

		final String METHOD_NAME = "bsmRuntimeBoolean";

		// return result 
		boolean result = false;

		try {
			if(parms == null) 
				return result;
			
			// The "implementsRuntimeState" query is answered true before any map handling. Any
			// other String falls through to the HashMap check and yields false.
			if(parms instanceof String) {
				if("implementsRuntimeState".equals(parms)) {
					return true;
				}
					
			}
				
			if(!(parms instanceof HashMap))
				return result;

			HashMap parmsHM = (HashMap)parms;

			Object defaultValue = parmsHM.get("defaultValue");
			// A non-Boolean "defaultValue" is treated the same as a missing one and yields false.
			if(defaultValue == null || !(defaultValue instanceof Boolean))
				return result;
			else
				return ((Boolean)defaultValue).booleanValue();
			
		} catch (Exception e) {
			FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.impl.V601RuntimeProxy.bsmRuntimeBoolean", "36");
			logger.logp(Level.FINER, className, METHOD_NAME, "Internal: error in BSM runtime callback", e);
			return result;
		}
	}






	/********************************************************************************
	 * Parses the "Id" of the instance state DataObject into its parts:
	 * 	process instance id, target namespace, name and valid-from
	 *******************************************************************************/
	public static final String[] parseInstanceID(DataObject instanceState)
	{

		// The Id has the form "<procId>#0#<tns>#1#<name>" with an optional "#2#<validFrom>". For
		// example, "P1#0#urn:x#1#Order#2#v" splits into "P1", "urn:x", "Order" and "v". Each
		// delimiter is three characters long, hence the +3 offsets.
		final String instanceId = instanceState.getString("Id");
		final int delimit1 = instanceId.indexOf("#0#");
		final int delimit2 = instanceId.indexOf("#1#");
		final int delimit3 = instanceId.indexOf("#2#");
		// The array is indexed by the *_POS constants. All the DataObject-based entry points read
		// the parts only through those constants.
		String[] instanceIdComps = new String[4];
		// Both the "#0#" and the "#1#" delimiters must be present. A missing one yields index -1
		// and substring throws StringIndexOutOfBoundsException.
		instanceIdComps[PROC_ID_POS] = instanceId.substring(0,delimit1);
		instanceIdComps[TNS_POS] = instanceId.substring(delimit1+3,delimit2);

		// Without "#2#" the name runs to the end and the valid-from slot stays null. Callers pass
		// that null on to the template lookup.
		if(delimit3 < 0) {
			// no valid-from part present
			instanceIdComps[NAME_POS] = instanceId.substring(delimit2+3);
			instanceIdComps[VALIDFROM_POS] = null;
		} else {
			instanceIdComps[NAME_POS] = instanceId.substring(delimit2+3,delimit3);
			instanceIdComps[VALIDFROM_POS] = instanceId.substring(delimit3+3);			
		}

		return instanceIdComps;

	}



	/********************************************************************************
	 * Signals the end of the instance without a reason.
	 *******************************************************************************/
	public static final void instanceEnding(Object processInstance) {
		instanceEnding(processInstance,null);
	}




	/********************************************************************************
	 * Signals the end of the instance; exits the current state and releases the
	 * main state machine.
	 *******************************************************************************/
	public static final void instanceEnding(Object instanceObject, String reason)	{

		// The instance id and template are taken from the live process object, unlike the
		// DataObject overload, which parses them from the persisted Id.
		ProcessBase6 processJavaClass = getProcessBase(instanceObject);

		String instanceId =
				processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		// The current state comes from the "ActState" process variable, so that variable must name
		// a state of the template.
		State state = getCurrentState(template,processJavaClass);

		instanceEnding(template, instanceId, state, reason);

	}




	/********************************************************************************
	 * Signals the end of the instance identified by the instance state DataObject.
	 *******************************************************************************/
	public static final void instanceEnding(DataObject instanceState, Object instanceObject, String reason)	{

		String[] instanceId = parseInstanceID(instanceState);

		// The template is selected by namespace, name and valid-from taken from the instance Id,
		// so that every instance is matched to its own template version.
		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		// The state to exit comes from the persisted "ActState" field, not from a process
		// variable.
		State state = getCurrentState(template,instanceState.getString("ActState"));

		instanceEnding(template, instanceId[PROC_ID_POS], state, reason);
	}




	/********************************************************************************
	 * Exits the given state and releases the main state machine for the instance.
	 *******************************************************************************/
	final static void instanceEnding(StateMachineDefinition template, String instanceId, State state, String reason)	{

		final String METHOD_NAME = "instanceEnding";

		if(logger.isLoggable(Level.FINE)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", reason=");
			logMsg.append(reason);

			logger.logp(Level.FINE, className, METHOD_NAME, logMsg.toString());
		}

		// The current state is exited before the main state machine is released. Reversing the two
		// calls would release the instance while it still has an active state.
		state.stateExit(instanceId);

		getMainStateMachine(template).released(instanceId);
	}





	/********************************************************************************
	 * Traces that the instance is entering a wait state.
     *******************************************************************************/
	public static final void enteringWaitState(Object processInstance)
	{
		final String METHOD_NAME = "enteringWaitState";

		if(logger.isLoggable(Level.FINER)) {
			ProcessBase6 processJavaClass = getProcessBase(processInstance); 
			String instanceId = processJavaClass.processInstance().getID().toString();
			logger.logp(Level.FINER, className, METHOD_NAME, instanceId);
		}
	}



	/********************************************************************************
	 * Notifies the named timed transition that its timer was started.
     *******************************************************************************/
	public static final void timerSetting(Object processInstance, String timerTransition, String timerValue)
	{
		final String METHOD_NAME = "timerSetting";

		ProcessBase6 processJavaClass = getProcessBase(processInstance); 
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", transition=");
			logMsg.append(timerTransition);
			logMsg.append(", value=");
			logMsg.append(timerValue);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		try{
			// A missing transition or a failure in timerStarted is silently ignored, so starting a
			// timer never fails the process.
			Transition transition = getTransitionByName(template, timerTransition);

			transition.timerStarted(instanceId,timerValue);
	
		} catch (Exception e) {
			// failures are ignored
		}

	}





	/********************************************************************************
	 * Notifies the named timed transition that its timer was stopped.
     *******************************************************************************/
	public static final void timerUnsetting(Object processInstance, String timerTransition)
	{

		ProcessBase6 processJavaClass = getProcessBase(processInstance); 
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		timerUnsetting(template, instanceId, timerTransition);

	}



	/********************************************************************************
	 * Notifies the named timed transition that its timer was stopped, for the
	 * instance identified by the instance state DataObject.
	 *******************************************************************************/
	public static final void timerUnsetting(DataObject instanceState, Object instanceObject, String timerTransition)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		timerUnsetting(template, instanceId[PROC_ID_POS], timerTransition);
	}



	/********************************************************************************
	 * Notifies the named timed transition that its timer was stopped.
     *******************************************************************************/
	final static void timerUnsetting(StateMachineDefinition template, String instanceId, String timerTransition) {

		final String METHOD_NAME = "timerUnsetting";

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", transition=");
			logMsg.append(timerTransition);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}
		
		try {
			Transition transition = getTransitionByName(template, timerTransition);
			
			// The stop is signalled with an empty value, unlike timerStarted, which takes the
			// timer value. Errors are ignored in the same way.
			transition.timerStopped(instanceId, "");
			
		} catch (Exception e) {
			// failures are ignored
		}
	}




	/********************************************************************************
	 * Stops the timer of a timed transition; the buffer is reused for tracing.
     *******************************************************************************/
	private final static void internalTimerUnsetting(String instanceId, Transition transition, StringBuffer logMsg)
	{

		final String METHOD_NAME = "internalTimerUnsetting";

		if(logger.isLoggable(Level.FINER)) {
			// The caller's buffer is cleared before it is reused, so text from an earlier
			// transition in the same loop never leaks into this message.
			logMsg.setLength(0);
			logMsg.append(instanceId);
			logMsg.append(", transition=");
			logMsg.append(transition.getName());

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		transition.timerStopped(instanceId,"");
	}





	/********************************************************************************
	 * Exits the next transition and, unless it is internal, exits the previous
	 * state and enters the new one.
     *******************************************************************************/
	public static final void stateChanging(Object processInstance, String previousStateName, String newStateName)
	{

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		// The transition is taken from the "NxtTrans" process variable, not from an argument.
		// Unlike the other stateChanging variants, this one stops no timers.
		Transition transition = getNextTransition(template,processJavaClass);

		State newState = getStateByName(template,newStateName);

		// The display name is fetched even without tracing, so a state missing from the template
		// fails here with NullPointerException, before any exit or entry is signalled.
		newState.getDisplayName();

		if(logger.isLoggable(Level.FINER)) {
			final String METHOD_NAME = "stateChanging";
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", new state=");
			logMsg.append(newStateName);
			logMsg.append(", new display state=");
			logMsg.append(newState.getDisplayName());

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		// The transition is exited before the states change. An internal transition leaves the
		// current state active, so no exit or entry is signalled for it.
		transition.transitionExit(instanceId,null);

		if (!transition.isInternal()) {
			getStateByName(template,previousStateName).stateExit(instanceId);

			newState.stateEntry(instanceId);
		}

	}




	/********************************************************************************
	 * Performs the state change for the named transition and returns the
	 * display name of the new state.
     *******************************************************************************/
	public static final String stateChanging(Object processInstance, String previousStateName, String newStateName, String nextTrans)
	{

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		State prevState = getStateByName(template,previousStateName);

		State newState = getStateByName(template,newStateName);

		Transition transition = getTransitionByName(template,nextTrans);

		return stateChanging(template, instanceId, prevState, newState, transition);

	}



	/********************************************************************************
	 * Performs the state change described by the instance state DataObject and
	 * returns the display name of the new state.
     *******************************************************************************/
	public static final String stateChanging(DataObject instanceState, Object instanceObject)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		// The previous state, new state and transition all come from the persisted "ActState",
		// "NxtState" and "NxtTrans" fields.
		State prevState = getStateByName(template,instanceState.getString("ActState"));

		State newState = getStateByName(template,instanceState.getString("NxtState"));

		Transition transition = getTransitionByName(template,instanceState.getString("NxtTrans"));

		return stateChanging(template, instanceId[PROC_ID_POS], prevState, newState, transition);

	}



	/********************************************************************************
	 * Stops the timers of the previous state's timed transitions, exits the
	 * transition and, unless it is internal, exits the previous state and enters
	 * the new one. Returns the display name of the new state.
     *******************************************************************************/
	final static String stateChanging(	
		StateMachineDefinition template,
		String instanceId,
		State prevState,		
		State newState,
		Transition transition
					)
	{

		final String METHOD_NAME = "stateChanging";

		StringBuffer logMsg = new StringBuffer();

		// Every timed outbound transition of the previous state has its timer stopped before the
		// transition completes, even for an internal transition. The entry side below restarts
		// timers only for non-internal ones.
		List outboundTrans = prevState.getOutboundTransitions();
		int noTrans = outboundTrans.size();

		for (int i = 0; i < noTrans; i++) {
			Transition nxtTran = (Transition)outboundTrans.get(i);
			if(nxtTran.isTimedTransition()) {
				internalTimerUnsetting(instanceId, nxtTran, logMsg);
			}
		}

		if(logger.isLoggable(Level.FINER)) {
			logMsg.setLength(0);
			logMsg.append(instanceId);
			logMsg.append(", new state=");
			logMsg.append(newState.getName());
			logMsg.append(", new display state=");
			logMsg.append(newState.getDisplayName());
			logMsg.append(", is internal=");
			logMsg.append(transition.isInternal());

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		// The order is: timers stopped, then transition exit, then state exit, then state entry.
		transition.transitionExit(instanceId,null);

		if (!transition.isInternal()) {

			prevState.stateExit(instanceId);

			newState.stateEntry(instanceId);
		}

		// The display name is returned to the engine as the new visible state.
		return newState.getDisplayName();

	}






	/********************************************************************************
	 * Handles the initializing message: allocates the main state machine for the
	 * instance and enters its initial state.
     *******************************************************************************/
	public static final void receivedInitializingMessage(Object processInstance, String initializingPartnerlink, String initializingOperation, Object[] initializingMessage) 
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		receivedInitializingMessage(template, instanceId, initializingPartnerlink, initializingOperation, initializingMessage);

	}




	/********************************************************************************
	 * Handles the initializing message for the instance identified by the
	 * instance state DataObject.
     *******************************************************************************/
	public static final void receivedInitializingMessage(DataObject instanceState, Object instanceObject, String initializingPartnerlink, String initializingOperation, Object[] initializingMessage)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		receivedInitializingMessage(template, instanceId[PROC_ID_POS], initializingPartnerlink, initializingOperation, initializingMessage);

	}




	/********************************************************************************
	 * Traces the initializing message, allocates the main state machine for the
	 * instance and enters its initial state.
     *******************************************************************************/
	public static final void receivedInitializingMessage(StateMachineDefinition template, String instanceId, String initializingPartnerlink, String initializingOperation, Object[] initializingMessage)
	{

		final String METHOD_NAME = "receivedInitializingMessage";

		if(logger.isLoggable(Level.FINE)) {

			StringBuffer logMsg = new StringBuffer();

			logMsg.append(instanceId);
			logMsg.append(", Template=");
			logMsg.append(template);
			logMsg.append(", Operation=");
			logMsg.append(initializingOperation);
			logMsg.append(", Reference=");
			logMsg.append(initializingPartnerlink);
			// A null message array only omits the Message part of the trace.
			if(initializingMessage != null) {
				int dataSize = initializingMessage.length ;
				logMsg.append(", Message=");
				for(int i = 0; i < dataSize; i++) {
					logMsg.append(initializingMessage[i]);
					logMsg.append(" : ");
				}
			}

			logger.logp(Level.FINE, className, METHOD_NAME, logMsg.toString());
		}

		StateMachine mainStateMachine = getMainStateMachine(template);

		// The initial state is read before allocation, and the instance is allocated before the
		// initial state is entered. Entering first would signal a state for an instance not yet
		// allocated.
		State initialState = mainStateMachine.getInitialState();
			
		mainStateMachine.allocated(instanceId);

		initialState.stateEntry(instanceId);
	}



	/********************************************************************************
	 * Traces a received message when FINE logging is enabled.
     *******************************************************************************/
	public static final void receivedMessage(Object processInstance, String receivingPartnerlink, String receivingOperation, Object[] receivingMessage)
	{
		// Without FINE logging nothing is done at all, not even the template lookup, so these
		// trace-only entry points cost nothing when tracing is off.
		if(logger.isLoggable(Level.FINE)) {
			ProcessBase6 processJavaClass = getProcessBase(processInstance);
			String instanceId = processJavaClass.processInstance().getID().toString();

			StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

			receivedMessage(template, instanceId, receivingPartnerlink, receivingOperation, receivingMessage);
		}
	}



	/********************************************************************************
	 * Traces a received message when FINE logging is enabled, for the instance
	 * identified by the instance state DataObject.
     *******************************************************************************/
	public static final void receivedMessage(DataObject instanceState, Object instanceObject, String receivingPartnerlink, String receivingOperation, Object[] receivingMessage)
	{
		if(logger.isLoggable(Level.FINE)) {
			String[] instanceId = parseInstanceID(instanceState);

			StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

			receivedMessage(template, instanceId[PROC_ID_POS], receivingPartnerlink, receivingOperation, receivingMessage);
		}
	}



	/********************************************************************************
	 * Traces a received message.
     *******************************************************************************/
	public static final void receivedMessage(StateMachineDefinition template, String instanceId, String receivingPartnerlink, String receivingOperation, Object[] receivingMessage)	{

		final String METHOD_NAME = "receivedMessage";

		// This overload always builds and logs the message. The level check is left to the wrapper
		// overloads.
		StringBuffer logMsg = new StringBuffer();
	
		logMsg.append(instanceId);
		logMsg.append(", Template=");
		logMsg.append(template);
		logMsg.append(", Operation=");
		logMsg.append(receivingOperation);
		logMsg.append(", Reference=");
		logMsg.append(receivingPartnerlink);	
		if(receivingMessage != null) {
			int dataSize = receivingMessage.length;
			logMsg.append(", Message=");
			for(int i = 0; i < dataSize; i++) {
				logMsg.append(receivingMessage[i]);
				logMsg.append(" : ");
			}
		}

		logger.logp(Level.FINE, className, METHOD_NAME, logMsg.toString());

	}




	/********************************************************************************
	 * Traces a response about to be sent when FINE logging is enabled.
     *******************************************************************************/
	public static final void sendingResponse(Object processInstance, String receivingPartnerlink, String receivingOperation, Object[] receivingMessage)
	{
		if(logger.isLoggable(Level.FINE)) {
			ProcessBase6 processJavaClass = getProcessBase(processInstance);
			String instanceId = processJavaClass.processInstance().getID().toString();

			StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

			sendingResponse(template, instanceId, receivingPartnerlink, receivingOperation, receivingMessage);
		}
	}



	/********************************************************************************
	 * Traces a response about to be sent when FINE logging is enabled, for the
	 * instance identified by the instance state DataObject.
     *******************************************************************************/
	public static final void sendingResponse(DataObject instanceState, Object instanceObject, String receivingPartnerlink, String receivingOperation, Object[] receivingMessage)
	{
		if(logger.isLoggable(Level.FINE)) {
			String[] instanceId = parseInstanceID(instanceState);

			StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

			sendingResponse(template, instanceId[PROC_ID_POS], receivingPartnerlink, receivingOperation, receivingMessage);
		}
	}



	/********************************************************************************
	 * Traces a response about to be sent.
     *******************************************************************************/

	public static final void sendingResponse(StateMachineDefinition template, String instanceId, String receivingPartnerlink, String receivingOperation, Object[] receivingMessage) {
		
		final String METHOD_NAME = "sendingResponse";
		
		// Same as receivedMessage: the message is always built and logged at FINE.
		StringBuffer logMsg = new StringBuffer();
	
		logMsg.append(instanceId);
		logMsg.append(", Template=");
		logMsg.append(template);
		logMsg.append(", Operation=");
		logMsg.append(receivingOperation);
		logMsg.append(", Reference=");
		logMsg.append(receivingPartnerlink);	

		if(receivingMessage != null) {
			int dataSize = receivingMessage.length ;
			logMsg.append(", Message=");
			for(int i = 0; i < dataSize; i++) {
				logMsg.append(receivingMessage[i]);
				logMsg.append(" : ");
			}
		}
		logger.logp(Level.FINE, className, METHOD_NAME, logMsg.toString());

	}




	/********************************************************************************
	 * Notifies the named action that it is about to be invoked.
     *******************************************************************************/
	public static final void actionPreinvoke(Object processInstance, String element)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		actionPreinvoke(template, instanceId, element);
	}




	/********************************************************************************
	 * Notifies the named action that it is about to be invoked, for the instance
	 * identified by the instance state DataObject.
     *******************************************************************************/
	public static final void actionPreinvoke(DataObject instanceState, Object instanceObject, String element)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		actionPreinvoke(template, instanceId[PROC_ID_POS], element);
	}



	/********************************************************************************
	 * Notifies the named action that it is about to be invoked.
     *******************************************************************************/
	public static final void actionPreinvoke(
		StateMachineDefinition template,
		String instanceId,
		String element
		)
	{
		final String METHOD_NAME = "actionPreinvoke";

		Action action = getActionByName(template, element);

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", name=");
			logMsg.append(element);
			logMsg.append(", type=");
			logMsg.append(action.getClassName());

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		// The action is looked up before tracing, so the trace can show its class name. A missing
		// action fails before any trace is written.
		action.preinvoke(instanceId);
	}



	/********************************************************************************
	 * Notifies the named action that it has been invoked.
     *******************************************************************************/
	public static void actionPostinvoke(Object processInstance, String element)
	{

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		actionPostinvoke(template, instanceId, element);
	}



	/********************************************************************************
	 * Notifies the named action that it has been invoked, for the instance
	 * identified by the instance state DataObject.
     *******************************************************************************/
	public static void actionPostinvoke(DataObject instanceState, Object instanceObject, String element)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		actionPostinvoke(template, instanceId[PROC_ID_POS], element);
	}




	/********************************************************************************
	 * Notifies the named action that it has been invoked.
     *******************************************************************************/
	public static void actionPostinvoke(
		StateMachineDefinition template,
		String instanceId,
		String element
		)
	{
		final String METHOD_NAME = "actionPostinvoke";

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", name=");
			logMsg.append(element);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		getActionByName(template, element).postinvoke(instanceId);
	}



	/********************************************************************************
	 * Reports the failure of the named action in the current state.
	 *******************************************************************************/
	public static final void actionFailure(Object processInstance, String element, Object failureData)
	{

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		// The active state name is read from the "ActState" variable only to word the severe
		// message.
		String actState = getCurrentState(template,processJavaClass).getName();

		actionFailure(template, instanceId, actState, element, failureData);
	}



	/********************************************************************************
	 * Reports the failure of the named action for the instance identified by the
	 * instance state DataObject.
	 *******************************************************************************/
	public static final void actionFailure(DataObject instanceState, Object instanceObject, String element, Object failureData)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		actionFailure(template, instanceId[PROC_ID_POS], instanceState.getString("ActState"), element, failureData);
	}


	
	/********************************************************************************
	 * Logs the failure and notifies the named action that it failed.
	 *******************************************************************************/
	public static final void actionFailure(
		StateMachineDefinition template,
		String instanceId,
		String actState,
		String element,
		Object failureData
		)

	{
		final String METHOD_NAME = "actionFailure";
		Action action = getActionByName(template, element);
		// The failure text is formatted once and the same text is used for the trace, the severe
		// message and the action's failed notification. This method tags the element type as
		// "exitAction".
		String formattedFailureData = formatFailureDataForCEI("exitAction", element, failureData);
		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", name=");
			logMsg.append(element);
			logMsg.append(", data=");
			logMsg.append(formattedFailureData);
			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		// The severe log is built only when SEVERE is enabled. action.failed below is always
		// called.
		if(logger.isLoggable(Level.SEVERE)) {
			String message = action.getFailureMessage(actState,template,formattedFailureData);
			logger.logp(Level.SEVERE, className, METHOD_NAME, message);
		}

		action.failed(instanceId,formattedFailureData);

	}




	/********************************************************************************
	 * Notifies the action of the named transition that it is about to be invoked.
     *******************************************************************************/
	public static final void transitionActionPreinvoke(Object processInstance, String nextTrans)
	{

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		transitionActionPreinvoke(template, instanceId, nextTrans);
	}





	/********************************************************************************
	 * Notifies the action of the next transition that it is about to be invoked,
	 * for the instance identified by the instance state DataObject.
     *******************************************************************************/
	public static final void transitionActionPreinvoke(DataObject instanceState, Object instanceObject)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		transitionActionPreinvoke(template, instanceId[PROC_ID_POS], instanceState.getString("NxtTrans"));
	}



	/********************************************************************************
	 * Notifies the action of the named transition, if any, that it is about to be
	 * invoked.
     *******************************************************************************/
	public static final void transitionActionPreinvoke(
		StateMachineDefinition template,
		String instanceId,
		String nextTrans
		) 
	{
		final String METHOD_NAME = "transitionActionPreinvoke";

		Transition transition = getTransitionByName(template, nextTrans);

		Action action = transition.getAction();

		// A transition without an action is skipped silently, with no trace.
		if(action != null) {

			if(logger.isLoggable(Level.FINER)) {
				StringBuffer logMsg = new StringBuffer();
				logMsg.append(instanceId);
				logMsg.append(", transition=");
				logMsg.append(nextTrans);
				logMsg.append(", action=");
				logMsg.append(action.getName());

				logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
			}

			action.preinvoke(instanceId);

		}
	}




	/********************************************************************************
	 * Notifies the action of the named transition that it has been invoked.
     *******************************************************************************/
	public static void transitionActionPostinvoke(Object processInstance, String nextTrans)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		transitionActionPostinvoke(template, instanceId, nextTrans);
	}




	/********************************************************************************
	 * Notifies the action of the next transition that it has been invoked, for the
	 * instance identified by the instance state DataObject.
     *******************************************************************************/
	public static void transitionActionPostinvoke(DataObject instanceState, Object instanceObject)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		transitionActionPostinvoke(template, instanceId[PROC_ID_POS], instanceState.getString("NxtTrans"));
	}




	/********************************************************************************
	 * Notifies the action of the named transition, if any, that it has been
	 * invoked.
     *******************************************************************************/
	public static void transitionActionPostinvoke(
		StateMachineDefinition template,
		String instanceId,
		String nextTrans
		)
	{
		final String METHOD_NAME = "transitionActionPostinvoke";

		Transition transition = getTransitionByName(template,nextTrans);

		Action action = transition.getAction();

		StringBuffer logMsg = new StringBuffer();

		if(action != null) {

			if(logger.isLoggable(Level.FINER)) {
				logMsg.append(instanceId);
				logMsg.append(", transition=");
				logMsg.append(nextTrans);
				logMsg.append(", action=");
				logMsg.append(action.getName());

				logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
			}

			action.postinvoke(instanceId);
		}
	}




	/********************************************************************************
	 * Reports the failure of the action of the named transition.
     *******************************************************************************/

	public static final void transitionActionFailure(
		Object processInstance,
		String nextTrans,
		boolean continueOnError,
		Object failureData
		)
	{

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);
		
		transitionActionFailure(template, instanceId, nextTrans, continueOnError, failureData);
	}




	/********************************************************************************
	 * Reports the failure of the action of the next transition, for the instance
	 * identified by the instance state DataObject.
	 * Returns the fault text for the client unless continueOnError is set.
     *******************************************************************************/

	public static final String transitionActionFailure(
		DataObject instanceState,
		Object instanceObject,
		boolean continueOnError,
		Object failureData
		)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		return transitionActionFailure(template, instanceId[PROC_ID_POS], instanceState.getString("NxtTrans"), continueOnError, failureData);
	}




	/********************************************************************************
	 * Logs the failure and notifies the transition action. Unless continueOnError
	 * is set, the transition is also notified of the failure and the fault text
	 * for the client is returned; otherwise null is returned.
     *******************************************************************************/

	public static final String transitionActionFailure(
		StateMachineDefinition template,
		String instanceId,
		String nextTrans,
		boolean continueOnError,
		Object failureData
		)
	{
		final String METHOD_NAME = "transitionActionFailure";

		Transition transition = getTransitionByName(template,nextTrans);

		// Unlike the pre- and postinvoke variants, there is no null check here, so the transition
		// must have an action.
		TransitionAction action = transition.getAction();

		String element = action.getName();

		String formattedFailureData = formatFailureDataForCEI("action", element, failureData);

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", transition=");
			logMsg.append(nextTrans);
			logMsg.append(", data=");
			logMsg.append(formattedFailureData);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		if (logger.isLoggable(Level.SEVERE)) {
			String message = null;
			// The first argument of getFailureMessage is null when continueOnError is set and ""
			// otherwise. This is the only difference between the two severe messages.
			if(continueOnError) {
				message = action.getFailureMessage(null,template,formattedFailureData);
			} else {
				message = action.getFailureMessage("",template,formattedFailureData);
			}
			// The log names the method "actionFailure", not "transitionActionFailure".
			logger.logp(Level.SEVERE, className, "actionFailure", message);
		}
			
		action.failed(instanceId,formattedFailureData);

		// The transition itself is only told it failed when processing does not continue. With
		// continueOnError, only the action is notified.
		if(!continueOnError) {
			transition.transitionFailure(instanceId, formattedFailureData);
		}

		// The client fault text is built from the raw failure data, not the formatted text. For
		// example, the String "MyFault" gives "MyFault[]".
		if(!continueOnError)
			return formatFailureDataForClient(failureData);
		else
			return null;
	}





	/********************************************************************************
	 * Notifies the entry action of the target state of the named transition that
	 * it is about to be invoked.
     *******************************************************************************/
	public static final void entryActionPreinvoke(Object processInstance, String actTrans)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId =	processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);
		
		entryActionPreinvoke(template, instanceId, actTrans);

	}




	/********************************************************************************
	 * Notifies the entry action that it is about to be invoked, for the instance
	 * identified by the instance state DataObject.
     *******************************************************************************/
	public static final void entryActionPreinvoke(DataObject instanceState, Object instanceObject)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		// "ActTrans", not "NxtTrans", names the transition whose target state's entry action is
		// running.
		entryActionPreinvoke(template, instanceId[PROC_ID_POS], instanceState.getString("ActTrans"));

	}




	/********************************************************************************
	 * For a non-internal transition, notifies the entry action of its target
	 * state, if any, that it is about to be invoked.
     *******************************************************************************/
	public static final void entryActionPreinvoke(
		StateMachineDefinition template,
		String instanceId,
		String actTrans
		)
	{

		final String METHOD_NAME = "entryActionPreinvoke";

		Transition transition = getTransitionByName(template,actTrans);

		// An internal transition does not enter a new state, so no entry action runs for it.
		if(!transition.isInternal()) {

			State currentState = transition.getTargetState();

			Action action = currentState.getEntryAction();

			if(action != null) {
				if(logger.isLoggable(Level.FINER)) {
					StringBuffer logMsg = new StringBuffer();
					logMsg.append(instanceId);
					logMsg.append(", state=");
					logMsg.append(currentState.getName());
					logMsg.append(", action=");
					logMsg.append(action.getName());

					logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
				}

				action.preinvoke(instanceId);
			}
		}
	}




	/********************************************************************************
	 * Notifies the entry action that it has been invoked and starts the timers
	 * of the entered state.
     *******************************************************************************/
	public static void entryActionPostinvoke(Object processInstance, String actTrans)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId =	processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		entryActionPostinvoke(template, instanceId, actTrans);
	}

	
	
	/********************************************************************************
	 * Notifies the entry action that it has been invoked and starts the timers
	 * of the entered state, for the instance identified by the instance state
	 * DataObject.
     *******************************************************************************/
	public static void entryActionPostinvoke(DataObject instanceState, Object instanceObject)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		entryActionPostinvoke(template, instanceId[PROC_ID_POS], instanceState.getString("ActTrans"));
	}
	



	/********************************************************************************
	 * For a non-internal transition, notifies the entry action of its target
	 * state, if any, that it has been invoked, then starts the timers of the
	 * target state's timed outbound transitions.
     *******************************************************************************/
	public static void entryActionPostinvoke(
		StateMachineDefinition template,
		String instanceId,
		String actTrans
		)
	{

		final String METHOD_NAME = "entryActionPostinvoke";

		Transition transition = getTransitionByName(template,actTrans);

		if(!transition.isInternal()) {

			State currentState	= transition.getTargetState();

			Action action = currentState.getEntryAction();

			// The one buffer serves both the entry-action trace and each timer trace.
			// internalTimerSetting clears it before each use.
			StringBuffer logMsg = new StringBuffer();

			if(action != null) {
				if(logger.isLoggable(Level.FINER)) {
					logMsg.append(instanceId);
					logMsg.append(", state=");
					logMsg.append(currentState.getName());
					logMsg.append(", action=");
					logMsg.append(action.getName());

					logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
				}

				action.postinvoke(instanceId);
			}

			// Timers of the entered state start only after its entry action has completed, so a
			// timer cannot fire while the entry action is still running.
			List outboundTransitions = currentState.getOutboundTransitions();
			int size = outboundTransitions.size();
			for (int i = 0; i < size; i++) {
				Transition nextTran = (Transition)outboundTransitions.get(i);
				if(nextTran.isTimedTransition()) {
					internalTimerSetting(instanceId, nextTran, logMsg);
				}
			}
		}
	}

	
	
	/********************************************************************************
	 * Reports the failure of the entry action of the target state of the named
	 * transition.
     *******************************************************************************/
	public static final void entryActionFailure(Object processInstance, String actTrans, Object failureData)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		entryActionFailure(template, instanceId, actTrans, failureData);
	}

	
	
	/********************************************************************************
	 * Reports the failure of the entry action for the instance identified by the
	 * instance state DataObject.
     *******************************************************************************/
	public static final void entryActionFailure(DataObject instanceState, Object instanceObject, Object failureData)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		entryActionFailure(template, instanceId[PROC_ID_POS], instanceState.getString("ActTrans"), failureData);
	}
	


	/********************************************************************************
	 * For a non-internal transition, logs the failure, notifies the entry action
	 * of the target state that it failed, then starts the timers of the target
	 * state's timed outbound transitions.
     *******************************************************************************/
	public static final void entryActionFailure(
		StateMachineDefinition template,
		String instanceId,
		String actTrans, 
		Object failureData)
	{
		final String METHOD_NAME = "entryActionFailure";

		Transition transition = getTransitionByName(template,actTrans);

		if(!transition.isInternal()) {

			State currentState = transition.getTargetState();

			// A target state without an entry action gets no log entry or notification; its timers
			// are still started below.
			Action action = currentState.getEntryAction();
			String element = action == null ? null : action.getName();

			String formattedFailureData = formatFailureDataForCEI("entryAction", element, failureData);

			StringBuffer logMsg = new StringBuffer();

			if(action != null) {
				if(logger.isLoggable(Level.FINER)) {
					logMsg.append(instanceId);
					logMsg.append(", state=");
					logMsg.append(currentState.getName());
					logMsg.append(", action=");
					logMsg.append(element);
					logMsg.append(", data=");
					logMsg.append(formattedFailureData);

					logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
				}

				if (logger.isLoggable(Level.SEVERE)) {
					String message = action.getFailureMessage(currentState.getName(),template,formattedFailureData);
					logger.logp(Level.SEVERE, className, METHOD_NAME, message);
				}
			
				action.failed(instanceId,formattedFailureData);
			}

			// Timers of the entered state are started even after its entry action failed, the same
			// as after normal completion.
			List outboundTransitions = currentState.getOutboundTransitions();
			int size = outboundTransitions.size();
			for (int i = 0; i < size; i++) {
				Transition nextTran = (Transition)outboundTransitions.get(i);
				if(nextTran.isTimedTransition()) {
					internalTimerSetting(instanceId, nextTran, logMsg);
				}
			}
		}
	}





	/********************************************************************************
	 * Notifies the exit action of the given state that it is about to be invoked.
     *******************************************************************************/
	public static final void exitActionPreinvoke(Object processInstance, String actState, String nextTrans)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		exitActionPreinvoke(template, instanceId, actState, nextTrans);
	}




	/********************************************************************************
	 * Notifies the exit action that it is about to be invoked, for the instance
	 * identified by the instance state DataObject.
     *******************************************************************************/
	public static final void exitActionPreinvoke(DataObject instanceState, Object instanceObject)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		// The exit action belongs to the "ActState" state. The "NxtTrans" transition only decides
		// whether the exit happens at all.
		exitActionPreinvoke(template, instanceId[PROC_ID_POS], instanceState.getString("ActState"), instanceState.getString("NxtTrans"));

	}




	/********************************************************************************
	 * For a non-internal transition, notifies the exit action of the given state,
	 * if any, that it is about to be invoked.
     *******************************************************************************/
	public static final void exitActionPreinvoke(
		StateMachineDefinition template,
		String instanceId,
		String actState,
		String nextTrans
		)
	{
		final String METHOD_NAME = "exitActionPreinvoke";

		Transition transition = getTransitionByName(template,nextTrans);

		// An internal transition never leaves the state, so its exit action is skipped.
		// exitActionFailure below has no such check.
		if(!transition.isInternal()) {

			State currentState	= getStateByName(template,actState);

			Action action = currentState.getExitAction();

			if(action != null) {
				if(logger.isLoggable(Level.FINER)) {
					StringBuffer logMsg = new StringBuffer();
					logMsg.append(instanceId);
					logMsg.append(", state=");
					logMsg.append(actState);
					logMsg.append(", action=");
					logMsg.append(action.getName());

					logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
				}

				action.preinvoke(instanceId);
			}

		}
	}




	/********************************************************************************
	 * Notifies the exit action of the given state that it has been invoked.
     *******************************************************************************/

	public static void exitActionPostinvoke(Object processInstance, String actState, String nextTrans)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		exitActionPostinvoke(template, instanceId, actState, nextTrans);
	}




	/********************************************************************************
	 * Notifies the exit action that it has been invoked, for the instance
	 * identified by the instance state DataObject.
     *******************************************************************************/
	public static void exitActionPostinvoke(DataObject instanceState, Object instanceObject)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		exitActionPostinvoke(template, instanceId[PROC_ID_POS], instanceState.getString("ActState"), instanceState.getString("NxtTrans"));
	}




	/********************************************************************************
	 * For a non-internal transition, notifies the exit action of the given state,
	 * if any, that it has been invoked.
     *******************************************************************************/
	public static void exitActionPostinvoke(
		StateMachineDefinition template,
		String instanceId,
		String actState,
		String nextTrans
		)
	{

		final String METHOD_NAME = "exitActionPostinvoke";

		Transition transition = getTransitionByName(template,nextTrans);

		if(!transition.isInternal()) {

			State currentState	= getStateByName(template,actState);

			Action action = currentState.getExitAction();

			StringBuffer logMsg = new StringBuffer();

			if(action != null) {
				if(logger.isLoggable(Level.FINER)) {
					logMsg.append(instanceId);
					logMsg.append(", state=");
					logMsg.append(actState);
					logMsg.append(", action=");
					logMsg.append(action.getName());

					logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
				}

				action.postinvoke(instanceId);
			}
		}
	}





	/********************************************************************************
	 * Reports the failure of the exit action of the given state.
     *******************************************************************************/
	public static final void exitActionFailure(Object processInstance, String actState, Object failureData)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		exitActionFailure(template, instanceId, actState, failureData);
	}

	
	
	/********************************************************************************
	 * Reports the failure of the exit action for the instance identified by the
	 * instance state DataObject.
     *******************************************************************************/
	public static final void exitActionFailure(DataObject instanceState, Object instanceObject, Object failureData)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		exitActionFailure(template, instanceId[PROC_ID_POS], instanceState.getString("ActState"), failureData);
	}
	


	/********************************************************************************
	 * Logs the failure and notifies the exit action of the given state, if any,
	 * that it failed.
     *******************************************************************************/
	public static final void exitActionFailure(
		StateMachineDefinition template,
		String instanceId,
		String actState,
		Object failureData
		)
	{
		final String METHOD_NAME = "exitActionFailure";

		State currentState = getStateByName(template,actState);

		Action action = currentState.getExitAction();

		// A state without an exit action produces neither a log entry nor a notification.
		if(action != null) {

			String element = action.getName();

			String formattedFailureData = formatFailureDataForCEI("exitAction", element, failureData);

			if(logger.isLoggable(Level.FINER)) {
				StringBuffer logMsg = new StringBuffer();
				logMsg.append(instanceId);
				logMsg.append(", state=");
				logMsg.append(actState);
				logMsg.append(", action=");
				logMsg.append(element);
				logMsg.append(", data=");
				logMsg.append(formattedFailureData);

				logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
			}

			if (logger.isLoggable(Level.SEVERE)) {
				String message = action.getFailureMessage(actState,template,formattedFailureData);
				logger.logp(Level.SEVERE, className, METHOD_NAME, message);
			}
			
			action.failed(instanceId,formattedFailureData);
		}

	}



	/********************************************************************************
	 * Starts the timer of a timed transition with its timer value; the buffer is
	 * reused for tracing.
     *******************************************************************************/
	private final static void internalTimerSetting(String instanceId, Transition transition, StringBuffer logMsg)
	{
		
		final String METHOD_NAME = "internalTimerSetting";

		if(logger.isLoggable(Level.FINER)) {
			logMsg.setLength(0);
			logMsg.append(instanceId);
			logMsg.append(", transition=");
			logMsg.append(transition.getName());
			logMsg.append(", value=");
			logMsg.append(transition.getTimerValue());

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}
		
		// The transition's own timer value is used. The duration-string form of that value is
		// turned into a point in time by evaluateDuration.
		transition.timerStarted(instanceId,transition.getTimerValue());
		
	}




	/********************************************************************************
	 * Notifies the named guard that it is about to be evaluated.
     *******************************************************************************/
	public static final void guardPreinvoke(Object processInstance, String element)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		guardPreinvoke(template, instanceId, element);
	}




	/********************************************************************************
	 * Notifies the named guard that it is about to be evaluated, for the instance
	 * identified by the instance state DataObject.
     *******************************************************************************/
	public static final void guardPreinvoke(DataObject instanceState, Object instanceObject, String element)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		guardPreinvoke(template, instanceId[PROC_ID_POS], element);
	}




	/********************************************************************************
	 * Notifies the named guard that it is about to be evaluated.
     *******************************************************************************/
	public static final void guardPreinvoke(StateMachineDefinition template, String instanceId, String element)
	{
		final String METHOD_NAME = "guardPreinvoke";

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", name=");
			logMsg.append(element);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		getGuardByName(template,element).preinvoke(instanceId);
		
	}




	/********************************************************************************
	 * Passes the result of the named guard to it after evaluation.
     *******************************************************************************/
	public static final void guardPostinvoke(Object processInstance, String element, boolean value)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		guardPostinvoke(template, instanceId, element, value);

	}




	/********************************************************************************
	 * Passes the result of the named guard to it after evaluation, for the
	 * instance identified by the instance state DataObject.
     *******************************************************************************/
	public static final void guardPostinvoke(DataObject instanceState, Object instanceObject, String element, boolean value)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		guardPostinvoke(template, instanceId[PROC_ID_POS], element, value);

	}




	/********************************************************************************
	 * Passes the result of the named guard to it after evaluation.
     *******************************************************************************/
	public static final void guardPostinvoke(
		StateMachineDefinition template,
		String instanceId,
		String element,
		boolean value
		)
	{

		final String METHOD_NAME = "guardPostinvoke";

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", name=");
			logMsg.append(element);
			logMsg.append(", result=");
			logMsg.append(value);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		// The result is passed to the guard boxed as a Boolean.
		getGuardByName(template,element).postinvoke(instanceId,new Boolean(value));

	}






	/********************************************************************************
	 * Reports the failure of the named guard in the current state.
     *******************************************************************************/
	public static final void guardFailure(Object processInstance, String element, Object failureData)
	{

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		String actState = getCurrentState(template,processJavaClass).getName();

		guardFailure(template, instanceId, actState, element, failureData);

	}




	/********************************************************************************
	 * Reports the failure of the named guard for the instance identified by the
	 * instance state DataObject.
     *******************************************************************************/
	public static final void guardFailure(DataObject instanceState, Object instanceObject, String element, Object failureData)
	{

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);
	
		guardFailure(template, instanceId[PROC_ID_POS], instanceState.getString("ActState"), element, failureData);

	}



	/********************************************************************************
	 * Logs the failure and notifies the named guard that it failed.
     *******************************************************************************/
	public static final void guardFailure(
		StateMachineDefinition template,
		String instanceId,
		String actState,
		String element,
		Object failureData
		)
	{
		final String METHOD_NAME = "guardFailure";

		Guard guard = getGuardByName(template,element);

		String formattedFailureData = formatFailureDataForCEI("guard", element, failureData);

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", name=");
			logMsg.append(element);
			logMsg.append(", data=");
			logMsg.append(formattedFailureData);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		if (logger.isLoggable(Level.SEVERE)) {
			String message = guard.getFailureMessage(actState,template,formattedFailureData);
			logger.logp(Level.SEVERE, className, METHOD_NAME, message);
		}

		guard.failed(instanceId,formattedFailureData);
	}




	/********************************************************************************
	 * Returns whether the active state is a top-level final state or a terminate
	 * state.
     *******************************************************************************/
	public static final boolean isFinalOrTerminateState(Object processInstance, String actState)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		return isFinalOrTerminateState(template, instanceId, actState);
	}




	/********************************************************************************
	 * Returns whether the active state of the instance identified by the instance
	 * state DataObject is a top-level final state or a terminate state.
     *******************************************************************************/
	public static final boolean isFinalOrTerminateState(DataObject instanceState, Object instanceObject)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		return isFinalOrTerminateState(template, instanceId[PROC_ID_POS], instanceState.getString("ActState"));
	}




	/********************************************************************************
	 * Returns whether the active state is a final state not nested in a composite
	 * state machine, or a terminate state.
     *******************************************************************************/

	public static final boolean isFinalOrTerminateState(
		StateMachineDefinition template,
		String instanceId,
		String actState
		)
	{

		State currentState = getStateByName(template,actState);

		// A final state counts only when its direct parent is not a composite state machine. A
		// final state inside a composite only ends that composite, not the instance. A terminate
		// state counts at any level.
		return (currentState.isFinalState() && 
		 	!(currentState.getParent() instanceof CompositeStateMachine)) ||
		   currentState.isTerminateState();

	}






	/********************************************************************************
	 * Returns whether the active state is a terminate state; if so the instance
	 * is ended.
     *******************************************************************************/
	public static final boolean isTerminateState(Object processInstance, String actState)
	{
		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		return isTerminateState(template, instanceId, actState);
	}




	/********************************************************************************
	 * Returns whether the active state of the instance identified by the instance
	 * state DataObject is a terminate state; if so the instance is ended.
     *******************************************************************************/
	public static final boolean isTerminateState(DataObject instanceState, Object instanceObject)
	{
		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		return isTerminateState(template, instanceId[PROC_ID_POS], instanceState.getString("ActState"));
	}





	/********************************************************************************
	 * Returns whether the active state is a terminate state; if so the instance
	 * is ended.
     *******************************************************************************/

	public static final boolean isTerminateState(
		StateMachineDefinition template,
		String instanceId,
		String actState
		)
	{
		State currentState = getStateByName(template,actState);

		// This check has a side effect: on a terminate state the instance is ended, which exits
		// the state and releases the main state machine before true is returned.
		if(currentState.isTerminateState()) {

			// The reason text "Terminate State" shows up in the FINE trace of instanceEnding.
			instanceEnding(template, instanceId, currentState, "Terminate State"); 
			return true;
		}

		return false;

	}

	


	/**
	 * Reads a process variable through the engine callback of the process base.
	 */
	private static final String getVariable(ProcessBase6 processBase, String variable) {

		try {
			// The variable value is cast to String, so callers may only read variables that hold
			// text, such as "ActState" and "NxtTrans". A StandardFaultException from the engine is
			// rethrown as BusinessStateMachinesRuntimeException.
			return (String)getEngineCallbackBNarrow(processBase).getVariableForSnippetProlog(variable);
		} catch (StandardFaultException e) {
			FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.impl.V601RuntimeProxy.getVariable", "179" );
			throw new BusinessStateMachinesRuntimeException(e);
		}
		
	}




	/********************************************************************************
	 * Evaluates a duration string relative to now and returns the resulting
	 * point in time in milliseconds, as a string.
     *******************************************************************************/
	public static final String evaluateDuration(
		String saclValue
		)
	{
		final String METHOD_NAME = "evaluateDuration";
		Calendar cal =  getAsCalendar(saclValue);
		Date date = cal.getTime();
		String value = String.valueOf(date.getTime());

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append("Evaluated duration ");
			logMsg.append(saclValue);
			logMsg.append(" as date ");
			logMsg.append(date);
			logMsg.append(" as milliseconds ");
			logMsg.append(value);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		return value;
	}




	/********************************************************************************
	 * Parses an ISO 8601 duration string and adds it to the current time.
	 * A leading "-" subtracts it.
     *******************************************************************************/
	private static Calendar getAsCalendar(
		String duration
		)
	{

		final String METHOD_NAME = "getAsCalendar";
		try {
			int years = 0;
			int months = 0;
			int days = 0;
			int hours = 0;
			int minutes = 0;
			double seconds = 0.0;

			int start = 0;
			int end;
			int timePosition;

			boolean isNegative = false;

			// The date part starts after the "P" at index 1, or at index 2 when a sign precedes
			// it.
			int position = 1;

			timePosition = duration.indexOf("T");

			// A duration is rejected if it has no "P", is just "P", or ends with "T" (an empty
			// time part). Any of these leads to the IllegalArgumentException that is rethrown
			// below.
			if(duration.indexOf("P") == -1 || duration.equals("P") || duration.lastIndexOf("T") == duration.length() - 1)
				throw new IllegalArgumentException();

			// A leading "-" moves the start of the date part past the sign; the amounts are then
			// subtracted instead of added.
			if(duration.startsWith("-")){
				isNegative = true;
				position++;
			}
			
			// The time part is everything after "T". Its H, M and S markers are searched in that
			// order, and each number runs from the end of the previous marker. For example,
			// "PT1H30M" gives 1 hour and 30 minutes.
			if (timePosition != -1) {
				String time = duration.substring(timePosition + 1);
				start = 0;
				end = time.indexOf("H");

				// The time part must be non-empty, contain no "-", end in H, M or S, and not start
				// with a marker. A marker with no digits before it, as in "PTH", makes start equal
				// end and is rejected.
				if(time.length() == 0 || time.indexOf("-") != -1 || !time.endsWith("H") && !time.endsWith("M") && !time.endsWith("S") || start == end)
					throw new IllegalArgumentException();

				if (end != -1) {
					hours = Integer.parseInt(time.substring(start, end));
					start = end + 1;
				}

				end = time.indexOf("M");

				// A marker directly after the previous one, as in "PT1HM", leaves no digits and is
				// rejected.
				if(start == end)
					throw new IllegalArgumentException();

				if (end != -1) {
					minutes = Integer.parseInt(time.substring(start, end));
					start = end + 1;
				}

				end = time.indexOf("S");

				if(start == end)
					throw new IllegalArgumentException();

				if (end != -1){
					double secondsLocal = Double.parseDouble(time.substring(start, end));
					// Seconds are rounded to two decimal places before use, so "PT1.005S" becomes
					// 1.0 or 1.01 depending on the double value, and "PT2.5S" stays 2.5.
					seconds = ((double) Math.round(secondsLocal * 100) )/ 100 ;
				}
			}
			else {
					// Without "T" the date part runs to the end of the string.
					timePosition = duration.length();
			}
			// When the date part is empty, as in "PT5M", this block is skipped and years, months
			// and days stay zero.
			if (position != timePosition) {
				// In the date part, "M" means months. The time part was cut off above, so its "M"
				// (minutes) cannot be matched here.
				String date = duration.substring(position, timePosition);

				start = 0;
				end = date.indexOf("Y");

				// The same shape rules apply to the date part as to the time part, with Y, M and D
				// as the markers. For example, "P1Y2M3D" gives 1 year, 2 months and 3 days.
				if(date.length() == 0 || date.indexOf("-") != -1 || !date.endsWith("Y") && !date.endsWith("M") && !date.endsWith("D") || start == end)
					throw new IllegalArgumentException();

				if (end != -1) {
					years = Integer.parseInt(date.substring(start, end));
					start = end + 1;
				}

				end = date.indexOf("M");

				if(start == end)
					throw new IllegalArgumentException();

				if (end != -1) {
					months = Integer.parseInt(date.substring(start, end));
					start = end + 1;
				}

				end = date.indexOf("D");

				if(start == end)
					throw new IllegalArgumentException();

				if (end != -1) {
					days = Integer.parseInt(date.substring(start, end));
				}
			}

			if (isNegative) {
				years = -years;
				months = -months;
				days = -days;
				hours = -hours;
				minutes = -minutes;
				seconds = -seconds;
			}

			Calendar ret = Calendar.getInstance();

			// Each field is set to its current value plus the parsed amount, and Calendar's
			// lenient mode normalises any overflow. For example, month 11 plus 3 months rolls into
			// month 2 of the following year. Years are added before months and months before days,
			// so the day-of-month is adjusted after the month has changed.
			ret.set(Calendar.YEAR, ret.get(Calendar.YEAR) + years);
			ret.set(Calendar.MONTH, ret.get(Calendar.MONTH) + months);
			ret.set(Calendar.DAY_OF_MONTH, ret.get(Calendar.DAY_OF_MONTH) + days);
			// Calendar.HOUR is the 12-hour field, and adding to it is normalised by the lenient
			// calendar into the following half-day or day.
			ret.set(Calendar.HOUR, ret.get(Calendar.HOUR) + hours);
			ret.set(Calendar.MINUTE, ret.get(Calendar.MINUTE) + minutes);
			ret.set(Calendar.SECOND, ret.get(Calendar.SECOND) + (int)seconds);
			// fractional part of the seconds as milliseconds
			ret.set(Calendar.MILLISECOND, ret.get(Calendar.MILLISECOND) + (int) Math.round((seconds - (int) seconds) * 1000));

			return ret;
		} catch (Exception e) {
			logger.logp(Level.SEVERE, className, METHOD_NAME, duration);
			FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.impl.V601RuntimeProxy.getAsCalendar", "311");
			throw new IllegalArgumentException();
		}

	}




	/********************************************************************************
	 * Returns whether the active state is one of the nested states of the named
	 * composite state.
     *******************************************************************************/
	public static final boolean isNestedState(Object processInstance, String activeStateName, String compositeStateName) {

		final String METHOD_NAME = "isNestedState";

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		// The composite is found by name in the template of the live process object.
		CompositeStateMachine csm = template.getCompositeStateMachineByName(compositeStateName);

		// The match is by exact name against every nested state name. A null activeStateName
		// throws NullPointerException.
		List stateNames = csm.getAllNestedStateNames();

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", Active State Name=");
			logMsg.append(activeStateName);
			logMsg.append(", Composite State Name=");
			logMsg.append(compositeStateName);
			logMsg.append(", Nested State Names=");
			logMsg.append(stateNames);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		for (int i = 0; i < stateNames.size(); i++) {
			String nestedStateName = (String)stateNames.get(i);
			if(activeStateName.equals(nestedStateName))
				return true;
		}

		return false;
	}



	/********************************************************************************
	 * Notifies the named transition that it has been selected; the state names
	 * are not used.
     *******************************************************************************/
	public static final void transitionSelected(Object processInstance, String nextTrans, String fromState, String toState) {
		// fromState and toState are accepted for call compatibility and are ignored.
		transitionSelected(processInstance, nextTrans);
	}
	
	
	/********************************************************************************
	 * Notifies the named transition that it has been selected.
     *******************************************************************************/
	public static final void transitionSelected(Object processInstance, String nextTrans) {

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		transitionSelected(template, instanceId, nextTrans);
	}
	
	

	/********************************************************************************
	 * Notifies the next transition that it has been selected, for the instance
	 * identified by the instance state DataObject.
     *******************************************************************************/
	public static final void transitionSelected(DataObject instanceState, Object instanceObject) {

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		transitionSelected(template, instanceId[PROC_ID_POS], instanceState.getString("NxtTrans"));
	}




	/********************************************************************************
	 * Notifies the named transition that it has been selected.
     *******************************************************************************/
	public static final void transitionSelected(
		StateMachineDefinition template,
		String instanceId,
		String nextTrans
		)
	{
		final String METHOD_NAME = "transitionSelected";

		Transition transition = getTransitionByName(template, nextTrans);

		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", Transition=");
			logMsg.append(nextTrans);
			logMsg.append(", from state=");
			logMsg.append(transition.getSourceState());
			logMsg.append(", to state=");
			logMsg.append(transition.getTargetState());
			logMsg.append(", isInternal=");
			logMsg.append(transition.isInternal());

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		// The transition is told it was entered. transitionExit is signalled later, from
		// stateChanging.
		transition.transitionEntry(instanceId,null);
	}
	



	/********************************************************************************
	 * Returns whether the named state is exited when taking the transition from
	 * the source state to the target state.
     *******************************************************************************/
	public static final boolean executeExitAction(Object processInstance, String transitionName, String sourceStateName, String targetStateName, String exitsStateName) {

		ProcessBase6 processJavaClass = getProcessBase(processInstance);
		String instanceId = processJavaClass.processInstance().getID().toString();

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(processJavaClass);

		return executeExitAction(template, instanceId, transitionName, sourceStateName, targetStateName, exitsStateName);

	}
	
	
	
	
	/********************************************************************************
	 * Returns whether the named state is exited, for the instance identified by
	 * the instance state DataObject.
     *******************************************************************************/
	public static final boolean executeExitAction(DataObject instanceState, Object instanceObject, String transitionName, String sourceStateName, String targetStateName, String exitsStateName) {

		String[] instanceId = parseInstanceID(instanceState);

		StateMachineDefinition template = StateMachineTemplateFactory.getInstance().getStateMachineTemplate(instanceObject, instanceId[TNS_POS], instanceId[NAME_POS], instanceId[VALIDFROM_POS]);

		return executeExitAction(template, instanceId[PROC_ID_POS], transitionName, sourceStateName, targetStateName, exitsStateName);
	
	}




	/********************************************************************************
	 * Collects the states exited between the source state and the common ancestor
	 * with the target state (plus the source of a self transition containing the
	 * source state) and returns whether the named state is one of them.
     *******************************************************************************/
	public static final boolean executeExitAction(
		StateMachineDefinition template,
		String instanceId,
		String transitionName,
		String sourceStateName,
		String targetStateName,
		String exitsStateName
		)
	{
		final String METHOD_NAME = "executeExitAction";

		State source = getStateByName(template,sourceStateName);
		State target = getStateByName(template,targetStateName);

		List statesExiting = new ArrayList();

		// getParents lists the enclosing state machines outermost first. Scanning from the end
		// finds the innermost machine shared with the target.
		List sourceParents = source.getParents();
		List targetParents = target.getParents();

		// walk up the parent tree until the common ancestor is found
		for (int i = sourceParents.size()-1; i>=0; i--) {
			StateMachine parent = (StateMachine)sourceParents.get(i);
			if(targetParents.indexOf(parent) > -1) {
				// the source parents below the common ancestor are exited
				for (int j = i + 1; j < sourceParents.size(); j++) {
					statesExiting.add(sourceParents.get(j));
				}
				// If the two states share no parent, nothing is added here and only the
				// self-transition rule below can report an exit.
				statesExiting.add(source);

				break;
			}
		}

		Transition transition = getTransitionByName(template,transitionName);

		// A self transition on an enclosing state also leaves and re-enters that state, so its
		// exit action must run when the source lies inside it.
		if(transition.isSelfTransition()) {
			if(source.isMemberOfState(transition.getSourceState())) {
				statesExiting.add(transition.getSourceState());
			}
		}
	
		if(logger.isLoggable(Level.FINER)) {
			StringBuffer logMsg = new StringBuffer();
			logMsg.append(instanceId);
			logMsg.append(", Transition=");
			logMsg.append(transitionName);
			logMsg.append(", from state=");
			logMsg.append(sourceStateName);
			logMsg.append(", to state=");
			logMsg.append(targetStateName);
			logMsg.append(", exit state=");
			logMsg.append(exitsStateName);
			logMsg.append(", Exit states=");
			logMsg.append(statesExiting);

			logger.logp(Level.FINER, className, METHOD_NAME, logMsg.toString());
		}

		for (int i = 0; i < statesExiting.size(); i++) {	
			State state = (State)statesExiting.get(i);
			// Comparison is by state name, so exitsStateName must match getName exactly.
			if(state.getName().equals(exitsStateName)) {
				return true;
			}
		}

		return false;
	}


	/********************************************************************************
	 * Formats the failure data for the client as "faultName[faultData]".
	 *******************************************************************************/
	protected static String formatFailureDataForClient(Object failureData)
	{
		String faultName = null;
		String faultData = "";
		// The result is always "name[data]". For example, null gives "RuntimeException[]", and
		// Integer 5 gives "RuntimeException[5]".
		if(failureData == null) {
			faultName = "RuntimeException";
		} else if(failureData instanceof String) {
			faultName = (String)failureData;	
		} else if(failureData instanceof Hashtable) {
			Hashtable ht = (Hashtable) failureData;
			faultName = (String) ht.get("faultName");		
			Object faultObject = ht.get("faultData");
			if(faultObject instanceof DataObject) {
				DataObject dataObject = (DataObject) faultObject;
				if (isAnySimpleType(dataObject)) {
					faultData = dataObject.get("value").toString();
				} else {
					faultData = boToString(dataObject);
				}
			} else {
				faultData = faultObject.toString();
			}
		} else if(!(failureData instanceof DataObject)) {
			faultName = "RuntimeException";
			faultData = failureData.toString();			
		} else {
			DataObject dataObj = (DataObject)failureData;
			// For a runtimeFailureType, rootException "java.lang.X bad input" is split at the last
			// blank into name "input" and data "java.lang.X bad". A rootException without a blank
			// is used whole as the name with empty data.
			if (dataObj.getType().getName() != null && 
				dataObj.getType().getName().equals("runtimeFailureType")) {
				// this is a runtimeFailureType. Separate the root exception into its component parts.
				// typical input : java.lang.XXX message text
				faultName = dataObj.getString("rootException");
				if (faultName != null) {
					faultName = faultName.trim();
					int lastBlank = faultName.lastIndexOf(" ");
					if (lastBlank >= 0) {
						faultData = faultName.substring(0,lastBlank);
						faultName = faultName.substring(lastBlank+1);
					}
				}
			}
			// A DataObject of any other type, or one with no rootException, falls back to the
			// generic name with the object serialized as XML. If serialization fails, the data
			// becomes the text "null".
			if (faultName == null) {
				faultName = "RuntimeException";
				faultData = boToString(dataObj);
			}
		}

		return faultName + "[" + faultData + "]";
	}

	/********************************************************************************
	 * Serializes a BO to its XML string; returns null on failure.
	 *******************************************************************************/
	private static String boToString(DataObject bo)
	{
		String str = null;
		// Serialize the bo into a string.
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			((BOXMLSerializer)ServiceManager.INSTANCE.locateService(
				"com/ibm/websphere/bo/BOXMLSerializer")).writeDataObject(bo, null, "bo", bos);
			// The bytes are decoded with the platform default charset.
			str = new String(bos.toByteArray());
		} catch (IOException e) {
			FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.impl.V601RuntimeProxy.boToString",
						"415");
		}
		return str;
		
	}

	/********************************************************************************
	 * Formats the failing element and the failure data as lines of
	 * "key: value" text.
	 *******************************************************************************/
	private static String formatFailureDataForCEI(
		String failingElementType,
		String failingElementName, 
		Object failureData)
	{

		// create a string buffer to contain the failure data expansion
		StringBuffer formattedResult = new StringBuffer();
		
		String faultName = null;
		String faultData = null;
		String messageText = null;

		if(failureData != null) {
			// A String is the fault name with no data. A Hashtable supplies "faultName" and
			// "faultData". A simple-type wrapper contributes its "value". Any other DataObject is
			// serialized as XML.
			if(failureData instanceof String) {
				faultName = (String) failureData;
			} else if(failureData instanceof Hashtable) {
				Hashtable ht = (Hashtable) failureData;
				faultName = (String) ht.get("faultName");
				// The Hashtable must contain "faultData", because a missing entry makes the
				// toString call below throw NullPointerException.
				Object faultObject = ht.get("faultData");
				if(faultObject instanceof DataObject) {
					DataObject dataObject = (DataObject) faultObject;
					if (isAnySimpleType(dataObject)) {
						faultData = dataObject.get("value").toString();
					} else {
						faultData = boToString(dataObject);
					}				
				} else {
					faultData = faultObject.toString();			
				}	
			} else if(!(failureData instanceof DataObject)) {
				faultData = failureData.toString();			
			} else {
				DataObject dataObj = (DataObject)failureData;
				if (dataObj.getType().getName() != null && 
					dataObj.getType().getName().equals("runtimeFailureType")) {
					// this is a runtimeFailureType. Separate the root exception into its component parts.
					// typical input : java.lang.XXX message text
					faultName = dataObj.getString("rootException");
					messageText = dataObj.getString("messageText");
					if (faultName != null) {
						faultName = faultName.trim();
						int lastBlank = faultName.lastIndexOf(" ");
						if (lastBlank >= 0) {
							faultData = faultName.substring(0,lastBlank);
							faultName = faultName.substring(lastBlank+1);
						}
					} else {
						faultData = boToString(dataObj);
					}
				} else {
					faultData = boToString(dataObj);
				}
				
			}
		}

		// build the formatted text
		formattedResult.append("failingElementName: ");
		formattedResult.append(failingElementName);
		formattedResult.append(System.getProperty("line.separator"));
		formattedResult.append("failingElementType: ");
		formattedResult.append(failingElementType);
		formattedResult.append(System.getProperty("line.separator"));
		formattedResult.append("faultName: ");
		if(faultName == null) {
			formattedResult.append("unknown");
		} else {
			formattedResult.append(faultName);
		}
		formattedResult.append(System.getProperty("line.separator"));
		if(faultData!=null) {
			formattedResult.append("faultData: ");
			formattedResult.append(faultData);
			formattedResult.append(System.getProperty("line.separator"));
		}
		if(messageText!=null) {
			formattedResult.append("messageText: ");
			// The messageText line ends without a line separator, unlike the lines before it.
			formattedResult.append(messageText);
		}

		return formattedResult.toString();

	}

	/********************************************************************************
	 * Helper: looks up the state with the given name.
     *******************************************************************************/
	private static final State getCurrentState(
		StateMachineDefinition template,
		String activeState
		)
	{
		State currentState = template.getStateByName(activeState);

		return currentState;
	}




	/********************************************************************************
	 * Helper: looks up the state named by the "ActState" process variable.
     *******************************************************************************/
	private static final State getCurrentState(
		StateMachineDefinition template,
		ProcessBase6 processJavaClass
		)
	{
		// The "ActState" process variable is the persisted name of the active state. A name
		// unknown to the template gives whatever getStateByName returns for it.
		String currentStateName = getVariable(processJavaClass, "ActState");

		State currentState = template.getStateByName(currentStateName);

		return currentState;

	}
	



	/********************************************************************************
	 * Helper: looks up the transition with the given name.
     *******************************************************************************/
	private static final Transition getNextTransition(
		StateMachineDefinition template,
		String nextTrans
		)
	{
		Transition nxtTran = template.getTransitionByName(nextTrans);

		return nxtTran;

	}




	/********************************************************************************
	 * Helper: looks up the transition named by the "NxtTrans" process variable.
     *******************************************************************************/
	private static final Transition getNextTransition(
		StateMachineDefinition template,
		ProcessBase6 processJavaClass
		)
	{
		String nxtTranName = getVariable(processJavaClass, "NxtTrans");

		Transition nxtTran = template.getTransitionByName(nxtTranName);

		return nxtTran;

	}




	/********************************************************************************
	 * Helper: returns the main state machine of the template.
     *******************************************************************************/
	private static final StateMachine getMainStateMachine(
		StateMachineDefinition template
		)
	{
		return template.getMainStateMachine();
	}




	/********************************************************************************
	 * Helper: looks up the transition with the given name.
     *******************************************************************************/
	private static final Transition getTransitionByName(
		StateMachineDefinition template,
		String transitionName
		)
	{
		return template.getTransitionByName(transitionName);
	}




	/********************************************************************************
	 * Helper: looks up the state with the given name.
     *******************************************************************************/
	private static final State getStateByName(
		StateMachineDefinition template,
		String stateName
		)
	{
		return template.getStateByName(stateName);
	}




	/********************************************************************************
	 * Helper: looks up the action with the given name.
     *******************************************************************************/
	private static final Action getActionByName(
		StateMachineDefinition template,
		String actionName
		)
	{
		return template.getActionByName(actionName);
	}




	/********************************************************************************
	 * Helper: looks up the guard with the given name.
     *******************************************************************************/
	private static final Guard getGuardByName(
		StateMachineDefinition template,
		String guardName
		)
	{
		return template.getGuardByName(guardName);
	}



	/********************************************************************************
	 * Returns the object itself if it is a ProcessBase6, otherwise reads the
	 * enclosing instance through the synthetic "this$0" field by reflection.
	 ********************************************************************************/
	private static final ProcessBase6 getProcessBase(
		final Object snippetClass)
	{
		ProcessBase6 processJavaClass;
		// A ProcessBase6 is used directly and needs no reflection.
		if (snippetClass instanceof ProcessBase6) {
			processJavaClass = (ProcessBase6)snippetClass;
		} else {
			try {
				// The caller may pass an inner snippet object instead of the process class itself.
				// Its enclosing instance is read from the compiler-generated "this$0" field. That
				// field is private, so it is made accessible inside doPrivileged to run under a
				// security manager.
				Object outer = AccessController.doPrivileged(new PrivilegedAction() {
					public Object run() {
						try {
							Field f = snippetClass.getClass().getDeclaredField("this$0");
							f.setAccessible(true);
							Object outer = f.get(snippetClass);
							return outer;
						} catch (Exception e) {
							FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.BusinessStateMachineServiceImpl.run", "130", this);
							throw new RuntimeException(e);
						}
					}
				});
				// If the enclosing instance is not a ProcessBase6, this cast throws
				// ClassCastException, which is wrapped in the RuntimeException below.
				processJavaClass = (ProcessBase6) outer;
			} catch (Exception e) {
				FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.impl.V601RuntimeProxy.getProcessBase", "219");
				throw new RuntimeException(e);
			}
		}
		return processJavaClass;

	}

	/********************************************************************************
	 * Performs reflective call to get the EngineCallbackBNarrow from the ProcessBase6.
	 ********************************************************************************/
	protected static EngineCallbackBNarrow getEngineCallbackBNarrow(final ProcessBase6 processBase)
	{
		// getEngineCallbackBNarrow is declared on ProcessBase6 and is not public, so it is reached
		// reflectively with accessibility overridden in a privileged block. Any reflective failure
		// becomes a RuntimeException.
		EngineCallbackBNarrow ecb = (EngineCallbackBNarrow)AccessController.doPrivileged(new PrivilegedAction() {
			public Object run() {
				try {
					Method m;
					// The null argument stands for an empty parameter-type list, so this looks up
					// the no-argument method.
					m = ProcessBase6.class.getDeclaredMethod("getEngineCallbackBNarrow", null);
					m.setAccessible(true);
					EngineCallbackBNarrow ecb = (EngineCallbackBNarrow) m.invoke(processBase, null);
					return ecb;
				} catch (Exception e) {
					FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.impl.V601RuntimeProxy.run", "236", this);
					throw new RuntimeException(e);
				}
			}
		});
		return ecb;
	}

	/**
	 * Used to determine if BO represents one of the primitive inbuilt XSD types
	 *
	 * @return boolean : returns true if BO represents one of the primitive inbuilt XSD types
	 */
	public static boolean isAnySimpleType(DataObject dataObject){
		// A null DataObject is never treated as a simple type, so callers fall back to XML
		// serialization for it.
		if (dataObject != null) {
			return BOTypeSPI.INSTANCE.isDataTypeWrapper(dataObject.getType());
		}

		return false;
	}

}
