// Stand-in for the host's application management extension points: providers add the class names
// of their tasks, which the host's scheduler then creates and runs.
package com.ibm.websphere.management.application;

import com.ibm.websphere.management.application.client.AppDeploymentException;
import com.ibm.websphere.management.application.client.AppDeploymentInfo;
import com.ibm.websphere.management.exception.AdminException;

import java.util.Hashtable;
import java.util.Vector;

public interface AppManagementExtensions {

    interface AppDeploymentTaskProvider {
        void provideClientDeploymentTasks(Vector tasks, AppDeploymentInfo info, Hashtable prefs) throws AppDeploymentException;

        void provideServerInstallExtensions(Vector installTasks, InstallScheduler scheduler) throws AppDeploymentException;

        void provideServerUninstallExtensions(Vector uninstallTasks, Scheduler scheduler) throws AppDeploymentException;

        void provideServerExtensionsForEdit(Vector editTasks, Scheduler scheduler) throws AppDeploymentException;

        void provideExtensionsForInstallFailure(Vector tasks, InstallScheduler scheduler) throws AppDeploymentException;

        void provideExtensionsForUninstallFailure(Vector tasks, InstallScheduler scheduler) throws AppDeploymentException;

        void provideClientDeploymentTasksForEdit(Vector tasks, AppDeploymentInfo info, Hashtable prefs) throws AppDeploymentException;

        void getAppDeploymentTaskInfoToTaskMapping(Vector taskInfo, Hashtable mapping) throws AppDeploymentException;
    }

    interface AppUpdateTaskProvider {
        void providePreUpdateTasks(Vector tasks, UpdateScheduler scheduler) throws AdminException;

        void provideUpdateTasks(Vector tasks, UpdateScheduler scheduler) throws AdminException;
    }
}
