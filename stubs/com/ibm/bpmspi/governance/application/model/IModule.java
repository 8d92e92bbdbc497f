// Stand-in for the governance model's SCA module: name, version and the artifacts stored for it.
package com.ibm.bpmspi.governance.application.model;

import com.webify.wsf.model.IThing;

import java.util.Collection;

public interface IModule extends IThing {
    String getModuleName();

    void setModuleName(String moduleName);

    String getVersionValue();

    void setVersionValue(String versionValue);

    Collection getModuleArtifacts();

    void addModuleArtifacts(Object artifact);
}
