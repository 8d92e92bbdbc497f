// Stand-in for the host's configuration model: the integration-server settings of a server
// (server-wbi.xml), here the rules and selectors audit settings.
package com.ibm.websphere.models.config.wbiserver;

import com.ibm.websphere.models.config.brselservice.AuditLog;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class WBIServerExtension extends MinimalEObjectImpl.Container {

    private AuditLog auditLog;

    public AuditLog getAuditLog() {
        return auditLog;
    }

    public void setAuditLog(AuditLog auditLog) {
        this.auditLog = auditLog;
    }
}
