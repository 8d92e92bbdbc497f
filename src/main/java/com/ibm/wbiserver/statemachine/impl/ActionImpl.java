/*
 * Fires monitoring event points around an action invocation. Subclasses supply the cached event
 * source and the owner's name, and each hook looks up its point and fires only when that point is
 * enabled. The entry and exit hooks send the instance id and owner name.
 */
package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.Action;
import com.ibm.wsspi.monitoring.EventPoint;

/**
 * <p>
 * Abstract superclass of the action implementations, firing the monitoring
 * event points around an action invocation.
 * 
 */

@SuppressWarnings("restriction")
public abstract class ActionImpl implements Action {

  /** Copyright statement. */
  public static final String COPYRIGHT = "(C) Copyright Sample Works 2003, 2009.";
  
  private String name;

  public ActionImpl(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void preinvoke(final String instanceId) {
    EventPoint ep = this.getEventSource().getEventPoint("ENTRY");
    if (ep.isEnabled()) {
      // The "name" value is getParentName(), meaning the owning state or transition, not this
      // action's own name.
      ep.fire(new String[] { "instanceID", "name" }, new Object[] { instanceId, getParentName() });
    }
  }

  public void postinvoke(final String instanceId) {
    EventPoint ep = this.getEventSource().getEventPoint("EXIT");
    if (ep.isEnabled()) {
      ep.fire(new String[] { "instanceID", "name" }, new Object[] { instanceId, getParentName() });
    }
  }

  /**
   * Uses the same EXIT point as the overload above, with a third "result" value.
   */
  public void postinvoke(final String instanceId, final Object result) {
    EventPoint ep = this.getEventSource().getEventPoint("EXIT");
    if (ep.isEnabled()) {
      ep.fire(new String[] { "instanceID", "name", "result" }, new Object[] { instanceId,
          getParentName(), result });
    }
  }

  public void failed(final String instanceId, final Object data) {
    EventPoint ep = this.getEventSource().getEventPoint("FAILURE");
    if (ep.isEnabled()) {
      // The exception value comes first, and data must be non-null whenever FAILURE is enabled,
      // because toString is called on it.
      ep.fire(new String[] { "Exception", "instanceID", "name" }, new Object[] { data.toString(),
          instanceId, getParentName() });
    }
  }
}
