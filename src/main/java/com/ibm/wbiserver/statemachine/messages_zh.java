package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * Chinese (Simplified) messages for the state machine, looked up by key; each value keeps its
 * CWLDE message id prefix so the same id appears in every language.
 */
public class messages_zh extends ListResourceBundle {
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Placeholders {0}, {1}, {2} are filled in order from the message arguments, so the Parm
	 * numbering in each comment is one more than its placeholder index. Keys must match the
	 * English bundle exactly or lookups fall back to the parent bundle.
	 */
	private static final Object[][] resources = {
    /**
     * Information that messages are only provided in English
     * 
     * <p>
     * Parm1: other languages that a future release will include
     * </p>
     */
    { "EnglishOnlyMessage",
      "CWLDE0007I: " +
      "只提供了英文版的消息。此产品的将来发行版将包括其他语言：{0}" },
	
    /**
     * Error when an exception was thrown from an entry action
     * 
     * <p>
     * Parm1: name of state
     * </p>
     * 
     * <p>
     * Parm2: name of template
     * </p>
     */
    { "ErrorInEntryAction",
       "CWLDE0004E: " +
       "对状态机 {1} 中的状态 {0} 调用进入操作时发生错误。当前转换将继续执行。" },
    /**
     * Error when an exception was thrown from an event driven action
     * 
     * <p>
     * Parm1: name of transition
     * </p>
     * 
     * <p>
     * Parm2: name of template
     * </p>
     */
    { "ErrorInEventDrivenAction",
       "CWLDE0002E: " +
       "对状态机 {1} 中的转换 {0} 调用转换操作时发生错误。当前转换将异常终止。状态机将保持该状态" },
    /**
     * Error when an exception was thrown from an exit action
     * 
     * <p>
     * Parm1: name of state
     * </p>
     * 
     * <p>
     * Parm2: name of template
     * </p>
     */
    { "ErrorInExitAction",
       "CWLDE0005E: " +
       "对状态机 {1} 中的状态 {0} 调用退出操作时发生错误" },
    /**
     * Error when an exception was thrown from a guard
     * 
     * <p>
     * Parm1: name of transition
     * </p>
     * 
     * <p>
     * Parm2: name of template
     * </p>
     * 
     * <p>
     * Parm3: name of current state
     * </p>
     */
    { "ErrorInGuard",
       "CWLDE0001E: " +
       "对状态机 {1} 中的转换 {0} 调用保护装置时发生错误。如果另一转换可用，则选择它。如果另一转换不可用，则状态机将保持 {2} 状态，直到另一事件发生为止" },
    /**
     * Error when an exception was thrown from a transition action
     * 
     * <p>
     * Parm1: name of transition
     * </p>
     * 
     * <p>
     * Parm2: name of template
     * </p>
     */
    { "ErrorInOtherTransitionAction",
       "CWLDE0003E: " +
       "对状态机 {1} 中的转换 {0} 调用转换操作时发生错误。当前转换将继续执行。" },
    /**
     * Error while running the state machine
     * 
     * <p>
     * Parm1: name of state machine
     * </p>
     */
    { "ErrorInUserAction",
        "CWLDE0006E: " +
        "执行状态机 {0} 时发生错误" },
    /**
     * Error when no transition can be selected from the current state
     * 
     * <p>
     * Parm1: name of current state
     * </p>
     * 
     * <p>
     * Parm2: name of operation
     * </p>
     */
    { "NoSelectableTransition",
       "CWLDE0008E: " +
       "不能对操作 {1} 选择从状态 {0} 进行转换" }
	};
}
