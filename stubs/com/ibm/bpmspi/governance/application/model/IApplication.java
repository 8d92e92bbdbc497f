// Stand-in for the governance model's installed application: its name, host and SCA module.
package com.ibm.bpmspi.governance.application.model;

import com.webify.wsf.model.IThing;

public interface IApplication extends IThing {
    String getName();

    void setName(String name);

    String getHostUniqueID();

    void setHostUniqueID(String hostUniqueID);

    IModule getModule();

    void setModule(IModule module);
}
