package com.ibm.wbis.statemachine.task;

import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBICommonTask;
import com.ibm.wsspi.bpm.cmdfrmwrk.task.WBILifecycleAwareTask;

/**
 * Base class for state machine tasks.
 * <p>
 * The lifecycle methods do nothing by default.
 */
public abstract class AbstractTask implements WBICommonTask, WBILifecycleAwareTask {

  public static final String COPYRIGHT = "\n\n Copyright Example Corporation 2009.\n\n";

  /**
   * Holds the runtime subclass name, not AbstractTask.
   */
  public final String className = this.getClass().getName();

  /**
   * Default no-op; subclasses that batch work, such as SaclToBpelTask, override this.
   */
  @Override
  public void finishTask(WBICommonContext arg0) {}

  @Override
  public void startTask(WBICommonContext arg0) {}
}
