package com.ibm.wbiserver.statemachine.impl;

import com.ibm.wbiserver.statemachine.StateMachineTemplateFactory;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.runtime.deploy.DeployedApplication;
import com.ibm.ws.runtime.deploy.DeployedObject;
import com.ibm.ws.runtime.deploy.DeployedObjectEvent;
import com.ibm.ws.runtime.deploy.DeployedObjectListener;
import com.ibm.ws.runtime.service.ApplicationMgr;
import com.ibm.wsspi.al.ArtifactLoader;
import com.ibm.wsspi.runtime.component.WsComponentImpl;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.management.ObjectName;

/**
 * State machine service component. Unregisters the state machine definitions of an application
 * when the application is starting or stopped.
 */
@SuppressWarnings("restriction")
public class BusinessStateMachineServiceImpl extends WsComponentImpl implements DeployedObjectListener {

  /** Copyright statement */
  public static final String COPYRIGHT = "(C) Copyright Sample Works 2003, 2011.";

  /**
   * Used as the source class in every log record written by this component.
   */
  private static String className = BusinessStateMachineServiceImpl.class.getName();

  public static final Logger logger = Logger.getLogger(className);

  private AdminService adminService = null;

  private ObjectName thisServer = null;

  /**
   * Static handle to the running component; set on initialize and standalone start, cleared on
   * stop, so readers must allow for null.
   */
  public static BusinessStateMachineServiceImpl INSTANCE;

  public BusinessStateMachineServiceImpl() {}
  
  /**
   * Initialization of the component. Add itself as a deployedObjectListener to the application
   * management service.
   * 
   * @param CompContext
   *          The component context
   */
  public void initialize(Object CompContext) {
    logger.entering(className, "initialize", CompContext);
    // Runs privileged so the admin service lookup is not blocked by the permissions of the calling
    // code.
    adminService = (AdminService) AccessController.doPrivileged(new PrivilegedAction() {
      public Object run() {
        return AdminServiceFactory.getAdminService();
      }
    });
    INSTANCE = this;

    // A failure to register the listener is recorded and swallowed, so initialization still
    // completes but no application state changes will be seen.
    try {
      // Register the listener with the ApplicationMgr service
      ApplicationMgr appmgr = (ApplicationMgr) WsServiceRegistry.getService(this,
          ApplicationMgr.class);
      appmgr.addDeployedObjectListener(this);
      if (logger.isLoggable(Level.FINER)) {
        logger.logp(Level.FINER, className, "initialize", "registered deployedObjectListener.");
      }
    } catch (Exception e) {
      logger.logp(Level.FINE, className, "initialize", "Unexpected exception: check ffdc logs");
      FFDCFilter.processException(e,
          "com.ibm.wbiserver.statemachine.BusinessStateMachineServiceImpl.initialize", "74", this);
    }
    logger.exiting(className, "initialize");
  }

  /**
   * thisServer is null until start runs, so getServerState before then has no server to query.
   */
  public void start() {
    // get the local server from admin service
    thisServer = adminService.getLocalServer();
  }
  
  public void startStandalone() {
      INSTANCE = this;
  }
  
  public void stop() {
    INSTANCE = null;
  }

  /**
   * getServerState, retrieve the serverState attribute from the server MBean
   * 
   * @return a serverState String, or "ERROR" if the attribute could not be read
   */
  private String getServerState() {
    // Any failure to read the attribute yields "ERROR", which is not "STOPPING", so the caller
    // still unregisters templates.
    final String method = "getServerState()";
    String serverState = null;
    try {
      serverState = (String) adminService.getAttribute(thisServer, "state");
    } catch (Exception e) {
      FFDCFilter
          .processException(
              e,
              "com.ibm.wbiserver.statemachine.BusinessStateMachineServiceImpl.getServerState",
              "105", this);
      serverState = "ERROR";
    }
    if (logger.isLoggable(Level.FINER)) {
      logger.logp(Level.FINER, className, "getServerState", "the serverState is: " + serverState);
    }
    return serverState;
  }

  /**
   * The stateChanged methods implements DeployedObjectListener and is called when the state of an
   * application changes. When the application is starting or stopped, the state machine
   * definitions registered under its class loader are unregistered.
   * 
   * @param event Describes details about the application state transition. It contains the
   *          DeployedObject from which the class loader is extracted, and the new state.
   */
  public void stateChanged(DeployedObjectEvent event) throws RuntimeError, RuntimeWarning {
    DeployedObject deployedObject = event.getDeployedObject();
    Object newAppState = event.getNewValue();
    boolean traceEntryLogged = false;
    // We are only interested in applications
    if (deployedObject instanceof DeployedApplication) {
      // We are only interested when the application is starting or stopped
      if (newAppState != null && (newAppState.equals("STARTING") || newAppState.equals("STOPPED"))) {
        try {
          // Extract the class loader from the deployed object
          ClassLoader appClassLoader = deployedObject.getClassLoader();
          Thread.currentThread().getContextClassLoader();
          String serverState = getServerState();

          // Only do work in the stateChanged method if the server is not stopping.
          if (!"STOPPING".equals(serverState)) {
            // Iterate all the state machine definition URLs registered with
            // this application, whatever the file extension
            Iterator urls = ArtifactLoader.INSTANCE.queryURLs("sacl", "*", appClassLoader)
                .iterator();
            while (urls.hasNext()) {
              // The stopping message is logged once per event and only if at least one definition
              // URL exists.
              if (!traceEntryLogged) {
                traceEntryLogged = true;
                logger.logp(Level.FINE, className, "stateChanged", "Stopping BSM application "
                    + deployedObject.getName());
              }

              URL url = (URL) urls.next();
              String key = StateMachineTemplateFactory.getInstance().unregisterTemplate(url);
              logger.logp(Level.FINE, className, "stateChanged", "StateMachineDefinition for URL "
                  + url.toString() + " unloaded. tns/name=" + key);
            }
          }
        } catch (Exception e) {
          // Any failure here is recorded and not rethrown, so a state change of the application is
          // never blocked by this listener.
          logger.logp(Level.FINE, className, "stateChanged", "Unexpected exception: check ffdc logs");
          FFDCFilter.processException(e, "com.ibm.wbiserver.statemachine.BusinessStateMachineServiceImpl.stateChanged", "103", this);
        }
      }
    }
  }
}
