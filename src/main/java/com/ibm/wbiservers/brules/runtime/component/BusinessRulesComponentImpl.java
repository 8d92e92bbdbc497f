package com.ibm.wbiservers.brules.runtime.component;

import com.ibm.wbiserver.brules.mbean.BusinessRulesMBean;
import com.ibm.wbiserver.util.WPS;
import com.ibm.wbiservers.brules.BusinessRulesRuntimeImpl;
import com.ibm.wbiservers.brules.core.codegen.runtime.BusinessRulesRuntimeHelper;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.management.collaborator.DefaultRuntimeCollaborator;
import com.ibm.ws.runtime.component.ComponentImpl;

import java.util.logging.Logger;

/**
 * BusinessRules component activation class.
 */
public class BusinessRulesComponentImpl extends ComponentImpl {

    // Constants
 public static final String COPYRIGHT = "Copyright Example Vendor 2005, 2008.";
    private static final String CLASS_NAME = BusinessRulesComponentImpl.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbiservers.brules.BrulesPIIMessages");

    //---------------------------------------------
    // BusinessRulesComponentImpl instance methods
    //---------------------------------------------

    /**
     * Initializes the service component.
     * Throws ComponentDisabledException to disable the service when WBI is not enabled.
     */
    public void initialize(Object o) throws ComponentDisabledException {

        // Disable the service if WBI is not enabled.
        if (!WPS.isEnabledWBI()) {
            // Disable this service
            throw new com.ibm.ws.exception.ComponentDisabledException();
        }
    }

    /**
     * Starts the BusinessRule runtime.
     */
    public void start() throws RuntimeWarning, RuntimeError {
        // Any failure while starting is reported and rethrown as a RuntimeWarning rather than a
        // RuntimeError. The exiting trace is only logged on success.
        final String METHOD_NAME = "start";
        logger.entering(CLASS_NAME, METHOD_NAME);

        // The runtime is published to the helper before the MBean is activated. A failure during
        // MBean activation therefore leaves the helper already holding this runtime.
        try {
            // Instantiate the BusinessRulesRuntime.
            BusinessRulesRuntimeImpl brulesRuntime = new BusinessRulesRuntimeImpl();

            // Initialize the Business Rules Helper runtime by setting the instance field
            // in BusinessRulesRuntimeHelper to the BusinessRulesRuntime implementation.
            BusinessRulesRuntimeHelper.setBusinessRulesRuntime(brulesRuntime);

            // Register the Business Rules MBean.
            MBeanFactory mbeanFactory = AdminServiceFactory.getAdminService().getMBeanFactory();
            BusinessRulesMBean mbean = new BusinessRulesMBean();
            DefaultRuntimeCollaborator mbeanDescriptor = new DefaultRuntimeCollaborator(mbean);

            // The MBean is activated under the same id and type string, "BusinessRulesMBean", with
            // its descriptor loaded from the XML path given.
            mbeanFactory.activateMBean(
                "BusinessRulesMBean",
                mbeanDescriptor,
                "BusinessRulesMBean",
                "com/ibm/wbiserver/brules/mbean/xml/BusinessRulesMBean.xml");

            logger.logp(WsLevel.INFO, CLASS_NAME, METHOD_NAME, "BRulesServiceStarted");
        } catch (Throwable t) {
            // The string "59" is a fixed probe id passed to the first-failure data capture call.
            // It does not change with the code layout.
            FFDCFilter.processException(t, CLASS_NAME + "." + METHOD_NAME, "59", this);
            logger.logp(WsLevel.FATAL, CLASS_NAME, METHOD_NAME, "BRulesServiceError", t);
            throw new RuntimeWarning("An error occurred while starting the Business Rules service.", t);
        }

        logger.exiting(CLASS_NAME, METHOD_NAME);
    }
}
