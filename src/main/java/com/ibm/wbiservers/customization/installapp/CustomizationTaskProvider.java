/*
 * Registers this component's tasks with application management. On server install it appends the
 * CustomizationInstallTask class name to the task list, and on update it appends
 * CustomizationUpdateTask. The other provider callbacks add nothing. Each registering method wraps
 * the add so that a failure is recorded through FFDC, logged at SEVERE with a message key, and
 * rethrown as the exception type its interface declares.
 */
package com.ibm.wbiservers.customization.installapp;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.application.AppManagementExtensions;
import com.ibm.websphere.management.application.InstallScheduler;
import com.ibm.websphere.management.application.Scheduler;
import com.ibm.websphere.management.application.UpdateScheduler;
import com.ibm.websphere.management.application.client.AppDeploymentException;
import com.ibm.websphere.management.application.client.AppDeploymentInfo;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

public class CustomizationTaskProvider implements	AppManagementExtensions.AppDeploymentTaskProvider, AppManagementExtensions.AppUpdateTaskProvider {

	public static final String COPYRIGHT = "Copyright Acme Vendor 2005, 2007.";

	private static final String CLASS_NAME = CustomizationTaskProvider.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

	/**
	 * No client-side deployment tasks are contributed.
	 */
	public void provideClientDeploymentTasks(Vector arg0,AppDeploymentInfo arg1, Hashtable arg2) 
		throws AppDeploymentException {

	}

	
	public void provideServerInstallExtensions(Vector installTasks, InstallScheduler arg1) 
		throws AppDeploymentException {
		String methodName = "provideServerInstallExtensions";  
	    logger.entering(CLASS_NAME, methodName);
		try{
			// The vector receives the class name as a String, not an instance of the task.
			installTasks.add(CustomizationInstallTask.class.getName());
		}
		catch(Throwable t){
            FFDCFilter.processException(t, "com.ibm.wbiservers.customization.installapp.CustomizationTaskProvider.provideServerInstallExtensions", "62", this); 
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "InstallTaskProviderFailed", t);
			// AppDeploymentException is thrown here to match this method's declared throws, while
			// the update path uses AdminException.
			throw new AppDeploymentException("Customization component application install task provider failed.", t);			
		}
		logger.exiting(CLASS_NAME, methodName);
	}

	/**
	 * The uninstall, edit, install-failure, uninstall-failure and mapping callbacks leave their
	 * vectors untouched, so no customization work is added for those operations.
	 */
	public void provideServerUninstallExtensions(Vector arg0, Scheduler arg1) 
		throws AppDeploymentException {
	}

	public void provideServerExtensionsForEdit(Vector arg0, Scheduler arg1) 
		throws AppDeploymentException {
	}

	public void provideExtensionsForInstallFailure(Vector arg0,InstallScheduler arg1) 
		throws AppDeploymentException {

	}

	public void provideExtensionsForUninstallFailure(Vector arg0,InstallScheduler arg1) 
		throws AppDeploymentException {
	}

	public void provideClientDeploymentTasksForEdit(Vector arg0,AppDeploymentInfo arg1, Hashtable arg2) 
		throws AppDeploymentException {
		
	}

	public void getAppDeploymentTaskInfoToTaskMapping(Vector arg0, Hashtable arg1) 
		throws AppDeploymentException {

	}
	
	/**
	 * Nothing is added before the update; the customization update task is registered only in
	 * provideUpdateTasks.
	 */
	public void providePreUpdateTasks(Vector arg0, UpdateScheduler arg1) 
		throws AdminException {
	}

    public void provideUpdateTasks(Vector updateTasks, UpdateScheduler updateScheduler) throws AdminException {
		// methodName holds "providePreUpdateTasks", so the entering, exiting and SEVERE records
		// from provideUpdateTasks carry that name.
		String methodName = "providePreUpdateTasks";  
	    logger.entering(CLASS_NAME, methodName);
		try{
            updateTasks.add(CustomizationUpdateTask.class.getName());
		}
		catch(Throwable t){
            FFDCFilter.processException(t, "com.ibm.wbiservers.customization.installapp.CustomizationTaskProvider.provideUpdateTasks", "140", this);
			logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "UpdateTaskProviderFailed", t);
			throw new AdminException(t, "Customization component application update task provider failed.");			
		}
		logger.exiting(CLASS_NAME, methodName);
    }
	
}
