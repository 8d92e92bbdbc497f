// Stand-in for the host's application management task: one step an install or update scheduler runs.
package com.ibm.websphere.management.application.task;

import com.ibm.websphere.management.application.Scheduler;
import com.ibm.websphere.management.exception.AdminException;

public abstract class AbstractTask {

    protected Scheduler scheduler;

    public void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }

    public abstract boolean performTask() throws AdminException;
}
