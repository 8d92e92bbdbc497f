// Stand-in for the host's install scheduler: the scheduler of an application install, which also
// gives the tasks the application archive being installed.
package com.ibm.websphere.management.application;

import com.ibm.etools.commonarchive.CommonarchiveFactory;
import com.ibm.etools.commonarchive.CommonarchivePackage;
import com.ibm.etools.commonarchive.EARFile;
import com.ibm.ws.sm.workspace.WorkSpace;

import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;
import org.eclipse.jst.j2ee.commonarchivecore.internal.helpers.ArchiveOptions;

public class InstallScheduler extends Scheduler {

    private final String earPath;
    private EARFile earFile;

    public InstallScheduler(String appName, WorkSpace workSpace, String earPath) {
        super(appName, workSpace);
        this.earPath = earPath;
    }

    /** The archive being installed, opened once. */
    public EARFile getEarFile(boolean reload, boolean readOnly) throws OpenFailureException {
        if (earFile == null || reload) {
            ArchiveOptions options = new ArchiveOptions();
            options.setIsReadOnly(readOnly);
            earFile = ((CommonarchiveFactory) CommonarchivePackage.eINSTANCE.getEFactoryInstance()).openEARFile(options, earPath);
        }
        return earFile;
    }
}
