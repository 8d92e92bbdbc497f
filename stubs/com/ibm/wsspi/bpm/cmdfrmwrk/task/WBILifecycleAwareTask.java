// Stand-in for the host's application install command framework: a task told when a run of it starts and finishes.
package com.ibm.wsspi.bpm.cmdfrmwrk.task;

import com.ibm.wsspi.bpm.cmdfrmwrk.context.WBICommonContext;

public interface WBILifecycleAwareTask {
	void startTask(WBICommonContext context);
	void finishTask(WBICommonContext context);
}
