/*
 * Exercises the audit log component started by ServerFixture. The tests check that entries from
 * the recorder and from the helper reach the separate log file and that markup is escaped. They
 * also check that the enabled flag is read live from the component's MBean, and that a component
 * initialized without configuration reports default settings. All tests share one fixture and one
 * MBean, so a test that changes the audit settings puts them back in a finally block.
 */
package com.ibm.wbiservers.customization.audit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.wbiservers.customization.CustomizationHelper;
import com.ibm.wbiservers.customization.ServerFixture;
import com.ibm.wbiservers.customization.runtime.component.BRSelServiceConfigLocator;
import com.ibm.wbiservers.customization.runtime.component.CustomizationAuditImpl;
import com.ibm.wbit.br.core.model.ModelFactory;
import com.ibm.wbit.br.core.model.RuleSet;
import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.ws.runtime.service.Repository;
import com.ibm.wsspi.runtime.service.WsServiceRegistry;

import java.nio.file.Files;
import java.util.List;

import javax.management.Attribute;
import javax.management.ObjectName;

import org.junit.jupiter.api.Test;

class AuditTest {

    /**
     * Looks up the audit MBean by its type key. next() throws NoSuchElementException when no such
     * MBean is registered, so callers run ServerFixture.start first.
     */
    static ObjectName auditMBean() throws Exception {
        return (ObjectName) AdminServiceFactory.getAdminService()
                .queryNames(new ObjectName("WebSphere:type=CustomizationAuditMBean,*"), null).iterator().next();
    }

    @Test
    void recorderAndHelperWriteTheSeparateAuditLog() throws Exception {
        ServerFixture.start();
        AuditRecorder recorder = AuditRecorder.getReference();
        // Relies on the separate log being enabled, which is the state the other tests restore
        // whenever they change it.
        assertTrue(recorder.auditEnabled());
        RuleSet before = ModelFactory.eINSTANCE.createRuleSet();
        before.setName("Fee");
        RuleSet after = ModelFactory.eINSTANCE.createRuleSet();
        after.setName("Fee");
        after.setComment("raised");
        // before and after differ only in their comment. Finding "raised" in the log shows that
        // the entry carries the new state, not just the names.
        recorder.recordAuditEntry(before, after, "auditor", "Fee rule set changed.");
        // The expected text below is the message key followed by the message with RULESET and Fee
        // filled in.
        CustomizationHelper.BUSINESSRULE.logAuditFailure(null, "CWSTM0040I", new Object[] { "RULESET", "Fee" });
        // Read from logs under the fixture root, the directory that SERVER_LOG_ROOT was set to.
        String log = Files.readString(ServerFixture.root.resolve("logs/BRSelAudit0.log"));
        assertTrue(log.contains("Fee rule set changed.") && log.contains("auditor") && log.contains("raised"));
        assertTrue(log.contains("CWSTM0040I: Failed to store the RULESET artifact Fee"));
    }

    @Test
    void markupInTheMessageAndUserIsEscapedInTheAuditLog() throws Exception {
        ServerFixture.start();
        RuleSet rs = ModelFactory.eINSTANCE.createRuleSet();
        rs.setName("Tax");
        // Both the user and the message carry &, < or >. The log must hold them as &amp;, &lt; and
        // &gt;, so R&D <ops> becomes R&amp;D &lt;ops&gt;.
        AuditRecorder.getReference().recordAuditEntryForNewObjects(List.of(rs), "R&D <ops>", "Tax & duty rule set added.");
        String log = Files.readString(ServerFixture.root.resolve("logs/BRSelAudit0.log"));
        assertTrue(log.contains("Tax &amp; duty rule set added.") && log.contains("R&amp;D &lt;ops&gt;"));
    }

    @Test
    void settingsAreReadFromTheMBeanOnEachCall() throws Exception {
        ServerFixture.start();
        AdminService admin = AdminServiceFactory.getAdminService();
        ObjectName name = auditMBean();
        AuditRecorder recorder = AuditRecorder.getReference();
        try {
            // The flag is flipped on the MBean server directly, not through the recorder. A false
            // answer therefore shows that the recorder asks the MBean on each call instead of
            // keeping a cached value.
            admin.getMBeanFactory().getMBeanServer().setAttribute(name, new Attribute("separateAuditLogEnabled", Boolean.FALSE));
            assertFalse(recorder.auditEnabled());
        } finally {
            // Restored in finally so that later tests, which share this MBean, still see auditing
            // enabled even if the assertion above fails.
            admin.getMBeanFactory().getMBeanServer().setAttribute(name, new Attribute("separateAuditLogEnabled", Boolean.TRUE));
        }
        assertTrue(recorder.auditEnabled());
    }

    @Test
    void withoutConfigurationTheAuditServiceStartsWithItsDefaults() throws Exception {
        ServerFixture.start();
        AdminService admin = AdminServiceFactory.getAdminService();
        try {
            CustomizationAuditImpl audit = new CustomizationAuditImpl();
            // initialize(null) gives the component no configuration, so the MBean attributes read
            // next are its built-in defaults.
            audit.initialize(null);
            audit.start();
            ObjectName name = auditMBean();
            assertEquals("${SERVER_LOG_ROOT}/BRSelAudit.log", admin.getAttribute(name, "separateAuditLogFileName"));
            assertEquals(Boolean.FALSE, admin.getAttribute(name, "separateAuditLogEnabled"));
            assertEquals(1, admin.getAttribute(name, "rolloverType"));
            assertEquals(1, admin.getAttribute(name, "separateAuditLogFileMaxNumberOfBackupFiles"));
        } finally {
            // Starts a component from the fixture's brselservice.AuditLog configuration again,
            // exactly as ServerFixture does, so the configured settings are back in force for the
            // other tests.
            BRSelServiceConfigLocator locator = new BRSelServiceConfigLocator();
            locator.initialize((Repository) WsServiceRegistry.getService(null, Repository.class));
            CustomizationAuditImpl audit = new CustomizationAuditImpl();
            audit.initialize(locator.getConfig(null, "brselservice.AuditLog"));
            audit.start();
        }
    }
}
