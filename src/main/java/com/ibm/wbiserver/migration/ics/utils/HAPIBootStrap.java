package com.ibm.wbiserver.migration.ics.utils;

import PrineVel.HAPILogger;

import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.runtime.service.ApplicationMgr;
import com.ibm.wsspi.runtime.component.WsComponentImpl;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.util.logging.Logger;

/**
 * This class is the entry point by the application server to 'boot' up the HAPI engine.
 */
public class HAPIBootStrap extends WsComponentImpl {
    
    public static final String CLASS_NAME = HAPIBootStrap.class.getName();
    public static final String COPYRIGHT = "Copyright Example Vendor 2004, 2010.";   
    private static final Logger LOGGER = HAPILogger.LOGGER;
    /**
     * The start method that is called by the applications server runtime.
     * Registers an event listener for stop housekeeping with the application manager.
     */
    public void start() throws RuntimeWarning, RuntimeError { 
        // Every failure is recorded through FFDC and not thrown again, so start always completes
        // and the server keeps starting even with no stop hook in place.
        try{
            //register an event listener for stop housekeeping with the application manager.
            ApplicationStopHook hook;   
            ApplicationMgr appMgr;
            // The listener is registered with the application manager found in the service
            // registry, so stop housekeeping runs on that manager's deployed-object events.
            appMgr = (ApplicationMgr)WsServiceRegistry.getService(this, ApplicationMgr.class);
            hook = new ApplicationStopHook();
            appMgr.addDeployedObjectListener(hook);
        }catch (Exception e){
            String msg = "Exception occurs when start HAPI component.";
            Exception ex = new Exception(msg,e);
            FFDCFilter.processException(ex, CLASS_NAME, "63");
        }
    }  
       
}
