// Stand-in for the host's archive model (common archive): an enterprise application archive,
// opened from a folder or a zip file.
package com.ibm.etools.commonarchive;

import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;

public class EARFile extends Archive {

    public EARFile(java.io.File location) throws OpenFailureException {
        super(location.getName(), null, location, null);
    }
}
