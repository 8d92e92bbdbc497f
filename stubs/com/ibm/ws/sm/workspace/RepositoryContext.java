// Stand-in for the host's configuration repository context: one folder of the workspace. Tasks that
// write files into it notify the change (0 = created, 1 = modified, 2 = deleted).
package com.ibm.ws.sm.workspace;

import java.io.File;

public class RepositoryContext {

    private final WorkSpace workSpace;
    private final File folder;

    RepositoryContext(WorkSpace workSpace, File folder) {
        this.workSpace = workSpace;
        this.folder = folder;
    }

    public String getPath() {
        return folder.getPath();
    }

    public void notifyChanged(int action, String uri) throws WorkSpaceException {
        if (!new File(folder, uri).exists() && action != 2) {
            throw new WorkSpaceException("No file " + uri + " in " + folder);
        }
        workSpace.recordChange(action, folder.getName() + "/" + uri);
    }
}
