// Stand-in for the host's business-object event summary (the "eventSummary" of a business graph).
package com.ibm.websphere.bo;

import commonj.sdo.DataObject;

public interface BOEventSummary {
    String getEvent(DataObject dataObject);

    void setEvent(DataObject dataObject, String event);

    void removeEvent(DataObject dataObject);

    String getObjectEventID(DataObject dataObject);

    void setObjectEventID(DataObject dataObject, String id);
}
