package com.ibm.wbiserver.statemachine;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese messages for the state machine. The keys and CWLDE ids match the Simplified
 * Chinese bundle, so a message keeps the same id whichever locale is chosen.
 */
public class messages_zh_TW extends ListResourceBundle {
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Placeholder order differs by language, for example "ErrorInEntryAction" puts {1} before {0}
	 * here, so callers must pass arguments in Parm order rather than sentence order. Keys missing
	 * here fall back to the parent bundle.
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
           "只有英文訊息。這個產品的未來版次將會併入其他語言：{0}" },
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
          "在狀態機器 {1} 中，於狀態 {0} 上呼叫登錄動作的期間發生錯誤。將會繼續執行現行的轉換。" },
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
          "在狀態機器 {1} 中，於轉換 {0} 上呼叫轉換動作的期間發生錯誤。將會中斷現行的轉換。狀態機器將會保持於狀態" },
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
          "在狀態機器 {1} 中，於狀態 {0} 上呼叫結束動作的期間發生錯誤" },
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
          "在狀態機器 {1} 中，於轉換 {0} 上呼叫保護的期間發生錯誤。如果有其他的轉換，其將會被選取。如果沒有其他的轉換，狀態機器將保持於狀態 {2}，直到發生其他事件為止" },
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
          "在狀態機器 {1} 中，於轉換 {0} 上呼叫轉換動作的期間發生錯誤。將會繼續執行現行的轉換。" },
        /**
         * Error while running the state machine
         * 
         * <p>
         * Parm1: name of state machine
         * </p>
         */
        { "ErrorInUserAction",
          "CWLDE0006E: " +
          "狀態機器 {0} 於執行時發生錯誤" },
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
          "無法從狀態 {0} 中選取適用於作業 {1} 的轉換" }
    };
}
