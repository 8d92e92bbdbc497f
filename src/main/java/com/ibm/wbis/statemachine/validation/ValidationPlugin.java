package com.ibm.wbis.statemachine.validation;

/** The state machine validation plug-in: one shared instance. */
public class ValidationPlugin {

  /**
   * Created when the class loads, so getDefault never returns null.
   */
  private static final ValidationPlugin plugin = new ValidationPlugin();

  public static ValidationPlugin getDefault() {
    return plugin;
  }
}
