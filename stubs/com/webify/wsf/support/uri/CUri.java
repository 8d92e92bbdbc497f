// Stand-in for the governance repository's compact URI: an immutable URI string, with unique names made under a namespace.
package com.webify.wsf.support.uri;

import java.util.UUID;

public final class CUri {
    private final String uri;

    private CUri(String uri) {
        this.uri = uri;
    }

    public static CUri create(String uri) {
        java.net.URI.create(uri); // rejects a malformed string, as the URI twin does
        return new CUri(uri);
    }

    /** A namespace of its own under the given scheme prefix: the prefix, a unique id and '#'. */
    public static CUri createUniqueNamespaceUsingScheme(String prefix) {
        return create(prefix + UUID.randomUUID() + "#");
    }

    /** A new name, unique within the namespace. */
    public static CUri createUnique(CUri namespace) {
        return create(namespace.uri + UUID.randomUUID());
    }

    public boolean equals(Object o) {
        return o instanceof CUri && ((CUri) o).uri.equals(uri);
    }

    public int hashCode() {
        return uri.hashCode();
    }

    public String toString() {
        return uri;
    }
}
