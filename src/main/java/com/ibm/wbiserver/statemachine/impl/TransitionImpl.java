/*
 * Models one transition of a state machine and reports its lifecycle to a monitoring event source.
 * The constructor fetches the transition's ENTRY, EXIT and FAILURE event points. setExpiration or
 * setDuration lazily adds a timer event source with STARTED and STOPPED points. The
 * transitionEntry/Exit/Failure and timerStarted/Stopped methods each fire one of these points only
 * when it is enabled. Source and target states must both be set before getSourceState,
 * getTargetState or isSelfTransition is called.
 */
package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.Guard;
import com.ibm.wbiserver.statemachine.State;
import com.ibm.wbiserver.statemachine.StateMachineModelException;
import com.ibm.wbiserver.statemachine.Transition;
import com.ibm.wbiserver.statemachine.TransitionAction;
import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.monitoring.EventSourceContext;

public class TransitionImpl implements Transition {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2009.";

	/**
	 * Kept so the timer event source can be created later, when the transition is first marked as
	 * timed.
	 */
	private EventSourceContext esc;

	private String name;

	private boolean automatic = false;

	private boolean internal = false;

	private String operationName = null;

	private Guard guard;

	private TransitionAction action;

	/**
	 * Event source for the ENTRY, EXIT and FAILURE points, created once in the constructor.
	 */
	private CachedEventSource es;

	/**
	 * Stays null until setExpiration or setDuration runs, so the timer methods need one of those
	 * calls first.
	 */
	private CachedEventSource timerEs;

	private State sourceState;

	private State targetState;

	private boolean isTimedTransition = false; // Default is false

	private String timerValue; // Default is null

