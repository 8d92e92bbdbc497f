package com.ibm.wbiserver.statemachine;

/**
 * The StateMachineDefinition in question does not contain the state/transition/action this exception is thrown about
 */
public class NoSuchElementException extends BusinessStateMachinesRuntimeException
{
  /**
   * @param def the definition searched
   * @param key the element key currently in question
   */
  public NoSuchElementException(StateMachineDefinition def, String key){
    // The definition is joined into the message through its toString, so null shows as "null" and
    // does not throw.
    super("Definition "+def+" does not contain the element "+key);
  }

  /**
   * This constant is only text and has no effect on behavior.
   */
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2003, 2006.";
}
