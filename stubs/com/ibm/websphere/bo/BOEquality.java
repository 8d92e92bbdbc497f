// Stand-in for the host's business-object equality service.
package com.ibm.websphere.bo;

import commonj.sdo.DataObject;

public interface BOEquality {
    boolean isEqual(DataObject dataObject1, DataObject dataObject2);
}
