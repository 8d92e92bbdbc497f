/*
 * Empties a shared per-class-loader cache when a deployed application starts stopping.
 * stateChanged filters deployment events, appStop wraps the work in FINER entry and exit tracing,
 * and clear does the work. clear looks up the map that CxContext.HAPI_GlOBAL_HASHMAP holds for the
 * current thread's context class loader and clears it. It logs the map's size before and after.
 * Only the map's contents are removed; its entry stays in the global table.
 */
package com.ibm.wbiserver.migration.ics.utils;

import PrineVel.CxContext;
import PrineVel.HAPILogger;

import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.deploy.DeployedObject;
import com.ibm.ws.runtime.deploy.DeployedObjectEvent;
import com.ibm.ws.runtime.deploy.DeployedObjectListener;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class can be used as hook to clean memory areas when an
 * application is stopping.
 */
public class ApplicationStopHook implements DeployedObjectListener {
    
    /**
     * Constants used for automatically copyright version handling
     */
    public static final String COPYRIGHT =
        "Copyright IBM Corporation 2004, 2010.";
    
    
    // Logger for WAS standard logging
    private final static Logger LOGGER = HAPILogger.LOGGER;
    // Classname
    private static final String CLASSNAME = ApplicationStopHook.class.getName();

    /*
     * (non-Javadoc)
     * @see com.ibm.ws.runtime.deploy.DeployedObjectListener
     * #stateChanged(com.ibm.ws.runtime.deploy.DeployedObjectEvent)
     */
    public void stateChanged(DeployedObjectEvent doe) 
            throws RuntimeError, RuntimeWarning {
        
        DeployedObject object = doe.getDeployedObject(); 
        // Cleanup runs only when the "state" property changes to "STOPPING"; an event for any
        // other property or new value does nothing.
        if ("state".equals(doe.getPropertyName())
                && "STOPPING".equals(doe.getNewValue())) {
            // Deployed objects that are not DeployedApplication instances are ignored, even in the
            // STOPPING state.
            if (object instanceof DeployedApplication) {
                appStop((DeployedApplication) object);
            }
        }
    }    
    
    /**
     * Called when an application is stopping.
     * @param app the stopping application
     */
    private void appStop (DeployedApplication app) {
        final String METHODNAME = "appStop(DeployedApplication)";
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME);
        }
        // The clearing runs between the entry and exit traces, so at FINER the trace brackets all
        // of the cleanup work.
        this.clear();
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME);
        }
    }
    
    /**
     * Clear all static members.
     * This method makes sure static variables are cleared.
     */
    protected void clear() {
        final String METHODNAME = "clear()";
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME, METHODNAME, 
                    "Start clearing static variables");
        }
        
        // The context class loader is read inside doPrivileged, so the lookup still works when a
        // security manager restricts getContextClassLoader for the calling code.
        ClassLoader classLoader = (ClassLoader)
                AccessController.doPrivileged(new PrivilegedAction() {
                    public Object run() {
                        return Thread.currentThread().getContextClassLoader();
                    }
                });
        
        // The global table is keyed by class loader, so only the map for this thread's context
        // loader is touched. If no map was stored for that loader, the lookup yields null and
        // nothing is cleared.
        ConcurrentHashMapEx currentHAPI_Class_HMap = (ConcurrentHashMapEx)
                CxContext.HAPI_GlOBAL_HASHMAP.get(classLoader);
        if (LOGGER.isLoggable(Level.FINER)) {
            // A missing map is reported as size 0.
            LOGGER.logp(Level.FINER, CLASSNAME, METHODNAME, 
                "START Clearing static HashMap entry. Table size before: "
                + (null == currentHAPI_Class_HMap ? 0 : currentHAPI_Class_HMap.size()));
        }
        
        // Clear the map kept for the current class loader
        if (null != currentHAPI_Class_HMap) {
            // Clear Map
            currentHAPI_Class_HMap.clear();
        }
        
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            StringBuffer strBuff = new StringBuffer(
                    "FINISH Clearing static HashMap entry. Table size after: ");
            // A missing map also reports 0 here, so the exit trace cannot tell it apart from a map
            // that was emptied.
            strBuff.append(null == currentHAPI_Class_HMap ? 0 : currentHAPI_Class_HMap.size());
            HAPILogger.LOGGER.exiting(CLASSNAME, METHODNAME, strBuff);
        }
    }
}
