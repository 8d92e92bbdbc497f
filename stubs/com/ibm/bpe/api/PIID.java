// Stand-in for the process engine's process instance id.
package com.ibm.bpe.api;

public final class PIID {
    private final String id;

    public PIID(String id) {
        this.id = id;
    }

    public String toString() {
        return id;
    }
}
