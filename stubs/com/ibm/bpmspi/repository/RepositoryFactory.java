// Stand-in for the governance repository's factory: one in-memory repository per process.
package com.ibm.bpmspi.repository;

public class RepositoryFactory {
    private static final RepositoryFactory INSTANCE = new RepositoryFactory();

    private final RepositoryInstance repository = new RepositoryInstance();

    public static RepositoryFactory getInstance() {
        return INSTANCE;
    }

    public RepositoryInstance getRepository() {
        return repository;
    }
}
