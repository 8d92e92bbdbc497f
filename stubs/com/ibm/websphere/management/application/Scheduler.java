// Stand-in for the host's application management scheduler: runs the tasks of one install, update
// or uninstall of an application, and gives them the application, the workspace and the properties.
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.application.task.AbstractTask;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.util.Hashtable;
import java.util.Vector;

public class Scheduler {

    protected final String appName;
    protected final WorkSpace workSpace;
    protected final Hashtable properties = new Hashtable();

    public Scheduler(String appName, WorkSpace workSpace) {
        this.appName = appName;
        this.workSpace = workSpace;
    }

    public String getAppName() {
        return appName;
    }

    public WorkSpace getWorkSpace() {
        return workSpace;
    }

    public Hashtable getProperties() {
        return properties;
    }

    /** Creates each task named in the list, hands it this scheduler and runs it; true when all report success. */
    public boolean runTasks(Vector taskClassNames) throws AdminException {
        boolean ok = true;
        for (Object name : taskClassNames) {
            AbstractTask task;
            try {
                task = (AbstractTask) Class.forName((String) name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new AdminException(e, "Cannot create task " + name);
            }
            task.setScheduler(this);
            ok &= task.performTask();
        }
        return ok;
    }
}
