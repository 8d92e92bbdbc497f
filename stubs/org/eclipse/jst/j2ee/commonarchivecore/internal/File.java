// Stand-in for the host's archive model (common archive): one entry of an archive, read from a
// folder or from the bytes of a zip entry.
package org.eclipse.jst.j2ee.commonarchivecore.internal;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class File {

    /** Path of the entry inside its container, with '/' separators. */
    protected String uri;
    protected Container container;
    /** Where the entry's bytes are: a file or folder on disk, or else {@link #bytes}. */
    protected java.io.File location;
    protected byte[] bytes;

    protected File(String uri, Container container, java.io.File location, byte[] bytes) {
        this.uri = uri;
        this.container = container;
        this.location = location;
        this.bytes = bytes;
    }

    public String getURI() {
        return uri;
    }

    public void setURI(String uri) {
        this.uri = uri;
    }

    /** The name of an entry is its path in the container. */
    public String getName() {
        return uri;
    }

    /** The folder part of the path ("" for an entry at the top). */
    public String getDirectoryURI() {
        int slash = uri.lastIndexOf('/');
        return slash < 0 ? "" : uri.substring(0, slash);
    }

    public Container getContainer() {
        return container;
    }

    public boolean isDirectoryEntry() {
        return false;
    }

    public boolean isContainer() {
        return false;
    }

    public boolean isArchive() {
        return false;
    }

    public InputStream getInputStream() throws IOException {
        if (bytes != null) {
            return new ByteArrayInputStream(bytes);
        }
        if (location != null && location.isFile()) {
            return new FileInputStream(location);
        }
        throw new java.io.FileNotFoundException(uri);
    }

    public String toString() {
        return getClass().getSimpleName() + "(" + uri + ")";
    }
}
