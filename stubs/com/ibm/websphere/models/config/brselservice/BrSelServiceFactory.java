// Stand-in for the host's configuration model: creates the audit configuration objects.
package com.ibm.websphere.models.config.brselservice;

public class BrSelServiceFactory {

    public static final BrSelServiceFactory eINSTANCE = new BrSelServiceFactory();

    public AuditLog createAuditLog() {
        return new AuditLog();
    }

    public CustomAuditLog createCustomAuditLog() {
        return new CustomAuditLog();
    }
}
