package com.ibm.wbiserver.security.auth.repository;

import java.util.ArrayList;
import java.util.List;

/**
 * Security policies of managed components, keyed by resource type, application, target
 * namespace and name.
 */
public class PolicyDBManager {

    private final List<String> defaultPolicies = new ArrayList<String>();

    PolicyDBManager() {
    }

    /**
     * Sets up the default policy of a component (no roles assigned beyond the defaults); a second
     * call for the same component leaves it as it is.
     */
    public synchronized void setupDefault(String resourceType, String applicationName, String targetNameSpace, String name)
        throws DBException {
        // The four parts are joined with "|", so ("a|b", "c", ...) and ("a", "b|c", ...) give the
        // same key and count as one component. A null part becomes "null".
        String key = resourceType + "|" + applicationName + "|" + targetNameSpace + "|" + name;
        // Keeps the list free of duplicates, in first-setup order.
        if (!defaultPolicies.contains(key)) {
            defaultPolicies.add(key);
        }
    }

    public synchronized List<String> getDefaultPolicies() {
        // A copy, so callers can neither change the store nor need the lock while they iterate.
        return new ArrayList<String>(defaultPolicies);
    }
}
