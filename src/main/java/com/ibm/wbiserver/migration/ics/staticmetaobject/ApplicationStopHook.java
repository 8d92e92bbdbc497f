package com.ibm.wbiserver.migration.ics.staticmetaobject;

import PrineVel.HAPILogger;

import com.ibm.wbiserver.migration.ics.datahandler.descriptor.DescriptorFactory;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.deploy.DeployedObject;
import com.ibm.ws.runtime.deploy.DeployedObjectEvent;
import com.ibm.ws.runtime.deploy.DeployedObjectListener;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * <p>Listens for deployed object state changes and clears the static
 * caches used by this module.</p>
 * <p>When the "state" property of a deployed application changes to
 * "STOPPING", the static variables used by this module are
 * <strong>reset</strong>.</p>
 */
public class ApplicationStopHook implements DeployedObjectListener {

    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2004, 2006.";

    private final static Logger LOGGER = HAPILogger.LOGGER;

    private static final String CLASSNAME =
        ApplicationStopHook.class.getName();

    /**
     * <p>Called when a property of a deployed object changes.</p>
     */
    public void stateChanged( DeployedObjectEvent doe )
        throws RuntimeError, RuntimeWarning {
        // Only an application moving into "STOPPING" triggers the reset; every other property
        // change, and STOPPING on a deployed object that is not an application, is ignored.
        DeployedObject object = doe.getDeployedObject();
        if ( "state".equals( doe.getPropertyName() )
            && "STOPPING".equals( doe.getNewValue() ) ) {
            // The state check runs first, so the instanceof test is reached only for STOPPING
            // events.
            if ( object instanceof DeployedApplication ) {
                appStop( (DeployedApplication) object );
            }
        }
    }

    /**
     * <p>Resets the static variables when an application is stopping.</p>
     * @param app the DeployedApplication
     */
    private void appStop( DeployedApplication app ) {
        final String method = "appStop(DeployedApplication)";

        // The level check keeps the message string from being built when FINER is off.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.logp(Level.FINER,CLASSNAME,method,
                "Start clearing static variables");
        }
        // The caches are static, so they outlive one application run; clearing them on stop keeps
        // stale meta objects from being served after a restart.
        clear();
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.logp(Level.FINER,CLASSNAME,method,
                "Stop clearing static variables");
        }
    }

    /**
     * <p>Clears cached data that may have been left there from previous
     * runs.</p>
     */
    protected void clear() {
        final String method = "clear()";

        // Clear the static variables for the JMS/MQ
        if (LOGGER.isLoggable(Level.FINER)) {
            // The sizes logged before and after show whether the table was really emptied.
            LOGGER.logp(Level.FINER,CLASSNAME,method,
                "Clearing static meta object table for MQ/JMS. Table size before: " + StaticMetaObjectCollection.getSMOTableSize());
        }
        StaticMetaObjectCollection.clearSMOTable();
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.logp(Level.FINER,CLASSNAME,method,
                "DONE Clearing static meta object table for MQ/JMS. Table size after: " + StaticMetaObjectCollection.getSMOTableSize());
        }
        
        // Clear out the static variables for the HTTP classes
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.logp(Level.FINER,CLASSNAME,method,
                "Clearing static variables for HTTP");
        }
        DescriptorFactory.clear();
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.logp(Level.FINER,CLASSNAME,method,
                "DONE Clearing static variables for HTTP");
        }
    }
}
