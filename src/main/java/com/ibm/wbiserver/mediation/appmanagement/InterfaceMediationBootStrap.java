/*
 * Server component whose initialize can switch the component off when the WBI feature is not
 * enabled, and whose start loads the interface mediation model package. Both methods trace entry
 * and exit only when FINER logging is on.
 */
package com.ibm.wbiserver.mediation.appmanagement;

import com.ibm.wbiserver.mediation.Utils;
import com.ibm.wbiserver.util.WPS;
import com.ibm.wbit.mediation.model.InterfaceMediationPackage;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.wsspi.runtime.component.WsComponentImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class InterfaceMediationBootStrap extends WsComponentImpl {

    private static Object pkg = null;

    private static final String className = InterfaceMediationBootStrap.class.getName();

    private static Logger logger = Utils.initLogger(InterfaceMediationBootStrap.class.getName());

    /*
     * The purpose of this method is to check whether or not the InterfaceMediation component
     * should be 'enabled'.
     */
    public void initialize(Object wccmConfig) throws ComponentDisabledException {

        final String methodName = "initialize";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(className, methodName);
        }

        // A disabled WBI feature ends initialize with ComponentDisabledException, which reports
        // the component as disabled to the runtime. The exit trace is then skipped.
        if (!WPS.isEnabledWBI()) {
            throw new ComponentDisabledException();
        }

        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(className, methodName);
        }
    }

    public void start() throws RuntimeError, RuntimeWarning {

        final String methodName = "start";
        if (logger.isLoggable(Level.FINER)) {
            logger.entering(className, methodName);
        }

        // Reading eINSTANCE, a static field that is not a compile-time constant, makes the JVM
        // initialize the package type now rather than on first use elsewhere. The static pkg field
        // keeps that reference.
        pkg = InterfaceMediationPackage.eINSTANCE;
        
        if (logger.isLoggable(Level.FINER)) {
            logger.exiting(className, methodName);
        }
    }
}
