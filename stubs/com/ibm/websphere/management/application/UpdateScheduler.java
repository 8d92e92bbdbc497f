// Stand-in for the host's update scheduler: the scheduler of an application update. Its properties
// list the changed files of the update under the change keys (see the update tasks).
package com.ibm.websphere.management.application;

import com.ibm.ws.sm.workspace.WorkSpace;

public class UpdateScheduler extends Scheduler {

    public UpdateScheduler(String appName, WorkSpace workSpace) {
        super(appName, workSpace);
    }
}
