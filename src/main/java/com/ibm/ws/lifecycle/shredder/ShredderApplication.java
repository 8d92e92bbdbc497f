/*
 * Holds the name and repository entry of the application being shredded, both fixed at
 * construction.
 */
package com.ibm.ws.lifecycle.shredder;

import com.ibm.bpmspi.governance.application.model.IApplication;

import java.security.PrivilegedActionException;

/**
 * The application being shredded: its name and its entry in the registry repository.
 */
public class ShredderApplication {

    private final String name;
    private final IApplication repositoryApplication;

    public ShredderApplication(String name, IApplication repositoryApplication) {
        this.name = name;
        this.repositoryApplication = repositoryApplication;
    }

    public String getName() {
        return name;
    }

    /**
     * Declares PrivilegedActionException although it only returns the stored entry, so callers
     * must still catch or declare it.
     */
    public IApplication getRepositoryApplication() throws PrivilegedActionException {
        return repositoryApplication;
    }
}
