// Stand-in for the governance repository: an in-memory store of things, read and written through sessions.
package com.ibm.bpmspi.repository;

import java.util.ArrayList;
import java.util.List;

public class RepositoryInstance {
    private final List<Object> things = new ArrayList<Object>();

    public RepositorySession createReadOnlySession(RepositoryInterfaceFamily family) {
        return new RepositorySession(this, family, true);
    }

    /** A session that may create things (the host hands one to the shredders). */
    public RepositorySession createSession(RepositoryInterfaceFamily family) {
        return new RepositorySession(this, family, false);
    }

    synchronized void add(Object thing) {
        things.add(thing);
    }

    synchronized List<Object> getThings() {
        return new ArrayList<Object>(things);
    }
}
