package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wsspi.monitoring.EventPoint;
import com.ibm.wsspi.monitoring.EventSource;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A wrapper class for the event source and event points. An event source can provide event points;
 * rather than repeatedly calling back on the event source to obtain event points this class
 * performs a caching function for the event points.
 * 
 */
public class CachedEventSource {
  /** Copyright statement. */
  public static final String COPYRIGHT = "(C) Copyright Sample Works 2003, 2006.";

  private static String className = CachedEventSource.class.getName();

  Logger logger = Logger.getLogger(className);

  String name;

  EventSource eventSource;

  HashMap eventPoints;

  /**
   * The cache is a plain HashMap with no locking, so concurrent first lookups of the same name may
   * each query the event source.
   */
  public CachedEventSource(String name, EventSource es) {
    this.name = name;
    eventSource = es;
    eventPoints = new HashMap();
  }

  public EventPoint getEventPoint(String name) {
    logger.logp(Level.FINEST, className, "getEventPoint", "Retrieving event point " + name
        + " for event source " + this.name);
    // A null result from the event source is stored too, but the check below treats it as absent,
    // so such a name is queried again on every call.
    EventPoint ep = (EventPoint) eventPoints.get(name);
    if (ep == null) {
      ep = eventSource.getEventPoint(name);
      eventPoints.put(name, ep);
    }
    return ep;
  }
}
