package com.ibm.wbiserver.statemachine;

import com.ibm.wbiserver.statemachine.impl.CachedEventSource;

/**
 * Indicates that an action should be executed before, after, or on failure 
 * of a state machine
 */
public interface Action extends StateMachineElement {
	
	/**
	 * Refers to the copyright in the source code
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2003, 2006.";

	/**
	 * Log information and generate WEMPS event before action invocation takes place
	 * 
	 * @param ExecutionHistory a String representation of the search tree depth first traversal
	 */
	public void preinvoke(String ExecutionHistory);

	/**
	 * Log information to generate WEMPS event after action invocation takes place
	 * 
	 * @param ExecutionHistory a String representation of the search tree depth first traversal
	 */
	public void postinvoke(String ExecutionHistory);

	/**
	 * Log information to generate WEMPS event after action invocation takes place
	 * 
	 * @param ExecutionHistory a String representation of the search tree depth first traversal
	 * @param NextTransitions the chosen transition
	 */
	public void postinvoke (String ExecutionHistory, Object NextTransitions);
	
	/**
	 * Log information to generate WEMPS event in the case of invocation failure
	 * 
	 * @param ExecutionHistory a String representation of the search tree depth first traversal
	 * @param NextTransition the chosen transition
	 */
	public void failed (String ExecutionHistory, Object NextTransition);
	
	/**
	 * Returns name of state/transition
	 */
	public String getParentName();
	
	/**
	 * Returns name of class
	 */
	public String getClassName();
	
	/**
	 * Returns CachedEventSource, if one has been indicated in the model
	 */
	public CachedEventSource getEventSource();
	
	/**
	 * Returns the failure message as indicated in the model
	 */
	public String getFailureMessage(String execution_history,
			StateMachineDefinition stateMachineDef, Object Input);
}
