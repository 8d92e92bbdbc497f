/*
 * Runtime component for the business rules and selector audit service. initialize chooses the
 * AuditLog configuration, and start publishes it through a CustomizationAuditMBean. initialize
 * must therefore come first, because start passes the auditLog field to the MBean. When the server
 * extension is not enabled, initialize throws ComponentDisabledException before touching any
 * state. A missing configuration is replaced by a built-in default, while a configuration of the
 * wrong type is rejected.
 */
package com.ibm.wbiservers.customization.runtime.component;

import com.ibm.wbiserver.customization.mbean.CustomizationAuditMBean;
import com.ibm.wbiserver.util.WPS;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.websphere.models.config.brselservice.AuditLog;
import com.ibm.websphere.models.config.brselservice.BrSelServiceFactory;
import com.ibm.websphere.models.config.brselservice.CustomAuditLog;
import com.ibm.websphere.models.config.process.MessageFormatKind;
import com.ibm.websphere.models.config.process.RolloverType;
import com.ibm.ws.exception.ComponentDisabledException;
import com.ibm.ws.exception.ConfigurationError;
import com.ibm.ws.exception.ConfigurationWarning;
import com.ibm.ws.exception.RuntimeError;
import com.ibm.ws.exception.RuntimeWarning;
import com.ibm.ws.ffdc.FFDCFilter;
import com.ibm.ws.management.collaborator.DefaultRuntimeCollaborator;
import com.ibm.ws.runtime.component.ComponentImpl;

import java.util.logging.Logger;

/**
 * Implementation of the Customization runtime audit service.
 *
 */
public class CustomizationAuditImpl extends ComponentImpl  {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006.";

    private static final String CLASS_NAME = CustomizationAuditImpl.class.getName();
    private static Logger logger = Logger.getLogger(CLASS_NAME,
            "com.ibm.wbiservers.customization.CustomizationPIIMessages");

    /**
     * Null until initialize sets it, and handed unchanged to the MBean in start.
     */
    protected AuditLog auditLog;

    /*
     * Constructor
     *
     */

    public CustomizationAuditImpl() {
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.ws.runtime.component.ComponentImpl#initialize(java.lang.Object)
     */
    public void initialize(Object config) throws ComponentDisabledException, ConfigurationWarning, ConfigurationError {

        // The check comes before any state change, so a disabled component keeps whatever auditLog
        // it held before.
        if (!WPS.isEnabledWBI()) {
            throw new ComponentDisabledException();
        }

        // The reset ensures a repeated initialize never keeps an earlier configuration.
        auditLog = null;
        if (config != null) {
            if (config instanceof AuditLog) {
                auditLog = (AuditLog) config;
            } else {
                // A non-null object of another type is an error, while a null config falls through
                // to the defaults below.
                throw new ConfigurationError(
                        "Audit Configuration information could not be found.");
            }
        } else {
            // if the auditing configuration information is missing - add it
            BrSelServiceFactory brSelServiceFactory = BrSelServiceFactory.eINSTANCE;
            auditLog = brSelServiceFactory.createAuditLog();

            // The default turns off both the separate audit log and the SystemOut audit log.
            auditLog.setSeparateAuditLogEnabled(false);
            auditLog.setSystemOutAuditLogEnabled(false);
            CustomAuditLog custom = brSelServiceFactory.createCustomAuditLog();
            // The ${SERVER_LOG_ROOT} variable is stored as text and is not expanded here. The
            // default keeps one backup file and rolls over by size, with rollover size 1 in
            // whatever unit the model defines, using the basic message format.
            custom.setFileName("${SERVER_LOG_ROOT}/BRSelAudit.log");
            custom.setMaxNumberOfBackupFiles(1);
            custom.setRolloverSize(1);
            custom.setMessageFormatKind(MessageFormatKind.BASIC_LITERAL);
            custom.setRolloverType(RolloverType.SIZE_LITERAL);
            auditLog.setCustomAuditLog(custom);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ibm.ws.runtime.component.ComponentImpl#start()
     */
    public void start() throws RuntimeWarning, RuntimeError {

        final String methodName = "start";
        logger.entering(CLASS_NAME,
                methodName);

        try {
            // register the MBean
            MBeanFactory mbf = AdminServiceFactory.getAdminService().getMBeanFactory();
            mbf.getMBeanServer();

            // The same string serves as both the MBean type and its identifier in activateMBean.
            final String name = "CustomizationAuditMBean";

            CustomizationAuditMBean brulesMBean = new CustomizationAuditMBean(
                    this.auditLog);

            // Wraps the MBean in a default collaborator and registers it with the descriptor found
            // at the given resource path.
            mbf.activateMBean(name, new DefaultRuntimeCollaborator(brulesMBean), name,
                    "com/ibm/wbiserver/customization/mbean/xml/CustomizationAudit.xml");

            logger.logp(WsLevel.INFO, CLASS_NAME,
                    methodName, "BRulesAuditServiceStarted");

        } catch (Throwable t) {

            // Any Throwable, including an Error, ends up here: it is recorded through FFDC with
            // this component and logged as fatal.
            FFDCFilter.processException(t, "com.ibm.wbiservers.customization.runtime.component.CustomizationAuditImpl.start",
                    "59"/* probeid */, this);
            logger.logp(WsLevel.FATAL, CLASS_NAME, methodName,
                    "BRulesSelectorAuditServiceError", t);

            // The failure is reported as a RuntimeWarning that carries the cause, and the exiting
            // trace below is skipped.
            throw new RuntimeWarning(
                    "An error occurred while starting the Business Rules and Selector audit service.",
                    t);
        }

        logger.exiting(CLASS_NAME, methodName);
    }

}
