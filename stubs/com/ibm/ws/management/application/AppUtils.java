// Stand-in for the host's application management utilities: finds an application's deployment folder
// (cells/<cell>/applications/<app>.ear/deployments/<app>) in the workspace.
package com.ibm.ws.management.application;

import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

public class AppUtils {

    public static RepositoryContext findAppContextFromConfig(String appName, WorkSpace workSpace, String cellName) throws Exception {
        String cell = cellName != null ? cellName : workSpace.getCellName();
        return workSpace.findContext("cells/" + cell + "/applications/" + appName + ".ear/deployments/" + appName);
    }
}
