package com.ibm.wbiserver.mediation.appmanagement;

import com.ibm.websphere.management.application.AppManagementExtensions;
import com.ibm.websphere.management.application.UpdateScheduler;

import java.util.Vector;

/**
 * Provides the task to inform the mediation that ifm files have changed
 * when an application is updated.
 *
 */
public class MediationTaskProvider implements AppManagementExtensions.AppUpdateTaskProvider {

	/**
	 * Nothing has to happen before an update, so no task is added.
	 */
	public void providePreUpdateTasks(Vector preUpdateTasks,
			UpdateScheduler scheduler) {
	}

	public void provideUpdateTasks(Vector updateTasks, UpdateScheduler scheduler) {
		// The task is registered by class name and run later by the update scheduler.
		updateTasks.add(MediationUpdateTask.class.getName());
	}
	
}
