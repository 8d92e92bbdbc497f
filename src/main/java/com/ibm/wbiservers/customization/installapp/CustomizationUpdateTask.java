/*
 * Runs as an application update step. It gathers the changed file URIs listed in the scheduler
 * properties under each of WTEUtils.changeKeys. If any of them has a customization-related
 * extension, it rewrites the application's timestamp file with the current time. When the
 * scheduler is not configured to restart the app, the task restarts it. The timestamp file is
 * regenerated rather than copied, with context action 1 when it already exists and 0 when it does
 * not, and failures are rethrown as AdminException.
 */
package com.ibm.wbiservers.customization.installapp;

import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.application.AppConstants;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sca.wte.WTEUtils;
import com.ibm.ws.sca.wte.appmgmt.WTEAbstractTask;
import com.ibm.ws.sm.workspace.RepositoryContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class CustomizationUpdateTask extends WTEAbstractTask implements
		AppConstants {
    public static final String COPYRIGHT = "Copyright Acme Vendor 2007.";

    private static final String CLASS_NAME = CustomizationUpdateTask.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    @SuppressWarnings("unchecked")
	public boolean performTask() throws AdminException {
    	String methodName = "performTask";
    	
        logger.entering(CLASS_NAME, methodName);

    	try {
    		Hashtable properties = scheduler.getProperties();
    		List changedFiles = new ArrayList();
    		List templist=null;
    		// Lists from all keys are merged into one; a missing or empty list is skipped, and
    		// duplicates are kept.
    		for(int i=0; i<WTEUtils.changeKeys.length; i++){
    			templist = (List)properties.get(WTEUtils.changeKeys[i]);
    			if(templist != null && templist.size()>0)
    				changedFiles.addAll(templist);
    		}
    		
    		// A change set of only "a.wsdl" still matches, so the timestamp is regenerated even
    		// when no rule file changed.
    		if(containsCustomizationFilesForUpdate(changedFiles)) {
            	RepositoryContext appContext = CustomizationTaskUtils.getAppRepositoryContext(scheduler);
             	
         		File timestampFile = new File(appContext.getPath() + 
                		File.separator + "CustomizationData" +
                		File.separator + "customization-timestamp.xml");

    			// The application already has a timestamp file. Rewrite it with the
         		// current timestamp.
             	if (timestampFile.exists()) {
            		CustomizationTaskUtils.createCustomizationTimestampFile(appContext, scheduler.getAppName(), 1);
             	}
    			// Current app does not contain a customization-timestamp.xml file. Create one.
            	else {
            		CustomizationTaskUtils.createCustomizationTimestampFile(appContext, scheduler.getAppName(), 0);
            	}
            		
    			// If the task is not set to automatically restart any app that it modifies,
    			// restart the app here.
                if (!WTEUtils.configuredToRestart(scheduler))
	                WTEUtils.restartApp(scheduler);
    		}
    	} catch (Throwable t) {
            FFDCFilter.processException(t, "com.ibm.wbiservers.customization.installapp.CustomizationUpdateTask.performTask", "140", this);
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "AppUpdateTaskFailed", t);
            throw new AdminException(t, "An error occurred while running the customization component application update task.");
        }

        logger.exiting(CLASS_NAME, methodName, Boolean.TRUE);
        return true;
    }

    private boolean containsCustomizationFilesForUpdate(List changedFiles) {
    	String methodName = "containsCustomizationFilesForUpdate";
    	
        logger.entering(CLASS_NAME, methodName);

        // The scan stops at the first match. Elements are cast to String, so a non-String entry
        // raises ClassCastException, which performTask turns into an AdminException.
        Iterator iter = changedFiles.iterator();
        
        while (iter.hasNext()) {
            String uri = (String)iter.next();        	
            if (isCustomizationUpdateFile(uri)) {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Updated file is a customization file.");
                logger.exiting(CLASS_NAME, methodName, Boolean.TRUE);
                return true;
            }
        }
        logger.exiting(CLASS_NAME, methodName, Boolean.FALSE);
        return false;
    }

    private boolean isCustomizationUpdateFile(String fileName) {
                
                // Extends the install task's extension set with .component, .wsdl and .xsd,
                // matched case-sensitively on the URI ending, so "x/Rules.dtable" matches while
                // "x/Rules.DTABLE" does not.
                if (fileName.endsWith(".sel") || fileName.endsWith(".selt")
                        || fileName.endsWith(".brg") || fileName.endsWith(".brgt")
                        || fileName.endsWith(".ruleset") || fileName.endsWith(".dtable")
                        || fileName.endsWith(".component") || fileName.endsWith(".wsdl")
                        || fileName.endsWith(".xsd"))
                    return true;
                else
                    return false;
    }
}
