// Stand-in for the host's archive model (common archive): opens archives.
package com.ibm.etools.commonarchive;

import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;
import org.eclipse.jst.j2ee.commonarchivecore.internal.helpers.ArchiveOptions;

public interface CommonarchiveFactory {

    /** Opens the application at the given path: a folder or a zip file. */
    EARFile openEARFile(ArchiveOptions options, String uri) throws OpenFailureException;
}
