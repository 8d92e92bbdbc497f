package com.ibm.wbis.statemachine.base;

/**
 * Base of the state machine validators: validates a model object and reports the problems to its
 * marker manager.
 */
public abstract class AbstractValidator {

  private AbstractMarkerManager markerManager;

  public abstract void validate(Object object);

  /**
   * Null until set. Subclasses report through it, so set it before validate is called.
   */
  public AbstractMarkerManager getMarkerManager() {
    return markerManager;
  }

  public void setMarkerManager(AbstractMarkerManager markerManager) {
    this.markerManager = markerManager;
  }
}
