// Stand-in for the host's configuration model: serverindex.xml of a node (its servers).
package com.ibm.websphere.models.config.serverindex;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class ServerIndex extends MinimalEObjectImpl.Container {

    private final EList<ServerEntry> serverEntries = new BasicEList<ServerEntry>();

    public EList<ServerEntry> getServerEntries() {
        return serverEntries;
    }
}
