// Stand-in for the host's business-object XML serializer.
package com.ibm.websphere.bo;

import java.io.IOException;
import java.io.OutputStream;

import commonj.sdo.DataObject;

public interface BOXMLSerializer {
    void writeDataObject(DataObject dataObject, String rootElementURI, String rootElementName, OutputStream outputStream)
            throws IOException;
}
