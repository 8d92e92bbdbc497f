// Stand-in for the host's archive model (common archive): the package whose factory opens archives.
package com.ibm.etools.commonarchive;

import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;
import org.eclipse.jst.j2ee.commonarchivecore.internal.helpers.ArchiveOptions;

public interface CommonarchivePackage {

    CommonarchivePackage eINSTANCE = new CommonarchivePackage() {
        private final EFactory factory = new FactoryImpl();

        public EFactory getEFactoryInstance() {
            return factory;
        }
    };

    EFactory getEFactoryInstance();

    class FactoryImpl extends EFactoryImpl implements CommonarchiveFactory {
        public EARFile openEARFile(ArchiveOptions options, String uri) throws OpenFailureException {
            if (uri == null) {
                throw new OpenFailureException("No archive path given");
            }
            String path = uri.startsWith("file:") ? java.net.URI.create(uri).getPath() : uri;
            return new EARFile(new java.io.File(path));
        }
    }
}
