// Stand-in for the host's configuration model: one server of serverindex.xml and the applications
// deployed on it (entries "<app>.ear/deployments/<app>").
package com.ibm.websphere.models.config.serverindex;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

public class ServerEntry extends MinimalEObjectImpl.Container {

    private String serverName;
    private final EList<String> deployedApplications = new BasicEList<String>();

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public EList<String> getDeployedApplications() {
        return deployedApplications;
    }
}
