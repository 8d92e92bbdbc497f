package com.ibm.wbiserver.security.auth.repository;

/**
 * Hands out the security policy store of this server.
 */
public class DBManagerFactory {

    /**
     * One factory per class loader, so every caller shares the same policy store.
     */
    private static final DBManagerFactory INSTANCE = new DBManagerFactory();

    private final PolicyDBManager policyDBManager = new PolicyDBManager();

    public static DBManagerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Always returns the same manager; nothing in this method throws DBException.
     */
    public PolicyDBManager getPolicyDBManager() throws DBException {
        return policyDBManager;
    }
}
