/*
 * Supplies log message texts as a ListResourceBundle that ResourceBundle lookup selects for the
 * zh_TW locale. getContents hands back one static table of key/text pairs, and the bundle resolves
 * each key, such as ErrorInGuard, to its text.
 */
package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * Resource bundle containing the messages which this bundle will be logging.
 */
public class BSMPIIMessages_zh_TW extends ListResourceBundle
{

  /**
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call, so every caller sees the same rows.
    return resources;
  }
  
  
  /**
   * Each row pairs a message key with a MessageFormat pattern that begins with its own message
   * code, and the codes do not follow row order. The {0} and {1} placeholders are filled from the
   * arguments the logging call passes, in that order.
   */
  private static final Object[][] resources = {
    {
      "ErrorInEntryAction",
      "CWLDE3004E: \u5728\u72C0\u614B\u6A5F\u5668 {1} \u4E2D\uff0C\u65BC\u72C0\u614B {0} \u4E0A\u547C\u53EB\u767B\u9304\u52D5\u4F5C\u671F\u9593\u767C\u751F\u932F\u8AA4\u3002"
    },
    {
      "ErrorInEventDrivenAction",
      "CWLDE3002E: \u5728\u72C0\u614B\u6A5F\u5668 {1} \u4E2D\uff0C\u65BC\u8F49\u63DB {0} \u4E0A\u547C\u53EB\u8F49\u63DB\u52D5\u4F5C\u671F\u9593\u767C\u751F\u932F\u8AA4\u3002"
    },
    {
      "ErrorInExitAction",
      "CWLDE3005E: \u5728\u72C0\u614B\u6A5F\u5668 {1} \u4E2D\uff0C\u65BC\u72C0\u614B {0} \u4E0A\u547C\u53EB\u7D50\u675F\u52D5\u4F5C\u671F\u9593\u767C\u751F\u932F\u8AA4\u3002"
    },
    {
      "ErrorInGuard",
      "CWLDE3001E: \u5728\u72C0\u614B\u6A5F\u5668 {1} \u4E2D\uff0C\u65BC\u8F49\u63DB {0} \u4E0A\u547C\u53EB\u8B66\u6212\u671F\u9593\u767C\u751F\u932F\u8AA4\u3002"
    },
    {
      "ErrorInOtherTransitionAction",
      "CWLDE3003E: \u5728\u72C0\u614B\u6A5F\u5668 {1} \u4E2D\uff0C\u65BC\u8F49\u63DB {0} \u4E0A\u547C\u53EB\u8F49\u63DB\u52D5\u4F5C\u671F\u9593\u767C\u751F\u932F\u8AA4\u3002"
    }
  };
   
}