	public TransitionImpl(EventSourceContext esc, String name, String internal) {
		// The name is assigned first because the event source lookup below builds its path from
		// getName().
		this.name = name;
		// Only the exact string "true" sets the flag; null, "TRUE" or any other value leaves it
		// false.
		if (internal != null && internal.equals("true")) { //$NON-NLS-1$
			this.internal = true;
		}
		this.esc = esc;

		/* set up event sources */
		es = new CachedEventSource(getName(), esc.getEventSource("Transition", "/" + getName())); //$NON-NLS-1$ //$NON-NLS-2$
		//create the event points up front
		es.getEventPoint("ENTRY"); //$NON-NLS-1$
		es.getEventPoint("EXIT"); //$NON-NLS-1$
		es.getEventPoint("FAILURE"); //$NON-NLS-1$
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#getName()
	 */
	public String getName() {
		return name;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#getOperationName()
	 */
	public String getOperationName() {
		return operationName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public void setAutomatic(boolean automatic) {
		this.automatic = automatic;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#isAutomatic()
	 */
	public boolean isAutomatic() {
		return automatic;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#isInternal()
	 */
	public boolean isInternal() {
		return internal;
	}

	@Override
	public String toString() {
		return "Transition(" + getName() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#getAction()
	 */
	public TransitionAction getAction() {
		return action;
	}

	public void setAction(TransitionAction action) {
		this.action = action;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#setGuard(com.ibm.wbiserver.statemachine.Guard)
	 */
	public void setGuard(Guard guard) {
		this.guard = guard;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#getGuard()
	 */
	public Guard getGuard() {
		return guard;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#setExpiration(java.lang.String)
	 */

	public void setExpiration(String characters) {
		// The argument is not stored; the call only flags the transition as timed and sets up the
		// timer event points.
		isTimedTransition = true;
		// The null check makes repeated calls, or calls to both this and setDuration, reuse one
		// timer event source.
		if (timerEs == null) {
			timerEs = new CachedEventSource(getName(), esc.getEventSource("Timer", "/" + getName())); //$NON-NLS-1$ //$NON-NLS-2$
			//create the event points up front

			timerEs.getEventPoint("STARTED"); //$NON-NLS-1$
			timerEs.getEventPoint("STOPPED"); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#setDuration(java.lang.String)
	 */

	public void setDuration(String characters) {
		// Shares its logic with setExpiration, so either call leaves the transition in the same
		// timed state.
		isTimedTransition = true;
		if (timerEs == null) {
			timerEs = new CachedEventSource(getName(), esc.getEventSource("Timer", "/" + getName())); //$NON-NLS-1$ //$NON-NLS-2$
			//create the event points up front
			timerEs.getEventPoint("STARTED"); //$NON-NLS-1$
			timerEs.getEventPoint("STOPPED"); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#isTimedTransition()
	 */
	public boolean isTimedTransition() {

		return isTimedTransition;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#getTimerValue()
	 */
	public String getTimerValue() {

		return timerValue;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#setTimerValue(java.lang.String)
	 */
	public void setTimerValue(String timerValue) {

		// Held as given and separate from the timed flag, which only setExpiration or setDuration
		// sets.
		this.timerValue = timerValue;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#timerStarted(java.lang.String,
	 *      java.lang.String)
	 */
	public void timerStarted(String instanceId, String duration) {
		EventPoint ep = timerEs.getEventPoint("STARTED"); //$NON-NLS-1$
		// Skipping disabled points avoids building the payload arrays when nobody is listening.
		if (ep.isEnabled()) {
			// Names and values pair up by position, so both arrays must keep the same order and
			// length.
			ep.fire(new String[] {"instanceID", "name", "duration"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new Object[] { instanceId, getName(), duration });
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#timerStopped(java.lang.String,
	 *      java.lang.String)
	 */
	public void timerStopped(String instanceId, String duration) {
		EventPoint ep = timerEs.getEventPoint("STOPPED"); //$NON-NLS-1$
		if (ep.isEnabled()) {
			ep.fire(new String[] {"instanceID", "name", "duration"}, new Object[] { instanceId, getName(), duration }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#transitionEntry(java.lang.String,
	 *      java.lang.Object)
	 */
	public void transitionEntry(String instanceId, Object data) {
		EventPoint ep = es.getEventPoint("ENTRY"); //$NON-NLS-1$

		if (ep.isEnabled()) {
			// The entry payload carries the incoming data under "input", while the exit event uses
			// "output".
			ep.fire(new String[] {"instanceID", "name", "input"}, new Object[] { instanceId, getName(), data }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#transitionExit(java.lang.String,
	 *      java.lang.Object)
	 */
	public void transitionExit(String instanceId, Object data) {
		EventPoint ep = es.getEventPoint("EXIT"); //$NON-NLS-1$
		if (ep.isEnabled()) {
			ep.fire(new String[] {"instanceID", "name", "output"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new Object[] { instanceId, getName(), data });
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#transitionFailure(java.lang.String,
	 *      java.lang.Object)
	 */
	public void transitionFailure(String instanceId, Object data) {
		EventPoint ep = es.getEventPoint("FAILURE"); //$NON-NLS-1$
		if (ep.isEnabled()) {
			// Unlike the other events, the exception text comes first, and toString runs only when
			// the point is enabled, so a null data causes a failure only then.
			ep.fire(new String[] {"Exception", "instanceID", "name"}, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					new Object[] { data.toString(), instanceId,
							getName() });
		}

	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#isSelfTransition()
	 */
	public boolean isSelfTransition() {
		// Compares with State.equals; reaching this line requires both states to be set, or a
		// getter throws.
		if (getSourceState().equals(getTargetState())) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#getSourceState()
	 */
	public State getSourceState() {
		if (sourceState == null) {
			// No throws clause is declared, so this exception is unchecked and reaches callers
			// that read the state too early.
			throw new StateMachineModelException(
					"Attribute sourcestate on transition " + getName() + " is not set"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return sourceState;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#setSourceState(com.ibm.wbiserver.statemachine.State)
	 */
	public void setSourceState(State sourceState) {
		this.sourceState = sourceState;
		// Setting the source also registers this transition on that state's outbound list, whereas
		// setTargetState records only the field.
		sourceState.addOutboundTransition(this);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#getTargetState()
	 */
	public State getTargetState() {
		if (targetState == null) {
			throw new StateMachineModelException(
					"Attribute targetstate on transition " + getName() + " is not set"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return targetState;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.wbiserver.statemachine.Transition#setTargetState(com.ibm.wbiserver.statemachine.State)
	 */
	public void setTargetState(State targetState) {
		this.targetState = targetState;
	}

}
