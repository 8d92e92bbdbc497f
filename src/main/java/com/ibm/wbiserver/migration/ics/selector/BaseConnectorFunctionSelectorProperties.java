/*
 * Holds the four string settings a function selector reads from its binding context: the namespace
 * and local name of the data handler configuration, which the selectors join into a QName for the
 * binding registry, plus a data handler meta object name and a static meta object name. A
 * non-testing construction also obtains the runtime's ApplicationMgr and registers an
 * ApplicationStopHook as a deployed-object listener, but only while the shared static appMgr is
 * still null. A failed lookup leaves it null, so the next non-testing construction tries again.
 */
package com.ibm.wbiserver.migration.ics.selector;

import com.ibm.wbiserver.migration.ics.staticmetaobject.ApplicationStopHook;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.runtime.service.ApplicationMgr;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.logging.Logger;

public class BaseConnectorFunctionSelectorProperties {

    public final static String           COPYRIGHT                       = "(C) Copyright Sample Vendor 2004, 2006.";
    private final static String          CLASSNAME                       = BaseConnectorFunctionSelectorProperties.class.getName();
    private final static Logger          logger                          = Logger.getLogger(CLASSNAME);
    private String                       dataHandlerConfigurationNamespace = null;
    private String                       dataHandlerConfiguration = null;
    private String                       dataHandlerMetaObject            = null;
    private String                       staticMetaObject               = null;
    
    /**
     * Static and shared by every instance and subclass, so once it is set no later construction
     * repeats the lookup or adds another listener; null means not yet obtained or the last attempt
     * failed.
     */
    protected static ApplicationMgr      appMgr                         = null;

    /**
     * With testing true the service registry is never consulted, so the object can be built
     * without the lookup or the listener registration.
     */
    protected BaseConnectorFunctionSelectorProperties(boolean testing) throws Exception {
        if (!testing) {
            if (appMgr == null) {
                final String methodName = "constructor";
                // The lookup and listener registration run in a privileged block so they use this
                // code's own permissions rather than those of its callers.
                appMgr = (ApplicationMgr) AccessController.doPrivileged(new PrivilegedAction() {
                    public Object run() {
                        ApplicationMgr appMgr = null;
                        try {
                            appMgr = (ApplicationMgr) WsServiceRegistry.getService(BaseConnectorFunctionSelectorProperties.class, com.ibm.ws.runtime.service.ApplicationMgr.class);
                            //Register a listener to get a callback when any application is stopped
                            appMgr.addDeployedObjectListener(new ApplicationStopHook());
                            return appMgr;
                        } catch (Exception e) {
                            // Failures are reported to FFDC with probe id "89" and not rethrown,
                            // so the constructor still completes with appMgr left null.
                            FFDCFilter.processException(e, CLASSNAME + "." + methodName, "89");
                            return null;
                        }                            
                    }
                });
            }
        }
    }
   
    public String getDataHandlerMetaObject() {
        return dataHandlerMetaObject;
    }

    public void setDataHandlerMetaObject(String dataHandlerMetaObject) {
        this.dataHandlerMetaObject = dataHandlerMetaObject;
    }

    public String getStaticMetaObject() {
        return staticMetaObject;
    }

    public void setStaticMetaObject(String staticMetaObject) {
        this.staticMetaObject = staticMetaObject;
    }

    public String getDataHandlerConfigurationNamespace() {
        return dataHandlerConfigurationNamespace;
    }

    public void setDataHandlerConfigurationNamespace(String dataHandlerConfigurationNamespace) {
        this.dataHandlerConfigurationNamespace = dataHandlerConfigurationNamespace;
    }

    public String getDataHandlerConfiguration() {
        return dataHandlerConfiguration;
    }

    public void setDataHandlerConfiguration(String dataHandlerConfiguration) {
        this.dataHandlerConfiguration = dataHandlerConfiguration;
    }

}
