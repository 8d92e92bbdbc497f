// Stand-in for the host's unique id generator, over java.util.UUID.
package com.ibm.ejs.util;

import java.util.UUID;

public class Uuid {
    private final UUID uuid = UUID.randomUUID();

    public String toString() {
        return uuid.toString();
    }
}
