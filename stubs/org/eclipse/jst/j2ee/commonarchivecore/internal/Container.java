// Stand-in for the host's archive model (common archive): an entry holding other entries.
package org.eclipse.jst.j2ee.commonarchivecore.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * getFile returns the first entry whose full path matches exactly, else null.
 */
public class Container extends File {

    protected final List<File> files = new ArrayList<File>();

    protected Container(String uri, Container container, java.io.File location, byte[] bytes) {
        super(uri, container, location, bytes);
    }

    public List<File> getFiles() {
        return files;
    }

    public boolean isContainer() {
        return true;
    }

    public boolean containsFile(String uri) {
        return getFile(uri) != null;
    }

    public File getFile(String uri) {
        for (File f : files) {
            if (f.getURI().equals(uri)) {
                return f;
            }
        }
        return null;
    }
}
