// Stand-in for the host's configuration model: the audit settings of the rules and selectors
// service (server-wbi.xml).
package com.ibm.websphere.models.config.brselservice;

import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class AuditLog extends MinimalEObjectImpl.Container {

    private boolean systemOutAuditLogEnabled;
    private boolean separateAuditLogEnabled;
    private CustomAuditLog customAuditLog;

    public boolean isSystemOutAuditLogEnabled() {
        return systemOutAuditLogEnabled;
    }

    /**
     * In this stub the setters only store the value and notify no attached EMF adapters, unlike
     * generated EMF model setters.
     */
    public void setSystemOutAuditLogEnabled(boolean value) {
        this.systemOutAuditLogEnabled = value;
    }

    public boolean isSeparateAuditLogEnabled() {
        return separateAuditLogEnabled;
    }

    public void setSeparateAuditLogEnabled(boolean value) {
        this.separateAuditLogEnabled = value;
    }

    public CustomAuditLog getCustomAuditLog() {
        return customAuditLog;
    }

    public void setCustomAuditLog(CustomAuditLog customAuditLog) {
        this.customAuditLog = customAuditLog;
    }
}
