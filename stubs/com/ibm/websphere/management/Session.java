// Stand-in for the host's admin session: identifies one configuration workspace (the changes
// made through it stay private until saved).
package com.ibm.websphere.management;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

public class Session implements Serializable {

    private static final AtomicLong COUNTER = new AtomicLong();

    private final String id;

    public Session() {
        id = "session" + COUNTER.incrementAndGet();
    }

    public String getSessionId() {
        return id;
    }

    public boolean equals(Object o) {
        return o instanceof Session && ((Session) o).id.equals(id);
    }

    public int hashCode() {
        return id.hashCode();
    }

    public String toString() {
        return id;
    }
}
