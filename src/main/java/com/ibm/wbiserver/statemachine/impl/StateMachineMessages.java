/*
 * Builds localized failure texts. Each method picks a key of the messages bundle, fills its
 * numbered placeholders in argument order and appends the failure data.
 */
package com.ibm.wbiserver.statemachine.impl;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Formats the state machine failure messages from the bundle com.ibm.wbiserver.statemachine.messages;
 * the failure data follows the message.
 */
public class StateMachineMessages {

  private static final String BUNDLE_NAME = "com.ibm.wbiserver.statemachine.messages";

  private static String format(String key, Object[] args, Object data) {
    // A key missing from the bundle makes getString throw MissingResourceException.
    String pattern = ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
    String text = MessageFormat.format(pattern, args);
    // Non-null data follows after a colon: ErrorInExitAction with state "Open", template
    // "{ns}Order" and data "boom" ends with "state Open in state machine {ns}Order: boom".
    return data == null ? text : text + ": " + data;
  }

  public static String getEntryActionFailed(String state, String template, Object data) {
    return format("ErrorInEntryAction", new Object[] { state, template }, data);
  }

  public static String getExitActionFailed(String state, String template, Object data) {
    return format("ErrorInExitAction", new Object[] { state, template }, data);
  }

  public static String getGuardFailureMessage(String transition, String template, String state, Object data) {
    return format("ErrorInGuard", new Object[] { transition, template, state }, data);
  }

  static String getEventDrivenActionFailed(String transition, String template, Object data) {
    return format("ErrorInEventDrivenAction", new Object[] { transition, template }, data);
  }

  static String getOtherTransitionActionFailed(String transition, String template, Object data) {
    return format("ErrorInOtherTransitionAction", new Object[] { transition, template }, data);
  }
}
