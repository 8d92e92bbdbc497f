/*
 * Runs as an application install step that gives an application with business-rule customization
 * artifacts a customization timestamp file in its repository configuration. performTask reads the
 * EAR and the application name from the install scheduler and scans the archive recursively for
 * artifacts by extension. Only when one is found does it scan again for a file named
 * customization-timestamp.xml. A packaged timestamp file is copied into the repository; otherwise
 * a new one is written from the app name and the current time. Any failure inside the try is
 * recorded and rethrown as an AdminException.
 */
package com.ibm.wbiservers.customization.installapp;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.application.InstallScheduler;
import com.ibm.websphere.management.application.task.AbstractTask;
import com.ibm.websphere.management.exception.AdminException;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.sm.workspace.RepositoryContext;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import org.eclipse.jst.j2ee.commonarchivecore.internal.Container;
import org.eclipse.jst.j2ee.commonarchivecore.internal.File;

public class CustomizationInstallTask extends AbstractTask {

    public static final String COPYRIGHT = "Copyright Acme Vendor 2005, 2007.";

    private static final String CLASS_NAME = CustomizationInstallTask.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    /**
     * Both fields are reassigned on each performTask call.
     */
    private EARFile ear = null;
    private String appName = null;

    public boolean performTask() throws AdminException {
    	String methodName = "performTask";
    	
        logger.entering(CLASS_NAME, "performTask");

        // The cast sits outside the try, so a scheduler of another type raises ClassCastException
        // directly rather than an AdminException.
        InstallScheduler scheduler = (InstallScheduler)this.scheduler;

        try {
        	ear = scheduler.getEarFile(false, true);
        	appName = scheduler.getAppName();
        	
        	// The repository context is resolved before scanning, so a lookup failure aborts the
        	// task even for applications with no customization files.
        	RepositoryContext appContext = CustomizationTaskUtils.getAppRepositoryContext(this.scheduler);
            
    		// A null search item selects matching by extension (.sel, .selt, .brg, .brgt,
    		// .ruleset, .dtable); a non-null one selects matching by name, ignoring case.
    		File currentFile = containsCustomizationFiles(ear, null); 
            if (currentFile != null) {
                // Does the application contain a customization-timestamp.xml file?
                currentFile = containsCustomizationFiles(ear, "customization-timestamp.xml"); 
            
                // Application does not include the customization-timestamp.xml file. Create
                // one. Use the application name along with the current date to build the
                // timestamp.
                if (currentFile == null) {
                    // Passes 0 as the context action, the same value the update task uses when no
                    // timestamp file exists yet.
                    CustomizationTaskUtils.createCustomizationTimestampFile(appContext, appName, 0);                	
                }
                
                // Application includes the customization-timestamp.xml file. Use the file
                // for the timestamp.
                else {
                    CustomizationTaskUtils.copyCustomizationTimestampFile(appContext, currentFile, 0);                	             	
                }
            }
        } catch (Throwable t) {
            FFDCFilter.processException(t, "com.ibm.wbiservers.customization.installapp.CustomizationInstallTask.performTask", "92", this); 
            logger.logp(WsLevel.SEVERE, CLASS_NAME, methodName, "AppInstallTaskFailed", t);
            throw new AdminException(t, "An error occurred while running the customization component application install task.");
        }

        logger.exiting(CLASS_NAME, "performTask");
        return true;
    }

    /**
     * Depth-first search that returns the first match in list order. It descends into a nested
     * container, such as a module archive inside the EAR, before moving on to the next sibling.
     * Directory entries are skipped, and the result is null when nothing matches.
     */
    private File containsCustomizationFiles(Container container, String searchItem) {
    	String methodName = "containsCustomizationFiles";
    	
        logger.entering(CLASS_NAME, methodName);

        List allFiles = container.getFiles();
        Iterator iter = allFiles.iterator();
        while (iter.hasNext()) {
            File currFile = (File) iter.next();

            logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "Processing file {0}.", currFile.getName());
            if (currFile.isDirectoryEntry()) {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "File is a directory - do nothing.");
            } else if (currFile.isContainer()) {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "File is a container - process recursively.");
                
                File childFile = containsCustomizationFiles((Container) currFile, searchItem);
                if (childFile != null) {
                    logger.exiting(CLASS_NAME, methodName, Boolean.TRUE);
                    return childFile;
                }
            } else if (isCustomizationFile(currFile, searchItem)) {
                logger.logp(WsLevel.FINER, CLASS_NAME, methodName, "File is a customization file.");
                logger.exiting(CLASS_NAME, methodName, Boolean.TRUE);
                return currFile;
            }
        }
        logger.exiting(CLASS_NAME, methodName, Boolean.FALSE);
        return null;
    }

    private boolean isCustomizationFile(File file, String searchItem) {
        String fileName = file.getName();
        
        // Extension matching is case sensitive, so "rules.SEL" is not a match, whereas name
        // matching ignores case.
        if (searchItem == null) {
            if (fileName.endsWith(".sel") || fileName.endsWith(".selt")
                    || fileName.endsWith(".brg") || fileName.endsWith(".brgt")
                    || fileName.endsWith(".ruleset") || fileName.endsWith(".dtable"))
                return true;
            else
                return false;
        }
        else {
            if (fileName.equalsIgnoreCase(searchItem))
                return true;
            else
                return false;       
        }
    }
}
