package com.ibm.ws.lifecycle.shredder;

import com.ibm.bpmspi.repository.RepositorySession;

import java.util.List;

/**
 * Writes the artifacts of a deployed application that it handles into the registry repository.
 */
public interface ArtifactShredder {

    /**
     * The list may hold artifacts of other types; each shredder picks out the ones it handles.
     */
    void shred(List<ArtifactInfo> artifacts, RepositorySession repSession, ArtifactShredderContext context)
        throws Exception;
}
