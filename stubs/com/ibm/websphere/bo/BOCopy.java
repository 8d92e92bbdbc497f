// Stand-in for the host's business-object copy service.
package com.ibm.websphere.bo;

import commonj.sdo.DataObject;

public interface BOCopy {
    DataObject copy(DataObject dataObject);
}
