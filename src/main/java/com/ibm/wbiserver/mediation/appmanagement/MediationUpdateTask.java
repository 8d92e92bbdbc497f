package com.ibm.wbiserver.mediation.appmanagement;

import com.ibm.wbiserver.mediation.Utils;
import com.ibm.wbiserver.mediation.ifm.InterfaceMediationHandler;
import com.ibm.websphere.management.application.task.AbstractTask;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sca.wte.WTEUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Update task that flushes cached mediation models for every changed .ifm file in an application
 * update.
 */
public class MediationUpdateTask extends AbstractTask {
	private static Logger logger = Utils.initLogger(MediationUpdateTask.class.getName());
	private static final String className = MediationUpdateTask.class.getName();
		
	public boolean performTask() {
		final String methodName = "performTask";
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(className, methodName);
		}
		try{
			// Find out what changes have occured.
			Hashtable propertiesTable = scheduler.getProperties();
			List changeList = new ArrayList();
			// Each change key maps to a list of changed URIs; a missing or empty list is skipped.
			for(int i=0; i< WTEUtils.changeKeys.length; i++){
				// Get the list of change types
				changeList = (List)propertiesTable.get(WTEUtils.changeKeys[i]);
				// Iterate through the files that have changed.
				if(changeList != null && changeList.size() > 0){
					for(int j=0; j<changeList.size(); j++){
						String uri = (String) changeList.get(j);

						String suffix = WTEUtils.getFileExtension(uri);
						// Only an exact lowercase "ifm" extension matches, so "IFM" is ignored.
						if(suffix.equals("ifm")){
							// handle the changed ifm file
							handleMediationChanges(uri);
						}
					}
				}
			}
		}catch (Exception e) {
			// Failures are recorded and logged but never stop the update, so the task always
			// returns true.
			FFDCFilter.processException(e, "com.ibm.wbiserver.mediation.appmanagement.MediationUpdateTask.performTask", "52", this);
			logger.logp(Level.FINE, className, methodName, e.getMessage());
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(className, methodName);
		}
		return true;
	}
	
	/**
	 * The cache is flushed by bare file name, so the path part of the URI is dropped first.
	 */
	private void handleMediationChanges(String uri){
		// Get the ifm file name without the path info
		String fileName = WTEUtils.getFileName(uri);
		// Flush the cached mediation models for it
		InterfaceMediationHandler.flushCachedMediationModels(fileName);
	}
}
