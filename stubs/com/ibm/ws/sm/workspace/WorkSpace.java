// Stand-in for the host's configuration workspace: a copy of the configuration tree on disk
// (config root folder), in which tasks find the folders (contexts) of cells and applications.
package com.ibm.ws.sm.workspace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WorkSpace {

    private final File root;
    private final String cellName;
    private final List<String> changes = new ArrayList<String>();

    public WorkSpace(File root, String cellName) {
        this.root = root;
        this.cellName = cellName;
    }

    public String getCellName() {
        return cellName;
    }

    /** The context at the given path below the root (created when missing). */
    public RepositoryContext findContext(String path) {
        return new RepositoryContext(this, new File(root, path));
    }

    void recordChange(int action, String uri) {
        changes.add(action + " " + uri);
    }

    /** The changes notified by the contexts, as "action uri". */
    public List<String> getChanges() {
        return changes;
    }
}
